package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the Firebase instance id service, which no registry serves: the host (or a test)
 * creates the service and calls {@link #onTokenRefresh()} when the token of this install is new.
 */
public class FirebaseInstanceIdService extends Service {

    /**
     * Called when the token of this install is new; subclasses read it from
     * {@link FirebaseInstanceId#getToken()}.
     */
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
