/*
 * Adapts a single EditText to the ComponentValue contract: text in and out, id, focus, error and
 * enabled state all go straight to the field. The hint is kept in a field so that disabling can
 * blank it and re-enabling can put the stored text back. A mandatory field is valid only when its
 * text is not blank, so text made only of whitespace fails.
 */
package com.sysator.driverapp.routes.activity.dynamicfields.simple;

import android.text.Html;
import android.view.View;
import android.widget.EditText;

import com.sysator.driverapp.framework.Utils;
import com.sysator.driverapp.routes.activity.dynamicfields.ComponentValue;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

/**
 * Simple component which contains only one field for a value.
 */
public class SimpleComponentValue implements ComponentValue<String> {
    private final EditText editText;

    private boolean mandatory = false;
    /**
     * Last hint passed to setHint, turned from null into an empty string by defaultString; read
     * again by setEnabled.
     */
    private String hint = "";

    public SimpleComponentValue(EditText editText) {
        this.editText = Validate.notNull(editText, "editText is undefined");
    }

    @Override
    public void clear() {
        editText.setText("");
    }

    @Override
    public String getEnteredValue() {
        return Utils.toString(editText.getText(), null);
    }

    @Override
    public int getId() {
        return editText.getId();
    }

    @Override
    public View getView() {
        //noinspection UnnecessaryLocalVariable
        View view = editText;
        return view;
    }

    @Override
    public boolean isValid() {
        if (mandatory) {
            return StringUtils.isNotBlank(getEnteredValue());
        } else {
            return true;
        }
    }

    @Override
    public boolean requestFocus() {
        return editText.requestFocus();
    }

    @Override
    public void setEnabled(boolean enabled) {
        editText.setEnabled(enabled);
        // A disabled field shows no hint; enabling reapplies the stored hint text.
        editText.setHint(enabled ? hint : "");
    }

    @Override
    public void setEnteredValue(String value) {
        // Null leaves the current text as it is rather than clearing it.
        if (value != null) {
            this.editText.setText(value);
        }
    }

    @Override
    public void setError(String errorMessage) {
        editText.setError(errorMessage);
    }

    @Override
    public void setHint(String hint) {
        this.hint = StringUtils.defaultString(hint);
        //noinspection deprecation
        this.editText.setHint(Html.fromHtml("<small>" + this.hint + "</small>"));
    }

    @Override
    public void setId(int id) {
        editText.setId(id);
    }

    @Override
    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }
}
