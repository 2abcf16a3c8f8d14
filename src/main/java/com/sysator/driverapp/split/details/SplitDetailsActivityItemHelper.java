/*
 * Builds one activity row from an inflated layout and fills it through setters: a sequence number,
 * a name, a completed or planned state, and an inspection-result badge. The constructor looks up
 * every child view once and keeps it in a final field, so each setter only changes widgets that
 * already exist. reset only clears the badge bitmap and leaves its visibility to the next
 * setInspectionResultStatus call.
 */
package com.sysator.driverapp.split.details;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.Utils;
import com.sysator.driverapp.routes.trip.call.activity.CallActivityStatus;
import com.sysator.driverapp.service.images.ImageLoaderManager;
import com.sysator.driverapp.service.inspection.localstore.InspectionResultStatus;

import org.apache.commons.lang3.StringUtils;

public class SplitDetailsActivityItemHelper extends SplitDetailsActivityItemBasicHelper {

    private final ImageView completedImageView;
    private final ImageView inspectionResultImageView;
    private final TextView name;
    private final TextView sequence;
    private final View view;
    private final RelativeLayout backgroundLayout;


    /**
     * Inflated with a null parent and attachToRoot false, so the root's layout_ attributes are
     * dropped and the caller must add getView() to a container itself.
     */
    public SplitDetailsActivityItemHelper(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        view = inflater.inflate(R.layout.split_details_activity_item_layout, null, false);
        sequence = view.findViewById(R.id.split_details_activity_sequence);
        name = view.findViewById(R.id.split_details_activity_name);
        backgroundLayout = view.findViewById(R.id.split_details_activity_background);
        completedImageView = view.findViewById(R.id.split_details_activity_completed);
        inspectionResultImageView = view.findViewById(R.id.split_details_activity_result);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void reset() {
        inspectionResultImageView.setImageBitmap(null);
    }


    /**
     * Only the sequence and name text views react to clicks; the background circle and both image
     * views do not.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        sequence.setOnClickListener(clickListener);
        name.setOnClickListener(clickListener);
    }

    /**
     * Only FAILED_BLOCKER and FAILED_NON_BLOCKER show a badge, and each of those branches returns
     * early so the last line does not hide it again. A null status or any other type falls through
     * to INVISIBLE, which keeps the badge's space in the layout.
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
     * A null sequence is passed to Utils.toString together with an empty-string fallback.
     */
    public void setSequence(Integer value) {
        sequence.setText(Utils.toString(value, ""));
    }

    /**
     * FINISHED hides the sequence number, shows the completed image and sets the finished circle
     * background. Any other non-null status shows the number on the planned circle. A null status
     * leaves the previous visibilities and background unchanged. In every case the name colour is
     * set to flatGray.
     */
    public void setStatus(CallActivityStatus status) {
        if (status != null) {
            if (status == CallActivityStatus.FINISHED) {
                completedImageView.setVisibility(View.VISIBLE);
                sequence.setVisibility(View.INVISIBLE);
                backgroundLayout.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.activity_circle_finished));
            } else {
                sequence.setVisibility(View.VISIBLE);
                completedImageView.setVisibility(View.INVISIBLE);
                backgroundLayout.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.activity_circle_planned));
            }
        }
        name.setTextColor(ContextCompat.getColor(view.getContext(), R.color.flatGray));
    }
}
