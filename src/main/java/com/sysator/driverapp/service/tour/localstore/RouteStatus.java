/*
 * Maps the numeric route status ids stored with routes to enum constants, each carrying a colour
 * resource and a label resource. It also offers checks of a raw status id against one constant
 * that accept null. Lookup scans values() in order, so an id with no constant, such as 7, resolves
 * to null and every is-check returns false for it.
 */
package com.sysator.driverapp.service.tour.localstore;

import com.sysator.driverapp.R;

public class RouteStatus {

    public enum Type {

        /**
         * ITINERARIES:
         * 1 - Taktowany
         * 2 - Zaplanowany
         * 3 - Zaplanowany
         * 4 - Rozpoczęty
         * 5 - Zakończony
         * 6 - Anulowany
         *
         */
        TIMETABLE(1l, R.color.split_status_planned, R.string.planned),
        /**
         * Ids 1 to 3 share the planned colour and label, so they look the same on screen, yet
         * isPlanned matches only id 3.
         */
        SCHEDULED(2l, R.color.split_status_planned, R.string.planned),
        PLANNED(3l, R.color.split_status_planned, R.string.planned),
        STARTED(4l, R.color.split_status_started, R.string.started),
        FINISHED(5l, R.color.split_status_finished, R.string.finished),
        CANCELLED(6l, R.color.split_status_cancelled, R.string.cancelled);

        private final long id;
        private final int color;
        private final int stringId;

        Type(long id, int color, int stringId) {
            this.id = id;
            this.color = color;
            this.stringId = stringId;
        }

        /**
         * Returns null for a null id or for an id outside 1 to 6. The comparison unboxes the Long,
         * which the null guard before it makes possible without an exception.
         */
        public static Type getById(Long id) {
            if (id == null) return null;
            for (Type type : values()) {
                if (type.getId() == id) {
                    return type;
                }
            }
            return null;
        }

        public static boolean isStarted(Long status) {
            return isStatus(status, RouteStatus.Type.STARTED);
        }

        public static boolean isFinished(Long status) {
            return isStatus(status, RouteStatus.Type.FINISHED);
        }

        public static boolean isPlanned(Long status) {
            return isStatus(status, RouteStatus.Type.PLANNED);
        }

        public static boolean isCancelled(Long status) {
            return isStatus(status, RouteStatus.Type.CANCELLED);
        }

        /**
         * Resolves the raw id and compares by identity, which holds because enum constants are
         * singletons. A null status yields false without any lookup.
         */
        private static boolean isStatus(Long status, RouteStatus.Type plannedStatusType) {
            if (status == null) {
                return false;
            }
            final RouteStatus.Type type = RouteStatus.Type.getById(status);
            return type == plannedStatusType;
        }

        public int getColor() {
            return color;
        }

        public long getId() {
            return id;
        }

        public int getStringId() {
            return stringId;
        }
    }
}
