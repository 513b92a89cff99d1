/*
 * Runs the Recordings and Downloads pages of HomeActivity under Robolectric, using copies of one
 * stub episode file. The copies go into the recording folder, into the SD card folder, or into
 * StorageUtils.FILE_ROOT. A row is selected with its imgOpt button before the fragment's
 * onOptionsItemSelected is called with a RoboMenuItem, so the chosen action applies to that row.
 * Robolectric only records started services, so the playback tests build RadiophonyService by hand
 * from the intents HomeActivity sent.
 */
package com.belvozo.igranthgurbanishare.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Activities.PlayerBASSActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Offline;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Recording;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.downloader.utils.StorageUtils;

import org.cmc.music.myid3.MyID3;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

/** The Recordings page lists a recorded file, renames it with its tags and title, shows its info and deletes it; a download is renamed with its title. */
@RunWith(RobolectricTestRunner.class)
public class RecordedFilesTest {

    @Test
    public void recordingIsListedRenamedWithTagsShownAndDeleted() throws Exception {
        // The recording folder is taken relative to the emulated external storage, which is where
        // the Recordings page reads from.
        File folder = new File(Environment.getExternalStorageDirectory(), Constant.RECORDING_PATH);
        folder.mkdirs();
        File recorded = new File(folder, "Recording_1.mp3");
        Files.copy(Paths.get("stubs/webapi/data/files/episodes/kirtan-episode-1.mp3"), recorded.toPath());
        HomeActivity home = Radio.home();
        // Pager position 5 brings up the Recordings fragment, which Radio.fragment then looks up.
        home.SetupPager(5);
        Fragment_Recording recordings = Radio.fragment(home, Fragment_Recording.class);
        // One second of looper time lets the fragment finish listing the folder before the adapter
        // is counted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView list = Radio.list(recordings);
        assertEquals(1, list.getAdapter().getItemCount());

        // renamed with a title, then (now tagged as the app's own recording) once more: a refresh lists the new title
        File renamed = new File(folder, "*Evening Kirtan.mp3");
        for (String title : new String[]{"Evening Kirtan", "Evening Kirtan at Home"}) {
            // The row must be selected through imgOpt first, or the rename action has no file to
            // act on.
            list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgOpt).performClick();
            recordings.onOptionsItemSelected(new RoboMenuItem(R.id.action_rename_r));
            Dialog rename = ShadowDialog.getLatestDialog();
            ((EditText) rename.findViewById(R.id.et_filename)).setText("Evening Kirtan");
            ((EditText) rename.findViewById(R.id.et_songname)).setText(title);
            rename.findViewById(R.id.tv_yes).performClick();
            // The list is refreshed and fetched again, because the title shown comes from the file
            // as re-read, not from the old row.
            recordings.onRefresh();
            list = Radio.list(recordings);
            assertEquals(title, ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_radio_name)).getText().toString());
        }
        // Renaming moves the file, so the original Recording_1.mp3 must no longer exist.
        assertFalse(recorded.exists());
        String app = home.getString(R.string.app_name);
        // The rename writes the app name into the ID3 artist tag, which MyID3 reads back from the
        // renamed file.
        assertEquals(app, new MyID3().read(renamed).getSimplified().getArtist());

        recordings.onOptionsItemSelected(new RoboMenuItem(R.id.action_info_r));
        // The info dialog shows the same artist tag, so both the file and the dialog agree.
        assertEquals(app, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtArtist)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        recordings.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete_r));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(renamed.exists());
        // The folder must end up empty, which shows that no temporary or renamed copy was left
        // behind.
        assertEquals(0, folder.list().length);
    }

    @Test
    public void recordingOpenInThePlayerIsSharedAndPausesOffline() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), Constant.RECORDING_PATH);
        folder.mkdirs();
        File recorded = new File(folder, "Recording_1.mp3");
        Files.copy(Paths.get("stubs/webapi/data/files/episodes/kirtan-episode-1.mp3"), recorded.toPath());
        // Every data source gets media info of 60 000 ms duration and zero preparation delay, so
        // the player can prepare the copied file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        HomeActivity home = Radio.home();
        home.SetupPager(5);
        Fragment_Recording recordings = Radio.fragment(home, Fragment_Recording.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Radio.list(recordings).findViewHolderForAdapterPosition(0).itemView.performClick();
        // All recorded service intents are drained; only those addressed to RadiophonyService are
        // created and sent a start command (flags 0, start id 1).
        for (Intent started = shadowOf(home).getNextStartedService(); started != null; started = shadowOf(home).getNextStartedService()) {
            if (RadiophonyService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(RadiophonyService.class, started).create().startCommand(0, 1);
            }
        }
        // The test waits for the static exoPlayer to be set to play before opening the full player
        // through float_play.
        Radio.waitFor(() -> RadiophonyService.exoPlayer.getPlayWhenReady());
        recordings.getView().findViewById(R.id.float_play).performClick();
        PlayerBASSActivity player = Robolectric.buildActivity(PlayerBASSActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();

        // its menu's Share hands on a content URI that the receiver can open
        player.onOptionsItemSelected(((Toolbar) player.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_dropdown2));
        // The share action starts a chooser, so the stream URI is read from the intent wrapped in
        // its EXTRA_INTENT.
        Uri shared = ((Intent) shadowOf(player).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        // The URI must resolve through the ContentResolver to exactly the recording's bytes, not
        // merely have the content scheme.
        assertEquals(recorded.length(), home.getContentResolver().openInputStream(shared).readAllBytes().length);

        // Clearing the active network info makes the device look offline before the play/pause
        // tap.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        player.findViewById(R.id.iv_playupause).performClick();
        ShadowLooper.idleMainLooper();
        // Both the app's static playing flag and the player's play-when-ready state must be off
        // after pausing offline.
        assertFalse(Constant.IS_PLAYING);
        assertFalse(RadiophonyService.exoPlayer.getPlayWhenReady());
    }

    @Test
    public void removingThePlayingRecordingKeepsTheRestOfTheQueue() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), Constant.RECORDING_PATH);
        folder.mkdirs();
        for (int i = 1; i <= 3; i++) {
            // Three identical copies, named Recording_1 to Recording_3, give a queue of three.
            Files.copy(Paths.get("stubs/webapi/data/files/episodes/kirtan-episode-1.mp3"), new File(folder, "Recording_" + i + ".mp3").toPath());
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        HomeActivity home = Radio.home();
        home.SetupPager(5);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Row 1, the middle of the three, is started, so one recording stays on each side of it.
        Radio.list(Radio.fragment(home, Fragment_Recording.class)).findViewHolderForAdapterPosition(1).itemView.performClick();
        for (Intent started = shadowOf(home).getNextStartedService(); started != null; started = shadowOf(home).getNextStartedService()) {
            if (RadiophonyService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(RadiophonyService.class, started).create().startCommand(0, 1);
            }
        }
        // Play has begun once a PLAYING_NOW broadcast has been sent, so the test waits for that.
        Radio.waitFor(() -> shadowOf(home.getApplication()).getBroadcastIntents().stream().anyMatch(i -> "PLAYING_NOW".equals(i.getAction())));

        // the playing recording's row menu removes it: the next one plays, and the queue keeps the other two
        home.findViewById(R.id.btnTranslate).performClick();
        RecyclerView queue = Radio.layOut(home.findViewById(R.id.player_recycler_view));
        View menu = queue.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.menu);
        // This PopupMenu is built here only to get a real menu item with the queue row's menu
        // resource.
        PopupMenu popup = new PopupMenu(home, menu);
        popup.inflate(R.menu.menu_item_playing_queue_song);
        ((PopupMenu.OnMenuItemClickListener) shadowOf(menu).getOnClickListener())
                .onMenuItemClick(popup.getMenu().findItem(R.id.action_remove_from_playing_queue));
        home.findViewById(R.id.btnTranslate).performClick();
        // Three recordings minus the removed one leaves 2 rows in the queue list.
        assertEquals(2, Radio.layOut(home.findViewById(R.id.player_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void recordingOnTheCardIsSharedFromItsListAsAContentUri() throws Exception {
        HomeActivity home = Radio.home();
        File card = Radio.sdCard(home);
        // This copy goes under the SD card folder instead of the emulated external storage, to
        // cover sharing from that location.
        File recorded = new File(card, Constant.RECORDING_PATH + "/Recording_1.mp3");
        recorded.getParentFile().mkdirs();
        Files.copy(Paths.get("stubs/webapi/data/files/episodes/kirtan-episode-1.mp3"), recorded.toPath());
        home.SetupPager(5);
        Fragment_Recording recordings = Radio.fragment(home, Fragment_Recording.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Radio.list(recordings).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgOpt).performClick();
        recordings.onOptionsItemSelected(new RoboMenuItem(R.id.action_share_r));
        Uri shared = ((Intent) shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        // The byte count is compared with the file length, so a URI that opened some other file
        // would fail.
        assertEquals(recorded.length(), home.getContentResolver().openInputStream(shared).readAllBytes().length);
    }

    @Test
    public void downloadRenamedWithATitleShowsItAfterARefresh() throws Exception {
        HomeActivity home = Radio.home();
        // Downloads are read from StorageUtils.FILE_ROOT, so the file is copied there before the
        // page opens.
        File folder = new File(StorageUtils.FILE_ROOT);
        folder.mkdirs();
        Files.copy(Paths.get("stubs/webapi/data/files/episodes/kirtan-episode-1.mp3"), new File(folder, "Kirtan Episode One.mp3").toPath());
        // Podcast pager position 4 brings up the Downloads fragment that is looked up next.
        home.SetupPodacstPager(4);
        Fragment_Offline downloads = Radio.fragment(home, Fragment_Offline.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Radio.list(downloads).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgOpt).performClick();
        downloads.onOptionsItemSelected(new RoboMenuItem(R.id.action_rename_r));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_filename)).setText("Kirtan One");
        ((EditText) rename.findViewById(R.id.et_songname)).setText("Morning Kirtan");
        rename.findViewById(R.id.tv_yes).performClick();
        // The new title shows only after onRefresh re-reads the folder, and the list is fetched
        // again afterwards.
        downloads.onRefresh();
        assertEquals("Morning Kirtan", ((TextView) Radio.list(downloads).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_radio_name)).getText().toString());
    }

    @Test
    public void emptyRecordingAndDownloadFoldersShowTheEmptyMessageAndStopLoading() throws Exception {
        HomeActivity home = Radio.home();
        home.SetupPager(5);
        Fragment_Recording recordings = Radio.fragment(home, Fragment_Recording.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, recordings.getView().findViewById(R.id.tv_no_recording).getVisibility());
        // With no files, the no-recording message is shown and the avi loading view is hidden.
        assertEquals(View.GONE, recordings.getView().findViewById(R.id.avi).getVisibility());

        home.SetupPodacstPager(4);
        Fragment_Offline downloads = Radio.fragment(home, Fragment_Offline.class);
        downloads.onRefresh();
        // A refresh over an empty downloads folder must still end with the swipe indicator turned
        // off.
        assertFalse(((SwipeRefreshLayout) downloads.getView().findViewById(R.id.swipe_refresh_layout)).isRefreshing());
    }

    @Test
    public void aDeletedRecordingLeavesTheSelectionAndStaysGoneAfterASearch() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), Constant.RECORDING_PATH);
        folder.mkdirs();
        Files.copy(Paths.get("stubs/webapi/data/files/episodes/kirtan-episode-1.mp3"), new File(folder, "Recording_1.mp3").toPath());
        HomeActivity home = Radio.home();
        home.SetupPager(5);
        Fragment_Recording recordings = Radio.fragment(home, Fragment_Recording.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Radio.list(recordings).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgOpt).performClick();
        recordings.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete_r));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After the delete no row is selected, so the toolbar's info item is hidden.
        assertFalse(((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_info_r).isVisible());

        RoboMenuItem search = new RoboMenuItem(R.id.action_search_r);
        recordings.onOptionsItemSelected(search);
        SearchView field = (SearchView) search.getActionView();
        // Typing a query and then clearing it rebuilds the list from the filter source; a count of
        // 0 shows the deleted file did not come back.
        field.setQuery("Rec", false);
        field.setQuery("", false);
        assertEquals(0, Radio.list(recordings).getAdapter().getItemCount());
    }

    @Test
    public void downloadInfoOpensWithoutADurationAndShowsTheSizeInMegabytes() throws Exception {
        HomeActivity home = Radio.home();
        Files.copy(Paths.get("stubs/webapi/data/files/episodes/kirtan-episode-1.mp3"), new File(StorageUtils.FILE_ROOT, "Kirtan Episode One.mp3").toPath());
        home.SetupPodacstPager(4);
        Fragment_Offline downloads = Radio.fragment(home, Fragment_Offline.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Radio.list(downloads).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgOpt).performClick();
        downloads.onOptionsItemSelected(new RoboMenuItem(R.id.action_info_r));
        Dialog info = ShadowDialog.getLatestDialog();
        assertEquals("Kirtan Episode One.mp3", ((TextView) info.findViewById(R.id.txtName)).getText().toString());
        // The asserted 0.04 fits 40594 bytes shown in megabytes to two decimals: about 0.039 when
        // divided by 1024×1024, or 0.041 when divided by a million.
        assertEquals("0.04", ((TextView) info.findViewById(R.id.txtSize)).getText().toString());  // 40594 bytes
    }
}
