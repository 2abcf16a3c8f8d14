/*
 * Queued job that uploads one photo taken for a call document. A factory picks the network
 * constraints from the mobile-transfer preference. onRun reloads the picture record, sends the
 * file as multipart form data with its description, taken date, document type and parent document
 * UUID, and on a successful reply writes the returned document and picture IDs to both local
 * records. Every failed precondition ends the run without an upload.
 */
package com.sysator.driverapp.documents;

import com.birbit.android.jobqueue.Params;
import com.sysator.driverapp.framework.DateTimeUtils;
import com.sysator.driverapp.framework.rest.MessageResourceResponse;
import com.sysator.driverapp.job.BasicJob;
import com.sysator.driverapp.job.JobGroup;
import com.sysator.driverapp.job.JobPriority;
import com.sysator.driverapp.service.ServiceGenerator;
import com.sysator.driverapp.service.documents.call.CallDocument;
import com.sysator.driverapp.service.documents.call.CallDocumentLocalStoreService;
import com.sysator.driverapp.service.documents.call.types.pictures.CallDocumentTypePicture;
import com.sysator.driverapp.service.documents.call.types.pictures.CallDocumentTypePictureLocalStoreService;
import com.sysator.driverapp.settings.MobilePreferences;
import com.sysator.driverapp.settings.MobileTransferType;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.joda.time.DateTime;

public class DocumentPictureSendingJob extends BasicJob {
    /**
     * Only the local record ID is persisted with the job; the record itself is reloaded when the
     * job runs.
     */
    private long internalCallDocumentTypePictureId;

    /**
     * Both store services are transient, so they are not serialized with the job and must be
     * injected before onRun.
     */
    @Inject
    transient CallDocumentTypePictureLocalStoreService callDocumentTypePictureLocalStoreService;
    @Inject
    transient CallDocumentLocalStoreService callDocumentLocalStoreService;

    public DocumentPictureSendingJob(Params params, long internalCallDocumentTypePictureId) {
        super(params);

        this.internalCallDocumentTypePictureId = internalCallDocumentTypePictureId;
    }

    /**
     * This job requires an unmetered network, so the upload waits until such a connection is
     * available.
     */
    private static DocumentPictureSendingJob createWiFiTransferJob(long takePictureActivityId) {
        Params params = new Params(JobPriority.MEDIUM.getValue())
                .groupBy(JobGroup.DOCUMENTS.getName())
                .requireUnmeteredNetwork()
                .persist();

        return new DocumentPictureSendingJob(params, takePictureActivityId);
    }

    private static DocumentPictureSendingJob createWiFiAndMobileTransferJob(long takePictureActivityId) {
        Params params = new Params(JobPriority.MEDIUM.getValue())
                .groupBy(JobGroup.DOCUMENTS.getName())
                .requireNetwork()
                .persist();

        return new DocumentPictureSendingJob(params, takePictureActivityId);
    }

    /**
     * Any transfer type other than WIFI_ONLY, including null, gets the job that accepts any
     * network connection.
     */
    public static DocumentPictureSendingJob create(long takePictureActivityId) {
        MobileTransferType.Type transferType = MobilePreferences.getMobileTransferType();

        if(transferType == MobileTransferType.Type.WIFI_ONLY) {
            return createWiFiTransferJob(takePictureActivityId);
        } else {
            return createWiFiAndMobileTransferJob(takePictureActivityId);
        }
    }

    @Override
    public void onRun() throws IOException {
        CallDocumentTypePicture callDocumentTypePicture = callDocumentTypePictureLocalStoreService.getByInternalId(internalCallDocumentTypePictureId);

        if(callDocumentTypePicture != null) {
            CallDocument callDocument = callDocumentTypePicture.getCallDocument();

            if(callDocument != null) {
                // The stored filename is used as a path; a missing file or a directory ends the
                // run without an upload.
                File pictureFile = new File(callDocumentTypePicture.getFilename());

                if(pictureFile.exists() && pictureFile.isFile()) {
                    RequestBody pictureRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), pictureFile);
                    // The part is named file and keeps the file's own name as its filename.
                    MultipartBody.Part pictureMultipartBody = MultipartBody.Part.createFormData("file", pictureFile.getName(), pictureRequestBody);

                    DocumentSendingService service = ServiceGenerator.createServiceTokenized(DocumentSendingService.class);

                    // The taken date is sent twice: once as it is stored, and once converted to
                    // the backend JSON date format through a Joda DateTime.
                    String documentDateJson = DateTimeUtils.dateToBackendJson(new DateTime(callDocumentTypePicture.getTakenDate()));

                    MessageResourceResponse messageResourceResponse =
                            executeCall(service.uploadDocumentPicture(pictureMultipartBody, callDocumentTypePicture.getDescription()
                                    ,callDocumentTypePicture.getTakenDate(),
                                    callDocumentTypePicture.getCallDocumentTypeId() , callDocument.getUuid(),documentDateJson ));

                    // Only a success flag together with non-null data is processed; any other
                    // reply is dropped without a report, unlike in DocumentSendingJob.
                    if(messageResourceResponse.getSuccess() && messageResourceResponse.getData() != null) {
                        Long callDocumentId = ((CallDocumentPictureUploadResult)messageResourceResponse.getData()).getCallDocumentId();
                        Long callDocumentTypePictureId = ((CallDocumentPictureUploadResult)messageResourceResponse.getData()).getCallDocumentTypePictureId();

                        // Both IDs are required, so a partial reply changes neither record. The
                        // document is updated first, then the picture gets the same document ID
                        // plus its own ID.
                        if(callDocumentId != null && callDocumentTypePictureId != null) {
                            callDocument.setCallDocumentId(callDocumentId);
                            callDocumentLocalStoreService.update(callDocument);

                            callDocumentTypePicture.setCallDocumentId(callDocumentId);
                            callDocumentTypePicture.setCallDocumentTypePictureId(callDocumentTypePictureId);
                            callDocumentTypePictureLocalStoreService.update(callDocumentTypePicture);
                        }
                    }
                }
            }
        }
    }
}
