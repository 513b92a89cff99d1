/*
 * Starts HomeActivity, finds its Fragment_Home, and checks that the quote RecyclerView holds four
 * cards. It lays the list out by hand to reach the first card and read its Gurmukhi text. It then
 * taps the card and skips recorded intents until one targets Activity_Quote_Dialog. That screen,
 * built from the intent, must show the same text. Its share button must start an intent whose
 * EXTRA_INTENT carries text citing the Ang of entry 0 in Constant.quoteDetails.
 */
package com.belvozo.igranthgurbanishare.scripture;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.downloader.db.DataGuruGranthHelper;
import com.belvozo.igranthgurbanishare.downloader.db.DataIndex_newGranthHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import android.widget.TextView;

import com.belvozo.igranthgurbanishare.Activities.Activity_Quote_Dialog;
import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Home;
import com.belvozo.igranthgurbanishare.Constants.Constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab's four quote cards of random lines; one opened in the quote card screen and shared as text. */
@RunWith(RobolectricTestRunner.class)
public class QuoteCardTest {
    /**
     * Application from Robolectric, reset before each test.
     */
    private Application app;

    @Before
    public void openDatabases() {
        app = RuntimeEnvironment.getApplication();
        new DataGuruGranthHelper(app).open();
        // The random quotes come from these databases, so they must be open before HomeActivity
        // loads.
        new DataIndex_newGranthHelper(app).open();
    }

    @Test
    public void homeTabShowsFourQuoteCardsAndOpensOne() {
        // AsyncTask work runs inline on the calling thread, so the quotes are loaded during setup
        // rather than on a background executor.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Drains main-thread messages posted during setup so the fragment and its adapter are in
        // place.
        ShadowLooper.idleMainLooper();
        Fragment tab = home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof Fragment_Home).findFirst().get();
        RecyclerView cards = tab.getView().findViewById(R.id.recycle_Quote);
        assertEquals(4, cards.getAdapter().getItemCount());
        // A manual measure and layout make RecyclerView create holders; otherwise
        // findViewHolderForAdapterPosition returns null.
        cards.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        cards.layout(0, 0, 1000, 1000);
        View card = cards.findViewHolderForAdapterPosition(0).itemView;
        String text = ((TextView) card.findViewById(R.id.tv_Gurmukhi)).getText().toString();
        // At least 30 characters, so the card is carrying a line of text rather than a short
        // label.
        assertTrue(text.length() >= 30);
        card.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // The home screen may start other activities first; each call pops the next recorded
        // intent until the quote screen's intent is reached.
        while (!Activity_Quote_Dialog.class.getName().equals(next.getComponent().getClassName()))
            next = shadowOf(home).getNextStartedActivity();

        Activity_Quote_Dialog a = Robolectric.buildActivity(Activity_Quote_Dialog.class, next).setup().get();
        // The quote screen must show exactly the text the tapped card showed.
        assertEquals(text, ((TextView) a.findViewById(R.id.tv_Gurmukhi)).getText().toString());
        a.findViewById(R.id.btnShare).performClick();
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Assumes card 0 corresponds to quoteDetails entry 0, so its Ang number must appear in the
        // shared text.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Ang " + Constant.quoteDetails.get(0).getPage_no()));
    }
}
