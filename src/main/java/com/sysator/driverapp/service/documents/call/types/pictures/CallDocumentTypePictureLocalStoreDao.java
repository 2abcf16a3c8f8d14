/*
 * Gives the picture feature its local database operations: load by key, save, update, and list
 * pictures by call document type or by call. Each operation takes the DAO from the session
 * LocalStorageDaoManager holds at that moment. Lookups by call first ask
 * CallDocumentTypeLocalStoreDao for the call's document types.
 */
package com.sysator.driverapp.service.documents.call.types.pictures;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;
import com.sysator.driverapp.service.documents.call.CallDocumentType;
import com.sysator.driverapp.service.documents.call.CallDocumentTypeLocalStoreDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CallDocumentTypePictureLocalStoreDao {

    private final LocalStorageDaoManager localStorageDaoManager;
    private final CallDocumentTypeLocalStoreDao callDocumentTypeLocalStoreDao;

    @Inject
    public CallDocumentTypePictureLocalStoreDao(LocalStorageDaoManager localStorageDaoManager, CallDocumentTypeLocalStoreDao callDocumentTypeLocalStoreDao) {
        this.localStorageDaoManager = localStorageDaoManager;
        this.callDocumentTypeLocalStoreDao = callDocumentTypeLocalStoreDao;
    }

    public CallDocumentTypePicture getByInternalId(long internalId){
        // Returns null when no row has this key.
        return getCallDocumentTypePictureDao().load(internalId);
    }

    public List<CallDocumentTypePicture> getByInternalCallDocumentTypeId(Long docuemntTypeInternalId){
        // Reuses the multi-id query with a one-element list.
        return getByCallDocumentTypeInternalIds(Collections.singletonList(docuemntTypeInternalId));
    }

    public void save(CallDocumentTypePicture callDocumentTypePicture) {
        // save inserts when internalId is null and updates otherwise; after an insert the entity
        // holds its new internalId.
        getCallDocumentTypePictureDao().save(callDocumentTypePicture);
    }

    public void update(CallDocumentTypePicture callDocumentTypePicture) {
        getCallDocumentTypePictureDao().update(callDocumentTypePicture);
    }

    public List<CallDocumentTypePicture> getCallDocumentsPicturesByInternalCallId(long internalCallId) {
        List<CallDocumentType> callDocumentTypes = callDocumentTypeLocalStoreDao.getByInternalCallId(internalCallId);
        List<Long> callDocumentsInternalIds = new ArrayList<>();
        // Example: a call with document types 3 and 8 yields the pictures whose
        // INTERNAL_CALL_DOCUMENT_TYPE_ID is 3 or 8.
        for (CallDocumentType callDocument : callDocumentTypes) {
            callDocumentsInternalIds.add(callDocument.getInternalId());
        }

        // A call without document types skips the query and returns an immutable empty list.
        if (!callDocumentsInternalIds.isEmpty()) {
            return getByCallDocumentTypeInternalIds(callDocumentsInternalIds);
        }
        return Collections.emptyList();
    }

    private List<CallDocumentTypePicture> getByCallDocumentTypeInternalIds(List<Long> docuemntTypeInternalIds) {
        return getCallDocumentTypePictureDao()
                .queryBuilder()
                .where(CallDocumentTypePictureDao.Properties.InternalCallDocumentTypeId.in(docuemntTypeInternalIds))
                .list();
    }

    private CallDocumentTypePictureDao getCallDocumentTypePictureDao(){
        // Looked up on every use rather than kept in a field, so the session current at call time
        // is used.
        return localStorageDaoManager.getDaoSession().getCallDocumentTypePictureDao();
    }

}
