package com.sysator.driverapp.service.split.localstore.call;

import com.sysator.driverapp.framework.Utils;
import com.sysator.driverapp.service.documents.call.CallDocumentTypeLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.Validate;

/**
 * Persists the calls of a split together with their activities and document types, syncs them
 * with the server's calls and moves their status on.
 */
public class CallLocalStoreService {
    private final CallLocalStoreDao callLocalStoreDao;
    private final ActivityLocalStoreService activityLocalStoreService;
    private final CallDocumentTypeLocalStoreService callDocumentTypeLocalStoreService;

    @Inject
    public CallLocalStoreService(final CallLocalStoreDao callLocalStoreDao,
                                 final ActivityLocalStoreService activityLocalStoreService,
                                 final InspectionLocalStoreService inspectionLocalStoreService,
                                 final CallDocumentTypeLocalStoreService callDocumentTypeLocalStoreService) {
        this.callLocalStoreDao = callLocalStoreDao;
        this.activityLocalStoreService = activityLocalStoreService;
        this.callDocumentTypeLocalStoreService = callDocumentTypeLocalStoreService;
    }

    /**
     * The call is stored first, so its activities and document types can be stored under its
     * internal id.
     */
    private void createCall(final Long internalSplitId, final Call call) {
        call.setInternalSplitId(internalSplitId);
        callLocalStoreDao.create(call);

        activityLocalStoreService.create(call.getInternalId(), call.getActivities());
        callDocumentTypeLocalStoreService.create(call.getInternalId(), call.getDocumentTypes());
    }

    public void create(final Long internalSplitId, final List<Call> calls) {
        if (Utils.notEmptyCollection(calls)) {
            for (final Call call : calls) {
                createCall(internalSplitId, call);
            }
        }
    }

    /**
     * Deletes the call row only. Its activities and document types are deleted by the caller.
     */
    public void delete(final Call call) {
        Validate.notNull(call, "call is undefined");

        callLocalStoreDao.delete(call);
    }

    public void finishCall(final Call call) {
        Validate.notNull(call, "call is undefined");

        call.setStatusId(CallStatus.Type.FINISHED.getId());
        callLocalStoreDao.update(call);
    }

    public Call getByCallIdAndInternalRouteId(final Long callId, final long internalRouteId) {
        return callLocalStoreDao.getByCallIdAndInternalRouteId(callId, internalRouteId);
    }

    /**
     * Copies the server's values into the local call and stores it. The local ids and the split
     * link stay as they are; activities and document types are not touched.
     */
    public void sync(final Call localCall, final Call remoteCall) {
        Validate.notNull(localCall, "localCall is undefined");
        Validate.notNull(remoteCall, "remoteCall is undefined");

        localCall.setCallId(remoteCall.getCallId());
        localCall.setName(remoteCall.getName());
        localCall.setAddress(remoteCall.getAddress());
        localCall.setFullAddress(remoteCall.getFullAddress());
        localCall.setSequence(remoteCall.getSequence());
        localCall.setTourSequence(remoteCall.getTourSequence());
        localCall.setSequenceTypeId(remoteCall.getSequenceTypeId());
        localCall.setPhoneNumber(remoteCall.getPhoneNumber());
        localCall.setNotes(remoteCall.getNotes());
        localCall.setCountry(remoteCall.getCountry());
        localCall.setCity(remoteCall.getCity());
        localCall.setStatusId(remoteCall.getStatusId());
        localCall.setPlannedStartDateTime(remoteCall.getPlannedStartDateTime());
        localCall.setPlannedEndDateTime(remoteCall.getPlannedEndDateTime());
        localCall.setWithPlannedStartTime(remoteCall.getWithPlannedStartTime());
        localCall.setWithPlannedEndTime(remoteCall.getWithPlannedEndTime());
        localCall.setVersion(remoteCall.getVersion());
        callLocalStoreDao.update(localCall);
    }

    public void update(final Call call) {
        Validate.notNull(call, "call is undefined");

        callLocalStoreDao.update(call);
    }
}
