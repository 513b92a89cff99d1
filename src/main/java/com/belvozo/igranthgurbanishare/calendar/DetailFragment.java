/*
 * Shows the details of one calendar event, which is held in the shared static Constant.View_Event,
 * as a page inside the Activity_Event_Detail_Pager host. onCreateView reads the "position"
 * argument and then calls, in order, Init to bind views and helpers, getData to fill View_Event's
 * weekday, year, month, desi date and samant from the DAOs or MyPreference, setData plus a
 * year-count block to write the text, and finally setclicks and showTranslateDialog to wire the
 * listeners. For sangrand events, get_Month_Year also loads two shabad lists through
 * setupHukamnama(false), and LyricsAdapter shows them. setupHukamnama(true) instead opens the
 * event's link in a WebView. Because the steps share Constant.View_Event, getData has to run
 * before setData and the number logic.
 */
package com.belvozo.igranthgurbanishare.calendar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.belvozo.igranthgurbanishare.Activities.Activity_Favorite_Detail;
import com.belvozo.igranthgurbanishare.Activities.Activity_Guru_Granth;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Calendar_Day_Details;
import com.belvozo.igranthgurbanishare.Model.Event_Details;
import com.belvozo.igranthgurbanishare.Model.Lunar_Events_Detail;
import com.belvozo.igranthgurbanishare.Model.Month_Details;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.CalendarPrefrence;
import com.belvozo.igranthgurbanishare.Utility.DialogSettingPref;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.downloader.db.Calendar_Day_Dao;
import com.belvozo.igranthgurbanishare.downloader.db.EventDao;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.Lunar_Dao;
import com.belvozo.igranthgurbanishare.downloader.db.MonthDao;
import com.belvozo.igranthgurbanishare.util.Common;
import com.belvozo.igranthgurbanishare.util.CustomTypefaceSpan;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Page fragment with an empty constructor, configured only through its arguments: "position",
 * "Search" and "Search_e". The listeners cast the host to Activity_Event_Detail_Pager. With any
 * other host, those casts throw, and the surrounding catch blocks swallow the exception.
 */
public class DetailFragment extends Fragment {

    private TextView titleEdit, txtMore, tiltehukam1, tiltehukam2;
    private TextView txteventName, txtDesiMonth, txtDate, txtDay, txtEvent, txtNumber, txtevent1, txtYear, txtDetail, txtYearI, txtTitle, txtCat, titleInfo, linears;
    private ImageView imgImage, imgRefresh, imgBack, imgSetting, imgwBack, imgJump;
    private LinearLayout linearPrev, linearNext, linearInfo, linearBottomMyEvent, linearMore, linearReminder, linearLink, linearEdit, linearDelete,
            linearAddEvent, linearReminderMy, linearHukambarah, linearTukhari, linearTop, linearGoto, linearAvi, relative_settings, linearBottom1, linearBottom;
    private Button btnSubmit, btnCancel;
    private EditText editName, editTitle;
    private TextView txtCatTitle, txtPrev, txtNext;
    private TextView txtTodayDate, txtReadTukhari, txtReadBarah;
    private TextView txtHukamBarah, txtHukamTukhari, txtShabad, txtPage;
    private TextView txtInfo;
    private RelativeLayout relative_Lyrics, relnextprev;
    private WebView webLyrics;
    private CircularImageView imgRound;
    private MyPreference myPreference;
    private int float_color, top_color;
    private ProgressBar progressBar;
    private Lunar_Dao lunar_dao;
    private DialogSettingPref dpref;
    private ListView lv_drawer_settings, lv_drawer_settings1;
    private SggsSettingPref sggsPref;
    /**
     * Shabad lines filled by setupHukamnama(false). list_Detail comes from the month's
     * Tstart..Tend range and feeds the Tukhari list. list_Detail1 comes from Bstart..Bend and
     * feeds the Barah list. Both stay null for events that are not sangrand.
     */
    private List<Ang_Details> list_Detail, list_Detail1;
    /**
     * Built lazily when a "read full" label is tapped. The translation switches call
     * notifyDataSetChanged on whichever of the two is non-null, so both can stay null without
     * harm.
     */
    private LyricsAdapter lyricsAdapter, lyricsAdapter1;
    private EventDao eventDao;
    private CalendarPrefrence caPrefrence;
    private GranthDao granthDao;
    private Common common;
    private ImageView imgImageP;
    private TextView txtTitleP;
    private MonthDao monthDao;
    private FragmentActivity mactivity;
    /**
     * custom_font is set in Init and used for spans and row text. hindi_font is set only when
     * LyricsAdapter inflates a new row, and is then shared by every row.
     */
    private Typeface custom_font, hindi_font;
    private View view1, view2, view3, view4;
    private Calendar_Day_Dao calendar_day_dao;
    private Animation slideClose, bottomUp, bottomDown, slideOpen;
    private int position;
    /**
     * Uses the pager activity's simple name, so this fragment's log lines appear under the same
     * tag as the pager's.
     */
    private String TAG = Activity_Event_Detail_Pager.class.getSimpleName();
    LinearLayout linearLayout;
    RelativeLayout relSetting;
    ScrollView scroll;
    /**
     * Search and search_e are copied from the arguments in Init. When Search is true, search_e
     * chooses English (true) or Punjabi (false) and overrides caPrefrence.getLanguageP() for
     * labels, weekday names and date text.
     */
    SpannableStringBuilder SS;
    boolean Search;
    boolean search_e;

