/*
 * Checks an episode's info dialog. The test first gives station 104 lyrics id "4" in the stations
 * table, then opens that podcast's first episode and its info. The dialog must list 13 shabad
 * lines, and the English line must follow the translation switch both ways, whatever state the
 * switch starts in.
 */
package com.belvozo.igranthgurbanishare.radio;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Podcast;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Poscast_Stations;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.downloader.db.AddStationDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** An episode's info shows the lines of its shabad, and the translation switch shows or hides the English. */
@RunWith(RobolectricTestRunner.class)
public class StationInfoTest {

    @Test
    public void infoShowsTheShabadsLinesWithTheChosenTranslation() throws Exception {
        HomeActivity home = Radio.home();
        AddStationDao stations = new AddStationDao(home);
        List<Model_Stations> all = stations.Getdata();
        for (Model_Stations station : all) {
            // Only station 104 is changed; the rest are written back as they were read.
            if (station.getRadio_id().equals("104")) station.setLyrics("4");
        }
        // The whole table is cleared and rewritten with the edited list, so the new lyrics value
        // is stored before the pages read it.
        stations.DeleteData();
        stations.add_data(all);

        home.SetupPodacstPager(0);
        // Podcast row 1 opens the episodes fragment for that station.
        Radio.list(Radio.fragment(home, Fragment_Podcast.class)).findViewHolderForAdapterPosition(1).itemView.performClick();
        Fragment_Poscast_Stations episodes = Radio.fragment(home, Fragment_Poscast_Stations.class);
        RecyclerView list = Radio.list(episodes);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgOpt).performClick();
        episodes.getView().findViewById(R.id.btnInfo).performClick();

        Dialog info = ShadowDialog.getLatestDialog();
        ListView lines = info.findViewById(R.id.lv_drawer_settings);
        assertEquals(13, lines.getAdapter().getCount());
        TextView first = lines.getAdapter().getView(0, null, lines).findViewById(R.id.tv_Gurmukhi);
        // The first line's Gurmukhi text is compared after trimming, so padding around it does not
        // matter.
        assertEquals("mwieAw kIrqn AMimRq jl nwm sMgq ]1]", first.getText().toString().trim());

        info.findViewById(R.id.imgSetting).performClick();
        CompoundButton english = ShadowDialog.getLatestDialog().findViewById(R.id.checkTransEng1);
        // The switch is flipped from whatever state it has now, and the expected visibility is
        // worked out from the new state.
        english.setChecked(!english.isChecked());
        int shown = english.isChecked() ? View.VISIBLE : View.GONE;
        assertEquals(shown, lines.getAdapter().getView(0, null, lines).findViewById(R.id.tv_Eng).getVisibility());
        english.setChecked(!english.isChecked());
        // VISIBLE is 0 and GONE is 8, so 0 + 8 - shown gives the opposite of shown: 8 when shown
        // was 0, and 0 when shown was 8.
        assertEquals(View.VISIBLE + View.GONE - shown, lines.getAdapter().getView(0, null, lines).findViewById(R.id.tv_Eng).getVisibility());
    }
}
