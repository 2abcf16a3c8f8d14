/*
 * Thrown when the registration name is blank, carrying its message string resource.
 */
package com.sysator.driverapp.register.exceptions;

import com.sysator.driverapp.R;

public class RegistrationNameIsBlankException extends UserRegistrationDataValidationException
{
    public RegistrationNameIsBlankException()
    {
        super(R.string.registration_name_is_blank);
    }
}
