/*
 * Supplies an InspectionLocalStoreDao by asking the module's provideInspectionLocalStoreDao method
 * to build one from a LocalStorageDaoManager taken from its provider. The constructor or the
 * static create method wires the module and provider once. Every get() then resolves the manager
 * again and calls the module, keeping no instance of its own.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PapAppDependencyModule_ProvideInspectionLocalStoreDaoFactory implements Factory<InspectionLocalStoreDao> {
  private final PapAppDependencyModule module;

  private final Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;

  public PapAppDependencyModule_ProvideInspectionLocalStoreDaoFactory(PapAppDependencyModule module,
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    this.module = module;
    this.localStorageDaoManagerProvider = localStorageDaoManagerProvider;
  }

  @Override
  public InspectionLocalStoreDao get() {
    // A null from the module makes checkNotNull throw a NullPointerException with this message
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(module.provideInspectionLocalStoreDao(localStorageDaoManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InspectionLocalStoreDao> create(PapAppDependencyModule module,
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    return new PapAppDependencyModule_ProvideInspectionLocalStoreDaoFactory(module, localStorageDaoManagerProvider);
  }
}
