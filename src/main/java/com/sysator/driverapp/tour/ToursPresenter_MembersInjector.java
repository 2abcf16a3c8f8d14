/*
 * Fills the seven service and store fields of a ToursPresenter from Dagger providers. The
 * constructor, or the static create factory, stores one Provider per field. injectMembers then
 * calls get on each provider in a fixed order and assigns each result directly to the presenter's
 * fields, so those fields must be reachable from this package. The static inject methods each set
 * a single field from a given provider. Each get runs at injection time, so whether the same
 * object or a new one arrives depends on that provider's binding.
 */
package com.sysator.driverapp.tour;

import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.split.localstore.assign.SplitAssignLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreService;
import com.sysator.driverapp.service.templates.localstore.TemplateLocalStoreService;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreDao;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreService;
import com.sysator.driverapp.tour.adapter.TourAdapterService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ToursPresenter_MembersInjector implements MembersInjector<ToursPresenter> {
  /**
   * Providers are held instead of instances, so no dependency is obtained until injectMembers or a
   * static inject method runs; the six fields below follow the same pattern.
   */
  private final Provider<SplitAssignLocalStoreService> splitAssignLocalStoreServiceProvider;

  private final Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider;

  private final Provider<RouteLocalStoreService> routeLocalStoreServiceProvider;

  private final Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider;

  private final Provider<CallLocalStoreService> callLocalStoreServiceProvider;

  private final Provider<TourAdapterService> tourAdapterServiceProvider;

  private final Provider<TemplateLocalStoreService> templateLocalStoreServiceProvider;

  /**
   * Parameter order here fixes which provider ends up behind which field.
   */
  public ToursPresenter_MembersInjector(
      Provider<SplitAssignLocalStoreService> splitAssignLocalStoreServiceProvider,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider,
      Provider<RouteLocalStoreService> routeLocalStoreServiceProvider,
      Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider,
      Provider<CallLocalStoreService> callLocalStoreServiceProvider,
      Provider<TourAdapterService> tourAdapterServiceProvider,
      Provider<TemplateLocalStoreService> templateLocalStoreServiceProvider) {
    this.splitAssignLocalStoreServiceProvider = splitAssignLocalStoreServiceProvider;
    this.inspectionLocalStoreServiceProvider = inspectionLocalStoreServiceProvider;
    this.routeLocalStoreServiceProvider = routeLocalStoreServiceProvider;
    this.routeLocalStoreDaoProvider = routeLocalStoreDaoProvider;
    this.callLocalStoreServiceProvider = callLocalStoreServiceProvider;
    this.tourAdapterServiceProvider = tourAdapterServiceProvider;
    this.templateLocalStoreServiceProvider = templateLocalStoreServiceProvider;
  }

  /**
   * Static factory that returns the injector typed as the MembersInjector interface; its parameter
   * order is the same as the constructor's.
   */
  public static MembersInjector<ToursPresenter> create(
      Provider<SplitAssignLocalStoreService> splitAssignLocalStoreServiceProvider,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider,
      Provider<RouteLocalStoreService> routeLocalStoreServiceProvider,
      Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider,
      Provider<CallLocalStoreService> callLocalStoreServiceProvider,
      Provider<TourAdapterService> tourAdapterServiceProvider,
      Provider<TemplateLocalStoreService> templateLocalStoreServiceProvider) {
    return new ToursPresenter_MembersInjector(
        splitAssignLocalStoreServiceProvider,
        inspectionLocalStoreServiceProvider,
        routeLocalStoreServiceProvider,
        routeLocalStoreDaoProvider,
        callLocalStoreServiceProvider,
        tourAdapterServiceProvider,
        templateLocalStoreServiceProvider);
  }

  @Override
  public void injectMembers(ToursPresenter instance) {
    // A null presenter is rejected before any provider is called, so no provider runs for a null
    // target.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Providers are queried in field declaration order; if one get throws, fields assigned before
    // it stay set and later fields keep whatever values they had.
    instance.splitAssignLocalStoreService = splitAssignLocalStoreServiceProvider.get();
    instance.inspectionLocalStoreService = inspectionLocalStoreServiceProvider.get();
    instance.routeLocalStoreService = routeLocalStoreServiceProvider.get();
    instance.routeLocalStoreDao = routeLocalStoreDaoProvider.get();
    instance.callLocalStoreService = callLocalStoreServiceProvider.get();
    instance.tourAdapterService = tourAdapterServiceProvider.get();
    instance.templateLocalStoreService = templateLocalStoreServiceProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance for null; Java evaluates provider.get()
   * before the null target is detected, so the provider still runs before the
   * NullPointerException.
   */
  public static void injectSplitAssignLocalStoreService(
      ToursPresenter instance,
      Provider<SplitAssignLocalStoreService> splitAssignLocalStoreServiceProvider) {
    instance.splitAssignLocalStoreService = splitAssignLocalStoreServiceProvider.get();
  }

  public static void injectInspectionLocalStoreService(
      ToursPresenter instance,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider) {
    instance.inspectionLocalStoreService = inspectionLocalStoreServiceProvider.get();
  }

  public static void injectRouteLocalStoreService(
      ToursPresenter instance, Provider<RouteLocalStoreService> routeLocalStoreServiceProvider) {
    instance.routeLocalStoreService = routeLocalStoreServiceProvider.get();
  }

  public static void injectRouteLocalStoreDao(
      ToursPresenter instance, Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider) {
    instance.routeLocalStoreDao = routeLocalStoreDaoProvider.get();
  }

  public static void injectCallLocalStoreService(
      ToursPresenter instance, Provider<CallLocalStoreService> callLocalStoreServiceProvider) {
    instance.callLocalStoreService = callLocalStoreServiceProvider.get();
  }

  public static void injectTourAdapterService(
      ToursPresenter instance, Provider<TourAdapterService> tourAdapterServiceProvider) {
    instance.tourAdapterService = tourAdapterServiceProvider.get();
  }

  /**
   * Same single-field pattern as the other static inject methods, for the template store field.
   */
  public static void injectTemplateLocalStoreService(
      ToursPresenter instance,
      Provider<TemplateLocalStoreService> templateLocalStoreServiceProvider) {
    instance.templateLocalStoreService = templateLocalStoreServiceProvider.get();
  }
}
