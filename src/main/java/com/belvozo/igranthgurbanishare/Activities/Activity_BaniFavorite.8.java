package com.belvozo.igranthgurbanishare.Activities;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Waheguru_Msg;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.FavSettingPref;
import com.belvozo.igranthgurbanishare.Utility.SggsSettingPref;
import com.belvozo.igranthgurbanishare.cast.CastPreference;
import com.belvozo.igranthgurbanishare.util.CustomTypefaceSpan;
import java.util.ArrayList;
import java.util.List;

/**
 * Favourites screen. Lists pinned shabads, history and saved messages, and opens font-size and
 * wait-time pickers for casting. Tapping a row stores it in click_details and shows only the
 * actions that fit that kind of row.
 */
public class Activity_BaniFavorite extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {
    FavSettingPref favSettingPref;
    LinearLayout linearClickOptions;
    private Animation bottomUp, bottomDown;
    private String TAG = Activity_BaniFavorite.class.getSimpleName();
    Typeface custom_font, hindi_font, font2;
    private TextView txt_Wait, txtPin, txtEditMsg, txtShabad, txtDeleteMsg, txtCast;
    private TextView txtPSize, txtHSize, txtESize, txtE1Size, txtSSize, txtISize, txtTSize, txtASize, txtUsefulSize;
    /**
     * Section codes for FontCastAdapter's shabad argument, 0 to 8. Each code chooses which
     * CastPreference getter and setter a font pick goes to, and which summary TextView shows it.
     * The codes must stay distinct, or the if-chains in the adapter would send a pick to the wrong
     * section.
     */
    private int p = 1;
    private int h = 2;
    private int s = 0;
    private int e = 3;
    private int e1 = 4;
    private int i = 5, t = 6, a = 7, u = 8;
    private Dialog font_dialog, wait_dialog;
    private Ang_Details click_details;
    private CastPreference castPreference;
    private int waheguru_msg = -1;
    private SggsSettingPref sPref;
    boolean isWaheguruMsg = false;

    /**
     * Single-choice list for the font-size and wait-time dialogs. With wait_time set, the rows are
     * seconds and the pick dismisses wait_dialog. Otherwise the rows are size labels for the
     * section named by shabad, and the pick dismisses font_dialog.
     */
    public class FontCastAdapter extends BaseAdapter {
        List<String> list;
        LayoutInflater inflater;
        Context context;
        int shabad;
        boolean wait_time;

        public FontCastAdapter(Context context, int shabad, boolean wait_time) {
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this.shabad = shabad;
            this.wait_time = wait_time;
            if (!this.wait_time) {
                PopulateList();
            } else {
                waitList();
            }
            Log.e(TAG, "setting adapter");
        }

