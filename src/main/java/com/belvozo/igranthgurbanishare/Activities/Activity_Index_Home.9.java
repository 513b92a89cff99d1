package com.belvozo.igranthgurbanishare.Activities;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.FavSettingPref;
import com.belvozo.igranthgurbanishare.cast.CastPreference;
import com.belvozo.igranthgurbanishare.util.CustomTypefaceSpan;
import java.util.ArrayList;
import java.util.List;

/**
 * Hosts the list adapters for this screen. They share the activity's option panel, dialogs, fonts
 * and castPreference, and update them from row clicks.
 */
public class Activity_Index_Home extends AppCompatActivity {

    private String TAG = "Activity_Index_Home";
    private Ang_Details click_details;
    LinearLayout linearClickOptions;
    private Animation bottomUp, bottomDown;
    FavSettingPref fPref;
    boolean isWaheguruMsg = false;
    Typeface font2, custom_font, hindi_font;

    private CastPreference castPreference;
    private Dialog font_dialog;
    private Dialog wait_dialog;
    private Dialog a_wait_dialog;
    private TextView txtPSize, txtHSize, txtESize, txtE1Size, txtSSize, txtISize, txtTSize, txtASize, txtUsefulSize, txtWaitTime;
    private TextView txt_Wait, txtDeleteMsg, txtEditMsg, txtShabad;
    private TextView txtCast, txtPin;
    // Identifiers of the font size settings handled by FontCastAdapter
    private int p = 1, h = 2, e = 3, e1 = 4, i = 5, a = 7;
    /**
     * s and u are the settings whose size list gets the larger sizes, see PopulateList.
     */
    private int s = 0, t = 6, u = 8;


    /**
     * Lists entries for casting using the pin_row layout. A click selects the entry as
     * click_details.
     */
    public class CastAdapter extends BaseAdapter {
        List<Ang_Details> his_list;
        LayoutInflater inflater;

