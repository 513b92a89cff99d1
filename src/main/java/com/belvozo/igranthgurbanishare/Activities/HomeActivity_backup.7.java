package com.belvozo.igranthgurbanishare.Activities;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.mediarouter.media.MediaRouter;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.google.android.gms.common.api.Status;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.belvozo.igranthgurbanishare.Adapters.SectionsPagerAdapter;
import com.belvozo.igranthgurbanishare.CastTestActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Category;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Favourites;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_History;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Home;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Hukam_home;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Igranth;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_MyStation;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Offline_Home;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Podcast_Home;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Popular;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Radio;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Recent;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Recording;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Sikhism_home;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_newHome;
import com.belvozo.igranthgurbanishare.Fragments.Search_Fragment;
import com.belvozo.igranthgurbanishare.Model.MyInterface;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.belvozo.igranthgurbanishare.Utility.HomeWatcher;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.OnHomePressedListener;
import com.belvozo.igranthgurbanishare.Utility.QuotePreference;
import com.belvozo.igranthgurbanishare.Utility.SleepCounter;
import com.belvozo.igranthgurbanishare.cast.PresentationService;
import com.belvozo.igranthgurbanishare.util.Common;
import java.util.List;

/**
 * Home screen of the app that hosts the pager. Most of its shared state (the pager, the tab strip,
 * the cast device, the lifecycle flags) is static, so other screens can reach it and it outlives
 * any one instance of this activity.
 */
