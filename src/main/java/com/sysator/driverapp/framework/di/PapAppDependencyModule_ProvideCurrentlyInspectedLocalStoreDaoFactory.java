/*
 * Supplies CurrentlyInspectedLocalStoreDao objects. Each get call reads the LocalStorageDaoManager
 * provider and hands the manager to the module's provideCurrentlyInspectedLocalStoreDao, returning
 * the result after a null check.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedLocalStoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PapAppDependencyModule_ProvideCurrentlyInspectedLocalStoreDaoFactory
    implements Factory<CurrentlyInspectedLocalStoreDao> {
  private final PapAppDependencyModule module;

  /**
   * Only consulted inside get, so no manager is requested while the factory is being built.
   */
  private final Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;

  public PapAppDependencyModule_ProvideCurrentlyInspectedLocalStoreDaoFactory(
      PapAppDependencyModule module,
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    this.module = module;
    this.localStorageDaoManagerProvider = localStorageDaoManagerProvider;
  }

  @Override
  public CurrentlyInspectedLocalStoreDao get() {
    // A null return from the module surfaces here as NullPointerException with the message below,
    // never as a null DAO.
    return Preconditions.checkNotNull(
        module.provideCurrentlyInspectedLocalStoreDao(localStorageDaoManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CurrentlyInspectedLocalStoreDao> create(
      PapAppDependencyModule module,
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    return new PapAppDependencyModule_ProvideCurrentlyInspectedLocalStoreDaoFactory(
        module, localStorageDaoManagerProvider);
  }
}
