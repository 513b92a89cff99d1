package com.belvozo.igranthgurbanishare.Activities;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Activity_BaniFavorite extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
   private TextView txt1, txt_noAds, txt_nextShabad, txtWaitTime;
    private CastPreference castPreference;
    private MyPreference myPref;
    private String TAG = "Activity_BaniFavorite";
    private  Common common;
    private Spinner spinMsg;
    private String[] messages;
    private ArrayAdapter aa1;
    private Dialog a_wait_dialog ;
    private  Dialog font_dialog;
    private int s = 0, e = 3, i = 5;
    List<Waheguru_Msg> msg_list;

    private void showRepeatoption() {
        final Dialog dialog = new Dialog(Activity_BaniFavorite.this);
        // Window flags and the title feature must be set before setContentView.
        if (myPref.isStatus())
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(R.layout.font_dialog);

        TextView fonttext =  dialog.findViewById(R.id.fonttext);
        final RadioButton button1 = (RadioButton) dialog.findViewById(R.id.small);
        final RadioButton button2 = (RadioButton) dialog.findViewById(R.id.Medium);
        final RadioButton button4 = (RadioButton) dialog.findViewById(R.id.large);
        final RadioButton button5 = (RadioButton) dialog.findViewById(R.id.xlarge);
        fonttext.setText("Please choose your mode for Auto Next line and in Current Next click");
        // The font dialog layout is reused with only two choices: small stands for the full granth
        // and Medium for a single repeated shabad.
        button4.setVisibility(View.GONE);
        button5.setVisibility(View.GONE);
        button1.setText("Full Granth Repeated (Akhand Path Mode)");
        button2.setText("Shabad Repeated (Only One Shabad On Repeat)");

        fonttext.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        button1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        TextView cancel = dialog.findViewById(R.id.txtCancel);

        // The current mode is checked before the listener is attached, so this preselection does
        // not dismiss the dialog or rewrite the preference.
        if (castPreference.getRepeatShabad()) {
            button2.setChecked(true);
            button1.setChecked(false);
        } else {
            button1.setChecked(true);
            button2.setChecked(false);
        }

        RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.myRadioGroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                if (checkedId == R.id.small) {
                    button1.setChecked(true);
                    dialog.dismiss();
                    castPreference.setRepeatShabad(false);
                    txt_nextShabad.setText("Full Granth Repeated ");
                }
                if (checkedId == R.id.Medium) {
                    button2.setChecked(true);
                    dialog.dismiss();
                    castPreference.setRepeatShabad(true);
                    txt_nextShabad.setText("Shabad Repeated");
                }



            }
        });

        cancel.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
        // Dim and size are applied after show so they act on the window as shown.
        dialog.getWindow().setDimAmount(myPref.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }

    private void ShowAUtoWaitDialog() {
        // Kept in a field because the adapter's row click dismisses it.
        a_wait_dialog = new Dialog(this);
        if (myPref.isStatus()) {
            a_wait_dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        a_wait_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        a_wait_dialog.setCanceledOnTouchOutside(false);

        a_wait_dialog.setContentView(R.layout.font_adapter);
        ListView listView = (ListView) a_wait_dialog.findViewById(R.id.listFont);
        TextView txtTitle = a_wait_dialog.findViewById(R.id.txtTitle);
        txtTitle.setText("Number of Seconds");

        waitAdapter Font_Adp = new waitAdapter();
        listView.setAdapter(Font_Adp);
        Font_Adp.notifyDataSetChanged();

        a_wait_dialog.show();
        a_wait_dialog.getWindow().setDimAmount(myPref.getBlurRange());
        a_wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        a_wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(a_wait_dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full height so the whole list of wait times has room.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        a_wait_dialog.getWindow().setAttributes(lp);
    }

    public class waitAdapter extends BaseAdapter {

        LayoutInflater inflater;
        ArrayList<Integer> list;

        public waitAdapter() {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            waitList();
        }

        /**
         * Values are seconds. Index 0 holds 0, shown as the word-count option, and 1 is not
         * offered.
         */
        void waitList(){
            list = new ArrayList<Integer>();
            list.add(0);
            list.add(2);
            list.add(3);
            list.add(4);
            list.add(5);
            list.add(6);
            list.add(7);
            list.add(8);
            list.add(9);
            list.add(10);
            list.add(11);
            list.add(12);
            list.add(13);
            list.add(14);
            list.add(15);
            list.add(20);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        public class ViewHolder {
            TextView tv_item;
            CheckBox check;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            Log.e(TAG, "GetView");
            ViewHolder holder = null;

            if (view == null) {
                view = inflater.inflate(R.layout.font_row_cast, viewGroup, false);

                holder = new ViewHolder();
                holder.tv_item = (TextView) view.findViewById(R.id.tv_item);
                holder.check = (CheckBox) view.findViewById(R.id.check);
                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }

            // The first entry means the wait time follows the number of words in the shabad
            if (position == 0)
                holder.tv_item.setText("Number of Words in Shabad");
            else
                holder.tv_item.setText(String.valueOf(list.get(position)) + " Seconds");

            // Rows are recycled, so the box is hidden first and shown only on the row matching the
            // stored wait.
            holder.check.setVisibility(View.GONE);
            if (castPreference.getWaitAuto() == list.get(position)) {
                holder.check.setVisibility(View.VISIBLE);
                holder.check.setChecked(true);
            }

            // The inner listener needs an effectively final reference.
            ViewHolder finalHolder = holder;
            // The listener is set on every bind so it captures this row's position, not that of
            // the recycled view.
            holder.tv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    castPreference.setWaitAuto(list.get(position));
                    finalHolder.check.setChecked(true);
                    a_wait_dialog.dismiss();
                    txtWaitTime.setText("Auto Play Next Waiting Time: "+String.valueOf(list.get(position)));
                }
            });

            return view;
        }
    }

    /**
     * The full-screen flag depends on isStatus, and the theme depends on getDialogFull.
     */
    private void showNoAdsDialog() {
        final Dialog cast_dialog;
        if (myPref.isStatus()) {
            if (myPref.getDialogFull()) {
                cast_dialog = new Dialog(this, common.getThemeStyle());
            } else {
                cast_dialog = new Dialog(this);
            }
            cast_dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (myPref.getDialogFull()) {
            cast_dialog = new Dialog(this, common.getThemeStyle());
        } else {
            cast_dialog = new Dialog(this);
        }

        cast_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cast_dialog.setCanceledOnTouchOutside(false);
        cast_dialog.setContentView(R.layout.cast_noads);

        final Button btnAddMore = cast_dialog.findViewById(R.id.btnAddMore);
        final Spinner spinAds = cast_dialog.findViewById(R.id.spinAds);
        spinMsg = cast_dialog.findViewById(R.id.spinMsg);
        final LinearLayout lineartext = cast_dialog.findViewById(R.id.lineartext);
        lineartext.setVisibility(View.GONE);
        final TextView txtNoteNoads = cast_dialog.findViewById(R.id.txtNoteNoads);
        final TextView txtNoteThanks = cast_dialog.findViewById(R.id.txtNoteThanks);
        txtNoteNoads.setVisibility(View.GONE);
        txtNoteThanks.setVisibility(View.GONE);

        TextView txtCancel = cast_dialog.findViewById(R.id.txtCancel);
        // Kept in a field so printDifference can update or hide the countdown.
        txt1 = cast_dialog.findViewById(R.id.txt1);
        txt1.setText("Your settings will be reset after ");
        String[] settings = Constant.AdsOptions;

        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, settings);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinAds.setAdapter(adapter);

        // Messages are loaded from preferences once and kept for later openings of this dialog.
        if(msg_list == null || msg_list.size() <=0){
            msg_list = myPref.getMessages();
        }
        // With no stored messages spinMsg gets no adapter, so its listener never fires and
        // messages is not indexed.
        if(msg_list != null && msg_list.size()>0){
            messages = new String[msg_list.size()];
            for (int i=0;i<msg_list.size();i++){
                messages[i] = msg_list.get(i).getMsg();
            }
            aa1 = new ArrayAdapter(this, android.R.layout.simple_spinner_item, messages);
            aa1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinMsg.setAdapter(aa1);
            // A stored message missing from the list falls back to the first entry, and the
            // selection listener then saves that entry as the ad message.
            int s_pos = Arrays.asList(messages).indexOf(castPreference.showAdMessage());
            if(s_pos == -1 )
                spinMsg.setSelection(0);
            else
                spinMsg.setSelection(s_pos);
        }
        // An empty setting date means no reset is pending. This check runs before the spinner is
        // preselected, so an expired setting already shows as app ads.
        if (castPreference.getSettingDate().length() > 0) {
            try {
                SimpleDateFormat formatter = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                Calendar mydate2 = Calendar.getInstance();
                // Formatting and re-parsing now sends it through the same pattern as the stored
                // date, so both sides are compared at whole-second precision in the same form.
                mydate2.setTime(formatter.parse(formatter.format(new Date())));
                printDifference(mydate2.getTime(), formatter.parse(castPreference.getSettingDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        btnAddMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowTextDialog("",-1);
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cast_dialog.cancel();
            }
        });

        // Spinner positions 0, 1 and 2 are read as app ads, text ads and no ads, so
        // Constant.AdsOptions must list them in that order.
        if (castPreference.isAdEnable()) {
            if (castPreference.showAdtype() == Constant.CAST_ADTYPE_APP) {
                spinAds.setSelection(0);
                txtNoteThanks.setVisibility(View.VISIBLE);
            } else  {
                spinAds.setSelection(1);
                lineartext.setVisibility(View.VISIBLE);
            }
        } else {
            spinAds.setSelection(2);
            txtNoteNoads.setVisibility(View.VISIBLE);
        }

        spinAds.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // App ads have no expiry, so the pending date is cleared and the countdown hidden.
                if (position == 0) {
                    castPreference.setAds(true);
                    txt_noAds.setText("App Ads");
                    castPreference.setAdType(Constant.CAST_ADTYPE_APP);
                    txtNoteNoads.setVisibility(View.GONE);
                    txtNoteThanks.setVisibility(View.VISIBLE);
                    lineartext.setVisibility(View.GONE);
                    castPreference.setSettingDate("");
                    txt1.setVisibility(View.GONE);
                } else if (position == 1) {
                    // Spinner calls onItemSelected once after layout for the preselected row, so
                    // this guard keeps merely reopening the dialog from restarting the 7-day
                    // window while text ads are already active.
                    if (!(castPreference.isAdEnable() && castPreference.showAdtype() == Constant.CAST_ADTYPE_TEXT)) {
                        Log.e(TAG, "Setting changed");
                        castPreference.setAds(true);
                        txt_noAds.setText("Text Ads");
                        castPreference.setAdType(Constant.CAST_ADTYPE_TEXT);
                        txtNoteNoads.setVisibility(View.GONE);
                        txtNoteThanks.setVisibility(View.GONE);
                        lineartext.setVisibility(View.VISIBLE);

                        SimpleDateFormat formatter = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                        try {
                            Calendar c = Calendar.getInstance();
                            String strDate = formatter.format(new Date());
                            c.setTime(formatter.parse(strDate));
                            // The chosen setting lasts 7 days from now and is stored as text in
                            // the same pattern it is parsed with below.
                            c.add(Calendar.DATE, 7);  // number of days to add
                            Date resultdate = c.getTime();

                            castPreference.setSettingDate(formatter.format(resultdate));
                            // c is put back to now so the countdown measures from the present to
                            // the stored deadline, showing 7 Days 0 Hours 0 Minutes right after
                            // the change.
                            c.setTime(formatter.parse(strDate));
                            resultdate = c.getTime();

                            printDifference(resultdate, formatter.parse(castPreference.getSettingDate()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } else if (position == 2) {
                    // Choosing no ads starts the 7-day window only when ads are currently on, for
                    // the same reason as the text-ads guard.
                    if (castPreference.isAdEnable()) {
                        Log.e(TAG, "Setting changed");
                        castPreference.setAds(false);
                        txt_noAds.setText("No Ads");
                        txtNoteNoads.setVisibility(View.VISIBLE);
                        txtNoteThanks.setVisibility(View.GONE);
                        lineartext.setVisibility(View.GONE);

                        SimpleDateFormat formatter = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                        try {
                            Calendar c = Calendar.getInstance();
                            String strDate = formatter.format(new Date());
                            c.setTime(formatter.parse(strDate));
                            c.add(Calendar.DATE, 7);  // number of days to add
                            Date resultdate = c.getTime();

                            Log.e(TAG, "Date saved==" + " HEre");
                            castPreference.setSettingDate(formatter.format(resultdate));
                            c.setTime(formatter.parse(strDate));
                            resultdate = c.getTime();

                            printDifference(resultdate, formatter.parse(castPreference.getSettingDate()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        spinMsg.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                castPreference.setAdMessage(messages[position]);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });

        cast_dialog.show();
        cast_dialog.getWindow().setDimAmount(myPref.getBlurRange());
        cast_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        cast_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(cast_dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        cast_dialog.getWindow().setAttributes(lp);
    }

    // Shows the time left until the ad setting resets; resets it to app ads once the time is up.
    public void printDifference(Date startDate, Date endDate) {

        //milliseconds
        long different = endDate.getTime() - startDate.getTime();

        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // Worked example: 7 days and 90 minutes left is 610,200,000 ms, giving 7 days, 1 hour, 30
        // minutes and 0 seconds. Minus 90 minutes gives 0 days, -1 hour, -30 minutes.
        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        // Division truncates toward zero, so a past deadline yields all-negative or zero parts;
        // with under a minute left (for example 45,000 ms gives 0 days, 0 hours, 0 minutes) the
        // setting is reset as well. An expired text-ads or no-ads choice always falls back to app
        // ads with no pending date.
        if (elapsedDays <= 0 && elapsedHours <= 0 && elapsedMinutes <= 0) {
            castPreference.setAds(true);
            castPreference.setAdType(Constant.CAST_ADTYPE_APP);
            castPreference.setSettingDate("");
        }

        // txt1 is only set once the no-ads dialog has been built.
        if (txt1 != null) {
            if (elapsedDays <= 0 && elapsedHours <= 0 && elapsedMinutes <= 0) {
                txt1.setVisibility(View.GONE);
            } else {
                txt1.setVisibility(View.VISIBLE);
                txt1.setText("Your Settings will be reset after " + elapsedDays + " Days " + elapsedHours + " Hours " + elapsedMinutes + " Minutes");
            }
        }
        System.out.printf("%d days, %d hours, %d minutes, %d seconds%n",
                elapsedDays, elapsedHours, elapsedMinutes, elapsedSeconds);

    }
}
