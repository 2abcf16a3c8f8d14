/*
 * Holds one ROUTE table row as a mutable object. Once a session is attached, the object can
 * delete, refresh or update itself and lazily load its Split list. RouteDao builds instances from
 * cursors and calls __setDaoSession when it attaches them. Instances made with either constructor
 * stay detached until then, so the active operations and getSplits throw DaoException. Plain
 * getters and setters carry every column, and the DAO reads and writes them in a fixed column
 * order.
 */
package com.sysator.driverapp.service.tour.localstore;

import com.sysator.driverapp.service.split.localstore.DaoSession;
import com.sysator.driverapp.service.split.localstore.Split;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class Route {

    /**
     * Local primary key, mapped to the _id column. It is null until the row is inserted; RouteDao
     * then writes the SQLite row id back here. getSplits uses it to find the child rows.
     */
    private Long internalId;
    private String name;
    private Long routeId;
    private Long statusId;
    private Long firstCallId;
    private Long lastCallId;
    private Long actualStartDate;
    private Long startDate;
    private Long endDate;
    private Long trailerId;
    private String trailer;
    private String trailerChassis;
    private String trailerValidation;
    /**
     * Nullable flag that can be true, false or unset. The inspection queries match only a stored
     * true or false, so a null value is found by neither.
     */
    private Boolean usedInInspection;
    private Long userId;
    private Long resultStatusId;
    private Long operationId;
    private Long templateId;

    /**
     * Used to resolve relations
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient RouteDao myDao;

    /**
     * Argument order follows the column order that RouteDao.readEntity passes, so swapping two
     * Long parameters would silently put values in the wrong fields. name, routeId, statusId and
     * userId feed NOT NULL columns and must not be null when the entity is written.
     */
    public Route(Long internalId, String name, Long routeId, Long statusId,
                 Long firstCallId, Long lastCallId, Long actualStartDate, Long startDate,
                 Long endDate, Long trailerId, String trailer, String trailerChassis,
                 String trailerValidation, Boolean usedInInspection, Long userId,
                 Long resultStatusId, Long operationId, Long templateId) {
        this.internalId = internalId;
        this.name = name;
        this.routeId = routeId;
        this.statusId = statusId;
        this.firstCallId = firstCallId;
        this.lastCallId = lastCallId;
        this.actualStartDate = actualStartDate;
        this.startDate = startDate;
        this.endDate = endDate;
        this.trailerId = trailerId;
        this.trailer = trailer;
        this.trailerChassis = trailerChassis;
        this.trailerValidation = trailerValidation;
        this.usedInInspection = usedInInspection;
        this.userId = userId;
        this.resultStatusId = resultStatusId;
        this.operationId = operationId;
        this.templateId = templateId;
    }

    /**
     * Leaves every field null and the entity detached, so callers must set the required fields
     * before saving.
     */
    public Route() {
    }

    public Long getActualStartDate() {
        return this.actualStartDate;
    }

    public Long getEndDate() {
        return this.endDate;
    }

    public Long getFirstCallId() {
        return this.firstCallId;
    }

    public Long getInternalId() {
        return this.internalId;
    }

    public Long getLastCallId() {
        return this.lastCallId;
    }

    public String getName() {
        return this.name;
    }

    public Long getOperationId() {
        return this.operationId;
    }

    public Long getResultStatusId() {
        return this.resultStatusId;
    }

    public Long getRouteId() {
        return this.routeId;
    }

    public Long getStartDate() {
        return this.startDate;
    }

    public Long getStatusId() {
        return this.statusId;
    }

    public Long getTemplateId() {
        return this.templateId;
    }

    public String getTrailer() {
        return this.trailer;
    }

    public String getTrailerChassis() {
        return this.trailerChassis;
    }

    public Long getTrailerId() {
        return this.trailerId;
    }

    public String getTrailerValidation() {
        return this.trailerValidation;
    }

    public Boolean getUsedInInspection() {
        return this.usedInInspection;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setActualStartDate(Long actualStartDate) {
        this.actualStartDate = actualStartDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public void setFirstCallId(Long firstCallId) {
        this.firstCallId = firstCallId;
    }

    public void setInternalId(Long internalId) {
        this.internalId = internalId;
    }

    public void setLastCallId(Long lastCallId) {
        this.lastCallId = lastCallId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperationId(Long operationId) {
        this.operationId = operationId;
    }

    public void setResultStatusId(Long resultStatusId) {
        this.resultStatusId = resultStatusId;
    }

    public void setRouteId(Long routeId) {
        this.routeId = routeId;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public void setStatusId(Long statusId) {
        this.statusId = statusId;
    }

    public void setTemplateId(Long templateId) {
        this.templateId = templateId;
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }

    public void setTrailerChassis(String trailerChassis) {
        this.trailerChassis = trailerChassis;
    }

    public void setTrailerId(Long trailerId) {
        this.trailerId = trailerId;
    }

    public void setTrailerValidation(String trailerValidation) {
        this.trailerValidation = trailerValidation;
    }

    public void setUsedInInspection(Boolean usedInInspection) {
        this.usedInInspection = usedInInspection;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Needs a prior attach by RouteDao and throws otherwise instead of doing nothing. It deletes
     * the row by its internalId.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reloads every field from the stored row, overwriting any unsaved changes made through the
     * setters.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Writes all current field values to the row with this internalId.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Called by RouteDao.attachEntity. A null session detaches the entity, so later delete,
     * refresh, update and getSplits calls throw DaoException.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getRouteDao() : null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    private List<Split> splits;

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetSplits() {
        // Only clears the cached list, so the next getSplits call runs the query again.
        splits = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Split> getSplits() {
        // On the first call this queries the Split rows linked to internalId and caches the list.
        // Later calls return that same list until resetSplits clears it.
        if (splits == null) {
            // Copies the field to a local so a concurrent __setDaoSession cannot change it between
            // the null check and the query.
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            List<Split> splitsNew = daoSession.getSplitDao()._queryRoute_Splits(internalId);
            // The query runs outside the lock, so two threads may both query. The re-check keeps
            // whichever list was stored first, so every caller sees the same list.
            synchronized (this) {
                if (splits == null) {
                    splits = splitsNew;
                }
            }
        }
        return splits;
    }

}
