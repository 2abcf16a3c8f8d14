/*
 * Immutable holder of three long ids, each set once in the constructor and read through its
 * getter.
 */
package com.sysator.driverapp.tour.trailer.events;

public class TrailerValidatedEvent
{
    private final long internalRouteId;
    private final long operationId;
    private final long trailerId;

    /**
     * Arguments come as route, trailer, then operation, which is not the field order, and the
     * three same-typed ids compile even when swapped.
     */
    public TrailerValidatedEvent(long internalRouteId, long trailerId, long operationId)
    {
        this.internalRouteId = internalRouteId;
        this.trailerId = trailerId;
        this.operationId = operationId;
    }

    public long getInternalRouteId()
    {
        return internalRouteId;
    }

    public long getOperationId()
    {
        return operationId;
    }

    public long getTrailerId()
    {
        return trailerId;
    }
}
