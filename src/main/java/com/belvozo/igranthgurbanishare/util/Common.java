/*
 * Gathers app-wide helpers around a Context. They cover colour, style and drawable lookups that
 * depend on the theme stored in MyPreference, builders for share and view intents, and ripple
 * drawables. They also sync download records for saved MP3 files, read ID3 tags and look things up
 * in MediaStore. Most colour getters first reload myPreference if it is null, then map each of the
 * four Constant theme values to a colour resource and return 0 for any other value. The background
 * and text getters add the night flags on top and delegate to statusBarColor, toolBarSelectedColor
 * or getTextColor, so the per-theme tables live in one place.
 */
package com.belvozo.igranthgurbanishare.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.loader.content.CursorLoader;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.DialogSettingPref;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.DownloadDao;
import com.belvozo.igranthgurbanishare.downloader.db.RunningDao;
import com.belvozo.igranthgurbanishare.downloader.model.Downloader;
import com.belvozo.igranthgurbanishare.downloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.cmc.music.metadata.IMusicMetadata;
import org.cmc.music.metadata.MusicMetadataSet;
import org.cmc.music.myid3.MyID3;

public class Common {
    /**
     * Used for resources, preferences, system services and every startActivity call, so it has to
     * stay valid for as long as this object is used.
     */
    private Context _context;
    TextView tv_Time;
    /**
     * Set in the constructor; the null checks in the getters reload it from
     * MyPreference.getInstance if it is ever cleared.
     */
    MyPreference myPreference;
    /**
     * dao and rDao are created afresh on each checkFile call rather than in the constructor.
     */
    private DownloadDao dao;
    /**
     * downloader is saved to the download table and downloader1 to the running table; checkFile
     * rebuilds both each time it adds a record.
     */
    Downloader downloader;
    Downloader downloader1;
    private RunningDao rDao;

    Dialog entryDialog;
    LinearLayout linearMenu;
    TextView textView;


    // constructor
    public Common(Context context) {
        this._context = context;
        // Preferences are fetched once here and reused by the getters below.
        myPreference = MyPreference.getInstance(_context);
    }

    /**
     * Returns true as soon as any active network exists; NetworkInfo.isConnected is not consulted,
     * so a network that is still connecting also counts.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    /**
     * Returns the raw stored theme int that the other getters compare against Constant.Default,
     * DarkBlue, BlacknWhite and Blue.
     */
    public int getTheme() {

        if (myPreference == null) {
            myPreference = MyPreference.getInstance(_context);
        }
        int theme  = myPreference.getTheme();
        return theme;
    }


    /**
     * Maps the theme to a text colour; BlacknWhite gives black here where toolBarColor gives grey
     * 700. A theme value outside the four constants yields 0, which as an ARGB int is fully
     * transparent.
     */
    public int getTextColor() {

        if (myPreference == null) {
            myPreference = MyPreference.getInstance(_context);
        }
        int theme  = myPreference.getTheme();
        if (theme  ==  Constant.Default) {
            return _context.getResources().getColor(R.color.tab_color);
        } else if (theme ==  Constant.DarkBlue) {
            return _context.getResources().getColor(R.color.top_color);
        }else if (theme ==  Constant.BlacknWhite) {
            return _context.getResources().getColor(R.color.md_black_1000);
        }else if (theme ==  Constant.Blue) {
            return _context.getResources().getColor(R.color.top_color_l);
        }else{
            return 0;
        }
    }

    /**
     * Same table as getTextColor except for the BlacknWhite entry.
     */
    public int toolBarColor() {

        if (myPreference == null) {
            myPreference = MyPreference.getInstance(_context);
        }
        int theme  = myPreference.getTheme();
        if (theme  ==  Constant.Default) {
            return _context.getResources().getColor(R.color.tab_color);
        } else if (theme ==  Constant.DarkBlue) {
            return _context.getResources().getColor(R.color.top_color);
        }else if (theme ==  Constant.BlacknWhite) {
            return _context.getResources().getColor(R.color.md_grey_700);
        }else if (theme ==  Constant.Blue) {
            return _context.getResources().getColor(R.color.top_color_l);
        }else{
            return 0;
        }
    }

