package com.crashlytics.android;

import android.util.Log;

/**
 * Stand-in for the Crashlytics crash reporting library, which no registry serves: it writes what
 * it is given to the Android log. Nothing is sent anywhere.
 */
public class Crashlytics {
    private static final String TAG = "Crashlytics";

    /**
     * The kit handed to {@link io.fabric.sdk.android.Fabric#with}.
     */
    public Crashlytics() {
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Reported exception", throwable);
    }
}
