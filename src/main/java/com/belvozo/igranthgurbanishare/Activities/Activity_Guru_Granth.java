/*
 * The granth number from the extras, clamped to 1..5, selects both the DAO and the preference slot
 * that holds that granth's last page. ShowPage is the one way the shown page changes: it checks
 * the page against PAGES, loads the lines, stores the page as last read and rebuilds the heading
 * and adapter. Bookmark saves the first line of the current page and flags the page in its granth
 * table. A tap sends shabad extras to Activity_Favorite_Detail, and a long press goes through its
 * CastLine.
 */
package com.belvozo.igranthgurbanishare.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiGurdaasDao;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiNandDao;
import com.belvozo.igranthgurbanishare.downloader.db.BookmarkDao;
import com.belvozo.igranthgurbanishare.downloader.db.DasamGranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.UggardantiDao;
import com.belvozo.igranthgurbanishare.util.Common;

import java.util.ArrayList;
import java.util.List;

/**
 * A granth read page by page: "Granth" 1 (Sri Guru Granth Sahib, the default) to 5, from "PageNo"
 * or else from the last page read in it. Previous/next and go-to change the page, which is kept
 * as the last page read; a page can be bookmarked, a tap on a line opens its shabad and a long press
 * casts it while casting.
 */
public class Activity_Guru_Granth extends AppCompatActivity {

    /** The last page of each granth, as the go-to dialogs limit them. */
    static final int[] PAGES = {1430, 2820, 42, 1, 5};

    /**
     * Static player and cast-bar views, reassigned on each onCreate and not cleared by this class.
     */
    public static TextView tv_tilte, tv_station_name, txtCurrentShabad, txtPlay;
    public static ImageView iv_station, iv_playpause;
    public static LinearLayout linearCast;

    private TextView tvHead, txtPage;
    private ListView lvData;
    private EditText editPage;
    private MyPreference myPreference;
    private List<Ang_Details> list = new ArrayList<>();
    /**
     * granth stays within 1..5 after onCreate. page is the page last shown, except that a rejected
     * "PageNo" leaves that value here with an empty list.
     */
    private int granth, page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(new Common(this).getThemeStyle());
        setContentView(R.layout.activity_guru_granth);
        myPreference = MyPreference.getInstance(this);
        tvHead = findViewById(R.id.tvHead);
        txtPage = findViewById(R.id.txtPage);
        lvData = findViewById(R.id.lvData);
        editPage = findViewById(R.id.editPage);
        linearCast = findViewById(R.id.linearCast);
        txtCurrentShabad = findViewById(R.id.txtCurrentShabad);
        txtPlay = findViewById(R.id.txtPlay);
        tv_tilte = findViewById(R.id.tv_tilte);
        tv_station_name = findViewById(R.id.tv_station_name);
        iv_station = findViewById(R.id.iv_station);
        iv_playpause = findViewById(R.id.iv_playpause);

        granth = getIntent().getIntExtra("Granth", 1);
        // Keeps PAGES[granth - 1] in bounds: a "Granth" of 7 shows granth 1.
        if (granth < 1 || granth > 5)
            granth = 1;
        // granth must be set first, because GetLastPage reads it; GetLastPage runs even when
        // "PageNo" is given. An out-of-range "PageNo", such as 0, is rejected by ShowPage, and
        // next then goes to page 1.
        page = getIntent().getIntExtra("PageNo", GetLastPage());

