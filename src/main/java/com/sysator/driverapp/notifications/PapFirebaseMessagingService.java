/*
 * Handles incoming Firebase data messages by turning a single notificationType entry into a
 * background data load job. onMessageReceived checks the payload's shape, resolves the type
 * through NotificationType.getByName and passes it to handleNotificationType, which queues the
 * matching job only for a logged-in user. Each malformed payload is reported through CrashReporter
 * and otherwise ignored.
 */
package com.sysator.driverapp.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.sysator.driverapp.crash.CrashReporter;
import com.sysator.driverapp.job.BasicJob;
import com.sysator.driverapp.job.JobManagerConfig;
import com.sysator.driverapp.service.authentication.UserTokenService;
import com.sysator.driverapp.service.split.data.SplitDataLoadJob;
import com.sysator.driverapp.service.trailer.TrailerDataLoadJob;

import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.Validate;

/**
 * FirebaseMessagingService receives and processes notifications sent to this android device.
 */
public class PapFirebaseMessagingService extends FirebaseMessagingService {

    private static final String NOTIFICATION_TYPE_KEY = "notificationType";

    /**
     * Returns list of map entries in string format for logging purposes.
     */
    private String getDataDump(Map<String, String> data) {
        // A null map gives the text "null". For example, {a=1, b=2} gives "a: 1;b: 2;", in the
        // map's iteration order.
        if (data != null) {
            Set<String> keys = data.keySet();
            String toReturn = "";

            for (String key : keys) {
                toReturn += key + ": " + data.get(key) + ";";
            }

            return toReturn;
        } else {
            return "null";
        }
    }

    /**
     * Action that must be done for different notification type.
     */
    private void handleNotificationType(NotificationType notificationType) {
        // Validate.notNull throws a NullPointerException with this message for a null type.
        Validate.notNull(notificationType, "notificationType is undefined");

        // When no user is logged in, a recognised notification is dropped silently, without a
        // report.
        if (UserTokenService.isLoggedIn()) {
            BasicJob job;

            if (notificationType == NotificationType.ACTUAL_ROUTE_DATA_LOAD) {
                job = new SplitDataLoadJob();
            } else if (notificationType == NotificationType.TRAILERS_DATA_LOAD) {
                job = new TrailerDataLoadJob();
            } else {
                // Reached only for a NotificationType constant with no job branch above. It is
                // reported and nothing is queued.
                CrashReporter.message("Unexpected notification type '%s'", notificationType);
                return;
            }

            JobManagerConfig.getJobManager().addJobInBackground(job);
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        if (remoteMessage.getData() != null) {
            Map<String, String> data = remoteMessage.getData();

            // Exactly one entry is accepted. For example, {notificationType=TRAILERS_DATA_LOAD}
            // queues a TrailerDataLoadJob, while an empty map or one with two entries is dumped
            // and reported.
            if (data.size() == 1) {
                if (data.containsKey(NOTIFICATION_TYPE_KEY)) {
                    String notificationTypeKeyValue = data.get(NOTIFICATION_TYPE_KEY);
                    // getByName needs an exact, case-sensitive match, so "trailers_data_load"
                    // returns null and is reported below.
                    NotificationType notificationType = NotificationType.getByName(notificationTypeKeyValue);

                    if (notificationType != null) {
                        handleNotificationType(notificationType);
                    } else {
                        CrashReporter.message("Unexpected key '%s' value '%s'", NOTIFICATION_TYPE_KEY, notificationTypeKeyValue);
                    }
                } else {
                    CrashReporter.message("Notification data doesn't contain key '%s' in '%s'", NOTIFICATION_TYPE_KEY, data);
                }
            } else {
                CrashReporter.message("Notification message contains unexpected data: %s", getDataDump(data));
            }
        }
    }
}
