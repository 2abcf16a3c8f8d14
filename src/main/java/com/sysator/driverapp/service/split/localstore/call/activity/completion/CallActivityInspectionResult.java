/*
 * Serializable, mutable bean for an inspection's outcome. It holds start and end timestamps, a
 * status id, a result status id, a route id and a uuid string. It has only getters, setters and a
 * public no-argument constructor, so every field is null until set and nothing validates the
 * values, such as whether the end comes after the start.
 */
package com.sysator.driverapp.service.split.localstore.call.activity.completion;

import java.io.Serializable;

public class CallActivityInspectionResult implements Serializable {

    private Long endTimestamp;
    private Long resultStatusId;
    private Long routeId;

    private Long startTimestamp;
    private Long statusId;
    private String uuid;

    public CallActivityInspectionResult() {
    }

    public Long getEndTimestamp() {
        return endTimestamp;
    }

    public Long getResultStatusId() {
        return resultStatusId;
    }

    public Long getRouteId() {
        return routeId;
    }

    public Long getStartTimestamp() {
        return startTimestamp;
    }

    public Long getStatusId() {
        return statusId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setEndTimestamp(Long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public void setResultStatusId(Long resultStatusId) {
        this.resultStatusId = resultStatusId;
    }

    public void setRouteId(Long routeId) {
        this.routeId = routeId;
    }

    public void setStartTimestamp(Long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public void setStatusId(Long statusId) {
        this.statusId = statusId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
