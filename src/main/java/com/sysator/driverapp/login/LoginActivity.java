/*
 * Login screen with a username/password form, a driver form taking driver id, truck id and PIN,
 * and a progress view. onCreate applies the saved language, inflates the layout, wires both forms'
 * listeners and puts the three views in a ViewReplacer. It then asks the presenter to move on if a
 * session already exists. User input goes to LoginPresenter as raw strings, and the presenter
 * calls back into the public methods to switch the visible view or mark a field with an error.
 */
package com.sysator.driverapp.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.Utils;
import com.sysator.driverapp.framework.ViewReplacer;
import com.sysator.driverapp.settings.LanguagePreferences;

public class LoginActivity extends AppCompatActivity {

    private static final String TAG = "com.sysator.Login";

    //complete login
    private LoginPresenter presenter;
    /**
     * Root view of the driver form, which the layout calls register_form; it is one of the three
     * views the ViewReplacer switches between.
     */
    private View loginDriverView;
    private ScrollView loginView;
    private EditText loginUsernameField;
    private EditText loginPasswordField;

    //driver login
    //only PDA ID
    private EditText loginDriverId;
    //only PDA Truck id
    private EditText loginDriverTruck;
    //only Driver PIN
    private EditText loginDriverPin;

    private View progressView;        //spinner shown while things are processed

    /**
     * Stays null until onCreate, so the show and progress methods work only after onCreate has
     * built it.
     */
    private ViewReplacer viewReplacer = null;

    /**
     * Reads the three driver fields exactly as typed, with no trimming or checks; validation
     * belongs to the presenter, which reports problems through setDriverIdError,
     * setDriverTruckError and setDriverPinError.
     */
    private void attemptDriverRegister() {
        String driverId = loginDriverId.getText().toString();
        String driverTruckId = loginDriverTruck.getText().toString();
        String driverPin = loginDriverPin.getText().toString();

        getPresenter().attemptDriverLogin(driverId, driverTruckId, driverPin);
    }

    /**
     * Attempts to log in with the entered credentials
     */
    private void attemptLogin() {
        // Store values at the time of the login attempt.
        String username = loginUsernameField.getText().toString();
        // Both values are passed on unchecked; an empty username or password still goes to the
        // presenter, which decides which field error to show.
        String password = loginPasswordField.getText().toString();

        // login with user credentials entered
        getPresenter().attemptLogin(username, password);
    }

    /**
     * Just a shortcut to show the driver form on click of the link
     */
    private View.OnClickListener createDriverLoginButtonClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().startDriverLogin();
            }
        };
    }

    /**
     * On click listener for the driver sign in button, attempts the driver login.
     */
    private View.OnClickListener createDriverSignInButtonClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptDriverRegister();
            }
        };
    }

    /**
     * In case user presses the ENTER or login action on the password field of the USERNAME form -> perform login
     */
    private TextView.OnEditorActionListener createLoginOnEnterKeyAction() {
        TextView.OnEditorActionListener listener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Either the custom login IME action or a hardware Enter, reported as IME_NULL,
                // submits the form. Returning true consumes the event; any other action returns
                // false so the default handling applies.
                if (id == R.id.login || id == EditorInfo.IME_NULL) {
                    attemptLogin();
                    return true;
                }

                return false;
            }
        };

        return listener;
    }

    private View.OnClickListener createRegisterBackToLoginClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().backToLogin();
            }
        };
    }

    /**
     * Click on the "sign in" button of the USERNAME form makes an attempt to login
     */
    private View.OnClickListener createSignInButtonClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptLogin();
            }
        };
    }

    /**
     * Created on first use with this activity and kept for the activity's lifetime; a recreated
     * activity gets a new presenter.
     */
    private LoginPresenter getPresenter() {
        if (presenter == null) {
            presenter = new LoginPresenter(this);
        }

        return presenter;
    }

    /**
     * The message is looked up from its resource id, and focus moves to the field so its error
     * indicator is shown.
     */
    private void setFieldErrorAndFocus(TextView view, int idMessage) {
        view.setError(getString(idMessage));
        view.requestFocus();
    }

    private void setupDriverLoginForm() {
        loginDriverView = findViewById(R.id.register_form);
        loginDriverId = (EditText) findViewById(R.id.login_driver_id);

        loginDriverTruck = (EditText) findViewById(R.id.login_driver_truck);

        loginDriverPin = (EditText) findViewById(R.id.login_driver_pin);

        Button loginButton = (Button) findViewById(R.id.driver_sign_in_button);
        loginButton.setOnClickListener(createDriverSignInButtonClickListener());

        TextView registerToLoginLink = (TextView) findViewById(R.id.back_to_login_button);
        registerToLoginLink.setOnClickListener(createRegisterBackToLoginClickListener());
    }

    private void setupLoginForm() {
        loginView = (ScrollView) findViewById(R.id.login_form);
        loginUsernameField = (EditText) findViewById(R.id.username_driver);

        loginPasswordField = (EditText) findViewById(R.id.password);
        // Only the password field submits on Enter; the username field has no editor action
        // listener.
        loginPasswordField.setOnEditorActionListener(createLoginOnEnterKeyAction());

        Button loginButton = (Button) findViewById(R.id.email_sign_in_button);
        loginButton.setOnClickListener(createSignInButtonClickListener());

        TextView loginLink = (TextView) findViewById(R.id.show_driver_login_form);
        loginLink.setOnClickListener(createDriverLoginButtonClickListener());
    }


    //methods exposed to the presenter/others

    public void authenticationPasswordError(int messageId) {
        // Unlike the setDriver*Error methods, the authentication* methods take their message id
        // from the caller, for example an id from LoginAction.
        setFieldErrorAndFocus(loginPasswordField, messageId);
    }

    public void authenticationPinError(int messageId) {
        setFieldErrorAndFocus(loginDriverPin, messageId);
    }

    public void authenticationUsernameError(int messageId) {
        setFieldErrorAndFocus(loginUsernameField, messageId);
    }

    public String getUsername() {
        // Returns the current username text, passing an empty string as the fallback to
        // Utils.toString.
        return Utils.toString(loginUsernameField.getText(), "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.i(TAG, "Creating the login activity");
        // The locale is applied before setContentView, so the layout is inflated with the user's
        // language.
        LanguagePreferences.readUserLanguagePreferencesAndSetLocale(this);

        setContentView(R.layout.activity_login);

        // Both forms must be set up before the ViewReplacer is built, because it takes their root
        // views; building it first would hand it null views.
        setupLoginForm();
        setupDriverLoginForm();

        progressView = findViewById(R.id.progressLayout);

        viewReplacer = new ViewReplacer(loginView, progressView, loginDriverView);
        // This runs last because the presenter may call back into startProgress or the show
        // methods, which need viewReplacer.
        getPresenter().gotoMainIfAlreadyLoggedIn();
    }

    public void setDriverIdError() {
        setFieldErrorAndFocus(loginDriverId, R.string.invalid_driver);
    }

    public void setDriverPinError() {
        setFieldErrorAndFocus(loginDriverPin, R.string.invalid_pin);
    }

    public void setDriverTruckError() {
        setFieldErrorAndFocus(loginDriverTruck, R.string.invalid_truck);
    }

    public void showDriverLoginForm() {
        // Shows the driver form through ViewReplacer, which switches away from the login form and
        // the progress view.
        viewReplacer.show(loginDriverView);
    }

    public void showLoginForm() {
        viewReplacer.show(loginView);
    }

    public void startProgress() {
        viewReplacer.show(progressView);
    }
}
