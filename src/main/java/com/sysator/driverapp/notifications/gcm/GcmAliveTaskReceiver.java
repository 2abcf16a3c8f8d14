/*
 * Keeps a recurring heartbeat going: scheduleGcmAliveTaskHeartBeatIntent registers a repeating
 * alarm that broadcasts INTENT_ACTION back to this receiver. onReceive hands each firing to
 * GcmAliveTaskService, which queues a GcmKeepAliveJob. Scheduling does nothing to an alarm that
 * already exists, so it can be called on every start without resetting the timer.
 */
package com.sysator.driverapp.notifications.gcm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.support.v4.content.WakefulBroadcastReceiver;
import android.util.Log;

import com.sysator.driverapp.framework.android.boot.BootAndUpdateReceiver;

public class GcmAliveTaskReceiver extends WakefulBroadcastReceiver
{
    private static final String TAG = "GcmAliveTaskReceiver";

    public static final String INTENT_ACTION = "com.sysator.driverapp.GCM_ALIVE_HEART_BEAT";

    /**
     * Synchronized so that, across threads, the check for an existing alarm and the creation of a
     * new one happen as one step.
     */
    public static synchronized void scheduleGcmAliveTaskHeartBeatIntent(Context context)
    {
        Log.i(TAG, "Scheduling GCM Heartbeat task");
        Intent intent = new Intent(context, GcmAliveTaskReceiver.class);
        intent.setAction(GcmAliveTaskReceiver.INTENT_ACTION);

        final AlarmManager am = (AlarmManager) context.getSystemService(
                Context.ALARM_SERVICE);

        final long interval = 15 * 60 * 1000; // every 15 minutes
        final long start = SystemClock.elapsedRealtime() + interval; // same interval with start offset from current time

        // FLAG_NO_CREATE returns null, and creates nothing, when no PendingIntent with an equal
        // intent and request code 0 exists. A non-null result therefore means the alarm was
        // scheduled earlier, and it is left as it is.
        boolean alarmSet = PendingIntent.getBroadcast(context, 0,
                intent, PendingIntent.FLAG_NO_CREATE) != null;

        if (!alarmSet)
        { // check if alarm is already set
            final PendingIntent pi = PendingIntent.getBroadcast(context, 0,
                    intent, 0);
            am.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, start, interval, pi);
        }

        // The BootAndUpdateReceiver component is enabled on every call, whether or not a new alarm
        // was set; DONT_KILL_APP keeps the running process alive during the change.
        ComponentName receiver = new ComponentName(context, BootAndUpdateReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    @Override
    public void onReceive(final Context context, final Intent intent)
    {
        final String action = intent.getAction();

        // Broadcasts with any other action are ignored.
        if (action.equals(GcmAliveTaskReceiver.INTENT_ACTION))
        {
            GcmAliveTaskService.enqueueWork(context,
                    new Intent(context, GcmAliveTaskService.class));
        }
    }
}
