/*
 * Builds the home screen. It paints its views in the theme colors read from Common, wires tiles
 * that open activities or swap fragments in the host, and shows today's Gregorian and Nanakshahi
 * dates along with a horizontal strip of lines read through GranthDao. onCreateView loads fonts,
 * preferences and DAOs, then runs init, setClicks and getData in that order. getData shows the
 * list cached in QuotePreference or runs FetchData, which picks lines, caches them and hands them
 * to StationsListAdapter. The other inner adapters, DownloadImage and the image-picking result
 * handler work on shared quote-editor fields (frameQuote, linearText, the tv_ views,
 * quotePreference) held by the fragment.
 */
package com.belvozo.igranthgurbanishare.Fragments;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.belvozo.igranthgurbanishare.Activities.Activity_BaniFavorite;
import com.belvozo.igranthgurbanishare.Activities.Activity_BaniHistory;
import com.belvozo.igranthgurbanishare.Activities.Activity_Favorite_Detail;
import com.belvozo.igranthgurbanishare.Activities.Activity_Guru_Granth;
import com.belvozo.igranthgurbanishare.Activities.Activity_Index_Home;
import com.belvozo.igranthgurbanishare.Activities.Activity_PathList;
import com.belvozo.igranthgurbanishare.Activities.Activity_Quote_Dialog;
import com.belvozo.igranthgurbanishare.Activities.Activity_Search;
import com.belvozo.igranthgurbanishare.Activities.BaniSettings;
import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Activities.MainActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Calendar_Day_Details;
import com.belvozo.igranthgurbanishare.Model.Hukamnaama_Details;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.Downloader;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.QuotePreference;
import com.belvozo.igranthgurbanishare.Utility.SnappyRecyclerView;
import com.belvozo.igranthgurbanishare.Utility.VerticalSeekBar;
import com.belvozo.igranthgurbanishare.calendar.Activity_Month_Pager;
import com.belvozo.igranthgurbanishare.downloader.db.Calendar_Day_Dao;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.MonthDao;
import com.belvozo.igranthgurbanishare.offline_music_player.fragments.LibraryFragment;
import com.belvozo.igranthgurbanishare.util.Common;
import com.belvozo.igranthgurbanishare.util.CustomTypefaceSpan;
import com.squareup.picasso.Picasso;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uz.shift.colorpicker.LineColorPicker;

/**
 * The inner adapters and tasks below are non-static inner classes, so they read and write these
 * fields (fonts, theme colors, quotePreference, frameQuote, quoteList) directly instead of
 * receiving them as arguments.
 */
public class Fragment_Home extends Fragment {
    /**
     * Delay used by startw and restartw: 1000 * 5 = 5000 milliseconds.
     */
    private static final int TIME_TO_WAIT = 1000 * 5;
    /**
     * Static, so one handler is shared by every instance of this fragment. It is created with the
     * no-argument constructor, so it is bound to the looper of the thread that first initializes
     * this class.
     */
    public static Handler myHandler = new Handler();
    LinearLayout LinearCal, LinearDate;
    LineColorPicker picker,pickerBorder,fontpicker;
    Runnable myRunnable,r;
    Dialog dialog_setting;
    private Dialog quote_dialog;
    RecyclerView recycle_font, recycle_bg;
    /**
     * Quote-editor text views that FontListAdapter row clicks restyle; they are fragment fields so
     * the inner adapter can reach them.
     */
    TextView tv_English, tv_Hindi, tv_Eng, tv_Pun, tv_Gurmukhi, txtDetail;
    Common common;
    FragmentActivity mactivity;
    OkHttpClient client;
    File folder;
    TextView txtDateShahi, txtDateEng,txtQuoteTitle;
    TextView txtNanakshahiDate;
    /**
     * Background holder replaced both by onActivityResult and by BgListAdapter row clicks.
     */
    FrameLayout frameQuote;
    Typeface custom_font, hindi_font, quote_face;
    LinearLayoutManager layoutManager;
    TextView txtOther, txtQuick;
    private String TAG = "Fragment_Home";
    private int RESULT_LOAD_IMG = 1;
    SnappyRecyclerView recycle_Quote;
    ProgressBar progress;
    private ProgressBar progressQuote;
    private QuotePreference quotePreference;
    private JSONObject jsonObject;
    private Calendar_Day_Dao day_dao;
    MyPreference myPreference;
    private MonthDao monthDao;
    LinearLayout linearHome, linearMain, linearDraw, linearMore, linearNdate, linearPunjabi,linearText;
    RelativeLayout relIgranth,relIndex,relSetting,relRemoveAd;
    private ImageView imgCalendar;
    private Spinner spinItems;
    private FloatingActionButton float_show,float_font,float_color,float_bg,float_Border;
    GranthDao granthDao;
    List<Ang_Details> quoteList;
    List<Hukamnaama_Details> list_hukamnaama;
    List<String> list_url;
    private CardView cardSggs,cardSundar,cardFav,cardMyList,cardSearch,cardPodcast,cardRadio,cardOffline,cardSikhi,cardHukam,cardIndex;
    ProgressDialog progressDialog;
    private FontListAdapter bgListAdapter;
    Handler handler;

    int fE,fE1,fH,fP,fS,fD=0;
    VerticalSeekBar seekBorder;

