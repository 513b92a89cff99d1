/*
 * Collects a station name, stream URL and category from three text fields. On send it opens an
 * email chooser carrying a request message and saves the station to preferences as a user station.
 * onCreate must run first: it may switch to fullscreen from a stored preference, applies the theme
 * before the layout, and routes taps on the send and back views to onClick. onResume then recolors
 * the top bar and send button from Common.
 */
package com.belvozo.igranthgurbanishare.Activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.util.Common;

public class AddRemoveStationActivity extends AppCompatActivity implements View.OnClickListener {
    EditText et_station_name, et_station_url, et_category_name;
    boolean fromPlayer = false;
    ImageView iv_back;
    Common common;
    int Selected_color, Top_color;
    LinearLayout linearRemove;
    RelativeLayout relativeTop;
    TextView tv_send;

    @Override
    protected void onResume() {

        super.onResume();

        // Colors are read again on every resume, so the bar and button reflect whatever Common
        // returns each time the screen comes back to the foreground.
        Top_color = common.toolBarColor();
        Selected_color = common.toolBarSelectedColor();

        relativeTop.setBackgroundColor(Top_color);
        tv_send.setBackgroundColor(Selected_color);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature and fullscreen flag are set before setContentView, because
        // requestWindowFeature fails once content has been added.
        if (MyPreference.getInstance(this).isStatus()) {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // The theme is applied before setContentView so the inflated views pick up its attributes.
        this.setTheme(new Common(this).getThemeStyle());
        this.setContentView(R.layout.addremov);
        // Assigned in onCreate, which runs before onResume, so common is non-null when onResume
        // reads colors from it.
        common = new Common(this);
        et_station_name = (EditText) findViewById(R.id.et_station_name);
        et_station_url = (EditText) findViewById(R.id.et_station_url);
        et_category_name = (EditText) findViewById(R.id.et_station_category);
        linearRemove = (LinearLayout) findViewById(R.id.linearRemove);
        relativeTop = (RelativeLayout) findViewById(R.id.relativeTop);

        fromPlayer = (getIntent().getBooleanExtra("Player", false));
        tv_send = (TextView) findViewById(R.id.tv_send);
        iv_back = (ImageView) findViewById(R.id.iv_back);

        tv_send.setOnClickListener(this);
        iv_back.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        // The two checks are independent, and a tap on one view matches at most one branch.
        if (v == tv_send) {
            SendMail();
        }
        if (v == iv_back) {
            onBackPressed();
        }
    }

    public void SendMail() {
        // All three fields must be non-empty; whitespace-only text such as " " still passes,
        // because equalsIgnoreCase("") only rejects the empty string.
        if (!et_station_name.getText().toString().equalsIgnoreCase("") && !et_station_url.getText().toString().equalsIgnoreCase("") && !et_category_name.getText().toString().equalsIgnoreCase("")) {
            Log.i("Send email", "");

            String[] TO = {""};

            Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
            String message = "Station Name: " + et_station_name.getText().toString() + "\n" + "Station Url: " + et_station_url.getText().toString() + "\n" + "Category: " + et_category_name.getText().toString();
            // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email.
            emailIntent.setData(Uri.parse("mailto:" + "requests@stations.example"));
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Add Station Request");
            emailIntent.putExtra(Intent.EXTRA_TEXT, message);
            try {
                // The station is saved only if startActivity returns without throwing, so it is
                // stored as soon as the chooser opens, whatever the user picks afterwards.
                startActivity(Intent.createChooser(emailIntent, "Send mail..."));
                Model_Stations model_station = new Model_Stations();
                model_station.setRadio_name(et_station_name.getText().toString());
                model_station.setStreaming_url(et_station_url.getText().toString());
                // The station name doubles as its id, so two stations entered with the same name
                // get the same id.
                model_station.setRadio_id(et_station_name.getText().toString());
                model_station.setRadio_rec("true");
                model_station.setType("mystation");
                model_station.setCatType("mystation");
                model_station.setCat_name("My Station");
                model_station.SetStation(true);
                MyPreference.getInstance(this).addStation(this, model_station);
                getSupportFragmentManager().popBackStack();
                Log.i("Finished sending email.", "");
            } catch (ActivityNotFoundException ex) {
                // When no activity can handle the intent, nothing is saved and only this toast
                // appears.
                Toast.makeText(this, "There is no email client installed.", Toast.LENGTH_SHORT).show();

            }
        } else {
            Toast.makeText(this, "please Fill all the fields", Toast.LENGTH_SHORT).show();
        }
    }
}
