/*
 * Shows the stations of one category in a searchable list, lets the user play, favourite, share or
 * report a station, and refreshes the stored station and category tables from the network. The
 * list on screen comes only from the local station table, read by Constant.CAT_ID in CallApi on
 * creation, on swipe-to-refresh and at the end of a reload. A reload runs as a chain: CallApi1
 * fetches stations, Savelinks writes them and then calls CallCatApi, whose SaveCats writes
 * categories and calls CallApi again, with progressDialog1 handed over to progressDialog on the
 * way. A long press or a row's option icon stores the row in click_index and swaps the header for
 * an action bar whose buttons read list_stations at that index. Tapping a row stops the ExoPlayer
 * radio service if one exists, starts BassService for the station and publishes it through
 * Constant fields and HomeActivity.
 */
package com.belvozo.igranthgurbanishare.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Activities.PlayerBASSActivity;
import com.belvozo.igranthgurbanishare.Activities.Settings;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Model_Category;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.Model.Online_Api;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.ListPreference;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.AddCatDao;
import com.belvozo.igranthgurbanishare.downloader.db.AddStationDao;
import com.belvozo.igranthgurbanishare.downloader.db.DownloadDao;
import com.belvozo.igranthgurbanishare.downloader.db.OnlineDao;
import com.belvozo.igranthgurbanishare.downloader.db.RunningDao;
import com.belvozo.igranthgurbanishare.downloader.model.Downloader;
import com.belvozo.igranthgurbanishare.downloader.utils.StorageUtils;
import com.belvozo.igranthgurbanishare.util.Common;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing OnRefreshListener routes the swipe gesture to onRefresh, which only rereads the
 * local table and never contacts the network.
 */
