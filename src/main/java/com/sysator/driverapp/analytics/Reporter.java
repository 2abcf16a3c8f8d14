/*
 * Formats a message with String.format and appends it to the Crashlytics log.
 */
package com.sysator.driverapp.analytics;

import com.crashlytics.android.Crashlytics;

public class Reporter {
    public static void log(String msg, Object... args) {
        Crashlytics.log(String.format(msg, args));
    }
}
