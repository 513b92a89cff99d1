package com.belvozo.igranthgurbanishare.Activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.belvozo.igranthgurbanishare.Adapters.SectionsPagerAdapter;
import com.belvozo.igranthgurbanishare.CastTestActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_About;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Hukamnaama_copy;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Sikhism;
import com.belvozo.igranthgurbanishare.Model.MyInterface;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.belvozo.igranthgurbanishare.Utility.HistoryPref;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.QuotePreference;
import com.belvozo.igranthgurbanishare.calendar.Activity_Month_Pager;
import com.belvozo.igranthgurbanishare.downloader.db.AddCatDao;
import com.belvozo.igranthgurbanishare.downloader.db.AddStationDao;
import com.belvozo.igranthgurbanishare.downloader.db.DownloadDao;
import com.belvozo.igranthgurbanishare.downloader.db.OnlineDao;
import com.belvozo.igranthgurbanishare.downloader.db.RunningDao;
import com.belvozo.igranthgurbanishare.util.Common;
import java.lang.reflect.Field;

/**
 * Home screen with a navigation drawer, a tabbed pager and a fragment container over it. Many
 * views and flags are static so other classes can reach them, and init() reassigns them each time
 * it runs.
 */
public class HomeActivity_backup extends CastTestActivity implements AdapterView.OnItemClickListener, View.OnClickListener, MyInterface {
    public static ViewPager viewPager;
    public static TabLayout tabLayout;
    public static TextView tv_station_name, tv_tilte;
    public static ImageView iv_playpause;
    public static CircularImageView iv_station;
    public static boolean onResumeCalled = false, onCreateCalled = false, homeVisible = false;
    public static ImageView btnPlayer, btnNotification, btnRate, btnAbout, btnShare, imgSearch, imgFav, imgMenu;
    public static RelativeLayout relativePlayer;
    public static FrameLayout player_relative;
    public static AppBarLayout appbarLayout;
    int top_color;
    SectionsPagerAdapter pagerAdapter;
    PlayPause reciever_playpause;
    DrawerLayout drawerLayout;
    ListView lv_drawer;
    DrawerAdapter drawerAdapter;
    FragmentManager fragmentManager, fragmentManager1;
    ProgressDialog progress;
    RelativeLayout relative;
    private WebView webView;
    private LinearLayout linearAllNotification, linearMsg, linearWebView;
    FrameLayout fragment_container;
    private ListView listNoti;
    private LinearLayout DialogOptions;
    private ImageView imgSetting;
    Common common;
    MyPreference myPreference;
    TextView txtTitleAPp;
    ActionBarDrawerToggle drawerToggle;
    private TextView txtOk, tv_Message;
    TextView txtUpdate;
    DownloadDao dao;
    private RunningDao rdao;
    LinearLayout linearIconsRec;
    private OnlineDao onlineDao;
    private Animation bottomUp, bottomDown, slideClose, slideOpen;

    public boolean HukamnaamaOpend = false, SikhismOpened = false;
    private ProgressBar progressBar;

    private LinearLayout linearSetting;
    Toolbar toolbar;

    AddStationDao stationDao;
    private AddCatDao catDao;
    private FrameLayout frameTop;

    AdView mAdView;
    String radio = "";


    /**
     * mAdView must already be set by init(). Users with the no-ads preference get the view hidden,
     * and no request is loaded.
     */
    public void LoadAd() {
        MobileAds.initialize(getApplicationContext(),
                getResources().getString(R.string.banner_ad_unit_id));

        AdRequest adRequest = new AdRequest.Builder().build();

        if (HistoryPref.getInstance(this).GetNoAds()) {
            mAdView.setVisibility(View.GONE);
        } else {
            mAdView.loadAd(adRequest);
        }


    }

