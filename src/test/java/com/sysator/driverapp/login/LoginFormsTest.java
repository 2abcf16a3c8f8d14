/*
 * Checks the two login forms of LoginActivity. The username form must show field errors for an
 * empty username and a blank password. The driver form checks truck, driver id and PIN in that
 * order, and a wrong PIN is refused by the server. A right PIN opens MainActivity and stores the
 * issued token, the user id, and the driver's language and transfer type from the server. error()
 * returns a field's error text, or null when none is set.
 */
package com.sysator.driverapp.login;

import android.view.View;
import android.widget.EditText;

import com.sysator.driverapp.AppTestBase;
import com.sysator.driverapp.R;
import com.sysator.driverapp.main.MainActivity;
import com.sysator.driverapp.service.storage.StorageService;
import com.sysator.driverapp.settings.Language;
import com.sysator.driverapp.settings.LanguagePreferences;
import com.sysator.driverapp.settings.MobilePreferences;
import com.sysator.driverapp.settings.MobileTransferType;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The login forms' field errors and the driver login. */
public class LoginFormsTest extends AppTestBase {

    @Test
    public void emptyUsernameFormFieldsShowErrorsWithoutAServerCall() throws Exception {
        LoginActivity login = startLoginActivity();

        // With all fields empty, the error is shown on the username field.
        click(login, R.id.email_sign_in_button);
        assertEquals(login.getString(R.string.error_invalid_driver), error(login, R.id.username_driver));

        type(login, R.id.username_driver, USERNAME);
        // A password of a single space is reported as incorrect, and the form stays shown.
        type(login, R.id.password, " ");
        click(login, R.id.email_sign_in_button);
        assertEquals(login.getString(R.string.error_incorrect_password), error(login, R.id.password));
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_form).getVisibility());
    }

    @Test
    public void driverLoginChecksTheFieldsAndThePin() throws Exception {
        final LoginActivity login = startLoginActivity();
        click(login, R.id.show_driver_login_form);
        assertEquals(View.VISIBLE, login.findViewById(R.id.register_form).getVisibility());

        // Each click reports the first empty field in the order truck, driver id, PIN; filling a
        // field moves the error on to the next one.
        click(login, R.id.driver_sign_in_button);
        assertEquals(login.getString(R.string.invalid_truck), error(login, R.id.login_driver_truck));
        type(login, R.id.login_driver_truck, "TRK-07");
        click(login, R.id.driver_sign_in_button);
        assertEquals(login.getString(R.string.invalid_driver), error(login, R.id.login_driver_id));
        type(login, R.id.login_driver_id, "2002");
        click(login, R.id.driver_sign_in_button);
        assertEquals(login.getString(R.string.invalid_pin), error(login, R.id.login_driver_pin));

        // 9999 passes the local checks but is refused by the server, so its error arrives
        // asynchronously and the form stays open.
        type(login, R.id.login_driver_pin, "9999");
        click(login, R.id.driver_sign_in_button);
        waitUntil("the PIN error shows", () -> login.getString(R.string.error_incorrect_pin).equals(error(login, R.id.login_driver_pin)));
        assertEquals(View.VISIBLE, login.findViewById(R.id.register_form).getVisibility());

        // 4321 is the PIN the server accepts for driver 2002 on TRK-07, so the login completes and
        // MainActivity starts.
        type(login, R.id.login_driver_pin, "4321");
        click(login, R.id.driver_sign_in_button);
        startedActivity(login, MainActivity.class);
        assertTrue(server.isTokenIssued(StorageService.getUserToken(app).getToken()));
        assertEquals(2L, StorageService.getUserId());
        // the driver's own settings from the server
        assertEquals(Language.POLISH.getId(), LanguagePreferences.getUserLanguagePreferences(app));
        assertEquals(MobileTransferType.Type.WIFI_ONLY, MobilePreferences.getMobileTransferType());
    }

    private static String error(LoginActivity login, int fieldId) {
        CharSequence error = ((EditText) login.findViewById(fieldId)).getError();
        return error == null ? null : error.toString();
    }
}
