/*
 * Backs a RecyclerView list of scanned SSCC items by keeping them in an internal list and telling
 * the view about each change. New scans can be appended or put at the top only when no equal item
 * is present, where equality is the item's case-insensitive code comparison. Rows are inflated
 * from a layout and filled by SimpleScannedSsccViewHolder. getItems hands out a read-only view of
 * the same live list.
 */
package com.sysator.driverapp.routes.activity.scanning.simplesscc.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysator.driverapp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.Validate;

public class SimpleScannedSsccAdapter extends RecyclerView.Adapter<SimpleScannedSsccViewHolder> {

    private final List<SimpleScannedSsccItem> items = new ArrayList<>();

    public void addItem(SimpleScannedSsccItem item) {
        // Null items are rejected here with Validate, before the list is touched.
        validateItem(item);

        items.add(item);
        notifyDataSetChanged();
    }

    public boolean addItemToTopIfNotExists(SimpleScannedSsccItem item) {
        validateItem(item);

        // contains relies on SimpleScannedSsccItem.equals, so a scan of "abc" is a duplicate of
        // "ABC" and the method returns false with the list unchanged.
        if(!items.contains(item)) {
            items.add(0, item);
            notifyItemInserted(0);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public List<SimpleScannedSsccItem> getItems() {
        // The view is read-only but not a copy, so it reflects later additions and removals.
        return Collections.unmodifiableList(items);
    }

    @Override
    public void onBindViewHolder(SimpleScannedSsccViewHolder holder, int position) {
        SimpleScannedSsccItem item = items.get(position);

        holder.bindItem(item);
    }

    @Override
    public SimpleScannedSsccViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.actual_route_simple_sscc_item, parent, false);

        return new SimpleScannedSsccViewHolder(itemView);
    }

    public void removeItem(int position) {
        // Positions at or beyond the current size are ignored instead of throwing.
        if (items.size() > position) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void setItems(List<SimpleScannedSsccItem> newItems) {
        Validate.notNull(newItems, "items are undefined");

        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    private void validateItem(SimpleScannedSsccItem item){
        Validate.notNull(item, "item is undefined");
    }

}
