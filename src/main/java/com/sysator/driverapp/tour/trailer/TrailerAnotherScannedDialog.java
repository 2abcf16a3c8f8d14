/*
 * Confirmation dialog about a scanned trailer that reports the user's answer only through the
 * default EventBus. The OK button posts a TrailerAnotherScannedEvent with true and the cancel
 * button posts one with false, both carrying the stored trailer id. The caller must call
 * setMessage and setTrailerId before showing the dialog. Both values are written to the saved
 * state and restored in onCreate, so a recreated fragment still shows the same text and reports
 * the same trailer.
 */
package com.sysator.driverapp.tour.trailer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.sysator.driverapp.R;
import com.sysator.driverapp.tour.trailer.events.TrailerAnotherScannedEvent;

import org.greenrobot.eventbus.EventBus;

public class TrailerAnotherScannedDialog extends DialogFragment {

	private static final String MESSAGE_KEY = "another_scanned_message";
	private static final String TRAILER_ID_KEY = "another_trailer_id";

	private String message;
	private long trailerId;

	private DialogInterface.OnClickListener createCancelListener() {
		return new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The trailer id is read when the button is clicked, not when the listener is
				// built, so it uses the field's value at that moment.
				EventBus.getDefault().post(new TrailerAnotherScannedEvent(false, trailerId));
			}
		};
	}

	private DialogInterface.OnClickListener createOkListener() {
		return new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				EventBus.getDefault().post(new TrailerAnotherScannedEvent(true, trailerId));
			}
		};
	}

	public String getMessage() {
		return message;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// On first creation there is no saved bundle, so the values from the setters are kept.
		if (savedInstanceState != null) {
			message = savedInstanceState.getString(MESSAGE_KEY);
			trailerId = savedInstanceState.getLong(TRAILER_ID_KEY);
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity())
				.setMessage(message)
				.setPositiveButton(getActivity().getString(R.string.ok), createOkListener())
				.setNegativeButton(getActivity().getString(R.string.cancel), createCancelListener())
				.create();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		outState.putString(MESSAGE_KEY, message);
		outState.putLong(TRAILER_ID_KEY, trailerId);
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setTrailerId(long trailerId) {
		this.trailerId = trailerId;
	}

}
