/*
 * Shows the stations stored locally as popular in a list, plays the one the user taps, keeps
 * favourites, filters by name and opens a per-station information dialog. onCreateView builds the
 * views and calls CallApi(false). CallApi reads the stations from the database, installs a new
 * adapter and starts a chain of network checks. getVersion compares the online station version
 * with the stored one and either downloads new stations (CallSaveApi, then Savelinks) or goes
 * straight to getCatVersion, which may download categories (CallCatApi, then SaveCats).
 * click_index and the shared options menu in menu1 switch the toolbar between normal and selection
 * mode, and the adapter, menu handlers and info dialog all index into list_stations.
 */
package com.belvozo.igranthgurbanishare.Fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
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
import com.belvozo.igranthgurbanishare.Utility.DialogSettingPref;
import com.belvozo.igranthgurbanishare.Utility.HistoryPref;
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
 * The fragment is its own swipe-refresh listener, so a pull on the list runs onRefresh, which
 * reloads only the local stations through CallApi(true).
 */
public class Fragment_Popular extends Fragment implements SwipeRefreshLayout.OnRefreshListener{
    /**
     * Set in onAttach from the host context and used as the Context for every DAO, toast and
     * dialog; it is also cast to HomeActivity wherever the fragment calls back into the host.
     */
    FragmentActivity mactivity;
    public static ProgressDialog progress;
    DialogSettingPref dpref;
    private RunningDao rdao;
    private Downloader downloader;
    private Downloader downloader1;
    private AddStationDao stationDao;
    private AddCatDao catDao;
    private FloatingActionButton btnFplay;
    private Intent intentForService;
    /**
     * list_stations is the list the screen shows and every click handler indexes into; list_stat
     * is filled from the network by CallSaveApi and written to the database by Writedata.
     */
    List<Model_Stations> list_stations,list_stat;
    List<Model_Category> list_cat;
    RecyclerView recyclerView;
    DownloadDao dao;
    SearchView sv;
    TextView txtUpdate;
    /**
     * Static, and captured in onCreateOptionsMenu; it stays null until the menu is first created,
     * which is why hidegroup1, hidegroupOP and the back-key handler check it first.
     */
    private static  Menu menu1;
    private LinearLayout linearMsg;
    ImageView iv_reload,imgSetting,imgRefresh,imgBack,imgwBack,imgJump;
    AVLoadingIndicatorView avLoadingIndicatorView;
    private TextView txtOk;
    LinearLayout linearAvi;
    RelativeLayout relative;
    SwipeRefreshLayout refreshLayout;
    int keyDown;

    private String TAG="Fragment_Popular";
    public StationsListAdapter adapter;
    Model_Stations station;
    Common common;
    WebView webLyrics;

