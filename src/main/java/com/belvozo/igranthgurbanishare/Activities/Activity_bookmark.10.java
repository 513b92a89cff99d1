package com.belvozo.igranthgurbanishare.Activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiGurdaasDao;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiNandDao;
import com.belvozo.igranthgurbanishare.downloader.db.BookmarkDao;
import com.belvozo.igranthgurbanishare.downloader.db.DasamGranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.UggardantiDao;
import java.util.List;

// Screen listing bookmarked pages. Holds the drawer menu adapter and the bookmark list adapter
// with its row holder, which handle navigation to other screens and opening or removing bookmarks.
public class Activity_bookmark extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    Typeface custom_font,hindi_font;
    private DrawerLayout drawerLayout;
    private int i = 5;
    private int s = 0;
    int selected_color;
    SggsSettingPref sPref;
    private StationsListAdapter adapter;
    GranthDao granthDao;
    DasamGranthDao dasamGranthDao;
    LinearLayout DialogOptions;
    BookmarkDao bookmarkDao;
    BhaiGurdaasDao gurdasDao;
    BhaiNandDao nandDao;
    UggardantiDao ugarDao;

    /**
     * Drawer menu adapter. Its rows come from Constant.PopulateList, and each row's description is
     * read from populateDescList at the same index, so the description list must be at least as
     * long as the menu list.
     */
    public class DrawerAdapter extends BaseAdapter {
        public class ViewHolder {
            LinearLayout layout;
            TextView tv_desc, tv_item;
        }

        Context context;
        LayoutInflater inflater;
        List<String> list;

        List<String> list_desc;

        public DrawerAdapter(Context context) {
            this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            this.context = context;
            this.PopulateList();
        }

        void PopulateList() {
            this.list = Constant.PopulateList();
            this.list_desc = Constant.populateDescList();
        }

        public int getCount() {
            return this.list.size();
        }

        public Object getItem(int i) {
            return this.list.get(i);
        }

        public long getItemId(int i) {
            return i;
        }

        /**
         * Returning the position as the type, with getViewTypeCount equal to getCount, gives every
         * drawer row a distinct view type.
         */
        public int getItemViewType(int i) {
            return i;
        }

        public int getViewTypeCount() {
            return getCount();
        }

        /**
         * Each position has its own view type, so a recycled view only comes back for the row it
         * was inflated for. The click listener is still replaced on every call so that it captures
         * the current position.
         */
        public View getView(final int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            if (view == null) {
                view = this.inflater.inflate(R.layout.sggs_row, viewGroup, false);
                viewHolder = new ViewHolder();
                viewHolder.tv_item = (TextView) view.findViewById(R.id.tv_heading);
                viewHolder.tv_desc = (TextView) view.findViewById(R.id.tv_desc);
                viewHolder.layout = (LinearLayout) view.findViewById(R.id.relative_list);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            viewHolder.tv_desc.setText(this.list_desc.get(position));
            viewHolder.tv_item.setText(this.list.get(position));
            viewHolder.layout.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    int i = position;
                    // The indices must match the order of Constant.PopulateList. Each index is
                    // tested once, so the order of the branches does not matter. Index 2 only
                    // closes the drawer, and positions above 8 do nothing. The int passed to
                    // closeDrawer is a gravity value.
                    if (i == 0) {
                        Activity_bookmark.this.drawerLayout.closeDrawer(3);
                        Activity_bookmark.this.startActivity(new Intent(Activity_bookmark.this, Activity_Search.class));
                    } else if (i == 1) {
                        Activity_bookmark.this.drawerLayout.closeDrawer(3);
                        Activity_bookmark.this.startActivity(new Intent(Activity_bookmark.this, Activity_BaniFavorite.class));
                    } else if (i == 2) {
                        Activity_bookmark.this.drawerLayout.closeDrawer(3);
                    } else if (i == 3) {
                        Activity_bookmark.this.drawerLayout.closeDrawer(3);
                        Activity_bookmark.this.startActivity(new Intent(Activity_bookmark.this, Activity_PathList.class));
                    } else if (i == 6) {
                        Activity_bookmark.this.drawerLayout.closeDrawer(3);
                        Activity_bookmark.this.startActivity(new Intent(Activity_bookmark.this, Activity_Guru_Granth.class));
                    } else if (i == 5) {
                        Activity_bookmark.this.drawerLayout.closeDrawer(3);
                        Activity_bookmark.this.startActivity(new Intent(Activity_bookmark.this, Activity_BaniHistory.class).putExtra("Hukamnama", true));
                    } else if (i == 4) {
                        Activity_bookmark.this.drawerLayout.closeDrawer(3);
                        Activity_bookmark.this.startActivity(new Intent(Activity_bookmark.this, Activity_PathList.class).putExtra("myList", true));
                    } else if (i == 7) {
                        Activity_bookmark.this.drawerLayout.closeDrawer(3);
                        Activity_bookmark.this.startActivity(new Intent(Activity_bookmark.this, Activity_Index_Home.class));
                    } else if (i == 8) {
                        Activity_bookmark.this.drawerLayout.closeDrawer(3);
                        Activity_bookmark.this.startActivity(new Intent(Activity_bookmark.this, BaniSettings.class));
                    }
                }
            });
            return view;
        }
    }

    /**
     * Adapter for the bookmark rows. It stores the caller's list without copying it, so removals
     * here also change that list.
     */
    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.ViewHolder> {
        public class ViewHolder extends RecyclerView.ViewHolder {
            String Info;
            TextView tv_radio_name, txtAng, txtAuthor;
            ImageView imgBookmark;
            TextView txtLine,txtang;
            RelativeLayout relative_list;

            public ViewHolder(View view) {
                super(view);
                this.txtang = (TextView) view.findViewById(R.id.tv_radio_name);
                this.relative_list = (RelativeLayout) view.findViewById(R.id.relative_list);
                this.txtAng = (TextView) view.findViewById(R.id.tv_Ang_name);
                this.txtAuthor = (TextView) view.findViewById(R.id.txtAuthor);
                this.imgBookmark = (ImageView) view.findViewById(R.id.imgBookmark);
                this.txtLine = (TextView) view.findViewById(R.id.txtLine);
                // A tap opens the reader at the bookmark's page and granth for every granthId,
                // including ids with no label.
                this.relative_list.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Activity_bookmark.this.DialogOptions.setVisibility(View.GONE);
                        Intent intent = new Intent(Activity_bookmark.this, Activity_Guru_Granth.class);
                        intent.putExtra("PageNo", StationsListAdapter.this.list_book.get(ViewHolder.this.getAdapterPosition()).getPage_no());
                        intent.putExtra("Granth", StationsListAdapter.this.list_book.get(ViewHolder.this.getAdapterPosition()).getGranthId());
                        Activity_bookmark.this.startActivity(intent);
                    }
                });
                this.relative_list.setOnTouchListener(new View.OnTouchListener() {
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        // Any action other than 0 is ignored. Returning false in both cases lets
                        // the click listener still fire after the options panel is hidden.
                        if (motionEvent.getAction() != 0) {
                            return false;
                        }
                        Activity_bookmark.this.DialogOptions.setVisibility(View.GONE);
                        return false;
                    }
                });
                // Removal happens in three steps. First the page flag is cleared in the DAO for
                // the bookmark's granth (ids 1 to 5). Then the entry is deleted from bookmarkDao.
                // Last, the row is dropped from the list.
                this.imgBookmark.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        Activity_bookmark.this.DialogOptions.setVisibility(View.GONE);
                        ViewHolder.this.imgBookmark.setImageResource(R.drawable.bookmark);
                        // Every lookup here uses getAdapterPosition before list_book.remove runs.
                        // Reading it after the removal would point at the following bookmark.
                        int granthId = StationsListAdapter.this.list_book.get(ViewHolder.this.getAdapterPosition()).getGranthId();
                        if (granthId == 1) {
                            granthDao.setPageBookMark(0, StationsListAdapter.this.list_book.get(ViewHolder.this.getAdapterPosition()).getPage_no() + "");
                        } else if (granthId == 2) {
                            dasamGranthDao.setPageBookMark(0, StationsListAdapter.this.list_book.get(ViewHolder.this.getAdapterPosition()).getPage_no() + "");
                        } else if (granthId == 3) {
                            gurdasDao.setPageBookMark(0, StationsListAdapter.this.list_book.get(ViewHolder.this.getAdapterPosition()).getPage_no() + "");
                        } else if (granthId == 4) {
                            nandDao.setPageBookMark(0, StationsListAdapter.this.list_book.get(ViewHolder.this.getAdapterPosition()).getPage_no() + "");
                        } else if (granthId == 5) {
                            ugarDao.setPageBookMark(0, StationsListAdapter.this.list_book.get(ViewHolder.this.getAdapterPosition()).getPage_no() + "");
                        }
                        bookmarkDao.RemoveFav(StationsListAdapter.this.list_book.get(ViewHolder.this.getAdapterPosition()).getPage_no(), granthId);
                        Toast.makeText(Activity_bookmark.this, "Removed from Bookmarks", Toast.LENGTH_SHORT).show();
                        list_book.remove(getAdapterPosition());
                        // This rebinds every row, which also restores the filled icon on the
                        // holder whose icon was just cleared.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }

        Context context;
        LayoutInflater inflater;
        List<Ang_Details> list_book;

        StationsListAdapter(Context context, List<Ang_Details> list) {
            this.context = context;
            this.list_book = list;
            this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        }

        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bookmark_row, viewGroup, false));
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            String str, str2;
            viewHolder.txtLine.setText(this.list_book.get(i).getGurmukhi());
            // Holders are recycled and every listed row is a bookmark, so the filled icon must be
            // reset on each bind.
            viewHolder.imgBookmark.setImageResource(R.drawable.bookmark_fill);
            viewHolder.txtLine.setTypeface(custom_font);
            viewHolder.relative_list.setBackgroundColor(selected_color);
            // Ids 1 to 5 map to an English name (str) and a name for the custom fonts (str2). Any
            // other id gives empty names, so the info text ends in a blank line.
            int granthId = list_book.get(i).getGranthId();
            if (granthId == 1) {
                str = "Guru Granth Sahib Ji";
                str2 = "sRI gurU gRMQ swihb jI";
            } else if (granthId == 2) {
                str = "Sri Dasam Granth Sahib Ji";
                str2 = "SRI dsm gRMQ swihb";
            } else if (granthId == 3) {
                str = "Bhai Gurdas Ji Vaaran";
                str2 = "BweI gurdws jI vwrwN";
            } else if (granthId == 4) {
                str = "Bhai Nand Lal Ji Varaan";
                str2 = "BweI nMd lwl jI vwrwN";
            } else if (granthId != 5) {
                str = "";
                str2 = "";
            } else {
                str = "Uggardanti";
                str2 = "augRdMqI";
            }
            // Modes 1 and 2 show the Punjabi writer and raag with str2, using custom_font or
            // hindi_font. Any other value shows the English fields with str. For example, granthId
            // 3, page 12 and mode 0 give "Ang:- 12" and "writer , raag" followed by a line "Bhai
            // Gurdas Ji Vaaran".
            if (sPref.getinfoLangDefault() == 1) {
                viewHolder.txtang.setTypeface(custom_font);
                viewHolder.txtang.setText(getResources().getString(R.string.Ang) + " " + this.list_book.get(i).getPage_no());
                viewHolder.txtAuthor.setTypeface(custom_font);
                viewHolder.Info = list_book.get(i).getWriterPun() + " , " + list_book.get(i).getRaag() + "\n" + str2;
                viewHolder.txtAuthor.setText(viewHolder.Info);
            } else if (sPref.getinfoLangDefault() == 2) {
                viewHolder.txtang.setTypeface(hindi_font);
                viewHolder.txtang.setText(getResources().getString(R.string.AngH) + ":- " + this.list_book.get(i).getPage_no());
                viewHolder.txtAuthor.setTypeface(hindi_font);
                viewHolder.Info = list_book.get(i).getWriterPun() + " , " + list_book.get(i).getRaag() + "\n" + str2;
                viewHolder.txtAuthor.setText(viewHolder.Info);
            } else {
                // This branch sets no typeface, so both text views keep whatever font their layout
                // or an earlier bind left on them.
                viewHolder.txtang.setText("Ang:- " + this.list_book.get(i).getPage_no());
                viewHolder.Info = list_book.get(i).getWriter() + " , " + list_book.get(i).getRaagEng() + "\n" + str;
                viewHolder.txtAuthor.setText(viewHolder.Info);
            }
        }

        public int getItemCount() {
            return this.list_book.size();
        }

        /**
         * The id is the position, so it changes for every row after a removed one.
         */
        public long getItemId(int i) {
            return (long) i;
        }
    }
}
