package com.belvozo.igranthgurbanishare.Activities;

import android.app.Dialog;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Path_List;
import com.belvozo.igranthgurbanishare.Model.Waheguru_Msg;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.OnStartDragListener;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiGurdaasDao;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiNandDao;
import com.belvozo.igranthgurbanishare.downloader.db.DasamGranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.FavDao;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.PathDao;
import com.belvozo.igranthgurbanishare.downloader.db.UggardantiDao;
import com.belvozo.igranthgurbanishare.util.Common;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Settings screen whose save action stores the current order, either of favorites (when MyFav is
 * set) or of paths. It also hosts the Waheguru and message dialogs.
 */
public class Activity_PathSettings extends AppCompatActivity implements
        SwipeRefreshLayout.OnRefreshListener, OnStartDragListener {

    TextView textView = null;
    Float Font_Size, Font_Size1;
    String TAG = "Activity_PathSettings";
    GestureDetector gestureDetector;
    FavDao favDao;
    ListView lvMsg;
    RelativeLayout relZoom;
    Runnable myRunnable1;
    Dialog msgdialog;
    TextView tv_Time;
    Dialog wdialog;
    WaheguruMsgAdapter msgAdapter;
    private LinearLayout linearMenu;
    StationsListAdapterFav listAdapter1;
    Handler ha;
    List<Ang_Details> list_Ang;
    List<Path_List> list_path;
    private GranthDao granthDao;
    private TextView txtSatnam, txtWaheguru;
    private int s = 0;
    private BhaiNandDao nandDao;
    private BhaiGurdaasDao gurdaasDao;
    private UggardantiDao uggardantiDao;
    private DasamGranthDao dasamGranthDao;
    LinearLayout DialogOptions;
    private PathDao p_pathDao;
    Animation zoom_in;
    boolean MyFav = false;
    MyPreference myPreference;
    int textbg_color, top_color, bg_color;
    private int e = 3;
    private int i = 5;
    Common common;
    List<Waheguru_Msg> msg_list;



    /**
     * action_menu toggles the options panel. action_save writes the current order to favDao when
     * MyFav is set, otherwise to p_pathDao, then closes the screen. Every item still reaches
     * super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();

        switch (itemId) {

                case R.id.action_menu:
                // Any state other than GONE, including INVISIBLE, toggles to GONE.
                if (DialogOptions.getVisibility() == View.GONE){
                    DialogOptions.setVisibility(View.VISIBLE);
                }else {
                    DialogOptions.setVisibility(View.GONE);
                }



                break;

            case R.id.action_save:
                if (MyFav){
                    ArrayList<Ang_Details> alist = favDao.Getdata();
                    // Takes a snapshot of the ids before any are overwritten. Reading them from
                    // alist inside the loop below would pick up values that were already
                    // reassigned.
                    List<Integer> arr = new ArrayList<>();
                    for (int i = 0; i < alist.size(); i++) {
                        arr.add(alist.get(i).getArrangeID());

                    }
                    // Give the stored arrange ids to the favorites in their new display order
                    for (int j = 0; j < list_Ang.size(); j++) {
                        // This loop's i shadows the field i. A stored row with no match in
                        // list_Ang keeps its old arrange id.
                        for (int i = 0; i < alist.size(); i++) {
                            if (alist.get(i).getLineID() == list_Ang.get(j).getLineID()) {
                                Log.e(TAG, "Arrange Ids before is= " + alist.get(i).getArrangeID());
                                // The j-th displayed favorite takes the j-th stored arrange id, so
                                // the existing ids are reused, not renumbered. For example, stored
                                // A=4, B=7, C=9 shown as C, A, B gives C=4, A=7, B=9. arr has one
                                // entry per stored row, so list_Ang must not be longer than alist.
                                alist.get(i).SetArrangeID(arr.get(j));
                                Log.e(TAG, "Arrange Ids is= " + alist.get(i).getArrangeID());
                                break;
                            } else {
                                Log.e(TAG, "Ids doesnot match");
                            }
                        }
                    }

                    favDao.replace_data(alist);
                }else {
                    // This local i shadows the field i, which keeps its value. Counting starts at
                    // 1, so three paths get arrange ids 1, 2, 3 in list order.
                    int i = 0;

                    for (Path_List temp : list_path ) {
                        i++;
                        temp.setArrangeiD(i);
                    }
                    p_pathDao.add_data(list_path);
                }
                Toast.makeText(this, "Settings Saved", Toast.LENGTH_SHORT).show();
                finish();
               break;

        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Offers to remove the favorite at position in list_Ang, with LineId identifying it in the
     * DAOs. Only the detail text is shown, and taps outside do not close the dialog.
     */
    private void ShowFAvoriteDialog(final int LineId, final int position) {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.share_dialog);
        TextView txtDetail = dialog.findViewById(R.id.fonttext);
        TextView txtCancel = dialog.findViewById(R.id.fontDetail);
        View txtshare = dialog.findViewById(R.id.fontShare);
        txtshare.setVisibility(View.GONE);
        View view1 = dialog.findViewById(R.id.view1);
        View view2 = dialog.findViewById(R.id.view2);
        txtCancel.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        txtDetail.setText("Remove this Shabad from Favorites");

        txtDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the removal runs, so it is gone even when the removal
                // fails.
                dialog.cancel();

                try {
                    // The granth id picks which DAO clears the line's favorite flag. Ids 1 and 2
                    // also need the page number; ids 3 to 5 do not. Any other id skips this step,
                    // but the favorite is still removed below.
                    int ID = list_Ang.get(position).getGranthId();
                    if (ID == 1) {
                        granthDao.setLineFav(0, "" + LineId,
                                list_Ang.get(position).getPage_no());
                    } else if (ID == 2) {
                        dasamGranthDao.setLineFav(0, "" + LineId, list_Ang.get(position).getPage_no());
                    } else if (ID == 3) {
                        gurdaasDao.setLineFav(0, "" + LineId);
                    } else if (ID == 4) {
                        nandDao.setLineFav(0, "" + LineId);
                    } else if (ID == 5) {
                        uggardantiDao.setLineFav(0, "" + LineId);
                    }

                    favDao.RemoveFav(LineId);
                    Toast.makeText(Activity_PathSettings.this, "Shabad removed from Favorites", Toast.LENGTH_SHORT).show();
                    // Reached only if every call above succeeded. If one throws, the row stays in
                    // list_Ang and the adapter is not notified.
                    list_Ang.remove(position);
                    listAdapter1.notifyDataSetChanged();
                } catch (Exception e) {
                    Log.e("favorite fragment", e.toString());
                }
            }
        });
        dialog.show();
    }


    private void ShowWaheguruDialog() {
        if (myPreference.isStatus()) {
            if (myPreference.getDialogFull()) {
                wdialog = new Dialog(Activity_PathSettings.this, common.getThemeStyle());
            } else {
                wdialog = new Dialog(Activity_PathSettings.this);
            }
            // With status on, the dialog window also hides the status bar. The themed or plain
            // choice above is made independently of this.
            wdialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if (myPreference.getDialogFull()) {
                wdialog = new Dialog(Activity_PathSettings.this, common.getThemeStyle());
            } else {
                wdialog = new Dialog(Activity_PathSettings.this);
            }
        }

        // requestWindowFeature must come before setContentView, or Android throws.
        wdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wdialog.setCanceledOnTouchOutside(false);
        wdialog.setContentView(R.layout.waheguru_dialog);
        textView = (TextView) wdialog.findViewById(R.id.tv_Gurmukhi);
        TextView txtWaheguru = (TextView) wdialog.findViewById(R.id.txtWaheguru);
        ImageView imgMenu = (ImageView) wdialog.findViewById(R.id.imageView2);
        TextView txtSatnam = (TextView) wdialog.findViewById(R.id.txtSatnam);
        tv_Time = (TextView) wdialog.findViewById(R.id.tv_Time);
        TextView txtTime = (TextView) wdialog.findViewById(R.id.txtTime);
        final LinearLayout btnTime = (LinearLayout) wdialog.findViewById(R.id.btnTime);
        final LinearLayout btnSatnam = (LinearLayout) wdialog.findViewById(R.id.btnSatnam);
        linearMenu = (LinearLayout) wdialog.findViewById(R.id.linearMenu);
        final LinearLayout linearTop = (LinearLayout) wdialog.findViewById(R.id.linearTop);
        ImageView ImgMsg = (ImageView) wdialog.findViewById(R.id.ImgMsg);
        ImageView imghomeMenu = (ImageView) wdialog.findViewById(R.id.imghomeMenu);
        ImageView iv_Manu=(ImageView)wdialog.findViewById(R.id.iv_Manu);
        relZoom = (RelativeLayout) wdialog.findViewById(R.id.relZoom);
        LinearLayout lineaout = (LinearLayout)wdialog.findViewById( R.id.lineaout );
        LinearLayout lineain = (LinearLayout)wdialog.findViewById( R.id.lineain );
        LinearLayout relative_list = (LinearLayout)wdialog.findViewById( R.id.relative_list);
        LinearLayout linearText = (LinearLayout)wdialog.findViewById( R.id.linearText);
        btnTime.setVisibility(View.INVISIBLE);
        btnSatnam.setVisibility(View.GONE);
        imghomeMenu.setVisibility(View.INVISIBLE);
        ImgMsg.setVisibility(View.INVISIBLE);
        if (myPreference.getWhiteRange())
        {
            relative_list.setPadding(20,20,20,20);
        }
        else {
            relative_list.setPadding(0,0,0,0);

        }

        // 65 and 45 sp are the starting sizes. btnTime restores both, while imgMenu restores only
        // the first.
        Font_Size = 65F;
        Font_Size1 = 45F;
        textView.setTextSize(Font_Size);
        tv_Time.setTextSize(Font_Size1);
        linearTop.setBackgroundColor(top_color);
        relative_list.setBackgroundColor(bg_color);
        linearText.setBackgroundColor(bg_color);
        textView.setTextColor(textbg_color);
        tv_Time.setTextColor(textbg_color);
        lineaout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // Both sizes move together by 1 sp per tap, so the 20 sp gap between 65 and 45 is
                // kept.
                Font_Size++;
                Font_Size1++;
                textView.setTextSize(Font_Size);
                tv_Time.setTextSize(Font_Size1);
                restart();
            }
        });
        lineain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Font_Size--;
                Font_Size1--;
                textView.setTextSize(Font_Size);
                tv_Time.setTextSize(Font_Size1);
                restart();
            }
        });
       textView.setOnTouchListener(new View.OnTouchListener() {
           @Override
           public boolean onTouch(View view, MotionEvent motionEvent) {
               return gestureDetector.onTouchEvent(motionEvent);
           }
       });


        iv_Manu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // INVISIBLE, not GONE, marks the hidden state of btnTime. btnSatnam stays GONE in
                // both branches.
                if (btnTime.getVisibility()== View.INVISIBLE)
                {
                    btnTime.setVisibility(View.VISIBLE);
                    btnSatnam.setVisibility(View.GONE);
                    imghomeMenu.setVisibility(View.VISIBLE);
                    ImgMsg.setVisibility(View.VISIBLE);
                }
                else
                {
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
                // Returning true consumes the long press, so no click is delivered after it.
                return true;
            }
        });
        ha = new Handler();
        zoom_in = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        textView.startAnimation(zoom_in);
        tv_Time.setVisibility(View.GONE);
        // Shows the current time and date, refreshed every minute
        myRunnable1 = new Runnable() {
            @Override
            public void run() {
                Calendar c = Calendar.getInstance();
                SimpleDateFormat df = new SimpleDateFormat("hh:mm a");
                SimpleDateFormat dfs = new SimpleDateFormat("dd-MM-yyyy");
                String currentDate = df.format(c.getTime());
                String currentDates = dfs.format(c.getTime());
                textView.setText(currentDate);
                tv_Time.setText(currentDates);
                // Each run reposts itself 60 000 ms (1000 * 60) after it ran, not on minute
                // boundaries. The shown minute can therefore trail the clock by up to just under a
                // minute. Only removeCallbacksAndMessages on ha ends the chain.
                ha.postDelayed(this, 1000 * 60);
            }
        };
        btnTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Font_Size = 65F;
                Font_Size1 = 45F;
                linearMenu.setVisibility(View.GONE);
                tv_Time.setVisibility(View.VISIBLE);
                textView.setTextSize(Font_Size);
                tv_Time.setTextSize(Font_Size1);
                // The first tick comes 300 ms after the tap, and later ticks follow every 60 s
                // from there.
                ha.postDelayed(myRunnable1, 300);
            }
        });
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Font_Size = 65F;
                tv_Time.setVisibility(View.GONE);
                linearMenu.setVisibility(View.GONE);
                // Clears every pending post on ha, which stops the clock chain started by btnTime.
                // Without this, the next tick would overwrite the text set below. Font_Size1 is
                // not reset here.
                ha.removeCallbacksAndMessages(null);
                textView.setText("ਵਾਹਿਗੁਰੂ");
                textView.setAnimation(zoom_in);
                textView.setTextSize(Font_Size);

            }
        });


        wdialog.show();
        wdialog.getWindow().setDimAmount(myPreference.getBlurRange());
        wdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        wdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the current attributes keeps the flags and dim amount set above. Only width and
        // height are changed, to match the parent.
        layoutParams.copyFrom(wdialog.getWindow().getAttributes());

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        wdialog.getWindow().setAttributes(layoutParams);

    }

    private void showMessgeList() {

        if (myPreference.isStatus()) {
            if (myPreference.getDialogFull()) {
                msgdialog = new Dialog(Activity_PathSettings.this, common.getThemeStyle());
            } else {
                msgdialog = new Dialog(Activity_PathSettings.this);
            }
            msgdialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if (myPreference.getDialogFull()) {
                msgdialog = new Dialog(Activity_PathSettings.this, common.getThemeStyle());
            } else {
                msgdialog = new Dialog(Activity_PathSettings.this);
            }
        }

        msgdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        msgdialog.setCanceledOnTouchOutside(false);
        msgdialog.setContentView(R.layout.waheguru_list);
        lvMsg = (ListView) msgdialog.findViewById(R.id.lvMsg);
        RelativeLayout linearTop = (RelativeLayout) msgdialog.findViewById(R.id.linearTop);
        ImageButton plus = (ImageButton) msgdialog.findViewById(R.id.imgAdd);
        TextView txtNoMsg = (TextView) msgdialog.findViewById(R.id.txtNoMsg);
        linearTop.setBackgroundColor(top_color);

        msg_list = Activity_PathSettings.this.myPreference.getMessages();
        if (msg_list != null && msg_list.size() > 0) {
            txtNoMsg.setVisibility(View.GONE);
            lvMsg.setVisibility(View.VISIBLE);
            msgAdapter = new WaheguruMsgAdapter(Activity_PathSettings.this, msg_list);
            lvMsg.setAdapter(msgAdapter);
            msgAdapter.notifyDataSetChanged();
        } else {
            lvMsg.setVisibility(View.GONE);
            txtNoMsg.setVisibility(View.VISIBLE);
            // After this branch msg_list is never null. msgAdapter is not created on this path and
            // keeps any earlier value.
            msg_list = new ArrayList<>();
        }

        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowTextDialog("", -1);
            }
        });


        msgdialog.show();
        msgdialog.getWindow().setDimAmount(myPreference.getBlurRange());
        msgdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        msgdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(msgdialog.getWindow().getAttributes());

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;

        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;

        msgdialog.getWindow().setAttributes(layoutParams);

    }
}
