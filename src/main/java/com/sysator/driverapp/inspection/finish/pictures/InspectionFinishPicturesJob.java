/*
 * Queues and runs a background upload of one picture taken during an inspection, along with its
 * description, call activity id, inspection UUID and version. The static create method reads the
 * mobile transfer preference and builds persisted, low-priority job parameters in the take-picture
 * group, needing either an unmetered network or any network. When the queue later runs the job,
 * onRun wraps the file as a multipart part named "file" and sends it through a tokenized upload
 * service via executeCall, which turns a non-successful response into an exception.
 */
package com.sysator.driverapp.inspection.finish.pictures;

import com.birbit.android.jobqueue.Params;
import com.sysator.driverapp.job.BasicJob;
import com.sysator.driverapp.job.JobGroup;
import com.sysator.driverapp.job.JobPriority;
import com.sysator.driverapp.service.ServiceGenerator;
import com.sysator.driverapp.service.images.ImageUploader;
import com.sysator.driverapp.settings.MobilePreferences;
import com.sysator.driverapp.settings.MobileTransferType;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.apache.commons.lang3.Validate;

public class InspectionFinishPicturesJob extends BasicJob {
    /**
     * These fields are not transient, so they are serialized with the persisted job and are
     * available again in onRun after a restart.
     */
    private String takenPicturePath;
    private String description;
    private long callActivityId;
    private String inspectionUuid;
    private long version;

    public InspectionFinishPicturesJob(Params jobParams, long callActivityId, String takenPicturePath,
                                       String description, String inspectionUuid, long version) {
        super(jobParams);
        // Only null is rejected here, while the job is still being built; a blank path passes and
        // fails later in onRun, where the thrown exception goes through BasicJob's retry handling.
        Validate.notNull(takenPicturePath, "takenPicturePath is undefined");
        this.takenPicturePath = takenPicturePath;
        this.description = description;
        this.callActivityId = callActivityId;
        this.inspectionUuid = inspectionUuid;
        this.version = version;
    }

    public static InspectionFinishPicturesJob create(long callActivityId, String takenPicturePath, String description,
                                                     String inspectionUuid, long version) {
        // Only the WIFI_ONLY setting selects the unmetered variant; every other transfer type gets
        // the variant that accepts mobile data.
        if (MobilePreferences.getMobileTransferType() == MobileTransferType.Type.WIFI_ONLY) {
            return createWiFiTransferJob(callActivityId, takenPicturePath, description, inspectionUuid, version);
        }

        return createWiFiAndMobileTransferJob(callActivityId, takenPicturePath, description, inspectionUuid, version);
    }

    private static InspectionFinishPicturesJob createWiFiAndMobileTransferJob(long callActivityId, String takenPicturePath, String description,
                                                                              String inspectionUuid, long version) {
        // requireNetwork lets the job run on any connection, mobile data included; the shared
        // group name makes queued picture uploads run one at a time.
        Params jobParams = new Params(JobPriority.LOW.getValue())
                .groupBy(JobGroup.TAKE_PICTURE.getName())
                .requireNetwork()
                .persist();
        return new InspectionFinishPicturesJob(jobParams, callActivityId, takenPicturePath, description, inspectionUuid, version);
    }

    private static InspectionFinishPicturesJob createWiFiTransferJob(long callActivityId, String takenPicturePath, String description,
                                                                     String inspectionUuid, long version) {
        // requireUnmeteredNetwork keeps the job waiting until an unmetered connection such as
        // Wi-Fi is available.
        Params jobParams = new Params(JobPriority.LOW.getValue())
                .groupBy(JobGroup.TAKE_PICTURE.getName())
                .requireUnmeteredNetwork()
                .persist();
        return new InspectionFinishPicturesJob(jobParams, callActivityId, takenPicturePath, description, inspectionUuid, version);
    }

    @Override
    public void onRun() throws IOException {
        Validate.notBlank(takenPicturePath, "takenPicturePath is blank");
        File sourceFile = new File(takenPicturePath);
        // A path that no longer exists, or that names a directory, ends the run without throwing,
        // so the queue treats the job as finished and never retries it.
        if (!sourceFile.exists() || !sourceFile.isFile()) {
            return;
        }

        RequestBody fileToUpload = RequestBody.create(MediaType.parse("multipart/form-data"), sourceFile);
        MultipartBody.Part fileToUploadBody = MultipartBody.Part.createFormData("file", sourceFile.getName(), fileToUpload);
        // A new tokenized service is created on each run, so the request carries whatever token is
        // current when the job executes, not when it was queued.
        ImageUploader imageUploader = ServiceGenerator.createServiceTokenized(ImageUploader.class);
        // The response body is discarded. A non-2xx response throws JobRunException and an I/O
        // failure throws IOException, and both lead to a backoff retry.
        executeCall(imageUploader.uploadTakenPicture(fileToUploadBody, description, callActivityId, inspectionUuid, version));
    }
}
