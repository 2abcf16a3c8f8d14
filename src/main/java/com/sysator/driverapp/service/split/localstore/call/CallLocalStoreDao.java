package com.sysator.driverapp.service.split.localstore.call;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;
import com.sysator.driverapp.service.split.localstore.Split;
import com.sysator.driverapp.service.split.localstore.SplitDao;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * Wraps CallDao for the app. The DAO is fetched from the manager on every call, so each method
 * uses whichever session the manager holds at that moment.
 */
public class CallLocalStoreDao {
    private final LocalStorageDaoManager localStorageDaoManager;

    public CallLocalStoreDao(LocalStorageDaoManager localStorageDaoManager) {
        this.localStorageDaoManager = localStorageDaoManager;
    }

    private CallDao getCallDao() {
        return localStorageDaoManager.getDaoSession().getCallDao();
    }

    public void create(Call call) {
        // greenDAO's save inserts when internalId is null and updates otherwise.
        getCallDao().save(call);
    }

    public void delete(Call call) {
        getCallDao().delete(call);
    }

    /**
     * Finds the call with the given call id among the calls of all splits of the route. Returns
     * null when there is none.
     */
    public Call getByCallIdAndInternalRouteId(Long callId, long internalRouteId) {
        WhereCondition conditionCallId = CallDao.Properties.CallId.eq(callId);
        WhereCondition conditionInternalRouteId = SplitDao.Properties.InternalRouteId.eq(internalRouteId);

        QueryBuilder<Call> queryBuilder = getCallDao().queryBuilder().where(conditionCallId);
        queryBuilder.join(CallDao.Properties.InternalSplitId, Split.class).where(conditionInternalRouteId);
        // limit(1) keeps unique() from failing when two splits of the route share the call.
        queryBuilder.limit(1);
        return queryBuilder.unique();
    }

    public void update(Call call) {
        getCallDao().update(call);
    }
}
