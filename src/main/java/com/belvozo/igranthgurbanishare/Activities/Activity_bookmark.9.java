package com.belvozo.igranthgurbanishare.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Waheguru_Msg;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.cast.CastPreference;
import com.belvozo.igranthgurbanishare.util.CustomTypefaceSpan;
import java.util.ArrayList;
import java.util.List;

public class Activity_bookmark extends AppCompatActivity
        implements SwipeRefreshLayout.OnRefreshListener {
    private int s = 0, e = 3,   i = 5;
    private int  waheguru_msg = -1;
    SggsSettingPref sPref;
    MyPreference myPref;
    Float Font_Size ;
    boolean isWaheguruMsg=false;
    Animation zoom_in;
    Handler ha;
    Runnable myRunnable1;
    List<Waheguru_Msg> msg_list;
    WaheguruMsgAdapter msgAdapter;
    LinearLayout  linearClickOptions ;
    private Animation bottomUp,bottomDown;
    private TextView txtShabad,txtPin,txtEditMsg,txtDeleteMsg,txtCast,txtWaitTime;
    private Ang_Details click_details;
    CastPreference castPreference;
    Dialog msgdialog;
    private Dialog a_wait_dialog;
    TextView tv_Time; int top_color;
    TextView textView = null;
    private String TAG =  "Activity_Bookmark" ;
    Typeface custom_font, font2,hindi_font;

    public class CastAdapter extends BaseAdapter {
        LayoutInflater inflater;
        List<Ang_Details> his_list;

        public class ViewHolder {
            LinearLayout relative_list;
            TextView tv_Ang;
        }

        CastAdapter(
                List<Ang_Details> pin_list) {
            this.inflater = (LayoutInflater) Activity_bookmark.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.his_list = pin_list;
        }
        public int getCount() {
         // The cast list shows at most the first 20 entries, whatever the size of the backing
         // list.
         if(his_list.size()>=20)return 20;
            else return his_list.size();
        }

        public Object getItem(int i) {
            return this.his_list.get(i);
        }

        public long getItemId(int i) {
            return (long) i;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            final ViewHolder holder;
            if (convertView == null) {
                Log.e(TAG, "get View");
                convertView = this.inflater.inflate(R.layout.pin_row, parent, false);
                holder = new ViewHolder();

                holder.tv_Ang = (TextView) convertView.findViewById(R.id.tv_Gurmukhi);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
// Waheguru messages are plain text, so the typeface is reset to the default. Every other row gets
// the Gurmukhi or the Hindi font, chosen by the shabad language setting.
if(his_list.get(position).getWaheMsg())
    holder.tv_Ang.setTypeface(null, Typeface.NORMAL);

else  if(sPref.getShabadLangDefault())
            holder.tv_Ang.setTypeface(custom_font);
        else
            holder.tv_Ang.setTypeface(hindi_font);

            //for numbers translite
            if(this.his_list.get(position).getGutkaMsg()){
                // Each character gets its own span. Numerals are drawn in font2 and every other
                // character in custom_font, so digits inside Gurmukhi text stay readable.
                String s= this.his_list.get(position).getGurmukhi();
                int len=s.length();
                SpannableStringBuilder spanString = new SpannableStringBuilder(s);
                for(int i=0;i<len;i++){
                    if(MainPathActivity.IfNUmericOccur(s.charAt(i)))
                        spanString.setSpan(new CustomTypefaceSpan("", font2), i, i+1,  Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    else  spanString.setSpan(new CustomTypefaceSpan("",  custom_font), i, i+1,  Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                }
                holder.tv_Ang.setText(spanString);
            }
            else
                holder.tv_Ang.setText(this.his_list.get(position).getGurmukhi());

            holder.tv_Ang.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {
                        txtPin.setVisibility(View.GONE);
                        txtShabad.setVisibility(View.GONE);
                        txtDeleteMsg.setVisibility(View.GONE);
                        txtEditMsg.setVisibility(View.GONE);
                        txtCast.setVisibility(View.VISIBLE);
                        click_details = his_list.get(position);
                // For Gutka messages the options panel is hidden and only the cast option applies.
                if(click_details.getGutkaMsg()) linearClickOptions.setVisibility(View.GONE);
               else linearClickOptions.setVisibility(View.VISIBLE);
                }
            });

            return convertView;
        }
    }

    public class PinnedAdapter extends BaseAdapter {
        LayoutInflater inflater;
        List<Ang_Details> pin_list; boolean histry;

        public class ViewHolder {
            LinearLayout relative_list;
            TextView tv_Ang;
        }

        PinnedAdapter(
                List<Ang_Details> pin_list ,boolean histr) {
            this.inflater = (LayoutInflater) Activity_bookmark.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.pin_list = pin_list; this.histry=histr;
        }
        public int getCount() {
          if(histry){
              // In history mode only the first 10 entries are shown. Pinned mode shows the whole
              // list.
              if(pin_list.size()>10) return 10;
              else return pin_list.size();
          }
            else  return pin_list.size();
        }

        public Object getItem(int i) {
            return this.pin_list.get(i);
        }

        public long getItemId(int i) {
            return (long) i;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {

            final ViewHolder holder;
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.pin_row, parent, false);
                holder = new ViewHolder();

                holder.tv_Ang = (TextView) convertView.findViewById(R.id.tv_Gurmukhi);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if(sPref.getShabadLangDefault())
                holder.tv_Ang.setTypeface(custom_font);
            else holder.tv_Ang.setTypeface(hindi_font);
            holder.tv_Ang.setTextColor(getResources().getColor(R.color.md_grey_800));
            holder.tv_Ang.setText(this.pin_list.get(position).getGurmukhi());

            holder.tv_Ang.setOnClickListener(new View.OnClickListener() {

                public void onClick(View v) {

                        Log.e(TAG,"Onclick in listview");

                        // Tapping a row toggles the options panel. Closing it does not change
                        // click_details. Opening it selects this row as the target of the panel
                        // actions.
                        if(linearClickOptions.getVisibility()==View.VISIBLE){
                            linearClickOptions.setVisibility(View.GONE);
                            linearClickOptions.startAnimation(bottomDown);

                        }
                        else {
                            linearClickOptions.setVisibility(View.VISIBLE);
                            txtCast.setVisibility(View.VISIBLE);
                            click_details = pin_list.get(position);
                            // These flags are cleared on the list item itself, so the selection is
                            // treated as an ordinary shabad rather than a message or a most-read
                            // entry.
                            click_details.setWaheMSg(false);
                            click_details.setMostREad(false);
                            Log.e(TAG,"Click details== "+click_details.getLineID() );
                            linearClickOptions.startAnimation(bottomUp);
                            isWaheguruMsg=false;
                           // The pin label depends on whether the shabad is already pinned, so the
                           // same button can pin or unpin it.
                           if( castPreference.isPinned(click_details))
                                txtPin.setText("UnPin this shabad");
                               else
                            txtPin.setText("Pin this shabad");
                            txtPin.setVisibility(View.VISIBLE);  txtCast.setVisibility(View.VISIBLE);  txtShabad.setVisibility(View.VISIBLE);
                            txtDeleteMsg.setVisibility(View.GONE);txtEditMsg.setVisibility(View.GONE);

                            // While a most-read cast is active, the cast and open-shabad options
                            // are hidden.
                            if(Constant.castDetails!=null && Constant.castDetails.getMostRead()){
                                txtCast.setVisibility(View.GONE);  txtShabad.setVisibility(View.GONE);
                            }

                        }


                }
            });
            return convertView;
        }
    }

//waheguru Message
public class WaheguruMsgAdapter  extends BaseAdapter{
      /** The inflater. */
      LayoutInflater inflater;
      Context context;
      /** The message list. */
      List<Waheguru_Msg> list;


      public class ViewHolder {

          ImageView imgDelete,imgRename;
          RelativeLayout layout;
          TextView tv_item;

      }

      /**
       * Instantiates a new message adapter.
       *
       * @param context the context
       * @param list    the messages
       */
      public WaheguruMsgAdapter(Context context, List<Waheguru_Msg> list) {
          inflater = (LayoutInflater) context
                  .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
          this.context = context;
          this.list = list;
      }


      /* (non-Javadoc)
       * @see android.widget.Adapter#getCount()
       */
      @Override
      public int getCount() {
          return list.size();
      }

      /* (non-Javadoc)
       * @see android.widget.Adapter#getItem(int)
       */
      @Override
      public Object getItem(int position) {
          return list.get(position);
      }

      /* (non-Javadoc)
       * @see android.widget.Adapter#getItemId(int)
       */
      @Override
      public long getItemId(int position) {
          return position;
      }

      /**
       * Each row is its own view type. A recycled convertView therefore always comes from the same
       * position, so the holder and its listeners match that row.
       */
      @Override
      public int getViewTypeCount() {
          return getCount();
      }

      @Override
      public int getItemViewType(int position) {
          return position;
      }

      /* (non-Javadoc)
       * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
       */
      @Override
      public View getView(final  int position, View convertView, ViewGroup parent) {


          ViewHolder holder ;
          if (convertView == null) {
              convertView = this.inflater.inflate(R.layout.waheguru_row, parent, false);
              holder = new ViewHolder();

              holder.tv_item= (TextView) convertView.findViewById(R.id.tv_item);
              holder.layout= (RelativeLayout) convertView.findViewById(R.id.relative_list);
              holder.imgRename= (ImageView) convertView.findViewById(R.id.imgRename);
              holder.imgDelete= (ImageView) convertView.findViewById(R.id.imgDelete);
              convertView.setTag(holder);

          } else {
              holder = (ViewHolder) convertView.getTag();
          }

          holder.layout.setBackgroundColor(top_color);
          // The preview shows all words when there are fewer than 5. Otherwise it stops after
          // index 5, so at most six words appear. For example, "a b c d e f g" becomes "a b c d e
          // f ". Exactly five words are all kept, and a trailing space is always added.
          String[] st= list.get(position).getMsg().split(" ");
          String s="";
          for(int i=0;i<st.length;i++){
              s+=st[i]+" ";
              if(st.length<5){
                  if(i==st.length-1) break;
              }else if(i>=5 ) break;
          }
          holder.tv_item.setText(s);

          holder.layout.setOnClickListener(new View.OnClickListener() {

              @Override
              public void onClick(View v) {
                  // A tap has effect only while the message dialog is open. It closes the dialog,
                  // cancels the pending runnable, and shows the full message at the current shabad
                  // font size.
                  if (msgdialog != null && msgdialog.isShowing()) {
                      tv_Time.setVisibility(View.GONE);
                      msgdialog.dismiss();
                      ha.removeCallbacks(myRunnable1);

                      textView.setText(list.get(position).getMsg());
                      Font_Size = sPref.getShabadFont();
                      textView.setTextSize(Font_Size);
                      // Blinking messages get the zoom-in animation. Other messages have any
                      // running animation cleared.
                      if(list.get(position).getBlink()) textView.startAnimation(zoom_in);
                      else textView.clearAnimation();
                  }
              }
          });

          //For Deleting Message
          holder.imgDelete.setOnClickListener(new View.OnClickListener() {

              @Override
              public void onClick(View v) {

                AlertDialog.Builder builder
                          = new AlertDialog
                          .Builder(Activity_bookmark.this);


                  builder.setTitle("Confirm Delete...");
                  builder.setMessage(
                          "You want to delete this ");


                  // Set Positive button
                  builder.setPositiveButton(
                          "Yes",
                          new DialogInterface.OnClickListener() {

                              @Override
                              public void onClick(
                                      DialogInterface dialog,
                                      int which) {

                                  dialog.cancel();

                                  // The in-memory list and the stored messages are removed by the
                                  // same index, so the two stay aligned. The refresh must come
                                  // afterwards so the rows and their captured positions are
                                  // rebuilt.
                                  msg_list.remove(position);
                                  myPref.removeMessage(position);
                                  msgAdapter.notifyDataSetChanged();


                              }
                          });

                  builder.setNegativeButton(
                          "No",
                          new DialogInterface.OnClickListener() {
                              public void onClick(DialogInterface dialog,
                                                  int which) {

                                  // If user click no
                                  // then return
                                  dialog.cancel();
                              }
                          });

                  // Create the Alert dialog
                  AlertDialog alertDialog = builder.create();

                  // Show the Alert Dialog box
                  alertDialog.show();




              }  });

          // A long press opens the same text dialog as the rename icon and consumes the event.
          holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
              @Override
              public boolean onLongClick(View v) {

                  ShowTextDialog( list.get(position).getMsg(), position);
                  return true;
              }
          });

          holder.imgRename.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {


                  ShowTextDialog( list.get(position).getMsg(), position);
              }
          });

          return convertView;
      }
  }
