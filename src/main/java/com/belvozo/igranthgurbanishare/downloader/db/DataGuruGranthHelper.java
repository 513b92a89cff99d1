/*
 * Opens an SQLCipher database that ships in assets under the same name. open copies the asset into
 * the app's database folder when no file is there, then opens it with the key kept in
 * Constant.MySavedBaani. Subclasses reuse all of this with another file name through the
 * package-private constructor.
 */
package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.Context;
import android.util.Log;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * SQLCipher helper for the main database (scripture texts, paths, favourites, bookmarks, lists,
 * stations, API links and downloads). As DataCalendarHelper does for the calendar, the file is
 * copied from assets the first time it is opened; an existing file is never replaced.
 */
public class DataGuruGranthHelper extends SQLiteOpenHelper {

    /**
     * The database comes ready-made from assets, so the version stays 1 and onCreate and onUpgrade
     * do nothing.
     */
    public static final int DATABASE_VERSION = 1;
    private final Context context;
    private final String dbName;
    private final File dbFile;

    public DataGuruGranthHelper(Context context) {
        this(context, "igranth.db");
    }

    DataGuruGranthHelper(Context context, String dbName) {
        super(context, dbName, null, DATABASE_VERSION);
        this.context = context;
        this.dbName = dbName;
        // Only the existence of this file decides whether open copies the asset.
        dbFile = context.getDatabasePath(dbName);
        // The same key as DataCalendarHelper, built before the file is opened.
        Constant.MySavedBaani = HomeActivity.bulidPremission() + Constant.backw;
        // SQLCipher's native libraries must be loaded before any database is opened.
        SQLiteDatabase.loadLibs(context.getApplicationContext());
    }

    public SQLiteDatabase open() {
        if (!dbFile.exists()) {
            try {
                copyDataBase();
            } catch (IOException e) {
                Log.e("DataGuruGranthHelper", "copy of " + dbName + " failed: " + e);
                // Rethrown as an unchecked exception, so callers of open get either a database or
                // an exception, never null.
                throw new IllegalStateException("copy of " + dbName + " failed", e);
            }
        }
        return getWritableDatabase(Constant.MySavedBaani);
    }

    private void copyDataBase() throws IOException {
        // The databases folder may not exist yet on a fresh install.
        dbFile.getParentFile().mkdirs();
        // The copy goes to a temporary name and is renamed at the end, so a copy cut short never
        // appears under the real name and the next open copies again instead of opening a partial
        // file.
        File tmpFile = new File(dbFile.getPath() + ".tmp");
        InputStream input = context.getAssets().open(dbName);
        try {
            OutputStream output = new FileOutputStream(tmpFile);
            try {
                byte[] buffer = new byte[4096];
                int length;
                while ((length = input.read(buffer)) > 0) {
                    output.write(buffer, 0, length);
                }
            } finally {
                output.close();
            }
        } finally {
            input.close();
        }
        if (!tmpFile.renameTo(dbFile)) {
            tmpFile.delete();
            throw new IOException("rename of " + tmpFile + " failed");
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
