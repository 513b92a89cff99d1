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

public class Activity_Index_ShabdList extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    PathLyricsDao pathDao;
    private List<Path_Details> list_pathDetails;
    /**
     * cast_pos indexes the currently loaded line list. cast_path indexes list_sharePath.
     */
    private int cast_pos, cast_path;
    private List<Ang_Details> list_castShare;
    private CastPreference castPreference;
    SggsSettingPref sPref;
    String TAG = "Activity_PAthList";
    Typeface custom_font, font2, hindi_font;
    Common common;
    private GranthDao granthDao;
    private DasamGranthDao dasamGranthDao;
    private BhaiGurdaasDao gurdaasDao;
    private BhaiNandDao nandDao;
    private UggardantiDao uggardantiDao;
    private List<Path_Lyrics_Most> list_sharePath;
    private PresentationService presentationService;

    /**
     * Static, so the cast text view is shared with code outside this activity.
     */
    public static TextView txtCurrentShabad;

    // Moves the cast display to the next line of the current gutka path, most-read path or shabad.
    private void setCastNext() {

        // The gutka flag is checked before the most-read flag, so gutka wins when both are set.
        // Everything else is treated as a single shabad.
        if (Constant.castDetails.getGutkaMsg()) {

            // Stepping through a gutka path is refused while auto play is on.
            if (castPreference.getAutoPlay()) {
                Toast.makeText(this, "This Feature is not available in Sundar Gutka When Auto Play is Enable", Toast.LENGTH_SHORT).show();
            } else {
                String pathId = Constant.castDetails.getPath_Id();

                // Gutka lines are fetched only while the cached list is empty, so later calls
                // reuse it.
                if (list_pathDetails == null || list_pathDetails.size() <= 0) {

                    list_pathDetails = pathDao.Getdata(pathId);
                }
                if (list_pathDetails != null && list_pathDetails.size() > 0) {
                    int line = Constant.castDetails.getLineID();

                    for (int i = 0; i < list_pathDetails.size(); i++) {

                        if (list_pathDetails.get(i).getID() == line) {
                            cast_pos = i;
                            break;


                        }


                    }
                    if (cast_pos != -1) {

                        // Wraps from the last line back to the first, for example size 10 with
                        // index 9 becomes index 0.
                        if (cast_pos == list_pathDetails.size() - 1) {
                            cast_pos = 0;

                        } else {
                            cast_pos = cast_pos + 1;

                        }


                        // Gutka flag is true and the other two flags are false, so the next call
                        // takes the gutka branch again.
                        Ang_Details details = new Ang_Details();
                        details.setGutkaMsg(true);
                        details.SetGurmukhi(list_pathDetails.get(cast_pos).getpathLyrics());
                        details.SetLIneID(list_pathDetails.get(cast_pos).getID());
                        details.setMostREad(false);
                        details.setWaheMSg(false);


                        Constant.castDetails = details;


                    }


                    // Reads the line ID after castDetails has been replaced, so "Last Line"
                    // appears when the newly cast line is the final one.
                    int line_id = Constant.castDetails.getLineID();
                    if (line_id == list_pathDetails.get(list_pathDetails.size() - 1).getID()) {
                        Toast.makeText(this, "Last Line", Toast.LENGTH_SHORT).show();

                    }

                    // The ad view model is set only when there is a network connection, a media
                    // route and a bound presentation service.
                    if (common.isNetworkConnected()) {


                        if (HomeActivity.mediaRouter != null) {

                            if (presentationService != null) {

                                presentationService.setAdViewModel(true);

                            }
                        }
                    }

                    String gurmText;
                    gurmText = Constant.castDetails.getGurmukhi();
                    String gurbaniFname = gurmText;

                    // Each character gets its own span, so digits and letters can use different
                    // typefaces.
                    int ltrCnt = gurbaniFname.length();
                    SpannableStringBuilder SS1 = new SpannableStringBuilder(gurbaniFname);

                    // Digits get the numeral font, everything else the Gurmukhi font
                    for (int j = 0; j < ltrCnt; j++) {
                        if (MainPathActivity.IfNUmericOccur(gurbaniFname.charAt(j))) {
                            SS1.setSpan(new CustomTypefaceSpan("", font2), j, j + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        } else {
                            SS1.setSpan(new CustomTypefaceSpan("", custom_font), j, j + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }



                    }
                    txtCurrentShabad.setText(SS1);
                    // The shabad language preference chooses the base typeface of the view.
                    if (sPref.getShabadLangDefault()) {


                        txtCurrentShabad.setTypeface(custom_font);
                    }else {
                        txtCurrentShabad.setTypeface(hindi_font);

                    }
                }
            }

        } else if (Constant.castDetails.getMostRead()) {

            String pathId = Constant.castDetails.getPath_Id();
            Log.e(TAG, "PathId== "+pathId );
            // Discards the cached most-read segments when they belong to a different path ID. The
            // comparison ignores case.
            if (list_sharePath!=null&&list_sharePath.size()>0){
                if(!pathId.equalsIgnoreCase(list_sharePath.get(0).getPathID())){
                    list_sharePath.clear();
                }
            }
            if (list_sharePath == null || list_sharePath.size() <= 0) {

                MostPathLyricsDao lyricsDao = new MostPathLyricsDao(this);
                list_sharePath = lyricsDao.Getdata(pathId);
                Log.e(TAG, "Length of list=== "+list_sharePath.size());
            }

            int currentLine = Constant.castDetails.getLineID();
            Log.e(TAG, "Line ID shared=== "+currentLine);
            // Finds which most-read segment contains the current line, using its start and end
            // line numbers inclusively. Start and end are stored as strings and parsed here. If no
            // range matches, cast_path keeps the value from the previous call.
            for (int j = 0; j <= list_sharePath.size() - 1; j++) {

                int markStart = Integer.parseInt(list_sharePath.get(j).getStart());
                int markEnd = Integer.parseInt(list_sharePath.get(j).getEnd());
                if (currentLine >= markStart && currentLine <= markEnd) {
                    cast_path = j;
                    break;

                }
            }

            Log.e(TAG, "Path Index Shared=== "+cast_path);
            // When the current line lies outside the chosen segment, the cached segment lines are
            // dropped so they are fetched again below.
            if (currentLine < Integer.parseInt(list_sharePath.get(cast_path).getStart()) || currentLine > Integer.parseInt(list_sharePath.get(cast_path).getEnd())) {
                list_castShare.clear();

            }
            int source = list_sharePath.get(cast_path).getSource();
            String startLine = list_sharePath.get(cast_path).getStart();
            String endLine = list_sharePath.get(cast_path).getEnd();

            if (list_castShare == null || list_castShare.size() <= 0) {
                Log.e(TAG, "Getting List AGain");

                // Sources 1 to 5 each select their own DAO. Any other value leaves the list as it
                // was.
                if (source == 1) {


                    list_castShare = granthDao.GetMostREad(startLine, endLine);
                } else if (source == 2) {

                    list_castShare = dasamGranthDao.GetMostREad(startLine, endLine);
                } else if (source == 3) {

                    list_castShare = gurdaasDao.GetMostREad(startLine, endLine);
                } else if (source == 4) {

                    list_castShare = nandDao.GetMostREad(startLine, endLine);
                } else if (source == 5) {

                    list_castShare = uggardantiDao.GetMostREad(startLine, endLine);
                }


            }
            // Looks the line up by Ang_Details equality first, then falls back to matching the
            // line ID.
            cast_pos = list_castShare.indexOf(Constant.castDetails);
            if (cast_pos == -1) {
                for (int i = 0; i < list_castShare.size(); i++) {

                    if (list_castShare.get(i).getLineID() == currentLine) {
                        cast_pos = i;
                        break;
                    }
                }
            }

            Log.e(TAG, "Cast Postition== "+ cast_pos);
            Ang_Details details = null;
            // At the last line of a segment there are two outcomes. After the final segment,
            // details stays null, so the cast line is left unchanged. Otherwise the next segment's
            // lines are loaded and casting starts at its first line.
            if (currentLine == list_castShare.get(list_castShare.size() - 1).getLineID()) {

                if (cast_path == list_sharePath.size() - 1) {
                    Toast.makeText(this, "Nitnem is Complete", Toast.LENGTH_SHORT).show();

                } else {
                    cast_pos = 0;
                    cast_path = cast_path + 1;
                    int sourcePath = list_sharePath.get(cast_path).getSource();
                    String startIndex = list_sharePath.get(cast_path).getStart();
                    String endIndex = list_sharePath.get(cast_path).getEnd();
                    Log.e(TAG, "Now the cast Path is "+  cast_path);
                    if (sourcePath == 1) {
                        list_castShare = granthDao.GetMostREad(startIndex, endIndex);
                    } else if (sourcePath == 2) {
                        list_castShare = dasamGranthDao.GetMostREad(startIndex, endIndex);
                    } else if (sourcePath == 3) {
                        list_castShare = gurdaasDao.GetMostREad(startIndex, endIndex);
                    } else if (sourcePath == 4) {
                        list_castShare = nandDao.GetMostREad(startIndex, endIndex);
                    } else if (sourcePath == 5) {
                        list_castShare = uggardantiDao.GetMostREad(startIndex, endIndex);
                    }
                    details = list_castShare.get(cast_pos);
                }

            } else {

                // Moves one line forward within the same segment.
                cast_pos = cast_pos + 1;
                details = list_castShare.get(cast_pos);
            }
            if (details != null) {
                Constant.castDetails = details;
                // Sets the most-read flag and path ID again so the next call takes this branch and
                // the path check above matches the cached list.
                Constant.castDetails.setMostREad(true);
                Constant.castDetails.setPath_Id(list_sharePath.get(0).getPathID());
                int line_id = Constant.castDetails.getLineID();



                if (line_id == list_castShare.get(list_castShare.size() - 1).getLineID()) {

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
                if (sPref.getShabadLangDefault()) {
                    txtCurrentShabad.setTypeface(custom_font);

                } else {
                    txtCurrentShabad.setTypeface(hindi_font);


                }
            }






        } else {

            int granthId = Constant.castDetails.getGranthId();
            int shabadId = Constant.castDetails.getShabad_Id();
            // Keeps the cached shabad lines only while they belong to the shabad being cast.
            if (list_castShare != null && list_castShare.size() > 0) {

                if (shabadId == list_castShare.get(0).getShabad_Id()) {

                    Log.e(TAG, "Same SHabad Id");
                } else {
                    Log.e(TAG, "Diffrent SHabad Id== " + shabadId);
                    list_castShare.clear();
                }
            }
            if (list_castShare == null || list_castShare.size() <= 0) {
                Log.e(TAG, "Getting cast Share Shabad Data");

                // Granth IDs 1 to 5 each select their own DAO. The shabad ID is passed as a
                // string.
                if (granthId == 1) {

                    String ShabadID = "" + shabadId;
                    list_castShare = granthDao.GetdataByShabad(ShabadID);
                } else if (granthId == 2) {
                    String ShabadID = "" + shabadId;
                    list_castShare = dasamGranthDao.GetdataByShabad(ShabadID);

                } else if (granthId == 3) {
                    String ShabadID = "" + shabadId;
                    list_castShare = gurdaasDao.GetdataByShabad(ShabadID);
                } else if (granthId == 4) {
                    String ShabadID = "" + shabadId;
                    list_castShare = nandDao.GetdataByShabad(ShabadID);
                } else if (granthId == 5) {
                    String ShabadID = "" + shabadId;
                    list_castShare = uggardantiDao.GetdataByShabad(ShabadID);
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

            Log.e(TAG, "Cast Pos== "+cast_pos);
            Ang_Details details = null;
            // At the end of a shabad, the repeat setting either restarts the same shabad or loads
            // the next shabad ID in the same granth, for example shabad 120 followed by 121.
            if (lineId == list_castShare.get(list_castShare.size() - 1).getLineID()) {

                Log.e(TAG, "Last line of Shabad");
                if (castPreference.getRepeatShabad()) {

                    Log.e(TAG, "Repeat Same Shabad");
                    cast_pos = 0;
                    details = list_castShare.get(cast_pos);

                } else {
                    Log.e(TAG, "Does not Repeat Same Shabad");
                    cast_pos = 0;
                    // The next shabad is taken from the same granth as the current one.
                    int nextId = list_castShare.get(0).getShabad_Id() + 1;
                    int grnth = list_castShare.get(0).getGranthId();
                    if (grnth == 1) {
                        String ShabadID = "" + nextId;
                        list_castShare = granthDao.GetdataByShabad(ShabadID);

                    } else if (grnth == 2) {
                        String ShabadID = "" + nextId;
                        list_castShare = dasamGranthDao.GetdataByShabad(ShabadID);

                    } else if (grnth == 3) {
                        String ShabadID = "" + nextId;
                        list_castShare = gurdaasDao.GetdataByShabad(ShabadID);

                    } else if (grnth == 4) {
                        String ShabadID = "" + nextId;
                        list_castShare = nandDao.GetdataByShabad(ShabadID);
                    } else if (grnth == 5) {
                        String ShabadID = "" + nextId;
                        list_castShare = uggardantiDao.GetdataByShabad(ShabadID);
                    }
                    if (list_castShare != null && list_castShare.size() > 0) {

                        details = list_castShare.get(0);
                    }

                }


            } else {

                // Moves one line forward within the same shabad.
                cast_pos = cast_pos + 1;
                details = list_castShare.get(cast_pos);

            }

            // Shows the toast when the newly chosen line is the last one of its shabad.
            lineId = details.getLineID();
            if (lineId == list_castShare.get(list_castShare.size() - 1).getLineID()) {

                Toast.makeText(this, "Last line of Shabad", Toast.LENGTH_SHORT).show();


            }
            // Publishing the new line in Constant.castDetails makes it the starting point for the
            // next call.
            Constant.castDetails = details;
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

    }


}
