/*
 * Maps route status ids 1 to 6 to constants. The static helpers take a nullable Long id and
 * compare it with one constant's id, treating null as no match.
 */
package com.sysator.driverapp.routes;

public enum RouteStatus
{
    TIMETABLE (1L),
    SCHEDULED (2L),
    PLANNED (3L),
    STARTED (4L),
    FINISHED (5L),
    CANCELLED (6L);

    private final long id;

    private RouteStatus(long id)
    {
        this.id = id;
    }

    /**
     * Linear search over values(); a null or unknown id returns null, so getById(4L) gives STARTED
     * and getById(7L) gives null.
     */
    public static RouteStatus getById(Long statusId)
    {
        if (statusId == null)
        {
            return null;
        }

        for (RouteStatus routeStatus : RouteStatus.values())
        {
            if (routeStatus.getId() == statusId)
            {
                return routeStatus;
            }
        }

        return null;
    }

    public static boolean isFinished(Long statusId)
    {
        return RouteStatus.isStatus(statusId, FINISHED);
    }

    public static boolean isPlanned(Long statusId)
    {
        return RouteStatus.isStatus(statusId, PLANNED);
    }

    public static boolean isScheduled(Long statusId)
    {
        return RouteStatus.isStatus(statusId, SCHEDULED);
    }

    /**
     * True only for ids 2 and 3.
     */
    public static boolean isScheduledOrPlanned(Long statusId)
    {
        return isScheduled(statusId) || isPlanned(statusId);
    }

    public static boolean isStarted(Long statusId)
    {
        return RouteStatus.isStatus(statusId, STARTED);
    }

    /**
     * Null returns false before the comparison, since unboxing a null Long against a long would
     * throw NullPointerException.
     */
    private static boolean isStatus(Long statusId, RouteStatus routeStatus)
    {
        if (statusId == null)
        {
            return false;
        }

        return routeStatus.getId() == statusId;
    }

    public long getId()
    {
        return id;
    }
}
