/*
 * Keeps the document types of a call in local storage through CallDocumentTypeLocalStoreDao.
 * create links each given type to a call and saves it, deleteByInternalCallId removes every type
 * of a call, and getByInternalCallId reads them back in sequence order.
 */
package com.sysator.driverapp.service.documents.call;

import com.sysator.driverapp.framework.Utils;

import java.util.List;

public class CallDocumentTypeLocalStoreService {

    private final CallDocumentTypeLocalStoreDao callDocumentTypeLocalStoreDao;

    public CallDocumentTypeLocalStoreService(CallDocumentTypeLocalStoreDao callDocumentTypeLocalStoreDao) {
        this.callDocumentTypeLocalStoreDao = callDocumentTypeLocalStoreDao;
    }

    /**
     * Overwrites any call id already set on the entity, so the ids carried by the incoming list
     * are ignored.
     */
    private void createCallDocumentType(long callId, CallDocumentType callDocumentType) {
        callDocumentType.setInternalCallId(callId);
        callDocumentTypeLocalStoreDao.save(callDocumentType);
    }

    public void create(long internalCallId, List<CallDocumentType> callDocumentTypes) {
        // Nothing is saved when Utils.notEmptyCollection rejects the list. Items are saved one at
        // a time, so a failure partway leaves the earlier items stored.
        if (Utils.notEmptyCollection(callDocumentTypes)) {
            for (CallDocumentType callDocumentType : callDocumentTypes) {
                this.createCallDocumentType(internalCallId, callDocumentType);
            }
        }
    }

    public void deleteByInternalCallId(Long internalCallId) {
        // The types are loaded first and then deleted row by row through the DAO, so a failure
        // partway leaves the remaining rows in place.
        final List<CallDocumentType> callDocumentTypes = callDocumentTypeLocalStoreDao.getByInternalCallId(internalCallId);
        if (Utils.notEmptyCollection(callDocumentTypes)) {
            for (CallDocumentType callDocumentType: callDocumentTypes) {
                callDocumentTypeLocalStoreDao.delete(callDocumentType);
            }
        }
    }

    public List<CallDocumentType> getByInternalCallId(Long internalCallId) {
        return callDocumentTypeLocalStoreDao.getByInternalCallId(internalCallId);
    }
}
