/*
 * Supplies CallDocumentTypePictureLocalStoreDao objects, which the module builds from a
 * LocalStorageDaoManager and a CallDocumentTypeLocalStoreDao. Both come from providers read in
 * that order at each get call. The module's result is checked for null before it is returned.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;
import com.sysator.driverapp.service.documents.call.CallDocumentTypeLocalStoreDao;
import com.sysator.driverapp.service.documents.call.types.pictures.CallDocumentTypePictureLocalStoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PapAppDependencyModule_ProvideCallDocumentTypePictureLocalStoreDaoFactory
    implements Factory<CallDocumentTypePictureLocalStoreDao> {
  private final PapAppDependencyModule module;

  private final Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;

  /**
   * Among the factories here, only the one calling provideDocumentTemplateLocalStoreDao produces
   * this CallDocumentTypeLocalStoreDao type.
   */
  private final Provider<CallDocumentTypeLocalStoreDao> callDocumentTypeLocalStoreDaoProvider;

  public PapAppDependencyModule_ProvideCallDocumentTypePictureLocalStoreDaoFactory(
      PapAppDependencyModule module,
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider,
      Provider<CallDocumentTypeLocalStoreDao> callDocumentTypeLocalStoreDaoProvider) {
    this.module = module;
    this.localStorageDaoManagerProvider = localStorageDaoManagerProvider;
    this.callDocumentTypeLocalStoreDaoProvider = callDocumentTypeLocalStoreDaoProvider;
  }

  @Override
  public CallDocumentTypePictureLocalStoreDao get() {
    // Fails with NullPointerException and the message below if the module returns null. Exceptions
    // thrown by either provider propagate unchanged, and the module is then not called.
    return Preconditions.checkNotNull(
        module.provideCallDocumentTypePictureLocalStoreDao(
            localStorageDaoManagerProvider.get(), callDocumentTypeLocalStoreDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallDocumentTypePictureLocalStoreDao> create(
      PapAppDependencyModule module,
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider,
      Provider<CallDocumentTypeLocalStoreDao> callDocumentTypeLocalStoreDaoProvider) {
    return new PapAppDependencyModule_ProvideCallDocumentTypePictureLocalStoreDaoFactory(
        module, localStorageDaoManagerProvider, callDocumentTypeLocalStoreDaoProvider);
  }
}
