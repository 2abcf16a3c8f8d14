/*
 * Notified with true when the reveal menu shows, false when hidden.
 */
package com.sysator.driverapp.routes.activity.additionalmenu;

public interface ActivityRevealAdditionalMenuShowHideListener {

    void onRevealShowHide(boolean shown);

}
