/*
 * Supplies a TemplateLocalStoreService built by the module's provideTemplateLocalStoreService from
 * a TemplateLocalStoreDao and the LocalStorageDaoManager. Both providers are stored at
 * construction and resolved only inside get(). get() repeats that work on each call.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;
import com.sysator.driverapp.service.templates.localstore.TemplateLocalStoreDao;
import com.sysator.driverapp.service.templates.localstore.TemplateLocalStoreService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PapAppDependencyModule_ProvideTemplateLocalStoreServiceFactory implements Factory<TemplateLocalStoreService> {
  private final PapAppDependencyModule module;

  private final Provider<TemplateLocalStoreDao> templateLocalStoreDaoProvider;

  /**
   * The manager is needed here in addition to the template DAO, which the template DAO factory in
   * this package also builds from a LocalStorageDaoManager.
   */
  private final Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;

  public PapAppDependencyModule_ProvideTemplateLocalStoreServiceFactory(
      PapAppDependencyModule module,
      Provider<TemplateLocalStoreDao> templateLocalStoreDaoProvider,
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    this.module = module;
    this.templateLocalStoreDaoProvider = templateLocalStoreDaoProvider;
    this.localStorageDaoManagerProvider = localStorageDaoManagerProvider;
  }

  @Override
  public TemplateLocalStoreService get() {
    // The DAO is resolved before the manager, following the module method's parameter order. A
    // null service raises a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideTemplateLocalStoreService(templateLocalStoreDaoProvider.get(), localStorageDaoManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TemplateLocalStoreService> create(PapAppDependencyModule module,
      Provider<TemplateLocalStoreDao> templateLocalStoreDaoProvider,
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {
    return new PapAppDependencyModule_ProvideTemplateLocalStoreServiceFactory(module, templateLocalStoreDaoProvider, localStorageDaoManagerProvider);
  }
}
