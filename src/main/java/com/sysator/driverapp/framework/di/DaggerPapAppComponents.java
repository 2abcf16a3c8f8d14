/*
 * Wires the app's local-storage DAOs, the services built on them, and the presenters, jobs and
 * dialog that use those services, through Dagger providers and members injectors. A caller gets a
 * Builder, supplies a PapAppDependencyModule and calls build, which runs initialize once to chain
 * the providers in dependency order. No DAO or service is created during that wiring; each is
 * built the first time something asks for it. Each inject overload later fills an existing
 * object's injected members from those providers. Nearly every provider is wrapped in DoubleCheck,
 * so objects injected through the same component share one instance of each DAO and service.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.documents.DocumentFinishJob;
import com.sysator.driverapp.documents.DocumentFinishJob_MembersInjector;
import com.sysator.driverapp.documents.DocumentPictureSendingJob;
import com.sysator.driverapp.documents.DocumentPictureSendingJob_MembersInjector;
import com.sysator.driverapp.documents.DocumentSendingJob;
import com.sysator.driverapp.documents.DocumentSendingJob_MembersInjector;
import com.sysator.driverapp.documents.DocumentsPresenter;
import com.sysator.driverapp.documents.DocumentsPresenter_MembersInjector;
import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;
import com.sysator.driverapp.gallery.GalleryPresenter;
import com.sysator.driverapp.gallery.GalleryPresenter_MembersInjector;
import com.sysator.driverapp.inspection.finish.InspectionFinishJob;
import com.sysator.driverapp.inspection.finish.InspectionFinishJob_MembersInjector;
import com.sysator.driverapp.login.LoginPresenter;
import com.sysator.driverapp.login.LoginPresenter_MembersInjector;
import com.sysator.driverapp.login.LoginValidationService;
import com.sysator.driverapp.main.MainActivity;
import com.sysator.driverapp.main.MainPresenter;
import com.sysator.driverapp.main.MainPresenter_MembersInjector;
import com.sysator.driverapp.register.UserRegistrationDataValidationService;
import com.sysator.driverapp.routes.activity.damaged.DamagedCheckPresenter;
import com.sysator.driverapp.routes.activity.damaged.DamagedCheckPresenter_MembersInjector;
import com.sysator.driverapp.routes.activity.driving.DrivingActivityCompletionJob;
import com.sysator.driverapp.routes.activity.driving.DrivingActivityPresenter;
import com.sysator.driverapp.routes.activity.driving.DrivingActivityPresenter_MembersInjector;
import com.sysator.driverapp.routes.activity.dynamicfields.DynamicFieldsActivityPresenter;
import com.sysator.driverapp.routes.activity.dynamicfields.DynamicFieldsActivityPresenter_MembersInjector;
import com.sysator.driverapp.routes.activity.dynamicfields.DynamicFieldsCompletionJob;
import com.sysator.driverapp.routes.activity.dynamicfields.DynamicFieldsCompletionJob_MembersInjector;
import com.sysator.driverapp.routes.activity.fourpictures.FourPicturesPresenter;
import com.sysator.driverapp.routes.activity.fourpictures.FourPicturesPresenter_MembersInjector;
import com.sysator.driverapp.routes.activity.scanning.simplesscc.SimpleSsccScanningActivityPresenter;
import com.sysator.driverapp.routes.activity.scanning.simplesscc.SimpleSsccScanningActivityPresenter_MembersInjector;
import com.sysator.driverapp.routes.activity.scanning.simplesscc.SimpleSsccScanningCompletionJob;
import com.sysator.driverapp.routes.activity.scanning.simplesscc.SimpleSsccScanningCompletionJob_MembersInjector;
import com.sysator.driverapp.routes.activity.visualcheck.VisualCheckPresenter;
import com.sysator.driverapp.routes.activity.visualcheck.VisualCheckPresenter_MembersInjector;
import com.sysator.driverapp.routes.actual.LanguageChangeJob;
import com.sysator.driverapp.routes.actual.LanguageChangeJob_MembersInjector;
import com.sysator.driverapp.routes.takepicture.TakePictureDialog;
import com.sysator.driverapp.routes.takepicture.TakePictureDialog_MembersInjector;
import com.sysator.driverapp.service.documents.call.CallDocumentLocalStoreDao;
import com.sysator.driverapp.service.documents.call.CallDocumentLocalStoreService;
import com.sysator.driverapp.service.documents.call.CallDocumentTypeLocalStoreDao;
import com.sysator.driverapp.service.documents.call.CallDocumentTypeLocalStoreService;
import com.sysator.driverapp.service.documents.call.types.pictures.CallDocumentTypePictureLocalStoreDao;
import com.sysator.driverapp.service.documents.call.types.pictures.CallDocumentTypePictureLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreDao;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedLocalStoreDao;
import com.sysator.driverapp.service.inspection.localstore.current.CurrentlyInspectedLocalStoreService;
import com.sysator.driverapp.service.split.data.RequestTourCreationJob;
import com.sysator.driverapp.service.split.data.RequestTourCreationJob_MembersInjector;
import com.sysator.driverapp.service.split.data.SplitDataLoadJob;
import com.sysator.driverapp.service.split.data.SplitDataLoadJob_MembersInjector;
import com.sysator.driverapp.service.split.localstore.SplitLocalStoreDao;
import com.sysator.driverapp.service.split.localstore.SplitLocalStoreDao_Factory;
import com.sysator.driverapp.service.split.localstore.SplitLocalStoreService;
import com.sysator.driverapp.service.split.localstore.assign.SplitAssignLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreDao;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreDao;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityCompletionLocalStoreService;
import com.sysator.driverapp.service.split.localstore.freight.SplitFreightLocalStoreDao;
import com.sysator.driverapp.service.split.localstore.freight.SplitFreightLocalStoreService;
import com.sysator.driverapp.service.templates.TemplateDataLoadJob;
import com.sysator.driverapp.service.templates.TemplateDataLoadJob_MembersInjector;
import com.sysator.driverapp.service.templates.localstore.TemplateLocalStoreDao;
import com.sysator.driverapp.service.templates.localstore.TemplateLocalStoreService;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreDao;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreService;
import com.sysator.driverapp.service.trailer.TrailerDataLoadJob;
import com.sysator.driverapp.service.trailer.TrailerDataLoadJob_MembersInjector;
import com.sysator.driverapp.service.trailer.localstore.TrailerLocalStoreDao;
import com.sysator.driverapp.service.trailer.localstore.TrailerLocalStoreService;
import com.sysator.driverapp.split.details.SplitDetailsPresenter;
import com.sysator.driverapp.split.details.SplitDetailsPresenter_MembersInjector;
import com.sysator.driverapp.tour.ToursPresenter;
import com.sysator.driverapp.tour.ToursPresenter_MembersInjector;
import com.sysator.driverapp.tour.adapter.TourAdapterService;
import com.sysator.driverapp.tour.inspection.TourInspectionsPresenter;
import com.sysator.driverapp.tour.inspection.TourInspectionsPresenter_MembersInjector;
import com.sysator.driverapp.tour.search.TourSearchPresenter;
import com.sysator.driverapp.tour.search.TourSearchPresenter_MembersInjector;
import com.sysator.driverapp.tour.trailer.TrailerValidationPresenter;
import com.sysator.driverapp.tour.trailer.TrailerValidationPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider field per binding and one members injector per injectable type. All of them
 * are private, are assigned only in initialize and are never reassigned, so the wiring is fixed
 * once the component is built.
 */
