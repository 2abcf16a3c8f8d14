/*
 * Builds a TemplateLocalStoreService on each get call from a TemplateLocalStoreDao and a
 * LocalStorageDaoManager taken from two providers. The static create method wraps both providers
 * in this factory.
 */
package com.sysator.driverapp.service.templates.localstore;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateLocalStoreService_Factory implements Factory<TemplateLocalStoreService> {
  private final Provider<TemplateLocalStoreDao> templateLocalStoreDaoProvider;

  private final Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;

  public TemplateLocalStoreService_Factory(Provider<TemplateLocalStoreDao> templateLocalStoreDaoProvider, Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {  
    this.templateLocalStoreDaoProvider = templateLocalStoreDaoProvider;
    this.localStorageDaoManagerProvider = localStorageDaoManagerProvider;
  }

  @Override
  public TemplateLocalStoreService get() {  
    // The arguments follow the constructor order, DAO first and manager second, and each provider
    // is asked for a value on every call, so instances are not reused here.
    return new TemplateLocalStoreService(templateLocalStoreDaoProvider.get(), localStorageDaoManagerProvider.get());
  }

  public static Factory<TemplateLocalStoreService> create(Provider<TemplateLocalStoreDao> templateLocalStoreDaoProvider, Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {  
    return new TemplateLocalStoreService_Factory(templateLocalStoreDaoProvider, localStorageDaoManagerProvider);
  }
}
