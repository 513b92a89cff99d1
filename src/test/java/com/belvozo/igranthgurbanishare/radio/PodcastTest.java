/*
 * Runs the podcast pages against a local API server. The first test opens a category and plays its
 * one episode, downloads it through DownloadService with a pause and resume, shares the file by
 * content URI, and plays it from disk via the row, the player's buttons and the player's list. The
 * second test seeds the downloaded file by copying it, plays it from the Recent Added panel, and
 * checks that next follows that list. Each test sets server; tearDown stops it and clears
 * Constant.FROM, a static that would otherwise carry into the next test.
 */
package com.belvozo.igranthgurbanishare.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Podcast;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Poscast_Stations;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Recent;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.downloader.db.DownloadDao;
import com.belvozo.igranthgurbanishare.downloader.service.DownloadService;
import com.belvozo.igranthgurbanishare.downloader.utils.StorageUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import webapi.ApiServer;

/** Besides the episode that home.PodcastTest plays: the podcast pager's categories and episodes, an episode downloaded (paused, continued), shared, then played from its file. */
@RunWith(RobolectricTestRunner.class)
public class PodcastTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
        Constant.FROM = "";
    }

    @Test
    public void episodeIsDownloadedPausedContinuedAndPlayedFromItsFile() throws Exception {
        server = ApiServer.start(0, Paths.get("stubs/webapi/data"));
        // Downloads need external storage reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DownloadService downloads = Robolectric.buildService(DownloadService.class).create().get();
        // Binding from the app to DownloadService now returns this instance's binder, so the app
        // and the test share one service.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), downloads.onBind(null));
        HomeActivity home = Radio.home("http://localhost:" + server.getAddress().getPort());
        // Robolectric does not run started services by itself, so the command is sent directly.
        downloads.onStartCommand(new Intent("com.example.downloader.receiver").putExtra("type", 7), 0, 1);

        home.SetupPodacstPager(0);
        RecyclerView categories = Radio.list(Radio.fragment(home, Fragment_Podcast.class));
        // Row 1, the second category, holds the single episode.
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        Fragment_Poscast_Stations episodes = Radio.fragment(home, Fragment_Poscast_Stations.class);
        RecyclerView list = Radio.list(episodes);
        assertEquals(1, list.getAdapter().getItemCount());

        // Every media source reports a duration of 60,000 ms (one minute) and a preparation delay
        // of 0, so playback can prepare.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // the host runs the service the episode starts (its player is what the home screen's timer reads)
        for (Intent started = shadowOf(home).getNextStartedService(); started != null; started = shadowOf(home).getNextStartedService()) {
            if (RadiophonyService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(RadiophonyService.class, started).create().startCommand(0, 1);
            }
        }
        // The stream link is kept as the key that DownloadDao is queried by.
        String url = Constant.STREAMING_URL;
        assertTrue(url.endsWith("/files/episodes/kirtan-episode-1.mp3"));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgOpt).performClick();
        episodes.getView().findViewById(R.id.btnDownload).performClick();
        // Options, then Download, then the confirming Yes.
        episodes.getView().findViewById(R.id.tv_yes_download).performClick();
        // paused once the download's thread has taken it (its notification starts), as a person's pause comes
        Intent started = shadowOf(app).getNextStartedService();
        // Polls up to 500 times, 20 ms apart, for a started service whose content extra is
        // Downloading with its trailing space; each call consumes one queued intent.
        for (int i = 0; i < 500 && (started == null || !"Downloading ".equals(started.getStringExtra("content"))); i++) {
            Thread.sleep(20);
            started = shadowOf(app).getNextStartedService();
        }
        episodes.getView().findViewById(R.id.btnDownload).performClick();
        // The first press pauses and the second resumes, each reported by a toast.
        assertEquals("Download Pause", ShadowToast.getTextOfLatestToast());
        episodes.getView().findViewById(R.id.btnDownload).performClick();
        assertEquals("Download Resume", ShadowToast.getTextOfLatestToast());
        DownloadDao dao = new DownloadDao(app);
        // Waits for status 2 on the link, which the file checks below depend on.
        Radio.waitFor(() -> dao.getStatusByUrl(url) == 2);
        assertEquals(2, dao.getStatusByUrl(url));
        // The file is named after the episode's title, not after its link's file name.
        File file = new File(StorageUtils.FILE_ROOT, "Kirtan Episode One.mp3");
        // More than 1024 bytes shows that data was written, not just an empty file.
        assertTrue(file.length() > 1024);
        // shared from the row's downloaded mark: a content URI that the receiver can open
        Radio.list(episodes).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_Download).performClick();
        episodes.getView().findViewById(R.id.btnShareFile).performClick();
        // The share arrives wrapped in a chooser's EXTRA_INTENT, with the file's URI in
        // EXTRA_STREAM.
        Uri shared = ((Intent) shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        // Reading through the content resolver gives as many bytes as the file holds.
        assertEquals(file.length(), app.getContentResolver().openInputStream(shared).readAllBytes().length);

        Radio.list(episodes).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Both sides go through File.getPath, so only the path text is compared.
        assertEquals(file.getPath(), new File(Constant.STREAMING_URL).getPath());
        // next, previous (the one episode wraps to itself) and the player's list play the file too
        home.findViewById(R.id.iv_forward).performClick();
        home.findViewById(R.id.iv_backward).performClick();
        // The player's list is read after btnTranslate is pressed and the looper idles.
        home.findViewById(R.id.btnTranslate).performClick();
        ShadowLooper.idleMainLooper();
        ((RecyclerView) home.findViewById(R.id.listRadios)).findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(file.getPath(), new File(Constant.STREAMING_URL).getPath());
        // the row keeps its link, so its options still know the episode as downloaded
        Radio.list(episodes).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgOpt).performClick();
        episodes.getView().findViewById(R.id.btnDownload).performClick();
        // The downloaded message is shown instead of a new download starting.
        assertEquals(View.VISIBLE, episodes.getView().findViewById(R.id.linearDownlodedMsg).getVisibility());
    }

    @Test
    public void downloadedEpisodePlayedFromItsPanelHasItsListAsTheQueue() throws Exception {
        server = ApiServer.start(0, Paths.get("stubs/webapi/data"));
        HomeActivity home = Radio.home("http://localhost:" + server.getAddress().getPort());
        // The download folder may not exist yet in a fresh app.
        new File(StorageUtils.FILE_ROOT).mkdirs();
        // Copying the episode under its title's file name makes it count as downloaded without
        // running a download.
        Files.copy(Paths.get("stubs/webapi/data/files/episodes/kirtan-episode-1.mp3"), new File(StorageUtils.FILE_ROOT, "Kirtan Episode One.mp3").toPath());
        home.onItemClick(null, null, 3, 3);  // the drawer's All Podcast, on its Recent Added tab
        ((ViewPager) home.findViewById(R.id.viewpager)).setCurrentItem(3);
        RecyclerView recent = Radio.list(Radio.fragment(home, Fragment_Recent.class));
        // The row's downloaded mark opens its panel, whose play button starts the file.
        recent.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_Download).performClick();
        home.findViewById(R.id.btnPlayF).performClick();
        assertEquals("Kirtan Episode One", Constant.RADIO_STATION_NAME);

        // next plays the list's next episode
        home.findViewById(R.id.iv_forward).performClick();
        // The name comes from the next row of the same list, so that list is the queue.
        assertEquals("Hukamnama Katha 15 December 2026", Constant.RADIO_STATION_NAME);
    }
}
