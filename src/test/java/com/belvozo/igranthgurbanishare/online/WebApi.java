/*
 * Starts the web API server on a port the system picks and rewrites the app's stored online_api
 * links so their scheme and host point at it, then returns the server for the caller to stop.
 * waitFor lets a test poll a condition while posted main-looper work keeps running.
 */
package com.belvozo.igranthgurbanishare.online;

import android.content.Context;

import com.belvozo.igranthgurbanishare.Model.Online_Api;
import com.belvozo.igranthgurbanishare.downloader.db.OnlineDao;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.shadows.ShadowLooper;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import webapi.ApiServer;

/** Test helper: the web API stand-in on a free port, with the app's online_api links moved onto it. */
public final class WebApi {

    private static final String[] NAMES = {"API_VERSION", "RADIO_SEARCH_API_URL", "RADIO_CATEGORY",
            "RADIO_IMAGE_URL_PATH", "API_HOME_BANNER", "NOTIFICATION", "DAILY_HUKAMNAAMA", "OLD_HUKAMNAAMA",
            "IMAGE_HUKAMNAAMA", "PDF_HUKAMNAAMA", "REHAT_DOWNLOAD_ENGLISH", "REHAT_DOWNLOAD_PUNJABI"};

    private WebApi() {
    }

    /**
     * Resolves the data folder against the process's working directory.
     */
    public static HttpServer start(Context context) throws Exception {
        return start(context, Paths.get("stubs/webapi/data"));
    }

    static HttpServer start(Context context, Path data) throws Exception {
        HttpServer server = ApiServer.start(0, data);
        // getPort gives the port actually bound, since 0 only asked for any free one.
        String base = "http://localhost:" + server.getAddress().getPort();
        OnlineDao links = new OnlineDao(context);
        List<Online_Api> moved = new ArrayList<>();
        for (String name : NAMES) {
            for (Online_Api link : links.Getdata(name)) {
                // Only the leading http scheme and host part is replaced and the path is kept; a
                // link that does not start that way is left unchanged but is still re-added.
                link.setUrl(link.getUrl().replaceFirst("^http://[^/]+", base));
                moved.add(link);
            }
        }
        // The collected rows are written back by deleting and then re-adding them.
        links.DeleteData();
        links.add_data(moved);
        return server;
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
