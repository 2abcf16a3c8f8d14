/*
 * Base for the app's queued jobs: it logs and reports cancellations, retries every failure with
 * exponential backoff, and offers executeCall to run a Retrofit call synchronously.
 */
package com.sysator.driverapp.job;

import android.util.Log;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.sysator.driverapp.crash.CrashReporter;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public abstract class BasicJob extends Job {
    private static final String TAG = "BasicJob";

    public BasicJob(Params params) {
        super(params);
    }

    @Override
    public void onAdded() {
    }

    @Override
    protected void onCancel(int cancelReason, Throwable throwable) {
        Log.e(TAG, String.format("The job of class %s has been cancelled", getClass().getName()));
        // A cancellation without a throwable is only logged, not sent to CrashReporter.
        if (throwable != null) {
            CrashReporter.exception(throwable);
        }
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(Throwable throwable, int runCount, int maxRunCount) {
        // Any throwable is retried, with a delay that grows from a 1000 ms base as runCount rises.
        return RetryConstraint.createExponentialBackoff(runCount, 1000);
    }

    protected <T> T executeCall(Call<T> callToExecute) throws IOException {
        Response<T> response = callToExecute.execute();
        // Non-2xx responses become JobRunException so they reach the retry logic; a successful
        // response can still return a null body.
        if (!response.isSuccessful()) {
            throw new JobRunException(response);
        }

        return response.body();
    }
}
