package io.codetail.animation;

import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the animator of the CircularReveal library, which no registry serves: it draws
 * nothing, and on {@link #start()} tells its listeners that the reveal started and ended, so that
 * the view is shown or hidden at once.
 */
public class SupportAnimator {

    /**
     * Hears the start, end, cancel and repeat of the reveal.
     */
    public interface AnimatorListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }

    private final List<AnimatorListener> listeners = new ArrayList<>();

    public void setInterpolator(Interpolator interpolator) {
    }

    public void setDuration(int duration) {
    }

    public void start() {
        for (AnimatorListener listener : listeners) {
            listener.onAnimationStart();
            listener.onAnimationEnd();
        }
    }

    /**
     * Returns a new animator for the same reveal run backwards.
     */
    public SupportAnimator reverse() {
        return new SupportAnimator();
    }

    public void addListener(AnimatorListener listener) {
        listeners.add(listener);
    }
}
