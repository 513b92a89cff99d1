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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Waheguru_Msg;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.cast.CastPreference;
import com.belvozo.igranthgurbanishare.util.CustomTypefaceSpan;
import java.util.ArrayList;
import java.util.List;

/**
 * The inner adapters read and write this activity's fields directly (castPreference, the dialogs,
 * the size labels and the option panel), so those must be set before any adapter is attached or
 * any row is clicked.
 */
public class Activity_Index_ShabdList extends AppCompatActivity implements
        SwipeRefreshLayout.OnRefreshListener{
    private Dialog font_dialog;
    private Dialog wait_dialog;
    String TAG = "Activity_PAthList";
    private CastPreference castPreference;
    private Ang_Details click_details;
    Typeface custom_font;
    Typeface font2;
    Typeface hindi_font;
    SggsSettingPref sPref;
    private TextView txtPSize;
    private TextView txtHSize;
    private TextView txtESize;
    private TextView txtE1Size;
    private TextView txtSSize;
    private TextView txtISize;
    private TextView txtTSize;
    private TextView txtASize;
    private TextView txtUsefulSize;

    LinearLayout linearClickOptions;
    private TextView txtPin;
    private TextView txtShabad;
    private TextView txtCast;
    private TextView txt_Wait;
    private TextView txtDeleteMsg;
    private TextView txtEditMsg;
    private Animation bottomUp;
    /**
     * These ints are distinct codes compared against FontCastAdapter.shabad to pick which
     * preference and label a size choice applies to. They must stay unique, and s and u also
     * unlock the extra large sizes.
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
    private Animation bottomDown;
    private int waheguru_msg = -1;

    boolean isWaheguruMsg = false;

    /**
     * Serves two pickers: text-size labels for the row code in shabad, or, when isWait_time is
     * true, a wait time of 1 to 8 seconds.
     */
    public class FontCastAdapter extends BaseAdapter {

        LayoutInflater inflater;
        List<String> list;
        Context context;
        int shabad;
        boolean wait_time = false;


        public FontCastAdapter(Context context,int shabad,boolean isWait_time) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this.shabad = shabad;
            this.wait_time = isWait_time;
            if(!wait_time) {
                PopulateList();
            }else{
                waitList();
            }
            Log.e(TAG, "setting adapter");
        }


        /**
         * Position maps to seconds as position + 1, so "1 second" at index 0 is stored as 1.
         * Reordering or inserting entries changes the stored value.
         */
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
         * The label text itself is what gets saved and later matched with equals() in getView.
         * Renaming a label stops previously saved sizes from showing as checked.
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
            // Only codes s and u get the five extra sizes, 19 entries instead of 14.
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
        public Object getItem(int position) {
            return  list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each position is its own view type, so a recycled row is only ever handed back for the
         * same position.
         */
        @Override
        public int getViewTypeCount() {

            return getCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Log.e(TAG,"GetView");
            final ViewHolder holder;
             if(convertView == null) {
                 convertView = inflater.inflate(R.layout.font_row_cast, parent, false);
                 holder = new ViewHolder();
                 holder.tv_item = (TextView) convertView
                         .findViewById(R.id.tv_item);
                 holder.check = (CheckBox) convertView.findViewById(R.id.check);

                 convertView.setTag(holder);
             }else{
                 holder = (ViewHolder) convertView.getTag();
             }

            holder.tv_item.setText(list.get(position));
             // Hidden first on every bind so a reused row does not keep a check mark from an
             // earlier binding. The mark only shows again if this row matches the saved choice.
             holder.check.setVisibility(View.GONE);
             if(!wait_time) {
                 if (shabad == p) {
                     if (list.get(position).equals(castPreference.getPFont())) {
                         holder.check.setVisibility(View.VISIBLE);
                         holder.check.setChecked(true);
                     }
                 } else if (shabad == h) {
                     if (list.get(position).equals(castPreference.getHFont())) {
                         holder.check.setVisibility(View.VISIBLE);
                         holder.check.setChecked(true);
                     }
                 } else if (shabad == e) {
                     if (list.get(position).equals(castPreference.getEFont())) {
                         holder.check.setVisibility(View.VISIBLE);
                         holder.check.setChecked(true);
                     }
                 } else if (shabad == e1) {
                     if (list.get(position).equals(castPreference.getE1Font())) {
                         holder.check.setVisibility(View.VISIBLE);
                         holder.check.setChecked(true);
                     }
                 } else if (shabad == s) {
                     if (list.get(position).equals(castPreference.getSFont())) {
                         holder.check.setVisibility(View.VISIBLE);
                         holder.check.setChecked(true);
                     }
                 } else if (shabad == i) {
                     if (list.get(position).equals(castPreference.getIFont())) {
                         holder.check.setVisibility(View.VISIBLE);
                         holder.check.setChecked(true);
                     }
                 } else if (shabad == t) {
                     if (list.get(position).equals(castPreference.getTFont())) {
                         holder.check.setVisibility(View.VISIBLE);
                         holder.check.setChecked(true);
                     }
                 } else if (shabad == a) {
                     if (list.get(position).equals(castPreference.getAFont())) {
                         holder.check.setVisibility(View.VISIBLE);
                         holder.check.setChecked(true);
                     }
                 } else if (shabad == u) {
                     if (list.get(position).equals(castPreference.getUFont())) {
                         holder.check.setVisibility(View.VISIBLE);
                         holder.check.setChecked(true);
                     }
                 }
             }else{
                 // Stored wait is in seconds, so it is compared with position + 1. For example, a
                 // saved 3 checks the row at index 2.
                 if(castPreference.getWait() == position+1){
                     holder.check.setVisibility(View.VISIBLE);
                     holder.check.setChecked(true);
                 }
             }

             holder.tv_item.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View v) {

                     // The matching dialog, font_dialog or wait_dialog, must be non-null here. The
                     // click dismisses it, then saves the choice and updates the label on the
                     // activity screen.
                     if (!wait_time) {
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
                     }else{
                         wait_dialog.dismiss();
                         holder.check.setChecked(true);
                         // Saves seconds, not the index. Tapping "4 seconds" at index 3 stores 4.
                         castPreference.setWait(position+1);
                         txt_Wait.setText("Auto Scroll Start Waiting: "+castPreference.getWait());
                     }
                 }
             });

            return convertView;
        }



        public class ViewHolder {
            TextView tv_item;
            CheckBox check;
        }
    }


    public class WaheguruMsgAdapter1 extends BaseAdapter {
        List<Waheguru_Msg>list;
        LayoutInflater inflater;
        Context context;

        public WaheguruMsgAdapter1(Context c,List<Waheguru_Msg>msglist) {
            inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            context = c;
            this.list = msglist;
        }

        @Override
        public int getCount() {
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

        @Override
        public int getViewTypeCount() {

            return getCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final  ViewHolder holder;
            if(convertView == null) {

                convertView = inflater.inflate(R.layout.sggs_row, parent, false);
                holder = new ViewHolder();
                holder.tv_heading = (TextView) convertView.findViewById(R.id.tv_heading);
                TextView tv_path = (TextView) convertView.findViewById(R.id.tv_desc);
                tv_path.setVisibility(View.GONE);
                holder.relative_list = (LinearLayout) convertView.findViewById(R.id.relative_list);


                convertView.setTag(holder);
            }
            else
                holder = (ViewHolder) convertView.getTag();

            // Set on every bind because the row view may be recycled.
            holder.relative_list.setBackgroundColor(getResources().getColor(R.color.md_grey_300));

            // Heading shows only the first few words of the message
            String Msg = list.get(position).getMsg();
            // Splitting on single spaces counts empty pieces from double spaces as words.
            String[]arry=Msg.split(" ");

            String New_msg = "";
            // With fewer than 5 words all are kept. With 5 words all 5 are kept, since index 5 is
            // never reached. With more, the loop breaks after index 5, so 7 words give the first
            // 6. The result always ends in a space.
            for(int i=0;i<arry.length;i++){
                New_msg+=arry[i]+" ";
                if(arry.length < 5){
                    if(i == arry.length-1)
                        break;
                }
                else{
                    if(i>=5)
                        break;
                }

            }
            holder.tv_heading.setText(New_msg);

            // Tapping a message toggles the option panel. Hiding it leaves click_details and
            // waheguru_msg unchanged. Showing it rebuilds click_details from this message and
            // records its position.
            holder.relative_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG,"Onclick in listview");
                    if(linearClickOptions.getVisibility() == View.VISIBLE){
                        linearClickOptions.setVisibility(View.GONE);
                        linearClickOptions.startAnimation(bottomDown);
                    }
                    else{
                        linearClickOptions.setVisibility(View.VISIBLE);
                        txtCast.setVisibility(View.VISIBLE);
                        isWaheguruMsg = false;
                        Ang_Details details = new Ang_Details();
                        // The waheMsg flag makes CastAdapter draw this entry in the default
                        // typeface instead of the Gurmukhi or Hindi font.
                        details.setWaheMSg(true);
                        details.SetGurmukhi(list.get(position).getMsg());
                        details.setBlink(list.get(position).getBlink());
                        waheguru_msg = position;
                        click_details = details;
                        linearClickOptions.startAnimation(bottomUp);
                        // Message rows offer cast, delete and edit only. Pin and Shabad are
                        // hidden.
                        txtPin.setVisibility(View.GONE);
                        txtShabad.setVisibility(View.GONE);
                        txtCast.setVisibility(View.VISIBLE);
                        txtDeleteMsg.setVisibility(View.VISIBLE);
                        txtEditMsg.setVisibility(View.VISIBLE);
                    }

                }
            });

            return convertView;
        }

        public class ViewHolder
        {
            TextView tv_heading;
            LinearLayout relative_list;
        }
        }

    public class CastAdapter extends BaseAdapter{

        /**
         * Runs at construction and calls the activity's getSystemService, so the adapter must be
         * created after the activity has its context, e.g. in or after onCreate.
         */
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        List<Ang_Details> his_list;

        CastAdapter(List<Ang_Details> list_copy_gstr) {

            his_list=list_copy_gstr;
        }

        // Shows at most 20 entries
        @Override
        public int getCount() {
            // Only the first 20 items of his_list are shown. getItem and getView never see
            // positions 20 and up.
            if(his_list.size()>=20)
                return 20;
            else
                return his_list.size();
        }


        @Override
        public Object getItem(int position) {
            return his_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent)
        {
            final ViewHolder holder;
            if(convertView == null)
            {
                Log.e(TAG,"get View");
                convertView = inflater.inflate(R.layout.pin_row, parent, false);
                holder = new ViewHolder();
                holder.tv_Ang = (TextView) convertView.findViewById(R.id.tv_Gurmukhi);


                convertView.setTag(holder);
            }
            else
                holder = (ViewHolder) convertView.getTag();

            // Typeface is chosen on every bind so recycled rows do not keep the font of a
            // different entry type. Message entries use the system default. Others follow the
            // language setting.
            if(his_list.get(position).getWaheMsg())
                holder.tv_Ang.setTypeface(null, Typeface.NORMAL);
            else if(sPref.getShabadLangDefault()) {
                holder.tv_Ang.setTypeface(custom_font);

            }else {
                holder.tv_Ang.setTypeface(hindi_font);

            }
            // Gutka entries are drawn with per-character spans that override the typeface set
            // above. Every character gets its own one-character span, so a string of n characters
            // carries n spans.
            if(his_list.get(position).getGutkaMsg()){

                // Digits use font2, all other characters use custom_font
                String charater_colored=new String(his_list.get(position).getGurmukhi());
                int sizeArray = charater_colored.length();
                int i=0;
                SpannableStringBuilder combinedText = new SpannableStringBuilder(charater_colored);
                while(i<sizeArray){
                    if(MainPathActivity.IfNUmericOccur(charater_colored.charAt(i))){
                        combinedText.setSpan(new CustomTypefaceSpan("", font2), i, i + 1,
                                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                    else {

                            combinedText.setSpan(new CustomTypefaceSpan("", custom_font), i, i + 1,
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    }
                    i++;
                }

                holder.tv_Ang.setText(combinedText);

            }else{
                holder.tv_Ang.setText(his_list.get(position).getGurmukhi());

            }
            // Only the cast action is offered from this list. Gutka entries hide the option panel
            // entirely even though click_details is still updated.
            holder.tv_Ang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txtPin.setVisibility(View.GONE);
                    txtShabad.setVisibility(View.GONE);
                    txtDeleteMsg.setVisibility(View.GONE);
                    txtEditMsg.setVisibility(View.GONE);
                    txtCast.setVisibility(View.VISIBLE);
                    click_details = his_list.get(position);
                    if(click_details.getGutkaMsg())
                        linearClickOptions.setVisibility(View.GONE);
                    else
                        linearClickOptions.setVisibility(View.VISIBLE);
                }
            });


            return convertView;
        }


        public class ViewHolder
        {
            TextView tv_Ang;
            LinearLayout relative_list;
        }

    }
}
