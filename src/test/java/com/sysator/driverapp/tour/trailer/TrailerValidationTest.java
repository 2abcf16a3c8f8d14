/*
 * Checks the trailer validation screen of an inspection in three ways: a typed code, a code from
 * the embedded barcode scanner, and refusals. A known code moves to the split details, which show
 * that trailer's plate. An unknown code and a missing camera each raise a toast and leave the
 * screen as it is. The scan test sets the camera feature and permission on the Robolectric shadows
 * before opening the screen. It then hands a decoded result straight to the scanner's handler, so
 * no camera frames are needed.
 */
package com.sysator.driverapp.tour.trailer;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.sysator.driverapp.InspectionTestBase;
import com.sysator.driverapp.R;
import com.sysator.driverapp.split.details.SplitDetailsGroupFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Trailer validation by a typed code, by a scan of the embedded scanner, and its refusals. */
public class TrailerValidationTest extends InspectionTestBase {

    @Test
    public void typedTrailerCodeStartsTheInspection() throws Exception {
        openTrailerValidation();

        EditText input = view(R.id.trailer_validation_manual_input);
        // The editor action is fired with the app's own action id, as a press of the keyboard's
        // action key would.
        input.setText("TRL-503");
        input.onEditorAction(R.id.trailer_input_action);

        assertTrue(shownFragment(main) instanceof SplitDetailsGroupFragment);
        // TRL-503 is the validation code; the details show that trailer's plate instead.
        assertEquals("B-XY 99", text(R.id.split_details_trailer));
    }

    @Test
    public void scannedTrailerCodeStartsTheInspection() throws Exception {
        // The scanner is only offered when the package manager reports a camera and the app holds
        // the camera permission, so both are set first.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        openTrailerValidation();

        clickView(R.id.startsimplescanning_button);
        DecoratedBarcodeView scanner = view(R.id.barcode_scanner);
        // The scan button must reveal the scanner view before a result can be handed to it.
        assertEquals(View.VISIBLE, scanner.getVisibility());

        deliverScan(scanner, "TRL-502");

        assertTrue(shownFragment(main) instanceof SplitDetailsGroupFragment);
        assertEquals("WX 5678B", text(R.id.split_details_trailer));
    }

    @Test
    public void unknownTrailerOrMissingCameraIsRefused() throws Exception {
        // With no camera feature, the scan image must refuse instead of opening the scanner.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
        openTrailerValidation();

        // An unknown code shows the invalid-trailer toast and keeps the validation screen.
        enterTrailer(main, "TRL-999");
        assertEquals(app.getString(R.string.invalid_trailer), ShadowToast.getTextOfLatestToast());
        assertTrue(shownFragment(main) instanceof TrailerValidationFragment);

        clickView(R.id.trailer_validation_scan_barcode_image);
        assertEquals(app.getString(R.string.camera_unavailable), ShadowToast.getTextOfLatestToast());
        // The scanner view stays gone after the refusal.
        assertEquals(View.GONE, this.<View>view(R.id.barcode_scanner).getVisibility());
    }

    /** Hands a decoded code to the scanner's result handler, as its decoder thread does. */
    private void deliverScan(DecoratedBarcodeView scanner, String code) throws Exception {
        // resultHandler is a private field of BarcodeView, so it is read by reflection from the
        // view inside the decorated scanner.
        Field handler = BarcodeView.class.getDeclaredField("resultHandler");
        handler.setAccessible(true);
        // The result carries only the text and the format; it has no raw bytes, no result points
        // and no source image.
        BarcodeResult result = new BarcodeResult(new Result(code, null, null, BarcodeFormat.CODE_128), null);
        // The message carries the library's decode-succeeded id with the result as its object, and
        // sendToTarget() queues it on that handler.
        Message.obtain((Handler) handler.get(scanner.getBarcodeView()),
                com.google.zxing.client.android.R.id.zxing_decode_succeeded, result).sendToTarget();
        shownFragment(main);
    }
}
