package com.sysator.driverapp.routes.activity.dynamicfields;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang3.Validate;

/**
 * Dynamic Field Action
 */
public class DynamicFieldsActivityFieldInformation {

    private String name;

    private Long actionTypeId;

    private Long callActivityActionId;

    private String imageUrl;

    private List<DynamicFieldsActivityFieldSelectionOption> options;

    private List<DynamicFieldsActivityFieldSetting> settings;

    /**
     * With no MAX_VALUE setting there is no upper bound. The bound is inclusive, so a max of 10
     * accepts 10 and rejects 10.5. compareTo ignores scale, so 10.0 equals 10.
     */
    private boolean isMaxSettingValid(BigDecimal number) {
        boolean result;
        DynamicFieldsActivityFieldSetting maxSetting = getSetting(DynamicFieldsActionSettingDefinition.MAX_VALUE);
        if (maxSetting != null) {
            result = (number.compareTo(maxSetting.getSettingValue()) <= 0);
        } else {
            result = true;
        }
        return result;
    }

    /**
     * With no MIN_VALUE setting there is no lower bound. The bound is inclusive, so a min of 1
     * accepts 1 and rejects 0.99.
     */
    private boolean isMinSettingValid(BigDecimal number) {
        boolean result;
        DynamicFieldsActivityFieldSetting minSetting = getSetting(DynamicFieldsActionSettingDefinition.MIN_VALUE);
        if (minSetting != null) {
            result = (number.compareTo(minSetting.getSettingValue()) >= 0);
        } else {
            result = true;
        }
        return result;
    }

    /**
     * Checks whether field has specified setting
     *
     * @param settingDefinition setting to check whether field contains it
     * @return {@code true} if specified setting is in field definition, {@code false} otherwise
     */
    public boolean containsSetting(DynamicFieldsActionSettingDefinition settingDefinition) {
        // Throws NullPointerException for a null definition. Otherwise this is the same as
        // getSetting returning non-null.
        Validate.notNull(settingDefinition, "settingDefinition is undefined");
        return getSetting(settingDefinition) != null;
    }

    public Long getActionTypeId() {
        return actionTypeId;
    }

    public Long getCallActivityActionId() {
        return callActivityActionId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public List<DynamicFieldsActivityFieldSelectionOption> getOptions() {
        return options;
    }

    /**
     * Returns the first setting whose definition id matches, or null. settings must be set before
     * any lookup. Every setting scanned before a match needs a definition id, or Validate throws
     * with that setting in the message.
     */
    public DynamicFieldsActivityFieldSetting getSetting(DynamicFieldsActionSettingDefinition settingDefinition) {
        DynamicFieldsActivityFieldSetting result = null;
        for (DynamicFieldsActivityFieldSetting setting : settings) {
            Long settingId = Validate.notNull(
                setting.getActionSettingDefinitionId(),
                "Undefined Setting %s definition ID",
                setting);
            // The Long is unboxed, so the ids are compared by value, not by reference.
            if (settingDefinition.getId() == settingId) {
                result = setting;
                break;
            }
        }
        return result;
    }

    public List<DynamicFieldsActivityFieldSetting> getSettings() {
        return settings;
    }

    public boolean hasMinOrMaxSetting() {
        return containsSetting(DynamicFieldsActionSettingDefinition.MIN_VALUE) || containsSetting(DynamicFieldsActionSettingDefinition.MAX_VALUE);
    }

    /**
     * Checks whether value is with defined range
     *
     * @param value number value to check whether is within defined range
     * @return {@code true} if within range (if range is defined), {@code false} otherwise
     */
    public boolean isValueWithinMinMaxRange(long value) {
        // The long is widened to BigDecimal so long and decimal inputs share the same bound
        // checks.
        return isValueWithinMinMaxRange(BigDecimal.valueOf(value));
    }

    /**
     * Checks whether value is with defined range
     *
     * @param value number value to check whether is within defined range
     * @return {@code true} if within range (if range is defined), {@code false} otherwise
     */
    public boolean isValueWithinMinMaxRange(BigDecimal value) {
        // A null value counts as out of range even when no range is defined. A non-null value with
        // neither min nor max is in range. With min 1 and max 5, the values 1 and 5 pass, while 0
        // and 6 fail.
        boolean result = false;
        if (value != null) {
            boolean isMinSettingValid = isMinSettingValid(value);
            boolean isMaxSettingValid = isMaxSettingValid(value);
            result = isMinSettingValid && isMaxSettingValid;
        }
        return result;
    }

    public void setActionTypeId(Long actionTypeId) {
        this.actionTypeId = actionTypeId;
    }

    public void setCallActivityActionId(Long callActivityActionId) {
        this.callActivityActionId = callActivityActionId;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptions(List<DynamicFieldsActivityFieldSelectionOption> options) {
        this.options = options;
    }

    public void setSettings(List<DynamicFieldsActivityFieldSetting> settings) {
        this.settings = settings;
    }

    @Override
    public String toString() {
        return "DynamicFieldsActivityFieldInformation{" +
            "name='" + name + '\'' +
            ", actionTypeId=" + actionTypeId +
            ", callActivityActionId=" + callActivityActionId +
            ", options=" + options +
            ", settings=" + settings +
            '}';
    }
}
