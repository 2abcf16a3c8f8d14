/*
 * One configured setting of a dynamic field; DynamicFieldsActivityFieldInformation matches
 * actionSettingDefinitionId against DynamicFieldsActionSettingDefinition ids and uses settingValue
 * as an inclusive MIN_VALUE or MAX_VALUE bound.
 */
package com.sysator.driverapp.routes.activity.dynamicfields;

import java.math.BigDecimal;

public class DynamicFieldsActivityFieldSetting {

    /**
     * Must be non-null for settings held by a field, because getSetting fails through
     * Validate.notNull otherwise.
     */
    private Long actionSettingDefinitionId;

    private String confirmationMessage;

    /**
     * Compared with compareTo, so scale does not matter: a MIN_VALUE of 3.0 accepts 3.
     */
    private BigDecimal settingValue;

    public Long getActionSettingDefinitionId() {
        return actionSettingDefinitionId;
    }

    public String getConfirmationMessage() {
        return confirmationMessage;
    }

    public BigDecimal getSettingValue() {
        return settingValue;
    }

    public void setActionSettingDefinitionId(Long actionSettingDefinitionId) {
        this.actionSettingDefinitionId = actionSettingDefinitionId;
    }

    public void setConfirmationMessage(String confirmationMessage) {
        this.confirmationMessage = confirmationMessage;
    }

    public void setSettingValue(BigDecimal settingValue) {
        this.settingValue = settingValue;
    }

    @Override
    public String toString() {
        return "DynamicFieldsActivityFieldSetting{" +
            "actionSettingDefinitionId=" + actionSettingDefinitionId +
            ", confirmationMessage='" + confirmationMessage + '\'' +
            '}';
    }
}
