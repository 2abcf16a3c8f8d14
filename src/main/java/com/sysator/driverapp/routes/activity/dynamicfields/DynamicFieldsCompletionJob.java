/*
 * Background job that sends a finished dynamic-fields activity to the server. It looks up the
 * local activity by the finished call activity id and converts the activity's stored saving back
 * into a RouteActivitySaving. It attaches that saving to the completion result and posts it
 * through a tokenized Retrofit service via the base class's executeCall. If the local activity is
 * missing, it reports a message to the crash reporter and sends nothing.
 */
package com.sysator.driverapp.routes.activity.dynamicfields;

import android.util.Log;

import com.sysator.driverapp.crash.CrashReporter;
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

public class DynamicFieldsCompletionJob extends RouteActivityCompletionJob {
    private static final String TAG = "DynamicJob";
    @Inject
    transient ActivityLocalStoreService activityLocalStoreService;

    public DynamicFieldsCompletionJob(ActivityCompletionResult completionResult, Long id) {
        super(completionResult, id);
    }

    @Override
    public void onRun() throws IOException {
        Log.i(TAG, "Executing dynamic fields " + getResult());
        final ActivityCompletionResult result = getResult();
        final Activity activity = activityLocalStoreService.getByInternalActivityId(getFinishedCallActivityInternalId());
        if (activity != null) {
            final RouteActivitySaving saving = RouteActivityInformationConverter.toSaving(activity);
            // A missing saving makes Validate throw a NullPointerException, which ends the run
            // before any request is built.
            Validate.notNull(saving, "Unable to find saving information in call activity %s", activity);
            result.setSaving(saving);
            final DynamicFieldsActivityService service = ServiceGenerator.createServiceTokenized(DynamicFieldsActivityService.class);
            executeCall(service.completeActivity(result));
        } else {
            CrashReporter.message("Activity completion requested, but activity not found");
        }
    }

}
