/*
 * Gives each radio test a fresh start: home clears the static singletons and flags left by earlier
 * tests and rewrites the stored API links and station streams. It then builds HomeActivity and
 * drains the main looper. fragment and list find a shown page and lay out its RecyclerView so rows
 * have view holders. service builds, once per test, the BassService the home screen asked for, and
 * play taps a popular row through it.
 */
package com.belvozo.igranthgurbanishare.radio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.RadioButton;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Activities.Settings;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Popular;
import com.belvozo.igranthgurbanishare.Model.Model_Stations;
import com.belvozo.igranthgurbanishare.Model.Online_Api;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Services.BassService;
import com.belvozo.igranthgurbanishare.downloader.db.AddStationDao;
import com.belvozo.igranthgurbanishare.downloader.db.OnlineDao;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The radio tests' start: a fresh app each test, HomeActivity as the launcher leaves it, and the shown lists. */
final class Radio {

    /**
     * Each named class, under the app's package, keeps its singleton in a static field named
     * instance; clearing it gives the new Application fresh objects.
     */
    private static final String[] SINGLETONS = {"Utility.MyPreference", "Utility.HistoryPref", "Utility.ListPreference",
            "downloader.service.ServiceManager", "downloader.db.DatabaseManager"};

    private static final String[] API_NAMES = {"API_VERSION", "RADIO_SEARCH_API_URL", "RADIO_CATEGORY",
            "RADIO_IMAGE_URL_PATH", "API_HOME_BANNER", "NOTIFICATION", "DAILY_HUKAMNAAMA", "OLD_HUKAMNAAMA",
            "IMAGE_HUKAMNAAMA", "PDF_HUKAMNAAMA", "REHAT_DOWNLOAD_ENGLISH", "REHAT_DOWNLOAD_PUNJABI"};

    /**
     * Cached per test: home clears it and service fills it.
     */
    private static BassService service;

    private Radio() {
    }

    /** HomeActivity with the web API links pointed at a closed port (no refresh) and the stations' streams at base. */
    static HomeActivity home(String base) throws Exception {
        for (String name : SINGLETONS) {
            // Class.forName or getDeclaredField throws if a listed class or its instance field is
            // missing, which fails the test at setup.
            Field instance = Class.forName("com.belvozo.igranthgurbanishare." + name).getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        Field roots = FileProvider.class.getDeclaredField("sCache"); // the share provider's folders, kept from an earlier test's app
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        Field played = BassService.class.getDeclaredField("station"); // an earlier test's station, whose late broadcast reaches this app
        played.setAccessible(true);
        played.set(null, null);
        // These static flags survive between tests in the same process, so they are reset before
        // the activity reads them.
        Constant.is_registered = false;
        Constant.IS_PLAYING = false;
        Constant.STATE_ENDED = false;
        Constant.IS_HANDLER_ACTIVE = false;
        Constant.FROM = "";
        service = null;
        Application app = RuntimeEnvironment.getApplication();
        OnlineDao links = new OnlineDao(app);
        List<Online_Api> apis = new ArrayList<>();
        for (String name : API_NAMES) {
            // Only the first row for each name is collected and written back.
            Online_Api link = links.Getdata(name).get(0);
            // Moved to port 1, the closed port named in the method comment, so API calls cannot
            // fetch new data.
            link.setUrl(link.getUrl().replace("http://localhost:8765", "http://localhost:1"));
            apis.add(link);
        }
        links.DeleteData();
        links.add_data(apis);
        AddStationDao stations = new AddStationDao(app);
        List<Model_Stations> streams = stations.Getdata();
        List<Model_Stations> popular = stations.GetPopulardata("yes");
        for (Model_Stations station : streams) {
            station.setStreaming_url(station.getStreaming_url().replace("http://localhost:8765", base));
            // Radio_Fav becomes yes for stations in the popular list read before the rewrite, and
            // no for the rest.
            station.setRadio_Fav(popular.contains(station) ? "yes" : "no");
        }
        stations.DeleteData();
        stations.add_data(streams);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Posted startup work runs before the caller looks at views.
        ShadowLooper.idleMainLooper();
        return home;
    }

    static HomeActivity home() throws Exception {
        // Without a base, streams go to port 1 as well, so nothing plays from the network.
        return home("http://localhost:1");
    }

    /** The Sd Card place chosen in Settings from Popular's menu, on a device whose external storage is a removable card,
     * mounted (the stand-in knows the app's folder on it by its path); that folder. */
    static File sdCard(HomeActivity home) {
        // Opens All Radios so that Fragment_Popular, whose menu leads to Settings, is shown.
        home.onItemClick(null, null, 2, 2);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageRemovable(Environment.getExternalStorageDirectory(), true);
        File card = home.getExternalFilesDirs(null)[0];
        ShadowEnvironment.setExternalStorageRemovable(card, true);
        fragment(home, Fragment_Popular.class).onOptionsItemSelected(new RoboMenuItem(R.id.action_dropdown));
        // Settings is built from the intent that the menu choice started.
        Settings settings = Robolectric.buildActivity(Settings.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ((RadioButton) settings.findViewById(R.id.rd_sdcard)).setChecked(true);
        settings.finish();
        return card;
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(HomeActivity home, Class<T> type) {
        // Pending transactions and posted work run first, so a page that was just requested can be
        // found.
        home.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            // Only fragments with a view count, so an instance of the type that was created but
            // not shown is skipped.
            if (type.isInstance(f) && f.getView() != null) return (T) f;
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    static RecyclerView list(Fragment shown) {
        return layOut(shown.getView().findViewById(R.id.recycler_pager));
    }

    static RecyclerView layOut(RecyclerView list) {
        // Exact bounds of 480 by 4000 pixels give the list room to bind many rows, each then
        // reachable by findViewHolderForAdapterPosition.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list;
    }

    /** A popular row's tap, played by the radio service that the home screen started when it opened (run once, as on a device). */
    static BassService play(HomeActivity home, int row) {
        // The service exists before the tap so that the play command reaches it.
        service(home);
        RecyclerView stations = list(fragment(home, Fragment_Popular.class));
        stations.findViewHolderForAdapterPosition(row).itemView.performClick();
        ShadowLooper.idleMainLooper();
        return service;
    }

    /** The radio service that the home screen started when it opened, created once as on a device. */
    static BassService service(HomeActivity home) {
        if (service == null) {
            Intent start;
            // Takes started intents off the queue until the BassService one, discarding the
            // others, so it relies on HomeActivity having started that service.
            do {
                start = shadowOf(home).getNextStartedService();
            } while (!BassService.class.getName().equals(start.getComponent().getClassName()));
            // create and startCommand run as on a device, with flags 0 and start id 1.
            service = Robolectric.buildService(BassService.class, start).create().startCommand(0, 1).get();
        }
        return service;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 20 ms and then runs posted main-looper work; when the rounds run out
        // it returns without failing, so callers assert afterwards.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
