/*
 * A ContentProvider registered under MediaStore.AUTHORITY and backed by an in-memory SQLite
 * database with three tables: audio, playlists and members. Calls are routed by the end of the URI
 * path. "/audio/media" goes to audio, "/audio/playlists" to playlists, and
 * ".../playlists/<id>/members" to members. For member URIs the playlist id is taken from the
 * next-to-last path segment: query and delete are limited to that playlist, and insert stamps it
 * on the new row. addSong lets a test put audio rows in directly. update changes nothing and
 * returns 0, and getType returns null.
 */
package com.belvozo.igranthgurbanishare.offline;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;

/**
 * The device's media store for the tests: in-memory tables of audio files, playlists and their
 * members that answer queries, inserts and deletes as the media store does (selections run as
 * written).
 */
public class FakeMediaStore extends ContentProvider {
    /**
     * Created in onCreate and used by every call for as long as the provider lives.
     */
    private SQLiteDatabase db;

    /** Registers the media store and returns it. */
    public static FakeMediaStore install() {
        // setupContentProvider creates the provider, runs onCreate and registers it, so each
        // install starts with empty tables.
        return Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        // A null path makes SQLite keep the database in memory only.
        db = SQLiteDatabase.create(null);
        // The columns carry media store column names, so projections and sort orders from the
        // app's loaders match them.
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, duration INTEGER, _data TEXT, album_id INTEGER,"
                + " album TEXT, artist_id INTEGER, artist TEXT, is_music INTEGER, date_added INTEGER, title_key TEXT, artist_key TEXT)");
        db.execSQL("CREATE TABLE playlists (_id INTEGER PRIMARY KEY, name TEXT)");
        db.execSQL("CREATE TABLE members (_id INTEGER PRIMARY KEY, playlist_id INTEGER, audio_id INTEGER, play_order INTEGER)");
        return true;
    }

    /** Adds a music file of the device; returns its media store id. */
    public int addSong(File file, String title, String artist) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        // The key columns repeat the plain title and artist, so sorting by key orders by the text
        // itself.
        values.put("title_key", title);
        values.put("artist", artist);
        values.put("artist_key", artist);
        values.put("_data", file.getAbsolutePath());
        // Every song gets a duration of 1000 and a date_added in seconds.
        values.put("duration", 1000);
        values.put("is_music", 1);
        values.put("date_added", System.currentTimeMillis() / 1000);
        // The new row id, cast to int; SQLite returns -1 if the insert fails.
        return (int) db.insert("audio", null, values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Any other path makes query return null.
        if (uri.getPath().endsWith("/audio/media")) {
            return db.query("audio", projection, selection, selectionArgs, null, null, sortOrder);
        } else if (uri.getPath().endsWith("/audio/playlists")) {
            return db.query("playlists", projection, selection, selectionArgs, null, null, sortOrder);
        } else if (uri.getPath().endsWith("/members")) {
            return db.query("members", projection, members(uri, selection), selectionArgs, null, null, sortOrder);
        }
        return null;
    }

    /** The selection within the members of the playlist the uri names (.../playlists/<id>/members). */
    private static String members(Uri uri, String selection) {
        // For ".../audio/playlists/3/members" the segments end in "3", "members", so index size-2
        // gives "3" and the filter becomes "playlist_id=3"; a segment that is not a number throws
        // NumberFormatException.
        String playlist = "playlist_id=" + Long.parseLong(uri.getPathSegments().get(uri.getPathSegments().size() - 2));
        // The caller's selection is put in parentheses so an OR inside it cannot escape the
        // playlist filter: "a OR b" becomes "playlist_id=3 AND (a OR b)".
        return selection == null ? playlist : playlist + " AND (" + selection + ")";
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        if (uri.getPath().endsWith("/members")) {
            // The playlist id is put into the caller's own ContentValues before the insert.
            values.put("playlist_id", Long.parseLong(uri.getPathSegments().get(uri.getPathSegments().size() - 2)));
            return ContentUris.withAppendedId(uri, db.insert("members", null, values));
        }
        // Any insert whose path does not end in "/members" creates a playlist, and the returned
        // URI ends with the new row id.
        return ContentUris.withAppendedId(uri, db.insert("playlists", null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Every delete acts on the members table and reads the playlist id from the URI, so only
        // members URIs are handled.
        return db.delete("members", members(uri, selection), selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
