/*
 * Drives the main activity's screen flow by swapping fragments in one content frame. Each load
 * goes through one path that replaces the frame and records a back-stack entry, so the pop counts
 * used elsewhere are counts of screens. Events from screens and the navigation drawer come in
 * through the public handlers. Opening a tour leads either to an inspection group, to a list of
 * finished inspections, or to trailer validation, and a validated trailer then starts an
 * inspection or a washing protocol. Drawer choices are stored and run only after the drawer has
 * closed. A keep-alive timer runs between onResume and onPause.
 */
package com.sysator.driverapp.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.sysator.driverapp.PapAppDriverApp;
import com.sysator.driverapp.R;
import com.sysator.driverapp.crash.CrashReporter;
import com.sysator.driverapp.documents.DocumentsFragment;
import com.sysator.driverapp.framework.ActivityLoader;
import com.sysator.driverapp.framework.navigation.BackPressedListener;
import com.sysator.driverapp.framework.phone.PhoneCallRequestEvent;
import com.sysator.driverapp.framework.timer.TimerJob;
import com.sysator.driverapp.gallery.GalleryFragment;
import com.sysator.driverapp.gallery.GalleryOpenEvent;
import com.sysator.driverapp.inspection.InspectionOpenEvent;
import com.sysator.driverapp.inspection.InspectionPresentedFragment;
import com.sysator.driverapp.job.JobManagerConfig;
import com.sysator.driverapp.main.events.PopCurrentFragmentEvent;
import com.sysator.driverapp.main.menu.DrawerMenuRequestedOperation;
import com.sysator.driverapp.notifications.gcm.GcmKeepAliveJob;
import com.sysator.driverapp.routes.activity.RouteActivityFragmentManager;
import com.sysator.driverapp.routes.activity.RouteActivityType;
import com.sysator.driverapp.routes.activity.damaged.DamagedCheckFragment;
import com.sysator.driverapp.routes.activity.damaged.DamagedCheckOpenEvent;
import com.sysator.driverapp.routes.activity.fourpictures.FourPicturesFragment;
import com.sysator.driverapp.routes.activity.fourpictures.FourPicturesOpenEvent;
import com.sysator.driverapp.routes.activity.visualcheck.VisualCheckFragment;
import com.sysator.driverapp.routes.activity.visualcheck.VisualCheckOpenEvent;
import com.sysator.driverapp.service.documents.call.CallDocument;
import com.sysator.driverapp.service.documents.call.CallDocumentLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.Inspection;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedLocalStoreService;
import com.sysator.driverapp.service.split.data.RequestTourCreationJob;
import com.sysator.driverapp.service.split.localstore.SplitLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.CallOperation;
import com.sysator.driverapp.service.split.localstore.call.activity.Activity;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.events.NextActivityOpenEvent;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.events.TourOpenAfterTaskFinishEvent;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.events.ToursListOpenAfterInspectionFinishEvent;
import com.sysator.driverapp.service.storage.StorageService;
import com.sysator.driverapp.service.tour.localstore.Route;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreService;
import com.sysator.driverapp.settings.SettingsFragment;
import com.sysator.driverapp.split.SplitsDataLoadRequestService;
import com.sysator.driverapp.split.details.ActivityOpenRequestEvent;
import com.sysator.driverapp.split.details.SplitDetailsFragment;
import com.sysator.driverapp.split.details.SplitDetailsGroupFragment;
import com.sysator.driverapp.split.details.events.BackToFragmentEvent;
import com.sysator.driverapp.split.details.events.StayOnCurrentFragmentEvent;
import com.sysator.driverapp.tour.ToursFragment;
import com.sysator.driverapp.tour.events.RouteInspectionOpenRequestEvent;
import com.sysator.driverapp.tour.events.TourDocumentsOpenEvent;
import com.sysator.driverapp.tour.events.TourNewEvent;
import com.sysator.driverapp.tour.events.TourOpenFromListEvent;
import com.sysator.driverapp.tour.inspection.TourInspectionsFragment;
import com.sysator.driverapp.tour.inspection.events.TourInspectionsNewEvent;
import com.sysator.driverapp.tour.search.TourSearchFragment;
import com.sysator.driverapp.tour.trailer.TrailerValidationFragment;
import com.sysator.driverapp.tour.trailer.events.TrailerValidatedEvent;