    /**
     * Nine ARGB strings, all black, with the alpha byte rising from 00 (fully transparent) to FF
     * (opaque), ordered lightest to darkest.
     */
    String[] colors_bg = {"#00000000", "#0f000000", "#33000000", "#3F000000", "#60000000", "#80000000", "#88000000", "#C0000000", "#FF000000"};

    /**
     * Filled from Common in onCreateView before init runs; init and StationsListAdapter paint
     * their views with these values.
     */
    int Text_Color, stausColor, selected_color, top_color, Trans_Color;
    /**
     * Holds the last id drawn by FetchData and is overwritten on each of its 21 draws.
     */
    int random;

    /**
     * Looks up the home views and colors them. It depends on stausColor, selected_color and
     * top_color already being set, which onCreateView does before calling it. If an id is missing
     * from home_fragment, findViewById returns null and the setBackgroundColor call that follows
     * throws NullPointerException.
     */
    private void init(View view) {
        linearHome = (LinearLayout) view.findViewById(R.id.linearHome);
        recycle_Quote = (SnappyRecyclerView) view.findViewById(R.id.recycle_Quote);
        progress = (ProgressBar) view.findViewById(R.id.progress);
        txtQuick = (TextView) view.findViewById(R.id.txtQuick);
        LinearDate = (LinearLayout) view.findViewById(R.id.LinearDate);
        txtNanakshahiDate = (TextView) view.findViewById(R.id.txtNanakshahiDate);
        txtDateShahi = (TextView) view.findViewById(R.id.txtDateShahi);
        txtDateEng = (TextView) view.findViewById(R.id.txtDateEng);
        txtOther = (TextView) view.findViewById(R.id.txtOther);
        txtQuoteTitle = (TextView) view.findViewById(R.id.txtQuoteTitle);
        imgCalendar = (ImageView) view.findViewById(R.id.imgCalendar);
        LinearCal = (LinearLayout) view.findViewById(R.id.LinearCal);
        linearPunjabi = (LinearLayout) view.findViewById(R.id.linearPunjabi);
        linearMore = (LinearLayout) view.findViewById(R.id.linearMore);
        linearNdate = (LinearLayout) view.findViewById(R.id.linearNdate);
        relIgranth=(RelativeLayout)view.findViewById(R.id.relIgranth);
        relIndex=(RelativeLayout)view.findViewById(R.id.relIndex);
        relSetting=(RelativeLayout)view.findViewById(R.id.relSetting);
        relRemoveAd=(RelativeLayout)view.findViewById(R.id.relRemoveAd);
        progressQuote=(ProgressBar)view.findViewById(R.id.progressQuote);

        // Three theme colors are spread over the layout: stausColor goes on section bars and most
        // cards, selected_color on headers, the English date line and the top buttons, and
        // top_color only on the root.
        LinearCal.setBackgroundColor(stausColor);
        linearPunjabi.setBackgroundColor(stausColor);
        linearMore.setBackgroundColor(stausColor);

        linearHome.setBackgroundColor(top_color);
        txtOther.setBackgroundColor(selected_color);
        txtQuick.setBackgroundColor(selected_color);
        txtNanakshahiDate.setBackgroundColor(stausColor);
        LinearDate.setBackgroundColor(selected_color);
        txtDateShahi.setBackgroundColor(stausColor);
        txtDateEng.setBackgroundColor(selected_color);
        relIgranth.setBackgroundColor(selected_color);
        relIndex.setBackgroundColor(selected_color);
        relSetting.setBackgroundColor(selected_color);
        relRemoveAd.setBackgroundColor(selected_color);

        cardSggs=(CardView)view.findViewById(R.id.cardSggs);
        cardSundar=(CardView)view.findViewById(R.id.cardSundar);
        cardFav=(CardView)view.findViewById(R.id.cardFav);
        cardMyList=(CardView)view.findViewById(R.id.cardMyList);
        cardSearch=(CardView)view.findViewById(R.id.cardSearch);
        cardRadio=(CardView)view.findViewById(R.id.cardRadio);
        cardPodcast=(CardView)view.findViewById(R.id.cardPodcast);
        cardOffline=(CardView)view.findViewById(R.id.cardOffline);
        cardSikhi=(CardView)view.findViewById(R.id.cardSikhi);
        cardHukam=(CardView)view.findViewById(R.id.cardHukam);
        cardIndex=(CardView)view.findViewById(R.id.cardIndex);

        cardSggs.setBackgroundColor(stausColor);
        cardSundar.setBackgroundColor(stausColor);
        cardFav.setBackgroundColor(stausColor);
        cardMyList.setBackgroundColor(stausColor);
        // cardSearch is the only card that takes selected_color instead of stausColor.
        cardSearch.setBackgroundColor(selected_color);
        cardRadio.setBackgroundColor(stausColor);
        cardPodcast.setBackgroundColor(stausColor);
        cardOffline.setBackgroundColor(stausColor);
        cardSikhi.setBackgroundColor(stausColor);
        cardHukam.setBackgroundColor(stausColor);
        cardIndex.setBackgroundColor(stausColor);
    }

