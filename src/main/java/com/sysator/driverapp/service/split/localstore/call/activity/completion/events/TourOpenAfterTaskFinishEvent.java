package com.sysator.driverapp.service.split.localstore.call.activity.completion.events;

/**
 * Immutable event carrying a route id and a count of fragments to pop, both primitives fixed at
 * construction.
 */
public class TourOpenAfterTaskFinishEvent {

    private final long internalRouteId;
    private final int popFragmentsCount;

    public TourOpenAfterTaskFinishEvent(long internalRouteId, int popFragmentsCount) {
        this.internalRouteId = internalRouteId;
        this.popFragmentsCount = popFragmentsCount;
    }

    public long getInternalRouteId() {
        return internalRouteId;
    }

    public int getPopFragmentsCount() {
        return popFragmentsCount;
    }
}
