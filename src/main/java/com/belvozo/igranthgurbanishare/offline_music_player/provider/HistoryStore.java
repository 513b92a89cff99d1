/*
 * Holds play history in one SQLite table, one row per song id with its last play time in
 * milliseconds, through a single process-wide instance. addSongId upserts the row and trims the
 * table; getRecentIds reads the ids newest first, and HistoryPlaylist turns them back into songs.
 * Both methods are synchronized on the instance, so a trim never interleaves with a read.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The songs played, by media store id, with the time each was last played. Only the newest
 * MAX_ITEMS are kept.
 */
public class HistoryStore extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "history.db";
    private static final String TABLE = "recent_history";
    private static final String ID = "song_id";
    private static final String TIME_PLAYED = "time_played";
    private static final int MAX_ITEMS = 100;
    private static HistoryStore instance;

    private HistoryStore(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    public static synchronized HistoryStore getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the long-lived singleton from holding an activity.
            instance = new HistoryStore(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id as primary key gives one row per song, which lets the replace in addSongId update
        // a row rather than duplicate it.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (" + ID + " LONG NOT NULL PRIMARY KEY, " + TIME_PLAYED + " LONG NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the whole history rather than migrating it.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public synchronized void addSongId(long songId) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(ID, songId);
        values.put(TIME_PLAYED, System.currentTimeMillis());
        // Playing a song again replaces its row with the new time, which moves it to the front of
        // the history.
        db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        // Deletes every row outside the 100 newest; for example, the 101st distinct song removes
        // the oldest row.
        db.execSQL("DELETE FROM " + TABLE + " WHERE " + ID + " NOT IN (SELECT " + ID + " FROM " + TABLE
                + " ORDER BY " + TIME_PLAYED + " DESC LIMIT ?)", new Object[]{MAX_ITEMS});
    }

    /**
     * The ids, most recently played first.
     */
    public synchronized ArrayList<Long> getRecentIds() {
        ArrayList<Long> ids = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query(TABLE, new String[]{ID}, null, null, null, null, TIME_PLAYED + " DESC")) {
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(0));
            }
        }
        return ids;
    }
}
