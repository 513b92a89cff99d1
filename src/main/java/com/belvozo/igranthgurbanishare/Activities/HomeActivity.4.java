package com.belvozo.igranthgurbanishare.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.belvozo.igranthgurbanishare.CastTestActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.MyInterface;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.HistoryPref;
import com.belvozo.igranthgurbanishare.downloader.db.AddCatDao;
import com.belvozo.igranthgurbanishare.downloader.db.AddStationDao;
import com.belvozo.igranthgurbanishare.downloader.db.DownloadDao;
import com.belvozo.igranthgurbanishare.downloader.db.OnlineDao;
import com.belvozo.igranthgurbanishare.downloader.db.RunningDao;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.vodyasov.amr.AudiostreamMetadataManager;
import com.vodyasov.amr.OnNewMetadataListener;
import com.vodyasov.amr.UserAgent;
import java.util.List;

public class HomeActivity extends CastTestActivity implements AdapterView.OnItemClickListener, View.OnClickListener, MyInterface {

    FrameLayout fragment_container;
    public static TextView tv_tilte;
    public static TextView txtName;
    TextView txtmeta;
    TextView tv_artist, tv_station_name_player;
    FragmentManager fragmentManager, fragmentManager1;
    int i;
    AdView mAdView;
    public static ImageView iv_playpause;
    private LinearLayout linearAllNotification;
    public static ImageView btnNotification, btnAbout, btnRate, btnShare, btnPlayer;
    public static CircularImageView iv_station;
    public static TextView tv_station_name;
    ProgressDialog progress;
    RelativeLayout relative;
    private FrameLayout frameTop;
    TextView txtNameTop;
    Animation anim;
    DownloadDao dao;
    AdView adView1;
    public static ImageView imgSearch;
    TextView txtUpdate;
    private TextView txtOk;
    private TextView tv_Message;
    ListView lv_drawer;
    private RunningDao rdao;
    /**
     * Captured once when the activity is created and compared against 19 in SetMetaData.
     */
    int currentapiVersion = Build.VERSION.SDK_INT;
    private WebView webView;
    LinearLayout linearBig;
    private LinearLayout linearMsg;
    public static RelativeLayout relativePlayer;
    private LinearLayout DialogOptions;
    private RelativeLayout relative_Playlist;
    RecyclerView player_recycler_view;

    Toolbar toolbar;
    public static ImageView imgMenu;
    private Animation bottomUp, bottomDown, slideClose, slideOpen;
    private LinearLayout linearWebView;
    String cat_Name = "";
    LinearLayout linearIconsRec;
    public static ImageView imgFav;
    private LinearLayout fullPlayerLayout;
    private ImageView imgSetting;
    private ImageView iv_mute;
    TextView title;
    private LinearLayout linearSetting;
    String radio = "";
    private Button btnRightInfo;


    private ListView listNoti;
    public static TextView txtPodcastType;
    LinearLayout linearRequestLyrics, linear_lyrics_settings;
    private Button btnRequestLyrics;

    public static TextView txtmetadata;

    DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    private OnlineDao onlineDao;
    private AddCatDao catDao;
    AddStationDao stationDao;

    public static TabLayout tabLayout;

    public static ViewPager viewPager;
    public static SlidingUpPanelLayout slidingPanel;
    public static FrameLayout player_relative;
    TextView text, txtTitleAPp;
    public static AppBarLayout appbarLayout;
    private ProgressBar progressBar;

    /**
     * The mini player shows as a 70dp collapsed panel when visible, and the panel height drops to
     * 0 when hidden. Hiding does not touch fullPlayerLayout.
     */
    public void SetPlayerVisible(boolean visible) {
        Log.e("HomeActivity", "set Player Visible");
        if (visible) {
            Log.e("HomeActivity", "Player is visible");
            player_relative.setVisibility(View.VISIBLE);
            fullPlayerLayout.setVisibility(View.VISIBLE);
            slidingPanel.setPanelHeight(dpToPx(70));

        } else {
            player_relative.setVisibility(View.GONE);
            slidingPanel.setPanelHeight(0);
        }

    }

    /**
     * Visibility is read only from player_relative, the same view SetPlayerVisible toggles.
     */
    public boolean isPlayerVisible() {
        return player_relative.getVisibility() == View.VISIBLE;
    }

