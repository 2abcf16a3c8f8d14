/*
 * Runs the app's activity reads and writes against the local store through ActivityDao. Each
 * method fetches the DAO from the injected manager's current session at call time rather than
 * keeping its own reference. The queries filter activities by call, by parent activity, by
 * sequence, by type, by result status, or by status being planned or started.
 */
package com.sysator.driverapp.service.split.localstore.call.activity;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;
import com.sysator.driverapp.routes.trip.call.activity.CallActivityStatus;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class ActivityLocalStoreDao {
    private final LocalStorageDaoManager localStorageDaoManager;

    @Inject
    public ActivityLocalStoreDao(LocalStorageDaoManager localStorageDaoManager) {
        this.localStorageDaoManager = localStorageDaoManager;
    }

    /**
     * Looked up on every use, so each operation runs against whatever session the manager holds at
     * that moment.
     */
    private ActivityDao getActivityDao() {
        return localStorageDaoManager.getDaoSession().getActivityDao();
    }

    public void create(Activity activity) {
        // Uses greenDAO save, which updates the row when the entity already has an id and inserts
        // it otherwise. After an insert, the entity carries the new id.
        getActivityDao().save(activity);
    }

    public void delete(Activity activity) {
        getActivityDao().delete(activity);
    }

    /**
     * Only children that have a result status take part. They are ordered by that id from highest
     * to lowest and only the first is kept. For example, children with result ids 2, 5 and null
     * give the child with 5. Returns null when none match.
     */
    public Activity getActivityOfMaxInspectionResultByParentId(Long internalParentActivityId) {
        WhereCondition parentIdWhere = ActivityDao.Properties.ParentInternalActivityId.eq(internalParentActivityId);
        WhereCondition resultIdWhere = ActivityDao.Properties.ResultStatusId.isNotNull();
        QueryBuilder<Activity> queryBuilder = getActivityDao().queryBuilder().where(parentIdWhere, resultIdWhere);
        queryBuilder.orderDesc(ActivityDao.Properties.ResultStatusId);
        queryBuilder.limit(1);
        return queryBuilder.unique();
    }

    public Activity getByInternalActivityId(long internalActivityId) {
        // Looks up by primary key and returns null when no row has that id.
        return getActivityDao().load(internalActivityId);
    }

    public List<Activity> getByInternalCallId(long internalCallId) {
        WhereCondition whereCondition = ActivityDao.Properties.InternalCallId.eq(internalCallId);
        return getActivityDao().queryBuilder().where(whereCondition).list();
    }

    public List<Activity> getByInternalCallIdAndActivityTypeId(long internalCallId, List<Long> activityTypeIds) {
        WhereCondition whereCondition1 = ActivityDao.Properties.InternalCallId.eq(internalCallId);
        // Matches any of the given type ids, combined with the call id by AND.
        WhereCondition whereCondition2 = ActivityDao.Properties.ActivityTypeId.in(activityTypeIds);
        return getActivityDao().queryBuilder().where(
                whereCondition1, whereCondition2).list();
    }

    public List<Activity> getByParentId(Long internalActivityId) {
        WhereCondition whereCondition = ActivityDao.Properties.ParentInternalActivityId.eq(internalActivityId);
        return getActivityDao().queryBuilder().where(whereCondition).list();
    }

    public Activity getByParentIdAndSequence(long internalParentId, int sequence) {
        WhereCondition whereCondition1 = ActivityDao.Properties.ParentInternalActivityId.eq(internalParentId);
        WhereCondition whereCondition2 = ActivityDao.Properties.Sequence.eq(sequence);
        QueryBuilder<Activity> queryBuilder = getActivityDao().queryBuilder().where(whereCondition1, whereCondition2);
        // limit(1) keeps unique() from throwing when several children share a sequence. It returns
        // one of them, or null when none match.
        queryBuilder.limit(1);
        return queryBuilder.unique();
    }

    public List<Activity> getStartedOrPlannedActivitiesByInternalCallIds(List<Long> internalCallIds) {
        WhereCondition whereCondition1 = ActivityDao.Properties.InternalCallId.in(internalCallIds);
        // Only these two statuses count. An activity in any other status is left out.
        WhereCondition whereCondition2 = ActivityDao.Properties.StatusId.in(Long.valueOf(CallActivityStatus.PLANNED.getId()), Long.valueOf(CallActivityStatus.STARTED.getId()));
        return getActivityDao().queryBuilder().where(whereCondition1, whereCondition2).list();
    }

    public List<Activity> getStartedOrPlannedActivitiesByParentInternalActivityId(long internalActivityId) {
        WhereCondition whereCondition1 = ActivityDao.Properties.ParentInternalActivityId.eq(internalActivityId);
        WhereCondition whereCondition2 = ActivityDao.Properties.StatusId.in(Long.valueOf(CallActivityStatus.PLANNED.getId()), Long.valueOf(CallActivityStatus.STARTED.getId()));
        return getActivityDao().queryBuilder().where(whereCondition1, whereCondition2).list();
    }

    public List<Activity> getStartedOrPlannedActivitiesByParentInternalActivityId(long parentInternalActivityId, long currentInternalActivityId) {
        WhereCondition whereCondition1 = ActivityDao.Properties.ParentInternalActivityId.eq(parentInternalActivityId);
        // Same filter as the overload above, minus the activity with the given id, so a caller can
        // find planned or started siblings other than itself.
        WhereCondition whereCondition2 = ActivityDao.Properties.InternalId.notEq(currentInternalActivityId);
        WhereCondition whereCondition3 = ActivityDao.Properties.StatusId.in(Long.valueOf(CallActivityStatus.PLANNED.getId()), Long.valueOf(CallActivityStatus.STARTED.getId()));
        return getActivityDao().queryBuilder().where(whereCondition1, whereCondition2, whereCondition3).list();
    }

    public void update(Activity activity) {
        // Writes the entity to the existing row with the same id.
        getActivityDao().update(activity);
    }
}
