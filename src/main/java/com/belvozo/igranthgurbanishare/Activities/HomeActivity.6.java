package com.belvozo.igranthgurbanishare.Activities;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Handler;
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
import com.belvozo.igranthgurbanishare.Utility.HomeWatcher;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.OnHomePressedListener;
import com.belvozo.igranthgurbanishare.Utility.SleepCounter;
import com.belvozo.igranthgurbanishare.cast.PresentationService;
import com.belvozo.igranthgurbanishare.downloader.service.ServiceManager;
import com.belvozo.igranthgurbanishare.util.Common;
import java.util.List;

public class HomeActivity extends CastTestActivity implements AdapterView.OnItemClickListener, View.OnClickListener, MyInterface {

    FragmentManager fragmentManager;
    private ServiceManager mServiceManager;
    public static TabLayout tabLayout;

    MyPreference myPreference;
    Toolbar toolbar;
    HomeAdapter homeAdapter;
    ListView lv_drawer;
    DrawerAdapter drawerAdapter;
    public static ViewPager viewPager;
    private LinearLayout DialogOptions;
    public static CastDevice castDevice;
    public static RelativeLayout relativePlayer;
    private FrameLayout frameTop;

    public boolean HukamnaamaOpend=false;
    public boolean SikhismOpened=false;

    int text_color,long_selection;
    Common common;
    int selected_color;
    int stausColor;
    int top_color;
    public static boolean homeVisible = false;
    public static boolean onResumeCalled = false;
    public static boolean onCreateCalled = false;

    public static AppBarLayout appbarLayout;
    SleeperTimeBroadcast mSTimeBroadcast;
    TabLayout.OnTabSelectedListener tabSelectedListener, tabSelectedListener1;
    public static MediaRouter mediaRouter;

