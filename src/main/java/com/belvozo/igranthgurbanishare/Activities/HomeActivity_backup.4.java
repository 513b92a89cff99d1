package com.belvozo.igranthgurbanishare.Activities;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.belvozo.igranthgurbanishare.CastTestActivity;
import com.belvozo.igranthgurbanishare.Model.MyInterface;
import com.belvozo.igranthgurbanishare.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import static com.belvozo.igranthgurbanishare.Constants.Constant.ARTIST_NAME;
import static com.belvozo.igranthgurbanishare.Constants.Constant.FROM;
import static com.belvozo.igranthgurbanishare.Constants.Constant.IMAGE_URL;
import static com.belvozo.igranthgurbanishare.Constants.Constant.IS_PLAYING;
import static com.belvozo.igranthgurbanishare.Constants.Constant.IS_RECORDING;
import static com.belvozo.igranthgurbanishare.Constants.Constant.RADIO_STATION_NAME;
import static com.belvozo.igranthgurbanishare.Constants.Constant.STREAMING_URL;
import static com.belvozo.igranthgurbanishare.Constants.Constant.isBaniBookMark;
import static com.belvozo.igranthgurbanishare.Constants.Constant.isBaniDetail;
import static com.belvozo.igranthgurbanishare.Constants.Constant.isBaniFavorite;
import static com.belvozo.igranthgurbanishare.Constants.Constant.isBaniHistory;
import static com.belvozo.igranthgurbanishare.Constants.Constant.isBaniIndex;
import static com.belvozo.igranthgurbanishare.Constants.Constant.isBaniList;
import static com.belvozo.igranthgurbanishare.Constants.Constant.isBaniSearch;
import static com.belvozo.igranthgurbanishare.Constants.Constant.isReadingGranth;
import static com.belvozo.igranthgurbanishare.Constants.Constant.isReadingPath;

public class HomeActivity_backup extends CastTestActivity implements AdapterView.OnItemClickListener, View.OnClickListener, MyInterface {

    /**
     * These are static so other screens can update this player bar directly. They hold whatever
     * views were assigned last.
     */
    public static ImageView iv_playpause;
    public static TextView tv_tilte, tv_station_name;
    public static CircularImageView iv_station;
    public static FrameLayout player_relative;


