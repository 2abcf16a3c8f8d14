/*
 * Wraps RouteDao with the route queries the rest of the app uses. It saves, deletes and updates
 * single rows, loads by local key, and finds routes by user, tour id, template, inspection flag
 * and actual-start-date range. Each call fetches RouteDao from the current session of the injected
 * LocalStorageDaoManager instead of caching it.
 */
package com.sysator.driverapp.service.tour.localstore;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

public class RouteLocalStoreDao {

    private final LocalStorageDaoManager localStorageDaoManager;

    @Inject
    public RouteLocalStoreDao(LocalStorageDaoManager localStorageDaoManager) {
        this.localStorageDaoManager = localStorageDaoManager;
    }

    private RouteDao getRouteDao() {
        return localStorageDaoManager.getDaoSession().getRouteDao();
    }

    public void create(Route item) {
        // save inserts when internalId is null and updates the existing row otherwise.
        getRouteDao().save(item);
    }

    public void delete(Route item) {
        getRouteDao().delete(item);
    }

    /**
     * Both date bounds are inclusive, and results come newest first. Rows with a null
     * actualStartDate or a null inspection flag never match.
     */
    public List<Route> getAssignedRoutes(long driverId, long beginDate, long endDate) {
        WhereCondition driverIdCondition = RouteDao.Properties.UserId.eq(driverId);
        WhereCondition beginDateCondition = RouteDao.Properties.ActualStartDate.ge(beginDate);
        WhereCondition endDateCondition = RouteDao.Properties.ActualStartDate.le(endDate);
        WhereCondition usedInInspectionCondition = RouteDao.Properties.UsedInInspection.eq(true);

        return getRouteDao().queryBuilder()
                .where(driverIdCondition, usedInInspectionCondition, beginDateCondition, endDateCondition)
                .orderDesc(RouteDao.Properties.ActualStartDate)
                .list();
    }

    public Route getByInternalId(long internalId) {
        return getRouteDao().load(internalId);
    }

    /**
     * unique returns null when nothing matches and throws DaoException if more than one row has
     * this tour id and user.
     */
    public Route getByTourIdAndUserId(Long tourId, long userId) {
        WhereCondition tourIdCondition = RouteDao.Properties.RouteId.eq(tourId);
        WhereCondition userIdCondition = RouteDao.Properties.UserId.eq(userId);

        return getRouteDao().queryBuilder()
                .where(tourIdCondition, userIdCondition)
                .unique();
    }

    public Route getRouteNotUsedInInspection(long userId) {
        WhereCondition userIdCondition = RouteDao.Properties.UserId.eq(userId);
        WhereCondition usedInInspectionCondition = RouteDao.Properties.UsedInInspection.eq(false);
        QueryBuilder<Route> queryBuilder = getRouteDao().queryBuilder()
                .where(userIdCondition, usedInInspectionCondition);
        // Sorting by routeId and taking one row picks the lowest routeId. The limit keeps unique
        // from failing when several rows match, and the result is null when none do.
        queryBuilder.orderAsc(RouteDao.Properties.RouteId);
        queryBuilder.limit(1);
        return queryBuilder.unique();
    }

    /**
     * Picks the same way as getRouteNotUsedInInspection, narrowed to one template.
     */
    public Route getRouteNotUsedInInspectionForTemplate(long userId, long templateId) {
        WhereCondition userIdCondition = RouteDao.Properties.UserId.eq(userId);
        WhereCondition templateIdCondition = RouteDao.Properties.TemplateId.eq(templateId);
        WhereCondition usedInInspectionCondition = RouteDao.Properties.UsedInInspection.eq(false);

        QueryBuilder<Route> queryBuilder = getRouteDao().queryBuilder().where(templateIdCondition, userIdCondition, usedInInspectionCondition);
        queryBuilder.orderAsc(RouteDao.Properties.RouteId);
        queryBuilder.limit(1);
        return queryBuilder.unique();
    }

    public void update(Route item) {
        getRouteDao().update(item);
    }
}
