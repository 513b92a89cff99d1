/*
 * Keeps the user's named lists in MyShabadList, one row per ListId with its ListName, through the
 * handle DatabaseManager opens in the constructor. save calls exist first, so this class inserts a
 * given ListId at most once. The other methods read all lists, find one by name, rename one by id
 * and delete one by id.
 */
package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.belvozo.igranthgurbanishare.Model.My_Shabad_List;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class MyShabdListDao {
    private SQLiteDatabase mDb;
    private final String TABLE = "MyShabadList";
    String MYBANi="";
    Context context;

    public MyShabdListDao(Context context) {
        this.context = context;
        mDb = DatabaseManager.getInstance(context).openDatabase();
    }

    /**
     * A ListId that already exists is skipped without notice and keeps its stored name; REname is
     * what changes a name.
     */
    public void save(My_Shabad_List data) {
        if (!exist(data.getListID())) {
            ContentValues values = new ContentValues();
            values.put("ListId", data.getListID());
            values.put("ListName", data.getName());
            mDb.insert(TABLE, null, values);
        }

    }

    public boolean exist(String listid) {
        String query = "select * from " + TABLE + " where ListId= ?";
        Cursor cursor = mDb.rawQuery(query, new String[]{listid});
        boolean found = cursor.moveToFirst();
        cursor.close();

        return found;
    }

    /**
     * Returns all lists in table order, but on any exception it logs and returns null, so callers
     * must handle both null and an empty list.
     */
    public List<My_Shabad_List> Getdata()
    {
        try {
            String query = "select * from " + TABLE  ;
            Cursor cursor = mDb.rawQuery(query, null);
            List<My_Shabad_List> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                My_Shabad_List data = new My_Shabad_List();
                data.SetListId(cursor.getString(cursor.getColumnIndex("ListId")));
                data.SetName(cursor.getString(cursor.getColumnIndex("ListName")));
                list.add(data);
            }


            cursor.close();
            return list;
        }
      catch (Exception e)
        {
            Log.e("MyShabadList",e.toString());
            return null;
        }
    }
    /**
     * Returns null when no list has this name; if several share it, each pass overwrites data and
     * the last row read wins.
     */
    public My_Shabad_List GetByName(String  name)
    {
        String query = "select * from " + TABLE+" Where ListName= ?" ;
        Cursor cursor = mDb.rawQuery(query, new String[]{name});
        My_Shabad_List data=null;
        while (cursor.moveToNext()) {
              data = new My_Shabad_List();
           data.SetListId(cursor.getString(cursor.getColumnIndex("ListId")));
            data.SetName(cursor.getString(cursor.getColumnIndex("ListName")));
        }


        cursor.close();
        return data;
    }


    /**
     * Sets a new ListName on the row whose ListId is id; an unknown id changes nothing.
     */
    public void REname(String name,String id)
    {
        ContentValues values = new ContentValues();
        values.put("ListName",name);
        mDb.update(TABLE,values,"ListId= ?",new String[]{id});

    }

    /**
     * Removes only the list row; ShabadList rows with this listid are not touched here.
     */
    public void DeleteList(String id)
    {
        mDb.delete(TABLE,"ListId= ?",new String[]{id});
    }
}
