package com.belvozo.igranthgurbanishare.home;

import com.belvozo.igranthgurbanishare.Constants.Constant;

import java.lang.reflect.Field;

/**
 * Each test gets a fresh application, but the app's singletons keep the one of the test before
 * (its preferences, its open databases, its receivers): they are cleared, as on a fresh start of the app.
 */
public final class AppSingletons {

    private static final String[] SINGLETONS = {
            "Utility.MyPreference", "Utility.HistoryPref", "Utility.HistoryPreference", "Utility.DialogSettingPref",
            "Utility.SggsSettingPref", "Utility.QuotePreference", "Utility.ListPreference", "Utility.ListPref",
            "Utility.FavSettingPref", "Utility.CalendarPrefrence", "Utility.BaniHistoryPref", "Utility.PlayListPrefrences",
            "Utility.Fcm_Preference", "Utility.hukamnamaHistoryPref", "Utility.MyShabadPreference", "cast.CastPreference",
            "downloader.service.ServiceManager", "downloader.db.DatabaseManager", "downloader.db.DatabaseManager_Index",
            "downloader.db.DatabaseManager_Calendar"};

    private AppSingletons() {
    }

    public static void reset() throws Exception {
        for (String name : SINGLETONS) {
            Field instance = Class.forName("com.belvozo.igranthgurbanishare." + name).getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // so do the local broadcasts (with the receivers of the screens of the test before) and the image loader
        Field local = Class.forName("androidx.localbroadcastmanager.content.LocalBroadcastManager").getDeclaredField("mInstance");
        local.setAccessible(true);
        local.set(null, null);
        Field glide = Class.forName("com.bumptech.glide.Glide").getDeclaredField("glide");
        glide.setAccessible(true);
        glide.set(null, null);
        Object retriever = Class.forName("com.bumptech.glide.manager.RequestManagerRetriever").getMethod("get").invoke(null);
        Field applicationManager = retriever.getClass().getDeclaredField("applicationManager");
        applicationManager.setAccessible(true);
        applicationManager.set(retriever, null);
        Constant.is_registered = false;
        Constant.is_nextRegisterd = false;
        Constant.is_previousRegisterd = false;
        Constant.is_closeRegisterd = false;
        Constant.is_musicRegisterd = false;
        Constant.IS_PLAYING = false;
    }
}
