/*
 * Builds a home screen of coloured cards that each start an activity, plus a horizontal strip of
 * four entries and two dialogs of its own. onAttach stores the host activity, and onCreateView
 * reads theme colours and preferences before init finds the views, setClicks wires them and
 * setAdapter fills the strip, so the views exist before any listener or colour touches them. The
 * goto dialog checks a page number against the chosen entry's limit and then starts the reader
 * with that page. The message dialogs share msg_list, msgAdapter and lvMsg with
 * WaheguruMsgAdapter, and every add, edit and delete is made in both msg_list and MyPreference by
 * list index.
 */
package com.belvozo.igranthgurbanishare.Fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvozo.igranthgurbanishare.Activities.Activity_BaniFavorite;
import com.belvozo.igranthgurbanishare.Activities.Activity_BaniHistory;
import com.belvozo.igranthgurbanishare.Activities.Activity_Favorite_Detail;
import com.belvozo.igranthgurbanishare.Activities.Activity_Guru_Granth;
import com.belvozo.igranthgurbanishare.Activities.Activity_Index_Home;
import com.belvozo.igranthgurbanishare.Activities.Activity_PathList;
import com.belvozo.igranthgurbanishare.Activities.Activity_PathSettings;
import com.belvozo.igranthgurbanishare.Activities.Activity_Search;
import com.belvozo.igranthgurbanishare.Activities.Activity_bookmark;
import com.belvozo.igranthgurbanishare.Activities.BaniSettings;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Waheguru_Msg;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.FavDao;
import com.belvozo.igranthgurbanishare.util.Common;

import java.util.ArrayList;
import java.util.List;

/**
 * Depends on onAttach running first, since every listener, dialog and adapter uses mactivity. It
 * also depends on onCreateView running before onResume, because onResume recolours the views that
 * init finds there.
 */
public class Fragment_Igranth extends Fragment {

    /**
     * Theme helper created in onCreateView. It supplies the three colours and the dialog theme
     * style.
     */
    Common common;
    /**
     * Colours are read once in onCreateView and reused by onResume, the adapters and the dialogs.
     * stausColor fills most cards, top_color the strip, dialog headers and the goto button, and
     * selected_color the title bars, labels and text dialog buttons.
     */
    int stausColor, top_color,selected_color;
    private CardView cardSearch, cardHistory, cardBookmark, cardGoto, cardHukam, cardFav, cardSetting, cardNote, cardSundar, cardList,
            cardManage, cardCreate,cardFavManage;
    private LinearLayout linearFav, linearList,linearSundar;
    private TextView linearManage;

    private TextView txtTop,txtTitle;
    private RelativeLayout relIgranth,relIndex,relSetting,relmsgList;

    /**
     * The message list dialog. showMessgeList builds a new one on every call and overwrites this
     * field.
     */
    Dialog msgdialog;
    MyPreference myPreference;
    /**
     * Messages shown in the list dialog, kept in the same order as the preference store so that an
     * index means the same message in both. It stays null until one of the two dialogs first loads
     * it.
     */
    List<Waheguru_Msg> msg_list;
    /**
     * Adapter over msg_list. It is replaced whenever the list dialog opens, or when the first
     * message is added over a different list object.
     */
    private WaheguruMsgAdapter msgAdapter;
    /**
     * ListView inside the list dialog. Only showMessgeList assigns it, so it stays null until that
     * dialog has been opened once.
     */
    ListView lvMsg;
    /**
     * sel_pos holds the spinner index chosen in the goto dialog, 0 to 4, and starts at 0. The Go
     * handler branches on it.
     */
    int sel_pos = 0, key_press = 0;

    /**
     * Host activity stored in onAttach. It is the context for every intent, dialog, toast and DAO
     * in this class.
     */
    FragmentActivity mactivity;

