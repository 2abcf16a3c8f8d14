/*
 * Immutable event pairing an internal inspection id with an internal route id; both are primitive
 * longs, so neither can be null and neither changes after construction.
 */
package com.sysator.driverapp.split.details.events;

public class GroupOpenRequestEvent {


    private final long internalInspectionId;

    private final long internalRouteId;

    public GroupOpenRequestEvent(long internalInspectionId, long internalRouteId) {
        super();

        this.internalInspectionId = internalInspectionId;
        this.internalRouteId = internalRouteId;
    }

    public long getInternalInspectionId() {
        return internalInspectionId;
    }

    public long getInternalRouteId() {
        return internalRouteId;
    }
}
