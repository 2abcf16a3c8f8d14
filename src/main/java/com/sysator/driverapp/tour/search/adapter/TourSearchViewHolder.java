/*
 * View holder for one search-result row. bindItem stores the TourSearch and writes its route name
 * and date through a route-header helper built on the row view. Clicks on the row forward the
 * stored item to the listener given at construction.
 */
package com.sysator.driverapp.tour.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.sysator.driverapp.routes.actual.ActualRouteHeaderHelper;
import com.sysator.driverapp.tour.search.service.TourSearch;

import org.apache.commons.lang3.Validate;

public class TourSearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private static final String TAG = TourSearchViewHolder.class.getSimpleName();

    private final ActualRouteHeaderHelper actualRouteHeaderHelper;
    private final TourSearchClickListener tourClickListener;
    private TourSearch item;

    public TourSearchViewHolder(View itemView, TourSearchClickListener tourCallClickListener) {
        super(itemView);

        // A null listener fails here, when the holder is created, rather than later on the first
        // click.
        Validate.notNull(tourCallClickListener, "tourCallClickListener is undefined");

        itemView.setOnClickListener(this);
        itemView.setLongClickable(true);

        this.tourClickListener = tourCallClickListener;
        this.actualRouteHeaderHelper = new ActualRouteHeaderHelper(itemView);
    }

    protected void afterItemIsBound(TourSearch item) {
        Validate.notNull(item, "item is undefined");

        actualRouteHeaderHelper.setTourDisplayId(item.getRouteName());
        actualRouteHeaderHelper.setDate(item.getRouteDate());
        // For search results the trailer is always set to empty text.
        actualRouteHeaderHelper.setTrailer("");
    }

    public void bindItem(TourSearch item) {
        Validate.notNull(item, "item is undefined");
        // Stored so that onClick reports the result currently shown, even after the holder is
        // recycled for another row.
        this.item = item;
        afterItemIsBound(item);
    }

    public void clear() {
        actualRouteHeaderHelper.clear();
    }

    @Override
    public void onClick(View v) {
        // A click before the first bindItem only logs a warning and does not call the listener.
        if (item != null) {
            tourClickListener.onTourClick(item);
        } else {
            Log.w(TAG, "Item is not bound to the view yet");
        }
    }
}
