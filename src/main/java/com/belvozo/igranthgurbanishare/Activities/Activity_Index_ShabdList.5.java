package com.belvozo.igranthgurbanishare.Activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Raag_Details;
import com.belvozo.igranthgurbanishare.Model.Writer_Details;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiGurdaasDao;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiNandDao;
import com.belvozo.igranthgurbanishare.downloader.db.DasamGranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.RagDao;
import com.belvozo.igranthgurbanishare.downloader.db.RagWriterDao;
import com.belvozo.igranthgurbanishare.downloader.db.UggardantiDao;
import com.belvozo.igranthgurbanishare.downloader.db.WriterDao;
import com.belvozo.igranthgurbanishare.util.CustomTypefaceSpan;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the shabads of one source (sourceId 1 to 5), picked by raag, by a raag-writer line range
 * or by writer, as the intent extras say. The header text follows the language preference.
 */
public class Activity_Index_ShabdList extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {


    SggsSettingPref sPref;
    String TAG = "Activity_PAthList";
    ListView lv_drawer;
    Toolbar toolbar;
    Typeface custom_font, hindi_font;
    SwipeRefreshLayout refreshLayout;
    ActionBarDrawerToggle drawerToggle;
    FrameLayout frameLayout;
    List<Ang_Details> list_Detail;
    private int sourceId;
    private boolean sourceList = false, ragList = false;
    private GranthDao granthDao;
    private DrawerLayout drawerLayout;
    private BhaiNandDao nandDao;
    private UggardantiDao uggardantiDao;
    private DasamGranthDao dasamGranthDao;
    private BhaiGurdaasDao gurdaasDao;
    private RelativeLayout relSetting;
    private List<String> shabad_source_list;
    private int indexRagId, writerId, e_line, s_line;
    private boolean writer_List = false;
    private String pageLimit, raagNameE, raagNameP;
    private TextView tvHead;


