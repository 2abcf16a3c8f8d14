/*
 * Menu option that opens the gallery for a call by posting a GalleryOpenEvent on the default
 * EventBus. It shows an error instead when no call-id supplier was given. It takes part in neither
 * activity results nor permission requests.
 */
package com.sysator.driverapp.routes.activity.additionalmenu.impl;

import android.content.Intent;

import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.fragment.PresentedFragment;
import com.sysator.driverapp.framework.function.Supplier;
import com.sysator.driverapp.gallery.GalleryOpenEvent;
import com.sysator.driverapp.modules.Module;
import com.sysator.driverapp.routes.activity.additionalmenu.ActivityAdditionalMenuOption;

import org.greenrobot.eventbus.EventBus;

public class OpenGalleryMenuOption implements ActivityAdditionalMenuOption {

	private final PresentedFragment fragment;

	/**
	 * The supplier is read only when execute runs, so the id posted is the one current at click
	 * time, not at construction.
	 */
	private final Supplier<Long> internalCallId;

	public OpenGalleryMenuOption(PresentedFragment fragment, Supplier<Long> internalCallId) {
		this.fragment = fragment;
		this.internalCallId = internalCallId;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	@Override
	public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Returning false leaves permission results to the caller's default handling, since this
		// option never requests permissions.
		return false;
	}

	@Override
	public void execute() {
		// A null supplier, not a null id, selects the error message branch.
		if (internalCallId == null) {
			fragment.showErrorMessage(R.string.gallery_unavailable);
		} else {
			EventBus.getDefault().post(new GalleryOpenEvent(internalCallId.get()));
		}
	}

	@Override
	public Module getModule() {
		return Module.OPEN_GALLERY;
	}

	@Override
	public int getButtonId() {
		return R.id.gallery_button;
	}

}
