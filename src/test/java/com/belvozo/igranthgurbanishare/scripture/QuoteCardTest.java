package com.belvozo.igranthgurbanishare.scripture;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.downloader.db.DataGuruGranthHelper;
import com.belvozo.igranthgurbanishare.downloader.db.DataIndex_newGranthHelper;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.widget.TextView;

import com.belvozo.igranthgurbanishare.Activities.Activity_Quote_Dialog;
import com.belvozo.igranthgurbanishare.Constants.Constant;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 32: the quote card of a line, set in Constant.quoteDetails as Fragment_Home's quote row does, and shared as text. */
@RunWith(RobolectricTestRunner.class)
public class QuoteCardTest {
    private Application app;

    @Before
    public void openDatabases() {
        app = RuntimeEnvironment.getApplication();
        new DataGuruGranthHelper(app).open();
        new DataIndex_newGranthHelper(app).open();
    }

    @Test
    public void showsAndSharesTheQuote() {
        Ang_Details line = new GranthDao(app).GetdataByPage("1").get(0);
        Constant.quoteDetails = new ArrayList<>();
        Constant.quoteDetails.add(line);
        Constant.quoteType = Constant.QUOTE_LINE;
        Activity_Quote_Dialog a = Robolectric.buildActivity(Activity_Quote_Dialog.class, new Intent(app, Activity_Quote_Dialog.class)).setup().get();
        assertEquals(line.getGurmukhi(), ((TextView) a.findViewById(R.id.tv_Gurmukhi)).getText().toString());
        a.findViewById(R.id.btnShare).performClick();
        Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Ang 1"));
    }
}
