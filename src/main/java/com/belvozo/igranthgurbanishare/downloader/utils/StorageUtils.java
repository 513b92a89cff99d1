package com.belvozo.igranthgurbanishare.downloader.utils;

import android.content.Context;
import android.os.Environment;

import com.belvozo.igranthgurbanishare.Utility.HistoryPreference;

import java.io.File;
import java.io.IOException;

/**
 * The folder downloads are saved in (FILE_ROOT), the storage place chosen in Settings that it and the
 * recordings folder lie on, and the checks DownloadControl and DownloadTask make on external storage
 * before a download.
 */
public class StorageUtils {

    public static String FILE_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/iGranth Gurbani Share/Downloads";

    /**
     * The storage that downloads and recordings go on: while "sdcard" is the saved place, the app's
     * folder on a removable card; else (or with no card) the shared external storage.
     */
    public static File getRoot(Context context) {
        if ("sdcard".equals(HistoryPreference.getInstance(context).GetSavedStoragePref())) {
            for (File dir : context.getExternalFilesDirs(null)) {
                if (dir != null && Environment.isExternalStorageRemovable(dir)) {
                    return dir;
                }
            }
        }
        return Environment.getExternalStorageDirectory();
    }

    /**
     * Points FILE_ROOT at the downloads folder on the saved place, and makes that folder; run at start and when
     * Settings saves one.
     */
    public static void setRoot(Context context) {
        FILE_ROOT = getRoot(context).getAbsolutePath() + "/iGranth Gurbani Share/Downloads";
        new File(FILE_ROOT).mkdirs();
    }

    public static boolean isSDCardPresent() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static boolean isSdCardWrittenable() {
        return Environment.getExternalStorageDirectory().canWrite();
    }

    /**
     * Free bytes on the storage that holds FILE_ROOT.
     */
    public static long getAvailableStorage() {
        File dir = new File(FILE_ROOT);
        while (dir != null && !dir.exists()) {
            dir = dir.getParentFile();
        }
        return (dir != null ? dir : Environment.getExternalStorageDirectory()).getUsableSpace();
    }

    public static void mkdir() throws IOException {
        File file = new File(FILE_ROOT);
        if (!file.exists() && !file.mkdirs()) {
            throw new IOException("cannot create " + FILE_ROOT);
        }
    }
}
