/*
 * Shows the Sikhism home screen: a horizontal list of gurus, two cards that open the Rehat Maryada
 * detail, and two buttons that download the Rehat Maryada PDF in English or Punjabi. onAttach
 * stores the host activity in mactivity, and onCreateView then uses it to build Common, OnlineDao
 * and MyPreference, wire the clicks and fill the list. onResume repaints the panels with colors
 * read from Common. A download button checks the network, takes the first stored URL for its key
 * from OnlineDao and asks for confirmation. DownloadPdf then writes the file off the main thread
 * and, on success, shows a dialog to view or share it. Detail screens replace fragment_container
 * with Fragment_GuruDetail, passing "name", "Id" and "Guru" arguments and adding the change to the
 * back stack.
 */
package com.belvozo.igranthgurbanishare.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Online_Api;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.Downloader;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.OnlineDao;
import com.belvozo.igranthgurbanishare.util.Common;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * use this fragment for showing fragment_sikhi(List of gurus)
 */


public class Fragment_Sikhism_home extends Fragment {


    /**
     * Parallel lists indexed by adapter position: English names, Punjabi names and image file
     * names; the adapter counts rows by list_guru only, so the other two must be at least as long.
     */
    List<String> list_guru, list_pun_guru, list_images;
    RecyclerView recycle_top;
    StationsListAdapter adapter;
    FragmentActivity mactivity;
    /**
     * stausColor paints linear3, both cards and every row card; selected_color paints the
     * remaining panels.
     */
    int stausColor, top_color, selected_color;
    CardView card, cardP;
    private LinearLayout linearBottom, linear3, linearMed, linearTop, linearDownE, linearDownP;
    TextView txtBottom;

    MyPreference myPreference;
    Common common;
    /**
     * Set by DownloadPdf.doInBackground on its background thread, not by the fragment itself.
     */
    File folder;
    int key_press = 0;
    /**
     * Source of the stored download links, looked up by Constant.REHAT_E or Constant.REHAT_P.
     */
    private OnlineDao onlineDao;

    public Fragment_Sikhism_home() {
        // Required empty public constructor
    }

    // inflate the layout for this fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_sikhi, container, false);
        // With false, the framework does not call onCreateOptionsMenu below for this fragment.
        setHasOptionsMenu(false);
        init(rootView);
        setClicks();

        // These helpers are built after setClicks, which works because the listeners read them
        // only when tapped; mactivity is already set because onAttach runs before onCreateView.
        common = new Common(mactivity);
        onlineDao = new OnlineDao(mactivity);
        myPreference = MyPreference.getInstance(mactivity);

        top_color = common.toolBarColor();
        stausColor = common.statusBarColor();

        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(mactivity, LinearLayoutManager.HORIZONTAL, false);
        recycle_top.setLayoutManager(linearLayoutManager);
        recycle_top.setNestedScrollingEnabled(false);

        // getData creates and sets the adapter; onBindViewHolder reads the list fields at bind
        // time, so they must be filled before the first layout.
        getData();

