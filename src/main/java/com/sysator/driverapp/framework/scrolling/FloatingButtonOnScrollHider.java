/*
 * Hides a floating action button while a view is scrolled down and shows it again after a larger
 * upward scroll or on reaching the top. The constructor registers one scroll-changed listener on
 * the view's tree observer. The listener compares the current scroll offset with yLastPosition,
 * which is updated only when a threshold is crossed, so small moves add up until one counts.
 */
package com.sysator.driverapp.framework.scrolling;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.view.ViewTreeObserver;

import com.sysator.driverapp.crash.CrashReporter;

public class FloatingButtonOnScrollHider {

    private static final int SCROLL_BOTTOM_ALLOWED_OVERFLOW = 100;

    private static final int SCROLL_TOP_ALLOWED_OVERFLOW = 10;

    /**
     * Scroll offset at the last visibility decision, not at the last scroll event.
     */
    private int yLastPosition = 0;

    public FloatingButtonOnScrollHider(final View view, final FloatingActionButton button) {

        // With a missing argument the problem is reported and no listener is registered.
        if (view == null || button == null) {
            CrashReporter.message("view or button is undefined");
            return;
        }

        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();

        viewTreeObserver.addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // down
                if (view.getScrollY() > yLastPosition && view.getScrollY() > 0) {
                    if (view.getScrollY() - yLastPosition > SCROLL_TOP_ALLOWED_OVERFLOW) {
                        if (button.isShown()) {
                            button.hide();
                        }
                    } else {
                        // Example: from a stored 0, a scroll to 5 returns here and keeps 0; a
                        // later scroll to 15 gives 15 > 10, hides the button and records 15.
                        return;
                    }
                }

                // up
                else {
                    // there must be a larger difference than SCROLL_BOTTOM_ALLOWED_OVERFLOW
                    // (or the top must be reached) to change visibility of the button
                    if (yLastPosition - view.getScrollY() > SCROLL_BOTTOM_ALLOWED_OVERFLOW
                            || view.getScrollY() <= 0) {
                        if (!button.isShown()) {
                            button.show();
                        }
                    } else {
                        return;
                    }
                }
                yLastPosition = view.getScrollY();
            }
        });
    }
}
