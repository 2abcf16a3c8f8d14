/*
 * Presenter for the driving activity, specialising RouteActivityPresenter with the driving
 * validation, information and view types. Construction injects the local store service through the
 * application component. beforeViewCreate stores an image loader for the context, so
 * getImageLoader works only after that call. Validation always passes, no driving-specific menu
 * options are added, and a failed information request clears the fragment's driving view.
 */
package com.sysator.driverapp.routes.activity.driving;

import android.content.Context;

import com.sysator.driverapp.PapAppDriverApp;
import com.sysator.driverapp.routes.activity.RouteActivityCompletionJob;
import com.sysator.driverapp.routes.activity.RouteActivityPresenter;
import com.sysator.driverapp.routes.activity.RouteActivitySaving;
import com.sysator.driverapp.routes.activity.additionalmenu.ActivityAdditionalMenuOption;
import com.sysator.driverapp.service.images.ImageLoader;
import com.sysator.driverapp.service.images.ImageLoaderManager;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.Validate;

import retrofit2.Call;

public class DrivingActivityPresenter extends RouteActivityPresenter<DrivingActivityFragment, DrivingActivityCompletionValidation, RouteActivitySaving, DrivingActivityInformation, Call<DrivingActivityInformation>> {

	private static final String TAG = "com.sysator.Driving";

    /**
     * Package-visible so DrivingActivityPresenter_MembersInjector can assign it; it stays null
     * until the constructor's inject call returns.
     */
    @Inject
	ActivityLocalStoreService activityLocalStoreService;

    private ImageLoader imageLoader;

	public DrivingActivityPresenter(DrivingActivityFragment fragment) {
		// Injection runs right after super, so the service field is filled before the constructor
		// returns.
		super(fragment);
        ((PapAppDriverApp) PapAppDriverApp.getAppContext()).getComponents().inject(this);
    }

    @Override
    public void beforeViewCreate(Context context) {
        super.beforeViewCreate(context);
        // Obtained per context from ImageLoaderManager; until this runs, getImageLoader throws.
        this.imageLoader = ImageLoaderManager.getInstance(context);
    }

    @Override
    protected RouteActivityCompletionJob completeSuccessfullyValidatedActivity(DrivingActivityCompletionValidation validation) {
        long start = new Date().getTime();

        return null;
    }

    @Override
    protected List<ActivityAdditionalMenuOption> createAdditionalMenuActivitySpecificOptions() {
        // The list is empty and unmodifiable, so a caller that tries to add an option gets an
        // UnsupportedOperationException.
        return Collections.unmodifiableList(new ArrayList<ActivityAdditionalMenuOption>());
    }

    @Override
    protected ActivityLocalStoreService getActivityLocalStoreService() {
		return activityLocalStoreService;
	}

    @Override
    protected DrivingActivityCompletionValidation validateRouteActivityCompletion() {
        // Always valid with no error resource, so this check never blocks completion.
        return new DrivingActivityCompletionValidation(true, null);
    }

    @Override
    protected void onInformationRequestSuccess(DrivingActivityInformation information, RouteActivitySaving saving) {
        // Validate.notNull throws a NullPointerException carrying this message when the value is
        // null.
        Validate.notNull(information, "information is undefined");
        Validate.notNull(getActivity(), "startedActivity is undefined");
    }

    @Override
    protected void onInformationRequestFailure() {
        getView().clearDrivingInformation();
    }

    public ImageLoader getImageLoader() {
        return Validate.notNull(imageLoader, "imageLoader is undefined");
    }

}
