/*
 * Supplies a SplitFreightLocalStoreService built by the module's
 * provideSplitFreightLocalStoreService from a SplitFreightLocalStoreDao. The DAO comes from the
 * stored provider and is resolved only when get() runs. It is the same type that the split freight
 * DAO factory in this package supplies.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.service.split.localstore.freight.SplitFreightLocalStoreDao;
import com.sysator.driverapp.service.split.localstore.freight.SplitFreightLocalStoreService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PapAppDependencyModule_ProvideSplitFreightLocalStoreServiceFactory implements Factory<SplitFreightLocalStoreService> {
  private final PapAppDependencyModule module;

  private final Provider<SplitFreightLocalStoreDao> splitFreightLocalStoreDaoProvider;

  public PapAppDependencyModule_ProvideSplitFreightLocalStoreServiceFactory(
      PapAppDependencyModule module,
      Provider<SplitFreightLocalStoreDao> splitFreightLocalStoreDaoProvider) {
    this.module = module;
    this.splitFreightLocalStoreDaoProvider = splitFreightLocalStoreDaoProvider;
  }

  @Override
  public SplitFreightLocalStoreService get() {
    // This class caches nothing, so repeated get() calls reach the module each time. A null result
    // throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSplitFreightLocalStoreService(splitFreightLocalStoreDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplitFreightLocalStoreService> create(PapAppDependencyModule module,
      Provider<SplitFreightLocalStoreDao> splitFreightLocalStoreDaoProvider) {
    return new PapAppDependencyModule_ProvideSplitFreightLocalStoreServiceFactory(module, splitFreightLocalStoreDaoProvider);
  }
}
