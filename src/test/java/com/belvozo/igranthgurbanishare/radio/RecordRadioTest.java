package com.belvozo.igranthgurbanishare.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.R;
import com.sun.net.httpserver.HttpServer;

import org.cmc.music.myid3.MyID3;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import webapi.ApiServer;

/** Record the live station into a file on the storage chosen in Settings, name it and tag it; a copyrighted station refuses. */
@RunWith(RobolectricTestRunner.class)
public class RecordRadioTest {

    private HttpServer server;

    @After
    public void tearDown() {
        // A delay of zero stops the stub server without waiting for open exchanges to finish.
        server.stop(0);
        // IS_RECORDING_ALIVE is a static flag, so it would carry over into later tests in the same
        // JVM unless it is cleared here.
        Constant.IS_RECORDING_ALIVE = false;
    }

    @Test
    public void recordingIsSavedUnderItsNameWithTagsAndRefusedForCopyright() throws Exception {
        // Port 0 lets the system pick a free port, which the next line reads back to build the
        // base URL.
        server = ApiServer.start(0, Paths.get("stubs/webapi/data"));
        HomeActivity home = Radio.home("http://localhost:" + server.getAddress().getPort());
        File card = Radio.sdCard(home);

        Radio.play(home, 1);
        home.findViewById(R.id.iv_rec).performClick();
        assertEquals("Recording feature is not available for this station due to Copyright", ShadowToast.getTextOfLatestToast());

        Radio.play(home, 0);
        home.findViewById(R.id.iv_rec).performClick();
        // Three simulated seconds of main-looper time let the recording start before the test
        // polls the in-progress file.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        File recording = new File(Constant.DOWNLOAD_PATH + ".mp3");
        // The test waits until the file has bytes, so the next tap does not stop an empty
        // recording.
        Radio.waitFor(() -> recording.length() > 0);
        home.findViewById(R.id.iv_rec).performClick();
        ShadowLooper.idleMainLooper();

        ((EditText) home.findViewById(R.id.et_filename)).setText("Morning Kirtan.mp3");
        home.findViewById(R.id.tv_yes).performClick();
        // The saved file's name is FILE_PATH, then "*", then the name entered in et_filename.
        File saved = new File(Constant.FILE_PATH + "*Morning Kirtan.mp3");
        assertTrue(saved.length() > 0);
        assertTrue(saved.getPath().startsWith(card.getPath()));
        assertEquals("Sample Kirtan Radio (" + home.getString(R.string.app_name) + ")",
                new MyID3().read(saved).getSimplified().getAlbum());
    }
}
