/*
 * A settings screen that binds each control to a stored value. The translation checkboxes, the
 * info spinner and two font seek bars go to SggsSettingPref; a checkbox and two radio groups go to
 * MyPreference's home settings. Every control is filled from its stored value before it gets a
 * listener, so filling it writes nothing back. Each later change is saved immediately. Any
 * home-setting change sets homeChanged, and onBackPressed then rebuilds HomeActivity in a cleared
 * task.
 */
package com.belvozo.igranthgurbanishare.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.util.Common;

/**
 * Reading settings: which translations show under the lines, larivaar, paths with translation, the
 * language of the info lines and the font sizes of the lines and translations (SggsSettingPref), and the home screen's
 * tabs, page and style (MyPreference). Each change is saved at once. Opened
 * from the home tabs ("isHome"), or after a home setting changed, Back returns to a new HomeActivity.
 */
public class BaniSettings extends AppCompatActivity {

    /**
     * The seek bars hold the size minus MIN_FONT, so progress 0–30 means sizes 15–45, and a stored
     * 20 shows as progress 5.
     */
    private static final int MIN_FONT = 15;
    private SggsSettingPref sPref;
    /**
     * This stays false until a home control changes, and only onBackPressed reads it.
     */
    private boolean homeChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(new Common(this).getThemeStyle());
        setContentView(R.layout.bani_settings);
        sPref = SggsSettingPref.getInstance(this);
        ((TextView) findViewById(R.id.tvHead)).setText("Settings");

