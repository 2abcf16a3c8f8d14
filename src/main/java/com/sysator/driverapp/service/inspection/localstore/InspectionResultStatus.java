/*
 * Maps stored numeric result-status ids to the three Type constants and tells whether an id
 * denotes either kind of failure.
 */
package com.sysator.driverapp.service.inspection.localstore;

public class InspectionResultStatus {

    public enum Type {
        OK(1),
        FAILED_NON_BLOCKER(2),
        FAILED_BLOCKER(3);



        private final long id;

        Type(long id) {
            this.id = id;
        }

        public static Type getById(Long id) {
            if (id == null) return null;

            for (Type type : values()) {
                // The comparison unboxes id and compares numbers, so 2 yields FAILED_NON_BLOCKER,
                // while an unknown id such as 4 falls through to null.
                if (type.getId() == id) {
                    return type;
                }
            }
            return null;
        }

        public static boolean isFailed(Long statusId) {
            // Ids 2 and 3 both count as failed; null and unknown ids count as not failed.
            return isStatus(statusId, FAILED_NON_BLOCKER) || isStatus(statusId, FAILED_BLOCKER);
        }

        private static boolean isStatus(Long statusId, Type type) {
            if (statusId == null) return false;
            return getById(statusId) == type;
        }

        public long getId() {
            return id;
        }
    }
}
