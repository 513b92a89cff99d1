package com.belvozo.igranthgurbanishare.Activities;

import android.app.Dialog;
import android.util.Log;
import android.util.TypedValue;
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

/**
 * Home screen that opens the settings dialogs for ad mode, fonts, wait seconds and repeat mode.
 * Each choice is stored through CastPreference.
 */
public class Activity_Index_Home extends AppCompatActivity {

    private TextView txt_nextShabad;
    private TextView txt_noAds;
    private TextView txt_1;
    private TextView txtLang;
    private Spinner spinMsg;
    private Dialog font_dialog;
    private Dialog wait_dialog;

    private String TAG = "Activity_Index_Home";
    private ArrayAdapter aa1;
    private String[] messages;
    private List<Waheguru_Msg> msg_list;
    private Common common;
    private CastPreference castPreference;
    MyPreference myPreference;

    private int s = 0;
    private int e = 3;
    private int i = 5;

    /**
     * Shows the ad-mode dialog. Text ads and No Ads save a reset date seven days ahead, while App
     * Ads clears it. The theme is full-screen only when getDialogFull() is true.
     */
    private void showNoAdsDialog() {
        Dialog dialog;
        if (myPreference.isStatus()) {
            if (myPreference.getDialogFull())
                dialog = new Dialog(this, common.getThemeStyle());
            else
                dialog = new Dialog(this);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (myPreference.getDialogFull())
            dialog = new Dialog(this, common.getThemeStyle());
        else
            dialog = new Dialog(this);


        // requestWindowFeature must run before setContentView, or Android throws when it is asked
        // for a feature after content has been added. The full-screen flags above are also set
        // before any content exists.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.cast_noads);
        Button btnAdd = (Button) dialog.findViewById(R.id.btnAddMore);
        Spinner spinAds = (Spinner) dialog.findViewById(R.id.spinAds);
        spinMsg = (Spinner) dialog.findViewById(R.id.spinMsg);
        LinearLayout lineartext = (LinearLayout) dialog.findViewById(R.id.lineartext);

        lineartext.setVisibility(View.GONE);
        final TextView txtNoteNoads = (TextView) dialog.findViewById(R.id.txtNoteNoads);
        final TextView txtNoteThanks = (TextView) dialog.findViewById(R.id.txtNoteThanks);
        txtNoteNoads.setVisibility(View.GONE);
        txtNoteThanks.setVisibility(View.GONE);
        TextView txtCancel = (TextView) dialog.findViewById(R.id.txtCancel);


        txt_1 = (TextView) dialog.findViewById(R.id.txt1);
        txt_1.setText("Your settings will be reset after ");

        String[] data = Constant.AdsOptions;
        ArrayAdapter adapter =
                new ArrayAdapter(this, android.R.layout.simple_spinner_item, data);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinAds.setAdapter(adapter);
        // The list is loaded from preferences only when nothing is cached, so a later call reuses
        // the list already in memory.
        if (msg_list == null || msg_list.size() <= 0) {
            msg_list = myPreference.getMessages();
        }
        if (msg_list != null && msg_list.size() > 0) {
            messages = new String[msg_list.size()];
            // This loop variable i hides the field i within the loop.
            for (int i = 0; i < msg_list.size(); i++) {
                messages[i] = msg_list.get(i).getMsg();
            }
            aa1 =
                    new ArrayAdapter(this, android.R.layout.simple_spinner_item, messages);
            aa1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinMsg.setAdapter(aa1);

            // indexOf returns -1 when the saved ad message is no longer in the list, so the
            // spinner falls back to the first message.
            int selectionPosition = Arrays.asList(messages).indexOf(castPreference.showAdMessage());
            if (selectionPosition == -1)
                spinMsg.setSelection(0);
            else
                spinMsg.setSelection(selectionPosition);
        }
        // An empty setting date means no timed mode is active, so no reset countdown is shown.
        if (castPreference.getSettingDate().length() > 0) {
            try {
                // Formatting now and parsing it back puts both dates through the same pattern, so
                // the difference compares values with the same second-level precision as the
                // stored date.
                SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                // Calendar object get current date
                Calendar c1 = Calendar.getInstance();
                String currentDate = sdf.format(new Date());
                // Set time of calendar with given date
                c1.setTime(sdf.parse(currentDate));
                Date returnDate = sdf.parse(castPreference.getSettingDate());
                printDifference(c1.getTime(), returnDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowTextDialog("", -1);
            }
        });
        final Dialog cast_dialog = dialog;
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cast_dialog.cancel();
            }
        });

        // The initial spinner position follows the saved state: 0 is app ads, 1 is text ads, 2 is
        // no ads. The listener below uses the same positions.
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
                    // App ads have no expiry, so the stored date is cleared and the countdown is
                    // hidden.
                    castPreference.setSettingDate("");
                    txt_1.setVisibility(View.GONE);
                } else if (i == 1) {
                    // This only acts when text ads are not already the active mode, so selecting
                    // the current mode again keeps the saved expiry date.
                    if (!castPreference.isAdEnable() || castPreference.showAdtype() != Constant.CAST_ADTYPE_TEXT.intValue()) {
                        Log.e(TAG, "Setting changed");
                        castPreference.setAds(true);
                        txt_noAds.setText("Text Ads");
                        castPreference.setAdType(Constant.CAST_ADTYPE_TEXT);
                        txtNoteNoads.setVisibility(View.GONE);
                        txtNoteThanks.setVisibility(View.GONE);
                        lineartext.setVisibility(View.VISIBLE);


                        SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                        try {
                            Calendar c1 = Calendar.getInstance();
                            String currentDate = sdf.format(new Date());
                            c1.setTime(sdf.parse(currentDate));
                            // The reset date is seven days after now. A choice made on day 1 at
                            // 10:00:00 is stored as day 8 at 10:00:00.
                            c1.add(Calendar.DATE, 7);
                            Date returnDate = c1.getTime();
                            castPreference.setSettingDate(sdf.format(returnDate));
                            // c1 was moved forward by the add above, so it is reset to now before
                            // the difference is printed.
                            c1.setTime(sdf.parse(currentDate));
                            Date date = c1.getTime();
                            printDifference(date, sdf.parse(castPreference.getSettingDate()));
                        } catch (Exception es) {
                            es.printStackTrace();
                        }

                    }
                } else if (i == 2) {
                    // This only acts when ads are currently on, so choosing No Ads again keeps the
                    // existing expiry date.
                    if (castPreference.isAdEnable()) {
                        Log.e(TAG, "Setting changed");
                        castPreference.setAds(false);
                        txt_noAds.setText("No Ads");
                        txtNoteNoads.setVisibility(View.VISIBLE);
                        txtNoteThanks.setVisibility(View.GONE);
                        lineartext.setVisibility(View.GONE);

                        SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                        try {
                            Calendar c1 = Calendar.getInstance();
                            String currentDate = sdf.format(new Date());
                            c1.setTime(sdf.parse(currentDate));
                            c1.add(Calendar.DATE, 7);
                            Date returnDate = c1.getTime();
                            Log.e(TAG, "Date saved== HEre");
                            castPreference.setSettingDate(sdf.format(returnDate));
                            c1.setTime(sdf.parse(currentDate));
                            Date date = c1.getTime();
                            printDifference(date, sdf.parse(castPreference.getSettingDate()));
                        } catch (Exception es) {
                            es.printStackTrace();
                        }

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinMsg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // messages is only filled when the message list is non-empty. Otherwise this
                // spinner has no adapter, and this callback has no item to report.
                castPreference.setAdMessage(messages[i]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        dialog.show();
        // Window attributes are applied after show(), and the dim amount comes from the saved blur
        // setting.
        dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        // Copying the current attributes first means only the width and height are changed.
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(wmlp);
    }

    /**
     * Shows the font options for fontIndex in a dialog that fills the screen. Each call creates a
     * new dialog and stores it in font_dialog.
     */
    private void ShowFontDIalog(int fontIndex) {
        font_dialog = new Dialog(this);
        // The dialog uses the default theme. The full-screen flag is added only when isStatus() is
        // true.
        if (myPreference.isStatus()) {

            font_dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        font_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        font_dialog.setCanceledOnTouchOutside(false);
        font_dialog.setContentView(R.layout.font_adapter);
        ListView listFont = (ListView) font_dialog.findViewById(R.id.listFont);
        TextView txtTitle = (TextView) font_dialog.findViewById(R.id.txtTitle);
        TextView txtLang = (TextView) font_dialog.findViewById(R.id.txtLang);
        TextView txtfontsize = (TextView) font_dialog.findViewById(R.id.txtfontsize);
        RadioGroup radioInfo = (RadioGroup) font_dialog.findViewById(R.id.radioInfo);
        final RadioButton radioP = (RadioButton) font_dialog.findViewById(R.id.radioP);
        final RadioButton radioE = (RadioButton) font_dialog.findViewById(R.id.radioE);
        txtLang.setVisibility(View.GONE);
        radioInfo.setVisibility(View.GONE);
        txtfontsize.setVisibility(View.GONE);
        // Only index 5 shows the language and font-size controls. For every other index they stay
        // hidden.
        if (fontIndex == 5) {
            txtLang.setVisibility(View.VISIBLE);
            txtfontsize.setVisibility(View.VISIBLE);
            radioInfo.setVisibility(View.VISIBLE);
        }
        // The language radio state is set before its listener is attached, so this does not write
        // the preference back.
        if (castPreference.getInfoLang()) {
            radioP.setChecked(true);
            radioE.setChecked(false);
        } else {
            radioE.setChecked(true);
            radioP.setChecked(false);
        }
        radioInfo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any checked id other than radioE stores true.
                if (i == R.id.radioE) {
                    castPreference.setInfoLang(false);
                } else {
                    castPreference.setInfoLang(true);
                }
            }
        });

        txtTitle.setText("Font Options");
        FontCastAdapter castAdapter = new FontCastAdapter(this, fontIndex, false);
        listFont.setAdapter(castAdapter);
        castAdapter.notifyDataSetChanged();

        font_dialog.show();
        font_dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        font_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        font_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(font_dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        font_dialog.getWindow().setAttributes(wmlp);

    }

    /**
     * Shows the list of wait seconds in a dialog that fills the screen, and stores the new dialog
     * in wait_dialog.
     */
    private void ShowWaitDialog() {
        wait_dialog = new Dialog(this);
        if (myPreference.isStatus()) {
            wait_dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        wait_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wait_dialog.setCanceledOnTouchOutside(false);
        // The font_adapter layout is reused. Only its list and title are filled, and the title is
        // changed to the seconds prompt.
        wait_dialog.setContentView(R.layout.font_adapter);
        ListView listFont = (ListView) wait_dialog.findViewById(R.id.listFont);
        TextView txtTitle = (TextView) wait_dialog.findViewById(R.id.txtTitle);
        txtTitle.setText("Number of Seconds");
        // Passes the field i (initially 5), with true selecting the seconds list rather than the
        // font list.
        FontCastAdapter castAdapter = new FontCastAdapter(this, i, true);
        listFont.setAdapter(castAdapter);
        castAdapter.notifyDataSetChanged();

        wait_dialog.show();
        wait_dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(wait_dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wait_dialog.getWindow().setAttributes(wmlp);
    }

    /**
     * Lets the user choose between repeating the whole Granth and repeating one Shabad. The choice
     * is saved through setRepeatShabad.
     */
    private void showRepeatoption() {
        final Dialog dialog = new Dialog(this);
        if (myPreference.isStatus()) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // The font_dialog layout is reused here. Two of its radio buttons are hidden and the other
        // two are relabelled as the repeat modes.
        dialog.setContentView(R.layout.font_dialog);

        TextView fonttext = (TextView) dialog.findViewById(R.id.fonttext);
        final RadioButton small = (RadioButton) dialog.findViewById(R.id.small);
        final RadioButton medium = (RadioButton) dialog.findViewById(R.id.Medium);
        RadioButton Large = (RadioButton) dialog.findViewById(R.id.large);
        RadioButton xLarge = (RadioButton) dialog.findViewById(R.id.xlarge);
        fonttext.setText("Please choose your mode for Auto Next line and in " +
                "Current Next click");
        Large.setVisibility(View.GONE);
        xLarge.setVisibility(View.GONE);
        small.setText("Full Granth Repeated (Akhand Path Mode)");
        medium.setText("Shabad Repeated (Only One Shabad On Repeat)");

        fonttext.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        small.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        medium.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        TextView txtCancel = (TextView) dialog.findViewById(R.id.txtCancel);

        if (castPreference.getRepeatShabad()) {
            medium.setChecked(true);
            small.setChecked(false);
        } else {
            small.setChecked(true);
            medium.setChecked(false);
        }
        RadioGroup myRadioGroup = (RadioGroup) dialog.findViewById(R.id.myRadioGroup);

        myRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any pick saves the mode, updates the label on the main screen and closes the
                // dialog at once.
                if (i == R.id.small) {
                    small.setChecked(true);
                    dialog.dismiss();
                    castPreference.setRepeatShabad(false);
                    txt_nextShabad.setText("Full Granth Repeated ");
                } else if (i == R.id.Medium) {
                    medium.setChecked(true);
                    dialog.dismiss();
                    castPreference.setRepeatShabad(true);
                    txt_nextShabad.setText("Shabad Repeated");
                }
            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        dialog.show();
        dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(wmlp);
    }

}
