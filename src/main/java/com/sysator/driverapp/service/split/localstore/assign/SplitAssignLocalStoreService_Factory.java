/*
 * Supplies SplitAssignLocalStoreService for Dagger by reading the route DAO provider whenever
 * get() runs and passing the result to the service constructor.
 */
package com.sysator.driverapp.service.split.localstore.assign;

import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplitAssignLocalStoreService_Factory implements Factory<SplitAssignLocalStoreService> {
  private final Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider;

  public SplitAssignLocalStoreService_Factory(Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider) {
    this.routeLocalStoreDaoProvider = routeLocalStoreDaoProvider;
  }

  @Override
  public SplitAssignLocalStoreService get() {
    // A new service is built on every call, and the DAO provider is read at this point rather than
    // when the factory is created.
    return new SplitAssignLocalStoreService(routeLocalStoreDaoProvider.get());
  }

  /**
   * Static equivalent of the constructor; each call wraps the provider in a new factory.
   */
  public static Factory<SplitAssignLocalStoreService> create(Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider) {
    return new SplitAssignLocalStoreService_Factory(routeLocalStoreDaoProvider);
  }
}
