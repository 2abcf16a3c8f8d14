/*
 * Colours a button from colour resource ids, resolved against the given context; the background is
 * tinted rather than replaced, so its shape stays.
 */
package com.sysator.driverapp.framework.android.design;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.widget.Button;

import org.apache.commons.lang3.Validate;

/** Colours of a button. */
public class ButtonDesigner {

    /**
     * Tints the button's background, so its shape stays, and sets its text colour.
     */
    public static void setColors(Button button, Context context, @ColorRes int backgroundColor, @ColorRes int textColor) {
        Validate.notNull(button, "button is undefined");
        Validate.notNull(context, "context is undefined");
        // A one-colour state list gives every state, pressed or disabled alike, the same tint.
        ViewCompat.setBackgroundTintList(button, ColorStateList.valueOf(ContextCompat.getColor(context, backgroundColor)));
        button.setTextColor(ContextCompat.getColor(context, textColor));
    }
}
