/*
 * Walks the radio browsing pages of a HomeActivity built by Radio.home: it counts the popular
 * rows, refreshes them, opens the first category and narrows that category's stations with the
 * search box. Each list is fetched through Radio.list, which lays it out so its row view holders
 * exist.
 */
package com.belvozo.igranthgurbanishare.radio;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Category;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Popular;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Stations;
import com.belvozo.igranthgurbanishare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The drawer's "All Radios" pager: popular stations, categories, a category's stations, its search filter, pull to refresh. */
@RunWith(RobolectricTestRunner.class)
public class BrowseStationsTest {

    /**
     * Reads a row's text; the row must already be laid out, or findViewHolderForAdapterPosition
     * returns null.
     */
    private static String name(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void popularCategoriesAndACategorysStationsFiltered() throws Exception {
        HomeActivity home = Radio.home();
        home.onItemClick(null, null, 2, 2);

        Fragment_Popular popular = Radio.fragment(home, Fragment_Popular.class);
        RecyclerView stations = Radio.list(popular);
        assertEquals(4, stations.getAdapter().getItemCount());
        assertEquals("Sample Kirtan Radio", name(stations, 0, R.id.tv_radio_name));
        // The API links point at a closed port, so a refresh leaves the four seeded rows.
        popular.onRefresh();
        assertEquals(4, Radio.list(popular).getAdapter().getItemCount());

        RecyclerView categories = Radio.list(Radio.fragment(home, Fragment_Category.class));
        assertEquals("Gurbani Kirtan", name(categories, 0, R.id.tv_station_name));
        // Tapping the first category opens that category's Fragment_Stations.
        categories.findViewHolderForAdapterPosition(0).itemView.performClick();

        Fragment_Stations ofCategory = Radio.fragment(home, Fragment_Stations.class);
        RecyclerView kirtan = Radio.list(ofCategory);
        assertEquals(2, kirtan.getAdapter().getItemCount());
        ((SearchView) ofCategory.getView().findViewById(R.id.searchview)).setQuery("second", false);
        assertEquals(1, Radio.list(ofCategory).getAdapter().getItemCount());
        assertEquals("Second Kirtan Radio", name(Radio.list(ofCategory), 0, R.id.tv_radio_name));
    }
}
