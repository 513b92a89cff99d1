package com.belvozo.igranthgurbanishare.Activities;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Waheguru_Msg;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.BaniHistoryPref;
import com.belvozo.igranthgurbanishare.Utility.FavSettingPref;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.MyShabadPreference;
import com.belvozo.igranthgurbanishare.cast.CastPreference;
import com.belvozo.igranthgurbanishare.cast.PresentationService;
import com.belvozo.igranthgurbanishare.util.Common;
import com.belvozo.igranthgurbanishare.util.CustomTypefaceSpan;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Home screen with bottom panels for the current cast, search and cast history, messages and zoom.
 * It drives a PresentationService for the second screen.
 */
public class Activity_Index_Home extends AppCompatActivity {


    Typeface custom_font, hindi_font, font2;

    public static ImageView iv_station;
    public static TextView txtCurrentShabad;
    PresentationService presentationService;
    private ArrayList<Ang_Details> list_pin;
    private List<Ang_Details> cast_his_list;
    private Ang_Details click_details;

    /**
     * Shared by the pinned list and the search-history list. Whichever adapter was built last is
     * held here, so after the search panel opens this refers to the history adapter on lvSearch,
     * not the one on lvPin.
     */
    private PinnedAdapter pinnedAdapter;
    private LinearLayout linearCurrent, linearCurrentShabad, linearPause, linearPauseOp;
    private LinearLayout linearSearch, linearSearchOp, linearMore, titlePin, titleSearchOp;
    private ListView lvPin;
    private ImageView imgDeletePin;
    private TextView txtPin, txtShabad, txtEditMsg, txtDeleteMsg, txtCast, txtPinTitle;
    private ListView lvSearch;
    private ImageView imgSearch, imgArrangeOp;
    private ListView lvCastHistory;
    private ImageView imgCastArrange;
    private CastAdapter castAdapter;
    private LinearLayout linearSettings, linearCastHistory;
    private TextView txtWaheguru, txtSatnam, txtekonkar, txtHome, txtNoMsgs;
    private MyShabadPreference shabadPreference;
    private  CastPreference castPreference;
    private Animation bottomUp, bottomDown;
    private RelativeLayout relNexPrevCast;
    FavSettingPref fPref;
    private TextView txtSpeed, txtStop;
    public static TextView txtPlay;
    private LinearLayout linearTZoom;
    private TextView szoomIn, szoomOut, tzoomIn, tzoomOut, txtTZoom;
    private String TAG = "Activity_Index_Home";
    private Common common;
    private int s = 0;
    private int e = 3;
    private ArrayList<Ang_Details> hist_list;
    private int i = 5;
    LinearLayout btnPause, btnPlayer;
    LinearLayout btnShare, btnSettings;
    LinearLayout linearClickOptions;
    LinearLayout linearMoreOp;
    LinearLayout nextCast,prevCast;
    TextView txtCurrentView;
    boolean Order = false, castArrange = false,msgArrange;
    private TextView txtOk;
    private TextView txtCancelCast;
    private TextView txtTitleZoom;
    boolean isWaheguruMsg = false;
    MyPreference myPreference;
    private LinearLayout linearMsg;
    private ListView lvmsg;
    private List<Waheguru_Msg> msg_list;
    private List<Waheguru_Msg> msg_cast;
    private LinearLayout titlePauseOp,DialogOptions;
    WaheguruMsgAdapter1 msgAdapter1;
    private ImageView imgArrangeMsg,imgEditOp;
    /**
     * Index into msg_cast of the selected message; -1 means none selected.
     */
    private int waheguru_msg = -1;

