/*
 * Immutable carrier of three long identifiers (activity, inspection and route), fixed at
 * construction and exposed only through getters, so whoever reads it gets exactly the values the
 * creator passed in.
 */
package com.sysator.driverapp.split.details;

public class ActivityOpenRequestEvent {

    private final long internalActivityId;
    private final long internalInspectionId;
    private final long internalRouteId;

    public ActivityOpenRequestEvent(long internalActivityId, long internalInspectionId, long internalRouteId) {
        this.internalActivityId = internalActivityId;
        this.internalInspectionId = internalInspectionId;
        this.internalRouteId = internalRouteId;
    }

    public long getInternalActivityId() {
        return this.internalActivityId;
    }

    public long getInternalInspectionId() {
        return this.internalInspectionId;
    }

    public long getInternalRouteId() {
        return this.internalRouteId;
    }

}
