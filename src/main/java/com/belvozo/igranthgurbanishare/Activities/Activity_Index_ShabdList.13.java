package com.belvozo.igranthgurbanishare.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Waheguru_Msg;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.cast.CastPreference;
import java.util.List;

public class Activity_Index_ShabdList extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener
{

    TextView textView = null;
    LinearLayout linearClickOptions;
    private TextView txtCast, txtShabad, txtPin, txtDeleteMsg, txtEditMsg;
    String TAG = "Activity_PAthList";
    private Animation bottomUp;
    private Animation bottomDown;
    private DrawerLayout drawerLayout;
    Animation zoom_in;
    MyPreference myPreference;
    private Ang_Details click_details;
    SggsSettingPref sPref;
    private int s = 0, e = 3, i = 5;
    Handler ha;
    Runnable myRunnable1;
    boolean isWaheguruMsg = false;
    int top_color, selected_color;
    boolean listOrder = true;
    private CastPreference castPreference;
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    StationsListAdapter1 adapter;
    RelativeLayout relative;
    List<String> Eng_list, Pun_list;
    Float Font_Size;
    List<Ang_Details> list_Detail;
    List<Waheguru_Msg> msg_list;
    TextView tv_Time;
    Typeface custom_font, hindi_font;
    Dialog msgdialog;
    WaheguruMsgAdapter msgAdapter;


    private class loadData extends AsyncTask<Void, Void, Void>
    {

        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
            showProgressDialog();

        }

        @Override
        protected Void doInBackground(Void... params)
        {
            // This runs off the UI thread. getBundelData must not touch views here, and listOrder
            // is reset to true before the data is loaded.
            listOrder = true;
            getBundelData();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid)
        {

            cancleProgress();
            // Views are updated only when the loaded list has entries. On null or empty, only the
            // progress dialog is dismissed, and the refresh indicator and the relative view stay
            // as they were.
            if (list_Detail != null && list_Detail.size() > 0) {
                setHeaderValues();
                Log.e(TAG, "List is not null");
                refreshLayout.setRefreshing(false);
                relative.setVisibility(View.GONE);
                // A fresh adapter is built on every load, so the RecyclerView always shows the
                // list object just loaded.
                adapter = new StationsListAdapter1(list_Detail);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            super.onPostExecute(aVoid);
        }
    }



    public class PinnedAdapter extends BaseAdapter
    {
        List<Ang_Details> pin_list;
        /**
         * This reads the outer activity's system service during field initialisation. The adapter
         * must therefore be built once the activity has a base context.
         */
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        boolean histry;

        PinnedAdapter(List<Ang_Details> pin_list, boolean histry)
        {
            this.pin_list = pin_list;
            this.histry = histry;
        }

        @Override
        public int getCount()
        {
            // In history mode at most 10 rows are shown, even if pin_list holds more. Otherwise
            // every entry is shown.
            if (histry) {
                if (pin_list.size() > 10)
                    return 10;
                else
                    return pin_list.size();
            }
            return pin_list.size();
        }

