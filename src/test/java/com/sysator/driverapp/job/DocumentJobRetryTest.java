package com.sysator.driverapp.job;

import com.sysator.driverapp.documents.DocumentFinishJob;
import com.sysator.driverapp.documents.WashingProtocolTestBase;
import com.sysator.driverapp.service.authentication.UserToken;
import com.sysator.driverapp.service.storage.StorageService;
import com.sysator.driverapp.tour.ToursFragment;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The run rules of the queued jobs (BasicJob), driven by the document jobs and a stored token
 * that the server does not know (it answers 401): a refused call fails the job, which is run
 * again later; a document finish that comes before the document has its server id is skipped
 * and reported.
 */
public class DocumentJobRetryTest extends WashingProtocolTestBase {

    private static final String NO_SERVER_ID = "Call document's ID is undefined";

    private UserToken token;

    private void revokeToken() {
        token = StorageService.getUserToken(app);
        StorageService.setUserToken(app, new UserToken("revoked-token", token.getUserId(), token.getPartyId()));
    }

    private void takeAllPictures() throws Exception {
        takePicture(0, "certificate");
        takePicture(1, "inside");
        takePicture(2, "outside");
    }

    /** Whether the job queue logged a run of the job that failed on a refused call. */
    private static boolean refused(Class<?> job) {
        for (ShadowLog.LogItem item : new ArrayList<>(ShadowLog.getLogsForTag("JOBS"))) {
            if (item.throwable instanceof JobRunException && item.msg.contains(job.getName())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void aRefusedFinishIsRunAgainUntilTheServerTakesIt() throws Exception {
        openWashingProtocol();
        waitUntil("the document is created", () -> server.getDocuments().size() == 1);
        revokeToken();

        takeAllPictures();
        assertTrue(shownFragment(main) instanceof ToursFragment);
        waitUntil("the finish is refused", () -> refused(DocumentFinishJob.class));
        assertEquals(2, server.getDocuments().get(0).get("statusId").getAsInt());

        StorageService.setUserToken(app, token);
        waitUntil("the refused jobs run again", () -> server.getDocumentPictures().size() == 3
                && server.getDocuments().get(0).get("statusId").getAsInt() == 3);
    }

    @Test
    public void aFinishBeforeTheCreateIsSkippedAndReported() throws Exception {
        loginAndWaitForLoads();
        revokeToken();
        startWashingProtocol();

        takeAllPictures();
        waitUntil("the finish without server id is reported", () -> crashReports(Throwable.class, NO_SERVER_ID) > 0);
        assertTrue(server.getDocuments().isEmpty());

        StorageService.setUserToken(app, token);
        waitUntil("the refused create and uploads run again", () -> server.getDocumentPictures().size() == 3
                && server.getDocuments().size() == 1);
        // the skipped finish is not run again: the server keeps the document started
        assertEquals(2, server.getDocuments().get(0).get("statusId").getAsInt());
    }
}
