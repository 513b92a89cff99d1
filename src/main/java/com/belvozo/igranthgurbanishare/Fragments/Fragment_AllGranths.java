/*
 * Shows a collapsible list of five scripture titles, each with an English line and a Gurmukhi
 * line, and under every title three actions: continue reading, open bookmarks, or jump to a page.
 * onCreateView finds the views, reads colours and the preference singleton, then builds the title
 * lists and attaches SourceAdapter. SourceAdapter reads the fragment's lists and map for its rows,
 * and its click handlers start the reading, favourite-detail or bookmark activities. The "Go To
 * Page" row opens a dialog whose spinner writes the shared sel_pos field. The dialog's button
 * reads that field to choose the page limit and the extras it sends.
 */
package com.belvozo.igranthgurbanishare.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvozo.igranthgurbanishare.Activities.Activity_Favorite_Detail;
import com.belvozo.igranthgurbanishare.Activities.Activity_Guru_Granth;
import com.belvozo.igranthgurbanishare.Activities.Activity_bookmark;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.util.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds all list data in fragment fields so that the inner adapter classes can read them directly;
 * the adapters index Eng_list and Pun_list with the same position, so both lists must stay the
 * same length and in the same order.
 */
public class Fragment_AllGranths extends Fragment {

    /**
     * Receives SourceAdapter in PopulateBaniList; each group row is one title and each child row
     * is one action.
     */
    private ExpandableListView expandableListView;
    /**
     * Keys are the English titles. Every key maps to the same child_List instance, so a change to
     * that list would change the children of all groups.
     */
    private HashMap<String, List<String>> mapchild;
    /**
     * Eng_list and Pun_list are parallel: index i in each describes the same title. child_List
     * holds the three action labels, and their order fixes the childPosition values that
     * getChildView branches on.
     */
    private List<String> Eng_list, Pun_list, child_List;
    /**
     * Looked up and hidden in onCreateView; nothing here shows it again.
     */
    private FloatingActionButton float_play;
    /**
     * Background colour for each group row, read once from Common in onCreateView before any row
     * is built.
     */
    private int bg_color;
    /**
     * Set in onAttach and used as the Context for intents, dialogs, toasts and inflaters, so it is
     * only valid once the fragment is attached.
     */
    private FragmentActivity mactivity;
    /**
     * Supplies the saved page numbers appended to the "Continue Reading" rows and the dim amount
     * for the go-to dialog.
     */
    private MyPreference myPreference;
    /**
     * top_color colours the dialog's Go To button. sel_pos is the spinner position last chosen in
     * any go-to dialog. It is a field, so it keeps its value between dialogs until the spinner
     * listener writes it again.
     */
    int top_color, sel_pos = 0;

