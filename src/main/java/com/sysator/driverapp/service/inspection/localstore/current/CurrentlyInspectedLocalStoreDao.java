/*
 * Wraps the two greenDAO DAOs for the active inspection record and its pictures behind the create,
 * delete, query and update calls used by CurrentlyInspectedLocalStoreService.
 */
package com.sysator.driverapp.service.inspection.localstore.current;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.WhereCondition;

public class CurrentlyInspectedLocalStoreDao {

    private final LocalStorageDaoManager localStorageDaoManager;

    @Inject
    public CurrentlyInspectedLocalStoreDao(LocalStorageDaoManager localStorageDaoManager) {
        this.localStorageDaoManager = localStorageDaoManager;
    }

    /**
     * Looks the DAO up through the manager's session on every call instead of keeping it in a
     * field.
     */
    private CurrentlyInspectedActivityDao getCurrentlyInspectedActivityDao() {
        return localStorageDaoManager.getDaoSession().getCurrentlyInspectedActivityDao();
    }

    private CurrentlyInspectedActivityPictureDao getCurrentlyInspectedActivityPictureDao() {
        return localStorageDaoManager.getDaoSession().getCurrentlyInspectedActivityPictureDao();
    }

    /**
     * save() inserts when the id is null and writes the generated id back; otherwise it updates
     * the existing row.
     */
    public void create(CurrentlyInspectedActivity activity) {
        getCurrentlyInspectedActivityDao().save(activity);
    }

    public void create(CurrentlyInspectedActivityPicture activityPicture) {
        getCurrentlyInspectedActivityPictureDao().save(activityPicture);
    }

    /**
     * Empties the activity table only; pictures are removed separately by deleteAllPictures.
     */
    public void deleteAll() {
        getCurrentlyInspectedActivityDao().deleteAll();
    }

    public void deleteAllPictures() {
        getCurrentlyInspectedActivityPictureDao().deleteAll();
    }

    public List<CurrentlyInspectedActivity> getAll() {
        return getCurrentlyInspectedActivityDao().queryBuilder().list();
    }

    /**
     * Returns every picture whose SEQUENCE equals the value; more than one row can match because
     * the column is not unique.
     */
    public List<CurrentlyInspectedActivityPicture> getBySequence(Long sequence) {
        WhereCondition whereCondition = CurrentlyInspectedActivityPictureDao.Properties.Sequence.eq(sequence);
        return getCurrentlyInspectedActivityPictureDao().queryBuilder().where(whereCondition).list();
    }

    /**
     * Loads all picture rows, whatever their sequence.
     */
    public List<CurrentlyInspectedActivityPicture> getPictures() {
        return getCurrentlyInspectedActivityPictureDao().loadAll();
    }

    public void update(CurrentlyInspectedActivity activity) {
        getCurrentlyInspectedActivityDao().update(activity);
    }

    public void updatePicture(CurrentlyInspectedActivityPicture activityPicture) {
        getCurrentlyInspectedActivityPictureDao().update(activityPicture);
    }
}
