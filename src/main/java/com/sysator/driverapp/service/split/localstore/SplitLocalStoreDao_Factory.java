/*
 * Builds a new SplitLocalStoreDao on every get() call, passing it the LocalStorageDaoManager taken
 * from the injected provider; create() wraps a provider in a new factory.
 */
package com.sysator.driverapp.service.split.localstore;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplitLocalStoreDao_Factory implements Factory<SplitLocalStoreDao> {
  private final Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;

  public SplitLocalStoreDao_Factory(Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {  
    this.localStorageDaoManagerProvider = localStorageDaoManagerProvider;
  }

  @Override
  public SplitLocalStoreDao get() {  
    // The provider is read on each call, so each result is a new DAO instance.
    return new SplitLocalStoreDao(localStorageDaoManagerProvider.get());
  }

  public static Factory<SplitLocalStoreDao> create(Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {  
    return new SplitLocalStoreDao_Factory(localStorageDaoManagerProvider);
  }
}
