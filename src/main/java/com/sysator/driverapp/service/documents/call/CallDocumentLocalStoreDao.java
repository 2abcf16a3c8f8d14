/*
 * Gives injected callers simple CallDocument queries and writes. Each operation asks the injected
 * LocalStorageDaoManager for the current session's CallDocumentDao, so every access goes through
 * that manager.
 */
package com.sysator.driverapp.service.documents.call;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.WhereCondition;

public class CallDocumentLocalStoreDao {
    private final LocalStorageDaoManager localStorageDaoManager;

    @Inject
    public CallDocumentLocalStoreDao(final LocalStorageDaoManager localStorageDaoManager) {
        this.localStorageDaoManager = localStorageDaoManager;
    }

    /**
     * Looks up the DAO again on every call instead of keeping a reference.
     */
    private CallDocumentDao getCallDocumentDao() {
        return this.localStorageDaoManager.getDaoSession().getCallDocumentDao();
    }

    /**
     * Loads by primary key; returns null when no row has that id.
     */
    public CallDocument getById(long id) {
        return getCallDocumentDao().load(id);
    }

    /**
     * Filters on the INTERNAL_CALL_ID column and returns every matching document, or an empty
     * list.
     */
    public List<CallDocument> getByInternalCallId(Long internalCallId) {
        WhereCondition condition = CallDocumentDao.Properties.InternalCallId.eq(internalCallId);
        return getCallDocumentDao().queryBuilder()
        .where(condition)
        .list();
    }

    /**
     * Inserts when internalId is null, otherwise updates the row with that id.
     */
    public void save(CallDocument callDocument) {
        getCallDocumentDao().save(callDocument);
    }

    /**
     * Updates by primary key; the entity must already have an internalId.
     */
    public void update(CallDocument callDocument) {
        getCallDocumentDao().update(callDocument);
    }
}
