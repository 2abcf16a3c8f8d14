/*
 * Puts a String component behind a confirmation checkbox, and labels it with the setting's
 * confirmation message as caption. Construction checks that the setting is the
 * requires-confirmation definition. It then inflates the wrapper, wires the checkbox, fills the
 * caption and prepares the delegate before adding its view. Ticking the box enables and focuses
 * the delegate; unticking disables it and clears its value. Validation applies only while the box
 * is ticked, and the delegate is forced mandatory so that an empty confirmed field can fail.
 */
package com.sysator.driverapp.routes.activity.dynamicfields.confirmation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysator.driverapp.R;
import com.sysator.driverapp.routes.activity.dynamicfields.ComponentValue;
import com.sysator.driverapp.routes.activity.dynamicfields.DynamicFieldsActionSettingDefinition;
import com.sysator.driverapp.routes.activity.dynamicfields.DynamicFieldsActivityFieldSetting;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

public class DynamicFieldCheckBoxedConfirmation implements ComponentValue<String> {

    private final ComponentValue<String> delegate;

    private final LinearLayout linearLayout;

    private final CheckBox inputCheckBox;



    public DynamicFieldCheckBoxedConfirmation(ComponentValue<String> delegate,
                                              String hint,
                                              LayoutInflater layoutInflater,
                                              DynamicFieldsActivityFieldSetting confirmationSetting) {

        Validate.notNull(delegate, "delegate is undefined");
        Validate.notNull(layoutInflater, "layoutInflater is undefined");
        Validate.notNull(confirmationSetting, "confirmationSetting is undefined");

        // Any other setting definition is rejected with an IllegalArgumentException that quotes
        // the setting.
        Validate.isTrue(DynamicFieldsActionSettingDefinition.REQUIRES_CONFIRMATION.getId() == confirmationSetting.getActionSettingDefinitionId().longValue(),
                "Invalid settings supplied: %s",
                confirmationSetting);


        View delegateView = Validate.notNull(
                delegate.getView(),
                "delegate.view is undefined");

        // A null message becomes an empty string, so the caption is formatted with "" instead of
        // "null".
        String confirmationMessage = StringUtils.defaultString(confirmationSetting.getConfirmationMessage());

        this.delegate = delegate;

        this.linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.dynamicfield_confirmation_layout_wrapper, null);

        // linearLayout must be assigned first, because prepareCheckBox and prepareInputCaption
        // look up views inside it.
        this.inputCheckBox = prepareCheckBox();

        prepareInputCaption(delegateView, confirmationMessage);

        prepareDelegate(delegate, hint);

        linearLayout.addView(delegate.getView());

    }

    private CheckBox prepareCheckBox() {

        CheckBox checkBox = linearLayout.findViewById(R.id.inputCheckBox);

        // The listener fires only on state changes, so the initial unchecked state never reaches
        // it. The initial disabling comes from prepareDelegate instead.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Goes through this class's setEnabled so that unticking also clears the
                // delegate's value.
                DynamicFieldCheckBoxedConfirmation.this.setEnabled(isChecked);

                if(isChecked) {
                    delegate.requestFocus();
                }

            }
        });

        return checkBox;
    }

    /**
     * Mandatory makes a ticked box with blank input fail the delegate's check. Starting disabled
     * matches the unticked box; this calls the delegate directly, so no clear happens here.
     */
    private void prepareDelegate(ComponentValue<String> delegate, String hint) {

        if(StringUtils.isNotBlank(hint)) {
            delegate.setHint(hint);
        }

        delegate.setMandatory(true);

        delegate.setEnabled(false);

    }

    private void prepareInputCaption(View delegateView, String confirmationMessage) {

        TextView inputCaption = linearLayout.findViewById(R.id.inputHint);

        Context delegateContext = delegateView.getContext();

        inputCaption.setText(delegateContext.getString(R.string.input_hint_caption, confirmationMessage));

    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Override
    public String getEnteredValue() {
        return delegate.getEnteredValue();
    }

    @Override
    public int getId() {
        return delegate.getId();
    }

    @Override
    public View getView() {
        return linearLayout;
    }

    @Override
    public boolean isValid() {

        // An unticked box skips the field whatever it holds; a ticked box defers to the delegate,
        // which prepareDelegate made mandatory.
        if(inputCheckBox.isChecked()) {
            return delegate.isValid();
        } else {
            return true;
        }
    }

    @Override
    public boolean requestFocus() {
        return delegate.requestFocus();
    }

    @Override
    public void setEnabled(boolean enabled) {
        delegate.setEnabled(enabled);
        // Disabling always clears, so an unconfirmed field reports no leftover value through
        // getEnteredValue.
        if(!enabled) {
            clear();
        }
    }

    @Override
    public void setEnteredValue(String value) {
        delegate.setEnteredValue(value);
    }

    @Override
    public void setError(String error) {
        delegate.setError(error);
    }

    @Override
    public void setHint(String hint) {
        delegate.setHint(hint);
    }

    @Override
    public void setId(int id) {
        delegate.setId(id);
    }

    /**
     * Ignoring the argument keeps the delegate mandatory as set during construction; callers
     * cannot switch that off.
     */
    @Override
    public void setMandatory(boolean mandatory) {
        // Implicitly set to true;
    }



}
