/*
 * Fills the two injected fields of a login presenter from Dagger providers. injectMembers sets
 * both fields and calls each provider's get once per instance, while the two static helpers set
 * one field each. Direct field assignment works because the presenter's fields are package-private
 * and this class shares its package.
 */
package com.sysator.driverapp.login;

import com.sysator.driverapp.register.UserRegistrationDataValidationService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {
  private final Provider<UserRegistrationDataValidationService>
      userRegistrationDataValidationServiceProvider;

  private final Provider<LoginValidationService> loginValidationServiceProvider;

  /**
   * Providers are held rather than values, so each injection asks for its instances at that
   * moment.
   */
  public LoginPresenter_MembersInjector(
      Provider<UserRegistrationDataValidationService>
          userRegistrationDataValidationServiceProvider,
      Provider<LoginValidationService> loginValidationServiceProvider) {
    this.userRegistrationDataValidationServiceProvider =
        userRegistrationDataValidationServiceProvider;
    this.loginValidationServiceProvider = loginValidationServiceProvider;
  }

  /**
   * Static factory that gives the same result as the constructor.
   */
  public static MembersInjector<LoginPresenter> create(
      Provider<UserRegistrationDataValidationService>
          userRegistrationDataValidationServiceProvider,
      Provider<LoginValidationService> loginValidationServiceProvider) {
    return new LoginPresenter_MembersInjector(
        userRegistrationDataValidationServiceProvider, loginValidationServiceProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // A null target fails with NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userRegistrationDataValidationService =
        userRegistrationDataValidationServiceProvider.get();
    instance.loginValidationService = loginValidationServiceProvider.get();
  }

  public static void injectUserRegistrationDataValidationService(
      LoginPresenter instance,
      Provider<UserRegistrationDataValidationService>
          userRegistrationDataValidationServiceProvider) {
    instance.userRegistrationDataValidationService =
        userRegistrationDataValidationServiceProvider.get();
  }

  public static void injectLoginValidationService(
      LoginPresenter instance, Provider<LoginValidationService> loginValidationServiceProvider) {
    instance.loginValidationService = loginValidationServiceProvider.get();
  }
}
