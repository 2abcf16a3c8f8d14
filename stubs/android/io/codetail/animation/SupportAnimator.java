package io.codetail.animation;

import android.view.animation.Interpolator;

/**
 * Stand-in for the animator of the CircularReveal library, which no registry serves: a circular
 * reveal made by {@link ViewAnimationUtils#createCircularReveal}, which hands the work to the
 * framework's {@link android.animation.Animator}.
 */
public abstract class SupportAnimator {

    /**
     * Hears the start, end, cancel and repeat of the reveal.
     */
    public interface AnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }

    public abstract void setInterpolator(Interpolator interpolator);

    public abstract void setDuration(int duration);

    public abstract void start();

    /**
     * Returns a new animator that runs the same circle from the end radius back to the start
     * radius, with this animator's duration and interpolator.
     */
    public abstract SupportAnimator reverse();

    public abstract void addListener(AnimatorListener listener);
}
