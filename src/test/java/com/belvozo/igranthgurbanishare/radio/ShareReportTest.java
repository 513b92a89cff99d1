/*
 * Selects the first station on the Popular page and runs three of its menu actions. The share
 * action starts a chooser whose text names the station. The report action opens a form whose send
 * button starts an ACTION_SEND intent and hides the form. The disclaimer action shows a panel with
 * its title and text on screen, and the panel's button closes it.
 */
package com.belvozo.igranthgurbanishare.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Popular;
import com.belvozo.igranthgurbanishare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

/** A selected station is shared, reported by mail, and its disclaimer (title and text) shown and closed. */
@RunWith(RobolectricTestRunner.class)
public class ShareReportTest {

    @Test
    public void stationIsSharedReportedAndItsDisclaimerShown() throws Exception {
        HomeActivity home = Radio.home();
        // Drawer position 2 opens the Popular fragment, which is then looked up.
        home.onItemClick(null, null, 2, 2);
        Fragment_Popular popular = Radio.fragment(home, Fragment_Popular.class);
        // Tapping the row's imgOp button selects that station, so the menu actions that follow act
        // on it.
        Radio.list(popular).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgOp).performClick();

        popular.onOptionsItemSelected(new RoboMenuItem(R.id.action_share_r));
        // The share intent is wrapped in a chooser, so the text is read from the inner
        // EXTRA_INTENT.
        Intent share = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Sample Kirtan Radio"));

        popular.onOptionsItemSelected(new RoboMenuItem(R.id.action_req));
        assertEquals(View.VISIBLE, home.findViewById(R.id.linearReportF).getVisibility());
        ((EditText) home.findViewById(R.id.txtMsgReport1F)).setText("The stream stops");
        home.findViewById(R.id.btnSendReportF).performClick();
        // Sending the report starts an ACTION_SEND intent carrying the message entered above.
        assertEquals(Intent.ACTION_SEND, shadowOf(home).getNextStartedActivity().getAction());
        assertEquals(View.GONE, home.findViewById(R.id.linearReportF).getVisibility());

        popular.onOptionsItemSelected(new RoboMenuItem(R.id.action_dis1));
        assertEquals(View.VISIBLE, home.findViewById(R.id.linearDisclamerF).getVisibility());
        // Idling lets the panel lay out, since getGlobalVisibleRect returns false for views that
        // have not been laid out.
        ShadowLooper.idleMainLooper();
        TextView title = home.findViewById(R.id.tvTitleDisF);
        TextView text = home.findViewById(R.id.txtMsgDisF);
        assertTrue(title.getGlobalVisibleRect(new Rect()) && text.getGlobalVisibleRect(new Rect())); // on the screen
        assertEquals("Disclaimer", title.getText().toString());
        // The panel's text must match the app's disclaimer string resource exactly.
        assertEquals(home.getString(R.string.disclaimer), text.getText().toString());
        home.findViewById(R.id.btnSendDisF).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.linearDisclamerF).getVisibility());
    }
}
