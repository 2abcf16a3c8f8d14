/*
 * Holds one locally stored picture row tied to a call document type and a call document, with
 * getters and setters for its nine columns plus two lazily loaded to-one relations. A DAO attaches
 * the row by calling __setDaoSession, which gives it a session for resolving relations and its own
 * DAO for delete, refresh and update. getCallDocumentType and getCallDocument load the related
 * object by its internal foreign key on first use and cache it together with the key they used.
 * They reload only when that key changes. The relation setters work the other way, copying the
 * related object's internal id into the foreign key field.
 */
package com.sysator.driverapp.service.documents.call.types.pictures;

import com.sysator.driverapp.service.documents.call.CallDocument;
import com.sysator.driverapp.service.documents.call.CallDocumentType;
import com.sysator.driverapp.service.split.localstore.DaoSession;

import org.greenrobot.greendao.DaoException;

public class CallDocumentTypePicture {
    /**
     * Local row key; it is null until the first insert, when the DAO writes the new row id back
     * here.
     */
    private Long internalId;
    /**
     * Local id of the related CallDocumentType row; getCallDocumentType loads by this value, and
     * the insert requires it to be non-null.
     */
    private Long internalCallDocumentTypeId;
    /**
     * Local id of the related CallDocument row; getCallDocument loads by this value, and the
     * insert requires it to be non-null.
     */
    private Long internalCallDocumentId;
    private Long callDocumentTypePictureId;
    private Long callDocumentId;
    private Long callDocumentTypeId;
    private String filename;
    private String description;
    /**
     * Stored as a number; the local store service fills it with the current time in milliseconds
     * since the epoch.
     */
    private Long takenDate;

    /**
     * Cached related object, valid only while callDocumentType__resolvedKey equals
     * internalCallDocumentTypeId.
     */
    private CallDocumentType callDocumentType;

    private CallDocument callDocument;

    /** Used to resolve relations. */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient CallDocumentTypePictureDao myDao;


    /**
     * Foreign key value that the cached callDocumentType was loaded for; null means nothing is
     * cached yet.
     */
    private transient Long callDocumentType__resolvedKey;


    private transient Long callDocument__resolvedKey;


    public CallDocumentTypePicture() {
    }

    public CallDocumentTypePicture(Long internalId,
                                   Long internalCallDocumentTypeId,
                                   Long internalCallDocumentId,
                                   Long callDocumentTypePictureId,
                                   Long callDocumentId,
                                   Long callDocumentTypeId,
                                   String filename,
                                   String description,
                                   Long takenDate) {
        this.internalId = internalId;
        this.internalCallDocumentTypeId = internalCallDocumentTypeId;
        this.internalCallDocumentId = internalCallDocumentId;
        this.callDocumentTypePictureId = callDocumentTypePictureId;
        this.callDocumentId = callDocumentId;
        this.callDocumentTypeId = callDocumentTypeId;
        this.filename = filename;
        this.description = description;
        this.takenDate = takenDate;
    }

    public Long getInternalId() {
        return this.internalId;
    }

    public void setInternalId(Long internalId) {
        this.internalId = internalId;
    }

    public Long getInternalCallDocumentTypeId() {
        return this.internalCallDocumentTypeId;
    }

    public void setInternalCallDocumentTypeId(Long internalCallDocumentTypeId) {
        this.internalCallDocumentTypeId = internalCallDocumentTypeId;
    }

    public Long getInternalCallDocumentId() {
        return this.internalCallDocumentId;
    }

    public void setInternalCallDocumentId(Long internalCallDocumentId) {
        this.internalCallDocumentId = internalCallDocumentId;
    }

    public Long getCallDocumentTypePictureId() {
        return this.callDocumentTypePictureId;
    }

    public void setCallDocumentTypePictureId(Long callDocumentTypePictureId) {
        this.callDocumentTypePictureId = callDocumentTypePictureId;
    }

    public Long getCallDocumentId() {
        return this.callDocumentId;
    }

    public void setCallDocumentId(Long callDocumentId) {
        this.callDocumentId = callDocumentId;
    }

    public Long getCallDocumentTypeId() {
        return this.callDocumentTypeId;
    }

    public void setCallDocumentTypeId(Long callDocumentTypeId) {
        this.callDocumentTypeId = callDocumentTypeId;
    }

    public String getFilename() {
        return this.filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getTakenDate() {
        return this.takenDate;
    }

    public void setTakenDate(Long takenDate) {
        this.takenDate = takenDate;
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public CallDocumentType getCallDocumentType() {
        // Changing internalCallDocumentTypeId through its setter makes this key differ from the
        // cached one, so the next call reloads: with resolved key 5 and the field then set to 7,
        // load(7) runs.
        Long __key = this.internalCallDocumentTypeId;
        if (callDocumentType__resolvedKey == null
                || !callDocumentType__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            // A detached entity can still return an already cached relation; it fails only when a
            // load is needed.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CallDocumentType callDocumentTypeNew = daoSession.getCallDocumentTypeDao().load(__key);
            // Object and key are stored together under the lock so another thread never sees one
            // without the other.
            synchronized (this) {
                callDocumentType = callDocumentTypeNew;
                callDocumentType__resolvedKey = __key;
            }
        }
        return callDocumentType;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void setCallDocumentType(CallDocumentType callDocumentType) {
        // The foreign key column is NOT NULL, so clearing the relation is refused rather than
        // leaving a null key.
        if (callDocumentType == null) {
            throw new DaoException(
                    "To-one property 'internalCallDocumentTypeId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.callDocumentType = callDocumentType;
            // Copying the id and marking it resolved lets the next getCallDocumentType return this
            // object without a database load.
            internalCallDocumentTypeId = callDocumentType.getInternalId();
            callDocumentType__resolvedKey = internalCallDocumentTypeId;
        }
    }

    /**
     * To-one relationship, resolved on first access.
     */
    public CallDocument getCallDocument() {
        // Same lazy scheme as getCallDocumentType, keyed on internalCallDocumentId and cached with
        // callDocument__resolvedKey.
        Long __key = this.internalCallDocumentId;
        if (callDocument__resolvedKey == null
                || !callDocument__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CallDocument callDocumentNew = daoSession.getCallDocumentDao().load(__key);
            synchronized (this) {
                callDocument = callDocumentNew;
                callDocument__resolvedKey = __key;
            }
        }
        return callDocument;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void setCallDocument(CallDocument callDocument) {
        if (callDocument == null) {
            throw new DaoException(
                "To-one property 'internalCallDocumentId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.callDocument = callDocument;
            // Keeps internalCallDocumentId and the cache in step, so getCallDocument returns this
            // object without reloading.
            internalCallDocumentId = callDocument.getInternalId();
            callDocument__resolvedKey = internalCallDocumentId;
        }
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // myDao is set only by __setDaoSession, so an entity built with new and never attached by
        // a DAO fails here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** called by internal mechanisms, do not call yourself.  */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: both fields become null, so relation loads that need
        // the database and delete, refresh and update all throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCallDocumentTypePictureDao() : null;
    }
}
