/*
 * Runs a Cast remote-display service that shows the current line, held in the static
 * Constant.castDetails, on an external display and moves through lines automatically. The app's
 * activities call the service's public methods, and each one forwards to the inner
 * DetailPresentation only while a presentation exists. updateAdDetail is the central redraw. It
 * picks a layout mode, applies fonts, colours and visibility from preferences, rebuilds four
 * auto-advance runnables and schedules a delayed scroll start. The runnables post on one shared
 * handler, load lines through the DAOs into the service's list fields, replace
 * Constant.castDetails with the next line and redraw. A CountDownTimer in downTimer drives
 * continuous scrolling, and the play/pause icons on three activities' static txtPlay views are
 * kept in step with it.
 */
package com.belvozo.igranthgurbanishare.cast;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.cast.CastPresentation;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;
import com.belvozo.igranthgurbanishare.Activities.Activity_Favorite_Detail;
import com.belvozo.igranthgurbanishare.Activities.Activity_Guru_Granth;
import com.belvozo.igranthgurbanishare.Activities.MainPathActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Path_Details;
import com.belvozo.igranthgurbanishare.Model.Path_Lyrics_Most;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiGurdaasDao;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiNandDao;
import com.belvozo.igranthgurbanishare.downloader.db.DasamGranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.MostPathLyricsDao;
import com.belvozo.igranthgurbanishare.downloader.db.PathLyricsDao;
import com.belvozo.igranthgurbanishare.downloader.db.UggardantiDao;
import com.belvozo.igranthgurbanishare.util.Common;
import com.belvozo.igranthgurbanishare.util.CustomTypefaceSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * The Cast library calls onCreatePresentation with the remote display and onDismissPresentation
 * when that display goes away. Between those two calls castPresentation is non-null, and the
 * public entry points below act on it. Outside that window every one of them does nothing.
 */
public class PresentationService extends CastRemoteDisplayLocalService {

    /**
     * The single live presentation. It is null before the first onCreatePresentation, after a
     * failed show and after dismissal, which is why each public method checks it before
     * forwarding.
     */
    private DetailPresentation castPresentation;
    /**
     * Selects the top-level branch of updateAdDetail. True renders Constant.castDetails, or the
     * app-name placeholder when there are no details; false shows only the title. setAdViewModel
     * copies its argument here, applySetting forces it to true, and the value carries over from
     * one presentation to the next.
     */
    boolean longc = false;
    /**
     * Cached lines of the current shabad or most-read range that myRunnable and myRunnable1 step
     * through. setAdViewModel replaces it with an empty list, so the next runnable run reloads it
     * from a DAO for the new selection.
     */
    private List<Ang_Details> list_castShare;
    /**
     * Cached ranges of the current most-read path; each entry gives a source number and start and
     * end line ids as strings. setAdViewModel also empties it, which forces a reload through
     * MostPathLyricsDao on the next step.
     */
    private List<Path_Lyrics_Most> list_sharePath;
    SggsSettingPref settingPref;

    /**
     * Assigned in the DetailPresentation constructor, so it stays null until the first
     * presentation has been built; applySetting checks for that before redrawing.
     */
    private CastPreference castPreference;
    /**
     * Shared by all four auto-advance runnables. stopAutoPlay clears every post on it, so only
     * runnables and messages that may be dropped together should go through this handler.
     */
    private Handler handler = new Handler();
    /**
     * Public flag, set true at the start of each myRunnable or myRunnable1 run and false in
     * stopAutoPlay.
     */
    public boolean isRunning = false;

