/*
 * Controls trailer validation for TrailerValidationFragment. A code comes either from a scan
 * through onScan or from the manual field through tryToProceedToInspection, and it is looked up in
 * the local trailer store. A match posts a TrailerValidatedEvent with the route id, the trailer's
 * vehicle id and the operation id; no match shows a short error. The scannerIsShown flag records
 * the scanner state across view unload and reload, so loadViewContent can start the camera again.
 */
package com.sysator.driverapp.tour.trailer;

import android.content.Context;
import android.content.pm.PackageManager;

import com.sysator.driverapp.PapAppDriverApp;
import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.Utils;
import com.sysator.driverapp.framework.android.CameraUtils;
import com.sysator.driverapp.framework.android.SoundUtils;
import com.sysator.driverapp.framework.android.permissions.CameraPermissionUtils;
import com.sysator.driverapp.framework.fragment.FragmentPresenter;
import com.sysator.driverapp.service.split.localstore.call.CallOperation;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreService;
import com.sysator.driverapp.service.trailer.localstore.Trailer;
import com.sysator.driverapp.service.trailer.localstore.TrailerLocalStoreService;
import com.sysator.driverapp.tour.trailer.events.TrailerValidatedEvent;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class TrailerValidationPresenter extends FragmentPresenter<TrailerValidationFragment> {

	private long internalRouteId;
	private String lastScannedTrailerValidation;
	private long operationId;
	/**
	 * Only startScanner and hideScanner change this, and they always update the view together with
	 * it.
	 */
	private boolean scannerIsShown = false;

	@Inject
	RouteLocalStoreService routeLocalStoreService;
	@Inject
	TrailerLocalStoreService trailerLocalStoreService;

	public TrailerValidationPresenter(TrailerValidationFragment view) {
		super(view);
		((PapAppDriverApp) PapAppDriverApp.getAppContext()).getComponents().inject(this);
	}

	@Override
	public void beforeViewCreate(Context context) {
		super.beforeViewCreate(context);

	}

	public void checkRightsAndStartScanner() {

		// The camera must exist before permission is checked. If isCameraReady returns false, the
		// scanner starts only later, when onRequestCameraPermissionsResult sees a grant.
		if (CameraUtils.isCameraAvailable(getContext())) {
			if (CameraPermissionUtils.isCameraReady(getContext(), getView())) {
				startScanner();
			}
		} else {
			getView().showMessage(R.string.camera_unavailable);
		}
	}

	private void hideScanner() {
		getView().hideScanner();
		scannerIsShown = false;
	}

	@Override
	public void loadViewContent() {
		if (CallOperation.Type.getById(operationId) == CallOperation.Type.INSPECTION) {
			getView().setTitle(R.string.inspection);
		} else if (CallOperation.Type.getById(operationId) == CallOperation.Type.WASHING_PROTOCOL) {
			getView().setTitle(R.string.washing_protocol);
		}else{
			getView().unsetTitle();
		}
		// A scanner that was open before the view unloaded is started again, and permission is
		// checked again too.
		if (scannerIsShown) {
			checkRightsAndStartScanner();
		} else {
			getView().showScannerButton();
		}
	}

	public void onRequestCameraPermissionsResult(int[] grantResults) {
		// An empty result array, for example after an interrupted request, counts as denied.
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			startScanner();
		} else {
			getView().showMessage(R.string.scanner_requires_permissions);
		}
	}

	public void onScan(String text) {
		// A value equal to the previous scan is ignored, with no beep and no lookup. For example,
		// scans "A", "A", "B" validate A, then B. A code that failed once is not checked again
		// until a different code is scanned, and manual entries do not change the stored value.
		if (!Utils.equals(lastScannedTrailerValidation, text)) {
			lastScannedTrailerValidation = text;
			SoundUtils.makeBeep();
			validateTrailer(text);
		}
	}

	public void setInternalRouteId(long internalRouteId) {
		this.internalRouteId = internalRouteId;
	}

	public void setOperationId(long operationId) {
		this.operationId = operationId;
	}

	private void startScanner() {
		getView().showScanner();
		scannerIsShown = true;
	}

	/**
	 * While the scanner is open, this call only closes it and validates nothing; the typed text is
	 * validated only when the scanner is closed.
	 */
	public void tryToProceedToInspection() {
		if (scannerIsShown) {
			hideScanner();
		} else {
			validateTrailer(getView().getEnteredValidation());
		}
	}

	@Override
	public void unloadViewContent() {

	}

	private void validateTrailer(String validation) {
		Trailer trailer = trailerLocalStoreService.getFirstTrailerByValidation(validation);

		if (trailer != null) {
			// The scanner is closed before the event is posted, so flag and view are already
			// consistent for any handler.
			if (scannerIsShown) {
				hideScanner();
			}

			EventBus.getDefault().post(new TrailerValidatedEvent(internalRouteId, trailer.getVehicleId(), operationId));
		} else {
			getView().showMessageShort(R.string.invalid_trailer);
		}
	}

}
