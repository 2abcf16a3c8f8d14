package com.google.android.gms.gcm;

import android.os.Bundle;

/**
 * Stand-in for a one-off GCM network manager task, which no registry serves: it holds what its
 * {@link Builder} was given, so that {@link GcmNetworkManager} can log it.
 */
public class OneoffTask extends Task {
    private final Class<? extends GcmTaskService> service;
    private final String tag;
    private final Bundle extras;
    private final int requiredNetwork;
    private final boolean persisted;
    private final long windowStartSeconds;
    private final long windowEndSeconds;

    private OneoffTask(Builder builder) {
        service = builder.service;
        tag = builder.tag;
        extras = builder.extras;
        requiredNetwork = builder.requiredNetwork;
        persisted = builder.persisted;
        windowStartSeconds = builder.windowStartSeconds;
        windowEndSeconds = builder.windowEndSeconds;
    }

    @Override
    public String toString() {
        return "OneoffTask{service=" + (service != null ? service.getName() : null) + ", tag=" + tag
                + ", extras=" + extras + ", requiredNetwork=" + requiredNetwork + ", persisted=" + persisted
                + ", window=" + windowStartSeconds + ".." + windowEndSeconds + "s}";
    }

    public static class Builder {
        private Class<? extends GcmTaskService> service;
        private String tag;
        private Bundle extras;
        private int requiredNetwork;
        private boolean persisted;
        private long windowStartSeconds;
        private long windowEndSeconds;

        public Builder setRequiredNetwork(int requiredNetwork) {
            this.requiredNetwork = requiredNetwork;
            return this;
        }

        public Builder setPersisted(boolean persisted) {
            this.persisted = persisted;
            return this;
        }

        public Builder setService(Class<? extends GcmTaskService> service) {
            this.service = service;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            this.extras = extras;
            return this;
        }

        /**
         * The task may run between windowStartSeconds and windowEndSeconds from now.
         */
        public Builder setExecutionWindow(long windowStartSeconds, long windowEndSeconds) {
            this.windowStartSeconds = windowStartSeconds;
            this.windowEndSeconds = windowEndSeconds;
            return this;
        }

        public OneoffTask build() {
            return new OneoffTask(this);
        }
    }
}
