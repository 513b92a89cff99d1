package com.belvozo.igranthgurbanishare.Activities;

import android.app.Dialog;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Waheguru_Msg;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.OnStartDragListener;
import com.belvozo.igranthgurbanishare.cast.CastPreference;
import com.belvozo.igranthgurbanishare.cast.PresentationService;
import com.belvozo.igranthgurbanishare.util.Common;
import java.util.ArrayList;
import java.util.List;

/**
 * Activity that edits display messages and cast settings in dialogs. It keeps two message lists,
 * msg_list for lvMsg and msg_cast for lvmsg, which are filled and updated separately.
 */
public class Activity_PathSettings extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, OnStartDragListener {
    TextView tv_Time;
    private LinearLayout linearMenu;
    List<Waheguru_Msg> msg_list;
    List<Waheguru_Msg> msg_cast;
    ListView lvMsg;
    WaheguruMsgAdapter msgAdapter;
    private WaheguruMsgAdapter1 msgAdapter1;
    /**
     * Static, so every instance of this activity shares one Handler. The no-argument constructor
     * binds it to the Looper of the thread that initializes the class.
     */
    public static Handler myHandler = new Handler();
    Runnable myRunnable;
    private ListView lvmsg;
    private TextView txtNoMsgs;
    private TextView txtASize;
    private TextView txtE1Size;
    private TextView txtESize;
    private TextView txtHSize;
    private TextView txtISize;
    private TextView txtLang;
    private TextView txtPSize;
    private TextView txtSSize;
    private TextView txtTSize;
    private TextView txtUsefulSize;
    private TextView txtWaitTime;
    private TextView txt_Wait;
    private TextView txt_nextShabad;
    int stausColor;
    int top_color;
    int selected_color;
    Common common;
    MyPreference myPreference;
    String TAG = "Activity_PathSettings";
    private CastPreference castPreference;
    private PresentationService presentationService;
    // Font type indices passed to ShowFontDIalog
    private int p = 1;
    private int h = 2;
    private int s = 0;
    private int e = 3;
    private int e1 = 4;
    private int i = 5;
    private int t = 6;
    private int a = 7;
    private int u = 8;


