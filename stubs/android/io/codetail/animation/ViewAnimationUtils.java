package io.codetail.animation;

import android.view.View;

/**
 * Stand-in for the circular reveal factory of the CircularReveal library, which no registry
 * serves: its animator draws nothing (see {@link SupportAnimator}).
 */
public class ViewAnimationUtils {

    public static SupportAnimator createCircularReveal(View view, int centerX, int centerY, float startRadius,
                                                       float endRadius) {
        return new SupportAnimator();
    }
}
