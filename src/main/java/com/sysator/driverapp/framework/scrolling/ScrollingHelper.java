package com.sysator.driverapp.framework.scrolling;

import android.support.design.widget.FloatingActionButton;
import android.view.View;

/**
 * Class helps to implement all actions with scrolling views
 */
public class ScrollingHelper {

    /**
     * No reference is kept to the hider. The registered scroll listener holds it and keeps it
     * alive.
     */
    public static void bindFloatingButtonHidingOnViewScroll(View view, FloatingActionButton button) {
        new FloatingButtonOnScrollHider(view, button);
    }
}
