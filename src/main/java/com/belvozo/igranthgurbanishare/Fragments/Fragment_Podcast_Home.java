/*
 * Builds the podcast home screen: three horizontal lists for podcast categories, favorites and
 * recently played podcasts, plus shortcut cards and view links that ask HomeActivity to open a
 * podcast pager at a given index. onCreateView finds the views, wires the clicks, creates the
 * Common, DAO and preference helpers, then calls getData. getData loads the lists and shows either
 * each RecyclerView or its empty-message TextView. The two nested adapters show at most seven rows
 * each. Tapping a podcast row stops current playback, stores the list and station in Constant
 * fields and ListPreference, and restarts RadiophonyService; tapping a category opens
 * Fragment_Poscast_Stations.
 */
package com.belvozo.igranthgurbanishare.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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

public class Fragment_Podcast_Home extends Fragment {
    private TextView ViewCats;
    private TextView ViewPopular;
    private TextView ViewFavs;
    private LinearLayout linearTop;
    private LinearLayout linearBottom;
    private LinearLayout linearBottom1;
    private LinearLayout linearMed;
    private TextView txtCat;
    private TextView txtFav;
    private TextView txtPopular;
    /**
     * Broadcast intent with action send_to_service_data, created once in onCreateView and reused
     * by every podcast row click; its activityMessage extra is overwritten before each send.
     */
    Intent intentForService;
    private TextView title1;
    private TextView title2;
    private TextView title3;
    private CardView op2;
    private CardView op3;
    private CardView op1;
    private CardView op4;
    private CardView op5;
    MyPreference myPreference;
    Common common;
    /**
     * Colors are read from Common in onCreateView and again in onResume; stausColor fills the
     * shortcut cards and every adapter row at bind time, and selected_color fills the four section
     * backgrounds.
     */
    int top_color, stausColor,selected_color;
    FragmentActivity mactivity;
    AddStationDao addStationDao;
    private AddCatDao catDao;
    /**
     * Holds the favorites adapter set on recycle_cat; the recent list in getData uses a separate
     * local adapter.
     */
    StationsListAdapter adapter;
    /**
     * As wired in getData, recycle_cat shows favorites, recycle_popular shows categories and
     * recycle_fav shows recent podcasts.
     */
    RecyclerView recycle_cat, recycle_fav, recycle_popular;
    /**
     * list_stations holds recent podcasts from the DAO, and list_fav holds the podcast-type subset
     * of saved favorites.
     */
    List<Model_Stations> list_stations, list_fav;
    List<Model_Category> list_cats;
    /**
     * Adapter position of the last tapped podcast row, written by StationsListAdapter's click
     * handler.
     */
    int position;
    ImageView iv_station,iv_station1,iv_station2,iv_station3,iv_station4;
    TextView tv_station_name,tv_station_name1,tv_station_name2,tv_station_name3,tv_station_name4;
    int key_press = 0;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The activity is cached because the helpers, adapters and click handlers all need it. The
        // cast throws ClassCastException if the host is not a FragmentActivity, and later casts
        // assume a HomeActivity host.
        mactivity = (FragmentActivity) activity;
    }

