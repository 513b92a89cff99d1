package com.belvozo.igranthgurbanishare.Activities;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.cast.CastPreference;
import com.belvozo.igranthgurbanishare.cast.PresentationService;
import com.belvozo.igranthgurbanishare.util.Common;

public class Activity_Index_Home extends AppCompatActivity {
    MyPreference myPreference;

    /**
     * Codes passed to ShowFontDIalog so that each frame below opens the font picker for its own
     * setting. They must stay distinct, or two frames would edit the same setting.
     */
    private int p=1,h=2,s=0,e=3,e1=4,i=5,t=6,a=7,u=8;

    private TextView txtHSize,txtESize,txtPSize,txtSSize,txtUsefulSize;
    private TextView txtE1Size,txtLang,txt_noAds;
    private TextView txtTSize,txtASize,txt_Wait,txtWaitTime,txt_nextShabad;

    private TextView txtISize;
    private CastPreference castPreference;
    private Common common;
    private Dialog a_wait_dialog;
    PresentationService presentationService;
    int top_color;


    /**
     * Builds and shows the cast settings dialog. Every view is first filled from castPreference,
     * and the click and toggle handlers are wired only after that.
     */
    private void showCastSettings(){
        castPreference=CastPreference.getInstance(Activity_Index_Home.this);
        final Dialog dialog;
        // The themed full-size dialog and the plain one are chosen the same way in both branches.
        // The status setting only adds FLAG_FULLSCREEN, which is set on the window before any
        // content.
        if(myPreference.isStatus()){
            if(myPreference.getDialogFull()){
                dialog=new Dialog(Activity_Index_Home.this,common.getThemeStyle());
            }
            else{
                dialog=new Dialog(Activity_Index_Home.this);
            }

            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        else{
            if(myPreference.getDialogFull()){
                dialog=new Dialog(Activity_Index_Home.this,common.getThemeStyle());
            }
            else{
                dialog=new Dialog(Activity_Index_Home.this);
            }
        }

        // requestWindowFeature must come before setContentView. Calling it after the content is
        // set throws an AndroidRuntimeException.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.cast_settings);

        txtISize=(TextView) dialog.findViewById(R.id.txtISize);
        txtHSize=(TextView) dialog.findViewById(R.id.txtHSize);
        txtE1Size=(TextView) dialog.findViewById(R.id.txtE1Size);
        txtESize=(TextView) dialog.findViewById(R.id.txtESize);

        txtPSize=(TextView) dialog.findViewById(R.id.txtPSize);
        txtSSize=(TextView) dialog.findViewById(R.id.txtSSize);
        txtLang=(TextView) dialog.findViewById(R.id.txtLang);

        txtTSize=(TextView) dialog.findViewById(R.id.txtTSize);
        txtASize=(TextView) dialog.findViewById(R.id.txtASize);
        txt_Wait=(TextView) dialog.findViewById(R.id.txt_Wait);
        txtUsefulSize=(TextView) dialog.findViewById(R.id.txtUsefulSize);
        txt_nextShabad=(TextView) dialog.findViewById(R.id.txt_nextShabad);
        txtWaitTime=(TextView) dialog.findViewById(R.id.txtWaitTime);
        txt_noAds=(TextView) dialog.findViewById(R.id.txt_noAds);

        TextView txtHead=(TextView) dialog.findViewById(R.id.txtHead);

        FrameLayout frameShabad=(FrameLayout) dialog.findViewById(R.id.frame_Shabad);
        FrameLayout framePun=(FrameLayout) dialog.findViewById(R.id.frame_Pun);
        FrameLayout frameEng=(FrameLayout) dialog.findViewById(R.id.frame_Eng);
        FrameLayout frameEnglish=(FrameLayout) dialog.findViewById(R.id.frame_English);

        FrameLayout frameHindi=(FrameLayout) dialog.findViewById(R.id.frame_Hindi);
        FrameLayout frameDetail=(FrameLayout) dialog.findViewById(R.id.frame_Detail);
        FrameLayout frameInfoLang=(FrameLayout) dialog.findViewById(R.id.frame_Info_Lang);

        FrameLayout frameArth=(FrameLayout) dialog.findViewById(R.id.frame_Arth);
        FrameLayout frameTeeka=(FrameLayout) dialog.findViewById(R.id.frame_Teeka);
        FrameLayout frameUseful=(FrameLayout) dialog.findViewById(R.id.frame_Useful);
        FrameLayout frameScrollWait=(FrameLayout) dialog.findViewById(R.id.frame_scroll_wait);
        FrameLayout frameNextShabad=(FrameLayout) dialog.findViewById(R.id.frame_nextShabad);
        FrameLayout frameAutoPlay=(FrameLayout) dialog.findViewById(R.id.frame_auto_play);
        FrameLayout frameNoAds=(FrameLayout) dialog.findViewById(R.id.frame_noAds);

        Switch switch_shabad=(Switch) dialog.findViewById(R.id.switch_shabad);
        Switch switch_pun=(Switch) dialog.findViewById(R.id.switch_pun);
        Switch switch_Detail=(Switch) dialog.findViewById(R.id.switch_Detail);

        Switch switch_Hindi=(Switch) dialog.findViewById(R.id.switch_Hindi);
        Switch switch_English=(Switch) dialog.findViewById(R.id.switch_English);

        Switch switch_Eng=(Switch) dialog.findViewById(R.id.switch_Eng);

        Switch switch_teeka=(Switch) dialog.findViewById(R.id.switch_teeka);
        Switch switch_arth=(Switch) dialog.findViewById(R.id.switch_arth);
        Switch switch_auto=(Switch) dialog.findViewById(R.id.switch_auto);
        Switch switch_auto_play=(Switch) dialog.findViewById(R.id.switch_auto_play);

        Button btnApply=(Button) dialog.findViewById(R.id.btnApply);

        Button btnCancel=(Button) dialog.findViewById(R.id.btnCancel);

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
        // The label is a fixed prefix plus the raw stored value. For example, a wait of 5 shows
        // "Auto Scroll Start Waiting: 5".
        txt_Wait.setText("Auto Scroll Start Waiting: "+castPreference.getWait());
        txtUsefulSize.setText(castPreference.getUFont());
        txtWaitTime.setText("Auto Play Next Waiting Time: "+castPreference.getWaitAuto());

        // "No Ads" is shown whenever ads are disabled, whatever ad type is stored. The type only
        // picks between "App Ads" and "Text Ads" when ads are enabled.
        if(castPreference.isAdEnable()){
            if(castPreference.showAdtype()==Constant.CAST_ADTYPE_APP){
                txt_noAds.setText("App Ads");
            }else{
                txt_noAds.setText("Text Ads");
            }
        }
        else{
            txt_noAds.setText("No Ads");
        }

        if(castPreference.getAutoScroll()){
            switch_auto.setChecked(true);
        }else{
            switch_auto.setChecked(false);
        }

        if(castPreference.getAutoPlay()){
            switch_auto_play.setChecked(true);
        }
        else{
            switch_auto_play.setChecked(false);
        }


        // True means Punjabi and false means English.
        if(castPreference.getInfoLang()){
            txtLang.setText("Punjabi");
        }
        else{
            txtLang.setText("English");
        }

        frameAutoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The auto play frame opens the picker for the wait before the next item plays.
                // The scroll wait frame below opens a separate picker.
                ShowAUtoWaitDialog();
            }
        });

        frameScrollWait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowWaitDialog();
            }
        });

        frameEnglish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFontDIalog(e1);
            }
        });

        frameHindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFontDIalog(h);
            }
        });

        frameDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFontDIalog(i);
            }
        });

        frameShabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFontDIalog(s);
            }
        });

        framePun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFontDIalog(p);
            }
        });

        frameEng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFontDIalog(e);
            }
        });

        frameArth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFontDIalog(a);
            }
        });

        frameTeeka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFontDIalog(t);
            }
        });

        frameUseful.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFontDIalog(u);
            }
        });

        frameNextShabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showRepeatoption();
            }
        });

        frameNoAds.setOnClickListener(new View.OnClickListener() {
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
            switch_pun.setChecked(true);
        }else{
            switch_pun.setChecked(false);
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

        // True shows "Shabad Repeated"; false shows "Full Granth Repeated".
        if(castPreference.getRepeatShabad()){
            txt_nextShabad.setText("Shabad Repeated");
        }else{
            txt_nextShabad.setText("Full Granth Repeated");
        }

        // Listeners are attached only after every switch has been set from castPreference.
        // Attaching them earlier would make each setChecked call above write the same value
        // straight back.
        switch_shabad.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                castPreference.setSEnable(b);
            }
        });

        switch_pun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                castPreference.setAEnable(b);
            }
        });

        switch_teeka.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                castPreference.setTEnable(b);
            }
        });

        switch_auto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                castPreference.setAutoScroll(b);
            }
        });

        switch_auto_play.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // While Constant.castDetails reports getWaheMsg, turning auto play on or off is
                // not saved and only a toast is shown. A null castDetails lets the change through.
                if(Constant.castDetails!=null && Constant.castDetails.getWaheMsg()){
                    Toast.makeText(Activity_Index_Home.this, "You cannot enable this setting for Messages and Useful Links",
                            Toast.LENGTH_SHORT).show();
                }
                else{
                    castPreference.setAutoPlay(b);
                }

            }
        });

        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Apply acts only when HomeActivity.mediaRouter and presentationService are both
                // non-null. Otherwise the click does nothing, and in every case the dialog stays
                // open.
                if(HomeActivity.mediaRouter!=null){
                    if(presentationService!=null){
                        presentationService.setAdViewModel(true);
                    }
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // top_color is applied to the header and the Apply button. Cancel keeps its layout colour.
        txtHead.setBackgroundColor(top_color);
        btnApply.setBackgroundColor(top_color);

        // Window attributes are changed after show(). The dim amount comes from getBlurRange and
        // is passed unchanged to setDimAmount, which takes a 0 to 1 fraction.
        dialog.show();
        dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // copyFrom keeps the dim and flags set just above, so only width and height are
        // overridden. Width fills the screen and height wraps the content.
        WindowManager.LayoutParams layoutParams=new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width=WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height=WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Shows a list of second counts from waitAdapter, using the shared font_adapter layout under a
     * new title. Each call replaces a_wait_dialog with a new dialog.
     */
    private void ShowAUtoWaitDialog(){
        a_wait_dialog=new Dialog(Activity_Index_Home.this);
        // Unlike the settings dialog, this one never uses the themed full-size constructor. The
        // status setting only adds FLAG_FULLSCREEN.
        if(myPreference.isStatus()){
            a_wait_dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        a_wait_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        a_wait_dialog.setCanceledOnTouchOutside(false);
        a_wait_dialog.setContentView(R.layout.font_adapter);

        ListView listFont=(ListView) a_wait_dialog.findViewById(R.id.listFont);
        TextView txtTitle=(TextView) a_wait_dialog.findViewById(R.id.txtTitle);
        txtTitle.setText("Number of Seconds");
        waitAdapter adapter=new waitAdapter();
        listFont.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        a_wait_dialog.show();
        a_wait_dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        a_wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        a_wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Height is MATCH_PARENT here, unlike the settings dialog, so the list fills the screen.
        // copyFrom keeps the dim and flags set above.
        WindowManager.LayoutParams layoutParams=new WindowManager.LayoutParams();
        layoutParams.copyFrom(a_wait_dialog.getWindow().getAttributes());
        layoutParams.width=WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height=WindowManager.LayoutParams.MATCH_PARENT;
        a_wait_dialog.getWindow().setAttributes(layoutParams);
    }


}
