/*
 * Immutable event pairing a route id with an operation id. The constructor fixes both final
 * fields, and their getters return them.
 */
package com.sysator.driverapp.tour.events;

public class TourNewEvent {

    private final long internalRouteId;
    private final long operationId;

    public TourNewEvent(long internalRouteId, long operationId) {
        this.internalRouteId = internalRouteId;
        this.operationId = operationId;
    }

    public long getInternalRouteId() {
        return internalRouteId;
    }

    public long getOperationId() {
        return operationId;
    }
}
