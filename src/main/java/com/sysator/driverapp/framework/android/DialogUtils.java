package com.sysator.driverapp.framework.android;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.sysator.driverapp.R;

import org.apache.commons.lang3.Validate;

/** Common dialogs. */
public class DialogUtils {

    /**
     * Shows the message with OK and cancel buttons. Only OK calls the listener; cancel just closes
     * the dialog.
     */
    public static void showConfirmation(Context context, String message, DialogInterface.OnClickListener onOk) {
        Validate.notNull(context, "context is undefined");
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.ok, onOk)
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
