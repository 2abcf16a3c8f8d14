/*
 * Thrown when the password is empty or whitespace only, carrying its message string resource.
 */
package com.sysator.driverapp.register.exceptions;

import com.sysator.driverapp.R;

public class RegistrationPasswordIsBlankException extends UserRegistrationDataValidationException
{
    public RegistrationPasswordIsBlankException()
    {
        super(R.string.registration_password_is_blank);
    }
}
