package com.belvozo.igranthgurbanishare.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Waheguru_Msg;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.cast.CastPreference;
import com.belvozo.igranthgurbanishare.util.Common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Activity_Index_ShabdList extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    Common common;
    MyPreference myPreference;
    List<Waheguru_Msg> msg_list;
    TextView txtCancel;
    String TAG = "Activity_PAthList";
    private Spinner spinMsg;
    private ArrayAdapter aa1;
    private String[] messages;
    private Dialog font_dialog;
    ListView listFont;
    private int s = 0;
    private int e = 3;
    private TextView txtLang;
    private CastPreference castPreference;
    private int i = 5;
    private TextView txt_noAds;

    /**
     * Font options dialog. The language radio group and the font size label appear only when
     * fontType is 5.
     */
    private void ShowFontDIalog(int fontType) {
        font_dialog = new Dialog(this);
        if (myPreference.isStatus()) {
            font_dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }
        // requestWindowFeature has to come before setContentView, or Android throws once content
        // has been added.
        font_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        font_dialog.setCanceledOnTouchOutside(false);
        font_dialog.setContentView(R.layout.font_adapter);
        ListView listFont = (ListView) font_dialog.findViewById(R.id.listFont);
        TextView title = (TextView) font_dialog.findViewById(R.id.txtTitle);
        TextView txtLang = (TextView) font_dialog.findViewById(R.id.txtLang);
        RadioGroup radioInfo = (RadioGroup) font_dialog.findViewById(R.id.radioInfo);
        RadioButton radioP = (RadioButton) font_dialog.findViewById(R.id.radioP);
        RadioButton radioE = (RadioButton) font_dialog.findViewById(R.id.radioE);
        TextView txtfontSize = (TextView) font_dialog.findViewById(R.id.txtfontsize);
        txtLang.setVisibility(View.GONE);
        radioInfo.setVisibility(View.GONE);
        txtfontSize.setVisibility(View.GONE);
        if (fontType == 5) {
            txtLang.setVisibility(View.VISIBLE);
            radioInfo.setVisibility(View.VISIBLE);
            txtfontSize.setVisibility(View.VISIBLE);
        }
        // The radios are set before the listener is attached, so loading the saved value does not
        // write it back. getInfoLang true maps to radioP and false to radioE.
        if (castPreference.getInfoLang()) {
            radioP.setChecked(true);
            radioE.setChecked(false);
        } else {
            radioE.setChecked(true);
            radioP.setChecked(false);
        }
        radioInfo.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than radioE stores true.
            if (checkedId == R.id.radioE) castPreference.setInfoLang(false);
            else castPreference.setInfoLang(true);
        });
        title.setText("Font Options");
        FontCastAdapter adapter = new FontCastAdapter(this, fontType, false);
        listFont.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        font_dialog.show();
        font_dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        font_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        font_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The layout's own size is overridden so the dialog fills the whole screen.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(font_dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        font_dialog.getWindow().setAttributes(lp);
    }

    private Dialog wait_dialog;

    /**
     * Uses the same font_adapter layout as the font dialog, filled by FontCastAdapter with i and
     * the flag set to true.
     */
    private void ShowWaitDialog() {
        wait_dialog = new Dialog(this);
        if (myPreference.isStatus()) {
            wait_dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }
        wait_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wait_dialog.setCanceledOnTouchOutside(false);
        wait_dialog.setContentView(R.layout.font_adapter);
        ListView listwait = (ListView) wait_dialog.findViewById(R.id.listFont);
        TextView title = (TextView) wait_dialog.findViewById(R.id.txtTitle);
        title.setText("Number of Seconds");
        FontCastAdapter adapter = new FontCastAdapter(this, i, true);
        listwait.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        wait_dialog.show();
        wait_dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(wait_dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wait_dialog.getWindow().setAttributes(lp);
    }

    private Dialog a_wait_dialog;

    /**
     * Same layout as ShowWaitDialog, but the list comes from waitAdapter.
     */
    private void ShowAUtoWaitDialog() {
        a_wait_dialog = new Dialog(this);
        if (myPreference.isStatus()) {
            a_wait_dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }
        a_wait_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        a_wait_dialog.setCanceledOnTouchOutside(false);
        a_wait_dialog.setContentView(R.layout.font_adapter);
        ListView listwait = (ListView) a_wait_dialog.findViewById(R.id.listFont);
        TextView title = (TextView) a_wait_dialog.findViewById(R.id.txtTitle);
        title.setText("Number of Seconds");
        waitAdapter adapter = new waitAdapter();
        listwait.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        a_wait_dialog.show();
        a_wait_dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        a_wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        a_wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(a_wait_dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        a_wait_dialog.getWindow().setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shows one option that opens Activity_BaniHistory in list mode with the given id and name.
     * All other rows of the share layout are hidden.
     */
    private void ShowManageDialog(String LineId, String name) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.share_dialog);
        TextView share_text = (TextView) dialog.findViewById(R.id.fonttext);
        TextView share_detail = (TextView) dialog.findViewById(R.id.fontDetail);
        View view2 = dialog.findViewById(R.id.view2);
        view2.setVisibility(View.GONE);
        View line = dialog.findViewById(R.id.fontShare);
        line.setVisibility(View.GONE);
        View view1 = dialog.findViewById(R.id.view1);
        share_detail.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
        share_text.setText("Manage this Shabad List");
        share_text.setOnClickListener(v -> {
            // The dialog is cancelled before the next activity starts so it does not stay behind
            // it.
            dialog.cancel();
            Bundle b = new Bundle();
            b.putBoolean("myList", true);
            b.putString("ListId", LineId);
            b.putString("ListName", name);
            Intent intent = new Intent(Activity_Index_ShabdList.this, Activity_BaniHistory.class);
            intent.putExtras(b);
            startActivity(intent);
        });
        dialog.show();
    }

    private TextView txt1;

    /**
     * Builds the ad options dialog. The theme depends on getDialogFull and the fullscreen flag on
     * isStatus. It also shows the time left before the ad setting is reset.
     */
    private void showNoAdsDialog() {
        final Dialog cast_dialog;
        if (myPreference.isStatus()) {
            if (myPreference.getDialogFull()) cast_dialog =
                    new Dialog(this, common.getThemeStyle());
            else cast_dialog =
                    new Dialog(this);
            cast_dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        } else {
            if (myPreference.getDialogFull()) cast_dialog =
                    new Dialog(this, common.getThemeStyle());
            else cast_dialog =
                    new Dialog(this);
        }
        cast_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cast_dialog.setCanceledOnTouchOutside(false);
        cast_dialog.setContentView(R.layout.cast_noads);
        Button btnPurch = (Button) cast_dialog.findViewById(R.id.btnAddMore);
        Spinner spinAds = (Spinner) cast_dialog.findViewById(R.id.spinAds);
        spinMsg = (Spinner) cast_dialog.findViewById(R.id.spinMsg);
        LinearLayout lineartext = (LinearLayout) cast_dialog.findViewById(R.id.lineartext);
        lineartext.setVisibility(View.GONE);
        TextView txtNoteNoads = (TextView) cast_dialog.findViewById(R.id.txtNoteNoads);
        TextView txtNoteThanks = (TextView) cast_dialog.findViewById(R.id.txtNoteThanks);
        txtNoteNoads.setVisibility(View.GONE);
        txtNoteThanks.setVisibility(View.GONE);
        TextView txtCancel = (TextView) cast_dialog.findViewById(R.id.txtCancel);
        // txt1 is kept as a field because printDifference writes the countdown into it.
        txt1 = (TextView) cast_dialog.findViewById(R.id.txt1);
        txt1.setText("Your settings will be reset after ");

        String[] ads_option = Constant.AdsOptions;
        ArrayAdapter adapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item, ads_option
        );
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinAds.setAdapter(adapter);
        // Messages are reloaded from preferences only when the list is null or empty. If
        // preferences hold none either, spinMsg gets no adapter and messages is not rebuilt.
        if (msg_list == null || msg_list.size() <= 0) {
            msg_list = myPreference.getMessages();
        }
        if (msg_list != null && msg_list.size() > 0) {
            messages = new String[msg_list.size()];
            for (int i = 0; i < msg_list.size(); i++) {
                messages[i] = msg_list.get(i).getMsg();
            }
            aa1 = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item, messages
            );
            aa1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinMsg.setAdapter(aa1);
            // indexOf gives -1 when the saved message is not in the list, and the spinner then
            // falls back to the first entry.
            int msg_index = Arrays.asList(messages).indexOf(castPreference.showAdMessage());
            if (msg_index == -1) spinMsg.setSelection(0);
            else spinMsg.setSelection(msg_index);
        }

        // Calculate Message Difference
        if (castPreference.getSettingDate().length() > 0) {
            // Formatting the current time and parsing it back drops the milliseconds, so both
            // dates have the same whole-second precision as the stored string. An empty setting
            // date means no countdown is running.
            try {
                SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                Calendar calendar = Calendar.getInstance();
                String currentDate = sdf.format(new Date());
                calendar.setTime(sdf.parse(currentDate));
                printDifference(calendar.getTime(), sdf.parse(castPreference.getSettingDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        btnPurch.setOnClickListener(v -> ShowTextDialog("", -1));
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cast_dialog.cancel();
            }
        });

        // This runs after the date check above, so an expired period has already been reset to app
        // ads and the spinner opens on App Ads.
        if (castPreference.isAdEnable()) {
            if (castPreference.showAdtype() == Constant.CAST_ADTYPE_APP.intValue()) {
                spinAds.setSelection(0);
                txtNoteThanks.setVisibility(View.VISIBLE);
            } else {
                spinAds.setSelection(1);
                lineartext.setVisibility(View.VISIBLE);
            }
        } else {
            spinAds.setSelection(2);
            txtNoteNoads.setVisibility(View.VISIBLE);
        }
        // Positions 0, 1 and 2 must keep the order of Constant.AdsOptions and of the selections
        // made just above.
        spinAds.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    castPreference.setAds(true);
                    txt_noAds.setText("App Ads");
                    castPreference.setAdType(Constant.CAST_ADTYPE_APP);
                    txtNoteNoads.setVisibility(View.GONE);
                    txtNoteThanks.setVisibility(View.VISIBLE);
                    lineartext.setVisibility(View.GONE);

                    // Update Settings
                    castPreference.setSettingDate("");
                    txt1.setVisibility(View.GONE);
                } else if (i == 1) {
                    // Text ads start a new period only when text ads are not already active, so
                    // choosing the current option again does not restart the seven days.
                    if (!castPreference.isAdEnable()
                            || castPreference.showAdtype() != Constant.CAST_ADTYPE_TEXT.intValue()) {
                        Log.e(TAG, "Setting changed");
                        castPreference.setAds(true);
                        txt_noAds.setText("Text Ads");
                        castPreference.setAdType(Constant.CAST_ADTYPE_TEXT);
                        txtNoteNoads.setVisibility(View.GONE);
                        txtNoteThanks.setVisibility(View.GONE);
                        lineartext.setVisibility(View.VISIBLE);
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                        try {
                            Calendar c = Calendar.getInstance();
                            String currentDate = sdf.format(new Date());
                            c.setTime(sdf.parse(currentDate));
                            // Calendar.DATE rolls over month and year ends, so the end date is
                            // always seven days after now.
                            c.add(Calendar.DATE, 7);
                            Date resultDate = c.getTime();
                            castPreference.setSettingDate(sdf.format(resultDate));
                            c.setTime(sdf.parse(currentDate));
                            Date start = c.getTime();
                            // With a fresh period this shows 7 Days 0 Hours 0 Minutes.
                            printDifference(start, sdf.parse(castPreference.getSettingDate()));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                } else if (i == 2) {
                    // No Ads starts a period only when ads are still on, so choosing it again
                    // keeps the existing end date.
                    if (castPreference.isAdEnable()) {
                        Log.e(TAG, "Setting changed");
                        castPreference.setAds(false);
                        txt_noAds.setText("No Ads");
                        txtNoteNoads.setVisibility(View.VISIBLE);
                        txtNoteThanks.setVisibility(View.GONE);
                        lineartext.setVisibility(View.GONE);
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                        try {
                            Calendar c = Calendar.getInstance();
                            String currentDate = sdf.format(new Date());
                            c.setTime(sdf.parse(currentDate));
                            c.add(Calendar.DATE, 7);
                            Date resultDate = c.getTime();
                            Log.e(TAG, "Date saved== HEre");
                            castPreference.setSettingDate(sdf.format(resultDate));
                            c.setTime(sdf.parse(currentDate));
                            Date start = c.getTime();
                            printDifference(start, sdf.parse(castPreference.getSettingDate()));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
        spinMsg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // messages[i] depends on spinMsg's adapter being built from this same array in the
                // same order.
                castPreference.setAdMessage(messages[i]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });
        cast_dialog.show();
        cast_dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        cast_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        cast_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(cast_dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Unlike the list dialogs, this one keeps its content height and only fills the width.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        cast_dialog.getWindow().setAttributes(lp);
    }

    /**
     * Splits endDate minus startDate into whole days, hours, minutes and seconds, shows the
     * countdown in txt1 and resets the cast ad settings once fewer than one minute remains. A
     * negative difference divides toward zero, so every part is zero or below and the reset also
     * runs for a date already passed.
     */
    public void printDifference(Date startDate, Date endDate) {

        // milliseconds
        long different = endDate.getTime() - startDate.getTime();
        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + different);
        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;
        // Worked example: a difference of 90061000 ms is 1 day, 1 hour, 1 minute and 1 second. An
        // end exactly seven days later gives 604800000 ms, or 7 Days 0 Hours 0 Minutes.
        long elapsedDays = different / daysInMilli;
        long diff1 = different % daysInMilli;
        long elapsedHours = diff1 / hoursInMilli;
        long diff2 = diff1 % hoursInMilli;
        long elapsedMinutes = diff2 / minutesInMilli;
        long diff3 = diff2 % minutesInMilli;
        long elapsedSeconds = diff3 / secondsInMilli;
        // Once the period has run out, fall back to app ads
        if (elapsedDays <= 0 && elapsedHours <= 0 && elapsedMinutes <= 0) {
            // Seconds are not checked, so 59 seconds left already counts as run out.
            castPreference.setAds(true);
            castPreference.setAdType(Constant.CAST_ADTYPE_APP);
            castPreference.setSettingDate("");
        }
        // txt1 is only assigned in showNoAdsDialog, so this guard lets printDifference run before
        // that dialog has been built.
        if (txt1 != null) {
            if (elapsedDays > 0 || elapsedHours > 0 || elapsedMinutes > 0) {
                txt1.setVisibility(View.VISIBLE);
                txt1.setText(
                        "Your Settings will be reset after " +
                                elapsedDays + " Days " + elapsedHours + " Hours "
                                + elapsedMinutes + " Minutes"
                );
            } else {
                txt1.setVisibility(View.GONE);
            }
        }
        System.out.printf(
                "%d days, %d hours, %d minutes, %d seconds%n",
                elapsedDays,
                elapsedHours, elapsedMinutes, elapsedSeconds
        );
    }

    public void SetPlayerVisible(boolean visible) {}
}
