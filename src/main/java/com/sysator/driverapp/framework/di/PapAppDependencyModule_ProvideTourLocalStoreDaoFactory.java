/*
 * Supplies a RouteLocalStoreDao to Dagger. Each get() takes a LocalStorageDaoManager from its
 * provider, passes it to the module's provideTourLocalStoreDao, and rejects a null result.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PapAppDependencyModule_ProvideTourLocalStoreDaoFactory
    implements Factory<RouteLocalStoreDao> {
  private final PapAppDependencyModule module;

  /**
   * This provider is resolved on every get() call, not at construction, so the manager's own
   * binding decides whether instances are shared.
   */
  private final Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;

  public PapAppDependencyModule_ProvideTourLocalStoreDaoFactory(
      PapAppDependencyModule module,
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    this.module = module;
    this.localStorageDaoManagerProvider = localStorageDaoManagerProvider;
  }

  @Override
  public RouteLocalStoreDao get() {
    // If the module returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideTourLocalStoreDao(localStorageDaoManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor and adds no caching of its own.
   */
  public static Factory<RouteLocalStoreDao> create(
      PapAppDependencyModule module,
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    return new PapAppDependencyModule_ProvideTourLocalStoreDaoFactory(
        module, localStorageDaoManagerProvider);
  }
}
