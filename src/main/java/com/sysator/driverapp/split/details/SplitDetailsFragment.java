/*
 * Split-details screen whose content is driven by SplitDetailsPresenter. The fragment inflates a
 * scroll view and keeps references to the loading-point helper, the loading activities container,
 * the status label and the tour/trailer block. It exposes setters that the presenter calls to fill
 * these views. Back presses, activity results, permission results and picture-success events are
 * forwarded to the presenter. EventBus registration is tied to beforeViewContentLoad and
 * beforeViewContentUnload, so subscriber methods receive events only between those two hooks.
 */
package com.sysator.driverapp.split.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.navigation.BackPressedListener;
import com.sysator.driverapp.inspection.InspectionPresentedFragment;
import com.sysator.driverapp.routes.takepicture.TakePictureSuccessEvent;

import java.util.List;

import org.apache.commons.lang3.Validate;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplitDetailsFragment extends InspectionPresentedFragment<SplitDetailsPresenter>
        implements BackPressedListener {

    private LinearLayout loadingActivitiesLayout;

    private SplitDetailsPointHelper loadingPoint;

    private TextView statusTextView;
    private View trailerTourLayout;

    /**
     * Looks the container up inside one named section, so the same child id can exist in several
     * sections. Validate.notNull throws NullPointerException with the given message if either view
     * is missing.
     */
    private LinearLayout getActivitiesLayout(View rootView, int parentLayoutId) {
        View parentLayout = rootView.findViewById(parentLayoutId);
        Validate.notNull(parentLayout, "parentLayout is undefined");
        LinearLayout activitiesLayout = parentLayout.findViewById(R.id.split_details_address_to_activities_container);
        Validate.notNull(activitiesLayout, "activitiesLayout is undefined");
        return activitiesLayout;
    }

    /**
     * Removes every existing child first, so each call replaces the list rather than appending to
     * it; an empty list leaves the container empty. addView throws if a view already has a parent,
     * so callers must pass detached views.
     */
    private void replaceViews(LinearLayout layout, List<View> views) {
        layout.removeAllViews();
        for (View item : views) {
            layout.addView(item);
        }
    }

    @Override
    protected View afterPresenterNotifiedOnCreateView(LayoutInflater inflater, ViewGroup container,
                                                      Bundle savedInstanceState) {
        // The cast depends on split_details_layout having a ScrollView as its root.
        ScrollView rootView = (ScrollView) inflater.inflate(R.layout.split_details_layout, container, false);
        loadingPoint = new SplitDetailsPointHelper(rootView);
        loadingActivitiesLayout = getActivitiesLayout(rootView, R.id.split_details_from_layout);
        statusTextView = rootView.findViewById(R.id.split_details_status_name);
        trailerTourLayout = rootView.findViewById(R.id.split_details_address_from_trailer_tour);
        return rootView;
    }

    @Override
    protected void beforeViewContentLoad() {
        EventBus.getDefault().register(this);
    }

    @Override
    protected void beforeViewContentUnload() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returning false stops the default back navigation; the presenter's onBackPressed decides
     * what happens instead.
     */
    @Override
    public boolean canProceedWithBackwardNavigation() {
        getPresenter().onBackPressed();
        return false;
    }

    @Override
    protected SplitDetailsPresenter createPresenter() {
        return new SplitDetailsPresenter(this);
    }

    public void hideTourAndTrailerInformation() {
        trailerTourLayout.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The presenter sees the result before the superclass does.
        getPresenter().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The superclass handles the result only when the presenter returns false, meaning it did
        // not consume it.
        if (!getPresenter().onRequestPermissionsResult(requestCode, permissions, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTakePictureSuccessEvent(TakePictureSuccessEvent takePictureSuccessEvent) {
        // Events that arrive while the fragment is registered but not visible are dropped.
        if (this.isVisible()) {
            getPresenter().onTakePictureSuccess(takePictureSuccessEvent);
        }
    }

    public void setLoading(String tour, String trailer) {
        loadingPoint.setTour(tour);
        loadingPoint.setTrailer(trailer);
    }

    public void setLoadingActivities(List<View> activityViews) {
        replaceViews(loadingActivitiesLayout, activityViews);
    }

    /**
     * textId is a string resource and color is a colour resource id. Both are resolved through
     * getContext(), which is non-null only while the fragment is attached.
     */
    public void setStatus(int textId, int color) {
        statusTextView.setText(getContext().getString(textId));
        statusTextView.setBackgroundColor(ContextCompat.getColor(getContext(), color));
    }

    public void unsetLoading() {
        loadingPoint.unset();
    }

    public void unsetStatus() {
        // Only the text is cleared; the background colour from the last setStatus call stays.
        statusTextView.setText("");
    }
}
