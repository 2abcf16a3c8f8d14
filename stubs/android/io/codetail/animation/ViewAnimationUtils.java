package io.codetail.animation;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Interpolator;

/**
 * Stand-in for the circular reveal factory of the CircularReveal library, which no registry
 * serves: it hands the reveal to the framework's {@link android.view.ViewAnimationUtils}.
 */
public class ViewAnimationUtils {

    public static SupportAnimator createCircularReveal(View view, int centerX, int centerY, float startRadius,
                                                       float endRadius) {
        return new FrameworkRevealAnimator(view, centerX, centerY, startRadius, endRadius);
    }

    /**
     * Wraps the framework's circular reveal of the view.
     */
    private static class FrameworkRevealAnimator extends SupportAnimator {
        private final View view;
        private final int centerX;
        private final int centerY;
        private final float startRadius;
        private final float endRadius;
        private final Animator animator;

        FrameworkRevealAnimator(View view, int centerX, int centerY, float startRadius, float endRadius) {
            this.view = view;
            this.centerX = centerX;
            this.centerY = centerY;
            this.startRadius = startRadius;
            this.endRadius = endRadius;

            animator = android.view.ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius,
                    endRadius);
        }

        @Override
        public void setInterpolator(Interpolator interpolator) {
            animator.setInterpolator(interpolator);
        }

        @Override
        public void setDuration(int duration) {
            animator.setDuration(duration);
        }

        @Override
        public void start() {
            animator.start();
        }

        @Override
        public SupportAnimator reverse() {
            FrameworkRevealAnimator reverse = new FrameworkRevealAnimator(view, centerX, centerY, endRadius, startRadius);

            reverse.animator.setDuration(animator.getDuration());
            reverse.animator.setInterpolator(animator.getInterpolator());

            return reverse;
        }

        @Override
        public void addListener(final AnimatorListener listener) {
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    listener.onAnimationStart();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    listener.onAnimationEnd();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    listener.onAnimationCancel();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    listener.onAnimationRepeat();
                }
            });
        }
    }
}
