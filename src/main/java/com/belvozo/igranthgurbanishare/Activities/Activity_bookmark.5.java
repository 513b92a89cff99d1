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
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.util.Common;

/**
 * Screen behind the bookmark choice; it builds the entry menu and the go-to-page dialog. top_color
 * tints both dialogs' headers, and sel_pos carries the spinner choice from the selection listener
 * to the go button.
 */
public class Activity_bookmark extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    MyPreference myPref;
    private Dialog entryDialog;
    private Common common;
    private LinearLayout linearSearch;
    int top_color;
    int sel_pos = 0;
    int keyDown=1;
    private String TAG = "Activity_Bookmark";
    private int s = 0;
    private int e = 3;
    private int i = 5;
    LinearLayout btnGoto;

    private void ShowGotoDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.goto_dialog);
        final EditText editText = (EditText) dialog.findViewById(R.id.editGoto);
        Button btnGoto = (Button) dialog.findViewById(R.id.btnGoto);
        final TextView txtPage = (TextView) dialog.findViewById(R.id.txtPage);
        Button btnGo = (Button) dialog.findViewById(R.id.btnGo);
        final CheckBox checkHukamnama = (CheckBox) dialog.findViewById(R.id.checkHukamnama);
        checkHukamnama.setChecked(false);
        View view = (View) dialog.findViewById(R.id.view);
        view.setVisibility(View.GONE);
        LinearLayout linearPage = (LinearLayout) dialog.findViewById(R.id.linearPage);
        linearPage.setVisibility(View.GONE);
        final TextView textView3 = (TextView) dialog.findViewById(R.id.txtRange);
        final LinearLayout linearHukanaama = (LinearLayout) dialog.findViewById(R.id.linearHukanaama);
        Spinner spinGranth = (Spinner) dialog.findViewById(R.id.spinGranth);
        // The order of Constant.granths must match positions 0 to 4 below, which pick the range
        // text, the page limit and the "Granth" extra.
        ArrayAdapter<String> textArrayAdapter = new ArrayAdapter<>(Activity_bookmark.this, android.R.layout.simple_spinner_item, Constant.granths);
        textArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinGranth.setAdapter(textArrayAdapter);
        spinGranth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Only position 0 shows the hukamnama row. The checkbox is read only when sel_pos
                // is 0, so a tick left on after switching granths has no effect.
                if (position == 0) {
                    textView3.setText(Constant.Range1);
                    linearHukanaama.setVisibility(View.VISIBLE);
                    sel_pos = position;
                } else if (position == 1) {
                    textView3.setText(Constant.Range2);
                    linearHukanaama.setVisibility(View.GONE);
                    sel_pos = position;
                } else if (position == 2) {
                    textView3.setText(Constant.Range3);
                    linearHukanaama.setVisibility(View.GONE);
                    sel_pos = position;
                } else if (position == 3) {
                    textView3.setText(Constant.Range4);
                    linearHukanaama.setVisibility(View.GONE);
                    sel_pos = position;
                } else if (position == 4) {
                    textView3.setText(Constant.Range5);
                    linearHukanaama.setVisibility(View.GONE);
                    sel_pos = position;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        btnGoto.setBackgroundColor(top_color);
        btnGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pageNo = 0;
                String strPage = editText.getText().toString();
                // sel_pos starts at 0, matching the spinner's initial position, so the go button
                // works before any selection event arrives.
                if (sel_pos == 0) {
                    if (editText.getText().length() > 0) {
                        pageNo = Integer.valueOf(strPage);
                        // The limit is inclusive, so 1430 itself is accepted.
                        if (pageNo > 1430) {
                            Toast.makeText(Activity_bookmark.this, "Please enter Page no within 1430", Toast.LENGTH_SHORT).show();
                        } else {
                            dialog.dismiss();
                            if (checkHukamnama.isChecked()) {
                                // Hukamnama pages are opened on an even page number
                                int p = Integer.valueOf(strPage);
                                if (p % 2 == 0)
                                    Log.e("TAG", "Page is even");
                                else {
                                    // An odd page moves up one, so 7 opens 8. 1429 becomes 1430
                                    // and stays within the limit because 1430 is even.
                                    p++;
                                    Log.e("TAG", "Page is odd");
                                }
                                Bundle bundle = new Bundle();
                                // The key here is "pageNo", lower case, for
                                // Activity_Favorite_Detail. The reader activity below reads
                                // "PageNo".
                                bundle.putInt("pageNo", p);
                                bundle.putBoolean("Hukamnama", true);
                                Intent intent = new Intent(Activity_bookmark.this, Activity_Favorite_Detail.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                // No "Granth" extra is sent for the first granth. The other
                                // branches send 2 to 5.
                                Intent i = new Intent(Activity_bookmark.this, Activity_Guru_Granth.class);
                                i.putExtra("PageNo", Integer.valueOf(strPage));
                                startActivity(i);
                            }
                        }
                    } else {
                        Toast.makeText(Activity_bookmark.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }
                } else if (sel_pos == 1) {
                    if (editText.getText().length() > 0) {
                        pageNo = Integer.valueOf(strPage);
                        if (pageNo > 2820) {
                            Toast.makeText(Activity_bookmark.this, "Please enter Page no within 2820", Toast.LENGTH_SHORT).show();
                        } else {
                            Bundle bundle = new Bundle();
                            // The "Granth" value is the spinner position plus one, so position 1
                            // sends 2.
                            bundle.putInt("Granth", 2);
                            bundle.putInt("PageNo", Integer.valueOf(strPage));
                            Intent j = new Intent(Activity_bookmark.this, Activity_Guru_Granth.class).putExtras(bundle);
                            startActivity(j);
                        }
                    } else {
                        Toast.makeText(Activity_bookmark.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }

                } else if (sel_pos == 2) {
                    if (editText.getText().length() > 0) {
                        pageNo = Integer.valueOf(strPage);
                        if (pageNo > 42) {
                            Toast.makeText(Activity_bookmark.this, "Please enter Page no within 42", Toast.LENGTH_SHORT).show();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Granth", 3);
                            bundle.putInt("PageNo", Integer.valueOf(strPage));
                            Intent j = new Intent(Activity_bookmark.this, Activity_Guru_Granth.class).putExtras(bundle);
                            startActivity(j);
                        }
                    } else {
                        Toast.makeText(Activity_bookmark.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }

                } else if (sel_pos == 3) {
                    if (editText.getText().length() > 0) {
                        pageNo = Integer.valueOf(strPage);
                        // With a limit of 1, only page 1 or lower gets through.
                        if (pageNo > 1) {
                            Toast.makeText(Activity_bookmark.this, "Please enter Page no within 1", Toast.LENGTH_SHORT).show();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Granth", 4);
                            bundle.putInt("PageNo", Integer.valueOf(strPage));
                            Intent j = new Intent(Activity_bookmark.this, Activity_Guru_Granth.class).putExtras(bundle);
                            startActivity(j);
                        }
                    } else {
                        Toast.makeText(Activity_bookmark.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }

                } else if (sel_pos == 4) {
                    if (editText.getText().length() > 0) {
                        pageNo = Integer.valueOf(strPage);
                        if (pageNo > 5) {
                            Toast.makeText(Activity_bookmark.this, "Please enter Page no within 5", Toast.LENGTH_SHORT).show();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Granth", 5);
                            bundle.putInt("PageNo", Integer.valueOf(strPage));
                            Intent j = new Intent(Activity_bookmark.this, Activity_Guru_Granth.class).putExtras(bundle);
                            startActivity(j);
                        }
                    } else {
                        Toast.makeText(Activity_bookmark.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        dialog.show();
        dialog.getWindow().setDimAmount(myPref.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // copyFrom keeps the current attributes, including the dim amount just set, and only width
        // and height are overridden.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Applied after show() so the MATCH_PARENT width replaces the size the window was given
        // when shown.
        dialog.getWindow().setAttributes(layoutParams);
    }

    private void ShowEntryDialog(boolean showCancel) {
        // Reset on every call so each new entry dialog accepts exactly one back press again.
        keyDown=1;
        Log.e("", "Showing Entry Dialog");

        entryDialog = new Dialog(this);
        entryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        entryDialog.setCanceledOnTouchOutside(false);
        // Touching outside and the system back handling are both blocked. The key listener below
        // decides what back does.
        entryDialog.setCancelable(false);

        entryDialog.setContentView(R.layout.entrydialog);

        TextView txtGurmukhi = (TextView) entryDialog.findViewById(R.id.txtGurmukhi);
        TextView txtPage = (TextView) entryDialog.findViewById(R.id.txtPage);
        CheckBox checkDont = (CheckBox) entryDialog.findViewById(R.id.checkDont);
        ImageView btnClose = (ImageView) entryDialog.findViewById(R.id.btnClose);
        // Without the close button, the dialog is left only through one of its choices or a back
        // press.
        if (!showCancel)
            btnClose.setVisibility(View.GONE);

        LinearLayout linearSearch = (LinearLayout) entryDialog.findViewById(R.id.linearSearch);
        LinearLayout linearFav = (LinearLayout) entryDialog.findViewById(R.id.linearFav);
        LinearLayout linearBookmark = (LinearLayout) entryDialog.findViewById(R.id.linearBookmark);
        LinearLayout linearSggs = (LinearLayout) entryDialog.findViewById(R.id.linearSggs);
        LinearLayout linearCont = (LinearLayout) entryDialog.findViewById(R.id.linearCont);
        LinearLayout linearHukamnama = (LinearLayout) entryDialog.findViewById(R.id.linearHukamnama);
        LinearLayout linearOther = (LinearLayout) entryDialog.findViewById(R.id.linearOther);
        LinearLayout linearBani = (LinearLayout) entryDialog.findViewById(R.id.linearBani);
        LinearLayout linearShabadList = (LinearLayout) entryDialog.findViewById(R.id.linearShabadList);

        linearSearch.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearFav.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearBookmark.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearSggs.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearBani.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearCont.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearHukamnama.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearOther.setBackground(getResources().getDrawable(common.getButtonShape()));
        linearShabadList.setBackground(getResources().getDrawable(common.getButtonShape()));

        LinearLayout linearTop = (LinearLayout) entryDialog.findViewById(R.id.linearTop);

        linearTop.setBackgroundColor(top_color);

        // The header text is fixed to "History" whatever the caller passed.
        txtGurmukhi.setText("History");
        txtPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The go-to dialog opens on top while the entry dialog stays shown.
                ShowGotoDialog();
            }
        });

        linearSggs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Activity_bookmark.this, Activity_Guru_Granth.class);
                startActivity(i);
                entryDialog.dismiss();
            }
        });

        linearFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entryDialog.dismiss();
                Intent i = new Intent(Activity_bookmark.this, Activity_BaniFavorite.class);
                startActivity(i);


            }
        });

        // Bookmark is the current screen, so this choice only closes the menu.
        linearBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entryDialog.dismiss();

            }
        });

        linearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entryDialog.dismiss();
                Intent i = new Intent(Activity_bookmark.this, Activity_Search.class);
                startActivity(i);

            }
        });

        linearShabadList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entryDialog.dismiss();
                Intent i = new Intent(Activity_bookmark.this, Activity_PathList.class).putExtra("myList",true);
                startActivity(i);

            }
        });

        linearOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entryDialog.dismiss();
                Intent i = new Intent(Activity_bookmark.this, Activity_Index_Home.class);
                startActivity(i);

            }
        });

        linearHukamnama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entryDialog.dismiss();
                Intent i = new Intent(Activity_bookmark.this, Activity_BaniHistory.class).putExtra("Hukamnama",true);
                startActivity(i);

            }
        });

        linearBani.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entryDialog.dismiss();
                Intent i = new Intent(Activity_bookmark.this, Activity_PathList.class);
                startActivity(i);

            }
        });

        // Continue also just closes the menu and stays on this screen.
        linearCont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entryDialog.dismiss();
            }
        });

        checkDont.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Ticking the box stores false for showing the entry dialog, and unticking stores
                // true again.
                if (b)
                    myPref.SetShowEntry(false);
                else
                    myPref.SetShowEntry(true);
            }
        });

        entryDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                // only the first back press cancels the dialog
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if(keyDown==1) {
                        keyDown++;
                        Log.e(TAG, "clicking on back");
                        // cancel() still closes the dialog even though setCancelable(false) is set
                        // above; that flag only blocks the system's own back handling.
                        entryDialog.cancel();
                    }
                }
                // Returning true consumes every key event, including back presses after the first,
                // so the dialog's default key handling never runs.
                return true;
            }
        });

        entryDialog.show();
        // The dim amount comes from the user preference and is applied after show(), once the
        // window exists.
        entryDialog.getWindow().setDimAmount(myPref.getBlurRange());
        entryDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(entryDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        entryDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Builds the share text. The Html.fromHtml result is joined by string concatenation, so only
     * its plain text, the app name, ends up in the message. The package name is appended to the
     * store address.
     */
    private String Share() {
        return "This app includes \n Live Radios,Gurbani Podcasts, Nitnem Banis,Shri Guru Granth Sahib ji with translation in Preffred language and many more features.\n\nThis Shabad is Shared via:\n" +
                Html.fromHtml("<b>" + getResources().getString(R.string.app_name) + "</b") +
                "\nhttps://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
    }

}
