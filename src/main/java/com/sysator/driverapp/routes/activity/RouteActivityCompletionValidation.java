/*
 * Immutable outcome of a completion check: a success flag plus an optional Integer message, which
 * hasMessage reports as present whenever it is non-null.
 */
package com.sysator.driverapp.routes.activity;

public class RouteActivityCompletionValidation
{
    private final boolean success;

    private final Integer message;

    public RouteActivityCompletionValidation(boolean success, Integer message)
    {
        this.success = success;
        this.message = message;
    }

    public Integer getMessage()
    {
        return message;
    }

    public boolean hasMessage()
    {
        return message != null;
    }

    public boolean isSuccess()
    {
        return success;
    }
}
