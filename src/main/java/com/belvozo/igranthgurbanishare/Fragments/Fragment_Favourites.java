/*
 * Shows the user's saved favourites in a RecyclerView, keeping only those whose type matches
 * Constant.CURRENT_TYPE, and lets a row start playback, open a per-item action menu, or be removed
 * from favourites. CallApi reads the favourites from MyPreference, filters them into list_stations
 * and hands that list to the inner StationsListAdapter; it runs when the activity is created, on
 * pull-to-refresh and from the reload icon. Long-pressing a row or tapping its option icon sets
 * click_index, which swaps the options menu from its normal group to the selection group and
 * highlights the row; back, dragging the list or the back action set it to -1 and restore the
 * menu. Starting playback writes static fields in Constant and calls into HomeActivity,
 * BassService and RadiophonyService, and many steps cast the host to HomeActivity.
 */
package com.belvozo.igranthgurbanishare.Fragments;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnKeyListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Activities.PlayerBASSActivity;
import com.belvozo.igranthgurbanishare.Activities.Settings;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.ListPreference;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.util.Common;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.cmc.music.metadata.IMusicMetadata;
import org.cmc.music.metadata.MusicMetadataSet;
import org.cmc.music.myid3.MyID3;

/**
 * Implements the swipe-refresh listener so that pulling the list down runs onRefresh, which
 * reloads favourites through CallApi.
 */
