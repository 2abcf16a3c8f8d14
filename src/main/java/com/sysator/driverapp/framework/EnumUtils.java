/*
 * Finds IdentifiableEnum constants by id using a linear search over the values passed in.
 */
package com.sysator.driverapp.framework;

public class EnumUtils {

    private EnumUtils() {
        //prevent instantiation
    }

    public static <T extends IdentifiableEnum> T getById(Long id, T[] values) {
        // A null id yields null here, but a non-null id that matches nothing throws
        // IllegalArgumentException.
        if (id == null) return null;

        for (T value : values) {
            // Long.equals only matches ids that are Longs of equal value.
            if (value.getId().equals(id)) {
                return value;
            }
        }

        throw new IllegalArgumentException(String.format("Unable to find a type by id %s", id));
    }

    public static <T extends IdentifiableEnum> boolean isIn(Long id, T... values) {
        if (id == null) return false;

        for (T value : values) {
            if (value.getId().equals(id)) return true;
        }

        return false;
    }


    public interface IdentifiableEnum<T> {
        T getId();
    }

}
