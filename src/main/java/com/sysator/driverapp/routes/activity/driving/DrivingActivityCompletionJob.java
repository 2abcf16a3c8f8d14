/*
 * Background job that sends a completed driving activity to the server: onRun creates an
 * authenticated DrivingActivityService through ServiceGenerator and hands the completeActivity
 * call to the inherited executeCall.
 */
package com.sysator.driverapp.routes.activity.driving;

import android.util.Log;

import com.sysator.driverapp.routes.activity.RouteActivityCompletionJob;
import com.sysator.driverapp.service.ServiceGenerator;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityCompletionResult;

import java.io.IOException;

public class DrivingActivityCompletionJob extends RouteActivityCompletionJob {

	private static final String TAG = "DrivingJob";

	public DrivingActivityCompletionJob(ActivityCompletionResult result,
			Long notificationSoundId) {
		// The result and the optional notification sound id are stored by
		// RouteActivityCompletionJob and read back through getResult.
		super(result, notificationSoundId);
	}

	@Override
	public void onRun() throws IOException {
		Log.i(TAG, "Executing driving " + getResult());
		ActivityCompletionResult result = getResult();
		DrivingActivityService service = ServiceGenerator
				.createServiceTokenized(DrivingActivityService.class);
		executeCall(service.completeActivity(result));
	}
}
