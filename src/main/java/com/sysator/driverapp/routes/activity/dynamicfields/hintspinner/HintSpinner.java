/*
 * Wraps an Android Spinner and a hint label as a ComponentValue whose entered value is the value
 * of the chosen item. The constructor inflates spinner_layout, finds the hint TextView and the
 * Spinner, and installs an adapter whose first entry is a localized "select" title followed by
 * each item's title. Because of that leading entry, every adapter position is one ahead of its
 * index in items, and getEnteredValue subtracts 1 to map back. Id, focus, enabled state and errors
 * act on the inner Spinner, while getView hands out the whole inflated layout.
 */
package com.sysator.driverapp.routes.activity.dynamicfields.hintspinner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.sysator.driverapp.R;
import com.sysator.driverapp.routes.activity.dynamicfields.ComponentValue;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

/**
 * T supplies both the title shown in the list and the value reported by getEnteredValue.
 */
public class HintSpinner<T extends HintSpinnerItem> implements ComponentValue<String> {
    private final List<T> items;
    private final View spinnerView;
    private final TextView hintTextView;
    private final Spinner spinner;

    private boolean mandatory = false;

    public HintSpinner(Context context, LayoutInflater inflater, List<T> items) {
        Validate.notNull(inflater, "layoutInflater is undefined");
        Validate.notNull(context, "context is undefined");
        this.items = Validate.notNull(items, "items are undefined");

        // Inflated with no parent, so the returned root is attached by whoever places the view
        // from getView.
        spinnerView = inflater.inflate(R.layout.spinner_layout, null);
        this.hintTextView = (TextView) spinnerView.findViewById(R.id.spinnerHint);
        spinner = (Spinner) spinnerView.findViewById(R.id.spinner);

        ArrayAdapter<String> statesAdapter = createAdapter(context, items);
        statesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(statesAdapter);
    }

    private ArrayAdapter<String> createAdapter(Context context, List<T> items) {
        final List<String> titleItems = createTitleItems(context, items);
        return new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, titleItems) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View v;
                if (position == 0) {
                    TextView tv = new TextView(getContext());
                    v = tv;
                    tv.setHeight(0);
                    tv.setVisibility(View.GONE);
                } else {
                    // convertView is passed as null so a recycled zero-height placeholder view is
                    // never reused for a real item.
                    v = super.getDropDownView(position, null, parent);
                }

                // The scrollbar of the dropdown list is switched off each time a row view is
                // requested.
                parent.setVerticalScrollBarEnabled(false);
                return v;
            }
        };
    }

    @NonNull
    private List<String> createTitleItems(Context context, List<T> items) {
        final List<String> titleItems = new ArrayList<>(items.size() + 1);//add the leading "select" item
        titleItems.add(context.getString(R.string.select_title));
        for (T item : items) {
            titleItems.add(item.getTitle());
        }
        return titleItems;
    }

    @Override
    public void clear() {
        // Do nothing
    }

    @Override
    public String getEnteredValue() {
        Validate.notNull(items, "items are undefined");
        // Example: with items [A, B], adapter position 2 gives index 1 and returns B's value.
        // Position 0, the placeholder, gives -1, and the range check then returns null.
        final int realItemPosition = spinner.getSelectedItemPosition() - 1;//the offset of 1 is caused by the first item
        if (realItemPosition >= 0 && realItemPosition < items.size()) {
            return items.get(realItemPosition).getValue();
        }
        return null;
    }

    @Override
    public int getId() {
        return spinner.getId();
    }

    @Override
    public View getView() {
        //noinspection UnnecessaryLocalVariable
        View view = spinnerView;
        return view;
    }

    @Override
    public boolean isValid() {
        // A mandatory spinner left on the placeholder yields null, which isNotBlank rejects.
        if (mandatory) {
            return StringUtils.isNotBlank(getEnteredValue());
        } else {
            return true;
        }
    }

    @Override
    public boolean requestFocus() {
        return spinner.requestFocus();
    }

    @Override
    public void setEnabled(boolean enabled) {
        spinner.setEnabled(enabled);
    }

    @Override
    public void setEnteredValue(String value) {
        // Do nothing
    }

    @Override
    public void setError(String errorMessage) {
        // The error goes on the view currently shown in the closed spinner, so it attaches to
        // whichever row is selected.
        TextView errorTextView = (TextView) spinner.getSelectedView();
        Validate.notNull(errorTextView, "Unable to find error text of the spinner");
        errorTextView.setError(errorMessage);
    }

    @Override
    public void setHint(String hint) {
        hintTextView.setText(hint);
    }

    @Override
    public void setId(int id) {
        spinner.setId(id);
    }

    @Override
    public void setMandatory(boolean mandatory) {
        this.mandatory = mandatory;
    }

    @Override
    public String toString() {
        return "HintSpinner{" +
                "items=" + items +
                '}';
    }
}
