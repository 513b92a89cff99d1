/*
 * Lists the audio recordings in the app's recording folder and lets the user play, rename, retag,
 * favorite, share, inspect or delete them. onCreateView wires the views, and one second later
 * SetList scans the folder and builds one Model_Stations per file, reading tags through Common.
 * SetMyStationsList then reverses that list so the newest is first, and a background task fills in
 * durations and rebinds the list. Selecting a row stores its position in click_index and switches
 * the options menu to a selection group. Menu actions, the back key and scrolling all read or
 * reset that index, and tapping a row hands the whole list to the playback service and
 * HomeActivity through shared Constant fields.
 */
package com.belvozo.igranthgurbanishare.Fragments;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Activities.PlayerBASSActivity;
import com.belvozo.igranthgurbanishare.Activities.Settings;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.HistoryPref;
import com.belvozo.igranthgurbanishare.Utility.ListPreference;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.offline_music_player.glide.audiocover.AudioFileCover;
import com.belvozo.igranthgurbanishare.util.Common;
import com.belvozo.igranthgurbanishare.downloader.utils.StorageUtils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.apache.commons.io.comparator.LastModifiedFileComparator;
import org.cmc.music.common.ID3WriteException;
import org.cmc.music.metadata.IMusicMetadata;
import org.cmc.music.metadata.ImageData;
import org.cmc.music.metadata.MusicMetadata;
import org.cmc.music.metadata.MusicMetadataSet;
import org.cmc.music.myid3.MyID3;

/**
 * Implements OnRefreshListener, so a pull on the SwipeRefreshLayout rescans the folder through
 * onRefresh. Most state lives in plain fields shared by the listeners, the adapter and the
 * dialogs. The order in which these set list_stations, adapter and click_index therefore matters.
 */
public class Fragment_Recording extends Fragment implements SwipeRefreshLayout.OnRefreshListener
{
    /**
     * Intent actions for the three receivers registered by the Register methods below; each
     * receiver reacts only to broadcasts carrying its own action string.
     */
    public static String RECIEVER_NOTI_PLAYPAUSE = "hello2";
    public static String RECIEVER_NEXT_PREVIOUS="next";
    public static String RECIEVER_PREVIOUS="previous";
    /**
     * Row clicks replace this with a fresh Intent of the same action before broadcasting to the
     * service.
     */
    private Intent intentForService;
    RecyclerView recyclerView;
    RelativeLayout relative;
    SwipeRefreshLayout refreshLayout;
    TextView tv_title, tv_no_recording;
    FragmentActivity mactivity;
    /**
     * The rows currently shown. SetList rebuilds this list, ReverseList reverses it in place, and
     * the adapter filters it in place because it holds this same list object. click_index and the
     * delete and rename dialogs refer to positions in the list as it stands at that moment.
     */
    List<Model_Stations> list_stations;
    int top_color, status_color, b_color;
    /**
     * Adapter position of the selected row, or -1 when nothing is selected. Any other value means
     * the menu shows the selection group and that row is drawn in the float color.
     */
    int click_index = -1;
    private ImageView iv_back;
    private SearchView searchView;
    private ImageView btnOption;
    private LinearLayout linearOptions;
    private RelativeLayout mRelative;
    private TextView tv_Settings;
    private TextView tv_Disc;
    private TextView tv_About;
    private MyPreference myPreference;
    private Animation bottomUp;
    private Animation bottomDown;
    private LinearLayout linearMsg;
    private TextView txtOk;
    FloatingActionButton btnFplay;
    /**
     * Static, so the last menu inflated by any instance stays reachable. Most uses check it for
     * null first, because the menu may not exist yet when the fragment attaches.
     */
    private static Menu menu1;
    /**
     * Loaded from HistoryPref when the rename dialog opens, then compared with the typed file name
     * on confirm.
     */
    int count = 0;
    /**
     * Replaced each time the list is rebuilt, so listeners read this field at call time rather
     * than keeping their own reference.
     */
    StationsListAdapter adapter;
    PlayPause reciever_playpause;
    NextPrevious reciever_next;
    Previous reciever_previous;
    AVLoadingIndicatorView avLoadingIndicatorView;
    Common common;
    String TAG = "Fragment_Recording";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the life of the fragment because listeners, dialogs and receivers all cast it
        // to HomeActivity; those casts throw if the host is another activity type.
        mactivity = (FragmentActivity) context;
        // On re-attach, shows the ungrouped items again in whatever menu the last instance stored.
        if (menu1 != null) {
            menu1.setGroupVisible(0, true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_recordings, container, false);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        common = new Common(mactivity);
        // The service listens for this action; row clicks attach an activityMessage extra to it.
        intentForService = new Intent("send_to_service_data");
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_pager);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_pager);
        relative = (RelativeLayout) view.findViewById(R.id.relative);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        myPreference = MyPreference.getInstance(mactivity);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        // A pull calls onRefresh, which rescans the folder synchronously on the main thread.
        refreshLayout.setOnRefreshListener(this);
        avLoadingIndicatorView = (AVLoadingIndicatorView) view.findViewById(R.id.avi);

        refreshLayout.setColorSchemeResources(R.color.md_deep_orange_600,
                R.color.md_green_600,
                R.color.md_red_600);


        LinearLayoutManager layoutManager = new LinearLayoutManager(mactivity);
        recyclerView.setLayoutManager(layoutManager);
        tv_no_recording = (TextView) view.findViewById(R.id.tv_no_recording);
        iv_back = (ImageView) view.findViewById(R.id.iv_back);
        searchView = (SearchView) view.findViewById(R.id.searchview);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        btnOption = (ImageView) view.findViewById(R.id.btnOption);

        linearOptions = (LinearLayout) view.findViewById(R.id.linearOption);
        linearOptions.setVisibility(View.GONE);
        mRelative = (RelativeLayout) view.findViewById(R.id.mRelative);
        tv_About = (TextView) view.findViewById(R.id.tv_About);
        tv_Disc = (TextView) view.findViewById(R.id.tv_Disc);
        tv_Settings = (TextView) view.findViewById(R.id.tv_Settings);
        // Pops this screen off the fragment back stack, then calls SetFrameVisible(false) on
        // HomeActivity.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) mactivity).getSupportFragmentManager().popBackStack();

                ((HomeActivity) mactivity).SetFrameVisible(false);
            }
        });
        tv_title.setText("Recording");

        bottomUp = AnimationUtils.loadAnimation(getContext(),
                R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(getContext(),
                R.anim.bottom_down);

        btnFplay = (FloatingActionButton) view.findViewById(R.id.float_play);
        linearMsg = (LinearLayout) view.findViewById(R.id.linearMsg);
        txtOk = (TextView) view.findViewById(R.id.txtOk);
        // Dismisses the bottom message panel using the slide-down animation loaded above.
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                linearMsg.startAnimation(bottomDown);
                linearMsg.setVisibility(View.GONE);
            }
        });

        btnFplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                // Opens the full player only while something is playing; otherwise the tap does
                // nothing.
                if (Constant.IS_PLAYING) {
                    startActivity(new Intent(mactivity, PlayerBASSActivity.class));
                }
            }
        });
        // Any drag while a row is selected clears the selection. click_index returns to -1, all
        // rows rebind to drop the highlight, the normal menu group comes back and HomeActivity
        // shows its title again.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // scrolling the list leaves the selection mode
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        if (menu1 != null) {
                            // The info item is visible only in selection mode, so its visibility
                            // is the test for that mode.
                            if (menu1.findItem(R.id.action_info_r).isVisible()) {
                                click_index = -1;
                                adapter.notifyDataSetChanged();

                                hidegroup1(true);
                                hidegroupOP(false);
                                ((HomeActivity) mactivity).showTitle();
                            }
                        }else {
                            return false;
                        }
                }
                // Returns false on every path, so the RecyclerView still receives the event and
                // scrolls normally.
                return false;
            }

        });


        // Touching anywhere in the root layout closes the options panel; returning false lets the
        // touch continue to the child views.
        mRelative.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {


                if (linearOptions.getVisibility() == View.VISIBLE) {
                    linearOptions.setVisibility(View.GONE);

                }
                return false;
            }
        });


        tv_Settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearOptions.setVisibility(View.GONE);
                startActivity(new Intent(mactivity, Settings.class));
            }
        });

        tv_About.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearOptions.setVisibility(View.GONE);
                ((HomeActivity) mactivity).CreateFragment(new Fragment_About());
            }
        });


        tv_Disc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearOptions.setVisibility(View.GONE);
                ((HomeActivity) mactivity).show_disclaimer();
            }
        });

        // Opens the in-layout options panel; the Settings, About and Disclaimer entries each close
        // it before acting.
        btnOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearOptions.setVisibility(View.VISIBLE);
            }
        });

        // Key events go to the focused view, so the root must be focusable and hold focus for the
        // back-key listener below to run.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {

                // In selection mode the back key clears the selection and is consumed. Otherwise
                // false lets the activity handle back as usual. An exception from the menu lookup
                // is caught and only logged.
                if( keyCode == KeyEvent.KEYCODE_BACK){
                    try {
                        if (menu1 != null) {
                            if (menu1.findItem(R.id.action_fav).isVisible()) {


                                hidegroupOP(false);

                                hidegroup1(true);
                                ((HomeActivity) mactivity).showTitle();

                                click_index = -1;
                                adapter.notifyDataSetChanged();
                                return true;
                            }
                        }else {
                            return false;
                        }
                    }catch (Exception e){
                        Log.e(TAG,e.toString());
                    }
                }
                return false;
            }
        } );

        // Scans the recording folder one second after the view is created, on the main thread; the
        // loading indicator stays visible until SetList hides it.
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
        },1000);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Builds a full-width dialog from the disclaimer layout, colored with the toolbar, status bar
     * and float colors that onResume loads, and closes it on the send button. Any exception is
     * caught and logged.
     */
    private void ShowDisclaimer() {

        try {
            final Dialog dialog = new Dialog(mactivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.disclaimer);
            TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
            Button btnSend = (Button) dialog.findViewById(R.id.btnSend);

            RelativeLayout relItem = (RelativeLayout) dialog.findViewById(R.id.relative);

            // These color fields stay 0 until onResume has run at least once.
            relItem.setBackgroundColor(top_color);
            tvTitle.setBackgroundColor(status_color);
            btnSend.setBackgroundColor(b_color);

            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    dialog.dismiss();
                }
            });
            dialog.show();
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());

            // Set the layout parameters
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

