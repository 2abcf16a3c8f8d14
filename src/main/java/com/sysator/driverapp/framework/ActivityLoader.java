/*
 * Static helpers that switch screens when the stored login changes, and that route a task activity
 * to the right screen. Loading the main screen stores the token, triggers notification token
 * registration and starts the main screen with a fade. Logout removes the stored token and starts
 * the login screen. Task routing looks up the stored activity and only posts an event bus event,
 * so opening a screen depends on a registered subscriber.
 */
package com.sysator.driverapp.framework;

import android.app.Activity;
import android.content.Intent;

import com.sysator.driverapp.login.LoginActivity;
import com.sysator.driverapp.main.MainActivity;
import com.sysator.driverapp.notifications.NotificationTokenService;
import com.sysator.driverapp.routes.activity.visualcheck.VisualCheckOpenEvent;
import com.sysator.driverapp.service.authentication.UserToken;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;
import com.sysator.driverapp.service.storage.StorageService;
import com.sysator.driverapp.split.details.ActivityOpenRequestEvent;

import org.greenrobot.eventbus.EventBus;

public class ActivityLoader {

    public static final void loadMainActivity(Activity activity, UserToken userToken) {
        // The token is saved first, so the registration call that follows runs with the new token
        // already stored.
        StorageService.setUserToken(activity, userToken);
        NotificationTokenService.registerNotificationTokenIfLoggedIn();
        Intent i = new Intent(activity, MainActivity.class);
        activity.startActivity(i);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void logoutAndLoadLoginActivity(Activity activity) {
        // remove credentials
        StorageService.removeToken(activity);

        Intent intent = new Intent(activity, LoginActivity.class);
        // CLEAR_TOP finishes any activities above an existing login activity in the task instead
        // of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }


    public static void taskActivityOpen(long activityId, long inspectionId, long taskDueId, ActivityLocalStoreService activityLocalStoreService, CurrentlyInspectedLocalStoreService currentlyInspectedLocalStoreService) {
        com.sysator.driverapp.service.split.localstore.call.activity.Activity activity = activityLocalStoreService.getByInternalActivityId(activityId);

        // An unknown activity id posts nothing and fails silently.
        if (activity != null) {
            // Boolean.TRUE.equals treats a null flag as false, so such activities go to the visual
            // check. Only immediate activities are marked as currently inspected before their open
            // request is posted.
            if (Boolean.TRUE.equals(activity.getImmediate())) {
                currentlyInspectedLocalStoreService.setActive(activityId, inspectionId);
                EventBus.getDefault().post(new ActivityOpenRequestEvent(activityId, inspectionId, taskDueId));
            } else {
                EventBus.getDefault().post(new VisualCheckOpenEvent(activityId, inspectionId, taskDueId));
            }
        }

    }
}
