package com.google.android.gms.gcm;

import android.os.Bundle;

/**
 * Stand-in for a one-off GCM network manager task, which no registry serves. Nothing schedules
 * it (see {@link GcmNetworkManager}), so its {@link Builder} keeps none of what it is given.
 */
public class OneoffTask extends Task {

    public static class Builder {

        public Builder setRequiredNetwork(int requiredNetwork) {
            return this;
        }

        public Builder setPersisted(boolean persisted) {
            return this;
        }

        public Builder setService(Class<? extends GcmTaskService> service) {
            return this;
        }

        public Builder setTag(String tag) {
            return this;
        }

        public Builder setExtras(Bundle extras) {
            return this;
        }

        public Builder setExecutionWindow(long windowStartSeconds, long windowEndSeconds) {
            return this;
        }

        public OneoffTask build() {
            return new OneoffTask();
        }
    }
}
