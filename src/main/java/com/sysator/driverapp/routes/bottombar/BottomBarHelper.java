/*
 * Controls a bottom bar of three label-and-icon pairs: duration, finish time and assign-to-me.
 * Each pair is always shown or hidden together. The constructor requires every view to exist and
 * starts with all three pairs hidden. Only assign-to-me is shown from here, and it gets a click
 * listener on both its views.
 */
package com.sysator.driverapp.routes.bottombar;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sysator.driverapp.R;

import org.apache.commons.lang3.Validate;

public class BottomBarHelper {

    private final Context context;

    private final TextView duration;
    private final ImageView durationImage;
    private final TextView assignToMe;
    private final ImageView assignToMeImage;
    private final TextView finishTime;
    private final ImageView finishTimeImage;

    /**
     * Throws NullPointerException with a message naming the first missing view, so a layout
     * without one of the ids fails at construction instead of later.
     */
    public BottomBarHelper(View view) {

        Validate.notNull(view, "view is undefined");

        context = Validate.notNull(view.getContext(), "view context is undefined");

        duration = (TextView) view.findViewById(R.id.actual_route_duration);
        Validate.notNull(duration, "duration is undefined");

        durationImage = (ImageView) view.findViewById(R.id.actual_route_duration_image);
        Validate.notNull(durationImage, "durationImage is undefined");

        assignToMe = (TextView) view.findViewById(R.id.assign_to_me);
        Validate.notNull(assignToMe, "assignToMe is undefined");

        assignToMeImage = (ImageView) view.findViewById(R.id.assign_to_me_image);
        Validate.notNull(assignToMeImage, "assignToMeImage is undefined");

        finishTime = (TextView) view.findViewById(R.id.actual_route_finish_time);
        Validate.notNull(finishTime, "finishTime is undefined");

        finishTimeImage = (ImageView) view.findViewById(R.id.actual_route_finish_time_image);
        Validate.notNull(finishTimeImage, "finishTimeImage is undefined");

        // Starts hidden so nothing is visible until a caller shows it.
        hideAll();
    }

    private void changeVisibility(TextView text, ImageView image, int visibility) {
        text.setVisibility(visibility);
        image.setVisibility(visibility);
    }

    /**
     * Uses INVISIBLE rather than GONE, so a hidden pair keeps its space and the bar layout does
     * not shift.
     */
    private void hide(TextView text, ImageView image) {
        changeVisibility(text, image, View.INVISIBLE);
    }

    private void show(TextView text, ImageView image) {
        changeVisibility(text, image, View.VISIBLE);
    }

    public void hideAll() {
        hide(duration, durationImage);
        hide(finishTime, finishTimeImage);
        hide(assignToMe, assignToMeImage);
    }

    /**
     * The same listener goes on the label and the icon, so a tap on either one triggers it. A null
     * listener is passed straight to the views.
     */
    public void showAssignToMe(View.OnClickListener onClickListener) {
        show(assignToMe, assignToMeImage);
        assignToMe.setOnClickListener(onClickListener);
        assignToMeImage.setOnClickListener(onClickListener);
    }
}
