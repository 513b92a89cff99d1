package com.belvozo.igranthgurbanishare.Activities;
import android.app.Dialog;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Waheguru_Msg;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.cast.CastPreference;
import com.belvozo.igranthgurbanishare.util.Common;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class Activity_bookmark extends AppCompatActivity implements
        SwipeRefreshLayout.OnRefreshListener{

    CastPreference castPreference;
    TextView textView = null;
    GestureDetector gestureDetector;
    Dialog wdialog, msgdialog;
    Animation zoom_in;
    RelativeLayout relZoom;
    TextView tv_Time;
    private TextView txtWaheguru, txtSatnam;
    Handler ha;
    private LinearLayout linearMenu;
    Runnable myRunnable, myRunnable1;
    ListView lvMsg;
    WaheguruMsgAdapter msgAdapter;
    WaheguruMsgAdapter1 msgAdapter1;
    List<Waheguru_Msg> msg_list;
    List<Waheguru_Msg> msg_cast;
    /**
     * This handler is static, so every instance of the activity shares it and shares its pending
     * runs.
     */
    public static Handler myHandler = new Handler();
    private String TAG = "Activity_Bookmark";
    int textbg_color;
    int selected_color;
    Float Font_Size, Font_Size1;
    int top_color;
    int stausColor;
    int bg_color;
    private int s =0, e=3;
    private Common common;
    private int i = 5;
    private ListView lvmsg;

    private ArrayAdapter aa1;
    private Spinner spinMsg;
    private String []messages;
    MyPreference myPref ;
    private TextView txtNoMsgs;


    private void ShowWaheguruDialog()
    {
        // The status preference only adds the full-screen window flag, and the full-dialog
        // preference picks the theme. All three dialogs follow the same pattern.
        if (myPref.isStatus()) {
            if (myPref.getDialogFull()) {
                wdialog = new Dialog(this, common.getThemeStyle());
            }
            else
            {
                wdialog = new Dialog(this);
            }
            wdialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        else
        {
            if (myPref.getDialogFull())
            {
                wdialog = new Dialog(this, common.getThemeStyle());
            }
            else
            {
                wdialog = new Dialog(this);
            }
        }
        // The title feature has to be requested before setContentView, because the platform throws
        // if it is requested afterwards.
        wdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wdialog.setCanceledOnTouchOutside(false);
        wdialog.setContentView(R.layout.waheguru_dialog);
        textView = (TextView) wdialog.findViewById(R.id.tv_Gurmukhi);
        final TextView textTranslate = (TextView)wdialog.findViewById(R.id.txtWaheguru);
        ImageView back = (ImageView)wdialog.findViewById(R.id.imageView2);
        final TextView textTranslate1 = (TextView)wdialog.findViewById(R.id.txtSatnam);
        tv_Time = (TextView)wdialog.findViewById(R.id.tv_Time);
        final TextView textPlay = (TextView)wdialog.findViewById(R.id.txtTime);
        LinearLayout btnTime = (LinearLayout)wdialog.findViewById(R.id.btnTime);
        LinearLayout btnSatnam = (LinearLayout)wdialog.findViewById(R.id.btnSatnam);
        linearMenu = (LinearLayout) wdialog.findViewById(R.id.linearMenu);
        LinearLayout linearTop = (LinearLayout)wdialog.findViewById(R.id.linearTop);
        ImageView ImgMsg = (ImageView)wdialog.findViewById(R.id.ImgMsg);
        final ImageView imghomeMenu = (ImageView)wdialog.findViewById(R.id.imghomeMenu);
        ImageView imgManu =(ImageView)wdialog.findViewById(R.id.iv_Manu);
        relZoom =(RelativeLayout)wdialog.findViewById(R.id.relZoom);
        LinearLayout  lineaout = (LinearLayout)wdialog.findViewById(R.id.lineaout);
        LinearLayout lineain = (LinearLayout)wdialog.findViewById(R.id.lineain);
        LinearLayout  linear = (LinearLayout)wdialog.findViewById(R.id.relative_list);
        final LinearLayout  linearText = (LinearLayout)wdialog.findViewById(R.id.linearText);
        FrameLayout frameWahe = (FrameLayout)wdialog.findViewById(R.id.frameWahe);

        btnTime.setVisibility(View.INVISIBLE);
        btnSatnam.setVisibility(View.GONE);
        imghomeMenu.setVisibility(View.INVISIBLE);
        ImgMsg.setVisibility(View.INVISIBLE);
        // The white-range preference adds a 20 px inset around the list area; otherwise there is
        // no padding.
        if (myPref.getWhiteRange()) {
            linear.setPadding(20,20,20,20);
        }
        else
        {
            linear.setPadding(0,0,0,0);
        }
        // These are the default sizes, 65 sp and 45 sp, and the time button and the back button
        // reset to them.
        Font_Size = 65f;
        Font_Size1 = 45f;
        textView.setTextSize(Font_Size);
        tv_Time.setTextSize(Font_Size1);
        linearTop.setBackgroundColor(top_color);
        frameWahe.setBackgroundColor(bg_color);
        linearText.setBackgroundColor(bg_color);
        textView.setTextColor(textbg_color);
        tv_Time.setTextColor(textbg_color);
        lineaout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both sizes change by 1 sp per click, so the time and the date keep the same 20
                // sp gap. No bound is applied here.
                Font_Size = Font_Size + 1f;
                Font_Size1 = Font_Size1 + 1f;
                textView.setTextSize(Font_Size);
                tv_Time.setTextSize(Font_Size1);
                restart();
            }
        });
        lineain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Font_Size = Font_Size - 1f;
                Font_Size1 = Font_Size1 - 1f;
                textView.setTextSize(Font_Size);
                tv_Time.setTextSize(Font_Size1);
                restart();
            }
        });
        textView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {


                // When the gesture detector consumes the event, the long-click listener below does
                // not receive it.
                return gestureDetector.onTouchEvent(motionEvent);
            }
        });
        imgManu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The visibility of btnTime is used as the open or closed state of the menu;
                // btnSatnam stays gone in both states.
                if (btnTime.getVisibility() == View.INVISIBLE)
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
                // Returning true marks the long click as handled.
                return true;
            }

        });
       ha = new Handler();

        zoom_in = AnimationUtils.loadAnimation(this, R.anim.zoom_in);
        textView.startAnimation(zoom_in);
        tv_Time.setVisibility(View.GONE);

        myRunnable1 = new Runnable() {
            @Override
            public void run() {
                Calendar cal = Calendar.getInstance();
                // "hh:mm a" is 12-hour time with a marker, for example "07:05 PM".
                SimpleDateFormat sdf= new SimpleDateFormat("hh:mm a");
                SimpleDateFormat sdf1= new SimpleDateFormat("dd-MM-yyyy");
                String currentTime = sdf.format(cal.getTime());
                String currentDate = sdf1.format(cal.getTime());
                textView.setText(currentTime);
                tv_Time.setText(currentDate);
                // Call again after 60 second
                ha.postDelayed(this, 60000);
            }
        };
        btnTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Font_Size = 65f;
                Font_Size1 = 45f;
                linearMenu.setVisibility(View.GONE);
                tv_Time.setVisibility(View.VISIBLE);

                textView.setTextSize(Font_Size);
                tv_Time.setTextSize(Font_Size1);
                // The clock is first drawn after 300 ms, and after that it keeps rescheduling
                // itself.
                ha.postDelayed(myRunnable1, 300);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Font_Size = 65f;
                tv_Time.setVisibility(View.GONE);
                linearMenu.setVisibility(View.GONE);
                // A null token removes every pending callback on ha, which stops the clock loop.
                ha.removeCallbacksAndMessages(null);
                textView.setText("\u0a35\u0a3e\u0a39\u0a3f\u0a17\u0a41\u0a30\u0a42");
                textView.setAnimation(zoom_in);
                textView.setTextSize(Font_Size);



            }
        });

        // Dim amount and size are set after show(). Copying the current attributes keeps the flags
        // already set and only makes the window match its parent.
        wdialog.show();
        wdialog.getWindow().setDimAmount(myPref.getBlurRange());
        wdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        wdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams WML = new WindowManager.LayoutParams();
        WML.copyFrom(wdialog.getWindow().getAttributes());
        WML.width = WindowManager.LayoutParams.MATCH_PARENT;
        WML.height = WindowManager.LayoutParams.MATCH_PARENT;
        wdialog.getWindow().setAttributes(WML);

    }
    private void showMessgeList()
    {
        if (myPref.isStatus()) {
            if (myPref.getDialogFull()) {
                msgdialog = new Dialog(this, common.getThemeStyle());
            }
            else
            {
                msgdialog = new Dialog(this);
            }
            msgdialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        else
        {
            if (myPref.getDialogFull())
            {
                msgdialog = new Dialog(this, common.getThemeStyle());
            }
            else
            {
                msgdialog = new Dialog(this);
            }
        }
        msgdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        msgdialog.setCanceledOnTouchOutside(false);
        msgdialog.setContentView(R.layout.waheguru_list);
        lvMsg = (ListView)msgdialog.findViewById(R.id.lvMsg);
        RelativeLayout linearTop = (RelativeLayout) msgdialog.findViewById(R.id.linearTop);
        ImageButton imgAdd = (ImageButton)msgdialog.findViewById(R.id.imgAdd);
        TextView txtNo = (TextView)msgdialog.findViewById(R.id.txtNoMsg);
        linearTop.setBackgroundColor(top_color);

        msg_list = myPref.getMessages();

        // A null or empty stored list shows the "no messages" text and is replaced with an empty
        // list, so a later add can append to it.
        if (msg_list!= null && msg_list.size() > 0)
        {
            txtNo.setVisibility(View.GONE);
            lvMsg.setVisibility(View.VISIBLE);
            msgAdapter = new WaheguruMsgAdapter(this,msg_list);
            lvMsg.setAdapter(msgAdapter);
            msgAdapter.notifyDataSetChanged();
        }
        else
        {
            lvMsg.setVisibility(View.GONE);
            txtNo.setVisibility(View.VISIBLE);
            msg_list = new ArrayList<>();
        }
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty message with position -1 opens the editor for a new message.
                ShowTextDialog("",-1);
            }
        });

        msgdialog.show();
        msgdialog.getWindow().setDimAmount(myPref.getBlurRange());
        msgdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        msgdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams WML = new WindowManager.LayoutParams();
        WML.copyFrom(msgdialog.getWindow().getAttributes());
        WML.width = WindowManager.LayoutParams.MATCH_PARENT;
        WML.height    = WindowManager.LayoutParams.MATCH_PARENT;
        msgdialog.getWindow().setAttributes(WML);

    }

    public void start() {
        myHandler.postDelayed(myRunnable, 5000);
    }
    public void stop() {
        myHandler.removeCallbacks(myRunnable);
    }
    /**
     * The pending run is removed before it is posted again, so only one 5000 ms countdown is
     * pending at a time. Each font size click pushes the countdown back.
     */
    public void restart() {
        myHandler.removeCallbacks(myRunnable);
        myHandler.postDelayed(myRunnable, 5000);
    }

    /**
     * Opens the message editor. A position of -1 means a new message is added; any other value
     * edits the entry at that index of msg_list, which must already be loaded.
     */
    private void ShowTextDialog(final String message, final int position)
    {
        Dialog dialog;
        if (myPref.isStatus()) {
            if (myPref.getDialogFull()) {
                dialog = new Dialog(this, common.getThemeStyle());
            }
            else
            {
                dialog = new Dialog(this);
            }
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        else
        {
            if (myPref.getDialogFull())
            {
                dialog = new Dialog(this, common.getThemeStyle());
            }
            else
            {
                dialog = new Dialog(this);
            }
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.edittext);
        final TextView txtMsg = (TextView)dialog.findViewById(R.id.txtMsg);
        Button btnSend = (Button)dialog.findViewById(R.id.btnSend);
        final Button btnEdit = (Button)dialog.findViewById(R.id.btnCancel);
        final EditText editMsg = (EditText)dialog.findViewById(R.id.editMsg);
        LinearLayout linearHead = (LinearLayout)dialog.findViewById(R.id.linearHead);
        final CheckBox checkBlink = (CheckBox)dialog.findViewById(R.id.checkBlink);

        linearHead.setBackgroundColor(top_color);
        editMsg.setBackgroundColor(stausColor);
        btnEdit.setBackgroundColor(selected_color);
        btnSend.setBackgroundColor(selected_color);
        txtMsg.setVisibility(View.GONE);
        editMsg.setFocusable(false);
        editMsg.setFocusableInTouchMode(false);
        editMsg.setEnabled(false);
        btnEdit.setText("Edit");
        // An empty message shows a prompt in the still-disabled field instead of blank text.
        if (message.equalsIgnoreCase(""))
        {
            editMsg.setText("Click on edit to write your message!!");
        }
        else
        {
            editMsg.setText(message);
        }
        if (position != -1)
        {
            if (msg_list.get(position).getBlink())
            {
                checkBlink.setChecked(true);
            }
            else
            {
                checkBlink.setChecked(false);
            }
        }
        checkBlink.setEnabled(false);
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label holds the dialog's state: the first press with "Edit" unlocks
                // the field and the checkbox, and the next press with "Cancel" closes the dialog.
                if (btnEdit.getText().toString().equalsIgnoreCase("Edit"))
                {
                    btnEdit.setText("Cancel");
                    editMsg.setVisibility(View.VISIBLE);
                    editMsg.setEnabled(true);
                    editMsg.setFocusable(true);
                    editMsg.setFocusableInTouchMode(true);
                    // Switching to edit mode replaces the placeholder text with the real message,
                    // or with empty text for a new one, so the placeholder itself is never saved.
                    editMsg.setText(message);
                    checkBlink.setEnabled(true);
                }
                else
                {
                    dialog.dismiss();
                }
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // An empty field does not save anything and only shows a toast.
                    if (editMsg.getText().length() >0)
                    {
                        dialog.dismiss();
                        if(tv_Time!=null)
                        tv_Time.setVisibility(View.GONE);
                        if (linearMenu!=null)
                        linearMenu.setVisibility(View.GONE);


                        Waheguru_Msg msg = new Waheguru_Msg();
                        msg.setMsg(editMsg.getText().toString());
                        if (checkBlink.isChecked()) {
                            msg.setBlink(true);
                        }
                        else
                        {
                            msg.setBlink(false);
                        }
                        if (position == -1) {
                            // msg_list is loaded from preferences only when it is still null, and
                            // an empty list is used if preferences return null, so add() always
                            // has a list.
                            if (msg_list==null) {

                                msg_list = myPref.getMessages();

                            }

                            if (msg_list==null) {
                                msg_list = new ArrayList<>();
                            }
                            msg_list.add(msg);

                            // msg_cast is a separate list from msg_list and is filled from
                            // preferences the same way, so the cast list also gets the new
                            // message.
                            if (msg_cast==null)  {
                                msg_cast = myPref.getMessages();
                                Log.e(TAG,"msg cast list is null 1");
                            }
                            if (msg_cast==null)  {
                                msg_cast = new ArrayList<>();
                                Log.e(TAG,"msg cast list is null 2");
                            }
                            msg_cast.add(msg);
                            Log.e(TAG,"msg cast size is == "+msg_cast.size());
                            myPref.addMessage(msg);

                            // The spinner array is rebuilt only when it has already been filled
                            // once, so it lists every message, including the one just added.
                            if (messages!=null) {
                                Log.e(TAG,"messages Array is not null");
                                messages = new String[msg_list.size()];
                                for (int i = 0; i < msg_list.size(); i++) {
                                    messages[i] = msg_list.get(i).getMsg();
                                }
                                aa1 = new ArrayAdapter<>(Activity_bookmark.this, android.R.layout.simple_spinner_item, messages);
                                aa1
                                        .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinMsg.setAdapter(aa1);

                                // The spinner is reselected by matching the message text against
                                // the one the cast side currently shows; if no entry matches, the
                                // adapter's default selection is left in place.
                                int index = Arrays.asList(messages).indexOf(castPreference.showAdMessage());
                                if (index != -1) {
                                    spinMsg.setSelection(index);
                                }
                            }


                        }
                        else
                        {
                            // For an edit, the old entry is taken out and the new one put back at
                            // the same index, so the order of the list does not change.
                            msg_list.remove(position);
                            msg_list.add(position,msg);
                            myPref.removeMessage(position);
                            myPref.alterMessage(position,msg);
                        }
                        // A size of 1 means this was the first message, so the list view may still
                        // be hidden and may have no adapter yet.
                        if (msg_list.size()==1) {
                            if (lvMsg!=null)
                                lvMsg.setVisibility(View.VISIBLE);
                            if (msgAdapter == null)
                                msgAdapter = new WaheguruMsgAdapter(Activity_bookmark.this, msg_list);
                            if (lvMsg!=null)
                                lvMsg.setAdapter(msgAdapter);
                        }
                        else {
                            if (lvMsg!=null)
                                lvMsg.setAdapter(msgAdapter);
                        }

                        // Sending Msg to cast
                        if (msg_cast!=null) {
                            Log.e(TAG,"msg cast list not null setting adapter");
                            lvmsg.setVisibility(View.VISIBLE);
                            txtNoMsgs.setVisibility(View.GONE);
                            msgAdapter1 = new WaheguruMsgAdapter1(Activity_bookmark.this, msg_cast);
                            lvmsg.setAdapter(msgAdapter1);
                            msgAdapter1.notifyDataSetChanged();
                        }
                    }
                    else
                    {
                        Toast.makeText(Activity_bookmark.this, "Write something", Toast.LENGTH_SHORT).show();
                    }
                }
                catch (Exception e)
                {
                    Log.e(TAG,e.toString());
                }
            }
        });


        dialog.show();
        dialog.getWindow().setDimAmount(myPref.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams WML = new WindowManager.LayoutParams();
        WML.copyFrom(dialog.getWindow().getAttributes());
        WML.width = WindowManager.LayoutParams.MATCH_PARENT;
        WML.height    = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(WML);

    }


    @Override
    protected void onDestroy()
    {

        super.onDestroy();
    }
    public ArrayList<Ang_Details> SortList(ArrayList<Ang_Details> list )
    {


        // Entries with the same line ID are thinned in place so only the later one stays; when
        // both times are equal the one at index i goes. The same list object is returned.
        for (int i = 0; i < list.size(); i++)
        {
            for (int j = 0; j< list.size(); j++) {
                if (i != j) {
                    // Removing an item shrinks the list while both loops are still running, so
                    // both indices are checked again before they are used.
                    if ( i < list.size() && j < list.size())
                    {
                        if (list.get(i).getLineID() == list.get(j).getLineID()) {

                            if (list.get(i).get_Time() <= list.get(j).get_Time()) {
                                list.remove(i);
                            } else {
                                list.remove(j);
                            }
                        }
                    }

                }
            }
        }

        return list;
    }

}
