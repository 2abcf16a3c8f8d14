/*
 * Dagger members injector that fills the three package-visible service fields of
 * DamagedCheckPresenter from their providers. A component builds it with create or the
 * constructor, then calls injectMembers on a presenter that is already constructed. Each field
 * receives one get() result per injection, so whether presenters share a service instance depends
 * on how the provider is scoped, not on this class. The static inject methods each set a single
 * field, for code that injects fields one at a time.
 */
package com.sysator.driverapp.routes.activity.damaged;

import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityCompletionLocalStoreService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DamagedCheckPresenter_MembersInjector
    implements MembersInjector<DamagedCheckPresenter> {
  /**
   * Providers are held rather than their values, so no service is resolved until injectMembers or
   * a static inject method runs.
   */
  private final Provider<ActivityCompletionLocalStoreService>
      activityCompletionLocalStoreServiceProvider;

  private final Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider;

  private final Provider<CurrentlyInspectedLocalStoreService>
      currentlyInspectedLocalStoreServiceProvider;

  public DamagedCheckPresenter_MembersInjector(
      Provider<ActivityCompletionLocalStoreService> activityCompletionLocalStoreServiceProvider,
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider,
      Provider<CurrentlyInspectedLocalStoreService> currentlyInspectedLocalStoreServiceProvider) {
    this.activityCompletionLocalStoreServiceProvider =
        activityCompletionLocalStoreServiceProvider;
    this.activityLocalStoreServiceProvider = activityLocalStoreServiceProvider;
    this.currentlyInspectedLocalStoreServiceProvider =
        currentlyInspectedLocalStoreServiceProvider;
  }

  /**
   * Static factory with the same effect as the constructor; it returns the interface type so
   * callers depend only on MembersInjector.
   */
  public static MembersInjector<DamagedCheckPresenter> create(
      Provider<ActivityCompletionLocalStoreService> activityCompletionLocalStoreServiceProvider,
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider,
      Provider<CurrentlyInspectedLocalStoreService> currentlyInspectedLocalStoreServiceProvider) {
    return new DamagedCheckPresenter_MembersInjector(
        activityCompletionLocalStoreServiceProvider,
        activityLocalStoreServiceProvider,
        currentlyInspectedLocalStoreServiceProvider);
  }

  @Override
  public void injectMembers(DamagedCheckPresenter instance) {
    // Fails fast with an explicit message instead of a bare NullPointerException from the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The assignments do not depend on each other; if a provider throws, the fields assigned
    // before it stay set.
    instance.activityCompletionLocalStoreService = activityCompletionLocalStoreServiceProvider.get();
    instance.activityLocalStoreService = activityLocalStoreServiceProvider.get();
    instance.currentlyInspectedLocalStoreService =
        currentlyInspectedLocalStoreServiceProvider.get();
  }

  /**
   * There is no null check here: with a null presenter, the provider is still asked for a value
   * before the field write throws, because Java evaluates the right-hand side before it checks the
   * target reference.
   */
  public static void injectActivityCompletionLocalStoreService(
      DamagedCheckPresenter instance,
      Provider<ActivityCompletionLocalStoreService> activityCompletionLocalStoreServiceProvider) {
    instance.activityCompletionLocalStoreService = activityCompletionLocalStoreServiceProvider.get();
  }

  public static void injectActivityLocalStoreService(
      DamagedCheckPresenter instance,
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider) {
    instance.activityLocalStoreService = activityLocalStoreServiceProvider.get();
  }

  public static void injectCurrentlyInspectedLocalStoreService(
      DamagedCheckPresenter instance,
      Provider<CurrentlyInspectedLocalStoreService>
          currentlyInspectedLocalStoreServiceProvider) {
    instance.currentlyInspectedLocalStoreService =
        currentlyInspectedLocalStoreServiceProvider.get();
  }
}
