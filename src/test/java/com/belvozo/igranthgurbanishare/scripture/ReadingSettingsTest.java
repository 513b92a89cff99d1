package com.belvozo.igranthgurbanishare.scripture;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.SeekBar;

import org.robolectric.RuntimeEnvironment;

import com.belvozo.igranthgurbanishare.Activities.BaniSettings;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Job 30: reading settings saved in SggsSettingPref, as Fragment_Igranth's cardSetting starts the screen. */
@RunWith(RobolectricTestRunner.class)
public class ReadingSettingsTest {
    @Test
    public void savesTheTranslationsAndFontSize() {
        Application app = RuntimeEnvironment.getApplication();
        SggsSettingPref pref = SggsSettingPref.getInstance(app);
        boolean pun = pref.GetTransPun();
        BaniSettings a = Robolectric.buildActivity(BaniSettings.class, new Intent(app, BaniSettings.class)).setup().get();
        ((CheckBox) a.findViewById(R.id.checkPunjabi)).performClick();
        assertEquals(!pun, pref.GetTransPun());
        ((SeekBar) a.findViewById(R.id.seekShabad)).setProgress(15);
        assertEquals(30f, pref.getShabadFont(), 0f);
    }
}
