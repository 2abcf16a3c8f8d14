/*
 * Queued job that sends one throwable to Crashlytics. It has low priority, shares the
 * crash-reporter group with the message job, waits for a network connection and is persisted so it
 * can survive restarts.
 */
package com.sysator.driverapp.crash;

import com.birbit.android.jobqueue.Params;
import com.crashlytics.android.Crashlytics;
import com.sysator.driverapp.job.BasicJob;
import com.sysator.driverapp.job.JobGroup;
import com.sysator.driverapp.job.JobPriority;

public class CrashReporterExceptionJob extends BasicJob {
    private Throwable throwable;

    public CrashReporterExceptionJob(Throwable throwable) {
        super(new Params(JobPriority.LOW.getValue())
                .groupBy(JobGroup.CRASH_REPORTER.getName())
                .requireNetwork()
                .persist());

        this.throwable = throwable;
    }

    @Override
    public void onRun() {
        Crashlytics.logException(throwable);
    }
}
