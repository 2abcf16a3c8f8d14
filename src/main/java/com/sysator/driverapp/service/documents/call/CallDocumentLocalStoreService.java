/*
 * Creates, looks up and finishes call documents in local storage, keyed by the internal id of a
 * call. getOrCreateCallDocumentForRoute finds a route's last call through the route and call
 * stores. It then reuses that call's document or builds a new one in STARTED state carrying the
 * trailer's number plate, saves it and queues a background DocumentSendingJob for it.
 * finishCallDocument later moves a planned or started document to FINISHED, and update writes back
 * any other change.
 */
package com.sysator.driverapp.service.documents.call;

import com.sysator.driverapp.documents.DocumentSendingJob;
import com.sysator.driverapp.framework.Utils;
import com.sysator.driverapp.job.JobManagerConfig;
import com.sysator.driverapp.service.split.localstore.call.Call;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreService;
import com.sysator.driverapp.service.tour.localstore.Route;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreService;
import com.sysator.driverapp.service.trailer.localstore.TrailerLocalStoreService;

import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.joda.time.DateTime;

public class CallDocumentLocalStoreService {

    private final CallDocumentLocalStoreDao callDocumentLocalStoreDao;

    private final RouteLocalStoreService routeLocalStoreService;

    private final CallLocalStoreService callLocalStoreService;

    private final TrailerLocalStoreService trailerLocalStoreService;

    public CallDocumentLocalStoreService(CallDocumentLocalStoreDao callDocumentLocalStoreDao, RouteLocalStoreService routeLocalStoreService, CallLocalStoreService callLocalStoreService, TrailerLocalStoreService trailerLocalStoreService) {
        this.callDocumentLocalStoreDao = callDocumentLocalStoreDao;
        this.routeLocalStoreService = routeLocalStoreService;
        this.callLocalStoreService = callLocalStoreService;
        this.trailerLocalStoreService = trailerLocalStoreService;
    }

    /**
     * One timestamp is captured and reused, so the document date and the raw start date name the
     * same instant. The document is saved before it is returned.
     */
    private CallDocument createDocument(Long internalCallId, long trailerId) {

        long createTimestamp = new Date().getTime();

        CallDocument callDocument = new CallDocument();

        callDocument.setInternalCallId(internalCallId);
        callDocument.setDocumentDateTimestamp(createTimestamp);
        callDocument.setStatusId(CallDocumentStatus.Type.STARTED.getId());
        callDocument.setUuid(UUID.randomUUID().toString());

        callDocument.setTrailerId(trailerId);
        callDocument.setTrailer(trailerLocalStoreService.getTrailerNumberPlateByVehicleId(trailerId));
        callDocument.setStartDateTimeRaw(Utils.toBackendRawDate(new DateTime(createTimestamp)));

        callDocumentLocalStoreDao.save(callDocument);

        return callDocument;
    }

    /**
     * Only a newly created document gets a sending job; returning an existing one queues nothing,
     * so repeated calls for the same call do not start more jobs. The job is built from
     * getInternalId after save, so it expects save to have set that id.
     */
    private CallDocument getOrCreateCallDocument(Long internalCallId, long trailerId) {
        CallDocument existingCallDocument = getByInternalCallId(internalCallId);
        if (existingCallDocument != null) {
            return existingCallDocument;
        }

        CallDocument callDocument = createDocument(internalCallId, trailerId);

        DocumentSendingJob documentSendingJob = new DocumentSendingJob(callDocument.getInternalId());
        JobManagerConfig.getJobManager().addJobInBackground(documentSendingJob);

        return callDocument;
    }

    /**
     * Returns true only when a stored document in PLANNED or STARTED state was moved to FINISHED.
     * A missing id, an already finished or cancelled document, or an unknown status id leaves
     * storage untouched and returns false.
     */
    public boolean finishCallDocument(long callDocumentId) {
        CallDocument callDocument = callDocumentLocalStoreDao.getById(callDocumentId);
        if (callDocument != null && CallDocumentStatus.Type.isPlannedOrStarted(callDocument.getStatusId())) {
            callDocument.setStatusId(CallDocumentStatus.Type.FINISHED.getId());
            callDocumentLocalStoreDao.update(callDocument);
            return true;
        } else {
            return false;
        }
    }

    /**
     * When several documents exist for the call, the first one the DAO returns is used; an empty
     * result yields null.
     */
    public CallDocument getByInternalCallId(Long internalCallId) {
        List<CallDocument> byInternalCallId = callDocumentLocalStoreDao.getByInternalCallId(internalCallId);
        if (byInternalCallId.size() > 0) {
            return byInternalCallId.get(0);
        }

        return null;
    }

    public CallDocument getByInternalId(long callDocumentInternalId) {
        return callDocumentLocalStoreDao.getById(callDocumentInternalId);
    }

    /**
     * The route must exist locally, and its last call id must match a call of that route.
     * Otherwise route or call is null and the dereference throws NullPointerException.
     */
    public CallDocument getOrCreateCallDocumentForRoute(long routeInternalId, long trailerId) {

        Route route = routeLocalStoreService.getByInternalId(routeInternalId);
        Call call = callLocalStoreService.getByCallIdAndInternalRouteId(route.getLastCallId(), routeInternalId);

        return getOrCreateCallDocument(call.getInternalId(), trailerId);
    }

    public void update(CallDocument callDocument) {
        callDocumentLocalStoreDao.update(callDocument);
    }
}
