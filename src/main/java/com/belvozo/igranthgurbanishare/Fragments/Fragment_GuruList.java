/*
 * Shows a list of gurus in which each row has a name, a second name in a custom font and an image,
 * and opens a Fragment_GuruDetail when a row is tapped. onCreateView finds the views, sets up the
 * listeners and calls SetList. SetList fetches three parallel lists from Constant and installs a
 * fresh adapter, and onResume and pull-to-refresh call it again. The adapter reads the fragment's
 * lists and colour fields directly instead of holding its own copies. A floating play button opens
 * the player screen, shows a timed message or toggles HomeActivity's player panel, depending on
 * shared playback flags.
 */
package com.belvozo.igranthgurbanishare.Fragments;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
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
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.RadiophonyService;
import com.belvozo.igranthgurbanishare.util.Common;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Fragment_GuruList extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set in onAttach. The casts to HomeActivity further down assume the host is a HomeActivity,
     * and any other host makes those casts throw.
     */
    FragmentActivity mactivity;

    SwipeRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    /**
     * Parallel lists indexed by the same row position. list_guru sets the row count, so the other
     * two lists must be at least as long or binding a row throws.
     */
    List<String> list_guru, list_images,list_pun_guru;

    private ImageView iv_back;

    StationsListAdapter adapter;

    private Common common;
    /**
     * Colours read from Common in onResume. top_color tints the toolbar and selected_color is read
     * each time a row is bound.
     */
    int top_color;
    int text_color;
    int selected_color;
    int stausColor;
    AVLoadingIndicatorView avLoadingIndicatorView;
    RelativeLayout relative;
    ImageView iv_reload;
    LinearLayout linearCast;
    FrameLayout frameLayout;
    LinearLayout DialogOptions;

    Toolbar toolbar;
    private Animation bottomUp, bottomDown;
    FloatingActionButton btnFplay;

    private LinearLayout linearMsg;
    private TextView txtOk, tvHead;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mactivity = (FragmentActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_readbani, container, false);

        common = new Common(mactivity);

        bottomUp = AnimationUtils.loadAnimation(mactivity, R.anim.bottom_up);
        bottomDown = AnimationUtils.loadAnimation(mactivity, R.anim.bottom_down);

        // Hides HomeActivity's shared static app bar, because this layout has its own toolbar.
        // onResume and the back key hide it again.
        HomeActivity.appbarLayout.setVisibility(View.GONE);
        DialogOptions = view.findViewById(R.id.DialogOptions);
        // fragment_readbani also contains options and cast panels, which this list does not use.
        DialogOptions.setVisibility(View.GONE);

        linearCast = view.findViewById(R.id.linearCast);
        linearCast.setVisibility(View.GONE);

        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_pager);
        tvHead = view.findViewById(R.id.tvHead);

        tvHead.setText("Sikh Gurus");

        avLoadingIndicatorView = view.findViewById(R.id.avi);
        relative = view.findViewById(R.id.relative);
        iv_reload = view.findViewById(R.id.iv_reload);

        frameLayout = view.findViewById(R.id.frame1);
        iv_back = view.findViewById(R.id.iv_back);
        btnFplay = view.findViewById(R.id.float_play);
        btnFplay.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.buffered_color)));

        linearMsg = view.findViewById(R.id.linearMsg);
        txtOk = view.findViewById(R.id.txtOk);

        toolbar = view.findViewById(R.id.toolbar);

        // Lets the user close the playback message before the five-second timer below would hide
        // it.
        txtOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                linearMsg.startAnimation(bottomDown);
                linearMsg.setVisibility(View.GONE);
            }
        });

        // Pops this fragment and tells HomeActivity to hide its frame, the same two steps
        // HomeActivity uses when leaving this screen.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeActivity) mactivity).getSupportFragmentManager().popBackStack();
                ((HomeActivity) mactivity).SetFrameVisible(false);
            }
        });

        btnFplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Three cases. If playback is running, open the player activity. If nothing is
                // paused and no ExoPlayer exists, show the message. Otherwise toggle
                // HomeActivity's player panel.
                if (Constant.IS_PLAYING) {
                    startActivity(new Intent(mactivity, PlayerBASSActivity.class));
                } else {
                    if (!Constant.isPaused && RadiophonyService.exoPlayer == null) {
                        linearMsg.startAnimation(bottomUp);
                        linearMsg.setVisibility(View.VISIBLE);
                        // Hides the message after 5000 ms. It checks visibility first so it does
                        // not animate a panel the user already closed with txtOk.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (linearMsg.getVisibility() == View.VISIBLE) {
                                    linearMsg.startAnimation(bottomDown);
                                    linearMsg.setVisibility(View.GONE);
                                }
                            }
                        }, 5000);
                    } else {
                        if (((HomeActivity) mactivity).isPlayerVisible()) {
                            ((HomeActivity) mactivity).SetPlayerVisible(false);
                        } else {
                            ((HomeActivity) mactivity).SetPlayerVisible(true);
                        }
                    }
                }
            }
        });
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setColorSchemeResources(R.color.md_deep_orange_600, R.color.md_green_600, R.color.md_red_600);
        refreshLayout.setOnRefreshListener(this);

        // Shows the spinner in place of the error panel. SetList finishes synchronously and hides
        // both again.
        iv_reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relative.setVisibility(View.GONE);
                avLoadingIndicatorView.setVisibility(View.VISIBLE);
                SetList();
            }
        });

        // The root view must hold focus, or the key listener below never receives the back key.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes both the down and up events of the back key so the activity does not
                // also handle them, and pops only on ACTION_UP so one press pops once.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        ((HomeActivity) mactivity).getSupportFragmentManager().popBackStack();
                        HomeActivity.appbarLayout.setVisibility(View.GONE);
                    }
                    return true;
                }
                return false;
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(mactivity);
        recyclerView.setLayoutManager(manager);

        SetList();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the list on every resume, so on first display it runs right after the call in
        // onCreateView. The colours are read after it, but rows bind later during layout and pick
        // up the new selected_color.
        SetList();
        text_color = common.getTextColor();
        top_color = common.toolBarColor();
        selected_color = common.toolBarSelectedColor();
        stausColor = common.statusBarColor();

        toolbar.setBackgroundColor(top_color);

        HomeActivity.appbarLayout.setVisibility(View.GONE);

    }

    /**
     * Fetches the lists from Constant, ends any refresh, hides the error panel and spinner, and
     * attaches a new adapter. Each call replaces the adapter and list objects instead of updating
     * them.
     */
    private void SetList() {
        list_guru = new ArrayList<>();
        list_pun_guru = new ArrayList<>();

        list_guru = Constant.PopulateGuruE();
        list_pun_guru = Constant.PopulateGuruP();

        list_images = Constant.PopulateGuruImages();

        refreshLayout.setRefreshing(false);
        relative.setVisibility(View.GONE);
        avLoadingIndicatorView.setVisibility(View.GONE);

        adapter = new StationsListAdapter(list_guru);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // SetList sets refreshing back to false in the same call, so the indicator stops as soon
        // as the reload returns.
        refreshLayout.setRefreshing(true);
        // Reload the list, which also ends the refresh indicator
        SetList();
    }

    /**
     * Both branches pop the back stack. The flag only chooses whether frame1 is hidden (true) or
     * shown (false).
     */
    public void SetFrameVisible(boolean bool) {
        if (bool) {
            frameLayout.setVisibility(View.GONE);
            mactivity.getSupportFragmentManager().popBackStack();
        } else {
            frameLayout.setVisibility(View.VISIBLE);
            mactivity.getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * The constructor receives list_guru itself, so list and the fragment's list_guru are the same
     * object. temp is a separate snapshot used by filter, while counting and binding go through
     * the fragment's fields.
     */
    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.StationViewHolder> {
        List<String> list, temp;

        StationsListAdapter(List<String> list) {
            this.list = list;

            this.temp = new ArrayList<>();
            this.temp.addAll(list);
        }

        @Override
        public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row, parent, false);
            return new StationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final StationViewHolder holder, final int position) {
            // The same position indexes all three lists. For example, row 2 shows list_guru[2],
            // list_pun_guru[2] and the image named list_images[2].
            holder.tv_category_name.setText(list_guru.get(position));
            holder.tv_radio_name.setText(list_pun_guru.get(position));
            holder.relative_list.setBackgroundColor(selected_color);
            // The image URL is Constant.Image_Path_guru followed by the stored file name. Picasso
            // loads it asynchronously into the row's ImageView.
            Picasso.with(mactivity)
                    .load(Constant.Image_Path_guru + list_images.get(position))
                    .into(holder.iv_radio);
        }

        @Override
        public int getItemCount() {
            // Because list is the same object as list_guru, filter changes this count.
            return list_guru.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        /**
         * Only the query is lowercased, and stored items are matched as-is with contains. For
         * example, "Nanak" becomes "nanak" and matches only items containing that lowercase text.
         * An empty query copies the whole snapshot back. The result is written into list, which is
         * list_guru, and the other two lists are not filtered.
         */
        public void filter(String text) {
            text = text.toLowerCase(Locale.getDefault());
            list.clear();
            if (text.length() == 0) {
                list.addAll(temp);
            } else {
                for (String item : temp) {
                    if (item.contains(text)) {
                        list.add(item);
                    }
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Finds the row views once, sets the font and attaches the click handler that opens the
         * detail fragment.
         */
        public class StationViewHolder extends RecyclerView.ViewHolder {
            TextView tv_category_name, tv_radio_name;
            RelativeLayout relative_list;
            ImageView iv_radio;

            public StationViewHolder(View itemView) {
                super(itemView);
                tv_category_name = (TextView) itemView.findViewById(R.id.tv_category_name);
                relative_list = (RelativeLayout) itemView.findViewById(R.id.relative_list);
                tv_radio_name = (TextView) itemView.findViewById(R.id.tv_radio_name);
                iv_radio = (ImageView) itemView.findViewById(R.id.iv_radio);

                // On API 26 and later the font comes from resources, and on earlier versions from
                // the assets file. It is loaded once for each holder created.
                Typeface typeface = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    typeface = getResources().getFont(R.font.webakharthick);
                } else {
                    typeface = Typeface.createFromAsset(mactivity.getAssets(), "fonts/WebAkharThick.ttf");
                }

                tv_radio_name.setTypeface(typeface);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the row's current adapter position both to look up the name and as
                        // the "Id" argument, so the detail fragment receives an index into these
                        // lists.
                        int id = getAdapterPosition();
                        Bundle bundle = new Bundle();
                        bundle.putString("name", list_guru.get(id));
                        bundle.putInt("Id", id);
                        bundle.putBoolean("Guru", true);

                        FragmentTransaction transaction = mactivity.getSupportFragmentManager().beginTransaction();
                        // The same animation is used for both the enter and exit of this
                        // transaction.
                        transaction.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);
                        Fragment fragment = new Fragment_GuruDetail();
                        fragment.setArguments(bundle);

                        // Adding to the back stack lets the popBackStack calls used for back
                        // navigation return to this list.
                        transaction.replace(R.id.fragment_container, fragment)
                                .addToBackStack(null);
                        transaction.commit();
                    }
                });
            }
        }
    }
}
