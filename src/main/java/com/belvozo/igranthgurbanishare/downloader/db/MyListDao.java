/*
 * Stores the shabads that belong to user lists in the ShabadList table, one row per listid and
 * shabdid pair, with arrange_Id setting their order within a list. Rows are added singly or as a
 * batch, read back per list in arrange_Id order, read across all lists joined to MyShabadList for
 * export, reordered by line, and deleted per shabad or per whole list. Every call uses the handle
 * DatabaseManager opens in the constructor.
 */
package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Shabad_List;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class MyListDao {
    private SQLiteDatabase mDb;
    private final String TABLE = "ShabadList";
    String MYBANi="";
    Context context;
    public MyListDao(Context context) {
        this.context = context;
        mDb = DatabaseManager.getInstance(context).openDatabase();
    }

    /**
     * Inserts one row without the id column, unlike add_data, and does not call exist first, so
     * callers that must avoid a duplicate pair check exist(listId, shabdId) beforehand.
     */
    public void save(Shabad_List data) {
        ContentValues values = new ContentValues();
        values.put("listid", data.getListID());
        values.put("shabdid", data.getShabdId());
        values.put("lineid", data.getLineId());
        values.put("gurmukhi", data.getGurmukhi());
        values.put("GranthId", data.getGranthID());
        values.put("arrange_Id", data.getArrangeId());

        mDb.insert(TABLE, null, values);

    }



    /**
     * True when at least one row pairs this list with this shabad; only moveToFirst is checked, so
     * no column is read.
     */
    public boolean exist(String list_id,String shabd_id) {
        String query = "select * from " + TABLE + " where listid= ? AND shabdid = ?";
        Cursor cursor = mDb.rawQuery(query, new String[]{list_id, shabd_id});
        boolean found = cursor.moveToFirst();
        cursor.close();

        return found;
    }
    /**
     * Writes the whole batch in one transaction, so it is either committed together or not at all.
     */
    public void add_data(List<Shabad_List> shabad_list) {
        mDb.beginTransaction();

        try
        {
            // One ContentValues is reused; each pass overwrites all seven keys, so no value
            // carries over from the previous item.
            ContentValues values = new ContentValues();


            for (Shabad_List listdata: shabad_list)
            {

                values.put("listid", listdata.getListID());
                values.put("shabdid", listdata.getShabdId());
                values.put("lineid", listdata.getLineId());
                values.put("gurmukhi", listdata.getGurmukhi());
                values.put("GranthId", listdata.getGranthID());
                values.put("arrange_Id", listdata.getArrangeId());
                // Unlike save, this also writes id, and replace swaps out any row that conflicts
                // on a primary or unique key instead of failing.
                values.put("id", listdata.getID());

                mDb.replace(TABLE, null, values);
                Log.e("LISTDAO","Adding data");
            }

            // Reached only if no item threw; without it, endTransaction rolls back every replace.
            mDb.setTransactionSuccessful();
        }
        finally
        {
            // Runs in finally, so the transaction is always closed, either committed or rolled
            // back, even when a replace throws.
            mDb.endTransaction();
            Log.e("LISTDAO","End Adding data");
        }
    }


    /**
     * Returns one list's rows ordered by arrange_Id, or an empty list for an unknown list_id.
     * GranthId is stored through SetId and the table's id column through SetPId.
     */
    public List<Shabad_List> GetdataById(String list_id)
    {
        String query = "select * from " + TABLE + " where listid= ? ORDER BY arrange_Id";
        Cursor cursor = mDb.rawQuery(query, new String[]{list_id});
        List<Shabad_List> list = new ArrayList<>();

        while (cursor.moveToNext()) {
            Shabad_List data = new Shabad_List();
            data.SetListId(cursor.getString(cursor.getColumnIndex("listid")));
            data.SetShabdId(cursor.getString(cursor.getColumnIndex("shabdid")));
            data.SetLineId(cursor.getString(cursor.getColumnIndex("lineid")));
            data.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi")));
            data.SetId(cursor.getInt(cursor.getColumnIndex("GranthId")));
            data.SetArrangeId(cursor.getInt(cursor.getColumnIndex("arrange_Id")));
            data.SetPId(cursor.getInt(cursor.getColumnIndex("id")));
            list.add(data);
        }
        cursor.close();
        return list;
    }
    /**
     * Reads the shabads of every list for export, each paired with its list's name from
     * MyShabadList. The inner join drops rows whose listid has no MyShabadList entry, and with no
     * ORDER BY the rows come in whatever order SQLite returns.
     */
    public List<Ang_Details> GetdataforExport() {
        String query = " select "+TABLE+".GranthId"
                +","+TABLE+".arrange_Id"
                +","+TABLE+".gurmukhi,"+
                TABLE+".id,"
                +TABLE+".lineid,"+
                TABLE+".listid,"
                +TABLE+".shabdid\n"
                +" ,MyShabadList.ListName as name"
                +" from "+TABLE+"" +
                " Inner join  MyShabadList on "+TABLE+".listid"
                +" = MyShabadList.ListId";
        Cursor cursor = mDb.rawQuery(query,null);
        List<Ang_Details> list = new ArrayList<>();
        while (cursor.moveToNext()){
            Ang_Details data = new Ang_Details();

            data.SetListId(cursor.getString(cursor.getColumnIndex("listid")));
            // shabdid and lineid are read as ints here, whereas GetdataById reads them as strings.
            data.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabdid")));
            data.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            data.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi")));
            data.SetGranthId(cursor.getInt(cursor.getColumnIndex("GranthId")));
            data.SetArrangeID(cursor.getInt(cursor.getColumnIndex("arrange_Id")));
            data.setPID(cursor.getInt(cursor.getColumnIndex("id")));
            data.SetName(cursor.getString(cursor.getColumnIndex("name")));

            list.add(data);
        }
        cursor.close();
        return list;

    }

    /**
     * Parameters arrive as shabad id then list id and are bound in reverse, to match listid then
     * shabdid in the clause.
     */
    public void Delete(String shabdId,String id)
    {
        mDb.delete(TABLE,"listid= ? And "+
                "shabdid= ?",new String[]{id, shabdId});
    }
    public void DeleteALL(String id)
    {
        // Removes every shabad of one list; the list's own MyShabadList row is not touched here.
        mDb.delete(TABLE,"listid= ?",new String[]{id});
    }
    /**
     * Stores arrangeid in the arrange_Id column of every row that has this lineid.
     */
    public void UpdateArrangeId(int lineid,int arrangeid)
    {
        ContentValues values = new ContentValues();
        values.put("arrange_Id",arrangeid);
        mDb.update(TABLE,values,"lineid="+lineid,null);

    }


}
