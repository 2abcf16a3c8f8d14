/*
 * Supplies a RouteLocalStoreService by passing a RouteLocalStoreDao, taken from the stored
 * provider, to the module's provideRouteLocalStoreService. The provider is only asked for the DAO
 * when get() runs. Each get() repeats both steps without caching the service.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreDao;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PapAppDependencyModule_ProvideRouteLocalStoreServiceFactory implements Factory<RouteLocalStoreService> {
  private final PapAppDependencyModule module;

  private final Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider;

  public PapAppDependencyModule_ProvideRouteLocalStoreServiceFactory(
      PapAppDependencyModule module, Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider) {
    this.module = module;
    this.routeLocalStoreDaoProvider = routeLocalStoreDaoProvider;
  }

  @Override
  public RouteLocalStoreService get() {
    // checkNotNull turns a null service from the module into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(module.provideRouteLocalStoreService(routeLocalStoreDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RouteLocalStoreService> create(PapAppDependencyModule module,
      Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider) {
    return new PapAppDependencyModule_ProvideRouteLocalStoreServiceFactory(module, routeLocalStoreDaoProvider);
  }
}
