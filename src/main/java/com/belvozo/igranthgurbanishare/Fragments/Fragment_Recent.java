/*
 * Shows the recently used stations of the current type (podcast or radio) from the local station
 * database. It lets the user play a station, mark it as a favourite, or start, pause and resume
 * its download. CallApi loads the list and matches each entry's download status against the files
 * on disk and the download database. It can also drop entries outside the configured categories
 * before handing the list to the inner StationsListAdapter. Selection lives in click_index: -1
 * means nothing is selected, otherwise it is the row whose options group the toolbar shows.
 * Download broadcasts reach MyReceiver only between onResume and onPause, and update the progress
 * text, the station status and the download icon.
 */
package com.belvozo.igranthgurbanishare.Fragments;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Activities.Settings;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.ListPreference;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.AddStationDao;
import com.belvozo.igranthgurbanishare.downloader.db.DownloadDao;
import com.belvozo.igranthgurbanishare.downloader.db.RunningDao;
import com.belvozo.igranthgurbanishare.downloader.model.Downloader;
import com.belvozo.igranthgurbanishare.downloader.service.ServiceManager;
import com.belvozo.igranthgurbanishare.downloader.utils.StorageUtils;
import com.belvozo.igranthgurbanishare.util.Common;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.cmc.music.metadata.IMusicMetadata;
import org.cmc.music.metadata.MusicMetadataSet;
import org.cmc.music.myid3.MyID3;

/**
 * Registers itself as the swipe-to-refresh listener in onCreateView, so a pull gesture reloads the
 * list through onRefresh.
 */
