/*
 * Shows the language and mobile transfer settings and turns each user change into an updated
 * summary, a value saved through the preference helpers, and a queued server sync job. The
 * handlers run with sync false while loading, which only fills summaries. They run with sync true
 * from the shared-preference listener, which onResume registers and onPause removes, so changes
 * are handled only while the screen is in front. A language change also applies the locale and
 * posts a LanguageChangeEvent.
 */
package com.sysator.driverapp.settings;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.Utils;
import com.sysator.driverapp.framework.fragment.FragmentResumedEvent;
import com.sysator.driverapp.job.JobManagerConfig;
import com.sysator.driverapp.routes.actual.LanguageChangeJob;

import org.apache.commons.lang3.math.NumberUtils;
import org.greenrobot.eventbus.EventBus;

public class SettingsFragment extends PreferenceFragmentCompat implements
        SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String TAG = "com.sysator.SetTab";

    private SharedPreferences sharedPreferences;

    private void loadPreferences() {
        addPreferencesFromResource(R.xml.settings_preferences);

        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // With sync false, opening the screen only sets summaries; it saves nothing, changes no
        // locale and queues no job.
        onLanguageChanged(sharedPreferences, getString(R.string.prefLanguage), false);
        onMobileTransferChanged(sharedPreferences, getString(R.string.prefMobileTransferType), false);
    }

    private void onLanguageChanged(SharedPreferences sharedPreferences, String prefKey, boolean sync) {
        Preference preference = findPreference(prefKey);
        if (preference instanceof ListPreference) {
            ListPreference listPref = (ListPreference) preference;
            // The stored string is matched against the list's entry values. An unknown or empty
            // value gives -1 and leaves the summary unchanged.
            int prefIndex = listPref.findIndexOfValue(sharedPreferences.getString(prefKey, ""));
            if (prefIndex >= 0) {
                preference.setSummary(listPref.getEntries()[prefIndex]);

                if (sync) {
                    // The entry value is the language id as text, so "1" gives POLISH, and text
                    // that is not a number maps to DEFAULT.
                    Language language = Language.getByIdOrDefault(
                            NumberUtils.toLong(Utils.toString(listPref.getEntryValues()[prefIndex], "")));

                    // The value is saved and the locale applied before the job is queued and the
                    // event posted, so listeners see the new locale already active.
                    LanguagePreferences.setUserLanguagePreferencesAndLocale(getContext(), language);

                    JobManagerConfig.getJobManager().addJobInBackground(new LanguageChangeJob());

                    EventBus.getDefault().post(new LanguageChangeEvent(language));
                }
            }
        } else {
            preference.setSummary(sharedPreferences.getString(prefKey, ""));
        }
    }

    private void onMobileTransferChanged(SharedPreferences sharedPreferences, String prefKey, boolean sync) {
        Preference preference = findPreference(prefKey);
        if (preference instanceof ListPreference) {
            ListPreference listPref = (ListPreference) preference;
            // As with language, a stored value that matches no entry leaves the summary as it is.
            int prefIndex = listPref.findIndexOfValue(sharedPreferences.getString(prefKey, ""));
            if (prefIndex >= 0) {
                preference.setSummary(listPref.getEntries()[prefIndex]);

                if (sync) {
                    // The type is stored before the job is queued, because the job reads the
                    // stored type when it runs.
                    MobilePreferences.setMobileTransferType(
                            MobileTransferType.Type.getByIdOrDefault(
                                    NumberUtils.toLong(Utils.toString(listPref.getEntryValues()[prefIndex], ""))
                            )
                    );

                    JobManagerConfig.getJobManager().addJobInBackground(new MobileTransferTypeChangeJob());
                }
            }
        } else {
            preference.setSummary(sharedPreferences.getString(prefKey, ""));
        }
    }

    private void setTitle() {
        getActivity().setTitle(getContext().getString(R.string.settings));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retaining the instance keeps this fragment object and its fields across configuration
        // changes such as rotation.
        setRetainInstance(true);
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        loadPreferences();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        setTitle();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

        // Posts the settings navigation id so subscribers learn that this screen has resumed.
        EventBus.getDefault().post(new FragmentResumedEvent(R.id.nav_settings));
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String prefKey) {
        // Keys other than these two settings are ignored.
        if (getString(R.string.prefLanguage).equals(prefKey)) {
            onLanguageChanged(sharedPreferences, prefKey, true);
        } else if (getString(R.string.prefMobileTransferType).equals(prefKey)) {
            onMobileTransferChanged(sharedPreferences, prefKey, true);
        }
    }

    public void reload() {
        // Clearing the screen first stops loadPreferences from adding a second copy of the
        // hierarchy.
        setPreferenceScreen(null);
        setTitle();
        loadPreferences();
    }
}
