/*
 * Plain data holder for one tour search result: route id, route name, a route date held as a Long,
 * and the start and destination addresses. It only has getters and setters, and any field stays
 * null until it is set.
 */
package com.sysator.driverapp.tour.search.service;

public class TourSearch {

    private String fromAddress;
    private Long routeDate;
    private Long routeId;
    private String routeName;
    private String toAddress;

    public String getFromAddress() {
        return fromAddress;
    }

    public Long getRouteDate() {
        return routeDate;
    }

    public Long getRouteId() {
        return routeId;
    }

    public String getRouteName() {
        return routeName;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setFromAddress(String fromAddress) {
        this.fromAddress = fromAddress;
    }

    public void setRouteDate(Long routeDate) {
        this.routeDate = routeDate;
    }

    public void setRouteId(Long routeId) {
        this.routeId = routeId;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public void setToAddress(String toAddress) {
        this.toAddress = toAddress;
    }
}
