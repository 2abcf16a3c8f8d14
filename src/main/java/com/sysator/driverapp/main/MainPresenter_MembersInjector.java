/*
 * A Dagger MembersInjector that fills six local store service fields of a MainPresenter from the
 * Providers given to its constructor or to create. injectMembers sets all six at once from the
 * stored providers. Each static inject method sets one field from a provider that the caller
 * passes in. Values come from calling get() at injection time, so whether MainPresenter receives
 * shared or fresh instances depends on how each Provider is bound. The fields are written
 * directly, so they must stay non-private in MainPresenter, which is in the same package.
 */
package com.sysator.driverapp.main;

import com.sysator.driverapp.service.documents.call.CallDocumentLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedLocalStoreService;
import com.sysator.driverapp.service.split.localstore.SplitLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainPresenter_MembersInjector implements MembersInjector<MainPresenter> {
  /**
   * The providers themselves are held, not their values, so nothing is resolved until an inject
   * method runs.
   */
  private final Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider;

  private final Provider<CurrentlyInspectedLocalStoreService>
      currentlyInspectedLocalStoreServiceProvider;

  private final Provider<SplitLocalStoreService> splitLocalStoreServiceProvider;

  private final Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider;

  private final Provider<RouteLocalStoreService> routeLocalStoreServiceProvider;

  private final Provider<CallDocumentLocalStoreService> callDocumentLocalStoreServiceProvider;

  /**
   * The parameters are positional but each has a distinct Provider type, so passing them in the
   * wrong order fails to compile rather than filling the wrong field.
   */
  public MainPresenter_MembersInjector(
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider,
      Provider<CurrentlyInspectedLocalStoreService> currentlyInspectedLocalStoreServiceProvider,
      Provider<SplitLocalStoreService> splitLocalStoreServiceProvider,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider,
      Provider<RouteLocalStoreService> routeLocalStoreServiceProvider,
      Provider<CallDocumentLocalStoreService> callDocumentLocalStoreServiceProvider) {
    this.activityLocalStoreServiceProvider = activityLocalStoreServiceProvider;
    this.currentlyInspectedLocalStoreServiceProvider = currentlyInspectedLocalStoreServiceProvider;
    this.splitLocalStoreServiceProvider = splitLocalStoreServiceProvider;
    this.inspectionLocalStoreServiceProvider = inspectionLocalStoreServiceProvider;
    this.routeLocalStoreServiceProvider = routeLocalStoreServiceProvider;
    this.callDocumentLocalStoreServiceProvider = callDocumentLocalStoreServiceProvider;
  }

  /**
   * A static factory that forwards to the constructor and returns the interface type, so callers
   * depend only on MembersInjector<MainPresenter>.
   */
  public static MembersInjector<MainPresenter> create(
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider,
      Provider<CurrentlyInspectedLocalStoreService> currentlyInspectedLocalStoreServiceProvider,
      Provider<SplitLocalStoreService> splitLocalStoreServiceProvider,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider,
      Provider<RouteLocalStoreService> routeLocalStoreServiceProvider,
      Provider<CallDocumentLocalStoreService> callDocumentLocalStoreServiceProvider) {
    return new MainPresenter_MembersInjector(
        activityLocalStoreServiceProvider,
        currentlyInspectedLocalStoreServiceProvider,
        splitLocalStoreServiceProvider,
        inspectionLocalStoreServiceProvider,
        routeLocalStoreServiceProvider,
        callDocumentLocalStoreServiceProvider);
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    // Rejects null up front with a descriptive message instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The get() calls run in this field order, so a provider that throws leaves the earlier fields
    // assigned and the later ones untouched.
    instance.activityLocalStoreService = activityLocalStoreServiceProvider.get();
    instance.currentlyInspectedLocalStoreService = currentlyInspectedLocalStoreServiceProvider.get();
    instance.splitLocalStoreService = splitLocalStoreServiceProvider.get();
    instance.inspectionLocalStoreService = inspectionLocalStoreServiceProvider.get();
    instance.routeLocalStoreService = routeLocalStoreServiceProvider.get();
    instance.callDocumentLocalStoreService = callDocumentLocalStoreServiceProvider.get();
  }

  /**
   * Sets only activityLocalStoreService. There is no null check here, so a null instance fails at
   * the field write with a plain NullPointerException.
   */
  public static void injectActivityLocalStoreService(
      MainPresenter instance,
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider) {
    instance.activityLocalStoreService = activityLocalStoreServiceProvider.get();
  }

  /**
   * Uses the same single-field pattern. get() is called on every invocation, so calling it again
   * may assign a different instance, depending on the binding.
   */
  public static void injectCurrentlyInspectedLocalStoreService(
      MainPresenter instance,
      Provider<CurrentlyInspectedLocalStoreService>
          currentlyInspectedLocalStoreServiceProvider) {
    instance.currentlyInspectedLocalStoreService = currentlyInspectedLocalStoreServiceProvider.get();
  }

  public static void injectSplitLocalStoreService(
      MainPresenter instance, Provider<SplitLocalStoreService> splitLocalStoreServiceProvider) {
    instance.splitLocalStoreService = splitLocalStoreServiceProvider.get();
  }

  public static void injectInspectionLocalStoreService(
      MainPresenter instance,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider) {
    instance.inspectionLocalStoreService = inspectionLocalStoreServiceProvider.get();
  }

  public static void injectRouteLocalStoreService(
      MainPresenter instance, Provider<RouteLocalStoreService> routeLocalStoreServiceProvider) {
    instance.routeLocalStoreService = routeLocalStoreServiceProvider.get();
  }

  public static void injectCallDocumentLocalStoreService(
      MainPresenter instance,
      Provider<CallDocumentLocalStoreService> callDocumentLocalStoreServiceProvider) {
    instance.callDocumentLocalStoreService = callDocumentLocalStoreServiceProvider.get();
  }
}
