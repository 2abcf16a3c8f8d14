/*
 * Contract for an object that exposes a custom field's name and its value.
 */
package com.sysator.driverapp.customfields;

public interface CustomFieldReadable {
    public String getName();
    public String getValue();
}
