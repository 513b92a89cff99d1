package com.belvozo.igranthgurbanishare.Activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Waheguru_Msg;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.cast.CastPreference;
import com.belvozo.igranthgurbanishare.util.Common;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class Activity_Index_Home extends AppCompatActivity
{
    private LinearLayout linearMenu;
    private TextView txt_1;
    private CastPreference castPreference;
    public static Handler myHandler = new Handler();
    private Runnable myRunnable;
    private List<Waheguru_Msg> msg_list,msg_cast;
    private WaheguruMsgAdapter msgAdapter;
    int selected_color,stausColor,top_color;
    Dialog msgdialog;
    TextView tv_Time;
    private Common common;
    private String TAG="Activity_Index_Home";
    MyPreference myPreference;
    private Spinner spinMsg;
    private String[] messages;
    private ArrayAdapter aa1;
    private ListView lvMsg;

    int sel_pos=0;
    /**
     * s, e and i start at 0, 3 and 5.
     */
    private int s=0,e=3,i=5;



    /**
     * Shows the page-jump dialog. The page count row and divider are hidden, and the range text
     * and Hukamnama row follow the chosen Granth.
     */
    private void ShowGotoDialog() {
        final Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.goto_dialog);

        final EditText editGoto = dialog.findViewById(R.id.editGoto);
        Button btnGoto = dialog.findViewById(R.id.btnGoto);

        TextView txtPage = dialog.findViewById(R.id.txtPage);

        Button button = dialog.findViewById(R.id.btnGo);
        final CheckBox checkBox = dialog.findViewById(R.id.checkHukamnama);

        checkBox.setChecked(false);

        final TextView txtRange = dialog.findViewById(R.id.txtRange);
        final LinearLayout linearHukanaama = dialog.findViewById(R.id.linearHukanaama);
        Spinner spinGranth = dialog.findViewById(R.id.spinGranth);
        String[] games = Constant.granths;

        ArrayAdapter aa = new ArrayAdapter(this, android.R.layout.simple_spinner_item, games);

        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        spinGranth.setAdapter(aa);

        spinGranth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                // Only the first entry shows the Hukamnama row. Every branch records the position,
                // so the Goto handler reads whatever was last chosen.
                if (position == 0) {
                    txtRange.setText(Constant.Range1);
                    linearHukanaama.setVisibility(View.VISIBLE);
                    sel_pos = position;
                } else if (position == 1) {
                    txtRange.setText(Constant.Range2);
                    linearHukanaama.setVisibility(View.GONE);
                    sel_pos = position;
                } else if (position == 2) {
                    txtRange.setText(Constant.Range3);
                    linearHukanaama.setVisibility(View.GONE);
                    sel_pos = position;
                } else if (position == 3) {
                    txtRange.setText(Constant.Range4);
                    linearHukanaama.setVisibility(View.GONE);
                    sel_pos = position;
                } else if (position == 4) {
                    txtRange.setText(Constant.Range5);
                    linearHukanaama.setVisibility(View.GONE);
                    sel_pos = position;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        btnGoto.setBackgroundColor(top_color);

        View view = dialog.findViewById(R.id.view);
        view.setVisibility(View.GONE);
        View l= dialog.findViewById(R.id.linearPage);
        l.setVisibility(View.GONE);

        btnGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String goto_page=editGoto.getText().toString();

                // sel_pos is set by the spinner listener above and selects both the page limit and
                // the Granth extra. The limits are 0:1430, 1:2820, 2:42, 3:1 and 4:5. Only
                // position 0 omits the Granth extra and can take the Hukamnama route. The others
                // send Granth as position plus one.
                if (sel_pos == 0) {
                    // An empty field shows a prompt instead of navigating. The dialog is dismissed
                    // only once the page passes the limit check.
                    if (editGoto.getText().length() > 0) {
                        if (Integer.valueOf(goto_page) > 1430) {
                            Toast.makeText(Activity_Index_Home.this, "Please enter Page no within 1430", Toast.LENGTH_SHORT).show();
                        } else {
                            dialog.dismiss();

                            if (checkBox.isChecked()) {
                                int pageNo = Integer.valueOf(goto_page);

                                // With the Hukamnama box ticked, an odd page is rounded up to the
                                // next even one, so 7 opens as 8 and 1430 stays 1430. An input of
                                // 1429 becomes 1430, which is still within the limit.
                                if (pageNo % 2 == 0) {
                                    Log.e("TAG", "Page is even");
                                } else {
                                    Log.e("TAG", "Page is odd");
                                    pageNo++;
                                }
                                Bundle b1 = new Bundle();
                                b1.putInt("pageNo", pageNo);
                                b1.putBoolean("Hukamnama", true);

                                Intent adMessage = new Intent(Activity_Index_Home.this, Activity_Favorite_Detail.class);
                                adMessage.putExtras(b1);
                                startActivity(adMessage);
                            } else {
                                Intent adMessage = new Intent(Activity_Index_Home.this, Activity_Guru_Granth.class);
                                adMessage.putExtra("PageNo", Integer.valueOf(goto_page));
                                startActivity(adMessage);
                            }
                        }
                    } else {
                        Toast.makeText(Activity_Index_Home.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }
                } else if (sel_pos == 1) {
                    if (editGoto.getText().length() > 0) {
                        if (Integer.valueOf(goto_page) > 2820) {
                            Toast.makeText(Activity_Index_Home.this, "Please enter Page no within 2820", Toast.LENGTH_SHORT).show();
                        } else {
                            Bundle bundle = new Bundle();
                            // Add items
                            bundle.putInt("Granth", 2);
                            bundle.putInt("PageNo", Integer.valueOf(goto_page));

                            Intent adMessage = new Intent(Activity_Index_Home.this, Activity_Guru_Granth.class);
                            adMessage.putExtras(bundle);
                            startActivity(adMessage);
                        }
                    } else {
                        Toast.makeText(Activity_Index_Home.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }
                } else if (sel_pos == 2) {
                    if (editGoto.getText().length() > 0) {
                        if (Integer.valueOf(goto_page) > 42) {
                            Toast.makeText(Activity_Index_Home.this, "Please enter Page no within 42", Toast.LENGTH_SHORT).show();
                        } else {
                            Bundle bundle = new Bundle();
                            // Add items
                            bundle.putInt("Granth", 3);
                            bundle.putInt("PageNo", Integer.valueOf(goto_page));

                            Intent adMessage = new Intent(Activity_Index_Home.this, Activity_Guru_Granth.class);
                            adMessage.putExtras(bundle);
                            startActivity(adMessage);
                        }
                    } else {
                        Toast.makeText(Activity_Index_Home.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }
                } else if (sel_pos == 3) {
                    if (editGoto.getText().length() > 0) {
                        if (Integer.valueOf(goto_page) > 1) {
                            Toast.makeText(Activity_Index_Home.this, "Please enter Page no within 1", Toast.LENGTH_SHORT).show();
                        } else {
                            Bundle bundle = new Bundle();
                            // Add items
                            bundle.putInt("Granth", 4);
                            bundle.putInt("PageNo", Integer.valueOf(goto_page));

                            Intent adMessage = new Intent(Activity_Index_Home.this, Activity_Guru_Granth.class);
                            adMessage.putExtras(bundle);
                            startActivity(adMessage);
                        }
                    } else {
                        Toast.makeText(Activity_Index_Home.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }
                } else if (sel_pos == 4) {
                    if (editGoto.getText().length() > 0) {
                        if (Integer.valueOf(goto_page) > 5) {
                            Toast.makeText(Activity_Index_Home.this, "Please enter Page no within 5", Toast.LENGTH_SHORT).show();
                        } else {
                            Bundle bundle = new Bundle();
                            // Add items
                            bundle.putInt("Granth", 5);
                            bundle.putInt("PageNo", Integer.valueOf(goto_page));

                            Intent adMessage = new Intent(Activity_Index_Home.this, Activity_Guru_Granth.class);
                            adMessage.putExtras(bundle);
                            startActivity(adMessage);
                        }
                    } else {
                        Toast.makeText(Activity_Index_Home.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });


        // Window changes follow show(). The dim amount only applies with FLAG_DIM_BEHIND set.
        // copyFrom keeps the current attributes, so only width and height change.
        dialog.show();
        dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp1 = new WindowManager.LayoutParams();
        lp1.copyFrom(dialog.getWindow().getAttributes());
        lp1.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp1.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp1);
    }

    /**
     * Opens the saved-message list in a full-size dialog. Its add button opens ShowTextDialog with
     * an empty message and index -1.
     */
    private void showMessgeList() {

        // With status on, the fullscreen flag is set on the window right after creating the
        // dialog. The full-dialog preference chooses between the common theme and the default
        // dialog style.
        if(myPreference.isStatus()){
            if (myPreference.getDialogFull()) {
                msgdialog = new Dialog(this,common.getThemeStyle());
            } else {
                msgdialog = new Dialog(this);
            }
            msgdialog.getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }else {
            if (myPreference.getDialogFull()){
                msgdialog = new Dialog(this,common.getThemeStyle());
            }else {
                msgdialog = new Dialog(this);
            }
        }

        msgdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        msgdialog.setCanceledOnTouchOutside(false);
        msgdialog.setContentView(R.layout.waheguru_list);

        lvMsg = msgdialog.findViewById(R.id.lvMsg);


        RelativeLayout linearTop = msgdialog.findViewById(R.id.linearTop);
        ImageButton imgAdd = msgdialog.findViewById(R.id.imgAdd);
        TextView txt_no_msg=msgdialog.findViewById(R.id.txtNoMsg);

        linearTop.setBackgroundColor(top_color);

        msg_list = myPreference.getMessages();
        if(msg_list!=null&&msg_list.size()>0){

            txt_no_msg.setVisibility(View.GONE);
            lvMsg.setVisibility(View.VISIBLE);

            msgAdapter=new WaheguruMsgAdapter(this,msg_list);
            lvMsg.setAdapter(msgAdapter);

            msgAdapter.notifyDataSetChanged();

        }else{
            lvMsg.setVisibility(View.GONE);
            txt_no_msg.setVisibility(View.VISIBLE);

            // With nothing stored, an empty list is kept, so a later add in ShowTextDialog has a
            // list to append to.
            msg_list=new ArrayList<>();
        }


        imgAdd.setOnClickListener(view -> ShowTextDialog("",-1));

        msgdialog.show();
        msgdialog.getWindow().setDimAmount(myPreference.getBlurRange());
        msgdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The screen is kept on while this dialog is visible.
        msgdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        WindowManager.LayoutParams lp1 = new WindowManager.LayoutParams();
        lp1.copyFrom(msgdialog.getWindow().getAttributes());
        lp1.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp1.height = WindowManager.LayoutParams.MATCH_PARENT;
        msgdialog.getWindow().setAttributes(lp1);
    }

    /**
     * Shows one message for viewing or editing. pos is its index in msg_list, or -1 for a new
     * message. msgString must not be null, since it is compared with equalsIgnoreCase.
     */
    private void ShowTextDialog(String msgString,int pos) {

        Dialog dialog1;

        if(myPreference.isStatus()){
            if (myPreference.getDialogFull()) {
                dialog1 = new Dialog(this,common.getThemeStyle());
            } else {
                dialog1 = new Dialog(this);
            }
            dialog1.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }else {
            if (myPreference.getDialogFull()){
                dialog1 = new Dialog(this,common.getThemeStyle());
            }else {
                dialog1 = new Dialog(this);
            }

        }

        final Dialog dialog = dialog1;

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.edittext);

        final TextView txtMsg = dialog.findViewById(R.id.txtMsg);
        final Button btnSend = dialog.findViewById(R.id.btnSend);
        final Button btnEdit = dialog.findViewById(R.id.btnCancel);
        final EditText editMsg = dialog.findViewById(R.id.editMsg);
        LinearLayout linearHead = dialog.findViewById(R.id.linearHead);
        final CheckBox chkBlink= dialog.findViewById(R.id.checkBlink);


        linearHead.setBackgroundColor(top_color);
        editMsg.setBackgroundColor(stausColor);
        btnEdit.setBackgroundColor(selected_color);
        btnSend.setBackgroundColor(selected_color);

        if(txtMsg!=null)
            txtMsg.setVisibility(View.GONE);

        // The message and blink box stay read-only until Edit is pressed.
        editMsg.setFocusable(false);
        editMsg.setFocusableInTouchMode(false);
        editMsg.setEnabled(false);

        btnEdit.setText("Edit");

        if(msgString.equalsIgnoreCase(""))
            editMsg.setText("Click on edit to write your message!!");
        else
            editMsg.setText(msgString);


        if(pos!=-1){
            // For an existing message, the blink box starts from the stored value. For a new one
            // it keeps its layout default.
            if(msg_list.get(pos).getBlink()){
                chkBlink.setChecked(true);
            }else {
                chkBlink.setChecked(false);
            }
        }

        chkBlink.setEnabled(false);

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Edit/Cancel toggle is driven by the button label. The first press unlocks
                // the field and blink box, and the second closes the dialog. Changing the "Edit"
                // text breaks this check.
                if(btnEdit.getText().toString().equalsIgnoreCase("Edit")){
                    btnEdit.setText("Cancel");
                    editMsg.setVisibility(View.VISIBLE);
                    editMsg.setEnabled(true);
                    editMsg.setFocusable(true);
                    editMsg.setFocusableInTouchMode(true);
                    // Entering edit mode resets the field to the original string. This clears the
                    // placeholder shown when the string is empty.
                    editMsg.setText(msgString);
                    chkBlink.setEnabled(true);

                }else {
                    dialog.dismiss();

                }
            }
        });

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception in this handler is only logged. Because the dialog is dismissed
                // before the list updates, a failure partway through leaves the earlier updates in
                // place.
                try{
                    if(editMsg.getText().length()>0){
                        dialog.dismiss();

                        if(tv_Time!=null)
                            tv_Time.setVisibility(View.GONE);

                        if(linearMenu!=null)
                            linearMenu.setVisibility(View.GONE);

                        Waheguru_Msg msg=new Waheguru_Msg();
                        msg.setMsg(editMsg.getText().toString());
                        if(chkBlink.isChecked())
                            msg.setBlink(true);
                        else
                            msg.setBlink(false);

                        // A pos of -1 means a new message. It is appended to msg_list, msg_cast
                        // and the stored preferences, so all three grow together. Each in-memory
                        // list is loaded from preferences, or else created empty, before the add.
                        if(pos==-1){
                            if(msg_list==null)
                                msg_list= myPreference.getMessages();

                            if(msg_list==null)
                                msg_list=new ArrayList<>();

                            msg_list.add(msg);

                            if(msg_cast==null){
                                msg_cast= myPreference.getMessages();
                                Log.e(TAG,"msg cast list is null 1");
                            }

                            if(msg_cast==null){
                                msg_cast=new ArrayList<>();
                                Log.e(TAG,"msg cast list is null 2");
                            }

                            msg_cast.add(msg);

                            myPreference.addMessage(msg);

                            // The spinner array is rebuilt only if it already existed. The current
                            // cast ad message is then reselected when it is still in the list, so
                            // the selection is not lost.
                            if(messages!=null){
                                Log.e(TAG,"messages Array is not null");

                                messages=new String[msg_list.size()];

                                for(int m=0;m<msg_list.size();m++){
                                    messages[m]=msg_list.get(m).getMsg();
                                }

                                aa1 = new ArrayAdapter(Activity_Index_Home.this,
                                        android.R.layout.simple_spinner_item, messages);

                                aa1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

                                spinMsg.setAdapter(aa1);

                                if(Arrays.asList(messages).indexOf(castPreference.showAdMessage()) != -1)
                                    spinMsg.setSelection(Arrays.asList(messages).indexOf(castPreference.showAdMessage()));
                            }

                        }else{
                            // Removing and re-adding at the same index keeps the list order while
                            // swapping in the edited message. The stored copy is changed in the
                            // same way, by index.
                            msg_list.remove(pos);
                            msg_list.add(pos,msg);

                            myPreference.removeMessage(pos);
                            myPreference.alterMessage(pos,msg);
                        }

                        // A size of one means this is the first message. The list view was hidden
                        // and the adapter may never have been built, so it is shown and created
                        // here. Otherwise, setting the adapter again refreshes the rows.
                        if(msg_list.size()==1){

                            if(lvMsg!=null)
                                lvMsg.setVisibility(View.VISIBLE);

                            if(msgAdapter==null)
                                msgAdapter=new WaheguruMsgAdapter(Activity_Index_Home.this, msg_list);

                            lvMsg.setAdapter(msgAdapter);
                        }else {
                            lvMsg.setAdapter(msgAdapter);
                        }

                    }else{
                        Toast.makeText(Activity_Index_Home.this,"Write something",Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception ex){
                    Log.e(TAG,ex.toString());
                }
            }
        });

        dialog.show();
        dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        WindowManager.LayoutParams lp1 = new WindowManager.LayoutParams();
        lp1.copyFrom(dialog.getWindow().getAttributes());
        lp1.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp1.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lp1);
    }

    /**
     * The runnable runs once, 5000 ms after this call. myHandler is static, so every instance
     * shares one queue.
     */
    public void start() {
        myHandler.postDelayed(myRunnable, 5000);
    }

    public void stop() {
        myHandler.removeCallbacks(myRunnable);
    }

    /**
     * Removing first leaves at most one pending run. Calling start twice would queue two.
     */
    public void restart() {
        myHandler.removeCallbacks(myRunnable);
        myHandler.postDelayed(myRunnable, 5000);
    }

    /**
     * Returns true only when key equals one of the ten characters in the literal below.
     */
    public static boolean IfNUmericOccur( char key ){
        if( "\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(0)==key  )
            return true;
        if( "\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(1)==key  )
            return true;
        if( "\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(2)==key  )
            return true;
        if( "\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(3)==key  )
            return true;
        if( "\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(4)==key  )
            return true;
        if( "\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(5)==key  )
            return true;
        if( "\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(6)==key  )
            return true;
        if( "\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(7)==key  )
            return true;
        if( "\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(8)==key  )
            return true;
        if( "\u00f1\u00f2\u00f3\u00f4\u00f5\u00f6\u00f7\u00f8\u00f9\u00fa".charAt(9)==key  )
            return true;
        else
            return false;
    }

    /**
     * Splits the time from startDate to endDate into days, hours, minutes and seconds. It shows
     * the countdown in txt_1 and resets the cast settings once less than a minute remains.
     */
    public void printDifference(Date startDate, Date endDate) {

        //milliseconds
        long different = endDate.getTime() - startDate.getTime();
        System.out.println("startDate : " + startDate);
        System.out.println("endDate : " + endDate);
        System.out.println("different : " + different);

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        // Each step divides by a unit and keeps the remainder for the next. For example,
        // 90,061,000 ms gives 1 day, then 1 hour, then 1 minute, then 1 second.
        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;

        // Java division truncates toward zero, so a negative difference (end before start) also
        // gives zero or less in every field. Anything under one full minute counts as expired too,
        // and the cast settings are then reset.
        if(elapsedDays<=0&&elapsedHours<=0&&elapsedMinutes<=0){
            castPreference.setAds(true);
            castPreference.setAdType(Constant.CAST_ADTYPE_APP);
            castPreference.setSettingDate("");
        }

        // txt_1 is hidden once time is up. Otherwise it shows days, hours and minutes, and seconds
        // are left out.
        if(txt_1!=null){
            if(elapsedDays<=0&&elapsedHours<=0&&elapsedMinutes<=0){

                txt_1.setVisibility(View.GONE);
            }else {
                txt_1.setVisibility(View.VISIBLE);
                txt_1.setText("Your Settings will be reset after "+elapsedDays+" Days "+elapsedHours+ " Hours "+ elapsedMinutes+ " Minutes");
            }
        }


        System.out.printf(
                "%d days, %d hours, %d minutes, %d seconds%n",
                elapsedDays, elapsedHours, elapsedMinutes, elapsedSeconds);
    }
}
