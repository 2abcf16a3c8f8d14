/*
 * Option shown as a menu button: getButtonId locates its view, getModule decides its visibility,
 * and execute plus the result callbacks handle its clicks.
 */
package com.sysator.driverapp.routes.activity.additionalmenu;

import android.content.Intent;

import com.sysator.driverapp.modules.Module;

/**
 * Manages additional route activity menu option
 *
 */
public interface ActivityAdditionalMenuOption {

    void execute();

    int getButtonId();

    Module getModule();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    boolean onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults);
}
