/*
 * Keeps a single active inspection record and its set of pictures in local storage, copied from an
 * Activity and from the inspection's stored pictures. setActive picks which activity and
 * inspection are active, creating or updating the one record and rebuilding the picture table from
 * InspectionLocalStoreDao. getOrCreateActive, setActiveResultStatus and setActiveSavingJson then
 * edit that record, and addPicture adds or overwrites pictures by sequence. getActive is the
 * shared read path and treats more than one stored record as no record. The pictures table has no
 * link to the record, so setActive keeps the two paired by rebuilding pictures whenever it creates
 * or changes the record.
 */
package com.sysator.driverapp.service.inspection.localstore.current;

import com.sysator.driverapp.framework.Utils;
import com.sysator.driverapp.routes.activity.dynamicfields.DynamicFieldsActionSaving;
import com.sysator.driverapp.routes.actual.json.RouteActivityInformationConverter;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreDao;
import com.sysator.driverapp.service.inspection.localstore.InspectionResultStatus;
import com.sysator.driverapp.service.inspection.localstore.picture.InspectionPicture;
import com.sysator.driverapp.service.split.localstore.call.activity.Activity;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;

import java.util.List;

import javax.inject.Inject;

public class CurrentlyInspectedLocalStoreService {

    private final ActivityLocalStoreService activityLocalStoreService;
    private final CurrentlyInspectedLocalStoreDao currentlyInspectedLocalStoreDao;
    private final InspectionLocalStoreDao inspectionLocalStoreDao;

    @Inject
    public CurrentlyInspectedLocalStoreService(CurrentlyInspectedLocalStoreDao currentlyInspectedLocalStoreDao,
                                               ActivityLocalStoreService activityLocalStoreService,
                                               InspectionLocalStoreDao inspectionLocalStoreDao) {
        this.currentlyInspectedLocalStoreDao = currentlyInspectedLocalStoreDao;
        this.activityLocalStoreService = activityLocalStoreService;
        this.inspectionLocalStoreDao = inspectionLocalStoreDao;
    }

    /**
     * Deletes the record table first, then the pictures, leaving no active inspection.
     */
    private void clearActive() {
        currentlyInspectedLocalStoreDao.deleteAll();
        currentlyInspectedLocalStoreDao.deleteAllPictures();
    }

    /**
     * Builds a new record from the activity, then inserts it; the insert fills in its row id.
     */
    private CurrentlyInspectedActivity createActive(Activity activity, long internalInspectionId) {
        CurrentlyInspectedActivity currentlyInspectedActivity = new CurrentlyInspectedActivity();
        setActivityMutableData(activity, currentlyInspectedActivity, internalInspectionId);

        currentlyInspectedLocalStoreDao.create(currentlyInspectedActivity);
        return currentlyInspectedActivity;
    }

    private void createActivePictureFromInspectionPicture(InspectionPicture inspectionPicture) {
        createPicture(inspectionPicture.getPicture(), inspectionPicture.getComment(), inspectionPicture.getSequence());
    }

    /**
     * Always inserts a new picture row; addPicture decides when to update instead.
     */
    private void createPicture(String picture, String comment, Long sequence) {
        CurrentlyInspectedActivityPicture currentlyInspectedActivityPicture = new CurrentlyInspectedActivityPicture();
        setPictureMutableData(picture, comment, sequence, currentlyInspectedActivityPicture);
        currentlyInspectedLocalStoreDao.create(currentlyInspectedActivityPicture);
    }

    /**
     * Returns the single stored record, or null when there is none or when several exist.
     */
    private CurrentlyInspectedActivity getActive() {
        List<CurrentlyInspectedActivity> currentlyInspectedActivities = currentlyInspectedLocalStoreDao.getAll();
        if (currentlyInspectedActivities.size() == 0) {
            return null;
        }
        else if (currentlyInspectedActivities.size() > 1) {
            // an inconsistent state with several active entries is reset
            currentlyInspectedLocalStoreDao.deleteAll();
            // Only the record table is emptied here; pictures stay until setActive rebuilds them
            // or clearActive removes them.
            return null;
        }
        else {
            return currentlyInspectedActivities.get(0);
        }
    }

