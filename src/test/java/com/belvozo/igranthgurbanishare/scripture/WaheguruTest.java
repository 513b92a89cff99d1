/*
 * Robolectric tests that drive the Waheguru message screens by clicking their views and then read
 * the stored messages back from MyPreference. Before each test, AppSingletons is reset and both
 * scripture databases are opened. One test opens the display dialog from the pause button and
 * saves one message. The other two tests add two messages, reverse the list with imgArrangeMsg and
 * act on row 0, on Activity_Index_Home and on Activity_bookmark. They check that the message acted
 * on was the newest one. The shared write helper relies on the message editor being the most
 * recently shown dialog.
 */
package com.belvozo.igranthgurbanishare.scripture;

import android.app.Application;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Waheguru_Msg;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.downloader.db.DataGuruGranthHelper;
import com.belvozo.igranthgurbanishare.downloader.db.DataIndex_newGranthHelper;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
import com.belvozo.igranthgurbanishare.home.AppSingletons;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import com.belvozo.igranthgurbanishare.Activities.Activity_Index_Home;
import com.belvozo.igranthgurbanishare.Activities.Activity_bookmark;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;

import org.robolectric.shadows.ShadowDialog;
import java.util.List;

/** The Waheguru display screen from the options bar, and a saved message added to it. */
@RunWith(RobolectricTestRunner.class)
public class WaheguruTest {
    private Application app;

    @Before
    public void openDatabases() throws Exception {
        // reset runs before the application is fetched and the databases are opened, so singleton
        // state from an earlier test is cleared before this test's activities ask for it.
        AppSingletons.reset();
        app = RuntimeEnvironment.getApplication();
        new DataGuruGranthHelper(app).open();
        new DataIndex_newGranthHelper(app).open();
    }

    @Test
    public void showsTheDisplayAndSavesAMessage() {
        Activity_Index_Home home = Robolectric.buildActivity(Activity_Index_Home.class, new Intent(app, Activity_Index_Home.class)).setup().get();
        home.findViewById(R.id.btnPause).performClick();
        Dialog display = ShadowDialog.getLatestDialog();
        assertTrue(display.isShowing());
        assertTrue(display.findViewById(R.id.tv_Gurmukhi) != null);

        // These steps repeat what write() does: the latest dialog is taken as the message editor,
        // btnCancel is clicked, the text is set and btnSend saves it.
        home.findViewById(R.id.txtNoMsgs).performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        edit.findViewById(R.id.btnCancel).performClick();
        ((EditText) edit.findViewById(R.id.editMsg)).setText("Waheguru Ji");
        edit.findViewById(R.id.btnSend).performClick();
        java.util.List<com.belvozo.igranthgurbanishare.Model.Waheguru_Msg> saved = MyPreference.getInstance(app).getMessages();
        // The new message is read as the last stored entry, so this expects a save to append to
        // the end of the stored list.
        assertEquals("Waheguru Ji", saved.get(saved.size() - 1).getMsg());
    }

    @Test
    public void aMessageEditedOrDeletedInTheReversedListIsTheOneChosen() {
        Activity_Index_Home home = Robolectric.buildActivity(Activity_Index_Home.class, new Intent(app, Activity_Index_Home.class)).setup().get();
        for (String text : new String[]{"First", "Second"}) {
            home.findViewById(R.id.imgEditOp).performClick();
            write(text);
        }
        home.findViewById(R.id.linearPause).performClick();
        // After imgArrangeMsg the list shows the newest message first. The stored list is [First,
        // Second], so the shown list is [Second, First] and row 0 is Second. Editing row 0 turns
        // it into "Second, edited", and deleting row 0 then leaves only First.
        home.findViewById(R.id.imgArrangeMsg).performClick();
        ListView shown = home.findViewById(R.id.lvmsg);
        // getView builds row 0 anew instead of taking a laid-out child; clicking its relative_list
        // view is what picks the row for the edit and delete actions.
        shown.getAdapter().getView(0, null, shown).findViewById(R.id.relative_list).performClick();
        home.findViewById(R.id.txtEditMsg).performClick();
        write("Second, edited");
        assertEquals("Second, edited", ((Waheguru_Msg) shown.getAdapter().getItem(0)).getMsg());
        shown.getAdapter().getView(0, null, shown).findViewById(R.id.relative_list).performClick();
        home.findViewById(R.id.txtDeleteMsg).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work queued by the confirmation, so the deletion has
        // happened before the stored list is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Waheguru_Msg> saved = MyPreference.getInstance(app).getMessages();
        // If row 0 of the reversed list were used as index 0 of the stored order, First would be
        // deleted and Second would remain, so this check would fail.
        assertEquals(1, saved.size());
        assertEquals("First", saved.get(0).getMsg());
    }

    /** Writes text into the message dialog in front and saves it. */
    private static void write(String text) {
        // Takes whichever dialog was shown last, so this must be called straight after the click
        // that opens the message editor.
        Dialog edit = ShadowDialog.getLatestDialog();
        edit.findViewById(R.id.btnCancel).performClick();
        ((EditText) edit.findViewById(R.id.editMsg)).setText(text);
        edit.findViewById(R.id.btnSend).performClick();
    }

    @Test
    public void theMessagePickedInTheReversedListIsTheOneDeleted() {
        // Same pick-and-delete flow as on the home screen, but on Activity_bookmark, with messages
        // added through txtNoMsgs.
        Activity_bookmark screen = Robolectric.buildActivity(Activity_bookmark.class, new Intent(app, Activity_bookmark.class)).setup().get();
        for (String text : new String[]{"First message", "Second message"}) {
            screen.findViewById(R.id.txtNoMsgs).performClick();
            write(text);
        }
        screen.findViewById(R.id.linearPause).performClick();
        screen.findViewById(R.id.imgArrangeMsg).performClick();
        ListView messages = screen.findViewById(R.id.lvmsg);
        messages.getAdapter().getView(0, null, messages).findViewById(R.id.relative_list).performClick();
        screen.findViewById(R.id.txtDeleteMsg).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Waheguru_Msg> saved = MyPreference.getInstance(app).getMessages();
        assertEquals(1, saved.size());
        assertEquals("First message", saved.get(0).getMsg());
    }
}
