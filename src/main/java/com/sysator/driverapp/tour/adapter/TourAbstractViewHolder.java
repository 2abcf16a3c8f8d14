/*
 * Base RecyclerView row holder that turns a click anywhere on the row into a TourClickListener
 * callback carrying the bound TourAdapted. bindItem stores the item first and only then calls the
 * subclass hook afterItemIsBound, so subclasses fill their views once the item is already
 * available to onClick.
 */
package com.sysator.driverapp.tour.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import org.apache.commons.lang3.Validate;

public abstract class TourAbstractViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private static final String TAG = TourAbstractViewHolder.class.getSimpleName();

    private final TourClickListener tourClickListener;

    private TourAdapted item;

    public TourAbstractViewHolder(TourClickListener tourClickListener, View itemView) {
        super(itemView);

        // Validate.notNull throws a NullPointerException for a missing listener, so every holder
        // always has one.
        Validate.notNull(tourClickListener, "tourCallClickListener is undefined");

        itemView.setOnClickListener(this);
        itemView.setLongClickable(true);

        this.tourClickListener = tourClickListener;
    }

    public void bindItem(TourAdapted item) {
        Validate.notNull(item, "item is undefined");

        this.item = item;

        afterItemIsBound(item);
    }

    @Override
    public void onClick(View view) {
        // Clicks that arrive before the first bindItem are logged and dropped, not forwarded with
        // a null item.
        if (item != null) {
            this.tourClickListener.onTourClick(item);
        } else {
            Log.w(TAG, "Item is not bound to the view yet");
        }
    }

    protected abstract void afterItemIsBound(TourAdapted item);

    public abstract void clear();
}
