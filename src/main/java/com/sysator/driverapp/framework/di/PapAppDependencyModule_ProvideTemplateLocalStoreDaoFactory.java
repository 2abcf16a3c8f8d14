/*
 * Supplies a TemplateLocalStoreDao by giving the module's provideTemplateLocalStoreDao the
 * LocalStorageDaoManager from its provider. The manager is fetched, and the module called, on
 * every get(). The factory keeps no DAO of its own between calls.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;
import com.sysator.driverapp.service.templates.localstore.TemplateLocalStoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PapAppDependencyModule_ProvideTemplateLocalStoreDaoFactory implements Factory<TemplateLocalStoreDao> {
  private final PapAppDependencyModule module;

  private final Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;

  public PapAppDependencyModule_ProvideTemplateLocalStoreDaoFactory(PapAppDependencyModule module,
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    this.module = module;
    this.localStorageDaoManagerProvider = localStorageDaoManagerProvider;
  }

  @Override
  public TemplateLocalStoreDao get() {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // rather than passing null on.
    return Preconditions.checkNotNull(module.provideTemplateLocalStoreDao(localStorageDaoManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TemplateLocalStoreDao> create(PapAppDependencyModule module,
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    return new PapAppDependencyModule_ProvideTemplateLocalStoreDaoFactory(module, localStorageDaoManagerProvider);
  }
}
