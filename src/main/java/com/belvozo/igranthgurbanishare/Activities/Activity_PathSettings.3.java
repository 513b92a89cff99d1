package com.belvozo.igranthgurbanishare.Activities;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Path_Details;
import com.belvozo.igranthgurbanishare.Model.Path_Lyrics_Most;
import com.belvozo.igranthgurbanishare.Utility.OnStartDragListener;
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
import java.util.List;

public class Activity_PathSettings extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener,
        OnStartDragListener {
    public static TextView txtCurrentShabad;
    String TAG = "Activity_PathSettings";
    PathLyricsDao pathDao;
    Typeface custom_font, hindi_font, font2;
    private PresentationService presentationService;
    SggsSettingPref sPref;
    Common common;
    private CastPreference castPreference;
    private List<Path_Details> list_pathDetails;
    private List<Path_Lyrics_Most> list_sharePath;
    /**
     * These indexes persist between calls. When a search finds no match, the value from the
     * previous call is kept.
     */
    private int cast_pos, cast_path;
    private GranthDao granthDao;
    private DasamGranthDao dasamGranthDao;
    private BhaiNandDao nandDao;
    private UggardantiDao uggardantiDao;
    private BhaiGurdaasDao gurdaasDao;
    private List<Ang_Details> list_castShare;

    /**
     * Advances the cast to the next line. The branch is picked by flags on the shared
     * Constant.castDetails: Sundar Gutka, Most Read, or otherwise a single shabad. Each branch
     * sets the same flag on the new details, so the next call takes the same branch again.
     */
    private void setCastNext()   // SetCast for Next Button
    {


        // Stepping through Sundar Gutka lines by hand is refused while Auto Play is on.
        if (Constant.castDetails.getGutkaMsg()) {
            if (castPreference.getAutoPlay()) {
                Toast.makeText(Activity_PathSettings.this, "This Feature is not available in Sundar Gutka When Auto Play is Enable", Toast.LENGTH_SHORT).show();
            } else {
                String sourcePath = Constant.castDetails.getPath_Id();

                // The path lines are loaded only when the cached list is empty. After that, the
                // list is reused on every later call.
                if (list_pathDetails == null || list_pathDetails.size() <= 0) {
                    list_pathDetails = pathDao.Getdata(sourcePath);
                }
                if (list_pathDetails != null && list_pathDetails.size() > 0) {
                    int line = Constant.castDetails.getLineID();
                    // Find the position of the current line by its ID.
                    for (int i = 0; i < list_pathDetails.size(); i++) {
                        if (list_pathDetails.get(i).getID() == line) {
                            cast_pos = i;
                            break;
                        }
                    }

                    if (cast_pos != -1) {
                        // Wrap from the last line back to the first. For example, with 10 lines,
                        // position 9 becomes 0.
                        if (cast_pos == list_pathDetails.size() - 1) {
                            cast_pos = 0;

                        } else {
                            cast_pos = cast_pos + 1;
                        }
                        // A fresh Ang_Details replaces the shared cast details, with the Gutka
                        // flag set so the next call comes back to this branch.
                        Ang_Details details = new Ang_Details();
                        details.setGutkaMsg(true);
                        details.SetGurmukhi(list_pathDetails.get(cast_pos).getpathLyrics());
                        details.SetLIneID(list_pathDetails.get(cast_pos).getID());
                        details.setMostREad(false);
                        details.setWaheMSg(false);
                        Constant.castDetails = details;
                    }

                    if (Constant.castDetails.getLineID() == list_pathDetails.get(list_pathDetails.size() - 1).getID()) {
                        Toast.makeText(Activity_PathSettings.this, "Last Line", Toast.LENGTH_SHORT).show();
                    }

                    // The presentation is refreshed only when the network is up and a media router
                    // exists.
                    if (common.isNetworkConnected() && HomeActivity.mediaRouter != null) {
                        if (presentationService != null) {
                            presentationService.setAdViewModel(true);
                        }
                    }

                    String nitnemLIne = Constant.castDetails.getGurmukhi();


                    // Each character gets its own span. Digits use font2 and every other character
                    // uses custom_font.
                    int n = nitnemLIne.length();
                    SpannableStringBuilder VeryLowText = new SpannableStringBuilder(nitnemLIne);
                    for (int j = 0; j < n; j++) {
                        if (MainPathActivity.IfNUmericOccur(nitnemLIne.charAt(j)))
                            VeryLowText.setSpan(new CustomTypefaceSpan("", font2), j, j + 1,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                        else
                            VeryLowText.setSpan(new CustomTypefaceSpan("", custom_font), j, j + 1,
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }

                    txtCurrentShabad.setText(VeryLowText);

                    // The view typeface follows the language preference. The per-character spans
                    // above are applied on top of it.
                    if (sPref.getShabadLangDefault())
                        txtCurrentShabad.setTypeface(custom_font);
                    else
                        txtCurrentShabad.setTypeface(hindi_font);
                }
            }

        } else if (Constant.castDetails.getMostRead())  // Cast Details from List Most Read
        {
            String sourcePath = Constant.castDetails.getPath_Id();
            Log.e(TAG, "PathId== " + sourcePath);
            // The cached path ranges are kept only while their first entry has the same path ID,
            // compared ignoring case. Otherwise they are cleared and reloaded below.
            if (list_sharePath != null && list_sharePath.size() > 0) {
                if (sourcePath.equalsIgnoreCase(list_sharePath.get(0).getPathID())) {
                } else list_sharePath.clear();

            }
            if (list_sharePath == null || list_sharePath.size() <= 0) {
                MostPathLyricsDao pdao = new MostPathLyricsDao(this);
                list_sharePath = pdao.Getdata(sourcePath);
                Log.e(TAG, "Length of list=== " + list_sharePath.size());
            }

            int line = Constant.castDetails.getLineID();
            Log.e(TAG, "Line ID shared=== " + line);

            // Find the range whose start and end, both inclusive, contain the current line. Start
            // and end are stored as strings, so a non-numeric value throws NumberFormatException.
            for (int i = 0; i <= list_sharePath.size() - 1; i++) {
                int start = Integer.parseInt(list_sharePath.get(i).getStart());
                int end = Integer.parseInt(list_sharePath.get(i).getEnd());
                if (line >= start && line <= end) {
                    cast_path = i;
                    break;
                }
            }
            Log.e(TAG, "Path Index Shared=== " + cast_path);


            // If the line lies outside the chosen range, the cached lines belong to another range,
            // so they are cleared to force a reload.
            if (line < Integer.parseInt(list_sharePath.get(cast_path).getStart()) || line > Integer.parseInt(list_sharePath.get(cast_path).getEnd())) {
                list_castShare.clear();
            }
            int source = list_sharePath.get(cast_path).getSource();
            String start = list_sharePath.get(cast_path).getStart();
            String end = list_sharePath.get(cast_path).getEnd();


            // Source codes 1 to 5 select the DAO. Any other code leaves list_castShare as it was.
            if (list_castShare == null || list_castShare.size() <= 0) {
                Log.e(TAG, "Getting List AGain");
                if (source == 1)
                    list_castShare = granthDao.GetMostREad(start, end);
                else if (source == 2)
                    list_castShare = dasamGranthDao.GetMostREad(start, end);
                else if (source == 3)
                    list_castShare = gurdaasDao.GetMostREad(start, end);
                else if (source == 4)
                    list_castShare = nandDao.GetMostREad(start, end);
                else if (source == 5)
                    list_castShare = uggardantiDao.GetMostREad(start, end);
            }

            // indexOf relies on Ang_Details.equals. If that finds nothing, fall back to matching
            // by line ID.
            cast_pos = list_castShare.indexOf(Constant.castDetails);

            if (cast_pos == -1) {
                for (int k = 0; k < list_castShare.size(); k++) {
                    if (list_castShare.get(k).getLineID() == line) {
                        cast_pos = k;
                        break;
                    }

                }
            }

            Log.e(TAG, "Cast Postition== " + cast_pos);
            Ang_Details details = null;
            // At the last line of the current range, either the whole list is finished or the cast
            // moves to the first line of the next range.
            if (line == list_castShare.get(list_castShare.size() - 1).getLineID()) {
                if (cast_path == list_sharePath.size() - 1) // last path of the list
                {
                    // details stays null here, so the cast line and the text view are left
                    // unchanged.
                    Toast.makeText(Activity_PathSettings.this, "Nitnem is Complete", Toast.LENGTH_SHORT).show();

                } else {
                    cast_pos = 0;
                    cast_path = cast_path + 1;
                    int source1 = list_sharePath.get(cast_path).getSource();
                    String start1 = list_sharePath.get(cast_path).getStart();
                    String end1 = list_sharePath.get(cast_path).getEnd();
                    Log.e(TAG, "Now the cast Path is " + cast_path);
                    if (source1 == 1)
                        list_castShare = granthDao.GetMostREad(start1, end1);
                    else if (source1 == 2)
                        list_castShare = dasamGranthDao.GetMostREad(start1, end1);
                    else if (source1 == 3)
                        list_castShare = gurdaasDao.GetMostREad(start1, end1);
                    else if (source1 == 4)
                        list_castShare = nandDao.GetMostREad(start1, end1);
                    else if (source1 == 5)
                        list_castShare = uggardantiDao.GetMostREad(start1, end1);
                    details = list_castShare.get(cast_pos);
                }
            } else {
                // Not at the end of the range, so step to the following line.
                cast_pos = cast_pos + 1;
                details = list_castShare.get(cast_pos);
            }


            if (details != null) {
                Constant.castDetails = details;
                // These flags are reapplied because details comes straight from a DAO list. The
                // path ID of the first range is what the cache check above compares on the next
                // call.
                Constant.castDetails.setMostREad(true);
                Constant.castDetails.setPath_Id(list_sharePath.get(0).getPathID());
                if (Constant.castDetails.getLineID() == list_castShare.get(list_castShare.size() - 1).getLineID()) {
                    Toast.makeText(Activity_PathSettings.this, "Last Line", Toast.LENGTH_SHORT).show();
                }

                if (common.isNetworkConnected() && HomeActivity.mediaRouter != null) {
                    if (presentationService != null) {
                        presentationService.setAdViewModel(true);
                    }
                }

                txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                if (sPref.getShabadLangDefault())
                    txtCurrentShabad.setTypeface(custom_font);
                else
                    txtCurrentShabad.setTypeface(hindi_font);
            }
        } else   // Cast Details from Shabad ID
        {
            // The shabad lines are reused while their first entry has the same shabad ID.
            // Otherwise they are cleared and fetched again by granth.
            int granth_id = Constant.castDetails.getGranthId();
            int shabad_id = Constant.castDetails.getShabad_Id();
            if (list_castShare != null && list_castShare.size() > 0) {
                if (shabad_id == list_castShare.get(0).getShabad_Id()) {
                    Log.e(TAG, "Same SHabad Id");
                } else {
                    Log.e(TAG, "Diffrent SHabad Id== " + shabad_id);
                    list_castShare.clear();
                }
            }

            if (list_castShare == null || list_castShare.size() <= 0) {
                Log.e(TAG, "Getting cast Share Shabad Data");
                if (granth_id == 1)
                    list_castShare = granthDao.GetdataByShabad("" + shabad_id);
                else if (granth_id == 2)
                    list_castShare = dasamGranthDao.GetdataByShabad("" + shabad_id);
                else if (granth_id == 3)
                    list_castShare = gurdaasDao.GetdataByShabad("" + shabad_id);
                else if (granth_id == 4)
                    list_castShare = nandDao.GetdataByShabad("" + shabad_id);
                else if (granth_id == 5)
                    list_castShare = uggardantiDao.GetdataByShabad("" + shabad_id);
            }
            int line_id = Constant.castDetails.getLineID();
            cast_pos = list_castShare.indexOf(Constant.castDetails);


            if (cast_pos == -1) {
                for (int z = 0; z <= list_castShare.size() - 1; z++) {
                    if (list_castShare.get(z).getLineID() == line_id) {
                        cast_pos = z;
                        break;
                    }
                }
            }

            Log.e(TAG, "Cast Pos== " + cast_pos);
            Ang_Details details = null;
            if (line_id == list_castShare.get(list_castShare.size() - 1).getLineID()) // Last LIne of Shabad
            {
                Log.e(TAG, "Last line of Shabad");
                // With Repeat Shabad on, the last line loops back to the first line of the same
                // shabad.
                if (castPreference.getRepeatShabad())   // repeat the shabad again
                {
                    Log.e(TAG, "Repeat Same Shabad");
                    cast_pos = 0;
                    details = list_castShare.get(cast_pos);
                } else // go next shabad
                {
                    Log.e(TAG, "Does not Repeat Same Shabad");
                    cast_pos = 0;
                    // The next shabad is taken as the current shabad ID plus one, in the same
                    // granth. If that lookup returns nothing, details stays null.
                    int shabad_ID = list_castShare.get(0).getShabad_Id() + 1;
                    int granth_Id = list_castShare.get(0).getGranthId();
                    if (granth_Id == 1)
                        list_castShare = granthDao.GetdataByShabad("" + shabad_ID);

                    else if (granth_Id == 2)
                        list_castShare = dasamGranthDao.GetdataByShabad("" + shabad_ID);
                    else if (granth_Id == 3)
                        list_castShare = gurdaasDao.GetdataByShabad("" + shabad_ID);
                    else if (granth_Id == 4)
                        list_castShare = nandDao.GetdataByShabad("" + shabad_ID);
                    else if (granth_Id == 5)
                        list_castShare = uggardantiDao.GetdataByShabad("" + shabad_ID);

                    if (list_castShare != null && list_castShare.size() > 0) {
                        details = list_castShare.get(0);
                    }

                }

            } else // if not last line of shabad then increment line pos
            {
                // Not the last line, so move one position forward.
                cast_pos = cast_pos + 1;
                details = list_castShare.get(cast_pos);
            }

            // Warn when the newly chosen line is the last one in its shabad.
            if (details.getLineID() == list_castShare.get(list_castShare.size() - 1).getLineID())
                Toast.makeText(Activity_PathSettings.this, "Last line of Shabad", Toast.LENGTH_SHORT).show();

            // Store the chosen line as the shared cast details and show it in the current-shabad
            // text view.
            Constant.castDetails = details;
            if (common.isNetworkConnected() && HomeActivity.mediaRouter != null) {
                if (presentationService != null) {
                    presentationService.setAdViewModel(true);
                }
            }

            txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
            if (sPref.getShabadLangDefault())
                txtCurrentShabad.setTypeface(custom_font);
            else
                txtCurrentShabad.setTypeface(hindi_font);
        }

    }

}
