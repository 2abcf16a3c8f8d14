/*
 * Keeps the local trailer table in step with the server list and answers lookups by validation and
 * by vehicle id. createOrUpdate replaces the whole table inside one transaction: it deletes every
 * row, then inserts one new row per received item. Readers never see a half-replaced table, and an
 * exception during any insert rolls back to the old rows. Lookups take the first match from the
 * DAO list and return null when nothing matches.
 */
package com.sysator.driverapp.service.trailer.localstore;

import com.sysator.driverapp.framework.Utils;
import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;
import com.sysator.driverapp.service.trailer.TrailerData;
import com.sysator.driverapp.service.trailer.TrailerDataList;

import java.util.List;

import javax.inject.Inject;

public class TrailerLocalStoreService {

    private final TrailerLocalStoreDao trailerLocalStoreDao;
    private final LocalStorageDaoManager localStorageDaoManager;

    @Inject
    public TrailerLocalStoreService(TrailerLocalStoreDao trailerLocalStoreDao,
                                    LocalStorageDaoManager localStorageDaoManager) {
        this.trailerLocalStoreDao = trailerLocalStoreDao;
        this.localStorageDaoManager = localStorageDaoManager;
    }

    private void createTrailer(TrailerData trailerData) {
        // internalId stays null, so save inserts a new row with a generated key rather than
        // updating an existing one.
        final Trailer trailer = new Trailer();
        trailer.setNumberPlate(trailerData.getNumberPlate());
        trailer.setValidation(trailerData.getValidation());
        trailer.setVehicleId(trailerData.getVehicleId());
        this.trailerLocalStoreDao.create(trailer);
    }

    public void createOrUpdate(final TrailerDataList trailerDataList) {
        if (trailerDataList != null) {
            localStorageDaoManager.getDaoSession().runInTx(new Runnable() {
                @Override
                public void run() {
                    // Deletion runs even when the list is null or empty, so such a response
                    // empties the table; a null trailerDataList, by contrast, is skipped by the
                    // check above.
                    trailerLocalStoreDao.deleteAll();
                    final List<TrailerData> trailers = trailerDataList.getData();
                    if (Utils.notEmptyCollection(trailers)) {
                        for (TrailerData trailerData : trailers) {
                            createTrailer(trailerData);
                        }
                    }
                }
            });
        }
    }

    public Trailer getFirstTrailerByValidation(String validation) {
        List<Trailer> allTrailers = trailerLocalStoreDao.getByTrailersValidation(validation);
        // The query applies no ordering, so with several matches the database decides which one
        // comes first.
        if (!allTrailers.isEmpty()) {
            return allTrailers.get(0);
        }
        return null;
    }

    public String getTrailerNumberPlateByVehicleId(long vehicleId) {
        List<Trailer> allTrailers = trailerLocalStoreDao.getByVehicleId(vehicleId);
        return allTrailers.isEmpty() ? null : allTrailers.get(0).getNumberPlate();
    }

}
