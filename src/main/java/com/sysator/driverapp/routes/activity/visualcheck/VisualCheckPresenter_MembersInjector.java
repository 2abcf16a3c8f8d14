/*
 * Sets the three injected service fields of VisualCheckPresenter from Dagger Providers. It keeps
 * one Provider per field. injectMembers assigns all three by calling each provider's get. The
 * static helpers each set a single field from a given provider and leave the others untouched. The
 * presenter's constructor reaches this through the app component, so the fields are filled before
 * the presenter is used.
 */
package com.sysator.driverapp.routes.activity.visualcheck;

import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityCompletionLocalStoreService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VisualCheckPresenter_MembersInjector implements MembersInjector<VisualCheckPresenter> {
  /**
   * get is called on every injection, so whether presenters share an instance depends on how the
   * service is bound.
   */
  private final Provider<ActivityCompletionLocalStoreService> activityCompletionLocalStoreServiceProvider;

  private final Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider;

  private final Provider<CurrentlyInspectedLocalStoreService> currentlyInspectedLocalStoreServiceProvider;

  public VisualCheckPresenter_MembersInjector(Provider<ActivityCompletionLocalStoreService> activityCompletionLocalStoreServiceProvider, Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider, Provider<CurrentlyInspectedLocalStoreService> currentlyInspectedLocalStoreServiceProvider) {  
    this.activityCompletionLocalStoreServiceProvider = activityCompletionLocalStoreServiceProvider;
    this.activityLocalStoreServiceProvider = activityLocalStoreServiceProvider;
    this.currentlyInspectedLocalStoreServiceProvider = currentlyInspectedLocalStoreServiceProvider;
  }

  /**
   * Providers are taken in the same order as the constructor: completion store, activity store,
   * then currently inspected store.
   */
  public static MembersInjector<VisualCheckPresenter> create(Provider<ActivityCompletionLocalStoreService> activityCompletionLocalStoreServiceProvider, Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider, Provider<CurrentlyInspectedLocalStoreService> currentlyInspectedLocalStoreServiceProvider) {  
      return new VisualCheckPresenter_MembersInjector(activityCompletionLocalStoreServiceProvider, activityLocalStoreServiceProvider, currentlyInspectedLocalStoreServiceProvider);
  }


  @Override
  public void injectMembers(VisualCheckPresenter instance) {  
    // A null target fails at once with a message instead of failing on the first field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment works because the presenter's fields are package-private and this class is
    // in the same package.
    instance.activityCompletionLocalStoreService = activityCompletionLocalStoreServiceProvider.get();
    instance.activityLocalStoreService = activityLocalStoreServiceProvider.get();
    instance.currentlyInspectedLocalStoreService = currentlyInspectedLocalStoreServiceProvider.get();
  }

  /**
   * Sets only the completion service, from a provider supplied by the caller.
   */
  public static void injectActivityCompletionLocalStoreService(VisualCheckPresenter instance, Provider<ActivityCompletionLocalStoreService> activityCompletionLocalStoreServiceProvider) {
    instance.activityCompletionLocalStoreService = activityCompletionLocalStoreServiceProvider.get();
  }

  /**
   * Sets only the activity store service, from a provider supplied by the caller.
   */
  public static void injectActivityLocalStoreService(VisualCheckPresenter instance, Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider) {
    instance.activityLocalStoreService = activityLocalStoreServiceProvider.get();
  }

  /**
   * Sets only the currently inspected service, from a provider supplied by the caller.
   */
  public static void injectCurrentlyInspectedLocalStoreService(VisualCheckPresenter instance, Provider<CurrentlyInspectedLocalStoreService> currentlyInspectedLocalStoreServiceProvider) {
    instance.currentlyInspectedLocalStoreService = currentlyInspectedLocalStoreServiceProvider.get();
  }
}
