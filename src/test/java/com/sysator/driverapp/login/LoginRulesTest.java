package com.sysator.driverapp.login;

import com.sysator.driverapp.AppTestBase;
import com.sysator.driverapp.login.exceptions.IncorrectDriverException;
import com.sysator.driverapp.login.exceptions.IncorrectPasswordException;
import com.sysator.driverapp.login.exceptions.IncorrectTruckException;
import com.sysator.driverapp.login.exceptions.IncorrectUsernameException;
import com.sysator.driverapp.register.UserRegistrationData;
import com.sysator.driverapp.register.UserRegistrationDataValidationService;
import com.sysator.driverapp.register.exceptions.RegistrationCodeIsBlankException;
import com.sysator.driverapp.register.exceptions.RegistrationNameIsBlankException;
import com.sysator.driverapp.register.exceptions.RegistrationPasswordIsBlankException;
import com.sysator.driverapp.register.exceptions.RegistrationPasswordLengthIsInvalidException;
import com.sysator.driverapp.register.exceptions.RegistrationPasswordsMismatchException;
import com.sysator.driverapp.register.exceptions.RegistrationUsernameIsNotEmailException;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Rules of the login and registration checks, on the instances the app's component provides. */
public class LoginRulesTest extends AppTestBase {

    private interface Check {
        void run() throws Exception;
    }

    @Test
    public void loginFieldsAreCheckedInOrderForBlankValues() throws Exception {
        final LoginValidationService rules = service(LoginValidationService.class);

        assertEquals(IncorrectUsernameException.class, thrown(() -> rules.validateUsernameAndPassword(" ", null)));
        assertEquals(IncorrectPasswordException.class, thrown(() -> rules.validateUsernameAndPassword("anna", "\t")));
        assertNull(thrown(() -> rules.validateUsernameAndPassword("anna", "x")));

        assertEquals(IncorrectTruckException.class, thrown(() -> rules.validateTruckAndDriverAndPassword(null, " ", " ")));
        assertEquals(IncorrectDriverException.class, thrown(() -> rules.validateTruckAndDriverAndPassword("T", " ", " ")));
        assertEquals(IncorrectPasswordException.class, thrown(() -> rules.validateTruckAndDriverAndPassword("T", "D", " ")));
        assertNull(thrown(() -> rules.validateTruckAndDriverAndPassword("T", "D", "1")));
    }

    @Test
    public void registrationDataIsCheckedInOrder() throws Exception {
        final UserRegistrationDataValidationService rules = service(UserRegistrationDataValidationService.class);

        assertEquals(RegistrationNameIsBlankException.class, thrown(() -> rules.validate(data(" ", "x", "p", "p", "c"))));
        assertEquals(RegistrationUsernameIsNotEmailException.class,
                thrown(() -> rules.validate(data("Anna", "anna.example.com", "p", "p", "c"))));
        assertEquals(RegistrationCodeIsBlankException.class, thrown(() -> rules.validate(data("Anna", "a@b.pl", "p", "p", ""))));
        assertEquals(RegistrationPasswordIsBlankException.class, thrown(() -> rules.validate(data("Anna", "a@b.pl", " ", " ", "c"))));
        assertEquals(RegistrationPasswordsMismatchException.class, thrown(() -> rules.validate(data("Anna", "a@b.pl", "short", "Short", "c"))));
        assertEquals(RegistrationPasswordLengthIsInvalidException.class,
                thrown(() -> rules.validate(data("Anna", "a@b.pl", "1234567", "1234567", "c"))));
        assertNull(thrown(() -> rules.validate(data("Anna", "a@b.pl", "12345678", "12345678", "c"))));
        final String longest = "1234567890123456789012345678901234567890";
        assertNull(thrown(() -> rules.validate(data("Anna", "a@b.pl", longest, longest, "c"))));
        assertEquals(RegistrationPasswordLengthIsInvalidException.class,
                thrown(() -> rules.validate(data("Anna", "a@b.pl", longest + "1", longest + "1", "c"))));
    }

    private static UserRegistrationData data(String name, String username, String password, String confirmation, String code) {
        return new UserRegistrationData(name, username, password, confirmation, code);
    }

    private static Class<?> thrown(Check check) {
        try {
            check.run();
            return null;
        } catch (Exception e) {
            return e.getClass();
        }
    }
}
