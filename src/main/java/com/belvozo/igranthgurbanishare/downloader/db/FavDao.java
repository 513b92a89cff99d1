/*
 * Stores and reads a list of favourite lines in the encrypted Favs table, one row per Ang_Details.
 * The constructor opens the database once through DatabaseManager, and every method then works on
 * that same handle. Rows are written by save, which skips a line already present, or by
 * replace_data, which writes a whole list in one transaction. They are read back as new
 * Ang_Details objects ordered by arrange_id, and can be toggled through the enabled column or
 * deleted.
 */
package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.belvozo.igranthgurbanishare.Model.Ang_Details;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class FavDao {
    /**
     * Shared by every method; it is set only in the constructor, so no method here opens or closes
     * the database itself.
     */
    private SQLiteDatabase mDb;
    private final String TABLE = "Favs";
    Context context ;


    String MYBANi="";


    public FavDao(Context context) {
        this.context = context;
        mDb = DatabaseManager.getInstance(context).openDatabase();

    }

    //save favs
    public void save(Ang_Details angDetail) {
        // The line id is turned into a String because exist binds it as a query argument, so a
        // line already in Favs is silently not inserted again.
        if(!exist(angDetail.getLineID()+"")){
            ContentValues cv = new ContentValues();
            cv.put("lineid", angDetail.getLineID());
            cv.put("shabadid", angDetail.getShabad_Id());
            cv.put("pageno", angDetail.getPage_no());
            cv.put("gurmukhi_akhar", angDetail.getGurmukhi());
            cv.put("writer_akhar", angDetail.getWriterPun());
            cv.put("writer_english", angDetail.getWriter());
            cv.put("GranthId", angDetail.getGranthId());
            cv.put("raag_akhar", angDetail.getRaag());
            cv.put("raag_english", angDetail.getRaagEng());
            cv.put("arrange_id", angDetail.getArrangeID());
            cv.put("enabled", angDetail.getEnable());


            mDb.insert(TABLE, null, cv);
        }
    }

    /**
     * Returns true when at least one Favs row has this lineid; moveToFirst is false on an empty
     * result, and the cursor is closed before returning.
     */
    public boolean exist(String lineID) {
        Cursor c = mDb.rawQuery("select * from Favs where lineid=?",  new String[]{lineID});
        boolean isDataExist = c.moveToFirst();
        c.close();
        return isDataExist;
    }


    /**
     * Returns every favourite, enabled or not, as a new list ordered by arrange_id from smallest
     * to largest; an empty table gives an empty list, never null.
     */
    public ArrayList<Ang_Details> Getdata() {

        Cursor c = mDb.rawQuery(
                "select * from Favs ORDER BY arrange_id ASC",null);    // executing sql query to retrive data
        ArrayList<Ang_Details> allshabad = null;
        allshabad = new ArrayList<Ang_Details>();
        // Each row is copied column by column into a fresh Ang_Details, and the cursor is closed
        // only after the loop ends.
        while (c.moveToNext()) {
            Ang_Details ang_details = new Ang_Details();
            ang_details.SetID(c.getInt(c.getColumnIndex("Id")));
            ang_details.SetLIneID(c.getInt(c.getColumnIndex("lineid")));
            ang_details.SetPAgeNo(c.getInt(c.getColumnIndex("pageno")));
            ang_details.SetShabadID(c.getInt(c.getColumnIndex("shabadid")));
            ang_details.SetGurmukhi(
                    c.getString(c.getColumnIndex("gurmukhi_akhar")));
            ang_details.SetWriterPun(
                    c.getString(c.getColumnIndex("writer_akhar")));
            ang_details.SetWriter(
                    c.getString(c.getColumnIndex("writer_english")));
            ang_details.SetGranthId(c.getInt(c.getColumnIndex("GranthId")));
            ang_details.SetRaagEng(
                    c.getString(c.getColumnIndex("raag_english")));
            ang_details.SetRaag(
                    c.getString(c.getColumnIndex("raag_akhar")));
            ang_details.SetArrangeID(c.getInt(c.getColumnIndex("arrange_id")));
            ang_details.setEnable(c.getInt(c.getColumnIndex("enabled")));

            allshabad.add(ang_details);
            Log.e("TABLE", ""+ang_details.getEnable());

        }
        c.close();
        return allshabad;
    }


    /**
     * Returns only rows whose enabled value is 1, ordered by arrange_id from largest to smallest,
     * the opposite order from Getdata.
     */
    public ArrayList<Ang_Details> GetEnableddata() {

        Cursor c = mDb.rawQuery("select * from Favs Where enabled=1 ORDER BY arrange_id DESC",null);    // executing sql query to retrive data
        ArrayList<Ang_Details> allshabad = null;
        allshabad = new ArrayList<Ang_Details>();
        while (c.moveToNext()) {
            Ang_Details ang_details = new Ang_Details();
            ang_details.SetID(c.getInt(c.getColumnIndex("Id")));
            ang_details.SetLIneID(c.getInt(c.getColumnIndex("lineid")));
            ang_details.SetPAgeNo(c.getInt(c.getColumnIndex("pageno")));
            ang_details.SetShabadID(c.getInt(c.getColumnIndex("shabadid")));
            ang_details.SetGurmukhi(
                    c.getString(c.getColumnIndex("gurmukhi_akhar")));
            ang_details.SetWriterPun(
                    c.getString(c.getColumnIndex("writer_akhar")));
            ang_details.SetWriter(
                    c.getString(c.getColumnIndex("writer_english")));
            ang_details.SetGranthId(c.getInt(c.getColumnIndex("GranthId")));
            ang_details.SetRaagEng(
                    c.getString(c.getColumnIndex("raag_english")));
            ang_details.SetRaag(
                    c.getString(c.getColumnIndex("raag_akhar")));
            ang_details.SetArrangeID(c.getInt(c.getColumnIndex("arrange_id")));
            ang_details.setEnable(c.getInt(c.getColumnIndex("enabled")));

            allshabad.add(ang_details);
            Log.e("TABLE", ""+ang_details.getEnable());

        }
        c.close();
        return allshabad;
    }


    //replace data
    public void replace_data(List<Ang_Details> angdetail) {
        //value pair
        mDb.beginTransaction();
        // Inside the transaction, a failure on any item skips setTransactionSuccessful, so
        // endTransaction rolls back every row written so far.
        try
        {
            // One ContentValues is reused for all items; every key is put again on each pass, so
            // no value from an earlier item carries over.
            ContentValues cv = new ContentValues();
            for (Ang_Details angDetail : angdetail) {
                cv.put("lineid", angDetail.getLineID());
                cv.put("shabadid", angDetail.getShabad_Id());
                cv.put("pageno", angDetail.getPage_no());
                cv.put("gurmukhi_akhar", angDetail.getGurmukhi());
                cv.put("writer_akhar", angDetail.getWriterPun());
                cv.put("writer_english", angDetail.getWriter());
                cv.put("GranthId", angDetail.getGranthId());
                cv.put("raag_akhar", angDetail.getRaag());
                cv.put("raag_english", angDetail.getRaagEng());
                cv.put("arrange_id", angDetail.getArrangeID());
                cv.put("enabled", angDetail.getEnable());

                // SQLite replace inserts the row, or first deletes any existing row that conflicts
                // with it on a unique constraint of the table.
                mDb.replace(TABLE, null, cv);
                Log.e("GranthDao", "Adding data");
            }
            mDb.setTransactionSuccessful();
        }
        finally
        {
            mDb.endTransaction();
            Log.e("GranthDao", "End Adding data");
        }


    }
    public void RemoveFav(int LineID) {
        // LineID is an int, so joining it into the SQL string yields a plain number; all rows with
        // that lineid are deleted.
        String STRING = "Delete from Favs Where lineid= "+LineID;
        mDb.execSQL(STRING);
    }

    /**
     * The first argument is matched against the lineid column, not a raag, and only that row's
     * enabled value changes.
     */
    public void updateEnable(String raag, int enable) {

        Log.e("updating enabled", "Enable is== "+enable);
        ContentValues values = new ContentValues();
        values.put("enabled", enable);
        mDb.update(TABLE,values,"lineid=?",new String[]{raag});
    }

    public void DeleteData() {
        // Empties Favs but keeps the table, so save and replace_data can write to it again
        // afterwards.
        String STRING = "delete from Favs";
        mDb.execSQL(STRING);
    }


}
