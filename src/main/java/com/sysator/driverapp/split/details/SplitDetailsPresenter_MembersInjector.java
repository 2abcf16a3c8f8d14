/*
 * Fills eight store-service and DAO fields of a SplitDetailsPresenter from Dagger (javax.inject)
 * Providers. The providers come into the constructor, usually through the static create factory,
 * and are held for the injector's lifetime. Each call to injectMembers asks every provider for a
 * value and writes it straight into the presenter's fields. The static inject* methods do the same
 * for one field with a provider the caller passes in. Because these are plain field assignments,
 * the target fields must stay visible to this package and keep exactly the names used here.
 */
package com.sysator.driverapp.split.details;

import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedLocalStoreService;
import com.sysator.driverapp.service.split.localstore.SplitLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityCompletionLocalStoreService;
import com.sysator.driverapp.service.split.localstore.freight.SplitFreightLocalStoreService;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplitDetailsPresenter_MembersInjector implements MembersInjector<SplitDetailsPresenter> {
  /**
   * Providers are kept rather than the values they yield, so each injectMembers call fetches anew
   * from every provider; whether that gives a shared or a new instance depends on how the binding
   * is scoped.
   */
  private final Provider<SplitLocalStoreService> splitLocalStoreServiceProvider;

  private final Provider<CallLocalStoreService> callLocalStoreServiceProvider;

  private final Provider<SplitFreightLocalStoreService> splitFreightLocalStoreServiceProvider;

  private final Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider;

  private final Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider;

  private final Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider;

  private final Provider<CurrentlyInspectedLocalStoreService>
      currentlyInspectedLocalStoreServiceProvider;

  private final Provider<ActivityCompletionLocalStoreService>
      activityCompletionLocalStoreServiceProvider;

  /**
   * Only stores the providers and calls none of them, so no dependency is built until
   * injectMembers runs.
   */
  public SplitDetailsPresenter_MembersInjector(
      Provider<SplitLocalStoreService> splitLocalStoreServiceProvider,
      Provider<CallLocalStoreService> callLocalStoreServiceProvider,
      Provider<SplitFreightLocalStoreService> splitFreightLocalStoreServiceProvider,
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider,
      Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider,
      Provider<CurrentlyInspectedLocalStoreService> currentlyInspectedLocalStoreServiceProvider,
      Provider<ActivityCompletionLocalStoreService> activityCompletionLocalStoreServiceProvider) {
    this.splitLocalStoreServiceProvider = splitLocalStoreServiceProvider;
    this.callLocalStoreServiceProvider = callLocalStoreServiceProvider;
    this.splitFreightLocalStoreServiceProvider = splitFreightLocalStoreServiceProvider;
    this.activityLocalStoreServiceProvider = activityLocalStoreServiceProvider;
    this.routeLocalStoreDaoProvider = routeLocalStoreDaoProvider;
    this.inspectionLocalStoreServiceProvider = inspectionLocalStoreServiceProvider;
    this.currentlyInspectedLocalStoreServiceProvider =
        currentlyInspectedLocalStoreServiceProvider;
    this.activityCompletionLocalStoreServiceProvider =
        activityCompletionLocalStoreServiceProvider;
  }

  /**
   * Forwards to the constructor in the same parameter order; since each parameter is a Provider of
   * a distinct type, passing one in the wrong slot fails at compile time rather than wiring the
   * wrong service.
   */
  public static MembersInjector<SplitDetailsPresenter> create(
      Provider<SplitLocalStoreService> splitLocalStoreServiceProvider,
      Provider<CallLocalStoreService> callLocalStoreServiceProvider,
      Provider<SplitFreightLocalStoreService> splitFreightLocalStoreServiceProvider,
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider,
      Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider,
      Provider<CurrentlyInspectedLocalStoreService> currentlyInspectedLocalStoreServiceProvider,
      Provider<ActivityCompletionLocalStoreService> activityCompletionLocalStoreServiceProvider) {
    return new SplitDetailsPresenter_MembersInjector(
        splitLocalStoreServiceProvider,
        callLocalStoreServiceProvider,
        splitFreightLocalStoreServiceProvider,
        activityLocalStoreServiceProvider,
        routeLocalStoreDaoProvider,
        inspectionLocalStoreServiceProvider,
        currentlyInspectedLocalStoreServiceProvider,
        activityCompletionLocalStoreServiceProvider);
  }

  @Override
  public void injectMembers(SplitDetailsPresenter instance) {
    // A null target is rejected with a NullPointerException before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned one after another in declaration order; if a provider throws, the fields
    // set before it keep their new values and the later ones stay as they were.
    instance.splitLocalStoreService = splitLocalStoreServiceProvider.get();
    instance.callLocalStoreService = callLocalStoreServiceProvider.get();
    instance.splitFreightLocalStoreService = splitFreightLocalStoreServiceProvider.get();
    instance.activityLocalStoreService = activityLocalStoreServiceProvider.get();
    instance.routeLocalStoreDao = routeLocalStoreDaoProvider.get();
    instance.inspectionLocalStoreService = inspectionLocalStoreServiceProvider.get();
    instance.currentlyInspectedLocalStoreService = currentlyInspectedLocalStoreServiceProvider.get();
    instance.activityCompletionLocalStoreService =
        activityCompletionLocalStoreServiceProvider.get();
  }

  /**
   * Sets only splitLocalStoreService from the given provider and leaves the other seven fields
   * untouched; there is no null check, so a null instance fails with the NullPointerException from
   * the field write itself.
   */
  public static void injectSplitLocalStoreService(
      SplitDetailsPresenter instance,
      Provider<SplitLocalStoreService> splitLocalStoreServiceProvider) {
    instance.splitLocalStoreService = splitLocalStoreServiceProvider.get();
  }

  public static void injectCallLocalStoreService(
      SplitDetailsPresenter instance,
      Provider<CallLocalStoreService> callLocalStoreServiceProvider) {
    instance.callLocalStoreService = callLocalStoreServiceProvider.get();
  }

  public static void injectSplitFreightLocalStoreService(
      SplitDetailsPresenter instance,
      Provider<SplitFreightLocalStoreService> splitFreightLocalStoreServiceProvider) {
    instance.splitFreightLocalStoreService = splitFreightLocalStoreServiceProvider.get();
  }

  public static void injectActivityLocalStoreService(
      SplitDetailsPresenter instance,
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider) {
    instance.activityLocalStoreService = activityLocalStoreServiceProvider.get();
  }

  public static void injectRouteLocalStoreDao(
      SplitDetailsPresenter instance,
      Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider) {
    instance.routeLocalStoreDao = routeLocalStoreDaoProvider.get();
  }

  public static void injectInspectionLocalStoreService(
      SplitDetailsPresenter instance,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider) {
    instance.inspectionLocalStoreService = inspectionLocalStoreServiceProvider.get();
  }

  public static void injectCurrentlyInspectedLocalStoreService(
      SplitDetailsPresenter instance,
      Provider<CurrentlyInspectedLocalStoreService> currentlyInspectedLocalStoreServiceProvider) {
    instance.currentlyInspectedLocalStoreService =
        currentlyInspectedLocalStoreServiceProvider.get();
  }

  /**
   * Like each inject* helper, it calls get() on every invocation, so calling it twice can replace
   * the field with a different instance when the binding is unscoped.
   */
  public static void injectActivityCompletionLocalStoreService(
      SplitDetailsPresenter instance,
      Provider<ActivityCompletionLocalStoreService> activityCompletionLocalStoreServiceProvider) {
    instance.activityCompletionLocalStoreService =
        activityCompletionLocalStoreServiceProvider.get();
  }
}
