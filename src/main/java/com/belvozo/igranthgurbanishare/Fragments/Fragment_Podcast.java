/*
 * Shows podcast categories from the local database in a two-column grid and brings the stored
 * station and category lists up to date from online JSON feeds. CallApi reads the categories and
 * hands them to StationsListAdapter, then starts a version chain. getVersion compares the stored
 * station version with the online one and either refreshes stations through CallSaveApi and
 * Savelinks or goes straight to getCatVersion. getCatVersion may in turn refresh categories
 * through CallCatApi and SaveCats. Parsed lists and online version strings pass between these
 * steps in fields, so each background writer depends on the network callback before it having
 * filled them.
 */
package com.belvozo.igranthgurbanishare.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Activities.Settings;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Model_Category;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.Model.Online_Api;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.AddCatDao;
import com.belvozo.igranthgurbanishare.downloader.db.AddStationDao;
import com.belvozo.igranthgurbanishare.downloader.db.DownloadDao;
import com.belvozo.igranthgurbanishare.downloader.db.OnlineDao;
import com.belvozo.igranthgurbanishare.downloader.db.RunningDao;
import com.belvozo.igranthgurbanishare.downloader.model.Downloader;
import com.belvozo.igranthgurbanishare.downloader.utils.StorageUtils;
import com.belvozo.igranthgurbanishare.util.Common;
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
 * Implements OnRefreshListener so that pulling the swipe layout re-runs the database read and the
 * version check.
 */
