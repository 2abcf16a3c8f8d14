/*
 * Flattens an Inspection into an immutable row model for the inspections list. adapt reads the
 * store object once: it turns the status id and result-status id into enum types and copies the
 * ids, trailer, start timestamp and uuid. The view holder reads the getters to fill a row. When
 * the row is clicked, the route id and inspection id go out in the open-request event.
 */
package com.sysator.driverapp.tour.inspection.adapter;

import com.sysator.driverapp.service.inspection.localstore.Inspection;
import com.sysator.driverapp.service.inspection.localstore.InspectionResultStatus;
import com.sysator.driverapp.service.inspection.localstore.InspectionStatus;

public class TourInspectionAdapted {

    private final String trailer;
    private final long internalInspectionId;
    private final long internalRouteId;
    /**
     * Kept as a boxed Long, as read from the store, so it can hold null.
     */
    private final Long inspectionDate;
    private final String inspectionName;
    /**
     * When this is null, setResultStatus in the view holder helper hides the status image.
     */
    private final InspectionResultStatus.Type resultStatus;
    private final InspectionStatus.Type status;

    /**
     * Private, so the only way to get an instance is through adapt.
     */
    private TourInspectionAdapted(long internalRouteId, long internalInspectionId, String trailer, Long inspectionDate, String inspectionName, InspectionResultStatus.Type resultStatus, InspectionStatus.Type status) {
        this.internalRouteId = internalRouteId;
        this.internalInspectionId = internalInspectionId;
        this.trailer = trailer;
        this.inspectionDate = inspectionDate;
        this.inspectionName = inspectionName;
        this.resultStatus = resultStatus;
        this.status = status;
    }

    public static TourInspectionAdapted adapt(Inspection inspection) {
        Long inspectionDate = inspection.getStartTimestamp();
        InspectionStatus.Type status = InspectionStatus.Type.getById(inspection.getStatusId());
        InspectionResultStatus.Type resultStatus = InspectionResultStatus.Type.getById(inspection.getResultStatusId());
        // The boxed ids are unboxed into the constructor's long parameters, so a null internal id
        // or route id throws NullPointerException here.
        Long internalInspectionId = inspection.getInternalId();
        Long internalRouteID = inspection.getInternalRouteId();
        String inspectionTrailer = inspection.getTrailer();
        // The displayed name is taken from the inspection's uuid.
        String inspectionName = inspection.getUuid();
        return new TourInspectionAdapted(
                internalRouteID,
                internalInspectionId,
                inspectionTrailer,
                inspectionDate,
                inspectionName,
                resultStatus,
                status);
    }

    public Long getInspectionDate() {
        return inspectionDate;
    }

    public String getInspectionName() {
        return inspectionName;
    }

    public long getInternalInspectionId() {
        return internalInspectionId;
    }

    public long getInternalRouteId() {
        return internalRouteId;
    }

    public InspectionResultStatus.Type getResultStatus() {
        return resultStatus;
    }

    public InspectionStatus.Type getStatus() {
        return status;
    }

    public String getTrailer() {
        return trailer;
    }

}
