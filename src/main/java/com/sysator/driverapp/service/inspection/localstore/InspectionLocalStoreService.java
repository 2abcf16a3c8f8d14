/*
 * Carries out inspection workflows on local storage by combining the inspection DAO with route,
 * activity and trailer lookups. Starting an inspection writes a STARTED row, stamped with the
 * current time, for a route that exists. Activities are then captured as inspection records, one
 * per inspection and activity pair, and pictures are attached per activity.
 * setInspectionDataToActivities copies the stored record data back onto the activities. Most reads
 * pass straight to the DAO; the exceptions are the active inspection, taken as the newest started
 * one, and the per-user list, limited to a two-day window ending now.
 */
package com.sysator.driverapp.service.inspection.localstore;

import com.sysator.driverapp.framework.Utils;
import com.sysator.driverapp.service.inspection.localstore.picture.InspectionPicture;
import com.sysator.driverapp.service.split.localstore.SplitLocalStoreDao;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreDao;
import com.sysator.driverapp.service.split.localstore.call.activity.Activity;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreDao;
import com.sysator.driverapp.service.tour.localstore.Route;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreDao;
import com.sysator.driverapp.service.trailer.localstore.TrailerLocalStoreService;

import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;

public class InspectionLocalStoreService {

	/**
	 * Width in days of the window used by getInspections, which runs from now minus this many days
	 * up to now.
	 */
	private static final int INSPECTION_START_DATE_DAYS_SPREAD = 2;

	private final InspectionLocalStoreDao inspectionLocalStoreDao;
	private final RouteLocalStoreDao routeLocalStoreDao;
	private final SplitLocalStoreDao splitLocalStoreDao;
	private final CallLocalStoreDao callLocalStoreDao;
	private final ActivityLocalStoreDao activityLocalStoreDao;
	private final TrailerLocalStoreService trailerLocalStoreService;

	@Inject
	public InspectionLocalStoreService(
			final InspectionLocalStoreDao inspectionLocalStoreDao,
			final RouteLocalStoreDao routeLocalStoreDao,
			final SplitLocalStoreDao splitLocalStoreDao,
			final CallLocalStoreDao callLocalStoreDao,
			final ActivityLocalStoreDao activityLocalStoreDao,
			final TrailerLocalStoreService trailerLocalStoreService)
	{
		this.inspectionLocalStoreDao = inspectionLocalStoreDao;
		this.routeLocalStoreDao = routeLocalStoreDao;
		this.splitLocalStoreDao = splitLocalStoreDao;
		this.callLocalStoreDao = callLocalStoreDao;
		this.activityLocalStoreDao = activityLocalStoreDao;
		this.trailerLocalStoreService = trailerLocalStoreService;
	}

	// === Private methods ===

	private Inspection createInspection(final long internalRouteId, final long userId, final long trailerId)
	{
		// Without a stored route nothing is written and null is returned, so callers must handle
		// null from startNewInspection.
		final Route route = this.routeLocalStoreDao.getByInternalId(internalRouteId);

		if (route != null) {

			// One timestamp feeds both the numeric start time and its raw text form, so the two
			// always agree.
			final long startTimestamp = new Date().getTime();

			final Inspection inspection = new Inspection();
			inspection.setStatusId(InspectionStatus.Type.STARTED.getId());
			inspection.setStartTimestamp(startTimestamp);
			inspection.setStartDateTimeRaw(Utils.toBackendRawDate(new DateTime(startTimestamp)));
			inspection.setInternalRouteId(internalRouteId);
			// The uuid is taken from the route's name, not generated.
			inspection.setUuid(route.getName());
			inspection.setUserId(userId);
			inspection.setTrailerId(trailerId);
			// The trailer label is looked up now from the trailer id and stored with the
			// inspection.
			inspection.setTrailer(this.trailerLocalStoreService.getTrailerNumberPlateByVehicleId(trailerId));

			this.inspectionLocalStoreDao.create(inspection);

			return inspection;
		}

		return null;
	}

