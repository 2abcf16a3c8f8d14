/*
 * Sets up process-wide services when the app starts. It keeps the application context in a static
 * field for code that has no Context of its own, starts Crashlytics through Fabric, and builds the
 * dependency injection graph that getComponents exposes. It then calls the job manager accessor,
 * schedules the GCM alive-task intent and turns off greenDAO SQL logging.
 */
package com.sysator.driverapp;

import android.app.Application;
import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.sysator.driverapp.framework.di.DaggerPapAppComponents;
import com.sysator.driverapp.framework.di.PapAppComponents;
import com.sysator.driverapp.framework.di.PapAppDependencyModule;
import com.sysator.driverapp.job.JobManagerConfig;
import com.sysator.driverapp.notifications.gcm.GcmAliveTaskReceiver;

import io.fabric.sdk.android.Fabric;

import org.greenrobot.greendao.query.QueryBuilder;

public class PapAppDriverApp extends Application {
    private PapAppComponents components;
    /**
     * Null until onCreate runs, so getAppContext returns null if it is called before the
     * Application has been created.
     */
    private static Context context;

    public static Context getAppContext() {
        return context;
    }

    public PapAppComponents getComponents() {
        return components;
    }
    @Override
    public void onCreate() {
        super.onCreate();

        context = getApplicationContext();

        Fabric.with(this, new Crashlytics());

        components = DaggerPapAppComponents.builder()
                .papAppDependencyModule(new PapAppDependencyModule(this))
                .build();

        // Called only for its side effect; the returned job manager is discarded here.
        JobManagerConfig.getJobManager();

        GcmAliveTaskReceiver.scheduleGcmAliveTaskHeartBeatIntent(this);

        //disabling greenDAO SQL logging in LogCat
        QueryBuilder.LOG_SQL = false;
        QueryBuilder.LOG_VALUES = false;
    }
}
