package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the GCM network manager's task service, which no registry serves: a service whose
 * {@link #onRunTask(TaskParams)} the host (or a test) calls to run a task. Nothing calls it on its
 * own, as {@link GcmNetworkManager} schedules nothing.
 */
public abstract class GcmTaskService extends Service {

    /**
     * Runs the task and returns its result code.
     */
    public abstract int onRunTask(TaskParams params);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
