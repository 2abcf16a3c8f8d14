/*
 * Walks one damaged check from the Lights visual check to its saved result. The test opens the
 * damaged screen, marks it as a blocker, takes a picture with a comment, and fills and confirms
 * the description form. Along the way it watches the Next button stay disabled until both picture
 * and description are done. It then reads the stored activity and pictures by the activity and
 * inspection ids taken from the fragment's arguments. The failure must be recorded on the activity
 * and on its parent.
 */
package com.sysator.driverapp.routes.activity.damaged;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.sysator.driverapp.InspectionTestBase;
import com.sysator.driverapp.R;
import com.sysator.driverapp.routes.activity.visualcheck.VisualCheckFragment;
import com.sysator.driverapp.routes.trip.call.activity.CallActivityStatus;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.InspectionResultStatus;
import com.sysator.driverapp.service.inspection.localstore.picture.InspectionPicture;
import com.sysator.driverapp.service.split.localstore.call.activity.Activity;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Damaged check. */
public class DamagedCheckTest extends InspectionTestBase {

    @Test
    public void blockerWithPictureAndDescriptionFinishesTheCheckAsFailed() throws Exception {
        // The camera is provided before the inspection starts, so that tapping the picture image
        // leads to a capture and not to the no-camera toast.
        haveCamera();
        startInspection();
        clickText("Documents and equipment");
        clickText("Lights");
        click(main, R.id.visual_check_damaged_button);
        final DamagedCheckFragment damaged = (DamagedCheckFragment) shownFragment(main);
        // Bundle.getLong returns 0 for a missing key, so a renamed argument key would only surface
        // as failing lookups further down.
        final long activityId = damaged.getArguments().getLong("internalActivityId");
        final long inspectionId = damaged.getArguments().getLong("internalInspectionId");
        final View next = main.findViewById(R.id.damaged_next_button);
        assertFalse(next.isEnabled());

        click(main, R.id.damaged_blocker_button);
        click(main, R.id.damaged_take_picture_image);
        takePicture(main, "Broken brake light");
        assertEquals(View.VISIBLE, main.findViewById(R.id.damaged_picture_ok).getVisibility());
        // the description of Lights is mandatory
        assertFalse(main.findViewById(R.id.damaged_next_button).isEnabled());

        click(main, R.id.damaged_describe_image);
        // The first EditText found under the dynamic fields content takes the description.
        // start_route_button confirms the form, and the damaged screen must come back afterwards.
        firstEditText(main.findViewById(R.id.dynamicFieldsContent)).setText("Left brake light dead");
        click(main, R.id.start_route_button);
        assertTrue(shownFragment(main) instanceof DamagedCheckFragment);
        assertEquals(View.VISIBLE, main.findViewById(R.id.damaged_describe_ok).getVisibility());
        assertTrue(main.findViewById(R.id.damaged_next_button).isEnabled());

        click(main, R.id.damaged_next_button);

        // the next check of the task opens
        assertTrue(shownFragment(main) instanceof VisualCheckFragment);
        final Activity lights = service(ActivityLocalStoreService.class).getByInternalActivityId(activityId);
        // The test expects status FINISHED and result FAILED_BLOCKER. The saving JSON must hold
        // the typed description, and it is passed as the assertion message so that a failure shows
        // it.
        assertEquals(CallActivityStatus.FINISHED.getId(), lights.getStatusId().longValue());
        assertEquals(InspectionResultStatus.Type.FAILED_BLOCKER.getId(), lights.getResultStatusId().longValue());
        assertTrue(lights.getSavingJson(), lights.getSavingJson().contains("Left brake light dead"));
        // The parent activity must carry the same FAILED_BLOCKER result as Lights.
        assertEquals(InspectionResultStatus.Type.FAILED_BLOCKER.getId(), lights.getParentActivity().getResultStatusId().longValue());
        final List<InspectionPicture> pictures = service(InspectionLocalStoreService.class).getInspectionPictures(activityId, inspectionId);
        // Exactly one picture must be stored, carrying the comment typed into the picture dialog.
        assertEquals(1, pictures.size());
        assertEquals("Broken brake light", pictures.get(0).getComment());
    }

    /**
     * Searches depth-first with children in index order and returns the view itself when it is an
     * EditText. It returns null when none is found, and the caller's setText would then throw
     * NullPointerException.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                final EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
