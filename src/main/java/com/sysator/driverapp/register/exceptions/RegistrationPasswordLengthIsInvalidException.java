/*
 * Thrown when the password length falls outside the allowed range, carrying its message string
 * resource.
 */
package com.sysator.driverapp.register.exceptions;

import com.sysator.driverapp.R;

public class RegistrationPasswordLengthIsInvalidException extends UserRegistrationDataValidationException
{
    public RegistrationPasswordLengthIsInvalidException()
    {
        super(R.string.registration_password_invalid_length);
    }
}
