/*
 * Builds a TemplateLocalStoreDao on each get call from a LocalStorageDaoManager taken from its
 * provider. The static create method wraps a provider in this factory.
 */
package com.sysator.driverapp.service.templates.localstore;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateLocalStoreDao_Factory implements Factory<TemplateLocalStoreDao> {
  private final Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;

  public TemplateLocalStoreDao_Factory(Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {  
    this.localStorageDaoManagerProvider = localStorageDaoManagerProvider;
  }

  @Override
  public TemplateLocalStoreDao get() {  
    // Nothing is cached here, so each call yields a separate DAO, and any sharing of the manager
    // depends on the provider passed in.
    return new TemplateLocalStoreDao(localStorageDaoManagerProvider.get());
  }

  public static Factory<TemplateLocalStoreDao> create(Provider<LocalStorageDaoManager> localStorageDaoManagerProvider) {  
    return new TemplateLocalStoreDao_Factory(localStorageDaoManagerProvider);
  }
}
