/*
 * Screen for checking a trailer by barcode, either scanned with an embedded continuous camera view
 * or typed into a text field. It only forwards user actions to TrailerValidationPresenter: scans
 * go to onScan, and the finish button, the Enter key and the back key go to
 * tryToProceedToInspection. The start button and image go to checkRightsAndStartScanner, and the
 * presenter then calls back showScanner, hideScanner and showScannerButton to switch the layout.
 * Route and operation ids come from the fragment arguments in onCreate. The camera is resumed and
 * paused with the view content.
 */
package com.sysator.driverapp.tour.trailer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.ResultPoint;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.android.design.EditTextDesigner;
import com.sysator.driverapp.framework.fragment.PresentedFragment;
import com.sysator.driverapp.framework.navigation.BackPressedListener;

import java.util.List;

public class TrailerValidationFragment extends PresentedFragment<TrailerValidationPresenter>
		implements BackPressedListener {

	/**
	 * Code for the permission request; onRequestPermissionsResult sends only results with this
	 * code to the presenter.
	 */
	private static final int CAMERA_REQUEST_ID = 123;

	private DecoratedBarcodeView barcodeView;
	/**
	 * This is built while the object is being constructed, but it only reaches the presenter when
	 * a barcode is decoded, after the view exists.
	 */
	private BarcodeCallback callback = createBarcodeCallback();

	private FloatingActionButton finishScanningButton;
	private EditText manualInput;
	private FloatingActionButton startScanningButton;
	private ImageView scanBarcodeImage;

	@NonNull
	private BarcodeCallback createBarcodeCallback() {
		return new BarcodeCallback() {

			@Override
			public void barcodeResult(BarcodeResult result) {
				// Results without text are dropped, so the presenter never gets a null from the
				// embedded scanner.
				if (result.getText() != null) {
					getPresenter().onScan(result.getText());
				}
			}

			@Override
			public void possibleResultPoints(List<ResultPoint> resultPoints) {
				// ignore
			}
		};
	}

	private View.OnClickListener createFinishScannerClickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				getPresenter().tryToProceedToInspection();
			}
		};
	}

	private TextView.OnEditorActionListener createManualInputOnEnterKeyAction() {
		return new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
				// Either the field's custom IME action or IME_NULL, which a hardware Enter key
				// sends, is treated as a submit and consumed. Any other action returns false so
				// the default handling still runs.
				if (actionId == R.id.trailer_input_action
						|| actionId == EditorInfo.IME_NULL) {
					getPresenter().tryToProceedToInspection();
					return true;
				}

				return false;
			}
		};
	}

	private View.OnClickListener createStartScannerClickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				getPresenter().checkRightsAndStartScanner();
			}
		};
	}

	/**
	 * The scanner view's visibility counts as the shown state here, while the presenter keeps its
	 * own flag; showScanner and hideScanner keep the two in step.
	 */
	private boolean isScannerShown() {
		return barcodeView.getVisibility() == View.VISIBLE;
	}

	@Override
	protected View afterPresenterNotifiedOnCreateView(LayoutInflater inflater, ViewGroup container,
													  Bundle bundle) {
		View view = inflater.inflate(R.layout.trailer_validation_fragment, container, false);

		startScanningButton = (FloatingActionButton) view.findViewById(R.id.startsimplescanning_button);
		startScanningButton.setOnClickListener(createStartScannerClickListener());

		finishScanningButton = (FloatingActionButton) view.findViewById(R.id.finish_scanning_button);
		finishScanningButton.setOnClickListener(createFinishScannerClickListener());

		barcodeView = (DecoratedBarcodeView) view.findViewById(R.id.barcode_scanner);
		// Continuous decoding reports the same code again on each frame; the presenter drops
		// repeats of the last value.
		barcodeView.decodeContinuous(callback);
		barcodeView.setStatusText(""); // don't show helper note on scanner

		scanBarcodeImage = (ImageView) view.findViewById(R.id.trailer_validation_scan_barcode_image);
		scanBarcodeImage.setOnClickListener(createStartScannerClickListener());

		manualInput = (EditText) view.findViewById(R.id.trailer_validation_manual_input);
		manualInput.setOnEditorActionListener(createManualInputOnEnterKeyAction());
		EditTextDesigner.apply(manualInput, getContext());

		return view;
	}

	@Override
	protected void beforeViewContentLoad() {
		barcodeView.resume();
	}

	@Override
	protected void beforeViewContentUnload() {
		barcodeView.pause();
	}

	/**
	 * While the scanner is showing, the back key is consumed; tryToProceedToInspection then only
	 * hides the scanner and does not validate. Otherwise navigation goes ahead.
	 */
	@Override
	public boolean canProceedWithBackwardNavigation() {
		if (isScannerShown()) {
			getPresenter().tryToProceedToInspection();
			return false;
		} else {
			return true;
		}
	}

	@Override
	protected TrailerValidationPresenter createPresenter() {
		return new TrailerValidationPresenter(this);
	}

	public String getEnteredValidation() {
		return manualInput.getText().toString();
	}

	public void hideScanner() {
		barcodeView.setVisibility(View.GONE);
		scanBarcodeImage.setVisibility(View.VISIBLE);
		startScanningButton.show();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// parseActivityResult returns null when the result does not belong to the external
		// scanner, and then the result goes to the superclass.
		IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
		if (result != null) {
			getPresenter().onScan(result.getContents());
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Bundle.getLong gives 0 when a key is missing, so a route or operation id that is not
		// passed becomes 0.
		long internalRouteId = getArguments().getLong("internalRouteId");
		long operationId = getArguments().getLong("operationId");

		getPresenter().setInternalRouteId(internalRouteId);
		getPresenter().setOperationId(operationId);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case CAMERA_REQUEST_ID:
				getPresenter().onRequestCameraPermissionsResult(grantResults);
				break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
				break;
		}
	}

	public void showScanner() {
		barcodeView.setVisibility(View.VISIBLE);
		// INVISIBLE keeps the placeholder image's layout space, while the scanner view uses GONE
		// when hidden and frees its space.
		scanBarcodeImage.setVisibility(View.INVISIBLE);
		startScanningButton.hide();
	}

	public void showScannerButton() {
		startScanningButton.show();
	}

}
