/*
 * Shows the saved play history for the current mode (radio or podcast) as a list, and lets the
 * user replay an entry, toggle favourites, share, report, open lyrics or clear the history.
 * CallApi reads the stored entries from HistoryPref, filters them by Constant.CURRENT_TYPE and
 * passes them to SetHistoryList, which drops duplicate stations, reverses the order, trims to 30
 * and binds a new StationsListAdapter. A long press or a row's option icon stores that row in
 * click_index and switches the toolbar to a selection group whose actions read list_stations at
 * that index; back, scrolling or the back action reset it to -1. Tapping a row stops current
 * playback, starts the chosen station through the app's services and HomeActivity, re-times the
 * entry and reloads the list. MyReceiver, registered from onResume to onPause, updates row
 * progress text and status from downloader broadcasts.
 */
package com.belvozo.igranthgurbanishare.Fragments;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Activities.Settings;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.HistoryPref;
import com.belvozo.igranthgurbanishare.Utility.ListPreference;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.DownloadDao;
import com.belvozo.igranthgurbanishare.downloader.db.RunningDao;
import com.belvozo.igranthgurbanishare.downloader.model.Downloader;
import com.belvozo.igranthgurbanishare.downloader.service.ServiceManager;
import com.belvozo.igranthgurbanishare.util.Common;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Fragment_History extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Set in onAttach and used as the context for views, dialogs, preferences and services; the
     * casts to HomeActivity below require the host activity to be one.
     */
    FragmentActivity mactivity;
    RecyclerView recyclerView;
    /**
     * Rows currently shown; rebuilt by CallApi and reordered in SetHistoryList, and read by index
     * through click_index or the adapter position.
     */
    List<Model_Stations> list_stations;
    /**
     * Scratch copy used by SetHistoryList so list_stations can be cleared and refilled in reverse
     * order.
     */
    List<Model_Stations> temp_list = new ArrayList<>();
    AVLoadingIndicatorView avLoadingIndicatorView;
    RelativeLayout relative;
    ImageView iv_reload;
    TextView tv_no_connection;
    /**
     * Theme colours read from Common in onResume; rows, dialogs and buttons are painted with them.
     */
    int top_color, status_color;
    StationsListAdapter adapter;
    SwipeRefreshLayout refreshLayout;
    private FloatingActionButton btnFplay;
    int b_color;
    /**
     * Index into list_stations of the row picked for the selection menu, or -1 when no row is
     * picked; onBindViewHolder highlights the row at this index.
     */
    int click_index = -1;
    /**
     * Menu inflated in onCreateOptionsMenu; null until then, which is why the key, touch and group
     * helpers check it first.
     */
    Menu menu1;
    MyPreference myPreference;
    Common common;
    private LinearLayout linearMsg;
    private TextView txtOk;
    private Animation bottomUp;
    private Animation bottomDown;
    /**
     * Broadcast intent reused for every message sent to the playback service; each putExtra
     * replaces the previous "activityMessage" value.
     */
    private Intent intentForService;
    private String TAG = "Fragment_History";
    private MyReceiver mReceiver;
    private ServiceManager mServiceManager;
    private DownloadDao dao;
    private RunningDao rdao;
    /**
     * Set to 1 when the info action opens the lyrics dialog.
     */
    int keyDown;
    /**
     * Created lazily on the first row selection and used only for its SetupLyrics helper and
     * lyricsDialog.
     */
    Fragment_Poscast_Stations fragment_poscast_stations;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept so later callbacks have a context; onCreateView runs after this, so mactivity is
        // set before it is used there.
        mactivity = (FragmentActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new receiver is registered on each resume and released in onPause, so the pair must
        // stay balanced or unregisterReceiver will fail.
        mReceiver = new MyReceiver();
        IntentFilter intFilt = new IntentFilter();
        intFilt.addAction("com.example.downloader.receiver");
        mactivity.registerReceiver(mReceiver, intFilt);
        // common is built in onCreateView, which runs before onResume, so these reads find it set;
        // the colours are refreshed here so a changed theme shows after returning from Settings.
        top_color = common.toolBarColor();
        b_color = common.getFloatColor();
        status_color = common.statusBarColor();
        btnFplay.setBackgroundTintList(ColorStateList.valueOf(b_color));
        // Refetches the download manager while the app is in front; otherwise only logs and keeps
        // the instance set in onCreateView.
        if (HomeActivity.isAppOnForeground(mactivity)) {
            mServiceManager = ServiceManager.getInstance(mactivity);
        } else {
            Log.e(TAG, "APP is in Background");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches the registration in onResume.
        mactivity.unregisterReceiver(mReceiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.favourite_layout, container, false);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called for this fragment.
        setHasOptionsMenu(true);
        dao = new DownloadDao(mactivity);
        rdao = new RunningDao(mactivity);
        mServiceManager = ServiceManager.getInstance(mactivity);
        myPreference = MyPreference.getInstance(mactivity);
        // Colour and share helper; onResume and the adapter depend on it being set here first.
        common = new Common(mactivity);
        // The action string is what the playback service listens for; the row click fills in the
        // message extra.
        intentForService = new Intent("send_to_service_data");
        bottomUp = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_down);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_pager);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_pager);
        avLoadingIndicatorView = (AVLoadingIndicatorView) view.findViewById(R.id.avi);
        relative = (RelativeLayout) view.findViewById(R.id.relative);
        iv_reload = (ImageView) view.findViewById(R.id.iv_reload);
        tv_no_connection = (TextView) view.findViewById(R.id.tv_no_connection);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.md_deep_orange_600,
                R.color.md_green_600,
                R.color.md_red_600);
        btnFplay = (FloatingActionButton) view.findViewById(R.id.float_play);
        linearMsg = (LinearLayout) view.findViewById(R.id.linearMsg);
        txtOk = (TextView) view.findViewById(R.id.txtOk);
        // Hides the message panel with the slide-down animation.
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearMsg.startAnimation(bottomDown);
                linearMsg.setVisibility(View.GONE);
            }
        });
        // Reload shows the spinner again and rereads the history, which hides the spinner once
        // SetHistoryList runs.
        iv_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relative.setVisibility(View.GONE);
                avLoadingIndicatorView.setVisibility(View.VISIBLE);
                CallApi();
            }
        });
        // The root view must hold focus to receive the back key in the listener below.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back is consumed only while the selection menu is showing; it then restores the
                // normal menu and title and clears the highlight. Otherwise false lets the
                // activity handle back.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    try {
                        if (menu1 == null)
                            return false;
                        // action_info_r lives in the selection group, so its visibility tells
                        // whether a row is selected.
                        if (menu1.findItem(R.id.action_info_r).isVisible()) {
                            hidegroupOP(false);
                            hidegroup1(true);
                            ((HomeActivity) mactivity).showTitle();
                            click_index = -1;
                            adapter.notifyDataSetChanged();
                            return true;
                        } else {
                            return false;
                        }

                    } catch (Exception e) {
                        Log.e("Popular", e.toString());
                    }
                    return false;
                }
                return false;
            }
        });

        // Any scroll gesture on the list leaves selection mode, restoring the normal menu, title
        // and HomeActivity views.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (menu1 == null)
                        return false;
                    if (menu1.findItem(R.id.action_info_r).isVisible()) {
                        click_index = -1;
                        adapter.notifyDataSetChanged();
                        hidegroup1(true);
                        hidegroupOP(false);
                        ((HomeActivity) mactivity).showTitle();
                        ((HomeActivity) mactivity).hideFragmetViews();
                    }
                }

                // Returning false leaves the event to the RecyclerView, so scrolling still works.
                return false;
            }
        });
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(mactivity);
        recyclerView.setLayoutManager(layoutManager);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Cleared first so items added by the activity or other fragments do not stay beside the
        // history menu.
        menu.clear();
        inflater.inflate(R.menu.clearmenu, menu);
        menu1 = menu;
        // Rebuilding the menu keeps the current selection: with a row picked, the selection group
        // and hidden title are restored.
        if (click_index == -1) {
            hidegroup1(true);
            hidegroupOP(false);
        } else {
            ((HomeActivity) mactivity).hideTitle();
            hidegroup1(false);
            hidegroupOP(true);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Shows or hides the normal toolbar group; does nothing before the menu exists.
     */
    private void hidegroup1(boolean shown) {
        if (menu1 != null)
            menu1.setGroupVisible(R.id.group1, shown);
    }

    /**
     * Shows or hides the selection group and, when showing it, sets the favourite icon for the
     * station at click_index, so callers must set click_index to a valid row before passing true.
     */
    private void hidegroupOP(boolean shown) {
        if (menu1 != null) {
            menu1.setGroupVisible(R.id.select_group, shown);
            if (shown) {
                // The size check skips the favourite lookup on an empty list, where click_index
                // has no row to point at.
                if (list_stations != null && list_stations.size() > 0)
                    if (myPreference.isFavorite(list_stations.get(click_index))) {
                        menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav_fill);
                    } else {
                        menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav);
                    }
            }
        }

    }

    /**
     * Builds a title-less dialog painted with the theme colours from onResume; any failure while
     * building it is logged and no dialog is shown.
     */
    private void ShowDisclaimer() {
        try {
            final Dialog dialog = new Dialog(mactivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.disclaimer);
            TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
            Button btnSend = (Button) dialog.findViewById(R.id.btnSend);


            RelativeLayout relative = (RelativeLayout) dialog.findViewById(R.id.relative);
            relative.setBackgroundColor(top_color);
            tvTitle.setBackgroundColor(status_color);
            btnSend.setBackgroundColor(b_color);
            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
            // Widens the shown dialog to the full screen width while its height stays fitted to
            // its content.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
        } catch (Exception e) {
            Log.e("tagggg", e.toString());
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The share, request, favourite and info actions sit in the selection group and read
        // list_stations at click_index, so they assume a row is selected.
        switch (item.getItemId()) {
            case R.id.action_back:
                hidegroupOP(false);
                hidegroup1(true);
                ((HomeActivity) mactivity).showTitle();
                click_index = -1;
                adapter.notifyDataSetChanged();
                return true;
            // Passes the selected station name to HomeActivity's report screen.
            case R.id.action_req:
                ((HomeActivity) mactivity).showReport(list_stations.get(click_index).getRadio_name());
                return true;
            case R.id.action_share_r:
                common.Share(list_stations.get(click_index).getRadio_name(), list_stations.get(click_index).getCat_name());
                return true;
            case R.id.action_dropdown:
                Intent intent = new Intent(mactivity, Settings.class);
                startActivity(intent);
                return true;

            case R.id.action_dropdown3:
                ((HomeActivity) mactivity).CreateFragment(new Fragment_About());
                return true;
            case R.id.action_dropdown4:
                ((HomeActivity) mactivity).show_disclaimer();
                return true;
            case R.id.action_dis1:
                ((HomeActivity) mactivity).show_disclaimer();
                return true;
            // Toggles the selected station in favourites and sets the toolbar icon to match; the
            // adapter refresh redraws the heart on the rows.
            case R.id.action_fav:
                if (myPreference.isFavorite(list_stations.get(click_index))) {
                    menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav);
                    myPreference.removeFavorite(mactivity, list_stations.get(click_index));
                } else {
                    menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav_fill);
                    myPreference.addFavorite(mactivity, list_stations.get(click_index));
                }

                adapter.notifyDataSetChanged();
                return true;
            // The confirm dialog is shown only when there is history to clear.
            case R.id.action_delete:
                if (list_stations != null) {
                    if (!list_stations.isEmpty()) {
                        showDialogForDelete();
                    }

                }
                return true;
            // Opens the lyrics dialog prepared by SetupLyrics when the row was selected; nothing
            // happens if it was never set up.
            case R.id.action_info_r:
                keyDown = 1;
                if (fragment_poscast_stations != null) {
                    if (fragment_poscast_stations.lyricsDialog != null) {
                        fragment_poscast_stations.lyricsDialog.show();
                    }
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Finds the SearchView's inner text field by its support library id and makes the hint and
     * text white at 16sp.
     */
    private void changeSearchViewTextColor(ViewGroup viewGroup) {
        int id = R.id.search_src_text;
        SearchView.SearchAutoComplete autoComplete = (SearchView.SearchAutoComplete) viewGroup.findViewById(id);
        autoComplete.setHintTextColor(getResources().getColor(android.R.color.white));
        autoComplete.setTextSize(16f);
        autoComplete.setTextColor(Color.WHITE);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loads the history once the view hierarchy from onCreateView exists, since SetHistoryList
        // writes to those views.
        CallApi();
    }


    private void ShowMessage() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mactivity);
        builder.setMessage("File already downloded. Please check in offline section.")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                }).show();
    }


    /**
     * Builds list_stations from the stored history: in "Radio" mode entries typed "popular" or
     * "radio" are kept, in "Podcast" mode entries typed "Podcast", all case-insensitively. Any
     * other mode leaves the list empty, so "No History found" is shown. Errors are only logged.
     */
    public void CallApi() {
        try {
            List<Model_Stations> list = HistoryPref.getInstance(mactivity).getFavorites(mactivity);
            // Always a new list, so an old adapter keeps its own list until SetHistoryList binds a
            // new one.
            list_stations = new ArrayList<>();
            if (list != null) {
                for (int i = 0; i < list.size(); i++) {
                    // Entries that are null or have no type are skipped, so every row kept has a
                    // non-null type, which the row click relies on.
                    if (Constant.CURRENT_TYPE.equalsIgnoreCase("Radio")) {
                        if (list.get(i) != null)
                            if (list.get(i).getType() != null)
                                if (list.get(i).getType().equalsIgnoreCase("popular") || list.get(i).getType().equalsIgnoreCase("radio")) {
                                    list_stations.add(list.get(i));
                                }
                    } else if (Constant.CURRENT_TYPE.equalsIgnoreCase("Podcast")) {
                        if (list.get(i) != null)
                            if (list.get(i).getType() != null)
                                if (list.get(i).getType().equalsIgnoreCase("Podcast")) {
                                    list_stations.add(list.get(i));
                                }
                    }
                }
            }
            // Hands the filtered list to the view; this also stops the pull-to-refresh spinner.
            SetHistoryList();

        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is turned off by SetHistoryList once the list is rebuilt.
        refreshLayout.setRefreshing(true);
        CallApi();
    }

    /**
     * YES removes the whole stored history; NO only closes the dialog.
     */
    private void showDialogForDelete() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mactivity);
        alertDialogBuilder.setTitle("Confirm Delete...");
        alertDialogBuilder.setMessage("Are you sure, Do you want Clear History");
        alertDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Clears the stored history and then the in-memory rows; the current adapter was
                // built over list_stations, so clearing it empties the screen.
                HistoryPref.getInstance(mactivity).clear();
                list_stations.clear();
                adapter.notifyDataSetChanged();
            }
        });

        alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        alertDialogBuilder.show();
    }

    /**
     * Shows the empty message for a null or empty list; otherwise dedups, reverses, caps at 30
     * rows and binds a new adapter.
     */
    public void SetHistoryList() {
        // A null list shows the same "No History found" panel as an empty one.
        if (list_stations == null) {
            relative.setVisibility(View.VISIBLE);
            tv_no_connection.setText("No History found");
            avLoadingIndicatorView.setVisibility(View.GONE);
        } else {
            if (list_stations.isEmpty()) {
                relative.setVisibility(View.VISIBLE);
                avLoadingIndicatorView.setVisibility(View.GONE);
                tv_no_connection.setText("No History found");
                refreshLayout.setRefreshing(false);
            } else {
                // Order matters: SortList returns the same object as list_stations, so the rows
                // are copied to temp_list before list_stations is cleared, and ReverseList then
                // appends the copy back into list_stations in reverse.
                temp_list.clear();

                list_stations = SortList(list_stations);
                temp_list.addAll(list_stations);
                list_stations.clear();
                list_stations = ReverseList(temp_list);
                // keep only the 30 most recent entries
                if (list_stations.size() >= 30) {
                    // Copies the rows so list_stations can be cleared and refilled with the first
                    // 30; for 45 rows, rows 0 to 29 are kept.
                    List<Model_Stations> up = new ArrayList<>();
                    up.addAll(list_stations);
                    list_stations.clear();
                    for (int i = 0; i < 30; i++) {
                        list_stations.add(up.get(i));
                    }

                }
                refreshLayout.setRefreshing(false);
                relative.setVisibility(View.GONE);
                avLoadingIndicatorView.setVisibility(View.GONE);
                // A new adapter is built over the final list_stations on every load.
                adapter = new StationsListAdapter(list_stations);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Appends the given list into the field list_stations from last to first and returns that
     * field, so list_stations must be emptied first and must not be the argument; [A, B, C]
     * becomes C, B, A.
     */
    public List<Model_Stations> ReverseList(List<Model_Stations> list) {
        for (int i = list.size() - 1; i >= 0; i--) {
            list_stations.add(list.get(i));
        }
        return list_stations;
    }

    // removes duplicate stations, keeping the entry with the later time
    public List<Model_Stations> SortList(List<Model_Stations> list) {
        // Compares every pair of rows by radio id, ignoring case; on a match the row with the
        // earlier or equal time is removed and the scan goes on with the shifted indexes.
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < list.size(); j++) {
                if (i == j) {

                } else {
                    // Removals shrink the list during the loops, so both indexes are checked again
                    // before use.
                    if (i < list.size() && j < list.size()) {
                        if (list.get(i).getRadio_id().equalsIgnoreCase(list.get(j).getRadio_id())) {
                            // Example: A at time 5, B, A at time 9: i = 0 and j = 2 match and 5 <=
                            // 9, so index 0 is removed, leaving B, A at 9. With equal times the
                            // row at i goes.
                            if (list.get(i).getCurrent_time() <= list.get(j).getCurrent_time()) {
                                list.remove(i);
                            } else {
                                list.remove(j);
                            }
                        }
                    }
                }
            }
        }
        return list;
    }


    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Makes the menu items that have no group (group id 0) visible each time the menu is
        // prepared.
        menu.setGroupVisible(0, true);
    }

    /**
     * With select true the user must give an email matching the platform email pattern and a
     * non-empty message; with select false the fields are hidden and the request mails the current
     * station name with its streaming URL.
     */
    private void ShowReortDialog(boolean select) {
        final Dialog dialog = new Dialog(mactivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.report_alert);
        final EditText txtEmail = (EditText) dialog.findViewById(R.id.txtEmail);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        final EditText txtMsg = (EditText) dialog.findViewById(R.id.txtMsg);
        LinearLayout LinearTop = (LinearLayout) dialog.findViewById(R.id.linearTop);

        LinearTop.setBackgroundColor(common.getFloatColor());
        txtEmail.setBackgroundColor(common.toolBarSelectedColor());
        txtMsg.setBackgroundColor(common.toolBarSelectedColor());
        // Request mode needs no user input, so both text fields are removed.
        if (!select) {
            tvTitle.setText("Request add this Radio in App?");
            txtEmail.setVisibility(View.GONE);
            txtMsg.setVisibility(View.GONE);
        }
        Button btnSend = (Button) dialog.findViewById(R.id.btnSend);
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);


        btnSend.setBackgroundColor(common.toolBarSelectedColor());
        btnCancel.setBackgroundColor(common.toolBarSelectedColor());
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Email is checked before the message; the dialog stays open until both pass.
                if (select) {
                    if (!Patterns.EMAIL_ADDRESS.matcher(txtEmail.getText().toString()).matches()) {
                        Toast.makeText(mactivity, "Enter valid email address", Toast.LENGTH_SHORT).show();
                    } else if (txtMsg.getText().toString().equals("")) {
                        Toast.makeText(mactivity, "Please enter valid message", Toast.LENGTH_SHORT).show();
                    } else {
                        Sendmail(Constant.RADIO_STATION_NAME, txtMsg.getText().toString());
                        dialog.dismiss();
                    }
                } else {
                    // Sends the station name as subject and the streaming URL as body.
                    Sendmail(Constant.RADIO_STATION_NAME, Constant.STREAMING_URL);
                    dialog.dismiss();
                }

            }
        });


        dialog.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

    }

    /**
     * Opens a chooser for a plain-text send to the support address with the given subject and
     * body.
     */
    private void Sendmail(String subject, String text) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        String email = "support@mail.example";
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        i.putExtra(Intent.EXTRA_SUBJECT, subject);
        i.putExtra(Intent.EXTRA_TEXT, text);
        // With no app to handle the send, a toast tells the user instead of failing.
        try {
            startActivity(Intent.createChooser(i, "Send mail..."));
            Log.i("Finished", "");
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(mactivity, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * On yes, saves the selected row's URL and name to the running-download table and queues its
     * URL with the download service; on no, only closes.
     */
    public void ShowDownloadDialog(final Model_Stations station) {
        final Dialog dialog = new Dialog(mactivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.download_dialog);

        TextView et_file_name = (TextView) dialog.findViewById(R.id.et_filename);
        TextView tv_yes = (TextView) dialog.findViewById(R.id.tv_yes);
        TextView tv_no = (TextView) dialog.findViewById(R.id.tv_no);
        dialog.show();
        tv_no.setBackgroundColor(common.toolBarSelectedColor());
        tv_yes.setBackgroundColor(common.toolBarSelectedColor());
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mactivity, "Downloading", Toast.LENGTH_LONG).show();
                // Reads the row at click_index rather than the passed station, so the caller must
                // pass the same selected row.
                Constant.CAT_NAME = list_stations.get(click_index).getCat_name();
                Constant.DOWN_IMAGE_NAME = Constant.IMAGE_URL_API + list_stations.get(click_index).getRadio_image();
                Downloader downloader = new Downloader();
                downloader.setUrl(list_stations.get(click_index).getStreaming_url());
                downloader.setName(list_stations.get(click_index).getRadio_name());
                // Recorded before queuing so the download is known by its URL when the service
                // reports on it.
                rdao.save(downloader);
                Log.e("playeractivity", "name is=== " + rdao.getNameByUrl(list_stations.get(click_index).getStreaming_url()));
                // Status 1 is the same value MyReceiver sets for a waiting download.
                station.setStatus(1);
                mServiceManager.addTask(station.getStreaming_url());
                // The toolbar download icon switches to pause once the task is queued.
                menu1.findItem(R.id.action_download).setIcon(R.drawable.pause);
                dialog.dismiss();
            }
        });
        tv_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Binds history rows from the list given at construction; notifyDataSetChanged is needed after
     * list or favourite changes.
     */
    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.StationViewHolder> {
        List<Model_Stations> list;
        List<Model_Stations> temp;

        /**
         * Stores the caller's list itself, so changes made to list_stations show up on the next
         * refresh; temp is a copy taken at this moment.
         */
        StationsListAdapter(List<Model_Stations> list) {
            this.list = list;
            temp = new ArrayList<>();
            temp.addAll(this.list);
        }


        @Override
        @NonNull
        public StationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.history_list_row, parent, false);
            StationViewHolder evh = new StationViewHolder(view);
            return evh;
        }

        @Override
        public void onBindViewHolder(StationViewHolder holder, int position) {
            // Name and category come from the adapter's list; the image and favourite state below
            // come from list_stations, which is that same list while this adapter is current.
            holder.tv_radio_name.setText(list.get(position).getRadio_name());
            holder.tv_category_name.setText(list.get(position).getCat_name());
            holder.relativeList.setBackgroundColor(top_color);
            // The URL tag lets MyReceiver find this row's progress text with findViewWithTag.
            holder.tv_Prgrs.setTag(list.get(position).getStreaming_url());
            holder.tv_Prgrs.setText("");
            holder.imgDownload.setVisibility(View.INVISIBLE);
            // Highlights the selected row; other rows keep the theme colour set just above, which
            // also clears the highlight on recycled views.
            if (click_index == position) {
                holder.relativeList.setBackgroundColor(common.getFloatColor());
            }
            // Elapsed time since the entry was played, split into days, hours, minutes and
            // seconds.
            long diff = System.currentTimeMillis() - list.get(position).getCurrent_time();
            long second = diff / 1000;
            long minute = second / 60;
            long hour = minute / 60;
            long day = hour / 24;
            String day_txt = "";
            // Day prefix: none for 0, "1day:" for 1, "Ndays:" above 1.
            if (day == 0)
                day_txt = "";
            else if (day > 1)
                day_txt = day + "days:";
            else
                day_txt = day + "day:";

            String second_txt, minute_txt, hour_txt;
            // Each unit is reduced to its range; 90,061,000 ms gives 90061 s, 1501 min, 25 h and 1
            // day, then 1 s, 1 min and 1 h, shown as "1day:01:01:01".
            second = second % 60;
            minute = minute % 60;
            hour = hour % 24;

            if (second < 10) {
                second_txt = "0" + second;
            } else {
                second_txt = "" + second;
            }
            if (minute < 10) {
                minute_txt = "0" + minute;
            } else {
                minute_txt = "" + minute;
            }
            if (hour < 10) {
                hour_txt = "0" + hour;
            } else {
                hour_txt = "" + hour;
            }
            // Units below 10 are padded to two digits.
            String time = day_txt + hour_txt + ":" + minute_txt + ":" + second_txt;
            holder.tv_time.setText(time);
            // Loads the station image from the API base URL plus the row's image name.
            Picasso.with(mactivity)
                    .load(Constant.IMAGE_URL_API + list_stations.get(position).getRadio_image())
                    .into(holder.iv_radio_image);
            Model_Stations station = list_stations.get(position);


            // The heart reflects the favourites store at bind time.
            if (MyPreference.getInstance(mactivity).isFavorite(station)) {
                holder.iv_fav.setImageResource(R.drawable.ic_fav_fill);
            } else {
                holder.iv_fav.setImageResource(R.drawable.ic_fav);
            }
            Log.e(TAG, "URL is=== " + list.get(position).getStreaming_url());


        }

        @Override
        public int getItemCount() {
            // Row count is the size of the list given to this adapter.
            return list.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);

        }


        /**
         * Holds one row's views and wires its click, long press, option and favourite listeners.
         */
        public class StationViewHolder extends RecyclerView.ViewHolder {
            String time;

            CardView cardView;
            TextView tv_radio_name, tv_category_name,tv_Prgrs;
            ImageView iv_radio_image, iv_fav,imgOp,imgDownload;

            TextView tv_time;
            RelativeLayout relativeList;

            public StationViewHolder(View itemView) {
                super(itemView);

                tv_radio_name = (TextView) itemView.findViewById(R.id.tv_radio_name);
                tv_category_name = (TextView) itemView.findViewById(R.id.tv_category_name);
                tv_Prgrs = (TextView) itemView.findViewById(R.id.tv_Prgrs);
                iv_radio_image = (ImageView) itemView.findViewById(R.id.iv_radio);
                iv_fav = (ImageView) itemView.findViewById(R.id.iv_fav);
                imgOp=(ImageView)itemView.findViewById(R.id.imgOp);
                imgDownload=(ImageView)itemView.findViewById(R.id.imgDownload);

                tv_time = (TextView) itemView.findViewById(R.id.tv_time);
                relativeList = (RelativeLayout) itemView.findViewById(R.id.relativeList);
                // Toggles this row's station in favourites and updates only this heart, with no
                // list refresh.
                iv_fav.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so it follows rows that moved since
                        // binding.
                        int adapterPos_temp = getAdapterPosition();
                        Model_Stations model_stations = list_stations.get(adapterPos_temp);
                        if (MyPreference.getInstance(mactivity).isFavorite(model_stations)) {
                            iv_fav.setImageResource(R.drawable.ic_fav);
                            MyPreference.getInstance(mactivity).removeFavorite(mactivity, model_stations);

                        } else {
                            iv_fav.setImageResource(R.drawable.ic_fav_fill);
                            MyPreference.getInstance(mactivity).addFavorite(mactivity, model_stations);
                        }

                    }
                });
                // Plays the tapped entry unless a recording is running, in which case the player
                // panel is expanded instead.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // While recording, a tap only shows a toast and expands the player panel.
                        if (Constant.IS_RECORDING_ALIVE) {
                            Toast.makeText(mactivity, "Recording in progress!!", Toast.LENGTH_SHORT).show();
                            HomeActivity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                        } else {
                            // The saved play queue is cleared and replaced by the history rows
                            // below.
                            ListPreference.getInstance(mactivity).clear();
                            // The current stream is told to stop through two service messages sent
                            // one after the other.
                            if (Constant.IS_PLAYING) {
                                intentForService.putExtra("activityMessage", 24);
                                mactivity.sendBroadcast(intentForService);
                                intentForService.putExtra("activityMessage", 40);
                                mactivity.sendBroadcast(intentForService);

                            }
                            // The shared player is stopped and its service ended, and the static
                            // reference is cleared so later code sees no player.
                            if (RadiophonyService.exoPlayer != null) {
                                RadiophonyService.exoPlayer.stop();
                                mactivity.stopService(new Intent(mactivity, RadiophonyService.class));
                                RadiophonyService.exoPlayer = null;

                            }
                            int adapterPos = getAdapterPosition();

                            Model_Stations station = list_stations.get(adapterPos);
                            // The whole history becomes the new play queue.
                            ListPreference.getInstance(mactivity).SaveList(mactivity, list_stations);
                            // getType is non-null here because CallApi drops entries with no type;
                            // radio entries go to BassService, podcasts to RadiophonyService.
                            if (!list.get(adapterPos).getType().equalsIgnoreCase("podcast")) {
                                BassService.initialize(mactivity, list_stations.get(adapterPos), 1);
                            }
                            Constant.IS_PLAYING = true;
                            Constant.IS_RECORDING = false;
                            Constant.STREAMING_URL = list_stations.get(adapterPos).getStreaming_url();
                            Constant.IMAGE_URL = Constant.IMAGE_URL_API + list_stations.get(adapterPos).getRadio_image();
                            Constant.RADIO_STATION_NAME = list_stations.get(adapterPos).getRadio_name();
                            // FROM decides the player path: podcasts start RadiophonyService now;
                            // other entries are started through startMusicPlayer at the end.
                            if (list.get(adapterPos).getType().equalsIgnoreCase("podcast")) {
                                Constant.FROM = "podcast";
                                RadiophonyService.initialize(mactivity, list_stations.get(adapterPos), 1);
                                mactivity.startService(new Intent(mactivity, RadiophonyService.class));
                            } else {
                                Constant.FROM = "popular";
                            }
                            ((HomeActivity) mactivity).SetStationList(list_stations);
                            ((HomeActivity) mactivity).SetPlayPause();
                            ((HomeActivity) mactivity).SetPlayerVisible(true);
                            ((HomeActivity) mactivity).StartHandler();
                            // The entry is stamped with the current time and saved again, then
                            // CallApi rebuilds the list.
                            station.setCurrent_time(((HomeActivity) mactivity).GetCurrentTime());
                            (new Fragment_Popular().new addFavorite(station, mactivity)).execute();
                            // Reloading rebuilds list_stations and the adapter, so the positions
                            // used above are stale after this line.
                            CallApi();
                            Constant.CURRENT_POSITION = 0;
                            // FROM was set just above, so only non-podcast entries start the music
                            // player here.
                            if (!Constant.FROM.equalsIgnoreCase("podcast"))
                                ((HomeActivity) mactivity).startMusicPlayer();

                        }

                    }
                });

                // Enters selection mode for the pressed row: sets click_index, swaps menu groups,
                // redraws the highlight and prepares the lyrics dialog.
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        click_index = getAdapterPosition();
                        hidegroupOP(true);
                        hidegroup1(false);
                        notifyDataSetChanged();
                        // The lyrics helper is created once and reused for later selections.
                        if (fragment_poscast_stations == null)
                            fragment_poscast_stations = new Fragment_Poscast_Stations();
                        fragment_poscast_stations.SetupLyrics(list_stations.get(click_index), mactivity);
                        ((HomeActivity) mactivity).hideTitle();
                        // Returning true consumes the long press, so the row click is not
                        // delivered when the finger lifts.
                        return true;
                    }

                });

                // The option icon enters selection mode just like a long press on the row.
                imgOp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        click_index = getAdapterPosition();
                        hidegroupOP(true);
                        hidegroup1(false);
                        notifyDataSetChanged();
                        if (fragment_poscast_stations == null)
                            fragment_poscast_stations = new Fragment_Poscast_Stations();
                        fragment_poscast_stations.SetupLyrics(list_stations.get(click_index), mactivity);
                        ((HomeActivity) mactivity).hideTitle();
                    }
                });

            }
        }


    }

    /**
     * Updates rows from downloader broadcasts; the URL extra is matched against the row tags and
     * station URLs.
     */
    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.e("Calling on ", "receive in fragment search==" + intent.getStringExtra("url"));
            // Only the downloader action is handled; any other broadcast is ignored.
            if (intent != null) {
                if (intent.getAction().equals("com.example.downloader.receiver")) {
                    int type = intent.getIntExtra("type", -1);
                    String url;
                    View view;
                    // 0: progress, 1: complete, 5: wait, 6: error
                    switch (type) {
                        // Progress: the tagged view is the row's progress TextView, which shows
                        // the value as a percent, such as "42%". Rows not on screen are not found
                        // and only logged.
                        case 0:
                            url = intent.getStringExtra("url");
                            // findViewWithTag searches only the row views currently laid out.
                            view = recyclerView.findViewWithTag(url);

                            if (view != null) {
                                String process_progress = intent.getStringExtra("process_progress");
                                ImageView tv_play_icon = (ImageView) view.findViewById(R.id.iv_Download);
                                TextView tv_progress = (TextView) view;
                                tv_progress.setText(process_progress + "%");
                            } else {
                                Log.e(TAG, "Item view is null");
                            }

                            break;
                        // Complete: the first station with this URL gets status 2 and the list is
                        // redrawn.
                        case 1:
                            url = intent.getStringExtra("url");
                            view = recyclerView.findViewWithTag(url);
                            Log.e(TAG, "download complete");
                            Iterator<Model_Stations> iterator = list_stations.iterator();
                            while (iterator.hasNext()) {
                                Model_Stations followers = iterator.next();
                                if (followers.getStreaming_url().equals(url)) {
                                    followers.setStatus(2);
                                    adapter.notifyDataSetChanged();
                                    break;
                                }

                            }
                            break;
                        // Error: a non-empty error text is shown as a toast and the first matching
                        // station gets status 3.
                        case 6:
                            url = intent.getStringExtra("url");
                            String message = intent.getStringExtra("error_info");
                            if (!TextUtils.isEmpty(message)) {
                                System.out.println(message);
                                Toast.makeText(mactivity, message, Toast.LENGTH_SHORT).show();
                            }
                            Iterator<Model_Stations> iterator2 = list_stations.iterator();
                            while (iterator2.hasNext()) {
                                Model_Stations followers2 = iterator2.next();
                                if (followers2.getStreaming_url().equals(url)) {
                                    followers2.setStatus(3);
                                    adapter.notifyDataSetChanged();
                                    break;
                                }

                            }
                            break;
                        // Wait: the row shows "Wait" and the station gets status 1, but only when
                        // its row is on screen.
                        case 5:
                            url = intent.getStringExtra("url");
                            view = recyclerView.findViewWithTag(url);
                            if (view != null) {
                                TextView tv_progress = (TextView) view;
                                tv_progress.setText("Wait");
                                Iterator<Model_Stations> iterator1 = list_stations.iterator();
                                while (iterator1.hasNext()) {
                                    Model_Stations followers1 = iterator1.next();
                                    if (followers1.getStreaming_url().equals(url)) {
                                        followers1.setStatus(1);
                                        break;
                                    }

                                }

                            } else {
                                Log.e("Fragment ", "Item view is null wait");
                            }
                            break;

                    }

                }


            }


        }


    }


}
