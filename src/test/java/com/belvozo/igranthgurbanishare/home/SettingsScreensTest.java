/*
 * Drives the Settings, EqualizerActivity and MainActivity screens under Robolectric. Switch and
 * storage choices are checked in two ways: by building a fresh Settings screen and reading its
 * views, and by reading MyPreference, HistoryPreference and StorageUtils.FILE_ROOT directly. The
 * equalizer test installs the PresetEqualizer shadow, so a chosen preset shows up as a known band
 * level on the seek bar. The remove-ads test clicks through with no purchase made and expects
 * HistoryPref.GetNoAds to stay false. AppSingletons.reset runs before and after each test.
 */
package com.belvozo.igranthgurbanishare.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.audiofx.Equalizer;
import android.os.Environment;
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
import com.belvozo.igranthgurbanishare.downloader.utils.StorageUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowEqualizer;

import java.io.File;

/** The settings screen (its switches kept, downloads on the chosen storage), the equalizer, and removing ads without a purchase. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @After
    public void cleanUp() throws Exception {
        AppSingletons.reset();
    }

    @Before
    public void setUp() throws Exception {
        AppSingletons.reset();
    }


    @Test
    public void settingsSaveTheSwitchesAndStorageAndOpenTheEqualizer() {
        // This instance is the one whose views are changed; the second instances built below only
        // read back what was saved.
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        ((Switch) settings.findViewById(R.id.switch_push)).setChecked(false);
        // A newly built screen shows the push switch off only if unchecking it was stored.
        assertFalse(((Switch) Robolectric.buildActivity(Settings.class).setup().get().findViewById(R.id.switch_push)).isChecked());
        ((Switch) settings.findViewById(R.id.switch_recor)).setChecked(true);
        ((Switch) settings.findViewById(R.id.switch_auto)).setChecked(true);
        // Checking a switch is stored as 1 and unchecking as 0, shown by the auto switch going
        // from 1 to 0 below.
        assertEquals(1, MyPreference.getInstance(settings).getRecor());
        assertEquals(1, MyPreference.getInstance(settings).getReplay());
        ((Switch) settings.findViewById(R.id.switch_auto)).setChecked(false);
        assertEquals(0, MyPreference.getInstance(settings).getReplay());

        // a device whose external storage is a removable card, mounted (the stand-in knows the app's folder on it by its path)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Both the default external directory and the app's own folder on it are marked removable,
        // since the card check below is made on the app's folder path.
        ShadowEnvironment.setExternalStorageRemovable(Environment.getExternalStorageDirectory(), true);
        // Index 0 of getExternalFilesDirs(null) is the app's folder on the first external volume,
        // which the sd card choice uses.
        File card = settings.getExternalFilesDirs(null)[0];
        ShadowEnvironment.setExternalStorageRemovable(card, true);
        ((RadioButton) settings.findViewById(R.id.rd_sdcard)).setChecked(true);
        // Choosing the card puts downloads under the card folder plus "iGranth Gurbani
        // Share/Downloads", and that directory is created.
        assertEquals(new File(card, "iGranth Gurbani Share/Downloads").getPath(), StorageUtils.FILE_ROOT);
        assertTrue(new File(StorageUtils.FILE_ROOT).isDirectory()); // a download can be written there
        // A fresh screen shows the card still chosen, so the choice was stored.
        assertTrue(((RadioButton) Robolectric.buildActivity(Settings.class).setup().get().findViewById(R.id.rd_sdcard)).isChecked());
        ((RadioButton) settings.findViewById(R.id.rd_internal)).setChecked(true);
        // Going back to internal stores "internal" and moves FILE_ROOT off the card path.
        assertEquals("internal", HistoryPreference.getInstance(settings).GetSavedStoragePref());
        assertFalse(StorageUtils.FILE_ROOT.startsWith(card.getPath()));

        // The equalizer row starts EqualizerActivity and finishes Settings.
        settings.findViewById(R.id.frame_equalizer).performClick();
        assertEquals(EqualizerActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void sdCardWithoutACardLeavesInternalChecked() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        ((RadioButton) settings.findViewById(R.id.rd_sdcard)).performClick();
        assertTrue(((RadioButton) settings.findViewById(R.id.rd_internal)).isChecked());
    }

    /** A device's equalizer: Android's ten presets; each one raises every band 1 dB more than the one before. */
    @Implements(Equalizer.class)
    public static class PresetEqualizer extends ShadowEqualizer {
        /**
         * The order matters: index 7 is "Jazz", the spinner item checked in the equalizer test.
         */
        private static final String[] PRESETS = {"Normal", "Classical", "Dance", "Flat", "Folk",
                "Heavy Metal", "Hip Hop", "Jazz", "Pop", "Rock"};
        /**
         * The last index passed to usePreset, 0 until one is used, kept for each shadowed
         * Equalizer.
         */
        private short preset;

        @Implementation
        protected short getNumberOfPresets() {
            return (short) PRESETS.length;
        }

        @Implementation
        protected String getPresetName(short index) {
            return PRESETS[index];
        }

        @Implementation
        protected void usePreset(short index) {
            preset = index;
        }

        @Implementation
        protected short getBandLevel(short band) {
            // Band levels are in millibels, so each preset step adds 100 mB (1 dB) to every band;
            // for example, preset 7 gives 700 and preset 0 gives 0.
            return (short) (preset * 100);
        }
    }

    @Test
    @Config(shadows = PresetEqualizer.class)
    public void equalizerPresetIsSavedAndSetsTheBands() {
        EqualizerActivity equalizer = Robolectric.buildActivity(EqualizerActivity.class).setup().get();
        Spinner presets = equalizer.findViewById(R.id.spinner);
        assertEquals("Jazz", presets.getAdapter().getItem(7));
        SeekBar band = equalizer.findViewById(R.id.bar_1);
        // Preset 0 is chosen first so the check below is relative to whatever offset the bar uses
        // for a level of 0.
        presets.setSelection(0);
        ShadowLooper.idleMainLooper();
        int normal = band.getProgress();
        presets.setSelection(7);
        ShadowLooper.idleMainLooper();
        assertEquals(7, HistoryPref.getInstance(equalizer).GetSavedPreset());
        // The bar spans 2000 steps, and the 700 mB gained from preset 0 to 7 moves it by exactly
        // 700.
        assertEquals(2000, band.getMax());
        assertEquals(normal + 700, band.getProgress());
    }

    @Test
    public void removeAdsOffersThePurchaseAndUnpaidAdsStay() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A click listener is already set on the subscribe button before the remove-ads button is
        // pressed.
        assertTrue(main.findViewById(R.id.subscribeButton).hasOnClickListeners());
        main.findViewById(R.id.btn_remove_ads).performClick();
        main.findViewById(R.id.subscribeButton).performClick();
        ShadowLooper.idleMainLooper();
        // No purchase completes in the test, so the no-ads flag must still be off.
        assertFalse(HistoryPref.getInstance(main).GetNoAds());
    }
}
