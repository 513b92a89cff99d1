/*
 * Answers which writers appear in which raag, reading table rag_writer from the index database
 * that DatabaseManager_Index opens at construction. Each rag_writer row ties a ragid and writer_id
 * to a page span (s_page, e_page) and a line span (s_lineid, e_lineid). getDataByRag starts from a
 * raag and joins writer for names. getDataByWriter starts from a writer and joins rags and source
 * for raag and source names. getWriterBySource narrows one writer to the raags of one source. Each
 * returns a new list of Raag_Writer_Details, empty when nothing matches.
 */
package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.Context;
import android.database.Cursor;

import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Raag_Writer_Details;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class RagWriterDao {

    private SQLiteDatabase mDb;
    Context context;
    private final String TABLE="rag_writer";
    String MYBANi="";
    ArrayList<Ang_Details> list;
    List<Raag_Writer_Details> rag_writer_list;


    public RagWriterDao(Context context) {
        this.context=context;
        mDb = DatabaseManager_Index.getInstance(context).openDatabase();
    }


    /**
     * The page and line columns come from rag_writer, not rags, so each entry gives the writer's
     * own span inside the raag; the inner joins drop rows whose writer_id or ragid has no match.
     * Writer names are filled in, raag names are not.
     */
    public List<Raag_Writer_Details> getDataByRag(int id) {
        List<Raag_Writer_Details> list = new ArrayList<>();
        String sql = "select ragid, rags.source_id,rag_writer.writer_id,rag_writer.s_page,rag_writer.e_page, e_lineid,s_lineid,writer.writer_english,writer.writer_akhar from rag_writer inner join  writer on  rag_writer.writer_id = writer.writer_id inner join  rags on  rag_writer.ragid = rags.rag_id  where ragid= "+ id;
        Cursor cursor = mDb.rawQuery(sql, null);

        while (cursor.moveToNext()) {
            Raag_Writer_Details rag_details = new Raag_Writer_Details();
            rag_details.setRaag_id(cursor.getInt(cursor.getColumnIndex("ragid")));
            rag_details.setSPage_id(cursor.getInt(cursor.getColumnIndex("s_page")));
            rag_details.setEPage_id(cursor.getInt(cursor.getColumnIndex("e_page")));
            rag_details.setELine_id(cursor.getInt(cursor.getColumnIndex("e_lineid")));
            rag_details.setSLine_id(cursor.getInt(cursor.getColumnIndex("s_lineid")));
            rag_details.setwriter_Akhar(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            rag_details.setwriter_English(cursor.getString(cursor.getColumnIndex("writer_english")));
            // writer_id resolves to rag_writer.writer_id, which the join makes equal to
            // writer.writer_id.
            rag_details.setwriter_id(cursor.getInt(cursor.getColumnIndex("writer_id")));
            rag_details.setSource_id(cursor.getInt(cursor.getColumnIndex("source_id")));

            list.add(rag_details);
        }

        cursor.close();

        return list;
    }

    /**
     * For one writer, lists every raag they appear in, with its names and the akhar name of its
     * source; writer names and the source's English name stay unset. There is no ORDER BY, so row
     * order is whatever SQLite yields.
     */
    public List<Raag_Writer_Details> getDataByWriter(int id) {
        List<Raag_Writer_Details> list = new ArrayList<>();
        String sql = "select rag_writer.ragid, rag_writer.writer_id,rag_writer.s_page,rag_writer.e_page, rag_writer.e_lineid,rag_writer.s_lineid,rags.rag_akhar  ,rags.rag_english ,rags.source_id , source.source_akhar from rag_writer inner join  rags on  rag_writer.ragid = rags.rag_id inner join  source  on source.source_id=rags.source_id where writer_id= "+ id;
        Cursor cursor = mDb.rawQuery(sql, null);

        while (cursor.moveToNext()) {
            Raag_Writer_Details rag_details = new Raag_Writer_Details();
            rag_details.setRaag_id(cursor.getInt(cursor.getColumnIndex("ragid")));
            rag_details.setRaag_Akhar(cursor.getString(cursor.getColumnIndex("rag_akhar")));
            rag_details.setRaag_English(cursor.getString(cursor.getColumnIndex("rag_english")));
            rag_details.setSPage_id(cursor.getInt(cursor.getColumnIndex("s_page")));
            rag_details.setEPage_id(cursor.getInt(cursor.getColumnIndex("e_page")));
            rag_details.setELine_id(cursor.getInt(cursor.getColumnIndex("e_lineid")));
            rag_details.setSLine_id(cursor.getInt(cursor.getColumnIndex("s_lineid")));
            rag_details.setSource_id(cursor.getInt(cursor.getColumnIndex("source_id")));
            rag_details.setSource_Akhar(cursor.getString(cursor.getColumnIndex("source_akhar")));
            list.add(rag_details);
        }

        cursor.close();

        return list;
    }

    /**
     * Only the four span fields are set. The subquery restricts ragid to raags of the given
     * source, so id 3 with sourceId 1 returns writer 3's spans in raags whose source_id is 1.
     */
    public List<Raag_Writer_Details> getWriterBySource(int id, int sourceId) {
        List<Raag_Writer_Details> list = new ArrayList<>();
        String sql = "select * from rag_writer where writer_id= "+id+" and ragid in(select rag_id from rags where source_id= "+sourceId+" )";
        Cursor cursor = mDb.rawQuery(sql, null);

        while (cursor.moveToNext()) {
            Raag_Writer_Details rag_details = new Raag_Writer_Details();
            rag_details.setSPage_id(cursor.getInt(cursor.getColumnIndex("s_page")));
            rag_details.setEPage_id(cursor.getInt(cursor.getColumnIndex("e_page")));
            rag_details.setELine_id(cursor.getInt(cursor.getColumnIndex("e_lineid")));
            rag_details.setSLine_id(cursor.getInt(cursor.getColumnIndex("s_lineid")));
            list.add(rag_details);
        }

        cursor.close();

        return list;
    }






}
