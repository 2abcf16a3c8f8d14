package com.sysator.driverapp.routes.activity;

import android.content.Context;
import android.util.Log;

import com.sysator.driverapp.R;
import com.sysator.driverapp.crash.CrashReporter;
import com.sysator.driverapp.framework.fragment.FragmentPresenter;
import com.sysator.driverapp.routes.activity.additionalmenu.ActivityAdditionalMenuOption;
import com.sysator.driverapp.routes.actual.json.RouteActivityInformationConverter;
import com.sysator.driverapp.service.split.localstore.call.activity.Activity;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityCompletionException;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.Validate;

import retrofit2.Call;

/**
 * Presenter implementation to display particular route activity, based on the locally stored activity
 *
 */
public abstract class RouteActivityPresenter<T extends RouteActivityFragment, V extends RouteActivityCompletionValidation, SAVING extends RouteActivitySaving, INFORMATION extends RouteActivityInformation, INFORMATIONCALL extends Call<INFORMATION>> extends FragmentPresenter<T> {

    /**
     * Only this class's warnings use this log tag.
     */
    private static final String TAG = "com.sysator.RActPre";
    /**
     * Identifier of current activity on internal database
     */
    private long internalActivityId;
    /**
     * Identifier of current route on internal database
     */
    private long internalRouteId;
    /**
     * Identifier of current inspection on internal database
     */
    private long internalInspectionId;

    /**
     * Flag specifying if updates of call are going to be sent immediately
     */
    private boolean immediate;

    /**
     * Activity instance
     */
    private Activity activity;

    /**
     * Constructor with fragment initialization
     *
     * @param fragment fragment instance
     */
    public RouteActivityPresenter(T fragment) {
        super(fragment);
    }

    @Override
    public void beforeViewCreate(Context context) {
        super.beforeViewCreate(context);
    }

    @Override
    public void loadViewContent() {
        // This rebuilds the content on every load, but the activity stays cached after
        // getActivity() first reads it.
        loadActivityInformation();
    }

    @Override
    public void unloadViewContent() {
    }

    /**
     * If the store refuses completion, the user sees an error and the button is re-enabled. On
     * success completeActivity returns without re-enabling it.
     */
    private void callRequestOfSuccessfullyValidatedActivity(V activityValidation) {
        try {
            completeSuccessfullyValidatedActivity(activityValidation);
        } catch (ActivityCompletionException e) {
            getView().showErrorMessage(R.string.activity_completion_is_not_allowed);
            getView().enableCompleteActivityButton();
        }
    }

    /**
     * The result cannot be modified. A null or empty list from the subclass gives an empty menu.
     */
    private List<ActivityAdditionalMenuOption> createAdditionalMenuOptions() {
        List<ActivityAdditionalMenuOption> options = new ArrayList<>();

        List<ActivityAdditionalMenuOption> activityAdditionalMenuOptions = createAdditionalMenuActivitySpecificOptions();

        if (activityAdditionalMenuOptions != null && !activityAdditionalMenuOptions.isEmpty()) {
            options.addAll(createAdditionalMenuActivitySpecificOptions());
        }

        return Collections.unmodifiableList(options);
    }

    private void loadActivityInformation() {
        // This loads and caches the activity. requestSaving reads that cached field directly, so
        // this call has to run first.
        INFORMATION information = requestInformation();

        if (information != null) {
            // The subclass gets the information before the title, complete button and menu are set
            // up.
            onInformationRequestSuccess(information, requestSaving());

            getView().setTitle(information.getTitle());
            getView().showCompleteActivityButton();
            getView().loadAdditionalRevealMenu(createAdditionalMenuOptions());
        } else {
            Log.w(TAG, String.format("Unable to read information of call activity %s", getInternalActivityId()));

            // On failure no title, button or menu is set up, and the subclass decides what to
            // show.
            onInformationRequestFailure();
        }
    }

    /**
     * Convert the locally stored activity into information to display for particular activity
     *
     * @return information of activity, or null if it is unavailable
     */
    protected INFORMATION requestInformation() {
        if (getInternalActivityId() != null) {
            // A null from the converter is returned as null, the same as an undefined identifier.
            RouteActivityInformation information = RouteActivityInformationConverter.toInformation(getActivity());

            if (information != null) {
                //noinspection unchecked
                return (INFORMATION) information;
            }
        } else {
            CrashReporter.message("Incorrect state. internalCallActivityId is undefined");
        }
        return null;
    }

    /**
     * Convert the locally stored activity into its saving model
     *
     * @return saving model of activity, or null if the internal activity identifier is undefined
     */
    protected SAVING requestSaving() {
        // This reads the activity field rather than getActivity(). It only sees what an earlier
        // getActivity() call loaded, and if nothing was loaded the converter gets null.
        if (getInternalActivityId() != null) {
            //noinspection unchecked
            return (SAVING) RouteActivityInformationConverter.toSaving(activity);
        } else {
            CrashReporter.message("Incorrect state. internalCallActivityId is undefined");
        }
        return null;
    }


