/*
 * Checks that the index database leads from sources, raags and writers to shabads in the main
 * database. One test goes from source to raag to shabad IDs and then to their first lines. The
 * other goes from raag to a writer's start and end line IDs and then to the shabads in that range.
 */
package com.belvozo.igranthgurbanishare.data;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Raag_Details;
import com.belvozo.igranthgurbanishare.Model.Raag_Writer_Details;
import com.belvozo.igranthgurbanishare.downloader.db.DasamGranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.RagDao;
import com.belvozo.igranthgurbanishare.downloader.db.RagWriterDao;
import com.belvozo.igranthgurbanishare.downloader.db.SourceDao;
import com.belvozo.igranthgurbanishare.downloader.db.WriterDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The index database (DatabaseManager_Index) and the shabads it leads to in the main database. */
@RunWith(RobolectricTestRunner.class)
public class IndexDaoTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aRaagOfASourceListsTheFirstLineOfEachOfItsShabads() {
        assertEquals(5, new SourceDao(context).getData().size());
        // Source 2 is expected to hold two raags. The first raag's ID, turned into a string, keys
        // the shabad lookup.
        List<Raag_Details> raags = new RagDao(context).getDataBySource(2);
        assertEquals(2, raags.size());
        DasamGranthDao dasam = new DasamGranthDao(context);
        List<String> shabads = dasam.getShabadsBy_Raag("" + raags.get(0).getRaag_Id());
        assertEquals(20, shabads.size());
        // One first line comes back per shabad ID, so both counts are 20.
        List<Ang_Details> firstLines = dasam.GetAkharByShabadList(shabads);
        assertEquals(20, firstLines.size());
        assertEquals(74215, firstLines.get(0).getLineID());
    }

    @Test
    public void aRaagAndWriterGiveTheirLineRange() {
        // Each row pairs a writer ID with a start and end line ID for raag 1.
        List<Raag_Writer_Details> ranges = new RagWriterDao(context).getDataByRag(1);
        assertEquals(2, ranges.size());
        assertEquals("Sample Writer 1", new WriterDao(context).getDataById(ranges.get(0).getwriter_Id()).get(0).getwriter_English());
        // The start and end line IDs are passed as strings, and 560 shabads are expected in that
        // range for the first row.
        List<String> shabads = new GranthDao(context).getShabadsBy_RaagWriter("" + ranges.get(0).getSLne_Id(), "" + ranges.get(0).getELne_Id());
        assertEquals(560, shabads.size());
    }
}
