/*
 * Supplies CallDocumentLocalStoreDao objects. Each get call takes the current
 * LocalStorageDaoManager from its provider and passes it to the module's
 * provideCallDocumentLocalStoreDao.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;
import com.sysator.driverapp.service.documents.call.CallDocumentLocalStoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PapAppDependencyModule_ProvideCallDocumentLocalStoreDaoFactory
    implements Factory<CallDocumentLocalStoreDao> {
  private final PapAppDependencyModule module;

  /**
   * Consulted only inside get, not in the constructor, so no manager is requested until the first
   * get.
   */
  private final Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;

  public PapAppDependencyModule_ProvideCallDocumentLocalStoreDaoFactory(
      PapAppDependencyModule module,
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    this.module = module;
    this.localStorageDaoManagerProvider = localStorageDaoManagerProvider;
  }

  @Override
  public CallDocumentLocalStoreDao get() {
    // A null from the module method fails here with NullPointerException carrying the message
    // below, never reaching the caller.
    return Preconditions.checkNotNull(
        module.provideCallDocumentLocalStoreDao(localStorageDaoManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallDocumentLocalStoreDao> create(
      PapAppDependencyModule module,
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    return new PapAppDependencyModule_ProvideCallDocumentLocalStoreDaoFactory(
        module, localStorageDaoManagerProvider);
  }
}