    protected abstract ActivityLocalStoreService getActivityLocalStoreService();

    /**
     * Execute when route activity information was correctly read
     *
     * @param information information of activity
     * @param saving saving model of activity
     *
     */
    protected abstract void onInformationRequestSuccess(INFORMATION information, SAVING saving);

    /**
     * Execute when reading route activity information failed
     */
    protected abstract void onInformationRequestFailure();

    /**
     * Create activity specific additional menu options, which are shown in the reveal menu of fragment screen
     *
     * @return list of activity specific additional menu options
     */
    protected abstract List<ActivityAdditionalMenuOption> createAdditionalMenuActivitySpecificOptions();

    /**
     * Call when complete activity button is clicked for fragment
     *
     */
    public void completeActivity() {
        V validation;

        // The button is disabled first to block repeated taps. Every path below re-enables it
        // except a successful validation, which re-enables it only if completion throws.
        getView().disableCompleteActivityButton();

        // The store decides, from the process, parent and activity identifiers, whether completion
        // is allowed before any validation runs.
        if (!getActivityLocalStoreService().isActivityProcessCompletionAllowed(getActivity().getActivityProcessId(), getActivity().getParentInternalActivityId(), internalActivityId)) {
            getView().showErrorMessage(R.string.all_activities_not_completed);
        } else {
            validation = validateRouteActivityCompletion();
            // validateRouteActivityCompletion must not return null. A null throws here and leaves
            // the button disabled.
            Validate.notNull(validation, "validation is undefined");

            if(validation.isSuccess()){
                this.callRequestOfSuccessfullyValidatedActivity(validation);
                return;
            } else if (validation.hasMessage()){
                getView().showErrorMessage(validation.getMessage());
            }
        }
        getView().enableCompleteActivityButton();
    }

    protected abstract V validateRouteActivityCompletion();

    /**
     * Complete activity whose completion was successfully validated
     */
    protected abstract <EVENT extends RouteActivityCompletionJob> EVENT completeSuccessfullyValidatedActivity(V validatedActivityCompletion) throws ActivityCompletionException;

    /**
     * Retrieve internal identifier of activity on local storage
     *
     * @return internal identifier of activity
     */
    protected synchronized Long getInternalActivityId() {
        return internalActivityId;
    }

    /**
     * Set internal activity id used to retrieve activity from local database
     *
     * @param internalActivityId activity identifier for retrieving from local database
     */
    public void setInternalActivityId(long internalActivityId) {
        // Changing this after the activity was loaded does not reload it, because getActivity()
        // keeps the cached instance.
        this.internalActivityId = internalActivityId;
    }

    /**
     * Retrieve internal identifier of route on local storage
     *
     * @return internal identifier of route
     */
    protected synchronized Long getInternalRouteId() {
        return internalRouteId;
    }

    /**
     * Set Route identifier of specific activity
     *
     * @param internalRouteId Route identifier for retrieving from local database
     */
    public void setInternalRouteId(long internalRouteId) {
        this.internalRouteId = internalRouteId;
    }


    /**
     * Retrieve internal identifier of inspection on local storage
     *
     * @return internal identifier of inspection
     */
    protected synchronized Long getInternalInspectionId() {
        return internalInspectionId;
    }

    /**
     * Set inspection identifier of specific activity
     *
     * @param internalInspectionId identifier for retrieving from local database
     */
    public void setInternalInspectionId(long internalInspectionId) {
        this.internalInspectionId = internalInspectionId;
    }

    /**
     * Retrieve call identifier of activity
     *
     * @return call activity identifier from activity object stored locally, or null if there is no activity
     */
    protected synchronized Long getCallActivityId() {
        return getActivity() != null ? getActivity().getCallActivityId() : null;
    }

    /**
     * Retrieve flag which specifies if activity updates should be sent immediately
     *
     * @return true, if updates should be send-out immediately
     */
    protected synchronized boolean getImmediate() {
        return immediate;
    }

    /**
     * Set immediate flag which specifies if activity updates should be sent immediately
     *
     * @param immediate true, if updates should be send-out immediately
     */
    public void setImmediate(boolean immediate) {
        this.immediate = immediate;
    }

    /**
     * Get activity instance, retrieving it from local store on first use
     *
     * @return retrieved activity instance
     */
    protected synchronized Activity getActivity() {
        if (activity == null) {
            // This is loaded once and cached. A null result is not cached, so the store is queried
            // again on the next call.
            activity = getActivityLocalStoreService().getByInternalActivityId(internalActivityId);
        }

        return activity;
    }

}
