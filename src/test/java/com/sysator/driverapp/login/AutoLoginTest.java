package com.sysator.driverapp.login;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.sysator.driverapp.AppTestBase;
import com.sysator.driverapp.R;
import com.sysator.driverapp.main.MainActivity;
import com.sysator.driverapp.network.NetworkChangeReceiver;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.util.Collections;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: automatic login with the stored token. */
public class AutoLoginTest extends AppTestBase {

    private NetworkInfo network;

    @Test
    public void storedTokenIsCheckedOnTheServer() throws Exception {
        login().finish();
        final int checkedLogins = Collections.frequency(Crashlytics.getLoggedMessages(), "Logged in user 1");

        startedActivity(startLoginActivity(), MainActivity.class);
        assertEquals(checkedLogins + 1, Collections.frequency(Crashlytics.getLoggedMessages(), "Logged in user 1"));

        restartServer();
        final LoginActivity login = startLoginActivity();
        waitUntil("the login form shows", () -> login.findViewById(R.id.login_form).getVisibility() == View.VISIBLE);
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void offlineTheStoredTokenIsTrusted() throws Exception {
        login().finish();
        restartServer();

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(NetworkChangeReceiver.isConnected());

        startedActivity(startLoginActivity(), MainActivity.class);
    }

    /** The receiver keeps its state in a static field, which outlives the test. */
    @After
    public void reconnect() {
        if (network != null) {
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(network);
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A new server, which knows none of the tokens that the old one issued. */
    private void restartServer() throws Exception {
        server.stop();
        server = BackendServer.start(0, new File("stubs/server/data.json"));
        System.setProperty("driverapp.apiBaseUrl", server.getBaseUrl());
    }
}
