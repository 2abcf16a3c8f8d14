package com.google.android.gms.gcm;

/**
 * Stand-in for a GCM network manager task, which no registry serves: the type that
 * {@link GcmNetworkManager#schedule(Task)} takes.
 */
public abstract class Task {
}
