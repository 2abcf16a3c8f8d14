/*
 * Background job created for each heartbeat: it waits for network, is persisted across restarts,
 * and is keyed by TAG as a single instance so repeated heartbeats do not stack up.
 */
package com.sysator.driverapp.notifications.gcm;

import android.util.Log;

import com.birbit.android.jobqueue.Params;
import com.sysator.driverapp.job.BasicJob;
import com.sysator.driverapp.job.JobPriority;

public class GcmKeepAliveJob extends BasicJob
{
    private static final String TAG = "GcmKeepAliveJob";

    public GcmKeepAliveJob()
    {
        super(new Params(JobPriority.HIGH.getValue()).requireNetwork().persist().singleInstanceBy(TAG));
        Log.i(TAG, "Creating GCM Keep Alive job");
    }

    @Override
    public void onRun()
    {
        new GcmKeepAlive(getApplicationContext()).broadcastIntents();
    }
}
