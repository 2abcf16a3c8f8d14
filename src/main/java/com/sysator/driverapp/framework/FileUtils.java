package com.sysator.driverapp.framework;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

/** Static helpers for files on the device. */
public class FileUtils {

    /**
     * Returns the file at the given path, or null when the path is blank or nothing exists there.
     */
    public static File getExistingFile(String path) {
        if (StringUtils.isBlank(path)) {
            return null;
        }
        File file = new File(path);
        return file.exists()
                ? file
                : null;
    }
}