public class Fragment_Podcast extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    RecyclerView recyclerView;
    /**
     * Categories shown in the grid. The adapter is built on this same list object, so the
     * adapter's filter clears and refills it in place.
     */
    List<Model_Category> list_stations;
    private Animation bottomUp;
    private Animation bottomDown;
    Common common;

    private String TAG = "Fragment_Podcast";
    /**
     * Theme colours read from Common in onResume. The disclaimer dialog paints with them, so they
     * stay 0 until the first resume has run.
     */
    int status_color, top_color, b_color;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Log.e("Fragment_Pocast", "on Attach");
        // The activity is kept from attach time because onCreateView builds Common and every DAO
        // from it. A host that is not a FragmentActivity fails this cast.
        mactivity = (FragmentActivity) context;
    }

    FloatingActionButton btnFplay;
    AVLoadingIndicatorView avLoadingIndicatorView;
    private LinearLayout linearMsg;
    StationsListAdapter adapter;
    SearchView sv;

    @Override
    public void onResume() {
        super.onResume();
        Log.e("Fragment_Pocast", "on Resume Called");
        // menu1 is null until the options menu has been created once, and the first resume can
        // come before that.
        if (menu1 != null) {
            menu1.setGroupVisible(0, true);
        }
        // Colours are re-read on every resume, so the float button follows the current Common
        // values whenever the fragment becomes visible again.
        top_color = common.toolBarColor();
        b_color = common.getFloatColor();
        status_color = common.statusBarColor();
        btnFplay.setBackgroundTintList(ColorStateList.valueOf(b_color));

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.fragment, container, false);

        // Without this call, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);

        // Needs mactivity, which onAttach has set before this point.
        common = new Common(mactivity);

        bottomUp = AnimationUtils.loadAnimation(getContext(),
                R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(getContext(),
                R.anim.bottom_down);

        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_pager);

        catDao = new AddCatDao(mactivity);
        onlineDao = new OnlineDao(mactivity);
        catDao = new AddCatDao(mactivity);
        dao = new DownloadDao(mactivity);

        downloader = new Downloader();
        downloader1 = new Downloader();
        rdao = new RunningDao(mactivity);
        stationDao = new AddStationDao(mactivity);

        myPreference = MyPreference.getInstance(mactivity);

        avLoadingIndicatorView = (AVLoadingIndicatorView) root.findViewById(R.id.avi);
        txtUpdate = (TextView) root.findViewById(R.id.txtUpdate);

        btnFplay = (FloatingActionButton) root.findViewById(R.id.float_play);

        relative = (RelativeLayout) root.findViewById(R.id.relative);
        iv_reload = (ImageView) root.findViewById(R.id.iv_reload);

        refreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh_layout);
        // These colours cycle in the pull-to-refresh spinner.
        refreshLayout.setColorSchemeResources(R.color.md_deep_orange_600, R.color.md_green_600, R.color.md_red_600);
        refreshLayout.setOnRefreshListener(this);

        iv_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the reload panel and shows the loader, then re-reads the database with
                // reload true, which skips the online version check.
                relative.setVisibility(View.GONE);
                avLoadingIndicatorView.setVisibility(View.VISIBLE);
                CallApi(true);
            }
        });

        linearMsg = (LinearLayout) root.findViewById(R.id.linearMsg);
        txtOk = (TextView) root.findViewById(R.id.txtOk);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the slide-down animation and hides the message panel.
                linearMsg.startAnimation(bottomDown);
                linearMsg.setVisibility(View.GONE);
            }
        });

        // Passing false means the first display also starts the online version chain.
        CallApi(false);
        // Two categories per row.
        GridLayoutManager layoutManager = new GridLayoutManager(mactivity, 2);
        recyclerView.setLayoutManager(layoutManager);
        return root;
    }

    /**
     * Static, so it is shared by every instance and outlives this fragment's view. onResume uses
     * it to show menu group 0 again.
     */
    public static Menu menu1;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first removes items other menus added, so this fragment's menu file is the only
        // content.
        menu.clear();
        inflater.inflate(R.menu.menu, menu);
        menu1 = menu;

        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * Builds an untitled dialog from the disclaimer layout, coloured with the values read in
     * onResume. Tapping outside does not close it; only the button does. Any exception while
     * building it is only logged.
     */
    private void ShowDisclaimer() {
        try {
            final Dialog dialog = new Dialog(mactivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.disclaimer);
            TextView title = (TextView) dialog.findViewById(R.id.tvTitle);
            RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.relative);
            Button btnSend = (Button) dialog.findViewById(R.id.btnSend);

            relativeLayout.setBackgroundColor(top_color);
            title.setBackgroundColor(status_color);
            btnSend.setBackgroundColor(b_color);

            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            // Applied after show() by copying the window's current attributes and overriding only
            // width and height. The dialog then spans the screen width and fits its content
            // height.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
        } catch (Exception e) {
            Log.e("tagggg", e.toString());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.action_dropdown:
                startActivity(new Intent(mactivity, Settings.class));
                return true;
            // Both of these branches cast mactivity to HomeActivity to reach its fragment switch
            // and disclaimer.
            case R.id.action_dropdown3:
                ((HomeActivity) mactivity).CreateFragment(new Fragment_About());
                return true;
            case R.id.action_dropdown4:
                ((HomeActivity) mactivity).show_disclaimer();
                return true;
            case R.id.action_search: {

                // A new SearchView is built on each tap of the search item, using the action bar's
                // themed context so it matches the bar's styling.
                sv = new SearchView(((HomeActivity) getActivity()).getSupportActionBar().getThemedContext());

                // The HTML-coloured hint set a few statements below replaces this one.
                sv.setQueryHint("Search Category");
                changeSearchViewTextColor(sv);
                // Collapse-action-view lets the menu item expand into the search field and fold
                // back.
                MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM
                        | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                MenuItemCompat.setActionView(item, sv);
                sv.setQueryHint(Html.fromHtml("<font color = #757575>" + getResources().getString(R.string.action_search) + "</font>"));

                sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        System.out.println("search query submit");
                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        // this is your adapter that will be filtered
                        System.out.println("tap");
                        // adapter is null until CallApi has found at least one category, so typing
                        // before then changes nothing.
                        if (adapter != null) {

                            adapter.filter(newText);
                        }
                        return true;
                    }

                });

                return true;

            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Looks up the inner text field of the search view by the appcompat id; the cast fails if that
     * view is not a SearchAutoComplete. Hint and text are set to white at size 16.
     */
    private void changeSearchViewTextColor(ViewGroup viewGroup) {
        SearchView.SearchAutoComplete searchText = (SearchView.SearchAutoComplete) viewGroup.findViewById(R.id.search_src_text);
        searchText.setHintTextColor(getResources().getColor(android.R.color.white));
        searchText.setTextSize(16);
        searchText.setTextColor(android.graphics.Color.WHITE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Stations parsed by CallSaveApi and written to the database by Writedata on the Savelinks
     * background thread.
     */
    List<Model_Stations> list_stat;
    /**
     * Categories parsed by CallCatApi and written by WriteCats on the SaveCats background thread.
     */
    List<Model_Category> list_cat;
    SwipeRefreshLayout refreshLayout;
    ImageView iv_reload;
    RelativeLayout relative;
    FragmentActivity mactivity;
    private AddCatDao catDao;
    OnlineDao onlineDao;
    /**
     * Online version strings captured by the version checks. Writedata and WriteCats store them as
     * the new database versions, so they must be set before those writers run.
     */
    String ver = "", c_ver = "";
    TextView txtUpdate;
    private RunningDao rdao;
    private AddStationDao stationDao;
    /**
     * Both are replaced with new objects in checkFile for every file found that has no record yet.
     */
    private Downloader downloader, downloader1;
    DownloadDao dao;

    private TextView txtOk;
    MyPreference myPreference;


    /**
     * Runs Writedata off the main thread. onPostExecute runs back on the main thread, where the
     * next network call is started.
     */
    private class Savelinks extends AsyncTask<Void, Void, Void> {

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
            // stations are saved, now check whether the categories need an update
            List<Online_Api> apis = onlineDao.Getdata(Constant.Radio_AllCats);
            // get(0) expects at least one stored row for the categories API.
            getCatVersion(apis.get(0).getUpdate());
            super.onPostExecute(result);
        }
    }

    /**
     * Runs WriteCats off the main thread, then shows a toast and hides the update notice on the
     * main thread.
     */
    private class SaveCats extends AsyncTask<Void, Void, Void> {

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
            Toast.makeText(mactivity, "Links saved", Toast.LENGTH_SHORT).show();
            txtUpdate.setVisibility(View.GONE);

            super.onPostExecute(result);
        }
    }

    /**
     * Shows the stored categories of type podcast and, when reload is false, starts the online
     * version check. A null result leaves the views unchanged. An empty list shows the reload
     * panel instead of the grid.
     */
    public void CallApi(final boolean reload) {
        Log.e("Podcast", "Getting data from databse");
        // This empty list is replaced immediately by the DAO result.
        list_stations = new ArrayList<>();
        list_stations = catDao.GetCats("podcast");
        refreshLayout.setRefreshing(false);


        if (list_stations != null) {

            if (list_stations.isEmpty()) {
                relative.setVisibility(View.VISIBLE);
                avLoadingIndicatorView.setVisibility(View.GONE);

            } else {
                // Unless the show-all preference is on, only categories whose ids appear in
                // Constant.radioCats are kept.
                if (!MyPreference.getInstance(mactivity).showALL()) {
                    list_stations = SortList(list_stations);
                }
                // The pull-to-refresh spinner is also stopped above, whatever the database returns.
                refreshLayout.setRefreshing(false);
                relative.setVisibility(View.GONE);
                avLoadingIndicatorView.setVisibility(View.GONE);

                // Each call builds a new adapter over list_stations, so a search filter on the old
                // adapter is dropped.
                adapter = new StationsListAdapter(list_stations);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
        // The reload button passes true, so only pull-to-refresh and the first display compare
        // versions with the server.
        if (!reload) {
            List<Online_Api> apis = onlineDao.Getdata(Constant.Radio_Search);

            // Hands over the stored station version for Radio_Search; get(0) expects that row to
            // exist.
            getVersion(apis.get(0).getUpdate());
        }

    }

    // keeps only the categories listed in Constant.radioCats
    private List<Model_Category> SortList(List<Model_Category> inList) {
        // The outer loop keeps input order. The break stops at the first matching id, so a
        // category is added once even if radioCats lists it twice. Example: ids [a, B, c] with
        // radioCats [b, c] give [B, c].
        List<Model_Category> outList = new ArrayList<>();
        for (int i = 0; i < inList.size(); i++)
            for (int j = 0; j < Constant.radioCats.length; j++) {
                if (inList.get(i).getCat_id().equalsIgnoreCase(Constant.radioCats[j])) {
                    outList.add(inList.get(i));
                    break;
                }
            }
        return outList;
    }

    // compares the stored stations version with the online one
    private void getVersion(final String v) {
        AsyncHttpClient client = new AsyncHttpClient();
        // Fetches the version list from the URL stored for Radio_VERSION and scans it for the
        // entry named Radio_Search.
        List<Online_Api> list = onlineDao.Getdata(Constant.Radio_VERSION);

        String url = list.get(0).getUrl();

        client.get(url, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    // Each entry's fields are read with getString, so an entry missing any of the
                    // five keys throws and ends the whole scan.
                    JSONArray arr = response.getJSONArray("iGranth Gurbani Share");
                    for (int i = 0; i < arr.length(); i++) {

                        JSONObject jsonObject = arr.getJSONObject(i);
                        String name = jsonObject.getString("API NAME");
                        jsonObject.getString("API LINK");
                        // ver is overwritten for every entry up to the match. The break after the
                        // match leaves it holding that entry's value, which Writedata later
                        // stores.
                        ver = jsonObject.getString("UPDATE");
                        jsonObject.getString("Name Text");
                        jsonObject.getString("What's New Text");

                        if (name.equalsIgnoreCase(Constant.Radio_Search)) {
                            Log.e(TAG, "Database version is=== " + v);
                            Log.e(TAG, "Online version is=== " + ver);
                            // Versions compare as numbers, not text. For example, online "1.2"
                            // against stored "1.10" reads 1.2 > 1.1, so the stations are
                            // refreshed.
                            Float online_version = Float.parseFloat(ver);
                            Float database_verion = Float.parseFloat(v);
                            if (online_version > database_verion) {
                                // After a station refresh, the category check follows from
                                // Savelinks.onPostExecute; the else branch goes there directly.
                                // Either way, categories are checked next.
                                UpdateLinks();
                            } else {
                                List<Online_Api> apis = onlineDao.Getdata(Constant.Radio_AllCats);

                                getCatVersion(apis.get(0).getUpdate());
                            }
                            break;
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG + "homeee", e.toString());
                }
            }

            // Failures are only logged, and the chain stops here, so the category check does not
            // run.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e(TAG, "On Failue1");


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e(TAG, "On Failue2");

            }

        });
    }

    // compares the stored categories version with the online one
    private void getCatVersion(final String dbversion) {
        AsyncHttpClient client = new AsyncHttpClient();
        // Uses the same version URL as getVersion but looks for the Radio_AllCats entry. dbversion
        // is the stored category version.
        List<Online_Api> list = onlineDao.Getdata(Constant.Radio_VERSION);

        String url = list.get(0).getUrl();

        client.get(url, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    JSONArray arr = response.getJSONArray("iGranth Gurbani Share");
                    for (int i = 0; i < arr.length(); i++) {

                        JSONObject jsonObject = arr.getJSONObject(i);
                        String name = jsonObject.getString("API NAME");
                        jsonObject.getString("API LINK");
                        // As with ver, the break after the match leaves c_ver holding the matched
                        // entry's value, which WriteCats stores.
                        c_ver = jsonObject.getString("UPDATE");
                        jsonObject.getString("Name Text");
                        jsonObject.getString("What's New Text");

                        if (name.equalsIgnoreCase(Constant.Radio_AllCats)) {
                            Log.e(TAG, "Database version is=== " + dbversion);
                            Log.e(TAG, "Online version is=== " + c_ver);
                            Float online_version = Float.parseFloat(c_ver);
                            Float database_version = Float.parseFloat(dbversion);
                            // Only a strictly higher online value fetches categories. Equal or
                            // lower values hide the update notice.
                            if (online_version > database_version) {
                                CallCatApi();
                            } else {
                                Log.e(TAG, "Same Version in databse and online");
                                txtUpdate.setVisibility(View.GONE);

                            }
                            break;
                        }
                    }
                } catch (JSONException e) {
                    Log.e(TAG + "homeee", e.toString());
                }
            }

            // Failures are only logged. If UpdateLinks showed the update notice, it stays visible.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e(TAG, "On Failue1");


            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e(TAG, "On Failue2");

            }

        });

    }

    /**
     * Shows the update notice while stations are refreshed. SaveCats hides it after a category
     * refresh; otherwise the equal-version branch of getCatVersion hides it.
     */
    private void UpdateLinks() {
        txtUpdate.setVisibility(View.VISIBLE);
        CallSaveApi();

    }

    /**
     * Downloads the full station list from the URL stored for Radio_Search and builds list_stat,
     * then hands the database write to Savelinks.
     */
    public void CallSaveApi() {
        AsyncHttpClient client = new AsyncHttpClient();
        List<Online_Api> api_lis = onlineDao.Getdata(Constant.Radio_Search);

        String url_api = api_lis.get(0).getUrl();

        client.get(mactivity, url_api, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // A fresh list on each response, so Savelinks never writes stations left over from
                // an earlier call.
                list_stat = new ArrayList<>();
                list_stat.clear();
                try {

                    JSONArray arr = response.getJSONArray("Sahib Radio App");
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject jsonObject;
                        // Each station has its own try, so an entry with a missing key is skipped
                        // while the rest are still parsed.
                        try {
                            jsonObject = arr.getJSONObject(i);
                            String id = jsonObject.getString("id");
                            String name = jsonObject.getString("radio_name");

                            String catId = jsonObject.getString("category_id");
                            String litimage = jsonObject.getString("radio_image");
                            String streamurl = jsonObject.getString("radio_url");
                            String recom = jsonObject.getString("radio_rec");
                            String cat_name = jsonObject.getString("category_name");
                            String type = jsonObject.getString("category_type");
                            String fav = jsonObject.getString("radio_fav");
                            String lyrics = jsonObject.getString("lyrics_url");

                            Model_Stations st = new Model_Stations();
                            st.setRadio_id(id);
                            st.setCat_id(catId);
                            st.setRadio_name(name);
                            st.setStreaming_url(streamurl);
                            st.setRadio_image(litimage);
                            st.setRadio_rec(recom);
                            st.setCat_name(cat_name);
                            st.setRadio_Fav(fav);
                            st.setType(type);
                            st.setLyrics(lyrics);
                            // checkFile must run before the status lookup, because it may create
                            // or update the download record that getStatusByUrl reads.
                            checkFile(name, streamurl);
                            st.setStatus(dao.getStatusByUrl(streamurl));

                            list_stat.add(st);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // list_stat is assigned above, so this holds after every successful response. An
                // empty array still reaches Savelinks, which deletes the stored stations and adds
                // an empty list.
                if (list_stat != null) {
                    // From API 11 onward, the task runs on the shared thread pool instead of the
                    // serial executor.
                    if (Build.VERSION.SDK_INT >= 11) {
                        new Savelinks().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    } else {
                        new Savelinks().execute();
                    }
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // A failure with a JSON body goes only to the base handler. No fields change, and
                // the update notice stays visible.
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

        });
    }

    // registers an already downloaded file as a finished download
    private void checkFile(String name, String streamurl) {
        String root = StorageUtils.FILE_ROOT;
        // Looks for FILE_ROOT/<station name>.mp3. A station named Morning maps to
        // FILE_ROOT/Morning.mp3, so stations with the same name share one file check.
        File file = new File(root + "/" + name + ".mp3");
        if (file.exists()) {
            // A known URL only gets its status set to 2. An unknown one gets a download record
            // with the file's path and status 2, plus a name-and-URL record in the running table.
            if (dao.exist(streamurl)) {
                dao.updateStatusByUrl(streamurl, 2);
            } else {
                downloader = new Downloader();
                downloader.setName(name);
                downloader.setUrl(streamurl);
                downloader.setSavedPath(file.getAbsolutePath());
                downloader.setStatus(2);
                dao.save(downloader);

                downloader1 = new Downloader();
                downloader1.setUrl(streamurl);
                downloader1.setName(name);
                rdao.save(downloader1);
            }
        }

    }

    /**
     * Runs on the Savelinks background thread. Deleting before adding leaves the table holding
     * only this response. The version is stored last, so if either step throws, the old version
     * stays and the next check fetches again.
     */
    private void Writedata() {
        if (list_stat != null) {
            try {
                stationDao.DeleteData();
                stationDao.add_data(list_stat);

                onlineDao.setUpdate(ver, Constant.Radio_Search);

            } catch (Exception e) {
                Log.e("error", e.toString());
            }
        }
    }

    /**
     * Downloads categories from the URL stored for Radio_AllCats into list_cat, then saves them
     * through SaveCats.
     */
    public void CallCatApi() {
        AsyncHttpClient client = new AsyncHttpClient();
        List<Online_Api> api_lis = onlineDao.Getdata(Constant.Radio_AllCats);
        Log.e(TAG, api_lis.get(0).getUrl() + "  caturl");

        String url_api = api_lis.get(0).getUrl();

        client.get(mactivity, url_api, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                list_cat = new ArrayList<>();
                list_cat.clear();

                try {

                    JSONArray arr = response.getJSONArray("Sahib Radio App");
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject jsonObject;
                        // Each category has its own try, so an entry with a missing key is skipped
                        // and parsing continues.
                        try {
                            jsonObject = arr.getJSONObject(i);
                            String name = jsonObject.getString("category_name");

                            String cat_id = jsonObject.getString("cid");
                            String cat_img = jsonObject.getString("category_image");
                            String cat_type = jsonObject.getString("category_type");

                            Model_Category st = new Model_Category();
                            st.setCat_name(name);
                            st.setCat_id(cat_id);
                            st.setCat_image_url(cat_img);
                            st.setCat_type(cat_type);

                            list_cat.add(st);


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // list_cat is assigned above, so every successful response reaches SaveCats,
                // including an empty array.
                if (list_cat != null) {
                    // Uses execute, so this task runs on the serial executor, unlike Savelinks.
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
     * Runs on the SaveCats background thread. It deletes, adds, then stores c_ver, so a failure in
     * either database step leaves the old category version in place.
     */
    private void WriteCats() {
        if (list_cat != null) {
            try {
                catDao.DeleteData();
                catDao.add_data(list_cat);
                onlineDao.setUpdate(c_ver, Constant.Radio_AllCats);

            } catch (Exception e) {
                Log.e("error", e.toString());
            }
        }
    }

    @Override
    public void onRefresh() {
        // CallApi stops the spinner again once it has read the database.
        refreshLayout.setRefreshing(true);
        // Passing false means a pull also re-runs the online version chain.
        CallApi(false);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Runs before each display of the menu, so group 0 is visible whenever the menu opens.
        menu.setGroupVisible(0, true);
    }

    /**
     * Binds categories to grid rows. list is what is shown, and temp is a copy of the full set
     * taken at construction, from which filter rebuilds list.
     */
    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.StationViewHolder> {

        List<Model_Category> list, temp;


        StationsListAdapter(List<Model_Category> list) {
            // list is the caller's list object, not a copy, so filtering here also changes
            // list_stations.
            this.list = list;
            temp = new ArrayList<>();
            temp.addAll(list);
        }


        @Override
        public StationViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.category_list_row, viewGroup, false);
            return new StationViewHolder(v);
        }

        @Override
        public void onBindViewHolder(StationViewHolder stationViewHolder, int i) {
            stationViewHolder.tv_station_name.setText(list.get(i).getCat_name());

            // The image path is appended to Constant.IMAGE_URL_API, and Picasso loads the result
            // into the row's image.
            Picasso.with(mactivity).load(Constant.IMAGE_URL_API + list.get(i).getCat_image_url())
                    .into(stationViewHolder.iv_genre);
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
         * Case-insensitive substring match under the default locale; for example, "kir" keeps a
         * category named "Kirtan". Empty text restores every category from temp. The whole grid is
         * redrawn with notifyDataSetChanged.
         */
        public void filter(String text) {
            text = text.toLowerCase(Locale.getDefault());
            list.clear();
            if (text.length() == 0) {
                list.addAll(temp);

            } else {
                for (Model_Category song : temp) {
                    if (song.getCat_name().toLowerCase(Locale.getDefault()).contains(text)) {
                        list.add(song);
                    }
                }
            }
            notifyDataSetChanged();
        }


        public class StationViewHolder extends RecyclerView.ViewHolder {
            CardView cardView;
            TextView tv_station_name;
            ImageView iv_genre;


            public StationViewHolder(View v) {
                super(v);
                cardView = (CardView) v.findViewById(R.id.card);
                tv_station_name = (TextView) v.findViewById(R.id.tv_station_name);
                iv_genre = (ImageView) v.findViewById(R.id.iv_station);

                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        int pos = getAdapterPosition();
                        // NO_POSITION means the row is not currently bound to an adapter position,
                        // so the tap is ignored.
                        if (pos == RecyclerView.NO_POSITION) {
                            return;
                        }
                        // The chosen id and title go into shared static fields before the fragment
                        // switch. No arguments are passed to the new fragment.
                        Constant.CAT_ID = list.get(pos).getCat_id();
                        Constant.STATION_LIST_TITLE = list.get(pos).getCat_name();
                        ((HomeActivity) mactivity).CreateFragment(new Fragment_Poscast_Stations());


                    }
                });
            }
        }

    }


}
