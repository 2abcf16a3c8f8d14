/*
 * Loads the pictures stored for one call, turns them into gallery cells for the adapter and
 * handles the single-picture preview. lastPreviewedGalleryCell holds the preview state: a click
 * sets it, cancelling clears it, back navigation checks it, and loadViewContent reopens it after
 * the view is rebuilt. setCall must run before loadViewContent so that the query has an id.
 * beforeViewCreate creates the adapter that loadViewContent fills. Dependencies are injected from
 * the application component in the constructor.
 */
package com.sysator.driverapp.gallery;

import android.content.Context;

import com.sysator.driverapp.PapAppDriverApp;
import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.DateTimeUtils;
import com.sysator.driverapp.framework.FileUtils;
import com.sysator.driverapp.framework.fragment.FragmentPresenter;
import com.sysator.driverapp.gallery.adapter.GalleryAdapter;
import com.sysator.driverapp.gallery.adapter.GalleryCell;
import com.sysator.driverapp.gallery.adapter.GalleryCellClickListener;
import com.sysator.driverapp.service.documents.call.types.pictures.CallDocumentTypePicture;
import com.sysator.driverapp.service.documents.call.types.pictures.CallDocumentTypePictureLocalStoreService;
import com.sysator.driverapp.service.split.localstore.call.CallLocalStoreService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

public class GalleryPresenter extends FragmentPresenter<GalleryFragment> {

    private GalleryAdapter adapter;

    private Long internalCallId;

    @Inject
    CallDocumentTypePictureLocalStoreService callDocumentTypePictureLocalStoreService;

    @Inject
    CallLocalStoreService callLocalStoreService;

    /**
     * Non-null while a preview is meant to be open; kept across view reloads.
     */
    private GalleryCell lastPreviewedGalleryCell = null;

    private GalleryCellClickListener createGalleryCellClickListener() {

        return new GalleryCellClickListener() {
            @Override
            public void onCellClicked(GalleryCell cell) {
                lastPreviewedGalleryCell = cell;
                GalleryPresenter.this.showImagePreview(cell);
            }
        };
    }

    private List<GalleryCell> getTakenPicturesAsGalleryCells() {

        // Reads the pictures for the current internal call id on each content load, so newly
        // stored pictures appear when the view is reloaded.
        List<CallDocumentTypePicture> callDocumentTypePictures = callDocumentTypePictureLocalStoreService.getCallDocumentsPicturesByInternalCallId(internalCallId);

        List<GalleryCell> galleryCells = new ArrayList<GalleryCell>(callDocumentTypePictures.size());

        for (CallDocumentTypePicture cdtp : callDocumentTypePictures) {

            GalleryCell gellaryCell = new GalleryCell();
            gellaryCell.setImage(cdtp.getFilename());
            gellaryCell.setTitle(cdtp.getDescription());
            // The taken time is turned into display text here, once per load, not at preview time.
            gellaryCell.setTaken(DateTimeUtils.formatTimestampToDateTime(cdtp.getTakenDate(), getContext()));
            galleryCells.add(gellaryCell);
        }

        return Collections.unmodifiableList(galleryCells);
    }

    public GalleryPresenter(GalleryFragment view) {
        super(view);
        ((PapAppDriverApp) PapAppDriverApp.getAppContext()).getComponents().inject(this);
    }

    private boolean isPreviewOpened() {
        return lastPreviewedGalleryCell != null;
    }

    private void showImagePreview(GalleryCell gellaryCell) {

        String title = gellaryCell.getTitle();

        String imageFileName = gellaryCell.getImage();

        // A null result means no existing file was found, and then the view is left unchanged.
        File imageFileToPreview = FileUtils.getExistingFile(imageFileName);

        if (imageFileToPreview != null) {

            getView().showImagePreview(imageFileToPreview);
            getView().showImagePreviewTaken(gellaryCell.getTaken());

            // A null, empty or whitespace-only title hides the title view instead of showing blank
            // text.
            if (StringUtils.isNotBlank(title)) {
                getView().showImagePreviewTitle(title);
            } else {
                getView().hideImagePreviewTitle();
            }
        }
    }

    @Override
    public void beforeViewCreate(Context context) {
        super.beforeViewCreate(context);

        // Created once and reused across view recreations; loadViewContent only refills its items.
        if (adapter == null) {
            adapter = new GalleryAdapter(context, createGalleryCellClickListener());
        }
    }

    public boolean canProceedWithBackwardNavigation() {
        // While a preview is open, back closes it and the press is consumed by returning false.
        if (isPreviewOpened()) {
            onCancelImagePreview();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void loadViewContent() {

        List<GalleryCell> galleryCells = getTakenPicturesAsGalleryCells();
        adapter.setItems(galleryCells);
        getView().setAdapter(adapter);

        // Restores a preview that was open before the view was rebuilt.
        if (isPreviewOpened()) {
            showImagePreview(lastPreviewedGalleryCell);
        }

        getView().setTitle(R.string.gallery);
    }

    @Override
    public void unloadViewContent() {

    }

    public void onCancelImagePreview() {
        lastPreviewedGalleryCell = null;
        getView().showGallery();
    }

    public void setCall(Long callId) {
        this.internalCallId = callId;
    }
}
