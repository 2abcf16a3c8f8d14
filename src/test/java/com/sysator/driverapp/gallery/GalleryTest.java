/*
 * Follows one picture from the camera flow into the gallery. After a picture on the second
 * document row, the documents screen's reveal menu opens the gallery. Its grid must hold a single
 * cell with the comment and, once loaded, the 64 x 48 bitmap. Tapping the image opens a preview
 * with the title and a non-blank taken text. The first back closes the preview and the second
 * leaves the gallery for the documents screen.
 */
package com.sysator.driverapp.gallery;

import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysator.driverapp.R;
import com.sysator.driverapp.documents.DocumentsFragment;
import com.sysator.driverapp.documents.WashingProtocolTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The gallery of a document's pictures, opened from the documents screen's reveal menu. */
public class GalleryTest extends WashingProtocolTestBase {

    @Test
    public void galleryShowsTheTakenPictureAndItsPreview() throws Exception {
        openWashingProtocol();
        takePicture(1, "tank inside clean");

        // The gallery option sits among the additional reveal items, which become visible only
        // after the menu button is tapped.
        click(main, R.id.reveal_menu);
        assertEquals(View.VISIBLE, view(R.id.additional_reveal_items).getVisibility());
        clickRevealOption(main, R.id.gallery_button);

        assertTrue(shownFragment(main) instanceof GalleryFragment);
        RecyclerView grid = view(R.id.image_gallery);
        assertEquals(1, grid.getAdapter().getItemCount());
        View cell = grid.getChildAt(0);
        assertEquals("tank inside clean", ((TextView) cell.findViewById(R.id.gallery_cell_title)).getText().toString());
        // the taken 64 x 48 picture, in place of the square placeholder
        final ImageView image = cell.findViewById(R.id.gallery_cell_image);
        // The cell's image loads asynchronously, so the test polls until the drawable is a bitmap
        // of exactly the taken picture's size.
        waitUntil("the cell shows the picture", () -> image.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 64
                && ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight() == 48);

        image.performClick();
        assertEquals(View.VISIBLE, view(R.id.image_gallery_preview_layout).getVisibility());
        assertEquals("tank inside clean", text(R.id.image_gallery_preview_title));
        assertFalse(text(R.id.image_gallery_preview_taken).trim().isEmpty());

        // The first back closes the preview but keeps the gallery fragment and its grid; the
        // second back pops the gallery.
        main.onBackPressed();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertTrue(shownFragment(main) instanceof GalleryFragment);
        main.onBackPressed();
        assertTrue(shownFragment(main) instanceof DocumentsFragment);
    }
}
