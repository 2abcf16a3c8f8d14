/*
 * Menu option that captures an activity photo through the system camera app. execute checks that a
 * camera exists and that permissions are in place, then creates an output file URI and launches
 * the capture. The result comes back through onActivityResult: the image at the stored URI is
 * downscaled and rotated, then handed to a TakePictureDialog tagged with the activity and
 * inspection ids. The fragment that owns the option must forward its activity-result and
 * permission callbacks for this flow to complete.
 */
package com.sysator.driverapp.routes.activity.additionalmenu.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.sysator.driverapp.R;
import com.sysator.driverapp.crash.CrashReporter;
import com.sysator.driverapp.framework.android.CameraFileUriUtils;
import com.sysator.driverapp.framework.android.CameraUtils;
import com.sysator.driverapp.framework.android.image.ImageSampler;
import com.sysator.driverapp.framework.android.permissions.CameraAndStoragePermissionUtils;
import com.sysator.driverapp.framework.fragment.PresentedFragment;
import com.sysator.driverapp.modules.Module;
import com.sysator.driverapp.routes.activity.additionalmenu.ActivityAdditionalMenuOption;
import com.sysator.driverapp.routes.takepicture.TakePictureDialog;

import org.apache.commons.lang3.Validate;

public class TakePictureMenuOption implements ActivityAdditionalMenuOption {

	private static final String TAG = "TAKEPICTAG";

	private static final String TAKE_PICTURE_DIALOG_FRAGMENT = "TAKEPICDIALOG";

	/**
	 * onActivityResult reacts only to results that carry this request code.
	 */
	private static final int REQUEST_IMAGE_CAPTURE = 1;

	/**
	 * Largest width and height, in pixels, passed to ImageSampler for the saved picture.
	 */
	private static final int IMAGE_SAMPLE_DIMENSION = 1024;

	private final Context context;

	private final PresentedFragment fragment;

	private final long internalActivityId;

	private final long internalInspectionId;

	/**
	 * Set in showCamera before the camera starts and read again in onPictureTaken. The camera
	 * writes to this URI through EXTRA_OUTPUT, so the result Intent's data is never used.
	 */
	private Uri takenPictureUri;

	public TakePictureMenuOption(Context context, PresentedFragment fragment, long internalActivityId,
			long internalInspectionId) {

		Validate.notNull(context, "context is undefined");
		Validate.notNull(fragment, "fragment is undefined");

		this.internalActivityId = internalActivityId;
		this.internalInspectionId = internalInspectionId;
		this.context = context;
		this.fragment = fragment;
	}

	@Override
	public void execute() {
		if (CameraUtils.isCameraAvailable(context)) {
			// When not ready, nothing opens here; onRequestPermissionsResult opens the camera once
			// both grants arrive with the matching request code.
			if (CameraAndStoragePermissionUtils.isReady(context, fragment)) {
				showCamera();
			}
		} else {
			fragment.showMessage(R.string.camera_unavailable);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed captures, or any other request code, are ignored silently.
		if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK) {
			onPictureTaken();
		}
	}

	@Override
	public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// request code of the camera and storage permission request
		if (requestCode == CameraAndStoragePermissionUtils.REQUEST_CAMERA_AND_STORAGE_PERMISSIONS_CODE) {
			// Returns true for this request code even when permission is denied, so the caller
			// does not pass the result on again.
			if (permissionsGranted(grantResults)) {
				showCamera();
			} else {
				fragment.showMessage(R.string.take_picture_requires_permissions);
			}
			return true;
		}
		return false;
	}

	@Override
	public Module getModule() {
		return Module.TAKE_ACTIVITY_PICTURE;
	}

	@Override
	public int getButtonId() {
		return R.id.camera_button;
	}

	private void onPictureTaken() {
		if (takenPictureUri != null) {
			try {
				// The image file is processed at its own URI, so the dialog below reads the
				// resized version from the same path.
				ImageSampler.resizeRotateAndSaveImageIfNecessary(takenPictureUri, context, IMAGE_SAMPLE_DIMENSION,
						IMAGE_SAMPLE_DIMENSION);

				TakePictureDialog takePictureDialog = new TakePictureDialog();
				takePictureDialog.setTakenPicturePath(takenPictureUri.getPath());
				takePictureDialog.setInternalCallActivityId(internalActivityId);
				takePictureDialog.setInternalInspectionId(internalInspectionId);

				takePictureDialog.show(fragment.getActivity().getSupportFragmentManager(),
						TAKE_PICTURE_DIALOG_FRAGMENT);
				// Success leaves early; both an exception and a missing URI fall through to the
				// shared failure message below.
				return;

			} catch (Exception e) {
				Log.e(TAG, "Picture taking has failed", e);
				CrashReporter.exception(e);
			}
		} else {
			CrashReporter.message("Taken picture is undefined");
		}
		fragment.showMessage(R.string.unable_to_take_picture);
	}

	private boolean permissionsGranted(int[] grantResults) {
		// Exactly two entries, both granted, are required. For example, {GRANTED, DENIED} gives
		// false, and an empty array, as from an interrupted request, also gives false.
		return grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
				&& grantResults[1] == PackageManager.PERMISSION_GRANTED;
	}

	private void showCamera() {
		// A fresh output URI is made on each attempt; null is treated as storage being
		// unavailable.
		takenPictureUri = CameraFileUriUtils.getOutputImageFileUri();
		if (takenPictureUri != null) {
			showCamera(takenPictureUri);
		} else {
			fragment.showMessage(R.string.storage_unavailable);
		}
	}

	private void showCamera(Uri uri) {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Grants the camera app read access to the output URI.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

		// Ensure that there's a camera activity to handle the intent
		if (intent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
			fragment.startActivityForResult(intent, REQUEST_IMAGE_CAPTURE);
		}
	}

}
