/*
 * Maps the numeric trip status ids 1 to 4 to constants; the lookups take a boxed Long and return
 * null or false for a null or unknown id.
 */
package com.sysator.driverapp.routes.trip;

public enum TripStatus {
    PLANNED(1),
    STARTED(2),
    FINISHED(3),
    CANCELLED(4);

    private final long id;

    TripStatus(long id) {
        this.id = id;
    }

    public static TripStatus getById(Long id) {
        if (id == null) {
            return null;
        }
        for (TripStatus tripState : values()) {
            // The Long is unboxed against the primitive id, so equal numeric values match even for
            // distinct Long objects.
            if (tripState.getId() == id) {
                return tripState;
            }
        }
        return null;
    }

    public static boolean isPlanned(Long id) {
        return isStatus(id, PLANNED);
    }

    /**
     * True for id 1 or 2; false for 3, 4, null or unknown values.
     */
    public static boolean isPlannedOrStarted(Long id) {
        return isPlanned(id) || isStarted(id);
    }

    public static boolean isStarted(Long id) {
        return isStatus(id, STARTED);
    }

    private static boolean isStatus(Long id, TripStatus status) {
        if (id == null) {
            return false;
        }
        return status.getId() == id;
    }

    public long getId() {
        return id;
    }
}
