/*
 * Checks the tour list's reveal menu that starts an inspection or a washing protocol. With an
 * unused tour available, the menu opens the trailer validation for it, passing the operation id of
 * the chosen protocol. With no unused tour, the app stays on the list, shows a message, and asks
 * the server for new tours. A template choice dialog starts the tapped template's tour. A tour
 * request that fails because the server cannot be reached is repeated until it succeeds.
 * assertValidationOf checks which route and operation the validation fragment received.
 */
package com.sysator.driverapp.tour;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.sysator.driverapp.R;
import com.sysator.driverapp.service.split.data.RequestTourCreationJob;
import com.sysator.driverapp.service.storage.StorageService;
import com.sysator.driverapp.service.templates.localstore.Template;
import com.sysator.driverapp.service.templates.localstore.TemplateLocalStoreDao;
import com.sysator.driverapp.service.tour.localstore.Route;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreService;
import com.sysator.driverapp.tour.trailer.TrailerValidationFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;
import java.net.ServerSocket;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new inspection or washing protocol from the tours list's reveal menu.
 */
public class NewInspectionTest extends ToursTestBase {

    @Test
    public void optionsOpenTheTrailerValidationOfAnUnusedTour() throws Exception {
        loginAndWaitForLoads();

        // The inspection button starts operation 1 on the inspection template's unused tour.
        chooseRevealOption(main, R.id.inspection_button);
        assertValidationOf(shownFragment(main), route(INSPECTION_ROUTE_ID), 1);
        assertEquals(main.getString(R.string.inspection), main.getTitle().toString());

        // Back returns to the tour list before the second option is tried.
        main.onBackPressed();
        chooseRevealOption(main, R.id.document_scan_button);
        // The document scan button starts operation 2, the washing protocol, on the washing tour.
        assertValidationOf(shownFragment(main), route(WASHING_ROUTE_ID), 2);
        assertEquals(main.getString(R.string.washing_protocol), main.getTitle().toString());
    }

    @Test
    public void withoutAnUnusedTourTheServerIsAskedForNewTours() throws Exception {
        loginAndWaitForLoads();
        final RouteLocalStoreService routes = service(RouteLocalStoreService.class);
        // Marks both tours as used, so no unused tour is left for either operation.
        for (Route route : new Route[] {route(WASHING_ROUTE_ID), route(INSPECTION_ROUTE_ID)}) {
            route.setUsedInInspection(true);
            routes.update(route);
        }

        chooseRevealOption(main, R.id.document_scan_button);

        // With nothing to start, the tour list stays on screen and a toast explains why.
        assertTrue(shownFragment(main) instanceof ToursFragment);
        assertEquals(main.getString(R.string.documents_unavailable), ShadowToast.getTextOfLatestToast());
        waitUntil("a new tour arrives", () -> routes.getRouteNotUsedInInspection(StorageService.getUserId()) != null);
        // Once the request has been served, the server holds four tours for the driver, and the
        // new unused tour has an id above the inspection tour's id.
        assertEquals(4, server.getTours(StorageService.getUserId()).size());
        assertTrue(routes.getRouteNotUsedInInspection(StorageService.getUserId()).getRouteId() > INSPECTION_ROUTE_ID);
    }

    @Test
    public void theTappedOneOfTwoTemplatesNamedAlikeIsStarted() throws Exception {
        loginAndWaitForLoads();
        // a second template, named as the first but in capitals, with the unused inspection tour
        final TemplateLocalStoreDao templates = service(TemplateLocalStoreDao.class);
        // A template with id 3 under the first template's name in capitals, which gives the dialog
        // two entries that look the same.
        templates.create(new Template(null, 3L, templates.getAll().get(0).getName().toUpperCase()));
        final Route tour = route(INSPECTION_ROUTE_ID);
        // Moves the unused inspection tour to the new template, so only the second entry has a
        // tour to start.
        tour.setTemplateId(3L);
        service(RouteLocalStoreService.class).update(tour);
        // Goes to the consignments list first, where the reveal menu offers the template dialog.
        selectDrawerItem(main, R.id.nav_consignments);

        chooseRevealOption(main, R.id.inspection_button);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        // Picking entry 1 of the dialog starts the inspection tour. The second template was
        // tapped, not the first template of the same name.
        assertValidationOf(shownFragment(main), route(INSPECTION_ROUTE_ID), 1);
    }

    @Test
    public void aRequestForNewToursThatCannotReachTheServerIsRepeated() throws Exception {
        loginAndWaitForLoads();
        // With the inspection tour used, an inspection needs a new tour from the server.
        final Route tour = route(INSPECTION_ROUTE_ID);
        tour.setUsedInInspection(true);
        service(RouteLocalStoreService.class).update(tour);
        // the server can't be reached until the request has failed once
        final ServerSocket closed = new ServerSocket(0);
        closed.close();
        // The app reads this property as its server address, so the next requests go to the
        // refused port.
        System.setProperty("driverapp.apiBaseUrl", "http://127.0.0.1:" + closed.getLocalPort() + "/");

        chooseRevealOption(main, R.id.inspection_button);
        // Waits for a connection failure, logged under the tag checked here, whose stack trace
        // passes through the tour creation job. This shows that the job itself made the failed
        // request.
        waitUntil("the request fails", () -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Crashlytics")) {
                if (item.throwable instanceof ConnectException
                        && Arrays.toString(item.throwable.getStackTrace()).contains(RequestTourCreationJob.class.getName())) {
                    return true;
                }
            }
            return false;
        });
        // Points the app back at the test server, so the repeated request can succeed.
        System.setProperty("driverapp.apiBaseUrl", server.getBaseUrl());

        // Nothing taps the button again, so a new unused tour for template 1 can only come from
        // the job's own retry.
        waitUntil("a new tour arrives", () ->
                service(RouteLocalStoreService.class).getRouteNotUsedInInspectionForTemplate(StorageService.getUserId(), 1) != null);
    }

    /**
     * Checks that the fragment is the trailer validation, and that it received the route's
     * internal id and the operation id as arguments.
     */
    private static void assertValidationOf(Fragment fragment, Route route, long operationId) {
        assertTrue(fragment instanceof TrailerValidationFragment);
        assertEquals((long) route.getInternalId(), fragment.getArguments().getLong("internalRouteId"));
        assertEquals(operationId, fragment.getArguments().getLong("operationId"));
    }
}
