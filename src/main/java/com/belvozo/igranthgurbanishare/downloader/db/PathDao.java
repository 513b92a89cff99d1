/*
 * Stores and reads the path list kept in table path_names, where each row holds a path id, Punjabi
 * and English names, a most_read flag, an arrange_id sort key and an enabled flag. The connection
 * comes once from the DatabaseManager singleton in the constructor, and every method runs on it.
 * Rows enter one at a time through save, which skips ids already present, or in bulk through
 * add_data, which overwrites them. The update methods then change single columns keyed by path_id.
 * The three list readers differ only in filter and order: all rows by arrange_id, enabled = 1 by
 * arrange_id, and most_read = 1 by path_id.
 */
package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.belvozo.igranthgurbanishare.Model.Path_List;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class PathDao {
    /**
     * Taken from DatabaseManager at construction and held for the object's lifetime; nothing in
     * this class closes it.
     */
    private SQLiteDatabase mDb;
    private final String TABLE="path_names";

    public PathDao(Context context){
        mDb = DatabaseManager.getInstance(context).openDatabase();
    }

    /**
     * Insert-only: when a row with this path id already exists the call does nothing, so changed
     * names or flags in the argument are not written. Use add_data or the update methods to change
     * an existing row.
     */
    public void save(Path_List list){
        if(!exist(list.getPathID())){
            ContentValues values=new ContentValues();

            values.put("path_id",list.getPathID());
            values.put("path_name_punjabi",list.getNamePunjabi());
            values.put("path_name_english",list.getNameEnglish());
            values.put("most_read",list.getMost());
            values.put("arrange_id",list.getArrangeId());
            values.put("enabled",list.getEnabled());

            mDb.insert(TABLE,null,values);

        }
    }

    /**
     * True when at least one row has this path_id, since moveToFirst fails only on an empty
     * result; the cursor is closed before the result is returned.
     */
    public boolean exist(String pathid){
        String sql="select * from "+TABLE+" where path_id=?";
        String[] array={pathid};
        Cursor cursor=mDb.rawQuery(sql,array);
        boolean res=cursor.moveToFirst();
        cursor.close();
        return res;
    }

    /**
     * Builds one Path_List per row with all six columns, sorted ascending by arrange_id; an empty
     * table yields an empty list, never null.
     */
    public List<Path_List> Getdata(){
        String sql="select * from "+TABLE+" Order BY arrange_id";
        Cursor cursor=mDb.rawQuery(sql,null);
        List<Path_List> list=new ArrayList<>();
        Path_List path_list;
        while (cursor.moveToNext()){
            path_list=new Path_List();
            path_list.SetPathId(cursor.getString(cursor.getColumnIndex("path_id")));
            path_list.SetNameEnglish(cursor.getString(cursor.getColumnIndex("path_name_english")));
            path_list.SetNamePunjabi(cursor.getString(cursor.getColumnIndex("path_name_punjabi")));
            path_list.SetMost(cursor.getInt(cursor.getColumnIndex("most_read")));
            path_list.setArrangeiD(cursor.getInt(cursor.getColumnIndex("arrange_id")));
            path_list.setEnabled(cursor.getInt(cursor.getColumnIndex("enabled")));

            list.add(path_list);
        }

        cursor.close();
        return list;

    }

    /**
     * Same mapping as Getdata, but only for rows whose enabled column equals 1; a row with enabled
     * 0 or any other value is left out.
     */
    public List<Path_List> GetEnableddata(){
        String sql="select * from "+TABLE+" Where enabled= 1  Order BY arrange_id ";
        Cursor cursor=mDb.rawQuery(sql,null);
        List<Path_List> list=new ArrayList<>();
        Path_List path_list;
        while (cursor.moveToNext()){
            path_list=new Path_List();
            path_list.SetPathId(cursor.getString(cursor.getColumnIndex("path_id")));
            path_list.SetNameEnglish(cursor.getString(cursor.getColumnIndex("path_name_english")));
            path_list.SetNamePunjabi(cursor.getString(cursor.getColumnIndex("path_name_punjabi")));
            path_list.SetMost(cursor.getInt(cursor.getColumnIndex("most_read")));
            path_list.setArrangeiD(cursor.getInt(cursor.getColumnIndex("arrange_id")));
            path_list.setEnabled(cursor.getInt(cursor.getColumnIndex("enabled")));
            list.add(path_list);
        }

        cursor.close();
        return list;

    }

    /**
     * Returns null when no row matches; if several rows share the id, only the first one read is
     * mapped.
     */
    public Path_List GetPathDatadata(String pathid){
        String sql="select * from "+TABLE+" Where path_id= ?";
        Cursor cursor=mDb.rawQuery(sql,new String[]{String.valueOf(pathid)});
        Path_List path_list = null;
        if (cursor.moveToFirst()){
            path_list=new Path_List();
            path_list.SetPathId(cursor.getString(cursor.getColumnIndex("path_id")));
            path_list.SetNameEnglish(cursor.getString(cursor.getColumnIndex("path_name_english")));
            path_list.SetNamePunjabi(cursor.getString(cursor.getColumnIndex("path_name_punjabi")));
            path_list.SetMost(cursor.getInt(cursor.getColumnIndex("most_read")));
            path_list.setArrangeiD(cursor.getInt(cursor.getColumnIndex("arrange_id")));
            path_list.setEnabled(cursor.getInt(cursor.getColumnIndex("enabled")));

        }
        cursor.close();
        return path_list;

    }



    public void add_data(List<Path_List> list) {
        // Writes the whole list in one transaction, so either every row lands or, when a replace
        // throws, endTransaction rolls all of them back.
        mDb.beginTransaction();
        try {

            // One ContentValues is shared across the loop; all six keys are put again on each
            // pass, so every replace sees only the current item's values.
            ContentValues values = new ContentValues();
            for(Path_List p:list){

                values.put("path_id", p.getPathID());
                values.put("path_name_english", p.getNameEnglish());
                values.put("path_name_punjabi", p.getNamePunjabi());
                values.put("most_read", p.getMost());
                values.put("arrange_id", p.getArrangeId());
                values.put("enabled", p.getEnabled());

                // replace inserts the row or, when it clashes with a unique or primary key
                // constraint, deletes the clashing row and inserts this one, so re-running with
                // updated items overwrites rather than duplicates.
                mDb.replace("path_names", null, values);

                Log.e("PathDAo", "Adding data");
            }

            // Only reached when every item was written; without this call endTransaction discards
            // the batch.
            mDb.setTransactionSuccessful();

        } finally {
            mDb.endTransaction();
            Log.e("PathDAo", "End Adding data");

        }
    }

    /**
     * Rows flagged most_read = 1, sorted by path_id; only id, names and most_read are filled in,
     * so arrange id and enabled keep whatever Path_List holds by default.
     */
    public List<Path_List> GetMostREaddata(){
        String sql="select * from "+TABLE+" Where most_read = 1 Order BY path_id";
        Cursor cursor=mDb.rawQuery(sql,null);
        List<Path_List> list=new ArrayList<>();
        Path_List path_list;
        while (cursor.moveToNext()){
            path_list=new Path_List();
            path_list.SetPathId(cursor.getString(cursor.getColumnIndex("path_id")));
            path_list.SetNameEnglish(cursor.getString(cursor.getColumnIndex("path_name_english")));
            path_list.SetNamePunjabi(cursor.getString(cursor.getColumnIndex("path_name_punjabi")));
            path_list.SetMost(cursor.getInt(cursor.getColumnIndex("most_read")));
            list.add(path_list);
        }

        cursor.close();
        return list;

    }

    //method to delete all data from table
    public void DeleteData(){
        // Empties path_names without dropping the table; save and add_data can refill it
        // afterwards.
        String sql="delete from "+ TABLE;
        mDb.execSQL(sql);
    }

    public void  updateArrangeId(int arrangeId,int pathId){
        ContentValues values=new ContentValues();
        values.put("arrange_id",arrangeId);

        // The int id is written straight into the clause: arrangeId 3 for pathId 12 runs the
        // update with path_id=12 and sets arrange_id to 3.
        String where="path_id="+pathId;
        mDb.update(TABLE,values,where,null);

    }

    /**
     * Changes only the enabled column of matching rows; GetEnableddata then includes the path only
     * when the value is 1. An unknown id updates nothing.
     */
    public void updateEnable(String pathId,int enabled){
        Log.e("updating enabled","Enable is== "+enabled);
        ContentValues values=new ContentValues();
        values.put("enabled",enabled);
        String where="path_id=?";
        mDb.update(TABLE,values,where,new String[]{String.valueOf(pathId)});
    }

    /**
     * Sets most_read for the path; GetMostREaddata lists it only when this value is 1.
     */
    public void updatLastRead(String pathId, int mostRead){
        Log.e("updating Last Reading","Index is== "+mostRead);
        ContentValues values=new ContentValues();
        values.put("most_read",mostRead);
        String where="path_id=?";
        mDb.update(TABLE,values,where,new String[]{String.valueOf(pathId)});
    }



}
