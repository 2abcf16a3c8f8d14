/*
 * Shows one gallery cell. bind stores the cell and shows or hides the title. It then loads the
 * image through the shared image loader when the path resolves to an existing file, and clears the
 * image otherwise. Only the image view listens for clicks, and each click reports whichever cell
 * was bound last.
 */
package com.sysator.driverapp.gallery.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.FileUtils;
import com.sysator.driverapp.service.images.ImageLoader;
import com.sysator.driverapp.service.images.ImageLoaderManager;

import java.io.File;

import org.apache.commons.lang3.StringUtils;

public class GalleryCellViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Set by bind and read by onClick; it stays null if a click arrives before the first bind.
     */
    private GalleryCell cell;
    private final GalleryCellClickListener cellClickListener;
    private final ImageLoader imageLoaderManager;
    private final TextView titleTextView;
    private final ImageView imageView;

    public GalleryCellViewHolder(View view, GalleryCellClickListener cellClickListener) {
        super(view);

        this.cellClickListener = cellClickListener;

        imageLoaderManager = ImageLoaderManager.getInstance(view.getContext());

        titleTextView = (TextView) view.findViewById(R.id.gallery_cell_title);
        imageView = (ImageView) view.findViewById(R.id.gallery_cell_image);
        imageView.setOnClickListener(this);
    }

    private void setImage(String path) {
        File file = FileUtils.getExistingFile(path);
        if (file != null) {
            setImageFile(file);
        } else {
            unsetImage();
        }
    }

    private void setImageFile(File file) {
        imageLoaderManager.loadImage(file, imageView, R.drawable.no_image);
    }

    private void setTitle(String title) {
        if (StringUtils.isNotBlank(title)) {
            titleTextView.setText(title);
            titleTextView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the title's space, so rows lay out the same with or
            // without a title.
            titleTextView.setVisibility(View.INVISIBLE);
        }
    }

    private void unsetImage() {
        // Holders are reused, so without this clear a recycled holder would keep showing the
        // previous cell's picture when the new path has no file.
        imageView.setImageDrawable(null);
    }

    public void bind(GalleryCell cell) {
        this.cell = cell;

        setTitle(cell.getTitle());
        setImage(cell.getImage());
    }

    @Override
    public void onClick(View v) {
        cellClickListener.onCellClicked(cell);
    }
}
