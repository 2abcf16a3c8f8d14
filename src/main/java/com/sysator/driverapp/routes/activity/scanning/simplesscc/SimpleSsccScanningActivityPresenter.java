/*
 * Presenter for the simple SSCC scanning activity, holding the list of scanned codes in an adapter
 * the fragment displays. A code from the camera or the intent scanner enters through onSimpleScan.
 * It must pass SsccValidator and must not already be listed; only then does it produce a message,
 * a beep and a counter update. Starting the scanner requires an available camera and permission,
 * and the result of a permission request comes back through onRequestCameraPermissionsResult. When
 * information loads, the scanner state is restored, and previously saved codes and the expected
 * total are loaded once. On completion the current items are wrapped in a
 * SimpleSsccScanningActivitySaving.
 */
package com.sysator.driverapp.routes.activity.scanning.simplesscc;

import android.content.Context;
import android.content.pm.PackageManager;

import com.sysator.driverapp.PapAppDriverApp;
import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.Utils;
import com.sysator.driverapp.framework.android.CameraUtils;
import com.sysator.driverapp.framework.android.SoundUtils;
import com.sysator.driverapp.framework.android.permissions.CameraPermissionUtils;
import com.sysator.driverapp.framework.scanning.SsccValidator;
import com.sysator.driverapp.routes.activity.RouteActivityPresenter;
import com.sysator.driverapp.routes.activity.additionalmenu.ActivityAdditionalMenuOption;
import com.sysator.driverapp.routes.activity.scanning.simplesscc.adapter.SimpleScannedSsccAdapter;
import com.sysator.driverapp.routes.activity.scanning.simplesscc.adapter.SimpleScannedSsccItem;
import com.sysator.driverapp.service.split.localstore.call.activity.Activity;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityCompletionLocalStoreService;
import com.sysator.driverapp.service.split.localstore.freight.SplitFreightLocalStoreService;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;

