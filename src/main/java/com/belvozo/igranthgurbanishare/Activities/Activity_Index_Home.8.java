package com.belvozo.igranthgurbanishare.Activities;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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

public class Activity_Index_Home extends AppCompatActivity {
    private String TAG = "Activity_Index_Home";
    FavSettingPref fPref;
    private Common common;
    /**
     * cast_path indexes list_sharePath. cast_pos indexes the line list currently in use.
     */
    private int cast_path, cast_pos;
    PresentationService presentationService;
    public static TextView txtCurrentShabad;
    private List<Ang_Details> list_castShare;
    private List<Path_Details> list_pathDetails;
    private List<Path_Lyrics_Most> list_sharePath;
    private CastPreference castPreference;

    PathLyricsDao pathDao;

    private GranthDao granthDao;
    private DasamGranthDao dasamGranthDao;
    private BhaiGurdaasDao gurdaasDao;
    private BhaiNandDao nandDao;
    private UggardantiDao uggardantiDao;

    Typeface font2;
    Typeface custom_font;

    Typeface hindi_font;

    private int e = 3;


    /**
     * Steps the cast back by one line in one of three modes: a Sundar Gutka path, a most-read path
     * made of sections, or a shabad from a granth. It updates Constant.castDetails and the
     * current-shabad text view.
     */
    private void setCastPrevious(){
        if(Constant.castDetails.getGutkaMsg()){
            // While auto play is on, the only effect is a toast; the cast line is left unchanged.
            if(castPreference.getAutoPlay()){
                Toast.makeText(Activity_Index_Home.this, "This Feature is not available in Sundar Gutka When Auto Play is Enable", Toast.LENGTH_SHORT).show();
            } else {
                String path_id = Constant.castDetails.getPath_Id();

                // Path lines are loaded once and reused for as long as the list is non-empty.
                if(list_pathDetails == null || list_pathDetails.size() <= 0){
                    list_pathDetails = pathDao.Getdata(path_id);
                }



                if(list_pathDetails != null && list_pathDetails.size() > 0){
                    int line_id = Constant.castDetails.getLineID();
                    // If no line has the cast line ID, cast_pos keeps its value from an earlier
                    // call, because it is not reset before this search.
                    for(int i = 0; i < list_pathDetails.size(); i++){
                        if(list_pathDetails.get(i).getID() == line_id){
                            cast_pos = i;
                            break;
                        }
                    }

                    int length = 0;
                    if(cast_pos != -1){
                        // step back one line, wrapping to the last line from the first
                        if(cast_pos != 0) {
                            cast_pos = cast_pos - 1;
                        } else {
                            // With 10 lines, position 0 wraps to 9.
                            cast_pos = list_pathDetails.size() - 1;
                        }

                        // Only the gutka flag, text and line ID are carried over. The most-read
                        // and other flags are cleared, so the next call again takes the gutka
                        // branch.
                        Ang_Details ang_details = new Ang_Details();
                        ang_details.setGutkaMsg(true);
                        ang_details.SetGurmukhi(list_pathDetails.get(cast_pos).getpathLyrics());
                        ang_details.SetLIneID(list_pathDetails.get(cast_pos).getID());
                        ang_details.setMostREad(false);
                        ang_details.setWaheMSg(false);

                        Constant.castDetails = ang_details;
                    }

                    // This check runs after the move, so it fires when the new line is the first
                    // one, meaning the step was made from the second line.
                    if(Constant.castDetails.getLineID() == list_pathDetails.get(0).getID()){
                        Toast.makeText(Activity_Index_Home.this, "First Line", Toast.LENGTH_SHORT).show();
                    }

                    // The presentation is refreshed only when the network is connected, a media
                    // router exists and the service is bound.
                    if (common.isNetworkConnected()){
                        if(HomeActivity.mediaRouter != null) {
                            if (presentationService != null) {
                                presentationService.setAdViewModel(true);
                            }
                        }
                    }

                    String newLine = Constant.castDetails.getGurmukhi();
                    length = newLine.length();

                    SpannableStringBuilder builder;
                    builder = new SpannableStringBuilder(newLine);

                    // digits get a separate typeface from the Gurmukhi text
                    for(int i = 0; i < length; i++) {
                        if(IfNUmericOccur(newLine.charAt(i))){
                            // Each character gets its own one-character span, so digits and text
                            // can use different typefaces within the same line.
                            builder.setSpan(new CustomTypefaceSpan("", font2), i, i+1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        } else {
                            builder.setSpan(new CustomTypefaceSpan("", custom_font), i, i+1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        }
                    }

                    // set font
                    txtCurrentShabad.setText(builder);
                    if(fPref.getShabadLangDefault()){
                        txtCurrentShabad.setTypeface(custom_font);
                    } else {
                        txtCurrentShabad.setTypeface(hindi_font);
                    }
                }
            }
        } else {
            if(Constant.castDetails.getMostRead()){
                if(castPreference.getAutoPlay()){
                    Toast.makeText(Activity_Index_Home.this, "This Feature is not available in Sundar Gutka When Auto Play is Enable", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        String PathId = Constant.castDetails.getPath_Id();
                        if(PathId == null || PathId.equalsIgnoreCase("")){
                            Toast.makeText(this, "Path Id is null", Toast.LENGTH_SHORT).show();
                        }
                        Log.e(TAG, "PathId== "+ PathId);


                        // The cached section list is dropped when its first entry belongs to a
                        // different path. Path IDs are compared ignoring case.
                        if(list_sharePath != null && list_sharePath.size() > 0){
                            if(!PathId.equalsIgnoreCase(list_sharePath.get(0).getPathID())){
                                list_sharePath.clear();
                            }
                        }

                        if(list_sharePath == null || list_sharePath.size() <= 0){
                            MostPathLyricsDao path_details = new MostPathLyricsDao(this);
                            list_sharePath = path_details.Getdata(PathId);
                            Log.e(TAG, "Length of list=== "+ list_sharePath.size());
                        }

                        if(list_sharePath != null && list_sharePath.size() > 0){

                            // line currently being cast
                            int castLineId = Constant.castDetails.getLineID();
                            Log.e(TAG, "Line ID shared=== "+ castLineId);

                            // find the path section whose line range contains the current line
                            for(int i = 0; i <= list_sharePath.size() - 1; i++){
                                // Section bounds are stored as strings and parsed here. A
                                // non-numeric value throws and ends the step in the catch below.
                                int start = Integer.parseInt(list_sharePath.get(i).getStart());
                                int end = Integer.parseInt(list_sharePath.get(i).getEnd());
                                if(castLineId >= start && castLineId <= end){
                                    cast_path = i;
                                    break;
                                }
                            }
                            Log.e(TAG, "Path Index Shared=== "+ cast_path);

                            // If no section range matched, cast_path still holds its value from an
                            // earlier call. In that case the line list is cleared so it is
                            // reloaded for that section.
                            if(castLineId < Integer.parseInt(list_sharePath.get(cast_path).getStart()) ||
                                    castLineId > Integer.parseInt(list_sharePath.get(cast_path).getEnd())){
                                list_castShare.clear();
                            }

                            int sourceNo = list_sharePath.get(cast_path).getSource();
                            String start1 = list_sharePath.get(cast_path).getStart();
                            String end1 =  list_sharePath.get(cast_path).getEnd();

                            if(list_castShare == null || list_castShare.size() <= 0){
                                Log.e(TAG, "Getting List AGain");
                                // Source numbers 1 to 5 pick the granth DAO. Any other value
                                // leaves the list as it was.
                                if(sourceNo == 1) {
                                    list_castShare = granthDao.GetMostREad(start1, end1);
                                } else if(sourceNo == 2){
                                    list_castShare = dasamGranthDao.GetMostREad(start1, end1);
                                } else if(sourceNo == 3){
                                    list_castShare = gurdaasDao.GetMostREad(start1, end1);
                                } else if(sourceNo == 4){
                                    list_castShare = nandDao.GetMostREad(start1, end1);
                                } else if(sourceNo == 5){
                                    list_castShare = uggardantiDao.GetMostREad(start1, end1);
                                }
                            }

                            int castpos = -1;

                            // indexOf matches through Ang_Details.equals. When that finds nothing,
                            // the search below falls back to comparing line IDs.
                            castpos = list_castShare.indexOf(Constant.castDetails);

                            if(castpos == -1){
                                for(int i = 0; i < list_castShare.size(); i++){
                                    if(list_castShare.get(i).getLineID() == castLineId){
                                        castpos = i;
                                        break;
                                    }
                                }
                            }

                            cast_pos = castpos;

                            Log.e(TAG, "Cast Postition== "+ cast_pos);

                            Ang_Details ang_return = null;

                            // The current line is the first line of its section, so stepping back
                            // has to cross into the previous section.
                            if(castLineId == list_castShare.get(0).getLineID()) {
                                // first line of this section: move to the last line of the previous section
                                if(cast_path == 0){
                                    Toast.makeText(this, "First Line of Nitnem", Toast.LENGTH_SHORT).show();
                                } else {
                                    cast_path = cast_path - 1;
                                    int nxtSourceNo = list_sharePath.get(cast_path).getSource();
                                    String nxtstart =  list_sharePath.get(cast_path).getStart();
                                    String nxtend =   list_sharePath.get(cast_path).getEnd();

                                    Log.e(TAG, "Now the cast Path is "+ cast_path);

                                    if(nxtSourceNo == 1) {
                                        list_castShare = granthDao.GetMostREad(nxtstart, nxtend);
                                    } else if(nxtSourceNo == 2){
                                        list_castShare = dasamGranthDao.GetMostREad(nxtstart, nxtend);
                                    } else if(nxtSourceNo == 3){
                                        list_castShare = gurdaasDao.GetMostREad(nxtstart, nxtend);
                                    } else if(nxtSourceNo == 4){
                                        list_castShare = nandDao.GetMostREad(nxtstart, nxtend);
                                    } else if(nxtSourceNo == 5){
                                        list_castShare = uggardantiDao.GetMostREad(nxtstart, nxtend);
                                    }

                                    // The previous section is loaded fresh, and the cast moves to
                                    // its last line.
                                    cast_pos = list_castShare.size() - 1;
                                    ang_return = list_castShare.get(cast_pos);
                                }
                            } else {
                                cast_pos = cast_pos - 1;

                                ang_return = list_castShare.get(cast_pos);
                            }

                            if(ang_return != null){

                                // Marking the line as most-read and tagging it with the path's ID
                                // sends the next call back into this branch. It also makes the
                                // cached section list match that path.
                                Constant.castDetails = ang_return;
                                Constant.castDetails.setMostREad(true);
                                Constant.castDetails.setPath_Id(list_sharePath.get(0).getPathID());

                                // The check compares against the first line of whichever section
                                // is now loaded.
                                if(Constant.castDetails.getLineID() == list_castShare.get(0).getLineID()){
                                    Toast.makeText(Activity_Index_Home.this, "First Line", Toast.LENGTH_SHORT).show();
                                }

                                if (common.isNetworkConnected()){
                                    if(HomeActivity.mediaRouter != null) {
                                        if (presentationService != null) {
                                            presentationService.setAdViewModel(true);
                                        }
                                    }
                                }

                                txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());

                                if(fPref.getShabadLangDefault()) {
                                    txtCurrentShabad.setTypeface(custom_font);
                                } else {
                                    txtCurrentShabad.setTypeface(hindi_font);
                                }
                            }

                        } else {
                            Toast.makeText(this, "Path List is null", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        Log.e(TAG, ex.toString());
                    }
                }
            } else {
                int source_id = Constant.castDetails.getGranthId();
                int shabad_id = Constant.castDetails.getShabad_Id();

                // The cached line list is kept only while its first entry has the same shabad ID
                // as the cast line.
                if(list_castShare != null && list_castShare.size() > 0){
                    if(shabad_id == list_castShare.get(0).getShabad_Id()){
                        Log.e(TAG, "Same SHabad Id");
                    } else {
                        Log.e(TAG, "Diffrent SHabad Id== "+ shabad_id);
                        list_castShare.clear();
                    }
                }


                if(list_castShare == null || list_castShare.size() <= 0){

                    Log.e(TAG, "Getting List again " + shabad_id);
                    // load the lines of the current shabad from its granth

                    if (source_id == 1) {
                        // The shabad ID is passed to the DAO as a string.
                        list_castShare = granthDao.GetdataByShabad("" + shabad_id);
                    } else if (source_id == 2) {
                        list_castShare = dasamGranthDao.GetdataByShabad("" + shabad_id);
                    } else if (source_id == 3) {
                        list_castShare = gurdaasDao.GetdataByShabad("" + shabad_id);
                    } else if (source_id == 4) {
                        list_castShare = nandDao.GetdataByShabad("" + shabad_id);
                    } else if (source_id == 5) {
                        list_castShare = uggardantiDao.GetdataByShabad("" + shabad_id);
                    }
                }

                Log.e(TAG, "Shabad id== " + shabad_id);
                Log.e(TAG, "List length==== "+ list_castShare.size());

                int line_id = Constant.castDetails.getLineID();
                Log.e(TAG, "Line id== "+ line_id);
                cast_pos = list_castShare.indexOf(Constant.castDetails);

                if (cast_pos < 0) {
                    for (int i = 0; i <= list_castShare.size() - 1; i++) {
                        Log.e(TAG, "Line id== "+ list_castShare.get(i).getLineID());
                        if (list_castShare.get(i).getLineID() == line_id) {
                            cast_pos = i;
                            Log.e(TAG, "List Position====== "+ cast_pos);
                            break;
                        }
                    }
                }

                Ang_Details ang_return = null;

                if(line_id == list_castShare.get(0).getLineID()) {
                    Log.e(TAG, "First line of Shabad");

                    // With repeat on, stepping back from the first line wraps to the last line of
                    // the same shabad.
                    if(castPreference.getRepeatShabad()){
                        Log.e(TAG, "Repeat Same Shabad");

                        cast_pos = list_castShare.size() - 1;
                        ang_return = list_castShare.get(cast_pos);

                    } else {
                        Log.e(TAG, "Does not Repeat Same Shabad");

                        // move to the last line of the previous shabad
                        cast_pos = list_castShare.size() - 1;
                        // The previous shabad is taken to be this shabad's ID minus one, in the
                        // same granth as the loaded list. For example, shabad 42 steps back to
                        // shabad 41.
                        shabad_id = list_castShare.get(0).getShabad_Id() - 1;

                        source_id =  list_castShare.get(0).getGranthId();

                        if (source_id == 1) {
                            list_castShare = granthDao.GetdataByShabad("" + shabad_id);
                        } else if (source_id == 2) {
                            list_castShare = dasamGranthDao.GetdataByShabad("" + shabad_id);
                        } else if (source_id == 3) {
                            list_castShare = gurdaasDao.GetdataByShabad("" + shabad_id);
                        } else if (source_id == 4) {
                            list_castShare = nandDao.GetdataByShabad("" + shabad_id);
                        } else if (source_id == 5) {
                            list_castShare = uggardantiDao.GetdataByShabad("" + shabad_id);
                        }

                        // If the previous shabad yields no lines, ang_return stays null, so
                        // neither the cast nor the text view changes. cast_pos already points at
                        // the old list's last index.
                        if(list_castShare != null && list_castShare.size() > 0){
                            ang_return = list_castShare.get(list_castShare.size() - 1);
                        }
                    }
                } else {
                    cast_pos = cast_pos - 1;
                    ang_return = list_castShare.get(cast_pos);
                }

                // This compares against the first line of the list now loaded, which may be the
                // previous shabad.
                if(ang_return != null && ang_return.getLineID() == list_castShare.get(0).getLineID()){
                    Toast.makeText(this, "First line of Shabad", Toast.LENGTH_SHORT).show();
                }

                if(ang_return != null){
                    Constant.castDetails = ang_return;
                    if (common.isNetworkConnected()){
                        if(HomeActivity.mediaRouter != null) {
                            if (presentationService != null) {
                                presentationService.setAdViewModel(true);
                            }
                        }
                    }

                    txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                    if(fPref.getShabadLangDefault()){
                        txtCurrentShabad.setTypeface(custom_font);
                    } else {
                        txtCurrentShabad.setTypeface(hindi_font);
                    }
                }
            }
        }
    }

}
