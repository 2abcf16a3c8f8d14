/*
 * Immutable row model that gives a washing-protocol document and an inspection the same shape for
 * the tours list. Two static factories map a route plus its document or inspection into the shared
 * fields. Each factory leaves the fields of the other kind null and turns stored numeric status
 * ids into enum types with getById. The operation field records which factory built the object, so
 * readers can tell which status fields are filled.
 */
package com.sysator.driverapp.tour.adapter;

import com.sysator.driverapp.service.documents.call.CallDocument;
import com.sysator.driverapp.service.documents.call.CallDocumentStatus;
import com.sysator.driverapp.service.inspection.localstore.Inspection;
import com.sysator.driverapp.service.inspection.localstore.InspectionResultStatus;
import com.sysator.driverapp.service.inspection.localstore.InspectionStatus;
import com.sysator.driverapp.service.split.localstore.call.CallOperation;
import com.sysator.driverapp.service.tour.localstore.Route;

public class TourAdapted {
    private final String routeName;
    /**
     * Filled from the document date or the inspection start timestamp, not from the route.
     */
    private final Long routeDate;
    private final String trailer;
    private final String toAddress;
    /**
     * Primitive and always taken from the route, whereas internalId is the document's or
     * inspection's own id.
     */
    private final long internalRouteId;
    /**
     * Set only by adaptToInspection; null for document rows.
     */
    private final InspectionResultStatus.Type resultStatusId;
    private final InspectionStatus.Type inspectionStatus;
    /**
     * Set only by adaptToDocument; null for inspection rows.
     */
    private final CallDocumentStatus.Type documentStatus;
    private final Long internalId;
    private final CallOperation.Type operation;
    private final String templateName;


    /**
     * Argument order differs from field order: internalRouteId and internalId come first, and both
     * factories below pass values in exactly this order.
     */
    public TourAdapted(
            long internalRouteId,
            Long internalId,
            String routeName,
            Long routeDate,
            String trailer,
            String toAddress,
            InspectionResultStatus.Type resultStatusId,
            InspectionStatus.Type inspectionStatus,
            CallDocumentStatus.Type documentStatus,
            CallOperation.Type operation,
            String templateName) {
        this.routeName = routeName;
        this.routeDate = routeDate;
        this.trailer = trailer;
        this.toAddress = toAddress;
        this.internalRouteId = internalRouteId;
        this.resultStatusId = resultStatusId;
        this.inspectionStatus = inspectionStatus;
        this.documentStatus = documentStatus;
        this.internalId = internalId;
        this.operation = operation;
        this.templateName = templateName;
    }

    public CallDocumentStatus.Type getDocumentStatus() {
        return this.documentStatus;
    }

    public InspectionStatus.Type getInspectionStatus() {
        return this.inspectionStatus;
    }

    public Long getInternalId() {
        return this.internalId;
    }

    public long getInternalRouteId() {
        return this.internalRouteId;
    }

    public CallOperation.Type getOperation() {
        return this.operation;
    }

    public InspectionResultStatus.Type getResultStatusId() {
        return this.resultStatusId;
    }

    public Long getRouteDate() {
        return this.routeDate;
    }

    public String getRouteName() {
        return this.routeName;
    }

    public String getTemplateName() {
        return this.templateName;
    }

    public String getToAddress() {
        return this.toAddress;
    }

    public String getTrailer() {
        return this.trailer;
    }

    public static TourAdapted adaptToDocument(Route route, CallDocument document) {
        // The stored numeric status id is mapped to its enum by CallDocumentStatus.Type.getById.
        final CallDocumentStatus.Type docStatus = CallDocumentStatus.Type.getById(document.getStatusId());
        final Long documentDate = document.getDocumentDateTimestamp();

        // toAddress is the empty string here and in adaptToInspection; resultStatusId,
        // inspectionStatus and templateName are null for documents.
        return new TourAdapted(
                route.getInternalId(),
                document.getInternalId(),
                route.getName(),
                documentDate,
                document.getTrailer(),
                "",
                null,
                null,
                docStatus,
                CallOperation.Type.WASHING_PROTOCOL,
                null);
    }

    /**
     * templateName comes from the caller and may be null when the route has no template;
     * TourHeaderViewHolder then shows only the trailer.
     */
    public static TourAdapted adaptToInspection(Route route, Inspection inspection, String templateName) {
        final InspectionStatus.Type status = InspectionStatus.Type.getById(inspection.getStatusId());
        final InspectionResultStatus.Type resultStatus = InspectionResultStatus.Type.getById(inspection.getResultStatusId());
        final Long startTimestamp = inspection.getStartTimestamp();

        // documentStatus is null here, and the operation is INSPECTION, which together mark an
        // inspection row.
        return new TourAdapted(
                route.getInternalId(),
                inspection.getInternalId(),
                route.getName(),
                startTimestamp,
                inspection.getTrailer(),
                "",
                resultStatus,
                status,
                null,
                CallOperation.Type.INSPECTION,
                templateName);
    }

}