    /**
     * Finds the views and creates the DAOs. Must run after the content view is set and before
     * SetupDrawer, which uses lv_drawer, iv_playpause and player_relative.
     */
    public void init() {
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        mAdView = (AdView) findViewById(R.id.adView);
        myPreference = MyPreference.getInstance(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        txtTitleAPp = (TextView) findViewById(R.id.txtTitleAPp);
        linearIconsRec = (LinearLayout) findViewById(R.id.linearIconsRec);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawerlayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        appbarLayout = (AppBarLayout) findViewById(R.id.appbarLayout);
        viewPager.setVisibility(View.VISIBLE);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setVisibility(View.VISIBLE);

        // Stored in a shared static, so every reader sees this resource value after init().
        Constant.MyFavRadio = getResources().getString(R.string.MYRADIOSPEED);
        fragmentManager = getSupportFragmentManager();
        // Both fields get the same support fragment manager.
        fragmentManager1 = getSupportFragmentManager();
        lv_drawer = (ListView) findViewById(R.id.lv_drawer);
        linearMsg = (LinearLayout) findViewById(R.id.linearMsg);
        DialogOptions = (LinearLayout) findViewById(R.id.DialogOptions);
        txtOk = (TextView) findViewById(R.id.txtOk);
        txtUpdate = (TextView) findViewById(R.id.txtUpdate);
        relative = (RelativeLayout) findViewById(R.id.relative);
        tv_Message = (TextView) findViewById(R.id.tv_Message);
        imgSetting = (ImageView) findViewById(R.id.imgSetting);
        linearSetting = (LinearLayout) findViewById(R.id.linearSetting);
        dao = new DownloadDao(HomeActivity_backup.this);
        rdao = new RunningDao(HomeActivity_backup.this);
        stationDao = new AddStationDao(HomeActivity_backup.this);
        catDao = new AddCatDao(HomeActivity_backup.this);
        onlineDao = new OnlineDao(HomeActivity_backup.this);
        // bottomDown is assigned below, which is fine because it is read only when the click
        // happens.
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearMsg.startAnimation(bottomDown);
                linearMsg.setVisibility(View.GONE);
            }
        });

        bottomUp = AnimationUtils.loadAnimation(HomeActivity_backup.this,
                R.anim.bottom_up);

        bottomDown = AnimationUtils.loadAnimation(HomeActivity_backup.this,
                R.anim.bottom_down);

        slideClose = android.view.animation.AnimationUtils.loadAnimation(HomeActivity_backup.this,
                R.anim.slideright);

        slideOpen = android.view.animation.AnimationUtils.loadAnimation(HomeActivity_backup.this,
                R.anim.slideleft);


        radio = getResources().getString(R.string.Spash);
        tv_station_name = (TextView) findViewById(R.id.tv_station_name);
        // TextView marquee scrolling runs only while the view is selected.
        tv_station_name.setSelected(true);
        fragment_container = (FrameLayout) findViewById(R.id.fragment_container);
        iv_playpause = (ImageView) findViewById(R.id.iv_playpause);
        tv_tilte = (TextView) findViewById(R.id.tv_title);
        tv_tilte.setSelected(true);
        iv_station = (CircularImageView) findViewById(R.id.iv_station);
        imgMenu = (ImageView) findViewById(R.id.imgMenu);
        imgSearch = (ImageView) findViewById(R.id.imgSearch);
        imgFav = (ImageView) findViewById(R.id.imgFav);
        btnPlayer = (ImageView) findViewById(R.id.btnPlayer);
        btnShare = (ImageView) findViewById(R.id.btnShare);
        btnRate = (ImageView) findViewById(R.id.btnRate);
        btnAbout = (ImageView) findViewById(R.id.btnAbout);
        btnNotification = (ImageView) findViewById(R.id.btnNotification);
        listNoti = (ListView) findViewById(R.id.listNoti);
        linearAllNotification = (LinearLayout) findViewById(R.id.linearAllNotification);
        linearWebView = (LinearLayout) findViewById(R.id.linearWebView);
        webView = (WebView) findViewById(R.id.webView);
        frameTop = (FrameLayout) findViewById(R.id.frameTop);

        // The menu button toggles the options panel. Drawer actions hide it again.
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DialogOptions.getVisibility() == View.GONE) {
                    DialogOptions.setVisibility(View.VISIBLE);
                } else {
                    DialogOptions.setVisibility(View.GONE);
                }
            }
        });
        imgFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOptionDialog(true);
            }
        });
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        player_relative = (FrameLayout) findViewById(R.id.player_relative);
        relativePlayer = (RelativeLayout) findViewById(R.id.relativePlayer);

        progress = new ProgressDialog(HomeActivity_backup.this);
        // Start with the fragment container hidden so the pager is what shows first.
        SetFrameVisible(false);
        initNotiSettings();
    }


    /**
     * A failure here is only logged. The built-in title is turned off because txtTitleAPp shows
     * the title instead.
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
     * drawerToggle must exist, so SetupDrawer must have run first.
     */
    public void hideTitle() {
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        txtTitleAPp.setVisibility(View.GONE);
        drawerToggle.setDrawerIndicatorEnabled(false);
        appbarLayout.setExpanded(true);
    }

    /**
     * Unlike hideTitle, this does not expand the app bar. The built-in title stays off in both.
     */
    public void showTitle() {
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        txtTitleAPp.setVisibility(View.VISIBLE);
        drawerToggle.setDrawerIndicatorEnabled(true);
    }

    /**
     * Reads the private "mTitleTextView" field of Toolbar by reflection. It returns null when the
     * field is absent or cannot be read, so callers must handle null.
     */
    private TextView getActionBarTextView() {
        TextView titleTextView = null;

        try {
            Field f = toolbar.getClass().getDeclaredField("mTitleTextView");
            f.setAccessible(true);
            titleTextView = (TextView) f.get(toolbar);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
        return titleTextView;
    }

    public void SetupDrawer() {
        // The toggle is created before AddListener, which registers it on the drawer.
        drawerToggle = setupDrawerToggle();
        AddListener();
        drawerAdapter = new DrawerAdapter(HomeActivity_backup.this);
        lv_drawer.setAdapter(drawerAdapter);
        drawerAdapter.notifyDataSetChanged();

        iv_playpause.setOnClickListener(this);
        player_relative.setOnClickListener(this);
    }

    private ActionBarDrawerToggle setupDrawerToggle() {
        return new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
    }

    /**
     * Back first closes whichever overlay is open, in the order settings, web view, notifications.
     * Only when none is open does it act on the fragment back stack.
     */
    @Override
    public void onBackPressed() {
        try {
            if (linearSetting.getVisibility() == View.VISIBLE) {
                linearSetting.setVisibility(View.GONE);
                linearSetting.startAnimation(bottomDown);
            } else if (linearWebView.getVisibility() == View.VISIBLE) {
                linearWebView.setVisibility(View.GONE);
            } else if (linearAllNotification.getVisibility() == View.VISIBLE) {
                linearAllNotification.setVisibility(View.GONE);
                linearAllNotification.startAnimation(slideClose);
            } else {
                unlockDrawer();
                Log.e("HomeActivity", "Count of Back Stack is==" + getSupportFragmentManager().getBackStackEntryCount());
                showTitle();
                // With one entry, nothing is popped. The container is hidden, the pager and app
                // bar come back, and both open flags are cleared so drawer rows 5 and 7 can add
                // their fragments again.
                if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                    HukamnaamaOpend = false;
                    SikhismOpened = false;
                    SetFrameVisible(false);
                    viewPager.setVisibility(View.VISIBLE);
                    appbarLayout.setVisibility(View.VISIBLE);
                    appbarLayout.setExpanded(true);
                } else if (getSupportFragmentManager().getBackStackEntryCount() == 2
                        || getSupportFragmentManager().getBackStackEntryCount() == 3) {

                    getSupportFragmentManager().popBackStack();
                    appbarLayout.setVisibility(View.GONE);
                } else {
                    // This branch runs with zero entries or more than three. On the home pager,
                    // the first page asks to exit and any other page scrolls back to the first.
                    // Elsewhere, the home pager is rebuilt.
                    if (homeVisible) {
                        if (viewPager.getCurrentItem() == 0) {
                            ShowDialoge();
                        } else {
                            viewPager.setCurrentItem(0, true);
                        }
                    } else {
                        SetupHomePager(myPreference.showTabs());
                        appbarLayout.setExpanded(true);
                    }
                }
            }
        } catch (Exception e) {
            Toast.makeText(HomeActivity_backup.this, "Error is=== " + e.toString(), Toast.LENGTH_SHORT).show();
        }


    }

    public void ShowDialoge() {
        final Dialog dialog = new Dialog(HomeActivity_backup.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog);
        final RelativeLayout relative = (RelativeLayout) dialog.findViewById(R.id.relative);
        final TextView tv_yes = (TextView) dialog.findViewById(R.id.tv_yes);
        TextView tv_no = (TextView) dialog.findViewById(R.id.tv_no);
        final TextView tv_heading = (TextView) dialog.findViewById(R.id.tv_heading);
        final ImageView imgBack=(ImageView)dialog.findViewById(R.id.imgBack);

        imgBack.setBackgroundColor(top_color);
        if (Constant.IS_PLAYING) {
            tv_heading.setVisibility(View.VISIBLE);
        } else {
            tv_heading.setVisibility(View.GONE);
        }
        dialog.show();

        // Offered only while something is playing. It sends the user to the launcher and leaves
        // playback and this process running.
        tv_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startActivity(startMain);
            }
        });
        // Exit path. The receiver is unregistered and the saved quote list cleared before
        // killProcess, because nothing after that call runs in this process.
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BassService.isMusicPlaying = false;
                dialog.dismiss();

                clearNotification();

                // A null receiver means none was registered, and unregistering it would throw.
                if (reciever_playpause != null) {
                    unregisterReceiver(reciever_playpause);
                    Constant.is_registered = false;
                }
                QuotePreference.getInstance(HomeActivity_backup.this).clearList();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the new configuration to the toggle, which needs it to redraw its indicator.
        // Throws if SetupDrawer has not run.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the indicator with the drawer state after restore. The null check covers the case
        // where SetupDrawer never ran.
        if (drawerToggle != null) {
            drawerToggle.syncState();
        }
    }

    private void AddListener() {
        try {
            drawerLayout.addDrawerListener(drawerToggle);
            lv_drawer.setOnItemClickListener(this);
        } catch (Exception e) {
            Log.e("HomeActivity", e.toString());
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Positions follow the drawer rows. Position 1 and anything above 11 do nothing.
        switch (position) {
            case 0:
                try {
                    showTitle();
                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    viewPager.setVisibility(View.VISIBLE);
                    if (myPreference.showTabs()) {
                        SetupHomePager(true);
                        tabLayout.setVisibility(View.VISIBLE);

                    } else {
                        tabLayout.setVisibility(View.GONE);
                        SetupHomePager(false);
                    }

                    homeVisible = true;
                    invalidateOptionsMenu();
                } catch (Exception ex) {
                }

                break;
            case 2:
                try {
                    // Radio and podcast need a connection; the offline row does not check.
                    if (common.isNetworkConnected()) {
                        showTitle();
                        DialogOptions.setVisibility(View.GONE);
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        // The current type is set before the pager is built for that type.
                        Constant.CURRENT_TYPE="Radio";
                        tabLayout.setVisibility(View.VISIBLE);
                        viewPager.setVisibility(View.VISIBLE);
                        tabLayout.setVisibility(View.VISIBLE);
                        SetupPager(0);
                    } else {
                        Toast.makeText(HomeActivity_backup.this, "No internet connection", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ex) {
                }
                break;
            case 3:
                try {
                    if (common.isNetworkConnected()) {
                        DialogOptions.setVisibility(View.GONE);
                        showTitle();
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        tabLayout.setVisibility(View.VISIBLE);
                        Constant.CURRENT_TYPE="Podcast";
                        viewPager.setVisibility(View.VISIBLE);
                        tabLayout.setVisibility(View.VISIBLE);

                        SetupPodacstPager(0);
                    } else {
                        Toast.makeText(HomeActivity_backup.this, "No internet connection", Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception ex) {
                }
                break;
            case 4:
                try {
                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    tabLayout.setVisibility(View.VISIBLE);
                    Constant.CURRENT_TYPE="Offline";
                    viewPager.setVisibility(View.VISIBLE);
                    tabLayout.setVisibility(View.VISIBLE);
                 showTitle();
                    SetupOfflinePager(0);


                } catch (Exception ex) {
                }
                break;
            case 5:
                try {
                    showTitle();
                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    // The class name serves as the back stack tag. popBackStackImmediate with flag
                    // 0 pops down to an existing entry and leaves it on top, so a second tap
                    // reuses it instead of adding a copy.
                    Fragment_Sikhism fragment__sikhism = new Fragment_Sikhism();
                    final String fragmentTag = fragment__sikhism.getClass().getName();
                    boolean fragmentPopped = getSupportFragmentManager().popBackStackImmediate(fragmentTag, 0);

                    Log.e("HomeActivity", "Sikhism Fragmet is Created or not" + fragmentPopped);
                    if (!fragmentPopped) { //fragment not in back stack, create it.
                        // Toolbar actions are disabled while this fragment is added over the
                        // pager.
                        imgFav.setEnabled(false);
                        imgSearch.setEnabled(false);
                        imgMenu.setEnabled(false);
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        SetFrameVisible(true);
                        transaction.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);
                        // add rather than replace, so whatever is already in the container stays
                        // underneath.
                        transaction.add(R.id.fragment_container, fragment__sikhism).addToBackStack(fragment__sikhism.getClass().getName());
                        transaction.commit();
                    }
                } catch (Exception ex) {

                }
                break;
            case 6:
                try {
                    DialogOptions.setVisibility(View.GONE);
                    startActivity(new Intent(HomeActivity_backup.this, Activity_Month_Pager.class));
                } catch (Exception ex) {

                }


                break;
            case 7:
                try {
                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);

                    // HukamnaamaOpend keeps a second copy from being added. Only the one-entry
                    // case in onBackPressed clears it.
                    if (!HukamnaamaOpend) {
                        if (new Common(HomeActivity_backup.this).isNetworkConnected()) {
                            HukamnaamaOpend = true;
                            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                            SetFrameVisible(true);
                            transaction.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);
                            // The back stack name "fragment" is shared with CreateFragment, so
                            // these entries cannot be told apart by name.
                            transaction.add(R.id.fragment_container, new Fragment_Hukamnaama_copy()).addToBackStack("fragment");
                            transaction.commit();
                        } else {
                            Toast.makeText(HomeActivity_backup.this, "No Internet Connection Available", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Hukamnaama already open: the calendar is shown instead
                        DialogOptions.setVisibility(View.GONE);
                        startActivity(new Intent(HomeActivity_backup.this, Activity_Month_Pager.class));
                    }
                } catch (Exception ex) {

                }
                break;
            // The pager holds 7 pages with tabs and 1 without when it is the home pager, so the
            // page count decides the "isHome" extra.
            case 8:
                try {
                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    // These flags are set before leaving, so the lifecycle code elsewhere can tell
                    // the activity will be shown again after the settings screen.
                    onCreateCalled = true;
                    onResumeCalled = false;
                    Intent intent_bani = new Intent(HomeActivity_backup.this, BaniSettings.class);

                    if (myPreference.showTabs()) {
                        if (pagerAdapter.getCount() == 7) {
                            intent_bani.putExtra("isHome", true);

                        } else {
                            intent_bani.putExtra("isHome", false);
                        }
                    } else {
                        if (pagerAdapter.getCount() == 1) {
                            intent_bani.putExtra("isHome", true);

                        } else {
                            intent_bani.putExtra("isHome", false);
                        }
                    }

                    startActivity(intent_bani);
                    // On success this break ends the case. If anything above throws, for example a
                    // null pagerAdapter, the fallback launches with "isHome" true. If the fallback
                    // also throws, the inner break stops the case.
                    break;
                } catch (Exception ex) {
                    try {
                        Intent BaniSettings = new Intent(HomeActivity_backup.this, BaniSettings.class);
                            BaniSettings.putExtra("isHome", true);
                        startActivity(BaniSettings);
                    } catch (Exception e) {
                        break;
                    }

                }
                // after the fallback launch, continues into the About screen
            case 9:
                try {
                    showTitle();
                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    Fragment_About about = new Fragment_About();
                    CreateFragment(about);
                } catch (Exception ex) {

                }
                break;
            case 10:
                try {
                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    // finish() so MainActivity replaces this screen instead of sitting above it.
                    startActivity(new Intent(HomeActivity_backup.this, MainActivity.class));
                    finish();
                } catch (Exception ex) {

                }
                break;

            case 11:
                try {
                    DialogOptions.setVisibility(View.GONE);
                 drawerLayout.closeDrawer(Gravity.LEFT);
                    onResumeCalled = false;
                    onCreateCalled = true;
                    Intent intent2 = new Intent(HomeActivity_backup.this, Activity_Search.class);
                    startActivity(intent2);
                } catch (Exception ex) {

                }
                break;

            default:
                break;
        }

    }

    /**
     * replace clears the container before adding, unlike the add used for Sikhism and Hukamnaama.
     * The app bar is hidden while the fragment is shown.
     */
    public void CreateFragment(Fragment fragment) {
        appbarLayout.setVisibility(View.GONE);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        SetFrameVisible(true);
        transaction.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);
        transaction.replace(R.id.fragment_container, fragment).addToBackStack("fragment");
        transaction.commit();
    }

}
