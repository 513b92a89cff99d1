package com.belvozo.igranthgurbanishare.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.belvozo.igranthgurbanishare.Adapters.SectionsPagerAdapter;
import com.belvozo.igranthgurbanishare.CastTestActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_About;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Hukamnaama_copy;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Sikhism;
import com.belvozo.igranthgurbanishare.Model.MyInterface;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.QuotePreference;
import com.belvozo.igranthgurbanishare.calendar.Activity_Month_Pager;
import com.belvozo.igranthgurbanishare.offline_music_player.fragments.LibraryFragment;
import com.belvozo.igranthgurbanishare.util.Common;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import java.lang.reflect.Field;

public class HomeActivity extends CastTestActivity implements AdapterView.OnItemClickListener, View.OnClickListener, MyInterface

{

    /**
     * Static, so these views are shared by every instance and outlive the activity that set them.
     */
    public static ImageView imgFav, imgSearch, imgMenu;
    public static AppBarLayout appbarLayout;
    public static ViewPager viewPager;
    public static TabLayout tabLayout;
    /**
     * Static flags that other screens may read. The Settings and Search cases set onCreateCalled
     * and clear onResumeCalled.
     */
    public static boolean onCreateCalled = false;
    public static boolean homeVisible = false;
    public static boolean onResumeCalled = false;
    public static SlidingUpPanelLayout slidingPanel;
    public boolean HukamnaamaOpend = false;
    public boolean SikhismOpened = false;
    DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    ListView lv_drawer;
    DrawerAdapter drawerAdapter;
    PlayPause reciever_playpause;
    Toolbar toolbar;
    Common common;
    SectionsPagerAdapter pagerAdapter;
    MyPreference myPreference;
    private LinearLayout dialogOptions, DialogOptions;
    RelativeLayout relative;
    FrameLayout fragment_container;
    LinearLayout linearBig;
    private LinearLayout linearPodInfo;
    private Animation slideClose;
    private Animation bottomDown;
    Animation anim;
    private RadioGroup rgrpLang;
    /**
     * Set only by CreateOfflineFragment and CreateFragmentwithBundle, so it can refer to a
     * fragment that is no longer shown.
     */
    MainActivityFragmentCallbacks currentFragment;
    int top_color;

    private LinearLayout linearTop, linearDownlodedMsg;
    private LinearLayout linearAllNotification;
    private LinearLayout linearSetting, linearReDownloadConfirm;
    private RelativeLayout relative_Playlist, relativeMyRadios, relative_web, relative_download, relative_lyrics_settings;
    private LinearLayout linearAdd, linearMyStationOptions, linearRequestMyStation1, linearDisclaer, linearWebView;

    public interface MainActivityFragmentCallbacks {
        boolean handleBackPress();
    }


