/*
 * Hosts the app's navigation drawer and toolbar and serves as the view for a MainPresenter, which
 * it builds with itself as argument and to which it forwards lifecycle calls, back presses, drawer
 * selections and EventBus events. Events arrive only between onStart and onStop, when the activity
 * is registered on the default bus, and each main-thread handler forwards only while visible is
 * true, i.e. between onResume and onPause; events that arrive while started but paused are
 * dropped. Public methods let callers close the drawer, refresh menu titles, fill or clear the
 * profile header, show toasts and run the default back behaviour.
 */
package com.sysator.driverapp.main;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.preference.PreferenceManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.fragment.FragmentResumedEvent;
import com.sysator.driverapp.framework.phone.PhoneCallRequestEvent;
import com.sysator.driverapp.gallery.GalleryOpenEvent;
import com.sysator.driverapp.main.events.PopCurrentFragmentEvent;
import com.sysator.driverapp.network.NetworkChangeEvent;
import com.sysator.driverapp.routes.activity.damaged.DamagedCheckOpenEvent;
import com.sysator.driverapp.routes.activity.fourpictures.FourPicturesOpenEvent;
import com.sysator.driverapp.routes.activity.visualcheck.VisualCheckOpenEvent;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.events.NextActivityOpenEvent;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.events.TourOpenAfterTaskFinishEvent;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.events.ToursListOpenAfterInspectionFinishEvent;
import com.sysator.driverapp.settings.LanguageChangeEvent;
import com.sysator.driverapp.settings.LanguagePreferences;
import com.sysator.driverapp.split.details.ActivityOpenRequestEvent;
import com.sysator.driverapp.split.details.events.BackToFragmentEvent;
import com.sysator.driverapp.split.details.events.GroupOpenRequestEvent;
import com.sysator.driverapp.split.details.events.StayOnCurrentFragmentEvent;
import com.sysator.driverapp.split.details.events.TaskOpenRequestEvent;
import com.sysator.driverapp.tour.events.RouteInspectionOpenRequestEvent;
import com.sysator.driverapp.tour.events.TourDocumentsOpenEvent;
import com.sysator.driverapp.tour.events.TourNewEvent;
import com.sysator.driverapp.tour.events.TourOpenFromListEvent;
import com.sysator.driverapp.tour.inspection.events.TourInspectionsNewEvent;
import com.sysator.driverapp.tour.trailer.events.TrailerValidatedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Log tag used when the activity is created.
     */
    private static final String TAG = "com.sysator.Main";
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private NavigationView navigationView;
    private TextView profileUsernameTextView;
    private TextView profileLetterTextView;
    private TextView profileNameTextView;
    /**
     * Created lazily by getPresenter, so always read it through that method rather than this
     * field.
     */
    private MainPresenter presenter;

    /**
     * Gate for every event handler below: true only between onResume and onPause, so navigation
     * requests are never applied to a paused screen.
     */
    private boolean visible = false;

    /**
     * Lazily builds the single presenter, passing this activity as its view; synchronized so two
     * concurrent first calls cannot create two instances.
     */
    synchronized private MainPresenter getPresenter() {
        if (presenter == null) {
            presenter = new MainPresenter(this);
        }
        return presenter;
    }

    private void setupDrawer() {
        // Anonymous subclass so the presenter hears about every drawer close; super runs first to
        // keep the toggle's own icon and state handling intact.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.drawer_open,
                R.string.drawer_close) {
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                getPresenter().onDrawerClosed();
            }
        };
        drawerToggle.setDrawerIndicatorEnabled(true);
        // Without this listener the toggle gets no slide or close callbacks, so the indicator
        // would not animate and the onDrawerClosed override would never fire.
        drawerLayout.addDrawerListener(drawerToggle);
    }

    public void closeDrawers() {
        // Closes only the start-side drawer, although isDrawerVisible also checks the end side.
        drawerLayout.closeDrawer(Gravity.START);
    }

    public boolean isDrawerVisible() {
        // isDrawerVisible is true while a drawer is even partly shown, including mid-slide, not
        // only when fully open.
        return drawerLayout.isDrawerVisible(Gravity.START) || drawerLayout.isDrawerVisible(Gravity.END);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityOpenRequestEvent(ActivityOpenRequestEvent activityOpenRequestEvent) {
        // Same pattern in every handler: events delivered while paused are discarded, not queued
        // for later.
        if (visible) {
            getPresenter().onActivityOpenRequestEvent(activityOpenRequestEvent);
        }
    }

    @Override
    public void onBackPressed() {
        // Back handling is left to the presenter; the default activity behaviour only runs through
        // superOnBackPressed.
        getPresenter().onBackPressed();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackToFragmentEvent(BackToFragmentEvent backToFragmentEvent) {
        if (visible) {
            getPresenter().onBackToFragmentEvent(backToFragmentEvent);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle must be told about configuration changes so its indicator is rebuilt for the
        // new configuration.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i(TAG, "Creating the main activity");

        // With readAgain false the defaults from the preferences XML are written only if they were
        // never applied, so user-changed values are kept.
        PreferenceManager.setDefaultValues(this, R.xml.settings_preferences, false);
        // The locale is applied before setContentView so the inflated layout and menu pick up
        // strings in the chosen language.
        LanguagePreferences.readUserLanguagePreferencesAndSetLocale(this);

        setContentView(R.layout.activity_main);

        // drawerLayout must be assigned before setupDrawer, which uses the field to build and
        // attach the toggle.
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        setupDrawer();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Profile views live in the first header view of the NavigationView, not in the activity
        // layout, so they are looked up there.
        View header = navigationView.getHeaderView(0);
        profileUsernameTextView = (TextView) header.findViewById(R.id.profile_username);
        profileLetterTextView = (TextView) header.findViewById(R.id.profile_letter);
        profileNameTextView = (TextView) header.findViewById(R.id.profile_name);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar just installed the toolbar, so the support action bar is present
        // here; the up arrow becomes the drawer toggle button.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Called last so every view field is set before the presenter can drive the screen.
        getPresenter().afterCreate(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDamagedCheckOpenEvent(DamagedCheckOpenEvent damagedCheckOpenEvent) {
        if (visible) {
            getPresenter().onDamagedCheckOpenEvent(damagedCheckOpenEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFourPicturesOpenEvent(FourPicturesOpenEvent fourPicturesOpenEvent) {
        if (visible) {
            getPresenter().onFourPicturesOpenEvent(fourPicturesOpenEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFragmentResumedEvent(FragmentResumedEvent fragmentResumedEvent) {
        if (visible) {
            // Only the fragment's navigation menu resource id is passed, letting the presenter
            // mark the matching drawer item.
            getPresenter().onFragmentResumedEvent(fragmentResumedEvent.getNavMenuResourceId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGalleryOpenEvent(GalleryOpenEvent galleryOpenEvent) {
        if (visible) {
            getPresenter().onGalleryOpenEvent(galleryOpenEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupOpenRequestEvent(GroupOpenRequestEvent groupOpenRequestEvent) {
        if (visible) {
            // The event is unpacked here; the presenter receives just the inspection and route
            // ids.
            getPresenter().onGroupOpenRequestEvent(groupOpenRequestEvent.getInternalInspectionId(),
                    groupOpenRequestEvent.getInternalRouteId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLanguageChangeEvent(LanguageChangeEvent languageChangeEvent) {
        if (visible) {
            // No payload is forwarded; the presenter is only told that the language changed.
            getPresenter().onLanguageChangeEvent();
        }
    }

    // Network changes are received but need no handling here
    @Subscribe
    public void onMessageEvent(NetworkChangeEvent event) {
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();
        // The presenter gets just the item id and decides what to show.
        getPresenter().onNavItemSelected(id);

        // The drawer is closed after every selection; returning true marks the item as handled and
        // shows it as selected.
        closeDrawers();
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNextActivityOpenEvent(NextActivityOpenEvent nextActivityOpenEvent) {
        if (visible) {
            getPresenter().onNextActivityOpenEvent(nextActivityOpenEvent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Lets the toggle consume the home/up button click to open or close the drawer before any
        // other menu handling.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared before the presenter's onPause so no event handler forwards once pausing has
        // begun.
        visible = false;
        getPresenter().onPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhoneCallRequestEvent(PhoneCallRequestEvent phoneCallRequestEvent) {
        if (visible) {
            getPresenter().onPhoneCallRequestEvent(phoneCallRequestEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPopCurrentFragmentEvent(PopCurrentFragmentEvent popCurrentFragmentEvent) {
        if (visible) {
            getPresenter().onPopCurrentFragmentEvent(popCurrentFragmentEvent);
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the indicator with the drawer's restored open or closed state after
        // onRestoreInstanceState has run.
        drawerToggle.syncState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before the presenter's onResume so events raised during resume are already accepted.
        visible = true;
        getPresenter().onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRouteInspectionOpenRequestEvent(RouteInspectionOpenRequestEvent
                                                          routeInspectionOpenRequestEvent) {
        if (visible) {
            getPresenter().onRouteInspectionOpenRequestEvent(routeInspectionOpenRequestEvent);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with unregister in onStop; registering twice without it would make EventBus
        // throw.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStayOnCurrentFragmentEvent(StayOnCurrentFragmentEvent stayOnCurrentFragmentEvent) {
        if (visible) {
            getPresenter().onStayOnCurrentFragmentEvent(stayOnCurrentFragmentEvent);
        }
    }

    @Override
    public void onStop() {
        // Unregistered before super.onStop so no event is delivered to a stopping activity.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskOpenRequestEvent(TaskOpenRequestEvent taskOpenRequestEvent) {
        if (visible) {
            // Passes the activity, inspection and route ids in that order.
            getPresenter().onTaskOpenRequestEvent(taskOpenRequestEvent.getInternalActivityId(), taskOpenRequestEvent.getInternalInspectionId(),
                    taskOpenRequestEvent.getInternalRouteId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTourDocumentsOpenEvent(TourDocumentsOpenEvent tourDocumentsOpenEvent) {
        if (visible) {
            getPresenter().onTourDocumentsOpenEvent(tourDocumentsOpenEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTourInspectionsNewEvent(TourInspectionsNewEvent tourInspectionsNewEvent) {
        if (visible) {
            getPresenter().onTourInspectionsNewEvent(tourInspectionsNewEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTourNewEvent(TourNewEvent tourNewEvent) {
        if (visible) {
            getPresenter().onTourNewEvent(tourNewEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTourOpenAfterTaskFinishEvent(TourOpenAfterTaskFinishEvent tourOpenAfterTaskFinishEvent) {
        if (visible) {
            getPresenter().onTourOpenAfterTaskFinishEvent(tourOpenAfterTaskFinishEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTourOpenFromListEvent(TourOpenFromListEvent tourOpenFromListEvent) {
        if (visible) {
            getPresenter().onTourOpenFromListEvent(tourOpenFromListEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onToursListOpenAfterInspectionFinishEvent(ToursListOpenAfterInspectionFinishEvent toursListOpenAfterInspectionFinishEvent) {
        if (visible) {
            getPresenter().onToursListOpenAfterInspectionFinishEvent(toursListOpenAfterInspectionFinishEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTrailerValidatedEvent(TrailerValidatedEvent trailerValidatedEvent) {
        if (visible) {
            getPresenter().onTrailerValidatedEvent(trailerValidatedEvent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVisualCheckOpenEvent(VisualCheckOpenEvent visualCheckOpenEvent) {
        if (visible) {
            getPresenter().onVisualCheckOpenEvent(visualCheckOpenEvent);
        }
    }

    /**
     * Menu items already on screen keep their old titles after a locale change, so the three known
     * items get their titles reassigned.
     */
    public void reloadNavDrawer() {
        // Re-apply the menu titles from the current string resources
        navigationView.getMenu().findItem(R.id.nav_consignments).setTitle(R.string.inspections);
        navigationView.getMenu().findItem(R.id.nav_settings).setTitle(R.string.settings);
        navigationView.getMenu().findItem(R.id.nav_logout).setTitle(R.string.logout);
    }

    public void resetProfileData() {
        // Clears the header text, e.g. when no user is shown.
        profileUsernameTextView.setText("");
        profileNameTextView.setText("");
        profileLetterTextView.setText("");
    }

    /**
     * userId goes to the username view, name to the name view and letter to the letter view.
     */
    public void setProfileData(String userId, String name, String letter) {
        profileUsernameTextView.setText(userId);
        profileNameTextView.setText(name);
        profileLetterTextView.setText(letter);
    }

    public void setSelectedNavMenuItem(@IdRes int menuItemId) {
        // Highlights the given drawer item without firing onNavigationItemSelected.
        navigationView.setCheckedItem(menuItemId);
    }

    public void showMessage(int resourceId) {
        // The text comes from a string resource and is shown as a long toast.
        Toast.makeText(MainActivity.this, getString(resourceId), Toast.LENGTH_LONG).show();
    }

    public void superOnBackPressed() {
        // Runs AppCompatActivity's own back handling, bypassing the onBackPressed override that
        // delegates to the presenter.
        super.onBackPressed();
    }

}
