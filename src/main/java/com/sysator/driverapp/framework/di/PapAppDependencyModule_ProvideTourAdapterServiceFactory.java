/*
 * Builds a TourAdapterService by passing five inputs to the module's provideTourAdapterService:
 * the route DAO and the call, call document, inspection and template local-store services. Unlike
 * the split service factory, it takes no LocalStorageDaoManager directly, only the route DAO and
 * finished services. Providers are captured at construction and resolved only when get() runs.
 * Each get() may therefore trigger construction of all five inputs before asking the module for
 * the adapter service.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.service.documents.call.CallDocumentLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreService;
import com.sysator.driverapp.service.templates.localstore.TemplateLocalStoreService;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreDao;
import com.sysator.driverapp.tour.adapter.TourAdapterService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PapAppDependencyModule_ProvideTourAdapterServiceFactory implements Factory<TourAdapterService> {
  private final PapAppDependencyModule module;

  /**
   * The route DAO is the only DAO passed in; every other input is a service.
   */
  private final Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider;

  private final Provider<CallLocalStoreService> callLocalStoreServiceProvider;

  private final Provider<CallDocumentLocalStoreService> callDocumentLocalStoreServiceProvider;

  private final Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider;

  private final Provider<TemplateLocalStoreService> templateLocalStoreServiceProvider;

  public PapAppDependencyModule_ProvideTourAdapterServiceFactory(PapAppDependencyModule module,
      Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider,
      Provider<CallLocalStoreService> callLocalStoreServiceProvider,
      Provider<CallDocumentLocalStoreService> callDocumentLocalStoreServiceProvider,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider,
      Provider<TemplateLocalStoreService> templateLocalStoreServiceProvider) {
    this.module = module;
    this.routeLocalStoreDaoProvider = routeLocalStoreDaoProvider;
    this.callLocalStoreServiceProvider = callLocalStoreServiceProvider;
    this.callDocumentLocalStoreServiceProvider = callDocumentLocalStoreServiceProvider;
    this.inspectionLocalStoreServiceProvider = inspectionLocalStoreServiceProvider;
    this.templateLocalStoreServiceProvider = templateLocalStoreServiceProvider;
  }

  @Override
  public TourAdapterService get() {
    // Resolution runs left to right in the module method's parameter order, and an exception in
    // one provider stops the later ones. A null adapter service throws a NullPointerException with
    // this message.
    return Preconditions.checkNotNull(module.provideTourAdapterService(routeLocalStoreDaoProvider.get(), callLocalStoreServiceProvider.get(), callDocumentLocalStoreServiceProvider.get(), inspectionLocalStoreServiceProvider.get(), templateLocalStoreServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TourAdapterService> create(PapAppDependencyModule module,
      Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider,
      Provider<CallLocalStoreService> callLocalStoreServiceProvider,
      Provider<CallDocumentLocalStoreService> callDocumentLocalStoreServiceProvider,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider,
      Provider<TemplateLocalStoreService> templateLocalStoreServiceProvider) {
    // Forwards the five providers to the constructor in the same order.
    return new PapAppDependencyModule_ProvideTourAdapterServiceFactory(module, routeLocalStoreDaoProvider, callLocalStoreServiceProvider, callDocumentLocalStoreServiceProvider, inspectionLocalStoreServiceProvider, templateLocalStoreServiceProvider);
  }
}
