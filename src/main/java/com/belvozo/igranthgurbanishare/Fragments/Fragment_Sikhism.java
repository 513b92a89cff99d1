/*
 * Shows a list of Sikhism topics, with English labels from Constant.PopulateSikhismListE and
 * Punjabi labels from Constant.PopulateSikhismListP in each row. Tapping the first row opens
 * Fragment_GuruList. Any other row opens Fragment_GuruDetail with a Bundle of arguments. The lists
 * are rebuilt by SetList on create, on every resume, on swipe-to-refresh and when the reload icon
 * is tapped. The back key and the back icon pop the activity's back stack and toggle
 * HomeActivity's static appbarLayout. The floating play button opens PlayerBASSActivity only while
 * Constant.IS_PLAYING is set.
 */
package com.belvozo.igranthgurbanishare.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Activities.PlayerBASSActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.MyInterface;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.util.Common;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Fragment_Sikhism extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private TextView txtOk;
    private Common common;
    /**
     * Parallel lists where index i of list_eng and list_pun describe the same row; the adapter
     * reads these fields directly rather than its own list.
     */
    List<String> list_pun,list_eng;
    RecyclerView recyclerView;
    RelativeLayout relative;
    AVLoadingIndicatorView avLoadingIndicatorView;
    ImageView iv_reload;
    StationsListAdapter adapter;
    FrameLayout frameLayout;
    int text_color,top_color,selected_color,stausColor;
    SwipeRefreshLayout refreshLayout;
    /**
     * Set in onAttach and used as the Context for inflating, animations, fonts, Picasso and
     * fragment transactions; the host must be a FragmentActivity or the cast in onAttach throws.
     */
    FragmentActivity mactivity;
    private ImageView iv_back;
    FloatingActionButton btnFplay;
    private LinearLayout linearCast;
    private LinearLayout linearMsg;
    private LinearLayout DialogOptions;
    private Animation bottomUp, bottomDown;
    private TextView tvHead;
    Toolbar toolbar;
    List<String> list_images;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mactivity = (FragmentActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_readbani,container, false);
        common = new Common(mactivity);
        bottomUp = AnimationUtils.loadAnimation(mactivity,
                R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(mactivity,
                R.anim.bottom_down);
        DialogOptions = (LinearLayout) view.findViewById(R.id.DialogOptions);
        // The options dialog and cast panel from the shared fragment_readbani layout start hidden,
        // since this screen only shows the list.
        DialogOptions.setVisibility(View.GONE);
        recyclerView = (RecyclerView)view.findViewById(R.id.recycler_pager);
        tvHead = (TextView) view.findViewById(R.id.tvHead);
        // The layout is shared, so the header text is set here to name this screen.
        tvHead.setText("Sikhism");
        recyclerView = (RecyclerView)view.findViewById(R.id.recycler_pager);
        avLoadingIndicatorView = (AVLoadingIndicatorView)view.findViewById(R.id.avi);
        relative = (RelativeLayout)view.findViewById(R.id.relative);
        iv_reload = (ImageView)view.findViewById(R.id.iv_reload);
        frameLayout = (FrameLayout) view.findViewById(R.id.frame1);
        iv_back = (ImageView)view.findViewById(R.id.iv_back);
        btnFplay = (FloatingActionButton) view.findViewById(R.id.float_play);
        btnFplay.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.buffered_color)));
        linearMsg = (LinearLayout) view.findViewById(R.id.linearMsg);
        txtOk = (TextView) view.findViewById(R.id.txtOk);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        linearCast = (LinearLayout)view. findViewById(R.id.linearCast);
        linearCast.setVisibility(View.GONE);
        // The root view needs focus to receive key events, otherwise the back-key listener below
        // would never fire.
        view.setFocusableInTouchMode(true);
        view.requestFocus();

        view.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // The back key is consumed on both ACTION_DOWN and ACTION_UP so the activity's own
                // back handling does not also run, but the stack is popped only on ACTION_UP so
                // one press pops exactly one entry.
                if( keyCode == KeyEvent.KEYCODE_BACK )
                {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        ((HomeActivity)mactivity).getSupportFragmentManager().popBackStack();
                        HomeActivity.appbarLayout.setVisibility(View.GONE);
                    }
                    return true;
                }
                return false;
            }
        });
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The slide-down animation is started before hiding, so the panel animates out
                // instead of vanishing at once.
                linearMsg.startAnimation(bottomDown);
                linearMsg.setVisibility(View.GONE);
            }
        });
        // The back icon pops this fragment, then restores the host state: frame hidden, drawer
        // unlocked and app bar visible; the host must be a HomeActivity that implements
        // MyInterface, or the casts throw.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity)mactivity).getSupportFragmentManager().popBackStack();
                ((HomeActivity)mactivity).SetFrameVisible(false);
                ((MyInterface)getActivity()).unlockDrawer();
                HomeActivity.appbarLayout.setVisibility(View.VISIBLE);
            }
        });

        btnFplay.setOnClickListener(view1 -> {
            // When nothing is playing the tap does nothing.
            if (Constant.IS_PLAYING) {
                startActivity(new Intent(mactivity, PlayerBASSActivity.class));
            }
        });


        refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.md_deep_orange_600, R.color.md_green_600, R.color.md_red_600);
        // Swipes call onRefresh on this fragment.
        refreshLayout.setOnRefreshListener(this);

        iv_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reload icon hides the error panel, reloads the list, then shows the loading
                // indicator.
                relative.setVisibility(View.GONE);
                SetList();
                avLoadingIndicatorView.setVisibility(View.VISIBLE);
            }
        });

        // The layout manager must be set before the adapter that SetList attaches can lay out
        // rows.
        LinearLayoutManager llm = new LinearLayoutManager(mactivity);
        recyclerView.setLayoutManager(llm);
        SetList();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt on each resume, so returning from a detail screen shows fresh lists.
        SetList();

        text_color = common.getTextColor();
        top_color = common.toolBarColor();
        selected_color = common.toolBarSelectedColor();
        // selected_color is read in onBindViewHolder, so the value loaded here applies to rows
        // bound after this point.
        stausColor = common.statusBarColor();

        toolbar.setBackgroundColor(top_color);
        // The app bar is hidden while this screen is shown; the back icon makes it visible again.
        HomeActivity.appbarLayout.setVisibility(View.GONE);
    }

    private void changeSearchViewTextColor(ViewGroup viewGroup) {
        // Finds the SearchView's inner text field by its appcompat id and forces white text and
        // hint at 16sp.
        SearchView.SearchAutoComplete searchText = (SearchView.SearchAutoComplete) viewGroup.findViewById(R.id.search_src_text);
        searchText.setHintTextColor(getResources().getColor(android.R.color.white));
        searchText.setTextSize(16);
        searchText.setTextColor(Color.WHITE);
    }

    /**
     * Builds a new adapter each call instead of updating the old one, and clears any refresh
     * spinner, error panel and loading indicator.
     */
    private void SetList(){
        list_eng = new ArrayList<>();
        list_pun = new ArrayList<>();
        list_eng = Constant.PopulateSikhismListE();
        list_pun = Constant.PopulateSikhismListP();
        refreshLayout.setRefreshing(false);
        relative.setVisibility(View.GONE);
        avLoadingIndicatorView.setVisibility(View.GONE);
        // The adapter keeps a reference to this same list_eng object, so filter changes list_eng
        // itself.
        adapter = new StationsListAdapter(list_eng);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // SetList turns the spinner back off once the lists are rebuilt.
        refreshLayout.setRefreshing(true);
        SetList();

    }

    /**
     * Both branches pop the back stack; the flag chooses only whether frameLayout is hidden or
     * shown.
     */
    public void SetFrameVisible(boolean gone) {
        if (gone)
        {
            frameLayout.setVisibility(View.GONE);
            mactivity.getSupportFragmentManager().popBackStack();
        }
        else
        {
            frameLayout.setVisibility(View.VISIBLE);
            mactivity.getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Binds rows from the fragment's list_eng and list_pun by position; list holds the list given
     * at construction and temp holds a snapshot of it for filter to rebuild from.
     */
    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.StationViewHolder>{
        List<String> list;
        List<String> temp;
        StationsListAdapter(List<String> list){
            this.list = list;
            temp = new ArrayList<>();
            temp.addAll(this.list);
        }

        @Override
        public StationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_row,viewGroup,false);
            StationViewHolder ivh = new StationViewHolder(view);
            return ivh;
        }

        @Override
        public void onBindViewHolder(StationViewHolder stationViewHolder, int i) {
            // Both lists are indexed by the same position, so list_eng must be at least as long as
            // list_pun, which sets the row count.
            stationViewHolder.tv_category_name.setText(list_eng.get(i));
            stationViewHolder.tv_radio_name.setText(list_pun.get(i));
            // Every row shows the same bundled drawable, loaded through Picasso.
            Picasso.with(mactivity).load(R.drawable.khanda_transparent).into(stationViewHolder.iv_radio);

            // Every row gets the theme's selected color as its background.
            stationViewHolder.relative_list.setBackgroundColor(selected_color);
        }

        @Override
        public int getItemCount() {
            // The count comes from list_pun, so filtering list alone does not change how many rows
            // are shown.
            return list_pun.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }



        public class StationViewHolder extends RecyclerView.ViewHolder{
            TextView tv_category_name,tv_radio_name;
            ImageView iv_radio;
            RelativeLayout relative_list;
            public StationViewHolder(View itemView) {
                super(itemView);
                // The views are looked up once per holder and reused for each row bound to it.
                tv_category_name = (TextView) itemView.findViewById(R.id.tv_category_name);
                relative_list =(RelativeLayout) itemView.findViewById(R.id.relative_list);
                tv_radio_name = (TextView) itemView.findViewById(R.id.tv_radio_name);
                iv_radio = (ImageView) itemView.findViewById(R.id.iv_radio);
                Typeface myFont = null;
                // From API 26 the font comes from the res/font resource; older versions load the
                // same face from the assets folder, and the path must match the bundled file.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    myFont = getResources().getFont(R.font.webakharthick);
                }
                else
                {
                    myFont = Typeface.createFromAsset(mactivity.getAssets(), "fonts/WebAkharThick.ttf");
                }
                tv_radio_name.setTypeface(myFont);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition gives the position at click time, so the click
                        // listener can be set once in the holder.
                        int position = getAdapterPosition();
                        // Row 0 is an entry point to the guru list rather than a topic, so it
                        // opens a different fragment.
                        if (position == 0)
                        {
                            FragmentTransaction transaction = mactivity.getSupportFragmentManager().beginTransaction();
                            transaction.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);
                            transaction.replace(R.id.fragment_container, new Fragment_GuruList()).addToBackStack(null);
                            transaction.commit();
                        }
                        else
                        {
                            Bundle bundle = new Bundle();
                            bundle.putString("name", list_eng.get(position));
                            // Topic ids are offset by one because row 0 has no id: tapping row 3
                            // passes Id 2.
                            bundle.putInt("Id", position-1);
                            bundle.putBoolean("Guru", false);

                            FragmentTransaction transaction = mactivity.getSupportFragmentManager().beginTransaction();
                            transaction.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);
                            Fragment_GuruDetail myFragment = new Fragment_GuruDetail();
                            myFragment.setArguments(bundle);
                            // Both branches add to the back stack, so the back key or back icon
                            // returns to this list.
                            transaction.replace(R.id.fragment_container, myFragment).addToBackStack("fragment");
                            transaction.commit();
                        }

                    }
                });
            }
        }

        // Method for filtering our recyclerview items.
        public void filter(String text) {
            // The query is lowercased before matching, and rows are kept when their stored text
            // contains it.
            text = text.toLowerCase(Locale.getDefault());
            list.clear();
            // An empty query restores the full snapshot taken in the constructor.
            if (text.length() == 0) {
                list.addAll(temp);
            }else
            {
                for (String wp : temp)
                {
                    if (wp.contains(text))
                    {
                        list.add(wp);
                    }
                }
            }

            // Whole-list refresh, since the filtered rows may differ at any position.
            notifyDataSetChanged();
        }

    }

}
