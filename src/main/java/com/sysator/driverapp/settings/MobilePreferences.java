/*
 * Persists the mobile transfer type as its id string in shared preferences and reads it back as a
 * Type. Every access goes through the application context. Reads fall back to DEFAULT when the
 * stored value is absent, not numeric or an unknown id. setPreferences applies a server
 * preferences object, including null, by storing either its mapped type or DEFAULT.
 */
package com.sysator.driverapp.settings;

import com.sysator.driverapp.PapAppDriverApp;
import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.android.SharedPreferencesUtils;
import com.sysator.driverapp.service.authentication.UserMobilePreferences;

import org.apache.commons.lang3.Validate;
import org.apache.commons.lang3.math.NumberUtils;

public class MobilePreferences {

    /**
     * The key comes from the same string resource that the settings screen uses to find its
     * transfer-type preference.
     */
    private static String getMobileTransferPreferenceKey() {
        return PapAppDriverApp.getAppContext().getString(R.string.prefMobileTransferType);
    }

    /**
     * For example, a stored "2" gives WIFI_ONLY. A stored "7" has no matching type and "x" parses
     * to the default id 1, so both give MOBILE_AND_WIFI.
     */
    public static MobileTransferType.Type getMobileTransferType() {
        return MobileTransferType.Type.getByIdOrDefault(
                NumberUtils.toLong(
                        SharedPreferencesUtils.getString(
                                PapAppDriverApp.getAppContext(), getMobileTransferPreferenceKey(),
                                String.valueOf(MobileTransferType.DEFAULT.getId())
                        ),
                        MobileTransferType.DEFAULT.getId()
                )
        );
    }

    private static void setDefaultPreferences() {
        SharedPreferencesUtils.setString(
                PapAppDriverApp.getAppContext(),
                getMobileTransferPreferenceKey(),
                String.valueOf(MobileTransferType.DEFAULT.getId())
        );
    }

    public static void setMobileTransferType(MobileTransferType.Type type) {
        // Validate.notNull throws a NullPointerException for null, so callers must pass a type.
        Validate.notNull(type, "type is undefined");

        if (type == null) {
            type = MobileTransferType.DEFAULT;
        }

        SharedPreferencesUtils.setString(
                PapAppDriverApp.getAppContext(),
                getMobileTransferPreferenceKey(),
                String.valueOf(type.getId())
        );
    }

    /**
     * Null preferences reset the stored type to DEFAULT. Otherwise the image upload type id is
     * mapped to a type, a missing or unknown one to DEFAULT, and stored.
     */
    public static void setPreferences(UserMobilePreferences preferences) {
        if (preferences == null) {
            setDefaultPreferences();
        } else {
            setMobileTransferType(MobileTransferType.Type.getByIdOrDefault(preferences.getImageUploadTypeId()));
        }
    }
}
