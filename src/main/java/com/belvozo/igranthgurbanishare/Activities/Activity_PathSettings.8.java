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
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.OnStartDragListener;
import com.belvozo.igranthgurbanishare.cast.CastPreference;
import java.util.ArrayList;
import java.util.List;

/**
 * Settings screen for reading and casting: repeat mode, per-text font sizes and the two waiting
 * times, each chosen from a full-width dialog.
 */
public class Activity_PathSettings extends AppCompatActivity implements
        SwipeRefreshLayout.OnRefreshListener, OnStartDragListener {

    String TAG = "Activity_PathSettings";
    private TextView txtASize, txtLang, txtE1Size, txtISize, txtESize, txt_nextShabad, txtSSize,txtHSize,txtWaitTime,txt_Wait,txtUsefulSize;
    private TextView txtTSize,txtPSize;
    private CastPreference castPreference;
    MyPreference myPreference;
    /**
     * The adapters close these through the fields, so each Show method sets its field before the
     * list can be clicked; a new call replaces the earlier reference.
     */
    private Dialog font_dialog,wait_dialog,a_wait_dialog;
    // Identifiers of the text whose font size FontCastAdapter edits
    private int p = 1,h = 2,s = 0,e = 3,
            e1 = 4,i = 5,t = 6,a = 7,u = 8;

    private void showRepeatoption() {
        final Dialog dialog = new Dialog(this);
        // With isStatus set, the dialog also hides the status bar so it matches the full-screen
        // screen behind it.
        if(myPreference.isStatus()){
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // requestWindowFeature has to come before setContentView; Android rejects it once content
        // is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Taps outside do not close it; only the cancel text or picking an option does.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.font_dialog);
        TextView title  =  (TextView)dialog.findViewById(R.id.fonttext);
        RadioButton small = (RadioButton)dialog.findViewById(R.id.small);
        RadioButton Medium = (RadioButton)dialog.findViewById(R.id.Medium);
        RadioButton large = (RadioButton)dialog.findViewById(R.id.large);
        RadioButton xlarge = (RadioButton)dialog.findViewById(R.id.xlarge);
        title.setText("Please choose your mode for Auto Next line and in Current Next click");
        large.setVisibility(View.GONE);
        xlarge.setVisibility(View.GONE);
        small.setText("Full Granth Repeated (Akhand Path Mode)");
        Medium.setText("Shabad Repeated (Only One Shabad On Repeat)");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        small.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        Medium.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        TextView txtCancel = (TextView)  dialog.findViewById(R.id.txtCancel);
        // getRepeatShabad true maps to the Medium button, false to small.
        if(castPreference.getRepeatShabad()){
            Medium.setChecked(true);
            small.setChecked(false);
        }else{
            small.setChecked(true);
            Medium.setChecked(false);
        }
        RadioGroup rgp = (RadioGroup)  dialog.findViewById(R.id.myRadioGroup);
        rgp.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // A choice is saved, the dialog closed and the summary text updated at
                        // once; there is no confirm step.
                        if(checkedId==R.id.small){
                            small.setChecked(true);
                            dialog.dismiss();

                            castPreference.setRepeatShabad(false);
                            txt_nextShabad.setText("Full Granth Repeated ");
                        }else if(checkedId==R.id.Medium){
                            Medium.setChecked(true);
                            dialog.dismiss();

                            castPreference.setRepeatShabad(true);
                            txt_nextShabad.setText("Shabad Repeated");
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
        // Set after show() on the live window; the dim value only has an effect because
        // FLAG_DIM_BEHIND is added next.
        dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Copying the current attributes keeps the other window settings and changes only width
        // and height.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        //This makes the dialog take up the full width
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

    }
    /**
     * Opens the size list for the text whose identifier is passed in shabad.
     */
    private void ShowFontDIalog( final int shabad) {
        font_dialog = new Dialog(this);
        if(myPreference.isStatus()){
            font_dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        font_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        font_dialog.setCanceledOnTouchOutside(false);
        font_dialog.setContentView(R.layout.font_adapter);
        ListView listFont  =  (ListView)font_dialog.findViewById(R.id.listFont);
        TextView txtTitle  =  (TextView) font_dialog.findViewById(R.id.txtTitle);

        final TextView txtLang  =  (TextView) font_dialog.findViewById(R.id.txtLang);
        final RadioGroup radioInfo  =  (RadioGroup) font_dialog.findViewById(R.id.radioInfo);
        final RadioButton radioP  =  (RadioButton)font_dialog.findViewById(R.id.radioP);
        final RadioButton radioE  =  (RadioButton)font_dialog.findViewById(R.id.radioE);
        final TextView txtfontsize  =  (TextView) font_dialog.findViewById(R.id.txtfontsize);

        txtLang.setVisibility(View.GONE);
        radioInfo.setVisibility(View.GONE);
        txtfontsize.setVisibility(View.GONE);
        // 5 is the value of i, so only that text gets the info-language choice and its extra
        // labels.
        if(shabad == 5){
            txtLang.setVisibility(View.VISIBLE);
            radioInfo.setVisibility(View.VISIBLE);
            txtfontsize.setVisibility(View.VISIBLE);
        }
        // getInfoLang true maps to the radioP button, false to radioE.
        if(castPreference.getInfoLang()){
            radioP.setChecked(true);
            radioE.setChecked(false);
        }else{
            radioE.setChecked(true);
            radioP.setChecked(false);
        }

        radioInfo.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // Any checked id other than radioE counts as radioP.
                        if (checkedId == R.id.radioE) {
                            castPreference.setInfoLang(false);
                        } else {
                            castPreference.setInfoLang(true);
                        }
                    }
                });
        txtTitle.setText("Font Options");
        FontCastAdapter mAdapter = new FontCastAdapter(Activity_PathSettings.this,shabad,false);
        listFont.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        font_dialog.show();
        font_dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        font_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        font_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(font_dialog.getWindow().getAttributes());
        //This makes the dialog take up the full width
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        font_dialog.getWindow().setAttributes(lp);
    }
    /**
     * Opens the 1 to 8 second list for the Auto Scroll Start wait.
     */
    private void ShowWaitDialog() {
        wait_dialog = new Dialog(this);
        if(myPreference.isStatus()){
            wait_dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        wait_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wait_dialog.setCanceledOnTouchOutside(false);
        wait_dialog.setContentView(R.layout.font_adapter);
        ListView listFont  =  (ListView) wait_dialog.findViewById(R.id.listFont);
        TextView txtTitle  =  (TextView) wait_dialog.findViewById(R.id.txtTitle);

        txtTitle.setText("Number of Seconds");
        // In wait mode the adapter never reads shabad; i only fills the argument.
        FontCastAdapter mAdapter = new FontCastAdapter(Activity_PathSettings.this, i,true);
        listFont.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        wait_dialog.show();
        wait_dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(wait_dialog.getWindow().getAttributes());
        //This makes the dialog take up the full width
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        wait_dialog.getWindow().setAttributes(lp);
    }
    /**
     * Opens the whole-second list for the Auto Play Next wait.
     */
    private void ShowAUtoWaitDialog() {
        a_wait_dialog = new Dialog(this);
        if(myPreference.isStatus()){
            a_wait_dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        a_wait_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        a_wait_dialog.setCanceledOnTouchOutside(false);
        a_wait_dialog.setContentView(R.layout.font_adapter);
        ListView listFont  =  (ListView) a_wait_dialog.findViewById(R.id.listFont);
        TextView txtTitle  =  (TextView) a_wait_dialog.findViewById(R.id.txtTitle);

        txtTitle.setText("Number of Seconds");
        // waitAdapter keeps its own list of seconds and saves through setWaitAuto, separate from
        // the setWait used by ShowWaitDialog.
        waitAdapter mAdapter = new waitAdapter();
        listFont.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        a_wait_dialog.show();
        a_wait_dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        a_wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        a_wait_dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(a_wait_dialog.getWindow().getAttributes());
        //This makes the dialog take up the full width
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        a_wait_dialog.getWindow().setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Lists the Auto Play Next waiting choices and closes a_wait_dialog on a pick, so it must only
     * be shown in that dialog.
     */
    public class waitAdapter extends BaseAdapter {
        ArrayList<Integer> list;
        LayoutInflater inflater;

        public waitAdapter() {
            inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            waitList();

        }
        /**
         * getView labels row 0 by position, so index 0 must stay the 0 entry.
         */
        void waitList(){
            list = new ArrayList<>();
            // 0 stands for the word-count choice shown on row 0; 1 is not offered and the step
            // jumps from 15 straight to 20.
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
        public int getCount() {return  list.size();}

        @Override
        public Object getItem(int position) {return list.get(position);        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder {
            TextView tv_item;
            CheckBox check;
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            Log.e(TAG,"GetView");
            final waitAdapter.ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.font_row_cast, parent, false);
                holder = new waitAdapter.ViewHolder();
                holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
                holder.check = (CheckBox) convertView.findViewById(R.id.check);
                convertView.setTag(holder);
            } else {
                holder = (waitAdapter.ViewHolder) convertView.getTag();
            }
            // Value 0 is labelled by word count instead of "0 Seconds"; the stored value is still
            // 0.
            if(position==0){
                holder.tv_item.setText("Number of Words in Shabad");
            }else {
                holder.tv_item.setText(list.get(position) + " Seconds");
            }
            holder.check.setVisibility(View.GONE);

            // Ticks the row whose value equals the saved Auto Play Next wait.
            if (castPreference.getWaitAuto() == (list.get(position))) {
                holder.check.setVisibility(View.VISIBLE);
                holder.check.setChecked(true);
            }
            holder.tv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores the list value, not the position: tapping position 1 stores 2 and
                    // position 15 stores 20.
                    castPreference.setWaitAuto(list.get(position));
                    holder.check.setChecked(true);
                    a_wait_dialog.dismiss();

                    txtWaitTime.setText("Auto Play Next Waiting Time: "+String.valueOf(list.get(position)));
                }
            });

            return convertView;
        }
    }

    /**
     * One adapter for two lists: font sizes for the text chosen by shabad, or, when wait_second is
     * true, 1 to 8 seconds for Auto Scroll Start.
     */
    public class FontCastAdapter extends BaseAdapter  {
        List<String> list;
        Context context;
        LayoutInflater inflater;
        int shabad;
        boolean wait_time;

        /**
         * The list is filled once here and never changed afterwards, which the per-row view types
         * rely on.
         */
        public FontCastAdapter(Context context, int shabad, boolean wait_second) {

            this.inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this.shabad = shabad;
            this.wait_time = wait_second;
            if (!wait_time) {
                PopulateList();
            } else {
                waitList();
            }
            Log.e(TAG,"setting adapter");
        }

        void waitList(){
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
         * The saved font setting is the label text itself, so renaming an entry changes what gets
         * stored and which row is ticked.
         */
        void PopulateList(){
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
            // Only s and u get the five extra sizes, giving 19 rows instead of 14.
            if(shabad == s || shabad == u) {
                list.add("12X Large");
                list.add("15X Large");
                list.add("20X Large");
                list.add("25X Large");
                list.add("30X Large");
            }
        }
        @Override
        public int getCount() {
            Log.e(TAG,"Count==="+list.size());
            return list.size();
        }

        @Override
        public Object getItem(int arg0) {


            return list.get(arg0);
        }

        @Override
        public long getItemId(int arg0) {
            return arg0;
        }
        public class ViewHolder {
            TextView tv_item;
            CheckBox check;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            Log.e(TAG,"GetView");
            final ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.font_row_cast, parent, false);
                holder = new ViewHolder();
                holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
                holder.check = (CheckBox) convertView.findViewById(R.id.check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_item.setText(list.get(position));
            holder.check.setVisibility(View.GONE);
            if(!wait_time) {
                if (shabad == p) {
                    if (castPreference.getPFont() == (list.get(position))) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == h) {
                    if (castPreference.getHFont() == (list.get(position))) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == e) {
                    if (castPreference.getEFont() == (list.get(position))) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == e1) {
                    if (castPreference.getE1Font() == (list.get(position))) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                }else if (shabad == s) {
                    if (castPreference.getSFont() == (list.get(position))) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == i) {
                    if (castPreference.getIFont() == (list.get(position))) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == t) {
                    if (castPreference.getTFont() == (list.get(position))) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                }else if (shabad == a) {
                    if (castPreference.getAFont() == (list.get(position))) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                }else if (shabad == u) {
                    if (castPreference.getUFont() == (list.get(position))) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                }
            }else{
                // Wait rows are stored as position + 1, so row 0 means 1 second and row 7 means 8
                // seconds; the tick follows the same mapping.
                if(castPreference.getWait()==(position+1)){
                    holder.check.setVisibility(View.VISIBLE);
                    holder.check.setChecked(true);
                }

            }

            // A pick saves the value, closes the dialog and updates the matching summary text on
            // the settings screen in one step.
            holder.tv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In font mode the click closes font_dialog and in wait mode wait_dialog, so
                    // this adapter must be shown inside the matching dialog or the dismiss goes to
                    // the other field.
                    if(!wait_time) {

                        font_dialog.dismiss();
                    if (shabad == p) {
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

                    } else if (shabad == i ) {
                        holder.check.setChecked(true);
                        castPreference.setIFont(list.get(position));

                            txtISize.setText(list.get(position));
                    } else if (shabad == t ) {
                        holder.check.setChecked(true);
                        castPreference.setTFont(list.get(position));

                            txtTSize.setText(list.get(position));
                    } else if (shabad == a ) {
                        holder.check.setChecked(true);
                        castPreference.setAFont(list.get(position));

                            txtASize.setText(list.get(position));
                    } else if (shabad == u ) {
                        holder.check.setChecked(true);
                        castPreference.setUFont(list.get(position));

                            txtUsefulSize.setText(list.get(position));
                    }
                    }else{
                        wait_dialog.dismiss();
                        holder.check.setChecked(true);
                        // Same offset as the tick check: tapping the third row (position 2) stores
                        // 3.
                        castPreference.setWait(position+1);
                        txt_Wait.setText("Auto Scroll Start Waiting: "+castPreference.getWait());

                    }
                }
            });

            return convertView;
        }

        /**
         * Every row gets its own view type, so the list only hands back a recycled row for the
         * same position and a check box ticked on one row is never reused on another. The count
         * has to stay fixed after setAdapter, which it does because the list is built once in the
         * constructor.
         */
        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        /**
         * Must stay in 0..getViewTypeCount()-1, which the position always is because the type
         * count equals the row count.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

    }
}
