package com.belvozo.igranthgurbanishare.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import com.belvozo.igranthgurbanishare.CastTestActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.MyInterface;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.vodyasov.amr.AudiostreamMetadataManager;
import com.vodyasov.amr.OnNewMetadataListener;
import com.vodyasov.amr.UserAgent;
import java.util.List;

/**
 * Home screen that mirrors the playing stream's title and station name onto its own static views
 * and onto those of the other screens flagged in Constant.
 */
public class HomeActivity_backup extends CastTestActivity implements AdapterView.OnItemClickListener, View.OnClickListener, MyInterface {
   /**
    * The SDK level is read once, when the instance is created.
    */
   int currentapiVersion = android.os.Build.VERSION.SDK_INT;

    /**
     * Static so the metadata listener can write to it without holding an instance. It must be
     * assigned before SetMetaData runs.
     */
    public static TextView tv_tilte;

    /**
     * Static like tv_tilte, and it must likewise be assigned before a playing update or the API 19
     * and below path writes it.
     */
    public static TextView tv_station_name;

    /**
     * Clears the title on this screen and on every flagged screen, then fills it from the stream's
     * metadata or, failing that, from the playing station's category name. ARTIST_NAME and
     * ALBUM_NAME are updated along with the title in the metadata and fallback paths.
     */
    public void SetMetaData(final String url) {

        Log.e("HomeActivity", "set meta data in home activity");

        // Each flag marks a screen whose static title view is written. Several may be set at once,
        // and each gets the same text. A flagged screen's view must already be non-null, as must
        // tv_tilte below, which is written unconditionally.
        if (Constant.isReadingPath) {
            MainPathActivity.tv_tilte.setText("");
        }
        if (Constant.isReadingGranth) {
            Activity_Guru_Granth.tv_tilte.setText("");
        }
        if (Constant.isBaniFavorite) {

            Activity_BaniFavorite.tv_title.setText("");
        }
        if (Constant.isBaniSearch) {

            Activity_Search.tv_title.setText("");
        }
        if (Constant.isBaniHistory) {

            Activity_BaniHistory.tv_title.setText("");
        }
        if (Constant.isBaniBookMark) {
            Activity_bookmark.tv_title.setText("");
        }
        if (Constant.isBaniDetail) {
            Activity_Favorite_Detail.tv_title.setText("");
        }
        if (Constant.isBaniList) {

            Activity_PathList.tv_title.setText("");
        }
        if (Constant.isBaniIndex) {
            Activity_Index_Home.tv_title.setText("");
        }

        tv_tilte.setText("");

        // Stream metadata is read only on API 20 and above. On API 19 and below the labels come
        // straight from the playing station.
        if (currentapiVersion > 19) {

            Uri streamUri = Uri.parse(url);


            OnNewMetadataListener onNewMetadataListener = new OnNewMetadataListener() {
                @Override
                public void onNewStreamTitle(String url, String metadata) {

                    Log.e("title2", metadata);

                    // A title of exactly "StreamUrl=" (any case) has no text, so the station's
                    // category name is shown instead. Processing then continues. The marker is
                    // stripped in the else branch below, metadata becomes "", and while playing,
                    // the empty-title branch sets the category name again and also fills
                    // ARTIST_NAME.
                    if (metadata.equalsIgnoreCase("StreamUrl=")) {

                        // Podcast, recording and offline (any case) take their name from
                        // RadiophonyService's playing station. All other sources use BassService's
                        // station. Nothing is written when the chosen station is null.
                        if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                            if (RadiophonyService.getInstance().getPlayingRadioStation() != null) {

                                tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());

                                if (Constant.isReadingPath) {
                                    MainPathActivity.tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                }
                                if (Constant.isReadingGranth) {
                                    Activity_Guru_Granth.tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                }
                                if (Constant.isBaniFavorite) {

                                    Activity_BaniFavorite.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                }
                                if (Constant.isBaniSearch) {

                                    Activity_Search.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                }
                                if (Constant.isBaniHistory) {

                                    Activity_BaniHistory.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                }
                                if (Constant.isBaniBookMark) {
                                    Activity_bookmark.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                }
                                if (Constant.isBaniDetail) {
                                    Activity_Favorite_Detail.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                }
                                if (Constant.isBaniList) {

                                    Activity_PathList.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                }
                                if (Constant.isBaniIndex) {
                                    Activity_Index_Home.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                }
                            }

                        } else {
                            if (BassService.getInstance().getStation() != null) {
                                if (Constant.isReadingPath) {
                                    MainPathActivity.tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                                }
                                if (Constant.isReadingGranth) {
                                    Activity_Guru_Granth.tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                                }
                                if (Constant.isBaniFavorite) {

                                    Activity_BaniFavorite.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                }
                                if (Constant.isBaniSearch) {

                                    Activity_Search.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                }
                                if (Constant.isBaniHistory) {

                                    Activity_BaniHistory.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                }
                                if (Constant.isBaniBookMark) {
                                    Activity_bookmark.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                }
                                if (Constant.isBaniDetail) {
                                    Activity_Favorite_Detail.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                }
                                if (Constant.isBaniList) {

                                    Activity_PathList.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                }
                                if (Constant.isBaniIndex) {
                                    Activity_Index_Home.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                }

                                tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                            }
                        }
                    }


                    // Any title containing "http" anywhere goes through URL removal and then loses
                    // its "StreamUrl=" marker. Other titles only lose the marker. replace()
                    // removes every occurrence, not just the first.
                    if (metadata.contains("http")) {

                        String newUrl = metadata.replaceAll("http?://\\S+\\s?", "");

                        newUrl = metadata.replaceAll("http?://\\S+\\s?", "");

                        Log.e("title", newUrl);

                        if (newUrl.contains("StreamUrl=")) {
                            newUrl = newUrl.replace("StreamUrl=", "");

                            Log.e("title1", newUrl);

                        }


                        // From here on metadata holds the cleaned title, and that is what the
                        // branches below test.
                        metadata=newUrl;
                    }
                    else {
                        if(metadata.contains("StreamUrl=")){
                            metadata=metadata.replace("StreamUrl=","");
                        }
                    }


                    // Everything below runs only while Constant.IS_PLAYING is true. Otherwise the
                    // cleaned title is dropped, and neither the labels nor ARTIST_NAME and
                    // ALBUM_NAME change.
                    if (Constant.IS_PLAYING) {

                        if (Constant.isReadingPath) {
                            MainPathActivity.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        }
                        if (Constant.isReadingGranth) {
                            Activity_Guru_Granth.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        }
                        if (Constant.isBaniFavorite) {

                            Activity_BaniFavorite.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        }
                        if (Constant.isBaniSearch) {

                            Activity_Search.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        }
                        if (Constant.isBaniHistory) {

                            Activity_BaniHistory.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        }
                        if (Constant.isBaniBookMark) {
                            Activity_bookmark.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        }
                        if (Constant.isBaniDetail) {
                            Activity_Favorite_Detail.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        }
                        if (Constant.isBaniList) {

                            Activity_PathList.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        }
                        if (Constant.isBaniIndex) {
                            Activity_Index_Home.tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        }
                        // The home screen's station name is set on every playing update, whatever
                        // the flags say.
                        tv_station_name.setText(Constant.RADIO_STATION_NAME);


                        // The title is split at the first '-' only. "Singer, Name - Track - Live"
                        // gives artist "Singer Name " and album " Track - Live". The surrounding
                        // spaces are kept, so the label reads "Singer Name  -  Track - Live".
                        if (metadata.contains("-")) {

                            String artistName = metadata.substring(0, metadata.indexOf('-'));

                            // Every comma in the artist part is removed, not only a trailing one.
                            if (artistName.contains(",")) {
                                artistName = artistName.replace(",", "");
                            }

                            String albumName = metadata.substring(metadata.indexOf('-') + 1, metadata.length());

                            // This cuts off the tail starting at the first "&artist", so "
                            // Track&artist=X" becomes " Track".
                            if (albumName.contains("&artist")) {

                                String temp = albumName.substring(albumName.indexOf("&artist"), albumName.length());

                                albumName = albumName.replaceAll(temp, "");

                            }

                            Constant.ARTIST_NAME = artistName;
                            Constant.ALBUM_NAME = albumName;


                            // BassService is started for every source except Podcast and
                            // recording. "offline" is not excluded here, unlike the title
                            // fallbacks, which group it with those two.
                            if (!(Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording"))) {
                                startService(new Intent(HomeActivity_backup.this, BassService.class));
                            }
                            Log.e("HomeActivity", "staeting bass service in home activity");

                            if (Constant.isReadingPath) {
                                MainPathActivity.tv_tilte.setText(artistName + " - " + albumName);
                            }
                            if (Constant.isReadingGranth) {
                                Activity_Guru_Granth.tv_tilte.setText(artistName + " - " + albumName);
                            }
                            if (Constant.isBaniFavorite) {
                                Activity_BaniFavorite.tv_title.setText(artistName + " - " + albumName);
                            }
                            if (Constant.isBaniSearch) {

                                Activity_Search.tv_title.setText(artistName + " - " + albumName);
                            }
                            if (Constant.isBaniHistory) {

                                Activity_BaniHistory.tv_title.setText(artistName + " - " + albumName);
                            }
                            if (Constant.isBaniBookMark) {
                                Activity_bookmark.tv_title.setText(artistName + " - " + albumName);
                            }
                            if (Constant.isBaniDetail) {
                                Activity_Favorite_Detail.tv_title.setText(artistName + " - " + albumName);
                            }
                            if (Constant.isBaniList) {

                                Activity_PathList.tv_title.setText(artistName + " - " + albumName);
                            }
                            if (Constant.isBaniIndex) {
                                Activity_Index_Home.tv_title.setText(artistName + " - " + albumName);

                            }
                            tv_tilte.setText(artistName + " - " + albumName);


                        } else if (metadata.equalsIgnoreCase("")) {
                            // The whole empty-title block depends on RadiophonyService having a
                            // playing station, even when FROM selects the BassService station for
                            // the text.
                            if (RadiophonyService.getInstance().getPlayingRadioStation() != null) {

                                if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                                    if (Constant.isReadingPath) {
                                        MainPathActivity.tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                    }
                                    if (Constant.isReadingGranth) {
                                        Activity_Guru_Granth.tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                    }
                                    if (Constant.isBaniFavorite) {
                                        Activity_BaniFavorite.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                    }
                                    if (Constant.isBaniSearch) {

                                        Activity_Search.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                    }
                                    if (Constant.isBaniHistory) {

                                        Activity_BaniHistory.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                    }
                                    if (Constant.isBaniBookMark) {
                                        Activity_bookmark.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                    }
                                    if (Constant.isBaniDetail) {
                                        Activity_Favorite_Detail.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                    }
                                    if (Constant.isBaniList) {
                                        Activity_PathList.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                    }
                                    if (Constant.isBaniIndex) {

                                        Activity_Index_Home.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                    }

                                    tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                    Constant.ARTIST_NAME = RadiophonyService.getInstance().getPlayingRadioStation().getCat_name();
                                } else {
                                    if (Constant.isReadingPath) {
                                        MainPathActivity.tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                                    }
                                    if (Constant.isReadingGranth) {
                                        Activity_Guru_Granth.tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                                    }
                                    if (Constant.isBaniFavorite) {
                                        Activity_BaniFavorite.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                    }
                                    if (Constant.isBaniSearch) {

                                        Activity_Search.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                    }
                                    if (Constant.isBaniHistory) {

                                        Activity_BaniHistory.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                    }
                                    if (Constant.isBaniBookMark) {
                                        Activity_bookmark.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                    }
                                    if (Constant.isBaniDetail) {
                                        Activity_Favorite_Detail.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                    }
                                    if (Constant.isBaniList) {

                                        Activity_PathList.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                    }
                                    if (Constant.isBaniIndex) {
                                        Activity_Index_Home.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                    }

                                    tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                                    Constant.ARTIST_NAME = BassService.getInstance().getStation().getCat_name();
                                }
                                // The category name stands for the whole title, so there is no
                                // album part.
                                Constant.ALBUM_NAME = "";
                            }
                        } else {
                            if (Constant.isReadingPath) {
                                MainPathActivity.tv_tilte.setText(metadata);
                            }
                            if (Constant.isReadingGranth) {
                                Activity_Guru_Granth.tv_tilte.setText(metadata);
                            }
                            if (Constant.isBaniFavorite) {
                                Activity_BaniFavorite.tv_title.setText(metadata);
                            }
                            if (Constant.isBaniSearch) {

                                Activity_Search.tv_title.setText(metadata);
                            }
                            if (Constant.isBaniHistory) {

                                Activity_BaniHistory.tv_title.setText(metadata);
                            }
                            if (Constant.isBaniBookMark) {
                                Activity_bookmark.tv_title.setText(metadata);
                            }
                            if (Constant.isBaniDetail) {
                                Activity_Favorite_Detail.tv_title.setText(metadata);
                            }
                            if (Constant.isBaniList) {

                                Activity_PathList.tv_title.setText(metadata);
                            }
                            if (Constant.isBaniIndex) {


                                Activity_Index_Home.tv_title.setText(metadata);
                            }
                            tv_tilte.setText(metadata);
                            // Text without a '-' is taken whole as the artist, with an empty
                            // album. BassService is started under the same rule as in the split
                            // branch.
                            Constant.ARTIST_NAME = metadata;
                            Constant.ALBUM_NAME = "";
                            if (!(Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording"))) {
                                startService(new Intent(HomeActivity_backup.this, BassService.class));
                            }
                        }
                    }
                }

                // Header details such as titles and bit rates are not used.
                @Override
                public void onNewHeaders(String url, List<String> headers, List<String> titles,
                                         List<String> downloadSpeeds, List<String> uploadSpeeds, List<String> bitRates) {

                }
            };





            // The manager obtained from getInstance() is configured by chained setters with this
            // call's stream URI and listener, then started.
            AudiostreamMetadataManager audiostreamMetadataManager = AudiostreamMetadataManager.getInstance()
                    .setUri(streamUri)
                    .setOnNewMetadataListener(onNewMetadataListener)
                    .setUserAgent(UserAgent.WINDOWS_MEDIA_PLAYER);

            audiostreamMetadataManager.start();
        } else {
            if (Constant.isReadingPath) {
                MainPathActivity.tv_station_name.setText(Constant.RADIO_STATION_NAME);
            }
            if (Constant.isReadingGranth) {
                Activity_Guru_Granth.tv_station_name.setText(Constant.RADIO_STATION_NAME);
            }
            if (Constant.isBaniFavorite) {

                Activity_BaniFavorite.tv_station_name.setText(Constant.RADIO_STATION_NAME);
            }
            if (Constant.isBaniSearch) {

                Activity_Search.tv_station_name.setText(Constant.RADIO_STATION_NAME);
            }
            if (Constant.isBaniBookMark) {
                Activity_bookmark.tv_station_name.setText(Constant.RADIO_STATION_NAME);
            }
            if (Constant.isBaniHistory) {

                Activity_BaniHistory.tv_station_name.setText(Constant.RADIO_STATION_NAME);
            }
            if (Constant.isBaniDetail) {
                Activity_Favorite_Detail.tv_station_name.setText(Constant.RADIO_STATION_NAME);
            }
            if (Constant.isBaniList) {

                Activity_PathList.tv_station_name.setText(Constant.RADIO_STATION_NAME);
            }
            if (Constant.isBaniIndex) {
                Activity_Index_Home.tv_station_name.setText(Constant.RADIO_STATION_NAME);
            }
            tv_station_name.setText(Constant.RADIO_STATION_NAME);


            // The same source split as in the listener applies: Podcast, recording and offline use
            // RadiophonyService, the rest use BassService.
            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                if (RadiophonyService.getInstance().getPlayingRadioStation() != null) {
                    if (Constant.isReadingPath) {
                        MainPathActivity.tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isReadingGranth) {
                        Activity_Guru_Granth.tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isBaniFavorite) {
                        Activity_BaniFavorite.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isBaniSearch) {

                        Activity_Search.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }

                    if (Constant.isBaniHistory) {

                        Activity_BaniHistory.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isBaniBookMark) {
                        Activity_bookmark.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isBaniDetail) {
                        Activity_Favorite_Detail.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isBaniList) {
                        Activity_PathList.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isBaniIndex) {
                        Activity_Index_Home.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }

                    tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                }
            } else {
                if (BassService.getInstance().getStation() != null) {
                    if (Constant.isReadingPath) {
                        MainPathActivity.tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    if (Constant.isReadingGranth) {
                        Activity_Guru_Granth.tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    if (Constant.isBaniFavorite) {
                        Activity_BaniFavorite.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    if (Constant.isBaniSearch) {

                        Activity_Search.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                    }

                    if (Constant.isBaniHistory) {

                        Activity_BaniHistory.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    if (Constant.isBaniBookMark) {
                        Activity_bookmark.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    if (Constant.isBaniDetail) {
                        Activity_Favorite_Detail.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    if (Constant.isBaniList) {
                        Activity_PathList.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    if (Constant.isBaniIndex) {
                        Activity_Index_Home.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                }
            }
        }
        // This runs after start() returns, on every API level. On API 20 and above the home title
        // was cleared at the top of this method, and only the listener writes it. So this fallback
        // applies unless the listener has already set a non-empty title.
        if (tv_tilte.getText().toString().equalsIgnoreCase("")) {
            Log.e("khaali", "khaali");

            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                if (RadiophonyService.getInstance().getPlayingRadioStation() != null) {

                    tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());

                    if (Constant.isReadingPath) {
                        MainPathActivity.tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isReadingGranth) {
                        Activity_Guru_Granth.tv_tilte.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isBaniFavorite) {

                        Activity_BaniFavorite.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isBaniSearch) {

                        Activity_Search.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isBaniHistory) {

                        Activity_BaniHistory.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isBaniBookMark) {
                        Activity_bookmark.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isBaniDetail) {
                        Activity_Favorite_Detail.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isBaniList) {

                        Activity_PathList.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    if (Constant.isBaniIndex) {
                        Activity_Index_Home.tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    }
                    Constant.ARTIST_NAME = RadiophonyService.getInstance().getPlayingRadioStation().getCat_name();
                }
            } else {
                if (BassService.getInstance().getStation() != null) {

                    if (Constant.isReadingPath) {
                        MainPathActivity.tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    if (Constant.isReadingGranth) {
                        Activity_Guru_Granth.tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    if (Constant.isBaniFavorite) {

                        Activity_BaniFavorite.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    if (Constant.isBaniSearch) {

                        Activity_Search.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    if (Constant.isBaniHistory) {

                        Activity_BaniHistory.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    if (Constant.isBaniBookMark) {
                        Activity_bookmark.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    if (Constant.isBaniDetail) {
                        Activity_Favorite_Detail.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                    }
                    if (Constant.isBaniList) {

                        Activity_PathList.tv_title.setText(BassService.getInstance().getStation().getCat_name());
                    }

                    tv_tilte.setText(BassService.getInstance().getStation().getCat_name());
                    Constant.ARTIST_NAME = BassService.getInstance().getStation().getCat_name();
                }
            }
            // ALBUM_NAME is cleared whenever the home title was empty, even if no station was
            // found to fill it.
            Constant.ALBUM_NAME = "";
        }
    }
}