    /**
     * Mirrors the player state onto the static player views of every screen whose flag is set, and
     * always onto this activity's own views. The screen checks are separate ifs, so several
     * flagged screens are all updated in one call. Each flagged screen's static views, and this
     * class's, must already be assigned before this runs.
     */
    public void SetPlayPause() {

        if (IS_PLAYING) {
            SetPlayerVisible(true);
            Log.e("HomeActivity", "Constamt From== " + FROM);

            if (isReadingPath) {
                MainPathActivity.iv_playpause.setImageResource(R.drawable.pause_btn);
                MainPathActivity.tv_station_name.setText(RADIO_STATION_NAME);
            }
            if (isReadingGranth) {

                Activity_Guru_Granth.iv_playpause.setImageResource(R.drawable.pause_btn);
                Activity_Guru_Granth.tv_station_name.setText(RADIO_STATION_NAME);
            }

            if (isBaniFavorite) {

                Activity_BaniFavorite.iv_playpause.setImageResource(R.drawable.pause_btn);
                Activity_BaniFavorite.tv_station_name.setText(RADIO_STATION_NAME);
            }

            if (isBaniSearch) {

                Activity_Search.iv_playpause.setImageResource(R.drawable.pause_btn);
                Activity_Search.tv_station_name.setText(RADIO_STATION_NAME);
            }

            if (isBaniHistory) {

                Activity_BaniHistory.iv_playpause.setImageResource(R.drawable.pause_btn);
                Activity_BaniHistory.tv_station_name.setText(RADIO_STATION_NAME);
            }

            if (isBaniBookMark) {

                Activity_bookmark.iv_playpause.setImageResource(R.drawable.pause_btn);
                Activity_bookmark.tv_station_name.setText(RADIO_STATION_NAME);
            }

            if (isBaniDetail) {

                Activity_Favorite_Detail.iv_playpause.setImageResource(R.drawable.pause_btn);
                Activity_Favorite_Detail.tv_station_name.setText(RADIO_STATION_NAME);
            }

            if (isBaniList) {

                Activity_PathList.iv_playpause.setImageResource(R.drawable.pause_btn);
                Activity_PathList.tv_station_name.setText(RADIO_STATION_NAME);
            }

            if (isBaniIndex) {

                Activity_Index_Home.iv_playpause.setImageResource(R.drawable.pause_btn);
                Activity_Index_Home.tv_station_name.setText(RADIO_STATION_NAME);
            }

            // The home player views are updated on every play, whichever screen flags are set.
            iv_playpause.setImageResource(R.drawable.pause_btn);
            tv_station_name.setText(RADIO_STATION_NAME);

            // For recordings every flagged screen shows the bundled icon and its title is cleared.
            // The labels set further down, chosen by FROM, then fill the title back in.
            if (IS_RECORDING) {
                Picasso.with(HomeActivity_backup.this)
                        .load(R.drawable.app_icon_sahib)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(iv_station);
                Log.e("HomeActivity", "Is recording True");
                Log.e("HomeActivity", "Image PAth is=== " + IMAGE_URL);
                if (isReadingPath) {
                    MainPathActivity.tv_tilte.setText("");

                    Picasso.with(HomeActivity_backup.this)
                            .load(R.drawable.app_icon_sahib)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(MainPathActivity.iv_station);
                }
                if (isReadingGranth) {
                    Activity_Guru_Granth.tv_tilte.setText("");
                    Picasso.with(HomeActivity_backup.this)
                            .load(R.drawable.app_icon_sahib)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(Activity_Guru_Granth.iv_station);
                }
                if (isBaniFavorite) {
                    Activity_BaniFavorite.tv_title.setText("");
                    Picasso.with(HomeActivity_backup.this)
                            .load(R.drawable.app_icon_sahib)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(Activity_BaniFavorite.iv_station);
                }
                if (isBaniSearch) {
                    Activity_Search.tv_title.setText("");
                    Picasso.with(HomeActivity_backup.this)
                            .load(R.drawable.app_icon_sahib)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(Activity_Search.iv_station);
                }
                if (isBaniHistory) {
                    Activity_BaniHistory.tv_title.setText("");
                    Picasso.with(HomeActivity_backup.this)
                            .load(R.drawable.app_icon_sahib)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(Activity_BaniHistory.iv_station);
                }

                if (isBaniBookMark) {
                    Activity_bookmark.tv_title.setText("");
                    Picasso.with(HomeActivity_backup.this)
                            .load(R.drawable.app_icon_sahib)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(Activity_bookmark.iv_station);
                }
                if (isBaniDetail) {
                    Activity_Favorite_Detail.tv_title.setText("");
                    Picasso.with(HomeActivity_backup.this)
                            .load(R.drawable.app_icon_sahib)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(Activity_Favorite_Detail.iv_station);
                }

                if (isBaniList) {
                    Activity_PathList.tv_title.setText("");
                    Picasso.with(HomeActivity_backup.this)
                            .load(R.drawable.app_icon_sahib)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(Activity_PathList.iv_station);
                }
                if (isBaniIndex) {
                    Activity_Index_Home.tv_title.setText("");
                    Picasso.with(HomeActivity_backup.this)
                            .load(R.drawable.app_icon_sahib)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(Activity_Index_Home.iv_station);
                }

                tv_tilte.setText("");
                Picasso.with(HomeActivity_backup.this)
                        .load(R.drawable.app_icon_sahib)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(iv_station);

            } else {

                // IMAGE_URL must not be null here, and neither may FROM and ARTIST_NAME further
                // down, or these calls throw. An empty value or this exact relative path counts as
                // having no station artwork, so every flagged screen gets the bundled icon and an
                // empty title.
                if (IMAGE_URL.equals("") || IMAGE_URL.equals("image/app_icon_sahib.png")) {

                    Log.e("HomeActivity", "on comparing");
                    Log.e("HomeActivity", "Image PAth is=== " + IMAGE_URL);
                    if (isReadingPath) {
                        Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(MainPathActivity.iv_station);
                        MainPathActivity.tv_tilte.setText("");
                    }
                    if (isReadingGranth) {
                        Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_Guru_Granth.iv_station);
                        Activity_Guru_Granth.tv_tilte.setText("");
                    }
                    if (isBaniFavorite) {
                        Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_BaniFavorite.iv_station);
                        Activity_BaniFavorite.tv_title.setText("");
                    }
                    if (isBaniSearch) {
                        Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_Search.iv_station);
                        Activity_Search.tv_title.setText("");
                    }
                    if (isBaniHistory) {
                        Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_BaniHistory.iv_station);
                        Activity_BaniHistory.tv_title.setText("");
                    }

