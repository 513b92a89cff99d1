/*
 * Keeps download rows in the main database's "download" table, reached through the handle
 * DatabaseManager shares with other DAOs. save adds a row only for a url not yet stored, while the
 * other methods look a row up, change one column or delete it, always matching on url. The update
 * methods change existing rows only, so a download has to be saved before its state, size or name
 * can be recorded.
 */
package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.belvozo.igranthgurbanishare.downloader.model.Downloader;

import net.sqlcipher.database.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for the download table: one row per download url with its file name, saved folder, total
 * size and state. States: 0 none (or reset when the app starts), 1 downloading, 2 done, 3 failed.
 */
public class DownloadDao {
    private SQLiteDatabase mDb;
    private final String TABLE1 = "download";

    public DownloadDao(Context context) {
        // The handle is shared, so if another DAO closed it, a DAO built afterwards gets a freshly
        // opened one.
        mDb = DatabaseManager.getInstance(context).openDatabase();
    }

    /**
     * Inserts only when the url is absent, so a url keeps one row and its state.
     */
    public void save(Downloader downloader) {
        if (!exist(downloader.getUrl())) {
            ContentValues values = new ContentValues();
            values.put("url", downloader.getUrl());
            values.put("name", downloader.getName());
            values.put("saved_path", downloader.getSavedPath());
            values.put("status", downloader.getStatus());
            mDb.insert(TABLE1, null, values);
        }
    }

    public boolean exist(String url) {
        Cursor cursor = mDb.rawQuery("select _id from " + TABLE1 + " where url=?", new String[]{url});
        // Only whether a first row exists matters; the selected column is never read.
        boolean res = cursor.moveToFirst();
        cursor.close();
        return res;
    }

    public int getStatusByUrl(String url) {
        Cursor cursor = mDb.rawQuery("select status from " + TABLE1 + " where url=?", new String[]{url});
        // A url with no row also yields 0, so callers can't tell a missing download from state 0.
        int status = 0;
        if (cursor.moveToFirst()) {
            status = cursor.getInt(0);
        }
        cursor.close();
        return status;
    }

    public List<String> getUrl() {
        List<String> list = new ArrayList<>();
        // No order clause, so the urls come in whatever order SQLite returns them.
        Cursor cursor = mDb.rawQuery("select url from " + TABLE1, null);
        while (cursor.moveToNext()) {
            list.add(cursor.getString(0));
        }
        cursor.close();
        return list;
    }

    public void updateStatusByUrl(String url, int status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        mDb.update(TABLE1, values, "url=?", new String[]{url});
    }

    /**
     * save never writes total_size; this update is the only way it is set, and it changes nothing
     * if the url has no row.
     */
    public void updateTotalSizeByUrl(String url, long totalSize) {
        ContentValues values = new ContentValues();
        values.put("total_size", totalSize);
        mDb.update(TABLE1, values, "url=?", new String[]{url});
    }

    public void updateNameByUrl(String url, String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        mDb.update(TABLE1, values, "url=?", new String[]{url});
    }

    public void deleteByUrl(String url) {
        mDb.delete(TABLE1, "url=?", new String[]{url});
    }
}
