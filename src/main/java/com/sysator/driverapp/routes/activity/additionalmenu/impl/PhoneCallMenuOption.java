/*
 * Menu option that opens the system dialer prefilled with a phone number. It shows a message
 * instead when the number is blank.
 */
package com.sysator.driverapp.routes.activity.additionalmenu.impl;

import android.content.Intent;
import android.net.Uri;

import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.fragment.PresentedFragment;
import com.sysator.driverapp.modules.Module;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

public class PhoneCallMenuOption extends AbstractNoPermissionMenuOption {

	private final PresentedFragment fragment;

	private final String phoneNumber;

	public PhoneCallMenuOption(PresentedFragment fragment, String phoneNumber) {
		// Null arguments fail here at construction; an empty or whitespace number is allowed and
		// handled when execute runs.
		Validate.notNull(phoneNumber, "phoneNumber is undefined");
		Validate.notNull(fragment, "fragment is undefined");

		this.phoneNumber = phoneNumber;
		this.fragment = fragment;
	}

	@Override
	public void execute() {
		if (StringUtils.isNotBlank(phoneNumber)) {
			// ACTION_DIAL only fills in the dialer and does not place the call, so no call
			// permission is needed, which fits the no-permission base class.
			fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
		} else {
			fragment.showMessage(R.string.no_phone_available);
		}
	}

	@Override
	public Module getModule() {
		return Module.PHONE_CALL;
	}

	@Override
	public int getButtonId() {
		return R.id.phonecall_button;
	}

}