@Override
    public void onResume() {
    super.onResume();
    // Colors are read again on every resume and applied to the section backgrounds and shortcut
    // cards. This relies on common and the views being set up in onCreateView, which runs before
    // onResume.
    stausColor = common.statusBarColor();
    top_color = common.toolBarColor();
    selected_color= common.toolBarSelectedColor();
    linearTop.setBackgroundColor(selected_color);
    linearMed.setBackgroundColor(selected_color);
    linearBottom.setBackgroundColor(selected_color);
    linearBottom1.setBackgroundColor(selected_color);

    op1.setBackgroundColor(stausColor);
    op2.setBackgroundColor(stausColor);
    op3.setBackgroundColor(stausColor);
}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view=inflater.inflate(R.layout.fragment_radiio,container,false);
        setHasOptionsMenu(false);
        // init must run before setClicks, which attaches listeners to the views that init finds.
        init(view);
        setClicks();
        intentForService = new Intent("send_to_service_data");
        // The helpers are created before getData, which reads from addStationDao, catDao and
        // myPreference. stausColor is also set here so the adapters have it when they first bind.
        common=new Common(mactivity);
        addStationDao = new AddStationDao(mactivity);
        catDao=new AddCatDao(mactivity);
        myPreference = MyPreference.getInstance(mactivity);
        top_color= common.toolBarColor();

        stausColor =common.statusBarColor();

        // Each RecyclerView gets its own horizontal LinearLayoutManager because a layout manager
        // can be attached to only one RecyclerView at a time.
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(mactivity, LinearLayoutManager.HORIZONTAL, false);
        recycle_cat.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager1
                = new LinearLayoutManager(mactivity, LinearLayoutManager.HORIZONTAL, false);
        recycle_popular.setLayoutManager(layoutManager1);
        LinearLayoutManager layoutManager2
                = new LinearLayoutManager(mactivity, LinearLayoutManager.HORIZONTAL, false);
        recycle_fav.setLayoutManager(layoutManager2);
        // Nested scrolling is off so these horizontal rows don't pass scroll events up to a
        // scrolling parent.
        recycle_popular.setNestedScrollingEnabled(false);
        recycle_cat.setNestedScrollingEnabled(false);
        recycle_fav.setNestedScrollingEnabled(false);
        getData();
        return view;
    }

    private void init(View view) {
        recycle_cat = view.findViewById(R.id.recycle_cat);
        recycle_popular = view.findViewById(R.id.recycle_popular);
        recycle_fav = view.findViewById(R.id.recycle_fav);
        txtCat= view.findViewById(R.id.txtCat);
        txtFav= view.findViewById(R.id.txtFav);
        txtPopular= view.findViewById(R.id.txtPopular);
        ViewCats= view.findViewById(R.id.ViewCats);
        ViewPopular= view.findViewById(R.id.ViewPopular);
        ViewFavs = view.findViewById(R.id.viewFavs);
        title1 = view.findViewById(R.id.title1);
        title2 = view.findViewById(R.id.title2);
        title3 = view.findViewById(R.id.title3);
        linearBottom = view.findViewById(R.id.linearBottom);
        linearBottom1 = view.findViewById(R.id.linearBottom1);
        linearMed = view.findViewById(R.id.linearMed);
        linearTop = view.findViewById(R.id.linearTop);
        title1.setText("Categories");
        title2.setText("Favorite");
        title3.setText("Recent");

        // txtCat is the empty message for recycle_cat, which getData fills with favorites; this
        // explains its text.
        txtCat.setText(" No Favorite Found");

        op1 = view.findViewById(R.id.op1);
        op2 = view.findViewById(R.id.op2);
        op3 = view.findViewById(R.id.op3);
        // The three shortcut cards get fixed icons and labels: op1 History, op2 Download and op3
        // All Podcast. In setClicks their clicks open pager indices 2, 4 and 5.
        op1.setVisibility(View.VISIBLE);
        op2.setVisibility(View.VISIBLE);
        op3.setVisibility(View.VISIBLE);
        iv_station = view.findViewById(R.id.iv_station);
        iv_station1 = view.findViewById(R.id.iv_station1);
        iv_station2 = view.findViewById(R.id.iv_station2);
        iv_station.setImageResource(R.drawable.timer);
        iv_station1.setImageResource(R.drawable.download);
        iv_station2.setImageResource(R.drawable.podcast);
        tv_station_name = view.findViewById(R.id.tv_station_name);
        tv_station_name1 = view.findViewById(R.id.tv_station_name1);
        tv_station_name2 = view.findViewById(R.id.tv_station_name2);
        tv_station_name.setText("History");
        tv_station_name1.setText("Download");
        tv_station_name2.setText("All Podcast");
    }

    private void setClicks() {
        // Every link and card hides HomeActivity's tab bar and calls SetupPodacstPager with its
        // own index: -1 here, 1 for categories and 3 for favorites. This link is the only one that
        // does not set Constant.CURRENT_TYPE to Podcast.
        ViewPopular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity.tabLayout.setVisibility(View.GONE);
                ((HomeActivity)mactivity).SetupPodacstPager(-1);
                // SetPlayPause is posted 100 ms later on the main thread's looper, so it runs
                // after this click handler and the pager setup call have returned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((HomeActivity)mactivity).SetPlayPause();
                    }
                },100);
            }
        });
        ViewCats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity.tabLayout.setVisibility(View.GONE);
                Constant.CURRENT_TYPE="Podcast";
                ((HomeActivity)mactivity).SetupPodacstPager(1);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((HomeActivity)mactivity).SetPlayPause();
                    }
                },100);
            }
        });
        ViewFavs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity.tabLayout.setVisibility(View.GONE);
                Constant.CURRENT_TYPE="Podcast";
                ((HomeActivity)mactivity).SetupPodacstPager(3);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((HomeActivity)mactivity).SetPlayPause();
                    }
                },100);
            }
        });
        op1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity.tabLayout.setVisibility(View.GONE);
                Constant.CURRENT_TYPE = "Podcast";
                ((HomeActivity) mactivity).SetupPodacstPager(2);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((HomeActivity) mactivity).SetPlayPause();
                    }
                }, 100);
            }
        });
        op2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity.tabLayout.setVisibility(View.GONE);
                Constant.CURRENT_TYPE="Podcast";
                ((HomeActivity)mactivity).SetupPodacstPager(4);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((HomeActivity)mactivity).SetPlayPause();
                    }
                },100);
            }
        });
        op3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomeActivity.tabLayout.setVisibility(View.GONE);
                Constant.CURRENT_TYPE="Podcast";
                ((HomeActivity)mactivity).SetupPodacstPager(5);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((HomeActivity)mactivity).SetPlayPause();
                    }
                },100);
            }
        });
    }

    void getData(){
        list_stations=new ArrayList<>();
        // The DAO result replaces the empty list just created. It may be null, which the check
        // further down handles.
        list_stations=addStationDao.GetRecent1("podcast");
        list_cats=catDao.GetCats("podcast");
        // Favorites of every type come from preferences, and only those whose type equals Podcast,
        // ignoring case, are kept. For example, types Radio, podcast and Podcast give two entries.
        // A null favorites list leaves list_fav empty.
        List<Model_Stations> favorites = myPreference.getFavorites(mactivity);
        list_fav = new ArrayList<>();
        if(favorites!=null){
            for (int i=0;i<favorites.size();i++){
                if(favorites.get(i).getType().equalsIgnoreCase("Podcast")){
                    list_fav.add(favorites.get(i));
                }
            }
        }

        // Each section shows its RecyclerView when its list is non-null and non-empty; otherwise
        // it hides the RecyclerView and shows the matching empty-message TextView.
        if (list_cats != null && list_cats.size() > 0) {
            if (list_cats.isEmpty()) {
                recycle_popular.setVisibility(View.GONE);
                txtPopular.setVisibility(View.VISIBLE);
            } else {
                // When the showALL preference is off, the categories go through
                // Fragment_Radio.SortListCat before the adapter is built.
                if (!myPreference.showALL()) {
                    Fragment_Radio.SortListCat(list_cats);
                }
                recycle_popular.setVisibility(View.VISIBLE);
                txtPopular.setVisibility(View.GONE);
                StationsCatAdapter popularAdapter = new StationsCatAdapter(list_cats);
                recycle_popular.setAdapter(popularAdapter);
                popularAdapter.notifyDataSetChanged();
            }
        } else {
            recycle_popular.setVisibility(View.GONE);
            txtPopular.setVisibility(View.VISIBLE);
        }


        if (list_stations != null && list_stations.size() > 0) {
            if (list_stations.isEmpty()) {
                recycle_fav.setVisibility(View.GONE);
                txtFav.setVisibility(View.VISIBLE);
            } else {
                if (!myPreference.showALL()) {
                    Fragment_Radio.SortList(list_stations);
                }
                recycle_fav.setVisibility(View.VISIBLE);
                txtFav.setVisibility(View.GONE);
                // This local adapter shadows the field, which keeps pointing at the favorites
                // adapter.
                StationsListAdapter adapter = new StationsListAdapter(list_stations);
                recycle_fav.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        } else {
            recycle_fav.setVisibility(View.GONE);
            txtFav.setVisibility(View.VISIBLE);
        }




        // Favorites go into recycle_cat, with txtCat as their empty message.
        if (list_fav != null && list_fav.size()>0) {
            if(list_fav.isEmpty()){
                recycle_cat.setVisibility(View.GONE);
                txtCat.setVisibility(View.VISIBLE);
            }else{
                recycle_cat.setVisibility(View.VISIBLE);
                txtCat.setVisibility(View.GONE);
                adapter = new StationsListAdapter(list_fav);
                recycle_cat.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }else{
            recycle_cat.setVisibility(View.GONE);
            txtCat.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows podcast stations with name and image. Rows are capped at seven, but a click passes the
     * whole list on to playback.
     */
    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.StationViewHolder>
    {

        List<Model_Stations> list;


        StationsListAdapter(List<Model_Stations> list)
        {
            this.list=list;
        }

        @Override
        public StationsListAdapter.StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.podcast_row, parent,false);
            return new StationViewHolder(view);

        }

        @Override
        public void onBindViewHolder(final StationsListAdapter.StationViewHolder holder, final int position)
        {
            // stausColor is read at bind time, so rows bound after a resume use the color read in
            // that onResume.
            holder.card.setBackgroundColor(stausColor);
            holder.tv_station_name.setText(list.get(position).getRadio_name());
            // The image URL is IMAGE_URL_API plus the station's image path, and the app icon is
            // shown while Picasso loads it.
            Picasso.with(mactivity).load(Constant.IMAGE_URL_API + list.get(position).getRadio_image()).placeholder(R.drawable.app_icon_sahib).into(holder.iv_station);
        }


        @Override
        public int getItemCount()
        {
            // At most seven items are shown: a list of 3 shows 3, and a list of 12 shows only its
            // first 7.
            if(list.size()<7){
                return list.size();
            }else{
                return 7;
            }
        }


        public class StationViewHolder extends RecyclerView.ViewHolder
        {
            TextView tv_station_name;
            ImageView iv_station;
            CardView card;


            public StationViewHolder(View itemView)
            {
                super(itemView);
                tv_station_name = itemView.findViewById(R.id.tv_station_name);
                iv_station = itemView.findViewById(R.id.iv_station);
                card = itemView.findViewById(R.id.card);
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // While a recording is running, no playback starts; instead the user gets
                        // a toast and the player panel is expanded.
                        if (Constant.IS_RECORDING_ALIVE) {
                            Toast.makeText(mactivity, "Recording in progress!!", Toast.LENGTH_SHORT).show();
                            HomeActivity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                        } else {
                            // The saved list is cleared first and then replaced with this
                            // adapter's list further down.
                            ListPreference.getInstance(mactivity).clear();
                            // If something is playing, the service is sent activityMessage 24 and
                            // then 40 through the same intent. putExtra overwrites the value, so
                            // the two broadcasts carry those values in that order.
                            if (Constant.IS_PLAYING) {
                                intentForService.putExtra("activityMessage", 24);
                                mactivity.sendBroadcast(intentForService);
                                intentForService.putExtra("activityMessage", 40);
                                mactivity.sendBroadcast(intentForService);
                            }
                            // Any existing player and its service are stopped before the service
                            // is initialized with the new station and started again.
                            if (RadiophonyService.exoPlayer != null) {
                                RadiophonyService.exoPlayer.stop();
                                mactivity.stopService(new Intent(mactivity, RadiophonyService.class));
                            }

                            // getAdapterPosition gives the row's index in list. That same index
                            // goes into CURRENT_POSITION and matches the saved list, because the
                            // full list is saved, not only the seven shown rows.
                            int position = getAdapterPosition();
                            Fragment_Podcast_Home.this.position = position;
                            Model_Stations modelStations = list.get(position);

                            ListPreference.getInstance(mactivity).SaveList(mactivity, list);
                            // These Constant fields are set before the service starts: source
                            // podcast, playing on, recording off, the tapped position and the
                            // station's stream URL.
                            Constant.FROM = "podcast";
                            Constant.IS_PLAYING = true;
                            Constant.IS_RECORDING = false;
                            Constant.CURRENT_POSITION = position;
                            Constant.STREAMING_URL = list.get(position).getStreaming_url();
                            // The service is initialized with the chosen station and the value 1
                            // before startService is called.
                            RadiophonyService.initialize(mactivity,list.get(position),1);
                            mactivity.startService(new Intent(mactivity, RadiophonyService.class));
                            Log.e("Stations", "Url is=== " + Constant.STREAMING_URL);

                            // The image URL and station name are stored in Constant before the
                            // HomeActivity calls below.
                            Constant.IMAGE_URL = Constant.IMAGE_URL_API + list.get(position).getRadio_image();
                            Constant.RADIO_STATION_NAME = list.get(position).getRadio_name();
                            ((HomeActivity) mactivity).SetStationList(list);
                            ((HomeActivity) mactivity).SetPlayPause();
                            ((HomeActivity) mactivity).SetPlayerVisible(true);
                            ((HomeActivity) mactivity).StartHandler();
                            Constant.IS_HANDLER_ACTIVE = true;
                            // The station is stamped with HomeActivity's current time and then
                            // passed to Fragment_Popular's addFavorite task, which is started with
                            // execute.
                            modelStations.setCurrent_time(((HomeActivity) mactivity).GetCurrentTime());
                            new Fragment_Popular().new addFavorite(modelStations, mactivity).execute();
                        }
                    }
                });
            }
        }

    }


    /**
     * Shows podcast categories, capped at seven rows; tapping a row opens the stations of that
     * category.
     */
    public class StationsCatAdapter extends RecyclerView.Adapter<StationsCatAdapter.StationViewHolder>
    {

        List<Model_Category> list;


        StationsCatAdapter(List<Model_Category> list)
        {
            this.list=list;
        }

        @Override
        public StationsCatAdapter.StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.podcast_row, parent,false);
            return new StationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final StationsCatAdapter.StationViewHolder holder, final int position)
        {
            holder.cardView.setBackgroundColor(stausColor);
            holder.tv_station_name.setText(list.get(position).getCat_name());
            // The category image is loaded from IMAGE_URL_API plus the category image path, with
            // no placeholder, unlike the station rows.
            Picasso.with(mactivity).load(Constant.IMAGE_URL_API + list.get(position).getCat_image_url()).into(holder.iv_genre);



        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount()
        {
            // Same seven-item cap as the station list: 10 categories show only the first 7.
            if(list.size()<7){
                return list.size();
            }else{
                return 7;
            }
        }


        public class StationViewHolder extends RecyclerView.ViewHolder
        {
            TextView tv_station_name;
            ImageView iv_genre;
            CardView cardView;
            public StationViewHolder(View itemView)
            {
                super(itemView);
                cardView = (CardView) itemView.findViewById(R.id.card);
                tv_station_name = itemView.findViewById(R.id.tv_station_name);
                iv_genre = itemView.findViewById(R.id.iv_station);
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position=getAdapterPosition();
                        // The category id and title are written into Constant before
                        // CreateFragment is called with a new Fragment_Poscast_Stations.
                        Constant.CAT_ID=list.get(position).getCat_id();
                        Constant.STATION_LIST_TITLE = list.get(position).getCat_name();
                        ((HomeActivity)mactivity).CreateFragment(new Fragment_Poscast_Stations());
                    }
                });
            }
        }
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is cleared before home_menu is inflated, so any items already in it don't stay
        // alongside it.
        menu.clear();
        inflater.inflate(R.menu.home_menu, menu);
    }
}
