/*
 * Driving-specific completion validation outcome; the superclass keeps the valid flag and the
 * optional error resource id.
 */
package com.sysator.driverapp.routes.activity.driving;

import com.sysator.driverapp.routes.activity.RouteActivityCompletionValidation;

public class DrivingActivityCompletionValidation extends RouteActivityCompletionValidation {

    public DrivingActivityCompletionValidation(boolean valid, Integer errorResId) {
        super(valid, errorResId);
    }
}
