/*
 * Serializable record of one value entered for a dynamic field action, holding the raw text with
 * the action type id and the call activity action id.
 */
package com.sysator.driverapp.routes.activity.dynamicfields;

import java.io.Serializable;

/**
 * Dynamic Field Action Value
 */
public class DynamicFieldsActionValue implements Serializable {

    private Long actionTypeId;

    private Long callActivityActionId;

    private String value;

    /**
     * Leaves every field null, for code that fills the object through setters.
     */
    public DynamicFieldsActionValue() {
        // default constructor
    }

    /**
     * Argument order differs from field order: the value comes first, then the action type id,
     * then the call activity action id.
     */
    public DynamicFieldsActionValue(String value, Long actionTypeId, Long callActivityActionId) {
        this.callActivityActionId = callActivityActionId;
        this.value = value;
        this.actionTypeId = actionTypeId;
    }

    public Long getActionTypeId() {
        return actionTypeId;
    }

    public Long getCallActivityActionId() {
        return callActivityActionId;
    }

    public String getValue() {
        return value;
    }

    public void setActionTypeId(Long actionTypeId) {
        this.actionTypeId = actionTypeId;
    }

    public void setCallActivityActionId(Long callActivityActionId) {
        this.callActivityActionId = callActivityActionId;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
