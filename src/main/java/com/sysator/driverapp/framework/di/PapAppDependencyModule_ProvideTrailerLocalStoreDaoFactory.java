/*
 * Hands Dagger a TrailerLocalStoreDao on each get() by feeding the current LocalStorageDaoManager
 * into the module's provideTrailerLocalStoreDao. A null result is refused.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;
import com.sysator.driverapp.service.trailer.localstore.TrailerLocalStoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PapAppDependencyModule_ProvideTrailerLocalStoreDaoFactory implements Factory<TrailerLocalStoreDao> {
  private final PapAppDependencyModule module;

  /**
   * This provider is queried lazily inside get(), so constructing the factory touches no storage.
   */
  private final Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;

  public PapAppDependencyModule_ProvideTrailerLocalStoreDaoFactory(PapAppDependencyModule module, Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    this.module = module;
    this.localStorageDaoManagerProvider = localStorageDaoManagerProvider;
  }

  @Override
  public TrailerLocalStoreDao get() {
    // If the module method returns null, this fails at once with a NullPointerException carrying
    // the message.
    return Preconditions.checkNotNull(module.provideTrailerLocalStoreDao(localStorageDaoManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TrailerLocalStoreDao> create(PapAppDependencyModule module, Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    return new PapAppDependencyModule_ProvideTrailerLocalStoreDaoFactory(module, localStorageDaoManagerProvider);
  }
}
