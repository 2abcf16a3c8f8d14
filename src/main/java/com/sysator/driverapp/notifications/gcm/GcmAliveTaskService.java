/*
 * Bridges the alarm broadcast to background work: enqueueWork submits an intent under a fixed job
 * id. onHandleWork runs off the main thread and queues a GcmKeepAliveJob without reading the
 * intent.
 */
package com.sysator.driverapp.notifications.gcm;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.util.Log;

import com.sysator.driverapp.job.JobManagerConfig;

public class GcmAliveTaskService extends JobIntentService
{
    /**
     * JobIntentService needs the same id for all work sent to this class.
     */
    public static final int JOB_ID = 7264;

    private static final String TAG = "GcmAliveTaskService";

    public static void enqueueWork(Context context, Intent work)
    {
        Log.i(TAG, "GcmAliveTaskService enqueuing work requested");
        GcmAliveTaskService.enqueueWork(context, GcmAliveTaskService.class, JOB_ID, work);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent)
    {
        Log.i(TAG, "GcmAliveTaskService work handling fired");
        JobManagerConfig.getJobManager().addJobInBackground(new GcmKeepAliveJob());
    }
}
