package com.sysator.driverapp.routes.activity.dynamicfields;

import android.view.View;

/**
 * Defines Component View which can contain Entered Value
 */
public interface ComponentValue<T> {

    /**
     * Clears Component
     */
    void clear();

    /**
     * @return Component Entered Value
     */
    T getEnteredValue();

    /**
     * @return Component ID
     */
    int getId();

    /**
     * @return Component View
     */
    View getView();

    /**
     * Checks whether component is valid if such validation is required
     *
     * @return {@code true} if component is valid
     */
    boolean isValid();

    /**
     * Requests the Component View to grab focus
     */
    boolean requestFocus();

    /**
     * Sets if component is enabled
     *
     * @param enabled {@code true} if component is enabled, {@code false} otherwise
     */
    void setEnabled(boolean enabled);

    /**
     * Sets Entered Value to the Component
     *
     * @param enteredValue value to set
     */
    void setEnteredValue(T enteredValue);

    /**
     * Sets error message
     *
     * @param error error message
     */
    void setError(String error);

    /**
     * Sets hint
     *
     * @param hint hint to set
     */
    void setHint(String hint);

    /**
     * Sets ID
     *
     * @param id ID
     */
    void setId(int id);

    /**
     * Sets is mandatory and thus its value should not be empty.
     *
     * @param mandatory mandatory Flag
     */
    void setMandatory(boolean mandatory);

}
