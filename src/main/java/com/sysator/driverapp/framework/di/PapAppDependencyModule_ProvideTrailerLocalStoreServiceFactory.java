/*
 * Builds a TrailerLocalStoreService for Dagger by asking two providers, one for the trailer DAO
 * and one for the storage manager. Both results are passed to the module's
 * provideTrailerLocalStoreService. A null service is rejected before it reaches any injection
 * site.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;
import com.sysator.driverapp.service.trailer.localstore.TrailerLocalStoreDao;
import com.sysator.driverapp.service.trailer.localstore.TrailerLocalStoreService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PapAppDependencyModule_ProvideTrailerLocalStoreServiceFactory
    implements Factory<TrailerLocalStoreService> {
  private final PapAppDependencyModule module;

  /**
   * The service takes this DAO binding as a separate dependency, even though the DAO binding
   * itself is built from the storage manager.
   */
  private final Provider<TrailerLocalStoreDao> trailerLocalStoreDaoProvider;

  private final Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;

  public PapAppDependencyModule_ProvideTrailerLocalStoreServiceFactory(
      PapAppDependencyModule module,
      Provider<TrailerLocalStoreDao> trailerLocalStoreDaoProvider,
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    this.module = module;
    this.trailerLocalStoreDaoProvider = trailerLocalStoreDaoProvider;
    this.localStorageDaoManagerProvider = localStorageDaoManagerProvider;
  }

  @Override
  public TrailerLocalStoreService get() {
    // Java evaluates arguments left to right, so the DAO provider is asked before the manager
    // provider on every call. Both are fetched again on each get().
    return Preconditions.checkNotNull(
        module.provideTrailerLocalStoreService(
            trailerLocalStoreDaoProvider.get(), localStorageDaoManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static alternative to the constructor that wires the same three dependencies and keeps no
   * instance.
   */
  public static Factory<TrailerLocalStoreService> create(
      PapAppDependencyModule module,
      Provider<TrailerLocalStoreDao> trailerLocalStoreDaoProvider,
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    return new PapAppDependencyModule_ProvideTrailerLocalStoreServiceFactory(
        module, trailerLocalStoreDaoProvider, localStorageDaoManagerProvider);
  }
}
