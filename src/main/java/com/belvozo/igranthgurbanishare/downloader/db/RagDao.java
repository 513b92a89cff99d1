/*
 * Reads raag records from the index database opened through the DatabaseManager_Index singleton,
 * not the DatabaseManager used by the path tables. Every method runs one query on table rags, maps
 * each row into a Raag_Details with its id, source id, names and start and end page, and closes
 * the cursor before returning. getData and getRaagData join rags to source so the source names
 * come along, sorted by arrange_id. getDataBySource and getDataByRag read rags alone and leave the
 * source names unset. Every method except getData rewrites a rag id of 47 to 46 after reading.
 */
package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.Context;
import android.database.Cursor;

import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Raag_Details;
import com.belvozo.igranthgurbanishare.Model.Raag_Writer_Details;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class RagDao {
    private SQLiteDatabase mDb;
    Context context;
    private final String TABLE="rags";
    String MYBANi="";
    ArrayList<Ang_Details> list;
    List<Raag_Writer_Details> rag_writer_list;


    public RagDao(Context context) {
        this.context=context;
        mDb = DatabaseManager_Index.getInstance(context).openDatabase();
    }




    /**
     * The inner join keeps only rags whose source_id matches a source row. rags.source_id is
     * qualified because both tables have that column, and the cursor still exposes it as
     * source_id. Unlike the other readers, this one returns ids as stored, so 47 stays 47.
     */
    public List<Raag_Details> getData() {
        List<Raag_Details> list = new ArrayList<>();
        String sql = "select  rag_id,rag_akhar,rag_english,rags.source_id,s_page,e_page,souce_english,source_akhar from rags inner join source on rags.source_id=source.source_id order by arrange_id";

        Cursor cursor = mDb.rawQuery(sql, null);

        while (cursor.moveToNext()) {
            Raag_Details rag_details = new Raag_Details();
            rag_details.setRaag_id(cursor.getInt(cursor.getColumnIndex("rag_id")));
            rag_details.setSourceID(cursor.getInt(cursor.getColumnIndex("source_id")));
            rag_details.setRaag_Akhar(cursor.getString(cursor.getColumnIndex("rag_akhar")));
            rag_details.setRaag_English(cursor.getString(cursor.getColumnIndex("rag_english")));
            rag_details.setStartPage(cursor.getInt(cursor.getColumnIndex("s_page")));
            rag_details.setEndPage(cursor.getInt(cursor.getColumnIndex("e_page")));
            rag_details.setSourceAkhar(cursor.getString(cursor.getColumnIndex("source_akhar")));
            rag_details.setSourceEnglish(cursor.getString(cursor.getColumnIndex("souce_english")));

            list.add(rag_details);
        }

        cursor.close();

        return list;
    }

    /**
     * Same query and mapping as getData, plus the id rewrite below.
     */
    public List<Raag_Details> getRaagData() {
        List<Raag_Details> list = new ArrayList<>();
        String sql = "select  rag_id,rag_akhar,rag_english,rags.source_id,s_page,e_page,souce_english,source_akhar from rags inner join source on rags.source_id=source.source_id order by arrange_id";

        Cursor cursor = mDb.rawQuery(sql, null);

        while (cursor.moveToNext()) {
            Raag_Details rag_details = new Raag_Details();
            rag_details.setRaag_id(cursor.getInt(cursor.getColumnIndex("rag_id")));
            rag_details.setSourceID(cursor.getInt(cursor.getColumnIndex("source_id")));
            rag_details.setRaag_Akhar(cursor.getString(cursor.getColumnIndex("rag_akhar")));
            rag_details.setRaag_English(cursor.getString(cursor.getColumnIndex("rag_english")));
            rag_details.setStartPage(cursor.getInt(cursor.getColumnIndex("s_page")));
            rag_details.setEndPage(cursor.getInt(cursor.getColumnIndex("e_page")));
            rag_details.setSourceAkhar(cursor.getString(cursor.getColumnIndex("source_akhar")));
            rag_details.setSourceEnglish(cursor.getString(cursor.getColumnIndex("souce_english")));
            // raag id 47 is reported as 46
            if(rag_details.getRaag_Id()==47)
            {
                // The rewrite happens after the SQL ordering, so the list keeps its arrange_id
                // order while a former 47 now shares an id with any real 46 row.
                rag_details.setRaag_id(46);
            }
            list.add(rag_details);
        }

        cursor.close();

        return list;
    }

    /**
     * Rags of one source, ordered by rag_id; the id is concatenated into the SQL, so id 2 runs
     * source_id= 2. Source names stay unset because source is not joined.
     */
    public List<Raag_Details> getDataBySource(int id) {
        List<Raag_Details> list = new ArrayList<>();
        String sql = "Select * from rags where source_id= "+id+" order by rag_id";
        Cursor cursor = mDb.rawQuery(sql, null);

        while (cursor.moveToNext()) {
            Raag_Details rag_details = new Raag_Details();
            rag_details.setRaag_id(cursor.getInt(cursor.getColumnIndex("rag_id")));
            rag_details.setSourceID(cursor.getInt(cursor.getColumnIndex("source_id")));
            rag_details.setRaag_Akhar(cursor.getString(cursor.getColumnIndex("rag_akhar")));
            rag_details.setRaag_English(cursor.getString(cursor.getColumnIndex("rag_english")));
            rag_details.setStartPage(cursor.getInt(cursor.getColumnIndex("s_page")));
            rag_details.setEndPage(cursor.getInt(cursor.getColumnIndex("e_page")));
            // raag id 47 is reported as 46
            if(rag_details.getRaag_Id()==47)
            {
                rag_details.setRaag_id(46);
            }
            list.add(rag_details);
        }

        cursor.close();

        return list;
    }


    /**
     * Returns the rows whose rag_id equals id. Asking for 47 yields entries reporting 46, while
     * asking for 46 does not return the stored 47 row.
     */
    public List<Raag_Details> getDataByRag(int id) {
        List<Raag_Details> list = new ArrayList<>();
        String sql = "Select * from rags where rag_id= "+id+" order by rag_id";
        Cursor cursor = mDb.rawQuery(sql, null);

        while (cursor.moveToNext()) {
            Raag_Details rag_details = new Raag_Details();
            rag_details.setRaag_id(cursor.getInt(cursor.getColumnIndex("rag_id")));
            rag_details.setSourceID(cursor.getInt(cursor.getColumnIndex("source_id")));
            rag_details.setRaag_Akhar(cursor.getString(cursor.getColumnIndex("rag_akhar")));
            rag_details.setRaag_English(cursor.getString(cursor.getColumnIndex("rag_english")));
            rag_details.setStartPage(cursor.getInt(cursor.getColumnIndex("s_page")));
            rag_details.setEndPage(cursor.getInt(cursor.getColumnIndex("e_page")));
            // raag id 47 is reported as 46
            if(rag_details.getRaag_Id()==47)
            {
                rag_details.setRaag_id(46);
            }
            list.add(rag_details);
        }

        cursor.close();

        return list;
    }

}
