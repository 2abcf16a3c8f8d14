/*
 * Checks the camera permission and, when it is missing, asks for it under code 123, returning
 * false until it is granted. The caller handles code 123 in the fragment's result callback and
 * checks again.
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

public class CameraPermissionUtils {

	public static final int REQUEST_CAMERA_PERMISSIONS_CODE = 123;

	@NonNull
	private static DialogInterface.OnClickListener createRequestCameraPermissionsEvent(final Fragment caller) {
		return new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				caller.requestPermissions(new String[] { Manifest.permission.CAMERA }, REQUEST_CAMERA_PERMISSIONS_CODE);
			}
		};
	}

	public static boolean isCameraReady(Context context, Fragment fragment) {
		int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);

		if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
			// shouldShowRequestPermissionRationale is false both before the first request and
			// after the user refused with "don't ask again", so those cases get the explanatory
			// dialog first; when it is true, the system prompt is shown straight away.
			if (!fragment.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
				DialogUtils.showConfirmation(context,
						fragment.getString(R.string.camera_access_needed),
						createRequestCameraPermissionsEvent(fragment));
			} else {
				fragment.requestPermissions(new String[] { Manifest.permission.CAMERA }, REQUEST_CAMERA_PERMISSIONS_CODE);
			}

			return false;
		}
		return true;
	}
}
