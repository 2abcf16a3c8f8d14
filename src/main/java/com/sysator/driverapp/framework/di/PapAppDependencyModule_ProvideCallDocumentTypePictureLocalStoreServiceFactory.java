/*
 * Produces a CallDocumentTypePictureLocalStoreService by passing a
 * CallDocumentTypePictureLocalStoreDao from its provider to the module's
 * provideCallDocumentTypePictureLocalStoreService on every get call. The picture DAO factory
 * alongside it builds the DAO type consumed here, from a LocalStorageDaoManager and a
 * CallDocumentTypeLocalStoreDao.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.service.documents.call.types.pictures.CallDocumentTypePictureLocalStoreDao;
import com.sysator.driverapp.service.documents.call.types.pictures.CallDocumentTypePictureLocalStoreService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PapAppDependencyModule_ProvideCallDocumentTypePictureLocalStoreServiceFactory
    implements Factory<CallDocumentTypePictureLocalStoreService> {
  private final PapAppDependencyModule module;

  /**
   * Queried once per get call; the factory keeps no reference to the DAO it receives.
   */
  private final Provider<CallDocumentTypePictureLocalStoreDao>
      callDocumentTypePictureLocalStoreDaoProvider;

  public PapAppDependencyModule_ProvideCallDocumentTypePictureLocalStoreServiceFactory(
      PapAppDependencyModule module,
      Provider<CallDocumentTypePictureLocalStoreDao> callDocumentTypePictureLocalStoreDaoProvider) {
    this.module = module;
    this.callDocumentTypePictureLocalStoreDaoProvider = callDocumentTypePictureLocalStoreDaoProvider;
  }

  @Override
  public CallDocumentTypePictureLocalStoreService get() {
    // The module's result is returned only if it is non-null; otherwise this throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCallDocumentTypePictureLocalStoreService(
            callDocumentTypePictureLocalStoreDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallDocumentTypePictureLocalStoreService> create(
      PapAppDependencyModule module,
      Provider<CallDocumentTypePictureLocalStoreDao> callDocumentTypePictureLocalStoreDaoProvider) {
    return new PapAppDependencyModule_ProvideCallDocumentTypePictureLocalStoreServiceFactory(
        module, callDocumentTypePictureLocalStoreDaoProvider);
  }
}
