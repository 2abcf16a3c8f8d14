/*
 * Presents a split-details inspection screen in two modes, chosen by whether the inherited
 * internalActivityId is null. Group mode lists the loading call's supported activities as cards
 * laid out in two-column rows. Task mode lists the children of the opened activity as linear items
 * and hides tour and trailer. loadViewContent reads the route, its first and last calls and the
 * inspection, then sets the title, status and activity list, or only unsets the title when a call
 * is missing. Each activity's type picks a click listener, and picture capture reports back
 * through the result, permission and take-picture-success callbacks.
 */
package com.sysator.driverapp.split.details;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.sysator.driverapp.PapAppDriverApp;
import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.ActivityLoader;
import com.sysator.driverapp.inspection.InspectionFragmentPresenter;
import com.sysator.driverapp.routes.activity.RouteActivityType;
import com.sysator.driverapp.routes.activity.additionalmenu.impl.TakePictureMenuOption;
import com.sysator.driverapp.routes.activity.fourpictures.FourPicturesOpenEvent;
import com.sysator.driverapp.routes.takepicture.TakePictureSuccessEvent;
import com.sysator.driverapp.routes.trip.call.activity.CallActivityStatus;
import com.sysator.driverapp.service.inspection.localstore.Inspection;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.InspectionResultStatus;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedActivityPicture;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedLocalStoreService;
import com.sysator.driverapp.service.split.localstore.SplitLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.Call;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.Activity;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityCompletionLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityFinishState;
import com.sysator.driverapp.service.split.localstore.freight.SplitFreightLocalStoreService;
import com.sysator.driverapp.service.tour.localstore.Route;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreDao;
import com.sysator.driverapp.service.tour.localstore.RouteStatus;
import com.sysator.driverapp.split.details.events.BackToFragmentEvent;
import com.sysator.driverapp.split.details.events.TaskOpenRequestEvent;
import com.sysator.driverapp.tour.ToursFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SplitDetailsPresenter extends InspectionFragmentPresenter<SplitDetailsFragment> {

    @Inject
    RouteLocalStoreDao routeLocalStoreDao;

    @Inject
    CallLocalStoreService callLocalStoreService;

    @Inject
    InspectionLocalStoreService inspectionLocalStoreService;

    @Inject
    ActivityCompletionLocalStoreService activityCompletionLocalStoreService;

    @Inject
    ActivityLocalStoreService activityLocalStoreService;

    @Inject
    SplitLocalStoreService splitLocalStoreService;

    @Inject
    SplitFreightLocalStoreService splitFreightLocalStoreService;

    @Inject
    CurrentlyInspectedLocalStoreService currentlyInspectedLocalStoreService;

    /**
     * Set only by a take-picture click in task mode, and kept so the later activity-result and
     * permission callbacks reach the same option instance.
     */
    private TakePictureMenuOption takePictureActivity;
    /**
     * Helpers for the list currently shown; createActivityViews rebuilds the list and
     * unloadViewContent resets each entry.
     */
    private List<SplitDetailsActivityItemBasicHelper> activityHelpers = new ArrayList<>();

    public SplitDetailsPresenter(SplitDetailsFragment view) {
        super(view);

        ((PapAppDriverApp) PapAppDriverApp.getAppContext()).getComponents().inject(this);
    }

    @Override
    public void unloadViewContent() {
        // Resets the helpers but keeps them in the list; the next createActivityViews clears the
        // list before refilling it.
        for(SplitDetailsActivityItemBasicHelper helper:activityHelpers){
            helper.reset();
        }
    }

    @Override
    public void loadViewContent() {
        Route route = routeLocalStoreDao.getByInternalId(internalRouteId);

        // Without both a first and a last call id there is no loading and unloading pair to show,
        // so only the title is unset and nothing else is loaded.
        if (route.getFirstCallId() == null
                || route.getLastCallId() == null) {
            this.getView().unsetTitle();
            return;
        }

        // Both calls must exist, but only loadingCall goes on to feed the header and the activity
        // list.
        Call loadingCall = callLocalStoreService.getByCallIdAndInternalRouteId(route.getFirstCallId(), internalRouteId);
        Call unloadingCall = callLocalStoreService.getByCallIdAndInternalRouteId(route.getLastCallId(), internalRouteId);
        if (loadingCall == null || unloadingCall == null) {
            this.getView().unsetTitle();
            return;
        }

        // The inspection may be null; getTitle does not read it, and setCallData then skips the
        // header.
        Inspection inspection = inspectionLocalStoreService.getByInternalInspectionId(internalInspectionId);

        String title = getTitle(route, inspection);
        this.getView().setTitle(title);

        this.setCallData(loadingCall, route, inspection);

        this.setStatusBarData(route);
    }

    /**
     * In task mode the title is the opened activity's name; in group mode, or when that activity
     * is not found, it is the generic inspection string.
     */
    private String getTitle(Route route, Inspection inspection) {
        if (isTaskActivityOpened()) {
            Activity activity = activityLocalStoreService.getByInternalActivityId(internalActivityId);
            if (activity != null) {
                return activity.getName();
            }
        }
        return getView().getString(R.string.inspection);
    }

    private void setStatusBarData(Route route) {
        // An unknown status id maps to null type, which clears the status bar instead of showing a
        // stale value.
        RouteStatus.Type type = RouteStatus.Type.getById(route.getStatusId());

        if (type != null) {
            this.getView().setStatus(type.getStringId(), type.getColor());
        } else {
            this.getView().unsetStatus();
        }
    }

    @NonNull
    private View.OnClickListener createTakePictureClickListener(final long internalCallActivityId) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isTaskActivityOpened()) {
                    currentlyInspectedLocalStoreService.setActive(internalCallActivityId, internalInspectionId);

                    takePictureActivity = new TakePictureMenuOption(getContext(), getView(),
                            internalCallActivityId, internalInspectionId);
                    takePictureActivity.execute();
                }
            }
        };
    }

    @NonNull
    private View.OnClickListener createTaskClickListener(final Long internalCallActivityId) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new TaskOpenRequestEvent(
                        internalCallActivityId,
                        internalInspectionId,
                        internalRouteId));
            }
        };
    }

    @NonNull
    private View.OnClickListener createFourPicturesClickListener(final Long internalCallActivityId) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentlyInspectedLocalStoreService.setActive(internalCallActivityId, internalInspectionId);

                EventBus.getDefault().post(new FourPicturesOpenEvent(
                        internalCallActivityId,
                        internalInspectionId,
                        internalRouteId));
            }
        };
    }

    @NonNull
    private View.OnClickListener createActivityClickListener(final long internalCallActivityId, boolean immediate) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityLoader.taskActivityOpen(internalCallActivityId, internalInspectionId, internalRouteId, activityLocalStoreService, currentlyInspectedLocalStoreService);
            }
        };
    }

    private void setCallData(Call call, Route route, Inspection inspection) {
        if (call != null) {
            // The header needs both the route name and the inspection's trailer, so it is skipped
            // if either is null.
            if (route != null && inspection != null) {
                this.getView().setLoading(route.getName(), inspection.getTrailer());
            }
            List<View> activities = createActivityViews(call);
            // An empty list leaves the view's activity area untouched.
            if (!activities.isEmpty()) {
                this.getView().setLoadingActivities(activities);
            }
        } else {
            this.getView().unsetLoading();
        }
    }
    /**
     * isTaskActivityOpened and isGroupActivityOpened are exact opposites over the same null test,
     * and together they select the mode everywhere in the presenter.
     */
    private boolean isTaskActivityOpened() {
        return internalActivityId != null;
    }

    private boolean isGroupActivityOpened() {
        return internalActivityId == null;
    }


    private List<View> createActivityViews(Call call) {
        List<Activity> activities;
        // Group mode fetches the call's activities, filtered to the supported type ids. Task mode
        // fetches the opened activity's children and hides the tour and trailer block.
        if (isGroupActivityOpened()) {
            activities = activityLocalStoreService.getByInternalCallIdAndActivityTypeId(call.getInternalId(), RouteActivityType.SUPPORTED_ACTIVITY_IDS);
        } else {
            activities = activityLocalStoreService.getByParentId(internalActivityId);
            this.getView().hideTourAndTrailerInformation();
        }


        // Old helpers are dropped here, so activityHelpers matches only the views being returned.
        activityHelpers.clear();
        List<View> views = new ArrayList<>();
        for (int i = 0; i < activities.size(); i++) {
            Activity activity = activities.get(i);

            SplitDetailsActivityItemBasicHelper activityItem;
            // Group mode builds card items with an icon, and task mode builds linear items with a
            // sequence number.
            if (isGroupActivityOpened()) {
                activityItem =  createCardViewActivityItem(activity);
            } else {
                activityItem = createLinearActivityItem(activity);
            }
            activityHelpers.add(activityItem);
            views.add(activityItem.getView());
        }
        if (isGroupActivityOpened()) {
            views = putActivityViewsIntoTwoColumnLayouts(views);
        }

        return views;
    }

    @NonNull
    private List<View> putActivityViewsIntoTwoColumnLayouts(List<View> views) {
        List<View> viewPairs = new ArrayList<View>();
        for (int i = 0; i < views.size(); i = i + 2) {
            final int nextVertexIndex = i + 1;
            LinearLayout horizontalPair = (LinearLayout) LayoutInflater.from(this.getContext()).inflate(R.layout.split_details_card_view_holder_layout, null, false);
            LinearLayout columnLeft = horizontalPair.findViewById(R.id.split_details_card_view_left);
            columnLeft.addView(views.get(i));
            if (nextVertexIndex < views.size()) {
                LinearLayout columnRight = horizontalPair.findViewById(R.id.split_details_card_view_right);
                columnRight.addView(views.get(nextVertexIndex));
            }
            viewPairs.add(horizontalPair);
        }
        return viewPairs;
    }

    @NonNull
    private SplitDetailsActivityItemBasicHelper createCardViewActivityItem(Activity activity) {
        SplitDetailsActivityItemWithImageHelper activityHelper = new SplitDetailsActivityItemWithImageHelper(this.getContext());
        activityHelper.setName(activity.getName());

        // A type with no mapped action returns null, and the item is then left without a click
        // handler.
        final View.OnClickListener clickListener = createActivityTypeClickListener(activity);
        if (clickListener != null) {
            activityHelper.setClickListener(clickListener);
        }

        activityHelper.setIcon(activity.getIcon(), getContext());
        // Status and result ids are mapped through getById before reaching the helper.
        activityHelper.setStatus(CallActivityStatus.getById(activity.getStatusId()));
        activityHelper.setInspectionResultStatus(InspectionResultStatus.Type.getById(activity.getResultStatusId()));

        return activityHelper;
    }

    @NonNull
    private SplitDetailsActivityItemBasicHelper createLinearActivityItem(Activity activity) {
        final SplitDetailsActivityItemHelper view = new SplitDetailsActivityItemHelper(this.getContext());
        view.setName(activity.getName());
        view.setSequence(activity.getSequence());

        final View.OnClickListener clickListener = createActivityTypeClickListener(activity);
        if (clickListener != null) {
            view.setClickListener(clickListener);
        }

        view.setStatus(CallActivityStatus.getById(activity.getStatusId()));
        view.setInspectionResultStatus(InspectionResultStatus.Type.getById(activity.getResultStatusId()));

        return view;
    }

    @Nullable
    private View.OnClickListener createActivityTypeClickListener(Activity activity) {
        RouteActivityType type = RouteActivityType.getById(activity.getActivityTypeId());

        if (type == RouteActivityType.TASK) {
            return createTaskClickListener(activity.getInternalId());
        }

        if (type == RouteActivityType.FOUR_PICTURES) {
            return createFourPicturesClickListener(activity.getInternalId());
        }

        if (type == RouteActivityType.DYNAMIC_ACTIONS) {
            return createActivityClickListener(activity.getInternalId(), activity.getImmediate());
        }

        if (type == RouteActivityType.TAKE_PICTURE) {
            return createTakePictureClickListener(activity.getInternalId());
        }

        return null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards the result only in task mode and only after a take-picture click has created
        // the option.
        if (isTaskActivityOpened() && this.takePictureActivity != null) {
            this.takePictureActivity.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onBackPressed() {
        // Back goes to the tours list from group mode, and to the group screen from task mode.
        if (isGroupActivityOpened()) {
            EventBus.getDefault().post(new BackToFragmentEvent(ToursFragment.class));
        } else {
            EventBus.getDefault().post(new BackToFragmentEvent(SplitDetailsGroupFragment.class));
        }
    }

    public boolean onRequestPermissionsResult(int requestCode,
                                              String[] permissions,
                                              int[] grantResults) {
        // Returns false when no capture option is handling the permission request.
        if (isTaskActivityOpened() && this.takePictureActivity != null) {
            return this.takePictureActivity.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        return false;
    }

    public void onTakePictureSuccess(TakePictureSuccessEvent takePictureSuccessEvent) {
        // Rejects a null event, or one for a different inspection, by showing the unable-to-save
        // message and storing nothing.
        if (takePictureSuccessEvent == null
                || takePictureSuccessEvent.getInternalInspectionId() != this.internalInspectionId) {
            getView().showMessage(R.string.unable_to_save_picture);
            return;
        }

        // Stores the new picture and comment, then reads every picture held by the
        // currently-inspected store and finishes the activity as OK with the current time.
        currentlyInspectedLocalStoreService.addPicture(
                takePictureSuccessEvent.getTakenPicture(),
                takePictureSuccessEvent.getComment(),
                null);
        List<CurrentlyInspectedActivityPicture> pictures =
                currentlyInspectedLocalStoreService.getPictures();

        ActivityFinishState state =
                activityCompletionLocalStoreService.finishActivityInspectionResultAsOk(
                        takePictureSuccessEvent.getInternalCallActivityId(),
                        this.internalInspectionId,
                        new Date().getTime(),
                        pictures);

        // The returned state is passed on with the route and inspection ids. A callback that shows
        // the completion-not-allowed message is supplied for proceedToNextFragmentAccordingToState
        // to run.
        ActivityFinishState.proceedToNextFragmentAccordingToState(
                state,
                this.internalRouteId,
                this.internalInspectionId,
                new Runnable() {
                    @Override
                    public void run() {
                        getView().showMessage(R.string.completion_not_allowed);
                    }
                }
        );
    }
}
