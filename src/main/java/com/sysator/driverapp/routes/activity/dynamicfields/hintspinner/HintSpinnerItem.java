/*
 * Supplies the title a HintSpinner lists and the value it reports.
 */
package com.sysator.driverapp.routes.activity.dynamicfields.hintspinner;

public interface HintSpinnerItem {
    String getTitle();

    String getValue();
}
