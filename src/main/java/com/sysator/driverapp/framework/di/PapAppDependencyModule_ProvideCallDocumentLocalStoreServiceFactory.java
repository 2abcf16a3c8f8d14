/*
 * Assembles a CallDocumentLocalStoreService from four collaborators: a CallDocumentLocalStoreDao
 * plus the route, call and trailer local-store services. The factory stores only the module and
 * four providers. Nothing is resolved until get, which asks each provider once per call and passes
 * the results to the module's provideCallDocumentLocalStoreService. One of those inputs,
 * CallLocalStoreService, is built by a factory here that pulls four further providers, so a single
 * get can set off a long chain of provider calls.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.service.documents.call.CallDocumentLocalStoreDao;
import com.sysator.driverapp.service.documents.call.CallDocumentLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreService;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreService;
import com.sysator.driverapp.service.trailer.localstore.TrailerLocalStoreService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PapAppDependencyModule_ProvideCallDocumentLocalStoreServiceFactory
    implements Factory<CallDocumentLocalStoreService> {
  private final PapAppDependencyModule module;

  private final Provider<CallDocumentLocalStoreDao> callDocumentLocalStoreDaoProvider;

  private final Provider<RouteLocalStoreService> routeLocalStoreServiceProvider;

  /**
   * The CallLocalStoreService factory in this package needs a DAO plus activity, inspection and
   * document-type services. Asking this provider can therefore reach all of those.
   */
  private final Provider<CallLocalStoreService> callLocalStoreServiceProvider;

  private final Provider<TrailerLocalStoreService> trailerLocalStoreServiceProvider;

  public PapAppDependencyModule_ProvideCallDocumentLocalStoreServiceFactory(
      PapAppDependencyModule module,
      Provider<CallDocumentLocalStoreDao> callDocumentLocalStoreDaoProvider,
      Provider<RouteLocalStoreService> routeLocalStoreServiceProvider,
      Provider<CallLocalStoreService> callLocalStoreServiceProvider,
      Provider<TrailerLocalStoreService> trailerLocalStoreServiceProvider) {
    this.module = module;
    this.callDocumentLocalStoreDaoProvider = callDocumentLocalStoreDaoProvider;
    this.routeLocalStoreServiceProvider = routeLocalStoreServiceProvider;
    this.callLocalStoreServiceProvider = callLocalStoreServiceProvider;
    this.trailerLocalStoreServiceProvider = trailerLocalStoreServiceProvider;
  }

  @Override
  public CallDocumentLocalStoreService get() {
    // Arguments are evaluated in parameter order: DAO, route, call, then trailer. If any provider
    // throws, the later ones are not consulted and the module is not called. A null from the
    // module causes NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideCallDocumentLocalStoreService(
            callDocumentLocalStoreDaoProvider.get(),
            routeLocalStoreServiceProvider.get(),
            callLocalStoreServiceProvider.get(),
            trailerLocalStoreServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; the providers must be passed in the same order as
   * there.
   */
  public static Factory<CallDocumentLocalStoreService> create(
      PapAppDependencyModule module,
      Provider<CallDocumentLocalStoreDao> callDocumentLocalStoreDaoProvider,
      Provider<RouteLocalStoreService> routeLocalStoreServiceProvider,
      Provider<CallLocalStoreService> callLocalStoreServiceProvider,
      Provider<TrailerLocalStoreService> trailerLocalStoreServiceProvider) {
    return new PapAppDependencyModule_ProvideCallDocumentLocalStoreServiceFactory(
        module,
        callDocumentLocalStoreDaoProvider,
        routeLocalStoreServiceProvider,
        callLocalStoreServiceProvider,
        trailerLocalStoreServiceProvider);
  }
}