public final class DaggerPapAppComponents implements PapAppComponents {
  /**
   * Root of the graph. Every DAO provider below takes this manager, and the trailer, template,
   * split and activity completion services also take it directly. Because DoubleCheck caches it,
   * all of them see one manager per component.
   */
  private Provider<LocalStorageDaoManager> localStorageDaoManagerProvider;
  
  private Provider<ActivityLocalStoreDao> provideActivityLocalStoreDaoProvider;
  
  private Provider<ActivityLocalStoreService> provideActivityLocalStoreServiceProvider;
  
  private Provider<InspectionLocalStoreDao> provideInspectionLocalStoreDaoProvider;
  
  private Provider<CurrentlyInspectedLocalStoreDao> provideCurrentlyInspectedLocalStoreDaoProvider;
  
  private Provider<CurrentlyInspectedLocalStoreService> provideCurrentlyInspectedLocalStoreServiceProvider;
  
  private Provider<TrailerLocalStoreDao> provideTrailerLocalStoreDaoProvider;
  
  private Provider<TrailerLocalStoreService> provideTrailerLocalStoreServiceProvider;
  
  /**
   * Depends on five DAOs plus the trailer service, so it must be assigned after all of them. The
   * activity, call and split services in turn take it as a dependency.
   */
  private Provider<InspectionLocalStoreService> provideInspectionLocalStoreServiceProvider;
  
  private MembersInjector<MainPresenter> mainPresenterMembersInjector;
  
  /**
   * The one provider not wrapped in DoubleCheck. SplitLocalStoreDao_Factory is used directly, so
   * nothing is cached here, and the inspection and split services may each receive their own DAO
   * instance from get.
   */
  private Provider<SplitLocalStoreDao> splitLocalStoreDaoProvider;
  
  private Provider<CallLocalStoreDao> provideCallLocalStoreDaoProvider;
  
  private Provider<SplitFreightLocalStoreDao> provideSplitFreightLocalStoreDaoProvider;
  
  private Provider<SplitFreightLocalStoreService> provideSplitFreightLocalStoreServiceProvider;
  
  private Provider<CallLocalStoreService> provideCallLocalStoreServiceProvider;
  
  private Provider<SplitAssignLocalStoreService> provideSplitAssignLocalStoreServiceProvider;
  
  /**
   * Named for tours but typed as RouteLocalStoreDao. Besides feeding several services, it is
   * injected straight into ToursPresenter, SplitDetailsPresenter and DocumentsPresenter.
   */
  private Provider<RouteLocalStoreDao> provideTourLocalStoreDaoProvider;
  
