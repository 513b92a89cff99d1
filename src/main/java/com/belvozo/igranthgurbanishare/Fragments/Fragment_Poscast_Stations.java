/*
 * Lists the stations of one category from a local database in a RecyclerView, with search,
 * favorites, downloads, playback and a lyrics or information dialog. CallApi reads stations for
 * Constant.CAT_ID from AddStationDao, copies each station's download status from DownloadDao,
 * optionally narrows the list to Constant.radioCats, and installs a new StationsListAdapter that
 * shares the same list object. Tapping a row starts playback through RadiophonyService and
 * HomeActivity. A long press or the row's option icon stores click_index and opens an option bar
 * whose favorite, share, info and download buttons all act on that index. Download actions record
 * names in RunningDao, statuses in DownloadDao and URLs in ServiceManager, and MyReceiver,
 * registered in onResume and unregistered in onPause, feeds progress and status back into the
 * rows.
 */
package com.belvozo.igranthgurbanishare.Fragments;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.belvozo.igranthgurbanishare.Activities.Activity_Guru_Granth;
import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Activities.PlayerBASSActivity;
import com.belvozo.igranthgurbanishare.Activities.Settings;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.DialogSettingPref;
import com.belvozo.igranthgurbanishare.Utility.ListPreference;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.downloader.db.AddStationDao;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiGurdaasDao;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiNandDao;
import com.belvozo.igranthgurbanishare.downloader.db.DasamGranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.DownloadDao;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.RunningDao;
import com.belvozo.igranthgurbanishare.downloader.db.UggardantiDao;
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
 * Implements OnRefreshListener so the swipe gesture reruns CallApi. Almost every handler below
 * works through three pieces of shared state: list_stations, click_index (the row whose option bar
 * is open) and position (the row waiting on the re-download confirmation).
 */
