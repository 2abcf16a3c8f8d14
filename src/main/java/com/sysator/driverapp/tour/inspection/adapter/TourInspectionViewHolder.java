/*
 * Holds one inspection row. The constructor registers the holder as the row's click listener and
 * builds a helper around the row view. bindItem stores the item and pushes its fields into the
 * helper, and onClick reports the bound item to the shared listener. A click before any bind is
 * only logged.
 */
package com.sysator.driverapp.tour.inspection.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.sysator.driverapp.tour.inspection.listeners.TourInspectionClickListener;

import org.apache.commons.lang3.Validate;

public class TourInspectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private static final String TAG = TourInspectionViewHolder.class.getSimpleName();

    private final TourInspectionClickListener clickListener;
    private final TourInspectionViewHolderHelper helper;

    /**
     * Null until the first bindItem. When RecyclerView reuses the holder, each bind overwrites it.
     */
    private TourInspectionAdapted item;

    public TourInspectionViewHolder(TourInspectionClickListener clickListener, View itemView) {
        super(itemView);
        Validate.notNull(clickListener, "clickListener is undefined");
        helper = new TourInspectionViewHolderHelper(itemView);
        itemView.setOnClickListener(this);
        this.clickListener = clickListener;
    }

    /**
     * Hook that runs after each bind. Each setter updates a different view, so one field cannot
     * overwrite another.
     */
    protected void afterItemIsBound(TourInspectionAdapted item) {
        helper.setInspectionDate(item.getInspectionDate());
        helper.setResultStatus(item.getResultStatus());
        helper.setInspectionName(item.getInspectionName());
        helper.setTrailer(item.getTrailer());
        helper.setStatus(item.getStatus());
    }

    public void bindItem(TourInspectionAdapted item) {
        Validate.notNull(item, "item is undefined");
        this.item = item;
        afterItemIsBound(item);
    }

    @Override
    public void onClick(View view) {
        if (item != null) {
            clickListener.onInspectionClick(item);
        } else {
            Log.w(TAG, "Item is not bound to the view yet");
        }
    }
}
