package com.belvozo.igranthgurbanishare.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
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

public class Activity_bookmark extends AppCompatActivity
        implements SwipeRefreshLayout.OnRefreshListener {
    private String TAG = "Activity_Bookmark";
    MyPreference myPref;
    CastPreference castPreference;
    private Dialog wait_dialog, font_dialog, a_wait_dialog;
    List<Waheguru_Msg> msg_list;
    private Spinner spinMsg;
    private ArrayAdapter aa1;
    private TextView txt1;
    private TextView txtASize;
    private TextView txtE1Size;
    private TextView txtESize;
    private TextView txtHSize;
    private TextView txtISize;
    private TextView txtPSize;
    private TextView txtSSize;
    private TextView txtTSize;
    private TextView txtUsefulSize;
    private TextView txt_Wait;
    private TextView txt_noAds;

    /**
     * Distinct codes that the adapter's shabad value is matched against. Each must stay unique, or
     * two size settings would fall into the same branch.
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

    private String[] messages;
    private Common common;

    /**
     * Builds a dialog that fills the screen and lists wait times. The dim amount and size are
     * applied after show().
     */
    private void ShowAUtoWaitDialog() {
        a_wait_dialog = new Dialog(Activity_bookmark.this);
        if (myPref.isStatus()) {
            a_wait_dialog.getWindow().setFlags(1024, 1024);
        }
        a_wait_dialog.requestWindowFeature(1);
        a_wait_dialog.setCanceledOnTouchOutside(false);
        a_wait_dialog.setContentView(R.layout.font_adapter);

        ListView list = (ListView) a_wait_dialog.findViewById(R.id.listFont);
        TextView txtTitle = (TextView) a_wait_dialog.findViewById(R.id.txtTitle);
        txtTitle.setText("Number of Seconds");
        waitAdapter waitAdapter = new waitAdapter();
        list.setAdapter(waitAdapter);
        waitAdapter.notifyDataSetChanged();

        a_wait_dialog.show();
        a_wait_dialog.getWindow().setDimAmount(myPref.getBlurRange());
        a_wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        a_wait_dialog
                .getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(a_wait_dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        a_wait_dialog.getWindow().setAttributes(lp);
    }

    /**
     * Builds the dialog for choosing app ads, text ads or no ads, plus the message for text ads.
     * It reflects the current state on opening, including time left on a timed setting.
     */
    private void showNoAdsDialog() {
        final Dialog cast_dialog;

        if (myPref.isStatus()) {
            if (myPref.getDialogFull()) {
                cast_dialog = new Dialog(Activity_bookmark.this, common.getThemeStyle());
            } else {
                cast_dialog = new Dialog(Activity_bookmark.this);
            }
            cast_dialog.getWindow().setFlags(1024, 1024);
        } else {
            if (myPref.getDialogFull()) {
                cast_dialog = new Dialog(Activity_bookmark.this, common.getThemeStyle());
            } else {
                cast_dialog = new Dialog(Activity_bookmark.this);
            }
        }
        cast_dialog.requestWindowFeature(1);
        cast_dialog.setCanceledOnTouchOutside(false);
        cast_dialog.setContentView(R.layout.cast_noads);

        Button btnAdd = (Button) cast_dialog.findViewById(R.id.btnAddMore);
        Spinner spinAds = (Spinner) cast_dialog.findViewById(R.id.spinAds);
        spinMsg = (Spinner) cast_dialog.findViewById(R.id.spinMsg);
        final LinearLayout lineartext = (LinearLayout) cast_dialog
                .findViewById(R.id.lineartext);
        lineartext.setVisibility(View.GONE);
        final TextView txtNoteNoads = (TextView) cast_dialog
                .findViewById(R.id.txtNoteNoads);
        final TextView txtNoteThanks = (TextView) cast_dialog
                .findViewById(R.id.txtNoteThanks);
        txtNoteNoads.setVisibility(View.GONE);
        txtNoteThanks.setVisibility(View.GONE);
        TextView txtCancel = (TextView) cast_dialog.findViewById(R.id.txtCancel);
        txt1 = (TextView) cast_dialog.findViewById(R.id.txt1);
        txt1.setText("Your settings will be reset after ");

        String[] array = Constant.AdsOptions;
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, array);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinAds.setAdapter(adapter);


        // Messages are loaded from preferences only when none are held yet. A list already filled
        // is reused when the dialog opens again.
        if (msg_list == null
                || msg_list.size() <= 0) {
            msg_list = myPref.getMessages();
        }

        // With no messages, the message spinner gets no adapter and stays empty.
        if (msg_list != null && msg_list.size() > 0) {
            messages = new String[msg_list.size()];
            for (int i = 0; i < msg_list.size(); i++) {
                messages[i] = msg_list.get(i).getMsg();
            }

            aa1 = new ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_item, messages);
            aa1
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinMsg.setAdapter(aa1);

            // indexOf gives -1 when the saved ad message is no longer among the messages, so the
            // first message is selected instead.
            int index = Arrays.asList(messages)
                    .indexOf(castPreference.showAdMessage());
            if (index == -1) {
                spinMsg.setSelection(0);
            } else {
                spinMsg.setSelection(index);
            }
        }

        // A stored date means a timed text-ads or no-ads setting is running. Checking it now may
        // revert an expired setting to app ads before the spinner selection below is read.
        if (castPreference.getSettingDate().length() > 0) {
            try {
                // This pattern must match the one used when the date was saved. Otherwise parse
                // throws, the exception is only printed, and no expiry check happens.
                SimpleDateFormat dateFormat = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                Calendar calendar = Calendar.getInstance();

                Date date2 = new Date();
                // Formatting and re-parsing "now" puts it through the same pattern as the stored
                // date, so the two are compared at the same precision.
                calendar.setTime(dateFormat.parse(dateFormat.format(date2)));
                date2 = calendar.getTime();

                printDifference(date2, dateFormat.parse(castPreference.getSettingDate()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowTextDialog("", -1);
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                cast_dialog.cancel();
            }
        });


        // Spinner positions 0, 1 and 2 stand for app ads, text ads and no ads, both here and in
        // the listener below, so the adapter's option order must follow that order.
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
        // The spinner can report the selection it already shows, not only a user's choice. That is
        // why the text and no-ads branches act only on a real change: otherwise each opening of
        // the dialog would restart the seven-day period.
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
                    // App ads are the default state, so they carry no expiry. An empty setting
                    // date means no timed setting is running.
                    castPreference.setSettingDate("");
                    txt1.setVisibility(View.GONE);
                } else if (i == 1) {
                    // Only a switch into text ads, from no ads or from app ads, stamps a new
                    // expiry date. Picking text ads again while it is active leaves the running
                    // period alone.
                    if (!castPreference.isAdEnable()
                            || castPreference.showAdtype() != Constant.CAST_ADTYPE_TEXT.intValue()) {

                        Log.e(TAG, "Setting changed");
                        castPreference.setAds(true);
                        txt_noAds.setText("Text Ads");
                        castPreference.setAdType(Constant.CAST_ADTYPE_TEXT);
                        txtNoteNoads.setVisibility(View.GONE);
                        txtNoteThanks.setVisibility(View.GONE);
                        lineartext.setVisibility(View.VISIBLE);

                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                        try {
                            Calendar calendar = Calendar.getInstance();
                            String string = dateFormat.format(new Date());

                            // The chosen setting is kept for seven days
                            calendar.setTime(dateFormat.parse(string));
                            calendar.add(Calendar.DATE, 7);
                            Date resultDate = calendar.getTime();

                            castPreference.setSettingDate(dateFormat.format(resultDate));
                            // The start is re-parsed from the same formatted string as the expiry,
                            // so both carry the same precision and the text first reads 7 Days 0
                            // Hours 0 Minutes.
                            calendar.setTime(dateFormat.parse(string));
                            Date date2 = calendar.getTime();
                            printDifference(date2, dateFormat.parse(castPreference.getSettingDate()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (i == 2) {
                    // Only a switch away from enabled ads stamps a new expiry date. Picking no ads
                    // again while it is active changes nothing.
                    if (castPreference.isAdEnable()) {
                        Log.e(TAG, "Setting changed");
                        castPreference.setAds(false);
                        txt_noAds.setText("No Ads");
                        txtNoteNoads.setVisibility(View.VISIBLE);
                        txtNoteThanks.setVisibility(View.GONE);
                        lineartext.setVisibility(View.GONE);

                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/M/yyyy hh:mm:ss");
                        try {
                            Calendar calendar = Calendar.getInstance();
                            String string = dateFormat.format(new Date());

                            calendar.setTime(dateFormat.parse(string));
                            calendar.add(Calendar.DATE, 7);
                            Date resultDate = calendar.getTime();
                            Log.e(TAG, "Date saved== HEre");

                            castPreference.setSettingDate(dateFormat.format(resultDate));
                            calendar.setTime(dateFormat.parse(string));
                            Date date2 = calendar.getTime();
                            printDifference(date2, dateFormat.parse(castPreference.getSettingDate()));
                        } catch (Exception e) {
                            e.printStackTrace();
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

                // The stored ad message is the text at the chosen position, which ties it to the
                // order of messages built above.
                castPreference.setAdMessage(messages[i]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // Dim, keep-screen-on and width are set on the window after show(). The dialog spans the
        // full width but only the height of its content.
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

    /**
     * Splits the time from startDate to endDate into days, hours, minutes and seconds. Once less
     * than a minute is left, it resets the ad setting to app ads with no expiry. It also updates
     * txt1 when the dialog has built it.
     */
    public void printDifference(Date startDate, Date endDate) {
        long different = endDate.getTime() - startDate.getTime();

        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // Worked number: 90,061,000 ms gives 1 day, leaving 3,661,000 ms, which gives 1 hour, 1
        // minute and 1 second.
        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        // Once the period has run out, the default app ads come back
        if (elapsedDays <= 0 && elapsedHours <= 0 && elapsedMinutes <= 0) {
            castPreference.setAds(true);
            castPreference.setAdType(Constant.CAST_ADTYPE_APP);
            castPreference.setSettingDate("");

        }
        // txt1 is assigned only when the no-ads dialog is built, so this may run before any view
        // exists.
        if (txt1 != null) {
            if (elapsedDays <= 0 && elapsedHours <= 0 && elapsedMinutes <= 0) {
                txt1.setVisibility(View.GONE);
            } else {
                txt1.setVisibility(View.VISIBLE);
                txt1.setText("Your Settings will be reset after " + elapsedDays + " Days " + elapsedHours + " Hours " + elapsedMinutes + " Minutes");
            }
        }

        System.out.printf(
                "%d days, %d hours, %d minutes, %d seconds%n",
                elapsedDays, elapsedHours, elapsedMinutes, elapsedSeconds);
    }

    @Override
    public void onBackPressed() {
        // The flag is cleared before leaving. Back always opens Activity_Search and closes this
        // screen, rather than returning to the previous one.
        Constant.isBaniBookMark = false;
        Intent intent = new Intent(Activity_bookmark.this,
                Activity_Search.class);
        startActivity(intent);
        finish();
    }

    /**
     * Adapter for one list dialog. It shows either text-size labels for the setting picked by
     * shabad, or wait times in seconds when wait_time is true.
     */
    public class FontCastAdapter extends BaseAdapter {
        Context context;
        LayoutInflater inflater;
        List<String> list;
        int shabad;
        boolean wait_time;

        public FontCastAdapter(Context context, int shabad, boolean wait_time) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this.shabad = shabad;
            this.wait_time = wait_time;
            // wait_time decides which list is built, and so which preference a tap writes.
            if (!this.wait_time) {
                PopulateList();
            } else {
                waitList();
            }

            Log.e(TAG, "setting adapter");
        }

        void waitList() {
            list = new ArrayList<String>();
            list.add("1 second");
            list.add("2 seconds");
            list.add("3 seconds");
            list.add("4 seconds");
            list.add("5 seconds");
            list.add("6 seconds");
            list.add("7 seconds");
            list.add("8 seconds");
        }

        void PopulateList() {
            list = new ArrayList<String>();
            list.add("Extra Small");
            list.add("Small");
            list.add("Medium");
            list.add("Large");
            list.add("X Large");
            list.add("2X Large");
            list.add("3X Large");
            list.add("4X Large");
            list.add("5X Large");
            list.add("6X Large");
            list.add("7X Large");
            list.add("8X Large");
            list.add("9X Large");
            list.add("10X Large");
            // When shabad equals s or u, five larger sizes are added, giving 19 entries instead of
            // 14.
            if (shabad == s || shabad == u) {
                list.add("12X Large");
                list.add("15X Large");
                list.add("20X Large");
                list.add("25X Large");
                list.add("30X Large");
            }
        }

        @Override
        public int getCount() {
            Log.e(TAG, "Count===" + list.size());
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            TextView tv_item;
            CheckBox check;
        }

        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {

            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            Log.e(TAG, "GetView");
            final ViewHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.font_row_cast, parent, false);
                holder = new ViewHolder();
                holder.tv_item = (TextView) view.findViewById(R.id.tv_item);
                holder.check = (CheckBox) view.findViewById(R.id.check);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tv_item.setText(list.get(position));
            // Rows are recycled, so the check box is hidden first. Only the row matching the
            // stored value shows it again.
            holder.check.setVisibility(View.GONE);

            if (!wait_time) {
                if (shabad == p) {
                    if (castPreference.getPFont() == list.get(position)) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == h) {
                    if (castPreference.getHFont() == list.get(position)) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == e) {
                    if (castPreference.getEFont() == list.get(position)) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == e1) {
                    if (castPreference.getE1Font() == list.get(position)) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == s) {
                    if (castPreference.getSFont() == list.get(position)) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == i) {
                    if (castPreference.getIFont() == list.get(position)) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == t) {
                    if (castPreference.getTFont() == list.get(position)) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == a) {
                    if (castPreference.getAFont() == list.get(position)) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == u) {
                    if (castPreference.getUFont() == list.get(position)) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                }
            } else {
                // Row position is zero-based and the stored wait counts seconds from 1. Position 0
                // is "1 second" and position 7 is "8 seconds".
                if (castPreference.getWait() == (position + 1)) {
                    holder.check.setVisibility(View.VISIBLE);
                    holder.check.setChecked(true);
                }
            }

            holder.tv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!wait_time) {
                        font_dialog.dismiss();
                        if (shabad == p) {
                            // The tapped label text itself is stored as the size setting and shown
                            // in that setting's summary field.
                            holder.check.setChecked(true);
                            castPreference.setPFont(list.get(position));
                            txtPSize.setText(list.get(position));
                        } else if (shabad == h) {
                            holder.check.setChecked(true);
                            castPreference.setHFont(list.get(position));
                            txtHSize.setText(list.get(position));
                        } else if (shabad == e) {
                            holder.check.setChecked(true);
                            castPreference.setEFont(list.get(position));
                            txtESize.setText(list.get(position));
                        } else if (shabad == e1) {
                            holder.check.setChecked(true);
                            castPreference.setE1Font(list.get(position));
                            txtE1Size.setText(list.get(position));
                        } else if (shabad == s) {
                            holder.check.setChecked(true);
                            castPreference.setSFont(list.get(position));
                            txtSSize.setText(list.get(position));
                        } else if (shabad == i) {
                            holder.check.setChecked(true);
                            castPreference.setIFont(list.get(position));
                            txtISize.setText(list.get(position));
                        } else if (shabad == t) {
                            holder.check.setChecked(true);
                            castPreference.setTFont(list.get(position));
                            txtTSize.setText(list.get(position));
                        } else if (shabad == a) {
                            holder.check.setChecked(true);
                            castPreference.setAFont(list.get(position));
                            txtASize.setText(list.get(position));
                        } else if (shabad == u) {
                            holder.check.setChecked(true);
                            castPreference.setUFont(list.get(position));
                            txtUsefulSize.setText(list.get(position));
                        }
                    } else {
                        wait_dialog.dismiss();
                        holder.check.setChecked(true);
                        // Stores a count from 1 to 8 seconds, matching the label of the tapped
                        // row.
                        castPreference.setWait(position + 1);
                        txt_Wait.setText("Auto Scroll Start Waiting: "
                                + castPreference.getWait());
                    }
                }
            });
            return view;
        }
    }


}
