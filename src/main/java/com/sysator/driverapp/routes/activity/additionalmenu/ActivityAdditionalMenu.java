/*
 * Drives a floating button that opens a popup of option buttons for a route activity. load must
 * run first: it stores the options, context and button, wires the toggle listener and shows the
 * button. Each click toggles the popup. Opening inflates a fresh layout, shows only the options
 * whose module is enabled, and places the popup above the button. The option clicked last receives
 * later activity results and permission results.
 */
package com.sysator.driverapp.routes.activity.additionalmenu;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.Utils;
import com.sysator.driverapp.modules.ModuleService;

import java.util.List;

import org.apache.commons.lang3.Validate;

/**
 * Manages additional menu with set of options which user can use to perform some actions re route activity
 *
 */
public class ActivityAdditionalMenu {

    private FloatingActionButton additionalMenuButton;
    private Context context;
    private List<ActivityAdditionalMenuOption> options;
    private PopupWindow additionalMenuPopup;
    /**
     * Set when an option button is clicked and kept afterwards, so result callbacks arriving later
     * reach that option; null until the first click.
     */
    private ActivityAdditionalMenuOption lastClickedOption;

    private View.OnClickListener createAdditionalMenuClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAdditionalMenuClick();
            }
        };
    }

    private View.OnClickListener createMenuButtonClickListener(final ActivityAdditionalMenuOption option) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lastClickedOption = option;

                option.execute();
            }
        };
    }

    private void displayAdditionalMenu() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View additionalMenu = inflater.inflate(R.layout.additional_menu_layout, null);
        // Counts only buttons that are present in the layout and whose module is enabled; this
        // count drives the horizontal offset.
        int numberOfButtons = handleAdditionalMenuButtons(additionalMenu);
        additionalMenuPopup = new PopupWindow(
                additionalMenu,
                ViewGroup.LayoutParams.WRAP_CONTENT ,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // Negative offsets move the popup up and left of the anchor button. Example: a 56 px tall
        // button and 20 dp converted to 40 px give yOffset -(112 + 40) = -152.
        int yOffset = -Math.round(additionalMenuButton.getHeight() * 2 + Utils.dpToPx(20, this.context));
        // The popup shifts left by half a button width for each shown button beyond the first,
        // with the width halved by integer division. Example: 3 buttons 56 px wide give -(2 * 28)
        // = -56.
        int xOffset = -Math.round((numberOfButtons-1) * (additionalMenuButton.getWidth()/2));
        additionalMenuPopup.showAsDropDown(additionalMenuButton, xOffset, yOffset);
    }

    private int handleAdditionalMenuButtons(View additionalMenu) {
        int buttonsDisplayed = 0;
        Validate.notNull(additionalMenu, "additionalMenu is undefined");

        for (ActivityAdditionalMenuOption option : options) {
            if(handleMenuButton(additionalMenu, option)) {
                buttonsDisplayed++;
            }
        }

        return buttonsDisplayed;
    }

    private boolean handleMenuButton(View additionalMenu, ActivityAdditionalMenuOption option) {
        // Options whose button id is absent from the inflated layout are skipped and not counted.
        FloatingActionButton button = (FloatingActionButton) additionalMenu.findViewById(option.getButtonId());

        if (button != null) {
            // Buttons of disabled modules are set to GONE so they take no space in the popup.
            if (ModuleService.isEnabled(option.getModule())) {
                button.setVisibility(View.VISIBLE);
                button.setOnClickListener(createMenuButtonClickListener(option));
                return true;
            } else {
                button.setVisibility(View.GONE);
            }
        }

        return false;
    }

    private boolean isAdditionalMenuDisplayed() {
        return additionalMenuPopup != null && additionalMenuPopup.isShowing();
    }

    private void onAdditionalMenuClick() {
        if (isAdditionalMenuDisplayed()) {
            hideAdditionalMenu();
        } else {
            displayAdditionalMenu();
        }
    }

    /**
     * Does nothing when the popup was never created or is already closed.
     */
    public void hideAdditionalMenu() {
        if (isAdditionalMenuDisplayed()) {
            additionalMenuPopup.dismiss();
        }
    }

    public void hideButton() {
        // Validate.notNull throws NullPointerException when load has not yet run.
        Validate.notNull(additionalMenuButton, "additionalMenuButton is undefined. Check if 'load' method is called");

        additionalMenuButton.hide();
    }

    public void load(FloatingActionButton additionalMenuButton, Context context, List<ActivityAdditionalMenuOption> options) {
        Validate.notNull(additionalMenuButton, "additionalMenuButton is undefined");
        Validate.notNull(context, "context is undefined");
        Validate.notNull(options , "options is undefined");

        this.options = options;
        this.additionalMenuButton = additionalMenuButton;
        this.context = context;

        // Calling load again replaces the options and the toggle listener; the new options apply
        // the next time the popup is opened.
        this.additionalMenuButton.setOnClickListener(this.createAdditionalMenuClickListener());

        this.showButton();

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(lastClickedOption != null){
            lastClickedOption.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns false when no option has been clicked yet; otherwise the clicked option's answer is
     * passed through.
     */
    public boolean onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        if (lastClickedOption != null) {
            return lastClickedOption.onRequestPermissionsResult(requestCode, permissions, grantResults);
        } else {
            return false;
        }
    }

    public void showButton() {
        Validate.notNull(additionalMenuButton, "additionalMenuButton is undefined. Check if 'load' method is called");

        additionalMenuButton.show();
    }

}
