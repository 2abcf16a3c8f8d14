/*
 * Carries the outcome of a dynamic-fields completion check. success() attaches the collected
 * action values and failure() attaches none, and both pass a null error message id to the parent.
 */
package com.sysator.driverapp.routes.activity.dynamicfields;

import com.sysator.driverapp.routes.activity.RouteActivityCompletionValidation;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.Validate;

public class DynamicFieldsCompletionValidation extends RouteActivityCompletionValidation {

    /**
     * Set only by success(); it stays null for failure() results and for objects built through the
     * public constructor.
     */
    private List<DynamicFieldsActionValue> actionValues;

    public DynamicFieldsCompletionValidation(boolean isValid, Integer errorMessageId) {
        super(isValid, errorMessageId);
    }

    public static final DynamicFieldsCompletionValidation failure() {
        return new DynamicFieldsCompletionValidation(false, null);
    }

    public static final DynamicFieldsCompletionValidation success(List<DynamicFieldsActionValue> actionValues) {
        Validate.notNull(actionValues, "actionValues is undefined");

        DynamicFieldsCompletionValidation success = new DynamicFieldsCompletionValidation(true, null);
        success.actionValues = actionValues;

        return success;
    }

    /**
     * Check validity first: on a result without action values, wrapping the null list throws a
     * NullPointerException.
     */
    public List<DynamicFieldsActionValue> getActionValues () {
        return Collections.unmodifiableList(actionValues);
    }

}
