/*
 * Callback contract that receives the search result whose list row was clicked.
 */
package com.sysator.driverapp.tour.search.adapter;

import com.sysator.driverapp.tour.search.service.TourSearch;

public interface TourSearchClickListener {
    void onTourClick(TourSearch tourSearch);
}
