package com.belvozo.igranthgurbanishare.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Waheguru_Msg;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import java.util.List;

/**
 * Home screen. The three adapters below read and write this activity's fields directly: the option
 * bar views, msgdialog, the handler, textView and msg_list.
 */
public class Activity_Index_Home extends AppCompatActivity {

    private String TAG = Activity_Index_Home.class.getSimpleName();
    TextView tv_Time, textView;

    private SggsSettingPref sPref;
    Dialog msgdialog;
    Float Font_Size;
    private int s = 0;
    private int e = 3;
    private int i = 5;

    int top_color;
    boolean isWaheguruMsg = false;
    private int waheguru_msg = -1;
    MyPreference myPreference;
    Runnable myRunnable1;
    Handler ha;
    Animation zoom_in;
    private Animation bottomDown;
    private Animation bottomUp;
    private DrawerLayout drawerLayout;
    private Ang_Details click_details;
    LinearLayout linearClickOptions;
    private TextView txtShabad,txtPin,txtDeleteMsg, txtEditMsg,txtCast;
    private WaheguruMsgAdapter msgAdapter;
    private List<Waheguru_Msg> msg_list;

    /**
     * Lists saved messages as grey preview rows. Tapping a row toggles the bottom options bar for
     * that message.
     */
    public class WaheguruMsgAdapter1 extends BaseAdapter {

        List<Waheguru_Msg> list;
        Context context;
        LayoutInflater inflater;

        public WaheguruMsgAdapter1(Context context, List<Waheguru_Msg> list) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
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

        /**
         * Every position is its own view type, so a recycled row is only handed back for the same
         * position it was built for.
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
            ViewHolder holder = null;
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.sggs_row, parent, false);
                holder = new ViewHolder();
                holder.tv_heading = (TextView) convertView.findViewById(R.id.tv_heading);
                TextView tv_des = (TextView) convertView.findViewById(R.id.tv_desc);
                // The description line is hidden once, at inflation. Rows are never reused across
                // positions, so it stays hidden.
                tv_des.setVisibility(View.GONE);
                holder.relative_list = (LinearLayout) convertView.findViewById(R.id.relative_list);
                convertView.setTag(holder);

                Log.e(TAG, "in Adapter");
            } else {

                holder = (ViewHolder) convertView.getTag();
            }

            holder.relative_list.setBackgroundColor(getResources().getColor(R.color.md_grey_300));

            // Show only the first few words of the message as a preview
            String[] strlist = list.get(position).getMsg().split(" ");
            String strShabedSubText = "";
            // This keeps words 0 through 5, so a long message shows six words: "a b c d e f g"
            // becomes "a b c d e f ". A message of five words or fewer shows in full. The result
            // always ends in a space. Repeated spaces count as empty words.
            for (int i = 0; i < strlist.length; i++) {
                strShabedSubText = strShabedSubText + strlist[i] + " ";
                if (strlist.length >= 5) {
                    if (i >= 5) {
                        break;
                    }
                } else {
                    if (i == strlist.length - 1) {
                        break;
                    }
                }
            }
            holder.tv_heading.setText(strShabedSubText);


            holder.relative_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Log.e(TAG, "Onclick in listview");
                    // A tap on any row while the bar is visible hides it, rather than switching
                    // the bar to the tapped row.
                    if (linearClickOptions.getVisibility() == View.VISIBLE) {
                        linearClickOptions.setVisibility(View.GONE);
                        linearClickOptions.startAnimation(bottomDown);

                    } else {
                        linearClickOptions.setVisibility(View.VISIBLE);
                        txtCast.setVisibility(View.VISIBLE);
                        isWaheguruMsg = false;
                        // The tapped message is wrapped as an Ang_Details flagged as a message,
                        // and waheguru_msg and click_details hold it as the current selection for
                        // the options bar.
                        Ang_Details details = new Ang_Details();
                        details.setWaheMSg(true);
                        details.SetGurmukhi(list.get(position).getMsg());
                        details.setBlink(list.get(position).getBlink());

                        waheguru_msg = position;
                        click_details = details;
                        linearClickOptions.startAnimation(bottomUp);
                        // For a message, only Cast, Delete and Edit are shown. Pin and Shabad are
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

        public class ViewHolder {
            TextView tv_heading;
            LinearLayout relative_list;
        }
    }

    /**
     * Lists saved messages in rows tinted with top_color. A tap puts the message into the main
     * text while msgdialog is open, and the row icons rename or delete it.
     */
    public class WaheguruMsgAdapter extends BaseAdapter {

        List<Waheguru_Msg> list;
        Context context;
        LayoutInflater inflater;

