package com.belvozo.igranthgurbanishare.Activities;

import android.app.Dialog;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ListView;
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

public class Activity_bookmark extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private TextView txtE1Size, txtHSize, txtISize, txtESize, txtPSize, txtSSize, txtLang, txtTSize, txtASize, txt_Wait, txt_nextShabad, txtWaitTime,txt_noAds,txtUsefulSize;
    MyPreference myPref;
    private Common common;

    private PresentationService presentationService;
    private Dialog font_dialog, wait_dialog;
    int top_color;

    /**
     * These codes tell ShowFontDIalog and FontCastAdapter which text row a dialog edits.
     * ShowFontDIalog tests for the literal 5, so i must stay 5 or the info-language controls stop
     * appearing for the detail row.
     */
    private int p = 1;
    private int h = 2;
    private int s = 0;
    private int e = 3;
    private int e1 = 4;
    private int i = 5;
    private int t = 6;
    private int a = 7;
    private int u = 8;

    CastPreference castPreference;
    /**
     * Builds the cast settings dialog from CastPreference. Every switch and sub-dialog writes its
     * preference as soon as it changes, so Cancel only closes the dialog and undoes nothing. Apply
     * pushes the stored values to the presentation.
     */
    private void showCastSettings() {
        // The other dialog methods read castPreference without setting it. They are opened only
        // from listeners attached below, so this assignment always runs first.
        castPreference = CastPreference.getInstance(this);

        final Dialog dialog1;
        // Both branches pick the theme the same way, and only the fullscreen flag depends on
        // isStatus().
        if (myPref.isStatus()) {
            if(myPref.getDialogFull()) {
                dialog1 = new Dialog(Activity_bookmark.this, common.getThemeStyle());
            } else {
                dialog1 = new Dialog(Activity_bookmark.this);
            }
            dialog1.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if(myPref.getDialogFull()) {
                dialog1 = new Dialog(Activity_bookmark.this, common.getThemeStyle());
            } else {
                dialog1 = new Dialog(Activity_bookmark.this);
            }
        }
        // requestWindowFeature must come before setContentView, or the framework throws an
        // AndroidRuntimeException.
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setContentView(R.layout.cast_settings);

        // These labels are kept in fields, not locals, because the sub-dialogs rewrite them later.
        // For example, showRepeatoption updates txt_nextShabad after a choice.
        txtISize = (TextView) dialog1.findViewById(R.id.txtISize);
        txtHSize = (TextView) dialog1.findViewById(R.id.txtHSize);
        txtE1Size = (TextView) dialog1.findViewById(R.id.txtE1Size);
        txtESize = (TextView) dialog1.findViewById(R.id.txtESize);
        txtPSize = (TextView) dialog1.findViewById(R.id.txtPSize);
        txtSSize = (TextView) dialog1.findViewById(R.id.txtSSize);
        txtLang = (TextView) dialog1.findViewById(R.id.txtLang);
        txtTSize = (TextView) dialog1.findViewById(R.id.txtTSize);
        txtASize = (TextView) dialog1.findViewById(R.id.txtASize);
        txt_Wait = (TextView) dialog1.findViewById(R.id.txt_Wait);
        txtUsefulSize=(TextView) dialog1.findViewById(R.id.txtUsefulSize);
        txt_nextShabad = (TextView) dialog1.findViewById(R.id.txt_nextShabad);
        txtWaitTime = (TextView) dialog1.findViewById(R.id.txtWaitTime);
        txt_noAds = (TextView) dialog1.findViewById(R.id.txt_noAds);

        TextView txtHead = (TextView) dialog1.findViewById(R.id.txtHead);

        FrameLayout frame_Shabad = (FrameLayout) dialog1.findViewById(R.id.frame_Shabad);
        FrameLayout frame_Pun = (FrameLayout) dialog1.findViewById(R.id.frame_Pun);
        FrameLayout frame_Eng = (FrameLayout) dialog1.findViewById(R.id.frame_Eng);
        FrameLayout frame_English = (FrameLayout) dialog1.findViewById(R.id.frame_English);
        FrameLayout frame_Hindi = (FrameLayout) dialog1.findViewById(R.id.frame_Hindi);
        FrameLayout frame_Detail = (FrameLayout) dialog1.findViewById(R.id.frame_Detail);
        FrameLayout frame_Info_Lang = (FrameLayout) dialog1.findViewById(R.id.frame_Info_Lang);
        FrameLayout frame_Arth = (FrameLayout) dialog1.findViewById(R.id.frame_Arth);
        FrameLayout frame_Teeka = (FrameLayout) dialog1.findViewById(R.id.frame_Teeka);
        FrameLayout frame_Useful=(FrameLayout)dialog1.findViewById(R.id.frame_Useful);
        FrameLayout frame_scroll_wait = (FrameLayout) dialog1.findViewById(R.id.frame_scroll_wait);
        FrameLayout frame_nextShabad = (FrameLayout) dialog1.findViewById(R.id.frame_nextShabad);
        FrameLayout frame_scroll_play= (FrameLayout) dialog1.findViewById(R.id.frame_auto_play);
        FrameLayout frame_noAds= (FrameLayout) dialog1.findViewById(R.id.frame_noAds);

        Switch switch_shabad = (Switch) dialog1.findViewById(R.id.switch_shabad);
        Switch switch_Pun = (Switch) dialog1.findViewById(R.id.switch_pun);
        Switch switch_Detail = (Switch) dialog1.findViewById(R.id.switch_Detail);
        Switch switch_Hindi = (Switch) dialog1.findViewById(R.id.switch_Hindi);
        Switch switch_English = (Switch) dialog1.findViewById(R.id.switch_English);
        Switch switch_Eng = (Switch) dialog1.findViewById(R.id.switch_Eng);
        Switch switch_teeka = (Switch) dialog1.findViewById(R.id.switch_teeka);
        Switch switch_arth = (Switch) dialog1.findViewById(R.id.switch_arth);
        Switch switch_auto = (Switch) dialog1.findViewById(R.id.switch_auto);
        Switch switch_auto_play= (Switch) dialog1.findViewById(R.id.switch_auto_play);

        Button btn_apply = (Button) dialog1.findViewById(R.id.btnApply);
        Button btnCancel = (Button) dialog1.findViewById(R.id.btnCancel);

        txtE1Size.setText(castPreference.getE1Font());
        txtHSize.setText(castPreference.getHFont());
        txtISize.setText(castPreference.getIFont());
        txtESize.setText(castPreference.getEFont());
        txtPSize.setText(castPreference.getPFont());
        txtSSize.setText(castPreference.getSFont());
        txtSSize.setText(castPreference.getSFont());
        txtSSize.setText(castPreference.getSFont());
        txtTSize.setText(castPreference.getTFont());
        txtASize.setText(castPreference.getAFont());
        txt_Wait.setText("Auto Scroll Start Waiting: " + castPreference.getWait());
        txtWaitTime.setText("Auto Play Next Waiting Time: " + castPreference.getWaitAuto());
        txtUsefulSize.setText(castPreference.getUFont());
        if(castPreference.isAdEnable()){
            // CAST_ADTYPE_APP is unboxed with intValue() so the comparison is by value.
            if(castPreference.showAdtype()==Constant.CAST_ADTYPE_APP.intValue()){
                txt_noAds.setText("App Ads");
            }else{
                txt_noAds.setText("Text Ads");
            }
        }else{
            txt_noAds.setText("No Ads");
        }

        if(castPreference.getRepeatShabad()){
            txt_nextShabad.setText("Shabad Repeated");
        }else{
            txt_nextShabad.setText("Full Granth Repeated");
        }

        if (castPreference.getAutoScroll())
            switch_auto.setChecked(true);
        else
            switch_auto.setChecked(false);
        if (castPreference.getAutoPlay())
            switch_auto_play.setChecked(true);
        else
            switch_auto_play.setChecked(false);
        if(castPreference.getInfoLang()){
            txtLang.setText("Punjabi");
        }else{
            txtLang.setText("English");
        }


        frame_scroll_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAUtoWaitDialog();
            }
        });
        frame_scroll_wait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowWaitDialog();
            }
        });
        frame_English.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFontDIalog(e1);
            }
        });
        frame_Hindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFontDIalog(h);
            }
        });
        frame_Detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFontDIalog(i);
            }
        });
        frame_Shabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFontDIalog(s);
            }
        });
        frame_Pun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFontDIalog(p);
            }
        });
        frame_Eng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFontDIalog(e);
            }
        });
        frame_Arth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFontDIalog(a);
            }
        });
        frame_Teeka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFontDIalog(t);
            }
        });
        frame_Useful.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFontDIalog(u);
            }
        });
        frame_nextShabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRepeatoption();
            }
        });

        frame_noAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showNoAdsDialog();
            }
        });

        if(castPreference.getSEnable()){
            switch_shabad.setChecked(true);
        }else{
            switch_shabad.setChecked(false);
        }

        if(castPreference.getPEnable()){
            switch_Pun.setChecked(true);
        }else{
            switch_Pun.setChecked(false);
        }

        if(castPreference.getHEnable()){
            switch_Hindi.setChecked(true);
        }else{
            switch_Hindi.setChecked(false);
        }

        if(castPreference.getEEnable()){
            switch_Eng.setChecked(true);
        }else{
            switch_Eng.setChecked(false);
        }

        if(castPreference.getE1Enable()){
            switch_English.setChecked(true);
        }else{
            switch_English.setChecked(false);
        }

        if(castPreference.getIEnable()){
            switch_Detail.setChecked(true);
        }else{
            switch_Detail.setChecked(false);
        }

        if(castPreference.getTEnable()){
            switch_teeka.setChecked(true);
        }else{
            switch_teeka.setChecked(false);
        }

        if(castPreference.getAEnable()){
            switch_arth.setChecked(true);
        }else{
            switch_arth.setChecked(false);
        }

        // Each toggle is persisted immediately. There is no pending state for Apply or Cancel to
        // commit or discard.
        switch_shabad.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                castPreference.setSEnable(b);
            }
        });

        switch_Pun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                castPreference.setPEnable(b);
            }
        });

        switch_Detail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                castPreference.setIEnable(b);
            }
        });

        switch_Hindi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                castPreference.setHEnable(b);
            }
        });

        switch_English.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                castPreference.setE1Enable(b);
            }
        });

        switch_Eng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                castPreference.setEEnable(b);
            }
        });
        switch_arth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setAEnable(isChecked);
            }
        });

        switch_teeka.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setTEnable(isChecked);
            }
        });

        switch_auto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setAutoScroll(isChecked);
            }
        });

        switch_auto_play.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // While the current cast content reports getWaheMsg(), the auto-play preference is
                // never written. This listener does not reset the switch, so only the stored value
                // is protected. The null check covers the case where no cast details have been set
                // yet.
                if(Constant.castDetails!=null && Constant.castDetails.getWaheMsg()){
                    Toast.makeText(Activity_bookmark.this, "You cannot enable this setting for Messages and Useful Links", Toast.LENGTH_SHORT).show();
                }else{
                    castPreference.setAutoPlay(isChecked);
                }

            }
        });

        // Apply leaves the dialog open. It reaches the presentation only when both the media
        // router and presentationService are non-null, and otherwise does nothing.
        btn_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HomeActivity.mediaRouter != null && presentationService != null) {
                    presentationService.setAdViewModel(true);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        txtHead.setBackgroundColor(top_color);
        btn_apply.setBackgroundColor(top_color);
        // The window changes below are made after show() so they apply to the window actually
        // being displayed.
        dialog1.show();
        dialog1.getWindow().setDimAmount(myPref.getBlurRange());
        dialog1.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog1.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Copying the current attributes first keeps the flags and dim amount just set. Only width
        // and height are overridden, which gives a full-width dialog whose height follows its
        // content.
        WindowManager.LayoutParams lp1 = new WindowManager.LayoutParams();
        lp1.copyFrom(dialog1.getWindow().getAttributes());
        lp1.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp1.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog1.getWindow().setAttributes(lp1);

    }

    /**
     * Reuses the font_dialog layout as a two-choice picker. The large and xlarge buttons are
     * hidden, and small and Medium are relabelled as the two repeat modes. Unlike the settings
     * dialog, it always uses the default dialog theme.
     */
    private void showRepeatoption() {
        final Dialog dialog = new Dialog(this);

        if (myPref.isStatus()) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.font_dialog);
        TextView txtTitle = (TextView) dialog.findViewById(R.id.fonttext);
        final RadioButton small = (RadioButton) dialog.findViewById(R.id.small);
        final RadioButton Medium = (RadioButton) dialog.findViewById(R.id.Medium);
        final RadioButton large = (RadioButton) dialog.findViewById(R.id.large);
        final RadioButton xlarge = (RadioButton) dialog.findViewById(R.id.xlarge);

        txtTitle.setText("Please choose your mode for Auto Next line and in Current Next click");
        large.setVisibility(View.GONE);
        xlarge.setVisibility(View.GONE);
        small.setText("Full Granth Repeated (Akhand Path Mode)");
        Medium.setText("Shabad Repeated (Only One Shabad On Repeat)");
        txtTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        small.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        Medium.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        TextView btnCommit=(TextView) dialog.findViewById(R.id.txtCancel);
        if (castPreference.getRepeatShabad()) {
            Medium.setChecked(true);
            small.setChecked(false);
        } else {
            small.setChecked(true);
            Medium.setChecked(false);
        }
        RadioGroup myRadioGroup = (RadioGroup) dialog.findViewById(R.id.myRadioGroup);
        myRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing an option saves it, closes this dialog, and updates the label in the
                // settings dialog. No separate confirm step exists.
                if (checkedId == R.id.small) {
                    small.setChecked(true);
                    dialog.dismiss();
                    castPreference.setRepeatShabad(false);
                    txt_nextShabad.setText("Full Granth Repeated ");
                } else if (checkedId == R.id.Medium) {
                    Medium.setChecked(true);
                    dialog.dismiss();
                    castPreference.setRepeatShabad(true);
                    txt_nextShabad.setText("Shabad Repeated");
                }
            }
        });

        // This button is bound to the txtCancel view. It only closes the dialog, because any
        // choice has already been saved by the radio listener.
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });

        dialog.show();

        dialog.getWindow().setDimAmount(myPref.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp1 = new WindowManager.LayoutParams();
        lp1.copyFrom(dialog.getWindow().getAttributes());
        lp1.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp1.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp1);
    }


    /**
     * Opens the font list for the row identified by defaultItem, using one of the codes declared
     * above. font_dialog is replaced on every call. The language radios are hidden unless the row
     * is the detail (info) row, code 5.
     */
    private void ShowFontDIalog(final int defaultItem) {
        font_dialog = new Dialog(this);

        if (myPref.isStatus()) {
            font_dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        font_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        font_dialog.setCanceledOnTouchOutside(false);
        font_dialog.setContentView(R.layout.font_adapter);
        ListView lv = (ListView) font_dialog.findViewById(R.id.listFont);
        final TextView txtTitle = (TextView) font_dialog.findViewById(R.id.txtTitle);
        TextView txtLang = (TextView) font_dialog.findViewById(R.id.txtLang);
        RadioGroup rs = (RadioGroup) font_dialog.findViewById(R.id.radioInfo);
        RadioButton punjabi = (RadioButton) font_dialog.findViewById(R.id.radioP);
        RadioButton english = (RadioButton) font_dialog.findViewById(R.id.radioE);
        TextView txtFont=(TextView)font_dialog.findViewById(R.id.txtfontsize);
        txtLang.setVisibility(View.GONE);
        rs.setVisibility(View.GONE);
        txtFont.setVisibility(View.GONE);
        // the info-language choice is shown only for the detail (info) font
        if (defaultItem == 5) {
            txtLang.setVisibility(View.VISIBLE);
            rs.setVisibility(View.VISIBLE);
            txtFont.setVisibility(View.VISIBLE);
        }
        // The language radio is preset before its listener is attached, so presetting does not
        // write getInfoLang() back.
        if (castPreference.getInfoLang()) {
            punjabi.setChecked(true);
            english.setChecked(false);
        } else {
            english.setChecked(true);
            punjabi.setChecked(false);
        }
        rs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                // Any checked id other than radioE is stored as Punjabi (true). This matches the
                // setText in showCastSettings, where true is shown as "Punjabi".
                if (checkedId == R.id.radioE) {
                    castPreference.setInfoLang(false);
                } else {
                    castPreference.setInfoLang(true);
                }
            }
        });
        txtTitle.setText("Font Options");
        // The third argument false selects the font mode of FontCastAdapter. ShowWaitDialog passes
        // true.
        FontCastAdapter notesAdapter = new FontCastAdapter(this, defaultItem, false);
        lv.setAdapter(notesAdapter);
        notesAdapter.notifyDataSetChanged();
        font_dialog.show();
        font_dialog.getWindow().setDimAmount(myPref.getBlurRange());
        font_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        font_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp1 = new WindowManager.LayoutParams();
        lp1.copyFrom(font_dialog.getWindow().getAttributes());
        lp1.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Unlike the settings dialog, this one fills the whole screen height, so the list gets the
        // full screen to scroll in.
        lp1.height = WindowManager.LayoutParams.MATCH_PARENT;
        font_dialog.getWindow().setAttributes(lp1);

    }

    /**
     * Reuses the font_adapter layout and FontCastAdapter with its third argument set to true,
     * retitled "Number of Seconds". The row code passed is i (5). wait_dialog is replaced on every
     * call.
     */
    private void ShowWaitDialog() {
        wait_dialog = new Dialog(this);
        if (myPref.isStatus()) {

            wait_dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }

        wait_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wait_dialog.setCanceledOnTouchOutside(false);
        // The language controls in this layout are not hidden here, so they keep whatever
        // visibility the layout itself declares.
        wait_dialog.setContentView(R.layout.font_adapter);
        ListView lv = (ListView) wait_dialog.findViewById(R.id.listFont);
        TextView txtTitle = (TextView) wait_dialog.findViewById(R.id.txtTitle);
        txtTitle.setText("Number of Seconds");

        FontCastAdapter notesAdapter = new FontCastAdapter(this, i, true);
        lv.setAdapter(notesAdapter);

        notesAdapter.notifyDataSetChanged();


        wait_dialog.show();
        wait_dialog.getWindow().setDimAmount(myPref.getBlurRange());
        wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp1 = new WindowManager.LayoutParams();
        lp1.copyFrom(wait_dialog.getWindow().getAttributes());
        lp1.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp1.height = WindowManager.LayoutParams.MATCH_PARENT;
        wait_dialog.getWindow().setAttributes(lp1);

    }
}
