/*
 * On a Firebase token refresh, stores the new token under FIREBASE_REG_ID and then asks
 * NotificationTokenService to queue its registration.
 */
package com.sysator.driverapp.notifications;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.sysator.driverapp.service.storage.StorageService;

/**
 * Firebase instance ID listener.
 */
public class PapFirebaseInstanceIdService extends FirebaseInstanceIdService {

    private void saveRegistrationToStorage(String notificationRegId) {
        // The token must be stored before the job is queued, because the job reads it back from
        // this same storage key when it runs.
        StorageService.set(this, "FIREBASE_REG_ID", notificationRegId);
        NotificationTokenService.registerNotificationTokenIfLoggedIn();
    }

    @Override
    public void onTokenRefresh() {
        saveRegistrationToStorage(FirebaseInstanceId.getInstance().getToken());
    }
}
