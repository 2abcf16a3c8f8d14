/*
 * Base presenter for inspection screens. It holds the route, inspection and optional activity ids
 * that InspectionPresentedFragment copies in from its arguments during onCreate. Subclasses read
 * the fields directly and can call getActivityName to turn the activity id into a name through the
 * activity store.
 */
package com.sysator.driverapp.inspection;

import com.sysator.driverapp.framework.fragment.FragmentPresenter;
import com.sysator.driverapp.service.split.localstore.call.activity.Activity;
import com.sysator.driverapp.service.split.localstore.call.activity.ActivityLocalStoreService;

public abstract class InspectionFragmentPresenter<T extends InspectionPresentedFragment> extends FragmentPresenter<T> {
    /**
     * Boxed so null can mean no activity id was given; route and inspection ids are primitives and
     * stay 0 when unset.
     */
    protected Long internalActivityId;
    protected long internalInspectionId;
    protected long internalRouteId;

    public InspectionFragmentPresenter(T view) {
        super(view);
    }

    protected String getActivityName(ActivityLocalStoreService activityLocalStoreService) {
        if (internalActivityId != null) {
            Activity activity = activityLocalStoreService.getByInternalActivityId(this.internalActivityId);
            if (activity != null) {
                return activity.getName();
            }
        }

        // Empty string rather than null, both when no id was set and when the store has no
        // matching activity.
        return "";
    }

    public void setInternalActivityId(Long internalActivityId) {
        this.internalActivityId = internalActivityId;
    }

    public void setInternalInspectionId(long internalInspectionId) {
        this.internalInspectionId = internalInspectionId;
    }

    public void setInternalRouteId(long internalRouteId) {
        this.internalRouteId = internalRouteId;
    }
}