//For Time uUpdate after selecting extra time while Waehguru's Message
    public class waitAdapter extends BaseAdapter {
        LayoutInflater inflater;
        ArrayList<Integer> list;


        public class ViewHolder {


              TextView tv_item; CheckBox check;

        }

        public waitAdapter( ){
            this.inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            waitList();
        }
        /**
         * The wait options, in display order. Entry 0 is labelled by word count rather than shown
         * in seconds.
         */
        void waitList(){
            list=new ArrayList<>();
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

        public int getCount() {
            return list.size();
        }

        public Object getItem(int i) {
            return this.list.get(i);
        }

        public long getItemId(int i) {
            return (long) i;
        }

        public View getView( final int position, View convertView, ViewGroup parent) {

            Log.e(TAG,"GetView");
            final ViewHolder holder;
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.font_row_cast, parent, false);
                holder = new ViewHolder();


                holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
                holder.check = (CheckBox) convertView.findViewById(R.id.check);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Position 0 holds the value 0 and gets a text label instead of a seconds figure.
            if(position==0){
                holder.tv_item.setText("Number of Words in Shabad");
            }
            else
            holder.tv_item.setText(String.valueOf(this.list.get(position)) + " Seconds");

            // The check mark is hidden first because views are reused. Without this, a recycled
            // row would keep a stale tick.
            holder.check.setVisibility(View.GONE);

            // Only the option that matches the saved wait value shows a tick.
            if (castPreference.getWaitAuto()==this.list.get(position)) {
                holder.check.setVisibility(View.VISIBLE);
                holder.check.setChecked(true);
            }
            holder.tv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The choice is saved, the dialog is closed, and the summary text is updated
                    // with the raw value. For the first entry that value is 0.
                    castPreference.setWaitAuto(list.get(position));
                    holder.check.setChecked(true);
                    a_wait_dialog.dismiss();


                    txtWaitTime.setText("Auto Play Next Waiting Time: "+String.valueOf(list.get(position)));
                }
            });
            return convertView;
        }
    }