    /**
     * Darker companion of toolBarColor used for selected states; getDividerColor reuses it at
     * night.
     */
    public int toolBarSelectedColor() {

        if (myPreference == null) {
            myPreference = MyPreference.getInstance(_context);
        }
        int theme  = myPreference.getTheme();
        if (theme  ==  Constant.Default) {
            return _context.getResources().getColor(R.color.footer_color);
        } else if (theme ==  Constant.DarkBlue) {
            return _context.getResources().getColor(R.color.selected_color);
        }else if (theme ==  Constant.BlacknWhite) {
            return _context.getResources().getColor(R.color.md_grey_900);
        }else if (theme ==  Constant.Blue) {
            return _context.getResources().getColor(R.color.selected_color_l);
        }else{
            return 0;
        }
    }

    /**
     * Also feeds getNightBgColor and getNightBgLyricsColor, so changing an entry here changes
     * those night backgrounds whenever their own mode flag sends them to this method.
     */
    public int statusBarColor() {

        if (myPreference == null) {
            myPreference = MyPreference.getInstance(_context);
        }
        int theme  = myPreference.getTheme();
        if (theme  ==  Constant.Default) {
            return _context.getResources().getColor(R.color.footer_color1);
        } else if (theme ==  Constant.DarkBlue) {
            return _context.getResources().getColor(R.color.status_color);
        }else if (theme ==  Constant.BlacknWhite) {
            return _context.getResources().getColor(R.color.md_black_1000);
        }else if (theme ==  Constant.Blue) {
            return _context.getResources().getColor(R.color.status_color_l);
        }else{
            return 0;
        }
    }

    /**
     * Chooses among three tables. isNight together with isNightMode gives one fixed colour for
     * every theme, isNight alone gives a per-theme night variant, and isNight false gives the day
     * table. For example, isNight true, isNightMode false and theme Blue resolve to
     * next_night_blue_l.
     */
    public int buttonColor() {
        if (myPreference == null) {
            myPreference = MyPreference.getInstance(_context);
        }
        if(myPreference.isNight()){
            if(myPreference.isNightMode()){
            return _context.getResources().getColor(R.color.next_night);
            }else {
                int theme  = myPreference.getTheme();
                if (theme  ==  Constant.Default) {
                    return _context.getResources().getColor(R.color.next_night_default);
                } else if (theme ==  Constant.DarkBlue) {
                    return _context.getResources().getColor(R.color.next_night_blue);
                }else if (theme ==  Constant.BlacknWhite) {
                    return _context.getResources().getColor(R.color.next_night);
                }else if (theme ==  Constant.Blue) {
                    return _context.getResources().getColor(R.color.next_night_blue_l);
                }else{
                    return 0;
                }
            }

        }else{
        int theme  = myPreference.getTheme();
        if (theme  ==  Constant.Default) {
            return _context.getResources().getColor(R.color.next_default);
        } else if (theme ==  Constant.DarkBlue) {
            return _context.getResources().getColor(R.color.next_blue);
        }else if (theme ==  Constant.BlacknWhite) {
            return _context.getResources().getColor(R.color.next_black);
        }else if (theme ==  Constant.Blue) {
            return _context.getResources().getColor(R.color.next_blue_l);
        }else{
            return 0;
        }
    }
}