    /**
     * The framework recreates fragments through this no-argument constructor, so setup belongs in
     * the lifecycle methods instead.
     */
    public Fragment_Home() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is a FragmentActivity. From here on,
        // mactivity is the Context for every DAO, preference, dialog and intent in this class.
        mactivity = (FragmentActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the Nanakshahi line follows the device date. Whenever a
        // calendar row matches today, it replaces the fixed heading that onCreateView set.
        getNanakshahiDate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.home_fragment, container, false);
        setHasOptionsMenu(false);
        // From API 26 the typeface comes from res/font through getFont; older versions load the
        // matching file from assets.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            custom_font = getResources().getFont(R.font.webakharthick);
        } else {
            custom_font = Typeface.createFromAsset(mactivity.getAssets(), "fonts/WebAkharThick.ttf");
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            hindi_font = getResources().getFont(R.font.gurbanihindi);
        } else {
            hindi_font = Typeface.createFromAsset(mactivity.getAssets(), "fonts/GurbaniHindi.ttf");
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            hindi_font = getResources().getFont(R.font.gurbanihindi);
        } else {
            quote_face = Typeface.createFromAsset(mactivity.getAssets(), "fonts/quote_fonts/raaj.ttf");
        }

        // Keeps this fragment instance, and with it these fields, across configuration changes
        // such as rotation; the view hierarchy is still rebuilt through onCreateView.
        setRetainInstance(true);
        // Preferences, Common and the DAOs are created before the theme colors are read and before
        // init and getData, because all of those use them.
        myPreference = MyPreference.getInstance(mactivity);
        common = new Common(mactivity);
        day_dao = new Calendar_Day_Dao(mactivity);
        quotePreference = QuotePreference.getInstance(mactivity);
        monthDao = new MonthDao(mactivity);
        stausColor = common.statusBarColor();
        selected_color = common.toolBarSelectedColor();
        top_color = common.toolBarColor();
        Text_Color = common.getTextColor();
        Trans_Color = common.getTransColor();
        // init must follow the color reads above, and setClicks must follow init, because every
        // listener is attached to a view that init looks up.
        init(rootView);
        setClicks();
         // The quote strip scrolls horizontally, and nested scrolling is turned off on the
         // RecyclerView.
         layoutManager = new LinearLayoutManager(mactivity, LinearLayoutManager.HORIZONTAL, false);
        recycle_Quote.setLayoutManager(layoutManager);
        recycle_Quote.setNestedScrollingEnabled(false);

        // Fills the quote strip either from the cache or by starting FetchData.
        getData();
        // Fixed heading that stays in place until getNanakshahiDate, called from onResume, finds a
        // calendar row and overwrites it.
        txtNanakshahiDate.setText("\u0a28\u0a3e\u0a28\u0a15\u0a36\u0a3e\u0a39\u0a40 \u0a24\u0a30\u0a40\u0a15");
        // Formats today as a two-digit day, short month name, four-digit year, a comma and the
        // full weekday name, in the default locale.
        String date = new SimpleDateFormat("dd MMM yyyy,EEEE").format(Calendar.getInstance().getTime());
        txtDateEng.setText(date);
        return rootView;
    }

    /**
     * Attaches the navigation listeners. Most tiles start an activity with mactivity as context.
     * cardSikhi, cardHukam, cardRadio, cardPodcast and cardOffline instead cast mactivity to
     * HomeActivity and call its methods, so those tiles work only when HomeActivity is the host.
     */
    private void setClicks() {
        relIgranth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mactivity, Activity_Search.class));
            }
        });
        relIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mactivity, Activity_Index_Home.class));
            }
        });
        relSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mactivity, BaniSettings.class));
            }
        });
        relRemoveAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mactivity, MainActivity.class));
            }
        });
        // The date row and the calendar icon both open Activity_Month_Pager.
        linearNdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mactivity, Activity_Month_Pager.class));
            }
        });
        imgCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mactivity, Activity_Month_Pager.class));
            }
        });
        cardSggs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mactivity, Activity_Guru_Granth.class));
            }
        });
        cardSikhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity)mactivity).CreateFragment(new Fragment_Sikhism());
            }
        });
        cardFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mactivity, Activity_BaniFavorite.class));
            }
        });
        cardIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mactivity, Activity_Index_Home.class));
            }
        });
        cardHukam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The connection is checked first, so without one the user only sees a short toast
                // and the current fragment stays in place.
                if(common.isNetworkConnected()){
                    ((HomeActivity)mactivity).CreateFragment(new Fragment_Hukamnaama_copy());
                } else {
                    Toast.makeText(mactivity,"No Internet Connection",Toast.LENGTH_SHORT).show();
                }
            }
        });
        cardSundar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mactivity, Activity_PathList.class));
            }
        });

        // Opens the same activity as cardSundar; the only difference is the boolean extra myList
        // set to true.
        cardMyList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mactivity, Activity_PathList.class)
                        .putExtra("myList",true));
            }
        });

        cardSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mactivity, Activity_BaniHistory.class));
            }
        });

        cardRadio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constant.CURRENT_TYPE is set to Radio, and the static tabLayout is made visible,
                // before SetupPager is called.
                Constant.CURRENT_TYPE =  "Radio" ;
                HomeActivity.tabLayout.setVisibility(View.VISIBLE);
                ((HomeActivity) mactivity).SetupPager(0);
                // The 100 ms post makes refreshImage run after this click handler and SetupPager
                // have returned, rather than inline.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((HomeActivity)mactivity).refreshImage();
                    }
                },100);
            }
        });

        cardPodcast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.CURRENT_TYPE = "Podcast";
                HomeActivity.tabLayout.setVisibility(View.VISIBLE);
                ((HomeActivity)mactivity).SetupPodacstPager(0);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ((HomeActivity)mactivity).SetPlayPause();
                    }
                },100);
            }
        });

        cardOffline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline mode hides the tab bar, where Radio and Podcast show it, and hands a new
                // LibraryFragment to the host.
                Constant.CURRENT_TYPE = "offline";
                HomeActivity.tabLayout.setVisibility(View.GONE);
                ((HomeActivity)mactivity).CreateOfflineFragment(new LibraryFragment());
            }
        });
    }

    /**
     * If QuotePreference holds at least one item, the cached list is shown at once; otherwise
     * FetchData builds and caches a new list. granthDao is created before that branch because
     * FetchData's background work queries it.
     */
    void getData() {
        if (granthDao == null) {
            granthDao = new GranthDao(mactivity);
        }

        if (quotePreference.getList() != null && quotePreference.getList().size() > 0) {
            Log.e(TAG, "List is not null" );
            quoteList = quotePreference.getList();
            if (quoteList != null && quoteList.size() > 0) {
                StationsListAdapter adapter = new StationsListAdapter(quoteList);
                recycle_Quote.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                progressQuote.setVisibility(View.GONE);
            }
        } else {
            new FetchData().execute();
        }
    }

    /**
     * Looks up today's day and month in Calendar_Day_Dao. When a row exists, it writes a Punjabi
     * line with typeface spans to txtNanakshahiDate and a plain line with the English month name
     * to txtDateShahi. When the lookup returns nothing, both views keep their previous text, and
     * any exception is caught without further action.
     */
    private void getNanakshahiDate() {
        try {
            Calendar cal = Calendar.getInstance();
            int currentDay =  cal.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH is zero-based, so one is added to get 1 to 12 for the DAO lookup.
            int currentMonth = cal.get(Calendar.MONTH) + 1;
            int currentYear = cal.get(Calendar.YEAR);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and that value is passed to
            // monthDao for both weekday names.
            int day_month = cal.get(Calendar.DAY_OF_WEEK);

            List<Calendar_Day_Details> calendar_day_details = day_dao.GetdataByEng(currentDay, currentMonth);

            if (calendar_day_details != null && calendar_day_details.size() > 0) {
                String nanakshahi = "";
                // The Nanakshahi year starts in mid-March
                if (calendar_day_details.get(0).getEng_Month() == 1 || calendar_day_details.get(0).getEng_Month() == 2 || (calendar_day_details.get(0).getEng_Month() == 3 && calendar_day_details.get(0).getEng_Date() < 14)) {
                    nanakshahi = (cal.get(Calendar.YEAR) - 1469) + "";
                } else {
                    nanakshahi = (cal.get(Calendar.YEAR) - 1469 + 1) + "";
                }

                // The same weekday is fetched twice. The result for true goes into the spanned
                // Punjabi line and the result for false into the txtDateShahi line.
                String day = monthDao.getDAyPunjabi(day_month, true);
                String day_eng = monthDao.getDAyPunjabi(day_month, false);

                // The string is the desi day, a space, the month letters, a space, the year, a
                // comma and the weekday, so the day digits always start at index 0.
                final String date = calendar_day_details.get(0).getDesi_Date() + " " + calendar_day_details.get(0).getDesi_Month_Akhar() + " " + nanakshahi + "," + day;

                final Spannable spannable = new SpannableStringBuilder(date);
                // The first span covers the day digits at the start of the string: two characters
                // when the desi day is 10 or more, one otherwise. For example, day 5 spans index 0
                // to 1 and day 15 spans 0 to 2. Both branches then put custom_font over a stretch
                // of the year's length, located with indexOf on the assembled string.
                if(calendar_day_details.get(0).getDesi_Date()>=10) {
                    spannable.setSpan(new CustomTypefaceSpan("", custom_font), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannable.setSpan(new CustomTypefaceSpan("", custom_font), date.indexOf(nanakshahi, date.indexOf(nanakshahi + "1")), date.indexOf(nanakshahi, date.indexOf(nanakshahi + "1"))+nanakshahi.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }else{
                    spannable.setSpan(new CustomTypefaceSpan("", custom_font), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    spannable.setSpan(new CustomTypefaceSpan("", custom_font), date.indexOf(nanakshahi, date.indexOf(nanakshahi + "1")), date.indexOf(nanakshahi, date.indexOf(nanakshahi + "1"))+nanakshahi.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                txtNanakshahiDate.setText(spannable);
                // Plain text with no spans: the desi day, the English month name, the same year
                // and the weekday from the false lookup.
                txtDateShahi.setText(calendar_day_details.get(0).getDesi_Date() + " " + calendar_day_details.get(0).getDesi_Month_English() + " " + nanakshahi + "," + day_eng);
            }
        } catch (Exception e) {
        }
    }

    /**
     * menu.clear drops items added by the host or other fragments before home_menu is inflated.
     * Because onCreateView calls setHasOptionsMenu(false), the framework does not call this method
     * while that setting holds.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.home_menu, menu);
    }

    /**
     * Creates a new ProgressDialog on every call and stores it in progressDialog, which
     * cancelProgress and DownloadImage use. Cancel-on-outside-touch is turned off after the dialog
     * is shown.
     */
    private void showProgress() {
        progressDialog = new ProgressDialog(mactivity);
        progressDialog.setMessage("Please wait!!!!");
        progressDialog.show();
        progressDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Does nothing if no dialog was ever created; otherwise it cancels the most recently created
     * one.
     */
    private void cancelProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    /**
     * Reuses the font_dialog layout as a two-choice language picker by hiding the large and xlarge
     * buttons and relabelling small and Medium. quotePreference.getInfoP supplies the current
     * choice, where true means Punjabi. Picking either option closes the dialog and stores the
     * matching boolean; txtCancel closes it without saving.
     */
    private void showDialog() {
        final Dialog dialog = new Dialog(mactivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.font_dialog);
        TextView fonttext = (TextView) dialog.findViewById(R.id.fonttext);
        final RadioButton punjabi = (RadioButton) dialog.findViewById(R.id.small);
        final RadioButton english = (RadioButton) dialog.findViewById(R.id.Medium);
        final RadioButton large = (RadioButton) dialog.findViewById(R.id.large);
        final RadioButton xlarge = (RadioButton) dialog.findViewById(R.id.xlarge);
        fonttext.setText("Info Language");
        large.setVisibility(View.GONE);
        xlarge.setVisibility(View.GONE);

        punjabi.setText("Punjabi");
        english.setText("English");

        TextView txtCancel = (TextView) dialog.findViewById(R.id.txtCancel);

        final RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.myRadioGroup);

        // The buttons are checked before the listener is attached, so these setChecked calls do
        // not trigger the save-and-dismiss logic below.
        if (quotePreference.getInfoP()) {
            punjabi.setChecked(true);
            english.setChecked(false);
        } else {
            punjabi.setChecked(false);
            english.setChecked(true);
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.small) {
                    punjabi.setChecked(true);
                    dialog.dismiss();
                    quotePreference.setInfoP(true);
                } else if (checkedId == R.id.Medium) {
                    english.setChecked(true);
                    dialog.dismiss();
                    quotePreference.setInfoP(false);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            try {
                final Uri imageUri = data.getData();
                final InputStream imageStream = mactivity.getContentResolver().openInputStream(imageUri);
                final Bitmap selectedImage = BitmapFactory.decodeStream(imageStream);
                Drawable d = new BitmapDrawable(getResources(), selectedImage);
                frameQuote.setBackground(d);
                quotePreference.setBg("", selectedImage);
                quotePreference.setImageBg(true);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(mactivity, "Something went wrong", Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(mactivity, "You haven't picked Image", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Posts myRunnable to the shared static handler with a 5000 ms delay. Calling this again
     * before stopw queues the runnable more than once.
     */
    public void startw() {
        myHandler.postDelayed(myRunnable, TIME_TO_WAIT);
    }

    /**
     * Removes every pending post of myRunnable from myHandler.
     */
    public void stopw() {
        myHandler.removeCallbacks(myRunnable);
    }

    /**
     * Clears any pending runs first, so afterwards a single run is queued, 5000 ms from now.
     */
    public void restartw() {
        myHandler.removeCallbacks(myRunnable);
        myHandler.postDelayed(myRunnable, TIME_TO_WAIT);
    }

    /**
     * Builds the home quote list off the main thread. It draws 21 random line ids, loads each
     * through granthDao and keeps lines that pass the filters until four are collected. The list
     * is saved to quotePreference only when it reaches four, so a shorter list is shown but
     * rebuilt on the next getData call.
     */
    private class FetchData extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            List<Integer> ids = new ArrayList<>();
            // quoteList is the fragment field. It is replaced here before filling, and
            // onPostExecute later reads the same field on the main thread.
            quoteList = new ArrayList<>();
            Random r = new Random();
            // i runs from 0 to 20 inclusive, so 21 ids are drawn. nextInt(60349) + 1 yields values
            // from 1 to 60349, and duplicate ids are not removed.
            for(int i=0;i<=20;i++){
                random = r.nextInt(60349) + 1;
                Log.e("Fragment_Home","generating random");
                ids.add(random);
            }
            for(int i=0;i<ids.size();i++){
                Log.e("Fragment_Home","Idd== "+ids.get(i));
                Ang_Details ang=granthDao.GetByLineId(ids.get(i)+"");
                // An id with no row returns null and is skipped. A line is kept only if its
                // Gurmukhi text contains neither of the two listed substrings, is at least 30
                // characters long, and has a Punjabi translation of at most 140 characters.
                if(ang!=null){
                if(!ang.getGurmukhi().contains("slok") && !ang.getGurmukhi().contains("m\u00da")){
                    if(ang.getGurmukhi().length()>=30 && ang.getPunTrans().length()<=140){
                        quoteList.add(ang);
                    }
                }}
                // Checked after every id, so the loop stops as soon as the fourth line is added;
                // this is the only place the list is saved.
                if(quoteList.size()==4){
                    Log.e(TAG, "Saving Data" );
                    quotePreference.setQuoteList(quoteList);
                    break;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread. An empty result sets no adapter and leaves the
            // progressQuote spinner visible.
            if (quoteList != null && quoteList.size() > 0) {
                StationsListAdapter adapter = new StationsListAdapter(quoteList);
                recycle_Quote.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                progressQuote.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requests JSON from url asynchronously. On success it reads the Download array, records each
     * download_url in list_url, and starts a DownloadImage named by the entry's 1-based position.
     * A JSONException is printed, and onFailure only calls the base class.
     */
    private void callDownloadApi(String url) {
        final AsyncHttpClient client = new AsyncHttpClient();
        client.get(url, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {

                    list_url = new ArrayList<String>();
                    JSONArray jsonArray = response.getJSONArray("Download");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String pic_url = jsonArray.getJSONObject(i).getString("download_url");
                        list_url.add(pic_url);
                        // Adding one makes names start at 1, so the first entry is saved as 1.jpg,
                        // the second as 2.jpg.
                        int a = i;
                        new DownloadImage(""+(a+1), pic_url).execute();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }
        });
    }

    /**
     * Downloads one image into Constant.QUoteBgPath, named by name plus .jpg, and creates the
     * folder first if it is missing. Because doInBackground runs off the main thread, it updates
     * the progress message through runOnUiThread. Any exception sets error and is logged, and
     * onPostExecute cancels the shared progress dialog.
     */
    public class DownloadImage extends AsyncTask<Void, Void, Void> {
        boolean error = false;
        File file;
        String url, name;

        DownloadImage(String name, String url) {
            this.name = name;
            this.url = url;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            String folder_main = Constant.QUoteBgPath;
            // Stored in the fragment's folder field, which every running download overwrites with
            // the same path.
            folder = new File(folder_main);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            mactivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressDialog.setMessage("Downloading " + name+".jpg");
                }
            });
            file = new File(folder, "" + name + ".jpg");
            try {
                // createNewFile returns false and leaves an existing file as it is. In either
                // case, Downloader.DownloadFile then receives this File.
                file.createNewFile();
                Downloader.DownloadFile(url, file, mactivity);
            } catch (Exception e) {
                error = true;
                Log.e("Home fragmenet", e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            cancelProgress();
        }
    }

    /**
     * Renders one line of text into a bitmap just large enough to hold it. The width is the
     * measured advance, the height is ascent plus descent, and the baseline sits at -ascent so the
     * tallest glyphs start at y 0. The Paint size is fixed at 35. Empty text measures 0 wide, and
     * Bitmap.createBitmap rejects a zero width with IllegalArgumentException.
     */
    public static Bitmap textAsBitmap(String text, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(35);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(text) + 0.0f);
        int height = (int) (baseline + paint.descent() + 0.0f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    /**
     * Divides by scaledDensity, which includes the user's font scale. For example, 30 px with a
     * scaledDensity of 2.0 gives 15 sp.
     */
    public float pixelsToSp(float px) {
        return px / mactivity.getResources().getDisplayMetrics().scaledDensity;
    }

    /**
     * Lists asset font paths for one script, chosen in the constructor: isEng gives seven, isHindi
     * (checked only when isEng is false) gives two, and otherwise there are twelve. Each row shows
     * a sample word in its font. Tapping a row applies that font to one of the fragment's quote
     * text views and saves the path in quotePreference, with the target chosen by spinItems'
     * selected position.
     */
    public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.StationViewHolder> {

        List<String> font_s = new ArrayList<>();
        boolean isEng=false;
        boolean isHindi=false;
        /**
         * Shadows the fragment's mactivity field, so asset lookups in this adapter use the Context
         * passed to the constructor.
         */
        Context mactivity;
        public FontListAdapter(boolean isEng,boolean isHindi,Context mactivity) {
            this.isEng=isEng;
            this.isHindi=isHindi;
            this.mactivity=mactivity;
            if (isEng) {
                font_s.add("fonts/quote_fonts/akaDora.ttf");
                font_s.add("fonts/quote_fonts/Armonioso-trial.otf");
                font_s.add("fonts/quote_fonts/Blackwood Castle.ttf");
                font_s.add("fonts/quote_fonts/Blenda Script.otf");
                font_s.add("fonts/quote_fonts/Cherry.ttf");
                font_s.add("fonts/quote_fonts/Congrats.ttf");
                font_s.add("fonts/quote_fonts/Express.ttf");
            } else if(isHindi){
                font_s.add("fonts/quote_fonts/AnmolHindi.ttf");
                font_s.add("fonts/quote_fonts/GurbaniHindi.ttf");
            }else{
                font_s.add("fonts/quote_fonts/choti.ttf");
                font_s.add("fonts/quote_fonts/dwarka.ttf");
                font_s.add("fonts/quote_fonts/fulo.ttf");
                font_s.add("fonts/quote_fonts/ghwdkm.ttf");
                font_s.add("fonts/quote_fonts/grvta.ttf");
                font_s.add("fonts/quote_fonts/gurbaniwebthick.ttf");
                font_s.add("fonts/quote_fonts/lanma.ttf");
                font_s.add("fonts/quote_fonts/mffjashan.ttf");
                font_s.add("fonts/quote_fonts/prabh.ttf");
                font_s.add("fonts/quote_fonts/rupe.ttf");
                font_s.add("fonts/quote_fonts/gurletp.ttf");
                font_s.add("fonts/quote_fonts/raaj.ttf");
            }
        }

        @Override
        public StationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bg_row, viewGroup, false);
            return new StationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(StationViewHolder stationViewHolder, final int i) {
            if(isEng){
                stationViewHolder.txtFont.setText("English");
                // A new Typeface is created from assets on every bind. The sample text depends
                // only on the mode flags, never on the position.
                stationViewHolder.txtFont.setTypeface(Typeface.createFromAsset(mactivity.getAssets(), font_s.get(i)));
            }else if(isHindi){
                stationViewHolder.txtFont.setText("\u0a39\u0a3f\u0a70\u0a26\u0a40");
                stationViewHolder.txtFont.setTypeface(Typeface.createFromAsset(mactivity.getAssets(), font_s.get(i)));
            }else{
                stationViewHolder.txtFont.setText("\u0a2a\u0a70\u0a1c\u0a3e\u0a2c\u0a40");
                stationViewHolder.txtFont.setTypeface(Typeface.createFromAsset(mactivity.getAssets(), font_s.get(i)));
            }
        }

        @Override
        public int getItemCount() {
            return font_s.size();
        }

        public class StationViewHolder extends RecyclerView.ViewHolder {

            TextView txtFont;
            LinearLayout linearHead;

            public StationViewHolder(View itemView) {
                super(itemView);
                txtFont = (TextView) itemView.findViewById(R.id.txtFont);
                linearHead = (LinearLayout) itemView.findViewById(R.id.linearHead);
                // bg_row is shared with BgListAdapter. Here the image is hidden and the text
                // shown, the reverse of what that adapter does.
                itemView.findViewById(R.id.imgBg).setVisibility(View.GONE);
                txtFont.setVisibility(View.VISIBLE);

                linearHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Spinner positions 0 to 5 map to tv_English, tv_Hindi, tv_Eng, tv_Pun,
                        // txtDetail and tv_Gurmukhi, each with its own preference setter; any
                        // other position does nothing. getAdapterPosition is read at tap time, so
                        // it reflects the row's current place in the list.
                        int position=spinItems.getSelectedItemPosition();
                        if(position==0){
                            tv_English.setTypeface(Typeface.createFromAsset(mactivity.getAssets(), font_s.get(getAdapterPosition())));
                            quotePreference.setEngFont(font_s.get(getAdapterPosition()));
                        }else if(position==1){
                            tv_Hindi.setTypeface(Typeface.createFromAsset(mactivity.getAssets(), font_s.get(getAdapterPosition())));
                            quotePreference.setHindiFont(font_s.get(getAdapterPosition()));
                        }else if(position==2){
                            tv_Eng.setTypeface(Typeface.createFromAsset(mactivity.getAssets(), font_s.get(getAdapterPosition())));
                            quotePreference.setEng1Font(font_s.get(getAdapterPosition()));
                        }else if(position==3){
                            tv_Pun.setTypeface(Typeface.createFromAsset(mactivity.getAssets(), font_s.get(getAdapterPosition())));
                            quotePreference.setPunFont(font_s.get(getAdapterPosition()));
                        }else if(position==4){
                            txtDetail.setTypeface(Typeface.createFromAsset(mactivity.getAssets(), font_s.get(getAdapterPosition())));
                            quotePreference.setInfoFont(font_s.get(getAdapterPosition()));
                        }else if(position==5){
                            tv_Gurmukhi.setTypeface(Typeface.createFromAsset(mactivity.getAssets(), font_s.get(getAdapterPosition())));
                            quotePreference.setFont(font_s.get(getAdapterPosition()));
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows every file in Constant.QUoteBgPath as a round thumbnail, drawing larger the one whose
     * path equals quotePreference.getBg. Tapping a jpg entry makes it frameQuote's background and
     * redraws linearText's border from the saved size and color. It then saves the path and
     * refreshes the list, so the enlarged thumbnail moves to the new choice.
     */
    public class BgListAdapter extends RecyclerView.Adapter<BgListAdapter.StationViewHolder> {

        List<String> img_list = new ArrayList<>();
        Context mactivity;

        public BgListAdapter(Context context) {
            this.mactivity = context;
            File file = new File(Constant.QUoteBgPath);
            // If the folder does not exist, isDirectory is false and the list stays empty.
            // listFiles gives no ordering guarantee, so the row order follows the file system.
            if (file.isDirectory()) {
                File[] files = file.listFiles();

                for (int i = 0; i < files.length; i++) {
                    img_list.add(files[i].getAbsolutePath());
                }
            }
        }

        @Override
        public StationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bg_row, viewGroup, false);
            return new StationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(StationViewHolder stationViewHolder, final int i) {
            Uri uri = Uri.fromFile(new File(img_list.get(i).toString()));
            Picasso.with(mactivity).load(uri).into(stationViewHolder.imgBg);

            // Sizes are raw pixel values: 110 for the saved background and 90 for the rest. Both
            // branches set a size because recycled holders keep whatever size they had last.
            if (img_list.get(i).equalsIgnoreCase(quotePreference.getBg())) {
                Log.e("Fragment_Home", "image as background");
                ViewGroup.LayoutParams params = stationViewHolder.imgBg.getLayoutParams();
                params.width = 110;
                params.height = 110;
                stationViewHolder.imgBg.setLayoutParams(params);

            } else {
                ViewGroup.LayoutParams params = stationViewHolder.imgBg.getLayoutParams();
                params.width = 90;
                params.height = 90;
                stationViewHolder.imgBg.setLayoutParams(params);

            }
        }

        @Override
        public int getItemCount() {
            return img_list.size();
        }

        public class StationViewHolder extends RecyclerView.ViewHolder {

            CircularImageView imgBg;
            boolean isImage = false;
            LinearLayout linearHead;

            public StationViewHolder(View itemView) {
                super(itemView);
                imgBg = (CircularImageView) itemView.findViewById(R.id.imgBg);
                linearHead = (LinearLayout) itemView.findViewById(R.id.linearHead);
                itemView.findViewById(R.id.txtFont).setVisibility(View.GONE);
                imgBg.setVisibility(View.VISIBLE);

                linearHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // contains matches the substring anywhere in the path, not only at the
                            // extension.
                            if (img_list.get(getAdapterPosition()).contains("jpg")) {
                                Log.e("LinearMain--- ","Clicking on linearLayout");
                                Drawable d = new BitmapDrawable(mactivity.getResources(), img_list.get(getAdapterPosition()));
                                frameQuote.setBackground(d);
                                // linearText's background must be a GradientDrawable; otherwise
                                // the ClassCastException is caught by the surrounding catch and
                                // printed, and the steps after it are skipped.
                                GradientDrawable gd = (GradientDrawable) linearText.getBackground();
                                gd.setStroke(quotePreference.getBorderSize(), quotePreference.getBorder());
                                linearText.setBackground(gd);
                                // Saves the path with a null bitmap, the reverse of
                                // onActivityResult, which saves an empty path with a bitmap.
                                quotePreference.setBg(img_list.get(getAdapterPosition()), null);
                                quotePreference.setImageBg(true);
                                BgListAdapter.this.notifyDataSetChanged();
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * Renders the home quote cards from the list it is given, which is quoteList from the cache or
     * from FetchData. Each card shows the Gurmukhi line and Punjabi translation in custom_font and
     * the theme colors, plus a page label. Tapping txtViewShabd opens Activity_Favorite_Detail;
     * tapping the card opens Activity_Quote_Dialog.
     */
    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.StationViewHolder> {

        List<Ang_Details> list;

        StationsListAdapter(List<Ang_Details> list) {
            this.list = list;
        }

        @Override
        public StationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.quote_row, viewGroup, false);
            return new StationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(StationViewHolder stationViewHolder, final int i) {
            stationViewHolder.tv_Pun.setTypeface(custom_font);
            stationViewHolder.tv_Gurmukhi.setTypeface(custom_font);
            stationViewHolder.tv_Gurmukhi.setText(list.get(i).getGurmukhi());
            stationViewHolder.tv_Pun.setText(list.get(i).getPunTrans());
            stationViewHolder.tv_Gurmukhi.setTextColor(mactivity.getResources().getColor(R.color.md_amber_300));
            stationViewHolder.txtPage.setTextColor(mactivity.getResources().getColor(R.color.md_amber_300));
            // The label joins a fixed prefix, the Ang1 string resource, a colon and the line's
            // page number, wrapped in asterisks.
            stationViewHolder.txtPage.setText("*\u0a36\u0a4d\u0a30\u0a40 \u0a17\u0a41\u0a30\u0a42 \u0a17\u0a4d\u0a30\u0a70\u0a25 \u0a38\u0a3e\u0a39\u0a3f\u0a2c \u0a1c\u0a40-"+getResources().getString(R.string.Ang1)+":"+list.get(i).getPage_no()+"*");
            stationViewHolder.tv_Pun.setTextColor(mactivity.getResources().getColor(R.color.md_white_1000));
            stationViewHolder.relativeList.setBackgroundColor(selected_color);
            stationViewHolder.linearShabad.setBackgroundColor(stausColor);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class StationViewHolder extends RecyclerView.ViewHolder {

            TextView tv_Gurmukhi, tv_Pun,txtViewShabd,txtPage;
            LinearLayout relativeList,linearShabad;

            public StationViewHolder(View itemView) {
                super(itemView);
                tv_Gurmukhi = (TextView) itemView.findViewById(R.id.tv_Gurmukhi);
                txtViewShabd=(TextView)itemView.findViewById(R.id.txtViewShabd);
                txtPage=(TextView)itemView.findViewById(R.id.txtPage);
                tv_Pun = (TextView) itemView.findViewById(R.id.tv_Pun);
                relativeList = (LinearLayout) itemView.findViewById(R.id.relative_list);
                linearShabad=(LinearLayout)itemView.findViewById(R.id.linearShabad);

                txtViewShabd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = getAdapterPosition();
                        // Passes Favorite as false along with the shabad, line and granth ids of
                        // the line at the tapped position.
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("Favorite", false);
                        bundle.putInt("ShabadId", list.get(position).getShabad_Id());
                        bundle.putInt("LineID", list.get(position).getLineID());
                        bundle.putInt("Granth", list.get(position).getGranthId());
                        startActivity(new Intent(mactivity, Activity_Favorite_Detail.class).putExtras(bundle));
                    }
                });
                relativeList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Constant.quoteDetails is a static list created on first use. It is
                        // cleared so it holds only the tapped line, and quoteType is set to
                        // QUOTE_LINE, before Activity_Quote_Dialog starts.
                        if (Constant.quoteDetails == null) {
                            Constant.quoteDetails = new ArrayList<>();
                        }
                        Constant.quoteDetails.clear();
                        Constant.quoteDetails.add(list.get(getAdapterPosition()));
                        Constant.quoteType = Constant.QUOTE_LINE;
                        startActivity(new Intent(mactivity, Activity_Quote_Dialog.class));
                    }
                });
            }
        }
    }

}
