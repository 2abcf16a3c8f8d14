/*
 * Checks that asking for a new inspection on a tour that already has a finished inspection first
 * shows that tour's earlier inspections. The test stores a finished inspection directly through
 * the inspection store, taps the reveal menu's inspection option, reads the listed row, and starts
 * a new inspection from the list's button.
 */
package com.sysator.driverapp.tour;

import android.support.v7.widget.RecyclerView;

import com.sysator.driverapp.R;
import com.sysator.driverapp.service.inspection.localstore.Inspection;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.InspectionStatus;
import com.sysator.driverapp.service.storage.StorageService;
import com.sysator.driverapp.tour.inspection.TourInspectionsFragment;
import com.sysator.driverapp.tour.trailer.TrailerValidationFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The earlier inspections of a tour, shown when a new inspection is asked for a tour
 * whose inspections are finished.
 */
public class TourInspectionsTest extends ToursTestBase {

    @Test
    public void finishedInspectionsAreListedBeforeANewInspection() throws Exception {
        loginAndWaitForLoads();
        final InspectionLocalStoreService inspections = service(InspectionLocalStoreService.class);
        // Starts an inspection on the inspection tour for the trailer with id 501, the way a
        // validated start would.
        final Inspection inspection = inspections.startNewInspection(route(INSPECTION_ROUTE_ID).getInternalId(),
                StorageService.getUserId(), 501);
        // Only a finished inspection sends the menu to the list of earlier inspections; the status
        // is changed and then saved.
        inspection.setStatusId(InspectionStatus.Type.FINISHED.getId());
        inspections.update(inspection);

        // The menu now shows the tour's inspections instead of the trailer validation.
        chooseRevealOption(main, R.id.inspection_button);

        assertTrue(shownFragment(main) instanceof TourInspectionsFragment);
        assertEquals(main.getString(R.string.inspections), main.getTitle().toString());
        final RecyclerView rows = list(main, R.id.inspectionsListView);
        assertEquals(1, rows.getAdapter().getItemCount());
        // The row shows the tour's name and the plate of the inspection's trailer.
        assertEquals("INS-1002", text(rows.getChildAt(0), R.id.tour_inspection_name));
        assertEquals("WX 1234A", text(rows.getChildAt(0), R.id.tour_inspection_trailer));

        // The list's button still leads to the trailer validation for a new inspection.
        click(main, R.id.start_new_inspection);
        assertTrue(shownFragment(main) instanceof TrailerValidationFragment);
    }
}
