package com.crashlytics.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Crashlytics crash reporting library, which no registry serves: it writes what
 * it is given to the Android log and keeps the reported messages and exceptions, so that a run can
 * see that a report was made. Nothing is sent anywhere.
 */
public class Crashlytics {
    private static final String TAG = "Crashlytics";

    private static final List<String> loggedMessages = new ArrayList<>();
    private static final List<Throwable> loggedExceptions = new ArrayList<>();

    /**
     * The kit handed to {@link io.fabric.sdk.android.Fabric#with}.
     */
    public Crashlytics() {
    }

    public static synchronized void log(String msg) {
        Log.i(TAG, msg);

        loggedMessages.add(msg);
    }

    public static synchronized void logException(Throwable throwable) {
        Log.e(TAG, "Reported exception", throwable);

        loggedExceptions.add(throwable);
    }

    /**
     * Returns a copy of the messages given to {@link #log(String)} in this process, oldest first.
     */
    public static synchronized List<String> getLoggedMessages() {
        return new ArrayList<>(loggedMessages);
    }

    /**
     * Returns a copy of the throwables given to {@link #logException(Throwable)} in this process,
     * oldest first.
     */
    public static synchronized List<Throwable> getLoggedExceptions() {
        return new ArrayList<>(loggedExceptions);
    }
}