@SuppressWarnings("deprecation")
public class HomeActivity_backup extends CastTestActivity
        implements AdapterView.OnItemClickListener, View.OnClickListener, MyInterface {
    public static RelativeLayout relativePlayer;
    private LinearLayout DialogOptions;
    SleeperTimeBroadcast mSTimeBroadcast;
    PlayPause reciever_playpause;

    private FrameLayout frameTop;
    FrameLayout fragment_container;


    public static boolean onCreateCalled;
    RelativeLayout relative;
    ListView lv_drawer;

    public static ViewPager viewPager;
    SectionsPagerAdapter pagerAdapter;

    public static TabLayout tabLayout;
    public static AppBarLayout appbarLayout;

    TabLayout.OnTabSelectedListener tabSelectedListener, tabSelectedListener1;
    Toolbar toolbar;

    int text_color, top_color, selected_color, stausColor, long_selection;

    Common common;

    public static boolean onResumeCalled;

    DrawerAdapter drawerAdapter;

    HomeAdapter homeAdapter;

    MyPreference myPreference;

    public boolean HukamnaamaOpend = false;
    public boolean SikhismOpened = false;

    FragmentManager fragmentManager;
    FragmentManager fragmentManager1;

    // Chromecast
    public static MediaRouter mediaRouter;

    public static CastDevice castDevice;

    public static boolean homeVisible;


    // Kills the app once the sleep timer has run out
    private class SleeperTimeBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Only SleepCounter.timer_finished decides the outcome. A broadcast that arrives
            // before the timer is done just logs. The notification is cleared before the process
            // is killed, because nothing runs after killProcess.
            if (SleepCounter.timer_finished) {
                clearNotification();
                finishAffinity();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } else
                Log.d("finish!", "finish!");
        }
    }

    public class PlayPause extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // While the player activity is in front, this receiver unregisters itself and resets
            // Constant.is_registered, so the flag keeps matching the real registration state.
            if (Constant.IS_PLAYERACTIVITY) {
                if (Constant.is_registered) {
                    unregisterReceiver(reciever_playpause);
                    Constant.is_registered = false;
                }
            } else {
                HandlePlayPause();
            }
        }
    }

    /**
     * Hiding the container also pops one entry off the support back stack, so the fragment shown
     * in it goes away with it.
     */
    public void SetFrameVisible(boolean visible) {
        if (visible) {
            fragment_container.setVisibility(View.VISIBLE);
        } else {
            fragment_container.setVisibility(View.GONE);
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        appbarLayout.setVisibility(View.VISIBLE);
        Log.e("HomeActivity", "on Resume Called");
        // These static flags are cleared every time home comes back to the front, so a screen left
        // earlier does not keep its mode.
        Constant.STOP = false;
        Constant.isReadingPath = false;
        Constant.isReadingGranth = false;
        Constant.isBaniFavorite = false;
        Constant.isBaniSearch = false;
        Constant.isBaniHistory = false;
        Constant.isBaniBookMark = false;
        Constant.isBaniDetail = false;
        Constant.isBaniList = false;
        Constant.isBaniIndex = false;
        HukamnaamaOpend = false;
        SikhismOpened = false;
        // A fresh receiver instance is made on each resume, and it is only registered when the
        // check below passes.
        mSTimeBroadcast = new SleeperTimeBroadcast();
        SetPlayPause();

        if (!Constant.IS_HANDLER_ACTIVE && Constant.IS_PLAYING && Constant.FROM.equalsIgnoreCase("podcast")
                && Constant.FROM.equalsIgnoreCase("recording")) {
            StartHandler();
            Log.d("HomeActivity", "Handler Started in OnResume");
        }


        // The sleep broadcast is only listened for when getCount() returns exactly 1.
        if (myPreference.getCount() == 1) {
            LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mSTimeBroadcast, new IntentFilter("www"));
        }

        RegisterNextReciever();
        RegisterPreviousReciever();
        RegisterReciever();
        RegisterCloseReciever();
        RegisterMusicReciever();

        text_color = common.getTextColor();
        top_color = common.toolBarColor();
        selected_color = common.toolBarSelectedColor();
        stausColor = common.statusBarColor();
        long_selection = common.longSelectionColor();

        DialogOptions.setBackgroundColor(selected_color);
        toolbar.setBackgroundColor(top_color);
        relativePlayer.setBackgroundColor(top_color);
        viewPager.setBackgroundColor(top_color);
        lv_drawer.setBackgroundColor(stausColor);
        tabLayout.setBackgroundColor(top_color);
        relative.setBackgroundColor(selected_color);
        frameTop.setBackgroundColor(top_color);


        if (drawerAdapter != null)
            drawerAdapter.notifyDataSetChanged();

        if (homeAdapter != null)
            homeAdapter.notifyDataSetChanged();


        // Both flags are static, so they survive across instances within the process. Once
        // onResumeCalled is true, this block is skipped for good. Before that, a resume that was
        // not preceded by onCreate setting onCreateCalled forces a recreate(). When onCreate did
        // set it, the flag is consumed instead.
        if (!onResumeCalled) {
            if (!onCreateCalled) {
                Log.e("HomeActivity", "calling Reacreate()");
                recreate();
            } else
                onCreateCalled = false;
        }

        onResumeCalled = true;

        // The cast service is started only when no remote display instance exists yet and a device
        // has been chosen.
        if (!isRemoteDisplaying()) {
            if (castDevice != null) {
                startCastService(castDevice);
            }
        }

        SetUrl();

        if (isAppOnForeground(this)) {
            isAudioPlayService();
            Log.e("HomeActivity", "APP is in Foreground");
        } else {
            Log.e("HomeActivity", "APP is in Background");
        }


    }


    /**
     * A non-null service singleton counts as a remote display in progress.
     */
    private boolean isRemoteDisplaying() {
        return CastRemoteDisplayLocalService.getInstance() != null ? true : false;
    }


    private void startCastService(final CastDevice castDevice) {

        Toast.makeText(this, "Starting cast service", Toast.LENGTH_SHORT).show();


        // CLEAR_TOP with SINGLE_TOP makes a tap on the cast notification deliver to the existing
        // home instance through onNewIntent, instead of stacking a new one.
        Intent notificationIntent = new Intent(this, HomeActivity_backup.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        Class<PresentationService> presentationService = PresentationService.class;
        PendingIntent notificationPendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);

        CastRemoteDisplayLocalService.NotificationSettings settings =
                new CastRemoteDisplayLocalService.NotificationSettings.Builder()
                        .setNotificationPendingIntent(notificationPendingIntent).build();

        CastRemoteDisplayLocalService.startService(
                this,
                presentationService,
                getString(R.string.cast_id),
                castDevice,
                settings,
                new CastRemoteDisplayLocalService.Callbacks() {
                    @Override
                    public void onServiceCreated(CastRemoteDisplayLocalService service) {
                    }

                    @Override
                    public void onRemoteDisplaySessionStarted(CastRemoteDisplayLocalService service) {
                        try {
                            // This cast holds because PresentationService.class is the service
                            // class passed to startService. Any failure here is shown as a toast
                            // rather than thrown.
                            PresentationService castPresentationService = (PresentationService) CastRemoteDisplayLocalService.getInstance();
                            castPresentationService.setAdViewModel(false);
                            startActivity(new Intent(HomeActivity_backup.this, Transparent_activity.class));

                        } catch (Exception ex) {
                            Toast.makeText(HomeActivity_backup.this, ex.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onRemoteDisplaySessionError(Status errorReason) {
                        initError();
                        // Clearing castDevice stops the next onResume from starting the service
                        // again for a device whose session failed.
                        HomeActivity_backup.castDevice = null;
                    }

                    @Override
                    public void onRemoteDisplaySessionEnded(CastRemoteDisplayLocalService service) {
                        HomeActivity_backup.castDevice = null;
                        initError();
                    }
                });
    }

    private void initError() {
        // The toast is built first but only shown after the cleanup. The cleanup selects the
        // default route, hides the cast bars of the two reader screens and drops
        // Constant.castDetails.
        Toast toast = Toast.makeText(getApplicationContext(), "Connection Error!!!!!", Toast.LENGTH_SHORT);
        if (mediaRouter != null)
            mediaRouter.selectRoute(mediaRouter.getDefaultRoute());

        if (Activity_Guru_Granth.linearCast != null)
            Activity_Guru_Granth.linearCast.setVisibility(View.GONE);
        if (Activity_Favorite_Detail.linearCast != null)
            Activity_Favorite_Detail.linearCast.setVisibility(View.GONE);

        Constant.castDetails = null;

        toast.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_search_home:
                showOptionDialog(false);
                break;
            case R.id.action_menu_home:
                if (DialogOptions.getVisibility() == View.GONE) {
                    DialogOptions.setVisibility(View.VISIBLE);
                } else {
                    DialogOptions.setVisibility(View.GONE);
                }


                break;
        }


        // The superclass is still called for both handled items, so its own handling also runs.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_playpause) {
            HandlePlayPause();
        }
        if (v.getId() == R.id.player_relative) {
            Log.e("HomeActivity", "Value of is playing== " + Constant.IS_PLAYING);
            if (Constant.IS_PLAYING)
                startActivity(new Intent(HomeActivity_backup.this, PlayerBASSActivity.class));
            else
                Toast.makeText(HomeActivity_backup.this, "Nothing to Play!!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * type picks the pages. 0 gives all eight tabs. Each of 1 to 7 gives only the page at that
     * index in the full list, and -1 gives only Popular. Any other value leaves the adapter empty.
     * The tab strip is hidden only for 1, 2 and 3; the other types leave its visibility unchanged.
     */
    public void SetupPager(int type) {
        // Every fragment held by fragmentManager is removed first, so pages from the previous
        // setup are not reused by the new adapter.
        List<Fragment> fragmentList = fragmentManager.getFragments();

        if (fragmentList != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            for (Fragment fragment : fragmentList)
                if (fragment != null)
                    transaction.remove(fragment);

            transaction.commit();
        }

        pagerAdapter = new SectionsPagerAdapter(getApplicationContext(), fragmentManager);


        if (type == 0) {
            pagerAdapter.AddFragment(new Fragment_Popular(), "Popular Stations");
            pagerAdapter.AddFragment(new Fragment_Category(), "Categories");

            pagerAdapter.AddFragment(new Fragment_Favourites(), "Favourites");
            pagerAdapter.AddFragment(new Fragment_History(), "History");
            pagerAdapter.AddFragment(new Fragment_Recent(), "Recent Added");
            pagerAdapter.AddFragment(new Fragment_Recording(), "Recordings");

            pagerAdapter.AddFragment(new Search_Fragment(), "All Radio");
            pagerAdapter.AddFragment(new Fragment_MyStation(), "My Station");

        } else if (type == 2) {
            tabLayout.setVisibility(View.GONE);

            pagerAdapter.AddFragment(new Fragment_Favourites(), "Favourites");
        } else if (type == 1) {
            tabLayout.setVisibility(View.GONE);

            pagerAdapter.AddFragment(new Fragment_Category(), "Categories");
        } else if (type == 3) {
            tabLayout.setVisibility(View.GONE);

            pagerAdapter.AddFragment(new Fragment_History(), "History");
        } else if (type == 4)
            pagerAdapter.AddFragment(new Fragment_Recent(), "Recent Added");
        else if (type == 5)
            pagerAdapter.AddFragment(new Fragment_Recording(), "Recordings");
        else if (type == 6)
            pagerAdapter.AddFragment(new Search_Fragment(), "All Radio");
        else if (type == 7)
            pagerAdapter.AddFragment(new Fragment_MyStation(), "My Station");
        else if (type == -1)
            pagerAdapter.AddFragment(new Fragment_Popular(), "Popular Stations");

        viewPager.setAdapter(pagerAdapter);

        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.md_white_1000));
        tabLayout.setTabTextColors(Color.parseColor("#b0b5ba"),
                Color.parseColor("#FFFFFF"));


        if (tabSelectedListener != null)
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);

        if (tabSelectedListener != null)
            tabLayout.addOnTabSelectedListener(tabSelectedListener1);

        // false marks that a sub-pager, not the home pager, is on screen.
        homeVisible = false;

        tabLayout.setupWithViewPager(viewPager);

        // For a single-page type, ViewPager clamps the index to the page range. For example, type
        // 3 has one page, so setCurrentItem(3) lands on page 0. Type 0 selects the first of the
        // eight tabs.
        if (type < 0)
            viewPager.setCurrentItem(0);
        else
            viewPager.setCurrentItem(type);
    }

    /**
     * Uses fragmentManager1, not fragmentManager, so home pages and sub-pager pages are held
     * apart. Full tabs are always the same seven, in the order Home, IGranth, Radio, Podcast,
     * Offline, Sikhism, Hukamnama (indexes 0 to 6). Otherwise exactly one page is chosen by
     * getHomeTab(). If getHomeTab() matches none of the constants, the pager is empty.
     */
    public void SetupHomePager(boolean showfullTabs) {
        Log.e("HomeActivity", "in Setting Home Pager");

        if (pagerAdapter == null)
            Log.e("HomeActivity", "Pager Adapetr is nnull");
        else
            Log.e("HomeActivity", "Pager Adapter is not null");


        pagerAdapter = new SectionsPagerAdapter(getApplicationContext(), fragmentManager1);

        if (showfullTabs) {

            tabLayout.setVisibility(View.VISIBLE);
            if (myPreference.getHomeTabStyle() == Constant.Home_TAB_SIMPLE)
                pagerAdapter.AddFragment(new Fragment_newHome(), "Home");
            else
                pagerAdapter.AddFragment(new Fragment_Home(), "Home");

            pagerAdapter.AddFragment(new Fragment_Igranth(), "IGranth");
            pagerAdapter.AddFragment(new Fragment_Radio(), "Radio");
            pagerAdapter.AddFragment(new Fragment_Podcast_Home(), "Podcast");
            pagerAdapter.AddFragment(new Fragment_Offline_Home(), "Offline");
            pagerAdapter.AddFragment(new Fragment_Sikhism_home(), "Sikhism");
            pagerAdapter.AddFragment(new Fragment_Hukam_home(), "Hukamnama");

        } else {

            tabLayout.setVisibility(View.GONE);

            // Setting Home Tab
            if (myPreference.getHomeTab() == Constant.Home_TAB) {
                if (myPreference.getHomeTabStyle() == Constant.Home_TAB_SIMPLE)
                    pagerAdapter.AddFragment(new Fragment_newHome(), "Home");
                else
                    pagerAdapter.AddFragment(new Fragment_Home(), "Home");
            }

            // Setting Radio Tab
            else if (myPreference.getHomeTab() == Constant.Radio_TAB) {
                pagerAdapter.AddFragment(new Fragment_Radio(), "Radio");
            }

            // Setting Podcast Tab
            else if (myPreference.getHomeTab() == Constant.Podcast_TAB) {
                pagerAdapter.AddFragment(new Fragment_Podcast_Home(), "Podcast");
            }

            // Setting Offline Tab
            else if (myPreference.getHomeTab() == Constant.Offline_TAB) {
                pagerAdapter.AddFragment(new Fragment_Offline_Home(), "Offline");
            }
            // Setting Igranth Tab
            else if (myPreference.getHomeTab() == Constant.Igranth_TAB) {
                pagerAdapter.AddFragment(new Fragment_Igranth(), "IGranth");
            }
            // Setting Sikhi Tab
            else if (myPreference.getHomeTab() == Constant.Sikhi_TAB) {
                pagerAdapter.AddFragment(new Fragment_Sikhism_home(), "Sikhism");
            }

            // Setting Hukam Tab
            else if (myPreference.getHomeTab() == Constant.Hukam_TAB) {
                pagerAdapter.AddFragment(new Fragment_Hukam_home(), "Hukamnama");
            }
        }


        viewPager.setAdapter(pagerAdapter);

        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.md_white_1000));
        tabLayout.setTabTextColors(Color.parseColor("#b0b5ba"),
                getResources().getColor(R.color.md_white_1000));

        // The saved tab index is restored only when the preference says tabs are shown.
        if (myPreference.showTabs())
            viewPager.setCurrentItem(myPreference.getTabIndex());

        homeVisible = true;

        Log.e("HomeActivity", "current item ==" + viewPager.getCurrentItem());

        // This runs after setAdapter so the tabs are built from the new adapter's titles.
        tabLayout.setupWithViewPager(viewPager);

        // The sub-pager listener is swapped out for the home one, so only one of them reacts to
        // tab changes.
        if (tabSelectedListener1 != null)
            tabLayout.removeOnTabSelectedListener(tabSelectedListener1);

        if (tabSelectedListener != null)
            tabLayout.addOnTabSelectedListener(tabSelectedListener);

        pagerAdapter.notifyDataSetChanged();
        viewPager.destroyDrawingCache();

    }

    /**
     * Only the page at position keeps an options menu. For example, with seven pages and position
     * 2, only page 2 gets true. invalidateOptionsMenu then rebuilds the menu from that page.
     */
    private void invalidateFragmentMenus(int position) {
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            pagerAdapter.getItem(i).setHasOptionsMenu(i == position);
        }

        invalidateOptionsMenu();
    }


    public void Homewatcher() {

        HomeWatcher mHomeWatcher = new HomeWatcher(this);
        // Both a short and a long press on Home only set the same static flag; nothing else
        // happens here.
        mHomeWatcher.setOnHomePressedListener(new OnHomePressedListener() {

            @Override
            public void onHomePressed() {

                Constant.HOME_PRESSED = true;
            }

            @Override
            public void onHomeLongPressed() {

                Constant.HOME_PRESSED = true;
            }
        });
        mHomeWatcher.startWatch();

    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("HomeActivity", "On Pause Called");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Log.e("HomeActivity", "on new intwnt");

        if (intent.hasExtra("from")) {
            Log.e("HomeActivity", "Contains from");

            // A "from" value of "notifi" shuts the app down. Playback is flagged off, the
            // notification is cleared, the receiver is dropped, the quote list is emptied, the
            // task goes to the back and the process is killed.
            if (intent.getStringExtra("from").equalsIgnoreCase("notifi")) {
                Log.e("HomeActivity", "Showing Dialog");

                BassService.isMusicPlaying = false;
                clearNotification();
                // Unregistering only happens when this instance created the receiver.
                // Constant.is_registered is reset with it.
                if (reciever_playpause != null) {
                    unregisterReceiver(reciever_playpause);
                    Constant.is_registered = false;
                }

                QuotePreference.getInstance(HomeActivity_backup.this).clearList();

                moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);

            } else {
                if (Constant.is_registered) {
                    if (Constant.IS_PLAYING) {
                        SetPlayPause();
                        SetPlayerVisible(true);
                    }
                } else {
                    // When the receiver is not registered, it is registered first. Then the player
                    // bar is restored exactly as in the registered branch, but only while
                    // something is playing.
                    RegisterReciever();
                    if (Constant.IS_PLAYING) {
                        SetPlayPause();
                        SetPlayerVisible(true);
                    }
                }
            }

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("onstop", "onstop()");
    }

}
