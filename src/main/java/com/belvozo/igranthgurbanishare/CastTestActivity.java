/*
 * Sets up Google Cast on top of the music-service base activity. onCreate gets the shared
 * CastContext only when Play services report success and leaves it null otherwise, and later Cast
 * calls check for that null. onResume and onPause add and remove a cast-state listener, so it is
 * attached only while the activity is in the foreground. The menu's media-route button gets its
 * dialogs from ThemeableMediaRouteDialogFactory. When the cast state changes, a delayed task may
 * show a one-time introductory overlay; that path reads mToolbar, which only initializeToolbar
 * assigns.
 */
package com.belvozo.igranthgurbanishare;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastState;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.belvozo.igranthgurbanishare.offline_music_player.base.AbsMusicServiceActivity;

public class CastTestActivity extends AbsMusicServiceActivity {


    private String TAG = "CastTestActivity";


    private CastContext mCastContext;
    private Toolbar mToolbar;
    private MenuItem mMediaRouteMenuItem;
    /**
     * Delay in milliseconds between a cast-state change and the check that decides whether to show
     * the overlay.
     */
    private static final int DELAY_MILLIS = 1000;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any exception thrown here is caught and ignored, and mCastContext keeps its default of
        // null.
        try {
            Log.e(TAG, "Activity onCreate");
            GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
            int statusCode = apiAvailability.isGooglePlayServicesAvailable(this);
            if (statusCode == ConnectionResult.SUCCESS) {
                if (statusCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED) {
                    Toast.makeText(this, "Please udpate your google play service if you want to use the cast feature!!", Toast.LENGTH_SHORT).show();
                }

                try {
                    // If getSharedInstance throws, the context stays null and the exception text
                    // is shown in a toast.
                    mCastContext = CastContext.getSharedInstance(this);
                } catch (Exception e) {
                    mCastContext = null;
                    Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
                }
            } else {
                mCastContext = null;

            }

        } catch (Exception e) {

        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        if (mCastContext != null) {
            mCastContext.addCastStateListener(mCastStateListener);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCastContext != null) {
            // Removal here pairs with the add in onResume, so the listener is attached to the
            // shared context only between resume and pause.
            mCastContext.removeCastStateListener(mCastStateListener);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.home_menu, menu);
        // Without a cast context the menu is still inflated, but the route button is not set up.
        if (mCastContext != null) {
            try {
                mMediaRouteMenuItem = CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item);

                // A failed cast or null action view lands in the catch below and is shown as a
                // toast.
                MediaRouteButton mediaRouteButton = (MediaRouteButton) mMediaRouteMenuItem.getActionView();


                mediaRouteButton.setDialogFactory(new ThemeableMediaRouteDialogFactory());


            } catch (Exception e) {
                Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();

            }
        }
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button behaves like the back button.
        if (item != null && item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Follows menu, route item and action view in turn, returning quietly at the first one that is
     * missing. The overlay is anchored to mMediaRouteMenuItem from onCreateOptionsMenu, and
     * setSingleTime limits it to a single showing.
     */
    private void showFtu() {
        Menu menu = mToolbar.getMenu();
        if (menu == null) {
            return;
        }

        MenuItem item = menu.findItem(R.id.media_route_menu_item);
        if (item == null) {
            return;
        }


        View view = item.getActionView();
        if (view == null || !(view instanceof MediaRouteButton)) {
            // We don't have a real MediaRouteButton instance to show IntroductoryOverlay
            return;
        }
        new IntroductoryOverlay.Builder(this, mMediaRouteMenuItem)
                .setTitleText("Touch to connect to a Google Cast device")
                .setSingleTime()
                .build()
                .show();
    }


    private CastStateListener mCastStateListener = new CastStateListener() {
        @Override
        public void onCastStateChanged(int newState) {
            // NO_DEVICES_AVAILABLE only shows a toast; every other state schedules the delayed
            // visibility check.
            switch (newState) {
                case CastState.NO_DEVICES_AVAILABLE:
                    Log.e(TAG, "Ni ddevices");
                    Toast.makeText(CastTestActivity.this, "No devices Available", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Visibility is read DELAY_MILLIS (1000 ms) after the state change.
                            // The item may still be null here if the options menu has not been
                            // created yet.
                            if (mMediaRouteMenuItem != null && mMediaRouteMenuItem.isVisible()) {
                                Log.e(TAG, "Cast Icon is visible");

                                showFtu();
                            }
                        }
                    }, DELAY_MILLIS);

                    break;
            }

        }

    };


    /**
     * Requires a Toolbar with id toolbar in the current layout and throws IllegalStateException
     * otherwise. It inflates home_menu onto the toolbar, installs it as the support action bar,
     * and hides the home icon and title.
     */
    protected void initializeToolbar() {


        mToolbar = findViewById(R.id.toolbar);
        if (mToolbar == null) {
            throw new IllegalStateException("Layout is required to include a Toolbar with id " +
                    "'toolbar'");
        }
        mToolbar.inflateMenu(R.menu.home_menu);

        setSupportActionBar(mToolbar);


        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }


}
