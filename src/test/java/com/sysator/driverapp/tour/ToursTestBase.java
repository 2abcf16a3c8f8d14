package com.sysator.driverapp.tour;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sysator.driverapp.AppTestBase;
import com.sysator.driverapp.main.MainActivity;

/**
 * Helpers of the tour tests: the rows of the lists of tours and inspections.
 */
public abstract class ToursTestBase extends AppTestBase {

    /** The list laid out, so that its rows exist as views. */
    protected static RecyclerView list(MainActivity main, int listId) {
        final RecyclerView list = main.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    /** The row of the list whose text view shows the text, or null. */
    protected static View row(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            final TextView view = list.getChildAt(i).findViewById(textId);
            if (text.equals(view.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    protected static String text(View row, int textId) {
        return ((TextView) row.findViewById(textId)).getText().toString();
    }
}
