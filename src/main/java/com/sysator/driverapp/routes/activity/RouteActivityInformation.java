/*
 * Mutable description of a route activity: call id, title, planned distance in meters, planned
 * duration in minutes and a planned time timestamp. Every field is boxed and may be null; the
 * fields are protected so subclasses can set them directly.
 */
package com.sysator.driverapp.routes.activity;

public class RouteActivityInformation
{
    protected Long callId;

    protected Integer plannedDistanceMeters;

    protected Integer plannedDurationMinutes;

    protected Long plannedTimeTimestamp;

    protected String title;

    public Long getCallId()
    {
        return callId;
    }

    public Integer getPlannedDistanceMeters()
    {
        return plannedDistanceMeters;
    }

    public Integer getPlannedDurationMinutes()
    {
        return plannedDurationMinutes;
    }

    public Long getPlannedTimeTimestamp()
    {
        return plannedTimeTimestamp;
    }

    public String getTitle()
    {
        return title;
    }

    public void setCallId(Long callId)
    {
        this.callId = callId;
    }

    public void setPlannedDistanceMeters(Integer plannedDistanceMeters)
    {
        this.plannedDistanceMeters = plannedDistanceMeters;
    }

    public void setPlannedDurationMinutes(Integer plannedDurationMinutes)
    {
        this.plannedDurationMinutes = plannedDurationMinutes;
    }

    public void setPlannedTimeTimestamp(Long plannedTimeTimestamp)
    {
        this.plannedTimeTimestamp = plannedTimeTimestamp;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    /**
     * Lists title second, before the planned values, which differs from the field order; null
     * fields print as "null".
     */
    @Override
    public String toString()
    {
        return "RouteActivityInformation{" +
                "callId=" + callId +
                ", title='" + title + '\'' +
                ", plannedDistanceMeters=" + plannedDistanceMeters +
                ", plannedDurationMinutes=" + plannedDurationMinutes +
                ", plannedTimeTimestamp=" + plannedTimeTimestamp +
                '}';
    }
}
