package com.belvozo.igranthgurbanishare.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.Switch;

import com.belvozo.igranthgurbanishare.Activities.EqualizerActivity;
import com.belvozo.igranthgurbanishare.Activities.MainActivity;
import com.belvozo.igranthgurbanishare.Activities.Settings;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.HistoryPref;
import com.belvozo.igranthgurbanishare.Utility.HistoryPreference;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Jobs 17, 18 and 20: the settings screen, the equalizer, and removing ads without a purchase. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @Test
    public void settingsSaveTheSwitchesAndStorageAndOpenTheEqualizer() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        ((Switch) settings.findViewById(R.id.switch_recor)).setChecked(true);
        ((Switch) settings.findViewById(R.id.switch_auto)).setChecked(true);
        assertEquals(1, MyPreference.getInstance(settings).getRecor());
        assertEquals(1, MyPreference.getInstance(settings).getReplay());
        ((Switch) settings.findViewById(R.id.switch_auto)).setChecked(false);
        assertEquals(0, MyPreference.getInstance(settings).getReplay());

        ((RadioButton) settings.findViewById(R.id.rd_internal)).setChecked(true);
        assertEquals("internal", HistoryPreference.getInstance(settings).GetSavedStoragePref());

        settings.findViewById(R.id.frame_equalizer).performClick();
        assertEquals(EqualizerActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void equalizerPresetIsSavedAndSetsTheBands() {
        EqualizerActivity equalizer = Robolectric.buildActivity(EqualizerActivity.class).setup().get();
        Spinner presets = equalizer.findViewById(R.id.spinner);
        assertTrue(presets.getAdapter().getCount() > 1);
        presets.setSelection(1);
        ShadowLooper.idleMainLooper();
        assertEquals(1, HistoryPref.getInstance(equalizer).GetSavedPreset());
        assertEquals(2000, ((SeekBar) equalizer.findViewById(R.id.bar_1)).getMax());
    }

    @Test
    public void removeAdsOffersThePurchaseAndUnpaidAdsStay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_remove_ads).performClick();
        assertEquals("Billing not initialized.", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.subscribeButton).performClick();
        assertEquals("Billing not initialized.", ShadowToast.getTextOfLatestToast());
        assertFalse(HistoryPref.getInstance(main).GetNoAds());
    }
}
