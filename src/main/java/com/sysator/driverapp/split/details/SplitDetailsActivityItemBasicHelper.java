/*
 * Abstract base for item helpers that expose one view and can clear it.
 */
package com.sysator.driverapp.split.details;

import android.view.View;

public abstract class SplitDetailsActivityItemBasicHelper {

    public abstract View getView();

    public abstract void reset();
}
