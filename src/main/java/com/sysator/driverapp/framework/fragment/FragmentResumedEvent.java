/*
 * Carries the navigation-menu item id of a fragment that has resumed.
 */
package com.sysator.driverapp.framework.fragment;

import android.support.annotation.IdRes;

public class FragmentResumedEvent {

    /**
     * Stays 0 when the no-argument constructor is used and the setter is not called.
     */
    @IdRes
    private int navMenuResourceId;

    public FragmentResumedEvent() {
    }

    public FragmentResumedEvent(@IdRes int navMenuResourceId) {
        this.navMenuResourceId = navMenuResourceId;
    }

    public int getNavMenuResourceId() {
        return navMenuResourceId;
    }

    public void setNavMenuResourceId(@IdRes int navMenuResourceId) {
        this.navMenuResourceId = navMenuResourceId;
    }
}
