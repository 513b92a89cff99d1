/*
 * Exercises Activity_Index_Home and the screens it opens, checking the Ang ranges in labels
 * against min and max page numbers queried straight from sggs2. Tabs fill their expandable lists
 * off the main thread. For that reason, loaded and the wait on the shabad RecyclerView both poll
 * up to 200 times, sleeping 20 ms and idling the main looper each time, about four seconds at
 * most. A click that starts a screen is only recorded by the shadow, so each test takes the
 * recorded intent and builds the next activity itself. The remaining tests open the Go To Page
 * dialog from child 2 of group 0 and check its digit filter, its range toasts and its hukamnama
 * lookup.
 */
package com.belvozo.igranthgurbanishare.scripture;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.app.Dialog;
import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import org.robolectric.RuntimeEnvironment;

import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Adapters.SectionsPagerAdapter;
import com.belvozo.igranthgurbanishare.downloader.db.DatabaseManager;
import com.belvozo.igranthgurbanishare.downloader.db.DataGuruGranthHelper;
import com.belvozo.igranthgurbanishare.downloader.db.DataIndex_newGranthHelper;
import net.sqlcipher.database.SQLiteDatabase;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.belvozo.igranthgurbanishare.Activities.Activity_Favorite_Detail;
import com.belvozo.igranthgurbanishare.Activities.Activity_Index_Home;
import com.belvozo.igranthgurbanishare.Activities.Activity_Index_ShabdList;
import com.belvozo.igranthgurbanishare.Activities.Activity_PathList;

/** The index tabs, the Angs of a raag and the shabads of a raag and writer picked in the index, opening one, and its Go To Page box. */
@RunWith(RobolectricTestRunner.class)
public class IndexTest {
    /**
     * Application from Robolectric, reset before each test and used as the context for intents and
     * the database.
     */
    private Application app;

    @Before
    public void openDatabases() {
        app = RuntimeEnvironment.getApplication();
        new DataGuruGranthHelper(app).open();
        // The index tabs and the direct queries below both read these databases, so they are
        // opened first.
        new DataIndex_newGranthHelper(app).open();
    }

    @Test
    public void listsTheShabadsOfARaagAndWriterAndOpensOne() throws InterruptedException {
        Activity_Index_Home index = Robolectric.buildActivity(Activity_Index_Home.class, new Intent(app, Activity_Index_Home.class)).setup().get();
        TabLayout tabs = index.findViewById(R.id.tabs);
        // The index is expected to carry exactly five tabs.
        assertEquals(5, tabs.getTabCount());
        SQLiteDatabase db = DatabaseManager.getInstance(app).openDatabase();
        // Lowest and highest page of raag 2, the range the raag's row label is expected to show.
        Cursor raag2 = db.rawQuery("select min(pageno), max(pageno) from sggs2 where ragid=?", new String[]{"2"});
        // Same range for writer 1 within raag 2, plus their count of distinct shabads, which the
        // shabad list length must equal.
        Cursor writer1 = db.rawQuery("select min(pageno), max(pageno), count(distinct shabadid) from sggs2 where ragid=? and writer_id=?", new String[]{"2", "1"});
        // Each aggregate query returns one row; the cursors must be moved onto it before any
        // column is read.
        raag2.moveToFirst();
        writer1.moveToFirst();

        // Granth/Raag & Bani: the row of Raag 2 shows its Angs
        ExpandableListView sources = loaded(index, 1);
        // In tab 1, child 1 of group 0 is expected to be raag 2; its label is a fixed prefix
        // followed by (min-max).
        assertEquals("\u0a05\u0a70\u0a17 :(" + raag2.getInt(0) + "-" + raag2.getInt(1) + ")",
                ((TextView) sources.getExpandableListAdapter().getChildView(0, 1, false, null, sources).findViewById(R.id.lblPunSource)).getText().toString());
        // Raag & Bani/Writer: Raag 2 > Writer 1 shows the Angs of that writer's lines and lists each of their shabads
        tabs.getTabAt(4).select();
        // In tab 4, group 1 child 0 is expected to be raag 2 with writer 1.
        ExpandableListView raags = loaded(index, 4);
        View pick = raags.getExpandableListAdapter().getChildView(1, 0, false, null, raags);
        assertEquals("\u0a05\u0a70\u0a17 :(" + writer1.getInt(0) + "-" + writer1.getInt(1) + ")", ((TextView) pick.findViewById(R.id.lblPunSource)).getText().toString());
        // Clicking linearTop starts Activity_Index_ShabdList; the recorded intent is then built
        // into a live activity.
        pick.findViewById(R.id.linearTop).performClick();
        Activity_Index_ShabdList list = Robolectric.buildActivity(Activity_Index_ShabdList.class, shadowOf(index).getNextStartedActivity()).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler_pager);
        // The adapter is set only after a background load, so this polls the same way loaded does.
        for (int i = 0; i < 200 && rv.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One entry is expected per distinct shabad of that raag and writer.
        assertEquals(writer1.getInt(2), rv.getAdapter().getItemCount());
        // Without a measure and layout pass the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition returns null; 1000 by 2000 is enough room for row 0.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        // The tapped position travels to the next screen as the index extra, so the first row
        // gives 0.
        assertEquals(0, next.getIntExtra("index", -1));

        Activity_Favorite_Detail detail = Robolectric.buildActivity(Activity_Favorite_Detail.class, next).setup().get();
        ListView lines = detail.findViewById(R.id.lvData);
        assertTrue(lines.getAdapter().getCount() > 0);
        Ang_Details line = (Ang_Details) lines.getAdapter().getItem(0);
        // The opened shabad's first line must belong to raag 2 and to the writer named in the test
        // data.
        assertEquals("2", line.getRaag_Id());
        assertEquals("Sample Writer 1", line.getWriter());
    }

