/*
 * Dagger members injector for DrivingActivityPresenter. injectMembers rejects a null presenter and
 * fills its single service field from the provider, while the static method sets that field
 * without the null check.
 */
package com.sysator.driverapp.routes.activity.driving;

import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrivingActivityPresenter_MembersInjector
    implements MembersInjector<DrivingActivityPresenter> {
  /**
   * The value is resolved lazily: get() runs once per injection, and the provider's scoping
   * decides whether presenters share an instance.
   */
  private final Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider;

  public DrivingActivityPresenter_MembersInjector(
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider) {
    this.activityLocalStoreServiceProvider = activityLocalStoreServiceProvider;
  }

  public static MembersInjector<DrivingActivityPresenter> create(
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider) {
    return new DrivingActivityPresenter_MembersInjector(activityLocalStoreServiceProvider);
  }

  @Override
  public void injectMembers(DrivingActivityPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.activityLocalStoreService = activityLocalStoreServiceProvider.get();
  }

  public static void injectActivityLocalStoreService(
      DrivingActivityPresenter instance,
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider) {
    // A null instance fails only after the provider has been asked for a value.
    instance.activityLocalStoreService = activityLocalStoreServiceProvider.get();
  }
}
