/*
 * Produces a CallDocumentTypeLocalStoreService by passing a CallDocumentTypeLocalStoreDao from its
 * provider to the module's provideDocumentTemplateLocalStoreService on each get call. Its result
 * type is one of the four inputs the CallLocalStoreService factory requires.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.service.documents.call.CallDocumentTypeLocalStoreDao;
import com.sysator.driverapp.service.documents.call.CallDocumentTypeLocalStoreService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PapAppDependencyModule_ProvideDocumentTemplateLocalStoreServiceFactory
    implements Factory<CallDocumentTypeLocalStoreService> {
  private final PapAppDependencyModule module;

  /**
   * Read only within get; no DAO is requested while the factory is constructed.
   */
  private final Provider<CallDocumentTypeLocalStoreDao> callDocumentTypeLocalStoreDaoProvider;

  public PapAppDependencyModule_ProvideDocumentTemplateLocalStoreServiceFactory(
      PapAppDependencyModule module,
      Provider<CallDocumentTypeLocalStoreDao> callDocumentTypeLocalStoreDaoProvider) {
    this.module = module;
    this.callDocumentTypeLocalStoreDaoProvider = callDocumentTypeLocalStoreDaoProvider;
  }

  @Override
  public CallDocumentTypeLocalStoreService get() {
    // Returns the module's service after a null check; a null result raises NullPointerException
    // with the message below.
    return Preconditions.checkNotNull(
        module.provideDocumentTemplateLocalStoreService(
            callDocumentTypeLocalStoreDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor, with the same arguments in the same order.
   */
  public static Factory<CallDocumentTypeLocalStoreService> create(
      PapAppDependencyModule module,
      Provider<CallDocumentTypeLocalStoreDao> callDocumentTypeLocalStoreDaoProvider) {
    return new PapAppDependencyModule_ProvideDocumentTemplateLocalStoreServiceFactory(
        module, callDocumentTypeLocalStoreDaoProvider);
  }
}