    /**
     * Shows a message in a read-only dialog with an Edit/Cancel toggle and a Send button. pos ==
     * -1 adds a new message. Any other pos replaces that index in msg_list, so msg_list must be
     * non-null and pos must be in range.
     */
    private void ShowTextDialog(String m1, int pos) {
        final Dialog d;
        // isStatus decides whether the dialog window hides the status bar, and getDialogFull
        // decides whether the app theme style is used. The four combinations differ only in these
        // two settings.
        if (myPreference.isStatus()) {
            if (myPreference.getDialogFull()) {
                d = new Dialog(this, common.getThemeStyle());
            } else {
                d = new Dialog(this);
            }
            d.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if (myPreference.getDialogFull()) {
                d = new Dialog(this, common.getThemeStyle());
            } else {
                d = new Dialog(this);
            }
        }
        // Must come before setContentView, because Android rejects window features requested after
        // content has been set.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setCanceledOnTouchOutside(false);
        d.setContentView(R.layout.edittext);
        TextView txtMSg = (TextView) d.findViewById(R.id.txtMsg);
        Button btns = (Button) d.findViewById(R.id.btnSend);
        final Button btne = (Button) d.findViewById(R.id.btnCancel);
        final EditText txt = (EditText) d.findViewById(R.id.editMsg);
        LinearLayout linearLayout = (LinearLayout) d.findViewById(R.id.linearHead);
        final CheckBox checkBox = (CheckBox) d.findViewById(R.id.checkBlink);
        linearLayout.setBackgroundColor(top_color);
        txt.setBackgroundColor(stausColor);
        btne.setBackgroundColor(selected_color);
        btns.setBackgroundColor(selected_color);
        txtMSg.setVisibility(View.GONE);
        // The dialog opens read-only. The text and the blink box become editable only after Edit
        // is pressed.
        txt.setFocusable(false);
        txt.setFocusableInTouchMode(false);
        txt.setEnabled(false);
        btne.setText("Edit");
        // An empty m1 shows a placeholder prompt instead. A null m1 would throw here.
        if (m1.equalsIgnoreCase("")) {
            txt.setText("Click on edit to write your message!!");
        } else {
            txt.setText(m1);
        }
        // For a new message the blink box keeps its layout default. Only an existing entry copies
        // its blink flag.
        if (pos != -1) {
            if (msg_list.get(pos).getBlink()) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }
        checkBox.setEnabled(false);
        btne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label doubles as the toggle state, so renaming "Edit" here or in
                // setText breaks the toggle. A second press dismisses without saving.
                if (btne.getText().toString().equalsIgnoreCase("Edit")) {
                    btne.setText("Cancel");
                    txt.setVisibility(View.VISIBLE);
                    txt.setEnabled(true);
                    txt.setFocusable(true);
                    txt.setFocusableInTouchMode(true);
                    // Resets the field to m1, so the placeholder prompt is cleared before the user
                    // types.
                    txt.setText(m1);
                    checkBox.setEnabled(true);
                } else {
                    d.dismiss();
                }
            }
        });
        btns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Send also works without pressing Edit. The displayed text is then saved, and
                    // that includes the placeholder when m1 is empty. Empty text only shows a
                    // toast and keeps the dialog open.
                    if (txt.getText().length() > 0) {
                        // The dialog is dismissed before saving. If a later step throws, the catch
                        // below only logs the error and the dialog is already gone.
                        d.dismiss();
                        if (tv_Time != null) {
                            tv_Time.setVisibility(View.GONE);
                        }
                        if (linearMenu != null) {
                            linearMenu.setVisibility(View.GONE);
                        }
                        Waheguru_Msg msg = new Waheguru_Msg();
                        msg.setMsg(txt.getText().toString());
                        if (checkBox.isChecked()) {
                            msg.setBlink(true);
                        } else {
                            msg.setBlink(false);
                        }
                        // New message: each list is loaded from preferences if still null, or
                        // started empty if that also yields null. The message is then appended to
                        // both lists and to the stored messages.
                        if (pos == -1) {
                            if (msg_list == null) {
                                msg_list = myPreference.getMessages();
                            }
                            if (msg_list == null) {
                                msg_list = new ArrayList<>();
                            }
                            msg_list.add(msg);
                            if (msg_cast==null) {
                                msg_cast = myPreference.getMessages();
                                Log.e(TAG, "msg cast list is null 1");
                            }
                            if (msg_cast==null) {
                                msg_cast = new ArrayList<>();
                                Log.e(TAG, "msg cast list is null 2");
                            }
                            msg_cast.add(msg);
                            Log.e(TAG, "msg cast size is == " + msg_cast.size());
                            myPreference.addMessage(msg);
                        } else {
                            // Replacing by remove-then-insert keeps the message at the same index.
                            // Only msg_list and the stored messages change here, not msg_cast.
                            msg_list.remove(pos);
                            msg_list.add(pos, msg);
                            myPreference.removeMessage(pos);
                            myPreference.alterMessage(pos, msg);
                        }
                        // A size of 1 means this was the first message, so the list is shown and
                        // the adapter is created if needed. Otherwise the existing msgAdapter is
                        // reattached.
                        if (msg_list.size() == 1) {
                            if (lvMsg != null) {
                                lvMsg.setVisibility(View.VISIBLE);
                            }
                            if (msgAdapter == null) {
                                msgAdapter = new WaheguruMsgAdapter(Activity_PathSettings.this, msg_list);
                            }
                            if (lvMsg != null) {
                                lvMsg.setAdapter(msgAdapter);
                            }
                        } else {

                            if (lvMsg != null) {
                                lvMsg.setAdapter(msgAdapter);
                            }
                        }
                        // After an add, msg_cast is always non-null. On an edit it depends on
                        // earlier state. A new WaheguruMsgAdapter1 is built on every save, and
                        // lvmsg and txtNoMsgs are used without null checks.
                        if (msg_cast!=null){
                            Log.e(TAG, "msg cast list not null setting adapter");
                            lvmsg.setVisibility(View.VISIBLE);
                            txtNoMsgs.setVisibility(View.GONE);
                            msgAdapter1 = new WaheguruMsgAdapter1(Activity_PathSettings.this, msg_cast);
                            lvmsg.setAdapter(msgAdapter1);
                            msgAdapter1.notifyDataSetChanged();
                        }
                    } else {
                        Toast.makeText(Activity_PathSettings.this, "Write something", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }
            }
        });
        // Dim amount and window size are applied after show(), so they override the size that the
        // content view gives the window.
        d.show();
        d.getWindow().setDimAmount(myPreference.getBlurRange());
        d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // copyFrom keeps the window's current attributes, so only width and height change. This
        // dialog fills the screen in both directions.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(d.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        d.getWindow().setAttributes(lp);
    }


    /**
     * Posts myRunnable once after 5000 ms. Calling start twice queues two runs.
     */
    public void start() {
        myHandler.postDelayed(myRunnable, 5000);
    }

    /**
     * Removes every pending post of myRunnable on this shared handler, including posts made by
     * other instances.
     */
    public void stop() {
        myHandler.removeCallbacks(myRunnable);
    }

    /**
     * Clears any pending post before rescheduling, so this path leaves at most one run queued,
     * 5000 ms from now.
     */
    public void restart() {
        myHandler.removeCallbacks(myRunnable);
        myHandler.postDelayed(myRunnable, 5000);
    }


    /**
     * Cast settings dialog. Every switch writes to CastPreference as soon as it is toggled. Apply
     * only signals the presentation service, and Cancel dismisses without undoing earlier toggles.
     */
    private void showCastSettings() {
        castPreference = CastPreference.getInstance(this);
        final Dialog d;
        if (myPreference.isStatus()) {
            if (myPreference.getDialogFull()) {
                d = new Dialog(this, common.getThemeStyle());
            } else {
                d = new Dialog(this);
            }
            d.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if (myPreference.getDialogFull()) {
                d = new Dialog(this, common.getThemeStyle());
            } else {
                d = new Dialog(this);
            }
        }
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setCanceledOnTouchOutside(false);
        d.setContentView(R.layout.cast_settings);
        // These views are stored in fields rather than locals and are rebound each time this
        // dialog opens.
        txtISize = (TextView) d.findViewById(R.id.txtISize);
        txtHSize = (TextView) d.findViewById(R.id.txtHSize);
        txtE1Size = (TextView) d.findViewById(R.id.txtE1Size);
        txtESize = (TextView) d.findViewById(R.id.txtESize);
        txtPSize = (TextView) d.findViewById(R.id.txtPSize);
        txtSSize = (TextView) d.findViewById(R.id.txtSSize);
        txtLang = (TextView) d.findViewById(R.id.txtLang);
        txtTSize = (TextView) d.findViewById(R.id.txtTSize);
        txtASize = (TextView) d.findViewById(R.id.txtASize);
        txt_Wait = (TextView) d.findViewById(R.id.txt_Wait);
        txtUsefulSize = (TextView) d.findViewById(R.id.txtUsefulSize);
        txt_nextShabad = (TextView) d.findViewById(R.id.txt_nextShabad);
        txtWaitTime = (TextView) d.findViewById(R.id.txtWaitTime);
        TextView head = (TextView) d.findViewById(R.id.txtHead);
        FrameLayout frms = (FrameLayout) d.findViewById(R.id.frame_Shabad);
        FrameLayout frp = (FrameLayout) d.findViewById(R.id.frame_Pun);
        FrameLayout frge = (FrameLayout) d.findViewById(R.id.frame_Eng);
        FrameLayout fre1 = (FrameLayout) d.findViewById(R.id.frame_English);
        FrameLayout frh = (FrameLayout) d.findViewById(R.id.frame_Hindi);
        FrameLayout frI = (FrameLayout) d.findViewById(R.id.frame_Detail);
        FrameLayout frLang = (FrameLayout) d.findViewById(R.id.frame_Info_Lang);
        FrameLayout frtd = (FrameLayout) d.findViewById(R.id.frame_Arth);
        FrameLayout frt = (FrameLayout) d.findViewById(R.id.frame_Teeka);
        FrameLayout frU = (FrameLayout) d.findViewById(R.id.frame_Useful);
        FrameLayout frScroll = (FrameLayout) d.findViewById(R.id.frame_scroll_wait);
        FrameLayout frNextShabad = (FrameLayout) d.findViewById(R.id.frame_nextShabad);
        FrameLayout frAutoPlay = (FrameLayout) d.findViewById(R.id.frame_auto_play);
        Switch sBase = (Switch) d.findViewById(R.id.switch_shabad);
        Switch spun = (Switch) d.findViewById(R.id.switch_pun);
        Switch sInfo = (Switch) d.findViewById(R.id.switch_Detail);
        Switch sHindi = (Switch) d.findViewById(R.id.switch_Hindi);
        Switch sEnglish = (Switch) d.findViewById(R.id.switch_English);
        Switch sEnglishT = (Switch) d.findViewById(R.id.switch_Eng);
        Switch sNew = (Switch) d.findViewById(R.id.switch_teeka);
        Switch sAThd = (Switch) d.findViewById(R.id.switch_arth);
        Switch sAutoScroll = (Switch) d.findViewById(R.id.switch_auto);
        Switch sAutoPlay = (Switch) d.findViewById(R.id.switch_auto_play);
        Button btnApply = (Button) d.findViewById(R.id.btnApply);
        Button btnCancel = (Button) d.findViewById(R.id.btnCancel);
        txtE1Size.setText(castPreference.getE1Font());
        txtHSize.setText(castPreference.getHFont());
        txtISize.setText(castPreference.getIFont());
        txtESize.setText(castPreference.getEFont());
        txtPSize.setText(castPreference.getPFont());
        txtSSize.setText(castPreference.getSFont());
        txtSSize.setText(castPreference.getSFont());
        txtSSize.setText(castPreference.getSFont());
        txtTSize.setText(castPreference.getTFont());
        txtASize.setText(castPreference.getAFont());
        // Labels are built from the stored values, so they show what was saved when the dialog
        // opened.
        txt_Wait.setText("Auto Scroll Start Waiting: " + castPreference.getWait());
        txtWaitTime.setText("Auto Play Next Waiting Time: " + castPreference.getWaitAuto());
        txtUsefulSize.setText(castPreference.getUFont());
        if (castPreference.getRepeatShabad()) {
            txt_nextShabad.setText("Shabad Repeated");
        } else {
            txt_nextShabad.setText("Full Granth Repeated");
        }
        if (castPreference.getAutoScroll()) {
            sAutoScroll.setChecked(true);
        } else {
            sAutoScroll.setChecked(false);
        }
        if (castPreference.getAutoPlay()) {
            sAutoPlay.setChecked(true);
        } else {
            sAutoPlay.setChecked(false);
        }
        if (castPreference.getInfoLang()) {
            txtLang.setText("Punjabi");
        } else {
            txtLang.setText("English");
        }
        frAutoPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowAUtoWaitDialog();
            }
        });
        frScroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowWaitDialog();
            }
        });
        fre1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowFontDIalog(e1);
            }
        });
        frh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFontDIalog(h);
            }
        });
        frI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowFontDIalog(i);
            }
        });
        frp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowFontDIalog(p);
            }
        });

        frms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowFontDIalog(s);
            }
        });
        frge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowFontDIalog(e);
            }
        });
        frtd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowFontDIalog(a);
            }
        });
        frt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowFontDIalog(t);
            }
        });
        frU.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowFontDIalog(u);
            }
        });
        frNextShabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRepeatoption();
            }
        });
        // Initial switch states are set before the listeners are attached further down. Setting
        // them afterwards would make each setChecked call write the same value back to
        // CastPreference.
        if (castPreference.getSEnable()) {
            sBase.setChecked(true);
        } else {
            sBase.setChecked(false);
        }
        if (castPreference.getPEnable()) {
            spun.setChecked(true);
        } else {
            spun.setChecked(false);
        }
        if (castPreference.getHEnable()) {
            sHindi.setChecked(true);
        } else {
            sHindi.setChecked(false);
        }
        if (castPreference.getEEnable()) {
            sEnglishT.setChecked(true);
        } else {
            sEnglishT.setChecked(false);
        }
        if (castPreference.getE1Enable()) {
            sEnglish.setChecked(true);
        } else {
            sEnglish.setChecked(false);
        }
        if (castPreference.getIEnable()) {
            sInfo.setChecked(true);
        } else {
            sInfo.setChecked(false);
        }
        if (castPreference.getTEnable()) {
            sNew.setChecked(true);
        } else {
            sNew.setChecked(false);
        }
        if (castPreference.getAEnable()) {
            sAThd.setChecked(true);
        } else {
            sAThd.setChecked(false);
        }


        sBase.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setSEnable(isChecked);
            }
        });
        spun.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setPEnable(isChecked);
            }
        });
        sInfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setIEnable(isChecked);
            }
        });
        sHindi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setHEnable(isChecked);
            }
        });
        sEnglish.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setE1Enable(isChecked);
            }
        });
        sEnglishT.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setEEnable(isChecked);
            }
        });
        sAThd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setAEnable(isChecked);
            }
        });
        sNew.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setTEnable(isChecked);
            }
        });
        sAutoScroll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                castPreference.setAutoScroll(isChecked);
            }
        });
        sAutoPlay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // While the cast details flag a Waheguru message, auto play is not saved. The
                // switch still shows the new position even though the stored value is unchanged.
                if (Constant.castDetails!=null&&Constant.castDetails.getWaheMsg()){
                    Toast.makeText(Activity_PathSettings.this, "You cannot enable this setting for Messages and Useful Links", Toast.LENGTH_SHORT).show();
                } else {
                    castPreference.setAutoPlay(isChecked);
                }
            }
        });
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens unless both a media router and a presentation service exist. In
                // every case the dialog stays open.
                if (HomeActivity.mediaRouter != null && presentationService != null) {
                     presentationService.setAdViewModel(true);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        // Header and Apply use the top colour. Cancel keeps its layout styling, unlike the message
        // dialog, which colours both of its buttons.
        head.setBackgroundColor(top_color);
        btnApply.setBackgroundColor(top_color);
        d.show();
        d.getWindow().setDimAmount(myPreference.getBlurRange());
        d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        d.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(d.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Unlike the message dialog, this one is full width but only as tall as its content.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        d.getWindow().setAttributes(lp);
    }
}
