/*
 * Queued job that tells the server a call document is finished. It reloads the document from local
 * storage by its internal ID and checks that the document exists and already has a server-side ID.
 * It then posts the document's UUID, and any failed check is reported as a crash message instead
 * of being sent.
 */
package com.sysator.driverapp.documents;

import com.birbit.android.jobqueue.Params;
import com.sysator.driverapp.crash.CrashReporter;
import com.sysator.driverapp.job.BasicJob;
import com.sysator.driverapp.job.JobGroup;
import com.sysator.driverapp.job.JobPriority;
import com.sysator.driverapp.service.ServiceGenerator;
import com.sysator.driverapp.service.documents.call.CallDocument;
import com.sysator.driverapp.service.documents.call.CallDocumentLocalStoreService;

import java.io.IOException;

import javax.inject.Inject;

public class DocumentFinishJob extends BasicJob {
    private long internalCallDocumentId;

    /**
     * This field is transient, so it is not persisted with the job and must be injected before
     * onRun runs.
     */
    @Inject
    transient CallDocumentLocalStoreService callDocumentLocalStoreService;

    public DocumentFinishJob(long internalCallDocumentId) {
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
        } else if(callDocument.getCallDocumentId() == null) {
            errorMessage = "Call document's ID is undefined";
        }

        if(errorMessage != null) {
            CrashReporter.message(errorMessage);
        } else {
            DocumentSendingService service = ServiceGenerator.createServiceTokenized(DocumentSendingService.class);
            CallDocumentFinishData data = new CallDocumentFinishData();
            data.setUuid(callDocument.getUuid());

            executeCall(service.finishDocument(data));
        }
    }
}
