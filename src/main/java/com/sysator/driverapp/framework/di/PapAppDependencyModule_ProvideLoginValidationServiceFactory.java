/*
 * Supplies a LoginValidationService straight from the module's no-argument
 * provideLoginValidationService method, so there are no dependencies to resolve first. get() calls
 * the module on every request and rejects a null result with a NullPointerException.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.login.LoginValidationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PapAppDependencyModule_ProvideLoginValidationServiceFactory implements Factory<LoginValidationService> {
  private final PapAppDependencyModule module;

  public PapAppDependencyModule_ProvideLoginValidationServiceFactory(PapAppDependencyModule module) {
    this.module = module;
  }

  @Override
  public LoginValidationService get() {
    return Preconditions.checkNotNull(module.provideLoginValidationService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginValidationService> create(PapAppDependencyModule module) {
    return new PapAppDependencyModule_ProvideLoginValidationServiceFactory(module);
  }
}
