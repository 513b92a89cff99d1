package com.belvozo.igranthgurbanishare.Activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Path_List;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.EditItemTouchHelperCallback;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.OnStartDragListener;
import com.belvozo.igranthgurbanishare.downloader.db.FavDao;
import com.belvozo.igranthgurbanishare.downloader.db.PathDao;
import com.belvozo.igranthgurbanishare.util.Common;
import com.wang.avi.AVLoadingIndicatorView;
import java.util.List;

/**
 * Screen for managing the Sundar Gutka list, or the favorites list when MyFav is set. It refreshes
 * its own shared Constant flags and theme colors on every resume, and opens the entry menu and the
 * page-jump dialog.
 */
public class Activity_PathSettings extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, OnStartDragListener {


    private Dialog entryDialog;
    /**
     * Read and cleared in onResume. If this is still false when the activity resumes, the activity
     * recreates itself. Whatever sets it to true must do so before onResume runs.
     */
    public static boolean onCreateCalled = false;
    private PathDao p_pathDao;
    public static TextView txtAdd;
    FloatingActionButton float_add;
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    StationsListAdapter adapter;
    StationsListAdapterFav listAdapter1;
    Toolbar toolbar;
    private DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    ListView lv_drawer;
    ImageView iv_reload;
    private TextView tv_no_connection;
    RelativeLayout relative;
    public static RelativeLayout player_relative;
    LinearLayout DialogOptions;
    List<Ang_Details> list_Ang;
    List<Path_List> list_path;
    FavDao favDao;
    AVLoadingIndicatorView avLoadingIndicatorView;
    int text_color;
    int top_color;
    int selected_color;
    int sel_pos = 0;
    int keyDown = 1;
    int stausColor, bg_color;
    Common common;
    int textbg_color;
    LinearLayout linaerBottom;
    boolean MyFav = false;
    private LinearLayout linearSearch;
    private TextView tvHead;
    private int s = 0;
    private int e = 3;
    private int i = 5;

    String TAG = Activity_PathSettings.class.getSimpleName();
    ItemTouchHelper mItemTouchHelper;

