/*
 * Tests the Lights visual check reached from the task Documents and equipment. openLightsCheck
 * checks the screen's title and question text and returns the activity's internal id from the
 * fragment's arguments. Answering OK must store the activity as FINISHED with result OK and move
 * on to the check Tarpaulin and doors. Answering damaged must open the damaged check for the same
 * activity and leave it PLANNED.
 */
package com.sysator.driverapp.routes.activity.visualcheck;

import com.sysator.driverapp.InspectionTestBase;
import com.sysator.driverapp.R;
import com.sysator.driverapp.routes.activity.damaged.DamagedCheckFragment;
import com.sysator.driverapp.routes.trip.call.activity.CallActivityStatus;
import com.sysator.driverapp.service.inspection.localstore.InspectionResultStatus;
import com.sysator.driverapp.service.split.localstore.call.activity.Activity;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The visual check of the lights, answered OK or damaged. */
public class VisualCheckTest extends InspectionTestBase {

    private long openLightsCheck() throws Exception {
        startInspection();
        clickText("Documents and equipment");
        clickText("Lights");
        assertTrue(shownFragment(main) instanceof VisualCheckFragment);
        assertEquals("Lights", main.getTitle().toString());
        // The question is one string with a line break between its two sentences, and it is
        // compared whole.
        assertEquals("Do all lights work?\nCheck brake, side and rear lights.", text(R.id.visual_check_question));
        // The id is read under the literal key internalActivityId, the same key DamagedCheckTest
        // reads from the damaged fragment.
        return shownFragment(main).getArguments().getLong("internalActivityId");
    }

    @Test
    public void okFinishesTheActivity() throws Exception {
        long activityId = openLightsCheck();

        clickView(R.id.visual_check_ok_button);

        Activity activity = service(ActivityLocalStoreService.class).getByInternalActivityId(activityId);
        assertEquals(Long.valueOf(CallActivityStatus.FINISHED.getId()), activity.getStatusId());
        assertEquals(Long.valueOf(InspectionResultStatus.Type.OK.getId()), activity.getResultStatusId());
        // the next activity of the task opens
        assertTrue(shownFragment(main) instanceof VisualCheckFragment);
        // The same fragment class stays on screen, so only the title shows that the following
        // activity was opened.
        assertEquals("Tarpaulin and doors", main.getTitle().toString());
    }

    @Test
    public void damagedOpensTheDamagedCheck() throws Exception {
        long activityId = openLightsCheck();

        clickView(R.id.visual_check_damaged_button);

        assertTrue(shownFragment(main) instanceof DamagedCheckFragment);
        assertEquals("Lights", main.getTitle().toString());
        Activity activity = service(ActivityLocalStoreService.class).getByInternalActivityId(activityId);
        // Opening the damaged check must not change the stored status: it stays PLANNED while the
        // damaged check is still open.
        assertEquals(Long.valueOf(CallActivityStatus.PLANNED.getId()), activity.getStatusId());
    }
}
