/*
 * Builds CallDocumentTypePictureLocalStoreDao for Dagger by taking its two dependencies from
 * providers. The providers are captured at construction, and nothing is resolved until get is
 * called.
 */
package com.sysator.driverapp.service.documents.call.types.pictures;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;
import com.sysator.driverapp.service.documents.call.CallDocumentTypeLocalStoreDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallDocumentTypePictureLocalStoreDao_Factory
    implements Factory<CallDocumentTypePictureLocalStoreDao> {
  private final Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;

  private final Provider<CallDocumentTypeLocalStoreDao> callDocumentTypeLocalStoreDaoProvider;

  public CallDocumentTypePictureLocalStoreDao_Factory(
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider,
      Provider<CallDocumentTypeLocalStoreDao> callDocumentTypeLocalStoreDaoProvider) {
    this.localStorageDaoManagerProvider = localStorageDaoManagerProvider;
    this.callDocumentTypeLocalStoreDaoProvider = callDocumentTypeLocalStoreDaoProvider;
  }

  @Override
  public CallDocumentTypePictureLocalStoreDao get() {
    // Each get makes a new instance and asks both providers at that moment; this factory caches
    // nothing.
    return new CallDocumentTypePictureLocalStoreDao(
        localStorageDaoManagerProvider.get(), callDocumentTypeLocalStoreDaoProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static Factory<CallDocumentTypePictureLocalStoreDao> create(
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider,
      Provider<CallDocumentTypeLocalStoreDao> callDocumentTypeLocalStoreDaoProvider) {
    return new CallDocumentTypePictureLocalStoreDao_Factory(
        localStorageDaoManagerProvider, callDocumentTypeLocalStoreDaoProvider);
  }
}
