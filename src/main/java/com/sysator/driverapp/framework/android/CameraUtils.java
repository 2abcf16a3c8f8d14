package com.sysator.driverapp.framework.android;

import android.content.Context;
import android.content.pm.PackageManager;

import org.apache.commons.lang3.Validate;

/** Camera hardware helpers. */
public class CameraUtils {

    /**
     * True when the device has any camera, front or back. Permissions are not checked here.
     */
    public static boolean isCameraAvailable(Context context) {
        Validate.notNull(context, "context is undefined");
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
