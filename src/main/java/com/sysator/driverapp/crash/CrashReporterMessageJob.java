/*
 * Queued job that reports a text message to Crashlytics by wrapping it in a CrashReportMessage
 * exception. It uses the same low-priority, network-requiring, persisted crash-reporter group as
 * the exception job.
 */
package com.sysator.driverapp.crash;

import com.birbit.android.jobqueue.Params;
import com.crashlytics.android.Crashlytics;
import com.sysator.driverapp.job.BasicJob;
import com.sysator.driverapp.job.JobGroup;
import com.sysator.driverapp.job.JobPriority;

import org.apache.commons.lang3.Validate;

public class CrashReporterMessageJob extends BasicJob {
    private String message;

    public CrashReporterMessageJob(String message) {
        super(new Params(JobPriority.LOW.getValue())
                .groupBy(JobGroup.CRASH_REPORTER.getName())
                .requireNetwork()
                .persist());

        // A null message throws NullPointerException here, after the job params have already been
        // built.
        Validate.notNull(message, "message is undefined");

        this.message = message;
    }

    @Override
    public void onRun() {
        Crashlytics.logException(new CrashReportMessage(message));
    }
}
