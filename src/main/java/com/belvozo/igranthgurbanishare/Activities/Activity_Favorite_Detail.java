/*
 * LoadData is the single loader. It reads the extras bundle b in a fixed order (mostRead,
 * Hukamnama, Favorite, index pick, plain shabad), fills list, stamps and records history, and then
 * sets the heading, the empty text and a new LinesAdapter. step moves index through indexShabads,
 * which is computed on the first index-pick load and reused after that. onCreate loads once and
 * sets the static onCreateCalled flag, so the following onResume skips a second load while later
 * resumes reload. The static helpers (GetShabad, SaveFavorite, CastLine, SetupCastBar, SortList,
 * LinesAdapter) are shared with Activity_BaniHistory and Activity_Guru_Granth, and each one picks
 * a DAO from a granth number 1 to 5.
 */
package com.belvozo.igranthgurbanishare.Activities;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.My_Shabad_List;
import com.belvozo.igranthgurbanishare.Model.Path_Lyrics_Most;
import com.belvozo.igranthgurbanishare.Model.Shabad_List;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.BaniHistoryPref;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.Utility.hukamnamaHistoryPref;
import com.belvozo.igranthgurbanishare.cast.CastPreference;
import com.belvozo.igranthgurbanishare.cast.PresentationService;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiGurdaasDao;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiNandDao;
import com.belvozo.igranthgurbanishare.downloader.db.DasamGranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.FavDao;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.MostPathLyricsDao;
import com.belvozo.igranthgurbanishare.downloader.db.MyListDao;
import com.belvozo.igranthgurbanishare.downloader.db.MyShabdListDao;
import com.belvozo.igranthgurbanishare.downloader.db.UggardantiDao;
import com.belvozo.igranthgurbanishare.util.Common;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;

import java.util.ArrayList;
import java.util.List;

/**
 * The lines of one shabad. It opens the shabad of a line ("ShabadId", "LineID", "Granth"), of a
 * favourite line ("Favorite" with "lineId"), of a hukamnama page ("pageNo" with "Hukamnama"), the
 * segments of a "most read" path ("mostRead", "path_id", "Path_name", "Path_name_Pun") or the
 * shabad at "index" of an index pick ("Source"/"Raag"/"Writer" with "sourceId", "ragId",
 * "WriterId", "sLine", "eLine"), where previous/next step through the pick. A tap on a line
 * saves it as a favourite; a long press casts it while casting, else adds its shabad to one of the
 * user's shabad lists.
 */
public class Activity_Favorite_Detail extends AppCompatActivity {

    /**
     * Static player and cast-bar views, reassigned on each onCreate and not cleared by this class.
     */
    public static TextView tv_title, tv_station_name, txtCurrentShabad, txtPlay;
    public static ImageView iv_station, iv_playpause;
    public static LinearLayout linearCast;
    /**
     * True only between onCreate and the onResume that follows it. Because it is static, it is
     * shared by every instance of this screen.
     */
    public static boolean onCreateCalled = false;

