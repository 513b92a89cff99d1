/*
 * Exercises the offline music player against real files in the app's folders and, where the media
 * store is needed, a FakeMediaStore. mp3 writes small MPEG files that the loaders and jaudiotagger
 * can open, and editText digs the text field out of a dialog's views. The tests check several
 * things: the downloads playlist is ordered by file time and history by the order of plays, and
 * .lrc lyrics lose their tags. The add-to-playlist dialog creates a playlist holding the song,
 * favourites toggle on and off, and the tag editor writes title, artist and lyrics into the file.
 */
package com.belvozo.igranthgurbanishare.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.downloader.utils.StorageUtils;
import com.belvozo.igranthgurbanishare.offline_music_player.activities.SongTagEditorActivity;
import com.belvozo.igranthgurbanishare.offline_music_player.dialogs.AddToPlaylistDialog;
import com.belvozo.igranthgurbanishare.offline_music_player.loaders.PlaylistLoader;
import com.belvozo.igranthgurbanishare.offline_music_player.loaders.SongLoader;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Lyrics;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Playlist;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Song;
import com.belvozo.igranthgurbanishare.offline_music_player.model.smartplaylist.DownlodingPlaylist;
import com.belvozo.igranthgurbanishare.offline_music_player.model.smartplaylist.HistoryPlaylist;
import com.belvozo.igranthgurbanishare.offline_music_player.provider.HistoryStore;
import com.belvozo.igranthgurbanishare.offline_music_player.util.MusicUtil;

import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

