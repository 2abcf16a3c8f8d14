/*
 * Event requesting the damaged-check screen; it carries the call-activity, inspection and route
 * ids.
 */
package com.sysator.driverapp.routes.activity.damaged;

import com.sysator.driverapp.inspection.InspectionOpenEvent;

public class DamagedCheckOpenEvent extends InspectionOpenEvent {

	public DamagedCheckOpenEvent(long internalCallActivityId, long internalInspectionId, long internalRouteId) {
		super(internalCallActivityId, internalInspectionId, internalRouteId);
	}

}
