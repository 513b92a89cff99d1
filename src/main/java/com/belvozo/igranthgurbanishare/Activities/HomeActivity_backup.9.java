package com.belvozo.igranthgurbanishare.Activities;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.belvozo.igranthgurbanishare.Adapters.SectionsPagerAdapter;
import com.belvozo.igranthgurbanishare.CastTestActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Favourites;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_History;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Offline;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Podcast;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Recent;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Recording;
import com.belvozo.igranthgurbanishare.Fragments.Search_Fragment;
import com.belvozo.igranthgurbanishare.Model.MyInterface;
import com.belvozo.igranthgurbanishare.Model.Online_Api;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.DownloadDao;
import com.belvozo.igranthgurbanishare.downloader.db.OnlineDao;
import com.belvozo.igranthgurbanishare.downloader.db.RunningDao;
import com.belvozo.igranthgurbanishare.downloader.model.Downloader;
import com.belvozo.igranthgurbanishare.downloader.utils.StorageUtils;

import cz.msebera.android.httpclient.Header;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeActivity_backup extends CastTestActivity implements AdapterView.OnItemClickListener, View.OnClickListener ,MyInterface
{
    private String ver="",next_up_title,next_up_info="",new_app_ver;
    String r_version;
    String cat_version="";
    DownloadDao dao;
    private Downloader downloader,downloader1;
    private OnlineDao onlineDao;
    private RunningDao rdao;
    public static TabLayout tabLayout;
    public static ViewPager viewPager;
    public static boolean homeVisible=false,onResumeCalled=false;
    SectionsPagerAdapter pagerAdapter;
    FragmentManager fragmentManager;
    TextView txtUpdate;
    MyPreference myPreference;
    static String percentMax = "100";
    String radio="";
    List<Online_Api> list_Apis;
    TabLayout.OnTabSelectedListener tabSelectedListener,tabSelectedListener1;
    int top_color,i;

    /**
     * Replaces the stored API rows off the main thread, then continues the version chain on the
     * main thread.
     */
    private class SaveApis extends AsyncTask<Void,Void,Void>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            WriteFiles();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // This read happens after WriteFiles has finished, so it sees the rows just saved. If
            // saving failed or no Radio_Search row exists, the chain stops here.
            List<Online_Api>list = onlineDao.Getdata(Constant.Radio_Search);
            if (list != null && list.size() > 0) {
                getVrsionRadio(list.get(0).getUpdate());
            }
        }
    }

    /**
     * i picks the layout. 0 adds all six tabs, 1 to 5 add a single tab, and -1 adds only Podcast.
     * Any other value leaves the adapter empty. For 1 to 5 the adapter holds one page, so
     * setCurrentItem(i) is clamped by ViewPager to page 0.
     */
    public void SetupPodacstPager(int i) {
        try
        {
            // Removes every fragment the manager holds, not only pager pages, before a fresh
            // adapter is attached. commit() schedules the removal rather than running it
            // immediately.
            List<Fragment> fragments = fragmentManager.getFragments();
            if (fragments != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

                for (Fragment fragment : fragments) {
                    if (fragment != null)
                        fragmentTransaction.remove(fragment);
                }
                fragmentTransaction.commit();
            }
            homeVisible=false;
            pagerAdapter = new SectionsPagerAdapter(getApplicationContext(), fragmentManager);

            //Adding Fragments
            if (i == 0) {
                pagerAdapter.AddFragment(new Fragment_Podcast(), "Podcast");
                pagerAdapter.AddFragment(new Fragment_Favourites(), "Favourites");
                pagerAdapter.AddFragment(new Fragment_History(), "History");
                pagerAdapter.AddFragment(new Fragment_Recent(), "Recent Added");
                pagerAdapter.AddFragment(new Fragment_Offline(), "Download");
                pagerAdapter.AddFragment(new Search_Fragment(), "All Podcast");
            } else if (i == 1) {
                pagerAdapter.AddFragment(new Fragment_Favourites(), "Favourites");
            } else if (i == 2) {
                pagerAdapter.AddFragment(new Fragment_History(), "History");
            } else if (i == 3) {
                pagerAdapter.AddFragment(new Fragment_Recent(), "Recent Added");
            } else if (i == 4) {
                pagerAdapter.AddFragment(new Fragment_Offline(), "Download");
            } else if (i == 5) {
                pagerAdapter.AddFragment(new Search_Fragment(), "All Podcast");
            } else if (i == -1) {
                pagerAdapter.AddFragment(new Fragment_Podcast(), "Podcast");
            }

            // Swaps listeners: the first one is taken off and the second put on. TabLayout ignores
            // adding a listener it already holds, so repeated calls do not stack
            // tabSelectedListener1.
            if (tabSelectedListener != null) {
                tabLayout.removeOnTabSelectedListener(tabSelectedListener);
            }
            if (tabSelectedListener1!=null)
            {
                tabLayout.addOnTabSelectedListener(tabSelectedListener1);
            }

            viewPager.setAdapter(pagerAdapter);
            tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.md_white_1000));
            tabLayout.setTabTextColors(Color.parseColor("#b0b5ba"), Color.parseColor("#FFFFFF"));
            // Called after setAdapter so the tabs are rebuilt from the new adapter's titles.
            tabLayout.setupWithViewPager(viewPager);
            // -1 lands on the first page.
            if (i < 0) {
                viewPager.setCurrentItem(0);
            } else {
                viewPager.setCurrentItem(i);
            }
        }
        catch (Exception e)
        {

        }
    }

    /**
     * Same pattern as the podcast pager. 0 gives Recording, Download and Favourites, 1 and 2 give
     * a single tab, and -1 gives Recording only. Unlike the podcast variant, exceptions here reach
     * the caller.
     */
    public void SetupOfflinePager(int i) {
        List<Fragment> fragments = fragmentManager.getFragments();
        if (fragments != null) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            for (Fragment fragment : fragments) {
                if (fragment != null)
                    fragmentTransaction.remove(fragment);
            }
            fragmentTransaction.commit();
        }
        homeVisible=false;
        pagerAdapter = new SectionsPagerAdapter(getApplicationContext(),fragmentManager);

        //Adding Fragments
        if (i == 0) {
            pagerAdapter.AddFragment(new Fragment_Recording(), "Recording");
            pagerAdapter.AddFragment(new Fragment_Offline(), "Download");
            pagerAdapter.AddFragment(new Fragment_Favourites(), "Favourites");
        } else if (i == 1) {
            pagerAdapter.AddFragment(new Fragment_Offline(), "Download");
        } else if (i == 2) {
            pagerAdapter.AddFragment(new Fragment_Favourites(), "Favourites");
        } else if (i == -1)
        {
            pagerAdapter.AddFragment(new Fragment_Recording(), "Recording");
        }


        viewPager.setAdapter(pagerAdapter);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.md_white_1000));
        tabLayout.setTabTextColors(Color.parseColor("#b0b5ba"),Color.parseColor("#FFFFFF"));
        if (tabSelectedListener!=null)
        {
            tabLayout.removeOnTabSelectedListener(tabSelectedListener);
        }
        if (tabSelectedListener1!=null)
        {
            tabLayout.addOnTabSelectedListener(tabSelectedListener1);
        }
        tabLayout.setupWithViewPager(viewPager);
        if (i < 0) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(i);
        }
    }

    private void GetMYRadio() {
        // Order matters: MyFavRadio is built from the old MyRadio before MyRadio is replaced. With
        // MyRadio "a" and MyFavRadio "b", the result is "ab.mp3".
        Constant.MyFavRadio = Constant.MyRadio + Constant.MyFavRadio+ ".mp3";
        Constant.MyRadio = radio;
    }

    /**
     * fav only changes the header text and which section each option opens. The second option
     * opens the podcast pager on Favourites (1) or All Podcast (5) as a single tab. The third
     * option starts another activity and finishes this one.
     */
    private void showOptionDialog(final boolean fav) {
        final Dialog dialog = new Dialog(HomeActivity_backup.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(R.layout.home_dialog);
        TextView txtHeader = dialog.findViewById(R.id.txtHeader);
        if (fav) {
            txtHeader.setText("Favorites");
        } else {
            txtHeader.setText("Search");
        }
        // top_color is 0, which is transparent, unless set before the dialog opens.
        txtHeader.setBackgroundColor(top_color);
        final TextView txtOp1 = dialog.findViewById(R.id.txtOp1);
        final TextView txtOp2 = dialog.findViewById(R.id.txtOp2);
        final TextView txtOp3 = dialog.findViewById(R.id.txtOp3);
        txtOp1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (fav) {
                    Constant.CURRENT_TYPE = "Radio";
                    tabLayout.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);
                    SetupPager(2);
                } else {
                    Constant.CURRENT_TYPE = "Radio";
                    tabLayout.setVisibility(View.VISIBLE);
                    viewPager.setVisibility(View.VISIBLE);
                    SetupPager(6);

                }
            }
        });

        txtOp2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (fav) {
                    tabLayout.setVisibility(View.VISIBLE);
                    Constant.CURRENT_TYPE = "Podcast";
                    viewPager.setVisibility(View.VISIBLE);
                    SetupPodacstPager(1);
                } else {
                    tabLayout.setVisibility(View.VISIBLE);
                    Constant.CURRENT_TYPE = "Podcast";
                    viewPager.setVisibility(View.VISIBLE);
                    SetupPodacstPager(5);

                }
            }
        });
        txtOp3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (fav) {
                    startActivity(new Intent(HomeActivity_backup.this,Activity_BaniFavorite.class).putExtra("isHome",true));
                    finish();
                } else {
                    // This static flag is reset only on the search path, not before opening
                    // favorites.
                    onResumeCalled = false;
                    startActivity(new Intent(HomeActivity_backup.this,Activity_Search.class));
                    finish();
                }
            }
        });
        dialog.show();
    }

    private String Share() {
        // The Html.fromHtml result is concatenated into a String, so only its plain text survives
        // and any styling is dropped.
        String sharedBody = "This app includes \n Live Radios,Gurbani Podcasts, Nitnem Banis,Shri Guru Granth Sahib ji with translation in Preffred language and many more features.\n\nThis is Shared via:\n" + Html.fromHtml("<b>" + getResources().getString(R.string.app_name) + "</b") + "\n" + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();

        return sharedBody;
    }

    /**
     * Acts only when fName.mp3 exists under FILE_ROOT. A known url gets status 2. An unknown one
     * gets a new status-2 row in dao plus a row in rdao holding just url and name.
     */
    private void checkFile(String fName, String url) {
        File file = new File(StorageUtils.FILE_ROOT + "/" + fName + ".mp3");
        if (file.exists()) {
            if (dao.exist(url)) {
                dao.updateStatusByUrl(url, 2);
            } else {
                downloader = new Downloader();
                downloader.setName(fName);
                downloader.setUrl(url);
                downloader.setSavedPath(file.getAbsolutePath());
                downloader.setStatus(2);
                dao.save(downloader);
                downloader1 = new Downloader();
                downloader1.setUrl(url);
                downloader1.setName(fName);
                rdao.save(downloader1);
            }
        }
    }

    /**
     * Joins percentMax and Constant.per with "@", giving "100@" followed by the value of per.
     */
    public static String bulidPremission() {
        return percentMax + "@" + Constant.per;
    }

    /**
     * Runs only on first run or when getUpdateLink() is 1, and only if a Radio_VERSION row is
     * already stored. Otherwise nothing happens.
     */
    private void updateOnline() {
        if (myPreference.firstRun() == 0 || myPreference.getUpdateLink() == 1) {
            List<Online_Api> list = onlineDao.Getdata(Constant.Radio_VERSION);
            if (list != null && list.size() > 0) {
                getVersion(list.get(0).getUrl(), list.get(0).getUpdate());
            }
        }
    }

    /**
     * Fetches the API feed at url and collects every entry into list_Apis, which is reset on each
     * call. The version check runs at the moment the loop reaches the Radio_VERSION entry, so that
     * entry's position in the feed decides what list_Apis holds at that point.
     */
    private void getVersion(String url, final String update) {
        AsyncHttpClient c = new AsyncHttpClient();
        list_Apis = new ArrayList<>();

        Log.e("HomeActivity",url);

        c.get(url, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    Log.e("HomeActivity", "onSuccess called");
                    // All three requests read the same array key. Every entry must carry all five
                    // string keys. A missing key makes getString throw JSONException, which ends
                    // the whole loop and is only logged.
                    JSONArray res = response.getJSONArray("iGranth Gurbani Share");

                    for (int x = 0; x < res.length(); x++) {
                        JSONObject r = res.getJSONObject(x);
                        String name = r.getString("API NAME");
                        String link = r.getString("API LINK");
                        // ver is a field overwritten for each entry, so after the loop it holds
                        // the UPDATE value of the last entry.
                        ver = r.getString("UPDATE");
                        String name_text = r.getString("Name Text");
                        String next_up_text_webapp = r.getString("What's New Text");
                        Online_Api online_api = new Online_Api();
                        online_api.setUpdate(ver);
                        online_api.setUrl(link);
                        online_api.setName(name);

                        list_Apis.add(online_api);

                        if (name.equalsIgnoreCase(Constant.NOTIFICATION_TEXT)) {
                            new_app_ver = ver;
                            next_up_title = name_text;
                            next_up_info = next_up_text_webapp;
                        }

                        if (name.equalsIgnoreCase(Constant.Radio_VERSION)) {
                            // Both versions are compared as floats, not as dotted version strings,
                            // so online "1.2" against stored "1.10" gives 1.2 > 1.1 and counts as
                            // newer. A value that fails to parse on either side becomes 0.0.
                            Float link_version = 0.0f;
                            try {
                                link_version = Float.parseFloat(ver);
                            } catch (NumberFormatException ignored) {

                            }

                            Float database_version = 0.0f;
                            try {
                                database_version = Float.parseFloat(update);
                            } catch (Exception ignored) {

                            }
                            Log.e("HomeActivity", "Api version online== " + link_version);
                            Log.e("HomeActivity", "Databse version online== " + database_version);
                            int l = myPreference.firstRun();
                            // On first run the label is always shown and the stored table is
                            // rewritten, whatever the versions. Later runs never save list_Apis
                            // here. They only show the label when the online version is higher,
                            // and then go on to the radio check either way.
                            if (l == 0) {
                                txtUpdate.setVisibility(View.VISIBLE);
                                if (list_Apis != null) {
                                    // On API 11 and above, executeOnExecutor runs the task on the
                                    // shared thread pool rather than the serial default of
                                    // execute().
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                        new SaveApis().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    } else {
                                        new SaveApis().execute();
                                    }
                                }
                            } else {
                                if (link_version > database_version) {
                                    txtUpdate.setVisibility(View.VISIBLE);
                                    if (list_Apis != null) {
                                        // Both branches continue with the stored Radio_Search
                                        // version and differ only in showing the label.
                                        List<Online_Api> list = onlineDao.Getdata(Constant.Radio_Search);
                                        getVrsionRadio(list.get(0).getUpdate());
                                    }
                                } else {
                                    List<Online_Api> list = onlineDao.Getdata(Constant.Radio_Search);
                                    getVrsionRadio(list.get(0).getUpdate());
                                }
                            }
                        }

                    }
                } catch (JSONException e) {
                    String msg = e.toString();
                    Log.e("HomeActivityhomeee", msg);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("HomeActivity", "On Failue1");

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("HomeActivity", "On Failue2");

            }
        });

    }

    /**
     * Fetches the same feed URL stored in the Radio_VERSION row and stops at the first
     * Radio_Search entry. On first run, or when the online value is higher, it calls UpdateLinks.
     * Otherwise it moves on to the category check using the stored Radio_AllCats version.
     */
    private void getVrsionRadio(final String version) {
        List<Online_Api> list = onlineDao.Getdata(Constant.Radio_VERSION);
        AsyncHttpClient client = new AsyncHttpClient();

        client.get(list.get(0).getUrl(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    JSONArray res = response.getJSONArray("iGranth Gurbani Share");

                    for (int x = 0; x < res.length(); x++) {
                        JSONObject r = res.getJSONObject(x);
                        String name = r.getString("API NAME");
                        String link = r.getString("API LINK");
                        r_version = r.getString("UPDATE");
                        String name_text = r.getString("Name Text");
                        String next_up_text_webapp = r.getString("What's New Text");


                        if (name.equalsIgnoreCase(Constant.Radio_Search)) {

                            Log.e("HomeActivity","Database version is=== "+version);
                            Log.e("HomeActivity","Online version is=== "+r_version);

                            Float link_version = 0.0f;
                            try {
                                link_version = Float.parseFloat(r_version);
                            } catch (NumberFormatException ignored) {

                            }

                            Float database_version = 0.0f;
                            try {
                                database_version = Float.parseFloat(version);
                            } catch (NumberFormatException ignored) {

                            }
                            try {
                                int l = myPreference.firstRun();
                                if (l == 0) {
                                    UpdateLinks();
                                } else {
                                    if (link_version > database_version) {
                                        txtUpdate.setVisibility(View.VISIBLE);
                                        UpdateLinks();
                                    } else {
                                        List<Online_Api> list = onlineDao.Getdata(Constant.Radio_AllCats);
                                        getCatVersion(list.get(0).getUpdate());
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("HomeActivity", e.toString());

                            }


                            // Only the first matching entry is handled.
                            break;
                        }
                    }
                } catch (JSONException e) {
                    String msg = e.toString();
                    Log.e("HomeActivityhomeee", msg);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("HomeActivity", "On Failue1");

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("HomeActivity", "On Failue2");

            }
        });
    }

    /**
     * Last step of the chain: a higher online category version calls CallCatApi, otherwise the
     * label is hidden.
     */
    private void getCatVersion(final String update) {
        List<Online_Api> list = onlineDao.Getdata(Constant.Radio_VERSION);
        AsyncHttpClient client = new AsyncHttpClient();

        client.get(list.get(0).getUrl(), new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                try {
                    JSONArray res = response.getJSONArray("iGranth Gurbani Share");

                    for (int x = 0; x < res.length(); x++) {
                        JSONObject r = res.getJSONObject(x);
                        String name = r.getString("API NAME");
                        String link = r.getString("API LINK");
                        cat_version = r.getString("UPDATE");
                        String name_text = r.getString("Name Text");
                        String next_up_text_webapp = r.getString("What's New Text");

                        if (name.equalsIgnoreCase(Constant.Radio_AllCats)) {

                            Log.e("HomeActivity","Database version is=== "+update);
                            Log.e("HomeActivity","Online version is=== "+cat_version);

                            Float link_version = 0.0f;
                            try {
                                link_version = Float.parseFloat(cat_version);
                            } catch (NumberFormatException ignored) {

                            }

                            Float database_version = 0.0f;
                            try {
                                database_version = Float.parseFloat(update);
                            } catch (NumberFormatException ignored) {

                            }
                            if (link_version > database_version) {
                                txtUpdate.setVisibility(View.VISIBLE);
                                CallCatApi();
                            } else {
                                // The toast shows only if the label was already GONE. If an
                                // earlier step in the chain made it visible, it is hidden here
                                // without a toast.
                                if (txtUpdate.getVisibility() == View.GONE)
                                    Toast.makeText(HomeActivity_backup.this, "All Api's are Updated", Toast.LENGTH_SHORT).show();
                                txtUpdate.setVisibility(View.GONE);
                            }
                            break;
                        }
                    }
                } catch (JSONException e) {
                    String msg = e.toString();
                    Log.e("HomeActivityhomeee", msg);
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.e("HomeActivity", "On Failue1");

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("HomeActivity", "On Failue2");

            }
        });
    }

    /**
     * Runs on the SaveApis background thread. Old rows are deleted before the new list is added.
     * An exception in either step is logged and not rethrown.
     */
    private void WriteFiles() {
        if (list_Apis != null) {
            try {
                onlineDao.DeleteData();
                onlineDao.add_data(list_Apis);
            } catch (Exception e) {
                Log.e("Homee4444444", e.toString());
            }
        }
    }
}
