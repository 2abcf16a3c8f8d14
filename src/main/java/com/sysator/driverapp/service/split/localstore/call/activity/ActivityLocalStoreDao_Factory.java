/*
 * Dagger factory that builds an ActivityLocalStoreDao from a LocalStorageDaoManager, which it
 * takes from the stored provider each time an instance is requested.
 */
package com.sysator.driverapp.service.split.localstore.call.activity;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLocalStoreDao_Factory implements Factory<ActivityLocalStoreDao> {
  private final Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;

  public ActivityLocalStoreDao_Factory(
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    this.localStorageDaoManagerProvider = localStorageDaoManagerProvider;
  }

  @Override
  public ActivityLocalStoreDao get() {
    // Each get() asks the provider again, so whether several DAOs share one manager depends on how
    // that provider is bound.
    return new ActivityLocalStoreDao(localStorageDaoManagerProvider.get());
  }

  public static Factory<ActivityLocalStoreDao> create(
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    return new ActivityLocalStoreDao_Factory(localStorageDaoManagerProvider);
  }
}
