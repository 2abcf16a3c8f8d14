/*
 * Background job that asks the server to create tours and stores the returned tour list for the
 * signed-in user in the split local store. The queue calls onRun, which makes a blocking request
 * and passes any body to the injected store service. Every exception is reported and turned into a
 * RuntimeException, so the run is retried up to getRetryLimit times.
 */
package com.sysator.driverapp.service.split.data;

import android.util.Log;

import com.birbit.android.jobqueue.Params;
import com.sysator.driverapp.crash.CrashReporter;
import com.sysator.driverapp.job.BasicJob;
import com.sysator.driverapp.job.JobGroup;
import com.sysator.driverapp.job.JobPriority;
import com.sysator.driverapp.service.ServiceGenerator;
import com.sysator.driverapp.service.split.localstore.SplitLocalStoreService;
import com.sysator.driverapp.service.storage.StorageService;

import javax.inject.Inject;

import org.apache.commons.lang3.Validate;

import retrofit2.Response;

public class RequestTourCreationJob extends BasicJob
{
    private static final String TAG = "RequestTourCreationJob";
    private static final int DATA_LOAD_RETRY_COUNT = 5;

    /**
     * Set by the members injector after the job is built; it is transient, so it is left out when
     * the job is persisted.
     */
    @Inject
    transient SplitLocalStoreService splitLocalStoreService;

    public RequestTourCreationJob()
    {
        // Shares the ASSIGNED_SPLITS group with SplitDataLoadJob, so the queue runs them one at a
        // time. The job waits for a network connection and is persisted, so it outlives restarts.
        super(new Params(JobPriority.MEDIUM.getValue()).groupBy(JobGroup.ASSIGNED_SPLITS.getName()).requireNetwork().persist());
    }

    @Override
    protected int getRetryLimit()
    {
        return DATA_LOAD_RETRY_COUNT;
    }

    @Override
    public void onRun()
    {
        final SplitDataService service = ServiceGenerator.createServiceTokenized(SplitDataService.class);
        try
        {
            // Exceptions are caught below, reported and rethrown, so they count as a failed run
            // and the retry limit is used.
            Response<SplitTourDataList> response = service.requestTourCreation().execute();

            // A non-2xx status is logged and the method returns normally, so the job ends without
            // a retry.
            if (!response.isSuccessful())
            {
                Log.e(TAG, String.format("Unable to load user actual route. Response status: %s", response.code()));
                return;
            }

            final SplitTourDataList body = response.body();
            if (body != null)
            {
                // A missing user id makes Validate.notNull throw, and the catch below turns that
                // into a retried failure.
                final long userId = Validate.notNull(StorageService.getValidatedUserToken(getApplicationContext()).getUserId(), "token user id is undefined");
                splitLocalStoreService.createOrUpdate(body, userId);
            }
        }
        catch (Exception e)
        {
            CrashReporter.exception(e);
            throw new RuntimeException(e);
        }
    }
}
