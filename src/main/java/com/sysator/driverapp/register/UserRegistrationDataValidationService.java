/*
 * Checks registration data before it is sent and throws on the first rule that fails, as a
 * UserRegistrationDataValidationException subtype carrying a message resource. Rules run in a
 * fixed order: name, username, code, blank password, confirmation match, then length.
 */
package com.sysator.driverapp.register;

import com.sysator.driverapp.framework.StringValidationUtils;
import com.sysator.driverapp.register.exceptions.RegistrationCodeIsBlankException;
import com.sysator.driverapp.register.exceptions.RegistrationNameIsBlankException;
import com.sysator.driverapp.register.exceptions.RegistrationPasswordIsBlankException;
import com.sysator.driverapp.register.exceptions.RegistrationPasswordLengthIsInvalidException;
import com.sysator.driverapp.register.exceptions.RegistrationPasswordsMismatchException;
import com.sysator.driverapp.register.exceptions.RegistrationUsernameIsNotEmailException;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

public class UserRegistrationDataValidationService
{
    private static final int PASSWORD_MIN_LENGTH = 8;

    private static final int PASSWORD_MAX_LENGTH = 40;

    public void validate(UserRegistrationData registrationData)
            throws RegistrationCodeIsBlankException,
            RegistrationNameIsBlankException,
            RegistrationPasswordIsBlankException,
            RegistrationPasswordLengthIsInvalidException,
            RegistrationPasswordsMismatchException,
            RegistrationUsernameIsNotEmailException
    {
        // A null argument throws a NullPointerException from Validate, not a registration
        // exception.
        Validate.notNull(registrationData, "registrationData is undefined");

        if (StringUtils.isBlank(registrationData.getName()))
        {
            throw new RegistrationNameIsBlankException();
        }

        if (!StringValidationUtils.isValidEmail(registrationData.getUsername()))
        {
            throw new RegistrationUsernameIsNotEmailException();
        }

        if (StringUtils.isBlank(registrationData.getPartyRegistrationCode()))
        {
            throw new RegistrationCodeIsBlankException();
        }

        // Checked before the match test so that getRawPassword is non-null when equals is called
        // below; a password made only of whitespace counts as blank.
        if (StringUtils.isBlank(registrationData.getRawPassword()))
        {
            throw new RegistrationPasswordIsBlankException();
        }

        // A null or differing confirmation throws the mismatch exception, and the mismatch is
        // reported before length, so "abc" with "abd" gives mismatch rather than invalid length.
        if (!registrationData.getRawPassword().equals(registrationData.getRawPasswordConfirmation()))
        {
            throw new RegistrationPasswordsMismatchException();
        }

        int passwordLength = registrationData.getRawPassword().length();

        // Both bounds are inclusive on String.length: 8 and 40 characters pass, 7 or 41 fail, and
        // surrounding spaces are counted.
        if (passwordLength < PASSWORD_MIN_LENGTH || passwordLength > PASSWORD_MAX_LENGTH)
        {
            throw new RegistrationPasswordLengthIsInvalidException();
        }
    }
}
