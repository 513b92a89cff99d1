/*
 * Shows the user's offline playlists as a list of coloured rows and lets them add new playlists.
 * When the fragment's view is created, it wires up its widgets and reads the saved playlists from
 * PlayListPrefrences. If none are saved, it builds two default entries, "Recording" and
 * "Downloading", counting the files found in each folder, and saves them. Tapping a row opens
 * Fragment_offline_Folder_List through HomeActivity. A long press or a newly created playlist
 * reveals the options panel. Choosing "add folder" opens a directory picker once both storage
 * permissions are granted.
 */
package com.belvozo.igranthgurbanishare.Fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.developer.filepicker.controller.DialogSelectionListener;
import com.developer.filepicker.model.DialogConfigs;
import com.developer.filepicker.model.DialogProperties;
import com.developer.filepicker.view.FilePickerDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Folder_List;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.PlayListPrefrences;
import com.belvozo.igranthgurbanishare.downloader.db.DownloadDao;
import com.belvozo.igranthgurbanishare.downloader.db.RunningDao;
import com.belvozo.igranthgurbanishare.downloader.utils.StorageUtils;
import com.belvozo.igranthgurbanishare.util.Common;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Everything here depends on mactivity being set in onAttach before onCreateView runs init and
 * getFolderData.
 */
