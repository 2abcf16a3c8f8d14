/*
 * Fragment for the driving activity screen that plugs a DrivingActivityPresenter into the
 * RouteActivityFragment lifecycle; the presenter calls clearDrivingInformation when an information
 * request fails.
 */
package com.sysator.driverapp.routes.activity.driving;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysator.driverapp.routes.activity.RouteActivityFragment;

public class DrivingActivityFragment extends RouteActivityFragment<DrivingActivityPresenter> {

    @Override
    protected DrivingActivityPresenter createPresenter() {
        // Creates a new presenter bound to this fragment on each call; its constructor performs
        // dependency injection.
        return new DrivingActivityPresenter(this);
    }

    @Override
    protected View createViewAfterPresenterNotifiedOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * Clears the Driving View
     */
    public void clearDrivingInformation() {

    }
}
