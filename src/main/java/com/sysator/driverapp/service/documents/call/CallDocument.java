/*
 * Database entity for a document attached to a call, mapped by CallDocumentDao to the
 * CALL_DOCUMENT table. The DAO attaches a session after loading or inserting, and only then do
 * delete, refresh, update and lazy getCall work. The related Call is cached together with the key
 * it was loaded for, and is reloaded whenever internalCallId no longer matches that key.
 */
package com.sysator.driverapp.service.documents.call;

import com.sysator.driverapp.service.split.localstore.DaoSession;
import com.sysator.driverapp.service.split.localstore.call.Call;

import org.greenrobot.greendao.DaoException;

public class CallDocument {
    /**
     * Transient so the session links are not serialized; both stay null until the DAO attaches the
     * entity.
     */
    private transient DaoSession daoSession;
    private transient CallDocumentDao myDao;

    public CallDocument() {
    }

    public CallDocument(
            Long internalId,
            Long internalCallId,
            Long callDocumentId,
            Long documentDateTimestamp,
            String startDateTimeRaw,
            Long statusId,
            Long trailerId,
            String trailer,
            String uuid
    ) {
        this.internalId = internalId;
        this.internalCallId = internalCallId;
        this.callDocumentId = callDocumentId;
        this.documentDateTimestamp = documentDateTimestamp;
        this.startDateTimeRaw = startDateTimeRaw;
        this.statusId = statusId;
        this.trailerId = trailerId;
        this.trailer = trailer;
        this.uuid = uuid;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session also clears myDao, which detaches the entity so its persistence methods
        // throw.
        myDao = daoSession != null ? daoSession.getCallDocumentDao() : null;
    }

    /**
     * Removes this row through the attached DAO; throws DaoException on a detached entity.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    private Long documentDateTimestamp;
    private String startDateTimeRaw;
    private Long statusId;
    private Long trailerId;
    private String trailer;
    private Long callDocumentId;
    private Long internalId;

    private Long internalCallId;

    private Call call;

    private String uuid;

    /**
     * Key that the cached call was loaded for; null means nothing has been resolved yet.
     */
    private transient Long call__resolvedKey;

    /**
     * Loads the call lazily by internalCallId. For example, after setInternalCallId(7) with 5
     * cached, the keys differ and Call 7 is loaded; a later call with 7 returns the cache.
     */
    public Call getCall() {
        Long __key = this.internalCallId;
        if (call__resolvedKey == null || !call__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock, and then call and its key are stored together under
            // the lock so another thread never sees one without the other.
            Call callNew = daoSession.getCallDao().load(__key);
            synchronized (this) {
                call = callNew;
                call__resolvedKey = __key;
            }
        }
        return call;
    }

    public Long getCallDocumentId() {
        return callDocumentId;
    }

    public Long getDocumentDateTimestamp() {
        return documentDateTimestamp;
    }

    public Long getInternalCallId() {
        return internalCallId;
    }

    public Long getInternalId() {
        return internalId;
    }

    public String getStartDateTimeRaw() {
        return startDateTimeRaw;
    }

    public Long getStatusId() {
        return statusId;
    }

    public String getTrailer() {
        return trailer;
    }

    public Long getTrailerId() {
        return trailerId;
    }

    public String getUuid() {
        return uuid;
    }

    /**
     * Reloads all columns of this row from the database into this object.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Null is rejected because INTERNAL_CALL_ID is NOT NULL. internalCallId is taken from the
     * call's own internal id, and the key is marked resolved so getCall does not reload it.
     */
    public void setCall(Call call) {
        if (call == null) {
            throw new DaoException(
                    "To-one property 'internalCallId' has not-null constraint; cannot set to-one to null"
            );
        }

        synchronized (this) {
            this.call = call;
            internalCallId = call.getInternalId();
            call__resolvedKey = internalCallId;
        }
    }

    public void setCallDocumentId(Long callDocumentId) {
        this.callDocumentId = callDocumentId;
    }

    public void setDocumentDateTimestamp(Long documentDateTimestamp) {
        this.documentDateTimestamp = documentDateTimestamp;
    }

    /**
     * Does not touch the cached call; the next getCall sees the key mismatch and reloads.
     */
    public void setInternalCallId(Long internalCallId) {
        this.internalCallId = internalCallId;
    }

    public void setInternalId(Long internalId) {
        this.internalId = internalId;
    }

    public void setStartDateTimeRaw(String startDateTimeRaw) {
        this.startDateTimeRaw = startDateTimeRaw;
    }

    public void setStatusId(Long statusId) {
        this.statusId = statusId;
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }

    public void setTrailerId(Long trailerId) {
        this.trailerId = trailerId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    /**
     * Writes the current field values to this row; throws DaoException when detached.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
}
