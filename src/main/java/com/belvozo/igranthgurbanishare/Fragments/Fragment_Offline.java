/*
 * Lists the audio files found directly in the download folder, newest first, and lets the user
 * play, rename, share, delete, inspect the tags of and favourite them, and pause or resume their
 * downloads. SetList builds Model_Stations rows from the files, their ID3 tags and the two
 * download DAOs. SetMyStationsList reverses those rows and hands them to StationsListAdapter, and
 * the getTime task then fills in durations and rebinds. A long press or the row's option icon
 * stores the row in click_index and switches the options menu into a selection mode whose row
 * actions read list_stations.get(click_index); back, dragging the list, deleting or the back
 * action reset it to -1. Download broadcasts reach MyReceiver, registered in onResume and
 * unregistered in onPause, while playback is started by writing the chosen row into the static
 * Constant fields and the saved list before driving RadiophonyService and HomeActivity.
 */
package com.belvozo.igranthgurbanishare.Fragments;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Activities.PlayerBASSActivity;
import com.belvozo.igranthgurbanishare.Activities.Settings;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.HistoryPref;
import com.belvozo.igranthgurbanishare.Utility.ListPreference;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.DownloadDao;
import com.belvozo.igranthgurbanishare.downloader.db.RunningDao;
import com.belvozo.igranthgurbanishare.downloader.model.Downloader;
import com.belvozo.igranthgurbanishare.downloader.service.ServiceManager;
import com.belvozo.igranthgurbanishare.downloader.utils.StorageUtils;
import com.belvozo.igranthgurbanishare.offline_music_player.glide.audiocover.AudioFileCover;
import com.belvozo.igranthgurbanishare.util.Common;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.comparator.LastModifiedFileComparator;
import org.cmc.music.metadata.IMusicMetadata;
import org.cmc.music.metadata.MusicMetadata;
import org.cmc.music.metadata.MusicMetadataSet;
import org.cmc.music.myid3.MyID3;

public class Fragment_Offline extends Fragment implements  SwipeRefreshLayout.OnRefreshListener {

    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView tv_no_recording;
    /**
     * Rows shown by the list. The adapter holds this same list object, so filtering and deleting
     * through the adapter change it in place.
     */
    List<Model_Stations> list_stations;
    StationsListAdapter adapter;
    AVLoadingIndicatorView avLoadingIndicatorView;
    FragmentActivity mactivity;
    /**
     * Reused for every command broadcast sent when a row starts playback; its extra is overwritten
     * before each send.
     */
    private Intent intentForService;
    RelativeLayout relative;
    private TextView tv_Disc;
    int b_color,status_color,top_color;
    /**
     * Static, so the last menu built by any instance of this fragment is the one the visibility
     * helpers act on. It is null until onCreateOptionsMenu runs.
     */
    private static Menu menu1;
    private int count = 0;
    private Animation bottomUp, bottomDown;
    /**
     * Set in onResume only while the app is in the foreground; the download control and the delete
     * confirmation call it.
     */
    private ServiceManager mServiceManager;
    FloatingActionButton btnFplay;
    private RelativeLayout mRelative;
    private DownloadDao dao;
    private RunningDao rDao;
    private MyReceiver mReceiver;
    Common common;
    SearchView sv;
    TextView tv_title;
    Downloader downloader;
    Downloader downloader1;
    MyPreference myPreference;
    private ImageView iv_back,btnOption;
    private SearchView searchView;
    private LinearLayout linearOptions, linearMsg;
    private TextView tv_About, tv_Settings,txtOk;

