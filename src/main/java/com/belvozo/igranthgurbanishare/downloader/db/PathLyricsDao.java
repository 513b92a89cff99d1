/*
 * Keeps text for each path in table path_lyrics, keyed by path_id and ordered within a path by
 * sr_no, using the connection the DatabaseManager singleton opens in the constructor. save adds
 * rows, and Getdata reads a path's title and lyrics back in sr_no order. GetMostdata reads the
 * same table per path into Path_Lyrics_Most objects holding a source number, start and end line
 * ids and a serial number. DeleteData wipes the table.
 */
package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.belvozo.igranthgurbanishare.Model.Path_Details;
import com.belvozo.igranthgurbanishare.Model.Path_Lyrics_Most;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class PathLyricsDao {
    private SQLiteDatabase mDb;
    private final String TABLE="path_lyrics";
    public PathLyricsDao(Context context) {
        mDb = DatabaseManager.getInstance(context).openDatabase();
    }

    /**
     * Skips the insert when any row already exists for this path_id, so through save each path
     * gets at most one row; a second item with the same path id but another sr_no is not written.
     */
    public void save(Path_Details list){
        if(!exist(list.getPathID())) {
            ContentValues values = new ContentValues();
            values.put("path_id", list.getPathID());
            values.put("sr_no", list.getID());
            values.put("path_title", list.getTitle());
            values.put("path_lyrics", list.getpathLyrics());

            mDb.insert(TABLE, null, values);
        }
    }

    public boolean exist(String pathid){
        String sql="select * from "+TABLE+" where path_id=?";
        String[] array={pathid};
        Cursor cursor=mDb.rawQuery(sql,array);
        boolean res=cursor.moveToFirst();
        cursor.close();
        return res;
    }

    /**
     * Rows for one path in ascending sr_no; no match gives an empty list.
     */
    public List<Path_Details> Getdata(String pathid){
        String sql="select * from "+TABLE+" WHERE path_id= ? ORDER BY sr_no ASC";
        Cursor cursor=mDb.rawQuery(sql,new String[]{String.valueOf(pathid)});
        List<Path_Details> list=new ArrayList<>();
        Path_Details path_details;
        while (cursor.moveToNext()){
            path_details=new Path_Details();
            path_details.SetPathId(cursor.getString(cursor.getColumnIndex("path_id")));
            path_details.SetTitle(cursor.getString(cursor.getColumnIndex("path_title")));
            path_details.SetLyrics(cursor.getString(cursor.getColumnIndex("path_lyrics")));
            path_details.SetNo(cursor.getInt(cursor.getColumnIndex("sr_no")));
            list.add(path_details);
        }

        cursor.close();
        return list;

    }

    /**
     * Removes every row for every path at once.
     */
    public void DeleteData(){
        String sql="delete from "+ TABLE;
        mDb.execSQL(sql);
    }

    /**
     * Maps each row for the path into a line range from line_id_start to line_id_end, with its
     * source and serial_no, in serial_no order; no match gives an empty list.
     */
    public List<Path_Lyrics_Most> GetMostdata(String pathID){
        String sql="select * from "+TABLE+" Where path_id = ? Order BY serial_no";
        Cursor cursor=mDb.rawQuery(sql,new String[]{String.valueOf(pathID)});
        List<Path_Lyrics_Most> list=new ArrayList<>();
        Path_Lyrics_Most path_lyrics_most;
        while (cursor.moveToNext()){
            path_lyrics_most=new Path_Lyrics_Most();
            path_lyrics_most.SetPathId(cursor.getString(cursor.getColumnIndex("path_id")));
            path_lyrics_most.SetPathTitle(cursor.getString(cursor.getColumnIndex("path_title")));
            path_lyrics_most.SetSource(cursor.getInt(cursor.getColumnIndex("source")));
            path_lyrics_most.SetStart(cursor.getString(cursor.getColumnIndex("line_id_start")));
            path_lyrics_most.SetEnd(cursor.getString(cursor.getColumnIndex("line_id_end")));
            path_lyrics_most.SetSerial(cursor.getInt(cursor.getColumnIndex("serial_no")));

            list.add(path_lyrics_most);
        }

        cursor.close();
        return list;

    }
}
