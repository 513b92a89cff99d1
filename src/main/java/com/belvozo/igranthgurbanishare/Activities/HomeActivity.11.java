package com.belvozo.igranthgurbanishare.Activities;
import android.media.AudioManager;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belvozo.igranthgurbanishare.CastTestActivity;
import com.belvozo.igranthgurbanishare.Model.MyInterface;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.DialogSettingPref;
import com.belvozo.igranthgurbanishare.Utility.VerticalSeekBar;
import com.belvozo.igranthgurbanishare.util.Common;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/**
 * Activity holding the player's sliding panel and its overlays. The public static views are
 * reassigned each time initSlidingPanel runs, so they point at the views of the activity that ran
 * it last.
 */
public class HomeActivity extends CastTestActivity implements AdapterView.OnItemClickListener, View.OnClickListener, MyInterface  {

    public static TextView btnNoReDownload;
    public static TextView btnReDownload;
    public static Chronometer chronometer;
    public static Chronometer recChro;
    public static SlidingUpPanelLayout slidingPanel;
    public static TextView tv_timer_value;
    public static TextView txtDescailmer;
    public static TextView txtDownlodedDate;
    public static TextView txtName;
    public static TextView txtPodcastType;
    public static TextView txtReport;
    public static TextView txtmetadata;
    private Button btnAdd;
    private Button btnCancelRequest;
    private Button btnCancelRequest1;
    private ImageView btnClose;
    private Button btnClosePod;
    private Button btnConfirmReDownload;
    private Button btnDisclaimer;
    private RadioButton btnEng;
    private Button btnMoreShare;
    private LinearLayout btnNext;
    private TextView btnNoF;
    private TextView btnOk;
    private TextView btnPlay;
    private Button btnPlayOnline;
    private LinearLayout btnPrevious;
    private RadioButton btnPunjabi;
    private Button btnReport;
    private Button btnRightInfo;
    private Button btnSendRequest;
    private Button btnSendRequest1;
    private ImageView btnTranslate;
    private ImageView btn_lyrics;
    private Switch checkNight;
    private Switch checkshow;
    Common common;
    private LinearLayout dialogOptions;
    private DialogSettingPref dpref;
    private EditText et_station_name;
    private EditText et_station_url;
    private RelativeLayout frameBottom;
    private RelativeLayout frameCircle;
    private FrameLayout framePlayer;
    private ImageView imgAdd;
    private ImageView imgBackMystation;
    private ImageView imgBackWeb;
    ImageView imgJump;
    ImageView imgRefresh;
    ImageView imgwBack;
    private ImageView iv_alarm;
    ImageView iv_backward;
    private ImageView iv_fav;
    ImageView iv_forward;
    ImageView iv_playpauseplayer;
    private ImageView iv_rec;
    ImageView iv_station_img;
    ImageView iv_vol;
    private LinearLayout linear2hide;
    private LinearLayout linearAdd;
    private LinearLayout linearAvi;
    private LinearLayout linearDisclaer;
    private LinearLayout linearDownlodedMsg;
    private LinearLayout linearDrag;
    private LinearLayout linearHideSettings;
    private LinearLayout linearInfo;
    private RelativeLayout linearMergeIcons;
    private LinearLayout linearMyStation1;
    private LinearLayout linearMyStationOptions;
    private LinearLayout linearPodInfo;
    private LinearLayout linearReDownloadConfirm;
    private LinearLayout linearRec;
    private LinearLayout linearRequestMyStation;
    private LinearLayout linearRequestMyStation1;
    private LinearLayout linearTop;
    LinearLayout linearUpPart;
    private LinearLayout linearWeb;
    TextView linears;
    private LinearLayout lineartitlepod;
    private RecyclerView listRadios;
    ListView lv_drawer_settings;
    private ProgressBar progressplayer;
    private RadioButton radioAppcolor;
    private RadioButton radioNight;
    private RelativeLayout relInfoLang;
    private RelativeLayout relSaveRec;
    private RelativeLayout relativeMyRadios;
    private LinearLayout relativeVolume;
    private RelativeLayout relative_1;
    private RelativeLayout relative_download;
    private RelativeLayout relative_list;
    private RelativeLayout relative_lyrics_settings;
    private RelativeLayout relative_recording;
    private RelativeLayout relative_seek;
    private RelativeLayout relative_timer;
    private RelativeLayout relative_web;
    private RadioGroup rgrpLang;
    private RadioGroup rgrpMode;
    SeekBar seek_playback;
    private Animation slideClose;
    private TextView titleMyRadios;
    private TextView tvTitleRequest;
    private TextView tvTitleRequest1;
    TextView tv_Message_player;
    TextView tv_album;
    TextView tv_artist;
    private TextView tv_no_download;
    TextView tv_prgs;
    TextView tv_rec_title;
    private TextView tv_start_time;
    TextView tv_station_name_player;
    private TextView tv_total_time;
    private TextView tv_yes_download;
    private TextView txtCloseMyStation;
    private TextView txtCross;
    private TextView txtDeleteMyStation;
    private TextView txtEditMyStation;
    private TextView txtHead;
    TextView txtInfo;
    private TextView txtInfoLang;
    TextView txtNameTop;
    private TextView txtOfflineFile;
    private TextView txtRadioName;
    private TextView txtRadioName1;
    private TextView txtRadioName2;
    private TextView txtRequestMyStation;
    private TextView txtTitle;
    private TextView txtUrl;
    private TextView txtUrl1;
    private TextView txtUrl2;
    TextView txtmeta;
    private VerticalSeekBar volume_seek_bar;
    WebView webLyrics;
    private AudioManager audioManager = null;