  private Provider<SplitLocalStoreService> provideSplitLocalStoreServiceProvider;
  
  /**
   * Provides CallDocumentTypeLocalStoreDao despite its name. The picture DAO provider takes it as
   * well, so both consumers share the one cached DAO.
   */
  private Provider<CallDocumentTypeLocalStoreDao> provideDocumentTemplateLocalStoreDaoProvider;
  
  private Provider<CallDocumentTypeLocalStoreService> provideDocumentTemplateLocalStoreServiceProvider;
  
  private Provider<RouteLocalStoreService> provideRouteLocalStoreServiceProvider;
  
  private Provider<CallDocumentLocalStoreDao> provideCallDocumentLocalStoreDaoProvider;
  
  private Provider<CallDocumentLocalStoreService> provideCallDocumentLocalStoreServiceProvider;
  
  /**
   * Depends on eight providers, including the split, call, inspection and currently-inspected
   * services. It can therefore only be assigned after every one of them.
   */
  private Provider<ActivityCompletionLocalStoreService> provideActivityCompletionLocalStoreServiceProvider;
  
  private MembersInjector<DynamicFieldsActivityPresenter> dynamicFieldsActivityPresenterMembersInjector;
  
  private MembersInjector<SimpleSsccScanningActivityPresenter> simpleSsccScanningActivityPresenterMembersInjector;
  
  private MembersInjector<DrivingActivityPresenter> drivingActivityPresenterMembersInjector;
  
  private MembersInjector<SimpleSsccScanningCompletionJob> simpleSsccScanningCompletionJobMembersInjector;
  
  private MembersInjector<DynamicFieldsCompletionJob> dynamicFieldsCompletionJobMembersInjector;
  
  private MembersInjector<LanguageChangeJob> languageChangeJobMembersInjector;
  
  /**
   * Together with the login validation service below, this depends on the module alone and is
   * consumed only by the login presenter's injector.
   */
  private Provider<UserRegistrationDataValidationService> provideUserRegistrationDataValidationServiceProvider;
  
  private Provider<LoginValidationService> provideLoginValidationServiceProvider;
  
  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;
  
  private MembersInjector<SplitDataLoadJob> splitDataLoadJobMembersInjector;
  
  private MembersInjector<SplitDetailsPresenter> splitDetailsPresenterMembersInjector;
  
  private Provider<TemplateLocalStoreDao> provideTemplateLocalStoreDaoProvider;
  
  private Provider<TemplateLocalStoreService> provideTemplateLocalStoreServiceProvider;
  
  /**
   * Used only by the tours presenter's injector, so it must be set before that injector is
   * created.
   */
  private Provider<TourAdapterService> provideTourAdapterServiceProvider;
  
  private MembersInjector<ToursPresenter> toursPresenterMembersInjector;
  
  private MembersInjector<VisualCheckPresenter> visualCheckPresenterMembersInjector;
  
  private MembersInjector<DamagedCheckPresenter> damagedCheckPresenterMembersInjector;
  
  private MembersInjector<TakePictureDialog> takePictureDialogMembersInjector;
  
  private MembersInjector<InspectionFinishJob> inspectionFinishJobMembersInjector;
  
  private MembersInjector<TourInspectionsPresenter> tourInspectionsPresenterMembersInjector;
  
  private MembersInjector<TrailerValidationPresenter> trailerValidationPresenterMembersInjector;
  
  private MembersInjector<FourPicturesPresenter> fourPicturesPresenterMembersInjector;
  
  private MembersInjector<TrailerDataLoadJob> trailerDataLoadJobMembersInjector;
  
  private MembersInjector<TemplateDataLoadJob> templateDataLoadJobMembersInjector;
  
  private Provider<CallDocumentTypePictureLocalStoreDao> provideCallDocumentTypePictureLocalStoreDaoProvider;
  
  private Provider<CallDocumentTypePictureLocalStoreService> provideCallDocumentTypePictureLocalStoreServiceProvider;
  
  private MembersInjector<DocumentsPresenter> documentsPresenterMembersInjector;
  
  private MembersInjector<DocumentSendingJob> documentSendingJobMembersInjector;
  
  private MembersInjector<GalleryPresenter> galleryPresenterMembersInjector;
  
  private MembersInjector<DocumentPictureSendingJob> documentPictureSendingJobMembersInjector;
  
  private MembersInjector<DocumentFinishJob> documentFinishJobMembersInjector;
  
  private MembersInjector<TourSearchPresenter> tourSearchPresenterMembersInjector;
  
  private MembersInjector<RequestTourCreationJob> requestTourCreationJobMembersInjector;
  
  /**
   * Private, so instances come only from Builder.build, which has already checked that the module
   * is present. All wiring happens through initialize.
   */
  private DaggerPapAppComponents(Builder builder) {  
    initialize(builder);
  }
  
  /**
   * Every call returns a fresh Builder. The DoubleCheck caches belong to each built component, so
   * two components built separately keep separate cached DAOs and services.
   */
  public static Builder builder() {  
    return new Builder();
  }
  
