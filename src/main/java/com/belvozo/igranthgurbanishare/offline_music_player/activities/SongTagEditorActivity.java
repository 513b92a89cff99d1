/*
 * Loads a song from the media library by the id in the starting intent, shows its file name as the
 * title and fills six text fields from the file's current tags. KEYS and FIELDS are read in step,
 * so the field at each index edits the tag at that index. Saving reads the file again, writes
 * every field into its tag, commits it to disk and asks the media scanner to rescan the path so
 * the library shows the new values.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.activities;

import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.offline_music_player.loaders.SongLoader;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Song;

import org.jaudiotagger.audio.AudioFile;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.jaudiotagger.tag.Tag;
import org.jaudiotagger.tag.TagOptionSingleton;

import java.io.File;

/**
 * Edits the tags (title, artist, album, genre, year, lyrics) of the song whose media store id is
 * the "extra_id" extra, and writes them into its file.
 */
public class SongTagEditorActivity extends AppCompatActivity {
    public static final String EXTRA_ID = "extra_id";
    /**
     * Must keep the same length and order as FIELDS; both loops index the two arrays with the same
     * i.
     */
    private static final FieldKey[] KEYS = {FieldKey.TITLE, FieldKey.ARTIST, FieldKey.ALBUM, FieldKey.GENRE, FieldKey.YEAR, FieldKey.LYRICS};
    private static final int[] FIELDS = {R.id.title_edit, R.id.artist_edit, R.id.album_edit, R.id.genre_edit, R.id.year_edit, R.id.lyrics_edit};
    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Puts the tag library in its Android mode before any file is read or written.
        TagOptionSingleton.getInstance().setAndroid(true);
        // With no extra the id is -1, and a null result from SongLoader closes the editor before
        // any layout is set.
        Song song = SongLoader.getSong(this, getIntent().getIntExtra(EXTRA_ID, -1));
        if (song == null) {
            Toast.makeText(this, "This file is not in the media library", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setContentView(R.layout.activity_song_tag_editor);
        file = new File(song.data);
        setTitle(file.getName());
        try {
            Tag tag = AudioFileIO.read(file).getTag();
            if (tag != null) {
                for (int i = 0; i < KEYS.length; i++) {
                    ((EditText) findViewById(FIELDS[i])).setText(tag.getFirst(KEYS[i]));
                }
            }
        } catch (Exception e) {
            // A read failure leaves the fields blank but keeps the editor open; saving then writes
            // only what was typed, and each blank field deletes its tag.
            Toast.makeText(this, "Cannot read the tags: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
        findViewById(R.id.save).setOnClickListener(v -> save());
    }

    /**
     * Writes each field (an empty one removes its tag), lets the media store read the file again
     * and closes the editor.
     */
    private void save() {
        try {
            AudioFile audioFile = AudioFileIO.read(file);
            // A file with no tag gets a default one, so setField has somewhere to write.
            Tag tag = audioFile.getTagOrCreateAndSetDefault();
            for (int i = 0; i < KEYS.length; i++) {
                // Trimmed, so a field holding only spaces counts as empty and deletes its tag.
                String value = ((EditText) findViewById(FIELDS[i])).getText().toString().trim();
                if (value.isEmpty()) {
                    tag.deleteField(KEYS[i]);
                } else {
                    tag.setField(KEYS[i], value);
                }
            }
            audioFile.commit();
        } catch (Exception e) {
            Toast.makeText(this, "Cannot write the tags: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            // On failure the editor stays open with the typed values, and no rescan happens.
            return;
        }
        // Reached only after a successful commit; with no callback, the scan runs without
        // reporting back to this screen.
        MediaScannerConnection.scanFile(getApplicationContext(), new String[]{file.getAbsolutePath()}, null, null);
        Toast.makeText(this, "Tags saved", Toast.LENGTH_SHORT).show();
        finish();
    }
}
