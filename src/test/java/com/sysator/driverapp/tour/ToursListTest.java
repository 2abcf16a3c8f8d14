/*
 * Drives the app's main screen after login to check the list of tours and the swipe-to-refresh
 * that reloads data into the local store. The first test uses two tours in two operations, then
 * checks the rows they leave and where a click on each row leads. It then marks the inspection as
 * finished in the local store and checks that its row no longer opens. The second test empties
 * three local stores, fires the refresh listener, and waits until all three are filled again.
 */
package com.sysator.driverapp.tour;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.sysator.driverapp.R;
import com.sysator.driverapp.documents.DocumentsFragment;
import com.sysator.driverapp.service.inspection.localstore.Inspection;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.InspectionStatus;
import com.sysator.driverapp.service.storage.StorageService;
import com.sysator.driverapp.service.templates.TemplateDataList;
import com.sysator.driverapp.service.templates.localstore.TemplateLocalStoreService;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreDao;
import com.sysator.driverapp.service.trailer.TrailerDataList;
import com.sysator.driverapp.service.trailer.localstore.TrailerLocalStoreService;
import com.sysator.driverapp.split.details.SplitDetailsGroupFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The tours list; the loads that its swipe to refresh queues.
 */
public class ToursListTest extends ToursTestBase {

    @Test
    public void toursUsedInAnOperationShowAsRowsThatOpenTheOperation() throws Exception {
        // Before any operation the list is empty, and the screen shown is titled with the
        // documents string.
        loginAndWaitForLoads();
        assertEquals(0, list(main, R.id.splitsListView).getAdapter().getItemCount());
        assertEquals(main.getString(R.string.documents), main.getTitle().toString());

        // An inspection and a document scan each take a trailer code, so two tours become used;
        // going back after each returns to the screen that holds the list.
        chooseRevealOption(main, R.id.inspection_button);
        enterTrailer(main, "TRL-501");
        main.onBackPressed();
        chooseRevealOption(main, R.id.document_scan_button);
        enterTrailer(main, "TRL-502");
        main.onBackPressed();

        // list() lays the list out at 720 by 1280, so its rows exist as child views that row() can
        // search.
        final RecyclerView rows = list(main, R.id.splitsListView);
        assertEquals(2, rows.getAdapter().getItemCount());
        // row() gives null when no row shows the text, so a missing tour fails this test at the
        // text read or the click that follows.
        final View inspectionRow = row(rows, R.id.tour_tour_item_id, "INS-1002");
        final View washingRow = row(rows, R.id.tour_tour_item_id, "WSH-1001");
        // Only the inspection row adds the operation in brackets after the plate.
        assertEquals("WX 1234A (Trailer inspection)", text(inspectionRow, R.id.tour_tour_item_trailer));
        assertEquals("WX 5678B", text(washingRow, R.id.tour_tour_item_trailer));

        // An inspection row opens the split details, and a washing row opens the documents screen.
        inspectionRow.performClick();
        assertTrue(shownFragment(main) instanceof SplitDetailsGroupFragment);
        main.onBackPressed();
        // After going back, the list is looked up and laid out again rather than reusing the rows
        // found before.
        row(list(main, R.id.splitsListView), R.id.tour_tour_item_id, "WSH-1001").performClick();
        assertTrue(shownFragment(main) instanceof DocumentsFragment);

        // a finished inspection is not opened again
        final InspectionLocalStoreService inspections = service(InspectionLocalStoreService.class);
        // The last inspection of the inspection route for the logged-in user is the one the row
        // would reopen.
        final Inspection inspection = inspections.getRouteLastInspection(route(INSPECTION_ROUTE_ID).getInternalId(),
                StorageService.getUserId());
        // The status change is written with update(), so the next click reads the finished status
        // from the store.
        inspection.setStatusId(InspectionStatus.Type.FINISHED.getId());
        inspections.update(inspection);
        main.onBackPressed();
        row(list(main, R.id.splitsListView), R.id.tour_tour_item_id, "INS-1002").performClick();
        // The click leaves the tours screen in place and shows a toast instead of opening the
        // inspection.
        assertTrue(shownFragment(main) instanceof ToursFragment);
        assertEquals(main.getString(R.string.inspection_already_finished), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void swipeToRefreshLoadsToursTrailersAndTemplatesAgain() throws Exception {
        loginAndWaitForLoads();
        // Empty trailers and templates and the deleted washing route mean that each of the three
        // checks below can only pass after the refresh has loaded them again.
        service(TrailerLocalStoreService.class).createOrUpdate(new TrailerDataList(Collections.emptyList()));
        service(TemplateLocalStoreService.class).createOrUpdate(new TemplateDataList());
        service(RouteLocalStoreDao.class).delete(route(WASHING_ROUTE_ID));

        final SwipeRefreshLayout swipeLayout = main.findViewById(R.id.swipeRefreshLayout);
        swipeToRefresh(swipeLayout);

        // The spinner is already off when the listener returns, while the store is still checked
        // by polling below.
        assertFalse(swipeLayout.isRefreshing());
        // All three loads must have landed: the washing route back in the store, trailer TRL-503
        // found by its validation code, and template 1.
        waitUntil("the loads refill the local store", () ->
                route(WASHING_ROUTE_ID) != null
                        && service(TrailerLocalStoreService.class).getFirstTrailerByValidation("TRL-503") != null
                        && service(TemplateLocalStoreService.class).getTemplateByTemplateId(1) != null);
        // The reloaded route keeps the name it had before it was deleted.
        assertEquals("WSH-1001", route(WASHING_ROUTE_ID).getName());
    }

    /**
     * The refresh listener is called when the layout's spinner animation ends, which needs frames
     * that the host does not draw; the test calls the listener that the layout holds, as the end
     * of the swipe does.
     */
    private static void swipeToRefresh(SwipeRefreshLayout swipeLayout) throws Exception {
        // The field is found by its type rather than its name, so the first declared field of the
        // listener type is the one used.
        for (Field field : SwipeRefreshLayout.class.getDeclaredFields()) {
            if (field.getType() == SwipeRefreshLayout.OnRefreshListener.class) {
                field.setAccessible(true);
                final SwipeRefreshLayout.OnRefreshListener listener = (SwipeRefreshLayout.OnRefreshListener) field.get(swipeLayout);
                // A null listener means no screen has registered for refresh, and the test fails
                // here.
                assertNotNull(listener);
                listener.onRefresh();
                return;
            }
        }
        // Reached only when the layout class declares no field of the listener type.
        throw new IllegalStateException("no refresh listener field");
    }
}
