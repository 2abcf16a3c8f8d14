/*
 * Records the completion of one inspected activity and carries its effects up the stored
 * hierarchy. Each public finish method funnels into finishActivity. In one callInTx block,
 * finishActivity starts the call, split and route if they were planned, writes the activity's
 * result and saving, recomputes its ancestors' results and replaces its inspection pictures. It
 * then marks the activity and any completed ancestors finished. When a GROUP ancestor exists and
 * the call has no started or planned activity left, the route with its splits and calls and the
 * inspection are finished, and a background job is queued. The returned ActivityFinishState tells
 * the caller whether to stay, move on or stop.
 */
package com.sysator.driverapp.service.split.localstore.call.activity.completion;

import android.util.Log;

import com.sysator.driverapp.crash.CrashReporter;
import com.sysator.driverapp.framework.Utils;
import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;
import com.sysator.driverapp.inspection.finish.InspectionFinishJob;
import com.sysator.driverapp.job.JobManagerConfig;
import com.sysator.driverapp.routes.activity.RouteActivityType;
import com.sysator.driverapp.routes.trip.call.activity.CallActivityStatus;
import com.sysator.driverapp.service.inspection.localstore.Inspection;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.InspectionResultStatus;
import com.sysator.driverapp.service.inspection.localstore.InspectionStatus;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedActivity;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedActivityPicture;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedLocalStoreService;
import com.sysator.driverapp.service.split.localstore.Split;
import com.sysator.driverapp.service.split.localstore.SplitLocalStoreService;
import com.sysator.driverapp.service.split.localstore.SplitStatus;
import com.sysator.driverapp.service.split.localstore.assign.SplitAssignLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.Call;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.CallStatus;
import com.sysator.driverapp.service.split.localstore.call.activity.Activity;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreDao;
import com.sysator.driverapp.service.tour.localstore.Route;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreDao;
import com.sysator.driverapp.service.tour.localstore.RouteStatus;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class ActivityCompletionLocalStoreService {
    /**
     * Upper bound for both upward walks: with ++oops <= 10 the loop handles at most ten parents,
     * and anything higher in the chain is left untouched.
     */
    private static final int INFINITE_LOOP_PROTECTION = 10;
    /**
     * Log tag used when a split or route is missing during the start cascade.
     */
    private static final String TAG = "ACTIVITYSRV";

    private final CallLocalStoreService callLocalStoreService;
    private final RouteLocalStoreDao routeLocalStoreDao;
    private final LocalStorageDaoManager localStorageDaoManager;
    private final SplitAssignLocalStoreService splitAssignLocalStoreService;
    private final SplitLocalStoreService splitLocalStoreService;
    private final ActivityLocalStoreDao activityLocalStoreDao;
    private final InspectionLocalStoreService inspectionLocalStoreService;
    private final CurrentlyInspectedLocalStoreService currentlyInspectedLocalStoreService;

    @Inject
    public ActivityCompletionLocalStoreService(final LocalStorageDaoManager localStorageDaoManager,
                                               final SplitAssignLocalStoreService splitAssignLocalStoreService,
                                               final SplitLocalStoreService splitLocalStoreService,
                                               final ActivityLocalStoreDao activityLocalStoreDao,
                                               final CallLocalStoreService callLocalStoreService,
                                               final RouteLocalStoreDao routeLocalStoreDao,
                                               final InspectionLocalStoreService inspectionLocalStoreService,
                                               final CurrentlyInspectedLocalStoreService currentlyInspectedLocalStoreService) {
        this.localStorageDaoManager = localStorageDaoManager;
        this.splitAssignLocalStoreService = splitAssignLocalStoreService;
        this.splitLocalStoreService = splitLocalStoreService;
        this.activityLocalStoreDao = activityLocalStoreDao;
        this.callLocalStoreService = callLocalStoreService;
        this.routeLocalStoreDao = routeLocalStoreDao;
        this.inspectionLocalStoreService = inspectionLocalStoreService;
        this.currentlyInspectedLocalStoreService = currentlyInspectedLocalStoreService;
    }

    /**
     * Finishes every split of the route with the given timestamp and every call inside each split.
     * It then stores the route as FINISHED with the supplied result status, writing the route
     * last.
     */
    private void completelyFinishRoute(final Route route, long timestamp, Long routeResultStatusId) {
        for (final Split split : route.getSplits()) {
            splitLocalStoreService.finishSplit(split, timestamp);

            for (final Call call : split.getCalls()) {
                callLocalStoreService.finishCall(call);
            }
        }
        route.setResultStatusId(routeResultStatusId);
        route.setStatusId(RouteStatus.Type.FINISHED.getId());
        routeLocalStoreDao.update(route);
    }

    /**
     * Shared body of all public finish methods. It returns failure() when the activity id is
     * unknown or when any step throws.
     */
    private ActivityFinishState finishActivity(final long internalActivityId, final long internalInspectionId,
                                               final long timestamp, final String savingToLoadOfDisplayedActivity,
                                               final InspectionResultStatus.Type status,
                                               final List<CurrentlyInspectedActivityPicture> pictureList) {
        try {
            // callInTx runs the callable as one transaction on the DAO session, so the start
            // cascade, result updates, picture swap and finish cascade are stored together; an
            // exception escapes to the catch below.
            return localStorageDaoManager.getDaoSession().callInTx(new Callable<ActivityFinishState>() {
                @Override
                public ActivityFinishState call() {
                    final Activity activity = activityLocalStoreDao.getByInternalActivityId(internalActivityId);

                    if (activity != null) {
                        // Starting comes before the result is written, so a planned call, with its
                        // split and route, is STARTED by the time the activity becomes finished.
                        startCallIfPlannedCascade(activity.getCall(), timestamp);

                        updateActivityInspectionResultCascade(activity, status, savingToLoadOfDisplayedActivity);

                        // Stored pictures for this activity and inspection are deleted and the
                        // given list re-added, so the list replaces them; an empty list, as passed
                        // by the OK overloads without pictures, leaves none.
                        inspectionLocalStoreService.deleteInspectionPictures(internalActivityId, internalInspectionId);

                        for (final CurrentlyInspectedActivityPicture currentlyInspectedPicture : pictureList) {
                            inspectionLocalStoreService.addInspectionPicture(internalActivityId, internalInspectionId,
                                    currentlyInspectedPicture.getPicture(), currentlyInspectedPicture.getComment(),
                                    currentlyInspectedPicture.getSequence());
                        }

                        // Runs last, after the result and pictures are stored, because it may
                        // finish the route and the inspection.
                        return finishActivityCascade(activity, internalInspectionId);
                    }

                    return ActivityFinishState.failure();
                }
            });
        } catch (final Exception e) {
            // Any exception is reported and turned into failure() instead of reaching the caller.
            CrashReporter.exception(e);
            return ActivityFinishState.failure();
        }
    }

    /**
     * Marks the activity finished, then walks up its parents, finishing each one that has no
     * started or planned children and remembering the last GROUP ancestor seen. Without a GROUP
     * ancestor the result is always taskFinished.
     */
    private ActivityFinishState finishActivityCascade(final Activity activity, final long internalInspectionId) {
        // Start and end times come from the clock here, not from the caller's timestamp, and the
        // same value is passed to the ancestors, the route and the inspection.
        final long currentTime = new Date().getTime();

        activity.setActualStartDateTimestamp(currentTime);
        activity.setActualEndDateTimestamp(currentTime);
        activity.setStatusId(CallActivityStatus.FINISHED.getId());
        activityLocalStoreDao.update(activity);

        Activity subActivity = activity.getParentActivity();
        Activity subActivityRiskManagement = null;
        int oops = 0;
        while (subActivity != null && ++oops <= INFINITE_LOOP_PROTECTION) {
            // The walk goes upward and overwrites this field, so the GROUP nearest the top within
            // the ten levels is kept. Example: picture → TASK → GROUP keeps the GROUP.
            if (Utils.equals(subActivity.getActivityTypeId(), Long.valueOf(RouteActivityType.GROUP.getId()))) {
                subActivityRiskManagement = subActivity;
            }

            // Ancestors are checked bottom-up, so a parent finished on this pass already counts as
            // complete when its own parent is checked next.
            finishActivityIfChildrenCompleted(subActivity, currentTime);

            subActivity = subActivity.getParentActivity();
        }

        if (subActivityRiskManagement != null) {
            final Call call = activity.getCall();
            // Checks the whole call, not just this branch: any started or planned activity
            // anywhere in the call keeps the route open.
            final List<Activity> startedOrPlannedActivities = activityLocalStoreDao.getStartedOrPlannedActivitiesByInternalCallIds(
                    Collections.singletonList(call.getInternalId()));
            if (startedOrPlannedActivities.isEmpty()) {
                // Route, splits and calls are finished with the GROUP's result status, and the
                // inspection then takes the same result and has its records registered.
                completelyFinishRoute(call.getSplit().getRoute(), currentTime, subActivityRiskManagement.getResultStatusId());
                finishInspection(currentTime, internalInspectionId, subActivityRiskManagement);
                return ActivityFinishState.inspectionFinished(activity.getInternalId());
            }

            // The next sibling has the same parent and sequence + 1; for example, an activity at
            // sequence 3 looks up sequence 4.
            Activity nextActivity = getNextActivity(activity);
            if (nextActivity != null) {
                //if current and next activity is of type take picture we stay on same activity
                if (activity.getActivityTypeId() == RouteActivityType.TAKE_PICTURE.getId()
                        && nextActivity.getActivityTypeId() == RouteActivityType.TAKE_PICTURE.getId()) {
                    // For this case the parent id is returned, not the activity's own id.
                    return ActivityFinishState.stayOnSameActivity(activity.getParentInternalActivityId());
                }

                // Only a DYNAMIC_ACTIONS sibling yields proceedToNext with its id; any other type
                // yields proceedToNextUnsupported carrying only the current id.
                if (RouteActivityType.DYNAMIC_ACTIONS.getId() == nextActivity.getActivityTypeId()) {
                    return ActivityFinishState.proceedToNext(activity.getInternalId(), nextActivity.getInternalId());
                } else {
                    return ActivityFinishState.proceedToNextUnsupported(activity.getInternalId());
                }
            }
        }

        // Reached when there is no GROUP ancestor, or when the call still has open activities but
        // no next sibling exists.
        return ActivityFinishState.taskFinished(activity.getInternalId());
    }

    /**
     * Marks the activity finished when none of its direct children is started or planned;
     * otherwise it is left as it is.
     */
    private boolean finishActivityIfChildrenCompleted(final Activity activity, final long timestamp) {
        final List<Activity> startedOrPlannedActivities = activityLocalStoreDao.getStartedOrPlannedActivitiesByParentInternalActivityId(activity.getInternalId());

        if (startedOrPlannedActivities.isEmpty()) {
            setActivityStatusFinished(activity, timestamp);
        }

        return false;
    }

    /**
     * Closes the stored inspection with the given time and the root's result. It registers records
     * for the root, its children and its grandchildren (two levels only) and queues
     * InspectionFinishJob in the background. A missing inspection skips all of this.
     */
    private void finishInspection(final long currentTime, final long internalInspectionId, final Activity rootActivity) {
        final Inspection inspection = inspectionLocalStoreService.getByInternalInspectionId(internalInspectionId);
        if (inspection == null) {
            return;
        }

        // The finish time also serves as the inspection's version value.
        inspection.setVersion(currentTime);
        inspection.setStatusId(InspectionStatus.Type.FINISHED.getId());
        inspection.setEndTimestamp(currentTime);
        inspection.setEndDateTimeRaw(Utils.toBackendRawDate(new DateTime(currentTime)));
        inspection.setResultStatusId(rootActivity.getResultStatusId());

        inspectionLocalStoreService.update(inspection);
        inspectionLocalStoreService.registerInspectionRecord(rootActivity, internalInspectionId);

        for (final Activity childActivity : rootActivity.getChildren()) {
            inspectionLocalStoreService.registerInspectionRecord(childActivity, internalInspectionId);

            for (final Activity subChildActivity : childActivity.getChildren()) {
                inspectionLocalStoreService.registerInspectionRecord(subChildActivity, internalInspectionId);
            }
        }

        JobManagerConfig.getJobManager().addJobInBackground(new InspectionFinishJob(internalInspectionId, currentTime));
    }

    /**
     * Looks up the sibling right after the given activity; top-level activities (no parent id) and
     * activities without a sequence get null.
     */
    private Activity getNextActivity(Activity currentActivity) {
        final Long parentActivityId = currentActivity.getParentInternalActivityId();
        final Integer currentSequence = currentActivity.getSequence();

        if (currentActivity != null && parentActivityId != null && currentSequence != null) {
            final int nextSequence = currentSequence + 1;
            return activityLocalStoreDao.getByParentIdAndSequence(parentActivityId, nextSequence);
        }

        return null;
    }

    /**
     * Uses the passed timestamp for both times, so a container's recorded start equals its finish.
     */
    private void setActivityStatusFinished(final Activity activity, long timestamp) {
        activity.setStatusId(CallActivityStatus.FINISHED.getId());
        // always overwrite the actual time
        activity.setActualStartDateTimestamp(timestamp);
        activity.setActualEndDateTimestamp(timestamp);
        activityLocalStoreDao.update(activity);
    }

    /**
     * Starts the active call if its status is planned.
     * Cascades to the upper level container object (Split -> Route) by starting it as well.
     */
    private void startCallIfPlannedCascade(final Call call, long timestamp) {
        // Nothing cascades when the call is no longer planned; the split and route are only looked
        // at after the call itself is started.
        if (CallStatus.Type.isPlanned(call.getStatusId())) {
            // 1. start call
            call.setStatusId(CallStatus.Type.STARTED.getId());
            callLocalStoreService.update(call);

            // 2. cascade to Split
            final Split activeSplit = call.getSplit();
            startSplitIfPlanned(activeSplit, timestamp);

            // 3. cascade to Route
            final Route activeRoute = activeSplit.getRoute();
            startRouteIfPlanned(activeRoute, timestamp);
        }
    }

    /**
     * A null route is logged and ignored; otherwise only a planned route moves to STARTED, and the
     * timestamp is not stored.
     */
    private void startRouteIfPlanned(final Route route, long timestamp) {
        if (route == null) {
            Log.e(TAG, "Route is undefined");
            return;
        }

        if (RouteStatus.Type.isPlanned(route.getStatusId())) {
            route.setStatusId(RouteStatus.Type.STARTED.getId());
            routeLocalStoreDao.update(route);
        }
    }

    /**
     * Same rule as for the route: a null split is logged, and only a planned split becomes
     * STARTED.
     */
    private void startSplitIfPlanned(final Split split, long timestamp) {
        if (split == null) {
            Log.e(TAG, "Split is undefined");
            return;
        }

        if (SplitStatus.Type.isPlanned(split.getStatusId())) {
            split.setStatusId(SplitStatus.Type.STARTED.getId());
            splitLocalStoreService.update(split);
        }
    }

    /**
     * Writes the result status and saving to the activity, then recomputes each ancestor's result
     * from its children, up to ten levels.
     */
    private void updateActivityInspectionResultCascade(final Activity activity, final InspectionResultStatus.Type status,
                                                       final String savingToLoad) {
        activity.setResultStatusId(status.getId());
        activity.setSavingJson(savingToLoad);
        // Stored before the parents are recomputed, since each parent's result is taken from its
        // stored children.
        activityLocalStoreDao.update(activity);

        Activity subActivity = activity.getParentActivity();

        int oops = 0;
        while (subActivity != null && ++oops <= INFINITE_LOOP_PROTECTION) {
            updateParentActivityResultStatus(subActivity);

            subActivity = subActivity.getParentActivity();
        }
    }

    /**
     * Updates the activity's result status with the one from the inspection activity that has the most severe status.
     */
    private void updateParentActivityResultStatus(final Activity parentActivity) {
        // find children inspection activity of max result status:

        final Activity childActivityWithMaxResult = activityLocalStoreDao.getActivityOfMaxInspectionResultByParentId(parentActivity.getInternalId());
        // With no matching child, the parent's result is left unchanged.
        if (childActivityWithMaxResult != null) {
            parentActivity.setResultStatusId(childActivityWithMaxResult.getResultStatusId());
            activityLocalStoreDao.update(parentActivity);
        }
    }

    /**
     * First we fetch the CurrentlyInspectedActivity from the database that contains the result status and saving
     * and we will use that for the finish activity.
     */
    public ActivityFinishState finishActivityInspectionResultAsFailure(final long internalActivityId,
                                                                       final long internalInspectionId,
                                                                       final long timestamp) {
        // getOrCreateActive reads the in-progress record for this activity and inspection. Its
        // stored result status and saving, together with the pictures from getPictures(), are what
        // get finished, and the stored status is used as is.
        final CurrentlyInspectedActivity currentlyInspectedActivity =
                currentlyInspectedLocalStoreService.getOrCreateActive(internalActivityId, internalInspectionId);

        if (currentlyInspectedActivity != null) {
            final Long resultStatusId = currentlyInspectedActivity.getResultStatusId();
            final String savingToLoadOfDisplayedActivity = currentlyInspectedActivity.getSavingJson();
            // The stored status id is mapped back to an InspectionResultStatus.Type before being
            // passed on.
            final InspectionResultStatus.Type status = InspectionResultStatus.Type.getById(resultStatusId);
            final List<CurrentlyInspectedActivityPicture> pictureList = currentlyInspectedLocalStoreService.getPictures();

            return finishActivity(internalActivityId, internalInspectionId, timestamp,
                    savingToLoadOfDisplayedActivity, status, pictureList);
        }

        // A null in-progress record yields failure() without opening a transaction.
        return ActivityFinishState.failure();
    }

    /**
     * OK result with no saving and an empty picture list, which clears any stored pictures for the
     * activity.
     */
    public ActivityFinishState finishActivityInspectionResultAsOk(final long internalActivityId,
                                                                  final long internalInspectionId,
                                                                  long timestamp) {
        return finishActivity(internalActivityId, internalInspectionId, timestamp,
                null, InspectionResultStatus.Type.OK, Collections.<CurrentlyInspectedActivityPicture>emptyList());
    }

    /**
     * OK result that keeps the given saving JSON; pictures are cleared as in the plain overload.
     */
    public ActivityFinishState finishActivityInspectionResultAsOk(final long internalActivityId,
                                                                  final long internalInspectionId,
                                                                  long timestamp,
                                                                  final String savingToLoadOfActivity) {
        return finishActivity(internalActivityId, internalInspectionId, timestamp,
                savingToLoadOfActivity, InspectionResultStatus.Type.OK, Collections.<CurrentlyInspectedActivityPicture>emptyList());
    }

    /**
     * OK result with the given pictures replacing the stored ones and no saving JSON.
     */
    public ActivityFinishState finishActivityInspectionResultAsOk(final long internalActivityId,
                                                                  final long internalInspectionId,
                                                                  long timestamp,
                                                                  final List<CurrentlyInspectedActivityPicture> pictureList) {
        return finishActivity(internalActivityId, internalInspectionId, timestamp,
                null, InspectionResultStatus.Type.OK, pictureList);
    }

    /**
     * Closes a route without opening a transaction of its own; an unknown route id does nothing.
     */
    public void finishRoute(final long internalRouteId, final long timestamp, final Long resultStatusId) {
        final Route route = routeLocalStoreDao.getByInternalId(internalRouteId);
        if (route != null) {
            completelyFinishRoute(route, timestamp, resultStatusId);
        }
    }
}
