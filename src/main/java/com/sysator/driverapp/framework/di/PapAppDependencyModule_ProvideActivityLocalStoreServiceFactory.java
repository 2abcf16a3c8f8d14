/*
 * Builds an ActivityLocalStoreService by handing an ActivityLocalStoreDao and an
 * InspectionLocalStoreService to the module's provideActivityLocalStoreService. Nothing is
 * resolved at construction. Each get call pulls one value from each provider, in that order, and
 * returns whatever the module creates. Whether instances are shared therefore depends on the
 * module and on the providers passed in.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreDao;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PapAppDependencyModule_ProvideActivityLocalStoreServiceFactory
    implements Factory<ActivityLocalStoreService> {
  private final PapAppDependencyModule module;

  /**
   * Read only inside get, so building the factory does not yet request a DAO.
   */
  private final Provider<ActivityLocalStoreDao> activityLocalStoreDaoProvider;

  private final Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider;

  public PapAppDependencyModule_ProvideActivityLocalStoreServiceFactory(
      PapAppDependencyModule module,
      Provider<ActivityLocalStoreDao> activityLocalStoreDaoProvider,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider) {
    this.module = module;
    this.activityLocalStoreDaoProvider = activityLocalStoreDaoProvider;
    this.inspectionLocalStoreServiceProvider = inspectionLocalStoreServiceProvider;
  }

  @Override
  public ActivityLocalStoreService get() {
    // Java evaluates arguments left to right, so the DAO is obtained before the inspection
    // service, and an exception from the DAO provider skips both the second provider and the
    // module call. A null result from the module raises NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNull(
        module.provideActivityLocalStoreService(
            activityLocalStoreDaoProvider.get(), inspectionLocalStoreServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityLocalStoreService> create(
      PapAppDependencyModule module,
      Provider<ActivityLocalStoreDao> activityLocalStoreDaoProvider,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider) {
    return new PapAppDependencyModule_ProvideActivityLocalStoreServiceFactory(
        module, activityLocalStoreDaoProvider, inspectionLocalStoreServiceProvider);
  }
}
