/*
 * Checks the username and password login against the BackendServer. A right login stores a token
 * the server issued and shows the tours list. A wrong password puts the error on the password
 * field. An image upload type id the app doesn't know is stored as the default transfer type,
 * which that test sets up by restarting the server on a copy of the stub data with that one id
 * changed.
 */
package com.sysator.driverapp.login;

import android.widget.EditText;

import com.sysator.driverapp.AppTestBase;
import com.sysator.driverapp.R;
import com.sysator.driverapp.main.MainActivity;
import com.sysator.driverapp.service.storage.StorageService;
import com.sysator.driverapp.settings.MobilePreferences;
import com.sysator.driverapp.settings.MobileTransferType;
import com.sysator.driverapp.tour.ToursFragment;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Login with username and password. */
public class LoginTest extends AppTestBase {

    @Test
    public void usernameLoginOpensTheToursList() throws Exception {
        MainActivity main = login();

        assertTrue(server.isTokenIssued(StorageService.getUserToken(app).getToken()));
        assertTrue(shownFragment(main) instanceof ToursFragment);
    }

    @Test
    public void anUnknownImageUploadTypeFromTheServerIsStoredAsTheDefault() throws Exception {
        // WIFI_ONLY is set first, so that reading DEFAULT afterwards can only come from the login
        // replacing it.
        MobilePreferences.setMobileTransferType(MobileTransferType.Type.WIFI_ONLY);
        // the user's image upload type on the server is one that the app doesn't know
        server.stop();
        // The changed data goes to a temp copy, leaving the shared stub file as it is for other
        // tests; deleteOnExit removes the copy when the JVM ends.
        final File data = File.createTempFile("data", ".json");
        data.deleteOnExit();
        final String json = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8);
        Files.write(data.toPath(), json.replace("\"imageUploadTypeId\": 1", "\"imageUploadTypeId\": 3").getBytes(StandardCharsets.UTF_8));
        server = BackendServer.start(0, data);
        // The new server listens on a new port, so the base URL that the app reads is moved along
        // with it.
        System.setProperty("driverapp.apiBaseUrl", server.getBaseUrl());

        login();

        assertEquals(MobileTransferType.DEFAULT, MobilePreferences.getMobileTransferType());
    }

    @Test
    public void wrongPasswordShowsTheError() throws Exception {
        final LoginActivity login = startLoginActivity();
        type(login, R.id.username_driver, USERNAME);
        type(login, R.id.password, "wrong");
        click(login, R.id.email_sign_in_button);

        final EditText password = login.findViewById(R.id.password);
        // The server's refusal comes back asynchronously, so the test waits for an error before
        // comparing its text.
        waitUntil("the password error shows", () -> password.getError() != null);
        assertEquals(login.getString(R.string.error_incorrect_password), password.getError().toString());
    }
}
