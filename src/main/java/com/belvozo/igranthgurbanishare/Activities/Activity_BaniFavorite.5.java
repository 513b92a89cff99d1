package com.belvozo.igranthgurbanishare.Activities;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Waheguru_Msg;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.cast.CastPreference;
import com.belvozo.igranthgurbanishare.util.Common;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Activity_BaniFavorite extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    private String TAG="Activity_BaniFavorite";
    private ArrayAdapter aa1;
    List<Waheguru_Msg> msg_list,msg_cast;
    private Spinner spinMsg;
    private TextView tvHead;
    ListView lvMsg;
    private ListView lvmsg;
    int selected_color;
    int top_color;
    int stausColor;
    private TextView txtNoMsgs;
    private Common common;
    private MyPreference myPref;
    private String[] messages;
    WaheguruMsgAdapter msgAdapter;
    WaheguruMsgAdapter1 msgAdapter1;
    private CastPreference castPreference;
    boolean isHome=false;
    private int e=3;
    private int i=5;
    private LinearLayout linearMenu;
    private Button btnCancel;
    TextView tv_Time;

    /*****************************************************
     *
     * To show dialog containing user message
     *
     */
    private void ShowTextDialog(String Scroll_Text, int ItemPos) {
        // Opens the message dialog read-only. ItemPos -1 adds a new message; any other value is an
        // index into msg_list whose entry is replaced on Send.
        Dialog dialog;
        if(myPref.isStatus()){
            if(myPref.getDialogFull()){
                dialog = new Dialog(this, common.getThemeStyle());
            }else{
                dialog = new Dialog(this);
            }
           dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        else{
            if(myPref.getDialogFull()){
                dialog = new Dialog(this,  common.getThemeStyle());
            }else{
                dialog = new Dialog(this);
            }
        }
        // Android requires window features to be requested before setContentView, so this call
        // must stay above it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(R.layout.edittext);
        final TextView txtMsg =  dialog.findViewById(R.id.txtMsg);
        final Button btnSend =  dialog.findViewById(R.id.btnSend);
        final Button btnCancel =  dialog.findViewById(R.id.btnCancel);
        final EditText editText =  dialog.findViewById(R.id.editMsg);
        LinearLayout layoutHeader=dialog.findViewById(R.id.linearHead);
        CheckBox checkBlink=dialog.findViewById(R.id.checkBlink);

        layoutHeader.setBackgroundColor(top_color);
        editText.setBackgroundColor(stausColor);
        btnCancel.setBackgroundColor(selected_color);
        btnSend.setBackgroundColor(selected_color);

        txtMsg.setVisibility(View.GONE);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
        editText.setEnabled(false);
        btnCancel.setText("Edit");

        // An empty message shows a hint. Pressing Edit puts Scroll_Text back, which clears the
        // hint.
        if(Scroll_Text.equalsIgnoreCase("")){
            editText.setText("Click on edit to write your message!!");
        }else{
            editText.setText(Scroll_Text);
        }

        // Only an existing message has a blink state to show, so a new one skips this lookup.
        if(ItemPos!=-1) {
            if (msg_list.get(ItemPos).getBlink())
                checkBlink.setChecked(true);
            else
                checkBlink.setChecked(false);
        }
        checkBlink.setEnabled(false);
        //Edit / Cancel button
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button label holds the dialog state. The first tap says "Edit" and unlocks
                // the text and checkbox, relabelling itself "Cancel". A second tap dismisses the
                // dialog.
                if(btnCancel.getText().toString().equalsIgnoreCase("Edit")) {
                    btnCancel.setText("Cancel");
                    editText.setVisibility(View.VISIBLE);
                    editText.setEnabled(true);
                    editText.setFocusable(true);
                    editText.setFocusableInTouchMode(true);
                    editText.setText(Scroll_Text);

                    checkBlink.setEnabled(true);
                }
                else {
                    dialog.dismiss();
                }
            }
        });

        //Send Button
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Empty input keeps the dialog open and only shows a toast.
                    if (editText.getText().length() > 0) {
                        dialog.dismiss();

                        if(tv_Time!=null)
                            tv_Time.setVisibility(View.GONE);
                        if(linearMenu!=null)
                            linearMenu.setVisibility(View.GONE);

                        Waheguru_Msg msg = new Waheguru_Msg();
                        msg.setMsg(editText.getText().toString());
                        if (checkBlink.isChecked())
                            msg.setBlink(true);
                        else
                            msg.setBlink(false);

                        if(ItemPos==-1)
                        {
                            // Each list is loaded from preferences if it is not loaded yet, and
                            // falls back to an empty list, so the add below never sees null.
                            if(msg_list==null)
                                msg_list=myPref.getMessages();
                            if(msg_list==null)
                                msg_list=new ArrayList<Waheguru_Msg>();
                            msg_list.add(msg);
                            if(msg_cast==null){
                                msg_cast=myPref.getMessages();
                                Log.e(TAG, "msg cast list is null 1");
                            }
                            if(msg_cast==null){
                                msg_cast=new ArrayList<Waheguru_Msg>();
                                Log.e(TAG, "msg cast list is null 2");
                            }
                            // The same message object goes into both lists and into preferences,
                            // so all three stay the same length.
                            msg_cast.add(msg);
                            myPref.addMessage(msg);
                            // The spinner is rebuilt only when it was filled before. It then
                            // reselects the entry equal to castPreference.showAdMessage(). If
                            // there is no match (-1), the selection is left unchanged.
                            if(messages!=null){
                                Log.e(TAG, "messages Array is not null");
                                messages=new String[msg_list.size()];
                                for (int i=0;i<msg_list.size();i++)
                                    messages[i]=msg_list.get(i).getMsg();
                                aa1 = new ArrayAdapter <>(Activity_BaniFavorite.this, android.R.layout.simple_spinner_item, messages);
                                aa1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                spinMsg.setAdapter(aa1);
                                int i=Arrays.asList(messages).indexOf(castPreference.showAdMessage());
                                if (i!=-1)
                                    spinMsg.setSelection(i);
                            }
                        }
                        else {
                            // Removing and then inserting at ItemPos keeps the edited message in
                            // its old position. The stored copy is updated at the same index.
                            msg_list.remove(ItemPos);
                            msg_list.add(ItemPos,msg);
                            myPref.removeMessage(ItemPos);
                            myPref.alterMessage(ItemPos,msg);
                        }
                        // A size of 1 means this was the first message, so the list is shown and
                        // its adapter is created only if missing. Other sizes reattach the
                        // existing adapter.
                        if (msg_list.size() == 1) {
                            if(lvMsg!=null)
                                lvMsg.setVisibility(View.VISIBLE);
                            if (msgAdapter == null)
                                msgAdapter = new WaheguruMsgAdapter(Activity_BaniFavorite.this, msg_list);
                            lvMsg.setAdapter(msgAdapter);
                        } else {
                            lvMsg.setAdapter(msgAdapter);
                        }
                        // The second list always gets a new adapter over msg_cast, and the "no
                        // messages" text is hidden.
                        if (msg_cast!=null) {
                            Log.e(TAG, "msg cast list not null setting adapter");
                            lvmsg.setVisibility(View.VISIBLE);
                            txtNoMsgs.setVisibility(View.GONE);
                            msgAdapter1 = new WaheguruMsgAdapter1(Activity_BaniFavorite.this, msg_cast);
                            lvmsg.setAdapter(msgAdapter1);
                            msgAdapter1.notifyDataSetChanged();
                        }

                    } else {
                        Toast.makeText(Activity_BaniFavorite.this, "Write something", Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception ex){
                    Log.e(TAG, ex.toString());
                }
            }
        });

        // Dim, keep-screen-on and size are applied after show(). The layout params copy the
        // current window attributes, so only width and height change to fill the window.
        dialog.show();
        dialog.getWindow().setDimAmount(myPref.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public void onBackPressed() {
        // The header text decides what Back does. "All Favorites" leaves for Home or Search,
        // depending on isHome. Any other header calls CallApi(true) and stays on this screen.
        if(tvHead.getText().toString().equalsIgnoreCase("All Favorites")) {
            if(isHome) {
                startActivity(new Intent(Activity_BaniFavorite.this, HomeActivity.class));
                finish();
            }
            else {
                startActivity(new Intent(Activity_BaniFavorite.this, Activity_Search.class));
                finish();
            }
            // This still runs after finish(), because finish() does not stop the method.
            Constant.isBaniFavorite=false;
        }
        else{
            CallApi(true);
        }
    }


}
