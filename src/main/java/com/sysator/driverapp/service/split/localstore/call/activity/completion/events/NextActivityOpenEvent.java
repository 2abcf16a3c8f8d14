package com.sysator.driverapp.service.split.localstore.call.activity.completion.events;

/**
 * Immutable event asking subscribers to open an activity, carrying that activity's internal id
 * plus the route and inspection ids it belongs to. The fields are primitive longs, so none can be
 * null.
 */
public class NextActivityOpenEvent {

    private final long internalActivityIdToOpen;
    private final long internalInspectionId;
    private final long internalRouteId;

    /**
     * The route id comes before the inspection id here, unlike the field order; both are long, so
     * swapped arguments compile silently.
     */
    public NextActivityOpenEvent(long internalActivityIdToOpen, long internalRouteId, long internalInspectionId) {
        this.internalActivityIdToOpen = internalActivityIdToOpen;
        this.internalInspectionId = internalInspectionId;
        this.internalRouteId = internalRouteId;
    }

    public long getInternalActivityIdToOpen() {
        return internalActivityIdToOpen;
    }

    public long getInternalInspectionId() {
        return internalInspectionId;
    }

    public long getInternalRouteId() {
        return internalRouteId;
    }
}
