/*
 * Thrown when the username fails the email check, carrying its message string resource.
 */
package com.sysator.driverapp.register.exceptions;

import com.sysator.driverapp.R;

public class RegistrationUsernameIsNotEmailException extends UserRegistrationDataValidationException
{
    public RegistrationUsernameIsNotEmailException()
    {
        super(R.string.registration_username_is_not_an_email);
    }
}
