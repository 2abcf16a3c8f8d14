package com.sysator.driverapp.framework.android;

import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Gives the camera a file to write a taken picture to. */
public class CameraFileUriUtils {

    private static final String TAG = "com.sysator.CameraFileUriUtils";

    /**
     * Returns a file: URI for a new, timestamped JPG in the public pictures directory, so its
     * getPath() is the file path. Null when the directory can't be made.
     */
    public static Uri getOutputImageFileUri() {
        File picturesDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!picturesDirectory.exists() && !picturesDirectory.mkdirs()) {
            Log.e(TAG, "Failed to create directory " + picturesDirectory);
            return null;
        }

        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
        return Uri.fromFile(new File(picturesDirectory, "IMG_" + timestamp + ".jpg"));
    }
}