    /**
     * Theme colours read again from Common on every onResume; top_color is the normal row
     * background and the float colour marks the selected row.
     */
    int top_color,b_color,status_color;
    ListView lv_drawer_settings;
    LinearLayout linearLayout;
    TextView linears,txtInfo;
    MyPreference myPreference;
    /**
     * Each holds the UPDATE value of the matching version entry online; Writedata and WriteCats
     * store them only after the new rows are saved, so each must be set before its save task runs.
     */
    String ver="",c_ver="";
    private Animation bottomDown, bottomUp;
    /**
     * -1 means no row is selected; otherwise it is the adapter position whose action menu is open,
     * and it drives the row highlight, the menu groups and the target of share, report and
     * favourite.
     */
    int click_index=-1;
    OnlineDao onlineDao;
    /**
     * Built fresh by SetupLyrics each time a row is chosen through its option icon or a long
     * press, and shown by the info menu item; it is null until the first such choice.
     */
    private Dialog lyricsDialog;
    /**
     * Bundled asset page shown in the info dialog when the selected station has no information
     * value.
     */
    private String No_info="file:///android_asset/no_info.html";
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.e("Popular","on Attach called");
        mactivity = (FragmentActivity) context;
    }
    @Override
    public void onResume() {
        super.onResume();
        Log.e("Popular","on resume called");
        top_color=common.toolBarColor();
        b_color= common.getFloatColor();
        status_color=common.statusBarColor();
        btnFplay.setBackgroundTintList(ColorStateList.valueOf(b_color));
        if(list_stations!=null){
            if(adapter!=null) {
                // Rebinds the visible rows so the new row colours and any favourite changes made
                // elsewhere appear.
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        final View v = inflater.inflate(R.layout.fragment, container, false);
        setHasOptionsMenu(true);
        // One intent reused for every broadcast to the playing service; only its activityMessage
        // extra changes between sends.
        intentForService = new Intent("send_to_service_data");
        bottomUp = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_down);
        // All helpers are built with the activity context kept by onAttach; CallApi at the end of
        // this method depends on them and on the views found below.
        common=new Common(mactivity);
         onlineDao=new OnlineDao(mactivity);
        catDao= new AddCatDao(mactivity);
        dao = new DownloadDao(mactivity);
        downloader = new Downloader();
        downloader1 = new Downloader();
        rdao = new RunningDao(mactivity);
        myPreference= MyPreference.getInstance(mactivity);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_pager);
        btnFplay = (FloatingActionButton) v.findViewById(R.id.float_play);
        btnFplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the full player only while something is playing; otherwise a tap on the
                // button does nothing.
                if (Constant.IS_PLAYING) {
                    startActivity(new Intent(mactivity, PlayerBASSActivity.class));
                }
            }
        });
        linearMsg = (LinearLayout) v.findViewById(R.id.linearMsg);
        txtOk = (TextView) v.findViewById(R.id.txtOk);
        avLoadingIndicatorView = (AVLoadingIndicatorView) v.findViewById(R.id.avi);
        relative= (RelativeLayout) v.findViewById(R.id.relative);
        iv_reload=(ImageView) v.findViewById(R.id.iv_reload);
        refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.md_deep_orange_600,
                R.color.md_green_600,
                R.color.md_red_600);
        refreshLayout.setOnRefreshListener(this);
        iv_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the empty-state panel for the spinner, then reloads with
                // showprogress=true, which reads the database but skips the online version check.
                relative.setVisibility(View.GONE);
                avLoadingIndicatorView.setVisibility(View.VISIBLE);
                CallApi(true);
            }
        });
        txtUpdate = (TextView) v.findViewById(R.id.txtUpdate);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mactivity);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The root view must be focusable in touch mode and hold focus, or its key listener never
        // receives the back key.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                try {
                    // A visible info item marks selection mode: back then clears the selection,
                    // restores the normal menu and title and consumes the key; in every other case
                    // it returns false so the activity handles back as usual.
                    if (keyCode == KeyEvent.KEYCODE_BACK && menu1 != null) {
                        MenuItem bedMenuItem = menu1.findItem(R.id.action_info_r);
                        if (bedMenuItem != null)
                            if (bedMenuItem.isVisible()) {
                                hidegroupOP(false);
                                hidegroup1(true);
                                ((HomeActivity) mactivity).showTitle();
                                click_index = -1;
                                adapter.notifyDataSetChanged();
                                return true;
                            }
                    }
                } catch (Exception e) {
                    Log.e("Popular", e.toString());
                }
                return false;
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Any drag on the list also leaves selection mode and hides the host's fragment
                // views; returning false lets the RecyclerView still scroll.
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    try {
                        if (menu1 != null) {
                            MenuItem bedMenuItem = menu1.findItem(R.id.action_info_r);
                            if (bedMenuItem != null)
                                if (bedMenuItem.isVisible()) {
                                    click_index = -1;
                                    adapter.notifyDataSetChanged();
                                    hidegroup1(true);
                                    hidegroupOP(false);
                                    ((HomeActivity) mactivity).showTitle();
                                    ((HomeActivity) mactivity).hideFragmetViews();
                                }
                        }
                    } catch (Exception e) {

                    }
                }
                return false;
            }
        });

        // The first load passes false, so the online version check runs on view creation but not
        // on a swipe or reload.
        CallApi(false);
        return v;
    }
    /**
     * Deletes every plain file whose name contains ".download" in a fixed folder under external
     * storage. When the folder is missing or can't be read, listFiles returns null and the method
     * only logs; the result of each delete is ignored.
     */
    void DeleteFiles() {
        Log.e("Splashhhhhh","Deleting files");
        String ExternalStorageDirectoryPath = Environment.getExternalStorageDirectory().toString();
        String targetPath = ExternalStorageDirectoryPath + "/SahibPunjabiRadio/Offline podcast";
        File targetDirector = new File(targetPath);

        Log.d("directory", targetDirector.getName());

        File[] files = targetDirector.listFiles();
        if (files == null) {
            Log.e("popular","no file of such name");
            return;
        } else {
            // remove unfinished downloads
            for (File file : files) {
                if (file.isFile() && file.getName().contains(".download")) {
                    file.delete();
                }
            }
        }
    }
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        Log.e(TAG,"On CreateOption Menu");

        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.menu, menu);
        menu1=menu;
        if(click_index==-1) {
            hidegroup1(true);
            hidegroupOP(false);
        }
        else{
            ((HomeActivity) mactivity).hideTitle();
            hidegroup1(false);
            hidegroupOP(true);
        }
    }
    /**
     * group1 holds the items of the normal toolbar; the call does nothing before the menu exists.
     */
    private void hidegroup1(boolean status){
        if(menu1!=null) {
            menu1.setGroupVisible(R.id.group1, status);
        }
    }
    /**
     * select_group holds the selection-mode items. When it is shown, the download item is hidden
     * and the favourite icon is set from the selected station; any exception in that step is
     * swallowed, so the icon is left as it was instead of crashing.
     */
    private void hidegroupOP(boolean status){
        if(menu1!=null) {
            menu1.setGroupVisible(R.id.select_group, status);
            if(status){
                try {
                    menu1.findItem(R.id.action_download).setVisible(false);
                    if(list_stations!=null&&list_stations.size()>0) {
                        if (myPreference.isFavorite(list_stations.get(click_index))) {
                            menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav_fill);
                        } else {
                            menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav);
                        }

                    }
                }
               catch (Exception e){}
            }
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_info_r:
                // Shows the dialog SetupLyrics built for the selected row; it does not build one
                // itself.
                keyDown=1;
                lyricsDialog.show();
                return true;
            case R.id.action_search:
                // A new SearchView is made on each selection, themed from the action bar and
                // attached as the item's collapsible action view; each text change filters the
                // adapter live, while submit is consumed with no further action.
                sv = new SearchView(((HomeActivity) getActivity()).getSupportActionBar().getThemedContext());
                changeSearchViewTextColor(sv);
                MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_IF_ROOM|MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                MenuItemCompat.setActionView(item, sv);
                // The hint is coloured through an HTML font tag because a SearchView hint takes a
                // CharSequence and Html.fromHtml returns styled text.
                sv.setQueryHint(Html.fromHtml("<font color = #757575>"+getResources().getString(R.string.action_search)+"</font>"));
                sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        System.out.println("search query submit");
                        return true;
                    }
                    @Override
                    public boolean onQueryTextChange(String newText) {
                        System.out.println("tap");
                        if(adapter!=null) {
                            adapter.filter(newText);}
                        return true;
                    }
                });
                return true;
            case R.id.action_dis1:
                ((HomeActivity)mactivity).show_disclaimer();
                return true;
            case R.id.action_dropdown:
                startActivity(new Intent(mactivity,Settings.class));
                return true;
            case R.id.action_dropdown3:
                ((HomeActivity)mactivity).CreateFragment(new Fragment_About());
                return true;
            case R.id.action_dropdown4:
                ((HomeActivity)mactivity).show_disclaimer();
                return true;
            case R.id.action_share_r:
                common.Share(list_stations.get(click_index).getRadio_name(),list_stations.get(click_index).getCat_name());
                return true;
            case R.id.action_req:
                ((HomeActivity)mactivity).showReport(list_stations.get(click_index).getRadio_name());
                return true;
            case R.id.action_fav:
                // Toggles the stored favourite and its toolbar icon, then rebinds the list so the
                // heart on the selected row matches.
                if (myPreference.isFavorite(list_stations.get(click_index))) {
                    menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav);
                    myPreference.removeFavorite(mactivity,list_stations.get(click_index));

                }
                else{
                    menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav_fill);
                    myPreference.addFavorite(mactivity, list_stations.get(click_index));
                }
                adapter.notifyDataSetChanged();
                return true;
            case R.id.action_back:
                // Same exit from selection mode as the back key: normal group back, title shown,
                // selection cleared and the highlight removed by rebinding.
                hidegroupOP(false);
                hidegroup1(true);
                ((HomeActivity) mactivity).showTitle();
                click_index=-1;
                adapter.notifyDataSetChanged();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Finds the query field inside the SearchView by its AppCompat id and sets white hint and text
     * at 16 sp, since SearchView has no direct setter for these.
     */
    private void changeSearchViewTextColor(ViewGroup viewGroup) {
        SearchView.SearchAutoComplete theTextView = (SearchView.SearchAutoComplete) viewGroup.findViewById(R.id.search_src_text);
        theTextView.setHintTextColor(getResources().getColor(android.R.color.white));
        theTextView.setTextSize(16);
        theTextView.setTextColor(Color.WHITE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    /**
     * When a one-time preference flag is set, partial downloads are removed first and the flag is
     * cleared so this happens once. The popular stations are then read from the database and a new
     * adapter is built around that same list object. Only when showprogress is false does it go on
     * to the online version check.
     */
    public void CallApi(boolean showprogress){
        if(myPreference.getBoolean()){
            DeleteFiles();
            myPreference.setBoolean(false);
        }
         Log.e("Popular","Getting data from databse");
         stationDao=new AddStationDao(mactivity);
        list_stations = new ArrayList<>();
        list_stations=stationDao.GetPopulardata("yes");
        // The read is synchronous, so the swipe spinner can stop at once.
        refreshLayout.setRefreshing(false);
        // A null result from the DAO leaves the views and the current adapter as they were.
        if (list_stations!=null) {
            if(list_stations.isEmpty()){
                // An empty table shows the panel with the reload button and sets an empty adapter,
                // so old rows disappear.
                relative.setVisibility(View.VISIBLE);
                avLoadingIndicatorView.setVisibility(View.GONE);
                adapter = new StationsListAdapter(list_stations);
                recyclerView.setAdapter(adapter);
            }
            else{
                // Unless the preference to show everything is on, only stations whose category is
                // listed in Constant.radioCats are kept.
                if(!myPreference.showALL()) {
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
        if(!showprogress) {
            // Passes the stored update value for the station API; get(0) needs onlineDao to hold
            // at least one row for Constant.Radio_Search.
            getVersion(onlineDao.Getdata(Constant.Radio_Search).get(0).getUpdate());
        }
    }
    /**
     * Filters rather than sorts: it keeps the input order and drops stations whose category id is
     * not in Constant.radioCats, compared without case. Example: ids "3", "7", "3" with radioCats
     * {"3"} give the first and third stations, in that order.
     */
    private List<Model_Stations> SortList(List<Model_Stations> list) {
        List<Model_Stations> temp = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < Constant.radioCats.length; j++) {
                if (list.get(i).getCat_id().equalsIgnoreCase(Constant.radioCats[j])) {
                    temp.add(list.get(i));
                    // Stops at the first matching category, so a station is added at most once
                    // even if its id appears twice in radioCats.
                    break;
                }
            }
        }
        return temp;
    }





    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        CallApi(true);
    }
    /**
     * Tells the user there is no connection; OK closes the dialog and pops the fragment back
     * stack, leaving this screen.
     */
    private void showDialogForInternet() {
        AlertDialog.Builder ab = new AlertDialog.Builder(mactivity);
        ab.setMessage("No Internet Connection");
        ab.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                mactivity.getSupportFragmentManager().popBackStack();
            }
        }).show();
    }
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Group id 0 covers items declared without a group; they are made visible again before
        // each display of the menu.
        menu.setGroupVisible(0, true);
        Log.e(TAG,"onPrepare Option menu");
    }
    /**
     * Requests the version list from the URL stored under Constant.Radio_VERSION and looks for the
     * entry whose API NAME equals Constant.Radio_Search. Despite the names, old holds the online
     * value and newest the stored one. A higher online value refreshes the stations first;
     * otherwise it moves straight on to the category check.
     */
    private void getVersion(final String update){
        AsyncHttpClient client = new AsyncHttpClient();
        Log.e(TAG, "Calling get version");
        client.get(onlineDao.Getdata(Constant.Radio_VERSION).get(0).getUrl(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    JSONArray array = response.getJSONArray("iGranth Gurbani Share");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject ver_obj = array.getJSONObject(i);
                        String api_name = ver_obj.getString("API NAME");
                        // These reads only make sure each key exists: a missing key throws
                        // JSONException, which ends the whole loop, including for later entries.
                        ver_obj.getString("API LINK");
                        // ver is overwritten on every pass, but the loop breaks at the matching
                        // entry, so it keeps that entry's value for Writedata to store.
                        ver = ver_obj.getString("UPDATE");
                        ver_obj.getString("Name Text");
                        ver_obj.getString("What's New Text");
                        if (api_name.equalsIgnoreCase(Constant.Radio_Search)) {
                            Log.e(TAG, "Database version is=== " + update);
                            Log.e(TAG, "Online version is=== " + ver);
                            // A value that does not parse stays 0. Example: online "1.3" against
                            // stored "1.2" gives 1.3 > 1.2 and a refresh; online "x" against
                            // stored "1.2" gives 0 > 1.2, false, so only the category check runs.
                            float old=0,newest=0;
                            try {
                                old = Float.parseFloat(ver);
                            }catch (NumberFormatException e){}
                            try{
                                newest=Float.parseFloat(update);
                            }catch (NumberFormatException e){}
                            try {
                                if (old > newest) {
                                    UpdateLinks();
                                }
                                else{
                                    getCatVersion(onlineDao.Getdata(Constant.Radio_AllCats).get(0).getUpdate());
                                }
                            }
                            catch (Exception e){
                                Log.e(TAG,e.toString());
                            }
                            break;
                        }
                    }
                }
                catch (JSONException e) {
                    Log.e(TAG + "homeee", e.toString());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e(TAG,"On Failue1");
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e(TAG,"On Failue2");
            }
        });
    }


    /**
     * The same version request as getVersion, this time for the entry named
     * Constant.Radio_AllCats, with the same float comparison. It is reached from getVersion when
     * stations are current, or from Savelinks after new stations are saved.
     */
    private  void  getCatVersion(final String update){
        AsyncHttpClient client = new AsyncHttpClient();

        client.get(onlineDao.Getdata(Constant.Radio_VERSION).get(0).getUrl(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    JSONArray array = response.getJSONArray("iGranth Gurbani Share");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject ver_obj = array.getJSONObject(i);
                        String api_name = ver_obj.getString("API NAME");
                        ver_obj.getString("API LINK");
                        c_ver = ver_obj.getString("UPDATE");
                        ver_obj.getString("Name Text");
                        ver_obj.getString("What's New Text");
                        if (api_name.equalsIgnoreCase(Constant.Radio_AllCats)) {
                            Log.e(TAG, "Database version is=== " + update);
                            Log.e(TAG, "Online version is=== " + c_ver);
                            float old=0,newest=0;
                            try {
                                old = Float.parseFloat(c_ver);
                            }catch (NumberFormatException e){}
                            try{
                                newest=Float.parseFloat(update);
                            }catch (NumberFormatException e){}
                            // A newer online value downloads the categories; otherwise the update
                            // banner is hidden, which ends the chain.
                            if (old > newest) {
                                CallCatApi();
                            }
                            else{
                                txtUpdate.setVisibility(View.GONE);
                            }
                            break;
                        }
                    }
                }
                catch (JSONException e) {
                    Log.e(TAG + "homeee", e.toString());
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e(TAG,"On Failue1");
            }
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e(TAG,"On Failue2");
            }
        });
    }

    /**
     * Shows the update banner before the download; SaveCats or the else branch of getCatVersion
     * hides it again.
     */
    private void UpdateLinks() {
        txtUpdate.setVisibility(View.VISIBLE);
        CallSaveApi();
    }
    /**
     * Downloads the station list from the URL stored for Constant.Radio_Search and builds one
     * Model_Stations per array entry. An entry missing any key is skipped by the inner catch. If
     * the array itself is missing, list_stat stays empty but not null, so Savelinks still runs on
     * it.
     */
    public void CallSaveApi() {
        AsyncHttpClient client = new AsyncHttpClient();
        List<Model_Stations> list = new ArrayList<>();
        List<Online_Api> apis =onlineDao.Getdata(Constant.Radio_Search);
        client.get(mactivity, apis.get(0).getUrl(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // A fresh list replaces any earlier one, so stations from a previous download
                // never mix in.
                list_stat = new ArrayList<>();
                list_stat.clear();
                try {
                    JSONArray array = response.getJSONArray("Sahib Radio App");
                    if (list_stat != null) {
                        for (int i = 0; i < array.length(); i++) {
                            try {
                                JSONObject jo = array.getJSONObject(i);
                                String radio_name = jo.getString("radio_name");
                                String cat_id = jo.getString("category_id");
                                String radioImage = jo.getString("radio_image");
                                String stream_url = jo.getString("radio_url");
                                String radio_rec = jo.getString("radio_rec");
                                String category_name = jo.getString("category_name");
                                String category_type = jo.getString("category_type");
                                String fav = jo.getString("radio_fav");
                                String lyrics=jo.getString("lyrics_url");
                                String id=jo.getString("id");
                                Model_Stations ms = new Model_Stations();
                                ms.setRadio_id(id);
                                ms.setCat_id(cat_id);
                                ms.setRadio_name(radio_name);
                                ms.setStreaming_url(stream_url);
                                ms.setRadio_image(radioImage);
                                ms.setRadio_rec(radio_rec);
                                ms.setCat_name(category_name);
                                ms.setRadio_Fav(fav);
                                ms.setType(category_type);
                                ms.setLyrics(lyrics);
                                // Runs before the status lookup so that a file already on disk is
                                // recorded first and getStatusByUrl then reads that status.
                                checkFile(radio_name,stream_url);
                                ms.setStatus(dao.getStatusByUrl(stream_url));
                                list_stat.add(ms);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (list_stat != null) {
                    // From API 11 on, the save runs on the thread pool rather than waiting behind
                    // other AsyncTasks on the serial executor.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                        new Savelinks().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        new Savelinks().execute();
                    }
                }



            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }
    // registers an already downloaded file of the station as completed
    private void checkFile(String name, String s) {
        // Builds the expected path as StorageUtils.FILE_ROOT, the station name and ".mp3". If no
        // such file exists nothing is written; if the URL is already in DownloadDao only its
        // status becomes 2, otherwise a new Downloader with the path and status 2 goes to
        // DownloadDao and a name/URL record to RunningDao. Both downloader fields are replaced on
        // each new save.
        File file1 = new File(StorageUtils.FILE_ROOT + "/" + name + ".mp3");
        if (file1.exists()) {
            if (dao.exist(s)) {
                dao.updateStatusByUrl(s, 2);
            } else {
                downloader = new Downloader();
                downloader.setName(name);
                downloader.setUrl(s);
                downloader.setSavedPath(file1.getAbsolutePath());
                downloader.setStatus(2);
                dao.save(downloader);
                downloader1 = new Downloader();
                downloader1.setUrl(s);
                downloader1.setName(name);
                rdao.save(downloader1);
            }
        }
    }

    /**
     * Writes the stations off the main thread; onPostExecute then runs on the main thread, so the
     * category check starts only after the station save has finished.
     */
    private class Savelinks extends AsyncTask<Void, Void, Void> {
        Savelinks() {
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... params) {
            Writedata();
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            // Reads the category version stored locally; get(0) needs a row for
            // Constant.Radio_AllCats.
            List<Online_Api> apis =onlineDao.Getdata(Constant.Radio_AllCats);
            getCatVersion(apis.get(0).getUpdate());
            super.onPostExecute(result);
        }
    }
    /**
     * Runs on the worker thread. It deletes all station rows, inserts the downloaded ones and only
     * then stores ver. If anything throws, the version is not advanced, so the next check tries
     * the download again.
     */
    private void Writedata() {
        if(list_stat!=null){
            try{
                stationDao.DeleteData();
                stationDao.add_data(list_stat);
                onlineDao.setUpdate(ver,Constant.Radio_Search);
            }catch (Exception e){
                Log.e("error",e.toString());
            }
        }
    }
    /**
     * Downloads categories from the URL stored for Constant.Radio_AllCats and builds one
     * Model_Category per entry; an entry missing any key is skipped, and a missing array leaves an
     * empty list that SaveCats still writes.
     */
    public void CallCatApi() {
        AsyncHttpClient client = new AsyncHttpClient();
        List<Model_Stations> list = new ArrayList<>();
        List<Online_Api> apis =onlineDao.Getdata(Constant.Radio_AllCats);
        Log.e(TAG,apis.get(0).getUrl()+"  caturl");

        client.get(mactivity, apis.get(0).getUrl(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                list_cat = new ArrayList<>();
                list_cat.clear();
                try {
                    JSONArray array = response.getJSONArray("Sahib Radio App");
                    if (list_cat != null) {
                        for (int i = 0; i < array.length(); i++) {
                            try {
                                JSONObject jo = array.getJSONObject(i);
                                String cat_name = jo.getString("category_name");
                                String cat_id = jo.getString("cid");
                                String cat_image = jo.getString("category_image");
                                String cat_type = jo.getString("category_type");
                                Model_Category cat = new Model_Category();
                                cat.setCat_name(cat_name);
                                cat.setCat_id(cat_id);
                                cat.setCat_image_url(cat_image);
                                cat.setCat_type(cat_type);
                                list_cat.add(cat);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (list_cat != null) {
                    // Plain execute, so this task runs on the default serial executor, unlike
                    // Savelinks.
                    new SaveCats().execute();
                }



            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }
        });
    }
    /**
     * After the categories are written, confirms with a toast and hides the update banner on the
     * main thread.
     */
    private class SaveCats extends AsyncTask<Void, Void, Void> {
        SaveCats() {
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Void doInBackground(Void... params) {
            WriteCats();
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            Toast.makeText(mactivity,"Links saved",Toast.LENGTH_SHORT).show();
            txtUpdate.setVisibility(View.GONE);
            super.onPostExecute(result);
        }
    }
    /**
     * Same order as Writedata: the table is replaced, then c_ver is stored; any exception leaves
     * the stored version as it was, so the next check downloads again.
     */
    private void WriteCats() {
        if(list_cat!=null){
            try{
                catDao.DeleteData();
                catDao.add_data(list_cat);
                onlineDao.setUpdate(c_ver,Constant.Radio_AllCats);
            }catch (Exception e){
                Log.e("error",e.toString());
            }
        }
    }

    /**
     * CallApi passes list_stations itself, so list and list_stations are one object and filter
     * changes what the click handlers index. temp is a separate copy of every station, taken in
     * the constructor, that filter rebuilds from.
     */
    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.StationViewHolder> {
        List<Model_Stations> list;
        List<Model_Stations> temp;
        StationsListAdapter(List<Model_Stations> list) {
            this.list = list;
            temp = new ArrayList<>();
            temp.addAll(list);
        }

        @Override
        public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_list_row, parent, false);
            return new StationViewHolder(view);
        }
        /**
         * Holds one row's views and attaches every row listener, each finding its station through
         * getAdapterPosition at click time.
         */
        public class StationViewHolder extends RecyclerView.ViewHolder {
            TextView tv_radio_name,tv_category_name;
            ImageView iv_radio_image, iv_fav,imgOp;
            RelativeLayout relative_list;
            CardView cardView;

            public StationViewHolder(View view){
                super(view);
                tv_radio_name = (TextView) view.findViewById(R.id.tv_radio_name);
                tv_category_name = (TextView) view.findViewById(R.id.tv_category_name);
                iv_radio_image = (ImageView) view.findViewById(R.id.iv_radio);
                iv_fav = (ImageView) view.findViewById(R.id.iv_fav);
                imgOp = (ImageView) view.findViewById(R.id.imgOp);
                relative_list = (RelativeLayout) view.findViewById(R.id.relative_list);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // While a recording runs, playback is not switched; the host's sliding
                        // panel is expanded instead.
                        if (Constant.IS_RECORDING_ALIVE){
                            Toast.makeText(mactivity,"Recording in progress!!",Toast.LENGTH_SHORT).show();
                            HomeActivity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                        }
                        else {
                            // The saved play list is cleared. When something is playing, a
                            // broadcast with activityMessage 24 goes to the running service before
                            // the new station starts.
                            ListPreference.getInstance(mactivity).clear();
                            if(Constant.IS_PLAYING){
                                intentForService.putExtra("activityMessage",24);
                                mactivity.sendBroadcast(intentForService);
                            }
                            // The static ExoPlayer of RadiophonyService is stopped and set to null
                            // and the service stopped, so the next podcast starts with a fresh
                            // player.
                            if(RadiophonyService.exoPlayer!=null){
                                RadiophonyService.exoPlayer.stop();
                                mactivity.stopService(new Intent(mactivity,RadiophonyService.class));
                                RadiophonyService.exoPlayer=null;
                            }
                            // Saves the current list, already filtered if a search is active, for
                            // use during playback.
                            ListPreference.getInstance(mactivity).SaveList(mactivity,list_stations);
                            int postion=getAdapterPosition();
                            // Positions outside the current list are ignored.
                            if(postion>=0&&postion<list_stations.size()) {
                                Log.e("Radio path",list_stations.get(postion).getStreaming_url());
                                Model_Stations stations=list_stations.get(postion);
                                // These global fields describe the station now playing and are
                                // read by other screens, including the player opened by the play
                                // button.
                                Constant.IS_RECORDING=false;
                                Constant.IS_PLAYING=true;
                                Constant.STREAMING_URL=list_stations.get(postion).getStreaming_url();
                                Constant.CURRENT_POSITION = postion;
                                Constant.IMAGE_URL =Constant.IMAGE_URL_API+ list_stations.get(postion).getRadio_image();
                                Constant.RADIO_STATION_NAME = list_stations.get(postion).getRadio_name();
                                // Type "Podcast", compared without case, plays through
                                // RadiophonyService started as a service; every other type goes
                                // through BassService and then startMusicPlayer in the host.
                                if(stations.getType().equalsIgnoreCase("Podcast")){
                                    RadiophonyService.initialize(mactivity,list_stations.get(postion),1);
                                    mactivity.startService(new Intent(mactivity, RadiophonyService.class));
                                }else {
                                    ((HomeActivity) mactivity).isAudioPlayService();
                                    BassService.initialize(mactivity, list_stations.get(postion), 1);
                                }
                                // Types "popular" and "radio" set FROM to "popular"; every other
                                // type sets "podcast".
                                if(list_stations.get(postion).getType().equalsIgnoreCase("popular")||list_stations.get(postion).getType().equalsIgnoreCase("radio")){
                                    Constant.FROM="popular";
                                }else{
                                    Constant.FROM="podcast";
                                }

                                ((HomeActivity) mactivity).SetStationList(list_stations);
                                ((HomeActivity) mactivity).SetPlayPause();
                                // Stamps the station with the host's current time, then adds it to
                                // history on a worker thread through the addFavorite task.
                                stations.setCurrent_time( ((HomeActivity) mactivity).GetCurrentTime());
                                new addFavorite(stations, mactivity).execute();
                                if(!stations.getType().equalsIgnoreCase("Podcast")) {
                                    ((HomeActivity) mactivity).startMusicPlayer();
                                }

                            }
                        }
                    }
                });
                imgOp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selects the row, rebinds for the highlight, switches to selection mode
                        // and builds the info dialog ahead so the info menu item can show it; a
                        // row with no position (-1) is ignored.
                        click_index=getAdapterPosition();
                        if(click_index!=-1) {
                            StationsListAdapter.this.notifyDataSetChanged();
                            hidegroup1(false);
                            hidegroupOP(true);
                            SetupLyrics(false);
                            ((HomeActivity) mactivity).hideTitle();
                        }

                    }
                });
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // A long press only builds the info dialog for that row; returning false
                        // leaves the press unconsumed.
                        click_index=getAdapterPosition();
                        if(click_index!=-1) {
                            SetupLyrics(false);
                        }
                        return false;
                    }
                });

                iv_fav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Toggles the favourite for the station at this row's position and swaps
                        // only this row's icon, without rebinding the list.
                        int postion=getAdapterPosition();
                        Model_Stations stations=list_stations.get(postion);
                        if(myPreference.isFavorite(stations)){
                            iv_fav.setImageResource(R.drawable.ic_fav);
                            myPreference.removeFavorite(mactivity,stations);
                        }
                        else {
                            iv_fav.setImageResource(R.drawable.ic_fav_fill);
                            myPreference.addFavorite(mactivity, stations);
                        }

                    }
                });
            }
        }

        @Override
        public void onBindViewHolder(StationViewHolder holder, int position) {
            holder.tv_radio_name.setText(list.get(position).getRadio_name());
            holder.tv_category_name.setText(list.get(position).getCat_name());
            // The image URL is Constant.IMAGE_URL_API plus the station's image value; the app icon
            // shows until it loads.
            Picasso.with(mactivity).
                    load(Constant.IMAGE_URL_API +list_stations.get(position).getRadio_image())
                    .placeholder(R.drawable.app_icon_sahib)
                    .into(holder.iv_radio_image);
            Model_Stations stations=list_stations.get(position);
            if(myPreference.isFavorite(stations)){
                holder.iv_fav.setImageResource(R.drawable.ic_fav_fill);
            }
            else {
                holder.iv_fav.setImageResource(R.drawable.ic_fav);
            }
            holder.relative_list.setBackgroundColor(top_color);
            if(click_index==position){
                holder.relative_list.setBackgroundColor(common.getFloatColor());
            }
            Log.e(TAG,"lyrics=== "+list.get(position).getLyrics());
        }

        @Override
        public int getItemCount() {
            // The count follows list, so it is the number of stations after filtering.
            return list.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }
        /**
         * Matches the query as a substring of the station name, both lowercased in the default
         * locale; an empty query restores every station from temp. Example: "Rad" becomes "rad"
         * and keeps a station named "Morning Radio".
         */
        public void filter(String charText) {
            charText = charText.toLowerCase(Locale.getDefault());
            list.clear();
            if (charText.length() == 0) {
                list.addAll(temp);
            } else {
                for (Model_Stations temp_list : temp) {
                    if (temp_list.getRadio_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                        list.add(temp_list);
                    }
                }
            }
            notifyDataSetChanged();
        }

    }
    /**
     * A new themed dialog is built on every call, full screen when that preference is on, and the
     * info value of the station at click_index is read. A value containing "http" is loaded into
     * the WebView; a null or empty one shows the bundled page. A non-empty value without "http"
     * loads nothing, so the spinner stays up.
     */
    public void SetupLyrics(final boolean fbtn) {
        String lyrics = "";
        Log.e(TAG,"Value of click index== "+click_index);
        lyricsDialog = new Dialog(mactivity,common.getThemeStyle());
        if (MyPreference.getInstance(mactivity).isStatus()) {
            lyricsDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        lyricsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        lyricsDialog.setCanceledOnTouchOutside(false);
        lyricsDialog.setContentView(R.layout.lyrics_dialog);
        linearLayout=lyricsDialog.findViewById(R.id.linearTtitle);
         linearAvi=lyricsDialog.findViewById(R.id.linearAvi);
        linears=lyricsDialog.findViewById(R.id.linears);
        txtInfo=lyricsDialog.findViewById(R.id.txtInfo);
        imgRefresh=lyricsDialog.findViewById(R.id.imgRefresh);
        imgBack=lyricsDialog.findViewById(R.id.imgBack);
        imgSetting=lyricsDialog.findViewById(R.id.imgSetting);
        imgwBack=lyricsDialog.findViewById(R.id.imgwBack);
        imgJump=lyricsDialog.findViewById(R.id.imgJump);
        lv_drawer_settings=lyricsDialog.findViewById(R.id.lv_drawer_settings);
        dpref= DialogSettingPref.getInstance(mactivity);
        webLyrics=lyricsDialog.findViewById(R.id.webLyrics);
        // With no selection, lyrics stays empty and the dialog falls back to the bundled page.
        if(click_index>=0) {
            station = list_stations.get(click_index);
            if(station!=null) {
                lyrics = station.getLyrics();
            }
        }
        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the current page and shows the spinner again; onPageFinished hides it
                // once loading is done.
                webLyrics.loadUrl(webLyrics.getUrl());
                linearAvi.setVisibility(View.VISIBLE);
                webLyrics.setVisibility(View.GONE);
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lyricsDialog.dismiss();
            }
        });
        imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Copied into a final variable because the anonymous listener below can only capture
        // effectively final locals.
        final String finalLyrics = lyrics;
        imgwBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Web back moves back in history unless the page shown is the starting info URL,
                // so it never goes back past the first page.
                if(!webLyrics.getUrl().equalsIgnoreCase(finalLyrics)){
                    webLyrics.goBack();
                }
            }
        });
        linearLayout.setBackgroundColor(common.toolBarColor());

        Log.e(TAG,"Lyrics of this station== "+lyrics);
        // The page stays hidden behind the spinner until onPageFinished, and each optional control
        // starts in a known state for this station.
        webLyrics.setVisibility(View.GONE);
        linearAvi.setVisibility(View.VISIBLE);
        txtInfo.setVisibility(View.GONE);
        imgJump.setVisibility(View.GONE);
        imgSetting.setVisibility(View.VISIBLE);

        if(lyrics!=null&&lyrics.length()>0) {
            if (lyrics.contains("http")) {
                imgwBack.setVisibility(View.VISIBLE);
                imgSetting.setVisibility(View.GONE);
                linears.setText("Information");
                WebSettings ws = webLyrics.getSettings();
                // JavaScript and DOM storage are on, and built-in zoom works by pinch with the
                // on-screen zoom buttons hidden.
                ws.setJavaScriptEnabled(true);
                ws.setBuiltInZoomControls(true);
                ws.setDisplayZoomControls(false);
                webLyrics.getSettings().setLoadWithOverviewMode(true);
                webLyrics.getSettings().setUseWideViewPort(true);
                webLyrics.getSettings().setDomStorageEnabled(true);
                webLyrics.setBackgroundColor(Color.TRANSPARENT);
                webLyrics.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        // keep navigation inside the dialog's web view
                        Log.e(TAG, "Processing webview url click...");
                        // Links open inside the dialog's WebView rather than in an outside app.
                        view.loadUrl(url);
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        Log.e(TAG, "Finished loading URL: " + url);
                        // Loading ends here: the page is shown and the spinner hidden, which also
                        // completes each refresh.
                        keyDown=1;
                        webLyrics.setVisibility(View.VISIBLE);
                        linearAvi.setVisibility(View.GONE);

                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode,
                                                String description, String failingUrl) {
                        // Load errors are only shown as a toast; the spinner stays up.
                        Log.e(TAG, "Error: " + description);
                        Toast.makeText(mactivity, "Oh no! " + description, Toast.LENGTH_SHORT).show();

                    }
                });
                if(lyrics.contains("pdf")){
                    // A value containing "pdf" is opened through an online document viewer, with
                    // the file URL appended as its url parameter.
                    webLyrics.loadUrl("https://docs.google.com/viewer?url=" + lyrics);
                }else{
                    webLyrics.loadUrl(lyrics);
                }
            }
        }
        else{
            webLyrics.loadUrl(No_info);
            imgwBack.setVisibility(View.GONE);
            imgSetting.setVisibility(View.GONE);
            imgRefresh.setVisibility(View.GONE);
            webLyrics.setVisibility(View.VISIBLE);
        }

        // Sets the window animation style for the dialog's open and close.
        lyricsDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
    }
    /**
     * With iscall true, the user must enter a valid address (Patterns.EMAIL_ADDRESS) and a
     * non-empty message, and the station name is mailed with that message. With false, both fields
     * are hidden and the name is sent with the current stream URL.
     */
    private void ShowReortDialog(boolean iscall) {
        final Dialog dialog = new Dialog(mactivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.report_alert);
        final EditText txtemail = (EditText) dialog.findViewById(R.id.txtEmail);
        TextView tvtitle = (TextView) dialog.findViewById(R.id.tvTitle);
        final EditText txtmsg = (EditText) dialog.findViewById(R.id.txtMsg);
        final LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearTop);
        linearLayout.setBackgroundColor(common.getFloatColor());
        txtemail.setBackgroundColor(common.toolBarSelectedColor());
        txtmsg.setBackgroundColor(common.toolBarSelectedColor());
        if (!iscall) {
            tvtitle.setText("Request add this Radio in App?");
            txtemail.setVisibility(View.GONE);
            txtmsg.setVisibility(View.GONE);
        }
        Button send = (Button) dialog.findViewById(R.id.btnSend);
        Button cancel = (Button) dialog.findViewById(R.id.btnCancel);
        send.setBackgroundColor(common.toolBarSelectedColor());
        cancel.setBackgroundColor(common.toolBarSelectedColor());
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iscall) {
                    if (Patterns.EMAIL_ADDRESS.matcher(txtemail.getText().toString()).matches()) {
                        if (txtmsg.getText().toString().equals("")) {
                            Toast.makeText(mactivity, "Please enter valid message", Toast.LENGTH_SHORT).show();
                        } else {
                            Sendmail(Constant.RADIO_STATION_NAME, txtmsg.getText().toString());
                            dialog.dismiss();
                        }
                    } else {
                        Toast.makeText(mactivity, "Enter valid email address", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Sendmail(Constant.RADIO_STATION_NAME, Constant.STREAMING_URL);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        // Applied after show so the displayed window really takes full width with height wrapped
        // to the content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
    /**
     * Builds a plain-text ACTION_SEND with a fixed recipient, the given subject and body, and
     * opens a chooser; if no app can handle it, a toast is shown instead.
     */
    private void Sendmail(String appname, String link) {
        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("text/plain");
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@radio.example"});
        email.putExtra(Intent.EXTRA_SUBJECT, appname);
        email.putExtra(Intent.EXTRA_TEXT, link);
        try {
            startActivity(Intent.createChooser(email, "Send mail..."));
            Log.i("Finished", "");
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(mactivity, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Stores the station through HistoryPref.addFavorite on a worker thread; nothing runs
     * afterwards on the main thread.
     */
    public class addFavorite extends AsyncTask<Void, Void, Void> {
        Model_Stations model_stations;
        Context context1;
        public addFavorite(Model_Stations model_stations,Context context1) {
            this.model_stations = model_stations;
            this.context1=context1;
        }

        @Override
        protected Void doInBackground(Void... params) {
            HistoryPref.getInstance(context1).addFavorite(context1,model_stations);
            return null;
        }
    }
}
