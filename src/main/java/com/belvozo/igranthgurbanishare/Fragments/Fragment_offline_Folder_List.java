/*
 * Lists the audio files in the app's recording folder in a RecyclerView and lets the user play,
 * rename, delete, share, favourite or inspect them. A second after the view is built, SetList
 * scans the folder into Model_Stations entries. SetMyStationsList reverses them, binds an adapter
 * and starts the getTime task, which fills in durations off the main thread and then rebinds.
 * Selection mode is shared state: click_index and the static menu1 hold it, hidegroup1 and
 * hidegroupOP swap the two menu groups, and the row, touch, key and menu handlers set or clear it.
 * Playing a row hands the list to RadiophonyService and HomeActivity through static Constant
 * fields, and renaming rewrites the file's ID3 tags with MyID3.
 */
package com.belvozo.igranthgurbanishare.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Activities.Settings;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.HistoryPref;
import com.belvozo.igranthgurbanishare.Utility.ListPreference;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.util.Common;
import com.belvozo.igranthgurbanishare.downloader.utils.StorageUtils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import lombok.SneakyThrows;

import org.cmc.music.common.ID3WriteException;
import org.cmc.music.metadata.IMusicMetadata;
import org.cmc.music.metadata.ImageData;
import org.cmc.music.metadata.MusicMetadata;
import org.cmc.music.metadata.MusicMetadataSet;
import org.cmc.music.myid3.MyID3;

/**
 * Implements the refresh listener only so the SwipeRefreshLayout can register this fragment;
 * onRefresh has an empty body.
 */