        @Override
        public int getCount() {
            Log.e(TAG, "Count===" + list.size());
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Every position gets its own view type, so ListView only reuses a row view for the same
         * position. The lists are built in the constructor and are never empty, so this count is
         * always at least 1.
         */
        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public int getItemViewType(int i) {
            return i;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            Log.e(TAG, "GetView");
            if (view == null) {
                view = this.inflater.inflate(R.layout.font_row_cast, parent, false);
                holder = new ViewHolder();
                holder.tv_item = view.findViewById(R.id.tv_item);
                holder.check = view.findViewById(R.id.check);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.tv_item.setText(list.get(position));
            // Hide the tick first, then show it only on the row that matches the stored value. A
            // reused view must not keep the tick from an earlier bind.
            holder.check.setVisibility(View.GONE);
            if (!wait_time) {
                if (shabad == p) {
                    if (list.get(position).equals(castPreference.getPFont())) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == h) {
                    if (list.get(position).equals(castPreference.getHFont())) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == e) {
                    if ((list.get(position).equals(castPreference.getEFont()))) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == e1) {
                    if ((list.get(position).equals(castPreference.getE1Font()))) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == s) {
                    if ((list.get(position).equals(castPreference.getSFont()))) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == i) {
                    if ((list.get(position).equals(castPreference.getIFont()))) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == t) {
                    if ((list.get(position).equals(castPreference.getTFont()))) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == a) {
                    if ((list.get(position).equals(castPreference.getAFont()))) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                } else if (shabad == u) {
                    if ((list.get(position).equals(castPreference.getUFont()))) {
                        holder.check.setVisibility(View.VISIBLE);
                        holder.check.setChecked(true);
                    }
                }
            } else {
                // Wait rows are stored as position + 1. Position 2 ("3 seconds") matches a stored
                // wait of 3.
                if (castPreference.getWait() == (position + 1)) {
                    holder.check.setVisibility(View.VISIBLE);
                    holder.check.setChecked(true);
                }
            }

            holder.tv_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!wait_time) {
                        // The chosen label string itself is stored, so the check at the top of
                        // getView only matches while the labels in PopulateList keep their exact
                        // text.
                        font_dialog.dismiss();
                        if (shabad == p) {
                            holder.check.setChecked(true);
                            castPreference.setPFont(list.get(position));
                            txtPSize.setText(list.get(position));
                        } else if (shabad == h) {
                            holder.check.setChecked(true);
                            castPreference.setHFont(list.get(position));
                            txtHSize.setText(list.get(position));
                        } else if (shabad == e) {
                            holder.check.setChecked(true);
                            castPreference.setEFont(list.get(position));
                            txtESize.setText(list.get(position));
                        } else if (shabad == e1) {
                            holder.check.setChecked(true);
                            castPreference.setE1Font(list.get(position));
                            txtE1Size.setText(list.get(position));
                        } else if (shabad == s) {
                            holder.check.setChecked(true);
                            castPreference.setSFont(list.get(position));
                            txtSSize.setText(list.get(position));
                        } else if (shabad == i) {
                            holder.check.setChecked(true);
                            castPreference.setIFont(list.get(position));
                            txtISize.setText(list.get(position));
                        } else if (shabad == t) {
                            holder.check.setChecked(true);
                            castPreference.setTFont(list.get(position));
                            txtTSize.setText(list.get(position));
                        } else if (shabad == a) {
                            holder.check.setChecked(true);
                            castPreference.setAFont(list.get(position));
                            txtASize.setText(list.get(position));
                        } else if (shabad == u) {
                            holder.check.setChecked(true);
                            castPreference.setUFont(list.get(position));
                            txtUsefulSize.setText(list.get(position));
                        }
                    } else {
                        wait_dialog.dismiss();
                        holder.check.setChecked(true);
                        // Stores the number of seconds, not the label. Tapping "5 seconds" at
                        // position 4 stores 5, and the summary reads "Auto Scroll Start Waiting:
                        // 5".
                        castPreference.setWait((position + 1));
                        txt_Wait.setText("Auto Scroll Start Waiting: " + castPreference.getWait());
                    }
                }
            });
            return view;
        }

        /**
         * Eight rows, 1 to 8 seconds. The row order must match the position + 1 mapping used when
         * reading and storing the wait.
         */
        void waitList() {
            list = new ArrayList<>();
            list.add("1 second");
            list.add("2 seconds");
            list.add("3 seconds");
            list.add("4 seconds");
            list.add("5 seconds");
            list.add("6 seconds");
            list.add("7 seconds");
            list.add("8 seconds");
        }

        void PopulateList() {
            list = new ArrayList<>();
            list.add("Extra Small");
            list.add("Small");
            list.add("Medium");
            list.add("Large");
            list.add("X Large");
            list.add("2X Large");
            list.add("3X Large");
            list.add("4X Large");
            list.add("5X Large");
            list.add("6X Large");
            list.add("7X Large");
            list.add("8X Large");
            list.add("9X Large");
            list.add("10X Large");
            // Only sections s (0) and u (8) get the five larger sizes, so their lists have 19 rows
            // and the others 14.
            if (shabad == s || shabad == u) {
                list.add("12X Large");
                list.add("15X Large");
                list.add("20X Large");
                list.add("25X Large");
                list.add("30X Large");
            }
        }

        public class ViewHolder {
            CheckBox check;
            TextView tv_item;
        }
    }

    /**
     * Cast history list. No more than the first 20 entries are shown, however many the list holds.
     */
    public class CastAdapter extends BaseAdapter {
        List<Ang_Details> his_list;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        CastAdapter(List<Ang_Details> list) {
            his_list = list;
        }

        @Override
        public int getCount() {
            if (his_list.size() >= 20) {
                return 20;
            } else {
                return his_list.size();
            }
        }

        @Override
        public Object getItem(int i) {
            return his_list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            if (view == null) {
                Log.e(TAG, "get View");
                view = inflater.inflate(R.layout.pin_row, parent, false);
                holder = new ViewHolder();
                holder.tv_Ang = view.findViewById(R.id.tv_Gurmukhi);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // Waheguru messages use the default typeface. Other rows use the Gurmukhi or Hindi
            // font, as chosen in sPref.
            if (his_list.get(position).getWaheMsg()) {
                holder.tv_Ang.setTypeface(null, Typeface.NORMAL);
            } else {
                if (sPref.getShabadLangDefault()) {
                    holder.tv_Ang.setTypeface(custom_font);
                } else {
                    holder.tv_Ang.setTypeface(hindi_font);
                }
            }
            if (his_list.get(position).getGutkaMsg()) {
                final String actualajit = his_list.get(position).getGurmukhi();
                int size = actualajit.length();
                SpannableStringBuilder sb = new SpannableStringBuilder(actualajit);
                // Digits get font2, all other characters the Gurmukhi font
                for (int j = 0; j < size; j++) {
                    // One span per character. For example, "12" inside a line gives two font2
                    // spans, and each letter gets its own custom_font span.
                    if (MainPathActivity.IfNUmericOccur(actualajit.charAt(j))) {
                        sb.setSpan(new CustomTypefaceSpan("", font2), j, j + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    } else {
                        sb.setSpan(new CustomTypefaceSpan("", custom_font), j, j + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                }
                holder.tv_Ang.setText(sb);
            } else {
                holder.tv_Ang.setText(his_list.get(position).getGurmukhi());
            }
            holder.tv_Ang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    txtPin.setVisibility(View.GONE);
                    txtShabad.setVisibility(View.GONE);
                    txtDeleteMsg.setVisibility(View.GONE);
                    txtEditMsg.setVisibility(View.GONE);
                    txtCast.setVisibility(View.VISIBLE);
                    click_details = his_list.get(position);
                    // Gutka rows show no action panel at all, but cast is still marked visible and
                    // click_details still moves to this row.
                    if (click_details.getGutkaMsg()) {
                        linearClickOptions.setVisibility(View.GONE);
                    } else {
                        linearClickOptions.setVisibility(View.VISIBLE);
                    }
                }
            });
            return view;
        }

        public class ViewHolder {
            TextView tv_Ang;
            LinearLayout relative_list;
        }
    }

    /**
     * Saved Waheguru messages. Each row shows only the start of the message as its heading, and
     * its description view is hidden when the row is inflated.
     */
    public class WaheguruMsgAdapter1 extends BaseAdapter {
        List<Waheguru_Msg> list;
        LayoutInflater inflater;
        Context context;

        public WaheguruMsgAdapter1(Context context, List<Waheguru_Msg> list) {
            this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public int getItemViewType(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            if (view == null) {
                view = this.inflater.inflate(R.layout.sggs_row, parent, false);
                holder = new ViewHolder();
                holder.tv_heading = view.findViewById(R.id.tv_heading);
                TextView tv_desc = view.findViewById(R.id.tv_desc);
                tv_desc.setVisibility(View.GONE);
                holder.relative_list = view.findViewById(R.id.relative_list);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The grey background is set on every bind, reused or new.
            holder.relative_list.setBackgroundColor(getResources().getColor(R.color.md_grey_300));
            String[] array = list.get(position).getMsg().split(" ");
            String str = "";
            // Heading shows only the first few words of the message
            for (int i = 0; i < array.length; i++) {
                str += array[i] + " ";
                // Messages under 5 words are shown whole. Longer ones stop after the word at index
                // 5, so a heading has at most 6 words. An 8-word message shows its first 6 words,
                // each followed by a space.
                if (array.length < 5) {
                    if (i == (array.length - 1)) {
                        break;
                    }
                } else {
                    if (i >= 5) {
                        break;
                    }
                }
            }
            holder.tv_heading.setText(str);
            holder.relative_list.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG, "Onclick in listview");
                    // A tap while the panel is open only closes it. The row is selected only when
                    // the panel was closed.
                    if (linearClickOptions.getVisibility() == View.VISIBLE) {
                        linearClickOptions.setVisibility(View.GONE);
                        linearClickOptions.startAnimation(bottomDown);
                    } else {
                        linearClickOptions.setVisibility(View.VISIBLE);
                        txtCast.setVisibility(View.VISIBLE);
                        isWaheguruMsg = false;
                        // The message is wrapped in a new Ang_Details flagged as a Waheguru
                        // message, so the shared action panel can treat it like a shabad.
                        // waheguru_msg keeps the list position so that edit and delete know which
                        // message was picked.
                        Ang_Details pinned_old = new Ang_Details();
                        pinned_old.setWaheMSg(true);
                        pinned_old.SetGurmukhi(WaheguruMsgAdapter1.this.list.get(position).getMsg());
                        pinned_old.setBlink(WaheguruMsgAdapter1.this.list.get(position).getBlink());
                        waheguru_msg = position;
                        click_details = pinned_old;
                        linearClickOptions.startAnimation(bottomUp);
                        // Messages can be cast, edited or deleted, but not pinned or opened as a
                        // shabad.
                        txtPin.setVisibility(View.GONE);
                        txtShabad.setVisibility(View.GONE);
                        txtCast.setVisibility(View.VISIBLE);
                        txtDeleteMsg.setVisibility(View.VISIBLE);
                        txtEditMsg.setVisibility(View.VISIBLE);
                    }
                }
            });
            return view;
        }

        public class ViewHolder {
            TextView tv_heading;
            LinearLayout relative_list;
        }
    }

    /**
     * Pinned shabads. When histry is set, it acts as a history view and shows at most the first 10
     * entries. Otherwise every entry is shown.
     */
    public class PinnedAdapter extends BaseAdapter {

        List<Ang_Details> pin_list;
        boolean histry;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        PinnedAdapter(List<Ang_Details> list, boolean histry) {
            pin_list = list;
            this.histry = histry;
        }

        @Override
        public int getCount() {
            if (histry) {
                if (pin_list.size() > 10) {
                    return 10;
                } else {
                    return pin_list.size();
                }
            } else {
                return pin_list.size();
            }
        }

        @Override
        public Object getItem(int i) {
            return pin_list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            if (view == null) {
                view = inflater.inflate(R.layout.pin_row, parent, false);
                holder = new ViewHolder();
                holder.tv_Ang = view.findViewById(R.id.tv_Gurmukhi);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            // The font choice here comes from favSettingPref, not the sPref used by CastAdapter.
            if (favSettingPref.getShabadLangDefault()) {
                holder.tv_Ang.setTypeface(custom_font);
            } else {
                holder.tv_Ang.setTypeface(hindi_font);
            }
            holder.tv_Ang.setTextColor(getResources().getColor(R.color.md_grey_800));
            holder.tv_Ang.setText(pin_list.get(position).getGurmukhi());
            // Every row that gets bound clears the most-read flag on its own item, not only the
            // one that is tapped.
            pin_list.get(position).setMostREad(false);
            holder.tv_Ang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG, "Onclick in listview");
                    if (linearClickOptions.getVisibility() == View.VISIBLE) {
                        linearClickOptions.setVisibility(View.GONE);
                        linearClickOptions.startAnimation(bottomDown);
                    } else {
                        linearClickOptions.setVisibility(View.VISIBLE);
                        txtCast.setVisibility(View.VISIBLE);
                        // The list item itself becomes click_details, so the flag changes below
                        // also change the object in pin_list.
                        click_details = pin_list.get(position);
                        click_details.setWaheMSg(false);
                        click_details.setMostREad(false);
                        Log.e(TAG, "Click details== " + click_details.getLineID());
                        linearClickOptions.startAnimation(bottomUp);
                        isWaheguruMsg = false;
                        // The pin label follows the current pin state, so the same action can pin
                        // or unpin.
                        if (castPreference.isPinned(click_details)) {
                            txtPin.setText("UnPin this shabad");
                        } else {
                            txtPin.setText("Pin this shabad");
                        }
                        txtPin.setVisibility(View.VISIBLE);
                        txtCast.setVisibility(View.VISIBLE);
                        txtShabad.setVisibility(View.VISIBLE);
                        // While the cast in progress is a most-read item, cast and open-shabad are
                        // hidden and only pin stays. The null check covers the case where no cast
                        // has started.
                        if (Constant.castDetails != null && Constant.castDetails.getMostRead()) {
                            txtCast.setVisibility(View.GONE);
                            txtShabad.setVisibility(View.GONE);
                        }
                        txtDeleteMsg.setVisibility(View.GONE);
                        txtEditMsg.setVisibility(View.GONE);
                    }
                }
            });
            return view;
        }

        public class ViewHolder {
            TextView tv_Ang;
            LinearLayout relative_list;
        }
    }
}
