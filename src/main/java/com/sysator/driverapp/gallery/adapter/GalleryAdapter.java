/*
 * Feeds a RecyclerView with gallery cells. setItems replaces the adapter's own list and forces a
 * full rebind. onCreateViewHolder inflates one cell layout per holder and gives it the shared
 * click listener, and onBindViewHolder hands the cell at each position to its holder.
 */
package com.sysator.driverapp.gallery.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysator.driverapp.R;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryCellViewHolder> {
    /**
     * The adapter's own list, filled by setItems; adding to or removing from the caller's list
     * later is not seen until setItems runs again.
     */
    private final List<GalleryCell> cells = new ArrayList<>();
    private final Context context;
    private final GalleryCellClickListener cellClickListener;

    public GalleryAdapter(Context context, GalleryCellClickListener cellClickListener) {
        this.context = context;
        this.cellClickListener = cellClickListener;
    }

    @Override
    public int getItemCount() {
        return cells.size();
    }

    @Override
    public void onBindViewHolder(GalleryCellViewHolder holder, int position) {
        holder.bind(cells.get(position));
    }

    @Override
    public GalleryCellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the view itself when it lays out
        // the holder.
        View view = LayoutInflater.from(context).inflate(R.layout.gallery_cell_layout, parent, false);
        return new GalleryCellViewHolder(view, cellClickListener);
    }

    public void setItems(List<GalleryCell> items) {
        cells.clear();
        cells.addAll(items);
        // Rebinds every visible row, since the whole list may have changed.
        notifyDataSetChanged();
    }
}
