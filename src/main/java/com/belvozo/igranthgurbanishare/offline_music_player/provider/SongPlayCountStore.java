/*
 * Counts plays per song id in one SQLite table, one row per id, through a single application-wide
 * instance.
 */
package com.belvozo.igranthgurbanishare.offline_music_player.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * How many times each song (by media store id) was heard past its half.
 */
public class SongPlayCountStore extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "song_play_count.db";
    private static final String TABLE = "song_play_count";
    private static final String ID = "song_id";
    private static final String PLAY_COUNT = "play_count";
    private static SongPlayCountStore instance;

    private SongPlayCountStore(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    public static synchronized SongPlayCountStore getInstance(Context context) {
        if (instance == null) {
            instance = new SongPlayCountStore(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (" + ID + " LONG NOT NULL PRIMARY KEY, " + PLAY_COUNT + " LONG NOT NULL)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade discards all counts.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    public synchronized void bumpPlayCount(long songId) {
        SQLiteDatabase db = getWritableDatabase();
        // Insert-or-ignore creates a zero row only for an unseen id, so the update always has a
        // row to raise: the first bump gives 1, the next 2. Synchronizing keeps another thread's
        // bump from falling between the two statements.
        db.execSQL("INSERT OR IGNORE INTO " + TABLE + " (" + ID + ", " + PLAY_COUNT + ") VALUES (?, 0)", new Object[]{songId});
        db.execSQL("UPDATE " + TABLE + " SET " + PLAY_COUNT + " = " + PLAY_COUNT + " + 1 WHERE " + ID + " = ?", new Object[]{songId});
    }
}