    /**
     * Same three-way split as buttonColor; isNight plus isNightMode gives grey 800, and
     * BlacknWhite maps to selection_black in both the night-variant and the day table.
     */
    public int longSelectionColor() {
        if (myPreference == null) {
            myPreference = MyPreference.getInstance(_context);
        }
        if(myPreference.isNight()){
            // The Log.e calls only trace which branch was taken; they do not affect the returned
            // colour.
            Log.e("MyPrefrences","isNight true");
            if(myPreference.isNightMode()) {
                Log.e("MyPrefrences","isNight true");
            return _context.getResources().getColor(R.color.md_grey_800);
            }else{
                Log.e("MyPrefrences","isNight theme true");
                int theme  = myPreference.getTheme();
                if (theme  ==  Constant.Default) {
                    return _context.getResources().getColor(R.color.selection_color_n);
                } else if (theme ==  Constant.DarkBlue) {
                    return _context.getResources().getColor(R.color.selection_color_b_n);
                }else if (theme ==  Constant.BlacknWhite) {
                    return _context.getResources().getColor(R.color.selection_black);
                }else if (theme ==  Constant.Blue) {
                    return _context.getResources().getColor(R.color.selection_color_b_l_n);
                }else{
                    return 0;
                }
            }


        }else{
            Log.e("MyPrefrences","isNight false");
        int theme  = myPreference.getTheme();
        if (theme  ==  Constant.Default) {
            return _context.getResources().getColor(R.color.selection_color);
        } else if (theme ==  Constant.DarkBlue) {
            return _context.getResources().getColor(R.color.selection_color_b);
        }else if (theme ==  Constant.BlacknWhite) {
            return _context.getResources().getColor(R.color.selection_black);
        }else if (theme ==  Constant.Blue) {
            return _context.getResources().getColor(R.color.selection_color_b_l);
        }else{
            return 0;
        }
    }
}

    /**
     * Per-theme lookup with no night handling; an unknown theme gives 0.
     */
    public int getFloatColor() {
        if (myPreference == null) {
            myPreference = MyPreference.getInstance(_context);
        }
        int theme  = myPreference.getTheme();
        if (theme  ==  Constant.Default) {
            return _context.getResources().getColor(R.color.buffered_color);
        } else if (theme ==  Constant.DarkBlue) {
            return _context.getResources().getColor(R.color.buffred_blue);
        }else if (theme ==  Constant.BlacknWhite) {
            return _context.getResources().getColor(R.color.buffred_black);
        }else if (theme ==  Constant.Blue) {
            return _context.getResources().getColor(R.color.buffred_light);
        }else{
            return 0;
        }
    }

    /**
     * Per-theme lookup with no night handling, like getFloatColor.
     */
    public int getLandColor() {
        if (myPreference == null) {
            myPreference = MyPreference.getInstance(_context);
        }
        int theme  = myPreference.getTheme();
        if (theme  ==  Constant.Default) {
            return _context.getResources().getColor(R.color.trans_radio_bg);
        } else if (theme ==  Constant.DarkBlue) {
            return _context.getResources().getColor(R.color.land_blue);
        }else if (theme ==  Constant.BlacknWhite) {
            return _context.getResources().getColor(R.color.land_black);
        }else if (theme ==  Constant.Blue) {
            return _context.getResources().getColor(R.color.land_light);
        }else{
            return 0;
        }
    }

    /**
     * Day background is white. At night it resolves through getNightBgColor, which gives black in
     * night mode or the theme's status bar colour otherwise.
     */
    public int getBgColor() {
        if (myPreference == null) {
            myPreference = MyPreference.getInstance(_context);
        }

        if(myPreference.isNight()){
            return getNightBgColor();
        }else {
            return _context.getResources().getColor(R.color.md_white_1000);
        }
    }

    /**
     * At night the divider takes the theme's selected toolbar colour; by day it is white.
     */
    public int getDividerColor() {
        if (myPreference == null) {
            myPreference = MyPreference.getInstance(_context);
        }

        if(myPreference.isNight()){
            return toolBarSelectedColor();
        }else {
            return _context.getResources().getColor(R.color.md_white_1000);
        }
    }
    /**
     * At night the text colour ignores the theme and comes from getNightTextColor; by day it
     * follows getTextColor.
     */
    public int getTextBgColor() {
        if (myPreference == null) {
            myPreference = MyPreference.getInstance(_context);
        }

        if(myPreference.isNight()){
            return getNightTextColor();
        }else {
            return getTextColor();
        }
    }

