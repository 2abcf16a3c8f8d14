/*
 * Supplies CallLocalStoreDao objects by passing the LocalStorageDaoManager from its provider to
 * the module's provideCallLocalStoreDao on every get call.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PapAppDependencyModule_ProvideCallLocalStoreDaoFactory
    implements Factory<CallLocalStoreDao> {
  private final PapAppDependencyModule module;

  /**
   * Constructing the factory does not call this provider; only get does.
   */
  private final Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;

  public PapAppDependencyModule_ProvideCallLocalStoreDaoFactory(PapAppDependencyModule module,
                                                                Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    this.module = module;
    this.localStorageDaoManagerProvider = localStorageDaoManagerProvider;
  }

  @Override
  public CallLocalStoreDao get() {
    // Guards the module's return value: null triggers NullPointerException with the message below
    // instead of reaching the caller.
    return Preconditions.checkNotNull(
        module.provideCallLocalStoreDao(localStorageDaoManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, with the same argument order.
   */
  public static Factory<CallLocalStoreDao> create(PapAppDependencyModule module,
                                                 Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    return new PapAppDependencyModule_ProvideCallLocalStoreDaoFactory(module, localStorageDaoManagerProvider);
  }
}
