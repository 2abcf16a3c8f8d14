/*
 * Thin query layer over TrailerDao that fetches the DAO from the shared session on every call
 * instead of holding one, so it always uses the session the manager currently returns. Queries
 * return full lists with no ordering or limit.
 */
package com.sysator.driverapp.service.trailer.localstore;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.WhereCondition;

public class TrailerLocalStoreDao {

    private final LocalStorageDaoManager localStorageDaoManager;

    @Inject
    public TrailerLocalStoreDao(LocalStorageDaoManager localStorageDaoManager) {
        this.localStorageDaoManager = localStorageDaoManager;
    }

    private TrailerDao getTrailerDao() {
        return localStorageDaoManager.getDaoSession().getTrailerDao();
    }

    public void create(final Trailer trailer) {
        // save inserts when internalId is null and updates the matching row otherwise.
        getTrailerDao().save(trailer);
    }

    public void deleteAll() {
        getTrailerDao().deleteAll();
    }

    public List<Trailer> getByTrailersValidation(String validation) {
        WhereCondition condition = TrailerDao.Properties.Validation.eq(validation);
        return getTrailerDao().queryBuilder().where(condition).list();
    }

    public List<Trailer> getByVehicleId(long vehicleId) {
        WhereCondition condition = TrailerDao.Properties.VehicleId.eq(vehicleId);
        return getTrailerDao().queryBuilder().where(condition).list();
    }

}
