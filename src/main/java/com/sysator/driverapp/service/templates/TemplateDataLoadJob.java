/*
 * Fetches the template list from the remote REST service as a background job and replaces the
 * locally stored templates with it. The constructor sets the queue parameters, and onRun builds a
 * Retrofit service through ServiceGenerator.createServiceTokenized, runs the call synchronously
 * and passes a non-null body to TemplateLocalStoreService.createOrUpdate. That method deletes and
 * rewrites the stored templates in one transaction. The injected store field must be set before
 * onRun runs.
 */
package com.sysator.driverapp.service.templates;

import android.util.Log;

import com.birbit.android.jobqueue.Params;
import com.sysator.driverapp.job.BasicJob;
import com.sysator.driverapp.job.JobGroup;
import com.sysator.driverapp.job.JobPriority;
import com.sysator.driverapp.service.ServiceGenerator;
import com.sysator.driverapp.service.templates.localstore.TemplateLocalStoreService;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Job to retrieve Template data from the service and insert/update into local storage.
 */
public class TemplateDataLoadJob extends BasicJob {

    /**
     * Upper bound handed to the job queue through getRetryLimit.
     */
    private final static int DATA_LOAD_RETRY_COUNT = 5;

    private final static String TAG = "TemplateLoadJob";

    /**
     * Being transient, this field is left out of the serialized form of the persisted job, so it
     * has to be set again through injection before onRun uses it.
     */
    @Inject
    transient TemplateLocalStoreService templateLocalStoreService;

    /**
     * Default constructor
     */
    public TemplateDataLoadJob() {
        // Jobs sharing the "TEMPLATES" single-instance id can be collapsed by the queue.
        // requireNetwork holds the job until connectivity exists, and persist keeps it across app
        // restarts.
        super(new Params(JobPriority.LOW.getValue())
                .groupBy(JobGroup.TEMPLATES.getName())
                .requireNetwork()
                .persist()
                .singleInstanceBy("TEMPLATES"));
    }

    /**
     * @see BasicJob#getRetryLimit()
     */
    @Override
    protected int getRetryLimit() {
        return DATA_LOAD_RETRY_COUNT;
    }

    /**
     * Actual job execution - retrieves templates data from PAP web service and stores in local storage.
     * @see BasicJob#onRun()
     */
    @Override
    public void onRun() throws IOException {
        final TemplateDataService templateDataService = ServiceGenerator.createServiceTokenized(TemplateDataService.class);
        final Call<TemplateDataList> call = templateDataService.getTemplates();
        // The call blocks, and a network failure raises IOException, which leaves onRun and goes
        // to the job queue.
        final Response<TemplateDataList> callResponse = call.execute();

        // A non-2xx status is only logged and nothing is thrown, so the stored templates stay as
        // they were.
        if (callResponse.isSuccessful()) {
            final TemplateDataList templateDataList = callResponse.body();
            // A successful response with no body leaves the local store untouched instead of
            // clearing it.
            if (templateDataList != null) {
                templateLocalStoreService.createOrUpdate(templateDataList);
            }
        } else {
            Log.e(TAG, String.format("Unable to load templates. Response status: %s", callResponse.code()));
        }
    }
}
