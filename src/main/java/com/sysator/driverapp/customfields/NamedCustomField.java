/*
 * Contract for a key that supplies the name used to look up a custom field.
 */
package com.sysator.driverapp.customfields;

public interface NamedCustomField {
    public String getName();
}
