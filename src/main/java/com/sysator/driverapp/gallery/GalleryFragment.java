/*
 * Shows the pictures taken for one call as a two-column grid and, in the same area, a full preview
 * of one picture with its title and capture time. The presenter drives it: the fragment passes the
 * call id from its arguments in onCreate, receives the adapter, and gets calls to its show and
 * hide methods. The fragment switches between the grid and the preview layout and fills the
 * preview views. Back presses are handed to the presenter so that an open preview is closed first.
 */
package com.sysator.driverapp.gallery;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.ViewReplacer;
import com.sysator.driverapp.framework.fragment.PresentedFragment;
import com.sysator.driverapp.framework.navigation.BackPressedListener;
import com.sysator.driverapp.gallery.adapter.GalleryAdapter;
import com.sysator.driverapp.service.images.ImageLoader;
import com.sysator.driverapp.service.images.ImageLoaderManager;

import java.io.File;

public class GalleryFragment extends PresentedFragment<GalleryPresenter> implements BackPressedListener {

    private RecyclerView recyclerView;

    private View previewLayout;
    private ImageView previewImage;
    private TextView previewTitle;
    private TextView previewTaken;

    private ImageLoader imageLoaderManager;
    private ViewReplacer viewReplacer;

    /**
     * Tapping the preview image closes the preview through the presenter, which clears its
     * remembered cell before the grid is shown.
     */
    private View.OnClickListener createPreviewImageOnClickListener() {

        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().onCancelImagePreview();
            }
        };
    }

    @Override
    protected View afterPresenterNotifiedOnCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {

        View view = layoutInflater.inflate(R.layout.gallery_layout, null);
        recyclerView = (RecyclerView) view.findViewById(R.id.image_gallery);
        // The RecyclerView's own size does not change with adapter contents, so item changes need
        // no relayout of the list itself.
        recyclerView.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);

        previewLayout = view.findViewById(R.id.image_gallery_preview_layout);
        previewImage = (ImageView) view.findViewById(R.id.image_gallery_preview_image);
        previewImage.setOnClickListener(createPreviewImageOnClickListener());
        previewTitle = (TextView) view.findViewById(R.id.image_gallery_preview_title);
        previewTaken = (TextView) view.findViewById(R.id.image_gallery_preview_taken);

        // The loader is fetched once and kept across view recreations, since the field outlives
        // the view.
        if (imageLoaderManager == null) {
            imageLoaderManager = ImageLoaderManager.getInstance(getContext());
        }
        // Rebuilt with each new view so that it works on the current grid and preview layout.
        viewReplacer = new ViewReplacer(recyclerView, previewLayout);
        return view;
    }

    @Override
    protected void beforeViewContentLoad() {}

    @Override
    protected void beforeViewContentUnload() {}

    @Override
    public boolean canProceedWithBackwardNavigation() {
        return getPresenter().canProceedWithBackwardNavigation();
    }

    @Override
    protected GalleryPresenter createPresenter() {
        return new GalleryPresenter(this);
    }

    public static final String CALL_ID_KEY = "callId";

    public void hideImagePreviewTitle() {
        // INVISIBLE rather than GONE keeps the title's space, so the rest of the preview layout
        // does not shift.
        previewTitle.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Bundle.getLong returns 0 when the key is absent, so a missing id reaches the presenter
        // as 0.
        Long callId = args.getLong(CALL_ID_KEY);
        getPresenter().setCall(callId);
    }

    public void setAdapter(GalleryAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void showGallery() {
        viewReplacer.show(recyclerView);
    }

    public void showImagePreview(File imageFileToPreview) {
        if (imageLoaderManager != null) {
            imageLoaderManager.loadImage(imageFileToPreview, previewImage, R.drawable.no_image);
        }
        viewReplacer.show(previewLayout);
    }

    public void showImagePreviewTaken(String taken) {
        previewTaken.setText(taken);
    }

    public void showImagePreviewTitle(String title) {
        previewTitle.setText(title);
        previewTitle.setVisibility(View.VISIBLE);
    }
}