    /**
     * Call only after getBundelData has filled shabad_source_list. Every branch that reads its
     * last entry throws if the list is null or empty, and throws NumberFormatException if that
     * entry is not an integer.
     */
    private void setHeaderValues() {
        tvHead.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);  //setting the header font size
        String heading = "", heading1 = "";
        if (sourceId == 1) {
            heading = "Guru Granth Sahib Ji";
            heading1 = "sRI gurU gRMQ swihb jI";
        } else if (sourceId == 2) {
            heading = "Sri Dasam Granth Sahib Ji";
            heading1 = "SRI dsm gRMQ swihb";
        } else if (sourceId == 3) {
            heading = "Bhai Gurdas Ji Vaaran";
            heading1 = "BweI gurdws jI vwrwN";
        } else if (sourceId == 4) {
            heading = "Bhai Nand Lal Ji Varaan";
            heading1 = "BweI nMd lwl jI vwrwN";
        } else if (sourceId == 5) {
            heading = "Uggardanti";
            heading1 = "augRdMqI";
        }
        // The first true flag wins, in the same order getBundelData uses: sourceList, then
        // writer_List, then ragList.
        if (sourceList) {
            // Preference 1 uses custom_font and 2 uses hindi_font. Any other value gives plain
            // English text with the default typeface.
            if (sPref.getinfoLangDefault() == 1) {
                SpannableStringBuilder str1 = new SpannableStringBuilder(heading1);
                // SPAN_EXCLUSIVE_INCLUSIVE makes the span grow over text appended at its end.
                // Because of that, everything later appended to str1 is also drawn in custom_font.
                str1.setSpan(new CustomTypefaceSpan("", custom_font), 0, heading1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                SpannableStringBuilder str11 = new SpannableStringBuilder(raagNameP);
                // raagNameP comes from the "RaagNameP" extra and must be non-null here.
                str11.setSpan(new CustomTypefaceSpan("", custom_font), 0, raagNameP.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // The last shabad id picks the label. For example, 100 or 142001 gets the Raag
                // label, while 52 or 5000 gets the Baani label.
                int k = Integer.valueOf(this.shabad_source_list.get(this.shabad_source_list.size() - 1));
                if (k >= 53 && (k <= 4904 || k > 142000)) {
                    SpannableStringBuilder str3 = str1.append("\n" + getResources().getString(R.string.Raag)).append(str11);
                    str3 = str3.append(", " + getResources().getString(R.string.Ang) + " " + pageLimit);
                    tvHead.setText(str3);
                } else {
                    SpannableStringBuilder str3 = str1.append("\n" + getResources().getString(R.string.Baani)).append(str11);
                    str3 = str3.append(", " + getResources().getString(R.string.Ang) + " " + pageLimit);
                    tvHead.setText(str3);
                }

            } else if (sPref.getinfoLangDefault() == 2) {
                SpannableStringBuilder str1 = new SpannableStringBuilder(heading1);
                str1.setSpan(new CustomTypefaceSpan("", hindi_font), 0, heading1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                SpannableStringBuilder str11 = new SpannableStringBuilder(raagNameP);
                str11.setSpan(new CustomTypefaceSpan("", hindi_font), 0, raagNameP.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                int k = Integer.valueOf(this.shabad_source_list.get(this.shabad_source_list.size() - 1));
                if (k >= 53 && (k <= 4904 || k > 142000)) {
                    SpannableStringBuilder str3 = str1.append("\n" + getResources().getString(R.string.RaagH)).append(str11);
                    str3 = str3.append(", " + getResources().getString(R.string.AngH1) + " " + pageLimit);
                    tvHead.setText(str3);
                } else {
                    SpannableStringBuilder str3 = str1.append("\n" + getResources().getString(R.string.BaaniH)).append(str11);
                    str3 = str3.append(", " + getResources().getString(R.string.AngH1) + " " + pageLimit);
                    tvHead.setText(str3);
                }

            } else {
                int k = Integer.valueOf(this.shabad_source_list.get(this.shabad_source_list.size() - 1));
                // Resets the typeface, since earlier calls may have left a styled one on the view.
                tvHead.setTypeface(null, Typeface.NORMAL);
                if (k >= 53 && (k <= 4904 || k > 142000))
                    tvHead.setText(heading + "\n" + getResources().getString(R.string.RaagE) + raagNameE + " ," + getResources().getString(R.string.AngE) + pageLimit);
                else
                    tvHead.setText(heading + "\n" + getResources().getString(R.string.BaaniE) + raagNameE + " ," + getResources().getString(R.string.AngE) + pageLimit);
            }

        } else if (writer_List) {

            // getDataById must return at least one row, because get(0) is read below.
            List<Writer_Details> list2 = new WriterDao(this).getDataById(writerId);
            if (sPref.getinfoLangDefault() == 1) {


                SpannableStringBuilder str1 = new SpannableStringBuilder(heading1);
                str1.setSpan(new CustomTypefaceSpan("", custom_font), 0, heading1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                SpannableStringBuilder str11 = new SpannableStringBuilder(list2.get(0).writer_akhar);
                str11.setSpan(new CustomTypefaceSpan("", custom_font), 0, list2.get(0).writer_akhar.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                // The concatenation turns str11 into a plain String and drops its own span. The
                // text still shows in custom_font only because str1's end-inclusive span grows
                // over it.
                SpannableStringBuilder str3 = str1.append("\n" + str11);
                tvHead.setText(str3);

            } else if (sPref.getinfoLangDefault() == 2) {


                SpannableStringBuilder str1 = new SpannableStringBuilder(heading1);
                str1.setSpan(new CustomTypefaceSpan("", hindi_font), 0, heading1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                SpannableStringBuilder str11 = new SpannableStringBuilder(list2.get(0).writer_akhar);
                str11.setSpan(new CustomTypefaceSpan("", hindi_font), 0, list2.get(0).writer_akhar.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                SpannableStringBuilder str3 = str1.append("\n" + str11);
                tvHead.setText(str3);

            } else {
                int k = Integer.valueOf(this.shabad_source_list.get(this.shabad_source_list.size() - 1));
                tvHead.setTypeface(null, Typeface.NORMAL);
                if (k >= 53 && (k <= 4904 || k > 142000))
                    tvHead.setText(heading + "\n" + list2.get(0).writer_english);
                else
                    tvHead.setText(heading + "\n" + list2.get(0).writer_english);
            }
        } else if (ragList) {
            // This branch needs a matching row from both the writer lookup and the raag lookup.
            List<Writer_Details> list2 = new WriterDao(this).getDataById(writerId);
            List<Raag_Details> list1 = new RagDao(this).getDataByRag(indexRagId);

            if (sPref.getinfoLangDefault() == 1) {
                SpannableStringBuilder str1 = new SpannableStringBuilder(heading1);
                str1.setSpan(new CustomTypefaceSpan("", custom_font), 0, heading1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                SpannableStringBuilder str11 = new SpannableStringBuilder(list1.get(0).getRaag_Akhar());
                str11.setSpan(new CustomTypefaceSpan("", custom_font), 0, list1.get(0).getRaag_Akhar().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                SpannableStringBuilder str2 = new SpannableStringBuilder(list2.get(0).getwriter_Akhar());
                str2.setSpan(new CustomTypefaceSpan("", custom_font), 0, list2.get(0).getwriter_Akhar().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                int k = Integer.valueOf(this.shabad_source_list.get(this.shabad_source_list.size() - 1));
                if (k >= 53 && (k <= 4904 || k > 142000)) {
                    // str2, the writer name, comes first. Its end-inclusive span carries its font
                    // over the raag, page and source heading appended after it.
                    SpannableStringBuilder str3 = str2.append(" ," + getResources().getString(R.string.Raag)).append(str11).append("\n" + getResources().getString(R.string.Ang) + " " + pageLimit + " ,").append(str1);
                    tvHead.setText(str3);
                } else {
                    SpannableStringBuilder str3 = str2.append(" ," + getResources().getString(R.string.Baani)).append(str11).append("\n" + getResources().getString(R.string.Ang) + " " + pageLimit + " ,").append(str1);
                    tvHead.setText(str3);
                }

            } else if (sPref.getinfoLangDefault() == 2) {
                SpannableStringBuilder str1 = new SpannableStringBuilder(heading1);
                str1.setSpan(new CustomTypefaceSpan("", hindi_font), 0, heading1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                SpannableStringBuilder str11 = new SpannableStringBuilder(list1.get(0).getRaag_Akhar());
                str11.setSpan(new CustomTypefaceSpan("", hindi_font), 0, list1.get(0).getRaag_Akhar().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                SpannableStringBuilder str2 = new SpannableStringBuilder(list2.get(0).getwriter_Akhar());
                str2.setSpan(new CustomTypefaceSpan("", hindi_font), 0, list2.get(0).getwriter_Akhar().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                int k = Integer.valueOf(this.shabad_source_list.get(this.shabad_source_list.size() - 1));
                if (k >= 53 && (k <= 4904 || k > 142000)) {
                    SpannableStringBuilder str3 = str2.append(" ," + getResources().getString(R.string.RaagH)).append(str11).append("\n" + getResources().getString(R.string.AngH1) + " " + pageLimit + " ,").append(str1);
                    tvHead.setText(str3);
                } else {
                    SpannableStringBuilder str3 = str2.append(" ," + getResources().getString(R.string.BaaniH)).append(str11).append("\n" + getResources().getString(R.string.AngH1) + " " + pageLimit + " ,").append(str1);
                    tvHead.setText(str3);
                }

            } else {
                int k = Integer.valueOf(this.shabad_source_list.get(this.shabad_source_list.size() - 1));
                tvHead.setTypeface(null, Typeface.NORMAL);
                if (k >= 53 && (k <= 4904 || k > 142000))
                    tvHead.setText(list2.get(0).writer_english + " ," + getResources().getString(R.string.RaagE) + list1.get(0).getRaag_English() + " \n" + getResources().getString(R.string.AngE) + pageLimit + " ," + heading);
                else
                    tvHead.setText(list2.get(0).writer_english + " ," + getResources().getString(R.string.BaaniE) + list1.get(0).getRaag_English() + " \n" + getResources().getString(R.string.AngE) + pageLimit + " ," + heading);
            }
        }


    }

    /**
     * getExtras() must be non-null, because every read below calls into the bundle. Missing keys
     * read as false, 0 or null. The DAO fields must be set before this runs.
     */
    private void getBundelData() {
        Intent it = getIntent();
        Bundle b = it.getExtras();
        new RagWriterDao(this);

        sourceList = b.getBoolean("Source");
        sourceId = b.getInt("sourceId");

        indexRagId = b.getInt("ragId");
        ragList = b.getBoolean("Raag");
        writerId = b.getInt("WriterId");
        s_line = b.getInt("sLine");
        e_line = b.getInt("eLine");
        writer_List = b.getBoolean("Writer");
        pageLimit = b.getString("PageLimit");
        raagNameE = b.getString("RaagNameE");
        raagNameP = b.getString("RaagNameP");


        Log.e(TAG, "SourceList is" + sourceList);
        Log.e(TAG, "RAagList is" + ragList);
        // When sourceId is outside 1 to 5, none of the queries runs and shabad_source_list keeps
        // its previous value.
        if (sourceList) {

            // The ids are passed to the DAOs as strings, so indexRagId 7 becomes "7".
            if (sourceId == 1)
                shabad_source_list = granthDao.getShabadsBy_Raag(indexRagId + "");
            else if (sourceId == 2)
                shabad_source_list = dasamGranthDao.getShabadsBy_Raag(indexRagId + "");
            else if (sourceId == 3)
                shabad_source_list = gurdaasDao.getShabadsBy_Raag(indexRagId + "");
            else if (sourceId == 4)
                shabad_source_list = nandDao.getShabadsBy_Raag(indexRagId + "");
            else if (sourceId == 5)
                shabad_source_list = uggardantiDao.getShabadsBy_Raag(indexRagId + "");

            // An empty or null result skips getDataforIndex, so list_Detail keeps whatever it held
            // before.
            if (this.shabad_source_list != null && shabad_source_list.size() > 0) {
                Log.e(TAG, "Size of ShabadList=== " + shabad_source_list.size());
                getDataforIndex();


            }

        } else if (ragList) {
            // s_line and e_line come from the "sLine" and "eLine" extras. Both read as 0 when
            // absent.
            if (sourceId == 1)
                shabad_source_list = granthDao.getShabadsBy_RaagWriter(s_line + "", e_line + "");
            else if (sourceId == 2)
                shabad_source_list = dasamGranthDao.getShabadsBy_RaagWriter(s_line + "", e_line + "");
            else if (sourceId == 3)
                shabad_source_list = gurdaasDao.getShabadsBy_RaagWriter(s_line + "", e_line + "");
            else if (sourceId == 4)
                shabad_source_list = nandDao.getShabadsBy_RaagWriter(s_line + "", e_line + "");
            else if (sourceId == 5)
                shabad_source_list = uggardantiDao.getShabadsBy_RaagWriter(s_line + "", e_line + "");

            if (shabad_source_list != null && shabad_source_list.size() > 0) {
                Log.e(TAG, "Size of ShabadList=== " + shabad_source_list.size());
                getDataforIndex();

            } else {
                Log.e(TAG, "List Is null");
            }
        } else if (writer_List) {

            if (sourceId == 1)
                shabad_source_list = granthDao.getShabadsByWriter(writerId + "");
            else if (sourceId == 2)
                shabad_source_list = dasamGranthDao.getShabadsByWriter(writerId + "");
            else if (sourceId == 3)
                shabad_source_list = gurdaasDao.getShabadsByWriter(writerId + "");
            else if (sourceId == 4)
                shabad_source_list = nandDao.getShabadsByWriter(writerId + "");
            else if (sourceId == 5)
                shabad_source_list = uggardantiDao.getShabadsByWriter(writerId + "");


            if (shabad_source_list != null && shabad_source_list.size() > 0) {
                Log.e(TAG, "Size of ShabadList=== " + shabad_source_list.size());
                getDataforIndex();

            } else {
                Log.e(TAG, "List Is null");
            }
        }

    }

    /**
     * list_Detail is replaced with an empty list first. It stays empty when sourceId is outside 1
     * to 5 or the shabad list is empty.
     */
    private void getDataforIndex() {
        list_Detail = new ArrayList<>();
        if (shabad_source_list != null && shabad_source_list.size() > 0) {
            if (sourceId == 1)
                list_Detail = granthDao.GetAkharByShabadList(shabad_source_list);
            else if (sourceId == 2)
                list_Detail = dasamGranthDao.GetAkharByShabadList(shabad_source_list);
            else if (sourceId == 3)
                list_Detail = gurdaasDao.GetAkharByShabadList(shabad_source_list);
            else if (sourceId == 4)
                list_Detail = nandDao.GetAkharByShabadList(shabad_source_list);
            else if (sourceId == 5)
                list_Detail = uggardantiDao.GetAkharByShabadList(shabad_source_list);

        }

    }

    @Override
    public void onRefresh() {

        // Shows the refresh indicator before the load starts. This matters when the refresh is
        // started from code and not by a swipe.
        refreshLayout.setRefreshing(true);
        new loadData().execute();
    }


    /**
     * true hides the frame and false shows it. Either way the top back-stack entry is popped.
     */
    public void SetFrameVisible(boolean Visible) {
        if (Visible) {
            frameLayout.setVisibility(View.GONE);
            getSupportFragmentManager().popBackStack();
        } else {
            frameLayout.setVisibility(View.VISIBLE);
            getSupportFragmentManager().popBackStack();
        }
    }


    public void setDrawerEnabled(boolean enabled) {
        // LOCK_MODE_LOCKED_CLOSED closes the drawer and blocks opening it by swipe. Hiding the
        // indicator also removes the toolbar button that would open it.
        int lockMode = enabled ? DrawerLayout.LOCK_MODE_UNLOCKED : DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
        drawerLayout.setDrawerLockMode(lockMode);
        drawerToggle.setDrawerIndicatorEnabled(enabled);
    }

    private ActionBarDrawerToggle setupDrawerToggle() {
        // NOTE: Make sure you pass in a valid toolbar reference.  ActionBarDrawToggle() does not require it
        return new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
    }

    private void AddListener() {

        drawerLayout.addDrawerListener(drawerToggle);
    }

    /**
     * drawerToggle must be assigned before AddListener, which registers that field with
     * drawerLayout.
     */
    public void SetupDrawer() {

        drawerToggle = setupDrawerToggle();

        AddListener();

        DrawerAdapter dAdapter = new DrawerAdapter(this);
        lv_drawer.setAdapter(dAdapter);
        dAdapter.notifyDataSetChanged();


        // Locks only the relSetting drawer closed, so it cannot be swiped open. Other drawers keep
        // their lock mode.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, relSetting);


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
     * setSupportActionBar must run before the getSupportActionBar calls, which otherwise can
     * return null.
     */
    public void SetupToolbar() {
        setSupportActionBar(toolbar);
        // The title is blank, so the toolbar shows no default title text.
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }
}
