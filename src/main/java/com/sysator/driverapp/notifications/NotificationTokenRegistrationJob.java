/*
 * A persistent job that sends the stored Firebase registration token to the backend. It reads the
 * token from storage when it runs, not when it is queued, so the newest saved value is the one
 * sent.
 */
package com.sysator.driverapp.notifications;

import com.birbit.android.jobqueue.Params;
import com.sysator.driverapp.PapAppDriverApp;
import com.sysator.driverapp.crash.CrashReporter;
import com.sysator.driverapp.framework.JsonValue;
import com.sysator.driverapp.job.BasicJob;
import com.sysator.driverapp.job.JobGroup;
import com.sysator.driverapp.job.JobPriority;
import com.sysator.driverapp.service.ServiceGenerator;
import com.sysator.driverapp.service.storage.StorageService;

import java.io.IOException;

import org.apache.commons.lang3.StringUtils;

/**
 * A job that actually registers user notification token.
 */
public class NotificationTokenRegistrationJob extends BasicJob {

    private static final String TAG = "NotificationTokenRegistrationJob";

    /**
     * Runs at high priority, in the USER_PREFERENCES group, only with network, and survives
     * restarts. singleInstanceBy(TAG) keeps repeated token refreshes from stacking duplicate
     * pending jobs.
     */
    public NotificationTokenRegistrationJob() {
        super(new Params(JobPriority.HIGH.getValue())
                .groupBy(JobGroup.USER_PREFERENCES.getName())
                .requireNetwork()
                .persist()
                .singleInstanceBy(TAG));
    }

    @Override
    public void onRun() throws IOException {
        String notificationRegId = StorageService.get(PapAppDriverApp.getAppContext(), "FIREBASE_REG_ID");

        // Null, empty and whitespace-only tokens all count as blank. In that case no request is
        // made, and the job only reports the user id and finishes normally.
        if (StringUtils.isNotBlank(notificationRegId)) {
            executeCall(ServiceGenerator.
                    createServiceTokenized(TokenRegistrationService.class).register(new JsonValue(notificationRegId)));
        } else {
            CrashReporter.message("Notification token registration requested while token is blank. User '%s'", StorageService.getUserId());
        }
    }
}
