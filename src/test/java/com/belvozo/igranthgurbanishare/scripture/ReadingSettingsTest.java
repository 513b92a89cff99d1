/*
 * Changes controls on BaniSettings and reads each result straight back from the SggsSettingPref
 * singleton, so every change is expected to be stored at once with no separate save step. It then
 * opens page 14 of Guru Granth and renders row 0 through the adapter. That check shows that
 * larivaar and both transliterations reach the reading screen.
 */
package com.belvozo.igranthgurbanishare.scripture;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.Spinner;

import org.robolectric.RuntimeEnvironment;

import com.belvozo.igranthgurbanishare.Activities.Activity_Guru_Granth;
import com.belvozo.igranthgurbanishare.Activities.BaniSettings;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Reading settings (a translation, the font size, the info language) saved in SggsSettingPref, as Fragment_Igranth's cardSetting starts the screen; transliterations and larivaar shown on a reading screen. */
@RunWith(RobolectricTestRunner.class)
public class ReadingSettingsTest {
    @Test
    public void savesTheTranslationsAndFontSize() {
        Application app = RuntimeEnvironment.getApplication();
        SggsSettingPref pref = SggsSettingPref.getInstance(app);
        // The current flag is read first, so the check after the click holds whichever way it
        // started.
        boolean pun = pref.GetTransPun();
        BaniSettings a = Robolectric.buildActivity(BaniSettings.class, new Intent(app, BaniSettings.class)).setup().get();
        ((CheckBox) a.findViewById(R.id.checkPunjabi)).performClick();
        assertEquals(!pun, pref.GetTransPun());
        ((SeekBar) a.findViewById(R.id.seekShabad)).setProgress(15);
        // Seek progress 15 is expected to be stored as a shabad font size of 30.
        assertEquals(30f, pref.getShabadFont(), 0f);
        ((Spinner) a.findViewById(R.id.spinInfo)).setSelection(2);
        // Idling lets the spinner's selection callback run; only after that does position 2 appear
        // as info language 3.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pref.getinfoLangDefault());

        // English and Hindi transliterations and larivaar on: the reading screens show them
        for (int id : new int[]{R.id.checkTransEng, R.id.checkTransHindi, R.id.checkLarivaar})
            if (!((CheckBox) a.findViewById(id)).isChecked())
                a.findViewById(id).performClick();
        Activity_Guru_Granth page = Robolectric.buildActivity(Activity_Guru_Granth.class,
                new Intent(app, Activity_Guru_Granth.class).putExtra("Granth", 1).putExtra("PageNo", 14)).setup().get();
        ListView lines = page.findViewById(R.id.lvData);
        Ang_Details line = (Ang_Details) lines.getAdapter().getItem(0);
        // Asking the adapter for a fresh row with a null convertView gives readable text without
        // laying out the list.
        View row = lines.getAdapter().getView(0, null, lines);
        // With larivaar on, the Gurmukhi is expected with every space removed.
        assertEquals(line.getGurmukhi().replace(" ", ""), ((TextView) row.findViewById(R.id.tv_Gurmukhi)).getText().toString());
        assertEquals(line.getEngTransliteration(), ((TextView) row.findViewById(R.id.tv_English)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_English).getVisibility());
        // Both transliteration views must be visible, not just filled.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_Hindi).getVisibility());
    }
}
