/*
 * Request body for the inspection finish call. The constructor copies the header fields of a
 * stored Inspection, including the route id taken from its route. It leaves records null until
 * InspectionFinishJob fills them with one InspectionFinishRecordData per inspection record. The
 * object is then passed to InspectionFinishService.finish as its body, and the setters let any
 * field be replaced before sending.
 */
package com.sysator.driverapp.inspection.finish;

import com.sysator.driverapp.service.inspection.localstore.Inspection;

import java.util.List;

public class InspectionFinishData {
    /**
     * Not set by the constructor, so it stays null unless setRecords runs before the object is
     * sent.
     */
    private List<InspectionFinishRecordData> records;
    private Long resultStatusId;
    private Long routeId;
    private Long statusId;
    private Long startTimestamp;
    private Long endTimestamp;
    /**
     * Raw date-time text kept next to the numeric timestamps; both forms are copied from the
     * inspection as they are.
     */
    private String startDateTimeRaw;
    private String endDateTimeRaw;
    private Long version;
    private Long trailerId;
    private String uuid;

    /**
     * Copies ten of the eleven fields; records is the only one left unset.
     */
    public InspectionFinishData(Inspection inspection) {
        this.uuid = inspection.getUuid();
        this.statusId = inspection.getStatusId();
        this.startTimestamp = inspection.getStartTimestamp();
        this.endTimestamp = inspection.getEndTimestamp();
        this.resultStatusId = inspection.getResultStatusId();
        // Needs inspection.getRoute() to be non-null, or this line throws a NullPointerException.
        this.routeId = inspection.getRoute().getRouteId();
        this.version = inspection.getVersion();
        this.trailerId = inspection.getTrailerId();
        this.startDateTimeRaw = inspection.getStartDateTimeRaw();
        this.endDateTimeRaw = inspection.getEndDateTimeRaw();
    }

    public String getEndDateTimeRaw() {
        return endDateTimeRaw;
    }

    public Long getEndTimestamp() {
        return endTimestamp;
    }

    public List<InspectionFinishRecordData> getRecords() {
        return records;
    }

    public Long getResultStatusId() {
        return resultStatusId;
    }

    public Long getRouteId() {
        return routeId;
    }

    public String getStartDateTimeRaw() {
        return startDateTimeRaw;
    }

    public Long getStartTimestamp() {
        return startTimestamp;
    }

    public Long getStatusId() {
        return statusId;
    }

    public Long getTrailerId() {
        return trailerId;
    }

    public String getUuid() {
        return uuid;
    }

    public Long getVersion() {
        return version;
    }

    public void setEndDateTimeRaw(String endDateTimeRaw) {
        this.endDateTimeRaw = endDateTimeRaw;
    }

    public void setEndTimestamp(Long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    /**
     * Keeps the given list reference, so later changes to that list show up in this object.
     */
    public void setRecords(List<InspectionFinishRecordData> records) {
        this.records = records;
    }

    public void setResultStatusId(Long resultStatusId) {
        this.resultStatusId = resultStatusId;
    }

    public void setRouteId(Long routeId) {
        this.routeId = routeId;
    }

    public void setStartDateTimeRaw(String startDateTimeRaw) {
        this.startDateTimeRaw = startDateTimeRaw;
    }

    public void setStartTimestamp(Long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setStatusId(Long statusId) {
        this.statusId = statusId;
    }

    public void setTrailerId(Long trailerId) {
        this.trailerId = trailerId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVersion(Long version) {
        this.version = version;
    }
}
