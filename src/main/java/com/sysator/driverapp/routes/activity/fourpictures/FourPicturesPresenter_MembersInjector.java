/*
 * Dagger members injector for FourPicturesPresenter that fills its four @Inject service fields
 * from matching Providers. The providers are captured once, through the constructor or the static
 * create factory. Each injectMembers call asks every provider for an instance and writes it into
 * the presenter, so whether instances are shared depends on how those providers are scoped. The
 * static inject methods set one field at a time from a given provider. The presenter's fields have
 * no access modifier, and this class sits in the same package so it can write them directly.
 */
package com.sysator.driverapp.routes.activity.fourpictures;

import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityCompletionLocalStoreService;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected service and keeps no other state.
 */
public final class FourPicturesPresenter_MembersInjector implements MembersInjector<FourPicturesPresenter> {
  private final Provider<ActivityCompletionLocalStoreService>
      activityCompletionLocalStoreServiceProvider;

  private final Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider;

  private final Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider;

  private final Provider<CurrentlyInspectedLocalStoreService>
      currentlyInspectedLocalStoreServiceProvider;

  public FourPicturesPresenter_MembersInjector(
      Provider<ActivityCompletionLocalStoreService> activityCompletionLocalStoreServiceProvider,
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider,
      Provider<CurrentlyInspectedLocalStoreService>
          currentlyInspectedLocalStoreServiceProvider) {
    this.activityCompletionLocalStoreServiceProvider =
        activityCompletionLocalStoreServiceProvider;
    this.activityLocalStoreServiceProvider = activityLocalStoreServiceProvider;
    this.inspectionLocalStoreServiceProvider = inspectionLocalStoreServiceProvider;
    this.currentlyInspectedLocalStoreServiceProvider =
        currentlyInspectedLocalStoreServiceProvider;
  }

  /**
   * Same as calling the constructor, returned through the MembersInjector interface.
   */
  public static MembersInjector<FourPicturesPresenter> create(
      Provider<ActivityCompletionLocalStoreService> activityCompletionLocalStoreServiceProvider,
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider,
      Provider<CurrentlyInspectedLocalStoreService>
          currentlyInspectedLocalStoreServiceProvider) {
    return new FourPicturesPresenter_MembersInjector(
        activityCompletionLocalStoreServiceProvider,
        activityLocalStoreServiceProvider,
        inspectionLocalStoreServiceProvider,
        currentlyInspectedLocalStoreServiceProvider);
  }

  @Override
  public void injectMembers(FourPicturesPresenter instance) {
    // Null is rejected with an explicit NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order, and get() is called on each provider once per
    // injection.
    instance.activityCompletionLocalStoreService =
        activityCompletionLocalStoreServiceProvider.get();
    instance.activityLocalStoreService = activityLocalStoreServiceProvider.get();
    instance.inspectionLocalStoreService = inspectionLocalStoreServiceProvider.get();
    instance.currentlyInspectedLocalStoreService =
        currentlyInspectedLocalStoreServiceProvider.get();
  }

  /**
   * Sets only the completion service and leaves the other fields untouched; the three methods
   * below work the same way for their own field.
   */
  public static void injectActivityCompletionLocalStoreService(
      FourPicturesPresenter instance,
      Provider<ActivityCompletionLocalStoreService>
          activityCompletionLocalStoreServiceProvider) {
    instance.activityCompletionLocalStoreService =
        activityCompletionLocalStoreServiceProvider.get();
  }

  public static void injectActivityLocalStoreService(
      FourPicturesPresenter instance, Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider) {
    instance.activityLocalStoreService = activityLocalStoreServiceProvider.get();
  }

  public static void injectInspectionLocalStoreService(
      FourPicturesPresenter instance, Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider) {
    instance.inspectionLocalStoreService = inspectionLocalStoreServiceProvider.get();
  }

  public static void injectCurrentlyInspectedLocalStoreService(
      FourPicturesPresenter instance,
      Provider<CurrentlyInspectedLocalStoreService> currentlyInspectedLocalStoreServiceProvider) {
    instance.currentlyInspectedLocalStoreService = currentlyInspectedLocalStoreServiceProvider.get();
  }
}
