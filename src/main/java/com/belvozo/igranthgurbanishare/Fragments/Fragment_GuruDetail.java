/*
 * Loads one bundled HTML asset page into a WebView and wraps it in a custom header, an options
 * panel, a play button and a language picker. onAttach stores the host activity. onCreateView
 * reads the "name", "Id" and "Guru" arguments, builds the preference, animation and Common helpers
 * from that activity, wires every listener and then calls SetData. SetData is the only method that
 * calls loadUrl. It picks the page from isGuru, id and the stored Punjabi/English preference, and
 * both language dialogs store a new preference and call it again to reload. onResume repaints the
 * header colours and hides HomeActivity's app bar, and the repeated casts mean the host must be a
 * HomeActivity.
 */
package com.belvozo.igranthgurbanishare.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Activities.PlayerBASSActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.util.Common;

public class Fragment_GuruDetail extends Fragment {


    private TextView tvHead,txtOk;
    private WebView WebView;
    private ImageView iv_Menu, iv_back,btnTranslate;
    private String name;
    /**
     * Indexes whichever pair of URL arrays isGuru selects; it stays 0 when no arguments are
     * supplied.
     */
    private int id;
    /**
     * Bundle.getBoolean returns false when the key is absent, so a missing "Guru" argument selects
     * the OtherEng/OtherPun pages.
     */
    private boolean isGuru = false;
    private LinearLayout DialogOptions, linearMsg;
    Common common;
    /**
     * Refreshed from Common on every onResume, not only once at creation.
     */
    int top_color, selected_color;
    private Animation bottomUp, bottomDown;

    RelativeLayout relativetop, relative;
    FloatingActionButton btnFplay;
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateView, so every later use
     * of it here sees a non-null activity.
     */
    FragmentActivity mactivity;
    private MyPreference myPref;
    /**
     * English pages for isGuru true, indexed by id; with 11 entries, valid ids are 0 to 10.
     */
    String[] GuruEng = {"file:///android_asset/Sikhism/English/guru_details/guru_details_guru_nanak_dev_ji.html",
            "file:///android_asset/Sikhism/English/guru_details/guru_details_guru_angad_dev_ji.html",
            "file:///android_asset/Sikhism/English/guru_details/guru_details_guru_amar_das_ji.html",
            "file:///android_asset/Sikhism/English/guru_details/guru_details_guru_ram_das_ji.html",
            "file:///android_asset/Sikhism/English/guru_details/guru_details_guru_arjan_dev_ji.html",
            "file:///android_asset/Sikhism/English/guru_details/guru_details_guru_hargobind_sahib_ji.html",
            "file:///android_asset/Sikhism/English/guru_details/guru_details_guru_har_rai_ji.html",
            "file:///android_asset/Sikhism/English/guru_details/guru_details_guru_harkrishan_sahib_ji.html",
            "file:///android_asset/Sikhism/English/guru_details/guru_details_guru_teg_bhadur_ji.html",
            "file:///android_asset/Sikhism/English/guru_details/guru_details_guru_gobind_singh_ji.html",
            "file:///android_asset/Sikhism/English/guru_details/guru_details_guru_granth_sahib_ji.html"};

    /**
     * Punjabi counterparts of GuruEng at the same index; SetData treats an empty entry as not
     * available and falls back to GuruEng with a toast.
     */
    String[] GuruPun = {"",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""};

    /**
     * Punjabi counterparts of OtherEng at the same index; empty entries fall back to English in
     * SetData.
     */
    String[] OtherPun = {"file:///android_asset/Sikhism/Punjabi/sikh_rehat_maryada/sikh_rehat_maryada.html",
            "",
            "",
            "",
            "",
            "",
            "",
            "",
            ""};

