package com.belvozo.igranthgurbanishare.Activities;
import android.graphics.Typeface;
import android.text.Html;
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
import com.belvozo.igranthgurbanishare.R;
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

public class Activity_PathSettings extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, OnStartDragListener {

    public static TextView txtCurrentShabad;
    Typeface custom_font, hindi_font, font2;
    SggsSettingPref sPref;
    Common common;
    PathLyricsDao pathDao;

    String TAG="Activity_PathSettings";

    private GranthDao granthDao;
    private DasamGranthDao dasamGranthDao;
    private BhaiGurdaasDao gurdaasDao;
    private BhaiNandDao nandDao;
    private UggardantiDao uggardantiDao;

    private PresentationService presentationService;
    private List<Ang_Details> list_castShare;
    private int cast_pos,cast_path;
    private List<Path_Lyrics_Most> list_sharePath;
    private List<Path_Details> list_pathDetails;
    private CastPreference castPreference;

    /*
     * Moves the cast display back to the previous line of the current
     * Sundar Gutka path, most-read path or shabad.
     */
    private void setCastPrevious() {
        Ang_Details castDetail = null;
        // There are three modes: Sundar Gutka lines, most-read paths built from segments, and
        // plain shabads.
        if (Constant.castDetails.getGutkaMsg()) {
            // In Sundar Gutka, manual stepping is refused while auto play is on.
            if(castPreference.getAutoPlay()){
                Toast.makeText(Activity_PathSettings.this,"This Feature is not available in Sundar Gutka When Auto Play is Enable",Toast.LENGTH_SHORT).show();
                return;
            }
            int len;
            String pathId=Constant.castDetails.getPath_Id();
            // Path lines are loaded from the database only when nothing is cached.
            if(list_pathDetails==null|| list_pathDetails.size()<=0){
                list_pathDetails=pathDao.Getdata(pathId);
            }
            if(list_pathDetails!=null&&list_pathDetails.size()>0) {
                // Finds the list index of the line being cast, matched by its line id.
                len=Constant.castDetails.getLineID();
                for(int i=0;i<list_pathDetails.size();i++){
                    if(list_pathDetails.get(i).getID()==len){
                        cast_pos=i;
                        break;
                    }
                }
                // Stepping back from the first line wraps to the last line of the path. With 10
                // lines, index 0 becomes 9.
                if(cast_pos!=-1) {
                    if (cast_pos == 0) {
                        cast_pos = list_pathDetails.size() - 1;
                    } else {
                        cast_pos--;
                    }
                    castDetail = new Ang_Details();
                    castDetail.setGutkaMsg(true);
                    castDetail.SetGurmukhi(list_pathDetails.get(cast_pos).getpathLyrics());
                    castDetail.SetLIneID(list_pathDetails.get(cast_pos).getID());
                    castDetail.setMostREad(false);
                    castDetail.setWaheMSg(false);
                    Constant.castDetails = castDetail;
                }

                if ((Constant.castDetails.getLineID() == list_pathDetails.get
                        (0).getID())) {
                    Toast.makeText(Activity_PathSettings.this, "First Line", Toast.LENGTH_SHORT).show();
                }

                // The presentation's ad view model is updated only when the network is up, a media
                // router exists, and a presentation service is bound.
                if (common.isNetworkConnected()) {
                    if (HomeActivity.mediaRouter != null) {
                        if (presentationService != null) {
                            presentationService.setAdViewModel(true);
                        }
                    }
                }
                String gurbani=Constant.castDetails.getGurmukhi();
                int length=gurbani.length();
                // Fonts are applied one character at a time, so digits and letters within one line
                // can use different faces.
                SpannableStringBuilder sb = new SpannableStringBuilder(gurbani);

                // Digits get font2, all other characters the Gurmukhi font
                for (int j = 0; j <length; j++) {
                    if (MainPathActivity.IfNUmericOccur(gurbani.charAt(j))) {
                        sb.setSpan(new CustomTypefaceSpan("", font2), j,
                                j+1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    } else {
                        sb.setSpan(new CustomTypefaceSpan("", custom_font), j,
                                j+1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    }
                }
                txtCurrentShabad.setText(sb);
                // The view typeface follows the language setting: custom_font by default,
                // hindi_font otherwise.
                if (sPref.getShabadLangDefault()) {
                    txtCurrentShabad.setTypeface(custom_font);
                } else {
                    txtCurrentShabad.setTypeface(hindi_font);
                }
            }
        }else if(Constant.castDetails.getMostRead()){
            String pathId=Constant.castDetails.getPath_Id();
            Log.e(TAG,"PathId== "+pathId);
            if(list_sharePath!=null&&list_sharePath.size()>0){
                // Cached segments from another path are dropped so they are reloaded for this path
                // id. The ids are compared ignoring case.
                if(!pathId.equalsIgnoreCase(list_sharePath.get(0).getPathID())){
                    list_sharePath.clear();
                }
            }
            if(list_sharePath==null||list_sharePath.size()<=0){
                MostPathLyricsDao pathDao=new MostPathLyricsDao(Activity_PathSettings.this);
                list_sharePath=pathDao.Getdata(pathId);
                Log.e(TAG,"Length of list=== "+list_sharePath.size());
            }
            int len=Constant.castDetails.getLineID();
            Log.e(TAG,"Line ID shared=== "+len);
            for(int j=0;j<=list_sharePath.size()-1;j++){
                int min=Integer.parseInt(list_sharePath.get(j).getStart());
                int max=Integer.parseInt(list_sharePath.get(j).getEnd());
                if((len>=min)&&(len<=max)){
                    cast_path=j;
                    break;
                }
            }

            Log.e(TAG,"Path Index Shared=== "+cast_path);
            int min=Integer.parseInt(list_sharePath.get(cast_path).getStart());
            int max=Integer.parseInt(list_sharePath.get(cast_path).getEnd());

            // If the line lies outside the chosen segment, the cached lines are cleared so they
            // are fetched again below.
            if(len<min||len>max){
                list_castShare.clear();
            }
            int source=list_sharePath.get(cast_path).getSource();
            String start=list_sharePath.get(cast_path).getStart();
            String end=list_sharePath.get(cast_path).getEnd();
            if(list_castShare==null|| list_castShare.size()<=0){
                Log.e(TAG,"Getting List AGain");
                // The source number picks the DAO: 1 granth, 2 dasam granth, 3 Bhai Gurdaas, 4
                // Bhai Nand, 5 uggardanti. Any other value leaves the list as it is.
                if(source==1){
                    list_castShare=granthDao.GetMostREad(start,end);
                }else if(source==2){
                    list_castShare=dasamGranthDao.GetMostREad(start,end);
                }else if(source==3){
                    list_castShare=gurdaasDao.GetMostREad(start,end);
                }else if(source==4){
                    list_castShare=nandDao.GetMostREad(start,end);
                }else if(source==5){
                    list_castShare=uggardantiDao.GetMostREad(start,end);
                }
            }

            // The match by equals is tried first. If it fails, the row is found by line id
            // instead.
            cast_pos=list_castShare.indexOf(Constant.castDetails);
            if(cast_pos==-1){
                for(int i=0;i<list_castShare.size();i++){
                    if (list_castShare.get(i).getLineID() == len) {
                        cast_pos = i;
                        break;
                    }
                }
            }
            Log.e(TAG,"Cast Postition== "+cast_pos);
            // At the first line of a segment, step back to the last line of the previous segment.
            // On the first segment nothing changes and the method returns after the toast.
            if (len== list_castShare
                    .get(0).getLineID()) {
                if(cast_path==0){
                    Toast.makeText(Activity_PathSettings.this,"First Line of Nitnem",Toast.LENGTH_SHORT).show();
                    return;
                }
                cast_path=cast_path-1;
                source=list_sharePath.get(cast_path).getSource();
                start=list_sharePath.get(cast_path).getStart();
                end=list_sharePath.get(cast_path).getEnd();
                Log.e(TAG,"Now the cast Path is "+cast_path);
                if(source==1){
                    list_castShare=granthDao.GetMostREad(start,end);
                }else if(source==2){
                    list_castShare=dasamGranthDao.GetMostREad(start,end);
                }else if(source==3){
                    list_castShare=gurdaasDao.GetMostREad(start,end);
                }else if(source==4){
                    list_castShare=nandDao.GetMostREad(start,end);
                }else if(source==5){
                    list_castShare=uggardantiDao.GetMostREad(start,end);
                }
                // The new segment is entered at its last line, because the move is backwards.
                cast_pos=list_castShare.size()-1;
                castDetail=list_castShare.get(cast_pos);
            }else{
                cast_pos--;
                castDetail=list_castShare.get(cast_pos);
            }

            if(castDetail!=null) {
                Constant.castDetails = castDetail;
                Constant.castDetails.setMostREad(true);
                // The path id is restored from the segment list, so the next call sees the same id
                // and keeps its cached segments.
                Constant.castDetails.setPath_Id(list_sharePath.get(0).getPathID());
                if ((Constant.castDetails.getLineID() == list_castShare.get
                        (0).getLineID())) {
                    Toast.makeText(Activity_PathSettings.this, "First Line", Toast.LENGTH_SHORT).show();
                }

                if (common.isNetworkConnected()) {
                    if (HomeActivity.mediaRouter != null) {
                        if (presentationService != null) {
                            presentationService.setAdViewModel(true);
                        }
                    }
                }

                txtCurrentShabad
                        .setText(Constant.castDetails.getGurmukhi());
                if (sPref.getShabadLangDefault()) {
                    txtCurrentShabad.setTypeface(custom_font);
                } else {
                    txtCurrentShabad.setTypeface(hindi_font);
                }
            }
        }else{
            int granth_id = Constant.castDetails.getGranthId();
            int len = Constant.castDetails.getShabad_Id();
            // Cached lines are kept only while they belong to the current shabad id.
            if(list_castShare!=null&&list_castShare.size()>0){
                if(len==list_castShare.get(0).getShabad_Id()){
                    Log.e(TAG,"Same SHabad Id");
                }else{
                    Log.e(TAG,"Diffrent SHabad Id== "+len);
                    list_castShare.clear();
                }
            }
            if (list_castShare == null || list_castShare.size() <= 0) {
                Log.e(TAG, "Getting List again " + len);
                // granth_id selects the DAO, using the same 1 to 5 numbering as the most-read
                // sources.
                if (granth_id == 1) {
                    list_castShare = granthDao.GetdataByShabad
                            (len + "");
                } else if (granth_id == 2) {
                    list_castShare = dasamGranthDao.GetdataByShabad
                            (len + "");
                } else if (granth_id == 3) {
                    list_castShare = gurdaasDao.GetdataByShabad
                            (len + "");
                }else if (granth_id == 4) {
                    list_castShare = nandDao.GetdataByShabad
                            (len + "");
                }else if (granth_id == 5) {
                    list_castShare = uggardantiDao.GetdataByShabad
                            (len + "");
                }
            }
            Log.e(TAG,"Shabad id== "+len);
            Log.e(TAG,"List length==== "+ list_castShare.size());
            int id = Constant.castDetails.getLineID();
            Log.e(TAG,"Line id== "+id);
            // The match by equals is tried first, then a search by line id.
            cast_pos=list_castShare.indexOf(Constant.castDetails);
            if(cast_pos<0) {
                for (int i = 0; i <= list_castShare.size() - 1; i++) {
                    Log.e(TAG, "Line id== " + list_castShare.get(i).getLineID());
                    if (list_castShare.get(i).getLineID() == id) {
                        cast_pos = i;
                        Log.e(TAG, "List Position====== " + cast_pos);
                        break;
                    }
                }
            }
            // At the first line of the shabad, the repeat setting decides the target: the last
            // line of this same shabad, or the last line of the shabad whose id is one lower in
            // the same granth (for example shabad 250 steps back to 249).
            if (id== list_castShare
                    .get(0).getLineID()) {
                Log.e(TAG,"First line of Shabad");
                if(castPreference.getRepeatShabad()){
                    Log.e(TAG,"Repeat Same Shabad");
                    cast_pos=list_castShare.size()-1;
                    castDetail=list_castShare.get(cast_pos);
                }else {
                    Log.e(TAG,"Does not Repeat Same Shabad");
                    cast_pos = list_castShare.size() - 1;
                    // The granth is taken from the cached lines, not from the cast details.
                    len=list_castShare.get(0).getShabad_Id()-1;
                    granth_id=list_castShare.get(0).getGranthId();
                    if (granth_id == 1) {
                        list_castShare = granthDao.GetdataByShabad
                                (len + "");
                    } else if (granth_id == 2) {
                        list_castShare = dasamGranthDao.GetdataByShabad
                                (len + "");
                    } else if (granth_id == 3) {
                        list_castShare = gurdaasDao.GetdataByShabad
                                (len + "");
                    }else if (granth_id == 4) {
                        list_castShare = nandDao.GetdataByShabad
                                (len + "");
                    }else if (granth_id == 5) {
                        list_castShare = uggardantiDao.GetdataByShabad
                                (len + "");
                    }
                    // castDetail is set only when the earlier shabad returned any lines.
                    if(list_castShare!=null&&list_castShare.size()>0) {
                        castDetail = list_castShare.get(list_castShare.size() - 1);
                    }
                }
            } else {
                cast_pos = cast_pos - 1;
                castDetail = list_castShare.get(cast_pos);
            }
            // The toast fires when the new line is the first of its shabad.
            if (castDetail.getLineID() == list_castShare.get
                    (0).getLineID()) {
                Toast.makeText(Activity_PathSettings.this, "First line of Shabad", Toast.LENGTH_SHORT).show();
            }
            Constant.castDetails = castDetail;
            if (common.isNetworkConnected()) {
                if (HomeActivity.mediaRouter != null) {
                    if (presentationService != null) {
                        presentationService.setAdViewModel(true);
                    }
                }
            }
            txtCurrentShabad
                    .setText(Constant.castDetails.getGurmukhi());
            if (sPref.getShabadLangDefault()) {
                txtCurrentShabad.setTypeface(custom_font);
            } else {
                txtCurrentShabad.setTypeface(hindi_font);
            }
        }
    }
    /**
     * Html.fromHtml removes the tags, and string concatenation keeps only the plain text, so the
     * returned message has no bold. The Play Store address ends with this app's package name as
     * the id.
     */
    private String Share() {
        String sharedMsg;
        sharedMsg = ""
                + "This app includes"
                + " \n"
                + " Live Radios,"
                + "Gurbani Podcasts, "
                + "Nitnem Banis,"
                + "Shri Guru Granth Sahib ji with " +
                "translation in Preffred " +
                "language and many more features."
                + "\n\n"
                + "This Shabad is Shared via:\n"
                + Html.fromHtml("<b>"
                + getResources().getString(
                R.string.app_name) + "</b")
                + "\n"
                + "https://play.google.com/store/apps/details?id="
                + getApplicationContext().getPackageName();
        return sharedMsg;
    }
}