  /**
   * Assigns each provider before any later line passes it on. The create calls capture the field's
   * current value, so moving a line above its dependencies would hand a null provider to a
   * factory. Nothing is constructed here. For example, the first MainPresenter injection calls get
   * on the activity service, which builds the activity DAO and then the inspection service with
   * its DAOs and trailer service; afterward the cached objects are reused.
   */
  private void initialize(final Builder builder) {
    
    // Needs only the module. The manager is the first cached object, and every DAO below shares
    // it.
    this.localStorageDaoManagerProvider = DoubleCheck.provider(PapAppDependencyModule_LocalStorageDaoManagerFactory.create(builder.papAppDependencyModule));
    // DAO providers take the module plus the shared manager provider. The module's method receives
    // the manager only when the DAO is first requested.
    this.provideActivityLocalStoreDaoProvider = DoubleCheck.provider(PapAppDependencyModule_ProvideActivityLocalStoreDaoFactory.create(builder.papAppDependencyModule, localStorageDaoManagerProvider));
    this.provideInspectionLocalStoreDaoProvider = DoubleCheck.provider(PapAppDependencyModule_ProvideInspectionLocalStoreDaoFactory.create(builder.papAppDependencyModule, localStorageDaoManagerProvider));
    this.provideTourLocalStoreDaoProvider = DoubleCheck.provider(PapAppDependencyModule_ProvideTourLocalStoreDaoFactory.create(builder.papAppDependencyModule, localStorageDaoManagerProvider));
    // Built through its own constructor factory rather than a module method, and left uncached.
    this.splitLocalStoreDaoProvider = SplitLocalStoreDao_Factory.create(localStorageDaoManagerProvider);
    this.provideCallLocalStoreDaoProvider = DoubleCheck.provider(PapAppDependencyModule_ProvideCallLocalStoreDaoFactory.create(builder.papAppDependencyModule, localStorageDaoManagerProvider));
    this.provideTrailerLocalStoreDaoProvider = DoubleCheck.provider(PapAppDependencyModule_ProvideTrailerLocalStoreDaoFactory.create(builder.papAppDependencyModule, localStorageDaoManagerProvider));
    // The trailer service must come before the inspection service on the next line, which takes it
    // as a dependency.
    this.provideTrailerLocalStoreServiceProvider = DoubleCheck.provider(PapAppDependencyModule_ProvideTrailerLocalStoreServiceFactory.create(builder.papAppDependencyModule, provideTrailerLocalStoreDaoProvider, localStorageDaoManagerProvider));
    this.provideInspectionLocalStoreServiceProvider = DoubleCheck.provider(PapAppDependencyModule_ProvideInspectionLocalStoreServiceFactory.create(builder.papAppDependencyModule, provideInspectionLocalStoreDaoProvider, provideTourLocalStoreDaoProvider, splitLocalStoreDaoProvider, provideCallLocalStoreDaoProvider, provideActivityLocalStoreDaoProvider, provideTrailerLocalStoreServiceProvider));
    // Takes both the activity DAO and the inspection service, so it has to follow the inspection
    // service's assignment.
    this.provideActivityLocalStoreServiceProvider = DoubleCheck.provider(PapAppDependencyModule_ProvideActivityLocalStoreServiceFactory.create(builder.papAppDependencyModule, provideActivityLocalStoreDaoProvider, provideInspectionLocalStoreServiceProvider));
    this.provideCurrentlyInspectedLocalStoreDaoProvider = DoubleCheck.provider(PapAppDependencyModule_ProvideCurrentlyInspectedLocalStoreDaoFactory.create(builder.papAppDependencyModule, localStorageDaoManagerProvider));
    // Combines its own DAO with the activity service and the inspection DAO. The activity service
    // must already be set.
    this.provideCurrentlyInspectedLocalStoreServiceProvider = DoubleCheck.provider(PapAppDependencyModule_ProvideCurrentlyInspectedLocalStoreServiceFactory.create(builder.papAppDependencyModule, provideCurrentlyInspectedLocalStoreDaoProvider, provideActivityLocalStoreServiceProvider, provideInspectionLocalStoreDaoProvider));
    this.provideDocumentTemplateLocalStoreDaoProvider = DoubleCheck.provider(PapAppDependencyModule_ProvideDocumentTemplateLocalStoreDaoFactory.create(builder.papAppDependencyModule, localStorageDaoManagerProvider));
    this.provideDocumentTemplateLocalStoreServiceProvider = DoubleCheck.provider(PapAppDependencyModule_ProvideDocumentTemplateLocalStoreServiceFactory.create(builder.papAppDependencyModule, provideDocumentTemplateLocalStoreDaoProvider));
    // Joins the call DAO with the activity, inspection and document-type services, and all four
    // must already be assigned. Note that the document-type service is set just above.
    this.provideCallLocalStoreServiceProvider = DoubleCheck.provider(PapAppDependencyModule_ProvideCallLocalStoreServiceFactory.create(builder.papAppDependencyModule, provideCallLocalStoreDaoProvider, provideActivityLocalStoreServiceProvider, provideInspectionLocalStoreServiceProvider, provideDocumentTemplateLocalStoreServiceProvider));
    this.provideSplitFreightLocalStoreDaoProvider = DoubleCheck.provider(PapAppDependencyModule_ProvideSplitFreightLocalStoreDaoFactory.create(builder.papAppDependencyModule, localStorageDaoManagerProvider));
    this.provideSplitFreightLocalStoreServiceProvider = DoubleCheck.provider(PapAppDependencyModule_ProvideSplitFreightLocalStoreServiceFactory.create(builder.papAppDependencyModule, provideSplitFreightLocalStoreDaoProvider));
    this.provideSplitAssignLocalStoreServiceProvider = DoubleCheck.provider(PapAppDependencyModule_ProvideSplitAssignLocalStoreServiceFactory.create(builder.papAppDependencyModule, provideTourLocalStoreDaoProvider));
    // Takes nine providers. These are the uncached split DAO, the cached call, freight, assign,
    // activity, inspection and document-type services, and the manager and route DAO passed
    // directly.
    this.provideSplitLocalStoreServiceProvider = DoubleCheck.provider(PapAppDependencyModule_ProvideSplitLocalStoreServiceFactory.create(builder.papAppDependencyModule, splitLocalStoreDaoProvider, provideCallLocalStoreServiceProvider, provideSplitFreightLocalStoreServiceProvider, localStorageDaoManagerProvider, provideActivityLocalStoreServiceProvider, provideSplitAssignLocalStoreServiceProvider, provideTourLocalStoreDaoProvider, provideInspectionLocalStoreServiceProvider, provideDocumentTemplateLocalStoreServiceProvider));
    this.provideRouteLocalStoreServiceProvider = DoubleCheck.provider(PapAppDependencyModule_ProvideRouteLocalStoreServiceFactory.create(builder.papAppDependencyModule, provideTourLocalStoreDaoProvider));
    this.provideCallDocumentLocalStoreDaoProvider = DoubleCheck.provider(PapAppDependencyModule_ProvideCallDocumentLocalStoreDaoFactory.create(builder.papAppDependencyModule, localStorageDaoManagerProvider));
    // Depends on the route, call and trailer services, which is why it comes after the split
    // service block.
    this.provideCallDocumentLocalStoreServiceProvider = DoubleCheck.provider(PapAppDependencyModule_ProvideCallDocumentLocalStoreServiceFactory.create(builder.papAppDependencyModule, provideCallDocumentLocalStoreDaoProvider, provideRouteLocalStoreServiceProvider, provideCallLocalStoreServiceProvider, provideTrailerLocalStoreServiceProvider));
    // First members injector. It stores providers only, so MainPresenter's six dependencies are
    // resolved when inject runs, not at this point.
    this.mainPresenterMembersInjector = MainPresenter_MembersInjector.create(provideActivityLocalStoreServiceProvider, provideCurrentlyInspectedLocalStoreServiceProvider, provideSplitLocalStoreServiceProvider, provideInspectionLocalStoreServiceProvider, provideRouteLocalStoreServiceProvider, provideCallDocumentLocalStoreServiceProvider);
    // Needs the split, call, inspection and currently-inspected services, so it follows all of
    // them. Every injector that uses activity completion must come after this line.
    this.provideActivityCompletionLocalStoreServiceProvider = DoubleCheck.provider(PapAppDependencyModule_ProvideActivityCompletionLocalStoreServiceFactory.create(builder.papAppDependencyModule, provideActivityLocalStoreDaoProvider, localStorageDaoManagerProvider, provideSplitAssignLocalStoreServiceProvider, provideSplitLocalStoreServiceProvider, provideCallLocalStoreServiceProvider, provideTourLocalStoreDaoProvider, provideInspectionLocalStoreServiceProvider, provideCurrentlyInspectedLocalStoreServiceProvider));
    // Receives the activity, activity completion and currently-inspected services, in that order.
    this.dynamicFieldsActivityPresenterMembersInjector = DynamicFieldsActivityPresenter_MembersInjector.create(provideActivityLocalStoreServiceProvider, provideActivityCompletionLocalStoreServiceProvider, provideCurrentlyInspectedLocalStoreServiceProvider);
    this.simpleSsccScanningActivityPresenterMembersInjector = SimpleSsccScanningActivityPresenter_MembersInjector.create(provideActivityLocalStoreServiceProvider, provideActivityCompletionLocalStoreServiceProvider, provideSplitFreightLocalStoreServiceProvider);
    // The driving presenter and the two completion jobs below each receive only the activity
    // service.
    this.drivingActivityPresenterMembersInjector = DrivingActivityPresenter_MembersInjector.create(provideActivityLocalStoreServiceProvider);
    this.simpleSsccScanningCompletionJobMembersInjector = SimpleSsccScanningCompletionJob_MembersInjector.create(provideActivityLocalStoreServiceProvider);
    this.dynamicFieldsCompletionJobMembersInjector = DynamicFieldsCompletionJob_MembersInjector.create(provideActivityLocalStoreServiceProvider);
    // LanguageChangeJob receives only the split service.
    this.languageChangeJobMembersInjector = LanguageChangeJob_MembersInjector.create(provideSplitLocalStoreServiceProvider);
    this.provideUserRegistrationDataValidationServiceProvider = DoubleCheck.provider(PapAppDependencyModule_ProvideUserRegistrationDataValidationServiceFactory.create(builder.papAppDependencyModule));
    this.provideLoginValidationServiceProvider = DoubleCheck.provider(PapAppDependencyModule_ProvideLoginValidationServiceFactory.create(builder.papAppDependencyModule));
    // LoginPresenter gets the two validation services set just above and nothing from local
    // storage.
    this.loginPresenterMembersInjector = LoginPresenter_MembersInjector.create(provideUserRegistrationDataValidationServiceProvider, provideLoginValidationServiceProvider);
    this.splitDataLoadJobMembersInjector = SplitDataLoadJob_MembersInjector.create(provideSplitLocalStoreServiceProvider);
    // Receives the route DAO directly as well as seven services. It therefore holds the same
    // cached DAO instance that the split, inspection and activity completion services were given.
    this.splitDetailsPresenterMembersInjector = SplitDetailsPresenter_MembersInjector.create(provideSplitLocalStoreServiceProvider, provideCallLocalStoreServiceProvider, provideSplitFreightLocalStoreServiceProvider, provideActivityLocalStoreServiceProvider, provideTourLocalStoreDaoProvider, provideInspectionLocalStoreServiceProvider, provideCurrentlyInspectedLocalStoreServiceProvider, provideActivityCompletionLocalStoreServiceProvider);
    this.provideTemplateLocalStoreDaoProvider = DoubleCheck.provider(PapAppDependencyModule_ProvideTemplateLocalStoreDaoFactory.create(builder.papAppDependencyModule, localStorageDaoManagerProvider));
    // The template service takes the manager directly, alongside its own DAO.
    this.provideTemplateLocalStoreServiceProvider = DoubleCheck.provider(PapAppDependencyModule_ProvideTemplateLocalStoreServiceFactory.create(builder.papAppDependencyModule, provideTemplateLocalStoreDaoProvider, localStorageDaoManagerProvider));
    // Pulls in the route DAO and the call, call-document, inspection and template services. It
    // must precede the tours presenter's injector.
    this.provideTourAdapterServiceProvider = DoubleCheck.provider(PapAppDependencyModule_ProvideTourAdapterServiceFactory.create(builder.papAppDependencyModule, provideTourLocalStoreDaoProvider, provideCallLocalStoreServiceProvider, provideCallDocumentLocalStoreServiceProvider, provideInspectionLocalStoreServiceProvider, provideTemplateLocalStoreServiceProvider));
    // ToursPresenter receives seven providers, including the tour adapter service, which nothing
    // else here consumes.
    this.toursPresenterMembersInjector = ToursPresenter_MembersInjector.create(provideSplitAssignLocalStoreServiceProvider, provideInspectionLocalStoreServiceProvider, provideRouteLocalStoreServiceProvider, provideTourLocalStoreDaoProvider, provideCallLocalStoreServiceProvider, provideTourAdapterServiceProvider, provideTemplateLocalStoreServiceProvider);
    // The visual check and damaged check injectors take the same three providers in the same
    // order.
    this.visualCheckPresenterMembersInjector = VisualCheckPresenter_MembersInjector.create(provideActivityCompletionLocalStoreServiceProvider, provideActivityLocalStoreServiceProvider, provideCurrentlyInspectedLocalStoreServiceProvider);
    this.damagedCheckPresenterMembersInjector = DamagedCheckPresenter_MembersInjector.create(provideActivityCompletionLocalStoreServiceProvider, provideActivityLocalStoreServiceProvider, provideCurrentlyInspectedLocalStoreServiceProvider);
    // The picture dialog receives only the inspection service.
    this.takePictureDialogMembersInjector = TakePictureDialog_MembersInjector.create(provideInspectionLocalStoreServiceProvider);
    this.inspectionFinishJobMembersInjector = InspectionFinishJob_MembersInjector.create(provideInspectionLocalStoreServiceProvider, provideActivityLocalStoreServiceProvider);
    this.tourInspectionsPresenterMembersInjector = TourInspectionsPresenter_MembersInjector.create(provideInspectionLocalStoreServiceProvider);
    // Trailer validation combines the route service with the trailer service.
    this.trailerValidationPresenterMembersInjector = TrailerValidationPresenter_MembersInjector.create(provideRouteLocalStoreServiceProvider, provideTrailerLocalStoreServiceProvider);
    // Receives the inspection service in addition to the three providers the visual and damaged
    // check injectors get.
    this.fourPicturesPresenterMembersInjector = FourPicturesPresenter_MembersInjector.create(provideActivityCompletionLocalStoreServiceProvider, provideActivityLocalStoreServiceProvider, provideInspectionLocalStoreServiceProvider, provideCurrentlyInspectedLocalStoreServiceProvider);
    this.trailerDataLoadJobMembersInjector = TrailerDataLoadJob_MembersInjector.create(provideTrailerLocalStoreServiceProvider);
    this.templateDataLoadJobMembersInjector = TemplateDataLoadJob_MembersInjector.create(provideTemplateLocalStoreServiceProvider);
    // Takes the manager and the document-type DAO, so it shares that cached DAO with the
    // document-type service.
    this.provideCallDocumentTypePictureLocalStoreDaoProvider = DoubleCheck.provider(PapAppDependencyModule_ProvideCallDocumentTypePictureLocalStoreDaoFactory.create(builder.papAppDependencyModule, localStorageDaoManagerProvider, provideDocumentTemplateLocalStoreDaoProvider));
    this.provideCallDocumentTypePictureLocalStoreServiceProvider = DoubleCheck.provider(PapAppDependencyModule_ProvideCallDocumentTypePictureLocalStoreServiceFactory.create(builder.papAppDependencyModule, provideCallDocumentTypePictureLocalStoreDaoProvider));
    // The documents presenter receives eight providers, mixing the raw route DAO with call,
    // freight, document, picture, document-type, inspection and completion services.
    this.documentsPresenterMembersInjector = DocumentsPresenter_MembersInjector.create(provideTourLocalStoreDaoProvider, provideCallLocalStoreServiceProvider, provideSplitFreightLocalStoreServiceProvider, provideCallDocumentLocalStoreServiceProvider, provideCallDocumentTypePictureLocalStoreServiceProvider, provideDocumentTemplateLocalStoreServiceProvider, provideInspectionLocalStoreServiceProvider, provideActivityCompletionLocalStoreServiceProvider);
    this.documentSendingJobMembersInjector = DocumentSendingJob_MembersInjector.create(provideCallDocumentLocalStoreServiceProvider);
    this.galleryPresenterMembersInjector = GalleryPresenter_MembersInjector.create(provideCallDocumentTypePictureLocalStoreServiceProvider, provideCallLocalStoreServiceProvider);
    // The picture sending job needs both the picture service and the call document service.
    this.documentPictureSendingJobMembersInjector = DocumentPictureSendingJob_MembersInjector.create(provideCallDocumentTypePictureLocalStoreServiceProvider, provideCallDocumentLocalStoreServiceProvider);
    this.documentFinishJobMembersInjector = DocumentFinishJob_MembersInjector.create(provideCallDocumentLocalStoreServiceProvider);
    // Tour search receives only the split assign service.
    this.tourSearchPresenterMembersInjector = TourSearchPresenter_MembersInjector.create(provideSplitAssignLocalStoreServiceProvider);
    // Last assignment. Once it runs, every field is non-null and the inject overloads can be
    // called.
    this.requestTourCreationJobMembersInjector = RequestTourCreationJob_MembersInjector.create(provideSplitLocalStoreServiceProvider);
  }

