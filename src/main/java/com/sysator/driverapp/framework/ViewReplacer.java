/*
 * Switches among a fixed list of sibling views so that one is visible and the rest are gone. On
 * newer platforms the other visible views fade out over 200 ms and become GONE when their fade
 * ends, while the chosen view fades in. On older platforms visibility switches at once without a
 * fade.
 */
package com.sysator.driverapp.framework;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.Validate;

/** Animates a list of views such that only one view is shown while all others are being hidden. */
public class ViewReplacer {

    private final List<View> views;

    public ViewReplacer(List<View> views) {
        Validate.notNull(views, "views is undefined");

        this.views = views;
    }

    public ViewReplacer(View... views) {
        this(Arrays.asList(views));
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public void show(View view) {
        Validate.notNull(view, "view is undefined");
        // The view must be one of the managed views, compared with equals, or
        // IllegalArgumentException is thrown.
        Validate.isTrue(views.contains(view), "view not found in the list of available views");

        // using animate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            for (final View viewToHide : views) {
                // Only currently visible views are faded, so views already gone are not animated
                // or given a listener again.
                if (!viewToHide.equals(view) && viewToHide.getVisibility() == View.VISIBLE) {
                    viewToHide.animate().setDuration(200).alpha(0).setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            viewToHide.setVisibility(View.GONE);
                        }
                    });
                }
            }

            final View viewToShow = view;
            // Made visible before animating because a GONE view would never appear. The fade
            // starts from its current alpha, so a view left at 0 by an earlier hide fades back in.
            viewToShow.setVisibility(View.VISIBLE);
            // Setting this listener replaces one left from an earlier fade-out on the same view,
            // so a pending hide does not set it GONE after it is shown.
            viewToShow.animate().setDuration(200).alpha(1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    viewToShow.setVisibility(View.VISIBLE);
                }
            });
        }
        // plain simple show/hide
        else {
            view.setVisibility(View.VISIBLE);

            for (final View viewToHide : views) {
                if (!viewToHide.equals(view) && viewToHide.getVisibility() == View.VISIBLE) {
                    viewToHide.setVisibility(View.GONE);
                }
            }
        }
    }
}
