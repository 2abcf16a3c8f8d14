/*
 * Looks up the value of a named custom field in a list of name-value pairs, and checks its
 * arguments before it searches.
 */
package com.sysator.driverapp.customfields;

import com.sysator.driverapp.framework.Utils;

import java.util.List;

import org.apache.commons.lang3.Validate;

public class CustomFieldUtils {
    private CustomFieldUtils() { }

    public static String getValue(List<CustomFieldNameValue> nameValues, NamedCustomField fieldName) {
        Validate.notNull(nameValues, "nameValues is undefined");
        Validate.notNull(fieldName, "fieldName is undefined");

        return getValue(nameValues, fieldName.getName());
    }

    /**
     * Scans the list in order and returns the first match, so with duplicate names the earlier
     * entry wins. It returns null both when no name matches and when the matching entry's value is
     * null.
     */
    private static String getValue(List<CustomFieldNameValue> nameValues, String fieldName) {
        for (CustomFieldNameValue nameValue : nameValues) {
            if (Utils.equals(nameValue.getName(), fieldName)) {
                return nameValue.getValue();
            }
        }

        return null;
    }
}
