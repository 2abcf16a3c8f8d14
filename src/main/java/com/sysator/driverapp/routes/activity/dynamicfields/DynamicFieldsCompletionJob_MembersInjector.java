/*
 * Supplies a DynamicFieldsCompletionJob with its ActivityLocalStoreService through dagger's
 * MembersInjector contract. The provider given at construction is queried on each injection, and
 * its result is written straight into the job's field.
 */
package com.sysator.driverapp.routes.activity.dynamicfields;

import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DynamicFieldsCompletionJob_MembersInjector implements MembersInjector<DynamicFieldsCompletionJob> {
  // Queried once per injectMembers call, so each injection receives whatever the provider returns
  // at that moment.
  private final Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider;

  public DynamicFieldsCompletionJob_MembersInjector(
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider) {
    this.activityLocalStoreServiceProvider = activityLocalStoreServiceProvider;
  }

  public static MembersInjector<DynamicFieldsCompletionJob> create(
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider) {
    return new DynamicFieldsCompletionJob_MembersInjector(activityLocalStoreServiceProvider);
  }

  @Override
  public void injectMembers(DynamicFieldsCompletionJob instance) {
    // A null target fails fast here instead of failing at the field write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.activityLocalStoreService = activityLocalStoreServiceProvider.get();
  }

  // Static form writes the same field without the null check, so a null instance fails on the
  // assignment.
  public static void injectActivityLocalStoreService(DynamicFieldsCompletionJob instance,
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider) {
    instance.activityLocalStoreService = activityLocalStoreServiceProvider.get();
  }
}
