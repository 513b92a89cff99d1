package com.belvozo.igranthgurbanishare.Activities;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Path_Details;
import com.belvozo.igranthgurbanishare.Model.Path_Lyrics_Most;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.cast.CastPreference;
import com.belvozo.igranthgurbanishare.cast.PresentationService;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiGurdaasDao;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiNandDao;
import com.belvozo.igranthgurbanishare.downloader.db.BookmarkDao;
import com.belvozo.igranthgurbanishare.downloader.db.DasamGranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.MostPathLyricsDao;
import com.belvozo.igranthgurbanishare.downloader.db.PathLyricsDao;
import com.belvozo.igranthgurbanishare.downloader.db.UggardantiDao;
import com.belvozo.igranthgurbanishare.util.Common;
import com.belvozo.igranthgurbanishare.util.CustomTypefaceSpan;
import com.wang.avi.AVLoadingIndicatorView;
import java.util.Collections;
import java.util.List;

public class Activity_bookmark extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    private Common common;

    private String TAG = "Activity_Bookmark";
    int text_color,
            top_color,
            bg_color,
            textbg_color,
            selected_color;

    private int cast_pos = 0;//current position in list_castShare
    private int cast_path = 0;// current path if share by Most Read Or my path
    private List<Path_Details> list_pathDetails; // List of my Path
    private List<Path_Lyrics_Most> list_sharePath;//List Of Most Read or my path
    private List<Ang_Details> list_castShare;//Ang details of Selected Shabd

    AVLoadingIndicatorView avLoadingIndicatorView;


    private StationsListAdapter adapter;
    private RecyclerView recycler_pager;

    SggsSettingPref sPref;
    CastPreference castPreference;

    private DrawerLayout drawerLayout;
    boolean s_Order;
    ActionBarDrawerToggle drawerToggle;

    int stausColor;
    LinearLayout DialogOptions;

    public static RelativeLayout player_relative;

    RelativeLayout relative;
    ListView lv_drawer;
    ImageView iv_reload;

    Typeface custom_font, hindi_font, font2;

    BookmarkDao bookmarkDao;
    List<Ang_Details> list_Ang;

    private SwipeRefreshLayout swipe_refresh_layout;
    private TextView tv_no_connection;

    GranthDao
            granthDao;
    DasamGranthDao
            dasamGranthDao;
    BhaiGurdaasDao
            gurdasDao;
    BhaiNandDao
            nandDao;
    UggardantiDao
            ugarDao;
    public static
    TextView txtCurrentShabad;

    LinearLayout linaerBottom;
    LinearLayout nextCast;

    LinearLayout prevCast;

    private PresentationService presentationService;

    Toolbar toolbar;

    PathLyricsDao pathDao;
    private boolean onCreateCalled = false;
    private int e = 3;
    /**
     * Steps the cast back one line, in one of three modes chosen by Constant.castDetails: Sundar
     * Gutka path, Most Read path, or plain shabad. Every mode replaces Constant.castDetails with
     * the new line and redraws txtCurrentShabad.
     */
    private void setCastPrevious()
    {
        if (Constant.castDetails.getGutkaMsg())
        {
            if(castPreference.getAutoPlay()){
                Toast.makeText(this, "This Feature is not available in Sundar Gutka When Auto Play is Enable", Toast.LENGTH_SHORT).show();
                return;
            }
            String path_id = Constant.castDetails.getPath_Id();
            // The path lines are loaded only when the cached list is empty. A cached list left
            // over from another path id is reused as it stands.
            if(list_pathDetails==null||list_pathDetails.size()<=0){
                list_pathDetails=pathDao.Getdata(path_id);
            }
            if(list_pathDetails!=null&&list_pathDetails.size()>0){
                int id=Constant.castDetails.getLineID();
                for(int pos=0;pos<list_pathDetails.size();pos++){
                    if(list_pathDetails.get(pos).getID()==id){
                        cast_pos=pos;
                        break;
                    }
                }
                // Gutka mode wraps around. In a 10-line path, index 0 moves to index 9, and index
                // 4 moves to 3.
                if(cast_pos!=-1){
                    if(cast_pos==0){
                        cast_pos=list_pathDetails.size()-1;
                    }
                    else{
                        cast_pos=cast_pos-1;
                    }
                    Ang_Details ang=new Ang_Details();
                    ang.setGutkaMsg(true);
                    ang.SetGurmukhi(list_pathDetails.get(cast_pos).getpathLyrics());
                    ang.SetLIneID(list_pathDetails.get(cast_pos).getID());
                    ang.setMostREad(false);
                    ang.setWaheMSg(false);
                    Constant.castDetails=ang;
                }
                // The toast fires after the move, so it marks landing on the first line, not being
                // there already.
                if(Constant.castDetails.getLineID()==list_pathDetails.get(0).getID()){
                    Toast.makeText(this, "First Line", Toast.LENGTH_SHORT).show();
                }

                if(common.isNetworkConnected()&&HomeActivity.mediaRouter!=null&&presentationService!=null)
                {
                    presentationService.setAdViewModel(true);
                }

                String str = Constant.castDetails.getGurmukhi();
                int aa = str.length();
                Spannable spanRange = new SpannableStringBuilder(str);
                // digits get font2, all other characters the Gurmukhi font
                for (int i = 0; i < aa; i++) {
                    if (MainPathActivity.IfNUmericOccur(str.charAt(i))) {
                        spanRange.setSpan(new CustomTypefaceSpan("", font2), i, i + 1,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    } else {
                        spanRange.setSpan(new CustomTypefaceSpan("", custom_font), i, i + 1,
                                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }

                }
                txtCurrentShabad.setText(spanRange);
                // The typeface set here follows the shabad language preference: custom_font by
                // default, otherwise hindi_font.
                if(sPref.getShabadLangDefault()){
                    txtCurrentShabad.setTypeface(custom_font);
                }
                else{
                    txtCurrentShabad.setTypeface(hindi_font);
                }
            }

        }
        else if (Constant.castDetails.getMostRead()) // share by most Read
        {
            String path_id = Constant.castDetails.getPath_Id();
            Log.e(TAG, "PathId== " + path_id);
            if((list_sharePath!=null&&list_sharePath.size()>0))
            {
                // The cached Most Read list belongs to one path. A different path id empties it so
                // it is reloaded below.
                if(!path_id.equalsIgnoreCase(list_sharePath.get(0).getPathID()))
                {
                    list_sharePath.clear();
                }
            }

            if(list_sharePath==null||list_sharePath.size()<=0){
                list_sharePath = new MostPathLyricsDao(this).Getdata(path_id);// share by most Read
                Log.e(TAG, "Length of list=== " + list_sharePath.size());
            }


            int LineID = Constant.castDetails.getLineID();
            Log.e(TAG, "Line ID shared=== " + LineID);

            //Finding Position of current Share Detail in Locally Stored List
            for (int i = 0; i <= list_sharePath.size() - 1; i++) {
                int start = Integer.parseInt(list_sharePath.get(i).getStart());
                int end = Integer.parseInt(list_sharePath.get(i).getEnd());

                if (LineID >= start && LineID <= end) {
                    cast_path = i;
                    break;
                }

            }
            Log.e(TAG, "Path Index Shared=== " + cast_path);

            //check if share Detail is in same shabad in which list stored or list is stored of same path dont update
            if ((LineID < Integer.parseInt(list_sharePath.get(cast_path).getStart()))
                    || (LineID > Integer.parseInt(list_sharePath.get(cast_path).getEnd())))
            {
                list_castShare.clear();
            }
            int source = list_sharePath.get(cast_path).getSource();
            String start = list_sharePath.get(cast_path).getStart();
            String end = list_sharePath.get(cast_path).getEnd();
            if ((list_castShare == null || list_castShare.size() <= 0)) {
                Log.e(TAG, "Getting List AGain");
                // The source picks the table: 1 granth, 2 dasam granth, 3 Bhai Gurdas, 4 Bhai
                // Nand, 5 Uggardanti. Any other value leaves list_castShare unchanged.
                if (source == 1) {

                    list_castShare = granthDao.GetMostREad(start,end);
                } else if (source == 2) {
                    list_castShare = dasamGranthDao.GetMostREad(start,end);

                } else if (source == 3) {
                    list_castShare = gurdasDao.GetMostREad(start,end);
                } else if (source == 4) {
                    list_castShare = nandDao.GetMostREad(start,end);
                } else if (source == 5) {
                    list_castShare = ugarDao.GetMostREad(start,end);
                }
            }

            // Matching by equality is tried first. If that fails, the search falls back to
            // comparing line ids.
            cast_pos = list_castShare.indexOf(Constant.castDetails);

            if (cast_pos == -1) {
                for (int j = 0; j < list_castShare.size(); j++) {
                    if (list_castShare.get(j).getLineID() == LineID) {
                        cast_pos = j;
                        break;
                    }
                }
            }
            Log.e(TAG, "Cast Postition== " + cast_pos);
            Ang_Details detail = null;
            // At the first line of an entry, the previous line is the last line of the previous
            // entry. At the first entry only a toast is shown, detail stays null, and the cast is
            // left unchanged.
            if (LineID == list_castShare.get(0).getLineID()) {

                if (cast_path == 0) {
                    Toast.makeText(this, "First Line of Nitnem", Toast.LENGTH_SHORT).show();

                } else {
                    // Moving to the previous entry reloads its lines from the source that entry
                    // names, then takes its last line.
                    cast_path = cast_path - 1;

                    int source1 = list_sharePath.get(cast_path).getSource();
                    String start1 = list_sharePath.get(cast_path).getStart();
                    String end1 = list_sharePath.get(cast_path).getEnd();
                    Log.e(TAG, "Now the cast Path is " + cast_path);
                    if (source1 == 1) {
                        list_castShare = granthDao.GetMostREad(start1,end1);
                    } else if (source1 == 2) {
                        list_castShare = dasamGranthDao.GetMostREad(start1,end1);
                    } else if (source1 == 3) {
                        list_castShare = gurdasDao.GetMostREad(start1,end1);
                    } else if (source1 == 4) {
                        list_castShare = nandDao.GetMostREad(start1,end1);
                    } else if (source1 == 5) {
                        list_castShare = ugarDao.GetMostREad(start1,end1);
                    }
                    cast_pos = list_castShare.size() - 1;
                    detail = list_castShare.get(cast_pos);
                }

            }
            else {
                cast_pos = cast_pos - 1;
                detail = list_castShare.get(cast_pos);
            }
            if (detail != null) {
                Constant.castDetails = detail;
                Constant.castDetails.setMostREad(true);
                // The path id is taken from the list head so the next call's path check still
                // matches this list.
                Constant.castDetails.setPath_Id(list_sharePath.get(0).getPathID());
                if (Constant.castDetails.getLineID() == list_castShare.get(0).getLineID()) {
                    Toast.makeText(this, "First Line", Toast.LENGTH_SHORT).show();
                }
                if(common.isNetworkConnected()&&HomeActivity.mediaRouter!=null&&presentationService!=null)
                {
                    presentationService.setAdViewModel(true);
                }
                txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                if(sPref.getShabadLangDefault()){
                    txtCurrentShabad.setTypeface(custom_font);
                }
                else{
                    txtCurrentShabad.setTypeface(hindi_font);
                }

            }

        }
        else //share by shabad
        {
            int granthId = Constant.castDetails.getGranthId();
            int shabadId = Constant.castDetails.getShabad_Id();

            // The cached lines are reused while they belong to the same shabad id. Otherwise they
            // are fetched again by granthId, which uses the same 1 to 5 mapping as the Most Read
            // source.
            if ((list_castShare != null && list_castShare.size() > 0)) {
                if (shabadId == list_castShare.get(0).getShabad_Id()) {
                    Log.e(TAG, "Same SHabad Id");
                } else {
                    Log.e(TAG, "Diffrent SHabad Id== " + shabadId);
                    list_castShare.clear();
                }

            }
            if ((list_castShare == null || list_castShare.size() <= 0)) {
                Log.e(TAG, "Getting List again " + shabadId);
                if (granthId == 1) {

                    list_castShare = granthDao.GetdataByShabad(shabadId + "");
                } else if (granthId == 2) {
                    list_castShare = dasamGranthDao.GetdataByShabad(shabadId + "");
                } else if (granthId == 3) {
                    list_castShare = gurdasDao.GetdataByShabad(shabadId + "");
                } else if (granthId == 4) {
                    list_castShare = nandDao.GetdataByShabad(shabadId + "");
                } else if (granthId == 5) {
                    list_castShare = ugarDao.GetdataByShabad(shabadId + "");
                }
            }
            int lineID;

            Log.e(TAG, "Shabad id== " + shabadId);
            Log.e(TAG, "List length==== " + list_castShare.size());
            lineID = Constant.castDetails.getLineID();
            Log.e(TAG, "Line id== " + lineID);
            cast_pos = list_castShare.indexOf(Constant.castDetails);

            if (cast_pos < 0) {

                for (int i = 0; i <= list_castShare.size() - 1; i++) {

                    Log.e(TAG, "Line id== " +
                            list_castShare.get(i).getLineID());
                    if (list_castShare.get(i).getLineID() == lineID) {
                        cast_pos = i;
                        Log.e(TAG, "List Position====== " + cast_pos);
                        break;
                    }
                }
            }
            Ang_Details details = null;
            if (lineID == list_castShare.get(0).getLineID()) {
                Log.e(TAG, "First line of Shabad");
                // With repeat on, stepping back from the first line wraps to the last line of the
                // same shabad.
                if (castPreference.getRepeatShabad()) {
                    Log.e(TAG, "Repeat Same Shabad");
                    cast_pos = list_castShare.size() - 1;
                    details = list_castShare.get(cast_pos);
                } else {

                    Log.e(TAG, "Does not Repeat Same Shabad");
                    cast_pos = list_castShare.size() - 1;
                    // With repeat off, the previous shabad is shabad id minus one in the same
                    // granth, and its last line is shown. For example, shabad 42 steps back to the
                    // end of shabad 41.
                    int shabadid = list_castShare.get(0).getShabad_Id() - 1;

                    int granId = list_castShare.get(0).getGranthId();
                    if (granId == 1) {

                        list_castShare = granthDao.GetdataByShabad(shabadid + "");
                    } else if (granId == 2) {
                        list_castShare = dasamGranthDao.GetdataByShabad(shabadid + "");
                    } else if (granId == 3) {
                        list_castShare = gurdasDao.GetdataByShabad(shabadid + "");
                    } else if (granId == 4) {
                        list_castShare = nandDao.GetdataByShabad(shabadid + "");
                    } else if (granId == 5) {
                        list_castShare = ugarDao.GetdataByShabad(shabadid + "");
                    }
                    if (list_castShare != null && list_castShare.size() > 0) {
                        details = list_castShare.get(list_castShare.size() - 1);
                    }


                }

            } else {
                cast_pos = cast_pos - 1;
                details = list_castShare.get(cast_pos);

            }
            // The toast marks landing on the first line of the shabad.
            if (details.getLineID() == list_castShare.get(0).getLineID()) {
                Toast.makeText(this, "First line of Shabad", Toast.LENGTH_SHORT).show();

            }

            Constant.castDetails = details;

            // Casting is refreshed only when online, a media router exists and the presentation
            // service is set.
            if (common.isNetworkConnected() && HomeActivity.mediaRouter != null && presentationService != null) {
                presentationService.setAdViewModel(true);
            }
            txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
            if(sPref.getShabadLangDefault()){
                txtCurrentShabad.setTypeface(custom_font);
            }
            else{
                txtCurrentShabad.setTypeface(hindi_font);
            }

        }
    }




    /**
     * Reloads bookmarks from the database. An empty or null result shows the "No Bookmark found"
     * panel instead of the list.
     */
    private void GetData() {

        try {
            list_Ang = bookmarkDao.Getdata();

            // The order is reversed after loading, so s_Order flips the order in which the DAO
            // returns the bookmarks.
            if (s_Order)
                Collections.reverse(list_Ang);
            if (list_Ang == null || list_Ang.size() <= 0) {
                relative.setVisibility(View.VISIBLE);
                iv_reload.setVisibility(View.GONE);

                tv_no_connection.setText("No Bookmark found");
                avLoadingIndicatorView.setVisibility(View.GONE);
            } else {
                relative.setVisibility(View.GONE);
                avLoadingIndicatorView.setVisibility(View.GONE);

                // A new adapter is built on every load, so the list always shows the latest query
                // result.
                adapter = new StationsListAdapter(this, list_Ang);
                recycler_pager.setAdapter(adapter);

                adapter.notifyDataSetChanged();

                swipe_refresh_layout.setRefreshing(false);
            }
        } catch (Exception e) {
            Log.e("Fragrnt baani favorite", e.toString());
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is turned on before loading. GetData turns it off only when bookmarks are
        // found.
        swipe_refresh_layout.setRefreshing(true);
        GetData();


    }

    /**
     * Shows the share dialog with only its header. The detail and share options and their
     * separators are hidden.
     */
    private void ShowFAvoriteDialog(int ang) {

        final Dialog dialog = new Dialog(Activity_bookmark.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog closes only by its own controls, not by touching outside it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.share_dialog);
        TextView txtHeader = (TextView) dialog.findViewById(R.id.fonttext);
        TextView one = (TextView) dialog.findViewById(R.id.fontDetail);
        TextView two = (TextView) dialog.findViewById(R.id.fontShare);
        one.setVisibility(View.GONE);
        two.setVisibility(View.GONE);
        dialog.findViewById(R.id.view1).setVisibility(View.GONE);
        dialog.findViewById(R.id.view2).setVisibility(View.GONE);

        txtHeader.setText("Share");

        dialog.show();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The menu action toggles the options panel between shown and gone. The event still passes
        // to the superclass.
        if (item.getItemId() == R.id.action_menu) {
            if (DialogOptions.getVisibility() == View.GONE)
            {
                DialogOptions.setVisibility(View.VISIBLE);
            }
            else
            {
                DialogOptions.setVisibility(View.GONE);
            }

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag stays true only while this screen is in the foreground. onPause clears it.
        Constant.isBaniBookMark = true;
        text_color = common.getTextColor();
        top_color = common.toolBarColor();
        selected_color = common.toolBarSelectedColor();
        stausColor = common.statusBarColor();

        bg_color = common.getBgColor();
        textbg_color = common.getTextBgColor();

        DialogOptions.setBackgroundColor(top_color);
        toolbar.setBackgroundColor(top_color);

        linaerBottom.setBackgroundColor(top_color);
        player_relative.setBackgroundColor(top_color);
        nextCast.setBackgroundColor((common).buttonColor());
        prevCast.setBackgroundColor((common).buttonColor());
        // A resume with the flag unset rebuilds the activity so the colors above are applied from
        // scratch. The flag is reset afterwards, so only one resume after it is set skips
        // recreate().
        if (!onCreateCalled) {

            recreate();
        } else
            onCreateCalled = false;


    }



    @Override
    protected void onPause() {
        super.onPause();

        Constant.isBaniBookMark = false;
    }

    public void setDrawerEnabled(boolean enabled) {
        // When disabled, the drawer is locked shut and the toolbar shows no drawer indicator.
        int lockMode = enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED;

        drawerLayout.setDrawerLockMode(lockMode);
        drawerToggle.setDrawerIndicatorEnabled(enabled);
    }

    private ActionBarDrawerToggle setupDrawerToggle() {
        return new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
    }

    private void AddListener() {
        drawerLayout.addDrawerListener(drawerToggle);
    }

    /**
     * Must run before onPostCreate and onConfigurationChanged, which both use drawerToggle. The
     * toggle is created before it is added as a drawer listener.
     */
    public void SetupDrawer() {

        drawerToggle = setupDrawerToggle();
        AddListener();
        DrawerAdapter adapter = new DrawerAdapter(this);
        lv_drawer.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        setDrawerEnabled(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggle
        drawerToggle.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }


    /**
     * The title is blanked, and the home button is enabled so the drawer toggle receives its taps.
     */
    public void SetupToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

}
