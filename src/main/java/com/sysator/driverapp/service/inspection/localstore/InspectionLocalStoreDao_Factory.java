/*
 * Dependency-injection factory that builds a new InspectionLocalStoreDao on each get call, taking
 * the storage manager from its provider at that moment; create is the static way to obtain such a
 * factory.
 */
package com.sysator.driverapp.service.inspection.localstore;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspectionLocalStoreDao_Factory implements Factory<InspectionLocalStoreDao> {
  private final Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;

  public InspectionLocalStoreDao_Factory(
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    this.localStorageDaoManagerProvider = localStorageDaoManagerProvider;
  }

  @Override
  public InspectionLocalStoreDao get() {
    // A new DAO wrapper is built on every call; any sharing of the manager depends on what the
    // provider hands back.
    return new InspectionLocalStoreDao(localStorageDaoManagerProvider.get());
  }

  public static Factory<InspectionLocalStoreDao> create(
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    return new InspectionLocalStoreDao_Factory(localStorageDaoManagerProvider);
  }
}
