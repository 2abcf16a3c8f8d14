/*
 * Checks how the login screen treats a token stored by an earlier login. While online, the token
 * is checked on the server and leads to MainActivity only if that server issued it. While offline,
 * the token is accepted without a check. restartServer swaps in a fresh server on a free port and
 * points the app's base URL at it.
 */
package com.sysator.driverapp.login;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.sysator.driverapp.AppTestBase;
import com.sysator.driverapp.R;
import com.sysator.driverapp.main.MainActivity;

import org.junit.Test;

import java.io.File;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Automatic login with the stored token. */
public class AutoLoginTest extends AppTestBase {

    @Test
    public void storedTokenIsCheckedOnTheServer() throws Exception {
        login().finish();
        // Counts the log lines before the restart, so the second LoginActivity start can be shown
        // to add exactly one login line for user 1.
        final int checkedLogins = crashLogs("Logged in user 1");

        startedActivity(startLoginActivity(), MainActivity.class);
        assertEquals(checkedLogins + 1, crashLogs("Logged in user 1"));

        restartServer();
        final LoginActivity login = startLoginActivity();
        // A token unknown to the new server brings the login form back, and no other activity is
        // started.
        waitUntil("the login form shows", () -> login.findViewById(R.id.login_form).getVisibility() == View.VISIBLE);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void offlineTheStoredTokenIsTrusted() throws Exception {
        login().finish();
        restartServer();

        // no connectivity broadcast: the login screen asks for the network's state itself
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        startedActivity(startLoginActivity(), MainActivity.class);
    }

    /** A new server, which knows none of the tokens that the old one issued. */
    private void restartServer() throws Exception {
        server.stop();
        // Port 0 lets the server pick a free port, which is why the base URL property must be set
        // again.
        server = BackendServer.start(0, new File("stubs/server/data.json"));
        System.setProperty("driverapp.apiBaseUrl", server.getBaseUrl());
    }
}
