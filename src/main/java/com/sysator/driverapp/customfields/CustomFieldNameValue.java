package com.sysator.driverapp.customfields;

/**
 * One custom field as a name/value pair, as read from the server's JSON.
 */
public class CustomFieldNameValue implements CustomFieldReadable {
    private String name;
    private String value;

    public CustomFieldNameValue() {
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }
}
