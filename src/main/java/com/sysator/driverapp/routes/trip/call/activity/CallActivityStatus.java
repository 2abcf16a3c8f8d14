/*
 * Maps the numeric call activity status ids 1 to 4 to constants, each paired with a color
 * resource. The static lookups take a boxed Long and tolerate null or unknown ids; the instance
 * predicates compare by identity.
 */
package com.sysator.driverapp.routes.trip.call.activity;

import com.sysator.driverapp.R;

public enum CallActivityStatus {
    /**
     * The second argument is a color resource id, not a color value, so it must be resolved
     * through resources before drawing.
     */
    PLANNED(1, R.color.activity_status_planned),
    STARTED(2, R.color.activity_status_started),
    FINISHED(3, R.color.activity_status_finished),
    CANCELLED(4, R.color.activity_status_cancelled);

    private final int color;
    private final long id;

    CallActivityStatus(long id, int color) {
        this.id = id;
        this.color = color;
    }

    public static CallActivityStatus getById(Long id) {
        if (id == null) {
            return null;
        }
        for (CallActivityStatus tripState : values()) {
            // The Long is unboxed against the primitive id, so the comparison is numeric rather
            // than by reference.
            if (tripState.getId() == id) {
                return tripState;
            }
        }
        return null;
    }

    /**
     * Returns 0 when the id is null or matches no constant, so callers must treat 0 as "no color".
     */
    public static int getColorByIdOrUndefined(Long id) {
        final CallActivityStatus activityState = getById(id);
        if (activityState != null) {
            return activityState.getColor();
        }
        return 0;
    }

    public static boolean isPlanned(Long id) {
        return isStatus(id, PLANNED);
    }

    public static boolean isStarted(Long id) {
        return isStatus(id, STARTED);
    }

    /**
     * A null id yields false instead of throwing on unboxing.
     */
    private static boolean isStatus(Long id, CallActivityStatus status) {
        if (id == null) {
            return false;
        }
        return status.getId() == id;
    }

    public int getColor() {
        return color;
    }

    public long getId() {
        return id;
    }

    public boolean isCancelled() {
        return this == CANCELLED;
    }

    public boolean isFinished() {
        return this == FINISHED;
    }

    public boolean isPlanned() {
        return this == PLANNED;
    }

    public boolean isStarted() {
        return this == STARTED;
    }
}
