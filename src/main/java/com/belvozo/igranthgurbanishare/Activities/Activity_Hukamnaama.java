/*
 * Shows today's hukamnama. It reads the hukamnama URL from the local online table and fetches it
 * with OkHttp in the background. The JSON reply becomes Ang_Details rows, which go to
 * Activity_Favorite_Detail's list adapter with the Gregorian date as the heading. Parsing runs in
 * the OkHttp callback, and every view change is posted back with runOnUiThread. If there is no
 * stored URL, the request fails, or nothing can be parsed, the no-connection message shows instead
 * of lines.
 */
package com.belvozo.igranthgurbanishare.Activities;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Online_Api;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.downloader.db.OnlineDao;
import com.belvozo.igranthgurbanishare.util.Common;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Today's hukamnama full screen, read from the API that Fragment_Hukamnaama_copy reads
 * (online_api DAILY_HUKAMNAAMA): each line in Gurmukhi with its translations.
 */
public class Activity_Hukamnaama extends AppCompatActivity {

    private ListView lvData;
    private TextView tvHead, tv_no_connection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that the inflated layout takes the user's
        // chosen theme.
        setTheme(new Common(this).getThemeStyle());
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_hukamnaama);
        lvData = findViewById(R.id.lvData);
        tvHead = findViewById(R.id.tvHead);
        tv_no_connection = findViewById(R.id.tv_no_connection);
        // The text is set up front because it serves every failure path: no URL, a failed request,
        // or a reply with no parsed lines.
        tv_no_connection.setText("Hukamnama could not be loaded");
        // Only the first stored row is used. A null or empty result returns before any request is
        // made, with the message already visible.
        List<Online_Api> api = new OnlineDao(this).Getdata(Constant.Daily_Hukamnama);
        if (api == null || api.isEmpty()) {
            tv_no_connection.setVisibility(View.VISIBLE);
            return;
        }
        // Spaces are removed from the stored URL before the request is built, so a URL saved with
        // a stray space still resolves.
        Request request = new Request.Builder().url(api.get(0).getUrl().replace(" ", "")).build();
        // enqueue runs the call asynchronously and invokes the callbacks on an OkHttp worker
        // thread. That is why each view update goes through runOnUiThread.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> tv_no_connection.setVisibility(View.VISIBLE));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                List<Ang_Details> lines = new ArrayList<>();
                String head = "";
                try {
                    JSONObject object = new JSONObject(data);
                    JSONObject gregorian = object.getJSONObject("date").getJSONObject("gregorian");
                    // The heading joins the date, month and year fields with single spaces, in
                    // that order.
                    head = gregorian.getString("date") + " " + gregorian.getString("month") + " " + gregorian.getString("year");
                    JSONArray array = object.getJSONArray("hukamnama");
                    for (int i = 0; i < array.length(); i++) {
                        // Each hukamnama entry is read as line.gurmukhi.akhar,
                        // line.translation.punjabi.default.akhar and
                        // line.translation.english.default. Any missing key throws into the catch
                        // below.
                        JSONObject line = array.getJSONObject(i).getJSONObject("line");
                        JSONObject translation = line.getJSONObject("translation");
                        Ang_Details a = new Ang_Details();
                        a.SetGurmukhi(line.getJSONObject("gurmukhi").getString("akhar"));
                        a.SetPunTrans(translation.getJSONObject("punjabi").getJSONObject("default").getString("akhar"));
                        a.SetEngTrans(translation.getJSONObject("english").getString("default"));
                        lines.add(a);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Lines already parsed are dropped on any error. A partly valid reply
                    // therefore shows the message rather than an incomplete hukamnama, while head
                    // may still hold the date.
                    lines.clear();
                }
                // This is a final copy of head so the UI lambda can capture it.
                final String date = head;
                runOnUiThread(() -> {
                    tvHead.setText(date);
                    // The message is hidden only when at least one line was parsed.
                    tv_no_connection.setVisibility(lines.isEmpty() ? View.VISIBLE : View.GONE);
                    lvData.setAdapter(new Activity_Favorite_Detail.LinesAdapter(Activity_Hukamnaama.this, lines));
                });
            }
        });
    }
}
