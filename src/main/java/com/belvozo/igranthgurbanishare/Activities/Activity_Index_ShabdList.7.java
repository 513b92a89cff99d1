package com.belvozo.igranthgurbanishare.Activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.My_Shabad_List;
import com.belvozo.igranthgurbanishare.Model.Waheguru_Msg;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.MyListDao;
import com.belvozo.igranthgurbanishare.downloader.db.MyShabdListDao;
import com.belvozo.igranthgurbanishare.util.Common;
import com.vodyasov.amr.AudiostreamMetadataManager;
import com.vodyasov.amr.OnNewMetadataListener;
import com.vodyasov.amr.UserAgent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Screen that implements SwipeRefreshLayout.OnRefreshListener and builds the full-screen text
 * dialog and the saved-message list dialog from the colour fields and MyPreference settings.
 */
public class Activity_Index_ShabdList extends AppCompatActivity
        implements SwipeRefreshLayout.OnRefreshListener {

    Common common;
    Float Font_Size;
    Float Font_Size1;
    TextView tv_Time;
    GestureDetector gestureDetector;
    TextView textView = null;
    int currentapiVersion = android.os.Build.VERSION.SDK_INT;
    public static TextView tv_station_name;
    public static TextView tv_title;
    Handler ha;
    private LinearLayout linearMenu;
    private MyListDao listDao;
    private MyShabdListDao shabdDao;
    List<My_Shabad_List> shabadList;
    RelativeLayout relZoom;
    Runnable myRunnable1;
    Animation zoom_in;
    Dialog msgdialog;
    List<Waheguru_Msg> msg_list;
    WaheguruMsgAdapter msgAdapter;
    ListView lvMsg;
    private int s = 0, e = 3;
    int bg_color, top_color, textbg_color;
    private TextView txtSatnam;
    private TextView txtWaheguru;
    Dialog wdialog;
    private LinearLayout lineain, lineaout;
    MyPreference myPreference;


    /**
     * Clears the title, then on API levels above 19 listens for ICY metadata on url and fills
     * tv_title, Constant.ARTIST_NAME and Constant.ALBUM_NAME from each stream title. On older
     * levels it shows only the station and category names. The source is RadiophonyService when
     * Constant.FROM is Podcast, recording or offline, and BassService otherwise.
     */
    public void SetMetaData(String url) {
        tv_title.setText("");
        if (currentapiVersion > 19) {
            Uri source_Url3 = Uri.parse(url);
            OnNewMetadataListener onNewMetadataListener3 = new OnNewMetadataListener() {
                @Override
                public void onNewStreamTitle(String uri, String streamTitle) {

                    Log.e("title2", streamTitle);

                    if (streamTitle.equalsIgnoreCase("StreamUrl=")) {
                    }

                    // The category name is set first so the title is never left blank, even when
                    // parsing leaves nothing to show.
                    if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                        tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                    } else {
                        tv_title.setText(BassService.getInstance().getStation().getCat_name());
                    }

                    if (streamTitle.contains("http")) {
                        streamTitle.replaceAll("http?://\\S+\\s?", "");
                        streamTitle = streamTitle.replaceAll("http?://\\S+\\s?", "");
                        Log.e("title", streamTitle);
                        if (streamTitle.contains("StreamUrl=")) {
                            streamTitle = streamTitle.replace("StreamUrl=", "");
                            Log.e("title1", streamTitle);
                        }
                    } else if (streamTitle.contains("StreamUrl=")) {
                        streamTitle = streamTitle.replace("StreamUrl=", "");
                    }


                    // Title and artist/album constants change only while Constant.IS_PLAYING is
                    // set. Metadata arriving when nothing is playing leaves them as they are.
                    if (Constant.IS_PLAYING) {
                        tv_station_name.setText(Constant.RADIO_STATION_NAME);
                        // Metadata of the form "artist - album" is split into its two parts
                        if (streamTitle.contains("-")) {
                            // The title is split at the first '-' only. Worked example: "A, B -
                            // Song" gives arg1 "A B " with commas removed and arg2 " Song", shown
                            // as "A B  -  Song".
                            String arg1 = streamTitle.substring(0, streamTitle.indexOf('-'));
                            if (arg1.contains(",")) {
                                arg1 = arg1.replace(",", "");
                            }
                            String arg2 = streamTitle.substring(streamTitle.indexOf('-') + 1, streamTitle.length());
                            // Everything from "&artist" to the end of arg2 is meant to be dropped
                            // from the album part.
                            if (arg2.contains("&artist")) {
                                arg2 = arg2.replaceAll(arg2.substring(arg2.indexOf("&artist"), arg2.length()), "");
                            }
                            Constant.ARTIST_NAME = arg1;
                            Constant.ALBUM_NAME = arg2;
                            tv_title.setText(arg1 + " - " + arg2);
                        } else if (streamTitle.equalsIgnoreCase("")) {
                            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                                tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                                Constant.ARTIST_NAME = RadiophonyService.getInstance().getPlayingRadioStation().getCat_name();
                            } else {
                                tv_title.setText(BassService.getInstance().getStation().getCat_name());
                                Constant.ARTIST_NAME = BassService.getInstance().getStation().getCat_name();
                            }
                            Constant.ALBUM_NAME = "";
                        } else {
                            tv_title.setText(streamTitle);
                            Constant.ARTIST_NAME = streamTitle;
                            Constant.ALBUM_NAME = "";
                        }
                    }
                }

                @Override
                public void onNewHeaders(String uri, List<String> header_icy_br, List<String> header_icy_description, List<String> header_icy_genre, List<String> header_icy_name, List<String> header_icy_url) {
                }
            };
            // The URI, listener and user agent are set on the shared instance from getInstance()
            // before start().
            AudiostreamMetadataManager audiostreamMetadataManager = AudiostreamMetadataManager.getInstance();
            audiostreamMetadataManager.setUri(source_Url3)
                    .setOnNewMetadataListener(onNewMetadataListener3)
                    .setUserAgent(UserAgent.WINDOWS_MEDIA_PLAYER)
                    .start();
        } else {


            tv_station_name.setText(Constant.RADIO_STATION_NAME);

            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
            } else {
                tv_title.setText(BassService.getInstance().getStation().getCat_name());
            }

        }
        // If no title has been set by this point, the category name is shown and stored as the
        // artist, with an empty album.
        if (tv_title.getText().toString().equalsIgnoreCase("")) {
            Log.e("khaali", "khaali");
            if (Constant.FROM.equalsIgnoreCase("Podcast") || Constant.FROM.equalsIgnoreCase("recording") || Constant.FROM.equalsIgnoreCase("offline")) {
                tv_title.setText(RadiophonyService.getInstance().getPlayingRadioStation().getCat_name());
                Constant.ARTIST_NAME = RadiophonyService.getInstance().getPlayingRadioStation().getCat_name();
            } else {
                tv_title.setText(BassService.getInstance().getStation().getCat_name());
                Constant.ARTIST_NAME = BassService.getInstance().getStation().getCat_name();
            }
            Constant.ALBUM_NAME = "";
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Deletes every row for ListId through both DAOs, then drops index pos from shabadList. pos
     * must be a valid index into shabadList or remove() throws.
     */
    private void showDialogForDelete(String ListId, int pos) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirm Delete...");
        builder.setMessage("Do You want to delete whole List?");

        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {


                listDao.DeleteALL(ListId);
                shabdDao.DeleteList(ListId);


                shabadList.remove(pos);
                dialog.dismiss();

            }
        });

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();


            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Builds the large-text dialog. isStatus() adds the fullscreen window flag, and
     * getDialogFull() picks common.getThemeStyle(). Font sizes restart at 65 and 45 on every call.
     */
    private void ShowWaheguruDialog() {


        if (myPreference.isStatus()) {
            if (myPreference.getDialogFull()) {
                wdialog = new Dialog(Activity_Index_ShabdList.this, common.getThemeStyle());
            } else {
                wdialog = new Dialog(Activity_Index_ShabdList.this);

            }
            wdialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if (myPreference.getDialogFull()) {
                wdialog = new Dialog(Activity_Index_ShabdList.this, common.getThemeStyle());
            } else {
                wdialog = new Dialog(Activity_Index_ShabdList.this);

            }
        }
        // requestWindowFeature must come before setContentView, or Android throws.
        wdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wdialog.setCanceledOnTouchOutside(false);
        wdialog.setContentView(R.layout.waheguru_dialog);

        textView = (TextView) wdialog.findViewById(R.id.tv_Gurmukhi);
        TextView txtWaheguru1 = (TextView) wdialog.findViewById(R.id.txtWaheguru);
        ImageView imgReset = (ImageView) wdialog.findViewById(R.id.imageView2);
        TextView txtSatnam1 = (TextView) wdialog.findViewById(R.id.txtSatnam);
        tv_Time = (TextView) wdialog.findViewById(R.id.tv_Time);
        TextView txtTime1 = (TextView) wdialog.findViewById(R.id.txtTime);
        LinearLayout btnTime = (LinearLayout) wdialog.findViewById(R.id.btnTime);
        LinearLayout btnSatnam = (LinearLayout) wdialog.findViewById(R.id.btnSatnam);
        linearMenu = (LinearLayout) wdialog.findViewById(R.id.linearMenu);
        LinearLayout linearTop = (LinearLayout) wdialog.findViewById(R.id.linearTop);
        ImageView ImgMsg = (ImageView) wdialog.findViewById(R.id.ImgMsg);
        ImageView imghomeMenu = (ImageView) wdialog.findViewById(R.id.imghomeMenu);
        ImageView imgMenu = (ImageView) wdialog.findViewById(R.id.iv_Manu);
        relZoom = (RelativeLayout) wdialog.findViewById(R.id.relZoom);
        // These locals hide the fields of the same name, so this method leaves the lineain and
        // lineaout fields unset.
        LinearLayout lineaout = (LinearLayout) wdialog.findViewById(R.id.lineaout);
        LinearLayout lineain = (LinearLayout) wdialog.findViewById(R.id.lineain);
        LinearLayout RelativeTheme = (LinearLayout) wdialog.findViewById(R.id.relative_list);
        LinearLayout linear = (LinearLayout) wdialog.findViewById(R.id.linearText);
        FrameLayout relative = (FrameLayout) wdialog.findViewById(R.id.frameWahe);


        btnTime.setVisibility(View.INVISIBLE);
        btnSatnam.setVisibility(View.GONE);
        imghomeMenu.setVisibility(View.INVISIBLE);
        ImgMsg.setVisibility(View.INVISIBLE);

        Font_Size = 65.0f;
        Font_Size1 = 45.0f;

        textView.setTextSize(Font_Size);
        tv_Time.setTextSize(Font_Size1);

        linearTop.setBackgroundColor(top_color);
        relative.setBackgroundColor(bg_color);
        linear.setBackgroundColor(bg_color);
        textView.setTextColor(textbg_color);
        tv_Time.setTextColor(textbg_color);


        if (myPreference.getWhiteRange()) {
            RelativeTheme.setPadding(20, 20, 20, 20);
        } else {
            RelativeTheme.setPadding(0, 0, 0, 0);
        }


        // Both sizes grow by 1 together, so the 20-unit gap between them set above stays the same.
        lineaout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Font_Size = Font_Size + 1;
                Font_Size1 = Font_Size1 + 1;
                textView.setTextSize(Font_Size);
                tv_Time.setTextSize(Font_Size1);
                restart();
            }
        });
        // Both sizes shrink by 1 together, so the 20-unit gap stays the same.
        lineain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Font_Size = Font_Size - 1;
                Font_Size1 = Font_Size1 - 1;
                textView.setTextSize(Font_Size);
                tv_Time.setTextSize(Font_Size1);

                restart();
            }
        });


        // When the detector returns true, the view never sees the event, so the long-click
        // listener below does not fire for it.
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                return gestureDetector.onTouchEvent(ev);
            }
        });
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v4) {

                // Toggles the menu items together. btnSatnam stays GONE in both states.
                if (btnTime.getVisibility() == View.INVISIBLE) {
                    btnTime.setVisibility(View.VISIBLE);
                    btnSatnam.setVisibility(View.GONE);
                    imghomeMenu.setVisibility(View.VISIBLE);
                    ImgMsg.setVisibility(View.VISIBLE);
                } else {
                    btnTime.setVisibility(View.INVISIBLE);
                    btnSatnam.setVisibility(View.GONE);
                    imghomeMenu.setVisibility(View.INVISIBLE);
                    ImgMsg.setVisibility(View.INVISIBLE);

                }
            }
        });

        ImgMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessgeList();


            }
        });

        imghomeMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowEntryDialog(false);
            }
        });


        textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                linearTop.setVisibility(View.VISIBLE);
                return true;
            }
        });


        // A new Handler is made on each call. The clock runnable keeps reposting itself, and only
        // the imgReset handler here removes it, together with every other message queued on ha.
        ha = new Handler();
        zoom_in = AnimationUtils.loadAnimation(Activity_Index_ShabdList.this, R.anim.zoom_in);
        textView.startAnimation(zoom_in);
        tv_Time.setVisibility(View.GONE);

        // Shows the current time and date, refreshed every minute
        myRunnable1 = new Runnable() {
            @Override
            public void run() {

                Calendar c = Calendar.getInstance();
                // 12-hour clock with AM/PM marker, e.g. 14:05 shows as "02:05 PM". The date line
                // reads e.g. "07-03-2024" as dd-MM-yyyy.
                SimpleDateFormat df = new SimpleDateFormat("hh:mm a");

                SimpleDateFormat df2 = new SimpleDateFormat("dd-MM-yyyy");
                String formattedDate = df.format(c.getTime());
                String formattedDate1 = df2.format(c.getTime());
                textView.setText(formattedDate);

                tv_Time.setText(formattedDate1);

                // It reposts 60 s after each run rather than on the minute boundary, so the
                // displayed minute can lag the real time by up to a minute.
                ha.postDelayed(this, 60000);

            }
        };
        btnTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v1) {

                // Switching to clock mode resets both sizes to 65 and 45 and shows the date line.
                // The first tick comes 300 ms later.
                Font_Size = 65.0f;
                Font_Size1 = 45.0f;
                linearMenu.setVisibility(View.GONE);
                tv_Time.setVisibility(View.VISIBLE);
                textView.setTextSize(Font_Size);
                tv_Time.setTextSize(Font_Size1);
                ha.postDelayed(myRunnable1, 300);
            }
        });

        imgReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v2) {
                // Only the main size is reset here. Font_Size1 keeps any changes from the zoom
                // buttons.
                Font_Size = 65.0f;
                tv_Time.setVisibility(View.GONE);
                linearMenu.setVisibility(View.GONE);
                ha.removeCallbacksAndMessages(null);
                textView.setText("ਵਾਹਿਗੁਰੂ");
                textView.setAnimation(zoom_in);
                textView.setTextSize(Font_Size);

            }
        });


        // Dim amount and window size are set after show(), so MATCH_PARENT replaces the size the
        // theme or content gave the window.
        wdialog.show();

        wdialog.getWindow().setDimAmount(myPreference.getBlurRange());
        wdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);


        wdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(wdialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wdialog.getWindow().setAttributes(lp);
    }


    /**
     * Shows the saved messages from MyPreference in a dialog, choosing the window style the same
     * way as ShowWaheguruDialog.
     */
    private void showMessgeList() {
        if (myPreference.isStatus()) {
            if (myPreference.getDialogFull()) {
                msgdialog = new Dialog(Activity_Index_ShabdList.this, common.getThemeStyle());
            } else {
                msgdialog = new Dialog(Activity_Index_ShabdList.this);

            }
            msgdialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if (myPreference.getDialogFull()) {
                msgdialog = new Dialog(Activity_Index_ShabdList.this, common.getThemeStyle());
            } else {
                msgdialog = new Dialog(Activity_Index_ShabdList.this);

            }
        }

        msgdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        msgdialog.setCanceledOnTouchOutside(false);
        msgdialog.setContentView(R.layout.waheguru_list);
        lvMsg = (ListView) msgdialog.findViewById(R.id.lvMsg);
        RelativeLayout linearTop = (RelativeLayout) msgdialog.findViewById(R.id.linearTop);
        ImageButton imgAdd = (ImageButton) msgdialog.findViewById(R.id.imgAdd);
        TextView txtNoMsg = (TextView) msgdialog.findViewById(R.id.txtNoMsg);

        linearTop.setBackgroundColor(top_color);


        // A null or empty list shows the "no messages" text, and msg_list becomes a new empty list
        // so later code gets a non-null list.
        msg_list = myPreference.getMessages();
        if (msg_list != null && msg_list.size() > 0) {
            txtNoMsg.setVisibility(View.GONE);
            lvMsg.setVisibility(View.VISIBLE);
            msgAdapter = new WaheguruMsgAdapter(Activity_Index_ShabdList.this, msg_list);
            lvMsg.setAdapter(msgAdapter);
            msgAdapter.notifyDataSetChanged();
        } else {
            lvMsg.setVisibility(View.GONE);
            txtNoMsg.setVisibility(View.VISIBLE);
            msg_list = new ArrayList<>();

        }


        imgAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ShowTextDialog("", -1);


            }
        });

        msgdialog.show();

        // As with the other dialog, dim and full-size attributes are applied only after show().
        msgdialog.getWindow().setDimAmount(myPreference.getBlurRange());
        msgdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);


        msgdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(msgdialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        msgdialog.getWindow().setAttributes(lp);
    }

}
