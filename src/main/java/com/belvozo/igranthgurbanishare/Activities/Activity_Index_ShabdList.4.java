package com.belvozo.igranthgurbanishare.Activities;
import android.app.ProgressDialog;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Path_Details;
import com.belvozo.igranthgurbanishare.Model.Path_Lyrics_Most;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyShabadPreference;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.cast.CastPreference;
import com.belvozo.igranthgurbanishare.cast.PresentationService;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiGurdaasDao;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiNandDao;
import com.belvozo.igranthgurbanishare.downloader.db.DasamGranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.MostPathLyricsDao;
import com.belvozo.igranthgurbanishare.downloader.db.PathLyricsDao;
import com.belvozo.igranthgurbanishare.downloader.db.UggardantiDao;
import com.belvozo.igranthgurbanishare.util.Common;
import com.belvozo.igranthgurbanishare.util.CustomTypefaceSpan;
import java.util.Collections;
import java.util.List;

/**
 * Shabad list screen that also drives the cast display. It keeps the cached line lists and the
 * current cast position so stepping through lines does not re-query every time.
 */
public class Activity_Index_ShabdList extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    String TAG = "Activity_PAthList";
    Toolbar toolbar;

    MyShabadPreference shabadPreference;
    LinearLayout linaerBottom;
    RecyclerView recyclerView;
    SggsSettingPref sPref;
    Typeface hindi_font,custom_font;
    int stausColor,button_color,textbg_color,transbg_color,favbg_color,top_color, text_color, selected_color, bg_color;
    private List<Path_Details> list_pathDetails;
    PathLyricsDao pathDao;

    ProgressDialog progressDialog;
    LinearLayout DialogOptions;
    List<Ang_Details> list_Detail;
    private List<Ang_Details> list_castShare;
    StationsListAdapter1 adapter;


    public static TextView txtAdd;


    public static TextView txtCurrentShabad;
    private LinearLayout linears, linearMsg;
    private Button btnMoreSetting;
    private PresentationService presentationService;
    Common common;
    public static RelativeLayout player_relative;
    FloatingActionButton float_add;

    private CastPreference castPreference;


    private List<Path_Lyrics_Most> list_sharePath;

    private int cast_pos,cast_path;

    Typeface font2;
    LinearLayout nextCast,prevCast;


    private BhaiGurdaasDao gurdaasDao;
    private DasamGranthDao dasamGranthDao;
    private GranthDao granthDao;
    private BhaiNandDao nandDao;
    private UggardantiDao uggardantiDao;


    @Override
    public void onResume() {
        super.onResume();
        // This flag is true only between onResume and onPause, so other code can tell whether this
        // list is in the foreground.
        Constant.isBaniList = true;
        // Colours are read again on every resume, so a theme changed on another screen shows here
        // on return.
        text_color = common.getTextColor();
        top_color = common.toolBarColor();
        selected_color = common.toolBarSelectedColor();
        stausColor = common.statusBarColor();
        bg_color = common.getBgColor();
        textbg_color = common.getTextBgColor();
        textbg_color = common.getTextBgColor();
        transbg_color = common.getTransColor();
        favbg_color = common.getFavBgColor();
        button_color = common.buttonColor();


        DialogOptions.setBackgroundColor(top_color);
        toolbar.setBackgroundColor(top_color);
        linaerBottom.setBackgroundColor(top_color);
        player_relative.setBackgroundColor(top_color);
        txtAdd.setTextColor(top_color);
        float_add.setBackgroundTintList(ColorStateList.valueOf(top_color));
        nextCast.setBackgroundColor(common.buttonColor());
        prevCast.setBackgroundColor(common.buttonColor());


        recyclerView.setBackgroundColor(bg_color);
        btnMoreSetting.setBackgroundColor(selected_color);
        linears.setBackgroundColor(selected_color);
        linearMsg.setBackgroundColor(top_color);

    }

    @Override
    protected void onPause() {
        super.onPause();
        Constant.isBaniList = false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is cleared before inflating, so repeated calls do not add the same items twice.
        menu.clear();
        getMenuInflater().inflate(R.menu.dot_three, menu);

        MenuItem myActionAdd = menu.findItem(R.id.action_add);
        MenuItem myActionEdit = menu.findItem(R.id.action_edit);
        myActionAdd.setVisible(false);
        myActionEdit.setVisible(false);
        menu.findItem(R.id.action_arrange).setVisible(false);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();


        switch (id) {

            case R.id.action_arrange: {

                // The list is reversed in place and the stored order flag is flipped in the same
                // step, so the two stay in step. The arrow icon shows the direction the next tap
                // will give.
                Collections.reverse(list_Detail);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }

                if (shabadPreference.getOrderList()) {
                    item.setIcon(R.drawable.arrow_upside);
                    shabadPreference.setOrderList(false);
                } else {
                    shabadPreference.setOrderList(true);
                    item.setIcon(R.drawable.arrow_downside);
                }

                break;
            }

            case R.id.action_menu: {
                // Each tap toggles the options panel between GONE and VISIBLE.
                if (DialogOptions.getVisibility() == View.GONE) {
                    DialogOptions.setVisibility(View.VISIBLE);
                } else {
                    DialogOptions.setVisibility(View.GONE);
                }
                break;
            }




        }

        return super.onOptionsItemSelected(item);

    }



    /**
     * Moves the cast one line back. The branch depends on the current line's kind: a Gutka path, a
     * most-read path made of line ranges from several sources, or otherwise a single shabad picked
     * by granth ID. Each branch ends by storing the new line in Constant.castDetails and showing
     * it.
     */
    private void setCastPrevious() {
        if (Constant.castDetails.getGutkaMsg()) {
            // While auto play is on, stepping back in Gutka is refused and nothing changes.
            if (castPreference.getAutoPlay()) {
                Toast.makeText(this, "This Feature is not available in Sundar Gutka When " +
                        "Auto Play is Enable", Toast.LENGTH_SHORT).show();
                return;
            } else {
                String pathId = Constant.castDetails.getPath_Id();
                // The path lines are loaded only when the cache is null or empty.
                if ((list_pathDetails == null) || (this.list_pathDetails.size() <= 0)) {
                    this.list_pathDetails = this.pathDao.Getdata(pathId);
                }

                if ((list_pathDetails != null) && (list_pathDetails.size() > 0)) {
                    int id = Constant.castDetails.getLineID();
                    // If no line ID matches, cast_pos keeps whatever value it held before.
                    for (int int_cnt = 0; int_cnt < list_pathDetails.size(); int_cnt++) {
                        int LineNo = list_pathDetails.get(int_cnt).getID();
                        if (LineNo == id) {
                            cast_pos = int_cnt;
                            break;
                        }
                    }

                    if (cast_pos != -1) {
                        // Going back from the first line wraps to the last one. For example, with
                        // 10 lines, position 0 becomes 9.
                        if (cast_pos == 0) {
                            cast_pos = (list_pathDetails.size() - 1);
                        } else {
                            cast_pos = (cast_pos - 1);
                        }

                        Ang_Details details = new Ang_Details();
                        // The Gutka flag is set on the new details so the next call takes this
                        // branch again.
                        details.setGutkaMsg(true);
                        details.SetGurmukhi(list_pathDetails.get(cast_pos).getpathLyrics());
                        details.SetLIneID(list_pathDetails.get(cast_pos).getID());
                        details.setMostREad(false);
                        details.setWaheMSg(false);

                        Constant.castDetails = details;
                    }

                    // The check runs after the move, so the toast means the line now shown is the
                    // first one.
                    if (Constant.castDetails.getLineID() == list_pathDetails.get(0).getID()) {
                        Toast.makeText(this, "First Line", Toast.LENGTH_SHORT).show();
                    }


                    // The presentation ad model is updated only when the network, the media router
                    // and the service are all available.
                    if (common.isNetworkConnected()) {
                        if (HomeActivity.mediaRouter != null) {
                            if (presentationService != null) {
                                presentationService.setAdViewModel(true);
                            }
                        }

                    }
                    String strGurmukhi = Constant.castDetails.getGurmukhi();
                    int strLength = strGurmukhi.length();
                    SpannableStringBuilder str = new SpannableStringBuilder(strGurmukhi);
                    // Digits get their own typeface, all other characters the Gurmukhi one
                    for (int int_cnt = 0; int_cnt < strLength; int_cnt++) {
                        if (MainPathActivity.IfNUmericOccur(strGurmukhi.charAt(int_cnt))) {
                            // Each character gets its own one-character span.
                            str.setSpan(new CustomTypefaceSpan("", font2), int_cnt, (int_cnt + 1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        } else {
                            str.setSpan(new CustomTypefaceSpan("", custom_font), int_cnt, (int_cnt + 1), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    }
                    txtCurrentShabad.setText(str);

                    if (sPref.getShabadLangDefault()) {
                        txtCurrentShabad.setTypeface(custom_font);
                    } else {
                        txtCurrentShabad.setTypeface(hindi_font);
                    }
                }
            }
            return;
        } else if (Constant.castDetails.getMostRead()) {
            String pathId = Constant.castDetails.getPath_Id();
            Log.e(TAG, "PathId== " + pathId);
            // A cached path list is dropped when its first entry belongs to a different path ID,
            // which forces a reload below.
            if (list_sharePath != null && list_sharePath.size() > 0) {
                if (!pathId.equalsIgnoreCase(list_sharePath.get(0).getPathID())) {
                    list_sharePath.clear();
                }
            }
            if ((this.list_sharePath == null) || (this.list_sharePath.size() <= 0)) {
                this.list_sharePath = new MostPathLyricsDao(this).Getdata(pathId);
                Log.e(TAG, "Length of list=== " + list_sharePath.size());
            }

            int id = Constant.castDetails.getLineID();
            Log.e(TAG, "Line ID shared=== " + id);
            // Finds the path entry whose start..end range holds the current line ID. Start and end
            // are stored as strings, and a value that is not numeric makes parseInt throw
            // NumberFormatException. If no range matches, cast_path keeps its previous value.
            for (int int_cnt1 = 0; int_cnt1 <= (this.list_sharePath.size() - 1); int_cnt1++) {
                int start = Integer.parseInt(this.list_sharePath.get(int_cnt1).getStart());
                int end = Integer.parseInt(this.list_sharePath.get(int_cnt1).getEnd());

                if ((id >= start) && (id <= end)) {
                    cast_path = int_cnt1;
                    break;
                }
            }

            Log.e(TAG, "Path Index Shared=== " + cast_path);

            // When the line lies outside the chosen range, the cached lines are cleared so the
            // range is loaded fresh.
            if (id < Integer.parseInt(list_sharePath.get(cast_path).getStart()) ||
                    id > Integer.parseInt(list_sharePath.get(cast_path).getEnd()))
                list_castShare.clear();

            int sourceId = this.list_sharePath.get(cast_path).getSource();
            String shabadStart = this.list_sharePath.get(cast_path).getStart();
            String shabadEnd = this.list_sharePath.get(cast_path).getEnd();

            if ((list_castShare == null) || (list_castShare.size() <= 0)) {
                Log.e(TAG, "Getting List AGain");
                // Source IDs 1 to 5 choose the DAO. Any other value leaves the list as it was.
                if (sourceId == 1) {
                    list_castShare = this.granthDao.GetMostREad(shabadStart, shabadEnd);
                } else if (sourceId == 2) {
                    list_castShare = this.dasamGranthDao.GetMostREad(shabadStart, shabadEnd);
                } else if (sourceId == 3) {
                    list_castShare = this.gurdaasDao.GetMostREad(shabadStart, shabadEnd);
                } else if (sourceId == 4) {
                    list_castShare = this.nandDao.GetMostREad(shabadStart, shabadEnd);
                } else if (sourceId == 5) {
                    list_castShare = this.uggardantiDao.GetMostREad(shabadStart, shabadEnd);
                }
            }
            // indexOf depends on Ang_Details equality. When it finds nothing, the loop falls back
            // to matching by line ID.
            cast_pos = this.list_castShare.indexOf(Constant.castDetails);
            if (cast_pos == -1) {
                for (int int_cnt1 = 0; int_cnt1 < this.list_castShare.size(); int_cnt1++) {
                    int Id1 = this.list_castShare.get(int_cnt1).getLineID();
                    if (Id1 == id) {
                        cast_pos = int_cnt1;
                        break;
                    }
                }
            }
            Log.e(TAG, "Cast Postition== " + cast_pos);
            Ang_Details details = null;
            // At the first line of a range, the cast moves to the last line of the previous range.
            // At the first line of the first range it only shows a toast, and details stays null,
            // so the cast does not change.
            if (id == this.list_castShare.get(0).getLineID()) {
                if (cast_path == 0) {
                    Toast.makeText(this, "First Line of Nitnem", Toast.LENGTH_SHORT).show();
                } else {
                    cast_path = (cast_path - 1);
                    sourceId = this.list_sharePath.get(cast_path).getSource();
                    shabadStart = this.list_sharePath.get(cast_path).getStart();
                    shabadEnd = this.list_sharePath.get(cast_path).getEnd();
                    Log.e(TAG, "Now the cast Path is " + cast_path);
                    if (sourceId == 1) {
                        this.list_castShare = this.granthDao.GetMostREad(shabadStart, shabadEnd);
                    } else if (sourceId == 2) {
                        this.list_castShare = this.dasamGranthDao.GetMostREad(shabadStart, shabadEnd);
                    } else if (sourceId == 3) {
                        this.list_castShare = this.gurdaasDao.GetMostREad(shabadStart, shabadEnd);
                    } else if (sourceId == 4) {
                        this.list_castShare = this.nandDao.GetMostREad(shabadStart, shabadEnd);
                    } else if (sourceId == 5) {
                        this.list_castShare = this.uggardantiDao.GetMostREad(shabadStart, shabadEnd);
                    }
                    // This is the last line of the previous range, which is the line just before
                    // the current one in path order.
                    cast_pos = (this.list_castShare.size() - 1);
                    details = this.list_castShare.get(this.cast_pos);
                }
            } else {
                cast_pos = (cast_pos - 1);
                details = this.list_castShare.get(this.cast_pos);
            }

            if (details != null) {
                Constant.castDetails = details;
                Constant.castDetails.setMostREad(true);
                // The most-read flag and path ID are set on the new line so the next call stays in
                // this branch and keeps its cache.
                Constant.castDetails.setPath_Id(this.list_sharePath.get(0).getPathID());

                if (Constant.castDetails.getLineID() == this.list_castShare.get(0).getLineID()) {
                    Toast.makeText(this, "First Line", Toast.LENGTH_SHORT).show();
                }
                if (common.isNetworkConnected()) {

                    if (HomeActivity.mediaRouter != null) {
                        if (presentationService != null) {
                            presentationService.setAdViewModel(true);
                        }
                    }
                }
                txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                if (sPref.getShabadLangDefault()) {
                    txtCurrentShabad.setTypeface(custom_font);
                } else {
                    txtCurrentShabad.setTypeface(hindi_font);
                }
            }
            return;
        }
        // Default branch: the line belongs to one shabad, loaded from the source given by its
        // granth ID.
        int SourceId = Constant.castDetails.getGranthId();

        int ShabadId = Constant.castDetails.getShabad_Id();
        if ((this.list_castShare != null) && (this.list_castShare.size() > 0)) {
            // The cached lines are reused while the shabad ID stays the same. A different ID
            // clears them so they are reloaded below.
            if (ShabadId == this.list_castShare.get(0).getShabad_Id()) {
                Log.e(TAG, "Same SHabad Id");
            } else {
                Log.e(TAG, "Diffrent SHabad Id== " + ShabadId);
                this.list_castShare.clear();
            }
        }

        if ((this.list_castShare == null) || (this.list_castShare.size() <= 0)) {
            Log.e(TAG, "Getting List again " + ShabadId);
            if (SourceId == 1) {
                this.list_castShare = this.granthDao.GetdataByShabad("" + ShabadId);
            } else if (SourceId == 2) {
                this.list_castShare = this.dasamGranthDao.GetdataByShabad("" + ShabadId);
            } else if (SourceId == 3) {
                this.list_castShare = this.gurdaasDao.GetdataByShabad("" + ShabadId);
            } else if (SourceId == 4) {
                this.list_castShare = this.nandDao.GetdataByShabad("" + ShabadId);
            } else if (SourceId == 5) {
                this.list_castShare = this.uggardantiDao.GetdataByShabad("" + ShabadId);
            }
        }

        Log.e(TAG, "Shabad id== " + ShabadId);
        Log.e(TAG, "List length==== " + this.list_castShare.size());

        int id = Constant.castDetails.getLineID();
        Log.e(TAG, "Line id== " + id);

        // The lookup works as in the most-read branch: equality first, then a scan by line ID.
        cast_pos = this.list_castShare.indexOf(Constant.castDetails);
        if (cast_pos < 0) {
            for (int int_cnt = 0; int_cnt <= (this.list_castShare.size() - 1); int_cnt++) {
                Log.e(TAG, "Line id== " + this.list_castShare.get(int_cnt).getLineID());
                if (this.list_castShare.get(int_cnt).getLineID() == id) {
                    cast_pos = int_cnt;
                    Log.e(TAG, "List Position====== " + cast_pos);
                    break;
                }
            }
        }

        Ang_Details Details = null;

        if (id == this.list_castShare.get(0).getLineID()) {
            Log.e(TAG, "First line of Shabad");
            // With repeat on, the first line wraps to the last line of the same shabad. Without
            // it, the previous shabad (ID minus one, same source) is loaded and its last line is
            // taken. For example, shabad 120 steps back to the end of 119.
            if (castPreference.getRepeatShabad()) {
                Log.e(TAG, "Repeat Same Shabad");
                cast_pos = (this.list_castShare.size() - 1);
                Details = this.list_castShare.get(this.cast_pos);
            } else {
                Log.e(TAG, "Does not Repeat Same Shabad");
                this.cast_pos = (this.list_castShare.size() - 1);
                // The shabad and source IDs are read from the current list before it is replaced.
                int str = this.list_castShare.get(0).getShabad_Id() - 1;
                int str1 = this.list_castShare.get(0).getGranthId();

                if (str1 == 1) {
                    this.list_castShare = this.granthDao.GetdataByShabad("" + str);
                } else if (str1 == 2) {
                    this.list_castShare = this.dasamGranthDao.GetdataByShabad("" + str);
                } else if (str1 == 3) {
                    this.list_castShare = this.gurdaasDao.GetdataByShabad("" + str);
                } else if (str1 == 4) {
                    this.list_castShare = this.nandDao.GetdataByShabad("" + str);
                } else if (str1 == 5) {
                    this.list_castShare = this.uggardantiDao.GetdataByShabad("" + str);
                }
                if (this.list_castShare != null && (this.list_castShare.size() > 0)) {
                    Details = this.list_castShare.get(this.list_castShare.size() - 1);
                }
            }
        } else {
            this.cast_pos = (this.cast_pos - 1);
            Details = this.list_castShare.get(this.cast_pos);
        }
        // This compares against the list now loaded, so after a step into the previous shabad it
        // checks that shabad's first line.
        if (Details.getLineID() == this.list_castShare.get(0).getLineID()) {
            Toast.makeText(this, "First line of Shabad", Toast.LENGTH_SHORT).show();
        }

        Constant.castDetails = Details;

        if (common.isNetworkConnected()) {
            if (HomeActivity.mediaRouter != null) {
                if (presentationService != null) {
                    presentationService.setAdViewModel(true);
                }
            }

        }

        txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());

        if (sPref.getShabadLangDefault()) {
            txtCurrentShabad.setTypeface(custom_font);
        } else {
            txtCurrentShabad.setTypeface(hindi_font);
        }
    }

    /**
     * The dialog cannot be dismissed by touching outside it. It closes only through cancleProgress
     * or other code.
     */
    private void showProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Loading Data");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    private void cancleProgress() {
        try {
            // The dialog is cancelled only while the activity is not destroyed. Any exception from
            // cancelling is ignored.
            if (!isDestroyed())
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
        } catch (Exception e) {
        }
    }

}
