/*
 * Base fragment for inspection screens. After the superclass onCreate has run, it copies the
 * route, inspection and, when present, activity ids from its arguments Bundle into its presenter.
 */
package com.sysator.driverapp.inspection;

import android.os.Bundle;

import com.sysator.driverapp.framework.fragment.PresentedFragment;

public abstract class InspectionPresentedFragment<T extends InspectionFragmentPresenter> extends PresentedFragment<T> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments must not be null here; a missing route or inspection key reads as 0.
        long internalRouteId = getArguments().getLong("internalRouteId");
        long internalInspectionId = getArguments().getLong("internalInspectionId");

        getPresenter().setInternalRouteId(internalRouteId);
        getPresenter().setInternalInspectionId(internalInspectionId);

        // Checked with containsKey because getLong returns 0 for a missing key, while the
        // presenter keeps null to mean no activity.
        if (getArguments().containsKey("internalActivityId")) {
            long internalActivityId = getArguments().getLong("internalActivityId");
            getPresenter().setInternalActivityId(internalActivityId);
        }
    }
}