	private InspectionRecord createInspectionRecord(final Long internalInspectionId, final Activity activity)
	{
		final InspectionRecord inspectionRecord = new InspectionRecord();

		// Data from the activity is copied first, then the two ids that fix which inspection and
		// activity this record belongs to.
		this.setInspectionRecordMutableData(inspectionRecord, activity);

		inspectionRecord.setInternalInspectionId(internalInspectionId);
		inspectionRecord.setInternalActivityId(activity.getInternalId());

		// The record has no key yet, so save inserts it and assigns its internal id.
		this.inspectionLocalStoreDao.create(inspectionRecord);

		return inspectionRecord;
	}

	private void deleteRecords(final List<InspectionRecord> inspectionRecords) {

		// Deleting is skipped when Utils.notEmptyCollection rejects the list, so an empty result
		// never reaches the DAO.
		if (Utils.notEmptyCollection(inspectionRecords)) {
			this.inspectionLocalStoreDao.deleteRecords(inspectionRecords);
		}
	}

	private List<InspectionRecord> getRecordsByInternalInspectionId(final Long internalInspectionId) {

		return this.inspectionLocalStoreDao.getRecordsByInternalInspectionId(internalInspectionId);
	}

	private void setInspectionRecordMutableData(final InspectionRecord inspectionRecord, final Activity activity) {

		// Blank or whitespace-only saving JSON is stored as null; for example, an activity holding
		// "  " yields a record whose savingJson is null.
		inspectionRecord.setSavingJson(StringUtils.isNotBlank(activity.getSavingJson()) ?
				activity.getSavingJson() : null);
		inspectionRecord.setCallActivityId(activity.getCallActivityId());
		inspectionRecord.setResultStatusId(activity.getResultStatusId());
	}

	private InspectionRecord updateInspectionRecord(final InspectionRecord inspectionRecord, final Activity activity)
	{
		this.setInspectionRecordMutableData(inspectionRecord, activity);

		// The record already has a key here, so the save behind create updates that row instead of
		// inserting a copy.
		this.inspectionLocalStoreDao.create(inspectionRecord);

		return inspectionRecord;
	}

	// === Public methods ===

	public void addInspectionPicture(
			final long internalActivityId,
			final long internalInspectionId,
			final String picture,
			final String comment,
			final Long sequence)
	{
		final InspectionPicture inspectionPicture = new InspectionPicture();
		inspectionPicture.setInternalActivityId(internalActivityId);
		inspectionPicture.setInternalInspectionId(internalInspectionId);

		// Each picture is stamped with the time it is added, in epoch milliseconds.
		final long pictureDate = new Date().getTime();
		inspectionPicture.setPictureTimestamp(pictureDate);

		inspectionPicture.setComment(comment);
		inspectionPicture.setPicture(picture);
		inspectionPicture.setSequence(sequence);

		this.inspectionLocalStoreDao.create(inspectionPicture);
	}

	public void deleteByInternalActivityId(final Long internalActivityId) {

		final List<InspectionRecord> inspectionRecords =
				this.inspectionLocalStoreDao.getByInternalActivityId(internalActivityId);

		this.deleteRecords(inspectionRecords);
	}

	public void deleteByInternalRouteId(final Long internalRouteId) {

		final List<Inspection> inspections =
				this.inspectionLocalStoreDao.getByInternalRouteId(internalRouteId);

		// The records reached through each inspection are removed before the inspections
		// themselves, so no record is left pointing at a deleted inspection.
		for (Inspection inspection : inspections) {
			this.deleteRecords(inspection.getInspectionRecords());
		}

		this.inspectionLocalStoreDao.delete(inspections);
	}

	public void deleteInspectionPictures(final long internalActivityId, final long internalInspectionId)
	{
		final List<InspectionPicture> inspectionPictures =
				this.getInspectionPictures(internalActivityId, internalInspectionId);

		// Removes every picture for this activity and inspection pair in one transaction.
		this.inspectionLocalStoreDao.deletePictures(inspectionPictures);
	}

	public Inspection getByInternalInspectionId(final long internalInspectionId)
	{
		return this.inspectionLocalStoreDao.getByInternalInspectionId(internalInspectionId);
	}

