/*
 * Shows a two-level expandable list of sources, each opening to its raags, and opens a shabd list
 * for a tapped raag. onCreateView inflates the layout, runs init to build the DAOs, colour and
 * font, then starts PrepareList. PrepareList calls getData on a worker thread and, back on the
 * main thread, hands the loaded list and map to a SourceAdapter. getData fills list_Source and
 * mapchild keyed by each source object, and the adapter finds a group's children by looking up
 * that object. onAttach must run first, since init, the adapter and the click handler all use the
 * activity it stores.
 */
package com.belvozo.igranthgurbanishare.Fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvozo.igranthgurbanishare.Activities.Activity_Index_ShabdList;
import com.belvozo.igranthgurbanishare.Model.Raag_Details;
import com.belvozo.igranthgurbanishare.Model.Source_Details;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.RagDao;
import com.belvozo.igranthgurbanishare.downloader.db.SourceDao;
import com.belvozo.igranthgurbanishare.util.Common;

import java.util.HashMap;
import java.util.List;

public class Fragment_Index_Source extends Fragment {

    /**
     * Host activity set in onAttach; used as the Context for the DAOs, colours, inflation and the
     * Intent that opens the shabd list.
     */
    FragmentActivity mactivity;
    private String TAG = Fragment_Index_Source.class.getSimpleName();
    private SourceDao sourceDao;
    private RagDao ragDao;
    private List<Source_Details> list_Source;
    /**
     * Raag rows per source, keyed by the source objects in list_Source; the adapter looks children
     * up with objects taken from that list, so both must come from the same getData run.
     */
    HashMap<Source_Details, List<Raag_Details>> mapchild;
    /**
     * Only the raag list from the last loop step of getData stays here; each source's own list
     * lives in mapchild.
     */
    private List<Raag_Details> rag_sourcelist;
    private ExpandableListView expandableListView;
    private Typeface custom_font;
    /**
     * Toolbar colour from Common, painted on a group row's background when that row is first
     * inflated.
     */
    int bg_color;
    private MyPreference myPreference;
    private FloatingActionButton float_play;

    public Fragment_Index_Source() {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host to be a FragmentActivity; any other Context throws
        // ClassCastException here.
        mactivity = (FragmentActivity) context;

    }

    /**
     * Must run after onAttach because every call goes through mactivity, and getResources needs
     * the fragment attached.
     */
    private void init() {

        sourceDao = new SourceDao(mactivity);
        ragDao = new RagDao(mactivity);
        bg_color = new Common(mactivity).toolBarSelectedColor();
        myPreference = MyPreference.getInstance(mactivity);

        // getFont on resources exists from API 26 (O); older devices load the same typeface file
        // from assets instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            custom_font = getResources().getFont(R.font.webakharthick);
        } else {
            custom_font = Typeface.createFromAsset(mactivity.getAssets(), "fonts/WebAkharThick.ttf");
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.index_tabs, container, false);


        expandableListView = (ExpandableListView) rootView.findViewById(R.id.expandableListView);
        float_play = (FloatingActionButton) rootView.findViewById(R.id.float_play);

        // init runs before the task starts so sourceDao and ragDao exist when doInBackground calls
        // getData.
        init();

        // Loading is asynchronous, so the view is returned with no adapter and the list fills in
        // later from onPostExecute.
        new PrepareList().execute();