        CheckBox checkPunjabi = findViewById(R.id.checkPunjabi);
        CheckBox checkTransEng = findViewById(R.id.checkTransEng);
        CheckBox checkTransEng1 = findViewById(R.id.checkTransEng1);
        CheckBox checkTransHindi = findViewById(R.id.checkTransHindi);
        CheckBox checkLarivaar = findViewById(R.id.checkLarivaar);
        CheckBox checkBaniTrans = findViewById(R.id.checkBaniTrans);
        Spinner spinInfo = findViewById(R.id.spinInfo);
        checkPunjabi.setText("Punjabi Translation");
        checkTransEng.setText("English Transliteration");
        checkTransEng1.setText("English Translation");
        checkTransHindi.setText("Hindi Transliteration");
        checkBaniTrans.setText("Paths with Translation");
        checkPunjabi.setChecked(sPref.GetTransPun());
        checkTransEng.setChecked(sPref.GetTransEng());
        checkTransEng1.setChecked(sPref.GetTransEng1());
        checkTransHindi.setChecked(sPref.GetTransHindi());
        checkLarivaar.setChecked(sPref.isLarivaar());
        checkBaniTrans.setChecked(sPref.isBaniTrans());
        checkPunjabi.setOnCheckedChangeListener((b, c) -> sPref.SaveTransPun(c));
        checkTransEng.setOnCheckedChangeListener((b, c) -> sPref.SaveTransEng(c));
        checkTransEng1.setOnCheckedChangeListener((b, c) -> sPref.SaveTransEng1(c));
        checkTransHindi.setOnCheckedChangeListener((b, c) -> sPref.SaveTransHindi(c));
        checkLarivaar.setOnCheckedChangeListener((b, c) -> sPref.ShowLarivaar(c));
        checkBaniTrans.setOnCheckedChangeListener((b, c) -> sPref.setBaniTrans(c));
        // The info line's language: 1 Gurmukhi, 2 Hindi, any other English (as the lists read it).
        spinInfo.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, new String[]{"Info in Gurmukhi", "Info in Hindi", "Info in English"}));
        // The stored value is clamped to 1..3 and turned into a position. A stored 2 selects
        // position 1, a value below 1 selects the first item, and one above 3 selects the last.
        spinInfo.setSelection(Math.min(Math.max(sPref.getinfoLangDefault(), 1), 3) - 1);
        spinInfo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Saving position plus one keeps the stored value within 1..3.
                sPref.setinfoLangDefault(position + 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        final TextView txtFont = findViewById(R.id.txtFont);
        final TextView txtTransFont = findViewById(R.id.txtTransFont);
        SeekBar seekShabad = findViewById(R.id.seekShabad);
        SeekBar seekTrans = findViewById(R.id.seekTrans);
        seekShabad.setMax(30);
        seekTrans.setMax(30);
        // The stored float size is truncated to int, so 20.7 gives progress 5.
        seekShabad.setProgress((int) sPref.getShabadFont() - MIN_FONT);
        seekTrans.setProgress((int) sPref.getTransFont() - MIN_FONT);
        txtFont.setText("Shabad Font Size: " + (int) sPref.getShabadFont());
        txtTransFont.setText("Translation Font Size: " + (int) sPref.getTransFont());
        seekShabad.setOnSeekBarChangeListener(new FontListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change is saved, including each step of a drag, whatever fromUser
                // says.
                sPref.setShabadFont(progress + MIN_FONT);
                txtFont.setText("Shabad Font Size: " + (progress + MIN_FONT));
            }
        });
        seekTrans.setOnSeekBarChangeListener(new FontListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                sPref.setTransFont(progress + MIN_FONT);
                txtTransFont.setText("Translation Font Size: " + (progress + MIN_FONT));
            }
        });

        // The home settings that HomeActivity's pager reads: tabs, the one home page without tabs, and the
        // home page's style (rows in the order of the constants below).
        final MyPreference myPreference = MyPreference.getInstance(this);
        // Index i ties each constant to child i of its radio group, in both directions. This order
        // must match the order of the radio buttons.
        final int[] homeTabs = {Constant.Home_TAB, Constant.Igranth_TAB, Constant.Radio_TAB, Constant.Podcast_TAB, Constant.Offline_TAB, Constant.Sikhi_TAB, Constant.Hukam_TAB};
        final int[] homeStyles = {Constant.Home_TAB_CARD, Constant.Home_TAB_SIMPLE};
        CheckBox checkTabs = findViewById(R.id.checkTabs);
        RadioGroup rgrpHomeTab = findViewById(R.id.rgrpHomeTab);
        RadioGroup rgrpHomeStyle = findViewById(R.id.rgrpHomeStyle);
        checkTabs.setChecked(myPreference.showTabs());
        // This cast needs the first homeTabs.length children of the group to be RadioButtons.
        for (int i = 0; i < homeTabs.length; i++) {
            ((RadioButton) rgrpHomeTab.getChildAt(i)).setChecked(homeTabs[i] == myPreference.getHomeTab());
        }
        for (int i = 0; i < homeStyles.length; i++) {
            ((RadioButton) rgrpHomeStyle.getChildAt(i)).setChecked(homeStyles[i] == myPreference.getHomeTabStyle());
        }
        checkTabs.setOnCheckedChangeListener((b, c) -> {
            myPreference.setTabs(c);
            homeChanged = true;
        });
        rgrpHomeTab.setOnCheckedChangeListener((group, id) -> {
            // The checked id becomes a child index and then the constant at that index. Checking
            // the fourth button, for example, saves Constant.Podcast_TAB.
            myPreference.setHomeTAb(homeTabs[group.indexOfChild(group.findViewById(id))]);
            homeChanged = true;
        });
        rgrpHomeStyle.setOnCheckedChangeListener((group, id) -> {
            myPreference.setHomeTAbStyle(homeStyles[group.indexOfChild(group.findViewById(id))]);
            homeChanged = true;
        });
    }

    @Override
    public void onBackPressed() {
        // The home screen is rebuilt when a home setting changed or when the screen was opened
        // from the home tabs. Otherwise Back behaves normally.
        if (homeChanged || getIntent().getBooleanExtra("isHome", false)) {
            // a new home screen (HomeActivity is a single task), built with the home settings as they now are
            startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * An adapter with empty touch callbacks, so each font listener only implements
     * onProgressChanged.
     */
    private abstract static class FontListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
