/*
 * Background job that sends a finished simple SSCC scanning activity to the server. onRun looks up
 * the stored activity by its internal id and converts it to its saving data. It attaches that
 * saving to the completion result and posts the result through SimpleSsccScanningActivityService.
 * If the activity is no longer stored, a message goes to CrashReporter and nothing is sent.
 */
package com.sysator.driverapp.routes.activity.scanning.simplesscc;

import android.util.Log;

import com.sysator.driverapp.crash.CrashReporter;
import com.sysator.driverapp.framework.JsonValue;
import com.sysator.driverapp.routes.activity.RouteActivityCompletionJob;
import com.sysator.driverapp.routes.activity.RouteActivitySaving;
import com.sysator.driverapp.routes.actual.json.RouteActivityInformationConverter;
import com.sysator.driverapp.service.ServiceGenerator;
import com.sysator.driverapp.service.split.localstore.call.activity.Activity;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityCompletionResult;

import java.io.IOException;

import javax.inject.Inject;

import org.apache.commons.lang3.Validate;

import retrofit2.Call;

public class SimpleSsccScanningCompletionJob extends RouteActivityCompletionJob {
    private static final String TAG = "SsccJob";
    /**
     * Marked transient, so Java serialization skips it and the service has to be injected again
     * before onRun uses it.
     */
    @Inject transient ActivityLocalStoreService activityLocalStoreService;

    public SimpleSsccScanningCompletionJob(ActivityCompletionResult result, Long finishedCallActivityInternalId) {
        super(result, finishedCallActivityInternalId);
    }

    @Override public void onRun() throws IOException {
        Log.i(TAG, "Executing simple sscc scanning fields " + getResult());

        ActivityCompletionResult result = getResult();
        Activity activity = activityLocalStoreService.getByInternalActivityId(getFinishedCallActivityInternalId());
        // A missing activity ends the run without a request. The crash report message is the only
        // trace of that case.
        if (activity != null) {
            RouteActivitySaving saving = RouteActivityInformationConverter.toSaving(activity);
            // Fails with a NullPointerException naming the activity when no saving can be derived.
            // In that case the request is never sent.
            Validate.notNull(saving, "Unable to find saving information in call activity %s", activity);
            result.setSaving(saving);

            // The service is created per run with the tokenized generator, so each attempt uses
            // the authentication state current at that time.
            SimpleSsccScanningActivityService activityService = ServiceGenerator.createServiceTokenized(SimpleSsccScanningActivityService.class);
            Call<JsonValue> completeActivityCall = activityService.completeActivity(result);
            executeCall(completeActivityCall);
        } else {
            CrashReporter.message("Activity completion requested, but activity not found");
        }
    }
}