import java.util.Date;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

public class MainPresenter {

    private static final String TAG = "com.sysator.MainAct";

    /**
     * 3 * 60 * 1000 = 180000, which is three minutes when read as milliseconds; it is handed to
     * TimerJob as its interval.
     */
    private static final int GCM_KEEP_ALIVE_INTERVAL = 3 * 60 * 1000;

    /**
     * The injected store services are filled by the injection call in the constructor, so they are
     * null until that call has run.
     */
    @Inject
    ActivityLocalStoreService activityLocalStoreService;
    @Inject
    CallDocumentLocalStoreService callDocumentLocalStoreService;
    @Inject
    CurrentlyInspectedLocalStoreService currentlyInspectedLocalStoreService;
    @Inject
    InspectionLocalStoreService inspectionLocalStoreService;
    @Inject
    RouteLocalStoreService routeLocalStoreService;
    @Inject
    SplitLocalStoreService splitLocalStoreService;

    private final MainActivity view;
    /**
     * Holds at most one drawer action waiting for the drawer to close. A newer selection
     * overwrites an older one, and onDrawerClosed clears it after running it.
     */
    private DrawerMenuRequestedOperation drawerMenuRequestedOperation = null;

    private final TimerJob gcmKeepAliveTimerJob;

    /**
     * Injection must come before anything uses the store services. The keep-alive timer is only
     * built here; it starts in onResume.
     */
    public MainPresenter(final MainActivity view) {
        ((PapAppDriverApp) PapAppDriverApp.getAppContext()).getComponents().inject(this);

        this.view = view;

        this.gcmKeepAliveTimerJob = createGcmKeepAliveTimerJob();
    }

    /**
     * Always shows the tours list. Loading ToursFragment also empties the back stack, so the list
     * becomes the root screen. Only then is loadIfRequested called.
     */
    private void checkRouteStateAndLoadAppropriateFragment() {
        loadFragment(new ToursFragment(), null);
        SplitsDataLoadRequestService.loadIfRequested();
    }

