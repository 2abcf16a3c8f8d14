/*
 * Event holding a task activity id, an internal inspection id and an internal route id as
 * primitive longs. Unlike the other events in this package, its fields can change through setters,
 * so a subscriber that sets one alters what every later reader of that same instance sees.
 */
package com.sysator.driverapp.split.details.events;

public class StayOnCurrentFragmentEvent {
	
	private long taskActivityId;
	private long internalInspectionId;
    private long internalRouteId;
    
	public StayOnCurrentFragmentEvent(long taskActivityId, long internalInspectionId, long internalRouteId) {
		super();
		this.taskActivityId = taskActivityId;
		this.internalInspectionId = internalInspectionId;
		this.internalRouteId = internalRouteId;
	}

	public long getInternalInspectionId() {
		return internalInspectionId;
	}

	public long getInternalRouteId() {
		return internalRouteId;
	}

	public long getTaskActivityId() {
		return taskActivityId;
	}

	public void setInternalInspectionId(long internalInspectionId) {
		this.internalInspectionId = internalInspectionId;
	}

	public void setInternalRouteId(long internalRouteId) {
		this.internalRouteId = internalRouteId;
	}

	public void setTaskActivityId(long taskActivityId) {
		this.taskActivityId = taskActivityId;
	}
}
