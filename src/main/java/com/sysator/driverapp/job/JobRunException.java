package com.sysator.driverapp.job;

import retrofit2.Response;

/**
 * Thrown when any error occurs on the job run. By default the jobs are rerun on every exception.
 */
public class JobRunException extends RuntimeException {
    public JobRunException(String message) {
        super(message);
    }

    /**
     * The message carries the HTTP code and reason, for example "Job response error 500 (Internal
     * Server Error)". It is unchecked, so it needs no throws clause.
     */
    public JobRunException(Response<?> response) {
        super(String.format("Job response error %s (%s)", response.code(), response.message()));
    }
}
