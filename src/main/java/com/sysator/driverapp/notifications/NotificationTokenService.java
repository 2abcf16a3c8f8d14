/*
 * Queues a NotificationTokenRegistrationJob only when UserTokenService reports a logged-in user.
 * Otherwise it does nothing.
 */
package com.sysator.driverapp.notifications;

import com.sysator.driverapp.job.JobManagerConfig;
import com.sysator.driverapp.service.authentication.UserTokenService;

public class NotificationTokenService {

    public static void registerNotificationTokenIfLoggedIn() {
        if (UserTokenService.isLoggedIn()) {
            JobManagerConfig.getJobManager().addJobInBackground(new NotificationTokenRegistrationJob());
        }
    }
}