public class Fragment_Offline_List extends Fragment {
    /**
     * Host activity, used as the Context for the DAOs, dialogs and adapters, and later cast to
     * HomeActivity for navigation.
     */
    private FragmentActivity mactivity;
    private RunningDao rDao;
    private DownloadDao dao;
    private Common common;
    private PlayListPrefrences listPrefrences;
    private ListView exp_folder_list;
    private List<Folder_List> folder_list;
    private folderAdapter folderAdapter;
    private FloatingActionButton floatAddPlaylist;
    /**
     * Holds the title most recently typed in the new-playlist dialog; it is overwritten on each
     * confirmation.
     */
    String m_Text = "";
    /**
     * Toolbar colour read once in init and used only to tint the add button; list rows query the
     * colour again on each bind.
     */
    int top_color;
    private LinearLayout linearNewOptions;
    private TextView txtAddFolder;
    private TextView txtAddFile;
    private TextView txtCancel;
    private TextView txtEditPlaylist;
    private String TAG = "Fragment_Offline_List";
    /**
     * Both read and write storage must be granted before the folder picker opens.
     */
    String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Request code passed with the storage permission request so the result can be matched to the
     * folder-picker action.
     */
    public static final int FOLDERPICKER_PERMISSIONS = 1;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to a Context that is not
        // a FragmentActivity.
        mactivity = (FragmentActivity) context;
    }

    /**
     * Creates the helpers that getFolderData and the adapters rely on, finds the views, and then
     * attaches the click handlers, so it must run before getFolderData.
     */
    private void init(View view) {
        dao = new DownloadDao(mactivity);
        rDao = new RunningDao(mactivity);
        common = new Common(mactivity);
        listPrefrences = PlayListPrefrences.getInstance(mactivity);
        top_color = common.toolBarColor();
        exp_folder_list = view.findViewById(R.id.exp_folder_list);
        floatAddPlaylist = view.findViewById(R.id.floatAddPlaylist);
        linearNewOptions = view.findViewById(R.id.linearNewOptions);
        txtAddFolder = view.findViewById(R.id.txtAddFolder);
        txtAddFile = view.findViewById(R.id.txtAddFile);
        txtCancel = view.findViewById(R.id.txtCancel);
        txtEditPlaylist = view.findViewById(R.id.txtEditPlaylist);
        // Tints the floating button with the toolbar colour so it matches the rows, which use the
        // same colour as their background.
        floatAddPlaylist.setBackgroundTintList(ColorStateList.valueOf(top_color));
        setClick();
    }

    private void setClick() {
        floatAddPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Creating new Playlist
                setPlayListTitle();
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearNewOptions.setVisibility(View.GONE);
            }
        });

        txtAddFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hasPermissions returns false as soon as either storage permission is missing.
                if (hasPermissions(mactivity, PERMISSIONS)) {
                    // Use Android File Picker
                    linearNewOptions.setVisibility(View.GONE);
                    showFOlderPicker();
                } else {
                    // In this branch the picker is not opened and the options panel stays visible;
                    // the picker opens on a later tap once both permissions are granted.
                    ActivityCompat.requestPermissions(mactivity, PERMISSIONS, FOLDERPICKER_PERMISSIONS);
                }

            }
        });
    }

    /**
     * folder_list is replaced wholesale on each call, and the adapter is created only when the
     * resulting list is non-empty. The adapter reads folder_list directly, so later additions to
     * it show up after notifyDataSetChanged.
     */
    private void getFolderData() {
        folder_list = new ArrayList<>();
        // getPlaylist is called up to three times here; a saved list with at least one entry is
        // used as is, and no folder counts are recomputed for it.
        if (listPrefrences.getPlaylist() != null && listPrefrences.getPlaylist().size() > 0) {
            folder_list = listPrefrences.getPlaylist();
        } else {
            Folder_List list = new Folder_List();
            list.setName("Recording");
            // The recording folder sits under the storage root, for example root + "/" +
            // RECORDING_PATH.
            list.setPath(StorageUtils.getRoot(mactivity).getAbsolutePath() + "/" + Constant.RECORDING_PATH);
            // The count is the number of plain files directly in the folder, found by building the
            // full station list and taking its size; subfolders are skipped.
            list.setCount(SetRecordingList(list.getPath()).size());
            list.setList_id(1);
            Folder_List list1 = new Folder_List();
            list1.setName("Downloading");
            list1.setPath(StorageUtils.FILE_ROOT);
            list1.setCount(SetofflineList(list1.getPath()).size());
            list1.setList_id(2);
            folder_list.add(list);
            folder_list.add(list1);
            // Saving both defaults means the next call takes the saved-list branch, so these ids 1
            // and 2 and their counts are kept from this first run.
            listPrefrences.addNotification(list);
            listPrefrences.addNotification(list1);
        }
        if (folder_list != null && folder_list.size() > 0) {
            folderAdapter = new folderAdapter(mactivity);
            exp_folder_list.setAdapter(folderAdapter);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_offline_list, container, false);
        // init must come before getFolderData, which uses listPrefrences, the DAOs, common and
        // exp_folder_list.
        init(view);
        getFolderData();
        return view;
    }

    /**
     * Converts density-independent pixels to pixels using the screen density, truncating toward
     * zero; for example, 16 dp at density 2.0 gives 32.
     */
    private int dpToPx(float dp) {
        Resources r = mactivity.getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
        return px;
    }

    // builds station entries for the recording files in the given folder
    private List<Model_Stations> SetRecordingList(String path) {
        // Returns an empty list when the path is not a readable directory, because listFiles then
        // returns null.
        List<Model_Stations> items = new ArrayList<Model_Stations>();
        File f = new File(path);
        Log.d("directory", f.getName());
        File[] files = f.listFiles();
        if (files != null) {
            // pp counts only plain files, so the fallback names are Recording_1, Recording_2 and
            // so on, in whatever order listFiles returns.
            int pp = 1;
            for (File inFile : files) {
                if (inFile.isFile()) {
                    Model_Stations list_Items = new Model_Stations();
                    String out = inFile.getAbsolutePath();
                    Log.e("lisss", out);
                    // If the full path contains "*", the name is everything after the first "*";
                    // for example, ".../rec*Morning.mp3" becomes "Morning.mp3", with its extension
                    // kept.
                    if (out.contains("*")) {
                        list_Items.setRadio_name(out.substring(out.indexOf("*") + 1, out.length()));
                    } else {
                        list_Items.setRadio_name("Recording_" + pp);
                    }
                    list_Items.setStreaming_url(out);
                    list_Items.setRec_File_Path(out);
                    list_Items.setType("recording");
                    list_Items.setCat_name("Recording");
                    list_Items.setRadio_id(out);
                    list_Items.setType("recording");
                    items.add(list_Items);
                    pp++;
                }
            }
        }
        return items;
    }

    /**
     * Builds one offline entry per plain file in the folder, linking each to its source URL and
     * download status through the DAOs. It returns an empty list when the folder cannot be listed.
     */
    private List<Model_Stations> SetofflineList(String path) {
        List<Model_Stations> items = new ArrayList<Model_Stations>();
        File f = new File(path);
        Log.d("directory", f.getName());
        File[] files = f.listFiles();
        if (files != null) {

            for (File inFile : files) {
                if (inFile.isFile()) {
                    Model_Stations list_Items = new Model_Stations();
                    String out = inFile.getAbsolutePath();
                    String name = inFile.getName();
                    // Only the text after the last dot is cut; for example, "track.mp3.download"
                    // becomes "track.mp3", and "track.mp3" becomes "track".
                    if (name.contains(".download") || name.contains(".mp3")) {
                        name = name.substring(0, name.lastIndexOf("."));
                    }
                    list_Items.setRadio_name(name);
                    list_Items.setStreaming_url(out);
                    list_Items.setRec_File_Path(out);
                    list_Items.setType("offline");
                    list_Items.setCat_name("Download");
                    list_Items.setRadio_id(out);
                    // The URL is looked up by the trimmed name, so two files that trim to the same
                    // name get the same URL.
                    String url = rDao.getUrlByName(name);
                    list_Items.setRadio_Url(url);
                    Log.e("Urllllllll", "Online url is===" + url);
                    // The trimmed name and the URL found for it are passed to common.checkFile for
                    // every file in the folder.
                    common.checkFile(name, url);
                    int status = dao.getStatusByUrl(url);
                    // A status of 0 leaves the entry's status at whatever Model_Stations holds by
                    // default.
                    if (status != 0) {
                        list_Items.setStatus(status);
                    }
                    items.add(list_Items);
                }
            }
        }
        return items;
    }

    /**
     * Asks for a playlist title in a plain-text dialog; Cancel just closes it.
     */
    private void setPlayListTitle() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mactivity);
        builder.setTitle("Enter title for Playlist");


