/*
 * Saves shabad lines as favourites from Activity_Favorite_Detail and checks them in the two
 * screens that list favourites. Each test opens both databases first and builds the activities
 * from intents with the extras they read. The line counts are taken from FavDao, since the
 * database may already hold other favourites. One test checks that an order arranged in the manage
 * screen is stored after saving. Another checks the message shown when no favourites exist.
 */
package com.belvozo.igranthgurbanishare.scripture;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.downloader.db.DataGuruGranthHelper;
import com.belvozo.igranthgurbanishare.downloader.db.DataIndex_newGranthHelper;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.belvozo.igranthgurbanishare.Activities.Activity_BaniFavorite;
import com.belvozo.igranthgurbanishare.Activities.Activity_Favorite_Detail;
import com.belvozo.igranthgurbanishare.Activities.Activity_PathSettings;
import com.belvozo.igranthgurbanishare.downloader.db.FavDao;
import com.belvozo.igranthgurbanishare.Utility.ItemTouchHelperAdapter;

import java.util.ArrayList;
import java.util.List;

/** A line saved from the shabad screen shows in the favourites and in their manage screen, where their order is arranged. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    private Application app;

    @Before
    public void openDatabases() {
        app = RuntimeEnvironment.getApplication();
        new DataGuruGranthHelper(app).open();
        new DataIndex_newGranthHelper(app).open();
    }

    @Test
    public void savedLineIsListedAndManaged() {
        // The first line of page 901 supplies the shabad id used to open its detail screen.
        Ang_Details line = new GranthDao(app).GetdataByPage("901").get(0);
        Bundle bundle = new Bundle();
        // The Favorite flag is false here; the lines are made favourites by the clicks that
        // follow.
        bundle.putBoolean("Favorite", false);
        bundle.putInt("ShabadId", line.getShabad_Id());
        bundle.putInt("Granth", 1);
        Activity_Favorite_Detail detail = Robolectric.buildActivity(Activity_Favorite_Detail.class,
                new Intent(app, Activity_Favorite_Detail.class).putExtras(bundle)).setup().get();
        ((ListView) detail.findViewById(R.id.lvData)).performItemClick(null, 0, 0);
        assertTrue(new FavDao(app).exist("" + line.getLineID()));
        int favs = new FavDao(app).Getdata().size();

        Activity_BaniFavorite all = Robolectric.buildActivity(Activity_BaniFavorite.class, new Intent(app, Activity_BaniFavorite.class)).setup().get();
        // The favourites screen and the manage screen (opened with myFav true) must both show the
        // same count as FavDao.
        assertEquals(favs, ((RecyclerView) all.findViewById(R.id.recycler_pager)).getAdapter().getItemCount());

        Activity_PathSettings manage = Robolectric.buildActivity(Activity_PathSettings.class,
                new Intent(app, Activity_PathSettings.class).putExtra("myFav", true)).setup().get();
        assertEquals(favs, ((RecyclerView) manage.findViewById(R.id.recycler_pager)).getAdapter().getItemCount());
    }

    @Test
    public void anArrangedOrderOfNewFavouritesSurvivesSaveAndReopening() {
        List<Ang_Details> shabad = new GranthDao(app).GetdataByPage("903");
        Bundle bundle = new Bundle();
        bundle.putBoolean("Favorite", false);
        bundle.putInt("ShabadId", shabad.get(0).getShabad_Id());
        bundle.putInt("Granth", 1);
        Activity_Favorite_Detail detail = Robolectric.buildActivity(Activity_Favorite_Detail.class,
                new Intent(app, Activity_Favorite_Detail.class).putExtras(bundle)).setup().get();
        ListView lines = detail.findViewById(R.id.lvData);
        lines.performItemClick(null, 0, 0);
        lines.performItemClick(null, 1, 1);
        int first = ((Ang_Details) lines.getAdapter().getItem(0)).getLineID(), second = ((Ang_Details) lines.getAdapter().getItem(1)).getLineID();

        Activity_PathSettings manage = Robolectric.buildActivity(Activity_PathSettings.class,
                new Intent(app, Activity_PathSettings.class).putExtra("myFav", true)).setup().get();
        List<Integer> order = new ArrayList<>();
        for (Ang_Details fav : new FavDao(app).Getdata())
            order.add(fav.getLineID());
        ((ItemTouchHelperAdapter) ((RecyclerView) manage.findViewById(R.id.recycler_pager)).getAdapter())
                .onItemMove(order.indexOf(second), order.indexOf(first));
        // The new order is stored only when the save menu item is clicked.
        shadowOf(manage).clickMenuItem(R.id.action_save);

        // Opening the manage screen once more, before re-reading FavDao, shows the saved order
        // survives a new screen.
        Robolectric.buildActivity(Activity_PathSettings.class, new Intent(app, Activity_PathSettings.class).putExtra("myFav", true)).setup();
        order.clear();
        for (Ang_Details fav : new FavDao(app).Getdata())
            order.add(fav.getLineID());
        // After saving and reopening, second must still sit directly before first.
        assertEquals(order.indexOf(first) - 1, order.indexOf(second));
    }

    @Test
    public void emptyFavouritesShowTheirMessage() {
        // All favourites are deleted so the manage screen opens with nothing to list.
        new FavDao(app).DeleteData();
        Activity_PathSettings manage = Robolectric.buildActivity(Activity_PathSettings.class,
                new Intent(app, Activity_PathSettings.class).putExtra("myFav", true)).setup().get();
        assertEquals("No Favorite found", ((TextView) manage.findViewById(R.id.tv_no_connection)).getText().toString());
    }
}
