/*
 * Bookmarks page 902 of Granth 1 from the reader, then opens the bookmarks screen. That screen
 * must list as many rows as BookmarkDao holds, and at least one row must start the reader at that
 * page again.
 */
package com.belvozo.igranthgurbanishare.scripture;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;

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

import com.belvozo.igranthgurbanishare.Activities.Activity_Guru_Granth;
import com.belvozo.igranthgurbanishare.Activities.Activity_bookmark;
import com.belvozo.igranthgurbanishare.downloader.db.BookmarkDao;

/** A page bookmarked while reading is listed on the bookmarks screen and opens again. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {
    private Application app;

    /**
     * Both database helpers are opened before each test so that the DAOs and activities can read
     * the scripture data.
     */
    @Before
    public void openDatabases() {
        app = RuntimeEnvironment.getApplication();
        new DataGuruGranthHelper(app).open();
        new DataIndex_newGranthHelper(app).open();
    }

    @Test
    public void bookmarkedPageIsListedAndOpens() {
        Activity_Guru_Granth reader = Robolectric.buildActivity(Activity_Guru_Granth.class,
                new Intent(app, Activity_Guru_Granth.class).putExtra("Granth", 1).putExtra("PageNo", 902)).setup().get();
        reader.findViewById(R.id.btnBookmark).performClick();

        Activity_bookmark bookmarks = Robolectric.buildActivity(Activity_bookmark.class, new Intent(app, Activity_bookmark.class)).setup().get();
        RecyclerView rv = bookmarks.findViewById(R.id.recycler_pager);
        // The list is compared with the DAO's full count, since the database may hold other
        // bookmarks besides this one.
        assertEquals(new BookmarkDao(app).Getdata().size(), rv.getAdapter().getItemCount());
        rv.measure(0, 0);
        // RecyclerView creates view holders only during layout; measuring and laying it out 5000
        // px tall lets findViewHolderForAdapterPosition return rows.
        rv.layout(0, 0, 1000, 5000);
        boolean opens = false;
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.relative_list).performClick();
            Intent next = shadowOf(bookmarks).getNextStartedActivity();
            assertEquals(Activity_Guru_Granth.class.getName(), next.getComponent().getClassName());
            // The flag is ORed across all rows, so the test passes when any row opens page 902 of
            // Granth 1.
            opens |= next.getIntExtra("PageNo", 0) == 902 && next.getIntExtra("Granth", 0) == 1;
        }
        assertTrue(opens);
    }
}