  /**
   * Each inject overload hands the object to its stored injector, which sets the object's injected
   * members by calling get on the matching providers. The object must already exist, and its
   * injected members are not usable until this returns.
   */
  public void inject(DocumentFinishJob documentFinishJob) {
    documentFinishJobMembersInjector.injectMembers(documentFinishJob);
  }

  /**
   * Uses the picture and call document services captured in the injector.
   */
  public void inject(DocumentPictureSendingJob documentPictureSendingJob) {
    documentPictureSendingJobMembersInjector.injectMembers(documentPictureSendingJob);
  }

  public void inject(DocumentSendingJob documentSendingJob) {
    documentSendingJobMembersInjector.injectMembers(documentSendingJob);
  }

  public void inject(DocumentsPresenter documentsPresenter) {
    documentsPresenterMembersInjector.injectMembers(documentsPresenter);
  }

  public void inject(GalleryPresenter galleryPresenter) {
    galleryPresenterMembersInjector.injectMembers(galleryPresenter);
  }

  /**
   * Sets the inspection and activity services, which are the same cached instances other injected
   * objects receive.
   */
  public void inject(InspectionFinishJob inspectionFinishJob) {
    inspectionFinishJobMembersInjector.injectMembers(inspectionFinishJob);
  }

  /**
   * Injecting the same presenter twice sets the same cached validation services again.
   */
  public void inject(LoginPresenter loginPresenter) {
    loginPresenterMembersInjector.injectMembers(loginPresenter);
  }

