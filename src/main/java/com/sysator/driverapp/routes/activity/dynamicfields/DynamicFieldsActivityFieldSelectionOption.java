/*
 * Selection option of a dynamic field, carrying a display name and an option id. As a
 * HintSpinnerItem, its title is the name and its value is derived from the id.
 */
package com.sysator.driverapp.routes.activity.dynamicfields;

import com.sysator.driverapp.framework.Utils;
import com.sysator.driverapp.routes.activity.dynamicfields.hintspinner.HintSpinnerItem;

public class DynamicFieldsActivityFieldSelectionOption implements HintSpinnerItem {

    private String name;

    private Long callActivityActionSelectionOptionId;

    /**
     * Leaves the name and the id null, for code that fills the option through setters.
     */
    public DynamicFieldsActivityFieldSelectionOption() {
        // default constructor
    }

    public DynamicFieldsActivityFieldSelectionOption(String name, Long callActivityActionSelectionOptionId) {
        this.name = name;
        this.callActivityActionSelectionOptionId = callActivityActionSelectionOptionId;
    }

    public Long getCallActivityActionSelectionOptionId() {
        return callActivityActionSelectionOptionId;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getTitle() {
        return name;
    }

    /**
     * The value comes from the option id, not the name, so two options with equal names still
     * report different values when their ids differ.
     */
    @Override
    public String getValue() {
        return Utils.toString(callActivityActionSelectionOptionId, null);
    }

    public void setCallActivityActionSelectionOptionId(Long callActivityActionSelectionOptionId) {
        this.callActivityActionSelectionOptionId = callActivityActionSelectionOptionId;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "DynamicFieldsActivityFieldSelectionOption{" +
            "name='" + name + '\'' +
            ", callActivityActionSelectionOptionId=" + callActivityActionSelectionOptionId +
            '}';
    }
}
