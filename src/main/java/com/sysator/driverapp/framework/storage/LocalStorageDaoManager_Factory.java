/*
 * Dependency-injection factory for LocalStorageDaoManager: each get() takes a Context from the
 * provider and builds a new manager, which opens its own database session; create wraps a provider
 * in a new factory.
 */
package com.sysator.driverapp.framework.storage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalStorageDaoManager_Factory implements Factory<LocalStorageDaoManager> {
  private final Provider<Context> contextProvider;

  public LocalStorageDaoManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalStorageDaoManager get() {
    return new LocalStorageDaoManager(contextProvider.get());
  }

  public static Factory<LocalStorageDaoManager> create(Provider<Context> contextProvider) {
    return new LocalStorageDaoManager_Factory(contextProvider);
  }
}
