/*
 * Immutable event that carries the route id and inspection id of one inspection to open. The
 * inspections presenter posts it on the default EventBus when a list row is clicked.
 */
package com.sysator.driverapp.tour.events;

public class RouteInspectionOpenRequestEvent {

    private final long internalRouteId;
    private final long internalInspectionId;

    public RouteInspectionOpenRequestEvent(long internalRouteId, long internalInspectionId) {
        this.internalRouteId = internalRouteId;
        this.internalInspectionId = internalInspectionId;
    }

    public long getInternalInspectionId() {
        return internalInspectionId;
    }

    public long getInternalRouteId() {
        return internalRouteId;
    }
}