    private <T extends Fragment> void clearBackStackIfToursFragmentLoaded(
            T fragment, FragmentManager fragmentManager) {
        // Uses exact class equality, so a subclass of ToursFragment would not clear the stack.
        if (isToursFragment(fragment)) {
            // popBackStack is queued rather than run at once, and it is queued ahead of the
            // replace transaction that loadFragment commits next. The stack ends with the tours
            // list as its only entry, so a later back press finishes the activity.
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    private TimerJob createGcmKeepAliveTimerJob() {
        return new TimerJob(
                new Runnable() {
                    @Override
                    public void run() {
                        Log.i(TAG, "External Loading Job execution started");
                        // Each tick only queues a GcmKeepAliveJob in the background job manager;
                        // no work is done on the timer's thread.
                        JobManagerConfig.getJobManager().addJobInBackground(
                                new GcmKeepAliveJob()
                        );
                    }
                },
                GCM_KEEP_ALIVE_INTERVAL
        );
    }

    /**
     * Returns whatever fragment currently fills the content frame, or null once the manager is
     * destroyed.
     */
    private Fragment getCurrentFragment() {
        final FragmentManager fragmentManager = view.getSupportFragmentManager();

        if (!fragmentManager.isDestroyed()) {
            return fragmentManager.findFragmentById(R.id.content_frame);
        }

        return null;
    }

    /**
     * Callers must handle null, which means the activity's fragment manager is already destroyed
     * and no transaction can be made.
     */
    private FragmentManager getNotDestroyedFragmentManager() {
        final FragmentManager fragmentManager = view.getSupportFragmentManager();

        if (!fragmentManager.isDestroyed()) {
            return fragmentManager;
        }

        return null;
    }

    /**
     * Exactly one entry means the current screen is the root one. Popping it would leave the
     * content frame empty, so proceedToBack finishes the activity instead.
     */
    private boolean isLastFragmentInStack(final FragmentManager supportFragmentManager) {
        return supportFragmentManager.getBackStackEntryCount() == 1;
    }

    private <T extends Fragment> boolean isToursFragment(final T fragment) {
        return fragment.getClass().equals(ToursFragment.class);
    }

    /**
     * Maps the stored activity type id to a RouteActivityType and lets
     * RouteActivityFragmentManager build the matching screen. An unknown type id only logs a
     * warning and loads nothing.
     */
    private void loadActivityFragment(
            final Activity activity, final long internalInspectionId, final long internalRouteId) {
        Validate.notNull(activity, "activity is undefined");

        final RouteActivityType routeActivityType = RouteActivityType.getById(
                activity.getActivityTypeId());

        if (routeActivityType != null) {
            final Fragment fragment = RouteActivityFragmentManager.create(
                    routeActivityType,
                    activity.getInternalId(),
                    internalInspectionId,
                    activity.getImmediate(),
                    internalRouteId
            );

            loadFragment(fragment, null);
        } else {
            Log.w(TAG, String.format(
                    "Unable to find activity type of %s", activity));
        }
    }

    /**
     * Returns the fragment it was given in every case, even when nothing was loaded.
     */
    private <T extends Fragment> T loadFragment(final T fragment, final String tag) {
        Validate.notNull(fragment, "fragment is undefined");

        final FragmentManager fragmentManager = getNotDestroyedFragmentManager();

        if (fragmentManager != null) {
            // The back stack is cleared before the tag check, so a ToursFragment clears the stack
            // even when the load itself is later skipped.
            clearBackStackIfToursFragmentLoaded(fragment, fragmentManager);

            String fragmentTag = tag;

            if (StringUtils.isNotBlank(fragmentTag)) {
                // findFragmentByTag also finds tagged fragments held in the back stack. So if a
                // fragment with this tag is known anywhere in the manager, the new one is not
                // shown.
                final Fragment foundFragment = fragmentManager.findFragmentByTag(fragmentTag);

                if (foundFragment != null) {
                    return fragment;
                }
            } else {
                // A blank tag such as "  " becomes null, so the transaction adds the fragment
                // untagged.
                fragmentTag = null;
            }

            replaceFragmentInTransaction(fragment, fragmentManager, fragmentTag);
        } else {
            Log.w(TAG, "Fragment manager already destroyed. Skipping loading the fragment.");
        }

        return fragment;
    }

    /**
     * Shows the list of the route's inspections and passes the route under the key
     * internalRouteId.
     */
    private void loadSelectRouteInspectionFragment(final long internalRouteId) {
        final Fragment fragment = new TourInspectionsFragment();

        final Bundle bundle = new Bundle();
        bundle.putLong("internalRouteId", internalRouteId);

        fragment.setArguments(bundle);

        loadFragment(fragment, null);
    }

    private void loadSettingsFragment() {
        // The tag is shared with reloadSettingsFragment, which looks the fragment up by it.
        loadFragment(new SettingsFragment(), "com.sysator.SetTab");
    }

    /**
     * fragmentBackStackOffset is the number of screens to pop before loading. For example, an
     * offset of 1 on a stack of three entries pops one, and then the validation screen takes its
     * place, leaving three entries again. With an offset of 0 it simply stacks on top.
     */
    private void loadTrailerValidationFragment(
            final long internalRouteId, final long operationId, final int fragmentBackStackOffset) {
        popFragmentsFromStack(fragmentBackStackOffset);

        final Fragment fragment = new TrailerValidationFragment();

        final Bundle bundle = new Bundle();
        bundle.putLong("internalRouteId", internalRouteId);
        bundle.putLong("operationId", operationId);

        fragment.setArguments(bundle);

        loadFragment(fragment, null);
    }

    /**
     * Stamps the route with the current time in epoch milliseconds and with the operation's id,
     * and marks it as used. onTourOpenFromListEvent later reads that id to reopen the route. A
     * route missing from the store is skipped without notice.
     */
    private void markRouteAsUsedInOperation(
            final CallOperation.Type operationType,
            final long routeInternalId
    ) {
        final Route route =
                routeLocalStoreService.getByInternalId(routeInternalId);

        if (route != null) {
            route.setActualStartDate(new Date().getTime());
            route.setUsedInInspection(true);
            route.setOperationId(operationType.getId());

            routeLocalStoreService.update(route);
        }
    }

    /**
     * The four nav handlers only store an action. Loading while the drawer is still animating
     * closed is deferred to onDrawerClosed.
     */
    private void onNavConsignmentsSelected() {
        drawerMenuRequestedOperation = new DrawerMenuRequestedOperation() {
            @Override
            public void doAfterDrawerMenuIsClosed() {
                checkRouteStateAndLoadAppropriateFragment();
            }
        };
    }

    private void onNavLogoutSelected() {
        drawerMenuRequestedOperation = new DrawerMenuRequestedOperation() {
            @Override
            public void doAfterDrawerMenuIsClosed() {
                MainPresenter.this.logout();
            }
        };
    }

    private void onNavSettingsSelected() {
        drawerMenuRequestedOperation = new DrawerMenuRequestedOperation() {
            @Override
            public void doAfterDrawerMenuIsClosed() {
                loadSettingsFragment();
            }
        };
    }

    private void onNavToursSearchSelected() {
        drawerMenuRequestedOperation = new DrawerMenuRequestedOperation() {
            @Override
            public void doAfterDrawerMenuIsClosed() {
                loadFragment(new TourSearchFragment(), null);
            }
        };
    }

    /**
     * Only the inspection id gets special handling; any other operation id is treated as a washing
     * protocol. For an inspection, an active inspection for this route and user opens its group.
     * Failing that, finished inspections open the selection list. Only when neither exists does
     * the flow go to trailer validation.
     */
    private void openTourWithOperation(final long internalRouteId, final long operationId) {
        final long userId = StorageService.getUserId();

        CallOperation.Type operationType;

        if (operationId == CallOperation.Type.INSPECTION.getId()) {
            final Inspection activeInspection =
                    inspectionLocalStoreService.getRouteActiveInspection(internalRouteId, userId);

            if (activeInspection != null) {
                onGroupOpenRequestEvent(activeInspection.getInternalId(), internalRouteId);

                return;
            } else {
                if (!inspectionLocalStoreService.getFinishedTourInspections(
                        internalRouteId, userId).isEmpty()) {
                    loadSelectRouteInspectionFragment(internalRouteId);

                    return;
                }

                operationType = CallOperation.Type.INSPECTION;
            }
        } else {
            operationType = CallOperation.Type.WASHING_PROTOCOL;
        }

        // Offset 0 keeps the current screen under the validation screen.
        loadTrailerValidationFragment(internalRouteId, operationType.getId(), 0);
    }

    /**
     * Pops only when the stack holds more entries than requested, so at least one entry always
     * remains. With 1 requested and a single entry, nothing is popped; with 3 entries, one is
     * popped and 2 remain. popBackStackImmediate runs each pop at once, so a load that follows
     * sees the reduced stack.
     */
    private void popFragmentsFromStack(final int fragmentsCount) {
        if (fragmentsCount > 0) {
            final FragmentManager fragmentManager = getNotDestroyedFragmentManager();

            if (fragmentManager != null &&
                    fragmentManager.getBackStackEntryCount() > fragmentsCount) {
                for (int i = 0; i < fragmentsCount; i++) {
                    fragmentManager.popBackStackImmediate();
                }
            }
        }
    }

    /**
     * With a destroyed manager the check is skipped and default back handling runs.
     */
    private void proceedToBack() {
        final FragmentManager fragmentManager = getNotDestroyedFragmentManager();

        if (fragmentManager != null && isLastFragmentInStack(fragmentManager)) {
            view.finish();
        } else {
            view.superOnBackPressed();
        }
    }

    /**
     * A fragment implementing BackPressedListener can veto going back. When it returns false,
     * nothing happens. Fragments without the listener, and an empty frame, always go back.
     */
    private void proceedToBackIfFragmentAllows() {
        final Fragment fragment = getCurrentFragment();

        if (fragment != null) {
            if (fragment instanceof BackPressedListener) {
                if (((BackPressedListener) fragment).canProceedWithBackwardNavigation()) {
                    proceedToBack();
                }
            } else {
                proceedToBack();
            }
        } else {
            proceedToBack();
        }
    }

    /**
     * The cast relies on the settings tag being used only for SettingsFragment. A missing fragment
     * is simply skipped.
     */
    private void reloadSettingsFragment() {
        final FragmentManager fragmentManager = getNotDestroyedFragmentManager();

        if (fragmentManager != null) {
            final SettingsFragment settingsFragment =
                    (SettingsFragment) fragmentManager.findFragmentByTag(
                            "com.sysator.SetTab");

            if (settingsFragment != null) {
                settingsFragment.reload();
            }
        }
    }

    private <T extends Fragment> void replaceFragmentInTransaction(
            final T fragment, final FragmentManager fragmentManager,
            final String tag) {
        Validate.notNull(fragment, "fragment is undefined");
        Validate.notNull(fragmentManager, "fragmentManager is undefined");

        final FragmentTransaction fragmentTransaction =
                fragmentManager.beginTransaction();

        // replace removes whatever is in the content frame. addToBackStack(null) makes every load
        // exactly one back-stack entry, and the pop counts and back handling depend on that.
        fragmentTransaction.replace(R.id.content_frame, fragment, tag);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        // commitAllowingStateLoss does not throw when called after the activity saved its state.
        // The transaction can then be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void setInspectionFragmentArguments(
            final InspectionPresentedFragment<?> fragment, final InspectionOpenEvent event) {
        setInspectionFragmentArguments(
                fragment, event.getInternalActivityId(), event.getInternalInspectionId(),
                event.getInternalRouteId());
    }

    /**
     * internalActivityId is boxed so group screens can pass null. The key is then left out of the
     * bundle instead of being stored as some sentinel value.
     */
    private void setInspectionFragmentArguments(
            final InspectionPresentedFragment<?> fragment, final Long internalActivityId,
            final long internalInspectionId, final long internalRouteId) {
        final Bundle bundle = new Bundle();
        bundle.putLong("internalInspectionId", internalInspectionId);
        bundle.putLong("internalRouteId", internalRouteId);

        if (internalActivityId != null) {
            bundle.putLong("internalActivityId", internalActivityId);
        }

        fragment.setArguments(bundle);
    }

    private void setViewProfileText() {
        final String user = StorageService.get(view, "PAP_APP_USER");

        if (StringUtils.isNotBlank(user)) {
            final String userName = StorageService.get(view, "PAP_APP_USER_NAME");
            // The avatar is the first character uppercased, for example "driver" gives "D". The
            // blank check above ensures a first character exists.
            final String userAvatar = user.substring(0, 1).toUpperCase();

            view.setProfileData(user, userName, userAvatar);
        } else {
            view.resetProfileData();
        }
    }

    /**
     * The order is: mark the route, queue a tour creation job, create the inspection for the
     * current user and trailer, then show its group. The group call pops one entry first, so the
     * group screen takes the place of the top screen instead of stacking above it.
     */
    private void startInspection(final long internalRouteId, final long trailerId) {
        markRouteAsUsedInOperation(CallOperation.Type.INSPECTION, internalRouteId);

        JobManagerConfig.getJobManager().addJobInBackground(
                new RequestTourCreationJob()
        );

        final Inspection inspection = inspectionLocalStoreService.startNewInspection(
                internalRouteId, StorageService.getUserId(), trailerId);
        final long internalInspectionId = inspection.getInternalId();

        onGroupOpenRequestEventAfterTrailerValidation(
                internalInspectionId, internalRouteId);
    }

    /**
     * Mirrors startInspection, but reuses or creates the route's call document. It pops one entry
     * and then shows the documents screen for that document in its place.
     */
    private void startWashingProtocol(final long internalRouteId, final long trailerId) {
        markRouteAsUsedInOperation(CallOperation.Type.WASHING_PROTOCOL, internalRouteId);

        JobManagerConfig.getJobManager().addJobInBackground(
                new RequestTourCreationJob()
        );

        final CallDocument callDocument =
                callDocumentLocalStoreService.getOrCreateCallDocumentForRoute(
                        internalRouteId, trailerId);

        popFragmentsFromStack(1);

        final Fragment fragment = new DocumentsFragment();
        final Bundle bundle = new Bundle();

        bundle.putLong("internalCallDocumentId",
                callDocument.getInternalId());

        fragment.setArguments(bundle);

        loadFragment(fragment, null);
    }

    public void afterCreate(final Bundle savedInstanceState) {
        view.setTitle("");

        setViewProfileText();

        // A non-null bundle means the activity is being recreated and the fragment manager
        // restores its own screens. Loading the tours list again would replace the restored
        // screen.
        if (savedInstanceState == null) {
            checkRouteStateAndLoadAppropriateFragment();
        }
    }

    public void logout() {
        // The activity is finished after the login activity is requested, so back from login
        // cannot return here.
        ActivityLoader.logoutAndLoadLoginActivity(view);

        view.finish();
    }

    /**
     * A null event or an activity id missing from the store sends a message to CrashReporter
     * instead of loading a screen.
     */
    public void onActivityOpenRequestEvent(final ActivityOpenRequestEvent event) {
        String crashLogMessage;

        if (event != null) {
            final Activity activity = activityLocalStoreService.getByInternalActivityId(
                    event.getInternalActivityId());

            if (activity != null) {
                loadActivityFragment(activity, event.getInternalInspectionId(),
                                     event.getInternalRouteId());

                return;
            }

            crashLogMessage = "Selected split activity not found in the local storage";
        } else {
            crashLogMessage = "Selected split activity is null";
        }

        CrashReporter.message(crashLogMessage);
    }

    public void onBackPressed() {
        // An open drawer takes the back press first; only a closed drawer lets it reach the
        // fragments.
        if (view.isDrawerVisible()) {
            view.closeDrawers();
        } else {
            proceedToBackIfFragmentAllows();
        }
    }

    public void onBackToFragmentEvent(final BackToFragmentEvent event) {
        final FragmentManager fragmentManager = getNotDestroyedFragmentManager();

        if (fragmentManager.getBackStackEntryCount() > 1) {
            // Pops at most 50 entries until the requested fragment class is on top
            for (int i = 0; i < 50 && fragmentManager.getBackStackEntryCount() > 1; i++) {
                fragmentManager.popBackStackImmediate();

                // Compares the exact class after each pop. If no match appears, popping stops with
                // one entry left or after the 50th pop.
                if (getCurrentFragment().getClass().equals(event.getFragmentClass())) {
                    return;
                }
            }
        }
    }

    public void onDamagedCheckOpenEvent(final DamagedCheckOpenEvent event) {
        final DamagedCheckFragment fragment = new DamagedCheckFragment();

        setInspectionFragmentArguments(fragment, event);

        loadFragment(fragment, null);
    }

    /**
     * Runs the pending drawer action once and then forgets it, so a later close with no new
     * selection does nothing.
     */
    public void onDrawerClosed() {
        if (drawerMenuRequestedOperation != null) {
            drawerMenuRequestedOperation.doAfterDrawerMenuIsClosed();
            drawerMenuRequestedOperation = null;
        }
    }

    public void onFourPicturesOpenEvent(final FourPicturesOpenEvent event) {
        final FourPicturesFragment fragment = new FourPicturesFragment();

        setInspectionFragmentArguments(fragment, event);

        loadFragment(fragment, null);
    }

    /**
     * Keeps the drawer's highlighted item in step with the screen that has just resumed.
     */
    public void onFragmentResumedEvent(final @IdRes int currentFragmentMenuItemId) {
        view.setSelectedNavMenuItem(currentFragmentMenuItemId);
    }

    public void onGalleryOpenEvent(final GalleryOpenEvent event) {
        final Bundle args = new Bundle();
        final GalleryFragment fa = new GalleryFragment();
        // The gallery receives only the internal call id, under the key callId.
        args.putLong("callId", event.getInternalCallId());
        fa.setArguments(args);
        loadFragment(fa, null);
    }

    public void onGroupOpenRequestEvent(
            final long internalInspectionId, final long internalRouteId) {
        final SplitDetailsGroupFragment fragment = new SplitDetailsGroupFragment();

        setInspectionFragmentArguments(
                fragment, null, internalInspectionId, internalRouteId);
        loadFragment(fragment, null);
    }

    /**
     * Pops one entry so the group replaces the top screen rather than stacking on it.
     */
    public void onGroupOpenRequestEventAfterTrailerValidation(
            final long internalInspectionId, final long internalRouteId) {
        popFragmentsFromStack(1);

        onGroupOpenRequestEvent(internalInspectionId, internalRouteId);
    }

    public void onLanguageChangeEvent() {
        reloadSettingsFragment();

        view.reloadNavDrawer();
    }

    /**
     * The drawer closes even for an unhandled id. In that case any earlier pending action is still
     * run when the drawer closes.
     */
    public void onNavItemSelected(final int menuItemId) {
        if (menuItemId == R.id.nav_consignments) {
            onNavConsignmentsSelected();
        } else if (menuItemId == R.id.nav_settings) {
            onNavSettingsSelected();
        } else if (menuItemId == R.id.nav_tours_search) {
            onNavToursSearchSelected();
        } else if (menuItemId == R.id.nav_logout) {
            onNavLogoutSelected();
        }

        view.closeDrawers();
    }

    /**
     * Opening the next task is handed to ActivityLoader, together with both store services it
     * needs.
     */
    public void onNextActivityOpenEvent(final NextActivityOpenEvent event) {
        ActivityLoader.taskActivityOpen(event.getInternalActivityIdToOpen(),
                                        event.getInternalInspectionId(),
                                        event.getInternalRouteId(),
                                        activityLocalStoreService,
                                        currentlyInspectedLocalStoreService);
    }

    /**
     * Together with onResume, this keeps the keep-alive job ticking only while the activity is in
     * the foreground.
     */
    public void onPause() {
        gcmKeepAliveTimerJob.stop();
    }

    public void onPhoneCallRequestEvent(final PhoneCallRequestEvent event) {
        if (event != null) {
            final String phoneNumber = event.getPhoneNumber();

            if (StringUtils.isNotBlank(phoneNumber)) {
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // place the call.
                view.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
            } else {
                view.showMessage(R.string.no_phone_available);
            }
        }
    }

    public void onPopCurrentFragmentEvent(final PopCurrentFragmentEvent event) {
        popFragmentsFromStack(1);
    }

    public void onResume() {
        gcmKeepAliveTimerJob.start();
    }

    /**
     * Copies the inspection's data into its activities before showing the group, so the group
     * screen starts from updated activities.
     */
    public void onRouteInspectionOpenRequestEvent(
            final RouteInspectionOpenRequestEvent event) {
        if (event != null) {
            final long internalInspectionId = event.getInternalInspectionId();
            final long internalRouteId = event.getInternalRouteId();

            inspectionLocalStoreService.setInspectionDataToActivities(internalInspectionId);

            onGroupOpenRequestEvent(internalInspectionId, internalRouteId);
        }
    }

    /**
     * Pops one entry and then reopens the task's details screen in its place.
     */
    public void onStayOnCurrentFragmentEvent(final StayOnCurrentFragmentEvent event) {
        popFragmentsFromStack(1);

        onTaskOpenRequestEvent(event.getTaskActivityId(), event.getInternalInspectionId(),
                               event.getInternalRouteId());
    }

    /**
     * Unlike the group screen, the details screen always receives an activity id.
     */
    public void onTaskOpenRequestEvent(final long activityId, final long inspectionId,
                                       final long routeId) {
        final SplitDetailsFragment fragment = new SplitDetailsFragment();

        setInspectionFragmentArguments(
                fragment, activityId, inspectionId, routeId);

        loadFragment(fragment, null);
    }

    public void onTourDocumentsOpenEvent(final TourDocumentsOpenEvent event) {
        final DocumentsFragment fragment = new DocumentsFragment();
        final Bundle args = new Bundle();
        args.putLong("internalCallDocumentId",
                event.getInternalCallDocumentId());
        fragment.setArguments(args);
        loadFragment(fragment, null);
    }

    /**
     * Offset 1 pops the current screen, so the validation screen takes its place.
     */
    public void onTourInspectionsNewEvent(final TourInspectionsNewEvent event) {
        loadTrailerValidationFragment(event.getInternalRouteId(), event.getOperationId(), 1);
    }

    public void onTourNewEvent(final TourNewEvent event) {
        openTourWithOperation(event.getInternalRouteId(), event.getOperationId());
    }

    /**
     * Reuses the list-open path by wrapping the route id in a TourOpenFromListEvent.
     */
    public void onTourOpenAfterTaskFinishEvent(final TourOpenAfterTaskFinishEvent event) {
        onTourOpenFromListEvent(
                new TourOpenFromListEvent(event.getInternalRouteId()));
    }

    /**
     * Routes with no stored operation id, or missing from the store, open nothing. Only a null
     * event is reported to CrashReporter.
     */
    public void onTourOpenFromListEvent(final TourOpenFromListEvent event) {
        if (event != null) {
            final long internalRouteId = event.getInternalRouteId();
            final Route route = routeLocalStoreService.getByInternalId(internalRouteId);

            if (route != null) {
                final Long operationId = route.getOperationId();

                if (operationId != null) {
                    openTourWithOperation(internalRouteId, operationId);
                }
            }
        } else {
            CrashReporter.message("Selected tour is null");
        }
    }

    public void onToursListOpenAfterInspectionFinishEvent(
            final ToursListOpenAfterInspectionFinishEvent event) {
        checkRouteStateAndLoadAppropriateFragment();
    }

    public void onTrailerValidatedEvent(final TrailerValidatedEvent event) {
        if (event != null) {
            final long internalRouteId = event.getInternalRouteId();

            final long operationId = event.getOperationId();

            // Operation ids other than inspection and washing protocol are ignored, so no screen
            // changes.
            if (operationId == CallOperation.Type.INSPECTION.getId()) {
                startInspection(internalRouteId, event.getTrailerId());
            } else if (operationId == CallOperation.Type.WASHING_PROTOCOL.getId()) {
                startWashingProtocol(internalRouteId, event.getTrailerId());
            }
        }
    }

    public void onVisualCheckOpenEvent(final VisualCheckOpenEvent event) {
        final VisualCheckFragment fragment = new VisualCheckFragment();

        setInspectionFragmentArguments(fragment, event);

        loadFragment(fragment, null);
    }
}
