/*
 * Background job that sends a finished inspection to the server and then queues follow-up work.
 * onRun loads the inspection by its internal id and version and builds an InspectionFinishData
 * with one record entry per inspection record. It posts that through a tokenized
 * InspectionFinishService. Next it queues one picture job for each inspection picture whose
 * activity is still stored, then a SplitDataLoadJob.
 */
package com.sysator.driverapp.inspection.finish;

import com.birbit.android.jobqueue.Params;
import com.sysator.driverapp.inspection.finish.pictures.InspectionFinishPicturesJob;
import com.sysator.driverapp.job.BasicJob;
import com.sysator.driverapp.job.JobManagerConfig;
import com.sysator.driverapp.job.JobPriority;
import com.sysator.driverapp.service.ServiceGenerator;
import com.sysator.driverapp.service.inspection.localstore.Inspection;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.service.inspection.localstore.InspectionRecord;
import com.sysator.driverapp.service.inspection.localstore.picture.InspectionPicture;
import com.sysator.driverapp.service.split.data.SplitDataLoadJob;
import com.sysator.driverapp.service.split.localstore.call.activity.Activity;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class InspectionFinishJob extends BasicJob {
    /**
     * Transient, so the stores are left out when the persisted job is serialized; they must be
     * injected again before onRun.
     */
    @Inject
    transient InspectionLocalStoreService inspectionLocalStoreService;

    @Inject
    transient ActivityLocalStoreService activityLocalStoreService;

    private Long internalInspectionId;
    private final long version;

    public InspectionFinishJob(long internalInspectionId, long version) {
        // Medium priority, runs only with a network connection, and persisted so a queued job
        // survives app restarts.
        super(new Params(JobPriority.MEDIUM.getValue()).requireNetwork().persist());

        this.internalInspectionId = internalInspectionId;
        this.version = version;
    }

    @Override
    public void onRun() throws IOException {
        // The version pins the exact finished state; if no inspection matches both id and version,
        // the job does nothing.
        Inspection inspection = inspectionLocalStoreService.getByInternalInspectionIdAndVersion(internalInspectionId, version);
        if (inspection != null) {
            InspectionFinishData data = new InspectionFinishData(inspection);

            List<InspectionRecord> records = inspection.getInspectionRecords();
            List<InspectionFinishRecordData> recordsData = new ArrayList<>(records.size());
            for (InspectionRecord inspectionRecord : records) {
                recordsData.add(new InspectionFinishRecordData(inspectionRecord));
            }

            data.setRecords(recordsData);

            InspectionFinishService service = ServiceGenerator.createServiceTokenized(InspectionFinishService.class);
            // Pictures and the data reload are queued only after this call returns; if it throws,
            // none of the later steps run.
            executeCall(service.finish(data));

            String uuid = inspection.getUuid();

            List<InspectionPicture> activityPictures = inspectionLocalStoreService.getInspectionPictures(inspection.getInternalId());
            for (InspectionPicture activityPicture : activityPictures) {
                Activity activity = activityLocalStoreService.getByInternalActivityId(activityPicture.getInternalActivityId());
                // Pictures whose activity is no longer stored are skipped without a job.
                if (activity != null) {
                    // The picture job gets the server-side call activity id, not the internal
                    // activity id.
                    Long activityId = activity.getCallActivityId();
                    String picture = activityPicture.getPicture();
                    String comment = activityPicture.getComment();

                    // One job per picture, each carrying the inspection uuid and this job's
                    // version.
                    JobManagerConfig.getJobManager().addJobInBackground(InspectionFinishPicturesJob.create(activityId, picture, comment, uuid, version));
                }
            }

            // Added last, after the finish call and all picture jobs.
            JobManagerConfig.getJobManager().addJobInBackground(new SplitDataLoadJob());
        }
    }
}