    /**
     * Black by day; at night it is whatever getNightTransColor returns, which is white.
     */
    public int getTransColor() {
        if (myPreference == null) {
            myPreference = MyPreference.getInstance(_context);
        }

        if(myPreference.isNight()){
            return getNightTransColor();
        }else {
            return _context.getResources().getColor(R.color.md_black_1000);
        }
    }

    /**
     * Same as getBgColor but with light grey as the day colour.
     */
    public int getFavBgColor() {
        if (myPreference == null) {
            myPreference = MyPreference.getInstance(_context);
        }

        if(myPreference.isNight()){
            return getNightBgColor();
        }else {
            return _context.getResources().getColor(R.color.md_grey_300);
        }
    }

    /**
     * Only isNightMode is checked here; callers such as getBgColor have already checked isNight
     * before delegating.
     */
    public int getNightBgColor() {
        if (myPreference == null) {
            myPreference = MyPreference.getInstance(_context);
        }

        if(myPreference.isNightMode()){
            return _context.getResources().getColor(R.color.md_black_1000);
        }else {
            return statusBarColor();
        }
    }

    /**
     * White when isNightMode is set, pale yellow otherwise.
     */
    public int getNightTextColor() {
        if (myPreference == null) {
            myPreference = MyPreference.getInstance(_context);
        }

        if(myPreference.isNightMode()){
            return _context.getResources().getColor(R.color.md_white_1000);
        }else {
            return _context.getResources().getColor(R.color.md_yellow_200);
        }
    }

    /**
     * Returns white regardless of any preference, so the preference reload above has no effect on
     * the result.
     */
    public int getNightTransColor() {
        if (myPreference == null) {
            myPreference = MyPreference.getInstance(_context);
        }

            return _context.getResources().getColor(R.color.md_white_1000);
 }


    /**
     * Besides returning the style resource, writes the matching colour into the static
     * Constant.Notify_Color, so calling this also updates that shared value. An unknown theme
     * returns 0 and leaves Notify_Color as it was.
     */
    public int getThemeStyle() {

        if (myPreference == null) {
            myPreference = MyPreference.getInstance(_context);
        }
        int theme  = myPreference.getTheme();
        int style = 0;
        if (theme  ==  Constant.Default) {
            Constant.Notify_Color = _context.getResources().getColor(R.color.tab_color);
            style = R.style.AppTheme;
        } else if ( theme ==  Constant.BlacknWhite) {
            Constant.Notify_Color = _context.getResources().getColor(R.color.md_grey_800);
            style = R.style.AppThemeBlack;
        }else if ( theme ==  Constant.Blue) {
            Constant.Notify_Color = _context.getResources().getColor(R.color.top_color_l);
            style = R.style.AppThemeBlue;
        }else if ( theme ==  Constant.DarkBlue) {
            Constant.Notify_Color = _context.getResources().getColor(R.color.top_color);
            style = R.style.AppThemeDark;
        }
        return style;
    }

        /**
         * Uses myPreference without the null check the other getters make, relying on the
         * constructor having set it. Only the Default theme fills the eight colour strings. The
         * other three themes instead update Constant.Notify_Color as getThemeStyle does, and their
         * array slots stay null.
         */
        public String[] getColors() {
            String[] colors = new String[8];
            int theme  = myPreference.getTheme();
            if (theme  ==  Constant.Default) {
                colors[0] = "#7F84FFFF";
                colors[1] = "#64FFDA";
                colors[2] = "#7F006C69";
                colors[3] = "#9A006C69";
                colors[4] = "#26A69A";
                colors[5] = "#00796B";
                colors[6] = "#00695C";
                colors[7] = "#004D40";
            } else if (theme ==  Constant.BlacknWhite) {
                Constant.Notify_Color = _context.getResources().getColor(R.color.md_grey_800);
            }else if ( theme ==  Constant.Blue) {
                Constant.Notify_Color = _context.getResources().getColor(R.color.top_color_l);
            }else if ( theme ==  Constant.DarkBlue) {
                Constant.Notify_Color = _context.getResources().getColor(R.color.top_color);
            }
            return colors;
        }

