package com.belvozo.igranthgurbanishare.Activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.belvozo.igranthgurbanishare.CastTestActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_MyStation;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Popular;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.Model.MyInterface;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.Utility.ListPreference;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.RunningDao;
import com.belvozo.igranthgurbanishare.downloader.model.Downloader;
import com.belvozo.igranthgurbanishare.downloader.service.ServiceManager;
import com.belvozo.igranthgurbanishare.util.Common;
import java.util.ArrayList;
import java.util.List;

/**
 * Home screen. It switches between the general and personal station lists and shows overlay panels
 * for reporting, downloading, replaying and requesting stations.
 */
public class HomeActivity
        extends CastTestActivity
        implements AdapterView.OnItemClickListener, View.OnClickListener, MyInterface

{


    private Intent intentForService;

    MyPreference myPreference;
    Common common;

    MainActivityFragmentCallbacks currentFragment;

    private Downloader downloader;
    int i;
    private ServiceManager mServiceManager;
    private RunningDao rdao;
    List<Model_Stations> list_stations;
    List<Model_Stations> list_station = new ArrayList<>();

    /**
     * Implemented by fragments that want to handle back presses before the activity does.
     */
    public interface MainActivityFragmentCallbacks
    {
        /**
         * Passes a back press from {@link HomeActivity} to the currently visible fragment.
         */
        boolean handleBackPress();
    }

    private RelativeLayout relative_downloadF;
    private LinearLayout linearDisclaerF,linearTopF,linearDownlodedMsgF,linearReDownloadConfirmF;
    private TextView txtCrossF,txtTitleF,btnPlayF,btnShareFileF,btnOkF,
                     btnYesF,btnNoF,txtMsgReportF,tv_yes_downloadF,tv_no_downloadF;


    private ImageView imgAdd;


    private Button btnCancelF,btnSendF;

    /**
     * Hides all five overlay panels at once.
     */
    public void hideFragmetViews()
    {
        linearDisclaerF.setVisibility(View.GONE);
        linearTopF.setVisibility(View.GONE);
        linearDownlodedMsgF.setVisibility(View.GONE);
        linearReDownloadConfirmF.setVisibility(View.GONE);
        relative_downloadF.setVisibility(View.GONE);
    }

    public void hideReport()
    {
        linearTopF.setVisibility(View.GONE);
    }

    public void hideDisclaimer()
    {
        linearDisclaerF.setVisibility(View.GONE);
    }

    public void hideDownlod()
    {
        relative_downloadF.setVisibility(View.GONE);
    }

    public void hideDownloded()
    {
        linearDownlodedMsgF.setVisibility(View.GONE);
    }

    public void hideConfirm()
    {
        linearReDownloadConfirmF.setVisibility(View.GONE);
    }

    /**
     * Hides the other overlays first so that only the report panel is visible. The click handlers
     * are replaced on each call, so Send reports the latest radio_name.
     */
    public void showReport(final String radio_name)
    {
        hideDisclaimer();
        hideDownloded();
        hideConfirm();
        hideDownlod();
        linearTopF.setVisibility(View.VISIBLE);
        txtMsgReportF.setText("");

        btnCancelF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearTopF.setVisibility(View.GONE);
            }
        });

        btnSendF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Only a completely empty field is rejected. Any other text, including spaces, is
                // sent.
                if (txtMsgReportF.getText().toString().equals(""))
                {
                    Toast.makeText(HomeActivity.this, "Please enter valid " +
                            "message", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    linearTopF.setVisibility(View.GONE);
                    common.sendGmail(HomeActivity.this,
                            "Report: " + radio_name,
                            txtMsgReportF.getText().toString());
                }
            }
        });
    }

    /**
     * Shows only the download prompt. Yes saves a record and queues a task for the station's
     * streaming URL; No just closes the prompt.
     */
    public void downloadStation(final Model_Stations station)
    {
        hideDisclaimer();
        hideReport();
        hideConfirm();
        hideDownloded();
        relative_downloadF.setVisibility(View.VISIBLE);

        tv_no_downloadF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                relative_downloadF.setVisibility(View.GONE);

            }
        });

        tv_yes_downloadF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                relative_downloadF.setVisibility(View.GONE);
                Toast.makeText(HomeActivity.this,"Downloading",Toast.LENGTH_LONG).show();

                // These shared statics are overwritten by every download request, so only the last
                // request's values are kept.
                Constant.CAT_NAME = station.getCat_name();
                Constant.DOWN_IMAGE_NAME = Constant.IMAGE_URL_API + station.getRadio_image();

                Log.e("HomeActivity", "Cat name== " + Constant.CAT_NAME);
                Log.e("HomeActivity", "Image Url== " + Constant.IMAGE_URL);

                final Downloader downloader = new Downloader();
                downloader.setUrl(station.getStreaming_url());
                downloader.setName(station.getRadio_name());

                // The record is saved under the streaming URL before the task is queued, which
                // lets getNameByUrl find it by that same URL.
                rdao.save(downloader);
                Log.e("playeractivity","name is=== "+rdao.getNameByUrl(station.getStreaming_url()));
                // Status 1 is set only on the in-memory station object.
                station.setStatus(1);
                mServiceManager.addTask(station.getStreaming_url());
            }
        });
    }

    /**
     * Every call rebinds all panel buttons, so each handler acts on the list and position from the
     * latest call.
     */
    public void showdownlodedfileview(final List<Model_Stations> list_station, final int position)
    {

        hideDisclaimer();
        hideDownlod();
        hideReport();
        hideConfirm();

        linearDownlodedMsgF.setVisibility(View.VISIBLE);
        // Assumes position is a valid index into list_station; otherwise get throws.
        txtTitleF.setText(" File has already Downloded \n"  + "Downloading " +
                list_station.get(position).getDownloded_date());
        txtCrossF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearDownlodedMsgF.setVisibility(View.GONE);
            }
        });
        btnPlayF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {

                linearDownlodedMsgF.setVisibility(View.GONE);

                // The saved play queue is cleared and replaced by this whole list.
                // CURRENT_POSITION indexes into that saved list.
                ListPreference.getInstance(HomeActivity.this).clear();


                // Any current playback is stopped first: a broadcast with message 24 goes out if
                // something is playing, and the player and service are stopped if a player exists.
                // Only then is the new item started.
                if (Constant.IS_PLAYING) {
                    intentForService.putExtra("activityMessage", 24);
                    sendBroadcast(intentForService);
                }
                if (RadiophonyService.exoPlayer != null) {
                    RadiophonyService.exoPlayer.stop();
                    stopService(new Intent(HomeActivity.this, RadiophonyService.class));
                }
                final Model_Stations model = list_station.get(position);
                ListPreference.getInstance(HomeActivity.this).SaveList(HomeActivity.this, (List<Model_Stations>) list_station);

                Constant.FROM = "podcast";
                Constant.IS_PLAYING = true;
                Constant.IS_RECORDING = false;
                Constant.CURRENT_POSITION = position;

                // The item's streaming URL is overwritten with its online play URL before it is
                // copied into Constant.STREAMING_URL and passed to the service, so this order must
                // stay.
                list_station.get(position).setStreaming_url(list_station.get(position).getOnline_play_url());
                Constant.STREAMING_URL = list_station.get(position).getStreaming_url();

                RadiophonyService.initialize(HomeActivity.this, list_station.get(position), 1);
                startService(new Intent(HomeActivity.this, RadiophonyService.class));
                Log.e("Stations", "Url is=== " + Constant.STREAMING_URL);
                Constant.IMAGE_URL = Constant.IMAGE_URL_API + list_station.get(position).getRadio_image();
                Constant.RADIO_STATION_NAME = list_station.get(position).getRadio_name();

                SetStationList(list_stations);

                SetPlayPause();
                SetPlayerVisible(true);
                StartHandler();
                Constant.IS_HANDLER_ACTIVE=true;

                // The current time is set before the record is handed to addFavorite, so the task
                // receives it with the time filled in.
                model.setCurrent_time(GetCurrentTime());

                Fragment_Popular fragment_popular = new Fragment_Popular();
                // addFavorite is a non-static inner class, so a Fragment_Popular instance is
                // created only to act as its enclosing instance.
                Fragment_Popular.addFavorite asnyc=fragment_popular.new addFavorite(model,HomeActivity.this);
                asnyc.execute();

            }
        });


        btnShareFileF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                linearDownlodedMsgF.setVisibility(View.GONE);
                common.shareMp3File(list_station.get(position));
            }
        });

        btnOkF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // OK does not download. It opens the re-download confirmation, and only Yes starts
                // the download.
                linearReDownloadConfirmF.setVisibility(View.VISIBLE);
                linearDownlodedMsgF.setVisibility(View.GONE);
            }
        });

        btnYesF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                linearReDownloadConfirmF.setVisibility(View.GONE);

                Toast.makeText(HomeActivity.this, "Downloading", Toast.LENGTH_LONG).show();

                Constant.CAT_NAME = list_station.get(position).getCat_name();
                Constant.DOWN_IMAGE_NAME = Constant.IMAGE_URL_API + list_station.get(position).getRadio_image();

                Log.e("HomeActivity", "Cat name== " + Constant.CAT_NAME);
                Log.e("HomeActivity", "Image Url== " + Constant.IMAGE_URL);

                final Downloader downloader = new Downloader();
                // A re-download uses the online play URL, both as the saved key and as the task
                // URL.
                downloader.setUrl(list_station.get(position).getOnline_play_url());
                downloader.setName(list_station.get(position).getRadio_name());

                rdao.save(downloader);
                final Model_Stations module = list_station.get(position);
                Log.e("playeractivity","name is=== "+rdao.getNameByUrl(list_station.get(position).getOnline_play_url()));
                module.setStatus(1);
                mServiceManager.addTask(module.getOnline_play_url());
            }
        });

        btnNoF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearReDownloadConfirmF.setVisibility(View.GONE);
            }
        });


    }

    private StationsListAdapter station_adapter;
    private List<Model_Stations> my_stations;
    private RecyclerView listRadios;
    private TextView titleMyRadios;
    private LinearLayout linearMyStationOptions,linearAdd,linearRequestMyStation,linearRequestMyStation1;
    private TextView txtUrl1,txtUrl2,txtRadioName1,txtRadioName2;
    private Button btnSendRequest,btnCancelRequest,btnSendRequest1,btnCancelRequest1;

    private void setupMyRadios()
    {
        imgAdd.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        listRadios.setLayoutManager(layoutManager);
        my_stations = myPreference.getStation(this);
        List<Model_Stations> list = new ArrayList<>();


        // Sort, copy into list, clear, then let ReverseList refill my_stations from list.
        // ReverseList appends to my_stations, so skipping the clear would leave every station
        // listed twice. Example: sorted [A, B, C] ends up as [C, B, A].
        my_stations = Fragment_MyStation.SortList(my_stations);
        list.addAll(my_stations);
        my_stations.clear();
        my_stations = ReverseList(list);

        // The flag is true for the user's own stations and false in SetupList.
        station_adapter = new StationsListAdapter((List<Model_Stations>) my_stations, true);
        listRadios.setAdapter(station_adapter);
        titleMyRadios.setText("My Radio");

        // Returning false lets the touch continue to the RecyclerView, so scrolling and item
        // clicks still work. Any touch also closes the option, request and add panels.
        listRadios.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                linearMyStationOptions.setVisibility(View.GONE);
                linearRequestMyStation1.setVisibility(View.GONE);
                linearAdd.setVisibility(View.GONE);
                return false;
            }
        });
    }

    private void SetupList()
    {

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            listRadios.setLayoutManager(layoutManager);
            station_adapter = new StationsListAdapter((List<Model_Stations>) list_station, false);
            Log.e("HomeActivity","Size of list== "+list_station.size());
            listRadios.setAdapter(station_adapter);

            // The add button is hidden for the general list; setupMyRadios makes it visible again.
            imgAdd.setVisibility(View.GONE);
    }

    // Appends the given list to my_stations in reverse order
    public  List<Model_Stations> ReverseList(List<Model_Stations> list)
    {
        for (int i = list.size() - 1; i >= 0; i--)
            my_stations.add(list.get(i));
        return  my_stations;
    }

    private void showDialogForDelete(final int pos)
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Confirm Delete...");
        builder.setMessage("Are you sure, do you want delete this station?");

        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // The station must be removed from preferences before it is removed from the list,
                // because get(pos) reads the entry that remove(pos) is about to drop.
                myPreference.removeStation(HomeActivity.this, my_stations.get(pos));
                my_stations.remove(pos);

                station_adapter.notifyDataSetChanged();
            }
        });

        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }


    /**
     * Fills the request panel with the station's name and URL. Send emails them with a "Request: "
     * subject; Cancel only closes the panel.
     */
    public void RequestStationinAPp(final Model_Stations station)
    {
        txtRadioName2.setText(station.getRadio_name());
        txtUrl2.setText(station.getStreaming_url());
        linearRequestMyStation.setVisibility(View.VISIBLE);
        Log.e("HomeActivity","This is visible");
        btnSendRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearRequestMyStation.setVisibility(View.GONE);
                common.sendGmail(HomeActivity.this,
                        "Request: " + station.getRadio_name(),
                        station.getStreaming_url());
            }
        });

        btnCancelRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearRequestMyStation.setVisibility(View.GONE);
            }
        });


    }

    public  void hideRequestView()
    {
        linearRequestMyStation.setVisibility(View.GONE);
    }

    private boolean ifStationExists(String name)
    {
        // Returns false when my_stations is null or empty. Names match without regard to case, and
        // each stored name must be non-null.
        if(my_stations !=null && my_stations.size() > 0)
        {
            for(int i=0;i< my_stations.size();i++)
            {
                if(my_stations.get(i).getRadio_name().equalsIgnoreCase(name))
                    return true;
            }
        }
        return false;
    }



    /**
     * Uses the second request panel and its own buttons, which are separate from those in
     * RequestStationinAPp.
     */
    private void opeRequestDialog(final Model_Stations station)
    {
        txtRadioName1.setText(station.getRadio_name());
        txtUrl1.setText(station.getStreaming_url());
        linearRequestMyStation1.setVisibility(View.VISIBLE);

        btnSendRequest1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearRequestMyStation1.setVisibility(View.GONE);
                common.sendGmail(HomeActivity.this,
                        "Request: " + station.getRadio_name(),
                        station.getStreaming_url());
            }
        });

        btnCancelRequest1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearRequestMyStation1.setVisibility(View.GONE);
            }
        });

    }


    /**
     * Returns false when no fragment is registered, so the back press is not consumed.
     */
    public boolean handleBackPress()
    {
        return currentFragment != null && currentFragment.handleBackPress();
    }


    @Override
    public void onServiceConnected()
    {
        // The superclass runs first. After that, the launch intent is handled once the service is
        // bound.
        super.onServiceConnected();
        Log.e("HomeActivity","On service connected called");
        handlePlaybackIntent(getIntent());
    }

    @Override
    public void onPlayingMetaChanged()
    {
        super.onPlayingMetaChanged();
    }

    private void handlePlaybackIntent(Intent intent)
    {
        if (intent == null) { return; }

        intent.getData();
        intent.getType();
    }


}
