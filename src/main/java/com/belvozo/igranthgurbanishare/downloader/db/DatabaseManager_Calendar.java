package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Hands every DAO the one open handle of the calendar database (DataCalendarHelper).
 * The handle is opened on first use, and again after a DAO closed it.
 */
public class DatabaseManager_Calendar {

    private static DatabaseManager_Calendar instance;
    private final Context context;
    private SQLiteDatabase mDatabase;

    private DatabaseManager_Calendar(Context context) {
        this.context = context;
    }

    /**
     * One manager per application.
     */
    public static synchronized DatabaseManager_Calendar getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new DatabaseManager_Calendar(app);
        }
        return instance;
    }

    public synchronized SQLiteDatabase openDatabase() {
        if (mDatabase == null || !mDatabase.isOpen()) {
            mDatabase = new DataCalendarHelper(context).open();
        }
        return mDatabase;
    }
}
