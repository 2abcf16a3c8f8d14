/*
 * Dagger factory for ActivityCompletionLocalStoreService. It stores the module and eight providers
 * at construction without calling any of them, so dependencies are resolved only when get() runs.
 * Each get() pulls one value from every provider, passes the values to
 * provideActivityCompletionLocalStoreService in that method's parameter order, and rejects a null
 * result. Nothing is cached here, so every get() calls the module method again with whatever the
 * providers return.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedLocalStoreService;
import com.sysator.driverapp.service.split.localstore.SplitLocalStoreService;
import com.sysator.driverapp.service.split.localstore.assign.SplitAssignLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreDao;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityCompletionLocalStoreService;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PapAppDependencyModule_ProvideActivityCompletionLocalStoreServiceFactory
    implements Factory<ActivityCompletionLocalStoreService> {
  /**
   * Module instance whose provide method each get() call invokes.
   */
  private final PapAppDependencyModule module;

  /**
   * The eight provider fields follow the provide method's parameter order, starting with the
   * activity DAO rather than the manager that the service constructor takes first.
   */
  private final Provider<ActivityLocalStoreDao> activityLocalStoreDaoProvider;

  /**
   * Supplies the manager that the service constructor receives as its first argument.
   */
  private final Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;

  private final Provider<SplitAssignLocalStoreService> splitAssignLocalStoreServiceProvider;

  private final Provider<SplitLocalStoreService> splitLocalStoreServiceProvider;

  private final Provider<CallLocalStoreService> callLocalStoreServiceProvider;

  private final Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider;

  private final Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider;

  /**
   * Last parameter of the provide method; the module builds that service from the activity service
   * and the inspection DAO.
   */
  private final Provider<CurrentlyInspectedLocalStoreService>
      currentlyInspectedLocalStoreServiceProvider;

  /**
   * Only assigns fields, so building the factory touches none of the dependencies.
   */
  public PapAppDependencyModule_ProvideActivityCompletionLocalStoreServiceFactory(
      PapAppDependencyModule module,
      Provider<ActivityLocalStoreDao> activityLocalStoreDaoProvider,
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider,
      Provider<SplitAssignLocalStoreService> splitAssignLocalStoreServiceProvider,
      Provider<SplitLocalStoreService> splitLocalStoreServiceProvider,
      Provider<CallLocalStoreService> callLocalStoreServiceProvider,
      Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider,
      Provider<CurrentlyInspectedLocalStoreService> currentlyInspectedLocalStoreServiceProvider) {
    this.module = module;
    this.activityLocalStoreDaoProvider = activityLocalStoreDaoProvider;
    this.localStorageDaoManagerProvider = localStorageDaoManagerProvider;
    this.splitAssignLocalStoreServiceProvider = splitAssignLocalStoreServiceProvider;
    this.splitLocalStoreServiceProvider = splitLocalStoreServiceProvider;
    this.callLocalStoreServiceProvider = callLocalStoreServiceProvider;
    this.routeLocalStoreDaoProvider = routeLocalStoreDaoProvider;
    this.inspectionLocalStoreServiceProvider = inspectionLocalStoreServiceProvider;
    this.currentlyInspectedLocalStoreServiceProvider = currentlyInspectedLocalStoreServiceProvider;
  }

  @Override
  public ActivityCompletionLocalStoreService get() {
    // Calls get() on each provider in order, from the activity DAO first to the
    // currently-inspected service last. Preconditions.checkNotNull throws a NullPointerException
    // with this message if the module returns null, which a provider not marked @Nullable must not
    // do.
    return Preconditions.checkNotNull(
        module.provideActivityCompletionLocalStoreService(
            activityLocalStoreDaoProvider.get(),
            localStorageDaoManagerProvider.get(),
            splitAssignLocalStoreServiceProvider.get(),
            splitLocalStoreServiceProvider.get(),
            callLocalStoreServiceProvider.get(),
            routeLocalStoreDaoProvider.get(),
            inspectionLocalStoreServiceProvider.get(),
            currentlyInspectedLocalStoreServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static equivalent of the constructor, taking the same module and providers in the same order;
   * each provider type is distinct, so swapped arguments fail to compile.
   */
  public static Factory<ActivityCompletionLocalStoreService>
      create(
          PapAppDependencyModule module,
          Provider<ActivityLocalStoreDao> activityLocalStoreDaoProvider,
          Provider<LocalStorageDaoManager> localStorageDaoManagerProvider,
          Provider<SplitAssignLocalStoreService> splitAssignLocalStoreServiceProvider,
          Provider<SplitLocalStoreService> splitLocalStoreServiceProvider,
          Provider<CallLocalStoreService> callLocalStoreServiceProvider,
          Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider,
          Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider,
          Provider<CurrentlyInspectedLocalStoreService> currentlyInspectedLocalStoreServiceProvider) {
    return new PapAppDependencyModule_ProvideActivityCompletionLocalStoreServiceFactory(
        module,
        activityLocalStoreDaoProvider,
        localStorageDaoManagerProvider,
        splitAssignLocalStoreServiceProvider,
        splitLocalStoreServiceProvider,
        callLocalStoreServiceProvider,
        routeLocalStoreDaoProvider,
        inspectionLocalStoreServiceProvider,
        currentlyInspectedLocalStoreServiceProvider);
  }
}
