package com.belvozo.igranthgurbanishare.Activities;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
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
import com.belvozo.igranthgurbanishare.downloader.db.BhaiGurdaasDao;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiNandDao;
import com.belvozo.igranthgurbanishare.downloader.db.DasamGranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.UggardantiDao;
import com.belvozo.igranthgurbanishare.util.Common;
import com.belvozo.igranthgurbanishare.util.CustomTypefaceSpan;
import java.util.ArrayList;
import java.util.List;

/**
 * Home screen that shows lyrics for the playing station and hosts the report, disclaimer and
 * translation settings panels.
 */
public class HomeActivity extends CastTestActivity implements AdapterView.OnItemClickListener, View.OnClickListener,
    MyInterface
{
    /**
     * Static, so it is shared by every instance of this activity. ShareStation reads the station
     * name from it.
     */
    public static TextView tv_station_name;

    private LinearLayout linearAvi;
    WebView webLyrics;
    Model_Stations station;
    String Lyrics_2 = "";
    ListView lv_drawer_settings;
    LinearLayout linearRequestLyrics;
    TextView txtInfo, tv_artist;
    private LinearLayout linearHideSettings;
    private LinearLayout linearInfo;
    private String info;
    private Spannable info_p;
    List<Ang_Details> list_Detail;
    LyricsAdapter lyricsAdapter;
    private RelativeLayout relative_list;
    private RelativeLayout relative_web;
    private Typeface custom_font;
    private TextView txtInfoLang;
    private LinearLayout linearTop;
    private LinearLayout linearDisclaer;
    private LinearLayout linearDisclaerF;
    private Button btnSendDF;
    private RadioButton btnEng;
    private RadioButton btnPunjabi;
    private Switch checkNight;
    Common common;
    private DasamGranthDao dasamDao;
    private DialogSettingPref dpref;
    private GranthDao granthDao;
    private BhaiGurdaasDao gurdasDao;
    int i;
    ImageView imgJump;
    int keyDown;
    MyPreference myPreference;
    private BhaiNandDao nandDao;
    private RadioButton radioAppcolor;
    private RadioButton radioNight;
    private RadioGroup rgrpMode;
    private UggardantiDao ugarDao;
    /**
     * Granth code passed to Activity_Guru_Granth. SetupLyrics sets it from the shabad id range.
     */
    int GranthId = 1;
    private int showing_shabad_id = 0;

    /**
     * Fills the report panel already in the activity layout; no separate dialog is created.
     * linearTop is the panel that Cancel and a successful Send hide.
     */
    private void ShowReortDialog(final boolean show)
    {

        final EditText txtEmail = (EditText) findViewById(R.id.txtEmail);
        final TextView tvTitle = (TextView) findViewById(R.id.tvTitle);
        final TextView txtTitleReport = (TextView) findViewById(R.id.txtTitleReport);
        final EditText txtMsg = (EditText) findViewById(R.id.txtMsgReport);
        final Button btnSend = (Button) findViewById(R.id.btnSend);
        final Button btnCancel = (Button) findViewById(R.id.btnCancel);


        txtTitleReport.setBackgroundColor(common.toolBarSelectedColor());
        btnCancel.setBackgroundColor(common.toolBarSelectedColor());
        btnSend.setBackgroundColor(common.toolBarSelectedColor());

        // With show false, the email and message fields are hidden and Send does nothing; only
        // Cancel closes the panel.
        if (show == false)
        {
            tvTitle.setText("Request add this Radio in App?");
            txtEmail.setVisibility(View.GONE);
            txtMsg.setVisibility(View.GONE);
        }


        btnSend.setBackgroundColor(common.toolBarSelectedColor());
        btnCancel.setBackgroundColor(common.toolBarSelectedColor());
        btnCancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                linearTop.setVisibility(View.GONE);
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (show == true)
                {
                    // Only an exactly empty message is rejected. A message of just spaces is sent.
                    if (txtMsg.getText().toString().equals(""))
                    {
                        Toast.makeText(HomeActivity.this, "Please enter valid message", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        linearTop.setVisibility(View.GONE);

                        // The subject carries the current station name from Constant.
                        common.sendGmail(HomeActivity.this, ("Report " + Constant.RADIO_STATION_NAME), txtMsg.getText().toString());

                    }
                }


            }
        });
    }

    /**
     * Goes through a chooser with plain-text type. If no activity can take the intent, a toast is
     * shown instead of crashing.
     */
    private void Sendmail(String subject, String body)
    {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, subject);
        i.putExtra(Intent.EXTRA_TEXT, body);
        try
        {
            startActivity(Intent.createChooser(i, "Send mail..."));
            Log.i("Finished", "");
        } catch (ActivityNotFoundException ex)
        {
            Toast.makeText(HomeActivity.this, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Any exception while finding or styling the disclaimer views is only logged, and the
     * disclaimer is left as it was.
     */
    private void ShowDisclaimer()
    {
        try
        {

            final TextView tvTitleD = (TextView) findViewById(R.id.tvTitleD);
            final TextView txtMsg = (TextView) findViewById(R.id.txtMsg);
            final Button btnSendD = (Button) findViewById(R.id.btnSendD);

            tvTitleD.setBackgroundColor(common.toolBarSelectedColor());
            txtMsg.setTextColor(common.toolBarSelectedColor());
            btnSendD.setBackgroundColor(common.toolBarSelectedColor());

            btnSendD.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View get_view)
                {

                    linearDisclaer.setVisibility(View.GONE);
                }
            });

        } catch (Exception ee)
        {
            Log.e("tagggg", ee.toString());
        }


    }

    /**
     * Shows one message both for a failed download and for a file that is already present.
     */
    public void ShowErrorDown()
    {
        new AlertDialog.Builder(this)
                .setTitle("Error")
                .setMessage("Error in Downloading!! or file already downloaded")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                {

                    public void onClick(DialogInterface arg0, int arg1)
                    {
                        arg0.dismiss();
                    }
                })
                .show();
    }



    /**
     * Chooses between a web page, a shabad list or the request-lyrics panel, based on the
     * station's lyrics value.
     */
    public void SetupLyrics()
    {
        if (station != null)
        {
            Lyrics_2 = station.getLyrics();

        }

        Log.e("HomeActivity", "Lyrics of this station== " + Lyrics_2);


        webLyrics.setVisibility(View.GONE);
        lv_drawer_settings.setVisibility(View.GONE);


        txtInfo.setVisibility(View.GONE);
        relative_web.setVisibility(View.GONE);

        // Null or empty lyrics show the request-lyrics panel instead. When station is null,
        // Lyrics_2 keeps the value from the previous call.
        if ((Lyrics_2 != null) && (Lyrics_2.length() > 0) && (!Lyrics_2.equalsIgnoreCase("")))
        {




            // Any value containing "http" anywhere is loaded as a web page. Everything else is
            // treated as a shabad id.
            if (Lyrics_2.contains("http"))
            {
                relative_list.setVisibility(View.GONE);
                // The loading panel stays visible until onPageFinished swaps it for the WebView.
                linearAvi.setVisibility(View.VISIBLE);
                Log.e("HomeActivity", "Lyrics contain Http");
                webLyrics.getSettings().setJavaScriptEnabled(true);
                webLyrics.getSettings().setBuiltInZoomControls(true);
                webLyrics.getSettings().setDisplayZoomControls(false);
                webLyrics.getSettings().setDomStorageEnabled(true);
                // A transparent background lets the layout behind the page show through.
                webLyrics.setBackgroundColor(0x00000000);
                webLyrics.getSettings().setLoadWithOverviewMode(true);
                webLyrics.getSettings().setUseWideViewPort(true);
                webLyrics.setWebViewClient(new WebViewClient()
                {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url)
                    {
                        Log.e("HomeActivity", "Processing webview url click...");
                        view.loadUrl(url);
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url)
                    {
                        Log.e("HomeActivity", "Finished loading URL: " + url);
                        keyDown = 1;
                        webLyrics.setVisibility(View.VISIBLE);
                        linearAvi.setVisibility(View.GONE);
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
                    {
                        Log.e("HomeActivity", "Error: " + description);

                        Toast.makeText(HomeActivity.this, "Oh no! " + description, Toast.LENGTH_SHORT).show();
                    }
                });

                // PDF links are shown through the Google Docs viewer
                if (Lyrics_2.contains("pdf"))
                    webLyrics.loadUrl("https://docs.google.com/viewer?url=" + Lyrics_2);
                else
                    webLyrics.loadUrl(Lyrics_2);
            } else
            {
                // With lyrics display turned off, this returns after every lyrics view was hidden
                // above, so nothing is shown.
                if (!myPreference.getLyricsShow())
                {
                    return;
                }
                relative_web.setVisibility(View.GONE);
                relative_list.setVisibility(View.VISIBLE);


                lv_drawer_settings.setVisibility(View.VISIBLE);


                // Replaced before the lookup, so a range that matches nothing leaves an empty list
                // rather than the previous shabad.
                list_Detail = new ArrayList<>();
                String BaniName = "", BaniName_p = "";
                // Lyrics without "http" must be a decimal shabad id, or parseInt throws. This
                // reads station again, so station must be non-null here even though Lyrics_2 alone
                // was checked.
                int shabad_title = Integer.parseInt(station.getLyrics());
                showing_shabad_id = shabad_title;
                // The shabad id range tells which granth the lyrics belong to
                if ((shabad_title < 5541) && (shabad_title > 0))
                {
                    granthDao = new GranthDao(this);
                    list_Detail = granthDao.GetdataByShabad(shabad_title + "");
                    GranthId = 1;
                    BaniName_p = getString(R.string.guru_granth);
                    BaniName = "Sri Guru Granth Sahib Ji";

                } else if ((shabad_title <= 7164) && (shabad_title > 5540))
                {
                    gurdasDao = new BhaiGurdaasDao(this);
                    list_Detail = gurdasDao.GetdataByShabad(shabad_title + "");
                    GranthId = 3;
                    BaniName = "Bhai Gurdas Ji Vaaran";
                    BaniName_p = "ਭਾਈ ਗੁਰਦਾਸ ਜੀ ਵਾਰਾਂ";
                } else if ((shabad_title <= 7402) && (shabad_title > 7320))
                {
                    nandDao = new BhaiNandDao(this);
                    list_Detail = nandDao.GetdataByShabad(shabad_title + "");
                    GranthId = 4;
                    BaniName = "Bhai Nand Lal Ji Varran";
                    BaniName_p = "ਭਾਈ ਨੰਦ ਲਾਲ ਜੀ ਵਾਰਾਂ";
                } else if ((shabad_title <= 12809) && (shabad_title > 11615))
                {
                    GranthId = 2;
                    dasamDao = new DasamGranthDao(this);
                    list_Detail = dasamDao.GetdataByShabad(shabad_title + "");
                    BaniName = "Sri Dasam Granth Sahib";
                    BaniName_p = " ਸ਼੍ਰੀ ਦਸਮ ਗ੍ਰੰਥ ਸਾਹਿਬ ਜੀ  ";
                } else if ((shabad_title <= 12812) && (shabad_title > 12809))
                {
                    GranthId = 5;
                    ugarDao = new UggardantiDao(this);
                    list_Detail = ugarDao.GetdataByShabad(shabad_title + "");
                    BaniName = "Uggardanti";
                    BaniName_p = "";
                }

                // An empty or null result leaves the info text and list hidden.
                if (list_Detail != null && list_Detail.size() > 0)
                {
                    txtInfo.setVisibility(View.VISIBLE);

                    txtInfo.setSelected(true);
                    // Page of the first row. It is captured as final for the jump dialog below.
                    final int lPage=list_Detail.get(0).getPage_no();

                    String ang = "";
                    String ang_p = "";
                    // Pages 14–1354 and 1429 and above get no prefix. Pages below 14 and 1355–1428
                    // get the "Baani" prefix before the raag, e.g. page 1360 gives "Baani-
                    // <raag>".
                    if (lPage >= 14 && (lPage <= 1354 || lPage >= 1429))
                    {
                        ang = "";
                        ang_p = "";
                    } else
                    {
                        ang_p = getString(R.string.Baani);
                        ang = "Baani- ";
                    }
                    String WriterEnglish = "";
                    String Writer = "";
                    for (int i = 0; i < list_Detail.size(); i++)
                    {
                        // Takes the first row whose writer has more than 2 characters. Shorter
                        // values are skipped, and the English and Punjabi writer always come from
                        // the same row.
                        if (list_Detail.get(i).getWriter().length() > 2)
                        {
                            WriterEnglish = list_Detail.get(i).getWriter();
                            Writer = list_Detail.get(i).getWriterPun();
                            break;
                        }
                    }


                    // Example: "Sri Guru Granth Sahib Ji (Ang-5) <writer> <raag>". The writer part
                    // is empty when no row has a writer longer than 2 characters.
                    info = BaniName + " (Ang-" + list_Detail.get(0).getPage_no() + ") " + WriterEnglish + " " + ang + list_Detail.get(0).getRaagEng();
                    String info_pl = BaniName_p + "(" + getString(R.string.Ang) + list_Detail.get(0).getPage_no() + ") " + Writer + " " + ang_p + list_Detail.get(0).getRaag();
                    SpannableStringBuilder str_samp = new SpannableStringBuilder(info_pl);
                    // info_pl always contains ")" from the Ang part, so endpoint is never -1. The
                    // custom font covers the text from that first ")" to the end.
                    // EXCLUSIVE_INCLUSIVE means text appended at the end also gets the font.
                    int endpoint = info_pl.indexOf(")");


                    str_samp.setSpan(new CustomTypefaceSpan("", custom_font), endpoint,
                            info_pl.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                    info_p = str_samp;
                    if (dpref.showInfoPun())
                        txtInfo.setText(info_p);
                    else
                        txtInfo.setText(info);

                    // In night mode both colour settings give a toolbar-coloured background with
                    // white text. Day mode uses grey with black text.
                    if (dpref.isNight())
                    {
                        if (dpref.isAppColorMode())
                        {
                            linearInfo.setBackgroundColor(common.toolBarSelectedColor());
                            txtInfo.setTextColor(getResources().getColor(R.color.md_white_1000));
                        } else
                        {
                            linearInfo.setBackgroundColor(common.toolBarSelectedColor());
                            txtInfo.setTextColor(getResources().getColor(R.color.md_white_1000));
                        }

                    } else
                    {
                        linearInfo.setBackgroundColor(getResources().getColor(R.color.md_grey_400));
                        txtInfo.setTextColor(getResources().getColor(R.color.md_black_1000));
                    }


                    if (list_Detail != null && list_Detail.size() > 0)
                    {
                        lyricsAdapter = new LyricsAdapter(this, list_Detail);
                        lv_drawer_settings.setAdapter(lyricsAdapter);
                    }
                    // The listener is replaced on every setup. lPage is fixed when the listener is
                    // built, but GranthId is read from the field when Yes is pressed.
                    imgJump.setOnClickListener(new View.OnClickListener()
                    {

                        @Override
                        public void onClick(View get_v)
                        {

                            new AlertDialog.Builder(HomeActivity.this)
                                    .setTitle("You want to go this Shabad Page")
                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener()
                                    {

                                        // Opens the granth page of the shown shabad
                                        public void onClick(DialogInterface arg0, int arg1)
                                        {
                                            arg0.dismiss();


                                            Bundle bundle = new Bundle();
                                            bundle.putInt("Granth", GranthId);
                                            bundle.putInt("PageNo", lPage);

                                            Intent j = new Intent(HomeActivity.this, Activity_Guru_Granth.class);
                                            j.putExtras(bundle);
                                            startActivity(j);

                                        }

                                    })
                                    .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener()
                                    {

                                        public void onClick(DialogInterface arg0, int arg1)
                                        {
                                            arg0.dismiss();
                                        }
                                    })
                                    .show();
                        }
                    });

                }
            }
        } else
        {
            Log.e("HomeActivity", "Here lyrics null");
            linearHideSettings.setVisibility(View.GONE);
            linearRequestLyrics.setVisibility(View.VISIBLE);
            relative_list.setVisibility(View.GONE);
        }
    }






    /**
     * Syncs the settings panel with the stored preferences, then attaches listeners that save each
     * change and refresh the lyrics list.
     */
    private void setTranslateSettings()
    {
        Switch checkPunjabi = (Switch) findViewById(R.id.checkPunjabi);

        Switch checkTransEng = (Switch) findViewById(R.id.checkTransEng);
        Switch checkTransEng1 = (Switch) findViewById(R.id.checkTransEng1);
        Switch checkTransHindi = (Switch) findViewById(R.id.checkTransHindi);


        TextView txtTitleSetting = (TextView) findViewById(R.id.txtTitleSetting);
        txtTitleSetting.setBackgroundColor(common.toolBarSelectedColor());


        // info and info_p are built in SetupLyrics. Before it has produced them, this shows
        // whatever they currently hold.
        if (dpref.showInfoPun())
        {
            btnPunjabi.setChecked(true);
            btnEng.setChecked(false);
            txtInfo.setText(info_p);
            txtInfoLang.setText("Punjabi");
        } else
        {
            btnPunjabi.setChecked(false);
            btnEng.setChecked(true);
            txtInfo.setText(info);
            txtInfoLang.setText("English");
        }


        if (dpref.isNight())
        {
            rgrpMode.setVisibility(View.VISIBLE);
            checkNight.setChecked(true);
        } else
        {
            rgrpMode.setVisibility(View.GONE);
            checkNight.setChecked(false);
        }

        if (dpref.isAppColorMode())
        {

            radioNight.setChecked(false);
            radioAppcolor.setChecked(true);
        } else
        {
            radioNight.setChecked(true);
            radioAppcolor.setChecked(false);
        }
        // Switch states are set before the listeners are attached below, so the first call does
        // not write the preferences back. These lines only ever turn a switch on.
        if (dpref.GetTransPunL() == true)
            checkPunjabi.setChecked(true);
        if (dpref.GetTransEngL() == true)
            checkTransEng.setChecked(true);
        if (dpref.GetTransEng1L() == true)
            checkTransEng1.setChecked(true);
        if (dpref.GetTransHindiL() == true)
            checkTransHindi.setChecked(true);


        checkNight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                dpref.SetNightMode(b);

                if (b)
                {
                    rgrpMode.setVisibility(View.VISIBLE);
                } else
                {
                    rgrpMode.setVisibility(View.GONE);
                }
                // Setting a new adapter re-creates every row so the new mode takes effect. The
                // translation switches below only refresh the existing adapter.
                if (list_Detail != null && list_Detail.size() > 0)
                {
                    List<Ang_Details> listAng = list_Detail;
                    lyricsAdapter = new LyricsAdapter(HomeActivity.this, listAng);
                    lv_drawer_settings.setAdapter(lyricsAdapter);
                }
            }
        });


        rgrpMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i)
            {
                // i is the checked radio id. Any other id leaves the stored mode unchanged but
                // still rebuilds the list.
                if (i == R.id.radioNight)
                {
                    dpref.SetAppColorMode(false);
                } else if (i == R.id.radioAppcolor)
                {
                    dpref.SetAppColorMode(true);

                }
                if (list_Detail != null && list_Detail.size() > 0)
                {
                    List<Ang_Details> listAng = list_Detail;
                    lyricsAdapter = new LyricsAdapter(HomeActivity.this, listAng);
                    lv_drawer_settings.setAdapter(lyricsAdapter);
                }

            }
        });
        checkPunjabi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                dpref.SaveTransPunL(b);
                if (lyricsAdapter != null)
                {
                    lyricsAdapter.notifyDataSetChanged();
                }
            }
        });
        checkTransEng.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                dpref.SaveTransEngL(b);
                if (lyricsAdapter != null)
                {
                    lyricsAdapter.notifyDataSetChanged();
                }
            }
        });

        checkTransEng1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                dpref.SaveTransEng1L(b);
                if (lyricsAdapter != null)
                {
                    lyricsAdapter.notifyDataSetChanged();
                }
            }
        });

        checkTransHindi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b)
            {
                dpref.SaveTransHindiL(b);
                if (lyricsAdapter != null)
                {
                    lyricsAdapter.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Any exception, such as a service instance or its station being null, is swallowed and
     * nothing is shared.
     */
    public void ShareStation()
    {
        try
        {
            String stationName = tv_station_name.getText().toString();
            String artistName;
            String BASE_PLAY_URL = "https://play.google.com/store/apps/details?id=";
            final String appPackageName = getPackageName();
            // Podcast, recording and offline sources read the station from RadiophonyService.
            // Every other source reads it from BassService.
            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline") || Constant.FROM.equalsIgnoreCase("offline_player"))
            {
                if (tv_artist.getText().toString().equalsIgnoreCase(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name()))
                {

                    artistName = RadiophonyService.getInstance().getPlayingRadioStation().getCat_name();
                } else
                {

                    // When the artist text differs from the category name, the artist text is used
                    // twice, e.g. "Kirtan" gives "Kirtan-Kirtan".
                    artistName = tv_artist.getText().toString() + "-" + tv_artist.getText().toString();
                }
            } else
            {
                if (tv_artist.getText().toString().equalsIgnoreCase(BassService.getInstance().getStation().getCat_name()))
                {

                    artistName = BassService.getInstance().getStation().getCat_name();
                } else
                {

                    artistName = tv_artist.getText().toString() + "-" + tv_artist.getText().toString();
                }
            }
            String link = BASE_PLAY_URL + appPackageName;
            String message = " I am Listening to " + artistName + " on " + stationName;
            String message2 = ".You too can listen by using this app: " + link;


            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");

            intent.putExtra(Intent.EXTRA_TEXT, message + message2);
            startActivity(Intent.createChooser(intent, "Share via"));
        } catch (Exception e)
        {
        }


    }


    /**
     * The hide calls run first, then the disclaimer panel is shown. Its button is rebound on every
     * call and only hides the panel again.
     */
    public void show_disclaimer()
    {
        hideReport();
        hideDownloded();
        hideDownlod();
        hideConfirm();
        linearDisclaerF.setVisibility(View.VISIBLE);

        btnSendDF.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View get_view)
            {
                linearDisclaerF.setVisibility(View.GONE);
            }
        });


    }
}
