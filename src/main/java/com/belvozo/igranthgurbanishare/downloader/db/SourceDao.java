/*
 * Lists every source from table source in the index database, sorted by source_id, mapping each
 * row's id and its akhar and English names into a Source_Details. The connection is opened once
 * through DatabaseManager_Index in the constructor.
 */
package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.Context;
import android.database.Cursor;

import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Raag_Writer_Details;
import com.belvozo.igranthgurbanishare.Model.Source_Details;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class SourceDao {
    private SQLiteDatabase mDb;
    Context context;
    private final String TABLE="source";
    String MYBANi="";
    ArrayList<Ang_Details> list;
    List<Raag_Writer_Details> rag_writer_list;


    public SourceDao(Context context) {
        this.context=context;
        mDb = DatabaseManager_Index.getInstance(context).openDatabase();
    }


    public List<Source_Details> getData() {
        List<Source_Details> list = new ArrayList<>();
        // An empty table gives an empty list, never null.
        String sql = "select * from source order by  source_id";

        Cursor cursor = mDb.rawQuery(sql, null);

        while (cursor.moveToNext()) {
            Source_Details rag_details = new Source_Details();
            rag_details.setSourceID(cursor.getInt(cursor.getColumnIndex("source_id")));
            rag_details.setSourceAkhar(cursor.getString(cursor.getColumnIndex("source_akhar")));
            rag_details.setSourceEnglish(cursor.getString(cursor.getColumnIndex("souce_english")));

            list.add(rag_details);
        }

        cursor.close();

        return list;
    }

}
