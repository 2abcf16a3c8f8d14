/*
 * Dagger factory that builds a RouteLocalStoreService from a RouteLocalStoreDao provider. create
 * only wraps the provider, and each get call asks the provider for a DAO and constructs a new
 * service, with no caching at this level.
 */
package com.sysator.driverapp.service.tour.localstore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteLocalStoreService_Factory implements Factory<RouteLocalStoreService> {
  private final Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider;

  public RouteLocalStoreService_Factory(Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider) {
    this.routeLocalStoreDaoProvider = routeLocalStoreDaoProvider;
  }

  @Override
  public RouteLocalStoreService get() {
    return new RouteLocalStoreService(routeLocalStoreDaoProvider.get());
  }

  public static Factory<RouteLocalStoreService> create(
      Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider) {
    return new RouteLocalStoreService_Factory(routeLocalStoreDaoProvider);
  }
}
