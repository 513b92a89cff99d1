package com.belvozo.igranthgurbanishare.Activities;

import android.app.ProgressDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.belvozo.igranthgurbanishare.CastTestActivity;
import com.belvozo.igranthgurbanishare.Model.MyInterface;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.VerticalSeekBar;
import com.belvozo.igranthgurbanishare.util.Common;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public class HomeActivity extends CastTestActivity implements AdapterView.OnItemClickListener, View.OnClickListener, MyInterface {
	private SlidingUpPanelLayout.PanelState panelState = null;

	private LinearLayout relativeVolume;
	private RelativeLayout relative_downloadF;
	ProgressDialog progress;
	private LinearLayout linearDownlodedMsgF, linearReDownloadConfirmF,linearDisclaerF,linearTopF;
	private TextView btnYesF, btnNoF, tv_yes_downloadF,btnPlayF,txtTitleF,btnShareFileF,btnShareFile,btnOkF;
	private TextView tv_no_downloadF,txtCrossF,txtTitleReportF;
	private Button btnSendF,btnCancelF,btnSendDF;
	private TextView txtMsgReportF,txtMsgF,tvTitleDF;
	private VerticalSeekBar volume_seek_bar;
	Common common;

	Runnable myRunnable_vol;

    /**
     * Looks up the download, disclaimer and report dialog views, tints them with the toolbar
     * color, then wires their clicks. common must already be set, since every tint reads it.
     */
    private void initFragmentOptions() {
		linearDownlodedMsgF = (LinearLayout) findViewById(R.id.linearDownlodedMsgF);
		linearReDownloadConfirmF = (LinearLayout) findViewById(R.id.linearReDownloadConfirmF);
		btnYesF = (TextView) findViewById(R.id.btnYesF);
		btnNoF = (TextView) findViewById(R.id.btnNoF);
		txtCrossF=(TextView)findViewById(R.id.txtCrossF);
		tv_yes_downloadF=(TextView)findViewById(R.id.tv_yes_downloadF);
		tv_no_downloadF=(TextView)findViewById(R.id.tv_no_downloadF);
		relative_downloadF=(RelativeLayout)findViewById(R.id.relative_downloadF);
		
		//========For Disclamer=============
		linearDisclaerF=(LinearLayout)findViewById(R.id.linearDisclamerF);
		tvTitleDF=(TextView)findViewById(R.id.tvTitleDisF);
		//========For Report=============
		linearTopF=(LinearLayout)findViewById(R.id.linearReportF);
		txtTitleReportF=(TextView)findViewById(R.id.txtTitleReport1F);
		txtMsgReportF=(TextView)findViewById(R.id.txtMsgReport1F);
		btnCancelF=(Button)findViewById(R.id.btnCancelReportF);
		btnSendF=(Button)findViewById(R.id.btnSendReportF);
		txtMsgF=(TextView)findViewById(R.id.txtMsgDisF);
		btnSendDF=(Button)findViewById(R.id.btnSendDisF);
		txtTitleF=(TextView)findViewById(R.id.txtTitleF);
		btnPlayF=(TextView)findViewById(R.id.btnPlayF);
		btnOkF=(TextView)findViewById(R.id.btnOkF);
		btnShareFileF=(TextView)findViewById(R.id.btnShareFileF);
		btnShareFile=(TextView)findViewById(R.id.btnShareFile);
		
		//=========Ui Changes==========
		tv_no_downloadF.setBackgroundColor(common.toolBarSelectedColor());
		tv_yes_downloadF.setBackgroundColor(common.toolBarSelectedColor());
		btnSendDF.setBackgroundColor(common.toolBarSelectedColor());
		tvTitleDF.setBackgroundColor(common.toolBarSelectedColor());
		
		btnSendF.setBackgroundColor(common.toolBarSelectedColor());
		btnCancelF.setBackgroundColor(common.toolBarSelectedColor());
		txtTitleReportF.setBackgroundColor(common.toolBarSelectedColor());
		btnYesF.setBackgroundColor(common.toolBarSelectedColor());
		btnNoF.setBackgroundColor(common.toolBarSelectedColor());
		// Only this message takes the color as its text color; the other views take it as
		// background.
		txtMsgF.setTextColor(common.toolBarSelectedColor());
		btnPlayF.setBackgroundColor(common.toolBarSelectedColor());
		btnOkF.setBackgroundColor(common.toolBarSelectedColor());
		btnShareFileF.setBackgroundColor(common.toolBarSelectedColor());
		btnShareFile.setBackgroundColor(common.toolBarSelectedColor());
		//=========Ui Changes==========
		
		setClickFragmentptons();
		
	}

    /**
     * Volume keys drive the on-screen seek bar only while the sliding panel is expanded; otherwise
     * they, like every other key, go to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // panelState starts as null, so keys fall through to the default until a state has been
        // recorded.
        if (panelState == SlidingUpPanelLayout.PanelState.EXPANDED) {

            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                relativeVolume.setVisibility(View.VISIBLE);
                int volumnProgress = volume_seek_bar.getProgress();
                volume_seek_bar.setProgress(volumnProgress + 1);
                volume_seek_bar.updateThumb();
                // The hide runnable is built once and shared by both keys. The first press calls
                // start1, and later presses call restart1 with the same runnable.
                if (myRunnable_vol == null) {

                    // Hides the volume overlay again
                    myRunnable_vol = new Runnable() {
                        @Override
                        public void run() {
                            relativeVolume.setVisibility(View.GONE);
                        }
                    };


                    start1();

                } else {
                    restart1();
                }
                // Returning true consumes the key, so the default volume handling does not also
                // run.
                return true;

            }
            // Mirrors the volume-up branch with a step of minus one.
            if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                relativeVolume.setVisibility(View.VISIBLE);
                int volumnProgress = volume_seek_bar.getProgress();
                volume_seek_bar.setProgress(volumnProgress - 1);
                volume_seek_bar.updateThumb();
                if (myRunnable_vol == null) {

                    myRunnable_vol = new Runnable() {
                        @Override
                        public void run() {
                            relativeVolume.setVisibility(View.GONE);
                        }
                    };


                    start1();

                } else {
                    restart1();
                }
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