    public Fragment_AllGranths() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a FragmentActivity; every later
        // use of mactivity depends on this assignment having run.
        this.mactivity = (FragmentActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.index_tabs, container, false);
        expandableListView = view.findViewById(R.id.expandableListView);
        float_play = view.findViewById(R.id.float_play);
        // The colours and the preference must be read before PopulateBaniList attaches the
        // adapter, because the adapter reads bg_color, myPreference and mactivity when it builds
        // rows.
        bg_color = new Common(mactivity).toolBarSelectedColor();
        myPreference = MyPreference.getInstance(mactivity);
        top_color = new Common(mactivity).toolBarColor();
        // The play button in the shared layout is not used by this screen, so it is hidden
        // straight away.
        this.float_play.hide();
        // Runs after expandableListView is found, because it calls setAdapter on it.
        PopulateBaniList();
        return view;
    }

    /**
     * Rebuilds all three lists and the map on each call, then attaches a new SourceAdapter. The
     * adapter counts groups from Eng_list.size() (5) and children from the mapped list's size (3
     * for every group).
     */
    void PopulateBaniList() {
        Eng_list = new ArrayList<>();
        Eng_list.add("Sri Guru Granth Sahib");
        Eng_list.add("Sri Dasam Granth Sahib");
        Eng_list.add("Bhai Gurdaas Ji Vaaran");
        Eng_list.add("Bhai Nand Lal JI Vaaran");
        Eng_list.add("Uggardanti");

        Pun_list = new ArrayList<>();
        Pun_list.add("\u0a36\u0a4d\u0a30\u0a40 \u0a17\u0a41\u0a30\u0a42 \u0a17\u0a4d\u0a30\u0a70\u0a25 \u0a38\u0a3e\u0a39\u0a3f\u0a2c");
        Pun_list.add("\u0a36\u0a4d\u0a30\u0a40 \u0a26\u0a38\u0a2e \u0a17\u0a4d\u0a30\u0a70\u0a25 \u0a38\u0a3e\u0a39\u0a3f\u0a2c");
        Pun_list.add("\u0a2d\u0a3e\u0a08 \u0a17\u0a41\u0a30\u0a26\u0a3e\u0a38 \u0a1c\u0a40 \u0a35\u0a3e\u0a30\u0a3e\u0a02");
        Pun_list.add("\u0a2d\u0a3e\u0a08 \u0a28\u0a70\u0a26 \u0a32\u0a3e\u0a32  \u0a1c\u0a40 \u0a35\u0a3e\u0a30\u0a3e\u0a02");
        Pun_list.add("\u0a73\u0a41\u0a17\u0a4d\u0a30\u0a26\u0a70\u0a24\u0a40");

        child_List = new ArrayList<>();
        child_List.add("Continue Reading from Last Reading Page:");
        child_List.add("Bookmark Page");
        child_List.add("Go To Page");

        mapchild = new HashMap<>();
        // Uses the English titles as keys, so two equal titles would collapse into one map entry;
        // the current five titles are distinct, which gives five entries.
        for (int i = 0; i < Eng_list.size(); i++) {
            mapchild.put(Eng_list.get(i), child_List);
        }
        // The adapter reads the fields directly and copies nothing, so the lists must be filled
        // before any row is requested.
        expandableListView.setAdapter(new Fragment_AllGranths.SourceAdapter(mactivity));
    }

    /**
     * RecyclerView adapter over the same parallel lists. Each row shows the English and Gurmukhi
     * titles, and a tap on a row opens the reading activity for that title.
     */
    public class BaniAdapter extends RecyclerView.Adapter<BaniAdapter.StationViewHolder> {

        BaniAdapter() {
        }

        @Override
        public StationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_index, parent, false);
            return new StationViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final StationViewHolder holder, int position) {
            // position indexes both parallel lists, so each row pairs an English title with its
            // Gurmukhi counterpart.
            holder.tv_category_name.setText(Eng_list.get(position));
            holder.tv_radio_name.setText(Pun_list.get(position));
        }

        @Override
        public int getItemCount() {
            return Eng_list.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);

        }

        /**
         * Looks up the row's views once, hides the icon, applies bg_color and attaches the click
         * listener. The listener reads the current adapter position at tap time, not the position
         * captured at bind time.
         */
        public class StationViewHolder extends RecyclerView.ViewHolder {

            TextView tv_category_name, tv_radio_name;
            ImageView iv_radio;
            RelativeLayout relative_list;

            public StationViewHolder(View view) {
                super(view);
                tv_category_name = view.findViewById(R.id.tv_category_name);
                relative_list = view.findViewById(R.id.relative_list);
                tv_radio_name = view.findViewById(R.id.tv_radio_name);
                iv_radio = view.findViewById(R.id.iv_radio);
                iv_radio.setVisibility(View.GONE);
                relative_list.setBackgroundColor(bg_color);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder
                        // is not bound, and -1 matches none of the branches below, so nothing
                        // starts.
                        int PostionNo = getAdapterPosition();
                        if (PostionNo == 0) {
                            Intent intent = new Intent(mactivity, Activity_Guru_Granth.class);
                            startActivity(intent);
                        }
                        // Position 0 opens the reading activity with no extras. Positions 1 to 4
                        // send a "Granth" extra equal to position + 1; for example, position 3
                        // sends 4.
                        if (PostionNo == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Granth", 2);
                            Intent intent = new Intent(mactivity, Activity_Guru_Granth.class).putExtras(bundle);
                            startActivity(intent);
                        } else if (PostionNo == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Granth", 3);
                            Intent intent = new Intent(mactivity, Activity_Guru_Granth.class).putExtras(bundle);
                            startActivity(intent);
                        } else if (PostionNo == 3) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Granth", 4);
                            Intent intent = new Intent(mactivity, Activity_Guru_Granth.class).putExtras(bundle);
                            startActivity(intent);
                        } else if (PostionNo == 4) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Granth", 5);
                            Intent intent = new Intent(mactivity, Activity_Guru_Granth.class).putExtras(bundle);
                            startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds and shows a modal page-jump dialog. postionNo is the tapped group index and becomes
     * the preselected spinner entry. Validation and navigation happen only when the Go To button
     * is pressed.
     */
    private void ShowGotoDialog(final int postionNo) {
        final Dialog dialog = new Dialog(mactivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(R.layout.goto_dialog);
        EditText editGoto = dialog.findViewById(R.id.editGoto);
        Button btnGoto = dialog.findViewById(R.id.btnGoto);
        final TextView txtPage = dialog.findViewById(R.id.txtPage);
        Button btnGo = dialog.findViewById(R.id.btnGo);
        final CheckBox checkBox = dialog.findViewById(R.id.checkHukamnama);
        final View view = dialog.findViewById(R.id.view);
        LinearLayout linearPage = dialog.findViewById(R.id.linearPage);
        // The separate page row and divider are hidden, and the hukamnama checkbox starts
        // unchecked each time the dialog opens.
        view.setVisibility(View.GONE);
        linearPage.setVisibility(View.GONE);
        checkBox.setChecked(false);

        final TextView txtRange = dialog.findViewById(R.id.txtRange);
        final LinearLayout linearHukanaama = dialog.findViewById(R.id.linearHukanaama);

        Spinner spinner = dialog.findViewById(R.id.spinGranth);
        // The spinner entries come from Constant.granths. The listener handles positions 0 to 4
        // only, so any further entries would change nothing here.
        String[] section = Constant.granths;
        ArrayAdapter mSectionBsdapter = new ArrayAdapter<>(mactivity,
                android.R.layout.simple_spinner_item, section);

        mSectionBsdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(mSectionBsdapter);
        // Preselects the tapped group; the selection listener then sets the range text, the
        // hukamnama row's visibility and sel_pos.
        spinner.setSelection(postionNo);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?>adapterView, View view, int position, long id) {
                // Only position 0 shows the hukamnama row; the other positions hide it and show
                // their own range text from Constant.
                if (position == 0) {
                    txtRange.setText(Constant.Range1);
                    linearHukanaama.setVisibility(View.VISIBLE);
                    sel_pos = position;

                } else if (position == 1) {
                    txtRange.setText(Constant.Range2);
                    linearHukanaama.setVisibility(View.GONE);
                    sel_pos = position;
                } else if (position == 2) {

                    txtRange.setText(Constant.Range3);
                    linearHukanaama.setVisibility(View.GONE);
                    sel_pos = position;
                } else if (position == 3) {

                    txtRange.setText(Constant.Range4);
                    linearHukanaama.setVisibility(View.GONE);
                    sel_pos = position;
                } else if (position == 4) {

                    txtRange.setText(Constant.Range5);
                    linearHukanaama.setVisibility(View.GONE);
                    sel_pos = position;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Uses the toolbar colour read in onCreateView; btnGo is looked up but given no handler
        // here.
        btnGoto.setBackgroundColor(top_color);
        btnGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text is parsed again with Integer.valueOf in each branch below. This
                // first parse only rejects input that is not an int.
                String postion = editGoto.getText().toString().trim();
                try {
                    // parseInt throws NumberFormatException for empty text, non-digits or a value
                    // outside int range (for example "99999999999"). Each of these shows the toast
                    // and returns, so the dialog stays open.
                    Integer.parseInt(postion);
                } catch (NumberFormatException e) {
                    Toast.makeText(mactivity, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    return;
                }

                if ((getActivity() != null) || (isAdded())) {
                    // Each spinner position has its own upper limit, checked after the parse:
                    // 1430, 2820, 42, 1 and 5 for positions 0 to 4. A value over the limit shows a
                    // toast and leaves the dialog open.
                    if (sel_pos == 0) {

                        if (editGoto.getText().length() <= 0) {
                            Toast.makeText(mactivity, "Please enter Page no", Toast.LENGTH_SHORT).show();
                        } else if (Integer.valueOf(postion) > 1430) {
                            Toast.makeText(mactivity, "Please enter Page no within 1430", Toast.LENGTH_SHORT).show();
                        } else {
                            dialog.dismiss();
                            // With the checkbox ticked, the page goes to the favourite-detail
                            // activity with "Hukamnama" set to true. An odd page moves up by one,
                            // so 7 becomes 8 while 8 stays 8, and an input of 1429 becomes 1430.
                            if (checkBox.isChecked()) {
                                int pno = Integer.valueOf(postion);

                                // Hukamnama pages are opened on an even page number
                                int num = pno;
                                if (num % 2 == 0) {
                                    Log.e("TAG", "Page is even");
                                } else {
                                    Log.e("TAG", "Page is odd");
                                    num = pno + 1;
                                }
                                Bundle bundle = new Bundle();
                                bundle.putInt("pageNo", (num));
                                bundle.putBoolean("Hukamnama", true);
                                Intent intent = new Intent(mactivity, Activity_Favorite_Detail.class);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else {
                                // The unticked path for position 0 sends only "PageNo", with no
                                // "Granth" extra, to the reading activity.
                                Intent intent = new Intent(mactivity, Activity_Guru_Granth.class);
                                intent.putExtra("PageNo", (Integer.valueOf(postion)));
                                startActivity(intent);
                            }
                        }
                    } else if (sel_pos == 1) {

                        if (editGoto.getText().length() <= 0) {
                            Toast.makeText(mactivity, "Please enter Page no", Toast.LENGTH_SHORT).show();
                        } else if (Integer.valueOf(postion) > 2820) {
                            Toast.makeText(mactivity, "Please enter Page no within 2820", Toast.LENGTH_SHORT).show();
                        } else {
                            Bundle bundle = new Bundle();
                            dialog.dismiss();
                            // Positions 1 to 4 send "Granth" equal to sel_pos + 1 together with
                            // "PageNo"; for example, position 1 with input 100 sends Granth 2 and
                            // PageNo 100.
                            bundle.putInt("Granth", 2);
                            bundle.putInt("PageNo", (Integer.valueOf(postion)));
                            startActivity(new Intent(mactivity, Activity_Guru_Granth.class).putExtras(bundle));
                        }
                    } else if (sel_pos == 2) {
                        if (editGoto.getText().length() <= 0) {
                            Toast.makeText(mactivity, "Please enter Page no", Toast.LENGTH_SHORT).show();
                        } else if (Integer.valueOf(postion) > 42) {
                            Toast.makeText(mactivity, "Please enter Page no within 42", Toast.LENGTH_SHORT).show();
                        } else {
                            Bundle bundle = new Bundle();
                            dialog.dismiss();
                            bundle.putInt("Granth", 3);
                            bundle.putInt("PageNo", (Integer.valueOf(postion)));
                            startActivity(new Intent(mactivity, Activity_Guru_Granth.class).putExtras(bundle));
                        }
                    } else if (sel_pos == 3) {
                        if (editGoto.getText().length() <= 0) {
                            Toast.makeText(mactivity, "Please enter Page no", Toast.LENGTH_SHORT).show();
                        } else if (Integer.valueOf(postion) > 1) {
                            Toast.makeText(mactivity, "Please enter Page no within 1", Toast.LENGTH_SHORT).show();
                        } else {
                            Bundle bundle = new Bundle();
                            dialog.dismiss();
                            bundle.putInt("Granth", 4);
                            bundle.putInt("PageNo", (Integer.valueOf(postion)));
                            startActivity(new Intent(mactivity, Activity_Guru_Granth.class).putExtras(bundle));
                        }
                    } else if (sel_pos == 4) {
                        if (editGoto.getText().length() <= 0) {
                            Toast.makeText(mactivity, "Please enter Page no", Toast.LENGTH_SHORT).show();
                        } else if (Integer.valueOf(postion) > 5) {
                            Toast.makeText(mactivity, "Please enter Page no within 5", Toast.LENGTH_SHORT).show();
                        } else {
                            Bundle bundle = new Bundle();
                            dialog.dismiss();
                            bundle.putInt("Granth", 5);
                            bundle.putInt("PageNo", (Integer.valueOf(postion)));
                            startActivity(new Intent(mactivity, Activity_Guru_Granth.class).putExtras(bundle));
                        }
                    }
                }
            }
        });

        // The window changes come after show(). The dim amount comes from the preference, and the
        // layout width is widened to MATCH_PARENT so the dialog spans the screen width.
        dialog.show();
        dialog.getWindow().setDimAmount(myPreference.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Copies the current window attributes and overrides only width and height, so the other
        // attributes stay the same when the copy is applied.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * Expandable-list adapter: each group is one title from the parallel lists, and each child is
     * one of the three shared action rows. Group rows reuse a ViewHolder through the view tag,
     * while child rows look up their views on every bind.
     */
    public class SourceAdapter extends BaseExpandableListAdapter {
        LayoutInflater inflater;
        Context context;

        public SourceAdapter(Context context) {
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
        }

        /**
         * Returns the whole child list for the group, not a single label; getChildView casts it to
         * List and picks the label with childPosition.
         */
        public Object getChild(int groupPosition, int childPosition) {
            return mapchild.get(Eng_list.get(groupPosition));
        }

        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        /**
         * Every group maps to child_List, so this returns 3 for any group index from 0 to 4.
         */
        public int getChildrenCount(int groupPosition) {
            return mapchild.get(Eng_list.get(groupPosition)).size();
        }

        public Object getGroup(int groupPosition) {
            return Eng_list.get(groupPosition);
        }

        public int getGroupCount() {
            return Eng_list.size();
        }

        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        public class ViewHolder {
            TextView tv_category_name, tv_radio_name;
            ImageView iv_radio;
            RelativeLayout relative_list;
        }

        /**
         * Inflates list_row_index only when no recycled view is passed in. The lookups, the hidden
         * icon and bg_color are applied once per new view, and only the two texts are set again on
         * reuse.
         */
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.list_row_index, parent,
                        false);
                holder = new ViewHolder();
                holder.tv_category_name = (TextView) convertView.findViewById(R.id.tv_category_name);
                holder.relative_list = (RelativeLayout) convertView.findViewById(R.id.relative_list);
                holder.tv_radio_name = (TextView) convertView.findViewById(R.id.tv_radio_name);
                holder.iv_radio = (ImageView) convertView.findViewById(R.id.iv_radio);
                holder.iv_radio.setVisibility(View.GONE);
                holder.relative_list.setBackgroundColor(bg_color);
                convertView.setTag(holder);
            } else {
                // A recycled view always carries the ViewHolder set when it was inflated, because
                // every group view is created by the branch above.
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_category_name.setText(Eng_list.get(groupPosition));
            holder.tv_radio_name.setText(Pun_list.get(groupPosition));
            return convertView;
        }

        /**
         * IDs are plain positions (getGroupId and getChildId), so they are not reported as stable.
         */
        public boolean hasStableIds() {
            return false;
        }

        /**
         * Fills one action row. The first action shows its label followed by the page saved for
         * that group, and the other two show their label alone. The click listener is replaced on
         * every bind, so it always uses this bind's positions.
         */
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

            List child = (List) getChild(groupPosition, childPosition);
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) mactivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent, so the root's layout parameters from the XML are
                // not applied.
                convertView = infalInflater.inflate(R.layout.list_new_item, null);
            }
            TextView txtGuru = (TextView) convertView.findViewById(R.id.lblEngRaag);
            ImageView imgGuru = (ImageView) convertView.findViewById(R.id.imgIcon);
            LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.linearTop);
            // The background is set on every bind, so a recycled row always shows the current
            // status-bar colour from Common.
            linearLayout.setBackgroundColor(new Common(mactivity).statusBarColor());
            imgGuru.setVisibility(View.GONE);
            // Each group reads its own saved page from MyPreference; group 2, for example, appends
            // getBhaiGPage() to the "Continue Reading..." label.
            if (childPosition == 0) {
                if (groupPosition == 0) {
                    txtGuru.setText((String) (child.get(childPosition)) + myPreference.getPage());
                } else if (groupPosition == 1) {
                    txtGuru.setText((String) (child.get(childPosition)) + myPreference.getDasamPage());
                } else if (groupPosition == 2) {
                    txtGuru.setText((String) (child.get(childPosition)) + myPreference.getBhaiGPage());
                } else if (groupPosition == 3) {
                    txtGuru.setText((String) (child.get(childPosition)) + myPreference.getBhaiNPage());
                } else if (groupPosition == 4) {
                    txtGuru.setText((String) (child.get(childPosition)) + myPreference.getUgardntiPage());
                }
            } else {
                txtGuru.setText((String) child.get(childPosition));
            }

            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The child order in child_List fixes the action: 0 continues reading, 1 opens
                    // bookmarks, 2 opens the go-to dialog. For childPosition 0 the extras match
                    // BaniAdapter's row clicks, with groups 1 to 4 sending "Granth" equal to group
                    // + 1.
                    if (childPosition == 0) {
                        if (groupPosition == 0) {
                            Intent intent = new Intent(mactivity, Activity_Guru_Granth.class);
                            startActivity(intent);
                        } else if (groupPosition == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Granth", 2);
                            Intent intent = new Intent(mactivity, Activity_Guru_Granth.class).putExtras(bundle);
                            startActivity(intent);
                        } else if (groupPosition == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Granth", 3);
                            Intent intent = new Intent(mactivity, Activity_Guru_Granth.class).putExtras(bundle);
                            startActivity(intent);
                        } else if (groupPosition == 3) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Granth", 4);
                            Intent intent = new Intent(mactivity, Activity_Guru_Granth.class).putExtras(bundle);
                            startActivity(intent);
                        } else if (groupPosition == 4) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("Granth", 5);
                            Intent intent = new Intent(mactivity, Activity_Guru_Granth.class).putExtras(bundle);
                            startActivity(intent);
                        }
                    } else if (childPosition == 2) {

                        // Passes the group index so the dialog's spinner starts on the same title.
                        ShowGotoDialog(groupPosition);

                    } else if (childPosition == 1) {
                        // The bookmark screen opens with no extras, so it gets the same intent
                        // whichever group was tapped.
                        Intent intent = new Intent(mactivity, Activity_bookmark.class);
                        startActivity(intent);
                    }
                }
            });

            return convertView;
        }

        /**
         * Every child row accepts selection; the click handling itself is on each row's linearTop
         * layout.
         */
        public boolean isChildSelectable(int arg0, int arg1) {
            return true;
        }


    }

}