        @Override
        public Object getItem(int position)
        {
            return pin_list.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            View rowView = convertView;
            final ViewHolder holder;
            if (rowView == null) {
                rowView = inflater.inflate(R.layout.pin_row, parent, false);
                holder = new ViewHolder();
                holder.tv_Ang = (TextView) rowView.findViewById(R.id.tv_Gurmukhi);
                rowView.setTag(holder);
            } else
                holder = (ViewHolder) rowView.getTag();

            // The typeface is chosen on every bind, so rows follow the current language preference
            // even when a row is recycled.
            if (sPref.getShabadLangDefault())
                holder.tv_Ang.setTypeface(custom_font);
            else
                holder.tv_Ang.setTypeface(hindi_font);

            holder.tv_Ang.setTextColor(getResources().getColor(R.color.md_grey_800));
            holder.tv_Ang.setText(pin_list.get(position).getGurmukhi());

            holder.tv_Ang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG, "Onclick in listview");
                    // A tap toggles the options panel. If the panel is already open, the tap only
                    // hides it and does not select a row.
                    if (linearClickOptions.getVisibility() == View.VISIBLE) {
                        linearClickOptions.setVisibility(View.GONE);
                        linearClickOptions.startAnimation(bottomDown);
                    } else {

                        linearClickOptions.setVisibility(View.VISIBLE);
                        txtCast.setVisibility(View.VISIBLE);
                        // The chosen row is stored with its waheguru-message and most-read flags
                        // cleared, so the later actions treat it as a plain shabad.
                        click_details = pin_list.get(position);
                        click_details.setWaheMSg(false);
                        click_details.setMostREad(false);
                        Log.e(TAG, "Click details== " + click_details.getLineID());
                        linearClickOptions.startAnimation(bottomUp);
                        isWaheguruMsg = false;
                        // The pin label mirrors the stored state, so the same action either pins
                        // or unpins.
                        if (castPreference.isPinned(click_details))
                            txtPin.setText("UnPin this shabad");
                        else
                            txtPin.setText("Pin this shabad");

                        txtPin.setVisibility(View.VISIBLE);
                        txtCast.setVisibility(View.VISIBLE);
                        txtShabad.setVisibility(View.VISIBLE);
                        txtDeleteMsg.setVisibility(View.GONE);
                        txtEditMsg.setVisibility(View.GONE);

                        // This check runs after the cast and shabad options were made visible, so
                        // in most-read mode it overrides them and hides both.
                        if (Constant.castDetails != null && Constant.castDetails.getMostRead()) {
                            txtCast.setVisibility(View.GONE);
                            txtShabad.setVisibility(View.GONE);
                        }
                    }
                }
            });

            return rowView;
        }

        public class ViewHolder
        {
            TextView tv_Ang;
            LinearLayout relative_list;
        }
    }

    public class BaniAdapter extends RecyclerView.Adapter<BaniAdapter.StationViewHolder>
    {
        BaniAdapter()
        {
        }

        @Override
        public BaniAdapter.StationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
        {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_row, viewGroup, false);
            return new BaniAdapter.StationViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(BaniAdapter.StationViewHolder stationViewHolder, int i)
        {
            // Pun_list must be at least as long as Eng_list, because the item count comes from
            // Eng_list alone.
            stationViewHolder.tv_category_name.setText(Eng_list.get(i));
            stationViewHolder.tv_radio_name.setText(Pun_list.get(i));
            // Every row gets the same selected_color background, so no row is highlighted on its
            // own.
            stationViewHolder.relative_list.setBackgroundColor(selected_color);
        }

        @Override
        public int getItemCount()
        {
            return Eng_list.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView)
        {
            super.onAttachedToRecyclerView(recyclerView);
        }

        public class StationViewHolder extends RecyclerView.ViewHolder
        {
            TextView tv_category_name, tv_radio_name;
            ImageView iv_radio;
            RelativeLayout relative_list;


            public StationViewHolder(View itemView)
            {
                super(itemView);
                tv_category_name = (TextView) itemView.findViewById(R.id.tv_category_name);
                relative_list = (RelativeLayout) itemView.findViewById(R.id.relative_list);
                tv_radio_name = (TextView) itemView.findViewById(R.id.tv_radio_name);
                iv_radio = (ImageView) itemView.findViewById(R.id.iv_radio);
                iv_radio.setVisibility(View.GONE);

                itemView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {

                        // Rows 0 to 3 open Activity_Guru_Granth with "Granth" set to the row index
                        // plus 2, for example row 1 sends 3. Any other index, including the -1
                        // returned for a row no longer bound, does nothing.
                        int i = getAdapterPosition();
                        if (i == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Granth", 2);
                            startActivity(new Intent(Activity_Index_ShabdList.this, Activity_Guru_Granth.class)
                                    .putExtras(bundle));
                        } else if (i == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Granth", 3);
                            startActivity(new Intent(Activity_Index_ShabdList.this, Activity_Guru_Granth.class)
                                    .putExtras(bundle));
                        } else if (i == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Granth", 4);
                            startActivity(new Intent(Activity_Index_ShabdList.this, Activity_Guru_Granth.class)
                                    .putExtras(bundle));
                        } else if (i == 3) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Granth", 5);
                            startActivity(new Intent(Activity_Index_ShabdList.this, Activity_Guru_Granth.class)
                                    .putExtras(bundle));
                        }
                    }
                });
            }
        }
    }

    public class DrawerAdapter extends BaseAdapter
    {
        Context context;
        List<String> list;
        List<String> list_desc;
        LayoutInflater inflater;

        public DrawerAdapter(Context context)
        {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            PopulateList();
        }

        void PopulateList()
        {
            // list_desc must have an entry for every index in list, because getCount uses list
            // only.
            list = Constant.PopulateList();
            list_desc = Constant.populateDescList();
        }

        @Override
        public int getCount()
        {
            return list.size();
        }

        @Override
        public Object getItem(int i)
        {
            return list.get(i);
        }

        @Override
        public long getItemId(int i)
        {
            return i;
        }

        @Override
        public int getViewTypeCount()
        {
            // Each position is its own view type, so a recycled convertView only ever comes back
            // to the position it was built for. That is why the heading and description are set
            // only when the row is first inflated.
            return getCount();
        }

        @Override
        public int getItemViewType(int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            View row = convertView;
            ViewHolder holder;
            if (row == null) {
                row = inflater.inflate(R.layout.sggs_row, parent, false);
                holder = new ViewHolder();
                holder.tv_item = (TextView) row.findViewById(R.id.tv_heading);
                holder.tv_desc = (TextView) row.findViewById(R.id.tv_desc);
                holder.relative_list = (LinearLayout) row.findViewById(R.id.relative_list);
                row.setTag(holder);
                // These texts are set only on first inflate. That holds only while getItemViewType
                // keeps returning the position.
                holder.tv_desc.setText(list_desc.get(position));
                holder.tv_item.setText(list.get(position));
            } else
                holder = (ViewHolder) row.getTag();

            holder.relative_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Drawer rows 0 to 8 each close the left drawer before starting their screen.
                    // Positions 4 and 5 pass extra flags to their target screens.
                    if (position == 1) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_ShabdList.this, Activity_BaniFavorite.class));
                    } else if (position == 2) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_ShabdList.this, Activity_bookmark.class));
                    } else if (position == 0) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_ShabdList.this, Activity_Search.class));
                    } else if (position == 3) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_ShabdList.this, Activity_PathList.class));
                    } else if (position == 6) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_ShabdList.this, Activity_Guru_Granth.class));
                    } else if (position == 5) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_ShabdList.this, Activity_BaniHistory.class).putExtra("Hukamnama", true));
                    } else if (position == 4) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_ShabdList.this, Activity_PathList.class).putExtra("myList", true));
                    } else if (position == 7) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_ShabdList.this, Activity_Index_Home.class));
                    } else if (position == 8) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_ShabdList.this, BaniSettings.class));
                    }
                }
            });

            return row;
        }

        public class ViewHolder
        {
            TextView tv_item, tv_desc;
            LinearLayout relative_list;
        }
    }


    public class WaheguruMsgAdapter extends BaseAdapter
    {
        Context context;
        List<Waheguru_Msg> list;
        LayoutInflater inflater;

        public WaheguruMsgAdapter(Context context, List<Waheguru_Msg> list)
        {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount()
        {
            return list.size();
        }

        @Override
        public Object getItem(int i)
        {
            return list.get(i);
        }

        @Override
        public long getItemId(int i)
        {
            return i;
        }

        /**
         * One view type per position means a recycled row always returns to its own index. The
         * count changes whenever a message is deleted.
         */
        @Override
        public int getViewTypeCount()
        {
            return getCount();
        }

        @Override
        public int getItemViewType(int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            View row = convertView;
            ViewHolder holder;
            if (row == null) {
                row = inflater.inflate(R.layout.waheguru_row, parent, false);
                holder = new ViewHolder();
                holder.tv_item = (TextView) row.findViewById(R.id.tv_item);
                holder.layout = (RelativeLayout) row.findViewById(R.id.relative_list);
                holder.imgRename = (ImageView) row.findViewById(R.id.imgRename);
                holder.imgDelete = (ImageView) row.findViewById(R.id.imgDelete);
                row.setTag(holder);
            } else
                holder = (ViewHolder) row.getTag();

            // Every message row gets the same top_color background on each bind.
            holder.layout.setBackgroundColor(top_color);

            // Show only the first few words of the message as a preview
            String array[] = list.get(position).getMsg().split(" ");
            String msg = "";
            // Worked count: messages of five words or fewer are copied whole, while longer ones
            // stop after index 5, so "a b c d e f g h" previews as "a b c d e f " (six words). A
            // trailing space is always left on the preview.
            for (int i = 0; i < array.length; i++) {
                msg = msg + array[i] + " ";
                if (array.length < 5) {
                    if (i == array.length - 1)
                        break;
                } else if (i >= 5)
                    break;
            }
            holder.tv_item.setText(msg);

            holder.layout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // This only has an effect while the message dialog is showing. Otherwise the
                    // tap is ignored.
                    if (msgdialog != null)
                        if (msgdialog.isShowing()) {
                            tv_Time.setVisibility(View.GONE);
                            msgdialog.dismiss();
                            // The pending myRunnable1 callback is removed before the chosen
                            // message is displayed.
                            ha.removeCallbacks(myRunnable1);
                            textView.setText(list.get(position).getMsg());
                            // The font size is re-read from preferences on each selection, so a
                            // changed setting applies to the next message picked.
                            Font_Size = sPref.getmyListFontS();
                            textView.setTextSize(Font_Size);
                            // Only messages flagged to blink get the zoom animation. Any other
                            // message clears an animation left running from an earlier pick.
                            if (list.get(position).getBlink())
                                textView.startAnimation(zoom_in);
                            else
                                textView.clearAnimation();
                        }
                }
            });

            holder.imgDelete.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Index_ShabdList.this);
                    builder.setTitle("Confirm Delete...");
                    builder.setMessage("You want to delete this ");

                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int which)
                        {
                            dialog.cancel();

                            // The same index is removed from the in-memory list and from stored
                            // messages, so both must share one ordering. The index is the position
                            // captured when the row was bound.
                            msg_list.remove(position);
                            myPreference.removeMessage(position);
                            msgAdapter.notifyDataSetChanged();
                        }
                    });

                    builder.setNegativeButton("No", new DialogInterface.OnClickListener()
                    {
                        public void onClick(DialogInterface dialog, int id)
                        {
                            dialog.cancel();
                        }
                    });

                    builder.show();
                }
            });

            holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ShowTextDialog(list.get(position).getMsg(),position);
                    // Returning true consumes the long press, so the row's click handler does not
                    // also fire.
                    return true;
                }
            });

            holder.imgRename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rename opens the same edit dialog as a long press, with the full message and
                    // its position.
                    ShowTextDialog(list.get(position).getMsg(),position);
                }
            });

            return row;
        }

        public class ViewHolder
        {
            TextView tv_item;
            RelativeLayout layout;
            ImageView imgDelete,imgRename;
        }
    }
}
