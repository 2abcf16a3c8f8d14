/*
 * Keeps a split's freight lines in the local store, with every read and write passing through
 * SplitFreightLocalStoreDao. New lines are tied to their split by setting the internal split id
 * before saving, which is the key getByInternalSplitId and the quantity total later query by. sync
 * makes two passes over the freight lists held by the two Split objects, not over rows re-read
 * from the store, so the local split's list must match what is stored.
 */
package com.sysator.driverapp.service.split.localstore.freight;

import com.sysator.driverapp.framework.Utils;
import com.sysator.driverapp.service.split.localstore.Split;

import java.util.List;

import org.apache.commons.lang3.Validate;

/**
 * Persists the freight lines of a split and syncs them with the server's lines, matched by their
 * split freight id.
 */
public class SplitFreightLocalStoreService {
    private final SplitFreightLocalStoreDao splitFreightLocalStoreDao;

    public SplitFreightLocalStoreService(final SplitFreightLocalStoreDao splitFreightLocalStoreDao) {
        this.splitFreightLocalStoreDao = splitFreightLocalStoreDao;
    }

    private void createSplitFreight(final Long internalSplitId, final SplitFreight splitFreight) {
        // The id must be set before the save, or the row would not be found by
        // getByInternalSplitId.
        splitFreight.setInternalSplitId(internalSplitId);
        splitFreightLocalStoreDao.create(splitFreight);
    }

    /**
     * Returns the first freight line with a matching split freight id, or null when none matches.
     */
    private SplitFreight getBySplitFreightId(final List<SplitFreight> freight, final Long splitFreightId) {
        // This is a linear scan, and sync runs it for each line in both directions: 10 local and
        // 10 remote lines take up to 200 comparisons.
        for (final SplitFreight splitFreight : freight) {
            if (Utils.equals(splitFreight.getSplitFreightId(), splitFreightId)) {
                return splitFreight;
            }
        }
        return null;
    }

    private void syncSplitFreight(final SplitFreight localSplitFreight, final SplitFreight remoteSplitFreight) {
        // Only these fields take the remote values; the ids, including the internal split id, keep
        // their local values, so the row stays under its split.
        localSplitFreight.setQuantity(remoteSplitFreight.getQuantity());
        localSplitFreight.setActualWeight(remoteSplitFreight.getActualWeight());
        localSplitFreight.setName(remoteSplitFreight.getName());
        localSplitFreight.setPalletTypeName(remoteSplitFreight.getPalletTypeName());
        localSplitFreight.setPalletTemperatureName(remoteSplitFreight.getPalletTemperatureName());
        localSplitFreight.setTemperatureTypeGroupId(remoteSplitFreight.getTemperatureTypeGroupId());
        localSplitFreight.setImageUrl(remoteSplitFreight.getImageUrl());
        splitFreightLocalStoreDao.update(localSplitFreight);
    }

    public void create(final Long internalSplitId, final List<SplitFreight> freight) {
        if (Utils.notEmptyCollection(freight)) {
            for (final SplitFreight splitFreight : freight) {
                createSplitFreight(internalSplitId, splitFreight);
            }
        }
    }

    public void delete(final SplitFreight splitFreight) {
        // Validate.notNull throws a NullPointerException with this message before the store is
        // touched.
        Validate.notNull(splitFreight, "splitFreight is undefined");

        splitFreightLocalStoreDao.delete(splitFreight);
    }

    public List<SplitFreight> getByInternalSplitId(final Long internalSplitId) {
        return splitFreightLocalStoreDao.getByInternalSplitId(internalSplitId);
    }

    /**
     * Sums the quantities of the split's freight lines; lines without a quantity count as 0.
     */
    public double getTotalQuantityByInternalSplitId(final Long internalSplitId) {
        // Quantities 2.5, null and 4 give 6.5.
        double totalQuantity = 0;
        for (final SplitFreight splitFreight : splitFreightLocalStoreDao.getByInternalSplitId(internalSplitId)) {
            if (splitFreight.getQuantity() != null) {
                totalQuantity += splitFreight.getQuantity();
            }
        }
        return totalQuantity;
    }

    /**
     * Local lines missing from the remote split are deleted, matching ones take the remote values,
     * and remote lines not stored yet are created under the local split.
     */
    public void sync(final Split localSplit, final Split remoteSplit) {
        Validate.notNull(localSplit, "localSplit is undefined");
        Validate.notNull(remoteSplit, "remoteSplit is undefined");

        final List<SplitFreight> localFreight = localSplit.getFreight();
        final List<SplitFreight> remoteFreight = remoteSplit.getFreight();

        for (final SplitFreight localSplitFreight : localFreight) {
            final SplitFreight remoteSplitFreight = getBySplitFreightId(remoteFreight, localSplitFreight.getSplitFreightId());
            if (remoteSplitFreight == null) {
                delete(localSplitFreight);
            } else {
                syncSplitFreight(localSplitFreight, remoteSplitFreight);
            }
        }

        for (final SplitFreight remoteSplitFreight : remoteFreight) {
            if (getBySplitFreightId(localFreight, remoteSplitFreight.getSplitFreightId()) == null) {
                // The remote object itself is stored, re-parented to the local split's internal
                // id.
                createSplitFreight(localSplit.getInternalId(), remoteSplitFreight);
            }
        }
    }
}
