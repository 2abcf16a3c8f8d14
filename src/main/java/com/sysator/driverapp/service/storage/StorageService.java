package com.sysator.driverapp.service.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.sysator.driverapp.PapAppDriverApp;
import com.sysator.driverapp.service.authentication.UserToken;

import org.apache.commons.lang3.Validate;

/**
 * Storage service
 *
 */
public final class StorageService {
    /** Applications used preferences name */
    private static final String PREFS_NAME = "PAP_APP_PREFS";

    /** Logged User token */
    private static final String PREFS_TOKEN = "PAP_APP_TOKEN";

    /** Logged User User Id */
    private static final String PREFS_USERID = "PAP_APP_USERID";

    /** Logged User Party Id */
    private static final String PREFS_PARTYID = "PAP_APP_PARTYID";

    /** Logged User */
    public static final String PREFS_USER = "PAP_APP_USER";

    /** Logged User name */
    public static final String PREFS_USER_NAME = "PAP_APP_USER_NAME";

    /**
     * Firebase registration Id
     */
    public static final String PREFS_FIREBASE_REG_ID = "FIREBASE_REG_ID";

    /** Option to store in shared preferences the fact split information is loaded or not */
    public static final String SPLITS_LOAD_REQUIRED = "ROUTE_LOAD_REQUIRED";

    /**
     * Shouldn't be instantiated.
     */
    private StorageService() {
    }

    /**
     * Get stored preference.
     * @param context context
     * @param key key
     * @return value
     */
    public static String get(final Context context, final String key) {
        // Returns null when the key was never set or has been removed.
        return context.getSharedPreferences(StorageService.PREFS_NAME,
                Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * Get stored preference.
     * @param context context
     * @param key key
     * @param defaultValue default value
     * @return value
     */
    public static boolean getBoolean(final Context context, final String key, final boolean defaultValue) {
        return context.getSharedPreferences(StorageService.PREFS_NAME,
                Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    /**
     * Get stored preference.
     * @param context context
     * @param key key
     * @return value
     */
    public static long getLong(final Context context, final String key) {
        // A missing key reads as 0, so an absent user or party id cannot be told apart from a
        // stored 0.
        return context.getSharedPreferences(StorageService.PREFS_NAME,
                Context.MODE_PRIVATE).getLong(key, 0);
    }

    /** Get logged user party Id */
    public static long getPartyId() {
        // Uses the application context, so it needs no caller context but relies on the app
        // context being available.
        return getLong(PapAppDriverApp.getAppContext(), StorageService.PREFS_PARTYID);
    }

    /** Get logged user Id */
    public static long getUserId() {
        return getLong(PapAppDriverApp.getAppContext(), StorageService.PREFS_USERID);
    }

    /**
     * Builds a token from whatever is stored. A missing part comes back as a null token string or
     * a 0 id, and no validity check is done here.
     */
    public static UserToken getUserToken(final Context context) {
        final String token = get(context, StorageService.PREFS_TOKEN);
        final long userId = getLong(context, StorageService.PREFS_USERID);
        final long userPartyId = getLong(context, StorageService.PREFS_PARTYID);

        return new UserToken(token, userId, userPartyId);
    }

    /**
     * @return Validated User Token object
     */
    public static UserToken getValidatedUserToken(final Context context) {
        final UserToken userToken = getUserToken(context);
        Validate.notNull(userToken, "userToken is undefined");
        // Throws IllegalArgumentException when the stored values do not form a valid token, for
        // example after removeToken.
        Validate.isTrue(userToken.isValid(), "userToken %s is invalid", userToken);
        return userToken;
    }

    /**
     * Remove preference.
     * @param context context
     * @param key key
     */
    public static void remove(final Context context, final String key) {
        final SharedPreferences.Editor editor = context.getSharedPreferences(StorageService.PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.remove(key);
        // commit() writes synchronously on the calling thread, and its success flag is ignored.
        editor.commit();
    }

    /** Remove the user information from the storage */
    public static void removeToken(final Context context) {
        // Each key is committed on its own, so these are three separate writes rather than one.
        remove(context, PREFS_TOKEN);
        remove(context, PREFS_USERID);
        remove(context, PREFS_PARTYID);
    }

    /**
     * Set preference.
     * @param context context
     * @param key key
     * @param value value
     */
    public static void set(final Context context, final String key, final String value) {
        final SharedPreferences.Editor editor = context.getSharedPreferences(StorageService.PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Set boolean preference.
     * @param context context
     * @param key key
     * @param value value
     */
    public static void setBoolean(final Context context, final String key, final boolean value) {
        final SharedPreferences.Editor editor = context.getSharedPreferences(StorageService.PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Set long preference.
     * @param context context
     * @param key key
     * @param value value
     */
    public static void setLong(final Context context, final String key, final Long value) {
        final SharedPreferences.Editor editor = context.getSharedPreferences(StorageService.PREFS_NAME, Context.MODE_PRIVATE).edit();
        // The Long is unboxed here, so a null value throws NullPointerException.
        editor.putLong(key, value);
        editor.commit();
    }

    public static void setUserToken(final Context context, final UserToken userToken) {
        Validate.notNull(userToken, "userToken is undefined");
        // Both checks run before any write, so a rejected token leaves the stored values
        // untouched.
        Validate.isTrue(userToken.isValid(), "userToken %s is invalid", userToken);

        set(context, StorageService.PREFS_TOKEN, userToken.getToken());
        setLong(context, StorageService.PREFS_USERID, userToken.getUserId());
        setLong(context, StorageService.PREFS_PARTYID, userToken.getPartyId());
   }

}