    private TextView tvHead, tv_no_connection;
    private ListView lvData;
    private Button btnPrev, btnNext;
    private List<Ang_Details> list = new ArrayList<>();
    /**
     * Null until the first index-pick load; kept afterwards so step only has to change index.
     */
    private List<String> indexShabads;
    /**
     * index is the position in indexShabads (default 0). granth is reset by every LoadData, and
     * the Favorite and index branches overwrite it.
     */
    private int index, granth;
    /**
     * An empty Bundle stands in for missing extras, so every getter below returns 0, false or null
     * instead of failing.
     */
    private Bundle b;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(new Common(this).getThemeStyle());
        setContentView(R.layout.activity_favorite_detail);
        tvHead = findViewById(R.id.tvHead);
        tv_no_connection = findViewById(R.id.tv_no_connection);
        lvData = findViewById(R.id.lvData);
        btnPrev = findViewById(R.id.btnPrev);
        btnNext = findViewById(R.id.btnNext);
        linearCast = findViewById(R.id.linearCast);
        txtCurrentShabad = findViewById(R.id.txtCurrentShabad);
        txtPlay = findViewById(R.id.txtPlay);
        tv_title = findViewById(R.id.tv_title);
        tv_station_name = findViewById(R.id.tv_station_name);
        iv_station = findViewById(R.id.iv_station);
        iv_playpause = findViewById(R.id.iv_playpause);
        b = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        index = b.getInt("index");
        btnPrev.setOnClickListener(v -> step(-1));
        btnNext.setOnClickListener(v -> step(1));
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SaveFavorite(Activity_Favorite_Detail.this, list.get(position));
            }
        });
        // CastLine returns false when nothing is casting, and the line is then offered for a
        // shabad list instead. Returning true consumes the long press.
        lvData.setOnItemLongClickListener((parent, view, position, id) -> {
            if (!CastLine(this, list.get(position)))
                AddToList(list.get(position));
            return true;
        });
        LoadData();
        onCreateCalled = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Constant.isBaniDetail = true;
        findViewById(R.id.player_relative).setVisibility(Constant.IS_PLAYING ? View.VISIBLE : View.GONE);
        SetupCastBar(this, linearCast, txtCurrentShabad, txtPlay);
        // A resume after another screen reloads the list, so for example favourites or history
        // changed elsewhere are reflected.
        if (!onCreateCalled)
            LoadData();
        onCreateCalled = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Constant.isBaniDetail = false;
    }

    private void step(int by) {
        // Stays within the pick. With 3 shabads and index 0, step(-1) returns at once and step(1)
        // moves to 1. Outside index mode, indexShabads is null and nothing happens.
        if (indexShabads == null || index + by < 0 || index + by >= indexShabads.size())
            return;
        index += by;
        LoadData();
    }

    private void LoadData() {
        // Defaults to granth 1 (GranthDao) when "Granth" is absent.
        granth = b.getInt("Granth", 1);
        boolean byIndex = b.getBoolean("Source") || b.getBoolean("Raag") || b.getBoolean("Writer");
        // An empty head means the heading is built from the first line further down.
        String head = "", none = "No Shabad found";
        if (b.getBoolean("mostRead")) {
            list = GetMostRead(this, b.getString("path_id"));
            head = b.getString("Path_name");
        } else if (b.getBoolean("Hukamnama")) {
            GranthDao dao = new GranthDao(this);
            String page = "" + b.getInt("pageNo");
            // Pages outside 1..PAGES[0] skip the lookup. An absent "pageNo" gives 0 and so ends as
            // "No Hukamnama found for Ang 0".
            String id = b.getInt("pageNo") < 1 || b.getInt("pageNo") > Activity_Guru_Granth.PAGES[0] ? "" : dao.getHukamnamaId(page);
            list = id.isEmpty() ? null : dao.GetdataByShabad(id);
            head = "Hukamnama, Ang " + page;
            none = "No Hukamnama found for Ang " + page;
            if (list != null && list.size() > 0) {
                // Kept under the Ang it was opened for, which its shabad may start before.
                list.get(0).SetPAgeNo(b.getInt("pageNo"));
                hukamnamaHistoryPref.getInstance(this).addHistory(this, list.get(0));
            }
        } else if (b.getBoolean("Favorite")) {
            // Scans every favourite for the requested line id; if several match, the last one
            // wins. If none match, list keeps whatever it held before.
            for (Ang_Details fav : new FavDao(this).Getdata())
                if (fav.getLineID() == b.getInt("lineId")) {
                    granth = fav.getGranthId();
                    list = GetShabad(this, granth, "" + fav.getShabad_Id());
                }
        } else if (byIndex) {
            granth = b.getInt("sourceId");
            // GetIndexShabads may still return null for an unknown source, in which case it is
            // retried on the next load.
            if (indexShabads == null)
                indexShabads = GetIndexShabads();
            // An out-of-range index leaves list unchanged rather than clearing it.
            if (indexShabads != null && index >= 0 && index < indexShabads.size())
                list = GetShabad(this, granth, indexShabads.get(index));
        } else {
            list = GetShabad(this, granth, "" + b.getInt("ShabadId"));
        }
        if (list == null)
            list = new ArrayList<>();
        // Previous and next only make sense when stepping through an index pick.
        btnPrev.setVisibility(byIndex ? View.VISIBLE : View.GONE);
        btnNext.setVisibility(byIndex ? View.VISIBLE : View.GONE);
        if (list.size() > 0) {
            Ang_Details first = list.get(0);
            // head is null when "Path_name" is missing, and then falls back to, for example, "Ang
            // 5, <raag>, <writer>" taken from the first line.
            if (head == null || head.isEmpty())
                head = "Ang " + first.getPage_no() + ", " + first.getRaagEng() + ", " + first.getWriter();
            // The timestamp lets SortList keep the most recent of repeated history entries.
            first.save_Time(System.currentTimeMillis());
            // Hukamnama pages have their own history (recorded above), and most-read paths are
            // never recorded.
            if (!b.getBoolean("Hukamnama") && !b.getBoolean("mostRead"))
                BaniHistoryPref.getInstance(this).addHistory(this, first);
        }
        tvHead.setText(head);
        tv_no_connection.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        tv_no_connection.setText(none);
        lvData.setAdapter(new LinesAdapter(this, list));
        // Scrolls to the line the screen was opened for. With no matching line id, setSelection is
        // never called and the new adapter shows from the top.
        for (int i = 0; i < list.size(); i++)
            if (list.get(i).getLineID() == b.getInt("LineID"))
                lvData.setSelection(i);
    }

    /** Adds the line's shabad to one of the user's own shabad lists (Activity_PathList with "myList"). */
    private void AddToList(final Ang_Details line) {
        // Needs at least one list of the user's own; without one, no dialog is shown.
        final List<My_Shabad_List> lists = new MyShabdListDao(this).Getdata();
        if (lists == null || lists.isEmpty()) {
            Toast.makeText(this, "Create a Shabad List first", Toast.LENGTH_SHORT).show();
            return;
        }
        String[] names = new String[lists.size()];
        for (int i = 0; i < names.length; i++)
            names[i] = lists.get(i).getName();
        new AlertDialog.Builder(this).setTitle("Add to Shabad List").setItems(names, (dialog, which) -> {
            MyListDao myListDao = new MyListDao(this);
            String listId = lists.get(which).getListID();
            // A shabad already in the chosen list is skipped silently, with no toast.
            if (myListDao.exist(listId, "" + line.getShabad_Id()))
                return;
            Shabad_List item = new Shabad_List();
            item.SetListId(listId);
            item.SetShabdId("" + line.getShabad_Id());
            item.SetLineId("" + line.getLineID());
            item.SetGurmukhi(line.getGurmukhi());
            item.SetId(line.getGranthId());
            // Appends at the end: a list with 3 entries gives the new entry arrange id 4.
            item.SetArrangeId(myListDao.GetdataById(listId).size() + 1);
            myListDao.save(item);
            Toast.makeText(this, "Added to " + names[which], Toast.LENGTH_SHORT).show();
        }).show();
    }

    /** The shabad ids of the index pick, in the order Activity_Index_ShabdList lists them. */
    private List<String> GetIndexShabads() {
        // "Source" selects the query by ragId, "Raag" the query by the sLine..eLine range, and
        // otherwise the query by WriterId. The id list is then turned into first lines and back
        // into shabad ids.
        int source = b.getInt("sourceId");
        List<String> ids = null;
        String rag = "" + b.getInt("ragId"), s = "" + b.getInt("sLine"), e = "" + b.getInt("eLine"), w = "" + b.getInt("WriterId");
        boolean byRaag = b.getBoolean("Source"), byLines = b.getBoolean("Raag");
        if (source == 1) {
            GranthDao dao = new GranthDao(this);
            ids = byRaag ? dao.getShabadsBy_Raag(rag) : byLines ? dao.getShabadsBy_RaagWriter(s, e) : dao.getShabadsByWriter(w);
            // A null id list becomes an empty list through ShabadIds(null).
            return ShabadIds(ids == null ? null : dao.GetAkharByShabadList(ids));
        } else if (source == 2) {
            DasamGranthDao dao = new DasamGranthDao(this);
            ids = byRaag ? dao.getShabadsBy_Raag(rag) : byLines ? dao.getShabadsBy_RaagWriter(s, e) : dao.getShabadsByWriter(w);
            return ShabadIds(ids == null ? null : dao.GetAkharByShabadList(ids));
        } else if (source == 3) {
            BhaiGurdaasDao dao = new BhaiGurdaasDao(this);
            ids = byRaag ? dao.getShabadsBy_Raag(rag) : byLines ? dao.getShabadsBy_RaagWriter(s, e) : dao.getShabadsByWriter(w);
            return ShabadIds(ids == null ? null : dao.GetAkharByShabadList(ids));
        } else if (source == 4) {
            BhaiNandDao dao = new BhaiNandDao(this);
            ids = byRaag ? dao.getShabadsBy_Raag(rag) : byLines ? dao.getShabadsBy_RaagWriter(s, e) : dao.getShabadsByWriter(w);
            return ShabadIds(ids == null ? null : dao.GetAkharByShabadList(ids));
        } else if (source == 5) {
            UggardantiDao dao = new UggardantiDao(this);
            ids = byRaag ? dao.getShabadsBy_Raag(rag) : byLines ? dao.getShabadsBy_RaagWriter(s, e) : dao.getShabadsByWriter(w);
            return ShabadIds(ids == null ? null : dao.GetAkharByShabadList(ids));
        }
        // An unknown source gives null, so step does nothing and LoadData leaves list as it was.
        return null;
    }

    /**
     * Never returns null; null input yields an empty list.
     */
    private static List<String> ShabadIds(List<Ang_Details> firstLines) {
        List<String> ids = new ArrayList<>();
        if (firstLines != null)
            for (Ang_Details a : firstLines)
                ids.add("" + a.getShabad_Id());
        return ids;
    }

    /** The lines of a shabad of granth 1 to 5. */
    public static List<Ang_Details> GetShabad(Context context, int granth, String shabadId) {
        // Any granth other than 2 to 5, such as 0, falls through to GranthDao.
        if (granth == 2)
            return new DasamGranthDao(context).GetdataByShabad(shabadId);
        if (granth == 3)
            return new BhaiGurdaasDao(context).GetdataByShabad(shabadId);
        if (granth == 4)
            return new BhaiNandDao(context).GetdataByShabad(shabadId);
        if (granth == 5)
            return new UggardantiDao(context).GetdataByShabad(shabadId);
        return new GranthDao(context).GetdataByShabad(shabadId);
    }

    /** The lines of each segment of a "most read" path, read from the segment's source. */
    public static List<Ang_Details> GetMostRead(Context context, String pathId) {
        // Segments are concatenated in the order the DAO returns them. A null segment list gives
        // an empty result, and a segment whose lines come back null is skipped.
        List<Ang_Details> lines = new ArrayList<>();
        List<Path_Lyrics_Most> segments = new MostPathLyricsDao(context).Getdata(pathId);
        if (segments == null)
            return lines;
        for (Path_Lyrics_Most m : segments) {
            List<Ang_Details> part;
            if (m.getSource() == 2)
                part = new DasamGranthDao(context).GetMostREad(m.getStart(), m.getEnd());
            else if (m.getSource() == 3)
                part = new BhaiGurdaasDao(context).GetMostREad(m.getStart(), m.getEnd());
            else if (m.getSource() == 4)
                part = new BhaiNandDao(context).GetMostREad(m.getStart(), m.getEnd());
            else if (m.getSource() == 5)
                part = new UggardantiDao(context).GetMostREad(m.getStart(), m.getEnd());
            else
                part = new GranthDao(context).GetMostREad(m.getStart(), m.getEnd());
            if (part != null)
                lines.addAll(part);
        }
        return lines;
    }

    /** Saves a line in the favourites and marks it in its granth's table. */
    public static void SaveFavorite(Context context, Ang_Details line) {
        FavDao favDao = new FavDao(context);
        // Duplicates are found by line id.
        if (favDao.exist("" + line.getLineID())) {
            Toast.makeText(context, "Already in Favorites", Toast.LENGTH_SHORT).show();
            return;
        }
        line.setEnable(1);
        List<Ang_Details> favs = favDao.Getdata();
        // The new favourite follows the last stored one: if that has arrange id 7, this one gets
        // 8. An empty favourites list starts at 1.
        line.SetArrangeID(favs.isEmpty() ? 1 : favs.get(favs.size() - 1).getArrangeID() + 1);
        favDao.save(line);
        int g = line.getGranthId();
        // Also flags the line in its own granth table. Granth 2 and the default table take the
        // page number as well.
        if (g == 2)
            new DasamGranthDao(context).setLineFav(1, "" + line.getLineID(), line.getPage_no());
        else if (g == 3)
            new BhaiGurdaasDao(context).setLineFav(1, "" + line.getLineID());
        else if (g == 4)
            new BhaiNandDao(context).setLineFav(1, "" + line.getLineID());
        else if (g == 5)
            new UggardantiDao(context).setLineFav(1, "" + line.getLineID());
        else
            new GranthDao(context).setLineFav(1, "" + line.getLineID(), line.getPage_no());
        Toast.makeText(context, "Added to Favorites", Toast.LENGTH_SHORT).show();
    }

    /** True while a cast device shows the presentation, as the cast panels check it. */
    static boolean IsCasting() {
        // Both the media router and the running cast service must exist.
        return HomeActivity.mediaRouter != null && CastRemoteDisplayLocalService.getInstance() != null;
    }

    /** The reading screens' cast bar: shown while casting, its play control scrolls the cast screen as Activity_bookmark's does. */
    static void SetupCastBar(Context context, LinearLayout linearCast, TextView txtCurrentShabad, TextView txtPlay) {
        // Visibility is fixed at setup, so callers re-run this on each resume.
        linearCast.setVisibility(IsCasting() ? View.VISIBLE : View.GONE);
        txtCurrentShabad.setTypeface(context.getResources().getFont(R.font.webakharthick));
        txtPlay.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.play_more, 0, 0);
        // The tap is ignored when casting has stopped since setup.
        txtPlay.setOnClickListener(v -> {
            if (IsCasting())
                ((PresentationService) CastRemoteDisplayLocalService.getInstance()).Scroll();
        });
    }

    /** Casts a long-pressed line while casting, as the cast panels cast a history row (the presentation keeps it in the cast history). */
    static boolean CastLine(Context context, Ang_Details line) {
        // The false result lets callers fall back to their non-cast action.
        if (!IsCasting())
            return false;
        // The line and its message are handed over through shared Constant fields, and
        // setAdViewModel(true) then tells the presentation to show them.
        Constant.castDetails = line;
        if (line.getMostRead() || line.getGutkaMsg())
            Constant.castMsg = "Sundar Gutka";
        else
            Constant.castMsg = CastPreference.getInstance(context).getRepeatShabad() ? "Page(Mode-Shabad Repeat)" : "Page(Mode-Granth Repeat)";
        ((PresentationService) CastRemoteDisplayLocalService.getInstance()).setAdViewModel(true);
        return true;
    }

    /**
     * Keeps, of the entries with the same line id, only the later one (by saved time), as
     * Activity_bookmark.SortList does. The same list object is returned.
     */
    public static ArrayList<Ang_Details> SortList(ArrayList<Ang_Details> list) {
        if (list == null)
            return null;
        for (int i = 0; i < list.size(); i++)
            for (int j = 0; j < list.size(); j++)
                if (i != j && i < list.size() && j < list.size() && list.get(i).getLineID() == list.get(j).getLineID()) {
                    if (list.get(i).get_Time() <= list.get(j).get_Time())
                        list.remove(i);
                    else
                        list.remove(j);
                }
        return list;
    }

    /** Rows of Gurbani lines: the line in the Gurmukhi font, then the translations chosen in the settings. */
    public static class LinesAdapter extends BaseAdapter {
        /**
         * Held by reference, so a caller that clears its list empties this adapter too.
         */
        private final List<Ang_Details> lines;
        private final LayoutInflater inflater;
        private final SggsSettingPref sPref;
        private Typeface custom_font, hindi_font;

        public LinesAdapter(Context context, List<Ang_Details> lines) {
            this.lines = lines;
            inflater = LayoutInflater.from(context);
            sPref = SggsSettingPref.getInstance(context);
            // Resource fonts need API 26. If loading them fails, both fonts fall back to
            // Typeface.DEFAULT; older devices load them from assets.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    custom_font = context.getResources().getFont(R.font.webakharthick);
                    hindi_font = context.getResources().getFont(R.font.gurbanihindi);
                } catch (Exception e) {
                    custom_font = hindi_font = Typeface.DEFAULT;
                }
            } else {
                custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/WebAkharThick.ttf");
                hindi_font = Typeface.createFromAsset(context.getAssets(), "fonts/GurbaniHindi.ttf");
            }
        }

        @Override
        public int getCount() {
            return lines.size();
        }

        @Override
        public Object getItem(int position) {
            return lines.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so every text, font, size and visibility below is set on each
            // bind to avoid stale values.
            if (convertView == null)
                convertView = inflater.inflate(R.layout.bani_row, parent, false);
            Ang_Details a = lines.get(position);
            TextView tv_Gurmukhi = convertView.findViewById(R.id.tv_Gurmukhi);
            TextView tv_Pun = convertView.findViewById(R.id.tv_Pun);
            TextView tv_Eng = convertView.findViewById(R.id.tv_Eng);
            TextView tv_English = convertView.findViewById(R.id.tv_English);
            TextView tv_Hindi = convertView.findViewById(R.id.tv_Hindi);
            tv_Gurmukhi.setTypeface(custom_font);
            tv_Pun.setTypeface(custom_font);
            tv_Hindi.setTypeface(hindi_font);
            tv_Gurmukhi.setTextSize(sPref.getShabadFont());
            tv_Pun.setTextSize(sPref.getTransFont());
            tv_Eng.setTextSize(sPref.getTransFont());
            tv_English.setTextSize(sPref.getTransFont());
            tv_Hindi.setTextSize(sPref.getTransFont());
            // Larivaar: the line's words run together.
            tv_Gurmukhi.setText(a.getGurmukhi() != null && sPref.isLarivaar() ? a.getGurmukhi().replace(" ", "") : a.getGurmukhi());
            tv_Pun.setText(a.getPunTrans());
            tv_Eng.setText(a.getEngTran());
            tv_English.setText(a.getEngTransliteration());
            // The Hindi transliteration is the Punjabi text in the Hindi font, as the hukamnama and cast screens show it.
            tv_Hindi.setText(a.getPunTrans());
            // Rows that are no Gurbani line (names of paths, lists, granths) always show their second text.
            boolean named = a.getShabad_Id() == 0;
            tv_Pun.setVisibility(a.getPunTrans() != null && (named || sPref.GetTransPun()) ? View.VISIBLE : View.GONE);
            tv_Eng.setVisibility(a.getEngTran() != null && (named || sPref.GetTransEng1()) ? View.VISIBLE : View.GONE);
            // English transliteration depends only on its setting. Hindi is never shown for named
            // rows, even when enabled.
            tv_English.setVisibility(a.getEngTransliteration() != null && sPref.GetTransEng() ? View.VISIBLE : View.GONE);
            tv_Hindi.setVisibility(a.getPunTrans() != null && !named && sPref.GetTransHindi() ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
