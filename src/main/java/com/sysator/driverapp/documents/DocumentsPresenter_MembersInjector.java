/*
 * Fills the eight @Inject fields of DocumentsPresenter from Dagger providers. The constructor, or
 * the create factory, stores one provider per field. injectMembers then calls get on each provider
 * and assigns the result straight to the presenter's package-private fields, which is why this
 * class must sit in the same package. The static inject methods do the same for a single field,
 * for callers that hold a provider but no injector.
 */
package com.sysator.driverapp.documents;

import com.sysator.driverapp.service.documents.call.CallDocumentLocalStoreService;
import com.sysator.driverapp.service.documents.call.CallDocumentTypeLocalStoreService;
import com.sysator.driverapp.service.documents.call.types.pictures.CallDocumentTypePictureLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityCompletionLocalStoreService;
import com.sysator.driverapp.service.split.localstore.freight.SplitFreightLocalStoreService;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DocumentsPresenter_MembersInjector
    implements MembersInjector<DocumentsPresenter> {
  /**
   * Each provider is kept for the injector's lifetime and asked again on every injection, so the
   * presenter receives whatever its binding yields for that get call.
   */
  private final Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider;

  private final Provider<CallLocalStoreService> callLocalStoreServiceProvider;

  private final Provider<SplitFreightLocalStoreService> splitFreightLocalStoreServiceProvider;

  private final Provider<CallDocumentLocalStoreService> callDocumentLocalStoreServiceProvider;

  private final Provider<CallDocumentTypePictureLocalStoreService>
      callDocumentTypePictureLocalStoreServiceProvider;

  private final Provider<CallDocumentTypeLocalStoreService>
      callDocumentTypeLocalStoreServiceProvider;

  private final Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider;

  private final Provider<ActivityCompletionLocalStoreService>
      activityCompletionLocalStoreServiceProvider;

  /**
   * Nothing is fetched here; the providers are only stored, so creating the injector builds no
   * service.
   */
  public DocumentsPresenter_MembersInjector(
      Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider,
      Provider<CallLocalStoreService> callLocalStoreServiceProvider,
      Provider<SplitFreightLocalStoreService> splitFreightLocalStoreServiceProvider,
      Provider<CallDocumentLocalStoreService> callDocumentLocalStoreServiceProvider,
      Provider<CallDocumentTypePictureLocalStoreService>
          callDocumentTypePictureLocalStoreServiceProvider,
      Provider<CallDocumentTypeLocalStoreService> callDocumentTypeLocalStoreServiceProvider,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider,
      Provider<ActivityCompletionLocalStoreService> activityCompletionLocalStoreServiceProvider) {
    this.routeLocalStoreDaoProvider = routeLocalStoreDaoProvider;
    this.callLocalStoreServiceProvider = callLocalStoreServiceProvider;
    this.splitFreightLocalStoreServiceProvider = splitFreightLocalStoreServiceProvider;
    this.callDocumentLocalStoreServiceProvider = callDocumentLocalStoreServiceProvider;
    this.callDocumentTypePictureLocalStoreServiceProvider = callDocumentTypePictureLocalStoreServiceProvider;
    this.callDocumentTypeLocalStoreServiceProvider = callDocumentTypeLocalStoreServiceProvider;
    this.inspectionLocalStoreServiceProvider = inspectionLocalStoreServiceProvider;
    this.activityCompletionLocalStoreServiceProvider = activityCompletionLocalStoreServiceProvider;
  }

  /**
   * Static factory that forwards to the constructor with the same argument order.
   */
  public static MembersInjector<DocumentsPresenter> create(
      Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider,
      Provider<CallLocalStoreService> callLocalStoreServiceProvider,
      Provider<SplitFreightLocalStoreService> splitFreightLocalStoreServiceProvider,
      Provider<CallDocumentLocalStoreService> callDocumentLocalStoreServiceProvider,
      Provider<CallDocumentTypePictureLocalStoreService>
          callDocumentTypePictureLocalStoreServiceProvider,
      Provider<CallDocumentTypeLocalStoreService> callDocumentTypeLocalStoreServiceProvider,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider,
      Provider<ActivityCompletionLocalStoreService> activityCompletionLocalStoreServiceProvider) {
    return new DocumentsPresenter_MembersInjector(
        routeLocalStoreDaoProvider,
        callLocalStoreServiceProvider,
        splitFreightLocalStoreServiceProvider,
        callDocumentLocalStoreServiceProvider,
        callDocumentTypePictureLocalStoreServiceProvider,
        callDocumentTypeLocalStoreServiceProvider,
        inspectionLocalStoreServiceProvider,
        activityCompletionLocalStoreServiceProvider);
  }

  @Override
  public void injectMembers(DocumentsPresenter instance) {
    // Rejects a null target with a NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order; if a provider throws, the earlier fields stay set
    // and the later ones stay untouched.
    instance.routeLocalStoreDao = routeLocalStoreDaoProvider.get();
    instance.callLocalStoreService = callLocalStoreServiceProvider.get();
    instance.splitFreightLocalStoreService = splitFreightLocalStoreServiceProvider.get();
    instance.callDocumentLocalStoreService = callDocumentLocalStoreServiceProvider.get();
    instance.callDocumentTypePictureLocalStoreService = callDocumentTypePictureLocalStoreServiceProvider.get();
    instance.callDocumentTypeLocalStoreService = callDocumentTypeLocalStoreServiceProvider.get();
    instance.inspectionLocalStoreService = inspectionLocalStoreServiceProvider.get();
    instance.activityCompletionLocalStoreService = activityCompletionLocalStoreServiceProvider.get();
  }

  /**
   * Sets only this one field, calling the provider once; the other fields are not touched.
   */
  public static void injectRouteLocalStoreDao(
      DocumentsPresenter instance, Provider<RouteLocalStoreDao> routeLocalStoreDaoProvider) {
    instance.routeLocalStoreDao = routeLocalStoreDaoProvider.get();
  }

  public static void injectCallLocalStoreService(
      DocumentsPresenter instance,
      Provider<CallLocalStoreService> callLocalStoreServiceProvider) {
    instance.callLocalStoreService = callLocalStoreServiceProvider.get();
  }

  /**
   * Assigns the store the presenter reads freights from for the more-info view.
   */
  public static void injectSplitFreightLocalStoreService(
      DocumentsPresenter instance,
      Provider<SplitFreightLocalStoreService> splitFreightLocalStoreServiceProvider) {
    instance.splitFreightLocalStoreService = splitFreightLocalStoreServiceProvider.get();
  }

  /**
   * Assigns the store that loads the call document and marks it finished.
   */
  public static void injectCallDocumentLocalStoreService(
      DocumentsPresenter instance,
      Provider<CallDocumentLocalStoreService> callDocumentLocalStoreServiceProvider) {
    instance.callDocumentLocalStoreService = callDocumentLocalStoreServiceProvider.get();
  }

  /**
   * Assigns the picture store used both for completion checks and for creating document pictures.
   */
  public static void injectCallDocumentTypePictureLocalStoreService(
      DocumentsPresenter instance,
      Provider<CallDocumentTypePictureLocalStoreService> callDocumentTypePictureLocalStoreServiceProvider) {
    instance.callDocumentTypePictureLocalStoreService = callDocumentTypePictureLocalStoreServiceProvider.get();
  }

  /**
   * Assigns the store that loadViewContent queries for the call's document types.
   */
  public static void injectCallDocumentTypeLocalStoreService(
      DocumentsPresenter instance,
      Provider<CallDocumentTypeLocalStoreService> callDocumentTypeLocalStoreServiceProvider) {
    instance.callDocumentTypeLocalStoreService = callDocumentTypeLocalStoreServiceProvider.get();
  }

  public static void injectInspectionLocalStoreService(
      DocumentsPresenter instance,
      Provider<InspectionLocalStoreService> inspectionLocalStoreServiceProvider) {
    instance.inspectionLocalStoreService = inspectionLocalStoreServiceProvider.get();
  }

  /**
   * Assigns the service the presenter uses to finish the route once every document type has
   * pictures.
   */
  public static void injectActivityCompletionLocalStoreService(
      DocumentsPresenter instance,
      Provider<ActivityCompletionLocalStoreService> activityCompletionLocalStoreServiceProvider) {
    instance.activityCompletionLocalStoreService = activityCompletionLocalStoreServiceProvider.get();
  }
}
