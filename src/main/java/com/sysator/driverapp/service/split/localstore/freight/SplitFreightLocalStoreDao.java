package com.sysator.driverapp.service.split.localstore.freight;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;

import java.util.List;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * Wraps SplitFreightDao for the app. The DAO is fetched from the manager on every call, so each
 * method uses whichever session the manager holds at that moment.
 */
public class SplitFreightLocalStoreDao {
    private final LocalStorageDaoManager localStorageDaoManager;

    public SplitFreightLocalStoreDao(LocalStorageDaoManager localStorageDaoManager) {
        this.localStorageDaoManager = localStorageDaoManager;
    }

    private SplitFreightDao getSplitFreightDao() {
        return localStorageDaoManager.getDaoSession().getSplitFreightDao();
    }

    public void create(SplitFreight splitFreight) {
        // greenDAO's save inserts when internalId is null and updates otherwise.
        getSplitFreightDao().save(splitFreight);
    }

    public void delete(SplitFreight splitFreight) {
        getSplitFreightDao().delete(splitFreight);
    }

    public List<SplitFreight> getByInternalSplitId(Long internalSplitId) {
        WhereCondition whereCondition = SplitFreightDao.Properties.InternalSplitId.eq(internalSplitId);
        return getSplitFreightDao().queryBuilder().where(whereCondition).list();
    }

    public void update(SplitFreight splitFreight) {
        getSplitFreightDao().update(splitFreight);
    }
}