  /**
   * Uses Dagger's no-op injector instead of a stored field, so MainActivity is passed through
   * unchanged and receives nothing from this component.
   */
  public void inject(MainActivity mainActivity) {
    MembersInjectors.<MainActivity>noOp().injectMembers(mainActivity);
  }

  /**
   * MainPresenter is the first consumer in the sample trace under initialize. Its injection
   * triggers the lazy construction of most of the local-storage graph.
   */
  public void inject(MainPresenter mainPresenter) {
    mainPresenterMembersInjector.injectMembers(mainPresenter);
  }

  public void inject(DamagedCheckPresenter damagedCheckPresenter) {
    damagedCheckPresenterMembersInjector.injectMembers(damagedCheckPresenter);
  }

  /**
   * Uses the no-op injector like MainActivity, so this job receives nothing, unlike the driving
   * presenter below, which gets the activity service.
   */
  public void inject(DrivingActivityCompletionJob drivingActivityCompletionJob) {
    MembersInjectors.<DrivingActivityCompletionJob>noOp().injectMembers(drivingActivityCompletionJob);
  }

  public void inject(DrivingActivityPresenter drivingActivityPresenter) {
    drivingActivityPresenterMembersInjector.injectMembers(drivingActivityPresenter);
  }

  public void inject(DynamicFieldsActivityPresenter dynamicFieldsActivityPresenter) {
    dynamicFieldsActivityPresenterMembersInjector.injectMembers(dynamicFieldsActivityPresenter);
  }

