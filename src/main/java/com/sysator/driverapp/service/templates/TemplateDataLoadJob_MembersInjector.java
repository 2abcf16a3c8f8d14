/*
 * Sets the TemplateLocalStoreService field of a TemplateDataLoadJob from a Provider, so the job
 * gets its store after it is constructed or restored. Both the instance method and the static
 * helper take a value from the provider on each call.
 */
package com.sysator.driverapp.service.templates;

import com.sysator.driverapp.service.templates.localstore.TemplateLocalStoreService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TemplateDataLoadJob_MembersInjector implements MembersInjector<TemplateDataLoadJob> {
  private final Provider<TemplateLocalStoreService> templateLocalStoreServiceProvider;

  public TemplateDataLoadJob_MembersInjector(Provider<TemplateLocalStoreService> templateLocalStoreServiceProvider) {  
    this.templateLocalStoreServiceProvider = templateLocalStoreServiceProvider;
  }

  public static MembersInjector<TemplateDataLoadJob> create(Provider<TemplateLocalStoreService> templateLocalStoreServiceProvider) {  
      return new TemplateDataLoadJob_MembersInjector(templateLocalStoreServiceProvider);
  }

  @Override
  public void injectMembers(TemplateDataLoadJob instance) {
    // Rejects null before the provider is touched, with an explicit message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.templateLocalStoreService = templateLocalStoreServiceProvider.get();
  }

  /**
   * Assigns the field directly, without the null check that injectMembers performs.
   */
  public static void injectTemplateLocalStoreService(TemplateDataLoadJob instance, Provider<TemplateLocalStoreService> templateLocalStoreServiceProvider) {
    instance.templateLocalStoreService = templateLocalStoreServiceProvider.get();
  }
}