    /**
     * Clears the title and artist first, then either listens for stream titles on the given URL or
     * shows the stored names, depending on the API level.
     */
    public void SetMetaData(String url) {
        Log.e("HomeActivity", "set meta data in home activity");
        tv_tilte.setText("");
        tv_artist.setText("");
        // The metadata listener is only used above API 19. On 19 and below, the views are filled
        // straight from the stored station name and category or ARTIST_NAME, with no stream
        // parsing.
        if (currentapiVersion > 19) {
            Log.e("HomeActivity", "Version is upper of kitkat");
            Uri uri = Uri.parse(url);
            OnNewMetadataListener listener = new OnNewMetadataListener() {
                @Override
                public void onNewStreamTitle(String s, String s1) {
                    Log.e("title2", s1);
                    String title1 = s1;
                    // A title that is exactly the bare marker means the stream sent no song text.
                    // The category name of the playing station is shown instead. It comes from
                    // RadiophonyService for podcast, recording and offline sources, and from
                    // BassService for everything else.
                    if (title1.equalsIgnoreCase("StreamUrl=")) {
                        Log.e("HomeActivity", "Condition111");
                        if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") ||
                                Constant.FROM.equalsIgnoreCase("offline") || Constant.FROM.equalsIgnoreCase("offline_player")) {
                            if (RadiophonyService.getInstance().getPlayingRadioStation() != null) {
                                cat_Name = RadiophonyService.getInstance().getPlayingRadioStation().getCat_name();
                                tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                tv_artist.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                txtmeta.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                            }
                        } else {
                            if (BassService.getInstance().getStation() != null) {
                                tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                                tv_artist.setText(BassService.getInstance().getStation().getCat_name());
                                txtmeta.setText(BassService.getInstance().getStation().getCat_name());
                                cat_Name = BassService.getInstance().getStation().getCat_name();
                            }
                        }
                    }

                    // strip embedded links and the StreamUrl= marker from the stream title
                    if (title1.contains("http")) {
                        title1 = title1.replaceAll("http?://\\S+\\s?", "");

                        Log.e("title", title1);
                        if (title1.contains("StreamUrl=")) {
                            title1 = title1.replace("StreamUrl=", "");
                            Log.e("title1", title1);
                        }
                    } else {
                        if (title1.contains("StreamUrl=")) {
                            title1 = title1.replace("StreamUrl=", "");
                        }
                    }
                    // Station names and parsed titles are only pushed to the views while
                    // IS_PLAYING is set. Otherwise a new title is parsed but not shown.
                    if (Constant.IS_PLAYING) {
                        tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        tv_station_name_player.setText(Constant.RADIO_STATION_NAME);
                        txtName.setText(Constant.RADIO_STATION_NAME);
                        txtNameTop.setText(Constant.RADIO_STATION_NAME);

                        if (title1.contains("-")) {
                            Log.e("HomeActivity", "Condition2");
                            // Splits on the first '-' only, and the spaces around it are kept.
                            // Example: "A,B - Song&artist=X" gives artistName "AB " and albumName
                            // " Song" after the commas and the "&artist" tail are dropped. Later
                            // hyphens stay in the album part.
                            String artistName = title1.substring(0, title1.indexOf('-'));
                            if (artistName.contains(",")) {
                                artistName = artistName.replace(",", "");
                            }

                            String albumName = title1.substring(title1.indexOf('-') + 1, title1.length());
                            if (albumName.contains("&artist")) {
                                // Everything from "&artist" to the end is cut off the album part,
                                // so " Song&artist=X" becomes " Song".
                                String sub = albumName.substring(albumName.indexOf("&artist"), albumName.length());
                                albumName = albumName.replaceAll(sub, "");
                            }
                            // ARTIST_NAME and ALBUM_NAME are written before BassService is
                            // started, so the shared constants already hold this title when the
                            // start is requested.
                            Constant.ARTIST_NAME = artistName;
                            Constant.ALBUM_NAME = albumName;
                            // Podcast and recording playback never start BassService from here.
                            // Offline sources still do.
                            if (!Constant.FROM.equalsIgnoreCase("Podcast") && !Constant.FROM.equalsIgnoreCase("recording")) {
                                startService(new Intent(HomeActivity.this, BassService.class));
                            }

                            Log.e("HomeActivity", "staeting bass service in home activity");
                            tv_tilte.setText(artistName + " - " + albumName);
                            tv_artist.setText(artistName + " - " + albumName);
                            txtmetadata.setText(artistName + "-" + albumName);
                            txtmeta.setText(artistName + "-" + albumName);
                        } else {
                            // After the marker is stripped, a bare "StreamUrl=" title ends up
                            // empty here. It falls back to the category name, and ALBUM_NAME is
                            // cleared.
                            if (title1.equalsIgnoreCase("")) {
                                Log.e("HomeActivity", "Condition3");
                                if (RadiophonyService.getInstance().getPlayingRadioStation() != null) {
                                    if (Constant.FROM.equalsIgnoreCase("Podcast")) {
                                        tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                        txtmeta.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                        tv_artist.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                        Constant.ARTIST_NAME = RadiophonyService.getInstance().getPlayingRadioStation().getCat_name();
                                    } else {
                                        tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                                        Constant.ARTIST_NAME = BassService.getInstance().getStation().getCat_name();
                                        tv_artist.setText(Constant.ARTIST_NAME);
                                        txtmeta.setText(Constant.ARTIST_NAME);
                                    }
                                    Constant.ALBUM_NAME = "";
                                }
                            } else {
                                Log.e("HomeActivity", "Conditiion4");
                                tv_tilte.setText(title1);
                                txtmeta.setText(title1);
                                tv_artist.setText(title1);
                                Constant.ARTIST_NAME = title1;
                                Constant.ALBUM_NAME = "";
                                if (!Constant.FROM.equalsIgnoreCase("Podcast") && !Constant.FROM.equalsIgnoreCase("recording")) {
                                    Log.e("HomeActivity", "Artist is=== " + Constant.ARTIST_NAME);
                                    startService(new Intent(HomeActivity.this, BassService.class));
                                }
                            }
                        }
                    }
                }

                @Override
                public void onNewHeaders(String s, List<String> list, List<String> list1, List<String> list2, List<String> list3, List<String> list4) {

                }
            };
            // The manager is a shared singleton. Each call sets the URI and listener on the same
            // instance before starting it.
            AudiostreamMetadataManager.getInstance().setUri(uri)
                    .setOnNewMetadataListener(listener)
                    .setUserAgent(UserAgent.WINDOWS_MEDIA_PLAYER)
                    .start();

        } else {
            tv_station_name.setText(Constant.RADIO_STATION_NAME);
            tv_station_name_player.setText(Constant.RADIO_STATION_NAME);
            txtName.setText(Constant.RADIO_STATION_NAME);
            txtNameTop.setText(Constant.RADIO_STATION_NAME);
            if (Constant.FROM.equalsIgnoreCase("Podcast")) {
                if (RadiophonyService.getInstance().getPlayingRadioStation() != null) {
                    tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    txtmeta.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    tv_artist.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                }
            } else {
                if (Constant.FROM.equalsIgnoreCase("offline_player") || Constant.FROM.equalsIgnoreCase("recording") ||
                        Constant.FROM.equalsIgnoreCase("offline")) {
                    tv_tilte.setText(Constant.ARTIST_NAME);
                    txtmeta.setText(Constant.ARTIST_NAME);
                    tv_artist.setText(Constant.ARTIST_NAME);
                } else {
                    if (BassService.getInstance().getStation() != null) {
                        tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                        txtmeta.setText(BassService.getInstance().getStation().getCat_name());
                        tv_artist.setText(BassService.getInstance().getStation().getCat_name());
                        txtmetadata.setText(BassService.getInstance().getStation().getCat_name());
                    }
                }

            }
        }

