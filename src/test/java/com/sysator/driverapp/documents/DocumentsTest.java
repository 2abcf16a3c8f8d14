/*
 * Drives a washing protocol's documents screen from start to finish. It checks the three document
 * rows and the trailer that is shown, then takes one picture per row through
 * WashingProtocolTestBase. It then checks on the BackendServer that the document reached statusId
 * 3, which the wait message calls finished, and that each picture arrived with its bytes, its
 * comment and the document's id. The screen must stay on the documents until the last picture, and
 * only then return to the tours list.
 */
package com.sysator.driverapp.documents;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.sysator.driverapp.R;
import com.sysator.driverapp.tour.ToursFragment;

import java.util.List;

import org.junit.Test;

import stubserver.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A washing protocol's documents, a picture per document type, sent and finished. */
public class DocumentsTest extends WashingProtocolTestBase {

    /**
     * Reads the text of a TextView inside one document row; the cast throws a ClassCastException
     * if the id names a view of another type.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aPicturePerDocumentTypeIsSentAndTheDocumentFinished() throws Exception {
        openWashingProtocol();
        LinearLayout rows = documentRows();
        assertEquals(3, rows.getChildCount());
        assertEquals("Washing certificate", text(rows.getChildAt(0), R.id.document_name));
        assertEquals("Tank outside", text(rows.getChildAt(2), R.id.document_name));
        assertEquals("WX 5678B", text(R.id.documents_trailer));

        // Holds the bytes the camera wrote for each row, so they can later be compared with the
        // uploaded pictures in row order.
        byte[][] pictures = new byte[3][];
        pictures[0] = takePicture(0, "certificate");
        assertEquals(View.VISIBLE, documentRows().getChildAt(0).findViewById(R.id.document_completed).getVisibility());
        assertTrue(shownFragment(main) instanceof DocumentsFragment);
        pictures[1] = takePicture(1, "inside");
        pictures[2] = takePicture(2, "outside");

        // After the third row has its picture, the app leaves the documents screen for the tours
        // list on its own.
        assertTrue(shownFragment(main) instanceof ToursFragment);
        // Uploads run in the background, so the test polls until all three pictures and the one
        // document are on the server, with the document's statusId at 3.
        waitUntil("the server has the finished document and its pictures", () -> server.getDocumentPictures().size() == 3
                && server.getDocuments().size() == 1 && server.getDocuments().get(0).get("statusId").getAsInt() == 3);
        JsonObject document = server.getDocuments().get(0);
        assertEquals(502, document.get("trailerId").getAsLong());
        List<BackendServer.Picture> sent = server.getDocumentPictures();
        String[] comments = {"certificate", "inside", "outside"};
        // Pictures are expected on the server in the order they were taken: index i of sent
        // matches row i, and every one carries the callDocumentId of the same document.
        for (int i = 0; i < 3; i++) {
            assertArrayEquals(pictures[i], sent.get(i).getBytes());
            assertEquals(comments[i], sent.get(i).getParams().get("description"));
            assertEquals(document.get("callDocumentId").getAsString(), sent.get(i).getParams().get("callDocumentId"));
        }
    }
}
