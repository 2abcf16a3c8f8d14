/*
 * Fills the three injected service fields of SimpleSsccScanningActivityPresenter from Dagger
 * providers. injectMembers assigns all three fields from one instance. The static helpers each set
 * a single field from a provider passed in by the caller. Each assignment calls get() on the
 * provider at that moment, so the provider decides whether the same service is shared or a new one
 * is made.
 */
package com.sysator.driverapp.routes.activity.scanning.simplesscc;

import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityCompletionLocalStoreService;
import com.sysator.driverapp.service.split.localstore.freight.SplitFreightLocalStoreService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleSsccScanningActivityPresenter_MembersInjector
    implements MembersInjector<SimpleSsccScanningActivityPresenter> {
  /**
   * Providers are fixed at construction and reused for every instance this injector fills.
   */
  private final Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider;

  private final Provider<ActivityCompletionLocalStoreService>
      activityCompletionLocalStoreServiceProvider;

  private final Provider<SplitFreightLocalStoreService> splitFreightLocalStoreServiceProvider;

  public SimpleSsccScanningActivityPresenter_MembersInjector(
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider,
      Provider<ActivityCompletionLocalStoreService> activityCompletionLocalStoreServiceProvider,
      Provider<SplitFreightLocalStoreService> splitFreightLocalStoreServiceProvider) {
    this.activityLocalStoreServiceProvider = activityLocalStoreServiceProvider;
    this.activityCompletionLocalStoreServiceProvider = activityCompletionLocalStoreServiceProvider;
    this.splitFreightLocalStoreServiceProvider = splitFreightLocalStoreServiceProvider;
  }

  /**
   * Factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<SimpleSsccScanningActivityPresenter> create(
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider,
      Provider<ActivityCompletionLocalStoreService> activityCompletionLocalStoreServiceProvider,
      Provider<SplitFreightLocalStoreService> splitFreightLocalStoreServiceProvider) {
    return new SimpleSsccScanningActivityPresenter_MembersInjector(
        activityLocalStoreServiceProvider,
        activityCompletionLocalStoreServiceProvider,
        splitFreightLocalStoreServiceProvider);
  }

  @Override
  public void injectMembers(SimpleSsccScanningActivityPresenter instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.activityLocalStoreService = activityLocalStoreServiceProvider.get();
    instance.activityCompletionLocalStoreService =
        activityCompletionLocalStoreServiceProvider.get();
    instance.splitFreightLocalStoreService = splitFreightLocalStoreServiceProvider.get();
  }

  /**
   * Sets only this one field; the other two injected fields keep their current values.
   */
  public static void injectActivityLocalStoreService(
      SimpleSsccScanningActivityPresenter instance,
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider) {
    instance.activityLocalStoreService = activityLocalStoreServiceProvider.get();
  }

  public static void injectActivityCompletionLocalStoreService(
      SimpleSsccScanningActivityPresenter instance,
      Provider<ActivityCompletionLocalStoreService> activityCompletionLocalStoreServiceProvider) {
    instance.activityCompletionLocalStoreService =
        activityCompletionLocalStoreServiceProvider.get();
  }

  public static void injectSplitFreightLocalStoreService(
      SimpleSsccScanningActivityPresenter instance,
      Provider<SplitFreightLocalStoreService> splitFreightLocalStoreServiceProvider) {
    instance.splitFreightLocalStoreService = splitFreightLocalStoreServiceProvider.get();
  }
}
