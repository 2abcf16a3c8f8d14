/*
 * Alternative activity row that shows an icon instead of a sequence number, along with the name,
 * an inspection-result badge and a finished marker. Child views are found once in the constructor
 * from a layout inflated without a parent, and the setters update them in place. reset clears both
 * the icon and the badge bitmaps, so a row filled with new data does not keep the previous images
 * while new ones load.
 */
package com.sysator.driverapp.split.details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysator.driverapp.R;
import com.sysator.driverapp.routes.trip.call.activity.CallActivityStatus;
import com.sysator.driverapp.service.images.ImageLoaderManager;
import com.sysator.driverapp.service.inspection.localstore.InspectionResultStatus;

import org.apache.commons.lang3.StringUtils;

public class SplitDetailsActivityItemWithImageHelper extends SplitDetailsActivityItemBasicHelper {

    private final ImageView inspectionResultImageView;
    private final ImageView activityFinishedImageView;
    private final ImageView activityIcon;
    private final TextView name;
    private final View view;


    public SplitDetailsActivityItemWithImageHelper(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.split_details_activity_item_with_image_layout, null, false);
        name = view.findViewById(R.id.split_details_activity_name);
        inspectionResultImageView = view.findViewById(R.id.split_details_activity_result);
        activityFinishedImageView = view.findViewById(R.id.activity_finished_image);
        activityIcon = view.findViewById(R.id.split_details_activity_icon);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void reset() {
        activityIcon.setImageBitmap(null);
        inspectionResultImageView.setImageBitmap(null);
    }


    /**
     * Clicks are taken by the name and the icon; the badge and finished marker are not wired.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        name.setOnClickListener(clickListener);
        activityIcon.setOnClickListener(clickListener);
    }

    /**
     * The icon is loaded through ImageLoaderManager for the given context, with
     * R.drawable.no_image passed as the fallback resource. The passed context is used here rather
     * than the view's own.
     */
    public void setIcon(String iconUri, Context context) {
        ImageLoaderManager.getInstance(context).loadImageFromResourceOrUri(iconUri, activityIcon, R.drawable.no_image);
    }

    /**
     * Same badge rule as the plain activity row: only the two failed types show an image, and
     * anything else, including null, sets the badge to INVISIBLE.
     */
    public void setInspectionResultStatus(InspectionResultStatus.Type status) {
        if (status != null) {
            if (status == InspectionResultStatus.Type.FAILED_BLOCKER) {
                ImageLoaderManager.getInstance(view.getContext()).loadImageFromResource(inspectionResultImageView, R.drawable.blocker_image);
                inspectionResultImageView.setVisibility(View.VISIBLE);
                return;
            } else if (status == InspectionResultStatus.Type.FAILED_NON_BLOCKER) {
                ImageLoaderManager.getInstance(view.getContext()).loadImageFromResource(inspectionResultImageView, R.drawable.non_blocker_image);
                inspectionResultImageView.setVisibility(View.VISIBLE);
                return;
            }
        }
        inspectionResultImageView.setVisibility(View.INVISIBLE);
    }

    public void setName(String value) {
        name.setText(StringUtils.defaultString(value));
    }


    /**
     * Unlike the plain row, null is treated like any non-finished status. The marker is set to
     * GONE, so it gives up its layout space.
     */
    public void setStatus(CallActivityStatus status) {
        if (status == CallActivityStatus.FINISHED) {
            activityFinishedImageView.setVisibility(View.VISIBLE);
        } else {
            activityFinishedImageView.setVisibility(View.GONE);
        }
    }
}
