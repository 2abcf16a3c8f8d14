package com.sysator.driverapp.notifications.gcm;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.apache.commons.lang3.Validate;

/**
 * Heartbeat of the push connection: broadcasts the keep-alive intents that make the device's push
 * connection send its heartbeat now, so an idle connection is not dropped by the network.
 */
public class GcmKeepAlive
{
    private static final String TAG = "com.sysator.GcmKeepAlive";

    private static final String GTALK_HEARTBEAT_ACTION = "com.google.android.intent.action.GTALK_HEARTBEAT";
    private static final String MCS_HEARTBEAT_ACTION = "com.google.android.intent.action.MCS_HEARTBEAT";

    private final Context context;

    public GcmKeepAlive(Context context)
    {
        Validate.notNull(context, "context is undefined");
        this.context = context;
    }

    public void broadcastIntents()
    {
        Log.i(TAG, "Broadcasting GCM keep-alive intents");
        context.sendBroadcast(new Intent(GTALK_HEARTBEAT_ACTION));
        context.sendBroadcast(new Intent(MCS_HEARTBEAT_ACTION));
    }
}
