/*
 * Drives the main screen after a login through the base class. The drawer header must show the
 * user, drawer items must swap the shown fragment, and the back key must close the drawer, pop the
 * back stack or finish the activity. A second test logs out from the drawer and follows the
 * started intent to the login form. Each step acts on the fragment and drawer state left by the
 * one before, so the order of steps matters.
 */
package com.sysator.driverapp.main;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import com.sysator.driverapp.AppTestBase;
import com.sysator.driverapp.R;
import com.sysator.driverapp.login.LoginActivity;
import com.sysator.driverapp.service.storage.StorageService;
import com.sysator.driverapp.settings.SettingsFragment;
import com.sysator.driverapp.tour.ToursFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's drawer, header, navigation and back; logout. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void drawerShowsTheUserAndNavigates() throws Exception {
        MainActivity main = login();
        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals(USERNAME, ((TextView) header.findViewById(R.id.profile_username)).getText().toString());
        // The expected letter "A" matches the first character of the profile name checked on the
        // next line.
        assertEquals("A", ((TextView) header.findViewById(R.id.profile_letter)).getText().toString());
        assertEquals("Anna Smith", ((TextView) header.findViewById(R.id.profile_name)).getText().toString());

        selectDrawerItem(main, R.id.nav_settings);
        assertTrue(shownFragment(main) instanceof SettingsFragment);

        // back closes an open drawer first, then goes back to the tours list
        openDrawer(main);
        main.onBackPressed();
        // After settle, the drawer must be closed and the fragment must still be SettingsFragment.
        // That shows this first back press was spent only on closing the drawer.
        settle(main);
        assertFalse(((DrawerLayout) main.findViewById(R.id.drawer_layout)).isDrawerOpen(GravityCompat.START));
        assertTrue(shownFragment(main) instanceof SettingsFragment);
        main.onBackPressed();
        assertTrue(shownFragment(main) instanceof ToursFragment);
        // the resumed screen marks its drawer item
        assertTrue(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_consignments).isChecked());

        // the tours list from the drawer clears the back stack: back leaves the app
        selectDrawerItem(main, R.id.nav_settings);
        // Choosing the tours item after settings must leave no back stack entry. Otherwise the
        // back press below would return to settings instead of finishing the activity.
        selectDrawerItem(main, R.id.nav_consignments);
        assertTrue(shownFragment(main) instanceof ToursFragment);
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void logoutFromTheDrawerShowsTheLoginForm() throws Exception {
        MainActivity main = login();

        selectDrawerItem(main, R.id.nav_logout);

        // Logout must finish the main screen and invalidate the stored token. The intent it starts
        // is then built into a LoginActivity to check that it opens on its form.
        assertTrue(main.isFinishing());
        assertFalse(StorageService.getUserToken(app).isValid());
        Intent next = shadowOf(main).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_form).getVisibility());
    }
}