    String TAG="Fragment_Offline";
    @Override
    public void onResume() {
        super.onResume();

        // A new receiver is created and registered on each resume and unregistered in onPause, so
        // each registration is matched by one unregister.
        mReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.downloader.receiver");
        mactivity.registerReceiver(mReceiver, intentFilter);

        // Restarts HomeActivity's handler when offline playback is running but no handler is
        // marked active.
        if(Constant.IS_HANDLER_ACTIVE==false && Constant.IS_PLAYING==true && Constant.FROM.equalsIgnoreCase("offline"))
        {
            ((HomeActivity)mactivity).StartHandler();
            Log.d("recording","Handler Started in OnResume");
        }
        // Theme colours are re-read on each resume, so colour changes made while the fragment was
        // hidden reach the button, the disclaimer dialog and the row backgrounds.
        top_color=common.toolBarColor();
        b_color=common.getFloatColor();
        status_color=common.statusBarColor();
        btnFplay.setBackgroundTintList(ColorStateList.valueOf(b_color));



        // In the background the previous mServiceManager value is kept, which is still null if no
        // earlier resume ran in the foreground.
        if (HomeActivity.isAppOnForeground(mactivity)) {
                mServiceManager = ServiceManager.getInstance(mactivity);
        }
        else
        {
            Log.e(TAG,"APP is in Background");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume. Unregistering a receiver that was never
        // registered throws, so this relies on onResume having run first.
        mactivity.unregisterReceiver(mReceiver);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a FragmentActivity for this cast, and most handlers below cast it
        // further to HomeActivity.
        mactivity = (FragmentActivity) context;
        // menu1 can survive from an earlier instance because it is static, so its default group is
        // made visible again on attach.
        if(menu1!=null)
        {
            menu1.setGroupVisible(0, true);
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_recordings, container, false);
        setHasOptionsMenu(true);
        common = new Common(mactivity);

        // Playback commands for the current stream are broadcast with this action when a row is
        // clicked during playback.
        intentForService = new Intent("send_to_service_data");
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_pager);
        relative = (RelativeLayout) view.findViewById(R.id.relative);
        tv_no_recording = (TextView) view.findViewById(R.id.tv_no_recording);
        tv_no_recording.setText("No offline podcast found");
        tv_title = (TextView) view.findViewById(R.id.tv_title);

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        dao = new DownloadDao(mactivity);
        rDao = new RunningDao(mactivity);
        myPreference = MyPreference.getInstance(mactivity);
        avLoadingIndicatorView = (AVLoadingIndicatorView) view.findViewById(R.id.avi);
        tv_Disc=(TextView)view.findViewById(R.id.tv_Disc);

        refreshLayout.setColorSchemeResources(R.color.md_deep_orange_600, R.color.md_green_600, R.color.md_red_600);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mactivity);
        recyclerView.setLayoutManager(layoutManager);
        bottomUp = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_down);
        btnFplay = (FloatingActionButton) view.findViewById(R.id.float_play);
        linearMsg = (LinearLayout) view.findViewById(R.id.linearMsg);


        txtOk = (TextView) view.findViewById(R.id.txtOk);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the slide-down animation is played here, as the message panel is hidden.
                linearMsg.startAnimation(bottomDown);
                linearMsg.setVisibility(View.GONE);
            }
        });



        // The floating button opens the full player only while something is playing; otherwise the
        // tap does nothing.
        btnFplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Constant.IS_PLAYING==true) {
                    Intent intent = new Intent(mactivity, PlayerBASSActivity.class);
                    startActivity(intent);
                }

            }
        });

        iv_back=(ImageView)view.findViewById(R.id.iv_back);
        searchView = (SearchView)view.findViewById(R.id.searchview);
        tv_title=(TextView)view.findViewById(R.id.tv_title);
        btnOption=(ImageView)view.findViewById(R.id.btnOption);
        linearOptions=(LinearLayout)view.findViewById(R.id.linearOption);
        linearOptions.setVisibility(View.GONE);
        mRelative=(RelativeLayout)view.findViewById(R.id.mRelative);
        tv_About=(TextView)view.findViewById(R.id.tv_About);
        tv_Settings=(TextView)view.findViewById(R.id.tv_Settings);
        // The back arrow pops this fragment off the back stack and hides HomeActivity's fragment
        // frame.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity)mactivity).getSupportFragmentManager().popBackStack();
                ((HomeActivity) mactivity).SetFrameVisible(false);
            }
        });

        tv_title.setText("Download");
        // Touching the list closes the options popup. Returning false lets the list still scroll
        // and handle clicks.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                linearOptions.setVisibility(View.GONE);
                return false;
            }
        });
        // Any touch on the outer layout closes the options popup without consuming the event.
        mRelative.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(linearOptions.getVisibility()==View.VISIBLE) {
                    linearOptions.setVisibility(View.GONE);
                }
                return false;
            }
        });
        tv_Settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                    linearOptions.setVisibility(View.GONE);
                    startActivity(new Intent(mactivity, Settings.class));

            }
        });
        tv_About.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                linearOptions.setVisibility(View.GONE);
                ((HomeActivity)mactivity).CreateFragment(new Fragment_About());

            }
        });
        tv_Disc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                linearOptions.setVisibility(View.GONE);

                    ShowDisclaimer();

            }
        });
        // The option icon only opens the popup; tapping the list, the outer layout or a popup
        // entry closes it again.
        btnOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearOptions.setVisibility(View.VISIBLE);

            }
        });


        // The root view needs focus to receive the back key in the listener below.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // handle back button's click listener

                    try
                    {
                        if(menu1==null)
                        {
                            return false;
                        }
                        else if(menu1.findItem(R.id.action_fav).isVisible()==true)
                        {
                            hidegroupOP(false);
                            hidegroup1(true);
                            ((HomeActivity)mactivity).showTitle();
                            click_index=-1;
                            adapter.notifyDataSetChanged();
                            return true;
                        }
                        else
                        {
                            return false;
                        }

                    }
                    catch (Exception e)
                    {
                        // A failure here falls through to the final return false, so back then
                        // behaves normally.
                        Log.e(TAG,e.toString());
                    }
                }
                return false;
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent)
            {
                // A drag while in selection mode (action_info_r visible) clears the selection and
                // restores the normal menu and title. Returning false keeps scrolling working.
                if(motionEvent.getAction()==MotionEvent.ACTION_MOVE) {

                    if(menu1==null) {

                        return false;
                    }
                   else if (menu1.findItem(R.id.action_info_r).isVisible() == true) {

                        click_index = -1;
                        adapter.notifyDataSetChanged();
                        hidegroup1(true);
                        hidegroupOP(false);
                        ((HomeActivity) mactivity).showTitle();

                    }
                }
                return false;
            }
        });

        return view;

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops any items already in the menu, so rec_menu is its only content.
        menu.clear();
        inflater.inflate(R.menu.rec_menu, menu);
        menu1 = menu;
        menu1.setGroupVisible(0, true);
        // Rebuilding the menu keeps the current mode: with no selection the normal group shows;
        // otherwise the selection group shows and the title is hidden.
        if(click_index==-1)
        {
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
     * Shows or hides the normal menu group. When it hides the group for selection mode, it also
     * sets the favourite icon for the selected row, so click_index must be a valid position
     * whenever the list is non-empty.
     */
    private void hidegroup1(boolean flag)
    {
        if(menu1!=null)
        {
            menu1.setGroupVisible(R.id.group1, flag);
            if(flag==false)
            {
                if(list_stations!=null && list_stations.size()>0)
                {
                    if(MyPreference.getInstance(mactivity).isFavorite(list_stations.get(click_index)))
                    {
                        menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav_fill);
                    }
                    else
                    {
                        menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav);
                    }
                }

            }

        }

    }

    /**
     * Shows or hides the selection-mode actions; it does nothing before the menu exists.
     */
    private void hidegroupOP(boolean flag)
    {
        if(menu1!=null)
        {
            menu1.setGroupVisible(R.id.select_group, flag);
        }
    }

    /**
     * Builds the disclaimer dialog, coloured with the toolbar, status and accent colours cached in
     * onResume.
     */
    private void ShowDisclaimer() {
        try {
            final Dialog dialog = new Dialog(mactivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.disclaimer);
            TextView view = (TextView) dialog.findViewById(R.id.tvTitle);
            Button btnSend = (Button) dialog.findViewById(R.id.btnSend);
            RelativeLayout relative= (RelativeLayout) dialog.findViewById(R.id.relative);
            relative.setBackgroundColor(top_color);
            view.setBackgroundColor(status_color);
            btnSend.setBackgroundColor(b_color);

            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            // After the dialog is shown, its window attributes are copied and only width and
            // height are changed, so the dialog spans the screen width.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
        } catch (Exception e) {
            // Any failure while building the dialog is only logged, and no dialog appears.
            Log.e("tagggg", e.toString());
        }


    }

    int click_index=-1;

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        final Model_Stations model1;

        switch (item.getItemId())
       {
           case R.id.action_back:

               // Leaves selection mode without acting on the row.
               hidegroupOP(false);
               hidegroup1(true);
               ((HomeActivity)mactivity).showTitle();
               click_index=-1;
               adapter.notifyDataSetChanged();

               return  true;
            case R.id.action_search:


                // A fresh SearchView is built on each tap and installed as this item's collapsible
                // action view.
                sv = new SearchView(((HomeActivity) getActivity()).getSupportActionBar().getThemedContext());
                sv.setQueryHint("Search Category");
                changeSearchViewTextColor(sv);

                MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                MenuItemCompat.setActionView(item, sv);

                // The HTML font tag draws the hint in grey.
                sv.setQueryHint(Html.fromHtml("<font color = #757575>" + getResources().getString(R.string.action_search) + "</font>"));
                sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String s) {
                        System.out.println("search query submit");
                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        System.out.println("tap");
                        if (adapter != null) {
                            adapter.filter(newText);
                        }
                        return true;
                    }
                });

                return true;

            case R.id.action_fav:
                // Toggles the selected row's favourite state and swaps the menu icon to match.
                model1 = list_stations.get(click_index);

                if (myPreference.isFavorite(model1)) {
                    menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav);
                    myPreference.removeFavorite(mactivity, model1);
                } else {
                    menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav_fill);
                    myPreference.addFavorite(mactivity, model1);
                }
                return  true;

            case R.id.action_info_r:
                // A path still containing .download belongs to an unfinished download, so no tag
                // dialog is shown for it.
                if (!list_stations.get(click_index).getRec_File_Path().contains(".download")) {
                    showMetadataDialog();
                }

                return  true;
            case R.id.action_rename_r:

                // Status 1 is the state set while a download is queued or running, so renaming is
                // refused until the download is paused or finished.
                if (list_stations.get(click_index).getStatus() == 1) {
                    ShowMessage1();
                } else {
                    final String recFilePath2 = list_stations.get(click_index).getRec_File_Path();
                    Log.e("tafgggg", "file path is===" + recFilePath2);

                    Log.d("filepath", recFilePath2);

                    final String tag = list_stations.get(click_index).getRadio_Url();
                    Log.e("Tagggg", "tagggg===" + tag);

                    TextView tv_title = null;

                    // Passes the row's online URL so that the DAO rows keyed by it can be renamed
                    // too.
                    showEditDialoge(recFilePath2, click_index, "", tv_title, tag);
                }
                return true;
            case R.id.action_share_r:



                final String recFilePath1 = list_stations.get(click_index).getRec_File_Path();
                final File recFile = new File(recFilePath1);

                // The URI is parsed from the plain file path, not looked up as a MediaStore
                // content URI.
                final Uri selectedSound = Uri.parse(recFile.getAbsolutePath());
                common.shareAudio(selectedSound);

                return  true;
            case R.id.action_dropdown:

                    startActivity(new Intent(mactivity, Settings.class));
                return  true;

            case R.id.action_dropdown3:
                ((HomeActivity)mactivity).CreateFragment(new Fragment_About());
                return  true;
            case R.id.action_dropdown4:
                ((HomeActivity)mactivity).show_disclaimer();
                return  true;
            case R.id.action_delete_r:

                // Deletion uses the selected position; the confirmation dialog then clears the
                // selection.
                final int pos = click_index;
                showDialogForDelete(pos);
                return  true;

      }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Finds the SearchView's inner text field by the appcompat id, then sets its hint and text to
     * white at 16sp.
     */
    private void changeSearchViewTextColor(ViewGroup viewGroup) {
        SearchView.SearchAutoComplete submitText = viewGroup.findViewById(R.id.search_src_text);
        submitText.setHintTextColor(getResources().getColor(android.R.color.white));
        submitText.setTextSize(16);
        submitText.setTextColor(Color.WHITE);
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list is first built here, once the host activity exists; the declared exceptions are
        // only printed.
        try{SetList();}catch (MalformedURLException e){
            e.printStackTrace();
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
    }

    public void SetList() throws  MalformedURLException,UnsupportedEncodingException {


        // The list is rebuilt from the files directly in FILE_ROOT, skipping directories. When
        // listFiles returns null, no view is changed.
        list_stations = new ArrayList<>();

        File dir1 = new File(StorageUtils.FILE_ROOT);
        Log.d("directory",dir1.getName());
        File[] folder = dir1.listFiles();
        if(folder!=null) {
            // Sorting oldest-first here, then reversing in SetMyStationsList, puts the newest file
            // at the top.
            Arrays.sort(folder, LastModifiedFileComparator.LASTMODIFIED_COMPARATOR);//ASCENDING SORT

            if (folder != null)
            {
                for (File recfile : folder)
                {
                    if (recfile.isFile())
                    {
                        Model_Stations station = new Model_Stations();
                        String timestamp = recfile.getAbsolutePath();
                        String filePath = timestamp;
                        String title1 = recfile.getName();
                        // Only the last extension is cut: 'song.mp3' becomes 'song' and
                        // 'talk.download' becomes 'talk', while names without those endings keep
                        // their extension.
                        if (title1.contains(".download") || title1.contains(".mp3")) {
                            title1 = title1.substring(0, title1.lastIndexOf("."));
                        }
                        station.setRadio_name(title1);
                        station.setStreaming_url(filePath);
                        station.setRec_File_Path(filePath);
                        station.setType("offline");
                        station.setRadio_id(filePath);
                        // The trimmed name is the key for the online URL stored by the
                        // running-downloads DAO. That URL then links the row to its download
                        // status and its service task.
                        String urlonline = rDao.getUrlByName(title1);
                        station.setRadio_Url(urlonline);
                        Log.e("Urllllllll","Online url is==="+urlonline);
                        try{
                            // An ID3 title, when present, replaces the file name as the shown
                            // name. Any failure while reading the tags keeps the file name.
                            if(common.getTags(recfile.getAbsolutePath()).getSongTitle()!=null) {
                                Log.e(TAG,"Title is not null== "+common.getTags(recfile.getAbsolutePath()).getSongTitle());

                                station.setRadio_name(common.getTags(recfile.getAbsolutePath()).getSongTitle());
                            }
                        }catch (Exception e) {
                            station.setRadio_name(title1);
                        }
                        try{
                            // A missing or unreadable artist tag shows as '<unknown>'.
                            String mArtist=common.getTags(recfile.getAbsolutePath()).getArtist();
                            if(mArtist==null)
                            {
                                mArtist="<unknown>";
                            }
                            station.setCat_name(mArtist);
                        }catch (Exception e){
                            station.setCat_name("<unknown>");
                        }
                        common.checkFile(title1,urlonline);
                        // A status of 0 from the download DAO leaves the model's own status
                        // unchanged.
                        int stat = dao.getStatusByUrl(urlonline);
                        if (stat != 0) {
                            station.setStatus(stat);
                        }

                        list_stations.add(station);
                    }
                }
            }

            // From here the spinner is hidden. A non-empty list goes to SetMyStationsList, which
            // also stops the refresh indicator; an empty list shows the no-podcast message.
            avLoadingIndicatorView.setVisibility(View.GONE);
            if (list_stations != null && list_stations.size() > 0) {
                if (list_stations.isEmpty()) {
                    tv_no_recording.setVisibility(View.VISIBLE);
                    relative.setVisibility(View.VISIBLE);
                } else {
                    relative.setVisibility(View.GONE);
                    SetMyStationsList();
                }
            } else {
                tv_no_recording.setVisibility(View.VISIBLE);
                relative.setVisibility(View.VISIBLE);
                refreshLayout.setRefreshing(false);
            }
        }
    }


    /**
     * Returns the MediaStore audio URI for a file. It uses the existing row whose DATA column
     * equals the absolute path; if there is none and the file exists, it inserts a new row;
     * otherwise it returns null. The cursor is closed on both paths.
     */
    public  static Uri getAudioContentUri(Context context, File audioFile) {
        String filePath = audioFile.getAbsolutePath();
        Cursor cursor = context
                .getContentResolver()
                .query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.MediaColumns._ID},
                        MediaStore.MediaColumns.DATA + "=? ",
                        new String[]{filePath}, null);

        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor
                    .getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            // For example, row id 42 gives EXTERNAL_CONTENT_URI followed by '/42'.
            return Uri.withAppendedPath(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "" + id);

        } else {
            if (cursor != null) {
                cursor.close();
            }
            if (audioFile.exists()) {
                ContentValues values = new ContentValues();
                values.put(MediaStore.MediaColumns.DATA, filePath);
                return context
                        .getContentResolver()
                        .insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                values);

            } else {
                return null;
            }

        }
    }

    /**
     * Shows the rows at once without durations, then starts getTime, which computes durations off
     * the main thread and rebinds.
     */
    public void SetMyStationsList() {
        avLoadingIndicatorView.setVisibility(View.GONE);
        refreshLayout.setRefreshing(false);

        ReverseList();
        adapter = new StationsListAdapter(list_stations);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // The background pass iterates this copy, so changes on the main thread to which rows
        // list_stations holds do not alter the loop. The models themselves are shared and still
        // receive the duration text.
        durationRows = new ArrayList<>(list_stations);
        new getTime().execute();


    }

    /**
     * Reverses list_stations in place, keeping the same list object; for example oldest-to-newest
     * [a, b, c] becomes [c, b, a].
     */
    public void ReverseList() {

        List<Model_Stations> temp_list = new ArrayList<>();
        temp_list.addAll(list_stations);
        list_stations.clear();
        for (int i = temp_list.size()-1; i >=0 ; i--) {
            list_stations.add(temp_list.get(i));
        }
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        // SetList builds a new list_stations and SetMyStationsList builds a new adapter, so after
        // a refresh the rows start unfiltered.
        try{SetList();}catch (MalformedURLException e){
            e.printStackTrace();
        }catch (UnsupportedEncodingException e){
            e.printStackTrace();
        }
    }

    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.StationViewHolder> {
        /**
         * The fragment's list_stations object itself, which filter rewrites in place.
         */
        List<Model_Stations> list;
        /**
         * A copy of the rows taken at construction; filter draws its matches from it, and delete
         * removes rows from it.
         */
        List<Model_Stations> temp;

        StationsListAdapter(List<Model_Stations> list) {
            this.list = list;
            temp = new ArrayList<>();
            temp.addAll(this.list);
        }

        @Override
        public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recording_list_item, parent, false);
            StationViewHolder viewHolder = new StationViewHolder(v);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final StationViewHolder holder, int position) {
            // The second line shows the duration text that getAlDuration fills in before the
            // adapter is rebuilt.
            holder.name = list.get(position).getRadio_name();
            holder.tv_radio_name.setText(holder.name);
            holder.tv_category_name.setText(list.get(position).getRadio_rec_time());
            // Tagging the progress TextView with the row's online URL lets MyReceiver find it with
            // findViewWithTag.
            holder.tv_prgs.setTag(list.get(position).getRadio_Url());
            // Cover art is loaded from the audio file at the row's path, falling back to the
            // default album art.
            Glide.with(mactivity).load(new AudioFileCover(list.get(position).getStreaming_url()))
                    .error(R.drawable.default_album_art)
                    .into(holder.iv_radio_image);

            holder.iv_download.setVisibility(View.VISIBLE);

            // The status drives the download control: 5 shows 'Complete' and hides the duration, 2
            // shows the duration and hides the control, 1 shows the pause icon, and 0 and 3 show
            // the download icon.
            if (list.get(position).getStatus() == 5) {

                holder.tv_category_name.setVisibility(View.GONE);
                holder.tv_prgs.setText("Complete");
            } else if (list.get(position).getStatus() ==2)  {
                holder.tv_category_name.setVisibility(View.VISIBLE);
                holder.iv_download.setVisibility(View.GONE);
            } else if (list.get(position).getStatus() == 1) {
                holder.iv_download.setImageResource(R.drawable.pause);
            } else if (list.get(position).getStatus() == 3) {
                holder.iv_download.setImageResource(R.drawable.download);
            }else if (list.get(position).getStatus() == 0) {
                holder.iv_download.setImageResource(R.drawable.download);
            }
               // Every row gets the toolbar colour, and the selected row gets the accent colour
               // instead.
               holder.relativeLayout.setBackgroundColor(top_color);
               if (click_index == position) {
                   holder.relativeLayout.setBackgroundColor(common.getFloatColor());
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


        public void filter(String charText) {

            Log.d("searched_text", charText);

            // Rewrites list from temp by case-insensitive substring match on the shown name; for
            // example 'eve' keeps 'Evening Track'. Because list is list_stations, click_index and
            // playback positions refer to the filtered rows afterwards.
            charText = charText.toLowerCase(Locale.getDefault());
            list.clear();
            if (charText.length() == 0) {
                list.addAll(temp);
            } else {
                for (Model_Stations station : temp) {
                    if (station.getRadio_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                        list.add(station);
                    }
                }
            }

            notifyDataSetChanged();

        }


        public class StationViewHolder extends RecyclerView.ViewHolder {
            String name;
            ImageView iv_download, iv_share, iv_delete, iv_radio_image,imgOpt;
            TextView tv_radio_name, tv_category_name, tv_prgs;
            RelativeLayout relativeLayout;
            CardView cardView;

            public StationViewHolder(View itemView) {
                super(itemView);
                tv_radio_name = (TextView) itemView.findViewById(R.id.tv_radio_name);
                tv_category_name = (TextView) itemView.findViewById(R.id.tv_category_name);
                iv_radio_image = (ImageView) itemView.findViewById(R.id.iv_radio);
                iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
                iv_share = (ImageView) itemView.findViewById(R.id.iv_share);
                iv_download = (ImageView) itemView.findViewById(R.id.iv_Download);
                tv_prgs = (TextView) itemView.findViewById(R.id.tv_Prgrs);
                relativeLayout = (RelativeLayout) itemView.findViewById(R.id.relative_list);
                imgOpt=(ImageView)itemView.findViewById(R.id.imgOpt);

                // The per-row share and delete icons stay hidden, so those actions are reached
                // through the selection menu.
                iv_delete.setVisibility(View.INVISIBLE);
                iv_share.setVisibility(View.INVISIBLE);

                // The option icon enters selection mode for this row in the same way as a long
                // press.
                imgOpt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        click_index = getAdapterPosition();
                        notifyDataSetChanged();
                        hidegroup1(false);
                        hidegroupOP(true);
                        ((HomeActivity)mactivity).hideTitle();


                    }
                });

                iv_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Each tap moves the row one step: 0 adds a task and becomes 1, 1 pauses
                        // and becomes 3, 3 resumes and becomes 1, 2 only shows the
                        // already-downloaded message, and 5 does nothing. After
                        // notifyDataSetChanged, onBindViewHolder's status mapping sets the icon
                        // again.
                        int pos = getAdapterPosition();
                        if (list.get(pos).getStatus() == 5) {

                        } else if (list.get(pos).getStatus() == 2) {
                            iv_download.setImageResource(R.drawable.downloded);
                            ShowMessage();
                        } else if (list.get(pos).getStatus() == 1) {
                            iv_download.setImageResource(R.drawable.pause);
                            mServiceManager.pauseTask(list.get(pos).getRadio_Url());
                            list.get(pos).setStatus(3);
                            notifyDataSetChanged();
                            Toast.makeText(mactivity, "Download Pause", Toast.LENGTH_SHORT).show();
                        } else if (list.get(pos).getStatus() == 3) {
                            mServiceManager.continueTask(list.get(pos).getRadio_Url());
                            iv_download.setImageResource(R.drawable.download);
                            list.get(pos).setStatus(1);
                            Toast.makeText(mactivity, "Download Resume", Toast.LENGTH_SHORT).show();
                            notifyDataSetChanged();
                        } else if (list.get(pos).getStatus() == 0) {
                            list.get(pos).setStatus(1);
                            mServiceManager.addTask(list.get(pos).getRadio_Url());
                            iv_download.setImageResource(R.drawable.pause);
                            notifyDataSetChanged();

                        }
                    }
                });


                iv_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        linearOptions.setVisibility(View.GONE);
                        int pos = getAdapterPosition();

                        Uri selectedSound;

                            selectedSound = Uri.parse(new File(list.get(pos).getRec_File_Path()).getAbsolutePath());

                        Log.e("Uri path is== ", selectedSound.toString());
                        common.shareAudio(selectedSound);
                    }
                });

                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        linearOptions.setVisibility(View.GONE);
                        int pos = getAdapterPosition();
                        Model_Stations model = list.get(pos);
                        showDialogForDelete(pos);
                    }
                });

                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        // A long press selects the row, redraws it highlighted and switches the
                        // menu to the selection group.
                        click_index = getAdapterPosition();
                        notifyDataSetChanged();
                        hidegroup1(false);
                        hidegroupOP(true);
                        ((HomeActivity)mactivity).hideTitle();
                        return false;
                    }
                });

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // While a recording is running, playback is refused and the player panel
                        // is expanded instead.
                        if(Constant.IS_RECORDING_ALIVE)
                        {
                            Toast.makeText(mactivity,"Recording in progress!!",Toast.LENGTH_SHORT).show();
                            HomeActivity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                        } else
                        {
                            linearOptions.setVisibility(View.GONE);
                            // Reading list_stations by adapter position works because the
                            // adapter's list is the same object.
                            Model_Stations stationModel = list_stations.get(getAdapterPosition());
                            stationModel.setType("offline");
                            // The saved play queue is cleared and then replaced with the current
                            // rows; CURRENT_POSITION below indexes into that saved list.
                            ListPreference.getInstance(mactivity).clear();
                            int pos = getAdapterPosition();
                            if (Constant.IS_PLAYING==true) {
                                // release the current stream, then stop the service
                                intentForService.putExtra("activityMessage", 24);
                                mactivity.sendBroadcast(intentForService);
                                intentForService.putExtra("activityMessage", 40);
                                mactivity.sendBroadcast(intentForService);
                            }
                            ListPreference.getInstance(mactivity).SaveList(mactivity, list_stations);

                            // Records the chosen row in the static Constant fields. IMAGE_URL is
                            // set to the file path itself, and FROM marks the source as offline,
                            // which onResume checks.
                            Constant.IS_PLAYING = true;

                            Constant.STREAMING_URL = stationModel.getStreaming_url();
                            Constant.IMAGE_URL = Constant.STREAMING_URL;
                            Log.e("Offline", "Radio Image is=== " + Constant.IMAGE_URL);
                            Constant.RADIO_STATION_NAME = stationModel.getRadio_name();


                            Constant.IS_RECORDING = false;
                            Constant.CURRENT_POSITION = pos;
                            Constant.FROM = "offline";
                            Constant.ARTIST_NAME = stationModel.getCat_name();
                            // An existing player is stopped and reused through playSOng; otherwise
                            // the service is initialised and then started.
                            if (RadiophonyService.exoPlayer != null)
                            {
                                RadiophonyService.exoPlayer.stop();
                                RadiophonyService.initialize(mactivity, stationModel, 1);
                                RadiophonyService.getInstance().playSOng();
                            }
                            else
                            {
                                RadiophonyService.initialize(mactivity, stationModel, 1);
                                mactivity.startService(new Intent(mactivity, RadiophonyService.class));
                            }

                            ((HomeActivity)mactivity).SetStationList(list_stations);
                            ((HomeActivity) mactivity).SetPlayPause();
                            ((HomeActivity) mactivity).SetPlayerVisible(true);
                            ((HomeActivity) mactivity).StartHandler();
                            // Marks the handler as running, so onResume does not start it a second
                            // time.
                            Constant.IS_HANDLER_ACTIVE=true;
                        }

                    }
                });

            }
        }
    }

    /**
     * Opens the rename dialog for row pos, prefilled with the row's name and its ID3 title. On
     * confirm, the file is renamed inside the download folder, the row and both DAOs are updated
     * by url, and the typed title is written to the tags.
     */
    private void showEditDialoge(String recording, final int pos, String type, TextView tv_title, final String url) {


        // The path and folder are kept in static Constant fields that the confirm click reads
        // later.
        Constant.DOWNLOAD_PATH = recording;
        count = HistoryPref.getInstance(mactivity).getCount();

        final Dialog dialog = new Dialog(mactivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.recording_dialog);
        final EditText et_filename = (EditText) dialog.findViewById(R.id.et_filename);
        final EditText et_songname = (EditText) dialog.findViewById(R.id.et_songname);
        TextView tv_yes = (TextView) dialog.findViewById(R.id.tv_yes);
        TextView tv_no = (TextView) dialog.findViewById(R.id.tv_no);
        tv_yes.setBackgroundColor(status_color);
        tv_no.setBackgroundColor(status_color);

        et_filename.setText(list_stations.get(pos).getRadio_name().replace(".mp3", ""));


        Constant.FILE_PATH = new File(StorageUtils.FILE_ROOT +"/").getAbsolutePath() + "/";
        MusicMetadataSet src;
        try {
            File file = new File(Constant.DOWNLOAD_PATH);
            MyID3 id3 = new MyID3();
            src = id3.read(file);
        } catch (IOException e) {
            e.printStackTrace();
            src = null;
        }
        // When the tags cannot be read, the song field keeps its layout default.
        if (src != null) {
            IMusicMetadata metaSrc = src.getSimplified();

            String title = metaSrc.getSongTitle();
            if (title == null)
            {
                et_songname.setText("");
            }
            else
            {
                et_songname.setText(title);
            }
        }

        dialog.show();

        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Typing 'My Track.mp3' yields 'My Track', saved as FILE_PATH + 'My Track.mp3'. A
                // file whose name contains .download keeps that suffix instead.
                String filename = et_filename.getText().toString().replace(".mp3", "");
                File oldfile = new File(Constant.DOWNLOAD_PATH);
                File newFile;
                if (oldfile.getName().contains(".download")) {
                    newFile = new File(Constant.FILE_PATH + filename + ".download");
                } else {
                    newFile = new File(Constant.FILE_PATH + filename + ".mp3");
                }

                Log.e("oldfile", oldfile.getAbsolutePath());
                Log.e("newfile", newFile.getAbsolutePath());
                // renameTo reports failure by returning false. In that case nothing is updated,
                // the dialog stays open and only a console message is printed.
                boolean success = oldfile.renameTo(newFile);
                if (success) {
                    Toast.makeText(mactivity, "File Saved..", Toast.LENGTH_SHORT).show();

                    list_stations.get(pos).setRec_File_Path(newFile.getAbsolutePath());
                    list_stations.get(pos).setStreaming_url(newFile.getAbsolutePath());
                    list_stations.get(pos).setRadio_name(filename);
                    dialog.dismiss();

                    Log.e("Taggggg", "tag is" + url);

                    // Both DAO tables are keyed by the online URL, so the stored name follows the
                    // new file name and SetList's name-to-URL lookup still matches after a
                    // refresh.
                    dao.updateNameByUrl(url, filename);
                    rDao.updateNameByUrl(url, filename);
                    list_stations.get(pos).setRadio_name(filename);
                    // The typed song title goes into the file's tags, which the list shows before the file name.
                    try {
                        MusicMetadata metadata = new MusicMetadata("igranth1");
                        metadata.setSongTitle(et_songname.getText().toString());
                        new MyID3().update(newFile, new MyID3().read(newFile), metadata);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    System.out.println("Sorry! the file can't be renamed");
                }
                // Runs whether or not the rename succeeded, so the list redraws from the models
                // either way.
                adapter.notifyDataSetChanged();
            }
        });

        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Runs getAlDuration on a background thread, then builds a new adapter on the main thread so
     * the durations appear.
     */
    class getTime extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPostExecute(Void aVoid) {
            adapter = new StationsListAdapter(list_stations);
            recyclerView.setAdapter(adapter);
            super.onPostExecute(aVoid);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            getAlDuration();

            return null;
        }
    }

    private List<Model_Stations> durationRows;

    void getAlDuration() {
        // Falls back to list_stations when no snapshot was taken. Rows with an empty path are
        // skipped, and unreadable files get an empty duration string.
        List<Model_Stations> rows = durationRows != null ? durationRows : list_stations;
        for (int i = 0; i < rows.size(); i++) {
            String type = rows.get(i).getRec_File_Path();
            if (type.length() > 0) {

                String duration;

                    duration = getDuration(type);

                rows.get(i).setRadio_rec_time(duration);
                Log.e(TAG, "Getting DUration");
            }
        }
    }

    /**
     * Formats a file's duration as minutes and seconds with at least two minute digits: 125000 ms
     * gives '02:05', and 754000 ms gives '12:34'. Any failure to read the file returns an empty
     * string.
     */
    public static String getDuration(String aFilePath) {
        String minutes = "";
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(aFilePath);
            String time = retriever
                    .extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION);

            Log.v("time", time);
            long lnthLongSeconds = Long.parseLong(time);
            // Milliseconds left after whole minutes, converted to whole seconds: 125000 % 60000 =
            // 5000, which gives 5.
            long seconds = (lnthLongSeconds % 60000L) / 1000L;
            String second_sec = String.valueOf(seconds);
            Log.v("seconds", second_sec);
            String minutes1 = String.valueOf(lnthLongSeconds / 60000L);
            minutes = minutes1 + ":" + second_sec;

            if (second_sec.length() == 1) {
                // A single-digit second gets a leading zero, and a single-digit minute gets one
                // too; for example 605000 ms gives '10:05'.
                minutes = (minutes1.length() == 1 ? "0" : "") + minutes1 + ":" + "0" + second_sec;
            } else if (minutes1.length() == 1) {
                minutes = "0" + minutes1 + ":" + second_sec;
            } else {
                minutes = minutes1 + ":" + second_sec;
            }
            Log.v("minutes", minutes1);

            retriever.release();
        } catch (RuntimeException | IOException ex) {
            try {
                retriever.release();
            } catch (RuntimeException | IOException e) {
            }
        }
        return minutes;
    }

    /**
     * Shown when the download control is tapped on a row whose status is 2.
     */
    public void ShowMessage() {
        new AlertDialog.Builder(mactivity)
                .setMessage("File already downloded. Please check in offline section.")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                    }
                })
                .show();
    }

    /**
     * Shown instead of the rename dialog while the selected row has status 1.
     */
    public void ShowMessage1() {
        new AlertDialog.Builder(mactivity)
                .setTitle("Pause download")
                .setMessage("Please pause download to rename OR wait till download complete..")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                    }
                })
                .show();
    }

    /**
     * Asks for confirmation, then deletes row pos's file and its download records and removes the
     * row from both the shown list and the filter source.
     */
    private void showDialogForDelete(final int pos) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mactivity);
        builder.setTitle("Confirm Delete...");
        builder.setMessage("Are you sure, do you want delete this file?");
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                File delFile = new File(list_stations.get(pos).getRec_File_Path());
                Log.e("tagggggg", "file name is==" + list_stations.get(pos).getRec_File_Path());
                String filename = delFile.getName();
                String urlonline;
                // The online URL is looked up by the file name without its last extension,
                // matching how SetList derived names; for example 'talk.download' becomes 'talk'.
                if (filename.contains("download") || filename.contains(".mp3")) {
                    String fName = filename.substring(0, filename.lastIndexOf("."));
                    urlonline = rDao.getUrlByName(fName);

                } else {
                    urlonline = rDao.getUrlByName(filename);

                }

                delFile.delete();

                // The status is reset before the service task and the DAO rows for that URL are
                // removed.
                dao.updateStatusByUrl(urlonline, 0);
                mServiceManager.deleteTask(urlonline);
                rDao.deleteByUrl(urlonline);
                dao.deleteByUrl(urlonline);


                // list_stations.remove returns the removed model, which is then dropped from the
                // adapter's temp so a later filter cannot bring it back. Because the adapter's
                // list is the same object, this one remove also covers the shown rows.
                adapter.temp.remove(list_stations.remove(pos));
                adapter.notifyDataSetChanged();
                // Deleting always ends selection mode and restores the title.
                click_index = -1;
                hidegroupOP(false);
                hidegroup1(true);
                ((HomeActivity) mactivity).showTitle();


            }
        });
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();



    }

    /**
     * Handles download broadcasts keyed by online URL: type 5 means queued, 0 progress, 1 finished
     * and 6 error, and any other type is ignored. Row views are found through the URL tag on the
     * progress TextView, so only rows currently laid out can be found.
     */
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("Calling on ", "receive in fragment ==" + intent.getStringExtra("url"));
            if (intent != null && intent.getAction().equals("com.example.downloader.receiver")) {
                final int type = intent.getIntExtra("type", -1);
                switch (type) {
                    case 5:
                        // queued
                        String queueTitle = intent.getStringExtra("url");
                        // A queued row shows 'Wait' and takes status 1, but only when its row is
                        // on screen.
                        View _view2 = recyclerView.findViewWithTag(queueTitle);
                        if (null != _view2) {

                            ((TextView) _view2).setText("Wait");
                            for (Model_Stations record : list_stations) {
                                if (TextUtils.equals(record.getRadio_Url(), queueTitle)) {
                                    record.setStatus(1);
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                        } else {
                            Log.e("Fragment", "Item view is null");
                        }
                        break;
                    case 0:
                        // progress update
                        String title = intent.getStringExtra("url");
                        View _view = recyclerView.findViewWithTag(title);
                        if (null != _view) {
                            // Progress changes only the text, for example to '42%', and leaves the
                            // model's status as it is.
                            String progress=intent.getStringExtra("process_progress");
                            ImageView iv_dwnLd=(ImageView)_view.findViewById(R.id.iv_Download);
                            ((TextView) _view).setText(progress +"%");
                        } else {
                            Log.e("Fragment", "Item view is null");
                        }

                        break;
                    case 1:
                        // download finished
                        String uri = intent.getStringExtra("url");
                        recyclerView.findViewWithTag(uri);
                        // The finished row gets status 2, and 'download' in its path is replaced
                        // by 'mp3', so '/dir/talk.download' becomes '/dir/talk.mp3' for the info,
                        // share and play actions.
                        for (Model_Stations record : list_stations) {
                            if (record.getRadio_Url().equals(uri)) {
                                record.setStatus(2);
                                record.setRec_File_Path(record.getRec_File_Path().replace("download", "mp3"));
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }

                        break;
                    case 6:
                        // error
                        String error_url = intent.getStringExtra("url");
                        String error_info = intent.getStringExtra("error_info");
                        if (!TextUtils.isEmpty(error_info)) {
                            System.out.println(error_info);
                            Toast.makeText(mactivity, error_info, Toast.LENGTH_SHORT).show();
                        }
                        // An error shows any message as a toast and sets status 3, so the next tap
                        // on the control resumes the task.
                        for (Model_Stations record : list_stations) {
                            if (TextUtils.equals(record.getRadio_Url(), error_url)) {
                                record.setStatus(3);
                                adapter.notifyDataSetChanged();
                                break;
                            }
                        }

                        break;

                    default:
                        break;
                }


            }
        }
    }





    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Group 0 is made visible each time the menu is prepared.
        menu.setGroupVisible(0, true);
    }

    /**
     * Shows tag, size, folder, date, genre, duration and cover art for the selected row in a
     * themed dialog, with favourite and share buttons that act on list_stations.get(click_index).
     * Fields whose tag is missing are hidden.
     */
    private void showMetadataDialog()
    {
        final Dialog dialogMeta = new Dialog(mactivity,common.getThemeStyle());

        // When the stored status preference is set, the dialog window is made full screen.
        if(MyPreference.getInstance(mactivity).isStatus()) {
            dialogMeta.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialogMeta.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogMeta.setCanceledOnTouchOutside(false);
        dialogMeta.setContentView(R.layout.metadata_info);
        TextView name=dialogMeta.findViewById(R.id.txtName);
        TextView artist=dialogMeta.findViewById(R.id.txtArtist);
        TextView album=dialogMeta.findViewById(R.id.txtAlbum);
        TextView genre=dialogMeta.findViewById(R.id.txtGenre);
        TextView comment=dialogMeta.findViewById(R.id.txtComment);
        TextView duration=dialogMeta.findViewById(R.id.txtDuration);
        TextView size=dialogMeta.findViewById(R.id.txtSize);
        TextView path=dialogMeta.findViewById(R.id.txtPath);
        TextView modified=dialogMeta.findViewById(R.id.lastModified);


        LinearLayout linearModified=dialogMeta.findViewById(R.id.linearModified);
        LinearLayout linearPath=dialogMeta.findViewById(R.id.linearPath);
        LinearLayout linearSize=dialogMeta.findViewById(R.id.linearSize);
        LinearLayout linearDuration=dialogMeta.findViewById(R.id.linearDuration);
        LinearLayout linearComment=dialogMeta.findViewById(R.id.linearComment);
        LinearLayout linearGenre=dialogMeta.findViewById(R.id.linearGenre);
        LinearLayout linearAlbum=dialogMeta.findViewById(R.id.linearAlbum);
        LinearLayout linearArtist=dialogMeta.findViewById(R.id.linearArtist);
        LinearLayout linearName=dialogMeta.findViewById(R.id.linearName);

        final ImageView imgPlaylist=dialogMeta.findViewById(R.id.imgPlaylist);
        final ImageView imgShare=dialogMeta.findViewById(R.id.imgShare);
        ImageView imgBack=dialogMeta.findViewById(R.id.imgBack);
        final ImageView imgMeta=dialogMeta.findViewById(R.id.imgMeta);
        final ImageView imgFAv=dialogMeta.findViewById(R.id.imgFAv);

        if(myPreference.isFavorite(list_stations.get(click_index)))
        {
            imgFAv.setImageResource(R.drawable.ic_fav_fill);
        }
        else
        {
            imgFAv.setImageResource(R.drawable.ic_fav);
        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogMeta.dismiss();

            }
        });



        Log.e(TAG,"path is== "+list_stations.get(click_index).getRec_File_Path());
        RelativeLayout relOption=(RelativeLayout)dialogMeta.findViewById(R.id.relOption);
        relOption.setBackgroundColor(common.toolBarColor());
        LinearLayout linearBig=(LinearLayout)dialogMeta.findViewById(R.id.linearBig);
        linearBig.setBackgroundColor(common.statusBarColor());
        File file=new File(list_stations.get(click_index).getRec_File_Path());
        MusicMetadataSet src= null;
        try {
            // When reading the ID3 tags fails, src stays null and the artist, album and comment
            // rows keep their layout defaults.
            src = new MyID3().read(file); // read metadata
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (src != null) {
            IMusicMetadata metaSrc = src.getSimplified();
            String artist1 = metaSrc.getArtist();
            String album1 = metaSrc.getAlbum();
            String comment1 = metaSrc.getComment();
            Log.e(TAG,"Artist name== "+artist1);
            Log.e(TAG,"album name== "+album1);
            Log.e(TAG,"comment name== "+comment1);

            if (artist1 != null) {
                artist.setText(artist1);
            }
            else
            {
                linearArtist.setVisibility(View.GONE);

            }
             if(album1!=null)
            {
                album.setText(album1);
            }
            else
            {
                linearAlbum.setVisibility(View.GONE);
            }
             if (comment1 != null) {
                comment.setText(comment1);
            }

            else
             {
                 linearComment.setVisibility(View.GONE);
             }

        }

        imgFAv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                if (myPreference.isFavorite(list_stations.get(click_index)))
                {
                    myPreference.removeFavorite(mactivity, list_stations.get(click_index));
                    imgFAv.setImageResource(R.drawable.ic_fav);
                } else
                {
                    myPreference.addFavorite(mactivity, list_stations.get(click_index));
                    imgFAv.setImageResource(R.drawable.ic_fav_fill);
                }


            }
        });

        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri selectedSound = Uri.parse(new File(list_stations.get(click_index).getRec_File_Path()).getAbsolutePath());
                common.shareAudio(selectedSound);

            }
        });

        // MediaMetadataRetriever supplies the genre, duration and embedded picture, and it is
        // released only after the picture has been read.
        MediaMetadataRetriever retriever1 = new MediaMetadataRetriever();

        retriever1.setDataSource(list_stations.get(click_index).getRec_File_Path());
        String genreName = retriever1.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE);
        String time1 = retriever1.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // The duration is split without padding: 125000 ms is 125 s, shown as '2:5'.
        long mTimeInMilli = time1 != null ? Integer.parseInt(time1) : 0;//my sound duration in mills
        long seconds = TimeUnit.MILLISECONDS.toSeconds(mTimeInMilli);
        long minutes = 0;
        if (seconds >= 60) {
            minutes = seconds / 60;
            seconds = seconds % 60;
        }
        if (time1 != null) {
            duration.setText(minutes + ":" + seconds);
        }
        else
        {
            linearDuration.setVisibility(View.GONE);
        }
        if(genreName!=null)
        {
            genre.setText(genreName);
        }
        else
        {
            linearGenre.setVisibility(View.GONE);

        }

        path.setText(file.getParent());

        name.setText(file.getName());
        int divisor = 1024;
        // The size is truncated to whole KB, then shown in MB with two decimals: 2621440 bytes is
        // 2560 KB, shown as '2.50'.
        int leftToString=Integer.parseInt(String.valueOf(file.length() / divisor));// file size in KB

        size.setText(String.format(Locale.getDefault(), "%.2f", leftToString / (float) divisor));

             Date lastModDate = new Date(file.lastModified());
            String sdf = new SimpleDateFormat("dd MMM yyyy hh:mm aaa").format(lastModDate);
        modified.setText(sdf);

        byte[] data = retriever1.getEmbeddedPicture();
        try {
            retriever1.release();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Embedded cover art is decoded when present; otherwise the app icon is shown.
        if (data != null) {
            Bitmap bMap = BitmapFactory.decodeByteArray(data, 0, data.length);
            imgMeta.setImageBitmap(bMap);
            imgMeta.setAdjustViewBounds(true);
        } else {
            imgMeta.setImageResource(R.drawable.app_icon);
            imgMeta.setAdjustViewBounds(true);
        }



        // The animation style is set on the window attributes before the dialog is shown.
        dialogMeta.getWindow().getAttributes().windowAnimations =R.style.DialogTheme;

        dialogMeta.show();




    }
}
