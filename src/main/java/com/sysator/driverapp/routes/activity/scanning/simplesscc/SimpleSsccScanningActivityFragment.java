/*
 * Screen for scanning SSCC barcodes one after another with the camera and listing each accepted
 * code. The fragment owns only widgets and forwards every user action to
 * SimpleSsccScanningActivityPresenter: live decodes, swipe removals, start and finish clicks, the
 * result from the intent-based scanner and the camera permission answer. The presenter mutates the
 * shared adapter and calls back into showScanner, hideScanner and the counter and message methods.
 * The layout toggles between two states, scanner preview visible and list visible, and back
 * navigation closes the scanner before leaving the screen.
 */
package com.sysator.driverapp.routes.activity.scanning.simplesscc;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.ResultPoint;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.android.permissions.CameraPermissionUtils;
import com.sysator.driverapp.framework.recyclerview.RecyclerViewHelper;
import com.sysator.driverapp.routes.activity.RouteActivityFragment;

import java.util.List;

public class SimpleSsccScanningActivityFragment extends RouteActivityFragment<SimpleSsccScanningActivityPresenter> {
    /**
     * Built during field initialization, but getPresenter() is only reached when a decode actually
     * arrives, after the view exists.
     */
    private BarcodeCallback callback = createBarcodeCallback();
    private TextView scannedItemsCounter;
    private RecyclerView scannedSsccListView;
    private DecoratedBarcodeView barcodeView;
    private FloatingActionButton startScanningButton;
    private FloatingActionButton finishScanningButton;

    /**
     * Drag flags are 0, so items cannot be dragged. A swipe to either side removes the item.
     */
    private ItemTouchHelper removeSsccOnSwipeHelper = new ItemTouchHelper(createRemoveSsccOnSwipeCallback());
    
    @NonNull private BarcodeCallback createBarcodeCallback() {
        return new BarcodeCallback() {
            // With decodeContinuous, this fires for every decoded frame, so the same code arrives
            // many times; the presenter drops invalid and already listed codes. Results without
            // text are ignored.
            @Override public void barcodeResult(BarcodeResult result) {
                if (result.getText() != null) {
                    getPresenter().onSimpleScan(result.getText());
                }
            }

            @Override public void possibleResultPoints(List<ResultPoint> resultPoints) {
            }
        };
    }

    private View.OnClickListener createFinishSimpleScanningClickListener() {
        return new View.OnClickListener() {
            @Override public void onClick(View v) {
                getPresenter().finishSimpleMultipleSsccScanning();
            }
        };
    }

    @NonNull private ItemTouchHelper.SimpleCallback createRemoveSsccOnSwipeCallback() {
        return new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            // Returning false keeps list order fixed even if a move were attempted.
            @Override public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                if (viewHolder != null) {
                    // The adapter position is passed straight to the presenter, which removes that
                    // item from the shared adapter and refreshes the counter.
                    getPresenter().removeSscc(viewHolder.getAdapterPosition());
                }
            }
        };
    }

    private View.OnClickListener createStartSimpleScanningClickListener() {
        return new View.OnClickListener() {
            @Override public void onClick(View v) {
                getPresenter().checkRightsAndStartSimpleMultipleSsccScanning();
            }
        };
    }

    /**
     * Reads the widget's visibility rather than the presenter's scannerIsShown flag, so it
     * reflects what is actually on screen.
     */
    private boolean isScannerShown() {
        return barcodeView.getVisibility() == View.VISIBLE;
    }

    /**
     * barcodeView must already be assigned in createViewAfterPresenterNotifiedOnCreateView.
     * Otherwise these resume and pause calls throw.
     */
    @Override protected void beforeViewContentLoad() {
        super.beforeViewContentLoad();
        barcodeView.resume();
    }

    @Override protected void beforeViewContentUnload() {
        super.beforeViewContentUnload();
        barcodeView.pause();
    }

    @Override
    public boolean canProceedWithBackwardNavigation() {
        // While the preview is open, back only closes the scanner and returns false so the screen
        // stays. A second back press then reaches the base class.
        if (isScannerShown()) {
            getPresenter().finishSimpleMultipleSsccScanning();
            return false;
        } else {
            return super.canProceedWithBackwardNavigation();
        }
    }

    @Override protected SimpleSsccScanningActivityPresenter createPresenter() {
        return new SimpleSsccScanningActivityPresenter(this);
    }

    @Override
    protected View createViewAfterPresenterNotifiedOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.actual_route_simple_sscc_scanning_activity, container, false);
        scannedSsccListView = (RecyclerView) view.findViewById(R.id.scannedSsccListView);
        // The list shows the presenter's adapter instance, so items the presenter adds or removes
        // appear here without any extra call.
        scannedSsccListView.setAdapter(getPresenter().getAdapter());
        RecyclerViewHelper.setLinearLayout(scannedSsccListView, getContext());
        removeSsccOnSwipeHelper.attachToRecyclerView(scannedSsccListView);
        startScanningButton = ((FloatingActionButton) view.findViewById(R.id.startsimplescanning_button));
        startScanningButton.setOnClickListener(createStartSimpleScanningClickListener());
        finishScanningButton = ((FloatingActionButton) view.findViewById(R.id.finish_scanning_button));
        finishScanningButton.setOnClickListener(createFinishSimpleScanningClickListener());
        scannedItemsCounter = ((TextView) view.findViewById(R.id.scanned_items_counter));
        barcodeView = (DecoratedBarcodeView) view.findViewById(R.id.barcode_scanner);
        // Continuous decoding keeps the preview scanning after each hit, which allows many codes
        // to be collected in one session.
        barcodeView.decodeContinuous(callback);
        barcodeView.setStatusText("");
        return view;
    }

    /**
     * Reverse of showScanner: the list, the start button and the complete-activity button come
     * back, and the finish button goes away.
     */
    public void hideScanner() {
        barcodeView.setVisibility(View.GONE);
        scannedSsccListView.setVisibility(View.VISIBLE);
        finishScanningButton.hide();
        startScanningButton.show();
        showCompleteActivityButton();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only results that belong to the ZXing intent integrator are handled here; null means
        // another request code, which goes to the superclass. A parsed result goes through the
        // same onSimpleScan path as live camera decodes.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);

        if(result != null) {
           getPresenter().onSimpleScan(result.getContents());
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the camera permission request code is sent to the presenter. It has to match the
        // code used when the camera permission was requested.
        switch (requestCode) {
            // camera permission request
            case CameraPermissionUtils.REQUEST_CAMERA_PERMISSIONS_CODE:
                getPresenter().onRequestCameraPermissionsResult(grantResults);
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    public void showBarcodeAddedMessage(String scannedSscc) {
        showMessageShort(R.string.sscc_scanned, scannedSscc);
    }

    public void setScannedItemsCountOf(int scannedItemsCount, int totalItemsCount) {
        // Fills the scanned_count_of format with the two counts, for example 3 and 10 for three
        // codes scanned out of ten expected.
        scannedItemsCounter.setText(getString(R.string.scanned_count_of, scannedItemsCount, totalItemsCount));
    }

    public void showSimpleSsccScanButton() {
        startScanningButton.show();
    }

    /**
     * Hides the menu immediately as well, so no reveal menu stays over the camera preview.
     */
    public void showScanner() {
        scannedSsccListView.setVisibility(View.GONE);
        barcodeView.setVisibility(View.VISIBLE);
        hideCompleteActivityButton();
        startScanningButton.hide();
        finishScanningButton.show();
        hideRevealMenuImmediate();
    }
}
