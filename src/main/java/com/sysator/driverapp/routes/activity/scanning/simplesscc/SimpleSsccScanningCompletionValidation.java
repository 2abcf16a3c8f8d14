/*
 * Completion check result for simple SSCC scanning, carrying the validity flag to the base class
 * and keeping the saving to store.
 */
package com.sysator.driverapp.routes.activity.scanning.simplesscc;

import com.sysator.driverapp.routes.activity.RouteActivityCompletionValidation;

import org.apache.commons.lang3.Validate;

public class SimpleSsccScanningCompletionValidation extends RouteActivityCompletionValidation {
    private final SimpleSsccScanningActivitySaving result;

    public SimpleSsccScanningCompletionValidation(boolean valid, SimpleSsccScanningActivitySaving result) {
        // The second base argument is always null for this type.
        super(valid, null);

        // Rejects a null saving even when valid is false.
        Validate.notNull(result, "result is undefined");

        this.result = result;
    }

    public SimpleSsccScanningActivitySaving getResult() {
        return result;
    }
}
