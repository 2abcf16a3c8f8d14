/*
 * Dagger component that takes the dependency module and fills the @Inject fields of
 * already-created activities, presenters, jobs and one dialog. Dagger supplies the implementation:
 * each inject method copies objects from the module's providers into the fields of the instance
 * passed in, and it never constructs that instance. The module needs a constructor argument, so
 * whoever builds the component must hand it a module instance. inject must run before the target
 * reads its fields.
 */
package com.sysator.driverapp.framework.di;

import com.sysator.driverapp.documents.DocumentFinishJob;
import com.sysator.driverapp.documents.DocumentPictureSendingJob;
import com.sysator.driverapp.documents.DocumentSendingJob;
import com.sysator.driverapp.documents.DocumentsPresenter;
import com.sysator.driverapp.gallery.GalleryPresenter;
import com.sysator.driverapp.inspection.finish.InspectionFinishJob;
import com.sysator.driverapp.login.LoginPresenter;
import com.sysator.driverapp.main.MainActivity;
import com.sysator.driverapp.main.MainPresenter;
import com.sysator.driverapp.routes.activity.damaged.DamagedCheckPresenter;
import com.sysator.driverapp.routes.activity.driving.DrivingActivityCompletionJob;
import com.sysator.driverapp.routes.activity.driving.DrivingActivityPresenter;
import com.sysator.driverapp.routes.activity.dynamicfields.DynamicFieldsActivityPresenter;
import com.sysator.driverapp.routes.activity.dynamicfields.DynamicFieldsCompletionJob;
import com.sysator.driverapp.routes.activity.fourpictures.FourPicturesPresenter;
import com.sysator.driverapp.routes.activity.scanning.simplesscc.SimpleSsccScanningActivityPresenter;
import com.sysator.driverapp.routes.activity.scanning.simplesscc.SimpleSsccScanningCompletionJob;
import com.sysator.driverapp.routes.activity.visualcheck.VisualCheckPresenter;
import com.sysator.driverapp.routes.actual.LanguageChangeJob;
import com.sysator.driverapp.routes.takepicture.TakePictureDialog;
import com.sysator.driverapp.service.split.data.RequestTourCreationJob;
import com.sysator.driverapp.service.split.data.SplitDataLoadJob;
import com.sysator.driverapp.service.templates.TemplateDataLoadJob;
import com.sysator.driverapp.service.trailer.TrailerDataLoadJob;
import com.sysator.driverapp.split.details.SplitDetailsPresenter;
import com.sysator.driverapp.tour.ToursPresenter;
import com.sysator.driverapp.tour.inspection.TourInspectionsPresenter;
import com.sysator.driverapp.tour.search.TourSearchPresenter;
import com.sysator.driverapp.tour.trailer.TrailerValidationPresenter;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = { PapAppDependencyModule.class })
public interface PapAppComponents {
	// Dagger picks the overload by the argument's static type, so an instance passed as a
	// supertype receives only the supertype's fields.
	void inject(MainActivity activity);

	void inject(MainPresenter presenter);

	void inject(LoginPresenter presenter);

	void inject(ToursPresenter presenter);

	void inject(TrailerValidationPresenter presenter);

	void inject(TourSearchPresenter presenter);

	void inject(DynamicFieldsActivityPresenter presenter);

	void inject(SimpleSsccScanningActivityPresenter presenter);

	// Jobs are handled like presenters: the job object exists first, and only its fields are
	// filled.
	void inject(SplitDataLoadJob job);

	void inject(GalleryPresenter presenter);

	void inject(SplitDetailsPresenter presenter);

	void inject(TrailerDataLoadJob job);

	void inject(FourPicturesPresenter presenter);

	void inject(DamagedCheckPresenter presenter);

	void inject(VisualCheckPresenter presenter);

	void inject(DocumentsPresenter presenter);

	void inject(TakePictureDialog dialog);

	void inject(TourInspectionsPresenter presenter);

	void inject(DynamicFieldsCompletionJob job);

	void inject(SimpleSsccScanningCompletionJob job);

	void inject(DocumentSendingJob job);

	void inject(DocumentPictureSendingJob job);

	void inject(InspectionFinishJob job);

	void inject(DocumentFinishJob job);

	void inject(DrivingActivityPresenter presenter);

	void inject(DrivingActivityCompletionJob job);

	void inject(RequestTourCreationJob job);

	void inject(TemplateDataLoadJob job);

    // A class with @Inject fields but no method here cannot be injected by this component, and its
    // fields stay unset.
    void inject(LanguageChangeJob languageChangeJob);
}
