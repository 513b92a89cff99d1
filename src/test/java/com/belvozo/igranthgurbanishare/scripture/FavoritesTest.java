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

/** Job 26: a line saved from the shabad screen shows in the favourites and in their manage screen. */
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
        Ang_Details line = new GranthDao(app).GetdataByPage("901").get(0);
        Bundle bundle = new Bundle();
        bundle.putBoolean("Favorite", false);
        bundle.putInt("ShabadId", line.getShabad_Id());
        bundle.putInt("Granth", 1);
        Activity_Favorite_Detail detail = Robolectric.buildActivity(Activity_Favorite_Detail.class,
                new Intent(app, Activity_Favorite_Detail.class).putExtras(bundle)).setup().get();
        ((ListView) detail.findViewById(R.id.lvData)).performItemClick(null, 0, 0);
        assertTrue(new FavDao(app).exist("" + line.getLineID()));
        int favs = new FavDao(app).Getdata().size();

        Activity_BaniFavorite all = Robolectric.buildActivity(Activity_BaniFavorite.class, new Intent(app, Activity_BaniFavorite.class)).setup().get();
        assertEquals(favs, ((RecyclerView) all.findViewById(R.id.recycler_pager)).getAdapter().getItemCount());

        Activity_PathSettings manage = Robolectric.buildActivity(Activity_PathSettings.class,
                new Intent(app, Activity_PathSettings.class).putExtra("myFav", true)).setup().get();
        assertEquals(favs, ((RecyclerView) manage.findViewById(R.id.recycler_pager)).getAdapter().getItemCount());
    }

    @Test
    public void emptyFavouritesShowTheirMessage() {
        new FavDao(app).DeleteData();
        Activity_PathSettings manage = Robolectric.buildActivity(Activity_PathSettings.class,
                new Intent(app, Activity_PathSettings.class).putExtra("myFav", true)).setup().get();
        assertEquals("No Favorite found", ((TextView) manage.findViewById(R.id.tv_no_connection)).getText().toString());
    }
}
