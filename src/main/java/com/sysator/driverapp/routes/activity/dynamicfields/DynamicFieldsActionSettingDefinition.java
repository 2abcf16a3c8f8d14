package com.sysator.driverapp.routes.activity.dynamicfields;

/**
 * Lists Dynamic Fields Action Setting Definitions
 */
public enum DynamicFieldsActionSettingDefinition {

    /**
     * Requires entered value confirmation
     */
    REQUIRES_CONFIRMATION(1L),

    /**
     * There is a value entry mandatory
     */
    MANDATORY(2L),

    /**
     * Minimum value
     */
    MIN_VALUE(3L),

    /**
     * Maximum value
     */
    MAX_VALUE(4L);

    /**
     * These ids match DynamicFieldsActivityFieldSetting.actionSettingDefinitionId. getSetting
     * compares against them, so changing an id breaks the lookup of that setting.
     */
    private final long id;

    DynamicFieldsActionSettingDefinition(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
