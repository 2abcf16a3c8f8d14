package com.sysator.driverapp.main;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.sysator.driverapp.AppTestBase;
import com.sysator.driverapp.R;
import com.sysator.driverapp.job.JobManagerConfig;
import com.sysator.driverapp.login.LoginActivity;
import com.sysator.driverapp.notifications.gcm.GcmAliveTaskReceiver;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the app's start and its launcher screen. */
public class AppStartTest extends AppTestBase {

    @Test
    public void appStartsItsPartsAndTheLauncherShowsTheLoginForm() throws Exception {
        boolean crashReportingStarted = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Fabric")) {
            crashReportingStarted |= item.msg.endsWith("com.crashlytics.android.Crashlytics");
        }
        assertTrue(crashReportingStarted);
        assertNotNull(app.getComponents());
        Field jobManager = JobManagerConfig.class.getDeclaredField("jobManager");
        jobManager.setAccessible(true);
        assertNotNull(jobManager.get(null));
        List<ShadowAlarmManager.ScheduledAlarm> alarms =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
        assertEquals(1, alarms.size());
        assertEquals(15 * 60 * 1000, alarms.get(0).getIntervalMs());
        assertEquals(GcmAliveTaskReceiver.INTENT_ACTION, shadowOf(alarms.get(0).operation).getSavedIntent().getAction());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity launcher = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.login_form).getVisibility());
        assertEquals(View.GONE, launcher.findViewById(R.id.progressLayout).getVisibility());
    }

    /** Every layout of the app inflates, also those of screens no test opens. */
    @Test
    public void everyLayoutInflates() throws Exception {
        LayoutInflater inflater = Robolectric.buildActivity(LoginActivity.class).setup().get().getLayoutInflater();
        String[] layouts = new File("src/main/res/layout").list();
        assertEquals(30, layouts.length);
        for (String layout : layouts) {
            int id = R.layout.class.getField(layout.replace(".xml", "")).getInt(null);
            assertNotNull(layout, inflater.inflate(id, new FrameLayout(app), false));
        }
    }
}
