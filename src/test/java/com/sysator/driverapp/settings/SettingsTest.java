/*
 * Drives the settings screen on the main activity: it opens the settings from the drawer, taps a
 * list preference, and picks an entry from its dialog. It then checks the shown summary, the
 * locally stored value, and the value the test server receives for the user. Changing the language
 * is also expected to reload the tour's activities under their translated names.
 */
package com.sysator.driverapp.settings;

import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.preference.ListPreference;

import com.sysator.driverapp.AppTestBase;
import com.sysator.driverapp.R;
import com.sysator.driverapp.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen's language and picture upload network. */
public class SettingsTest extends AppTestBase {

    /**
     * The server-side user whose settings the assertions read back. It matches the user the login
     * signs in.
     */
    private static final long USER_ID = 1;

    @Test
    public void languageIsStoredSentAndTranslatesTheTours() throws Exception {
        loginAndWaitForLoads();
        final long routeId = route(INSPECTION_ROUTE_ID).getInternalId();
        // Before the change, the activity is stored under its English name.
        assertNotNull(activity(routeId, "Four sides"));

        // Entry 1 of the language list is expected to be Polish, as the next assertions show.
        ListPreference language = choose(main, R.string.prefLanguage, 1);

        assertEquals("Polski", language.getSummary().toString());
        assertEquals(Language.POLISH.getId(), LanguagePreferences.getUserLanguagePreferences(app));
        // The upload to the server is asynchronous, so the test polls until the server reports the
        // Polish id for the user.
        waitUntil("the server has the language", () -> Long.valueOf(Language.POLISH.getId()).equals(server.getLanguageId(USER_ID)));
        // The tour's activities are expected to be reloaded in the new language, and the polled
        // lookup by the Polish name finds one.
        waitUntil("the tour's activities are named in Polish", () -> activity(routeId, "Cztery strony") != null);
    }

    @Test
    public void mobileTransferTypeIsStoredAndSent() throws Exception {
        // This test only needs the settings screen, so it logs in without waiting for the loads.
        MainActivity main = login();

        ListPreference transfer = choose(main, R.string.prefMobileTransferType, 1);

        assertEquals(main.getString(R.string.mobile_transfer_type_wifi_only), transfer.getSummary().toString());
        // Entry 1 of the transfer list is Wi-Fi only, and the stored preference reads back the
        // same type.
        assertEquals(MobileTransferType.Type.WIFI_ONLY, MobilePreferences.getMobileTransferType());
        waitUntil("the server has the transfer type",
                () -> Long.valueOf(MobileTransferType.Type.WIFI_ONLY.getId()).equals(server.getImageUploadTypeId(USER_ID)));
    }

    /** Opens the settings from the drawer, taps the list preference and picks the entry. */
    private static ListPreference choose(MainActivity main, int keyId, int entry) {
        selectDrawerItem(main, R.id.nav_settings);
        SettingsFragment settings = (SettingsFragment) shownFragment(main);
        ListPreference preference = (ListPreference) settings.findPreference(main.getString(keyId));
        // The preference's order is used as its adapter position in the settings list, so the
        // click lands on that preference's row and opens its dialog.
        settings.getListView().findViewHolderForAdapterPosition(preference.getOrder()).itemView.performClick();
        // Lets the pending UI work run so that the dialog exists before it is fetched.
        settle(main);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Passes the entry index as both the position and the id of the clicked item.
        dialog.getListView().performItemClick(null, entry, entry);
        // Runs the main looper's queued tasks, so the preference change and its listeners finish
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        // Looks the preference up again from the fragment shown after the pick, so the summary is
        // read from the current screen.
        return (ListPreference) ((SettingsFragment) shownFragment(main)).findPreference(main.getString(keyId));
    }
}
