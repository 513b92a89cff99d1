/*
 * Runs the offline player screens inside Robolectric by building HomeActivity, adding audio files
 * to storage or to FakeMediaStore, clicking rows, and checking the static Constant fields and the
 * queue lists that result. The helpers wait for the song loader, lay out a RecyclerView so its
 * rows exist, read each row's title, and start any RadiophonyService the app asked for. AsyncTask
 * work is run at once on the calling thread, so clicks that start loading finish before the next
 * line runs. Every test reads and writes Constant's static fields, so setUp clears the two flags
 * they depend on.
 */
package com.belvozo.igranthgurbanishare.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Offline_Home;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.offline_music_player.adapter.album.PlayingQueueAdapter;
import com.belvozo.igranthgurbanishare.offline_music_player.fragments.LibraryFragment;
import com.belvozo.igranthgurbanishare.offline_music_player.loaders.SongLoader;
import com.belvozo.igranthgurbanishare.offline_music_player.util.MusicUtil;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Playlist;
import com.belvozo.igranthgurbanishare.offline_music_player.provider.HistoryStore;
import com.h6ah4i.android.widget.advrecyclerview.utils.WrapperAdapterUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Offline tab opens a playlist of files; an audio file from another app plays; the library plays a tapped song with its list as the queue; the queue is reordered, played next and cut; the heart makes the song a favourite. */
@RunWith(RobolectricTestRunner.class)
public class OfflinePlayerTest {
    /**
     * The Robolectric application; its shadow records the services the app starts, and
     * runStartedPlayer reads them.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Makes every AsyncTask run its background work straight away on the calling thread, so a
        // test step that starts a task sees its result on the next line.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // These statics may still hold values from an earlier test, so each test starts with
        // nothing playing and nothing recording.
        Constant.IS_PLAYING = false;
        Constant.IS_RECORDING_ALIVE = false;
    }

    /** Waits for the library's loader, which reads the songs on a thread of its own. */
    private static RecyclerView loaded(RecyclerView list) throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, about five seconds in all. Each round idles the
        // main looper so that a result posted back from the loader's thread gets delivered and the
        // adapter set.
        for (int i = 0; i < 500 && list.getAdapter() == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Lays the list out once the adapter is present, because findViewHolderForAdapterPosition
        // returns null until rows have been laid out.
        return laidOut(list);
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // Exact 1080 by 1920 specs give the list a fixed size with no parent. Each row must fit in
        // that height, because a row off screen has no view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Lays the list out again first, because a click may have changed the adapter since the last
     * layout.
     */
    private static List<String> titles(RecyclerView list) {
        laidOut(list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.title);
            // A row with no title view adds an empty string, so index i of the result stays equal
            // to adapter position i.
            titles.add(title == null ? "" : title.getText().toString());
        }
        return titles;
    }

