/*
 * Maps stored inspection status ids 1 to 4 to Type constants, each carrying the Android color and
 * string resource ids used to display that status. Null-safe checks test an id against one
 * particular status.
 */
package com.sysator.driverapp.service.inspection.localstore;

import com.sysator.driverapp.R;

public class InspectionStatus {

    public enum Type {
        PLANNED(1, R.color.split_status_planned, R.string.planned),
        STARTED(2, R.color.split_status_started, R.string.started),
        FINISHED(3, R.color.split_status_finished, R.string.finished),
        CANCELLED(4, R.color.split_status_cancelled, R.string.cancelled);

        private final long id;
        private final int color;
        private final int stringId;

        /**
         * colorId is an R.color resource id, not a resolved color value, and is stored as such in
         * color.
         */
        Type(long id, int colorId, int stringId) {
            this.id = id;
            this.color = colorId;
            this.stringId = stringId;
        }

        public static Type getById(Long id) {
            if (id == null) return null;

            for (Type type : values()) {
                // Compares the unboxed id by value, so 3 yields FINISHED; null returns early, and
                // an unknown id such as 9 yields null.
                if (type.getId() == id) {
                    return type;
                }
            }
            return null;
        }

        private static boolean isStatus(Long statusId, Type type) {
            // Null and unrecognised ids make every is… check return false rather than throw.
            if (statusId == null) return false;
            return getById(statusId) == type;
        }

        public static boolean isPlanned(Long statusId) {
            return isStatus(statusId, PLANNED);
        }

        public static boolean isStarted(Long statusId) {
            return isStatus(statusId, STARTED);
        }

        public static boolean isFinished(Long statusId) {
            return isStatus(statusId, FINISHED);
        }

        public static boolean isCancelled(Long statusId){
            return isStatus(statusId, CANCELLED);
        }

        /**
         * Returns an R.color resource id, which must be resolved through a Context before it can
         * be used as an actual color.
         */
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
