package com.belvozo.igranthgurbanishare.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.cast.CastPreference;
import java.util.ArrayList;
import java.util.List;

public class Activity_Index_ShabdList extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * The line range is passed on to the detail screen as "sLine" and "eLine".
     */
    private int s_line;
    private int e_line;
    private int indexRagId;
    private int sourceId;
    private boolean sourceList = false;
    private boolean ragList = false;
    private boolean writer_List = false;
    int selected_color;
    SggsSettingPref sPref;
    /**
     * Updated from the shabad size preference whenever a size is picked in FontAdapter.
     */
    public float FontSize = 0;
    public float Trans_Font_Size = 0;
    Typeface custom_font, hindi_font;
    private Animation bottomDown;
    private LinearLayout framePanel;
    private int writerId;
     /**
      * RecyclerView adapter for the shabd rows this screen lists. Each row shows the Gurmukhi text
      * plus an info line with writer, raag, page and source, in the language chosen by
      * getinfoLangDefault.
      */
     public class StationsListAdapter1 extends RecyclerView.Adapter<StationsListAdapter1.StationViewHolder> {
        List<Ang_Details> list;
        List<Ang_Details> temp;

        StationsListAdapter1(List<Ang_Details> list) {
            this.list = list;
            // temp is a separate copy of the starting contents, but list keeps the caller's
            // reference. Changes made to the caller's list therefore show up in getItemCount and
            // binding.
            this.temp = new ArrayList<>();
            this.temp.addAll(list);
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        @Override
        public StationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fav_row, viewGroup, false);
            return new StationViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(StationViewHolder stationViewHolder, int i) {
            // A granthId from 1 to 5 picks the source. engsource is used by the English branch,
            // and engraag by the getinfoLangDefault 1 and 2 branches. Any other id leaves both
            // empty, so the info line ends in " , ".
            String engsource = "", engraag = "";
            if (list.get(i).getGranthId() == 1) {
                engsource = "Guru Granth Sahib Ji";
                engraag = "sRI gurU gRMQ swihb jI";
            } else if (list.get(i).getGranthId() == 2) {
                engsource = "Sri Dasam Granth Sahib Ji";
                engraag = "SRI dsm gRMQ swihb";
            } else if (list.get(i).getGranthId() == 3) {
                engsource = "Bhai Gurdas Ji Vaaran";
                engraag = "BweI gurdws jI vwrwN";
            } else if (list.get(i).getGranthId() == 4) {
                engsource = "Bhai Nand Lal Ji Varaan";
                engraag = "BweI nMd lwl jI vwrwN";
            } else if (list.get(i).getGranthId() == 5) {
                engsource = "Uggardanti";
                engraag = "augRdMqI";
            } else {
                engraag = "";
            }
            // A value of 1 uses custom_font with the Ang1 label, and 2 uses hindi_font with AngH;
            // both show getWriterPun and getRaag. Any other value falls through to getWriter and
            // getRaagEng. That branch sets no typeface, so txtAuthor keeps the one it last had.
            if (sPref.getinfoLangDefault() == 1) {
                stationViewHolder.txtAuthor.setTypeface(custom_font);
                // Example: writer "W", raag "R", page 12 and granthId 3 give "W , R", a line
                // break, the Ang1 text, ": 12 , " and then the id-3 engraag string.
                stationViewHolder.Info = list.get(i).getWriterPun() + " , " + list.get(i).getRaag() + "\n" + getResources().getString(R.string.Ang1) + ": " + list.get(i).getPage_no() + " , " + engraag;
                stationViewHolder.txtAuthor.setText(stationViewHolder.Info);
            } else if (sPref.getinfoLangDefault() == 2) {
                stationViewHolder.txtAuthor.setTypeface(hindi_font);
                stationViewHolder.Info = list.get(i).getWriterPun() + " , " + list.get(i).getRaag() + "\n" + getResources().getString(R.string.AngH) + ": " + list.get(i).getPage_no() + " , " + engraag;
                stationViewHolder.txtAuthor.setText(stationViewHolder.Info);
            } else {
                stationViewHolder.Info = list.get(i).getWriter() + " , " + list.get(i).getRaagEng() + "\nAng: " + list.get(i).getPage_no() + " , " + engsource;
                stationViewHolder.txtAuthor.setText(stationViewHolder.Info);
            }

            stationViewHolder.tv_radio_name.setText(list.get(i).getGurmukhi());
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        public class StationViewHolder extends RecyclerView.ViewHolder {
            String Info;
            TextView tv_radio_name;
            RelativeLayout relative_list;
            TextView txtAuthor;
            TextView txtRaag;
            ImageView imgDelete;

            public StationViewHolder(View itemView) {
                super(itemView);
                tv_radio_name = (TextView) itemView.findViewById(R.id.tv_radio_name);
                relative_list = (RelativeLayout) itemView.findViewById(R.id.relative_list);
                txtAuthor = (TextView) itemView.findViewById(R.id.txtAuthor);
                txtRaag = (TextView) itemView.findViewById(R.id.txtRaag);
                imgDelete = (ImageView) itemView.findViewById(R.id.imgDelete);
                // Rows on this screen never show the delete icon.
                imgDelete.setVisibility(View.GONE);
                tv_radio_name.setTypeface(custom_font);
                // Typeface and background are set once per holder, not on each bind. Later changes
                // to custom_font or selected_color reach only holders created afterwards.
                relative_list.setBackgroundColor(selected_color);
                itemView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // getAdapterPosition returns
                                                    // RecyclerView.NO_POSITION (-1) while the row is
                                                    // being removed or has not been laid out yet. That
                                                    // value is passed on as "index" unchanged.
                                                    int pos = getAdapterPosition();
                                                    Intent i = new Intent(Activity_Index_ShabdList.this, Activity_Favorite_Detail.class);
                                                    Bundle bundle = new Bundle();
                                                    // The detail screen receives the same list-mode
                                                    // flags, ids and line range this screen holds, plus
                                                    // the tapped row's position. Together these identify
                                                    // which list the position belongs to.
                                                    bundle.putBoolean("Source", sourceList);
                                                    bundle.putBoolean("Raag", ragList);
                                                    bundle.putBoolean("Writer", writer_List);
                                                    bundle.putInt("index", pos);
                                                    bundle.putInt("sourceId", sourceId);
                                                    bundle.putInt("ragId", indexRagId);
                                                    bundle.putInt("WriterId", writerId);
                                                    bundle.putInt("sLine", s_line);
                                                    bundle.putInt("eLine", e_line);
                                                    i.putExtras(bundle);
                                                    startActivity(i);
                                                }
                                            }
                );

            }


        }


    }
        /**
         * Lists ten named font sizes and stores the tapped one in SggsSettingPref. One instance
         * serves either the shabad size or the translation size.
         */
        public class FontAdapter extends BaseAdapter {
            LayoutInflater inflater;
            List<String> list;
            Context context;
        boolean shabad;
            /**
             * shabad chooses which preference this adapter reads and writes: the S size when true
             * and the T size when false.
             */
            public FontAdapter(Context context, boolean shabad) {
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                this.context = context;
            this.shabad = shabad;
                PopulateList();
            }

            /**
             * Order matters here. Positions 0 to 9 are matched one-to-one against EsmallFont to
             * SXLargeFont in getView and in the click handler, so inserting or reordering an entry
             * shifts every mapping.
             */
            void PopulateList() {
                list = new ArrayList<String>();
                list.add("Extra Small");
                list.add("Small");
                list.add("Medium");
                list.add("Large");
                list.add("X Large");
                list.add("2X Large");
                list.add("3X Large");
                list.add("4X Large");
                list.add("5X Large");
                list.add("Super Large");

            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int arg0) {
                return list.get(arg0);
            }

            @Override
            public int getViewTypeCount() {
                // Each row reports its own view type (see getItemViewType), so ListView only hands
                // back a convertView that was built for the same position. A row's checkbox is
                // therefore never reused for another size.
                return getCount();
            }

            @Override
            public long getItemId(int arg0) {
                return arg0;
            }

            @Override
            public int getItemViewType(int arg0) {
                // The position is also the view type. It stays below getViewTypeCount because both
                // come from the same ten-entry list.
                return arg0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                final ViewHolder holder;

                if (convertView == null) {

                    convertView = inflater.inflate(R.layout.font_row, parent, false);
                    holder = new ViewHolder();
                    holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
                    holder.check = (CheckBox) convertView.findViewById(R.id.check);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                holder.tv_item.setText(list.get(position));

                // The checkbox is hidden first so that a row no longer matching the stored size
                // loses its tick when it is rebound.
                holder.check.setVisibility(View.GONE);
            // shabad picks which stored size is ticked: true reads getmyListFontS, false reads
            // getmyListFontT. Only the row whose position matches the stored constant gets a
            // visible tick. A stored value that matches none of the ten constants leaves every row
            // unticked.
            if (shabad) {

                if (position == 0 && sPref.getmyListFontS() == Constant.EsmallFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    } else if (position == 1 && sPref.getmyListFontS() == Constant.smallFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    } else if (position == 2 && sPref.getmyListFontS() == Constant.MedFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);

                    } else if (position == 3 && sPref.getmyListFontS() == Constant.LargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);

                    } else if (position == 4 && sPref.getmyListFontS() == Constant.XLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);

                    } else if (position == 5 && sPref.getmyListFontS() == Constant.TXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);

                    } else if (position == 6 && sPref.getmyListFontS() == Constant.THXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);

                    } else if (position == 7 && sPref.getmyListFontS() == Constant.FXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);

                    } else if (position == 8 && sPref.getmyListFontS() == Constant.FIXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);

                    } else if (position == 9 && sPref.getmyListFontS() == Constant.SXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);

                    }
                } else {
                    if (position == 0 && sPref.getmyListFontT() == Constant.EsmallFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    } else if (position == 1 && sPref.getmyListFontT() == Constant.smallFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                } else if (position == 2 && sPref.getmyListFontT() == Constant.MedFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    } else if (position == 3 && sPref.getmyListFontT() == Constant.LargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                } else if (position == 4 && sPref.getmyListFontT() == Constant.XLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    } else if (position == 5 && sPref.getmyListFontT() == Constant.TXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    } else if (position == 6 && sPref.getmyListFontT() == Constant.THXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    } else if (position == 7 && sPref.getmyListFontT() == Constant.FXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    } else if (position == 8 && sPref.getmyListFontT() == Constant.FIXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    } else if (position == 9 && sPref.getmyListFontT() == Constant.SXLargeFont) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                }
                holder.tv_item.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {

                                                      if (shabad) {
                                                          holder.check.setChecked(true);
                                                          if (position == 0) {
                                                                sPref.setmyListFontS(Constant.EsmallFont);
                                                            } else if (position == 1) {
                                                                sPref.setmyListFontS(Constant.smallFont);
                                                            } else if (position == 2) {
                                                                sPref.setmyListFontS(Constant.MedFont);
                                                            } else if (position == 3) {
                                                                sPref.setmyListFontS(Constant.LargeFont);
                                                            } else if (position == 4) {
                                                                sPref.setmyListFontS(Constant.XLargeFont);
                                                            } else if (position == 5) {
                                                                sPref.setmyListFontS(Constant.TXLargeFont);
                                                            } else if (position == 6) {
                                                                sPref.setmyListFontS(Constant.THXLargeFont);
                                                            } else if (position == 7) {
                                                                sPref.setmyListFontS(Constant.FXLargeFont);
                                                            } else if (position == 8) {
                                                                sPref.setmyListFontS(Constant.FIXLargeFont);
                                                            } else if (position == 9) {
                                                                sPref.setmyListFontS(Constant.SXLargeFont);
                                                      }
                                                        // FontSize is read back from the preference so it
                                                        // holds exactly what was stored. A position outside
                                                        // 0 to 9 stores nothing, so FontSize gets the
                                                        // previous stored value again.
                                                        FontSize = sPref.getmyListFontS();
                                                        // adapter is the shabd list adapter field, not this
                                                        // FontAdapter, so the shabd rows rebind with the new
                                                        // size.
                                                        adapter.notifyDataSetChanged();
                                                        // After each choice the panel runs bottomDown and is
                                                        // hidden in the same step.
                                                        framePanel.startAnimation(bottomDown);
                                                        framePanel.setVisibility(View.GONE);
                                                    } else {
                                                          holder.check.setChecked(true);
                                                          if (position == 0) {
                                                              sPref.setmyListFontT(Constant.EsmallFont);
                                                          } else if (position == 1) {
                                                              sPref.setmyListFontT(Constant.smallFont);
                                                          } else if (position == 2) {
                                                              sPref.setmyListFontT(Constant.MedFont);
                                                          } else if (position == 3) {
                                                              sPref.setmyListFontT(Constant.LargeFont);
                                                          } else if (position == 4) {
                                                              sPref.setmyListFontT(Constant.XLargeFont);
                                                          } else if (position == 5) {
                                                              sPref.setmyListFontT(Constant.TXLargeFont);
                                                          } else if (position == 6) {
                                                              sPref.setmyListFontT(Constant.THXLargeFont);
                                                          } else if (position == 7) {
                                                              sPref.setmyListFontT(Constant.FXLargeFont);
                                                          } else if (position == 8) {
                                                              sPref.setmyListFontT(Constant.FIXLargeFont);
                                                          } else if (position == 9) {
                                                              sPref.setmyListFontT(Constant.SXLargeFont);
                                                          }
                                                          // Trans_Font_Size is copied back from the
                                                          // translation preference in the same way as FontSize
                                                          // above.
                                                          Trans_Font_Size = sPref.getmyListFontT();
                                                          adapter.notifyDataSetChanged();
                                                          framePanel.startAnimation(bottomDown);
                                                          framePanel.setVisibility(View.GONE);

                                                    }
                                                }
                                            }
                );
                return convertView;
        }

            public class ViewHolder {
                TextView tv_item;
                CheckBox check;

            }

        }


        /**
         * Choices for the auto-play wait stored in CastPreference. Tapping one saves it, closes
         * a_wait_dialog and updates txtWaitTime.
         */
        public class waitAdapter extends BaseAdapter {
            LayoutInflater inflater;
            ArrayList<Integer> list;
            public waitAdapter() {
                // The inflater comes from the outer activity's getSystemService, so this adapter
                // is created only through an activity instance.
                inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                waitList();
            }

            void waitList() {
                list = new ArrayList<>();
                // Each value is the stored wait in seconds, except 0 (see getView). 1 is not
                // offered, and the step after 15 is 20.
                list.add(0);
                list.add(2);
                list.add(3);
                list.add(4);
                list.add(5);
                list.add(6);
                list.add(7);
                list.add(8);
                list.add(9);
                list.add(10);
                list.add(11);
                list.add(12);
                list.add(13);
                list.add(14);
                list.add(15);
                list.add(20);


            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int arg0) {
                return list.get(arg0);
            }

            @Override
            public long getItemId(int arg0) {
                return arg0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {
                Log.e(TAG, "GetView");
                final ViewHolder holder;

                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.font_row_cast, parent, false);
                    holder = new ViewHolder();

                    holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
                    holder.check = (CheckBox) convertView.findViewById(R.id.check);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                // Entry 0 is not a number of seconds and is labelled "Number of Words in Shabad"
                // instead. Every other row shows its value followed by " Seconds".
                if (position == 0) {
                    holder.tv_item.setText("Number of Words in Shabad");
                } else {
                    holder.tv_item.setText(String.valueOf(list.get(position)) + " Seconds");
                }
                holder.check.setVisibility(View.GONE);
                // The tick follows the stored wait value, not the row position, so a stored value
                // that is not in this list ticks no row.
                if (castPreference.getWaitAuto() == list.get(position)) {
                    holder.check.setVisibility(View.VISIBLE);
                    holder.check.setChecked(true);
                }
                holder.tv_item.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {
                                                          // castPreference, a_wait_dialog and txtWaitTime are
                                                          // fields of the outer activity and must already be
                                                          // set when a row is tapped.
                                                          castPreference.setWaitAuto(list.get(position));
                                                          holder.check.setChecked(true);
                                                          a_wait_dialog.dismiss();
                                                          // The label shows the raw number without a unit.
                                                          // Picking 20 gives "Auto Play Next Waiting Time:
                                                          // 20", and picking entry 0 gives "Auto Play Next
                                                          // Waiting Time: 0".
                                                          txtWaitTime.setText("Auto Play Next Waiting Time: "+String.valueOf(list.get(position)));
                                                      }
                                                  }
                );


                return convertView;
            }

            public class ViewHolder {
                TextView tv_item;
                CheckBox check;


            }

        }

    String TAG = "Activity_PAthList";
    StationsListAdapter1 adapter;
    private int s = 0, e = 3, i = 5;
    private CastPreference castPreference;
    private Dialog a_wait_dialog;
    private TextView txtWaitTime;


}
