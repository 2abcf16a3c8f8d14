/*
 * Inspection open event for the four-pictures screen, passing the route, inspection and call
 * activity ids to its parent.
 */
package com.sysator.driverapp.routes.activity.fourpictures;

import com.sysator.driverapp.inspection.InspectionOpenEvent;

public class FourPicturesOpenEvent extends InspectionOpenEvent {
    public FourPicturesOpenEvent(long internalRouteId, long internalInspectionId, long internalCallActivityId) {
        super(internalRouteId, internalInspectionId, internalCallActivityId);
    }
}