public class Fragment_Poscast_Stations extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    private static Menu menu1;
    SwipeRefreshLayout refreshLayout;
    FragmentActivity mactivity;
    private LinearLayout linearOption;
    private TextView tv_Settings;
    private TextView tv_About;
    private TextView tv_Disc, tv_Report;
    private RelativeLayout mRelative;
    private ImageView iv_player;
    /**
     * Rebuilt by SetupLyrics each time a row's options open, and only shown by btnInfo, so it
     * stays null and the info button does nothing until some row has been selected.
     */
    public Dialog lyricsDialog;
    Downloader downloader,downloader1;
    /**
     * Assigned only in onResume, and only while the app is in the foreground; the pause, resume
     * and add-task paths in the download handlers call it without a null check.
     */
    ServiceManager mServiceManager;
    private String TAG= "Fragment_Poscast_Stations";
    boolean downloadstatus=true;
    /**
     * One intent object is reused for every command sent to the playback side, so each send
     * overwrites its int "activityMessage" extra before broadcasting.
     */
    private Intent intentForService;
    private Animation bottomDown, bottomUp;
    private RelativeLayout relative_download;
    private TextView tv_no_download,tv_yes_download;
    private MyPreference myPreference;
    private ImageView btnDownload,btnFav;
    private LinearLayout linearDisclaer;
    private Button btnSendD;
    private LinearLayout linearTop;
    private Button btnCancel,btnSend;
    FloatingActionButton btnFplay;
    AVLoadingIndicatorView avLoadingIndicatorView;
    RelativeLayout relative, relatove1;
    ImageView iv_reload, iv_back;
    TextView tv_title;
    Common common;
    /**
     * Theme colors that onResume reads from Common; dialogs and rows built before the first
     * onResume would get 0 for each of them.
     */
    int status_color,top_color,b_color;
    SearchView searchView;
    private DownloadDao dao;
    private LinearLayout linearDownlodedMsg;
    private TextView txtTitle,txtMsg,txtMsgReport,txtTitleReport;
    private TextView btnPlay;
    private TextView btnShareFile;
    private TextView btnOk;
    private TextView txtCross;
    private RunningDao rdao;
    private TextView btnYes;
    private TextView btnNo;
    private LinearLayout linearMsg;
    private TextView txtOk;
    private LinearLayout linearReDownloadConfirm;
    private TextView tvTitleD;
    DialogSettingPref dpref;
    /**
     * Replaced by each CallApi run; SetSearch's filter and hideOPtions go through whichever
     * instance is current.
     */
    StationsListAdapter adapter;
    WebView webLyrics;
    ListView lv_drawer_settings;
    LinearLayout linearAvi,linearLayout;
    TextView linears;
    TextView txtInfo;
    ImageView imgRefresh;
    ImageView imgBack;
    ImageView imgSetting;
    ImageView imgwBack;
    /**
     * Set to 1 when a lyrics web page finishes loading.
     */
    int keyDown;
    /**
     * Row index that the re-download Yes button reads; set by the downloaded-message OK button and
     * by a row's download icon, never by click_index.
     */
    int position;
    /**
     * Chosen in SetupLyrics from the shabad id range and handed to Activity_Guru_Granth as the
     * "Granth" extra; starts at 1.
     */
    int GranthId=1;
    /**
     * Asset page loaded into the lyrics WebView when a station has no lyrics text at all.
     */
    private String No_info="file:///android_asset/no_info.html";
    ImageView  imgJump;
    LyricsAdapter lyricsAdapter;
    SggsSettingPref sggsPref;
    private Typeface custom_font,hindi_font;
    private GranthDao granthDao;
    private BhaiGurdaasDao gurdasDao;
    private BhaiNandDao nandDao;
    private DasamGranthDao dasamDao;
    private ImageView btnInfo;
    private ImageView btnShare;
    private ImageView btnOption;
    private LinearLayout linearOpt;
    private UggardantiDao ugarDao;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept as a FragmentActivity here, while many handlers later cast it to
        // HomeActivity, so the fragment expects to be attached to that activity.
        mactivity = (FragmentActivity) context;
        Log.e(TAG, "mactivity is not null");
    }
    /**
     * The adapter keeps a reference to this same list and its filter clears and refills it, so
     * after a search every index into list_stations refers to the filtered order.
     */
    List<Model_Stations> list_stations;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_stations, container, false);
        // Commands to the player are broadcast on this action, with an int "activityMessage" extra
        // choosing the command.
        intentForService=new Intent("send_to_service_data");

        common =new Common(mactivity);
        myPreference = MyPreference.getInstance(mactivity);
        sggsPref = SggsSettingPref.getInstance(mactivity);
        recyclerView=(RecyclerView) view.findViewById(R.id.recycler_pager);
        linearOpt=view.findViewById(R.id.linearOpt);
        // The option bar stays hidden until a row's option icon or a long press calls showOptions.
        linearOpt.setVisibility(View.GONE);
        stationDao =new AddStationDao(mactivity);
        avLoadingIndicatorView =  (AVLoadingIndicatorView)view.findViewById(R.id.avi);
        relative = (RelativeLayout)view.findViewById(R.id.relative);
        iv_reload = (ImageView)view.findViewById(R.id.iv_reload);
        iv_back = (ImageView)view.findViewById(R.id.iv_back);
        searchView = (SearchView)view.findViewById(R.id.searchview);
        tv_title = (TextView)view.findViewById(R.id.tv_title);
        iv_player=view.findViewById(R.id.iv_player);
        mRelative=view.findViewById(R.id.mRelative);
        relatove1=view.findViewById(R.id.relatove1);
        linearOption = view.findViewById(R.id.linearOption);
        linearOption.setVisibility(View.GONE);
        btnOption=view.findViewById(R.id.btnOption);
        btnShare=view.findViewById(R.id.btnShare);
        btnFav=view.findViewById(R.id.btnFav);
        btnDownload=view.findViewById(R.id.btnDownload);
        btnInfo=view.findViewById(R.id.btnInfo);
        tv_About = view.findViewById(R.id.tv_About);
        tv_Disc = view.findViewById(R.id.tv_Disc);
        tv_Report = view.findViewById(R.id.tv_Report);
        tv_Settings = view.findViewById(R.id.tv_Settings);
        txtMsg=view.findViewById(R.id.txtMsgDis);
        btnFplay=view.findViewById(R.id.float_play);
        // This tint is temporary: onResume replaces it with the float color from Common.
        btnFplay.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.buffered_color)));
        txtTitle=view.findViewById(R.id.txtTitle);
        btnPlay=view.findViewById(R.id.btnPlay);
        btnShareFile=view.findViewById(R.id.btnShareFile);
        btnOk=view.findViewById(R.id.btnOk);
        linearDownlodedMsg=view.findViewById(R.id.linearDownlodedMsg);
        linearReDownloadConfirm=view.findViewById(R.id.linearReDownloadConfirm);
        btnYes=view.findViewById(R.id.btnYes);
        btnNo=view.findViewById(R.id.btnNo);
        txtCross=view.findViewById(R.id.txtCross);
        tv_yes_download = view.findViewById(R.id.tv_yes_download);
        tv_no_download = view.findViewById(R.id.tv_no_download);
        relative_download = view.findViewById(R.id.relative_download);
        linearDisclaer=view.findViewById(R.id.linearDisclamer);
        btnSendD=view.findViewById(R.id.btnSendDis);
        tvTitleD=view.findViewById(R.id.tvTitleDis);
        linearTop=view.findViewById(R.id.linearReport);
        txtTitleReport=view.findViewById(R.id.txtTitleReport1);
        txtMsgReport=view.findViewById(R.id.txtMsgReport1);
        btnCancel=view.findViewById(R.id.btnCancelReport);
        btnSend=view.findViewById(R.id.btnSendReport);
        // Every inline panel's header and buttons share the toolbar-selected color, so the
        // overlays match the current theme.
        tv_no_download.setBackgroundColor(common.toolBarSelectedColor());
        tv_yes_download.setBackgroundColor(common.toolBarSelectedColor());
        btnSendD.setBackgroundColor(common.toolBarSelectedColor());
        tvTitleD.setBackgroundColor(common.toolBarSelectedColor());
        btnSend.setBackgroundColor(common.toolBarSelectedColor());
        btnCancel.setBackgroundColor(common.toolBarSelectedColor());
        txtTitleReport.setBackgroundColor(common.toolBarSelectedColor());
        btnYes.setBackgroundColor(common.toolBarSelectedColor());
        btnNo.setBackgroundColor(common.toolBarSelectedColor());
        txtMsg.setTextColor(common.toolBarSelectedColor());
        refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.md_deep_orange_600,R.color.md_green_600,R.color.md_red_600);
        // Pull-to-refresh calls onRefresh, which reloads the list from the database.
        refreshLayout.setOnRefreshListener(this);
        dao = new DownloadDao(mactivity);
        rdao=new RunningDao(mactivity);
        tv_title.setText(Constant.STATION_LIST_TITLE);
        // Back first closes an open option bar; only when none is open does it pop this fragment,
        // hide the host frame and show the home app bar again.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linearOpt.getVisibility() == View.VISIBLE) {
                    hideOPtions();
                } else {
                    ((HomeActivity)mactivity).getSupportFragmentManager().popBackStack();
                    ((HomeActivity)mactivity).SetFrameVisible(false);
                    HomeActivity.appbarLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Both animations are loaded, but only bottomDown is played, when the OK message panel
        // closes.
        bottomDown= AnimationUtils.loadAnimation(getContext(),R.anim.bottom_down);
        bottomUp= AnimationUtils.loadAnimation(getContext(),R.anim.bottom_up);
        // Same view id as the earlier lookup, so this returns the same button whose tint was
        // already set.
        btnFplay=view.findViewById(R.id.float_play);
        linearMsg=view.findViewById(R.id.linearMsg);
        txtOk=view.findViewById(R.id.txtOk);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearMsg.startAnimation(bottomDown);
                linearMsg.setVisibility(View.GONE);

            }
        });

        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lyricsDialog != null) {
                    lyricsDialog.show();
                }
            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Share();
            }
        });
        // Opens the full player only while something is playing; iv_player below does the same and
        // also passes the current streaming URL as "StreamingUrl".
        btnFplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constant.IS_PLAYING) {
                    Intent intent = new Intent(mactivity, PlayerBASSActivity.class);
                    startActivity(intent);
                }
            }
        });
        iv_player.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Constant.IS_PLAYING) {
                    Intent intent = new Intent(mactivity, PlayerBASSActivity.class);
                    intent.putExtra("StreamingUrl", Constant.STREAMING_URL);
                    startActivity(intent);
                }

            }
        });

        // Any touch on the root hides the overflow menu, and returning false lets the touch carry
        // on to child views.
        mRelative.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (linearOption.getVisibility() == View.VISIBLE) {
                    linearOption.setVisibility(View.GONE);
                }

                return false;
            }
        });
        // Touching the list dismisses every inline panel at once; returning false keeps scrolling
        // and row clicks working.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                linearOption.setVisibility(View.GONE);
                linearDownlodedMsg.setVisibility(View.GONE);
                linearReDownloadConfirm.setVisibility(View.GONE);
                relative_download.setVisibility(View.GONE);
                linearDisclaer.setVisibility(View.GONE);
                linearTop.setVisibility(View.GONE);

                return false;
            }
        });
        // The overflow menu can open only while the option bar is visible; in both branches the
        // Settings and About entries are hidden, leaving just the disclaimer and report entries.
        btnOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (linearOpt.getVisibility() == View.VISIBLE) {
                    linearOption.setVisibility(View.VISIBLE);
                    tv_Settings.setVisibility(View.GONE);
                    tv_About.setVisibility(View.GONE);

                } else {
                    tv_Settings.setVisibility(View.GONE);
                    tv_About.setVisibility(View.GONE);
                }
            }
        });
        tv_Settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearOption.setVisibility(View.GONE);
                Intent intent = new Intent(mactivity, Settings.class);
                startActivity(intent);
            }
        });
        // The disclaimer and report panels each hide the other overlays when opened, so only one
        // panel shows over the list at a time.
        tv_Disc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearOption.setVisibility(View.GONE);
                linearDisclaer.setVisibility(View.VISIBLE);
                relative_download.setVisibility(View.GONE);
                linearReDownloadConfirm.setVisibility(View.GONE);
                linearTop.setVisibility(View.GONE);
            }
        });
        tv_Report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearTop.setVisibility(View.VISIBLE);
                linearDisclaer.setVisibility(View.GONE);
                relative_download.setVisibility(View.GONE);
                linearReDownloadConfirm.setVisibility(View.GONE);
                linearOption.setVisibility(View.GONE);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearTop.setVisibility(View.GONE);
            }
        });
        // An empty report only raises a toast and keeps the panel open; otherwise the panel closes
        // and Common.sendGmail gets the current station name and the typed text.
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (txtMsgReport.getText().toString().equals("")) {
                    Toast.makeText(mactivity, "Please enter valid message", Toast.LENGTH_SHORT).show();
                } else {
                    linearTop.setVisibility(View.GONE);
                    common.sendGmail(mactivity, Constant.RADIO_STATION_NAME, txtMsgReport.getText().toString());
                }
            }
        });
        tv_About.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearOption.setVisibility(View.GONE);
                ((HomeActivity) mactivity).CreateFragment(new Fragment_About());
            }
        });
        // Shown after an empty result; hides the reload panel, shows the spinner and runs the
        // database load again.
        iv_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relative.setVisibility(View.GONE);
                avLoadingIndicatorView.setVisibility(View.VISIBLE);
                CallApi();
            }
        });
        // Toggles the favorite state of the selected station and swaps this button's icon; the
        // row's own heart icon picks up the change only when the adapter rebinds it.
        btnFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(myPreference.isFavorite(list_stations.get(click_index)))
                {
                    myPreference.removeFavorite(mactivity,list_stations.get(click_index));
                    btnFav.setImageResource(R.drawable.ic_fav);
                }
                else
                {
                    myPreference.addFavorite(mactivity,list_stations.get(click_index));
                    btnFav.setImageResource(R.drawable.ic_fav_fill);
                }
            }
    });

        // Download status: 0 not queued, 1 running, 2 completed, 3 paused, 5 complete
        btnDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 2 is checked before the radio_rec test, so a station that is already
                // downloaded still shows its message even when radio_rec is empty.
                if (list_stations.get(click_index).getStatus() == 2) {
                    linearDownlodedMsg.setVisibility(View.VISIBLE);
                    ShowMessage(click_index);

                } else if (list_stations.get(click_index).getRadio_rec().equalsIgnoreCase("")) {
                    Toast.makeText(mactivity, "Downloading feature is not available for this station due to Copyright", Toast.LENGTH_SHORT).show();
                } else {
                    Model_Stations stations = list_stations.get(click_index);
                    int status = stations.getStatus();
                    Log.e("Status is",""+status);
                    // Status 5 just confirms completion; any status not listed here, such as 4,
                    // falls through and does nothing.
                    if (status == 5) {
                        Toast.makeText(mactivity, "Complete", Toast.LENGTH_SHORT).show();

                    } else if (status == 2) {
                        btnDownload.setImageResource(R.drawable.downloded);
                        linearDownlodedMsg.setVisibility(View.VISIBLE);
                        ShowMessage(click_index);
                    } else if (status == 1) {

                        // Running to paused: the task is paused by streaming URL and the new
                        // status 3 is written both to the model and to DownloadDao, so a later
                        // CallApi reads the same value back.
                        Log.e("taggg", "list is not null");
                        btnDownload.setImageResource(R.drawable.download);
                        mServiceManager.pauseTask(stations.getStreaming_url());
                        stations.setStatus(3);
                        dao.updateStatusByUrl(stations.getStreaming_url(), 3);
                        Toast.makeText(mactivity, "Download Pause", Toast.LENGTH_SHORT).show();

                    } else if (status == 3) {

                        // Paused to running is the reverse trace: 3 becomes 1, the icon shows
                        // pause, and DownloadDao is updated the same way.
                        mServiceManager.continueTask(stations.getStreaming_url());
                        btnDownload.setImageResource(R.drawable.pause);
                        stations.setStatus(1);

                        Toast.makeText(mactivity, "Download Resume", Toast.LENGTH_SHORT).show();
                        Log.e("taggg", "Paused");
                        dao.updateStatusByUrl(stations.getStreaming_url(), 1);
                    } else if (status == 0) {

                        // A station with no download yet only opens the inline confirmation panel;
                        // the task is queued by tv_yes_download.
                        relative_download.setVisibility(View.VISIBLE);
                    }

                }
            }
        });
        // The root must be focusable and focused for the key listener to receive the Back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed only while the option bar is open; returning false otherwise
                // lets the activity handle it as usual.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    try {
                        if (linearOpt.getVisibility() == View.VISIBLE) {
                            hideOPtions();
                            return true;
                        } else {
                            return false;
                        }
                    } catch (Exception ex) {
                        Log.e("Popular", ex.toString());
                        return false;
                    }


                }
                return false;
            }
        });
        btnSendD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearDisclaer.setVisibility(View.GONE);
            }
        });
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearReDownloadConfirm.setVisibility(View.GONE);

            }
        });
        // This uses the position field set by the downloaded message's OK button, not click_index. It also
        // queues the station's online play URL, while the option bar's download path queues the
        // streaming URL.
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearReDownloadConfirm.setVisibility(View.GONE);

                Toast.makeText(mactivity, "Downloading", Toast.LENGTH_LONG).show();

                // The category and image URL are published through static Constant fields before
                // the task is queued; the image log line prints Constant.IMAGE_URL, not the value
                // just set.
                Constant.CAT_NAME = list_stations.get(position).getCat_name();
                Constant.DOWN_IMAGE_NAME = Constant.IMAGE_URL_API + list_stations.get(position).getRadio_image();
                Log.e(TAG, "Cat name== " + Constant.CAT_NAME);
                Log.e(TAG, "Image Url== " + Constant.IMAGE_URL);
                Downloader downloader = new Downloader();
                downloader.setUrl(list_stations.get(position).getOnline_play_url());
                downloader.setName(list_stations.get(position).getRadio_name());
                // RunningDao maps the URL to the station name, and that name later builds the
                // FILE_ROOT/name.mp3 path that showOptions and onBindViewHolder check.
                rdao.save(downloader);
                Model_Stations stations = list_stations.get(position);
                Log.e("playeractivity", "name is=== " + rdao.getNameByUrl(list_stations.get(position).getOnline_play_url()));
                stations.setStatus(1);
                mServiceManager.addTask(stations.getOnline_play_url());
                btnDownload.setImageResource(R.drawable.pause);
                // Only this path refreshes the list after queuing; the other queueing paths change
                // just the option bar icon.
                adapter.notifyDataSetChanged();
            }
        });
        txtCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearDownlodedMsg.setVisibility(View.GONE);
            }
        });
        tv_no_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                relative_download.setVisibility(View.GONE);
            }
        });

        tv_yes_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Queues the selected station by its streaming URL, the same key MyReceiver uses
                // to find rows and stations, so progress and status broadcasts can reach it.
                relative_download.setVisibility(View.GONE);
                Model_Stations stations = list_stations.get(click_index);
                Toast.makeText(mactivity,"Downloading",Toast.LENGTH_LONG).show();

                Constant.CAT_NAME=list_stations.get(click_index).getCat_name();
                Constant.DOWN_IMAGE_NAME=Constant.IMAGE_URL_API+list_stations.get(click_index).getRadio_image();
                Log.e(TAG,"Cat name== "+Constant.CAT_NAME);
                Log.e(TAG,"Image Url== "+Constant.IMAGE_URL);
                Downloader downloader=new Downloader();
                downloader.setUrl(list_stations.get(click_index).getStreaming_url());
                downloader.setName(list_stations.get(click_index).getRadio_name());

                rdao.save(downloader);

                Log.e("playeractivity","name is=== "+rdao.getNameByUrl(list_stations.get(click_index).getStreaming_url()));

                // Status is set to running only in memory here; the DownloadDao record is not
                // written by this handler.
                stations.setStatus(1);
                mServiceManager.addTask(stations.getStreaming_url());
                btnDownload.setImageResource(R.drawable.pause);
            }
        });

        // Retained instances keep their fields across configuration changes while the view is
        // rebuilt.
        setRetainInstance(true);

        LinearLayoutManager layoutManager=new LinearLayoutManager(mactivity);
        recyclerView.setLayoutManager(layoutManager);
        SetSearch();
        return view;
    }

    /**
     * Dialog version of the download confirmation. Name, category and URL come from click_index
     * while the status change goes to the passed station, so it expects the option bar to be open
     * on that same station.
     */
    public  void ShowDownloadDialog(final Model_Stations stations)
    {
        final Dialog dialog = new Dialog(mactivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.download_dialog);
        TextView output = (TextView) dialog.findViewById(R.id.et_filename);
        TextView tv_yes = (TextView) dialog.findViewById(R.id.tv_yes);
        TextView tv_no = (TextView) dialog.findViewById(R.id.tv_no);
        dialog.show();
        tv_no.setBackgroundColor(common.toolBarSelectedColor());
        tv_yes.setBackgroundColor(common.toolBarSelectedColor());
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mactivity,"Downloading",Toast.LENGTH_LONG).show();

                Constant.CAT_NAME=list_stations.get(click_index).getCat_name();
                Constant.DOWN_IMAGE_NAME=Constant.IMAGE_URL_API+list_stations.get(click_index).getRadio_image();
                Log.e(TAG,"Cat name== "+Constant.CAT_NAME);
                Log.e(TAG,"Image Url== "+Constant.IMAGE_URL);
                Downloader downloader=new Downloader();
                downloader.setUrl(list_stations.get(click_index).getStreaming_url());
                downloader.setName(list_stations.get(click_index).getRadio_name());

                rdao.save(downloader);

                Log.e("playeractivity","name is=== "+rdao.getNameByUrl(list_stations.get(click_index).getStreaming_url()));

                stations.setStatus(1);
                mServiceManager.addTask(stations.getStreaming_url());
                btnDownload.setImageResource(R.drawable.pause);
                dialog.dismiss();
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
     * Colors come from the onResume fields, so this needs onResume to have run first; any
     * exception while building the dialog is only logged.
     */
    private  void ShowDisclaimer()
    {
        try {
    final Dialog dialog = new Dialog(mactivity);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCanceledOnTouchOutside(false);
    dialog.setContentView(R.layout.disclaimer);
    TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
    Button btnSend = (Button) dialog.findViewById(R.id.btnSend);
    RelativeLayout relativeDis=dialog.findViewById(R.id.relative);
    relativeDis.setBackgroundColor(top_color);
    tvTitle.setBackgroundColor(status_color);
    btnSend.setBackgroundColor(b_color);
    btnSend.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
           dialog.dismiss();
        }
    });
    dialog.show();
    // Attributes are copied after show so the full-width, wrap-height layout replaces the window's
    // current values instead of defaults.
    WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
    windowParams.copyFrom(dialog.getWindow().getAttributes());
    windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    dialog.getWindow().setAttributes(windowParams);
}
catch (Exception e)
{
    Log.e("tagggg",e.toString());
}
    }
    private MyReceiver mReceiver;
    @Override
    public void onPause() {
        super.onPause();
        // Clearing the field after unregistering means a second onPause does nothing, and each
        // onResume pairs with exactly one unregister.
        if (mReceiver != null) {
            mactivity.unregisterReceiver(mReceiver);
            mReceiver = null;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is registered on every resume, so download broadcasts update this list
        // only while the fragment is resumed.
        mReceiver = new MyReceiver();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.downloader.receiver");

        mactivity.registerReceiver(mReceiver, intentFilter);
        // Theme colors are refreshed on each resume so changes made in the Settings screen show
        // when the user returns.
        top_color= common. toolBarColor();
        b_color=common.getFloatColor();
        status_color = common.statusBarColor();
        btnFplay.setBackgroundTintList(ColorStateList.valueOf(b_color));
        relatove1.setBackgroundColor(top_color);
        // When the app is in the background the previous ServiceManager, or null, stays in place.
        if(HomeActivity.isAppOnForeground(mactivity)) {
        mServiceManager=ServiceManager.getInstance(mactivity);
        }
        else
        {
            Log.e(TAG,"APP is in Background");
        }
    }

    /**
     * Wires the search box so the title is hidden while searching and each change of the query
     * text filters the adapter in place.
     */
    public void SetSearch() {
        searchView.setQueryHint("Search");
        changeSearchViewTextColor(searchView);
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
        searchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The title shows only while the search view is collapsed to its icon.
                if (searchView.isIconified()) {
                    tv_title.setVisibility(View.VISIBLE);
                } else {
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

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                System.out.println("tap");
                tv_title.setVisibility(View.GONE);
                // The adapter is null until the first CallApi finishes, so typing before that is
                // ignored.
                if(adapter!=null)
                {
                    adapter.filter(newText);

                }
                return false;
            }
        });
    }

    /**
     * Reaches the inner text field through the appcompat search_src_text id to force white, 16sp
     * text and hint on the toolbar color.
     */
    private void changeSearchViewTextColor(ViewGroup viewGroup) {
        SearchView.SearchAutoComplete searchAutoComplete = (SearchView.SearchAutoComplete) viewGroup.findViewById(R.id.search_src_text);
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
        // Loading here rather than in onCreateView relies on the view and all fields already being
        // set up.
        CallApi();
    }
    RecyclerView recyclerView;

    /**
     * Keeps, in input order, only stations whose category id matches an entry of
     * Constant.radioCats ignoring case; the break stops a station being added twice. Example:
     * categories {"3","7"} and stations with ids 7, 5, 3 give 7 then 3.
     */
    private List<Model_Stations> SortList(List<Model_Stations> list)
    {
        List<Model_Stations> list1=new ArrayList<>();

        for(int i=0;i<list.size();i++)
        {
            for(int j=0;j<Constant.radioCats.length;j++)
            {
                if(list.get(i).getCat_id().equalsIgnoreCase(Constant.radioCats[j]))
                {
                    list1.add(list.get(i));
                    break;
                }
            }

        }
        return list1;
    }
    AddStationDao stationDao;
    /**
     * Despite its name this reads from the local database synchronously on the calling thread and
     * rebuilds the adapter.
     */
    public void CallApi()
    {
        refreshLayout.setRefreshing(true);
        Log.e("Stations","Getting data from databse");
        list_stations=new ArrayList<>();
        // The empty list made on the line above is replaced at once by the DAO result.
        list_stations=stationDao.GetdatabyCat(Constant.CAT_ID);
        for(int i=0;i<list_stations.size();i++) {
                Model_Stations stations1 = list_stations.get(i);
                common.checkFile(stations1.getRadio_name(), stations1.getStreaming_url());
                // Each station's download status comes from DownloadDao keyed by its streaming
                // URL, so a station with no download record gets whatever default the DAO returns.
                stations1.setStatus(dao.getStatusByUrl(stations1.getStreaming_url()));
        }
        if (list_stations != null) {
            // On an empty result the reload panel is shown, and an adapter is still installed so
            // the list on screen is cleared.
            if (list_stations.isEmpty()) {
                refreshLayout.setRefreshing(false);
                relative.setVisibility(View.VISIBLE);
                avLoadingIndicatorView.setVisibility(View.GONE);
                adapter =new StationsListAdapter(list_stations);
                recyclerView.setAdapter(adapter);
            } else {
                // The radioCats filter applies only when the showALL preference is off.
                if(!MyPreference.getInstance(mactivity).showALL())
                {
                    list_stations=SortList(list_stations);

                }
                refreshLayout.setRefreshing(false);
                relative.setVisibility(View.GONE);
                avLoadingIndicatorView.setVisibility(View.GONE);
                adapter =new StationsListAdapter(list_stations);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

            }
        }
    }
    @Override
    public void onRefresh() {
        CallApi();
    }
    /**
     * Sets the heart icon for a row from the saved favorites; the index is read from
     * list_stations, not the adapter's list.
     */
    public void CheckFavourite(int postion, ImageView imageView)
    {


            Model_Stations stations=list_stations.get(postion);

            if(MyPreference.getInstance(mactivity).isFavorite(stations))
            {
                imageView.setImageResource(R.drawable.ic_fav_fill);
            }
            else
            {
                imageView.setImageResource(R.drawable.ic_fav);

            }

    }

    /**
     * Fills in the download date from the file's ID3 tag when it is missing, then rebinds the
     * three buttons of the downloaded-message panel so they capture this position.
     */
    public  void ShowMessage(final int pos)
    {
        String msg = list_stations.get(pos).getDownloded_date();
        // An empty date triggers one metadata read; if the file has no Date comment the date stays
        // empty and the short title is used.
        if (msg.equals("") || msg.length() <= 0) {
            list_stations.get(pos).setDownloded_date(getmetadata(list_stations.get(pos)));

        }
        String datetime = list_stations.get(pos).getDownloded_date();
        if (datetime.length() > 0) {
            // With a date such as "Date X", the panel reads "File has already downloded" then a
            // new line with "Downloading Date X".
            txtTitle.setText("File has already downloded\nDownloading " + datetime);
        } else {
            txtTitle.setText("File has already downloded");
        }
        btnPlay.setBackgroundColor(top_color);
        btnShareFile.setBackgroundColor(top_color);
        btnOk.setBackgroundColor(top_color);
        btnShareFile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearDownlodedMsg.setVisibility(View.GONE);
                common.shareMp3File(list_stations.get(pos));
            }
        });
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearDownlodedMsg.setVisibility(View.GONE);

                // The saved play list is cleared before being saved again below with the current
                // stations.
                ListPreference.getInstance(mactivity).clear();
                // When something is already playing, command 24 is broadcast to the player before
                // playback switches.
                if (Constant.IS_PLAYING) {
                    intentForService.putExtra("activityMessage", 24);
                    mactivity.sendBroadcast(intentForService);
                }
                // Any running player is stopped and its service stopped, so the service starts
                // fresh with the new station below.
                if (RadiophonyService.exoPlayer != null) {

                    RadiophonyService.exoPlayer.stop();
                    mactivity.stopService(new Intent(mactivity, RadiophonyService.class));

                }
                Model_Stations stations=list_stations.get(pos);


                ListPreference.getInstance(mactivity).SaveList(mactivity,list_stations);
                Constant.FROM="podcast";
                Constant.IS_PLAYING=true;
                Constant.IS_RECORDING=false;
                Constant.CURRENT_POSITION=pos;
                // The listed station's streaming URL is overwritten with its online play URL, so
                // from here on lookups by streaming URL for this station use that value.
                list_stations.get(pos).setStreaming_url(list_stations.get(pos).getOnline_play_url());
                Constant.STREAMING_URL=list_stations.get(pos).getStreaming_url();

                RadiophonyService.initialize(mactivity,list_stations.get(pos),1);
                mactivity.startService(new Intent(mactivity, RadiophonyService.class));
                Log.e("Stations","Url is=== "+Constant.STREAMING_URL);

                Constant.IMAGE_URL=Constant.IMAGE_URL_API+list_stations.get(pos).getRadio_image();
                Constant.RADIO_STATION_NAME=list_stations.get(pos).getRadio_name();
                ((HomeActivity)mactivity).SetStationList(list_stations);
                ((HomeActivity)mactivity).SetPlayPause();
                ((HomeActivity)mactivity).SetPlayerVisible(true);
                ((HomeActivity)mactivity).StartHandler();
                Constant.IS_HANDLER_ACTIVE=true;
                // The station gets the current time from HomeActivity before being handed to the
                // task below.
                long current=((HomeActivity)mactivity).GetCurrentTime();
                stations.setCurrent_time(current);

                // Runs Fragment_Popular's addFavorite task, built on a new Fragment_Popular
                // instance, with this station and activity.
                Fragment_Popular.addFavorite favorite=new Fragment_Popular().new addFavorite(stations,mactivity);
                favorite.execute();
            }
        });
        // OK does not close the flow. It swaps this panel for the re-download confirmation, whose
        // Yes handler uses the position field set here.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is stored in the field so btnYes, a listener set once in
                // onCreateView, can reach the row chosen here.
                position = pos;
                linearDownlodedMsg.setVisibility(View.GONE);
                linearReDownloadConfirm.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * -1 means no row is selected; onBindViewHolder compares it with each row's index to pick the
     * highlight color.
     */
    int click_index=-1;

    /**
     * Closes the option bar, brings back the search box and title, clears the selection, and
     * rebinds so the highlighted row returns to the normal color.
     */
    private void hideOPtions() {
        linearOpt.setVisibility(View.GONE);
        searchView.setVisibility(View.VISIBLE);
        tv_title.setVisibility(View.VISIBLE);
        btnOption.setVisibility(View.VISIBLE);
        click_index=-1;
        adapter.notifyDataSetChanged();

    }
    /**
     * Needs click_index to be a valid index into list_stations; the option bar's download icon
     * follows the station's status, and the favorite icon follows the saved favorites.
     */
    private void showOptions() {
        linearOpt.setVisibility(View.VISIBLE);
        searchView.setVisibility(View.GONE);
        tv_title.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
        // A "downloaded" status is checked against the disk: the file name comes from RunningDao
        // and, if FILE_ROOT/name.mp3 is gone, the status drops to 0 both in DownloadDao and in
        // memory.
        if(list_stations.get(click_index).getStatus()==2)
        {
            String name=rdao.getNameByUrl(list_stations.get(click_index).getStreaming_url());
            File file=new File(StorageUtils.FILE_ROOT+"/"+name+".mp3");
            if(file.exists())
            {
                btnDownload.setImageResource(R.drawable.downloded);

            }
            else
            {
                btnDownload.setImageResource(R.drawable.download);
                dao.updateStatusByUrl(list_stations.get(click_index).getStreaming_url(), 0);

                list_stations.get(click_index).setStatus(0);
            }
        }
        else  if(list_stations.get(click_index).getStatus()==1)
        {
            btnDownload.setImageResource(R.drawable.pause);
        }
        else if(list_stations.get(click_index).getStatus()==3)
        {
            btnDownload.setImageResource(R.drawable.download);
        }
        else  if(list_stations.get(click_index).getStatus()==5)
        {
            btnDownload.setImageResource(R.drawable.downloded);
        }
        else  if(list_stations.get(click_index).getStatus()==0)
        {
            btnDownload.setImageResource(R.drawable.download);
        }
        if(myPreference.isFavorite(list_stations.get(click_index)))
        {
            btnFav.setImageResource(R.drawable.ic_fav_fill);
        }
        else
        {
            btnFav.setImageResource(R.drawable.ic_fav);

        }
    }
    /**
     * The list passed in is the fragment's list_stations object itself, while temp is a private
     * snapshot that the filter rebuilds from.
     */
    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.StationViewHolder> {

        List<Model_Stations> list;
        List<Model_Stations> temp;

        StationsListAdapter(List<Model_Stations> list) {
            this.list = list;
            temp=new ArrayList<>();
            // Copying the starting list is what lets an empty query restore every station after
            // filtering.
            temp.addAll(this.list);
        }

        @Override
        public StationViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.podcast_list_row, parent, false);
            return new StationsListAdapter.StationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final StationViewHolder holder, final int position) {

            holder.tv_radio_name.setText(list.get(position).getRadio_name());
            holder.tv_category_name.setText(list.get(position).getCat_name());
            // The progress text view is tagged with the streaming URL so MyReceiver can find it
            // with findViewWithTag.
            holder.tv_progress.setTag(list.get(position).getStreaming_url());

             Picasso.with(mactivity).load(Constant.IMAGE_URL_API + list_stations.get(position).getRadio_image())
                        .placeholder(R.drawable.app_icon_sahib).into(holder.iv_radio_image);
            CheckFavourite(position,holder.iv_fav);
            // The download icon stays hidden unless the station is "downloaded" and its file still
            // exists.
            holder.iv_download.setVisibility(View.INVISIBLE);
            holder.tv_progress.setText("");
            Log.e(TAG,"Streaming Url== "+list.get(position).getStreaming_url());
            // The same disk check as showOptions: a missing file resets the status to 0 in
            // DownloadDao and in memory while the row binds.
            if(list_stations.get(position).getStatus()==2)
            {
                String name=rdao.getNameByUrl(list_stations.get(position).getStreaming_url());
                File file=new File(StorageUtils.FILE_ROOT+"/"+name+".mp3");
                if(file.exists())
                {
                    holder.iv_download.setVisibility(View.VISIBLE);

                }
                else
                {
                    holder.iv_download.setVisibility(View.INVISIBLE);
                    dao.updateStatusByUrl(list_stations.get(position).getStreaming_url(), 0);

                    list_stations.get(position).setStatus(0);
                }
            }

          // Every row starts with the toolbar color, and the selected row is then repainted with
          // the float color, so recycled views never keep an old highlight.
          holder.relative.setBackgroundColor(top_color);

            if(click_index==position)
            {
                holder.relative.setBackgroundColor(common.getFloatColor());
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
        /**
         * Lowercases the query in the default locale, empties the shared list, then refills it
         * from temp. Example: "gur" keeps stations whose names contain "gur" in any case; an empty
         * query restores all of temp.
         */
        public  void filter(String charText)
        {
            charText=charText.toLowerCase(Locale.getDefault());
            list.clear();
            if(charText.length()==0)
            {
                list.addAll(temp);
            }
            else
            {
                for(Model_Stations stations:temp)
                {
                    if(stations.getRadio_name().toLowerCase(Locale.getDefault()).contains(charText))
                    {
                        list.add(stations);
                    }

                }

            }
            notifyDataSetChanged();
        }
        /**
         * Holds one row's views; its click listeners read the current adapter position at click
         * time, so they stay correct after items move.
         */
        public class StationViewHolder extends RecyclerView.ViewHolder {
            TextView tv_radio_name, tv_category_name;
            ImageView iv_radio_image, iv_fav;
            ImageView iv_resume,iv_download;
            TextView tv_progress;
            CardView cardView;
            RelativeLayout relative;
            ImageView imgOpt;

            public StationViewHolder(View view) {
                super(view);

                tv_radio_name = (TextView) view.findViewById(R.id.tv_radio_name);
                tv_category_name = (TextView) view.findViewById(R.id.tv_category_name);
                tv_progress=(TextView)view.findViewById(R.id.tv_progress);

                iv_radio_image = (ImageView) view.findViewById(R.id.iv_radio);
                iv_fav = (ImageView) view.findViewById(R.id.iv_fav);
                iv_download = (ImageView) view.findViewById(R.id.iv_Download);
                imgOpt=(ImageView) view.findViewById(R.id.imgOpt);
                relative=(RelativeLayout) view.findViewById(R.id.relative);
                // Hidden at creation; onBindViewHolder makes it visible only for downloaded
                // stations whose file exists.
                iv_download.setVisibility(View.GONE);
                imgOpt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The row index is stored before SetupLyrics and showOptions, both of
                        // which read list_stations at click_index.
                        click_index=StationViewHolder.this.getAdapterPosition();
                        SetupLyrics(list_stations.get(click_index),mactivity);
                        showOptions();
                    }
                });
                iv_download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row's download icon opens the downloaded-message panel, and setting
                        // position here lets its OK then Yes chain re-download this row.
                        position=StationViewHolder.this.getAdapterPosition();
                        linearOption.setVisibility(View.GONE);
                        linearDownlodedMsg.setVisibility(View.VISIBLE);
                        ShowMessage(StationViewHolder.this.getAdapterPosition());
                    }
                });
                iv_fav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        linearOption.setVisibility(View.GONE);

                        // Toggles this row's favorite directly, swapping the icon before the
                        // preference write.
                        int current = StationViewHolder.this.getAdapterPosition();
                        Model_Stations stations = list_stations.get(current);
                        if(MyPreference.getInstance(mactivity).isFavorite(stations))
                        {
                    iv_fav.setImageResource(R.drawable.ic_fav);
                    MyPreference.getInstance(mactivity).removeFavorite(mactivity,stations);
                }
                        else
                        {
                            iv_fav.setImageResource(R.drawable.ic_fav_fill);
                            MyPreference.getInstance(mactivity).addFavorite(mactivity,stations);
                        }

                    }
                });
                // Long press does the same as the option icon, with showOptions before
                // SetupLyrics; returning true stops a plain click from also firing.
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        click_index=StationViewHolder.this.getAdapterPosition();
                        showOptions();
                        SetupLyrics(list_stations.get(click_index),mactivity);

                        return true;
                    }
                });
                // Tapping a row plays the station, unless a recording is in progress, in which
                // case the sliding player panel is expanded instead.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        linearDownlodedMsg.setVisibility(View.GONE);

                        // The download date is read from the file's ID3 tag again on every tap.
                        list_stations.get(StationViewHolder.this.getAdapterPosition()).setDownloded_date(getmetadata(list_stations.get(StationViewHolder.this.getAdapterPosition())));

                        if (Constant.IS_RECORDING_ALIVE) {
                            Toast.makeText(mactivity, "Recording in progress!!", Toast.LENGTH_SHORT).show();
                            HomeActivity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                        } else {
                            linearOption.setVisibility(View.GONE);
                            ListPreference.getInstance(mactivity).clear();
                            // Commands 24 and then 40 are broadcast through the same intent, the
                            // second overwriting the extra before it is sent.
                            if (Constant.IS_PLAYING) {
                                intentForService.putExtra("activityMessage", 24);
                                mactivity.sendBroadcast(intentForService);

                                intentForService.putExtra("activityMessage", 40);
                                mactivity.sendBroadcast(intentForService);
                            }
                            int current = StationViewHolder.this.getAdapterPosition();
                            Model_Stations stations = list_stations.get(current);
                            String streamg_url ;
                            // Downloaded stations play from the local file, through a copy of
                            // the station, so the listed one keeps its URL
                            if(list_stations.get(StationViewHolder.this.getAdapterPosition()).getStatus() == 2)
                            {
                                // The local path is FILE_ROOT/name.mp3 built from the station
                                // name, the same pattern getmetadata and the disk checks use.
                                streamg_url = loadStation(stations.getRadio_name());
                                Constant.STREAMING_URL = streamg_url;
                                Log.e(TAG,"Streaming url for offline play== "+Constant.STREAMING_URL);
                                // A JSON round trip through Gson gives a separate copy, so the
                                // local path is set only on the object sent to the player.
                                stations = new Gson().fromJson(new Gson().toJson(stations), Model_Stations.class);
                                stations.setStreaming_url(streamg_url);

                            } else {
                                Constant.STREAMING_URL = list_stations.get(current).getStreaming_url();
                            }

                            // The list saved for the player still holds each station's streaming
                            // URL, including for downloaded ones.
                            ListPreference.getInstance(mactivity).SaveList(mactivity, list_stations);
                            Constant.FROM = "podcast";
                            Constant.IS_PLAYING = true;
                            Constant.IS_RECORDING = false;
                            Constant.CURRENT_POSITION = current;
                            // With an existing player the service is re-initialized and told to
                            // play; otherwise the service is started after initialize has stored
                            // the station.
                            if (RadiophonyService.exoPlayer != null) {
                                RadiophonyService.exoPlayer.stop();

                                RadiophonyService.initialize(mactivity, stations, 1);
                                RadiophonyService.getInstance().playSOng();
                            } else {
                                RadiophonyService.initialize(mactivity, stations, 1);
                                mactivity.startService(new Intent(mactivity, RadiophonyService.class));
                            }
                            Log.e("Stations", "Url is=== " + Constant.STREAMING_URL);
                            Constant.IMAGE_URL = Constant.IMAGE_URL_API + list_stations.get(current).getRadio_image();
                            Constant.RADIO_STATION_NAME = list_stations.get(current).getRadio_name();
                            ((HomeActivity) mactivity).SetStationList(list_stations);
                            ((HomeActivity) mactivity).SetPlayPause();
                            ((HomeActivity) mactivity).SetPlayerVisible(true);
                            ((HomeActivity) mactivity).StartHandler();
                            Constant.IS_HANDLER_ACTIVE = true;
                            long c = ((HomeActivity) mactivity).GetCurrentTime();
                            stations.setCurrent_time(c);

                            Fragment_Popular.addFavorite favorite = new Fragment_Popular().new addFavorite(stations, mactivity);
                            favorite.execute();
                        }
                    }
                });


            }

        }

    }
    /**
     * Turns downloader broadcasts into list updates by their int "type" extra: 0 progress text, 1
     * completed (status 2), 5 waiting (status 1), 6 error (status 3); other types are ignored.
     */
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("Calling on ", "receive in fragment recent==" + intent.getStringExtra("url"));
            if (intent != null) {
                if (intent.getAction().equals("com.example.downloader.receiver")) {
                    int type = intent.getIntExtra("type", -1);
                    switch (type) {
                        // progress update
                        case 0:
                            String id = intent.getStringExtra("url");
                            // The tag search finds the row's tv_progress, since onBindViewHolder
                            // tags it with the streaming URL; rows scrolled off screen are not
                            // found and only logged.
                            View itemView = recyclerView.findViewWithTag(id);
                            if(itemView!=null)
                            {
                                String process = intent.getStringExtra("process_progress");
                                ImageView iv_download = (ImageView) itemView.findViewById(R.id.iv_Download);
                                TextView tv_progress = (TextView) itemView;
                               // The progress text shows the broadcast value followed by "%"; the
                               // station's status is not changed on progress updates.
                               tv_progress.setText(process + "%");
                            }
                            else {
                                Log.e("Fragment","Item view is null");
                            }

                            break;

                        // completed
                        case 1:
                            String cid = intent.getStringExtra("url");
                            recyclerView.findViewWithTag(cid);
                            // Only the first station with a matching streaming URL is marked
                            // downloaded, and the adapter rebinds so the download icon can appear.
                            for (Model_Stations station : list_stations) {
                                if (station.getStreaming_url().equals(cid)) {
                                    station.setStatus(2);
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }
                            break;

                        // waiting to start
                        case 5:
                            String pid = intent.getStringExtra("url");
                            View pendingView = recyclerView.findViewWithTag(pid);
                            // The waiting state is recorded only when the row is on screen;
                            // otherwise the station's status is left as it was.
                            if (pendingView != null) {
                                ((TextView) pendingView).setText("Wait");
                                for (Model_Stations station : list_stations) {
                                    if (station.getStreaming_url().equals(pid)) {
                                        station.setStatus(1);
                                        break;
                                    }
                                }
                            } else {
                                Log.e("Fragment","Item view is null");
                            }
                            break;

                        // error
                        case 6:

                            String errord = intent.getStringExtra("url");
                            String error_info = intent.getStringExtra("error_info");

                            // The error text is shown only when present, and the station drops to
                            // status 3 so the option bar offers to resume.
                            if(!TextUtils.isEmpty(error_info)) {
                                System.out.println(error_info);
                                Toast.makeText(mactivity, error_info, Toast.LENGTH_SHORT).show();
                            }
                            for (Model_Stations station : list_stations) {
                                if (station.getStreaming_url().equals(errord)) {
                                    station.setStatus(3);
                                    adapter.notifyDataSetChanged();
                                    break;
                                }
                            }

                            break;
                    }
                }
            }
        }
    }
    /**
     * Builds, but does not show, the lyrics dialog for one station. A lyrics value containing
     * "http" is shown as a web page, another non-empty value is read as a shabad id whose lines
     * come from a granth DAO, and an empty or null value loads the no-information page.
     */
    public void SetupLyrics(Model_Stations pod, Context mactivity) {
        // The shared Common field is replaced with one built from the passed context.
        common = new Common(mactivity);
        Log.e(TAG, "Value of click index== " + click_index);

        lyricsDialog = new Dialog(mactivity, common.getThemeStyle());
        // The fullscreen flag is applied before the content view is set when the status preference
        // is on.
        if (MyPreference.getInstance(mactivity).isStatus()) {
            lyricsDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        lyricsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        lyricsDialog.setCanceledOnTouchOutside(false);
        lyricsDialog.setContentView(R.layout.lyrics_dialog);
        linearLayout = (LinearLayout) lyricsDialog.findViewById(R.id.linearTtitle);
        linearAvi = (LinearLayout) lyricsDialog.findViewById(R.id.linearAvi);
        linears = (TextView) lyricsDialog.findViewById(R.id.linears);
        txtInfo=lyricsDialog.findViewById(R.id.txtInfo);
        imgRefresh = (ImageView) lyricsDialog.findViewById(R.id.imgRefresh);
        imgBack = (ImageView) lyricsDialog.findViewById(R.id.imgBack);
        imgSetting = (ImageView) lyricsDialog.findViewById(R.id.imgSetting);
        imgwBack = (ImageView) lyricsDialog.findViewById(R.id.imgwBack);
        imgJump=lyricsDialog.findViewById(R.id.imgJump);
        lv_drawer_settings = (ListView) lyricsDialog.findViewById(R.id.lv_drawer_settings);
        dpref = DialogSettingPref.getInstance(mactivity);

        webLyrics = (WebView) lyricsDialog.findViewById(R.id.webLyrics);


        String lyricsStr;
        // A null station is treated like one without lyrics, so the no-information branch runs.
        if (pod != null) {
            lyricsStr = pod.getLyrics();
        } else {
            lyricsStr = "";
        }
        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reloads the current page and shows the spinner; onPageFinished hides it again.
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
                showTranslateDialog(mactivity);
            }
        });
        imgwBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The in-dialog back button steps back only while the page is not the starting
                // lyrics URL.
                if (!webLyrics.getUrl().equalsIgnoreCase(lyricsStr)) {
                    webLyrics.goBack();
                }
            }
        });
        linearLayout.setBackgroundColor(common.toolBarColor());
        Log.e(TAG, "Lyrics of this station== " + lyricsStr);
        webLyrics.setVisibility(View.GONE);
        linearAvi.setVisibility(View.VISIBLE);
        txtInfo.setVisibility(View.GONE);
        imgJump.setVisibility(View.GONE);
        imgSetting.setVisibility(View.VISIBLE);
        // Spinner shown, web view hidden and shabad extras hidden by default; each branch below
        // turns on what it needs.
        if (lyricsStr != null && lyricsStr.length() > 0) {
            if (lyricsStr.contains("http")) {
                imgwBack.setVisibility(View.VISIBLE);
                imgSetting.setVisibility(View.GONE);
                linears.setText("Information");
                // JavaScript, DOM storage and wide-viewport settings let full web pages render and
                // zoom inside the dialog.
                webLyrics.getSettings().setJavaScriptEnabled(true);
                webLyrics.getSettings().setBuiltInZoomControls(true);
                webLyrics.getSettings().setDisplayZoomControls(false);
                webLyrics.getSettings().setDomStorageEnabled(true);
                webLyrics.setBackgroundColor(Color.TRANSPARENT);
                webLyrics.getSettings().setLoadWithOverviewMode(true);
                webLyrics.getSettings().setUseWideViewPort(true);
                webLyrics.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        Log.e(TAG, "Processing webview url click...");
                        // Links open in the same WebView instead of an external browser.
                        view.loadUrl(url);
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {

                        Log.e(TAG, "Finished loading URL: " + url);
                        // Content is revealed only once loading finishes, replacing the spinner.
                        keyDown = 1;
                        webLyrics.setVisibility(View.VISIBLE);
                        linearAvi.setVisibility(View.GONE);
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        Log.e(TAG, "Error: " + description);
                        Toast.makeText(mactivity, "Oh no! " + description, Toast.LENGTH_SHORT).show();
                    }
                });
                // URLs containing "pdf" are wrapped in the Google Docs viewer so the WebView can
                // display them.
                if (lyricsStr.contains("pdf")) {
                    webLyrics.loadUrl("https://docs.google.com/viewer?url=" + lyricsStr);
                } else {
                    webLyrics.loadUrl(lyricsStr);

                }

            } else {
                imgJump.setVisibility(View.VISIBLE);
                imgwBack.setVisibility(View.GONE);
                linears.setText("Lyrics");
                webLyrics.setVisibility(View.GONE);
                linearAvi.setVisibility(View.GONE);
                lv_drawer_settings.setVisibility(View.VISIBLE);
                webLyrics.setVisibility(View.GONE);
                List<Ang_Details> list_Ang = new ArrayList<>();
                // The lyrics value is parsed as an integer shabad id.
                int p=Integer.parseInt(pod.getLyrics());
                String title = "";
                // Shabad id ranges map to the different granths
                if (p < 5541 && p > 0) {
                    granthDao = new GranthDao(mactivity);
                    list_Ang = granthDao.GetdataByShabad("" + p);
                    GranthId = 1;
                    title = "Sri Guru Granth Sahib G";
                }
               else if (p > 5540 && p <= 7164) {
                    gurdasDao = new BhaiGurdaasDao(mactivity);
                    String shabad_id = "" + p;
                    list_Ang = gurdasDao.GetdataByShabad(shabad_id);
                    GranthId = 3;
                    title = "Bhai Gurdas Ji Vaaran";
                }
                else if (p > 7320 && p <= 7402) {
                    nandDao = new BhaiNandDao(mactivity);
                    String shabad_id = "" + p;
                    list_Ang = nandDao.GetdataByShabad(shabad_id);
                    GranthId = 4;
                    title = "Bhai Nand Lal Ji Varran";
                }
               else if (p > 11615 && p <= 12809) {
                    GranthId = 2;
                    dasamDao = new DasamGranthDao(mactivity);
                    String shabad_id = "" + p;
                    list_Ang = dasamDao.GetdataByShabad(shabad_id);
                    title = "Sri Dasam Granth Sahib";
                }
               else if (p > 12809 && p <= 12812) {
                    GranthId = 5;
                    ugarDao = new UggardantiDao(mactivity);
                    String shabad_id = "" + p;
                    list_Ang = ugarDao.GetdataByShabad(shabad_id);
                    title = "Uggardanti";
                }
                // With no lines found the marquee info and the jump button get no content or
                // listener, and the list adapter is not set.
                if (list_Ang != null && list_Ang.size() > 0) {
                    txtInfo.setVisibility(View.VISIBLE);
                    // Selecting the TextView lets a marquee-style line scroll.
                    txtInfo.setSelected(true);
                    int pag_no=list_Ang.get(0).getPage_no();
                    String bani="";
                    // Pages 14 to 1354, and 1429 upward, get no prefix; any other page gets
                    // "Baani- ". Example: page 500 gives none, page 5 and page 1400 give "Baani-
                    // ".
                    if(pag_no>=14 && (pag_no<=1354 || pag_no>=1429))
                    {
                        bani="";
                    }
                    else {
                        bani="Baani- ";
                    }
                    String writer="";
                    // The writer is the first line whose writer text is longer than two
                    // characters; if none is, it stays empty.
                    for (int i=0;i<list_Ang.size();i++)
                    {
                        if(list_Ang.get(i).getWriter().length()>2)
                        {
                            writer=list_Ang.get(i).getWriter();
                            break;
                        }
                    }

                    // Example: page 500 with writer W and raag R gives "Sri Guru Granth Sahib G
                    // (Ang-500) W R".
                    String stringMsg = title + " (Ang-" + list_Ang.get(0).getPage_no() + ") "+writer+" "+bani+list_Ang.get(0).getRaagEng();
                    txtInfo.setText(stringMsg);
                    lyricsAdapter = new LyricsAdapter(mactivity, list_Ang);
                    lv_drawer_settings.setAdapter(lyricsAdapter);
                    // The first line's page is captured so the jump opens Activity_Guru_Granth at
                    // that page of the granth GranthId names.
                    final int finalP = pag_no;
                    imgJump.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            new AlertDialog.Builder(mactivity)
                                    .setTitle("You want to go this Shabad Page")

                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                                    {
                                        public void onClick(DialogInterface dialog, int which)
                                        {
                                            dialog.dismiss();
                                            Bundle bundle=new Bundle();
                                            bundle.putInt("Granth",GranthId);
                                            bundle.putInt("PageNo", finalP);
                                            Intent intent=new Intent(mactivity,Activity_Guru_Granth.class);
                                            intent.putExtras(bundle);
                                            mactivity.startActivity(intent);
                                        }
                                    })
                                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
                                    {
                                        public void onClick(DialogInterface arg0, int arg1)
                                        {
                                            arg0.dismiss();

                                        }
                                    })

                                    .show();

                        }
                    });
                }
            }
        } else {
            webLyrics.loadUrl(No_info);
            imgwBack.setVisibility(View.GONE);
            imgSetting.setVisibility(View.GONE);
            imgRefresh.setVisibility(View.GONE);

            webLyrics.setVisibility(View.VISIBLE);

        }
        // The window animation is set on the dialog's attribute object so it takes effect when
        // btnInfo later shows the dialog.
        WindowManager.LayoutParams wmlp = lyricsDialog.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogTheme;
    }
    /**
     * Shows four translation switches loaded from DialogSettingPref; each change is saved at once
     * and the lyrics list rebinds to show or hide that translation line.
     */
    private void showTranslateDialog(Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.shabad_detail_settings);
        RelativeLayout relLang, relView, relAuto, relFullView;
        Switch switchLine, txtBy;
        relLang = (RelativeLayout) dialog.findViewById(R.id.relLang);
        relView = (RelativeLayout) dialog.findViewById(R.id.relView);
        relFullView = (RelativeLayout) dialog.findViewById(R.id.relFullView);
        relAuto = (RelativeLayout) dialog.findViewById(R.id.relAuto);
        // The language, view, auto and full-view rows are hidden, so only the translation switches
        // can be changed here.
        relLang.setVisibility(View.GONE);
        relView.setVisibility(View.GONE);
        relFullView.setVisibility(View.GONE);
        relAuto.setVisibility(View.GONE);
        TextView tv_gurmukhi = (TextView) dialog.findViewById(R.id.tv_Gurmukhi);
        Switch checkMan = (Switch) dialog.findViewById(R.id.checkPunjabi);
        Switch checkTransEng = (Switch) dialog.findViewById(R.id.checkTransEng);
        Switch checkTransEng1 = (Switch) dialog.findViewById(R.id.checkTransEng1);
        Switch checkTransHindi = (Switch) dialog.findViewById(R.id.checkTransHindi);
        Switch checkAuto = (Switch) dialog.findViewById(R.id.checkAuto);
        Switch checkFullView = (Switch) dialog.findViewById(R.id.checkFullView);
        switchLine = (Switch) dialog.findViewById(R.id.SwitchLine);
        txtBy = (Switch) dialog.findViewById(R.id.txtBy);
        tv_gurmukhi.setTextColor(common.getTextColor());
        tv_gurmukhi.setText("Translate Settings");
        // dpref may still be null when this dialog opens before SetupLyrics has set it.
        if (dpref==null)
        {
            dpref = DialogSettingPref.getInstance(context);

        }
        // Switches are checked before listeners are attached, so setting their starting state
        // saves nothing.
        if (dpref.GetTransPunL()) {
            checkMan.setChecked(true);
        }
        if (dpref.GetTransEngL())

        {
            checkTransEng.setChecked(true);
        }




        if (dpref.GetTransEng1L())

        {
            checkTransEng1.setChecked(true);
        }
        if (dpref.GetTransHindiL())

        {
            checkTransHindi.setChecked(true);
        }


        checkMan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dpref.SaveTransPunL(isChecked);

                // lyricsAdapter is assigned only when shabad lines were found, so these listeners
                // refresh whichever lines SetupLyrics loaded last.
                lyricsAdapter.notifyDataSetChanged();

            }
        });
        checkTransEng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dpref.SaveTransEngL(isChecked);
                lyricsAdapter.notifyDataSetChanged();
            }
        });




        checkTransEng1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dpref.SaveTransEng1L(isChecked);
                lyricsAdapter.notifyDataSetChanged();
            }
        });
        checkTransHindi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dpref.SaveTransHindiL(isChecked);

                lyricsAdapter.notifyDataSetChanged();
            }
        });


        dialog.show();
    }

    /**
     * Renders shabad lines, each with Gurmukhi text and optional Punjabi, English, transliteration
     * and Hindi lines chosen by DialogSettingPref.
     */
    public  class LyricsAdapter extends BaseAdapter {
        Context context;
        List<Ang_Details> list_Ang = new ArrayList<>();
        LayoutInflater inflater;

        public LyricsAdapter(Context context, List<Ang_Details> list_Ang) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this.list_Ang = list_Ang;
        }

        @Override
        public int getCount() {
            return list_Ang.size();
        }

        @Override
        public Object getItem(int i) {
            return list_Ang.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Giving each position its own view type means a recycled view is only handed back for the
         * same position.
         */
        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public int getItemViewType(int i) {
            return i;
        }

        public class ViewHolder {
            TextView tv_Ang;
            TextView tv_eng;
            TextView tv_pun, tv_Hindi;
            TextView tv_Eng_main;
            LinearLayout relative_list;


        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.ang_row, parent, false);
                holder = new ViewHolder();
                holder.tv_Ang = (TextView) convertView.findViewById(R.id.tv_Gurmukhi);
                holder.tv_eng = (TextView) convertView.findViewById(R.id.tv_Eng);
                holder.tv_pun = (TextView) convertView.findViewById(R.id.tv_Pun);
                holder.tv_Eng_main = (TextView) convertView.findViewById(R.id.tv_English);
                holder.tv_Hindi = (TextView) convertView.findViewById(R.id.tv_Hindi);
                holder.relative_list = (LinearLayout) convertView.findViewById(R.id.relative_list);
                // Both fonts are loaded from resources on API 26 and later and from assets before
                // that, and are stored in fragment fields shared by all rows.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    custom_font = context.getResources().getFont(R.font.webakharthick);
                } else {
                    custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/WebAkharThick.ttf");
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    hindi_font = context.getResources().getFont(R.font.gurbanihindi);
                } else {
                    hindi_font = Typeface.createFromAsset(context.getAssets(), "fonts/GurbaniHindi.ttf");
                }

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // sggsPref is normally set in onCreateView; this covers a null field.
            if(sggsPref==null)
            {
                sggsPref= SggsSettingPref.getInstance(context);
            }
            // The shabad-language preference chooses the Gurmukhi font when on and the Hindi font
            // when off for the main line.
            if(sggsPref.getShabadLangDefault())
            {
                holder.tv_Ang.setTypeface(custom_font);
            }
            else
            {
                holder.tv_Ang.setTypeface(hindi_font);

            }
            holder.tv_Hindi.setTypeface(hindi_font);
            holder.tv_pun.setTypeface(custom_font);
            // All optional lines are hidden first and then shown one by one from the preferences,
            // so a recycled view never keeps an older visibility.
            holder.tv_Hindi.setVisibility(View.GONE);
            holder.tv_pun.setVisibility(View.GONE);
            holder.tv_eng.setVisibility(View.GONE);
            holder.tv_Eng_main.setVisibility(View.GONE);

            if (dpref == null) {
                dpref = DialogSettingPref.getInstance(context);
            }
            if (dpref.GetTransHindiL()) {
                holder.tv_Hindi.setVisibility(View.VISIBLE);

            }
            if (dpref.GetTransEng1L()) {
                holder.tv_eng.setVisibility(View.VISIBLE);

            }
            if (dpref.GetTransEngL()) {
                holder.tv_Eng_main.setVisibility(View.VISIBLE);

            }
            if (dpref.GetTransPunL()) {
                holder.tv_pun.setVisibility(View.VISIBLE);

            }
            holder.tv_eng.setTextColor(context.getResources().getColor(R.color.md_black_1000));
            holder.tv_pun.setTextColor(context.getResources().getColor(R.color.md_black_1000));

            holder.tv_Ang.setText(list_Ang.get(position).getGurmukhi());
            holder.tv_pun.setText(list_Ang.get(position).getPunTrans());
            holder.tv_eng.setText(list_Ang.get(position).getEngTran());
            holder.tv_Eng_main.setText(list_Ang.get(position).getEngTransliteration());
            // The Hindi line is filled with the Punjabi translation text and drawn in the Hindi
            // font.
            holder.tv_Hindi.setText(list_Ang.get(position).getPunTrans());

            return convertView;
        }
    }
    /**
     * Shares plain text naming the selected station's category and name plus this app's store page
     * built from the package name; needs click_index to be valid.
     */
    public void Share() {
        String name = list_stations.get(click_index).getRadio_name();
        String packageName = mactivity.getPackageName();
        String cat_name = list_stations.get(click_index).getCat_name();
        String url = "https://play.google.com/store/apps/details?id=" + packageName;
        String msg1 = " I am Listening to " + cat_name + " on " + name;
        String msg2 = ".You too can listen by using this app: " + url;
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");

        sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, msg1 + msg2);
        startActivity(Intent.createChooser(sharingIntent, "Share via"));

    }
    /**
     * With flag true the dialog asks for an email and a message and validates both; with flag
     * false it becomes a request to add the current station and sends its name and streaming URL.
     */
    private  void ShowReortDialog(boolean flag)
    {
        final Dialog dialog = new Dialog(mactivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.report_alert);
        final EditText txtemail = (EditText) dialog.findViewById(R.id.txtEmail);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        final EditText txtmsg = (EditText) dialog.findViewById(R.id.txtMsg);
        LinearLayout linearTop=dialog.findViewById(R.id.linearTop);
        linearTop.setBackgroundColor(common.getFloatColor());
        txtemail.setBackgroundColor(common.toolBarSelectedColor());
        txtmsg.setBackgroundColor(common.toolBarSelectedColor());

        if(!flag)
        {
            tvTitle.setText("Request add this Radio in App?");
            txtemail.setVisibility(View.GONE);
            txtmsg.setVisibility(View.GONE);
        }
        Button btnSend = (Button) dialog.findViewById(R.id.btnSend);
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);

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
                // Validation order: a malformed email is reported first, then an empty message;
                // the dialog closes only after Sendmail is called.
                if(flag) {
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
                }
                else
                {
                    Sendmail(Constant.RADIO_STATION_NAME,Constant.STREAMING_URL);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        // The window is widened to full width after show, the same way ShowDisclaimer does.
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        windowParams.copyFrom(dialog.getWindow().getAttributes());
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(windowParams);
    }
    /**
     * Builds an ACTION_SEND plain-text intent with a fixed recipient, the title as subject and the
     * message as body, and opens a chooser; with no handler it shows a toast instead.
     */
    private   void Sendmail(String title,String msg) {
        String[] TO = {"feedback@radio-app.example"};
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,title);
        emailIntent.putExtra(Intent.EXTRA_TEXT,msg);
        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
            Log.i("Finished", "");
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(mactivity, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }
    /**
     * Returns the absolute path of FILE_ROOT/stationName.mp3 whether or not that file exists.
     */
    public String loadStation(String stationName) {
        File file = new File(StorageUtils.FILE_ROOT + "/" + stationName + ".mp3");
        String path = file.getAbsolutePath();
        String fname = file.getName();
        if (fname.contains(".download") || fname.contains(".mp3")) {
            String fileName = fname.substring(0, fname.lastIndexOf("."));
        }
        return path;
    }
    /**
     * Reads the ID3 tag of FILE_ROOT/name.mp3 and returns the part of its comment from "Date" up
     * to the next comma, or "" when the file cannot be read or has no such comment.
     */
    public String getmetadata(Model_Stations model_stations) {
        String path = StorageUtils.FILE_ROOT + "/" + model_stations.getRadio_name() + ".mp3";
        File file = new File(path);
        String filePath = file.getAbsolutePath();

        MusicMetadataSet src_set = null;
        MyID3 id3Wmv = new MyID3();
        try {
            // A read failure is printed and leaves src_set null, so the method returns "".
            src_set = id3Wmv.read(file);
        } catch (IOException e) {
            e.printStackTrace();

        }
        if (src_set != null) {
            IMusicMetadata metadata = src_set.getSimplified();
            String artist = metadata.getArtist();
            String album_name = metadata.getAlbum();

            String comment = metadata.getComment();
            // The download date is stored in the ID3 comment as "Date...,"
            if (comment != null && comment.contains("Date")) {
                // Example: the comment "Tag; Date X, more" gives "Date X"; with no comma the whole
                // text from "Date" onward is returned.
                int i = comment.indexOf("Date");
                String substring = comment.substring(i);
                int comma = substring.indexOf(",");
                String substring1 = comma >= 0 ? substring.substring(0, comma) : substring;
                Log.e(TAG, "Substring is== " + substring1);

                return substring1;
            }
        }
        return "";
    }
}
