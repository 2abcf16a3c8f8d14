/*
 * Creates a CurrentlyInspectedLocalStoreService from a CurrentlyInspectedLocalStoreDao, an
 * ActivityLocalStoreService and an InspectionLocalStoreDao. The activity and call service
 * factories take an InspectionLocalStoreService, but this one takes the inspection DAO directly.
 * Each get call reads all three providers once, in that order, passes the values to the module's
 * provideCurrentlyInspectedLocalStoreService and checks the result for null.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreDao;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedLocalStoreDao;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PapAppDependencyModule_ProvideCurrentlyInspectedLocalStoreServiceFactory
    implements Factory<CurrentlyInspectedLocalStoreService> {
  private final PapAppDependencyModule module;

  private final Provider<CurrentlyInspectedLocalStoreDao> currentlyInspectedLocalStoreDaoProvider;

  /**
   * The activity-service factory alongside this one builds this type from an ActivityLocalStoreDao
   * and an InspectionLocalStoreService. Each get here may therefore also run those providers.
   */
  private final Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider;

  private final Provider<InspectionLocalStoreDao> inspectionLocalStoreDaoProvider;

  public PapAppDependencyModule_ProvideCurrentlyInspectedLocalStoreServiceFactory(
      PapAppDependencyModule module,
      Provider<CurrentlyInspectedLocalStoreDao> currentlyInspectedLocalStoreDaoProvider,
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider,
      Provider<InspectionLocalStoreDao> inspectionLocalStoreDaoProvider) {
    this.module = module;
    this.currentlyInspectedLocalStoreDaoProvider = currentlyInspectedLocalStoreDaoProvider;
    this.activityLocalStoreServiceProvider = activityLocalStoreServiceProvider;
    this.inspectionLocalStoreDaoProvider = inspectionLocalStoreDaoProvider;
  }

  @Override
  public CurrentlyInspectedLocalStoreService get() {
    // An exception from an earlier provider skips the later ones and the module call. A null
    // module result becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCurrentlyInspectedLocalStoreService(
            currentlyInspectedLocalStoreDaoProvider.get(),
            activityLocalStoreServiceProvider.get(),
            inspectionLocalStoreDaoProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; the providers must be passed in the same order.
   */
  public static Factory<CurrentlyInspectedLocalStoreService> create(
      PapAppDependencyModule module,
      Provider<CurrentlyInspectedLocalStoreDao> currentlyInspectedLocalStoreDaoProvider,
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider,
      Provider<InspectionLocalStoreDao> inspectionLocalStoreDaoProvider) {
    return new PapAppDependencyModule_ProvideCurrentlyInspectedLocalStoreServiceFactory(
        module,
        currentlyInspectedLocalStoreDaoProvider,
        activityLocalStoreServiceProvider,
        inspectionLocalStoreDaoProvider);
  }
}
