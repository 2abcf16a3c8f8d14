/*
 * Builds the SplitLocalStoreService, the widest object in this group, by passing nine dependencies
 * to the module's provideSplitLocalStoreService: the split DAO, the LocalStorageDaoManager, the
 * route DAO, and the call, split freight, activity, split assign, inspection and call document
 * type local-store services. Each dependency is held as a Provider set in the constructor and
 * resolved only inside get(), so creating this factory obtains none of them. Several inputs, such
 * as the split freight, split assign and inspection services, are types that other factories in
 * this package supply. A single get() can therefore set off a chain of further constructions.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;
import com.sysator.driverapp.service.documents.call.CallDocumentTypeLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.split.localstore.SplitLocalStoreDao;
import com.sysator.driverapp.service.split.localstore.SplitLocalStoreService;
import com.sysator.driverapp.service.split.localstore.assign.SplitAssignLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;
import com.sysator.driverapp.service.split.localstore.freight.SplitFreightLocalStoreService;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PapAppDependencyModule_ProvideSplitLocalStoreServiceFactory implements Factory<SplitLocalStoreService> {
  private final PapAppDependencyModule module;

  /**
   * Providers are kept instead of instances so that each get() resolves them at call time. The
   * nine provider fields follow the module method's parameter order.
   */
  private final Provider<SplitLocalStoreDao> splitLocalStoreDaoProvider;

  private final Provider<CallLocalStoreService> callLocalStoreServiceProvider;

  private final Provider<SplitFreightLocalStoreService> splitFreightLocalStoreServiceProvider;

  /**
   * The raw LocalStorageDaoManager is handed over next to finished services, so the module
   * receives both direct storage access and the higher-level services.
   */
  private final Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;

  private final Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider;

  private final Provider<SplitAssignLocalStoreService> splitAssignLocalStoreServiceProvider;

  /**
   * A route DAO is passed here in addition to the split assign service, whose own factory in this
   * package also takes a route DAO.
   */
  private final Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider;

  private final Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider;

  private final Provider<CallDocumentTypeLocalStoreService> callDocumentTypeLocalStoreServiceProvider;

  public PapAppDependencyModule_ProvideSplitLocalStoreServiceFactory(
      PapAppDependencyModule module,
      Provider<SplitLocalStoreDao> splitLocalStoreDaoProvider,
      Provider<CallLocalStoreService> callLocalStoreServiceProvider,
      Provider<SplitFreightLocalStoreService> splitFreightLocalStoreServiceProvider,
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider,
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider,
      Provider<SplitAssignLocalStoreService> splitAssignLocalStoreServiceProvider,
      Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider,
      Provider<CallDocumentTypeLocalStoreService> callDocumentTypeLocalStoreServiceProvider) {
    this.module = module;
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
    // All nine providers are resolved left to right before the module method is entered, matching
    // its parameter order. An exception from any provider aborts the call before the later ones
    // are resolved. Any change to the argument list must stay aligned with the constructor and the
    // module method. A null service throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideSplitLocalStoreService(splitLocalStoreDaoProvider.get(), callLocalStoreServiceProvider.get(), splitFreightLocalStoreServiceProvider.get(), localStorageDaoManagerProvider.get(), activityLocalStoreServiceProvider.get(), splitAssignLocalStoreServiceProvider.get(), routeLocalStoreDaoProvider.get(), inspectionLocalStoreServiceProvider.get(), callDocumentTypeLocalStoreServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SplitLocalStoreService> create(PapAppDependencyModule module,
      Provider<SplitLocalStoreDao> splitLocalStoreDaoProvider,
      Provider<CallLocalStoreService> callLocalStoreServiceProvider,
      Provider<SplitFreightLocalStoreService> splitFreightLocalStoreServiceProvider,
      Provider<LocalStorageDaoManager> localStorageDaoManagerProvider,
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider,
      Provider<SplitAssignLocalStoreService> splitAssignLocalStoreServiceProvider,
      Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider,
      Provider<CallDocumentTypeLocalStoreService> callDocumentTypeLocalStoreServiceProvider) {
    // Forwards its arguments unchanged and in the same order to the constructor.
    return new PapAppDependencyModule_ProvideSplitLocalStoreServiceFactory(module, splitLocalStoreDaoProvider, callLocalStoreServiceProvider, splitFreightLocalStoreServiceProvider, localStorageDaoManagerProvider, activityLocalStoreServiceProvider, splitAssignLocalStoreServiceProvider, routeLocalStoreDaoProvider, inspectionLocalStoreServiceProvider, callDocumentTypeLocalStoreServiceProvider);
  }
}
