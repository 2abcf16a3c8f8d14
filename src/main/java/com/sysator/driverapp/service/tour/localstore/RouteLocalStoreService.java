/*
 * Thin layer over RouteLocalStoreDao that passes route lookups and updates straight through. It
 * adds one helper that reads a route's trailer validation.
 */
package com.sysator.driverapp.service.tour.localstore;

import javax.inject.Inject;

public class RouteLocalStoreService {

    private final RouteLocalStoreDao routeLocalStoreDao;

    @Inject
    public RouteLocalStoreService(RouteLocalStoreDao routeLocalStoreDao) {
        this.routeLocalStoreDao = routeLocalStoreDao;
    }

    public Route getByInternalId(long internalId) {
        return routeLocalStoreDao.getByInternalId(internalId);
    }

    public Route getRouteNotUsedInInspection(long userId) {
        return routeLocalStoreDao.getRouteNotUsedInInspection(userId);
    }

    public Route getRouteNotUsedInInspectionForTemplate(long userId, long templateId) {
        return routeLocalStoreDao.getRouteNotUsedInInspectionForTemplate(userId, templateId);
    }

    /**
     * Returns null both when no route has this internal id and when the route's trailerValidation
     * is null, so callers cannot tell the two cases apart.
     */
    public String getRouteTrailerValidation(long internalId) {
        Route route = routeLocalStoreDao.getByInternalId(internalId);
        if (route != null) {
            return route.getTrailerValidation();
        }
        return null;
    }

    public void update(Route routeToUpdate) {
        routeLocalStoreDao.update(routeToUpdate);
    }
}
