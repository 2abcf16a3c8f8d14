package com.google.firebase.messaging;

import java.util.Map;

/**
 * Stand-in for a Firebase push message, which no registry serves: it carries the message's data
 * map, and the host (or a test) builds it with that map.
 */
public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
