package com.google.android.gms.gcm;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the GCM network manager, which no registry serves: it schedules nothing and only
 * logs the tasks it is given and the cancels. A task runs when the host (or a test) calls the
 * service's {@link GcmTaskService#onRunTask(TaskParams)}.
 */
public class GcmNetworkManager {
    private static final String TAG = "GcmNetworkManager";

    private static final GcmNetworkManager instance = new GcmNetworkManager();

    public static GcmNetworkManager getInstance(Context context) {
        return instance;
    }

    public void schedule(Task task) {
        Log.i(TAG, "Not scheduled, no network manager on this host: " + task);
    }

    public void cancelAllTasks(Class<? extends GcmTaskService> service) {
        Log.i(TAG, "Nothing scheduled to cancel for " + service.getName());
    }
}
