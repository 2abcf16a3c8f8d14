/*
 * Builds SplitLocalStoreService objects for Dagger's object graph. The factory keeps nine
 * dependency providers and one members injector but calls none of them until get() runs. Each
 * get() then reads every provider, passes the results to the service constructor, and has the
 * injector fill any remaining injected members on the new object before returning it. The
 * constructor therefore never sees field-injected members, and those members are only set once
 * injectMembers finishes.
 */
package com.sysator.driverapp.service.split.localstore;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;
import com.sysator.driverapp.service.documents.call.CallDocumentTypeLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.split.localstore.assign.SplitAssignLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;
import com.sysator.driverapp.service.split.localstore.freight.SplitFreightLocalStoreService;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreDao;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SplitLocalStoreService_Factory implements Factory<SplitLocalStoreService> {
  /**
   * Applied to the already constructed service in get() so that any injected fields or methods the
   * constructor does not take get filled; it runs after the constructor, never before.
   */
  private final MembersInjector<SplitLocalStoreService> splitLocalStoreServiceMembersInjector;

  /**
   * Each provider below is consulted once per get() call; whether repeated calls yield the same
   * dependency object depends on how that provider is bound, not on this factory.
   */
  private final Provider<SplitLocalStoreDao> splitLocalStoreDaoProvider;

  private final Provider<CallLocalStoreService> callLocalStoreServiceProvider;

  private final Provider<SplitFreightLocalStoreService> splitFreightLocalStoreServiceProvider;

  private final Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;

  private final Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider;

  private final Provider<SplitAssignLocalStoreService> splitAssignLocalStoreServiceProvider;

  private final Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider;

  private final Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider;

  private final Provider<CallDocumentTypeLocalStoreService>
      callDocumentTypeLocalStoreServiceProvider;

  /**
   * Only stores the providers; no provider is read here, so dependencies are resolved lazily and
   * can differ between successive get() calls.
   */
  public SplitLocalStoreService_Factory(
      MembersInjector<SplitLocalStoreService> splitLocalStoreServiceMembersInjector,
      Provider<SplitLocalStoreDao> splitLocalStoreDaoProvider,
      Provider<CallLocalStoreService> callLocalStoreServiceProvider,
      Provider<SplitFreightLocalStoreService> splitFreightLocalStoreServiceProvider,
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider,
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider,
      Provider<SplitAssignLocalStoreService> splitAssignLocalStoreServiceProvider,
      Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider,
      Provider<CallDocumentTypeLocalStoreService> callDocumentTypeLocalStoreServiceProvider) {
    this.splitLocalStoreServiceMembersInjector = splitLocalStoreServiceMembersInjector;
    this.splitLocalStoreDaoProvider = splitLocalStoreDaoProvider;
    this.callLocalStoreServiceProvider = callLocalStoreServiceProvider;
    this.splitFreightLocalStoreServiceProvider = splitFreightLocalStoreServiceProvider;
    this.localStorageDaoManagerProvider = localStorageDaoManagerProvider;
    this.activityLocalStoreServiceProvider = activityLocalStoreServiceProvider;
    this.splitAssignLocalStoreServiceProvider = splitAssignLocalStoreServiceProvider;
    this.routeLocalStoreDaoProvider = routeLocalStoreDaoProvider;
    this.inspectionLocalStoreServiceProvider = inspectionLocalStoreServiceProvider;
    this.callDocumentTypeLocalStoreServiceProvider = callDocumentTypeLocalStoreServiceProvider;
  }

  @Override
  public SplitLocalStoreService get() {
    // Java evaluates the constructor arguments left to right, so the providers are read in exactly
    // the constructor's parameter order; if one throws, later providers are not read and no
    // service is returned. injectMembers hands back the same instance after the injector has run
    // on it.
    return MembersInjectors.injectMembers(
        splitLocalStoreServiceMembersInjector,
        new SplitLocalStoreService(
            splitLocalStoreDaoProvider.get(),
            callLocalStoreServiceProvider.get(),
            splitFreightLocalStoreServiceProvider.get(),
            localStorageDaoManagerProvider.get(),
            activityLocalStoreServiceProvider.get(),
            splitAssignLocalStoreServiceProvider.get(),
            routeLocalStoreDaoProvider.get(),
            inspectionLocalStoreServiceProvider.get(),
            callDocumentTypeLocalStoreServiceProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor; each call creates a separate factory that
   * holds the given providers.
   */
  public static Factory<SplitLocalStoreService> create(
      MembersInjector<SplitLocalStoreService> splitLocalStoreServiceMembersInjector,
      Provider<SplitLocalStoreDao> splitLocalStoreDaoProvider,
      Provider<CallLocalStoreService> callLocalStoreServiceProvider,
      Provider<SplitFreightLocalStoreService> splitFreightLocalStoreServiceProvider,
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider,
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider,
      Provider<SplitAssignLocalStoreService> splitAssignLocalStoreServiceProvider,
      Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider,
      Provider<CallDocumentTypeLocalStoreService> callDocumentTypeLocalStoreServiceProvider) {
    return new SplitLocalStoreService_Factory(
        splitLocalStoreServiceMembersInjector,
        splitLocalStoreDaoProvider,
        callLocalStoreServiceProvider,
        splitFreightLocalStoreServiceProvider,
        localStorageDaoManagerProvider,
        activityLocalStoreServiceProvider,
        splitAssignLocalStoreServiceProvider,
        routeLocalStoreDaoProvider,
        inspectionLocalStoreServiceProvider,
        callDocumentTypeLocalStoreServiceProvider);
  }
}
