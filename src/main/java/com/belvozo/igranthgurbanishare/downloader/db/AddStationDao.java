/*
 * Persists and queries station rows in the mystation table through a database handle opened in the
 * constructor. Rows are written either one at a time through save, which first checks for an
 * existing row with the same streaming_url, or in bulk through add_data inside a single
 * transaction. Each query method selects rows by some filter (most recent of a Cat_type,
 * radio_fav, cat_id, or none), maps every cursor row into a Model_Stations and closes the cursor
 * before returning. The streaming_url column fills both the streaming and the online play URL of
 * each mapped station.
 */
package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.belvozo.igranthgurbanishare.Model.Model_Stations;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class AddStationDao {
    private  final String TABLE = "mystation";

    /**
     * Handle from DatabaseManager.getInstance(context).openDatabase(), set once in the constructor
     * and used by every method; this class never closes it.
     */
    private SQLiteDatabase mDb;


    public AddStationDao(Context context) {
        mDb = DatabaseManager.getInstance(context).openDatabase();
    }

    public void save(Model_Stations audio) {
        // The duplicate check is keyed on the station URL, not radio_id: a second station with a
        // different id but the same URL is not inserted.
        if (!exist(audio.getRadio_Url())) {
            ContentValues values = new ContentValues();

            values.put("radio_id", audio.getRadio_id());
            values.put("cat_id", audio.getCat_id());
            values.put("radio_name", audio.getRadio_name());
            values.put("radio_image", audio.getRadio_image());
            values.put("streaming_url", audio.getRadio_Url());
            values.put("radio_rec", audio.getRadio_rec());
            values.put("status", audio.getStatus());
            // The same getType value goes into both Cat_type and type; the readers below read only
            // Cat_type.
            values.put("Cat_type", audio.getType());
            values.put("type", audio.getType());
            values.put("cat_name", audio.getCat_name());
            values.put("radio_fav", audio.getRadio_Fav());
            mDb.insert(TABLE, null, values);
        }
    }

    public void add_data(List<Model_Stations> audioList) {



        // All inserts share one transaction: an exception inside the loop skips
        // setTransactionSuccessful, and endTransaction in finally then rolls back the whole batch.
        // No exist check is made here, unlike save.
        mDb.beginTransaction();

        try {
            // Reused for each station; all eleven keys are put on every pass, so no value from the
            // previous station survives into the next insert.
            ContentValues values = new ContentValues();

            for (Model_Stations audio : audioList) {


                values.put("radio_id",audio.getRadio_id());
                values.put("cat_id",audio.getCat_id());
                values.put("radio_name",audio.getRadio_name());
                values.put("radio_image",audio.getRadio_image());
                values.put("streaming_url",audio.getStreaming_url());
                values.put("radio_rec",audio.getRadio_rec());
                values.put("status", audio.getStatus());
                values.put("Cat_type", audio.getType());
                values.put("cat_name", audio.getCat_name());
                values.put("radio_fav", audio.getRadio_Fav());
                values.put("lyrics_url", audio.getLyrics());
                mDb.insert(TABLE, null, values);
                Log.e("addStation","Adding data");

            }

            mDb.setTransactionSuccessful();
        } finally {
            mDb.endTransaction();
            Log.e("addStation","End Adding data");
        }
    }

    public boolean exist(String streamingUrl) {
        String query = "select * from mystation where streaming_url=?";
        Cursor cursor = mDb.rawQuery(query, new String[]{streamingUrl});
        // True when any row has this streaming_url, false for an empty result.
        boolean exist = cursor.moveToFirst();
        cursor.close();
        return exist;
    }




    public List<Model_Stations> GetRecent1(String type)
    {

        // The inner select orders all stations newest _id first. The middle select keeps those of
        // the given Cat_type and takes at most 10. The outer ORDER BY sets the final order, newest
        // first. Example: if a type has rows with _id 1 to 15, the result is 15 down to 6.
        String query = "select * from(SELECT * FROM(Select * From mystation  ORDER BY _id DESC)WHERE   Cat_type=?  LIMIT 10) ORDER BY _id DESC";
        // String.valueOf on a null String gives the text "null", so a null type is bound as that
        // literal and does not match a NULL Cat_type.
        Cursor cursor = mDb.rawQuery(query, new String[]{String.valueOf(type)});
        List<Model_Stations> audioList = new ArrayList<>();

        while (cursor.moveToNext()) {


            Model_Stations audio = new Model_Stations();

            audio.setRadio_id(cursor.getString(cursor.getColumnIndex("radio_id")));
            audio.setRadio_name(cursor.getString(cursor.getColumnIndex("radio_name")));
            audio.setCat_id(cursor.getString(cursor.getColumnIndex("cat_id")));
            audio.setCat_name(cursor.getString(cursor.getColumnIndex("cat_name")));
            audio.setRadio_image(cursor.getString(cursor.getColumnIndex("radio_image")));
            audio.setStreaming_url(cursor.getString(cursor.getColumnIndex("streaming_url")));
            // Both the streaming URL and the online play URL are filled from the single
            // streaming_url column.
            audio.setOnline_play_url(cursor.getString(cursor.getColumnIndex("streaming_url")));
            audio.setRadio_rec(cursor.getString(cursor.getColumnIndex("radio_rec")));
            audio.setLyrics(cursor.getString(cursor.getColumnIndex("lyrics_url")));
            // status is the only column read as an int; every other column is read as a string.
            audio.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            audio.setType(cursor.getString(cursor.getColumnIndex("Cat_type")));
            // add to list
            audioList.add(audio);
        }

        cursor.close();
        return audioList;
    }

    public List<Model_Stations> GetPopulardata(String type) {

        // The argument is matched against radio_fav, not Cat_type.
        String query = "select * from mystation where radio_fav=?";
        Cursor cursor = mDb.rawQuery(query, new String[]{type});
        List<Model_Stations> audioList = new ArrayList<>();

        while (cursor.moveToNext()) {


            Model_Stations audio = new Model_Stations();

            audio.setRadio_id(cursor.getString(cursor.getColumnIndex("radio_id")));
            audio.setRadio_name(cursor.getString(cursor.getColumnIndex("radio_name")));
            audio.setCat_id(cursor.getString(cursor.getColumnIndex("cat_id")));
            audio.setCat_name(cursor.getString(cursor.getColumnIndex("cat_name")));
            audio.setRadio_image(cursor.getString(cursor.getColumnIndex("radio_image")));
            audio.setStreaming_url(cursor.getString(cursor.getColumnIndex("streaming_url")));
            audio.setOnline_play_url(cursor.getString(cursor.getColumnIndex("streaming_url")));
            audio.setRadio_rec(cursor.getString(cursor.getColumnIndex("radio_rec")));
            audio.setLyrics(cursor.getString(cursor.getColumnIndex("lyrics_url")));
            audio.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            audio.setType(cursor.getString(cursor.getColumnIndex("Cat_type")));
            // add to list
            audioList.add(audio);
        }

        cursor.close();

        return audioList;
    }

    public List<Model_Stations> Getdata() {

        // Unfiltered read of every station; with no ORDER BY, rows come back in whatever order the
        // database returns them.
        String query = "select * from mystation";
        Cursor cursor = mDb.rawQuery(query, null);
        List<Model_Stations> audioList = new ArrayList<>();

        while (cursor.moveToNext()) {


            Model_Stations audio = new Model_Stations();

            audio.setRadio_id(cursor.getString(cursor.getColumnIndex("radio_id")));
            audio.setRadio_name(cursor.getString(cursor.getColumnIndex("radio_name")));
            audio.setCat_id(cursor.getString(cursor.getColumnIndex("cat_id")));
            audio.setCat_name(cursor.getString(cursor.getColumnIndex("cat_name")));
            audio.setRadio_image(cursor.getString(cursor.getColumnIndex("radio_image")));
            audio.setStreaming_url(cursor.getString(cursor.getColumnIndex("streaming_url")));
            audio.setOnline_play_url(cursor.getString(cursor.getColumnIndex("streaming_url")));
            audio.setRadio_rec(cursor.getString(cursor.getColumnIndex("radio_rec")));
            audio.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            audio.setType(cursor.getString(cursor.getColumnIndex("Cat_type")));
            audio.setLyrics(cursor.getString(cursor.getColumnIndex("lyrics_url")));

            // add to list
            audioList.add(audio);
        }

        cursor.close();

        return audioList;
    }






    public List<Model_Stations> GetdatabyCat(String cat_id) {

        // Returns the stations of one category; an unknown cat_id yields an empty list.
        String query = "select * from mystation where cat_id=?";
        Cursor cursor = mDb.rawQuery(query, new String[]{cat_id});
        List<Model_Stations> audioList = new ArrayList<>();

        while (cursor.moveToNext()) {


            Model_Stations audio = new Model_Stations();

            audio.setRadio_id(cursor.getString(cursor.getColumnIndex("radio_id")));
            audio.setRadio_name(cursor.getString(cursor.getColumnIndex("radio_name")));
            audio.setCat_id(cursor.getString(cursor.getColumnIndex("cat_id")));
            audio.setCat_name(cursor.getString(cursor.getColumnIndex("cat_name")));
            audio.setRadio_image(cursor.getString(cursor.getColumnIndex("radio_image")));
            audio.setStreaming_url(cursor.getString(cursor.getColumnIndex("streaming_url")));
            audio.setOnline_play_url(cursor.getString(cursor.getColumnIndex("streaming_url")));
            audio.setRadio_rec(cursor.getString(cursor.getColumnIndex("radio_rec")));
            audio.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
            // Cat_type is held in a local and applied after lyrics; the order of these setters
            // does not change the mapped station.
            String cat_type=cursor.getString(cursor.getColumnIndex("Cat_type"));
            audio.setLyrics(cursor.getString(cursor.getColumnIndex("lyrics_url")));
            audio.setType(cat_type);

            // add to list
            audioList.add(audio);
        }

        cursor.close();

        return audioList;
    }


    public int GetStatusbyid(String id)
    {

        String query = "select status from mystation where radio_id=?";
        Cursor cursor = mDb.rawQuery(query, new String[]{id});

       // 0 is returned both when no row has this radio_id and when the stored status is 0, so
       // callers cannot tell the two apart. When several rows match, only the first is read.
       int  status = 0;
       if (cursor.moveToFirst()) {
           status =cursor.getInt(cursor.getColumnIndex("status"));
       }
       cursor.close();

        return status;
    }


    public int getProfilesCount() {



        String countQuery = "SELECT  * FROM mystation";

        Cursor cursor = mDb.rawQuery(countQuery, null);

        // Counts by loading every row into the cursor; an empty table gives 0.
        int cnt = cursor.getCount();

        cursor.close();

        return cnt;

    }


    public void DeleteData() {



        String deleteQuery = ("delete from mystation");

        // Deletes every station row in one statement, outside any transaction.
        mDb.execSQL(deleteQuery);
    }



}
