/*
 * Immutable event carrying search-box text, posted on the EventBus and read through getText.
 */
package com.sysator.driverapp.tour.search;

public class TourSearchEvent {

    private final String text;

    public TourSearchEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
