/*
 * Named queue groups; the job queue runs jobs that share a group name, such as picture uploads
 * under TAKE_PICTURE, one after another.
 */
package com.sysator.driverapp.job;

/**
 * This enum holds all possible groups for jobs.
 */
public enum JobGroup {
    ROUTE_EXECUTION("routeexecution"),
    USER_PREFERENCES("userpreferences"),
    ACTUAL_ROUTE_LOADING("actualrouteloading"),
    ASSIGNED_SPLITS("assignedsplits"),
    CRASH_REPORTER("crashreporter"),
    TAKE_PICTURE("takepicture"),
    TRAILERS("trailers"),
    TEMPLATES("templates"),
    DOCUMENTS("documents");

    private final String name;

    JobGroup(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
