package com.belvozo.igranthgurbanishare.Activities;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Path_List;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.ItemTouchHelperAdapter;
import com.belvozo.igranthgurbanishare.Utility.OnStartDragListener;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.downloader.db.FavDao;
import com.belvozo.igranthgurbanishare.downloader.db.PathDao;
import com.squareup.picasso.Picasso;
import java.util.Collections;
import java.util.List;

/**
 * Screen with two drag-to-reorder lists plus a navigation drawer; it hands itself to the adapters
 * as the drag-start listener.
 */
public class Activity_PathSettings extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, OnStartDragListener {

    private PathDao p_pathDao;
    List<Path_List> list_path;
    List<Ang_Details> list_Ang;
    private DrawerLayout drawerLayout;
    Typeface custom_font;
    Typeface hindi_font;
    SggsSettingPref sPref;
    FavDao favDao;
    String TAG = "Activity_PathSettings";
    private int s = 0;
    int selected_color;
    private int e = 3;
    private int i = 5;
    LinearLayout DialogOptions;

    /**
     * Shows list_path rows, each with a drag handle and an enable box whose state is saved through
     * p_pathDao.
     */
    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.StationViewHolder> implements ItemTouchHelperAdapter {

        private final OnStartDragListener mDragStartListener;

        StationsListAdapter(OnStartDragListener dragListener) {
            mDragStartListener = dragListener;
        }

        @Override
        public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.path_sett_row, parent, false);
            return new StationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final StationViewHolder holder, int position) {
            holder.tv_radio_name.setText(list_path.get(position).getNamePunjabi());
            holder.tv_category_name.setText(list_path.get(position).getNameEnglish());
            Picasso.with(Activity_PathSettings.this).load(R.drawable.v_drag).into(holder.iv_radio);
            // A value of 1 means enabled; any other value leaves the box unchecked.
            holder.enabled = list_path.get(position).getEnabled();
            if (holder.enabled == 1)
                holder.checkEnable.setChecked(true);
            else
                holder.checkEnable.setChecked(false);

            // Unlike the favourites list, the colour is applied on every bind, so rebound rows
            // pick up the current selected_color.
            holder.relative_list.setBackgroundColor(selected_color);
            holder.iv_radio.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            Log.e(TAG, "Action Down-----");
                            DialogOptions.setVisibility(View.GONE);
                            // The drag starts on the first touch of the handle rather than after a
                            // long press, and the options panel is hidden first.
                            mDragStartListener.onStartDrag(holder);
                            break;
                        case MotionEvent.ACTION_UP:
                            Log.e(TAG, "Action Up-----");
                            break;
                    }
                    // Returning false leaves the event unconsumed, so the handle's other touch
                    // handling still runs after the drag starts.
                    return false;
                }
            });
        }


        @Override
        public void onItemDismiss(int position) {

        }

        @Override
        public int getItemCount() {
            return list_path.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            // Both indexes must be below the list size; a move touching a position outside
            // list_path is dropped without any notify.
            if (fromPosition < list_path.size() && toPosition < list_path.size()) {
                if (fromPosition < toPosition) {
                    // Adjacent swaps shift every item in between by one, so order is kept. For
                    // example, on [A,B,C,D] a move from 1 to 3 gives [A,C,D,B], not the plain swap
                    // [A,D,C,B].
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(list_path, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(list_path, i, i - 1);
                    }
                }
                // Only the RecyclerView is told of the new order; nothing here writes it through
                // p_pathDao.
                notifyItemMoved(fromPosition, toPosition);
            }

        }

        public class StationViewHolder extends RecyclerView.ViewHolder {
            TextView tv_category_name;
            TextView tv_radio_name;
            ImageView iv_radio;
            RelativeLayout relative_list;
            CheckBox checkEnable;
            int enabled;

            public StationViewHolder(View itemView) {
                super(itemView);
                tv_category_name = (TextView) itemView.findViewById(R.id.tv_category_name);
                tv_radio_name = (TextView) itemView.findViewById(R.id.tv_radio_name);
                iv_radio = (ImageView) itemView.findViewById(R.id.iv_radio);
                relative_list = (RelativeLayout) itemView.findViewById(R.id.relative_list);
                checkEnable = (CheckBox) itemView.findViewById(R.id.checkEnable);
                tv_radio_name.setTypeface(custom_font);
                checkEnable.setVisibility(View.VISIBLE);
                // The listener is attached once here, so a setChecked in onBindViewHolder that
                // changes the box state also runs it and writes the bound value back through
                // p_pathDao.
                checkEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            // The stored flag, the list item and the holder copy are kept in step:
                            // 1 is checked, 0 is unchecked.
                            p_pathDao.updateEnable(list_path.get(getAdapterPosition()).getPathID(), 1);
                            list_path.get(getAdapterPosition()).setEnabled(1);
                            enabled = 1;
                        } else {
                            p_pathDao.updateEnable(list_path.get(getAdapterPosition()).getPathID(), 0);
                            list_path.get(getAdapterPosition()).setEnabled(0);
                            enabled = 0;
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows list_Ang rows, each with a drag handle, a delete icon and an enable box whose state is
     * saved through favDao.
     */
    public class StationsListAdapterFav extends RecyclerView.Adapter<StationsListAdapterFav.ViewHolder1> implements ItemTouchHelperAdapter {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        private final OnStartDragListener mDragStartListener;

        StationsListAdapterFav(OnStartDragListener dragListener) {
            mDragStartListener = dragListener;
        }

        @Override
        public ViewHolder1 onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fav_row, parent, false);
            return new ViewHolder1(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder1 holder, final int position) {
            holder.tv_radio_name.setTypeface(custom_font);
            holder.tv_radio_name.setText(list_Ang.get(position).getGurmukhi());
            holder.txtRaag.setText("Ang:- " + list_Ang.get(position).getPage_no());
            holder.imgMove.setVisibility(View.VISIBLE);
            Picasso.with(Activity_PathSettings.this).load(R.drawable.v_drag).into(holder.imgMove);
            holder.checkEnable.setVisibility(View.VISIBLE);
            // A value of 1 means enabled; any other value leaves the box unchecked.
            holder.Enabled = list_Ang.get(position).getEnable();
            if (holder.Enabled == 1)
                holder.checkEnable.setChecked(true);
            else
                holder.checkEnable.setChecked(false);

            holder.imgMove.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            mDragStartListener.onStartDrag(holder);
                            DialogOptions.setVisibility(View.GONE);
                            break;
                    }
                    return false;
                }
            });
            // Only ids 1 to 5 get a title; any other id leaves both titles empty, and the info
            // line ends in " , ".
            int granthId = list_Ang.get(position).getGranthId();
            String Title = "";
            String GTitle = "";
            if (granthId == 1) {
                Title = "Guru Granth Sahib Ji";
                GTitle = "sRI gurU gRMQ swihb jI";

            } else if (granthId == 2) {
                Title = "Sri Dasam Granth Sahib Ji";
                GTitle = "SRI dsm gRMQ swihb";

            } else if (granthId == 3) {
                Title = "Bhai Gurdas Ji Vaaran";
                GTitle = "BweI gurdws jI vwrwN";

            } else if (granthId == 4) {
                Title = "Bhai Nand Lal Ji Varaan";
                GTitle = "BweI nMd lwl jI vwrwN";

            } else if (granthId == 5) {
                Title = "Uggardanti";
                GTitle = "augRdMqI";

            }

            // 1 and 2 use the G-prefixed title with custom_font or hindi_font; every other value
            // uses the plain title and the English writer and raag fields.
            if (sPref.getinfoLangDefault() == 1) {
                holder.txtAuthor.setTypeface(custom_font);
                holder.Info = list_Ang.get(position).getWriterPun() + " , " + list_Ang.get(position).getRaag() + "\n" + getResources().getString(R.string.Ang1) + ": " + list_Ang.get(position).getPage_no() + " , " + GTitle;
                holder.txtAuthor.setText(holder.Info);
            } else if (sPref.getinfoLangDefault() == 2) {
                holder.txtAuthor.setTypeface(hindi_font);
                holder.Info = list_Ang.get(position).getWriterPun() + " , " + list_Ang.get(position).getRaag() + "\n" + getResources().getString(R.string.AngH) + ": " + list_Ang.get(position).getPage_no() + " , " + GTitle;
                holder.txtAuthor.setText(holder.Info);
            } else {
                holder.Info = list_Ang.get(position).getWriter() + " , " + list_Ang.get(position).getRaagEng() + "\nAng: " + list_Ang.get(position).getPage_no() + " , " + Title;
                holder.txtAuthor.setText(holder.Info);
            }
        }


        @Override
        public void onItemDismiss(int position) {

        }

        @Override
        public int getItemCount() {
            return list_Ang.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            // Same bounds rule as the path adapter: a move past the end of list_Ang is ignored.
            if (fromPosition < list_Ang.size() && toPosition < list_Ang.size()) {
                if (fromPosition < toPosition) {
                    // Adjacent swaps shift the rows in between, so from 0 to 2 on [A,B,C] gives
                    // [B,C,A].
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(list_Ang, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(list_Ang, i, i - 1);
                    }
                }
                notifyItemMoved(fromPosition, toPosition);
            }

        }

        @Override
        public long getItemId(int position) {
            // Ids follow the position, so an item's id changes when it is moved.
            return position;
        }

        public class ViewHolder1 extends RecyclerView.ViewHolder {
            TextView tv_radio_name;
            RelativeLayout relative_list;
            TextView txtAuthor;
            TextView txtRaag;
            ImageView imgDelete;
            ImageView imgMove;
            CheckBox checkEnable;
            String Info;
            int Enabled;

            public ViewHolder1(View itemView) {
                super(itemView);
                tv_radio_name = (TextView) itemView.findViewById(R.id.tv_radio_name);
                relative_list = (RelativeLayout) itemView.findViewById(R.id.relative_list);
                txtAuthor = (TextView) itemView.findViewById(R.id.txtAuthor);
                txtRaag = (TextView) itemView.findViewById(R.id.txtRaag);
                imgDelete = (ImageView) itemView.findViewById(R.id.imgDelete);
                imgMove = (ImageView) itemView.findViewById(R.id.imgMove);
                checkEnable = (CheckBox) itemView.findViewById(R.id.checkEnable);
                // The colour is read once, when the holder is built, so a later change to
                // selected_color only reaches rows created after it.
                relative_list.setBackgroundColor(selected_color);
                imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The adapter position is read at click time so that a row moved by drag
                        // still maps to its current list_Ang entry.
                        int position = getAdapterPosition();
                        int LineID = list_Ang.get(position).getLineID();
                        ShowFAvoriteDialog(LineID, position);
                    }
                });
                // Same as the path list: a state change made by setChecked during binding also
                // runs this listener and writes to favDao.
                checkEnable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            // favDao takes the line id as a String, so the int id is concatenated
                            // onto an empty string.
                            favDao.updateEnable("" + list_Ang.get(getAdapterPosition()).getLineID(), 1);
                            list_Ang.get(getAdapterPosition()).setEnable(1);
                            Enabled = 1;
                        } else {
                            favDao.updateEnable("" + list_Ang.get(getAdapterPosition()).getLineID(), 0);
                            list_Ang.get(getAdapterPosition()).setEnable(0);
                            Enabled = 0;
                        }
                    }
                });
            }
        }
    }

    /**
     * Drawer menu built from Constant.PopulateList() with matching descriptions; the click action
     * is chosen by row position.
     */
    public class DrawerAdapter extends BaseAdapter {
        List<String> list;
        List<String> list_desc;
        LayoutInflater inflater;
        Context context;

        public DrawerAdapter(Context c) {
            inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            context = c;
            PopulateList();

        }

        void PopulateList() {
            list = Constant.PopulateList();
            // Read by the same index as list, so it needs at least as many entries as list.
            list_desc = Constant.populateDescList();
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
        public int getItemViewType(int position) {
            // Each position gets its own view type, so a recycled convertView always belongs to
            // the same row. That is why the texts are set only when a row is first inflated.
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Must equal getCount() so that every type returned by getItemViewType is in range.
            return getCount();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            if (convertView == null) {

                view = inflater.inflate(R.layout.sggs_row, parent, false);
                holder = new ViewHolder();

                holder.tv_item = (TextView) view.findViewById(R.id.tv_heading);
                holder.tv_desc = (TextView) view.findViewById(R.id.tv_desc);

                holder.relative_list = (LinearLayout) view.findViewById(R.id.relative_list);
                view.setTag(holder);

                holder.tv_desc.setText(list_desc.get(position));
                holder.tv_item.setText(list.get(position));
            } else {
                view = convertView;
                holder = (ViewHolder) convertView.getTag();
            }

            holder.relative_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Every entry except 8 finishes this screen after opening its target, so back
                    // does not return here.
                    if (position == 1) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        Intent i = new Intent(Activity_PathSettings.this, Activity_BaniFavorite.class);
                        startActivity(i);
                        finish();

                    } else if (position == 2) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        Intent i = new Intent(Activity_PathSettings.this, Activity_bookmark.class);
                        startActivity(i);
                        finish();
                    } else if (position == 0) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        final Intent i = new Intent(Activity_PathSettings.this, Activity_Search.class);
                        startActivity(i);
                        finish();
                    } else if (position == 6) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_PathSettings.this, Activity_Guru_Granth.class));
                        finish();
                    } else if (position == 5) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        // Entry 5 opens the history screen with the Hukamnama extra set.
                        startActivity(new Intent(Activity_PathSettings.this, Activity_BaniHistory.class).putExtra("Hukamnama", true));
                        finish();
                    }else if (position == 4) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        // Entries 4 and 3 open the same screen; only 4 passes myList = true.
                        startActivity(new Intent(Activity_PathSettings.this, Activity_PathList.class).putExtra("myList", true));
                        finish();
                    } else if (position == 7) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_PathSettings.this, Activity_Index_Home.class));
                        finish();
                    } else if (position == 8) {
                        // settings open on top, so this activity stays
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_PathSettings.this, BaniSettings.class));
                    } else if (position == 3) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        startActivity(new Intent(Activity_PathSettings.this, Activity_PathList.class));
                        finish();
                    }
                }
            });

            return view;
        }

        public class ViewHolder {
            TextView tv_item;
            TextView tv_desc;
            LinearLayout relative_list;
        }
    }
}