        // The title was cleared on entry. If nothing has filled it by this point, it is filled
        // from the current source, and ALBUM_NAME is always cleared.
        if (tv_tilte.getText().toString().equalsIgnoreCase("")) {
            Log.e("khaali", "khaali");
            if (Constant.FROM.equalsIgnoreCase("Podcast")) {
                if (RadiophonyService.getInstance().getPlayingRadioStation() != null) {
                    tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    txtmeta.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    Constant.ARTIST_NAME = RadiophonyService.getInstance().getPlayingRadioStation().getCat_name();
                    tv_artist.setText(Constant.ARTIST_NAME);
                    txtmetadata.setText(Constant.ARTIST_NAME);
                    // A streaming URL without "http" counts as a downloaded podcast. Any URL
                    // containing "http" is labelled online.
                    if (!Constant.STREAMING_URL.contains("http")) {
                        txtPodcastType.setText("Podcast-Downloded");
                    } else {
                        txtPodcastType.setText("Podcast-Online");
                    }
                    btnRightInfo.setText("Lyrics Setting");
                }
            } else {
                if (Constant.FROM.equalsIgnoreCase("offline_player") || Constant.FROM.equalsIgnoreCase("recording") ||
                        Constant.FROM.equalsIgnoreCase("offline")) {
                    tv_tilte.setText(Constant.ARTIST_NAME);
                    tv_artist.setText(Constant.ARTIST_NAME);
                    txtmeta.setText(Constant.ARTIST_NAME);
                } else {
                    if (BassService.getInstance().getStation() != null) {
                        tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                        tv_artist.setText(BassService.getInstance().getStation().getCat_name());
                        Constant.ARTIST_NAME = BassService.getInstance().getStation().getCat_name();
                        txtmetadata.setText(Constant.ARTIST_NAME);
                        txtmeta.setText(Constant.ARTIST_NAME);
                    }
                }
            }

            Constant.ALBUM_NAME = "";
        }
    }

    /**
     * With the no-ads preference set, both banners are hidden and no request is made. Otherwise
     * both load the same request, and only adView1 gets a listener, attached after its load call.
     */
    public void LoadAd() {
        //load banner ad
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.banner_ad_unit_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        if (HistoryPref.getInstance(this).GetNoAds()) {
            mAdView.setVisibility(View.GONE);
            adView1.setVisibility(View.GONE);
        } else {
            mAdView.loadAd(adRequest);
            adView1.loadAd(adRequest);
            adView1.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.e("HomeActivity", "Ad Loaded");
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);

                    Log.e("HomeActivity", "Ad Failed to Loaded");
                }

            });
        }
    }

    /**
     * adView1 is always hidden here. The panel height is set to 70dp only on the path where the
     * top banner is shown and loaded.
     */
    public void LoadAd1() {
        MobileAds.initialize(getApplicationContext(), getResources().getString(R.string.banner_ad_unit_id));
        adView1.setVisibility(View.GONE);
        AdRequest adRequest = new AdRequest.Builder().build();
        if (HistoryPref.getInstance(this).GetNoAds()) {
            mAdView.setVisibility(View.GONE);
        } else {
            mAdView.setVisibility(View.VISIBLE);
            slidingPanel.setPanelHeight(dpToPx(70));
            mAdView.loadAd(adRequest);
        }
    }


    /**
     * Binds the views, DAOs and animations and wires the click handlers. It must run after the
     * layout is set, because every findViewById here depends on it. Many of these views are stored
     * in static fields, so the last HomeActivity to call this owns them.
     */
    public void init() {
        linearRequestLyrics = (LinearLayout) findViewById(R.id.linearRequestLyrics);
        linear_lyrics_settings = (LinearLayout) findViewById(R.id.linear_lyrics_settings);

        btnRequestLyrics = (Button) findViewById(R.id.btnRequestLyrics);
        title = (TextView) findViewById(R.id.title);
        iv_mute = (ImageView) findViewById(R.id.iv_mute);
        text = (TextView) findViewById(R.id.text);
        relative_Playlist = (RelativeLayout) findViewById(R.id.relative_Playlist);
        player_recycler_view = (RecyclerView) findViewById(R.id.player_recycler_view);
        linearBig = (LinearLayout) findViewById(R.id.linearBig);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        mAdView = (AdView) findViewById(R.id.adView);
        adView1 = (AdView) findViewById(R.id.adView1);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        txtTitleAPp = (TextView) findViewById(R.id.txtTitleAPp);
        linearIconsRec = (LinearLayout) findViewById(R.id.linearIconsRec);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        appbarLayout = (AppBarLayout) findViewById(R.id.appbarLayout);
        viewPager.setVisibility(View.VISIBLE);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setVisibility(View.VISIBLE);

        Constant.MyFavRadio = getResources().getString(R.string.MYRADIOSPEED);
        // Both fields refer to the same support FragmentManager.
        fragmentManager = getSupportFragmentManager();
        fragmentManager1 = getSupportFragmentManager();
        lv_drawer = (ListView) findViewById(R.id.lv_drawer);
        linearMsg = (LinearLayout) findViewById(R.id.linearMsg);
        DialogOptions = (LinearLayout) findViewById(R.id.DialogOptions);
        txtOk = (TextView) findViewById(R.id.txtOk);
        txtUpdate = (TextView) findViewById(R.id.txtUpdate);
        relative = (RelativeLayout) findViewById(R.id.relative);
        tv_Message = (TextView) findViewById(R.id.tv_Message);
        fullPlayerLayout = (LinearLayout) findViewById(R.id.fullPlayerLayout);

        imgSetting = (ImageView) findViewById(R.id.imgSetting);
        linearSetting = (LinearLayout) findViewById(R.id.linearSetting);
        dao = new DownloadDao(this);
        rdao = new RunningDao(this);
        stationDao = new AddStationDao(this);
        catDao = new AddCatDao(this);
        onlineDao = new OnlineDao(this);

        // This handler reads bottomDown, which is only assigned further down. That works because
        // the handler only runs on a click, after init has finished.
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view is set to GONE right after its exit animation starts.
                linearMsg.startAnimation(bottomDown);
                linearMsg.setVisibility(View.GONE);
            }
        });
        bottomUp = AnimationUtils.loadAnimation(this, R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(this, R.anim.bottom_down);
        slideClose = AnimationUtils.loadAnimation(this, R.anim.slideright);
        slideOpen = AnimationUtils.loadAnimation(this, R.anim.slideleft);


        radio = getResources().getString(R.string.Spash);

        tv_station_name = (TextView) findViewById(R.id.tv_station_name);
        tv_station_name.setSelected(true);
        fragment_container = (FrameLayout) findViewById(R.id.fragment_container);

        iv_playpause = (ImageView) findViewById(R.id.iv_playpause);

        tv_tilte = (TextView) findViewById(R.id.tv_title);
        tv_tilte.setSelected(true);

        iv_station = (CircularImageView) this.findViewById(R.id.iv_station);
        imgMenu = (ImageView) this.findViewById(R.id.imgMenu);
        imgSearch = (ImageView) this.findViewById(R.id.imgSearch);
        imgFav = (ImageView) this.findViewById(R.id.imgFav);
        btnPlayer = (ImageView) this.findViewById(R.id.btnPlayer);

        btnShare = (ImageView) this.findViewById(R.id.btnShare);
        btnRate = (ImageView) this.findViewById(R.id.btnRate);
        btnAbout = (ImageView) this.findViewById(R.id.btnAbout);
        btnNotification = (ImageView) this.findViewById(R.id.btnNotification);
        listNoti = (ListView) findViewById(R.id.listNoti);
        linearAllNotification = (LinearLayout) findViewById(R.id.linearAllNotification);
        linearWebView = (LinearLayout) findViewById(R.id.linearWebView);
        webView = (WebView) findViewById(R.id.webView);
        frameTop = (FrameLayout) findViewById(R.id.frameTop);
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Toggles the options panel between GONE and VISIBLE. Any other state, such as
                // INVISIBLE, is treated as visible and hides the panel.
                if (DialogOptions.getVisibility() == View.GONE) {
                    DialogOptions.setVisibility(View.VISIBLE);
                } else {
                    DialogOptions.setVisibility(View.GONE);
                }

            }
        });

        imgFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOptionDialog(true);
            }
        });
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // player_relative is bound here, so SetPlayerVisible and isPlayerVisible need init to have
        // run.
        player_relative = (FrameLayout) findViewById(R.id.player_relative);
        relativePlayer = (RelativeLayout) findViewById(R.id.relativePlayer);
        progress = new ProgressDialog(this);
        // Called last, after every view it might use has been bound.
        SetFrameVisible(false);
        initNotiSettings();
    }

    /**
     * A failure here is only logged. After such a failure, hideTitle and showTitle would find no
     * action bar.
     */
    public void SetupToolbar() {
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (Exception ex) {
            Log.e("HomeActivity", ex.toString());
        }

    }

    /**
     * Needs a support action bar and drawerToggle to be set before it is called, or it throws a
     * NullPointerException. Hides the app title and drawer indicator, and expands the app bar.
     */
    public void hideTitle() {
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        txtTitleAPp.setVisibility(View.GONE);
        drawerToggle.setDrawerIndicatorEnabled(false);
        appbarLayout.setExpanded(true);
    }

    /**
     * Needs the same setup as hideTitle. The built-in action bar title stays off; txtTitleAPp is
     * shown in its place.
     */
    public void showTitle() {
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        txtTitleAPp.setVisibility(View.VISIBLE);
        drawerToggle.setDrawerIndicatorEnabled(true);
    }
}
