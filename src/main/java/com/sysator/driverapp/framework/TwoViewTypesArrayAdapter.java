/*
 * Base list adapter whose rows are either headers or details, with the subclass deciding per
 * position. getView inflates a new row only when the list offers no recycled view, then always
 * renders the item into it. Render methods must therefore reset every field they touch. The two
 * type codes and the count of two let the list recycle a view only into a row of the same kind.
 */
package com.sysator.driverapp.framework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

/** 
 * A base implementation of an {@link ArrayAdapter} that supports two view types using a 
 * header and a detail view. 
 */
public abstract class TwoViewTypesArrayAdapter<T> extends ArrayAdapter<T> {

    protected abstract View inflateDetailItemLayout(LayoutInflater inflater, ViewGroup parent, T item);
    protected abstract View inflateHeaderItemLayout(LayoutInflater inflater, ViewGroup parent, T item);
    
    protected abstract boolean isHeaderItem(int position);
    protected abstract void renderDetailItem(View view, T item);
    protected abstract void renderHeaderItem(View view, T item);

    public TwoViewTypesArrayAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
    }

    /** Clears all items and refreshes the layout. */
    public void clearItems() {
        clear();

        notifyDataSetChanged();
    } 

    @Override
    public int getItemViewType(int position) {
        // Codes must stay in the range 0 to getViewTypeCount minus one; a third kind would need
        // the count raised too.
        return isHeaderItem(position) ? 0 : 1;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        boolean headerItem = isHeaderItem(position);
        T item = getItem(position);

        // A recycled view already has the layout for this row's type, because headers and details
        // are pooled separately by type code.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());

            if (headerItem) {
                view = inflateHeaderItemLayout(inflater, parent, item);
            } else {
                view = inflateDetailItemLayout(inflater, parent, item);
            }
        }

        // Rendering runs for new and recycled views alike, so stale content from a previous item
        // is overwritten.
        if (headerItem) {
            renderHeaderItem(view, item);
        } else {
            renderDetailItem(view, item);
        }

        return view;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
