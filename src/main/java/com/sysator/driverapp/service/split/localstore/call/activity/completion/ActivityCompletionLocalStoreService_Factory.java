/*
 * Dagger factory for ActivityCompletionLocalStoreService. It keeps one provider per constructor
 * dependency, eight in all. On each get() it resolves all of them and passes the results to the
 * service constructor in the declared order. The static create method only wraps the providers, so
 * no dependency is resolved before the first get().
 */
package com.sysator.driverapp.service.split.localstore.call.activity.completion;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedLocalStoreService;
import com.sysator.driverapp.service.split.localstore.SplitLocalStoreService;
import com.sysator.driverapp.service.split.localstore.assign.SplitAssignLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreDao;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActivityCompletionLocalStoreService_Factory
    implements Factory<ActivityCompletionLocalStoreService> {
  /**
   * The eight provider fields map one-to-one onto the service's constructor parameters. Adding or
   * reordering a service dependency therefore needs a matching field, constructor parameter, get()
   * argument and create() parameter here.
   */
  private final Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;

  private final Provider<SplitAssignLocalStoreService> splitAssignLocalStoreServiceProvider;

  private final Provider<SplitLocalStoreService> splitLocalStoreServiceProvider;

  private final Provider<ActivityLocalStoreDao> activityLocalStoreDaoProvider;

  private final Provider<CallLocalStoreService> callLocalStoreServiceProvider;

  private final Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider;

  private final Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider;

  private final Provider<CurrentlyInspectedLocalStoreService>
      currentlyInspectedLocalStoreServiceProvider;

  /**
   * Only stores the providers; the parameter order mirrors create() and the service constructor.
   */
  public ActivityCompletionLocalStoreService_Factory(
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider,
      Provider<SplitAssignLocalStoreService> splitAssignLocalStoreServiceProvider,
      Provider<SplitLocalStoreService> splitLocalStoreServiceProvider,
      Provider<ActivityLocalStoreDao> activityLocalStoreDaoProvider,
      Provider<CallLocalStoreService> callLocalStoreServiceProvider,
      Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider,
      Provider<CurrentlyInspectedLocalStoreService>
          currentlyInspectedLocalStoreServiceProvider) {
    this.localStorageDaoManagerProvider = localStorageDaoManagerProvider;
    this.splitAssignLocalStoreServiceProvider = splitAssignLocalStoreServiceProvider;
    this.splitLocalStoreServiceProvider = splitLocalStoreServiceProvider;
    this.activityLocalStoreDaoProvider = activityLocalStoreDaoProvider;
    this.callLocalStoreServiceProvider = callLocalStoreServiceProvider;
    this.routeLocalStoreDaoProvider = routeLocalStoreDaoProvider;
    this.inspectionLocalStoreServiceProvider = inspectionLocalStoreServiceProvider;
    this.currentlyInspectedLocalStoreServiceProvider = currentlyInspectedLocalStoreServiceProvider;
  }

  @Override
  public ActivityCompletionLocalStoreService get() {
    // Argument order must match the service constructor: manager, split assign service, split
    // service, activity DAO, call service, route DAO, inspection service, currently inspected
    // service. All eight types differ, so a swap fails to compile. Each get() produces a new
    // service, and whether its dependencies are shared depends on each provider's binding.
    return new ActivityCompletionLocalStoreService(
        localStorageDaoManagerProvider.get(),
        splitAssignLocalStoreServiceProvider.get(),
        splitLocalStoreServiceProvider.get(),
        activityLocalStoreDaoProvider.get(),
        callLocalStoreServiceProvider.get(),
        routeLocalStoreDaoProvider.get(),
        inspectionLocalStoreServiceProvider.get(),
        currentlyInspectedLocalStoreServiceProvider.get());
  }

  public static Factory<ActivityCompletionLocalStoreService> create(
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider,
      Provider<SplitAssignLocalStoreService> splitAssignLocalStoreServiceProvider,
      Provider<SplitLocalStoreService> splitLocalStoreServiceProvider,
      Provider<ActivityLocalStoreDao> activityLocalStoreDaoProvider,
      Provider<CallLocalStoreService> callLocalStoreServiceProvider,
      Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider,
      Provider<CurrentlyInspectedLocalStoreService>
          currentlyInspectedLocalStoreServiceProvider) {
    // Returns a new factory on each call, wrapping the given providers without resolving any of
    // them.
    return new ActivityCompletionLocalStoreService_Factory(
        localStorageDaoManagerProvider,
        splitAssignLocalStoreServiceProvider,
        splitLocalStoreServiceProvider,
        activityLocalStoreDaoProvider,
        callLocalStoreServiceProvider,
        routeLocalStoreDaoProvider,
        inspectionLocalStoreServiceProvider,
        currentlyInspectedLocalStoreServiceProvider);
  }
}
