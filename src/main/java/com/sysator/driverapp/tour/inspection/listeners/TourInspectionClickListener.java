/*
 * Callback contract invoked with the adapted inspection item the user clicked.
 */
package com.sysator.driverapp.tour.inspection.listeners;

import com.sysator.driverapp.tour.inspection.adapter.TourInspectionAdapted;

public interface TourInspectionClickListener {
    void onInspectionClick(TourInspectionAdapted tourInspection);
}
