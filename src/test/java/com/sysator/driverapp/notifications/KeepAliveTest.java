/*
 * Checks the keep-alive chain and its rebuilding after a reboot. In the first test the scheduled
 * alarm is fired and its receiver must leave a pending job for GcmAliveTaskService. The test then
 * runs that service's work method itself by reflection and waits until both heartbeat actions
 * appear among the application's broadcasts. The second test removes the alarm by hand, sends
 * ACTION_BOOT_COMPLETED and expects one fifteen-minute alarm to be scheduled again. Both tests
 * take the alarm at index 0, so they rely on the single alarm left by the app start.
 */
package com.sysator.driverapp.notifications;

import android.app.AlarmManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.sysator.driverapp.AppTestBase;
import com.sysator.driverapp.framework.android.boot.BootAndUpdateReceiver;
import com.sysator.driverapp.notifications.gcm.GcmAliveTaskService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The keep-alive heartbeat and the boot receiver. */
public class KeepAliveTest extends AppTestBase {

    @Test
    public void heartbeatAlarmBroadcastsTheKeepAliveIntents() throws Exception {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Firing the alarm sends its pending broadcast. Idling the main looper lets the receiver
        // run before the job scheduler is read.
        alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // the receiver hands the tick to the job service; the host runs its work
        JobInfo work = ((JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(GcmAliveTaskService.JOB_ID);
        assertNotNull(work);
        assertEquals(GcmAliveTaskService.class.getName(), work.getService().getClassName());
        GcmAliveTaskService service = Robolectric.setupService(GcmAliveTaskService.class);
        // The pending job is only checked, not run, so the test looks up the non-public
        // onHandleWork and calls it itself.
        Method onHandleWork = GcmAliveTaskService.class.getDeclaredMethod("onHandleWork", Intent.class);
        onHandleWork.setAccessible(true);
        onHandleWork.invoke(service, new Intent(app, GcmAliveTaskService.class));

        // Both actions must be among the recorded broadcast intents. The check is repeated through
        // waitUntil rather than asserted once.
        waitUntil("the keep-alive intents are broadcast", () -> broadcast("com.google.android.intent.action.GTALK_HEARTBEAT")
                && broadcast("com.google.android.intent.action.MCS_HEARTBEAT"));
    }

    @Test
    public void bootSchedulesTheHeartbeatAgain() throws Exception {
        ComponentName bootReceiver = new ComponentName(app, BootAndUpdateReceiver.class);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                app.getPackageManager().getComponentEnabledSetting(bootReceiver));

        // a reboot drops the alarm and its pending intent
        AlarmManager alarmManager = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getScheduledAlarms().get(0);
        // Cancelling through the alarm manager removes the schedule. Cancelling the PendingIntent
        // too makes the state match a reboot, so the boot receiver has to create both anew.
        alarmManager.cancel(alarm.operation);
        alarm.operation.cancel();
        assertEquals(0, shadowOf(alarmManager).getScheduledAlarms().size());

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(1, shadowOf(alarmManager).getScheduledAlarms().size());
        // The interval must match the one set at app start: 15 * 60 * 1000 = 900000 ms.
        assertEquals(15 * 60 * 1000, shadowOf(alarmManager).getScheduledAlarms().get(0).getIntervalMs());
    }

    private boolean broadcast(String action) {
        // Scans every intent the shadow application recorded as broadcast. Order and count don't
        // matter, and any match returns true.
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (action.equals(intent.getAction())) {
                return true;
            }
        }
        return false;
    }
}