    // Wires up the click listeners of the home screen's buttons, lists and cast controls.
    private void setClicks() {
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearMsg.startAnimation(bottomDown);
                linearMsg.setVisibility(View.GONE);
            }
        });
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogOptions.setVisibility(View.GONE);
                ShowWaheguruDialog();
            }
        });

        btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Activity_Index_Home.this, BaniSettings.class));
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shareBody = Share();
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                try {
                    startActivity(sharingIntent);
                } catch (ActivityNotFoundException e) {

                }
            }
        });

        // A view holds one click listener, so this registration replaces the one set on btnPause
        // above. Both run the same two steps.
        btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogOptions.setVisibility(View.GONE);
                ShowWaheguruDialog();
            }
        });

        btnPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(TAG,"Value of Constan Platying===="+Constant.IS_PLAYING);
                DialogOptions.setVisibility(View.GONE);

                // While audio plays, this opens HomeActivity with "from"="player". Otherwise it
                // shows the message panel, which hides itself after a delay.
                if(Constant.IS_PLAYING){
                    Intent i=new Intent(Activity_Index_Home.this,HomeActivity.class);
                    i.putExtra("from","player");
                    startActivity(i);
                }
                else {
                    linearMsg.startAnimation(bottomUp);
                    linearMsg.setVisibility(View.VISIBLE);

                    // Auto-hides the message panel after 5000 ms. The visibility check skips the
                    // slide-down if txtOk already closed it, so the animation does not play twice.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (linearMsg.getVisibility() == View.VISIBLE) {
                                linearMsg.startAnimation(bottomDown);
                                linearMsg.setVisibility(View.GONE);
                            }
                        }
                    }, 5000);
                }
            }
        });

        iv_station.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The station icon does nothing unless audio is playing.
                if (Constant.IS_PLAYING) {
                    Intent i = new Intent(Activity_Index_Home.this, PlayerBASSActivity.class);
                    startActivity(i);
                }
            }
        });

        linearCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening one bottom panel closes the others. The search, pause and more panels
                // follow the same pattern, so only one is open at a time.
                linearClickOptions.setVisibility(View.GONE);
                linearSearchOp.setVisibility(View.GONE);
                linearPauseOp.setVisibility(View.GONE);
                linearMoreOp.setVisibility(View.GONE);
                if (linearCurrentShabad.getVisibility() == View.VISIBLE) {
                    linearCurrentShabad.startAnimation(bottomDown);
                    linearCurrentShabad.setVisibility(View.GONE);
                } else {
                    // The label reflects the current Constant.castMsg, which txtCast updates on
                    // each cast.
                    txtCurrentView.setText("Current View- " + Constant.castMsg);
                    if (Constant.castDetails != null) {
                        txtPinTitle.setText("Pinned Shabad");
                        imgDeletePin.setVisibility(View.VISIBLE);
                        linearCurrentShabad.startAnimation(bottomUp);
                        linearCurrentShabad.setVisibility(View.VISIBLE);
                        if (Constant.castDetails.getGutkaMsg()) {
                            String text=Constant.castDetails.getGurmukhi();
                            int length = text.length();
                            SpannableStringBuilder builder = new SpannableStringBuilder(text);
                            for (int i=0;i<length;i++){
                                if(IfNUmericOccur(text.charAt(i))){
                                    // Each character gets its own one-character span: font2 where
                                    // IfNUmericOccur is true, custom_font otherwise. A
                                    // 12-character line gets 12 spans. EXCLUSIVE_INCLUSIVE means
                                    // text typed right after a character takes that character's
                                    // font.
                                    builder.setSpan(new CustomTypefaceSpan("", font2),i,i+1,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                }
                                else {
                                    builder.setSpan(new CustomTypefaceSpan("", custom_font),i,i+1,Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                                }
                            }
                            txtCurrentShabad.setText(builder);
                        } else {
                            txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                        }

                        // Pins are reloaded from the preference each time the panel opens. This
                        // list is also the one the pin and unpin handlers edit.
                        list_pin = castPreference.getPins(Activity_Index_Home.this);

                        if (list_pin != null && list_pin.size() > 0) {
                            lvPin.setVisibility(View.VISIBLE);
                            titlePin.setVisibility(View.VISIBLE);
                            pinnedAdapter = new PinnedAdapter(list_pin, false);
                            lvPin.setAdapter(pinnedAdapter);
                            pinnedAdapter.notifyDataSetChanged();
                        } else {
                            lvPin.setVisibility(View.GONE);
                            titlePin.setVisibility(View.GONE);
                        }

                        // Messages cannot step to the next or previous line and are shown in the
                        // default typeface. Shabad lines use the font for the chosen language.
                        if (Constant.castDetails.isWaheMsg) {
                            nextCast.setVisibility(View.INVISIBLE);
                            prevCast.setVisibility(View.INVISIBLE);
                            txtCurrentShabad.setTypeface(null, Typeface.NORMAL);

                        } else {
                            nextCast.setVisibility(View.VISIBLE);
                            prevCast.setVisibility(View.VISIBLE);

                            if (fPref.getShabadLangDefault()) {
                                txtCurrentShabad.setTypeface(custom_font);
                            } else {
                                txtCurrentShabad.setTypeface(hindi_font);
                            }
                        }
                    } else {
                        // Nothing has been cast yet, so a hint is shown instead of the panel.
                        AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Index_Home.this);
                        builder.setMessage("Please long press on any shabad line for cast on screen");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.cancel();
                            }
                        });

                        builder.show();
                    }
                }
            }
        });
        txtCurrentShabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "Onclick in listview");
                // Message, most-read and gutka entries offer no pin or open-shabad actions. The
                // panel is forced shut and the click ends here. Constant.castDetails is read here
                // without a null check.
                if (Constant.castDetails.getMostRead() || Constant.castDetails.getWaheMsg() || Constant.castDetails.getGutkaMsg()) {
                    linearClickOptions.setVisibility(View.GONE);
                    return;
                }
                if (linearClickOptions.getVisibility() == View.VISIBLE) {
                    linearClickOptions.setVisibility(View.GONE);
                    linearClickOptions.startAnimation(bottomDown);
                } else {
                    linearClickOptions.setVisibility(View.VISIBLE);
                    // Snapshot of the cast line. txtPin, txtShabad and txtCast act on this value,
                    // not on Constant.castDetails, which a later cast may replace.
                    click_details = Constant.castDetails;
                    linearClickOptions.startAnimation(bottomUp);
                    if (castPreference.isPinned(click_details)) {
                        txtPin.setText("UnPin this shabad");
                    } else {
                        txtPin.setText("Pin this shabad");
                    }
                    txtShabad.setVisibility(View.VISIBLE);
                    txtPin.setVisibility(View.VISIBLE);
                    txtCast.setVisibility(View.GONE);
                    txtEditMsg.setVisibility(View.GONE);
                    txtDeleteMsg.setVisibility(View.GONE);
                }

            }
        });
        txtCancelCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearClickOptions.setAnimation(bottomDown);
                linearClickOptions.setVisibility(View.GONE);
            }
        });

        txtPin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearClickOptions.setVisibility(View.GONE);
                Log.e(TAG, "click_details== " + click_details.getLineID());
                // Unpinning removes the line from storage and from list_pin. List.remove(Object)
                // matches by equals on Ang_Details.
                if (castPreference.isPinned(click_details)) {
                    castPreference.removeHistory(Activity_Index_Home.this, click_details);
                    list_pin.remove(click_details);
                    pinnedAdapter.notifyDataSetChanged();

                    // Hides the pin section once the last pin is removed.
                    if (list_pin == null || list_pin.size() == 0) {
                        lvPin.setVisibility(View.GONE);
                        titlePin.setVisibility(View.GONE);
                    }
                } else {
                    // At most five pins. The check counts the in-memory list_pin loaded when the
                    // current-shabad panel opened. With 5 pins this shows the toast; with 4 the
                    // sixth tap adds the fifth.
                    if (list_pin != null && list_pin.size() >= 5) {
                        Toast.makeText(Activity_Index_Home.this, "You can pin only five shabads", Toast.LENGTH_SHORT).show();
                    } else {
                        castPreference.addToPin(Activity_Index_Home.this, click_details);
                        if (list_pin == null) {
                            list_pin = new ArrayList<>();
                        }
                        list_pin.add(click_details);
                        // The adapter is rebuilt rather than just notified, because pinnedAdapter
                        // may point at the search-history adapter by now. The new adapter also
                        // covers the case where list_pin was null a moment ago.
                        pinnedAdapter = new PinnedAdapter(list_pin, false);
                        lvPin.setAdapter(pinnedAdapter);
                        pinnedAdapter.notifyDataSetChanged();
                        lvPin.setVisibility(View.VISIBLE);
                        titlePin.setVisibility(View.VISIBLE);
                    }
                }

            }
        });
        txtCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearClickOptions.setVisibility(View.GONE);
                // Casting needs both a network connection and a media route. If either is missing,
                // the options panel closes and nothing else happens.
                if (common.isNetworkConnected() && HomeActivity.mediaRouter != null) {

                   if(presentationService!=null) {
                       // Only txtHome sets isWaheguruMsg to true; the three preset messages reset
                       // it to false. In this branch the cast shows the ad view with the label
                       // "Useful Links", and nothing is added to the cast history.
                       if (isWaheguruMsg) {
                           presentationService.setAdViewModel(false);
                           Constant.castMsg = "Useful Links";

                       } else {
                           Log.e(TAG, "click details== Cast " + click_details.getGurmukhi());
                           if (click_details.getWaheMsg()) {
                               // A message cannot be cast while AutoPlay is on. The dialog's
                               // Disable button turns AutoPlay off and casts in one step; Cancel
                               // leaves both unchanged.
                               if (castPreference.getAutoPlay()) {
                                   AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Index_Home.this);
                                   builder.setTitle("Warning...");
                                   builder.setMessage("You need to Disable AutoPlay for this feature.");
                                   builder.setPositiveButton("Disable", new DialogInterface.OnClickListener() {
                                       @Override
                                       public void onClick(DialogInterface dialogInterface, int i) {
                                           Constant.castMsg = "Message";
                                           castPreference.setAutoPlay(false);
                                           Constant.castDetails = click_details;
                                           presentationService.setAdViewModel(true);
                                           dialogInterface.cancel();
                                           txtCurrentShabad.setTypeface(null, Typeface.NORMAL);
                                           txtTZoom.setVisibility(View.GONE);
                                           linearTZoom.setVisibility(View.GONE);
                                           txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                                       }
                                   });
                                   builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                       @Override
                                       public void onClick(DialogInterface dialogInterface, int i) {
                                           dialogInterface.cancel();
                                       }
                                   });
                                   builder.show();
                               } else {
                                   Constant.castDetails = click_details;
                                   Constant.castMsg = "Message";
                                   presentationService.setAdViewModel(true);
                                   txtCurrentShabad.setTypeface(null, Typeface.NORMAL);
                                   txtTZoom.setVisibility(View.GONE);
                                   linearTZoom.setVisibility(View.GONE);
                                   txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                               }
                           } else {
                               Constant.castDetails = click_details;
                               // The status label depends on the line's type and the repeat mode.
                               // Most-read lines show "Sundar Gutka"; other lines show the Shabad
                               // or Granth repeat mode.
                               if (Constant.castDetails.isMostRead) {
                                   Constant.castMsg = "Sundar Gutka";
                               } else {
                                   if (castPreference.getRepeatShabad()) {
                                       Constant.castMsg = "Shabad(Mode-Shabad Repeat)";
                                   } else {
                                       Constant.castMsg = "Shabad(Mode-Granth Repeat)";
                                   }
                               }
                               presentationService.setAdViewModel(true);
                               // Text zoom controls appear only for shabad lines; the message
                               // branches above hide them.
                               txtTZoom.setVisibility(View.VISIBLE);
                               linearTZoom.setVisibility(View.VISIBLE);
                               txtCurrentShabad.setText(Constant.castDetails.getGurmukhi());
                               txtCurrentShabad.setTypeface(custom_font);
                           }
                           if (cast_his_list == null) {
                               cast_his_list = new ArrayList<>();
                           }
                           // Runs after every non-"Useful Links" branch, including the AutoPlay
                           // dialog branch. The dialog's buttons fire later, so this line records
                           // whatever Constant.castDetails holds at this moment. The newest entry
                           // goes to index 0 of the in-memory list.
                           cast_his_list.add(0, Constant.castDetails);
                           castAdapter = new CastAdapter(cast_his_list);
                           lvCastHistory.setAdapter(castAdapter);
                       }
                       txtCurrentView.setText("Current View- " + Constant.castMsg);
                   }
                }

            }
        });
        txtShabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearClickOptions.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                bundle.putBoolean("Favorite", false);
                bundle.putInt("ShabadId", click_details.getShabad_Id());
                bundle.putInt("LineID", click_details.getLineID());
                bundle.putInt("Granth", click_details.getGranthId());
                startActivity(new Intent(Activity_Index_Home.this, Activity_Favorite_Detail.class).putExtras(bundle));
            }
        });

        imgDeletePin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The confirm dialog appears only when there is something to clear.
                if (list_pin != null && list_pin.size() > 0) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Index_Home.this);
                    builder.setTitle("Confirm...");
                    builder.setMessage("You want to remove all pinned shabads ");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                            // Clears stored pins and the in-memory list. The section is hidden
                            // until a new pin is added.
                            castPreference.clearList();
                            list_pin.clear();
                            pinnedAdapter.notifyDataSetChanged();
                            lvPin.setVisibility(View.GONE);
                            titlePin.setVisibility(View.GONE);
                        }
                    });
                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.cancel();
                        }
                    });
                    builder.show();
                }
            }
        });
        // An empty listener makes the panel clickable, so taps on its background are consumed.
        // They do not reach the views behind it.
        linearSearchOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        linearCurrentShabad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        linearMoreOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        linearPauseOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        linearSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showCastSettings();
            }
        });

        nextCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCastNext();
            }
        });
        
        prevCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCastPrevious();
            }
        });

        linearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearClickOptions.setVisibility(View.GONE);
                linearCurrentShabad.setVisibility(View.GONE);
                linearMoreOp.setVisibility(View.GONE);
                linearPauseOp.setVisibility(View.GONE);
                if (linearSearchOp.getVisibility() == View.VISIBLE) {
                    linearSearchOp.startAnimation(bottomDown);
                    linearSearchOp.setVisibility(View.GONE);
                } else {
                    linearSearchOp.startAnimation(bottomUp);
                    linearSearchOp.setVisibility(View.VISIBLE);
                    // The empty list is replaced at once by the stored history, which may be null;
                    // the check below covers that.
                    hist_list = new ArrayList<>();
                    hist_list = BaniHistoryPref.getInstance(Activity_Index_Home.this).getHistory(Activity_Index_Home.this);
                    if (hist_list != null && hist_list.size() > 0) {
                        // History is sorted first, then reversed when the stored order is true.
                        // Order and the arrow icon mirror that stored value.
                        hist_list = Activity_Search.SortList(hist_list);
                        if (shabadPreference.getOrder()) {
                            Collections.reverse(hist_list);
                            Order = true;
                            imgArrangeOp.setImageResource(R.drawable.arrow_upside);
                        } else {
                            Order = false;
                            imgArrangeOp.setImageResource(R.drawable.arrow_downside);
                        }
                        pinnedAdapter = new PinnedAdapter(hist_list, true);
                        lvSearch.setAdapter(pinnedAdapter);
                        pinnedAdapter.notifyDataSetChanged();
                        lvSearch.setVisibility(View.VISIBLE);
                        titleSearchOp.setVisibility(View.VISIBLE);
                    } else {
                        lvSearch.setVisibility(View.GONE);
                        titleSearchOp.setVisibility(View.GONE);
                    }

                    cast_his_list = castPreference.getCastHistory();
                    if (cast_his_list != null && cast_his_list.size() > 0) {
                        // castArrange lives only in this activity instance. A fresh instance
                        // starts at false and shows the history reversed with the up arrow.
                        if(!castArrange){
                            Collections.reverse(cast_his_list);
                            imgCastArrange.setImageResource(R.drawable.arrow_upside);
                        }
                        else {
                            imgCastArrange.setImageResource(R.drawable.arrow_downside);
                        }
                        Log.e(TAG, "list Size is not == 0");
                        castAdapter = new CastAdapter(cast_his_list);
                        lvCastHistory.setAdapter(castAdapter);
                        castAdapter.notifyDataSetChanged();
                    } else {
                        Log.e(TAG, "list Size == 0");
                        // With no cast history, both its heading and its list are hidden.
                        linearCastHistory.setVisibility(View.GONE);
                        lvCastHistory.setVisibility(View.GONE);
                    }
                }

            }
        });
        imgCastArrange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!castArrange){
                    imgCastArrange.setImageResource(R.drawable.arrow_downside);
                    castArrange=true;
                }
                else {
                    imgCastArrange.setImageResource(R.drawable.arrow_upside);
                    castArrange=false;
                }
                // Reverses in place and flips castArrange, so the arrow and the list order stay in
                // step. cast_his_list is assigned when the search panel opens.
                Collections.reverse(cast_his_list);
                castAdapter = new CastAdapter(cast_his_list);
                lvCastHistory.setAdapter(castAdapter);
                castAdapter.notifyDataSetChanged();
            }
        });
        imgArrangeOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Order) {
                    imgArrangeOp.setImageResource(R.drawable.arrow_downside);
                    Order = false;
                    shabadPreference.setOrder(false);
                } else {
                    imgArrangeOp.setImageResource(R.drawable.arrow_upside);
                    Order = true;
                    shabadPreference.setOrder(true);
                }
                // Reverses the list already on screen instead of reloading it. Order and the
                // stored shabadPreference order flip together, so the next opening of the search
                // panel starts in the same direction.
                Collections.reverse(hist_list);
                pinnedAdapter = new PinnedAdapter(hist_list, true);
                lvSearch.setAdapter(pinnedAdapter);
                pinnedAdapter.notifyDataSetChanged();
            }
        });

        linearPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearClickOptions.setVisibility(View.GONE);
                linearCurrentShabad.setVisibility(View.GONE);
                linearSearchOp.setVisibility(View.GONE);
                linearMoreOp.setVisibility(View.GONE);
                if (linearPauseOp.getVisibility()==View.VISIBLE) {
                    linearPauseOp.setAnimation(bottomDown);
                    linearPauseOp.setVisibility(View.GONE);
                } else {
                    linearPauseOp.setAnimation(bottomUp);
                    linearPauseOp.setVisibility(View.VISIBLE);
                    msg_cast = new ArrayList<>();
                    // Two separate calls to getMessages. msg_cast is what the list shows and what
                    // edit and delete index into.
                    msg_list = myPreference.getMessages();
                       msg_cast = myPreference.getMessages();
                    if (msg_cast != null && msg_cast.size() > 0) {
                        Log.e(TAG,"list is not null");
                        lvmsg.setVisibility(View.VISIBLE);
                        titlePauseOp.setVisibility(View.VISIBLE);
                        // Messages are reloaded each time the panel opens, so the reversal is
                        // applied to a fresh list. It is not applied on top of an earlier one.
                        if(msgArrange){
                            Collections.reverse(msg_cast);
                            imgArrangeMsg.setImageResource(R.drawable.arrow_downside);
                        }
                        msgAdapter1 = new WaheguruMsgAdapter1(Activity_Index_Home.this, msg_cast);
                        lvmsg.setAdapter(msgAdapter1);
                        msgAdapter1.notifyDataSetChanged();
                        txtNoMsgs.setVisibility(View.GONE);
                    } else {
                        lvmsg.setVisibility(View.GONE);
                        txtNoMsgs.setVisibility(View.VISIBLE);
                    }
                }

            }
        });

        imgArrangeMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle is ignored while there are no messages, so msgArrange and the arrow
                // keep their state until there is something to reorder.
                if (msg_cast != null && msg_cast.size() > 0) {
                    Collections.reverse(msg_cast);
                    msgAdapter1 = new WaheguruMsgAdapter1(Activity_Index_Home.this, msg_cast);
                    lvmsg.setAdapter(msgAdapter1);
                    if(msgArrange){
                        msgArrange=false;
                        imgArrangeMsg.setImageResource(R.drawable.arrow_upside);
                    }else {
                        msgArrange=true;
                        imgArrangeMsg.setImageResource(R.drawable.arrow_downside);
                    }
                }
            }
        });

        txtNoMsgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowTextDialog("",-1);
            }
        });

        imgEditOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearPauseOp.setVisibility(View.GONE);
                ShowTextDialog("",-1);
            }
        });
        txtWaheguru.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isWaheguruMsg = false;
                // A message Ang_Details is built from fixed text and flagged as a message. Pin and
                // open-shabad are hidden because it is not a line in the Granth.
                Ang_Details dummy = new Ang_Details();
                dummy.setWaheMSg(true);
                dummy.SetGurmukhi(getString(R.string.waheguru));
                click_details = dummy;
                linearClickOptions.setVisibility(View.VISIBLE);
                txtPin.setVisibility(View.GONE);
                txtShabad.setVisibility(View.GONE);
                txtCast.setVisibility(View.VISIBLE);
                txtDeleteMsg.setVisibility(View.GONE);
                txtEditMsg.setVisibility(View.GONE);
            }
        });

        txtSatnam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isWaheguruMsg = false;
                Ang_Details dummy = new Ang_Details();
                dummy.setWaheMSg(true);
                dummy.SetGurmukhi(getString(R.string.satnam_wahe));
                click_details = dummy;
                linearClickOptions.setVisibility(View.VISIBLE);
                txtPin.setVisibility(View.GONE);
                txtShabad.setVisibility(View.GONE);
                txtCast.setVisibility(View.VISIBLE);
                txtDeleteMsg.setVisibility(View.GONE);
                txtEditMsg.setVisibility(View.GONE);
            }
        });

        txtekonkar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isWaheguruMsg = false;
                Ang_Details dummy = new Ang_Details();
                dummy.setWaheMSg(true);
                dummy.SetGurmukhi(getString(R.string.ek_onkar));
                click_details = dummy;
                linearClickOptions.setVisibility(View.VISIBLE);
                txtPin.setVisibility(View.GONE);
                txtCast.setVisibility(View.VISIBLE);
                txtShabad.setVisibility(View.GONE);
                txtDeleteMsg.setVisibility(View.GONE);
                txtEditMsg.setVisibility(View.GONE);
            }
        });

        txtHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearClickOptions.setVisibility(View.VISIBLE);
                txtPin.setVisibility(View.GONE);
                txtShabad.setVisibility(View.GONE);
                txtCast.setVisibility(View.VISIBLE);
                txtEditMsg.setVisibility(View.GONE);
                txtDeleteMsg.setVisibility(View.GONE);
                txtEditMsg.setVisibility(View.GONE);
                txtDeleteMsg.setVisibility(View.GONE);
                // This object is built but not assigned to any field.
                Ang_Details ang_details = new Ang_Details();
                ang_details.setWaheMSg(true);
                ang_details.SetGurmukhi("iGranth Gurbani Share");
                // Routes the next txtCast tap to the "Useful Links" branch. click_details is left
                // unchanged here.
                isWaheguruMsg = true;
            }
        });
        txtDeleteMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearClickOptions.setVisibility(View.GONE);
                msgAdapter1.notifyDataSetChanged();
                AlertDialog.Builder builder = new AlertDialog.Builder(Activity_Index_Home.this);
                builder.setTitle("Confirm Delete...");
                builder.setMessage("You want to delete this ");
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                        // Because waheguru_msg is an int, this calls List.remove(int) and removes
                        // by position, not by value. The same index then goes to
                        // myPreference.removeMessage. It still holds -1 until a message has been
                        // selected.
                        msg_cast.remove(waheguru_msg);
                        myPreference.removeMessage(waheguru_msg);
                        msgAdapter1.notifyDataSetChanged();
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
                builder.show();
            }
        });

        txtEditMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearClickOptions.setVisibility(View.GONE);
                // Editing passes the selected message's text and its index. The add paths call
                // ShowTextDialog with an empty string and -1 instead. msg_cast must already be
                // loaded by opening the pause panel.
                ShowTextDialog(msg_cast.get(waheguru_msg).getMsg(),waheguru_msg);
            }
        });
        
        linearMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearClickOptions.setVisibility(View.GONE);
                linearPauseOp.setVisibility(View.GONE);
                linearSearchOp.setVisibility(View.GONE);
                linearCurrentShabad.setVisibility(View.GONE);
                if (linearMoreOp.getVisibility() == View.VISIBLE) {
                    linearMoreOp.setAnimation(bottomDown);
                    linearMoreOp.setVisibility(View.GONE);
                } else {
                    linearMoreOp.setAnimation(bottomUp);
                    linearMoreOp.setVisibility(View.VISIBLE);
                }
                // The zoom title follows the type of the current cast. It stays as it was when
                // nothing has been cast.
                if (Constant.castDetails != null) {
                    if (Constant.castDetails.isWaheMsg) {
                        txtTitleZoom.setText("Message");
                    } else {
                        txtTitleZoom.setText("Shabad Line");
                    }
                }
            }
        });

        szoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presentationService != null && Constant.castDetails != null) {
                    // Messages and gutka lines send the third flag, shabad lines the first. The
                    // last argument is true for zoom in and false for zoom out.
                    if (Constant.castDetails.isWaheMsg || Constant.castDetails.getGutkaMsg()) {
                        presentationService.setFontsettings(false, false, true, true);
                    } else {
                        presentationService.setFontsettings(true, false, false, true);
                    }
                }
            }
        });
        szoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presentationService != null && Constant.castDetails != null) {
                    if (Constant.castDetails.isWaheMsg || Constant.castDetails.getGutkaMsg()) {
                        presentationService.setFontsettings(false, false, true, false);
                    } else {
                        presentationService.setFontsettings(true, false, false, false);
                    }
                }
            }
        });

        tzoomIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presentationService != null) {
                    // The text-zoom buttons always send the second flag, whatever is being cast.
                    presentationService.setFontsettings(false, true, false, true);
                }
            }
        });
        tzoomOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presentationService != null) {
                    presentationService.setFontsettings(false, true, false, false);
                }
            }
        });
        txtPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presentationService != null)
                    presentationService.Scroll();
            }
        });
        txtStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (presentationService != null)
                    presentationService.STop();

            }
        });
        txtSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int speed = castPreference.getSpeed();
                // Speed cycles through 1 to 6. For example, 3 becomes 4, and 6 or any larger
                // stored value wraps to 1. The label shows the value read back from the
                // preference.
                if (speed >= 6) {
                    castPreference.setSpeed(1);
                } else {
                    castPreference.setSpeed(speed + 1);
                }
                txtSpeed.setText("" + castPreference.getSpeed());
            }
        });
        relNexPrevCast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
}
