/*
 * Builds the view side of a dynamic-fields route activity. It inflates a layout that holds a
 * container and creates input components on the presenter's request. The components are a signed
 * whole number, a decimal with comma keys, free text, a disabled date-time field and a
 * single-selection spinner, each returned as a ComponentValue<String>. The presenter chooses which
 * factory to call and adds each result with addComponentToContent. That call needs the container
 * captured in createViewAfterPresenterNotifiedOnCreateView, so the view must be created first.
 * Backward navigation asks the base class first and the presenter second.
 */
package com.sysator.driverapp.routes.activity.dynamicfields;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.android.DigitsKeyListenerComma;
import com.sysator.driverapp.framework.android.EditTextHelper;
import com.sysator.driverapp.framework.android.design.EditTextDesigner;
import com.sysator.driverapp.routes.activity.RouteActivityFragment;
import com.sysator.driverapp.routes.activity.dynamicfields.datetime.DateTimeComponentValue;
import com.sysator.driverapp.routes.activity.dynamicfields.hintspinner.HintSpinner;
import com.sysator.driverapp.routes.activity.dynamicfields.simple.SimpleComponentValue;

import java.util.List;

import org.apache.commons.lang3.Validate;
import org.joda.time.DateTime;

public class DynamicFieldsActivityFragment extends RouteActivityFragment<DynamicFieldsActivityPresenter> {
    /**
     * Both numeric inputs are capped at ten characters, so 1234567890 fits and an eleventh digit
     * cannot be typed; the presenter's min/max check runs later on whatever was typed.
     */
    private static final int NUMBER_MAXLENGTH = 10;
    private static final int STRING_MAXLENGTH = 255;
    /**
     * Null until the layout is inflated, and addComponentToContent rejects a null container.
     */
    private LinearLayout dynamicFieldsContent;

    /**
     * The default layout fills the parent's width and wraps the content's height.
     */
    private EditText createEditText() {
        return createEditText(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    private EditText createEditText(LinearLayout.LayoutParams layoutParams) {
        EditText editText = new EditText(getContext());
        editText.setLayoutParams(layoutParams);
        // Shared styling step, so all text-based factories below produce fields that look the
        // same.
        EditTextDesigner.apply(editText, getContext());
        return editText;
    }

    public void addComponentToContent(ComponentValue<String> component) {
        // Validate.notNull throws a NullPointerException carrying the given message, so adding
        // before the view exists fails loudly instead of silently dropping the field.
        Validate.notNull(component, "component is undefined");
        Validate.notNull(dynamicFieldsContent, "dynamicFieldsContent is undefined");
        dynamicFieldsContent.addView(component.getView());
    }

    @Override
    public boolean canProceedWithBackwardNavigation() {
        // The presenter is consulted only when the base class allows leaving; otherwise the answer
        // is false without asking it.
        if (super.canProceedWithBackwardNavigation()) {
            return getPresenter().onBackPressed();
        } else {
            return false;
        }
    }

    public ComponentValue<String> createBigDecimalEditText() {
        EditText editText = createEditText();
        EditTextHelper.setMaxLength(editText, NUMBER_MAXLENGTH);
        editText.setKeyListener(new DigitsKeyListenerComma(true, true));
        return new SimpleComponentValue(editText);
    }

    public ComponentValue<String> createDateTimeEditText(DateTime date) {
        EditText editText = createEditText();
        editText.setInputType(InputType.TYPE_CLASS_DATETIME);
        // The field is disabled and unfocusable, so the user cannot type into it; its value is set
        // in code, either here or by the presenter's helper icon.
        editText.setEnabled(false);
        editText.setFocusable(false);
        DateTimeComponentValue result = new DateTimeComponentValue(editText);
        if (date != null) {
            // The value is kept as epoch milliseconds in text, so a DateTime whose getMillis() is
            // 1000 is stored as "1000".
            result.setEnteredValue(String.valueOf(date.getMillis()));
        }

        return result;
    }

    public ComponentValue<String> createLongEditText() {
        EditText editText = createEditText();
        EditTextHelper.setMaxLength(editText, NUMBER_MAXLENGTH);
        // Signed whole numbers only, which matches the LONG parsing the presenter applies later.
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        return new SimpleComponentValue(editText);
    }

    @Override
    protected DynamicFieldsActivityPresenter createPresenter() {
        return new DynamicFieldsActivityPresenter(this);
    }

    public ComponentValue<String> createSingleSelectionSpinner(List<DynamicFieldsActivityFieldSelectionOption> options) {
        // The spinner is itself the ComponentValue, so no EditText is created or styled for this
        // kind.
        HintSpinner<DynamicFieldsActivityFieldSelectionOption> result = new HintSpinner<>(getContext(), getLayoutInflater(null), options);
        return result;
    }

    public ComponentValue<String> createStringEditText() {
        EditText editText = createEditText();
        EditTextHelper.setMaxLength(editText, STRING_MAXLENGTH);
        return new SimpleComponentValue(editText);
    }

    @Override
    protected View createViewAfterPresenterNotifiedOnCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with attachToRoot false, because the fragment attaches the
        // returned view itself.
        final View result = inflater.inflate(R.layout.actual_route_dynamic_fields_activity, container, false);
        dynamicFieldsContent = (LinearLayout) result.findViewById(R.id.dynamicFieldsContent);
        return result;
    }

    /**
     * The presenter keeps this container so it can clear it before adding the same components
     * again.
     */
    public LinearLayout getDynamicFieldsContent() {
        return dynamicFieldsContent;
    }
}