    /*  Get the Toolbar's title view through reflection */
    private TextView getActionBarTextView() {
        // Stays null if the reflective lookup fails, so callers must handle a null title view.
        TextView titleTextView = null;

        try {
            // Reads the Toolbar's private "mTitleTextView" field by name; if that field is absent,
            // the exception is swallowed and null is returned.
            Field f = toolbar.getClass().getDeclaredField("mTitleTextView");
            f.setAccessible(true);
            titleTextView = (TextView) f.get(toolbar);
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
        return titleTextView;
    }

    /**
     * Builds a new toggle and adapter on every call; onBackPressed calls this each time it returns
     * to the base screen.
     */
    public void SetupDrawer() {
        drawerToggle = setupDrawerToggle();
        AddListener();
        drawerAdapter = new DrawerAdapter(this);
        lv_drawer.setAdapter(drawerAdapter);
        drawerAdapter.notifyDataSetChanged();
    }

    private ActionBarDrawerToggle setupDrawerToggle() {
        return new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        try {
            // The class handles back itself only when handleBackPress() returns false. Each press
            // then closes just the first visible layer found, in the order checked below.
            if (!handleBackPress()) {
                Log.e("HomeActivity", "On Back pressed");
                if (relative_Playlist.getVisibility() == View.VISIBLE) {
                    relative_Playlist.setVisibility(View.GONE);
                } else if (linearBig.getVisibility() == View.VISIBLE) {
                    linearBig.setVisibility(View.GONE);
                } else if (linearMyStationOptions.getVisibility() == View.VISIBLE) {
                    linearMyStationOptions.setVisibility(View.GONE);
                } else if (relativeMyRadios.getVisibility() == View.VISIBLE) {
                    relativeMyRadios.setVisibility(View.GONE);

                    relativeMyRadios.clearAnimation();
                    relativeMyRadios.setAnimation(slideClose);
                    relativeMyRadios.getAnimation().start();

                    linearRequestMyStation1.setVisibility(View.GONE);
                    linearAdd.setVisibility(View.GONE);
                } else if (relative_web.getVisibility() == View.VISIBLE || relative_lyrics_settings.getVisibility() == View.VISIBLE) {
                    relative_web.setVisibility(View.GONE);
                    relative_lyrics_settings.setVisibility(View.GONE);
                    rgrpLang.setVisibility(View.GONE);
                } else if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    Log.e("HomeActivity", "Panel is expanded");
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    linearPodInfo.setVisibility(View.GONE);
                    linearBig.setVisibility(View.GONE);
                    linearTop.setVisibility(View.GONE);
                    linearDisclaer.setVisibility(View.GONE);
                    dialogOptions.setVisibility(View.GONE);
                    linearReDownloadConfirm.setVisibility(View.GONE);
                    relative_web.setVisibility(View.GONE);
                    linearDownlodedMsg.setVisibility(View.GONE);
                    relative_download.setVisibility(View.GONE);
                } else if (linearSetting.getVisibility() == View.VISIBLE) {
                    linearSetting.setVisibility(View.GONE);
                    linearSetting.startAnimation(bottomDown);
                } else if (linearWebView.getVisibility() == View.VISIBLE) {
                    linearWebView.setVisibility(View.GONE);
                } else if (linearAllNotification.getVisibility() == View.VISIBLE) {
                    linearAllNotification.setVisibility(View.GONE);
                    linearAllNotification.startAnimation(slideClose);
                } else {
                    // With no overlay open, the toolbar, drawer and title are rebuilt before the
                    // back stack count decides where to go.
                    unlockDrawer();
                    Log.e("HomeActivity", "Count of Back Stack is==" + getSupportFragmentManager().getBackStackEntryCount());
                    initializeToolbar();
                    SetupDrawer();
                    showTitle();

                    // With one entry left, SetFrameVisible(false) below pops it and hides the
                    // container, returning to the pager. It also resets the Hukamnama and Sikhism
                    // flags so they can be opened again.
                    if (getSupportFragmentManager().getBackStackEntryCount() == 1) {

                        // A saved tab index above 0 only selects that tab, and only when tabs are
                        // shown; with index 0 the home pager is rebuilt.
                        if (myPreference.getTabIndex() > 0) {
                            if (myPreference.showTabs()) {
                                viewPager.setCurrentItem(myPreference.getTabIndex());
                            }
                        } else {
                            SetupHomePager(myPreference.showTabs());
                        }
                        HukamnaamaOpend = false;
                        SikhismOpened = false;
                        SetFrameVisible(false);
                        viewPager.setVisibility(View.VISIBLE);
                        appbarLayout.setVisibility(View.VISIBLE);
                        appbarLayout.setExpanded(true);

                    } else if (getSupportFragmentManager().getBackStackEntryCount() == 2 || getSupportFragmentManager().getBackStackEntryCount() == 3) {
                        getSupportFragmentManager().popBackStack();/** remove fragment from stack **/

                        appbarLayout.setVisibility(View.GONE);

                    } else if (homeVisible) {
                        if (viewPager.getCurrentItem() == 0) {
                            ShowDialoge();
                        } else {
                            viewPager.setCurrentItem(0, true);
                        }
                    } else {
                        /* Home is not visible only other tab are visible */
                        SetupHomePager(myPreference.showTabs());
                        appbarLayout.setExpanded(true);
                    }
                }
            }
        } catch (Exception e) {

            // Any failure in the chain above ends as a short toast with the exception text instead
            // of propagating.
            Toast.makeText(this, "Error is=== " + e.toString(), Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Exit confirmation. "Yes" ends the whole process, "No" only closes the dialog, and the
     * heading option appears only while something is playing.
     */
    public void ShowDialoge() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.dialog);

        RelativeLayout relative = dialog.findViewById(R.id.relative);
        TextView tv_yes = (TextView) dialog.findViewById(R.id.tv_yes);
        TextView tv_no = (TextView) dialog.findViewById(R.id.tv_no);
        TextView tv_heading = dialog.findViewById(R.id.tv_heading);
        ImageView imgBack = dialog.findViewById(R.id.imgBack);
        imgBack.setBackgroundColor(top_color);
        // The heading option is shown only while Constant.IS_PLAYING is set, because it leaves
        // playback running.
        if (Constant.IS_PLAYING) {
            tv_heading.setVisibility(View.VISIBLE);
        } else {
            tv_heading.setVisibility(View.GONE);
        }
        dialog.show();
        tv_heading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // Sends the user to the launcher without ending the process, so playback can
                // continue.
                Intent startMain = new Intent(Intent.ACTION_MAIN);
                startMain.addCategory(Intent.CATEGORY_HOME);
                startActivity(startMain);

            }
        });

        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State is cleared before the process is killed, because nothing runs after
                // killProcess.
                BassService.isMusicPlaying = false;
                dialog.dismiss();
                clearNotification();
                // The receiver is unregistered only when it exists, and the shared is_registered
                // flag is reset to match.
                if (reciever_playpause != null) {
                    unregisterReceiver(reciever_playpause);
                    Constant.is_registered = false;
                }

                QuotePreference.getInstance(HomeActivity.this).clearList();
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
        // drawerToggle stays null until SetupDrawer() has run, so both lifecycle hooks check it
        // first.
        if (drawerToggle != null) {
            drawerToggle.onConfigurationChanged(newConfig);
        }
        Log.e("HomeActivity", "On Configuration changed");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (drawerToggle != null) {
            // Syncs the toggle indicator with the drawer's current open or closed state.
            drawerToggle.syncState();
        }
        Log.e("HomeActivity", "On PostCreate changed");
    }


    private void AddListener() {
        try {
            drawerLayout.addDrawerListener(drawerToggle);  /* Add Listener on Drawer*/
            lv_drawer.setOnItemClickListener(this);/* Add Item Click Listener */
        } catch (Exception e) {
            Log.e("HomeActivity", e.toString());
        }
    }

    /**
     * Positions follow the row order of DrawerAdapter, so reordering its rows means updating these
     * cases. Every case swallows its own exceptions.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        switch (position) {

            case 0: /* Home */

                try {
                    // Together with SetFrameVisible(false) on the next line, this requests two
                    // pops from the back stack.
                    getSupportFragmentManager().popBackStack();/** remove fragment from stack **/
                    SetFrameVisible(false);
                    appbarLayout.setVisibility(View.VISIBLE);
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

                } catch (Exception e) {

                }

                break;

            case 1: /* Search */
                try {
                    showTitle();
                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    startActivity(new Intent(this, Activity_Search.class));
                } catch (Exception e) {
                }
                break;


            case 2: /* All Radios */
                try {
                    if (common.isNetworkConnected()) {
                        initializeToolbar();
                        getSupportFragmentManager().popBackStack();/** remove fragment from stack **/
                        SetFrameVisible(false);

                        showTitle();
                        appbarLayout.setVisibility(View.VISIBLE);
                        DialogOptions.setVisibility(View.GONE);
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        // Constant.CURRENT_TYPE is shared state that the pager setup that follows
                        // may read, so it is set first.
                        Constant.CURRENT_TYPE = "Radio";
                        tabLayout.setVisibility(View.VISIBLE);
                        viewPager.setVisibility(View.VISIBLE);
                        SetupPager(0);
                        // refreshImage() is deferred by 100 ms so it runs after the pager setup
                        // call above.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshImage();
                            }
                        }, 100);

                    } else {
                        Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                }


                break;

            case 3: /* All Podcast */
                try {
                    if (common.isNetworkConnected()) {
                        initializeToolbar();
                        getSupportFragmentManager().popBackStack();/** remove fragment from stack **/
                        SetFrameVisible(false);
                        appbarLayout.setVisibility(View.VISIBLE);

                        DialogOptions.setVisibility(View.GONE);
                        showTitle();
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        tabLayout.setVisibility(View.VISIBLE);
                        Constant.CURRENT_TYPE = "Podcast";
                        viewPager.setVisibility(View.VISIBLE);
                        SetupPodacstPager(0);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                refreshImage();
                            }
                        }, 100);

                    } else {
                        Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                }

                break;

            case 4: /* Offline Music*/

                try {
                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    tabLayout.setVisibility(View.GONE);
                    Constant.CURRENT_TYPE = "offline";
                    // LibraryFragment must implement MainActivityFragmentCallbacks, or the cast in
                    // CreateOfflineFragment throws and this case does nothing.
                    CreateOfflineFragment(new LibraryFragment());

                } catch (Exception e) {

                }
                break;


            case 5: /* Sikhism*/

                try {
                    showTitle();
                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    Fragment_Sikhism objSikhism = new Fragment_Sikhism();
                    String tag = objSikhism.getClass().getName();
                    // Flag 0 pops down to an existing Sikhism entry and keeps that entry. It
                    // returns false when no entry with this tag exists, and only then is a new one
                    // added.
                    boolean fragmentPopped = getSupportFragmentManager().popBackStackImmediate(tag, 0);

                    Log.e("HomeActivity", "Sikhism Fragmet is Created or not" + fragmentPopped);

                    if (!fragmentPopped) {
                        // Toolbar icons are disabled while Sikhism is shown. It is added on top
                        // with add(), not replace(), so the fragment below stays.
                        imgFav.setEnabled(false);
                        imgSearch.setEnabled(false);
                        imgMenu.setEnabled(false);
                        FragmentTransaction FT = getSupportFragmentManager().beginTransaction();
                        SetFrameVisible(true);
                        FT.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);

                        FT.add(R.id.fragment_container, objSikhism).addToBackStack(objSikhism.getClass().getName());
                        FT.commit();
                    }
                } catch (Exception e) {

                }

                break;

            case 6: /* Calendar*/

                try {
                    DialogOptions.setVisibility(View.GONE);
                    startActivity(new Intent(HomeActivity.this, Activity_Month_Pager.class));
                } catch (Exception e) {

                }

                break;
            case 7:  /* Hukamnama*/


                try {
                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    // HukamnaamaOpend blocks a second copy. It is reset only on the back path that
                    // leaves a single back stack entry, so until then this item opens the
                    // calendar.
                    if (!HukamnaamaOpend) {
                        Common common = new Common(this);
                        if (common.isNetworkConnected()) {
                            HukamnaamaOpend = true;
                            FragmentTransaction FT = getSupportFragmentManager().beginTransaction();
                            SetFrameVisible(true);
                            FT.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);

                            FT.add(R.id.fragment_container, new Fragment_Hukamnaama_copy()).addToBackStack("fragment");
                            FT.commit();
                        } else {
                            Toast.makeText(this, "No Internet Connection Available", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        /* Hukamnama already open: open the calendar instead */
                        DialogOptions.setVisibility(View.GONE);
                        startActivity(new Intent(HomeActivity.this, Activity_Month_Pager.class));
                    }
                } catch (Exception e) {

                }


                break;


            case 8: /* Settings*/
                try {
                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    // onCreateCalled and onResumeCalled are static flags set just before leaving
                    // for Settings or Search.
                    onCreateCalled = true;
                    onResumeCalled = false;
                    Intent intentSettings = new Intent(HomeActivity.this, BaniSettings.class);
                    if (myPreference.showTabs()) {

                        // isHome is true when the pager holds only the home page set: 7 pages with
                        // tabs, 1 page without. Any other count sends false.
                        if (pagerAdapter.getCount() == 7) {
                            intentSettings.putExtra("isHome", true);
                        } else {
                            intentSettings.putExtra("isHome", false);
                        }

                    } else {
                        if (pagerAdapter.getCount() == 1) {
                            intentSettings.putExtra("isHome", true);
                        } else {
                            intentSettings.putExtra("isHome", false);
                        }

                    }
                    startActivity(intentSettings);

                } catch (Exception e) {
                    // If building the settings intent fails, settings still opens with isHome
                    // true, and the About fragment is also opened behind it.
                    try {
                        Intent intentSettings = new Intent(HomeActivity.this, BaniSettings.class);
                        intentSettings.putExtra("isHome", true);
                        startActivity(intentSettings);

                        /* Fallback path then opens the About screen */
                        showTitle();
                        DialogOptions.setVisibility(View.GONE);
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        CreateFragment(new Fragment_About());

                    } catch (Exception e1) {

                    }
                }
                break;


            case 9: /* About*/

                try {
                    showTitle();
                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    CreateFragment(new Fragment_About());
                } catch (Exception e) {

                }

                break;

            case 10: /* Back to MainActivity*/

                try {
                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);

                    // finish() keeps this activity from staying beneath the MainActivity just
                    // started.
                    startActivity(new Intent(this, MainActivity.class));
                    finish();

                } catch (Exception e) {

                }


                break;
            case 11: /* Search*/

                try {


                    DialogOptions.setVisibility(View.GONE);
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    onResumeCalled = false;
                    onCreateCalled = true;
                    Intent intent = new Intent(this, Activity_Search.class);
                    startActivity(intent);


                } catch (Exception e) {

                }

                break;
        }
    }


    /**
     * Replaces the container contents under the "fragment" back stack name. currentFragment is
     * left unchanged, so it may still point at a fragment shown earlier.
     */
    public void CreateFragment(Fragment fragment) {
        appbarLayout.setVisibility(View.GONE);
        FragmentTransaction FT = getSupportFragmentManager().beginTransaction();
        SetFrameVisible(true);
        FT.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);
        FT.replace(R.id.fragment_container, fragment).addToBackStack("fragment");
        FT.commit();
    }


    public void CreateOfflineFragment(Fragment fragment) {
        // Casts before any transaction. A fragment without MainActivityFragmentCallbacks throws
        // ClassCastException here, and the screen stays unchanged.
        currentFragment = (MainActivityFragmentCallbacks) fragment;
        appbarLayout.setVisibility(View.GONE);
        FragmentTransaction FT = getSupportFragmentManager().beginTransaction();
        SetFrameVisible(true);
        FT.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);
        FT.replace(R.id.fragment_container, fragment).addToBackStack("fragment");
        FT.commit();
    }


    /**
     * Like CreateOfflineFragment but with no custom animations. The arguments are attached before
     * commit.
     */
    public void CreateFragmentwithBundle(Fragment fragment, Bundle bundle) {
        currentFragment = (MainActivityFragmentCallbacks) fragment;
        appbarLayout.setVisibility(View.GONE);
        FragmentTransaction FT = getSupportFragmentManager().beginTransaction();
        SetFrameVisible(true);
        // Arguments are set before the transaction is committed.
        fragment.setArguments(bundle);
        FT.replace(R.id.fragment_container, fragment).addToBackStack("fragment");
        FT.commit();
    }


    /**
     * Hiding the container also pops the back stack once. Callers that already popped therefore
     * remove two entries.
     */
    public void SetFrameVisible(boolean enable) {
        if (enable) {
            fragment_container.setVisibility(View.VISIBLE);
        } else {
            fragment_container.setVisibility(View.GONE);
            // This pop is asynchronous, so the entry is still on the stack when the method
            // returns.
            getSupportFragmentManager().popBackStack();
        }
    }


}
