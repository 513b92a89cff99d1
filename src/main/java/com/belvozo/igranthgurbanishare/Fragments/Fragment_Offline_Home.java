/*
 * Shows the offline home screen, and its only start-up work is to build a fixed, ordered set of
 * smart playlists and list them through DrawerAdapter. Tapping a playlist row either opens the
 * folder browser or navigates to that playlist inside the host HomeActivity. Separate methods scan
 * the recordings folder and the download root into Model_Stations lists, filter saved favorites,
 * and bind each list to a RecyclerView through StationsListAdapter. Tapping a station card stops
 * whatever is playing, writes the chosen item into the shared Constant fields and starts
 * RadiophonyService with it. The context kept in onAttach is reused by every helper, DAO and click
 * handler.
 */
package com.belvozo.igranthgurbanishare.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.ListPreference;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.AddCatDao;
import com.belvozo.igranthgurbanishare.downloader.db.AddStationDao;
import com.belvozo.igranthgurbanishare.downloader.db.DownloadDao;
import com.belvozo.igranthgurbanishare.downloader.db.RunningDao;
import com.belvozo.igranthgurbanishare.downloader.utils.StorageUtils;
import com.belvozo.igranthgurbanishare.offline_music_player.fragments.FoldersFragment;
import com.belvozo.igranthgurbanishare.offline_music_player.loaders.PlaylistLoader;
import com.belvozo.igranthgurbanishare.offline_music_player.misc.WrappedAsyncTaskLoader;
import com.belvozo.igranthgurbanishare.offline_music_player.model.Playlist;
import com.belvozo.igranthgurbanishare.offline_music_player.model.smartplaylist.DownlodingPlaylist;
import com.belvozo.igranthgurbanishare.offline_music_player.model.smartplaylist.FolderPlaylist;
import com.belvozo.igranthgurbanishare.offline_music_player.model.smartplaylist.HistoryPlaylist;
import com.belvozo.igranthgurbanishare.offline_music_player.model.smartplaylist.LastAddedPlaylist;
import com.belvozo.igranthgurbanishare.offline_music_player.model.smartplaylist.RecordingPlaylist;
import com.belvozo.igranthgurbanishare.offline_music_player.util.NavigationUtil;
import com.belvozo.igranthgurbanishare.util.Common;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Every click path casts the attached activity to HomeActivity, so this fragment only works when
 * hosted by that activity.
 */
public class Fragment_Offline_Home extends Fragment {
    /**
     * recycle_popular receives recordings in SetList, recycle_cat receives downloads in
     * SetOfflineList, and recycle_fav receives the filtered favorites in getData.
     */
    RecyclerView recycle_popular, recycle_cat, recycle_fav;
    /**
     * txtPopular, txtCat and txtFav are the empty-state labels for the three lists; each is shown
     * whenever its matching RecyclerView is hidden.
     */
    private TextView txtPopular, txtPopulars, txtCat, txtFav, ViewPopular, ViewCats, ViewFavs, title1, title2;
    private LinearLayout linearTop, linearMed, linearBottom, linearBottom1;
    /**
     * Broadcast intent with the action "send_to_service_data", built once in onCreateView; card
     * clicks add the extra activityMessage=24 to it when something is already playing.
     */
    private Intent intentForService;
    MyPreference myPreference;
    List<Model_Stations> list_stations;
    List<Model_Stations> list_offline;
    List<Model_Stations> list_fav;
    /**
     * Holds the last adapter built by SetList or getData; SetOfflineList uses its own local
     * adapter, so this field never points at the downloads list.
     */
    StationsListAdapter adapter;
    /**
     * Theme colours come from Common and are read again in onResume; rows pick them up only when
     * they are bound.
     */
    int top_color, selected_color;

    Common common;
    private RunningDao rDao;
    private DownloadDao dao;
    FragmentActivity mactivity;
    private AddCatDao catDao;
    AddStationDao addStationDao;
    ListView listPlayist;
    /**
     * Used as the card background of every station row at bind time.
     */
    int stausColor;
    int key_press = 0;

