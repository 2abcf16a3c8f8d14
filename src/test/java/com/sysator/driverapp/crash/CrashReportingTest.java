package com.sysator.driverapp.crash;

import com.sysator.driverapp.AppTestBase;

import org.junit.Test;

import java.util.UUID;

import static org.junit.Assert.assertEquals;

/** Crash reports reach the crash reporting library through their jobs. */
public class CrashReportingTest extends AppTestBase {

    @Test
    public void messagesAndExceptionsAreReported() throws Exception {
        // logging in registers the push token, which the instance id service has not given yet
        login();
        assertEquals(1, crashLogs("Log: Logged in user '1'"));
        waitUntil("the blank token is reported", () -> crashReports(CrashReportMessage.class,
                "Notification token registration requested while token is blank. User '1'") == 1);

        final String failure = "Failure " + UUID.randomUUID();
        CrashReporter.exception(new IllegalStateException(failure));
        waitUntil("the exception is reported", () -> crashReports(IllegalStateException.class, failure) == 1);
    }
}
