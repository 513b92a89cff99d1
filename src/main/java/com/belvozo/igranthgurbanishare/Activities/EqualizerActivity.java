/*
 * Shows a five-band equalizer screen with a preset spinner, and shows one interstitial ad.
 * onCreate applies the theme and optional fullscreen, inflates the layout, then builds an
 * Equalizer on audio session 0 and wires the layout's frequency labels, vertical seek bars and
 * preset spinner to it. The Equalizer is the shared state: preset choice, bar positions and bar
 * drags all read or write its band levels, so it must exist before any UI setup runs. The chosen
 * preset index is saved through HistoryPref and restored on the next visit, and onDestroy releases
 * the Equalizer.
 */
package com.belvozo.igranthgurbanishare.Activities;

import android.content.Intent;
import android.graphics.Color;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.HistoryPref;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.VerticalSeekBar;
import com.belvozo.igranthgurbanishare.util.Common;

import java.util.ArrayList;
import java.util.List;

public class EqualizerActivity extends AppCompatActivity {

    /**
     * Created in SetUpEquilizer and released and nulled in onDestroy; every band read and write in
     * this class goes through it.
     */
    Equalizer mEquaLizer;
    /**
     * Lowest and highest band levels the Equalizer accepts, in millibels. Bar progress is stored
     * as an offset from the lower bound, so the listeners add it back when writing a level.
     */
    short lower_frequency_band_level = 0;
    short higher_frequency_band_level = 0;
    /**
     * Read from the Equalizer and used only as the loop bound in SetSeekBars.
     */
    short number_frequency_bands = 0;
    VerticalSeekBar bar_1, bar_2, bar_3, bar_4, bar_5;
    TextView tv_1, tv_2, tv_3, tv_4, tv_5;
    RelativeLayout mLinearLayout;
    Spinner spinner;
    Toolbar toolbar;
    Intent intent;

    String[] preset_array = {"Normal", "Classical", "Dance", "Flat", "Heavy Metal", "Hip Hop", "Jazz", "Pop"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTheme(new Common(this).getThemeStyle());//set theme
        // Window features must be requested before setContentView, so the fullscreen check comes
        // ahead of inflating the layout.
        if (MyPreference.getInstance(this).isStatus()) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setTheme(new Common(this).getThemeStyle());//set theme
        setContentView(R.layout.backup);

        // Must follow setContentView, because the UI setup looks up views in the inflated layout.
        SetUpEquilizer();


//start interstetial ad


        LoadInterstitial();

    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where the Equalizer was never created. Nulling the field
        // after release keeps later code from using the released effect.
        if (mEquaLizer != null) {
            mEquaLizer.release();
            mEquaLizer = null;
        }
        super.onDestroy();
    }

    public void SetUpEquilizer() {
        // Priority 0 on audio session 0 attaches the effect to the global output mix rather than
        // to one player's session. It is enabled before the UI reads presets and bands from it.
        mEquaLizer = new Equalizer(0, 0);
        mEquaLizer.setEnabled(true);
        SetUpEqualizerandUI();
    }

