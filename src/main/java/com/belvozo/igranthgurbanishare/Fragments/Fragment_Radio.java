/*
 * Builds the radio home screen: five fixed shortcut cards plus three horizontal rows showing
 * popular stations, radio categories and saved favorites, all read from local DAOs and
 * preferences. The host activity is captured in onAttach, and onCreateView then binds views, wires
 * clicks, creates the helpers and fills the rows through getData; onResume recolors the screen
 * from Common on every return. Shortcut and "view" clicks hide HomeActivity's tab layout, switch
 * its pager to a fixed index and refresh its image 100 ms later. A category tap opens a station
 * fragment when stations exist for it, and a station tap stops current playback, writes the shared
 * static fields in Constant and starts a player service chosen by the station type.
 */
package com.belvozo.igranthgurbanishare.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Model_Category;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.ListPreference;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.AddCatDao;
import com.belvozo.igranthgurbanishare.downloader.db.AddStationDao;
import com.belvozo.igranthgurbanishare.util.Common;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Radio extends Fragment {
    /**
     * list_stations holds the popular stations shown in one row, and list_fav holds favorites
     * filtered down to radio-like types.
     */
    List<Model_Stations> list_stations, list_fav;
    List<Model_Category> list_cats;
    /**
     * Theme colors read from Common; the adapters read stausColor at bind time to color each row
     * card.
     */
    int top_color, stausColor, selected_color;
    Common common;
    FragmentActivity mactivity;
    AddStationDao addStationDao;
    /**
     * getData reassigns this field twice, so after it runs it refers to the favorites adapter, not
     * the popular one.
     */
    StationsListAdapter adapter;
    MyPreference myPreference;
    ImageView iv_station, iv_station1, iv_station2, iv_station3, iv_station4;
    TextView title1, title2, title3;
    TextView tv_station_name, tv_station_name1, tv_station_name2, tv_station_name3, tv_station_name4;
    /**
     * Broadcast intent with action "send_to_service_data", reused for every message sent from a
     * station tap.
     */
    private Intent intentForService;
    int key_press = 0;
    private CardView op1, op2, op3, op4, op5;
    private TextView ViewFavs;
    RecyclerView recycle_cat, recycle_popular, recycle_fav;
    private TextView txtCat;
    private TextView txtFav;
    private TextView txtPopular;
    private AddCatDao catDao;
    private TextView ViewCats;
    private TextView ViewPopular;
    private LinearLayout linearBottom;
    private LinearLayout linearBottom1;
    private LinearLayout linearMed;
    private LinearLayout linearTop;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment lifecycle runs onAttach before onCreateView, so every helper built later
        // can use this activity. The cast fails for a host that is not a FragmentActivity, and the
        // click handlers further cast it to HomeActivity.
        mactivity = (FragmentActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Colors are read again on each resume so that a theme change made elsewhere shows on
        // return. Containers get the selected color and shortcut cards get the status color. This
        // relies on onCreateView having already set common and the views.
        stausColor = common.statusBarColor();
        top_color = common.toolBarColor();
        selected_color = common.toolBarSelectedColor();
        linearTop.setBackgroundColor(selected_color);
        linearMed.setBackgroundColor(selected_color);
        linearBottom.setBackgroundColor(selected_color);
        linearBottom1.setBackgroundColor(selected_color);
        op1.setBackgroundColor(stausColor);
        op2.setBackgroundColor(stausColor);
        op3.setBackgroundColor(stausColor);
        op4.setBackgroundColor(stausColor);
        op5.setBackgroundColor(stausColor);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_radiio, container, false);
        // With false, the fragment does not take part in the options menu, so the framework does
        // not call onCreateOptionsMenu below.
        setHasOptionsMenu(false);
        init(v);
        // Listeners are attached before common and the DAOs exist; this works because they read
        // those fields only when clicked.
        setClicks();
        // These helpers must exist before getData at the end, which queries both DAOs and the
        // preference store.
        common = new Common(mactivity);
        intentForService = new Intent("send_to_service_data");
        addStationDao = new AddStationDao(mactivity);
        catDao = new AddCatDao(mactivity);
        myPreference = MyPreference.getInstance(mactivity);

        top_color = common.toolBarColor();
        stausColor = common.statusBarColor();

        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager can be
        // attached to only one RecyclerView at a time. Every row scrolls horizontally.
        LinearLayoutManager layoutManagerPopular
                = new LinearLayoutManager(mactivity, LinearLayoutManager.HORIZONTAL, false);
        recycle_cat.setLayoutManager(layoutManagerPopular);

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(mactivity, LinearLayoutManager.HORIZONTAL, false);
        recycle_popular.setLayoutManager(layoutManager);

        LinearLayoutManager layoutManagerFAV
                = new LinearLayoutManager(mactivity, LinearLayoutManager.HORIZONTAL, false);
        recycle_fav.setLayoutManager(layoutManagerFAV);

        // Turning off nested scrolling keeps these horizontal rows from dispatching nested scroll
        // events to an enclosing scrolling parent.
        recycle_popular.setNestedScrollingEnabled(false);
        recycle_cat.setNestedScrollingEnabled(false);
        recycle_fav.setNestedScrollingEnabled(false);
        getData();
        return v;
    }

    private void init(View v) {
        recycle_cat = (RecyclerView) v.findViewById(R.id.recycle_cat);
        recycle_popular = (RecyclerView) v.findViewById(R.id.recycle_popular);
        recycle_fav = (RecyclerView) v.findViewById(R.id.recycle_fav);
        txtCat = (TextView) v.findViewById(R.id.txtCat);
        txtFav = (TextView) v.findViewById(R.id.txtFav);
        txtPopular = (TextView) v.findViewById(R.id.txtPopular);
        ViewCats = (TextView) v.findViewById(R.id.ViewCats);
        ViewPopular = (TextView) v.findViewById(R.id.ViewPopular);
        ViewFavs = (TextView) v.findViewById(R.id.viewFavs);

        linearBottom = (LinearLayout) v.findViewById(R.id.linearBottom);
        linearMed = (LinearLayout) v.findViewById(R.id.linearMed);
        linearTop = (LinearLayout) v.findViewById(R.id.linearTop);
        linearBottom1 = (LinearLayout) v.findViewById(R.id.linearBottom1);

        op1 = (CardView) v.findViewById(R.id.op1);
        op2 = (CardView) v.findViewById(R.id.op2);
        op3 = (CardView) v.findViewById(R.id.op3);
        op4 = (CardView) v.findViewById(R.id.op4);
        op5 = (CardView) v.findViewById(R.id.op5);

        // Forces all five shortcut cards visible, whatever visibility the layout declares.
        op1.setVisibility(View.VISIBLE);
        op2.setVisibility(View.VISIBLE);
        op3.setVisibility(View.VISIBLE);
        op4.setVisibility(View.VISIBLE);
        op5.setVisibility(View.VISIBLE);

        iv_station = (ImageView) v.findViewById(R.id.iv_station);
        iv_station1 = (ImageView) v.findViewById(R.id.iv_station1);
        iv_station2 = (ImageView) v.findViewById(R.id.iv_station2);
        // The last two shortcut images bind to the ids iv_station4 and iv_station5; the same
        // pattern applies to the labels below.
        iv_station3 = (ImageView) v.findViewById(R.id.iv_station4);
        iv_station4 = (ImageView) v.findViewById(R.id.iv_station5);

        iv_station.setImageResource(R.drawable.timer);
        iv_station1.setImageResource(R.drawable.recent_home);
        iv_station2.setImageResource(R.drawable.record_home);
        iv_station3.setImageResource(R.drawable.radiio_home);
        iv_station4.setImageResource(R.drawable.station_home);


        tv_station_name = (TextView) v.findViewById(R.id.tv_station_name);
        tv_station_name1 = (TextView) v.findViewById(R.id.tv_station_name1);
        tv_station_name2 = (TextView) v.findViewById(R.id.tv_station_name2);
        tv_station_name3 = (TextView) v.findViewById(R.id.tv_station_name4);
        tv_station_name4 = (TextView) v.findViewById(R.id.tv_station_name5);

        // Shortcut labels are set in code, not from string resources.
        tv_station_name.setText("History");
        tv_station_name1.setText("Recent Added");
        tv_station_name2.setText("Recordings");
        tv_station_name3.setText("All Radio");
        tv_station_name4.setText("My Station");

        title1 = (TextView) v.findViewById(R.id.title1);
        title2 = (TextView) v.findViewById(R.id.title2);
        title3 = (TextView) v.findViewById(R.id.title3);

        // title1 gets no text here and keeps whatever the layout gives it.
        title2.setText("Favorites");
        title3.setText("Categories");
    }

    private void setClicks() {
        ViewPopular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each handler follows the same pattern: hide the tab bar, switch the activity
                // pager to a fixed index, then refresh the image. Indices used are -1 here, 2 for
                // categories, 1 for favorites and 3 to 7 for the cards op1 to op5.
                HomeActivity.tabLayout.setVisibility(View.GONE);
                ((HomeActivity) mactivity).SetupPager(-1);
                // A Handler built on the click thread posts to the main looper, so refreshImage
                // runs 100 ms after this handler and SetupPager have returned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((HomeActivity) mactivity).refreshImage();
                    }
                }, 100);
            }
        });
        // Unlike the favorites and shortcut handlers, this one and the popular one leave
        // Constant.CURRENT_TYPE at its previous value.
        ViewCats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.tabLayout.setVisibility(View.GONE);
                ((HomeActivity) mactivity).SetupPager(2);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((HomeActivity) mactivity).refreshImage();
                    }
                }, 100);
            }
        });
        ViewFavs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CURRENT_TYPE is set before the pager switch, so the page set up by SetupPager(1)
                // can already see "Radio".
                Constant.CURRENT_TYPE = "Radio";
                HomeActivity.tabLayout.setVisibility(View.GONE);
                ((HomeActivity) mactivity).SetupPager(1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((HomeActivity) mactivity).refreshImage();
                    }
                }, 100);
            }
        });
        op1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.tabLayout.setVisibility(View.GONE);
                Constant.CURRENT_TYPE = "Radio";
                ((HomeActivity) mactivity).SetupPager(3);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((HomeActivity) mactivity).refreshImage();
                    }
                }, 100);
            }
        });
        op2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.tabLayout.setVisibility(View.GONE);
                Constant.CURRENT_TYPE = "Radio";
                ((HomeActivity) mactivity).SetupPager(4);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((HomeActivity) mactivity).refreshImage();
                    }
                }, 100);
            }
        });
        op3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.tabLayout.setVisibility(View.GONE);
                Constant.CURRENT_TYPE = "Radio";
                ((HomeActivity) mactivity).SetupPager(5);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((HomeActivity) mactivity).refreshImage();
                    }
                }, 100);
            }
        });
        op4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.tabLayout.setVisibility(View.GONE);
                Constant.CURRENT_TYPE = "Radio";
                ((HomeActivity) mactivity).SetupPager(6);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((HomeActivity) mactivity).refreshImage();
                    }
                }, 100);
            }
        });
        op5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.tabLayout.setVisibility(View.GONE);
                Constant.CURRENT_TYPE = "Radio";
                ((HomeActivity) mactivity).SetupPager(7);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((HomeActivity) mactivity).refreshImage();
                    }
                }, 100);
            }
        });
    }


    /**
     * Loads the three rows and toggles each RecyclerView against its placeholder text. An empty or
     * null source hides the list and shows the placeholder instead.
     */
    void getData() {
        list_stations = new ArrayList<>();
        // Popular stations are requested from the DAO with the flag "yes".
        list_stations = addStationDao.GetPopulardata("yes");

        list_cats = catDao.GetCats("radio");
        // Keeps only favorites whose type is popular, radio or mystation, ignoring case; for
        // example, a saved favorite of type "Podcast" is left out of this row.
        List<Model_Stations> listFavs = myPreference.getFavorites(mactivity);
        list_fav = new ArrayList<>();
        if (listFavs != null) {
            for (int i = 0; i < listFavs.size(); i++) {
                if (listFavs.get(i).getType().equalsIgnoreCase("popular")
                        || listFavs.get(i).getType().equalsIgnoreCase("radio")
                        || listFavs.get(i).getType().equalsIgnoreCase("mystation")) {
                    list_fav.add(listFavs.get(i));
                }
            }
        }
        // The inner isEmpty branch cannot run once size() > 0 holds, so in practice the outer else
        // shows the placeholder.
        if (list_stations != null && list_stations.size() > 0) {
            if (list_stations.isEmpty()) {
                recycle_popular.setVisibility(View.GONE);
                txtPopular.setVisibility(View.VISIBLE);
            } else {
                recycle_popular.setVisibility(View.VISIBLE);
                txtPopular.setVisibility(View.GONE);

                // When the preference does not ask to show everything, stations are narrowed to
                // the categories listed in Constant.radioCats.
                if (!myPreference.showALL())
                    list_stations = SortList(list_stations);

                adapter = new StationsListAdapter(list_stations);
                recycle_popular.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        } else {
            recycle_popular.setVisibility(View.GONE);
            txtPopular.setVisibility(View.VISIBLE);
        }
        // Categories go into recycle_fav with txtFav as their placeholder, using the same show or
        // hide rule as above.
        if (list_cats != null && list_cats.size() > 0) {
            if (list_cats.isEmpty()) {
                recycle_fav.setVisibility(View.GONE);
                txtFav.setVisibility(View.VISIBLE);
            } else {
                // Categories are filtered by the same radioCats rule before the adapter is built.
                if (!myPreference.showALL())
                    list_cats = SortListCat(list_cats);

                recycle_fav.setVisibility(View.VISIBLE);
                txtFav.setVisibility(View.GONE);
                StationsCatAdapter catAdapter = new StationsCatAdapter(list_cats);
                recycle_fav.setAdapter(catAdapter);
                catAdapter.notifyDataSetChanged();
            }
        } else {
            recycle_fav.setVisibility(View.GONE);
            txtFav.setVisibility(View.VISIBLE);
        }

        // Favorites go into recycle_cat with txtCat as their placeholder; the list is never null
        // here because it is created above.
        if (list_fav != null && list_fav.size() > 0) {
            if (list_fav.isEmpty()) {
                recycle_cat.setVisibility(View.GONE);
                txtCat.setVisibility(View.VISIBLE);
            } else {
                recycle_cat.setVisibility(View.VISIBLE);
                txtCat.setVisibility(View.GONE);
                adapter = new StationsListAdapter(list_fav);
                recycle_cat.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        } else {
            recycle_cat.setVisibility(View.GONE);
            txtCat.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Filters rather than reorders: it keeps each station whose cat_id matches any entry of
     * Constant.radioCats, ignoring case, in input order. For example, radioCats {"3","7"} with
     * cat_ids 7, 5, 3 gives [7, 3]. If radioCats is empty, the result is empty.
     */
    public static List<Model_Stations> SortList(List<Model_Stations> list_stations) {
        List<Model_Stations> list = new ArrayList<>();
        for (int i = 0; i < list_stations.size(); i++) {
            for (int j = 0; j < Constant.radioCats.length; j++) {
                if (list_stations.get(i).getCat_id().equalsIgnoreCase(Constant.radioCats[j])) {
                    list.add(list_stations.get(i));
                    // Stops at the first match so a station is added at most once, even if
                    // radioCats repeats an id.
                    break;
                }
            }
        }

        return list;
    }

    /**
     * Same filter as SortList applied to categories: a category is kept only if its cat_id is in
     * Constant.radioCats, keeping the original order.
     */
    public static List<Model_Category> SortListCat(List<Model_Category> list_stations) {
        List<Model_Category> list = new ArrayList<>();
        for (int i = 0; i < list_stations.size(); i++) {
            for (int j = 0; j < Constant.radioCats.length; j++) {
                if (list_stations.get(i).getCat_id().equalsIgnoreCase(Constant.radioCats[j])) {
                    list.add(list_stations.get(i));
                    break;
                }
            }
        }

        return list;
    }


    /**
     * Category row adapter; it keeps a reference to the list it was given, so it shows the
     * filtered list built by getData.
     */
    public class StationsCatAdapter extends RecyclerView.Adapter<StationsCatAdapter.StationViewHolder> {
        List<Model_Category> list;

        StationsCatAdapter(List<Model_Category> list) {
            this.list = list;
        }

        @Override
        public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.podcast_row, parent, false);
            return new StationViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(StationViewHolder holder, int position) {
            // stausColor is read at bind time, so rows bound after onResume use the refreshed
            // color.
            holder.cardView.setBackgroundColor(stausColor);
            holder.tv_station_name.setText(list.get(position).getCat_name());
            // Picasso loads the image asynchronously from the API base URL plus the category's
            // relative path, and has no placeholder while loading.
            Picasso.with(mactivity).load(Constant.IMAGE_URL_API + list.get(position).getCat_image_url()).into(holder.iv_genre);
        }

        @Override
        public int getItemCount() {
            // Caps the row at seven items: with ten categories, only the first seven are created
            // and bound.
            if (list.size() < 7)
                return list.size();
            else
                return 7;
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        public class StationViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_genre;
            TextView tv_station_name;
            CardView cardView;

            public StationViewHolder(View items) {
                super(items);
                // All three views come from the shared podcast_row layout, which the station
                // adapter uses too.
                cardView = (CardView) items.findViewById(R.id.card);
                tv_station_name = (TextView) items.findViewById(R.id.tv_station_name);
                iv_genre = (ImageView) items.findViewById(R.id.iv_station);
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The current adapter position is read at click time, so the selection
                        // stays correct if rows were rebound.
                        int pos = getAdapterPosition();
                        // Category id and title go into shared static fields before the next
                        // fragment is created, and no arguments are passed to it directly.
                        Constant.CAT_ID = list.get(pos).getCat_id();
                        Constant.STATION_LIST_TITLE = list.get(pos).getCat_name();
                        AddStationDao addStationDao = new AddStationDao(mactivity);
                        // The local list shadows the adapter's category list from here on. The
                        // query only checks that the category has at least one station before
                        // navigating.
                        List<Model_Stations> list = addStationDao.GetdatabyCat(Constant.CAT_ID);
                        if (list != null && list.size() != 0) {
                            Fragment fragment = new Fragment_Stations();
                            ((HomeActivity) mactivity).CreateFragment(fragment);
                        } else {
                            // With no stations, navigation is skipped and only a short toast is
                            // shown.
                            Toast.makeText(mactivity, "No stations found for this category", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    }


    /**
     * Station row adapter used for both the popular and favorites rows, showing at most seven
     * entries of the list it holds.
     */
    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.StationViewHolder> {
        List<Model_Stations> list;

        StationsListAdapter(List<Model_Stations> list) {
            this.list = list;
        }

        @Override
        public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.podcast_row, parent, false);
            return new StationViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(StationViewHolder holder, int position) {
            holder.card.setBackgroundColor(stausColor);
            holder.tv_station_name.setText(list.get(position).getRadio_name());
            // The app icon placeholder shows until Picasso finishes loading the station image.
            Picasso.with(mactivity).load(Constant.IMAGE_URL_API + list.get(position).getRadio_image())
                    .placeholder(R.drawable.app_icon_sahib).into(holder.iv_station);

        }

        @Override
        public int getItemCount() {
            // Same seven-item cap as the category adapter, although a tap saves the full
            // underlying list for playback.
            if (list.size() < 7)
                return list.size();
            else
                return 7;
        }

        public class StationViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_station;
            TextView tv_station_name;
            CardView card;

            public StationViewHolder(View items) {
                super(items);
                tv_station_name = (TextView) items.findViewById(R.id.tv_station_name);
                iv_station = (ImageView) items.findViewById(R.id.iv_station);
                card = (CardView) items.findViewById(R.id.card);

                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // While a recording is running, no stream is switched; the user is told
                        // and the bottom player panel is expanded instead.
                        if (Constant.IS_RECORDING_ALIVE) {
                            Toast.makeText(mactivity, "Recording in progress!!", Toast.LENGTH_SHORT).show();
                            HomeActivity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                        } else {
                            // Clears the stored playlist before the list from this row is saved
                            // below.
                            ListPreference.getInstance(mactivity).clear();
                            // If something is playing, message code 24 is broadcast through
                            // intentForService before the new station starts.
                            if (Constant.IS_PLAYING) {
                                intentForService.putExtra("activityMessage", 24);
                                mactivity.sendBroadcast(intentForService);
                            }
                            // Stops the static ExoPlayer, stops RadiophonyService and clears the
                            // reference, so a later start makes a new player.
                            if (RadiophonyService.exoPlayer!=null){
                                RadiophonyService.exoPlayer.stop();
                                mactivity.stopService(new Intent(mactivity, RadiophonyService.class));
                                RadiophonyService.exoPlayer =null;
                            }

                            // Saves the adapter's whole list, including items past the seven
                            // shown, as the current playlist.
                            ListPreference.getInstance(mactivity).SaveList(mactivity, list);
                            int pos = getAdapterPosition();
                            Model_Stations item = list.get(pos);
                            // Playback state lives in static Constant fields, which HomeActivity
                            // and the services can read: the flags, stream URL, position, full
                            // image URL and station name.
                            Constant.IS_RECORDING = false;
                            Constant.IS_PLAYING = true;
                            Constant.STREAMING_URL = list.get(pos).getStreaming_url();
                            Constant.CURRENT_POSITION = pos;
                            Constant.IMAGE_URL = Constant.IMAGE_URL_API + list.get(pos).getRadio_image();
                            Constant.RADIO_STATION_NAME = list.get(pos).getRadio_name();
                            // Every type except "Podcast" (ignoring case) plays through
                            // BassService after the activity's isAudioPlayService call; podcasts
                            // use RadiophonyService, which is also started as a service.
                            if (!item.getType().equalsIgnoreCase("Podcast")){
                                ((HomeActivity)mactivity).isAudioPlayService();
                                BassService.initialize(mactivity, list.get(pos),1);
                            }else {
                                RadiophonyService.initialize(mactivity, list.get(pos),1);
                                mactivity.startService(new Intent(mactivity, RadiophonyService.class));
                            }
                            // FROM becomes "popular" for popular or radio types and "podcast" for
                            // all others, so a "mystation" favorite is tagged "podcast".
                            if (list.get(pos).getType().equalsIgnoreCase("popular")||list.get(pos).getType().equalsIgnoreCase("radio"))
                                Constant.FROM = "popular";
                            else
                                Constant.FROM = "podcast";
                            ((HomeActivity) mactivity).SetStationList(list);
                            ((HomeActivity) mactivity).SetPlayPause();
                            ((HomeActivity) mactivity).SetPlayerVisible(true);
                            // The item is stamped with the activity's current time before being
                            // saved as a favorite. A new Fragment_Popular is created only to build
                            // its inner addFavorite and execute it.
                            item.setCurrent_time(((HomeActivity) mactivity).GetCurrentTime());
                            (new Fragment_Popular()).new addFavorite(item, mactivity).execute();
                            // Only non-podcast playback starts the activity's music player; for
                            // podcasts, starting RadiophonyService above is the start step.
                            if (!item.getType().equalsIgnoreCase("Podcast"))
                                ((HomeActivity) mactivity).startMusicPlayer();
                        }
                    }
                });
            }
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first means home_menu replaces any items already in the menu instead of adding
        // to them.
        menu.clear();
        inflater.inflate(R.menu.home_menu, menu);
    }


}
