package com.belvozo.igranthgurbanishare.downloader.utils;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * The folder downloads are saved in (FILE_ROOT) and the checks DownloadControl and DownloadTask
 * make on external storage before a download.
 */
public class StorageUtils {

    public static String FILE_ROOT = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/iGranth Gurbani Share/Downloads";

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
        return Environment.getExternalStorageDirectory().getUsableSpace();
    }

    public static void mkdir() throws IOException {
        File file = new File(FILE_ROOT);
        if (!file.exists() && !file.mkdirs()) {
            throw new IOException("cannot create " + FILE_ROOT);
        }
    }
}