    /**
     * Returns true unless a record exists and both its ids equal the requested ones. Example:
     * stored activity 5 and inspection 9 with a request for 5 and 10 gives true, a request for 5
     * and 9 gives false, and a null record always gives true.
     */
    private boolean isCurrentDifferentFromRequestedToSet(CurrentlyInspectedActivity currentlyInspectedActivity, long internalActivityId, long internalInspectionId) {
        boolean result = true;
        if (currentlyInspectedActivity != null) {
            boolean otherActivityId = !Utils.equals(currentlyInspectedActivity.getInternalActivityId(), Long.valueOf(internalActivityId));
            boolean otherInspectionId = !Utils.equals(currentlyInspectedActivity.getInternalInspectionId(), Long.valueOf(internalInspectionId));

            if (!otherActivityId && !otherInspectionId) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Clears the pictures before copying, so the table ends up holding exactly the inspection's
     * stored pictures for this activity and inspection, or none.
     */
    private void recreateActivePictures(long internalActivityId, long internalInspectionId) {
        currentlyInspectedLocalStoreDao.deleteAllPictures();

        List<InspectionPicture> inspectionPictures = inspectionLocalStoreDao.getInspectionPictures(internalActivityId, internalInspectionId);
        for (InspectionPicture inspectionPicture : inspectionPictures) {
            createActivePictureFromInspectionPicture(inspectionPicture);
        }
    }

    /**
     * Copies activity id, saving JSON and result status from the Activity and takes the inspection
     * id from the argument; the record's own row id is left alone so an update still targets the
     * same row.
     */
    private void setActivityMutableData(Activity activity, CurrentlyInspectedActivity currentlyInspectedActivity, long internalInspectionId) {
        currentlyInspectedActivity.setInternalActivityId(activity.getInternalId());
        currentlyInspectedActivity.setSavingJson(activity.getSavingJson());
        currentlyInspectedActivity.setResultStatusId(activity.getResultStatusId());
        currentlyInspectedActivity.setInternalInspectionId(internalInspectionId);
    }

    private void setPictureMutableData(String picture, String comment, Long sequence, CurrentlyInspectedActivityPicture currentlyInspectedActivityPicture) {
        currentlyInspectedActivityPicture.setPicture(picture);
        currentlyInspectedActivityPicture.setComment(comment);
        currentlyInspectedActivityPicture.setSequence(sequence);
    }

    /**
     * Updates in place so the row id stays the same.
     */
    private void updateActive(CurrentlyInspectedActivity currentlyInspectedActivity, Activity activity, long internalInspectionId) {
        setActivityMutableData(activity, currentlyInspectedActivity, internalInspectionId);
        currentlyInspectedLocalStoreDao.update(currentlyInspectedActivity);
    }

    private void updatePicture(CurrentlyInspectedActivityPicture currentlyInspectedActivityPicture, String picture, String comment, Long sequence) {
        setPictureMutableData(picture, comment, sequence, currentlyInspectedActivityPicture);
        currentlyInspectedLocalStoreDao.updatePicture(currentlyInspectedActivityPicture);
    }

    /**
     * Overwrites the picture when the sequence is non-null and exactly one stored picture has it;
     * otherwise a new row is inserted. Example: adding sequence 3 when one row has 3 updates that
     * row, but when none or two rows have 3 a new row is added, and a null sequence always adds
     * one.
     */
    public void addPicture(String picture, String comment, Long sequence) {
        if (sequence != null) {
            List<CurrentlyInspectedActivityPicture> pictures = currentlyInspectedLocalStoreDao.getBySequence(sequence);
            if (pictures.size() == 1) {
                updatePicture(pictures.get(0), picture, comment, sequence);
                return;
            }
        }
        createPicture(picture, comment, sequence);
    }

    /**
     * Returns the stored record as-is, even if its ids differ from the arguments; the ids are used
     * only to build a new record when none exists. Returns null when there is no record and no
     * Activity with that id. Creating here does not copy any pictures.
     */
    public CurrentlyInspectedActivity getOrCreateActive(long internalActivityId, long internalInspectionId) {
        CurrentlyInspectedActivity currentlyInspectedActivity = getActive();
        if (currentlyInspectedActivity == null) {
            Activity activity = activityLocalStoreService.getByInternalActivityId(internalActivityId);
            if (activity != null) {
                currentlyInspectedActivity = createActive(activity, internalInspectionId);
            }
        }
        return currentlyInspectedActivity;
    }

    public List<CurrentlyInspectedActivityPicture> getPictures() {
        return currentlyInspectedLocalStoreDao.getPictures();
    }

    /**
     * True when at least one picture row exists.
     */
    public boolean isPictureTaken() {
        return !currentlyInspectedLocalStoreDao.getPictures().isEmpty();
    }

    /**
     * Makes the given activity and inspection active: creates or updates the record and then
     * rebuilds its pictures from the stored inspection pictures. If the activity is not found,
     * both tables are cleared.
     */
    public void setActive(long internalActivityId, long internalInspectionId) {
        Activity activity = activityLocalStoreService.getByInternalActivityId(internalActivityId);
        if (activity != null) {
            CurrentlyInspectedActivity currentlyInspectedActivity = getActive();
            if (currentlyInspectedActivity == null) {
                currentlyInspectedActivity = createActive(activity, internalInspectionId);
            }
            else {
                if (isCurrentDifferentFromRequestedToSet(currentlyInspectedActivity, internalActivityId, internalInspectionId)) {
                    updateActive(currentlyInspectedActivity, activity, internalInspectionId);
                }
                else {
                    // Same ids already active: returning skips the picture rebuild, so pictures
                    // added since the last switch are kept.
                    return;
                }
            }
            recreateActivePictures(internalActivityId, internalInspectionId);
        }
        else {
            clearActive();
        }
    }

    /**
     * May create the record through getOrCreateActive; does nothing when neither a record nor the
     * Activity exists.
     */
    public void setActiveResultStatus(InspectionResultStatus.Type inspectionResultStatusType, long internalActivityId, long internalInspectionId) {
        CurrentlyInspectedActivity currentlyInspectedActivity = getOrCreateActive(internalActivityId, internalInspectionId);
        if (currentlyInspectedActivity != null) {
            currentlyInspectedActivity.setResultStatusId(inspectionResultStatusType.getId());
            currentlyInspectedLocalStoreDao.update(currentlyInspectedActivity);
        }
    }

    public void setActiveSavingJson(DynamicFieldsActionSaving dynamicFieldsActionSaving, long internalActivityId, long internalInspectionId) {
        CurrentlyInspectedActivity currentlyInspectedActivity = getOrCreateActive(internalActivityId, internalInspectionId);
        if (currentlyInspectedActivity != null) {
            // A null saving stores null, clearing any earlier JSON; otherwise the object is
            // serialized by RouteActivityInformationConverter.
            String savingJson = null;
            if (dynamicFieldsActionSaving != null) {
                savingJson = RouteActivityInformationConverter.toJson(dynamicFieldsActionSaving);
            }
            currentlyInspectedActivity.setSavingJson(savingJson);
            currentlyInspectedLocalStoreDao.update(currentlyInspectedActivity);
        }
    }
}
