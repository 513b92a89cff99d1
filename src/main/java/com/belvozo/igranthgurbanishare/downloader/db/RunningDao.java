/*
 * Tracks downloads in table running, one row per url with a name, an _id and a total_size, on the
 * DatabaseManager connection taken in the constructor. save registers a download, and the update
 * methods fill in the size or rename it by url. The getters translate between url, name and _id,
 * and deleteByUrl drops the row.
 */
package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.belvozo.igranthgurbanishare.downloader.model.Downloader;

import net.sqlcipher.database.SQLiteDatabase;

public class RunningDao {
    private SQLiteDatabase mDb;
    private final String  TABLE1="running";


    public RunningDao(Context context) {
        mDb = DatabaseManager.getInstance(context).openDatabase();
    }

    /**
     * Inserts only when the url is not yet present, which keeps urls unique through this method.
     * insert returns the new row id, or -1 on failure, and that value is only logged.
     */
    public void save(Downloader downloader){
        if(!exist(downloader.getUrl())){
            ContentValues values=new ContentValues();
            values.put("url",downloader.getUrl());
            values.put("name",downloader.getName());
            long row_id=mDb.insert(TABLE1,null,values);
            Log.e("DownloadDao","nserted row is== "+row_id);
        }
    }

    /**
     * Has no effect when no row has this url, so save must come first.
     */
    public void updateTotalSizeByUrl(String url,long totalSize){
        ContentValues values=new ContentValues();
        values.put("total_size",totalSize);
        String whereclause="url=?";
        String[] whereargs={url};
        mDb.update(TABLE1,values,whereclause,whereargs);
    }

    /**
     * Returns an empty string, not null, when no row has this name; with duplicate names, the
     * first row read wins.
     */
    public String getUrlByName(String name){
        String selectquery="select url from "+TABLE1+" where name=?";
        String[] args={name};
        Cursor cursor=mDb.rawQuery(selectquery,args);
        String url="";
        if(cursor.moveToFirst()){
            url=cursor.getString(0);
        }
        cursor.close();
        return url;
    }

    /**
     * Returns an empty string when the url is unknown.
     */
    public String getNameByUrl(String url){
        String selectquery="select name from "+TABLE1+" where url=?";
        String[] args={url};
        Cursor cursor=mDb.rawQuery(selectquery,args);
        String name="";
        if(cursor.moveToFirst()){
            name=cursor.getString(0);
        }
        cursor.close();
        return name;
    }

    public boolean exist(String url){
        String whereclause1="select * from "+TABLE1+" where url=?";
        String[] whereargs={url};
        Cursor cursor=mDb.rawQuery(whereclause1,whereargs);
        boolean res=cursor.moveToFirst();
        cursor.close();
        return res;
    }

    public void deleteByUrl(String url){
        String whereclause="url=?";
        String[] whereargs={url};
        mDb.delete(TABLE1,whereclause,whereargs);
    }

    /**
     * Returns 0 when the url is not present, so callers cannot tell a missing row from an _id of
     * 0.
     */
    public int getId(String url){
        String sqlquery="select _id from "+TABLE1+" where url=?";
        String[] parms={url};
        Cursor cursor=mDb.rawQuery(sqlquery,parms);
        int n=0;
        if(cursor.moveToFirst()){
            n=cursor.getInt(0);
        }
        cursor.close();
        return n;
    }

    public void updateNameByUrl(String url,String name){
        ContentValues values=new ContentValues();
        values.put("name",name);
        String whereclause="url=?";
        String[] whereArgs={url};
        mDb.update(TABLE1,values,whereclause,whereArgs);
    }


}
