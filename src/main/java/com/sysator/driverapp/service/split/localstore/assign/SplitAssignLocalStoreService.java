package com.sysator.driverapp.service.split.localstore.assign;

import com.sysator.driverapp.service.tour.localstore.Route;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreDao;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

public class SplitAssignLocalStoreService {

    private static final int TOUR_START_DATE_DAYS_SPREAD = 2;
    private final RouteLocalStoreDao routeLocalStoreDao;

    @Inject
    public SplitAssignLocalStoreService(RouteLocalStoreDao routeLocalStoreDao) {
        this.routeLocalStoreDao = routeLocalStoreDao;
    }

    /**
     * Takes fleetId and returns the routes assigned to that vehicle from two days ago to two days later
     *
     * @param fleetId The vehicles fleetId
     * @return List of the given vehicles tours
     */
    public List<Route> getAssignedTours(long fleetId) {
        // The window is centred on now. Called at 10:00 on day 10, it spans 10:00 on day 8 to
        // 10:00 on day 12, in epoch millis. Each bound reads the clock separately.
        DateTime afterStart = new DateTime().minusDays(TOUR_START_DATE_DAYS_SPREAD);
        DateTime beforeEnd = new DateTime().plusDays(TOUR_START_DATE_DAYS_SPREAD);

        return routeLocalStoreDao.getAssignedRoutes(fleetId, afterStart.getMillis(), beforeEnd.getMillis());
    }
}
