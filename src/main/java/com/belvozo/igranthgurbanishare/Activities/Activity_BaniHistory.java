/*
 * Chooses one of three sources for the rows. With "myList", the list's Shabad_List entries are
 * copied into Ang_Details. Otherwise the hukamnama or bani history preference is read and passed
 * through Activity_Favorite_Detail.SortList, which drops repeated line ids. The resulting list is
 * shared by the adapter, the Clear handler and the tap handler, and the tap handler starts
 * Activity_Favorite_Detail with extras chosen by the hukamnama flag. Constant.isBaniHistory is
 * true only between onResume and onPause, and the static player views live from onCreate to
 * onDestroy.
 */
package com.belvozo.igranthgurbanishare.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Shabad_List;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.BaniHistoryPref;
import com.belvozo.igranthgurbanishare.Utility.hukamnamaHistoryPref;
import com.belvozo.igranthgurbanishare.downloader.db.MyListDao;
import com.belvozo.igranthgurbanishare.util.Common;

import java.util.ArrayList;
import java.util.List;

/**
 * The shabads read lately (BaniHistoryPref); with "Hukamnama" the hukamnamas read; with "myList"
 * the shabads of the user's list "ListId" named "ListName". A tap opens the shabad again; Clear
 * empties the history shown.
 */
public class Activity_BaniHistory extends AppCompatActivity {

    /**
     * Static, so these views outlive the activity; onDestroy drops them only if they still belong
     * to this instance.
     */
    public static TextView tv_title, tv_station_name;
    public static ImageView iv_station, iv_playpause;

    /**
     * Replaced wholesale in the history branches; SortList can hand back null, which is why it is
     * checked again below.
     */
    private List<Ang_Details> list = new ArrayList<>();
    /**
     * Read once and used three times: for the heading, for which preference Clear empties, and for
     * which extras a tap sends.
     */
    private boolean hukamnama;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(new Common(this).getThemeStyle());
        setContentView(R.layout.activity_bani_history);
        TextView tvHead = findViewById(R.id.tvHead);
        TextView tv_no_connection = findViewById(R.id.tv_no_connection);
        ListView lvData = findViewById(R.id.lvData);
        Button btnClear = findViewById(R.id.btnClear);
        tv_title = findViewById(R.id.tv_title);
        tv_station_name = findViewById(R.id.tv_station_name);
        iv_station = findViewById(R.id.iv_station);
        iv_playpause = findViewById(R.id.iv_playpause);

        hukamnama = getIntent().getBooleanExtra("Hukamnama", false);
        // The "myList" branch is tested first and wins over "Hukamnama". Clear is hidden here
        // because these rows are list entries, not history.
        if (getIntent().getBooleanExtra("myList", false)) {
            btnClear.setVisibility(View.GONE);
            tvHead.setText(getIntent().getStringExtra("ListName"));
            // The ids are stored as strings and parsed with Integer.parseInt, so a non-numeric id
            // throws NumberFormatException out of onCreate.
            for (Shabad_List s : new MyListDao(this).GetdataById(getIntent().getStringExtra("ListId"))) {
                Ang_Details a = new Ang_Details();
                a.SetGurmukhi(s.getGurmukhi());
                a.SetShabadID(Integer.parseInt(s.getShabdId()));
                a.SetLIneID(Integer.parseInt(s.getLineId()));
                a.SetGranthId(s.getGranthID());
                list.add(a);
            }
        } else if (hukamnama) {
            tvHead.setText("Hukamnama History");
            list = Activity_Favorite_Detail.SortList(hukamnamaHistoryPref.getInstance(this).getHistory(this));
        } else {
            tvHead.setText("History");
            list = Activity_Favorite_Detail.SortList(BaniHistoryPref.getInstance(this).getHistory(this));
        }
        // Makes isEmpty, the adapter and Clear work on a real list even when the preference held
        // no history.
        if (list == null)
            list = new ArrayList<>();
        tv_no_connection.setText("No History found");
        tv_no_connection.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        lvData.setAdapter(new Activity_Favorite_Detail.LinesAdapter(this, list));
        btnClear.setOnClickListener(v -> {
            if (hukamnama)
                hukamnamaHistoryPref.getInstance(this).clear();
            else
                BaniHistoryPref.getInstance(this).clear();
            // The adapter holds this same list object, so clearing it empties the adapter's data
            // too; a fresh adapter is set so the ListView redraws.
            list.clear();
            lvData.setAdapter(new Activity_Favorite_Detail.LinesAdapter(this, list));
            tv_no_connection.setVisibility(View.VISIBLE);
        });
        lvData.setOnItemClickListener((parent, view, position, id) -> {
            Ang_Details a = list.get(position);
            Bundle bundle = new Bundle();
            // Hukamnama rows are reopened by page number, because Activity_Favorite_Detail looks
            // the hukamnama shabad up from "pageNo". Every other row is reopened by shabad id,
            // line id and granth.
            if (hukamnama) {
                bundle.putInt("pageNo", a.getPage_no());
                bundle.putBoolean("Hukamnama", true);
            } else {
                bundle.putBoolean("Favorite", false);
                bundle.putInt("ShabadId", a.getShabad_Id());
                bundle.putInt("LineID", a.getLineID());
                bundle.putInt("Granth", a.getGranthId());
            }
            startActivity(new Intent(this, Activity_Favorite_Detail.class).putExtras(bundle));
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Constant.isBaniHistory = true;
        // Evaluated on every resume, so the player bar follows playback that started or stopped
        // while another screen was in front.
        findViewById(R.id.player_relative).setVisibility(Constant.IS_PLAYING ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Constant.isBaniHistory = false;
    }

    @Override
    protected void onDestroy() {
        // Identity check: a newer instance may already have stored its own views in these statics,
        // and clearing them then would break that screen's player bar.
        if (tv_title == findViewById(R.id.tv_title)) {
            tv_title = null;
            tv_station_name = null;
            iv_station = null;
            iv_playpause = null;
        }
        super.onDestroy();
    }
}
