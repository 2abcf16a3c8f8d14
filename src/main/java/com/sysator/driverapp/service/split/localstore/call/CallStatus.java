/*
 * Maps stored call status ids to a Type enum that also carries a color resource and a label
 * resource for display. Each isX predicate takes a nullable id and passes it through isStatus to
 * getById before comparing. A null or unknown id therefore yields false from every predicate.
 */
package com.sysator.driverapp.service.split.localstore.call;

import androidx.annotation.ColorRes;
import androidx.annotation.StringRes;

import com.sysator.driverapp.R;

/**
 * Enum for holding statuses of calls together with their display color and label.
 */
@SuppressWarnings({"WeakerAccess"})
public class CallStatus {
    public enum Type {
        PLANNED(1L, R.color.split_status_planned, R.string.planned),
        STARTED(2L, R.color.split_status_started, R.string.started),
        FINISHED(3L, R.color.split_status_finished, R.string.finished),
        CANCELLED(4L, R.color.split_status_cancelled, R.string.cancelled);

        private final long id;

        @ColorRes
        private final int color;

        @StringRes
        private final int stringId;

        Type(long id, @ColorRes int color, @StringRes int stringId) {
            this.id = id;
            this.color = color;
            this.stringId = stringId;
        }

        /**
         * Returns null for null or unmatched ids, for example 5; the == compares the unboxed
         * value.
         */
        public static Type getById(Long id) {
            if (id == null) {
                return null;
            }

            for (Type type : Type.values()) {
                if (type.getId() == id) {
                    return type;
                }
            }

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

        /**
         * True for id 1 or 2; for example 4 (CANCELLED) fails both checks and returns false.
         */
        public static boolean isPlannedOrStarted(Long id) {
            return isStarted(id) || isPlanned(id);
        }

        public static boolean isStarted(Long id) {
            return isStatus(id, STARTED);
        }

        /**
         * An unknown id resolves to null from getById, and null never equals a constant, so the
         * result is false.
         */
        private static boolean isStatus(Long id, Type expectedStatus) {
            if (id == null) {
                return false;
            }

            Type type = getById(id);

            return type == expectedStatus;
        }

        @ColorRes
        public int getColor() {
            return color;
        }

        public long getId() {
            return id;
        }

        @StringRes
        public int getStringId() {
            return stringId;
        }
    }
}
