/*
 * Stores and reads category rows in the mycat table through one database handle taken in the
 * constructor. save inserts a single category only when its cat_id is not yet present, while
 * add_data inserts a whole list inside one transaction. Each query method runs a select, walks the
 * cursor, maps every row into a new Model_Category and closes the cursor before returning. The
 * insert methods write the same column names (cat_id, category_name, category_image,
 * category_type) that the readers read back, so renaming a column means changing both sides.
 */
package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.belvozo.igranthgurbanishare.Model.Model_Category;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class AddCatDao {

    private  final String TABLE = "mycat";

    /**
     * Handle returned by DatabaseManager.getInstance(context).openDatabase() in the constructor;
     * every method uses it, so the DAO can be used as soon as it is built, and nothing in this
     * class closes it.
     */
    private SQLiteDatabase mDb;


    public AddCatDao(Context context) {


        mDb = DatabaseManager.getInstance(context).openDatabase();
    }

    public void save(Model_Category cat_model) {

        // The guard means a second save with the same cat_id leaves the table unchanged, so only
        // one row exists for that id.
        if (!exist(cat_model.getCat_id())) {
            ContentValues values = new ContentValues();

            values.put("cat_id", cat_model.getCat_id());
            values.put("category_name", cat_model.getCat_name());
            values.put("category_image", cat_model.getCat_image_url());
            values.put("category_type", cat_model.getCat_Type());
            mDb.insert(TABLE, null, values);
        }
    }

    public void add_data(List<Model_Category> cat_modelList) {



        // All inserts share one transaction: if anything in the loop throws,
        // setTransactionSuccessful is skipped and endTransaction in finally rolls back every row
        // of this batch. Unlike save, no exist check is made before inserting.
        mDb.beginTransaction();

        try {
            // One ContentValues is reused for every row; this works only because all four keys are
            // overwritten on each pass, so a key put for some rows only would carry over into
            // later inserts.
            ContentValues values = new ContentValues();

            for (Model_Category cat_model : cat_modelList) {


                values.put("cat_id", cat_model.getCat_id());
                values.put("category_name",cat_model.getCat_name());
                values.put("category_image",cat_model.getCat_image_url());
                values.put("category_type",cat_model.getCat_Type());
                mDb.insert(TABLE, null, values);
                Log.e("mycat","Adding data");

            }

            mDb.setTransactionSuccessful();
        } finally {
            mDb.endTransaction();
            Log.e("addStation","End Adding data");
        }
    }

    public boolean exist(String streamingUrl) {
        String query = "select * from mycat where cat_id=?";
        Cursor cursor = mDb.rawQuery(query, new String[]{streamingUrl});
        // moveToFirst is true when at least one row matched, so an empty result gives false; the
        // argument is bound to cat_id.
        boolean exist = cursor.moveToFirst();
        cursor.close();
        return exist;
    }


    public List<Model_Category> Getdata(String cat_id)
    {

        String query = "select * from mycat where cat_id=?";
        Cursor cursor = mDb.rawQuery(query, new String[]{cat_id});
        List<Model_Category> cat_modelList = new ArrayList<>();

        // The cursor starts before the first row, so moveToNext visits every match, and the list
        // comes back empty when nothing matched.
        while (cursor.moveToNext()) {


            Model_Category cat_model = new Model_Category();

            cat_model.setCat_id(cursor.getString(cursor.getColumnIndex("cat_id")));
            cat_model.setCat_name(cursor.getString(cursor.getColumnIndex("category_name")));
            cat_model.setCat_image_url(cursor.getString(cursor.getColumnIndex("category_image")));
            cat_model.setCat_type(cursor.getString(cursor.getColumnIndex("category_type")));


            // add to list
            cat_modelList.add(cat_model);
        }

        cursor.close();

        return cat_modelList;
    }

    public List<Model_Category> GetCats(String type)
    {

        // Filters on category_type instead of the id; the row mapping below is the same as in
        // Getdata(String).
        String query = "select * from mycat where category_type=?";
        Cursor cursor = mDb.rawQuery(query, new String[]{type});
        List<Model_Category> cat_modelList = new ArrayList<>();

        while (cursor.moveToNext()) {


            Model_Category cat_model = new Model_Category();

            cat_model.setCat_id(cursor.getString(cursor.getColumnIndex("cat_id")));
            cat_model.setCat_name(cursor.getString(cursor.getColumnIndex("category_name")));
            cat_model.setCat_image_url(cursor.getString(cursor.getColumnIndex("category_image")));
            cat_model.setCat_type(cursor.getString(cursor.getColumnIndex("category_type")));


            // add to list
            cat_modelList.add(cat_model);
        }

        cursor.close();

        return cat_modelList;
    }
    public List<Model_Category> Getdata()
    {

        String query = "select * from mycat";
        Cursor cursor = mDb.rawQuery(query, null);
        List<Model_Category> cat_modelList = new ArrayList<>();

        while (cursor.moveToNext()) {


            Model_Category cat_model = new Model_Category();

            cat_model.setCat_id(cursor.getString(cursor.getColumnIndex("cat_id")));
            cat_model.setCat_name(cursor.getString(cursor.getColumnIndex("category_name")));
            cat_model.setCat_image_url(cursor.getString(cursor.getColumnIndex("category_image")));



            // add to list
            cat_modelList.add(cat_model);
        }

        cursor.close();

        return cat_modelList;
    }




    public int getProfilesCount() {



        String countQuery = "SELECT  * FROM mycat";

        Cursor cursor = mDb.rawQuery(countQuery, null);

        // Counts by loading all rows into the cursor instead of running SELECT COUNT(*); an empty
        // table gives 0.
        int cnt = cursor.getCount();

        cursor.close();

        return cnt;

    }


    public void DeleteData() {



        String deleteQuery = ("delete from mycat");

        // Removes every category row in one statement, outside any transaction; no other table is
        // touched.
        mDb.execSQL(deleteQuery);
    }



}
