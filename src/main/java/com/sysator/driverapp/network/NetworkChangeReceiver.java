/*
 * Turns connectivity broadcasts into EventBus posts: on each broadcast it asks the system for the
 * current active network instead of reading the intent, and posts whether that network is
 * connected to the default bus.
 */
package com.sysator.driverapp.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.sysator.driverapp.PapAppDriverApp;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives connectivity changes and posts the current state as a NetworkChangeEvent.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    private static final String TAG = "com.sysator.NetworkChange";

    /**
     * Whether the device has a connected network now.
     */
    public static boolean isConnected() {
        // Uses the application context, so isConnected can be called from anywhere without passing
        // a context.
        ConnectivityManager connectivityManager = (ConnectivityManager) PapAppDriverApp.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // No active network, e.g. in airplane mode, counts as disconnected.
        return activeNetwork != null && activeNetwork.isConnected();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean connected = isConnected();
        Log.i(TAG, "Network connected: " + connected);

        EventBus.getDefault().post(new NetworkChangeEvent(connected));
    }
}
