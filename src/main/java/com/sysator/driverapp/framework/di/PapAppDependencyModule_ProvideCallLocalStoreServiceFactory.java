/*
 * Builds the CallLocalStoreService from four collaborators: a CallLocalStoreDao, the activity and
 * inspection local-store services, and the call-document-type service. Nothing is resolved at
 * construction. Each get call asks every provider once, in parameter order, passes the results to
 * the module's provideCallLocalStoreService and rejects a null result. Among the factories shown,
 * the call-document service factory consumes the type produced here, so a get there also runs this
 * one when its provider is this factory.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.service.documents.call.CallDocumentTypeLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreDao;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PapAppDependencyModule_ProvideCallLocalStoreServiceFactory
    implements Factory<CallLocalStoreService> {
  private final PapAppDependencyModule module;

  private final Provider<CallLocalStoreDao> callLocalStoreDaoProvider;

  /**
   * The ActivityLocalStoreService factory alongside this one builds that type from an
   * ActivityLocalStoreDao and an InspectionLocalStoreService. Asking this provider may therefore
   * also pull an inspection service, in addition to the one supplied directly below.
   */
  private final Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider;

  private final Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider;

  private final Provider<CallDocumentTypeLocalStoreService>
      callDocumentTypeLocalStoreServiceProvider;

  public PapAppDependencyModule_ProvideCallLocalStoreServiceFactory(
      PapAppDependencyModule module,
      Provider<CallLocalStoreDao> callLocalStoreDaoProvider,
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider,
      Provider<CallDocumentTypeLocalStoreService> callDocumentTypeLocalStoreServiceProvider) {
    this.module = module;
    this.callLocalStoreDaoProvider = callLocalStoreDaoProvider;
    this.activityLocalStoreServiceProvider = activityLocalStoreServiceProvider;
    this.inspectionLocalStoreServiceProvider = inspectionLocalStoreServiceProvider;
    this.callDocumentTypeLocalStoreServiceProvider = callDocumentTypeLocalStoreServiceProvider;
  }

  @Override
  public CallLocalStoreService get() {
    // Arguments are evaluated left to right: DAO, activity service, inspection service, then
    // document-type service. An exception from an earlier provider stops the later providers and
    // the module call. A null from the module throws NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCallLocalStoreService(
            callLocalStoreDaoProvider.get(),
            activityLocalStoreServiceProvider.get(),
            inspectionLocalStoreServiceProvider.get(),
            callDocumentTypeLocalStoreServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CallLocalStoreService> create(
      PapAppDependencyModule module,
      Provider<CallLocalStoreDao> callLocalStoreDaoProvider,
      Provider<ActivityLocalStoreService> activityLocalStoreServiceProvider,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider,
      Provider<CallDocumentTypeLocalStoreService> callDocumentTypeLocalStoreServiceProvider) {
    return new PapAppDependencyModule_ProvideCallLocalStoreServiceFactory(
        module,
        callLocalStoreDaoProvider,
        activityLocalStoreServiceProvider,
        inspectionLocalStoreServiceProvider,
        callDocumentTypeLocalStoreServiceProvider);
  }
}
