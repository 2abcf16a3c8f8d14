/*
 * Checks the rules of the local tour store against the test server's answers after a login that
 * waits for the initial loads. One test merges altered and then unaltered server answers through
 * createOrUpdate and reads the routes, splits, calls and freight back. Another test moves the
 * start times of used tours around the two-day window and reads the assigned tours. A third test
 * checks which unused tour a new operation takes, overall and per template. The private helpers
 * mark a tour as used, fetch the server's assigned tours, and pick one route out of such an
 * answer.
 */
package com.sysator.driverapp.service.split;

import com.sysator.driverapp.AppTestBase;
import com.sysator.driverapp.service.ServiceGenerator;
import com.sysator.driverapp.service.split.data.SplitDataService;
import com.sysator.driverapp.service.split.data.SplitTourDataList;
import com.sysator.driverapp.service.split.localstore.Split;
import com.sysator.driverapp.service.split.localstore.SplitLocalStoreDao;
import com.sysator.driverapp.service.split.localstore.SplitLocalStoreService;
import com.sysator.driverapp.service.split.localstore.assign.SplitAssignLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.Call;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreService;
import com.sysator.driverapp.service.split.localstore.freight.SplitFreightLocalStoreService;
import com.sysator.driverapp.service.storage.StorageService;
import com.sysator.driverapp.service.tour.localstore.Route;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreService;

import org.joda.time.DateTime;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Rules of the local store of tours: how the server's tours are created, updated and
 * deleted, which tours are assigned, and which tour a new operation takes.
 */
public class SplitLocalStoreRulesTest extends AppTestBase {

    /**
     * Given to a copy of the inspection tour's split, and, plus one and plus two, to that copy's
     * two calls, so that the store has to add them as a new split instead of matching the existing
     * one.
     */
    private static final long EXTRA_SPLIT_ID = 900001;

    @Test
    public void serverToursAreCreatedUpdatedAndDeletedLocally() throws Exception {
        // Every test starts from the stored state the login leaves behind, with both tours of the
        // test server loaded for the user.
        loginAndWaitForLoads();
        final long userId = StorageService.getUserId();
        final Split split = route(INSPECTION_ROUTE_ID).getSplits().get(0);
        assertEquals(2, split.getCalls().size());
        assertEquals("Paper rolls", split.getFreight().get(0).getName());
        // Marks the washing tour as used. It is then left out of the answer below, and the
        // assertion at the end of this block shows that a used tour the answer lacks is kept.
        use(route(WASHING_ROUTE_ID), new DateTime());

        // update: the unused tour takes the server's values and its new split; the used tour,
        // missing from the answer, stays
        final SplitTourDataList changed = assignedTours();
        // The changes are made on the deserialized answer, so the merge sees them exactly as if
        // the server had sent them.
        final Route remote = remoteRoute(changed, INSPECTION_ROUTE_ID);
        remote.setName("INS-1002 B");
        remote.getSplits().get(0).setName("Warsaw - Poznan");
        final Call loading = remote.getSplits().get(0).getCalls().get(0);
        loading.setAddress("Magazynowa 2");
        remote.getSplits().get(0).getFreight().get(0).setQuantity(30.0);
        // A second, fresh answer supplies the extra split as a separate object. Adding the split
        // already held in remote would put the same instance in the list twice, and renumbering it
        // would also renumber the split that is being renamed.
        final Split extra = remoteRoute(assignedTours(), INSPECTION_ROUTE_ID).getSplits().get(0);
        extra.setSplitId(EXTRA_SPLIT_ID);
        extra.getCalls().get(0).setCallId(EXTRA_SPLIT_ID + 1);
        extra.getCalls().get(1).setCallId(EXTRA_SPLIT_ID + 2);
        // The inspection tour now carries two splits: the renamed original and the copy with the
        // new ids.
        remote.getSplits().add(extra);
        final List<Route> onlyInspection = new ArrayList<>();
        onlyInspection.add(remote);
        // The answer holds only the inspection tour, like an answer for the assigned tours that
        // leaves out the used washing tour.
        service(SplitLocalStoreService.class).createOrUpdate(new SplitTourDataList(onlyInspection), userId);

        final SplitLocalStoreDao splits = service(SplitLocalStoreDao.class);
        assertEquals("INS-1002 B", route(INSPECTION_ROUTE_ID).getName());
        assertEquals("Warsaw - Poznan", splits.getBySplitIdAndUserIds(split.getSplitId(), userId).getName());
        assertEquals("Magazynowa 2", service(CallLocalStoreService.class).getByCallIdAndInternalRouteId(loading.getCallId(),
                route(INSPECTION_ROUTE_ID).getInternalId()).getAddress());
        // The freight is found by the original split's internal id, so the update changed the
        // stored row in place rather than replacing the split.
        assertEquals(30.0, service(SplitFreightLocalStoreService.class).getByInternalSplitId(split.getInternalId()).get(0).getQuantity(), 0);
        final Split storedExtra = splits.getBySplitIdAndUserIds(EXTRA_SPLIT_ID, userId);
        // The new split hangs on the existing route's internal id; no second route was created for
        // it.
        assertEquals(route(INSPECTION_ROUTE_ID).getInternalId(), storedExtra.getInternalRouteId());
        assertEquals(2, storedExtra.getCalls().size());
        assertEquals(1, storedExtra.getFreight().size());
        assertNotNull(route(WASHING_ROUTE_ID));

        // delete: the split that the server no longer has goes, with its calls and freight
        service(SplitLocalStoreService.class).createOrUpdate(assignedTours(), userId);

        // The server's unaltered answer brings back the original name and has only one split, so
        // the merge drops the extra split.
        assertEquals("INS-1002", route(INSPECTION_ROUTE_ID).getName());
        assertEquals(1, route(INSPECTION_ROUTE_ID).getSplits().size());
        assertNull(splits.getBySplitIdAndUserIds(EXTRA_SPLIT_ID, userId));
        assertNull(service(CallLocalStoreService.class).getByCallIdAndInternalRouteId(EXTRA_SPLIT_ID + 1,
                route(INSPECTION_ROUTE_ID).getInternalId()));
        // storedExtra still holds the internal id of the deleted split, and no freight is stored
        // under that id any more.
        assertTrue(service(SplitFreightLocalStoreService.class).getByInternalSplitId(storedExtra.getInternalId()).isEmpty());
    }

