/*
 * Shows the inspections of one route in a swipe-to-refresh list, with a floating button that
 * starts a new inspection. onCreate reads the route id from the fragment arguments and hands it to
 * the presenter. The presenter later installs its adapter and switches the refresh spinner through
 * setToursAdapter, startItemsRefresh and endItemsRefresh, so those calls need the views that
 * afterPresenterNotifiedOnCreateView inflates. Button clicks are passed on to the presenter, which
 * turns them into bus events.
 */
package com.sysator.driverapp.tour.inspection;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.fragment.FragmentResumedEvent;
import com.sysator.driverapp.framework.fragment.PresentedFragment;
import com.sysator.driverapp.framework.recyclerview.RecyclerViewHelper;
import com.sysator.driverapp.tour.inspection.adapter.TourInspectionAdapter;

import org.greenrobot.eventbus.EventBus;

public class TourInspectionsFragment extends PresentedFragment<TourInspectionsPresenter> {

    private FloatingActionButton startNewInspectionButton;
    private RecyclerView listView;
    private SwipeRefreshLayout swipeLayout;

    private View.OnClickListener createNewDocumentClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().onNewDocumentClickListener();
            }
        };
    }

    private View.OnClickListener createNewInspectionClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPresenter().onNewInspectionClickListener();
            }
        };
    }

    /**
     * Pulling to refresh only stops the spinner. It does not ask the presenter to reload the list.
     */
    private SwipeRefreshLayout.OnRefreshListener createSwipeRefreshListener() {
        return new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                endItemsRefresh();
            }
        };
    }

    /**
     * Inflates the layout, wires the refresh listener and the new-inspection button, and gives the
     * list a linear layout manager. The adapter is attached later by the presenter through
     * setToursAdapter.
     */
    @Override
    protected View afterPresenterNotifiedOnCreateView(LayoutInflater inflater, ViewGroup container,
                                                      Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.route_inspections_fragment, container, false);

        listView = (RecyclerView) root.findViewById(R.id.inspectionsListView);
        swipeLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipeRefreshLayout);
        swipeLayout.setOnRefreshListener(createSwipeRefreshListener());

        startNewInspectionButton = (FloatingActionButton) root.findViewById(R.id.start_new_inspection);
        startNewInspectionButton.setOnClickListener(createNewInspectionClickListener());

        RecyclerViewHelper.setLinearLayout(listView, getContext());
        return root;
    }

    @Override
    protected void beforeViewContentLoad() {
        // Each time content is about to load, posts a FragmentResumedEvent with the consignments
        // navigation id, so subscribers on the default bus learn that this screen is active.
        EventBus eventBus = EventBus.getDefault();
        eventBus.post(new FragmentResumedEvent(R.id.nav_consignments));
    }

    @Override
    protected void beforeViewContentUnload() {

    }

    @Override
    protected TourInspectionsPresenter createPresenter() {
        return new TourInspectionsPresenter(this);
    }

    /**
     * The presenter calls this from a finally block, so the spinner stops even when loading
     * throws. swipeLayout is null until the view is inflated.
     */
    public void endItemsRefresh() {
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Bundle.getLong returns 0 when the key is absent. If no arguments were set,
        // getArguments() returns null and this line throws NullPointerException.
        long internalRouteId = getArguments().getLong("internalRouteId");
        getPresenter().setInternalRouteId(internalRouteId);
    }

    /**
     * Attaches the presenter's adapter to the list, so listView must already be inflated.
     */
    public void setToursAdapter(TourInspectionAdapter adapter) {
        listView.setAdapter(adapter);
    }

    /**
     * Shows the spinner while the presenter queries the local store.
     */
    public void startItemsRefresh() {
        swipeLayout.setRefreshing(true);
    }
}
