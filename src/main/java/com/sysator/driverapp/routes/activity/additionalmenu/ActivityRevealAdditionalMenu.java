/*
 * Animates an in-fragment panel of option buttons in and out with a circular reveal. load hides
 * any panel already shown, finds the panel and the free-space area in the fragment view, and wires
 * each option whose module is enabled. The hidden flag is the shared state: showing clears it as
 * the animation starts, while hiding sets it only when the shrink animation ends or when hide is
 * called directly. Show and hide changes are reported to an optional listener, and the option
 * clicked last receives activity and permission results.
 */
package com.sysator.driverapp.routes.activity.additionalmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import com.sysator.driverapp.R;
import com.sysator.driverapp.modules.ModuleService;

import io.codetail.animation.SupportAnimator;

import java.util.List;

import org.apache.commons.lang3.Validate;

public class ActivityRevealAdditionalMenu {

    private static final String TAG = "RevealMenu";
    private List<ActivityAdditionalMenuOption> options;
    private LinearLayout revealMenuItems;
    /**
     * Starts true because load leaves the panel invisible; isShown returns its negation.
     */
    private boolean hidden = true;
    private ActivityRevealAdditionalMenuShowHideListener showHideListener;
    private ActivityAdditionalMenuOption lastClickedOption;

    private View.OnClickListener createFreeSpaceClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the free space only close an open panel; they never open it.
                if (isShown()) {
                    showOrHideWithEffect();
                }
            }
        };
    }

    private View.OnClickListener createMenuButtonClickListener(final ActivityAdditionalMenuOption option, final View button) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastClickedOption = option;

                // Disabling the button while execute runs blocks repeated clicks; the finally
                // block re-enables it even if execute throws.
                button.setEnabled(false);

                try {
                    option.execute();
                } finally {
                    button.setEnabled(true);
                }
            }
        };
    }

    private int handleAdditionalMenuButtons(View additionalMenu) {
        int buttonsDisplayed = 0;
        Validate.notNull(additionalMenu, "additionalMenu is undefined");

        for (ActivityAdditionalMenuOption option : options) {
            if (handleMenuButton(additionalMenu, option)) {
                buttonsDisplayed++;
            }
        }

        return buttonsDisplayed;
    }

    private boolean handleMenuButton(View additionalMenu, ActivityAdditionalMenuOption option) {
        View item = additionalMenu.findViewById(option.getButtonId());

        if (item != null) {
            if (ModuleService.isEnabled(option.getModule())) {
                item.setVisibility(View.VISIBLE);

                // The click listener goes on the child view tagged "button", not on the item
                // itself.
                View button = item.findViewWithTag("button");

                if (button != null) {
                    button.setOnClickListener(createMenuButtonClickListener(option, button));
                } else {
                    Log.w(TAG, "Unable to find a button within reveal item to set click listener");
                }

                // The item is counted as displayed even when no tagged button was found inside it.
                return true;
            } else {
                item.setVisibility(View.GONE);
            }
        }

        return false;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void showOrHideLollipop(int cx, int cy, int radius) {
        // Expands from radius 0 to the full radius; hidden is cleared and the listener told at the
        // start, not when the animation finishes.
        if (hidden) {
            Animator animator =
                    ViewAnimationUtils.createCircularReveal(revealMenuItems, cx, cy, 0, radius);

            revealMenuItems.setVisibility(View.VISIBLE);
            animator.start();

            hidden = false;

            if (showHideListener != null) {
                showHideListener.onRevealShowHide(true);
            }
        } else {
            // Shrinks from the full radius to 0; the panel stays VISIBLE and isShown stays true
            // until onAnimationEnd, so a toggle during this time starts another shrink.
            Animator animator =
                    ViewAnimationUtils.createCircularReveal(revealMenuItems, cx, cy, radius, 0);

            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    setRevealInvisible();
                }
            });

            animator.start();
        }
    }

    /**
     * Shared end point of every hide path: makes the panel INVISIBLE so it keeps its layout space,
     * sets hidden and notifies the listener with false.
     */
    private void setRevealInvisible() {
        revealMenuItems.setVisibility(View.INVISIBLE);
        hidden = true;

        if (showHideListener != null) {
            showHideListener.onRevealShowHide(false);
        }
    }

    /**
     * Path through the io.codetail library with an 800 ms accelerate-decelerate expansion; the
     * reverse animator built from it plays that expansion backwards for hiding.
     */
    private void showOrHidePreLollipop(int cx, int cy, int radius) {
        SupportAnimator animator =
                io.codetail.animation.ViewAnimationUtils.createCircularReveal(revealMenuItems, cx, cy, 0, radius);

        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(800);

        SupportAnimator animator_reverse = animator.reverse();

        if (hidden) {
            revealMenuItems.setVisibility(View.VISIBLE);
            animator.start();

            hidden = false;

            if (showHideListener != null) {
                showHideListener.onRevealShowHide(true);
            }
        } else {
            animator_reverse.addListener(new SupportAnimator.AnimatorListener() {
                @Override
                public void onAnimationEnd() {
                    setRevealInvisible();
                }

                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationCancel() {

                }

                @Override
                public void onAnimationRepeat() {

                }
            });
            animator_reverse.start();
        }
    }

    public ActivityRevealAdditionalMenuShowHideListener getShowHideListener() {
        return showHideListener;
    }

    /**
     * Hides at once without animation; returns true only when the panel was shown.
     */
    public boolean hide() {
        if (isShown()) {
            setRevealInvisible();
            return true;
        } else {
            return false;
        }
    }

    public boolean isShown() {
        return !hidden;
    }

    public void load(View fragmentView, Context context, List<ActivityAdditionalMenuOption> options) {
        Validate.notNull(context, "context is undefined");
        Validate.notNull(options, "options is undefined");
        Validate.notNull(fragmentView, "view is undefined");

        // Runs before the fields are replaced, so a panel shown from an earlier load is hidden and
        // the listener notified.
        hide();

        this.options = options;

        revealMenuItems = (LinearLayout) fragmentView.findViewById(R.id.additional_reveal_items);
        Validate.notNull(revealMenuItems, "additional_reveal_items is undefined");

        // Brought to front so the panel draws over sibling views; it starts INVISIBLE to match
        // hidden being true.
        revealMenuItems.bringToFront();
        revealMenuItems.setVisibility(View.INVISIBLE);

        fragmentView.findViewById(R.id.additional_reveal_free_space).setOnClickListener(createFreeSpaceClickListener());

        // The count of shown buttons is not used here.
        handleAdditionalMenuButtons(revealMenuItems);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (lastClickedOption != null) {
            lastClickedOption.onActivityResult(requestCode, resultCode, data);
        }
    }

    public boolean onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (lastClickedOption != null) {
            return lastClickedOption.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            return false;
        }
    }

    public void setShowHideListener(ActivityRevealAdditionalMenuShowHideListener showHideListener) {
        this.showHideListener = showHideListener;
    }

    /**
     * Returns false when the panel is already shown, including while a shrink animation is still
     * running.
     */
    public boolean show() {
        if (!isShown()) {
            showOrHideWithEffect();
            return true;
        } else {
            return false;
        }
    }

    public void showOrHideWithEffect() {
        // get the origin for the clipping circle
        int cx = (revealMenuItems.getLeft() + revealMenuItems.getRight());
        int cy = revealMenuItems.getTop();

        // The larger side of the panel is the radius, for example 300 by 120 px gives 300.
        int radius = Math.max(revealMenuItems.getWidth(), revealMenuItems.getHeight());

        // Devices below Lollipop use the library animator; newer ones use the platform circular
        // reveal.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            showOrHidePreLollipop(cx, cy, radius);
        } else {
            showOrHideLollipop(cx, cy, radius);
        }
    }
}
