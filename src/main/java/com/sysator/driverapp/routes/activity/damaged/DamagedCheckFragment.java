/*
 * Screen for recording a damaged inspection result. The driver marks the result as blocker or
 * non-blocker, opens the damage description, takes a picture, and then presses Next. The view only
 * wires clicks to DamagedCheckPresenter and exposes setters that the presenter calls to show
 * state: check marks, the highlighted status button, and whether Next is enabled. Activity-result
 * and permission callbacks go to the presenter first, and picture-success events reach it over
 * EventBus only while the content is loaded and the fragment is visible. The internalActivityId
 * argument must be present before onCreate hands it to the presenter.
 */
package com.sysator.driverapp.routes.activity.damaged;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.android.design.ButtonDesigner;
import com.sysator.driverapp.inspection.InspectionPresentedFragment;
import com.sysator.driverapp.routes.takepicture.TakePictureSuccessEvent;
import com.sysator.driverapp.service.inspection.localstore.InspectionResultStatus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DamagedCheckFragment extends InspectionPresentedFragment<DamagedCheckPresenter> {

	private ImageView descriptionOk;

	private ImageView takenPictureOk;

	private ImageView damageDescribeImage;

	private ImageView takePictureImage;

	private Button blockerButton;

	private Button nonBlockerButton;

	private Button nextButton;

	@Override
	protected View afterPresenterNotifiedOnCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The fully qualified R is the same class as the imported R.
		View view = inflater.inflate(com.sysator.driverapp.R.layout.damaged_check_fragment_layout, container, false);

		blockerButton = (Button) view.findViewById(R.id.damaged_blocker_button);
		blockerButton.setOnClickListener(createBlockerClickListener());

		nonBlockerButton = (Button) view.findViewById(R.id.damaged_non_blocker_button);
		nonBlockerButton.setOnClickListener(createNonBlockerClickListener());

		nextButton = (Button) view.findViewById(R.id.damaged_next_button);
		nextButton.setOnClickListener(createNextClickListener());

		damageDescribeImage = (ImageView) view.findViewById(R.id.damaged_describe_image);
		damageDescribeImage.setOnClickListener(createDescribeDamageClickListener());

		takePictureImage = (ImageView) view.findViewById(R.id.damaged_take_picture_image);
		takePictureImage.setOnClickListener(createTakePictureDamageClickListener());

		takenPictureOk = (ImageView) view.findViewById(R.id.damaged_picture_ok);
		descriptionOk = (ImageView) view.findViewById(R.id.damaged_describe_ok);

		return view;
	}

	/**
	 * Toggles only the enabled flag without recolouring, unlike setNextButtonEnabled; the
	 * presenter uses it to block repeated Next clicks while finishing.
	 */
	public void disableNextButton() {
		nextButton.setEnabled(false);
	}

	public void enableNextButton() {
		nextButton.setEnabled(true);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The presenter sees the result first so the picture option can process the capture, and
		// then the framework's handling runs.
		getPresenter().onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Bundle.getLong returns 0 when the key is absent, so the caller must put this id into the
		// arguments.
		long internalActivityId = getArguments().getLong("internalActivityId");

		getPresenter().setInternalActivityId(internalActivityId);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Falls back to the default handling only when the presenter reports that it did not
		// consume the result.
		if (!getPresenter().onRequestPermissionsResult(requestCode, permissions, grantResults)) {
			super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onTakePictureSuccessEvent(TakePictureSuccessEvent event) {
		// Ignores events while the fragment is hidden, so another screen's picture does not reach
		// this presenter and trigger its mismatch message.
		if (isVisible()) {
			getPresenter().onTakePictureSuccess(event);
		}
	}

	public void selectBlockerButton() {
		// The chosen status button gets flatWhite with its own status colour, and the other goes
		// back to the neutral colorPrimary and flatWhite pair.
		ButtonDesigner.setColors(blockerButton, getContext(), R.color.flatWhite, R.color.blocker_button);
		ButtonDesigner.setColors(nonBlockerButton, getContext(), R.color.colorPrimary, R.color.flatWhite);
	}

	public void selectNonBlockerButton() {
		ButtonDesigner.setColors(nonBlockerButton, getContext(), R.color.flatWhite, R.color.non_blocker_button);
		ButtonDesigner.setColors(blockerButton, getContext(), R.color.colorPrimary, R.color.flatWhite);
	}

	public void setDescriptionOk(boolean value) {
		// INVISIBLE keeps the layout space, so the check marks appear without shifting
		// neighbouring views.
		descriptionOk.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * Also recolours the button, flatGray when disabled and colorPrimary when enabled, so the
	 * state is visible as well as enforced.
	 */
	public void setNextButtonEnabled(boolean enabled) {
		nextButton.setEnabled(enabled);

		if (enabled) {
			ButtonDesigner.setColors(nextButton, getContext(), R.color.colorPrimary, R.color.flatWhite);
		} else {
			ButtonDesigner.setColors(nextButton, getContext(), R.color.flatGray, R.color.flatWhite);
		}
	}

	public void setTakenPictureOk(boolean value) {
		takenPictureOk.setVisibility(value ? View.VISIBLE : View.INVISIBLE);
	}

	/**
	 * Used when no status or the OK status is selected, so neither failure button stays
	 * highlighted.
	 */
	public void unselectBlockerButtons() {
		ButtonDesigner.setColors(nonBlockerButton, getContext(), R.color.colorPrimary, R.color.flatWhite);
		ButtonDesigner.setColors(blockerButton, getContext(), R.color.colorPrimary, R.color.flatWhite);
	}

	@Override
	protected void beforeViewContentLoad() {
		// Registration is paired with the unregister in beforeViewContentUnload; registering the
		// same subscriber twice makes EventBus throw.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void beforeViewContentUnload() {
		EventBus.getDefault().unregister(this);
	}

	@Override
	protected DamagedCheckPresenter createPresenter() {
		return new DamagedCheckPresenter(this);
	}

	/**
	 * Each listener only forwards to the presenter, which holds all the state and decides what the
	 * view shows.
	 */
	private View.OnClickListener createBlockerClickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				getPresenter().onResultStatusChange(InspectionResultStatus.Type.FAILED_BLOCKER);
			}

		};
	}

	private View.OnClickListener createDescribeDamageClickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				getPresenter().onDescribeDamageClick();
			}

		};
	}

	private View.OnClickListener createNextClickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				getPresenter().onNextClick();
			}

		};
	}

	private View.OnClickListener createNonBlockerClickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				getPresenter().onResultStatusChange(InspectionResultStatus.Type.FAILED_NON_BLOCKER);
			}

		};
	}

	private View.OnClickListener createTakePictureDamageClickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				getPresenter().onTakePicture();
			}

		};
	}

}
