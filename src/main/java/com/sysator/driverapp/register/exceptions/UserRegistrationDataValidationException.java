/*
 * Base of the registration validation errors; it holds a string resource id instead of message
 * text, for callers to display.
 */
package com.sysator.driverapp.register.exceptions;

public class UserRegistrationDataValidationException extends Exception
{
    private final int resourceId;

    public UserRegistrationDataValidationException(int resourceId)
    {
        this.resourceId = resourceId;
    }

    public int getResourceId()
    {
        return resourceId;
    }
}
