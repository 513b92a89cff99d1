/*
 * Keeps bookmarked pages in the Bookmark table, keyed by the pair of page number and granth id.
 * save inserts an Ang_Details only when exist finds no row for that pair, RemoveFav deletes the
 * row for a pair, and Getdata maps every stored row back into Ang_Details. All of them share the
 * handle opened in the constructor.
 */
package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.belvozo.igranthgurbanishare.Model.Ang_Details;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

public class BookmarkDao {
    private  final String TABLE = "Bookmark";
    public int line_id,page_no,shabd_id;
    public String gurmukhi_akhar;
    String MYBANi="";
    Context context;

    private SQLiteDatabase mDb;


    public BookmarkDao(Context context) {
        this.context=context;
        mDb = DatabaseManager.getInstance(context).openDatabase();
    }

    public void save(Ang_Details mAngDetails) {
        // Page number and granth id are turned into strings with +"" because exist writes them
        // into its SQL text. Example: page 5 of granth 1 checks pageno= 5 AND GranthId= 1.
        if (!exist(mAngDetails.getPage_no()+"", mAngDetails.getGranthId()+"")) {
            ContentValues values = new ContentValues();

            values.put("pageno", mAngDetails.getPage_no() );
            values.put("gurmukhi_akhar", mAngDetails.getGurmukhi());
            values.put("writer_akhar", mAngDetails.getWriterPun());
            values.put("writer_english", mAngDetails.getWriter());
            values.put("raag_akhar", mAngDetails.getRaag());
            values.put("raag_english", mAngDetails.getRaagEng());
            values.put("GranthId", mAngDetails.getGranthId());
            mDb.insert(TABLE, null, values);




        }
    }
    public boolean exist(String line_id,String granth) {
        // Both values are concatenated into the SQL as bare numbers rather than bound as ?
        // arguments, so both must be numeric text.
        String query = "select * from Bookmark where pageno= "+line_id+" AND GranthId= "+granth;
        Cursor cursor = mDb.rawQuery(query, null);
        boolean exist = cursor.moveToFirst();
        cursor.close();
        return exist;
    }
    public void RemoveFav(int Pageno,int GranthId )
    {
        // Deletes the row for this page and granth pair; when no row matches, nothing changes.
        mDb.execSQL("Delete from Bookmark Where pageno= "+Pageno+" AND GranthId= "+GranthId);
    }

    public ArrayList<Ang_Details> Getdata() {
        String query = "select * from Bookmark";
        Cursor cursor = mDb.rawQuery(query, null);
        ArrayList<Ang_Details> ModelList = new ArrayList<>();

        while(cursor.moveToNext())
        {
            Ang_Details mAngDetails=new Ang_Details();
            // pageno and GranthId are read back as ints and the text columns as strings, matching
            // what save wrote.
            mAngDetails.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            mAngDetails.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            mAngDetails.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            mAngDetails.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            mAngDetails.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            mAngDetails.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            mAngDetails.SetGranthId(cursor.getInt(cursor.getColumnIndex("GranthId")));
            ModelList.add(mAngDetails);
        }

        cursor.close();

        return ModelList;
    }
    public void DeleteData() {



        String deleteQuery = ("delete from Bookmark");

        // Clears the bookmarks of every granth at once.
        mDb.execSQL(deleteQuery);
    }



}
