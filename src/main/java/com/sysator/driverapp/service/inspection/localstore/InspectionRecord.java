/*
 * Holds one stored inspection record: the ids linking it to an inspection and to an activity, plus
 * the call activity id, result status and saved JSON copied from that activity. When attached to a
 * DaoSession, it can load its parent inspection lazily through the inspection id. It can also act
 * on its own row with delete, update and refresh. The foreign key and the cached parent are kept
 * in step: the getter reloads when the key has changed, and the setter updates the key and the
 * cache together.
 */
package com.sysator.driverapp.service.inspection.localstore;

import com.sysator.driverapp.service.split.localstore.DaoSession;

import org.greenrobot.greendao.DaoException;

public class InspectionRecord {

    /**
     * Primary key; it is null until the record is first saved, which is how save tells an insert
     * from an update.
     */
    private Long internalId;
    private Long internalInspectionId;
    private Long internalActivityId;
    private Long callActivityId;
    private Long resultStatusId;
    private String savingJson;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient InspectionRecordDao myDao;

    private Inspection inspection;
    /**
     * Inspection id for which the cached inspection was loaded; a mismatch with
     * internalInspectionId forces a reload.
     */
    private transient Long inspection__resolvedKey;

    public InspectionRecord() {
    }

    public InspectionRecord(Long internalId, Long internalInspectionId, Long internalActivityId, Long callActivityId, Long resultStatusId, String savingJson) {
        this.internalId = internalId;
        this.internalInspectionId = internalInspectionId;
        this.internalActivityId = internalActivityId;
        this.callActivityId = callActivityId;
        this.resultStatusId = resultStatusId;
        this.savingJson = savingJson;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Clearing the session also clears the DAO, which makes delete, update and refresh throw
        // until a session is set again.
        myDao = daoSession != null ? daoSession.getInspectionRecordDao() : null;
    }

    public Long getInternalId() {
        return internalId;
    }

    public void setInternalId(Long internalId) {
        this.internalId = internalId;
    }

    public Long getInternalInspectionId() {
        return internalInspectionId;
    }

    public void setInternalInspectionId(Long internalInspectionId) {
        this.internalInspectionId = internalInspectionId;
    }

    public Long getInternalActivityId() {
        return internalActivityId;
    }

    public void setInternalActivityId(Long internalActivityId) {
        this.internalActivityId = internalActivityId;
    }

    public Long getCallActivityId() {
        return callActivityId;
    }

    public void setCallActivityId(Long callActivityId) {
        this.callActivityId = callActivityId;
    }

    public Long getResultStatusId() {
        return resultStatusId;
    }

    public void setResultStatusId(Long resultStatusId) {
        this.resultStatusId = resultStatusId;
    }

    public String getSavingJson() {
        return savingJson;
    }

    public void setSavingJson(String savingJson) {
        this.savingJson = savingJson;
    }

    /** To-one relationship, resolved on first access. */
    public Inspection getInspection() {
        Long __key = this.internalInspectionId;
        // Example: after internalInspectionId changes from 5 to 7, the cached key 5 no longer
        // equals 7, so inspection 7 is loaded and cached.
        if (inspection__resolvedKey == null || !inspection__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Inspection inspectionNew = daoSession.getInspectionDao().load(__key);
            // The cache and its key are written together under the lock, so other threads do not
            // see one updated without the other.
            synchronized (this) {
                inspection = inspectionNew;
            	inspection__resolvedKey = __key;
            }
        }
        return inspection;
    }

    public void setInspection(Inspection inspection) {
        synchronized (this) {
            this.inspection = inspection;
            // A null inspection also sets the foreign key to null; otherwise the key is taken from
            // the given inspection's internal id.
            internalInspectionId = inspection == null ? null : inspection.getInternalId();
            inspection__resolvedKey = internalInspectionId;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
