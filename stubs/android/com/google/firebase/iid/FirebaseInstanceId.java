package com.google.firebase.iid;

import java.util.UUID;

/**
 * Stand-in for the Firebase instance id, which no registry serves: the token of this install is a
 * random UUID, generated once per process and kept for its life.
 */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private final String token = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public String getToken() {
        return token;
    }
}