        return rootView;
    }

    private void init(View rootView) {
        card = rootView.findViewById(R.id.card);
        cardP = rootView.findViewById(R.id.cardP);
        recycle_top = rootView.findViewById(R.id.recycle_top);

        linearBottom = rootView.findViewById(R.id.linearBottom);
        linear3 = rootView.findViewById(R.id.linear3);
        linearMed = rootView.findViewById(R.id.linearMed);
        linearTop = rootView.findViewById(R.id.linearTop);
        linearDownP = rootView.findViewById(R.id.linearDownP);
        linearDownE = rootView.findViewById(R.id.linearDownE);

        txtBottom = rootView.findViewById(R.id.txtBottom);
        // Renders a bold title with a smaller subtitle on the next line.
        txtBottom.setText(Html.fromHtml("<b>Sikhism More..</b>" + "<br>" +
                " <small>Guru Granth Sahib Ji, Symbols, Pillars, Nitnem, Five takhts, Four Sahibzade etc</small>"));
    }

    private void setClicks() {

        // Opens the full Sikhism section through the host; this cast and the ones below require
        // the host to be HomeActivity.
        linear3.setOnClickListener(v -> {
// create fragment
            ((HomeActivity) mactivity).CreateFragment(new Fragment_Sikhism());
        });

        // card and cardP differ only in the setPun flag saved to MyPreference, false here and true
        // for cardP. Both pass Id 0 with Guru false, whereas list rows pass Guru true.
        card.setOnClickListener(v -> {

            myPreference.setPun(false);
            ((HomeActivity) mactivity).SetFrameVisible(true);
            Bundle bundle = new Bundle();
            bundle.putString("name", "Sikh Rehat Maryada");
            bundle.putInt("Id", 0);
            bundle.putBoolean("Guru", false);
            FragmentTransaction transaction = mactivity.getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);
            Fragment fragment = new Fragment_GuruDetail();
            fragment.setArguments(bundle);
            // The named back stack entry lets Back return to this screen.
            transaction.replace(R.id.fragment_container, fragment).addToBackStack("fragment");
            transaction.commit();

        });

        cardP.setOnClickListener(v -> {

            myPreference.setPun(true);
            ((HomeActivity) mactivity).SetFrameVisible(true);
            Bundle bundle = new Bundle();
            bundle.putString("name", "Sikh Rehat Maryada");
            bundle.putInt("Id", 0);
            bundle.putBoolean("Guru", false);
            FragmentTransaction transaction = mactivity.getSupportFragmentManager().beginTransaction();
            transaction.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);
            Fragment fragment = new Fragment_GuruDetail();
            fragment.setArguments(bundle);
            transaction.replace(R.id.fragment_container, fragment).addToBackStack("fragment");
            transaction.commit();

        });

        // The network is checked before the database lookup. If several rows are stored, only the
        // first row's URL is used; a null or empty result shows a toast asking the user to update
        // the links.
        linearDownE.setOnClickListener(v -> {

            if (common.isNetworkConnected()) {

                List<Online_Api> list_online = onlineDao.Getdata(Constant.REHAT_E);

                if (list_online != null && list_online.size() > 0) {
                    String path = list_online.get(0).getUrl();

                    showAlert(path, "Rehat_Maryada_English");

                } else
                    Toast.makeText(mactivity, "No Link in Databse!! Please Update your Api's from Settings", Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(mactivity, "No internet Connection", Toast.LENGTH_SHORT).show();


        });

        // Same flow with the Punjabi key, saving under a different file name so the two downloads
        // do not overwrite each other.
        linearDownP.setOnClickListener(v -> {

            if (common.isNetworkConnected()) {

                List<Online_Api> list_online = onlineDao.Getdata(Constant.REHAT_P);

                if (list_online != null && list_online.size() > 0) {
                    String path = list_online.get(0).getUrl();
                    showAlert(path, "Rehat_Maryada_Punjabi");

                } else
                    Toast.makeText(mactivity, "No Link in Databse!! Please Update your Api's from Settings", Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(mactivity, "No internet Connection", Toast.LENGTH_SHORT).show();


        });

    }

    // get data from constants
    void getData() {
        // These empty lists are replaced on the next lines by whatever Constant returns.
        list_guru = new ArrayList<>();
        list_pun_guru = new ArrayList<>();

        //get data from constants
        list_guru = Constant.PopulateGuruE();
        list_pun_guru = Constant.PopulateGuruP();
        list_images = Constant.PopulateGuruImages();
        //apply data in adapter and notify it

        adapter = new StationsListAdapter();
        recycle_top.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first removes items other fragments put in the menu before home_menu is
        // inflated.
        menu.clear();
        inflater.inflate(R.menu.home_menu, menu);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires a FragmentActivity host and throws ClassCastException otherwise; every
        // later use of the activity goes through this field.
        mactivity = (FragmentActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Colors are read again on every resume so color changes made elsewhere show on return;
        // common is non-null here because onCreateView runs before onResume.
        stausColor = common.statusBarColor();
        top_color = common.toolBarColor();
        selected_color = common.toolBarSelectedColor();

        linearTop.setBackgroundColor(selected_color);
        linearMed.setBackgroundColor(selected_color);
        linearBottom.setBackgroundColor(selected_color);
        linear3.setBackgroundColor(stausColor);
        linearDownP.setBackgroundColor(selected_color);
        linearDownE.setBackgroundColor(selected_color);

        card.setBackgroundColor(stausColor);
        cardP.setBackgroundColor(stausColor);
    }


    /**
     * Binds row i from the three parallel lists. For example, position 2 shows
     * list_pun_guru.get(2) in the Gurmukhi font, list_guru.get(2) as the description, and loads
     * Constant.Image_Path_guru + list_images.get(2).
     */
    public class StationsListAdapter extends RecyclerView.Adapter<StationsListAdapter.StationViewHolder> {

        StationsListAdapter() {
        }

        @NonNull
        @Override
        public StationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.sikhi_row,
                    parent, false);
            return new StationViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull StationsListAdapter.StationViewHolder holder, int position) {
            // Row cards share the status color; since it is read only at bind time, rows pick up a
            // new color when they are rebound.
            holder.card.setBackgroundColor(stausColor);
            holder.tv_desc.setText(list_guru.get(position));
            holder.tv_station_name.setText(list_pun_guru.get(position));
            Picasso.with(mactivity).load(Constant.Image_Path_guru + list_images.get(position))
                    .into(holder.iv_station);
        }

        @Override
        public int getItemCount() {
            return list_guru.size();
        }

        public class StationViewHolder extends RecyclerView.ViewHolder {

            TextView tv_station_name, tv_desc;
            ImageView iv_station;
            CardView card;

            public StationViewHolder(@NonNull View itemView) {
                super(itemView);

                tv_station_name = itemView.findViewById(R.id.tv_station_name);
                tv_desc = itemView.findViewById(R.id.tv_desc);
                iv_station = itemView.findViewById(R.id.iv_station);
                card = itemView.findViewById(R.id.card);
                Typeface typeface;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // getResources().getFont needs API 26 (O); older versions load the same font
                    // from assets. The font is resolved once per holder because holders are
                    // reused.
                    typeface = getResources().getFont(R.font.webakharthick);
                } else {
                    typeface = Typeface.createFromAsset(mactivity.getAssets(), "fonts/WebAkharThick.ttf");
                }
                tv_station_name.setTypeface(typeface);
                tv_desc.setVisibility(View.VISIBLE);
                card.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((HomeActivity) mactivity).SetFrameVisible(true);
                        // The position is read at tap time rather than captured at bind, so
                        // recycled holders open the row they currently show.
                        int pos = getAdapterPosition();
                        Bundle bundle = new Bundle();
                        bundle.putString("name", list_guru.get(pos));
                        bundle.putInt("Id", pos);
                        // Guru true together with Id equal to the row index identifies the tapped
                        // guru; this entry goes on the back stack without a name.
                        bundle.putBoolean("Guru", true);
                        FragmentTransaction transaction = mactivity.getSupportFragmentManager().beginTransaction();
                        transaction.setCustomAnimations(R.anim.enter_transition, R.anim.enter_transition);
                        Fragment fragment = new Fragment_GuruDetail();
                        fragment.setArguments(bundle);
                        transaction.replace(R.id.fragment_container, fragment).addToBackStack(null);
                        transaction.commit();

                    }
                });

            }
        }
    }

    /**
     * "Yes" starts a new DownloadPdf for the URL, with Name becoming the file name before ".pdf";
     * "No" only cancels the dialog.
     */
    private void showAlert(String path, String Name) {

        AlertDialog.Builder builder = new AlertDialog.Builder(mactivity);
        builder.setTitle("Confirm...");
        builder.setMessage("Do you want to Download?");

        builder.setPositiveButton("Yes",
                (dialog, which) -> {
                    new DownloadPdf(mactivity, path, Name).execute();
                });
        builder.setNegativeButton("No",
                (dialog, which) -> {
                    dialog.cancel();
                });
        //Displaying the dialog box
        builder.show();
    }

    //Async Task to download pdf
    public class DownloadPdf extends AsyncTask<Void, Void, Void> {
        /**
         * error is written in doInBackground and read in onPostExecute; AsyncTask orders these
         * calls, so the main thread sees the value.
         */
        File file;
        boolean error = false;
        /**
         * This field shadows the fragment's mactivity inside the task, so every unqualified
         * mactivity below refers to the Context passed in.
         */
        Context mactivity;
        String d_path, f_name;

        public DownloadPdf(Context mactivity, String d_path, String f_name) {
            this.mactivity = mactivity;
            this.d_path = d_path;
            this.f_name = f_name;

        }

        @Override
        protected Void doInBackground(Void... voids) {
            // The folder is the external storage root plus Constant.REHAT_PATH. For example, Name
            // "Rehat_Maryada_English" yields Rehat_Maryada_English.pdf inside it.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + Constant.REHAT_PATH;
            Log.e("Hukmnaama", path);
            folder = new File(path);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            String file_name = this.f_name + ".pdf";
            file = new File(folder, file_name);
            try {
                // createNewFile returns false rather than throwing when the file exists, so an
                // earlier file is reused. Only an IOException from these two calls sets error.
                file.createNewFile();
                Downloader.DownloadFile(d_path, file, mactivity);
            } catch (IOException e) {
                error = true;
                Log.e("Huknaama fragmenet", e.toString());
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Toast.makeText(mactivity, "Downloading!! ", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Success here means only that no IOException was caught in doInBackground.
            if (!error) {
                Toast.makeText(mactivity, "Pdf downloaded in folder " + file.getAbsolutePath().toString(), Toast.LENGTH_SHORT).show();
                showDownloadComplete(mactivity, file.getAbsolutePath().toString());
            } else {
                Toast.makeText(mactivity, "Pdf cannot be Downloaded", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void showDownloadComplete(Context mactivity, final String path) {
        // This replaces the fragment's common field with one built from the given context, which
        // the view and share buttons below use.
        common = new Common(mactivity);
        final Dialog dialog = new Dialog(mactivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.download_complete);

        TextView txtCancel = dialog.findViewById(R.id.txtCancel);
        TextView txtShare = dialog.findViewById(R.id.txtShare);
        TextView txtView = dialog.findViewById(R.id.txtView);

        // View and share both turn the absolute file path into a Uri; only view and cancel dismiss
        // the dialog, so sharing leaves it open.
        txtView.setOnClickListener(view -> {
            dialog.dismiss();
            common.viewPdf(Uri.parse(path));

        });

        txtCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        txtShare.setOnClickListener(view ->
                common.sharePdf(Uri.parse(path))
        );

        // The Handler binds to the calling thread's looper, which is the main thread when called
        // from onPostExecute. The dialog appears 2000 ms later and is skipped if the activity is
        // finishing by then.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                // This is the fragment's activity field, not the method's Context parameter.
                if (!Fragment_Sikhism_home.this.mactivity.isFinishing()) {
                    dialog.show();
                }
            }
        }, 2000);
        (dialog.getWindow()).setDimAmount(MyPreference.getInstance(Fragment_Sikhism_home.this.mactivity).getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

}
