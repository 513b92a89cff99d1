/*
 * Shows writers as expandable groups, each listing the raag entries credited to that writer, and
 * opens the shabd list for a tapped entry. onCreateView inflates the shared index layout, runs
 * init for the DAOs, colour and font, then starts prepareData. prepareData calls getData on a
 * worker thread, then on the main thread builds an ExpandAdapter from list_Writer and mapchild.
 * getData stores each writer's raag rows in mapchild keyed by the writer object, and the adapter
 * finds children by looking up writers from that same list. A tapped entry passes writer, source,
 * raag, line and page ids to Activity_Index_ShabdList.
 */
package com.belvozo.igranthgurbanishare.Fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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

import com.belvozo.igranthgurbanishare.Activities.Activity_Index_ShabdList;
import com.belvozo.igranthgurbanishare.Model.Raag_Writer_Details;
import com.belvozo.igranthgurbanishare.Model.Writer_Details;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.RagWriterDao;
import com.belvozo.igranthgurbanishare.downloader.db.WriterDao;
import com.belvozo.igranthgurbanishare.util.Common;

import java.util.HashMap;
import java.util.List;

public class Fragment_Index_Writer extends Fragment {

    /**
     * Host activity set in onAttach; every DAO, colour, inflater and Intent in this class is built
     * from it.
     */
    FragmentActivity mactivity;
    private WriterDao writerDao;
    private RagWriterDao wragDao;
    List<Writer_Details> list_Writer;
    /**
     * Only the raag list from the last loop step of getData stays here; each writer's own list is
     * kept in mapchild.
     */
    List<Raag_Writer_Details> list_Rag_writer;
    /**
     * Raag entries per writer, keyed by the writer objects in list_Writer, which the adapter uses
     * for lookups, so both must come from one getData run.
     */
    HashMap<Writer_Details, List<Raag_Writer_Details>> mapchild;
    private ExpandableListView expandableListView;
    private Typeface custom_font;
    /**
     * Toolbar colour applied to a group row's background when that row is inflated.
     */
    int bg_color;
    MyPreference myPreference;

    public Fragment_Index_Writer() {
    }

    /**
     * Needs mactivity, so it may only run after onAttach; onCreateView calls it before starting
     * the load.
     */
    private void init() {
        writerDao = new WriterDao(mactivity);
        wragDao = new RagWriterDao(mactivity);
        myPreference = MyPreference.getInstance(mactivity);
        bg_color = new Common(mactivity).toolBarSelectedColor();
        // getFont on resources exists from API 26 (O); older versions read the same font file from
        // assets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            custom_font = getResources().getFont(R.font.webakharthick);
        } else {
            custom_font = Typeface.createFromAsset(mactivity.getAssets(), "fonts/WebAkharThick.ttf");
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Requires the host to be a FragmentActivity, otherwise the cast throws
        // ClassCastException.
        mactivity = (FragmentActivity) context;
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View rootView = inflater.inflate(R.layout.index_tabs, container, false);

        expandableListView = (ExpandableListView) rootView.findViewById(R.id.expandableListView);
        init();
        // The view is returned before any data is loaded; the adapter is attached once prepareData
        // finishes.
        new prepareData().execute();
        return rootView;
    }

    /**
     * One writer query plus one raag query per writer, so 5 writers make 6 DAO calls. It runs on
     * the worker thread and only fills fields.
     */
    private void getData() {

        list_Writer = writerDao.getWriterData();
        // Replaced on every run so entries from an earlier load are dropped.
        mapchild = new HashMap<>();
        if (list_Writer != null && list_Writer.size() > 0) {
            if (list_Writer != null && list_Writer.size() > 0) {
                for (int i = 0; i < list_Writer.size(); i++) {
                    list_Rag_writer = wragDao.getDataByWriter(list_Writer.get(i).writer_id);
                    mapchild.put(list_Writer.get(i), list_Rag_writer);

                }
            }
        }
    }