    /**
     * Binds the toolbar, labels and bars, and caches the band count and level range from the
     * Equalizer. It then hands off to SetSeekBarss and SetSpinner. The range must be read first,
     * because the bar listeners rebuild levels from it.
     */
    public void SetUpEqualizerandUI() {
        mLinearLayout = (RelativeLayout) findViewById(R.id.LinearLayoutEqual);
        toolbar=findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(new Common(this).toolBarColor());
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Equalizer");
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_back));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        spinner = (Spinner) findViewById(R.id.spinner);

        TextView textView = new TextView(this);

        number_frequency_bands = mEquaLizer.getNumberOfBands();
        // getBandLevelRange returns {min, max} in millibels. For example, {-1500, 1500} gives a
        // span of 3000 mB.
        lower_frequency_band_level = mEquaLizer.getBandLevelRange()[0];
        higher_frequency_band_level = mEquaLizer.getBandLevelRange()[1];
        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        tv_3 = (TextView) findViewById(R.id.tv_3);
        tv_4 = (TextView) findViewById(R.id.tv_4);
        tv_5 = (TextView) findViewById(R.id.tv_5);


        bar_1 = (VerticalSeekBar) findViewById(R.id.bar_1);
        bar_2 = (VerticalSeekBar) findViewById(R.id.bar_2);
        bar_3 = (VerticalSeekBar) findViewById(R.id.bar_3);
        bar_4 = (VerticalSeekBar) findViewById(R.id.bar_4);
        bar_5 = (VerticalSeekBar) findViewById(R.id.bar_5);

        //setting up the seekbars and the preset spinner
        SetSeekBarss();
        // SetSeekBarss registers the bar listeners first. When SetSpinner then applies the saved
        // preset and moves the bars, those listeners write the same levels back to the Equalizer.
        SetSpinner();
    }

    /**
     * Applies preset number position and moves bars 1–5 to the resulting levels of bands 0–4.
     * Progress is the band level minus the lower bound, on a fixed max of 2000. For example, with
     * a lower bound of -1500 mB, a band at 300 mB becomes progress 1800. Each bar's updateThumb is
     * called after its progress changes.
     */
    public void SetPreviousPreset(int position) {
        mEquaLizer.usePreset((short) (position));
        short lower_frequency_band_level = mEquaLizer.getBandLevelRange()[0];
        bar_1.setMax(2000);
        bar_1.setProgress((mEquaLizer.getBandLevel((short) 0) - lower_frequency_band_level));
        bar_1.updateThumb();
        bar_2.setMax(2000);
        bar_2.setProgress((mEquaLizer.getBandLevel((short) 1) - lower_frequency_band_level));
        bar_2.updateThumb();
        bar_3.setMax(2000);
        bar_3.setProgress((mEquaLizer.getBandLevel((short) 2) - lower_frequency_band_level));
        bar_3.updateThumb();
        bar_4.setMax(2000);
        bar_4.setProgress((mEquaLizer.getBandLevel((short) 3) - lower_frequency_band_level));
        bar_4.updateThumb();
        bar_5.setMax(2000);
        bar_5.setProgress((mEquaLizer.getBandLevel((short) 4) - lower_frequency_band_level));
        bar_5.updateThumb();
    }

    /**
     * Fills the spinner with the Equalizer's own preset names in index order, so spinner position
     * i is preset i. It applies the saved position, then listens for new selections.
     */
    public void SetSpinner() {

        List<String> spinners = new ArrayList<String>();
        int position = HistoryPref.getInstance(this).GetSavedPreset();
        for (short i = 0; i < mEquaLizer.getNumberOfPresets(); i++) {

            spinners.add(mEquaLizer.getPresetName(i));
        }

        // Applied before the adapter is set, so the bars already show the saved preset's levels
        // when the screen appears.
        SetPreviousPreset(position);
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, spinners);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinner.setAdapter(dataAdapter);
        spinner.setSelection(position);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A selection switches the Equalizer preset, saves the index for the next visit,
                // and repeats the bar update done in SetPreviousPreset.
                mEquaLizer.usePreset((short) (position));
                HistoryPref.getInstance(EqualizerActivity.this).savepreset(position);

                short lower_frequency_band_level = mEquaLizer.getBandLevelRange()[0];
                bar_1.setMax(2000);
                bar_1.setProgress((mEquaLizer.getBandLevel((short) 0) - lower_frequency_band_level));
                bar_1.updateThumb();
                bar_2.setMax(2000);
                bar_2.setProgress((mEquaLizer.getBandLevel((short) 1) - lower_frequency_band_level));
                bar_2.updateThumb();
                bar_3.setMax(2000);
                bar_3.setProgress((mEquaLizer.getBandLevel((short) 2) - lower_frequency_band_level));
                bar_3.updateThumb();
                bar_4.setMax(2000);
                bar_4.setProgress((mEquaLizer.getBandLevel((short) 3) - lower_frequency_band_level));
                bar_4.updateThumb();
                bar_5.setMax(2000);
                bar_5.setProgress((mEquaLizer.getBandLevel((short) 4) - lower_frequency_band_level));
                bar_5.updateThumb();

                Log.d("bar_progress_1", bar_1.getProgress() + "");
                Log.d("bar_progress_2", bar_2.getProgress() + "");
                Log.d("bar_progress_3", bar_3.getProgress() + "");
                Log.d("bar_progress_4", bar_4.getProgress() + "");
                Log.d("bar_progress_5", bar_5.getProgress() + "");

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }

    /**
     * Labels the five bands with their center frequencies. Only when RadiophonyService.exoPlayer
     * is non-null does it attach listeners that turn bar progress back into band levels.
     * getCenterFreq returns milliHertz, so dividing by 1000 gives Hz: 60000 shows as 60.
     */
    public void SetSeekBarss() {
        tv_1.setText((mEquaLizer.getCenterFreq((short) 0) / 1000) + "");
        tv_2.setText((mEquaLizer.getCenterFreq((short) 1) / 1000) + "");
        tv_3.setText((mEquaLizer.getCenterFreq((short) 2) / 1000) + "");
        tv_4.setText((mEquaLizer.getCenterFreq((short) 3) / 1000) + "");
        tv_5.setText((mEquaLizer.getCenterFreq((short) 4) / 1000) + "");

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1.0f;


        // With no player instance the bars stay visible, but moving them changes no band level.
        if (RadiophonyService.exoPlayer != null) {

            bar_1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Inverse of SetPreviousPreset: level = progress + lower bound, so progress
                    // 1800 with a lower bound of -1500 sets 300 mB. fromUser is not checked, so
                    // programmatic setProgress calls also write levels here.
                    mEquaLizer.setBandLevel((short) 0, (short) (progress + lower_frequency_band_level));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            bar_2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    mEquaLizer.setBandLevel((short) 1, (short) (progress + lower_frequency_band_level));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            bar_3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    mEquaLizer.setBandLevel((short) 2, (short) (progress + lower_frequency_band_level));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            bar_4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    mEquaLizer.setBandLevel((short) 3, (short) (progress + lower_frequency_band_level));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            bar_5.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    mEquaLizer.setBandLevel((short) 4, (short) (progress + lower_frequency_band_level));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
        }
    }

    /**
     * Builds one block per band: a center-frequency label, then a horizontal row of min label,
     * SeekBar and max label, all added to mLinearLayout. Each SeekBar's id is its band index and
     * its max is the full level span. Levels are in millibels, so dividing by 100 shows dB: -1500
     * shows as -15dB.
     */
    public void SetSeekBars() {

        for (short i = 0; i < number_frequency_bands; i++) {
            TextView eqTextView = new TextView(this);
            eqTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            eqTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            eqTextView.setText((mEquaLizer.getCenterFreq(i) / 1000) + " Hz");
            mLinearLayout.addView(eqTextView);

            LinearLayout eqLinears = new LinearLayout(this);
            eqLinears.setOrientation(LinearLayout.HORIZONTAL);

            TextView lowerEQLevel = new TextView(this);
            lowerEQLevel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            lowerEQLevel.setText((lower_frequency_band_level / 100) + "dB");

            TextView higherEQLevel = new TextView(this);
            higherEQLevel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            higherEQLevel.setText((higher_frequency_band_level / 100) + "dB");

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1.0f;

            SeekBar seekBar = new SeekBar(this);
            seekBar.setId(i);
            seekBar.setBackgroundColor(getResources().getColor(R.color.md_orange_A400));
            seekBar.setLayoutParams(layoutParams);
            seekBar.setMax(higher_frequency_band_level - lower_frequency_band_level);
            seekBar.setProgress(mEquaLizer.getBandLevel(i));

            // Copied into a final local so the anonymous listener can capture it. Each listener
            // writes only its own band.
            final short finalI = i;
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    mEquaLizer.setBandLevel(finalI, (short) (progress + lower_frequency_band_level));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            eqLinears.addView(lowerEQLevel);
            eqLinears.addView(seekBar);
            eqLinears.addView(higherEQLevel);

            mLinearLayout.addView(eqLinears);
        }
    }


    //inetersteial ad
    InterstitialAd interstitialAd;
    AdRequest adRequest1;
boolean AdShown=false;
    /**
     * Creates the interstitial, attaches its listener and starts the first load. The AdShown flag
     * makes onAdLoaded show an ad only after the first successful load. onAdClosed starts another
     * load, but this listener does not show that later ad.
     */
    public void LoadInterstitial() {

        interstitialAd = new InterstitialAd(EqualizerActivity.this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstetial_ads_id));

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                requestNewInterstitial();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (!AdShown){
                    interstitialAd.show();
                }
                AdShown=true;
             }
        });
        requestNewInterstitial();
    }

    public void requestNewInterstitial() {

        // Each load builds a fresh AdRequest. The result arrives through the listener set in
        // LoadInterstitial, so that listener must be attached before the first call.
        adRequest1 = new AdRequest.Builder().build();
// Load ads into Interstitial Ads
        interstitialAd.loadAd(adRequest1);
    }

}
