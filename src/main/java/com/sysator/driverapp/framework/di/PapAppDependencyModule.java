/*
 * Dagger module that builds the app's local-storage object graph: one LocalStorageDaoManager made
 * from the application object, DAOs built on that manager, and services built from DAOs and from
 * other services. Every provider is @Singleton, so within one component each type is built once.
 * That one instance is handed to every consumer, which means the services share the same DAOs and
 * the same manager. Dagger resolves each parameter by its type, so the order of the methods here
 * does not matter, but the dependencies must not form a cycle.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.PapAppDriverApp;
import com.sysator.driverapp.framework.storage.LocalStorageDaoManager;
import com.sysator.driverapp.login.LoginValidationService;
import com.sysator.driverapp.register.UserRegistrationDataValidationService;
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
import com.sysator.driverapp.service.split.localstore.SplitLocalStoreDao;
import com.sysator.driverapp.service.split.localstore.SplitLocalStoreService;
import com.sysator.driverapp.service.split.localstore.assign.SplitAssignLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreDao;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreDao;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityCompletionLocalStoreService;
import com.sysator.driverapp.service.split.localstore.freight.SplitFreightLocalStoreDao;
import com.sysator.driverapp.service.split.localstore.freight.SplitFreightLocalStoreService;
import com.sysator.driverapp.service.templates.localstore.TemplateLocalStoreDao;
import com.sysator.driverapp.service.templates.localstore.TemplateLocalStoreService;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreDao;
import com.sysator.driverapp.service.tour.localstore.RouteLocalStoreService;
import com.sysator.driverapp.service.trailer.localstore.TrailerLocalStoreDao;
import com.sysator.driverapp.service.trailer.localstore.TrailerLocalStoreService;
import com.sysator.driverapp.tour.adapter.TourAdapterService;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class PapAppDependencyModule {
	/**
	 * Kept only to build the LocalStorageDaoManager; no other provider reads it.
	 */
	private final PapAppDriverApp application;

	/**
	 * Because the module needs this argument, Dagger cannot create it by itself; the component
	 * must be given an instance built with the running application.
	 */
	public PapAppDependencyModule(PapAppDriverApp application) {
		this.application = application;
	}

    /**
     * Built with no dependencies; as a singleton, the same validator is shared by every class that
     * injects it.
     */
    @Provides
    @Singleton
    LoginValidationService provideLoginValidationService() {
        return new LoginValidationService();
    }

    @Provides
    @Singleton
    UserRegistrationDataValidationService provideUserRegistrationDataValidationService() {
        return new UserRegistrationDataValidationService();
    }

    /**
     * Bound by its return type, RouteLocalStoreDao, not by the method name; every
     * RouteLocalStoreDao parameter in this module receives this one instance.
     */
    @Provides
    @Singleton
    RouteLocalStoreDao provideTourLocalStoreDao(LocalStorageDaoManager daoManager) {
        return new RouteLocalStoreDao(daoManager);
    }

    /**
     * Despite its name, the daoManager parameter is the RouteLocalStoreDao singleton, not the
     * LocalStorageDaoManager.
     */
    @Provides
    @Singleton
    RouteLocalStoreService provideRouteLocalStoreService(RouteLocalStoreDao daoManager) {
        return new RouteLocalStoreService(daoManager);
    }

    /**
     * Receives the template DAO and also the shared LocalStorageDaoManager directly, so it holds
     * the same manager instance that its DAO was built with.
     */
    @Provides
    @Singleton
    TemplateLocalStoreService provideTemplateLocalStoreService(TemplateLocalStoreDao localStoreDao, LocalStorageDaoManager localStorageDaoManager) {
        return new TemplateLocalStoreService(localStoreDao, localStorageDaoManager);
    }

    @Provides
    @Singleton
    TemplateLocalStoreDao provideTemplateLocalStoreDao(LocalStorageDaoManager localStorageDaoManager) {
        return new TemplateLocalStoreDao(localStorageDaoManager);
    }

    /**
     * Takes the most dependencies in this module: Dagger builds or reuses all nine, including the
     * call, activity, inspection and document-type services, before calling this method. Because
     * they are singletons, the CallLocalStoreService and InspectionLocalStoreService passed here
     * are the same instances that other services receive.
     */
    @Provides
    @Singleton
    SplitLocalStoreService provideSplitLocalStoreService(SplitLocalStoreDao localStoreDao,
                                                         CallLocalStoreService callLocalStoreService,
                                                         SplitFreightLocalStoreService freightLocalStoreService,
                                                         LocalStorageDaoManager localStorageDaoManager,
                                                         ActivityLocalStoreService activityLocalStoreService,
                                                         SplitAssignLocalStoreService splitAssignLocalStoreService,
                                                         RouteLocalStoreDao routeLocalStoreDao,
															InspectionLocalStoreService inspectionLocalStoreService,
														 CallDocumentTypeLocalStoreService callDocumentTypeLocalStoreService) {

		return new SplitLocalStoreService(localStoreDao, callLocalStoreService, freightLocalStoreService, localStorageDaoManager,
				activityLocalStoreService, splitAssignLocalStoreService, routeLocalStoreDao, inspectionLocalStoreService, callDocumentTypeLocalStoreService);
	}

    /**
     * The tourLocalStoreDao parameter is the RouteLocalStoreDao singleton.
     */
    @Provides
    @Singleton
    SplitAssignLocalStoreService provideSplitAssignLocalStoreService(RouteLocalStoreDao tourLocalStoreDao) {
        return new SplitAssignLocalStoreService(tourLocalStoreDao);
    }

    /**
     * Its only dependency is the freight DAO, and within this module the split service is its one
     * consumer.
     */
    @Provides
    @Singleton
    SplitFreightLocalStoreService provideSplitFreightLocalStoreService(SplitFreightLocalStoreDao localStoreDao) {
        return new SplitFreightLocalStoreService(localStoreDao);
    }

    /**
     * Needs ActivityLocalStoreService, which in turn needs InspectionLocalStoreService, so Dagger
     * builds the inspection service first and both services receive that same instance.
     */
    @Provides
    @Singleton
    CallLocalStoreService provideCallLocalStoreService(CallLocalStoreDao localStoreDao,
                                                 ActivityLocalStoreService activityLocalStoreService,
                                                 InspectionLocalStoreService inspectionLocalStoreService,
                                                       CallDocumentTypeLocalStoreService callDocumentTypeLocalStoreService) {
        return new CallLocalStoreService(localStoreDao, activityLocalStoreService, inspectionLocalStoreService, callDocumentTypeLocalStoreService);
    }

    /**
     * Depends only on its DAO and the inspection service, not on the call service that depends on
     * it.
     */
    @Provides
    @Singleton
    ActivityLocalStoreService provideActivityLocalStoreService(ActivityLocalStoreDao localStoreDao,
		                                                       InspectionLocalStoreService inspectionLocalStoreService) {
	    return new ActivityLocalStoreService(localStoreDao, inspectionLocalStoreService);
    }

	/**
	 * Root of the graph: every DAO provider here takes this single instance, and this is the only
	 * use of the application field.
	 */
	@Provides
	@Singleton
	LocalStorageDaoManager localStorageDaoManager() {
		return new LocalStorageDaoManager(application);
	}

	/**
	 * Gathers route, call, call-document, inspection and template access for the tour adapter; all
	 * five arguments are the shared singletons.
	 */
	@Provides
	@Singleton
	TourAdapterService provideTourAdapterService(RouteLocalStoreDao tourLocalStoreDao,
	                                             CallLocalStoreService localStoreService,
                                                 CallDocumentLocalStoreService callDocumentLocalStoreService,
	                                             InspectionLocalStoreService inspectionLocalStoreService,
	                                             TemplateLocalStoreService templateLocalStoreService) {
		return new TourAdapterService(tourLocalStoreDao, localStoreService, callDocumentLocalStoreService, inspectionLocalStoreService, templateLocalStoreService);
	}

	/**
	 * Takes five DAOs and the trailer service instead of the matching services, which places it
	 * below the call, activity, split and completion services that depend on it.
	 */
	@Provides
	@Singleton
	InspectionLocalStoreService provideInspectionLocalStoreService(InspectionLocalStoreDao inspectionLocalStoreDao,
	                                                               RouteLocalStoreDao routeLocalStoreDao,
	                                                               SplitLocalStoreDao splitLocalStoreDao,
	                                                               CallLocalStoreDao callLocalStoreDao,
	                                                               ActivityLocalStoreDao activityLocalStoreDao,
	                                                               TrailerLocalStoreService trailerLocalStoreService) {
		return new InspectionLocalStoreService(inspectionLocalStoreDao, routeLocalStoreDao, splitLocalStoreDao, callLocalStoreDao
				, activityLocalStoreDao, trailerLocalStoreService);
	}

	@Provides
	@Singleton
	InspectionLocalStoreDao provideInspectionLocalStoreDao(LocalStorageDaoManager localStorageDaoManager) {
		return new InspectionLocalStoreDao(localStorageDaoManager);
	}

	/**
	 * The constructor's argument order differs from this method's parameter order. The parameters
	 * run activity DAO, manager, split-assign, split, call, route, inspection,
	 * currently-inspected. The constructor receives manager, split-assign, split, activity DAO,
	 * then the rest unchanged. All eight types differ, so a wrong order fails to compile.
	 */
	@Provides
	@Singleton
	ActivityCompletionLocalStoreService provideActivityCompletionLocalStoreService(ActivityLocalStoreDao activityLocalStoreDao,
	                                                                       LocalStorageDaoManager localStorageDaoManager,
	                                                                       SplitAssignLocalStoreService splitAssignLocalStoreService,
	                                                                       SplitLocalStoreService splitLocalStoreService,
	                                                                       CallLocalStoreService callLocalStoreService,
	                                                                       RouteLocalStoreDao routeLocalStoreDao,
	                                                                       InspectionLocalStoreService inspectionLocalStoreService,
	                                                                               CurrentlyInspectedLocalStoreService currentlyInspectedLocalStoreService) {
		return new ActivityCompletionLocalStoreService(localStorageDaoManager, splitAssignLocalStoreService, splitLocalStoreService
				, activityLocalStoreDao, callLocalStoreService, routeLocalStoreDao, inspectionLocalStoreService, currentlyInspectedLocalStoreService);
	}

	@Provides
	@Singleton
	CallDocumentTypePictureLocalStoreService provideCallDocumentTypePictureLocalStoreService(CallDocumentTypePictureLocalStoreDao localStoreDao) {
		return new CallDocumentTypePictureLocalStoreService(localStoreDao);
	}

	/**
	 * Built on both the shared manager and the document-type DAO, so it uses the same type-DAO
	 * instance as CallDocumentTypeLocalStoreService.
	 */
	@Provides
	@Singleton
	CallDocumentTypePictureLocalStoreDao provideCallDocumentTypePictureLocalStoreDao(LocalStorageDaoManager localStorageDaoManager,
	                                                                                 CallDocumentTypeLocalStoreDao typeLocalStoreDao) {
		return new CallDocumentTypePictureLocalStoreDao(localStorageDaoManager, typeLocalStoreDao);
	}

	/**
	 * Unlike most services here, this one depends on RouteLocalStoreService instead of the route
	 * DAO, plus the call and trailer services.
	 */
	@Provides
	@Singleton
	CallDocumentLocalStoreService provideCallDocumentLocalStoreService(CallDocumentLocalStoreDao localStoreDao,
	                                                                   RouteLocalStoreService routeLocalStoreService,
	                                                                   CallLocalStoreService callLocalStoreService,
	                                                                   TrailerLocalStoreService trailerLocalStoreService) {
		return new CallDocumentLocalStoreService(localStoreDao, routeLocalStoreService, callLocalStoreService, trailerLocalStoreService);
	}

	@Provides
	@Singleton
	CallDocumentLocalStoreDao provideCallDocumentLocalStoreDao(LocalStorageDaoManager localStorageDaoManager) {
		return new CallDocumentLocalStoreDao(localStorageDaoManager);
	}

	/**
	 * Named for document templates but bound to CallDocumentTypeLocalStoreDao by its return type.
	 */
	@Provides
	@Singleton
	CallDocumentTypeLocalStoreDao provideDocumentTemplateLocalStoreDao(LocalStorageDaoManager localStorageDaoManager) {
		return new CallDocumentTypeLocalStoreDao(localStorageDaoManager);
	}
	/**
	 * Bound by return type to CallDocumentTypeLocalStoreService, the instance passed to the split
	 * and call services.
	 */
	@Provides
	@Singleton
	CallDocumentTypeLocalStoreService provideDocumentTemplateLocalStoreService(CallDocumentTypeLocalStoreDao localStoreDao) {
		return new CallDocumentTypeLocalStoreService(localStoreDao);
	}

	/**
	 * Shared by the activity, inspection and activity-completion services.
	 */
	@Provides
	@Singleton
	ActivityLocalStoreDao provideActivityLocalStoreDao(LocalStorageDaoManager localStorageDaoManager) {
		return new ActivityLocalStoreDao(localStorageDaoManager);
	}

	/**
	 * Shared by the call and inspection services.
	 */
	@Provides
	@Singleton
	CallLocalStoreDao provideCallLocalStoreDao(LocalStorageDaoManager localStorageDaoManager) {
		return new CallLocalStoreDao(localStorageDaoManager);
	}

	@Provides
	@Singleton
	SplitFreightLocalStoreDao provideSplitFreightLocalStoreDao(LocalStorageDaoManager localStorageDaoManager) {
		return new SplitFreightLocalStoreDao(localStorageDaoManager);
	}

	@Provides
	@Singleton
	TrailerLocalStoreDao provideTrailerLocalStoreDao(LocalStorageDaoManager localStorageDaoManager) {
		return new TrailerLocalStoreDao(localStorageDaoManager);
	}

	/**
	 * Like the template service, it gets both its DAO and the manager directly.
	 */
	@Provides
	@Singleton
	TrailerLocalStoreService provideTrailerLocalStoreService(TrailerLocalStoreDao localStoreDao, LocalStorageDaoManager localStorageDaoManager) {
		return new TrailerLocalStoreService(localStoreDao, localStorageDaoManager);
	}

	/**
	 * Reads both the activity service and the inspection DAO; the activity-completion service
	 * receives this instance.
	 */
	@Provides
	@Singleton
	CurrentlyInspectedLocalStoreService provideCurrentlyInspectedLocalStoreService(CurrentlyInspectedLocalStoreDao currentlyInspectedLocalStoreDao,
																				   ActivityLocalStoreService activityLocalStoreService,
																				   InspectionLocalStoreDao inspectionLocalStoreDao) {
		return new CurrentlyInspectedLocalStoreService(currentlyInspectedLocalStoreDao, activityLocalStoreService, inspectionLocalStoreDao);
	}

	/**
	 * Built on the shared manager like the other DAOs.
	 */
	@Provides
	@Singleton
	CurrentlyInspectedLocalStoreDao provideCurrentlyInspectedLocalStoreDao(LocalStorageDaoManager localStorageDaoManager) {
		return new CurrentlyInspectedLocalStoreDao(localStorageDaoManager);
	}
}
