/*
 * Defines the four lifecycle states of a call document. Each state is tied to a numeric id stored
 * with the document, plus color and string resources for display. Static helpers turn a stored
 * Long status id back into a state or test it against one, and a null or unknown id maps to no
 * state.
 */
package com.sysator.driverapp.service.documents.call;

import com.sysator.driverapp.R;

public class CallDocumentStatus {

    public enum Type {

        PLANNED(1L, R.color.split_status_planned, R.string.planned),
        STARTED(2L, R.color.split_status_started, R.string.started),
        FINISHED(3L, R.color.split_status_finished, R.string.finished),
        CANCELLED(4L, R.color.split_status_cancelled, R.string.cancelled);

        private final long id;
        private final int color;
        private final int stringId;

        Type(long id, int color, int stringId) {
            this.id = id;
            this.color = color;
            this.stringId = stringId;
        }

        /**
         * Linear search over all states. For example, 3 returns FINISHED, while 7 or null returns
         * null.
         */
        public static Type getById(Long templateStatusId) {
            if (templateStatusId == null) return null;

            for (Type type: Type.values()) {
                if (type.getId() == templateStatusId) {
                    return type;
                }
            }

            return null;
        }

        public static boolean isCancelled(Long templateStatusId) {
            return isStatus(templateStatusId, CANCELLED);
        }

        public static boolean isFinished(Long templateStatusId) {
            return isStatus(templateStatusId, FINISHED);
        }

        public static boolean isPlanned(Long templateStatusId) {
            return isStatus(templateStatusId, PLANNED);
        }

        /**
         * The argument is compared as a status id, so this is true for 1 (PLANNED) or 2 (STARTED)
         * and false for anything else, including null.
         */
        public static boolean isPlannedOrStarted(Long callDocumentId) {
            return isStarted(callDocumentId) || isPlanned(callDocumentId);
        }

        public static boolean isStarted(Long templateStatusId) {
            return isStatus(templateStatusId, STARTED);
        }

        /**
         * False for null and for any id that matches no state, because getById then returns null.
         */
        private static boolean isStatus(Long templateStatusId, Type status) {
            if (templateStatusId == null) return false;
            return Type.getById(templateStatusId) == status;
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
