/*
 * Supplies a SplitFreightLocalStoreDao by giving the module's provideSplitFreightLocalStoreDao the
 * LocalStorageDaoManager from its provider. Construction only stores the module and the provider;
 * the manager is looked up and the module invoked on each get(). SplitFreightLocalStoreDao is the
 * input that the split freight service factory in this package asks its provider for.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;
import com.sysator.driverapp.service.split.localstore.freight.SplitFreightLocalStoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PapAppDependencyModule_ProvideSplitFreightLocalStoreDaoFactory implements Factory<SplitFreightLocalStoreDao> {
  private final PapAppDependencyModule module;

  private final Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;

  public PapAppDependencyModule_ProvideSplitFreightLocalStoreDaoFactory(
      PapAppDependencyModule module, Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    this.module = module;
    this.localStorageDaoManagerProvider = localStorageDaoManagerProvider;
  }

  @Override
  public SplitFreightLocalStoreDao get() {
    // A null DAO from the module is rejected by checkNotNull with a NullPointerException bearing
    // this message.
    return Preconditions.checkNotNull(module.provideSplitFreightLocalStoreDao(localStorageDaoManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplitFreightLocalStoreDao> create(PapAppDependencyModule module,
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    return new PapAppDependencyModule_ProvideSplitFreightLocalStoreDaoFactory(module, localStorageDaoManagerProvider);
  }
}
