/*
 * Fragment for the assigned tours that wires a RecyclerView, a pull-to-refresh layout and a
 * floating button to its ToursPresenter. The view is inflated once the presenter has been told the
 * view is being created. The presenter then sets the adapter, toggles the refresh spinner and
 * loads the reveal menu through the public methods here. While content is loaded, the fragment
 * listens on the default EventBus and asks the presenter to reload on split store changes. A shown
 * reveal menu intercepts the back key.
 */
package com.sysator.driverapp.tour;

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
import com.sysator.driverapp.framework.navigation.BackPressedListener;
import com.sysator.driverapp.framework.recyclerview.RecyclerViewHelper;
import com.sysator.driverapp.job.JobManagerConfig;
import com.sysator.driverapp.routes.activity.additionalmenu.ActivityAdditionalMenuOption;
import com.sysator.driverapp.routes.activity.additionalmenu.ActivityRevealAdditionalMenu;
import com.sysator.driverapp.service.split.data.SplitDataLoadJob;
import com.sysator.driverapp.service.split.localstore.SplitLocalStoreChangeEvent;
import com.sysator.driverapp.service.templates.TemplateDataLoadJob;
import com.sysator.driverapp.service.trailer.TrailerDataLoadJob;
import com.sysator.driverapp.tour.adapter.TourAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows the list of assigned tours.
 */
public class ToursFragment extends PresentedFragment<ToursPresenter> implements BackPressedListener {

	/**
	 * Created once per fragment instance and reused across view loads; loadAdditionalRevealMenu
	 * fills it with options.
	 */
	private final ActivityRevealAdditionalMenu activityRevealAdditionalMenu = new ActivityRevealAdditionalMenu();

	private RecyclerView listView;
	private FloatingActionButton startInspectionButton;
	private SwipeRefreshLayout swipeLayout;

	private View.OnClickListener createStartInspectionClickListener() {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button only opens the reveal menu through the presenter; an inspection
				// actually starts from a menu option in that menu.
				getPresenter().onStartInspection();
			}
		};
	}

	private SwipeRefreshLayout.OnRefreshListener createSwipeRefreshListener() {
		return new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Pulling to refresh queues reloads of splits, trailers and templates, then clears
				// the spinner at once instead of waiting, because the jobs run in the background.
				JobManagerConfig.getJobManager().addJobInBackground(new SplitDataLoadJob());
				JobManagerConfig.getJobManager().addJobInBackground(new TrailerDataLoadJob());
				JobManagerConfig.getJobManager().addJobInBackground(new TemplateDataLoadJob());
				endItemsRefresh();
			}
		};
	}

	@Override
	protected View afterPresenterNotifiedOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.routes_fragment, container, false);

		listView = (RecyclerView)view.findViewById(R.id.splitsListView);
		swipeLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipeRefreshLayout);
		swipeLayout.setOnRefreshListener(createSwipeRefreshListener());

		startInspectionButton = (FloatingActionButton)view.findViewById(R.id.start_route_button);
		startInspectionButton.setOnClickListener(createStartInspectionClickListener());
		startInspectionButton.show();

		RecyclerViewHelper.setLinearLayout(listView, getContext());

		return view;
	}

	@Override
	protected void beforeViewContentLoad() {
		// Registering here and unregistering in beforeViewContentUnload limits the subscription to
		// the time content is loaded; the resume is announced with the nav_consignments id.
		EventBus.getDefault().register(this);
		EventBus.getDefault().post(new FragmentResumedEvent(R.id.nav_consignments));
	}

	@Override
	protected void beforeViewContentUnload() {
		EventBus.getDefault().unregister(this);
		activityRevealAdditionalMenu.hide();
	}

	@Override
	public boolean canProceedWithBackwardNavigation() {
		// Returning false consumes the back press: an open reveal menu is closed first, and only a
		// later back press navigates away.
		if (activityRevealAdditionalMenu.isShown()) {
			hideRevealMenu();

			return false;
		}

		return true;
	}

	@Override
	protected ToursPresenter createPresenter() {
		return new ToursPresenter(this);
	}

	public void endItemsRefresh() {
		swipeLayout.setRefreshing(false);
	}

	public void hideRevealMenu() {
		activityRevealAdditionalMenu.hide();
	}

	public void loadAdditionalRevealMenu(final List<ActivityAdditionalMenuOption> activityAdditionalMenuOptions) {
		activityRevealAdditionalMenu.load(getView(), getContext(), activityAdditionalMenuOptions);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSplitLocalStorageChangeEvent(SplitLocalStoreChangeEvent event) {
		// Events that arrive while the fragment is not visible are dropped, so no reload runs off
		// screen.
		if (isVisible()) {
			getPresenter().onSplitLocalStorageChangeEvent();
		}
	}

	public void setToursAdapter(final TourAdapter toursAdapter) {
		listView.setAdapter(toursAdapter);
	}

	public void showRevealMenu() {
		activityRevealAdditionalMenu.show();
	}

	public void startItemsRefresh() {
		swipeLayout.setRefreshing(true);
	}
}