public class Fragment_Favourites extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    RecyclerView recyclerView;
    FragmentActivity mactivity;
    AVLoadingIndicatorView avLoadingIndicatorView;
    RelativeLayout relative;
    ImageView iv_reload;
    StationsListAdapter adapter;
    FrameLayout frameLayout;
    SwipeRefreshLayout refreshLayout;
    FloatingActionButton btnFplay;
    SearchView sv;
    Common common;
    int top_color, status_color;
    int b_color;
    private LinearLayout linearMsg;
    private TextView txtOk;
    private Animation bottomUp;
    private Animation bottomDown;
    /**
     * The filtered favourites on screen; the adapter is built on this same list object, so the
     * search filter and row removals change it directly.
     */
    List<Model_Stations> list_stations;
    MyPreference myPreference;
    Menu menu1;
    /**
     * click_index is -1 when no row is selected, otherwise the position in list_stations of the
     * row the selection menu, share, report and metadata actions work on.
     */
    int keyDown, click_index = -1;
    /**
     * One Intent reused for every broadcast to the playback service; only its "activityMessage"
     * extra changes between sends.
     */
    private Intent intentForService;
    /**
     * Created on the first row selection and kept; only its lyrics dialog, prepared by
     * SetupLyrics, is used here.
     */
    Fragment_Poscast_Stations fragment_poscast_stations;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is stored here, before onCreateView, which needs it to build Common and
        // MyPreference; a host that is not a FragmentActivity fails at this cast.
        mactivity = (FragmentActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Theme colours are read again on every resume, so colour changes made while another
        // screen was on top show once this one returns; btnFplay already exists because
        // onCreateView runs before onResume.
        top_color = common.toolBarColor();
        b_color = common.getFloatColor();
        status_color = common.statusBarColor();
        btnFplay.setBackgroundTintList(ColorStateList.valueOf(b_color));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View root = inflater.inflate(R.layout.favourite_layout, container, false);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected would not be
        // called.
        setHasOptionsMenu(true);
        Log.e("Fragment_Favorites", "On CreateView Called in favorites");
        common = new Common(mactivity);
        myPreference = MyPreference.getInstance(mactivity);
        // Only the action string is set; receivers registered for that action get the codes put
        // into the "activityMessage" extra.
        intentForService = new Intent("send_to_service_data");
        bottomUp = AnimationUtils.loadAnimation(getContext(),
                R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(getContext(),
                R.anim.bottom_down);
        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_pager);
        recyclerView = (RecyclerView) root.findViewById(R.id.recycler_pager);
        avLoadingIndicatorView = (AVLoadingIndicatorView) root.findViewById(R.id.avi);
        relative = (RelativeLayout) root.findViewById(R.id.relative);
        iv_reload = (ImageView) root.findViewById(R.id.iv_reload);
        frameLayout = (FrameLayout) root.findViewById(R.id.frame1);
        refreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(
                R.color.md_deep_orange_600,
                R.color.md_green_600,
                R.color.md_red_600);
        // The reload icon lives in the empty-state layout; the layout is hidden and the spinner
        // shown before favourites are read again.
        iv_reload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                relative.setVisibility(View.GONE);
                avLoadingIndicatorView.setVisibility(View.VISIBLE);
                CallApi();
            }
        });
        btnFplay = (FloatingActionButton) root.findViewById(R.id.float_play);
        linearMsg = (LinearLayout) root.findViewById(R.id.linearMsg);

        txtOk = (TextView) root.findViewById(R.id.txtOk);

        txtOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The slide-down animation is started while the view is hidden at once.
                linearMsg.startAnimation(bottomDown);
                linearMsg.setVisibility(View.GONE);
            }
        });

        btnFplay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // When nothing is playing the floating button does nothing.
                if (Constant.IS_PLAYING) {
                    startActivity(new Intent(mactivity, PlayerBASSActivity.class));
                }
            }
        });

        // The root must be focusable in touch mode and hold focus, or the key listener below never
        // receives the back key.
        root.setFocusableInTouchMode(true);
        root.requestFocus();
        root.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    try {
                        if (menu1 != null) {
                            // A visible info item is the sign that selection mode is on; back then
                            // leaves it, clears the highlight and consumes the event, otherwise
                            // false lets the activity handle back as usual.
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
                        }
                    } catch (Exception e) {
                        // Any exception while restoring the menu is logged and the event falls
                        // through to the final false.
                        Log.e("Popular", e.toString());
                    }

                }
                return false;
            }
        });

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Dragging the list cancels selection mode the same way back does and also hides
                // the activity's fragment views; false is returned in every case so the
                // RecyclerView still scrolls.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (menu1 != null) {
                        if (menu1.findItem(R.id.action_info_r).isVisible()) {
                            click_index = -1;
                            adapter.notifyDataSetChanged();
                            hidegroup1(true);
                            hidegroupOP(false);
                            ((HomeActivity) mactivity).showTitle();
                            ((HomeActivity) mactivity).hideFragmetViews();
                        }
                    } else {
                        return false;
                    }
                }
                return false;
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(mactivity);
        recyclerView.setLayoutManager(layoutManager);
        return root;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first keeps items placed by the activity or another fragment from showing twice
        // next to this menu.
        menu.clear();
        inflater.inflate(R.menu.menu, menu);
        // Kept for hidegroup1, hidegroupOP and the favourite icon; it stays null until the menu is
        // first built, which is why both helpers check for null.
        menu1 = menu;
        // When the menu is rebuilt, the selection state is restored from click_index, so a
        // selected row keeps the selection group and the hidden title.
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
     * Shows or hides the normal menu group; does nothing before the menu exists.
     */
    private void hidegroup1(boolean b) {
        if (menu1 != null) {
            menu1.setGroupVisible(R.id.group1, b);
        }
    }

    /**
     * Shows or hides the selection group; when showing, it sets the heart icon from the selected
     * item's favourite state and hides the download item, so click_index must point into a
     * non-empty list_stations before it is called with true.
     */
    private void hidegroupOP(boolean b) {
        if (menu1 != null) {
            menu1.setGroupVisible(R.id.select_group, b);
            if (b) {
                if ((list_stations != null) && (list_stations.size() > 0)) {
                    if (myPreference.isFavorite(list_stations.get(click_index))) {
                        menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav_fill);
                    } else {
                        menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav);
                    }
                }
                menu1.findItem(R.id.action_download).setVisible(false);
            }
        }
    }


    /**
     * Builds a title-less disclaimer dialog coloured with the theme colours read in onResume; any
     * failure while building it is only logged.
     */
    private void ShowDisclaimer() {
        try {
            Dialog dialog = new Dialog(mactivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.disclaimer);
            TextView title = (TextView) dialog.findViewById(R.id.tvTitle);
            Button btnSend = (Button) dialog.findViewById(R.id.btnSend);
            RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.relative);
            relativeLayout.setBackgroundColor(top_color);
            title.setBackgroundColor(status_color);
            btnSend.setBackgroundColor(b_color);

            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                }
            });

            dialog.show();

            // Copying the current window attributes and overriding only width and height keeps the
            // dialog's other window settings while stretching it to the full screen width.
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
        switch (item.getItemId()) {
            case R.id.action_search:
                // A new SearchView is made on each press, using the action bar's themed context,
                // and installed as this item's collapsible action view.
                sv = new SearchView(((HomeActivity) getActivity()).getSupportActionBar().getThemedContext());
                sv.setQueryHint("Search Category");
                changeSearchViewTextColor(sv);
                MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_IF_ROOM
                        | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                MenuItemCompat.setActionView(item, sv);
                // The hint set just above is replaced by the search string rendered in grey
                // through HTML.
                sv.setQueryHint(Html.fromHtml("<font color = #757575>" + getResources().getString(R.string.action_search) + "</font>"));
                sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        System.out.println("search query submit");
                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(String query) {
                        System.out.println("tap");
                        if (adapter != null) {
                            adapter.filter(query);
                        }
                        return true;
                    }

                });
                return true;
            // Same exit from selection mode as the hardware back key and the list drag.
            case R.id.action_back:
                hidegroupOP(false);
                hidegroup1(true);
                ((HomeActivity) mactivity).showTitle();
                click_index = -1;
                adapter.notifyDataSetChanged();
                return true;
            case R.id.action_dis1:
                ((HomeActivity) mactivity).show_disclaimer();
                return true;
            case R.id.action_download:
                break;
            case R.id.action_dropdown:
                startActivity(new Intent(mactivity, Settings.class));
                break;
            case R.id.action_dropdown4:
                ((HomeActivity) mactivity).show_disclaimer();
                return true;
            case R.id.action_dropdown3:
                ((HomeActivity) mactivity).CreateFragment(new Fragment_About());
                return true;
            // Toggles the selected item's favourite state and icon; the row stays in the list
            // until CallApi runs again, while its heart updates because onBindViewHolder reads
            // isFavorite on each bind.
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
            // Offline items show tag and file details read by showMetadataDialog; other types show
            // the lyrics dialog prepared on selection, or nothing if none was made.
            case R.id.action_info_r:
                keyDown = 1;
                if (Constant.CURRENT_TYPE.equalsIgnoreCase("offline")) {
                    showMetadataDialog();
                } else {
                    if (fragment_poscast_stations.lyricsDialog != null)
                        fragment_poscast_stations.lyricsDialog.show();
                }
                return true;

            case R.id.action_share_r:
                // Shares the selected item's name and category text through Common.
                common.Share(list_stations.get(click_index).getRadio_name(), list_stations.get(click_index).getCat_name());
                return true;

            case R.id.action_req:
                ((HomeActivity) mactivity).showReport(list_stations.get(click_index).getRadio_name());
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    /**
     * Finds the SearchView's inner text field by its appcompat id and sets white hint and text at
     * 16 scaled pixels.
     */
    private void changeSearchViewTextColor(ViewGroup view) {
        final SearchView.SearchAutoComplete searchTextView = (SearchView.SearchAutoComplete) view.findViewById(R.id.search_src_text);
        searchTextView.setHintTextColor(getResources().getColor(android.R.color.white));
        searchTextView.setTextSize(16f);
        searchTextView.setTextColor(Color.WHITE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Favourites are first loaded here, after onCreateView, so the list, spinner and empty
        // view already exist.
        CallApi();
    }

    /**
     * Despite its name, reads favourites synchronously from MyPreference. Types are compared
     * without case: Radio keeps popular, radio and mystation; Podcast keeps Podcast; offline keeps
     * recording and offline; any other CURRENT_TYPE gives an empty list. For example, with
     * CURRENT_TYPE "radio" and favourites of types "Podcast" and "mystation", only the mystation
     * item is kept.
     */
    public void CallApi() {
        List<Model_Stations> allFavorite = MyPreference.getInstance(mactivity).getFavorites(mactivity);
        // A fresh list on each call; the adapter built below wraps this new list.
        list_stations = new ArrayList<>();
        if (allFavorite != null) {
            for (int i = 0; i < allFavorite.size(); i++) {
                if (Constant.CURRENT_TYPE.equalsIgnoreCase("Radio")) {
                    if ((allFavorite.get(i).getType().equalsIgnoreCase("popular")) || (allFavorite.get(i).getType().equalsIgnoreCase("radio")) || (allFavorite.get(i).getType().equalsIgnoreCase("mystation"))) {
                        list_stations.add(allFavorite.get(i));
                    }
                } else if (Constant.CURRENT_TYPE.equalsIgnoreCase("Podcast")) {
                    if (allFavorite.get(i).getType().equalsIgnoreCase("Podcast")) {
                        list_stations.add(allFavorite.get(i));
                    }
                } else if (Constant.CURRENT_TYPE.equalsIgnoreCase("offline")) {
                    if ((allFavorite.get(i).getType().equalsIgnoreCase("recording")) || (allFavorite.get(i).getType().equalsIgnoreCase("offline"))) {
                        list_stations.add(allFavorite.get(i));
                    }
                }
            }
        }
        // With favourites found, the empty view and both spinners are hidden and a new adapter
        // replaces the old one.
        if ((list_stations != null) && (list_stations.size() > 0)) {
            if (list_stations.isEmpty()) {
                relative.setVisibility(View.VISIBLE);
                avLoadingIndicatorView.setVisibility(View.GONE);
            } else {
                refreshLayout.setRefreshing(false);
                relative.setVisibility(View.GONE);
                avLoadingIndicatorView.setVisibility(View.GONE);
                adapter = new StationsListAdapter(list_stations);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        } else {
            // With nothing found, the empty view with its reload icon is shown, and an adapter
            // over the empty list is still set so search and the drag handler find a non-null
            // adapter.
            refreshLayout.setRefreshing(false);
            avLoadingIndicatorView.setVisibility(View.GONE);
            relative.setVisibility(View.VISIBLE);
            adapter = new StationsListAdapter(list_stations);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        // The spinner is turned on explicitly; CallApi turns it off when the load finishes.
        CallApi();
    }

    /**
     * Shows or hides frame1 and, in both cases, pops the top entry of the activity's back stack.
     */
    public void SetFrameVisible(boolean isPicker) {
        if (isPicker) {
            frameLayout.setVisibility(View.VISIBLE);
            mactivity.getSupportFragmentManager().popBackStack();
        } else {
            frameLayout.setVisibility(View.GONE);
            mactivity.getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Items declared outside any group have group id 0 and are made visible each time the menu
        // is prepared.
        menu.setGroupVisible(0, true);
    }

    /**
     * With status true the dialog is a report form whose email and message fields are checked
     * before sending; with status false the fields are hidden and sending mails the station name
     * with the streaming URL.
     */
    private void ShowReortDialog(final boolean status) {
        final Dialog dialog = new Dialog(mactivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.report_alert);
        final EditText txtemail = (EditText) dialog.findViewById(R.id.txtEmail);
        TextView title = (TextView) dialog.findViewById(R.id.tvTitle);
        final EditText txtmsg = (EditText) dialog.findViewById(R.id.txtMsg);
        LinearLayout linearTop = (LinearLayout) dialog.findViewById(R.id.linearTop);
        linearTop.setBackgroundColor(common.getFloatColor());
        txtemail.setBackgroundColor(common.toolBarSelectedColor());
        txtmsg.setBackgroundColor(common.toolBarSelectedColor());

        if (!status) {
            title.setText("Request add this Radio in App?");
            txtemail.setVisibility(View.GONE);
            txtmsg.setVisibility(View.GONE);
        }

        Button btnSend = (Button) dialog.findViewById(R.id.btnSend);
        Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
        btnSend.setBackgroundColor(common.toolBarSelectedColor());
        btnCancel.setBackgroundColor(common.toolBarSelectedColor());

        btnCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        btnSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (status) {
                    // The email must match Android's email pattern and the message must be
                    // non-empty; on either failure a toast is shown and the dialog stays open.
                    if (Patterns.EMAIL_ADDRESS.matcher(txtemail.getText().toString()).matches()) {
                        if (txtmsg.getText().toString().equals("")) {
                            Toast.makeText(mactivity, "Please enter valid message", Toast.LENGTH_SHORT).show();
                        } else {
                            Sendmail(Constant.RADIO_STATION_NAME, txtmsg.getText().toString());
                            dialog.dismiss();
                        }
                    } else {
                        Toast.makeText(mactivity, "Enter valid email address", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    //If status is not true.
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
     * Sends plain text with a fixed recipient through the system chooser; if no app can take the
     * intent, the ActivityNotFoundException becomes a toast.
     */
    private void Sendmail(String subject, String text) {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("text/plain");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, subject);
        i.putExtra(Intent.EXTRA_TEXT, text);
        try {
            startActivity(Intent.createChooser(i, "Send mail..."));
            Log.i("Finished", "");
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(mactivity, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Needs click_index on an item with a recording file path. ID3 tags read by MyID3 give artist,
     * album and comment; MediaMetadataRetriever gives genre, duration and embedded art; the file
     * itself gives name, folder, size and modification time. A row whose value is missing is
     * hidden.
     */
    private void showMetadataDialog() {
        final Dialog dialog = new Dialog(mactivity, common.getThemeStyle());
        // Full-screen mode follows the stored status preference.
        if (MyPreference.getInstance(mactivity).isStatus()) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.metadata_info);
        TextView txtName = (TextView) dialog.findViewById(R.id.txtName);
        TextView txtArtist = (TextView) dialog.findViewById(R.id.txtArtist);
        TextView txtAlbum = (TextView) dialog.findViewById(R.id.txtAlbum);
        TextView txtGenre = (TextView) dialog.findViewById(R.id.txtGenre);
        TextView txtComment = (TextView) dialog.findViewById(R.id.txtComment);
        TextView txtDuration = (TextView) dialog.findViewById(R.id.txtDuration);
        TextView txtSize = (TextView) dialog.findViewById(R.id.txtSize);
        TextView txtPath = (TextView) dialog.findViewById(R.id.txtPath);
        TextView lastModified = (TextView) dialog.findViewById(R.id.lastModified);
        LinearLayout linearModified = (LinearLayout) dialog.findViewById(R.id.linearModified);
        LinearLayout linearPath = (LinearLayout) dialog.findViewById(R.id.linearPath);
        LinearLayout linearSize = (LinearLayout) dialog.findViewById(R.id.linearSize);
        LinearLayout linearDuration = (LinearLayout) dialog.findViewById(R.id.linearDuration);
        LinearLayout linearComment = (LinearLayout) dialog.findViewById(R.id.linearComment);
        LinearLayout linearGenre = (LinearLayout) dialog.findViewById(R.id.linearGenre);
        LinearLayout linearAlbum = (LinearLayout) dialog.findViewById(R.id.linearAlbum);
        LinearLayout linearArtist = (LinearLayout) dialog.findViewById(R.id.linearArtist);
        LinearLayout linearName = (LinearLayout) dialog.findViewById(R.id.linearName);
        final ImageView imgFAv = (ImageView) dialog.findViewById(R.id.imgFAv);
        ImageView imgPlaylist = (ImageView) dialog.findViewById(R.id.imgPlaylist);
        ImageView imgShare = (ImageView) dialog.findViewById(R.id.imgShare);
        ImageView imgBack = (ImageView) dialog.findViewById(R.id.imgBack);
        ImageView imgMeta = (ImageView) dialog.findViewById(R.id.imgMeta);
        //load for fav
        if (myPreference.isFavorite(list_stations.get(click_index))) {
            imgFAv.setImageResource(R.drawable.ic_fav_fill);
        } else {
            imgFAv.setImageResource(R.drawable.ic_fav);
        }

        //set on click.
        imgBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        RelativeLayout relOption = (RelativeLayout) dialog.findViewById(R.id.relOption);
        relOption.setBackgroundColor(common.toolBarColor());
        LinearLayout linearBig = (LinearLayout) dialog.findViewById(R.id.linearBig);
        linearBig.setBackgroundColor(common.statusBarColor());
        //set metadata.
        File recordingFile = new File(list_stations.get(click_index).getRec_File_Path());
        MusicMetadataSet src_set = null;
        try {
            // On IOException src_set stays null, so the artist, album and comment rows keep their
            // layout content and stay visible.
            src_set = new MyID3().read(recordingFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (src_set != null) {
            IMusicMetadata metadata = src_set.getSimplified();
            String artist = metadata.getArtist();
            String album_art = metadata.getAlbum();
            String m_comment = metadata.getComment();
            if (artist != null)     //Setting Artist.
                txtArtist.setText(artist);
            else
                linearArtist.setVisibility(View.GONE);
            if (album_art != null)    //Setting Album.
                txtAlbum.setText(album_art);
            else
                linearAlbum.setVisibility(View.GONE);
            if (m_comment != null)    //Setting Comment.
                txtComment.setText(m_comment);
            else
                linearComment.setVisibility(View.GONE);
        }
        // Toggles the favourite state and this icon only; list rows pick up the change on their
        // next bind.
        imgFAv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myPreference.isFavorite(list_stations.get(click_index))) {
                    myPreference.removeFavorite(mactivity, list_stations.get(click_index));
                    imgFAv.setImageResource(R.drawable.ic_fav);
                } else {
                    myPreference.addFavorite(mactivity, list_stations.get(click_index));
                    imgFAv.setImageResource(R.drawable.ic_fav_fill);
                }
            }
        });
        imgShare.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                File PlayFile = new File(list_stations.get(click_index).getRec_File_Path());
                // Parsing a bare absolute path gives a URI without a scheme, which is handed to
                // Common.shareAudio.
                Uri uri_File = Uri.parse(PlayFile.getAbsolutePath());
                common.shareAudio(uri_File);

            }
        });

        MediaMetadataRetriever metaRetriver = new MediaMetadataRetriever();
        metaRetriver.setDataSource(list_stations.get(click_index).getRec_File_Path());
        String genre = metaRetriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE);
        String duration = metaRetriver.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // A missing duration counts as 0 milliseconds here, but its row is hidden below anyway.
        int milliSecond = duration != null ? Integer.parseInt(duration) : 0;
        // minuts first holds whole seconds and is then split; for example 185000 ms gives 185 s,
        // so sec is 5, minuts is 3, and the text reads 3:5 with no zero padding.
        long minuts = TimeUnit.MILLISECONDS.toSeconds(milliSecond);
        long sec;
        if (minuts >= 60) {
            sec = minuts % 60;
            minuts = minuts / 60;
        } else {
            sec = minuts;
            minuts = 0;
        }
        if (duration != null)   //Setting duration.
            txtDuration.setText((minuts + ":" + sec));
        else
            linearDuration.setVisibility(View.GONE);

        if (genre != null) {  //Setting Genre.
            txtGenre.setText(genre);
        } else {
            linearGenre.setVisibility(View.GONE);
        }
        //Setting Path.
        txtPath.setText(recordingFile.getParent());
        //Setting name.
        txtName.setText(recordingFile.getName());
        //Setting Size.
        int size = (int) (recordingFile.length() / 1024);
        // The byte length is cut to whole kilobytes, then shown in megabytes with two decimals;
        // 5000000 bytes gives 4882 KB and the text 4.77.
        txtSize.setText(String.format(Locale.getDefault(), "%.2f", size / 1024f));
        Date lastModDate = new Date(recordingFile.lastModified());
        // Shows day, short month name, four-digit year and 12-hour time with an AM/PM marker in
        // the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy hh:mm aaa");
        String date = sdf.format(lastModDate);
        lastModified.setText(date);

        // The embedded picture is read before release, since the retriever cannot be used after it
        // is released.
        byte[] art = metaRetriver.getEmbeddedPicture();
        try {
            metaRetriver.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bitmap bitmap = null;
        // Embedded cover art is decoded to a bitmap when present; otherwise the app icon is shown.
        if (art != null) {
            bitmap = BitmapFactory.decodeByteArray(art, 0, art.length);
            imgMeta.setImageBitmap(bitmap);
            imgMeta.setAdjustViewBounds(true);
        } else {
            imgMeta.setImageResource(R.drawable.app_icon);
            imgMeta.setAdjustViewBounds(true);
        }
        // The animation style is set on the window attributes before show so it applies when the
        // dialog opens.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        dialog.show();
    }


    /**
     * Binds list_stations to radio_list_row rows; list is the very list passed in, while temp is a
     * snapshot taken at construction and used as the source for filtering.
     */
    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.StationViewHolder> {
        List<Model_Stations> list;
        List<Model_Stations> temp;

        StationsListAdapter(List<Model_Stations> list) {
            this.list = list;
            temp = new ArrayList<>();
            // The copy lets filter rebuild list from the full set after list has been cleared.
            temp.addAll(list);
        }

        @Override
        public StationsListAdapter.StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.radio_list_row, parent, false);
            StationsListAdapter.StationViewHolder stationViewHolder = new StationsListAdapter.StationViewHolder(v);
            return stationViewHolder;
        }

        @Override
        public void onBindViewHolder(StationsListAdapter.StationViewHolder holder, int position) {
            // Name and category come from list and image and favourite state from list_stations;
            // both name the same list object, so they agree.
            holder.tv_radio_name.setText(list.get(position).getRadio_name());
            holder.tv_category_name.setText(list.get(position).getCat_name());
            // The image URL is IMAGE_URL_API plus the item's image name; for offline items a
            // second load into the same view uses the app icon as placeholder and takes over from
            // the first.
            Picasso.with(mactivity)
                    .load(Constant.IMAGE_URL_API + list_stations.get(position).getRadio_image())
                    .placeholder(R.drawable.app_icon_sahib)
                    .into(holder.iv_radio_image);
            Model_Stations stations = list_stations.get(position);
            if (MyPreference.getInstance(mactivity).isFavorite(stations)) {
                holder.iv_fav.setImageResource(R.drawable.ic_fav_fill);
            } else {
                holder.iv_fav.setImageResource(R.drawable.ic_fav);
            }
            if (Constant.CURRENT_TYPE.equalsIgnoreCase("offline")) {
                Picasso.with(mactivity)
                        .load(Constant.IMAGE_URL_API + list_stations.get(position).getRadio_image())
                        .placeholder(R.drawable.app_icon)
                        .into(holder.iv_radio_image);
            }
            // Background is reset on every bind because holders are recycled; without it a reused
            // row could keep the highlight colour of the selected row.
            holder.relativelist.setBackgroundColor(top_color);
            if (click_index == position) {
                holder.relativelist.setBackgroundColor(common.getFloatColor());
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }


        /**
         * Case-insensitive substring match on the radio name in the default locale, so "fm"
         * matches "Gold FM"; an empty query restores every item from temp. Because list is
         * list_stations, positions used by clicks and click_index then refer to the filtered list.
         */
        public void filter(String charText) {
            charText = charText.toLowerCase(Locale.getDefault());
            list.clear();
            if (charText.length() == 0) {
                list.addAll(temp);
            } else {
                for (Model_Stations wp : temp) {
                    if (wp.getRadio_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                        list.add(wp);
                    }
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Holds one row's views and wires its heart, row click, long press and option icon to the
         * fragment's state.
         */
        public class StationViewHolder extends RecyclerView.ViewHolder {
            TextView tv_radio_name, tv_category_name;
            ImageView iv_radio_image, iv_fav, imgOp;
            CardView cardView;
            RelativeLayout relativelist;

            public StationViewHolder(View items) {
                super(items);
                tv_radio_name = (TextView) items.findViewById(R.id.tv_radio_name);
                tv_category_name = (TextView) items.findViewById(R.id.tv_category_name);
                iv_radio_image = (ImageView) items.findViewById(R.id.iv_radio);
                iv_fav = (ImageView) items.findViewById(R.id.iv_fav);
                imgOp = (ImageView) items.findViewById(R.id.imgOp);
                relativelist = (RelativeLayout) items.findViewById(R.id.relative_list);
                // Removes the item from stored favourites and from list_stations at the row's
                // current adapter position, then redraws.
                iv_fav.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MyPreference.getInstance(mactivity).removeFavorite(mactivity, list_stations.get(getAdapterPosition()));
                        list_stations.remove(getAdapterPosition());
                        notifyDataSetChanged();
                    }
                });
                // While a recording runs, a tap only warns and expands the player panel; otherwise
                // any current playback is stopped, the list is saved, services are set up for the
                // tapped item and HomeActivity is told to show the player.
                items.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (Constant.IS_RECORDING_ALIVE) {
                            Toast.makeText(mactivity, "Recording in progress!!", Toast.LENGTH_SHORT).show();
                            HomeActivity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                        } else {
                            // The saved play list is cleared here and saved again further down
                            // from the current list_stations.
                            ListPreference.getInstance(mactivity).clear();
                            if (Constant.IS_PLAYING) {
                                // Codes 24 and then 40 are broadcast one after the other on the
                                // shared intent; each putExtra replaces the previous value, and
                                // the first broadcast is already sent when it is replaced.
                                intentForService.putExtra("activityMessage", 24);
                                mactivity.sendBroadcast(intentForService);

                                intentForService.putExtra("activityMessage", 40);
                                mactivity.sendBroadcast(intentForService);
                            }
                            // Stops the static ExoPlayer and its service and clears the field, so
                            // the later podcast, recording and offline paths start from no player.
                            if (RadiophonyService.exoPlayer != null) {
                                RadiophonyService.exoPlayer.stop();
                                mactivity.stopService(new Intent(mactivity,
                                        RadiophonyService.class));
                                RadiophonyService.exoPlayer=null;
                            }
                            ListPreference.getInstance(mactivity).SaveList(mactivity, list_stations);
                            int pos = getAdapterPosition();
                            Model_Stations stations = list_stations.get(pos);
                            // Every type other than podcast is set up through BassService;
                            // podcasts only through RadiophonyService below.
                            if (!list.get(pos).getType().equalsIgnoreCase("podcast")) {
                                ((HomeActivity) mactivity).isAudioPlayService();
                                BassService.initialize(mactivity, list_stations.get(pos), 1);
                            }
                            Constant.IS_RECORDING = false;
                            Constant.IS_PLAYING = true;
                            Constant.CURRENT_POSITION = pos;
                            Constant.STREAMING_URL = list_stations.get(pos).getStreaming_url();
                            stations.setCurrent_time(((HomeActivity) mactivity).GetCurrentTime());
                            // My-station images are kept as given; other images are relative names
                            // joined to IMAGE_URL_API.
                            if (stations.isMyStation) {
                                Constant.IMAGE_URL = list_stations.get(pos).getRadio_image();
                            } else {
                                Constant.IMAGE_URL = Constant.IMAGE_URL_API + list_stations.get(pos).getRadio_image();
                            }
                            // The item type picks Constant.FROM; podcast, recording and offline
                            // start RadiophonyService, recording and offline also set IS_RECORDING
                            // and an artist label, and podcast and non-my-station items also run
                            // Fragment_Popular's addFavorite task.
                            if (list.get(pos).getType().equalsIgnoreCase("podcast")) {
                                Constant.FROM = "podcast";
                                new Fragment_Popular().new addFavorite(stations, mactivity).execute();
                                RadiophonyService.initialize(mactivity, list_stations.get(pos), 1);
                                mactivity.startService(new Intent(mactivity,
                                        RadiophonyService.class));
                            } else if (list.get(pos).getType().equalsIgnoreCase("recording")) {
                                Constant.FROM = "recording";
                                Constant.IS_RECORDING = true;
                                Constant.ARTIST_NAME = "Recording";
                                RadiophonyService.initialize(mactivity, list_stations.get(pos), 1);
                                mactivity.startService(new Intent(mactivity,
                                        RadiophonyService.class));
                            } else if (list.get(pos).getType().equalsIgnoreCase("offline")) {
                                Constant.FROM = "offline";
                                Constant.IS_RECORDING = true;
                                Constant.ARTIST_NAME = "Download";
                                RadiophonyService.initialize(mactivity, list_stations.get(pos), 1);
                                mactivity.startService(new Intent(mactivity,
                                        RadiophonyService.class));
                            } else if (stations.isMyStation) {
                                Constant.FROM = "popular";
                            } else {
                                Constant.FROM = "popular";
                                new Fragment_Popular().new addFavorite(stations, mactivity).execute();
                            }
                            Constant.RADIO_STATION_NAME = list_stations.get(pos).getRadio_name();
                            ((HomeActivity) mactivity).SetStationList(list_stations);
                            ((HomeActivity) mactivity).SetPlayPause();
                            ((HomeActivity) mactivity).SetPlayerVisible(true);
                            ((HomeActivity) mactivity).StartHandler();
                            // Only station items reach startMusicPlayer; the other three types
                            // were already started through RadiophonyService.
                            if (!Constant.FROM.equalsIgnoreCase("podcast") && !Constant.FROM.equalsIgnoreCase("recording") && !Constant.FROM.equalsIgnoreCase("offline")) {
                                ((HomeActivity) mactivity).startMusicPlayer();
                            }
                        }
                    }
                });

                // Long press enters selection mode for this row and returns true so a plain click
                // does not also fire.
                items.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        click_index = getAdapterPosition();
                        hidegroupOP(true);
                        hidegroup1(false);
                        notifyDataSetChanged();
                        if (fragment_poscast_stations == null)
                            fragment_poscast_stations = new Fragment_Poscast_Stations();
                        // Prepares the lyrics dialog for the selected item, which the info action
                        // shows later for non-offline types.
                        fragment_poscast_stations.SetupLyrics(list_stations.get(click_index), mactivity);
                        ((HomeActivity) mactivity).hideTitle();
                        return true;
                    }
                });

                // The option icon enters selection mode the same way as a long press.
                imgOp.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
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




}
