/*
 * Dagger factory that builds CallDocumentTypeLocalStoreDao from a provider of
 * LocalStorageDaoManager.
 */
package com.sysator.driverapp.service.documents.call;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallDocumentTypeLocalStoreDao_Factory implements Factory<CallDocumentTypeLocalStoreDao> {
  private final Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;

  public CallDocumentTypeLocalStoreDao_Factory(
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    this.localStorageDaoManagerProvider = localStorageDaoManagerProvider;
  }

  @Override
  public CallDocumentTypeLocalStoreDao get() {
    // Each get creates a new DAO wrapper from whatever manager the provider returns at that
    // moment; no instance is cached here.
    return new CallDocumentTypeLocalStoreDao(localStorageDaoManagerProvider.get());
  }

  public static Factory<CallDocumentTypeLocalStoreDao> create(
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    return new CallDocumentTypeLocalStoreDao_Factory(localStorageDaoManagerProvider);
  }
}
