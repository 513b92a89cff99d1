package com.belvozo.igranthgurbanishare.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Waheguru_Msg;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.OnStartDragListener;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.cast.CastPreference;
import com.belvozo.igranthgurbanishare.util.CustomTypefaceSpan;
import java.util.List;

/**
 * Activity whose list adapters share one bottom options panel, linearClickOptions. A row click
 * sets click_details and shows only the options that fit that row's kind.
 */
public class Activity_PathSettings extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, OnStartDragListener {

    private TextView txtShabad, txtCast, txtDeleteMsg, txtEditMsg, txtPin;
    private CastPreference castPreference;
    private Animation bottomUp, bottomDown;
    LinearLayout linearClickOptions;
    private Ang_Details click_details;
    WaheguruMsgAdapter msgAdapter;
    List<Waheguru_Msg> msg_list;
    MyPreference myPreference;
    SggsSettingPref sPref;
    TextView tv_Time;
    Float Font_Size;
    TextView textView = null;
    Handler ha;
    Runnable myRunnable1;
    Animation zoom_in;

    Dialog msgdialog;


    String TAG = "Activity_PathSettings";
    private int s = 0, e = 3, i = 5, waheguru_msg = -1;

    boolean isWaheguruMsg = false;

    int top_color;
    Typeface hindi_font, custom_font, font2;

    /**
     * Lists saved messages. A row click wraps the message in an Ang_Details marked as a message,
     * so the shared options panel can act on it.
     */
    public class WaheguruMsgAdapter1 extends BaseAdapter {
        LayoutInflater inflater;
        Context context;
        List<Waheguru_Msg> list;

