/*
 * Holds one document type attached to a call, as a greenDAO entity mapped to the
 * CALL_DOCUMENT_TYPE table. The DAO hands it a session after loading or inserting. The entity then
 * uses that session to resolve its Call lazily from internalCallId and to run delete, refresh and
 * update against its own DAO. An entity built with new and never attached throws DaoException from
 * those operations and from getCall.
 */
package com.sysator.driverapp.service.documents.call;

import com.sysator.driverapp.service.split.localstore.DaoSession;
import com.sysator.driverapp.service.split.localstore.call.Call;

import org.greenrobot.greendao.DaoException;

public class CallDocumentType {

    private Long internalId;

    private Long internalCallId;
    private Long documentTypeId;
    private Long callDocumentTypeId;
    private String name;
    private Integer sequence;
    private Call call;

    /**
     * Key that the cached call was loaded for; it is compared with internalCallId to tell whether
     * the cache is stale.
     */
    private transient Long call__resolvedKey;
    /** Used for active entity operations. */
    private transient CallDocumentTypeDao myDao;

    public CallDocumentType() {

    }

    /**
     * Argument order matches the column order the DAO reads from a cursor in readEntity.
     */
    public CallDocumentType(Long internalId, Long internalCallId, Long documentTypeId, Long callDocumentTypeId, String name, Integer sequence) {
        this.internalId = internalId;
        this.internalCallId = internalCallId;
        this.documentTypeId = documentTypeId;
        this.callDocumentTypeId = callDocumentTypeId;
        this.name = name;
        this.sequence = sequence;
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity, after which delete, refresh, update and getCall throw
        // DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getCallDocumentTypeDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** To-one relationship, resolved on first access. */
    public Call getCall() {
        // Reloads whenever internalCallId differs from the key last resolved. For example, after
        // setInternalCallId(5) on an entity cached for call 4, the next call loads call 5 from the
        // session. A missing row gives null, which is cached as well. The load runs outside the
        // lock; only the two cached fields are written together.
        Long __key = this.internalCallId;
        if (call__resolvedKey == null || !call__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Call callNew = daoSession.getCallDao().load(__key);
            synchronized (this) {
                call = callNew;
                call__resolvedKey = __key;
            }
        }
        return call;
    }

    public Long getCallDocumentTypeId() {
        return callDocumentTypeId;
    }

    public Long getDocumentTypeId() {
        return documentTypeId;
    }

    public Long getInternalCallId() {
        return internalCallId;
    }

    public Long getInternalId() {
        return internalId;
    }

    public String getName() {
        return name;
    }

    public Integer getSequence() {
        return sequence;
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
     * Setting the relation also rewrites internalCallId and marks it as resolved, so the following
     * getCall returns this object without a database read.
     */
    public void setCall(Call call) {
        if (call == null) {
            throw new DaoException(
                    "To-one property 'internalCallId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.call = call;
            internalCallId = call.getInternalId();
            call__resolvedKey = internalCallId;
        }
    }

    public void setCallDocumentTypeId(Long callDocumentTypeId) {
        this.callDocumentTypeId = callDocumentTypeId;
    }

    public void setDocumentTypeId(Long documentTypeId) {
        this.documentTypeId = documentTypeId;
    }

    public void setInternalCallId(Long internalCallId) {
        this.internalCallId = internalCallId;
    }

    public void setInternalId(Long internalId) {
        this.internalId = internalId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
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

    /** Used to resolve relations */
    private transient DaoSession daoSession;
}
