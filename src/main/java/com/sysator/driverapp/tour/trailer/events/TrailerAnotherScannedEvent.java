/*
 * Immutable value object holding a trailer id and a proceed-anyway flag, both fixed at
 * construction and read back only through getters.
 */
package com.sysator.driverapp.tour.trailer.events;

public class TrailerAnotherScannedEvent
{
    private final boolean proceedAnyway;
    private final long trailerId;

    public TrailerAnotherScannedEvent(boolean proceedAnyway, long trailerId)
    {
        this.proceedAnyway = proceedAnyway;
        this.trailerId = trailerId;
    }

    public long getTrailerId()
    {
        return trailerId;
    }

    public boolean isProceedAnyway()
    {
        return proceedAnyway;
    }
}