        return rootView;
    }


    /**
     * Does the database work in doInBackground and touches views only in onPostExecute, which runs
     * on the main thread.
     */
    private class PrepareList extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            getData();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // With a null or empty source list no adapter is set and the list stays empty.
            if (list_Source != null && list_Source.size() > 0) {
                SourceAdapter adapter = new SourceAdapter(mactivity, list_Source, mapchild);
                expandableListView.setAdapter(adapter);

            }
        }
    }

    /**
     * One query for all sources, then one raag query per source, so 3 sources cost 4 DAO calls.
     * The results land in fields that onPostExecute reads after this returns.
     */
    private void getData() {

        list_Source = sourceDao.getData();
        // A fresh map each run so children from an earlier load are not kept.
        mapchild = new HashMap<>();

        if (list_Source != null && list_Source.size() > 0) {
            for (int i = 0; i < list_Source.size(); i++) {
                rag_sourcelist = ragDao.getDataBySource(list_Source.get(i).source_id);
                mapchild.put(list_Source.get(i), rag_sourcelist);

            }
        }
    }

    /**
     * Group g is list.get(g) and its children are child_map.get(list.get(g)), so every source in
     * list needs an entry in the map.
     */
    public class SourceAdapter extends BaseExpandableListAdapter {

        Context context;
        LayoutInflater inflater;
        List<Source_Details> list;
        HashMap<Source_Details, List<Raag_Details>> child_map;

        public SourceAdapter(Context context, List<Source_Details> list,
                             HashMap<Source_Details, List<Raag_Details>> map) {

            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            this.context = context;
            this.list = list;
            this.child_map = map;
        }

        @Override
        public int getGroupCount() {
            return list.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A source mapped to an empty raag list shows as a group with no children.
            return child_map.get(list.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return list.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return child_map.get(list.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions and hasStableIds returns false, so the list does not treat
            // ids as lasting across data changes.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

            ViewHolder viewHolder = null;

            // Only a newly inflated row gets a holder, the hidden icon and the background; a
            // recycled row reuses the holder kept in its tag.
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.list_row_index, parent, false);

                viewHolder = new ViewHolder();

                viewHolder.tv_category_name = (TextView) convertView.findViewById(R.id.tv_category_name);
                viewHolder.relative_list = (RelativeLayout) convertView.findViewById(R.id.relative_list);
                viewHolder.tv_radio_name = (TextView) convertView.findViewById(R.id.tv_radio_name);
                viewHolder.iv_radio = (ImageView) convertView.findViewById(R.id.iv_radio);
                viewHolder.iv_radio.setVisibility(View.GONE);

                viewHolder.relative_list.setBackgroundColor(bg_color);

                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Text and typeface are set on every call because a recycled row still shows the
            // previous group's values.
            viewHolder.tv_category_name.setText(list.get(groupPosition).getSourceEnglish());
            viewHolder.tv_radio_name.setText(list.get(groupPosition).getSourceAkhar());
            viewHolder.tv_radio_name.setTypeface(custom_font);

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            // Final so the click listener below can read this raag.
            final Raag_Details childText = (Raag_Details) getChild(groupPosition, childPosition);

            if (convertView == null) {
                LayoutInflater infalInflater =
                        (LayoutInflater) mactivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.list_item, null);
            }

            // Child rows keep no holder, so their views are looked up on every bind.
            TextView txtEngRaag = convertView.findViewById(R.id.lblEngRaag);
            TextView txtPunRaag = convertView.findViewById(R.id.lblPunRaag);
            TextView txtEngSource = convertView.findViewById(R.id.lblEngSource);
            TextView txtPunSource = convertView.findViewById(R.id.lblPunSource);
            LinearLayout linearTop = convertView.findViewById(R.id.linearTop);

            txtEngRaag.setText(childText.getRaag_Akhar());
            txtEngRaag.setTypeface(custom_font);

            txtPunRaag.setText(childText.getRaag_English());
            txtEngSource.setText(list.get(groupPosition).getSourceAkhar());
            // A fixed prefix then the page range, e.g. start 14 and end 93 give the prefix
            // followed by " :(14-93)".
            txtPunSource.setText("\u0a05\u0a70\u0a17 :" + "(" + childText.getStartPage() + "-" + childText.getEndPage() + ")");

            txtEngSource.setTypeface(custom_font);

            // A new Common is built on each bind to read the status bar colour for the row.
            linearTop.setBackgroundColor(new Common(mactivity).statusBarColor());

            // A new listener is set on each bind, so a recycled row opens the raag it now shows
            // rather than its earlier one.
            linearTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // Sent with the Source flag: the source and raag ids, the page range as
                    // "start-end" (e.g. "14-93"), and the raag name in both forms.
                    bundle.putBoolean("Source", true);
                    bundle.putInt("sourceId", list.get(groupPosition).source_id);
                    bundle.putInt("ragId", childText.getRaag_Id());
                    bundle.putString("PageLimit", childText.getStartPage() + "-" + childText.getEndPage());
                    bundle.putString("RaagNameE", childText.raag_english);
                    bundle.putString("RaagNameP", childText.raag_akhar);
                    Intent indexIntent = new Intent(mactivity, Activity_Index_ShabdList.class);
                    indexIntent.putExtras(bundle);
                    startActivity(indexIntent);
                }
            });
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Keeps a group row's views in the row's tag so getGroupView skips findViewById when the
         * row is reused.
         */
        public class ViewHolder {
            TextView tv_category_name, tv_radio_name;
            ImageView iv_radio;
            RelativeLayout relative_list;
        }
    }
}
