package com.belvozo.igranthgurbanishare.Activities;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Path_Details;
import com.belvozo.igranthgurbanishare.Model.Path_Lyrics_Most;
import com.belvozo.igranthgurbanishare.Utility.FavSettingPref;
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

/**
 * Activity state used to step a cast through lines: cached line lists, the DAOs for the five
 * sources, and the fonts and view that show the current line.
 */
public class Activity_Index_Home extends AppCompatActivity {

    Typeface custom_font, hindi_font;
    private Common common;
    Typeface font2;
    private String TAG = "Activity_Index_Home";
    private List<Ang_Details> list_castShare;
    private DasamGranthDao dasamGranthDao;
    private BhaiGurdaasDao gurdaasDao;
    private BhaiNandDao nandDao;
    private UggardantiDao uggardantiDao;
    FavSettingPref fPref;
    private GranthDao granthDao;
    public static TextView txtCurrentShabad;
    PresentationService presentationService;
    PathLyricsDao pathDao;
    private List<Path_Details> list_pathDetails;
    /**
     * cast_pos is an index into the current line list; cast_path is an index into list_sharePath.
     * Both persist between calls.
     */
    private int cast_pos, cast_path;

    private List<Path_Lyrics_Most> list_sharePath;
    private CastPreference castPreference;

