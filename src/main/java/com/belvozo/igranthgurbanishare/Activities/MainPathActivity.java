/*
 * Builds the reading screen for one Sundar Gutka path and keeps the shared flags and player bar in
 * step while it is visible. onCreate takes the path id and name from the intent and loads the
 * path's parts through PathLyricsDao. If no part has text, it loads the path's granth lines
 * through Activity_Favorite_Detail.GetMostRead instead. Either way the lines are tagged with the
 * path id and shown with Activity_Favorite_Detail's LinesAdapter. onResume sets
 * Constant.isReadingPath and onPause clears it, so the flag is true only while this screen is in
 * front.
 */
package com.belvozo.igranthgurbanishare.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Path_Details;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.downloader.db.PathLyricsDao;
import com.belvozo.igranthgurbanishare.util.Common;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads one Sundar Gutka path ("path_id", "Path_name", "Path_name_Pun"): the text of each of its
 * parts from path_lyrics. A path stored as line ranges of the granths ("most read") is read from
 * those lines instead. A long press casts a part or line while casting.
 */
public class MainPathActivity extends AppCompatActivity {

    /**
     * Static so other classes can reach these views; each onCreate overwrites them with the newest
     * instance's views.
     */
    public static TextView tv_tilte, tv_station_name, txtCurrentShabad, txtPlay;
    public static ImageView iv_station, iv_playpause;
    public static LinearLayout linearCast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(new Common(this).getThemeStyle());
        setContentView(R.layout.activity_main_path);
        TextView tvHead = findViewById(R.id.tvHead);
        ListView lvData = findViewById(R.id.lvData);
        linearCast = findViewById(R.id.linearCast);
        txtCurrentShabad = findViewById(R.id.txtCurrentShabad);
        txtPlay = findViewById(R.id.txtPlay);
        tv_tilte = findViewById(R.id.tv_tilte);
        tv_station_name = findViewById(R.id.tv_station_name);
        iv_station = findViewById(R.id.iv_station);
        iv_playpause = findViewById(R.id.iv_playpause);

        // A missing extra gives a null id, which is passed on unchanged to the DAO and the
        // fallback.
        String pathId = getIntent().getStringExtra("path_id");
        tvHead.setText(getIntent().getStringExtra("Path_name"));
        List<Ang_Details> lines = new ArrayList<>();
        List<Path_Details> parts = new PathLyricsDao(this).Getdata(pathId);
        // A null result from the DAO is treated like an empty one and leads to the fallback below.
        if (parts != null)
            for (Path_Details part : parts) {
                // Parts without text are skipped, so a path whose parts all lack text counts as
                // empty.
                if (part.getpathLyrics() == null)
                    continue;
                Ang_Details line = new Ang_Details();
                line.SetGurmukhi(part.getpathLyrics());
                // The English-translation slot carries the part's title, and the line id carries
                // the part id.
                line.SetEngTrans(part.getTitle());
                line.SetLIneID(part.getID());
                line.setGutkaMsg(true);
                lines.add(line);
            }
        // This runs when the DAO returned null, nothing, or only parts without text.
        if (lines.isEmpty())
            lines = Activity_Favorite_Detail.GetMostRead(this, pathId);
        // Every line gets the path id, including lines from the fallback.
        for (Ang_Details line : lines)
            line.setPath_Id(pathId);
        lvData.setAdapter(new Activity_Favorite_Detail.LinesAdapter(this, lines));
        // A final copy is needed because the lambda can't capture `lines`, which is reassigned
        // above.
        final List<Ang_Details> cast = lines;
        // The list position indexes the same list the adapter shows, so the long-pressed row maps
        // to its line.
        lvData.setOnItemLongClickListener((parent, view, position, id) -> Activity_Favorite_Detail.CastLine(this, cast.get(position)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on every resume and cleared in onPause, so it tracks only the screen in front.
        Constant.isReadingPath = true;
        // The player bar is shown only while something is playing, rechecked each time the screen
        // returns.
        findViewById(R.id.player_relative).setVisibility(Constant.IS_PLAYING ? View.VISIBLE : View.GONE);
        Activity_Favorite_Detail.SetupCastBar(this, linearCast, txtCurrentShabad, txtPlay);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Constant.isReadingPath = false;
    }

    /** True for the digits of the Gurmukhi font, which other fonts draw differently. */
    public static boolean IfNUmericOccur(char key) {
        // indexOf returns -1 for any character not in the listed set, so only those characters
        // give true.
        return "\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".indexOf(key) >= 0;
    }
}
