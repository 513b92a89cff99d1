package com.belvozo.igranthgurbanishare.Activities;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiGurdaasDao;
import com.belvozo.igranthgurbanishare.downloader.db.BhaiNandDao;
import com.belvozo.igranthgurbanishare.downloader.db.DasamGranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.FavDao;
import com.belvozo.igranthgurbanishare.downloader.db.GranthDao;
import com.belvozo.igranthgurbanishare.downloader.db.UggardantiDao;
import com.belvozo.igranthgurbanishare.util.Common;
import com.wang.avi.AVLoadingIndicatorView;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Lists the saved favorite lines in one of two modes, all or only the selected ones. The current
 * mode is kept only in the header text, which onRefresh and onResume read back to choose what to
 * reload.
 */
public class Activity_BaniFavorite extends AppCompatActivity implements
        SwipeRefreshLayout.OnRefreshListener {
    public static RelativeLayout player_relative;
    SwipeRefreshLayout swipe_refresh_layout;
    LinearLayout DialogOptions;
    DasamGranthDao dasamGranthDao;
    BhaiGurdaasDao gurdaasDao;
    BhaiNandDao nandDao;
    UggardantiDao uggardantiDao;
    RelativeLayout relative;
    Toolbar toolbar;
    ListView lv_drawer;
    int selected_color, top_color, stausColor, bg_color, text_color, float_color,textbg_color;
    private Common common;
    AVLoadingIndicatorView avLoadingIndicatorView;
    private FavDao favDao;
    ArrayList<Ang_Details> list_Ang;
    StationsListAdapter adapter;
    RecyclerView recycler_pager;
    LinearLayout btnGoto;
    private ImageView iv_reload;
    private FloatingActionButton floatedit;
    private GranthDao granthDao;
    private Button btnManage;
    private TextView tvHead;
    private LinearLayout linearBottom;
    private View viewSelect;
    private View viewAll;
    LinearLayout linaerBottom;

    private MyPreference myPref;
    private DrawerLayout drawerLayout;
    ActionBarDrawerToggle drawerToggle;
    private boolean isCreateCalled=false;
    private TextView tv_no_connection;
    private int s = 0;
    private int e = 3;

    /**
     * Loads favorites and rebuilds the list. true means every favorite and false means only the
     * enabled ones. Any exception is logged and swallowed, so a failed load leaves the screen as
     * it was, with the refresh spinner possibly still showing.
     */
    private void CallApi(boolean Status) {
        try {
            if (Status) {
                viewAll.setVisibility(View.VISIBLE);
                viewSelect.setVisibility(View.INVISIBLE);
                // These header strings also act as the mode flag. onRefresh and onResume compare
                // against "All Favorites", so changing this text without changing those checks
                // sends every reload to the selected mode.
                tvHead.setText("All Favorites");
            } else {
                viewAll.setVisibility(View.INVISIBLE);
                viewSelect.setVisibility(View.VISIBLE);
                tvHead.setText("Selected Favorites");
            }
            list_Ang = new ArrayList<>();
            if (Status) {
                list_Ang = favDao.Getdata();
            } else {
                list_Ang = favDao.GetEnableddata();
            }
            // A null or empty result shows the placeholder. In all mode there is nothing to
            // manage, so the bottom bar and edit button go away. In selected mode the manage
            // button is offered instead.
            if (list_Ang == null || list_Ang.size() <= 0) {
                relative.setVisibility(View.VISIBLE);
                iv_reload.setVisibility(View.GONE);
                swipe_refresh_layout.setRefreshing(false);
                if (Status) {
                    tv_no_connection.setText("No Favorite found");
                    linearBottom.setVisibility(View.GONE);
                    floatedit.hide();
                } else {
                    tv_no_connection.setText("No Selected Favorites");
                    btnManage.setVisibility(View.VISIBLE);
                }
                avLoadingIndicatorView.setVisibility(View.GONE);
            } else {

                // Reverses the list in place when the preference is off, so the adapter receives
                // the list already in its display order.
                if (!myPref.isFavIncreasingorder()) {
                    Collections.reverse(list_Ang);
                }
                relative.setVisibility(View.GONE);
                swipe_refresh_layout.setRefreshing(false);
                avLoadingIndicatorView.setVisibility(View.GONE);
                // A new adapter is built on every load, and the removal dialog updates this same
                // adapter and list_Ang.
                adapter = new StationsListAdapter(Activity_BaniFavorite.this, list_Ang);
                recycler_pager.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            Log.e("Fragment baani favorite", ex.toString());
        }
    }


    int sel_pos = 0;

    @Override
    public void onRefresh() {
        // Shows the spinner before reloading. CallApi clears it on both the empty and the filled
        // path.
        swipe_refresh_layout.setRefreshing(true);
        if (tvHead.getText().toString().equalsIgnoreCase("All Favorites"))
            CallApi(true);
        else CallApi(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("Bani Favorite", "on Resume aclled");
        Log.e("Bani Favorite", "on Create value is== "+isCreateCalled);
        // IsFav is set here but onPause leaves it alone. Only isBaniFavorite is cleared when the
        // screen leaves the foreground.
        Constant.IsFav = true;
        Constant.isBaniFavorite = true;
        // Colours are read again on every resume so that theme changes made on other screens apply
        // when returning.
        text_color = common.getTextColor();
        top_color = common.toolBarColor();
        selected_color = common.toolBarSelectedColor();
        stausColor = common.statusBarColor();
        bg_color = common.getBgColor();
        textbg_color=common.getTextBgColor();
        float_color = common.getFloatColor();
        DialogOptions.setBackgroundColor(top_color);
        toolbar.setBackgroundColor(top_color);
        linaerBottom.setBackgroundColor(top_color);
        player_relative.setBackgroundColor(top_color);
        linearBottom.setBackgroundColor(selected_color);
        floatedit.setBackgroundTintList(
                ColorStateList.valueOf(float_color));
        if (tvHead.getText().toString().equalsIgnoreCase("All Favorites")) {
            CallApi(true);
        } else {
            CallApi(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Constant.isBaniFavorite = false;
    }

    /**
     * position must still index list_Ang when the option is tapped. The entry is removed from that
     * list only after the database updates.
     */
    private void ShowFAvoriteDialog(final int LineId, final int position) {
        final Dialog dialog = new Dialog(Activity_BaniFavorite.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(R.layout.share_dialog);
        TextView fonttext = (TextView) dialog.findViewById(R.id.fonttext);
        TextView fontDetail = (TextView) dialog.findViewById(R.id.fontDetail);
        View view=dialog.findViewById(R.id.view2);
        fontDetail.setVisibility(View.GONE);
        dialog.findViewById(R.id.fontShare).setVisibility(View.GONE);
        View view1=dialog.findViewById(R.id.view1);
        view.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
        fonttext.setText("Remove this Shabad from Favorites");

        fonttext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Closes the dialog first so it goes away even if the update below throws.
                dialog.cancel();
                try {
                    int granthId = list_Ang.get(position).getGranthId();

                    // The granth id selects which store clears the line's flag. Ids 1 and 2 also
                    // need the page number. Any other id skips this step, but the favorite record
                    // is still removed below.
                    if (granthId == 1) {
                        granthDao.setLineFav(0, LineId + "", list_Ang.get(position).getPage_no());
                    } else if (granthId == 2) {
                        dasamGranthDao.setLineFav(0, LineId + "", list_Ang.get(position).getPage_no());
                    } else if(granthId==3){
                        gurdaasDao.setLineFav(0, LineId + "");
                    }else if(granthId==4){
                        nandDao.setLineFav(0, LineId + "");
                    }else if(granthId==5){
                        uggardantiDao.setLineFav(0, LineId + "");
                    }
                    // The row is removed from the favorites table whatever the granth id.
                    favDao.RemoveFav(LineId);
                    Toast.makeText(Activity_BaniFavorite.this, "Shabad removed from Favorites", Toast.LENGTH_SHORT).show();
                    // Removes the row from the shown list so the adapter's positions stay aligned
                    // with list_Ang without a reload.
                    list_Ang.remove(position);
                    adapter.notifyDataSetChanged();
                } catch (Exception ex) {
                    Log.e("favorite fragment", ex.toString());
                }
            }
        });

        dialog.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_menu) {
            // Toggles the options panel, and the item is still passed to super.
            if (DialogOptions.getVisibility() == View.GONE) {
                DialogOptions.setVisibility(View.VISIBLE);
            } else DialogOptions.setVisibility(View.GONE);
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * When disabled, the drawer is locked closed and the toolbar shows no drawer indicator.
     */
    public void setDrawerEnabled(boolean enabled) {
        int lockMode = enabled ? DrawerLayout.LOCK_MODE_UNLOCKED :
                DrawerLayout.LOCK_MODE_LOCKED_CLOSED;
        drawerLayout.setDrawerLockMode(lockMode);
        drawerToggle.setDrawerIndicatorEnabled(enabled);
    }

    private ActionBarDrawerToggle setupDrawerToggle() {
        return new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.drawer_open,  R.string.drawer_close);
    }

    private void AddListener()
    {
        drawerLayout.addDrawerListener(drawerToggle);
    }

    public void SetupDrawer()
    {
        // The toggle must exist before onConfigurationChanged runs, because that method calls it
        // without a null check.
        drawerToggle = setupDrawerToggle();
        AddListener();
        DrawerAdapter adapter = new DrawerAdapter(Activity_BaniFavorite.this);
        lv_drawer.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        setDrawerEnabled(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        if(drawerToggle!=null) {
            drawerToggle.syncState();
        }
    }
    public void SetupToolbar()
    {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }
    /**
     * Jump dialog. The spinner index picks the granth and its page limit: 0 allows up to 1430, 1
     * up to 2820, 2 up to 42, 3 only 1, and 4 up to 5.
     */
    private void ShowGotoDialog(){
        final Dialog dialog = new Dialog(Activity_BaniFavorite.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);

        dialog.setContentView(R.layout.goto_dialog);
        final EditText editGoto= (EditText) dialog.findViewById(R.id.editGoto);
        final Button btnGoto=(Button)dialog.findViewById(R.id.btnGoto);
        final TextView txtPage=(TextView) dialog.findViewById(R.id.txtPage);
        final Button btnGo=(Button)dialog.findViewById(R.id.btnGo);
        final CheckBox checkBoxHukamnama=(CheckBox)dialog.findViewById(R.id.checkHukamnama);

        dialog.findViewById(R.id.view).setVisibility(View.GONE);
        dialog.findViewById(R.id.linearPage).setVisibility(View.GONE);

        checkBoxHukamnama.setChecked(false);

        final TextView txtRange=(TextView) dialog.findViewById(R.id.txtRange);
        final LinearLayout linearHukanaama=(LinearLayout)dialog.findViewById(R.id.linearHukanaama);
        final Spinner spinner=(Spinner) dialog.findViewById(R.id.spinGranth);

        //Creating the ArrayAdapter instance having the granth list
        ArrayAdapter<String> aa = new ArrayAdapter<>(this,android.R.layout.simple_spinner_item, Constant.granths);
        aa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //Setting the ArrayAdapter data on the Spinner
        spinner.setAdapter(aa);
        // sel_pos is a field shared with the Go handler. Index order has to match
        // Constant.granths, because each index is tied to a range text and a granth id below.
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                // Only the first granth offers the hukamnama option. Every other choice hides it.
                if(position==0){
                    txtRange.setText(Constant.Range1);
                    linearHukanaama.setVisibility(View.VISIBLE);
                    sel_pos=position;
                }else if(position==1){
                    txtRange.setText(Constant.Range2);
                    linearHukanaama.setVisibility(View.GONE);
                    sel_pos=position;
                }else if(position==2){
                    txtRange.setText(Constant.Range3);
                    linearHukanaama.setVisibility(View.GONE);
                    sel_pos=position;
                }else if(position==3){
                    txtRange.setText(Constant.Range4);
                    linearHukanaama.setVisibility(View.GONE);
                    sel_pos=position;
                }else if(position==4){
                    txtRange.setText(Constant.Range5);
                    linearHukanaama.setVisibility(View.GONE);
                    sel_pos=position;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        btnGoto.setBackgroundColor(top_color);
        btnGoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                String goto_ang = editGoto.getText().toString();
                // Index 0 starts the page activity with only "PageNo", with no "Granth" extra.
                // Indexes 1 to 4 send "Granth" as 2 to 5.
                if (sel_pos==0) {
                    if(editGoto.getText().length()<=0) {
                        Toast.makeText(Activity_BaniFavorite.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }else if(Integer.valueOf(goto_ang)>1430)
                    {
                        Toast.makeText(Activity_BaniFavorite.this, "Please enter Page no within 1430", Toast.LENGTH_SHORT).show();
                    }else{
                        dialog.dismiss();
                        //going to hukamnama
                        if(checkBoxHukamnama.isChecked()){
                            // Odd pages are rounded up to the next even page, so 5 becomes 6 while
                            // 6 stays 6.
                            int page=Integer.valueOf(goto_ang);
                            if(page%2==0){
                                Log.e("TAG","Page is even");
                            }else{
                                page=page+1;
                                Log.e("TAG","Page is odd");
                            }
                            Bundle bundle = new Bundle();
                            // This path uses the key "pageNo" in lower camel case, which is read
                            // by Activity_Favorite_Detail, not by the page activity's "PageNo".
                            bundle.putInt("pageNo", page);
                            bundle.putBoolean("Hukamnama", true);
                            Intent intent = new Intent(Activity_BaniFavorite.this, Activity_Favorite_Detail.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }else {
                            //open the Guru Granth page
                            Intent intent = new Intent(Activity_BaniFavorite.this, Activity_Guru_Granth.class);
                            intent.putExtra("PageNo", Integer.valueOf(goto_ang));
                            startActivity(intent);
                        }

                    }
                }else if(sel_pos==1){
                    if(editGoto.getText().length()<=0) {
                        Toast.makeText(Activity_BaniFavorite.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }else if(Integer.valueOf(goto_ang)>2820)
                    {
                        Toast.makeText(Activity_BaniFavorite.this, "Please enter Page no within 2820", Toast.LENGTH_SHORT).show();
                    }else{
                        Bundle bundle = new Bundle();

                        bundle.putInt("Granth", 2);
                        bundle.putInt("PageNo", Integer.valueOf(goto_ang));
                        startActivity(new Intent(Activity_BaniFavorite.this, Activity_Guru_Granth.class).putExtras(bundle));
                    }
                }else if(sel_pos==2){
                    if(editGoto.getText().length()<=0) {
                        Toast.makeText(Activity_BaniFavorite.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }else if(Integer.valueOf(goto_ang)>42)
                    {
                        Toast.makeText(Activity_BaniFavorite.this, "Please enter Page no within 42", Toast.LENGTH_SHORT).show();
                    }else{
                        Bundle bundle = new Bundle();

                        bundle.putInt("Granth", 3);
                        bundle.putInt("PageNo", Integer.valueOf(goto_ang));
                        startActivity(new Intent(Activity_BaniFavorite.this, Activity_Guru_Granth.class).putExtras(bundle));
                    }
                }else if(sel_pos==3){
                    if(editGoto.getText().length()<=0) {
                        Toast.makeText(Activity_BaniFavorite.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }else if(Integer.valueOf(goto_ang)>1)
                    {
                        Toast.makeText(Activity_BaniFavorite.this, "Please enter Page no within 1", Toast.LENGTH_SHORT).show();
                    }else{
                        Bundle bundle = new Bundle();

                        bundle.putInt("Granth", 4);
                        bundle.putInt("PageNo", Integer.valueOf(goto_ang));
                        startActivity(new Intent(Activity_BaniFavorite.this, Activity_Guru_Granth.class).putExtras(bundle));
                    }
                }else if(sel_pos==4){
                    if(editGoto.getText().length()<=0) {
                        Toast.makeText(Activity_BaniFavorite.this, "Please enter Page no", Toast.LENGTH_SHORT).show();
                    }else if(Integer.valueOf(goto_ang)>5)
                    {
                        Toast.makeText(Activity_BaniFavorite.this, "Please enter Page no within 5", Toast.LENGTH_SHORT).show();
                    }else{
                        Bundle bundle = new Bundle();

                        bundle.putInt("Granth", 5);
                        bundle.putInt("PageNo", Integer.valueOf(goto_ang));
                        startActivity(new Intent(Activity_BaniFavorite.this, Activity_Guru_Granth.class).putExtras(bundle));
                    }
                }
            }
        });
        dialog.show();
        // The dim amount and full-width layout are applied after show(). The current window
        // attributes are copied so that only width and height change.
        dialog.getWindow().setDimAmount(myPref.getBlurRange());
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);
    }
}
