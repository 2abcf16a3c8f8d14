/*
 * Saving payload for the simple SSCC scanning activity, holding the list of scanned items that the
 * presenter builds on completion and that addSavedSsccToList reads back.
 */
package com.sysator.driverapp.routes.activity.scanning.simplesscc;

import com.sysator.driverapp.routes.activity.RouteActivitySaving;
import com.sysator.driverapp.routes.activity.scanning.simplesscc.adapter.SimpleScannedSsccItem;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.Validate;

public class SimpleSsccScanningActivitySaving extends RouteActivitySaving {
    private final List<SimpleScannedSsccItem> items;

    public SimpleSsccScanningActivitySaving(List<SimpleScannedSsccItem> items) {
        // A null list throws a NullPointerException with this message; an empty list is accepted.
        Validate.notNull(items, "items are undefined");

        this.items = items;
    }

    public List<SimpleScannedSsccItem> getItems() {
        // Returns a read-only view of the stored list, not a copy. Callers cannot modify it
        // through this view.
        return Collections.unmodifiableList(items);
    }
}
