/*
 * Tests the four-pictures activity and what opens after it. takeFourSides taps each side's slot,
 * takes a picture with a comment and checks that Next stays disabled until the last one, then taps
 * Next. In the first test five other activities are finished as OK first, so Four sides is done
 * last; the whole inspection must end FINISHED with pictures numbered 1 to 4. In the second test
 * the activity's sequence is set to 0 and saved, so it comes first, and the tours list must still
 * follow.
 */
package com.sysator.driverapp.routes.activity.fourpictures;

import com.sysator.driverapp.InspectionTestBase;
import com.sysator.driverapp.R;
import com.sysator.driverapp.routes.trip.call.activity.CallActivityStatus;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.InspectionResultStatus;
import com.sysator.driverapp.service.inspection.localstore.InspectionStatus;
import com.sysator.driverapp.service.inspection.localstore.picture.InspectionPicture;
import com.sysator.driverapp.service.split.localstore.call.activity.Activity;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;
import com.sysator.driverapp.tour.ToursFragment;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Four pictures; as the inspection's last activity it finishes the inspection. */
public class FourPicturesTest extends InspectionTestBase {

    @Test
    public void fourSidesTakenFinishTheActivityAndTheInspection() throws Exception {
        haveCamera();
        startInspection();
        // These five activities are finished as OK before Four sides is opened, so it is the last
        // one done in this test.
        finishAsOk("Odometer and load", "Lights", "Tarpaulin and doors", "Picture of the number plate", "Picture of the seal");
        clickText("Four sides");
        assertTrue(shownFragment(main) instanceof FourPicturesFragment);
        takeFourSides();

        assertTrue(shownFragment(main) instanceof ToursFragment);
        final Activity fourSides = activity("Four sides");
        assertEquals(CallActivityStatus.FINISHED.getId(), fourSides.getStatusId().longValue());
        assertEquals(InspectionResultStatus.Type.OK.getId(), fourSides.getResultStatusId().longValue());
        final InspectionLocalStoreService inspections = service(InspectionLocalStoreService.class);
        // Collecting the sequence numbers into a set means four pictures numbered 1, 2, 3 and 4
        // pass. A duplicate such as 1, 1, 2, 3 gives {1, 2, 3} and fails.
        final Set<Long> sequences = new HashSet<>();
        for (InspectionPicture picture : inspections.getInspectionPictures(fourSides.getInternalId(), inspectionId())) {
            sequences.add(picture.getSequence());
        }
        assertEquals(new HashSet<>(Arrays.asList(1L, 2L, 3L, 4L)), sequences);
        // With the last activity done, the inspection record itself must be FINISHED.
        assertEquals(InspectionStatus.Type.FINISHED.getId(), inspections.getByInternalInspectionId(inspectionId()).getStatusId().longValue());
    }

    @Test
    public void fourSidesBeforeATaskReturnToTheToursList() throws Exception {
        haveCamera();
        startInspection();
        // the four sides come first in the inspection, so the task "Documents and equipment" follows them
        final Activity fourSides = activity("Four sides");
        // The new sequence 0 is saved through update before the click, so the store already holds
        // the changed order when the activity is opened.
        fourSides.setSequence(0);
        service(ActivityLocalStoreService.class).update(fourSides);
        clickText("Four sides");
        takeFourSides();

        assertTrue(shownFragment(main) instanceof ToursFragment);
        assertEquals(CallActivityStatus.FINISHED.getId(), activity("Four sides").getStatusId().longValue());
    }

    /** Takes the four pictures, each with its slot's button, and taps Next. */
    private void takeFourSides() throws Exception {
        final int[] slots = {R.id.four_pictures_front_image, R.id.four_pictures_back_image,
                R.id.four_pictures_left_image, R.id.four_pictures_right_image};
        for (int slot : slots) {
            // Checked before each picture, so Next must be disabled with zero to three pictures.
            // After the fourth it is not checked but tapped directly.
            assertFalse(main.findViewById(R.id.four_pictures_next_button).isEnabled());
            click(main, slot);
            // The slot's resource id goes into the comment, giving each picture a distinct text.
            takePicture(main, "side " + slot);
        }
        click(main, R.id.four_pictures_next_button);
    }
}