    /**
     * Builds and shows the entry menu each time it is called. b = false hides the close button, so
     * leaving the menu needs one of the tiles or the back key. It uses top_color and common, so
     * onResume must have run first.
     */
    private void ShowEntryDialog(boolean b) {
        // Re-arms the one-shot back handling below for this new dialog.
        keyDown = 1;
        Log.e("", "Showing Entry Dialog");
        entryDialog = new Dialog(this);
        entryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touching outside and the normal back path are both disabled. The key listener below is
        // the only way back closes this dialog.
        entryDialog.setCanceledOnTouchOutside(false);
        entryDialog.setCancelable(false);
        entryDialog.setContentView(R.layout.entrydialog);
        LinearLayout linearSearch, linearFav, linearBookmark, linearSggs, linearCont, linearHukamnama, linearBani, linearShabadList, linearOther;

        TextView txtGurmukhi = (TextView) entryDialog.findViewById(R.id.txtGurmukhi);
        TextView txtPage = (TextView) entryDialog.findViewById(R.id.txtPage);
        CheckBox checkBox = (CheckBox) entryDialog.findViewById(R.id.checkDont);
        ImageView btnClose = (ImageView) entryDialog.findViewById(R.id.btnClose);

        if (!b) {
            btnClose.setVisibility(View.GONE);
        }

        linearSearch = (LinearLayout) entryDialog.findViewById(R.id.linearSearch);
        linearFav = (LinearLayout) entryDialog.findViewById(R.id.linearFav);
        linearBookmark = (LinearLayout) entryDialog.findViewById(R.id.linearBookmark);


        linearSggs = (LinearLayout) entryDialog.findViewById(R.id.linearSggs);
        linearCont = (LinearLayout) entryDialog.findViewById(R.id.linearCont);
        linearHukamnama = (LinearLayout) entryDialog.findViewById(R.id.linearHukamnama);
        linearOther = (LinearLayout) entryDialog.findViewById(R.id.linearOther);
        linearBani = (LinearLayout) entryDialog.findViewById(R.id.linearBani);
        linearShabadList = (LinearLayout) entryDialog.findViewById(R.id.linearShabadList);


        // Each call asks common for the shape again, so all tiles follow the current theme.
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


        txtGurmukhi.setText("Sundar Gutka");
        // The favorites variant replaces the heading set just above.
        if (MyFav) {
            txtGurmukhi.setText("Favorites");
        }

        txtPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowGotoDialog();
            }
        });

        // Every navigation tile starts another screen and finishes this one, so back from the new
        // screen does not return here. Dismissing first keeps the dialog from outliving its
        // activity window.
        linearSggs.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                startActivity(new Intent(Activity_PathSettings.this, Activity_Guru_Granth.class));
                entryDialog.dismiss();
                finish();

            }

        });


        linearFav.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                entryDialog.dismiss();
                startActivity(new Intent(Activity_PathSettings.this, Activity_BaniFavorite.class));
                finish();

            }

        });


        linearBookmark.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                entryDialog.dismiss();
                startActivity(new Intent(Activity_PathSettings.this, Activity_bookmark.class));
                finish();

            }

        });


        linearSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                entryDialog.dismiss();
                startActivity(new Intent(Activity_PathSettings.this, Activity_Search.class));
                finish();

            }

        });
        // Same target as linearBani, but with the "myList" extra set.
        linearShabadList.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                entryDialog.dismiss();
                startActivity(new Intent(Activity_PathSettings.this, Activity_PathList.class).putExtra("myList", true));
                finish();

            }

        });


        linearOther.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                entryDialog.dismiss();
                startActivity(new Intent(Activity_PathSettings.this, Activity_Index_Home.class));
                finish();

            }

        });


        linearHukamnama.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                entryDialog.dismiss();
                startActivity(new Intent(Activity_PathSettings.this, Activity_BaniHistory.class).putExtra("Hukamnama", true));
                finish();

            }

        });

        linearBani.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                entryDialog.dismiss();
                startActivity(new Intent(Activity_PathSettings.this, Activity_PathList.class));
                finish();

            }

        });
        // The continue tile only closes the menu and stays on this screen.
        linearCont.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                entryDialog.dismiss();
            }

        });


        // A checked box turns the entry menu off in preferences, and unchecking turns it back on.
        // The change is saved on every toggle, not when the dialog closes.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    MyPreference.getInstance(Activity_PathSettings.this).SetShowEntry(false);
                } else {
                    MyPreference.getInstance(Activity_PathSettings.this).SetShowEntry(true);
                }
            }
        });

        // Returns true for every key, so all keys are consumed while the menu is open. Only the
        // first back event after each show cancels it. keyDown goes from 1 to 2, so the matching
        // key-up and any repeats are ignored.
        entryDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && keyDown == 1) {
                    keyDown++;
                    Log.e(TAG, "clicking on back");
                    entryDialog.cancel();


                }
                return true;
            }
        });
        entryDialog.show();
        // Dim level comes from the user's preference. The window settings here are applied after
        // show(), so they act on the dialog's live window.
        entryDialog.getWindow().setDimAmount(MyPreference.getInstance(this).getBlurRange());
        entryDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(entryDialog.getWindow().getAttributes());
        // Full screen width, height sized to content.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        entryDialog.getWindow().setAttributes(lp);


    }

    /**
     * Page-jump dialog. The spinner position picks the granth and the allowed page range, and the
     * Hukamnama option is offered only for position 0. Like the entry menu, it relies on top_color
     * from onResume.
     */
    private void ShowGotoDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.goto_dialog);

        final EditText editGoto = (EditText) dialog.findViewById(R.id.editGoto);
        Button btnGoto = (Button) dialog.findViewById(R.id.btnGoto);
        TextView txtPage = (TextView) dialog.findViewById(R.id.txtPage);

        Button btnGo = (Button) dialog.findViewById(R.id.btnGo);
        final CheckBox checkHukamnama = (CheckBox) dialog.findViewById(R.id.checkHukamnama);
        checkHukamnama.setChecked(false);
        View view = dialog.findViewById(R.id.view);
        view.setVisibility(View.GONE);

        LinearLayout linearPage = (LinearLayout) dialog.findViewById(R.id.linearPage);
        linearPage.setVisibility(View.GONE);
        btnGoto.setBackgroundColor(top_color);
        final TextView txtRange = (TextView) dialog.findViewById(R.id.txtRange);

        LinearLayout linearHukanaama = (LinearLayout) dialog.findViewById(R.id.linearHukanaama);
        Spinner spinGranth = (Spinner) dialog.findViewById(R.id.spinGranth);
        String[] granths = Constant.granths;
        ArrayAdapter<CharSequence> spinnerArrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, granths);
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinGranth.setAdapter(spinnerArrayAdapter);
        // The spinner reports its initial selection (position 0) once it is laid out, so sel_pos
        // starts at 0 for each new dialog. sel_pos is a field, though, so it keeps the last choice
        // between dialogs.
        spinGranth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // Positions 0 to 4 pair with Constant.Range1 to Range5. The position must also
                // match the sel_pos branches in the click handler below.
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
        // Validation order: empty input first, then the per-granth upper bound. The bounds are
        // 1429, 2820, 42, 1 and 5 for positions 0 to 4. pageNo has to parse as an int at each
        // Integer.valueOf call.
        btnGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pageNo = editGoto.getText().toString();
                if (sel_pos == 0) {
                    if (editGoto.getText().length() <= 0) {
                        Toast.makeText(Activity_PathSettings.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    } else if (Integer.valueOf(pageNo) > 1429) {
                        Toast.makeText(Activity_PathSettings.this, "Please enter Page no within 1429", Toast.LENGTH_SHORT).show();

                    } else {
                        // Dismissed before any launch, whichever target is chosen.
                        dialog.dismiss();
                        if (checkHukamnama.isChecked()) {
                            int page = Integer.valueOf(pageNo);
                            // Hukamnama pages start on an even page number
                            if (page % 2 == 0) {
                                Log.e("TAG", "Page is even");

                            } else {
                                Log.e("TAG", "Page is odd");
                                page = page + 1;


                            }

                            Bundle bundle = new Bundle();
                            // This receiver reads lowercase "pageNo". Activity_Guru_Granth below
                            // is sent "PageNo", and the two spellings must match their receivers.
                            bundle.putInt("pageNo", page);
                            bundle.putBoolean("Hukamnama", true);
                            startActivity(new Intent(Activity_PathSettings.this, Activity_Favorite_Detail.class).putExtras(bundle));
                        } else {
                            // Position 0 sends no "Granth" extra. Positions 1 to 4 send Granth
                            // values 2 to 5.
                            startActivity(new Intent(Activity_PathSettings.this, Activity_Guru_Granth.class).putExtra("PageNo", Integer.valueOf(pageNo)));
                        }
                    }


                } else if (sel_pos == 1) {
                    if (editGoto.getText().length() <= 0) {
                        Toast.makeText(Activity_PathSettings.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    } else if (Integer.valueOf(pageNo) > 2820) {
                        Toast.makeText(Activity_PathSettings.this, "Please enter Page no within 2820", Toast.LENGTH_SHORT).show();

                    } else {
                        Bundle bundle = new Bundle();
                        // Granth number is the spinner position plus one: 1 gives 2, 2 gives 3,
                        // and so on.
                        bundle.putInt("Granth", 2);
                        bundle.putInt("PageNo", Integer.valueOf(pageNo));
                        startActivity(new Intent(Activity_PathSettings.this, Activity_Guru_Granth.class).putExtras(bundle));
                    }
                } else if (sel_pos == 2) {
                    if (editGoto.getText().length() <= 0) {
                        Toast.makeText(Activity_PathSettings.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    } else if (Integer.valueOf(pageNo) > 42) {
                        Toast.makeText(Activity_PathSettings.this, "Please enter Page no within 42", Toast.LENGTH_SHORT).show();

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("Granth", 3);
                        bundle.putInt("PageNo", Integer.valueOf(pageNo));
                        startActivity(new Intent(Activity_PathSettings.this, Activity_Guru_Granth.class).putExtras(bundle));
                    }
                } else if (sel_pos == 3) {
                    if (editGoto.getText().length() <= 0) {
                        Toast.makeText(Activity_PathSettings.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    } else if (Integer.valueOf(pageNo) > 1) {
                        Toast.makeText(Activity_PathSettings.this, "Please enter Page no within 1", Toast.LENGTH_SHORT).show();

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("Granth", 4);
                        bundle.putInt("PageNo", Integer.valueOf(pageNo));
                        startActivity(new Intent(Activity_PathSettings.this, Activity_Guru_Granth.class).putExtras(bundle));
                    }
                } else if (sel_pos == 4) {
                    if (editGoto.getText().length() <= 0) {
                        Toast.makeText(Activity_PathSettings.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    } else if (Integer.valueOf(pageNo) > 5) {
                        Toast.makeText(Activity_PathSettings.this, "Please enter Page no within 5", Toast.LENGTH_SHORT).show();

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("Granth", 5);
                        bundle.putInt("PageNo", Integer.valueOf(pageNo));
                        startActivity(new Intent(Activity_PathSettings.this, Activity_Guru_Granth.class).putExtras(bundle));
                    }
                }
            }
        });
        dialog.show();
        dialog.getWindow().setDimAmount(MyPreference.getInstance(this).getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Theme colors are reread on every resume, so a theme change made on another screen shows up
     * when returning. The dialogs read these fields, so this must run before they open.
     */
    @Override
    public void onResume() {
        super.onResume();
        // True only between onResume and onPause of this screen.
        Constant.isBaniList = true;
        text_color = common.getTextColor();
        top_color = common.toolBarColor();
        selected_color = common.toolBarSelectedColor();
        stausColor = common.statusBarColor();
        bg_color = common.getBgColor();
        textbg_color = common.getTextBgColor();

        DialogOptions.setBackgroundColor(top_color);
        toolbar.setBackgroundColor(top_color);
        linaerBottom.setBackgroundColor(top_color);
        player_relative.setBackgroundColor(top_color);
        txtAdd.setTextColor(top_color);

        float_add.setBackgroundTintList(ColorStateList.valueOf(top_color));


        // Both branches clear the flag. The next resume recreates the activity unless the flag is
        // set to true again before it.
        if (!onCreateCalled) {
            recreate();
            onCreateCalled = false;
        } else {
            onCreateCalled = false;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so other screens do not see this list as active.
        Constant.isBaniList = false;

    }

    /**
     * Loads the list from the database for the current mode and attaches a new drag helper and
     * adapter. The list is stored in its field before the adapter is built.
     */
    private void CallApi() {
        if (MyFav) {
            list_Ang = favDao.Getdata();
            // Null or empty favorites shows the "No Favorite found" panel with the reload icon
            // hidden.
            if (list_Ang != null && list_Ang.size() > 0) {
                relative.setVisibility(View.GONE);
                refreshLayout.setRefreshing(false);
                avLoadingIndicatorView.setVisibility(View.GONE);

                listAdapter1 = new StationsListAdapterFav(this);
                ItemTouchHelper.Callback callback =
                        new EditItemTouchHelperCallback(listAdapter1);
                // Replaces the helper used by onStartDrag, so dragging uses the helper tied to the
                // current adapter.
                mItemTouchHelper = new ItemTouchHelper(callback);
                mItemTouchHelper.attachToRecyclerView(recyclerView);
                recyclerView.setAdapter(listAdapter1);
                listAdapter1.notifyDataSetChanged();

            } else {
                relative.setVisibility(View.VISIBLE);
                iv_reload.setVisibility(View.GONE);
                tv_no_connection.setText("No Favorite found");
                avLoadingIndicatorView.setVisibility(View.GONE);
            }


        } else {
            list_path = p_pathDao.Getdata();
            // An empty or null path list leaves the views as they were, with no empty-state
            // message.
            if (list_path != null && list_path.size() > 0) {
                refreshLayout.setRefreshing(false);
                relative.setVisibility(View.GONE);
                avLoadingIndicatorView.setVisibility(View.GONE);
                adapter = new StationsListAdapter(this);

                ItemTouchHelper.Callback callback =
                        new EditItemTouchHelperCallback(adapter);
                mItemTouchHelper = new ItemTouchHelper(callback);
                mItemTouchHelper.attachToRecyclerView(recyclerView);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * Pull-to-refresh only stops the spinner. The data is not reloaded here.
     */
    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(false);

    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // The helper stays null until CallApi has attached an adapter, so drags requested earlier
        // are ignored.
        if (mItemTouchHelper != null) {
            mItemTouchHelper.startDrag(viewHolder);
        }
    }

    /**
     * Disabling also locks the drawer closed and hides the toggle icon, so the drawer cannot be
     * swiped open.
     */
    public void setDrawerEnabled(boolean enabled) {
        int lockMode = enabled ?
                DrawerLayout.LOCK_MODE_UNLOCKED :
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
        drawerLayout.setDrawerLockMode(lockMode);
        drawerToggle.setDrawerIndicatorEnabled(enabled);
    }

    private ActionBarDrawerToggle setupDrawerToggle() {
        return new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close);
    }

    private void AddListener() {
        drawerLayout.addDrawerListener(drawerToggle);
    }

    /**
     * drawerToggle is created here. onConfigurationChanged and onPostCreate use it, so this must
     * run during onCreate.
     */
    public void SetupDrawer() {
        drawerToggle = setupDrawerToggle();
        AddListener();
        DrawerAdapter drawerAdapter = new DrawerAdapter(this);
        lv_drawer.setAdapter(drawerAdapter);
        drawerAdapter.notifyDataSetChanged();
        setDrawerEnabled(true);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggle
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after restoring instance state
        drawerToggle.syncState();

    }

    /**
     * The action bar title is blanked because tvHead carries the heading. MyFav must already be
     * set when this runs.
     */
    public void SetupToolbar() {
        setSupportActionBar(toolbar);
        if (MyFav) {
            tvHead.setText("Manage Favorites");

        } else {
            tvHead.setText("Manage Sundar Gutka");

        }
        getSupportActionBar().setTitle("");

        // Shows the home indicator that the drawer toggle controls.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Cleared before inflating so repeated calls do not add the menu items twice.
        menu.clear();
        getMenuInflater().inflate(R.menu.pathsettings, menu);
        return super.onCreateOptionsMenu(menu);
    }



}