    // Advances the cast to the next line for the Gutka, most-read or shabad case
    private void setCastNext() {
        if (Constant.castDetails.getGutkaMsg()) {
            if (castPreference.getAutoPlay()) {
                Toast.makeText(this, "This Feature is not available in Sundar Gutka When Auto Play is Enable", Toast.LENGTH_SHORT).show();
                return;
            }
            String pathId = Constant.castDetails.getPath_Id();
            // The path's lines are loaded only when the cache is empty; later calls reuse them.
            if (list_pathDetails == null || list_pathDetails.size() <= 0)
                list_pathDetails = pathDao.Getdata(pathId);
            if (list_pathDetails != null && list_pathDetails.size() > 0) {
                int lineID = Constant.castDetails.getLineID();
                // If no line matches, cast_pos keeps whatever an earlier call left in it.
                for (int i = 0; i < list_pathDetails.size(); i++) {
                    if (list_pathDetails.get(i).getID() == lineID) {
                        cast_pos = i;
                        break;
                    }
                }
                if (cast_pos != -1) {
                    // Wraps from the last line back to the first, e.g. with 5 lines, index 4
                    // becomes 0.
                    if (cast_pos == list_pathDetails.size() - 1) {
                        cast_pos = 0;
                    } else {
                        cast_pos = cast_pos + 1;
                    }
                    Ang_Details book = new Ang_Details();
                    book.setGutkaMsg(true);
                    book.SetGurmukhi(list_pathDetails.get(cast_pos).getpathLyrics());
                    book.SetLIneID(list_pathDetails.get(cast_pos).getID());
                    book.setMostREad(false);
                    book.setWaheMSg(false);
                    Constant.castDetails = book;
                }
                if (Constant.castDetails.getLineID() == (list_pathDetails.get(list_pathDetails.size() - 1).getID())) {
                    Toast.makeText(this, "Last Line", Toast.LENGTH_SHORT).show();
                }
                // The ad view model is touched only with a network connection, a media router and
                // a presentation service.
                if (common.isNetworkConnected()) {
                    if (HomeActivity.mediaRouter != null) {
                        if (presentationService != null) {
                            presentationService.setAdViewModel(true);
                        }
                    }
                }
                String GurmukhiSpan = Constant.castDetails.getGurmukhi();
                final int GurmukhiLength = GurmukhiSpan.length();
                final SpannableStringBuilder spanshb = new SpannableStringBuilder(GurmukhiSpan);
                // One span per character: characters for which IfNUmericOccur holds get font2, the
                // rest custom_font. A 40-character line gets 40 spans.
                for (int i = 0; i < GurmukhiLength; i++) {
                    if (IfNUmericOccur(GurmukhiSpan.charAt(i))) {
                        spanshb.setSpan(new CustomTypefaceSpan("", font2), i, i + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    } else {
                        spanshb.setSpan(new CustomTypefaceSpan("", custom_font), i, i + 1, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                }
                txtCurrentShabad.setText(spanshb);
                if (fPref.getShabadLangDefault()) {
                    txtCurrentShabad.setTypeface(custom_font);
                } else {
                    txtCurrentShabad.setTypeface(hindi_font);
                }
            }
        } else if (Constant.castDetails.getMostRead()) {
            if (castPreference.getAutoPlay()) {
                Toast.makeText(this, "This Feature is not available in Sundar Gutka When Auto Play is Enable", Toast.LENGTH_SHORT).show();
                return;
            }
            Ang_Details SearchShabD = null;
            String pathId = Constant.castDetails.getPath_Id();
            Log.e(TAG, "PathId== " + pathId);
            // A cached section list from another path is dropped so the block below reloads it for
            // pathId.
            if (list_sharePath != null && list_sharePath.size() > 0) {
                if (!pathId.equalsIgnoreCase(list_sharePath.get(0).getPathID())) {
                    list_sharePath.clear();
                }
            }

            if (list_sharePath == null || list_sharePath.size() <= 0) {
                MostPathLyricsDao pathDao = new MostPathLyricsDao(this);
                list_sharePath = pathDao.Getdata(pathId);
                Log.e(TAG, "Length of list=== " + list_sharePath.size());
            }
            int lineId = Constant.castDetails.getLineID();
            Log.e(TAG, "Line ID shared=== " + lineId);
            // Finds the section whose start..end range holds lineId, both ends inclusive. With
            // sections 1-10 and 11-25, lineId 12 gives cast_path 1. If none matches, cast_path
            // keeps its earlier value. Non-numeric bounds throw NumberFormatException.
            for (int i = 0; i <= list_sharePath.size() - 1; i++) {
                String start = list_sharePath.get(i).getStart();
                String end = list_sharePath.get(i).getEnd();
                int start_line = Integer.parseInt(start);
                int end_line = Integer.parseInt(end);
                if (lineId >= start_line && lineId <= end_line) {
                    cast_path = i;
                    break;
                }
            }

            Log.e(TAG, "Path Index Shared=== " + cast_path);
            // If the line is outside the chosen section, the cached lines are dropped so they are
            // fetched for that section below.
            if (lineId < Integer.parseInt(list_sharePath.get(cast_path).getStart()) || lineId > Integer.parseInt(list_sharePath.get(cast_path).getEnd())) {
                list_castShare.clear();
            }

            int source = list_sharePath.get(cast_path).getSource();
            String start = list_sharePath.get(cast_path).getStart();
            String end = list_sharePath.get(cast_path).getEnd();
            if (list_castShare == null || (list_castShare.size() <= 0)) {
                Log.e(TAG, "Getting List AGain");
                // Source codes 1 to 5 pick the DAO. Any other value leaves list_castShare as it
                // was.
                if (source == 1) {
                    list_castShare = granthDao.GetMostREad(start, end);
                } else if (source == 2) {
                    list_castShare = dasamGranthDao.GetMostREad(start, end);
                } else if (source == 3) {
                    list_castShare = gurdaasDao.GetMostREad(start, end);
                } else if (source == 4) {
                    list_castShare = nandDao.GetMostREad(start, end);
                } else if (source == 5) {
                    list_castShare = uggardantiDao.GetMostREad(start, end);
                }
            }

            // indexOf depends on Ang_Details equality; the loop below falls back to matching by
            // line ID.
            cast_pos = list_castShare.indexOf(Constant.castDetails);
            if (cast_pos == -1) {
                for (int i = 0; i < list_castShare.size(); i++) {
                    if (list_castShare.get(i).getLineID() == lineId) {
                        cast_pos = i;
                        break;
                    }
                }
            }
            Log.e(TAG, "Cast Postition== " + cast_pos);
            // At the end of a section, either the whole path is done or play moves to the first
            // line of the next section. In the done case SearchShabD stays null, so castDetails
            // and the shown text are left unchanged.
            if (lineId == list_castShare.get(list_castShare.size() - 1).getLineID()) {
                if (cast_path == list_sharePath.size() - 1) {
                    Toast.makeText(this, "Nitnem is Complete", Toast.LENGTH_SHORT).show();
                } else {
                    cast_pos = 0;
                    cast_path = cast_path + 1;
                    int curr_source = list_sharePath.get(cast_path).getSource();
                    String curr_start = list_sharePath.get(cast_path).getStart();
                    String curr_end = list_sharePath.get(cast_path).getEnd();
                    Log.e(TAG, "Now the cast Path is " + cast_path);
                    if (curr_source == 1) {
                        list_castShare = granthDao.GetMostREad(curr_start, curr_end);
                    } else if (curr_source == 2) {
                        list_castShare = dasamGranthDao.GetMostREad(curr_start, curr_end);
                    } else if (curr_source == 3) {
                        list_castShare = gurdaasDao.GetMostREad(curr_start, curr_end);
                    } else if (curr_source == 4) {
                        list_castShare = nandDao.GetMostREad(curr_start, curr_end);
                    } else if (curr_source == 5) {
                        list_castShare = uggardantiDao.GetMostREad(curr_start, curr_end);
                    }
                    SearchShabD = list_castShare.get(cast_pos);

                }

            } else {
                // An unmatched line (cast_pos -1) becomes index 0 here.
                cast_pos = cast_pos + 1;
                SearchShabD = list_castShare.get(cast_pos);
            }
            if (SearchShabD != null) {
                Constant.castDetails = SearchShabD;
                // The flag and path ID are set on the new entry so the next call takes this branch
                // again. The ID passes the path check against list_sharePath.
                Constant.castDetails.setMostREad(true);
                Constant.castDetails.setPath_Id(list_sharePath.get(0).getPathID());
                if (Constant.castDetails.getLineID() == list_castShare.get(list_castShare.size() - 1).getLineID()) {
                    Toast.makeText(this, "Last Line", Toast.LENGTH_SHORT).show();
                }
                if (common.isNetworkConnected()) {
                    if (HomeActivity.mediaRouter != null) {
                        if (presentationService != null) {
                            presentationService.setAdViewModel(true);
                        }
                    }
                }
                txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                if (fPref.getShabadLangDefault()) {
                    txtCurrentShabad.setTypeface(custom_font);
                } else {
                    txtCurrentShabad.setTypeface(hindi_font);
                }
            }
        } else {
            // Shabad branch: steps through the lines of one shabad, then on to the next shabad.
            Ang_Details SearchShabD = null;
            int granth_id = Constant.castDetails.getGranthId();
            int shabadId = Constant.castDetails.getShabad_Id();
            // Cached lines are kept only while the first entry's shabad ID equals the current one.
            if (list_castShare != null && list_castShare.size() > 0) {
                int previous_shabadId = list_castShare.get(0).getShabad_Id();
                if (shabadId == previous_shabadId) {
                    Log.e(TAG, "Same SHabad Id");
                } else {
                    Log.e(TAG, "Diffrent SHabad Id== " + shabadId);
                    list_castShare.clear();
                }
            }
            if (list_castShare == null || list_castShare.size() <= 0) {
                Log.e(TAG, "Getting cast Share Shabad Data");
                // Granth IDs 1 to 5 pick the DAO, in the same order as the source codes above.
                if (granth_id == 1) {
                    list_castShare = granthDao.GetdataByShabad("" + shabadId);
                } else if (granth_id == 2) {
                    list_castShare = dasamGranthDao.GetdataByShabad("" + shabadId);
                } else if (granth_id == 3) {
                    list_castShare = gurdaasDao.GetdataByShabad("" + shabadId);
                } else if (granth_id == 4) {
                    list_castShare = nandDao.GetdataByShabad("" + shabadId);
                } else if (granth_id == 5) {
                    list_castShare = uggardantiDao.GetdataByShabad("" + shabadId);
                }

            }
            int lineId = Constant.castDetails.getLineID();
            cast_pos = list_castShare.indexOf(Constant.castDetails);
            if (cast_pos == -1) {
                for (int i = 0; i <= list_castShare.size() - 1; i++) {
                    if (list_castShare.get(i).getLineID() == lineId) {
                        cast_pos = i;
                        break;
                    }
                }
            }

            Log.e(TAG, "Cast Pos== " + cast_pos);
            // On the last line the repeat setting decides the next step. It either restarts this
            // shabad or loads the next shabad ID from the same granth, e.g. 120 then 121.
            if (lineId == list_castShare.get(list_castShare.size() - 1).getLineID()) {
                Log.e(TAG, "Last line of Shabad");
                if (castPreference.getRepeatShabad()) {
                    Log.e(TAG, "Repeat Same Shabad");
                    cast_pos = 0;
                    SearchShabD = list_castShare.get(cast_pos);
                } else {
                    Log.e(TAG, "Does not Repeat Same Shabad");
                    cast_pos = 0;
                    int currShabadId = list_castShare.get(0).getShabad_Id();
                    int curragth_Id = list_castShare.get(0).getGranthId();
                    currShabadId = currShabadId + 1;
                    if (curragth_Id == 1) {
                        list_castShare = granthDao.GetdataByShabad("" + currShabadId);
                    } else if (curragth_Id == 2) {
                        list_castShare = dasamGranthDao.GetdataByShabad("" + currShabadId);
                    } else if (curragth_Id == 3) {
                        list_castShare = gurdaasDao.GetdataByShabad("" + currShabadId);
                    } else if (curragth_Id == 4) {
                        list_castShare = nandDao.GetdataByShabad("" + currShabadId);
                    } else if (curragth_Id == 5) {
                        list_castShare = uggardantiDao.GetdataByShabad("" + currShabadId);
                    }
                    // If the next shabad returns no lines, SearchShabD stays null. castDetails is
                    // then unchanged and the same line is shown again.
                    if (list_castShare != null && list_castShare.size() > 0)
                        SearchShabD = list_castShare.get(0);
                }
            } else {
                cast_pos = cast_pos + 1;
                SearchShabD = list_castShare.get(cast_pos);
            }
            // The toast appears on arriving at the last line, before the next call wraps or moves
            // on.
            if (SearchShabD != null && SearchShabD.getLineID() == list_castShare.get(list_castShare.size() - 1).getLineID()) {
                Toast.makeText(this, "Last line of Shabad", Toast.LENGTH_SHORT).show();
            }
            if (SearchShabD != null) {
                Constant.castDetails = SearchShabD;
            }
            if (common.isNetworkConnected()) {
                if (HomeActivity.mediaRouter != null) {
                    if (presentationService != null) {
                        presentationService.setAdViewModel(true);
                    }
                }
            }
            // This runs even when SearchShabD is null, so the current line is redrawn unchanged.
            txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
            if (fPref.getShabadLangDefault()) {
                txtCurrentShabad.setTypeface(custom_font);
            } else {
                txtCurrentShabad.setTypeface(hindi_font);
            }
        }
    }
}
