/*
 * Dagger factory for TrailerLocalStoreDao. create stores the LocalStorageDaoManager provider, and
 * each get call builds a new DAO around whatever manager the provider returns, so any sharing of
 * instances depends on how the provider is scoped, not on this class.
 */
package com.sysator.driverapp.service.trailer.localstore;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrailerLocalStoreDao_Factory implements Factory<TrailerLocalStoreDao> {
  private final Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;

  public TrailerLocalStoreDao_Factory(
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    this.localStorageDaoManagerProvider = localStorageDaoManagerProvider;
  }

  @Override
  public TrailerLocalStoreDao get() {
    return new TrailerLocalStoreDao(localStorageDaoManagerProvider.get());
  }

  public static Factory<TrailerLocalStoreDao> create(
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    return new TrailerLocalStoreDao_Factory(localStorageDaoManagerProvider);
  }
}