    /** The expandable list of the index tab at position, once its raags are loaded. */
    private ExpandableListView loaded(Activity_Index_Home index, int position) throws InterruptedException {
        ViewPager pager = index.findViewById(R.id.viewpager);
        // Gets the tab's fragment from SectionsPagerAdapter and looks up the list inside that
        // fragment's view.
        ExpandableListView view = ((SectionsPagerAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.expandableListView);
        // The loop stops as soon as an adapter appears; after 200 rounds it returns the view
        // anyway, so the caller's assertion is what fails.
        for (int i = 0; i < 200 && view.getExpandableListAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view;
    }

    @Test
    public void goToPageTakesDigitsOnlyAndTellsAnAngWithoutHukamnama() {
        Activity_Index_Home index = Robolectric.buildActivity(Activity_Index_Home.class, new Intent(app, Activity_Index_Home.class)).setup().get();
        ExpandableListView granths = index.findViewById(R.id.expandableListView);
        // Child 2 of group 0 opens the Go To Page dialog, which ShadowDialog then returns as the
        // latest dialog.
        granths.getExpandableListAdapter().getChildView(0, 2, false, null, granths).findViewById(R.id.linearTop).performClick();
        Dialog go = ShadowDialog.getLatestDialog();
        EditText page = go.findViewById(R.id.editGoto);
        // A letter then a digit are sent as real key down and key up events; the box is expected
        // to drop A and keep only 0.
        for (int key : new int[]{KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_0}) {
            page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals("0", page.getText().toString());
        go.findViewById(R.id.checkHukamnama).performClick();
        go.findViewById(R.id.btnGoto).performClick();
        Activity_Favorite_Detail hukamnama = Robolectric.buildActivity(Activity_Favorite_Detail.class, shadowOf(index).getNextStartedActivity()).setup().get();
        // With the hukamnama box checked, Ang 0 has none, and the detail screen reports that in
        // tv_no_connection instead of listing lines.
        assertEquals("No Hukamnama found for Ang 0", ((TextView) hukamnama.findViewById(R.id.tv_no_connection)).getText().toString());
    }

    @Test
    public void entryMenuOpensTheSundarGutka() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("Writer", true);
        // Writer mode with source 1 are the extras this test supplies to build the shabad list.
        bundle.putInt("sourceId", 1);
        Activity_Index_ShabdList list = Robolectric.buildActivity(Activity_Index_ShabdList.class,
                new Intent(app, Activity_Index_ShabdList.class).putExtras(bundle)).setup().get();
        list.findViewById(R.id.btnPause).performClick();
        // btnPause opens a dialog; its home-menu image opens a second one, and getLatestDialog
        // then returns that newer dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.imghomeMenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linearBani).performClick();
        // The linearBani entry is expected to start the Sundar Gutka list, Activity_PathList.
        assertEquals(Activity_PathList.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void goToPageKeepsItsBoxOpenForAPageOutOfRangeOrTooLongForAnInt() {
        Activity_Index_Home index = Robolectric.buildActivity(Activity_Index_Home.class, new Intent(app, Activity_Index_Home.class)).setup().get();
        ExpandableListView granths = index.findViewById(R.id.expandableListView);
        granths.getExpandableListAdapter().getChildView(0, 2, false, null, granths).findViewById(R.id.linearTop).performClick();
        Dialog go = ShadowDialog.getLatestDialog();
        ((EditText) go.findViewById(R.id.editGoto)).setText("1431");
        go.findViewById(R.id.btnGoto).performClick();
        // 1431, one past the last page, gives the range toast that names 1430.
        assertEquals("Please enter Page no within 1430", ShadowToast.getTextOfLatestToast());
        ((EditText) go.findViewById(R.id.editGoto)).setText("12345678901");
        go.findViewById(R.id.btnGoto).performClick();
        // Eleven digits cannot parse as an int; here the shorter toast is expected, unlike on the
        // page screen.
        assertEquals("Please enter Page no", ShadowToast.getTextOfLatestToast());
        // Neither bad entry dismisses the dialog, so the user can correct it.
        assertTrue(go.isShowing());
    }
}
