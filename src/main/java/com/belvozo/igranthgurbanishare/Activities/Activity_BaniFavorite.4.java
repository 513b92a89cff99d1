package com.belvozo.igranthgurbanishare.Activities;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Waheguru_Msg;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.util.Common;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Favorites screen. It hosts the entry menu dialog, the full-screen Waheguru display with its
 * optional clock, and the saved message list dialog.
 */
public class Activity_BaniFavorite extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    TextView tv_Time;

    ListView lvMsg;
    TextView textView = null;
    int keyDown = 1;
    Float Font_Size;
    private String TAG = "Activity_BaniFavorite";
    private MyPreference myPref;
    private Common common;
    private LinearLayout  linearSearch;
    private TextView txtSatnam,  txtWaheguru;
    List<Waheguru_Msg> msg_list;
    WaheguruMsgAdapter msgAdapter;
    Dialog msgdialog, wdialog;
    Handler ha;
    Animation zoom_in;
    Runnable myRunnable, myRunnable1;
    Float Font_Size1;

    private Dialog entryDialog;
    private int s = 0;
    private LinearLayout linearMenu;
    RelativeLayout relZoom;
    GestureDetector gestureDetector;
    private int e = 3;
    private int i = 5;
    /**
     * Static, so one handler and its pending callbacks are shared by every instance of this
     * activity rather than tied to one.
     */
    public static Handler myHandler = new Handler();
    int bg_color ,textbg_color,top_color;
    
    /**
     * Builds and shows the navigation menu. Most entries close the menu and open another screen,
     * and every button is given the shape from common.getButtonShape().
     */
    private void ShowEntryDialog(boolean is_full) {
        Log.e("", "Showing Entry Dialog");
        entryDialog = new Dialog(this, common.getThemeStyle());
        entryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        entryDialog.setCanceledOnTouchOutside(false);
        entryDialog.setCancelable(false);
        entryDialog.setContentView(R.layout.entrydialog);
        TextView txtGurmukhi = (TextView) entryDialog.findViewById(R.id.txtGurmukhi);
        TextView txtPage = (TextView) entryDialog.findViewById(R.id.txtPage);
        CheckBox checkDont = (CheckBox) entryDialog.findViewById(R.id.checkDont);
        ImageView btnClose = (ImageView) entryDialog.findViewById(R.id.btnClose);
        // The close button appears only when the menu is opened with is_full true. From the
        // Waheguru dialog it is opened with false.
        if (!is_full)
            btnClose.setVisibility(View.GONE);

        LinearLayout linearSearch = (LinearLayout) entryDialog.findViewById(R.id.linearSearch);
        LinearLayout linearFav = (LinearLayout) entryDialog.findViewById(R.id.linearFav);
        LinearLayout linearBookmark = (LinearLayout) entryDialog.findViewById(R.id.linearBookmark);
        LinearLayout linearSggs = (LinearLayout) entryDialog.findViewById(R.id.linearSggs);
        LinearLayout linearCont = (LinearLayout) entryDialog.findViewById(R.id.linearCont);
        LinearLayout linearHukamnama = (LinearLayout) entryDialog.findViewById(R.id.linearHukamnama);
        LinearLayout linearOther = (LinearLayout) entryDialog.findViewById(R.id.linearOther);
        LinearLayout linearBani =(LinearLayout)entryDialog.findViewById(R.id.linearBani) ;
        LinearLayout linearShabadList =(LinearLayout)entryDialog.findViewById(R.id.linearShabadList) ;

        linearSearch.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearFav.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearBookmark.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearSggs.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearBani.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearCont.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearHukamnama.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearOther.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearShabadList.setBackground(getResources().getDrawable(common.getButtonShape()));
LinearLayout linearTop=(LinearLayout)entryDialog.findViewById(R.id.linearTop);
linearTop.setBackgroundColor(top_color);
        txtGurmukhi.setText("Favorites");
        txtPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            
                ShowGotoDialog();
            }
        });

        linearSggs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(Activity_BaniFavorite.this, Activity_Guru_Granth.class));
                entryDialog.dismiss();
            }
        });

        linearFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is already Favorites, so the entry only closes the menu.
                entryDialog.dismiss();

            }
        });

        linearBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entryDialog.dismiss();
                startActivity(new Intent(Activity_BaniFavorite.this, Activity_bookmark.class));
            }
        });
        linearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entryDialog.dismiss();
                startActivity(new Intent(Activity_BaniFavorite.this, Activity_Search.class));
            }
        });
        linearShabadList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entryDialog.dismiss();
                // The same activity opened by the Bani entry below, but with the "myList" extra
                // set to true.
                startActivity(new Intent(Activity_BaniFavorite.this, Activity_PathList.class).putExtra("myList",true));
            }
        });
        linearOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entryDialog.dismiss();
                startActivity(new Intent(Activity_BaniFavorite.this, Activity_Index_Home.class));
            }
        });
        linearHukamnama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entryDialog.dismiss();
                // Opens the history screen with the "Hukamnama" extra set to true.
                startActivity(new Intent(Activity_BaniFavorite.this, Activity_BaniHistory.class).putExtra("Hukamnama",true));
            }
        });
        linearBani.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entryDialog.dismiss();
                startActivity(new Intent(Activity_BaniFavorite.this, Activity_PathList.class));
            }
        });


        linearCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Continue just closes the menu and stays on this screen.
                entryDialog.dismiss();
            }
        });


        keyDown = 1;
        entryDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // onKey fires for both the press and the release of a key, so this counter
                    // lets only the first back event cancel the dialog. It is reset to 1 each time
                    // the dialog is built. Returning true swallows every key, and with
                    // setCancelable(false) this explicit cancel is the only way back closes the
                    // menu.
                    if (keyDown == 1) {
                        keyDown += 1;
                        Log.e(TAG, "clicking on back");
                        entryDialog.cancel();
                    }
                }
                return true;
            }
        });
        entryDialog.show();
        entryDialog.getWindow().setDimAmount(myPref.getBlurRange());
        entryDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the current attributes keeps everything the theme set, so only width and height
        // are overridden below.
        lp.copyFrom(entryDialog.getWindow().getAttributes());

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The menu spans the screen width but only as tall as its content, unlike the Waheguru and
        // message dialogs, which fill both dimensions.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        entryDialog.getWindow().setAttributes(lp);
    }
    /**
     * Builds the text used when sharing. It ends with a store link made from this app's package
     * name.
     */
    private String Share() {
        String shareBody = "This app includes \n Live Radios,Gurbani Podcasts, Nitnem Banis,Shri Guru Granth Sahib ji with translation in Preffred language and many more features.\n\n"
                + "This Shabad is Shared via:\n"
                + Html.fromHtml("<b>" + getResources().getString(R.string.app_name) + "</b")
                + "\n" + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
        return shareBody;

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Clears the shared registration flag when this activity is destroyed.
            if (Constant.is_registered) {

                Constant.is_registered = false;
            }
        } catch (IllegalArgumentException e) {
            Log.d("Exception", "illegal argument");
        }
    }

    /**
     * Builds the Waheguru dialog, which shows a large word that can be zoomed and can be switched
     * to a live clock.
     */
    private void ShowWaheguruDialog() {

        if (myPref.isStatus()) {
            if(myPref.getDialogFull()) {
                wdialog = new Dialog(this, common.getThemeStyle());
            }else {
                wdialog = new Dialog(this);
            }

            // The fullscreen flag is added only when isStatus() is true. The themed style is
            // chosen independently by getDialogFull().
            wdialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

        } else{
            if(myPref.getDialogFull()) {
                wdialog = new Dialog(this, common.getThemeStyle());
            }else {
                wdialog = new Dialog(this);
            }
        }

        // A window feature must be requested before setContentView, or Android throws, so this
        // call has to stay above the layout line.
        wdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wdialog.setCanceledOnTouchOutside(false);
        wdialog.setContentView(R.layout.waheguru_dialog);
        textView = (TextView) wdialog.findViewById(R.id.tv_Gurmukhi);
        TextView txtWaheguru = (TextView) wdialog.findViewById(R.id.txtWaheguru);
        ImageView back = (ImageView) wdialog.findViewById(R.id.imageView2);
        TextView txtSatnam = (TextView) wdialog.findViewById(R.id.txtSatnam);
        tv_Time = (TextView) wdialog.findViewById(R.id.tv_Time);
        TextView txtTime = (TextView) wdialog.findViewById(R.id.txtTime);
        LinearLayout btnTime= (LinearLayout) wdialog.findViewById(R.id.btnTime);
        LinearLayout btns= (LinearLayout) wdialog.findViewById(R.id.btnSatnam);
        linearMenu= (LinearLayout) wdialog.findViewById(R.id.linearMenu);
        LinearLayout ll= (LinearLayout) wdialog.findViewById(R.id.linearTop) ;
        ImageView ImgMsg= (ImageView) wdialog.findViewById(R.id.ImgMsg);
        ImageView imghomeMenu= (ImageView) wdialog.findViewById(R.id.imghomeMenu);
        ImageView iv_Manu= (ImageView)wdialog.findViewById(R.id.iv_Manu) ;
        relZoom= (RelativeLayout) wdialog.findViewById(R.id.relZoom) ;
        LinearLayout lineaout= (LinearLayout) wdialog.findViewById(R.id.lineaout) ;
        LinearLayout lineain= (LinearLayout) wdialog.findViewById(R.id.lineain) ;
        LinearLayout relative_listLl= (LinearLayout) wdialog.findViewById(R.id.relative_list) ;
        LinearLayout llText= (LinearLayout) wdialog.findViewById(R.id.linearText) ;
        FrameLayout frameWahe = (FrameLayout) wdialog.findViewById(R.id.frameWahe) ;
        // The time, satnam, home and message controls start hidden. The iv_Manu tap below toggles
        // all of them except btns, which stays gone either way.
        btnTime.setVisibility(View.INVISIBLE);
        btns.setVisibility(View.GONE);
        imghomeMenu.setVisibility(View.INVISIBLE);
        ImgMsg.setVisibility(View.INVISIBLE);
        if(myPref.getWhiteRange()){
            // Adds a 20-pixel border around the content when getWhiteRange() is true and removes
            // it otherwise.
            relative_listLl.setPadding(20,20,20,20);
        }else {
            relative_listLl.setPadding(0,0,0,0);
        }
        Font_Size = 65f;
        Font_Size1 = 45f;
        textView.setTextSize(Font_Size);
        tv_Time.setTextSize(Font_Size1);
        ll.setBackgroundColor(top_color);
        textView.setTextColor(top_color);
        tv_Time.setTextColor(top_color);
        frameWahe.setBackgroundColor(bg_color);
        llText.setBackgroundColor(bg_color);
        textView.setTextColor(textbg_color);
        tv_Time.setTextColor(textbg_color);
        lineaout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both sizes move together by 1 sp per tap, keeping the 20 sp gap between the 65
                // and 45 starting sizes. No upper or lower limit is applied here.
                Font_Size = Font_Size + 1;
                Font_Size1=Font_Size1+1;
                textView.setTextSize(Font_Size);
                tv_Time.setTextSize(Font_Size1);
                // Cancels any pending myRunnable and schedules it again 5000 ms from now, so each
                // zoom tap pushes that delayed action back.
                restart();

            }
        });
        lineain.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Font_Size = Font_Size - 1;
                Font_Size1=Font_Size1-1;
                textView.setTextSize(Font_Size);
                tv_Time.setTextSize(Font_Size1);
                restart();

            }
        });


        textView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // When the detector reports an event as handled, the view's own touch handling
                // never sees it, so the long-click listener below fires only for touches the
                // detector leaves alone.
                return gestureDetector.onTouchEvent(event);
            }
        });
        iv_Manu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (btnTime.getVisibility() == View.INVISIBLE) {
                    btnTime.setVisibility(View.VISIBLE);
                    btns.setVisibility(View.GONE);
                    imghomeMenu.setVisibility(View.VISIBLE);
                    ImgMsg.setVisibility(View.VISIBLE);
                } else {
                    btnTime.setVisibility(View.INVISIBLE);
                    btns.setVisibility(View.GONE);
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
                // A long press on the word shows the top bar.
                ll.setVisibility(View.VISIBLE);
                return true;
            }
        });
        // A new Handler is created each time this dialog is built, and both the clock and the back
        // button use this one.
        ha = new Handler();
        zoom_in = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        // The zoom-in animation plays once when the dialog opens. The back handler reattaches it
        // when the word is restored.
        textView.startAnimation(zoom_in);
        tv_Time.setVisibility(View.GONE);
        // Shows the current time and date, refreshed every minute
        myRunnable1 = new Runnable() {
            @Override
            public void run() {
                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("hh:mm a");
                String formattedTime = df.format(c.getTime());
                SimpleDateFormat dfdate = new SimpleDateFormat("dd-MM-yyyy");
                String formatteddate = dfdate.format(c.getTime());
                textView.setText(formattedTime);
                tv_Time.setText(formatteddate);
                ha.postDelayed(this, 60 * 1000);
            }
        };
        btnTime.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Font_Size = 65f;
                Font_Size1=45f;
                linearMenu.setVisibility(View.GONE);
                tv_Time.setVisibility(View.VISIBLE);
                tv_Time.setTextSize(Font_Size1);
                textView.setTextSize(Font_Size);
                // The first clock tick runs 300 ms after the tap. Later ticks follow every minute
                // from the runnable itself.
                ha.postDelayed(myRunnable1, 300);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Font_Size = 65f;
                tv_Time.setVisibility(View.GONE);
                linearMenu.setVisibility(View.GONE);
                // Clears every pending callback on ha, which ends the self-reposting clock chain
                // before the main text is restored.
                ha.removeCallbacksAndMessages(null);
                // The clock replaced this text, so it is set back here along with the default 65
                // sp size.
                textView.setText("ਵਾਹਿਗੁਰੂ");
                textView.setAnimation(zoom_in);
                textView.setTextSize(Font_Size);

            }
        });
        wdialog.show();
        wdialog.getWindow().setDimAmount(myPref.getBlurRange());
        wdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Keeps the display awake while this dialog's window is visible, since it is meant to be
        // watched for a long time.
        wdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(wdialog.getWindow().getAttributes());

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        wdialog.getWindow().setAttributes(lp);

    }

    /**
     * Shows the saved messages in a full-screen dialog. The add button opens the text dialog with
     * empty text and -1.
     */
    private void showMessgeList() {


        if (myPref.isStatus()) {
            if(myPref.getDialogFull()) {
                msgdialog = new Dialog(this, common.getThemeStyle());
            }else {
                msgdialog = new Dialog(this);
            }
            msgdialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if(myPref.getDialogFull()) {
                msgdialog = new Dialog(this, common.getThemeStyle());
            }else {
                msgdialog = new Dialog(this);
            }

        }

        msgdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        msgdialog.setCanceledOnTouchOutside(false);
        msgdialog.setContentView(R.layout.waheguru_list);
        lvMsg = (ListView) msgdialog.findViewById(R.id.lvMsg);
        RelativeLayout ll= (RelativeLayout) msgdialog.findViewById(R.id.linearTop) ;
        ImageButton imgAdd = (ImageButton) msgdialog.findViewById(R.id.imgAdd);
        TextView txtNoMsg = (TextView) msgdialog.findViewById(R.id.txtNoMsg);
        ll.setBackgroundColor(top_color);

        msg_list =myPref.getMessages();
        // getMessages() may give null or an empty list, and both cases show the "no messages" text
        // instead of the list.
        if (msg_list != null && msg_list.size() > 0) {
            txtNoMsg.setVisibility(View.GONE);
            lvMsg.setVisibility(View.VISIBLE);

            msgAdapter = new WaheguruMsgAdapter(Activity_BaniFavorite.this, msg_list);
            lvMsg.setAdapter(msgAdapter);
            msgAdapter.notifyDataSetChanged();

        } else {
            lvMsg.setVisibility(View.GONE);
            txtNoMsg.setVisibility(View.VISIBLE);
            // Replaces a null or empty result with a fresh list, so msg_list is never null once
            // this dialog is shown.
            msg_list=new ArrayList<>();

        }


        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowTextDialog("", -1);
            }
        });
        msgdialog.show();
        msgdialog.getWindow().setDimAmount(myPref.getBlurRange());
        msgdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        msgdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(msgdialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        msgdialog.getWindow().setAttributes(lp);
    }

    public void start() {
        myHandler.postDelayed(myRunnable, 5000);
    }

    public void stop() {
        myHandler.removeCallbacks(myRunnable);
    }

    /**
     * Removing before posting keeps at most one pending copy of myRunnable on myHandler, however
     * often this is called.
     */
    public void restart() {
        myHandler.removeCallbacks(myRunnable);
        myHandler.postDelayed(myRunnable, 5000);
    }
}
