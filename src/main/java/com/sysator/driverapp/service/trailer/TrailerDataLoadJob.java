/*
 * Background job that fetches the trailer list with an authenticated request and replaces the
 * local trailer table with it. The job queue runs it only with network access, persists it across
 * restarts and keeps one queued instance under the TRAILERS key. An IOException from the call
 * propagates out of onRun, letting the queue retry up to five times. An unsuccessful HTTP status
 * is only logged and ends the job without retry.
 */
package com.sysator.driverapp.service.trailer;

import android.util.Log;

import com.birbit.android.jobqueue.Params;
import com.sysator.driverapp.job.BasicJob;
import com.sysator.driverapp.job.JobGroup;
import com.sysator.driverapp.job.JobPriority;
import com.sysator.driverapp.service.ServiceGenerator;
import com.sysator.driverapp.service.trailer.localstore.TrailerLocalStoreService;

import java.io.IOException;

import javax.inject.Inject;

import retrofit2.Response;

public class TrailerDataLoadJob extends BasicJob {

    private static final String TAG = "TrailersLoadJob";
    private static final int DATA_LOAD_RETRY_COUNT = 5;

    /**
     * Transient, so it is not serialized with the persisted job; it must be injected again before
     * onRun runs, or the store call has no service to use.
     */
    @Inject
    transient TrailerLocalStoreService trailerLocalStoreService;

    public TrailerDataLoadJob() {
        super(new Params(JobPriority.LOW.getValue())
                .groupBy(JobGroup.TRAILERS.getName())
                .requireNetwork()
                .persist()
                .singleInstanceBy("TRAILERS"));
    }

    @Override
    public void onRun() throws IOException {
        final Response<TrailerDataList> dataListResponse = ServiceGenerator.createServiceTokenized(TrailerDataService.class)
                .getTrailers()
                .execute();
        // A successful response with a null body leaves the stored trailers untouched, unlike a
        // body whose list is empty.
        if (dataListResponse.isSuccessful()) {
            final TrailerDataList trailerDataList = dataListResponse.body();
            if (trailerDataList != null) {
                this.trailerLocalStoreService.createOrUpdate(trailerDataList);
            }
        } else {
            Log.e(TAG, String.format("Unable to load trailers. Response status: %s", dataListResponse.code()));
        }
    }

    @Override
    protected int getRetryLimit() {
        return DATA_LOAD_RETRY_COUNT;
    }
}
