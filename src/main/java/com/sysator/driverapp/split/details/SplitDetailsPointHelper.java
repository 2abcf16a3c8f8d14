/*
 * Writes tour and trailer text into two labels of a split-details view, showing null as empty
 * text, while unset clears both labels.
 */
package com.sysator.driverapp.split.details;

import android.view.View;
import android.widget.TextView;

import com.sysator.driverapp.R;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;

public class SplitDetailsPointHelper {

    private final TextView tour;
    private final TextView trailer;

    public SplitDetailsPointHelper(View view) {
        Validate.notNull(view, "view is undefined");

        this.tour = view.findViewById(R.id.split_details_tour);
        this.trailer = view.findViewById(R.id.split_details_trailer);
    }

    public void setTour(String tour) {
        // defaultString maps null to an empty string, so the label is cleared instead of showing
        // the text "null".
        this.tour.setText(StringUtils.defaultString(tour));
    }

    public void setTrailer(String trailer) {
        this.trailer.setText(StringUtils.defaultString(trailer));
    }

    public void unset() {
        this.setTour("");
        this.setTrailer("");
    }
}