public class Fragment_offline_Folder_List extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    SwipeRefreshLayout refreshLayout;
    TextView tv_title, tv_no_recording;
    RecyclerView recyclerView;
    /**
     * Static, so it is shared by every instance of this fragment. It is set only in
     * onCreateOptionsMenu, which is why every handler that reads it checks for null first.
     */
    private static Menu menu1;
    SearchView sv;
    FragmentActivity mactivity;
    /**
     * Equals -1 when no row is selected; otherwise it is the adapter position of the selected row.
     * That position is used to highlight the row and is the index every selection action (info,
     * delete, rename, share, favourite) reads from list_stations.
     */
    int click_index = -1;
    Common common;
    /**
     * Loaded from HistoryPref each time the rename dialog opens, and compared with the edited name
     * in that dialog's confirm handler.
     */
    int count = 0;
    /**
     * Re-read from Common in onResume. top_color is the normal row background in onBindViewHolder,
     * and status_color colours the rename dialog's buttons.
     */
    int top_color, status_color, b_color;
    /**
     * The adapter keeps this very list object as its list field, so filtering and deleting through
     * the adapter change it too. Adapter positions therefore always index straight into it.
     */
    List<Model_Stations> list_stations;
    StationsListAdapter adapter;
    RelativeLayout relative;
    String TAG = "Fragment_offline_Folder_List";
    boolean recording = false;
    /**
     * Broadcast with activityMessage 24 just before a new recording starts playing, when
     * Constant.IS_PLAYING shows something is already playing.
     */
    private Intent intentForService;
    private RelativeLayout mRelative, relatove1;
    private LinearLayout linearOptions;
    private TextView tv_Disc, tv_About, tv_Settings;
    private ImageView btnOption;
    private LinearLayout linearMsg;
    private TextView txtOk;
    private Animation bottomDown, bottomUp;
    AVLoadingIndicatorView avLoadingIndicatorView;
    private MyPreference myPreference;


    @Override
    public void onAttach(Context context) {
        // Caches the host as a FragmentActivity; the casts to HomeActivity elsewhere assume that
        // is the real host type. If a menu already exists from earlier, group 0 is shown again on
        // re-attach.
        super.onAttach(context);
        mactivity = (FragmentActivity) context;
        if (menu1 != null) {
            menu1.setGroupVisible(0, true);

        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the view, wires every listener and defers the folder scan. The view is returned
        // at once with the loading indicator, and the list appears about one second later.
        super.onCreateView(inflater, container, savedInstanceState);
        final View rootView = inflater.inflate(R.layout.fragment_playlist_radios, container, false);
        // Required so the framework calls onCreateOptionsMenu and onOptionsItemSelected for this
        // fragment.
        setHasOptionsMenu(true);
        // Common is built from mactivity, which onAttach has already set because it runs before
        // onCreateView.
        common = new Common(mactivity);
        recording = getActivity().getIntent().getBooleanExtra("recording", false);
        intentForService = new Intent("send_to_service_data");
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_pager);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_pager);
        relative = (RelativeLayout) rootView.findViewById(R.id.relative);
        tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        myPreference = MyPreference.getInstance(mactivity);

        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        avLoadingIndicatorView = (AVLoadingIndicatorView) rootView.findViewById(R.id.avi);
        refreshLayout.setColorSchemeResources(R.color.md_deep_orange_600, R.color.md_green_600, R.color.md_red_600);
        LinearLayoutManager llmngr = new LinearLayoutManager(mactivity);
        recyclerView.setLayoutManager(llmngr);
        tv_no_recording = (TextView) rootView.findViewById(R.id.tv_no_recording);
        tv_title = (TextView) rootView.findViewById(R.id.tv_title);


        btnOption = (ImageView) rootView.findViewById(R.id.btnOption);
        linearOptions = (LinearLayout) rootView.findViewById(R.id.linearOption);
        // The overflow panel starts hidden. btnOption shows it, and a touch on mRelative or any
        // entry in the panel hides it again.
        linearOptions.setVisibility(View.GONE);
        mRelative = (RelativeLayout) rootView.findViewById(R.id.mRelative);
        tv_About = (TextView) rootView.findViewById(R.id.tv_About);
        tv_Disc = (TextView) rootView.findViewById(R.id.tv_Disc);
        tv_Settings = (TextView) rootView.findViewById(R.id.tv_Settings);
        relatove1 = (RelativeLayout) rootView.findViewById(R.id.relatove1);
        // The header bar takes the toolbar colour from Common so it matches the current theme.
        relatove1.setBackgroundColor(common.toolBarColor());


        tv_title.setText("Recording");
        // bottomDown is played when the message panel is dismissed by its OK button.
        bottomUp = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(getContext(), R.anim.bottom_down);

        linearMsg = (LinearLayout) rootView.findViewById(R.id.linearMsg);
        txtOk = (TextView) rootView.findViewById(R.id.txtOk);
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Visibility is set to GONE straight after the animation starts, in the same
                // click.
                linearMsg.startAnimation(bottomDown);
                linearMsg.setVisibility(View.GONE);
            }
        });


        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Scrolling the list leaves selection mode. Returning false keeps the scroll itself
                // working.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (menu1 == null) {
                        return false;

                    }
                    // The info action is visible only in selection mode, so this check limits the
                    // reset (clear click_index, redraw rows, restore menu groups and title) to
                    // that mode.
                    if (menu1.findItem(R.id.action_info_r).isVisible()) {
                        click_index = -1;
                        adapter.notifyDataSetChanged();
                        hidegroup1(true);
                        hidegroupOP(false);
                        ((HomeActivity) mactivity).showTitle();
                    }
                }
                return false;
            }


        });

        // Returning false lets the touch continue to the views under it, so closing the panel does
        // not swallow the tap.
        mRelative.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (linearOptions.getVisibility() == View.VISIBLE) {
                    linearOptions.setVisibility(View.GONE);
                }
                return false;
            }
        });

        tv_Settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearOptions.setVisibility(View.GONE);
                startActivity(new Intent(mactivity, Settings.class));
            }
        });

        tv_About.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearOptions.setVisibility(View.GONE);
                ((HomeActivity) mactivity).CreateFragment(new Fragment_About());
            }
        });
        tv_Disc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearOptions.setVisibility(View.GONE);
                ((HomeActivity) mactivity).show_disclaimer();
            }
        });


        btnOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearOptions.setVisibility(View.VISIBLE);
            }
        });

        // The root view must be focusable and hold focus to receive key events; without this the
        // back-key listener below never fires.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // In selection mode the favourite action is visible; back then leaves selection
                // mode and returns true so the activity does not also go back. Otherwise it
                // returns false and normal back navigation happens. Any exception is logged and
                // the key passes on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    try {

                        if (menu1 == null) {

                            return false;
                        }

                        if (menu1.findItem(R.id.action_fav).isVisible()) {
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
                        Log.e(TAG, e.toString());
                        return false;
                    }
                } else {
                    return false;
                }

            }
        });

        // Handler() binds to the main looper here, so SetList runs on the UI thread and can touch
        // views directly. The 1000 ms delay keeps the loading indicator on screen before the list
        // replaces it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    SetList();
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        }, 1000);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Finds the SearchView's inner text field by the support library id search_src_text and makes
     * its text and hint white at 16sp. The cast assumes that view exists inside the given group.
     */
    private void changeSearchViewTextColor(ViewGroup viewGroup) {
        SearchView.SearchAutoComplete et = (SearchView.SearchAutoComplete) viewGroup.findViewById(R.id.search_src_text);
        et.setHintTextColor(getResources().getColor(android.R.color.white));
        et.setTextSize(16f);
        et.setTextColor(Color.WHITE);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }


    /**
     * Turns each regular file in the recording folder into a Model_Stations entry. A file renamed
     * through showEditDialoge is stored as "*name.mp3", so the text after the first "*" in the
     * absolute path becomes its display name. Any other file is named "Recording_" plus its
     * 1-based position among the files in listing order. Example: listing [x.mp3, *Kirtan.mp3,
     * y.mp3] gives Recording_1, Kirtan.mp3 and Recording_3, because the counter advances on every
     * file.
     */
    public void SetList() throws MalformedURLException, UnsupportedEncodingException {
        list_stations = new ArrayList<>();
        // The folder is Constant.RECORDING_PATH under the root that StorageUtils returns for this
        // context.
        File directory = new File(StorageUtils.getRoot(mactivity).getAbsolutePath() + "/" + Constant.RECORDING_PATH);
        Log.d("directory", directory.getName());
        File[] files = directory.listFiles();
        // listFiles returns null when the folder does not exist or cannot be read. The list then
        // stays empty and the "no recording" text is shown.
        if (files != null) {
            int name = 1;
            for (File file : files) {

                // Subfolders are skipped, and they do not advance the name counter.
                if (file.isFile()) {
                    Model_Stations model_stations = new Model_Stations();
                    String list = file.getAbsolutePath();
                    Log.e("lisss", list);
                    if (list.contains("*")) {

                        model_stations.setRadio_name(list.substring(list.indexOf("*") + 1, list.length()));

                    } else {
                        model_stations.setRadio_name("Recording_" + name);
                    }

                    // The same absolute path serves as streaming URL, recording path and id. Later
                    // code relies on getRec_File_Path to find the file on disk.
                    model_stations.setStreaming_url(list);
                    model_stations.setRec_File_Path(list);
                    model_stations.setType("recording");
                    model_stations.setCat_name("Recording");
                    model_stations.setRadio_id(list);
                    model_stations.setType("recording");
                    list_stations.add(model_stations);
                    name++;
                }

            }

        }
        // The loading indicator is hidden whether or not any recordings were found.
        avLoadingIndicatorView.setVisibility(View.GONE);
        if (list_stations == null) {
            tv_no_recording.setVisibility(View.VISIBLE);

        } else if (list_stations.isEmpty()) {
            // With no files, SetMyStationsList is never called, so no adapter is attached and the
            // selection handlers have nothing to act on.
            tv_no_recording.setVisibility(View.VISIBLE);

        } else {
            tv_no_recording.setVisibility(View.GONE);
            SetMyStationsList();
        }

    }

    @Override
    public void onResume() {
        super.onResume();


        // After the fragment comes back while a recording is playing, this restarts HomeActivity's
        // progress handler if it is not already running. Both flags are set by the row click
        // handler.
        if (!Constant.IS_HANDLER_ACTIVE && Constant.IS_PLAYING) {
            if (Constant.FROM.equalsIgnoreCase("recording")) {

                ((HomeActivity) mactivity).StartHandler();
                Log.d("recording", "Handler Started in OnResume");
            }
        }

        // Colours are read again on every resume, so rows bound afterwards use the current theme
        // values.
        top_color = common.toolBarColor();
        b_color = common.getFloatColor();
        status_color = common.statusBarColor();


    }

    /**
     * Order matters here. ReverseList must run before the adapter is created, because the
     * adapter's constructor snapshots the list into temp for filtering. getTime is started last
     * and rebinds the list once durations are known.
     */
    public void SetMyStationsList() {

        relative.setVisibility(View.GONE);
        avLoadingIndicatorView.setVisibility(View.GONE);
        refreshLayout.setRefreshing(false);

        // Shows the entries in the reverse of the order that listFiles returned them.
        ReverseList();
        adapter = new StationsListAdapter(list_stations);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        new getTime().execute();
    }

    /**
     * Reverses list_stations in place through a temporary copy, so every holder of the same list
     * object sees the new order. Example: [A, B, C] becomes [C, B, A].
     */
    public void ReverseList() {
        List<Model_Stations> templist = new ArrayList<>();
        templist.addAll(list_stations);
        list_stations.clear();
        for (int i = templist.size() - 1; i >= 0; i--) {
            list_stations.add(templist.get(i));
        }
    }

    @Override
    public void onRefresh() {

    }


    /**
     * list is the live list_stations object that the screen shows. temp is a snapshot taken at
     * construction, used by filter as the full set to search.
     */
    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.StationViewHolder> {
        List<Model_Stations> list;
        List<Model_Stations> temp;


        StationsListAdapter(List<Model_Stations> list) {
            this.list = list;
            temp = new ArrayList<>();
            // temp holds the same model objects as list, so changes made to a model (name,
            // duration, path) appear in both.
            this.temp.addAll(list);
        }

        @Override
        public StationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recording_list_items, viewGroup, false);
            StationViewHolder gvh = new StationViewHolder(view);
            return gvh;

        }


        @Override
        public void onBindViewHolder(StationViewHolder viewHolder, final int i) {

            viewHolder.linearOptions.setVisibility(View.GONE);
            viewHolder.relative_list.setVisibility(View.VISIBLE);

            // The row's name is kept on the holder as well as shown in the text view.
            viewHolder.name = list.get(i).getRadio_name();
            viewHolder.tv_radio_name.setText(viewHolder.name);
            viewHolder.tv_category_name.setText(list.get(i).getRadio_rec_time());
            viewHolder.iv_radio_image.setImageResource(R.drawable.app_icon);
            // list and list_stations are the same object, so this fetches the same model that
            // list.get(i) returns.
            Model_Stations model_stationss = list_stations.get(i);


            AssetManager assetManager = getContext().getAssets();
            InputStream istr = null;

            try {
                // The image path stored on the model here is what the row click later copies into
                // Constant.IMAGE_URL for the player. The asset bitmap replaces the app_icon
                // resource set just above.
                istr = assetManager.open("image/app_icon_sahib.png");
                model_stationss.setRadio_image("image/app_icon_sahib.png");
            } catch (IOException e) {
                e.printStackTrace();
            }

            Bitmap bitmap = BitmapFactory.decodeStream(istr);
            viewHolder.iv_radio_image.setImageBitmap(bitmap);
            // The asset stream is closed once decoded, and only if it was opened.
            if (istr != null) {
                try {
                    istr.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Rows are recycled, so the background has to be set on every bind. Without this, a
            // row that was once highlighted would keep the selection colour.
            viewHolder.relative_list.setBackgroundColor(top_color);

            if (click_index == i) {
                viewHolder.relative_list.setBackgroundColor(common.getFloatColor());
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
         * Holds one row's views and wires its handlers. Handlers read getAdapterPosition at event
         * time, so they act on the row's current position, not the one it had when bound.
         */
        public class StationViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_radio_image, imgOpt;
            TextView tv_radio_name, tv_category_name;
            CardView cardView;
            RelativeLayout relative_list;
            String name;
            LinearLayout linearOptions, linDelete, linShare, linRename, linInfo;



            public StationViewHolder(View itemView) {
                super(itemView);
                tv_radio_name = (TextView) itemView.findViewById(R.id.tv_radio_name);
                tv_category_name = (TextView) itemView.findViewById(R.id.tv_category_name);
                iv_radio_image = (ImageView) itemView.findViewById(R.id.iv_radio);
                imgOpt = (ImageView) itemView.findViewById(R.id.imgOpt);
                relative_list = (RelativeLayout) itemView.findViewById(R.id.relative_list);
                linearOptions = (LinearLayout) itemView.findViewById(R.id.linearOptions);
                relative_list.setVisibility(View.VISIBLE);
                linDelete = (LinearLayout) itemView.findViewById(R.id.linDelete);
                linInfo = (LinearLayout) itemView.findViewById(R.id.linInfo);
                linShare = (LinearLayout) itemView.findViewById(R.id.linShare);
                linRename = (LinearLayout) itemView.findViewById(R.id.linRename);

                linearOptions.setVisibility(View.GONE);
                // Entering selection mode: click_index must be set before hidegroup1(false),
                // because that method reads list_stations.get(click_index) to pick the favourite
                // icon. notifyDataSetChanged redraws every row so only the new selection is
                // highlighted.
                imgOpt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        click_index = getAdapterPosition();
                        StationsListAdapter.this.notifyDataSetChanged();
                        hidegroup1(false);
                        hidegroupOP(true);
                        ((HomeActivity) mactivity).hideTitle();
                    }
                });
                // Long press enters selection mode exactly as the option icon does; returning
                // false leaves the event unconsumed.
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        click_index = getAdapterPosition();
                        StationsListAdapter.this.notifyDataSetChanged();
                        hidegroup1(false);
                        hidegroupOP(true);
                        ((HomeActivity) mactivity).hideTitle();
                        return false;
                    }
                });
                // Plays the tapped recording, unless a live recording is in progress; in that case
                // the user gets a toast and the player panel is expanded instead.
                itemView.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View v) {
                        if (Constant.IS_RECORDING_ALIVE) {
                            Toast.makeText(mactivity, "Recording in progress!!", Toast.LENGTH_SHORT).show();
                            HomeActivity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);

                        } else {



                            linearOptions.setVisibility(View.GONE);
                            // The saved play list is cleared and then rewritten with the current
                            // list_stations further down.
                            ListPreference.getInstance(mactivity).clear();
                            int index = getAdapterPosition();

                            // Asks the service, by broadcast message 24, to handle the stream that
                            // is playing before this recording replaces it.
                            if (Constant.IS_PLAYING) {
                                intentForService.putExtra("activityMessage", 24);

                                mactivity.sendBroadcast(intentForService);
                            }
                            // The old player is stopped, the service stopped and the static player
                            // reference nulled, so that initialize below starts from a clean
                            // state.
                            if (RadiophonyService.exoPlayer != null) {
                                RadiophonyService.exoPlayer.stop();
                                mactivity.stopService(new Intent(mactivity, RadiophonyService.class));
                                RadiophonyService.exoPlayer = null;
                            }
                            ListPreference.getInstance(mactivity).SaveList(mactivity, list_stations);

                            Model_Stations model_stations = list_stations.get(index);

                            // These static fields are the channel to the player. onResume and
                            // HomeActivity read IS_PLAYING and FROM, and CURRENT_POSITION indexes
                            // the list handed over below.
                            Constant.IS_PLAYING = true;
                            Constant.STREAMING_URL = list_stations.get(index).getStreaming_url();
                            Constant.IMAGE_URL = list_stations.get(index).getRadio_image();
                            Log.e("Offline", "Radio Image is=== " + Constant.IMAGE_URL);
                            Constant.RADIO_STATION_NAME = list_stations.get(index).getRadio_name();
                            Constant.IS_RECORDING = true;
                            Constant.CURRENT_POSITION = index;
                            Constant.FROM = "recording";
                            Constant.ARTIST_NAME = "Recording";
                            // Initialized with the chosen model and mode 1 before startService, so
                            // the service already has its source when it starts.
                            RadiophonyService.initialize(mactivity, list_stations.get(index), 1);
                            mactivity.startService(new Intent(mactivity, RadiophonyService.class));

                            ((HomeActivity) mactivity).SetStationList(list_stations);
                            ((HomeActivity) mactivity).SetPlayPause();
                            ((HomeActivity) mactivity).SetPlayerVisible(true);
                            ((HomeActivity) mactivity).StartHandler();
                            // Set here so that onResume does not start a second progress handler
                            // while this one runs.
                            Constant.IS_HANDLER_ACTIVE = true;
                            model_stations.setCurrent_time(((HomeActivity) mactivity).GetCurrentTime());


                        }


                    }
                });

            }

        }

        /**
         * Rebuilds the live list from temp: every entry whose name contains the text, ignoring
         * case, or all entries when the text is empty. Because list is list_stations, filtering
         * also shrinks list_stations, and click_index and playback then refer to filtered
         * positions. Example: names [Recording_1, Kirtan.mp3] and text "KIR" leave only
         * Kirtan.mp3.
         */
        public void filter(String search_text) {

            Log.d("searched_text", search_text);

            search_text = search_text.toLowerCase(Locale.getDefault());
            list.clear();
            if (search_text.length() == 0) {
                list.addAll(temp);
            } else {
                for (Model_Stations model_stations : temp) {
                    if (model_stations.getRadio_name().toLowerCase(Locale.getDefault()).contains(search_text)) {
                        list.add(model_stations);
                    }
                }
            }

            this.notifyDataSetChanged();
        }


    }

    /**
     * Opens a rename dialog for the file at path, pre-filled with the entry's current name. It
     * stores the source path in Constant.DOWNLOAD_PATH and the folder, with a trailing slash, in
     * Constant.FILE_PATH; the confirm handler builds both ends of the rename from those two
     * fields.
     */
    private void showEditDialoge(final String path, final int position, String option, TextView opt) {

        Constant.DOWNLOAD_PATH = path;
        count = HistoryPref.getInstance(mactivity).getCount();

        final Dialog dialog = new Dialog(mactivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.recording_dialog);
        final EditText et_filename = (EditText) dialog.findViewById(R.id.et_filename);
        TextView tv_yes = (TextView) dialog.findViewById(R.id.tv_yes);
        TextView tv_no = (TextView) dialog.findViewById(R.id.tv_no);
        // Both dialog buttons take the status bar colour read in onResume.
        tv_yes.setBackgroundColor(status_color);
        tv_no.setBackgroundColor(status_color);
        et_filename.setText(list_stations.get(position).getRadio_name());
        Constant.FILE_PATH = new File(StorageUtils.getRoot(mactivity) + "/" + Constant.RECORDING_PATH).getAbsolutePath() + "/";

        dialog.show();

        tv_yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Both branches run the same steps; the comparison with "Recording_" plus the
                // HistoryPref count only chooses between them.
                if (et_filename.getText().toString().equalsIgnoreCase("Recording_" + count)) {

                    // Every ".mp3" in the text is removed and one is appended again. For example,
                    // "Kirtan.mp3" becomes the file "*Kirtan.mp3" and the display name
                    // "Kirtan.mp3". The "*" prefix is what lets SetList recover this name on the
                    // next scan.
                    String fileName_temp = et_filename.getText().toString().replace(".mp3", "");
                    File from = new File(Constant.DOWNLOAD_PATH);
                    File to = new File(Constant.FILE_PATH + "*" + fileName_temp + ".mp3");
                    File file1 = new File(to.getAbsolutePath());

                    Log.d("oldfile", from.getAbsolutePath());
                    Log.d("newfile", to.getAbsolutePath());

                    // renameTo reports failure by returning false, not by throwing. On failure the
                    // model is left unchanged, but the adapter is still refreshed and the dialog
                    // closed.
                    if (from.renameTo(to)) {
                        list_stations.get(position).setRadio_name(fileName_temp + ".mp3");
                        list_stations.get(position).setRec_File_Path(to.getAbsolutePath());
                        Uri fileUri = Uri.fromFile(to);
                        String url = fileUri.toString();
                        // After a rename the streaming URL is stored as a file URI string, while
                        // the recording path stays a plain absolute path.
                        list_stations.get(position).setStreaming_url(url);

                        // Tags are written to the renamed file, which exists only when renameTo
                        // succeeded.
                        WriteTags(file1.getAbsolutePath());
                        Toast.makeText(mactivity, "File Saved..", Toast.LENGTH_SHORT).show();
                    } else {
                        System.out.println("Sorry! the file can't be renamed");
                    }

                    adapter.notifyDataSetChanged();
                    dialog.dismiss();

                } else {

                    String fileName_temp = et_filename.getText().toString().replace(".mp3", "");
                    File from = new File(Constant.DOWNLOAD_PATH);
                    File to = new File(Constant.FILE_PATH + "*" + fileName_temp + ".mp3");


                    Log.d("oldfile", from.getAbsolutePath());
                    Log.d("newfile", to.getAbsolutePath());
                    File file1 = new File(to.getAbsolutePath());

                    if (from.renameTo(to)) {
                        list_stations.get(position).setRadio_name(fileName_temp + ".mp3");
                        list_stations.get(position).setRec_File_Path(to.getAbsolutePath());
                        Uri fileUri = Uri.fromFile(to);
                        String url = fileUri.toString();
                        list_stations.get(position).setStreaming_url(url);
                        // As in the other branch, tagging follows a successful rename so that it
                        // reads and updates the file at its new path.
                        WriteTags(file1.getAbsolutePath());

                        Toast.makeText(mactivity, "File Saved..", Toast.LENGTH_SHORT).show();
                    } else {
                        System.out.println("Sorry! the file can't be renamed");
                    }

                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                }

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
     * Confirms, then deletes the file at the entry's recording path if it is a regular file. The
     * entry is removed from the live list, and the model returned by remove(int) is also removed
     * from the adapter's temp snapshot, so a later search cannot bring it back. Selection mode is
     * then exited.
     */
    private void showDialogForDelete(final int position) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mactivity);

        alertDialogBuilder.setTitle("Confirm Delete...");
        alertDialogBuilder.setMessage("Are you sure, do you want delete this file?");
        alertDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface arg0, int arg1) {


                File file1 = new File(list_stations.get(position).getRec_File_Path());
                if (file1.isFile()) {
                    file1.delete();
                }

                // remove(position) must act on the live list because position is an adapter
                // position; temp is matched by object rather than index, because its order can
                // differ while a filter is active.
                adapter.temp.remove(list_stations.remove(position));
                click_index = -1;
                hidegroupOP(false);
                hidegroup1(true);
                ((HomeActivity) mactivity).showTitle();

                adapter.notifyDataSetChanged();

            }
        });
        alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int arg1) {
                dialog.cancel();
            }
        });
        alertDialogBuilder.show();
    }


    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        // The menu is cleared before inflating, so repeated calls do not stack rec_menu items. The
        // menu is kept in the static menu1 for every handler, and the groups are set from
        // click_index so a rebuilt menu keeps selection mode.
        menu.clear();
        inflater.inflate(R.menu.rec_menu, menu);
        menu1 = menu;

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
     * Shows or hides the normal actions in group1. Hiding means entering selection mode, so the
     * favourite icon is then set for the selected entry. This requires click_index to be a valid
     * index whenever the list is non-empty.
     */
    private void hidegroup1(boolean visible) {
        if (menu1 != null) {

            menu1.setGroupVisible(R.id.group1, visible);

            if (!visible) {
                if (list_stations != null) {
                    if (list_stations.size() > 0) {
                        if (myPreference.isFavorite(list_stations.get(click_index))) {
                            menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav_fill);

                        } else {
                            menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav);
                        }
                    }

                }

            }
        }
    }

    /**
     * Shows or hides select_group, the actions that act on the selected recording.
     */
    private void hidegroupOP(boolean visible) {
        if (menu1 != null) {

            menu1.setGroupVisible(R.id.select_group, visible);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Selection actions all read list_stations at click_index, so they rely on selection mode
        // having set it to a current position.
        switch (item.getItemId()) {

            case R.id.action_search_r:
                // A new SearchView is built on each tap on the search action and attached as that
                // item's collapsible action view, using the action bar's themed context.
                sv = new SearchView(((HomeActivity) getActivity()).getSupportActionBar().getThemedContext());
                sv.setQueryHint("Search Category");
                changeSearchViewTextColor(sv);
                MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                MenuItemCompat.setActionView(item, sv);

                // This HTML hint, grey text from the action_search string, replaces the hint set a
                // few lines above.
                sv.setQueryHint(Html.fromHtml("<font color = #757575>" + getResources().getString(R.string.action_search) + "</font>"));

                sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        System.out.println("search query submit");
                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(String text) {

                        System.out.println("tap");
                        if (adapter != null) {
                            adapter.filter(text);
                        }
                        return true;
                    }

                });
                return true;


            case R.id.action_info_r:
                showMetadataDialog();
                return true;
            case R.id.action_delete_r:
                showDialogForDelete(click_index);
                return true;
            case R.id.action_rename_r:
                showEditDialoge(list_stations.get(click_index).getRec_File_Path(), click_index, "=", null);
                return true;
            case R.id.action_share_r:
                // The file's absolute path is parsed into a Uri without a scheme and passed to
                // Common.shareAudio.
                File file = new File(list_stations.get(click_index).getRec_File_Path());
                Uri path = Uri.parse(file.getAbsolutePath());
                common.shareAudio(path);
                return true;
            case R.id.action_back:
                hidegroupOP(false);
                hidegroup1(true);
                ((HomeActivity) mactivity).showTitle();
                click_index = -1;
                adapter.notifyDataSetChanged();

                return true;
            case R.id.action_fav:
                // Toggles the favourite and updates the icon at once, without waiting for the menu
                // to be rebuilt.
                Model_Stations m = list_stations.get(click_index);
                if (myPreference.isFavorite(m)) {

                    menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav);
                    myPreference.removeFavorite(mactivity, m);
                } else {
                    menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav_fill);
                    myPreference.addFavorite(mactivity, m);
                }
                return true;

            case R.id.action_dropdown:
                startActivity(new Intent(mactivity, Settings.class));
                return true;
            case R.id.action_dropdown3:
                ((HomeActivity) mactivity).CreateFragment(new Fragment_About());
                return true;

            case R.id.action_dropdown4:
                ((HomeActivity) mactivity).show_disclaimer();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Fills in durations off the main thread, then binds a new adapter on the main thread. The new
     * adapter takes a fresh temp snapshot of list_stations at that moment.
     */
    class getTime extends AsyncTask<Void, Void, Void> {
        // Taken on the main thread when the task is created, so the worker never reads
        // list_stations while a search changes it.
        private final List<Model_Stations> items = new ArrayList<>(list_stations);

        @Override
        protected void onPostExecute(Void aVoid) {
            // The copy in items holds the same model objects as list_stations, so the durations
            // set in the background are what this new adapter shows.
            Fragment_offline_Folder_List.this.adapter = new StationsListAdapter(list_stations);
            recyclerView.setAdapter(adapter);
            super.onPostExecute(aVoid);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs on a worker thread; each getDuration call opens the file, which is why this is
            // not done during binding.
            getAlDuration(items);
            return null;
        }
    }

    /**
     * Synchronous variant over the live list_stations, running on the caller's thread.
     */
    void getAlDuration() {
        getAlDuration(list_stations);
    }

    /**
     * Sets each item's duration text to the value from getDuration, which is null when the file's
     * duration cannot be read.
     */
    private void getAlDuration(List<Model_Stations> items) {
        for (int i = 0; i < items.size(); i++) {
            String s = getDuration(items.get(i).getRec_File_Path());
            items.get(i).setRadio_rec_time(s);
            Log.e("Fragment_Offline", "Getting DUration");
        }
    }

    /**
     * Returns the file's duration as minutes:seconds, with each part zero-padded to two digits
     * when it has one digit. Examples: 125000 ms gives minutes "2" and seconds "5", so "02:05";
     * 600000 ms gives "10:00"; 6000000 ms gives "100:00", since three-digit minutes are not
     * padded. Any exception, including a missing duration making parseLong fail, releases the
     * retriever and returns null.
     */
    public static String getDuration(String file) {
        String time = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file);
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            Log.v("time", durationStr);

            // Seconds are the remainder within the current minute, so 125000 % 60000 = 5000 ms
            // gives 5.
            long millis = Long.parseLong(durationStr);
            String seconds = String.valueOf((millis % 60000) / 1000);
            Log.v("seconds", seconds);
            String minutes = String.valueOf(millis / 60000);
            time = (minutes + ":" + seconds);


            // pad single-digit minutes and seconds with a leading zero
            if (seconds.length() == 1 && minutes.length() == 1) {
                time = "0" + minutes + ":" + "0" + seconds;
            } else if (seconds.length() == 1) {
                time = minutes + ":" + "0" + seconds;
            } else if (minutes.length() == 1) {
                time = "0" + minutes + ":" + seconds;
            } else {
                time = minutes + ":" + seconds;
            }


            Log.v("minutes", minutes);
            retriever.release();

        } catch (Exception e) {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
            return null;
        }
        return time;
    }

    @SneakyThrows
    public static long getLongDuration(String file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file);
            String durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

            Log.v("time", durationStr);

            long millis = Long.parseLong(durationStr);
            return millis;
        } finally {
            retriever.release();
        }
    }

    /**
     * Runs each time the menu is shown and makes group id 0 visible; id 0 is the group of items
     * declared without one.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.setGroupVisible(0, true);
    }

    /**
     * Reads the file's existing ID3 tags and writes updated ones back with MyID3. If reading fails
     * or returns no tags, it only logs and writes nothing. If both artist and album already
     * contain "iGranth", only the app icon picture is added. Otherwise artist, album and genre are
     * set to the app_name string, along with a fixed comment text and the icon picture. The three
     * branches that write this full set of fields are identical.
     */
    private void WriteTags(String fileName) {

        MusicMetadataSet src_set = null;
        File file = new File(fileName);
        try {
            src_set = new MyID3().read(file);
        } catch (IOException e) {
            e.printStackTrace();
        }


        // A null set here means either an IOException during read or a file with no readable tags.
        if (src_set == null) {
            Log.i("NULL", "NULL");
            Log.e("Fragment_Recording", "No metadata");
        } else {
            MusicMetadata meta = new MusicMetadata("igranth1");
            // The full tag set is also written when artist or album is missing, through the outer
            // else branch.
            if (src_set.getSimplified().getArtist() != null && src_set.getSimplified().getAlbum() != null) {
                String Artist = src_set.getSimplified().getArtist();
                String Album = src_set.getSimplified().getAlbum();
                String comment = src_set.getSimplified().getComment();


                if (Artist != null && Album != null) {
                    if (Artist.contains("iGranth") && Album.contains("iGranth")) {
                        Log.e("Fragment_Recording", "Everyfield contain igranth");

                        // The app icon is decoded and compressed to JPEG at quality 100; those
                        // bytes are the embedded cover image.
                        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] b = baos.toByteArray();
                        if (b != null) {

                            try {
                                meta.addPicture(new ImageData(b, "", "", 1));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        try {
                            // update merges the new fields in meta with the tags read into
                            // src_set. Write errors are printed and otherwise ignored, so the
                            // caller's toast still shows.
                            new MyID3().update(file, src_set, meta);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (ID3WriteException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }


                    } else {
                        // The same fixed app_name value goes into artist, album and genre, which
                        // the "iGranth" check above then finds on later renames.
                        meta.setArtist(getResources().getString(R.string.app_name));
                        meta.setAlbum(getResources().getString(R.string.app_name));
                        meta.setGenre(getResources().getString(R.string.app_name));
                        String s = "iGranth Gurbani Share (Android App) \n(Read,  Listen and share) \nListen Gurbani Radio and Recording ,\nListen Shabad Kirtan and Download  ,\nRead Guru Granth Sahib Ji With Translation and much more .\n by using this app : iGranth Gurbani Share\n\nDownload Play Store Link : https://play.google.com/store/apps/details?id=com.belvozo.igranthgurbanishare";
                        meta.setComment(s);

                        Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] b = baos.toByteArray();
                        if (b != null) {
                            try {
                                meta.addPicture(new ImageData(b, "", "", 1));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }


                        try {
                            new MyID3().update(file, src_set, meta);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (ID3WriteException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    meta.setArtist(getResources().getString(R.string.app_name));
                    meta.setAlbum(getResources().getString(R.string.app_name));
                    meta.setGenre(getResources().getString(R.string.app_name));
                    String s = "iGranth Gurbani Share (Android App) \n(Read,  Listen and share) \nListen Gurbani Radio and Recording ,\nListen Shabad Kirtan and Download  ,\nRead Guru Granth Sahib Ji With Translation and much more .\n by using this app : iGranth Gurbani Share\n\nDownload Play Store Link : https://play.google.com/store/apps/details?id=com.belvozo.igranthgurbanishare";
                    meta.setComment(s);

                    Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] b = baos.toByteArray();
                    if (b != null) {
                        try {
                            meta.addPicture(new ImageData(b, "", "", 1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    try {
                        new MyID3().update(file, src_set, meta);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (ID3WriteException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            } else {
                meta.setArtist(getResources().getString(R.string.app_name));
                meta.setAlbum(getResources().getString(R.string.app_name));
                meta.setGenre(getResources().getString(R.string.app_name));
                String s = "iGranth Gurbani Share (Android App) \n(Read,  Listen and share) \nListen Gurbani Radio and Recording ,\nListen Shabad Kirtan and Download  ,\nRead Guru Granth Sahib Ji With Translation and much more .\n by using this app : iGranth Gurbani Share\n\nDownload Play Store Link : https://play.google.com/store/apps/details?id=com.belvozo.igranthgurbanishare";
                meta.setComment(s);

                Bitmap bm = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] b = baos.toByteArray();
                if (b != null) {
                    try {
                        meta.addPicture(new ImageData(b, "", "", 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


                try {
                    new MyID3().update(file, src_set, meta);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (ID3WriteException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }


        }

    }

    /**
     * Reads the file's ID3 tags and writes the artist, album, title, comment and track number to
     * the log. Year and genre are read but their values are discarded, and nothing is returned.
     */
    private void getTags(String path) {

        MusicMetadataSet src_set = null;
        File file = new File(path);
        try {
            src_set = new MyID3().read(file);
        } catch (IOException e) {
            e.printStackTrace();
        }


        if (src_set != null) {
            IMusicMetadata metadata = src_set.getSimplified();

            String Artist = metadata.getArtist();
            String Album = metadata.getAlbum();
            String song_title = metadata.getSongTitle();
            Number track_number = metadata.getTrackNumber();
            String comment = metadata.getComment();
            metadata.getYear();
            metadata.getGenre();


            Log.e(TAG, "Artist name== " + Artist);
            Log.e(TAG, "album name== " + Album);
            Log.e(TAG, "song_title name== " + song_title);
            Log.e(TAG, "comment name== " + comment);
            Log.e(TAG, "track_number name== " + track_number);

            Log.e(TAG, "track_number name== " + track_number);

        }


    }


    /**
     * Shows a dialog, styled with the current theme, describing the selected recording. Artist,
     * album and comment come from the ID3 tags read by MyID3; genre, duration and cover art come
     * from MediaMetadataRetriever; name, folder, size and modification time come from the File.
     * Any row whose value is null is hidden. Favourite and share buttons act on the same selected
     * entry.
     */
    private void showMetadataDialog() {

        final Dialog dialog = new Dialog(mactivity, common.getThemeStyle());
        // When the status preference is on, the dialog window is made full screen.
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

        ImageView imgFav = (ImageView) dialog.findViewById(R.id.imgFAv);
        ImageView imgPlay = (ImageView) dialog.findViewById(R.id.imgPlaylist);
        ImageView imgShare = (ImageView) dialog.findViewById(R.id.imgShare);
        ImageView imgBack = (ImageView) dialog.findViewById(R.id.imgBack);
        ImageView imgMeta = (ImageView) dialog.findViewById(R.id.imgMeta);

        // The favourite icon starts in the state stored in MyPreference for the selected entry.
        if (myPreference.isFavorite(list_stations.get(click_index))) {

            imgFav.setImageResource(R.drawable.ic_fav_fill);
        } else {

            imgFav.setImageResource(R.drawable.ic_fav);
        }


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.relOption);
        relativeLayout.setBackgroundColor(common.toolBarColor());

        LinearLayout linearLayout = (LinearLayout) dialog.findViewById(R.id.linearBig);
        linearLayout.setBackgroundColor(common.statusBarColor());


        File file = new File(list_stations.get(click_index).getRec_File_Path());
        MusicMetadataSet musicMetadataSet = null;
        try {
            musicMetadataSet = new MyID3().read(file);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // If the tags cannot be read, the artist, album and comment rows keep their layout
        // defaults rather than being hidden.
        if (musicMetadataSet != null) {
            IMusicMetadata metadata = musicMetadataSet.getSimplified();

            String Artist = metadata.getArtist();
            String Album = metadata.getAlbum();
            String comment = metadata.getComment();


            Log.e(TAG, "Artist name== " + Artist);
            Log.e(TAG, "album name== " + Album);
            Log.e(TAG, "comment name== " + comment);

            if (Artist != null) {
                txtArtist.setText(Artist);
            } else {
                linearArtist.setVisibility(View.GONE);
            }


            if (Album != null) {
                txtAlbum.setText(Album);
            } else {
                linearAlbum.setVisibility(View.GONE);
            }


            if (comment != null) {
                txtComment.setText(comment);
            } else {
                linearComment.setVisibility(View.GONE);
            }


        }

        // Toggles the favourite and swaps the dialog's icon to match. It reads click_index when
        // tapped, which still points at the same entry while the dialog is open.
        imgFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myPreference.isFavorite(list_stations.get(click_index))) {
                    myPreference.removeFavorite(mactivity, list_stations.get(click_index));
                    imgFav.setImageResource(R.drawable.ic_fav);
                } else {
                    myPreference.addFavorite(mactivity, list_stations.get(click_index));
                    imgFav.setImageResource(R.drawable.ic_fav_fill);
                }
            }
        });


        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri path = Uri.parse(new File(list_stations.get(click_index).getRec_File_Path()).getAbsolutePath());
                common.shareAudio(path);
            }
        });
        // This second reader is released only after the embedded picture is read further down,
        // because getEmbeddedPicture needs the data source open.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(list_stations.get(click_index).getRec_File_Path());

        String genre = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE);
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

        if (duration != null) {
            // Minutes and seconds are not zero-padded here. Example: 125000 ms gives 125 s, then 2
            // minutes and 5 seconds, shown as "2:5".
            long miliSeconds = Integer.parseInt(duration);
            long seconds = TimeUnit.MILLISECONDS.toSeconds(miliSeconds);
            long minutes = 0;
            if (seconds >= 60) {
                minutes = seconds / 60;
                seconds = seconds % 60;
            }
            txtDuration.setText(minutes + ":" + seconds);
        } else {
            linearDuration.setVisibility(View.GONE);
        }
        if (genre != null) {
            txtGenre.setText(genre);
        } else {
            linearGenre.setVisibility(View.GONE);
        }

        txtPath.setText(file.getParent());
        txtName.setText(file.getName());

        // The size is shown in megabytes with one truncated decimal, using integer division.
        // Example: 1572864 bytes is 1536 KB, which gives 1536 / 1024 = 1 and (512 * 10) / 1024 =
        // 5, so "1.5".
        long size = file.length();
        long sizeInKb = size / 1024;
        int fileSize = Integer.parseInt(String.valueOf(sizeInKb));
        String str = "" + (fileSize / 1024) + "." + ((fileSize % 1024) * 10 / 1024);

        txtSize.setText(str);
        Date lastModDate = new Date(file.lastModified());
        // The pattern gives, for example, "05 Mar 2021 03:40 PM"; month and AM/PM names follow the
        // default locale.
        SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy hh:mm aaa");
        lastModified.setText(format.format(lastModDate));

        // The cover art is read first and the retriever released after it. When the file has no
        // embedded picture, the app icon is shown instead.
        byte[] rawArt = retriever.getEmbeddedPicture();
        try {
            retriever.release();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Bitmap bitmapArt = null;
        if (rawArt != null) {
            bitmapArt = BitmapFactory.decodeByteArray(rawArt, 0, rawArt.length);
            imgMeta.setImageBitmap(bitmapArt);
            imgMeta.setAdjustViewBounds(true);
        } else {

            imgMeta.setImageResource(R.drawable.app_icon);
            imgMeta.setAdjustViewBounds(true);
        }


        // The window animation style is set before show so it applies as the dialog opens.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        dialog.show();


    }

}
