package com.sysator.driverapp.crash;

import com.crashlytics.android.Crashlytics;
import com.sysator.driverapp.AppTestBase;

import org.junit.Test;

import java.util.Collections;
import java.util.UUID;

import static org.junit.Assert.assertEquals;

/** Job 28: crash reports reach the crash reporting library through their jobs. */
public class CrashReportingTest extends AppTestBase {

    @Test
    public void messagesAndExceptionsAreReported() throws Exception {
        // the library's records outlive the test: count the new ones
        final String blankToken = "Notification token registration requested while token is blank. User '1'";
        final int blankTokenReports = reports(CrashReportMessage.class, blankToken);
        final int logins = Collections.frequency(Crashlytics.getLoggedMessages(), "Log: Logged in user '1'");

        // logging in registers the push token, which the instance id service has not given yet
        login();
        assertEquals(logins + 1, Collections.frequency(Crashlytics.getLoggedMessages(), "Log: Logged in user '1'"));
        waitUntil("the blank token is reported", () -> reports(CrashReportMessage.class, blankToken) > blankTokenReports);

        final String failure = "Failure " + UUID.randomUUID();
        CrashReporter.exception(new IllegalStateException(failure));
        waitUntil("the exception is reported", () -> reports(IllegalStateException.class, failure) == 1);
    }

    private static int reports(Class<?> type, String message) {
        int reports = 0;
        for (Throwable report : Crashlytics.getLoggedExceptions()) {
            if (type.isInstance(report) && message.equals(report.getMessage())) {
                reports++;
            }
        }
        return reports;
    }
}