    /**
     * Group g is list.get(g) and its children come from child_map.get(list.get(g)), so each writer
     * in list needs a map entry.
     */
    public class ExpandAdapter extends BaseExpandableListAdapter {

        Context context;
        LayoutInflater inflater;
        List<Writer_Details> list;
        HashMap<Writer_Details, List<Raag_Writer_Details>> child_map;

        public ExpandAdapter(Context context, List<Writer_Details> list,
                             HashMap<Writer_Details, List<Raag_Writer_Details>> map) {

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
            // A writer mapped to an empty list shows as a group with no children.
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
            // Positions serve as ids; with hasStableIds false the list does not rely on them
            // across data changes.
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

            // Holder setup, icon hiding and background colour happen only on first inflation;
            // recycled rows read the holder from their tag.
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

            // Set on every call so a recycled row does not keep the previous writer's names.
            viewHolder.tv_category_name.setText(list.get(groupPosition).getwriter_English());
            viewHolder.tv_radio_name.setText(list.get(groupPosition).getwriter_Akhar());
            viewHolder.tv_radio_name.setTypeface(custom_font);

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            // Final so the click listener can read this entry when the row is tapped.
            final Raag_Writer_Details childText = (Raag_Writer_Details) getChild(groupPosition, childPosition);

            if (convertView == null) {
                LayoutInflater infalInflater =
                        (LayoutInflater) mactivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.list_item, null);
            }

            // No holder is kept for child rows, so these lookups run on each bind.
            TextView txtEngRaag = convertView.findViewById(R.id.lblEngRaag);
            TextView txtPunRaag = convertView.findViewById(R.id.lblPunRaag);
            TextView txtEngSource = convertView.findViewById(R.id.lblEngSource);
            TextView txtPunSource = convertView.findViewById(R.id.lblPunSource);
            LinearLayout linearTop = convertView.findViewById(R.id.linearTop);

            txtEngRaag.setText(childText.getRaag_Akhar());
            txtPunRaag.setText(childText.getRaag_English());
            txtEngSource.setText(childText.getSource_Akhar());
            // A fixed prefix then the page range, e.g. pages 14 to 93 give the prefix followed by
            // " :(14-93)".
            txtPunSource.setText("\u0a05\u0a70\u0a17 :" + "(" + childText.getSPage_Id() + "-" + childText.getEPage_Id() + ")");

            txtEngRaag.setTypeface(custom_font);
            txtEngSource.setTypeface(custom_font);

            // Reads the status bar colour through a new Common on each bind.
            linearTop.setBackgroundColor(new Common(mactivity).statusBarColor());

            // Replaced on each bind so a recycled row opens the entry it currently shows.
            linearTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // Logs the writer, source and raag ids sent below at error level.
                    Log.e("Index Writer", list.get(groupPosition).writer_id + "=== " + childText.source_id + "===" + childText.raag_id);
                    // Sent with the Raag flag: raag, writer and source ids, start and end line
                    // ids, and the page range as "start-end".
                    bundle.putBoolean("Raag", true);
                    bundle.putInt("ragId", childText.raag_id);
                    bundle.putInt("WriterId", list.get(groupPosition).writer_id);
                    bundle.putInt("sourceId", childText.source_id);
                    bundle.putInt("sLine", childText.getSLne_Id());
                    bundle.putInt("eLine", childText.getELne_Id());
                    bundle.putString("PageLimit", childText.getSPage_Id() + "-" + childText.getEPage_Id());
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

        public class ViewHolder {
            TextView tv_category_name, tv_radio_name;
            ImageView iv_radio;
            RelativeLayout relative_list;
        }
    }

    /**
     * Runs getData off the main thread; onPostExecute then sets the adapter on the main thread.
     */
    private class prepareData extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            getData();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs after getData has finished, so the list and map passed in are fully loaded.
            ExpandAdapter adapter = new ExpandAdapter(mactivity, list_Writer, mapchild);
            expandableListView.setAdapter(adapter);
        }
    }
}
