package com.sysator.driverapp.service.split.localstore.call;

/**
 * Enum for holding position of call in split: first call has id 1, last call has id 2.
 */
@SuppressWarnings({"WeakerAccess"})
public class CallSequenceType {
    public enum Type {
        FIRST_CALL(1L),
        LAST_CALL(2L);

        private final long id;

        Type(long id) {
            this.id = id;
        }

        /**
         * Ids with no matching constant also give null.
         */
        public static Type getById(Long id) {
            // Needed because comparing the primitive id with a null Long unboxes it and throws
            // NullPointerException.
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

        public long getId() {
            return id;
        }
    }
}
