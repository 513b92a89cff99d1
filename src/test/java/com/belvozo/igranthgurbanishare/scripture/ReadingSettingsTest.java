package com.belvozo.igranthgurbanishare.scripture;

import android.app.Application;
import android.content.Intent;
import android.widget.CheckBox;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.Spinner;

import org.robolectric.RuntimeEnvironment;

import com.belvozo.igranthgurbanishare.Activities.BaniSettings;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Job 30: reading settings (a translation, the font size, the info language) saved in SggsSettingPref, as Fragment_Igranth's cardSetting starts the screen. */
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
        ((Spinner) a.findViewById(R.id.spinInfo)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pref.getinfoLangDefault());
    }
}
