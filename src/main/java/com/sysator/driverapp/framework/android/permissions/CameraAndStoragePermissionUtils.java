/*
 * Checks that both the camera and external-storage write permissions are granted and, if not,
 * starts one request for both under code 124. isReady returns true only when both are granted.
 * Otherwise it returns false after either requesting directly or showing a confirmation dialog
 * whose listener makes the same request. The outcome reaches the fragment's
 * onRequestPermissionsResult, so the caller must handle code 124 there and call isReady again.
 */
package com.sysator.driverapp.framework.android.permissions;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.android.DialogUtils;

public class CameraAndStoragePermissionUtils {

	/**
	 * Identifies this two-permission request in the fragment's result callback; it differs from
	 * the camera-only code 123.
	 */
	public static final int REQUEST_CAMERA_AND_STORAGE_PERMISSIONS_CODE = 124;

	@NonNull
	private static DialogInterface.OnClickListener createRequestPermissionsEvent(final Fragment caller) {
		// The listener ignores the dialog and button arguments and always asks for both
		// permissions.
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				caller.requestPermissions(new String[] { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE },
						REQUEST_CAMERA_AND_STORAGE_PERMISSIONS_CODE);
			}
		};
	}

	public static boolean isReady(Context context, Fragment fragment) {
		int cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
		int writeExternalStoragePermission =
				ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

		if (cameraPermission == PackageManager.PERMISSION_GRANTED && writeExternalStoragePermission == PackageManager.PERMISSION_GRANTED) {
			return true;
		}

		// Requests directly only when a rationale is due for both permissions; if just one
		// qualifies, control falls through to the dialog.
		if (fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) &&
				fragment.shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			fragment.requestPermissions(new String[] { Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE },
					REQUEST_CAMERA_AND_STORAGE_PERMISSIONS_CODE);
			return false;
		}

		DialogUtils.showConfirmation(context, fragment.getString(R.string.camera_and_storage_access_needed), createRequestPermissionsEvent(fragment));

		return false;
	}
}
