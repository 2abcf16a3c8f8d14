/*
 * Thrown when the party registration code is blank, carrying its message string resource.
 */
package com.sysator.driverapp.register.exceptions;

import com.sysator.driverapp.R;

public class RegistrationCodeIsBlankException extends UserRegistrationDataValidationException
{
    public RegistrationCodeIsBlankException()
    {
        super(R.string.registration_code_is_blank);
    }
}