public class Fragment_Stations extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onAttach and used as the Context for every DAO, dialog, toast and intent here; the
     * cast needs the host to be a FragmentActivity, and the click handlers further cast it to
     * HomeActivity.
     */
    FragmentActivity mactivity;
     AVLoadingIndicatorView avLoadingIndicatorView;
     RelativeLayout relative;
    Toolbar toolbar;
    MyPreference myPreference;
     ImageView iv_player,btnDownload,btnFav,btnInfo,btnShare;
    LinearLayout linearOption, linearOpt;
    RelativeLayout mRelative;
    RelativeLayout relatove1;
    ImageView btnOption;
    TextView tv_About, tv_Disc, tv_Report, tv_Settings;
    /**
     * -1 means no row is selected. The option icon and the long press set it to the adapter
     * position, hideOPtions resets it, onBindViewHolder highlights the row at this index, and the
     * action bar buttons read list_stations at this index.
     */
    int click_index = -1;
    /**
     * progressDialog1 covers the station download started by the reload button; progressDialog
     * covers the save and category phase that follows.
     */
    private ProgressDialog progressDialog,progressDialog1;
    private RunningDao rdao;

    /**
     * One shared Intent whose action string is matched by the receiver of service messages; row
     * clicks put an extra on it before broadcasting.
     */
    private Intent intentForService;
    /**
     * Overwritten for each audio file found on disk in checkFile; they hold only the last records
     * saved.
     */
    private Downloader downloader, downloader1;
    DownloadDao dao;
    private List<Model_Category> list_cat;
    private AddCatDao catDao;
    private LinearLayout linearMsg;
    private Animation bottomUp, bottomDown;
    private TextView txtOk;
    FloatingActionButton  btnFplay;
    /**
     * Theme colours read from Common in onResume; they keep the int default 0 until the first
     * onResume runs.
     */
    int top_color, status_color, b_color;
    ImageView iv_reload, iv_back;
    RecyclerView recyclerView;
    Common common;
    /**
     * Created only in CallApi once stored data is non-empty, so it stays null until then, which is
     * why the search listeners check it before filtering.
     */
    StationsListAdapter adapter;
    /**
     * Created lazily on the first row selection and used only to prepare and show the lyrics
     * dialog for the selected station.
     */
    Fragment_Poscast_Stations fragment_poscast_stations;
    OnlineDao onlineDao;
    AddStationDao stationDao;
    SearchView searchView;
    SwipeRefreshLayout refreshLayout;
    /**
     * The stations shown; CallApi replaces it with the stored rows and CallApi1 replaces it with
     * freshly downloaded ones before they are saved.
     */
    List<Model_Stations> list_stations;
    TextView tv_title;



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Keeping the activity here lets the click handlers reach it even while getActivity would
        // need a null check.
        mactivity= (FragmentActivity) context;
    }

    Menu menu1;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view=inflater.inflate(R.layout.fragment_stations,container,false);
        // Without this call the framework never calls onCreateOptionsMenu or onOptionsItemSelected
        // for this fragment.
        setHasOptionsMenu(true);
        myPreference = MyPreference.getInstance(mactivity);
        // Built once here and reused by every row click, so the extra put on it stays set for
        // later broadcasts.
        intentForService = new Intent("send_to_service_data");
        common    = new Common(mactivity);
        onlineDao = new OnlineDao(mactivity);
        rdao = new RunningDao(mactivity);
        dao = new DownloadDao(mactivity);
        catDao = new AddCatDao(mactivity);
        recyclerView=(RecyclerView) view.findViewById(R.id.recycler_pager);
        recyclerView=(RecyclerView) view.findViewById(R.id.recycler_pager);
        stationDao=new AddStationDao(mactivity);
        avLoadingIndicatorView=(AVLoadingIndicatorView) view.findViewById(R.id.avi);
        relative=(RelativeLayout) view.findViewById(R.id.relative);
        iv_reload=(ImageView) view.findViewById(R.id.iv_reload);
        iv_back=(ImageView) view.findViewById(R.id.iv_back);
        searchView=(SearchView) view.findViewById(R.id.searchview);
        tv_title=(TextView) view.findViewById(R.id.tv_title);
        iv_player=(ImageView) view.findViewById(R.id.iv_player);
        btnDownload=(ImageView) view.findViewById(R.id.btnDownload);
        btnFav=(ImageView) view.findViewById(R.id.btnFav);
        btnInfo=(ImageView) view.findViewById(R.id.btnInfo);
        btnShare=(ImageView) view.findViewById(R.id.btnShare);
        mRelative = (RelativeLayout) view.findViewById(R.id.mRelative);
        linearOption = (LinearLayout) view.findViewById(R.id.linearOption);
        // The popup menu and the selection action bar both start hidden; showOptions and btnOption
        // make them visible.
        linearOption.setVisibility(View.GONE);
        linearOpt = (LinearLayout) view.findViewById(R.id.linearOpt);
        linearOpt.setVisibility(View.GONE);
        relatove1=(RelativeLayout) view.findViewById(R.id.relatove1);
        btnOption = (ImageView) view.findViewById(R.id.btnOption);
        btnOption.setVisibility(View.VISIBLE);
        tv_About = (TextView) view.findViewById(R.id.tv_About);
        tv_Disc = (TextView) view.findViewById(R.id.tv_Disc);
        tv_Report = (TextView) view.findViewById(R.id.tv_Report);
        tv_Settings = (TextView) view.findViewById(R.id.tv_Settings);
        btnFplay=  (FloatingActionButton) view.findViewById(R.id.float_play);
        // The popup first offers About and Settings; btnOption later swaps these for Report while
        // a row is selected.
        tv_About.setVisibility(View.VISIBLE);
        tv_Settings.setVisibility(View.VISIBLE);
        tv_Report.setVisibility(View.GONE);
        // A first tint from resources; onResume replaces it with the theme colour from Common.
        btnFplay.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.buffered_color)));
        refreshLayout=(SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);

        refreshLayout.setColorSchemeResources(R.color.md_deep_orange_600,
                R.color.md_green_600,
                R.color.md_red_600);
        refreshLayout.setOnRefreshListener(this);

        // Posting defers the first load until the refresh layout is attached, so the spinner set
        // inside the runnable can be drawn; onActivityCreated also calls CallApi.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                CallApi();
            }
        });


        bottomUp = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_down);
        btnFplay=(FloatingActionButton) view.findViewById(R.id.float_play);
        btnFplay.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.buffered_color)));
        linearMsg = (LinearLayout) view.findViewById(R.id.linearMsg);
        txtOk = (TextView) view.findViewById(R.id.txtOk);
        // Slides the message panel down and hides it.
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearMsg.startAnimation(bottomDown);
                linearMsg.setVisibility(View.GONE);

            }
        });


        // The lyrics dialog exists only after a row was selected, because SetupLyrics runs in the
        // selection handlers; the null check covers taps before any selection.
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fragment_poscast_stations!=null)
                    fragment_poscast_stations.lyricsDialog.show();

            }
        });
        // Shares the selected station's name and category name; it relies on click_index having
        // been set by a row selection, which is the only way the action bar becomes visible.
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                common.Share(list_stations.get(click_index).getRadio_name(),list_stations.get(click_index).getCat_name());
            }
        });

        // Opens the full player only while Constant.IS_PLAYING is set; otherwise the tap does
        // nothing.
        btnFplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Constant.IS_PLAYING) {
                    Intent intent = new Intent(mactivity, PlayerBASSActivity.class);
                    startActivity(intent);
                }
            }
        });

        // Any touch on the root layout closes the popup menu; returning false lets the touch
        // continue to the views below.
        mRelative.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (linearOption.getVisibility() == View.VISIBLE) {
                    linearOption.setVisibility(View.GONE);
                }

                return false;
            }
        });
        // Scrolling or tapping the list also closes the popup, again without consuming the event.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                linearOption.setVisibility(View.GONE);
                return false;
            }
        });

        // Acts only while the selection action bar is shown: it opens the popup with Report
        // visible and About and Settings hidden, and those visibilities stay until changed again.
        btnOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linearOpt.getVisibility() == View.VISIBLE) {
                    linearOption.setVisibility(View.VISIBLE);
                    tv_Report.setVisibility(View.VISIBLE);
                    tv_About.setVisibility(View.GONE);
                    tv_Settings.setVisibility(View.GONE);
                }


            }
        });

        // Each popup entry first hides the popup, then opens its target.
        tv_Settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearOption.setVisibility(View.GONE);
                Intent intent = new Intent(mactivity, Settings.class);
                startActivity(intent);
            }
        });
        tv_About.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearOption.setVisibility(View.GONE);
                ((HomeActivity) mactivity).CreateFragment(new Fragment_About());


            }
        });
        tv_Disc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearOption.setVisibility(View.GONE);
                ((HomeActivity) mactivity).show_disclaimer();
            }
        });
        // Reports the selected station by name through HomeActivity, so it depends on click_index
        // from a row selection.
        tv_Report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ((HomeActivity) mactivity).showReport(list_stations.get(click_index).getRadio_name());
            }
        });

        // The title comes from a shared constant, which the search close listener also restores.
        tv_title.setText(Constant.STATION_LIST_TITLE);

        // Back first clears an active row selection; only when none is shown does it pop the
        // fragment and restore the host's frame and app bar.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception here, including a failed cast to HomeActivity, is swallowed and
                // the tap has no effect.
                try {
                    if (linearOpt.getVisibility() == View.VISIBLE)
                    hideOPtions();
                    else {
                        ((HomeActivity) mactivity).getSupportFragmentManager().popBackStack();
                        ((HomeActivity) mactivity).SetFrameVisible(false);
                        HomeActivity.appbarLayout.setVisibility(View.VISIBLE);

                    }
                }
                catch (Exception ex){}
            }
        });
        // Same rule as the floating button: the player opens only while something is playing.
        iv_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Constant.IS_PLAYING) {
                    Intent intent = new Intent(mactivity, PlayerBASSActivity.class);
                    startActivity(intent);
                }
            }
        });
        // Reload hides the empty-state layout and starts the network chain only when a connection
        // exists. The loading indicator is shown only then too.
        iv_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common common=new Common(mactivity);
                if(common.isNetworkConnected()) {
                    relative.setVisibility(View.GONE);
                    avLoadingIndicatorView.setVisibility(View.VISIBLE);
                    // Not cancelable, so it stays until Savelinks.onPreExecute or one of
                    // CallApi1's failure paths dismisses it.
                    progressDialog1 = new ProgressDialog(mactivity);
                    progressDialog1.setMessage("Please Wait");
                    progressDialog1.show();
                    progressDialog1.setCancelable(false);
                    CallApi1();
                }else {
                    Toast.makeText(mactivity, "No internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Keeps this fragment instance across configuration changes, so fields such as
        // list_stations and click_index survive a rotation.
        setRetainInstance(true);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mactivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.invalidateItemDecorations();
        // Must run after searchView and tv_title are bound above, since SetSearch attaches
        // listeners to both.
        SetSearch();
        btnFav.setVisibility(View.VISIBLE);
        // Toggles the selected station's favourite state and updates this button's icon; the row's
        // own heart icon is refreshed only when that row is bound again.
        btnFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myPreference.isFavorite(list_stations.get(click_index))) {
                    myPreference.removeFavorite(mactivity,list_stations.get(click_index));
                    btnFav.setImageResource(R.drawable.ic_fav);

                } else {
                    myPreference.addFavorite(mactivity,list_stations.get(click_index));
                    btnFav.setImageResource(R.drawable.ic_fav_fill);
                }
            }
        });

        return view;
    }

    /**
     * Builds a title-less disclaimer dialog tinted with the colours read in onResume; any failure
     * while building it is logged and the dialog is skipped.
     */
    private void ShowDisclaimer() {

        try {
            final Dialog dialog = new Dialog(mactivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.disclaimer);
            TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
            Button btnSend = (Button) dialog.findViewById(R.id.btnSend);
            RelativeLayout relative = (RelativeLayout) dialog.findViewById(R.id.relative);
            relative.setBackgroundColor(this.top_color);
            tvTitle.setBackgroundColor(this.status_color);
            btnSend.setBackgroundColor(b_color);
            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // Window attributes are copied and set after show, widening the dialog to the screen
            // width while its height follows its content.
            dialog.show(); // for show the dialog
            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
            wmlp.copyFrom(dialog.getWindow().getAttributes());

            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(wmlp);

        } catch (Exception e) {
            Log.e("tagggg", e.toString());
        }
    }

    /**
     * Wires the in-layout SearchView so the title hides while searching and each typed change
     * filters the adapter.
     */
    public void SetSearch() {
        searchView.setQueryHint("Search");
        changeSearchViewTextColor(searchView);

        // Returning false lets the SearchView carry on with its own collapse after the title comes
        // back.
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(Constant.STATION_LIST_TITLE);
                return false;
            }
        });
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_title.setVisibility(View.GONE);
            }
        });
        // A focus change first clears an active row selection; otherwise the title is shown only
        // while the search field is collapsed to its icon.
        searchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (linearOpt.getVisibility() == View.VISIBLE)
                    hideOPtions();
                else {
                    if (searchView.isIconified())
                                   tv_title.setVisibility(View.VISIBLE);
                    else
                        tv_title.setVisibility(View.GONE);
                }
            }
        });

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_title.setVisibility(View.GONE);

            }
        });
        // Submitting does nothing extra because filtering already happens on each keystroke below.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                System.out.println("tap");
                tv_title.setVisibility(View.GONE);
                if(adapter!=null)
                    adapter.filter(newText);
                return false;
            }
        });
    }
    /**
     * Shows or hides the menu items in group1; does nothing before onCreateOptionsMenu has stored
     * menu1.
     */
    private void  hidegroup1(boolean isShow){
        if(menu1!=null){
            menu1.setGroupVisible(R.id.group1,isShow);
        }
    }
    /**
     * Shows or hides the selection menu group and, when showing, sets the favourite icon for the
     * row at click_index; the list size check guards an empty list.
     */
    private void  hidegroupOP(boolean isShow){
        if(menu1!=null){
            menu1.setGroupVisible(R.id.select_group,isShow);
            if(isShow){
                if(list_stations!=null&&list_stations.size()>0){
                    if (myPreference.isFavorite(list_stations.get(click_index))) {
                        menu1.findItem(R.id.action_fav) .setIcon(R.drawable.ic_fav_fill);
                    } else {
                        menu1.findItem(R.id.action_fav) .setIcon(R.drawable.ic_fav);
                    }
                }

            }
        }
    }
    /**
     * Clears whatever the menu already holds and inflates R.menu.menu, then keeps a reference for
     * the two group helpers; group1 starts visible and the selection group hidden.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.menu, menu);
        menu1=menu;
        hidegroup1(true);
        hidegroupOP(false);

    }

    /**
     * The search action installs a new SearchView as the item's collapsible action view, styled
     * white and filtering the same adapter on each change.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                SearchView searchView = new SearchView(((HomeActivity) getActivity()).getSupportActionBar().getThemedContext());
                searchView.setQueryHint("Search Genre");
                changeSearchViewTextColor(searchView);
                MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM |
                        MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                MenuItemCompat.setActionView(item, searchView);
                // The HTML font tag gives the hint a grey colour, replacing the plain hint set a
                // few lines above.
                Spanned sp = Html.fromHtml("<font color = #757575>" + getResources().getString(R.string.action_search) + "</font>");
                searchView.setQueryHint(sp);
                searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        System.out.println("search query submit");
                        return false;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        System.out.println("tap");
                        if(adapter!=null)
                        adapter.filter(newText);
                        return false;
                    }
                });


                // Returning true marks the item as handled, so the superclass is not consulted for
                // it.
                return true;


            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Reaches the SearchView's inner text field by its support-library id and makes text and hint
     * white at 16 size; 0xffffffff is opaque white in ARGB.
     */
    private void changeSearchViewTextColor(ViewGroup view) {
        SearchView.SearchAutoComplete searchText = (SearchView.SearchAutoComplete) view.findViewById(R.id.search_src_text);
        searchText.setHintTextColor(getResources().getColor(android.R.color.white));
        searchText.setTextSize(16);
        searchText.setTextColor(0xffffffff);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * A second load once the activity is created; CallApi only reads the local table, so running
     * it twice redraws the same data.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        CallApi();

    }

    /**
     * Binds Model_Stations rows; list is what is shown and is filtered in place, while temp is a
     * full copy taken at construction that every filter starts from.
     */
    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.StationViewHolder> {
        List<Model_Stations> list;
        List<Model_Stations> temp;

        /**
         * list keeps the caller's reference, so when built from list_stations, as CallApi does,
         * filtering also changes list_stations and click positions in the row handlers point into
         * the filtered rows.
         */
        StationsListAdapter(List<Model_Stations> list) {
            this.list = list;
            temp = new ArrayList<>();
            temp.addAll(this.list);
        }

        @Override
        public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_list_row, parent, false);
            return new StationViewHolder(view);
        }

        /**
         * Every bind resets the background before possibly highlighting it, because recycled
         * holders would otherwise keep the highlight of the row they showed before.
         */
        @Override
        public void onBindViewHolder(StationViewHolder holder, int position) {
            holder.tv_radio_name.setText(list.get(position).getRadio_name());
            holder.tv_category_name.setText(list.get(position).getCat_name());
            holder.relative_list.setBackgroundColor(top_color);
            if(click_index==position)
                holder.relative_list.setBackgroundColor(common.toolBarSelectedColor());

            // The image path from the station is appended to the API image base URL; the app icon
            // shows while loading and when nothing loads.
            Picasso.with(mactivity)
                    .load(Constant.IMAGE_URL_API + list_stations.get(position).getRadio_image())
                    .placeholder(R.drawable.app_icon_sahib)
                    .into(holder.iv_radio_image);
            // Recomputed on each bind because the heart icon of a recycled view belongs to its
            // previous row.
            CheckFavourite(position,holder.iv_fav);

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        public class StationViewHolder extends RecyclerView.ViewHolder {
            CardView cardView;
            TextView tv_category_name, tv_radio_name;
            ImageView iv_radio_image,imgOp,iv_fav;
            RelativeLayout relative_list;

            /**
             * Looks up the row views once and attaches the row's click, long-press, option and
             * favourite handlers, which all use getAdapterPosition at the time of the event.
             */
            public StationViewHolder(View itemView) {
                super(itemView);

                tv_radio_name = (TextView) itemView.findViewById(R.id.tv_radio_name);
                tv_category_name = (TextView) itemView.findViewById(R.id.tv_category_name);
                iv_radio_image = (ImageView) itemView.findViewById(R.id.iv_radio);
                imgOp=(ImageView) itemView.findViewById(R.id.imgOp);
                iv_fav=(ImageView) itemView.findViewById(R.id.iv_fav);
                relative_list=(RelativeLayout) itemView.findViewById(R.id.relative_list);
                imgOp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the selection first, since showOptions and the highlight in
                        // onBindViewHolder both read click_index.
                        click_index = getAdapterPosition();
                        if (fragment_poscast_stations == null) {
                            fragment_poscast_stations = new Fragment_Poscast_Stations();
                        }
                        fragment_poscast_stations.SetupLyrics(list_stations.get(click_index),mactivity);
                        showOptions();
                        // Redraws every row so the old highlight clears and the new one appears.
                        StationsListAdapter.this.notifyDataSetChanged();
                    }
                });
                // Closes the popup, then flips the favourite state of the tapped station and sets
                // the icon to match the new state.
                iv_fav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        linearOption.setVisibility(View.GONE);
                        int position=getAdapterPosition();
                        Model_Stations station=list_stations.get(position);
                        if (MyPreference.getInstance(mactivity).isFavorite(station))
                        {
                            iv_fav.setImageResource(R.drawable.ic_fav);

                            MyPreference.getInstance(mactivity).removeFavorite(mactivity,station);
                        }
                        else
                        {
                            iv_fav.setImageResource(R.drawable.ic_fav_fill);
                            MyPreference.getInstance(mactivity).addFavorite(mactivity,station);
                        }

                    }
                });
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        click_index=getAdapterPosition();
                        if (fragment_poscast_stations == null) {
                            fragment_poscast_stations = new Fragment_Poscast_Stations();
                        }
                        fragment_poscast_stations.SetupLyrics(list_stations.get(click_index),mactivity);
                        showOptions();
                        StationsListAdapter.this.notifyDataSetChanged();
                        // Returning true consumes the long press, so on release the row's click
                        // listener does not run.
                        return true;
                    }
                });
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // While a recording runs, switching stations is refused and the sliding
                        // player panel is opened instead.
                        if (Constant.IS_RECORDING_ALIVE) {
                            Toast.makeText(mactivity, "Recording in progress!!", Toast.LENGTH_SHORT).show();
                            HomeActivity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                        } else {
                            linearOption.setVisibility(View.GONE);
                            // The saved play list is cleared before the new one is stored further
                            // down.
                            ListPreference.getInstance(mactivity).clear();
                            Log.e("Fragment_station", list_stations.get(getAdapterPosition()).getStreaming_url());
                            // When something already plays, a message with code 24 is broadcast on
                            // the shared service intent before the new station starts.
                            if (Constant.IS_PLAYING) {
                                intentForService.putExtra("activityMessage", 24);
                                mactivity.sendBroadcast(intentForService);
                            }
                            // Stops and releases the ExoPlayer held by RadiophonyService and stops
                            // that service, so only BassService plays after this click.
                            if (RadiophonyService.exoPlayer != null) {
                                RadiophonyService.exoPlayer.stop();
                                mactivity.stopService(new Intent(mactivity, RadiophonyService.class));
                                RadiophonyService.exoPlayer = null;
                            }
                            int position = getAdapterPosition();
                            Model_Stations station=list_stations.get(position);
                            BassService.initialize(mactivity, list_stations.get(position), 1);
                            // These static fields carry the current station to the player screen
                            // and other fragments: URL, image path, name and its position in this
                            // list.
                            Constant.IS_PLAYING = true;
                            Constant.IS_RECORDING = false;
                            Constant.CURRENT_POSITION = position;
                            Constant.STREAMING_URL = list_stations.get(position).getStreaming_url();
                            Constant.IMAGE_URL = Constant.IMAGE_URL_API + list_stations.get(position).getRadio_image();
                            Constant.RADIO_STATION_NAME = list_stations.get(position).getRadio_name();
                            // Saves the whole current list, filtered or not, as the play list,
                            // then lets HomeActivity start its player, take the list and show the
                            // player controls.
                            ListPreference.getInstance(mactivity).SaveList(mactivity, list_stations);
                            ((HomeActivity) mactivity).startMusicPlayer();
                            ((HomeActivity) mactivity).SetStationList(list_stations);

                            ((HomeActivity) mactivity).SetPlayPause();

                            ((HomeActivity) mactivity).SetPlayerVisible(true);
                            // Marks that playback was started from a category list.
                            Constant.FROM = "cat";

                            // Stamps the station with HomeActivity's current time, then runs
                            // Fragment_Popular's inner addFavorite task with it; a throwaway
                            // Fragment_Popular instance is needed only because that task is a
                            // non-static inner class.
                            station.setCurrent_time(((HomeActivity) mactivity).GetCurrentTime());
                            Fragment_Popular fragment_popular=new Fragment_Popular();
                            fragment_popular.new addFavorite(station,mactivity).execute();

                        }
                    }
                });


            }
        }

        /**
         * Case-insensitive substring match on the station name, rebuilt from temp each time. For
         * example, with temp holding Alpha Radio and Beta, the query al keeps only Alpha Radio,
         * and an empty query restores both.
         */
        public void filter(String charText) {
            charText = charText.toLowerCase(Locale.getDefault());
            // Clearing list first is what makes each call start from the full copy rather than
            // narrowing the previous result.
            list.clear();
            if (charText.length() == 0) {
                list.addAll(temp);
            } else {
                for (Model_Stations nc : temp) {
                    if (nc.getRadio_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                        list.add(nc);
                    }
                }
            }

            notifyDataSetChanged();
        }
    }




    /**
     * Colours are reread on each resume so theme changes made in Settings show on return; they
     * tint the floating button and the header.
     */
    @Override
    public void onResume() {
        super.onResume();
        top_color=common.toolBarColor();
        b_color = common.getFloatColor();
        status_color=common.statusBarColor();
        btnFplay.setBackgroundTintList(ColorStateList.valueOf(b_color));
        relatove1.setBackgroundColor(top_color);
    }

    /**
     * Swipe-to-refresh rereads the local table only; fetching from the network happens through the
     * reload button.
     */
    @Override
    public void onRefresh() {
        CallApi();
    }

    /**
     * Sets the heart icon to filled or empty from MyPreference's stored favourite state for the
     * station at that position in list_stations.
     */
    public void CheckFavourite(int position,ImageView iv_fav)
    {
        Model_Stations station=list_stations.get(position);
        if (MyPreference.getInstance(mactivity).isFavorite(station))
        {
            iv_fav.setImageResource(R.drawable.ic_fav_fill);

        }
        else
        {
            iv_fav.setImageResource(R.drawable.ic_fav);
        }
    }

    /**
     * Reads the stations stored for Constant.CAT_ID and either shows the empty-state layout with
     * the reload button or builds a fresh adapter, so a new adapter replaces the old one after
     * each call.
     */
    public void CallApi() {

        refreshLayout.setRefreshing(true);
        Log.e("Stations", "Getting data from databse");
        list_stations = new ArrayList<>();
        // The list allocated on the line above is discarded; the DAO's result decides everything,
        // and a null result leaves the screen as it was.
        list_stations = stationDao.GetdatabyCat(Constant.CAT_ID);
        refreshLayout.setRefreshing(false);
        if (list_stations != null) {
            if (list_stations.isEmpty()) {
                relative.setVisibility(View.VISIBLE);
                avLoadingIndicatorView.setVisibility(View.GONE);

            } else {
                // Unless the preference to show all is set, only stations whose category id
                // appears in Constant.radioCats are kept.
                if (!MyPreference.getInstance(mactivity).showALL()) {
                    list_stations = SortList(list_stations);
                }
                refreshLayout.setRefreshing(false);
                relative.setVisibility(View.GONE);
                avLoadingIndicatorView.setVisibility(View.GONE);
                adapter = new StationsListAdapter(list_stations);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Group id 0 holds menu items declared without a group, so those items are always shown.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.setGroupVisible(0, true);
    }
    /**
     * Downloads the station list from the URL stored under Constant.Radio_Search, takes only the
     * first stored record, builds Model_Stations from each entry and hands them to Savelinks to be
     * saved.
     */
    public void CallApi1()
    {
        List<Online_Api> onlineApis = onlineDao.Getdata(Constant.Radio_Search);
        AsyncHttpClient asyncHttpClient=new AsyncHttpClient();
        asyncHttpClient.get(mactivity, onlineApis.get(0).getUrl(),new JsonHttpResponseHandler(){
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                // A new list replaces list_stations here, so the adapter keeps showing the old
                // rows until the chain ends in CallApi.
                list_stations=new ArrayList<>();
                list_stations.clear();


                try
                {
                    JSONArray jsonArray = response.getJSONArray("Sahib Radio App");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // A malformed entry is skipped on its own, while the rest are still read.
                        // A missing top-level array ends the reload and nothing is saved.
                        try {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String id = jsonObject.getString("id");
                            String radioName = jsonObject.getString("radio_name");
                            String category = jsonObject.getString("category_id");
                            String radio_img = jsonObject.getString("radio_image");
                            String radio_url = jsonObject.getString("radio_url");
                            String radio_rec = jsonObject.getString("radio_rec");
                            String category_name = jsonObject.getString("category_name");
                            String category_type = jsonObject.getString("category_type");
                            String fav = jsonObject.getString("radio_fav");
                            String lyricsurl = jsonObject.getString("lyrics_url");
                            Model_Stations model_stations = new Model_Stations();
                            model_stations.setRadio_id(id);
                            model_stations.setCat_id(category);
                            model_stations.setRadio_name(radioName);
                            model_stations.setStreaming_url(radio_url);
                            model_stations.setRadio_image(radio_img);
                            model_stations.setRadio_rec(radio_rec);

                            model_stations.setCat_name(category_name);
                            model_stations.setRadio_Fav(fav);
                            model_stations.setType(category_type);
                            model_stations.setLyrics(lyricsurl);
                            // Matches each station against an audio file on disk before reading
                            // its download status, so the status read next already reflects that
                            // file.
                            checkFile(radioName, radio_url);
                            // The download status stored for this URL is copied onto the station.
                            int status = dao.getStatusByUrl(radio_url);
                            model_stations.setStatus(status);
                            list_stations.add(model_stations);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog1.dismiss();
                    return;
                }
                // Runs on the thread pool when the API level allows it so the database write does
                // not wait behind other AsyncTasks; older levels use the default execute.
                if (list_stations != null) {
                    if (Build.VERSION.SDK_INT >= 11)

                        new Savelinks().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    else new Savelinks().execute();
                }
            }

            // Any failure closes the download dialog and stops the chain, leaving the stored
            // tables untouched.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                progressDialog1.dismiss();
            }

            // The plain-text failure overload delegates to the JSON one, so both failure kinds
            // dismiss the dialog the same way.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                onFailure(statusCode, headers, throwable, (JSONObject) null);
            }
        });
    }
    /**
     * If a file named after the station, with an mp3 extension, exists under
     * StorageUtils.FILE_ROOT, its download record is set to status 2, or a new status 2 record
     * with the saved path is created together with a matching record in the running table. Without
     * such a file nothing changes.
     */
    private void checkFile(String name, String url) {
        File file = new File(StorageUtils.FILE_ROOT + "/" + name + ".mp3");
        if (file.exists()) {
            if (dao.exist(url)) {
                dao.updateStatusByUrl(url, 2);
            } else {
                downloader = new Downloader();
                downloader.setName(name);
                downloader.setUrl(url);
                downloader.setSavedPath(file.getAbsolutePath());
                downloader.setStatus(2);
                dao.save(downloader);
                downloader1 = new Downloader();
                downloader1.setUrl(url);
                downloader1.setName(name);
                rdao.save(downloader1);
            }
        }
    }


    /**
     * Replaces the whole station table: every row is deleted, then the downloaded list is
     * inserted; an exception is only logged, which can leave the table empty.
     */
    private void Writedata() {
        if (list_stations != null) {
            try {
                stationDao.DeleteData();
                stationDao.add_data(list_stations);
            } catch (Exception e) {
                Log.e("error", e.toString());
            }
        }
    }

    /**
     * Second step of the reload chain: downloads all categories from the URL stored under
     * Constant.Radio_AllCats and hands them to SaveCats.
     */
    public void CallCatApi() {
        AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
        List<Online_Api> onlineApis = new ArrayList<>();
        onlineApis = onlineDao.Getdata(Constant.Radio_AllCats);

       asyncHttpClient.get(onlineApis.get(0).getUrl(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                list_cat = new ArrayList<>();
                list_cat.clear();
                try {
                    // As with stations, one bad entry is skipped, while a missing top-level array
                    // closes progressDialog and stops before any category is saved.
                    JSONArray jsonArray = response.getJSONArray("Sahib Radio App");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        try {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            String cat_name = jsonObject.getString("category_name");
                            String cat_id = jsonObject.getString("cid");
                            String img = jsonObject.getString("category_image");
                            String cat_type = jsonObject.getString("category_type");
                            Model_Category model_category = new Model_Category();
                            model_category.setCat_name(cat_name);
                            model_category.setCat_id(cat_id);
                            model_category.setCat_image_url(img);
                            model_category.setCat_type(cat_type);
                            list_cat.add(model_category);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    return;
                }
                // The same executor choice as for Savelinks.
                if (list_cat != null) {
                    if (Build.VERSION.SDK_INT >= 11)

                        new SaveCats().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    else new SaveCats().execute();
                }

            }

            // A network failure closes progressDialog; the station table was already rewritten by
            // then, and only the category table stays as it was.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                progressDialog.dismiss();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                onFailure(statusCode, headers, throwable, (JSONObject) null);
            }
        });
    }

    /**
     * Replaces the category table the same way Writedata replaces the station table.
     */
    private void WriteCats() {
        if (list_cat != null) {
            try {
                catDao.DeleteData();
                catDao.add_data(list_cat);
            } catch (Exception e) {
                Log.e("error", e.toString());
            }
        }
    }

    /**
     * Saves the downloaded stations off the main thread; it swaps the download dialog for the save
     * dialog before starting and calls CallCatApi when done.
     */
    private class Savelinks extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            // progressDialog1 was created by the reload button, so this task assumes the reload
            // path started it.
            progressDialog1.dismiss();
            progressDialog = new ProgressDialog(mactivity);
            progressDialog.setMessage("Please Wait");
            progressDialog.show();
            progressDialog.setCancelable(false);
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            Writedata();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Runs on the main thread after the write finishes, so the category download starts
            // only once the stations are stored.
            CallCatApi();

            super.onPostExecute(aVoid);
        }
    }

    /**
     * Last step of the reload chain: saves the categories, then closes progressDialog, confirms
     * with a toast and reloads the list from the table.
     */
    private class SaveCats extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {

            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            WriteCats();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            progressDialog.dismiss();
            Toast.makeText(mactivity, "Links saved", Toast.LENGTH_SHORT).show();
            // Rereading through CallApi is what puts the newly stored stations on screen.
            CallApi();
            super.onPostExecute(aVoid);
        }
    }

    // Keeps only the stations whose category id is listed in Constant.radioCats
    private List<Model_Stations> SortList(List<Model_Stations> listcat) {
        // Keeps the original order and adds each station at most once; the inner break stops after
        // the first matching id. For example, with radioCats holding 3 and 7, stations with
        // category ids 3, 5 and 7 give the first and third.
        List<Model_Stations> Inner_list = new ArrayList<>();
        for (int i = 0; i < listcat.size(); i++) {

            for (int j = 0; j < Constant.radioCats.length; j++) {
                if (listcat.get(i).getCat_id().equalsIgnoreCase(Constant.radioCats[j])) {
                    Inner_list.add(listcat.get(i));
                    break;
                }
            }
        }
        return Inner_list;
    }
    /**
     * Leaves selection mode: hides the action bar, brings back search and title, clears
     * click_index and redraws rows so the highlight goes away.
     */
    private void hideOPtions(){
        linearOpt.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        click_index=-1;
        adapter.notifyDataSetChanged();
    }
    /**
     * Enters selection mode for the row at click_index, which callers set before calling, and
     * shows that station's favourite state on the action bar; the download button is always hidden
     * here.
     */
    private void showOptions(){
        linearOpt.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);
        tv_title.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        if(myPreference.isFavorite(list_stations.get(click_index))){
            btnFav.setImageResource(R.drawable.ic_fav_fill);
        }else {
            btnFav.setImageResource(R.drawable.ic_fav);
        }
        btnDownload.setVisibility(View.GONE);
    }
    /**
     * With isReport true the user must give an address matching the platform email pattern and a
     * non-empty message; with false the fields are hidden and the current stream URL is sent as a
     * request to add the radio.
     */
    private void ShowReortDialog(final boolean isReport) {

        final Dialog dialog = new Dialog(mactivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.report_alert);
        final EditText txtEmail = (EditText) dialog.findViewById(R.id.txtEmail);

        TextView tvTitle= (TextView) dialog.findViewById(R.id.tvTitle);
        final    EditText txtMsg= (EditText) dialog.findViewById(R.id.txtMsg);

        LinearLayout linearLayout= (LinearLayout) dialog.findViewById(R.id.linearTop);
        linearLayout.setBackgroundColor(common.getFloatColor());
        txtEmail.setBackgroundColor(common.toolBarSelectedColor());
        txtMsg.setBackgroundColor(common.toolBarSelectedColor());

        if(!isReport){
            tvTitle.setText("Request add this Radio in App?");
            txtEmail.setVisibility(View.GONE);
            txtMsg.setVisibility(View.GONE);
        }
        Button btnSend = (Button) dialog.findViewById(R.id.btnSend);
        Button btnCancel= (Button) dialog.findViewById(R.id.btnCancel);
        btnSend.setBackgroundColor(common.toolBarSelectedColor());
        btnCancel.setBackgroundColor(common.toolBarSelectedColor());

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The email address is only checked, never sent; the message body goes out with
                // the current station name as subject.
                if(isReport) {
                    if (Patterns.EMAIL_ADDRESS.matcher(txtEmail.getText().toString()).matches()) {
                        if (txtMsg.getText().toString().equals("")) {
                            Toast.makeText(mactivity, "Please enter valid message", Toast.LENGTH_SHORT).show();
                        } else {
                            Sendmail(Constant.RADIO_STATION_NAME, txtMsg.getText().toString());
                            dialog.dismiss();
                        }
                    } else
                        Toast.makeText(mactivity, "Enter valid email address", Toast.LENGTH_SHORT).show();
                }else {
                    Sendmail(Constant.RADIO_STATION_NAME,Constant.STREAMING_URL);
                    dialog.dismiss();
                }
            }
        });
        // As in ShowDisclaimer, the width is widened to the screen only after show.
        dialog.show(); // for show the dialog
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(wmlp);

    }
    /**
     * Sends a plain-text email through a chooser with the station name as subject; when no app can
     * handle it, a toast reports that no email client is installed.
     */
    private void Sendmail(String radioName, String content) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("text/plain");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        email.putExtra(Intent.EXTRA_SUBJECT, radioName);
        email.putExtra(Intent.EXTRA_TEXT, content);


        try {
            startActivity(Intent.createChooser(email, "Send mail..."));
            Log.i("Finished", "");
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(mactivity, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }

    }
}
