/*
 * Loads a hukamnama as JSON from a URL stored in the local OnlineDao table, either for today or
 * for a date the user picks, and shows it in a RecyclerView either as one combined record or as
 * one row per line. CallApi parses the response on an OkHttp worker thread and builds the header
 * strings there. It then swaps list_hukamnaama and list_hukamnaama_line on the main thread, where
 * the adapters read them. A right-hand settings drawer writes display choices to SggsSettingPref
 * and refreshes the adapters, which re-read those preferences on every bind. Bottom panels share
 * the text, copy it, build a quote or take a screenshot, and download an image or PDF through
 * AsyncTasks. onCreateView relies on the activity kept by onAttach, and onResume relies on the
 * views and helpers that onCreateView creates.
 */
package com.belvozo.igranthgurbanishare.Fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.ClipboardManager;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvozo.igranthgurbanishare.Activities.Activity_Hukamnaama;
import com.belvozo.igranthgurbanishare.Activities.Activity_Quote_Dialog;
import com.belvozo.igranthgurbanishare.Activities.BaniSettings;
import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Hukamnaama_Details;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.Model.Online_Api;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.Downloader;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.downloader.db.AddStationDao;
import com.belvozo.igranthgurbanishare.downloader.db.OnlineDao;
import com.belvozo.igranthgurbanishare.util.Common;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment implements OnRefreshListener, so a swipe-down on refreshLayout reloads today's
 * hukamnama through onRefresh. Every inner adapter, task and listener reads and writes this
 * instance's fields directly. These fields are therefore the single shared state of the whole
 * screen: the loaded lists, the header strings, the font sizes, the share flags and the currently
 * attached adapter.
 */
