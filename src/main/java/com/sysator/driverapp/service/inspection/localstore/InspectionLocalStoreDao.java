/*
 * Gives the inspection service a query and write layer over three greenDAO tables: inspections,
 * inspection records and inspection pictures. Each method fetches the matching DAO afresh from the
 * DaoSession held by the injected LocalStorageDaoManager. It then saves, deletes, loads by key, or
 * builds a query whose where conditions are joined with AND. List queries return every match, and
 * those per route and user are ordered by StartTimestamp, newest first. Lookups by a pair of ids
 * use unique, which yields null when nothing matches.
 */
package com.sysator.driverapp.service.inspection.localstore;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;
import com.sysator.driverapp.service.inspection.localstore.picture.InspectionPicture;
import com.sysator.driverapp.service.inspection.localstore.picture.InspectionPictureDao;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class InspectionLocalStoreDao {

	/**
	 * Source of the DaoSession; no DAO is cached in this class, so each call uses whatever session
	 * the manager returns at that moment.
	 */
	private final LocalStorageDaoManager localStorageDaoManager;

	@Inject
	public InspectionLocalStoreDao(final LocalStorageDaoManager localStorageDaoManager) {
		this.localStorageDaoManager = localStorageDaoManager;
	}

	// === Private methods ===

	private InspectionDao getInspectionDao() {

		return this.localStorageDaoManager.getDaoSession().getInspectionDao();
	}

	private InspectionPictureDao getInspectionPictureDao() {

		return this.localStorageDaoManager.getDaoSession().getInspectionPictureDao();
	}

	private InspectionRecordDao getInspectionRecordDao() {

		return this.localStorageDaoManager.getDaoSession().getInspectionRecordDao();
	}

	// === Public methods ===

	public void create(final Inspection inspection)
	{
		// greenDAO save inserts when the entity has no key yet and updates the stored row
		// otherwise, so each create also works as an upsert; the service relies on this when it
		// rewrites an existing record.
		this.getInspectionDao().save(inspection);
	}

	public void create(final InspectionRecord inspectionRecord)
	{
		this.getInspectionRecordDao().save(inspectionRecord);
	}

	public void create(final InspectionPicture inspectionPicture)
	{
		this.getInspectionPictureDao().save(inspectionPicture);
	}

	public void delete(final List<Inspection> inspection)
	{
		// deleteInTx removes the whole list in one transaction, so either all rows go or none do.
		this.getInspectionDao().deleteInTx(inspection);
	}

	public void deletePictures(final List<InspectionPicture> inspectionPictures)
	{
		this.getInspectionPictureDao().deleteInTx(inspectionPictures);
	}

	public void deleteRecords(final List<InspectionRecord> inspectionRecords)
	{
		this.getInspectionRecordDao().deleteInTx(inspectionRecords);
	}

	/**
	 * Returns the records of every inspection that touched this activity, not just those of one
	 * inspection.
	 */
	public List<InspectionRecord> getByInternalActivityId(final Long activityId)
	{
		final WhereCondition condition1 = InspectionRecordDao.Properties.InternalActivityId.eq(activityId);

		return this.getInspectionRecordDao()
				.queryBuilder()
				.where(condition1)
				.list();
	}

	public InspectionRecord getByInternalInspectionAndActivityIds(final Long internalInspectionId, final Long internalActivityId) {

		final WhereCondition condition1 = InspectionRecordDao.Properties.InternalInspectionId.eq(internalInspectionId);
		final WhereCondition condition2 = InspectionRecordDao.Properties.InternalActivityId.eq(internalActivityId);

		// unique returns null when no record matches and throws a DaoException when more than one
		// does, so callers assume at most one record per inspection and activity pair.
		return this.getInspectionRecordDao()
				.queryBuilder()
				.where(condition1, condition2)
				.unique();
	}

	public Inspection getByInternalInspectionId(final long internalInspectionId)
	{
		// load reads by primary key and returns null when no row has this internal id.
		return this.getInspectionDao().load(internalInspectionId);
	}

	public Inspection getByInternalInspectionIdAndVersion(final long internalInspectionId, final long version)
	{
		final WhereCondition condition1 = InspectionDao.Properties.InternalId.eq(internalInspectionId);
		final WhereCondition condition2 = InspectionDao.Properties.Version.eq(version);

		// Both conditions must hold, so a stored inspection whose version differs yields null.
		return this.getInspectionDao()
				.queryBuilder()
				.where(condition1, condition2)
				.unique();
	}

	public List<Inspection> getByInternalRouteId(final Long internalRouteId) {

		final WhereCondition condition1 = InspectionDao.Properties.InternalRouteId.eq(internalRouteId);

		return this.getInspectionDao()
				.queryBuilder()
				.where(condition1)
				.list();
	}

	public List<Inspection> getByInternalRouteIdAndUserId(final long internalRouteId, final long userId)
	{
		final WhereCondition condition1 = InspectionDao.Properties.InternalRouteId.eq(internalRouteId);
		final WhereCondition condition2 = InspectionDao.Properties.UserId.eq(userId);

		final QueryBuilder<Inspection> queryBuilder =
				this.getInspectionDao()
						.queryBuilder()
						.where(condition1, condition2);

		// Newest first: the inspection with the latest StartTimestamp is at index 0.
		queryBuilder.orderDesc(InspectionDao.Properties.StartTimestamp);

		return queryBuilder.list();
	}

	public List<Inspection> getFinishedTourInspections(long internalRouteId, long userId) {

		return this.getTourInspections(internalRouteId, userId,
				Collections.singletonList(InspectionStatus.Type.FINISHED.getId()));
	}

	public List<InspectionPicture> getInspectionPictures(final long internalActivityId, final long internalInspectionId)
	{
		final WhereCondition condition1 = InspectionPictureDao.Properties.InternalActivityId.eq(internalActivityId);
		final WhereCondition condition2 =
				InspectionPictureDao.Properties.InternalInspectionId.eq(internalInspectionId);

		return this.getInspectionPictureDao()
				.queryBuilder()
				.where(condition1, condition2)
				.list();
	}

	public List<Inspection> getInspections(long userId, long dateFrom, long dateTo)
	{
		final WhereCondition condition1 = InspectionDao.Properties.UserId.eq(userId);
		// Both bounds are inclusive: a start timestamp equal to dateFrom or to dateTo is returned.
		final WhereCondition condition2 = InspectionDao.Properties.StartTimestamp.ge(dateFrom);
		final WhereCondition condition3 = InspectionDao.Properties.StartTimestamp.le(dateTo);

		return this.getInspectionDao()
				.queryBuilder()
				.where(condition1, condition2, condition3)
				.list();
	}

	public List<InspectionPicture> getPicturesByInternalInspectionId(final Long internalInspectionId)
	{
		final WhereCondition condition1 = InspectionPictureDao.Properties.InternalInspectionId.eq(internalInspectionId);

		return this.getInspectionPictureDao()
				.queryBuilder()
				.where(condition1)
				.list();
	}

	public List<InspectionRecord> getRecordsByInternalInspectionId(final Long internalInspectionId)
	{
		final WhereCondition condition1 = InspectionRecordDao.Properties.InternalInspectionId.eq(internalInspectionId);

		return this.getInspectionRecordDao()
				.queryBuilder()
				.where(condition1)
				.list();
	}

	public Inspection getRouteLastInspection(final long internalRouteId, final long userId) {

		final WhereCondition condition1 = InspectionDao.Properties.InternalRouteId.eq(internalRouteId);
		final WhereCondition condition2 = InspectionDao.Properties.UserId.eq(userId);

		final QueryBuilder<Inspection> queryBuilder =
				this.getInspectionDao()
						.queryBuilder()
						.where(condition1, condition2);

		// Sorting newest first and limiting to one row makes unique return the latest inspection
		// for the route and user, or null if there is none; the limit also keeps unique from
		// throwing when several exist.
		queryBuilder.orderDesc(InspectionDao.Properties.StartTimestamp);

		queryBuilder.limit(1);

		return queryBuilder.unique();
	}

	public List<Inspection> getStartedTourInspections(long internalRouteId, long userId) {

		return this.getTourInspections(internalRouteId, userId,
				Collections.singletonList(InspectionStatus.Type.STARTED.getId()));
	}

	public List<Inspection> getTourInspections(long internalRouteId, long userId, List<Long> statusIds) {

		final WhereCondition condition1 = InspectionDao.Properties.InternalRouteId.eq(internalRouteId);
		final WhereCondition condition2 = InspectionDao.Properties.UserId.eq(userId);
		// Matches any status id in the given list; the order of the conditions passed to where
		// does not matter because all of them are ANDed.
		final WhereCondition condition3 = InspectionDao.Properties.StatusId.in(statusIds);

		final QueryBuilder<Inspection> queryBuilder =
				this.getInspectionDao()
						.queryBuilder()
						.where(condition1, condition3, condition2);

		queryBuilder.orderDesc(InspectionDao.Properties.StartTimestamp);

		return queryBuilder.list();
	}

	public void update(final Inspection inspection)
	{
		// Unlike save, update only rewrites an existing row, matched by the entity's key.
		this.getInspectionDao().update(inspection);
	}
}
