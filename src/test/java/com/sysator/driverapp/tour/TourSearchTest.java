/*
 * Checks the drawer's tour search. Text typed into the toolbar's search view is sent to the test
 * server, the tours found are listed, and a query shorter than three characters sends nothing and
 * leaves the last results in place.
 */
package com.sysator.driverapp.tour;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;

import com.sysator.driverapp.R;
import com.sysator.driverapp.main.MainActivity;
import com.sysator.driverapp.tour.search.TourSearchFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The tour search from the drawer.
 */
public class TourSearchTest extends ToursTestBase {

    @Test
    public void searchListsTheToursThatTheServerFinds() throws Exception {
        // The search asks the server directly, so the test logs in without waiting for the local
        // loads.
        final MainActivity main = login();
        selectDrawerItem(main, R.id.nav_tours_search);
        assertTrue(shownFragment(main) instanceof TourSearchFragment);
        assertEquals(main.getString(R.string.tours_search), main.getTitle().toString());

        final SearchView searchView = (SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.action_search).getActionView();
        // Sets the text without submitting it, as typing would; the search is expected to follow
        // the text changes.
        searchView.setQuery("ins", false);
        // The results arrive asynchronously, so the test polls until the list holds the two tours
        // whose ids contain the text.
        waitUntil("the found tours show", () -> list(main, R.id.splitsListView).getAdapter().getItemCount() == 2);
        final RecyclerView rows = list(main, R.id.splitsListView);
        assertNotNull(row(rows, R.id.tour_tour_item_id, "INS-1002"));
        assertNotNull(row(rows, R.id.tour_tour_item_id, "INS-1003"));

        // A new query replaces the list with the one washing tour.
        searchView.setQuery("WSH", false);
        waitUntil("the found tour shows", () -> list(main, R.id.splitsListView).getAdapter().getItemCount() == 1);

        // a text shorter than three characters asks nothing, and the last results stay
        searchView.setQuery("IN", false);
        // Lets any pending work finish, so a search started by the short text would have shown its
        // results by now.
        settle(main);
        assertEquals(1, list(main, R.id.splitsListView).getAdapter().getItemCount());
        // The list still holds the washing tour from the previous query.
        assertEquals("WSH-1001", text(list(main, R.id.splitsListView).getChildAt(0), R.id.tour_tour_item_id));
    }
}
