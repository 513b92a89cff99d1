/*
 * Shows the locally stored stations whose type matches Constant.CURRENT_TYPE in a swipe-to-refresh
 * list, and lets the user search them by name, play one with a tap, or select one to get row
 * actions such as favourite, share, report, lyrics and download control. CallApi rebuilds
 * list_stations from the station table and sets each row's download status from DownloadDao after
 * matching it against mp3 files under StorageUtils.FILE_ROOT. click_index links the adapter's
 * click handlers, the options menu, the back-key handler and the touch handler. While it is not
 * -1, the selection group (select_group) replaces group1 and the selected row is highlighted.
 * MyReceiver is registered in onResume and unregistered in onPause, and it updates row status and
 * progress text from download broadcasts. onAttach must run before onCreateView because every view
 * setup step uses mactivity.
 */
package com.belvozo.igranthgurbanishare.Fragments;

import android.app.ActivityManager;
import android.app.Dialog;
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
 * Implements OnRefreshListener so that the swipe gesture on refreshLayout calls onRefresh, which
 * reloads the list the same way the reload button does.
 */
public class Search_Fragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    RecyclerView recyclerView;
    StationsListAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    MyPreference myPreference;
    Common common;
    LinearLayout linearMsg;
    TextView txtOk;
    private Animation bottomUp;
    private Animation bottomDown;
    List<Model_Stations> list_stations;
    FragmentActivity mactivity;
    ImageView iv_reload;
    RelativeLayout relative;
    AVLoadingIndicatorView avLoadingIndicatorView;
    /**
     * -1 means no row is selected. Any other value is an index into list_stations, and it decides
     * which menu group is shown, which row is highlighted and which station the selection actions
     * act on.
     */
    int click_index = -1;
    /**
     * Holds the last menu given to onCreateOptionsMenu or onPrepareOptionsMenu. It is null until
     * the menu is first built, which is why the group helpers check it before use.
     */
    private Menu menu1;
    /**
     * b_color, top_color and status_color are read from Common in onResume. They tint the play
     * button, the row backgrounds and the disclaimer dialog.
     */
    int b_color;
    int top_color;
    FloatingActionButton btnFplay;
    int status_color;
    String TAG = "Search_Fragment";
    /**
     * A new receiver is created on every onResume and set back to null on onPause, so the null
     * check there stops a second unregister.
     */
    private MyReceiver mReceiver;
    private ServiceManager mServiceManager;

    /**
     * One reusable broadcast intent. Its "activityMessage" extra is overwritten before each send,
     * so only the latest value goes out.
     */
    Intent intentForService;

    private AddStationDao stationDao;
    private DownloadDao dao;
    private RunningDao rdao;
    /**
     * checkFile overwrites both downloader fields whenever it registers a file it found on disk.
     */
    private Downloader downloader;
    private Downloader downloader1;

    /**
     * Created on the first row selection and then reused. action_info_r shows its lyricsDialog,
     * which SetupLyrics prepares for the selected station.
     */
    Fragment_Poscast_Stations fragment_poscast_stations;

    /**
     * A new SearchView is built each time the search action is selected.
     */
    SearchView sv;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a FragmentActivity. Later code
        // also casts mactivity to HomeActivity, so the host is expected to be a HomeActivity.
        mactivity = (FragmentActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment, container, false);


        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true);
        myPreference = MyPreference.getInstance(mactivity);
        // Receivers pick up these broadcasts only by this action string. The extras are filled in
        // by the row click handler.
        intentForService = new Intent("send_to_service_data");
        common = new Common(mactivity);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_pager);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_pager);
        stationDao = new AddStationDao(mactivity);


        btnFplay = (FloatingActionButton) view.findViewById(R.id.float_play);
        // This is only a first tint. onResume replaces it with the theme colour from Common.
        btnFplay.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.buffered_color)));
        rdao = new RunningDao(mactivity);
        dao = new DownloadDao((mactivity));
        avLoadingIndicatorView = (AVLoadingIndicatorView) view.findViewById(R.id.avi);
        relative = (RelativeLayout) view.findViewById(R.id.relative);
        iv_reload = (ImageView) view.findViewById(R.id.iv_reload);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.md_deep_orange_600,
                R.color.md_green_600,
                R.color.md_red_600);
        refreshLayout.setOnRefreshListener(this);
        // Both animations are loaded once here. bottomDown plays when the message bar is
        // dismissed.
        bottomUp = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_down);
        linearMsg = (LinearLayout) view.findViewById(R.id.linearMsg);
        txtOk = (TextView) view.findViewById(R.id.txtOk);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The animation is started, and then the view is set to GONE right away.
                linearMsg.startAnimation(bottomDown);
                linearMsg.setVisibility(View.GONE);
            }
        });
        iv_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the empty-state view and shows the spinner. CallApi reloads synchronously
                // and hides the spinner again in either of its branches.
                relative.setVisibility(View.GONE);
                avLoadingIndicatorView.setVisibility(View.VISIBLE);
                CallApi();
            }
        });
        // The root view must be focusable in touch mode and hold focus, or the back key never
        // reaches the key listener below.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The visibility of action_info_r marks selection mode. On back in that mode, the
                // selection is cleared and the event consumed. Otherwise false lets the activity
                // handle back. Any exception, such as menu1 still being null, is logged and the
                // key falls through unhandled.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    try {

                        if (menu1.findItem(R.id.action_info_r).isVisible()) {
                            hidegroupOP(false);
                            hidegroup1(true);
                            ((HomeActivity) mactivity).showTitle();
                            click_index = -1;
                            adapter.notifyDataSetChanged();
                            return true;
                        } else {
                            return false;
                        }

                    } catch (Exception ex) {
                        Log.e("Popular", ex.toString());
                    }
                }
                return false;
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Any drag while a row is selected ends selection mode the same way back does.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (menu1.findItem(R.id.action_info_r).isVisible()) {
                        click_index = -1;
                        adapter.notifyDataSetChanged();
                        hidegroup1(true);
                        hidegroupOP(false);
                        ((HomeActivity) mactivity).showTitle();
                    }
                }
                ((HomeActivity) mactivity).hideFragmetViews();
                // Returning false leaves the event unconsumed, so the RecyclerView still scrolls.
                // hideFragmetViews runs on every touch event, not only on moves.
                return false;
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(mactivity);
        recyclerView.setLayoutManager(layoutManager);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh receiver is registered on each resume for the same action string that
        // MyReceiver.onReceive checks.
        mReceiver = new MyReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.downloader.receiver");
        mactivity.registerReceiver(mReceiver, intentFilter);
        // Colours are read again on every resume, so theme changes made elsewhere, for example in
        // Settings, show up when the user returns.
        top_color = common.toolBarColor();
        b_color = common.getFloatColor();
        status_color = common.statusBarColor();
        btnFplay.setBackgroundTintList(ColorStateList.valueOf(b_color));
        // The ServiceManager is fetched only while this package has a foreground process. If not,
        // mServiceManager keeps whatever value it had before, and that value is null if it was
        // never set. The pause and resume actions in onOptionsItemSelected call it.
        if (isAppOnForeground(mactivity)) {
            mServiceManager = ServiceManager.getInstance(mactivity);

        } else {
            Log.e(TAG, "APP is in Background");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the nulling below, so a second onPause without a resume does nothing.
        if (mReceiver != null) {
            mactivity.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }

    /**
     * Returns true only if the running-process list has an entry named after this package with
     * IMPORTANCE_FOREGROUND. A null list from ActivityManager counts as background.
     */
    private boolean isAppOnForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        final String packageName = context.getPackageName();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The menu is cleared first so that rebuilding it does not stack a second copy of the
        // inflated items.
        menu.clear();
        inflater.inflate(R.menu.menu, menu);
        menu1 = menu;
        // Brings back the mode that matches click_index. If the menu is rebuilt while a row is
        // selected, the selection actions stay visible and the title stays hidden.
        if(click_index==-1)

        {
            hidegroup1(true);
            hidegroupOP(false);
        }
        else

        {
            ((HomeActivity) mactivity).hideTitle();
            hidegroup1(false);
            hidegroupOP(true);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Shows or hides group1, the normal actions. It does nothing before the menu exists.
     */
    private void hidegroup1(boolean value) {

        if (menu1 != null) {

            menu1.setGroupVisible(R.id.group1, value);
        }
    }

    /**
     * Shows or hides select_group. When showing it, this method also sets the favourite and
     * download icons for the row at click_index, so click_index must be assigned before it is
     * called.
     */
    private void hidegroupOP(boolean value) {

        if (menu1 != null) {
            menu1.setGroupVisible(R.id.select_group, value);

            if (value) {
                // The favourite icon is filled only when a row is selected and that station is in
                // MyPreference's favourites.
                if (list_stations != null && list_stations.size() > 0) {
                    if (click_index != -1 && myPreference.isFavorite(list_stations.get(click_index))) {
                        menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav_fill);
                    } else {
                        menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav);
                    }
                }
                // The download action's visibility follows the global CURRENT_TYPE: hidden for
                // "Radio" and "offline", shown for "Podcast". For any other type it keeps its
                // inflated visibility.
                if (Constant.CURRENT_TYPE.equalsIgnoreCase("Radio")) {
                    menu1.findItem(R.id.action_download).setVisible(false);
                } else if (Constant.CURRENT_TYPE.equalsIgnoreCase("Podcast")) {
                    menu1.findItem(R.id.action_download).setVisible(true);
                    // Status 2 is checked against the disk again. RunningDao gives the file name
                    // for the URL, and if FILE_ROOT/<name>.mp3 is gone, the status falls back to 0
                    // in both DownloadDao and the model. For example, after the user deletes the
                    // file, the icon shows download again.
                    if (click_index != -1 && list_stations.get(click_index).getStatus() == 2) {
                        String file_name_s = rdao.getNameByUrl(list_stations.get(click_index).getStreaming_url());
                        boolean flag = new File(StorageUtils.FILE_ROOT + "/" + file_name_s + ".mp3").exists();
                        if (flag) {
                            menu1.findItem(R.id.action_download).setIcon(R.drawable.downloded);
                        } else {
                            menu1.findItem(R.id.action_download).setIcon(R.drawable.download);
                            dao.updateStatusByUrl(list_stations.get(click_index).getStreaming_url(), 0);
                            list_stations.get(click_index).setStatus(0);
                        }
                    } else if (click_index != -1 && list_stations.get(click_index).getStatus() == 1) {
                        // Icon by status: 1 shows pause (a download is running), 3 shows download
                        // (paused, and tapping resumes), 5 shows the downloaded icon, and 0 shows
                        // download.
                        menu1.findItem(R.id.action_download).setIcon(R.drawable.pause);
                    } else if (click_index != -1 && list_stations.get(click_index).getStatus() == 3) {
                        menu1.findItem(R.id.action_download).setIcon(R.drawable.download);
                    } else if (click_index != -1 && list_stations.get(click_index).getStatus() == 5) {
                        menu1.findItem(R.id.action_download).setIcon(R.drawable.downloded);
                    } else if (click_index != -1 && list_stations.get(click_index).getStatus() == 0) {
                        menu1.findItem(R.id.action_download).setIcon(R.drawable.download);
                    }
                } else if (Constant.CURRENT_TYPE.equalsIgnoreCase("offline")) {
                    menu1.findItem(R.id.action_download).setVisible(false);
                }
            }
        }
    }

    /**
     * Builds a title-less dialog coloured with the colours read in onResume. Its width is forced
     * to MATCH_PARENT through the window attributes after show(). Any exception is logged and the
     * dialog is dropped.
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
            relative.setBackgroundColor(top_color);
            tvTitle.setBackgroundColor(status_color);
            btnSend.setBackgroundColor(b_color);
            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
            wmlp.copyFrom(dialog.getWindow().getAttributes());
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(wmlp);
        } catch (Exception ex) {
            Log.e("tagggg", ex.toString());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every case that reads list_stations.get(click_index) assumes a row is selected. That
        // holds because those items are in select_group, which is shown only when click_index has
        // been set.
        switch (item.getItemId()) {
            // Leaves selection mode exactly as the back key and a drag do.
            case R.id.action_back: {
                hidegroupOP(false);
                hidegroup1(true);
                ((HomeActivity) mactivity).showTitle();
                click_index = -1;
                adapter.notifyDataSetChanged();
                return true;
            }
            case R.id.action_dis1:
                ((HomeActivity) mactivity).show_disclaimer();
                return true;
            case R.id.action_download: {
                // Status 2 opens the downloaded-file view. If the station has no downloaded date
                // yet, it is read once from the file's ID3 comment by getmetadata and cached on
                // the model.
                if (list_stations.get(click_index).getStatus() == 2) {
                    String date_s = list_stations.get(click_index).getDownloded_date();
                    if (date_s.equals("") || date_s.length() <= 0) {
                        date_s = getmetadata(list_stations.get(click_index));
                        list_stations.get(click_index).setDownloded_date(date_s);
                    }
                    ((HomeActivity) mactivity).showdownlodedfileview(list_stations, click_index);
                } else if (list_stations.get(click_index).getRadio_rec().equalsIgnoreCase("")) {
                    Toast.makeText(mactivity, "Downloading feature is not available for this station due to Copyright", Toast.LENGTH_SHORT).show();
                } else {
                    Model_Stations song = list_stations.get(click_index);
                    int status = song.getStatus();
                    Log.e("Status is", status + "");
                    // Status 1 and 3 form a toggle: tapping while downloading (1) pauses and sets
                    // 3, and tapping while paused (3) resumes and sets 1. Status 2 repeats the
                    // file-view path above. Status 0 starts a new download.
                    if (status == 5) {
                        Toast.makeText(mactivity, "Complete", Toast.LENGTH_SHORT).show();
                    } else if (status == 2) {
                        menu1.findItem(R.id.action_download).setIcon(R.drawable.downloded);

                        String date_s = list_stations.get(click_index).getDownloded_date();
                        if (date_s.equals("") || date_s.length() <= 0) {
                            date_s = getmetadata(list_stations.get(click_index));
                            list_stations.get(click_index).setDownloded_date(date_s);
                        }
                        ((HomeActivity) mactivity).showdownlodedfileview(list_stations, click_index);
                    } else if (status == 1) {
                        Log.e("taggg", "list is not null");
                        menu1.findItem(R.id.action_download).setIcon(R.drawable.download);
                        // The model and DownloadDao are both set to 3 so that the icon, the list
                        // and the stored state agree after the pause.
                        mServiceManager.pauseTask(song.getStreaming_url());
                        song.setStatus(3);
                        dao.updateStatusByUrl(song.getStreaming_url(), 3);
                        Toast.makeText(mactivity, "Download Pause", Toast.LENGTH_SHORT).show();
                    } else if (status == 3) {
                        // mServiceManager is the instance fetched in onResume, and it is null if
                        // the app was never seen in the foreground there.
                        mServiceManager.continueTask(song.getStreaming_url());
                        menu1.findItem(R.id.action_download).setIcon(R.drawable.pause);
                        song.setStatus(1);
                        Toast.makeText(mactivity, "Download Resume", Toast.LENGTH_SHORT).show();

                        Log.e("taggg", "Paused");
                        dao.updateStatusByUrl(song.getStreaming_url(), 1);
                    } else if (status == 0) {
                        ((HomeActivity) mactivity).downloadStation(list_stations.get(click_index));
                    }
                }
                return true;
            }

            case R.id.action_dropdown:
                startActivity(new Intent(mactivity, Settings.class));
                return true;
            case R.id.action_dropdown3:
                ((HomeActivity) mactivity).CreateFragment(new Fragment_About());
                return true;
            case R.id.action_dropdown4:
                ((HomeActivity) mactivity).show_disclaimer();
                return true;
            case R.id.action_fav: {
                if (myPreference.isFavorite(list_stations.get(click_index))) {
                    menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav);
                    myPreference.removeFavorite(mactivity, list_stations.get(click_index));
                } else {
                    menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav_fill);
                    myPreference.addFavorite(mactivity, list_stations.get(click_index));
                }
                adapter.notifyDataSetChanged();
                return true;
            }
            case R.id.action_info_r:
                // Shows the lyrics dialog prepared when the row was selected. Nothing happens if
                // no row has been selected yet or the dialog was not built.
                if (fragment_poscast_stations != null)
                    if (fragment_poscast_stations.lyricsDialog != null) {
                        fragment_poscast_stations.lyricsDialog.show();
                    }
                return true;
            case R.id.action_req: {
                ((HomeActivity) mactivity).showReport(list_stations.get(click_index).getRadio_name());
                return true;
            }
            case R.id.action_search:

                // The SearchView is built with the action bar's themed context so it takes the
                // toolbar's styling. Each time, it is set as the item's collapsible action view.
                sv = new SearchView(((HomeActivity) getActivity())
                        .getSupportActionBar().getThemedContext());
                sv.setQueryHint("Search Category");
                changeSearchViewTextColor(sv);
                MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                MenuItemCompat.setActionView(item, sv);
                // The plain hint set above is replaced by an HTML hint whose font colour is grey.
                sv.setQueryHint(Html.fromHtml("<font color = #757575>"
                        + getResources().getString(R.string.action_search) + "</font>"));
                sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                    @Override
                    public boolean onQueryTextSubmit(String query) {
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
            case R.id.action_share_r:
                // Shares the selected station's name and category name through Common.
                common.Share(list_stations.get(click_index).getRadio_name(),
                        list_stations.get(click_index).getCat_name());
                return true;

            default:

                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Finds the inner text field by the AppCompat id search_src_text and makes its text and hint
     * white at 16 sp. The view passed in must contain that id, because findViewById returns null
     * otherwise.
     */
    private void changeSearchViewTextColor(android.view.ViewGroup viewGroup) {
        SearchView.SearchAutoComplete searchAutoComplete = viewGroup.findViewById(R.id.search_src_text);
        searchAutoComplete.setHintTextColor(getResources().getColor(android.R.color.white));
        searchAutoComplete.setTextSize(16);
        searchAutoComplete.setTextColor(Color.WHITE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // The first load runs here, after onCreateView has built every view that CallApi touches.
        CallApi();
    }

    /**
     * Keeps only stations whose category id equals, ignoring case, one of Constant.radioCats, in
     * the original order. The break adds each station at most once. For example, with radioCats
     * {"a","b"}, stations with ids "A", "c", "b" reduce to the first and third.
     */
    private List<Model_Stations> SortList(List<Model_Stations> temp) {
        List<Model_Stations> list_temp = new ArrayList<>();
        for (int i = 0; i < temp.size(); i++) {
            for (int j = 0; j < Constant.radioCats.length; j++) {
                if (temp.get(i).getCat_id().equalsIgnoreCase(Constant.radioCats[j])) {
                    list_temp.add(temp.get(i));
                    break;
                }
            }
        }
        return list_temp;
    }

    /**
     * Reads the station table synchronously on the calling thread, keeps rows of the current type,
     * sets each row's download status, and puts a new adapter on the list. It also ends the
     * refresh animation and picks the empty view or the list.
     */
    public void CallApi() {
        Log.e("Search","Getting data from databse");
        list_stations = new ArrayList<Model_Stations>();
        // The empty list created just above is replaced at once by the DAO result.
        list_stations = stationDao.Getdata();
        List<Model_Stations> listTemp = new ArrayList<>();
        // The type match ignores case, so with CURRENT_TYPE "Podcast" a row typed "podcast" is
        // kept.
        for (int j = 0; j < list_stations.size(); j++) {
            if (list_stations.get(j).getType().equalsIgnoreCase(Constant.CURRENT_TYPE)) {
                listTemp.add(list_stations.get(j));
            }
        }
        list_stations = listTemp;
        // list_stations is listTemp at this point, so it is never null here.
        if (list_stations != null) {
            // An empty result shows the reload view. Refreshing is switched off in both branches.
            if (list_stations.isEmpty()) {
                refreshLayout.setRefreshing(false);
                relative.setVisibility(View.VISIBLE);
                avLoadingIndicatorView.setVisibility(View.GONE);
                adapter = new StationsListAdapter(list_stations);
                recyclerView.setAdapter(adapter);
            } else {
                // checkFile runs before getStatusByUrl so that an mp3 already on disk is recorded
                // as status 2 and is then read back into the model.
                for (int j = 0; j < list_stations.size(); j++) {
                    String file_name = list_stations.get(j).getRadio_name();
                    String url_s = list_stations.get(j).getStreaming_url();
                    checkFile(file_name, url_s);
                    int status = dao.getStatusByUrl(url_s);
                    list_stations.get(j).setStatus(status);
                }
              // Unless the showALL preference is on, the list is reduced to the categories in
              // Constant.radioCats.
              if (!MyPreference.getInstance(mactivity).showALL()) {
                    list_stations = SortList(list_stations);
                }
                refreshLayout.setRefreshing(false);
                relative.setVisibility(View.GONE);
                avLoadingIndicatorView.setVisibility(View.GONE);
                // A new adapter is built on every load, so its filter snapshot is fresh. Any text
                // already in the SearchView is not applied to it again.
                adapter = new StationsListAdapter(list_stations);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh() {
        // CallApi is synchronous and turns refreshing off again before this method returns.
        refreshLayout.setRefreshing(true);
        CallApi();
    }

    /**
     * list is the very list object passed in, which is list_stations, so filter() changes
     * list_stations in place and positions everywhere refer to the filtered rows. temp is a full
     * copy that filter() rebuilds from.
     */
    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.StationViewHolder> {
        List<Model_Stations> list;
        List<Model_Stations> temp;

        StationsListAdapter(List<Model_Stations> list) {
            this.list = list;
            temp = new ArrayList<>();
            // The snapshot is taken once. Later changes to the list do not reach temp.
            temp.addAll(this.list);
        }

        @Override
        public StationsListAdapter.StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.radio_list_row, parent, false);
            return new StationsListAdapter.StationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final StationsListAdapter.StationViewHolder holder, int position) {

            holder.tv_radio_name.setText(list.get(position).getRadio_name());
            holder.tv_category_name.setText(list.get(position).getCat_name());
            // The progress text is tagged with the streaming URL so that MyReceiver can find this
            // row with findViewWithTag. It is cleared on each bind because holders are recycled.
            holder.tv_Prgrs.setTag(list_stations.get(position).getStreaming_url());
            holder.tv_Prgrs.setText("");
            // Picasso loads the station image from IMAGE_URL_API plus the image name, and shows
            // the app icon until it arrives or if the load fails.
            Picasso.with(mactivity).load(Constant.IMAGE_URL_API + list_stations.get(position).getRadio_image()).placeholder(R.drawable.app_icon_sahib).into(holder.iv_radio_image);
            // The downloaded marker is hidden by default. It is shown only for status 2 with the
            // file still on disk. A missing file sets the status back to 0 in DownloadDao and the
            // model, as hidegroupOP does.
            holder.iv_download.setVisibility(View.INVISIBLE);
            if (list_stations.get(position).getStatus() == 2) {
                String file_name_s = rdao.getNameByUrl(list_stations.get(position).getStreaming_url());
                boolean flage = new File(StorageUtils.FILE_ROOT + "/" + file_name_s + ".mp3").exists();
                if (flage) {
                    holder.iv_download.setVisibility(View.VISIBLE);
                } else {
                    holder.iv_download.setVisibility(View.INVISIBLE);
                    String url = list_stations.get(position).getStreaming_url();
                    dao.updateStatusByUrl(url, 0);
                    list_stations.get(position).setStatus(0);
                }
            }
            Model_Stations s = list_stations.get(position);
            if (MyPreference.getInstance(mactivity).isFavorite(s)) {
                holder.iv_fav.setImageResource(R.drawable.ic_fav_fill);
            } else {
                holder.iv_fav.setImageResource(R.drawable.ic_fav);
            }

            // Every row gets the toolbar colour first, because recycled holders may still carry
            // the selection colour. Only the row at click_index gets the float colour.
            holder.relative_list.setBackgroundColor(top_color);
            if (click_index == position) {
                holder.relative_list.setBackgroundColor(common.getFloatColor());
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Listeners are attached once per holder and read getAdapterPosition when clicked, so they
         * act on whichever row the holder currently shows.
         */
        public class StationViewHolder extends RecyclerView.ViewHolder {
            TextView tv_radio_name;
            TextView tv_category_name;
            ImageView iv_download;
            TextView tv_Prgrs;
            ImageView iv_radio_image;
            CardView cardView;
            ImageView iv_fav;
            ImageView imgOp;
            RelativeLayout relative_list;

            public StationViewHolder(View itemView) {
                super(itemView);
                tv_radio_name = (TextView) itemView.findViewById(R.id.tv_radio_name);
                tv_category_name = (TextView) itemView.findViewById(R.id.tv_category_name);
                iv_radio_image = (ImageView) itemView.findViewById(R.id.iv_radio);
                iv_fav = (ImageView) itemView.findViewById(R.id.iv_fav);
                imgOp = (ImageView) itemView.findViewById(R.id.imgOp);
                tv_Prgrs = (TextView) itemView.findViewById(R.id.tv_Prgrs);
                iv_download = (ImageView) itemView.findViewById(R.id.iv_Download);
                relative_list = (RelativeLayout) itemView.findViewById(R.id.relative_list);
                // The options icon selects the row. click_index is set first because hidegroupOP
                // reads it to pick icons. notifyDataSetChanged then redraws the highlight, and the
                // lyrics dialog is prepared for action_info_r.
                imgOp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        click_index = getAdapterPosition();
                        hidegroupOP(true);
                        hidegroup1(false);
                        notifyDataSetChanged();

                        if (fragment_poscast_stations == null) {
                            fragment_poscast_stations = new Fragment_Poscast_Stations();
                        }
                        fragment_poscast_stations.SetupLyrics(list_stations.get(click_index), mactivity);
                        ((HomeActivity) mactivity).hideTitle();
                        ((HomeActivity) mactivity).hideTitle();
                    }
                });
                // A long press selects the row the same way the options icon does.
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        click_index = getAdapterPosition();
                        hidegroupOP(true);
                        hidegroup1(false);
                        notifyDataSetChanged();
                        if (fragment_poscast_stations == null) {
                            fragment_poscast_stations = new Fragment_Poscast_Stations();
                        }
                        fragment_poscast_stations.SetupLyrics(list_stations.get(click_index), mactivity);
                        ((HomeActivity) mactivity).hideTitle();
                        // Returning true consumes the long press, so releasing it does not
                        // also run the item click listener.
                        return true;
                    }
                });
                // A tap plays the station unless a recording is running. In that case a toast is
                // shown and the sliding player panel is expanded instead.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (Constant.IS_RECORDING_ALIVE) {
                            Toast.makeText(mactivity, "Recording in progress!!", Toast.LENGTH_SHORT).show();
                            HomeActivity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                        } else {
                            // Leaves selection mode and clears the saved play list before a new
                            // one is saved below.
                            hidegroupOP(false);
                            hidegroup1(true);
                            ListPreference.getInstance(mactivity).clear();
                            // While playing, two broadcasts go out on the same intent, with
                            // activityMessage 24 and then 40. The extra is overwritten between the
                            // two sends.
                            if (Constant.IS_PLAYING) {
                                intentForService.putExtra("activityMessage", 24);
                                mactivity.sendBroadcast(intentForService);
                                intentForService.putExtra("activityMessage", 40);
                                mactivity.sendBroadcast(intentForService);
                            }
                            // Any ExoPlayer instance in RadiophonyService is stopped and the
                            // service is stopped before the new station starts.
                            if (RadiophonyService.exoPlayer != null) {
                                RadiophonyService.exoPlayer.stop();
                                mactivity.stopService(new Intent(mactivity, RadiophonyService.class));
                            }
                            int position = getAdapterPosition();
                            Model_Stations station = list_stations.get(position);
                            //Play
                            if (station.getType().equalsIgnoreCase("radio") || station.getType().equalsIgnoreCase("popular")) {

                                // For radio and popular types, the visible list is saved, the
                                // global playback state in Constant is set, and BassService is
                                // initialized with the chosen station.
                                ListPreference.getInstance(mactivity).SaveList(mactivity, list_stations);
                                if (position < list_stations.size()) {
                                    Constant.IS_RECORDING = false;
                                    Constant.IS_PLAYING = true;
                                    Constant.STREAMING_URL = list_stations.get(position).getStreaming_url();

                                    Constant.CURRENT_POSITION = position;
                                    Constant.IMAGE_URL = Constant.IMAGE_URL_API + list_stations.get(position).getRadio_image();
                                    Constant.RADIO_STATION_NAME = list_stations.get(position).getRadio_name();
                                    if (station.getType().equalsIgnoreCase("Podcast")) {
                                        RadiophonyService.initialize(mactivity, list_stations.get(position), 1);
                                        mactivity.startService(new Intent(mactivity, RadiophonyService.class));
                                    } else {
                                        ((HomeActivity) mactivity).isAudioPlayService();
                                        BassService.initialize(mactivity, list_stations.get(position), 1);
                                    }
                                    if (list_stations.get(position).getType().equalsIgnoreCase("popular") || list_stations.get(position).getType().equalsIgnoreCase("radio"))
                                        Constant.FROM = "popular";
                                    else
                                        Constant.FROM = "podcast";

                                    ((HomeActivity) mactivity).SetStationList(list_stations);
                                    ((HomeActivity) mactivity).SetPlayPause();
                                    // Stores HomeActivity's current time on the station when
                                    // playback starts.
                                    station.setCurrent_time(((HomeActivity) mactivity).GetCurrentTime());

                                    if (!station.getType().equalsIgnoreCase("Podcast"))
                                        ((HomeActivity) mactivity).startMusicPlayer();

                                }
                            } else {
                                // For other types, status 2 plays the local file. Its absolute
                                // path replaces the station's streaming URL and the global one.
                                // Otherwise the remote URL is used.
                                if (list_stations.get(getAdapterPosition()).getStatus() == 2) {
                                    ListPreference.getInstance(mactivity).clear();
                                    Constant.STREAMING_URL = loadStation(station.getRadio_name());
                                    Log.e(TAG, "Streaming url for offline play== " + Constant.STREAMING_URL);
                                    station.setStreaming_url(Constant.STREAMING_URL);

                                } else {
                                    Constant.STREAMING_URL = list_stations.get(position).getStreaming_url();
                                }
                                ListPreference.getInstance(mactivity).SaveList(mactivity, list_stations);
                                Constant.FROM = "podcast";
                                Constant.IS_PLAYING = true;
                                Constant.IS_RECORDING = false;
                                Constant.CURRENT_POSITION = position;
                                RadiophonyService.initialize(mactivity, list_stations.get(position), 1);
                                // RadiophonyService plays this branch. Its progress handler is
                                // started, and IS_HANDLER_ACTIVE is set to match.
                                mactivity.startService(new Intent(mactivity, RadiophonyService.class));
                                Log.e("Stations", "Url is=== " + Constant.STREAMING_URL);
                                Constant.IMAGE_URL = Constant.IMAGE_URL_API + list_stations.get(position).getRadio_image();
                                Constant.RADIO_STATION_NAME = list_stations.get(position).getRadio_name();
                                ((HomeActivity) mactivity).SetStationList(list_stations);
                                ((HomeActivity) mactivity).SetPlayPause();
                                ((HomeActivity) mactivity).SetPlayerVisible(true);
                                ((HomeActivity) mactivity).StartHandler();
                                Constant.IS_HANDLER_ACTIVE = true;
                                station.setCurrent_time(((HomeActivity) mactivity).GetCurrentTime());
                                // addFavorite is a non-static inner class of Fragment_Popular, so
                                // a Fragment_Popular instance is created only to build and run the
                                // task for this station.
                                new Fragment_Popular().new addFavorite(station, mactivity).execute();
                            }
                        }
                    }
                });
                // Toggles the favourite in MyPreference and swaps only this row's icon, without a
                // rebind.
                iv_fav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition();
                        Model_Stations s = list_stations.get(position);
                        if (MyPreference.getInstance(mactivity).isFavorite(s)) {
                            iv_fav.setImageResource(R.drawable.ic_fav);
                            MyPreference.getInstance(mactivity).removeFavorite(mactivity, s);
                        } else {
                            iv_fav.setImageResource(R.drawable.ic_fav_fill);
                            MyPreference.getInstance(mactivity).addFavorite(mactivity, s);
                        }
                    }
                });
                // The downloaded marker opens the file view, filling in the downloaded date from
                // metadata first if it is still empty.
                iv_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String date_s = list_stations.get(getAdapterPosition()).getDownloded_date();
                        if (date_s.equals("") || date_s.length() <= 0) {
                            date_s = getmetadata(list_stations.get(getAdapterPosition()));
                            list_stations.get(getAdapterPosition()).setDownloded_date(date_s);
                        }
                        ((HomeActivity) mactivity).showdownlodedfileview(list_stations, getAdapterPosition());
                    }
                });
            }
        }

        /**
         * Rebuilds the visible list from temp, keeping names that contain the text with case
         * ignored under the default locale. For example, "ON" keeps "Station One" and "Online
         * Radio". Empty text restores every row.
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

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        public void CheckFavourite(int position, ImageView imgfav) {
        }
    }

    /**
     * If FILE_ROOT/<name>.mp3 exists, the file is recorded as downloaded. An existing DownloadDao
     * row is set to 2. Otherwise a new row is saved with the path and status 2, and a RunningDao
     * URL-to-name entry is saved that the status checks later read through getNameByUrl. If there
     * is no file, nothing changes.
     */
    private void checkFile(String file_name, String url) {
        boolean flag = new File(StorageUtils.FILE_ROOT + "/" + file_name + ".mp3").exists();
        if (flag) {
            if (dao.exist(url)) {
                dao.updateStatusByUrl(url, 2);
            } else {
                downloader = new Downloader();
                downloader.setName(file_name);
                downloader.setUrl(url);
                String path = new File(StorageUtils.FILE_ROOT + "/" + file_name + ".mp3").getAbsolutePath();
                downloader.setSavedPath(path);
                downloader.setStatus(2);
                dao.save(downloader);
                downloader1 = new Downloader();
                downloader1.setUrl(url);
                downloader1.setName(file_name);
                rdao.save(downloader1);
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Keeps menu1 pointing at the menu being prepared, and shows the items in group id 0,
        // which are items that have no group.
        menu1 = menu;
        menu1.setGroupVisible(0, true);
    }

    /**
     * Returns the absolute path of FILE_ROOT/<name>.mp3 without checking that the file exists.
     */
    public String loadStation(String name) {
        File file = new File(StorageUtils.FILE_ROOT + "/" + name + ".mp3");
        String filePath = file.getAbsolutePath();
        String fileName = file.getName();
        if (fileName.contains(".download") || fileName.contains(".mp3")) {
            fileName = fileName.substring(0, fileName.lastIndexOf("."));
        }
        return filePath;
    }

    /**
     * Reads the file's ID3 tags and returns the comment text from its first "Date" up to, but not
     * including, the next comma, or to the end if there is none. For example, "Info, Date added
     * here, extra" gives "Date added here". A read failure, missing tags or a comment without
     * "Date" gives "".
     */
    public String getmetadata(Model_Stations station) {
        MyID3 myID3 = new MyID3();
        File song = new File(StorageUtils.FILE_ROOT + "/" + station.getRadio_name() + ".mp3");
        String filePath = song.getAbsolutePath();
        MusicMetadataSet src_set = null; // read metadata
        File sou = new File(filePath);
        String substring = "";

        try {
            src_set = myID3.read(sou);
        } catch (IOException e) {
            e.printStackTrace();
        } // read metadata
        if (src_set != null) {
            IMusicMetadata metadata = src_set.getSimplified(); // to a usable metadata object
            String artist = metadata.getArtist();
            String album = metadata.getAlbum();
            String comment = metadata.getComment();
            if (comment != null && comment.contains("Date")) {
                String t = comment.substring(comment.indexOf("Date"));
                int comma = t.indexOf(",");
                substring = comma >= 0 ? t.substring(0, comma) : t;
                Log.e(TAG, "Substring is== " + substring);
            }
            return substring;
        }
        return substring;
    }

    /**
     * Handles download broadcasts by their "type" extra: 0 for progress, 1 for completed, 6 for an
     * error and 5 for waiting. Other values are ignored.
     */
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("Calling on ", "receive in fragment search==" + intent.getStringExtra("url"));
            if (intent != null) {
                String intent_action = intent.getAction();
                if (intent_action.equals("com.example.downloader.receiver")) {
                    int downloaderType = intent.getIntExtra("type", -1);
                    switch (downloaderType) {
                        // progress update
                        case 0: {
                            String url = intent.getStringExtra("url");
                            // The tagged view is the progress TextView itself, so it can be cast
                            // directly. Only rows currently on screen are found, and off-screen
                            // progress is only logged.
                            View v = recyclerView.findViewWithTag(url);
                            if (v != null) {
                                String progress = intent.getStringExtra("process_progress");
                                ImageView iv = v.findViewById(R.id.iv_Download);
                                TextView prgrs = (TextView) v;
                                prgrs.setText(progress + "%");
                            } else {
                                Log.e("Fragment", "Item view is null");
                            }
                            break;
                        }

                        // download completed
                        case 1: {
                            String url = intent.getStringExtra("url");
                            View view = recyclerView.findViewWithTag(url);
                            Log.e(TAG, "download complete");
                            // The first station with the URL is marked 2 and the list is redrawn.
                            // The bind then checks the file on disk before showing the downloaded
                            // marker.
                            for (Model_Stations s : list_stations) {
                                if (s.getStreaming_url().equals(url)) {
                                    s.setStatus(2);
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                            break;
                        }
                        // download error
                        case 6: {
                            String down_url = intent.getStringExtra("url");
                            String errorInfo = intent.getStringExtra("error_info");
                            // The error text, if any, is shown as a toast.
                            if (!TextUtils.isEmpty(errorInfo)) {

                                System.out.println(errorInfo);
                                Toast.makeText(mactivity, errorInfo, Toast.LENGTH_SHORT).show();

                            }
                            // A failed download is marked 3, so the next download tap resumes it
                            // through continueTask instead of starting over.
                            for (Model_Stations s : list_stations) {
                                if (s.getStreaming_url().equals(down_url)) {
                                    s.setStatus(3);
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                            break;
                        }
                        // waiting to start
                        case 5: {
                            String url = intent.getStringExtra("url");
                            View v = recyclerView.findViewWithTag(url);
                            // The model is set to 1 only when the row is on screen. The status of
                            // an off-screen row is left unchanged.
                            if (v != null) {
                                TextView prgrs = (TextView) v;
                                prgrs.setText("Wait");
                                for (Model_Stations s : list_stations) {
                                    if (s.getStreaming_url().equals(url)) {
                                        s.setStatus(1);
                                        break;
                                    }
                                }
                            } else Log.e("Fragment ", "Item view is null wait");
                            break;
                        }
                    }
                }
            }
        }

    }

}
