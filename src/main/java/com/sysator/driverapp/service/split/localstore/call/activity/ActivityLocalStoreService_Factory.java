/*
 * Dagger factory for ActivityLocalStoreService. It holds one provider for each of the service's
 * two constructor dependencies and resolves both each time an instance is requested.
 */
package com.sysator.driverapp.service.split.localstore.call.activity;

import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityLocalStoreService_Factory implements Factory<ActivityLocalStoreService> {
  private final Provider<ActivityLocalStoreDao> activityLocalStoreDaoProvider;

  private final Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider;

  public ActivityLocalStoreService_Factory(
      Provider<ActivityLocalStoreDao> activityLocalStoreDaoProvider,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider) {
    this.activityLocalStoreDaoProvider = activityLocalStoreDaoProvider;
    this.inspectionLocalStoreServiceProvider = inspectionLocalStoreServiceProvider;
  }

  @Override
  public ActivityLocalStoreService get() {
    // Arguments follow the service constructor's order, DAO first and inspection service second,
    // and each call builds a new service.
    return new ActivityLocalStoreService(
        activityLocalStoreDaoProvider.get(), inspectionLocalStoreServiceProvider.get());
  }

  public static Factory<ActivityLocalStoreService> create(
      Provider<ActivityLocalStoreDao> activityLocalStoreDaoProvider,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider) {
    // Static entry point that only wraps the two providers; nothing is resolved until get() is
    // called.
    return new ActivityLocalStoreService_Factory(
        activityLocalStoreDaoProvider, inspectionLocalStoreServiceProvider);
  }
}
