/*
 * Fixed set of activity process kinds, each bound to a numeric id. getById converts a stored id
 * into its constant, treating null as null and any unknown id as an error. isIn tests whether an
 * id belongs to a given subset without throwing on unknown ids.
 */
package com.sysator.driverapp.service.split.localstore.call.activity.process;

public class ActivityProcess {

    public enum Type {

        LOADING(1L),
        DELIVERY(2L),
        LOADING_COMPLETED(3L),
        ARRIVED_AT_LAST_POINT(4L),
        DELIVERY_COMPLETED(5L);

        private final long id;

        Type(long id) {
            this.id = id;
        }

        /**
         * Returns null for a null id, the matching constant otherwise, and throws
         * IllegalArgumentException for ids outside 1–5. For example, getById(3L) returns
         * LOADING_COMPLETED and getById(9L) throws.
         */
        public static Type getById(Long id) {
            if (id == null) {
                return null;
            }
            for (Type type : Type.values()) {
                // The Long is unboxed, so this is a numeric comparison and not a reference
                // comparison.
                if (type.getId() == id) {
                    return type;
                }
            }
            throw new IllegalArgumentException(String.format("Unable to find Activity Process by ID %s", id));
        }

        /**
         * Null or unmatched ids give false, and an empty types list always gives false. For
         * example, isIn(2L, LOADING, DELIVERY) is true and isIn(3L, LOADING) is false.
         */
        public static boolean isIn(Long id, Type... types) {
            if (id == null) {
                return false;
            }
            for (Type type : types) {
                if (type.getId() == id) {
                    return true;
                }
            }
            return false;
        }

        public long getId() {
            return id;
        }
    }
}