public class SimpleSsccScanningActivityPresenter
        extends RouteActivityPresenter<SimpleSsccScanningActivityFragment, SimpleSsccScanningCompletionValidation, SimpleSsccScanningActivitySaving, SimpleSsccScanningActivityInformation, Call<SimpleSsccScanningActivityInformation>> {
    @Inject ActivityLocalStoreService activityLocalStoreService;
    @Inject ActivityCompletionLocalStoreService activityCompletionLocalStoreService;
    @Inject SplitFreightLocalStoreService splitFreightLocalStoreService;
    /**
     * Remembers that the scanner was open, so onInformationRequestSuccess can reopen it when
     * information is delivered again.
     */
    private boolean scannerIsShown = false;
    /**
     * Guards the one-time load of saved codes and of the total. Without it, every repeated
     * information delivery would rerun both loads.
     */
    private boolean isSavedDataLoaded = false;
    private int totalItemsToScan = 0;
    private SimpleScannedSsccAdapter adapter = new SimpleScannedSsccAdapter();

    public SimpleSsccScanningActivityPresenter(SimpleSsccScanningActivityFragment view) {
        // The injected services are assigned only after super(view) returns, so they are still
        // null while the base constructor runs.
        super(view);

        ((PapAppDriverApp) PapAppDriverApp.getAppContext()).getComponents().inject(this);
    }

    private void addSavedSsccToList(SimpleSsccScanningActivitySaving savingInformation) {
        if (savingInformation != null) {
            List<SimpleScannedSsccItem> items = savingInformation.getItems();
            if (Utils.notEmptyCollection(items)) {
                for (SimpleScannedSsccItem item : items) {
                    // Each saved entry is rebuilt from its SSCC alone and goes through the same
                    // duplicate-checking add as a live scan. A null saving or an empty list leaves
                    // the adapter untouched.
                    adapter.addItemToTopIfNotExists(new SimpleScannedSsccItem(item.getSscc()));
                }
            }
        }
    }

    /**
     * Returns 0 when the activity, its call or the internal split id is missing. Otherwise it
     * returns the split freight total quantity, narrowed from long to int.
     */
    private int loadTotalItemsToScan() {
        int totalCount = 0;
        Activity activity = getActivity();
        if (activity != null && getActivity().getCall() != null) {
            Long internalSplitId = getActivity().getCall().getInternalSplitId();
            if (internalSplitId != null) {
                totalCount = (int) splitFreightLocalStoreService.getTotalQuantityByInternalSplitId(internalSplitId);
            }
        }
        return totalCount;
    }

    private void startSimpleMultipleSsccScanning() {
        getView().showScanner();
        scannerIsShown = true;
    }

    private void updateScannedItemsCount() {
        getView().setScannedItemsCountOf(adapter.getItemCount(), totalItemsToScan);
    }

    /**
     * When isCameraReady returns false, nothing starts here. Scanning can still start later from
     * onRequestCameraPermissionsResult once the fragment relays a granted result.
     */
    public void checkRightsAndStartSimpleMultipleSsccScanning() {
        if (CameraUtils.isCameraAvailable(getContext())) {
            if (CameraPermissionUtils.isCameraReady(getContext(), getView())) {
                startSimpleMultipleSsccScanning();
            }
        } else {
            getView().showMessage(R.string.camera_unavailable);
        }
    }

    @Override protected SimpleSsccScanningCompletionJob completeSuccessfullyValidatedActivity(SimpleSsccScanningCompletionValidation validationResult) {
        return null;
    }

    @Override protected List<ActivityAdditionalMenuOption> createAdditionalMenuActivitySpecificOptions() {
        return Collections.emptyList();
    }

    public void finishSimpleMultipleSsccScanning() {
        getView().hideScanner();
        scannerIsShown = false;
    }

    @Override protected ActivityLocalStoreService getActivityLocalStoreService() {
        return activityLocalStoreService;
    }

    public SimpleScannedSsccAdapter getAdapter() {
        return adapter;
    }

    @Override protected void onInformationRequestFailure() {

    }

    /**
     * The view toggles run on every delivery, while the saved codes and the total are read only on
     * the first one. The counter is refreshed each time, so it shows the adapter count even when
     * nothing new was loaded.
     */
    @Override protected void onInformationRequestSuccess(SimpleSsccScanningActivityInformation information, SimpleSsccScanningActivitySaving savingInformation) {
        if (scannerIsShown) {
            checkRightsAndStartSimpleMultipleSsccScanning();
        } else {
            getView().showSimpleSsccScanButton();
        }

        if(!isSavedDataLoaded) {
            addSavedSsccToList(savingInformation);
            isSavedDataLoaded = true;
            totalItemsToScan = loadTotalItemsToScan();
        }
        updateScannedItemsCount();
    }

    /**
     * Only the first entry is checked, because the camera is the single permission relayed here.
     */
    public void onRequestCameraPermissionsResult(int[] grantResults) {
        // an interrupted permission request delivers no results
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            getView().showMessage(R.string.scanner_requires_permissions);
        } else {
            startSimpleMultipleSsccScanning();
        }
    }

    /**
     * A code that fails validation, or one already in the adapter, is dropped with no feedback.
     * For example, scanning the same valid code twice gives one message and one beep.
     */
    public void onSimpleScan(String code) {
        if (SsccValidator.isValidSscc(code)) {
            if (adapter.addItemToTopIfNotExists(new SimpleScannedSsccItem(code))) {
                getView().showBarcodeAddedMessage(code);
                SoundUtils.makeBeep();
                updateScannedItemsCount();
            }
        }
    }

    public void removeSscc(int position) {
        adapter.removeItem(position);
        updateScannedItemsCount();
    }

    @Override protected SimpleSsccScanningCompletionValidation validateRouteActivityCompletion() {
        // Completion always counts as valid here; the saving simply wraps whatever items the
        // adapter currently holds, including none.
        SimpleSsccScanningActivitySaving result = new SimpleSsccScanningActivitySaving(adapter.getItems());

        return new SimpleSsccScanningCompletionValidation(true, result);
    }

    @Override public void beforeViewCreate(Context context) {
        super.beforeViewCreate(context);
    }
}