    private RecyclerView recycle_Granth;
// region OnCreate

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be a FragmentActivity and throws ClassCastException for
        // any other context.
        mactivity=(FragmentActivity) context;
    }

    /**
     * Copies every needed view from the inflated layout into fields. It must run before setClicks,
     * onResume and setAdapter, which all dereference these fields.
     */
    private void init(View v) {

        cardSearch = (CardView) v.findViewById(R.id.cardIndex);
        cardHistory = (CardView) v.findViewById(R.id.cardHistory);
        cardBookmark = (CardView) v.findViewById(R.id.cardBookmark);
        cardGoto = (CardView) v.findViewById(R.id.cardGoto);
        cardHukam = (CardView) v.findViewById(R.id.cardHukam);
        cardSundar = (CardView) v.findViewById(R.id.cardSundar);
        cardFav = (CardView) v.findViewById(R.id.cardFav);
        cardList = (CardView) v.findViewById(R.id.cardList);
        cardNote = (CardView) v.findViewById(R.id.cardNote);
        cardCreate = (CardView) v.findViewById(R.id.cardCreate);
        cardManage = (CardView) v.findViewById(R.id.cardManage);
        cardFavManage= (CardView) v.findViewById(R.id.cardFavManage);
        cardSetting = (CardView) v.findViewById(R.id.cardSetting);

        linearSundar = (LinearLayout) v.findViewById(R.id.linearSundar);
        linearFav = (LinearLayout) v.findViewById(R.id.linearFav);
        linearList = (LinearLayout) v.findViewById(R.id.linearList);
        linearManage = (TextView) v.findViewById(R.id.linearManage);

        txtTitle=(TextView) v.findViewById(R.id.txtTitle);
        txtTop=(TextView) v.findViewById(R.id.txtTop);

        relmsgList=(RelativeLayout) v.findViewById(R.id.relmsgList);
        relIgranth=(RelativeLayout) v.findViewById(R.id.relIgranth);
        relIndex=(RelativeLayout) v.findViewById(R.id.relIndex);
        relSetting=(RelativeLayout) v.findViewById(R.id.relSetting);
        recycle_Granth=(RecyclerView) v.findViewById(R.id.recycle_granth);
        // A horizontal, non-reversed layout manager lays the strip entries out as one
        // sideways-scrolling row.
        LinearLayoutManager llm =new LinearLayoutManager(mactivity, LinearLayoutManager.HORIZONTAL, false);
        recycle_Granth.setLayoutManager(llm);

    }

    /**
     * Attaches one listener per card or header view. Most of them start an activity with fixed
     * extras, while relmsgList, cardNote and cardGoto open dialogs built in this fragment.
     */
    private void setClicks() {
        relmsgList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMessgeList();
            }
        });

        cardNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty message with position -1 opens the text dialog in add mode, so the
                // message is appended rather than replacing an existing one.
                ShowTextDialog("",-1);
            }
        });

        cardSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cardSearch and relIndex below both open the same index activity.
                Intent iI = new Intent(mactivity, Activity_Index_Home.class);
                startActivity(iI);
            }
        });

        cardBookmark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iB = new Intent(mactivity, Activity_bookmark.class);
                startActivity(iB);
            }
        });

        cardHukam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mactivity, Activity_BaniHistory.class);
                // Opens the same history activity as cardHistory, but with the Hukamnama extra set
                // to true.
                i.putExtra("Hukamnama", true);
                startActivity(i);
            }
        });

        cardHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent iH = new Intent(mactivity, Activity_BaniHistory.class);
                startActivity(iH);
            }
        });

        cardSundar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cardSundar opens the path list with no extras. cardList, cardCreate and the
                // strip's last entry reuse this activity with different flags.
                startActivity(new Intent(mactivity, Activity_PathList.class));
            }
        });

        cardFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mactivity, Activity_BaniFavorite.class));
            }
        });

        cardList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cardList and cardCreate both send myList. cardCreate also adds showAdd.
                startActivity(new Intent(mactivity, Activity_PathList.class).putExtra("myList", true));
            }
        });

        cardManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mactivity, Activity_PathSettings.class));
            }
        });

        cardFavManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Favorites are read from FavDao before navigating. A null or empty result shows a
                // toast instead of opening the settings screen with myFav.
                List data = new ArrayList<>();
                FavDao childDao = new FavDao(mactivity);
                data = childDao.Getdata();
                if (data != null && data.size() > 0) {
                    startActivity(new Intent(mactivity, Activity_PathSettings.class).putExtra("myFav", true));
                } else {
                    Toast.makeText(mactivity, "No Favorites found to manage", Toast.LENGTH_SHORT).show();
                }

            }
        });

        cardSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cardSetting and relSetting below start the same settings activity.
                startActivity(new Intent(mactivity, BaniSettings.class));
            }
        });

        cardCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mactivity, Activity_PathList.class);
                i.putExtra("showAdd", true);
                i.putExtra("myList", true);
                startActivity(i);
            }
        });


        cardGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowGotoDialog();
            }
        });

        relIgranth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header opens the search activity, not the reader started by the first strip
                // entry.
                startActivity(new Intent(mactivity, Activity_Search.class));
            }
        });

        relIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mactivity, Activity_Index_Home.class));
            }
        });

        relSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mactivity, BaniSettings.class));
            }
        });
    }