/** The library's playlists from files and history, lyrics, playlists and favourites, and the tag editor. */
@RunWith(RobolectricTestRunner.class)
public class OfflineLibraryTest {
    /**
     * The Robolectric application context, passed to the loaders, stores and playlists.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** A small MPEG-1 layer III file: 40 silent frames of 128 kbit/s at 44.1 kHz. */
    static File mp3(File folder, String name) throws Exception {
        // mkdirs is only needed the first time; later calls for the same folder return false and
        // change nothing.
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Only the four header bytes are set; the rest of each frame stays zero.
            byte[] frame = new byte[417];
            frame[0] = (byte) 0xFF;
            frame[1] = (byte) 0xFB;
            frame[2] = (byte) 0x90;
            frame[3] = (byte) 0x64;
            // The same frame is written 40 times.
            for (int i = 0; i < 40; i++) out.write(frame);
        }
        return file;
    }

    /**
     * A depth-first search that returns the first EditText found in view order, or null if the
     * tree holds none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void downloadsPlaylistHoldsTheDownloadedFilesNewestFirst() throws Exception {
        File folder = new File(StorageUtils.FILE_ROOT);
        // listFiles returns null when the folder does not exist yet, and the loop guards against
        // that.
        File[] earlier = folder.listFiles();  // FILE_ROOT is fixed at its first use, so other tests' downloads may be there
        for (int i = 0; earlier != null && i < earlier.length; i++) earlier[i].delete();
        File older = mp3(folder, "Asa di Vaar.mp3");
        File newer = mp3(folder, "Japji Sahib.mp3");
        // The later modification time must come first in the list.
        older.setLastModified(1_000_000L);
        newer.setLastModified(2_000_000L);

        ArrayList<Song> songs = new DownlodingPlaylist(context).getSongs(context);

        assertEquals(2, songs.size());
        // The song title is the file name with its extension.
        assertEquals("Japji Sahib.mp3", songs.get(0).title);
        assertEquals(newer.getAbsolutePath(), songs.get(0).songPath);
        assertEquals(older.getAbsolutePath(), songs.get(1).songPath);
    }

    @Test
    public void historyPlaylistListsThePlayedSongsMostRecentFirst() throws Exception {
        // Each install brings up a new provider with empty tables.
        FakeMediaStore store = FakeMediaStore.install();
        File folder = new File(context.getCacheDir(), "music");
        int first = store.addSong(mp3(folder, "a.mp3"), "Anand Sahib", "Bhai A");
        int second = store.addSong(mp3(folder, "b.mp3"), "Rehras Sahib", "Bhai B");

        HistoryStore.getInstance(context).addSongId(first);
        // The pause keeps the two additions apart in time, so the later one is listed first.
        Thread.sleep(5);
        HistoryStore.getInstance(context).addSongId(second);

        ArrayList<Song> songs = new HistoryPlaylist(context).getSongs(context);
        assertEquals(2, songs.size());
        assertEquals("Rehras Sahib", songs.get(0).title);
        assertEquals("Anand Sahib", songs.get(1).title);
    }

    @Test
    public void lyricsOfAnLrcFileBesideTheSongLoseTheirTimeTags() throws Exception {
        File folder = new File(context.getCacheDir(), "music");
        File file = mp3(folder, "Shabad.mp3");
        // The .lrc file shares the song's base name and folder. The [ar:...] line is dropped, time
        // tags are removed, and a line with two time tags appears once, giving "First line\nSecond
        // line".
        Files.write(new File(folder, "Shabad.lrc").toPath(),
                "[ar:Bhai A]\n[00:01.00]First line\n[00:04.50][00:09.00]Second line\n".getBytes(StandardCharsets.UTF_8));
        Song song = new Song(-1, "Shabad", 1000, file.getAbsolutePath(), -1, "", -1, "Bhai A");

        Lyrics lyrics = Lyrics.parse(song, MusicUtil.getLyrics(song));

        assertEquals("First line\nSecond line", lyrics.getText());
        // Text without tags comes back as written, minus the trailing newline.
        assertEquals("Plain words", Lyrics.parse(song, "Plain words\n").getText());
    }

    @Test
    public void addToPlaylistDialogMakesAPlaylistAndAddsTheSong() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        int id = store.addSong(mp3(new File(context.getCacheDir(), "music"), "Kirtan.mp3"), "Kirtan", "Bhai A");
        Song song = SongLoader.getSong(context, id);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);

        AddToPlaylistDialog.create(song).show(activity.getSupportFragmentManager(), "ADD_PLAYLIST");
        // Running the pending transactions shows the dialog fragment at once, so getLatestDialog
        // returns it.
        activity.getSupportFragmentManager().executePendingTransactions();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 0 is the choice that opens the naming dialog read next.
        choices.performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        // The name field is found by searching the dialog's view tree.
        editText(name.getWindow().getDecorView()).setText("Nitnem");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // The playlist row and its member row were both inserted through FakeMediaStore.
        Playlist nitnem = PlaylistLoader.getPlaylist(context, "Nitnem");
        assertEquals(1, nitnem.getSongs(context).size());
        assertEquals("Kirtan", nitnem.getSongs(context).get(0).title);

        // Toggling twice adds the song to the "Favorites" playlist and then removes it.
        MusicUtil.toggleFavorite(context, song);
        assertTrue(MusicUtil.isFavorite(context, song));
        assertEquals(id, PlaylistLoader.getPlaylist(context, "Favorites").getSongs(context).get(0).id);
        MusicUtil.toggleFavorite(context, song);
        assertFalse(MusicUtil.isFavorite(context, song));
    }

    @Test
    public void tagEditorWritesTheTagsIntoTheFile() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        File file = mp3(new File(context.getCacheDir(), "music"), "Kirtan.mp3");
        // The artist starts as "<unknown>", so the saved artist must come from the editor.
        int id = store.addSong(file, "Kirtan", "<unknown>");

        // "extra_id" carries the media store id the editor loads the song by.
        SongTagEditorActivity editor = Robolectric.buildActivity(SongTagEditorActivity.class,
                new Intent(context, SongTagEditorActivity.class).putExtra("extra_id", id)).setup().get();
        ((EditText) editor.findViewById(R.id.title_edit)).setText("Asa Ki Vaar");
        ((EditText) editor.findViewById(R.id.artist_edit)).setText("Bhai Harjinder Singh");
        ((EditText) editor.findViewById(R.id.lyrics_edit)).setText("Line one");
        // Saving writes the tags into the file and finishes the editor.
        editor.findViewById(R.id.save).performClick();

        assertTrue(editor.isFinishing());
        Tag tag = AudioFileIO.read(file).getTag();
        assertEquals("Asa Ki Vaar", tag.getFirst(FieldKey.TITLE));
        assertEquals("Bhai Harjinder Singh", tag.getFirst(FieldKey.ARTIST));
        // The lyrics are read back from the file through a fresh song lookup.
        assertEquals("Line one", MusicUtil.getLyrics(SongLoader.getSong(context, id)));
    }
}