	public Inspection getByInternalInspectionIdAndVersion(final long internalInspectionId, final long version)
	{
		return this.inspectionLocalStoreDao.getByInternalInspectionIdAndVersion(internalInspectionId, version);
	}

	public List<Inspection> getByInternalRouteId(final long internalRouteId) {

		return this.inspectionLocalStoreDao.getByInternalRouteId(internalRouteId);
	}

	public List<Inspection> getFinishedTourInspections(final long internalRouteId, final long userId) {

		return this.inspectionLocalStoreDao.getFinishedTourInspections(internalRouteId, userId);
	}

	public List<InspectionPicture> getInspectionPictures(final long internalActivityId, final long internalInspectionId)
	{
		return this.inspectionLocalStoreDao.getInspectionPictures(internalActivityId, internalInspectionId);
	}

	public List<InspectionPicture> getInspectionPictures(final Long internalInspectionId)
	{
		return this.inspectionLocalStoreDao.getPicturesByInternalInspectionId(internalInspectionId);
	}

	public List<Inspection> getInspections(final long userId) {

		final Date toDate = new Date();

		// Example: called at 12:00 on the 10th, the window runs from 12:00 on the 8th to 12:00 on
		// the 10th, both ends included.
		final Date fromDate =
				new DateTime(toDate)
						.minusDays(INSPECTION_START_DATE_DAYS_SPREAD)
						.toDate();

		return this.inspectionLocalStoreDao.getInspections(userId, fromDate.getTime(), toDate.getTime());
	}

	public Inspection getRouteActiveInspection(final long internalRouteId, final long userId) {

		final List<Inspection> inspections =
				this.inspectionLocalStoreDao.getStartedTourInspections(internalRouteId, userId);

		// The DAO orders started inspections newest first, so index 0 is the most recent one; the
		// result is null when the route has none for this user.
		return !inspections.isEmpty() ?
				inspections.get(0) :
				null;
	}

	public Inspection getRouteLastInspection(final long internalRouteId, final long userId) {

		return this.inspectionLocalStoreDao.getRouteLastInspection(internalRouteId, userId);
	}

	public InspectionRecord registerInspectionRecord(final Activity activity, final Long internalInspectionId)
	{
		// Upsert keyed by inspection and activity: an existing record is refreshed with the
		// activity's current data, otherwise a new one is created, so repeated calls keep a single
		// record per pair.
		InspectionRecord inspectionRecord =
				this.inspectionLocalStoreDao
						.getByInternalInspectionAndActivityIds(internalInspectionId, activity.getInternalId());

		if (inspectionRecord != null) {
			inspectionRecord = this.updateInspectionRecord(inspectionRecord, activity);
		}
		else {
			inspectionRecord = this.createInspectionRecord(internalInspectionId, activity);
		}

		return inspectionRecord;
	}

	public void setInspectionDataToActivities(final long internalInspectionId)
	{
		final List<InspectionRecord> inspectionRecords =
				this.getRecordsByInternalInspectionId(internalInspectionId);

		for (InspectionRecord inspectionRecord : inspectionRecords)
		{
			final Activity activity =
					this.activityLocalStoreDao.getByInternalActivityId(inspectionRecord.getInternalActivityId());

			// Records whose activity no longer exists are skipped rather than causing a failure.
			if (activity != null) {

				// Only the saving JSON and the result status flow back; the activity keeps its own
				// call activity id.
				activity.setSavingJson(inspectionRecord.getSavingJson());
				activity.setResultStatusId(inspectionRecord.getResultStatusId());

				this.activityLocalStoreDao.update(activity);
			}
		}
	}

	public Inspection startNewInspection(
			final long internalRouteId,
			final long userId,
			final long trailerId)
	{
		// Returns null when the route is not stored; see createInspection.
		return this.createInspection(internalRouteId, userId, trailerId);
	}

	public void update(final Inspection inspection)
	{
		this.inspectionLocalStoreDao.update(inspection);
	}
}
