package com.belvozo.igranthgurbanishare.Activities;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Path_Details;
import com.belvozo.igranthgurbanishare.Model.Path_Lyrics_Most;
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

/**
 * Activity that steps a cast through the lines of a Sundar Gutka path, a most-read path made of
 * segments, or a single shabad. The line lists are cached between calls, and txtCurrentShabad
 * shows the line being cast.
 */
public class Activity_bookmark extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private String TAG = "Activity_Bookmark";
    private int cast_pos,cast_path;
    private List<Ang_Details> list_castShare;
    private List<Path_Details> list_pathDetails;
    private List<Path_Lyrics_Most> list_sharePath;
    Typeface custom_font,font2,hindi_font;
    private PresentationService presentationService;
    private Common common;

    public static TextView txtCurrentShabad;
    BhaiGurdaasDao gurdasDao;
    DasamGranthDao dasamGranthDao;
    GranthDao granthDao;
    BhaiNandDao nandDao;
    UggardantiDao ugarDao;
    PathLyricsDao pathDao;
    SggsSettingPref sPref;
    CastPreference castPreference;

    // Moves the cast to the next line, handling the gutka, most-read and shabad cases.
    private void setCastNext() {

        // The gutka flag is checked first, so it takes precedence over the most-read flag.
        if (Constant.castDetails.getGutkaMsg()) {
            // Stepping through a Sundar Gutka path is refused while auto play is on.
            if(castPreference.getAutoPlay()) {
                Toast.makeText(this, "This Feature is not available in Sundar Gutka When Auto Play is Enable", Toast.LENGTH_SHORT).show();
                return;
            }
            String path_id = Constant.castDetails.getPath_Id();
            // The path lines are loaded only when nothing is cached yet.
            if(list_pathDetails == null || list_pathDetails.size() <= 0)
                list_pathDetails = pathDao.Getdata(path_id);

            if (list_pathDetails != null && list_pathDetails.size() > 0) {
                int lineId = Constant.castDetails.getLineID();
                for (int i = 0; i < list_pathDetails.size(); i++) {
                    if (list_pathDetails.get(i).getID() == lineId) {
                        cast_pos = i;
                        break;
                    }
                }
                if(cast_pos != -1) {

                    // Past the last line the cast wraps to the first: in a five-line path, index 4
                    // moves to index 0.
                    if (cast_pos == list_pathDetails.size() - 1)
                        cast_pos = 0;
                    else
                        cast_pos = cast_pos + 1;

                    Ang_Details castPath = new Ang_Details();
                    castPath.setGutkaMsg(true);
                    castPath.SetGurmukhi(list_pathDetails.get(cast_pos).getpathLyrics());
                    castPath.SetLIneID(list_pathDetails.get(cast_pos).getID());
                    castPath.setMostREad(false);
                    castPath.setWaheMSg(false);

                    Constant.castDetails = castPath;

                }
                // This check runs after the move, so the toast appears when the new line is the
                // last of the path.
                if(Constant.castDetails.getLineID() == list_pathDetails.get(list_pathDetails.size()-1).getID()){
                    Toast.makeText(this, "Last Line", Toast.LENGTH_SHORT).show();
                }

               // The ad view model is set only while online, with a media router present and a
               // presentation service attached.
               if(common.isNetworkConnected() && HomeActivity.mediaRouter != null) {
                   if (presentationService != null)
                       presentationService.setAdViewModel(true);
               }

                String currentLyrics = Constant.castDetails.getGurmukhi();
                int length = currentLyrics.length();
                SpannableStringBuilder SS = new SpannableStringBuilder(currentLyrics);
                // Each character gets its own span: numerals use font2 and all other characters
                // use custom_font.
                for (int i = 0; i < length; i++) {
                    if (MainPathActivity.IfNUmericOccur(currentLyrics.charAt(i))) {
                        SS.setSpan(new CustomTypefaceSpan("", font2), i, i + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    } else {
                        SS.setSpan(new CustomTypefaceSpan("", custom_font), i, i + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }

                }
                txtCurrentShabad.setText(SS);

                // The view's typeface follows the shabad-language preference.
                if (sPref.getShabadLangDefault()) {
                    txtCurrentShabad.setTypeface(custom_font);
                } else {
                    txtCurrentShabad.setTypeface(hindi_font);
                }

            }
        }

        else if(Constant.castDetails.getMostRead()){
            String path_id = Constant.castDetails.getPath_Id();
            Log.e(TAG, "PathId== " + path_id);
            if (list_sharePath != null && list_sharePath.size() > 0) {
                // Cached segments are kept only while they belong to the same path ID, compared
                // without regard to case.
                if (!path_id.equalsIgnoreCase(list_sharePath.get(0).getPathID())){
                    list_sharePath.clear();
                }
            }
            if(list_sharePath == null || list_sharePath.size() <= 0) {
                MostPathLyricsDao mdao = new MostPathLyricsDao(this);
                list_sharePath = mdao.Getdata(path_id);
                Log.e(TAG, "Length of list=== " + list_sharePath.size());
            }
            int lineId = Constant.castDetails.getLineID();
            Log.e(TAG, "Line ID shared=== " + lineId);
            for (int i = 0; i <= list_sharePath.size() - 1; i++) {
                int start = Integer.parseInt(list_sharePath.get(i).getStart());
                int end = Integer.parseInt(list_sharePath.get(i).getEnd());
                if (lineId >= start && lineId <= end) {
                    cast_path = i;
                    break;
                }
            }
            Log.e(TAG, "Path Index Shared=== " + cast_path);
            // If no segment contains the line, cast_path keeps its earlier value. The cached lines
            // then belong to another segment, so they are cleared and fetched again below.
            if (lineId >= Integer.parseInt(list_sharePath.get(cast_path).getStart()) && lineId <= Integer.parseInt(list_sharePath.get(cast_path).getEnd())) {

            } else {
                list_castShare.clear();
            }
            int source = list_sharePath.get(cast_path).getSource();
            String start = list_sharePath.get(cast_path).getStart();
            String end = list_sharePath.get(cast_path).getEnd();
            if (list_castShare == null || list_castShare.size() <= 0) {
                Log.e(TAG, "Getting List AGain");
                // Source codes 1 to 5 choose which granth's table the segment's lines are read
                // from. Any other code leaves the list as it was.
                if (source == 1)
                    list_castShare = granthDao.GetMostREad(start, end);
                else if (source == 2)
                    list_castShare = dasamGranthDao.GetMostREad(start, end);
                else if (source == 3)
                    list_castShare = gurdasDao.GetMostREad(start, end);
                else if (source == 4)
                    list_castShare = nandDao.GetMostREad(start, end);
                else if (source == 5)
                    list_castShare = ugarDao.GetMostREad(start, end);
            }
            // indexOf matches through Ang_Details equality. When that finds nothing, the line is
            // looked up by its line ID instead.
            cast_pos = list_castShare.indexOf(Constant.castDetails);
            if(cast_pos == -1) {
                for (int i = 0; i < list_castShare.size(); i++) {
                    if (list_castShare.get(i).getLineID() == lineId) {
                        cast_pos = i;
                        break;
                    }
                }
            }
            Log.e(TAG, "Cast Postition== " + cast_pos);
            Ang_Details obj_next = null;
            // At the last line of a segment the cast moves to the first line of the next segment.
            // At the last line of the final segment obj_next stays null, so the cast stays on the
            // current line.
            if (lineId == list_castShare.get(list_castShare.size() - 1).getLineID()) {
                //Last lyric of Path
                if (cast_path == list_sharePath.size() - 1) {
                    Toast.makeText(this, "Nitnem is Complete", Toast.LENGTH_SHORT).show();
                } else {
                    // The next segment starts from its first line.
                    cast_pos = 0;
                    cast_path = cast_path + 1;

                    source = list_sharePath.get(cast_path).getSource();
                    start = list_sharePath.get(cast_path).getStart();
                    end = list_sharePath.get(cast_path).getEnd();
                    Log.e(TAG, "Now the cast Path is " + cast_path);
                    if (source == 1)
                        list_castShare = granthDao.GetMostREad(start, end);
                    else if (source == 2)
                        list_castShare = dasamGranthDao.GetMostREad(start, end);
                    else if (source == 3)
                        list_castShare = gurdasDao.GetMostREad(start, end);
                    else if (source == 4)
                        list_castShare = nandDao.GetMostREad(start, end);
                    else if (source == 5)
                        list_castShare = ugarDao.GetMostREad(start, end);
                    obj_next = list_castShare.get(cast_pos);
                }

            } else {
                //Shabad me Last line nahi hai
                cast_pos = cast_pos + 1;
                obj_next = list_castShare.get(cast_pos);
            }
            if (obj_next != null) {
                Constant.castDetails = obj_next;
                // The fetched row is flagged as most-read and given the loaded path's ID. The next
                // call then takes this branch again and keeps the cached path list instead of
                // clearing it.
                Constant.castDetails.setMostREad(true);
                Constant.castDetails.setPath_Id(list_sharePath.get(0).getPathID());

                if(Constant.castDetails.getLineID() == list_castShare.get(list_castShare.size()-1).getLineID()){
                    Toast.makeText(this, "Last Line", Toast.LENGTH_SHORT).show();
                }

                 if(common.isNetworkConnected() && HomeActivity.mediaRouter != null) {
                     if (presentationService != null)
                         presentationService.setAdViewModel(true);
                 }
                txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                if (sPref.getShabadLangDefault()) {
                    txtCurrentShabad.setTypeface(custom_font);
                } else {
                    txtCurrentShabad.setTypeface(hindi_font);
                }
            }
        }

        else{
            int granth = Constant.castDetails.getGranthId();
            int  Shabad_Id = Constant.castDetails.getShabad_Id();
            // Cached shabad lines are reused only while the shabad ID matches. Otherwise they are
            // cleared and fetched again from the current granth.
            if (list_castShare != null && list_castShare.size() > 0) {
                int id = list_castShare.get(0).getShabad_Id();
                if (Shabad_Id == id) {
                    Log.e(TAG, "Same SHabad Id");
                } else {
                    Log.e(TAG, "Diffrent SHabad Id== " + Shabad_Id);
                    list_castShare.clear();
                }
            }
            if(list_castShare == null || list_castShare.size() <= 0) {
                Log.e(TAG,"Getting cast Share Shabad Data");
                if (granth == 1)
                    list_castShare = granthDao.GetdataByShabad("" + Shabad_Id);
                else if (granth == 2)
                    list_castShare = dasamGranthDao.GetdataByShabad("" + Shabad_Id);
                else if (granth == 3)
                    list_castShare = gurdasDao.GetdataByShabad("" + Shabad_Id);
                else if (granth == 4)
                    list_castShare = nandDao.GetdataByShabad("" + Shabad_Id);
                else if (granth == 5)
                    list_castShare = ugarDao.GetdataByShabad("" + Shabad_Id);
            }
            int lineId = Constant.castDetails.getLineID();
            cast_pos = list_castShare.indexOf(Constant.castDetails);
            if(cast_pos == -1) {
                for (int i = 0; i <= list_castShare.size() - 1; i++) {
                    if (list_castShare.get(i).getLineID() == lineId) {
                        cast_pos = i;
                        break;
                    }
                }
            }
            Log.e(TAG, "Cast Pos== " + cast_pos);
            Ang_Details obj_next = null;
            if (lineId == list_castShare.get(list_castShare.size() - 1).getLineID()) {
                Log.e(TAG,"Last line of Shabad");
                // At the end of a shabad the cast either restarts it or moves to the shabad with
                // the next ID in the same granth.
                if(castPreference.getRepeatShabad()) {
                    Log.e(TAG, "Repeat Same Shabad");
                    cast_pos = 0;
                    obj_next = list_castShare.get(cast_pos);
                }
                else{
                    Log.e(TAG,"Does not Repeat Same Shabad");
                    cast_pos = 0;
                    int shabadId=list_castShare.get(0).getShabad_Id();
                    shabadId++;
                    int granthId = list_castShare.get(0).getGranthId();
                    if (granthId == 1)
                        list_castShare = granthDao.GetdataByShabad("" + shabadId);
                    else if (granthId == 2)
                        list_castShare = dasamGranthDao.GetdataByShabad("" + shabadId);
                    else if (granthId == 3)
                        list_castShare = gurdasDao.GetdataByShabad("" + shabadId);
                    else if (granthId == 4)
                        list_castShare = nandDao.GetdataByShabad("" + shabadId);
                    else if (granthId == 5)
                        list_castShare = ugarDao.GetdataByShabad("" + shabadId);
                    if(list_castShare != null && list_castShare.size() > 0)
                        obj_next = list_castShare.get(0);

               }
            } else {
                cast_pos = cast_pos + 1;
                obj_next = list_castShare.get(cast_pos);
            }
            // This toast warns when the line just chosen is the last line of the shabad.
            if(obj_next.getLineID() == list_castShare.get(list_castShare.size()-1).getLineID()){
                Toast.makeText(this, "Last line of Shabad", Toast.LENGTH_SHORT).show();
            }
            Constant.castDetails = obj_next;

            if(common.isNetworkConnected() && HomeActivity.mediaRouter != null) {
                if (presentationService != null)
                    presentationService.setAdViewModel(true);
            }
            txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
            if (sPref.getShabadLangDefault())
                txtCurrentShabad.setTypeface(custom_font);
            else
                txtCurrentShabad.setTypeface(hindi_font);
        }
    }

}