        CastAdapter(List<Ang_Details> his_list) {
            this.his_list = his_list;
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Shows at most the first 20 entries. Items beyond index 19 are never bound.
            if (his_list.size() >= 20) {

                return 20;
            } else {
                return his_list.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return his_list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder = null;
            if (view == null) {
                Log.e(TAG, "get View");
                view = inflater.inflate(R.layout.pin_row, parent, false);
                holder = new ViewHolder();
                holder.tv_Ang = (TextView) view.findViewById(R.id.tv_Gurmukhi);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Recycled rows may still carry a custom typeface, so the plain message branch sets
            // the default typeface back.
            if(his_list.get(position).isWaheMsg){
                holder.tv_Ang.setTypeface(null, Typeface.NORMAL);
                holder.tv_Ang.setText(his_list.get(position).getGurmukhi());
            } else {
                // Gutka rows are styled character by character with spans and ignore the language
                // preference. Other shabad rows follow it.
                if(his_list.get(position).getGutkaMsg()){
                    String text = his_list.get(position).getGurmukhi();
                    int textLength = text.length();
                    SpannableStringBuilder sBuilder = new SpannableStringBuilder(text);
                    // Digits use font2, all other characters use custom_font
                    for (int i = 0; i < textLength; i++) {

                        if (IfNUmericOccur(text.charAt(i))) {
                            sBuilder.setSpan(new CustomTypefaceSpan("", font2), i, i + 1,
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        } else {
                            sBuilder.setSpan(new CustomTypefaceSpan("", custom_font), i, i + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    }
                    holder.tv_Ang.setText(sBuilder);
                }
                else {
                    // True selects custom_font, false selects hindi_font. The same rule is used in
                    // PinnedAdapter.
                    if (fPref.getShabadLangDefault()) {
                        holder.tv_Ang.setTypeface(custom_font);
                    } else {
                        holder.tv_Ang.setTypeface(hindi_font);
                    }
                    holder.tv_Ang.setText(his_list.get(position).getGurmukhi());
                }
            }
            holder.tv_Ang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // From this list only casting is offered. Pin, shabad, delete and edit are
                    // hidden before the panel is shown.
                    txtPin.setVisibility(View.GONE);
                    txtShabad.setVisibility(View.GONE);
                    txtDeleteMsg.setVisibility(View.GONE);
                    txtEditMsg.setVisibility(View.GONE);
                    txtCast.setVisibility(View.VISIBLE);

                    click_details = his_list.get(position);
                    // Gutka entries keep the options panel hidden, but they still become
                    // click_details.
                    if (click_details.getGutkaMsg()) {
                        linearClickOptions.setVisibility(View.GONE);

                    } else {
                        linearClickOptions.setVisibility(View.VISIBLE);

                    }

                }
            });


            return view;
        }

        public class ViewHolder {
            TextView tv_Ang;
            LinearLayout relative_list;

        }
    }


    /**
     * Lists pinned or history shabads. A click toggles the options panel and sets its labels for
     * the chosen shabad.
     */
    public class PinnedAdapter extends BaseAdapter {
        List<Ang_Details> pin_list;
        LayoutInflater inflater;
        boolean histry;

        PinnedAdapter(List<Ang_Details> pin_list, boolean histry) {
            this.pin_list = pin_list;
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.histry = histry;
        }

        @Override
        public int getCount() {

            // The limit of 10 applies only when histry is true. Otherwise every entry is listed.
            if (histry) {
                if (pin_list.size() > 10) {
                    return 10;
                } else {
                    return pin_list.size();
                }
            } else {
                return pin_list.size();
            }
        }

        @Override
        public Object getItem(int position) {
            return pin_list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder = null;
            if (view == null) {

                view = inflater.inflate(R.layout.pin_row, parent, false);
                holder = new ViewHolder();
                holder.tv_Ang = (TextView) view.findViewById(R.id.tv_Gurmukhi);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            if (fPref.getShabadLangDefault()) {
                holder.tv_Ang.setTypeface(custom_font);
            } else {

                holder.tv_Ang.setTypeface(hindi_font);
            }

            holder.tv_Ang.setTextColor(getResources().getColor(R.color.md_grey_800));
            holder.tv_Ang.setText(pin_list.get(position).getGurmukhi());
            // Binding a row clears the most-read flag on that item, even before it is clicked.
            pin_list.get(position).setMostREad(false);
            holder.tv_Ang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e(TAG, "Onclick in listview");

                    // A tap toggles the options panel. Closing it leaves click_details as it was,
                    // and only opening it selects this row.
                    if (linearClickOptions.getVisibility() == View.VISIBLE) {
                        linearClickOptions.setVisibility(View.GONE);
                        linearClickOptions.startAnimation(bottomDown);
                    } else {
                        linearClickOptions.setVisibility(View.VISIBLE);
                        txtCast.setVisibility(View.VISIBLE);
                        click_details = pin_list.get(position);
                        // Clears both flags so later actions treat the selection as an ordinary
                        // shabad.
                        click_details.setWaheMSg(false);
                        click_details.setMostREad(false);
                        Log.e(TAG, "Click details== " + click_details.getLineID());
                        linearClickOptions.startAnimation(bottomUp);

                        isWaheguruMsg = false;
                        // The label tracks whether this shabad is already pinned, so the same
                        // option pins or unpins it.
                        if (castPreference.isPinned(click_details)) {
                            txtPin.setText("UnPin this shabad");
                        } else {
                            txtPin.setText("Pin this shabad");

                        }
                        txtPin.setVisibility(View.VISIBLE);
                        txtCast.setVisibility(View.VISIBLE);
                        txtShabad.setVisibility(View.VISIBLE);
                        // When the item being cast is a most-read entry, casting and shabad
                        // options are withheld. The null check covers having nothing cast yet.
                        if (Constant.castDetails != null && Constant.castDetails.getMostRead()) {
                            txtCast.setVisibility(View.GONE);
                            txtShabad.setVisibility(View.GONE);
                        }
                        txtDeleteMsg.setVisibility(View.GONE);
                        txtEditMsg.setVisibility(View.GONE);

                    }
                }
            });


            return view;
        }

        public class ViewHolder {
            TextView tv_Ang;
            LinearLayout relative_list;

        }
    }


    /**
     * Offers auto-play wait values in seconds and marks the one saved in castPreference.
     */
    public class waitAdapter extends BaseAdapter {

        ArrayList<Integer> list;
        LayoutInflater inflater;


        public waitAdapter() {

            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            waitList();
        }

        /**
         * Seconds offered for the auto-play wait. After 0 it skips 1, runs 2 to 15 and then jumps
         * to 20, so position and value differ.
         */
        void waitList() {
            list = new ArrayList<>();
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
        public Object getItem(int position) {
            return list.get(position);
        }


        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder = null;
            Log.e(TAG, "GetView");
            if (view == null) {

                view = inflater.inflate(R.layout.font_row_cast, parent, false);
                holder = new ViewHolder();
                holder.tv_item = (TextView) view.findViewById(R.id.tv_item);
                holder.check = (CheckBox) view.findViewById(R.id.check);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Value 0 sits at index 0 and means waiting by the shabad's word count, not a fixed
            // number of seconds.
            if (position == 0) {

                holder.tv_item.setText("Number of Words in Shabad");
            } else {
                holder.tv_item.setText(String.valueOf(list.get(position)) + " Seconds");
            }
            holder.check.setVisibility(View.GONE);

            if (castPreference.getWaitAuto() == list.get(position)) {

                holder.check.setVisibility(View.VISIBLE);
                holder.check.setChecked(true);
            }
            final ViewHolder finalHolder = holder;
            holder.tv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The stored value is the second count itself, not the row position.
                    castPreference.setWaitAuto(list.get(position));
                    finalHolder.check.setChecked(true);
                    a_wait_dialog.dismiss();
                    // Refresh the label so the new wait time shows without reopening the screen.
                    txtWaitTime.setText("Auto Play Next Waiting Time: " + String.valueOf(list.get(position)));


                }
            });


