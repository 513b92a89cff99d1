package com.belvozo.igranthgurbanishare.Activities;

import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.cast.CastPreference;
import com.belvozo.igranthgurbanishare.cast.PresentationService;
import com.belvozo.igranthgurbanishare.util.Common;

public class Activity_Index_ShabdList extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    private CastPreference castPreference;
    Common common;
    private Dialog font_dialog;
    MyPreference myPreference;
    private PresentationService presentationService;
    int top_color;
    private TextView txtASize;
    TextView txtCancel;
    private TextView txtE1Size;
    private TextView txtESize;
    private TextView txtHSize;
    private TextView txtISize;
    private TextView txtLang;
    private TextView txtPSize;
    private TextView txtSSize;
    private TextView txtTSize;
    private TextView txtUsefulSize;
    private TextView txtWaitTime;
    private TextView txt_Wait;
    private TextView txt_nextShabad;
    private TextView txt_noAds;
    // Font dialog selectors for each text kind shown on the cast screen
    private int p = 1;
    private int h = 2;
    private int s = 0;
    private int e = 3;
    private int e1 = 4;
    private int i = 5;
    private int t = 6;
    private int a = 7;
    private int u = 8;

    /**
     * Builds the cast settings dialog from CastPreference values. Every switch writes its
     * preference the moment it changes, so Cancel only closes the dialog and does not undo
     * anything already toggled.
     */
    private void showCastSettings() {
        Dialog dialog;
        // The instance is refreshed on every open and kept in the field. The listeners below and
        // showRepeatoption read it from there.
        this.castPreference = CastPreference.getInstance(this);
        // Both branches pick the theme the same way: full theme when getDialogFull() is true,
        // default otherwise. isStatus() only adds FLAG_FULLSCREEN (1024) on top of that.
        if (this.myPreference.isStatus()) {
            if (this.myPreference.getDialogFull()) {
                dialog = new Dialog(this, this.common.getThemeStyle());
            } else {
                dialog = new Dialog(this);
            }
            dialog.getWindow().setFlags(1024, 1024);
        } else if (this.myPreference.getDialogFull()) {
            dialog = new Dialog(this, this.common.getThemeStyle());
        } else {
            dialog = new Dialog(this);
        }
        // FEATURE_NO_TITLE (1) has to be requested before setContentView. Requesting a window
        // feature after content is set throws an AndroidRuntimeException.
        dialog.requestWindowFeature(1);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.cast_settings);
        this.txtISize = (TextView) dialog.findViewById(R.id.txtISize);
        this.txtHSize = (TextView) dialog.findViewById(R.id.txtHSize);
        this.txtE1Size = (TextView) dialog.findViewById(R.id.txtE1Size);
        this.txtESize = (TextView) dialog.findViewById(R.id.txtESize);
        this.txtPSize = (TextView) dialog.findViewById(R.id.txtPSize);
        this.txtSSize = (TextView) dialog.findViewById(R.id.txtSSize);
        this.txtLang = (TextView) dialog.findViewById(R.id.txtLang);
        this.txtTSize = (TextView) dialog.findViewById(R.id.txtTSize);
        this.txtASize = (TextView) dialog.findViewById(R.id.txtASize);
        this.txt_Wait = (TextView) dialog.findViewById(R.id.txt_Wait);
        this.txtUsefulSize = (TextView) dialog.findViewById(R.id.txtUsefulSize);
        this.txt_nextShabad = (TextView) dialog.findViewById(R.id.txt_nextShabad);
        this.txtWaitTime = (TextView) dialog.findViewById(R.id.txtWaitTime);
        this.txt_noAds = (TextView) dialog.findViewById(R.id.txt_noAds);
        TextView txtHead = (TextView) dialog.findViewById(R.id.txtHead);
        FrameLayout fragment_Shabad = (FrameLayout) dialog.findViewById(R.id.frame_Shabad);
        FrameLayout frame_pun = (FrameLayout) dialog.findViewById(R.id.frame_Pun);
        FrameLayout frame_Eng = (FrameLayout) dialog.findViewById(R.id.frame_Eng);
        FrameLayout frame_English = (FrameLayout) dialog.findViewById(R.id.frame_English);
        FrameLayout frame_Hindi = (FrameLayout) dialog.findViewById(R.id.frame_Hindi);
        FrameLayout frame_Detail = (FrameLayout) dialog.findViewById(R.id.frame_Detail);
        FrameLayout frame_Info_Lang = (FrameLayout) dialog.findViewById(R.id.frame_Info_Lang);
        FrameLayout frame_Arth = (FrameLayout) dialog.findViewById(R.id.frame_Arth);
        FrameLayout frame_Teeka = (FrameLayout) dialog.findViewById(R.id.frame_Teeka);
        FrameLayout frame_Useful = (FrameLayout) dialog.findViewById(R.id.frame_Useful);
        final FrameLayout frame_Wait = (FrameLayout) dialog.findViewById(R.id.frame_scroll_wait);
        FrameLayout frame_nextShabad = (FrameLayout) dialog.findViewById(R.id.frame_nextShabad);
        FrameLayout frame_auto_play = (FrameLayout) dialog.findViewById(R.id.frame_auto_play);
        FrameLayout frame_noAds = (FrameLayout) dialog.findViewById(R.id.frame_noAds);
        Switch switch_shabad = (Switch) dialog.findViewById(R.id.switch_shabad);
        Switch switch_pun = (Switch) dialog.findViewById(R.id.switch_pun);
        Switch switch_detail = (Switch) dialog.findViewById(R.id.switch_Detail);
        Switch switch_hindi = (Switch) dialog.findViewById(R.id.switch_Hindi);
        Switch switch_english = (Switch) dialog.findViewById(R.id.switch_English);
        Switch switch_eng = (Switch) dialog.findViewById(R.id.switch_Eng);
        Switch switch_teeka = (Switch) dialog.findViewById(R.id.switch_teeka);
        Switch switch_arth = (Switch) dialog.findViewById(R.id.switch_arth);
        Switch switch_auto = (Switch) dialog.findViewById(R.id.switch_auto);
        Switch switch_auto_play = (Switch) dialog.findViewById(R.id.switch_auto_play);
        Button apply = (Button) dialog.findViewById(R.id.btnApply);
        Button cancel = (Button) dialog.findViewById(R.id.btnCancel);
        this.txtE1Size.setText(this.castPreference.getE1Font());
        this.txtHSize.setText(this.castPreference.getHFont());
        this.txtISize.setText(this.castPreference.getIFont());
        this.txtESize.setText(this.castPreference.getEFont());
        this.txtPSize.setText(this.castPreference.getPFont());
        this.txtSSize.setText(this.castPreference.getSFont());
        this.txtSSize.setText(this.castPreference.getSFont());
        this.txtSSize.setText(this.castPreference.getSFont());
        this.txtTSize.setText(this.castPreference.getTFont());
        this.txtASize.setText(this.castPreference.getAFont());
        // The wait values are shown with a text prefix rather than alone, unlike the font sizes
        // above.
        this.txt_Wait.setText("Auto Scroll Start Waiting: " + this.castPreference.getWait());
        this.txtWaitTime.setText("Auto Play Next Waiting Time: " + this.castPreference.getWaitAuto());
        this.txtUsefulSize.setText(this.castPreference.getUFont());
        // Three labels are possible. Ads disabled gives "No Ads". Enabled with type
        // CAST_ADTYPE_APP gives "App Ads". Enabled with any other type gives "Text Ads".
        if (this.castPreference.isAdEnable()) {
            if (this.castPreference.showAdtype() == Constant.CAST_ADTYPE_APP.intValue()) {
                this.txt_noAds.setText("App Ads");
            } else {
                this.txt_noAds.setText("Text Ads");
            }
        } else {
            this.txt_noAds.setText("No Ads");
        }
        // true means one shabad repeats; false means the whole granth repeats.
        if (this.castPreference.getRepeatShabad()) {
            this.txt_nextShabad.setText("Shabad Repeated");
        } else {
            this.txt_nextShabad.setText("Full Granth Repeated");
        }
        if (this.castPreference.getAutoScroll()) {
            switch_auto.setChecked(true);
        } else {
            switch_auto.setChecked(false);
        }
        if (this.castPreference.getAutoPlay()) {
            switch_auto_play.setChecked(true);
        } else {
            switch_auto_play.setChecked(false);
        }
        // getInfoLang() true shows Punjabi, false shows English.
        if (this.castPreference.getInfoLang()) {
            this.txtLang.setText("Punjabi");
        } else {
            this.txtLang.setText("English");
        }
        frame_auto_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Index_ShabdList.this.ShowAUtoWaitDialog();
            }
        });
        frame_Wait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Index_ShabdList.this.ShowWaitDialog();
            }
        });
        frame_English.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Index_ShabdList activity_Index_ShabdList = Activity_Index_ShabdList.this;
                // Each frame opens the font dialog with its own selector. For example,
                // frame_English passes e1 (4) while frame_Eng passes e (3), so swapping these
                // fields changes which size gets edited.
                activity_Index_ShabdList.ShowFontDIalog(activity_Index_ShabdList.e1);
            }
        });
        frame_Hindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Index_ShabdList.this.ShowFontDIalog(Activity_Index_ShabdList.this.h);
            }
        });
        frame_Detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Index_ShabdList.this.ShowFontDIalog(Activity_Index_ShabdList.this.i);
            }
        });
        fragment_Shabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Index_ShabdList activity_Index_ShabdList = Activity_Index_ShabdList.this;
                activity_Index_ShabdList.ShowFontDIalog(activity_Index_ShabdList.s);
            }
        });
        frame_pun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Index_ShabdList activity_Index_ShabdList = Activity_Index_ShabdList.this;
                activity_Index_ShabdList.ShowFontDIalog(activity_Index_ShabdList.p);
            }
        });
        frame_Eng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Index_ShabdList activity_Index_ShabdList = Activity_Index_ShabdList.this;
                activity_Index_ShabdList.ShowFontDIalog(activity_Index_ShabdList.e);
            }
        });
        frame_Arth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Index_ShabdList activity_Index_ShabdList = Activity_Index_ShabdList.this;
                activity_Index_ShabdList.ShowFontDIalog(activity_Index_ShabdList.a);
            }
        });
        frame_Teeka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Index_ShabdList activity_Index_ShabdList = Activity_Index_ShabdList.this;
                activity_Index_ShabdList.ShowFontDIalog(activity_Index_ShabdList.t);
            }
        });
        frame_Useful.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Index_ShabdList activity_Index_ShabdList = Activity_Index_ShabdList.this;
                activity_Index_ShabdList.ShowFontDIalog(activity_Index_ShabdList.u);
            }
        });
        frame_nextShabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Index_ShabdList.this.showRepeatoption();
            }
        });
        frame_noAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity_Index_ShabdList.this.showNoAdsDialog();
            }
        });
        // Each switch is given its stored state before any listener is attached. If a listener
        // were attached first, this initial sync would call the setters and write the same values
        // back to CastPreference.
        if (this.castPreference.getSEnable()) {
            switch_shabad.setChecked(true);
        } else {
            switch_shabad.setChecked(false);
        }
        if (this.castPreference.getPEnable()) {
            switch_pun.setChecked(true);
        } else {
            switch_pun.setChecked(false);
        }
        if (this.castPreference.getHEnable()) {
            switch_hindi.setChecked(true);
        } else {
            switch_hindi.setChecked(false);
        }
        if (this.castPreference.getEEnable()) {
            switch_eng.setChecked(true);
        } else {
            switch_eng.setChecked(false);
        }
        if (this.castPreference.getE1Enable()) {
            switch_english.setChecked(true);
        } else {
            switch_english.setChecked(false);
        }
        if (this.castPreference.getIEnable()) {
            switch_detail.setChecked(true);
        } else {
            switch_detail.setChecked(false);
        }
        if (this.castPreference.getTEnable()) {
            switch_teeka.setChecked(true);
        } else {
            switch_teeka.setChecked(false);
        }
        if (this.castPreference.getAEnable()) {
            switch_arth.setChecked(true);
        } else {
            switch_arth.setChecked(false);
        }
        switch_shabad.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Activity_Index_ShabdList.this.castPreference.setSEnable(isChecked);
            }
        });
        switch_pun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Activity_Index_ShabdList.this.castPreference.setPEnable(isChecked);
            }
        });
        switch_detail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Activity_Index_ShabdList.this.castPreference.setIEnable(isChecked);
            }
        });
        switch_hindi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Activity_Index_ShabdList.this.castPreference.setHEnable(isChecked);
            }
        });
        switch_english.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Activity_Index_ShabdList.this.castPreference.setE1Enable(isChecked);
            }
        });
        switch_eng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Activity_Index_ShabdList.this.castPreference.setEEnable(isChecked);
            }
        });
        switch_arth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Activity_Index_ShabdList.this.castPreference.setAEnable(isChecked);
            }
        });
        switch_teeka.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Activity_Index_ShabdList.this.castPreference.setTEnable(isChecked);
            }
        });
        switch_auto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Activity_Index_ShabdList.this.castPreference.setAutoScroll(isChecked);
            }
        });
        switch_auto_play.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Auto play is only stored when there are no cast details or getWaheMsg() is
                // false. Otherwise the preference keeps its old value and a short toast (duration
                // 0 = LENGTH_SHORT) explains why.
                if (Constant.castDetails == null || !Constant.castDetails.getWaheMsg()) {
                    Activity_Index_ShabdList.this.castPreference.setAutoPlay(isChecked);
                } else {
                    Toast.makeText(Activity_Index_ShabdList.this, "You cannot enable this setting for Messages and Useful Links", 0).show();
                }
            }
        });
        apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Apply only reaches the presentation when both a media router and a presentation
                // service exist. With either one null, the click does nothing.
                if (HomeActivity.mediaRouter != null && Activity_Index_ShabdList.this.presentationService != null) {
                    Activity_Index_ShabdList.this.presentationService.setAdViewModel(true);
                }
            }
        });
        final Dialog dialog2 = dialog;
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
        // Header and Apply button share the activity's top colour so the dialog matches the screen
        // theme.
        txtHead.setBackgroundColor(this.top_color);
        apply.setBackgroundColor(this.top_color);
        dialog.show();
        // The window attributes are adjusted only after show(). The dim amount comes from
        // getBlurRange() and takes effect through FLAG_DIM_BEHIND (2) on the next line.
        dialog.getWindow().setDimAmount(this.myPreference.getBlurRange());
        dialog.getWindow().addFlags(2);
        // FLAG_KEEP_SCREEN_ON (128) stops the display from sleeping while the dialog is open.
        dialog.getWindow().addFlags(128);
        // Copying the current attributes first means only width and height change. Here -1 is
        // MATCH_PARENT (full screen width) and -2 is WRAP_CONTENT (height fits the content).
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = -1;
        lp.height = -2;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Shows the repeat-mode chooser by reusing the font_dialog layout with two of its four radio
     * buttons. It always uses the default Dialog theme, whatever getDialogFull() returns. It reads
     * castPreference, which showCastSettings sets.
     */
    private void showRepeatoption() {
        final Dialog dialog2 = new Dialog(this);
        if (this.myPreference.isStatus()) {
            // This only adds the fullscreen flag when isStatus() is true. The same dim, keep-on
            // and width steps as the settings dialog follow after show().
            dialog2.getWindow().setFlags(1024, 1024);
        }
        dialog2.requestWindowFeature(1);
        dialog2.setCanceledOnTouchOutside(false);
        dialog2.setContentView(R.layout.font_dialog);
        TextView mTxtMsgForT = (TextView) dialog2.findViewById(R.id.fonttext);
        final RadioButton mRadioFullGranth = (RadioButton) dialog2.findViewById(R.id.small);
        final RadioButton mRadioShabad = (RadioButton) dialog2.findViewById(R.id.Medium);
        RadioButton mRadioLarge = (RadioButton) dialog2.findViewById(R.id.large);
        RadioButton mRadioXLarge = (RadioButton) dialog2.findViewById(R.id.xlarge);
        mTxtMsgForT.setText("Please choose your mode for Auto Next line and in Current Next click");
        // VISIBLE/INVISIBLE/GONE: 8 is GONE, so the unused large and extra-large options take no
        // space in the group.
        mRadioLarge.setVisibility(8);
        mRadioXLarge.setVisibility(8);
        mRadioFullGranth.setText("Full Granth Repeated (Akhand Path Mode)");
        mRadioShabad.setText("Shabad Repeated (Only One Shabad On Repeat)");
        // Unit 2 is COMPLEX_UNIT_SP, so these sizes follow the user's system font scale.
        mTxtMsgForT.setTextSize(2, 18.0f);
        mRadioFullGranth.setTextSize(2, 14.0f);
        mRadioShabad.setTextSize(2, 14.0f);
        TextView txtCancel2 = (TextView) dialog2.findViewById(R.id.txtCancel);
        // The stored mode is preselected before the RadioGroup listener is attached. Otherwise the
        // initial check would fire that listener, dismiss the dialog at once and rewrite the
        // preference.
        if (this.castPreference.getRepeatShabad()) {
            mRadioShabad.setChecked(true);
            mRadioFullGranth.setChecked(false);
        } else {
            mRadioFullGranth.setChecked(true);
            mRadioShabad.setChecked(false);
        }
        ((RadioGroup) dialog2.findViewById(R.id.myRadioGroup)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The font dialog's ids are reused here: "small" means full-granth mode
                // (repeatShabad false) and "Medium" means shabad mode (repeatShabad true). Any
                // other checked id is ignored.
                if (checkedId == R.id.small) {
                    mRadioFullGranth.setChecked(true);
                    dialog2.dismiss();
                    Activity_Index_ShabdList.this.castPreference.setRepeatShabad(false);
                    // This writes into the settings dialog's row label. txt_nextShabad is only
                    // assigned in showCastSettings, so this chooser relies on that dialog having
                    // been built first.
                    Activity_Index_ShabdList.this.txt_nextShabad.setText("Full Granth Repeated ");
                } else if (checkedId == R.id.Medium) {
                    mRadioShabad.setChecked(true);
                    // The dialog is dismissed before the preference is saved. The new mode is
                    // still stored, because both steps run in the same callback.
                    dialog2.dismiss();
                    Activity_Index_ShabdList.this.castPreference.setRepeatShabad(true);
                    Activity_Index_ShabdList.this.txt_nextShabad.setText("Shabad Repeated");
                }
            }
        });
        txtCancel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
        dialog2.show();
        dialog2.getWindow().setDimAmount(this.myPreference.getBlurRange());
        dialog2.getWindow().addFlags(2);
        dialog2.getWindow().addFlags(128);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog2.getWindow().getAttributes());
        lp.width = -1;
        lp.height = -2;
        dialog2.getWindow().setAttributes(lp);
    }
}
