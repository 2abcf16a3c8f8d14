/*
 * Mutable request body holding the fields sent when a call document is created on the server.
 * DocumentSendingJob fills it from the locally stored document.
 */
package com.sysator.driverapp.documents;

public class CallDocumentCreateData {
    private Long documentDateTimestamp;
    private Long trailerId;
    private Long callId;
    private String uuid;
    /**
     * Start date-time is kept as the raw string copied from the local document and is passed on
     * without parsing.
     */
    private String startDateTimeRaw;

    public Long getCallId() {
        return callId;
    }

    public Long getDocumentDateTimestamp() {
        return documentDateTimestamp;
    }

    public String getStartDateTimeRaw() {
        return startDateTimeRaw;
    }

    public Long getTrailerId() {
        return trailerId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setCallId(Long callId) {
        this.callId = callId;
    }

    public void setDocumentDateTimestamp(Long documentDateTimestamp) {
        this.documentDateTimestamp = documentDateTimestamp;
    }

    public void setStartDateTimeRaw(String startDateTimeRaw) {
        this.startDateTimeRaw = startDateTimeRaw;
    }

    public void setTrailerId(Long trailerId) {
        this.trailerId = trailerId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String toString() {
        // trailerId and startDateTimeRaw are left out of this text, so log output does not show
        // them.
        return "CallDocumentCreateData{" +
                "callId=" + callId +
                ", documentDateTimestamp=" + documentDateTimestamp +
                ", uuid='" + uuid + '\'' +
                '}';
    }
}
