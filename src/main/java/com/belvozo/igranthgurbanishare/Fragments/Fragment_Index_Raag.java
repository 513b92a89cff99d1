/*
 * Shows an expandable list with one group per raag from RagDao and, under each group, the
 * raag-writer rows that RagWriterDao returns for that raag's id. onAttach stores the activity,
 * init uses it to build the DAOs, group colour and typeface, and onCreateView starts prepareData.
 * That task runs getData in the background, then on the main thread attaches an adapter only if at
 * least one raag was loaded. Each child row shows a writer with a page range, and tapping it opens
 * Activity_Index_ShabdList with raag, writer, source, line and page bounds.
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
import com.belvozo.igranthgurbanishare.Model.Raag_Details;
import com.belvozo.igranthgurbanishare.Model.Raag_Writer_Details;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.RagDao;
import com.belvozo.igranthgurbanishare.downloader.db.RagWriterDao;
import com.belvozo.igranthgurbanishare.util.Common;

import java.util.HashMap;
import java.util.List;

public class Fragment_Index_Raag extends Fragment {

    private ExpandableListView expandableListView;

    MyPreference myPreference;
    int bg_color;

    /**
     * Groups in display order; each element is also the mapchild key for its writers.
     */
    List<Raag_Details> list_Rag;
    /**
     * Reused for each raag in getData; only the map keeps every raag's list.
     */
    List<Raag_Writer_Details> list_Rag_writer;
    HashMap<Raag_Details, List<Raag_Writer_Details>> mapchild;


    private RagWriterDao wragDao;
    private RagDao ragDao;
    private Typeface custom_font;

    FragmentActivity mactivity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Set before onCreateView runs, so init can build the DAOs from it.
        mactivity = (FragmentActivity) context;
    }


    public Fragment_Index_Raag() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.index_tabs, container, false);

        expandableListView =  view.findViewById(R.id.expandableListView);
        // Must precede prepareData, whose getData uses ragDao and wragDao.
        init();

        new prepareData().execute();

        return view;
    }

    private void init()
    {
        ragDao = new RagDao(mactivity);
        wragDao = new RagWriterDao(mactivity);
        myPreference = MyPreference.getInstance(mactivity);
        bg_color = new Common(mactivity).toolBarSelectedColor();

        // getFont needs API 26 (O); below that the typeface comes from the asset file.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O) {
            custom_font = getResources().getFont(R.font.webakharthick);
        }
        else {
            custom_font = Typeface.createFromAsset(mactivity.getAssets(), "fonts/WebAkharThick.ttf");
        }
    }
    //background job to set data in listview
    class prepareData extends AsyncTask<Void ,Void ,Void> {

        @Override
        protected Void doInBackground(Void... voids) {


            // Worker thread: only fields are filled here, views are left to onPostExecute.
            getData();

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // With a null or empty raag list no adapter is attached, so the list stays blank.
            if (list_Rag!=null && list_Rag.size()>0) {
                ExpandAdapter adapter = new ExpandAdapter(mactivity, list_Rag, mapchild);
                expandableListView.setAdapter(adapter);
            }
        }
    }


    private void getData()
    {
        list_Rag = ragDao.getData();
        mapchild = new HashMap<Raag_Details, List<Raag_Writer_Details>>();
        if (list_Rag!=null && list_Rag.size()>0) {
            for (int i = 0; i < list_Rag.size(); i++) {
                // One query per raag by raag_id; three raags give three calls and three map
                // entries.
                list_Rag_writer = wragDao.getDataByRag(list_Rag.get(i).raag_id);
                mapchild.put(list_Rag.get(i), list_Rag_writer);
            }
        }
    }

    public class ExpandAdapter extends BaseExpandableListAdapter {

        LayoutInflater inflater;
        Context context;
        List<Raag_Details> list;
        HashMap<Raag_Details, List<Raag_Writer_Details>> child_map;

        public ExpandAdapter(Context context, List<Raag_Details> list, HashMap<Raag_Details, List<Raag_Writer_Details>> child_mapchild) {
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
            // Depends on getData having stored a list for every group object.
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

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_row_index, parent, false);

                holder = new ViewHolder();
                holder.tv_category_name = (TextView) convertView.findViewById(R.id.tv_category_name);
                holder.relative_list = (RelativeLayout) convertView.findViewById(R.id.relative_list);
                holder.tv_radio_name = (TextView) convertView.findViewById(R.id.tv_radio_name);
                holder.iv_radio = (ImageView) convertView.findViewById(R.id.iv_radio);
                // Done once per inflated row; recycled rows keep the colour and hidden icon.
                holder.relative_list.setBackgroundColor(bg_color);
                holder.iv_radio.setVisibility(View.GONE);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Set on every bind since recycled rows may have shown another raag.
            holder.tv_category_name.setText(list.get(groupPosition).getRaag_English());
            holder.tv_radio_name.setText(list.get(groupPosition).getRaag_Akhar());
            holder.tv_radio_name.setTypeface(custom_font);

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            // Final so the click listener can read this child's ids.
            final Raag_Writer_Details childText = (Raag_Writer_Details) getChild(groupPosition, childPosition);

            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) mactivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.list_item, null);
            }


            // Bound by id, not name: PunRaag is lblEngRaag, which gets the writer's Akhar text.
            TextView PunRaag = (TextView) convertView.findViewById(R.id.lblEngRaag);
            TextView engRaag = (TextView) convertView.findViewById(R.id.lblPunRaag);
            TextView engSource = (TextView) convertView.findViewById(R.id.lblEngSource);
            TextView punSource = (TextView) convertView.findViewById(R.id.lblPunSource);
            LinearLayout topLinear = (LinearLayout) convertView.findViewById(R.id.linearTop);

            PunRaag.setText(childText.writer_akhar);
            PunRaag.setTypeface(custom_font);
            engRaag.setText(childText.writer_english);
            // The source label is read from the group's raag, not from the child.
            engSource.setText(list.get(groupPosition).getSourceAkhar());
            // A fixed Gurmukhi prefix, then start and end page ids; 10 and 20 give the prefix
            // followed by ":(10-20)".
            punSource.setText("ਅੰਗ :("+childText.getSPage_Id()+"-"+childText.getEPage_Id()+")");
            engSource.setTypeface(custom_font);
            topLinear.setBackgroundColor(new Common(mactivity).statusBarColor());



            // Replaced on every bind, so a recycled row opens its current child.
            topLinear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                   Bundle bundle= new Bundle();
                   bundle.putBoolean("Raag",true);

                   // groupPosition is read when tapped; rebinding installs a new listener, so it
                   // matches the row shown.
                   bundle.putInt("ragId",list.get(groupPosition).raag_id);
                   bundle.putInt("WriterId",childText.writer_id);
                   bundle.putInt("sourceId",childText.source_id);
                   // Line ids bound the span; PageLimit repeats the page range as plain text, so
                   // 10 and 20 give "10-20".
                   bundle.putInt("sLine",childText.getSLne_Id());
                   bundle.putInt("eLine",childText.getELne_Id());
                   bundle.putString("PageLimit",childText.getSPage_Id()+"-"+childText.getEPage_Id());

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
         * Holds the group row's views so recycled rows skip findViewById.
         */
        public class ViewHolder {
            TextView tv_category_name;
            TextView tv_radio_name;
            RelativeLayout relative_list;
            ImageView iv_radio;
        }
    }
}