    public DetailFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Every helper in Init is built from this cast Context, so onAttach must run before
        // onCreateView. A host that is not a FragmentActivity throws ClassCastException here.
        mactivity = (FragmentActivity) context;
    }

    /**
     * Binds every view in the inflated layout v, builds the preference singletons and DAOs,
     * chooses the label language and paints views with the theme colors. It must run before
     * getData, because getData and setData write to the views stored here. getArguments() must be
     * non-null; otherwise the NullPointerException reaches onCreateView's catch and no view is
     * returned.
     */
    private void Init(View v) {

        dpref = DialogSettingPref.getInstance(mactivity);
        sggsPref = SggsSettingPref.getInstance(mactivity);
        slideClose = AnimationUtils.loadAnimation(mactivity, R.anim.slideright);
        slideOpen = AnimationUtils.loadAnimation(mactivity, R.anim.slideleft);
        bottomUp = AnimationUtils.loadAnimation(mactivity, R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(mactivity, R.anim.bottom_down);
        caPrefrence = CalendarPrefrence.getInstance(mactivity);

        // From API 26 the font is loaded as a resource through getFont; older versions read the
        // same face from the assets folder. Either way custom_font is the typeface that
        // CustomTypefaceSpan and the rows use.
        if (Build.VERSION.SDK_INT >= 26) {
            custom_font = getResources().getFont(R.font.webakharthick);

        } else {
            custom_font = Typeface.createFromAsset(mactivity.getAssets(),
                    "fonts/WebAkharThick.ttf");
        }

        calendar_day_dao = new Calendar_Day_Dao(mactivity);
        myPreference = MyPreference.getInstance(mactivity);
        caPrefrence = CalendarPrefrence.getInstance(mactivity);
        lunar_dao = new Lunar_Dao(mactivity);
        common = new Common(mactivity);
        monthDao = new MonthDao(mactivity);
        eventDao = new EventDao(mactivity);
        granthDao = new GranthDao(mactivity);
        // Both colors are read once per view creation. Later calls such as the row colors in
        // LyricsAdapter reuse these stored values.
        top_color = common.toolBarColor();
        float_color = common.getFloatColor();

        txteventName = v.findViewById(R.id.txteventName);
        txtDesiMonth = v.findViewById(R.id.txtDesiMonth);
        txtDate = v.findViewById(R.id.txtDate);
        txtDay = v.findViewById(R.id.txtDay);
        txtEvent = v.findViewById(R.id.txtEvent);
        txtNumber = v.findViewById(R.id.txtNumber);
        txtevent1 = v.findViewById(R.id.txtevent1);
        txtYear = v.findViewById(R.id.txtYear);
        txtDetail = v.findViewById(R.id.txtDetail);
        imgImage = v.findViewById(R.id.imgImage);
        linearPrev = v.findViewById(R.id.linearPrev);
        linearNext = v.findViewById(R.id.linearNext);
        linearInfo = v.findViewById(R.id.linearInfo);
        txtYearI = v.findViewById(R.id.txtYearI);
        txtTitle = v.findViewById(R.id.txtTitle);
        titleInfo = v.findViewById(R.id.titleInfo);
        txtCatTitle = v.findViewById(R.id.txtCatTitle);
        txtCat = v.findViewById(R.id.txtCat);
        linearBottomMyEvent = v.findViewById(R.id.linearBottomMyEvent);
        linearBottom = v.findViewById(R.id.linearBottom);
        linearBottom1 = v.findViewById(R.id.linearBottom1);
        linearMore = v.findViewById(R.id.linearMore);
        linearReminder = v.findViewById(R.id.linearReminder);
        linearLink = v.findViewById(R.id.linearLink);
        linearEdit = v.findViewById(R.id.linearEdit);
        linearDelete = v.findViewById(R.id.linearDelete);
        linearReminderMy = v.findViewById(R.id.linearReminderMy);
        linearAddEvent = v.findViewById(R.id.linearAddEvent);
        editName = v.findViewById(R.id.editName);
        editTitle = v.findViewById(R.id.editTitle);
        btnCancel = v.findViewById(R.id.btnCancel);
        btnSubmit = v.findViewById(R.id.btnSubmit);
        txtMore = v.findViewById(R.id.txtMore);
        linearTukhari = v.findViewById(R.id.linearTukhari);
        linearHukambarah = v.findViewById(R.id.linearHukambarah);
        txtHukamTukhari = v.findViewById(R.id.txtHukamTukhari);
        txtHukamBarah = v.findViewById(R.id.txtHukamBarah);
        txtReadTukhari = v.findViewById(R.id.txtReadTukhari);
        txtReadBarah = v.findViewById(R.id.txtReadBarah);
        linearLayout = v.findViewById(R.id.linearTtitle);

        linearAvi = v.findViewById(R.id.linearAvi);
        linears = v.findViewById(R.id.linears);
        txtInfo = v.findViewById(R.id.txtInfo);
        imgRefresh = v.findViewById(R.id.imgRefresh);
        imgBack = v.findViewById(R.id.imgBack);
        imgSetting = v.findViewById(R.id.imgSetting);
        imgwBack = v.findViewById(R.id.imgwBack);
        imgJump = v.findViewById(R.id.imgJump);
        lv_drawer_settings = v.findViewById(R.id.lv_drawer_settings);
        lv_drawer_settings1 = v.findViewById(R.id.lv_drawer_settings1);

        webLyrics = v.findViewById(R.id.webLyrics);
        relative_Lyrics = v.findViewById(R.id.relative_Lyrics);

        txtShabad = v.findViewById(R.id.txtShabad);
        txtPage = v.findViewById(R.id.txtPage);
        linearGoto = v.findViewById(R.id.linearGoto);

        relative_settings = v.findViewById(R.id.relative_settings);

        txtTitleP = v.findViewById(R.id.txtTitleP);
        imgImageP = v.findViewById(R.id.imgImageP);
        progressBar = v.findViewById(R.id.progressBar);
        txtTodayDate = v.findViewById(R.id.txtTodayDate);
        imgRound = v.findViewById(R.id.imgRound);

        relSetting = v.findViewById(R.id.relSetting);

        txtNext = v.findViewById(R.id.txtNext);
        txtPrev = v.findViewById(R.id.txtPrev);
        tiltehukam2 = v.findViewById(R.id.tiltehukam2);
        tiltehukam1 = v.findViewById(R.id.tiltehukam1);
        scroll = v.findViewById(R.id.scroll);

        linearTop = v.findViewById(R.id.linearTop);
        titleEdit = v.findViewById(R.id.titleEdit);
        relnextprev = v.findViewById(R.id.relnextprev);
        view1 = v.findViewById(R.id.view1);
        view2 = v.findViewById(R.id.view2);
        view4 = v.findViewById(R.id.view4);
        view3 = v.findViewById(R.id.view3);
        // The lyrics panel, the goto bar and the settings sheet start hidden. The back-key handler
        // in onCreateView and the listeners in setupHukamnama open and close them later.
        relative_Lyrics.setVisibility(View.GONE);
        linearGoto.setVisibility(View.GONE);
        relative_settings.setVisibility(View.GONE);
        txtCat.setBackgroundColor(common.statusBarColor());


        // Bundle.getBoolean returns false for an absent key, so a caller that passes neither flag
        // gets the normal language from the preference.
        Search = (getArguments().getBoolean("Search"));
        search_e = (getArguments().getBoolean("Search_e"));

        Log.e(TAG, "Search Value is=== " + Search);

        // The preference sets the labels first, and the Search block below may then overwrite
        // them. The blocks must stay in this order, or a search-chosen language would be replaced
        // by the preference.
        if (caPrefrence.getLanguageP()) {

            txtNext.setText(getString(R.string.next_p));
            txtPrev.setText(getString(R.string.prev_p));
            tiltehukam2.setText(getString(R.string.hukamnama_tukhari));
            tiltehukam1.setText(getString(R.string.hukamnama_bara));
            txtReadBarah.setText(getString(R.string.read_full_p));
            txtReadTukhari.setText(getString(R.string.read_full_p));
        } else {

            txtNext.setText(getString(R.string.next_e));
            txtPrev.setText(getString(R.string.prev_e));
            tiltehukam2.setText(getString(R.string.hukamnama_tukhari_e));
            tiltehukam1.setText(getString(R.string.hukamnama_bara_e));
            txtReadBarah.setText(getString(R.string.read_full_e));
            txtReadTukhari.setText(getString(R.string.read_full_e));
        }
        Log.e(TAG, "Title is== " + Constant.View_Event.getTitleP());
        // Search mode forces the language carried by the search (search_e true means English) no
        // matter what the stored preference says.
        if (Search) {

            if (search_e) {
                Log.e(TAG, "ENglish value sin Search");
                txtNext.setText(getString(R.string.next_e));
                txtPrev.setText(getString(R.string.prev_e));
                tiltehukam2.setText(getString(R.string.hukamnama_tukhari_e));
                tiltehukam1.setText(getString(R.string.hukamnama_bara_e));
                txtReadBarah.setText(getString(R.string.read_full_e));
                txtReadTukhari.setText(getString(R.string.read_full_e));

            } else {
                Log.e(TAG, "Punjabi value in Search");
                txtNext.setText(getString(R.string.next_p));
                txtPrev.setText(getString(R.string.prev_p));
                tiltehukam2.setText(getString(R.string.hukamnama_tukhari));
                tiltehukam1.setText(getString(R.string.hukamnama_bara));
                txtReadBarah.setText(getString(R.string.read_full_p));
                txtReadTukhari.setText(getString(R.string.read_full_p));

            }
        }
        // Theme tinting; the later call on btnSubmit wins, so the button ends up with top_color.
        linearTop.setBackgroundColor(top_color);
        scroll.setBackgroundColor(top_color);
        linearBottom1.setBackgroundColor(top_color);
        txtReadTukhari.setBackgroundColor(float_color);
        txtReadBarah.setBackgroundColor(float_color);
        txtDesiMonth.setTextColor(top_color);
        txtDate.setTextColor(top_color);
        txtDay.setTextColor(top_color);
        txtNumber.setTextColor(top_color);
        txtevent1.setTextColor(top_color);
        txtEvent.setTextColor(top_color);
        txtCatTitle.setTextColor(top_color);
        txtDetail.setTextColor(top_color);
        btnSubmit.setBackgroundColor(float_color);
        btnSubmit.setBackgroundColor(top_color);
        tiltehukam1.setBackgroundColor(top_color);
        tiltehukam2.setBackgroundColor(top_color);
        relnextprev.setBackgroundColor(top_color);
        imgRound.setBackgroundColor(top_color);
        view1.setBackgroundColor(top_color);
        view2.setBackgroundColor(top_color);
        view3.setBackgroundColor(top_color);
        view4.setBackgroundColor(top_color);
        titleInfo.setBackgroundColor(top_color);

    }

    /**
     * Wires the tap listeners. position is the index into myPreference.getEvents() used by delete,
     * edit and submit for personal events. All the wiring sits in one try, so an exception stops
     * the remaining listeners from being attached, and it is only logged.
     */
    private void setclicks(int position) {

        try {

            imgRound.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImageDialog();
                }
            });

            txtMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Replaces the first 200 characters that setData showed with the full detail
                    // text, then hides the "more" label so the expansion happens only once.
                    txtDetail.setText(Constant.View_Event.getDetail());
                    txtMore.setVisibility(View.GONE);

                }
            });

            linearLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The link panel opens only with a network connection and a non-empty
                        // link. setupHukamnama(true) configures the WebView and starts loading
                        // before the panel slides in, so the progress bar is already running when
                        // it appears.
                        if (common.isNetworkConnected()) {
                            if (Constant.View_Event.getlink() != null && Constant.View_Event.getlink().length() > 0) {
                                setupHukamnama(true);
                                relative_Lyrics.setVisibility(View.VISIBLE);
                                relative_Lyrics.startAnimation(slideOpen);
                            } else {
                                Toast.makeText(mactivity, "No Info available", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mactivity, "Internet not available", Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }

                }
            });

            // Asks for confirmation before deleting. On Ok, it takes the stored event at position,
            // asks the pager to delete it by position and id, and finishes the activity. Any
            // exception while building or showing the dialog is swallowed.
            linearDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        AlertDialog.Builder builder1 = new AlertDialog.Builder(mactivity);
                        builder1.setMessage("Delete this Event");
                        builder1.setNegativeButton(
                                "Cancel",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });

                        builder1.setPositiveButton(
                                "Ok",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        // The event is read again at confirmation time, so the
                                        // index must still match MyPreference's list at that
                                        // moment.
                                        Event_Details e = myPreference.getEvents().get(position);
                                        ((Activity_Event_Detail_Pager) mactivity).deleteEvent(position, e.getId());
                                        getActivity().finish();
                                    }
                                });

                        AlertDialog alert1 = builder1.create();
                        alert1.show();
                    } catch (Exception e) {
                    }
                }
            });
            // Saves an edited personal event. A new Event_Details copies every date field of the
            // stored entry at position, takes the title and name from the two edit boxes, and
            // keeps the same id. The old entry is removed and the new one appended. Then the form
            // closes and View_Event is replaced so the title and name views refresh.
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        Event_Details e = myPreference.getEvents().get(position);
                        Event_Details eventDetail = new Event_Details();
                        eventDetail.setTypeP("My Events");
                        eventDetail.setTitleP(editTitle.getText().toString());
                        eventDetail.setPunjabiName(editName.getText().toString());
                        eventDetail.setMonth(e.getMonth());
                        eventDetail.setDate(e.getDate());
                        eventDetail.setDesiMonthAkhar(e.getDesiMonthAKhar());
                        eventDetail.setEngMonthAkhar(e.getEngMonthAKhar());
                        eventDetail.setdesiMonthNo(e.getDesi_month_no());
                        eventDetail.setDateDesi(e.getDateDesi());
                        eventDetail.setYear(e.getYear());
                        eventDetail.setMoveable(false);
                        eventDetail.setTypeId(4);
                        eventDetail.setId(e.getId());
                        // A start year of -1 makes setData show the title without a start-year
                        // suffix and makes onCreateView skip the year-count number.
                        eventDetail.setStartYear(-1);

                        myPreference.removeEvent(e, e.getId());
                        myPreference.addEvent(eventDetail);

                        Toast.makeText(mactivity, "Event Edited", Toast.LENGTH_SHORT).show();
                        linearAddEvent.setVisibility(View.GONE);
                        linearBottomMyEvent.setVisibility(View.VISIBLE);
                        editName.setText("");
                        editTitle.setText("");
                        Log.e(TAG, "Id of event is== " + eventDetail.getId());
                        // Fetches the event rows for Constant.My_EVent in the current language and
                        // copies type, category and image from the first row into the edited
                        // event. If that list is empty, get(0) throws and the catch below swallows
                        // it: the edit is already saved, but the view is not refreshed.
                        List<Event_Details> listE = eventDao.getDateforId(Constant.My_EVent, caPrefrence.getLanguageP());

                        eventDetail.setLunarEventId(Constant.My_EVent);
                        // The event id is set to the list index, matching what getData stores for
                        // personal events.
                        eventDetail.setEventId(position);
                        eventDetail.setTypeP(listE.get(0).getTypeP());
                        eventDetail.setCatTitle(listE.get(0).getCatTitle());
                        eventDetail.setCat(listE.get(0).getCat());
                        eventDetail.setImage(listE.get(0).getImage());


                        Constant.View_Event = eventDetail;

                        txtTitle.setText(Constant.View_Event.getTitleP());
                        txteventName.setText(Constant.View_Event.getPunjabiName());
                        // Hides the soft keyboard opened by the edit boxes, using the window token
                        // of the currently focused view.
                        InputMethodManager imm = (InputMethodManager) mactivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    } catch (Exception e) {
                    }
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    linearAddEvent.setVisibility(View.GONE);
                    linearBottomMyEvent.setVisibility(View.VISIBLE);
                    editName.setText("");
                    editTitle.setText("");
                }
            });

            // Opens the edit form prefilled from the stored event at position and hides the
            // personal-event action bar. The date is shown as day/month/year; for example date 5,
            // month 3, year 1500 gives "5/3/1500".
            linearEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        Event_Details e = myPreference.getEvents().get(position);

                        linearAddEvent.setVisibility(View.VISIBLE);
                        linearBottomMyEvent.setVisibility(View.GONE);
                        editName.setText(e.getPunjabiName());
                        editTitle.setText(e.getTitleP());

                        txtTodayDate.setText(e.getDate() + "/" + e.getMonth() + "/" + e.getYear());

                    } catch (Exception e) {
                    }
                }
            });

            // Prev and next are handled by the pager host, which changes pages. A host of another
            // type throws ClassCastException, and the exception is swallowed.
            linearPrev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        ((Activity_Event_Detail_Pager) mactivity).setPrev();
                    } catch (Exception e) {
                    }

                }
            });
            linearNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ((Activity_Event_Detail_Pager) mactivity).setNext();

                    } catch (Exception e) {
                    }

                }
            });

            // Shows the Barah shabad in the lyrics panel from list_Detail1 and hides the Tukhari
            // list. With an empty or null list only the panel opens and a log line is written. The
            // title reads the granth name, the first line's page, the first writer name longer
            // than two characters, and the raag.
            txtReadBarah.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    relSetting.setVisibility(View.VISIBLE);
                    relative_Lyrics.setVisibility(View.VISIBLE);
                    relative_Lyrics.startAnimation(slideOpen);
                    lv_drawer_settings.setVisibility(View.GONE);
                    lv_drawer_settings1.setVisibility(View.VISIBLE);
                    txtInfo.setVisibility(View.VISIBLE);
                    if (list_Detail1 != null && list_Detail1.size() > 0) {
                        Log.e(TAG, "List Size is more than 0");
                        int pageNo = list_Detail1.get(0).getPage_no();
                        String origin = "Baani- ";
                        // The "Baani- " prefix is dropped for pages 14 to 1354 and for pages 1429
                        // and up. For example page 10 keeps "Baani- ", page 200 drops it and page
                        // 1400 keeps it.
                        if (pageNo >= 14 && (pageNo <= 1354 || pageNo >= 1429)) {
                            origin = "";
                        }
                        String WriteName = "";
                        for (int i = 0; i < list_Detail1.size(); i++) {
                            if (list_Detail1.get(i).getWriterPun().length() > 2) {
                                WriteName = list_Detail1.get(i).getWriterPun();
                                break;
                            }
                        }
                        String Baani = list_Detail1.get(0).getRaag();
                        String Title = getString(R.string.guru_granth) + " (" + getString(R.string.Ang1) + "-" + list_Detail1.get(0).getPage_no() + ")" + " " + WriteName + " (" + origin + Baani + ")";
                        SpannableStringBuilder SS = new SpannableStringBuilder(Title);
                        // Both spans are located with indexOf, so each styles the first match of
                        // its text in Title. An empty WriteName matches at 0 and gives a
                        // zero-length span.
                        SS.setSpan(new CustomTypefaceSpan("", custom_font), Title.indexOf(WriteName), Title.indexOf(WriteName) + WriteName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                        SS.setSpan(new CustomTypefaceSpan("", custom_font), Title.indexOf(Baani), Title.indexOf(Baani) + Baani.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


                        txtInfo.setText(SS);

                        lyricsAdapter1 = new LyricsAdapter(mactivity, list_Detail1);
                        lv_drawer_settings1.setAdapter(lyricsAdapter1);
                        linearAvi.setVisibility(View.GONE);
                        // A TextView marquee scrolls only while the view is selected. Posting the
                        // call runs it after the new text has been laid out.
                        txtInfo.post(new Runnable() {
                            @Override
                            public void run() {
                                txtInfo.setSelected(true);
                            }
                        });
                    } else {
                        Log.e(TAG, "List Size is 0");
                    }
                }
            });

            // The Tukhari counterpart of the Barah handler: it shows lv_drawer_settings filled
            // from list_Detail and hides the other list. The writer loop tests getWriter() for
            // length above two characters but takes getWriterPun() from that row, so the shown
            // name can be empty if that row has no Punjabi writer.
            txtReadTukhari.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    relSetting.setVisibility(View.VISIBLE);
                    relative_Lyrics.setVisibility(View.VISIBLE);
                    relative_Lyrics.startAnimation(slideOpen);
                    lv_drawer_settings1.setVisibility(View.GONE);
                    lv_drawer_settings.setVisibility(View.VISIBLE);
                    txtInfo.setVisibility(View.VISIBLE);

                    if (list_Detail != null && list_Detail.size() > 0) {
                        Log.e(TAG, "List Size is more than 0");

                        lyricsAdapter = new LyricsAdapter(mactivity, list_Detail);
                        lv_drawer_settings.setAdapter(lyricsAdapter);
                        linearAvi.setVisibility(View.GONE);


                        int pageNo = list_Detail.get(0).getPage_no();
                        String origin = "Baani- ";
                        if (pageNo >= 14 && (pageNo <= 1354 || pageNo >= 1429)) {
                            origin = "";
                        }
                        String WriteName = "";
                        for (int i = 0; i < list_Detail.size(); i++) {
                            if (list_Detail.get(i).getWriter().length() > 2) {
                                WriteName = list_Detail.get(i).getWriterPun();
                                break;
                            }
                        }
                        String Baani = list_Detail.get(0).getRaag();
                        String Title = getString(R.string.guru_granth) + " (" + getString(R.string.Ang1) + "-" + list_Detail.get(0).getPage_no() + ")" + " " + WriteName + " (" + origin + Baani + ")";
                        Log.e(TAG, "Writer Name=== " + WriteName);
                        SpannableStringBuilder SS = new SpannableStringBuilder(Title);

                        SS.setSpan(new CustomTypefaceSpan("", custom_font), Title.indexOf(WriteName), Title.indexOf(WriteName) + WriteName.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                        SS.setSpan(new CustomTypefaceSpan("", custom_font), Title.indexOf(Baani), Title.indexOf(Baani) + Baani.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


                        txtInfo.setText(SS);
                        txtInfo.post(new Runnable() {
                            @Override
                            public void run() {
                                txtInfo.setSelected(true);
                            }
                        });
                    } else {
                        Log.e(TAG, "List Size is 0");
                    }

                }
            });
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Writes Constant.View_Event into the views after getData has filled it. Each branch builds a
     * Gregorian line (day, month text, year label) and a desi line (desi day, desi month text,
     * samant label and value). The language comes from the preference, and a second pass overrides
     * it when Search is set. It also handles the year/title text, the detail truncation, the
     * image, the hukam sections and the bottom bar.
     */
    private void setData() {

        txteventName.setText(Constant.View_Event.getPunjabiName());
        Log.e(TAG, "Value of search E== " + search_e);
        if (caPrefrence.getLanguageP()) {
            txtDate.setText(Constant.View_Event.getDate() + " " + Constant.View_Event.getEngMonthAKhar() + "," + getResources().getString(R.string.year_p) + ": " + Constant.View_Event.getYear());

            String Date = Constant.View_Event.getDateDesi() + " " + Constant.View_Event.getDesiMonthAKhar() + ", " + getResources().getString(R.string.samant_p) + ":" + Constant.View_Event.getSammant();
            SpannableStringBuilder SS = new SpannableStringBuilder(Date);

            // The first span covers the desi day digits at the start of the string. Values of
            // 10 and above get two characters and all others one. Example: 15 styles "15", 7 styles "7". The
            // second span runs from the first ":" to the end, which is the samant number.
            if (Constant.View_Event.getDateDesi() >= 10) {
                SS.setSpan(new CustomTypefaceSpan("", custom_font), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                SS.setSpan(new CustomTypefaceSpan("", custom_font), Date.indexOf(":"), Date.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                SS.setSpan(new CustomTypefaceSpan("", custom_font), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                SS.setSpan(new CustomTypefaceSpan("", custom_font), Date.indexOf(":"), Date.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            txtDesiMonth.setText(SS);

        } else {

            // English text starts at 18 sp and drops to 15 sp when the desi line is longer than 14
            // characters. The tested string has a space where the shown one has a colon, so both
            // have the same length.
            txtDesiMonth.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            txtDate.setText(Constant.View_Event.getDate() + " " + Constant.View_Event.getEngMonthAKhar() + "," + getResources().getString(R.string.year_e) + ": " + Constant.View_Event.getYear());

            String DateDesi = Constant.View_Event.getDateDesi() + " " + Constant.View_Event.getDesiMonthAKhar() + ", " + getResources().getString(R.string.samant_e) + " " + Constant.View_Event.getSammant();
            if (DateDesi.length() > 14) {
                txtDesiMonth.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            }

            String Date = Constant.View_Event.getDateDesi() + " " + Constant.View_Event.getDesiMonthAKhar() + ", " + getResources().getString(R.string.samant_e) + ":" + Constant.View_Event.getSammant();
            SpannableStringBuilder SS = new SpannableStringBuilder(Date);

            if (Constant.View_Event.getDateDesi() >= 10) {
                SS.setSpan(new CustomTypefaceSpan("", custom_font), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                SS.setSpan(new CustomTypefaceSpan("", custom_font), Date.indexOf(":"), Date.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            } else {
                SS.setSpan(new CustomTypefaceSpan("", custom_font), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                SS.setSpan(new CustomTypefaceSpan("", custom_font), Date.indexOf(":"), Date.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            txtDesiMonth.setText(SS);

        }
        // Search mode rewrites the two date lines in the language chosen by search_e, replacing
        // what the preference branch above wrote.
        if (Search) {

            if (search_e) {
                txtDesiMonth.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                txtDate.setText(Constant.View_Event.getDate() + " " + Constant.View_Event.getEngMonthAKhar() + "," + getResources().getString(R.string.year_e) + ": " + Constant.View_Event.getYear());

                String DateDesi = Constant.View_Event.getDateDesi() + " " + Constant.View_Event.getDesiMonthAKhar() + ", " + getResources().getString(R.string.samant_e) + " " + Constant.View_Event.getSammant();
                if (DateDesi.length() > 14) {
                    txtDesiMonth.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                }

                String Date = Constant.View_Event.getDateDesi() + " " + Constant.View_Event.getDesiMonthAKhar() + ", " + getResources().getString(R.string.samant_e) + ":" + Constant.View_Event.getSammant();
                SpannableStringBuilder SS = new SpannableStringBuilder(Date);

                if (Constant.View_Event.getDateDesi() >= 10) {
                    SS.setSpan(new CustomTypefaceSpan("", custom_font), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    SS.setSpan(new CustomTypefaceSpan("", custom_font), Date.indexOf(":"), Date.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    SS.setSpan(new CustomTypefaceSpan("", custom_font), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    SS.setSpan(new CustomTypefaceSpan("", custom_font), Date.indexOf(":"), Date.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                txtDesiMonth.setText(SS);
            } else {
                txtDate.setText(Constant.View_Event.getDate() + " " + Constant.View_Event.getEngMonthAKhar() + "," + getResources().getString(R.string.year_p) + ": " + Constant.View_Event.getYear());

                String Date = Constant.View_Event.getDateDesi() + " " + Constant.View_Event.getDesiMonthAKhar() + ", " + getResources().getString(R.string.samant_p) + ":" + Constant.View_Event.getSammant();
                SpannableStringBuilder SS = new SpannableStringBuilder(Date);

                if (Constant.View_Event.getDateDesi() >= 10) {
                    SS.setSpan(new CustomTypefaceSpan("", custom_font), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    SS.setSpan(new CustomTypefaceSpan("", custom_font), Date.indexOf(":"), Date.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    SS.setSpan(new CustomTypefaceSpan("", custom_font), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    SS.setSpan(new CustomTypefaceSpan("", custom_font), Date.indexOf(":"), Date.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                txtDesiMonth.setText(SS);
            }
        }

        txtDay.setText(Constant.View_Event.getDayP());
        txtEvent.setText(Constant.View_Event.getTypeP());
        txtevent1.setText(Constant.View_Event.getTitleP());
        // Events with a start year other than -2, and all personal events, show the year and
        // title. A start year of -1 shows the bare title; any other start year adds " (year label
        // : start year)" to the title. Events with start year -2 that are not personal take their
        // year text from the words of the name instead.
        if (Constant.View_Event.getStartYear() != -2 || Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.My_EVent)) {

            if (Constant.View_Event.getStartYear() == -1) {
                txtYear.setText("" + Constant.View_Event.getYear());

                txtTitle.setText(Constant.View_Event.getTitleP());

            } else {
                txtYear.setText("" + Constant.View_Event.getYear());
                txtYear.setText("" + Constant.View_Event.getYear());

                if (caPrefrence.getLanguageP()) {
                    txtTitle.setText(Constant.View_Event.getTitleP() + " (" + getResources().getString(R.string.year_p) + " : " + Constant.View_Event.getStartYear() + ")");
                } else {
                    txtTitle.setText(Constant.View_Event.getTitleP() + " (" + getResources().getString(R.string.year_e) + " : " + Constant.View_Event.getStartYear() + ")");
                }
                if (Search) {

                    if (search_e) {
                        txtTitle.setText(Constant.View_Event.getTitleP() + " (" + getResources().getString(R.string.year_e) + " : " + Constant.View_Event.getStartYear() + ")");
                    } else {
                        txtTitle.setText(Constant.View_Event.getTitleP() + " (" + getResources().getString(R.string.year_p) + " : " + Constant.View_Event.getStartYear() + ")");
                    }
                }
            }

        } else {
            Log.e(TAG, "Punjabi Name for events=== " + Constant.View_Event.getPunjabiName());
            String name = Constant.View_Event.getPunjabiName();
            // When the name without spaces is only ASCII letters, every word except the last is
            // appended to whatever txtYear already shows. Otherwise txtYear is cleared and every
            // word except the first is appended. For "A B C" the first case adds " A B" and the
            // second gives " B C".
            if (isAlpha(name.replace(" ", "")) == true) {
                Log.e(TAG, "Contains Alpha");
                String[] names = name.split(" ");
                for (int i = 0; i < names.length; i++) {
                    if (i != names.length - 1) {
                        txtYear.setText(txtYear.getText().toString() + " " + names[i]);
                    }
                }
            } else {
                Log.e(TAG, "Does not Contains Alpha");
                String[] names = name.split(" ");
                for (int i = 0; i < names.length; i++) {
                    if (i == 0) {
                        txtYear.setText("");
                    } else {
                        txtYear.setText(txtYear.getText().toString() + " " + names[i]);
                    }
                }
            }
            txteventName.setText(Constant.View_Event.getPunjabiName());
            txtTitle.setText(Constant.View_Event.getTitleP());
        }

        String Detail = Constant.View_Event.getDetail();
        // Long details show only their first 200 characters plus the "more" label; the txtMore
        // listener in setclicks later shows the full text. A null detail goes straight to setText
        // and hides the label.
        if (Detail != null && Detail.length() > 200) {
            txtMore.setVisibility(View.VISIBLE);
            txtDetail.setText(Detail.substring(0, 200));
        } else {
            txtDetail.setText(Constant.View_Event.getDetail());
            txtMore.setVisibility(View.GONE);
        }

        titleInfo.setText(Constant.View_Event.getPunjabiName());
        // Decodes the image bytes twice, once for the large image and once for the round
        // thumbnail. Without an image, both views keep what the layout gave them.
        if (Constant.View_Event.getImage() != null) {
            imgImage.setImageBitmap(getImage(Constant.View_Event.getImage()));

            BitmapDrawable ob = new BitmapDrawable(mactivity.getResources(), getImage(Constant.View_Event.getImage()));
            ob.setAntiAlias(false);
            imgRound.setImageDrawable(ob);
            Log.e(TAG, "Image is not null");
        } else {
            Log.e(TAG, "Image is  null");
        }


        if (Constant.View_Event.getDetail() == null || Constant.View_Event.getDetail().length() <= 0) {
            linearInfo.setVisibility(View.GONE);
        }

        // Only sangrand events show the two hukam sections. Their text comes from the month row
        // that get_Month_Year copied into View_Event.
        if (Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.sangrand)) {

            linearHukambarah.setVisibility(View.VISIBLE);
            linearTukhari.setVisibility(View.VISIBLE);
            txtHukamBarah.setText(Constant.View_Event.getHukamBarah());
            txtHukamTukhari.setText(Constant.View_Event.getHukamTukhari());
        }
        txtCat.setText(Constant.View_Event.getCatTitle());
        txtCatTitle.setText(Constant.View_Event.getCat());

        // When an event has a link, both bottom bars are shown and the scroll view gets a 50-pixel
        // bottom margin (setMargins takes pixels) so its end is not covered. Without a link only
        // linearBottom1 is hidden, and the margin goes back to 0.
        if (Constant.View_Event.getlink() != null && Constant.View_Event.getlink().length() > 0) {
            linearBottom1.setVisibility(View.VISIBLE);
            linearBottom.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scroll.getLayoutParams();
            params.setMargins(0, 0, 0, 50);
            scroll.setLayoutParams(params);
        } else {
            linearBottom1.setVisibility(View.GONE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scroll.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            scroll.setLayoutParams(params);
        }
    }

    /**
     * Builds the page in a fixed order: inflate, Init, getData, setData, personal-event overrides,
     * the year-count number, listeners, key handling and the translation switches. Any exception
     * is logged and null is returned, so the page has no view.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        try {
            View v = inflater.inflate(R.layout.event_detail, container, false);
            position = getArguments().getInt("position");
            Init(v);
            // Hidden by default; getData shows it again for personal events only.
            linearBottomMyEvent.setVisibility(View.GONE);

            getData(position);
            setData();
            // Personal events replace the year and subtitle with the category title and show a
            // 1-based counter over the stored list size. Position 2 of 5 stored events reads
            // "3/5".
            if (Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.My_EVent)) {
                txtYear.setText(Constant.View_Event.getCatTitle());
                txtNumber.setText((position + 1) + "/" + myPreference.getEvents().size());
                txtevent1.setText(Constant.View_Event.getCatTitle());
            }
            // Moveable events other than pooranmashi and masseya, with a start year other than 0
            // and -1, show an age count: year minus start year, followed by the prefix, with the
            // digits enlarged 1.5x. Year 1500 with start year 1475 shows "25" plus the prefix. The
            // count is also stored with setNo_of_years.
            if (Constant.View_Event.getMoveable() == true) {
                if (!Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.pooranmashi) && !Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.masseya)) {
                    if (Constant.View_Event.getStartYear() != 0 && Constant.View_Event.getStartYear() != -1) {
                        Log.e(TAG, "Year of event== " + Constant.View_Event.getYear());
                        int no = Constant.View_Event.getYear() - Constant.View_Event.getStartYear();
                        String Detail = no + Constant.View_Event.getprefix();
                        SpannableString val = new SpannableString(Detail);
                        val.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(no).length(), 0); // set size

                        txtNumber.setText(val);
                        Log.e(TAG, "Diffrent year of next event and prev event");
                        Constant.View_Event.setNo_of_years(no);
                    } else {

                        // Without a usable start year, only the prefix is shown at 0.8x size, or
                        // an empty text when the prefix is null.
                        String Detail = Constant.View_Event.getprefix();
                        if(Detail!=null) {
                            SpannableString val = new SpannableString(Detail);
                            val.setSpan(new RelativeSizeSpan(0.8f), 0, Detail.length(), 0); // set size
                            txtNumber.setText(val);
                        }else {
                            txtNumber.setText("");
                        }
                    }
                } else {

                    // For pooranmashi and masseya, only a start year of -2 shows the prefix;
                    // otherwise txtNumber keeps its earlier text.
                    if (Constant.View_Event.getStartYear() == -2) {
                        String Detail = Constant.View_Event.getprefix();
                        SpannableString val = new SpannableString(Detail);
                        val.setSpan(new RelativeSizeSpan(0.8f), 0, Detail.length(), 0); // set size
                        txtNumber.setText(val);
                    }
                }
            } else {

                // Fixed-date events count years the same way unless the start year is -2 or -1.
                // Personal events are left out of the fallback so they keep the "n/total" counter
                // set above.
                if (Constant.View_Event.getStartYear() != -2 && Constant.View_Event.getStartYear() != -1) {

                    int no = Constant.View_Event.getYear() - Constant.View_Event.getStartYear();
                    String Detail = no + Constant.View_Event.getprefix();
                    SpannableString val = new SpannableString(Detail);
                    val.setSpan(new RelativeSizeSpan(1.5f), 0, String.valueOf(no).length(), 0); // set size

                    txtNumber.setText(val);
                    Log.e(TAG, "Diffrent year of next event and prev event");
                    Constant.View_Event.setNo_of_years(no);
                } else {
                    if (!Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.My_EVent)) {
                        String Detail = Constant.View_Event.getprefix();
                        if (Detail != null && Detail.length() > 0) {
                            SpannableString val = new SpannableString(Detail);
                            val.setSpan(new RelativeSizeSpan(0.8f), 0, Detail.length(), 0); // set size

                            txtNumber.setText(val);
                        } else {
                            txtNumber.setText("");
                        }
                    }
                }
            }

            setclicks(position);

            // The root view must be focusable in touch mode and hold focus, or it never receives
            // key events. Back closes, in order, the settings sheet, the goto bar, or the lyrics
            // panel, and returns true so the host does not also handle it. When none of them is
            // open it returns false, and the activity handles back normally.
            v.setFocusableInTouchMode(true);
            v.requestFocus();
            v.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {

                    try {
                        if (event.getAction() == KeyEvent.ACTION_DOWN) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                Log.e(TAG, "Back kkey pressed");

                                if (relative_settings.getVisibility() == View.VISIBLE) {
                                    relative_settings.startAnimation(bottomDown);
                                    relative_settings.setVisibility(View.GONE);

                                    return true;
                                } else if (linearGoto.getVisibility() == View.VISIBLE) {
                                    linearGoto.startAnimation(bottomDown);
                                    linearGoto.setVisibility(View.GONE);
                                    return true;

                                }
                                if (relative_Lyrics.getVisibility() == View.VISIBLE) {
                                    relative_Lyrics.startAnimation(slideClose);
                                    relative_Lyrics.setVisibility(View.GONE);
                                    return true;
                                }

                            }
                        }
                    } catch (Exception e) {
                        Log.e("Popular", e.toString());
                    }
                    return false;
                }
            });
            showTranslateDialog(v);
            return v;
        } catch (Exception e) {
            Log.e(TAG, e.toString());
            return null;
        }
    }

    /**
     * Turns stored image bytes into a Bitmap. decodeByteArray returns null for bytes it cannot
     * decode, and a null array throws inside the try, which also returns null.
     */
    public static Bitmap getImage(byte[] image) {
        try {
            return BitmapFactory.decodeByteArray(image, 0, image.length);
        } catch (Exception e) {
            return null;
        }
    }


    /**
     * Fills Constant.View_Event for the page, and the meaning of position depends on the event.
     * For sangrand it is a month index passed to get_Month_Year. For personal events it is an
     * index into MyPreference's list. For other fixed events it is the year. For pooranmashi and
     * masseya it is an id for getEventById. For other moveable events it goes to getNextPrevEvent.
     * Any exception is logged, and View_Event keeps the fields set before the failure.
     */
    private void getData(int position) {

        try {

            if (!Constant.View_Event.getMoveable()) {

                if (Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.sangrand))
                    get_Month_Year(position);
                else if (Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.My_EVent)) {

                    linearBottomMyEvent.setVisibility(View.VISIBLE);
                    linearBottom.setVisibility(View.GONE);
                    Log.e(TAG, "my Events Detail");
                    // The stored date is formatted as month/day/year and parsed with MM/dd/yyyy;
                    // single-digit fields still parse. The weekday comes from
                    // Calendar.DAY_OF_WEEK, where Sunday is 1, and monthDao turns it into a name
                    // in the selected language.
                    List<Event_Details> listE = myPreference.getEvents();

                    if(listE!=null && listE.size()>0) {
                        Event_Details row = listE.get(position);
                        String dateInString = row.getMonth() + "/" + row.getDate() + "/" + row.getYear();
                        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                        Date date3 = sdf.parse(dateInString);
                        Calendar mycal = Calendar.getInstance();
                        mycal.setTime(date3);
                        Log.e(TAG, "DAy value is== " + date3.toString());
                        int dayOfWeek = mycal.get(Calendar.DAY_OF_WEEK);
                        String Day = monthDao.getDAyPunjabi(dayOfWeek, caPrefrence.getLanguageP());
                        Constant.View_Event.setPunjabiName(row.getPunjabiName());
                        Constant.View_Event.setTitleP(row.getTitleP());

                        if (Search) {
                            if (search_e) {
                                Day = monthDao.getDAyPunjabi(dayOfWeek, false);
                            } else {
                                Day = monthDao.getDAyPunjabi(dayOfWeek, true);
                            }
                        }

                        Constant.View_Event.setDay_p(Day);
                        Constant.View_Event.setYear(row.getYear());
                        Constant.View_Event.setMonth(row.getMonth());
                        Constant.View_Event.setDate(row.getDate());
                        Constant.View_Event.setEventId(position);
                        Constant.View_Event.setEngMonthAkhar(row.getEngMonthAKhar());
                        Constant.View_Event.setDateDesi(row.getDateDesi());
                        Constant.View_Event.setDesiMonthAkhar(row.getDesiMonthAKhar());

                        int samant = calculateSammant(row.getYear(), row.getMonth(), row.getDate());
                        Constant.View_Event.setSammant(samant);

                    }
                } else {
                    // For fixed-date events only the year changes between pages: position is used
                    // as the year with the event's own month and date. Month 4, date 13 at
                    // position 1500 parses "4/13/1500", and samant is then computed for that year.
                    int month = Constant.View_Event.getMonth();
                    int date = Constant.View_Event.getDate();
                    String dateInString = month + "/" + date + "/" + position;
                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                    Date date3 = sdf.parse(dateInString);
                    Calendar mycal = Calendar.getInstance();
                    mycal.setTime(date3);
                    Log.e(TAG, "DAy value is== " + date3.toString());
                    int day_of_week = mycal.get(Calendar.DAY_OF_WEEK);
                    String Day = monthDao.getDAyPunjabi(day_of_week, caPrefrence.getLanguageP());
                    if (Search) {
                        if (search_e) {
                            Day = monthDao.getDAyPunjabi(day_of_week, false);
                        } else {
                            Day = monthDao.getDAyPunjabi(day_of_week, true);
                        }
                    }
                    Log.e(TAG, "Day of week is" + Day);
                    Constant.View_Event.setDay_p(Day);
                    Constant.View_Event.setYear(position);
                    int samant = calculateSammant(position, month, date);
                    Constant.View_Event.setSammant(samant);

                }
            } else {

                // Moveable events get a red category background, which replaces the status-bar
                // color set in Init.
                txtCat.setBackgroundColor(getResources().getColor(R.color.md_red_800));

                if (Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.masseya) || Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.pooranmashi)) {

                    // Pooranmashi branch: the lunar row gives the year, month and date, and
                    // calendar_day_dao looks up the desi date and month names for that Gregorian
                    // day and month. If that lookup returns no rows, get(0) throws, and the outer
                    // catch leaves the weekday, year and date already set.
                    if (!Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.masseya)) {
                        List<Lunar_Events_Detail> list = lunar_dao.getEventById(position, true);

                        if (list != null && list.size() > 0) {
                            int year = list.get(0).getPyear();
                            String dateInString = list.get(0).getPooneyaMonth() + "/" + list.get(0).getPooranmashiDate() + "/" + year;

                            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                            Date date3 = sdf.parse(dateInString);
                            Calendar mycal = Calendar.getInstance();
                            mycal.setTime(date3);
                            Log.e(TAG, "DAy value is== " + date3.toString());
                            int day_of_week = mycal.get(Calendar.DAY_OF_WEEK);
                            String Day = monthDao.getDAyPunjabi(day_of_week, caPrefrence.getLanguageP());
                            if (Search) {
                                if (search_e) {
                                    Day = monthDao.getDAyPunjabi(day_of_week, false);
                                } else {
                                    Day = monthDao.getDAyPunjabi(day_of_week, true);
                                }
                            }
                            Constant.View_Event.setDay_p(Day);
                            Constant.View_Event.setYear(year);
                            Constant.View_Event.setMonth(list.get(0).getPooneyaMonth());
                            Constant.View_Event.setDate(list.get(0).getPooranmashiDate());
                            Constant.View_Event.setEventId(list.get(0).getEventId());
                            Log.e(TAG, "Setting event id== " + list.get(0).getEventId());

                            List<Calendar_Day_Details> list1 = calendar_day_dao.GetdataByEng(list.get(0).getPooranmashiDate(), list.get(0).getPooneyaMonth());
                            Constant.View_Event.setDateDesi(list1.get(0).getDesi_Date());
                            int samant = calculateSammant(year, list.get(0).getPooneyaMonth(), list.get(0).getPooranmashiDate());
                            Constant.View_Event.setSammant(samant);
                            if (caPrefrence.getLanguageP()) {
                                Constant.View_Event.setEngMonthAkhar(list.get(0).getPunjabiMonth());
                                Constant.View_Event.setDesiMonthAkhar(list1.get(0).getDesi_Month_Akhar());
                            } else {
                                Constant.View_Event.setEngMonthAkhar(list.get(0).getEnglishMonth());
                                Constant.View_Event.setDesiMonthAkhar(list1.get(0).getDesi_Month_English());
                            }

                            // Puts the desi month into the name. In Punjabi, each occurrence of
                            // the first word is replaced; in English, each occurrence of the last
                            // word is replaced. With month text M, the Punjabi case turns "X Y"
                            // into "M Y" and the English case gives "X M".
                            if (caPrefrence.getLanguageP()) {
                                String nameaa = Constant.View_Event.getPunjabiName();
                                nameaa.trim();
                                nameaa = nameaa.replace(nameaa.split(" ")[0], Constant.View_Event.getDesiMonthAKhar());
                                Constant.View_Event.setPunjabiName(nameaa);
                            } else {
                                String nameaa = Constant.View_Event.getPunjabiName();
                                nameaa.trim();
                                String names[] = nameaa.split(" ");
                                nameaa = nameaa.replace(names[names.length - 1], Constant.View_Event.getDesiMonthAKhar());
                                Constant.View_Event.setPunjabiName(nameaa);
                            }

                        }
                    } else {

                        // Masseya branch, the same as pooranmashi but with getEventById(position,
                        // false) and the Myear, MaseyaMonth and MaseyaDate columns.
                        List<Lunar_Events_Detail> list = lunar_dao.getEventById(position, false);

                        if (list != null && list.size() > 0) {
                            int year = list.get(0).getMyear();
                            String dateInString = list.get(0).getMaseyaMonth() + "/" + list.get(0).getMaseyaDate() + "/" + year;

                            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                            Date date3 = sdf.parse(dateInString);
                            Calendar mycal = Calendar.getInstance();
                            mycal.setTime(date3);
                            Log.e(TAG, "DAy value is== " + date3.toString());
                            int day_of_week = mycal.get(Calendar.DAY_OF_WEEK);
                            String Day = monthDao.getDAyPunjabi(day_of_week, caPrefrence.getLanguageP());

                            if (Search) {
                                if (search_e) {
                                    Day = monthDao.getDAyPunjabi(day_of_week, false);
                                } else {
                                    Day = monthDao.getDAyPunjabi(day_of_week, true);
                                }
                            }
                            Constant.View_Event.setDay_p(Day);
                            Constant.View_Event.setYear(year);
                            Constant.View_Event.setMonth(list.get(0).getMaseyaMonth());
                            Constant.View_Event.setDate(list.get(0).getMaseyaDate());
                            Constant.View_Event.setEventId(list.get(0).getEventId());
                            Log.e(TAG, "Setting event id== " + list.get(0).getEventId());

                            List<Calendar_Day_Details> list1 = calendar_day_dao.GetdataByEng(list.get(0).getMaseyaDate(), list.get(0).getMaseyaMonth());
                            Constant.View_Event.setDateDesi(list1.get(0).getDesi_Date());
                            int samant = calculateSammant(year, list.get(0).getMaseyaMonth(), list.get(0).getMaseyaDate());
                            Constant.View_Event.setSammant(samant);
                            if (caPrefrence.getLanguageP()) {
                                Constant.View_Event.setEngMonthAkhar(list.get(0).getPunjabiMonth());
                                Constant.View_Event.setDesiMonthAkhar(list1.get(0).getDesi_Month_Akhar());
                            } else {
                                Constant.View_Event.setEngMonthAkhar(list.get(0).getEnglishMonth());
                                Constant.View_Event.setDesiMonthAkhar(list1.get(0).getDesi_Month_English());
                            }

                        }
                        // Unlike the pooranmashi branch, this rename runs even when the lunar
                        // lookup returned no rows, using the desi month already held in
                        // View_Event.
                        if (caPrefrence.getLanguageP()) {
                            String nameaa = Constant.View_Event.getPunjabiName();
                            nameaa.trim();
                            nameaa = nameaa.replace(nameaa.split(" ")[0], Constant.View_Event.getDesiMonthAKhar());
                            Constant.View_Event.setPunjabiName(nameaa);
                        } else {
                            String nameaa = Constant.View_Event.getPunjabiName();
                            nameaa.trim();
                            String names[] = nameaa.split(" ");
                            nameaa = nameaa.replace(names[names.length - 1], Constant.View_Event.getDesiMonthAKhar());
                            Constant.View_Event.setPunjabiName(nameaa);
                        }
                    }
                } else {
                    // Other moveable events: the first row of getNextPrevEvent carries the month
                    // and year plus one day column per festival, and the event id selects the
                    // column. An id matching none of the ten leaves date at 0.
                    List<Lunar_Events_Detail> list = lunar_dao.getNextPrevEvent(Constant.View_Event.getLunarEventid(), position, false, true);

                    int month = list.get(0).getFMonth();
                    int date = 0;
                    if (Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.diwali)) {
                        date = list.get(0).getDiwali();
                    } else if (Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.nanak)) {
                        date = list.get(0).getNankPurav();
                    } else if (Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.kabir)) {
                        date = list.get(0).getKabir();
                    } else if (Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.navdev)) {
                        date = list.get(0).getNavdev();
                    } else if (Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.ravidas)) {
                        date = list.get(0).getRavidas();
                    } else if (Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.mahavir)) {
                        date = list.get(0).getMahavir();
                    } else if (Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.budha)) {
                        date = list.get(0).getBudha();
                    } else if (Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.valmiki)) {
                        date = list.get(0).getValmiki();
                    } else if (Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.holastart)) {
                        date = list.get(0).getHolastart();
                    } else if (Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.gobind)) {
                        date = list.get(0).getGobind();
                    }

                    int year = list.get(0).getFyear();
                    String dateInString = month + "/" + date + "/" + year;

                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
                    Date date3 = sdf.parse(dateInString);
                    Calendar mycal = Calendar.getInstance();
                    mycal.setTime(date3);
                    int day_of_week = mycal.get(Calendar.DAY_OF_WEEK);
                    String Day = monthDao.getDAyPunjabi(day_of_week, caPrefrence.getLanguageP());
                    Log.e(TAG, "Showing year is=== " + year);
                    if (Search) {
                        if (search_e) {
                            Day = monthDao.getDAyPunjabi(day_of_week, false);
                        } else {
                            Day = monthDao.getDAyPunjabi(day_of_week, true);
                        }
                    }


                    Constant.View_Event.setDay_p(Day);
                    Constant.View_Event.setYear(year);
                    Constant.View_Event.setMonth(month);
                    Constant.View_Event.setDate(date);

                    Constant.View_Event.setEventId(list.get(0).getEventId());
                    Log.e(TAG, "Setting event id== " + list.get(0).getEventId());

                    // The desi day and month names are looked up by Gregorian date and month only,
                    // without the year.
                    List<Calendar_Day_Details> list1 = calendar_day_dao.GetdataByEng(date, month);

                    Constant.View_Event.setDateDesi(list1.get(0).getDesi_Date());
                    int samant = calculateSammant(year, month, date);
                    Constant.View_Event.setSammant(samant);

                    if (caPrefrence.getLanguageP()) {
                        Constant.View_Event.setEngMonthAkhar(list.get(0).getPunjabiMonth());

                        Constant.View_Event.setDesiMonthAkhar(list1.get(0).getDesi_Month_Akhar());
                    } else {
                        Constant.View_Event.setEngMonthAkhar(list.get(0).getEnglishMonth());

                        Constant.View_Event.setDesiMonthAkhar(list1.get(0).getDesi_Month_English());
                    }

                }

            }

        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    /**
     * Samant is the year minus 1469 for January, February and March before the 14th, and one more
     * from March 14 on. For year 1500, March 13 gives 31 and March 14 gives 32.
     */
    private int calculateSammant(int year, int month, int date) {

        try {
            int samant;
            if ((month == 1 || month == 2) || (month == 3 && date < 14)) {
                samant = year - 1469;
                Log.e(TAG, "Month is 1,2 ,3.. Sammant is== " + samant);
            } else {
                samant = year - 1469 + 1;
                Log.e(TAG, "Month is other than 1,2 ,3.. Sammant is== " + samant);
            }
            return samant;
        } catch (Exception e) {

        }
        return 0;

    }

    /**
     * Maps a 0-based month position to desi month, year and samant. After mon++, the chain finds k
     * with (mon - k) divisible by 12, so desimonth = ((mon - 1) mod 12) + 1 and d counts the full
     * cycles. Months 1 to 10 give samant d+1 and year 1469+d; month 11 gives samant d+1 and year
     * 1470+d; month 12 uses d = mon/12 with samant d and year 1469+d.
     */
    void get_Month_Year(int mon) {
        try {
            mon++;
            Log.e(TAG, "Position os month== ");

            int desimonth = 0;
            int year = 0;
            int samant = 0;
            int d = 0;
            // Traced examples: position 0 gives desi month 1, samant 1, year 1469. Position 10
            // gives month 11, samant 1, year 1470. Position 11 gives month 12, samant 1, year
            // 1470. Position 12 gives month 1, samant 2, year 1470.
            if (((mon - 1) % 12) == 0) {
                d = (mon - 1) / 12;
                Log.e(TAG, "Divisible by == 1");
                desimonth = 1;
            } else if (((mon - 2) % 12) == 0) {
                d = (mon - 2) / 12;
                Log.e(TAG, "Divisible by == 2");
                desimonth = 2;
            } else if (((mon - 3) % 12) == 0) {
                d = (mon - 3) / 12;
                Log.e(TAG, "Divisible by == 3");
                desimonth = 3;
            } else if (((mon - 4) % 12) == 0) {
                d = (mon - 4) / 12;
                Log.e(TAG, "Divisible by == 4");
                desimonth = 4;
            } else if (((mon - 5) % 12) == 0) {
                d = (mon - 5) / 12;
                Log.e(TAG, "Divisible by == 5");
                desimonth = 5;
            } else if (((mon - 6) % 12) == 0) {
                d = (mon - 6) / 12;
                Log.e(TAG, "Divisible by == 6");
                desimonth = 6;
            } else if (((mon - 7) % 12) == 0) {
                d = (mon - 7) / 12;
                Log.e(TAG, "Divisible by == 7");
                desimonth = 7;
            } else if (((mon - 8) % 12) == 0) {
                d = (mon - 8) / 12;
                Log.e(TAG, "Divisible by == 8");
                desimonth = 8;
            } else if (((mon - 9) % 12) == 0) {
                d = (mon - 9) / 12;
                Log.e(TAG, "Divisible by == 9");
                desimonth = 9;
            } else if (((mon - 10) % 12) == 0) {
                d = (mon - 10) / 12;
                Log.e(TAG, "Divisible by == 10");
                desimonth = 10;
            } else if (((mon - 11) % 12) == 0) {
                d = (mon - 11) / 12;
                Log.e(TAG, "Divisible by == 11");

                desimonth = 11;
                samant = d + 1;
                year = 1469 + d + 1;

            } else if (((mon) % 12) == 0) {
                d = (mon) / 12;
                Log.e(TAG, "Divisible by == 12");

                samant = d;
                year = 1469 + d;

                desimonth = 12;
            }
            // Months 11 and 12 set their own samant and year above; every other month is handled
            // here.
            if (desimonth != 11 && desimonth != 12) {
                samant = d + 1;
                year = 1469 + d;
            }
            Log.e(TAG, "Current year=== " + year);
            Log.e(TAG, "Current Sammant=== " + samant);

            // Finds the Gregorian month and date on which day 1 of this desi month falls, so the
            // event always shows desi date 1. An empty result throws, and the catch below logs it.
            List<Calendar_Day_Details> list = calendar_day_dao.getENgData(desimonth, 1);

            String dateInString = list.get(0).getEng_Month() + "/" + list.get(0).getEng_Date() + "/" + year;

            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            Date date3 = sdf.parse(dateInString);
            Calendar mycal = Calendar.getInstance();
            mycal.setTime(date3);
            Log.e(TAG, "DAy value is== " + date3.toString());
            int day_of_week = mycal.get(Calendar.DAY_OF_WEEK);
            String Day = monthDao.getDAyPunjabi(day_of_week, caPrefrence.getLanguageP());
            if (Search) {
                if (search_e) {
                    Day = monthDao.getDAyPunjabi(day_of_week, false);
                } else {
                    Day = monthDao.getDAyPunjabi(day_of_week, true);
                }
            }

            Constant.View_Event.setDay_p(Day);
            Constant.View_Event.setYear(year);
            Constant.View_Event.setMonth(list.get(0).getEng_Month());
            // setupHukamnama(false) at the end reads getDesi_month_no, so the month number has to
            // be stored before that call.
            Constant.View_Event.setdesiMonthNo(desimonth);
            Constant.View_Event.setDate(list.get(0).getEng_Date());
            Constant.View_Event.setDateDesi(1);
            Constant.View_Event.setSammant(samant);

            // The month row also supplies the two hukam texts that setData shows, and the line
            // ranges that setupHukamnama uses to load the shabads.
            Month_Details monthDetails = monthDao.getHukamByDesiMonth(desimonth);

            Constant.View_Event.setHukamBarah(monthDetails.getHukamBARah());
            Constant.View_Event.setHukamTukhari(monthDetails.getHukamTukari());
            if (caPrefrence.getLanguageP()) {
                Constant.View_Event.setEngMonthAkhar(list.get(0).getMonth_Akhar());

                Constant.View_Event.setDesiMonthAkhar(list.get(0).getDesi_Month_Akhar());
            } else {
                Constant.View_Event.setEngMonthAkhar(list.get(0).getEngMonthName());

                Constant.View_Event.setDesiMonthAkhar(list.get(0).getDesi_Month_English());
            }

            if (caPrefrence.getLanguageP()) {
                String nameaa = Constant.View_Event.getPunjabiName();
                nameaa.trim();
                nameaa = nameaa.replace(nameaa.split(" ")[0], Constant.View_Event.getDesiMonthAKhar());
                Constant.View_Event.setPunjabiName(nameaa);
            } else {
                String nameaa = Constant.View_Event.getPunjabiName();
                nameaa.trim();
                String names[] = nameaa.split(" ");
                nameaa = nameaa.replace(names[names.length - 1], Constant.View_Event.getDesiMonthAKhar());
                Constant.View_Event.setPunjabiName(nameaa);
            }
            setupHukamnama(false);

        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }

    }


    /**
     * Prepares the lyrics panel in one of two modes. With b true it configures the WebView and
     * loads the event link, showing progress until the page completes. With b false it loads the
     * Tukhari and Barah shabad lines for the desi month and wires the goto actions. In both modes
     * it attaches the refresh, back, settings, web-back and jump listeners.
     */
    private void setupHukamnama(boolean b) {
        try {
            // Common reset: both lists and the web view are hidden and the loading view is shown
            // before either mode sets its own visibility.
            webLyrics.setVisibility(View.GONE);
            lv_drawer_settings.setVisibility(View.GONE);
            lv_drawer_settings1.setVisibility(View.GONE);
            linearAvi.setVisibility(View.VISIBLE);
            imgJump.setVisibility(View.GONE);
            imgSetting.setVisibility(View.VISIBLE);
            progressBar.setProgressTintList(ColorStateList.valueOf(Color.RED));

            if (b) {

                relSetting.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.VISIBLE);
                imgwBack.setVisibility(View.VISIBLE);

                imgSetting.setVisibility(View.GONE);
                txtInfo.setVisibility(View.GONE);
                linears.setText("Information");
                // JavaScript and DOM storage are on for the linked page; zoom is allowed by
                // gesture without the on-screen buttons, and the wide viewport with overview mode
                // fits the page to the panel width.
                webLyrics.getSettings().setJavaScriptEnabled(true);
                webLyrics.getSettings().setBuiltInZoomControls(true);
                webLyrics.getSettings().setDisplayZoomControls(false);
                webLyrics.getSettings().setDomStorageEnabled(true);
                webLyrics.setBackgroundColor(Color.TRANSPARENT);

                webLyrics.getSettings().setLoadWithOverviewMode(true);
                webLyrics.getSettings().setUseWideViewPort(true);
                progressBar.setVisibility(View.VISIBLE);

                webLyrics.setWebChromeClient(new WebChromeClient() {

                    @Override
                    public void onProgressChanged(WebView view, int newProgress) {
                        super.onProgressChanged(view, newProgress);
                        progressBar.setProgress(newProgress);

                        // Only a complete load swaps the loading view for the page. Any lower
                        // value keeps the progress bar visible.
                        if (newProgress == 100) {
                            webLyrics.setVisibility(View.VISIBLE);
                            linearAvi.setVisibility(View.GONE);
                            lv_drawer_settings1.setVisibility(View.GONE);
                            lv_drawer_settings.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                        } else {
                            progressBar.setVisibility(View.VISIBLE);

                        }
                    }
                });
                // A plain WebViewClient keeps link navigation inside this WebView instead of
                // handing it to a browser.
                webLyrics.setWebViewClient(new WebViewClient());
                webLyrics.loadUrl(Constant.View_Event.getlink());
            } else {
                progressBar.setVisibility(View.GONE);
                imgJump.setVisibility(View.VISIBLE);
                imgwBack.setVisibility(View.GONE);
                linears.setText("Hukamnama");
                webLyrics.setVisibility(View.GONE);
                linearAvi.setVisibility(View.GONE);

                Log.e(TAG, "Desi Month is=== " + Constant.View_Event.getDesi_month_no());

                Month_Details monthDetails = monthDao.getHukamByDesiMonth(Constant.View_Event.getDesi_month_no());

                // The start and end values are passed as strings to granthDao.GetMostREad. Tukhari
                // uses Tstart..Tend and Barah uses Bstart..Bend.
                list_Detail = granthDao.GetMostREad("" + monthDetails.getTstart(), "" + monthDetails.getTend());
                Log.e(TAG, "Desi Month is=== " + Constant.View_Event.getDesi_month_no());

                list_Detail1 = granthDao.GetMostREad("" + monthDetails.getBstart(), "" + monthDetails.getBend());
                txtShabad.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A visible lv_drawer_settings means the Tukhari list is showing, so its
                        // first line gives the shabad and line ids; otherwise the Barah list is
                        // used. Both open Activity_Favorite_Detail with Favorite false and Granth
                        // 1.
                        if (lv_drawer_settings.getVisibility() == View.VISIBLE) {
                            int Id = list_Detail.get(0).getShabad_Id();
                            int LineId = list_Detail.get(0).getLineID();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("Favorite", false);
                            bundle.putInt("ShabadId", Id);
                            bundle.putInt("LineID", LineId);
                            bundle.putInt("Granth", 1);
                            startActivity(new Intent(mactivity, Activity_Favorite_Detail.class).putExtras(bundle));
                        } else {
                            int Id = list_Detail1.get(0).getShabad_Id();
                            int LineId = list_Detail1.get(0).getLineID();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("Favorite", false);
                            bundle.putInt("ShabadId", Id);
                            bundle.putInt("LineID", LineId);
                            bundle.putInt("Granth", 1);
                            startActivity(new Intent(mactivity, Activity_Favorite_Detail.class).putExtras(bundle));

                        }
                        linearGoto.setVisibility(View.GONE);
                    }
                });
                // Opens the granth reader at the first line's page of whichever list is showing,
                // chosen the same way as for the shabad action.
                txtPage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (lv_drawer_settings.getVisibility() == View.VISIBLE) {
                            int page = list_Detail.get(0).getPage_no();
                            Bundle bundle = new Bundle();
                            bundle.putInt("Granth", 1);
                            bundle.putInt("PageNo", page);
                            startActivity(new Intent(mactivity, Activity_Guru_Granth.class).putExtras(bundle));
                        } else {
                            int page = list_Detail1.get(0).getPage_no();
                            Bundle bundle = new Bundle();
                            bundle.putInt("Granth", 1);
                            bundle.putInt("PageNo", page);
                            startActivity(new Intent(mactivity, Activity_Guru_Granth.class).putExtras(bundle));
                        }
                        linearGoto.setVisibility(View.GONE);
                    }
                });

            }

            // Reloads the current URL and shows the loading view again. The chrome client set in
            // link mode hides it when progress reaches 100.
            imgRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    progressBar.setVisibility(View.VISIBLE);
                    webLyrics.loadUrl(webLyrics.getUrl());
                    linearAvi.setVisibility(View.VISIBLE);
                    webLyrics.setVisibility(View.GONE);
                }
            });
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    relative_Lyrics.startAnimation(slideClose);
                    relative_Lyrics.setVisibility(View.GONE);
                }
            });

            // clearAnimation stops a running close animation before the sheet is made visible and
            // slides up again.
            imgSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    relative_settings.clearAnimation();
                    relative_settings.setVisibility(View.VISIBLE);

                    relative_settings.startAnimation(bottomUp);
                }
            });

            // Steps back only when there is history. The progress is reset to 1 so the bar shows
            // fresh progress until the chrome client reports 100.
            imgwBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (webLyrics.canGoBack()) {
                        webLyrics.goBack();
                        progressBar.setProgress(1);
                        progressBar.setVisibility(View.VISIBLE);
                    }

                }
            });

            // The jump bar offers the shabad and page actions set up in hukamnama mode.
            imgJump.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linearGoto.clearAnimation();
                    linearGoto.setVisibility(View.VISIBLE);
                    linearGoto.startAnimation(bottomUp);
                }
            });
            linearLayout.setBackgroundColor(common.toolBarColor());

        } catch (Exception e) {
        }
    }


    /**
     * Sets up the in-layout settings panel: it hides every row except the four translation
     * switches. Each switch's checked state is set before its listener is attached, so the initial
     * setChecked calls do not write the preferences. Each change is saved to dpref and refreshes
     * both adapters, whose getView reads the same flags.
     */
    private void showTranslateDialog(View v) {

        try {

            RelativeLayout relLang = v.findViewById(R.id.relLang);
            RelativeLayout relView = v.findViewById(R.id.relView);
            RelativeLayout relFullView = v.findViewById(R.id.relFullView);
            RelativeLayout relAuto = v.findViewById(R.id.relAuto);

            relLang.setVisibility(View.GONE);
            relView.setVisibility(View.GONE);
            relFullView.setVisibility(View.GONE);
            relAuto.setVisibility(View.GONE);

            TextView tv_Gurmukhi = v.findViewById(R.id.tv_Gurmukhi);
            Switch checkPunjabi = v.findViewById(R.id.checkPunjabi);
            Switch checkTransEng = v.findViewById(R.id.checkTransEng);
            Switch checkTransEng1 = v.findViewById(R.id.checkTransEng1);
            Switch checkTransHindi = v.findViewById(R.id.checkTransHindi);

            Switch checkAuto = v.findViewById(R.id.checkAuto);
            Switch checkFullView = v.findViewById(R.id.checkFullView);
            Switch SwitchLine = v.findViewById(R.id.SwitchLine);
            Switch txtBy = v.findViewById(R.id.txtBy);

            RelativeLayout relBottom = v.findViewById(R.id.relBottom);
            relBottom.setVisibility(View.GONE);


            tv_Gurmukhi.setText("Translate Settings");
            if (dpref.GetTransPunL() == true) {

                checkPunjabi.setChecked(true);
            }
            if (dpref.GetTransEngL() == true) {

                checkTransEng.setChecked(true);
            }
            if (dpref.GetTransEng1L() == true) {

                checkTransEng1.setChecked(true);
            }
            if (dpref.GetTransHindiL() == true) {
                checkTransHindi.setChecked(true);
            }
            checkPunjabi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    dpref.SaveTransPunL(isChecked);
                    if (lyricsAdapter != null)
                        lyricsAdapter.notifyDataSetChanged();
                    if (lyricsAdapter1 != null)
                        lyricsAdapter1.notifyDataSetChanged();
                }
            });

            checkTransEng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    dpref.SaveTransEngL(isChecked);

                    if (lyricsAdapter != null)
                        lyricsAdapter.notifyDataSetChanged();
                    if (lyricsAdapter1 != null)
                        lyricsAdapter1.notifyDataSetChanged();

                }
            });

            checkTransEng1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    dpref.SaveTransEng1L(isChecked);

                    if (lyricsAdapter != null)
                        lyricsAdapter.notifyDataSetChanged();
                    if (lyricsAdapter1 != null)
                        lyricsAdapter1.notifyDataSetChanged();

                }
            });
            checkTransHindi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    dpref.SaveTransHindiL(isChecked);

                    if (lyricsAdapter != null)
                        lyricsAdapter.notifyDataSetChanged();
                    if (lyricsAdapter1 != null)
                        lyricsAdapter1.notifyDataSetChanged();
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Shows the event image enlarged in a titleless dialog, with the name currently in
     * txteventName as its title. It can be closed by touching outside. The dim amount comes from
     * myPreference, and the screen is kept on while the dialog shows.
     */
    private void ImageDialog() {
        final Dialog dialog = new Dialog(mactivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.image_dialog);

        ImageView imgImage = dialog.findViewById(R.id.imgImage);
        TextView txtTitle = dialog.findViewById(R.id.txtTitle);
        FrameLayout frame = dialog.findViewById(R.id.Frame);
        frame.setBackgroundColor(top_color);
        if (Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.pooranmashi) || Constant.View_Event.getLunarEventid().equalsIgnoreCase(Constant.masseya)) {
            // Get the display pixels density
            float densityDpi = getContext().getResources().getDisplayMetrics().density;
            // Converts 250 dp to pixels, rounding to nearest. At density 2.0, 250 * 2.0 + 0.5 =
            // 500.5, which truncates to 500. Only pooranmashi and masseya images get this fixed
            // square frame.
            int pixel = (int) (250 * densityDpi + 0.5f);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(pixel, pixel);
            frame.setLayoutParams(layoutParams);
        }


        BitmapDrawable obb = new BitmapDrawable(mactivity.getResources(), getImage(Constant.View_Event.getImage()));
        obb.setAntiAlias(false);
        imgImage.setImageDrawable(obb);
        txtTitle.setText(txteventName.getText().toString());

        dialog.show();
        // The window flags are set after show(), once the dialog's window exists with its content.
        dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * True only when the whole string is one or more ASCII letters. An empty string, digits, or
     * non-Latin script return false.
     */
    private boolean isAlpha(String name) {
        return name.matches("[a-zA-Z]+");
    }


    /**
     * Lists Ang_Details lines with the translations that dpref enables. Each position has its own
     * view type (the type count equals the item count), so the ListView reuses a row only for the
     * same position. The type count is read when the adapter is set, so the list should not change
     * size afterwards.
     */
    public class LyricsAdapter extends BaseAdapter {

        Context context;
        LayoutInflater inflater;
        List<Ang_Details> list_Ang = new ArrayList<>();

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
        public Object getItem(int position) {
            return list_Ang.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Holder pattern: a new row looks up its child views once and stores them in the tag,
            // and a reused row reads them back.
            ViewHolder holder = null;

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.ang_row, parent, false);
                holder = new ViewHolder();
                holder.tv_Ang = convertView
                        .findViewById(R.id.tv_Gurmukhi);
                holder.tv_eng = convertView
                        .findViewById(R.id.tv_Eng);
                holder.tv_pun = convertView
                        .findViewById(R.id.tv_Pun);
                holder.tv_Eng_main = convertView
                        .findViewById(R.id.tv_English);
                holder.tv_Hindi = convertView
                        .findViewById(R.id.tv_Hindi);
                holder.relative_list = convertView
                        .findViewById(R.id.relative_list);

                // Loads the Hindi face into the fragment field whenever a new row is inflated.
                // Reused rows rely on the value set by an earlier inflation.
                if (Build.VERSION.SDK_INT >= 26) {
                    hindi_font = getResources().getFont(R.font.gurbanihindi);

                } else {
                    hindi_font = Typeface.createFromAsset(mactivity.getAssets(),
                            "fonts/GurbaniHindi.ttf");
                }

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The main line uses custom_font when the default shabad language is set in sggsPref,
            // and the Hindi face otherwise.
            if (sggsPref.getShabadLangDefault()) {
                holder.tv_Ang.setTypeface(custom_font);
            } else {
                holder.tv_Ang.setTypeface(hindi_font);
            }
            holder.tv_Hindi.setTypeface(hindi_font);
            holder.tv_pun.setTypeface(custom_font);

            // Every translation view is hidden first and then shown again from the current dpref
            // flags. After a switch changes a flag, notifyDataSetChanged redraws each row to
            // match.
            holder.tv_Hindi.setVisibility(View.GONE);
            holder.tv_pun.setVisibility(View.GONE);
            holder.tv_eng.setVisibility(View.GONE);
            holder.tv_Eng_main.setVisibility(View.GONE);
            holder.tv_Ang.setTextColor(top_color);
            holder.tv_Eng_main.setTextColor(top_color);

            if (dpref.GetTransHindiL() == true) {
                holder.tv_Hindi.setVisibility(View.VISIBLE);
            }
            if (dpref.GetTransEng1L() == true) {
                holder.tv_eng.setVisibility(View.VISIBLE);
            }
            if (dpref.GetTransEngL() == true) {
                holder.tv_Eng_main.setVisibility(View.VISIBLE);
            }
            if (dpref.GetTransPunL() == true) {
                holder.tv_pun.setVisibility(View.VISIBLE);
            }

            holder.tv_eng.setTextColor(getResources().getColor(R.color.md_black_1000));
            holder.tv_pun.setTextColor(getResources().getColor(R.color.md_black_1000));

            holder.tv_Ang.setText(list_Ang.get(position).getGurmukhi());
            holder.tv_pun.setText(list_Ang.get(position).getPunTrans());
            holder.tv_eng.setText(list_Ang.get(position).getEngTran());
            holder.tv_Eng_main.setText(list_Ang.get(position).getEngTransliteration());
            // The Hindi view shows the same getPunTrans text as the Punjabi view, drawn with the
            // Hindi typeface.
            holder.tv_Hindi.setText(list_Ang.get(position).getPunTrans());


            // Touching a row closes the goto bar and the settings sheet if they are open.
            // Returning true consumes the touch, so the row handles no further touch events.
            holder.relative_list.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (linearGoto.getVisibility() == View.VISIBLE) {
                        linearGoto.startAnimation(bottomDown);
                        linearGoto.setVisibility(View.GONE);


                    }
                    if (relative_settings.getVisibility() == View.VISIBLE) {
                        relative_settings.startAnimation(bottomDown);
                        relative_settings.setVisibility(View.GONE);


                    }

                    return true;
                }
            });


            return convertView;

        }

        public class ViewHolder {

            TextView tv_eng, tv_Ang, tv_pun, tv_Eng_main, tv_Hindi;
            LinearLayout relative_list;
        }
    }
}
