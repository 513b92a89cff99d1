package com.belvozo.igranthgurbanishare.Activities;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.belvozo.igranthgurbanishare.Adapters.SectionsPagerAdapter;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_AllGranths;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Index_AllWriter;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Index_Raag;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Index_Source;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Index_Writer;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.util.Common;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Home screen with a five-tab pager, a navigation drawer, and two dialogs: the Waheguru/clock
 * screen and the entry menu.
 */
public class Activity_Index_Home extends AppCompatActivity {

    private String TAG = "Activity_Index_Home";
    private Common common;

    private DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    private Toolbar toolbar;
    private ViewPager viewpager;
    private GestureDetector gestureDetector;

    ListView lv_drawer;
    private int s = 0;
    private int e = 3;

    private TabLayout tabs;

    SectionsPagerAdapter pagerAdapter;
    FragmentManager fragmentManager;

    private LinearLayout linearSearch;

    private Dialog entryDialog;
    private LinearLayout DialogOptions;

    /**
     * viewpager and tabs must already be assigned before this runs.
     */
    public  void SetupHomePager(){
        Log.e(TAG, "in Setting Home Pager");
        if(pagerAdapter == null){
            Log.e(TAG, "Pager Adapetr is nnull");
        }else{
            Log.e(TAG, "Pager Adapter is not null");
        }
        fragmentManager = getSupportFragmentManager();
        // A new adapter replaces any earlier one on every call; the null check above only logs.
        // Tab order and titles follow the order of the AddFragment calls, so position 0 is
        // "Granth".
        pagerAdapter = new SectionsPagerAdapter(getApplicationContext(), fragmentManager);
        pagerAdapter.AddFragment(new Fragment_AllGranths(), "Granth");
        pagerAdapter.AddFragment(new Fragment_Index_Source(), "Granth/Raag & Bani");
        pagerAdapter.AddFragment(new Fragment_Index_AllWriter(), "Granth/Writer");
        pagerAdapter.AddFragment(new Fragment_Index_Writer(), "Writer/Raag & Bani");
        pagerAdapter.AddFragment(new Fragment_Index_Raag(), "Raag & Bani/Writer");
        viewpager.setAdapter(pagerAdapter);

        tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.md_white_1000));
        tabs.setTabTextColors(Color.parseColor("#b0b5ba"), getResources().getColor(R.color.md_white_1000));
        // Page 0 is selected before the tabs are linked, so the first tab starts out highlighted.
        viewpager.setCurrentItem(0);
        Log.e(TAG,"current item =="+viewpager.getCurrentItem());
        // setupWithViewPager builds the tabs from the adapter's page titles, so it has to follow
        // setAdapter. The indicator and text colours set above carry over to those tabs.
        tabs.setupWithViewPager(viewpager);
        pagerAdapter.notifyDataSetChanged();
        viewpager.destroyDrawingCache();
    }

    public void setDrawerEnabled(boolean enabled) {
        // Locked closed means a swipe cannot open the drawer, and the toolbar indicator is hidden
        // as well.
        int lockMode = enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
        drawerLayout.setDrawerLockMode(lockMode);
        drawerToggle.setDrawerIndicatorEnabled(enabled);
    }

    private ActionBarDrawerToggle setupDrawerToggle() {
        return new ActionBarDrawerToggle(this, drawerLayout,toolbar, R.string.drawer_open, R.string.drawer_close);
    }

    private void AddListener() {
        // As a listener, the toggle can follow the drawer's slide and update the toolbar
        // indicator.
        drawerLayout.addDrawerListener(drawerToggle);
    }

    public void SetupDrawer(){
        // drawerToggle is only assigned here. onPostCreate and onConfigurationChanged both use it,
        // so this must run before either of them.
        drawerToggle = setupDrawerToggle();
        AddListener();
        DrawerAdapter adapter = new DrawerAdapter(this);
        lv_drawer.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        setDrawerEnabled(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
        Log.e(TAG, "On configuration changed called");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after state restore so the indicator matches whether the drawer is open.
        drawerToggle.syncState();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Clearing first keeps repeated calls from adding the dot_three items twice.
        menu.clear();
        getMenuInflater().inflate(R.menu.dot_three, menu);
        MenuItem action1 = menu.findItem(R.id.action_add);
        MenuItem action2 = menu.findItem(R.id.action_edit);

        // These ids must exist in dot_three, because findItem returns null for a missing id.
        action1.setVisible(false);
        action2.setVisible(false);
        menu.findItem(R.id.action_arrange).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Any state other than GONE, including INVISIBLE, counts as shown and becomes GONE. The
        // item is still passed on to super.
        if (id == R.id.action_menu) {
            if (DialogOptions.getVisibility() == View.GONE) {
                DialogOptions.setVisibility(View.VISIBLE);
            } else {
                DialogOptions.setVisibility(View.GONE);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The package name points the store link at whichever package this build is installed as.
     */
    private String Share() {
        return "This app includes \n Live Radios,Gurbani Podcasts, Nitnem Banis,Shri Guru Granth Sahib ji with translation in Preffred language and many more features.\n\n"
                + "This Shabad is Shared via:\n"
                + Html.fromHtml("<b>" + getResources().getString(R.string.app_name) + "</b")
                + "\nhttps://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
    }

    //***************for show Waheguru dialog
    Dialog wdialog;
    private RelativeLayout relZoom;
    private TextView txtWaheguru;
    TextView textView;
    TextView tv_Time;
    Animation zoom_in;
    MyPreference myPreference;
    Handler ha;
    private TextView txtSatnam;
    private LinearLayout linearMenu;
    int top_color;
    int bg_color;
    int textbg_color;
    Runnable myRunnable1;
    Float Font_Size;
    Float Font_Size1;

    /**
     * Both branches build the dialog the same way. isStatus only adds the fullscreen flag, and
     * getDialogFull only picks the theme.
     */
    private void ShowWaheguruDialog() {
        if (myPreference.isStatus()) {
            if (myPreference.getDialogFull()) {
                wdialog = new Dialog(this, common.getThemeStyle());
            } else {
                wdialog = new Dialog(this);
            }
            wdialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if (myPreference.getDialogFull()) {
                wdialog = new Dialog(this, common.getThemeStyle());
            } else {
                wdialog = new Dialog(this);
            }
        }
        // This sets the activity's own window background, not the dialog's.
        Drawable background = getResources().getDrawable(R.drawable.nine);
            getWindow().setBackgroundDrawable(background);

        // requestWindowFeature must run before setContentView, or Android throws once content has
        // been added.
        wdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wdialog.setCanceledOnTouchOutside(false);
        wdialog.setContentView(R.layout.waheguru_dialog);
        // textView and tv_Time are kept in fields because the click listeners and the clock
        // runnable read them later.
        textView = (TextView) wdialog.findViewById(R.id.tv_Gurmukhi);
        // This local shadows the txtWaheguru field, so the field is not assigned here. The same
        // applies to txtSatnam below.
        final TextView txtWaheguru = (TextView) wdialog.findViewById(R.id.txtWaheguru);
        final ImageView imgWaheguru = (ImageView) wdialog.findViewById(R.id.imageView2);
        final TextView txtSatnam = (TextView) wdialog.findViewById(R.id.txtSatnam);
        tv_Time = (TextView) wdialog.findViewById(R.id.tv_Time);
        final TextView txtTime = (TextView) wdialog.findViewById(R.id.txtTime);

        final LinearLayout btnTime = (LinearLayout) wdialog.findViewById(R.id.btnTime);
        LinearLayout btnSatnam = (LinearLayout) wdialog.findViewById(R.id.btnSatnam);
       linearMenu = (LinearLayout) wdialog.findViewById(R.id.linearMenu);
        LinearLayout linearTop = (LinearLayout) wdialog.findViewById(R.id.linearTop);
        ImageView ImgMsg = (ImageView) wdialog.findViewById(R.id.ImgMsg);
        ImageView homeMenu = (ImageView) wdialog.findViewById(R.id.imghomeMenu);
        ImageView ivManu = (ImageView) wdialog.findViewById(R.id.iv_Manu);
        relZoom = (RelativeLayout) wdialog.findViewById(R.id.relZoom);
        LinearLayout linearout = (LinearLayout) wdialog.findViewById(R.id.lineaout);
        LinearLayout linearin = (LinearLayout) wdialog.findViewById(R.id.lineain);
        LinearLayout relativeList = (LinearLayout) wdialog.findViewById(R.id.relative_list);
        LinearLayout linearText = (LinearLayout) wdialog.findViewById(R.id.linearText);

        btnTime.setVisibility(View.INVISIBLE);
        btnSatnam.setVisibility(View.GONE);
        homeMenu.setVisibility(View.INVISIBLE);
        ImgMsg.setVisibility(View.INVISIBLE);
        // These are the starting sizes in sp. The time button resets to the same values.
        Font_Size = 65f;
        Font_Size1 = 45f;
        textView.setTextSize(Font_Size);
        tv_Time.setTextSize(Font_Size1);


        linearTop.setBackgroundColor(top_color);
        relativeList.setBackgroundColor(bg_color);
        linearText.setBackgroundColor((bg_color));
        textView.setTextColor(textbg_color);
        tv_Time.setTextColor(textbg_color);


        // The padding is in pixels, 20 on every side or none.
        if (myPreference.getWhiteRange()) {
            relativeList.setPadding(20, 20, 20, 20);
        } else {
            relativeList.setPadding(0, 0, 0, 0);
        }
        linearout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap changes both sizes by one sp and keeps the 20 sp gap between them, so
                // 65/45 becomes 66/46. There is no upper or lower bound.
                Font_Size = Font_Size + 1;
                Font_Size1 = Font_Size1 + 1;
                textView.setTextSize(Font_Size);
                tv_Time.setTextSize(Font_Size1);
                restart();
            }
        });
        linearin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Font_Size = Font_Size - 1;
                Font_Size1 = Font_Size1 - 1;
                textView.setTextSize(Font_Size);
                tv_Time.setTextSize(Font_Size1);
                restart();
            }
        });
        // When this returns true, the view skips its own touch handling. The long click set below
        // then only fires for events the detector leaves unconsumed. gestureDetector must be
        // non-null before the first touch.
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);
            }
        });

        ivManu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle is keyed on btnTime's visibility. btnSatnam stays GONE in both
                // branches.
                if (btnTime.getVisibility() == View.INVISIBLE) {
                    btnTime.setVisibility(View.VISIBLE);
                    btnSatnam.setVisibility(View.GONE);
                    homeMenu.setVisibility(View.VISIBLE);
                    ImgMsg.setVisibility(View.VISIBLE);
                } else {
                    btnTime.setVisibility(View.INVISIBLE);
                    btnSatnam.setVisibility(View.GONE);
                    homeMenu.setVisibility(View.INVISIBLE);
                    ImgMsg.setVisibility(View.INVISIBLE);
                }
            }
        });

        ImgMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessgeList();
            }
        });

        homeMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowEntryDialog(false);
            }
        });


        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                linearTop.setVisibility(View.VISIBLE);
                return true;
            }
        });

        // The Handler uses the looper of the thread that runs this method.
        ha = new Handler();
        zoom_in = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        textView.startAnimation(zoom_in);
        tv_Time.setVisibility(View.GONE);
        // The runnable reposts itself every 60000 ms, so the clock keeps updating while the dialog
        // is open. "hh:mm a" gives 12-hour time, for example "03:07 PM". The date uses a two-digit
        // day and month with a four-digit year.
        myRunnable1 = new Runnable() {
            @Override
            public void run() {
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat dateForm = new SimpleDateFormat("hh:mm a");
                SimpleDateFormat date = new SimpleDateFormat("dd-MM-yyyy");
                String time = dateForm.format(calendar.getTime());
                String dat = date.format(calendar.getTime());
                textView.setText(time);
                tv_Time.setText(dat);
                ha.postDelayed(this, 60000); //60000 millis = 1 minutes

            }
        };
        btnTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The sizes are reset before the clock shows, so earlier zoom taps do not carry
                // over.
                Font_Size = 65f;
                Font_Size1 = 45f;
                linearMenu.setVisibility(View.GONE);
                tv_Time.setVisibility(View.VISIBLE);
                textView.setTextSize(Font_Size);
                tv_Time.setTextSize(Font_Size1);
                // The first clock tick comes after 300 ms. Each tap starts another chain that
                // keeps reposting itself, and every chain stops only at the
                // removeCallbacksAndMessages(null) in the image click.
                ha.postDelayed(myRunnable1, 300);
            }

        });
        imgWaheguru.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only Font_Size is reset here. Font_Size1 keeps its value because tv_Time is
                // hidden.
                Font_Size = 65f;
                tv_Time.setVisibility(View.GONE);
                linearMenu.setVisibility(View.GONE);
                // A null token removes every pending callback and message on ha, which ends all
                // running clock chains.
                ha.removeCallbacksAndMessages(null);
                textView.setText("ਵਾਹਿਗੁਰੂ");
                textView.setAnimation(zoom_in);
                textView.setTextSize(Font_Size);
            }
        });
        // The keep-screen-on flag and the size are applied after show(). The current attributes
        // are copied first so that only width and height change.
        wdialog.show();
        wdialog.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(wdialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wdialog.getWindow().setAttributes(lp);
    }

    /**
     * With cancel false the close button is hidden, but the back arrow and the back key still
     * cancel the dialog. Each call replaces entryDialog with a new dialog.
     */
    private void ShowEntryDialog(boolean cancel) {
        Log.e(TAG, "Showing Entry Dialog");
        if (myPreference.isStatus()) {
            if (myPreference.getDialogFull()) {
                entryDialog = new Dialog(this, common.getThemeStyle());
            } else {
                entryDialog = new Dialog(this);
            }
            entryDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if (myPreference.getDialogFull()) {
                entryDialog = new Dialog(this, common.getThemeStyle());
            } else {
                entryDialog = new Dialog(this);
            }
        }
        entryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        entryDialog.setCanceledOnTouchOutside(false);
        // The back key cancels the dialog; a touch outside it does not.
        entryDialog.setCancelable(true);
        entryDialog.setContentView(R.layout.search_menu_dialog);
        final TextView txtGurmukhi = (TextView) entryDialog.findViewById(R.id.txtGurmukhi);
        TextView txtPage = (TextView) entryDialog.findViewById(R.id.txtPage);
        CheckBox checkDont = (CheckBox) entryDialog.findViewById(R.id.checkDont);
        ImageView btnClose = (ImageView) entryDialog.findViewById(R.id.btnClose);
        LinearLayout linearCheck = (LinearLayout) entryDialog.findViewById(R.id.linearCheck);
        linearCheck.setVisibility(View.GONE);
        // This local shadows the linearSearch field, which is left untouched.
        LinearLayout linearSearch = (LinearLayout) entryDialog.findViewById(R.id.linearSearch);
        LinearLayout linearFav = (LinearLayout) entryDialog.findViewById(R.id.linearFav);
        LinearLayout linearBookmark = (LinearLayout) entryDialog.findViewById(R.id.linearBookmark);
        LinearLayout linearSggs = (LinearLayout) entryDialog.findViewById(R.id.linearSggs);
        LinearLayout linearCont = (LinearLayout) entryDialog.findViewById(R.id.linearCont);
        LinearLayout linearHukamnama = (LinearLayout) entryDialog.findViewById(R.id.linearHukamnama);
        LinearLayout linearOther = (LinearLayout) entryDialog.findViewById(R.id.linearOther);
        LinearLayout linearBani = (LinearLayout) entryDialog.findViewById(R.id.linearBani);
        LinearLayout linearShabadList = (LinearLayout) entryDialog.findViewById(R.id.linearShabadList);
        LinearLayout linearHistory = (LinearLayout) entryDialog.findViewById(R.id.linearHistory);
        ImageView imgBack = (ImageView) entryDialog.findViewById(R.id.imgBack);
        // Each button gets its own drawable from the same resource id returned by
        // common.getButtonShape().
        linearCont.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearBookmark.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearFav.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearSggs.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearHukamnama.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearBani.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearSearch.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearOther.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearHistory.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearShabadList.setBackground(getResources().getDrawable(common.getButtonShape()));

        LinearLayout linearTop = (LinearLayout)entryDialog.findViewById(R.id.linearTop);
        linearTop.setBackgroundColor(common.toolBarColor());
        if(!cancel){
            btnClose.setVisibility(View.GONE);
        }
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.cancel();
            }
        });
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.cancel();
            }
        });
        txtGurmukhi.setText("Search");
        txtPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowGotoDialog();
            }
        });

        linearFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.cancel();
                startActivity(new Intent(Activity_Index_Home.this, Activity_BaniHistory.class));
            }
        });

        linearHukamnama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.cancel();
                startActivity(new Intent(Activity_Index_Home.this, Activity_Guru_Granth.class));
            }
        });
        linearBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.cancel();
                startActivity(new Intent(Activity_Index_Home.this, Activity_BaniFavorite.class));
            }
        });
        linearSggs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.cancel();
                startActivity(new Intent(Activity_Index_Home.this, Activity_bookmark.class));
            }
        });
        linearCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Activity_Index_Home.this, Activity_Search.class));
                entryDialog.cancel();
            }
        });

        linearShabadList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.cancel();
                startActivity(new Intent(Activity_Index_Home.this, Activity_PathList.class).putExtra("myList", true));
            }
        });

        // Closes both dialogs without starting an activity. wdialog is null until the Waheguru
        // dialog has been shown once.
        linearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.cancel();
                if (wdialog != null) {
                    wdialog.cancel();
                }
            }
        });

        linearOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.cancel();
                startActivity(new Intent(Activity_Index_Home.this, Activity_BaniHistory.class).putExtra("Hukamnama", true));
            }
        });
        linearBani.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.cancel();
                startActivity(new Intent(Activity_Index_Home.this, Activity_PathList.class));
            }
        });
        linearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.cancel();
            }
        });

        // Checked stores false, meaning the entry dialog is not to be shown again. Unchecked
        // stores true.
        checkDont.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    myPreference.SetShowEntry(false);
                } else {
                    myPreference.SetShowEntry(true);
                }
            }
        });
        entryDialog.show();

        // The dim amount is in the range 0.0 to 1.0, and FLAG_DIM_BEHIND is what lets it take
        // effect.
        entryDialog.getWindow().setDimAmount(myPreference.getBlurRange());
        entryDialog.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(entryDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Full width, but the height wraps the content, unlike the full-screen Waheguru dialog.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        entryDialog.getWindow().setAttributes(lp);
    }




}
