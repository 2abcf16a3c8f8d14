/*
 * Gives Dagger a UserRegistrationDataValidationService straight from the module. The module method
 * takes no inputs, so this factory holds only the module.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.register.UserRegistrationDataValidationService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PapAppDependencyModule_ProvideUserRegistrationDataValidationServiceFactory
    implements Factory<UserRegistrationDataValidationService> {
  private final PapAppDependencyModule module;

  public PapAppDependencyModule_ProvideUserRegistrationDataValidationServiceFactory(
      PapAppDependencyModule module) {
    this.module = module;
  }

  @Override
  public UserRegistrationDataValidationService get() {
    // Throws a NullPointerException with this message if the module method yields null.
    return Preconditions.checkNotNull(
        module.provideUserRegistrationDataValidationService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserRegistrationDataValidationService> create(
      PapAppDependencyModule module) {
    return new PapAppDependencyModule_ProvideUserRegistrationDataValidationServiceFactory(module);
  }
}
