/*
 * Background job that sends the locally stored mobile transfer type to the server. It reads the
 * value when it runs rather than when it is built, so a persisted job sends whatever is stored at
 * that moment.
 */
package com.sysator.driverapp.settings;

import com.birbit.android.jobqueue.Params;
import com.sysator.driverapp.framework.JsonValue;
import com.sysator.driverapp.job.BasicJob;
import com.sysator.driverapp.job.JobGroup;
import com.sysator.driverapp.job.JobPriority;
import com.sysator.driverapp.service.ServiceGenerator;

import java.io.IOException;

public class MobileTransferTypeChangeJob extends BasicJob {
    public MobileTransferTypeChangeJob() {
        // The job waits for a network and survives restarts. singleInstanceBy keeps a single
        // queued copy, and since the value is read at run time, dropping duplicates loses no
        // change.
        super(
                new Params(JobPriority.LOW.getValue())
                        .groupBy(JobGroup.USER_PREFERENCES.getName())
                        .requireNetwork()
                        .persist()
                        .singleInstanceBy("MobileTransferTypeChangeJob")
        );
    }

    @Override
    public void onRun() throws IOException {
        SettingsService service = ServiceGenerator.createServiceTokenized(SettingsService.class);
        MobileTransferType.Type type = MobilePreferences.getMobileTransferType();

        service.changeMobileTransferType(new JsonValue(Long.valueOf(type.getId()))).execute();
    }
}
