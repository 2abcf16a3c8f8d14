/*
 * Dagger members injector for InspectionFinishJob. It keeps one provider per injected field, and
 * injectMembers sets the job's two local store services from provider lookups. Each static inject
 * method sets a single field from a provider passed in, and create builds the injector the same
 * way as the constructor. The job's fields are package-private, so this class must share its
 * package.
 */
package com.sysator.driverapp.inspection.finish;

import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InspectionFinishJob_MembersInjector
    implements MembersInjector<InspectionFinishJob> {
  private final Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider;
  private final Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider;

  public InspectionFinishJob_MembersInjector(
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider,
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider) {
    this.inspectionLocalStoreServiceProvider = inspectionLocalStoreServiceProvider;
    this.activityLocalStoreServiceProvider = activityLocalStoreServiceProvider;
  }

  public static MembersInjector<InspectionFinishJob> create(
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider,
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider) {
    return new InspectionFinishJob_MembersInjector(
        inspectionLocalStoreServiceProvider, activityLocalStoreServiceProvider);
  }

  @Override
  public void injectMembers(InspectionFinishJob instance) {
    // A null job is rejected before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again; whether the same store instance comes back depends
    // on the provider's binding.
    instance.inspectionLocalStoreService = inspectionLocalStoreServiceProvider.get();
    instance.activityLocalStoreService = activityLocalStoreServiceProvider.get();
  }

  /**
   * Sets only the inspection store and leaves the activity store as it was; there is no null
   * check, so a null job throws on the assignment.
   */
  public static void injectInspectionLocalStoreService(
      InspectionFinishJob instance,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider) {
    instance.inspectionLocalStoreService = inspectionLocalStoreServiceProvider.get();
  }

  /**
   * Sets only the activity store; a null job throws on the assignment.
   */
  public static void injectActivityLocalStoreService(
      InspectionFinishJob instance,
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider) {
    instance.activityLocalStoreService = activityLocalStoreServiceProvider.get();
  }
}