        public WaheguruMsgAdapter(Context context, List<Waheguru_Msg> list) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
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
            ViewHolder holder = null;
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
            // top_color is read at bind time, so a changed colour shows only after the rows are
            // rebound.
            holder.layout.setBackgroundColor(top_color);

            // Show only the first few words of the message as a preview
            String[] strlist = list.get(position).getMsg().split(" ");
            String strShabedSubText = "";
            for (int i = 0; i < strlist.length; i++) {
                strShabedSubText = strShabedSubText + strlist[i] + " ";
                if (strlist.length >= 5) {
                    if (i >= 5) {
                        break;
                    }
                } else {
                    if (i == strlist.length - 1) {
                        break;
                    }
                }
            }
            holder.tv_item.setText(strShabedSubText);


            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps do nothing unless msgdialog is showing.
                    if (msgdialog != null && msgdialog.isShowing()) {
                        tv_Time.setVisibility(View.GONE);
                        msgdialog.dismiss();
                        // Removing the pending myRunnable1 stops the handler from running it after
                        // the chosen message is shown.
                        ha.removeCallbacks(myRunnable1);
                        textView.setText(list.get(position).getMsg());
                        // The font size is read from preferences on every pick, so a changed
                        // setting applies.
                        Font_Size = sPref.getShabadFont();
                        textView.setTextSize(Font_Size);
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
                public void onClick(View view) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(Activity_Index_Home.this);
                    // set title
                    alertDialogBuilder.setTitle("Confirm Delete...");

                    // set dialog message
                    alertDialogBuilder
                            .setMessage("You want to delete this ")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // The same index is removed from msg_list and from the stored
                                    // messages, so both must keep the messages in the same order.
                                    // position is the index captured when this row was bound.
                                    msg_list.remove(position);
                                    myPreference.removeMessage(position);
                                    // Rebinding after the removal gives the remaining rows
                                    // listeners with their new positions.
                                    msgAdapter.notifyDataSetChanged();
                                }
                            });

                    alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    // create alert dialog
                    AlertDialog alertDialog = alertDialogBuilder.create();

                    // show it
                    alertDialog.show();
                }
            });

            // A long press and the rename icon open the same edit dialog. Returning true consumes
            // the long press, so no click follows it.
            holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    ShowTextDialog(list.get(position).getMsg(),position);
                    return true;
                }
            });

            holder.imgRename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ShowTextDialog(list.get(position).getMsg(),position);
                }
            });

            return convertView;
        }

        public class ViewHolder {
            ImageView imgRename, imgDelete;
            TextView tv_item;
            RelativeLayout layout;
        }
    }

    /**
     * Drawer menu. Labels and descriptions are fetched from Constant by the same index, so
     * list_desc must have at least as many entries as list.
     */
    public class DrawerAdapter extends BaseAdapter {

        List<String> list;
        List<String> list_desc;
        Context context;
        LayoutInflater inflater;

        public DrawerAdapter(Context context) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            PopulateList();
        }

        void PopulateList() {
            list = Constant.PopulateList();
            list_desc = Constant.populateDescList();
        }

        @Override
        public int getCount() {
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
            ViewHolder holder = null;
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.sggs_row, parent, false);
                holder = new ViewHolder();
                holder.tv_item = (TextView) convertView.findViewById(R.id.tv_heading);
                holder.tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
                holder.layout = (LinearLayout) convertView.findViewById(R.id.relative_list);
                convertView.setTag(holder);
            } else {

                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_desc.setText(list_desc.get(position));
            holder.tv_item.setText(list.get(position));

            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each position opens a fixed screen, so this mapping must follow the order of
                    // Constant.PopulateList(). Position 7 only closes the drawer, and positions
                    // past 8 do nothing.
                    if (position == 1) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_Home.this, Activity_BaniFavorite.class));

                    } else if (position == 2) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_Home.this, Activity_bookmark.class));

                    } else if (position == 0) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_Home.this, Activity_Search.class));
                    } else if (position == 3) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_Home.this, Activity_PathList.class));
                    } else if (position == 6) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_Home.this, Activity_Guru_Granth.class));
                    } else if (position == 5) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        // Position 5 opens the history screen with the "Hukamnama" flag set, and
                        // position 4 opens the path list with "myList" set.
                        startActivity(new Intent(Activity_Index_Home.this, Activity_BaniHistory.class).putExtra("Hukamnama", true));
                    } else if (position == 4) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_Home.this, Activity_PathList.class).putExtra("myList", true));
                    } else if (position == 7) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                    } else if (position == 8) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_Index_Home.this, BaniSettings.class));
                    }
                }
            });
            return convertView;
        }


        public class ViewHolder {
            TextView tv_item;
            TextView tv_desc;
            LinearLayout layout;
        }


    }

}