// endregion

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the theme colours each time the fragment resumes. cardHistory is the only card
        // given selected_color; the other cards take stausColor, and the title, label and header
        // views take selected_color.
        cardSearch.setBackgroundColor(stausColor);
        cardHistory.setBackgroundColor(selected_color);
        cardBookmark.setBackgroundColor(stausColor);
        cardGoto.setBackgroundColor(stausColor);
        cardHukam.setBackgroundColor(stausColor);
        cardSundar.setBackgroundColor(stausColor);
        cardFav.setBackgroundColor(stausColor);
        cardList.setBackgroundColor(stausColor);
        cardNote.setBackgroundColor(stausColor);
        cardCreate.setBackgroundColor(stausColor);
        cardManage.setBackgroundColor(stausColor);
        cardFavManage.setBackgroundColor(stausColor);
        cardSetting.setBackgroundColor(stausColor);
        txtTitle.setBackgroundColor(selected_color);
        txtTop.setBackgroundColor(selected_color);
        linearSundar.setBackgroundColor(selected_color);
        linearList.setBackgroundColor(selected_color);
        linearFav.setBackgroundColor(selected_color);
        linearManage.setBackgroundColor(selected_color);
        relmsgList.setBackgroundColor(selected_color);
        relIgranth.setBackgroundColor(selected_color);
        relIndex.setBackgroundColor(selected_color);
        relSetting.setBackgroundColor(selected_color);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.fragment_igranth, container, false);
        // While the options menu is turned off, the fragment does not receive onCreateOptionsMenu
        // below.
        setHasOptionsMenu(false);

        // Colours and the preference singleton are set up before init, setClicks and setAdapter
        // run, because the adapter and the dialogs read them.
        common=new Common(mactivity);
        stausColor =common.statusBarColor();
        top_color = common.toolBarColor();
        selected_color=common.toolBarSelectedColor();
        myPreference = MyPreference.getInstance(mactivity);

        init(v);
        setClicks();
        setAdapter();

        return v;
    }

    /**
     * Installs the fixed four-entry strip adapter on recycle_Granth. Turning nested scrolling off
     * stops the RecyclerView from sending nested scroll events to a scrolling parent.
     */
    void setAdapter(){
        recycle_Granth.setBackgroundColor(top_color);
        StationsListAdapter adapter= new StationsListAdapter();
        recycle_Granth.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        recycle_Granth.setNestedScrollingEnabled(false);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears any items already in the menu before inflating home_menu, so only that menu's
        // entries appear.
        menu.clear();
        inflater.inflate(R.menu.home_menu, menu);
    }

    /**
     * Shows a page picker. The spinner chooses one of the entries in Constant.granths and its
     * index lands in sel_pos; the Go button then checks the typed page against that choice's limit
     * before starting an activity.
     */
    private void ShowGotoDialog() {
        final Dialog mdialog = new Dialog(mactivity);
        mdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mdialog.setCanceledOnTouchOutside(false);
        mdialog.setContentView(R.layout.goto_dialog);

        final EditText txtGoto = (EditText) mdialog.findViewById(R.id.editGoto);
        Button btnGoto = (Button) mdialog.findViewById(R.id.btnGoto);
        TextView txtPage = (TextView) mdialog.findViewById(R.id.txtPage);
        final TextView txtRange = (TextView) mdialog.findViewById(R.id.txtRange);
        final CheckBox checkHukam = (CheckBox) mdialog.findViewById(R.id.checkHukamnama);
        final LinearLayout linearHukam = (LinearLayout) mdialog.findViewById(R.id.linearHukanaama);
        View view = (View) mdialog.findViewById(R.id.view);
        view.setVisibility(View.GONE);
        final Spinner s = (Spinner) mdialog.findViewById(R.id.spinGranth);
        LinearLayout linearPage = (LinearLayout) mdialog.findViewById(R.id.linearPage);
        linearPage.setVisibility(View.GONE);
        // The Hukamnama box starts unchecked every time the dialog is built.
        checkHukam.setChecked(false);

        String[] granth_list = Constant.granths;
        ArrayAdapter<String> array_Adapter = new ArrayAdapter<String>(mactivity, android.R.layout.simple_spinner_item, granth_list);
        array_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        s.setAdapter(array_Adapter);
        s.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                int Granth = i;
                if (Granth == 0) {
                    txtRange.setText(Constant.Range1);
                    linearHukam.setVisibility(View.VISIBLE);
                    sel_pos = Granth;
                } else if (Granth == 1) {
                    txtRange.setText(Constant.Range2);
                    linearHukam.setVisibility(View.GONE);
                    sel_pos = Granth;
                } else if (Granth == 2) {
                    txtRange.setText(Constant.Range3);
                    linearHukam.setVisibility(View.GONE);
                    sel_pos = Granth;
                } else if (Granth == 3) {
                    txtRange.setText(Constant.Range4);
                    linearHukam.setVisibility(View.GONE);
                    sel_pos = Granth;
                } else if (Granth == 4) {
                    txtRange.setText(Constant.Range5);
                    linearHukam.setVisibility(View.GONE);
                    sel_pos = Granth;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        btnGoto.setBackgroundColor(top_color);

        btnGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Text that Integer.valueOf rejects, such as "12a", becomes Integer.MAX_VALUE,
                // which exceeds every limit below and so reaches the out-of-range toast. An empty
                // field parses the same way, but the length check catches it first and shows the
                // enter-page toast instead.
                String pageNo = txtGoto.getText().toString();
                int pages;
                try {
                    pages = Integer.valueOf(pageNo);
                } catch (NumberFormatException e) {
                    pages = Integer.MAX_VALUE;
                }

                // Each branch applies its own maximum: 1430, 2820, 42, 1 and 5 for indexes 0 to 4.
                // Only the index 0 branch dismisses the dialog before starting an activity; the
                // other branches leave it showing behind the new screen.
                if (sel_pos == 0) {
                    if (txtGoto.getText().length() > 0) {
                        if (pages <= 1430) {
                            mdialog.dismiss();
                            if (checkHukam.isChecked()) {
                                // pages has already parsed and passed the limit check, so this
                                // second parse succeeds.
                                int pageNo1 = Integer.valueOf(pageNo);

                                // Hukamnama opens on an even page
                                if (pageNo1 % 2 == 0) {
                                    Log.e("TAG", "Page is even");
                                } else {
                                    Log.e("TAG", "Page is odd");
                                    // Odd pages move to the next page. For example, 7 becomes 8
                                    // and 1429 becomes 1430, while 8 stays 8.
                                    pageNo1 = pageNo1 + 1;
                                }
                                Bundle bundle = new Bundle();
                                bundle.putInt("pageNo", pageNo1);
                                bundle.putBoolean("Hukamnama", true);
                                // With the box ticked, the favorite detail screen opens with
                                // pageNo and the Hukamnama flag, instead of the reader.
                                Intent intent = new Intent(mactivity, Activity_Favorite_Detail.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                // Without the box, the reader receives only PageNo and no Granth
                                // extra, matching the first strip entry, which also sends no
                                // Granth.
                                Intent iGr1 = new Intent(mactivity, Activity_Guru_Granth.class);
                                iGr1.putExtra("PageNo", Integer.valueOf(pageNo));
                                startActivity(iGr1);
                            }

                        } else {
                            Toast.makeText(mactivity, "Please enter Page no within 1430", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mactivity, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }


                } else if (sel_pos == 1) {
                    if (txtGoto.getText().length() > 0) {
                        if (pages <= 2820) {
                            Bundle bun = new Bundle();
                            // The Granth extra is the spinner index plus one: index 1 sends 2, and
                            // index 4 sends 5.
                            bun.putInt("Granth", 2);
                            bun.putInt("PageNo", Integer.valueOf(pageNo));
                            startActivity(new Intent(mactivity, Activity_Guru_Granth.class).putExtras(bun));
                        } else {
                            Toast.makeText(mactivity, "Please enter Page no within 2820", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mactivity, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }

                } else if (sel_pos == 2) {
                    if (txtGoto.getText().length() > 0) {
                        if (pages <= 42) {
                            Bundle bun = new Bundle();
                            bun.putInt("Granth", 3);
                            bun.putInt("PageNo", Integer.valueOf(pageNo));
                            startActivity(new Intent(mactivity, Activity_Guru_Granth.class).putExtras(bun));
                        } else {
                            Toast.makeText(mactivity, "Please enter Page no within 42", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mactivity, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }

                } else if (sel_pos == 3) {
                    if (txtGoto.getText().length() > 0) {
                        if (pages <= 1) {
                            Bundle bun = new Bundle();
                            bun.putInt("Granth", 4);
                            bun.putInt("PageNo", Integer.valueOf(pageNo));
                            startActivity(new Intent(mactivity, Activity_Guru_Granth.class).putExtras(bun));
                        } else {
                            Toast.makeText(mactivity, "Please enter Page no within 1", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mactivity, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }
                } else if (sel_pos == 4) {
                    if (txtGoto.getText().length() > 0) {
                        if (pages <= 5) {
                            Bundle bun = new Bundle();
                            bun.putInt("Granth", 5);
                            bun.putInt("PageNo", Integer.valueOf(pageNo));
                            startActivity(new Intent(mactivity, Activity_Guru_Granth.class).putExtras(bun));
                        } else {
                            Toast.makeText(mactivity, "Please enter Page no within 5", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mactivity, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        mdialog.show();
        // The dim amount comes from the saved blur preference. The current window attributes are
        // copied so that only width and height change, making the dialog span the screen width and
        // wrap its content height.
        mdialog.getWindow().setDimAmount(MyPreference.getInstance(mactivity).getBlurRange());
        mdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(mdialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mdialog.getWindow().setAttributes(lp);
    }

    /**
     * Opens a message editor used both to add a message (position -1) and to replace the message
     * at position in msg_list. It opens read-only and becomes editable only after Edit is pressed.
     */
    private void ShowTextDialog(final String msg, final int position) {

        Dialog dialog1;
        // isStatus adds the fullscreen window flag and getDialogFull picks the themed constructor,
        // giving four combinations. showMessgeList repeats the same choice for its own dialog.
        if (myPreference.isStatus()) {
            if (myPreference.getDialogFull()) {
                dialog1=new Dialog(mactivity,common.getThemeStyle());
            } else {
                dialog1=new Dialog(mactivity);
            }
            dialog1.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if (myPreference.getDialogFull()) {
                dialog1=new Dialog(mactivity,common.getThemeStyle());
            } else {
                dialog1=new Dialog(mactivity);
            }
        }
        final Dialog mdialog = dialog1;

        mdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mdialog.setCanceledOnTouchOutside(false);
        mdialog.setContentView(R.layout.edittext);

        final TextView txtHead = (TextView) mdialog.findViewById(R.id.txtMsg);
        final Button btnSend = (Button) mdialog.findViewById(R.id.btnSend);
        final Button btnCancel = (Button) mdialog.findViewById(R.id.btnCancel);
        final EditText msg_lst = (EditText) mdialog.findViewById(R.id.editMsg);
        LinearLayout linearHead = (LinearLayout) mdialog.findViewById(R.id.linearHead);
        final CheckBox checkBlink = (CheckBox) mdialog.findViewById(R.id.checkBlink);
        linearHead.setBackgroundColor(top_color);
        msg_lst.setBackgroundColor(stausColor);
        btnCancel.setBackgroundColor(selected_color);
        btnSend.setBackgroundColor(selected_color);
        txtHead.setVisibility(View.GONE);
        // The field starts read-only, with Send and the blink box disabled, until the Edit press
        // unlocks them.
        msg_lst.setFocusable(false);
        msg_lst.setFocusableInTouchMode(false);
        msg_lst.setEnabled(false);
        btnCancel.setText("Edit");

        // In add mode the field shows a hint as read-only text. Pressing Edit replaces whatever is
        // shown with msg, which is empty in add mode.
        if (msg.equalsIgnoreCase("")) {
            msg_lst.setText("Click on edit to write your message!!");
        } else {
            msg_lst.setText(msg);
        }

        checkBlink.setEnabled(false);
        btnSend.setEnabled(false);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button's action depends on its label. The first press, while it reads Edit,
                // unlocks editing and relabels it Cancel; any later press closes the dialog
                // without saving.
                if (btnCancel.getText().toString().equalsIgnoreCase("Edit")) {
                    btnSend.setEnabled(true);
                    btnCancel.setText("Cancel");
                    msg_lst.setVisibility(View.VISIBLE);
                    msg_lst.setEnabled(true);
                    msg_lst.setFocusable(true);
                    msg_lst.setFocusableInTouchMode(true);
                    msg_lst.setText(msg);
                    checkBlink.setEnabled(true);
                } else {
                    mdialog.dismiss();
                }
            }
        });

        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // Empty text leaves the dialog open with a toast. Otherwise the dialog closes
                    // and a new Waheguru_Msg carries the text and the checkbox state as its blink
                    // flag.
                    if (msg_lst.getText().length() > 0) {
                        mdialog.dismiss();
                        Waheguru_Msg msg = new Waheguru_Msg();
                        msg.setMsg(msg_lst.getText().toString());
                        if (checkBlink.isChecked()) {
                            msg.setBlink(true);
                        } else {
                            msg.setBlink(false);
                        }

                        // Add mode appends to both msg_list and the preference store. msg_list is
                        // loaded from preferences while it is still null, as when cardNote is used
                        // before the list dialog was ever opened, and falls back to a new empty
                        // list.
                        if (position == -1) {

                            if (msg_list == null) {
                                msg_list = myPreference.getMessages();
                            }
                            if (msg_list == null) {
                                msg_list = new ArrayList<>();
                            }
                            msg_list.add(msg);
                            myPreference.addMessage(msg);
                        } else {
                            // Edit mode replaces the entry at position in both msg_list and the
                            // preference store, so both keep the same order. The position comes
                            // from the row that opened the dialog.
                            msg_list.remove(position);
                            msg_list.add(position, msg);
                            myPreference.removeMessage(position);
                            myPreference.alterMessage(position, msg);
                        }

                        // The same toast is shown after both adds and edits.
                        Toast.makeText(mactivity, "Message Added", Toast.LENGTH_SHORT).show();

                        // When the list has just gained its first entry, the list view is made
                        // visible and the adapter is set. Otherwise the existing adapter is set
                        // again, so the ListView re-reads a count and a view type count that both
                        // grow with the list.
                        if (msg_list.size() == 1) {
                            if (lvMsg != null) {
                                lvMsg.setVisibility(View.VISIBLE);
                            }
                            // The reference check builds a new adapter when msgAdapter is missing
                            // or was built over a different list object than msg_list.
                            if (msgAdapter == null || msgAdapter.list != msg_list) {
                                msgAdapter = new WaheguruMsgAdapter(mactivity, msg_list);
                            }
                            lvMsg.setAdapter(msgAdapter);
                        } else if (msg_list.size() > 0) {
                            lvMsg.setAdapter(msgAdapter);
                        }

                    } else {
                        Toast.makeText(mactivity, "Write something", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Log.e("Fragment_Granth", e.toString());
                }
            }
        });

        mdialog.show();
        mdialog.getWindow().setDimAmount(myPreference.getBlurRange());
        mdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The screen stays on while the dialog is shown. Unlike the goto dialog, this one fills
        // the whole screen in both directions.
        mdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(mdialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        mdialog.getWindow().setAttributes(lp);

    }

    /**
     * Builds a new list dialog on each call and reloads msg_list from preferences, so the list and
     * the store start out in step.
     */
    private void showMessgeList() {

        if (myPreference.isStatus()) {
            if (myPreference.getDialogFull()) {
                msgdialog=new Dialog(mactivity,common.getThemeStyle());
            } else {
                msgdialog=new Dialog(mactivity);
            }
            msgdialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            if (myPreference.getDialogFull()) {
                msgdialog=new Dialog(mactivity,common.getThemeStyle());
            } else {
                msgdialog=new Dialog(mactivity);
            }
        }

        msgdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        msgdialog.setCanceledOnTouchOutside(false);
        msgdialog.setContentView(R.layout.waheguru_list);

        lvMsg = (ListView) msgdialog.findViewById(R.id.lvMsg);

        RelativeLayout linear = (RelativeLayout) msgdialog.findViewById(R.id.linearTop);
        ImageButton imgAdd = (ImageButton) msgdialog.findViewById(R.id.imgAdd);
        TextView txtNoMsg = (TextView) msgdialog.findViewById(R.id.txtNoMsg);
        linear.setBackgroundColor(top_color);

        // A non-empty result gets a new adapter over msg_list. Otherwise an empty list takes its
        // place so that later adds have a list to append to, and the no-message label is shown
        // instead of the list.
        msg_list = myPreference.getMessages();
        if (msg_list != null && msg_list.size() > 0) {
            txtNoMsg.setVisibility(View.GONE);
            lvMsg.setVisibility(View.VISIBLE);
            msgAdapter = new WaheguruMsgAdapter(mactivity, msg_list);
            lvMsg.setAdapter(msgAdapter);
            msgAdapter.notifyDataSetChanged();
        } else {
            lvMsg.setVisibility(View.GONE);
            txtNoMsg.setVisibility(View.VISIBLE);
            msg_list = new ArrayList<>();
        }

        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor in add mode on top of this dialog. Saving then updates lvMsg,
                // which now points into this dialog.
                ShowTextDialog("",-1);
            }
        });

        msgdialog.show();
        msgdialog.getWindow().setDimAmount(myPreference.getBlurRange());
        msgdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        msgdialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(msgdialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        msgdialog.getWindow().setAttributes(lp);

    }

    /**
     * Adapter for the message list dialog. It reads from list, which both constructions here pass
     * as msg_list, and its buttons change msg_list and the preference store by row index.
     */
    public class WaheguruMsgAdapter extends BaseAdapter {

        LayoutInflater inflater;
        Context context;
        List<Waheguru_Msg> list;

        public WaheguruMsgAdapter(Context con, List<Waheguru_Msg> list) {
            inflater = (LayoutInflater) con.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = con;
            this.list = list;
        }

        @Override
        public int getCount() {
            // The count is read from list on each call, so changes to msg_list show after
            // notifyDataSetChanged without copying anything.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are the positions themselves, so they shift when an earlier message is
            // deleted.
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // With one view type per row and getItemViewType returning the position, a recycled
            // view is only handed back for the same position. In effect, each row keeps its own
            // view. For an empty list this returns 0.
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder viewHolder = null;

            if (view == null) {

                view = inflater.inflate(R.layout.waheguru_row, parent, false);
                //Now we can fill the layout with the right values

                viewHolder = new ViewHolder();

                viewHolder.tv_item = (TextView) view.findViewById(R.id.tv_item);
                viewHolder.layout = (RelativeLayout) view.findViewById(R.id.relative_list);
                viewHolder.imgRename = (ImageView) view.findViewById(R.id.imgRename);
                viewHolder.imgDelete = (ImageView) view.findViewById(R.id.imgDelete);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }

            viewHolder.layout.setBackgroundColor(top_color);

            // Show only the first few words of the message
            String[] arrString = list.get(position).getMsg().split(" ");
            String str = "";
            // The loop stops after appending the word at index 5, so at most six words are shown,
            // each followed by a space. Eight words give the first six, while a three-word message
            // is shown whole, stopping at index 2.
            for (int i = 0; i < arrString.length; i++) {
                str = str + arrString[i] + " ";
                if ((arrString.length < 5 && i == arrString.length - 1) || i >= 5) {
                    break;
                }
            }
            viewHolder.tv_item.setText(str);

            // Listeners are set again on every bind, so the captured position always matches this
            // row.
            viewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mactivity);
                    alertDialogBuilder.setTitle("Confirm Delete...");
                    alertDialogBuilder.setMessage("You want to delete this ");
                    alertDialogBuilder.setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int arg1) {
                                    dialog.cancel();
                                    // Removes by the index captured when the row was bound, from
                                    // msg_list and the preference store alike, then redraws
                                    // through msgAdapter.
                                    msg_list.remove(position);
                                    myPreference.removeMessage(position);
                                    msgAdapter.notifyDataSetChanged();
                                }
                            });

                    alertDialogBuilder.setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int arg1) {
                                    dialog.cancel();
                                }
                            });

                    alertDialogBuilder.show();


                }
            });

            viewHolder.layout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press and the rename icon both open the editor in edit mode, with the
                    // full message and this row's index.
                    ShowTextDialog(list.get(position).getMsg(),position);
                    return true;
                }
            });

            viewHolder.imgRename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShowTextDialog(list.get(position).getMsg(),position);
                }
            });

            return view;
        }

        /**
         * Holds the row's views in the view tag, so reused rows skip findViewById.
         */
        public class ViewHolder {
            TextView tv_item;
            RelativeLayout layout;
            ImageView imgRename, imgDelete;
        }

    }

    /**
     * Adapter for the horizontal strip of four fixed entries. list and Desc_list are parallel:
     * entry i takes its title from list and its second line from Desc_list.
     */
    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.StationViewHolder> {

        List<String> list = new ArrayList<>();
        List<String> Desc_list = new ArrayList<>();

        StationsListAdapter(){
            setList();
        }
         /**
          * Both lists must be filled in the same order and to the same length, because
          * onBindViewHolder reads both at one position and getItemCount counts only list.
          */
         void setList(){
             list.add("Guru Granth Sahib Ji");
             list.add("Bhai Gurdaas Ji");
             list.add("Bhai Nand Lal Ji");
             list.add("More Granth");

             Desc_list.add("ਸ਼੍ਰੀ ਗੁਰੂ ਗ੍ਰੰਥ ਸਾਹਿਬ ਜੀ");
             Desc_list.add("ਭਾਈ ਗੁਰਦਾਸ ਜੀ");
             Desc_list.add("ਭਾਈ ਨੰਦ ਲਾਲ ਜੀ");
             Desc_list.add("ਹੋਰ ਗ੍ਰੰਥ");
        }

        public class StationViewHolder extends RecyclerView.ViewHolder {

            TextView tv_item,txtgranth;
            CardView card;
            LinearLayout linearDownE;
            public StationViewHolder(View itemView) {
                super(itemView);
                tv_item= (TextView) itemView.findViewById(R.id.tv_station_name);
                txtgranth=(TextView)itemView.findViewById(R.id.txtgranth);
                card= (CardView)itemView.findViewById(R.id.card);
                linearDownE= (LinearLayout)itemView.findViewById(R.id.linearDownE);

                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, so the branch follows the
                        // row's current place. NO_POSITION (-1) matches no branch, and the click
                        // then does nothing. Position 0 opens the reader with no extras, 1 and 2
                        // send Granth 3 and 4, and 3 opens the path list with otherBani.
                        int pos=getAdapterPosition();
                        if (pos==0){
                            startActivity(new Intent(mactivity, Activity_Guru_Granth.class));
                        }else if (pos==1){
                            Bundle bun = new Bundle();
                            bun.putInt("Granth", 3);
                            startActivity(new Intent(mactivity, Activity_Guru_Granth.class).putExtras(bun));

                        }else if (pos==2){
                            Bundle bun = new Bundle();
                            bun.putInt("Granth", 4);
                            startActivity(new Intent(mactivity, Activity_Guru_Granth.class).putExtras(bun));
                        }else if (pos==3){
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("otherBani", true);
                            Intent intent = new Intent(mactivity, Activity_PathList.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });
            }
        }

        @Override
        public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_row,parent,false);
            return new StationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(StationViewHolder holder, int position) {
            // The colours come from fragment fields read in onCreateView, so every bound row uses
            // the same theme as the cards.
            holder.card.setBackgroundColor(stausColor);
            holder.linearDownE.setBackgroundColor(selected_color);
            holder.tv_item.setText(list.get(position));
            holder.txtgranth.setText(Desc_list.get(position));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

}
