/*
 * Reports errors in two steps: it writes them to Logcat at once and queues a background job that
 * later forwards them to Crashlytics. The log method only appends formatted text to the
 * Crashlytics log.
 */
package com.sysator.driverapp.crash;

import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.sysator.driverapp.job.JobManagerConfig;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

public class CrashReporter {
    private static final String TAG = "CrashReporter";

    public static void log(String msg, Object... args) {
        Crashlytics.log(String.format(msg, args));
    }

    public static void message(String message) {
        Log.e(TAG, StringUtils.defaultString(message));

        // The queued job needs network and is persisted, so the report is sent once a connection
        // is available.
        JobManagerConfig.getJobManager().addJobInBackground(new CrashReporterMessageJob(message));
    }

    public static void message(String messageFormat, Object... args) {
        // This rejects only a null varargs array; mismatched format arguments still fail inside
        // String.format.
        Validate.notNull(args, "args are undefined");

        message(String.format(messageFormat, args));
    }

    public static void exception(Throwable e) {
        Validate.notNull(e, "e are undefined");

        // The throwable is logged locally with its stack trace before it is queued.
        Log.e(TAG, e.getLocalizedMessage(), e);

        JobManagerConfig.getJobManager().addJobInBackground(new CrashReporterExceptionJob(e));
    }
}
