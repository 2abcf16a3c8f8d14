/*
 * Unchecked exception that carries a text message, so plain text can be reported to Crashlytics as
 * an exception.
 */
package com.sysator.driverapp.crash;

public class CrashReportMessage extends RuntimeException {

    public CrashReportMessage(String message) {
        super(message);
    }
}
