/*
 * Shows the offline player's settings screen. The activity applies a theme, sets up a toolbar with
 * an up arrow, and places a preference fragment built from three XML resources into the content
 * frame. The fragment picks a dialog for each clicked preference by its type. The folder-scan
 * dialog is shown through a static fragment manager that the activity stores in onCreate and
 * clears in onDestroy, so the nested static fragment can reach it without an activity reference.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceFragmentCompat;

import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.offline_music_player.MusicPrefrences;
import com.belvozo.igranthgurbanishare.offline_music_player.base.AbsMusicServiceActivity;
import com.belvozo.igranthgurbanishare.offline_music_player.dialogs.LibraryPreferenceDialog;
import com.belvozo.igranthgurbanishare.offline_music_player.dialogs.ScanMediaFolderChooserDialog;
import com.belvozo.igranthgurbanishare.offline_music_player.util.BlacklistPreference;
import com.belvozo.igranthgurbanishare.offline_music_player.util.BlacklistPreferenceDialog;
import com.belvozo.igranthgurbanishare.offline_music_player.util.LibraryPreference;
import com.belvozo.igranthgurbanishare.offline_music_player.util.ScanPreference;
import com.belvozo.igranthgurbanishare.util.Common;

public class SettingsActivity extends AbsMusicServiceActivity {
    public static final String TAG = SettingsActivity.class.getSimpleName();
    Toolbar toolbar;
    /**
     * Static so the static nested fragment can read it. Each onCreate overwrites it, and onDestroy
     * clears it only when it still holds this instance's manager.
     */
    static FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so the inflated layout and toolbar pick up its
        // attributes.
        setTheme(new Common(SettingsActivity.this).getThemeStyle());
        setContentView(R.layout.activity_preferences);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(new Common(this).toolBarColor());
        toolbar.setTitle("Setting-Offline");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fragmentManager = getSupportFragmentManager();
        SettingsFragment sf;
        // The fragment is added only on a fresh start. After recreation the fragment manager
        // restores the existing fragment, and replacing it here would throw the restored one away.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content_frame, new SettingsFragment())
                    .commit();
        } else {
            // On recreation the restored fragment is found by its container id rather than created
            // again.
            sf = (SettingsFragment) getSupportFragmentManager().findFragmentById(R.id.content_frame);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is shared by every instance of this activity. Comparing it against this
        // activity's own manager leaves untouched a manager stored by another instance.
        if (fragmentManager == getSupportFragmentManager()) {
            fragmentManager = null;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves exactly like back. Returning true marks the navigation as
        // handled.
        onBackPressed();
        return true;
    }


    public static class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // The three resources are added in sequence, so the screen lists the scan, library and
            // blacklist preferences in that order.
            addPreferencesFromResource(R.xml.pref_scan);
            addPreferencesFromResource(R.xml.pref_library);

            addPreferencesFromResource(R.xml.pref_blacklist);
        }

        /**
         * Reads the stored string for the preference's key, using an empty string when nothing is
         * stored, and passes it to the two-argument overload.
         */
        private static void setSummary(Preference preference) {
            setSummary(preference, PreferenceManager
                    .getDefaultSharedPreferences(preference.getContext())
                    .getString(preference.getKey(), ""));
        }

        /**
         * For list preferences the summary shows the readable entry, not the stored value. For
         * example, if value "b" sits at index 1 of the values, the summary becomes entries[1]. An
         * unknown value gives index -1 and a null summary. Any other preference shows the raw
         * string.
         */
        private static void setSummary(Preference preference, Object value) {
            String stringValue = value.toString();
            if (preference instanceof ListPreference) {
                ListPreference listPreference = (ListPreference) preference;
                int index = listPreference.findIndexOfValue(stringValue);
                preference.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);
            } else {
                preference.setSummary(stringValue);
            }
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
        }

        @Override
        public void onDisplayPreferenceDialog(androidx.preference.Preference preference) {
            // Stays null for any preference type not matched below, which sends it to the default
            // handling at the end.
            DialogFragment dialogFragment = null;
            if (preference instanceof LibraryPreference) {
                dialogFragment = LibraryPreferenceDialog.newInstance();
            } else if (preference instanceof BlacklistPreference) {
                dialogFragment = BlacklistPreferenceDialog.newInstance();
            } else if (preference instanceof ScanPreference) {
                // The scan chooser is posted to this thread's looper with a 200 ms delay, using
                // the manager captured at click time. The early return skips the target-fragment
                // setup below.
                Handler h = new Handler();
                final FragmentManager fm = fragmentManager;
                h.postDelayed(() -> ScanMediaFolderChooserDialog.create()
                        .show(fm, "SCAN_MEDIA_FOLDER_CHOOSER"), 200);
                return;
            }

            if (dialogFragment != null) {
                // Makes this fragment the dialog's target, with request code 0, so the dialog can
                // reach it.
                dialogFragment.setTargetFragment(this, 0);
                dialogFragment.show(getFragmentManager(), null);
            } else {
                // Standard dialog preferences fall back to the library's built-in dialogs.
                super.onDisplayPreferenceDialog(preference);
            }
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Removes this fragment as a listener from the app's music preferences when its view
            // goes away.
            MusicPrefrences.getInstance(getActivity()).unregisterOnSharedPreferenceChangedListener(this);
        }
    }
}
