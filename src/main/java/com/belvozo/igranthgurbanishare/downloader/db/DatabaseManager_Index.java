package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Hands every DAO the one open handle of the index database (DataIndex_newGranthHelper).
 * The handle is opened on first use, and again after a DAO closed it.
 */
public class DatabaseManager_Index {

    private static DatabaseManager_Index instance;
    private final Context context;
    private SQLiteDatabase mDatabase;

    private DatabaseManager_Index(Context context) {
        this.context = context;
    }

    /**
     * One manager per application.
     */
    public static synchronized DatabaseManager_Index getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new DatabaseManager_Index(app);
        }
        return instance;
    }

    public synchronized SQLiteDatabase openDatabase() {
        if (mDatabase == null || !mDatabase.isOpen()) {
            mDatabase = new DataIndex_newGranthHelper(context).open();
        }
        return mDatabase;
    }
}
