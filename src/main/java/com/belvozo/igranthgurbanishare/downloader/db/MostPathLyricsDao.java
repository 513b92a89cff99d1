/*
 * Reads the ordered parts of one path from path_lyrics, joined to path_names for its display
 * names, and can empty that table, all through the handle DatabaseManager opens in the
 * constructor.
 */
package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.belvozo.igranthgurbanishare.Model.Path_Lyrics_Most;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class MostPathLyricsDao {

    private SQLiteDatabase mDb;
    private final String TABLE = "path_lyrics";

    public MostPathLyricsDao(Context context) {
        mDb = DatabaseManager.getInstance(context).openDatabase();

    }

    /**
     * Returns every path_lyrics row for PathId sorted by serial_no, each carrying the path's
     * Punjabi and English names, with the id bound as a parameter. The inner join drops rows whose
     * path_id has no path_names entry, and an unknown id gives an empty list.
     */
    public List<Path_Lyrics_Most> Getdata(String PathId)
    {
        // path_id is qualified because both joined tables have that column; the unqualified
        // columns must exist in only one table, or SQLite rejects the query as ambiguous.
        String query = "select  "+TABLE+".path_id, "+
                "path_title,source,line_id_start,"
                +"line_id_end,serial_no,"+
                "path_names.path_name_punjabi as punjabi_name,path_names.path_name_english as english_name"
                +" from "+TABLE+" " +
                "INNER JOIN path_names ON "+TABLE+".path_id= path_names.path_id" +
                "  Where "+TABLE+".path_id = ? " +
                "Order BY "+TABLE+".serial_no";
        Log.e("path_lyrics","getting most data");
       Cursor cursor = mDb.rawQuery(query,new String[]{PathId});
        List<Path_Lyrics_Most> list = new ArrayList<>();
        // moveToNext on a fresh cursor moves to the first row, so this loop visits every row.
        while (cursor.moveToNext()){
            Path_Lyrics_Most data = new Path_Lyrics_Most();
                       data.SetPathId(cursor.getString(cursor.getColumnIndex("path_id")));
          data.SetPathTitle(cursor.getString(cursor.getColumnIndex("path_title")));
           data.SetSource(cursor.getInt(cursor.getColumnIndex("source")));
             data.SetStart(cursor.getString(cursor.getColumnIndex("line_id_start")));
           data.SetEnd(cursor.getString(cursor.getColumnIndex("line_id_end")));
            data.SetSerial(cursor.getInt(cursor.getColumnIndex("serial_no")));
            data.SetEngName(cursor.getString(cursor.getColumnIndex("english_name")));
            data.SetPunName(cursor.getString(cursor.getColumnIndex("punjabi_name")));
            list.add(data);
        }
        cursor.close();
        return list;
    }
    public void DeleteData()

    {
        // Removes all rows of path_lyrics, not just those of one path.
        mDb.execSQL("delete from "+ TABLE);
    }
}
