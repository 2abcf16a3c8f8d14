/*
 * Supplies a SplitAssignLocalStoreService, which the module builds from a RouteLocalStoreDao
 * rather than from a split-specific DAO. The DAO provider is stored once and resolved only inside
 * get(). get() calls the module again on every request and keeps nothing between calls.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.service.split.localstore.assign.SplitAssignLocalStoreService;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PapAppDependencyModule_ProvideSplitAssignLocalStoreServiceFactory implements Factory<SplitAssignLocalStoreService> {
  private final PapAppDependencyModule module;

  private final Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider;

  public PapAppDependencyModule_ProvideSplitAssignLocalStoreServiceFactory(
      PapAppDependencyModule module, Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider) {
    this.module = module;
    this.routeLocalStoreDaoProvider = routeLocalStoreDaoProvider;
  }

  @Override
  public SplitAssignLocalStoreService get() {
    // The route DAO is resolved before the module method runs. A null service from the module ends
    // in a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSplitAssignLocalStoreService(routeLocalStoreDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplitAssignLocalStoreService> create(PapAppDependencyModule module,
      Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider) {
    return new PapAppDependencyModule_ProvideSplitAssignLocalStoreServiceFactory(module, routeLocalStoreDaoProvider);
  }
}
