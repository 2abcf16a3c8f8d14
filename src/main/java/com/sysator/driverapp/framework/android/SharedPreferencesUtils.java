package com.sysator.driverapp.framework.android;

import android.content.Context;
import android.support.v7.preference.PreferenceManager;

import org.apache.commons.lang3.Validate;

/**
 * Reads and writes the default shared preferences, the same store the settings screen writes its
 * preferences to.
 */
public class SharedPreferencesUtils {

    public static String getString(Context context, String key, String defaultValue) {
        Validate.notNull(context, "context is undefined");
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public static void setString(Context context, String key, String value) {
        Validate.notNull(context, "context is undefined");
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }
}
