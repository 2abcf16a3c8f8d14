/*
 * Base for menu options that use no runtime permissions: activity results are ignored, and every
 * permission result is reported back as handled.
 */
package com.sysator.driverapp.routes.activity.additionalmenu.impl;

import android.content.Intent;

import com.sysator.driverapp.routes.activity.additionalmenu.ActivityAdditionalMenuOption;

public abstract class AbstractNoPermissionMenuOption implements ActivityAdditionalMenuOption {

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		return true;
	}

}
