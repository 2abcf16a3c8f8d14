/*
 * Immutable event naming one activity, one inspection and one route by their internal long ids.
 */
package com.sysator.driverapp.split.details.events;

public class TaskOpenRequestEvent {
	
	
	private final long internalActivityId;
	
	private final long internalInspectionId;

    private final long internalRouteId;
    
    
	/**
	 * All three arguments are longs, so the compiler cannot catch them being passed in the wrong
	 * order; the order is activity, inspection, route.
	 */
	public TaskOpenRequestEvent(long internalActivityId, long internalInspectionId, long internalRouteId) {
		super();
		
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
