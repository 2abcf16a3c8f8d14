package com.google.android.gms.gcm;

import android.os.Bundle;

/**
 * Stand-in for the parameters of a GCM network manager task, which no registry serves: the extras
 * the task was scheduled with, handed to {@link GcmTaskService#onRunTask(TaskParams)}.
 */
public class TaskParams {
    private final Bundle extras;

    public TaskParams(Bundle extras) {
        this.extras = extras;
    }

    public Bundle getExtras() {
        return extras;
    }
}
