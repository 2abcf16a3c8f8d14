package com.sysator.driverapp.settings;

/**
 * Defines two transfer types keyed by ids 1 and 2, with MOBILE_AND_WIFI as DEFAULT, plus lookups
 * from a stored id.
 */
public class MobileTransferType {

    public static final Type DEFAULT = Type.MOBILE_AND_WIFI;

    public enum Type {
        MOBILE_AND_WIFI(1),
        WIFI_ONLY(2);

        private final long id;

        Type(long id) {
            this.id = id;
        }

        /**
         * Returns null, not a default, for a null id or an id that matches no constant.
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

        /**
         * Wraps getById so that callers always receive a usable type.
         */
        public static Type getByIdOrDefault(Long id) {
            Type type = Type.getById(id);
            return type != null ? type : DEFAULT;
        }

        public long getId() {
            return id;
        }
    }
}
