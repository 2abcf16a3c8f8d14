package com.sysator.driverapp.main.menu;

/**
 * Operation which should be done after drawer menu is closed.
 */
public interface DrawerMenuRequestedOperation {

    /**
     * Runs only once the drawer has finished closing, not when the close is requested.
     */
    void doAfterDrawerMenuIsClosed();
}
