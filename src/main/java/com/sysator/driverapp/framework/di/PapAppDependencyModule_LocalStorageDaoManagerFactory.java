/*
 * Dagger factory for LocalStorageDaoManager. Each get() calls the module's
 * localStorageDaoManager() again and throws if it returns null, so reuse of a single instance has
 * to come from whatever holds this factory.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PapAppDependencyModule_LocalStorageDaoManagerFactory implements Factory<LocalStorageDaoManager> {
  private final PapAppDependencyModule module;

  public PapAppDependencyModule_LocalStorageDaoManagerFactory(PapAppDependencyModule module) {
    this.module = module;
  }

  @Override
  public LocalStorageDaoManager get() {
    return Preconditions.checkNotNull(
        module.localStorageDaoManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor with this module.
   */
  public static Factory<LocalStorageDaoManager> create(PapAppDependencyModule module) {
    return new PapAppDependencyModule_LocalStorageDaoManagerFactory(module);
  }
}
