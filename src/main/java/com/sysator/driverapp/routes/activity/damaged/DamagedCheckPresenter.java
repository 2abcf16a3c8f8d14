/*
 * Logic behind DamagedCheckFragment. It tracks three conditions that gate the Next button: a saved
 * description (required only when the activity is mandatory), a taken picture, and a chosen
 * failure status. The status choice and pictures are persisted through
 * CurrentlyInspectedLocalStoreService. Picture capture is delegated to a TakePictureMenuOption
 * built in loadViewContent, so the capture, activity-result and permission methods depend on
 * loadViewContent having run first. Next records the inspection as failed and lets
 * ActivityFinishState decide where to go.
 */
package com.sysator.driverapp.routes.activity.damaged;

import android.content.Intent;

import com.sysator.driverapp.PapAppDriverApp;
import com.sysator.driverapp.R;
import com.sysator.driverapp.inspection.InspectionFragmentPresenter;
import com.sysator.driverapp.routes.activity.additionalmenu.impl.TakePictureMenuOption;
import com.sysator.driverapp.routes.takepicture.TakePictureSuccessEvent;
import com.sysator.driverapp.service.inspection.localstore.InspectionResultStatus;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedActivity;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityCompletionLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityFinishState;
import com.sysator.driverapp.split.details.ActivityOpenRequestEvent;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class DamagedCheckPresenter extends InspectionFragmentPresenter<DamagedCheckFragment> {

	@Inject
	CurrentlyInspectedLocalStoreService currentlyInspectedLocalStoreService;

	@Inject
	ActivityCompletionLocalStoreService activityCompletionLocalStoreService;

	@Inject
	ActivityLocalStoreService activityLocalStoreService;

	/**
	 * Created once in loadViewContent and reused on later loads; the methods that forward to it
	 * assume it already exists.
	 */
	private TakePictureMenuOption takePictureMenuOption;

	private boolean isDescriptionOk = false;

	private boolean isTakenPictureOk = false;

	private boolean descriptionMandatory = false;

	private static final int NUMBER_OF_PRECEDING_FRAGMENTS = 3;

	/**
	 * Stays null until the driver picks a status or a stored one is loaded. loadViewContent fills
	 * it only while it is null, so a choice made in this presenter survives view reloads.
	 */
	private InspectionResultStatus.Type selectedInspectionResultStatus = null;

	public DamagedCheckPresenter(DamagedCheckFragment view) {
		super(view);
		((PapAppDriverApp) PapAppDriverApp.getAppContext()).getComponents().inject(this);
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		takePictureMenuOption.onActivityResult(requestCode, resultCode, data);
	}

	public void onDescribeDamageClick() {
		EventBus.getDefault().post(new ActivityOpenRequestEvent(internalActivityId, internalInspectionId, internalRouteId));
	}

	public void onNextClick() {
		// Disabled first to block double submission; only the not-allowed callback below turns it
		// back on.
		getView().disableNextButton();

		// Stores the failure result with the current time in milliseconds as the finish timestamp.
		ActivityFinishState state = activityCompletionLocalStoreService.finishActivityInspectionResultAsFailure(
				internalActivityId, internalInspectionId, System.currentTimeMillis());

		// The Runnable shows the not-allowed message and restores the Next button, so the driver
		// can change inputs and retry.
		ActivityFinishState.proceedToNextFragmentAccordingToState(state, internalRouteId, internalInspectionId,
				new Runnable() {

					@Override
					public void run() {
						getView().showMessage(R.string.completion_not_allowed);
						getView().enableNextButton();
					}

				});
	}

	public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		return takePictureMenuOption.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * The choice is kept in the field for the button logic and also written to the store, so a
	 * later load can restore it.
	 */
	public void onResultStatusChange(InspectionResultStatus.Type inspectionResultStatus) {
		selectedInspectionResultStatus = inspectionResultStatus;

		currentlyInspectedLocalStoreService.setActiveResultStatus(inspectionResultStatus, internalActivityId,
				internalInspectionId);

		updateButtonsStates();
	}

	public void onTakePicture() {
		takePictureMenuOption.execute();
	}

	public void onTakePictureSuccess(TakePictureSuccessEvent event) {
		// The picture is accepted only when both ids match this screen; a null or mismatched event
		// shows a save failure instead.
		if (event != null && event.getInternalCallActivityId() == internalActivityId.longValue()
				&& event.getInternalInspectionId() == internalInspectionId) {
			currentlyInspectedLocalStoreService.addPicture(event.getTakenPicture(), event.getComment(), null);

			isTakenPictureOk = true;
			updateTakenPictureState();
			updateButtonsStates();
		} else {
			getView().showMessage(R.string.unable_to_save_picture);
		}
	}

	@Override
	public void loadViewContent() {
		if (takePictureMenuOption == null) {
			takePictureMenuOption = new TakePictureMenuOption(getContext(), getView(), internalActivityId,
					internalInspectionId);
		}

		// The mandatory flag decides whether a description is required before Next is allowed.
		descriptionMandatory = activityLocalStoreService.getByInternalActivityId(internalActivityId).getMandatory();

		CurrentlyInspectedActivity activity = currentlyInspectedLocalStoreService.getOrCreateActive(internalActivityId,
				internalInspectionId);

		// The description counts as done once the active record holds non-blank saved JSON.
		isDescriptionOk = StringUtils.isNotBlank(activity.getSavingJson());

		getView().setDescriptionOk(isDescriptionOk);

		isTakenPictureOk = currentlyInspectedLocalStoreService.isPictureTaken();

		// A status the driver picked earlier in this presenter takes priority over the one stored
		// on the record.
		if (selectedInspectionResultStatus == null) {
			selectedInspectionResultStatus = InspectionResultStatus.Type.getById(activity.getResultStatusId());
		}

		updateTakenPictureState();

		updateButtonsStates();

		getView().setTitle(getActivityName(activityLocalStoreService));
	}

	@Override
	public void unloadViewContent() {
	}

	private void updateButtonsStates() {
		// For example, with mandatory true, a blank description, a taken picture and
		// FAILED_BLOCKER, Next is disabled; with mandatory false, the same inputs enable it. An OK
		// status also satisfies the non-null check.
		boolean nextEnabled = (isDescriptionOk || !descriptionMandatory) && isTakenPictureOk
				&& selectedInspectionResultStatus != null;

		getView().setNextButtonEnabled(nextEnabled);
		// OK and null both lead to the unselected branch; other failure types that are not handled
		// by the two branches below leave the highlight unchanged.
		if (selectedInspectionResultStatus != null
				&& selectedInspectionResultStatus != InspectionResultStatus.Type.OK) {
			if (selectedInspectionResultStatus == InspectionResultStatus.Type.FAILED_BLOCKER) {
				getView().selectBlockerButton();
			} else if (selectedInspectionResultStatus == InspectionResultStatus.Type.FAILED_NON_BLOCKER) {
				getView().selectNonBlockerButton();
			}
		} else {
			getView().unselectBlockerButtons();
		}
	}

	private void updateTakenPictureState() {
		getView().setTakenPictureOk(isTakenPictureOk);
	}

}
