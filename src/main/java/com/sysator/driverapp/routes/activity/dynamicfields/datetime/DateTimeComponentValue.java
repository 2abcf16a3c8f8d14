/*
 * Adapts an EditText holding a date-time string to the String component interface, and exchanges
 * values as epoch milliseconds in text form. setEnteredValue parses the milliseconds and writes
 * the formatted date into the field; getEnteredValue parses the field text back and returns its
 * milliseconds. The hint is remembered, so disabling the field can blank it and enabling it can
 * restore it.
 */
package com.sysator.driverapp.routes.activity.dynamicfields.datetime;

import android.text.Html;
import android.view.View;
import android.widget.EditText;

import com.sysator.driverapp.framework.Utils;
import com.sysator.driverapp.routes.activity.dynamicfields.ComponentValue;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.joda.time.DateTime;

public class DateTimeComponentValue implements ComponentValue<String> {

    private final EditText editText;
    private boolean mandatory = false;
    private String hint = "";

    public DateTimeComponentValue(EditText editText) {

        Validate.notNull(editText, "editText is undefined");

        this.editText = editText;

    }

    @Override
    public void clear() {
        editText.setText("");
    }

    @Override
    public String getEnteredValue() {
        String timeString = Utils.toString(editText.getText(), null);

        DateTime date = Utils.toLongSecondsDate(timeString);

        // Returns the parsed date's milliseconds as a decimal string; for example, a date 1000 ms
        // after the epoch gives "1000".
        if(timeString != null) {
            return String.valueOf(date.getMillis());
        }

        return null;
    }

    @Override
    public int getId() {
        return editText.getId();
    }

    @Override
    public View getView() {
        return editText;
    }

    @Override
    public boolean isValid() {
        // A mandatory field needs a non-null value; an optional field is always valid.
        return mandatory ? getEnteredValue() != null : true;
    }

    @Override
    public boolean requestFocus() {
        return editText.requestFocus();
    }

    @Override
    public void setEnabled(boolean enabled) {
        editText.setEnabled(enabled);
        // A disabled field shows no hint, and re-enabling restores the last hint given to setHint.
        editText.setHint(enabled ? hint : "");
    }

    @Override
    public void setEnteredValue(String value) {

        // Null, or text that Utils.toLong returns null for, leaves the field untouched rather than
        // clearing it.
        if (value != null) {
            Long millis = Utils.toLong(value);

            if (millis != null) {
                DateTime time = new DateTime(millis);
                editText.setText(Utils.toLongSecondsDate(time));
            }

        }
    }

    @Override
    public void setError(String error) {
        editText.setError(error);
    }

    @Override
    public void setHint(String newHint) {
        // The stored copy, which setEnabled uses, turns null into an empty string; the displayed
        // hint is rendered small through HTML.
        this.hint = StringUtils.defaultString(newHint);
        editText.setHint(Html.fromHtml("<small>" + newHint + "</small>"));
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
