/*
 * Starts an inspection on a validated trailer through the test base. It then checks what the local
 * store holds for it, what the group view shows, and that the resulting tour creation request
 * reaches the server. A second test taps a group card and expects a task view listing only that
 * group's tasks.
 */
package com.sysator.driverapp.split.details;

import com.sysator.driverapp.InspectionTestBase;
import com.sysator.driverapp.R;
import com.sysator.driverapp.service.inspection.localstore.Inspection;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.InspectionStatus;
import com.sysator.driverapp.service.storage.StorageService;
import com.sysator.driverapp.service.tour.localstore.Route;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreService;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Inspection start and its group view; the task view of an activity. */
public class InspectionOverviewTest extends InspectionTestBase {

    @Test
    public void validatedTrailerStartsTheInspectionAndShowsItsGroup() throws Exception {
        startInspection();

        // the route is taken for the inspection, which is stored as started
        List<Inspection> inspections = service(InspectionLocalStoreService.class).getInspections(StorageService.getUserId());
        assertEquals(1, inspections.size());
        Inspection inspection = inspections.get(0);
        Route route = service(RouteLocalStoreService.class).getByInternalId(inspection.getInternalRouteId());
        assertTrue(route.getUsedInInspection());
        // Operation 1 is the inspection, the same id that the inspection button passes to the
        // trailer validation.
        assertEquals(Long.valueOf(1), route.getOperationId());
        assertNotNull(route.getActualStartDate());

        assertEquals(Long.valueOf(InspectionStatus.Type.STARTED.getId()), inspection.getStatusId());
        assertEquals("INS-1002", inspection.getUuid());
        assertEquals(Long.valueOf(1), inspection.getUserId());
        // The trailer id and plate come from the trailer that the start validated.
        assertEquals(Long.valueOf(501), inspection.getTrailerId());
        assertEquals("WX 1234A", inspection.getTrailer());
        // The raw start text is the same instant as the start timestamp, formatted in the default
        // time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(inspection.getStartTimestamp())),
                inspection.getStartDateTimeRaw());
        // A started inspection has no end yet.
        assertNull(inspection.getEndTimestamp());

        // the group view shows the tour, the trailer and the top activities as cards
        assertTrue(shownFragment(main) instanceof SplitDetailsGroupFragment);
        assertEquals(main.getString(R.string.inspection), main.getTitle().toString());
        assertEquals("INS-1002", text(R.id.split_details_tour));
        assertEquals("WX 1234A", text(R.id.split_details_trailer));
        assertNotNull(findText(shownFragment(main).getView(), "Documents and equipment"));
        // The group view lists the top-level groups as cards.
        assertNotNull(findText(shownFragment(main).getView(), "Pictures"));

        // the tour creation request reaches the server, which makes new tours for the driver
        waitUntil("the server creates tours", () -> server.getTours(1).size() > 2);
    }

    @Test
    public void activityCardOpensItsTasks() throws Exception {
        startInspection();

        // Tapping a group card opens that group's tasks.
        clickText("Documents and equipment");

        assertEquals(SplitDetailsFragment.class, shownFragment(main).getClass());
        assertEquals("Documents and equipment", main.getTitle().toString());
        assertNotNull(findText(shownFragment(main).getView(), "Odometer and load"));
        assertNotNull(findText(shownFragment(main).getView(), "Lights"));
        assertNotNull(findText(shownFragment(main).getView(), "Tarpaulin and doors"));
        // Another group's name is absent, so the task view lists only the tapped group's tasks.
        assertNull(findText(shownFragment(main).getView(), "Pictures"));
    }
}