                    if (isBaniBookMark) {
                        Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_bookmark.iv_station);
                        Activity_bookmark.tv_title.setText("");
                    }
                    if (isBaniDetail) {
                        Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_Favorite_Detail.iv_station);
                        Activity_Favorite_Detail.tv_title.setText("");
                    }

                    if (isBaniList) {
                        Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_PathList.iv_station);
                        Activity_PathList.tv_title.setText("");
                    }
                    if (isBaniIndex) {
                        Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_Index_Home.iv_station);
                        Activity_Index_Home.tv_title.setText("");
                    }

                    Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(iv_station);
                    tv_tilte.setText("");

                } else {
                    // Unlike the other per-screen blocks, this is an else-if chain, so only the
                    // first screen whose flag is set gets the remote image. Other flagged screens
                    // keep whatever they showed before. A URL of only spaces, such as "  ", fails
                    // the equals("") test above but trims to length 0, so it lands here and gets
                    // the bundled icon.
                    if (isReadingPath) {
                        if (IMAGE_URL.trim().length() == 0) {
                            Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(MainPathActivity.iv_station);
                        } else {
                            // Remote artwork uses Picasso's default caching, while the bundled
                            // icon loads skip the memory cache.
                            Picasso.with(HomeActivity_backup.this).load(IMAGE_URL).into(MainPathActivity.iv_station);
                        }
                    } else if (isReadingGranth) {
                        if (IMAGE_URL.trim().length() == 0) {
                            Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_Guru_Granth.iv_station);
                        } else {
                            Picasso.with(HomeActivity_backup.this).load(IMAGE_URL).into(Activity_Guru_Granth.iv_station);
                        }
                    } else if (isBaniFavorite) {
                        if (IMAGE_URL.trim().length() == 0) {
                            Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_BaniFavorite.iv_station);
                        } else {
                            Picasso.with(HomeActivity_backup.this).load(IMAGE_URL).into(Activity_BaniFavorite.iv_station);
                        }
                    } else if (isBaniSearch) {
                        if (IMAGE_URL.trim().length() == 0) {
                            Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_Search.iv_station);
                        } else {
                            Picasso.with(HomeActivity_backup.this).load(IMAGE_URL).into(Activity_Search.iv_station);
                        }
                    } else if (isBaniHistory) {
                        if (IMAGE_URL.trim().length() == 0) {
                            Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_BaniHistory.iv_station);
                        } else {
                            Picasso.with(HomeActivity_backup.this).load(IMAGE_URL).into(Activity_BaniHistory.iv_station);
                        }
                    } else if (isBaniBookMark) {
                        if (IMAGE_URL.trim().length() == 0) {
                            Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_bookmark.iv_station);
                        } else {
                            Picasso.with(HomeActivity_backup.this).load(IMAGE_URL).into(Activity_bookmark.iv_station);
                        }
                    } else if (isBaniDetail) {
                        if (IMAGE_URL.trim().length() == 0) {
                            Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_Favorite_Detail.iv_station);
                        } else {
                            Picasso.with(HomeActivity_backup.this).load(IMAGE_URL).into(Activity_Favorite_Detail.iv_station);
                        }
                    } else if (isBaniList) {
                        if (IMAGE_URL.trim().length() == 0) {
                            Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_PathList.iv_station);
                        } else {
                            Picasso.with(HomeActivity_backup.this).load(IMAGE_URL).into(Activity_PathList.iv_station);
                        }
                    } else if (isBaniIndex) {
                        if (IMAGE_URL.trim().length() == 0) {
                            Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(Activity_Index_Home.iv_station);
                        } else {
                            Picasso.with(HomeActivity_backup.this).load(IMAGE_URL).into(Activity_Index_Home.iv_station);
                        }
                    }
                }
            }

            // This runs after both the recording and the non-recording branches. Picasso drops an
            // earlier pending request when a new one targets the same ImageView, so this load
            // replaces the icon set for iv_station above. A non-blank IMAGE_URL therefore shows on
            // the home player even while recording.
            if (IMAGE_URL.trim().length() == 0) {
                Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(iv_station);
            } else {
                Picasso.with(HomeActivity_backup.this).load(IMAGE_URL).into(iv_station);
            }

            // The comparison ignores case, so "Recording" and "RECORDING" both match. This label
            // replaces the empty titles set earlier in this method.
            if (FROM.equalsIgnoreCase("recording")) {
                if (isReadingPath) {
                    MainPathActivity.tv_tilte.setText("Recording");
                }
                if (isReadingGranth) {
                    Activity_Guru_Granth.tv_tilte.setText("Recording");
                }
                if (isBaniFavorite) {
                    Activity_BaniFavorite.tv_title.setText("Recording");
                }
                if (isBaniSearch) {
                    Activity_Search.tv_title.setText("Recording");
                }
                if (isBaniHistory) {
                    Activity_BaniHistory.tv_title.setText("Recording");
                }
                if (isBaniBookMark) {
                    Activity_bookmark.tv_title.setText("Recording");
                }
                if (isBaniDetail) {
                    Activity_Favorite_Detail.tv_title.setText("Recording");
                }
                if (isBaniList) {
                    Activity_PathList.tv_title.setText("Recording");
                }
                if (isBaniIndex) {
                    Activity_Index_Home.tv_title.setText("Recording");
                }
                // This is the last load into iv_station in this method, so for recordings the home
                // player ends on app_icon rather than app_icon_sahib or IMAGE_URL.
                Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon).memoryPolicy(MemoryPolicy.NO_CACHE).into(iv_station);
                tv_tilte.setText("Recording");
            } else if (FROM.equalsIgnoreCase("offline")) {
                if (isReadingPath) {
                    MainPathActivity.tv_tilte.setText("Download");
                }
                if (isReadingGranth) {
                    Activity_Guru_Granth.tv_tilte.setText("Download");
                }
                if (isBaniFavorite) {
                    Activity_BaniFavorite.tv_title.setText("Download");
                }
                if (isBaniSearch) {
                    Activity_Search.tv_title.setText("Download");
                }
                if (isBaniHistory) {
                    Activity_BaniHistory.tv_title.setText("Download");
                }
                if (isBaniBookMark) {
                    Activity_bookmark.tv_title.setText("Download");
                }
                if (isBaniDetail) {
                    Activity_Favorite_Detail.tv_title.setText("Download");
                }
                if (isBaniList) {
                    Activity_PathList.tv_title.setText("Download");
                }
                if (isBaniIndex) {
                    Activity_Index_Home.tv_title.setText("Download");
                }
                tv_tilte.setText("Download");
                Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon).memoryPolicy(MemoryPolicy.NO_CACHE).into(iv_station);
            } else if (FROM.equalsIgnoreCase("mystation") || ARTIST_NAME.equalsIgnoreCase("My Station")) {
                if (isReadingPath) {
                    MainPathActivity.tv_tilte.setText("My Station");
                }
                if (isReadingGranth) {
                    Activity_Guru_Granth.tv_tilte.setText("My Station");
                }
                if (isBaniFavorite) {
                    Activity_BaniFavorite.tv_title.setText("My Station");
                }
                if (isBaniSearch) {
                    Activity_Search.tv_title.setText("My Station");
                }
                if (isBaniHistory) {
                    Activity_BaniHistory.tv_title.setText("My Station");
                }
                if (isBaniBookMark) {
                    Activity_bookmark.tv_title.setText("My Station");
                }
                if (isBaniDetail) {
                    Activity_Favorite_Detail.tv_title.setText("My Station");
                }
                if (isBaniList) {
                    Activity_PathList.tv_title.setText("My Station");
                }
                if (isBaniIndex) {
                    Activity_Index_Home.tv_title.setText("My Station");
                }
                tv_tilte.setText("My Station");
            }

            // SetMetaData is called with STREAMING_URL only for non-recording playback. For
            // recordings the titles keep the labels set above.
            if (!IS_RECORDING) {
                SetMetaData(STREAMING_URL);
            }
        } else {
            // When not playing, only this activity's button changes to play. The other screens'
            // buttons, the titles and the player bar visibility are left as they were.
            iv_playpause.setImageResource(R.drawable.play_btn);
        }

    }

    /**
     * GONE hides the bar and also frees its layout space. When recording, iv_station is set to
     * app_icon here. SetPlayPause calls this first, so its later loads into iv_station supersede
     * this one.
     */
    public void SetPlayerVisible(boolean value) {
        if (value) {
            player_relative.setVisibility(View.VISIBLE);
            if (IS_RECORDING) {
                Log.e("HomeActivity", "setting image");
                Picasso.with(HomeActivity_backup.this).load(R.drawable.app_icon).memoryPolicy(MemoryPolicy.NO_CACHE).into(iv_station);
            }
        } else {
            player_relative.setVisibility(View.GONE);

        }
    }

    /**
     * Returns false for both INVISIBLE and GONE. Only VISIBLE counts as shown.
     */
    public boolean isPlayerVisible() {
        return player_relative.getVisibility() == View.VISIBLE;
    }
}