  public void inject(DynamicFieldsCompletionJob dynamicFieldsCompletionJob) {
    dynamicFieldsCompletionJobMembersInjector.injectMembers(dynamicFieldsCompletionJob);
  }

  public void inject(FourPicturesPresenter fourPicturesPresenter) {
    fourPicturesPresenterMembersInjector.injectMembers(fourPicturesPresenter);
  }

  public void inject(SimpleSsccScanningActivityPresenter simpleSsccScanningActivityPresenter) {
    simpleSsccScanningActivityPresenterMembersInjector.injectMembers(simpleSsccScanningActivityPresenter);
  }

  public void inject(SimpleSsccScanningCompletionJob simpleSsccScanningCompletionJob) {
    simpleSsccScanningCompletionJobMembersInjector.injectMembers(simpleSsccScanningCompletionJob);
  }

  public void inject(VisualCheckPresenter visualCheckPresenter) {
    visualCheckPresenterMembersInjector.injectMembers(visualCheckPresenter);
  }

  /**
   * Receives the split service, which on first use builds the uncached split DAO along with the
   * split service's other dependencies.
   */
  public void inject(LanguageChangeJob languageChangeJob) {
    languageChangeJobMembersInjector.injectMembers(languageChangeJob);
  }

  public void inject(TakePictureDialog takePictureDialog) {
    takePictureDialogMembersInjector.injectMembers(takePictureDialog);
  }

