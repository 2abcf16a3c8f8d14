package com.sysator.driverapp.documents;

import android.widget.LinearLayout;

import com.sysator.driverapp.AppTestBase;
import com.sysator.driverapp.R;

import static org.junit.Assert.assertTrue;

/**
 * Takes a test from the login to the documents screen of a new washing protocol, as a driver does
 * (tours list FAB, washing protocol option of the reveal menu, typed trailer code), and takes
 * document pictures through the camera flow, with the test acting as the camera.
 */
public abstract class WashingProtocolTestBase extends AppTestBase {

    /** Logs in, waits for the background loads and opens the documents of a washing protocol. */
    protected void openWashingProtocol() throws Exception {
        loginAndWaitForLoads();
        startWashingProtocol();
    }

    /** From the tours list, starts a washing protocol with trailer TRL-502 on a device with a camera. */
    protected void startWashingProtocol() {
        haveCamera();
        chooseRevealOption(main, R.id.document_scan_button);
        enterTrailer(main, "TRL-502");
        assertTrue(shownFragment(main) instanceof DocumentsFragment);
    }

    /** The document rows of the documents screen. */
    protected LinearLayout documentRows() {
        return view(R.id.documents_container);
    }

    /**
     * Taps the document row, takes its picture and saves it with the comment; returns the bytes
     * that the camera wrote.
     */
    protected byte[] takePicture(int row, String comment) throws Exception {
        documentRows().getChildAt(row).findViewById(R.id.document_name).performClick();
        return takePicture(main, comment);
    }
}
