package com.sysator.driverapp.framework.navigation;

/**
 * Implemented by screens that need a say before Back leaves them.
 */
public interface BackPressedListener {

    /**
     * Asks whether backward navigation may proceed when Back button is pressed
     *
     * @return true if backward navigation can proceed and false otherwise
     */
    boolean canProceedWithBackwardNavigation();
}
