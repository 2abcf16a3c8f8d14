/*
 * Finds a row's date, name, trailer, status image and status layout once, then offers setters that
 * each render one field. The result image starts hidden and is shown only when a non-null result
 * status is set. The status layout's background comes from the status type's colour resource.
 */
package com.sysator.driverapp.tour.inspection.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysator.driverapp.R;
import com.sysator.driverapp.service.images.ImageLoaderManager;
import com.sysator.driverapp.service.inspection.localstore.InspectionResultStatus;
import com.sysator.driverapp.service.inspection.localstore.InspectionStatus;
import com.sysator.driverapp.split.SplitDateAndTimeUtils;

import org.apache.commons.lang3.Validate;

public class TourInspectionViewHolderHelper {

    private final Context context;
    private final TextView inspectionDate;
    private final TextView inspectionName;
    private final TextView trailer;
    private final ImageView statusImage;
    private final LinearLayout statusLayout;
    private final View view;

    public TourInspectionViewHolderHelper(View view) {
        // Validate.notNull returns its argument, so the view is checked and stored in one step. A
        // view without a context fails here instead of later in ContextCompat.getColor.
        this.view = Validate.notNull(view, "view is undefined");
        Validate.notNull(view.getContext(), "context is undefined of view %s", view);
        statusImage = (ImageView) view.findViewById(R.id.tour_tour_status_image);
        inspectionName = (TextView) view.findViewById(R.id.tour_inspection_name);
        inspectionDate = (TextView) view.findViewById(R.id.tour_inspection_date);
        trailer = (TextView) view.findViewById(R.id.tour_inspection_trailer);
        statusLayout = (LinearLayout) view.findViewById(R.id.tour_inspection_status);
        context = view.getContext();

        // Starts hidden, so the image appears only after setResultStatus has chosen a drawable.
        statusImage.setVisibility(View.INVISIBLE);
    }

    public View getView() {
        return view;
    }

    public void setInspectionDate(Long startInspectionTimestamp) {
        // Date and time are both formatted from the same timestamp and joined by one space.
        inspectionDate.setText(SplitDateAndTimeUtils.formatDate(startInspectionTimestamp) + " " + SplitDateAndTimeUtils.formatTime(startInspectionTimestamp));

    }

    public void setInspectionName(String inspectionName) {
        this.inspectionName.setText(inspectionName);
    }

    public void setResultStatus(InspectionResultStatus.Type resultStatus) {
        if (resultStatus != null) {
            int inspectionStatusImage;
            // OK and FAILED_BLOCKER each have their own drawable. Any other result type gets the
            // non-blocker image.
            switch (resultStatus) {
                case OK:
                    inspectionStatusImage = R.drawable.ok_image;
                    break;
                case FAILED_BLOCKER:
                    inspectionStatusImage = R.drawable.blocker_image_corner;
                    break;
                default:
                    inspectionStatusImage = R.drawable.non_blocker_image_corner;
            }

            // The drawable goes through the image loader, and the image is then made visible
            // again, so a reused row that had been hidden shows its new result.
            ImageLoaderManager.getInstance(getView().getContext()).loadImageFromResource(statusImage, inspectionStatusImage);
            statusImage.setVisibility(View.VISIBLE);
        } else {
            // A null result hides the image, so a reused holder does not keep showing the previous
            // row's result.
            statusImage.setVisibility(View.INVISIBLE);

        }
    }

    public void setStatus(InspectionStatus.Type status) {
        // A null status throws NullPointerException at getColor().
        statusLayout.setBackgroundColor(ContextCompat.getColor(context, status.getColor()));
    }

    public void setTrailer(String trailer) {
        this.trailer.setText(trailer);
    }
}
