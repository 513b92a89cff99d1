/*
 * Lists one of three sources, chosen by intent extras: the user's shabad lists (myList), two fixed
 * extra granths (otherBani), or the enabled paths from PathDao. LoadData turns the chosen source
 * into Ang_Details rows for the shared LinesAdapter. It keeps the source list in a field so that
 * Open can map a tapped position back to its item, which means the rows and that list must stay in
 * the same order. The add form saves a new list through MyShabdListDao and reloads. onResume and
 * onPause toggle Constant.isBaniList and show the player bar only while Constant.IS_PLAYING is
 * set.
 */
package com.belvozo.igranthgurbanishare.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.My_Shabad_List;
import com.belvozo.igranthgurbanishare.Model.Path_List;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.downloader.db.MyShabdListDao;
import com.belvozo.igranthgurbanishare.downloader.db.PathDao;
import com.belvozo.igranthgurbanishare.util.Common;

import java.util.ArrayList;
import java.util.List;

/**
 * The enabled Sundar Gutka paths in their arranged order; with "myList" the user's own shabad
 * lists ("showAdd" opens the form that creates one); with "otherBani" the granths that the
 * granth list does not show. A tap opens the path, the list or the granth.
 */
public class Activity_PathList extends AppCompatActivity {

    /**
     * These static fields can be reached without an instance. Each onCreate overwrites them with
     * the views of the newest instance.
     */
    public static TextView tv_title, tv_station_name;
    public static ImageView iv_station, iv_playpause;

    private ListView lvData;
    private TextView tv_no_connection;
    /**
     * Both flags are read once in onCreate. Wherever they are tested, myList is checked first, so
     * it wins if both are set.
     */
    private boolean myList, otherBani;
    /**
     * paths and lists keep the order of the rows built from them, so a row position indexes
     * straight into them in Open.
     */
    private List<Path_List> paths;
    private List<My_Shabad_List> lists;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(new Common(this).getThemeStyle());
        setContentView(R.layout.activity_pathlist);
        TextView tvHead = findViewById(R.id.tvHead);
        lvData = findViewById(R.id.lvData);
        tv_no_connection = findViewById(R.id.tv_no_connection);
        tv_title = findViewById(R.id.tv_title);
        tv_station_name = findViewById(R.id.tv_station_name);
        iv_station = findViewById(R.id.iv_station);
        iv_playpause = findViewById(R.id.iv_playpause);
        myList = getIntent().getBooleanExtra("myList", false);
        otherBani = getIntent().getBooleanExtra("otherBani", false);
        tvHead.setText(myList ? "My Shabad List" : otherBani ? "More Granth" : "Sundar Gutka");

        final EditText editName = findViewById(R.id.editName);
        // The add form shows only when myList and showAdd are both true.
        findViewById(R.id.linearAdd).setVisibility(myList && getIntent().getBooleanExtra("showAdd", false) ? View.VISIBLE : View.GONE);
        findViewById(R.id.btnAdd).setOnClickListener(v -> {
            String name = editName.getText().toString().trim();
            // An empty or all-blank name is refused with a toast, and nothing is saved.
            if (name.isEmpty()) {
                Toast.makeText(this, "Please enter a name", Toast.LENGTH_SHORT).show();
                return;
            }
            My_Shabad_List list = new My_Shabad_List();
            // The new list's id is the current time in milliseconds, written as a decimal string.
            list.SetListId("" + System.currentTimeMillis());
            list.SetName(name);
            new MyShabdListDao(this).save(list);
            editName.setText("");
            // Clearing the box and reloading shows the new list at once.
            LoadData();
        });
        lvData.setOnItemClickListener((parent, view, position, id) -> Open(position));
        LoadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag stays true only while this screen is in front, because onPause clears it.
        Constant.isBaniList = true;
        // The player bar's visibility is refreshed every time the screen returns, following
        // Constant.IS_PLAYING.
        findViewById(R.id.player_relative).setVisibility(Constant.IS_PLAYING ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Constant.isBaniList = false;
    }

    /**
     * LoadData rebuilds the rows from the source picked by the flags and refreshes the list fields
     * that Open reads. It sets the empty message's text and visibility on every call.
     */
    private void LoadData() {
        List<Ang_Details> rows = new ArrayList<>();
        if (myList) {
            lists = new MyShabdListDao(this).Getdata();
            // A null result from the DAO is treated as having no lists, which shows the message.
            if (lists != null)
                for (My_Shabad_List l : lists)
                    rows.add(Row(null, l.getName()));
        } else if (otherBani) {
            // The order of these two rows matters: Open sends position 0 to granth 2 and position
            // 1 to granth 5.
            rows.add(Row("sRI dsm gRMQ swihb", "Sri Dasam Granth Sahib"));
            rows.add(Row("augRdMqI", "Uggardanti"));
        } else {
            paths = new PathDao(this).GetEnableddata();
            if (paths != null)
                for (Path_List p : paths)
                    rows.add(Row(p.getNamePunjabi(), p.getNameEnglish()));
        }
        // otherBani always has two rows, so only myList or the path list can show this message.
        tv_no_connection.setText(myList ? "No Shabad List found" : "No Path found");
        tv_no_connection.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        lvData.setAdapter(new Activity_Favorite_Detail.LinesAdapter(this, rows));
    }

    /**
     * Row fills only the Gurmukhi and English fields. User lists pass null Gurmukhi, so only their
     * name shows.
     */
    private static Ang_Details Row(String gurmukhi, String english) {
        Ang_Details row = new Ang_Details();
        row.SetGurmukhi(gurmukhi);
        row.SetEngTrans(english);
        return row;
    }

    private void Open(int position) {
        if (myList) {
            startActivity(new Intent(this, Activity_BaniHistory.class).putExtra("myList", true)
                    .putExtra("ListId", lists.get(position).getListID())
                    .putExtra("ListName", lists.get(position).getName()));
        } else if (otherBani) {
            // Position 0 opens granth 2; any other position opens granth 5.
            startActivity(new Intent(this, Activity_Guru_Granth.class).putExtra("Granth", position == 0 ? 2 : 5));
        } else {
            Path_List p = paths.get(position);
            Bundle bundle = new Bundle();
            bundle.putString("path_id", p.getPathID());
            bundle.putString("Path_name", p.getNameEnglish());
            bundle.putString("Path_name_Pun", p.getNamePunjabi());
            // Paths with getMost() equal to 1 open in Activity_Favorite_Detail with mostRead set;
            // all others open in MainPathActivity. Both receive the same id and names.
            if (p.getMost() == 1) {
                bundle.putBoolean("mostRead", true);
                startActivity(new Intent(this, Activity_Favorite_Detail.class).putExtras(bundle));
            } else {
                startActivity(new Intent(this, MainPathActivity.class).putExtras(bundle));
            }
        }
    }
}
