/*
 * Queued job that creates a call document on the server. It reloads the local document by its
 * internal ID and requires both the document and its call to exist. It copies the UUID, document
 * timestamp, call ID, trailer ID and raw start time into a create request, and on success stores
 * the server-assigned document ID back into the local record. Failed checks and unsuccessful
 * replies go to CrashReporter.
 */
package com.sysator.driverapp.documents;

import com.birbit.android.jobqueue.Params;
import com.sysator.driverapp.crash.CrashReporter;
import com.sysator.driverapp.framework.rest.MessageResourceResponse;
import com.sysator.driverapp.job.BasicJob;
import com.sysator.driverapp.job.JobGroup;
import com.sysator.driverapp.job.JobPriority;
import com.sysator.driverapp.service.ServiceGenerator;
import com.sysator.driverapp.service.documents.call.CallDocument;
import com.sysator.driverapp.service.documents.call.CallDocumentLocalStoreService;

import java.io.IOException;

import javax.inject.Inject;

public class DocumentSendingJob extends BasicJob {
    private long internalCallDocumentId;

    @Inject
    transient CallDocumentLocalStoreService callDocumentLocalStoreService;

    public DocumentSendingJob(long internalCallDocumentId) {
        // Shares the documents group with the finish job and the picture job, so the job queue
        // runs them one after another instead of in parallel.
        super(new Params(JobPriority.MEDIUM.getValue())
                .groupBy(JobGroup.DOCUMENTS.getName())
                .requireNetwork()
                .persist());

        this.internalCallDocumentId = internalCallDocumentId;
    }

    @Override
    public void onRun() throws IOException {
        CallDocument callDocument = callDocumentLocalStoreService.getByInternalId(internalCallDocumentId);
        String errorMessage = null;

        if(callDocument == null) {
            errorMessage = "Unable to find a document";
        } else if(callDocument.getCall() == null) {
            errorMessage = "Unable to send a document. Document call is undefined";
        }

        if(errorMessage != null) {
            CrashReporter.message(errorMessage);
        } else {
            DocumentSendingService service = ServiceGenerator.createServiceTokenized(DocumentSendingService.class);
            CallDocumentCreateData data = new CallDocumentCreateData();
            data.setUuid(callDocument.getUuid());
            data.setDocumentDateTimestamp(callDocument.getDocumentDateTimestamp());
            data.setCallId(callDocument.getCall().getCallId());
            data.setTrailerId(callDocument.getTrailerId());
            data.setStartDateTimeRaw(callDocument.getStartDateTimeRaw());

            MessageResourceResponse messageResourceResponse = executeCall(service.createDocument(data));

            if(messageResourceResponse.getSuccess() && messageResourceResponse.getData() != null) {
                // DocumentFinishJob checks this stored ID before it finishes a document. A reply
                // whose result has a null ID still overwrites the local value with null.
                callDocument.setCallDocumentId(((CallDocumentCreateResult)messageResourceResponse.getData()).getCallDocumentId());
                callDocumentLocalStoreService.update(callDocument);
            } else {
                // The reply's message resource is reported both for a false success flag and for
                // missing data.
                CrashReporter.message("Invalid response %s", messageResourceResponse.getMessageResource());
            }
        }
    }
}