    /**
     * Binds every view of the player panel, applies the theme colours, then sets up the translate
     * and fragment options. It must run after the content view is set, or findViewById returns
     * null and the later calls on these fields throw. The common field must also be non-null
     * before the colour calls further down.
     */
    private void initSlidingPanel(){
        slidingPanel = (SlidingUpPanelLayout)findViewById(R.id.slidingPanel);

        linearUpPart = (LinearLayout)findViewById(R.id.linearUpPart);

        tv_station_name_player = (TextView)findViewById(R.id.tv_station_name_player);
        // Marquee scrolling only runs on a selected TextView. Without this, a long station name
        // stays cut off when the layout asks for marquee ellipsizing.
        tv_station_name_player.setSelected(true);
        iv_vol = (ImageView)findViewById(R.id.iv_vol);
        volume_seek_bar = (VerticalSeekBar)findViewById(R.id.volume_seek_bar);
        seek_playback = (SeekBar)findViewById(R.id.seek_playback);
        tv_Message_player = (TextView)findViewById(R.id.tv_Message_player);

        iv_playpauseplayer = (ImageView)findViewById(R.id.iv_playpauseplayer);
        iv_backward = (ImageView)findViewById(R.id.iv_backward);
        iv_forward = (ImageView)findViewById(R.id.iv_forward);
        tv_artist= (TextView)findViewById(R.id.tv_artist);
        tv_artist.setSelected(true);
        tv_album= (TextView)findViewById(R.id.tv_album);

        iv_station_img = (ImageView)findViewById(R.id.iv_station_img);

        progressplayer = (ProgressBar)findViewById(R.id.progressplayer);
        chronometer = (Chronometer)findViewById(R.id.chronometer);

        relative_seek = (RelativeLayout)findViewById(R.id.relative_seek);

        relative_recording = (RelativeLayout)findViewById(R.id.relative_recording);
        // INVISIBLE keeps the recording row's space in the layout, unlike the GONE views below.
        relative_recording.setVisibility(View.INVISIBLE);

        iv_rec = (ImageView)findViewById(R.id.iv_rec);

        tv_rec_title  = (TextView)findViewById(R.id.tv_rec_title);


        tv_prgs  = (TextView)findViewById(R.id.tv_prgs);
        tv_prgs.setVisibility(View.GONE);

        relative_1 = (RelativeLayout)findViewById(R.id.relative_1);
        relativeVolume = (LinearLayout)findViewById(R.id.relativeVolume);

        frameBottom = (RelativeLayout)findViewById(R.id.frameBottom);

        audioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
        // The bar's range follows the music stream's own scale, not a fixed 0..100. For example, a
        // stream maximum of 15 with volume 7 puts the thumb at about half. The max is set first
        // because progress is clamped to the current max.
        volume_seek_bar.setMax(audioManager
                .getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volume_seek_bar.setProgress(audioManager
                .getStreamVolume(AudioManager.STREAM_MUSIC));

        btnClose= (ImageView)findViewById(R.id.btnClose);


        // Only the player_relative area drags the panel open or closed, so touches on the seek
        // bars inside it still reach those bars.
        slidingPanel.setDragView(R.id.player_relative);

        linearDrag = (LinearLayout)findViewById(R.id.linearDrag);

        iv_alarm = (ImageView)findViewById(R.id.iv_alarm);

        linearMergeIcons  = (RelativeLayout)findViewById(R.id.linearMergeIcons);

        // The field and id names differ here: tv_start_time is bound to tv_starttime_progress.
        tv_start_time=(TextView)findViewById(R.id.tv_starttime_progress);
        tv_total_time=(TextView)findViewById(R.id.tv_total_time);

        framePlayer = (FrameLayout)findViewById(R.id.framePlayer);
        // relative_timer is bound to the relative_sleeper id.
        relative_timer = (RelativeLayout)findViewById(R.id.relative_sleeper);


        linearRec = (LinearLayout)findViewById(R.id.linearRec);
        linearRec.setVisibility(View.GONE);
        recChro = (Chronometer)findViewById(R.id.recChro);

        tv_timer_value = (TextView)findViewById(R.id.tv_timer);
        iv_fav = (ImageView)findViewById(R.id.iv_fav);

        relSaveRec = (RelativeLayout) findViewById(R.id.relSaveRec);

        dialogOptions = (LinearLayout)findViewById(R.id.dialogOptions);
        txtDescailmer = (TextView)findViewById(R.id.txtDescailmer);
        txtReport = (TextView)findViewById(R.id.txtReport);

        linearDisclaer = (LinearLayout)findViewById(R.id.linearDisclaer);

        linearTop = (LinearLayout)findViewById(R.id.linearTop);

        relative_download = (RelativeLayout)findViewById(R.id.relative_download);
        btn_lyrics = (ImageView)findViewById(R.id.btn_lyrics);


        linearPodInfo = (LinearLayout)findViewById(R.id.linearPodInfo);
        btnClosePod = (Button)findViewById(R.id.btnClosePod);
        btnConfirmReDownload = (Button)findViewById(R.id.btnConfirmReDownload);
        btnReDownload = (TextView) findViewById(R.id.btnReDownload);
        btnNoReDownload = (TextView) findViewById(R.id.btnNoReDownload);
        btnPlayOnline = (Button)findViewById(R.id.btnPlayOnline);
        btnDisclaimer = (Button)findViewById(R.id.btnDisclaimer);
        btnReport = (Button)findViewById(R.id.btnReport);
        btnMoreShare = (Button)findViewById(R.id.btnMoreShare);
        btnRightInfo = (Button)findViewById(R.id.btnRightInfo);

        lineartitlepod = (LinearLayout)findViewById(R.id.lineartitlepod);
        linearAvi = (LinearLayout)findViewById(R.id.linearAvi);

        txtPodcastType = (TextView)findViewById(R.id.txtPodcastType) ;
        txtName = (TextView)findViewById(R.id.txtName) ;
        txtmetadata = (TextView)findViewById(R.id.txtmetadata) ;
        txtDownlodedDate = (TextView)findViewById(R.id.txtDownlodedDate);


        frameCircle = (RelativeLayout)findViewById(R.id.frameCircle);

        linear2hide = (LinearLayout)findViewById(R.id.linear2hide);
        linearReDownloadConfirm = (LinearLayout)findViewById(R.id.linearReDownloadConfirm);


        // Both toolbar colours are read again on every call, so all these views pick up the
        // current theme each time this method runs.
        linearMergeIcons.setBackgroundColor(common.toolBarColor());
        linearDrag.setBackgroundColor(common.toolBarColor());
        framePlayer.setBackgroundColor(common.toolBarColor());
        dialogOptions.setBackgroundColor(common.toolBarSelectedColor());


        txtInfo = (TextView)findViewById(R.id.txtInfo);
        imgRefresh = (ImageView)findViewById(R.id.imgRefresh);
        imgwBack = (ImageView)findViewById(R.id.imgwBack);
        imgJump = (ImageView)findViewById(R.id.imgJump);



        lv_drawer_settings = (ListView)findViewById(R.id.lv_drawer_settings);

        dpref = DialogSettingPref.getInstance(this);
        webLyrics = (WebView)findViewById(R.id.webLyrics);

        linears = (TextView)findViewById(R.id.linears);
        relative_list = (RelativeLayout)findViewById(R.id.relative_list);
        checkshow = (Switch)findViewById(R.id.checkshow);

        relative_web = (RelativeLayout)findViewById(R.id.relative_web);
        imgBackWeb = (ImageView)findViewById(R.id.imgBackWeb);
        btnTranslate = (ImageView)findViewById(R.id.btnTranslate);
        txtNameTop = (TextView)findViewById(R.id.txtNameTop);
        txtmeta = (TextView)findViewById(R.id.txtmeta);

        relative_lyrics_settings = (RelativeLayout)findViewById(R.id.relative_lyrics_settings);
        linearHideSettings = (LinearLayout)findViewById(R.id.linearHideSettings);
        relInfoLang = (RelativeLayout)findViewById(R.id.relInfoLang);
        rgrpLang = (RadioGroup)findViewById(R.id.rgrpLang);
        btnEng = (RadioButton)findViewById(R.id.btnEng);
        btnPunjabi= (RadioButton)findViewById(R.id.btnPunjabi);
        txtInfoLang= (TextView)findViewById(R.id.txtInfoLang);



        linearDownlodedMsg = (LinearLayout)findViewById(R.id.linearDownlodedMsg);
        btnPlay = (TextView)findViewById(R.id.btnPlay);
        btnOk = (TextView)findViewById(R.id.btnOk);
        txtTitle = (TextView) findViewById(R.id.txtTitle);
        txtCross = (TextView) findViewById(R.id.txtCross);


        linearWeb = (LinearLayout)findViewById(R.id.linearWeb);

        checkNight = (Switch)findViewById(R.id.checkNight);
        rgrpMode = (RadioGroup)findViewById(R.id.rgrpMode);
        radioNight = (RadioButton) findViewById(R.id.radioNight);
        radioAppcolor = (RadioButton) findViewById(R.id.radioAppcolor);

        btnPrevious = (LinearLayout)findViewById(R.id.btnPrevious);
        btnNext = (LinearLayout)findViewById(R.id.btnNext);


        linearInfo = (LinearLayout)findViewById(R.id.linearInfo);

        tv_no_download = (TextView) findViewById(R.id.tv_no_download);
        tv_yes_download = (TextView) findViewById(R.id.tv_yes_download);

        listRadios = (RecyclerView) findViewById(R.id.listRadios);

        linearMyStation1  = (LinearLayout)findViewById(R.id.linearMyStation1);

        relativeMyRadios  = (RelativeLayout) findViewById(R.id.relativeMyRadios);
        linearMyStationOptions = (LinearLayout)findViewById(R.id.linearMyStationOptions);
        txtEditMyStation = (TextView)findViewById(R.id.txtEditMyStation);
        txtDeleteMyStation = (TextView)findViewById(R.id.txtDeleteMyStation);
        txtRequestMyStation = (TextView)findViewById(R.id.txtRequestMyStation);
        txtCloseMyStation = (TextView)findViewById(R.id.txtCloseMyStation);


        tvTitleRequest = (TextView)findViewById(R.id.tvTitleRequest);
        linearRequestMyStation = (LinearLayout)findViewById(R.id.linearRequestMyStation);
        btnCancelRequest = (Button)findViewById(R.id.btnCancelRequest);
        btnSendRequest = (Button)findViewById(R.id.btnSendRequest);

        tvTitleRequest1 = (TextView)findViewById(R.id.tvTitleRequest1);
        linearRequestMyStation1 = (LinearLayout)findViewById(R.id.linearRequestMyStation1);
        btnCancelRequest1 = (Button)findViewById(R.id.btnCancelRequest1);
        btnSendRequest1= (Button)findViewById(R.id.btnSendRequest1);


        // These fields are bound to the ids ending in 1, not to the plain names.
        linearAdd = (LinearLayout)findViewById(R.id.linearAdd1);
        txtHead= (TextView) findViewById(R.id.txtHead1);
        et_station_name = (EditText)findViewById(R.id.et_station_name1);
        et_station_url = (EditText)findViewById(R.id.et_station_url1);
        btnAdd = (Button)findViewById(R.id.btnAdd1);
        imgAdd = (ImageView)findViewById(R.id.imgAdd);

        titleMyRadios = (TextView)findViewById(R.id.titleMyRadios);
        imgBackMystation = (ImageView)findViewById(R.id.imgBackMystation);


        txtRadioName= (TextView)findViewById(R.id.txtRadioName);
        txtUrl= (TextView)findViewById(R.id.txtUrl);
        txtRadioName1= (TextView)findViewById(R.id.txtRadioName1);
        txtUrl1= (TextView)findViewById(R.id.txtUrl1);
        txtRadioName2= (TextView)findViewById(R.id.txtRadioName2);
        txtUrl2= (TextView)findViewById(R.id.txtUrl2);
        txtOfflineFile = (TextView)findViewById(R.id.txtOfflineFile);



        // properties
        txtNameTop.setSelected(true);
        txtmeta.setSelected(true);
        btnClosePod.setBackgroundColor(common.toolBarSelectedColor());
        btnConfirmReDownload.setBackgroundColor(common.toolBarSelectedColor());


        btnPlayOnline.setBackgroundColor(common.toolBarSelectedColor());
        btnDisclaimer.setBackgroundColor(common.toolBarSelectedColor());
        btnReport.setBackgroundColor(common.toolBarSelectedColor());
        btnRightInfo.setBackgroundColor(common.toolBarSelectedColor());
        btnMoreShare.setBackgroundColor(common.toolBarSelectedColor());

        lineartitlepod.setBackgroundColor(common.toolBarSelectedColor());
        linearWeb.setBackgroundColor(common.toolBarSelectedColor());

        txtPodcastType.setTextColor(common.toolBarSelectedColor());
        txtName.setTextColor(common.toolBarSelectedColor());
        txtmetadata.setTextColor(common.toolBarSelectedColor());


        // The previous and next buttons use the float colour, while the other buttons and headers
        // here use the selected toolbar colour.
        btnPrevious.setBackgroundColor(common.getFloatColor());
        btnNext.setBackgroundColor(common.getFloatColor());

        btnPlay.setBackgroundColor(common.toolBarSelectedColor());
        btnOk.setBackgroundColor(common.toolBarSelectedColor());
        btnReDownload.setBackgroundColor(common.toolBarSelectedColor());
        btnNoReDownload.setBackgroundColor(common.toolBarSelectedColor());

        txtDownlodedDate.setTextColor(common.toolBarSelectedColor());


        tv_no_download.setBackgroundColor(common.toolBarSelectedColor());
        tv_yes_download.setBackgroundColor(common.toolBarSelectedColor());

        linearMyStation1.setBackgroundColor(common.toolBarSelectedColor());

        tvTitleRequest.setBackgroundColor(common.toolBarSelectedColor());
        btnCancelRequest.setBackgroundColor(common.toolBarSelectedColor());
        btnSendRequest.setBackgroundColor(common.toolBarSelectedColor());

        tvTitleRequest1.setBackgroundColor(common.toolBarSelectedColor());
        btnCancelRequest1.setBackgroundColor(common.toolBarSelectedColor());
        btnSendRequest1.setBackgroundColor(common.toolBarSelectedColor());


        btnAdd.setBackgroundColor(common.toolBarSelectedColor());

        txtHead.setBackgroundColor(common.toolBarSelectedColor());


        txtRequestMyStation.setBackgroundColor(common.toolBarSelectedColor());
        txtEditMyStation.setBackgroundColor(common.toolBarSelectedColor());
        txtDeleteMyStation.setBackgroundColor(common.toolBarSelectedColor());
        txtCloseMyStation.setBackgroundColor(common.toolBarSelectedColor());

        // Runs last, after every view above is bound and coloured, so both setups can rely on
        // these fields.
        setTranslateSettings();
        initFragmentOptions();



    }



    /**
     * Registers listeners that close overlays of the fragment options.
     */
    private void setClickFragmentptons(){

        btnNoF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses the re-download confirmation without acting on it.
                linearReDownloadConfirm.setVisibility(View.GONE);
            }
        });

        // Tapping the upper part closes the lyrics settings and the volume bar
        linearUpPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The slide-close animation only plays when the settings panel was actually
                // showing, so a tap while it is hidden does nothing extra.
                if (relative_lyrics_settings.getVisibility() == View.VISIBLE) {
                    relative_lyrics_settings.setVisibility(View.GONE);
                    // Any animation still attached is cleared first, so the close animation starts
                    // from its beginning.
                    relative_lyrics_settings.clearAnimation();
                    relative_lyrics_settings.setAnimation(slideClose);
                    relative_lyrics_settings.getAnimation().start();
                    // The language choices are hidden together with the settings panel so they
                    // don't stay on screen by themselves.
                    rgrpLang.setVisibility(View.GONE);
                }
                // The volume bar is hidden on every tap, whether or not the lyrics settings were
                // open.
                relativeVolume.setVisibility(View.GONE);
            }
        });

    }



}
