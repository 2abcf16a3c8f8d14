/*
 * Immutable base for events that open an inspection, carrying activity, inspection and route ids
 * fixed in the constructor. Being abstract, only subclasses are created, and unlike the presenter,
 * the activity id here is a primitive, so it cannot be null.
 */
package com.sysator.driverapp.inspection;

public abstract class InspectionOpenEvent {
    private final long internalActivityId;
    private final long internalInspectionId;
    private final long internalRouteId;

    public InspectionOpenEvent(long internalActivityId, long internalInspectionId, long internalRouteId) {
        this.internalActivityId = internalActivityId;
        this.internalInspectionId = internalInspectionId;
        this.internalRouteId = internalRouteId;
    }

    public long getInternalActivityId() {
        return internalActivityId;
    }

    public long getInternalInspectionId() {
        return internalInspectionId;
    }

    public long getInternalRouteId() {
        return internalRouteId;
    }
}
