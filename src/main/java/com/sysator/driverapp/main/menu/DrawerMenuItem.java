/*
 * Holds one drawer menu entry as two int values, caption and icon, plus the click listener to run.
 * All three are final and set at construction, and nothing is validated, so a null listener is
 * kept as given.
 */
package com.sysator.driverapp.main.menu;

import android.view.View;

/**
 * DrawerMenuItem represents one item in drawer menu.
 */
public class DrawerMenuItem {

    private final int caption;
    private final View.OnClickListener clickListener;
    private final int icon;

    public DrawerMenuItem(int caption, View.OnClickListener clickListener, int icon) {
        this.caption = caption;
        this.clickListener = clickListener;
        this.icon = icon;
    }

    public int getCaption() {
        return caption;
    }

    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public int getIcon() {
        return icon;
    }
}
