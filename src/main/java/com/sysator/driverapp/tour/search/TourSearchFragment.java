/*
 * Shows tour search results in a linear RecyclerView and drives searching from a SearchView placed
 * in the options menu. Each text change or submit in the SearchView is posted as a TourSearchEvent
 * on the default EventBus. The fragment's own subscriber receives it on the main thread and hands
 * the text to the presenter, which fills the list through setToursAdapter. The subscriber is
 * registered in beforeViewContentLoad and unregistered in beforeViewContentUnload, so events only
 * reach it between those calls. The last query is kept so the search box can be restored when the
 * menu is rebuilt.
 */
package com.sysator.driverapp.tour.search;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.sysator.driverapp.R;
import com.sysator.driverapp.crash.CrashReporter;
import com.sysator.driverapp.framework.fragment.PresentedFragment;
import com.sysator.driverapp.framework.navigation.BackPressedListener;
import com.sysator.driverapp.framework.recyclerview.RecyclerViewHelper;
import com.sysator.driverapp.tour.search.adapter.TourSearchAdapter;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TourSearchFragment extends PresentedFragment<TourSearchPresenter>
                                          implements BackPressedListener {

    private RecyclerView listView;
    private SearchView searchView;
    private String searchQuery;

    @Override
    protected View afterPresenterNotifiedOnCreateView(LayoutInflater inflater, ViewGroup container,
                                                      Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tour_search_fragment, container, false);
        listView = (RecyclerView) view.findViewById(R.id.splitsListView);
        RecyclerViewHelper.setLinearLayout(listView, getContext());
        return view;
    }

    @Override
    protected void beforeViewContentLoad() {
        // Without this registration the TourSearchEvents posted by the SearchView reach no
        // subscriber here, and no search is started.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void beforeViewContentUnload() {
        // Pairs with the register call, so searches stop being dispatched once the view content is
        // unloaded.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean canProceedWithBackwardNavigation() {
        return true;
    }

    @Override
    protected TourSearchPresenter createPresenter() {
        return new TourSearchPresenter(this);
    }

    @Override
    protected boolean fragmentHasOptionsMenu() {
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_menu, menu);

        final MenuItem searchItem = menu.findItem(R.id.action_search);

        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
            searchView.setQueryHint(this.getString(R.string.consignment_number));

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    EventBus.getDefault().post(new TourSearchEvent(query));
                    // Remembered so that a rebuilt menu can put this text back into the search box
                    // below.
                    searchQuery = query;
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    EventBus.getDefault().post(new TourSearchEvent(newText));
                    searchQuery = newText;
                    return true;
                }
            });

            // Runs only when a non-blank query was stored; a null, empty or whitespace-only query
            // skips the restore.
            if (StringUtils.isNotBlank(searchQuery)) {
                // Set active the text previously searched
                searchView.setQuery(searchQuery, false);
                // Expands the view so the restored text shows, then drops focus so the field does
                // not take input.
                searchView.setIconified(false);
                searchView.clearFocus();
            }
        } else {
            // A missing menu item is reported rather than thrown, which leaves the fragment
            // without a search box.
            CrashReporter.message("Unable to find search menu item");
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSplitsFilterEvent(TourSearchEvent event) {
        // Events that arrive while the fragment is not visible are ignored, so no request is
        // started for them.
        if (isVisible()) {
            getPresenter().searchTours(event.getText());
        }
    }

    public void setToursAdapter(TourSearchAdapter adapter) {
        // listView is only assigned in afterPresenterNotifiedOnCreateView, so this must run after
        // the view has been created.
        listView.setAdapter(adapter);
    }
}
