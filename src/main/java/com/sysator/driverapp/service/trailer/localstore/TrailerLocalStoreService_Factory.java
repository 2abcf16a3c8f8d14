/*
 * Dagger factory for TrailerLocalStoreService that holds one provider per constructor argument.
 * Each get call asks both providers for a value and passes them, in constructor order, to a new
 * service, so the DAO and manager it receives are whatever those providers supply. create is a
 * static shortcut that performs the same wiring as the constructor.
 */
package com.sysator.driverapp.service.trailer.localstore;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrailerLocalStoreService_Factory implements Factory<TrailerLocalStoreService> {
  private final Provider<TrailerLocalStoreDao> trailerLocalStoreDaoProvider;

  private final Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;

  public TrailerLocalStoreService_Factory(
      Provider<TrailerLocalStoreDao> trailerLocalStoreDaoProvider,
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    this.trailerLocalStoreDaoProvider = trailerLocalStoreDaoProvider;
    this.localStorageDaoManagerProvider = localStorageDaoManagerProvider;
  }

  @Override
  public TrailerLocalStoreService get() {
    return new TrailerLocalStoreService(
        trailerLocalStoreDaoProvider.get(), localStorageDaoManagerProvider.get());
  }

  public static Factory<TrailerLocalStoreService> create(
      Provider<TrailerLocalStoreDao> trailerLocalStoreDaoProvider,
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    return new TrailerLocalStoreService_Factory(
        trailerLocalStoreDaoProvider, localStorageDaoManagerProvider);
  }
}
