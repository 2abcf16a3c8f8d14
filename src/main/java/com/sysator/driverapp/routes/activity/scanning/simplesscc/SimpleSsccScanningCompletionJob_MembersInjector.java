/*
 * Sets the single injected ActivityLocalStoreService field of a SimpleSsccScanningCompletionJob
 * from a Dagger provider. The same assignment is reachable through the instance method or the
 * static helper. The provider is asked for a value on every injection.
 */
package com.sysator.driverapp.routes.activity.scanning.simplesscc;

import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleSsccScanningCompletionJob_MembersInjector
    implements MembersInjector<SimpleSsccScanningCompletionJob> {
  private final Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider;

  public SimpleSsccScanningCompletionJob_MembersInjector(
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider) {
    this.activityLocalStoreServiceProvider = activityLocalStoreServiceProvider;
  }

  public static MembersInjector<SimpleSsccScanningCompletionJob> create(
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider) {
    return new SimpleSsccScanningCompletionJob_MembersInjector(activityLocalStoreServiceProvider);
  }

  @Override
  public void injectMembers(SimpleSsccScanningCompletionJob instance) {
    // A null job is rejected before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.activityLocalStoreService = activityLocalStoreServiceProvider.get();
  }

  /**
   * Static form of the same assignment, taking the provider explicitly instead of the one held by
   * this injector.
   */
  public static void injectActivityLocalStoreService(
      SimpleSsccScanningCompletionJob instance,
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider) {
    instance.activityLocalStoreService = activityLocalStoreServiceProvider.get();
  }
}