    /**
     * Returns a drawable resource id rather than a colour, or 0 for an unknown theme.
     */
    public int getButtonShape() {

        if (myPreference == null) {
            myPreference = MyPreference.getInstance(_context);
        }
        int theme  = myPreference.getTheme();
        if (theme  ==  Constant.Default) {
            return R.drawable.button_shape;
        } else if (theme ==  Constant.BlacknWhite) {
            return R.drawable.button_shape_black;
        }else if (theme ==  Constant.Blue) {
            return R.drawable.button_shape_blue_l;
        }else if (theme ==  Constant.DarkBlue) {
            return R.drawable.button_shape_blue;
        }else{
            return 0;
        }

    }

    /**
     * Builds the share text for a list of lines from one page. The header holds the raag, writer,
     * page number and url, then each line adds at most one script text and one translation text,
     * and a footer names the app.
     */
    public String Share(List<Ang_Details> list, boolean isPunjabi, boolean isHindi, boolean isEngTrans, boolean isPunTrans, boolean isEng, String url, boolean msgshare) {
        String writer = "";
        // Takes the first non-empty writer in the list; if no line has one, the header shows
        // nothing between the two dashes.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getWriter().length() > 0) {
                writer = list.get(i).getWriter();
                break;
            }
        }

        // The page number and raag come from the first element, so an empty list throws
        // IndexOutOfBoundsException here.
        int angNo = list.get(0).getPage_no();
        String gurbani = "";
        // gurbani starts empty, so this yields a single space for pages 14 to 1354 and from 1429
        // up, and "Baani " for any other page. For example, page 1400 gives "Baani " and page 500
        // gives " ".
        if (angNo >= 14 && (angNo <= 1354 || angNo >= 1429))
            gurbani = "" + gurbani + " ";
        else
            gurbani = "" + gurbani + "Baani ";

        String str = gurbani + list.get(0).getRaagEng() + " - " + writer + " - Ang " + angNo + " (" + url + ")";
        for (int i = 0; i < list.size(); i++) {
            String t = "";
            String u = "";
            // The flags are not exclusive: each later flag overwrites t. With both isPunjabi and
            // isHindi set, only the Hindi text is used; likewise isEng wins over isPunTrans for u.
            if (isPunjabi)
                t = list.get(i).getPunUnicode();
            if (isHindi)
                t = list.get(i).getHindiUnicode();
            if (isEngTrans)
                t = list.get(i).getEngTransliteration();
            if (isPunTrans)
                u = list.get(i).getPunTransUnicode();
            if (isEng)
                u = list.get(i).getEngTran();
            // Null or empty texts are skipped, so a line with no text for the chosen script or
            // translation adds nothing.
            if (t != null && t.length() > 0) {
                str += "\n\n" + t;
            }
            if (u != null && u.length() > 0) {
                str += "\n\n" + u;
            }
        }
        String resourceName = _context.getResources().getString(R.string.app_name);
        // msgshare leaves out the Play Store link; otherwise the link is built from the
        // application package name.
        if (msgshare) {
            str += "\n\nThis Shabad is Shared via:\n" + Html.fromHtml("<b>" + resourceName + "</b");
        } else {
            str += "\n\nThis Shabad is Shared via:\n" + Html.fromHtml("<b>" + resourceName + "</b") + "\nhttps://play.google.com/store/apps/details?id=" + _context.getApplicationContext().getPackageName();
        }
        Log.e("Coomon", "String to share=== " + str);
        return str;
    }


    /**
     * Delegates to the static method on HomeActivity.
     */
    public String buildPremissions() {
        return HomeActivity.bulidPremission();
    }

    /**
     * Syncs the download database with a file already on disk. If fn.mp3 exists under
     * StorageUtils.FILE_ROOT, an existing record for url gets status 2. Otherwise a new record
     * with status 2 and the saved path goes to the download table, and a name and url record goes
     * to the running table. Nothing happens when the file is absent.
     */
    public void checkFile(String fn, String url) {
        dao = new DownloadDao(_context);
        rDao = new RunningDao(_context);
        // The name is used as the file stem, so fn must not already carry the .mp3 extension.
        File fileName = new File(StorageUtils.FILE_ROOT + "/" + fn + ".mp3");
        if (fileName.exists()) {
            if (dao.exist(url)) {
                dao.updateStatusByUrl(url, 2);
            } else {
                this.downloader = new Downloader();
                this.downloader.setName(fn);
                this.downloader.setUrl(url);
                this.downloader.setSavedPath(fileName.getAbsolutePath());
                this.downloader.setStatus(2);
                this.dao.save(this.downloader);
                this.downloader1 = new Downloader();
                this.downloader1.setUrl(url);
                this.downloader1.setName(fn);
                rDao.save(this.downloader1);
            }
        }
    }


    public void viewImage(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Log.e("Uri === ", uri.toString());
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        _context.startActivity(intent);
    }

    public void viewPdf(Uri uri) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Log.e("Uri === ", uri.toString());
        intent.setDataAndType(uri, "application/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
            _context.startActivity(intent);
    }
    /**
     * Turns the uri's path into a File and wraps it in a content uri under the app's FileProvider
     * authority. getUriForFile throws IllegalArgumentException if the file lies outside the
     * provider's configured paths.
     */
    public void shareAudio(Uri uri) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(android.content.Intent.EXTRA_STREAM, FileProvider.getUriForFile(_context, "com.belvozo.igranthgurbanishare.provider", new File(uri.getPath())));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        _context.startActivity(Intent.createChooser(intent, "Share Audio Using"));
    }

    public void Share(String radioStation, String singer) {
        String url = "https://play.google.com/store/apps/details?id=" + _context.getPackageName();
        String share = " I am Listening to " + singer + " on " + radioStation;
        String share2 = ".You too can listen by using this app: "+url;
        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_TEXT,share+share2);
        _context.startActivity(Intent.createChooser(i, "Share via"));
    }

    /**
     * Passes the uri through unchanged and adds no permission flag.
     */
    public void shareImage(Uri uri) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
        _context.startActivity(Intent.createChooser(intent, "Share Image Using"));
    }

    /**
     * Any exception from building or starting the chooser is logged and swallowed.
     */
    public void shareSHabadImage(Uri uri, String shabadName) {
        try {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT,"This Image is Shared via : "+shabadName);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.setType("image/*");
            _context.startActivity(Intent.createChooser(share, "Share image via:"));
        } catch (Exception e) {
            Log.e("", e.toString());
        }
    }
    /**
     * The MIME type depends on whether the uri string contains ".png"; everything else is sent as
     * image/jpeg. The intent starts without a chooser, and a missing handler is silently ignored.
     */
    public void shareImageText(Uri uri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT,"This Quote Share Via: https://play.google.com/store/apps/details?id=" + _context.getPackageName());
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        if(uri.toString().contains(".png")){
            intent.setType("image/*");
        }else {
            intent.setType("image/jpeg");
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            _context.startActivity(intent);
        } catch (ActivityNotFoundException ex) {
        }
    }

    /**
     * Started directly, without a chooser and without a read-permission flag.
     */
    public void sharePdf(Uri uri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("application/pdf");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        _context.startActivity(intent);
    }

    /**
     * Sends the uri as text/plain with a read grant; started without a chooser.
     */
    public void sharebackup(Uri uri) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        _context.startActivity(intent);
    }



    /**
     * The ripple takes its colour from getPressedColorSelector and draws a flat normalColor as
     * content; with a null mask the ripple is bounded by that content.
     */
    public static RippleDrawable getPressedColorRippleDrawable(int normalColor, int pressedColor) {
        return new RippleDrawable(getPressedColorSelector(normalColor, pressedColor), getColorDrawableFromColor(normalColor), null);
    }

    /**
     * State lists are matched in order and the first match wins, so the empty last entry acts as
     * the default. Pressed, focused or activated gives pressedColor; anything else gives
     * normalColor.
     */
    public static ColorStateList getPressedColorSelector(int normalColor, int pressedColor) {
        return new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_pressed},
                        new int[]{android.R.attr.state_focused},
                        new int[]{android.R.attr.state_activated},
                        new int[]{}
                },
                new int[]{
                        pressedColor,
                        pressedColor,
                        pressedColor,
                        normalColor
                }
        );
    }

    public static ColorDrawable getColorDrawableFromColor(int color) {
        return new ColorDrawable(color);
    }

    /**
     * Ripple with no content, only a rounded mask in normalColor that bounds it. It returns null
     * below API 21, so callers have to handle a null drawable.
     */
    public static Drawable getAdaptiveRippleDrawable(int normalColor, int pressedColor) {
        if (Build.VERSION.SDK_INT >= 21) {
            return new RippleDrawable(ColorStateList.valueOf(pressedColor), null, getRippleMask(normalColor));
        } else {
            return null;
        }
    }

    /**
     * All eight entries are 3, so each of the four corners gets an x and y radius of 3 pixels; the
     * null inner shape makes it a solid rounded rectangle.
     */
    private static Drawable getRippleMask(int color) {
        float[] outerRadii = new float[8];
        Arrays.fill(outerRadii, 3);

        RoundRectShape r = new RoundRectShape(outerRadii, null,null);
        ShapeDrawable shapeDrawable = new ShapeDrawable(r);
        shapeDrawable.getPaint().setColor(color);

        return shapeDrawable;
    }

    /**
     * Loaded lazily by the two lyrics colour getters below.
     */
    DialogSettingPref dPref;
    /**
     * Black when app colour mode is off; otherwise the theme's status bar colour.
     */
    public int getNightBgLyricsColor() {
        if (dPref == null) {
            dPref = DialogSettingPref.getInstance(_context);
        }
        if(!dPref.isAppColorMode()){
            Log.e("common class", "Night color mode");
            return _context.getResources().getColor(R.color.md_black_1000);
        }else {
            Log.e("common class", "App color mode");
            return statusBarColor();
        }
    }

    /**
     * White when app colour mode is off, pale yellow when it is on.
     */
    public int getNightTextLyricsColor() {
        if (dPref == null) {
            dPref = DialogSettingPref.getInstance(_context);
        }
        if(!dPref.isAppColorMode()) {
            return _context.getResources().getColor(R.color.md_white_1000);
        }else {
            return _context.getResources().getColor(R.color.md_yellow_200);
        }
    }

    /**
     * Shares FILE_ROOT/<station name>.mp3 through the app's FileProvider authority with a read
     * grant, under a chooser.
     */
    public void shareMp3File(Model_Stations stations) {
        File file = new File(StorageUtils.FILE_ROOT + "/" + stations.getRadio_name() + ".mp3");
         Uri uri = FileProvider.getUriForFile(_context, "com.belvozo.igranthgurbanishare.provider", file);
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("audio/*");
        intent.putExtra(android.content.Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        _context.startActivity(Intent.createChooser(intent, "Share Sound File"));
    }


    /**
     * Looks for an activity of the Gmail package among handlers of a text/html send; the loop
     * stops at the first such activity with a non-empty name. When one is found, the intent is
     * made explicit and filled with the subject, the body and the address from R.string.email.
     * When none is found, the bare implicit intent is started with no extras, and
     * ActivityNotFoundException is not caught.
     */
    public void sendGmail(Activity ctx, String subject, String body) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/html");

        String gmailAppName = null;
        PackageManager pm = _context.getPackageManager();
        List<ResolveInfo> activityList = pm.queryIntentActivities(intent, 0);
        for (final ResolveInfo temp : activityList) {
            if (temp.activityInfo.packageName.equals("com.google.android.gm")) {
                gmailAppName = temp.activityInfo.name;
                if (gmailAppName != null && !gmailAppName.isEmpty()) {
                    break;
                }
            }
        }

        if (gmailAppName != null) {
            intent.setClassName("com.google.android.gm", gmailAppName);
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, body);
            intent.putExtra(Intent.EXTRA_EMAIL, new String[] {_context.getResources().getString(R.string.email)});
        }

        _context.startActivity(intent);
    }




    /**
     * Reads ID3 data from the file with MyID3 and returns its simplified view. It returns null if
     * the read throws IOException or yields no set.
     */
    public IMusicMetadata getTags(String file) {
        File f = new File(file);

        IMusicMetadata meta = null;
        MusicMetadataSet src_set = null; //reading metadata
        try {
            src_set = new MyID3().read(f); // read metadata
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The individual tag fields are read into locals here; only meta is returned to the
        // caller.
        if (src_set != null) {
            meta = src_set.getSimplified();
            String artist = meta.getArtist();
            String album = meta.getAlbum();
            String title = meta.getSongTitle();
            Number trackNo = meta.getTrackNumber();
            String comment = meta.getComment();
            Number year = meta.getYear();
            String genre = meta.getGenre();
        }
        return meta;
    }

    /**
     * Finds the MediaStore audio id whose DATA column equals the given path. If several rows
     * match, the loop keeps the id of the last one in title order; 0 is returned when none match
     * or the query returns null.
     */
    public static long getSongIdFromMediaStore(String file, Context context) {
        long id = 0;
        String selection = MediaStore.Audio.Media.DATA + "=?";
        String sort = MediaStore.Audio.Media.TITLE + " ASC";

        ContentResolver musicResolver = context.getContentResolver();
        Uri musicUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] selectionArgs = {file};
        String[] columns = {MediaStore.Audio.Media._ID};

        Cursor musicCursor = musicResolver.query(musicUri, columns, selection, selectionArgs, sort);

        if (musicCursor != null) {
            while (musicCursor.moveToNext()) {
                id = Long.parseLong(musicCursor.getString(musicCursor.getColumnIndex(MediaStore.Audio.Media._ID)));
            }
            musicCursor.close();
        }

        return id;
    }

    /**
     * Resolves a content uri to a file-system path by reading the MediaStore DATA column, with one
     * branch per API level. It returns an empty string when no row is found.
     */
    public String getPathFromURI(Uri contentUri) {
        String res = "";
        if (Build.VERSION.SDK_INT < 11) {
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = _context.getContentResolver().query(contentUri, proj, null, null, null);
            if (cursor != null) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                res = cursor.getString(column_index);
            }
        } else if (Build.VERSION.SDK_INT < 19) {
            String[] proj = {MediaStore.Images.Media.DATA};
            CursorLoader loader = new CursorLoader(_context, contentUri, proj, null, null, null);
            // loadInBackground runs the query synchronously on the calling thread.
            Cursor cursor = loader.loadInBackground();
            if (cursor != null) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                res = cursor.getString(column_index);
                cursor.close();
            }
        } else {
            // Expects a document uri whose id has the form type:number; for "image:42" the id used
            // is "42". An id without ":" throws ArrayIndexOutOfBoundsException, and a non-document
            // uri makes getDocumentId throw IllegalArgumentException.
            String docID = DocumentsContract.getDocumentId(contentUri);
            String id = docID.split(":")[1];
            String[] projections = {MediaStore.Images.Media.DATA};
            String selection = MediaStore.Images.Media._ID + "=?";
            // The lookup always targets the external images table, whatever provider the uri came
            // from.
            Cursor cursor = _context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    , projections, selection, new String[]{id}, null);
            if (cursor != null) {
                int column_index = cursor.getColumnIndex(projections[0]);
                if (cursor.moveToFirst())
                    res = cursor.getString(column_index);
                cursor.close();
            }
        }
        return res;
    }

}
