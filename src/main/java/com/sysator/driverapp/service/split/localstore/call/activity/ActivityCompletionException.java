/*
 * Checked exception for activity-completion errors that carries either a wrapped cause or a plain
 * message.
 */
package com.sysator.driverapp.service.split.localstore.call.activity;

/**
 * Exception for showing activity completion error.
 */
public class ActivityCompletionException extends Exception {
    public ActivityCompletionException(Exception cause) {
        super(cause);
    }

    public ActivityCompletionException(String message) {
        super(message);
    }
}
