/*
 * Gives the rest of the app its access to stored splits. Each call fetches SplitDao from the
 * current session of the injected LocalStorageDaoManager and runs one save, delete, update, load
 * or query on it. Queries filter by driver, split id, route and status.
 */
package com.sysator.driverapp.service.split.localstore;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Dao for split local cache
 * */
public class SplitLocalStoreDao {
	private final LocalStorageDaoManager localStorageDaoManager;

	@Inject
	public SplitLocalStoreDao(final LocalStorageDaoManager localStorageDaoManager) {
		this.localStorageDaoManager = localStorageDaoManager;
	}

	/**
	 * Looked up on every call instead of cached, so each operation uses whatever session the
	 * manager returns at that moment.
	 */
	private SplitDao getSplitDao() {
		return localStorageDaoManager.getDaoSession().getSplitDao();
	}

	public void create(final Split split) {
		// save inserts when internalId is null and updates the existing row otherwise.
		getSplitDao().save(split);
	}

	public void delete(final Split split) {
		getSplitDao().delete(split);
	}

    /**
     * Gets splits assigned to the given driver that have not ended before the given timestamp,
     * ordered by planned loading and delivery start
     * */
    public List<Split> getAssignedSplits(final long driverId, final long currentTimestamp) {
        final QueryBuilder<Split> query = getSplitDao().queryBuilder();
        // A split qualifies when USER_ID matches and it has no actual end or ends after
        // currentTimestamp. With currentTimestamp 1000, ends of null and 1500 are kept, while an
        // end of 1000 is dropped. Ascending order in SQLite puts null planned starts first.
        return query.where(
                SplitDao.Properties.UserId.eq(driverId),
                query.or(SplitDao.Properties.ActualEndTimestamp.isNull(), SplitDao.Properties.ActualEndTimestamp.gt(currentTimestamp)))
                .orderAsc(SplitDao.Properties.LoadingPlannedStartTimestamp,
                        SplitDao.Properties.DeliveryPlannedStartTimestamp)
                .list();
    }

	public Split getByInternalId(final long internalId) {
		// Returns null when no row has this _id.
		return getSplitDao().load(internalId);
	}

	public Split getBySplitIdAndUserIds(final Long splitId, final long userId) {
		final WhereCondition conditionSplitId = SplitDao.Properties.SplitId.eq(splitId);
		final WhereCondition conditionUserId = SplitDao.Properties.UserId.eq(userId);

		final QueryBuilder<Split> querySplit = getSplitDao().queryBuilder().where(conditionSplitId, conditionUserId);
		// limit(1) means unique sees at most one row, so it returns the first match, or null when
		// none exists.
		querySplit.limit(1);
		return querySplit.unique();
	}

	public List<Split> getStartedOrPlannedByInternalTourId(final long internalRouteId) {
		final WhereCondition conditionInternalRouteId = SplitDao.Properties.InternalRouteId.eq(internalRouteId);
		// Keeps only splits whose status is PLANNED or STARTED; the ids are wrapped as Long to
		// match the STATUS_ID column's property type.
		final WhereCondition conditionStatusId = SplitDao.Properties.StatusId
				.in(Long.valueOf(SplitStatus.Type.PLANNED.getId()),
				Long.valueOf(SplitStatus.Type.STARTED.getId()));

		final QueryBuilder<Split> querySplit = getSplitDao().queryBuilder().where(conditionInternalRouteId, conditionStatusId);
		return querySplit.list();
	}

	public void update(final Split split) {
		// Updates the row matching the entity's internalId, so the split must already have been
		// stored.
		getSplitDao().update(split);
	}
}
