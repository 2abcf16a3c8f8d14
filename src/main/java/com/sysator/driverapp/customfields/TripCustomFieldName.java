/*
 * Enum of the known trip custom field names; each constant carries the string that lookups compare
 * against.
 */
package com.sysator.driverapp.customfields;

public enum TripCustomFieldName implements NamedCustomField {
    ILOS_TRIP_ID("ILOS_TRIP_ID");

    private final String name;

    TripCustomFieldName(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }
}
