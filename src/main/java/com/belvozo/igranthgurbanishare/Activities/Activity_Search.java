/*
 * Searches one of five sources. The spinner positions give granth numbers 1 to 5 and mode numbers
 * (position plus one), and Search(granth, mode, eng, q) picks the DAO method for that pair, with
 * the English box choosing each method's Eng variant. Results are kept in list, and listGranth
 * records which granth they came from. The mode is saved on each search and restored on the next
 * start. A grid of buttons built from Constant.keys types at the cursor, and ShowKeyboard decides
 * whether it replaces the system keyboard. onResume and onPause toggle Constant.isBaniSearch.
 */
package com.belvozo.igranthgurbanishare.Activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiGurdaasDao;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiNandDao;
import com.belvozo.igranthgurbanishare.downloader.db.DasamGranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.UggardantiDao;
import com.belvozo.igranthgurbanishare.util.Common;

import java.util.ArrayList;
import java.util.List;

/**
 * Gurbani search in one granth with the DAOs' search methods: the search mode of Constant.mode_op
 * (kept in MyPreference), typed in Gurmukhi or, with the English box, in roman letters. A tap on
 * a result opens its shabad and keeps it in the search history. The word and translation modes in
 * Gurmukhi are typed on the app's keyboard (MyPreference.getKeyboard), since their columns hold the
 * Gurbani font's letters.
 */
public class Activity_Search extends AppCompatActivity {

    /**
     * Array order gives the granth numbers: index 0 is granth 1 and index 4 is granth 5.
     */
    static final String[] SOURCES = {"Sri Guru Granth Sahib", "Sri Dasam Granth Sahib", "Bhai Gurdaas Ji Vaaran", "Bhai Nand Lal Ji Vaaran", "Uggardanti"};

    /**
     * These static fields can be reached without an instance. Each onCreate overwrites them with
     * the views of the newest instance.
     */
    public static TextView tv_title, tv_station_name;
    public static ImageView iv_station, iv_playpause;

    private EditText editSearch;
    private Spinner spinSource, spinMode;
    private CheckBox checkEng, checkKeyboard;
    private LinearLayout linearKeyboard;
    /**
     * There is one button per entry of Constant.keys. ShowKeys reads page[i] for every button, so
     * the shift and numeric pages need at least as many entries.
     */
    private final Button[] keyButtons = new Button[Constant.keys.length];
    /**
     * Key taps read this page at press time, so a tap after shift types the shifted letter.
     */
    private String[] keyPage = Constant.keys;
    private Typeface gurbani_font;
    private TextView tv_no_connection;
    private ListView lvData;
    private MyPreference myPreference;
    private List<Ang_Details> list = new ArrayList<>();
    /**
     * This is the granth of the last search, 1 until a search runs. A tap uses it rather than the
     * spinner, so changing the source after searching does not misroute the tapped result.
     */
    private int listGranth = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(new Common(this).getThemeStyle());
        setContentView(R.layout.activity_search);
        myPreference = MyPreference.getInstance(this);
        editSearch = findViewById(R.id.editSearch);
        spinSource = findViewById(R.id.spinSource);
        spinMode = findViewById(R.id.spinMode);
        checkEng = findViewById(R.id.checkEng);
        checkKeyboard = findViewById(R.id.checkKeyboard);
        linearKeyboard = findViewById(R.id.linearKeyboard);
        tv_no_connection = findViewById(R.id.tv_no_connection);
        lvData = findViewById(R.id.lvData);
        tv_title = findViewById(R.id.tv_title);
        tv_station_name = findViewById(R.id.tv_station_name);
        iv_station = findViewById(R.id.iv_station);
        iv_playpause = findViewById(R.id.iv_playpause);

