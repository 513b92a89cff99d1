/*
 * A home screen fragment that shows a horizontal row of stations from category "8", cards that
 * open Hukamnaama and Path screens, and buttons that download the Hukamnaama image or PDF.
 * onCreateView finds the views, wires the click handlers, builds the Common, DAO and preference
 * helpers and then loads the station row; onResume later recolors every view from the theme colors
 * Common returns. Tapping a station stops any current playback, writes the chosen station into
 * shared Constant fields, starts RadiophonyService and drives the player controls of the host
 * HomeActivity. Several handlers cast the host to HomeActivity, so this fragment only works inside
 * that activity.
 */
package com.belvozo.igranthgurbanishare.Fragments;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvozo.igranthgurbanishare.Activities.Activity_Favorite_Detail;
import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Activities.MainPathActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.ListPreference;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.downloader.db.AddStationDao;
import com.belvozo.igranthgurbanishare.downloader.db.DownloadDao;
import com.belvozo.igranthgurbanishare.util.Common;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Hukam_home extends Fragment {
    CardView card, cardP, cardS;
    private LinearLayout linearBottom, linearRead, linearListn, linearDownP, linearDownE, linearDownS;
    private LinearLayout linear3;
    private LinearLayout linear4;
    /**
     * Host activity stored in onAttach; every helper, Toast, dialog and service call below uses it
     * as the Context.
     */
    FragmentActivity mactivity;
    Common common;
    int key_press = 0;
    private DownloadDao dao;
    RecyclerView recycle_top;
    StationsListAdapter adapter;
    SggsSettingPref sPref;
    AddStationDao stationDao;
    List<Model_Stations> list_stations;
    /**
     * Adapter position of the station tapped most recently; set only inside the row click handler.
     */
    int position;
    TextView txtBottom;
    /**
     * Theme colors read from Common: selected_color fills the buttons, stausColor fills the cards
     * and the two download rows, and top_color is stored but not applied here.
     */
    int selected_color;
    int stausColor, top_color;
    /**
     * Broadcast intent with the "send_to_service_data" action, reused for each stop message sent
     * to the playing service.
     */
    private Intent intentForService;
    MyPreference myPreference;

    public Fragment_Hukam_home() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a FragmentActivity.
        mactivity = (FragmentActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Colors are read again on each resume, so a theme change made on another screen shows
        // when the user returns; common is already set because onCreateView runs before onResume.
        stausColor = common.statusBarColor();
        top_color = common.toolBarColor();
        selected_color = common.toolBarSelectedColor();
        linearRead.setBackgroundColor(selected_color);
        linearListn.setBackgroundColor(selected_color);
        linearBottom.setBackgroundColor(selected_color);
        linear3.setBackgroundColor(stausColor);
        linear4.setBackgroundColor(stausColor);
        linearDownP.setBackgroundColor(selected_color);
        linearDownE.setBackgroundColor(selected_color);
        linearDownS.setBackgroundColor(selected_color);
        card.setBackgroundColor(stausColor);
        cardP.setBackgroundColor(stausColor);
        cardS.setBackgroundColor(stausColor);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_hukam_home, container, false);
        // With this set to false the framework does not call onCreateOptionsMenu below for this
        // fragment.
        setHasOptionsMenu(false);
        // init and setClicks run before common, sPref and the DAOs exist; this works because the
        // listeners read those fields only when a click happens, after this method has finished.
        init(view);
        setClicks();
        intentForService = new Intent("send_to_service_data");
        common = new Common(mactivity);
        stationDao = new AddStationDao(mactivity);
        sPref = SggsSettingPref.getInstance(mactivity);
        dao = new DownloadDao(mactivity);
        myPreference = MyPreference.getInstance(mactivity);
        top_color = common.toolBarColor();
        stausColor = common.statusBarColor();
        // Stations scroll sideways in one row; nested scrolling is turned off so the row does not
        // fight the enclosing scroll view.
        LinearLayoutManager manager = new LinearLayoutManager(mactivity, LinearLayoutManager.HORIZONTAL, false);
        recycle_top.setLayoutManager(manager);
        recycle_top.setNestedScrollingEnabled(false);
        // getData must come last because it needs stationDao, dao, common and recycle_top to be
        // set.
        getData();
        return view;
    }

    private void init(View view) {
        card = view.findViewById(R.id.card);
        cardP = view.findViewById(R.id.cardP);
        cardS = view.findViewById(R.id.cardS);
        recycle_top = view.findViewById(R.id.recycle_top);
        linearBottom = view.findViewById(R.id.linearBottom);
        linear3 = view.findViewById(R.id.linear3);
        linear4 = view.findViewById(R.id.linear4);
        linearRead = view.findViewById(R.id.linearRead);
        linearListn = view.findViewById(R.id.linearListn);
        linearDownP = view.findViewById(R.id.linearDownP);
        linearDownE = view.findViewById(R.id.linearDownE);
        linearDownS = view.findViewById(R.id.linearDownS);
        txtBottom = view.findViewById(R.id.txtBottom);
    }

    private void setClicks() {
        cardS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Both branches open path id "60" with the same names; when isBaniTrans() is true
                // the Activity_Favorite_Detail screen is used and also gets mostRead=true,
                // otherwise MainPathActivity is opened.
                if (sPref.isBaniTrans()) {
                    bundle.putBoolean("mostRead", true);
                    bundle.putString("path_id", "60");
                    bundle.putString("Path_name", "Baareh Maaha");
                    bundle.putString("Path_name_Pun", "bwrh mwhw");
                    Intent intent = new Intent(mactivity, Activity_Favorite_Detail.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    bundle.putString("path_id", "60");
                    bundle.putString("Path_name", "Baareh Maaha");
                    bundle.putString("Path_name_Pun", "bwrh mwhw");
                    Intent intent = new Intent(mactivity, MainPathActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        // linear3 asks to download the Hukamnaama image and linear4 the PDF; both need a network
        // connection before the confirm dialog appears.
        linear3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (common.isNetworkConnected()) {
                    showAlert(true);
                } else {
                    Toast.makeText(mactivity, "No internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        linear4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (common.isNetworkConnected()) {
                    showAlert(false);
                } else {
                    Toast.makeText(mactivity, "No internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // HomeActivity.CreateFragment shows the Hukamnaama screen without extra arguments,
                // unlike cardP below.
                if (common.isNetworkConnected()) {
                    ((HomeActivity) mactivity).SetFrameVisible(true);
                    ((HomeActivity) mactivity).CreateFragment(new Fragment_Hukamnaama_copy());
                } else {
                    Toast.makeText(mactivity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
        cardP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (common.isNetworkConnected()) {
                    ((HomeActivity) mactivity).SetFrameVisible(true);
                    Bundle args = new Bundle();
                    // showDate=true is passed so the same Hukamnaama fragment opens in its date
                    // mode.
                    args.putBoolean("showDate", true);

                    FragmentTransaction fragmentTransaction = mactivity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);
                    Fragment fragment = new Fragment_Hukamnaama_copy();
                    fragment.setArguments(args);
                    // Replacing fragment_container and adding the change to the back stack lets
                    // the Back button return to this home screen.
                    fragmentTransaction.replace(R.id.fragment_container, fragment)
                            .addToBackStack("fragment");
                    fragmentTransaction.commit();
                } else {
                    Toast.makeText(mactivity, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    void getData() {
        list_stations = new ArrayList<>();
        // Sets the shared Constant.CAT_ID, so other code that reads it afterwards sees category
        // "8".
        Constant.CAT_ID = "8";
        list_stations = stationDao.GetdatabyCat(Constant.CAT_ID);

        for (int i = 0; i < list_stations.size(); i++) {
            Model_Stations ws = list_stations.get(i);
            // For each station, Common.checkFile is called with its name and URL, and the download
            // status stored for its streaming URL is copied onto the model so the row holds that
            // state.
            common.checkFile(ws.getRadio_name(), ws.getStreaming_url());
            int status = dao.getStatusByUrl(ws.getStreaming_url());
            ws.setStatus(status);
        }
        // When the category has no stations, no adapter is set and the row stays empty.
        if (list_stations != null && list_stations.size() > 0) {
            adapter = new StationsListAdapter(list_stations);
            recycle_top.setAdapter(adapter);
            // Setting a new adapter already triggers a full bind; the extra notify just repeats
            // it.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows one card per station with its name and image; the click handler is attached once per
     * ViewHolder in its constructor instead of on each bind.
     */
    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.StationViewHolder> {
        /**
         * Holds the same list object as the fragment's list_stations, because getData passes that
         * field in; getItemCount reads this reference while binding reads the fragment field.
         */
        List<Model_Stations> list;

        StationsListAdapter(List<Model_Stations> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public StationViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sikhi_row, viewGroup, false);
            return new StationViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull StationViewHolder holder, int position) {

            // Cards are colored with the status color captured when the row is bound, so a later
            // theme change shows only after a rebind.
            holder.card.setBackgroundColor(stausColor);
            holder.tv_station_name.setText(list_stations.get(position).getRadio_name());
            // Image path is the station's radio_image appended to Constant.IMAGE_URL_API; the app
            // icon shows while it loads or if it fails.
            Picasso.with(mactivity)
                    .load(Constant.IMAGE_URL_API + list_stations.get(position).getRadio_image())
                    .placeholder(R.drawable.app_icon_sahib)
                    .into(holder.iv_station);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public class StationViewHolder extends RecyclerView.ViewHolder {
            TextView tv_station_name, tv_desc;
            ImageView iv_station;
            CardView card;


            public StationViewHolder(@NonNull View itemView) {
                super(itemView);
                tv_station_name = itemView.findViewById(R.id.tv_station_name);
                tv_desc = itemView.findViewById(R.id.tv_desc);
                iv_station = itemView.findViewById(R.id.iv_station);
                card = itemView.findViewById(R.id.card);
                // The description line is hidden for every row in this station list.
                tv_desc.setVisibility(View.GONE);
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (common.isNetworkConnected()) {
                            // While a recording is running the tap does not switch stations; the
                            // sliding player panel is expanded so the user sees the recording.
                            if (Constant.IS_RECORDING_ALIVE == true) {
                                Toast.makeText(mactivity, "Recording in progress!!", Toast.LENGTH_SHORT).show();
                                HomeActivity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                            } else {
                                ListPreference listPreference = ListPreference.getInstance(mactivity);
                                // The saved playlist is cleared first, then replaced below with
                                // this screen's stations.
                                listPreference.clear();
                                if (Constant.IS_PLAYING == true) {
                                    // Message code 24 is broadcast to the service that is already
                                    // playing; after that the player is stopped and the service is
                                    // shut down, so the new station starts fresh.
                                    intentForService.putExtra("activityMessage", 24);
                                    mactivity.sendBroadcast(intentForService);
                                }
                                if (RadiophonyService.exoPlayer != null) {
                                    RadiophonyService.exoPlayer.stop();
                                    Intent intent = new Intent(mactivity, RadiophonyService.class);
                                    mactivity.stopService(intent);
                                }
                                // Position is read at click time rather than captured at bind
                                // time, so it matches the row that was tapped even after the views
                                // are recycled.
                                position = getAdapterPosition();
                                Model_Stations mStations = list_stations.get(position);
                                ListPreference.getInstance(mactivity).SaveList(mactivity, list_stations);
                                // These shared Constant fields (source "podcast", playing flag,
                                // index, URL, image, name) carry the current station to the
                                // service and to HomeActivity's player UI.
                                Constant.FROM = "podcast";
                                Constant.IS_PLAYING = true;
                                Constant.IS_RECORDING = false;
                                Constant.CURRENT_POSITION = position;
                                Constant.STREAMING_URL = list_stations.get(position).getStreaming_url();
                                // The service is given the station and the value 1 before it is
                                // started, so it has the station data when it begins.
                                RadiophonyService.initialize(mactivity, list_stations.get(position), 1);
                                Intent intent = new Intent(mactivity, RadiophonyService.class);
                                mactivity.startService(intent);
                                Log.e("Stations", "Url is=== " + Constant.STREAMING_URL);
                                Constant.IMAGE_URL = Constant.IMAGE_URL_API + list_stations.get(position).getRadio_image();
                                Constant.RADIO_STATION_NAME = list_stations.get(position).getRadio_name();
                                ((HomeActivity) mactivity).SetStationList(list_stations);
                                ((HomeActivity) mactivity).SetPlayPause();
                                ((HomeActivity) mactivity).SetPlayerVisible(true);
                                ((HomeActivity) mactivity).StartHandler();
                                // Marks the progress handler as running right after StartHandler,
                                // so other code can tell the handler was started.
                                Constant.IS_HANDLER_ACTIVE = true;
                                // The current time is read from HomeActivity after playback starts
                                // and stored on the model before it is recorded as a favorite.
                                mStations.setCurrent_time(((HomeActivity) mactivity).GetCurrentTime());

                                // A throwaway Fragment_Popular is created only so its inner
                                // addFavorite task can record the played station.
                                new Fragment_Popular().new addFavorite(mStations, mactivity).execute();
                            }
                        } else {
                            Toast.makeText(mactivity, "No internet Connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears items added by the host before inflating home_menu, so only the home menu items
        // show.
        menu.clear();
        inflater.inflate(R.menu.home_menu, menu);
    }

    private void showAlert(boolean Image) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mactivity);
        alertDialogBuilder.setTitle("Confirm...");
        alertDialogBuilder.setMessage("Do you want to Download?");
        // The fragment is never attached; it only serves as the outer instance for its inner
        // DownloadImage and DownloadPdf tasks.
        final Fragment_Hukamnaama_copy fragment_hukamnaama = new Fragment_Hukamnaama_copy();
        alertDialogBuilder.setPositiveButton("Yes",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // true, from linear3, starts the image download; false, from linear4,
                        // starts the PDF download.
                        if (Image) {
                            fragment_hukamnaama.new DownloadImage(mactivity).execute();
                        } else {
                            fragment_hukamnaama.new DownloadPdf(mactivity).execute();
                        }
                    }
                });
        alertDialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Choosing "No" only closes the dialog and nothing is downloaded.
                dialog.cancel();
            }
        });
        alertDialogBuilder.show();
    }

}
