package com.belvozo.igranthgurbanishare.scripture;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import org.robolectric.RuntimeEnvironment;

import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.downloader.db.DataGuruGranthHelper;
import com.belvozo.igranthgurbanishare.downloader.db.DataIndex_newGranthHelper;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;

import org.junit.Before;
import org.robolectric.shadows.ShadowDialog;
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
import com.belvozo.igranthgurbanishare.Model.Raag_Details;
import com.belvozo.igranthgurbanishare.downloader.db.RagDao;

/** Job 22: the index tabs, the shabads of a raag picked in the index (extras of Fragment_Index_Source), opening one, and its Go To Page box. */
@RunWith(RobolectricTestRunner.class)
public class IndexTest {
    private Application app;

    @Before
    public void openDatabases() {
        app = RuntimeEnvironment.getApplication();
        new DataGuruGranthHelper(app).open();
        new DataIndex_newGranthHelper(app).open();
    }

    @Test
    public void listsTheShabadsOfARaagAndOpensOne() throws InterruptedException {
        Activity_Index_Home index = Robolectric.buildActivity(Activity_Index_Home.class, new Intent(app, Activity_Index_Home.class)).setup().get();
        assertEquals(5, ((TabLayout) index.findViewById(R.id.tabs)).getTabCount());

        Raag_Details raag = new RagDao(app).getDataBySource(1).get(0);
        Bundle bundle = new Bundle();
        bundle.putBoolean("Source", true);
        bundle.putInt("sourceId", 1);
        bundle.putInt("ragId", raag.getRaag_Id());
        bundle.putString("PageLimit", raag.getStartPage() + "-" + raag.getEndPage());
        bundle.putString("RaagNameE", raag.getRaag_English());
        bundle.putString("RaagNameP", raag.getRaag_Akhar());
        Activity_Index_ShabdList list = Robolectric.buildActivity(Activity_Index_ShabdList.class,
                new Intent(app, Activity_Index_ShabdList.class).putExtras(bundle)).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler_pager);
        for (int i = 0; i < 200 && rv.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(rv.getAdapter().getItemCount() > 0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(0, next.getIntExtra("index", -1));

        Activity_Favorite_Detail detail = Robolectric.buildActivity(Activity_Favorite_Detail.class, next).setup().get();
        ListView lines = detail.findViewById(R.id.lvData);
        assertTrue(lines.getAdapter().getCount() > 0);
        assertEquals(raag.getRaag_Id() + "", ((Ang_Details) lines.getAdapter().getItem(0)).getRaag_Id());
    }

    @Test
    public void goToPageTakesDigitsOnlyAndTellsAnAngWithoutHukamnama() {
        Activity_Index_Home index = Robolectric.buildActivity(Activity_Index_Home.class, new Intent(app, Activity_Index_Home.class)).setup().get();
        ExpandableListView granths = index.findViewById(R.id.expandableListView);
        granths.getExpandableListAdapter().getChildView(0, 2, false, null, granths).findViewById(R.id.linearTop).performClick();
        Dialog go = ShadowDialog.getLatestDialog();
        EditText page = go.findViewById(R.id.editGoto);
        for (int key : new int[]{KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_0}) {
            page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
            page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
        }
        assertEquals("0", page.getText().toString());
        go.findViewById(R.id.checkHukamnama).performClick();
        go.findViewById(R.id.btnGoto).performClick();
        Activity_Favorite_Detail hukamnama = Robolectric.buildActivity(Activity_Favorite_Detail.class, shadowOf(index).getNextStartedActivity()).setup().get();
        assertEquals("No Hukamnama found for Ang 0", ((TextView) hukamnama.findViewById(R.id.tv_no_connection)).getText().toString());
    }

    @Test
    public void entryMenuOpensTheSundarGutka() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("Writer", true);
        bundle.putInt("sourceId", 1);
        Activity_Index_ShabdList list = Robolectric.buildActivity(Activity_Index_ShabdList.class,
                new Intent(app, Activity_Index_ShabdList.class).putExtras(bundle)).setup().get();
        list.findViewById(R.id.btnPause).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.imghomeMenu).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linearBani).performClick();
        assertEquals(Activity_PathList.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
