/*
 * Background job that loads the tours assigned to the signed-in user and saves them in the split
 * local store. onRun makes a blocking request and hands a non-null body to createOrUpdate,
 * together with the user id from the stored token. An IOException from the call propagates to the
 * queue, which retries up to getRetryLimit times.
 */
package com.sysator.driverapp.service.split.data;

import android.util.Log;

import com.birbit.android.jobqueue.Params;
import com.sysator.driverapp.job.BasicJob;
import com.sysator.driverapp.job.JobGroup;
import com.sysator.driverapp.job.JobPriority;
import com.sysator.driverapp.service.ServiceGenerator;
import com.sysator.driverapp.service.split.localstore.SplitLocalStoreService;
import com.sysator.driverapp.service.storage.StorageService;

import java.io.IOException;

import javax.inject.Inject;

import org.apache.commons.lang3.Validate;

import retrofit2.Response;

public class SplitDataLoadJob extends BasicJob
{
    private static final String TAG = "SplitsLoadJob";
    private static final int DATA_LOAD_RETRY_COUNT = 5;

    @Inject
    transient SplitLocalStoreService splitLocalStoreService;

    public SplitDataLoadJob()
    {
        // singleInstanceBy keeps at most one such load waiting in the queue, so repeated schedules
        // collapse into one. The shared group keeps it serial with tour-creation requests.
        super(new Params(JobPriority.MEDIUM.getValue()).groupBy(JobGroup.ASSIGNED_SPLITS.getName()).requireNetwork().persist().singleInstanceBy("ASSIGNED_SPLITS"));
    }

    @Override
    protected int getRetryLimit()
    {
        return DATA_LOAD_RETRY_COUNT;
    }

    @Override
    public void onRun() throws IOException
    {
        final SplitDataService service = ServiceGenerator.createServiceTokenized(SplitDataService.class);
        Response<SplitTourDataList> response = service.getAssignedTours().execute();

        // Unlike network exceptions, an error status only logs and returns, so no retry follows.
        if (!response.isSuccessful())
        {
            Log.e(TAG, String.format("Unable to load user actual route. Response status: %s", response.code()));
            return;
        }

        final SplitTourDataList body = response.body();
        if (body != null)
        {
            final long userId = Validate.notNull(StorageService.getValidatedUserToken(getApplicationContext()).getUserId(), "token user id is undefined");
            splitLocalStoreService.createOrUpdate(body, userId);
        }
    }
}
