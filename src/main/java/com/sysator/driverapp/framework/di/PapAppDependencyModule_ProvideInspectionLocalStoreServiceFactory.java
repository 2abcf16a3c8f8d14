/*
 * Builds an InspectionLocalStoreService by handing six collaborators to the module's
 * provideInspectionLocalStoreService: the inspection, route, split, call and activity DAOs plus
 * the trailer local-store service. Providers are stored at construction and only resolved inside
 * get(), so none of the six is obtained until a service is requested. Each get() call resolves all
 * six providers afresh and calls the module again. Whether the resolved objects are shared
 * instances depends on the providers passed in, not on this class.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreDao;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.split.localstore.SplitLocalStoreDao;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreDao;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreDao;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreDao;
import com.sysator.driverapp.service.trailer.localstore.TrailerLocalStoreService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PapAppDependencyModule_ProvideInspectionLocalStoreServiceFactory implements Factory<InspectionLocalStoreService> {
  private final PapAppDependencyModule module;

  /**
   * Held as a Provider rather than the instance so that resolution waits until get(); the five
   * provider fields below work the same way.
   */
  private final Provider<InspectionLocalStoreDao> inspectionLocalStoreDaoProvider;

  private final Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider;

  private final Provider<SplitLocalStoreDao> splitLocalStoreDaoProvider;

  private final Provider<CallLocalStoreDao> callLocalStoreDaoProvider;

  private final Provider<ActivityLocalStoreDao> activityLocalStoreDaoProvider;

  private final Provider<TrailerLocalStoreService> trailerLocalStoreServiceProvider;

  public PapAppDependencyModule_ProvideInspectionLocalStoreServiceFactory(
      PapAppDependencyModule module,
      Provider<InspectionLocalStoreDao> inspectionLocalStoreDaoProvider,
      Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider,
      Provider<SplitLocalStoreDao> splitLocalStoreDaoProvider,
      Provider<CallLocalStoreDao> callLocalStoreDaoProvider,
      Provider<ActivityLocalStoreDao> activityLocalStoreDaoProvider,
      Provider<TrailerLocalStoreService> trailerLocalStoreServiceProvider) {
    this.module = module;
    this.inspectionLocalStoreDaoProvider = inspectionLocalStoreDaoProvider;
    this.routeLocalStoreDaoProvider = routeLocalStoreDaoProvider;
    this.splitLocalStoreDaoProvider = splitLocalStoreDaoProvider;
    this.callLocalStoreDaoProvider = callLocalStoreDaoProvider;
    this.activityLocalStoreDaoProvider = activityLocalStoreDaoProvider;
    this.trailerLocalStoreServiceProvider = trailerLocalStoreServiceProvider;
  }

  @Override
  public InspectionLocalStoreService get() {
    // Arguments are resolved left to right in the order of the module method's parameters, so an
    // exception from one provider stops the later ones from being resolved. Any change here must
    // keep that parameter order. A null result raises a NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(module.provideInspectionLocalStoreService(inspectionLocalStoreDaoProvider.get(), routeLocalStoreDaoProvider.get(), splitLocalStoreDaoProvider.get(), callLocalStoreDaoProvider.get(), activityLocalStoreDaoProvider.get(), trailerLocalStoreServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InspectionLocalStoreService> create(PapAppDependencyModule module,
      Provider<InspectionLocalStoreDao> inspectionLocalStoreDaoProvider,
      Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider,
      Provider<SplitLocalStoreDao> splitLocalStoreDaoProvider,
      Provider<CallLocalStoreDao> callLocalStoreDaoProvider,
      Provider<ActivityLocalStoreDao> activityLocalStoreDaoProvider,
      Provider<TrailerLocalStoreService> trailerLocalStoreServiceProvider) {
    // Takes the same arguments in the same order as the constructor and forwards them unchanged.
    return new PapAppDependencyModule_ProvideInspectionLocalStoreServiceFactory(module, inspectionLocalStoreDaoProvider, routeLocalStoreDaoProvider, splitLocalStoreDaoProvider, callLocalStoreDaoProvider, activityLocalStoreDaoProvider, trailerLocalStoreServiceProvider);
  }
}
