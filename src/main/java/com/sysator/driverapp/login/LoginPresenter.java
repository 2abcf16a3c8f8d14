/*
 * Drives the login screen: it checks typed credentials, sends either a username/password or a
 * truck/driver/PIN request through an authentication service, and on success stores the user's
 * name, language and mobile settings before handing a token to the main activity. Both request
 * kinds share one in-flight call field. That field is set when a request is enqueued and cleared
 * by the response or failure handlers, so only one request runs at a time. A separate startup path
 * reuses a stored token and checks it on the server when the network is up. Every outcome is
 * reported back through the view's form and error methods.
 */
package com.sysator.driverapp.login;

import android.util.Log;

import com.sysator.driverapp.PapAppDriverApp;
import com.sysator.driverapp.R;
import com.sysator.driverapp.analytics.Reporter;
import com.sysator.driverapp.crash.CrashReporter;
import com.sysator.driverapp.framework.ActivityLoader;
import com.sysator.driverapp.framework.JsonValue;
import com.sysator.driverapp.login.exceptions.IncorrectDriverException;
import com.sysator.driverapp.login.exceptions.IncorrectPasswordException;
import com.sysator.driverapp.login.exceptions.IncorrectTruckException;
import com.sysator.driverapp.login.exceptions.IncorrectUsernameException;
import com.sysator.driverapp.login.exceptions.LoginCredentialsException;
import com.sysator.driverapp.network.NetworkChangeReceiver;
import com.sysator.driverapp.register.UserRegistrationDataValidationService;
import com.sysator.driverapp.service.ServiceGenerator;
import com.sysator.driverapp.service.authentication.AuthenticationService;
import com.sysator.driverapp.service.authentication.UserAuthenticationResult;
import com.sysator.driverapp.service.authentication.UserPasswordAuthenticationData;
import com.sysator.driverapp.service.authentication.UserPinAuthenticationData;
import com.sysator.driverapp.service.authentication.UserToken;
import com.sysator.driverapp.service.authentication.UserTokenService;
import com.sysator.driverapp.service.images.ImageLoaderManager;
import com.sysator.driverapp.service.storage.StorageService;
import com.sysator.driverapp.settings.Language;
import com.sysator.driverapp.settings.LanguagePreferences;
import com.sysator.driverapp.settings.MobilePreferences;
import com.sysator.driverapp.split.SplitsDataLoadRequestService;

import javax.inject.Inject;