            return view;
        }

        public class ViewHolder {
            TextView tv_item;
            CheckBox check;
        }
    }


    /**
     * One adapter for two pickers: font size labels for the setting given by shabad, or the
     * auto-scroll start wait.
     */
    public class FontCastAdapter extends BaseAdapter {
        List<String> list;
        LayoutInflater inflater;
        Context context;
        int shabad;
        boolean wait_time;

        public FontCastAdapter(Context context, int shabad, boolean wait_time) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this.shabad = shabad;
            this.wait_time = wait_time;
            // wait_time picks the list: 1 to 8 seconds for the scroll wait, or size labels for the
            // setting given by shabad.
            if (!wait_time) {
                PopulateList();
            } else {
                waitList();
            }
            Log.e(TAG, "setting adapter");
        }

        void waitList() {
            list = new ArrayList<>();
            list.add("1 second");
            list.add("2 seconds");
            list.add("3 seconds");
            list.add("4 seconds");
            list.add("5 seconds");
            list.add("6 seconds");
            list.add("7 seconds");
            list.add("8 seconds");


        }

        /**
         * Entries are display labels. The chosen label string is what gets saved in castPreference
         * and shown in the size field.
         */
        void PopulateList() {
            list = new ArrayList<>();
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

            // Only the s and u settings get five extra sizes up to "30X Large". Their lists have
            // 19 entries, the others 14.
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

        /**
         * Every row gets its own view type, so a recycled row view is only ever handed back to the
         * same position. A check box set on one size or wait row therefore never shows up on
         * another.
         */
        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder = null;
            Log.e(TAG, "GetView");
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

                // Wait rows map by index plus one. Index 0 ("1 second") stands for 1 and index 7
                // ("8 seconds") for 8.
                if (castPreference.getWait() == position + 1) {

                    holder.check.setVisibility(View.VISIBLE);
                    holder.check.setChecked(true);
                }
            }
            final ViewHolder finalHolder = holder;
            holder.tv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Only the dialog belonging to the current mode is dismissed. The font mode
                    // then writes the setting matching shabad.
                    if (!wait_time) {

                        font_dialog.dismiss();
                        if (shabad == p) {

                            finalHolder.check.setChecked(true);
                            castPreference.setPFont(list.get(position));
                            txtPSize.setText(list.get(position));
                        } else if (shabad == h) {
                            finalHolder.check.setChecked(true);
                            castPreference.setHFont(list.get(position));
                            txtHSize.setText(list.get(position));
                        } else if (shabad == e) {

                            finalHolder.check.setChecked(true);
                            castPreference.setEFont(list.get(position));
                            txtESize.setText(list.get(position));
                        } else if (shabad == e1) {
                            finalHolder.check.setChecked(true);
                            castPreference.setE1Font(list.get(position));
                            txtE1Size.setText(list.get(position));
                        } else if (shabad == s) {

                            finalHolder.check.setChecked(true);

                            castPreference.setSFont(list.get(position));
                            txtSSize.setText(list.get(position));
                        } else if (shabad == i) {

                            finalHolder.check.setChecked(true);
                            castPreference.setIFont(list.get(position));
                            txtISize.setText(list.get(position));
                        } else if (shabad == t) {
                            finalHolder.check.setChecked(true);
                            castPreference.setTFont(list.get(position));
                            txtTSize.setText(list.get(position));
                        } else if (shabad == a) {
                            finalHolder.check.setChecked(true);
                            castPreference.setAFont(list.get(position));
                            txtASize.setText(list.get(position));
                        } else if (shabad == u) {

                            finalHolder.check.setChecked(true);
                            castPreference.setUFont(list.get(position));
                            txtUsefulSize.setText(list.get(position));
                        }
                    } else {

                        wait_dialog.dismiss();
                        finalHolder.check.setChecked(true);
                        // Stores index plus one, so picking "3 seconds" at index 2 saves 3. This
                        // matches the check-mark test in getView.
                        castPreference.setWait(position + 1);
                        // Shows the same number that was stored, index plus one.
                        txt_Wait.setText("Auto Scroll Start Waiting: " + (position + 1));
                    }


                }
            });


            return view;
        }

        public class ViewHolder {
            TextView tv_item;
            CheckBox check;
        }
    }
}
