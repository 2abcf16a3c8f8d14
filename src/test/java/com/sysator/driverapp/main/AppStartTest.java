/*
 * Checks, under Robolectric, what the application has set up once it has started and what its
 * launcher screen shows first. The test reads the private static jobManager field of
 * JobManagerConfig by reflection and checks the shadow alarm manager for exactly one repeating
 * alarm. It then builds the activity named by the package's launch intent and checks which of its
 * views are visible.
 */
package com.sysator.driverapp.main;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sysator.driverapp.AppTestBase;
import com.sysator.driverapp.R;
import com.sysator.driverapp.job.JobManagerConfig;
import com.sysator.driverapp.login.LoginActivity;
import com.sysator.driverapp.notifications.gcm.GcmAliveTaskReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The app's start and its launcher screen. */
public class AppStartTest extends AppTestBase {

    @Test
    public void appStartsItsPartsAndTheLauncherShowsTheLoginForm() throws Exception {
        assertNotNull(app.getComponents());
        // jobManager is private, so reading it needs setAccessible. get(null) can only succeed on
        // a static field. A renamed field makes getDeclaredField throw NoSuchFieldException.
        Field jobManager = JobManagerConfig.class.getDeclaredField("jobManager");
        jobManager.setAccessible(true);
        assertNotNull(jobManager.get(null));
        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(1, alarms.size());
        // 15 * 60 * 1000 = 900000 ms, a repeat every fifteen minutes. Only the interval is
        // checked, not the first trigger time.
        assertEquals(15 * 60 * 1000, alarms.get(0).getIntervalMs());
        assertEquals(GcmAliveTaskReceiver.INTENT_ACTION, shadowOf(alarms.get(0).operation).getSavedIntent().getAction());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The activity is built as LoginActivity from the launch intent before the component is
        // checked on the next line. If the launcher changed, the build would still succeed and
        // only that assertion would catch it.
        Activity launcher = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.login_form).getVisibility());
        assertEquals(View.GONE, launcher.findViewById(R.id.progressLayout).getVisibility());
    }
}