import org.apache.commons.lang3.Validate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginPresenter {

    private static final String TAG = "com.sysator.LoginP";

    /**
     * The login screen, used both to show forms and errors and as the context for storage,
     * preferences and launching the next activity.
     */
    private final LoginActivity view;

    /**
     * Non-null only while an authentication request is outstanding; both login paths test it to
     * refuse a second request.
     */
    private Call<UserAuthenticationResult> userAuthenticationCall = null;

    @Inject
    UserRegistrationDataValidationService userRegistrationDataValidationService;

    /**
     * Supplies the blank-field checks run before any request is sent.
     */
    @Inject
    LoginValidationService loginValidationService;

    public LoginPresenter(LoginActivity loginActivity) {
        // Injection happens inside the constructor, so both injected services are set before any
        // public method can be called.
        this.view = loginActivity;
        ((PapAppDriverApp) PapAppDriverApp.getAppContext()).getComponents().inject(this);
    }

    private void attemptAuthenticate(String username, String password) {
        // The public entry returns early when a call is pending, so this check throws
        // IllegalArgumentException only if the method is reached by another route.
        Validate.isTrue(userAuthenticationCall==null, "Another authentication is in progress");

        // Progress stays visible until a handler shows a form or the main activity opens.
        view.startProgress();

        final AuthenticationService service = ServiceGenerator.createService(AuthenticationService.class);

        final UserPasswordAuthenticationData parameter = new UserPasswordAuthenticationData(username, password);
        // Storing the call before enqueueing marks the request as in progress for the guards in
        // both login paths.
        userAuthenticationCall = service.authenticateUserViaUsername(parameter);
        userAuthenticationCall.enqueue(new Callback<UserAuthenticationResult>() {
            @Override
            public void onResponse(Call<UserAuthenticationResult> call, Response<UserAuthenticationResult> response) {
                // Retrofit calls onResponse for any HTTP reply, including error codes, so success
                // is decided inside the handler.
                handleAuthenticationResponse(response, LoginAction.USERNAME);
            }

            @Override
            public void onFailure(Call<UserAuthenticationResult> call, Throwable t) {
                Log.i(TAG, "Login failure", t);
                // Network or conversion errors show the service-unavailable message on the
                // username form.
                handleAuthenticationFailure(R.string.service_unavailable, LoginAction.USERNAME);
            }
        });


    }

    private void attemptAuthenticate(UserPinAuthenticationData authenticationDate) {
        // Unlike the username path, a pending request makes this return silently and leaves the
        // current progress in place.
        if(userAuthenticationCall!=null) return;

        view.startProgress();

        final AuthenticationService service = ServiceGenerator.createService(AuthenticationService.class);

        userAuthenticationCall = service.authenticateUserViaPin(authenticationDate);
        userAuthenticationCall.enqueue(new Callback<UserAuthenticationResult>() {
            @Override
            public void onResponse(Call<UserAuthenticationResult> call, Response<UserAuthenticationResult> response) {
                handleAuthenticationResponse(response, LoginAction.DRIVER);
            }

            @Override
            public void onFailure(Call<UserAuthenticationResult> call, Throwable t) {
                Log.i(TAG, "Login failure", t);
                handleAuthenticationFailure(R.string.service_unavailable, LoginAction.DRIVER);
            }
        });
    }

    /**
     * Only reached from a verified response; the Validate checks throw NullPointerException or
     * IllegalArgumentException otherwise.
     */
    private void saveTokenAndProceedToMain(UserAuthenticationResult result) {
        Validate.notNull(result, "result is undefined");

        Validate.isTrue(result.getSuccess(), "Authentication result must be successful, now '%s'", result);


        Log.i(TAG, "Login success");

        SplitsDataLoadRequestService.requestLoad();

        // The stored user is the name typed into the view, while the display name comes from the
        // server result.
        StorageService.set(view, "PAP_APP_USER", view.getUsername());
        StorageService.set(view, "PAP_APP_USER_NAME", result.getName());

        // An unknown language id falls back to the default language before the locale is applied.
        final Language languageId = Language.getByIdOrDefault(result.getLanguageId());
        LanguagePreferences.setUserLanguagePreferencesAndLocale(view, languageId);

        MobilePreferences.setPreferences(result.getData());

        // Cached images are dropped so nothing loaded for a previous user is shown.
        ImageLoaderManager.resetCache();

        String token = result.getToken();
        Long userId = result.getUserId();
        final Long partyId = result.getPartyId();

        // The token, user id and party id from the result become the session handed to the main
        // activity.
        gotoMain(new UserToken(token, userId, partyId));
    }

    /**
     * Sends a request that carries the stored token. Only a reply whose body is the JSON value
     * true accepts it; an HTTP error or an empty body shows the login form with no error message.
     */
    private void validateTokenOnServerAndGotoMain(final UserToken userToken) {
        final AuthenticationService service = ServiceGenerator.createServiceTokenized(AuthenticationService.class, view);
        service.checkToken().enqueue(new Callback<JsonValue>() {
            @Override
            public void onResponse(Call<JsonValue> call, Response<JsonValue> response) {
                if (response.isSuccessful() && response.body()!=null && response.body().isTrue()) {
                    Reporter.log("Logged in user %s", userToken.getUserId());
                    gotoMain(userToken);
                } else {
                    view.showLoginForm();
                }
            }

            @Override
            public void onFailure(Call<JsonValue> call, Throwable t) {
                // When the server can't be reached, a token that passes its own validity check
                // still opens the main screen; otherwise the form appears with the
                // service-unavailable error.
                if(userToken.isValid()) {
                    gotoMain(userToken);
                } else {
                    view.showLoginForm();
                    view.authenticationPasswordError(R.string.service_unavailable);
                }
            }
        });
    }

    private void gotoMain(UserToken userToken) {
        // The login activity is finished before the main one starts, so going back from the main
        // screen does not return to login.
        view.finish();

        CrashReporter.log("Log: Logged in user '%s'", userToken.getUserId());

        ActivityLoader.loadMainActivity(view, userToken);
    }

    private void handleAuthenticationFailure(int messageId, LoginAction action) {
        // Clearing the call lets the user retry.
        userAuthenticationCall = null;
        // The stored token is removed so the startup path will not reuse it.
        StorageService.removeToken(view);
        // The form matching the attempt is reopened; for example, a rejected PIN login shows the
        // driver form with the PIN error.
        if(action==LoginAction.USERNAME) {
            view.showLoginForm();
            view.authenticationPasswordError(messageId);
        } else if(action==LoginAction.DRIVER) {
            view.showDriverLoginForm();
            view.authenticationPinError(messageId);
        }
    }

    private void handleAuthenticationResponse(Response<UserAuthenticationResult> response, LoginAction action) {
        Validate.notNull(response, "response is undefined");

        // Cleared before the result is inspected so the failure handler and any retry see no
        // pending call.
        userAuthenticationCall = null;
        {
            boolean authenticationVerified = false;
            // A login counts as verified only for a 2xx reply whose body is present and reports
            // success. For example, a 200 reply with success false falls through to the failure
            // handler with the message id the action carries.
            if (response.isSuccessful()) {
                UserAuthenticationResult resultBody = response.body();
                if (resultBody != null && resultBody.getSuccess()) {

                    authenticationVerified = true;

                    saveTokenAndProceedToMain(response.body());
                }
            }
            if (!authenticationVerified) handleAuthenticationFailure(action.getMessageId(), action);
        }
    }

    public void backToLogin() {
        view.showLoginForm();
    }

    public void startDriverLogin() {
        view.showDriverLoginForm();
    }

    /**
     * Shows progress, then takes one of three routes: a stored token with a network connection is
     * checked on the server, a stored token offline is used as is, and no login shows the form.
     */
    public void gotoMainIfAlreadyLoggedIn() {
        view.startProgress();
        if (UserTokenService.isLoggedIn()) {
            final UserToken userToken = StorageService.getUserToken(view);
            if(NetworkChangeReceiver.isConnected()) {
                validateTokenOnServerAndGotoMain(userToken);
            } else {
                gotoMain(userToken);
            }
        } else {
            view.showLoginForm();
        }
    }

    public void attemptLogin(String username, String password) {
        // Ignores repeated taps while a request is pending.
        if (userAuthenticationCall != null) return;
        try {
            loginValidationService.validateUsernameAndPassword(username, password);
            attemptAuthenticate(username, password);
        } catch (IncorrectUsernameException e) {
            view.authenticationUsernameError(R.string.error_invalid_driver);
        } catch (LoginCredentialsException e) {
            view.authenticationPasswordError(R.string.error_incorrect_password);
        }
    }

    public void attemptDriverLogin(String driverId, String truckNo, String password) {
        // The request data is built first but only sent once all three fields are non-blank.
        UserPinAuthenticationData data = new UserPinAuthenticationData(truckNo, driverId, password);
        try {
            // There is no pending-call guard here; the PIN request method itself returns when a
            // call is outstanding.
            loginValidationService.validateTruckAndDriverAndPassword(truckNo, driverId,password);
            attemptAuthenticate(data);
        } catch (IncorrectTruckException e) {
            view.setDriverTruckError();
        } catch (IncorrectDriverException e) {
            view.setDriverIdError();
        } catch (IncorrectPasswordException e) {
            view.setDriverPinError();
        }

    }

}
