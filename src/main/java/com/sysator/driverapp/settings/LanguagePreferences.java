/*
 * Stores the chosen language as its id in shared preferences and applies it as both the process
 * default locale and the context's resource configuration. Reading goes from string to long to
 * Language, and each step falls back to DEFAULT. Writing saves the id before updating the locale,
 * so the stored value and the active locale agree.
 */
package com.sysator.driverapp.settings;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.android.SharedPreferencesUtils;

import java.util.Locale;

import org.apache.commons.lang3.Validate;
import org.apache.commons.lang3.math.NumberUtils;

public class LanguagePreferences {
    /**
     * A missing entry, or one that is not a number such as "abc", gives DEFAULT's id 0 through
     * NumberUtils.toLong.
     */
    public static long getUserLanguagePreferences(Context context) {
        return NumberUtils.toLong(
                SharedPreferencesUtils.getString(
                        context, context.getString(R.string.prefLanguage), String.valueOf(Language.DEFAULT.getId())
                ),
                Language.DEFAULT.getId()
        );
    }

    public static void readUserLanguagePreferencesAndSetLocale(Context context) {
        setLocale(context, Language.getByIdOrDefault(getUserLanguagePreferences(context)));
    }

    private static void setLocale(Context context, Language language) {
        Validate.notNull(context, "context is undefined");
        Validate.notNull(language, "language is undefined");

        final Locale locale;
        if (language == Language.DEFAULT) {
            // the default language uses the UK locale
            locale = Locale.UK;
        } else {
            // Other languages build a language-only Locale from their code with no country, e.g.
            // "pl".
            locale = new Locale(language.getCode());
        }

        // Both the JVM default and the resources' configuration are set, because resource lookups
        // read the configuration and locale-sensitive formatting reads the default.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = resources.getConfiguration();
        config.locale = locale;
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static void setUserLanguagePreferencesAndLocale(Context context, final Language language) {
        Validate.notNull(context, "context is undefined");
        Validate.notNull(language, "language is undefined");

        SharedPreferencesUtils.setString(
                context,
                context.getString(R.string.prefLanguage),
                String.valueOf(language.getId())
        );

        setLocale(context, language);
    }
}
