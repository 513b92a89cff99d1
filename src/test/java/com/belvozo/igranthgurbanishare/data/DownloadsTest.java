/*
 * Exercises the download bookkeeping DAOs and the download service against the main database. The
 * first test walks one URL through status values 0, 1 and 2 and deletion, then maps a name to a
 * URL in the running list. The second serves a file from a local stub HTTP server, queues it, and
 * polls until the queue marks it 2 and the named file is on storage. The third checks counts of
 * cached station and category rows and the host of the cached API links.
 */
package com.belvozo.igranthgurbanishare.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;

import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.downloader.db.AddCatDao;
import com.belvozo.igranthgurbanishare.downloader.db.AddStationDao;
import com.belvozo.igranthgurbanishare.downloader.db.DownloadDao;
import com.belvozo.igranthgurbanishare.downloader.db.OnlineDao;
import com.belvozo.igranthgurbanishare.downloader.db.RunningDao;
import com.belvozo.igranthgurbanishare.downloader.model.Downloader;
import com.belvozo.igranthgurbanishare.downloader.service.DownloadControl;
import com.belvozo.igranthgurbanishare.downloader.utils.StorageUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Paths;

import webapi.ApiServer;

/** Downloads (the queue, their states, the running list), the station cache and the API links on the main database. */
@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
    /**
     * Serves only as a row key in the first test, where no request is made to it. The cached API
     * links in the last test are expected to share this host and port.
     */
    private static final String URL = "http://localhost:8765/files/episodes/kirtan-episode-2.mp3";
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aDownloadKeepsOneRowAndItsState() {
        DownloadDao dao = new DownloadDao(context);
        // A URL with no row reports status 0.
        assertEquals(0, dao.getStatusByUrl(URL));
        Downloader downloader = new Downloader();
        downloader.setUrl(URL);
        downloader.setName("Kirtan Episode Two");
        dao.save(downloader);
        dao.updateStatusByUrl(URL, 1);
        // Saving the same URL a second time must neither add a row nor reset the status set just
        // before. Both are checked next, through the status and the single entry from getUrl.
        dao.save(downloader);
        assertEquals(1, dao.getStatusByUrl(URL));
        assertEquals(1, dao.getUrl().size());
        dao.updateStatusByUrl(URL, 2);
        assertEquals(2, dao.getStatusByUrl(URL));
        // After deleteByUrl, exist must report the URL gone.
        dao.deleteByUrl(URL);
        assertFalse(dao.exist(URL));

        // RunningDao maps a name to a URL in both directions. The download test below saves such a
        // row before queueing and expects the file under that name.
        RunningDao running = new RunningDao(context);
        running.save(downloader);
        assertEquals("Kirtan Episode Two", running.getNameByUrl(URL));
        assertEquals(URL, running.getUrlByName("Kirtan Episode Two"));
    }

    @Test
    public void anEpisodeIsDownloadedThroughTheQueueUnderItsName() throws Exception {
        // Port 0 lets the system choose a free port, so the URL below is built from the bound
        // port. Files are served from stubs/webapi/data, relative to the working directory.
        HttpServer server = ApiServer.start(0, Paths.get("stubs/webapi/data"));
        try {
            String url = "http://localhost:" + server.getAddress().getPort() + "/files/episodes/kirtan-episode-1.mp3";
            Downloader downloader = new Downloader();
            downloader.setUrl(url);
            downloader.setName("Kirtan Episode One");
            new RunningDao(context).save(downloader);
            // External storage is set to mounted before the service starts managing downloads.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            DownloadControl control = new DownloadControl(context);
            // startManage is called before addTask, the order this test uses.
            control.startManage();
            control.addTask(url);
            DownloadDao dao = new DownloadDao(context);
            // Polls up to 200 times at 50 ms, about ten seconds, and idles the main looper each
            // round so work posted to it runs. Status 2 ends the loop early.
            for (int i = 0; i < 200 && dao.getStatusByUrl(url) != 2; i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(2, dao.getStatusByUrl(url));
            // The length check requires real content to have been written, not just an empty file.
            assertTrue(new File(StorageUtils.FILE_ROOT, "Kirtan Episode One.mp3").length() > 1024);
        } finally {
            // Stopping the server and deleting the file run even when an assertion fails, so a
            // later run starts without the file.
            server.stop(0);
            new File(StorageUtils.FILE_ROOT, "Kirtan Episode One.mp3").delete();
        }
    }

    @Test
    public void stationsCategoriesAndApiLinksAreCached() {
        // Counts 3, 4 and 3 are those of the shipped rows for the keys podcast, yes and radio.
        assertEquals(3, new AddStationDao(context).GetRecent1("podcast").size());
        assertEquals(4, new AddStationDao(context).GetPopulardata("yes").size());
        assertEquals(3, new AddCatDao(context).GetCats("radio").size());
        assertTrue(new OnlineDao(context).Getdata(Constant.Radio_VERSION).get(0).getUrl().startsWith("http://localhost:8765/"));
    }
}
