package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.Context;

/**
 * SQLCipher helper for the index database (sources, raags, writers and their page and line
 * ranges), copied from assets the first time it is opened.
 */
public class DataIndex_newGranthHelper extends DataGuruGranthHelper {

    public DataIndex_newGranthHelper(Context context) {
        super(context, "igranth_index.db");
    }
}
