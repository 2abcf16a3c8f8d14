/*
 * Abstract base for queued jobs that report a completed route activity. It holds the completion
 * result and the id of the finished call activity for subclasses to read.
 */
package com.sysator.driverapp.routes.activity;

import com.birbit.android.jobqueue.Params;
import com.sysator.driverapp.job.BasicJob;
import com.sysator.driverapp.job.JobGroup;
import com.sysator.driverapp.job.JobPriority;
import com.sysator.driverapp.service.split.localstore.call.activity.completion.ActivityCompletionResult;

import org.apache.commons.lang3.Validate;

public abstract class RouteActivityCompletionJob extends BasicJob
{
    private ActivityCompletionResult result;

    private Long finishedCallActivityInternalId;

    public RouteActivityCompletionJob(ActivityCompletionResult result, Long finishedCallActivityInternalId)
    {
        // All these jobs share the ROUTE_EXECUTION group, so they run one at a time in queue
        // order; they also wait for network and are persisted.
        super(new Params(JobPriority.MEDIUM.getValue()).groupBy(JobGroup.ROUTE_EXECUTION.getName()).requireNetwork().persist());
        // result is required, while the activity id may be null.
        Validate.notNull(result, "result is undefined");
        this.result = result;
        this.finishedCallActivityInternalId = finishedCallActivityInternalId;
    }

    public Long getFinishedCallActivityInternalId()
    {
        return finishedCallActivityInternalId;
    }

    public ActivityCompletionResult getResult()
    {
        return result;
    }
}
