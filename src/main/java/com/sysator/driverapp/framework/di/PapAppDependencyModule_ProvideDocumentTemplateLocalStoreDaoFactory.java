/*
 * Supplies CallDocumentTypeLocalStoreDao objects through the module's
 * provideDocumentTemplateLocalStoreDao, which receives the LocalStorageDaoManager read from the
 * provider at each get call. Its result type is the one the picture DAO factory here takes as its
 * second input.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;
import com.sysator.driverapp.service.documents.call.CallDocumentTypeLocalStoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PapAppDependencyModule_ProvideDocumentTemplateLocalStoreDaoFactory
    implements Factory<CallDocumentTypeLocalStoreDao> {
  private final PapAppDependencyModule module;

  /**
   * Read only within get, so no manager is requested while the factory is constructed.
   */
  private final Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;

  public PapAppDependencyModule_ProvideDocumentTemplateLocalStoreDaoFactory(
      PapAppDependencyModule module,
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    this.module = module;
    this.localStorageDaoManagerProvider = localStorageDaoManagerProvider;
  }

  @Override
  public CallDocumentTypeLocalStoreDao get() {
    // A null from the module throws NullPointerException with the message below instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideDocumentTemplateLocalStoreDao(localStorageDaoManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallDocumentTypeLocalStoreDao> create(
      PapAppDependencyModule module,
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    return new PapAppDependencyModule_ProvideDocumentTemplateLocalStoreDaoFactory(
        module, localStorageDaoManagerProvider);
  }
}
