package com.sysator.driverapp.framework.android.boot;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.sysator.driverapp.notifications.gcm.GcmAliveTaskReceiver;

/**
 * Schedules the GCM heartbeat alarm again after the device booted or the app was updated, since
 * both drop the alarms set before. Any other action is ignored.
 */
public class BootAndUpdateReceiver extends BroadcastReceiver {

    private static final String TAG = "com.sysator.BootAndUpdate";

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();

        if (Intent.ACTION_BOOT_COMPLETED.equals(action) || Intent.ACTION_MY_PACKAGE_REPLACED.equals(action)) {
            Log.i(TAG, "Rescheduling GCM heartbeat after " + action);
            GcmAliveTaskReceiver.scheduleGcmAliveTaskHeartBeatIntent(context);
        }
    }
}
