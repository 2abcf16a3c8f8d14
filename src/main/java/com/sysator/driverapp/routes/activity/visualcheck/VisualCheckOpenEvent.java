package com.sysator.driverapp.routes.activity.visualcheck;

import com.sysator.driverapp.inspection.InspectionOpenEvent;

/**
 * This event should open visual check presentation page to inspect and solve damaged situation
 */

public class VisualCheckOpenEvent extends InspectionOpenEvent {
    /**
     * Passes the three ids to the base event unchanged, in the order activity, inspection, route.
     */
    public VisualCheckOpenEvent(long internalActivityId, long internalInspectionId, long internalRouteId) {
        super(internalActivityId, internalInspectionId, internalRouteId);
    }
}
