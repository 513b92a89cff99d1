package com.belvozo.igranthgurbanishare.Activities;

import android.app.Dialog;
import android.os.Handler;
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
import com.belvozo.igranthgurbanishare.Model.Waheguru_Msg;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.cast.CastPreference;
import com.belvozo.igranthgurbanishare.util.Common;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Activity_Index_ShabdList extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener{
	String TAG="Activity_PAthList";

	ListView lvMsg;
	TextView tv_Time;
	private Spinner spinMsg;
	private CastPreference castPreference;
	MyPreference  myPreference;

	WaheguruMsgAdapter msgAdapter;
	private WaheguruMsgAdapter1 msgAdapter1;
	List<Waheguru_Msg> msg_list;
	private ListView lvmsg;
	private LinearLayout linearMenu;
	private TextView  txtNoMsgs;
	int top_color,selected_color,stausColor;
	Common common;
	List<Waheguru_Msg> msg_cast;
	private String[] messages;
	private ArrayAdapter aa1;

	/**
	 * Shows a message in a read-only dialog until "Edit" is pressed. A position of -1 means a new
	 * message; any other value is an index into msg_list.
	 */
	private void ShowTextDialog(final String message, final int position) {
		Dialog dialog1;
		if (myPreference.isStatus()){
			if (myPreference.getDialogFull())
				dialog1 =new Dialog(Activity_Index_ShabdList.this, common.getThemeStyle());
			else
				dialog1 =new Dialog(Activity_Index_ShabdList.this);
			// Only when isStatus() is true does the dialog window get FLAG_FULLSCREEN. The theme
			// choice is the same in both branches.
			dialog1.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);

		}else {
			if (myPreference.getDialogFull())
				dialog1 = new Dialog(Activity_Index_ShabdList.this, common.getThemeStyle());
			else
				dialog1 = new Dialog(Activity_Index_ShabdList.this);
		}

		final Dialog dialog = dialog1;

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setContentView(R.layout.edittext);
		final TextView txtMsg = (TextView)dialog.findViewById(R.id.txtMsg);
		final Button btnSend  =  (Button)dialog.findViewById(R.id.btnSend);
		final Button btnCancel  =  (Button)dialog.findViewById(R.id.btnCancel);
		final EditText editMsg = (EditText) dialog.findViewById(R.id.editMsg);
		LinearLayout linearHead = (LinearLayout) dialog.findViewById(R.id.linearHead);
		final CheckBox checkBlink  = (CheckBox) dialog.findViewById(R.id.checkBlink);

		linearHead.setBackgroundColor(top_color);
		editMsg.setBackgroundColor(stausColor);
		btnCancel.setBackgroundColor(selected_color);
		btnSend.setBackgroundColor(selected_color);
		txtMsg.setVisibility(View.GONE);
		editMsg.setFocusable(false);
		editMsg.setFocusableInTouchMode(false);
		editMsg.setEnabled(false);
		btnCancel.setText("Edit");

		// An empty message shows a placeholder. Pressing Edit resets the text to the real message,
		// so the placeholder is never saved.
		if (message.equalsIgnoreCase("")) {
			editMsg.setText("Click on edit to write your message!!");
		} else {
			editMsg.setText(message);
		}

		// A new message has no list entry, so the blink checkbox keeps its layout default.
		if (position!=-1){
			if (msg_list.get(position).getBlink())
				checkBlink.setChecked(true);
			else
				checkBlink.setChecked(false);
		}

		checkBlink.setEnabled(false);

		// The same button first switches the dialog into edit mode, then cancels it
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The button's label holds the dialog's mode. Renaming "Edit" here or above breaks
				// the switch into edit mode.
				if (btnCancel.getText().toString().equalsIgnoreCase("Edit")) {
					btnCancel.setText("Cancel");
					editMsg.setVisibility(View.VISIBLE);
					editMsg.setEnabled(true);
					editMsg.setFocusable(true);
					editMsg.setFocusableInTouchMode(true);
					editMsg.setText(message);
					checkBlink.setEnabled(true);
				} else {
					dialog.dismiss();
				}
			}
		});

		btnSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Empty text is rejected with a toast, and the dialog stays open.
					if (editMsg.getText().length() > 0) {
						dialog.dismiss();
						if (tv_Time != null)
							tv_Time.setVisibility(View.GONE);
						if (linearMenu != null)
							linearMenu.setVisibility(View.GONE);
						Waheguru_Msg msg = new Waheguru_Msg();
						msg.setMsg(editMsg.getText().toString());
						if (checkBlink.isChecked())
							msg.setBlink(true);
						else
							msg.setBlink(false);

						// position -1 means a new message, otherwise the one at position is replaced
						if (position == -1) {

							// The list is loaded lazily from preferences, falling back to an empty
							// list when nothing is stored.
							if (msg_list == null) {
								msg_list = myPreference.getMessages();
							}
							if (msg_list == null) {
								msg_list = new ArrayList<Waheguru_Msg>();
							}
							msg_list.add(msg);

							if (msg_cast==null){
								msg_cast = myPreference.getMessages();
								Log.e(TAG, "msg cast list is null 1");
							}
							if (msg_cast==null){
								msg_cast = new ArrayList<Waheguru_Msg>();
								Log.e(TAG, "msg cast list is null 2");

							}
							msg_cast.add(msg);
							Log.e(TAG, "msg cast size is == " + msg_cast.size());

							myPreference.addMessage(msg);
							// The spinner is rebuilt only if its array was built before. The cast
							// message is reselected only if it is still among the entries.
							if (messages!=null) {
								Log.e(TAG, "messages Array is not null");
								messages = new String[msg_list.size()];
								for (int i = 0; i < msg_list.size(); i++) {
									messages[i] = msg_list.get(i).getMsg();
								}
								aa1 = new ArrayAdapter<String>(Activity_Index_ShabdList.this, android.R.layout.simple_spinner_item, messages);
								aa1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
								spinMsg.setAdapter(aa1);
								int indexOf = Arrays.asList(messages).indexOf(castPreference.showAdMessage());
								if (indexOf != -1) {
									spinMsg.setSelection(indexOf);
								}
							}
						} else {
							// Replacing in place keeps the edited message at its old index in both
							// the list and the preferences.
							msg_list.remove(position);
							msg_list.add(position, msg);
							myPreference.removeMessage(position);
							myPreference.alterMessage(position, msg);
						}
						// With exactly one message, this is the first save. The list is then shown
						// and its adapter created if missing.
						if (msg_list.size() == 1) {
							if (lvMsg != null) {
								lvMsg.setVisibility(View.VISIBLE);
							}
							if (msgAdapter==null){
								msgAdapter = new WaheguruMsgAdapter(Activity_Index_ShabdList.this, msg_list);
							}
							if (lvMsg!=null)
								lvMsg.setAdapter(msgAdapter);

						} else {
							if (lvMsg!=null)
								lvMsg.setAdapter(msgAdapter);
						}
						if (msg_cast != null) {
							Log.e(TAG,"msg cast list not null setting adapter");
							lvmsg.setVisibility(View.VISIBLE);
							txtNoMsgs.setVisibility(View.GONE);
							msgAdapter1 = new WaheguruMsgAdapter1(Activity_Index_ShabdList.this, msg_cast);
							lvmsg.setAdapter(msgAdapter1);
							msgAdapter1.notifyDataSetChanged();
						}
					} else {
						Toast.makeText(Activity_Index_ShabdList.this, "Write something", Toast.LENGTH_SHORT).show();
					}
				}catch (Exception e){
					Log.e(TAG,e.toString());
				}
			}
		});
		// Window attributes are applied after show(), so the dialog fills the screen and dims by
		// the stored blur range.
		dialog.show();
		dialog.getWindow().setDimAmount(myPreference.getBlurRange());

		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		lp.copyFrom(dialog.getWindow().getAttributes());

		lp.width  = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.MATCH_PARENT;
		dialog.getWindow().setAttributes(lp);
	}

	private int e = 3;
	private int i = 5;

	/**
	 * This handler is static, so it is shared by every instance of this activity.
	 */
	public static Handler myHandler = new Handler();
	 Runnable myRunnable;
	    
	    public void start() {
	        myHandler.postDelayed(myRunnable, 5000L);
	    }
	    
	    public void stop() {
	        myHandler.removeCallbacks(myRunnable);
	    }

	/**
	 * Removing the pending callback first keeps at most one post of myRunnable queued, due 5000 ms
	 * after the last restart.
	 */
	public void restart() {
		myHandler.removeCallbacks(myRunnable);
		myHandler.postDelayed(myRunnable, 5000L);
	}
}
