/*
 * Sets the three @Inject fields of DynamicFieldsActivityPresenter from Dagger providers. The
 * constructor and create only store the providers. injectMembers calls get() on each provider at
 * the moment of injection and assigns the result straight to the package-visible fields, which is
 * why those fields are not private. Each static inject method does the same for a single field,
 * taking the provider as an argument. Whether repeated get() calls return a shared instance
 * depends on the provider's scope, not on this class.
 */
package com.sysator.driverapp.routes.activity.dynamicfields;

import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityCompletionLocalStoreService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicFieldsActivityPresenter_MembersInjector implements MembersInjector<DynamicFieldsActivityPresenter> {
  /**
   * The providers are held for the injector's lifetime and read anew on every injection.
   */
  private final Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider;
  private final Provider<ActivityCompletionLocalStoreService> activityCompletionLocalStoreServiceProvider;
  private final Provider<CurrentlyInspectedLocalStoreService> currentlyInspectedLocalStoreServiceProvider;

  public DynamicFieldsActivityPresenter_MembersInjector(Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider, Provider<ActivityCompletionLocalStoreService> activityCompletionLocalStoreServiceProvider, Provider<CurrentlyInspectedLocalStoreService> currentlyInspectedLocalStoreServiceProvider) {
    this.activityLocalStoreServiceProvider = activityLocalStoreServiceProvider;
    this.activityCompletionLocalStoreServiceProvider = activityCompletionLocalStoreServiceProvider;
    this.currentlyInspectedLocalStoreServiceProvider = currentlyInspectedLocalStoreServiceProvider;
  }

  public static MembersInjector<DynamicFieldsActivityPresenter> create(Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider, Provider<ActivityCompletionLocalStoreService> activityCompletionLocalStoreServiceProvider, Provider<CurrentlyInspectedLocalStoreService> currentlyInspectedLocalStoreServiceProvider) {
    return new DynamicFieldsActivityPresenter_MembersInjector(activityLocalStoreServiceProvider, activityCompletionLocalStoreServiceProvider, currentlyInspectedLocalStoreServiceProvider);
  }

  @Override
  public void injectMembers(DynamicFieldsActivityPresenter instance) {
    // A null target is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.activityLocalStoreService = activityLocalStoreServiceProvider.get();
    instance.activityCompletionLocalStoreService = activityCompletionLocalStoreServiceProvider.get();
    instance.currentlyInspectedLocalStoreService = currentlyInspectedLocalStoreServiceProvider.get();
  }

  public static void injectActivityLocalStoreService(DynamicFieldsActivityPresenter instance, Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider) {
    instance.activityLocalStoreService = activityLocalStoreServiceProvider.get();
  }

  public static void injectActivityCompletionLocalStoreService(DynamicFieldsActivityPresenter instance, Provider<ActivityCompletionLocalStoreService> activityCompletionLocalStoreServiceProvider) {
    instance.activityCompletionLocalStoreService = activityCompletionLocalStoreServiceProvider.get();
  }

  public static void injectCurrentlyInspectedLocalStoreService(DynamicFieldsActivityPresenter instance, Provider<CurrentlyInspectedLocalStoreService> currentlyInspectedLocalStoreServiceProvider) {
    instance.currentlyInspectedLocalStoreService = currentlyInspectedLocalStoreServiceProvider.get();
  }
}
