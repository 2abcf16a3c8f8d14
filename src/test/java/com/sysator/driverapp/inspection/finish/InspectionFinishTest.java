/*
 * Checks what leaves the app when an inspection is finished as OK, as seen by the BackendServer.
 * This covers the inspection JSON with its records, the seal picture with its parameters and
 * resized bytes, and the tour status the server reports afterwards. It also covers the Wi-Fi-only
 * rule for pictures and the job queue running again a finish that the server refuses. Each test
 * starts an inspection through InspectionTestBase and finishes every task but the seal as OK. The
 * first two tests then take the seal picture through the Pictures tab, with the test as the
 * camera.
 */
package com.sysator.driverapp.inspection.finish;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.callback.JobManagerCallback;
import com.birbit.android.jobqueue.callback.JobManagerCallbackAdapter;
import com.google.gson.JsonObject;
import com.sysator.driverapp.InspectionTestBase;
import com.sysator.driverapp.job.JobManagerConfig;
import com.sysator.driverapp.service.inspection.localstore.Inspection;
import com.sysator.driverapp.service.inspection.localstore.InspectionLocalStoreService;
import com.sysator.driverapp.settings.MobilePreferences;
import com.sysator.driverapp.settings.MobileTransferType;
import com.sysator.driverapp.tour.ToursFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Upload of a finished inspection and of its pictures. */
public class InspectionFinishTest extends InspectionTestBase {

    /**
     * Every task of the inspection except the seal, which each test completes separately, either
     * by a picture or by finishing it as OK.
     */
    private static final String[] ALL_BUT_THE_SEAL = {"Odometer and load", "Lights", "Tarpaulin and doors",
            "Picture of the number plate", "Four sides"};

    @Test
    public void finishedInspectionAndItsPictureReachTheServer() throws Exception {
        haveCamera();
        startInspection();
        finishAsOk(ALL_BUT_THE_SEAL);
        // larger than the app's limit of 1024 x 1024
        takeTheSealPicture("Seal 4711 intact", 1600, 1200);
        assertTrue(shownFragment(main) instanceof ToursFragment);

        // Only the picture upload is awaited; the assertions below read
        // server.getInspections().get(0) right after it.
        waitUntil("the picture is uploaded", () -> server.getInspectionPictures().size() == 1);
        final Inspection inspection = service(InspectionLocalStoreService.class).getByInternalInspectionId(inspectionId());
        final JsonObject sent = server.getInspections().get(0);
        assertEquals(inspection.getUuid(), sent.get("uuid").getAsString());
        assertEquals(inspection.getVersion().longValue(), sent.get("version").getAsLong());
        assertEquals(501, sent.get("trailerId").getAsLong());
        // the inspection's root, its tasks and their activities
        assertEquals(9, sent.getAsJsonArray("records").size());

        final BackendServer.Picture uploaded = server.getInspectionPictures().get(0);
        final Map<String, String> params = uploaded.getParams();
        assertEquals("Seal 4711 intact", params.get("description"));
        assertEquals(String.valueOf(activity("Picture of the seal").getCallActivityId()), params.get("callActivityId"));
        assertEquals(inspection.getUuid(), params.get("inspectionUuid"));
        // 1600 x 1200 scaled to fit within 1024 keeps the 4:3 ratio: the longer side becomes 1024
        // and the other becomes 1200 * 1024 / 1600 = 768.
        final BufferedImage resized = ImageIO.read(new ByteArrayInputStream(uploaded.getBytes()));
        assertEquals(1024, resized.getWidth());
        assertEquals(768, resized.getHeight());

        // what the server answers next: the inspected tour is finished
        long tourStatus = 0;
        // Scans the tours the server returns for user 1 and keeps the status of the inspected
        // route; if the route is absent, tourStatus stays 0 and the assertion fails.
        for (JsonObject tour : server.getTours(1)) {
            if (tour.get("routeId").getAsLong() == INSPECTION_ROUTE_ID) {
                tourStatus = tour.get("statusId").getAsLong();
            }
        }
        assertEquals(5, tourStatus);
    }

    @Test
    public void picturesWaitForWifiWhenTheTransferTypeIsWifiOnly() throws Exception {
        haveCamera();
        startInspection();
        MobilePreferences.setMobileTransferType(MobileTransferType.Type.WIFI_ONLY);
        finishAsOk(ALL_BUT_THE_SEAL);
        takeTheSealPicture("Seal", 64, 48);

        // on the mobile network the inspection goes, its picture stays
        waitUntil("the inspection is uploaded", () -> server.getInspections().size() == 1);
        // A fixed pause gives the picture job time to run if it were going to; the empty list
        // after it is what shows that the picture is held back.
        Thread.sleep(2000);
        assertTrue(server.getInspectionPictures().isEmpty());

        final ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes a connected Wi-Fi network the active one and then calls every registered network
        // callback by hand, so the app learns of the change.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(ConnectivityManager.TYPE_WIFI));
        }
        waitUntil("the picture is uploaded on Wi-Fi", () -> server.getInspectionPictures().size() == 1);
    }

    @Test
    public void finishRejectedByTheServerIsRetried() throws Exception {
        startInspection();
        final List<Integer> runs = Collections.synchronizedList(new ArrayList<Integer>());
        // Records the result code of each run of InspectionFinishJob. The list is synchronized
        // because the callback may run on another thread than the test that reads it.
        JobManagerConfig.getJobManager().addCallback(new JobManagerCallbackAdapter() {
            @Override
            public void onJobRun(Job job, int resultCode) {
                if (job instanceof InspectionFinishJob) {
                    runs.add(resultCode);
                }
            }
        });
        // a restarted server knows no session: it answers 401
        final int port = server.getPort();
        server.stop();
        // The same port keeps the app's base URL valid, while the new server instance holds none
        // of the old sessions.
        server = BackendServer.start(port, new File("stubs/server/data.json"));

        finishAsOk(ALL_BUT_THE_SEAL);
        finishAsOk("Picture of the seal");
        // The job keeps being retried, so the wait is for at least two runs. Only the first two
        // results are checked, and no inspection reaches the server.
        waitUntil("the finish is run twice", () -> runs.size() >= 2);
        assertEquals(JobManagerCallback.RESULT_FAIL_WILL_RETRY, runs.get(0).intValue());
        assertEquals(JobManagerCallback.RESULT_FAIL_WILL_RETRY, runs.get(1).intValue());
        assertTrue(server.getInspections().isEmpty());
    }

    /**
     * Opens the seal task from the Pictures tab and lets the test act as the camera, writing a
     * picture of the given size with the comment.
     */
    private void takeTheSealPicture(String comment, int width, int height) throws Exception {
        clickText("Pictures");
        clickText("Picture of the seal");
        takePicture(main, comment, width, height);
    }
}
