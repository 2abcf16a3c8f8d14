/*
 * Background job that sends the user's stored language preference to the server and then downloads
 * the assigned tours to refresh their translations in the local store. The job runs at low
 * priority in the user-preferences group. It needs a network connection, is persisted, and only
 * one instance with its key is kept at a time. onRun makes both calls in order, and an IOException
 * from either ends the run.
 */
package com.sysator.driverapp.routes.actual;

import android.util.Log;

import com.birbit.android.jobqueue.Params;
import com.sysator.driverapp.framework.JsonValue;
import com.sysator.driverapp.job.BasicJob;
import com.sysator.driverapp.job.JobGroup;
import com.sysator.driverapp.job.JobPriority;
import com.sysator.driverapp.service.ServiceGenerator;
import com.sysator.driverapp.service.split.data.SplitDataService;
import com.sysator.driverapp.service.split.data.SplitTourDataList;
import com.sysator.driverapp.service.split.localstore.SplitLocalStoreService;
import com.sysator.driverapp.service.storage.StorageService;
import com.sysator.driverapp.settings.LanguagePreferences;
import com.sysator.driverapp.settings.SettingsService;

import java.io.IOException;

import javax.inject.Inject;

import org.apache.commons.lang3.Validate;

import retrofit2.Response;

public class LanguageChangeJob extends BasicJob {

    private static final String TAG = "LanguageChangeJob";
    /**
     * Handed to the job framework through getRetryLimit.
     */
    private static final int DATA_LOAD_RETRY_COUNT = 5;
    /**
     * Marked transient so it is left out when the persisted job is serialized; it has to be
     * injected again before onRun.
     */
    @Inject
    transient SplitLocalStoreService splitLocalStoreService;

    public LanguageChangeJob() {
        super(new Params(JobPriority.LOW.getValue())
                        .groupBy(JobGroup.USER_PREFERENCES.getName())
                        .requireNetwork()
                        .persist()
                        .singleInstanceBy("ActualRouteLanguageChangeJob")
        );
    }

    /**
     * A failed response is only logged with its status code, and a successful response with an
     * empty body leaves the local store untouched. Throws NullPointerException if the stored token
     * has no user id.
     */
    private void requestActualRouteTranslation() throws IOException {

        SplitDataService splitDataService = ServiceGenerator.createServiceTokenized(SplitDataService.class);
        Response<SplitTourDataList> response = splitDataService.getAssignedTours().execute();

        if (response.isSuccessful()) {
            SplitTourDataList tourDataList = response.body();
            if (tourDataList != null) {
                Long userId = Validate.notNull(StorageService.getValidatedUserToken(getApplicationContext()).getUserId(), "token user id is undefined");
                splitLocalStoreService.updateTranslations(tourDataList, userId.longValue());
            }
        } else {
            Log.e(TAG, String.format("Unable to load user actual route. Response status: %s", response.code()));
        }
    }

    private void requestUserLanguageChange() throws IOException {
        SettingsService service = ServiceGenerator.createServiceTokenized(SettingsService.class);
        // The preference is a numeric language id, sent to the server wrapped in a JsonValue.
        long locale = LanguagePreferences.getUserLanguagePreferences(getApplicationContext());
        // The response is not inspected, so the tour request below runs whether or not the server
        // accepted the change.
        service.changeUserLanguage(new JsonValue(Long.valueOf(locale))).execute();
    }

    @Override
    protected int getRetryLimit() {
        return DATA_LOAD_RETRY_COUNT;
    }

    @Override
    public void onRun() throws IOException {
        // The language update is sent before the tours are fetched.
        requestUserLanguageChange();
        requestActualRouteTranslation();
    }
}
