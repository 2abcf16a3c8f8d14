/*
 * Tests take-picture activities in the task Pictures and the ways the camera flow can end without
 * a picture. The first test takes two pictures with comments. Each must finish its activity, the
 * task's list must return after the first, and the task itself must finish after the second. The
 * second test goes through three failures in a row: no camera, refused permissions after the
 * confirmation dialog, and a cancelled capture. The third saves the main screen's state while the
 * camera is open, rebuilds the screen from it and delivers an OK result. Both failure tests end by
 * checking that the activity is still PLANNED and no TAKEPICDIALOG fragment exists.
 */
package com.sysator.driverapp.routes.takepicture;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.sysator.driverapp.InspectionTestBase;
import com.sysator.driverapp.R;
import com.sysator.driverapp.main.MainActivity;
import com.sysator.driverapp.routes.trip.call.activity.CallActivityStatus;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.picture.InspectionPicture;
import com.sysator.driverapp.service.split.localstore.call.activity.Activity;
import com.sysator.driverapp.split.details.SplitDetailsFragment;
import com.sysator.driverapp.split.details.SplitDetailsGroupFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Take-picture activities and the camera flow with its comment dialog. */
public class TakePictureTest extends InspectionTestBase {

    @Test
    public void picturesWithCommentsFinishTheTaskOneByOne() throws Exception {
        haveCamera();
        startInspection();
        clickText("Pictures");
        clickText("Picture of the number plate");
        takePicture(main, "Plate WX 1234A");

        // the next activity is a picture too: the task's list is shown again
        assertEquals(SplitDetailsFragment.class, shownFragment(main).getClass());
        final Activity plate = activity("Picture of the number plate");
        assertEquals(CallActivityStatus.FINISHED.getId(), plate.getStatusId().longValue());
        final List<InspectionPicture> pictures =
                service(InspectionLocalStoreService.class).getInspectionPictures(plate.getInternalId(), inspectionId());
        assertEquals(1, pictures.size());
        assertEquals("Plate WX 1234A", pictures.get(0).getComment());

        clickText("Picture of the seal");
        takePicture(main, "Seal intact");
        // After the last picture of the task, the group list is shown and the task Pictures itself
        // must be FINISHED.
        assertTrue(shownFragment(main) instanceof SplitDetailsGroupFragment);
        assertEquals(CallActivityStatus.FINISHED.getId(), activity("Pictures").getStatusId().longValue());
    }

    @Test
    public void noCameraRefusedPermissionsAndCancelledCaptureTakeNoPicture() throws Exception {
        startInspection();
        clickText("Pictures");
        clickText("Picture of the number plate");
        // Without the camera feature, the click must end in the camera_unavailable toast.
        assertEquals(main.getString(R.string.camera_unavailable), ShadowToast.getTextOfLatestToast());

        // Setting only the system feature gets past the no-camera check and leads to the access
        // confirmation dialog.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        clickText("Picture of the number plate");
        final AlertDialog confirmation = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.camera_and_storage_access_needed),
                ((TextView) confirmation.findViewById(android.R.id.message)).getText().toString());
        // Confirming starts the permission request. Idling the main looper lets it be recorded
        // before getLastRequestedPermission reads it.
        confirmation.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        final ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Two DENIED results answer the recorded request, and the denial must end in the
        // take_picture_requires_permissions toast.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(main.getString(R.string.take_picture_requires_permissions), ShadowToast.getTextOfLatestToast());

        haveCamera();
        clickText("Picture of the number plate");
        final ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();
        // RESULT_CANCELED with no data comes back for the capture intent. No comment dialog may
        // open and the activity must stay PLANNED.
        shadowOf(main).receiveResult(capture.intent, android.app.Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("TAKEPICDIALOG"));
        assertEquals(CallActivityStatus.PLANNED.getId(), activity("Picture of the number plate").getStatusId().longValue());
    }

    @Test
    public void pictureForAScreenRestoredAfterTheCameraIsNotTaken() throws Exception {
        haveCamera();
        startInspection();
        clickText("Pictures");
        clickText("Picture of the number plate");
        final ShadowActivity.IntentForResult capture = shadowOf(main).getNextStartedActivityForResult();

        // the host ends the app's process while the camera is open, and hands the camera's result
        // to the main screen that it restores from its saved state
        final Bundle state = new Bundle();
        // Instrumentation fills the Bundle with the saved state. The new MainActivity is then
        // built from the same intent with that state and replaces main.
        ShadowInstrumentation.getInstrumentation().callActivityOnSaveInstanceState(main, state);
        main = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(state).get();
        // The original capture's request code is delivered straight to the rebuilt instance with
        // RESULT_OK and an empty Intent. This must open no comment dialog and leave the activity
        // PLANNED.
        shadowOf(main).callOnActivityResult(capture.requestCode, android.app.Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();

        // The rebuilt screen shows the task's list again, compared by exact class.
        assertEquals(SplitDetailsFragment.class, shownFragment(main).getClass());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("TAKEPICDIALOG"));
        assertEquals(CallActivityStatus.PLANNED.getId(), activity("Picture of the number plate").getStatusId().longValue());
    }
}
