/*
 * Lets the GCM scheduler wake the job queue by returning the app-wide JobManager, creating it
 * first if needed.
 */
package com.sysator.driverapp.job;

import android.support.annotation.NonNull;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.scheduling.GcmJobSchedulerService;

public class AppGcmJobService extends GcmJobSchedulerService {
    @NonNull
    @Override
    protected JobManager getJobManager() {
        return JobManagerConfig.getJobManager();
    }
}
