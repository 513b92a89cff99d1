package com.belvozo.igranthgurbanishare.Activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Path_List;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.util.Common;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

/**
 * Screen for the user's shabad list. It offers a navigation dialog, a go-to-page dialog, a share
 * text and the mini player state.
 */
public class Activity_Index_ShabdList extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    public static ImageView iv_playpause, iv_station;
    public static TextView tv_station_name, tv_title;
    Common common;
    private Dialog entryDialog;
    private LinearLayout linearSearch;
    int top_color;
    int keyDown = 1;
    String TAG = "Activity_PAthList";
    int sel_pos = 0;
    private int s = 0;
    private int e = 3;
    private int i = 5;

    /**
     * Builds and shows the full-width navigation dialog. Every tile gets the same button shape
     * from common, and the header gets top_color. ShowCross false hides the close icon.
     */
    private void ShowEntryDialog(boolean ShowCross) {
        // Reset for each new dialog so that its first back press cancels it again.
        keyDown = 1;
        Log.e("", "Showing Entry Dialog");

        entryDialog = new Dialog(this);
        entryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        entryDialog.setCanceledOnTouchOutside(false);
        // With setCancelable(false) the dialog ignores back itself, so the key listener below has
        // to call cancel() for back to close it.
        entryDialog.setCancelable(false);
        entryDialog.setContentView(R.layout.entrydialog);
        TextView txtGurmukhi = (TextView) entryDialog.findViewById(R.id.txtGurmukhi);
        TextView txtPage = (TextView) entryDialog.findViewById(R.id.txtPage);
        CheckBox checkDont = (CheckBox) entryDialog.findViewById(R.id.checkDont);
        ImageView btnClose = (ImageView) entryDialog.findViewById(R.id.btnClose);
        if (!ShowCross)
            btnClose.setVisibility(View.GONE);
        LinearLayout linearSearch = (LinearLayout) entryDialog.findViewById(R.id.linearSearch);
        LinearLayout linearFav = (LinearLayout) entryDialog.findViewById(R.id.linearFav);
        LinearLayout linearBk = (LinearLayout) entryDialog.findViewById(R.id.linearBookmark);
        LinearLayout linearSggs = (LinearLayout) entryDialog.findViewById(R.id.linearSggs);
        LinearLayout linearCont = (LinearLayout) entryDialog.findViewById(R.id.linearCont);
        LinearLayout linearHukama = (LinearLayout) entryDialog.findViewById(R.id.linearHukamnama);
        LinearLayout linearOther = (LinearLayout) entryDialog.findViewById(R.id.linearOther);
        LinearLayout linearBani = (LinearLayout) entryDialog.findViewById(R.id.linearBani);
        LinearLayout linearShabadList = (LinearLayout) entryDialog.findViewById(R.id.linearShabadList);
        linearSearch.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearFav.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearBk.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearSggs.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearBani.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearCont.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearHukama.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearOther.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearShabadList.setBackground(getResources().getDrawable(common.getButtonShape()));
        LinearLayout linearTop = (LinearLayout) entryDialog.findViewById(R.id.linearTop);
        linearTop.setBackgroundColor(top_color);

        txtGurmukhi.setText("My Shabad List");
        txtPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowGotoDialog();
            }
        });
        linearSggs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(Activity_Index_ShabdList.this, Activity_Guru_Granth.class);
                startActivity(i1);
                entryDialog.dismiss();
            }
        });
        linearFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.dismiss();
                Intent i = new Intent(Activity_Index_ShabdList.this, Activity_BaniFavorite.class);
                startActivity(i);
            }
        });
        linearBk.setOnClickListener(new View.OnClickListener() {
            @Override

            public void onClick(View v) {
                entryDialog.dismiss();
                Intent i1 = new Intent(Activity_Index_ShabdList.this, Activity_bookmark.class);
                startActivity(i1);

            }
        });
        linearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.dismiss();
                Intent i1 = new Intent(Activity_Index_ShabdList.this, Activity_Search.class);
                startActivity(i1);
            }
        });
        linearShabadList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.dismiss();
                Intent i1 = new Intent(Activity_Index_ShabdList.this, Activity_PathList.class);
                i1.putExtra("myList", true);
                startActivity(i1);
            }
        });
        linearOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent i1 = new Intent(Activity_Index_ShabdList.this, Activity_Index_Home.class);
                startActivity(i1);
            }
        });
        linearHukama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.dismiss();
                Intent i = new Intent(Activity_Index_ShabdList.this, Activity_BaniHistory.class);
                i.putExtra("Hukamnama", true);
                startActivity(i);
            }
        });

        entryDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                // Only the first back press cancels the dialog; every key is consumed
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // onKey is called for both the down and the up event of one press. The counter
                    // makes cancel() run once per dialog, and ShowEntryDialog resets it to 1 for
                    // each new dialog.
                    if (keyDown == 1) {
                        keyDown++;
                        Log.e(TAG, "clicking on back");
                        entryDialog.cancel();
                    }
                }
                return true;
            }
        });
        linearBani.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                entryDialog.dismiss();
                Intent i = new Intent(Activity_Index_ShabdList.this, Path_List.class);
                startActivity(i);
            }
        });
        linearCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryDialog.dismiss();
            }
        });
        checkDont.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                // Checking the box turns the entry dialog off in preferences, and unchecking it
                // turns it back on. The value is written on every change, not when the dialog
                // closes.
                if (isChecked) {
                    MyPreference.getInstance(Activity_Index_ShabdList.this).SetShowEntry(false);
                } else {
                    MyPreference.getInstance(Activity_Index_ShabdList.this).SetShowEntry(true);
                }
            }
        });

        entryDialog.show();

        // Dim and width are applied only after show(). copyFrom takes the window's current
        // attributes, including the dim amount and flag just set, so setAttributes changes only
        // width and height. Building lp before setting the dim would reset it.
        entryDialog.getWindow().setDimAmount(MyPreference.getInstance(this).getBlurRange());
        entryDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(entryDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        entryDialog.getWindow().setAttributes(lp);
    }

    /**
     * Builds the go-to-page dialog. The spinner lists Constant.granths, and the button checks the
     * typed page against the limit for the selected entry before it opens the reader.
     */
    private void ShowGotoDialog() {
        Button btnGoto, btnGo;
        EditText edtGoto;
        Dialog myDialog = new Dialog(this);
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.setContentView(R.layout.goto_dialog);
        edtGoto = (EditText) myDialog.findViewById(R.id.editGoto);
        btnGoto = (Button) myDialog.findViewById(R.id.btnGoto);
        TextView txtPage = (TextView) myDialog.findViewById(R.id.txtPage);
        btnGo = (Button) myDialog.findViewById(R.id.btnGo);
        CheckBox checkHukamnama = (CheckBox) myDialog.findViewById(R.id.checkHukamnama);
        // Each new dialog starts with the Hukamnama box unchecked, so the page is sent as typed
        // unless the user checks it.
        checkHukamnama.setChecked(false);
        View View = (View) myDialog.findViewById(R.id.view);
        View.setVisibility(View.GONE);
        LinearLayout linearPage = (LinearLayout) myDialog.findViewById(R.id.linearPage);
        linearPage.setVisibility(View.GONE);

        final TextView txtRange = (TextView) myDialog.findViewById(R.id.txtRange);

        final LinearLayout linearHukanaama = (LinearLayout) myDialog.findViewById(R.id.linearHukanaama);
        final Spinner spinGranth = (Spinner) myDialog.findViewById(R.id.spinGranth);
        String[] arraySpinner1 = Constant.granths;
        ArrayAdapter ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, arraySpinner1);
        ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinGranth.setAdapter(ad);
        btnGoto.setBackgroundColor(top_color);
        spinGranth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner positions 0 to 4 map to Constant.Range1 to Range5 in that order. Only
                // position 0 shows the Hukamnama option, and only the position 0 branch of btnGoto
                // reads that checkbox.
                if (position == 0) {
                    txtRange.setText(Constant.Range1);
                    linearHukanaama.setVisibility(View.VISIBLE);
                    // sel_pos is a field, not a local, so it keeps its value between openings of
                    // this dialog until the spinner reports a selection.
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


        btnGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The text is parsed with Integer.valueOf in every branch, so it has to be a
                // decimal int. The length checks only rule out empty input, and only an upper
                // bound is checked for each choice.
                String str = edtGoto.getText().toString();
                // sel_pos picks the maximum page and the Granth extra: 0 allows up to 1430 with no
                // Granth extra, 1 up to 2820 with Granth 2, 2 up to 42 with Granth 3, 3 up to 1
                // with Granth 4, and 4 up to 5 with Granth 5.
                if (sel_pos == 0) {
                    if (edtGoto.getText().length() <= 0) {
                        Toast.makeText(Activity_Index_ShabdList.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    } else {
                        if (Integer.valueOf(str) > 1430) {
                            Toast.makeText(Activity_Index_ShabdList.this, "Please enter Page no within 1430", Toast.LENGTH_SHORT).show();

                        } else {
                            myDialog.dismiss();


                            if (checkHukamnama.isChecked()) {
                                // Hukamnama opens on an even page
                                int pos = Integer.valueOf(str);
                                // An odd page moves to the next even one, e.g. 7 becomes 8 and
                                // 1429 becomes 1430. An even page such as 1430 is kept.
                                if (pos % 2 == 0) {
                                    Log.e("TAG", "Page is even");
                                } else {
                                    Log.e("TAG", "Page is odd");
                                    pos = pos + 1;
                                }

                                Bundle b = new Bundle();
                                // This key is "pageNo", while Activity_Guru_Granth is given
                                // "PageNo". Extra keys are case-sensitive, so each one must match
                                // what its target reads.
                                b.putInt("pageNo", pos);
                                b.putBoolean("Hukamnama", true);
                                Intent i1 = new Intent(Activity_Index_ShabdList.this, Activity_Favorite_Detail.class);
                                i1.putExtras(b);
                                startActivity(i1);
                            } else {
                                Intent i1 = new Intent(Activity_Index_ShabdList.this, Activity_Guru_Granth.class);
                                i1.putExtra("PageNo", Integer.valueOf(str));
                                startActivity(i1);
                            }

                        }
                    }

                } else if (sel_pos == 1) {
                    if (edtGoto.getText().length() <= 0) {
                        Toast.makeText(Activity_Index_ShabdList.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    } else {
                        if (Integer.valueOf(str) > 2820) {
                            Toast.makeText(Activity_Index_ShabdList.this, "Please enter Page no within 2820", Toast.LENGTH_SHORT).show();

                        } else {
                            Bundle b = new Bundle();
                            b.putInt("Granth", 2);
                            b.putInt("PageNo", Integer.valueOf(str));
                            startActivity(new Intent(Activity_Index_ShabdList.this, Activity_Guru_Granth.class).putExtras(b));
                        }

                    }
                } else if (sel_pos == 2) {
                    if (edtGoto.getText().length() <= 0) {
                        Toast.makeText(Activity_Index_ShabdList.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    } else {
                        if (Integer.valueOf(str) > 42) {
                            Toast.makeText(Activity_Index_ShabdList.this, "Please enter Page no within 42", Toast.LENGTH_SHORT).show();

                        } else {
                            Bundle b = new Bundle();
                            b.putInt("Granth", 3);
                            b.putInt("PageNo", Integer.valueOf(str));
                            startActivity(new Intent(Activity_Index_ShabdList.this, Activity_Guru_Granth.class).putExtras(b));
                        }
                    }
                } else if (sel_pos == 3) {
                    if (edtGoto.getText().length() <= 0) {
                        Toast.makeText(Activity_Index_ShabdList.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    } else {
                        if (Integer.valueOf(str) > 1) {
                            Toast.makeText(Activity_Index_ShabdList.this, "Please enter Page no within 1", Toast.LENGTH_SHORT).show();

                        } else {
                            Bundle b = new Bundle();
                            b.putInt("Granth", 4);
                            b.putInt("PageNo", Integer.valueOf(str));
                            startActivity(new Intent(Activity_Index_ShabdList.this, Activity_Guru_Granth.class).putExtras(b));
                        }
                    }
                } else if (sel_pos == 4) {
                    if (edtGoto.getText().length() <= 0) {
                        Toast.makeText(Activity_Index_ShabdList.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    } else {
                        if (Integer.valueOf(str) > 5) {
                            Toast.makeText(Activity_Index_ShabdList.this, "Please enter Page no within 5", Toast.LENGTH_SHORT).show();

                        } else {
                            Bundle b = new Bundle();
                            b.putInt("Granth", 5);
                            b.putInt("PageNo", Integer.valueOf(str));
                            startActivity(new Intent(Activity_Index_ShabdList.this, Activity_Guru_Granth.class).putExtras(b));
                        }
                    }
                }
            }
        });

        myDialog.show();
        // The same order as in ShowEntryDialog: dim first, then copy the attributes so that only
        // width and height change.
        myDialog.getWindow().setDimAmount(MyPreference.getInstance(this).getBlurRange());
        myDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(myDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        myDialog.getWindow().setAttributes(lp);
    }

    private String Share() {
        // Html.fromHtml returns a Spanned. String concatenation uses its toString(), so the result
        // is plain text and the bold markup is not kept. The store link is built from the running
        // package name.
        return "This app includes \n Live Radios,Gurbani Podcasts, Nitnem Banis,Shri Guru Granth Sahib ji with translation in Preffred language and many more features.\n" + "\n" +
                "This Shabad is Shared via:" + "\n" + Html.fromHtml("<b>" + getResources().getString(R.string.app_name) + "</b") + "\n"
                + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();


    }

    /**
     * Syncs the static player views with Constant's playback state. These static views must be
     * assigned before this is called, and they are shared by every instance of this activity.
     */
    public void SetPlayPause() {
        if (!Constant.IS_PLAYING) {
            iv_playpause.setImageResource(R.drawable.play_btn);
            SetPlayerVisible(false);
        } else {
            SetPlayerVisible(true);
            iv_playpause.setImageResource(R.drawable.pause_btn);
            tv_station_name.setText(Constant.RADIO_STATION_NAME);
            // While recording, the bundled icon is shown and the title is cleared. It can still be
            // set to "Recording" below, because the FROM checks run after this.
            if (Constant.IS_RECORDING) {
                tv_title.setText("");
                Picasso.with(this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(iv_station);
            } else {

                // An empty URL or the default icon path falls back to the bundled drawable.
                // NO_CACHE keeps it out of Picasso's memory cache, while remote URLs use the
                // default caching.
                if (Constant.IMAGE_URL.equals("") || (Constant.IMAGE_URL.equals("image/app_icon_sahib.png"))) {
                    Picasso.with(this).load(R.drawable.app_icon_sahib).memoryPolicy(MemoryPolicy.NO_CACHE).into(iv_station);
                    tv_title.setText("");
                } else {
                    // tv_title is left as it was here. Only the FROM checks below may change it.
                    Picasso.with(this).load(Constant.IMAGE_URL).into(iv_station);
                }
            }

            // These checks run last, so their title overrides anything set above. An unknown FROM
            // with an ARTIST_NAME other than "My Station" leaves the title unchanged.
            if (Constant.FROM.equalsIgnoreCase("recording")) {
                tv_title.setText("Recording");

            } else if (Constant.FROM.equalsIgnoreCase("offline")) {
                tv_title.setText("Download");
            } else if (Constant.FROM.equalsIgnoreCase("mystation") || Constant.ARTIST_NAME.equalsIgnoreCase("My Station")) {

                tv_title.setText("My Station");
            }

            // Metadata is requested only for a stream. A recording takes the branch above instead.
            if (!Constant.IS_RECORDING)
                SetMetaData(Constant.STREAMING_URL);
        }
    }


}