    /**
     * One DAO per numbered source. The runnables pick one by the range's source in most-read mode
     * or by granthId in shabad mode: 1 granthDao, 2 dasamGranthDao, 3 gurdaasDao, 4 nandDao, 5
     * uggardantiDao. All of them are created in the DetailPresentation constructor.
     */
    private GranthDao granthDao;
    private DasamGranthDao dasamGranthDao;
    private BhaiNandDao nandDao;
    private PathLyricsDao pathDao;
    private BhaiGurdaasDao gurdaasDao;
    /**
     * cast_pos is the index of the shown line inside list_castShare or list_pathDetails, and
     * cast_path is the index of the current range inside list_sharePath. Both start at 0 and keep
     * their values between runnable runs, so a search that finds nothing leaves the previous index
     * in place.
     */
    int cast_pos, cast_path;
    /**
     * Lines of the gutka path stepped through by myRunnableMsg and myRunnableMsg1. They are
     * reloaded from pathDao when the list is empty or when its first entry belongs to a different
     * path id.
     */
    private List<Path_Details> list_pathDetails;
    /**
     * Applied as a per-character span to the characters IfNUmericOccur accepts in gutka mode;
     * loaded from assets in the DetailPresentation constructor.
     */
    Typeface font2;
    /**
     * custom_font serves Gurbani lines, teeka, arth, the Punjabi translation, the Punjabi info
     * line and the gutka text. hindi_font serves tv_Hindi, and also tv_Gurmukhi when
     * getShabadLangDefault is false.
     */
    Typeface custom_font, hindi_font;
    private UggardantiDao uggardantiDao;
    /**
     * Started on txtWaheMsg when the current details ask for blink; it is cleared when blink is
     * off and when gutka mode is drawn.
     */
    Animation zoom_in;
    /**
     * Non-null while continuous scrolling runs. startScroll uses null or non-null as its on/off
     * toggle, and updateAdDetail and stopScroll cancel the timer and reset this field to null.
     */
    CountDownTimer downTimer;
    /**
     * Source of background, text, translation, divider and toolbar colours; set in the
     * DetailPresentation constructor with the presentation's context.
     */
    private Common common;
    @Override
    public void onCreatePresentation(Display display) {
        // Any earlier presentation is dismissed first, so a repeated create never leaves two
        // windows attached to displays.
        dismissPresentation();
        Toast.makeText(PresentationService.this, "On Create in Presentation",
                Toast.LENGTH_SHORT).show();
        // Constructing the presentation also initialises the shared service fields: fonts, DAOs,
        // preferences and common.
        castPresentation = new DetailPresentation(this, display);
        Log.e("PresentationService", "Oncreate Called");
        try {
            // show() runs DetailPresentation.onCreate, which inflates the views and draws the
            // first frame through updateAdDetail.
            castPresentation.show();
        } catch (WindowManager.InvalidDisplayException ex) {
            // When the display is no longer valid, the new presentation is dismissed and
            // castPresentation becomes null again, so later public calls do nothing. The exception
            // text is then shown as a toast.
            dismissPresentation();
            Toast.makeText(PresentationService.this, ex.toString(),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDismissPresentation() {
        // Dropping castPresentation here makes every later public call a no-op until the library
        // creates a new presentation.
        dismissPresentation();
    }

    /**
     * Entry point when the selected line changes. The check on castDetails decides whether content
     * or only the title will be drawn. With isLong false, longc becomes false, so even a present
     * line is drawn title-only.
     */
    public void setAdViewModel(boolean isLong) {
        if (castPresentation != null) {
            if (Constant.castDetails != null) {
                longc = isLong;
                // Fresh empty lists make the next runnable run reload both lists from the DAOs for
                // the new selection, instead of continuing through the previous shabad or range.
                list_castShare = new ArrayList<>();
                list_sharePath = new ArrayList<>();
                if (isLong) {
                    // Pending advance from the old line is cancelled first, so switching lines
                    // never leaves two chains running.
                    castPresentation.stopAutoPlay();
                    // With auto-scroll on, nothing is scheduled here. The layout and scroll
                    // listeners set up in updateAdDetail start the advance once the text fits or
                    // the scroll reaches its end. autoPlay and autoPlayMsg post the runnable
                    // instance built by the previous redraw, but each run reads
                    // Constant.castDetails when it fires, so it still advances from the new line.
                    if (!castPreference.getAutoScroll()) {
                        if (Constant.castDetails.getGutkaMsg())
                            castPresentation.autoPlayMsg();
                        else
                            castPresentation.autoPlay();
                    }
                }
                // The redraw after scheduling also rebuilds the runnable fields for the next
                // steps.
                castPresentation.updateAdDetail();

            } else {
                // With no details, longc is forced to false, so the redraw shows only the title.
                longc = false;
                castPresentation.updateAdDetail();

            }

        }
    }

    /**
     * Redraws the current line after preference changes, so new fonts, colours and visibility
     * flags take effect. longc is forced to true, which shows content even if the last
     * setAdViewModel call passed false.
     */
    public void applySetting() {
        if (castPreference != null && castPresentation != null) {
            longc = true;
            castPresentation.updateAdDetail();
        }

    }

    /**
     * Only the first true flag among isS, isT and isTrans is acted on, in that order, and
     * isIncrease chooses +1 or -1 sp. For example, (false, true, true, true) enlarges the
     * translation views through updateTFont and ignores isTrans.
     */
    public void setFontsettings(boolean isS, boolean isT, boolean isTrans, boolean isIncrease) {


        if (castPresentation != null) {
            if (isS) {
                castPresentation.updateSFont(isIncrease);
            } else if (isT) {
                castPresentation.updateTFont(isIncrease);
            } else if (isTrans) {
                castPresentation.updateMFont(isIncrease);
            }
        }

    }

    /**
     * Forwards to startScroll, which toggles. A second call while the timer runs stops scrolling
     * and leaves the scroll position where it is.
     */
    public void Scroll() {

        if (castPresentation != null) {
            castPresentation.startScroll();
        }

    }
    /**
     * Stops scrolling, drops any pending delayed start and returns both scroll views to the top.
     */
    public void STop() {
        if (castPresentation != null) {
            castPresentation.stopScroll();
        }

    }

    /**
     * Cancels pending auto-advance but leaves a running scroll timer alone, so the text keeps
     * scrolling.
     */
    public void StopAuto() {
        if (castPresentation != null) {
            castPresentation.stopAutoPlay();
        }
    }

    /**
     * Nulling after dismiss lets onCreatePresentation and the public methods tell that no
     * presentation is attached.
     */
    private void dismissPresentation() {
        if (castPresentation != null) {
            castPresentation.dismiss();
            castPresentation = null;

        }
    }

    /**
     * Maps a font-size label to an sp value from Constant, ignoring case. Labels are tested one
     * after another and the first match wins. "Extra Small" returns Constant.smallFont and "Small"
     * returns Constant.EsmallFont. The label must be non-null, because equalsIgnoreCase is called
     * on it.
     */
    public float getSize(String str) {
        if (str.equalsIgnoreCase("Extra Small")) {
            return Constant.smallFont;
        }
        if (str.equalsIgnoreCase("Small")) {
            return Constant.EsmallFont;
        }
        if (str.equalsIgnoreCase("Medium")) {

            return Constant.MedFont;
        }
        if (str.equalsIgnoreCase("Large")) {
            return Constant.LargeFont;
        }
        if (str.equalsIgnoreCase("X Large")) {

            return Constant.XLargeFont;
        }
        if (str.equalsIgnoreCase("2X Large")) {
            return Constant.TXLargeFont;

        }
        if (str.equalsIgnoreCase("3X Large")) {
            return Constant.THXLargeFont;

        }
        if (str.equalsIgnoreCase("4X Large")) {
            return Constant.FXLargeFont;

        }
        if (str.equalsIgnoreCase("5X Large")) {
            return Constant.FIXLargeFont;

        }
        if (str.equalsIgnoreCase("6X Large")) {
            return Constant.SXLargeFont;

        }
        if (str.equalsIgnoreCase("7X Large")) {
            return Constant.SEXLargeFont;

        }
        if (str.equalsIgnoreCase("8X Large")) {
            return Constant.EXLargeFont;

        }
        if (str.equalsIgnoreCase("9X Large")) {
            return Constant.NXLargeFont;

        }
        if (str.equalsIgnoreCase("10X Large")) {
            return Constant.TEXLargeFont;

        }
        if (str.equalsIgnoreCase("12X Large")) {
            return Constant.TWEXLargeFont;

        }
        if (str.equalsIgnoreCase("15X Large")) {
            return Constant.FifEXLargeFont;

        }
        if (str.equalsIgnoreCase("20X Large")) {
            return Constant.TWENLargeFont;

        }
        if (str.equalsIgnoreCase("25X Large")) {
            return Constant.TWENFiveLargeFont;

        }
        if (str.equalsIgnoreCase("30X Large")) {
            return Constant.ThirLargeFont;

        }
        // Any label outside the list falls through to 0, and setTextSize then applies a zero size.
        return 0;

    }

    /**
     * Returns true when ch equals any of the ten characters of the literal below, comparing one
     * index at a time. This gives the same result as str.indexOf(ch) >= 0. The gutka branch of
     * updateAdDetail uses the answer to choose font2 or custom_font for each character.
     */
    private boolean IfNUmericOccur(char ch) {

        String str = "ñòóôõö÷øùú";
        if (str.charAt(0) == ch) {
            return true;
        }
        if (str.charAt(1) == ch) {
            return true;
        }
        if (str.charAt(2) == ch) {
            return true;
        }
        if (str.charAt(3) == ch) {
            return true;
        }
        if (str.charAt(4) == ch) {
            return true;
        }
        if (str.charAt(5) == ch) {
            return true;
        }
        if (str.charAt(6) == ch) {
            return true;
        }
        if (str.charAt(7) == ch) {
            return true;
        }
        if (str.charAt(8) == ch) {
            return true;
        }
        if (str.charAt(9) == ch) {
            return true;
        }
        return false;
    }

    /**
     * Presentation window shown on the remote display. It owns the views, the layout listeners and
     * the delayed scroll start. Its constructor fills the outer service's shared fields, so fonts,
     * DAOs, preferences and common stay null until the first instance exists.
     */
    public class DetailPresentation extends CastPresentation {

        /**
         * Bound in onCreate and null before it, so updateAdDetail and the font and scroll methods
         * depend on onCreate having run.
         */
        public TextView title, tv_Gurmukhi, tv_Hindi, tv_Pun, txtEmail,
                tv_English, tv_Eng, txtAppName, txtAppName2, txtDetail,tv_teeka,tv_Arth;

        View viewShadow;

        LinearLayout linearText, linearBottom, linear1;
        RelativeLayout relMain, relIcon;

        public ScrollView scrollView,scrollViewMsg;
        public TextView txtWaheMsg;
        /**
         * Kept so that the next redraw can remove the listener it added earlier before adding a
         * new one.
         */
        private ViewTreeObserver.OnGlobalLayoutListener layoutListener, layoutListenerMsg;
        /**
         * Only startScroll, stopScroll and updateAdDetail clear this handler, so a pending scroll
         * start can be dropped without touching pending auto-advance posts, and the reverse also
         * holds.
         */
        private final Handler scrollStartHandler = new Handler();

        /**
         * Runs before onCreate. Besides calling the superclass, it assigns the outer service's
         * shared fields, replacing any left by an earlier presentation.
         */
        public DetailPresentation(Context context, Display display) {
            super(context, display);
            common = new Common(context);
            // castPreference and settingPref come from getInstance, so repeated presentations
            // reuse whatever those calls return.
            castPreference = CastPreference.getInstance(context);
            // Typefaces are loaded from assets once per presentation and reused on every redraw.
            custom_font = Typeface.createFromAsset(getAssets(),
                    "fonts/WebAkharThick.ttf");
            hindi_font = Typeface.createFromAsset(getAssets(),
                    "fonts/GurbaniHindi.ttf");
            zoom_in = AnimationUtils.loadAnimation(context, R.anim.zoom_in);
            settingPref = SggsSettingPref.getInstance(context);
            // A fresh set of DAOs is created each time a presentation is built and replaces the
            // set from the previous one.
            granthDao = new GranthDao(context);
            dasamGranthDao = new DasamGranthDao(context);
            nandDao = new BhaiNandDao(context);
            pathDao = new PathLyricsDao(context);
            gurdaasDao = new BhaiGurdaasDao(context);
            uggardantiDao = new UggardantiDao(context);
            font2 = Typeface.createFromAsset(getAssets(),
                    "fonts/ANMOL_.TTF");
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.presentation_detail);

            title = (TextView) findViewById(R.id.txtText);
            txtAppName = (TextView) findViewById(R.id.txtAppName);
            txtAppName2 = (TextView) findViewById(R.id.txtAppNameB);
            tv_Gurmukhi = (TextView) findViewById(R.id.tv_Gurmukhi);
            txtEmail = (TextView) findViewById(R.id.txtEmail);
            linearBottom = (LinearLayout) findViewById(R.id.linearBottom);
            relMain = (RelativeLayout) findViewById(R.id.relMain);
            relIcon = (RelativeLayout) findViewById(R.id.relIcon);
            linearText = (LinearLayout) findViewById(R.id.linearText);
            linear1 = (LinearLayout) findViewById(R.id.linear1);
            tv_Eng = (TextView) findViewById(R.id.tv_Eng);
            tv_Pun = (TextView) findViewById(R.id.tv_Pun);
            tv_English = (TextView) findViewById(R.id.tv_English);
            tv_Hindi = (TextView) findViewById(R.id.tv_Hindi);
            tv_Arth= (TextView) findViewById(R.id.tv_Arth);
            tv_teeka= (TextView) findViewById(R.id.tv_teeka);
            txtDetail = (TextView) findViewById(R.id.txtDetail);
            viewShadow = (View) findViewById(R.id.viewShadow);
            txtWaheMsg=(TextView) findViewById(R.id.txtWaheMsg);
            scrollView=(ScrollView) findViewById(R.id.scrollView);
            scrollViewMsg=(ScrollView)findViewById(R.id.scrollViewMsg);
            // A TextView marquee, when the layout configures one, moves only while the view is
            // selected, so the footer text is selected up front.
            txtEmail.setSelected(true);
            // The first redraw happens only after all views are bound, since updateAdDetail
            // touches every one of them.
            updateAdDetail();
        }

        /**
         * Central redraw, called on content changes and by the runnables after each step. longc
         * false shows the title. longc true without details shows the app-name placeholder. longc
         * true with details renders a wahe message, a gutka message or a full line with
         * translations, then rebuilds the four runnables and passes the line to
         * castPreference.addToCast.
         */
        public void updateAdDetail() {
            // The footer is shown only while ads are enabled; its text is set at the end of this
            // method.
            if (castPreference.isAdEnable()) {
                linearBottom.setVisibility(View.VISIBLE);
            } else {
                linearBottom.setVisibility(View.GONE);
            }

            // For content, any running scroll timer is cancelled and both scroll views go back to
            // the top, so new text starts from its beginning. The activities' play buttons are
            // switched to the play icon to match the stopped scroll.
            if (longc) {
                if (downTimer != null) {
                    downTimer.cancel();
                    downTimer = null;
                }
                scrollView.scrollTo(0, 0);
                scrollViewMsg.scrollTo(0,0);
                if(Activity_Guru_Granth.txtPlay!=null) {
                    Activity_Guru_Granth.txtPlay.
                            setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.play_more, 0, 0);
                }
                if(Activity_Favorite_Detail.txtPlay!=null) {
                    Activity_Favorite_Detail.txtPlay.
                            setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.play_more, 0, 0);
                }
                if(MainPathActivity.txtPlay!=null) {
                    MainPathActivity.txtPlay.
                            setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.play_more, 0, 0);
                }
                // Defaults for content mode: text block visible, icon and title hidden. The
                // message branches below hide linearText again.
                linearText.setVisibility(View.VISIBLE);
                relIcon.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
                if (Constant.castDetails != null) {
                    // Wahe message mode puts the whole text in txtWaheMsg, sized by the UFont
                    // preference, and hides tv_Pun and tv_Gurmukhi so only the message shows.
                    if(Constant.castDetails.getWaheMsg()){
                        linearText.setVisibility(View.GONE);
                        tv_Pun.setVisibility(View.GONE);
                        tv_Gurmukhi.setVisibility(View.GONE);
                        txtWaheMsg.setVisibility(View.VISIBLE);
                        txtWaheMsg.setText(Constant.castDetails.getGurmukhi());
                        txtWaheMsg.setBackgroundColor(common.getBgColor());
                        txtWaheMsg.setTextColor(common.getTextBgColor());
                        String str = castPreference.getUFont();
                        txtWaheMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, getSize(str));
                        // The blink flag switches the zoom animation on or off. clearAnimation
                        // removes an animation left over from an earlier blinking frame.
                        if(Constant.castDetails.getBlink()) {
                            txtWaheMsg.startAnimation(zoom_in);
                        } else {
                            txtWaheMsg.clearAnimation();
                        }
                        // setTypeface(null, NORMAL) drops the custom_font that gutka mode may have
                        // set on this shared view.
                        txtWaheMsg.setTypeface(null, Typeface.NORMAL);
                    }else if(Constant.castDetails.getGutkaMsg()){
                        linearText.setVisibility(View.GONE);
                        // Stops any blink animation left from wahe mode, since gutka text never
                        // blinks.
                        txtWaheMsg.clearAnimation();
                        tv_Pun.setVisibility(View.GONE);
                        tv_Gurmukhi.setVisibility(View.GONE);
                        txtWaheMsg.setVisibility(View.VISIBLE);
                        txtWaheMsg.setBackgroundColor(common.getBgColor());
                        txtWaheMsg.setTextColor(common.getTextBgColor());
                        String str=castPreference.getSFont();
                        txtWaheMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, getSize(str));
                        // Base typeface; the per-character spans below override it for every
                        // character in the text.
                        txtWaheMsg.setTypeface(custom_font);
                        String str1= Constant.castDetails.getGurmukhi();
                        // Each character gets its own one-character span, so fonts can switch
                        // character by character. For a three-character line where only the middle
                        // character is accepted by IfNUmericOccur, the spans are [0,1)
                        // custom_font, [1,2) font2 and [2,3) custom_font. A null getGurmukhi
                        // throws NullPointerException here.
                        int len=str1.length();
                        Spannable sp = new SpannableStringBuilder(str1);
                        for (int i=0;i<len;i++){
                            if(IfNUmericOccur(str1.charAt(i))) {
                                sp.setSpan(new CustomTypefaceSpan("", font2),i , i + 1,
                                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//setting font
                            } else {
                                sp.setSpan(new CustomTypefaceSpan("", custom_font),i , i + 1,
                                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);//setting font
                            }
                        }
                        // The same Spannable instance is set on the remote view and on each
                        // activity label that exists.
                        txtWaheMsg.setText(sp);
                        if(Activity_Guru_Granth.txtCurrentShabad!=null)
                            Activity_Guru_Granth.txtCurrentShabad.setText(sp);
                        if(Activity_Favorite_Detail.txtCurrentShabad!=null)
                            Activity_Favorite_Detail.txtCurrentShabad.setText(sp);
                        if(MainPathActivity.txtCurrentShabad!=null)
                            MainPathActivity.txtCurrentShabad.setText(sp);
                        // This listener replaces the one added by the previous redraw and runs on
                        // each later layout pass of scrollViewMsg.
                        scrollViewMsg.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListenerMsg);
                        // After each layout pass, diff is the scroll view's height minus its
                        // content height. diff >= 0 means the whole text is visible, so the
                        // scroll-end listener would never fire. The next step is then scheduled
                        // from here instead. For example, a 600 px view holding 450 px of text
                        // gives diff 150, which counts as fitting.
                        layoutListenerMsg = new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        int barHeight = scrollViewMsg.getMeasuredHeight();
                                        // The scroll view's single child holds all of the content,
                                        // so its height is the full text height.
                                        View view = scrollViewMsg.getChildAt(0);
                                        int viewHeight = view.getHeight();
                                        int diff = barHeight - viewHeight;

                                        if (diff >= 0) {
                                            // Acts only with auto-scroll on. Auto-play then
                                            // schedules one myRunnableMsg1 step; without
                                            // auto-play, the pending advance is only cancelled.
                                            if (castPreference.getAutoScroll()) {
                                                if (castPreference.getAutoPlay()) {
                                                    // stopAutoPlay runs first, so repeated layout passes
                                                    // leave exactly one pending post instead of stacking
                                                    // several.
                                                    stopAutoPlay();
                                                    autoPlayMsgScroll();
                                                } else {
                                                    stopAutoPlay();
                                                }
                                            }
                                        }
                                    }
                                };
                        scrollViewMsg.getViewTreeObserver().addOnGlobalLayoutListener(layoutListenerMsg);
                    } else {
                        // Full line mode fills each text view from castDetails. tv_Hindi and
                        // tv_Pun both receive getPunTrans and differ by typeface.
                        linearText.setVisibility(View.VISIBLE);
                        txtWaheMsg.setVisibility(View.GONE);
                        tv_Gurmukhi.setText(Constant.castDetails.getGurmukhi());
                        tv_Hindi.setText(Constant.castDetails.getPunTrans());
                        tv_Pun.setText(Constant.castDetails.getPunTrans());
                        tv_Eng.setText(Constant.castDetails.getEngTransliteration());
                        tv_English.setText(Constant.castDetails.getEngTran());
                        tv_teeka.setText(Constant.castDetails.getTikka());
                        tv_Arth.setText(Constant.castDetails.getTikka_arth());
                        // getShabadLangDefault picks the font for the main line: true gives
                        // custom_font, false gives hindi_font.
                        if(settingPref.getShabadLangDefault()) {
                            tv_Gurmukhi.setTypeface(custom_font);
                        } else {
                            tv_Gurmukhi.setTypeface(hindi_font);
                        }
                        tv_teeka.setTypeface(custom_font);
                        tv_Arth.setTypeface(custom_font);
                        tv_Pun.setTypeface(custom_font);
                        tv_Hindi.setTypeface(hindi_font);

                        // getInfoLang chooses the Punjabi info line: a fixed escaped prefix, the
                        // Ang label and page number, an optional Baani label, the raag and the
                        // Punjabi writer name, between asterisks. For page 100 it reads
                        // *prefix-Ang:100,:raag,Author:writer*, with no Baani label because 100
                        // lies in 14..1354.
                        if(castPreference.getInfoLang()) {
                            txtDetail.setTypeface(custom_font);
                            String str_Detail = "";
                            str_Detail = '*' + "\u0a36\u0a4d\u0a30\u0a40 \u0a17\u0a41\u0a30\u0a42 \u0a17\u0a4d\u0a30\u0a70\u0a25 \u0a38\u0a3e\u0a39\u0a3f\u0a2c \u0a1c\u0a40-"
                                    + getResources().getString(R.string.Ang1) + ":" + Constant.castDetails.getPage_no() + ",";
                            int pageNo = Constant.castDetails.getPage_no();
                            // The Baani label is added only for pages below 14 or from 1355 to
                            // 1430. So 10 and 1400 get it, while 14, 1354 and 1431 do not.
                            if ((pageNo >= 14 && pageNo <= 1354)
                                    || (pageNo > 1430)) {
                            } else {
                                str_Detail = str_Detail + getResources().getString(R.string.Baani1);

                            }
                            str_Detail = str_Detail
                                    + ":" + Constant.castDetails.getRaag() + ","
                                    + getResources().getString(R.string.Author1)
                                    + ":" + Constant.castDetails.getWriterPun() + '*';

                            txtDetail.setText(str_Detail);
                        } else {
                            // The English info line uses the default typeface, the English string
                            // resources, getRaagEng and getWriter, and applies the same page rule
                            // for the Baani label.
                            txtDetail.setTypeface(null, Typeface.NORMAL);
                            String str_Detail = "";
                            str_Detail = '*' + getResources().getString(R.string.guru_granth_e)+"-"
                                    + getResources().getString(R.string.AngE1) + ":" + Constant.castDetails.getPage_no() + ",";
                            int pageNo = Constant.castDetails.getPage_no();
                            if ((pageNo >= 14 && pageNo <= 1354)
                                    || (pageNo > 1430)) {
                            } else {
                                str_Detail = str_Detail + getResources().getString(R.string.Baani1E);

                            }
                            str_Detail = str_Detail
                                    + ":" + Constant.castDetails.getRaagEng() + ","
                                    + getResources().getString(R.string.AuthorE1)
                                    + ":" + Constant.castDetails.getWriter();

                            txtDetail.setText(str_Detail);

                        }

                        // The activity labels receive the plain Gurbani line, without spans.
                        if(Activity_Guru_Granth.txtCurrentShabad!=null)
                            Activity_Guru_Granth.txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                        if(Activity_Favorite_Detail.txtCurrentShabad!=null)
                            Activity_Favorite_Detail.txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                        if(MainPathActivity.txtCurrentShabad!=null)
                            MainPathActivity.txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                        // Every view is shown first, and each view whose preference flag is off is
                        // then hidden. The flags therefore decide visibility on every redraw,
                        // whatever the previous mode left behind.
                        tv_Gurmukhi.setVisibility(View.VISIBLE);
                        tv_Hindi.setVisibility(View.VISIBLE);
                        tv_Eng.setVisibility(View.VISIBLE);
                        tv_Pun.setVisibility(View.VISIBLE);
                        tv_English.setVisibility(View.VISIBLE);
                        txtDetail.setVisibility(View.VISIBLE);
                        tv_teeka.setVisibility(View.VISIBLE);
                        tv_Arth.setVisibility(View.VISIBLE);
                        if (!castPreference.getPEnable())
                            tv_Pun.setVisibility(View.GONE);
                        if (!castPreference.getHEnable())
                            tv_Hindi.setVisibility(View.GONE);
                        if (!castPreference.getE1Enable())
                            tv_Eng.setVisibility(View.GONE);
                        if (!castPreference.getEEnable())
                            tv_English.setVisibility(View.GONE);
                        if (!castPreference.getIEnable())
                            txtDetail.setVisibility(View.GONE);
                        if (!castPreference.getSEnable())
                            tv_Gurmukhi.setVisibility(View.GONE);
                        if (!castPreference.getTEnable())
                            tv_teeka.setVisibility(View.GONE);
                        if (!castPreference.getAEnable())
                            tv_Arth.setVisibility(View.GONE);
                        // This listener replaces the one added by the previous redraw and runs on
                        // each later layout pass of scrollView.
                        scrollView.getViewTreeObserver().removeGlobalOnLayoutListener(layoutListener);
                        // Same fit check as the message listener, on scrollView. With auto-scroll
                        // and auto-play on, it schedules a single myRunnable1 step through
                        // autoPlayScroll.
                        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                                    @Override
                                    public void onGlobalLayout() {
                                        int barHeight = scrollView.getMeasuredHeight();
                                        View view = scrollView.getChildAt(0);
                                        int viewHeight = view.getHeight();
                                        int diff = barHeight - viewHeight;

                                        if (diff >= 0) {
                                            if (castPreference.getAutoScroll()) {
                                                if (castPreference.getAutoPlay()) {
                                                    stopAutoPlay();
                                                    autoPlayScroll();
                                                } else {
                                                    stopAutoPlay();
                                                }
                                            }
                                        }
                                    }
                                };
                        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

                    }
                    // Scrolling starts after getWait seconds, so a wait of 3 gives 3000 ms. This
                    // uses its own handler, so stopAutoPlay does not cancel it. A start still
                    // pending from an earlier redraw is dropped first.
                    scrollStartHandler.removeCallbacksAndMessages(null);
                    // Because startScroll clears this handler, pressing Scroll during the wait
                    // cancels this start, so its toggle does not stop the manual scroll. When the
                    // start does fire, auto-scroll is checked again, since the preference is read
                    // at that moment rather than when it was scheduled.
                    scrollStartHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (castPreference.getAutoScroll()) {
                                startScroll();
                                if(Activity_Guru_Granth.txtPlay!=null) {
                                    Activity_Guru_Granth.txtPlay.
                                            setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pause_more, 0, 0);
                                }
                                if(MainPathActivity.txtPlay!=null) {
                                    MainPathActivity.txtPlay.
                                            setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pause_more, 0, 0);
                                }
                                if(Activity_Favorite_Detail.txtPlay!=null) {
                                    Activity_Favorite_Detail.txtPlay.
                                            setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pause_more, 0, 0);
                                }
                            }
                        }
                    }, (castPreference.getWait() * 1000));



                    // setOnScrollChangeListener exists only from API 23. On older releases,
                    // advancing at the end of a scroll is not wired, and only the layout listeners
                    // can schedule steps.
                    if (Build.VERSION.SDK_INT >= 23) {
                        scrollView
                                .setOnScrollChangeListener(new View.OnScrollChangeListener() {
                                    @Override
                                    public void onScrollChange(View view, int x, int y, int oldX, int oldY) {
                                        // diff is the content bottom minus the visible bottom
                                        // edge, which is height plus scrollY, so 0 means the view
                                        // is scrolled to its end. For example, child bottom 2000,
                                        // height 600 and scrollY 1400 give 0, and one myRunnable1
                                        // step is scheduled.
                                        int diff = (scrollView.getChildAt(scrollView.getChildCount() - 1).getBottom() - (scrollView.getHeight() + scrollView
                                                .getScrollY()));
                                        if (diff == 0) {
                                            if (castPreference.getAutoScroll()) {
                                                if (castPreference.getAutoPlay()) {
                                                    stopAutoPlay();
                                                    autoPlayScroll();
                                                } else {
                                                    stopAutoPlay();
                                                }
                                            }
                                        }
                                    }
                                });  scrollViewMsg
                                .setOnScrollChangeListener(new View.OnScrollChangeListener() {
                                    @Override
                                    public void onScrollChange(View view, int x, int y, int oldX, int oldY) {
                                        // Same end-of-scroll test on scrollViewMsg; at the end it
                                        // schedules the gutka step myRunnableMsg1.
                                        int diff = (scrollViewMsg.getChildAt(scrollViewMsg.getChildCount() - 1).getBottom() - (scrollViewMsg.getHeight() + scrollViewMsg
                                                .getScrollY()));
                                        if (diff == 0) {
                                            if (castPreference.getAutoScroll()) {
                                                if (castPreference.getAutoPlay()) {
                                                    stopAutoPlay();
                                                    autoPlayMsgScroll();
                                                } else {
                                                    stopAutoPlay();
                                                }
                                            }
                                        }
                                    }
                                });
                    }

                    // Gutka auto-advance that reposts itself. Each run moves to the next line of
                    // list_pathDetails, wrapping from the last line to the first, redraws and
                    // posts again. It is used when auto-scroll is off.
                    myRunnableMsg = new Runnable() {
                        @Override
                        public void run() {
                            // Auto-play is checked on every run, so turning it off ends the chain
                            // at the next step.
                            if(castPreference.getAutoPlay()) {
                                if (Constant.castDetails.getGutkaMsg()) {
                                    String pathId = Constant.castDetails.getPath_Id();
                                    // A cached list that belongs to another path id is cleared, so
                                    // pathDao reloads the lines for the current path.
                                    if (list_pathDetails != null && list_pathDetails.size() > 0 &&
                                            !pathId.equalsIgnoreCase(list_pathDetails.get(0).getPathID())) {
                                        list_pathDetails.clear();
                                    }
                                    if (list_pathDetails == null || list_pathDetails.size() <= 0) {
                                        list_pathDetails = pathDao.Getdata(pathId);
                                    }
                                    if (list_pathDetails != null && list_pathDetails.size() > 0) {
                                        int lineId = Constant.castDetails.getLineID();
                                        // Finds the shown line by id. If no id matches, cast_pos
                                        // keeps its value from the previous run.
                                        for (int i = 0; i < list_pathDetails.size(); i++) {
                                            int id = list_pathDetails.get(i).getID();
                                            if (id == lineId) {
                                                cast_pos = i;
                                                break;
                                            }
                                        }
                                        if (cast_pos != -1) {
                                            // Wraparound: in a four-line path, positions 0, 1 and
                                            // 2 each advance by one, and 3 returns to 0.
                                            if (cast_pos == list_pathDetails.size() - 1) {
                                                cast_pos = 0;
                                            } else
                                                cast_pos = cast_pos + 1;
                                            Ang_Details angDetails=new Ang_Details();
                                            angDetails.setGutkaMsg(true);
                                            // The new details carry only text, line id and path
                                            // id, with gutka on and wahe and most-read off, so the
                                            // redraw takes the gutka branch.
                                            angDetails.SetGurmukhi(list_pathDetails.get(cast_pos).getpathLyrics());
                                            angDetails.SetLIneID(list_pathDetails.get(cast_pos).getID());
                                            angDetails.setPath_Id(
                                                    list_pathDetails.get(cast_pos).getPathID());
                                            angDetails.setMostREad(false);
                                            angDetails.setWaheMSg(false);
                                            // Constant.castDetails is replaced before the redraw,
                                            // so both the redraw and the next run start from this
                                            // line.
                                            Constant.castDetails=angDetails;
                                            updateAdDetail();
                                            String line = Constant.castDetails.getGurmukhi();
                                            if (castPreference.getWaitAuto() == 0) {
                                                String str[] =
                                                        line.split(" ");
                                                int count = str.length;
                                                if (count < 5) {
                                                    count = 5;
                                                }

                                                // updateAdDetail has just rebuilt myRunnableMsg, so
                                                // this post schedules the new instance.
                                                handler.postDelayed(myRunnableMsg,
                                                        (count * 1000));
                                            } else {
                                                handler.postDelayed(myRunnableMsg,
                                                        (castPreference.getWaitAuto() * 1000));
                                            }
                                        }
                                    }
                                }
                            } else {
                                stopAutoPlay();
                            }
                        }
                    };
                    // Does the same single gutka step as myRunnableMsg but never reposts. With
                    // auto-scroll on, the next step is scheduled only when a layout or scroll
                    // listener finds the text fully shown again.
                    myRunnableMsg1 = new Runnable() {
                        @Override
                        public void run() {
                            if(castPreference.getAutoPlay()) {
                                if (Constant.castDetails.getGutkaMsg()) {
                                    String pathId = Constant.castDetails.getPath_Id();
                                    if (list_pathDetails != null && list_pathDetails.size() > 0 &&
                                            !pathId.equalsIgnoreCase(list_pathDetails.get(0).getPathID())) {
                                        list_pathDetails.clear();
                                    }
                                    if (list_pathDetails == null || list_pathDetails.size() <= 0) {
                                        list_pathDetails = pathDao.Getdata(pathId);
                                    }
                                    if (list_pathDetails != null && list_pathDetails.size() > 0) {
                                        int lineId = Constant.castDetails.getLineID();
                                        for (int i = 0; i < list_pathDetails.size(); i++) {
                                            int id = list_pathDetails.get(i).getID();
                                            if (id == lineId) {
                                                cast_pos = i;
                                                break;
                                            }
                                        }
                                        if (cast_pos != -1) {
                                            if (cast_pos == list_pathDetails.size() - 1) {
                                                cast_pos = 0;
                                            } else
                                                cast_pos = cast_pos + 1;
                                            Ang_Details angDetails=new Ang_Details();
                                            angDetails.setGutkaMsg(true);
                                            angDetails.SetGurmukhi(list_pathDetails.get(cast_pos).getpathLyrics());
                                            angDetails.SetLIneID(list_pathDetails.get(cast_pos).getID());
                                            angDetails.setPath_Id(
                                                    list_pathDetails.get(cast_pos).getPathID());
                                            angDetails.setMostREad(false);
                                            angDetails.setWaheMSg(false);
                                            Constant.castDetails=angDetails;
                                            updateAdDetail();

                                        }
                                    }
                                }
                            } else {
                                stopAutoPlay();
                            }
                        }
                    };
                    // Scroll-driven line advance for most-read and shabad modes. It does one step
                    // and does not repost, leaving the listeners to schedule each next step. When
                    // the last line of the last most-read range is reached, no next line is chosen
                    // and nothing is redrawn.
                    myRunnable1 = new Runnable() {
                        @Override
                        public void run() {
                            isRunning = true;
                            if(castPreference.getAutoPlay()) {
                                Ang_Details angDetails = null;
                                // Most-read mode walks a path built from ranges of line ids, and
                                // each range can come from a different source.
                                if (Constant.castDetails.getMostRead()) {
                                    String pathId = Constant.castDetails.getPath_Id();
                                    if (list_sharePath == null || list_sharePath.size() <= 0) {
                                        // MostPathLyricsDao is created here when needed, not in
                                        // the presentation constructor.
                                        MostPathLyricsDao mostpathDao = new MostPathLyricsDao(getContext());
                                        list_sharePath = mostpathDao.Getdata(pathId);
                                    }
                                    int lineId = Constant.castDetails.getLineID();
                                    for (int i = 0; i <= list_sharePath.size() - 1; i++) {
                                        int startId = Integer.parseInt(list_sharePath.get(i).getStart());
                                        int endId = Integer.parseInt(list_sharePath.get(i).getEnd());
                                        if (lineId >= startId && lineId <= endId) {
                                            cast_path = i;
                                            break;
                                        }
                                    }

                                    int source = list_sharePath.get(cast_path).getSource();
                                    String str_start = list_sharePath.get(cast_path).getStart();
                                    String str_end = list_sharePath.get(cast_path).getEnd();

                                    // The range is loaded only when the cache is empty, which
                                    // setAdViewModel guarantees after a new selection. Later steps
                                    // reuse the loaded range.
                                    if (list_castShare == null || list_castShare.size() <= 0) {
                                        if (source == 1) {
                                            list_castShare = granthDao.GetMostREad(str_start,
                                                    str_end);
                                        } else if (source == 2) {
                                            list_castShare = dasamGranthDao.GetMostREad(str_start,
                                                    str_end);
                                        } else if (source == 3) {
                                            list_castShare = gurdaasDao.GetMostREad(str_start,
                                                    str_end);
                                        } else if (source == 4) {
                                            list_castShare = nandDao.GetMostREad(str_start,
                                                    str_end);
                                        } else if (source == 5) {
                                            list_castShare = uggardantiDao.GetMostREad(str_start,
                                                    str_end);
                                        }
                                    }
                                    // indexOf relies on Ang_Details equality. When that finds
                                    // nothing, the scan below finds the line by its id.
                                    cast_pos = list_castShare.indexOf(Constant.castDetails);
                                    if (cast_pos == -1) {

                                        for (int i = 0; i < list_castShare.size(); i++) {
                                            int lineIdNew = list_castShare.get(i).getLineID();
                                            if (lineIdNew == lineId) {
                                                cast_pos = i;
                                                break;
                                            }
                                        }
                                    }
                                    // On the last line of a range, the step moves to the first
                                    // line of the next range and loads that range from its own
                                    // source's DAO.
                                    if (lineId ==
                                            list_castShare.get(list_castShare.size() - 1).getLineID()) {

                                        if (cast_path != list_sharePath.size() - 1) {
                                            cast_pos = 0;
                                            cast_path = cast_path + 1;
                                            source = list_sharePath.get(cast_path).getSource();
                                            str_start = list_sharePath.get(cast_path).getStart();
                                            str_end = list_sharePath.get(cast_path).getEnd();

                                            if (source == 1) {
                                                list_castShare = granthDao.GetMostREad(str_start, str_end);
                                            } else if (source == 2) {
                                                list_castShare = dasamGranthDao.GetMostREad(str_start, str_end);
                                            } else if (source == 3) {
                                                list_castShare = gurdaasDao.GetMostREad(str_start, str_end);
                                            } else if (source == 4) {
                                                list_castShare = nandDao.GetMostREad(str_start, str_end);
                                            } else if (source == 5) {
                                                list_castShare = uggardantiDao.GetMostREad(str_start, str_end);
                                            }
                                            // cast_pos 0 selects the first line of the newly
                                            // loaded range.
                                            angDetails = list_castShare.get(cast_pos);
                                            // Lines from a DAO are flagged most-read and tagged
                                            // with the path id, so the next step stays in
                                            // most-read mode on the same path.
                                            angDetails.setMostREad(true);
                                            angDetails.setPath_Id(pathId);
                                        }
                                    } else {
                                        // Otherwise the step takes the next line in the same
                                        // range.
                                        cast_pos = cast_pos + 1;
                                        angDetails = list_castShare.get(cast_pos);
                                        angDetails.setMostREad(true);
                                        angDetails.setPath_Id(pathId);
                                    }
                                }else {
                                    // Shabad mode loads every line of the current shabad from the
                                    // DAO chosen by granthId.
                                    int granthId = Constant.castDetails.getGranthId();
                                    int shabadId = Constant.castDetails.getShabad_Id();
                                    if (list_castShare == null || list_castShare.size() <= 0) {
                                        if (granthId == 1) {
                                            list_castShare = granthDao.GetdataByShabad("" + shabadId);
                                        } else if (granthId == 2) {
                                            list_castShare = dasamGranthDao
                                                    .GetdataByShabad("" + shabadId);
                                        } else if (granthId == 3) {
                                            list_castShare = gurdaasDao.GetdataByShabad(
                                                    "" + shabadId);
                                        } else if (granthId == 4) {
                                            list_castShare = nandDao
                                                    .GetdataByShabad("" + shabadId);
                                        } else if (granthId == 5) {
                                            list_castShare = uggardantiDao.GetdataByShabad("" + shabadId);
                                        }
                                    }
                                    int lineId = Constant.castDetails.getLineID();

                                    cast_pos = list_castShare.indexOf(Constant.castDetails);
                                    if (cast_pos == -1) {
                                        for (int i = 0; i < list_castShare.size() - 1; i++) {
                                            int lineIdNew = list_castShare.get(i).getLineID();
                                            if (lineIdNew == lineId) {
                                                cast_pos = i;
                                                break;
                                            }
                                        }
                                    }

                                    // On the shabad's last line, getRepeatShabad restarts at the
                                    // first line; otherwise the next shabad is loaded by id.
                                    if (list_castShare != null && list_castShare.size() > 0) {
                                        if (lineId ==
                                                list_castShare.get(list_castShare.size() - 1).getLineID()) {

                                            if (castPreference.getRepeatShabad()) {
                                                cast_pos = 0;
                                                angDetails = list_castShare.get(cast_pos);
                                            } else {
                                                cast_pos = 0;
                                                // The next shabad id is taken from the first loaded
                                                // line's shabad and granth ids, not from
                                                // Constant.castDetails.
                                                int shabad_Id = list_castShare.get(0)
                                                        .getShabad_Id();
                                                int granth_id = list_castShare.get(0).getGranthId();
                                                // next shabad id, with jumps between id ranges
                                                shabad_Id = shabad_Id + 1;
                                                // For granth 1, after 5540 comes 142000, after
                                                // 142000 comes 150000, and after 150001 the id wraps
                                                // to 1. The tests run in sequence, and each new id
                                                // matches at most one of them.
                                                if (granth_id == 1) {
                                                    if (shabad_Id == 5541) {
                                                        shabad_Id = 142000;
                                                    }
                                                    if (shabad_Id == 142001) {
                                                        shabad_Id = 150000;
                                                    }
                                                    if (shabad_Id == 150002) {
                                                        shabad_Id = 1;
                                                    }
                                                    list_castShare = granthDao
                                                            .GetdataByShabad("" + (shabad_Id));
                                                } else if (granth_id == 2) {
                                                    // Traced: granth 2 goes from 12809 to 7403, granth 3
                                                    // from 7164 to 5541, granth 4 from 7402 to 7321 and
                                                    // granth 5 from 12812 to 12810; any other id simply
                                                    // adds one.
                                                    if (shabad_Id == 12810) {
                                                        shabad_Id = 7403;
                                                    }

                                                    list_castShare = dasamGranthDao
                                                            .GetdataByShabad("" + (shabad_Id));
                                                } else if (granth_id == 3) {
                                                    if (shabad_Id == 7165) {
                                                        shabad_Id = 5541;
                                                    }
                                                    list_castShare = gurdaasDao
                                                            .GetdataByShabad("" + (shabad_Id));
                                                } else if (granth_id == 4) {
                                                    if (shabad_Id == 7403) {
                                                        shabad_Id = 7321;
                                                    }
                                                    list_castShare = nandDao
                                                            .GetdataByShabad("" + (shabad_Id));
                                                } else if (granth_id == 5) {
                                                    if (shabad_Id == 12813) {
                                                        shabad_Id = 12810;
                                                    }
                                                    list_castShare = uggardantiDao
                                                            .GetdataByShabad("" + (shabad_Id));
                                                }
                                                // If the next shabad has no lines, angDetails stays
                                                // null and the display keeps the current line.
                                                if (list_castShare != null && list_castShare.size() > 0) {
                                                    angDetails = list_castShare.get(0);
                                                }
                                            }

                                        } else {
                                            cast_pos = cast_pos + 1;
                                            angDetails = list_castShare.get(cast_pos);
                                        }
                                    }
                                }
                                // Constant.castDetails is replaced only when a next line was
                                // found; then the redraw shows it and rebuilds the runnables.
                                if(angDetails != null) {
                                    Constant.castDetails = angDetails;
                                    updateAdDetail();
                                }
                            } else {
                                stopAutoPlay();
                            }
                        }
                    };
                    // Timer-driven line advance, scheduled by autoPlay when auto-scroll is off. It
                    // steps like myRunnable1, but it calls stopAutoPlay at the end of the last
                    // most-read range and reposts itself after each redraw.
                    myRunnable = new Runnable() {
                        @Override
                        public void run() {
                            isRunning = true;
                            if(castPreference.getAutoPlay()) {
                                Ang_Details angDetails = null;
                                if (Constant.castDetails.getMostRead()) {
                                    String pathId = Constant.castDetails.getPath_Id();
                                    // Cache rule as in myRunnable1: the path's ranges are loaded
                                    // once per selection, because setAdViewModel empties the list.
                                    if (list_sharePath == null || list_sharePath.size() <= 0) {
                                        MostPathLyricsDao mostpathDao = new MostPathLyricsDao(getContext());
                                        list_sharePath = mostpathDao.Getdata(pathId);
                                    }
                                    int lineId = Constant.castDetails.getLineID();
                                    for (int i = 0; i <= list_sharePath.size() - 1; i++) {
                                        int startId = Integer.parseInt(list_sharePath.get(i).getStart());
                                        int endId = Integer.parseInt(list_sharePath.get(i).getEnd());
                                        if (lineId >= startId && lineId <= endId) {
                                            cast_path = i;
                                            break;
                                        }
                                    }

                                    int source = list_sharePath.get(cast_path).getSource();
                                    String str_start = list_sharePath.get(cast_path).getStart();
                                    String str_end = list_sharePath.get(cast_path).getEnd();

                                    if (list_castShare == null || list_castShare.size() <= 0) {
                                        if (source == 1) {
                                            list_castShare = granthDao.GetMostREad(str_start,
                                                    str_end);
                                        } else if (source == 2) {
                                            list_castShare = dasamGranthDao.GetMostREad(str_start,
                                                    str_end);
                                        } else if (source == 3) {
                                            list_castShare = gurdaasDao.GetMostREad(str_start,
                                                    str_end);
                                        } else if (source == 4) {
                                            list_castShare = nandDao.GetMostREad(str_start,
                                                    str_end);
                                        } else if (source == 5) {
                                            list_castShare = uggardantiDao.GetMostREad(str_start,
                                                    str_end);
                                        }
                                    }
                                    cast_pos = list_castShare.indexOf(Constant.castDetails);
                                    if (cast_pos == -1) {

                                        for (int i = 0; i < list_castShare.size(); i++) {
                                            int lineIdNew = list_castShare.get(i).getLineID();
                                            if (lineIdNew == lineId) {
                                                cast_pos = i;
                                                break;
                                            }
                                        }
                                    }
                                    if (list_castShare != null && list_castShare.size() > 0) {
                                        if (lineId ==
                                                list_castShare.get(list_castShare.size() - 1).getLineID()) {

                                            // On the last line of the final range, auto-play ends
                                            // instead of wrapping to the first range.
                                            if (cast_path == list_sharePath.size() - 1) {
                                                stopAutoPlay();
                                            } else {
                                                cast_pos = 0;
                                                cast_path = cast_path + 1;
                                                source = list_sharePath.get(cast_path).getSource();
                                                str_start = list_sharePath.get(cast_path).getStart();
                                                str_end = list_sharePath.get(cast_path).getEnd();

                                                if (source == 1) {
                                                    list_castShare = granthDao.GetMostREad(str_start, str_end);
                                                } else if (source == 2) {
                                                    list_castShare = dasamGranthDao.GetMostREad(str_start, str_end);
                                                } else if (source == 3) {
                                                    list_castShare = gurdaasDao.GetMostREad(str_start, str_end);
                                                } else if (source == 4) {
                                                    list_castShare = nandDao.GetMostREad(str_start, str_end);
                                                } else if (source == 5) {
                                                    list_castShare = uggardantiDao.GetMostREad(str_start, str_end);
                                                }
                                                angDetails = list_castShare.get(cast_pos);
                                                angDetails.setMostREad(true);
                                                angDetails.setPath_Id(pathId);
                                            }
                                        } else {
                                            // Advancing inside a range keeps the most-read flag
                                            // and path id on the new line.
                                            cast_pos = cast_pos + 1;
                                            angDetails = list_castShare.get(cast_pos);
                                            angDetails.setMostREad(true);
                                            angDetails.setPath_Id(pathId);
                                        }
                                    }
                                }else {
                                    int granthId = Constant.castDetails.getGranthId();
                                    int shabadId = Constant.castDetails.getShabad_Id();
                                    if (list_castShare == null || list_castShare.size() <= 0) {
                                        if (granthId == 1) {
                                            list_castShare = granthDao.GetdataByShabad("" + shabadId);
                                        } else if (granthId == 2) {
                                            list_castShare = dasamGranthDao
                                                    .GetdataByShabad("" + shabadId);
                                        } else if (granthId == 3) {
                                            list_castShare = gurdaasDao.GetdataByShabad(
                                                    "" + shabadId);
                                        } else if (granthId == 4) {
                                            list_castShare = nandDao
                                                    .GetdataByShabad("" + shabadId);
                                        } else if (granthId == 5) {
                                            list_castShare = uggardantiDao.GetdataByShabad("" + shabadId);
                                        }
                                    }
                                    int lineId = Constant.castDetails.getLineID();

                                    cast_pos = list_castShare.indexOf(Constant.castDetails);
                                    if (cast_pos == -1) {
                                        for (int i = 0; i < list_castShare.size() - 1; i++) {
                                            int lineIdNew = list_castShare.get(i).getLineID();
                                            if (lineIdNew == lineId) {
                                                cast_pos = i;
                                                break;
                                            }
                                        }
                                    }

                                    if (list_castShare != null && list_castShare.size() > 0) {
                                        if (lineId ==
                                                list_castShare.get(list_castShare.size() - 1).getLineID()) {

                                            // With repeat on, the same shabad plays again from its
                                            // first line.
                                            if (castPreference.getRepeatShabad()) {
                                                cast_pos = 0;
                                                angDetails = list_castShare.get(cast_pos);
                                            } else {
                                                cast_pos = 0;
                                                int shabad_Id = list_castShare.get(0)
                                                        .getShabad_Id();
                                                int granth_id = list_castShare.get(0).getGranthId();
                                                // next shabad id, with jumps between id ranges
                                                shabad_Id = shabad_Id + 1;
                                                if (granth_id == 1) {
                                                    if (shabad_Id == 5541) {
                                                        shabad_Id = 142000;
                                                    }
                                                    if (shabad_Id == 142001) {
                                                        shabad_Id = 150000;
                                                    }
                                                    if (shabad_Id == 150002) {
                                                        shabad_Id = 1;
                                                    }
                                                    list_castShare = granthDao
                                                            .GetdataByShabad("" + (shabad_Id));
                                                } else if (granth_id == 2) {
                                                    if (shabad_Id == 12810) {
                                                        shabad_Id = 7403;
                                                    }

                                                    list_castShare = dasamGranthDao
                                                            .GetdataByShabad("" + (shabad_Id));
                                                } else if (granth_id == 3) {
                                                    if (shabad_Id == 7165) {
                                                        shabad_Id = 5541;
                                                    }
                                                    list_castShare = gurdaasDao
                                                            .GetdataByShabad("" + (shabad_Id));
                                                } else if (granth_id == 4) {
                                                    if (shabad_Id == 7403) {
                                                        shabad_Id = 7321;
                                                    }
                                                    list_castShare = nandDao
                                                            .GetdataByShabad("" + (shabad_Id));
                                                } else if (granth_id == 5) {
                                                    if (shabad_Id == 12813) {
                                                        shabad_Id = 12810;
                                                    }
                                                    list_castShare = uggardantiDao
                                                            .GetdataByShabad("" + (shabad_Id));
                                                }
                                                if (list_castShare != null && list_castShare.size() > 0) {
                                                    angDetails = list_castShare.get(0);
                                                }
                                            }

                                        } else {
                                            cast_pos = cast_pos + 1;
                                            angDetails = list_castShare.get(cast_pos);
                                        }
                                    }
                                }
                                // The step is reposted only when a line was found, so an empty
                                // next shabad or the end of a path ends the chain.
                                if(angDetails != null) {
                                    Constant.castDetails = angDetails;
                                    updateAdDetail();
                                    String line = Constant.castDetails.getGurmukhi();
                                    if (castPreference.getWaitAuto() == 0) {
                                        String str[] =
                                                line.split(" ");
                                        int count = str.length;
                                        if (count < 5) {
                                            count = 5;
                                        }

                                        // myRunnable was just rebuilt by updateAdDetail, so the
                                        // next step runs the new instance, with the same
                                        // word-count timing rule as the gutka chain.
                                        handler.postDelayed(myRunnable,
                                                (count * 1000));
                                    } else {
                                        handler.postDelayed(myRunnable,
                                                (castPreference.getWaitAuto() * 1000));
                                    }
                                }
                            } else {
                                stopAutoPlay();
                            }
                        }
                    };

                    // Runs on every content redraw, auto-advance steps included, and passes the
                    // shown details with the presentation context to castPreference.addToCast.
                    castPreference.addToCast(getContext(), Constant.castDetails);
                } else {
                    // Placeholder for content mode without details: the app name goes into both
                    // main views in the default typeface, and the other views are hidden.
                    linearText.setVisibility(View.VISIBLE);
                    tv_Hindi.setVisibility(View.GONE);
                    tv_Eng.setVisibility(View.GONE);
                    tv_English.setVisibility(View.GONE);
                    txtDetail.setVisibility(View.GONE);
                    tv_teeka.setVisibility(View.GONE);
                    tv_Arth.setVisibility(View.GONE);
                    tv_Gurmukhi.setText("iGranth Gurbani Share");
                    tv_Pun.setText("iGranth Gurbani Share");
                    tv_Gurmukhi.setTypeface(null, Typeface.NORMAL);
                    tv_Pun.setTypeface(null, Typeface.NORMAL);
                }

                // Colours and sizes are applied for both details and placeholder. Sizes come from
                // the preference labels through getSize, so every redraw undoes any +1 or -1 made
                // by updateSFont or updateTFont.
                tv_Gurmukhi.setTextColor(common.getTextBgColor());
                tv_Hindi.setTextColor(common.getTransColor());
                tv_Pun.setTextColor(common.getTransColor());
                tv_Eng.setTextColor(common.getTransColor());
                tv_English.setTextColor(common.getTransColor());
                tv_teeka.setTextColor(common.getTransColor());
                tv_Arth.setTextColor(common.getTransColor());
                txtDetail.setTextColor(common.getTextBgColor());
                viewShadow.setBackgroundColor(common.getDividerColor());
                tv_Gurmukhi.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        getSize(castPreference.getSFont()));
                tv_Hindi.setTextSize(
                        TypedValue.COMPLEX_UNIT_SP,
                        getSize(castPreference.getHFont())
                );
                tv_Pun.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        getSize(castPreference.getPFont())
                );
                tv_Eng.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        getSize(castPreference.getE1Font())
                );
                tv_English.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        getSize(castPreference.getEFont()));
                txtDetail.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        getSize(castPreference.getIFont())
                );
                tv_teeka.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        getSize(castPreference.getTFont())
                );
                tv_Arth.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                        getSize(castPreference.getAFont())
                );
            } else {
                // Title-only mode shows the icon and the title text, and hides the content and
                // message views.
                linearText.setVisibility(View.GONE);
                relIcon.setVisibility(View.VISIBLE);
                title.setVisibility(View.VISIBLE);
                txtWaheMsg.setVisibility(View.GONE);
                title.setText(getResources().getString(R.string.ek_onkar));
            }

            Log.e("PresentationService", "Setting Details");


            // These colours are applied in every mode, including title-only.
            title.setTextColor(common.getTextColor());
            txtAppName.setTextColor(common.getTextBgColor());
            txtAppName2.setTextColor(common.getTextBgColor());
            linearBottom.setBackgroundColor(common.toolBarSelectedColor());
            relMain.setBackgroundColor(common.getBgColor());

            // With ads on, the footer text depends on the ad type. The app type shows a developer
            // credit with the email string resource; any other type shows the stored ad message.
            // With ads off, the text is left unchanged, since the footer is hidden above.
            if (castPreference.isAdEnable()) {
                if (castPreference.showAdtype() == Constant.CAST_ADTYPE_APP) {
                    txtEmail.setText("Develop by: Alex Morgan" + " - email: "
                            + getResources().getString(R.string.email));
                } else
                    txtEmail.setText(castPreference.showAdMessage());
            }
        }
        /**
         * getTextSize returns pixels, so dividing by scaledDensity converts to sp; one sp is then
         * added or removed and the result set back in sp. For example, 48 px at scaledDensity 2.0
         * is 24 sp, which becomes 25 sp, or 50 px.
         */
        public void updateSFont(boolean isIncrease){
            float size=tv_Gurmukhi.getTextSize();
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            float fontSpSize = size / metrics.scaledDensity;
            if(isIncrease){
                fontSpSize=fontSpSize+1;
            } else {
                fontSpSize=fontSpSize-1;
            }
            tv_Gurmukhi.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    fontSpSize
            );
        }
        /**
         * Applies the same one-sp step to arth, teeka, Punjabi, Hindi, both English views and the
         * info line. Each view is converted from its own current size, so the gaps between their
         * sizes stay the same.
         */
        public void updateTFont(boolean isIncrease) {
            float size=tv_Arth.getTextSize();
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            float fontSpSize = size / metrics.scaledDensity;
            if(isIncrease){
                fontSpSize=fontSpSize+1;
            } else {
                fontSpSize=fontSpSize-1;
            }
            tv_Arth.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    fontSpSize
            );
            size=tv_teeka.getTextSize();
            metrics = getResources().getDisplayMetrics();
            fontSpSize = size / metrics.scaledDensity;
            if(isIncrease){
                fontSpSize=fontSpSize+1;
            } else {
                fontSpSize=fontSpSize-1;
            }
            tv_teeka.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    fontSpSize
            );


            size=tv_Pun.getTextSize();
            metrics = getResources().getDisplayMetrics();
            fontSpSize = size / metrics.scaledDensity;
            if(isIncrease){
                fontSpSize=fontSpSize+1;
            } else {
                fontSpSize=fontSpSize-1;
            }
            tv_Pun.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    fontSpSize
            );

            size=tv_Hindi.getTextSize();
            metrics = getResources().getDisplayMetrics();
            fontSpSize = size / metrics.scaledDensity;
            if(isIncrease){
                fontSpSize=fontSpSize+1;
            } else {
                fontSpSize=fontSpSize-1;
            }
            tv_Hindi.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    fontSpSize
            );
            size=tv_English.getTextSize();
            metrics = getResources().getDisplayMetrics();
            fontSpSize = size / metrics.scaledDensity;
            if(isIncrease){
                fontSpSize=fontSpSize+1;
            } else {
                fontSpSize=fontSpSize-1;
            }
            tv_English.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    fontSpSize
            );
            size=tv_Eng.getTextSize();
            metrics = getResources().getDisplayMetrics();
            fontSpSize = size / metrics.scaledDensity;
            if(isIncrease){
                fontSpSize=fontSpSize+1;
            } else {
                fontSpSize=fontSpSize-1;
            }
            tv_Eng.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    fontSpSize
            );
            size=txtDetail.getTextSize();
            metrics = getResources().getDisplayMetrics();
            fontSpSize = size / metrics.scaledDensity;
            if(isIncrease){
                fontSpSize=fontSpSize+1;
            } else {
                fontSpSize=fontSpSize-1;
            }
            txtDetail.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    fontSpSize
            );
        }
        /**
         * Same one-sp step for txtWaheMsg, the view shared by wahe and gutka modes. The next
         * redraw in either mode resets it from preferences.
         */
        public void updateMFont(boolean isIncrease) {
            float size=txtWaheMsg.getTextSize();
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            float fontSpSize = size / metrics.scaledDensity;
            if(isIncrease){
                fontSpSize=fontSpSize+1;
            } else {
                fontSpSize=fontSpSize-1;
            }
            txtWaheMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP,
                    fontSpSize
            );
        }
        /**
         * Toggles scrolling: an existing downTimer is cancelled and the play icon shown, otherwise
         * a timer is started. A pending delayed start is dropped first, so it cannot fire after
         * this call and toggle the scroll off again.
         */
        public  void  startScroll(){
            scrollStartHandler.removeCallbacksAndMessages(null);
            if (Constant.castDetails != null) {
                if (downTimer != null) {
                    downTimer.cancel();
                    downTimer = null;
                    if(Activity_Guru_Granth.txtPlay!=null) {
                        Activity_Guru_Granth.txtPlay.
                            setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.play_more, 0, 0);
                    }
                    if(Activity_Favorite_Detail.txtPlay!=null) {
                        Activity_Favorite_Detail.txtPlay.
                                setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.play_more, 0, 0);
                    }
                    if(MainPathActivity.txtPlay!=null) {
                        MainPathActivity.txtPlay.
                                setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.play_more, 0, 0);
                    }
                } else {
                    int time = 0;
                    final int scroalllength;
                    // Speed picks the tick interval in ms and the pixels per tick. Speed 3 scrolls
                    // 2 px every 30 ms, about 67 px per second; speed 6 scrolls 9 px every 20 ms,
                    // 450 px per second. Any other value leaves interval and step at 0, so the
                    // view does not move.
                    if (castPreference.getSpeed() == 1) {
                        time = 42;
                        scroalllength = 1;
                    } else if (castPreference.getSpeed() == 2) {
                        time = 35;
                        scroalllength = 1;
                    } else if (castPreference.getSpeed() == 3) {
                        time = 30;
                        scroalllength = 2;
                    } else if (castPreference.getSpeed() == 4) {
                        time = 22;
                        scroalllength = 5;
                    } else if (castPreference.getSpeed() == 5) {
                        time = 21;
                        scroalllength = 7;
                    } else if (castPreference.getSpeed() == 6) {
                        time = 20;
                        scroalllength = 9;
                    } else {
                        scroalllength = 0;
                    }
                    // Copied into a variable that is never reassigned, so the anonymous timer
                    // classes below can capture it.
                    int scroll_time = time;

                    // Wahe and gutka messages scroll scrollViewMsg; full lines scroll scrollView.
                    if ((!Constant.castDetails.getWaheMsg()) && (!Constant.castDetails.getGutkaMsg())) {
                        // post defers creating the timer to the view's message queue, so downTimer
                        // stays null until that runnable runs.
                        scrollView.post(new Runnable() {
                            public void run() {
                                // A Long.MAX_VALUE duration keeps the timer running in practice;
                                // only cancel in startScroll, stopScroll or updateAdDetail stops
                                // it.
                                downTimer = new CountDownTimer(Long.MAX_VALUE, scroll_time) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        scrollView.scrollBy(0, scroalllength);
                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                }.start();
                            }
                        });
                    } else {
                        scrollViewMsg.post(new Runnable() {
                            public void run() {
                                downTimer = new CountDownTimer(Long.MAX_VALUE, scroll_time) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        scrollViewMsg.scrollBy(0, scroalllength);
                                    }

                                    @Override
                                    public void onFinish() {

                                    }
                                }.start();
                            }
                        });
                    }
                    // The pause icon is shown right away, even though the timer starts only when
                    // the posted runnable runs.
                    if (Activity_Guru_Granth.txtPlay != null) {
                        Activity_Guru_Granth.txtPlay.
                            setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pause_more, 0, 0);
                    }
                    if (MainPathActivity.txtPlay != null) {
                        MainPathActivity.txtPlay.
                            setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pause_more, 0, 0);
                    }
                    if (Activity_Favorite_Detail.txtPlay != null) {
                        Activity_Favorite_Detail.txtPlay.
                                setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pause_more, 0, 0);
                    }

                }
            }
        }

        /**
         * Unlike the stop branch of startScroll, this also drops a pending delayed start and moves
         * both views back to the top.
         */
        public void stopScroll() {
            scrollStartHandler.removeCallbacksAndMessages(null);
            if (downTimer!=null) {
                downTimer.cancel();
                downTimer = null;
            }

            scrollView.scrollTo(0, 0);
            scrollViewMsg.scrollTo(0, 0);
            if(Activity_Guru_Granth.txtPlay!=null) {
                Activity_Guru_Granth.txtPlay.
                        setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.play_more, 0, 0);
            }
            if(Activity_Favorite_Detail.txtPlay!=null) {
                Activity_Favorite_Detail.txtPlay.
                        setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.play_more, 0, 0);
            }
            if(MainPathActivity.txtPlay!=null) {
                MainPathActivity.txtPlay.
                        setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.play_more, 0, 0);
            }

        }

        /**
         * Schedules the first myRunnable step for a full line, using the word-count rule with a
         * five-second minimum, or the fixed wait. Null or empty text schedules nothing. Wahe and
         * gutka messages are not scheduled by this method.
         */
        public void autoPlay() {
            if (Constant.castDetails != null) {
                if( (!Constant.castDetails.getWaheMsg())&&(!Constant.castDetails.getGutkaMsg())) {
                    String line = Constant.castDetails.getGurmukhi();
                    if (line != null && line.length() > 0) {
                        if (castPreference.getWaitAuto() == 0) {
                            String str[] =
                                    line.split(" ");
                            int count = str.length;
                            if (count < 5) {
                                count = 5;
                            }

                            handler.postDelayed(myRunnable,
                                    (count * 1000));
                        } else {
                            handler.postDelayed(myRunnable,
                                    (castPreference.getWaitAuto() * 1000));
                        }
                    }
                } else {
                    if(Constant.castDetails.getGutkaMsg()){

                    }
                }
            }
        }

        /**
         * Gutka-only starter for myRunnableMsg, the chain that reposts itself; used by
         * setAdViewModel when auto-scroll is off.
         */
        public void autoPlayMsg() {
            if (Constant.castDetails != null) {
                if( Constant.castDetails.getGutkaMsg()) {
                    String line = Constant.castDetails.getGurmukhi();
                    if (line != null && line.length() > 0) {
                        if (castPreference.getWaitAuto() == 0) {
                            String str[] =
                                    line.split(" ");
                            int count = str.length;
                            if (count < 5) {
                                count = 5;
                            }

                            handler.postDelayed(myRunnableMsg,
                                    (count * 1000));
                        } else {
                            handler.postDelayed(myRunnableMsg,
                                    (castPreference.getWaitAuto() * 1000));
                        }
                    }
                }
            }
        }
        /**
         * Gutka starter for the single-step myRunnableMsg1, used by the message layout and scroll
         * listeners when auto-scroll is on.
         */
        public void autoPlayMsgScroll() {
            if (Constant.castDetails != null) {
                if( Constant.castDetails.getGutkaMsg()) {
                    String line = Constant.castDetails.getGurmukhi();
                    if (line != null && line.length() > 0) {
                        if (castPreference.getWaitAuto() == 0) {
                            String str[] =
                                    line.split(" ");
                            int count = str.length;
                            if (count < 5) {
                                count = 5;
                            }

                            handler.postDelayed(myRunnableMsg1,
                                    (count * 1000));
                        } else {
                            handler.postDelayed(myRunnableMsg1,
                                    (castPreference.getWaitAuto() * 1000));
                        }
                    }
                }
            }
        }
        /**
         * Starter for the single-step myRunnable1, used by the scrollView listeners. It rejects
         * only wahe messages, whereas autoPlay rejects gutka messages as well.
         */
        public void autoPlayScroll() {
            if (Constant.castDetails != null) {
                if( !Constant.castDetails.getWaheMsg()) {
                    String line = Constant.castDetails.getGurmukhi();
                    if (line != null && line.length() > 0) {
                        if (castPreference.getWaitAuto() == 0) {
                            String str[] =
                                    line.split(" ");
                            int count = str.length;
                            if (count < 5) {
                                count = 5;
                            }

                            handler.postDelayed(myRunnable1,
                                    (count * 1000));
                        } else {
                            handler.postDelayed(myRunnable1,
                                    (castPreference.getWaitAuto() * 1000));
                        }
                    }
                }
            }
        }

        /**
         * Cancels all pending auto-advance and clears isRunning. The listeners call it before each
         * autoPlay*Scroll, so at most one advance is pending afterwards.
         */
        public void stopAutoPlay() {

            if (handler != null) {
                // The four runnables are rebuilt on every call to updateAdDetail, so a post made
                // before a redraw can hold an older instance that removeCallbacks with the current
                // field would not match. Calling removeCallbacksAndMessages(null) drops every
                // pending post on this handler, old instances included. The delayed scroll start
                // in updateAdDetail goes through a separate handler, so this call does not
                // cancel it.
                handler.removeCallbacks(myRunnable);
                handler.removeCallbacks(myRunnable1);
                handler.removeCallbacks(myRunnableMsg);
                handler.removeCallbacks(myRunnableMsg1);
                handler.removeCallbacksAndMessages(null);
            }
            isRunning = false;
        }

        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
        }
    }

    /**
     * Declared on the service but assigned only in DetailPresentation.updateAdDetail, each time it
     * renders details, so they are null until the first content redraw.
     */
    private Runnable myRunnableMsg,myRunnableMsg1,myRunnable,myRunnable1;
}
