/*
 * Checks the user-data DAOs on the shipped main database. It covers favourites reordered by
 * arrange ID, then disabled and removed; bookmarks removed by page and granth; and paths, their
 * lyrics and most-read parts, whose start and end feed GranthDao's range lookup. Every count
 * assumes the shipped rows.
 */
package com.belvozo.igranthgurbanishare.data;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Path_List;
import com.belvozo.igranthgurbanishare.Model.Path_Lyrics_Most;
import com.belvozo.igranthgurbanishare.downloader.db.BookmarkDao;
import com.belvozo.igranthgurbanishare.downloader.db.FavDao;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.MostPathLyricsDao;
import com.belvozo.igranthgurbanishare.downloader.db.PathDao;
import com.belvozo.igranthgurbanishare.downloader.db.PathLyricsDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/** Favourites, bookmarks and paths on the shipped main database. */
@RunWith(RobolectricTestRunner.class)
public class UserDataDaoTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void favouritesAreRearrangedDisabledAndRemoved() {
        FavDao favs = new FavDao(context);
        // Four favourites ship with the database.
        List<Ang_Details> list = favs.Getdata();
        assertEquals(4, list.size());
        Collections.reverse(list);
        // After the reverse, arrange IDs 1 to 4 are reassigned, so the former last favourite gets
        // ID 1. Getdata is then expected to list it first, so it orders by arrange ID.
        for (int i = 0; i < list.size(); i++) list.get(i).SetArrangeID(i + 1);
        // The count stays 4 after replace_data, so it rewrites the rows rather than appending to
        // them.
        favs.replace_data(list);
        assertEquals(list.get(0).getLineID(), favs.Getdata().get(0).getLineID());
        assertEquals(4, favs.Getdata().size());

        // Disabling one of the four leaves three enabled, while Getdata still counts the disabled
        // row.
        favs.updateEnable("" + list.get(0).getLineID(), 0);
        assertEquals(3, favs.GetEnableddata().size());
        // Removing a different favourite drops the total from 4 to 3.
        favs.RemoveFav(list.get(1).getLineID());
        assertEquals(3, favs.Getdata().size());
    }

    @Test
    public void aBookmarkIsRemovedByPageAndGranth() {
        BookmarkDao bookmarks = new BookmarkDao(context);
        Ang_Details page = new GranthDao(context).GetdataByPage("1").get(0);
        // The same page row is saved twice, once under granth 1 and once under granth 4.
        page.SetGranthId(1);
        bookmarks.save(page);
        page.SetGranthId(4);
        bookmarks.save(page);
        // RemoveFav(1, 1) must delete only the granth 1 bookmark and leave the granth 4 one.
        bookmarks.RemoveFav(1, 1);
        List<Ang_Details> left = bookmarks.Getdata();
        assertEquals(1, left.size());
        assertEquals(4, left.get(0).getGranthId());
    }

    @Test
    public void pathsGiveTheirTextOrTheLinesTheyPointAt() {
        PathDao paths = new PathDao(context);
        assertEquals(5, paths.Getdata().size());
        // After disabling path 2, three enabled paths are expected, with path 1 first.
        paths.updateEnable("2", 0);
        List<Path_List> enabled = paths.GetEnableddata();
        assertEquals(3, enabled.size());
        assertEquals("1", enabled.get(0).getPathID());

        assertEquals(3, new PathLyricsDao(context).Getdata("1").size());
        List<Path_Lyrics_Most> parts = new MostPathLyricsDao(context).Getdata("4");
        assertEquals(3, parts.size());
        assertEquals("Most Read Sample One", parts.get(0).getEngname());
        // A most-read part's start and end are passed straight to GetMostREad, which must return
        // three lines for the first part.
        assertEquals(3, new GranthDao(context).GetMostREad(parts.get(0).getStart(), parts.get(0).getEnd()).size());
    }
}
