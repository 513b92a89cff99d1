/*
 * Checks that the preference-backed playlist store ignores a second folder whose list ID it
 * already holds, matching entries by that ID even when the name is unset.
 */
package com.belvozo.igranthgurbanishare.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belvozo.igranthgurbanishare.Model.Folder_List;
import com.belvozo.igranthgurbanishare.Utility.PlayListPrefrences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The lists kept in preferences: offline playlists. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceListsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aPlaylistIsAddedOncePerListId() {
        // The store may already hold entries, so the test compares sizes before and after the
        // second add rather than absolute counts.
        PlayListPrefrences playlists = PlayListPrefrences.getInstance(context);
        Folder_List folder = new Folder_List();
        folder.setName("Sample");
        folder.setList_id(playlists.getNextListId());
        playlists.addNotification(folder);
        int size = playlists.getPlaylist().size();
        Folder_List same = new Folder_List();
        // Only the list ID is copied. The name stays unset, yet containNotification must still
        // find the entry.
        same.setList_id(folder.getList_id());
        playlists.addNotification(same);
        assertEquals(size, playlists.getPlaylist().size());
        assertTrue(playlists.containNotification(same));
    }
}
