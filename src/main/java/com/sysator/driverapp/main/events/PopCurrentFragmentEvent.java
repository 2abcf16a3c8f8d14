package com.sysator.driverapp.main.events;

/**
 * Event used to pop the fragment that is displayed on top of the stack.
 */
public class PopCurrentFragmentEvent {
}
