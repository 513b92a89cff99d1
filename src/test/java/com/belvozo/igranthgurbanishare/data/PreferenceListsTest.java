package com.belvozo.igranthgurbanishare.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Folder_List;
import com.belvozo.igranthgurbanishare.Utility.BaniHistoryPref;
import com.belvozo.igranthgurbanishare.Utility.CalendarPrefrence;
import com.belvozo.igranthgurbanishare.Utility.PlayListPrefrences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The lists kept in preferences: shabad history, offline playlists, calendar event kinds. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceListsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void historyKeepsShabadsInTheOrderOpened() {
        BaniHistoryPref history = BaniHistoryPref.getInstance(context);
        List<Ang_Details> before = history.getHistory(context);
        int size = before == null ? 0 : before.size();
        for (int line : new int[]{5, 3}) {
            Ang_Details details = new Ang_Details();
            details.SetLIneID(line);
            history.addHistory(context, details);
        }
        List<Ang_Details> after = history.getHistory(context);
        assertEquals(size + 2, after.size());
        assertEquals(3, after.get(size + 1).getLineID());
    }

    @Test
    public void aPlaylistIsAddedOncePerListId() {
        PlayListPrefrences playlists = PlayListPrefrences.getInstance(context);
        Folder_List folder = new Folder_List();
        folder.setName("Sample");
        folder.setList_id(playlists.getNextListId());
        playlists.addNotification(folder);
        int size = playlists.getPlaylist().size();
        Folder_List same = new Folder_List();
        same.setList_id(folder.getList_id());
        playlists.addNotification(same);
        assertEquals(size, playlists.getPlaylist().size());
        assertTrue(playlists.containNotification(same));
    }

    @Test
    public void eachLunarEventKindIsShownUntilSwitchedOff() {
        CalendarPrefrence pref = CalendarPrefrence.getInstance(context);
        assertTrue(pref.ifKabirShown());
        pref.setKAbirShown(false);
        assertFalse(pref.ifKabirShown());
        assertTrue(pref.ifRAvidasShown());
        pref.setKAbirShown(true);
    }
}
