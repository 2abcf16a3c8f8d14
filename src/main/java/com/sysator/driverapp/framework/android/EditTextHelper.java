package com.sysator.driverapp.framework.android;

import android.text.InputFilter;
import android.widget.EditText;

import org.apache.commons.lang3.Validate;

/** Input limits of an EditText. */
public class EditTextHelper {

    /**
     * Caps the number of characters. It replaces the input's filters; a key listener set on the
     * input still filters as well.
     */
    public static void setMaxLength(EditText editText, int maxLength) {
        Validate.notNull(editText, "editText is undefined");
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
    }
}
