package com.sysator.driverapp.framework.android.design;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.widget.EditText;

import com.sysator.driverapp.R;

import org.apache.commons.lang3.Validate;

/** The app's look of text inputs. */
public class EditTextDesigner {

    /** Text in the dark primary colour and hints in grey. */
    public static void apply(EditText editText, Context context) {
        Validate.notNull(editText, "editText is undefined");
        Validate.notNull(context, "context is undefined");
        editText.setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        editText.setHintTextColor(ContextCompat.getColor(context, R.color.flatGray));
    }

    /** As apply, and the underline, which is the input's background, in the primary colour. */
    public static void applyWithUnderline(EditText editText, Context context) {
        apply(editText, context);
        ViewCompat.setBackgroundTintList(editText, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.colorPrimary)));
    }
}