    /**
     * English pages for isGuru false; with 8 entries, any id outside 0 to 7 makes SetData throw
     * ArrayIndexOutOfBoundsException.
     */
    String[] OtherEng = {"file:///android_asset/Sikhism/English/sikh_rehat_maryada/sikh_rehat_maryada_english.html",
            "file:///android_asset/Sikhism/English/takhts/takhts.html",
            "file:///android_asset/Sikhism/English/panj_pyare/panj_pyare.html",
            "file:///android_asset/Sikhism/English/the_three_pillars/the_three_pillars.html",
            "file:///android_asset/Sikhism/English/panj_kakaar/panj_kakar.html",
            "file:///android_asset/Sikhism/English/char_sahibzade/char_sahibzade.html",
            "file:///android_asset/Sikhism/English/panj_banian/panj_banian.html",
            "file:///android_asset/Sikhism/English/sggs/sggs.html"};

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to anything that is not a
        // FragmentActivity.
        mactivity=(FragmentActivity)context;

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears whatever items the host placed in the options menu while this fragment is shown.
        menu.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.guru_detail, container, false);

        // Without arguments, name stays null and id and isGuru keep 0 and false, so the first
        // topic page in the current language is loaded.
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            name = bundle.getString("name");
            id = bundle.getInt("Id");
            isGuru = bundle.getBoolean("Guru");
            Log.e("gurudetail","name is== "+name);
            Log.e("gurudetail","Id is== "+id);
        }

        myPref=MyPreference.getInstance(mactivity);
        bottomUp = AnimationUtils.loadAnimation(mactivity, R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(mactivity, R.anim.bottom_down);

        tvHead = (TextView) view.findViewById(R.id.tvHead);
        tvHead.setText(name);
        WebView = (WebView) view.findViewById(R.id.WebView);
        DialogOptions = (LinearLayout) view.findViewById(R.id.DialogOptions);
        btnTranslate=(ImageView) view.findViewById(R.id.btnTranslate);
        iv_Menu = (ImageView) view.findViewById(R.id.iv_Menu);
        setHasOptionsMenu(false);
        // Wide viewport plus overview mode fits each page to the screen width, and pinch zoom
        // works without on-screen zoom buttons.
        WebView.getSettings().setJavaScriptEnabled(true);
        WebView.getSettings().setBuiltInZoomControls(true);
        WebView.getSettings().setDisplayZoomControls(false);
        // Transparent so the layout's own background shows behind the page content.
        WebView.setBackgroundColor(Color.TRANSPARENT);
        WebView.getSettings().setLoadWithOverviewMode(true);
        WebView.getSettings().setUseWideViewPort(true);
        common = new Common(mactivity);
        relative = (RelativeLayout) view.findViewById(R.id.relative);
        relativetop = (RelativeLayout) view.findViewById(R.id.relativetop);
        iv_back = (ImageView) view.findViewById(R.id.iv_back);
        iv_back.setVisibility(View.INVISIBLE);
        btnFplay = (FloatingActionButton) view.findViewById(R.id.float_play);
        btnFplay.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.buffered_color)));

        linearMsg = (LinearLayout) view.findViewById(R.id.linearMsg);
        txtOk = (TextView) view.findViewById(R.id.txtOk);

        // Lets the user dismiss the hint panel before the 5-second timer set in the play button
        // handler does.
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearMsg.startAnimation(bottomDown);
                linearMsg.setVisibility(View.GONE);
            }
        });


        // The root view must be focusable and focused to receive key events, or the Back handling
        // below would never run.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // With one back stack entry it returns false so the activity handles Back.
                // Otherwise it consumes both the down and up events but pops only on ACTION_UP, so
                // one press removes exactly one fragment.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    int count = ((HomeActivity) mactivity).getSupportFragmentManager().getBackStackEntryCount();
                    if (count == 1) {
                        return false;
                    } else {
                        if (event.getAction() == KeyEvent.ACTION_UP)
                            ((HomeActivity) mactivity).getSupportFragmentManager().popBackStack();
                        return true;
                    }
                }
                return false;
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) mactivity).getSupportFragmentManager().popBackStack();
            }
        });

        btnFplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Three cases. When something is playing, the full player screen opens. When
                // nothing is paused and no ExoPlayer exists, the hint panel slides up. In any
                // other state, HomeActivity's mini player is toggled.
                if (Constant.IS_PLAYING) {
                    startActivity(new Intent(mactivity, PlayerBASSActivity.class));
                } else if(!Constant.isPaused && RadiophonyService.exoPlayer == null){
                    linearMsg.startAnimation(bottomUp);
                    linearMsg.setVisibility(View.VISIBLE);
                    // After 5000 ms the panel is hidden; the visibility check skips the slide-down
                    // animation if OK already hid it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (linearMsg.getVisibility() == View.VISIBLE) {
                                linearMsg.startAnimation(bottomDown);
                                linearMsg.setVisibility(View.GONE);
                            }
                        }
                    }, 5000);
                }
                else {
                    if(((HomeActivity)mactivity).isPlayerVisible())
                        ((HomeActivity)mactivity).SetPlayerVisible(false);
                    else
                        ((HomeActivity) mactivity).SetPlayerVisible(true);
                }
            }
        });
        iv_Menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DialogOptions.getVisibility() == View.GONE) {
                    DialogOptions.setVisibility(View.VISIBLE);
                } else {
                    DialogOptions.setVisibility(View.GONE);
                }
            }
        });

        btnTranslate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               showDialog();
            }
        });

        // setOnClickListener replaces the listener registered above, so only this one runs: it
        // logs the back stack size and pops one entry.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("detail","Count of Back Stack is=="+
                        mactivity.getSupportFragmentManager().getBackStackEntryCount());
                ((HomeActivity) mactivity).getSupportFragmentManager().popBackStack();
            }
        });

        // Any touch on the page hides the options panel. Returning false passes the event on, so
        // the WebView still scrolls and zooms.
        WebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                DialogOptions.setVisibility(View.GONE);
                return false;
            }
        });

        SetData();
        return view;
    }

    private void SetData() {
        // In Punjabi mode the Punjabi entry is used when non-empty, otherwise the English one plus
        // a toast. For example, with isGuru false, id 0 loads OtherPun[0], but id 1 finds
        // OtherPun[1] empty and loads OtherEng[1] with the toast. In English mode the English
        // entry loads directly.
        if(myPref.showPun()) {
            if (isGuru) {
                if (GuruPun[id].length() > 0)
                    WebView.loadUrl(GuruPun[id]);
                else {
                    WebView.loadUrl(GuruEng[id]);
                    Toast.makeText(mactivity, "This page is not available in Punjabi language",
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                if (OtherPun[id].length() > 0)
                    WebView.loadUrl(OtherPun[id]);
                else {
                    WebView.loadUrl(OtherEng[id]);
                    Toast.makeText(mactivity, "This page is not available in Punjabi language",
                            Toast.LENGTH_SHORT).show();
                }
            }
        }
        else{
            if(isGuru)
                WebView.loadUrl(GuruEng[id]);
            else
                WebView.loadUrl(OtherEng[id]);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on each resume so the header and options panel always use the colours Common
        // currently returns.
        top_color = common.toolBarColor();
        selected_color = common.toolBarSelectedColor();
        relativetop.setBackgroundColor(top_color);
        DialogOptions.setBackgroundColor(selected_color);
        // The app bar is a static field on HomeActivity shared by all fragments; this fragment
        // draws its own header in relativetop instead.
        HomeActivity.appbarLayout.setVisibility(View.GONE);
    }

    /**
     * Turns the font-size dialog layout into a language picker. It hides the large and xlarge
     * buttons and relabels small as Punjabi and Medium as English.
     */
    private void showDialog() {
        final Dialog dialog = new Dialog(mactivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside do not close the dialog, so it closes only through a selection, Cancel
        // or the Back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.font_dialog);
        TextView tv = (TextView) dialog.findViewById(R.id.fonttext);
        RadioButton small = (RadioButton) dialog.findViewById(R.id.small);
        RadioButton Medium = (RadioButton) dialog.findViewById(R.id.Medium);
        RadioButton large = (RadioButton) dialog.findViewById(R.id.large);
        RadioButton xlarge = (RadioButton) dialog.findViewById(R.id.xlarge);
        tv.setText("Select Language");
        large.setVisibility(View.GONE);
        xlarge.setVisibility(View.GONE);
        small.setText("Punjabi");
        Medium.setText("English");

        TextView btncancel = (TextView) dialog.findViewById(R.id.txtCancel);
        // The current language is checked before the change listener is attached, so this initial
        // check does not trigger a reload.
        if(myPref.showPun())
            small.setChecked(true);
        else
            Medium.setChecked(true);

        RadioGroup myRadioGroup = (RadioGroup) dialog.findViewById(R.id.myRadioGroup);
        myRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup arg0, int id) {
                switch (id) {
                    case R.id.small:
                        small.setChecked(true);
                        dialog.dismiss();
                        myPref.setPun(true);
                        SetData();
                        break;
                    case R.id.Medium:
                        Medium.setChecked(true);
                        dialog.dismiss();
                        myPref.setPun(false);
                        SetData();
                        break;
                }
            }

        });

        // Cancel closes the dialog and leaves the preference and the loaded page unchanged.
        btncancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * A button-based picker with the same effect as showDialog: each button stores the language
     * choice, closes the dialog and reloads the page through SetData.
     */
    private void ShowLangDialog(){
        final Dialog dialog=new Dialog(mactivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.lang_dialog);
        Button btnPun=(Button) dialog.findViewById(R.id.btnPun);
        Button btnEng=(Button) dialog.findViewById(R.id.btnEng);

        btnPun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myPref.setPun(true);
                dialog.dismiss();
                SetData();
            }
        });

        btnEng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                myPref.setPun(false);
                SetData();
            }
        });

        dialog.show();
    }

}
