/*
 * greenDAO entity for one freight line of a split, with persisted columns plus transient session
 * state. __setDaoSession attaches the entity by storing the session and this entity's DAO. delete,
 * refresh and update then delegate to that DAO and throw DaoException while detached. getSplit
 * loads the parent Split by internalSplitId on demand and caches it together with the key it was
 * loaded for. setSplit writes the object, the foreign key and the cached key together so later
 * reads use it without reloading.
 */
package com.sysator.driverapp.service.split.localstore.freight;

import com.sysator.driverapp.service.split.localstore.DaoSession;
import com.sysator.driverapp.service.split.localstore.Split;

import org.greenrobot.greendao.DaoException;

public class SplitFreight {

    /**
     * Transient, so after Java deserialization this and myDao are null and the entity acts as
     * detached until a session is set again.
     */
    private transient DaoSession daoSession;

    private transient SplitFreightDao myDao;

    /**
     * Key the cached split was loaded for; getSplit compares it with internalSplitId to decide
     * whether the cache is stale.
     */
    private transient Long split__resolvedKey;

    private Double actualWeight;

    private String imageUrl;

    private Long internalId;

    private Long internalSplitId;

    private String name;

    private String palletTemperatureName;

    private String palletTypeName;

    private Double quantity;

    private Split split;

    private Long splitFreightId;

    private Long temperatureTypeGroupId;

    public SplitFreight() {
    }

    /**
     * Sets only column values; the entity starts detached with no cached split.
     */
    public SplitFreight(Long internalId, Long splitFreightId, Double quantity, Double actualWeight, String name, String palletTypeName, String palletTemperatureName, Long temperatureTypeGroupId, String imageUrl, Long internalSplitId) {
        this.internalId = internalId;
        this.splitFreightId = splitFreightId;
        this.quantity = quantity;
        this.actualWeight = actualWeight;
        this.name = name;
        this.palletTypeName = palletTypeName;
        this.palletTemperatureName = palletTemperatureName;
        this.temperatureTypeGroupId = temperatureTypeGroupId;
        this.imageUrl = imageUrl;
        this.internalSplitId = internalSplitId;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session clears myDao as well, detaching the entity for delete, refresh and
        // update.
        myDao = daoSession != null ? daoSession.getSplitFreightDao() : null;
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    public Double getActualWeight() {
        return actualWeight;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Long getInternalId() {
        return internalId;
    }

    public Long getInternalSplitId() {
        return internalSplitId;
    }

    public String getName() {
        return name;
    }

    public String getPalletTemperatureName() {
        return palletTemperatureName;
    }

    public String getPalletTypeName() {
        return palletTypeName;
    }

    public Double getQuantity() {
        return quantity;
    }

    /** To-one relationship, resolved on first access. */
    public Split getSplit() {
        Long __key = this.internalSplitId;
        // Reloads whenever the foreign key has changed since the last load. For example, after
        // loading split 5, setInternalSplitId(7) makes 5 differ from 7 and triggers a load of 7.
        // When both the key and the cached key are null, this runs on every call.
        if (split__resolvedKey == null || !split__resolvedKey.equals(__key)) {
            // Checked only when a load is needed, so a cached split is still returned while
            // detached.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; the lock only makes the split and its key change
            // together, so concurrent callers may each load.
            Split splitNew = daoSession.getSplitDao().load(__key);
            synchronized (this) {
                split = splitNew;
                split__resolvedKey = __key;
            }
        }
        return split;
    }

    public Long getSplitFreightId() {
        return splitFreightId;
    }

    public Long getTemperatureTypeGroupId() {
        return temperatureTypeGroupId;
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    public void setActualWeight(Double actualWeight) {
        this.actualWeight = actualWeight;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInternalId(Long internalId) {
        this.internalId = internalId;
    }

    public void setInternalSplitId(Long internalSplitId) {
        this.internalSplitId = internalSplitId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPalletTemperatureName(String palletTemperatureName) {
        this.palletTemperatureName = palletTemperatureName;
    }

    public void setPalletTypeName(String palletTypeName) {
        this.palletTypeName = palletTypeName;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    /** Sets the to-one relationship; the split must not be null. */
    public void setSplit(Split split) {
        if (split == null) {
            throw new DaoException("To-one property 'internalSplitId' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.split = split;
            // The key is taken from the split itself; if its internal id is null, the cached key
            // is null too and the next getSplit reloads and replaces this object.
            internalSplitId = split.getInternalId();
            split__resolvedKey = internalSplitId;
        }
    }

    public void setSplitFreightId(Long splitFreightId) {
        this.splitFreightId = splitFreightId;
    }

    public void setTemperatureTypeGroupId(Long temperatureTypeGroupId) {
        this.temperatureTypeGroupId = temperatureTypeGroupId;
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        // Setters change only memory; this call writes the current field values to the store.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
}
