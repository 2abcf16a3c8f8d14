package com.sysator.driverapp.framework.android;

import android.content.Context;

import org.apache.commons.lang3.Validate;

/** Size of the app's window. */
public class WindowSizeUtils {

    /** The window height in pixels. */
    public static int getWindowHeight(Context context) {
        Validate.notNull(context, "context is undefined");
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
