package com.sysator.driverapp.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import org.greenrobot.eventbus.EventBus;

/**
 * Receives connectivity changes, keeps the last known state for isConnected and posts it as a
 * NetworkChangeEvent.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    private static final String TAG = "com.sysator.NetworkChange";

    /**
     * True until the first connectivity broadcast says otherwise, so callers try the server first
     * and handle an unreachable server themselves.
     */
    private static boolean connected = true;

    /**
     * The connectivity state of the last received broadcast.
     */
    public static boolean isConnected() {
        return connected;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        connected = activeNetwork != null && activeNetwork.isConnected();
        Log.i(TAG, "Network connected: " + connected);

        EventBus.getDefault().post(new NetworkChangeEvent(connected));
    }
}
