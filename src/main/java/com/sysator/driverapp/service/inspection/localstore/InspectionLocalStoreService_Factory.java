/*
 * Dependency-injection factory for InspectionLocalStoreService, holding one provider per
 * constructor dependency. Each get call asks all six providers for a value and passes the values
 * to the constructor in its parameter order: inspection DAO, route DAO, split DAO, call DAO,
 * activity DAO, trailer service. create is the static entry point that wraps the same six
 * providers in a new factory.
 */
package com.sysator.driverapp.service.inspection.localstore;

import com.sysator.driverapp.service.split.localstore.SplitLocalStoreDao;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreDao;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreDao;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreDao;
import com.sysator.driverapp.service.trailer.localstore.TrailerLocalStoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InspectionLocalStoreService_Factory implements Factory<InspectionLocalStoreService> {
  /**
   * Providers are kept rather than values, so each get call draws its dependencies afresh instead
   * of reusing ones fixed when the factory was built.
   */
  private final Provider<InspectionLocalStoreDao> inspectionLocalStoreDaoProvider;

  private final Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider;

  private final Provider<SplitLocalStoreDao> splitLocalStoreDaoProvider;

  private final Provider<CallLocalStoreDao> callLocalStoreDaoProvider;

  private final Provider<ActivityLocalStoreDao> activityLocalStoreDaoProvider;

  private final Provider<TrailerLocalStoreService> trailerLocalStoreServiceProvider;

  public InspectionLocalStoreService_Factory(
      Provider<InspectionLocalStoreDao> inspectionLocalStoreDaoProvider,
      Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider,
      Provider<SplitLocalStoreDao> splitLocalStoreDaoProvider,
      Provider<CallLocalStoreDao> callLocalStoreDaoProvider,
      Provider<ActivityLocalStoreDao> activityLocalStoreDaoProvider,
      Provider<TrailerLocalStoreService> trailerLocalStoreServiceProvider) {
    this.inspectionLocalStoreDaoProvider = inspectionLocalStoreDaoProvider;
    this.routeLocalStoreDaoProvider = routeLocalStoreDaoProvider;
    this.splitLocalStoreDaoProvider = splitLocalStoreDaoProvider;
    this.callLocalStoreDaoProvider = callLocalStoreDaoProvider;
    this.activityLocalStoreDaoProvider = activityLocalStoreDaoProvider;
    this.trailerLocalStoreServiceProvider = trailerLocalStoreServiceProvider;
  }

  @Override
  public InspectionLocalStoreService get() {
    // Arguments follow the service constructor's parameter order; each provider is asked once per
    // call, so every new service gets whatever each provider yields at that moment.
    return new InspectionLocalStoreService(
        inspectionLocalStoreDaoProvider.get(), 
        routeLocalStoreDaoProvider.get(), 
        splitLocalStoreDaoProvider.get(), 
        callLocalStoreDaoProvider.get(), 
        activityLocalStoreDaoProvider.get(), 
        trailerLocalStoreServiceProvider.get());
  }

  public static Factory<InspectionLocalStoreService> create(
      Provider<InspectionLocalStoreDao> inspectionLocalStoreDaoProvider,
      Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider,
      Provider<SplitLocalStoreDao> splitLocalStoreDaoProvider,
      Provider<CallLocalStoreDao> callLocalStoreDaoProvider,
      Provider<ActivityLocalStoreDao> activityLocalStoreDaoProvider,
      Provider<TrailerLocalStoreService> trailerLocalStoreServiceProvider) {
    // The same six providers, in the same order the constructor takes them.
    return new InspectionLocalStoreService_Factory(
        inspectionLocalStoreDaoProvider, 
        routeLocalStoreDaoProvider, 
        splitLocalStoreDaoProvider, 
        callLocalStoreDaoProvider, 
        activityLocalStoreDaoProvider, 
        trailerLocalStoreServiceProvider);
  }
}
