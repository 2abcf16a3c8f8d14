package com.sysator.driverapp.tour.adapter;

/**
 * TourAdapter records the item as last selected before calling this.
 */
public interface TourClickListener {

    /**
     * Defines the actions that will be executed when certain tour is clicked
     */
    void onTourClick(TourAdapted item);
}
