/*
 * Runs tour searches for the fragment through a tokenized Retrofit service and pushes the results
 * into a TourSearchAdapter it owns. The adapter is created in beforeViewCreate and attached to the
 * view in loadViewContent, so both calls must come before any result arrives. Each query of at
 * least three characters starts an asynchronous call. Only the most recent call may change the
 * list, and replies to older calls are dropped.
 */
package com.sysator.driverapp.tour.search;

import android.content.Context;

import com.sysator.driverapp.PapAppDriverApp;
import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.fragment.FragmentPresenter;
import com.sysator.driverapp.service.ServiceGenerator;
import com.sysator.driverapp.service.split.localstore.assign.SplitAssignLocalStoreService;
import com.sysator.driverapp.tour.search.adapter.TourSearchAdapter;
import com.sysator.driverapp.tour.search.adapter.TourSearchClickListener;
import com.sysator.driverapp.tour.search.service.TourSearch;
import com.sysator.driverapp.tour.search.service.TourSearchService;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TourSearchPresenter extends FragmentPresenter<TourSearchFragment> {

    /**
     * Shorter queries start no request, and null counts as length 0: "ab" is skipped, while "abc"
     * is sent.
     */
    private static final int TOUR_SEARCH_MIN_LENGTH = 3;

    @Inject SplitAssignLocalStoreService splitAssignLocalStoreService;

    private List<TourSearch> tours = Collections.emptyList();
    private TourSearchAdapter tourSearchAdapter;
    /**
     * Identity of the newest request; the callbacks compare against it so that a slow older reply
     * cannot overwrite newer results.
     */
    private Call<List<TourSearch>> latestSearchCall;

    public TourSearchPresenter(TourSearchFragment view) {
        super(view);
        ((PapAppDriverApp) PapAppDriverApp.getAppContext()).getComponents().inject(this);

    }

    private TourSearchClickListener createClientTourClickListener() {
        return new TourSearchClickListener() {
            @Override
            public void onTourClick(TourSearch tourSearch) {
            }
        };
    }

    /* TOURS SEARCH */
    private Callback<List<TourSearch>> createSearchTourCallback() {
        return new Callback<List<TourSearch>>() {
            @Override
            public void onResponse(Call<List<TourSearch>> call, Response<List<TourSearch>> response) {
                // If "abc" and then "abcd" are sent and "abc" answers last, its call differs from
                // latestSearchCall and is ignored.
                if (call != latestSearchCall) {
                    return;
                }
                if (response.isSuccessful()) {
                    List<TourSearch> result = response.body();
                    // A successful reply with no body empties the list instead of keeping stale
                    // results.
                    if (result != null) {
                        TourSearchPresenter.this.tours = result;
                        tourSearchAdapter.setItems(tours);
                    } else {
                        tourSearchAdapter.removeItems();
                    }
                } else {
                    // HTTP error replies also clear the list.
                    tourSearchAdapter.removeItems();
                }
            }

            @Override
            public void onFailure(Call<List<TourSearch>> call, Throwable t) {
                if (call != latestSearchCall) {
                    return;
                }
                // Network failures clear the list too, but only for the newest request.
                tourSearchAdapter.removeItems();
            }
        };
    }

    @Override
    public void beforeViewCreate(Context context) {
        // The adapter keeps this listener and gives it to every view holder it creates.
        tourSearchAdapter = new TourSearchAdapter(createClientTourClickListener());
    }

    @Override
    public void loadViewContent() {
        getView().setToursAdapter(tourSearchAdapter);
        getView().setTitle(R.string.tours_search);
    }

    public void searchTours(String query) {
        if (StringUtils.length(query) >= TOUR_SEARCH_MIN_LENGTH) {

            TourSearchService tourSearchTourService =
                    ServiceGenerator.createServiceTokenized(TourSearchService.class);

            latestSearchCall = tourSearchTourService.searchTours(query);
            latestSearchCall.enqueue(createSearchTourCallback());
        }

    }

    @Override
    public void unloadViewContent() {
    }
}