//Blinking Message
public class WaheguruMsgAdapter1  extends BaseAdapter{
    /** The inflater. */
    LayoutInflater inflater;
    Context context;
    /** The message list. */
    List<Waheguru_Msg> list;

    public class ViewHolder {


        TextView tv_heading;
        LinearLayout relative_list;

    }

    /**
     * Instantiates a new message adapter.
     *
     * @param context the context
     * @param list    the messages
     */
    public WaheguruMsgAdapter1(Context context, List<Waheguru_Msg> list) {
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.list = list;
    }


    /* (non-Javadoc)
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public int getCount() {
        return list.size();
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * As in the message adapter, each row has its own view type so recycled views stay with their
     * position.
     */
    @Override
    public int getViewTypeCount() {
        return getCount();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /* (non-Javadoc)
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getView(final  int position, View convertView, ViewGroup parent) {


        ViewHolder holder ;
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.sggs_row, parent, false);
            holder = new ViewHolder();

            holder.tv_heading= (TextView) convertView.findViewById(R.id.tv_heading);
            // The description line of this layout is hidden, because only the shortened message is
            // shown.
            convertView.findViewById(R.id.tv_desc).setVisibility(View.GONE);
            holder.relative_list= (LinearLayout) convertView.findViewById(R.id.relative_list);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

             holder.relative_list.setBackgroundColor(getResources().getColor(R.color.md_grey_300));

              // Same preview rule as the message list: all words if fewer than 5, otherwise at
              // most the first six, each followed by a space.
              String[] st= list.get(position).getMsg().split(" ");
              String s="";
              for(int i=0;i<st.length;i++){
                  s+=st[i]+" ";
                  if(st.length<5){
                      if(i==st.length-1) break;
                  }else if(i>=5 ) break;
              }
              holder.tv_heading.setText(s);


            holder.relative_list.setOnClickListener(new View.OnClickListener() {

                              @Override
                              public void onClick(View v) {
                                  Log.e(TAG,"Onclick in listview");

                                  if(linearClickOptions.getVisibility()==View.VISIBLE){
                                      linearClickOptions.setVisibility(View.GONE);
                                      linearClickOptions.startAnimation(bottomDown);

                                  }
                                  else {
                                      linearClickOptions.setVisibility(View.VISIBLE);
                                      txtCast.setVisibility(View.VISIBLE);
                                      isWaheguruMsg=false;
                                      // A new entry is built from the message instead of reusing a
                                      // list item. It is flagged as a Waheguru message and carries
                                      // the blink setting, so the panel actions treat it as a
                                      // message.
                                      Ang_Details click_details= new Ang_Details();
                                      click_details.setWaheMSg(true);
                                      click_details.SetGurmukhi( list.get(position).getMsg());
                                      click_details.setBlink(list.get(position).getBlink());
                                      // The message position is kept so that the edit and delete
                                      // options act on this message.
                                      waheguru_msg=position;
                                      Activity_bookmark.this.click_details = click_details;
                                      linearClickOptions.startAnimation(bottomUp);
                                      // For messages, the pin and open-shabad options are hidden,
                                      // while delete and edit are shown.
                                      txtPin.setVisibility(View.GONE);
                                      txtShabad.setVisibility(View.GONE);
                                      txtCast.setVisibility(View.VISIBLE);
                                      txtDeleteMsg.setVisibility(View.VISIBLE);
                                      txtEditMsg.setVisibility(View.VISIBLE);

                                  }


                              }
                          });


        return convertView;
    }
}
}