    /** Runs the player service the app started, as the system would. */
    private void runStartedPlayer() {
        // Drains every service intent the application recorded, including ones this test does not
        // run, so a later call sees only newer starts.
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            if (started.getComponent().getClassName().equals(RadiophonyService.class.getName())) {
                // Creates the service with the app's own intent and calls onStartCommand with
                // flags 0 and start id 1. The test fails if starting the player throws.
                Robolectric.buildService(RadiophonyService.class, started).create().startCommand(0, 1);
            }
        }
        // Lets work that the service posted to the main thread run before the caller checks
        // anything.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void offlineTabOpensTheRecordingsPlaylist() throws Exception {
        // The recordings folder under external storage, at the same path the app uses.
        File recordings = new File(android.os.Environment.getExternalStorageDirectory(), Constant.RECORDING_PATH);
        // The last-modified times of 1,000,000 and 2,000,000 ms make Recording_2 the newer file.
        // The assertion below expects it listed first.
        OfflineLibraryTest.mp3(recordings, "Recording_1*Asa Ki Vaar").setLastModified(1_000_000L);
        OfflineLibraryTest.mp3(recordings, "Recording_2*Sukhmani Sahib").setLastModified(2_000_000L);
        // setup() runs the activity through create, start, resume and a visible state, and the
        // idle then runs the work it posted.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        home.CreateFragment(new Fragment_Offline_Home());
        // Runs the fragment transaction now, so the fragment's view exists before it is looked up.
        home.getSupportFragmentManager().executePendingTransactions();
        ListView playlists = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView().findViewById(R.id.listPlayist);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < playlists.getAdapter().getCount(); i++) {
            names.add(((Playlist) playlists.getAdapter().getItem(i)).name);
        }
        // The five playlists, in the order the adapter holds them, with Recordings at position 0.
        assertEquals(Arrays.asList("Recordings", "Downloads", "Folders", "Last added", "History"), names);

        // getView builds a new row for position 0 that is not attached to the list. Clicking its
        // relative_list runs whatever click listener the adapter set while binding it.
        playlists.getAdapter().getView(0, null, playlists).findViewById(R.id.relative_list).performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals("Recordings", ((TextView) shown.getView().findViewById(R.id.title)).getText().toString());
        // subList(1, 3) skips adapter position 0 and takes the two songs, newest first.
        assertEquals(Arrays.asList("Recording_2*Sukhmani Sahib", "Recording_1*Asa Ki Vaar"),
                titles(loaded(shown.getView().findViewById(R.id.recycler_view))).subList(1, 3));
    }

    @Test
    public void audioFileSentByAnotherAppIsPlayed() throws Exception {
        // Each test installs a fresh FakeMediaStore for the songs it adds.
        FakeMediaStore store = FakeMediaStore.install();
        File file = OfflineLibraryTest.mp3(new File(app.getCacheDir(), "music"), "Asa.mp3");
        int id = store.addSong(file, "Asa Ki Vaar", "Bhai A");
        // A VIEW intent for the content URI of the song's media-store id, such as
        // media/external/audio/media/5 for id 5.
        Intent view = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("content://media/external/audio/media/" + id));
        Robolectric.buildActivity(HomeActivity.class, view).setup();
        // Idles the main looper while advancing its clock by three seconds, so that delayed posts
        // made during start-up also run.
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("offline_player", Constant.FROM);
        assertEquals(file.getAbsolutePath(), Constant.STREAMING_URL);
        assertEquals("Asa Ki Vaar", Constant.RADIO_STATION_NAME);
        // Runs the service the activity started with these values. The test fails only if that
        // throws.
        runStartedPlayer();
    }

    @Test
    public void librarySongPlaysWithItsListAsTheQueue() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        File folder = new File(app.getCacheDir(), "music");
        store.addSong(OfflineLibraryTest.mp3(folder, "a.mp3"), "Anand Sahib", "Bhai A");
        // Japji Sahib is the middle of the three songs, so it sits at queue index 1.
        int japji = store.addSong(OfflineLibraryTest.mp3(folder, "b.mp3"), "Japji Sahib", "Bhai B");
        store.addSong(OfflineLibraryTest.mp3(folder, "c.mp3"), "Rehras Sahib", "Bhai C");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        // the drawer's Offline item: the library lists the device's songs under its header row
        home.CreateOfflineFragment(new LibraryFragment());
        home.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        Fragment library = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        RecyclerView songs = loaded(library.getView().findViewById(R.id.recycler_view));
        // Three songs plus the header row make 4 adapter items.
        assertEquals(4, songs.getAdapter().getItemCount());

        // Adapter position 2 is the second song, because position 0 is the header. So the queue is
        // all three songs with CURRENT_POSITION 1, and Japji goes to the front of the history.
        songs.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("offline_player", Constant.FROM);
        assertEquals(1, Constant.CURRENT_POSITION);
        assertEquals(new File(folder, "b.mp3").getAbsolutePath(), Constant.STREAMING_URL);
        assertEquals(Long.valueOf(japji), HistoryStore.getInstance(app).getRecentIds().get(0));
        runStartedPlayer();

        // After this click the queue list is looked up in the activity.
        home.findViewById(R.id.btnTranslate).performClick();
        RecyclerView queue = home.findViewById(R.id.player_recycler_view);
        assertEquals(Arrays.asList("Anand Sahib", "Japji Sahib", "Rehras Sahib"), titles(queue));

        // dragging the first song below the last keeps the playing one current
        WrapperAdapterUtils.findWrappedAdapter(queue.getAdapter(), PlayingQueueAdapter.class).onMoveItem(0, 2);
        assertEquals(Arrays.asList("Japji Sahib", "Rehras Sahib", "Anand Sahib"), titles(queue));
        assertEquals(0, Constant.CURRENT_POSITION);

        // a tap on a queued song plays it next
        queue.findViewHolderForAdapterPosition(2).itemView.performClick();
        // The list is looked up again, so the check reads whatever list the activity shows after
        // the tap.
        queue = home.findViewById(R.id.player_recycler_view);
        assertEquals(Arrays.asList("Japji Sahib", "Anand Sahib", "Rehras Sahib"), titles(queue));

        // the player's heart marks the playing song a favourite
        home.findViewById(R.id.iv_fav).performClick();
        // Looks the song up again by its media-store id, then asks whether it is a favourite.
        assertTrue(MusicUtil.isFavorite(app, SongLoader.getSong(app, japji)));

        // the row's menu removes it from the queue; the playing song stays current
        WrapperAdapterUtils.findWrappedAdapter(queue.getAdapter(), PlayingQueueAdapter.class).onMoveItem(2, 0);
        assertEquals(Arrays.asList("Rehras Sahib", "Japji Sahib", "Anand Sahib"), titles(queue));
        assertEquals(1, Constant.CURRENT_POSITION);
        View row = queue.findViewHolderForAdapterPosition(0).itemView;
        // A PopupMenu built here with the same menu resource supplies a real remove item, without
        // showing any popup.
        PopupMenu popup = new PopupMenu(home, row);
        popup.inflate(R.menu.menu_item_playing_queue_song);
        // The menu button's click listener is also the menu-item listener, so the test casts it
        // and hands it the remove item directly.
        PopupMenu.OnMenuItemClickListener menu = (PopupMenu.OnMenuItemClickListener) shadowOf((View) row.findViewById(R.id.menu)).getOnClickListener();
        menu.onMenuItemClick(popup.getMenu().findItem(R.id.action_remove_from_playing_queue));
        assertEquals(Arrays.asList("Japji Sahib", "Anand Sahib"), titles(queue));
        // Removing Rehras at 0, which comes before the playing song at 1, brings CURRENT_POSITION
        // down to 0.
        assertEquals(0, Constant.CURRENT_POSITION);
    }

    @Test
    public void removingThePlayingSongKeepsTheRestOfTheQueue() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        File folder = new File(app.getCacheDir(), "music");
        store.addSong(OfflineLibraryTest.mp3(folder, "a.mp3"), "Anand Sahib", "Bhai A");
        store.addSong(OfflineLibraryTest.mp3(folder, "b.mp3"), "Japji Sahib", "Bhai B");
        store.addSong(OfflineLibraryTest.mp3(folder, "c.mp3"), "Rehras Sahib", "Bhai C");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        home.CreateOfflineFragment(new LibraryFragment());
        home.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        RecyclerView songs = loaded(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView().findViewById(R.id.recycler_view));
        // Position 2 plays Japji Sahib at queue index 1, as in the test above.
        songs.findViewHolderForAdapterPosition(2).itemView.performClick();
        runStartedPlayer();

        // the playing song's menu removes Japji Sahib from the queue: Rehras Sahib plays, and the queue keeps Anand Sahib
        home.findViewById(R.id.btnTranslate).performClick();
        // The row for the playing song, outside the queue list, carries its own menu button.
        View current = home.findViewById(R.id.current_song);
        PopupMenu popup = new PopupMenu(home, current);
        popup.inflate(R.menu.menu_item_playing_queue_song);
        ((PopupMenu.OnMenuItemClickListener) shadowOf((View) current.findViewById(R.id.menu)).getOnClickListener())
                .onMenuItemClick(popup.getMenu().findItem(R.id.action_remove_from_playing_queue));
        // Once the playing song is removed, the next one in the queue, c.mp3, becomes the
        // streaming URL.
        assertEquals(new File(folder, "c.mp3").getAbsolutePath(), Constant.STREAMING_URL);
        // The button is clicked again before the queue is read.
        home.findViewById(R.id.btnTranslate).performClick();
        assertEquals(Arrays.asList("Anand Sahib", "Rehras Sahib"), titles(home.findViewById(R.id.player_recycler_view)));
    }
}
