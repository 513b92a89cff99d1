/*
 * Shows the user's own saved radio stations in a list and lets the user add, rename, delete,
 * favorite, share, inspect and play them. CallApi reads the stations from MyPreference.
 * SetHistoryList then drops entries that share a radio id, reverses the order, keeps at most
 * thirty and gives the result to the inner StationsListAdapter. Picking a row through its options
 * icon or a long press stores its position in click_index and swaps the toolbar from group1 to
 * select_group; back, scroll, the back action and delete undo this and reset click_index to -1.
 * Tapping a row stops any current stream, publishes the station through Constant fields and starts
 * playback through BassService and the host, which is cast to HomeActivity throughout.
 */
package com.belvozo.igranthgurbanishare.Fragments;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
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
import com.belvozo.igranthgurbanishare.util.Common;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnRefreshListener so that a swipe-down on refreshLayout calls onRefresh, which
 * reloads the list from preferences.
 */
public class Fragment_MyStation extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    RecyclerView recyclerView;
    SwipeRefreshLayout refreshLayout;

    /**
     * Empty-state container: it is made visible whenever the stored station list is null or empty,
     * and hidden once rows are shown.
     */
    RelativeLayout relative;

    ImageView iv_back,iv_add;

    private TextView tv_No;
    /**
     * Options popup; most touches and clicks in this screen set it back to GONE before doing their
     * own work.
     */
    private LinearLayout linearOption;

    private RelativeLayout mRelative;

    private TextView tv_Report,tv_Settings,tvAbout;

    /**
     * Filled from HistoryPref in showEditDialoge; no other shown method reads it.
     */
    int count=0;

    private ImageView btnOptions;

    /**
     * Adapter position of the selected row, or -1 when nothing is selected. The menu actions,
     * rename, request and info all index list_stations with it, so they need it to be a valid
     * position.
     */
    int click_index=-1;

    /**
     * Stays null until onCreateOptionsMenu runs; hidegroup1, hidegroupOP, onResume and the
     * back-key handler all check for null before touching it.
     */
    Menu menu1;

    /**
     * linearAdd is the inline form used for both adding and renaming, linearMsg is a message panel
     * closed by txtOk, and linearMain is the info panel for the selected station.
     */
    private LinearLayout linearAdd,linearMsg,linearMain;

    private Button btnAdd;

    private EditText et_station_name,et_station_url;

    /**
     * Broadcast intent with the action "send_to_service_data"; the item click adds an
     * activityMessage extra to it before sending.
     */
    private Intent intentForService;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mactivity= (FragmentActivity) context;
    }
    /**
     * Working station list. The adapter is built on this same instance, so removals and
     * replacements made here show up after notifyDataSetChanged.
     */
    List<Model_Stations> list_stations;
    /**
     * Reusable buffer that SetHistoryList clears and refills on each load to hold the
     * de-duplicated stations while they are reversed.
     */
    private List<Model_Stations> temp_list=new ArrayList<>();
    StationsListAdapter adapter;

    TextView txtHead;
    private TextView txtRadioName,txtUrl,txtOk;
    /**
     * True while the inline form is renaming the station at click_index instead of adding a new
     * one. btnAdd reads it, and every exit from selection mode sets it back to false.
     */
    private boolean edit=false;

    TextView tv_title;

    /**
     * Created on the first row selection and then reused for each later one; each selection passes
     * it the chosen station and the activity.
     */
    Fragment_Poscast_Stations fragment_poscast_stations;

    private Button btnRequest;

    FloatingActionButton btnFplay;

    private Animation  bottomUp, bottomDown;

    /**
     * Theme colors set in onResume. Row binding and the dialogs read them, so until onResume has
     * run they keep Java's default of 0.
     */
    int top_color,b_color,status_color;

    Common common;

    FragmentActivity mactivity;

     @Override
    public void onResume() {
        super.onResume();

        // Group id 0 is made visible again because the menu may already exist from an earlier
        // pass.
        if (menu1!=null){

            menu1.setGroupVisible(0,true);
        }

        top_color=common.toolBarColor();
        b_color=common.getFloatColor();
        status_color=common.statusBarColor();

        btnFplay.setBackgroundTintList(ColorStateList.valueOf(b_color));
        txtHead.setBackgroundColor(status_color);
        btnAdd.setBackgroundColor(status_color);
        linearMain.setBackgroundColor(status_color);
        btnRequest.setTextColor(status_color);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View  rootView = inflater.inflate(R.layout.my_station,container,false);
        // Depends on mactivity having been set in onAttach, which runs before this method.
        common=new Common(mactivity);

        intentForService=new Intent("send_to_service_data");
        bottomUp = AnimationUtils.loadAnimation(getContext(),
                R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(getContext(),
                R.anim.bottom_down);

        // Without this call the fragment would get no onCreateOptionsMenu or onOptionsItemSelected
        // callbacks, and menu1 would stay null.
        setHasOptionsMenu(true);

        recyclerView=rootView.findViewById(R.id.recycler_pager);
        refreshLayout=rootView.findViewById(R.id.swipe_refresh_layout);

        relative=rootView.findViewById(R.id.relative);
        iv_back=rootView.findViewById(R.id.iv_back);
        iv_add=rootView.findViewById(R.id.iv_add);
        tv_No=rootView.findViewById(R.id.tv_no_recording);
        linearOption=rootView.findViewById(R.id.linearOption);

        mRelative=rootView.findViewById(R.id.mRelative);

        tvAbout=rootView.findViewById(R.id.tv_About);

        tv_Report=rootView.findViewById(R.id.tv_Report);
        tv_Settings=rootView.findViewById(R.id.tv_Settings);

        btnOptions=rootView.findViewById(R.id.btnOption);

        // Three colors for the spinner arrow, which it cycles through while refreshing.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeResources(R.color.md_deep_orange_600, R.color.md_green_600, R.color.md_red_600);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mactivity);
        recyclerView.setLayoutManager(layoutManager);

        linearMsg=rootView.findViewById(R.id.linearMsg);
        btnAdd=rootView.findViewById(R.id.btnAdd);
        linearAdd=rootView.findViewById(R.id.linearAdd);
        txtHead=rootView.findViewById(R.id.txtHead);
        et_station_url=rootView.findViewById(R.id.et_station_url);
        et_station_name=rootView.findViewById(R.id.et_station_name);
        linearMain=rootView.findViewById(R.id.linearMain);
        txtRadioName=rootView.findViewById(R.id.txtRadioName);
        txtUrl=rootView.findViewById(R.id.txtUrl);
        btnRequest=rootView.findViewById(R.id.btnRequest);
        btnFplay=rootView.findViewById(R.id.float_play);
        txtOk=rootView.findViewById(R.id.txtOk);

        // Slides the message panel down and hides it. The view is hidden at once, so the animation
        // runs on a view that is already GONE.
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               linearMsg.startAnimation(bottomDown);
               linearMsg.setVisibility(View.GONE);
            }
        });

        // Leaves the screen by popping the fragment back stack and asking HomeActivity to hide its
        // frame.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearOption.setVisibility(View.GONE);
                ((HomeActivity)mactivity).getSupportFragmentManager().popBackStack();
                ((HomeActivity)mactivity).SetFrameVisible(false);
            }
        });

        // Opens the inline form. edit is not changed here, so a rename that was started and not
        // finished is still in effect.
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearOption.setVisibility(View.GONE);
                linearAdd.setVisibility(View.VISIBLE);
            }
        });

        btnOptions.setVisibility(View.GONE);
        tv_Settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearOption.setVisibility(View.GONE);
                startActivity(new Intent(mactivity, Settings.class));
            }
        });

        tvAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearOption.setVisibility(View.GONE);
                ((HomeActivity)mactivity).CreateFragment(new Fragment_About());
            }
        });

        btnOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearOption.setVisibility(View.VISIBLE);
                

            }
        });

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                linearOption.setVisibility(View.GONE);
                ((HomeActivity)mactivity).hideRequestView();
                
                return false;
            }
        });

        // Clears the options popup on any touch and returns false so the touch still reaches the
        // layout's normal handling.
        mRelative.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (linearOption.getVisibility()==View.VISIBLE){
                    linearOption.setVisibility(View.GONE);
                    
                }
                return false;
            }
        });

        // Saves the inline form. For a new station it appends and reloads; for a rename it
        // replaces the entry at click_index in place and keeps its position.
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rejects an empty name with a toast.
                if (!et_station_name.getText().toString().equals("") &&et_station_name.length() >0){
                    // Only the length check can reject an empty URL here, because getText()
                    // returns an Editable and not a String. No format check is made.
                    if (!et_station_url.getText().equals("") && et_station_url.length()>0){
                        // A new station may not reuse any existing name. ifStationExists compares
                        // names without regard to case, so "Jazz" blocks "jazz".
                        if (!edit) {
                            if (ifStationExists(et_station_name.getText().toString())) {
                                Toast.makeText(mactivity, "Station with this name already exists"
                                        , Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } else {
                            // When renaming, the duplicate check runs only if the name really
                            // changed, ignoring case. That lets a station be saved under its own
                            // name again, for example with just its URL edited.
                            if (!et_station_name.getText().toString().equalsIgnoreCase(list_stations.get(click_index).getRadio_name())) {
                                if (ifStationExists(et_station_name.getText().toString())) {
                                    Toast.makeText(mactivity, "Station with this name already exists"
                                            , Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        }


                        linearAdd.setVisibility(View.GONE);
                        Model_Stations model_stations=new Model_Stations();
                        model_stations.setRadio_name(et_station_name.getText().toString());
                        model_stations.setStreaming_url(et_station_url.getText().toString());
                        // The radio id is set to the name. SortList removes duplicates by this id,
                        // so two stations that share a name would be merged on the next load.
                        model_stations.setRadio_id(et_station_name.getText().toString());
                        model_stations.setRadio_rec("true");
                        model_stations.setType("mystation");
                        model_stations.setCatType("mystation");
                        model_stations.setCat_name("My Station");
                        model_stations.SetStation(true);

                        // A renamed station keeps its old timestamp and a new one gets the current
                        // time from HomeActivity. SortList uses this time to choose which
                        // duplicate survives.
                        if (edit){

                            model_stations.setCurrent_time(list_stations.get(click_index).getCurrent_time());
                        }else {
                            model_stations.setCurrent_time(((HomeActivity)mactivity).GetCurrentTime());
                        }

                        // The old entry is removed from preferences before the new one is stored,
                        // so a rename replaces the record instead of adding a second copy.
                        if (edit){

                            MyPreference.getInstance(mactivity).removeStation(mactivity,list_stations.get(click_index));
                        }

                        MyPreference.getInstance(mactivity).addStation(mactivity,model_stations);

                        // Rename path: the entry at click_index is swapped for the new model, so
                        // its row stays in place. edit is then cleared so the next save counts as
                        // an add.
                        if (edit){

                            Toast.makeText(mactivity, "Radio renamed", Toast.LENGTH_SHORT).show();
                            list_stations.remove(click_index);

                            list_stations.add(click_index,model_stations);
                            adapter.notifyDataSetChanged();
                            edit=false;
                        }else {
                            Toast.makeText(mactivity, "Radio saved", Toast.LENGTH_SHORT).show();
                            // Guards the case where CallApi found no stored list, so that the
                            // first station can still be added.
                            if (list_stations==null){
                                list_stations=new ArrayList<>();
                            }
                            list_stations.add(model_stations);
                            // Reloads from preferences, so the entry just appended is replaced by
                            // the stored copy, and the list is de-duplicated, reversed and capped
                            // again.
                            CallApi();
                        }
                    }else {
                        Toast.makeText(mactivity, "Please enter valid radio url", Toast.LENGTH_SHORT).show();
                    }

                }else {
                    Toast.makeText(mactivity, "Please enter valid radio name", Toast.LENGTH_SHORT).show();

                }

            }
        });

        // The root view must be focusable and focused to get key events; otherwise the back-key
        // listener below would never fire.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        rootView.setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                // Back first leaves selection mode if it is active and uses up the event.
                // Otherwise it returns false so the normal back handling runs.
                if( keyCode == KeyEvent.KEYCODE_BACK )
                {
                    try {
                        if (menu1==null){
                            return false;
                        }else {
                            // The visibility of the info item is used to test whether selection
                            // mode is on.
                            if (menu1.findItem(R.id.action_info_r).isVisible()){
                                edit=false;
                                hidegroupOP(false);

                                hidegroup1(true);
                                ((HomeActivity)mactivity).showTitle();
                                click_index=-1;
                                adapter.notifyDataSetChanged();

                                return true;
                            }else {
                                return false;

                            }


                        }

                    }catch (Exception e){
                        // Any failure is logged and the code falls through to return false, so the
                        // normal back handling still runs.
                        Log.e("Popular",e.toString());
                    }
                    return false;
                } else {
                    return false;
                }
            }
        } );

        // On a drag, it leaves selection mode if it is active. Every touch also hides the add form
        // and the info panel. It returns false so the RecyclerView still scrolls.
        recyclerView.setOnTouchListener(new RecyclerView.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Only ACTION_MOVE ends the selection, so a tap or a long press on a row keeps it.
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {

                    if (menu1.findItem(R.id.action_info_r).isVisible()){
                        click_index=-1;
                        edit=false;
                        adapter.notifyDataSetChanged();

                        hidegroup1(true);
                        hidegroupOP(false);
                        ((HomeActivity)mactivity).showTitle();

                    }
                }
                linearAdd.setVisibility(View.GONE);
                
                linearMain.setVisibility(View.GONE);
                ((HomeActivity)mactivity).hideRequestView();
                
                return false;
            }
        });


        // Sends the selected station to HomeActivity as a request to add it to the app; it needs
        // click_index to still be valid.
        btnRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linearMain.setVisibility(View.GONE);
                

                ((HomeActivity)mactivity).RequestStationinAPp( list_stations.get(click_index));
            }
        });

        // First load. It runs after every view is bound, because CallApi touches refreshLayout,
        // relative and recyclerView.
        CallApi();
        return rootView;
    }

    /**
     * Reads the stored stations, stops the refresh spinner and either shows the empty state or
     * hands the list to SetHistoryList. No network call is made here.
     */
    public void CallApi() {
        list_stations= MyPreference.getInstance(mactivity).getStation(mactivity);
        refreshLayout.setRefreshing(false);
        // With null or empty data the old adapter is left in place and only the empty-state view
        // is shown.
        if (list_stations==null){

            relative.setVisibility(View.VISIBLE);
            return;
        }else {
            if (list_stations.isEmpty()){
                relative.setVisibility(View.VISIBLE);
            }else {

                refreshLayout.setRefreshing(false);
                relative.setVisibility(View.GONE);

                SetHistoryList();
            }
        }



    }

    /**
     * The spinner is turned on here, but CallApi turns it off again in the same call, because
     * loading from preferences is synchronous.
     */
    @Override
    public void onRefresh() {

        refreshLayout.setRefreshing(true);
        CallApi();
    }
    /**
     * Prepares list_stations for display: it removes duplicate ids, reverses the order, keeps at
     * most thirty entries and installs a new adapter on it.
     */
    public void SetHistoryList(){

        if (list_stations==null){

            relative.setVisibility(View.VISIBLE);
            tv_No.setText("No Radios found");
            return;
        }else {
            if (list_stations.isEmpty()) {
                relative.setVisibility(View.VISIBLE);
                tv_No.setText("No Radios found");
            } else {




            // temp_list is cleared first so that entries from an earlier load don't build up in
            // it.
            temp_list.clear();
            // SortList changes the list in place and returns the same instance.
            list_stations=SortList(list_stations);

            temp_list.addAll(list_stations);
            // Clearing list_stations before ReverseList matters, because ReverseList appends to
            // list_stations. Example: [A,B,C] is copied to temp_list, list_stations is cleared,
            // and it is refilled as [C,B,A].
            list_stations.clear();
            list_stations= ReverseList(temp_list);

            // Caps the display at thirty. Example: with 45 stations the list is copied, cleared
            // and refilled with indices 0 to 29, so the last 15 after reversal are not shown.
            if (list_stations.size() >=30){

                List<Model_Stations> new_list=new ArrayList<>();
                new_list.addAll(list_stations);

                list_stations.clear();
                for (int i=0;i<30;i++){
                    list_stations.add(new_list.get(i));
                }
            }


            refreshLayout.setRefreshing(false);
            relative.setVisibility(View.GONE);
            // A new adapter is built on the same list instance, so later in-place edits to
            // list_stations reach it.
            adapter = new StationsListAdapter(list_stations);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }}

    }

    // Appends the given list in reverse order to list_stations and returns it
    public  List<Model_Stations> ReverseList(List<Model_Stations> list){

        // Walks the given list from its last index down to 0. An empty list appends nothing.
        for (int i = list.size()- 1; i >= 0; i--) {

            list_stations.add(list.get(i));
        }
        return list_stations;
    }
    /**
     * Does not sort. Each time two entries share a radio id (ignoring case), one is removed: the
     * one with the earlier or equal current_time. Every entry visited also gets its type and
     * category reset to the My Station values.
     */
    public static List<Model_Stations> SortList(List<Model_Stations> list_stations){



        for (int i=0;i<list_stations.size();i++){

            list_stations.get(i).setType("mystation");
            list_stations.get(i).setCat_name("My Station");
            for (int j=0;j<list_stations.size();j++){

                if (i!=j){
                    // Removals shrink the list while both loops run, so both indices are checked
                    // against the current size before get() is called.
                    if (i < list_stations.size() && j <list_stations.size()){

                        if (list_stations.get(i).getRadio_id().equalsIgnoreCase(list_stations.get(j).getRadio_id())){

                            // Example: two entries with id "jazz" and times 100 and 200; the one
                            // with 100 is removed. With equal times, the entry at i is removed.
                            if (list_stations.get(i).getCurrent_time()<=list_stations.get(j).getCurrent_time()){

                                list_stations.remove(i);
                            }else {

                                list_stations.remove(j);
                            }
                        }

                    }

                }
            }
        }
        return list_stations;
    }

    /**
     * Binds station names to rows and highlights the row at click_index. It also attaches per-row
     * listeners for selection, delete and playback.
     */
    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.StationViewHolder> {

        List<Model_Stations> list;
        List<Model_Stations> temp;

        /**
         * Keeps a reference to the given list, which is the fragment's list_stations, so that
         * fragment edits show up on notify; temp holds a separate snapshot.
         */
        StationsListAdapter(List<Model_Stations> model_stations_list) {

            this.list = model_stations_list;
            temp=new ArrayList<>();
            temp.addAll(list);

        }

        @Override
        public StationsListAdapter.StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recording_list_item, parent, false);
            return new StationsListAdapter.StationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(StationsListAdapter.StationViewHolder holder, final int position) {

            holder.name=list.get(position).getRadio_name();
            holder.tv_radio_name.setText(holder.name);
            holder.iv_radio_image.setImageResource(R.drawable.default_album_art);

            // Each bind resets the background first, because holders are recycled; a holder that
            // was highlighted earlier would otherwise keep the selection color.
            holder.relativelist.setBackgroundColor(top_color);

            // Only the row whose position equals click_index gets the float color, so with -1 no
            // row is highlighted.
            if (click_index==position){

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
         * Holds one row's views. Share, download and category are hidden for My Station rows, and
         * selection, delete and play are wired in the constructor.
         */
        public class StationViewHolder extends RecyclerView.ViewHolder {
            TextView tv_radio_name, tv_category_name;
            CardView cardView;
            ImageView iv_radio_image, iv_delete, iv_share, iv_download, imgOpt;
            String name;

            RelativeLayout relativelist;


            public StationViewHolder(View itemView) {
                super(itemView);

                tv_radio_name = itemView.findViewById(R.id.tv_radio_name);
                tv_category_name = itemView.findViewById(R.id.tv_category_name);
                iv_radio_image = itemView.findViewById(R.id.iv_radio);
                iv_delete = itemView.findViewById(R.id.iv_delete);
                imgOpt=itemView.findViewById(R.id.imgOpt);

                iv_share = itemView.findViewById(R.id.iv_share);
                iv_download = itemView.findViewById(R.id.iv_Download);

                iv_download.setVisibility(View.INVISIBLE);
                iv_share.setVisibility(View.INVISIBLE);
                tv_category_name.setVisibility(View.INVISIBLE);

                relativelist=itemView.findViewById(R.id.relative_list);

                // Enters selection mode: it stores the row position, shows select_group, hides
                // group1, redraws to move the highlight and hides HomeActivity's title.
                imgOpt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the
                        // adapter is being updated, and get(-1) would then throw.
                        click_index=getAdapterPosition();
                        hidegroupOP(true);
                        hidegroup1(false);
                        StationsListAdapter.this.notifyDataSetChanged();

                        if (fragment_poscast_stations==null){

                            fragment_poscast_stations=new Fragment_Poscast_Stations();

                        }
                        // Passes the chosen station and the activity to the shared
                        // Fragment_Poscast_Stations instance.
                        fragment_poscast_stations.SetupLyrics(list_stations.get(click_index),mactivity);
                        ((HomeActivity)mactivity).hideTitle();

                    }
                });

                // Same selection as the options icon.
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        click_index=getAdapterPosition();
                        hidegroupOP(true);
                        hidegroup1(false);
                        StationsListAdapter.this.notifyDataSetChanged();

                        if (fragment_poscast_stations==null){

                            fragment_poscast_stations=new Fragment_Poscast_Stations();

                        }
                        fragment_poscast_stations.SetupLyrics(list_stations.get(click_index),mactivity);
                        ((HomeActivity)mactivity).hideTitle();
                        return  true;
                    }
                });



                // Confirms before deleting. The position is taken when the click happens, and the
                // dialog removes that index from list_stations.
                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        int position = getAdapterPosition();
                        Model_Stations radioInfo = list.get(position);

                        linearOption.setVisibility(View.GONE);

                        showDialogForDelete(position);

                    }
                });

                // Starts playback of the tapped station unless a recording is running. In that
                // case the user is shown the player panel instead.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (Constant.IS_RECORDING_ALIVE) {
                            Toast.makeText(mactivity, "Recording in progress!!", Toast.LENGTH_SHORT).show();
                            // Opens HomeActivity's static sliding panel so that the recording in
                            // progress can be seen.
                            HomeActivity.slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                        } else {

                            linearOption.setVisibility(View.GONE);


                            // Clears the old queue in ListPreference before the visible list is
                            // saved into it as the new queue.
                            ListPreference.getInstance(mactivity).clear();

                            int position = getAdapterPosition();

                            // While something is playing, it tells the listening service through
                            // the "send_to_service_data" broadcast with activityMessage 24.
                            if (Constant.IS_PLAYING) {
                                intentForService.putExtra("activityMessage", 24);
                                mactivity.sendBroadcast(intentForService);
                            }


                            // Stops any ExoPlayer stream and its service before starting a new
                            // one, so that two streams don't play at once.
                            if (RadiophonyService.exoPlayer != null) {
                                RadiophonyService.exoPlayer.stop();
                                mactivity.stopService(new Intent(mactivity, RadiophonyService.class));
                            }

                            // Saves the whole visible list as the playback queue, so that
                            // CURRENT_POSITION below indexes the same order.
                            ListPreference.getInstance(mactivity).SaveList(mactivity, list_stations);

                            Model_Stations radioInfo = list_stations.get(position);

                            Constant.IS_RECORDING = false;
                            Constant.IS_PLAYING = true;

                            // Playback details go into global Constant fields that other
                            // components read; FROM is set to "popular" and the artist is fixed as
                            // "My Station".
                            Constant.STREAMING_URL = list_stations.get(position).getStreaming_url();

                            Constant.IMAGE_URL = "";
                            Constant.RADIO_STATION_NAME = list_stations.get(position).getRadio_name();
                            Constant.CURRENT_POSITION = position;
                            Constant.FROM = "popular";
                            Constant.ARTIST_NAME = "My Station";

                            ((HomeActivity)mactivity).isAudioPlayService();
                            // Hands the chosen station to BassService along with the activity and
                            // the value 1, then sets up HomeActivity's list, controls, player view
                            // and handler.
                            BassService.initialize(mactivity,list_stations.get(position),1);

                            ((HomeActivity)mactivity).SetStationList(list_stations);
                            ((HomeActivity)mactivity).SetPlayPause();
                            ((HomeActivity)mactivity).SetPlayerVisible(true);
                            ((HomeActivity)mactivity).StartHandler();
                            Constant.IS_HANDLER_ACTIVE = true;


                            // The play time is stored only on the in-memory entry; nothing in this
                            // handler writes it back to MyPreference.
                            radioInfo.setCurrent_time(((HomeActivity)mactivity).GetCurrentTime());
                            Constant.IS_HANDLER_ACTIVE = true;

                            ((HomeActivity)mactivity).startMusicPlayer();



                        }

                    }
                });
            }
        }
    }

    /**
     * Asks for confirmation and, on YES, deletes the station at pos from preferences and the list.
     * Both the row delete icon and the Delete menu action use it.
     */
    private void showDialogForDelete(final int pos) {
        //Show dialog here
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mactivity);

        alertDialogBuilder.setTitle("Confirm Delete...");
        alertDialogBuilder.setMessage("Are you sure, do you want delete this station?");

        alertDialogBuilder.setPositiveButton("YES",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // The stored record is removed first, since the entry is looked up through
                        // list_stations.get(pos) before that index is dropped from the list.
                        MyPreference.getInstance(mactivity).removeStation(mactivity,list_stations.get(pos));
                        list_stations.remove(pos);
                        // If a row was selected, selection mode is left, because click_index may
                        // now point at a different station or past the end of the list.
                        if (click_index!=-1){
                            click_index=-1;
                            edit=false;
                            hidegroupOP(false);
                            hidegroup1(true);
                            ((HomeActivity)mactivity).showTitle();
                        }
                        // Needed because the adapter shares this list; without it the deleted row
                        // would stay on screen.
                        adapter.notifyDataSetChanged();


                    }
                });

        alertDialogBuilder.setNegativeButton("NO",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Builds a popup form from R.layout.addremove, filled with the station at index and retitled
     * when edit is true. The send button is only colored here, with no click handler.
     */
    private void ShowAddDialog(boolean edit,int index){

        Dialog dialogAdd=new Dialog(mactivity);
        dialogAdd.setContentView(R.layout.addremove);

        EditText et_station_name,et_station_url;
        TextView txtHead;
        Button btnsend;

        et_station_name=dialogAdd.findViewById(R.id.et_station_name);
        et_station_url=dialogAdd.findViewById(R.id.et_station_url);
        txtHead=dialogAdd.findViewById(R.id.txtHead);
        btnsend=dialogAdd.findViewById(R.id.btnsend);

        if (edit){

            et_station_name.setText(list_stations.get(index).getRadio_name());
            et_station_url.setText(list_stations.get(index).getStreaming_url());
            txtHead.setText("Edit Station");

        }

        // Header and send button use the toolbar color, which is 0 if onResume has not yet run.
        txtHead.setBackgroundColor(top_color);
        btnsend.setBackgroundColor(top_color);

        dialogAdd.show();


    }

    /**
     * The menu is cleared before inflating so the host's items don't pile up with these. The
     * reference is kept in menu1 and the normal state is set: group1 shown, select_group hidden.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.addmenu,menu);
        menu1=menu;

        hidegroup1(true);
        hidegroupOP(false);

        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Shows or hides group1, the menu items for normal mode. It does nothing until the menu
     * exists.
     */
    private void hidegroup1(boolean value){
        if (menu1==null){
            return;
        }else {
            menu1.setGroupVisible(R.id.group1,value);

        }
    }

    /**
     * Shows or hides select_group, the items for a selected row. Every entry into or exit from
     * selection mode calls this together with hidegroup1, with the opposite value.
     */
    private void hidegroupOP(boolean value){
        if (menu1==null){
            return;
        }else {
            menu1.setGroupVisible(R.id.select_group,value);

        }
    }

    /**
     * Most cases act on list_stations.get(click_index), so they need a row selected first; with
     * click_index at -1 the get throws IndexOutOfBoundsException.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()){

            // Shares the delete dialog with the row icon, passing the selected position.
            case R.id.action_Delete:
                showDialogForDelete(click_index);
                return true;

            case R.id.action_add:

                linearAdd.setVisibility(View.VISIBLE);
                ((HomeActivity)mactivity).hideRequestView();

                return true;

            // Puts the form into rename mode and fills it with the selected station, so that
            // btnAdd takes the replace-in-place path.
            case R.id.action_rename:
                edit=true;
                linearAdd.setVisibility(View.VISIBLE);
                et_station_name.setText(list_stations.get(click_index).getRadio_name());
                et_station_url.setText(list_stations.get(click_index).getStreaming_url());

                Log.e("My Station","Streaming Url== "+list_stations.get(click_index).getStreaming_url());

                return true;

            // The same exit from selection mode as the back key: it clears edit and click_index,
            // restores the normal menu and title, and redraws to remove the highlight.
            case R.id.action_back:
                edit=false;
                hidegroupOP(false);

                hidegroup1(true);
                ((HomeActivity)mactivity).showTitle();
                click_index=-1;
                adapter.notifyDataSetChanged();

                return true;

            // Toggles favorite status: the icon is switched to match the new state and the station
            // is added to or removed from MyPreference's favorites.
            case R.id.action_fav:

                if (MyPreference.getInstance(mactivity).isFavorite(list_stations.get(click_index))){

                    menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav);
                    MyPreference.getInstance(mactivity).removeFavorite(mactivity,list_stations.get(click_index));
                }else {

                    menu1.findItem(R.id.action_fav).setIcon(R.drawable.ic_fav_fill);
                    MyPreference.getInstance(mactivity).addFavorite(mactivity,list_stations.get(click_index));
                }

                return true;


            case R.id.action_req:

                linearAdd.setVisibility(View.GONE);
                Log.e("My TStaion","request clicked");

                ((HomeActivity)mactivity).RequestStationinAPp( list_stations.get(click_index));
                return true;

            // Fills the info panel with the selected station's URL and name; btnRequest in that
            // panel can then send a request.
            case R.id.action_info_r:
                linearMain.setVisibility(View.VISIBLE);
                txtUrl.setText(list_stations.get(click_index).getStreaming_url());
                txtRadioName.setText(list_stations.get(click_index).getRadio_name());
                return true;

            // Shares the station's name and category name through Common.
            case R.id.action_share_r:
                common.Share(list_stations.get(click_index).getRadio_name(),list_stations.get(click_index).getCat_name());
                return true;

            case R.id.action_dis1:
                ((HomeActivity)mactivity).show_disclaimer();
                return true;

            // Both dropdown4 and dis1 call HomeActivity's disclaimer, while dropdown opens
            // Settings and dropdown3 opens the About fragment.
            case R.id.action_dropdown:

                startActivity(new Intent(mactivity, Settings.class));
                return true;


            case R.id.action_dropdown3:
                ((HomeActivity)mactivity).CreateFragment(new Fragment_About());
                return true;

            case R.id.action_dropdown4:
                ((HomeActivity)mactivity).show_disclaimer();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Builds a no-title disclaimer dialog in the current theme colors, closed only by its button.
     * Any failure is caught and logged instead of crashing.
     */
    private void ShowDisclaimer() {
        try {
            final Dialog dialog = new Dialog(mactivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.disclaimer);
            final TextView textView = (TextView) dialog.findViewById(R.id.tvTitle);
            final Button buttonSend = (Button) dialog.findViewById(R.id.btnSend);
            RelativeLayout relative = (RelativeLayout) dialog.findViewById(R.id.relative);

            relative.setBackgroundColor(top_color);
            textView.setBackgroundColor(status_color);
            buttonSend.setBackgroundColor(b_color);

            buttonSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog.show();
            // Once the dialog is shown, its window attributes are copied and the width set to
            // MATCH_PARENT, so the dialog spans the screen and wraps its content vertically.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(dialog.getWindow().getAttributes());
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(params);
        } catch (Exception e) {
            Log.e("tagggg", e.toString());
        }
    }

    /**
     * Loads count from HistoryPref and builds a no-title dialog from the recording layout,
     * coloring its yes and no labels with the status color.
     */
    private void showEditDialoge() {

        count=HistoryPref.getInstance(mactivity).getCount();
        final Dialog dialog = new Dialog(mactivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);//disable outside touching
        dialog.setContentView(R.layout.recording_dialog);

        EditText et_filename = (EditText) dialog.findViewById(R.id.et_filename);
        TextView tv_yes = (TextView) dialog.findViewById(R.id.tv_yes);
        TextView tv_no = (TextView) dialog.findViewById(R.id.tv_no);

        tv_yes.setBackgroundColor(status_color);
        tv_no.setBackgroundColor(status_color);


    }

    /**
     * Forces group 0 visible each time the menu is prepared, which matches what onResume does.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        menu.setGroupVisible(0, true);
    }
    /**
     * With report false the dialog is a request to add the current station: the email and message
     * fields are hidden and the mail carries the station name and URL. With report true both
     * fields must be filled and valid.
     */
    private void ShowReortDialog(boolean report) {

        final Dialog dialog = new Dialog(mactivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);//disable outside touching
        dialog.setContentView(R.layout.report_alert);
        final EditText txtemail = (EditText) dialog.findViewById(R.id.txtEmail);
        TextView tvTitle = (TextView) dialog.findViewById(R.id.tvTitle);
        final EditText txtmsg = (EditText) dialog.findViewById(R.id.txtMsg);

        LinearLayout linearTop=dialog.findViewById(R.id.linearTop);
        linearTop.setBackgroundColor(common.getFloatColor());

        txtemail.setBackgroundColor(common.toolBarSelectedColor());
        txtmsg.setBackgroundColor(common.toolBarSelectedColor());

        if (!report){
            tvTitle.setText("Request add this Radio in App?");
            txtemail.setVisibility(View.GONE);

            txtmsg.setVisibility(View.GONE);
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
                // Request mode skips all field checks, because those fields are hidden.
                if (!report){
                    Sendmail(Constant.RADIO_STATION_NAME, Constant.STREAMING_URL);

                    dialog.dismiss();
                    return;
                }
                // Report mode needs an address that matches Android's EMAIL_ADDRESS pattern and a
                // message that is not empty; otherwise it shows a toast and keeps the dialog open.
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

            }
        });
        dialog.show();

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);


    }

    /**
     * Opens a chooser for any app that handles plain-text ACTION_SEND, with a fixed recipient and
     * the given subject and body.
     */
    private void Sendmail(String title,String msg){

        String[] TO = {"contact@radio.example"};
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        emailIntent.putExtra(Intent.EXTRA_EMAIL, TO);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        emailIntent.putExtra(Intent.EXTRA_TEXT, msg);

        // If no app can handle the intent, startActivity throws ActivityNotFoundException, which
        // is turned into a toast here.
        try {
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));

            Log.i("Finished", "");
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(mactivity, "There is no email client installed.", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Builds a no-title info dialog whose request button closes it and opens ShowReortDialog in
     * request mode. The name and URL fields are looked up but never filled.
     */
    private void showInfo() {

        Dialog dialog=new Dialog(mactivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);//disable outside touching
        dialog.setContentView(R.layout.mystation_info);

        TextView txtUrl,txtRadioName;
         txtUrl=dialog.findViewById(R.id.txtUrl);
         txtRadioName=dialog.findViewById(R.id.txtRadioName);

         LinearLayout linearMain=dialog.findViewById(R.id.linearMain);
         linearMain.setBackgroundColor(common.toolBarSelectedColor());
         Button btnRequest=dialog.findViewById(R.id.btnRequest);
         btnRequest.setTextColor(common.toolBarSelectedColor());

        btnRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                ShowReortDialog(false);
            }
        });

        dialog.show();
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Case-insensitive linear search of list_stations by display name. A null or empty list means
     * there is no match.
     */
    private boolean ifStationExists(String name){

        if (list_stations==null){
            return false;
        }

        if (list_stations.size()<=0){
            return false;
        }

        for (int i=0;i<list_stations.size();i++){
            if (list_stations.get(i).getRadio_name().equalsIgnoreCase(name)){
                return  true;
            }
        }
        return false;
    }


}
