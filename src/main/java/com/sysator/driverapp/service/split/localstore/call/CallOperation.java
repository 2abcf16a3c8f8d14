/*
 * Maps the numeric operation ids of calls onto the Type enum, where INSPECTION is 1 and
 * WASHING_PROTOCOL is 2.
 */
package com.sysator.driverapp.service.split.localstore.call;

@SuppressWarnings({"WeakerAccess"})
public class CallOperation {
    public enum Type {
        INSPECTION(1L),
        WASHING_PROTOCOL(2L);

        private final long id;

        Type(long id) {
            this.id = id;
        }

        /**
         * Scans values() linearly. A null id or an id with no match, such as 3, returns null
         * instead of throwing.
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

        public long getId() {
            return id;
        }
    }
}