    private class SleeperTimeBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver acts only when SleepCounter.timer_finished is set; any other broadcast
            // is just logged.
            if (SleepCounter.timer_finished) {
                // The notification is cleared first because nothing after killProcess can be
                // relied on to run.
                clearNotification();
                HomeActivity.this.finishAffinity();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            } else {
                Log.d("finish!", "finish!");
            }
        }
    }

    RelativeLayout relative;

    @Override
    protected void onResume() {
        super.onResume();

        if (appbarLayout != null) {
            appbarLayout.setVisibility(View.VISIBLE);
        }
        Log.e("HomeActivity", "on Resume Called");

        // Coming back to the home screen clears every reading or bani mode flag, so other screens
        // start in their default state.
        Constant.STOP = false;
        Constant.isReadingPath=false;
        Constant.isReadingGranth=false;
        Constant.isBaniFavorite=false;
        Constant.isBaniSearch=false;
        Constant.isBaniHistory=false;
        Constant.isBaniBookMark=false;
        Constant.isBaniDetail=false;
        Constant.isBaniList=false;
        Constant.isBaniIndex=false;

        HukamnaamaOpend=false;
        SikhismOpened=false;
        // A new receiver instance is made on every resume. It is registered on the local action
        // "www" only when the stored count is exactly 1.
        mSTimeBroadcast = new SleeperTimeBroadcast();
        if (!Constant.IS_HANDLER_ACTIVE) {
            if (Constant.IS_PLAYING) {
                if (Constant.FROM.equalsIgnoreCase("podcast") && Constant.FROM.equalsIgnoreCase("recording")) {
                    StartHandler();
                    Log.d("HomeActivity","Handler Started in OnResume");
                }
            }
        }
        // myPreference may still be null when this runs, so the receiver is skipped rather than
        // dereferencing it.
        if (myPreference != null && myPreference.getCount() == 1) {
            LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mSTimeBroadcast, new IntentFilter("www"));
        }

        // All five player receivers are registered again on every resume.
        RegisterNextReciever();
        RegisterPreviousReciever();
        RegisterReciever();
        RegisterCloseReciever();
        RegisterMusicReciever();

        // The theme colours are read and applied only when common exists. The views coloured below
        // must already be set by then.
        if (common != null) {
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
        }
        if(drawerAdapter!=null){
            drawerAdapter.notifyDataSetChanged();
        }
        if(homeAdapter!=null){
            homeAdapter.notifyDataSetChanged();
        }
        // The two flags are static, so they outlive this activity instance. A resume with both
        // false triggers recreate(). A resume right after onCreate only clears onCreateCalled.
        // Because onResumeCalled is then set true, later resumes skip this block entirely.
        if (!onResumeCalled) {
            if (!onCreateCalled) {
                Log.e("HomeActivity", "calling Reacreate()");
                recreate();
            } else {
                onCreateCalled = false;
            }
        }

        onResumeCalled = true;

        // The cast service starts only when no CastRemoteDisplayLocalService instance is running
        // and a device is remembered. The session callbacks null castDevice on error or end, so a
        // later resume does not start it again.
        if (!isRemoteDisplaying()) {
            if (castDevice != null) {
                startCastService(castDevice);
            }
        }

        SetUrl();

        // The audio service check and the ServiceManager lookup both run only while the app
        // reports itself in the foreground.
        if (isAppOnForeground(this)) {
            isAudioPlayService();
            Log.e("HomeActivity", "APP is in Foreground");
        } else {

            Log.e("HomeActivity", "APP is in Background");

        }

        if(isAppOnForeground(this))
        {
            mServiceManager = ServiceManager.getInstance(this);
        }
        else {
            Log.e("HomeActivity", "APP is in Background");

        }

        SetPlayPause();

        // setImage runs 100 ms after resume rather than inline.
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        setImage();
                    }
                },
                100);


    }


    /**
     * A non-null instance means a remote display service is currently running.
     */
    private boolean isRemoteDisplaying() {
        return CastRemoteDisplayLocalService.getInstance() != null;
    }

    private void startCastService(CastDevice castDevice) {
        Toast.makeText(this, "Starting cast service", Toast.LENGTH_SHORT).show();
        // Tapping the cast notification reopens this activity. CLEAR_TOP with SINGLE_TOP brings an
        // existing instance forward instead of stacking a new one.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Class<PresentationService> cs = PresentationService.class;
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
        CastRemoteDisplayLocalService.NotificationSettings settings =
                new CastRemoteDisplayLocalService.NotificationSettings.Builder()
                        .setNotificationPendingIntent(pendingIntent).build();

        CastRemoteDisplayLocalService.startService(this,
                cs, getString(R.string.cast_id), castDevice,
                settings,
                new CastRemoteDisplayLocalService.Callbacks() {
                    @Override
                    public void onServiceCreated(CastRemoteDisplayLocalService cast) {
                        Log.e("HomeActivity", "Service Created");


                    }

                    @Override
                    public void onRemoteDisplaySessionStarted(CastRemoteDisplayLocalService service) {
                        try {
                            Log.e("HomeActivity", "Session STarted");
                            // The cast holds because the service was started with
                            // PresentationService.class. Any failure is only shown as a toast.
                            PresentationService presentationService = (PresentationService) CastRemoteDisplayLocalService.getInstance();
                            presentationService.setAdViewModel(false);
                        } catch (Exception e) {
                            Toast.makeText(HomeActivity.this, "Error is== " + e.toString(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onRemoteDisplaySessionError(com.google.android.gms.common.api.Status status) {

                        initError(status.toString());

                        HomeActivity.castDevice = null;
                    }

                    @Override
                    public void onRemoteDisplaySessionEnded(CastRemoteDisplayLocalService castRemoteDisplayLocalService) {

                        HomeActivity.castDevice = null;
                    }
                });

    }

    /**
     * Resets the cast state. It selects the default media route, hides the cast bars in the two
     * reader screens, and drops Constant.castDetails. The toast uses the application context.
     */
    private void initError(String error) {

        Toast mToast = Toast.makeText(getApplicationContext(), error, Toast.LENGTH_SHORT);
        if (mediaRouter != null) {
            mediaRouter.selectRoute(mediaRouter.getDefaultRoute());
        }

        if (Activity_Guru_Granth.linearCast != null) {
            Activity_Guru_Granth.linearCast.setVisibility(View.GONE);
        }
        if (Activity_Favorite_Detail.linearCast != null) {
            Activity_Favorite_Detail.linearCast.setVisibility(View.GONE);
        }
        Constant.castDetails = null;

        mToast.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.e("HomeActivity", "on seleected in home");
            switch (item.getItemId()) {
                case R.id.action_search_home:
                        showOptionDialog(false);
                    break;
                case R.id.action_menu_home:
                    // The options panel toggles between GONE and VISIBLE on each tap of the menu
                    // item.
                    if (DialogOptions.getVisibility() == View.GONE) {
                        DialogOptions.setVisibility(View.VISIBLE);
                    }
                    else {
                        DialogOptions.setVisibility(View.GONE);
                    }
                    break;

            }

        // The result always comes from the superclass, even for items handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // The player screen opens only while something is playing. Otherwise a toast is shown
        // instead.
        if (view.getId() == R.id.player_relative) {
            Log.e("HomeActivity","Value of is playing== "+Constant.IS_PLAYING);
            if (Constant.IS_PLAYING) {
                Intent intent = new Intent(HomeActivity.this, PlayerBASSActivity.class);
                startActivity(intent);
            } else {
                Toast.makeText(HomeActivity.this, "Nothing to Play!!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Rebuilds the pager from scratch. Every fragment currently held by fragmentManager is removed
     * before the new adapter is filled. Type 0 gives all eight pages. Types 1 to 7 and -1 give a
     * single page. Only types 1 to 3 hide the tab bar. Types 4 to 7 leave it as it was. Any other
     * type leaves the adapter empty.
     */
    public void SetupPager(int type) {
        List<Fragment> fl = fragmentManager.getFragments();

        // Null entries in the list are skipped. The transaction is committed even when nothing was
        // removed.
        if (fl != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : fl) {

                if (f != null) {
                    ft.remove(f);
                }

            }
            ft.commit();
        }
        pagerAdapter = new SectionsPagerAdapter(
                getApplicationContext(), fragmentManager);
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
        } else if (type == 4) {
            pagerAdapter.AddFragment(new Fragment_Recent(), "Recent Added");
        } else if (type == 5) {
            pagerAdapter.AddFragment(new Fragment_Recording(), "Recordings");
        } else if (type == 6) {
            pagerAdapter.AddFragment(new Search_Fragment(), "All Radio");
        } else if (type == 7) {
            pagerAdapter.AddFragment(new Fragment_MyStation(), "My Station");
        } else if(type==-1){
            pagerAdapter.AddFragment(new Fragment_Popular(), "Popular Stations");
        }
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.md_white_1000));
        tabLayout.setTabTextColors(Color.parseColor("#b0b5ba"), Color.parseColor("#FFFFFF"));

        if (tabSelectedListener != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        if (tabSelectedListener != null) {
            tabLayout.addOnTabSelectedListener(tabSelectedListener1);
        }
        // homeVisible is false while this category pager is shown. SetupHomePager sets it true.
        homeVisible = false;
        tabLayout.setupWithViewPager(viewPager);

        // ViewPager clamps the index to the last page. For example, type 3 builds one page, so
        // setCurrentItem(3) lands on page 0. Type 0 selects the first of the eight pages.
        if (type < 0) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(type);
        }


    }

    //HomePageSetting
    FragmentManager fragmentManager1;
    SectionsPagerAdapter pagerAdapter;

    /**
     * Builds the home pager on fragmentManager1 and does not remove old fragments first. When
     * changed is true there are seven pages in a fixed order: Home, IGranth, Radio, Podcast,
     * Offline, Sikhism, Hukamnama. getTabIndex() is an index into that order. When changed is
     * false there is one page chosen by getHomeTab(). A value matching no constant leaves the
     * adapter empty.
     */
    public void SetupHomePager(boolean changed) {
        Log.e("HomeActivity","in Setting Home Pager");
        if(pagerAdapter==null){
            Log.e("HomeActivity","Pager Adapetr is nnull");
        }
        else {
            Log.e("HomeActivity","Pager Adapter is not null");
        }
        pagerAdapter = new SectionsPagerAdapter(getApplicationContext(), fragmentManager1);
        if (changed) {
            tabLayout.setVisibility(View.VISIBLE);

            // The home page style decides which of the two home fragments fills page 0.
            if (myPreference.getHomeTabStyle() == Constant.Home_TAB_SIMPLE) {
                pagerAdapter.AddFragment(new Fragment_newHome(), "Home");
            } else {
                pagerAdapter.AddFragment(new Fragment_Home(), "Home");
            }


            pagerAdapter.AddFragment(new Fragment_Igranth(), "IGranth");

            pagerAdapter.AddFragment(new Fragment_Radio(), "Radio");
            pagerAdapter.AddFragment(new Fragment_Podcast_Home(), "Podcast");
            pagerAdapter.AddFragment(new Fragment_Offline_Home(), "Offline");

            pagerAdapter.AddFragment(new Fragment_Sikhism_home(), "Sikhism");
            pagerAdapter.AddFragment(new Fragment_Hukam_home(), "Hukamnama");
        } else {
            tabLayout.setVisibility(View.GONE);
            if (myPreference.getHomeTab() == Constant.Home_TAB) {
                if (myPreference.getHomeTabStyle() == Constant.Home_TAB_SIMPLE) {
                    pagerAdapter.AddFragment(new Fragment_newHome(), "Home");
                } else {
                    pagerAdapter.AddFragment(new Fragment_Home(), "Home");
                }

            } else if (myPreference.getHomeTab() == Constant.Radio_TAB) {
                pagerAdapter.AddFragment(new Fragment_Radio(), "Radio");
            } else if (myPreference.getHomeTab() == Constant.Podcast_TAB) {
                pagerAdapter.AddFragment(new Fragment_Podcast_Home(), "Podcast");
            } else if (myPreference.getHomeTab() == Constant.Offline_TAB) {
                pagerAdapter.AddFragment(new Fragment_Offline_Home(), "Offline");
            } else if (myPreference.getHomeTab() == Constant.Igranth_TAB) {
                pagerAdapter.AddFragment(new Fragment_Igranth(), "IGranth");
            }
            else if (myPreference.getHomeTab() == Constant.Sikhi_TAB) {
                pagerAdapter.AddFragment(new Fragment_Sikhism_home(), "Sikhism");
            }else if (myPreference.getHomeTab() == Constant.Hukam_TAB) {
                pagerAdapter.AddFragment(new Fragment_Hukam_home(), "Hukamnama");
            }
        }
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.md_white_1000));
        tabLayout.setTabTextColors(Color.parseColor("#b0b5ba"), getResources().getColor(R.color.md_white_1000));


        // The stored tab index is applied only when tabs are enabled. The pager clamps an index
        // past the last page.
        if (myPreference.showTabs()) {
            int x = myPreference.getTabIndex();
            viewPager.setCurrentItem(x);

        }

        homeVisible = true;

        Log.e("HomeActivity","current item =="+viewPager.getCurrentItem());
        // setupWithViewPager runs before the listener swap. The home listener is added on top of
        // the pager's own wiring, and the category listener is removed.
        tabLayout.setupWithViewPager(viewPager);
        if (tabSelectedListener1 != null) {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener1);
        }
        if (tabSelectedListener != null) {
            tabLayout.addOnTabSelectedListener(tabSelectedListener);
        }
        pagerAdapter.notifyDataSetChanged();
        viewPager.destroyDrawingCache();
    }

    /**
     * Only the page at oldScreen keeps an options menu. invalidateOptionsMenu then rebuilds the
     * toolbar menu from that one fragment.
     */
    private void invalidateFragmentMenus(int oldScreen) {
        for (int i = 0; i < pagerAdapter.getCount(); i++) {

            Fragment f = pagerAdapter.getItem(i);
            f.setHasOptionsMenu(i == oldScreen);

        }
        invalidateOptionsMenu();
    }

    /**
     * Both a short and a long Home press set the same global flag. Nothing in this class resets
     * it.
     */
    public void Homewatcher() {
        HomeWatcher mHomeWatcher = new HomeWatcher(this);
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
        Log.e("HomeActivity","On Pause Called");

    }
}
