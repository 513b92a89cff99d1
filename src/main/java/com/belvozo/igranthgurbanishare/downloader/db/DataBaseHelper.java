/*
 * Opens a database copied from the app's assets, using the platform's plain SQLite classes. The
 * constructor builds a path under the app's databases directory and opens the file read-write if
 * it exists; otherwise it copies the asset there. getInstance keeps one writable handle in a
 * static field for the whole process.
 */
package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DataBaseHelper extends SQLiteOpenHelper {

    //The Android's default system path of your application database.
    String DB_PATH="";

    /**
     * Serves both as the asset name and as the file name under DB_PATH, so the copied file keeps
     * the asset's name.
     */
    private static String DB_NAME_PATH = "test_calender.db";

    /**
     * Process-wide handle; volatile so the double-checked lock in getInstance sees a fully
     * assigned value from other threads.
     */
    private static volatile SQLiteDatabase mDb;



    /**
     * Handle opened directly by opendatabase, separate from the one the SQLiteOpenHelper base
     * class manages.
     */
    public SQLiteDatabase myDataBase;


    private Context mycontext;


    public DataBaseHelper(Context context) {
        super(context, DB_NAME_PATH, null, 1);
        this.mycontext = context;
        // Has to run first: it fills DB_PATH, which checkdatabase, opendatabase and copydatabase
        // all put in front of the file name.
        getPackageName();
         final boolean dbexist = checkdatabase();
        if (dbexist) {
            opendatabase();
        } else {
                System.out.println("Database doesn't exist");
            try {
                createdatabase();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The first caller builds a helper, which opens or copies the file, and keeps that helper's
     * writable handle. Later callers get the same object without taking the lock.
     */
    public static SQLiteDatabase getInstance(final Context context) {
        if (mDb == null) {
            synchronized (SQLiteOpenHelper.class) {
                if (mDb == null) {
                    mDb = new DataBaseHelper(context).getWritableDatabase();
                }
            }
        }
        return mDb;
    }

    /**
     * Left empty because the tables come from the copied asset, not from SQL run here.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {

    }

    public void createdatabase() throws IOException {
        //If database not exists copy it from the assets

        boolean dbExist = checkdatabase();
        if(!dbExist)
        {
            // Lets the base class create an empty database file, which also creates the databases
            // directory, so the FileOutputStream in copydatabase has a place to write. Closing
            // releases the file before its bytes are replaced.
            this.getReadableDatabase();
            this.close();
            try
            {
                //Copy the database from assests
                copydatabase();
            }
            catch (IOException e)
            {
                // A copy failure is only logged; the exception does not reach the constructor.
                Log.e("DataBaseHelper", e.toString());

            }
        }

    }

    //Check database already exist or not
    private boolean checkdatabase() {
        // Tests only that the file exists, not that it holds the expected tables.
        boolean checkdb = false;
        try
        {
            String myPath = DB_PATH + DB_NAME_PATH;
            File dbfile = new File(myPath);
            checkdb = dbfile.exists();
        } catch (SQLiteException e) {
            System.out.println("Database doesn't exist");
        }
        return checkdb;
    }

    private void copydatabase() throws IOException {
        //Open your local db as the input stream
        InputStream myinput = mycontext.getAssets().open(DB_NAME_PATH);

        // Path to the just created empty db
        String outfilename = DB_PATH + DB_NAME_PATH;

        //Open the empty db as the output stream
        OutputStream myoutput = new FileOutputStream(outfilename);
        // transfer byte to input file to output file
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the stream, which ends the loop; each chunk of up to 1024
        // bytes is written as it is read.
        while ((length = myinput.read(buffer)) > 0) {
            myoutput.write(buffer, 0, length);
        }

        //Close the streams
        myoutput.flush();
        myoutput.close();
        myinput.close();

    }

    public void opendatabase() throws SQLException
    {
        //Open the database
        String mypath = DB_PATH + DB_NAME_PATH;
        myDataBase = SQLiteDatabase.openDatabase(mypath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * Closes the directly opened handle as well as the one owned by the base class.
     */
    @Override
    public synchronized void close()
    {
        if(myDataBase != null)
            myDataBase.close();
        super.close();
    }


    /**
     * Sets DB_PATH and returns nothing. On API 17 and later it uses the data directory from
     * ApplicationInfo; earlier it builds the /data/data path from the package name. Both paths end
     * with a slash so the file name can be appended.
     */
    public void getPackageName(){
        if (Build.VERSION.SDK_INT >= 17) {
            DB_PATH = mycontext.getApplicationInfo().dataDir + "/databases/";
        }
        else
        {
            DB_PATH = "/data/data/" + mycontext.getPackageName() + "/databases/";
        }

    }

}
