/*
 * Defers loading of split, trailer and template data behind a stored boolean flag. requestLoad
 * only sets the flag, and a later loadIfRequested queues the three load jobs and clears it.
 * Several requests before one check therefore produce a single batch of jobs.
 */
package com.sysator.driverapp.split;

import android.util.Log;

import com.sysator.driverapp.PapAppDriverApp;
import com.sysator.driverapp.job.JobManagerConfig;
import com.sysator.driverapp.service.split.data.SplitDataLoadJob;
import com.sysator.driverapp.service.storage.StorageService;
import com.sysator.driverapp.service.templates.TemplateDataLoadJob;
import com.sysator.driverapp.service.trailer.TrailerDataLoadJob;

public class SplitsDataLoadRequestService {
    private static final String TAG = "SplitsDataLoadRequest";

    private static boolean isLoadRequested() {
        return StorageService.getBoolean(PapAppDriverApp.getAppContext(),
                "ROUTE_LOAD_REQUIRED", false);
    }

    public static void loadIfRequested() {
        if (isLoadRequested()) {
            JobManagerConfig.getJobManager().addJobInBackground(new SplitDataLoadJob());
            JobManagerConfig.getJobManager().addJobInBackground(new TrailerDataLoadJob());
            JobManagerConfig.getJobManager().addJobInBackground(new TemplateDataLoadJob());

            // The flag is removed right after queuing and without waiting for the jobs to run, so
            // another call with no new request queues nothing.
            StorageService.remove(PapAppDriverApp.getAppContext(), "ROUTE_LOAD_REQUIRED");
        }
    }

    public static void requestLoad() {
        Log.i(TAG, "Split load requested");

        StorageService.setBoolean(PapAppDriverApp.getAppContext(), "ROUTE_LOAD_REQUIRED", true);
    }
}
