package com.sysator.driverapp.tour;

import android.support.v4.app.Fragment;

import com.sysator.driverapp.R;
import com.sysator.driverapp.service.storage.StorageService;
import com.sysator.driverapp.service.tour.localstore.Route;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreService;
import com.sysator.driverapp.tour.trailer.TrailerValidationFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 9: a new inspection or washing protocol from the tours list's reveal menu.
 */
public class NewInspectionTest extends ToursTestBase {

    @Test
    public void optionsOpenTheTrailerValidationOfAnUnusedTour() throws Exception {
        loginAndWaitForLoads();

        chooseRevealOption(main, R.id.inspection_button);
        assertValidationOf(shownFragment(main), route(INSPECTION_ROUTE_ID), 1);
        assertEquals(main.getString(R.string.inspection), main.getTitle().toString());

        main.onBackPressed();
        chooseRevealOption(main, R.id.document_scan_button);
        assertValidationOf(shownFragment(main), route(WASHING_ROUTE_ID), 2);
        assertEquals(main.getString(R.string.washing_protocol), main.getTitle().toString());
    }

    @Test
    public void withoutAnUnusedTourTheServerIsAskedForNewTours() throws Exception {
        loginAndWaitForLoads();
        final RouteLocalStoreService routes = service(RouteLocalStoreService.class);
        for (Route route : new Route[] {route(WASHING_ROUTE_ID), route(INSPECTION_ROUTE_ID)}) {
            route.setUsedInInspection(true);
            routes.update(route);
        }

        chooseRevealOption(main, R.id.document_scan_button);

        assertTrue(shownFragment(main) instanceof ToursFragment);
        assertEquals(main.getString(R.string.documents_unavailable), ShadowToast.getTextOfLatestToast());
        waitUntil("a new tour arrives", () -> routes.getRouteNotUsedInInspection(StorageService.getUserId()) != null);
        assertEquals(4, server.getTours(StorageService.getUserId()).size());
        assertTrue(routes.getRouteNotUsedInInspection(StorageService.getUserId()).getRouteId() > INSPECTION_ROUTE_ID);
    }

    private static void assertValidationOf(Fragment fragment, Route route, long operationId) {
        assertTrue(fragment instanceof TrailerValidationFragment);
        assertEquals((long) route.getInternalId(), fragment.getArguments().getLong("internalRouteId"));
        assertEquals(operationId, fragment.getArguments().getLong("operationId"));
    }
}
