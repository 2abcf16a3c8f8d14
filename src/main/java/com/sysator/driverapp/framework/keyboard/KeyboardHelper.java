package com.sysator.driverapp.framework.keyboard;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.apache.commons.lang3.Validate;

/** Soft keyboard helpers. */
public class KeyboardHelper {

    /**
     * Hides the soft keyboard of the activity's window. The view's window token is used when the
     * view is attached; otherwise, as with no view, the token of the activity's window.
     */
    public static void hideSoftKeyboard(Activity activity, View view) {
        Validate.notNull(activity, "activity is undefined");

        IBinder windowToken = view != null && view.getWindowToken() != null
                ? view.getWindowToken()
                : activity.getWindow().getDecorView().getWindowToken();

        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
    }
}
