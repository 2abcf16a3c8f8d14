/*
 * RecyclerView adapter that shows search results with a single item layout. It keeps its own list,
 * which setItems replaces wholesale and removeItems empties. Each created view holder gets the
 * same click listener that was passed to the constructor. Both mutators call notifyDataSetChanged,
 * so the whole list is redrawn.
 */
package com.sysator.driverapp.tour.search.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysator.driverapp.R;
import com.sysator.driverapp.tour.search.service.TourSearch;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.Validate;

public class TourSearchAdapter extends RecyclerView.Adapter<TourSearchViewHolder> {

    private static final int HEADER_TYPE = 0;

    private final TourSearchClickListener TourSearchItemClickListener;
    private final List<TourSearch> items;

    public TourSearchAdapter(TourSearchClickListener TourClickListener) {
        this.items = new ArrayList<>();
        this.TourSearchItemClickListener = TourClickListener;
    }

    private View createViewForType(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.tour_search_item_layout, parent, false);
    }

    private TourSearchViewHolder createViewHolderForType(View view, int viewType) {
        return new TourSearchViewHolder(view, TourSearchItemClickListener);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Throws if a null entry sits at this position; otherwise every row maps to view type 0.
        Validate.notNull(items.get(position), "item is undefined");
        return HEADER_TYPE; // one single type
    }

    @Override
    public void onBindViewHolder(TourSearchViewHolder holder, int position) {
        TourSearch item = items.get(position);
        Validate.notNull(item, "item is undefined");
        holder.bindItem(item);
    }

    @Override
    public TourSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = createViewForType(parent, viewType);
        return createViewHolderForType(view, viewType);
    }

    public void removeItems() {
        items.clear();
        notifyDataSetChanged();
    }

    public void setItems(List<TourSearch> items) {
        // The references are copied into the adapter's own list, so later changes to the caller's
        // list do not show here. A null argument throws from addAll after the list has already
        // been cleared.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }
}
