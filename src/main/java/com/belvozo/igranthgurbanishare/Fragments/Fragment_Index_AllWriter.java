/*
 * Shows an expandable list with one group per source row from SourceDao and, under each group, the
 * writers that WriterDao returns for that source's id. onAttach stores the activity, and init uses
 * it to build the DAOs, the group colour and the Gurmukhi typeface. onCreateView then starts
 * prepareData, which runs getData in the background and attaches the adapter on the main thread.
 * The adapter uses list_Writer for the groups and looks up each group's children in mapchild,
 * keyed by the same objects. Tapping a child row opens Activity_Index_ShabdList with that writer's
 * source and writer ids.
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

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belvozo.igranthgurbanishare.Activities.Activity_Index_ShabdList;
import com.belvozo.igranthgurbanishare.Model.Source_Details;
import com.belvozo.igranthgurbanishare.Model.Writer_Details;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.RagWriterDao;
import com.belvozo.igranthgurbanishare.downloader.db.SourceDao;
import com.belvozo.igranthgurbanishare.downloader.db.WriterDao;
import com.belvozo.igranthgurbanishare.util.Common;

import java.util.HashMap;
import java.util.List;

public class Fragment_Index_AllWriter extends Fragment {

    private ExpandableListView expandableListView;


    MyPreference myPreference;
    int bg_color;

    /**
     * Groups in display order; each element is also the key under which getData stores its writers
     * in mapchild, so lookups use these exact objects.
     */
    List<Source_Details> list_Writer;
    /**
     * Overwritten on every pass of the getData loop, so it only holds the last source's writers;
     * mapchild keeps the list for every source.
     */
    List<Writer_Details> list_Rag_writer;
    HashMap<Source_Details, List<Writer_Details>> mapchild;


    private WriterDao writerDao;
    private RagWriterDao wragDao;
    private SourceDao sourceDao;
    private Typeface custom_font;

    FragmentActivity mactivity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so mactivity is set by the time init and the adapter
        // use it.
        mactivity = (FragmentActivity) context;
    }

    public Fragment_Index_AllWriter() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.index_tabs, container, false);

        expandableListView =  view.findViewById(R.id.expandableListView);
        // Must run before prepareData starts: getData needs the DAOs, and the adapter reads
        // bg_color and custom_font.
        init();

        // The database reads happen off the main thread, so the list stays without an adapter
        // until onPostExecute attaches one.
        new prepareData().execute();

        return view;
    }

    private void init()
    {
        writerDao = new WriterDao(mactivity);
        wragDao = new RagWriterDao(mactivity);
        sourceDao = new SourceDao(mactivity);
        myPreference = MyPreference.getInstance(mactivity);
        bg_color = new Common(mactivity).toolBarSelectedColor();

        // Font resources can be loaded with getFont only from API 26 (O); older devices build the
        // same typeface from the bundled asset file.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            custom_font = getResources().getFont(R.font.webakharthick);
        }
        else {
            custom_font = Typeface.createFromAsset(mactivity.getAssets(), "fonts/WebAkharThick.ttf");
        }
    }
    //background job to set data in listview
    private class prepareData extends AsyncTask<Void ,Void ,Void> {

        @Override
        protected Void doInBackground(Void... voids) {


            // Runs on a worker thread, so getData only fills fields and touches no views.
            getData();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // onPostExecute runs on the main thread, after getData has filled both list_Writer and
            // mapchild.
            Fragment_Index_AllWriter.ExpandAdapter adapter = new Fragment_Index_AllWriter.ExpandAdapter(mactivity, list_Writer, mapchild);
            expandableListView.setAdapter(adapter);
        }
    }


    private void getData()
    {
        list_Writer = sourceDao.getData();
        // A new map on every run, so a repeated load does not keep entries from an earlier one.
        mapchild = new HashMap<Source_Details, List<Writer_Details>>();
        if (list_Writer!=null && list_Writer.size()>0) {
            for (int i = 0; i < list_Writer.size(); i++) {
                // One writer query per source, by its source_id; for example sources with ids 1
                // and 2 give two queries and two map entries.
                list_Rag_writer = writerDao.getDataBySource(list_Writer.get(i).source_id);
                mapchild.put(list_Writer.get(i), list_Rag_writer);
            }
        }
    }

    /**
     * Groups come from list; a group's children come from child_map, looked up with that group's
     * own list element.
     */
    public class ExpandAdapter extends BaseExpandableListAdapter {

        LayoutInflater inflater;
        Context context;
        List<Source_Details> list;
        HashMap<Source_Details, List<Writer_Details>> child_map;

        public ExpandAdapter(Context context, List<Source_Details> list, HashMap<Source_Details, List<Writer_Details>> child_mapchild) {
            super();
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this.list = list;
            this.child_map = child_mapchild;
        }

        @Override
        public int getGroupCount() {
            return list.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Depends on getData having stored a list for every group object, since the count is
            // the size of that list.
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
            // Ids are plain positions, which is why hasStableIds returns false.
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
            ViewHolder holder;

            // One-time setup runs only on a freshly inflated row: the radio icon is hidden and the
            // background colour set, and the holder is kept in the tag so recycled rows skip the
            // lookups.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_row_index, parent, false);

                holder = new ViewHolder();
                holder.tv_category_name = (TextView) convertView.findViewById(R.id.tv_category_name);
                holder.relative_list = (RelativeLayout) convertView.findViewById(R.id.relative_list);
                holder.tv_radio_name = (TextView) convertView.findViewById(R.id.tv_radio_name);
                holder.iv_radio = (ImageView) convertView.findViewById(R.id.iv_radio);
                holder.iv_radio.setVisibility(View.GONE);
                holder.relative_list.setBackgroundColor(bg_color);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Text and typeface are set on every bind because a recycled row may have shown
            // another source.
            holder.tv_category_name.setText(list.get(groupPosition).getSourceEnglish());
            holder.tv_radio_name.setText(list.get(groupPosition).getSourceAkhar());
            holder.tv_radio_name.setTypeface(custom_font);

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            // Declared final so the click listener below can capture this child.
            final Writer_Details childText = (Writer_Details) getChild(groupPosition, childPosition);

            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) mactivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Child rows keep no holder, so their views are looked up again on every call.
                convertView = infalInflater.inflate(R.layout.list_item, null);
            }


            // Views are bound by id, not by variable name: PunRaag is lblEngRaag and engRaag is
            // lblPunRaag, so the writer's Akhar text lands in lblEngRaag.
            TextView PunRaag = (TextView) convertView.findViewById(R.id.lblEngRaag);
            TextView engRaag = (TextView) convertView.findViewById(R.id.lblPunRaag);
            TextView engSource = (TextView) convertView.findViewById(R.id.lblEngSource);
            TextView punSource = (TextView) convertView.findViewById(R.id.lblPunSource);
            LinearLayout topLinear = (LinearLayout) convertView.findViewById(R.id.linearTop);

            engRaag.setText(childText.getwriter_English());
            PunRaag.setText(childText.getwriter_Akhar());
            PunRaag.setTypeface(custom_font);
            engSource.setTypeface(custom_font);

            engSource.setText(list.get(groupPosition).getSourceAkhar());
            // Each of source ids 1 to 5 selects a fixed range label for punSource; id 1 gets an
            // empty one.
            if(list.get(groupPosition).getSourceId()==1)
            {
                punSource.setText("");
            }
            else if(list.get(groupPosition).getSourceId()==2)
            {
                punSource.setText("(1-2820)");
            }
            else if(list.get(groupPosition).getSourceId()==3)
            {
                punSource.setText("(1-42)");
            }
            else if(list.get(groupPosition).getSourceId()==4)
            {
                punSource.setText("(1)");
            }
            else if(list.get(groupPosition).getSourceId()==5)
            {
                punSource.setText("(1-5)");
            }

            topLinear.setBackgroundColor(new Common(mactivity).statusBarColor());

            // A new listener is set on every bind, replacing any from a recycled row, so a tap
            // always opens the writer now shown.
            topLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Bundle bundle= new Bundle();
                    // Besides the "Writer" flag, only the child's own source_id and writer_id are
                    // sent.
                    bundle.putBoolean("Writer",true);

                    bundle.putInt("sourceId",childText.source_id);
                    bundle.putInt("WriterId",childText.writer_id);

                    Intent i = new Intent(mactivity, Activity_Index_ShabdList.class);
                    i.putExtras(bundle);
                    startActivity(i);
                }
            });

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Caches the group row's views so getGroupView avoids findViewById on recycled rows.
         */
        public class ViewHolder {
            TextView tv_category_name;
            TextView tv_radio_name;
            RelativeLayout relative_list;
            ImageView iv_radio;
        }
    }
}
