package com.belvozo.igranthgurbanishare.Activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.os.Environment;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import com.belvozo.igranthgurbanishare.CastTestActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.Model.MyInterface;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.DialogSettingPref;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.VerticalSeekBar;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiGurdaasDao;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiNandDao;
import com.belvozo.igranthgurbanishare.downloader.db.DasamGranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.DownloadDao;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.RunningDao;
import com.belvozo.igranthgurbanishare.downloader.db.UggardantiDao;
import com.belvozo.igranthgurbanishare.downloader.model.Downloader;
import com.belvozo.igranthgurbanishare.downloader.service.ServiceManager;
import com.belvozo.igranthgurbanishare.offline_music_player.dialogs.AddToPlaylistDialog;
import com.belvozo.igranthgurbanishare.offline_music_player.loaders.SongLoader;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Song;
import com.belvozo.igranthgurbanishare.offline_music_player.util.MusicUtil;
import com.belvozo.igranthgurbanishare.util.Common;
import com.belvozo.igranthgurbanishare.util.CustomTypefaceSpan;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends CastTestActivity implements
        AdapterView.OnItemClickListener, View.OnClickListener, MyInterface {
    public static TextView btnNoReDownload, btnReDownload;
    public static ImageView btnShare;
    public static Chronometer chronometer;
    public static ImageView iv_playpause;
    public static FrameLayout player_relative;
    public static Chronometer recChro;
    public static SlidingUpPanelLayout slidingPanel;
    public static TextView txtDescailmer, txtReport, txtmetadata;
    private Animation bottomDown;
    private Animation bottomUp;
    private Button btnAdd;
    private ImageView btnClose;
    private Button btnClosePod, btnConfirmReDownload, btnDisclaimer;
    private RadioButton btnEng;
    private Button btnMoreShare;
    private LinearLayout btnNext;
    private TextView btnOk, btnPlay;
    private Button btnPlayOnline;
    private LinearLayout btnPrevious;
    private RadioButton btnPunjabi;
    private Button btnReport, btnRequestLyrics, btnRightInfo;
    private TextView btnShareFile;
    private ImageView btnTranslate;
    private ImageView btn_lyrics;
    private Switch checkshow;
    Common common;
    private Typeface custom_font;
    DownloadDao dao;
    private DasamGranthDao dasamDao;
    private LinearLayout dialogOptions;
    private Downloader downloader;
    private DialogSettingPref dpref;
    private EditText et_station_name, et_station_url;
    private RelativeLayout frameBottom, frameCircle;
    private LinearLayout fullPlayerLayout;
    private GranthDao granthDao;
    private BhaiGurdaasDao gurdasDao;
    int i;
    private ImageView imgAdd, imgBackMystation, imgBackWeb;
    ImageView imgRefresh, imgwBack;
    private String info;
    private Spannable info_p;
    private Intent intentForService;
    private ImageView iv_alarm;
    ImageView iv_backward;
    private ImageView iv_fav;
    ImageView iv_forward;
    ImageView iv_playpauseplayer;
    private ImageView iv_rec;
    private LinearLayout linearAdd, linearAvi;
    LinearLayout linearBig;
    private LinearLayout linearDisclaer, linearDownlodedMsg, linearDrag, linearHideSettings;
    private RelativeLayout linearMergeIcons;
    private LinearLayout linearMyStationOptions, linearPodInfo, linearReDownloadConfirm, linearRec;
    LinearLayout linearRequestLyrics;
    private LinearLayout linearRequestMyStation1, linearTop;
    LinearLayout linear_lyrics_settings;
    List<Ang_Details> list_Detail;
    ArrayList<Song> list_song;
    ListView lv_drawer_settings;
    LyricsAdapter lyricsAdapter;
    private ServiceManager mServiceManager;
    MyPreference myPreference;
    private List<Model_Stations> my_stations;
    private BhaiNandDao nandDao;
    Runnable nextprevRunnable;
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener;
    private int preLast;
    private RunningDao rdao;
    private RelativeLayout relInfoLang, relSaveRec, relativeMyRadios;
    private LinearLayout relativeVolume;
    private RelativeLayout relative_Playlist, relative_download, relative_list, relative_lyrics_settings,
            relative_recording, relative_web;
    private RadioGroup rgrpLang;
    SeekBar seek_playback;
    private Animation slideClose, slideOpen;
    Model_Stations station;
    private StationsListAdapter station_adapter;
    private long timeElapsed;
    private TextView tv_no_download;
    TextView tv_prgs, tv_rec_title;
    private TextView tv_yes_download, txtCloseMyStation, txtCross, txtDeleteMyStation, txtEditMyStation;
    TextView txtInfo;
    private TextView txtInfoLang, txtRequestMyStation, txtTitle;
    private UggardantiDao ugarDao;
    private VerticalSeekBar volume_seek_bar;
    WebView webLyrics;
    private AudioManager audioManager = null;
    private SlidingUpPanelLayout.PanelState panelState = null;
    int GranthId=1;
    String Lyrics_2 = "";
    private String No_info="file:///android_asset/no_info.html";
    private int showing_shabad_id = 0;
    private int mystation_index = -1;
    private boolean edit = false;

    /**
     * Wires every control of the sliding player panel. An exception inside the try skips the
     * remaining registrations in that block; it is only printed.
     */
    private void setClicksSlidingPanel() {
        try {

            btnRequestLyrics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    relative_lyrics_settings.setVisibility(View.GONE);
                    common.sendGmail(HomeActivity.this, "Request Lyrics for:  " + Constant.RADIO_STATION_NAME, "Radio Id== " + station.getRadio_id());
                }
            });

            imgBackMystation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    relativeMyRadios.setVisibility(View.GONE);
                    relativeMyRadios.clearAnimation();
                    relativeMyRadios.setAnimation(slideClose);
                    relativeMyRadios.getAnimation().start();

                    linearRequestMyStation1.setVisibility(View.GONE);
                    linearMyStationOptions.setVisibility(View.GONE);
                    linearAdd.setVisibility(View.GONE);

                }
            });

            imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    edit = false;

                    linearAdd.setVisibility(View.VISIBLE);
                    et_station_url.setText("");
                    et_station_name.setText("");

                }
            });

            btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Both the name and the url must be non-empty before anything is saved.
                    if (!et_station_name.getText().toString().equals("") && et_station_name.length() > 0) {

                        if (!et_station_url.getText().equals("") && et_station_url.length() > 0) {

                            if (!edit) {

                                if (ifStationExists(et_station_name.getText().toString())) {

                                    Toast.makeText(HomeActivity.this, "Station with this name already exists", Toast.LENGTH_SHORT).show();

                                    return;
                                }

                            } else {

                                // When editing, the duplicate check is skipped if the name is
                                // unchanged (ignoring case). Without this, saving an edit would
                                // collide with the station itself.
                                if (!et_station_name.getText().toString().equalsIgnoreCase(my_stations.get(mystation_index).getRadio_name())) {

                                    if (ifStationExists(et_station_name.getText().toString())) {

                                        Toast.makeText(HomeActivity.this, "Station with this name already exists", Toast.LENGTH_SHORT).show();

                                        return;
                                    }

                                }

                            }

                            linearAdd.setVisibility(View.GONE);

                            Model_Stations s = new Model_Stations();
                            s.setRadio_name(et_station_name.getText().toString());
                            s.setStreaming_url(et_station_url.getText().toString());
                            // The name doubles as the radio id, which is why a second station with
                            // an existing name is rejected above.
                            s.setRadio_id(et_station_name.getText().toString());
                            s.setRadio_rec("true");
                            s.setType("mystation");
                            s.setCatType("mystation");
                            s.setCat_name("My Station");

                            s.SetStation(true);

                            // An edited station keeps its original time; only a new station gets
                            // the current time.
                            if (edit) {

                                s.setCurrent_time(my_stations.get(mystation_index).getCurrent_time());

                            } else {
                                s.setCurrent_time(GetCurrentTime());
                            }

                            // The old entry is removed from preferences before the replacement is
                            // added, so a rename is not stored twice.
                            if (edit) {

                                myPreference.removeStation(HomeActivity.this, my_stations.get(mystation_index));
                            }

                            myPreference.addStation(HomeActivity.this, s);

                            if (edit) {

                                Toast.makeText(HomeActivity.this, "Radio renamed", Toast.LENGTH_SHORT).show();

                                // The replacement goes in at the same index, so the edited row
                                // keeps its place in the list.
                                my_stations.remove(mystation_index);
                                my_stations.add(mystation_index, s);

                                station_adapter.notifyDataSetChanged();

                                edit = false;
                            } else {

                                Toast.makeText(HomeActivity.this, "Radio saved", Toast.LENGTH_SHORT).show();

                                // my_stations can be null before the first station is added. It is
                                // created on demand, and the list view is then rebuilt.
                                if (my_stations == null) {
                                    my_stations = new ArrayList<>();
                                }

                                my_stations.add(s);

                                setupMyRadios();

                            }


                        } else {
                            Toast.makeText(HomeActivity.this, "Please enter valid radio url", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(HomeActivity.this, "Please enter valid radio name", Toast.LENGTH_SHORT).show();
                    }


                }
            });

            txtEditMyStation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Edit, Request and Add-in-edit-mode all read my_stations at mystation_index,
                    // so a row must already be selected.
                    edit = true;

                    linearMyStationOptions.setVisibility(View.GONE);
                    linearAdd.setVisibility(View.VISIBLE);

                    et_station_name.setText(my_stations.get(mystation_index).getRadio_name());
                    et_station_url.setText(my_stations.get(mystation_index).getStreaming_url());

                    linearRequestMyStation1.setVisibility(View.GONE);
                }
            });

            txtDeleteMyStation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // -1 means no station is selected.
                    if (mystation_index == -1) {
                        return;
                    }

                    linearMyStationOptions.setVisibility(View.GONE);
                    linearMyStationOptions.clearAnimation();
                    linearMyStationOptions.setAnimation(bottomDown);
                    linearMyStationOptions.getAnimation().start();

                    showDialogForDelete(mystation_index);

                }
            });

            txtRequestMyStation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    opeRequestDialog(my_stations.get(mystation_index));

                    linearMyStationOptions.setVisibility(View.GONE);
                    linearAdd.setVisibility(View.GONE);

                }
            });

            txtCloseMyStation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    linearMyStationOptions.setVisibility(View.GONE);

                    linearMyStationOptions.clearAnimation();
                    linearMyStationOptions.setAnimation(bottomDown);
                    linearMyStationOptions.getAnimation().start();
                }
            });

            // The running-download record is saved before the task is queued. Any exception is
            // only logged, and the prompt stays open if the failure happens before it is hidden.
            tv_yes_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        iv_rec.setImageResource(R.drawable.pause);
                        tv_prgs.setVisibility(View.VISIBLE);
                        Toast.makeText(HomeActivity.this, "Downloading", Toast.LENGTH_SHORT).show();
                        Downloader de = new Downloader();
                        de.setUrl(Constant.STREAMING_URL);
                        de.setName(Constant.RADIO_STATION_NAME);
                        rdao.save(de);

                        Constant.CAT_NAME = station.getCat_name();
                        Constant.DOWN_IMAGE_NAME = Constant.IMAGE_URL;

                        Log.e("playeractivity", "name is=== " + rdao.getNameByUrl(Constant.STREAMING_URL));

                        mServiceManager.addTask(station.getStreaming_url());

                        relative_download.setVisibility(View.GONE);

                    } catch (Exception e) {
                        Log.e("HomeActivity", e.toString());
                    }


                }
            });

            tv_no_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    relative_download.setVisibility(View.GONE);
                }
            });

            btnShareFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    linearDownlodedMsg.setVisibility(View.GONE);
                    common.shareMp3File(station);
                }
            });
            btnMoreShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    ShareStation();
                }
            });

            btnPrevious.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    btnPrevious.setVisibility(View.GONE);
                    btnNext.setVisibility(View.GONE);

                    // The id moves before the lookup and keeps its new value even when no range
                    // matches. A later Next or Previous steps on from there. For example, Previous
                    // from 5541 gives 5540, which is read from GranthDao.
                    showing_shabad_id = (showing_shabad_id - 1);

                    if (list_Detail!=null) {
                        list_Detail.clear();
                    } else {
                        list_Detail=new ArrayList<>();
                    }

                    String Shabad_name = "";
                    String Shabad_name_Pun = "";


                    // The id ranges map to sources: 1..5540 is GranthDao (GranthId 1), 5541..7164
                    // is BhaiGurdaasDao (3), 7321..7402 is BhaiNandDao (4), 11616..12809 is
                    // DasamGranthDao (2), and 12810..12812 is UggardantiDao (5). The ranges do not
                    // overlap, so branch order does not matter. An id in a gap (0, 7165..7320,
                    // 7403..11615, above 12812) matches nothing. list_Detail then stays the
                    // cleared list and the screen is left as it was.
                    if (showing_shabad_id < 5541 && showing_shabad_id > 0) {



                        granthDao=new GranthDao(HomeActivity.this);
                        list_Detail=granthDao.GetdataByShabad(""+showing_shabad_id);
                        GranthId=1;

                        Shabad_name=getString(R.string.guru_granth);
                        Shabad_name_Pun="Sri Guru Granth Sahib Ji";


                    } else if (showing_shabad_id <= 7164 && showing_shabad_id > 5540) {

                        gurdasDao=new BhaiGurdaasDao(HomeActivity.this);

                        list_Detail=gurdasDao.GetdataByShabad(""+showing_shabad_id);
                        GranthId=3;

                        Shabad_name="\u0a2d\u0a3e\u0a08 \u0a17\u0a41\u0a30\u0a26\u0a3e\u0a38 \u0a1c\u0a40 \u0a35\u0a3e\u0a30\u0a3e\u0a02";
                        Shabad_name_Pun="Bhai Gurdas Ji Vaaran";

                    } else if (showing_shabad_id <= 7402 && showing_shabad_id > 7320) {

                        nandDao=new BhaiNandDao(HomeActivity.this);

                        list_Detail=nandDao.GetdataByShabad(""+showing_shabad_id);
                        GranthId=4;

                        Shabad_name="\u0a2d\u0a3e\u0a08 \u0a28\u0a70\u0a26 \u0a32\u0a3e\u0a32 \u0a1c\u0a40 \u0a35\u0a3e\u0a30\u0a3e\u0a02";
                        Shabad_name_Pun="Bhai Nand Lal Ji Varran";

                    } else if (showing_shabad_id <= 12809 && showing_shabad_id > 11615) {

                        GranthId=2;

                        dasamDao=new DasamGranthDao(HomeActivity.this);

                        list_Detail=dasamDao.GetdataByShabad(""+showing_shabad_id);
                        Shabad_name=" \u0a36\u0a4d\u0a30\u0a40 \u0a26\u0a38\u0a2e \u0a17\u0a4d\u0a30\u0a70\u0a25 \u0a38\u0a3e\u0a39\u0a3f\u0a2c \u0a1c\u0a40  ";
                        Shabad_name_Pun="Sri Dasam Granth Sahib";

                    } else if (showing_shabad_id <= 12812 && showing_shabad_id > 12809) {

                        GranthId=5;

                        ugarDao =new UggardantiDao(HomeActivity.this);

                        list_Detail=ugarDao.GetdataByShabad(""+showing_shabad_id);

                        Shabad_name="";
                        Shabad_name_Pun="Uggardanti";

                    }


                    if (list_Detail!=null && list_Detail.size()>0) {

                        txtInfo.setVisibility(View.VISIBLE);
                        txtInfo.setSelected(true);


                        int PageNo=list_Detail.get(0).getPage_no();

                        String Baani="";
                        String Baani_Pun="";

                        // The Baani label is added only for pages 1..13 and 1355..1428. For any
                        // other page Baani and Baani_Pun stay empty.
                        if (PageNo<14
                                || (PageNo>1354 && PageNo<1429)) {
                            Baani=getString(R.string.Baani);
                            Baani_Pun="Baani- ";
                        }

                        String writer="";
                        String writerPun="";

                        // The first line whose writer has more than two characters supplies both
                        // the English and Punjabi writer. Shorter values count as no writer. If no
                        // line qualifies, both stay empty.
                        for (int i=0;i<list_Detail.size();i++) {
                            if (list_Detail.get(i).getWriter().length()>2) {

                                writer=list_Detail.get(i).getWriter();
                                writerPun=list_Detail.get(i).getWriterPun();
                                break;

                            }
                        }

                        // Worked example: Ang 5 with writer W and English raag R gives "Sri Guru
                        // Granth Sahib Ji (Ang-5) W Baani- R". Baani- appears only for the page
                        // ranges checked above.
                        info=Shabad_name_Pun+" (Ang-"+list_Detail.get(0).getPage_no()
                                +") "+writer+" "+Baani_Pun+list_Detail.get(0).getRaagEng();

                        String info_p=Shabad_name+"("+getString(R.string.Ang)+list_Detail.get(0).getPage_no()
                                +") "+writerPun+" "+Baani+list_Detail.get(0).getRaag();

                        Spannable spanRText = new SpannableStringBuilder(info_p);

                        // indexOf never returns -1 here, because ") " is always appended after the
                        // Ang number. The span covers the text from the first ")" to the end, so
                        // the custom font is applied to the writer, Baani label and raag.
                        // SPAN_EXCLUSIVE_INCLUSIVE lets text appended at the end pick up the same
                        // font.
                        int index=info_p.indexOf(")");

                        spanRText.setSpan(new CustomTypefaceSpan("", custom_font), index, info_p.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                        // The local String info_p shadows the Spannable field of the same name, so
                        // the field has to be qualified here. The language radio group later reads
                        // this field and info to swap the text without a lookup.
                        HomeActivity.this.info_p=spanRText;


                        if (dpref.showInfoPun()) {
                            txtInfo.setText(HomeActivity.this.info_p);
                        } else {
                            txtInfo.setText(info);
                        }

                        // set lyrics to list

                        if (list_Detail!=null && list_Detail.size()>0) {

                            List<Ang_Details>  ListDetails=list_Detail;
                            lyricsAdapter = new LyricsAdapter(HomeActivity.this, ListDetails);
                            lv_drawer_settings.setAdapter(lyricsAdapter);
                        }


                    }


                }
            });

            btnNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    btnPrevious.setVisibility(View.GONE);
                    btnNext.setVisibility(View.GONE);

                    // Same lookup as Previous, one id forward. For example, Next from 5540 gives
                    // 5541, which is the first id read from BhaiGurdaasDao. Any change to the id
                    // ranges or info format has to be made in both handlers.
                    showing_shabad_id = (showing_shabad_id + 1);

                    if (list_Detail!=null) {
                        list_Detail.clear();
                    } else {
                        list_Detail=new ArrayList<>();
                    }

                    String Shabad_name = "";
                    String Shabad_name_Pun = "";


                    if (showing_shabad_id < 5541 && showing_shabad_id > 0) {

                        granthDao=new GranthDao(HomeActivity.this);
                        list_Detail=granthDao.GetdataByShabad(""+showing_shabad_id);

                        GranthId=1;

                        Shabad_name=getString(R.string.guru_granth);
                        Shabad_name_Pun="Sri Guru Granth Sahib Ji";


                    } else if (showing_shabad_id <= 7164 && showing_shabad_id > 5540) {

                        gurdasDao=new BhaiGurdaasDao(HomeActivity.this);

                        list_Detail=gurdasDao.GetdataByShabad(""+showing_shabad_id);

                        GranthId=3;

                        Shabad_name="\u0a2d\u0a3e\u0a08 \u0a17\u0a41\u0a30\u0a26\u0a3e\u0a38 \u0a1c\u0a40 \u0a35\u0a3e\u0a30\u0a3e\u0a02";
                        Shabad_name_Pun="Bhai Gurdas Ji Vaaran";

                    } else if (showing_shabad_id <= 7402 && showing_shabad_id > 7320) {

                        nandDao=new BhaiNandDao(HomeActivity.this);

                        list_Detail=nandDao.GetdataByShabad(""+showing_shabad_id);
                        GranthId=4;

                        Shabad_name="\u0a2d\u0a3e\u0a08 \u0a28\u0a70\u0a26 \u0a32\u0a3e\u0a32 \u0a1c\u0a40 \u0a35\u0a3e\u0a30\u0a3e\u0a02";
                        Shabad_name_Pun="Bhai Nand Lal Ji Varran";

                    } else if (showing_shabad_id <= 12809 && showing_shabad_id > 11615) {

                        GranthId=2;

                        dasamDao=new DasamGranthDao(HomeActivity.this);
                        list_Detail=dasamDao.GetdataByShabad(""+showing_shabad_id);

                        Shabad_name=" \u0a36\u0a4d\u0a30\u0a40 \u0a26\u0a38\u0a2e \u0a17\u0a4d\u0a30\u0a70\u0a25 \u0a38\u0a3e\u0a39\u0a3f\u0a2c \u0a1c\u0a40  ";
                        Shabad_name_Pun="Sri Dasam Granth Sahib";

                    } else if (showing_shabad_id <= 12812 && showing_shabad_id > 12809) {

                        GranthId=5;

                        ugarDao =new UggardantiDao(HomeActivity.this);
                        list_Detail=ugarDao.GetdataByShabad(""+showing_shabad_id);

                        Shabad_name="";
                        Shabad_name_Pun="Uggardanti";

                    }

                    if (list_Detail!=null && list_Detail.size()>0) {

                        txtInfo.setVisibility(View.VISIBLE);
                        txtInfo.setSelected(true);


                        int PageNo=list_Detail.get(0).getPage_no();

                        String Baani="";
                        String Baani_Pun="";

                        if (PageNo<14
                                || (PageNo>1354 && PageNo<1429)) {
                            Baani=getString(R.string.Baani);
                            Baani_Pun="Baani- ";
                        }

                        String writer="";
                        String writerPun="";

                        for (int i=0;i<list_Detail.size();i++) {
                            if (list_Detail.get(i).getWriter().length()>2) {

                                writer=list_Detail.get(i).getWriter();
                                writerPun=list_Detail.get(i).getWriterPun();
                                break;

                            }
                        }

                        info=Shabad_name_Pun+" (Ang-"+list_Detail.get(0).getPage_no()
                                +") "+writer+" "+Baani_Pun+list_Detail.get(0).getRaagEng();

                        String info_p=Shabad_name+"("+getString(R.string.Ang)+list_Detail.get(0).getPage_no()
                                +") "+writerPun+" "+Baani+list_Detail.get(0).getRaag();

                        Spannable spanRText = new SpannableStringBuilder(info_p);

                        int index=info_p.indexOf(")");

                        spanRText.setSpan(new CustomTypefaceSpan("", custom_font), index, info_p.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                        HomeActivity.this.info_p=spanRText;


                        if (dpref.showInfoPun()) {
                            txtInfo.setText(HomeActivity.this.info_p);
                        } else {
                            txtInfo.setText(info);
                        }

                        // set lyrics to list

                        if (list_Detail!=null && list_Detail.size()>0) {

                            List<Ang_Details>  ListDetails=list_Detail;
                            lyricsAdapter = new LyricsAdapter(HomeActivity.this, ListDetails);
                            lv_drawer_settings.setAdapter(lyricsAdapter);
                        }


                    }



                }
            });

            lv_drawer_settings.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                    // SCROLL_AXIS_VERTICAL is 2, and canScrollList treats any positive value as
                    // "downward". So this asks whether the list can still scroll down. Together
                    // with scrollState 0 (SCROLL_STATE_IDLE), it fires once the list has come to
                    // rest at its bottom. A list too short to scroll also passes as soon as it
                    // goes idle.
                    if (view.canScrollList(View.SCROLL_AXIS_VERTICAL) == false && scrollState == 0) //if last item
                    {
                        Log.e("Last", "Last");

                        btnPrevious.setVisibility(View.VISIBLE);
                        btnNext.setVisibility(View.VISIBLE);


                        // A fresh runnable is assigned each time the bottom is reached, before
                        // start_button() runs. It only hides the Previous and Next buttons.
                        nextprevRunnable=new Runnable() {
                            @Override
                            public void run() {
                                btnPrevious.setVisibility(View.GONE);
                                btnNext.setVisibility(View.GONE);

                            }
                        };

                        start_button();

                    } else {
                        btnPrevious.setVisibility(View.GONE);
                        btnNext.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                    // preLast changes only when the last visible item reaches the total and
                    // differs from the previous value.
                    int lastItem = firstVisibleItem + visibleItemCount;
                    if (lastItem == totalItemCount && preLast != lastItem) {
                        preLast = lastItem;
                    }
                }
            });

            txtCross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    linearDownlodedMsg.setVisibility(View.GONE);
                }
            });

            // Persists the language choice and swaps the text using the stored info or info_p,
            // then hides the selector.
            rgrpLang.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {

                    if (checkedId==R.id.btnPunjabi) {
                        Log.e("HomeActivity", "Punjabi Clicked");

                        dpref.SetinfoPun(true);
                        txtInfo.setText(info_p);

                        rgrpLang.setVisibility(View.GONE);

                        txtInfoLang.setText("Punjabi");

                    } else if (checkedId==R.id.btnEng) {
                        Log.e("HomeActivity", "English Clicked");

                        dpref.SetinfoPun(false);
                        txtInfo.setText(info);

                        rgrpLang.setVisibility(View.GONE);

                        txtInfoLang.setText("English");
                    }
                }
            });

            imgRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current url is reloaded while the loading view replaces the web view.
                    webLyrics.loadUrl(webLyrics.getUrl());

                    linearAvi.setVisibility(View.VISIBLE);
                    webLyrics.setVisibility(View.GONE);
                }
            });

            imgwBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Back navigation stops at the Lyrics_2 page (compared ignoring case).
                    if (!webLyrics.getUrl().equalsIgnoreCase(Lyrics_2)) {
                        webLyrics.goBack();
                    }

                }
            });

            btnTranslate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (station==null) {
                        Toast.makeText(HomeActivity.this, "Still Loading... ", Toast.LENGTH_SHORT).show();

                        return;
                    }

                    Log.e("HomeActivity", "Constant cat nem=== "+Constant.ARTIST_NAME);

                    // Constant.FROM picks the list that opens: recordings for "offline" or
                    // "recording", songs for "offline_player", and the radio panel for any other
                    // value.
                    if (Constant.FROM.equalsIgnoreCase("offline")
                            || Constant.FROM.equalsIgnoreCase("recording")) {

                        relative_Playlist.setVisibility(View.VISIBLE);
                        openRecPlaylist();

                    } else if (Constant.FROM.equalsIgnoreCase("offline_player")) {

                        relative_Playlist.setVisibility(View.VISIBLE);

                        openSongsPlaylist();

                    } else {

                        if (txtmetadata.getText().toString().equalsIgnoreCase("My Station")
                                || (station.getType() != null
                                && station.getType().equalsIgnoreCase("mystation"))) {

                            relativeMyRadios.setVisibility(View.VISIBLE);

                            relativeMyRadios.clearAnimation();
                            relativeMyRadios.setAnimation(slideOpen);
                            relativeMyRadios.getAnimation().start();

                        } else {

                            relativeMyRadios.setVisibility(View.VISIBLE);

                            relativeMyRadios.clearAnimation();
                            relativeMyRadios.setAnimation(slideOpen);
                            relativeMyRadios.getAnimation().start();
                        }



                    }

                }
            });

            imgBackWeb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    relative_web.setVisibility(View.GONE);
                }
            });

            relInfoLang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (rgrpLang.getVisibility()==View.GONE) {
                        rgrpLang.setVisibility(View.VISIBLE);
                    } else {
                        rgrpLang.setVisibility(View.GONE);
                    }

                }
            });

            // The choice is saved before the panels change. Turning it on rebuilds the lyrics
            // view.
            checkshow.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    myPreference.saveLyricsShow(isChecked);

                    if (isChecked) {

                        linearHideSettings.setVisibility(View.VISIBLE);
                        SetupLyrics();
                    } else {

                        relative_list.setVisibility(View.GONE);

                        linearHideSettings.setVisibility(View.GONE);
                        linearRequestLyrics.setVisibility(View.GONE);
                    }



                }
            });

            btnConfirmReDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    linearReDownloadConfirm.setVisibility(View.VISIBLE);
                    linearPodInfo.setVisibility(View.GONE);
                }
            });

            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    linearReDownloadConfirm.setVisibility(View.VISIBLE);
                    linearDownlodedMsg.setVisibility(View.GONE);
                }
            });

            btnReDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    linearReDownloadConfirm.setVisibility(View.GONE);

                    // 1 is Toast.LENGTH_LONG.
                    Toast.makeText(HomeActivity.this, "Downloading", 1).show();

                    Constant.CAT_NAME = station.getCat_name();
                    Constant.DOWN_IMAGE_NAME = Constant.IMAGE_URL_API+station.getRadio_image();

                    Log.e("HomeActivity", "Cat name== " + Constant.CAT_NAME);
                    Log.e("HomeActivity", "Image Url== " + Constant.IMAGE_URL);

                    Downloader de = new Downloader();

                    Log.e("HomeActivity", "Onlinr url is== " + station.getOnline_play_url());

                    de.setUrl(station.getOnline_play_url());
                    de.setName(station.getRadio_name());
                    rdao.save(de);
                    Log.e("playeractivity", "name is=== " + rdao.getNameByUrl(station.getOnline_play_url()));
                    // Status 1 matches the "downloading" code that the record button reads to
                    // offer pause.
                    station.setStatus(1);
                    mServiceManager.addTask(station.getOnline_play_url());

                    iv_rec.setImageResource(R.drawable.pause);
                }
            });

            btnNoReDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    linearReDownloadConfirm.setVisibility(View.GONE);
                }
            });

            btnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    linearDownlodedMsg.setVisibility(View.GONE);

                    // A running stream is first told to stop with message 24. The exoPlayer and
                    // service are then stopped before the podcast is set up, so only one source
                    // plays.
                    if (Constant.IS_PLAYING) {
                        intentForService.putExtra("activityMessage", 24);
                        sendBroadcast(intentForService);
                    }

                    if (RadiophonyService.exoPlayer != null) {
                        RadiophonyService.exoPlayer.stop();
                        Intent service = new Intent(HomeActivity.this, RadiophonyService.class);
                        stopService(service);
                    }

                    Constant.FROM = "podcast";

                    Constant.IS_PLAYING = true;
                    Constant.IS_RECORDING = false;

                    // The station's streaming url is replaced with its online play url before
                    // initialize, so the service plays the podcast url. Constant.STREAMING_URL is
                    // kept in step with it.
                    station.setStreaming_url(station.getOnline_play_url());
                    Constant.STREAMING_URL = station.getOnline_play_url();

                    // The service is initialized with the station before it is started.
                    RadiophonyService.initialize(HomeActivity.this, station, 1);

                    Intent service = new Intent(HomeActivity.this, RadiophonyService.class);
                    startService(service);

                    Log.e("Stations", "Url is=== " + Constant.STREAMING_URL);

                    Constant.IMAGE_URL = Constant.IMAGE_URL_API+station.getRadio_image();
                    Constant.RADIO_STATION_NAME = station.getRadio_name();

                    SetPlayPause();
                    SetPlayerVisible(true);

                    StartHandler();

                    Constant.IS_HANDLER_ACTIVE = true;
                }
            });
            btnPlayOnline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linearPodInfo.setVisibility(View.GONE);

                    if (Constant.IS_PLAYING) {
                        intentForService.putExtra("activityMessage", 24);
                        sendBroadcast(intentForService);
                    }

                    if (RadiophonyService.exoPlayer != null) {
                        RadiophonyService.exoPlayer.stop();
                        Intent service = new Intent(HomeActivity.this, RadiophonyService.class);
                        stopService(service);
                    }

                    Constant.FROM = "podcast";

                    Constant.IS_PLAYING = true;
                    Constant.IS_RECORDING = false;

                    station.setStreaming_url(station.getOnline_play_url());
                    Constant.STREAMING_URL = station.getOnline_play_url();

                    RadiophonyService.initialize(HomeActivity.this, station, 1);

                    Intent service = new Intent(HomeActivity.this, RadiophonyService.class);
                    startService(service);

                    Log.e("Stations", "Url is=== " + Constant.STREAMING_URL);

                    Constant.IMAGE_URL = Constant.IMAGE_URL_API+station.getRadio_image();
                    Constant.RADIO_STATION_NAME = station.getRadio_name();

                    SetPlayPause();
                    SetPlayerVisible(true);

                    StartHandler();

                    Constant.IS_HANDLER_ACTIVE = true;

                }
            });

            btnReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Stations labelled "My Station" have no report target, so this opens the
                    // request dialog instead.
                    if (txtmetadata.getText().toString().equalsIgnoreCase("My Station")) {
                        linearPodInfo.setVisibility(View.GONE);
                        opeRequestDialog(station);

                        return;
                    }

                    linearTop.setVisibility(View.VISIBLE);
                    linearDisclaer.setVisibility(View.GONE);
                    ShowReortDialog(true);
                    dialogOptions.setVisibility(View.GONE);
                    linearPodInfo.setVisibility(View.GONE);

                }
            });
            btnRightInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    linearPodInfo.setVisibility(View.GONE);

                    // Lyrics routing: text containing "http" opens the web panel, and any other
                    // non-empty text opens the lyrics settings. With no lyrics, a podcast still
                    // shows settings (plus the request button if lyrics display is on); any other
                    // source loads the no_info asset page.
                    if (station.getLyrics()!=null && station.getLyrics().length()>0) {

                        if (station.getLyrics().contains("http")) {

                            relative_web.setVisibility(View.VISIBLE);


                        } else {

                            relative_lyrics_settings.setVisibility(View.VISIBLE);
                            relative_lyrics_settings.clearAnimation();
                            relative_lyrics_settings.setAnimation(slideOpen);
                            relative_lyrics_settings.getAnimation().start();

                            linear_lyrics_settings.setVisibility(View.VISIBLE);
                            linearRequestLyrics.setVisibility(View.GONE);
                            linearHideSettings.setVisibility(View.VISIBLE);

                            relative_web.setVisibility(View.GONE);
                        }


                    } else if ((station.getLyrics()==null || !station.getLyrics().contains("http"))
                            && (station.getLyrics()==null || station.getLyrics().length()<=0)) {
                        Log.e("HomeActivity", "No Lyrics for this station But showing Settings");

                        // Request Lyrics is shown only when the lyrics-show preference is on.
                        if (Constant.FROM.equalsIgnoreCase("podcast")) {

                            relative_lyrics_settings.setVisibility(View.VISIBLE);
                            relative_lyrics_settings.clearAnimation();
                            relative_lyrics_settings.setAnimation(slideOpen);
                            relative_lyrics_settings.getAnimation().start();

                            relative_web.setVisibility(View.GONE);

                            linearRequestLyrics.setVisibility(View.GONE);
                            linearHideSettings.setVisibility(View.GONE);

                            if (myPreference.getLyricsShow()) {
                                linearRequestLyrics.setVisibility(View.VISIBLE);
                                linearHideSettings.setVisibility(View.GONE);
                            }

                        } else {

                            Log.e("HomeActivity", "No Lyrics for this station");

                            relative_web.setVisibility(View.VISIBLE);

                            webLyrics.loadUrl(No_info);
                            webLyrics.setVisibility(View.VISIBLE);
                        }




                    } else {
                        Log.e("HomeActivity", "No Lyrics for this station");

                        relative_web.setVisibility(View.VISIBLE);

                    }



                }
            });
            btnDisclaimer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    linearDisclaer.setVisibility(View.VISIBLE);
                    linearPodInfo.setVisibility(View.GONE);
                    dialogOptions.setVisibility(View.GONE);
                    linearTop.setVisibility(View.GONE);
                    ShowDisclaimer();
                }
            });
            btnClosePod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    linearPodInfo.setVisibility(View.GONE);
                }
            });

            frameBottom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linearPodInfo.setVisibility(View.GONE);
                    linearDownlodedMsg.setVisibility(View.GONE);
                    linearBig.setVisibility(View.GONE);

                    // The settings sheet is animated closed only if it was open. The other
                    // overlays are simply hidden.
                    if (relative_lyrics_settings.getVisibility()==View.VISIBLE){
                        relative_lyrics_settings.setVisibility(View.GONE);

                        relative_lyrics_settings.clearAnimation();
                        relative_lyrics_settings.setAnimation(slideClose);
                        relative_lyrics_settings.getAnimation().start();

                        rgrpLang.setVisibility(View.GONE);
                    }

                    relativeVolume.setVisibility(View.GONE);
                }
            });

            frameCircle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    linearPodInfo.setVisibility(View.GONE);
                    linearDownlodedMsg.setVisibility(View.GONE);
                    linearBig.setVisibility(View.GONE);

                    if (relative_lyrics_settings.getVisibility()==View.VISIBLE){
                        relative_lyrics_settings.setVisibility(View.GONE);

                        relative_lyrics_settings.clearAnimation();
                        relative_lyrics_settings.setAnimation(slideClose);
                        relative_lyrics_settings.getAnimation().start();

                        rgrpLang.setVisibility(View.GONE);
                    }

                    relativeVolume.setVisibility(View.GONE);
                }
            });

            btn_lyrics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Offline sources show the metadata dialog; streams show the podcast info
                    // sheet.
                    if (Constant.FROM.equalsIgnoreCase("offline_player") || Constant.FROM.equalsIgnoreCase("offline")
                            || Constant.FROM.equalsIgnoreCase("recording")) {
                        linearBig.setVisibility(View.VISIBLE);

                        showMetadataDialog();
                    } else {
                        linearPodInfo.setVisibility(View.VISIBLE);
                    }


                }
            });
            onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                    // Only user drags (b true) seek, so progress set from code does not loop back
                    // into a seek. The exoPlayer is used when it exists; otherwise the seek goes
                    // to BassService.
                    if (RadiophonyService.exoPlayer != null && b) {
                        Log.e("HomeActivity", "in Podcast");
                        RadiophonyService.exoPlayer.seekTo(i);
                    } else if (b) {
                        BassService.SeekTo(i);
                    }

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    Log.e("HomeActivity", "On Stop Tracking");
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    Log.e("HomeActivity", "On STart Tracking");
                }
            };

            txtReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    linearTop.setVisibility(View.VISIBLE);
                    linearDisclaer.setVisibility(View.GONE);
                    ShowReortDialog(true);
                    dialogOptions.setVisibility(View.GONE);
                }
            });

            txtDescailmer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    linearDisclaer.setVisibility(View.VISIBLE);
                    linearTop.setVisibility(View.GONE);
                    ShowDisclaimer();
                    dialogOptions.setVisibility(View.GONE);
                }
            });
            iv_fav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (Constant.FROM.equalsIgnoreCase("offline_player")) {

                        // The offline player takes the song from list_song at CURRENT_POSITION.
                        // Offline files and recordings look the song up in the MediaStore by url
                        // instead, and nothing is toggled if none is found.
                        MusicUtil.toggleFavorite(HomeActivity.this, list_song.get(Constant.CURRENT_POSITION));
                        updateIsFavorite(list_song.get(Constant.CURRENT_POSITION));

                    } else if (Constant.FROM.equalsIgnoreCase("offline") || Constant.FROM.equalsIgnoreCase("recording")) {
                        long mItemId = Common.getSongIdFromMediaStore(Constant.STREAMING_URL, HomeActivity.this);

                        Song song = SongLoader.getSong(HomeActivity.this, (int) mItemId);

                        if (song != null) {
                            MusicUtil.toggleFavorite(HomeActivity.this, song);
                            updateIsFavorite(song);
                        }

                    } else {
                        MarkFavourite();
                    }


                }
            });

            iv_playpause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HandlePlayPause();
                }
            });


            linearRec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });

            seek_playback.setOnSeekBarChangeListener(onSeekBarChangeListener);

            volume_seek_bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    Log.e("HomeActivity", "On STop Tracking");
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    Log.e("HomeActivity", "On STart Tracking");
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress,
                                              boolean fromUser) {
                    // Progress is used directly as the STREAM_MUSIC volume index, so the bar's
                    // range has to match the stream's index range. Flag 0 shows no system volume
                    // UI.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                    volume_seek_bar.setProgress(progress);
                    Log.d("volume value", progress + "");
                    restart1();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


        // This and the listeners after it are registered outside the try. They are still wired
        // even if a registration inside the try threw.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

                linearDisclaer.setVisibility(View.GONE);
                linearTop.setVisibility(View.GONE);
                linearReDownloadConfirm.setVisibility(View.GONE);
                linearPodInfo.setVisibility(View.GONE);
                linearDownlodedMsg.setVisibility(View.GONE);
                linearBig.setVisibility(View.GONE);
            }
        });


        linearDrag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearDisclaer.setVisibility(View.GONE);
            }
        });

        // The empty listener makes the sheet clickable, so taps on it are consumed and do not fall
        // through to the views behind it.
        relative_lyrics_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Any touch on the lyrics list closes an open settings sheet. Returning false lets the
        // list still scroll and handle clicks.
        lv_drawer_settings.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (relative_lyrics_settings.getVisibility() == View.VISIBLE) {
                    relative_lyrics_settings.setVisibility(View.GONE);

                    relative_lyrics_settings.clearAnimation();
                    relative_lyrics_settings.setAnimation(slideClose);
                    relative_lyrics_settings.getAnimation().start();

                    rgrpLang.setVisibility(View.GONE);
                }
                return false;
            } });
        iv_playpauseplayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                HandlePlayPause();
            }
        });
        slidingPanel.addPanelSlideListener(new SlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
                Log.e("HomeActivity", "On Panel slide called");

                linearMergeIcons.setVisibility(View.VISIBLE);
                player_relative.setVisibility(View.VISIBLE);

                // The player and the merged icons cross-fade by slide offset band. For example, an
                // offset of 0.4 gives the player 0.7 and the icons 0.3. Exact band edges (0.3,
                // 0.5, 0.7, 0.9) and offsets above 0.9 and below 1 match no branch, so the last
                // alphas stay.
                if(slideOffset>0. && slideOffset<0.3){
                    player_relative.setAlpha(.9f);
                    linearMergeIcons.setAlpha(.1f);
                }
                else if(slideOffset>0.3 && slideOffset<0.5){
                    player_relative.setAlpha((float) 0.7);
                    linearMergeIcons.setAlpha((float) 0.3);
                }
                else if(slideOffset>0.5 && slideOffset<0.7){
                    player_relative.setAlpha((float) 0.5);
                    linearMergeIcons.setAlpha((float) 0.6);
                }
                else if(slideOffset>0.7 && slideOffset<0.9){
                    player_relative.setAlpha((float) 0.1);
                    linearMergeIcons.setAlpha((float) 0.9);
                }

                else if(slideOffset==0){
                    player_relative.setAlpha(1);
                    linearMergeIcons.setAlpha(0);
                }
                else if(slideOffset==1.0){
                    linearMergeIcons.setAlpha(1);
                    player_relative.setAlpha(0);
                }

            }

            @Override
            public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
                // Collapsing closes the web and lyrics overlays and unlocks orientation. Expanding
                // locks portrait. Other states leave panelState unchanged.
                if (newState == SlidingUpPanelLayout.PanelState.COLLAPSED) {

                    player_relative.setVisibility(View.VISIBLE);

                    linearMergeIcons.setVisibility(View.GONE);

                    relative_web.setVisibility(View.GONE);
                    relative_lyrics_settings.setVisibility(View.GONE);

                    rgrpLang.setVisibility(View.GONE);
                    panelState = SlidingUpPanelLayout.PanelState.COLLAPSED;

                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                } else if (newState == SlidingUpPanelLayout.PanelState.EXPANDED) {
                    panelState = SlidingUpPanelLayout.PanelState.EXPANDED;

                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });

        iv_backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A failure to move to the previous item is only logged.
                try {
                    SetPrevious();
                } catch (IOException e) {
                    Log.e("HomeActivity", e.toString());
                }


            }
        });
        iv_forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    SetNext();
                } catch (IOException e) {
                    Log.e("HomeActivity", e.toString());
                }

            }
        });

        // The empty listener makes the full player consume taps, so they do not reach the views
        // underneath.
        fullPlayerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        iv_rec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {

                    linearPodInfo.setVisibility(View.GONE);
                    linearBig.setVisibility(View.GONE);
                    linearDownlodedMsg.setVisibility(View.GONE);


                    if (Constant.FROM.equalsIgnoreCase("offline_player")) {
                        AddToPlaylistDialog.create(list_song.get(Constant.CURRENT_POSITION))
                                .show(getSupportFragmentManager(), "ADD_PLAYLIST");
                    } else if (Constant.FROM == "podcast") {

                        station = RadiophonyService.getInstance().getPlayingRadioStation();

                        if (station == null)
                            return;

                        // An empty radio_rec disables downloading for the station. Stations added
                        // by the user always carry "true".
                        if (station.getRadio_rec().equalsIgnoreCase("")) {

                            Toast.makeText(HomeActivity.this, "Downloading feature is not available for this station due to Copyright", 0).show();

                        } else {

                            // Download status codes as this handler treats them: 5 complete, 2
                            // already downloaded, 1 downloading (pause it and mark 3), 3 paused
                            // (resume it and mark 1), 0 not started (show the download prompt).
                            // Any other value does nothing.
                            int status = dao.getStatusByUrl(station.getOnline_play_url());

                            Log.e("Status is", status + "");

                            if (status == 5) {

                                Toast.makeText(HomeActivity.this, "Complete", Toast.LENGTH_SHORT).show();

                            } else if (status == 2) {

                                iv_rec.setImageResource(R.drawable.downloded);

                                linearDownlodedMsg.setVisibility(View.VISIBLE);

                                txtTitle.setText(" File has already Downloded \nDownloading " + station.getDownloded_date());

                            } else if (status == 1) {
                                Log.e("taggg", "list is not null");
                                iv_rec.setImageResource(R.drawable.download);
                                mServiceManager.pauseTask(station.getStreaming_url());
                                station.setStatus(3);
                                tv_prgs.setVisibility(View.GONE);

                                Toast.makeText(HomeActivity.this, "Download Pause", Toast.LENGTH_SHORT).show();

                            } else if (status == 3) {
                                tv_prgs.setVisibility(View.VISIBLE);
                                mServiceManager.continueTask(station.getStreaming_url());
                                iv_rec.setImageResource(R.drawable.pause);
                                station.setStatus(1);
                                Toast.makeText(HomeActivity.this, "Download Resume", Toast.LENGTH_SHORT).show();
                                Log.e("taggg", "Paused");

                            } else if (status == 0) {
                                relative_download.setVisibility(View.VISIBLE);

                            }


                        }

                    } else {

                        station = BassService.getInstance().getStation();
                        if (station == null)
                            return;

                        if (station.getRadio_rec().equalsIgnoreCase("")) {

                            Toast.makeText(HomeActivity.this, "Recording feature is not available for this station due to Copyright", Toast.LENGTH_SHORT).show();

                        } else {
                            Log.e("HomeActivity", "REcording alive value== " + Constant.IS_RECORDING_ALIVE);
                            // The record button toggles. If a recording is running it is stopped
                            // via message 22 with recStatus false; otherwise a new one is started
                            // with recStatus true.
                            if (Constant.IS_RECORDING_ALIVE) {
                                iv_rec.setImageResource(R.drawable.rec_play);

                                intentForService.putExtra("activityMessage", 22);
                                intentForService.putExtra("recStatus", false);
                                sendBroadcast(intentForService);
                                relative_recording.setVisibility(View.INVISIBLE);

                                try {

                                    HomeActivity.chronometer.getText().toString();
                                    // Elapsed time is measured from the chronometer base set with
                                    // elapsedRealtime when recording started. Both values must
                                    // come from the same clock. For example, a base of 10000 and a
                                    // now of 11500 give 1500 ms.
                                    timeElapsed = SystemClock.elapsedRealtime() - HomeActivity.chronometer.getBase();

                                    Log.e("taggggg", "timeElapsed is ====" + timeElapsed);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // The recording flag is cleared whether or not the clip is kept. A
                                // clip under 2000 ms only gets a toast; a longer one opens the
                                // save sheet.
                                Constant.IS_RECORDING_ALIVE = false;

                                if (timeElapsed < 2000) {
                                    Toast.makeText(HomeActivity.this, "Recording is too short", Toast.LENGTH_SHORT).show();

                                } else {

                                    relSaveRec.setVisibility(View.VISIBLE);
                                    relSaveRec.startAnimation(bottomUp);
                                    ShowDialog(timeElapsed);
                                }

                                iv_backward.setClickable(true);

                                iv_forward.setClickable(true);

                                hideRecTime();


                            } else {

                                visibleRecTime();

                                tv_prgs.setVisibility(View.GONE);

                                // Both chronometers are reset to now, so the elapsed time computed
                                // on stop counts from this tap.
                                chronometer.setBase(SystemClock.elapsedRealtime());
                                recChro.setBase(SystemClock.elapsedRealtime());
                                chronometer.setVisibility(View.VISIBLE);
                                tv_rec_title.setVisibility(View.VISIBLE);


                                // The recording starts only while something is playing. Otherwise
                                // the timers are reset and shown, but IS_RECORDING_ALIVE stays
                                // false, so the next tap takes this branch again.
                                if (Constant.IS_PLAYING) {

                                    Constant.IS_RECORDING_ALIVE = true;

                                    relative_recording.setVisibility(View.VISIBLE);

                                    iv_rec.setImageResource(R.drawable.stop);

                                    File dir = new File(Environment.getExternalStorageDirectory() + "/" + Constant.RECORDING_PATH);

                                    boolean success = true;

                                    if (!dir.exists()) {
                                        success = dir.mkdirs();
                                    }

                                    // FILE_PATH and DOWNLOAD_PATH are set, and the start broadcast
                                    // sent, only when the directory exists or mkdirs succeeded.
                                    // Each recording is named Recording_<millis>, so two starts in
                                    // different milliseconds never share a name.
                                    if (success) {
                                        Constant.FILE_PATH = dir.getAbsolutePath() + "/";
                                        Constant.DOWNLOAD_PATH = dir.getAbsolutePath() + "/" + "Recording_" + System.currentTimeMillis();

                                        try {
                                            intentForService.putExtra("activityMessage", 22);
                                            intentForService.putExtra("recStatus", true);
                                            sendBroadcast(intentForService);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    Log.e("HomeActivity", e.toString());
                }

            }
        });

        iv_alarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                linearPodInfo.setVisibility(View.GONE);
                linearBig.setVisibility(View.GONE);
                linearDownlodedMsg.setVisibility(View.GONE);

                // The open overlays are closed before the sleep timer screen opens.
                Intent i = new Intent(HomeActivity.this, SleeperActivity.class);
                startActivity(i);


            }
        });
    }

}
