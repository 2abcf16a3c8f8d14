/*
 * Stores, reads and deletes the activities of a call through ActivityLocalStoreDao. create walks
 * an activity tree: top-level GROUP activities are saved without a parent, their children are
 * saved under them, and TASK children recurse further. Each record is stamped with its call id and
 * a JSON copy of itself. Deletion removes each activity's inspections before the activity. The
 * completion check blocks LOADING_COMPLETED and DELIVERY_COMPLETED processes while another
 * activity under the same parent is still started or planned.
 */
package com.sysator.driverapp.service.split.localstore.call.activity;

import com.sysator.driverapp.crash.CrashReporter;
import com.sysator.driverapp.framework.Utils;
import com.sysator.driverapp.routes.activity.RouteActivityType;
import com.sysator.driverapp.routes.actual.json.RouteActivityInformationConverter;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.process.ActivityProcess;

import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.Validate;

public class ActivityLocalStoreService {
    private final ActivityLocalStoreDao activityLocalStoreDao;
    private final InspectionLocalStoreService inspectionLocalStoreService;

    @Inject
    public ActivityLocalStoreService(final ActivityLocalStoreDao activityLocalStoreDao,
                                     final InspectionLocalStoreService inspectionLocalStoreService) {
        this.activityLocalStoreDao = activityLocalStoreDao;
        this.inspectionLocalStoreService = inspectionLocalStoreService;
    }

    /**
     * The JSON copy is made first, then the parent and call ids are set, and only then is the
     * record written; a null parent marks a top-level activity.
     */
    private void createActivity(final Long parentInternalActivityId, final long internalCallId, final Activity activity) {
        activity.setActivityJson(RouteActivityInformationConverter.toJson(activity));
        activity.setParentInternalActivityId(parentInternalActivityId);
        activity.setInternalCallId(internalCallId);

        activityLocalStoreDao.create(activity);
    }

    /**
     * Saves one level of children under the given parent and descends only into TASK children;
     * children of other types are saved, but their own children are not.
     */
    private void createChildren(final long parentInternalActivityId, final long internalCallId, final List<Activity> activities) {
        // An empty or null child list is reported to CrashReporter rather than thrown, and nothing
        // is stored for this level.
        if (!Utils.notEmptyCollection(activities)) {
            CrashReporter.message("Activity has no children");
            return;
        }

        for (final Activity activity : activities) {
            createActivity(parentInternalActivityId, internalCallId, activity);

            final RouteActivityType type = RouteActivityType.getById(activity.getActivityTypeId());
            if (type == RouteActivityType.TASK) {
                // The child's internal id is read right after createActivity, so it must be set
                // once the DAO create returns, because it becomes the parent id of the next level.
                // Example: GROUP g → TASK t → child p stores t with parent g and p with parent t.
                createChildren(activity.getInternalId(), internalCallId, activity.getChildren());
            }
        }
    }

    public void create(final long internalCallId, final List<Activity> activities) {
        // Null or empty input is a silent no-op, unlike the child case, which reports it.
        if (!Utils.notEmptyCollection(activities)) {
            return;
        }

        for (final Activity activity : activities) {
            createActivity(null, internalCallId, activity);

            final RouteActivityType activityType = RouteActivityType.getById(activity.getActivityTypeId());
            if (activityType == RouteActivityType.GROUP) {
                createChildren(activity.getInternalId(), internalCallId, activity.getChildren());
            } else {
                // A non-GROUP top-level activity is still stored, but its children are skipped and
                // the mismatch is only reported.
                CrashReporter.message("Unsupported activity type '%s' of call activity '%s'", activityType, activity.getCallActivityId());
            }
        }
    }

    public void deleteByInternalCallId(final long internalCallId) {
        final List<Activity> activities = activityLocalStoreDao.getByInternalCallId(internalCallId);
        if (Utils.notEmptyCollection(activities)) {
            for (final Activity activity : activities) {
                // Inspections keyed by the activity's internal id are removed before the activity
                // row itself.
                inspectionLocalStoreService.deleteByInternalActivityId(activity.getInternalId());

                activityLocalStoreDao.delete(activity);
            }
        }
    }

    public Activity getByInternalActivityId(final long internalActivityId) {
        return activityLocalStoreDao.getByInternalActivityId(internalActivityId);
    }

    public List<Activity> getByInternalCallIdAndActivityTypeId(final Long internalCallId, final List<Long> activityTypeIds) {
        return activityLocalStoreDao.getByInternalCallIdAndActivityTypeId(internalCallId, activityTypeIds);
    }

    public List<Activity> getByParentId(final Long parentId) {
        return activityLocalStoreDao.getByParentId(parentId);
    }

    /**
     * Decides whether the activity process completion of the given type is allowed based on the current UI context
     * i.e. the state of activities (started and planned activities)
     *
     * @param activityProcessTypeId the activity process type to be completed we'd like to know whether this is allowed
     * @param parentInternalActivityId the parent activity (used as context) i.e. finishing the delivery
     *                                 or loading of the current displayed activity list
     * @param internalActivityId the internal id of the displayed activity, which is not counted
     */
    public boolean isActivityProcessCompletionAllowed(final Long activityProcessTypeId, final long parentInternalActivityId,
                                                      final long internalActivityId) {
        // With no process type there is nothing to check, so completion is allowed.
        if (activityProcessTypeId == null) {
            return true;
        }

        boolean isActivityProcessPrecondition  = ActivityProcess.Type.isIn(activityProcessTypeId,
                ActivityProcess.Type.LOADING_COMPLETED, ActivityProcess.Type.DELIVERY_COMPLETED);

        // Only the two completion types are gated, and any other type passes without a query.
        // Example: LOADING_COMPLETED with one other planned activity under the parent returns
        // false.
        if (!isActivityProcessPrecondition) {
            return true;
        }

        // do not allow process completion if there is unfinished (started or planned) activity
        return activityLocalStoreDao.getStartedOrPlannedActivitiesByParentInternalActivityId(parentInternalActivityId, internalActivityId).isEmpty();
    }

    public void update(final Activity activity) {
        // Validate.notNull throws NullPointerException with this message before the DAO is
        // touched.
        Validate.notNull(activity, "activity is undefined");

        activityLocalStoreDao.update(activity);
    }
}