    @Test
    public void assignedToursAreTheUsedOnesStartedWithinTwoDaysOfNow() throws Exception {
        loginAndWaitForLoads();
        final SplitAssignLocalStoreService assign = service(SplitAssignLocalStoreService.class);
        final long userId = StorageService.getUserId();
        // Right after login no tour is used, so none counts as assigned.
        assertTrue(assign.getAssignedTours(userId).isEmpty());

        // 47 hours before now and 47 hours after now both fall inside the two-day window on either
        // side.
        use(route(WASHING_ROUTE_ID), new DateTime().minusHours(47));
        use(route(INSPECTION_ROUTE_ID), new DateTime().plusHours(47));
        final List<Route> assigned = assign.getAssignedTours(userId);
        assertEquals(2, assigned.size());
        // The order is fixed with the inspection tour first; its start is the later of the two.
        assertEquals(INSPECTION_ROUTE_ID, (long) assigned.get(0).getRouteId());
        assertEquals(WASHING_ROUTE_ID, (long) assigned.get(1).getRouteId());

        // At 49 hours on either side both starts fall outside the window, so neither tour is
        // assigned.
        use(route(WASHING_ROUTE_ID), new DateTime().minusHours(49));
        use(route(INSPECTION_ROUTE_ID), new DateTime().plusHours(49));
        assertTrue(assign.getAssignedTours(userId).isEmpty());

        final Route unused = route(WASHING_ROUTE_ID);
        use(unused, new DateTime());
        // A start time of now is inside the window, but a tour that is not marked as used is still
        // not assigned.
        unused.setUsedInInspection(false);
        service(RouteLocalStoreService.class).update(unused);
        assertTrue(assign.getAssignedTours(userId).isEmpty());
    }

    @Test
    public void newOperationTakesTheUnusedTourWithTheLowestRouteId() throws Exception {
        loginAndWaitForLoads();
        final RouteLocalStoreService routes = service(RouteLocalStoreService.class);
        final long userId = StorageService.getUserId();

        // With both tours unused, the plain query returns the washing tour. Per template, template
        // 1 gives the inspection tour and template 2 gives the washing tour.
        assertEquals(WASHING_ROUTE_ID, (long) routes.getRouteNotUsedInInspection(userId).getRouteId());
        assertEquals(INSPECTION_ROUTE_ID, (long) routes.getRouteNotUsedInInspectionForTemplate(userId, 1).getRouteId());
        assertEquals(WASHING_ROUTE_ID, (long) routes.getRouteNotUsedInInspectionForTemplate(userId, 2).getRouteId());
        // Tours are looked up per user, so another user id finds nothing.
        assertNull(routes.getRouteNotUsedInInspection(userId + 1));

        // Once the washing tour is used, the plain query moves on to the inspection tour. Template
        // 2 has no unused tour left, so its query returns null.
        use(route(WASHING_ROUTE_ID), new DateTime());
        assertEquals(INSPECTION_ROUTE_ID, (long) routes.getRouteNotUsedInInspection(userId).getRouteId());
        assertNull(routes.getRouteNotUsedInInspectionForTemplate(userId, 2));
    }

    /** Marks the tour as used in an operation started at the time, as the start of one does. */
    private void use(Route route, DateTime started) throws Exception {
        // The start is stored as epoch milliseconds. The assigned-tour window is measured from
        // this value.
        route.setUsedInInspection(true);
        route.setActualStartDate(started.getMillis());
        service(RouteLocalStoreService.class).update(route);
    }

    /** The server's answer to the app's call for the assigned tours, as the load job reads it. */
    private static SplitTourDataList assignedTours() throws Exception {
        // Runs the request synchronously on the calling thread and returns the parsed body.
        return ServiceGenerator.createServiceTokenized(SplitDataService.class).getAssignedTours().execute().body();
    }

    private static Route remoteRoute(SplitTourDataList tours, long routeId) {
        for (Route route : tours.getData()) {
            if (route.getRouteId() == routeId) {
                return route;
            }
        }
        // Fails the test with the missing route id if the answer does not contain that tour.
        throw new AssertionError("no tour " + routeId);
    }
}
