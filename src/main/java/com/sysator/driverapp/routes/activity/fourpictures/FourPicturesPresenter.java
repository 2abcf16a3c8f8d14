/*
 * Presenter behind FourPicturesFragment that tracks which of the four sides already have a picture
 * and enables Next only when all do. loadViewContent must run first: it creates the
 * TakePictureMenuOption that capture, activity results and permission results go through, and it
 * seeds takenPictures from the pictures already held by currentlyInspectedLocalStoreService.
 * onTakePicture remembers the requested side, and the matching success event stores the picture
 * under that side's id. onNextClick finishes the activity inspection as OK with all stored
 * pictures and lets ActivityFinishState decide what comes next.
 */
package com.sysator.driverapp.routes.activity.fourpictures;

import android.content.Intent;

import com.sysator.driverapp.PapAppDriverApp;
import com.sysator.driverapp.R;
import com.sysator.driverapp.inspection.InspectionFragmentPresenter;
import com.sysator.driverapp.routes.activity.additionalmenu.impl.TakePictureMenuOption;
import com.sysator.driverapp.routes.takepicture.TakePictureSuccessEvent;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedActivityPicture;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityCompletionLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityFinishState;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class FourPicturesPresenter extends InspectionFragmentPresenter<FourPicturesFragment> {
    /**
     * Equals the number of FourPictureSequence values, so a full takenPictures map means every
     * side is done.
     */
    private static final int TOTAL_PICTURES_TO_TAKE = 4;

    @Inject
    ActivityCompletionLocalStoreService activityCompletionLocalStoreService;
    @Inject
    ActivityLocalStoreService activityLocalStoreService;
    @Inject
    InspectionLocalStoreService inspectionLocalStoreService;
    @Inject
    CurrentlyInspectedLocalStoreService currentlyInspectedLocalStoreService;

    private TakePictureMenuOption takePictureMenuOption;
    /**
     * Only the presence of a key matters; every value put here is true.
     */
    private final Map<FourPictureSequence, Boolean> takenPictures;
    /**
     * Side chosen by the last onTakePicture call; it tells onTakePictureSuccess which side the
     * incoming picture belongs to.
     */
    private FourPictureSequence lastRequestedTakePictureSequence = null;

    public FourPicturesPresenter(FourPicturesFragment view) {
        super(view);
        takenPictures = new HashMap<>(TOTAL_PICTURES_TO_TAKE);
        ((PapAppDriverApp) PapAppDriverApp.getAppContext()).getComponents().inject(this);
    }

    private void updateButtonsStates() {
        // Keys are distinct enum values, so size 4 means each side has a picture. For example,
        // FRONT, BACK and LEFT alone give 3 and keep Next disabled.
        final boolean allTaken = takenPictures.size() == TOTAL_PICTURES_TO_TAKE;
        getView().setNextButtonEnabled(allTaken);
    }

    private void updateTakenPictureState() {
        final FourPictureSequence[] sequences = FourPictureSequence.values();
        for(FourPictureSequence sequence : sequences) {
            final boolean taken = takenPictures.containsKey(sequence);
            getView().setTakenPictureState(sequence, taken);
        }
    }

    @Override
    public void loadViewContent() {
        // Created once and reused across reloads, so capture, activity and permission results
        // reach the same instance.
        if(takePictureMenuOption == null) {
            takePictureMenuOption = new TakePictureMenuOption(getContext(), getView(), internalActivityId, internalInspectionId);
        }

        final List<CurrentlyInspectedActivityPicture> allPictures = currentlyInspectedLocalStoreService.getPictures();
        for(CurrentlyInspectedActivityPicture picture : allPictures) {
            // Pictures without a sequence, or with an id outside 1 to 4, count toward no side.
            if(picture.getSequence() != null) {
                final FourPictureSequence fourPictureSequence = FourPictureSequence.getById(picture.getSequence());
                if(fourPictureSequence != null) {
                    takenPictures.put(fourPictureSequence, true);
                }
            }
        }

        updateTakenPictureState();
        updateButtonsStates();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        takePictureMenuOption.onActivityResult(requestCode, resultCode, data);
    }

    public void onNextClick() {
        // Disabled before finishing so a second tap cannot finish the activity twice; the callback
        // below re-enables it.
        getView().disableNextButton();
        final Date finishActivityDate = new Date();
        final List<CurrentlyInspectedActivityPicture> pictures = currentlyInspectedLocalStoreService.getPictures();
        // The finish time is the current time in epoch milliseconds.
        final ActivityFinishState finishState = activityCompletionLocalStoreService.finishActivityInspectionResultAsOk(internalActivityId.longValue(), internalInspectionId, finishActivityDate.getTime(), pictures);
        ActivityFinishState.proceedToNextFragmentAccordingToState(finishState, internalRouteId, internalInspectionId, new Runnable() {
            @Override
            public void run() {
                // Shows completion_not_allowed and re-enables Next so the user can retry;
                // proceedToNextFragmentAccordingToState decides whether this runs.
                getView().showMessage(R.string.completion_not_allowed);
                getView().enableNextButton();
            }
        });
    }

    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        return takePictureMenuOption.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onTakePicture(FourPictureSequence sequence) {
        this.lastRequestedTakePictureSequence = sequence;
        takePictureMenuOption.execute();
    }

    public void onTakePictureSuccess(TakePictureSuccessEvent event) {
        // The picture is accepted only if the event is for this activity and inspection and a side
        // was requested; otherwise the user is told it could not be saved.
        if(event != null && event.getInternalCallActivityId() == internalActivityId.longValue() && event.getInternalInspectionId() == internalInspectionId && lastRequestedTakePictureSequence != null) {
            // Stored with the side's numeric id, so a later loadViewContent can map it back
            // through getById.
            currentlyInspectedLocalStoreService.addPicture(event.getTakenPicture(), event.getComment(), lastRequestedTakePictureSequence.getId());
            takenPictures.put(lastRequestedTakePictureSequence, true);
            updateTakenPictureState();
            updateButtonsStates();
        }
        else {
            getView().showMessage(R.string.unable_to_save_picture);
        }
    }

    @Override
    public void unloadViewContent() {

    }
}