// Apply the layout parameters to the window
            dialog.getWindow().setAttributes(lp);
        } catch (Exception e) {
            Log.e("tagggg", e.toString());
        }

    }




    /**
     * Styles the text field inside the given SearchView with a white hint, white text and a text
     * size of 16 sp. The field is found by the appcompat search_src_text id, so the view must be
     * an appcompat SearchView.
     */
    private void changeSearchViewTextColor(ViewGroup viewGroup) {


        SearchView.SearchAutoComplete theTextArea = ((SearchView.SearchAutoComplete) viewGroup.findViewById(R.id.search_src_text));
        theTextArea.setHintTextColor(getResources().getColor(android.R.color.white));
        theTextArea.setTextSize(16);
        theTextArea.setTextColor(Color.WHITE);
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    /**
     * Rebuilds list_stations from the entries directly inside the recording folder. Regular files
     * are sorted oldest first and turned into rows, and subfolders are skipped. The rows are then
     * passed to SetMyStationsList, which reverses them and starts the duration task.
     */
    public void SetList() throws MalformedURLException, UnsupportedEncodingException {

        list_stations = new ArrayList<>();

        File directory = new File(StorageUtils.getRoot(mactivity).getAbsolutePath()+"/"+ Constant.RECORDING_PATH);
        Log.d("directory", directory.getName());
        File[] files_array = directory.listFiles();
        // listFiles() returns null when the directory does not exist or cannot be read. In that
        // case, and when the directory is empty, the loading views stop, the list is emptied and
        // the empty message is shown.
        if (files_array == null || files_array.length <= 0) {
            avLoadingIndicatorView.setVisibility(View.GONE);
            refreshLayout.setRefreshing(false);
            tv_no_recording.setVisibility(View.VISIBLE);
            adapter = new StationsListAdapter(list_stations);
            recyclerView.setAdapter(adapter);
        } else
        {
            // LASTMODIFIED_COMPARATOR orders by File.lastModified ascending, so the oldest file
            // comes first here and ReverseList later puts the newest at the top.
            Arrays.sort(files_array, LastModifiedFileComparator.LASTMODIFIED_COMPARATOR);

            // Shadows the field of the same name. It counts only regular files, starting at 1 in
            // oldest-first order, so the third-oldest unmarked file is named Recording_3.
            int count = 1;
            if (files_array != null)
            {
                for (File f : files_array)
                {
                    if (f.isFile())
                    {

                        Model_Stations modelStation = new Model_Stations();
                        String name = f.getAbsolutePath();
                        Log.e("lisss",name);

                        if (name.contains("*")) {
                            modelStation.setRadio_name(name.substring(name.indexOf("*")+1, name.length()));
                        } else {
                            modelStation.setRadio_name("Recording_" + count);
                        }
                        modelStation.setStreaming_url(name);

                        modelStation.setRec_File_Path(name);
                        modelStation.setType("recording");
                        modelStation.setCat_name("Recording");
                        modelStation.setRadio_id(name);
                        try {
                            // A non-null ID3 song title overrides both the marker name and
                            // Recording_N. Tags are read up to three times per file, and any
                            // failure keeps the earlier name.
                            if (common.getTags(f.getAbsolutePath()).getSongTitle() != null) {
                                Log.e(TAG, "Title is not null== " + common.getTags(f.getAbsolutePath()).getSongTitle());
                                modelStation.setRadio_name(common.getTags(f.getAbsolutePath()).getSongTitle());
                            }
                        } catch (Exception e) {

                        }

                        // The artist becomes the category. A null artist or any read failure gives
                        // '<unknown>', replacing the 'Recording' default set above.
                        try {
                            String cat_name = common.getTags(f.getAbsolutePath()).getArtist();

                            if (cat_name != null) {
                                modelStation.setCat_name(cat_name);
                            } else {
                                modelStation.setCat_name("<unknown>");

                            }
                        } catch (Exception e) {
                            modelStation.setCat_name("<unknown>");

                        }


                        modelStation.setType("recording");
                        list_stations.add(modelStation);
                        count++;

                    }//end of if file

                }//end of for loop
            }//end of file if

            // Reached only when the folder has entries. If none of them was a regular file, the
            // list is empty and only the empty message is shown.
            avLoadingIndicatorView.setVisibility(View.GONE);
            if (list_stations == null) {
                tv_no_recording.setVisibility(View.VISIBLE);
            } else {
                if (list_stations.isEmpty()) {
                    tv_no_recording.setVisibility(View.VISIBLE);
                } else {
                    tv_no_recording.setVisibility(View.GONE);
                    // SetMyStationsList stops the indicators, reverses the list and installs a new
                    // adapter.
                    SetMyStationsList();
                }
            }


        }


    }


    /**
     * Restarts HomeActivity's handler when playback from this screen is still running and no
     * handler is flagged as active, for example after returning from another activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!Constant.IS_HANDLER_ACTIVE) {
            if (Constant.IS_PLAYING) {
                if (Constant.FROM.equalsIgnoreCase("recording")) {
                    ((HomeActivity) mactivity).StartHandler();
                    Log.d("recording", "Handler Started in OnResume");
                }
            }
        }


        // Colors are read again on every resume, so changes made in Settings show when the user
        // comes back. Rows and dialogs read these fields when they are drawn.
        top_color=common.toolBarColor();
        b_color=common.getFloatColor();
        status_color=common.statusBarColor();

        btnFplay.setBackgroundTintList(ColorStateList.valueOf(b_color));
    }

    /**
     * Order matters here. The list is reversed before the new adapter copies it into temp, and the
     * duration task starts last so it sees the final order.
     */
    public void SetMyStationsList() {
        relative.setVisibility(View.GONE);
        avLoadingIndicatorView.setVisibility(View.GONE);
        refreshLayout.setRefreshing(false);
        ReverseList();

        adapter = new StationsListAdapter(list_stations);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Durations are filled in off the main thread; the task then rebinds through a new adapter
        // so the times appear.
        new getTime().execute();

    }

    /**
     * Reverses list_stations in place through a copy, keeping the same list object the adapter
     * holds. For example, [oldest, middle, newest] becomes [newest, middle, oldest].
     */
    public void ReverseList() {
        List<Model_Stations> temp = new ArrayList<>();
        temp.addAll(list_stations);
        list_stations.clear();
        for (int i = temp.size() - 1; i >= 0; i--) {
            list_stations.add(temp.get(i));

        }

    }

    @Override
    public void onRefresh() {
        // Rescans synchronously. The spinner is stopped in SetMyStationsList, or in SetList when
        // the folder is empty or missing.
        refreshLayout.setRefreshing(true);
        try {
            SetList();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * Rename dialog for row i, whose file is at path. Confirming renames the file to '*<name>.mp3'
     * in the recording folder and rewrites its song title tag; cancelling changes nothing.
     */
    private void showEditDialoge(String path, final int i, final String responce, TextView tv_numberof_images) {

        // The confirm listener reads the source file back from this shared field, not from the
        // parameter.
        Constant.DOWNLOAD_PATH = path;
        count = HistoryPref.getInstance(mactivity).getCount();

        final Dialog dialog = new Dialog(mactivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.recording_dialog);

        final EditText et_filename = (EditText) dialog.findViewById(R.id.et_filename);
        final EditText et_songname = (EditText) dialog.findViewById(R.id.et_songname);


        TextView tv_yes = (TextView) dialog.findViewById(R.id.tv_yes);
        TextView tv_no = (TextView) dialog.findViewById(R.id.tv_no);

        tv_yes.setBackgroundColor(status_color);
        tv_no.setBackgroundColor(status_color);

        // The file name field starts with the row's display name. The song field starts with the
        // file's ID3 title, or is set empty when the title is null, and keeps its layout default
        // if the tags cannot be read.
        et_filename.setText(list_stations.get(i).getRadio_name());
        // Recording folder with a trailing slash, so the new file name can be appended directly.
        Constant.FILE_PATH = new File(StorageUtils.getRoot(mactivity)+ "/" + Constant.RECORDING_PATH).getAbsolutePath() + "/";
        File old_File = null;
        MusicMetadataSet srcSet = null;
        try {
            old_File = new File(Constant.DOWNLOAD_PATH);
            srcSet = new MyID3().read(old_File);// read metadata
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (srcSet != null) {
            IMusicMetadata Metadata = srcSet.getSimplified();

            String song_title = Metadata.getSongTitle();
            if (song_title == null) {
                et_songname.setText("");
            } else {
                et_songname.setText(song_title);
            }

        }

        dialog.show();
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both branches below run the same rename steps; the comparison with 'Recording_'
                // + count only chooses which one runs.
                if (et_filename.getText().toString().equalsIgnoreCase("Recording_" + count)) {
                    File old_File, new_File = null;
                    // replace strips every '.mp3' from the typed name before one is appended, so
                    // 'talk.mp3' and 'talk' both become '*talk.mp3'.
                    String name = et_filename.getText().toString().replace(".mp3","");



                    old_File = new File(Constant.DOWNLOAD_PATH);
                    // The '*' prefix is the marker SetList looks for, so after a rescan this row
                    // is named 'talk.mp3'.
                    new_File = new File(Constant.FILE_PATH + "*" + name + ".mp3");
                    Log.d("oldfile", old_File.getAbsolutePath());
                    Log.d("newfile", new_File.getAbsolutePath());
                    File newFile = new File(new_File.getAbsolutePath());
                    boolean Is_File_renamed = false;
                    // renameTo reports failure by returning false rather than throwing. In that
                    // case the row keeps its old data and only a console line is printed.
                    if (old_File.renameTo(new_File)) {
                        Is_File_renamed = true;
                    } else {
                        Is_File_renamed = false;
                    }


                    if (Is_File_renamed) {
                        list_stations.get(i).setRadio_name(name + ".mp3");
                        list_stations.get(i).setRec_File_Path(new_File.getAbsolutePath());


                        String path = Uri.fromFile(new_File).toString();
                        list_stations.get(i).setStreaming_url(path);
                        // Tags are rewritten only after a successful rename, and on the file's new
                        // path.
                        WriteTags(newFile.getAbsolutePath(), et_songname.getText().toString());
                        Toast.makeText(mactivity, "File Saved..", Toast.LENGTH_SHORT).show();
                    } else {
                        System.out.println("Sorry! the file can't be renamed");
                    }
                    // Runs whether or not the rename succeeded, then closes the dialog.
                    adapter.notifyDataSetChanged();
                    dialog.dismiss();
                } else {

                    // Same steps as the branch above.
                    File old_File, new_File = null;


                    String name = et_filename.getText().toString().replace(".mp3","");

                    old_File = new File(Constant.DOWNLOAD_PATH);
                    new_File = new File(Constant.FILE_PATH + "*" + name + ".mp3");

                    Log.d("oldfile", old_File.getAbsolutePath());
                    Log.d("newfile", new_File.getAbsolutePath());
                    File newFile = new File(new_File.getAbsolutePath());

                    boolean Is_File_renamed = false;
                    if (old_File.renameTo(new_File)) {
                        Is_File_renamed = true;
                    } else {
                        Is_File_renamed = false;
                    }


                    if (Is_File_renamed) {
                        list_stations.get(i).setRadio_name(name + ".mp3");
                        list_stations.get(i).setRec_File_Path(new_File.getAbsolutePath());


                        String path = Uri.fromFile(new_File).toString();
                        list_stations.get(i).setStreaming_url(path);
                        WriteTags(newFile.getAbsolutePath(), et_songname.getText().toString());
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
     * Asks for confirmation, then deletes the file of row i if it is a regular file. It drops the
     * row from both the shown list and the adapter's unfiltered copy, then leaves selection mode.
     * The row is removed even when delete() returns false.
     */
    private void showDialogForDelete( final int i) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mactivity);
        builder.setTitle("Confirm Delete...");
        builder.setMessage("Are you sure, do you want delete this file?");

        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                File file = new File(list_stations.get(i).getRec_File_Path());
                if (file.isFile()) {
                    file.delete();
                }

                // list_stations.remove(i) returns the removed row, which is then removed from temp
                // by equals, so a later empty search does not bring it back.
                adapter.temp.remove(list_stations.remove(i));
                adapter.notifyDataSetChanged();
                click_index = -1;
                hidegroupOP(false);
                hidegroup1(true);
                ((HomeActivity) mactivity).showTitle();

            }
        });

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();

    }

    /**
     * Rebuilds the menu from rec_menu on each call; the stored click_index decides whether the
     * normal group or the selection group is visible, so the selection survives a menu rebuild.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.rec_menu, menu);
        // Stored statically for the touch and key listeners and the hidegroup methods.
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
     * Sets the visibility of group1, the normal items. When hiding it, which happens on entering
     * selection mode, it also picks the favorite icon from the selected row's favorite state, so
     * click_index must point at a valid row at that point.
     */
    private void hidegroup1(boolean visible) {
        if (menu1 != null) {
            menu1.setGroupVisible(R.id.group1, visible);

            if (!visible) {
                if (list_stations != null && list_stations.size() > 0) {
                    if (myPreference.isFavorite(list_stations.get(click_index))) {
                        menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav_fill);
                    } else {
                        menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav);
                    }
                }
            }
        }
    }

    /**
     * Sets the visibility of select_group, the items that act on the selected row.
     */
    private void hidegroupOP(boolean visible) {


        if (menu1 != null) {
            menu1.setGroupVisible(R.id.select_group, visible);

        }

    }


    /**
     * Each handled item returns true, and unknown ids go to the superclass. The selection actions
     * read click_index, so they expect a row to be selected.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Creates a new SearchView on every tap and attaches it as the item's collapsible
            // action view. Each text change filters the current adapter, which rewrites
            // list_stations in place. Submitting only consumes the event.
            case R.id.action_search_r:
                sv = new SearchView(((HomeActivity) getActivity()).getSupportActionBar().getThemedContext());
                sv.setQueryHint("Search Category");
                changeSearchViewTextColor(sv);
                MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                MenuItemCompat.setActionView(item, sv);
                // Replaces the hint set a few lines above with the action_search string in grey.
                sv.setQueryHint(Html.fromHtml("<font color = #757575>" + getResources().getString(R.string.action_search) + "</font>"));
                sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                    @Override
                    public boolean onQueryTextSubmit(String query) {
                        System.out.println("search query submit");
                        return true;
                    }

                    @Override
                    public boolean onQueryTextChange(String newText) {
                        System.out.println("tap");
                        if (adapter != null) {
                            adapter.filter(newText);
                        }


                        return true;
                    }
                });

                break;

            case R.id.action_info_r:

                showMetadataDialog();

                break;

            // Toggles the selected row's favorite in MyPreference and swaps the menu icon to
            // match.
            case R.id.action_fav:

                Model_Stations ms = list_stations.get(click_index);
                if (myPreference.isFavorite(ms)) {
                    menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav);
                    myPreference.removeFavorite(mactivity, ms);

                } else {
                    menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav_fill);
                    myPreference.addFavorite(mactivity, ms);

                }

                break;
            case R.id.action_delete_r:

                showDialogForDelete(click_index);
                break;
            // Opens the rename dialog for the selected row's file.
            case R.id.action_rename_r:

                showEditDialoge(list_stations.get(click_index).getRec_File_Path(), click_index, "=", null);
                break;
            // Leaves selection mode the same way the back key and scrolling do.
            case R.id.action_back:
                hidegroupOP(false);
                hidegroup1(true);
                ((HomeActivity) mactivity).showTitle();

                click_index = -1;
                adapter.notifyDataSetChanged();

                break;
            case R.id.action_share_r:

                // The Uri is parsed from a bare absolute path with no scheme and handed to Common
                // for sharing.
                Uri uri = Uri.parse(new File(list_stations.get(click_index).getRec_File_Path()).getAbsolutePath());

                common.shareAudio(uri);

                break;
            case R.id.action_dropdown:


                startActivity(new Intent(mactivity, Settings.class));

                break;
            case R.id.action_dropdown4:


                ((HomeActivity) mactivity).show_disclaimer();
                break;
            case R.id.action_dropdown3:
                ((HomeActivity) mactivity).CreateFragment(new Fragment_About());
                break;

            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * Holds the action view created by the search item.
     */
    SearchView sv;
    /**
     * Snapshot taken by getTime before its background pass. It holds the same row objects as
     * list_stations, so durations set through it also appear in the shown list.
     */
    private List<Model_Stations> duration_list;

    /**
     * Uses the snapshot when present and list_stations otherwise. Each row gets its formatted
     * duration, or null when it cannot be read.
     */
    void getAlDuration() {


        List<Model_Stations> items = duration_list != null ? duration_list : list_stations;
        for (int i = 0; i < items.size(); i++) {

            String radio_rec_time = getDuration(items.get(i).getRec_File_Path());
            items.get(i).setRadio_rec_time(radio_rec_time);
            Log.e("Fragment_Offline", "Getting DUration");

        }
    }

    /**
     * Reads a file's duration and formats it as minutes:seconds, each padded to at least two
     * digits, with minutes not capped at 59. Any failure, including a file with no duration,
     * returns null. For example, 65000 ms gives '01:05', 550000 ms gives '09:10' and 3725000 ms
     * gives '62:05'.
     */
    public static String getDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {

            retriever.setDataSource(path);


            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            Log.v("time", time);
            long timeInMillisec = Long.parseLong(time);

            // Seconds within the current minute: 125000 % 60000 = 5000, and 5000 / 1000 = 5.
            int seconds = (int) (timeInMillisec % 60000 / 1000);
            String sec1 = String.valueOf(seconds);

            Log.v("seconds", String.valueOf(sec1));
            long minut = timeInMillisec / 60000;
            String min1 = String.valueOf(minut);
            String time1 = min1 + ":" + sec1;

            // Single-digit seconds get a leading zero, and single-digit minutes are padded in the
            // same branch. Single-digit minutes with two-digit seconds are padded in the next branch.
            if (sec1.length() == 1) {
                time1 = (min1.length() == 1 ? "0" + min1 : min1) + ":" + "0" + sec1;
            } else if (min1.length() == 1) {
                time1 = "0" + min1 + ":" + sec1;
            } else {
                time1 = min1 + ":" + sec1;
            }


            Log.v("minutes", min1);


            // Released here on success; on failure the catch block releases it instead.
            retriever.release();
            return time1;

        } catch (Exception e) {
            releaseQuietly(retriever);
            return null;
        }
    }


    /**
     * Returns the raw duration in milliseconds. Any exception reaches the caller after the finally
     * block has released the retriever, and a file with no duration ends in an exception.
     */
    public static long getLongDuration(String path) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {

            retriever.setDataSource(path);


            String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            Log.v("time", time);
            long timeInMillisec = Long.parseLong(time);


            retriever.release();
            return timeInMillisec;

        } finally {
            releaseQuietly(retriever);
        }
    }

    /**
     * Calls release() and logs any exception instead of throwing it.
     */
    private static void releaseQuietly(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception e) {
            Log.e("Fragment_Recording", e.toString());
        }
    }

    /**
     * Fills in row durations in the background. onPreExecute and onPostExecute run on the main
     * thread, before and after getAlDuration.
     */
    class getTime extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Copies the list on the main thread before the background pass starts.
            duration_list = new ArrayList<>(list_stations);
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // A new adapter rebinds every row with its duration and also takes a fresh unfiltered
            // copy of list_stations at this moment.
            adapter = new StationsListAdapter(list_stations);
            recyclerView.setAdapter(adapter);
            super.onPostExecute(aVoid);
        }

        @Override
        protected Void doInBackground(Void... voids) {


            getAlDuration();


            return null;
        }
    }

    /**
     * Binds list rows and owns search filtering. Row taps start playback, while the option button
     * and a long press enter selection mode.
     */
    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.StationViewHolder> {
        List<Model_Stations> list;
        List<Model_Stations> temp;

        /**
         * list is kept by reference, not copied, so filter() changes the caller's list. temp is a
         * separate copy made once, here. Rows added to list later are not reflected in temp.
         */
        StationsListAdapter(List<Model_Stations> list) {
            this.list = list;
            temp = new ArrayList<>();
            temp.addAll(this.list);
        }

        @Override
        public StationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

            View edu_lay = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recording_list_items, viewGroup, false);

            StationViewHolder holder = new StationViewHolder(edu_lay);
            return holder;
        }

        /**
         * Each bind resets the row's background, image and visibility, because recycled views may
         * still show another row's state.
         */
        @Override
        public void onBindViewHolder(StationViewHolder viewHolder, final int position) {

            viewHolder.linearOptions.setVisibility(View.GONE);

            viewHolder.relative_list.setVisibility(View.VISIBLE);
            viewHolder.name = list.get(position).getRadio_name();
            viewHolder.tv_radio_name.setText(viewHolder.name);
            // The second text line shows the duration from getTime and stays empty until that task
            // has run.
            viewHolder.tv_category_name.setText(list.get(position).getRadio_rec_time());
            viewHolder.iv_radio_image.setImageResource(R.drawable.app_icon);
            viewHolder.relative_list.setBackgroundColor(top_color);

            // The selected row is drawn in the float color over the toolbar color set just above.
            if (click_index == position) {
                viewHolder.relative_list.setBackgroundColor(common.getFloatColor());
            }


            // Glide loads embedded cover art from the file at the row's URL and falls back to the
            // default album art on error.
            Glide.with(mactivity)
                    .load(new AudioFileCover(list.get(position).getStreaming_url()))
                    .error(R.drawable.default_album_art)
                    .into(viewHolder.iv_radio_image);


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
         * Holds one row's views and installs its three listeners once, when the holder is created.
         * The listeners look up their row through getAdapterPosition at event time.
         */
        public class StationViewHolder extends RecyclerView.ViewHolder {
            TextView tv_radio_name;
            TextView tv_category_name;
            ImageView iv_radio_image;
            String name;
            RelativeLayout relative_list;
            CardView cardView;
            ImageView imgOpt;
            LinearLayout linearOptions;
            LinearLayout linDelete;
            LinearLayout linInfo;
            LinearLayout linShare;
            LinearLayout linRename;


            public StationViewHolder(View itemView) {
                super(itemView);
                tv_radio_name = (TextView) itemView.findViewById(R.id.tv_radio_name);
                tv_category_name = (TextView) itemView.findViewById(R.id.tv_category_name);
                iv_radio_image = (ImageView) itemView.findViewById(R.id.iv_radio);
                imgOpt = (ImageView) itemView.findViewById(R.id.imgOpt);
                relative_list = (RelativeLayout) itemView.findViewById(R.id.relative_list);
                linearOptions = (LinearLayout) itemView.findViewById(R.id.linearOptions);
                linDelete = (LinearLayout) itemView.findViewById(R.id.linDelete);
                linInfo = (LinearLayout) itemView.findViewById(R.id.linInfo);
                linShare = (LinearLayout) itemView.findViewById(R.id.linShare);
                linRename = (LinearLayout) itemView.findViewById(R.id.linRename);

               relative_list.setVisibility(View.VISIBLE);

               linearOptions.setVisibility(View.GONE);

                imgOpt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Selects this row: all rows rebind so only it is highlighted, the menu
                        // switches to the selection group and HomeActivity hides its title.
                        click_index = getAdapterPosition();
                        StationsListAdapter.this.notifyDataSetChanged();

                        hidegroup1(false);
                        hidegroupOP(true);
                        ((HomeActivity) mactivity).hideTitle();

                    }

                });
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        click_index = getAdapterPosition();
                        StationsListAdapter.this.notifyDataSetChanged();


                        hidegroup1(false);
                        hidegroupOP(true);
                        ((HomeActivity) mactivity).hideTitle();
                        // Returns false, so the long press is not reported as consumed.
                        return false;
                    }
                });
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // While a recording is being made, playback is refused and the player
                        // panel is expanded instead.
                        if (Constant.IS_RECORDING_ALIVE) {
                            Toast.makeText(mactivity, "Recording in progress!!", Toast.LENGTH_SHORT).show();
                            HomeActivity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                        } else {
                            intentForService = new Intent("send_to_service_data");
                            Model_Stations modelStations = list.get(getAdapterPosition());

                            try {
                                // Uses this fragment's getTags. A null tag set throws inside the
                                // try and also yields '<unknown>'.
                                String cat_name = getTags(list.get(getAdapterPosition()).getStreaming_url()).getArtist();

                                if (cat_name != null) {

                                    modelStations.setCat_name(cat_name);
                                } else {
                                    modelStations.setCat_name("<unknown>");
                                }
                            }catch (Exception e){

                                    modelStations.setCat_name("<unknown>");
                            }

                            modelStations.setType("recording");

                            // The saved play queue is replaced by the list exactly as shown now,
                            // filtered or not.
                            ListPreference.getInstance(mactivity).clear();

                            final int position = getAdapterPosition();

                            // When something is already playing, two service messages are
                            // broadcast on the same Intent; the second putExtra overwrites the
                            // extra after the first broadcast has gone out.
                            if (Constant.IS_PLAYING) {

                                intentForService.putExtra("activityMessage", 24);
                                mactivity.sendBroadcast(intentForService);
                                intentForService.putExtra("activityMessage", 40);
                                mactivity.sendBroadcast(intentForService);

                            }

                            ListPreference.getInstance(mactivity).SaveList(mactivity, list);


                            // Playback state is published through static Constant fields that the
                            // service, HomeActivity and onResume read. CURRENT_POSITION is the
                            // row's index in the list saved above.
                            Constant.IS_PLAYING = true;
                            Constant.STREAMING_URL = modelStations.getStreaming_url();

                            Constant.IMAGE_URL = Constant.STREAMING_URL;

                            Log.e("Offline","Radio Image is=== "+Constant.IMAGE_URL);

                            Constant.RADIO_STATION_NAME = modelStations.getRadio_name();

                            Constant.IS_RECORDING = false; // set false when play from list.
                            Constant.CURRENT_POSITION = position;
                            Constant.FROM = "recording";

                            Constant.ARTIST_NAME = modelStations.getCat_name();

                            // An existing player is stopped and reinitialized for the new row;
                            // otherwise the service is initialized and started.
                            if (RadiophonyService.exoPlayer != null) {
                                RadiophonyService.exoPlayer.stop();
                                RadiophonyService.initialize(mactivity, modelStations, 1);
                                RadiophonyService.getInstance().playSOng();
                            } else {
                                RadiophonyService.initialize(mactivity, modelStations,1);
                                mactivity.startService(new Intent(mactivity, RadiophonyService.class));
                            }

                            // Change home fragment values
                            ((HomeActivity) mactivity).SetStationList(list);
                            ((HomeActivity) mactivity).SetPlayPause();
                            ((HomeActivity) mactivity).SetPlayerVisible(true);
                            ((HomeActivity) mactivity).StartHandler();
                            // Lets onResume see that a handler is already running, so it does not
                            // start another one.
                            Constant.IS_HANDLER_ACTIVE = true;
                        }
                    }
                });



            }
        }


        /**
         * Rewrites list, which is list_stations itself, from the temp copy. An empty query
         * restores every row; otherwise only rows whose name contains the query, ignoring case,
         * are kept. For example, 'REC' keeps 'Recording_3' and drops 'Morning.mp3'.
         */
        public void filter(String charText) {

            Log.d("searched_text", charText);

            charText = charText.toLowerCase(Locale.getDefault());
            list.clear();
            if (charText.length() == 0) {
                list.addAll(temp);

            } else {
                for (Model_Stations item : temp) {

                    if (item.getRadio_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                        list.add(item);
                    }
                }

            }
            notifyDataSetChanged();
        }

    }


    /**
     * Registers the play/pause receiver on the activity and records that in
     * Constant.player_registered; the next and previous methods do the same for their own actions
     * and flags.
     */
    public void RegisterReciever(){
        reciever_playpause = new PlayPause();
        mactivity.registerReceiver(reciever_playpause, new IntentFilter(RECIEVER_NOTI_PLAYPAUSE));
        Constant.player_registered=true;
    }

    public void RegisterNextReciever(){
        reciever_next = new NextPrevious();
        mactivity.registerReceiver(reciever_next, new IntentFilter(RECIEVER_NEXT_PREVIOUS));
        Constant.is_nextRegisterd=true;
    }
    public void RegisterPreviousReciever(){
        reciever_previous = new Previous();
        mactivity.registerReceiver(reciever_previous, new IntentFilter(RECIEVER_PREVIOUS));
        Constant. is_previousRegisterd=true;
    }



    /**
     * Forwards a play/pause broadcast to HomeActivity; any exception there is printed and
     * swallowed.
     */
    public class PlayPause extends BroadcastReceiver
    {




        @Override
        public void onReceive(Context context, Intent intent)
        {
            System.out.println("----playpause Event-----");
            System.out.println("----playpause value-----"+Constant.IS_PLAYING);

            try
            {
                ((HomeActivity)mactivity).HandlePlayPause();
            }

            catch (Exception e)
            {
                e.printStackTrace();
            }


        }

    }

    public class NextPrevious extends BroadcastReceiver
    {




        @Override
        public void onReceive(Context context, Intent intent)
        {
            System.out.println("----playpause Event-----");
            System.out.println("----playpause value-----"+Constant.IS_PLAYING);

            try
            {
                // Sets the shared IsNoti flag before HomeActivity advances; only an IOException
                // from SetNext is caught here.
                Constant.IsNoti=true;
                ((HomeActivity)mactivity).SetNext();



            }

            catch (IOException e)
            {
                e.printStackTrace();
            }


        }

    }
    /**
     * Works like NextPrevious but calls SetPrevious.
     */
    public class Previous extends BroadcastReceiver
    {




        @Override
        public void onReceive(Context context, Intent intent)
        {
            System.out.println("----playpause Event-----");
            System.out.println("----playpause value-----"+Constant.IS_PLAYING);

            try
            {
                Constant.IsNoti=true;

                ((HomeActivity)mactivity).SetPrevious();


            }

            catch (IOException e)
            {
                e.printStackTrace();
            }


        }

    }




    /**
     * Group id 0 is Menu.NONE, the group of items added without one, so this keeps the ungrouped
     * items visible on every prepare.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.setGroupVisible(0, true);

    }

    /**
     * Rewrites the ID3 tags of the file at FilePath. If the existing tags cannot be read, nothing
     * is written. The song title is set to song_Title. When artist and album both already contain
     * the marker checked below, only the cover picture is added as well. Otherwise artist, album and
     * genre are set to the app name, and the comment and cover are set as well.
     */
    private void WriteTags(String FilePath, String song_Title) {
        // The file is read for its current tags, and update() later writes the new set into the
        // same file.
        File srcFile = new File(FilePath);
        org.cmc.music.metadata.MusicMetadataSet srcSet = null;
        try {
            srcSet = new MyID3().read(srcFile);  //read metadata
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        // A file whose tags cannot be read is left untouched.
        if (srcSet == null) {
            Log.i("NULL", "NULL");
            Log.e("Fragment_Recording", "No metadata");

        } else {

            // Only the song title is written in every case; the branches below add further fields
            // depending on the existing artist and album.
            MusicMetadata metadata = new MusicMetadata("igranth1");
            metadata.setSongTitle(song_Title);

            if(srcSet.getSimplified().getArtist()!=null && srcSet.getSimplified().getAlbum()!=null) {
                String old_Artist = srcSet.getSimplified().getArtist();
                String old_Album = srcSet.getSimplified().getAlbum();
                String old_Comment = srcSet.getSimplified().getComment();
                if(old_Artist!=null&&old_Album!=null) {

                    // When the marker is present in both fields, only the title and the cover
                    // picture go into the new tags.
                    if (old_Artist.contains("iGranth")&&old_Album.contains("iGranth")){
                        Log.e("Fragment_Recording", "Everyfield contain igranth");

                        // The cover is the app icon, re-encoded as JPEG at quality 100.
                        Bitmap source = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                        source.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        byte[] pData = outputStream.toByteArray();
                        if (pData != null) {
                            try {
                                metadata.addPicture(new ImageData(pData, "", "", 1));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        try {

                            MyID3 id3 = new MyID3();
                            // Write errors are printed and ignored, so the caller cannot tell
                            // whether the tags changed.
                            id3.update(srcFile, srcSet, metadata);

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (org.cmc.music.common.ID3WriteException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        // Artist, album and genre all take the app_name string, and a fixed
                        // description comment is added along with the cover.
                        metadata.setArtist(getResources().getString(R.string.app_name));
                        metadata.setAlbum(getResources().getString(R.string.app_name));
                        metadata.setGenre(getResources().getString(R.string.app_name));
                        String otus = "iGranth Gurbani Share (Android App) \n" +
                                "(Read,  Listen and share) \n" +
                                "Listen Gurbani Radio and Recording ,\n" +
                                "Listen Shabad Kirtan and Download  ,\n" +
                                "Read Guru Granth Sahib Ji With Translation and much more .\n" +
                                " by using this app : iGranth Gurbani Share\n\nDownload Play Store Link : https://play.google.com/store/apps/details?id=com.example.app";
                        metadata.setComment(otus);
                        Bitmap source = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
                        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                        source.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        byte[] pData = outputStream.toByteArray();
                        if (pData != null) {
                            try {
                                metadata.addPicture(new ImageData(pData, "", "", 1));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        try {

                            MyID3 id3 = new MyID3();
                            id3.update(srcFile, srcSet, metadata);

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (org.cmc.music.common.ID3WriteException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
                else {
                    metadata.setArtist(getResources().getString(R.string.app_name));
                    metadata.setAlbum(getResources().getString(R.string.app_name));
                    metadata.setGenre(getResources().getString(R.string.app_name));
                    String otus = "iGranth Gurbani Share (Android App) \n" +
                            "(Read,  Listen and share) \n" +
                            "Listen Gurbani Radio and Recording ,\n" +
                            "Listen Shabad Kirtan and Download  ,\n" +
                            "Read Guru Granth Sahib Ji With Translation and much more .\n" +
                            " by using this app : iGranth Gurbani Share\n\nDownload Play Store Link : https://play.google.com/store/apps/details?id=com.example.app";
                    metadata.setComment(otus);
                    Bitmap source = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    source.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    byte[] pData = outputStream.toByteArray();
                    if (pData != null) {
                        try {
                            metadata.addPicture(new ImageData(pData, "", "", 1));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    try {

                        MyID3 id3 = new MyID3();
                        id3.update(srcFile, srcSet, metadata);

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (org.cmc.music.common.ID3WriteException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
            else {
                // Reached when either artist or album is null; writes the same fields as the
                // branches above.
                metadata.setArtist(getResources().getString(R.string.app_name));
                metadata.setAlbum(getResources().getString(R.string.app_name));
                metadata.setGenre(getResources().getString(R.string.app_name));
                String otus = "iGranth Gurbani Share (Android App) \n" +
                        "(Read,  Listen and share) \n" +
                        "Listen Gurbani Radio and Recording ,\n" +
                    "Listen Shabad Kirtan and Download  ,\n" +
                        "Read Guru Granth Sahib Ji With Translation and much more .\n" +
                        " by using this app : iGranth Gurbani Share\n\nDownload Play Store Link : https://play.google.com/store/apps/details?id=com.example.app";
                metadata.setComment(otus);
                Bitmap source = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                source.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                byte[] pData = outputStream.toByteArray();
                if (pData != null) {
                    try {
                        metadata.addPicture(new ImageData(pData, "", "", 1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                try {

                    MyID3 id3 = new MyID3();
                    id3.update(srcFile, srcSet, metadata);

                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (org.cmc.music.common.ID3WriteException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Reads the file's ID3 tags and returns the simplified view, or null when the read fails or
     * returns nothing. The individual fields are read here only to be logged.
     */
    private IMusicMetadata getTags(String FilePath) {
        File srcFile = new File(FilePath);
        org.cmc.music.metadata.MusicMetadataSet srcSet = null;
        IMusicMetadata simplified = null;
        try {
            srcSet = new MyID3().read(srcFile);  //read metadata
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        if (srcSet != null) {
            simplified = srcSet.getSimplified();
            String Artist = simplified.getArtist();
            String album = simplified.getAlbum();

            String song_title = simplified.getSongTitle();
            Number track_number = simplified.getTrackNumber();
            String comment = simplified.getComment();

            Number year = simplified.getYear();
            String Gener = simplified.getGenre();


            Log.e(TAG, "Artist name== " + Artist);
            Log.e(TAG, "album name== " + album);
            Log.e(TAG, "song_title name== " + song_title);
            Log.e(TAG, "comment name== " + comment);
            Log.e(TAG, "track_number name== " + track_number);

            Log.e(TAG, "track_number name== " + track_number);

        }
        return simplified;
    }




    /**
     * Shows a themed dialog with the selected row's name, folder, size, date, duration, genre,
     * tags and cover, plus favorite and share buttons. Rows for a missing artist, album, comment,
     * duration or genre are hidden.
     */
    private void showMetadataDialog() {
        TextView txtName, txtArtist, txtAlbum, txtGenre, txtComment, txtDuration, txtSize, txtPath, lastModified;
        ImageView imgMeta, imgFAv, imgShare, imgBack, imgPlaylist;
        LinearLayout linearModified, linearPath, linearSize, linearDuration, linearComment, linearGenre, linearAlbum,
                linearArtist, linearName;

        final Dialog dialog = new Dialog(mactivity, common.getThemeStyle());

        // When MyPreference.isStatus() is true, the dialog window is set to full screen.
        if (MyPreference.getInstance(mactivity).isStatus()) {
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.metadata_info);

        txtName = (TextView) dialog.findViewById(R.id.txtName);
        txtArtist = (TextView) dialog.findViewById(R.id.txtArtist);
        txtAlbum = (TextView) dialog.findViewById(R.id.txtAlbum);
        txtGenre = (TextView) dialog.findViewById(R.id.txtGenre);
        txtComment = (TextView) dialog.findViewById(R.id.txtComment);
        txtDuration = (TextView) dialog.findViewById(R.id.txtDuration);
        txtSize = (TextView) dialog.findViewById(R.id.txtSize);
        txtPath = (TextView) dialog.findViewById(R.id.txtPath);
        lastModified = (TextView) dialog.findViewById(R.id.lastModified);
        linearModified = (LinearLayout) dialog.findViewById(R.id.linearModified);
        linearPath = (LinearLayout) dialog.findViewById(R.id.linearPath);
        linearSize = (LinearLayout) dialog.findViewById(R.id.linearSize);
        linearDuration = (LinearLayout) dialog.findViewById(R.id.linearDuration);
        linearComment = (LinearLayout) dialog.findViewById(R.id.linearComment);
        linearGenre = (LinearLayout) dialog.findViewById(R.id.linearGenre);
        linearAlbum = (LinearLayout) dialog.findViewById(R.id.linearAlbum);
        linearArtist = (LinearLayout) dialog.findViewById(R.id.linearArtist);
        linearName = (LinearLayout) dialog.findViewById(R.id.linearName);
        imgFAv = (ImageView) dialog.findViewById(R.id.imgFAv);
        imgPlaylist = (ImageView) dialog.findViewById(R.id.imgPlaylist);
        imgShare = (ImageView) dialog.findViewById(R.id.imgShare);
        imgBack = (ImageView) dialog.findViewById(R.id.imgBack);
        imgMeta = (ImageView) dialog.findViewById(R.id.imgMeta);


        if (myPreference.isFavorite(list_stations.get(click_index))) {
            imgFAv.setImageResource(R.drawable.ic_fav_fill);
        } else {
            imgFAv.setImageResource(R.drawable.ic_fav);
        }

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        RelativeLayout relItem = (RelativeLayout) dialog.findViewById(R.id.relOption);
        relItem.setBackgroundColor(common.toolBarColor());
        LinearLayout linearBig = (LinearLayout) dialog.findViewById(R.id.linearBig);
        linearBig.setBackgroundColor(common.statusBarColor());

         File old_File = new File(list_stations.get(click_index).getRec_File_Path());
        MusicMetadataSet srcSet = null;

            try {

                srcSet = new MyID3().read(old_File);// read metadata
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If the tags cannot be read, the artist, album and comment rows keep their layout
            // defaults instead of being hidden.
            if (srcSet != null) {
                IMusicMetadata Metadata = srcSet.getSimplified();
                String Artist = Metadata.getArtist();
                String album = Metadata.getAlbum();
                String comment = Metadata.getComment();



                Log.e(TAG, "Artist name== " + Artist);
                Log.e(TAG, "album name== " + album);
                Log.e(TAG, "comment name== " + comment);

                if (Artist != null){
                    txtArtist.setText(Artist);}
                else
                {
                    linearArtist.setVisibility(View.GONE);
                }
                if (album != null){
                    txtAlbum.setText(album);}
                else
                {
                linearAlbum.setVisibility(View.GONE);
                }
                if (comment != null){
                    txtComment.setText(comment);}
                else
                {
                    linearComment.setVisibility(View.GONE);
                }
            }

        // Toggles the favorite for the selected row and updates only this dialog's icon; the menu
        // icon changes the next time hidegroup1 hides the normal group.
        imgFAv.setOnClickListener(new View.OnClickListener() {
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

        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse(new File(list_stations.get(click_index).getRec_File_Path()).getAbsolutePath());
                common.shareAudio(uri);
            }
        });



        MediaMetadataRetriever metaRetriever = new MediaMetadataRetriever();
        metaRetriever.setDataSource(list_stations.get(click_index).getRec_File_Path());

        String genre_name = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_GENRE);
        String duration = metaRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // Genre and duration come from the platform retriever, while artist, album and comment
        // came from the ID3 reader above.
        if (duration != null) {
            // Durations of one minute or more are split into minutes and seconds without zero
            // padding, so 125000 ms shows as "2:5". Anything under 60 s shows with 0 minutes.
            long second = TimeUnit.MILLISECONDS.toSeconds(Integer.parseInt(duration));
            long minute;
            if (second >= 60) {
                minute = second / 60;
                second = second % 60;
            } else {
                minute = 0;
            }
            txtDuration.setText(minute + ":" + second);
        } else {
            linearDuration.setVisibility(View.GONE);
        }


        if(genre_name!=null) {
            txtGenre.setText(genre_name);
        }
        else
        {
            linearGenre.setVisibility(View.GONE);
        }
        txtPath.setText(old_File.getParent());
        txtName.setText(old_File.getName());
        // Size is shown in megabytes with two decimals, after truncating to whole kilobytes. For
        // example, 3,000,000 bytes gives 2929 KB, and 2929 / 1024 shows as 2.86.
        long media_size = old_File.length();

        int length = Integer.parseInt(String.valueOf(media_size / 1024));

        txtSize.setText(String.format(Locale.getDefault(), "%.2f", length / 1024f));

        // Day, short month, year and 12-hour time with an AM/PM marker, formatted in the default
        // locale.
        Date lastModDate = new Date(old_File.lastModified());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy hh:mm aaa");
        lastModified.setText(simpleDateFormat.format(lastModDate));

        // Shows the embedded cover art if the file has one, otherwise the app icon.
        byte[] data = metaRetriever.getEmbeddedPicture();
        if (data != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            imgMeta.setImageBitmap(bitmap); //associated cover art in bitmap
            imgMeta.setAdjustViewBounds(true);
        }
        else {
            imgMeta.setImageResource(R.drawable.app_icon);
            imgMeta.setAdjustViewBounds(true);
        }
        // Released only after the last read from the retriever.
        releaseQuietly(metaRetriever);


        // this is used to apply animation on dilaog
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;


        dialog.show();
    }


}
