package com.belvozo.igranthgurbanishare.Activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Waheguru_Msg;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import java.util.ArrayList;
import java.util.List;

/**
 * Screen listing favourites, with a message list adapter, a navigation drawer adapter and a
 * favourites list adapter that share the activity's views and preferences.
 */
public class Activity_BaniFavorite extends AppCompatActivity implements
        SwipeRefreshLayout.OnRefreshListener {

    TextView textView = null;
    private MyPreference myPref;
    List<Waheguru_Msg> msg_list;
    WaheguruMsgAdapter msgAdapter;
    private FloatingActionButton floatedit;
    ArrayList<Ang_Details> list_Ang;
    Runnable myRunnable1;
    LinearLayout DialogOptions;
    private DrawerLayout drawerLayout;
    int float_color;
    int selected_color;
    int top_color;
    Typeface custom_font, hindi_font;
    Float Font_Size;
    Animation zoom_in;
    Handler ha;
    private SggsSettingPref sPref;
    private LinearLayout linearSearchOp, linearPauseOp, linearMoreOp, linearCurrentShabad, linearFavOptions;
    private TextView txtAddSelected;
    private int s = 0;
    private int i = 5;
    private int click_index = -1;
    Dialog msgdialog;
    TextView tv_Time;

    /**
     * Lists saved messages as short previews; tapping one while the message dialog is open shows
     * it in full, and each row can be renamed or deleted.
     */
    public class WaheguruMsgAdapter extends BaseAdapter {

        LayoutInflater inflater;
        Context context;
        List<Waheguru_Msg> list;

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
        public Object getItem(int i) {

            return list.get(i);
        }

        @Override
        public long getItemId(int i) {

            return i;
        }

        /**
         * Every row reports its own view type, so a recycled view is only ever handed back for the
         * same position and stale listeners or text from another row cannot be reused here.
         */
        @Override
        public int getItemViewType(int i) {

            return i;
        }

        @Override
        public int getViewTypeCount() {

            return getCount();
        }

        @Override
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if (null == view) {

                view = inflater.inflate(R.layout.waheguru_row, viewGroup, false);
                holder = new ViewHolder();
                holder.tv_item = (TextView) view.findViewById(R.id.tv_item);
                holder.layout = (RelativeLayout) view.findViewById(R.id.relative_list);
                holder.imgRename = view.findViewById(R.id.imgRename);
                holder.imgDelete = view.findViewById(R.id.imgDelete);
                view.setTag(holder);
            } else {

                holder = (ViewHolder) view.getTag();
            }
            holder.layout.setBackgroundColor(top_color);
            // The local s and i shadow the activity fields of the same names; the fields are
            // untouched by this preview loop.
            String[] s = list.get(position).getMsg().split(" ");
            int i = 0;
            String gu = "";
            // Show only the first few words of the message as a preview
            for (String g : s) {
                gu = gu + g + " ";
                if (s.length < 5) {
                    if (i == s.length - 1) {
                        break;
                    }
                } else {
                    if (i >= 5) {
                        break;
                    }
                }
                i++;

            }

            holder.tv_item.setText(gu);
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row tap only does something while msgdialog is showing. It dismisses the
                    // dialog, cancels the pending myRunnable1 on ha, then shows the full message
                    // at the saved font size. It zooms only when the message is flagged to blink.
                    if (msgdialog != null) {
                        if (msgdialog.isShowing()) {
                            tv_Time.setVisibility(View.GONE);
                            msgdialog.dismiss();
                            ha.removeCallbacks(myRunnable1);
                            textView.setText(list.get(position).getMsg());
                            Font_Size = sPref.getShabadFont();
                            textView.setTextSize(Font_Size);
                            if (list.get(position).getBlink()) {
                                textView.startAnimation(zoom_in);
                            } else {
                                textView.clearAnimation();
                            }
                        }
                    }
                }
            });
            holder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Activity_BaniFavorite.this);
                    builder.setTitle("Confirm Delete...");
                    builder.setMessage("You want to delete this ");

                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.cancel();
                            // The same index is removed from the in-memory list and from the
                            // preference store so the two stay aligned. notifyDataSetChanged then
                            // rebinds rows, so listeners capture the shifted positions.
                            msg_list.remove(position);
                            myPref.removeMessage(position);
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
                    // Long press and the rename icon open the same dialog with the full message
                    // and its index.
                    ShowTextDialog(list.get(position).getMsg(), position);
                    return true;
                }
            });
            holder.imgRename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowTextDialog(list.get(position).getMsg(), position);
                }
            });

            return view;
        }

        public class ViewHolder {
            TextView tv_item;
            RelativeLayout layout;
            ImageView imgRename, imgDelete;

        }
    }

    /**
     * Navigation drawer entries; titles and descriptions come from Constant and are read by the
     * same index, so both lists must have equal length and matching order.
     */
    public class DrawerAdapter extends BaseAdapter {

        List<String> list, list_desc;
        LayoutInflater inflater;

        Context context;

        public DrawerAdapter(Context context) {
            super();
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
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder;

            if (view == null) {
                view = inflater.inflate(R.layout.sggs_row, parent, false);

                holder = new ViewHolder();
                holder.tv_item = (TextView) view.findViewById(R.id.tv_heading);
                holder.tv_desc = (TextView) view.findViewById(R.id.tv_desc);
                holder.layout = (LinearLayout) view.findViewById(R.id.relative_list);
                view.setTag(holder);

            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tv_desc.setText(list_desc.get(position));
            holder.tv_item.setText(list.get(position));
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Click handling depends on the entry order from Constant: 0 search, 1 this
                    // screen, 2 bookmarks, 3 path list, 4 the user's path list, 5 history with the
                    // Hukamnama flag, 6 the granth, 7 index home, 8 settings. Other positions do
                    // nothing.
                    if (position == 0) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_BaniFavorite.this, Activity_Search.class));
                    } else if (position == 1) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                    } else if (position == 2) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_BaniFavorite.this, Activity_bookmark.class));
                    } else if (position == 3) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_BaniFavorite.this, Activity_PathList.class));
                    } else if (position == 4) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_BaniFavorite.this, Activity_PathList.class).putExtra("myList", true));
                    } else if (position == 5) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_BaniFavorite.this, Activity_BaniHistory.class).putExtra("Hukamnama", true));
                    } else if (position == 6) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_BaniFavorite.this, Activity_Guru_Granth.class));
                    } else if (position == 7) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_BaniFavorite.this, Activity_Index_Home.class));
                    } else if (position == 8) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_BaniFavorite.this, BaniSettings.class));
                        // Only the settings entry also finishes this activity.
                        finish();
                    }

                }
            });
            return view;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        public class ViewHolder {
            TextView tv_item, tv_desc;
            LinearLayout layout;

        }

    }

    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.ViewHolder> {

        Context context;
        List<Ang_Details> list, temp;
        LayoutInflater inflater;

        StationsListAdapter(Context context, List<Ang_Details> list) {
            this.context = context;
            this.inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.list = list;
            // temp is a separate list holding the entries present at construction; later changes
            // to list are not reflected in it.
            temp = new ArrayList<Ang_Details>();
            temp.addAll(list);


        }

        @Override
        public final ViewHolder onCreateViewHolder(final ViewGroup parent, final int position) {
            View view = LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.fav_row_new, parent, false);

            ViewHolder childViewHolder = new ViewHolder(view);

            return childViewHolder;
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            String granth_name = "", author_name = "";

            holder.tv_radio_name.setTypeface(custom_font);
            holder.tv_radio_name.setText(list.get(position).getGurmukhi());
            holder.txtRaag.setText("Ang:- " + list.get(position).getPage_no());

            // Ascending order numbers rows from 1. Descending counts down from list_Ang's size:
            // with 10 entries, position 0 shows 10 and position 9 shows 1. If that lookup throws,
            // the number view keeps whatever text it already had.
            if (myPref.isFavIncreasingorder()) {
                holder.txtNumber.setText((position + 1) + "");
            } else {
                try {
                    holder.txtNumber.setText((list_Ang.size() - position) + "");
                } catch (Exception ignored) {
                }
            }
            // Granth ids 1 to 5 have names; any other id leaves both names empty, so the info line
            // ends in " , ".
            if (list.get(position).getGranthId() == 1) {
                granth_name = "Guru Granth Sahib Ji";
                author_name = "sRI gurU gRMQ swihb jI";
            } else if (list.get(position).getGranthId() == 2) {
                granth_name = "Sri Dasam Granth Sahib Ji";
                author_name = "SRI dsm gRMQ swihb";
            } else if (list.get(position).getGranthId() == 3) {
                granth_name = "Bhai Gurdas Ji Vaaran";
                author_name = "BweI gurdws jI vwrwN";
            } else if (list.get(position).getGranthId() == 4) {
                granth_name = "Bhai Nand Lal Ji Varaan";
                author_name = "BweI nMd lwl jI vwrwN";
            } else if (list.get(position).getGranthId() == 5) {
                granth_name = "Uggardanti";
                author_name = "augRdMqI";
            }
            // Info language 1 uses custom_font with Ang1 and language 2 uses hindi_font with AngH.
            // Both show the Punjabi writer and raag with author_name. Any other value shows the
            // English writer, raag and granth_name.
            if (sPref.getinfoLangDefault() == 1) {
                holder.txtAuthor.setTypeface(custom_font);
                holder.Info = list.get(position).getWriterPun() + " , " + list.get(position).getRaag() + "\n" + getResources().getString(R.string.Ang1) + ": " + list.get(position).getPage_no() + " , " + author_name;
                holder.txtAuthor.setText(holder.Info);
            }else if (sPref.getinfoLangDefault() == 2) {
                holder.txtAuthor.setTypeface(hindi_font);
                holder.Info = list.get(position).getWriterPun() + " , " + list.get(position).getRaag() + "\n" + getResources().getString(R.string.AngH) + ": " + list.get(position).getPage_no() + " , " + author_name;
                holder.txtAuthor.setText(holder.Info);
            } else {
                holder.Info = list.get(position).getWriter() + " , " + list.get(position).getRaagEng() + "\nAng: " + list.get(position).getPage_no() + " , " + granth_name;
                holder.txtAuthor.setText(holder.Info);
            }
            // click_index of -1 means no row is selected; otherwise only the row at click_index
            // gets float_color and every other row selected_color.
            if (click_index != -1) {
                if (click_index == position) {
                    holder.relative_list.setBackgroundColor(float_color);
                } else {
                    holder.relative_list.setBackgroundColor(selected_color);
                }
            } else {
                holder.relative_list.setBackgroundColor(selected_color);
            }


        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        /**
         * Ids are plain positions, so they change whenever entries are removed or reordered.
         */
        @Override
        public long getItemId(int position) {
            return position;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView tv_radio_name, txtAuthor, txtRaag, txtNumber;
            LinearLayout relative_list;
            ImageView imgDelete;
            String Info;

            public ViewHolder(View itemView) {
                super(itemView);
                this.tv_radio_name = (TextView) itemView.findViewById(R.id.tv_radio_name);
                this.relative_list = (LinearLayout) itemView.findViewById(R.id.relative_list);
                this.txtAuthor = (TextView) itemView.findViewById(R.id.txtAuthor);
                this.txtRaag = (TextView) itemView.findViewById(R.id.txtRaag);
                this.imgDelete = itemView.findViewById(R.id.imgDelete);
                this.txtNumber = itemView.findViewById(R.id.txtNumber);

                this.relative_list.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int position = getAdapterPosition(); // gets item position
                        click_index = position;
                        linearFavOptions.setVisibility(View.VISIBLE);
                        floatedit.hide();
                        // The action label reflects the row's current enable flag, 1 meaning
                        // already selected.
                        if (list.get(position).getEnable() == 1) {
                            txtAddSelected.setText("Remove from Selected");
                        } else {
                            txtAddSelected.setText("Add to Selected");
                        }
                        // The full rebind is needed so the previously highlighted row loses
                        // float_color, not just the new one gaining it.
                        notifyDataSetChanged();
                        linearSearchOp.setVisibility(View.GONE);
                        linearPauseOp.setVisibility(View.GONE);
                        linearMoreOp.setVisibility(View.GONE);
                        linearCurrentShabad.setVisibility(View.GONE);
                        // Returning false leaves the long press unconsumed, so the framework may
                        // still deliver the row's click when the finger lifts.
                        return false;
                    }
                });
                this.relative_list.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition(); // gets item position

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("Favorite", true);
                        // The detail screen receives the Favorite flag and the line id of the
                        // tapped entry.
                        bundle.putInt("lineId", list.get(position).getLineID());

                        startActivity(new Intent(Activity_BaniFavorite.this, Activity_Favorite_Detail.class).putExtras(bundle));


                    }
                });

                // Any touch on the author text clears the selection and closes the option panels
                // before the row handles the gesture.
                txtAuthor.setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                DialogOptions.setVisibility(View.GONE);
                                if (linearFavOptions.getVisibility() == View.VISIBLE) {
                                    linearFavOptions.setVisibility(View.GONE);
                                    floatedit.show();
                                }
                                click_index = -1;
                                notifyDataSetChanged();
                                // Not consuming the touch lets the row's click and long-click
                                // listeners still run.
                                return false;
                            default:
                                break;
                        }


                        return false;

                    }
                });


                // This icon does not remove the entry; it selects the row and opens the same
                // options panel as a long press.
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition(); // gets item position
                        click_index = position;
                        linearFavOptions.setVisibility(View.VISIBLE);
                        linearSearchOp.setVisibility(View.GONE);
                        linearPauseOp.setVisibility(View.GONE);
                        linearMoreOp.setVisibility(View.GONE);
                        linearCurrentShabad.setVisibility(View.GONE);
                        floatedit.hide();
                        if (list.get(position).getEnable() == 1) {
                            txtAddSelected.setText("Remove from Selected");
                        } else {
                            txtAddSelected.setText("Add to Selected");
                        }

                        notifyDataSetChanged();
                    }
                });
            }

        }
    }

}
