package com.belvozo.igranthgurbanishare.Activities;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Screen that hosts the cast settings dialog. Each toggle writes to CastPreference the moment it
 * changes. Apply and Cancel therefore never save or roll back those choices; Cancel only closes
 * the dialog.
 */
public class Activity_BaniFavorite extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private MyPreference myPref;
    private Common common;


    private TextView txtISize, txtHSize,txtSSize,txtE1Size,txtESize,txtPSize,txtLang,txtWaitTime,
            txtTSize,txtASize,txt_nextShabad,txt_Wait,txt_noAds,txtUsefulSize;
    private Dialog font_dialog,wait_dialog;
    private Button btnCancel;

    /**
     * Font-type codes passed to ShowFontDIalog and FontCastAdapter, one per text block shown on
     * the cast screen. ShowFontDIalog tests the literal 5, so i must stay 5 or the info language
     * choice disappears from the info font dialog.
     */
    private int p = 1;
    private int h = 2;
    private int s = 0;
    private int e = 3 ;
    private int e1=4;
    private int i =5;
    private int t=6;
    private int a=7;
    private int u=8;

    private CastPreference castPreference;

    int top_color;
    PresentationService presentationService;

    /**
     * Builds the main cast settings dialog from CastPreference and wires every row. castPreference
     * is first set here, and txtLang is bound here. ShowFontDIalog and showLangDialog depend on
     * both, so this must run before either is opened.
     */
    private void showCastSettings(){
        castPreference=CastPreference.getInstance(this);
        Dialog dialog;
        // The two branches pick the dialog theme the same way. They differ only in that status
        // mode also makes the dialog window fullscreen.
        if (!myPref.isStatus()) {

            if (myPref.getDialogFull()) {
                dialog = new Dialog(this, common.getThemeStyle());
            } else {
                dialog = new Dialog(this);
            }
        } else {

            if (myPref.getDialogFull()) {
                dialog = new Dialog(this, common.getThemeStyle());
            } else {
                dialog = new Dialog(this);
            }

            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        }
        // requestWindowFeature has to come before setContentView; Android rejects feature requests
        // once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.cast_settings);

        txtISize = (TextView) dialog.findViewById(R.id.txtISize);
        txtHSize=(TextView)dialog.findViewById(R.id.txtHSize);
        txtE1Size=(TextView)dialog.findViewById(R.id.txtE1Size);
        txtESize=(TextView)dialog.findViewById(R.id.txtESize);
        txtPSize=(TextView)dialog.findViewById(R.id.txtPSize);
        txtSSize=(TextView)dialog.findViewById(R.id.txtSSize);
        txtLang=(TextView)dialog.findViewById(R.id.txtLang);
        txtTSize=(TextView)dialog.findViewById(R.id.txtTSize);
        txtASize=(TextView)dialog.findViewById(R.id.txtASize);
        txt_Wait=(TextView)dialog.findViewById(R.id.txt_Wait);
        txtUsefulSize=(TextView)dialog.findViewById(R.id.txtUsefulSize);
        txt_nextShabad=(TextView)dialog.findViewById(R.id.txt_nextShabad);
        txtWaitTime=(TextView)dialog.findViewById(R.id.txtWaitTime);
        txt_noAds=(TextView)dialog.findViewById(R.id.txt_noAds);

        final TextView txtHead=(TextView)dialog.findViewById(R.id.txtHead);

        FrameLayout frame_Gurmukhi=(FrameLayout)dialog.findViewById(R.id.frame_Shabad);
        FrameLayout frame_Pun=(FrameLayout)dialog.findViewById(R.id.frame_Pun);
        FrameLayout frame_Eng=(FrameLayout)dialog.findViewById(R.id.frame_Eng);
        FrameLayout frame_English=(FrameLayout)dialog.findViewById(R.id.frame_English);
        FrameLayout frame_Hindi=(FrameLayout)dialog.findViewById(R.id.frame_Hindi);
        FrameLayout frame_Info=(FrameLayout)dialog.findViewById(R.id.frame_Detail);
        FrameLayout frame_Lang=(FrameLayout)dialog.findViewById(R.id.frame_Info_Lang);
        FrameLayout frame_Arth=(FrameLayout)dialog.findViewById(R.id.frame_Arth);
        FrameLayout frame_Teeka=(FrameLayout)dialog.findViewById(R.id.frame_Teeka);
        FrameLayout frame_Useful=(FrameLayout)dialog.findViewById(R.id.frame_Useful);
        FrameLayout frame_scroll_wait=(FrameLayout)dialog.findViewById(R.id.frame_scroll_wait);
        FrameLayout frame_nextShabad=(FrameLayout)dialog.findViewById(R.id.frame_nextShabad);
        FrameLayout frame_autoplay=(FrameLayout)dialog.findViewById(R.id.frame_auto_play);
        FrameLayout frame_noAds=(FrameLayout)dialog.findViewById(R.id.frame_noAds);

        final Switch switch_shabad=(Switch)dialog.findViewById(R.id.switch_shabad);
        final Switch switch_pun=(Switch)dialog.findViewById(R.id.switch_pun);
        final Switch switch_info=(Switch)dialog.findViewById(R.id.switch_Detail);
        final Switch switch_Hindi=(Switch)dialog.findViewById(R.id.switch_Hindi);
        final Switch switch_English=(Switch)dialog.findViewById(R.id.switch_English);
        final Switch switch_Eng=(Switch)dialog.findViewById(R.id.switch_Eng);
        final Switch switch_Teeka=(Switch)dialog.findViewById(R.id.switch_teeka);
        final Switch switch_Arth=(Switch)dialog.findViewById(R.id.switch_arth);

        final Switch switch_autoScroll=(Switch)dialog.findViewById(R.id.switch_auto);
        final Switch switch_autoPlay=(Switch)dialog.findViewById(R.id.switch_auto_play);

        Button btnApply=(Button)dialog.findViewById(R.id.btnApply);
        Button btnCancel=(Button)dialog.findViewById(R.id.btnCancel);

        // The size labels are filled from CastPreference before any row can be tapped, so they
        // show the stored values when the dialog opens.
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
        txt_Wait.setText("Auto Scroll Start Waiting: "+castPreference.getWait());
        txtUsefulSize.setText(castPreference.getUFont());
        txtWaitTime.setText("Auto Play Next Waiting Time: "+castPreference.getWaitAuto());

        // The label shows the ad type only while ads are enabled. Any type other than
        // CAST_ADTYPE_APP is shown as text ads.
        if (castPreference.isAdEnable()){
            if (castPreference.showAdtype()==Constant.CAST_ADTYPE_APP){
                txt_noAds.setText("App Ads");
            }else{
                txt_noAds.setText("Text Ads");
            }
        }else{
            txt_noAds.setText("No Ads");
        }

        // All switch states are set here, before their change listeners are attached further down.
        // If this order were reversed, the setChecked calls would fire the listeners. They would
        // rewrite every preference, and the auto-play check could pop its toast as soon as the
        // dialog opens.
        if (castPreference.getAutoScroll()){
            switch_autoScroll.setChecked(true);
        }else{
            switch_autoScroll.setChecked(false);
        }

        if (castPreference.getAutoPlay()){
            switch_autoPlay.setChecked(true);
        }else{
            switch_autoPlay.setChecked(false);
        }
        // Info language is a boolean throughout: true means Punjabi, false means English.
        if (castPreference.getInfoLang()){
            txtLang.setText("Punjabi");
        }else{
            txtLang.setText("English");
        }

        //*****************************Auto Play Listener

        frame_autoplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAUtoWaitDialog();
            }
        });

        //**************************Wait Time for scrolling
        frame_scroll_wait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowWaitDialog();
            }
        });

        //**************************English FRame Listener

        frame_English.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowFontDIalog(e1);

            }
        });

        //**************************Hindi Frame Listener
        frame_Hindi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowFontDIalog(h);

            }
        });

        //****************************Information File Font
        frame_Info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFontDIalog(i);

            }
        });

        //************************Info Language

        frame_Lang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //******************************Shabad Font SIze Frame

        frame_Gurmukhi.setOnClickListener(new View.OnClickListener() {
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

        //*************Meaning Listener

        frame_Arth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFontDIalog(a);
            }
        });

        //**************************Teeka Listener

        frame_Teeka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowFontDIalog(t);

            }
        });

        //************************************Useful Links Lisetenr
        frame_Useful.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowFontDIalog(u);

            }
        });

        //**********************************Next SHabad REpeat Option
        frame_nextShabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showRepeatoption();
            }
        });

        //************************************NO Ads SHowing Property

        frame_noAds.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNoAdsDialog();
            }
        });

        if (castPreference.getSEnable()){
            switch_shabad.setChecked(true);

        }else{
            switch_shabad.setChecked(false);

        }

        if (castPreference.getPEnable()){
            switch_pun.setChecked(true);

        }else{
            switch_pun.setChecked(false);

        }

        if (castPreference.getHEnable()){
            switch_Hindi.setChecked(true);

        }else{
            switch_Hindi.setChecked(false);

        }
        if (castPreference.getEEnable()){
            switch_Eng.setChecked(true);

        }else{
            switch_Eng.setChecked(false);

        }
        if (castPreference.getE1Enable()){
            switch_English.setChecked(true);

        }else{
            switch_English.setChecked(false);
        }

        if (castPreference.getIEnable()){
            switch_info.setChecked(true);

        }else{
            switch_info.setChecked(false);

        }
        if (castPreference.getTEnable()){
            switch_Teeka.setChecked(true);

        }else{
            switch_Teeka.setChecked(false);

        }
        if (castPreference.getAEnable()){
            switch_Arth.setChecked(true);

        }else{
            switch_Arth.setChecked(false);

        }

        // true repeats the current shabad; false continues through the full Granth.
        if (castPreference.getRepeatShabad()){
            txt_nextShabad.setText("Shabad Repeated");
        }else{
            txt_nextShabad.setText("Full Granth Repeated");
        }

        // From here on, each switch persists its own flag as soon as it is toggled.
        switch_shabad.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setSEnable(isChecked);
            }
        });

        switch_pun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setPEnable(isChecked);
            }
        });

        switch_info.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setIEnable(isChecked);
            }
        });

        switch_Hindi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setHEnable(isChecked);
            }
        });

        switch_English.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setE1Enable(isChecked);
            }
        });

        switch_Eng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setEEnable(isChecked);
            }
        });

        switch_Arth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setAEnable(isChecked);
            }
        });

        switch_Teeka.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setTEnable(isChecked);
            }
        });

        switch_autoScroll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setAutoScroll(isChecked);
            }
        });

        switch_autoPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Auto play is refused while the current cast item reports getWaheMsg. In that
                // case the preference is left unchanged and only a toast is shown. With no cast
                // details at all, the change is stored.
                if (Constant.castDetails!=null) {
                    if (Constant.castDetails.getWaheMsg()) {

                        Toast.makeText(Activity_BaniFavorite.this,"You cannot enable this setting for Messages and Useful Links",Toast.LENGTH_SHORT).show();
                    }else{
                        castPreference.setAutoPlay(isChecked);
                    }
                }else{

                    castPreference.setAutoPlay(isChecked);
                }


            }
        });

        // Does nothing unless both a media router and a presentation service exist. It does not
        // dismiss the dialog.
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HomeActivity.mediaRouter!=null){

                    if (presentationService!=null){
                        presentationService.setAdViewModel(true);
                    }

                }
            }
        });


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The header and Apply button take the activity's top colour.
        txtHead.setBackgroundColor(top_color);
        btnApply.setBackgroundColor(top_color);

        // Dim amount and size are set after show(). FLAG_KEEP_SCREEN_ON keeps the display awake
        // while the dialog is up.
        dialog.show();

        dialog.getWindow().setDimAmount(myPref.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The live window attributes are copied first and only width and height are replaced, so
        // the dim and flags set just above are kept. Width fills the screen and height wraps the
        // content.
        WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams();
        mLayoutParams.copyFrom(dialog.getWindow().getAttributes());
        mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(mLayoutParams);

    }

    /**
     * Opens the size list for one font type. fontType is one of the codes declared as fields. Only
     * type 5 also shows the info language radios and their labels.
     */
    private void ShowFontDIalog(int fontType){

        // Unlike the main dialog, this one never uses the full theme; status mode only adds the
        // fullscreen flag. A new dialog is created and stored in font_dialog on every call.
        font_dialog = new Dialog(Activity_BaniFavorite.this);

        if (myPref.isStatus()){
            font_dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);}

        font_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        font_dialog.setCanceledOnTouchOutside(false);
        font_dialog.setContentView(R.layout.font_adapter);
        ListView listFont=(ListView)font_dialog.findViewById(R.id.listFont);
        TextView txtTitle=(TextView)font_dialog.findViewById(R.id.txtTitle);


        //*********************INFO FILE
        TextView txtLangText=(TextView)font_dialog.findViewById(R.id.txtLang);

        //**************USED ID DETAIL FILE
        RadioGroup radioInfo=(RadioGroup)font_dialog.findViewById(R.id.radioInfo);
        RadioButton radioP=(RadioButton)font_dialog.findViewById(R.id.radioP);
        RadioButton radioE=(RadioButton)font_dialog.findViewById(R.id.radioE);
        TextView txtFontSize=(TextView)font_dialog.findViewById(R.id.txtfontsize);

        // The info-only views are hidden first and then re-shown for type 5, so every other font
        // type gets a plain size list.
        txtLangText.setVisibility(View.GONE);
        radioInfo.setVisibility(View.GONE);
        txtFontSize.setVisibility(View.GONE);

        // the info font type also offers the info language choice
        if (fontType==5){
            txtLangText.setVisibility(View.VISIBLE);
            radioInfo.setVisibility(View.VISIBLE);
            txtFontSize.setVisibility(View.VISIBLE);

        }

        // The radio state is set before the listener below is attached, so opening the dialog does
        // not write infoLang.
        if (castPreference.getInfoLang()){
            radioP.setChecked(true);
            radioE.setChecked(false);
        }else{
            radioE.setChecked(true);
            radioP.setChecked(false);

        }

        radioInfo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Any checked id other than radioE is stored as Punjabi (true).
                if (checkedId==R.id.radioE){
                    castPreference.setInfoLang(false);
                }else{
                    castPreference.setInfoLang(true);
                }

            }
        });

        txtTitle.setText("Font Options");

        // false as the third argument marks this as a font-size list. The wait dialog passes true
        // for the same adapter.
        FontCastAdapter myAdapter=new FontCastAdapter(Activity_BaniFavorite.this,fontType,false);
        listFont.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();
        font_dialog.show();

        font_dialog.getWindow().setDimAmount(myPref.getBlurRange());
        font_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        font_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams();
        mLayoutParams.copyFrom(font_dialog.getWindow().getAttributes());
        mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Both width and height fill the screen here, unlike the main dialog, which wraps its
        // height.
        mLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        font_dialog.getWindow().setAttributes(mLayoutParams);

    }

    //**************************Shwoing the Delay Wait Dialogue
    private void ShowWaitDialog(){

        wait_dialog = new Dialog(Activity_BaniFavorite.this);

        if (myPref.isStatus()){
            wait_dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);}

        wait_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wait_dialog.setCanceledOnTouchOutside(false);
        wait_dialog.setContentView(R.layout.font_adapter);
        ListView listFont=(ListView)wait_dialog.findViewById(R.id.listFont);
        TextView txtTitle=(TextView)wait_dialog.findViewById(R.id.txtTitle);

        txtTitle.setText("Number of Seconds");

        FontCastAdapter myAdapter=new FontCastAdapter(Activity_BaniFavorite.this,i,true);
        listFont.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();

        wait_dialog.show();

        wait_dialog.getWindow().setDimAmount(myPref.getBlurRange());
        wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        WindowManager.LayoutParams mLayoutParams = new WindowManager.LayoutParams();
        mLayoutParams.copyFrom(wait_dialog.getWindow().getAttributes());
        mLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wait_dialog.getWindow().setAttributes(mLayoutParams);

    }


    /**
     * Info language picker built on the generic font_dialog layout. The small and Medium radios
     * are relabelled Punjabi and English, and the other two are hidden. Choosing one saves it,
     * updates txtLang and closes the dialog, so txtLang and castPreference must already be set by
     * showCastSettings.
     */
    private void showLangDialog(){

        final Dialog dialog = new Dialog(Activity_BaniFavorite.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.font_dialog);

        TextView txt=(TextView)dialog.findViewById(R.id.fonttext);

        final RadioButton radioSmall=(RadioButton)dialog.findViewById(R.id.small);
        final RadioButton radioNormal=(RadioButton)dialog.findViewById(R.id.Medium);
        final RadioButton radioLarge=(RadioButton)dialog.findViewById(R.id.large);
        final RadioButton extraLarge=(RadioButton)dialog.findViewById(R.id.xlarge);

        txt.setText("Info Language");
        radioLarge.setVisibility(View.GONE);
        extraLarge.setVisibility(View.GONE);

        radioSmall.setText("Punjabi");
        radioNormal.setText("English");

        TextView txtCancel=(TextView)dialog.findViewById(R.id.txtCancel);

        // The current choice is checked before the listener is attached, so the dialog does not
        // close and save as it opens.
        if (castPreference.getInfoLang()){
            radioSmall.setChecked(true);
            radioNormal.setChecked(false);
        }else{
            radioSmall.setChecked(false);
            radioNormal.setChecked(true);

        }

        RadioGroup radioGroup=(RadioGroup)dialog.findViewById(R.id.myRadioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Only the two visible radio ids are handled; any other id leaves the preference
                // and the dialog as they are.
                if (checkedId == R.id.small) {
                    radioSmall.setChecked(true);
                    dialog.dismiss();
                    castPreference.setInfoLang(true);
                    txtLang.setText("Punjabi");

                } else if (checkedId == R.id.Medium) {
                    radioNormal.setChecked(true);
                    dialog.dismiss();
                    castPreference.setInfoLang(false);
                    txtLang.setText("English");
                }

            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }
}
