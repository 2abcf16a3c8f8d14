/*
 * Holds the field descriptions of a dynamic-fields activity on top of the shared route-activity
 * information. getFields returns an empty list instead of null, so callers can loop over it
 * directly.
 */
package com.sysator.driverapp.routes.activity.dynamicfields;

import com.sysator.driverapp.routes.activity.RouteActivityInformation;

import java.util.Collections;
import java.util.List;

public class DynamicFieldsActivityInformation extends RouteActivityInformation {
    private List<DynamicFieldsActivityFieldInformation> fields;

    public List<DynamicFieldsActivityFieldInformation> getFields() {
        if (fields != null) {
            return fields;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * The list is stored as given; null is allowed and is read back as an empty list.
     */
    public void setFields(List<DynamicFieldsActivityFieldInformation> field) {
        this.fields = field;
    }

    @Override
    public String toString() {
        return "DynamicFieldsActivityInformation{" +
                "fields=" + fields +
                "} " + super.toString();
    }
}