        findViewById(R.id.btnPrev).setOnClickListener(v -> ShowPage(page - 1));
        findViewById(R.id.btnNext).setOnClickListener(v -> ShowPage(page + 1));
        findViewById(R.id.btnGo).setOnClickListener(v -> {
            String s = editPage.getText().toString().trim();
            // The digits-only check comes first, so parseInt never sees a sign or spaces. The
            // length check short-circuits before parseInt, because ten digits can exceed
            // 2147483647.
            if (s.isEmpty() || !s.matches("\\d+"))
                Toast.makeText(this, "Please enter Page no", Toast.LENGTH_SHORT).show();
            else if (s.length() > 9 || Integer.parseInt(s) < 1 || Integer.parseInt(s) > PAGES[granth - 1])
                Toast.makeText(this, "Please enter Page no within " + PAGES[granth - 1], Toast.LENGTH_SHORT).show();
            else
                ShowPage(Integer.parseInt(s));
        });
        findViewById(R.id.btnBookmark).setOnClickListener(v -> Bookmark());
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Ang_Details a = list.get(position);
                Bundle bundle = new Bundle();
                bundle.putBoolean("Favorite", false);
                bundle.putInt("ShabadId", a.getShabad_Id());
                bundle.putInt("LineID", a.getLineID());
                bundle.putInt("Granth", granth);
                startActivity(new Intent(Activity_Guru_Granth.this, Activity_Favorite_Detail.class).putExtras(bundle));
            }
        });
        // The result of CastLine is returned; when nothing is casting, the long press does nothing
        // here.
        lvData.setOnItemLongClickListener((parent, view, position, id) -> Activity_Favorite_Detail.CastLine(this, list.get(position)));
        ShowPage(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Constant.isReadingGranth = true;
        findViewById(R.id.player_relative).setVisibility(Constant.IS_PLAYING ? View.VISIBLE : View.GONE);
        // Refreshes the cast bar on every resume, since casting may have started or stopped
        // meanwhile.
        Activity_Favorite_Detail.SetupCastBar(this, linearCast, txtCurrentShabad, txtPlay);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Constant.isReadingGranth = false;
    }

    /**
     * Reads the saved page for the current granth. Values below 1, such as 0, become 1; values
     * above the granth's last page are left for ShowPage to reject.
     */
    private int GetLastPage() {
        int p;
        if (granth == 2)
            p = myPreference.getDasamPage();
        else if (granth == 3)
            p = myPreference.getBhaiGPage();
        else if (granth == 4)
            p = myPreference.getBhaiNPage();
        else if (granth == 5)
            p = myPreference.getUgardntiPage();
        else
            p = myPreference.getPage();
        return p < 1 ? 1 : p;
    }

    private void ShowPage(int newPage) {
        // Out of range pages change nothing: for granth 3 (42 pages), page 43 returns here.
        if (newPage < 1 || newPage > PAGES[granth - 1])
            return;
        page = newPage;
        String p = "" + page;
        if (granth == 2)
            list = new DasamGranthDao(this).GetdataByPage(p);
        else if (granth == 3)
            list = new BhaiGurdaasDao(this).GetdataByPage(p);
        else if (granth == 4)
            list = new BhaiNandDao(this).GetdataByPage(p);
        else if (granth == 5)
            list = new UggardantiDao(this).GetdataByPage(p);
        else
            list = new GranthDao(this).GetdataByPage(p);
        // A null result still shows the page number with an empty list.
        if (list == null)
            list = new ArrayList<>();
        // The page is saved as last read even when it has no lines.
        if (granth == 2)
            myPreference.setDasamPage(page);
        else if (granth == 3)
            myPreference.setBhaiGPage(page);
        else if (granth == 4)
            myPreference.setBhaiNPage(page);
        else if (granth == 5)
            myPreference.setUgardntiPage(page);
        else
            myPreference.setPage(page);
        tvHead.setText(list.isEmpty() ? "" : list.get(0).getRaagEng() + ", " + list.get(0).getWriter());
        txtPage.setText("Ang " + page);
        lvData.setAdapter(new Activity_Favorite_Detail.LinesAdapter(this, list));
    }

    private void Bookmark() {
        // Nothing is bookmarked from an empty page.
        if (list.isEmpty())
            return;
        BookmarkDao bookmarkDao = new BookmarkDao(this);
        // Bookmarks are unique per page and granth pair.
        if (bookmarkDao.exist("" + page, "" + granth)) {
            Toast.makeText(this, "Already Bookmarked", Toast.LENGTH_SHORT).show();
            return;
        }
        Ang_Details first = list.get(0);
        // Sets the granth on the list's first item itself, so the saved bookmark records which
        // granth the page belongs to.
        first.SetGranthId(granth);
        bookmarkDao.save(first);
        // Also flags the page as bookmarked in its own granth table.
        if (granth == 2)
            new DasamGranthDao(this).setPageBookMark(1, "" + page);
        else if (granth == 3)
            new BhaiGurdaasDao(this).setPageBookMark(1, "" + page);
        else if (granth == 4)
            new BhaiNandDao(this).setPageBookMark(1, "" + page);
        else if (granth == 5)
            new UggardantiDao(this).setPageBookMark(1, "" + page);
        else
            new GranthDao(this).setPageBookMark(1, "" + page);
        Toast.makeText(this, "Bookmarked", Toast.LENGTH_SHORT).show();
    }
}
