/*
 * Checks push handling against the base class's test server. One test triggers a token refresh on
 * the instance-id service and waits until the server holds the current Firebase token for user 1.
 * The other logs in through the login form without opening the main screen, so nothing is loaded
 * yet. It then feeds three messages to the messaging service: two data-load types must fill the
 * local route and trailer stores, and an unknown type must be sent as a crash report.
 */
package com.sysator.driverapp.notifications;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.sysator.driverapp.AppTestBase;
import com.sysator.driverapp.R;
import com.sysator.driverapp.crash.CrashReportMessage;
import com.sysator.driverapp.login.LoginActivity;
import com.sysator.driverapp.service.authentication.UserTokenService;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreService;
import com.sysator.driverapp.service.trailer.localstore.TrailerLocalStoreService;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;

import static org.junit.Assert.assertNull;

/** Push token registration and push message handling. */
public class PushTest extends AppTestBase {

    /**
     * The user id under which both the server's token and the stored routes are looked up for the
     * logged-in test user.
     */
    private static final long USER_ID = 1;

    @Test
    public void refreshedTokenIsRegisteredOnTheServer() throws Exception {
        login();

        Robolectric.setupService(PapFirebaseInstanceIdService.class).onTokenRefresh();

        // The token is read after onTokenRefresh and is final so that the lambda below can capture
        // it.
        final String token = FirebaseInstanceId.getInstance().getToken();
        waitUntil("the server has the token", () -> token.equals(server.getNotificationToken(USER_ID)));
    }

    @Test
    public void pushMessagesReloadToursAndTrailers() throws Exception {
        // logged in, with the main screen (which loads the data at its start) not open
        LoginActivity login = startLoginActivity();
        type(login, R.id.username_driver, USERNAME);
        type(login, R.id.password, PASSWORD);
        click(login, R.id.email_sign_in_button);
        waitUntil("the user is logged in", UserTokenService::isLoggedIn);
        final RouteLocalStoreService routes = service(RouteLocalStoreService.class);
        final TrailerLocalStoreService trailers = service(TrailerLocalStoreService.class);
        // Both lookups start out null, so the later non-null results can only come from the push
        // messages.
        assertNull(routes.getRouteNotUsedInInspection(USER_ID));
        assertNull(trailers.getFirstTrailerByValidation("TRL-501"));

        PapFirebaseMessagingService messaging = Robolectric.setupService(PapFirebaseMessagingService.class);
        messaging.onMessageReceived(message("ACTUAL_ROUTE_DATA_LOAD"));
        waitUntil("the tours are stored", () -> routes.getRouteNotUsedInInspection(USER_ID) != null);
        messaging.onMessageReceived(message("TRAILERS_DATA_LOAD"));
        waitUntil("the trailers are stored", () -> trailers.getFirstTrailerByValidation("TRL-501") != null);

        messaging.onMessageReceived(message("ROUTE_CHANGED"));
        // The count must be exactly 1, with the message naming both the key and the unknown value.
        waitUntil("the unknown type is reported", () -> crashReports(CrashReportMessage.class,
                "Unexpected key 'notificationType' value 'ROUTE_CHANGED'") == 1);
    }

    private static RemoteMessage message(String notificationType) {
        // Each message carries a data map with the single key notificationType.
        return new RemoteMessage(Collections.singletonMap("notificationType", notificationType));
    }
}
