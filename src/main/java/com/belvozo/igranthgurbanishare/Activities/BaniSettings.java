package com.belvozo.igranthgurbanishare.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.util.Common;

/**
 * Reading settings: which translations show under the lines, larivaar, the info language and the
 * font sizes of the lines and translations (SggsSettingPref). Each change is saved at once. Opened
 * from the home tabs ("isHome"), Back returns to HomeActivity.
 */
public class BaniSettings extends AppCompatActivity {

    private static final int MIN_FONT = 15;
    private SggsSettingPref sPref;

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
        CheckBox checkInfoPun = findViewById(R.id.checkInfoPun);
        checkPunjabi.setText("Punjabi Translation");
        checkTransEng.setText("English Translation");
        checkTransEng1.setText("English Transliteration");
        checkTransHindi.setText("Hindi Transliteration");
        checkInfoPun.setText("Info in Punjabi");
        checkPunjabi.setChecked(sPref.GetTransPun());
        checkTransEng.setChecked(sPref.GetTransEng());
        checkTransEng1.setChecked(sPref.GetTransEng1());
        checkTransHindi.setChecked(sPref.GetTransHindi());
        checkLarivaar.setChecked(sPref.isLarivaar());
        checkInfoPun.setChecked(sPref.showInfoInPunjabi());
        checkPunjabi.setOnCheckedChangeListener((b, c) -> sPref.SaveTransPun(c));
        checkTransEng.setOnCheckedChangeListener((b, c) -> sPref.SaveTransEng(c));
        checkTransEng1.setOnCheckedChangeListener((b, c) -> sPref.SaveTransEng1(c));
        checkTransHindi.setOnCheckedChangeListener((b, c) -> sPref.SaveTransHindi(c));
        checkLarivaar.setOnCheckedChangeListener((b, c) -> sPref.ShowLarivaar(c));
        checkInfoPun.setOnCheckedChangeListener((b, c) -> sPref.setInfoinPunjabi(c));

        final TextView txtFont = findViewById(R.id.txtFont);
        final TextView txtTransFont = findViewById(R.id.txtTransFont);
        SeekBar seekShabad = findViewById(R.id.seekShabad);
        SeekBar seekTrans = findViewById(R.id.seekTrans);
        seekShabad.setMax(30);
        seekTrans.setMax(30);
        seekShabad.setProgress((int) sPref.getShabadFont() - MIN_FONT);
        seekTrans.setProgress((int) sPref.getTransFont() - MIN_FONT);
        txtFont.setText("Shabad Font Size: " + (int) sPref.getShabadFont());
        txtTransFont.setText("Translation Font Size: " + (int) sPref.getTransFont());
        seekShabad.setOnSeekBarChangeListener(new FontListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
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
    }

    @Override
    public void onBackPressed() {
        if (getIntent().getBooleanExtra("isHome", false)) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private abstract static class FontListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
