/*
 * Drives the completion service through the inspection template's tree of groups and tasks after
 * an inspection has been started. Each finish returns a state telling the UI where to go next: the
 * next sibling, the same group, the end of a task group, or the end of the inspection. Results
 * roll up so that a finished group and the finished inspection carry the most severe result of
 * their children. The shared field is set at the start of the test because both helpers use it.
 */
package com.sysator.driverapp.service.split.localstore.call.activity.completion;

import com.sysator.driverapp.InspectionTestBase;
import com.sysator.driverapp.routes.trip.call.activity.CallActivityStatus;
import com.sysator.driverapp.service.inspection.localstore.Inspection;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.InspectionResultStatus;
import com.sysator.driverapp.service.inspection.localstore.InspectionStatus;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.Activity;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityFinishState.Type;
import com.sysator.driverapp.service.tour.localstore.RouteStatus;

import org.junit.Test;

import static com.sysator.driverapp.service.inspection.localstore.InspectionResultStatus.Type.FAILED_BLOCKER;
import static com.sysator.driverapp.service.inspection.localstore.InspectionResultStatus.Type.FAILED_NON_BLOCKER;
import static org.junit.Assert.assertEquals;

/**
 * The completion cascade's finish states and the roll-up of results, on the inspection
 * template as the app loaded it from the server.
 */
public class ActivityCompletionTest extends InspectionTestBase {

    /**
     * Assigned in the test rather than at construction, since the service is only available once
     * the app has started.
     */
    private ActivityCompletionLocalStoreService completion;

    @Test
    public void finishStatesFollowTheTreeAndTheMostSevereResultRollsUp() throws Exception {
        startInspection();
        completion = service(ActivityCompletionLocalStoreService.class);
        final long now = System.currentTimeMillis();

        // An internal id of -1 matches no activity, and finishing it yields FAILURE instead of an
        // exception.
        assertEquals(Type.FAILURE, completion.finishActivityInspectionResultAsOk(-1, inspectionId(), now).getType());

        ActivityFinishState state = ok("Odometer and load");
        assertEquals(Type.PROCEED_TO_NEXT, state.getType());
        // After the first task of a group, the state points at the next sibling task by its
        // internal id.
        assertEquals(activity("Lights").getInternalId(), state.getNextActivityInternalId());
        // Even a blocking failure on a task only moves on to the next task; it does not stop the
        // group.
        assertEquals(Type.PROCEED_TO_NEXT, failed("Lights", FAILED_BLOCKER).getType());
        // The last task of the group ends the group, even though that task's own failure is not
        // blocking.
        assertEquals(Type.TASK_FINISHED, failed("Tarpaulin and doors", FAILED_NON_BLOCKER).getType());
        final Activity documents = activity("Documents and equipment");
        assertEquals(CallActivityStatus.FINISHED.getId(), documents.getStatusId().longValue());
        // The group takes FAILED_BLOCKER from the Lights task, not the non-blocking result of its
        // last task, so the most severe child result wins.
        assertEquals(FAILED_BLOCKER.getId(), documents.getResultStatusId().longValue());

        state = ok("Picture of the number plate");
        // A task with more tasks left in its group keeps the view on that group, and the state
        // names the group by its internal id.
        assertEquals(Type.STAY_ON_SAME, state.getType());
        assertEquals(activity("Pictures").getInternalId(), state.getTaskActivityId());
        assertEquals(Type.TASK_FINISHED, ok("Picture of the seal").getType());
        // Finishing the Pictures group does not finish the parent above it while that parent still
        // has an unfinished child.
        assertEquals(CallActivityStatus.PLANNED.getId(), activity("Trailer inspection").getStatusId().longValue());

        // Finishing the last open task finishes the whole inspection.
        assertEquals(Type.INSPECTION_FINISHED, ok("Four sides").getType());
        final Inspection inspection = service(InspectionLocalStoreService.class).getByInternalInspectionId(inspectionId());
        assertEquals(InspectionStatus.Type.FINISHED.getId(), inspection.getStatusId().longValue());
        // The inspection inherits the blocking failure from the first group, even though every
        // later task passed.
        assertEquals(FAILED_BLOCKER.getId(), inspection.getResultStatusId().longValue());
        assertEquals(CallActivityStatus.FINISHED.getId(), activity("Trailer inspection").getStatusId().longValue());
        // Finishing the inspection also marks the route as finished. The route is reached from the
        // task through its call and split.
        assertEquals(RouteStatus.Type.FINISHED.getId(), activity("Four sides").getCall().getSplit().getRoute().getStatusId().longValue());
    }

    private ActivityFinishState ok(String name) throws Exception {
        // Finishes the named task as OK, using the current time as the finish time.
        return completion.finishActivityInspectionResultAsOk(activity(name).getInternalId(), inspectionId(), System.currentTimeMillis());
    }

    /** Finishes the activity as failed, the way the damaged check does. */
    private ActivityFinishState failed(String name, InspectionResultStatus.Type status) throws Exception {
        // The failure call takes no result status, so the task is first made the currently
        // inspected one and given the severity. The finish is then expected to read the severity
        // from that record.
        final CurrentlyInspectedLocalStoreService current = service(CurrentlyInspectedLocalStoreService.class);
        final long id = activity(name).getInternalId();
        current.setActive(id, inspectionId());
        current.setActiveResultStatus(status, id, inspectionId());
        return completion.finishActivityInspectionResultAsFailure(id, inspectionId(), System.currentTimeMillis());
    }
}