public class Fragment_Recent extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public Fragment_Recent() {
        // Required empty public constructor
    }

    /**
     * Variables defined
     */
    Menu menu1;
    /**
     * Host captured in onAttach; many paths cast it to HomeActivity, so those paths only work when
     * that class hosts this fragment.
     */
    FragmentActivity mactivity;
    MyReceiver mReceiver;
    /**
     * Position of the selected row, or -1 when nothing is selected; share, favourite, report and
     * download actions all index list_stations with it, so they expect a valid position here.
     */
    int click_index = -1;
    AVLoadingIndicatorView avLoadingIndicatorView;
    ImageView iv_reload;
    RelativeLayout relative;
    RecyclerView recyclerView;
    StationsListAdapter adapter;
    MyPreference myPreference;
    FloatingActionButton btnFplay;
    /**
     * Replaced on every CallApi; the adapter is built around this same list object, so its filter
     * method clears and refills this list in place.
     */
    List<Model_Stations> list_stations;
    /**
     * Created on the first row selection and then reused; here it only prepares and holds the
     * lyrics dialog shown by the info action.
     */
    Fragment_Poscast_Stations fragment_poscast_stations;
    private RunningDao rdao;
    SwipeRefreshLayout refreshLayout;
    Common common;
    private String TAG= "Fragment_Recent";
    private DownloadDao dao;
    /**
     * Scratch records that checkFile builds and saves when an audio file exists on disk but has no
     * download database entry.
     */
    private Downloader downloader;
    private Downloader downloader1;
    /**
     * One intent reused for every message to the playback service; its activityMessage extra is
     * overwritten before each broadcast.
     */
    private Intent intentForService;
    /**
     * Set in onResume only while the app is in the foreground; pausing, resuming and adding
     * downloads all call through it.
     */
    private ServiceManager mServiceManager;
    private AddStationDao stationDao;
    private TextView txtOk;
    private LinearLayout linearMsg;
    private Animation bottomUp,bottomDown;
    /**
     * Theme colours reread from Common on every onResume and applied to the play button, the rows
     * and the dialogs.
     */
    int top_color,b_color,status_color;
    SearchView sv;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast makes attaching fail with a ClassCastException if the host is not a
        // FragmentActivity.
        mactivity=(FragmentActivity)context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {// Inflate the layout for this fragment
        super.onCreateView(inflater,container,savedInstanceState);
        View rootview = inflater.inflate(R.layout.fragment,container,false);
        // Without this flag onCreateOptionsMenu and onOptionsItemSelected would not be called for
        // this fragment.
        setHasOptionsMenu(true);
        myPreference = MyPreference.getInstance(mactivity);
        // Action string for broadcasts aimed at the playback service; the row click handler sends
        // on it.
        intentForService = new Intent("send_to_service_data");
        bottomUp = AnimationUtils.loadAnimation(getContext(),
                R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(getContext(),
                R.anim.bottom_down);
        common = new Common(mactivity);
        // Going by the calls made here: DownloadDao keeps a status and saved path per URL,
        // RunningDao maps a URL to a file name, and AddStationDao supplies the recent stations.
        dao = new DownloadDao(mactivity);
        rdao = new RunningDao(mactivity);
        stationDao=new AddStationDao(mactivity);
        recyclerView = (RecyclerView)rootview.findViewById(R.id.recycler_pager);
        avLoadingIndicatorView = (AVLoadingIndicatorView) rootview.findViewById(R.id.avi);
        relative=rootview.findViewById(R.id.relative);
        iv_reload=rootview.findViewById(R.id.iv_reload);
        btnFplay=rootview.findViewById(R.id.float_play);
        refreshLayout=rootview.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.md_deep_orange_600,
                R.color.md_green_600,
                R.color.md_red_600);
        refreshLayout.setOnRefreshListener(this);
        // The reload icon belongs to the empty-state layout; tapping it hides that layout, shows
        // the spinner and reloads from the database.
        iv_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relative.setVisibility(View.GONE);
                avLoadingIndicatorView.setVisibility(View.VISIBLE);
                CallApi();
            }
        });
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(mactivity);
        recyclerView.setLayoutManager(linearlayoutManager);

        linearMsg = (LinearLayout) rootview.findViewById(R.id.linearMsg);
        txtOk = (TextView) rootview.findViewById(R.id.txtOk);
        // The OK text slides the message panel down and hides it.
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearMsg.startAnimation(bottomDown);
                linearMsg.setVisibility(View.GONE);
            }
        });
        // The root view must be focusable and focused for its key listener to receive the back
        // key.
        rootview.setFocusableInTouchMode(true);
        rootview.requestFocus();
        rootview.setOnKeyListener(new  View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                if( keyCode == KeyEvent.KEYCODE_BACK )
                {   try
                    {
                        // The info item is visible only in selection mode, so it acts as the
                        // selection flag; back then leaves selection instead of leaving the
                        // screen. If menu1 is still null, the exception is logged and the key is
                        // not consumed.
                        if (menu1.findItem(R.id.action_info_r).isVisible())
                        {
                            hidegroupOP(false);
                            hidegroup1(true);
                            ((HomeActivity)mactivity).showTitle();
                            click_index = -1;
                            adapter.notifyDataSetChanged();
                            return true;
                        }
                        else
                        {
                            return false;
                        }
                    }catch (Exception ex)
                    {
                        Log.e("Popular",ex.toString());
                    }
                }
                return false;
            }
        } );
        recyclerView.setOnTouchListener(new RecyclerView.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any drag over the list cancels an active selection and restores the normal
                // toolbar group and title.
                if(event.getAction()==MotionEvent.ACTION_MOVE) {
                    if (menu1.findItem(R.id.action_info_r).isVisible()) {
                        click_index = -1;
                        adapter.notifyDataSetChanged();
                        hidegroup1(true);
                        hidegroupOP(false);
                        ((HomeActivity) mactivity).showTitle();
                    }
                }
                ((HomeActivity) mactivity).hideFragmetViews();

                // Returning false leaves the touch to the RecyclerView, so scrolling still works.
                return false;
            }
        });
        setClicks();
        return rootview;
    }
    @Override
    public void onResume() {
        super.onResume();
        mReceiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.example.downloader.receiver");
        // Paired with the unregister in onPause, so download broadcasts only update this list
        // while the fragment is resumed.
        mactivity.registerReceiver(mReceiver, filter);
        // Colours are read here rather than once, so a theme changed elsewhere is picked up when
        // the user returns.
        top_color = common.toolBarColor();
        b_color = common.getFloatColor();
        status_color=common.statusBarColor();
        btnFplay.setBackgroundTintList(ColorStateList.valueOf(b_color));
        boolean isActive = HomeActivity.isAppOnForeground(mactivity);
        // When the app is in the background, mServiceManager keeps whatever value it had before.
        if(isActive)
            mServiceManager = ServiceManager.getInstance(mactivity);
        else
            Log.e(TAG,"APP is in Background");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the reference after unregistering keeps a second onPause from unregistering the
        // same receiver twice.
        if (mReceiver != null) {
            mactivity.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first stops items inflated earlier, by the activity or a previous call, from
        // appearing twice.
        menu.clear();
        inflater.inflate(R.menu.menu, menu);

        menu1 = menu;
        // Rebuilds the menu in the mode that click_index records, so a recreated menu keeps an
        // ongoing selection.
        if (click_index == -1) {
            hidegroup1(true);
            hidegroupOP(false);
        }
        else
        {
            ((HomeActivity)mactivity).hideTitle();
            hidegroup1(false);
            hidegroupOP(true);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }
    /**
     * menu1 stays null until onCreateOptionsMenu has run, and calls made before that do nothing.
     */
    private void hidegroup1(boolean a) {
        if(menu1!=null)
            menu1.setGroupVisible(R.id.group1, a);
    }
    /**
     * When called with true, click_index must already be a valid position. The favourite check
     * guards against an empty list, but the podcast branch reads the entry directly.
     */
    private void hidegroupOP(boolean a) {
        if(menu1!=null)
        {
            menu1.setGroupVisible(R.id.select_group, a);
            if (a)
            {
                if (list_stations != null && list_stations.size() > 0)
                {
                    if (myPreference.isFavorite((list_stations.get(click_index))))
                    {
                        menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav_fill);
                    } else {
                        menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav);
                    }
                }
                // The download item appears only for podcasts. Its icon follows the status: 2 and
                // 5 show downloaded, 1 shows pause, 0 and 3 show download, and any other value
                // keeps the previous icon.
                if (Constant.CURRENT_TYPE.equalsIgnoreCase("Radio"))
                {
                    menu1.findItem(R.id.action_download).setVisible(false);
                }
                else if (Constant.CURRENT_TYPE.equalsIgnoreCase("Podcast"))
                {
                    menu1.findItem(R.id.action_download).setVisible(true);

                    if (list_stations.get(click_index).getStatus()==2)
                    {
                        menu1.findItem(R.id.action_download).setIcon(R.drawable.downloded);
                    }
                    else if (list_stations.get(click_index).getStatus()==1)
                    {
                        menu1.findItem(R.id.action_download).setIcon(R.drawable.pause);
                    }
                    else if (list_stations.get(click_index).getStatus()==3)
                    {
                        menu1.findItem(R.id.action_download).setIcon(R.drawable.download);
                    }
                    else if (list_stations.get(click_index).getStatus()==5)
                    {
                        menu1.findItem(R.id.action_download).setIcon(R.drawable.downloded);
                    }
                    else if (list_stations.get(click_index).getStatus()==0)
                    {
                        menu1.findItem(R.id.action_download).setIcon(R.drawable.download);
                    }
                }
                else if (Constant.CURRENT_TYPE.equalsIgnoreCase("offline"))
                {
                    menu1.findItem(R.id.action_download).setVisible(false);
                }
            }
        }
    }

    /**
     * Colours come from the fields set in onResume; any failure while building the dialog is only
     * logged.
     */
    private void ShowDisclaimer()
    {
        try
        {
            final Dialog dialog = new Dialog(mactivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.disclaimer);

            final TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
            final Button btnOk = (Button) dialog.findViewById(R.id.btnSend);
            final RelativeLayout relativeLayout=(RelativeLayout)dialog.findViewById(R.id.relative);

            relativeLayout.setBackgroundColor(top_color);
            tvTitle.setBackgroundColor(status_color);
            btnOk.setBackgroundColor(b_color);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    dialog.dismiss();
                }
            });
            dialog.show();
            // The window attributes are set after show(), once the dialog window is up, to stretch
            // it to full screen width while keeping its height to its content.
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(dialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

            dialog.getWindow().setAttributes(layoutParams);
        }
        catch (Exception ex)
        {
            Log.e("tagggg",ex.toString());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every case that reads click_index assumes a row is selected; with click_index at -1,
        // list_stations.get would throw.
        switch (item.getItemId()) {

            case R.id.action_share_r:
                // Shares the selected station's name and category through Common.
                common.Share(list_stations.get(click_index).getRadio_name(),list_stations.get(click_index).getCat_name());
                return true;
            case R.id.action_dropdown:
                Intent mainIntent = new Intent(mactivity, Settings.class);
                startActivity(mainIntent);
                return true;

            case R.id.action_dropdown4:
                ((HomeActivity)mactivity).show_disclaimer();
                return true;

            case R.id.action_dis1:
                ((HomeActivity)mactivity).show_disclaimer();
                return true;

            case R.id.action_search:
                // A new SearchView is made on every tap, using the action bar's themed context so
                // it matches the toolbar style.
                sv = new SearchView(((HomeActivity) getActivity()).getSupportActionBar().getThemedContext());
                sv.setQueryHint("Search Category");
                changeSearchViewTextColor(sv);
                // Collapsible action view: the search item expands into the field and folds back
                // when closed.
                MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                MenuItemCompat.setActionView(item, sv);
                // This grey HTML hint replaces the plain hint set just above.
                sv.setQueryHint(Html.fromHtml("<font color = #757575>" +
                        getResources().getString(R.string.action_search) + "</font>"));
                sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        System.out.println("search query submit");
                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(String textData) {
                        System.out.println("tap");
                        if (adapter != null)
                            adapter.filter(textData);
                        return true;
                    }
                });
                return true;

            case R.id.action_info_r:
                // Shows the lyrics dialog prepared by SetupLyrics when the row was selected; if
                // none has been prepared, nothing happens.
                if (fragment_poscast_stations != null && fragment_poscast_stations.lyricsDialog!=null)
                    fragment_poscast_stations.lyricsDialog.show();
                return true;

            case R.id.action_req:
                ((HomeActivity) mactivity).showReport(list_stations.get(click_index).getRadio_name());
                return true;

            case R.id.action_dropdown3:
                ((HomeActivity) mactivity).CreateFragment(new Fragment_About());
                return true;

            // Same exit from selection as the back key: options group hidden, normal group and
            // title restored, highlight cleared.
            case R.id.action_back:
                hidegroupOP(false);
                hidegroup1(true);
                ((HomeActivity)mactivity).showTitle();
                click_index=-1;
                adapter.notifyDataSetChanged();
                return true;

            // Toggles the favourite in MyPreference and swaps the toolbar icon; the notify redraws
            // the row's own heart icon too.
            case R.id.action_fav:
                if (myPreference.isFavorite((list_stations.get(click_index))))
                {
                    menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav);
                    myPreference.removeFavorite(mactivity,list_stations.get(click_index));
                }
                else
                {
                    menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav_fill);
                    myPreference.addFavorite(mactivity,list_stations.get(click_index));
                }
                adapter.notifyDataSetChanged();
                return true;

            case R.id.action_download:
                // Status 2 opens the downloaded-file view. The date is first read from the file's
                // tags if the model has none yet.
                if (list_stations.get(click_index).getStatus()==2)
                {
                    {
                        String str=list_stations.get(click_index).getDownloded_date();
                        if(str.equals("")||str.length() <= 0){
                            list_stations.get(click_index).setDownloded_date(getmetadata(list_stations.get(click_index)));
                        }
                        ((HomeActivity)mactivity).showdownlodedfileview(list_stations,click_index);
                    }
                }
                else {
                    // An empty radio_rec value blocks downloading for this station.
                    if(list_stations.get(click_index).getRadio_rec().equalsIgnoreCase("")){
                        Toast.makeText(mactivity, "Downloading feature is not available for this station due to Copyright", Toast.LENGTH_SHORT).show();
                    }
                    else{

                        final Model_Stations stations = list_stations.get(click_index);
                        int status = stations.getStatus();
                        Log.e("Status is", status + "");
                        // Order of checks: 5 only shows a toast, 1 pauses, 3 resumes, and 0 asks
                        // the host to start a new download; other values do nothing.
                        if(status == 5)
                        {
                            Toast.makeText(mactivity, "Complete", Toast.LENGTH_SHORT).show();

                        }
                        else if(status == 2)
                        {
                            menu1.findItem(R.id.action_download).setIcon(R.drawable.downloded);
                            String str=list_stations.get(click_index).getDownloded_date();
                            if(str.equals("")||str.length() <= 0){
                                list_stations.get(click_index).setDownloded_date(getmetadata(list_stations.get(click_index)));
                            }
                            ((HomeActivity)mactivity).showdownlodedfileview(list_stations,click_index);
                        }
                        else if(status == 1)
                        {
                            Log.e("taggg","list is not null");
                            menu1.findItem(R.id.action_download).setIcon(R.drawable.download);
                            // Pauses the task in the service, then updates the model and the
                            // database to 3, so the row, the menu icon and stored state agree.
                            mServiceManager.pauseTask(stations.getStreaming_url());
                            stations.setStatus(3);
                            dao.updateStatusByUrl(stations.getStreaming_url(), 3);
                            Toast.makeText(mactivity, "Download Pause", Toast.LENGTH_SHORT).show();
                        }
                        else if(status == 3)
                        {
                            // Resumes the task and stores status 1, mirroring the pause branch
                            // above.
                            mServiceManager.continueTask(stations.getStreaming_url());
                            menu1.findItem(R.id.action_download).setIcon(R.drawable.pause);
                            stations.setStatus(1);
                            Toast.makeText(mactivity, "Download Resume", Toast.LENGTH_SHORT).show();
                            Log.e("taggg","Paused");
                            dao.updateStatusByUrl(stations.getStreaming_url(), 1);
                        }
                        else if(status == 0)
                        {
                            ((HomeActivity)mactivity).downloadStation (list_stations.get(click_index));
                        }
                    }

                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Expects click_index to point at model_stations: the running record and shared fields use
     * click_index, while the task and status use the parameter.
     */
    public void ShowDownloadDialog(final Model_Stations model_stations)
    {
        final  Dialog dialog = new Dialog(mactivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.download_dialog);
        final TextView et_filename=(TextView)dialog.findViewById(R.id.et_filename);
        final TextView txt_yes=(TextView)dialog.findViewById(R.id.tv_yes);
        final TextView txt_no=(TextView)dialog.findViewById(R.id.tv_no);
        dialog.show();
        txt_no.setBackgroundColor(common.toolBarSelectedColor());
        txt_yes.setBackgroundColor(common.toolBarSelectedColor());

        txt_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                Toast.makeText(mactivity, "Downloading", Toast.LENGTH_LONG).show();
                // Shared category and image URL set to this station's values before the task is
                // queued.
                Constant.CAT_NAME=list_stations.get(click_index).getCat_name();
                Constant.DOWN_IMAGE_NAME=Constant.IMAGE_URL_API+list_stations.get(click_index).getRadio_image();
                Log.e(TAG,"Cat name== "+Constant.CAT_NAME);
                Log.e(TAG,"Image Url== "+Constant.IMAGE_URL);

                Downloader downloading = new Downloader();
                downloading.setUrl(list_stations.get(click_index).getStreaming_url());
                downloading.setName(list_stations.get(click_index).getRadio_name());
                // This URL-to-name record is what onBindViewHolder later looks up to find the
                // downloaded file on disk.
                rdao.save(downloading);


                Log.e("playeractivity","name is=== "+rdao.getNameByUrl(list_stations.get(click_index).getStreaming_url()));
                // Marking status 1 straight away makes the row and menu show the in-progress state
                // before the service's own start broadcast arrives.
                model_stations.setStatus(1);
                mServiceManager.addTask(model_stations.getStreaming_url());
                menu1.findItem(R.id.action_download).setIcon(R.drawable.pause);
                dialog.dismiss();
            }
        });
        txt_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
    }

    private void changeSearchViewTextColor(ViewGroup view) {
        // search_src_text is the AppCompat id of the SearchView's text field; the cast relies on
        // AppCompat's layout for it.
        SearchView.SearchAutoComplete searchTextView = (SearchView.SearchAutoComplete)view.findViewById(R.id.search_src_text);
        searchTextView.setHintTextColor(getResources().getColor(android.R.color.white));
        searchTextView.setTextSize(16);
        searchTextView.setTextColor(Color.WHITE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the recycler, spinner and refresh views used by CallApi
        // already exist.
        CallApi();
    }
    /**
     * Keeps, in original order, only stations whose category id equals any entry of
     * Constant.radioCats, ignoring case; the break keeps each station once. Example: with
     * radioCats {"a","b"} and ids A, c, b, the result holds A and b.
     */
    private List<Model_Stations> SortList (List<Model_Stations> dummy)
    {
        List<Model_Stations> temp = new ArrayList<>();

        for (int i=0; i<dummy.size(); i++)
        {
            for (int j=0; j<Constant.radioCats.length; j++)
            {
                if (dummy.get(i).getCat_id().equalsIgnoreCase(Constant.radioCats[j]))
                {
                    temp.add(dummy.get(i));
                    break;
                }
            }
        }
        return  temp;
    }

    /**
     * Loads the recent stations of the current type from the local database
     * and refreshes their download status.
     */
    public void CallApi() {
        Log.e("Recent","Getting data from databse");

        list_stations = new ArrayList<>();
        // Any CURRENT_TYPE other than podcast or radio leaves the new empty list, so the
        // empty-state layout is shown.
        if(Constant.CURRENT_TYPE.equalsIgnoreCase("Podcast")){
            list_stations =stationDao.GetRecent1("podcast");
        }
        else if(Constant.CURRENT_TYPE.equalsIgnoreCase("radio")){
            list_stations =stationDao.GetRecent1("radio");
        }

        // A null list from the DAO leaves every view as it was.
        if (list_stations != null) {
                if (list_stations.isEmpty()) {
                    refreshLayout.setRefreshing(false);
                    relative.setVisibility(View.VISIBLE);
                    avLoadingIndicatorView.setVisibility(View.GONE);
                    // An adapter is still attached for an empty list, so rows from a previous load
                    // are cleared.
                    adapter = new StationsListAdapter(list_stations);
                    recyclerView.setAdapter(adapter);
                } else {
                    for (int i = 0; i < list_stations.size(); i++) {
                        String radio_name=list_stations.get(i).getRadio_name();
                        String stream_url=list_stations.get(i).getStreaming_url();

                        // checkFile runs before the status read below, so a file already on disk
                        // is recorded as status 2 first.
                        checkFile(radio_name,stream_url);

                        int state= dao.getStatusByUrl(stream_url);
                        list_stations.get(i).setStatus(state);

                    }
                    // When showALL is false, the list is narrowed to the configured categories
                    // after the statuses are set.
                    if(!myPreference.showALL())
                        list_stations = SortList(list_stations);

                    refreshLayout.setRefreshing(false);
                    relative.setVisibility(View.GONE);
                    avLoadingIndicatorView.setVisibility(View.GONE);
                    adapter = new StationsListAdapter(list_stations);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
        }
    }

    @Override
    public void onRefresh() {
        // Keeps the spinner shown while CallApi reloads; CallApi turns it off on both the empty
        // and the filled path.
        refreshLayout.setRefreshing(true);
        CallApi();
    }
    /**
     * Looks for FILE_ROOT/name.mp3. If it exists, an existing download entry is set to 2.
     * Otherwise new entries with status 2 and the saved path go to the download database, and a
     * URL-to-name entry goes to the running database.
     */
    private void checkFile(String name,String url){
        File f = new File(StorageUtils.FILE_ROOT + "/" + name + ".mp3");
        if (f.exists()) {
            if (dao.exist(url)) {
                dao.updateStatusByUrl(url, 2);
            } else {
                downloader = new Downloader();
                downloader.setName(name);
                downloader.setUrl(url);
                downloader.setSavedPath(f.getAbsolutePath());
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
     * Fills in the downloaded date of the station at the given position if it is missing.
     */
    public void ShowMessage(int position) {
        String str=list_stations.get(position).getDownloded_date();
        // The stored date must not be null; equals("") would then throw.
        if(str.equals("")||str.length() <= 0){
            list_stations.get(position).setDownloded_date(getmetadata(list_stations.get(position)));

        }
        list_stations.get(position).getDownloded_date();
    }

    /**
     * send Mail to developer
     */
    private void Sendmail(final String Subject, final String Body) {
        //define the receiver of this email
        String to = "contact@mail.example";

        //create the sending intent
        Intent email = new Intent(android.content.Intent.ACTION_SEND);

        //put the required extras
        email.setType("text/plain");
        // EXTRA_EMAIL takes an array of addresses. The chooser lists apps that handle plain-text
        // ACTION_SEND, and the toast covers ActivityNotFoundException.
        email.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        email.putExtra(Intent.EXTRA_SUBJECT, Subject);
        email.putExtra(Intent.EXTRA_TEXT, Body);


        //launch the intent to send e-mail
        try {
            startActivity(Intent.createChooser(email, "Send mail..."));
            Log.i("Finished", "");
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(mactivity, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }

    private void setClicks() {

    }

    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.StationViewHolder> {
        List<Model_Stations> list, temp;

        /**
         * Keeps the caller's list by reference for display and copies it into temp as the
         * unfiltered snapshot that filter restores from.
         */
        StationsListAdapter(List<Model_Stations> list)
        {
            this.list = list;
            temp = new ArrayList<>();
            temp.addAll(list);
        }

        @Override
        public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_list_row, parent, false);
            return new StationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(StationViewHolder holder, int pos) {

            holder.tv_radio_name.setText(list.get(pos).getRadio_name());
            holder.tv_category_name.setText(list.get(pos).getCat_name());
            // Tagging the progress view with the stream URL lets MyReceiver find this row's view
            // through findViewWithTag.
            holder.tv_Prgrs.setTag(list.get(pos).getStreaming_url());
            Picasso.with(mactivity).load(Constant.IMAGE_URL_API + list_stations.get(pos).getRadio_image()).placeholder(R.drawable.app_icon_sahib).into(holder.iv_radio_image);
            final Model_Stations station = list_stations.get(pos);
            // Rows are recycled, so the download icon is hidden first and shown only for status 2
            // with the file present.
            holder.iv_download.setVisibility(View.INVISIBLE);
            if (list_stations.get(pos).getStatus()== 2){
                // The file name comes from the running database's URL-to-name entry, not from the
                // station's own name.
                String name=rdao.getNameByUrl(list_stations.get(pos).getStreaming_url());

                File file = new File(StorageUtils.FILE_ROOT + "/" + name + ".mp3");
                if (file.exists()){
                    holder.iv_download.setVisibility(View.VISIBLE);
                }  else{
                    holder.iv_download.setVisibility(View.INVISIBLE);
                    // If the file has gone, the database status is reset to 0; the model keeps 2
                    // until the next CallApi rereads it.
                    dao.updateStatusByUrl(list_stations.get(pos).getStreaming_url(), 0);
                }

            }

            // The background is reset on every bind so a recycled view does not keep another row's
            // highlight; only the selected position gets the float colour.
            holder.relative.setBackgroundColor(top_color);
            if(click_index == pos){

                holder.relative.setBackgroundColor(common.getFloatColor());

            }
            if (myPreference.isFavorite(station))
            {
                holder.iv_fav.setImageResource(R.drawable.ic_fav_fill);
            } else {
                holder.iv_fav.setImageResource(R.drawable.ic_fav);
            }

        }

        @Override
        public int getItemCount() {
            // Follows list, so the count shrinks while a search filter is active.
            return list.size();
        }
        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }
        public class StationViewHolder extends RecyclerView.ViewHolder {
            TextView tv_radio_name;
            TextView tv_category_name;
            ImageView iv_radio_image, iv_fav, imgOp,iv_download;
            TextView tv_Prgrs;
            CardView cardView;
            RelativeLayout relative;
            public StationViewHolder(View itemView)
            {
                super(itemView);
                tv_radio_name = (TextView) itemView.findViewById(R.id.tv_radio_name);
                tv_category_name = (TextView) itemView.findViewById(R.id.tv_category_name);
                iv_radio_image = (ImageView) itemView.findViewById(R.id.iv_radio);
                iv_fav = (ImageView) itemView.findViewById(R.id.iv_fav);
                imgOp = (ImageView) itemView.findViewById(R.id.imgOp);
                iv_download = (ImageView) itemView.findViewById(R.id.iv_Download);
                tv_Prgrs = (TextView) itemView.findViewById(R.id.tv_Prgrs);
                relative=(RelativeLayout) itemView.findViewById(R.id.relative_list);

                // The options icon and a long press both enter selection mode: record the
                // position, switch menu groups, redraw the highlight and prepare the lyrics
                // dialog.
                imgOp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        click_index = getAdapterPosition();
                        hidegroupOP(true);
                        hidegroup1(false);
                        StationsListAdapter.this.notifyDataSetChanged();
                        if (fragment_poscast_stations == null) {
                            fragment_poscast_stations = new Fragment_Poscast_Stations();
                        }
                        fragment_poscast_stations.SetupLyrics(list_stations.get(click_index), mactivity);

                        ((HomeActivity) mactivity).hideTitle();
                    }
                });
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        click_index = getAdapterPosition();
                        hidegroupOP(true);
                        hidegroup1(false);
                        StationsListAdapter.this.notifyDataSetChanged();
                        if (fragment_poscast_stations == null) {
                            fragment_poscast_stations = new Fragment_Poscast_Stations();
                        }
                        fragment_poscast_stations.SetupLyrics(list_stations.get(click_index), mactivity);
                        ((HomeActivity) mactivity).hideTitle();
                        return true;
                    }
                });

                // Toggles only this row's heart icon and preference; the toolbar icon is not
                // touched.
                iv_fav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int currentPosition = getAdapterPosition();
                        final Model_Stations station = list_stations.get(currentPosition);
                        if (myPreference.isFavorite(station)) {
                            iv_fav.setImageResource(R.drawable.ic_fav);
                            MyPreference.getInstance(mactivity).removeFavorite(mactivity, station);
                        } else {
                            iv_fav.setImageResource(R.drawable.ic_fav_fill);
                            MyPreference.getInstance(mactivity).addFavorite(mactivity, station);
                        }
                    }
                });

                itemView.setOnClickListener(new View.OnClickListener()
                {
                    public void onClick(View v) {
                        // Reads the download date from the file tags on every tap; it is "" when
                        // the file is missing or has no date.
                        list_stations.get(getAdapterPosition()).setDownloded_date(getmetadata(list_stations.get(getAdapterPosition())));
                        // While a recording runs, playback is refused and the player panel is
                        // expanded instead.
                        if (Constant.IS_RECORDING_ALIVE)
                        {
                            Toast.makeText(mactivity, "Recording in progress!!", Toast.LENGTH_SHORT).show();
                            HomeActivity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);

                        }
                        else
                        {
                            hidegroupOP(false);
                            hidegroup1(true);
                            ListPreference.getInstance(mactivity).clear();
                            // If something is playing, two messages are sent to the service, 24
                            // and then 40; the extra is changed only after the first broadcast has
                            // gone out.
                            if(Constant.IS_PLAYING) {
                                intentForService.putExtra("activityMessage", 24);
                                mactivity.sendBroadcast(intentForService);
                                intentForService.putExtra("activityMessage", 40);
                                mactivity.sendBroadcast(intentForService);
                            }

                            // Stops any ExoPlayer playback and its service before a new station is
                            // started.
                            if (RadiophonyService.exoPlayer != null){
                                RadiophonyService.exoPlayer.stop();
                                mactivity.stopService(new Intent(mactivity, RadiophonyService.class));
                            }
                            int pos = getAdapterPosition();
                            final Model_Stations station = list_stations.get(pos);
                            // Radio and popular stations follow the streaming path below; every
                            // other type takes the podcast path in the else branch.
                            if (station.getType().equalsIgnoreCase("radio")
                                    || station.getType().equalsIgnoreCase("popular")
                                    )
                            {

                                // The whole list is saved so the player can move between these
                                // stations.
                                ListPreference.getInstance(mactivity).SaveList(mactivity, list_stations);
                                if (pos < list_stations.size())
                                {
                                    Constant.IS_RECORDING = false;
                                    Constant.IS_PLAYING = true;
                                    Constant.STREAMING_URL = list_stations.get(pos).getStreaming_url();
                                    Constant.CURRENT_POSITION = pos;
                                    Constant.IMAGE_URL = Constant.IMAGE_URL_API + list_stations.get(pos).getRadio_image();
                                    Constant.RADIO_STATION_NAME = list_stations.get(pos).getRadio_name();
                                    if (station.getType().equalsIgnoreCase("Podcast"))
                                    {
                                        RadiophonyService.initialize(mactivity,list_stations.get(pos),1);
                                        mactivity.startService(new Intent(mactivity, RadiophonyService.class));
                                    }
                                    else
                                    {
                                        ((HomeActivity)mactivity).isAudioPlayService();
                                        BassService.initialize(mactivity,list_stations.get(pos),1);
                                    }

                                    // FROM records which flow started playback: popular for radio
                                    // and popular types, podcast otherwise.
                                    if (list_stations.get(pos).getType().equalsIgnoreCase("popular") || list_stations.get(pos).getType().equalsIgnoreCase("radio"))
                                    {
                                        Constant.FROM = "popular";
                                    } else {
                                        Constant.FROM = "podcast";
                                    }

                                    ((HomeActivity) mactivity).SetStationList(list_stations);
                                    ((HomeActivity) mactivity).SetPlayPause();
                                    // Stores the host's current time on the station when playback
                                    // starts.
                                    station.setCurrent_time(((HomeActivity)mactivity).GetCurrentTime());

                                    if(!station.getType().equalsIgnoreCase("Podcast"))
                                    {
                                        ((HomeActivity) mactivity).startMusicPlayer();
                                    }
                                }
                            }
                            else
                            {
                                // A downloaded podcast plays from the local file: the stream URL
                                // and the station's own URL are both replaced with the file path.
                                if(list_stations.get(getAdapterPosition()).getStatus()==2) {

                                    ListPreference.getInstance(mactivity).clear();
                                    String path = loadStation(station.getRadio_name());
                                    Constant.STREAMING_URL = path;
                                    Log.e(TAG,"Streaming url for offline play== "+Constant.STREAMING_URL);
                                    // Because the model now holds the file path, the list saved
                                    // next and later uses of this object point to the local file.
                                    station.setStreaming_url(path);
                                }
                                else {
                                    Constant.STREAMING_URL = list_stations.get(pos).getStreaming_url();
                                }
                                ListPreference.getInstance(mactivity).SaveList(mactivity, list_stations);
                                Constant.FROM = "podcast";
                                Constant.IS_PLAYING = true;
                                Constant.IS_RECORDING = false;
                                Constant.CURRENT_POSITION = pos;
                                RadiophonyService.initialize(mactivity,list_stations.get(pos),1);
                                mactivity.startService(new Intent(mactivity,RadiophonyService.class));

                                Log.e("Stations", "Url is=== " + Constant.STREAMING_URL);
                                Constant.IMAGE_URL = Constant.IMAGE_URL_API + list_stations.get(pos).getRadio_image();
                                Constant.RADIO_STATION_NAME = list_stations.get(pos).getRadio_name();
                                ((HomeActivity) mactivity).SetStationList(list_stations);
                                ((HomeActivity) mactivity).SetPlayPause();
                                ((HomeActivity) mactivity).SetPlayerVisible(true);
                                ((HomeActivity)mactivity).StartHandler();
                                Constant.IS_HANDLER_ACTIVE = true;
                                station.setCurrent_time(((HomeActivity)mactivity).GetCurrentTime());
                                // Runs Fragment_Popular's addFavorite task for the station that
                                // has just started playing.
                                new Fragment_Popular().new addFavorite(station,mactivity).execute();
                            }
                        }
                    }
                });
                // Opens the downloaded-file view for this row, first filling the download date
                // from the file tags if it is empty.
                iv_download.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {
                        String str=list_stations.get(getAdapterPosition()).getDownloded_date();
                        if(str.equals("")||str.length() <= 0){
                            list_stations.get(getAdapterPosition()).setDownloded_date(getmetadata(list_stations.get(getAdapterPosition())));

                        }
                        ((HomeActivity)mactivity).showdownlodedfileview(list_stations,getAdapterPosition());
                    }
                });
            }

        }

        /**
         * Rebuilds list from the temp snapshot, matching names that contain the lowercased text
         * under the default locale. Example: with names Alpha and Beta, "al" leaves Alpha, and ""
         * restores both.
         */
        public void filter(String charText) {
            charText = charText.toLowerCase(Locale.getDefault());
            list.clear();
            if (charText.length() == 0) {
                list.addAll(temp);
            } else {
                for (Model_Stations wp : temp) {
                    if (wp.getRadio_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                        list.add(wp);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Handles download-service broadcasts by type: 0 progress, 1 completed, 5 started, 6 stopped.
     * Other types, including the -1 default, are ignored.
     */
    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("Calling on ", "receive in fragment recent==" + intent.getStringExtra("url"));
            if (intent != null) {
                if (intent.getAction().equals("com.example.downloader.receiver")) {
                    int type = intent.getIntExtra("type", -1);
                    switch (type) {
                        // download progress
                        case 0:
                            String url = intent.getStringExtra("url");
                            // The tagged view is the row's progress TextView, so the cast holds
                            // for views found by URL tag; rows scrolled off screen are not found.
                            View temp = recyclerView.findViewWithTag(url);
                            if(temp!=null)
                            {
                                String downPrg = intent.getStringExtra("process_progress");
                                ImageView dwnImg = (ImageView) temp.findViewById(R.id.iv_Download);
                                ((TextView) temp).setText(downPrg + "%");
                            }
                            else
                            {
                                Log.e("Fragment", "Item view is null");
                            }
                            break;
                        // download completed
                        case 1:
                            String str1 = intent.getStringExtra("url");

                            // Marks the finished station as downloaded (2); the redraw then shows
                            // its download icon if the file is present.
                            for (Model_Stations station:list_stations
                                    ) {
                                if(station.getStreaming_url().equals(str1)) {
                                    station.setStatus(2);
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                            break;
                        // download stopped, possibly with an error
                        case 6:
                            String url1 = intent.getStringExtra("url");
                            String error = intent.getStringExtra("error_info");
                            // Any error text is shown as a toast before the station is marked
                            // paused (3).
                            if  (!TextUtils.isEmpty(error)){
                                System.out.println(error);
                                Toast.makeText(mactivity,error,Toast.LENGTH_SHORT).show();
                            }
                            for (Model_Stations sts:list_stations) {
                                if(sts.getStreaming_url().equals(url1)){
                                    sts.setStatus(3);
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                            break;
                        // download started
                        case 5:
                            try {
                                // menu1 may still be null, and the status is only updated when the
                                // row's view is on screen; any exception in this case is
                                // swallowed.
                                menu1.findItem(R.id.action_download).setIcon(R.drawable.pause);
                                String url3 = intent.getStringExtra("url");
                                View temp1 = recyclerView.findViewWithTag(url3);
                                if(temp1!=null)
                                {
                                    ((TextView) temp1).setText("Wait");
                                    for (Model_Stations sts:list_stations
                                            ) {
                                        if(sts.getStreaming_url().equals(url3)){
                                            sts.setStatus(1);
                                            adapter.notifyDataSetChanged();
                                            break;
                                        }
                                    }
                                }
                                else
                                {
                                    Log.e("Fragment", "Item view is null");
                                }
                            }catch (Exception ex){}

                    }
                }


            }
        }
    }
    /**
     * Returns the absolute path of FILE_ROOT/name.mp3 whether or not the file exists. Example:
     * name X gives FILE_ROOT + "/X.mp3" made absolute.
     */
    public String loadStation(String str1) {
        String filesStr;
        File file = new File(StorageUtils.FILE_ROOT + "/" + str1 + ".mp3");
        String fileName;
        fileName = file.getAbsolutePath();
        filesStr = file.getName();
        if (filesStr.contains(".download")
                || filesStr.contains(".mp3")) {
            filesStr.substring(0, filesStr.lastIndexOf("."));
        }
        return fileName;
    }
    /**
     * Reads the ID3 tags of FILE_ROOT/name.mp3 and returns the part of the comment tag from "Date"
     * up to, but not including, the next comma; returns "" when the file cannot be read or has no
     * such comment.
     */
    public String getmetadata(Model_Stations stations){
        String str="";
        File file = new File(StorageUtils.FILE_ROOT + "/" + stations.getRadio_name() + ".mp3");
        String fileName=file.getAbsolutePath();
        MusicMetadataSet src_set=null;
        java.io.File src_file=new File(fileName);

        try {
            // An IOException leaves src_set null, so the method returns "".
            src_set = new MyID3().read(src_file);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        if (src_set!=null){
            IMusicMetadata metadata = src_set.getSimplified();

            String artist = metadata.getArtist();
            String title = metadata.getAlbum();
            String comments = metadata.getComment();

            // the comment tag holds the download date as "Date...,"
            if(comments != null && comments.contains("Date")){

                // Example: the comment "x Date abc, y" gives "Date abc"; without a comma after
                // "Date", the rest of the comment is returned.
                int comm=comments.indexOf("Date");
                String newcomm=comments.substring(comm);
                int comma=newcomm.indexOf(",");
                str=comma>=0?newcomm.substring(0, comma):newcomm;
                Log.e(TAG,"Substring is== "+str);
            }
        }
        return str;
    }
}
