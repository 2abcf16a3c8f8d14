/*
 * Holds one split row as a mutable entity and, once a session is attached, resolves its relations
 * lazily: a to-one Route keyed by internalRouteId and two to-many lists, calls and freight,
 * queried by internalId. __setDaoSession must run before a relation getter or refresh, update or
 * delete needs the database; until then those throw DaoException. The route is cached together
 * with the key it was loaded for and reloaded when that key changes, while the lists stay cached
 * until resetCalls or resetFreight drops them.
 */
package com.sysator.driverapp.service.split.localstore;

import com.sysator.driverapp.service.split.localstore.call.Call;
import com.sysator.driverapp.service.split.localstore.call.CallDao;
import com.sysator.driverapp.service.split.localstore.freight.SplitFreight;
import com.sysator.driverapp.service.split.localstore.freight.SplitFreightDao;
import com.sysator.driverapp.service.tour.localstore.Route;
import com.sysator.driverapp.service.tour.localstore.RouteDao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class Split {

    /**
     * Local primary key; getCalls and getFreight query related rows by it.
     */
    private Long internalId;

    private String name;

    private Long userId;

    private Long splitId;

    private String imageUrl;

    private String loadingPlace;

    private String deliveryPlace;

    /**
     * Timestamps are nullable boxed values; nothing here checks that a start precedes its end.
     */
    private Long deliveryPlannedEndTimestamp;

    private Long loadingPlannedStartTimestamp;

    private Long deliveryPlannedStartTimestamp;

    private Long loadingPlannedEndTimestamp;

    private Long actualEndTimestamp;

    private Integer sequence;

    private Integer version;

    private Long statusId;

    private String routeName;

    private String notes;

    /**
     * Boxed, so each flag may be null as well as true or false; nothing here ties it to the
     * matching timestamp.
     */
    private Boolean withLoadingPlannedStartTime;

    private Boolean withLoadingPlannedEndTime;

    private Boolean withDeliveryPlannedStartTime;

    private Boolean withDeliveryPlannedEndTime;

    /**
     * Cached route, valid only while route__resolvedKey equals internalRouteId.
     */
    private Route route;

    /**
     * Join key for route; changing it directly leaves route stale until the next getRoute sees the
     * mismatch and reloads.
     */
    private Long internalRouteId;

    /**
     * Null means not yet queried or reset; getCalls fills it.
     */
    private List<Call> calls;

    private List<SplitFreight> freight;

    /**
     * Session used to resolve relations.
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient SplitDao myDao;

    /**
     * Fills every column field but leaves route, calls, freight and the session unset, so the
     * entity starts detached with nothing resolved. Parameter order does not follow the field
     * grouping, e.g. deliveryPlannedEndTimestamp comes before loadingPlannedStartTimestamp, so
     * positional callers must match it exactly.
     */
    public Split(Long internalId, String name, Long userId, Long splitId, String imageUrl,
            String loadingPlace, String deliveryPlace, Long deliveryPlannedEndTimestamp,
            Long loadingPlannedStartTimestamp, Long deliveryPlannedStartTimestamp,
            Long loadingPlannedEndTimestamp, Long actualEndTimestamp, Integer sequence,
            Integer version, Long statusId, String routeName, String notes,
            Boolean withLoadingPlannedStartTime, Boolean withLoadingPlannedEndTime,
            Boolean withDeliveryPlannedStartTime, Boolean withDeliveryPlannedEndTime,
            Long internalRouteId) {
        this.internalId = internalId;
        this.name = name;
        this.userId = userId;
        this.splitId = splitId;
        this.imageUrl = imageUrl;
        this.loadingPlace = loadingPlace;
        this.deliveryPlace = deliveryPlace;
        this.deliveryPlannedEndTimestamp = deliveryPlannedEndTimestamp;
        this.loadingPlannedStartTimestamp = loadingPlannedStartTimestamp;
        this.deliveryPlannedStartTimestamp = deliveryPlannedStartTimestamp;
        this.loadingPlannedEndTimestamp = loadingPlannedEndTimestamp;
        this.actualEndTimestamp = actualEndTimestamp;
        this.sequence = sequence;
        this.version = version;
        this.statusId = statusId;
        this.routeName = routeName;
        this.notes = notes;
        this.withLoadingPlannedStartTime = withLoadingPlannedStartTime;
        this.withLoadingPlannedEndTime = withLoadingPlannedEndTime;
        this.withDeliveryPlannedStartTime = withDeliveryPlannedStartTime;
        this.withDeliveryPlannedEndTime = withDeliveryPlannedEndTime;
        this.internalRouteId = internalRouteId;
    }

    /**
     * Leaves every field null; the entity stays detached until __setDaoSession gets a session.
     */
    public Split() {
    }

    public Long getInternalId() {
        return this.internalId;
    }

    /**
     * Calls and freight already fetched stay those queried with the earlier id until resetCalls or
     * resetFreight.
     */
    public void setInternalId(Long id) {
        this.internalId = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getSplitId() {
        return this.splitId;
    }

    public void setSplitId(Long splitId) {
        this.splitId = splitId;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLoadingPlace() {
        return this.loadingPlace;
    }

    public void setLoadingPlace(String loadingPlace) {
        this.loadingPlace = loadingPlace;
    }

    public String getDeliveryPlace() {
        return this.deliveryPlace;
    }

    public void setDeliveryPlace(String deliveryPlace) {
        this.deliveryPlace = deliveryPlace;
    }

    public Long getLoadingPlannedStartTimestamp() {
        return this.loadingPlannedStartTimestamp;
    }

    public void setLoadingPlannedStartTimestamp(Long loadingPlannedStartTimestamp) {
        this.loadingPlannedStartTimestamp = loadingPlannedStartTimestamp;
    }

    public void setLoadingPlannedEndTimestamp(Long loadingPlannedEndTimestamp) {
        this.loadingPlannedEndTimestamp = loadingPlannedEndTimestamp;
    }

    public Long getLoadingPlannedEndTimestamp() {
        return this.loadingPlannedEndTimestamp;
    }

    public void setDeliveryPlannedStartTimestamp(Long deliveryPlannedStartTimestamp) {
        this.deliveryPlannedStartTimestamp = deliveryPlannedStartTimestamp;
    }

    public Long getDeliveryPlannedStartTimestamp() {
        return this.deliveryPlannedStartTimestamp;
    }

    public void setDeliveryPlannedEndTimestamp(Long deliveryPlannedEndTimestamp) {
        this.deliveryPlannedEndTimestamp = deliveryPlannedEndTimestamp;
    }

    public Long getDeliveryPlannedEndTimestamp() {
        return this.deliveryPlannedEndTimestamp;
    }

    public void setActualEndTimestamp(Long actualEndTimestamp) {
        this.actualEndTimestamp = actualEndTimestamp;
    }

    public Long getActualEndTimestamp() {
        return this.actualEndTimestamp;
    }

    public Integer getSequence() {
        return this.sequence;
    }

    public void setSequence(Integer sequence) {
        this.sequence = sequence;
    }

    public Integer getVersion() {
        return this.version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Long getStatusId() {
        return this.statusId;
    }

    public void setStatusId(Long statusId) {
        this.statusId = statusId;
    }

    public String getRouteName() {
        return this.routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getNotes() {
        return this.notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Boolean getWithLoadingPlannedStartTime() {
        return this.withLoadingPlannedStartTime;
    }

    public void setWithLoadingPlannedStartTime(Boolean withLoadingPlannedStartTime) {
        this.withLoadingPlannedStartTime = withLoadingPlannedStartTime;
    }

    public Boolean getWithLoadingPlannedEndTime() {
        return this.withLoadingPlannedEndTime;
    }

    public void setWithLoadingPlannedEndTime(Boolean withLoadingPlannedEndTime) {
        this.withLoadingPlannedEndTime = withLoadingPlannedEndTime;
    }

    public Boolean getWithDeliveryPlannedStartTime() {
        return this.withDeliveryPlannedStartTime;
    }

    public void setWithDeliveryPlannedStartTime(Boolean withDeliveryPlannedStartTime) {
        this.withDeliveryPlannedStartTime = withDeliveryPlannedStartTime;
    }

    public Boolean getWithDeliveryPlannedEndTime() {
        return this.withDeliveryPlannedEndTime;
    }

    public void setWithDeliveryPlannedEndTime(Boolean withDeliveryPlannedEndTime) {
        this.withDeliveryPlannedEndTime = withDeliveryPlannedEndTime;
    }

    /**
     * Key the cached route was loaded or set for; transient, so a deserialized copy treats its
     * route as unresolved.
     */
    private transient Long route__resolvedKey;

    /**
     * To-one relationship, resolved on first access.
     */
    public Route getRoute() {
        Long __key = this.internalRouteId;
        // With internalRouteId 7 the first call loads route 7 and records 7, later calls return
        // the cached object, and after setInternalRouteId(9) the next call loads route 9. A null
        // key never equals the null marker, so it takes this branch on every call and needs an
        // attached session each time.
        if (route__resolvedKey == null || !route__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            RouteDao targetDao = daoSession.getRouteDao();
            // The load runs outside the lock, so two threads may both load; the later assignment
            // wins.
            Route routeNew = targetDao.load(__key);
            // Writes the route and its key together under the same lock setRoute uses.
            synchronized (this) {
                route = routeNew;
                route__resolvedKey = __key;
            }
        }
        return route;
    }

    /**
     * Sets the to-one relationship and its join key.
     */
    public void setRoute(Route route) {
        // Sets the object, join key and resolved key together, so the next getRoute returns this
        // route without a load. A null route, or one whose getInternalId is null, leaves both keys
        // null, and the next getRoute goes to the DAO again. Only memory changes; the join key
        // reaches the row on update().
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
    public List<Call> getCalls() {
        // Queries outside the lock; the second null check keeps whichever list was published
        // first, so concurrent first callers end up sharing one list.
        if (calls == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            CallDao targetDao = daoSession.getCallDao();
            // Reflects the database at first access; calls inserted later are not seen until
            // resetCalls.
            List<Call> callsNew = targetDao._querySplit_Calls(internalId);
            synchronized (this) {
                if (calls == null) {
                    calls = callsNew;
                }
            }
        }
        return calls;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetCalls() {
        // The next getCalls queries again and then needs an attached session.
        calls = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<SplitFreight> getFreight() {
        // Same lazy, double-checked load as getCalls, against the freight DAO and the same
        // internalId.
        if (freight == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            SplitFreightDao targetDao = daoSession.getSplitFreightDao();
            List<SplitFreight> freightNew = targetDao._querySplit_Freight(internalId);
            synchronized (this) {
                if (freight == null) {
                    freight = freightNew;
                }
            }
        }
        return freight;
    }

    /**
     * Resets a to-many relationship, making the next get call to query for a fresh result.
     */
    public synchronized void resetFreight() {
        // Any in-memory changes to the dropped list are lost, since they were never persisted.
        freight = null;
    }

    public Long getInternalRouteId() {
        return this.internalRouteId;
    }

    /**
     * Route is kept; getRoute notices the differing resolved key and reloads on its next call.
     */
    public void setInternalRouteId(Long internalRouteId) {
        this.internalRouteId = internalRouteId;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        // myDao is null unless __setDaoSession received a non-null session, so an entity built by
        // either constructor throws here.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        // Writes the column fields, internalRouteId among them; the route, calls and freight
        // objects themselves are not written.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * called by internal mechanisms, do not call yourself.
     */
    public void __setDaoSession(DaoSession daoSession) {
        // Both fields come from one argument so they never disagree; null detaches the entity,
        // after which cached relations are still returned but any new load throws.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getSplitDao() : null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Same detached check as refresh and update; the object keeps its field values after its
        // row is deleted.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }
}
