/*
 * Marks the first popular station from its row, then checks MyPreference and the Favourites page,
 * then plays that station and unmarks it from the player. Radio.home resets the MyPreference
 * singleton, so any marks come from this test only.
 */
package com.belvozo.igranthgurbanishare.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Favourites;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Popular;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A station's heart marks it, the Favourites page lists it, and the player's heart unmarks it. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteStationsTest {

    @Test
    public void stationIsMarkedListedAndUnmarkedFromThePlayer() throws Exception {
        HomeActivity home = Radio.home();
        home.onItemClick(null, null, 2, 2);
        RecyclerView popular = Radio.list(Radio.fragment(home, Fragment_Popular.class));
        popular.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_fav).performClick();
        // isFavorite is asked about a model with only radio id 1 set.
        Model_Stations kirtan = new Model_Stations();
        kirtan.setRadio_id("1");
        MyPreference favourites = MyPreference.getInstance(home);
        assertTrue(favourites.isFavorite(kirtan));

        // Page 2 of the home pager shows the Favourites list.
        home.SetupPager(2);
        RecyclerView listed = Radio.list(Radio.fragment(home, Fragment_Favourites.class));
        assertEquals(1, listed.getAdapter().getItemCount());
        assertEquals("Sample Kirtan Radio", ((TextView) listed.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_radio_name)).getText().toString());

        // Goes back to All Radios so that Radio.play finds Fragment_Popular shown.
        home.onItemClick(null, null, 2, 2);
        Radio.play(home, 0);
        // This iv_fav is looked up on the activity, so it is the player's heart, not the row's.
        home.findViewById(R.id.iv_fav).performClick();
        assertFalse(favourites.isFavorite(kirtan));
    }
}
