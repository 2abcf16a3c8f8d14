/*
 * Immutable event value carrying an internal route id and an operation id, both fixed at
 * construction and read back unchanged through the two getters.
 */
package com.sysator.driverapp.tour.inspection.events;

public class TourInspectionsNewEvent {
    private final long internalRouteId;
    private final long operationId;

    public TourInspectionsNewEvent(long internalRouteId, long operationId) {
        this.internalRouteId = internalRouteId;
        this.operationId = operationId;
    }

    public long getInternalRouteId() {
        return internalRouteId;
    }

    public long getOperationId() { return operationId; }
}