        checkEng.setText(Constant.lang_op[1]);
        spinSource.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, SOURCES));
        spinMode.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, Constant.mode_op));
        int mode = myPreference.getSearchMode();
        // The saved mode is 1-based: saved 3 selects position 2. Any value below 1 or above the
        // count of modes selects the first.
        spinMode.setSelection(mode >= 1 && mode <= Constant.mode_op.length ? mode - 1 : 0);
        findViewById(R.id.btnSearch).setOnClickListener(v -> Search());
        SetupKeyboard();
        lvData.setOnItemClickListener((parent, view, position, id) -> {
            Ang_Details a = list.get(position);
            // The line goes into the search history before its shabad opens.
            myPreference.addSearch(this, a);
            Bundle bundle = new Bundle();
            bundle.putBoolean("Favorite", false);
            bundle.putInt("ShabadId", a.getShabad_Id());
            bundle.putInt("LineID", a.getLineID());
            bundle.putInt("Granth", listGranth);
            startActivity(new Intent(this, Activity_Favorite_Detail.class).putExtras(bundle));
        });
    }

    /** The app's keyboard: the keys of Constant.keys in the Gurbani font, with shift and numeric pages, space and delete. */
    private void SetupKeyboard() {
        // The font is loaded once and reused by the key buttons and, in ShowKeyboard, by the
        // search box. It must be set before the first ShowKeyboard call.
        gurbani_font = getResources().getFont(R.font.webakharthick);
        LinearLayout linearKeys = findViewById(R.id.linearKeys), row = null;
        for (int i = 0; i < keyButtons.length; i++) {
            // A new row starts every 9 keys, so keys 0–8 fill row one and 9–17 fill row two.
            // Because i starts at 0, row is never null when a button is added.
            if (i % 9 == 0) {
                row = new LinearLayout(this);
                linearKeys.addView(row);
            }
            // This is a final copy of the index for the lambda, which looks up keyPage[key] when
            // pressed.
            final int key = i;
            keyButtons[i] = new Button(this);
            keyButtons[i].setTypeface(gurbani_font);
            keyButtons[i].setAllCaps(false); // a capital is another letter of the font
            keyButtons[i].setOnClickListener(v -> Type(keyPage[key]));
            // Width 0 with weight 1 makes the buttons in a row share its width equally.
            row.addView(keyButtons[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        ShowKeys(Constant.keys);
        // The buttons compare array identity. Shift toggles between the base and shift pages, and
        // from the numeric page it goes to the shift page. Numeric works the same way with its own
        // page.
        findViewById(R.id.btnShift).setOnClickListener(v -> ShowKeys(keyPage == Constant.keys_shift ? Constant.keys : Constant.keys_shift));
        findViewById(R.id.btnNumeric).setOnClickListener(v -> ShowKeys(keyPage == Constant.keys_numeric ? Constant.keys : Constant.keys_numeric));
        findViewById(R.id.btnSpace).setOnClickListener(v -> Type(" "));
        // Delete removes the one character before the selection start. At position 0 it does
        // nothing, and with a selection it does not remove the selected text.
        findViewById(R.id.btnDelete).setOnClickListener(v -> {
            int at = editSearch.getSelectionStart();
            if (at > 0)
                editSearch.getText().delete(at - 1, at);
        });
        // The stored value is applied before the listener is attached, so restoring it neither
        // writes the preference nor calls ShowKeyboard.
        checkKeyboard.setChecked(myPreference.getKeyboard());
        checkKeyboard.setOnCheckedChangeListener((b, c) -> {
            myPreference.setKeyboard(c);
            ShowKeyboard();
        });
        checkEng.setOnCheckedChangeListener((b, c) -> ShowKeyboard());
        spinMode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ShowKeyboard();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Sets the initial keyboard state from the stored preference, the English box and the
        // selected mode.
        ShowKeyboard();
    }

    private void ShowKeys(String[] page) {
        // The page is recorded first because the key lambdas and the shift and numeric toggles
        // read keyPage.
        keyPage = page;
        for (int i = 0; i < keyButtons.length; i++)
            keyButtons[i].setText(page[i]);
    }

    private void Type(String key) {
        // A selection bound of -1 (no cursor) is clamped to 0, and min/max handle a backward
        // selection. Start 5 and end 2 replace characters 2 to 5; with equal bounds the key is
        // simply inserted.
        int start = Math.max(editSearch.getSelectionStart(), 0), end = Math.max(editSearch.getSelectionEnd(), 0);
        editSearch.getText().replace(Math.min(start, end), Math.max(start, end), key);
    }

    /** The app's keyboard for the word and translation modes in Gurmukhi, unless the system keyboard is chosen. */
    private void ShowKeyboard() {
        // All three conditions must hold: the preference is on, the English box is off, and the
        // mode number is at or above Shabad_Word_Match.
        boolean own = myPreference.getKeyboard() && !checkEng.isChecked() && spinMode.getSelectedItemPosition() + 1 >= Constant.Shabad_Word_Match;
        linearKeyboard.setVisibility(own ? View.VISIBLE : View.GONE);
        // While the app's keyboard shows, focusing the box does not raise the system keyboard.
        editSearch.setShowSoftInputOnFocus(!own);
        // The box switches to the Gurbani font so that letters typed from the keys display as
        // Gurmukhi.
        editSearch.setTypeface(own ? gurbani_font : Typeface.DEFAULT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This flag is true only while the screen is in front, because onPause clears it.
        Constant.isBaniSearch = true;
        findViewById(R.id.player_relative).setVisibility(Constant.IS_PLAYING ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Constant.isBaniSearch = false;
    }

    private void Search() {
        String q = editSearch.getText().toString().trim();
        // An empty or all-blank query does nothing and keeps the previous results on screen.
        if (q.isEmpty())
            return;
        int mode = spinMode.getSelectedItemPosition() + 1;
        // The mode is saved before searching, so it is restored next time even if the search finds
        // nothing.
        myPreference.setSearchMode(mode);
        listGranth = spinSource.getSelectedItemPosition() + 1;
        list = Search(listGranth, mode, checkEng.isChecked(), q);
        // A null result becomes an empty list so that isEmpty and the tap handler's get work.
        if (list == null)
            list = new ArrayList<>();
        tv_no_connection.setText("No Result found");
        tv_no_connection.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        lvData.setAdapter(new Activity_Favorite_Detail.LinesAdapter(this, list));
    }

    /** Runs the search of the mode (Constant.First_Letter_Anywhere ... Translation) in granth 1 to 5. */
    List<Ang_Details> Search(int granth, int mode, boolean eng, String q) {
        // Shabad_Word_Anywhere uses the same SearchMode4 methods as Shabad_Word_Start, passing
        // true instead of false.
        boolean anywhere = mode == Constant.Shabad_Word_Anywhere;
        // The modes are tested in a fixed order in every branch. A mode that matches none of them
        // falls through to the branch's general search.
        if (granth == 1) {
            GranthDao dao = new GranthDao(this);
            if (mode == Constant.First_Letter_Start) return eng ? dao.SearchAdvafStartEng(q, null, null) : dao.SearchAdvafStart(q, null, null);
            if (mode == Constant.First_Letter_Phrases) return eng ? dao.SearchMode2Eng(q, null, null) : dao.SearchMode2(q, null, null);
            if (mode == Constant.Shabad_Word_Match) return eng ? dao.SearchMode3Eng(q, null, null) : dao.SearchMode3(q, null, null);
            if (mode == Constant.Shabad_Word_Start || anywhere) return eng ? dao.SearchMode4Eng(q, null, null, anywhere) : dao.SearchMode4(q, null, null, anywhere);
            if (mode == Constant.Translation) return eng ? dao.SearchMode5Eng(q, null, null) : dao.SearchMode5(q, null, null);
            return eng ? dao.SearchAdvaEng(q, null, null) : dao.SearchAdva(q, null, null);
        } else if (granth == 2) {
            DasamGranthDao dao = new DasamGranthDao(this);
            if (mode == Constant.First_Letter_Start) return eng ? dao.SearchAdvaEngStart(q, null, null) : dao.SearchAdvaStart(q, null, null);
            if (mode == Constant.First_Letter_Phrases) return eng ? dao.SearchAdvaMode2Eng(q, null, null) : dao.SearchAdvaMode2(q, null, null);
            if (mode == Constant.Shabad_Word_Match) return eng ? dao.SearchMode3Eng(q, null, null) : dao.SearchMode3(q, null, null);
            if (mode == Constant.Shabad_Word_Start || anywhere) return eng ? dao.SearchMode4Eng(q, null, null, anywhere) : dao.SearchMode4(q, null, null, anywhere);
            if (mode == Constant.Translation) return eng ? dao.SearchMode5Eng(q, null, null) : dao.SearchMode5(q, null, null);
            return eng ? dao.SearchAdvaEng(q, null, null) : dao.SearchAdva(q, null, null);
        } else if (granth == 3) {
            BhaiGurdaasDao dao = new BhaiGurdaasDao(this);
            if (mode == Constant.First_Letter_Start) return eng ? dao.SearchEngStart(q, null, null) : dao.SearchStrat(q, null, null);
            if (mode == Constant.First_Letter_Phrases) return eng ? dao.SearchEngMode2(q, null, null) : dao.SearchMode2(q, null, null);
            if (mode == Constant.Shabad_Word_Match) return eng ? dao.SearchMode3Eng(q, null, null) : dao.SearchMode3(q, null, null);
            if (mode == Constant.Shabad_Word_Start || anywhere) return eng ? dao.SearchMode4Eng(q, null, null, anywhere) : dao.SearchMode4(q, null, null, anywhere);
            if (mode == Constant.Translation) return eng ? dao.SearchMode5Eng(q, null, null) : dao.SearchMode5(q, null, null);
            return eng ? dao.SearchEng(q, null, null) : dao.Search(q, null, null);
        } else if (granth == 4) {
            BhaiNandDao dao = new BhaiNandDao(this);
            if (mode == Constant.First_Letter_Start) return eng ? dao.SearchEngStart(q, null, null) : dao.SearchStrat(q, null, null);
            if (mode == Constant.First_Letter_Phrases) return eng ? dao.SearchEngMode2(q, null, null) : dao.SearchMode2(q, null, null);
            if (mode == Constant.Shabad_Word_Match) return eng ? dao.SearchMode3Eng(q, null, null) : dao.SearchMode3(q, null, null);
            if (mode == Constant.Shabad_Word_Start || anywhere) return eng ? dao.SearchMode4Eng(q, null, null, anywhere) : dao.SearchMode4(q, null, null, anywhere);
            if (mode == Constant.Translation) return eng ? dao.SearchMode5Eng(q, null, null) : dao.SearchMode5(q, null, null);
            return eng ? dao.SearchEng(q, null, null) : dao.Search(q, null, null);
        } else {
            UggardantiDao dao = new UggardantiDao(this);
            if (mode == Constant.First_Letter_Start) return eng ? dao.SearchEngStart(q, null, null) : dao.SearchStrat(q, null, null);
            if (mode == Constant.First_Letter_Phrases) return eng ? dao.SearchEngMode2(q, null, null) : dao.SearchMode2(q, null, null);
            if (mode == Constant.Shabad_Word_Match) return eng ? dao.SearchMode3Eng(q, null, null) : dao.SearchMode3(q, null, null);
            if (mode == Constant.Shabad_Word_Start || anywhere) return eng ? dao.SearchMode4Eng(q, null, null, anywhere) : dao.SearchMode4(q, null, null, anywhere);
            if (mode == Constant.Translation) return eng ? dao.SearchMode5Eng(q, null, null) : dao.SearchMode5(q, null, null);
            return eng ? dao.SearchEng(q, null, null) : dao.Search(q, null, null);
        }
    }

    /** The search history without repeated lines, as Activity_Favorite_Detail.SortList keeps it. */
    public static ArrayList<Ang_Details> SortList(ArrayList<Ang_Details> list) {
        // A static delegate, so callers that use Activity_Search share Activity_Favorite_Detail's
        // de-duplication.
        return Activity_Favorite_Detail.SortList(list);
    }
}
