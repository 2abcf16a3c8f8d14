/*
 * Saved state of a dynamic fields activity, holding the list of values entered per action.
 */
package com.sysator.driverapp.routes.activity.dynamicfields;

import com.sysator.driverapp.routes.activity.RouteActivitySaving;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.Validate;

public class DynamicFieldsActionSaving extends RouteActivitySaving {

    /**
     * Shared instance over Collections.emptyList, which is immutable, so adding to its values
     * throws.
     */
    public static final DynamicFieldsActionSaving EMPTY = new DynamicFieldsActionSaving(Collections.<DynamicFieldsActionValue>emptyList());

    private List<DynamicFieldsActionValue> values;

    public DynamicFieldsActionSaving(List<DynamicFieldsActionValue> values) {
        // Rejects null with a NullPointerException, so a freshly built saving always has a list.
        Validate.notNull(values, "values is undefined");
        this.values = values;
    }

    public List<DynamicFieldsActionValue> getValues() {
        return values;
    }

    public void setValues(List<DynamicFieldsActionValue> values) {
        this.values = values;
    }

}
