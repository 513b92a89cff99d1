package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Hands every DAO the one open handle of the main database (DataGuruGranthHelper).
 * The handle is opened on first use, and again after a DAO closed it.
 */
public class DatabaseManager {

    private static DatabaseManager instance;
    private final Context context;
    private SQLiteDatabase mDatabase;

    private DatabaseManager(Context context) {
        this.context = context;
    }

    /**
     * One manager per application.
     */
    public static synchronized DatabaseManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new DatabaseManager(app);
        }
        return instance;
    }

    public synchronized SQLiteDatabase openDatabase() {
        if (mDatabase == null || !mDatabase.isOpen()) {
            mDatabase = new DataGuruGranthHelper(context).open();
        }
        return mDatabase;
    }
}
