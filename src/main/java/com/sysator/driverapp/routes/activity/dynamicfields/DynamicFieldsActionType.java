/*
 * Types of dynamic field action, each tied to a numeric id that getById maps back to its constant.
 */
package com.sysator.driverapp.routes.activity.dynamicfields;

import com.sysator.driverapp.framework.EnumUtils;

/**
 * Dynamic Action Types
 */
public enum DynamicFieldsActionType implements EnumUtils.IdentifiableEnum<Long> {

    LONG(1L),

    BIG_DECIMAL(2L),

    DATE_TIME(3L),

    STRING(4L),

    SINGLE_SELECTION(5L);

    private final long id;

    DynamicFieldsActionType(Long id) {
        this.id = id;
    }

    /**
     * Scans values() in order and returns null for a null id or an id no constant has; for
     * example, getById(5L) gives SINGLE_SELECTION and getById(9L) gives null.
     */
    public static DynamicFieldsActionType getById(Long id) {
        DynamicFieldsActionType result = null;
        if (id != null) {
            for (DynamicFieldsActionType action : DynamicFieldsActionType.values()) {
                if (action.getId().equals(id)) {
                    result = action;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public Long getId() {
        return id;
    }
}