  /**
   * Shares the split service instance with the split data load and language change jobs.
   */
  public void inject(RequestTourCreationJob requestTourCreationJob) {
    requestTourCreationJobMembersInjector.injectMembers(requestTourCreationJob);
  }

  public void inject(SplitDataLoadJob splitDataLoadJob) {
    splitDataLoadJobMembersInjector.injectMembers(splitDataLoadJob);
  }

  public void inject(TemplateDataLoadJob templateDataLoadJob) {
    templateDataLoadJobMembersInjector.injectMembers(templateDataLoadJob);
  }

  public void inject(TrailerDataLoadJob trailerDataLoadJob) {
    trailerDataLoadJobMembersInjector.injectMembers(trailerDataLoadJob);
  }

  public void inject(SplitDetailsPresenter splitDetailsPresenter) {
    splitDetailsPresenterMembersInjector.injectMembers(splitDetailsPresenter);
  }

  /**
   * Obtains the tour adapter service only through this path.
   */
  public void inject(ToursPresenter toursPresenter) {
    toursPresenterMembersInjector.injectMembers(toursPresenter);
  }

  public void inject(TourInspectionsPresenter tourInspectionsPresenter) {
    tourInspectionsPresenterMembersInjector.injectMembers(tourInspectionsPresenter);
  }

  public void inject(TourSearchPresenter tourSearchPresenter) {
    tourSearchPresenterMembersInjector.injectMembers(tourSearchPresenter);
  }

  /**
   * Last overload. It fills the route and trailer services.
   */
  public void inject(TrailerValidationPresenter trailerValidationPresenter) {
    trailerValidationPresenterMembersInjector.injectMembers(trailerValidationPresenter);
  }
  
  /**
   * Collects the single module the component requires. build refuses to proceed until that module
   * is supplied.
   */
  public static final class Builder {
    /**
     * Shared by every module factory in initialize, so each provide method is called on this one
     * instance.
     */
    private PapAppDependencyModule papAppDependencyModule;
    
    /**
     * Private, so instances come only from the static builder method.
     */
    private Builder() {}
    
    /**
     * Throws IllegalStateException naming the module class if the setter was never called.
     * Otherwise each call constructs a new component, so calling build twice gives two components
     * with separate caches built on the same module object.
     */
    public PapAppComponents build() {
      if (papAppDependencyModule == null) {
        throw new IllegalStateException(PapAppDependencyModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPapAppComponents(this);
    }
    
    /**
     * Rejects null immediately through Preconditions.checkNotNull, so a null module fails here
     * with a NullPointerException rather than later at build. Calling this again replaces the
     * previously set module.
     */
    public Builder papAppDependencyModule(PapAppDependencyModule papAppDependencyModule) {
      this.papAppDependencyModule = Preconditions.checkNotNull(papAppDependencyModule);
      return this;
    }
  }
}