public class Fragment_Hukamnaama_copy extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    public static ProgressDialog progress;
    /**
     * Holds the request URL that CallApi built most recently. Each call overwrites it, and it
     * stays set after the request ends.
     */
    String Link;
    String TAG = "Fragment_Hukamnaama";

    AVLoadingIndicatorView avLoadingIndicatorView;
    FragmentActivity mactivity;
    /**
     * list_hukamnaama holds at most one record, in which each text layer of the whole shabad is
     * joined by newlines. list_hukamnaama_line holds one record per line. CallApi never edits
     * either list in place; it replaces both on the main thread.
     */
    List<Hukamnaama_Details> list_hukamnaama, list_hukamnaama_line;
    /**
     * Only one of these two adapters is attached to recyclerView at a time, and the line-by-line
     * preference picks which. The other may still exist, so setting handlers notify both whenever
     * they are non-null.
     */
    private StationsListAdapter stationsListAdapter;
    private LineAdapter lineAdapter;
    ActionBarDrawerToggle drawerToggle;
    Toolbar Toolbar;
    SettingDrawerAdapter adapter;
    TextView textView, closeDesi, closeHukam, closeShare, moreSettings;
    private LinearLayout linearDesiDate;

    FrameLayout fragment_container;
    TextView txtDateEng, txtDateDesi, txtDateDesiEng, txtQuote, txtScreenShot;
    private LinearLayout linearHukamOptions;
    TextView txtCopy, txtInfo;
    TextView txtCancel, txtPanel, radioHeader;
    private ImageView btnSettings;
    ListView listFont;
    LinearLayout linears, linearTrans, linearRadio;
    SwipeRefreshLayout refreshLayout;
    LinearLayout framePanel;
    CheckBox checkImage, checkText, checktEng, checktPun;
    CheckBox shabadEng, shabadHindi, shabadPunjabi;
    /**
     * Text sizes that the adapters apply on every bind. A value of 0 means not yet read, so
     * onResume loads each from SggsSettingPref only once. After that, FontAdapter sets them
     * directly when the user picks a size.
     */
    public float FontSize = 0, Trans_Font_Size = 0;
    /**
     * A relative folder. The download tasks append it to the external storage root to form the
     * target directory.
     */
    String path = "/iGranth Gurbani Share/images/hukamnama";
    /**
     * Assigned by the download tasks on their background thread, just before they create the
     * directory.
     */
    File folder;
    DrawerLayout drawerlayout;
    /**
     * Read from the showDate argument. When true, onCreateView opens the date picker straight away
     * so the user can choose an older hukamnama.
     */
    boolean showDate = false;
    RecyclerView recyclerView;
    OnlineDao onlineDao;
    private Animation bottomUp, bottomDown;
    private LinearLayout DialogOptions, linearMsg;
    private Typeface custom_font, hindi_font;
    /**
     * Header strings for the scrolling txtToday line, one in English and one in Punjabi, built in
     * CallApi. Each place that writes the header picks one through showInfoInPunjabi.
     * takeScreenshot also restores the header from these strings.
     */
    String todayData, todayData_p;
    /**
     * Two-line summaries of the page, source, writer and raag. They are shown in the date panel
     * when txtToday is tapped, and the same info-language preference chooses between them.
     */
    String bottomData_p, bottomData;
    private ImageView imgDot, imgCal, imgDesiDate;
    private Button btnClose;
    RadioGroup grpImage;
    RadioButton radioScreen, radioQuote;
    private TextView txtToday, txtDateEngOp, txtDateDesiOp, txtDateDesiEngOp;
    private FloatingActionButton btnFplay;
    private ImageView btnFull;
    private ImageView btnShare, btnInfo;
    private ListView lv_drawer;
    private SggsSettingPref sPref;
    private MyPreference myPreference;
    /**
     * Keeps the page number string from the last response that parsed without error.
     */
    String _ang = "";
    private Common common;
    private AddStationDao stationDao;
    RelativeLayout relative_share;
    /**
     * Theme colours, re-read from Common on each onResume. Until the first onResume runs they hold
     * the int default of 0.
     */
    int text_color, top_color, selected_color, stausColor;
    private TextView txtOk;



    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        // The context is cast to FragmentActivity and kept. Every later step, starting with
        // onCreateView, builds helpers, dialogs and adapters from mactivity. A host that is not a
        // FragmentActivity fails here with a ClassCastException.
        mactivity = (FragmentActivity) context;
    }
    @Override
    public void onResume() {
        super.onResume();
        Log.e("Hukamnama","on resume called");
        // Rebinding is enough to pick up preference changes made while the fragment was paused,
        // because onBindViewHolder reads every display preference again each time.
        if(stationsListAdapter!=null)stationsListAdapter.notifyDataSetChanged();
        // Sizes are loaded only while they are still 0. The in-memory values that FontAdapter sets
        // therefore survive later resumes without another read from the preferences.
        if(FontSize==0)FontSize = sPref.getHukanaamaFont();
        if(Trans_Font_Size==0)Trans_Font_Size = sPref.getHukanaamaTransFont();

        // Colours are read again on each resume. A theme changed while this screen was paused is
        // therefore applied to the overlay, toolbar and close button when the user returns.
        text_color = common.getTextColor();
        top_color = common.toolBarColor();
        selected_color = common.toolBarSelectedColor();
        stausColor = common.statusBarColor();

        // DialogOptions takes the status colour. The toolbar and the linears strip take the
        // toolbar colour, and btnClose takes the selected colour.
        DialogOptions.setBackgroundColor(stausColor);

        Toolbar.setBackgroundColor(top_color);
        linears.setBackgroundColor(top_color);
        btnClose.setBackgroundColor(selected_color);
        // The host activity's static app bar is hidden while this layout shows its own Toolbar.
        HomeActivity.appbarLayout.setVisibility(View.GONE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_huknama, container, false);
        Log.e(TAG,"In Hukamnama Copy Fragment");
        // Common, the two slide animations and the fonts are set up first, because the listeners
        // and adapters created below use them when they fire or bind.
        common = new Common(mactivity);
        bottomUp = AnimationUtils.loadAnimation(mactivity, R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(mactivity, R.anim.bottom_down);

        // From API 26 the fonts come from res/font through getFont; older versions load the same
        // faces from the assets folder. The adapters set custom_font on the Punjabi translation
        // and hindi_font on the Hindi view, and they pick between the two for the main Gurbani
        // line from the shabad-language preference.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            custom_font = getResources().getFont(R.font.webakharthick);
        } else {
            custom_font = Typeface.createFromAsset(mactivity.getAssets(), "fonts/WebAkharThick.ttf");
        }
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            hindi_font = getResources().getFont(R.font.gurbanihindi);
        } else {
            hindi_font = Typeface.createFromAsset(mactivity.getAssets(), "fonts/GurbaniHindi.ttf");
        }
        // SggsSettingPref holds every display preference that the adapters and the drawer read.
        // MyPreference, fetched further down, holds the share mode and the dialog dim amount.
        sPref = SggsSettingPref.getInstance(mactivity);
        // onlineDao supplies the request URLs for CallApi. The download tasks later replace it
        // with an instance built from their own context.
        onlineDao = new OnlineDao(mactivity);
        Bundle b = getArguments();

        // Arguments are optional. When there are none, showDate keeps its false default.
        if (b != null) {


            showDate = b.getBoolean("showDate", false);

        }
        recyclerView = view.findViewById(R.id.recycler_pager);
        btnFplay = view.findViewById(R.id.float_play);
        linearMsg = view.findViewById(R.id.linearMsg);
        Toolbar = view.findViewById(R.id.toolbar);
        DialogOptions = view.findViewById(R.id.DialogOptions);
        txtOk = view.findViewById(R.id.txtOk);
        btnShare = view.findViewById(R.id.btnShare);
        btnInfo = view.findViewById(R.id.btnInfo);
        btnInfo.setVisibility(View.GONE);
        imgDot = view.findViewById(R.id.imgDot);
        imgCal = view.findViewById(R.id.imgCal);
        imgDesiDate = view.findViewById(R.id.imgDesiDate);
        btnFull = view.findViewById(R.id.btnFull);
        lv_drawer = view.findViewById(R.id.lv_drawer);
        framePanel = view.findViewById(R.id.framePanel);
        linears = view.findViewById(R.id.linears);
        listFont = view.findViewById(R.id.listFont);
        drawerlayout = view.findViewById(R.id.drawerlayout);
        btnSettings = view.findViewById(R.id.btnSettings);
        txtCancel = view.findViewById(R.id.txtCancel);
        txtPanel = view.findViewById(R.id.txtPanel);
        moreSettings = view.findViewById(R.id.moreSettings);
        fragment_container = view.findViewById(R.id.fragment_container);
        checkImage = view.findViewById(R.id.checkImage);
        checkText = view.findViewById(R.id.checkText);
        txtQuote = view.findViewById(R.id.txtQuote);
        txtScreenShot = view.findViewById(R.id.txtScreenShot);
        grpImage = view.findViewById(R.id.grpImage);
        // The two radio buttons are looked up inside grpImage, the group in the share panel that
        // chooses between screenshot and quote.
        radioScreen = grpImage.findViewById(R.id.radioScreen);
        radioQuote = grpImage.findViewById(R.id.radioQuote);
        linearTrans = view.findViewById(R.id.linearTrans);
        linearRadio = view.findViewById(R.id.linearRadio);
        textView = view.findViewById(R.id.txtShare);
        radioHeader = view.findViewById(R.id.radioHeader);
        txtCopy = view.findViewById(R.id.txtCopy);
        // These checkboxes reuse the small, Medium and large ids. Going by the share flags below,
        // small controls Punjabi Gurbani, Medium controls Hindi, and large controls the English
        // transliteration.
        shabadPunjabi = view.findViewById(R.id.small);
        shabadHindi = view.findViewById(R.id.Medium);
        shabadEng = view.findViewById(R.id.large);
        checktPun = view.findViewById(R.id.checktPun);
        checktEng = view.findViewById(R.id.checktEng);
        relative_share = view.findViewById(R.id.relative_share);
        btnClose = view.findViewById(R.id.btnClose);
        linearDesiDate = view.findViewById(R.id.linearDesiDate);
        txtDateEng = view.findViewById(R.id.txtDateEng);
        txtDateDesi = view.findViewById(R.id.txtDateDesi);
        txtDateDesiEng = view.findViewById(R.id.txtDateDesiEng);
        linearHukamOptions = view.findViewById(R.id.linearHukamOptions);
        txtInfo = view.findViewById(R.id.txtInfo);
        closeDesi = view.findViewById(R.id.closeDesi);
        closeHukam = view.findViewById(R.id.closeHukam);
        closeShare = view.findViewById(R.id.closeShare);
        txtDateDesiOp = view.findViewById(R.id.txtDateDesiOp);
        txtDateDesiEngOp = view.findViewById(R.id.txtDateDesiEngOp);
        txtDateEngOp = view.findViewById(R.id.txtDateEngOp);
        // ShowShareDialog sets the share panel's first state and installs its listeners. The
        // handlers read myPreference only when they fire, which is why this call can come before
        // myPreference is assigned further down.
        ShowShareDialog();

        // Each close control slides its panel down with bottomDown and then sets it to GONE. The
        // same animation is used by every other path that closes these panels.
        closeDesi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearDesiDate.startAnimation(bottomDown);
                linearDesiDate.setVisibility(View.GONE);
            }
        });

        closeHukam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearHukamOptions.startAnimation(bottomDown);
                linearHukamOptions.setVisibility(View.GONE);

            }
        });

        closeShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relative_share.startAnimation(bottomDown);
                relative_share.setVisibility(View.GONE);

            }
        });

        // Cancel hides the settings panel at once, without the slide-down animation that the
        // selection handlers in the panel adapters play.
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                framePanel.setVisibility(View.GONE);
            }
        });
        // setSelected(true) is what starts a marquee on a TextView that uses marquee ellipsizing,
        // so the long header can scroll. takeScreenshot sets it again after it restores the
        // header.
        txtToday = view.findViewById(R.id.txtToday);
        txtToday.setSelected(true);
        txtToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the header opens the date panel, filled from the first record. For a
                // date D, month M, year Y and weekday W, each line reads "D M Y,W": once for the
                // Gregorian date, once for the Punjabi Nanakshahi date and once for the English
                // Nanakshahi date. With no data loaded, the tap only closes the two other panels.
                if (list_hukamnaama != null) {
                    if (list_hukamnaama.size() > 0) {
                        linearDesiDate.setVisibility(View.VISIBLE);
                        linearDesiDate.startAnimation(bottomUp);
                        Hukamnaama_Details details = list_hukamnaama.get(0);
                        String dateEng = details.get_Geor_Date() + " " + details.get_Geor_Mnth() + " " + details.get_Geor_Year() + "," + details.get_Geor_Day();
                        txtDateEng.setText(dateEng);

                        String dateDE = details.get_Nank_Date_P() + " " + details.get_Nank_Month_P() + " " + details.get_Nank_Year_P() + "," + details.get_Nank_Day_P();
                        txtDateDesi.setText(dateDE);

                        String dateDEE = details.get_Nank_Date_E() + " " + details.get_Nank_Month_E() + " " + details.get_Nank_Year_E() + "," + details.get_Nank_Day_E();
                        txtDateDesiEng.setText(dateDEE);

                        // The info text follows the same Punjabi-or-English preference as the
                        // header, using the two-line summaries built in CallApi.
                        if(sPref.showInfoInPunjabi()){
                            txtInfo.setText(bottomData_p);
                        }else {
                            txtInfo.setText(bottomData);
                        }

                    }
                }
                // The share and options panels are closed on every tap, so the date panel is never
                // stacked with them.
                relative_share.setVisibility(View.GONE);
                linearHukamOptions.setVisibility(View.GONE);
            }
        });


        btnFplay.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.buffered_color)));

        avLoadingIndicatorView = view.findViewById(R.id.avi);

        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        // The swipe spinner cycles through three colours. CallApi's main-thread block or
        // showLoadFailed stops it.
        refreshLayout.setColorSchemeResources(R.color.md_deep_orange_600,
                R.color.md_green_600, R.color.md_red_600);
        refreshLayout.setOnRefreshListener(this);

        recyclerView.setNestedScrollingEnabled(false);

        LinearLayoutManager manager = new LinearLayoutManager(mactivity);
        recyclerView.setLayoutManager(manager);
        ((HomeActivity) mactivity).lockDrawer();
        myPreference = MyPreference.getInstance(mactivity);

        // The dot toggles the DialogOptions overlay. A touch on any list row hides it again
        // through the row touch listeners.
        imgDot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DialogOptions.getVisibility() == View.GONE) {
                    DialogOptions.setVisibility(View.VISIBLE);
                } else {
                    DialogOptions.setVisibility(View.GONE);
                }
            }
        });


        // Full screen starts Activity_Hukamnaama with no extras, so nothing loaded here is passed
        // to it.
        btnFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(mactivity, Activity_Hukamnaama.class));
            }
        });

        // Gravity.RIGHT must match the side that SettingDrawerAdapter uses in its closeDrawer
        // calls.
        btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                drawerlayout.openDrawer(Gravity.RIGHT);
            }
        });

        // More settings opens BaniSettings. When the user comes back, onResume rebinds the list
        // and re-reads the colours.
        moreSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mactivity, BaniSettings.class));
            }
        });

        // Opening the share panel hides the options and date panels, so at most one bottom panel
        // is visible.
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relative_share.setVisibility(View.VISIBLE);
                relative_share.startAnimation(bottomUp);
                linearHukamOptions.setVisibility(View.GONE);
                linearDesiDate.setVisibility(View.GONE);
            }
        });

        // btnInfo is hidden when the view is created. If it is shown, its dialog is built only
        // once list_hukamnaama holds data; otherwise a toast says the data is still loading.
        btnInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list_hukamnaama != null && list_hukamnaama.size() > 0) {
                    ShowInfoDialog();
                } else {
                    Toast.makeText(mactivity, "Loading Data!!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // The picker opens on today's date. The date field is read at click time, so the listener
        // assigned further down in this method is already in place when the user taps.
        imgCal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentDate = Calendar.getInstance();
                new DatePickerDialog(mactivity, date, mcurrentDate.get(Calendar.YEAR), mcurrentDate.get(Calendar.MONTH), mcurrentDate.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // The options panel toggles with matching slide animations, up when it opens and down when
        // it closes.
        imgDesiDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (linearHukamOptions.getVisibility() == View.VISIBLE) {
                    linearHukamOptions.startAnimation(bottomDown);
                    linearHukamOptions.setVisibility(View.GONE);
                } else {
                    linearHukamOptions.setVisibility(View.VISIBLE);
                    linearHukamOptions.startAnimation(bottomUp);
                }
            }
        });

        // myCalendar and date must both be assigned here, before the showDate check below opens a
        // picker that uses them.
        myCalendar = Calendar.getInstance();
        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                // Only year, month and day change, so myCalendar keeps the time of day at which it
                // was created, or at which a previous pick left it.
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // yyyy/M/d leaves month and day unpadded; year Y, month 3 and day 7 give "Y/3/7".
                // CallApi appends this string to the old-hukamnama URL.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/M/d", Locale.US);
                Log.e("Hukamanaamama", "Formatted sting is=== " + sdf.format(myCalendar.getTime()));

                // Any moment later than now is rejected with a message, so a future date never
                // reaches the API.
                if (myCalendar.getTime().after(new Date())) {
                    Toast.makeText(mactivity, "Hukamnaama is not available for this date", Toast.LENGTH_SHORT).show();
                } else {

                    // Years below the 2012 threshold are rejected with a message before any
                    // request is made.
                    if (year < Integer.valueOf("2012")) {
                        Toast.makeText(mactivity, "Hukamnaama is only available upto year 2012", Toast.LENGTH_SHORT).show();
                    } else {

                        // CallApi only enqueues the request and returns. Its response is then
                        // handled later on this same main thread, so the hide, clear and show
                        // steps after the call always take effect before the result arrives.
                        // CallApi's main-thread block or showLoadFailed restores the list.
                        CallApi(false, sdf.format(myCalendar.getTime()));
                        recyclerView.setVisibility(View.GONE);
                        txtToday.setText("");
                        avLoadingIndicatorView.setVisibility(View.VISIBLE);
                    }
                }
            }
        };

        // OK slides the message strip down and hides it.
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearMsg.startAnimation(bottomDown);
                linearMsg.setVisibility(View.GONE);
            }
        });

        // Without a network, only the loader is hidden. The request below is still sent.
        if (!new Common(mactivity).isNetworkConnected()) {
            //no internet
            avLoadingIndicatorView.setVisibility(View.GONE);

        }

        // The picker opens on myCalendar's date. That is today on first use, since myCalendar was
        // created just above.
        if (showDate) {
            //opening old hukamnama dialog
            new DatePickerDialog(mactivity, date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();

        }

        // The embedded fragment container starts hidden, with the toolbar and header visible.
        SetFrameVisible(false);

        // Today's hukamnama is always requested, even when showDate has also opened the picker. If
        // both requests complete, the response that arrives last decides what the list shows.
        CallApi(true, "");//to get the current date data

        // SetupDrawer needs drawerlayout, Toolbar and lv_drawer, which are all found above.
        SetupDrawer();

        // ShowDateDialog wires the option rows inside this inflated view, not inside a separate
        // dialog, so it is given the view.
        ShowDateDialog(view);
        return view;
    }

    /**
     * One listener serves both the imgCal picker and the showDate picker, and both send the chosen
     * date to CallApi.
     */
    DatePickerDialog.OnDateSetListener date;

    /**
     * Created in onCreateView and kept between picks, so each pick changes only its date fields.
     */
    private Calendar myCalendar;


    /**
     * When today is true, the daily URL is used; otherwise time is appended to the old-hukamnama
     * URL. The request runs on OkHttp's own thread. This method therefore returns at once, and the
     * results arrive through the callback below.
     */
    public void CallApi(final boolean today, final String time) {
        OkHttpClient client = new OkHttpClient();
        // Getdata is asked for the rows stored under the key, and only the first row's URL is
        // used.
        if (today) {
            List<Online_Api> list = onlineDao.Getdata(Constant.Daily_Hukamnama);
            if (list != null){
                Link = list.get(0).getUrl();
            }
        } else {

            List<Online_Api> list = onlineDao.Getdata(Constant.Old_Hukamnama);
            if (list != null)
                Link = list.get(0).getUrl()+ time;
        }
        // All spaces are removed from the URL before the request is built.
        Link = Link.replace(" ","");
        Request request = new Request.Builder()
                .url(Link)
                .build();
        // OkHttp calls enqueue's callbacks off the main thread. That is why both onFailure and the
        // success path send their view work through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors and JSON errors both go to showLoadFailed, so the user sees the
                // same toast for either.
                showLoadFailed();

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try {
                    // The whole body is read as one string and parsed as a JSON object. A body
                    // that is not an object throws JSONException, which the catch at the end
                    // handles.
                    String data = response.body().string();
                    JSONObject object = new JSONObject(data);

                    Log.e(TAG, "String data === " + data);

                    // New lists are built here and assigned to the fields on the main thread,
                    // before the adapters that read these fields are notified.
                    final List<Hukamnaama_Details> new_hukamnaama = new ArrayList<>();
                    new_hukamnaama.clear();
                    final List<Hukamnaama_Details> new_hukamnaama_line = new ArrayList<>();
                    new_hukamnaama_line.clear();

                    // A missing key anywhere below throws JSONException, caught at the end. The
                    // fields keep their previous lists at that point, and the failure is reported
                    // on the main thread.
                    JSONObject dateObject = object.getJSONObject("date");
                    JSONObject gregorianObject = dateObject.getJSONObject("gregorian");
                    // The Gregorian and Nanakshahi date parts are kept as strings, exactly as the
                    // API sends them. No parsing or range check is done on them.
                    String month = gregorianObject.getString("month");
                    String date = gregorianObject.getString("date");
                    String year = gregorianObject.getString("year");
                    String gday = gregorianObject.getString("day");

                    JSONObject nanakshahi = dateObject.getJSONObject("nanakshahi");

                    JSONObject english = nanakshahi.getJSONObject("english");
                    JSONObject punjabi = nanakshahi.getJSONObject("punjabi");

                    String nm_e = english.getString("month");
                    String nd_e = english.getString("date");
                    String ny_e = english.getString("year");
                    String nday_e = english.getString("day");

                    String nm_p = punjabi.getString("month");
                    String nd_p = punjabi.getString("date");
                    String ny_p = punjabi.getString("year");
                    String nday_p = punjabi.getString("day");

                    JSONObject hukamInfo = object.getJSONObject("hukamnamainfo");
                   JSONArray shabadId = hukamInfo.getJSONArray("shabadid");
                    String shabadid = shabadId.getString(0);
                    String pageno = hukamInfo.getString("pageno");

                    // Source, writer and raag each come in an English form and a unicode form.
                    // Both are kept so that the header and the share text can follow the
                    // info-language setting.
                    JSONObject sourceinfo = hukamInfo.getJSONObject("source");
                    String source = sourceinfo.getString("english");
                    String source_p = sourceinfo.getString("unicode");

                    JSONObject writerObject = hukamInfo.getJSONObject("writer");
                    String writer_unicode=writerObject.getString("unicode");
                    String writer = writerObject.getString("english");
                   String writerid = writerObject.getString("id");

                    JSONObject r = hukamInfo.getJSONObject("raag");
                    String raag = r.getString("unicode");
                    String raag_e = r.getString("english");


                    String larivaar = "";
                    String gurmukhi = "";
                    String eng = "";
                    String pun = "";
                    String eglish = "";
                    String hindi = "";
                    String unicode = "";
                    String punjabi_2 = "";

                    // This single record receives the dates, page, source, writer and raag once.
                    // The loop below then keeps updating its text fields.
                    Hukamnaama_Details details = new Hukamnaama_Details();
                    details.set_Geor_Day(gday);
                    details.set_Geor_Date(date);
                    details.set_Geor_Month(month);
                    details.set_Geor_Year(year);

                    details.set_Nank_Day_E(nday_e);
                    details.set_Nank_Date_E(nd_e);
                    details.set_Nank_Month_E(nm_e);
                    details.set_Nank_Year_E(ny_e);

                    details.set_Nank_Day_P(nday_p);
                    details.set_Nank_Date_P(nd_p);
                    details.set_Nank_Month_P(nm_p);
                    details.set_Nank_Year_P(ny_p);
                    // A page number that is not an integer is stored as 0. The Raag/Baani rule in
                    // the share code treats 0 as below 14, so the share header says "Baani".
                    try {
                        details.SetPAgeNo(Integer.valueOf(pageno));
                    }
                    catch (Exception e1){
                        details.SetPAgeNo(0);
                    }
                    details.set_Source_Eng(source);
                    details.set_Source_Pun(source_p);
                    details.SetWriterPun(writer_unicode);
                    details.SetWriter(writer);
                    details.SetRaag(raag);
                    details.SetRaagEng(raag_e);

                    // English header: the source and page, the writer and raag, then the Gregorian
                    // and Nanakshahi dates. takeScreenshot keeps only the text up to the first
                    // ")", which closes the "(Ang- N" bracket. With source Src and page 700, the
                    // screenshot header becomes "       Src (Ang- 700)".
                    todayData = "       " + source + " (Ang- " + pageno + "),    " + writer + "   " +
                            raag_e + "  ," + month + " " + date + ", " + year + "-" + gday +
                            "   " + nm_e + " " + nd_e + ", " + ny_e;

                    // Punjabi header. takeScreenshot keeps only the text before the first comma.
                    // That comma follows the page number unless source_p itself contains one.
                    todayData_p = "      " + source_p + "  "+  mactivity.getResources().getString(R.string.Ang1) +"- " + pageno + ",   " + writer_unicode + ",  " + raag +
                            "   ," + nday_p+",   "+nm_p+" "+nd_p+", "+ny_p;

                    // Assigned while still on the worker thread, as are the header strings. The
                    // header strings are read later on the main thread.
                    _ang = pageno;

                    // The newline splits each summary into two lines: the page and source first,
                    // then the writer and raag.
                    bottomData_p = mactivity.getResources().getString(R.string.Ang1) + "- " + pageno + ", " + source_p + "\n" + writer_unicode+",   " + raag;
                    bottomData = "Ang:" + pageno + " - " + source + "\n" + writer+ ",   "+ raag_e;

                    // Each element of the hukamnama array is one line. Eight strings gather the
                    // lines, joined by newlines, into one combined record, and a separate record
                    // per line is added to new_hukamnaama_line.
                    JSONArray jsonArray = object.getJSONArray("hukamnama");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject J = jsonArray.getJSONObject(i);
                        JSONObject line = J.getJSONObject("line");

                        JSONObject gurm = line.getJSONObject("gurmukhi");
                        // The local named larivaar collects the gurmukhi akhar text, with a
                        // newline only between lines. The local named gurmukhi collects the
                        // gurmukhi unicode text with a newline before every line, so lines u0 and
                        // u1 give "\nu0\nu1".
                        if(i==0) {
                            larivaar += gurm.getString("akhar") ;
                            gurmukhi += "\n" + gurm.getString("unicode");
                        }
                        else {
                            larivaar += "\n" + gurm.getString("akhar");
                            gurmukhi += "\n" + gurm.getString("unicode");
                        }

                        //larivaar
                        JSONObject lar = line.getJSONObject("larivaar");
                        if(i==0) {
                            eng += lar.getString("akhar") ;
                        }
                        else {
                            eng += "\n" + lar.getString("akhar");
                        }

                        //translation
                        JSONObject translation = line.getJSONObject("translation");

                        // The local named pun collects the English default translation, joined by
                        // newlines, and is stored with SetEngTrans.
                        JSONObject eng_T = translation.getJSONObject("english");
                        if(i==0) {
                            pun += eng_T.getString("default");
                        }
                        else {
                            pun += "\n" + eng_T.getString("default");
                        }
                        JSONObject pun_t = translation.getJSONObject("punjabi");
                        JSONObject pun_TT = pun_t.getJSONObject("default");
                        // punjabi_2 gains a separator only once it is non-empty, so leading lines
                        // whose akhar translation is empty add no blank lines. unicode gets a
                        // newline before every line, the same as gurmukhi.
                        if(i==0 || punjabi_2.equalsIgnoreCase("")) {
                            punjabi_2 += pun_TT.getString("akhar");
                        }
                        else {
                            punjabi_2 += "\n" + pun_TT.getString("akhar");
                        }
                        unicode += "\n" + pun_TT.getString("unicode");

                        //transliteration
                        JSONObject eng_Ti = line.getJSONObject("transliteration");
                        // eglish gathers the English transliteration and hindi gathers the
                        // Devanagari transliteration. Both are newline-separated like the other
                        // accumulators.
                        JSONObject ETT = eng_Ti.getJSONObject("english");
                        if(i==0) {
                            eglish += ETT.getString("text");
                        }
                        else {
                            eglish += "\n" + ETT.getString("text");
                        }

                        JSONObject hun_Ti = eng_Ti.getJSONObject("devanagari");
                        if(i==0){
                            hindi += hun_Ti.getString("text") ;
                        }
                        else {
                            hindi += "\n" + hun_Ti.getString("text");
                        }

                        // The same details object is updated on every pass. After the last pass it
                        // holds the fully joined strings.
                        details.SetGurmukhi(larivaar);
                        details.SetEngTrans(pun);
                        details.SetPunTrans(punjabi_2);
                        details.SetEngTransliteration(eglish);
                        details.set_Larivaar(eng);
                        details.SetUnicode(gurmukhi);
                        details.SetPunUnicode(unicode);
                        details.setHindu_unicode(hindi);

                        // details is added only on the last pass, so new_hukamnaama ends with
                        // exactly one record when there are lines. An empty array leaves
                        // new_hukamnaama empty.
                        if (i == jsonArray.length() - 1) {
                            new_hukamnaama.add(details);
                        }
                        // Each per-line record copies the unjoined strings of this line plus the
                        // writer fields. It carries no page number, dates, source or raag.
                        Hukamnaama_Details tempdeatils = new Hukamnaama_Details();
                        tempdeatils.SetGurmukhi(gurm.getString("akhar"));
                        tempdeatils.SetEngTransliteration(ETT.getString("text"));
                        tempdeatils.SetPunUnicode(pun_TT.getString("unicode"));
                        tempdeatils.SetPunTrans(pun_TT.getString("akhar"));
                        tempdeatils.SetEngTrans(eng_T.getString("default"));
                        tempdeatils.SetUnicode(gurm.getString("unicode"));
                        tempdeatils.set_Larivaar(lar.getString("akhar"));
                        tempdeatils.setHindu_unicode(hun_Ti.getString("text"));
                        tempdeatils.SetWriterID(writerid);
                        tempdeatils.SetWriter(writer);
                        tempdeatils.SetWriterPun(writer_unicode);

                        new_hukamnaama_line.add(tempdeatils);
                    }


                    // The fields are swapped and the adapters notified inside one main-thread
                    // task. An adapter therefore never binds from a list that the worker thread is
                    // still filling.
                    mactivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            list_hukamnaama = new_hukamnaama;
                            list_hukamnaama_line = new_hukamnaama_line;
                            // The adapter still attached from the previous load is notified first.
                            // When the new lists hold data, it is then replaced below.
                            if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
                            // When there are no records the task stops here. The loader, the
                            // hidden list and the refresh spinner are then left as they were.
                            if (list_hukamnaama != null) {
                                if (list_hukamnaama.size() > 0) {

                                    if (sPref.showInfoInPunjabi()){
                                        txtToday.setText(todayData_p);
                                    }else {
                                        txtToday.setText(todayData);
                                    }

                                    // Only a today request updates the date labels in the options
                                    // panel. After an older date is picked, those labels keep the
                                    // dates from the last today load.
                                    if (today) {

                                        try {

                                            Hukamnaama_Details details = list_hukamnaama.get(0);
                                            String dateEng = details.get_Geor_Date() + " " + details.get_Geor_Mnth() + " " + details.get_Geor_Year() + "," + details.get_Geor_Day();
                                            txtDateEngOp.setText(dateEng);

                                            String dateDE = details.get_Nank_Date_P() + " " + details.get_Nank_Month_P() + " " + details.get_Nank_Year_P() + "," + details.get_Nank_Day_P();
                                            txtDateDesiOp.setText(dateDE);

                                            String dateDEE = details.get_Nank_Date_E() + " " + details.get_Nank_Month_E() + " " + details.get_Nank_Year_E() + "," + details.get_Nank_Day_E();
                                            txtDateDesiEngOp.setText(dateDEE);
                                        } catch (Exception e) {
                                            Log.e(TAG, e.toString());
                                        }

                                    }
                                    // The list is shown again and the loader hidden. The date
                                    // listener had swapped them before making the request.
                                    recyclerView.setVisibility(View.VISIBLE);
                                    avLoadingIndicatorView.setVisibility(View.GONE);
                                    // A new adapter is created on each load that has data. The
                                    // line-by-line preference picks LineAdapter, and any other
                                    // mode picks StationsListAdapter, whose bind also applies
                                    // paragraph mode.
                                    if (sPref.getLineByLine()) {
                                        lineAdapter = new LineAdapter();
                                        recyclerView.setAdapter(lineAdapter);
                                        lineAdapter.notifyDataSetChanged();
                                    } else {
                                        stationsListAdapter = new StationsListAdapter();
                                        recyclerView.setAdapter(stationsListAdapter);
                                        stationsListAdapter.notifyDataSetChanged();
                                    }

                                    // The spinner is stopped only on this path and in
                                    // showLoadFailed.
                                    refreshLayout.setRefreshing(false);
                                }
                            }
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                    showLoadFailed();
                }
            }
        });

    }


    /**
     * Hides the loader, shows the list and stops the spinner, all on the main thread. The list and
     * the header strings still hold whatever the last successful load left.
     */
    private void showLoadFailed() {
        mactivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                avLoadingIndicatorView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                refreshLayout.setRefreshing(false);
                // Before any successful load both header strings are null, and setText(null)
                // leaves the TextView empty.
                txtToday.setText(sPref.showInfoInPunjabi() ? todayData_p : todayData);
                Toast.makeText(mactivity, "Hukamnaama cannot be loaded", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Keeps the stations whose category id matches any entry of Constant.radioCats, ignoring case,
     * in their input order. The inner break adds each station at most once, even when its id
     * appears twice in radioCats. For ids A, X and B with radioCats {a, b}, the result is A then
     * B.
     */
    private List<Model_Stations> SortList(List<Model_Stations> list) {

        List<Model_Stations> t_list = new ArrayList<>();

        for (int i=0;i<list.size();i++){
            for (int j=0;j<Constant.radioCats.length;j++){
                if (list.get(i).getCat_id().equalsIgnoreCase(Constant.radioCats[j])){
                    t_list.add(list.get(i));
                    break;
                }
            }
        }

        return t_list;
    }


    @Override
    public void onRefresh() {
        // Always reloads today's hukamnama, even when an older date is on screen. CallApi's
        // main-thread block or showLoadFailed stops the spinner started here.
        refreshLayout.setRefreshing(true);
        CallApi(true, "");
    }


    /**
     * An AsyncTask that calls CallApi from a background thread and then attaches a fresh
     * StationsListAdapter. The old flag is passed as CallApi's today argument. CallApi only
     * enqueues the request, so doInBackground returns before any response arrives, and
     * onPostExecute works with whatever lists are already loaded.
     */
    class calla extends AsyncTask<Void, Void, Void> {
        String time;
        boolean old;

        @Override
        protected Void doInBackground(Void... voids) {
            CallApi(old, time);
            return null;
        }

        public calla(boolean old, String time) {
            this.old = old;
            this.time = time;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (list_hukamnaama != null) {
                if (list_hukamnaama.size() > 0) {

                    if (sPref.showInfoInPunjabi()){
                        txtToday.setText(todayData_p);
                    }else {
                        txtToday.setText(todayData);
                    }

                    recyclerView.setVisibility(View.VISIBLE);
                    avLoadingIndicatorView.setVisibility(View.GONE);
                    stationsListAdapter = new StationsListAdapter();
                    recyclerView.setAdapter(stationsListAdapter);
                    stationsListAdapter.notifyDataSetChanged();
                    refreshLayout.setRefreshing(false);
                }
            }
        }
    }

    /**
     * A RecyclerView adapter with one row per entry of list_hukamnaama_line. Every bind re-reads
     * the display preferences, so notifyDataSetChanged alone applies a changed setting to every
     * visible row.
     */
    public class LineAdapter extends RecyclerView.Adapter<LineAdapter.StationViewHolder> {

        List<Model_Stations> list, temp;

        LineAdapter() {
        }

        @Override
        public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ang_row, parent, false);
            StationViewHolder pvh = new StationViewHolder(v);
            return pvh;
        }

        @Override
        public void onBindViewHolder(StationViewHolder holder, final int position) {

            // Fonts are set on every bind because a recycled view can come back for any row.
            holder.tv_pun.setTypeface(custom_font);
            holder.tv_Hindi.setTypeface(hindi_font);

            holder.tv_Ang.setTextColor(text_color);
            holder.tv_Eng_main.setTextColor(text_color);
            // The Larivaar preference picks which Gurmukhi form fills the main line: the larivaar
            // text when on, the gurmukhi akhar text when off.
            if (sPref.GetHukamLarivaar()) {
                holder.tv_Ang.setText(list_hukamnaama_line.get(position).get_Larivaar());
            } else {
                holder.tv_Ang.setText(list_hukamnaama_line.get(position).getGurmukhi());
            }
            holder.tv_pun.setText(list_hukamnaama_line.get(position).getPunTrans());
            holder.tv_eng.setText(list_hukamnaama_line.get(position).getEngTran());
            holder.tv_Eng_main.setText(list_hukamnaama_line.get(position).getEngTransliteration());
            holder.tv_Hindi.setText(list_hukamnaama_line.get(position).getPunTrans());


            //Paragraph mode
            if(sPref.getParagraphMode())
            {
                // In paragraph mode every field is set again with its newlines deleted.
                // StationsListAdapter replaces newlines with spaces instead.
                Log.e("Fragment Hukamnaama", "Line by Line is equal to FALSE");
                if (sPref.GetHukamLarivaar()) {
                    holder.tv_Ang.setText(list_hukamnaama_line.get(position).get_Larivaar().replace("\n",""));
                } else {
                    holder.tv_Ang.setText(list_hukamnaama_line.get(position).getGurmukhi().replace("\n",""));
                }
                holder.tv_pun.setText(list_hukamnaama_line.get(position).getPunTrans().replace("\n",""));
                holder.tv_eng.setText(list_hukamnaama_line.get(position).getEngTran().replace("\n",""));
                holder.tv_Eng_main.setText(list_hukamnaama_line.get(position).getEngTransliteration().replace("\n",""));
                holder.tv_Hindi.setText(list_hukamnaama_line.get(position).getPunTrans().replace("\n",""));
            }

            // GetHukamEng controls the transliteration view tv_Eng_main. GetHukamEng1, further
            // down, controls the English translation view tv_eng.
            if (sPref.GetHukamEng()) {
                holder.tv_Eng_main.setVisibility(View.VISIBLE);
            } else {
                holder.tv_Eng_main.setVisibility(View.GONE);
            }

            // tv_P and tv_T are shown or hidden here together with their texts. The last two
            // statements of this method then hide them in every case.
            if (sPref.GetHukamPun()) {
                holder.tv_pun.setVisibility(View.VISIBLE);
                holder.tv_P.setVisibility(View.VISIBLE);
            } else {
                holder.tv_P.setVisibility(View.GONE);
                holder.tv_pun.setVisibility(View.GONE);
            }

            if (sPref.GetHukamEng1()) {
                holder.tv_T.setVisibility(View.VISIBLE);
                holder.tv_eng.setVisibility(View.VISIBLE);
            } else {
                holder.tv_T.setVisibility(View.GONE);
                holder.tv_eng.setVisibility(View.GONE);
            }

            if (sPref.GetHukamHindi()) {
                holder.tv_Hindi.setVisibility(View.VISIBLE);
            } else {
                holder.tv_Hindi.setVisibility(View.GONE);
            }

            // When the shabad-language preference is true, the main line uses custom_font; when it
            // is false, it uses hindi_font.
            if (sPref.getHukamnaamaLangDefault()) {
                holder.tv_Ang.setTypeface(custom_font);
            } else {
                holder.tv_Ang.setTypeface(hindi_font);
            }

            // The Gurbani line uses FontSize, and all four translation and transliteration views
            // share Trans_Font_Size.
            holder.tv_Ang.setTextSize(FontSize);
            holder.tv_Eng_main.setTextSize(Trans_Font_Size);
            holder.tv_eng.setTextSize(Trans_Font_Size);
            holder.tv_Hindi.setTextSize(Trans_Font_Size);
            holder.tv_pun.setTextSize(Trans_Font_Size);

            holder.tv_P.setVisibility(View.GONE);
            holder.tv_T.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            // The count is zero until the first successful load assigns the list, so binding never
            // starts against a null list.
            return list_hukamnaama_line == null ? 0 : list_hukamnaama_line.size();

        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        /**
         * Holds the views of one ang_row row. The listeners attached here stay with the view when
         * it is rebound to other rows. That causes no mix-up, because they touch only fragment
         * fields and never the row's position.
         */
        public class StationViewHolder extends RecyclerView.ViewHolder {
            TextView tv_Ang, tv_eng, tv_Eng_main, tv_pun, tv_P, tv_T, tv_Hindi,tv_L;
            LinearLayout relative_list;

            public StationViewHolder(View itemView) {
                super(itemView);

                tv_Ang = itemView.findViewById(R.id.tv_Gurmukhi);
                tv_eng = itemView.findViewById(R.id.tv_Eng);
                tv_pun = itemView.findViewById(R.id.tv_Pun);
                tv_Eng_main = itemView.findViewById(R.id.tv_English);
                tv_Hindi = itemView.findViewById(R.id.tv_Hindi);
                tv_P = itemView.findViewById(R.id.tv_P);
                tv_T = itemView.findViewById(R.id.tv_T);
                tv_L = itemView.findViewById(R.id.tv_L);
                relative_list = itemView.findViewById(R.id.relative_list);

                // Returning false leaves the touch unconsumed, so the view's normal handling still
                // runs after the overlay is hidden.
                tv_Ang.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        DialogOptions.setVisibility(View.GONE);

                        return false;
                    }
                });
                tv_eng.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {


                        DialogOptions.setVisibility(View.GONE);

                        return false;
                    }
                });
                tv_pun.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        DialogOptions.setVisibility(View.GONE);

                        return false;
                    }
                });
                tv_Hindi.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        DialogOptions.setVisibility(View.GONE);

                        return false;
                    }
                });

                // A long press on the row opens the share panel. Returning true marks the long
                // press as handled, so no click follows it.
                relative_list.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        relative_share.setVisibility(View.VISIBLE);
                        relative_share.startAnimation(bottomUp);
                        return true;
                    }
                });

            }

        }
    }


    /**
     * An adapter over list_hukamnaama, which holds at most one record. It therefore shows the
     * whole shabad as a single row, with each layer's lines separated by newlines.
     */
    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.StationViewHolder> {

        List<Model_Stations> list, temp;

        StationsListAdapter() {
        }

        @Override
        public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ang_row, parent, false);
            StationViewHolder pvh = new StationViewHolder(v);
            return pvh;
        }

        @Override
        public void onBindViewHolder(StationViewHolder holder, final int position) {

            // Fonts, colours, texts, visibility and sizes are all set on every bind, following the
            // same preferences as LineAdapter.
            holder.tv_pun.setTypeface(custom_font);
            holder.tv_Hindi.setTypeface(hindi_font);

            holder.tv_Ang.setTextColor(text_color);
            holder.tv_Eng_main.setTextColor(text_color);
            if (sPref.GetHukamLarivaar()) {
                holder.tv_Ang.setText(list_hukamnaama.get(position).get_Larivaar());
            } else {
                holder.tv_Ang.setText(list_hukamnaama.get(position).getGurmukhi());
            }
            holder.tv_pun.setText(list_hukamnaama.get(position).getPunTrans());
            holder.tv_eng.setText(list_hukamnaama.get(position).getEngTran());
            holder.tv_Eng_main.setText(list_hukamnaama.get(position).getEngTransliteration());
            holder.tv_Hindi.setText(list_hukamnaama.get(position).getPunTrans());


            //Paragraph mode
            if(sPref.getParagraphMode())
            {
                // Paragraph mode turns the joined lines into one flowing paragraph by replacing
                // each newline with a space, so "a\nb" is shown as "a b".
                Log.e("Fragment Hukamnaama", "Line by Line is equal to FALSE");
                if (sPref.GetHukamLarivaar()) {
                    holder.tv_Ang.setText(list_hukamnaama.get(position).get_Larivaar().replace("\n"," "));
                } else {
                    holder.tv_Ang.setText(list_hukamnaama.get(position).getGurmukhi().replace("\n"," "));
                }
                holder.tv_pun.setText(list_hukamnaama.get(position).getPunTrans().replace("\n"," "));
                holder.tv_eng.setText(list_hukamnaama.get(position).getEngTran().replace("\n"," "));
                holder.tv_Eng_main.setText(list_hukamnaama.get(position).getEngTransliteration().replace("\n"," "));
                holder.tv_Hindi.setText(list_hukamnaama.get(position).getPunTrans().replace("\n"," "));
            }

            // Each layer's visibility follows its own preference. Unlike LineAdapter, the labels
            // tv_P and tv_T keep the state set here.
            if (sPref.GetHukamEng()) {
                holder.tv_Eng_main.setVisibility(View.VISIBLE);
            } else {
                holder.tv_Eng_main.setVisibility(View.GONE);
            }

            if (sPref.GetHukamPun()) {
                holder.tv_pun.setVisibility(View.VISIBLE);
                holder.tv_P.setVisibility(View.VISIBLE);
            } else {
                holder.tv_P.setVisibility(View.GONE);
                holder.tv_pun.setVisibility(View.GONE);
            }

            if (sPref.GetHukamEng1()) {
                holder.tv_T.setVisibility(View.VISIBLE);
                holder.tv_eng.setVisibility(View.VISIBLE);
            } else {
                holder.tv_T.setVisibility(View.GONE);
                holder.tv_eng.setVisibility(View.GONE);
            }

            if (sPref.GetHukamHindi()) {
                holder.tv_Hindi.setVisibility(View.VISIBLE);
            } else {
                holder.tv_Hindi.setVisibility(View.GONE);
            }

            if (sPref.getHukamnaamaLangDefault()) {
                holder.tv_Ang.setTypeface(custom_font);
            } else {
                holder.tv_Ang.setTypeface(hindi_font);
            }

            holder.tv_Ang.setTextSize(FontSize);
            holder.tv_Eng_main.setTextSize(Trans_Font_Size);
            holder.tv_eng.setTextSize(Trans_Font_Size);
            holder.tv_Hindi.setTextSize(Trans_Font_Size);
            holder.tv_pun.setTextSize(Trans_Font_Size);
        }

        @Override
        public int getItemCount() {
            // The count is zero until the first successful load. After that it is one, or zero
            // when the response had no lines.
            return list_hukamnaama == null ? 0 : list_hukamnaama.size();

        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        public class StationViewHolder extends RecyclerView.ViewHolder {
            TextView tv_Ang, tv_eng, tv_Eng_main, tv_pun, tv_P, tv_T, tv_Hindi,tv_L;
            LinearLayout relative_list;

            public StationViewHolder(View itemView) {
                super(itemView);

                tv_Ang = itemView.findViewById(R.id.tv_Gurmukhi);
                tv_eng = itemView.findViewById(R.id.tv_Eng);
                tv_pun = itemView.findViewById(R.id.tv_Pun);
                tv_Eng_main = itemView.findViewById(R.id.tv_English);
                tv_Hindi = itemView.findViewById(R.id.tv_Hindi);
                tv_P = itemView.findViewById(R.id.tv_P);
                tv_T = itemView.findViewById(R.id.tv_T);
                tv_L = itemView.findViewById(R.id.tv_L);
                relative_list = itemView.findViewById(R.id.relative_list);

                // Besides hiding the overlay, a touch on any text in the row slides down whichever
                // of the three bottom panels is open.
                tv_Ang.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {

                        DialogOptions.setVisibility(View.GONE);

                        if (linearDesiDate.getVisibility() == View.VISIBLE) {
                            linearDesiDate.startAnimation(bottomDown);
                            linearDesiDate.setVisibility(View.GONE);
                        }
                        if (relative_share.getVisibility() == View.VISIBLE) {
                            relative_share.startAnimation(bottomDown);
                            relative_share.setVisibility(View.GONE);
                        }
                        if (linearHukamOptions.getVisibility() == View.VISIBLE) {
                            linearHukamOptions.startAnimation(bottomDown);
                            linearHukamOptions.setVisibility(View.GONE);
                        }
                        return false;
                    }
                });
                tv_eng.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {


                        DialogOptions.setVisibility(View.GONE);

                        if (linearDesiDate.getVisibility() == View.VISIBLE) {
                            linearDesiDate.startAnimation(bottomDown);
                            linearDesiDate.setVisibility(View.GONE);
                        }
                        if (relative_share.getVisibility() == View.VISIBLE) {
                            relative_share.startAnimation(bottomDown);
                            relative_share.setVisibility(View.GONE);
                        }
                        if (linearHukamOptions.getVisibility() == View.VISIBLE) {
                            linearHukamOptions.startAnimation(bottomDown);
                            linearHukamOptions.setVisibility(View.GONE);
                        }
                        return false;
                    }
                });
                tv_pun.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        DialogOptions.setVisibility(View.GONE);

                        if (linearDesiDate.getVisibility() == View.VISIBLE) {
                            linearDesiDate.startAnimation(bottomDown);
                            linearDesiDate.setVisibility(View.GONE);
                        }
                        if (relative_share.getVisibility() == View.VISIBLE) {
                            relative_share.startAnimation(bottomDown);
                            relative_share.setVisibility(View.GONE);
                        }
                        if (linearHukamOptions.getVisibility() == View.VISIBLE) {
                            linearHukamOptions.startAnimation(bottomDown);
                            linearHukamOptions.setVisibility(View.GONE);
                        }
                        return false;
                    }
                });
                tv_Hindi.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        DialogOptions.setVisibility(View.GONE);
                        if (linearDesiDate.getVisibility() == View.VISIBLE) {
                            linearDesiDate.startAnimation(bottomDown);
                            linearDesiDate.setVisibility(View.GONE);
                        }
                        if (relative_share.getVisibility() == View.VISIBLE) {
                            relative_share.startAnimation(bottomDown);
                            relative_share.setVisibility(View.GONE);
                        }
                        if (linearHukamOptions.getVisibility() == View.VISIBLE) {
                            linearHukamOptions.startAnimation(bottomDown);
                            linearHukamOptions.setVisibility(View.GONE);
                        }
                        return false;
                    }
                });

                // A long press opens the share panel and closes the date and options panels,
                // leaving only the share panel on screen.
                relative_list.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        relative_share.setVisibility(View.VISIBLE);
                        relative_share.startAnimation(bottomUp);
                        if (linearDesiDate.getVisibility() == View.VISIBLE) {
                            linearDesiDate.startAnimation(bottomDown);
                            linearDesiDate.setVisibility(View.GONE);
                        }
                        if (linearHukamOptions.getVisibility() == View.VISIBLE) {
                            linearHukamOptions.startAnimation(bottomDown);
                            linearHukamOptions.setVisibility(View.GONE);
                        }
                        return true;
                    }
                });

            }

        }
    }

    /**
     * A BaseAdapter for a ListView with one view per line. It binds the same fields as
     * LineAdapter, without the paragraph-mode branch and without row listeners.
     */
    public class LineByLineAdapter extends BaseAdapter {

        /**
         * The inflater is built from mactivity when the adapter is constructed, so the fragment
         * must already be attached.
         */
        LayoutInflater inflater = (LayoutInflater) mactivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Context context;


        @Override
        public int getCount() {
            // getCount and getViewTypeCount both read list_hukamnaama_line directly, so the list
            // must be assigned before this adapter is given to a ListView.
            return list_hukamnaama_line.size();
        }

        @Override
        public Object getItem(int position) {
            return list_hukamnaama_line.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Each position is its own view type, so a ListView hands back a recycled view only for
         * the same position. getViewTypeCount must then equal the item count.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            ViewHolder holder;
            // A view is inflated once per type and its holder stored as the tag. Later calls for
            // that position reuse both.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.ang_row, parent, false);
                holder = new ViewHolder();
                holder.tv_Ang = convertView.findViewById(R.id.tv_Gurmukhi);
                holder.tv_eng = convertView.findViewById(R.id.tv_Eng);
                holder.tv_pun = convertView.findViewById(R.id.tv_Pun);
                holder.tv_Eng_main = convertView.findViewById(R.id.tv_English);
                holder.tv_Hindi = convertView.findViewById(R.id.tv_Hindi);
                holder.tv_P = convertView.findViewById(R.id.tv_P);
                holder.tv_T = convertView.findViewById(R.id.tv_T);
                holder.tv_L = convertView.findViewById(R.id.tv_L);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tv_pun.setTypeface(custom_font);
            holder.tv_Hindi.setTypeface(hindi_font);

            holder.tv_Ang.setTextColor(text_color);
            holder.tv_Eng_main.setTextColor(text_color);
            if (sPref.GetHukamLarivaar()) {
                holder.tv_Ang.setText(list_hukamnaama_line.get(position).get_Larivaar());
            } else {
                holder.tv_Ang.setText(list_hukamnaama_line.get(position).getGurmukhi());
            }
            holder.tv_pun.setText(list_hukamnaama_line.get(position).getPunTrans());
            holder.tv_eng.setText(list_hukamnaama_line.get(position).getEngTran());
            holder.tv_Eng_main.setText(list_hukamnaama_line.get(position).getEngTransliteration());
            holder.tv_Hindi.setText(list_hukamnaama_line.get(position).getPunTrans());

            if (sPref.GetHukamEng()) {
                holder.tv_Eng_main.setVisibility(View.VISIBLE);
            } else {
                holder.tv_Eng_main.setVisibility(View.GONE);
            }

            if (sPref.GetHukamPun()) {
                holder.tv_pun.setVisibility(View.VISIBLE);
                holder.tv_P.setVisibility(View.VISIBLE);
            } else {
                holder.tv_P.setVisibility(View.GONE);
                holder.tv_pun.setVisibility(View.GONE);
            }

            if (sPref.GetHukamEng1()) {
                holder.tv_T.setVisibility(View.VISIBLE);
                holder.tv_eng.setVisibility(View.VISIBLE);
            } else {
                holder.tv_T.setVisibility(View.GONE);
                holder.tv_eng.setVisibility(View.GONE);
            }

            if (sPref.GetHukamHindi()) {
                holder.tv_Hindi.setVisibility(View.VISIBLE);
            } else {
                holder.tv_Hindi.setVisibility(View.GONE);
            }

            if (sPref.getHukamnaamaLangDefault()) {
                holder.tv_Ang.setTypeface(custom_font);
            } else {
                holder.tv_Ang.setTypeface(hindi_font);
            }

            holder.tv_Ang.setTextSize(FontSize);
            holder.tv_Eng_main.setTextSize(Trans_Font_Size);
            holder.tv_eng.setTextSize(Trans_Font_Size);
            holder.tv_Hindi.setTextSize(Trans_Font_Size);
            holder.tv_pun.setTextSize(Trans_Font_Size);

            return convertView;
        }

        public class ViewHolder {
            TextView tv_Ang, tv_eng, tv_Eng_main, tv_pun, tv_P, tv_T, tv_Hindi,tv_L;

        }
    }

    /**
     * Builds a plain-text share message. It starts with a header, then adds each record's unicode
     * Gurbani, getShreUnicode text and English translation, and ends with the app name and a store
     * link built from the package name.
     */
    private String Share(List<Hukamnaama_Details> list_hukamnaama) {

        // Addpos ends at the first record whose writer is non-empty, and that record's writer goes
        // into the header.
        int Addpos = 0;
        for (Addpos = 0; Addpos < list_hukamnaama.size(); Addpos++) {
            if (list_hukamnaama.get(Addpos).getWriter().length() > 0) {
                break;
            }
        }
        String writer = list_hukamnaama.get(Addpos).getWriter();

        // The page number is always taken from the first record.
        int pageno = list_hukamnaama.get(0).getPage_no();

        // The label is "Raag " for pages 14 to 1354 and for pages from 1429 upward, and "Baani "
        // otherwise. Page 700 gives Raag, page 1400 gives Baani, page 5 gives Baani, and page 1429
        // gives Raag.
        String message = "";
        if (pageno >= 14) {
            if (pageno <= 1354 || pageno >= 1429) {
                message = "Raag ";
            } else {
                message = "Baani ";
            }
        } else {
            message = "Baani ";
        }
        message = message + list_hukamnaama.get(0).getRaagEng() + " - ";
        message +=  writer + " - Ang " + pageno + " (Shri Guru Granth Sahib)";

        // Every record contributes three newline-prefixed parts in a fixed order, whatever the
        // display preferences are.
        for (int i = 0; i < list_hukamnaama.size(); i++) {
            message += "\n" + list_hukamnaama.get(i).getUnicode() + "\n" + list_hukamnaama.get(i).getShreUnicode() + list_hukamnaama.get(i).getEngTran();
        }

        message += "\n\n" + "This Shabad is Shared via:\n";
        // Html.fromHtml turns the markup around the app name into a Spanned. Joining it with a
        // String keeps only its plain text.
        Spanned spnned = Html.fromHtml("<b>" + getResources().getString(R.string.app_name) + "</b");

        String text = spnned + "\n";
        text += "https://play.google.com/store/apps/details?id=" + mactivity.getApplicationContext().getPackageName();
        message += text;

        return message;
    }


    /**
     * Creates the drawer toggle, registers it as a drawer listener and fills lv_drawer with the
     * settings rows. The indicator is then disabled, so the drawer opens from btnSettings rather
     * than from a toolbar icon.
     */
    public void SetupDrawer() {

        drawerToggle = setupDrawerToggle();
        AddListener();
        adapter = new SettingDrawerAdapter(mactivity);
        lv_drawer.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        //setting Nav drawer toggle icon

        drawerToggle.setDrawerIndicatorEnabled(false);
    }

    /**
     * The toggle is bound to this fragment's own drawer layout and Toolbar, not to the host's.
     */
    private ActionBarDrawerToggle setupDrawerToggle() {

        return new ActionBarDrawerToggle(mactivity, drawerlayout, Toolbar,
                R.string.drawer_open, R.string.drawer_close);
    }

    /**
     * The toggle must be registered as a listener to follow the drawer's open and close state.
     */
    private void AddListener() {

        drawerlayout.addDrawerListener(drawerToggle);
    }

    /**
     * Forwards configuration changes to the toggle that SetupDrawer created in onCreateView.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }


    /**
     * A dialog of hukamnama actions. The three listening rows set the static category and title
     * and then hand a new Fragment_Stations to HomeActivity. The PDF and image rows check the
     * network first and then ask for confirmation through showAlert.
     */
    private void ShowInfoDialog() {
        final Dialog dialog = new Dialog(mactivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.info_hukam_dialog);

        TextView txtHeader = dialog.findViewById(R.id.txtHeader);
        TextView txtHukam = dialog.findViewById(R.id.txtHukam);
        TextView txtsang = dialog.findViewById(R.id.txtsang);
        TextView txtPdf = dialog.findViewById(R.id.txtPdf);
        TextView txtImg = dialog.findViewById(R.id.txtImg);
        TextView txtVideo = dialog.findViewById(R.id.txtVideo);
        TextView txtKatha = dialog.findViewById(R.id.txtKatha);
        txtHeader.setBackgroundColor(top_color);

        // The static Constant fields are set before Fragment_Stations is created, and the dialog
        // is dismissed before the fragment switch.
        txtHukam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Constant.CAT_ID = "8";
                Constant.STATION_LIST_TITLE = "Hukamnama And Katha -Daily";
                ((HomeActivity) mactivity).CreateFragment(new Fragment_Stations());
            }
        });

        txtsang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Constant.CAT_ID = "8";
                Constant.STATION_LIST_TITLE = "Hukamnama And Katha -Daily";
                ((HomeActivity) mactivity).CreateFragment(new Fragment_Stations());

            }
        });

        txtKatha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Constant.CAT_ID = "8";
                Constant.STATION_LIST_TITLE = "Hukamnama And Katha -Daily";
                ((HomeActivity) mactivity).CreateFragment(new Fragment_Stations());
            }
        });

        // The dialog is dismissed before the network check, so it closes even when there is no
        // connection.
        txtPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (common.isNetworkConnected()) {
                    showAlert(false);
                } else {
                    Toast.makeText(mactivity, "No internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        txtImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (common.isNetworkConnected()) {
                    showAlert(true);
                } else {
                    Toast.makeText(mactivity, "No internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });


        dialog.show();


    }

    /**
     * A confirmation dialog. Yes starts DownloadImage when Image is true and DownloadPdf
     * otherwise, and No only cancels the dialog.
     */
    private void showAlert(final boolean Image) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mactivity);
        builder.setTitle("Confirm...");
        builder.setMessage("Do you want to Download?");
        new Fragment_Hukamnaama_copy();

        // Both tasks get the fragment's activity as their context. They use it for toasts, for the
        // completion dialog and for the OnlineDao they create.
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                if (Image) {//image
                    DownloadImage asyncTask = new DownloadImage(mactivity);
                    asyncTask.execute();
                } else {//pdf
                    DownloadPdf asyncTask = new DownloadPdf(mactivity);
                    asyncTask.execute();
                }
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                dialog.cancel();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Downloads the hukamnama image from the Image_Hukamnama URL into the hukamnama folder on
     * external storage, then offers to view or share it. Its own mactivity field shadows the
     * fragment's field of the same name.
     */
    public class DownloadImage extends AsyncTask<Void, Void, Void> {
        private Context mactivity;
        boolean error = false;
        File file;

        public DownloadImage(Context mactivity) {
            this.mactivity = mactivity;
            // The constructor replaces the fragment's onlineDao with one built from this context,
            // so later CallApi calls use this instance too.
            onlineDao = new OnlineDao(mactivity);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The folder is the external storage root plus path. It is created when it is missing,
            // before the file is created inside it.
            folder = new File(Environment.getExternalStorageDirectory().toString() + path);
            Log.e("Hukmnaama", folder.toString());
            // The name uses the unpadded month and day, so month M and day D give "M-D.gif".
            // Downloads made on the same day of any year therefore name the same file.
            file = new File(folder, new SimpleDateFormat("M-d", Locale.US).format(new Date()) + ".gif");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            // Only an IOException sets error. onPostExecute reads it to choose the toast and to
            // decide whether to show the completion dialog.
            try {
                file.createNewFile();
                Downloader.DownloadFile(onlineDao.Getdata(Constant.Image_Hukamnama).get(0).getUrl(), file, mactivity);
            } catch (IOException e) {
                error = true;
                e.printStackTrace();
            }

            return null;
        }

        /**
         * Runs on the main thread before doInBackground, so the Downloading toast appears before
         * any file work starts.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Toast.makeText(mactivity, "Downloading!! ", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // The completion dialog gets the file's absolute path, and its view and share actions
            // build their URIs from that path.
            if (!error) {
                Toast.makeText(mactivity, "Image downloaded in folder " + file.getAbsolutePath().toString(), Toast.LENGTH_SHORT).show();

                showDownloadComplete(mactivity, true, file.getAbsolutePath().toString());
            } else {
                Toast.makeText(mactivity, "Image cannot be Downloaded", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Follows the same flow as DownloadImage, but with the Pdf_Hukamnama URL and a .pdf file name.
     */
    public class DownloadPdf extends AsyncTask<Void, Void, Void> {
        Context mactivity;
        boolean error = false;
        File file;

        public DownloadPdf(Context mactivity) {
            this.mactivity = mactivity;
            // Like DownloadImage, the constructor replaces the fragment's onlineDao.
            onlineDao = new OnlineDao(mactivity);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + path);
            Log.e("Hukmnaama", folder.toString());
            // Same month-day naming as the image, so one PDF name per calendar day.
            file = new File(folder, new SimpleDateFormat("M-d", Locale.US).format(new Date()) + ".pdf");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            try {
                file.createNewFile();
                // The first stored Pdf_Hukamnama URL is downloaded into the file just created.
                Downloader.DownloadFile(onlineDao.Getdata(Constant.Pdf_Hukamnama).get(0).getUrl(), file, mactivity);
            } catch (IOException e) {
                error = true;
                Log.e("Huknaama fragmenet", e.toString());
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Toast.makeText(mactivity, "Downloading!! ", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            if (!error) {
                Toast.makeText(mactivity, "Pdf downloaded in folder " + file.getAbsolutePath().toString(), Toast.LENGTH_SHORT).show();

                showDownloadComplete(mactivity, false, file.getAbsolutePath().toString());

                Log.e("Fragment_Hukamnama", "Path is== " + file.getAbsolutePath());
            } else {
                Toast.makeText(mactivity, "Pdf cannot be Downloaded", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Lists ten size labels. The shabad flag decides whether the Gurbani size or the translation
     * size is shown and changed. Position i maps to the i-th Constant size, from EsmallFont at 0
     * to SXLargeFont at 9, both in the tick check and in the click handler.
     */
    public class FontAdapter extends BaseAdapter {

        List<String> list;
        LayoutInflater inflater;
        Context context;
        boolean shabad;

        public FontAdapter(Context context, boolean shabad) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this.shabad = shabad;
            PopulateList();
        }

        /**
         * The order of these labels must match the position-to-Constant mapping below and the size
         * names that SettingDrawerAdapter shows.
         */
        void PopulateList() {
            list = new ArrayList<>();
            list.add("Extra Small");
            list.add("Small");
            list.add("Medium");
            list.add("Large");
            list.add("X Large");
            list.add("2X Large");
            list.add("3X Large");
            list.add("4X Large");
            list.add("5X Large");
            list.add("Super Large");
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.font_row, parent, false);
                holder = new ViewHolder();
                holder.tv_item = convertView.findViewById(R.id.tv_item);
                holder.check = convertView.findViewById(R.id.check);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tv_item.setText(list.get(position));
            // The tick is hidden first and shown only on the row whose Constant equals the stored
            // size, so a reused view never keeps an old tick.
            holder.check.setVisibility(View.GONE);

            // With shabad set, the Gurbani size is compared; otherwise, in the else branch, the
            // translation size is.
            if (shabad) {
                if (position == 0) {
                    if (sPref.getHukanaamaFont() == Constant.EsmallFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (position == 1) {
                    if (sPref.getHukanaamaFont() == Constant.smallFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (position == 2) {
                    if (sPref.getHukanaamaFont() == Constant.MedFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (position == 3) {
                    if (sPref.getHukanaamaFont() == Constant.LargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (position == 4) {
                    if (sPref.getHukanaamaFont() == Constant.XLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (position == 5) {
                    if (sPref.getHukanaamaFont() == Constant.TXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (position == 6) {
                    if (sPref.getHukanaamaFont() == Constant.THXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (position == 7) {
                    if (sPref.getHukanaamaFont() == Constant.FXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (position == 8) {
                    if (sPref.getHukanaamaFont() == Constant.FIXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (position == 9) {
                    if (sPref.getHukanaamaFont() == Constant.SXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                }

            } else {//trans font

                if (position == 0) {
                    if (sPref.getHukanaamaTransFont() == Constant.EsmallFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (position == 1) {
                    if (sPref.getHukanaamaTransFont() == Constant.smallFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (position == 2) {
                    if (sPref.getHukanaamaTransFont() == Constant.MedFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (position == 3) {
                    if (sPref.getHukanaamaTransFont() == Constant.LargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (position == 4) {
                    if (sPref.getHukanaamaTransFont() == Constant.XLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (position == 5) {
                    if (sPref.getHukanaamaTransFont() == Constant.TXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (position == 6) {
                    if (sPref.getHukanaamaTransFont() == Constant.THXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (position == 7) {
                    if (sPref.getHukanaamaTransFont() == Constant.FXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (position == 8) {
                    if (sPref.getHukanaamaTransFont() == Constant.FIXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (position == 9) {
                    if (sPref.getHukanaamaTransFont() == Constant.SXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                }
            }

            // A click stores the size, copies it into FontSize or Trans_Font_Size, refreshes both
            // list adapters and the drawer, and slides the panel away. Tapping position 3, for
            // example, stores Constant.LargeFont, and the drawer's size row then reads "Large".
            holder.tv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (shabad) {

                        holder.check.setChecked(true);

                        if (position == 0) {
                            sPref.setHukamnaamaFont(Constant.EsmallFont);
                        } else if (position == 1) {
                            sPref.setHukamnaamaFont(Constant.smallFont);
                        } else if (position == 2) {
                            sPref.setHukamnaamaFont(Constant.MedFont);
                        } else if (position == 3) {
                            sPref.setHukamnaamaFont(Constant.LargeFont);
                        } else if (position == 4) {
                            sPref.setHukamnaamaFont(Constant.XLargeFont);
                        } else if (position == 5) {
                            sPref.setHukamnaamaFont(Constant.TXLargeFont);
                        } else if (position == 6) {
                            sPref.setHukamnaamaFont(Constant.THXLargeFont);
                        } else if (position == 7) {
                            sPref.setHukamnaamaFont(Constant.FXLargeFont);
                        } else if (position == 8) {
                            sPref.setHukamnaamaFont(Constant.FIXLargeFont);
                        } else if (position == 9) {
                            sPref.setHukamnaamaFont(Constant.SXLargeFont);
                        }
                        // The field is read back from the preference, so the next bind uses the
                        // new size without waiting for onResume.
                        FontSize = sPref.getHukanaamaFont();
                        if (lineAdapter != null) lineAdapter.notifyDataSetChanged();


                        if (stationsListAdapter != null) {
                            stationsListAdapter.notifyDataSetChanged();
                        }
                        adapter.notifyDataSetChanged();
                        framePanel.startAnimation(bottomDown);
                        framePanel.setVisibility(View.GONE);
                    } else {//trans font
                        holder.check.setChecked(true);
                        if (position == 0) {
                            sPref.setHukamnaamaTransFont(Constant.EsmallFont);
                        } else if (position == 1) {
                            sPref.setHukamnaamaTransFont(Constant.smallFont);
                        } else if (position == 2) {
                            sPref.setHukamnaamaTransFont(Constant.MedFont);
                        } else if (position == 3) {
                            sPref.setHukamnaamaTransFont(Constant.LargeFont);
                        } else if (position == 4) {
                            sPref.setHukamnaamaTransFont(Constant.XLargeFont);
                        } else if (position == 5) {
                            sPref.setHukamnaamaTransFont(Constant.TXLargeFont);
                        } else if (position == 6) {
                            sPref.setHukamnaamaTransFont(Constant.THXLargeFont);
                        } else if (position == 7) {
                            sPref.setHukamnaamaTransFont(Constant.FXLargeFont);
                        } else if (position == 8) {
                            sPref.setHukamnaamaTransFont(Constant.FIXLargeFont);
                        } else if (position == 9) {
                            sPref.setHukamnaamaTransFont(Constant.SXLargeFont);
                        }
                        // The translation size is copied the same way. All four translation and
                        // transliteration views use it on the next bind.
                        Trans_Font_Size = sPref.getHukanaamaTransFont();
                        if (lineAdapter != null) lineAdapter.notifyDataSetChanged();

                        if (stationsListAdapter != null) {
                            stationsListAdapter.notifyDataSetChanged();
                        }
                        adapter.notifyDataSetChanged();
                        framePanel.startAnimation(bottomDown);
                        framePanel.setVisibility(View.GONE);
                    }
                }
            });


            return convertView;
        }

        public class ViewHolder {
            TextView tv_item;
            CheckBox check;
        }
    }

    /**
     * A two-option picker. With _shabad true it sets the shabad language ("Hindi", "Punjabi");
     * otherwise it sets the header info language ("English", "Punjabi"). In both cases position 0
     * stores false and position 1 stores true.
     */
    public class LangAdapter extends BaseAdapter {

        List<String> list;
        LayoutInflater inflater;
        Context context;
        boolean _shabad;

        public LangAdapter(Context context, boolean _shabad) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this._shabad = _shabad;

            PopulateList();
        }

        /**
         * The first label depends on _shabad, so the constructor must set _shabad before calling
         * PopulateList.
         */
        void PopulateList() {
            list = new ArrayList<>();
            list.add(_shabad ? "Hindi" : "English");
            list.add("Punjabi");
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.font_row, parent, false);
                holder = new ViewHolder();
                holder.tv_item = convertView.findViewById(R.id.tv_item);
                holder.check = convertView.findViewById(R.id.check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tv_item.setText(list.get(position));
            holder.check.setVisibility(View.GONE);

            // The tick goes on the option that matches the stored flag: true ticks position 1, and
            // false ticks position 0.
            if (_shabad) {
                if (!sPref.getHukamnaamaLangDefault()) {
                    if (position == 0) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                }
                if (sPref.getHukamnaamaLangDefault()) {
                    if (position == 1) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                }
            } else {
                if (!sPref.showInfoInPunjabi()) {
                    if (position == 0) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                }

                if (sPref.showInfoInPunjabi()) {
                    if (position == 1) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                }
            }


            holder.tv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.check.setChecked(true);

                    // Changing the shabad language rebinds both list adapters, so the main line
                    // switches font at once.
                    if (_shabad) {
                        if (position == 0) {
                            sPref.setHukamnaamaLangDefault(false);
                        } else {
                            sPref.setHukamnaamaLangDefault(true);
                        }
                        if(stationsListAdapter!=null)stationsListAdapter.notifyDataSetChanged();
                        if(lineAdapter!=null)lineAdapter.notifyDataSetChanged();
                    } else {
                        // Changing the info language rewrites the header at once from the matching
                        // stored string.
                        if (position == 0) {
                            sPref.setInfoinPunjabi(false);
                            txtToday.setText(todayData);
                        } else if (position == 1) {
                            sPref.setInfoinPunjabi(true);
                            txtToday.setText(todayData_p);

                        }
                    }

                    // The drawer adapter is notified so that rows 7 and 9 show the new language
                    // names.
                    adapter.notifyDataSetChanged();
                    framePanel.startAnimation(bottomDown);
                    framePanel.setVisibility(View.GONE);
                }
            });

            return convertView;
        }

        public class ViewHolder {
            TextView tv_item;
            CheckBox check;
        }
    }

    /**
     * Chooses between paragraph, line-by-line and default display. The choice is stored as two
     * preference flags, and default means both flags are false.
     */
    public class ModeAdapter extends BaseAdapter {

        List<String> list;
        LayoutInflater inflater;
        Context context;


        public ModeAdapter(Context context) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;

            PopulateList();
        }

        void PopulateList() {
            list = new ArrayList<>();
            list.add("Paragraph Mode");
            list.add("Line By Line Mode");
            list.add("Default");
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.font_row, parent, false);
                holder = new ViewHolder();
                holder.tv_item = convertView.findViewById(R.id.tv_item);
                holder.check = convertView.findViewById(R.id.check);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tv_item.setText(list.get(position));
            holder.check.setVisibility(View.GONE);

            // The ticks follow the flags: line-by-line ticks position 1, paragraph ticks position
            // 0, and both flags false ticks position 2.
            if (sPref.getLineByLine()) {
                if (position == 1) {
                    holder.check.setVisibility(View.VISIBLE);
                    holder.check.setChecked(true);
                }
            }
            if (sPref.getParagraphMode()) {
                if (position == 0) {
                    holder.check.setVisibility(View.VISIBLE);
                    holder.check.setChecked(true);
                }
            }

            // Only the default row checks both flags, so it is ticked exactly when neither mode
            // flag is set.
            if(sPref.getParagraphMode() == false && sPref.getLineByLine() == false){
                if(position == 2){
                    holder.check.setVisibility(View.VISIBLE);
                    holder.check.setChecked(true);
                }
            }


            // Each branch sets both flags, so at most one mode is ever stored as true.
            holder.tv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.check.setChecked(true);
                    // Paragraph and default both use StationsListAdapter and differ only in the
                    // paragraph flag that its bind reads. Line-by-line swaps in LineAdapter. An
                    // existing adapter is reused when there is one; otherwise a new one is made.
                    if (position == 0) {
                        sPref.setParagraphMode(true);
                        sPref.setLineByLine(false);
                        if (stationsListAdapter == null) {
                            stationsListAdapter = new StationsListAdapter();
                        }
                        recyclerView.setAdapter(stationsListAdapter);
                    } else if (position == 1) {
                        sPref.setParagraphMode(false);
                        sPref.setLineByLine(true);
                        if (lineAdapter == null) {
                            lineAdapter = new LineAdapter();
                        }
                        recyclerView.setAdapter(lineAdapter);
                    }else{
                        sPref.setParagraphMode(false);
                        sPref.setLineByLine(false);
                        if (stationsListAdapter == null) {
                            stationsListAdapter = new StationsListAdapter();
                        }
                        recyclerView.setAdapter(stationsListAdapter);
                    }

                    adapter.notifyDataSetChanged();
                    framePanel.startAnimation(bottomDown);
                    framePanel.setVisibility(View.GONE);
                }
            });

            return convertView;
        }

        public class ViewHolder {
            TextView tv_item;
            CheckBox check;
        }
    }

    /**
     * Fills the right-hand settings drawer with ten rows. Positions 0 to 4 are switches for
     * Larivaar and the four text layers, positions 5 to 8 open the size, language and mode panels,
     * and position 9 opens the info-language panel.
     */
    public class SettingDrawerAdapter extends BaseAdapter {

        List<String> list;
        List<String> list_desc;
        LayoutInflater inflater;
        Context context;

        public SettingDrawerAdapter(Context context) {

            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            PopulateList();

        }

        /**
         * list and list_desc are parallel lists with one description per title. The position
         * checks in getView and in the click handlers depend on this exact order.
         */
        void PopulateList() {
            list = new ArrayList<>();

            list.add("Show Larivaar");
            list.add("Transliteration");
            list.add("Punjabi Translation");
            list.add("English Translation");
            list.add("Hindi Translation");
            list.add("Shabad Font Size");
            list.add("Translation Font Size");
            list.add("Shabad Language");
            list.add("Shabad Line Mode");
            list.add("Show Info in Punjabi");

            list_desc = new ArrayList<>();
            list_desc.add("Enable/Disable");
            list_desc.add("Enable Roman English Text");
            list_desc.add("Enable Punjabi Translation");
            list_desc.add("Enable English Translation");
            list_desc.add("Enable Hindi Translation");
            list_desc.add("Font Size");
            list_desc.add("Font Size");
            list_desc.add("Change Language");
            list_desc.add("Paragraph Mode, Line by Line, default");
            list_desc.add("Enable to show top info in Punjabi");
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * One view type per position means a reused row always belongs to its own position. The
         * switch listener left from the last bind therefore still saves to the right preference
         * when setChecked runs below.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View v;
            // A new row view is inflated and its holder stored as the tag. A reused view just
            // returns its holder.
            if (convertView == null) {

                v = inflater.inflate(R.layout.setting_row, parent, false);
                holder = new ViewHolder();
                holder.tv_item = v.findViewById(R.id.tv_item);
                holder.check = v.findViewById(R.id.check);
                holder.tv_desc = v.findViewById(R.id.tv_decs);

                v.setTag(holder);

            } else {
                v = convertView;
                holder = (ViewHolder) v.getTag();
            }
            holder.tv_desc.setText(list_desc.get(position));
            holder.tv_item.setText(list.get(position));
            // Switches are shown by default. Rows 5 to 9, which open panels instead, make them
            // INVISIBLE so they keep their space.
            holder.check.setVisibility(View.VISIBLE);
            if(position == 5|| position ==6 ||position ==7||position ==8){
                holder.check.setVisibility(View.INVISIBLE);
                // Rows 5 and 6 show the current size name in place of the description, matched
                // against the same ten Constant sizes that FontAdapter uses. A stored value
                // matching none of them keeps "Font Size".
                if(position==5){
                    if(sPref.getHukanaamaFont()==Constant.EsmallFont){
                        holder.tv_desc.setText("Extra Small");
                    }else if(sPref.getHukanaamaFont()==Constant.smallFont){
                        holder.tv_desc.setText("Small");
                    }else if(sPref.getHukanaamaFont()==Constant.MedFont){
                        holder.tv_desc.setText("Medium");
                    }else if(sPref.getHukanaamaFont()==Constant.LargeFont){
                        holder.tv_desc.setText("Large");
                    }else if(sPref.getHukanaamaFont()==Constant.XLargeFont){
                        holder.tv_desc.setText("X Large");
                    }else if(sPref.getHukanaamaFont()==Constant.TXLargeFont){
                        holder.tv_desc.setText("2X Large");
                    }else if(sPref.getHukanaamaFont()==Constant.THXLargeFont){
                        holder.tv_desc.setText("3X Large");
                    }else if(sPref.getHukanaamaFont()==Constant.FXLargeFont){
                        holder.tv_desc.setText("4X Large");
                    }else if(sPref.getHukanaamaFont()==Constant.FIXLargeFont){
                        holder.tv_desc.setText("5X Large");
                    }else if(sPref.getHukanaamaFont()==Constant.SXLargeFont){
                        holder.tv_desc.setText("Super Large");
                    }
                }else if(position == 6){
                    if(sPref.getHukanaamaTransFont() ==Constant.EsmallFont){
                        holder.tv_desc.setText("Extra Small");
                    }else if(sPref.getHukanaamaTransFont()==Constant.smallFont){
                        holder.tv_desc.setText("Small");
                    }else if(sPref.getHukanaamaTransFont()==Constant.MedFont){
                        holder.tv_desc.setText("Medium");
                    }else if(sPref.getHukanaamaTransFont()==Constant.LargeFont){
                        holder.tv_desc.setText("Large");
                    }else if(sPref.getHukanaamaTransFont()==Constant.XLargeFont){
                        holder.tv_desc.setText("X Large");
                    }else if(sPref.getHukanaamaTransFont()==Constant.TXLargeFont){
                        holder.tv_desc.setText("2X Large");
                    }else if(sPref.getHukanaamaTransFont()==Constant.THXLargeFont){
                        holder.tv_desc.setText("3X Large");
                    }else if(sPref.getHukanaamaTransFont()==Constant.FXLargeFont){
                        holder.tv_desc.setText("4X Large");
                    }else if(sPref.getHukanaamaTransFont()==Constant.FIXLargeFont){
                        holder.tv_desc.setText("5X Large");
                    }else if(sPref.getHukanaamaTransFont()==Constant.SXLargeFont){
                        holder.tv_desc.setText("Super Large");
                    }
                }else if(position == 8){
                    // Line-by-line is checked first, so if both flags were ever set, this row
                    // would read "Line By Line".
                    if (sPref.getLineByLine()) {
                        holder.tv_desc.setText("Line By Line");
                    } else if(sPref.getParagraphMode()){
                        holder.tv_desc.setText("Paragraph Mode");
                    }else{
                        holder.tv_desc.setText("Default");
                    }
                }
            }
            // Row 9 names the current info language instead of showing a switch.
            if(position == 9){
                holder.check.setVisibility(View.INVISIBLE);

                if(sPref.showInfoInPunjabi()){
                    holder.tv_desc.setText("Punjabi");
                }else{
                    holder.tv_desc.setText("English");
                }
            }

            // Rows 0 to 4 mirror their preferences onto the switch. This runs before the new
            // listener is attached.
            if (position == 0) {
                if (sPref.GetHukamLarivaar()) {
                    holder.check.setChecked(true);
                } else {
                    holder.check.setChecked(false);
                }
            }
            if (position == 1) {
                if (sPref.GetHukamEng()) {
                    holder.check.setChecked(true);
                } else {
                    holder.check.setChecked(false);
                }
            }
            if (position == 2) {
                if (sPref.GetHukamPun()) {
                    holder.check.setChecked(true);
                } else {
                    holder.check.setChecked(false);
                }
            }
            if (position == 3) {
                if (sPref.GetHukamEng1()) {
                    holder.check.setChecked(true);
                } else {
                    holder.check.setChecked(false);
                }
            }
            if (position == 4) {
                if (sPref.GetHukamHindi()) {
                    holder.check.setChecked(true);
                } else {
                    holder.check.setChecked(false);
                }
            }

            // Row 7 names the shabad language: true is Punjabi and false is Hindi, the same
            // meaning that LangAdapter uses.
            if (position == 7) {
                if (sPref.getHukamnaamaLangDefault()) {
                    holder.tv_desc.setText("Punjabi");
                } else {
                    holder.tv_desc.setText("Hindi");
                }
            }
            // Positions 0 to 4 save the switch state to their preference, and the other positions
            // only rebind. Both list adapters are notified, because either one may be the attached
            // adapter.
            holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    if (position == 0) {
                        sPref.SaveHukamLarivaar(isChecked);
                    } else if (position == 1) {
                        sPref.SaveHukamEng(isChecked);
                    } else if (position == 2) {
                        sPref.SaveHukamPun(isChecked);
                    } else if (position == 3) {
                        sPref.SaveHukamEng1(isChecked);
                    } else if (position == 4) {
                        sPref.SaveHukamHindi(isChecked);
                    }
                    if (stationsListAdapter != null) {
                        stationsListAdapter.notifyDataSetChanged();
                    }
                    if (lineAdapter != null) {
                        lineAdapter.notifyDataSetChanged();
                    }
                }
            });

            // A tap on a title in rows 5 to 9 fills listFont with the matching adapter, slides
            // framePanel up and closes the drawer. Taps on other rows do nothing.
            holder.tv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(position==5){
                        txtPanel.setText("Shabad Text Size ");
                        framePanel.setVisibility(View.VISIBLE);
                        framePanel.startAnimation(bottomUp);
                        FontAdapter adapter = new FontAdapter(mactivity, true);
                        listFont.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        drawerlayout.closeDrawer(Gravity.RIGHT);
                    }else if(position==6){
                        txtPanel.setText("Translation Text Size ");
                        framePanel.setVisibility(View.VISIBLE);
                        framePanel.startAnimation(bottomUp);
                        FontAdapter adapter = new FontAdapter(mactivity, false);
                        listFont.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        drawerlayout.closeDrawer(Gravity.RIGHT);
                    }else if(position==7) {
                        txtPanel.setText("Shabad Language");
                        framePanel.setVisibility(View.VISIBLE);
                        framePanel.startAnimation(bottomUp);
                        LangAdapter adapter = new LangAdapter(mactivity,true);
                        listFont.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        drawerlayout.closeDrawer(Gravity.RIGHT);
                    }else if(position == 8){//line mode
                        txtPanel.setText("Select Mode");
                        framePanel.setVisibility(View.VISIBLE);
                        framePanel.startAnimation(bottomUp);
                        ModeAdapter adapter = new ModeAdapter(mactivity);
                        listFont.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        drawerlayout.closeDrawer(Gravity.RIGHT);
                    }else if(position == 9){
                        txtPanel.setText("Info Language");
                        framePanel.setVisibility(View.VISIBLE);
                        framePanel.startAnimation(bottomUp);
                        LangAdapter adapter = new LangAdapter(mactivity,false);
                        listFont.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        drawerlayout.closeDrawer(Gravity.RIGHT);
                    }
                }
            });

            return v;
        }

        public class ViewHolder {
            TextView tv_item, tv_desc;
            Switch check;
        }
    }


    /**
     * Shows either the embedded fragment_container or the toolbar with its header, never both at
     * the same time.
     */
    public void SetFrameVisible(boolean show) {

        if (show) {
            fragment_container.setVisibility(View.VISIBLE);
            Toolbar.setVisibility(View.GONE);
            txtToday.setVisibility(View.GONE);
        } else {
            fragment_container.setVisibility(View.GONE);
            Toolbar.setVisibility(View.VISIBLE);
            txtToday.setVisibility(View.VISIBLE);

        }
    }


    /**
     * A radio dialog for the shabad language that reuses font_dialog. Two of its four buttons are
     * hidden, "small" becomes Punjabi and "Medium" becomes Hindi. Picking one stores the flag,
     * dismisses the dialog and refreshes the drawer and StationsListAdapter.
     */
    private void showDialog() {

        final Dialog dialog = new Dialog(mactivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.font_dialog);
        final RadioButton small = (RadioButton) dialog.findViewById(R.id.small);
        final RadioButton Medium = (RadioButton) dialog.findViewById(R.id.Medium);
        RadioButton large = (RadioButton) dialog.findViewById(R.id.large);
        RadioButton xLarge = (RadioButton) dialog.findViewById(R.id.xlarge);

        TextView font_text = (TextView) dialog.findViewById(R.id.fonttext);
        font_text.setText("Select Language");
        large.setVisibility(View.GONE);
        xLarge.setVisibility(View.GONE);
        small.setText("Punjabi");
        Medium.setText("Hindi");
        TextView txtCancel = dialog.findViewById(R.id.txtCancel);

        // The radio matching the stored flag is checked before the group listener is attached, so
        // this first check does not dismiss the dialog.
        if (sPref.getHukamnaamaLangDefault()) {
            small.setChecked(true);
        } else {
            Medium.setChecked(true);
        }

        RadioGroup myRadioGroup = (RadioGroup) dialog.findViewById(R.id.myRadioGroup);

        // Punjabi stores true and Hindi stores false, so the adapters then choose custom_font or
        // hindi_font to match.
        myRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.small) {
                    small.setChecked(true);
                    dialog.dismiss();
                    sPref.setHukamnaamaLangDefault(true);
                    adapter.notifyDataSetChanged();
                    if(stationsListAdapter!=null)stationsListAdapter.notifyDataSetChanged();

                } else if (checkedId == R.id.Medium) {
                    Medium.setChecked(true);
                    dialog.dismiss();
                    sPref.setHukamnaamaLangDefault(false);
                    adapter.notifyDataSetChanged();
                    if(stationsListAdapter!=null)stationsListAdapter.notifyDataSetChanged();
                }
            }
        });


        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Turns the path into a content URI through the app's FileProvider authority and hands it to
     * Common. FileProvider throws IllegalArgumentException for a file outside the paths it
     * exposes.
     */
    public void viewImage(String file, Context context) {
        File file1 = new File(file);

        Intent intenttt = new Intent(Intent.ACTION_VIEW);
        // The authority string must match the one passed in takeScreenshot and the provider
        // declared for the app.
        Uri photoURI = FileProvider.getUriForFile(context, "com.belvozo.igranthgurbanishare.provider", file1);
        common.viewImage(photoURI);

    }

    /**
     * Does the same as viewImage, but Common is asked to open the URI as a PDF.
     */
    public void viewPdf(String file, Context context) {
        File file1 = new File(file);

        Intent intenttt = new Intent(Intent.ACTION_VIEW);
        Uri photoURI = FileProvider.getUriForFile(context, "com.belvozo.igranthgurbanishare.provider", file1);
        common.viewPdf(photoURI);


    }

    /**
     * Offers to view, share or dismiss a downloaded file. The image flag picks the image or the
     * PDF path for both view and share.
     */
    private void showDownloadComplete(final Context context, final boolean image, final String path) {
        // The fragment's common is replaced with one built from the given context, and the share
        // handlers below use it.
        common = new Common(context);

        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.download_complete);

        TextView txtCancel = dialog.findViewById(R.id.txtCancel);
        TextView txtShare = dialog.findViewById(R.id.txtShare);
        TextView txtView = dialog.findViewById(R.id.txtView);

        // View dismisses the dialog first and then opens the file through a FileProvider URI.
        txtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Log.e("Framgmnet_Hukamnama", path);
                if (image) {
                    viewImage(path, context);
                } else {
                    viewPdf(path, context);

                }
            }
        });
        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        txtShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share parses the raw file path with Uri.parse, while view goes through
                // FileProvider.
                if (image) {
                    common.shareImage(Uri.parse(path));

                } else {
                    common.sharePdf(Uri.parse(path));

                }
            }
        });
        // The dialog appears two seconds after the download completes, unless the activity is
        // finishing by then. The dim settings below are applied at once, before it shows.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mactivity.isFinishing())
                    dialog.show();
            }
        }, 2000);


        dialog.getWindow().setDimAmount(MyPreference.getInstance(mactivity).getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    /**
     * Wires the action rows of the inline options panel in the fragment's own layout, and each row
     * hides that panel first. The listening rows open Fragment_Stations as ShowInfoDialog does,
     * the download rows check the network before showAlert, and the read row reloads today's
     * hukamnama.
     */
    private void ShowDateDialog(View v) {
        TextView txtHeader = v.findViewById(R.id.txtHeader);
        TextView txtHukam = v.findViewById(R.id.txtHukam);
        TextView txtsang = v.findViewById(R.id.txtsang);
        TextView txtPdf = v.findViewById(R.id.txtPdf);
        TextView txtImg = v.findViewById(R.id.txtImg);
        TextView txtVideo = v.findViewById(R.id.txtVideo);
        TextView txtKatha = v.findViewById(R.id.txtKatha);
        TextView txtRead = v.findViewById(R.id.txtRead);
        txtHeader.setBackgroundColor(top_color);

        // The video row only shows a "Coming Soon" toast.
        txtVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mactivity, "Coming Soon!!", Toast.LENGTH_SHORT).show();
            }
        });

        // The static category and title are set before Fragment_Stations is created and handed to
        // HomeActivity.
        txtHukam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearHukamOptions.setVisibility(View.GONE);
                Constant.CAT_ID = "8";
                Constant.STATION_LIST_TITLE = "Hukamnama And Katha -Daily";
                ((HomeActivity) mactivity).CreateFragment(new Fragment_Stations());
            }
        });

        txtsang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearHukamOptions.setVisibility(View.GONE);
                Constant.CAT_ID = "8";
                Constant.STATION_LIST_TITLE = "Hukamnama And Katha -Daily";
                ((HomeActivity) mactivity).CreateFragment(new Fragment_Stations());

            }
        });

        txtKatha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearHukamOptions.setVisibility(View.GONE);
                Constant.CAT_ID = "8";
                Constant.STATION_LIST_TITLE = "Hukamnama And Katha -Daily";
                ((HomeActivity) mactivity).CreateFragment(new Fragment_Stations());
            }
        });


        // Image and PDF share showAlert, and only its flag picks which download task runs.
        txtImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearHukamOptions.setVisibility(View.GONE);
                if (common.isNetworkConnected()) {
                    showAlert(true);
                } else {
                    Toast.makeText(mactivity, "No internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        txtPdf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearHukamOptions.setVisibility(View.GONE);
                if (common.isNetworkConnected()) {
                    showAlert(false);

                } else {
                    Toast.makeText(mactivity, "No internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Reading again slides the panel down and requests today's data, even when an older date
        // is on screen.
        txtRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearHukamOptions.startAnimation(bottomDown);
                linearHukamOptions.setVisibility(View.GONE);
                CallApi(true, "");
            }
        });

    }

    /**
     * Sets the share panel's starting state, which is text sharing with Punjabi Gurbani and
     * Punjabi translation selected, and installs every handler of the panel. sPun and tPun are set
     * by hand because their checkboxes are checked before their listeners exist.
     */
    private void ShowShareDialog() {
        sPun = true;
        tPun = true;
        checkText.setChecked(true);
        shabadPunjabi.setChecked(true);
        checktPun.setChecked(true);

        txtQuote.setVisibility(View.GONE);
        txtScreenShot.setVisibility(View.GONE);
        linearRadio.setVisibility(View.VISIBLE);
        linearTrans.setVisibility(View.VISIBLE);
        grpImage.setVisibility(View.GONE);
        textView.setText("Share");
        txtCopy.setVisibility(View.VISIBLE);

        // Close hides the share panel.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relative_share.setAnimation(bottomDown);
                relative_share.setVisibility(View.GONE);
            }
        });

        // checkImage and checkText are kept opposite by setting each other. The loop ends because
        // CompoundButton calls its listener only when the state actually changes. Checking image,
        // for example, unchecks text, and the text listener then re-checks image without another
        // callback.
        checkImage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // SetShareAs(false) records that image sharing was chosen.
                    myPreference.SetShareAs(false);
                    grpImage.setVisibility(View.VISIBLE);
                    radioHeader.setVisibility(View.VISIBLE);
                    txtCopy.setVisibility(View.GONE);
                    // ShareAsQuote restores the image kind that was used before, quote or
                    // screenshot, and sets the hint and button label to match.
                    if (myPreference.ShareAsQuote()) {//quote selected previously
                        checkImage.setChecked(true);
                        radioQuote.setChecked(true);
                        txtQuote.setVisibility(View.VISIBLE);
                        txtScreenShot.setVisibility(View.GONE);
                        linearRadio.setVisibility(View.GONE);
                        linearTrans.setVisibility(View.GONE);
                        textView.setText("Edit/View/Share");
                    } else {//screenshot
                        checkImage.setChecked(true);
                        radioScreen.setChecked(true);
                        txtQuote.setVisibility(View.GONE);
                        linearRadio.setVisibility(View.GONE);
                        linearTrans.setVisibility(View.GONE);
                        textView.setText("Share");
                        txtScreenShot.setVisibility(View.VISIBLE);
                    }


                } else {
                    // Unchecking image records text sharing and brings back the copy button.
                    myPreference.SetShareAs(true);
                    grpImage.setVisibility(View.GONE);
                    radioHeader.setVisibility(View.GONE);
                    txtCopy.setVisibility(View.VISIBLE);
                }

                // These calls set the other box to the opposite state and leave this box as it is,
                // so any listener they fire stops one step later.
                checkText.setChecked(!isChecked);
                checkImage.setChecked(isChecked);
            }

        });

        // Checking text restores the same layout that ShowShareDialog starts with. Unchecking it
        // records image sharing and shows the image choices.
        checkText.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkImage.setChecked(!isChecked);
                checkText.setChecked(isChecked);

                // Text mode shows the layer checkboxes and hides both image hints.
                if (isChecked) {
                    grpImage.setVisibility(View.GONE);
                    radioHeader.setVisibility(View.GONE);
                    txtQuote.setVisibility(View.GONE);
                    txtScreenShot.setVisibility(View.GONE);
                    linearRadio.setVisibility(View.VISIBLE);
                    linearTrans.setVisibility(View.VISIBLE);
                    textView.setText("Share");
                    txtCopy.setVisibility(View.VISIBLE);
                } else {
                    myPreference.SetShareAs(false);
                    grpImage.setVisibility(View.VISIBLE);
                    radioHeader.setVisibility(View.VISIBLE);
                    txtCopy.setVisibility(View.GONE);
                }

            }
        });

        // Screenshot shows txtScreenShot. Quote shows txtQuote and changes the button to
        // "Edit/View/Share". The share button later tests txtQuote's visibility to choose between
        // them.
        grpImage.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Log.e(TAG, "Calling on checked change in grp image");
                if (checkedId == R.id.radioScreen) {
                    txtQuote.setVisibility(View.GONE);
                    txtScreenShot.setVisibility(View.VISIBLE);
                    linearRadio.setVisibility(View.GONE);
                    linearTrans.setVisibility(View.GONE);
                    textView.setText("Share");
                } else {
                    txtQuote.setVisibility(View.VISIBLE);
                    linearRadio.setVisibility(View.GONE);
                    linearTrans.setVisibility(View.GONE);
                    textView.setText("Edit/View/Share");
                    txtScreenShot.setVisibility(View.GONE);
                }
            }
        });

        // Each layer checkbox only updates its flag. The flags are read when the message is built.
        shabadEng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sEng = isChecked;
            }
        });

        shabadHindi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sHindi = isChecked;
            }
        });

        shabadPunjabi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                sPun = isChecked;
            }
        });

        checktPun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tPun = isChecked;
            }
        });

        checktEng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tEng = isChecked;
            }
        });

        // Shares as text when checkText is ticked. Otherwise it builds a quote or takes a
        // screenshot, depending on which hint is visible.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkText.isChecked()) {//text
                    if (list_hukamnaama != null) {
                        if (list_hukamnaama.size() > 0) {
                            String message = "";

                            // With the Punjabi info language set, the header uses the Punjabi
                            // writer and resource strings; otherwise it uses English text. Both
                            // branches apply the same Raag/Baani page rule as Share.
                            if (sPref.showInfoInPunjabi()) {

                                // The search tests the English writer, but the Punjabi writer of
                                // the record it finds is the one used.
                                int Addpos = 0;
                                for (Addpos = 0; Addpos < list_hukamnaama.size(); Addpos++) {
                                    if (list_hukamnaama.get(Addpos).getWriter().length() > 0) {
                                        break;
                                    }
                                }
                                String writer = list_hukamnaama.get(Addpos).getWriterPun();
                                int pageno = list_hukamnaama.get(0).getPage_no();

                                if (pageno >= 14) {
                                    if (pageno <= 1354 || pageno >= 1429) {
                                        message = mactivity.getResources().getString(R.string.Raag1);
                                    } else {
                                        message = mactivity.getResources().getString(R.string.Baani1);
                                    }
                                } else {
                                    message = mactivity.getResources().getString(R.string.Baani1);
                                }
                                message = message + list_hukamnaama.get(0).getRaagEng() + " - ";

                                message += writer + " - " + mactivity.getResources().getString(R.string.Ang1) + pageno + " (" + mactivity.getResources().getString(R.string.guru_granth) + ")";


                            } else {

                                int Addpos = 0;
                                for (Addpos = 0; Addpos < list_hukamnaama.size(); Addpos++) {
                                    if (list_hukamnaama.get(Addpos).getWriter().length() > 0) {
                                        break;
                                    }
                                }
                                String writer = list_hukamnaama.get(Addpos).getWriter();
                                int pageno = list_hukamnaama.get(0).getPage_no();

                                if (pageno >= 14) {
                                    if (pageno <= 1354 || pageno >= 1429) {
                                        message = "Raag ";
                                    } else {
                                        message = "Baani ";
                                    }
                                } else {
                                    message = "Baani ";
                                }
                                message = message + list_hukamnaama.get(0).getRaagEng() + " - ";
                                message += writer + " - Ang " + pageno + " (Shri Guru Granth Sahib)";
                            }


                            // Line-by-line mode walks the per-line records, and every other mode
                            // uses the combined record. For each record, the ticked layers are
                            // added in a fixed order: Gurbani, transliteration, Hindi, Punjabi
                            // translation, English translation.
                            if (sPref.getLineByLine()) {
                                //line by line mode
                                for (int i = 0; i < list_hukamnaama_line.size(); i++) {
                                    if (sPun) {
                                        message += "\n" + list_hukamnaama_line.get(i).getUnicode();
                                    }
                                    if (sEng) {
                                        message += "\n" + list_hukamnaama_line.get(i).getEngTransliteration();
                                    }
                                    if (sHindi) {
                                        message += "\n" + list_hukamnaama_line.get(i).getHindu_unicode();
                                    }

                                    if (tPun) {
                                        message += "\n" + list_hukamnaama_line.get(i).getShreUnicode();
                                    }
                                    if (tEng) {
                                        message += "\n" + list_hukamnaama_line.get(i).getEngTran();
                                    }
                                }
                            }else {
                                //paragraph mode
                                for (int i = 0; i < list_hukamnaama.size(); i++) {
                                    if (sPun) {
                                        message += "\n" + list_hukamnaama.get(i).getUnicode();
                                    }
                                    if (sEng) {
                                        message += "\n" + list_hukamnaama.get(i).getEngTransliteration();
                                    }
                                    if (sHindi) {
                                        message += "\n" + list_hukamnaama.get(i).getHindu_unicode();
                                    }

                                    if (tPun) {
                                        message += "\n" + list_hukamnaama.get(i).getShreUnicode();
                                    }
                                    if (tEng) {
                                        message += "\n" + list_hukamnaama.get(i).getEngTran();
                                    }
                                }
                            }




                            // The footer adds the app name as plain text and a store link built
                            // from the package name.
                            message += "\n\n" + "This Shabad is Shared via:\n";
                            Spanned spnned = Html.fromHtml("<b>" + getResources().getString(R.string.app_name) + "</b");

                            String text = spnned + "\n";
                            text += "https://play.google.com/store/apps/details?id=" + mactivity.getApplicationContext().getPackageName();
                            message += text;

                            // An ACTION_SEND text intent. The system chooses the target app.
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("text/plain");
                            share.putExtra(Intent.EXTRA_TEXT, message);

                            // The panel closes only when an activity accepted the intent. When
                            // none is found, the exception is caught and the panel stays open.
                            try {
                                startActivity(share);
                                relative_share.startAnimation(bottomDown);
                                relative_share.setVisibility(View.GONE);
                            } catch (ActivityNotFoundException ex) {

                            }

                        }
                    }
                } else {//image


                    // The screenshot name holds the date and the time to the minute, so two shots
                    // in the same minute use the same name.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy_HH:mm");

                    String format = sdf.format(Calendar.getInstance().getTime()) + "-_line_hukamanama";

                    // A visible txtQuote means quote mode was chosen, through the radio group or
                    // the stored ShareAsQuote flag.
                    if (txtQuote.getVisibility() == View.VISIBLE) {//create quote

                        if (list_hukamnaama_line != null) {
                            if (list_hukamnaama_line.size() > 0) {

                                // Each per-line record becomes an Ang_Details. They are stored in
                                // static Constant fields just before Activity_Quote_Dialog starts
                                // with the pageview and hukamnama extras.
                                Constant.quoteDetails = new ArrayList<>();

                                ArrayList<Ang_Details> a_list = new ArrayList<>();

                                for (int i = 0; i < list_hukamnaama_line.size(); i++) {
                                    Ang_Details details = new Ang_Details();
                                    details.SetGurmukhi(list_hukamnaama_line.get(i).getGurmukhi());
                                    details.SetPunTrans(list_hukamnaama_line.get(i).getPunTrans());
                                    details.SetEngTrans(list_hukamnaama_line.get(i).getEngTran());
                                    details.SetEngTransliteration(list_hukamnaama_line.get(i).getEngTransliteration());
                                    details.SetPAgeNo(list_hukamnaama_line.get(i).getPage_no());
                                    details.SetWriterID(list_hukamnaama_line.get(i).getWriterID());
                                    details.SetWriter(list_hukamnaama_line.get(0).getWriter());
                                    details.SetWriterPun(list_hukamnaama_line.get(0).getWriterPun());

                                    // The second SetPAgeNo replaces the first with the combined
                                    // record's page, because per-line records from CallApi carry
                                    // no page number of their own.
                                    details.SetPAgeNo(list_hukamnaama.get(0).getPage_no());
                                    details.SetGranthId(1);


                                    a_list.add(details);

                                }

                                // quoteDetails and quoteType are set before startActivity, so they
                                // are already in place when the activity starts.
                                Constant.quoteDetails = a_list;
                                Constant.quoteType = Constant.QUOTE_SHABAD;
                                startActivity(new Intent(mactivity, Activity_Quote_Dialog.class).putExtra("pageview", true).putExtra("hukamnama", true));


                            }
                        }
                    } else {
                        //take screenshot
                        takeScreenshot(format);
                        relative_share.startAnimation(bottomDown);
                        relative_share.setVisibility(View.GONE);
                    }
                }

            }
        });

        // Copies the same header and ticked layers as the text share to the clipboard.
        txtCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (list_hukamnaama != null) {
                    if (list_hukamnaama.size() > 0) {
                        String message = "";

                        int Addpos = 0;
                        for (Addpos = 0; Addpos < list_hukamnaama.size(); Addpos++) {
                            if (list_hukamnaama.get(Addpos).getWriter().length() > 0) {
                                break;
                            }
                        }
                        String writer = list_hukamnaama.get(Addpos).getWriter();
                        int pageno = list_hukamnaama.get(0).getPage_no();

                        if (pageno >= 14) {
                            if (pageno <= 1354 || pageno >= 1429) {
                                message = "Raag ";
                            } else {
                                message = "Baani ";
                            }
                        } else {
                            message = "Baani ";
                        }
                        message = message + list_hukamnaama.get(0).getRaagEng() + " - ";

                        message +=  writer + " - Ang " + pageno + " (Shri Guru Granth Sahib)";


                        // The per-line records are used only in line-by-line mode, the same as in
                        // the share handler.
                        if (sPref.getLineByLine()) {
                            for (int i = 0; i < list_hukamnaama_line.size(); i++) {
                                if (sPun) {
                                    message += "\n" + list_hukamnaama_line.get(i).getUnicode();
                                }
                                if (sEng) {
                                    message += "\n" + list_hukamnaama_line.get(i).getEngTransliteration();
                                }
                                if (sHindi) {
                                    message += "\n" + list_hukamnaama_line.get(i).getHindu_unicode();
                                }

                                if (tPun) {
                                    message += "\n" + list_hukamnaama_line.get(i).getShreUnicode();
                                }
                                if (tEng) {
                                    message += "\n" + list_hukamnaama_line.get(i).getEngTran();
                                }
                            }
                        }else {
                            for (int i = 0; i < list_hukamnaama.size(); i++) {
                                if (sPun) {
                                    message += "\n" + list_hukamnaama.get(i).getUnicode();
                                }
                                if (sEng) {
                                    message += "\n" + list_hukamnaama.get(i).getEngTransliteration();
                                }
                                if (sHindi) {
                                    message += "\n" + list_hukamnaama.get(i).getHindu_unicode();
                                }

                                if (tPun) {
                                    message += "\n" + list_hukamnaama.get(i).getShreUnicode();
                                }
                                if (tEng) {
                                    message += "\n" + list_hukamnaama.get(i).getEngTran();
                                }
                            }

                            // Only this non-line-by-line branch appends the app footer and store
                            // link to the copied text.
                            message += "\n\n" + "This Shabad is Shared via:\n";
                            Spanned spnned = Html.fromHtml("<b>" + getResources().getString(R.string.app_name) + "</b");

                            String text = spnned + "\n";
                            text += "https://play.google.com/store/apps/details?id=" + mactivity.getApplicationContext().getPackageName();
                            message += text;
                        }

                        try {
                            // Below Honeycomb the older text ClipboardManager is used; newer
                            // versions set a ClipData. Any exception is swallowed, so no toast
                            // appears and the panel stays open.
                            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                                android.text.ClipboardManager clipboard = (ClipboardManager) mactivity.getSystemService(Context.CLIPBOARD_SERVICE);
                                clipboard.setText(message);
                            } else {
                                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mactivity.getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clip = ClipData.newPlainText("Copied Text", message);
                                clipboard.setPrimaryClip(clip);


                            }
                            Toast.makeText(mactivity, "Text Copied", Toast.LENGTH_SHORT).show();
                            relative_share.setAnimation(bottomDown);
                            relative_share.setVisibility(View.GONE);
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });
    }


    /**
     * Captures the whole window into an image file and shares it through Common. Controls and
     * panels are hidden and the header is trimmed first, then everything is restored. On any
     * Throwable, the icons and the original header text are restored instead.
     */
    private void takeScreenshot(String s) {
        // The original header is saved so that the catch block can put it back whatever step
        // fails.
        final CharSequence header = txtToday.getText();
        try {


            // The overlay and the bottom panels are hidden so they stay out of the capture. The
            // icons are made INVISIBLE, not GONE, so the header keeps its place.
            DialogOptions.setVisibility(View.GONE);

            linearDesiDate.setVisibility(View.GONE);
            relative_share.setVisibility(View.GONE);

            imgDesiDate.setVisibility(View.INVISIBLE);
            imgCal.setVisibility(View.INVISIBLE);
            imgDot.setVisibility(View.INVISIBLE);
            txtToday.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
            // Punjabi headers are cut before the first comma, and English headers just after the
            // first ")". "  Src (Ang- 700),  Writer" becomes "  Src (Ang- 700)". With no comma,
            // substring gets an end index of -1 and throws, and the catch restores the header.
            if(sPref.showInfoInPunjabi()){
                String str = txtToday.getText().toString();
                String s1 = str.substring(0,str.indexOf(","));
                txtToday.setText(s1);
            }else {
                String str = txtToday.getText().toString();
                String s1 = str.substring(0,str.indexOf(")")+1);
                txtToday.setText(s1);
            }



            // Constant.ShareImgPath is used as a path prefix. Its directory is created if missing,
            // and then s and ".png" are appended to it.
            String imagePath = Constant.ShareImgPath;

            File dir = new File(imagePath);
            dir.mkdirs();
            String imgPath = imagePath + s + ".png";
            taking_Screenshot = true;

            // The drawing cache of the window's root view is copied into a new Bitmap before the
            // cache is turned off again.
            View v1 = mactivity.getWindow().getDecorView().getRootView();
            v1.setDrawingCacheEnabled(true);
            Bitmap bitmap = Bitmap.createBitmap(v1.getDrawingCache());
            v1.setDrawingCacheEnabled(false);

            File imageFile = new File(imgPath);
            FileOutputStream ImgOut = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ImgOut);
            ImgOut.flush();
            ImgOut.close();
            Log.e(TAG, "Imae name is" + s);

            // The file is exposed through the FileProvider authority and shared together with a
            // store link built from the package name.
            Uri photoURI = FileProvider.getUriForFile(mactivity, "com.belvozo.igranthgurbanishare.provider", imageFile);
            common.shareSHabadImage(photoURI, "https://play.google.com/store/apps/details?id=" + mactivity.getApplicationContext().getPackageName());


            // Turns on the toggle indicator that SetupDrawer turned off.
            drawerToggle.setDrawerIndicatorEnabled(true);

            // The icons, the marquee, the info drawable and the full header are restored after the
            // share has started.
            imgDesiDate.setVisibility(View.VISIBLE);
            imgCal.setVisibility(View.VISIBLE);
            imgDot.setVisibility(View.VISIBLE);
            txtToday.setSelected(true);
            txtToday.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.info,0);
            if (sPref.showInfoInPunjabi()) {
                txtToday.setText(todayData_p);
            } else {
                txtToday.setText(todayData);
            }

        } catch (Throwable e) {

            // The catch block restores the same controls and puts back the header saved at the
            // start, not a rebuilt string.
            Log.e(TAG, e.toString());
            imgDesiDate.setVisibility(View.VISIBLE);
            imgCal.setVisibility(View.VISIBLE);
            imgDot.setVisibility(View.VISIBLE);
            txtToday.setSelected(true);
            txtToday.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.info,0);
            txtToday.setText(header);
        }
    }

    /**
     * Share-layer flags mirrored from the panel checkboxes. The s flags select Gurbani in Punjabi,
     * English transliteration and Hindi, and the t flags select the Punjabi and English
     * translations.
     */
    private boolean sEng = false, sPun = false, sHindi = false;
    private boolean tPun = false;
    private boolean tEng = false;
    /**
     * Set to true when takeScreenshot starts a capture.
     */
    private boolean taking_Screenshot = false;
}
