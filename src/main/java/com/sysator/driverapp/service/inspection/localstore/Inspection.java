package com.sysator.driverapp.service.inspection.localstore;

import com.sysator.driverapp.service.split.localstore.DaoSession;
import com.sysator.driverapp.service.tour.localstore.Route;
import com.sysator.driverapp.service.tour.localstore.RouteDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * greenDAO entity for one inspection of a route by a user and trailer. route is a to-one relation
 * through internalRouteId; inspectionRecords is the to-many relation of the records keyed by this
 * internalId. Both load lazily through the session set by __setDaoSession.
 */
public class Inspection {

    private Long internalId;

    /**
     * Identifies the inspection towards the server.
     */
    private String uuid;

    private Long statusId;

    private Long resultStatusId;

    private Long startTimestamp;

    private Long endTimestamp;

    private String startDateTimeRaw;

    private String endDateTimeRaw;

    private Long version;

    private Long internalRouteId;

    private Long userId;

    private Long trailerId;

    private String trailer;

    private Route route;

    private transient Long route__resolvedKey;

    private List<InspectionRecord> inspectionRecords;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient InspectionDao myDao;

    public Inspection() {
    }

    public Inspection(Long internalId, String uuid, Long statusId, Long resultStatusId, Long startTimestamp,
            Long endTimestamp, String startDateTimeRaw, String endDateTimeRaw, Long version, Long internalRouteId,
            Long userId, Long trailerId, String trailer) {
        this.internalId = internalId;
        this.uuid = uuid;
        this.statusId = statusId;
        this.resultStatusId = resultStatusId;
        this.startTimestamp = startTimestamp;
        this.endTimestamp = endTimestamp;
        this.startDateTimeRaw = startDateTimeRaw;
        this.endDateTimeRaw = endDateTimeRaw;
        this.version = version;
        this.internalRouteId = internalRouteId;
        this.userId = userId;
        this.trailerId = trailerId;
        this.trailer = trailer;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getInspectionDao() : null;
    }

    public Long getInternalId() {
        return internalId;
    }

    public void setInternalId(Long internalId) {
        this.internalId = internalId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Long getStatusId() {
        return statusId;
    }

    public void setStatusId(Long statusId) {
        this.statusId = statusId;
    }

    public Long getResultStatusId() {
        return resultStatusId;
    }

    public void setResultStatusId(Long resultStatusId) {
        this.resultStatusId = resultStatusId;
    }

    public Long getStartTimestamp() {
        return startTimestamp;
    }

    public void setStartTimestamp(Long startTimestamp) {
        this.startTimestamp = startTimestamp;
    }

    public Long getEndTimestamp() {
        return endTimestamp;
    }

    public void setEndTimestamp(Long endTimestamp) {
        this.endTimestamp = endTimestamp;
    }

    public String getStartDateTimeRaw() {
        return startDateTimeRaw;
    }

    public void setStartDateTimeRaw(String startDateTimeRaw) {
        this.startDateTimeRaw = startDateTimeRaw;
    }

    public String getEndDateTimeRaw() {
        return endDateTimeRaw;
    }

    public void setEndDateTimeRaw(String endDateTimeRaw) {
        this.endDateTimeRaw = endDateTimeRaw;
    }

    public Long getVersion() {
        return version;
    }

    public void setVersion(Long version) {
        this.version = version;
    }

    public Long getInternalRouteId() {
        return internalRouteId;
    }

    public void setInternalRouteId(Long internalRouteId) {
        this.internalRouteId = internalRouteId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getTrailerId() {
        return trailerId;
    }

    public void setTrailerId(Long trailerId) {
        this.trailerId = trailerId;
    }

    /**
     * The trailer's number plate at the start of the inspection.
     */
    public String getTrailer() {
        return trailer;
    }

    public void setTrailer(String trailer) {
        this.trailer = trailer;
    }

    /** To-one relationship, resolved on first access. */
    public Route getRoute() {
        Long __key = this.internalRouteId;
        if (route__resolvedKey == null || !route__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RouteDao targetDao = daoSession.getRouteDao();
            Route routeNew = targetDao.load(__key);
            synchronized (this) {
                route = routeNew;
                route__resolvedKey = __key;
            }
        }
        return route;
    }

    public void setRoute(Route route) {
        synchronized (this) {
            this.route = route;
            internalRouteId = route == null ? null : route.getInternalId();
            route__resolvedKey = internalRouteId;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<InspectionRecord> getInspectionRecords() {
        if (inspectionRecords == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            InspectionRecordDao targetDao = daoSession.getInspectionRecordDao();
            List<InspectionRecord> inspectionRecordsNew = targetDao._queryInspection_InspectionRecords(internalId);
            synchronized (this) {
                if (inspectionRecords == null) {
                    inspectionRecords = inspectionRecordsNew;
                }
            }
        }
        return inspectionRecords;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetInspectionRecords() {
        inspectionRecords = null;
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

}
