/*
 * Builds CallLocalStoreService instances for Dagger by taking one dependency from each of four
 * injected providers. The constructor only stores the providers. Each call to get() then asks all
 * four providers for a value and passes the results to a new CallLocalStoreService, so no service
 * instance is cached here. The static create() method is the entry point the wiring code uses to
 * obtain the factory.
 */
package com.sysator.driverapp.service.split.localstore.call;

import com.sysator.driverapp.service.documents.call.CallDocumentTypeLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallLocalStoreService_Factory implements Factory<CallLocalStoreService> {
  private final Provider<CallLocalStoreDao> callLocalStoreDaoProvider;

  private final Provider<com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService>
      activityLocalStoreServiceProvider;

  private final Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider;

  private final Provider<CallDocumentTypeLocalStoreService>
      callDocumentTypeLocalStoreServiceProvider;

  /**
   * Stores the providers without calling them, so no dependency is resolved until get() runs; the
   * parameter order matches the argument order of the service constructor.
   */
  public CallLocalStoreService_Factory(
      Provider<CallLocalStoreDao> callLocalStoreDaoProvider,
      Provider<com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService>
          activityLocalStoreServiceProvider,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider,
      Provider<CallDocumentTypeLocalStoreService> callDocumentTypeLocalStoreServiceProvider) {
    this.callLocalStoreDaoProvider = callLocalStoreDaoProvider;
    this.activityLocalStoreServiceProvider = activityLocalStoreServiceProvider;
    this.inspectionLocalStoreServiceProvider = inspectionLocalStoreServiceProvider;
    this.callDocumentTypeLocalStoreServiceProvider = callDocumentTypeLocalStoreServiceProvider;
  }

  @Override
  public CallLocalStoreService get() {
    // Calls the providers in a fixed order: DAO, activity service, inspection service, then
    // document-type service. Whether each provider hands out a fresh or a shared object depends on
    // its own binding, but the service built here is always new.
    return new CallLocalStoreService(
        callLocalStoreDaoProvider.get(),
        activityLocalStoreServiceProvider.get(),
        inspectionLocalStoreServiceProvider.get(),
        callDocumentTypeLocalStoreServiceProvider.get());
  }

  /**
   * Same as calling the constructor, but typed as the Factory interface so callers depend only on
   * Factory<CallLocalStoreService>.
   */
  public static Factory<CallLocalStoreService> create(
      Provider<CallLocalStoreDao> callLocalStoreDaoProvider,
      Provider<com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService>
          activityLocalStoreServiceProvider,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider,
      Provider<CallDocumentTypeLocalStoreService> callDocumentTypeLocalStoreServiceProvider) {
    return new CallLocalStoreService_Factory(
        callLocalStoreDaoProvider,
        activityLocalStoreServiceProvider,
        inspectionLocalStoreServiceProvider,
        callDocumentTypeLocalStoreServiceProvider);
  }
}
