/*
 * Caches API entries, each a name, a URL and an UPDATION value, in online_api through the handle
 * DatabaseManager opens in the constructor. add_data inserts a batch in one transaction, Getdata
 * looks up an entry by name, setUpdate changes its UPDATION value, and DeleteData clears the
 * table.
 */
package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.belvozo.igranthgurbanishare.Model.Online_Api;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class OnlineDao {

    private SQLiteDatabase mDb;
    private final String TABLE = "online_api";

    public OnlineDao(Context context) {
        mDb = DatabaseManager.getInstance(context).openDatabase();

    }

    /**
     * Inserts the batch in one transaction: if any item throws, setTransactionSuccessful is
     * skipped and the whole batch is rolled back. The three keys are overwritten on every pass, so
     * the shared ContentValues carries nothing over.
     */
    public void add_data(List<Online_Api> api_data) {
        mDb.beginTransaction();

        try
        {
            ContentValues values = new ContentValues();


            for (Online_Api data_read: api_data)
            {



                values.put("API_NAME", data_read.getName());
                values.put("API_URL",data_read.getUrl());
                values.put("UPDATION",data_read.getUpdate());
               mDb.insert(TABLE, null, values);
                Log.e("OnlineDAo","Adding data=="+data_read.getName());
            }

            mDb.setTransactionSuccessful();
        }
        finally
        {
            mDb.endTransaction();
            Log.e("UPDATE","End Adding data");
        }
    }
    /**
     * Returns a list holding at most the first matching row, an empty list if none match, or null
     * if the query throws. Under LIKE, ASCII letters match regardless of case, and any % or _ in
     * name acts as a wildcard.
     */
    public List<Online_Api> Getdata(String name)
    {
        // escape single quotes so the name stays inside the SQL string literal
        String query = "select * from " + TABLE +" Where API_NAME LIKE '"+String.valueOf(name).replace("'", "''")+"'";
        List<Online_Api> list = new ArrayList<>();
        try {

            Cursor cursor = mDb.rawQuery(query, null);

            if (cursor.moveToFirst()) {
                Online_Api data = new Online_Api();
                data.setName(cursor.getString(cursor.getColumnIndex("API_NAME")));
                data.setUrl(cursor.getString(cursor.getColumnIndex("API_URL")));
                data.setUpdate(cursor.getString(cursor.getColumnIndex("UPDATION")));


                list.add(data);
            }

            cursor.close();
            return list;
        }
       catch (Exception e)
        {
            return null;
        }
    }


    public void DeleteData()
    {
        try
        {
            Log.e("OnlineDao","Deleteing data");
            // Clears every row; a failure is only logged, so the caller is not told.
            mDb.execSQL("delete from "+ TABLE);
        }
        catch (Exception e)
        {
            Log.e("OnlineDao",e.toString());
        }
    }
    /**
     * Stores data as UPDATION on every row whose API_NAME equals name, with quotes in name doubled
     * the same way as in Getdata.
     */
    public void setUpdate(String data ,String name)
    {
        ContentValues values = new ContentValues();
        values.put("UPDATION",data);
        mDb.update(TABLE,values,"API_NAME= '"+String.valueOf(name).replace("'", "''")+"'",null);
    }
}