    /**
     * Keeps the host as a FragmentActivity for all later work; a host of any other type fails here
     * with a ClassCastException.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        mactivity = (FragmentActivity) activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rereads the colours on every resume so rows bound later use the current theme.
        stausColor = common.statusBarColor();
        top_color = common.toolBarColor();
        selected_color = common.toolBarSelectedColor();

    }

    /**
     * Creates the helpers first, because Common, the DAOs and MyPreference all need the activity
     * captured in onAttach, then fills the playlist ListView.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_offline_home, container, false);
        // With this set to false the framework does not call onCreateOptionsMenu for this
        // fragment.
        setHasOptionsMenu(false);
        intentForService = new Intent("send_to_service_data");
        common = new Common(mactivity);
        addStationDao = new AddStationDao(mactivity);
        catDao = new AddCatDao(mactivity);
        dao = new DownloadDao(mactivity);
        rDao = new RunningDao(mactivity);
        myPreference = MyPreference.getInstance(mactivity);
        top_color = common.toolBarColor();
        stausColor = common.statusBarColor();


        listPlayist = view.findViewById(R.id.listPlayist);

        // loadInBackground is called directly instead of through a LoaderManager, so the playlists
        // are built on the calling thread before the view is returned.
        ArrayList<Playlist> list = new AsyncPlaylistLoader(mactivity).loadInBackground();
        // getAllPlaylists always returns at least five entries, so in practice the adapter is
        // always set.
        if (list != null) {
            if (list.size() > 0) {
                listPlayist.setAdapter(new DrawerAdapter(mactivity, list));
            }
        }

        return view;
    }


    /**
     * Fills all three sections in turn; each scan's checked exceptions are printed and swallowed,
     * so a failure in one section does not stop the next.
     */
    void getData() {
        list_stations = new ArrayList<>();

        try {
            SetList();//Recording
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            SetOfflineList();//Offline
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        //FAV
        List<Model_Stations> list_f = myPreference.getFavorites(mactivity);

        list_fav = new ArrayList<>();
        if (list_f != null) {
            for (int i = 0; i < list_f.size(); i++) {
                if (list_f.get(i).getType().equalsIgnoreCase("recording") || list_f.get(i).getType().equalsIgnoreCase("offline"))
                    list_fav.add(list_f.get(i));
            }
        }

        // A non-empty list shows the RecyclerView and hides the label; a null or empty list does
        // the opposite.
        if (list_fav != null && list_fav.size() > 0) {
            if (list_fav.isEmpty()) {
                recycle_fav.setVisibility(View.GONE);
                txtFav.setVisibility(View.VISIBLE);
            } else {
                recycle_fav.setVisibility(View.VISIBLE);
                txtFav.setVisibility(View.GONE);

                adapter = new StationsListAdapter(list_fav);
                recycle_fav.setAdapter(adapter);
                // Called right after setAdapter, so a freshly attached adapter is drawn from its
                // full list.
                adapter.notifyDataSetChanged();

            }
        } else {
            recycle_fav.setVisibility(View.GONE);
            txtFav.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Each "view all" link hides HomeActivity's static tabLayout before switching to the offline
     * pager; only the favorites link also sets Constant.CURRENT_TYPE to "offline".
     */
    private void setClicks() {
        ViewPopular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.tabLayout.setVisibility(View.GONE);
                ((HomeActivity) mactivity).SetupOfflinePager(-1);
            }
        });
        ViewCats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.tabLayout.setVisibility(View.GONE);
                ((HomeActivity) mactivity).SetupOfflinePager(1);
            }
        });
        ViewFavs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeActivity.tabLayout.setVisibility(View.GONE);
                Constant.CURRENT_TYPE = "offline";
                ((HomeActivity) mactivity).SetupOfflinePager(2);
            }
        });
    }


    /**
     * Builds one recording station per regular file in the recordings folder under
     * StorageUtils.getRoot; subfolders are skipped, and list order follows File.listFiles, which
     * has no guaranteed order.
     */
    public void SetList() throws MalformedURLException, UnsupportedEncodingException {
        list_stations = new ArrayList<>();
        Model_Stations station;
        int i = 1;
        File file = new File(StorageUtils.getRoot(mactivity).getAbsolutePath() + "/" + Constant.RECORDING_PATH);
        Log.d("directory", file.getName());
        // listFiles returns null when the path is not a readable directory, which leaves the list
        // empty.
        File[] files = file.listFiles();
        if (files != null) {
            for (File inFile : files) {
                if (inFile.isFile()) {
                    // This is a file
                    station = new Model_Stations();
                    String lis = inFile.getAbsolutePath();
                    Log.e("lisss", lis);
                    // The name is everything after the first '*' in the absolute path, so
                    // ".../abc*Morning.mp3" becomes "Morning.mp3" with its extension kept;
                    // otherwise it is "Recording_" plus a counter.
                    if (lis.contains("*")) {
                        station.setRadio_name(lis.substring(lis.indexOf("*") + 1, lis.length()));
                    } else {
                        station.setRadio_name("Recording_" + i);
                    }

                    // The absolute path acts as streaming URL, file path and id at once, so two
                    // stations are the same item only when their paths match.
                    station.setStreaming_url(lis);
                    station.setRec_File_Path(lis);
                    station.setType("recording");

                    station.setCat_name("Recording");
                    station.setRadio_id(lis);

                    station.setRadio_image("image/app_icon_sahib.png");
                    // A file whose duration cannot be read is still listed, with an empty time.
                    try {
                        station.setRadio_rec_time(Fragment_Recording.getDuration(lis));
                    } catch (Exception e) {
                        Log.e("RECording", e.toString());
                        station.setRadio_rec_time("");
                    }

                    station.setType("recording");

                    list_stations.add(station);
                    // i counts only the files added, so fallback names run Recording_1,
                    // Recording_2 and so on, regardless of directories between them.
                    i++;
                }
            }
        }
        if (list_stations != null && list_stations.size() > 0) {
            if (list_stations.isEmpty()) {
                txtPopular.setVisibility(View.VISIBLE);
                recycle_popular.setVisibility(View.GONE);
            } else {
                txtPopular.setVisibility(View.GONE);
                recycle_popular.setVisibility(View.VISIBLE);

                adapter = new StationsListAdapter(list_stations);
                recycle_popular.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        } else {
            txtPopular.setVisibility(View.VISIBLE);
            recycle_popular.setVisibility(View.GONE);
        }

    }


    /**
     * Builds one offline station per regular file directly under StorageUtils.FILE_ROOT and links
     * each one to its download record through the file name.
     */
    public void SetOfflineList() throws MalformedURLException, UnsupportedEncodingException {
        list_offline = new ArrayList<>();
        Model_Stations station;
        File file = new File(StorageUtils.FILE_ROOT);
        Log.d("directory", file.getName());
        File[] files = file.listFiles();
        if (files != null) {
            for (File inFile : files) {

                if (inFile.isFile()) {
                    // This is a file
                    station = new Model_Stations();
                    String lis = inFile.getAbsolutePath();
                    String name = inFile.getName();

                    // Cuts from the last dot, so "Asa.mp3" becomes "Asa" and "Asa.mp3.download"
                    // becomes "Asa.mp3"; names holding neither marker are kept whole.
                    if (name.contains(".download") || name.contains(".mp3")) {
                        name = name.substring(0, name.lastIndexOf("."));
                    }

                    station.setRadio_name(name);
                    station.setStreaming_url(lis);
                    station.setRec_File_Path(lis);
                    station.setRadio_rec_time(Fragment_Offline.getDuration(lis));
                    station.setType("offline");
                    station.setCat_name("Download");
                    station.setRadio_id(lis);
                    station.setRadio_image("image/app_icon_sahib.png");

                    // The stripped name is the lookup key for the online URL, so changing the
                    // naming rule above changes which download record is found.
                    String onlineUrl = rDao.getUrlByName(name);
                    station.setRadio_Url(onlineUrl);
                    Log.e("Urllllllll", "Online url is===" + onlineUrl + "");

                    // checkFile runs once for every scanned file, using the name and the URL
                    // looked up for it.
                    common.checkFile(name, onlineUrl);
                    // A status of 0 is not copied, so the station keeps whatever status
                    // Model_Stations starts with.
                    int status = dao.getStatusByUrl(onlineUrl);
                    if (status != 0) {
                        station.setStatus(status);
                    }
                    list_offline.add(station);
                }
            }
        }
        if (list_offline != null && list_offline.size() > 0) {
            if (list_offline.isEmpty()) {
                txtCat.setVisibility(View.VISIBLE);
                recycle_cat.setVisibility(View.GONE);
            } else {
                txtCat.setVisibility(View.GONE);
                recycle_cat.setVisibility(View.VISIBLE);
                // This local adapter hides the field, leaving the field set to the recordings or
                // favorites adapter.
                StationsListAdapter adapter = new StationsListAdapter(list_offline);
                recycle_cat.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        } else {
            txtCat.setVisibility(View.VISIBLE);
            recycle_cat.setVisibility(View.GONE);
        }
    }


    /**
     * Clears the menu before inflating home_menu so items already in it are not listed twice.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
        inflater.inflate(R.menu.home_menu, menu);
    }


    private void init(View view) {
    }

    /**
     * Keeps the list passed in rather than a copy, and shows at most seven rows, while a tap hands
     * the whole list to the player.
     */
    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.StationViewHolder> {
        List<Model_Stations> list;

        StationsListAdapter(List<Model_Stations> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public StationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.offline_row, viewGroup, false);
            return new StationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final StationViewHolder stationViewHolder, final int i) {
            // Card colour comes from the fragment's stausColor at the moment each row is bound.
            stationViewHolder.card.setBackgroundColor(stausColor);
            stationViewHolder.tv_station_name.setText(list.get(i).getRadio_name());
            // Loads the image from Constant.IMAGE_URL_API joined with the station's image path;
            // the app icon is shown while it loads.
            Picasso.with(mactivity).load(Constant.IMAGE_URL_API + list.get(i).getRadio_image()).placeholder(R.drawable.app_icon).into(stationViewHolder.iv_station);
        }


        @Override
        public int getItemCount() {

            // Caps the row count at seven: a list of 10 shows 7 rows, a list of 3 shows 3.
            if (list.size() < 7) {
                return list.size();
            }
            return 7;
        }


        public class StationViewHolder extends RecyclerView.ViewHolder {
            TextView tv_station_name;
            ImageView iv_station;
            CardView card;

            public StationViewHolder(@NonNull View view) {
                super(view);
                tv_station_name = view.findViewById(R.id.tv_station_name);
                iv_station = view.findViewById(R.id.iv_station);
                card = view.findViewById(R.id.card);
                // While a recording is running, a tap only shows a toast and expands the player
                // panel; no playback state changes.
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Constant.IS_RECORDING_ALIVE) {
                            Toast.makeText(mactivity, "Recording in progress!!", Toast.LENGTH_SHORT).show();
                            HomeActivity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                        } else {
                            // The saved play queue is cleared before it is rewritten with this
                            // adapter's whole list further down.
                            ListPreference.getInstance(mactivity).clear();
                            final int position = getAdapterPosition();

                            // Type "offline" takes this branch; any other type is played as a
                            // recording, and the two differ mainly in the FROM and ARTIST_NAME
                            // values.
                            if (list.get(position).getType().equalsIgnoreCase("offline")) {
                                // The earlier player must be told to stop and the service stopped
                                // before the new item is initialised, or two streams would
                                // overlap.
                                if (Constant.IS_PLAYING) {
                                    intentForService.putExtra("activityMessage", 24);
                                    mactivity.sendBroadcast(intentForService);
                                }
                                if (RadiophonyService.exoPlayer != null) {
                                    RadiophonyService.exoPlayer.stop();
                                    mactivity.stopService(new Intent(mactivity, RadiophonyService.class));
                                }
                                ListPreference.getInstance(mactivity).SaveList(mactivity, list);

                                Model_Stations station = list.get(position);
                                // These static Constant fields are the shared state the player
                                // screen and service read, so all of them are set before the
                                // service starts.
                                Constant.IS_PLAYING = true;
                                Constant.STREAMING_URL = list.get(position).getStreaming_url();
                                Constant.IMAGE_URL = list.get(position).getRadio_image();
                                Constant.RADIO_STATION_NAME = list.get(position).getRadio_name();
                                Constant.IS_RECORDING = true;
                                Constant.CURRENT_POSITION = position;
                                Constant.FROM = "offline";


                                Constant.ARTIST_NAME = "Download";

                                // initialize must run before startService so the service starts
                                // with the chosen station.
                                RadiophonyService.initialize(mactivity, list.get(position), 1);

                                mactivity.startService(new Intent(mactivity, RadiophonyService.class));
                                ((HomeActivity) mactivity).SetStationList(list);
                                ((HomeActivity) mactivity).SetPlayPause();
                                ((HomeActivity) mactivity).SetPlayerVisible(true);
                                ((HomeActivity) mactivity).StartHandler();
                                Constant.IS_HANDLER_ACTIVE = true;
                                // Stores HomeActivity's current playback time on the tapped
                                // station object.
                                station.setCurrent_time(((HomeActivity) mactivity).GetCurrentTime());
                            } else {

                                if (Constant.IS_PLAYING) {
                                    intentForService.putExtra("activityMessage", 24);
                                    mactivity.sendBroadcast(intentForService);
                                }
                                // Unlike the offline branch, this branch also clears the static
                                // exoPlayer reference after stopping it.
                                if (RadiophonyService.exoPlayer != null) {
                                    RadiophonyService.exoPlayer.stop();
                                    mactivity.stopService(new Intent(mactivity, RadiophonyService.class));
                                    RadiophonyService.exoPlayer = null;
                                }
                                ListPreference.getInstance(mactivity).SaveList(mactivity, list);

                                Model_Stations station = list.get(position);
                                Constant.IS_PLAYING = true;
                                Constant.STREAMING_URL = list.get(position).getStreaming_url();
                                Constant.IMAGE_URL = list.get(position).getRadio_image();
                                Constant.RADIO_STATION_NAME = list.get(position).getRadio_name();
                                Constant.IS_RECORDING = true;
                                Constant.CURRENT_POSITION = position;
                                // Recordings are marked with FROM "recording" and ARTIST_NAME
                                // "Recording", while downloads use "offline" and "Download".
                                Constant.FROM = "recording";


                                Constant.ARTIST_NAME = "Recording";


                                Log.e("Offline", "Radio Image is=== " + Constant.IMAGE_URL);
                                RadiophonyService.initialize(mactivity, list.get(position), 1);

                                mactivity.startService(new Intent(mactivity, RadiophonyService.class));
                                ((HomeActivity) mactivity).SetStationList(list);
                                ((HomeActivity) mactivity).SetPlayPause();
                                ((HomeActivity) mactivity).SetPlayerVisible(true);
                                ((HomeActivity) mactivity).StartHandler();
                                Constant.IS_HANDLER_ACTIVE = true;
                                station.setCurrent_time(((HomeActivity) mactivity).GetCurrentTime());
                            }
                        }
                    }
                });


            }
        }


    }

    /**
     * Lists the playlists from getAllPlaylists; row behaviour and icons depend on the fixed order
     * of that list.
     */
    public class DrawerAdapter extends BaseAdapter {
        LayoutInflater inflater;
        Context context;
        ArrayList<Playlist> list_p;
        List<String> list;

        public DrawerAdapter(Context context, ArrayList<Playlist> list_p) {
            this.inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            this.context = context;
            this.list_p = list_p;

        }

        @Override
        public int getCount() {
            return list_p.size();
        }

        @Override
        public Object getItem(int position) {
            return list_p.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        /**
         * Giving each position its own view type means ListView reuses a row only for the same
         * position, so the hidden-row state and position-based icons never move to another
         * playlist.
         */
        @Override
        public int getViewTypeCount() {
            return getCount();
        }


        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;


            if (convertView == null) {

                convertView = inflater.inflate(R.layout.drawer_list_item,
                        parent, false);
                holder = new ViewHolder();

                holder.tv_item = (TextView) convertView
                        .findViewById(R.id.tv_item);

                holder.relative_list = (RelativeLayout) convertView.findViewById(R.id.relative_list);

                holder.iv_item = (ImageView) convertView.findViewById(R.id.iv_item);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The row background is reread from Common on every bind, so it follows the current
            // selected-toolbar colour.
            holder.relative_list.setBackgroundColor(common.toolBarSelectedColor());
            holder.tv_item.setText(list_p.get(position).name);

            // A playlist with an empty name is hidden by collapsing its row instead of being
            // removed from the adapter.
            if (list_p.get(position).name.equalsIgnoreCase("") || list_p.get(position).name.length() <= 0) {
                holder.relative_list.setVisibility(View.GONE);
            }

            // Every row starts with the folder icon; positions 3, 4 and 5 are the last-added,
            // history and favorites playlists in getAllPlaylists order.
            holder.iv_item.setImageResource(R.drawable.ic_folder_grey);
            if (position == 3) {
                holder.iv_item.setImageResource(R.drawable.ic_library_add_white_24dp);
            } else if (position == 4) {
                holder.iv_item.setImageResource(R.drawable.ic_access_time_white_24dp);
            } else if (position == 5) {
                holder.iv_item.setImageResource(R.drawable.ic_fav);
            }


            holder.relative_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Position 2 is the folder playlist, which opens FoldersFragment in
                    // HomeActivity; every other row goes through NavigationUtil to its playlist
                    // screen.
                    if(position==2)
                        ((HomeActivity) mactivity).CreateFragment(FoldersFragment.newInstance(mactivity));
                    else
                    NavigationUtil.goToPlaylist((HomeActivity) getActivity(), list_p.get(position));
                }
            });
            return convertView;
        }

        public class ViewHolder {
            TextView tv_item;
            ImageView iv_item;
            RelativeLayout relative_list;
        }
    }

    /**
     * Declared static, so the loader holds no reference to the fragment.
     */
    private static class AsyncPlaylistLoader extends WrappedAsyncTaskLoader<ArrayList<Playlist>> {
        public AsyncPlaylistLoader(Context context) {
            super(context);
        }

        /**
         * The order is fixed (recording, downloading, folder, last added, history), and
         * DrawerAdapter uses these indices for its icons and for the folder case.
         */
        private static ArrayList<Playlist> getAllPlaylists(Context context) {
            ArrayList<Playlist> playlists = new ArrayList<>();

            playlists.add(new RecordingPlaylist(context));
            playlists.add(new DownlodingPlaylist(context));
            playlists.add(new FolderPlaylist(context));
            playlists.add(new LastAddedPlaylist(context));
            playlists.add(new HistoryPlaylist(context));

            // The Favorites playlist is appended only when its name is not empty, so the list has
            // five entries without it and six with it.
            Playlist favPlaylist = PlaylistLoader.getPlaylist(context, "Favorites");
            if (!favPlaylist.name.equalsIgnoreCase("") && favPlaylist.name.length() > 0) {

                playlists.add(favPlaylist);
            }
            return playlists;
        }

        @Override
        public ArrayList<Playlist> loadInBackground() {
            // Builds the list from the loader's own context.
            return getAllPlaylists(getContext());
        }
    }

}
