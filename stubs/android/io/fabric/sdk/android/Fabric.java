package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Fabric kit loader of the Crashlytics crash reporting library, which no registry
 * serves: it only logs the kits it is given. The Crashlytics stand-in works without it.
 */
public class Fabric {
    private static final String TAG = "Fabric";

    public static void with(Context context, Object... kits) {
        for (Object kit : kits) {
            Log.i(TAG, "Started kit " + kit.getClass().getName());
        }
    }
}
