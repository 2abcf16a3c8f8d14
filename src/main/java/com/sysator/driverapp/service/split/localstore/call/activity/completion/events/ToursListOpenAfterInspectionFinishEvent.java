package com.sysator.driverapp.service.split.localstore.call.activity.completion.events;

/**
 * Fieldless marker event that subscribers handle by its type alone.
 */
public class ToursListOpenAfterInspectionFinishEvent {
}
