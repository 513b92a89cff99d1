/*
 * Reads scripture lines through the DAOs for several granths from the shipped main database and
 * checks counts and line IDs. Page, shabad and most-read range lookups take their keys as strings.
 * The favourite test writes through setLineFav and reads the page back. The word searches pass the
 * full source list or a slice of it and check which line-ID bands appear.
 */
package com.belvozo.igranthgurbanishare.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiGurdaasDao;
import com.belvozo.igranthgurbanishare.downloader.db.DasamGranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.SourceDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The scripture DAOs on the shipped main database, opened through DatabaseManager. */
@RunWith(RobolectricTestRunner.class)
public class ScriptureDaoTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void readsPagesShabadsAndLineRangesFromTheTableOfTheirRange() {
        GranthDao granth = new GranthDao(context);
        // Page 301 is expected to have 42 lines, and every one must report page 301.
        List<Ang_Details> page = granth.GetdataByPage("301");
        assertEquals(42, page.size());
        for (Ang_Details line : page) assertEquals(301, line.getPage_no());
        assertEquals(11, granth.GetdataByShabad("1122").size());
        // The range is inclusive at both ends: from 2 to 5 gives four lines, with 2 first and 5
        // last.
        List<Ang_Details> range = granth.GetMostREad("2", "5");
        assertEquals(4, range.size());
        assertEquals(2, range.get(0).getLineID());
        assertEquals(5, range.get(3).getLineID());

        assertEquals(4, new DasamGranthDao(context).GetdataByPage("301").size());
        assertEquals(3, new BhaiGurdaasDao(context).GetdataByShabad("5541").size());
    }

    @Test
    public void aFavouriteLineIsStoredInItsPagesTable() {
        GranthDao granth = new GranthDao(context);
        granth.setLineFav(1, "13741", 301);
        for (Ang_Details line : granth.GetdataByPage("301")) {
            assertEquals(line.getLineID() == 13741 ? 1 : 0, (int) line.getFAv());
        }
    }

    @Test
    public void wordSearchOverEverySourceReachesTheLastGranth() {
        boolean granth = false, uggardanti = false;
        // The two empty lists and true are passed as given, and the last argument is the whole
        // source list from SourceDao.
        for (Ang_Details line : new GranthDao(context).SearchMode4Granth("gur", new ArrayList<>(), new ArrayList<>(),
                true, new SourceDao(context).getData())) {
            // Results are split into two line-ID bands, and both bands must contain a hit, so the
            // search has to reach every source up to the last one.
            granth |= line.getLineID() < 60350;
            uggardanti |= line.getLineID() >= 141909 && line.getLineID() < 142000;
        }
        assertTrue(granth && uggardanti);
    }

    @Test
    public void wordSearchOverOtherSourcesTagsEachLineWithItsSource() {
        List<Ang_Details> lines = new GranthDao(context).SearchMode4Granth("gur", new ArrayList<>(), new ArrayList<>(),
                true, new SourceDao(context).getData().subList(1, 3));
        assertTrue(!lines.isEmpty());
        // Lines below 70000 must be tagged granth 3 and the rest granth 2, so each hit carries the
        // source it came from.
        for (Ang_Details line : lines) assertEquals(line.getLineID() < 70000 ? 3 : 2, line.getGranthId());
    }

    @Test
    public void aDasamRangeOverTwoTablesReadsTheLinesOfBoth() {
        // The range from 74221 to 81423 must yield four lines, opening on the first ID and ending
        // on the last.
        List<Ang_Details> range = new DasamGranthDao(context).GetMostREad("74221", "81423");
        assertEquals(4, range.size());
        assertEquals(74221, range.get(0).getLineID());
        assertEquals(81423, range.get(3).getLineID());
    }
}
