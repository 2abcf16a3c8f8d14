/*
 * Thrown when the password and its confirmation differ, carrying its message string resource.
 */
package com.sysator.driverapp.register.exceptions;

import com.sysator.driverapp.R;

public class RegistrationPasswordsMismatchException extends UserRegistrationDataValidationException
{
    public RegistrationPasswordsMismatchException()
    {
        super(R.string.registration_passwords_mismatch);
    }
}