        public WaheguruMsgAdapter1(Context context, List<Waheguru_Msg> list) {

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this.list = list;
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

        /**
         * One view type per position means a recycled row is only handed back to the position it
         * was built for.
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

            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.sggs_row, parent, false);
                holder = new ViewHolder();
                holder.tv_heading = (TextView) convertView.findViewById(R.id.tv_heading);
                convertView.findViewById(R.id.tv_desc).setVisibility(View.GONE);
                holder.relative_list = (LinearLayout) convertView.findViewById(R.id.relative_list);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.relative_list.setBackgroundColor(getResources().getColor(R.color.md_grey_300));

            // The split is on single spaces, so an empty message gives one empty word and the
            // heading becomes a lone space.
            String[] msg_heading = list.get(position).getMsg().split(" ");
            String msg_head = "";

            // Heading shows at most the first six words of the message
            for (int j = 0; j < msg_heading.length; j++) {
                msg_head = msg_head + msg_heading[j] + " ";
                // Under five words the loop stops at the last word; from five words up it stops
                // after index 5. Example: 4 words keep all 4, 5 words keep all 5, 9 words keep the
                // first 6, each followed by a space.
                if (msg_heading.length < 5) {
                    if (j == msg_heading.length - 1) {
                        break;
                    }
                } else {
                    if (j >= 5) {
                        break;
                    }
                }
            }

            holder.tv_heading.setText(msg_head);
            holder.relative_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG, "Onclick in listview");

                    // A click while the panel is open only closes it; a second click is needed to
                    // select the row.
                    if (linearClickOptions.getVisibility() == View.VISIBLE) {
                        linearClickOptions.setVisibility(View.GONE);
                        linearClickOptions.startAnimation(bottomDown);
                    } else {
                        linearClickOptions.setVisibility(View.VISIBLE);
                        txtCast.setVisibility(View.VISIBLE);
                        isWaheguruMsg = false;

                        // A fresh object is built on every click, so the panel never changes the
                        // entries in list.
                        Ang_Details details = new Ang_Details();
                        details.setWaheMSg(true);
                        details.SetGurmukhi(list.get(position).getMsg());
                        details.setBlink(list.get(position).getBlink());
                        // Index of the picked message within list.
                        waheguru_msg = position;

                        click_details = details;
                        linearClickOptions.startAnimation(bottomUp);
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

        public class ViewHolder {
            LinearLayout relative_list;
            TextView tv_heading;
        }
    }

    /**
     * Pinned shabads. With histry set, at most the first 10 entries are shown.
     */
    public class PinnedAdapter extends BaseAdapter {

        LayoutInflater inflater = (LayoutInflater) Activity_PathSettings.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        List<Ang_Details> pin_list;
        boolean histry;

        PinnedAdapter(List<Ang_Details> pin_list, boolean histry) {
            this.pin_list = pin_list;
            this.histry = histry;
        }

        @Override
        public int getCount() {

            if(histry){
                if(pin_list.size()>10){
                    return 10;
                } else
                    return pin_list.size();
            } else {
                return pin_list.size();
            }

        }

        @Override
        public Object getItem(int position) {
            return pin_list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.pin_row, parent, false);
                holder = new ViewHolder();
                holder.tv_Ang = (TextView) convertView.findViewById(R.id.tv_Gurmukhi);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The font is reapplied on every bind because a recycled row keeps the previous row's
            // typeface.
            if(sPref.getShabadLangDefault())
                holder.tv_Ang.setTypeface(custom_font);
            else
                holder.tv_Ang.setTypeface(hindi_font);

            holder.tv_Ang.setTextColor(getResources().getColor(R.color.md_grey_800));
            holder.tv_Ang.setText(pin_list.get(position).getGurmukhi());
            holder.tv_Ang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG, "Onclick in listview");

                    if (linearClickOptions.getVisibility() == View.VISIBLE) {
                        linearClickOptions.setVisibility(View.GONE);
                        linearClickOptions.startAnimation(bottomDown);
                    } else {
                        linearClickOptions.setVisibility(View.VISIBLE);
                        txtCast.setVisibility(View.VISIBLE);

                        // click_details refers to the list's own object, so clearing the message
                        // and most-read flags also changes the entry in pin_list.
                        click_details = pin_list.get(position);
                        click_details.setWaheMSg(false);
                        click_details.setMostREad(false);

                        Log.e(TAG, "Click details== " + click_details.getLineID());
                        linearClickOptions.startAnimation(bottomUp);
                        isWaheguruMsg = false;
                        // The label follows the current pin state of the clicked shabad.
                        if (castPreference.isPinned(click_details))
                            txtPin.setText("UnPin this shabad");
                        else
                            txtPin.setText("Pin this shabad");
                        txtPin.setVisibility(View.VISIBLE);
                        txtCast.setVisibility(View.VISIBLE);
                        txtShabad.setVisibility(View.VISIBLE);

                        txtDeleteMsg.setVisibility(View.GONE);
                        txtEditMsg.setVisibility(View.GONE);

                        // While the cast item is a most-read one, the cast and open-shabad options
                        // stay hidden, overriding the lines above.
                        if(Constant.castDetails != null && Constant.castDetails.getMostRead()){
                            txtCast.setVisibility(View.GONE);
                            txtShabad.setVisibility(View.GONE);
                        }

                    }
                }
            });

            return convertView;
        }

        public class ViewHolder {
            LinearLayout relative_list;
            TextView tv_Ang;
        }
    }

    /**
     * Cast history. At most the first 20 entries are shown.
     */
    public class CastAdapter extends BaseAdapter {
        LayoutInflater inflater;
        List<Ang_Details> his_list;

        CastAdapter(List<Ang_Details> his_list) {
            inflater = (LayoutInflater) Activity_PathSettings.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.his_list = his_list;
        }

        @Override
        public int getCount() {

            if(his_list.size() >= 20){
                return 20;
            } else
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
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
                Log.e(TAG,"get View");
                convertView = inflater.inflate(R.layout.pin_row, parent, false);
                holder = new ViewHolder();
                holder.tv_Ang = (TextView) convertView.findViewById(R.id.tv_Gurmukhi);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Both branches set a typeface so a recycled row does not carry over the previous
            // row's font. Messages use the default face.
            if (his_list.get(position).getWaheMsg()) {
                holder.tv_Ang.setTypeface(null, Typeface.NORMAL);
            } else {
                if (sPref.getShabadLangDefault())
                    holder.tv_Ang.setTypeface(custom_font);
                else
                    holder.tv_Ang.setTypeface(hindi_font);
            }

            // Gutka messages mix digits and Gurmukhi, so each character gets its own one-character
            // span. Example: a three-character string gets spans over 0–1, 1–2 and 2–3.
            if(his_list.get(position).getGutkaMsg()){
                String shabad = his_list.get(position).getGurmukhi();
                int leng = shabad.length();
                SpannableStringBuilder sb = new SpannableStringBuilder(shabad);
                // Digits get font2, all other characters the Gurmukhi font
                for(int i = 0; i < leng; i++){

                    if (MainPathActivity.IfNUmericOccur(shabad.charAt(i)))
                        sb.setSpan(new CustomTypefaceSpan("", font2), i, i + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    else
                        sb.setSpan(new CustomTypefaceSpan("", custom_font), i, i + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                holder.tv_Ang.setText(sb);
            } else {
                holder.tv_Ang.setText(his_list.get(position).getGurmukhi());
            }

            holder.tv_Ang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txtPin.setVisibility(View.GONE);
                    txtShabad.setVisibility(View.GONE);
                    txtDeleteMsg.setVisibility(View.GONE);
                    txtEditMsg.setVisibility(View.GONE);
                    txtCast.setVisibility(View.VISIBLE);
                    click_details = his_list.get(position);
                    // Unlike the other adapters this click does not toggle. It always shows or
                    // hides the panel by item kind, and for Gutka messages the panel is hidden
                    // even though click_details is set.
                    if(click_details.getGutkaMsg())
                        linearClickOptions.setVisibility(View.GONE);
                    else
                        linearClickOptions.setVisibility(View.VISIBLE);
                }
            });

            return convertView;
        }

        public class ViewHolder {
            LinearLayout relative_list;
            TextView tv_Ang;
        }
    }

    /**
     * Editable list of saved messages with rename and delete. A plain tap only acts while
     * msgdialog is showing.
     */
    public class WaheguruMsgAdapter extends BaseAdapter {
        LayoutInflater inflater;
        Context context;
        List<Waheguru_Msg> list;

        public WaheguruMsgAdapter(Context context, List<Waheguru_Msg> list) {

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this.list = list;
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
        public View getView(final int position, View convertView, final ViewGroup parent) {

            ViewHolder holder;
            if (convertView == null) {
            convertView = inflater.inflate(R.layout.waheguru_row, parent, false);
            holder = new ViewHolder();
            holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.relative_list);
            holder.imgRename = (ImageView) convertView.findViewById(R.id.imgRename);
            holder.imgDelete = (ImageView) convertView.findViewById(R.id.imgDelete);
            convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.layout.setBackgroundColor(top_color);
        String msg = list.get(position).getMsg();

        String[] msg_heading = msg.split(" ");

        String msg_head = "";

        // Heading shows at most the first six words of the message
        for (int j = 0; j < msg_heading.length; j++) {

            msg_head = msg_head + msg_heading[j] + " ";
            if (msg_heading.length < 5) {
                if (j == msg_heading.length - 1) {
                    break;
                }
            } else {
                if (j >= 5) {
                    break;
                }
            }
        }


        holder.tv_item.setText(msg_head);
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Outside the open dialog a tap does nothing. Inside it, the dialog closes, the
                // pending ha runnable is dropped, and the tapped message is shown in textView at
                // the saved font size.
                if(msgdialog != null && msgdialog.isShowing())
                {
                    tv_Time.setVisibility(View.GONE);
                    msgdialog.dismiss();
                    ha.removeCallbacks(myRunnable1);
                    textView.setText(list.get(position).getMsg());
                    Font_Size = sPref.getShabadFont();
                    textView.setTextSize(Font_Size);

                    // Blinking messages zoom. Clearing in the other case stops an animation left
                    // over from an earlier message.
                    if (list.get(position).getBlink()) {
                        textView.startAnimation(zoom_in);
                    } else {
                        textView.clearAnimation();
                    }
                }
            }
        });

            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Activity_PathSettings.this);
                    builder.setTitle("Confirm Delete...");
                    builder.setMessage("You want to delete this ");

                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {


                            dialog.cancel();
                            // Both removals use the same index, so msg_list and the messages in
                            // myPreference must be in the same order, or a different stored
                            // message is removed.
                            msg_list.remove(position);

                            myPreference.removeMessage(position);
                            msgAdapter.notifyDataSetChanged();

                        }
                    });

                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                        }
                    });

                    builder.show();

                }
            });

            holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    // Returning true consumes the long press, so the row's click handler does not
                    // also fire.
                    ShowTextDialog(list.get(position).getMsg(), position);
                    return true;
                }
            });

            // Rename opens the same dialog as a long press on the row.
            holder.imgRename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowTextDialog(list.get(position).getMsg(), position);
                }
            });

        return convertView;
    }


    public class ViewHolder {
        TextView tv_item;
        RelativeLayout layout;
        ImageView imgRename, imgDelete;
    }


  }





}
