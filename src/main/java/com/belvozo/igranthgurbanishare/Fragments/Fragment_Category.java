/*
 * Shows a two-column grid of categories read from the local database through AddCatDao, optionally
 * narrowed to the ids listed in Constant.radioCats. CallApi fills the grid. It runs from
 * onActivityCreated, from every onResume, from a swipe refresh and from the reload icon, and each
 * run builds a new StationsListAdapter. The toolbar search item filters that adapter in place as
 * text is typed. Tapping a category stores its id and name in Constant and, if the station DAO
 * returns stations for it, asks HomeActivity to show Fragment_Stations. The host is cast to
 * FragmentActivity in onAttach and to HomeActivity for navigation, so it must be a HomeActivity.
 */
package com.belvozo.igranthgurbanishare.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Activities.PlayerBASSActivity;
import com.belvozo.igranthgurbanishare.Activities.Settings;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Model_Category;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.AddCatDao;
import com.belvozo.igranthgurbanishare.downloader.db.AddStationDao;
import com.belvozo.igranthgurbanishare.util.Common;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Implementing OnRefreshListener lets this fragment register itself with refreshLayout, so a pull
 * gesture calls onRefresh.
 */
public class Fragment_Category extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    AVLoadingIndicatorView avLoadingIndicatorView;
    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    RelativeLayout relative;
    ImageView iv_reload;
    /**
     * Replaced on each CallApi run; the adapter keeps the same list object, so filtering removes
     * and re-adds entries in this list too.
     */
    List<Model_Category> list_stations;
    Common common;
    MyPreference myPreference;
    Menu optionsMenu;
    SearchView sv;
    StationsListAdapter adapter;
    FragmentActivity mactivity;
    FloatingActionButton btnFplay;
    /**
     * Read from Common in onResume; b_color tints the play button, and all three color the
     * disclaimer dialog.
     */
    int b_color,top_color,status_color;
    FrameLayout frameLayout;
    private LinearLayout linearMsg;
    private Animation bottomUp;
    private Animation bottomDown;
    private TextView txtOk;
    /**
     * Created in onCreateView; CallApi needs it, so CallApi must not run before the view is
     * created.
     */
    private AddCatDao catDao;

    public Fragment_Category() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept as the context for DAOs, Common, Picasso and intents; the cast fails unless the
        // host is a FragmentActivity.
        mactivity=(FragmentActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment, container, false);
        // Without this call onCreateOptionsMenu and onOptionsItemSelected are not invoked for this
        // fragment.
        setHasOptionsMenu(true);

        catDao=new AddCatDao(mactivity);

        common = new Common(mactivity);
        myPreference=MyPreference.getInstance(mactivity);

        bottomUp = AnimationUtils.loadAnimation(getContext(),
                R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(getContext(),
                R.anim.bottom_down);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_pager);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_pager);
        avLoadingIndicatorView = (AVLoadingIndicatorView) view.findViewById(R.id.avi);
        relative = (RelativeLayout) view.findViewById(R.id.relative);
        iv_reload = (ImageView) view.findViewById(R.id.iv_reload);
        frameLayout= (FrameLayout) view.findViewById(R.id.frame1);
        btnFplay= (FloatingActionButton) view.findViewById(R.id.float_play);


        linearMsg=view.findViewById(R.id.linearMsg);
        txtOk=view.findViewById(R.id.txtOk);

        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                linearMsg.startAnimation(bottomDown);
                linearMsg.setVisibility(View.GONE);

            }
        });

        btnFplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The button opens the player only while Constant.IS_PLAYING is true; otherwise a
                // tap does nothing.
                if (Constant.IS_PLAYING) {
                    startActivity(new Intent(mactivity, PlayerBASSActivity.class));}
            }
        });

        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        // The refresh spinner cycles through these three colors.
        refreshLayout.setColorSchemeResources(R.color.md_deep_orange_600, R.color.md_green_600, R.color.md_red_600);
        refreshLayout.setOnRefreshListener(this);


        iv_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The panel is hidden and the loader is shown before reloading.
                relative.setVisibility(View.GONE);
                avLoadingIndicatorView.setVisibility(View.VISIBLE);
                CallApi();
            }
        });


        // Span count 2 gives two category cards per row.
        final GridLayoutManager manager = new GridLayoutManager(mactivity,2);
        recyclerView.setLayoutManager(manager);
        recyclerView.invalidateItemDecorations();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // optionsMenu stays null until onCreateOptionsMenu has run, so the first resume may skip
        // this.
        if (optionsMenu != null) {
            optionsMenu.setGroupVisible(0, true);
        }

        // Colors are read again on every resume, so changes made while the fragment was paused
        // show up without recreating the view.
        b_color=common.getFloatColor();
        top_color=common.toolBarColor();
        status_color=common.statusBarColor();


        btnFplay.setBackgroundTintList(ColorStateList.valueOf(b_color));


        // Reloading on resume rebuilds the grid each time the fragment returns to the foreground,
        // which also drops any active search filter.
        CallApi();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Clearing first removes items already in the menu, so only this fragment's menu resource
        // is shown.
        menu.clear();
        inflater.inflate(R.menu.menu, menu);
        // Stored so onResume can make group 0 visible again.
        optionsMenu = menu;
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.action_dropdown:
                Intent intent = new Intent(mactivity, Settings.class);
                startActivity(intent);
                return true;

            case R.id.action_dropdown3:
                // Both this cast and the one below assume the host is HomeActivity; any other host
                // throws ClassCastException here.
                HomeActivity sca = (HomeActivity) mactivity;
                sca.CreateFragment(new Fragment_About());

                return true;
            case R.id.action_dropdown4:
                HomeActivity home = (HomeActivity) mactivity;
                home.show_disclaimer();

                return true;
            case R.id.action_search:

                // A new SearchView is built each time the search item is selected, using the
                // action bar's themed context so it matches the toolbar.
                sv = new SearchView(((HomeActivity) getActivity()).getSupportActionBar().getThemedContext());
                sv.setQueryHint("Search Category");
                changeSearchViewTextColor(sv);
                // The collapse flag lets the menu item expand into the search field and collapse
                // back to an icon.
                MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM | MenuItemCompat.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
                MenuItemCompat.setActionView(item, sv);

                // This hint replaces the plain one set above; the string resource is wrapped in an
                // HTML font tag to draw it in gray.
                sv.setQueryHint(Html.fromHtml("<font color = #757575>" + getResources().getString(R.string.action_search)  + "</font>"));
                sv.setOnQueryTextListener(
                        new SearchView.OnQueryTextListener() {

                            @Override
                            public boolean onQueryTextSubmit(String query) {
                                System.out.println("search query submit");
                                // Submitting does nothing extra; filtering already happened as
                                // each character was typed.
                                return true;
                            }

                            @Override
                            public boolean onQueryTextChange(String newText) {

                                System.out.println("tap");
                                // The adapter is null until a load returns a non-empty list, and
                                // typing before then filters nothing.
                                if (adapter != null) {
                                    adapter.filter(newText);
                                }

                                return true;
                            }

                        } );
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }

    }

    /**
     * Uses the colors read in onResume, so calling it before the first resume leaves them at 0.
     * Any exception while building the dialog is logged and no dialog appears.
     */
    private void ShowDisclaimer() {
        try {
            final Dialog dialog = new Dialog(mactivity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(R.layout.disclaimer);

            TextView tvtitle=(TextView)dialog.findViewById(R.id.tvTitle);

            Button btnsend = (Button) dialog.findViewById(R.id.btnSend);

            RelativeLayout layout=(RelativeLayout) dialog.findViewById(R.id.relative);
            layout.setBackgroundColor(top_color);
            tvtitle.setBackgroundColor(status_color);
            btnsend.setBackgroundColor(b_color);

            btnsend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            // Copying the current attributes keeps everything but width and height; they are set
            // after show so they apply to the window that is now displayed.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setAttributes(lp);
        } catch (Exception e) {
            Log.e("tagggg", e.toString());
        }
    }

    private void changeSearchViewTextColor(ViewGroup viewGroup) {
        // search_src_text is the SearchView's internal text field; its hint and typed text are set
        // to white at 16sp.
        SearchView.SearchAutoComplete mSearchSrcTextView = (SearchView.SearchAutoComplete) viewGroup.findViewById(R.id.search_src_text);
        mSearchSrcTextView.setHintTextColor(getResources().getColor(android.R.color.white));
        mSearchSrcTextView.setTextSize(16);
        mSearchSrcTextView.setTextColor(Color.WHITE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        CallApi();
    }


    /**
     * Reads categories from the local database on the calling thread; no network request is made
     * in this method.
     */
    public void CallApi() {

        Log.e("Categories","Getting data from databse");

        // This empty list is replaced at once by the DAO result on the next line.
        list_stations = new ArrayList<>();


        list_stations = catDao.GetCats("radio");


                // A null result changes no view. An empty result shows the reload panel and stops
                // the refresh indicator.
                if (list_stations == null) {
                } else if (list_stations.isEmpty()) {
                    refreshLayout.setRefreshing(false);
                    relative.setVisibility(View.VISIBLE);
                    avLoadingIndicatorView.setVisibility(View.GONE);
                } else {

                    // When showALL is false, only categories whose id appears in
                    // Constant.radioCats are kept.
                    if (!myPreference.showALL()){
                        list_stations = SortList(list_stations);
                    }
                    refreshLayout.setRefreshing(false);
                    relative.setVisibility(View.GONE);
                    avLoadingIndicatorView.setVisibility(View.GONE);
                    // Each load builds a fresh adapter, which snapshots the list for filtering, so
                    // the grid always starts unfiltered.
                    adapter = new StationsListAdapter(list_stations);
                    recyclerView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
    }

    /**
     * Keeps the input order and drops every category whose id matches no radioCats entry
     * (case-insensitive). Example: ids [B, x, a] with radioCats [A, B] give [B, a]. The break
     * stops one category from being added twice when radioCats repeats a value.
     */
    private List<Model_Category> SortList(List<Model_Category> list) {
        List<Model_Category> sorted_list = new ArrayList<>();
        for (int i=0;i<list.size();i++){

            for (int j=0;j<Constant.radioCats.length;j++){
                if(list.get(i).getCat_id().equalsIgnoreCase(Constant.radioCats[j])){

                    sorted_list.add(list.get(i));
                    break;
                }

            }

        }
        return sorted_list;
    }

    @Override
    public void onRefresh() {
        // CallApi clears this indicator when its result is not null.
        refreshLayout.setRefreshing(true);
        CallApi();
    }


    /**
     * list is what the grid shows and what filter rewrites; temp is the full set taken when the
     * adapter was built.
     */
    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.StationViewHolder> {
        List<Model_Category> list;
        List<Model_Category> temp;

        StationsListAdapter(List<Model_Category> list) {
            // The caller's list is kept by reference, not copied, so filtering changes
            // list_stations as well.
            this.list = list;
            temp = new ArrayList<>();
            // Filtering rebuilds list from this copy, so restoring an empty query brings every
            // category back.
            temp.addAll(this.list);

        }


        @Override
        public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.category_list_row, parent, false);

            return new StationViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(StationViewHolder holder, int position) {

            holder.tv_station_name.setText(list.get(position).getCat_name());
            // The image URL is the fixed API prefix joined to the category's relative path;
            // Picasso loads it into the card's ImageView.
            Picasso.with(mactivity).load(Constant.IMAGE_URL_API + list.get(position).getCat_image_url()).into(holder.iv_genre);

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
         * Lower-cases the query and each name with the default locale and keeps names that contain
         * the query anywhere. Example: "ka" keeps "Kathaa" and "Akal" but not "Raag". An empty
         * query restores all of temp, and notifyDataSetChanged redraws the whole grid.
         */
        public void filter(String charText) {
            charText = charText.toLowerCase(Locale.getDefault());
            list.clear();
            if (charText.length() == 0) {
                list.addAll(temp);
            } else {
                for (Model_Category dt : temp) {
                    if (dt.getCat_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                        list.add(dt);
                    }
                }
            }
            notifyDataSetChanged();
        }

        public class StationViewHolder extends RecyclerView.ViewHolder {
            ImageView iv_genre;
            TextView tv_station_name;
            CardView cardView;

            public StationViewHolder(View itemView) {
                super(itemView);


                cardView = (CardView) itemView.findViewById(R.id.card);
                tv_station_name = (TextView) itemView.findViewById(R.id.tv_station_name);
                iv_genre = (ImageView) itemView.findViewById(R.id.iv_station);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The category is taken from the adapter's own list, so the position
                        // matches the filtered view.
                        int pos = getAdapterPosition();
                        // The chosen category's id and display name are stored in static fields of
                        // Constant before any fragment change.
                        Constant.CAT_ID = list.get(pos).getCat_id();
                        Constant.STATION_LIST_TITLE = list.get(pos).getCat_name();

                        AddStationDao stationDao=new AddStationDao(mactivity);
                       // Stations are looked up first so that a category with none shows a toast
                       // instead of opening an empty screen.
                       List< Model_Stations> stations=  stationDao.GetdatabyCat(Constant.CAT_ID);

                        if (stations==null || stations.size()==0){

                            Toast toast = Toast.makeText(mactivity, "No stations found for this category", Toast.LENGTH_SHORT);
                            toast.show();

                        }

                        else {

                            // Navigation goes through HomeActivity, so the host must be that
                            // activity.
                            HomeActivity sca = (HomeActivity) mactivity;
                            sca.CreateFragment(new Fragment_Stations());


                        }

                    }
                });

            }
        }
    }

    /**
     * true hides frameLayout and false shows it; both branches then pop the top entry of the
     * activity's fragment back stack.
     */
    public void SetFrameVisible(boolean yes){
        if (yes){
            frameLayout.setVisibility(View.GONE);
            mactivity.getSupportFragmentManager().popBackStack();
        }
        else {
            frameLayout.setVisibility(View.VISIBLE);
            mactivity.getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Pressing Ok closes the dialog and pops the activity's fragment back stack.
     */
    private void showDialogForInternet() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mactivity);
        builder.setMessage("No Internet Connection");
        builder.setPositiveButton("Ok",
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        mactivity.getSupportFragmentManager().popBackStack();
                    }
                });
        builder.show();

    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Group 0 is made visible each time the menu is prepared, matching what onResume does with
        // the stored menu.
        menu.setGroupVisible(0, true);
    }
}
