/*
 * Maps the numeric split status ids 1 to 4 onto enum constants, each carrying a colour resource
 * and a string resource for display. getById scans all constants linearly, so a null or unknown id
 * yields null there and false from every isX helper.
 */
package com.sysator.driverapp.service.split.localstore;

import com.sysator.driverapp.R;

/**
 * Represents the status of a given Split
 */
public class SplitStatus {

    public enum Type {
        /**
         * getById and the isX checks match only on these ids, so changing a number changes how
         * every stored status id is read.
         */
        PLANNED(1, R.color.split_status_planned, R.string.planned),
        STARTED(2, R.color.split_status_started, R.string.started),
        FINISHED(3, R.color.split_status_finished, R.string.finished),
        CANCELLED(4, R.color.split_status_cancelled, R.string.cancelled);

        private final long id;
        private final int color, stringId;

        Type(long id, int color, int stringId) {
            this.id = id;
            this.color = color;
            this.stringId = stringId;
        }

        /**
         * Returns the {@link Type} object with a given {@code id}<br>
         * Returns {@code null} if there is no value for the given id
         */
        public static Type getById(Long id) {
            if (id == null) return null;
            // The id is already known to be non-null, so unboxing it for the comparison cannot
            // fail; for example, 3 returns FINISHED, while 7 falls through and returns null.
            for (Type type : values()) if (type.getId() == id) return type;
            return null;
        }

        public static boolean isCancelled(Long id) {
            return isStatus(id, CANCELLED);
        }

        public static boolean isFinished(Long id) {
            return isStatus(id, FINISHED);
        }

        public static boolean isPlanned(Long id) {
            return isStatus(id, PLANNED);
        }

        public static boolean isStarted(Long id) {
            return isStatus(id, STARTED);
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

        private static boolean isStatus(Long id, Type status) {
            // With the null check first, a missing status reads as not matching; for example,
            // isStarted(2L) is true and isStarted(null) is false.
            if (id == null) return false;
            return getById(id) == status;
        }
    }
}
