/*
 * Dagger members injector that fills the two @Inject fields of TrailerValidationPresenter from the
 * providers it was created with. injectMembers sets both fields at once, and the two static
 * methods set one field each for a given instance. Each injection calls get() again on the
 * provider, so whether instances are shared depends on how the providers are scoped.
 */
package com.sysator.driverapp.tour.trailer;

import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreService;
import com.sysator.driverapp.service.trailer.localstore.TrailerLocalStoreService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrailerValidationPresenter_MembersInjector implements MembersInjector<TrailerValidationPresenter> {
  private final Provider<RouteLocalStoreService> routeLocalStoreServiceProvider;

  private final Provider<TrailerLocalStoreService> trailerLocalStoreServiceProvider;

  public TrailerValidationPresenter_MembersInjector(
      Provider<RouteLocalStoreService> routeLocalStoreServiceProvider,
      Provider<TrailerLocalStoreService> trailerLocalStoreServiceProvider) {
    this.routeLocalStoreServiceProvider = routeLocalStoreServiceProvider;
    this.trailerLocalStoreServiceProvider = trailerLocalStoreServiceProvider;
  }

  public static MembersInjector<TrailerValidationPresenter> create(
      Provider<RouteLocalStoreService> routeLocalStoreServiceProvider,
      Provider<TrailerLocalStoreService> trailerLocalStoreServiceProvider) {
    return new TrailerValidationPresenter_MembersInjector(
        routeLocalStoreServiceProvider, trailerLocalStoreServiceProvider);
  }

  @Override
  public void injectMembers(TrailerValidationPresenter instance) {
    // A null target fails at once with a clear message instead of a NullPointerException on the
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.routeLocalStoreService = routeLocalStoreServiceProvider.get();
    instance.trailerLocalStoreService = trailerLocalStoreServiceProvider.get();
  }

  /**
   * Sets a single field from the given provider, with no null check on the instance.
   */
  public static void injectRouteLocalStoreService(
      TrailerValidationPresenter instance,
      Provider<RouteLocalStoreService> routeLocalStoreServiceProvider) {
    instance.routeLocalStoreService = routeLocalStoreServiceProvider.get();
  }

  public static void injectTrailerLocalStoreService(
      TrailerValidationPresenter instance,
      Provider<TrailerLocalStoreService> trailerLocalStoreServiceProvider) {
    instance.trailerLocalStoreService = trailerLocalStoreServiceProvider.get();
  }
}