// Set up the input
        final EditText input = new EditText(mactivity);
// Specify the type of input expected: plain text
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        builder.setView(input);

// Set up the buttons
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // No check is made for empty or duplicate titles, so both are added as given.
                m_Text = input.getText().toString();
                Folder_List list = new Folder_List();
                list.setName(m_Text);
                // The id comes from listPrefrences.getNextListId, and the new playlist has no path
                // or count set.
                list.setList_id(listPrefrences.getNextListId());
                // Appends to the same list the adapter reads, saves the entry and refreshes the
                // rows; folderAdapter must already exist, which getFolderData ensures for a
                // non-empty list.
                folder_list.add(list);
                listPrefrences.addNotification(list);
                folderAdapter.notifyDataSetChanged();
                linearNewOptions.setVisibility(View.VISIBLE);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();

    }

    /**
     * Shows the given strings in a dialog, one row each, using AcessFIlesAdapter.
     */
    private void folderDialog(List<String> items) {
        final Dialog dialog = new Dialog(mactivity);
        dialog.setContentView(R.layout.folders_list);
        ListView listView = dialog.findViewById(R.id.listFolders);
        listView.setAdapter(new AcessFIlesAdapter(mactivity, items));
        dialog.show();
    }

    /**
     * Reads the outer folder_list at every call rather than keeping a copy, so changes to that
     * list appear after notifyDataSetChanged.
     */
    public class folderAdapter extends BaseAdapter {
        LayoutInflater inflater;
        Context context;

        public folderAdapter(Context context) {
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
        }

        @Override
        public int getCount() {
            return folder_list.size();
        }

        @Override
        public Object getItem(int position) {
            return folder_list.get(position);
        }

        @Override
        public long getItemId(int i) {
            // The row position doubles as the id, so ids are not stable across insertions.
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows reuse the holder stored in the view tag, so only the text, colour and
            // listeners are reset below.
            if (view == null) {
                view = inflater.inflate(R.layout.folder_row, parent, false);
                holder = new ViewHolder();
                holder.tv_name = view.findViewById(R.id.txtNameFolder);
                holder.tv_count =  view.findViewById(R.id.txtFolderQuantity);
                holder.relative1 =  view.findViewById(R.id.relative1);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The colour is asked for again on every bind, so a change in toolbar colour shows on
            // rows as they are redrawn.
            holder.relative1.setBackgroundColor(common.toolBarColor());
            holder.tv_name.setText(folder_list.get(position).getName());
            holder.tv_count.setText("" + folder_list.get(position).getCount());
            // The listeners are replaced on every bind so that a recycled row acts on its current
            // position and not on the one it first showed.
            holder.relative1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG, "List Id for this folder is=== " + folder_list.get(position).getList_id());

                    ((HomeActivity) mactivity).CreateFragment(new Fragment_offline_Folder_List());
                }
            });
            holder.relative1.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so the tap handler does not also
                    // fire.
                    linearNewOptions.setVisibility(View.VISIBLE);
                    return true;
                }
            });
            return view;
        }

        public class ViewHolder {
            TextView tv_name, tv_count;
            RelativeLayout relative1;
        }
    }

    /**
     * Returns true when the context or the permission array is null, and also for an empty array.
     * Otherwise it stops at the first permission that is not granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    private void showFOlderPicker() {
        DialogProperties properties = new DialogProperties();

        // Single directory selection under /mnt, which is also the start folder and the fallback
        // folder, with hidden files not listed.
        properties.selection_mode = DialogConfigs.SINGLE_MODE;
        properties.selection_type = DialogConfigs.DIR_SELECT;
        properties.root = new File("/mnt");
        properties.error_dir = new File("/mnt");
        properties.offset = new File("/mnt");
        properties.extensions = null;
        properties.show_hidden_files = false;
        FilePickerDialog dialog = new FilePickerDialog(mactivity, properties, R.style.dialog_light);
        dialog.setTitle("Select a Folder");
        // The selected paths arrive in files; this listener only shows a short toast and does not
        // use them.
        dialog.setDialogSelectionListener(new DialogSelectionListener() {
            @Override
            public void onSelectedFilePaths(String[] files) {

                Toast.makeText(mactivity, "FIle selected", Toast.LENGTH_SHORT).show();
                //files is the array of the paths of files selected by the Application User.
            }
        });

        dialog.show();
    }

    /**
     * Shows plain strings in the folder row layout with the count hidden; its rows have no click
     * handlers.
     */
    public class AcessFIlesAdapter extends BaseAdapter {
        LayoutInflater inflater;
        Context context;
        List<String> files;

        public AcessFIlesAdapter(Context context, List<String> files) {
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this.files = files;
        }

        @Override
        public int getCount() {
            return files.size();
        }

        @Override
        public Object getItem(int position) {
            return files.get(position);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.folder_row, parent, false);
                holder = new ViewHolder();
                holder.tv_name = view.findViewById(R.id.txtNameFolder);
                holder.tv_count =  view.findViewById(R.id.txtFolderQuantity);
                holder.relative1 =  view.findViewById(R.id.relative1);
                // The count is hidden only when a row is first inflated; this is enough because
                // recycled rows come from this same adapter's list.
                holder.tv_count.setVisibility(View.GONE);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.relative1.setBackgroundColor(common.toolBarColor());
            holder.tv_name.setText(files.get(position));
            return view;
        }

        public class ViewHolder {
            TextView tv_name, tv_count;
            RelativeLayout relative1;
        }
    }
}
