/*
 * Immutable event holding one route id, set once in the constructor and exposed by its getter.
 */
package com.sysator.driverapp.tour.events;

public class TourOpenFromListEvent {

    private final long internalRouteId;

    public TourOpenFromListEvent(long internalRouteId) {
        this.internalRouteId = internalRouteId;
    }

    public long getInternalRouteId() {
        return internalRouteId;
    }
}
