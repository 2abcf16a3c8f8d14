/*
 * RecyclerView adapter that shows inspections as rows of a single layout. setItems replaces the
 * whole list with adapted copies and calls notifyDataSetChanged, so every update redraws all rows.
 * Each created view holder gets the same click listener, which receives the bound row when it is
 * tapped.
 */
package com.sysator.driverapp.tour.inspection.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysator.driverapp.R;
import com.sysator.driverapp.service.images.ImageLoader;
import com.sysator.driverapp.service.inspection.localstore.Inspection;
import com.sysator.driverapp.tour.inspection.listeners.TourInspectionClickListener;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.Validate;

public class TourInspectionAdapter extends RecyclerView.Adapter<TourInspectionViewHolder> {

    private final TourInspectionClickListener clickListener;
    /**
     * Changed only through setItems. The field is final, so RecyclerView always reads the same
     * list instance.
     */
    private final List<TourInspectionAdapted> items = new ArrayList<>();
    private final Context context;
    private final ImageLoader imageLoader;

    public TourInspectionAdapter(TourInspectionClickListener clickListener, Context context, ImageLoader imageLoader) {
        this.clickListener = clickListener;
        this.context = context;
        this.imageLoader = imageLoader;
    }

    /**
     * Converts each Inspection in order into a presized list. A null list throws
     * NullPointerException at size().
     */
    private static List<TourInspectionAdapted> adapt(List<Inspection> inspections) {
        List<TourInspectionAdapted> adapted = new ArrayList<>(inspections.size());
        for (Inspection inspection : inspections) {
            adapted.add(TourInspectionAdapted.adapt(inspection));
        }
        return adapted;
    }

    private View createViewForType(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tour_inspection_item_layout, parent, false);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Only one row type exists, so this returns 0. An out-of-range position throws
     * IndexOutOfBoundsException, and a null entry fails Validate.notNull.
     */
    @Override
    public int getItemViewType(int position) {
        TourInspectionAdapted item = items.get(position);
        Validate.notNull(item, "item is undefined");
        return 0;
    }

    @Override
    public void onBindViewHolder(TourInspectionViewHolder holder, int position) {
        TourInspectionAdapted item = items.get(position);
        Validate.notNull(item, "item is undefined");
        holder.bindItem(item);
    }

    @Override
    public TourInspectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = createViewForType(parent);
        return new TourInspectionViewHolder(clickListener, v);
    }

    /**
     * Clearing before adding means rows from an earlier load never remain. For example, 3 old rows
     * followed by 2 new inspections leave getItemCount at 2.
     */
    public void setItems(List<Inspection> items) {
        this.items.clear();
        this.items.addAll(adapt(items));
        notifyDataSetChanged();
    }
}
