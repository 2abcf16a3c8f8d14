/*
 * Drives the visual check screen. loadViewContent reads the activity by its internal id, remembers
 * its parent id, and pushes image, title and question to the fragment. An OK answer records the
 * inspection as finished OK at the current time and lets ActivityFinishState pick the next screen,
 * with a callback that shows a not-allowed message. A damaged answer marks the activity and
 * inspection as the current ones, then posts an event that opens the damaged check screen.
 * setInternalActivityId must be called before loadViewContent.
 */
package com.sysator.driverapp.routes.activity.visualcheck;

import com.sysator.driverapp.PapAppDriverApp;
import com.sysator.driverapp.R;
import com.sysator.driverapp.inspection.InspectionFragmentPresenter;
import com.sysator.driverapp.routes.activity.damaged.DamagedCheckOpenEvent;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.Activity;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityCompletionLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityFinishState;
import com.sysator.driverapp.split.details.SplitDetailsFragment;
import com.sysator.driverapp.split.details.events.BackToFragmentEvent;

import java.util.Date;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class VisualCheckPresenter extends InspectionFragmentPresenter<VisualCheckFragment>  {

    @Inject
    ActivityLocalStoreService activityLocalStoreService;
    @Inject
    ActivityCompletionLocalStoreService activityCompletionLocalStoreService;

    @Inject
    CurrentlyInspectedLocalStoreService currentlyInspectedLocalStoreService;
    /**
     * Filled from the loaded activity's parent id in loadViewContent.
     */
    private Long parentInternalActivityId;

    /**
     * Injects the three services through the app component, so they are set before any other
     * method runs.
     */
    public VisualCheckPresenter(VisualCheckFragment view) {
        super(view);
        ((PapAppDriverApp) PapAppDriverApp.getAppContext()).getComponents().inject(this);
    }

    @Override
    public void loadViewContent() {
        Activity activity = activityLocalStoreService.getByInternalActivityId(internalActivityId);
        parentInternalActivityId = activity.getParentInternalActivityId();
        getView().setImage(activity.getImage());
        getView().setTitle(getActivityName(activityLocalStoreService));

        // A blank question is not pushed, so the fragment keeps whatever text it already shows.
        if (StringUtils.isNotBlank(activity.getQuestion())) {
            getView().setQuestion(activity.getQuestion());
        }
    }

    public void onBackPressed() {
        // Navigates back by naming SplitDetailsFragment as the target in the event.
        EventBus.getDefault().post(new BackToFragmentEvent(SplitDetailsFragment.class));
    }

    public void setInternalActivityId(long internalActivityId) {
        this.internalActivityId = internalActivityId;
    }

    @Override
    public void unloadViewContent() {

    }

    public void visualCheckDamaged() {
        // The pair is stored as the active inspection before the event is posted, so it is already
        // recorded when the event is handled.
        currentlyInspectedLocalStoreService.setActive(internalActivityId,internalInspectionId);

        EventBus.getDefault().post(new DamagedCheckOpenEvent(internalActivityId,internalInspectionId, internalRouteId));
    }

    public void visualCheckOk() {
        // The finish time is the current time in milliseconds since the epoch.
        ActivityFinishState activityFinishState = activityCompletionLocalStoreService.finishActivityInspectionResultAsOk(internalActivityId,internalInspectionId, new Date().getTime());
        ActivityFinishState.proceedToNextFragmentAccordingToState(
                activityFinishState,
                internalRouteId,
                internalInspectionId,
                new Runnable() {
                    @Override
                    public void run() {
                        // Callback handed to ActivityFinishState for the case where completion is
                        // not allowed.
                        getView().showMessage(R.string.completion_not_allowed);
                    }
                }
        );
    }
}
