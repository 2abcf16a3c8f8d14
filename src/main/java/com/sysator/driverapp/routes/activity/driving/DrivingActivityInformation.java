/*
 * Driving activity information as received by DrivingActivityPresenter, adding custom field
 * name/value pairs to the common route activity data.
 */
package com.sysator.driverapp.routes.activity.driving;

import com.sysator.driverapp.customfields.CustomFieldNameValue;
import com.sysator.driverapp.routes.activity.RouteActivityInformation;

import java.util.List;

public class DrivingActivityInformation extends RouteActivityInformation {

    /**
     * Null until set, so callers must handle a missing list.
     */
    private List<CustomFieldNameValue> customFields;

    public List<CustomFieldNameValue> getCustomFields() {
        return customFields;
    }

    public void setCustomFields(List<CustomFieldNameValue> customFields) {
        this.customFields = customFields;
    }

    @Override
    public String toString() {
        // Prints the custom fields, then the superclass's own string.
        return "DrivingActivityInformation{, " +
                "customFields=" + customFields +
                "} " + super.toString();
    }
}
