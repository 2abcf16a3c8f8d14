/*
 * Wraps the CallDocumentType greenDAO DAO for the document services. It fetches the DAO from
 * LocalStorageDaoManager's current DaoSession on every call instead of keeping one. It saves and
 * deletes single types and lists the types of one call in ascending sequence order.
 */
package com.sysator.driverapp.service.documents.call;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class CallDocumentTypeLocalStoreDao {

    private final LocalStorageDaoManager localStorageDaoManager;

    @Inject
    public CallDocumentTypeLocalStoreDao(LocalStorageDaoManager localStorageDaoManager) {
        this.localStorageDaoManager = localStorageDaoManager;
    }

    private CallDocumentTypeDao getCallDocumentTypeDao() {
        return localStorageDaoManager.getDaoSession().getCallDocumentTypeDao();
    }

    public void delete(CallDocumentType callDocumentType) {
        getCallDocumentTypeDao().delete(callDocumentType);
    }

    public List<CallDocumentType> getByInternalCallId(Long internalCallId) {
        final WhereCondition whereCondition = CallDocumentTypeDao.Properties.InternalCallId.eq(internalCallId);
        final QueryBuilder<CallDocumentType> queryBuilder = getCallDocumentTypeDao().queryBuilder().where(whereCondition);
        // Sorting by sequence returns a call's types in their defined order; rows with equal
        // sequence come back in no guaranteed order.
        queryBuilder.orderAsc(CallDocumentTypeDao.Properties.Sequence);
        return queryBuilder.list();
    }

    public void save(CallDocumentType callDocumentType) {
        getCallDocumentTypeDao().save(callDocumentType);
    }
}
