package com.sysator.driverapp.framework;

import android.app.Activity;
import android.os.Bundle;

import org.apache.commons.lang3.Validate;

/** Provides generics access to optional activity variables stored in {@link Bundle} or {@link Intent} extras. */
public class ActivityVariables {

    /** Returns the value of the variable with the given name. */
    @SuppressWarnings("unchecked")
    public static final <T> T getVariable(String name, Bundle savedState, Activity activity, Class<T> type) {
        Validate.notBlank(name, "variable is blank");
        Validate.notNull(activity, "activity is undefined");

        // Without saved state, the value comes from the launching intent's extras; after
        // recreation it comes from the saved state. type is not checked, so a wrong T fails with
        // ClassCastException at the caller.
        if (savedState == null) {
            return activity.getIntent().getExtras() == null ? null : (T) activity.getIntent().getExtras().get(name);
        }
        else {
            return (T) savedState.getSerializable(name);
        }
    }
}
