package com.belvozo.igranthgurbanishare.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_GuruDetail;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_GuruList;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Sikhism;
import com.belvozo.igranthgurbanishare.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The fragments HomeActivity opens: Sikhism (35), station lists (7, 13), my stations (10). */
@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    @Before
    public void setUp() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private HomeActivity home() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private Fragment open(HomeActivity activity, Fragment fragment) {
        activity.CreateFragment(fragment);
        return shown(activity);
    }

    private Fragment shown(HomeActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void clickRow(Fragment fragment, int position) {
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_pager);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Sikhism: the topic list leads to the Gurus, and a Guru's row to his page from the assets. */
    @Test
    public void sikhismTopicsLeadToAGurusPage() {
        HomeActivity activity = home();
        Fragment topics = open(activity, new Fragment_Sikhism());
        RecyclerView list = topics.getView().findViewById(R.id.recycler_pager);
        assertEquals(9, list.getAdapter().getItemCount());

        clickRow(topics, 0);
        Fragment gurus = shown(activity);
        assertTrue(gurus instanceof Fragment_GuruList);
        clickRow(gurus, 0);
        Fragment page = shown(activity);
        assertTrue(page instanceof Fragment_GuruDetail);
        WebView web = page.getView().findViewById(R.id.WebView);
        assertEquals("file:///android_asset/Sikhism/English/guru_details/guru_details_guru_nanak_dev_ji.html",
                shadowOf(web).getLastLoadedUrl());
    }
}
