/*
 * Supplies ActivityLocalStoreDao objects. Each get call reads a LocalStorageDaoManager from its
 * provider and passes it to the module's provideActivityLocalStoreDao. The factory keeps no
 * instance of its own, so any sharing of DAOs comes from the module or from the provider it was
 * given.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PapAppDependencyModule_ProvideActivityLocalStoreDaoFactory implements Factory<ActivityLocalStoreDao> {
  private final PapAppDependencyModule module;

  private final Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;

  public PapAppDependencyModule_ProvideActivityLocalStoreDaoFactory(PapAppDependencyModule module,
                                                                    Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    this.module = module;
    this.localStorageDaoManagerProvider = localStorageDaoManagerProvider;
  }

  @Override
  public ActivityLocalStoreDao get() {
    // If the module method returns null, this throws NullPointerException with the message below,
    // so callers of get never receive null.
    return Preconditions.checkNotNull(
        module.provideActivityLocalStoreDao(localStorageDaoManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static Factory<ActivityLocalStoreDao> create(PapAppDependencyModule module,
                                                      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    return new PapAppDependencyModule_ProvideActivityLocalStoreDaoFactory(module, localStorageDaoManagerProvider);
  }
}
