/*
 * Opens the encrypted calendar database with SQLCipher, copying it from the app's assets on first
 * use. The constructor loads the native libraries and sets the key in Constant.MySavedBaani.
 * open() then copies the file if it is missing and opens it with that key through a hook. It also
 * asks the base helper for a writable handle so version upgrades run. changePassword re-keys the
 * open file and closes it afterwards.
 */
package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.sqlcipher.SQLException;
import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteDatabaseHook;
import net.sqlcipher.database.SQLiteException;
import net.sqlcipher.database.SQLiteOpenHelper;

public class DataCalendarHelper extends SQLiteOpenHelper {

    /**
     * Static and reassigned by each constructor, so every user of the field sees the value from
     * the latest construction.
     */
    public static String DATABASE_PATH;
    private static final String SUB_DATABASE_FOLDER = "/DatabaseCipher1/";
    private static String DB_NAME_PATH = "test_calender.db";
    private String FULL_DB_Path;
    /**
     * The base class compares this with the file's stored version; a file at version 1 triggers
     * onUpgrade.
     */
    public static final int DATABASE_VERSION = 2;
    private final Context context;
    SQLiteDatabase myDataBase;
    String DB_PATH = "";

    public DataCalendarHelper(Context context) {
        super(context, DB_NAME_PATH, null, DATABASE_VERSION);
        if (Build.VERSION.SDK_INT >= 17) {
            DATABASE_PATH = context.getApplicationInfo().dataDir + "/databases/";
        } else {
            DATABASE_PATH = "/data/data/" + context.getPackageName() + "/databases/";
        }
        // Every open in this class uses this key, so it is set here, before open() can be called.
        Constant.MySavedBaani = HomeActivity.bulidPremission()+Constant.backw;
        this.context = context;
        try {
            // SQLCipher's native code has to be loaded before any database call. A failure is
            // recorded in Constant.LoadLIb instead of being thrown.
            SQLiteDatabase.loadLibs(context.getApplicationContext());
            Constant.LoadLIb = true;
        }catch (Exception e){
            Constant.LoadLIb = false;
        }
        FULL_DB_Path = DATABASE_PATH + DB_NAME_PATH;
    }

    /**
     * Returns the hook-opened handle. The result of getWritableDatabase is discarded, but the call
     * still makes the base class check the version and run onCreate or onUpgrade. Throws
     * IllegalStateException if the asset copy fails.
     */
    public SQLiteDatabase open() {
        if (!checkDataBase()) {
            copyDataBase();
        }
        myDataBase = getExistDataBaseFile();
        getWritableDatabase(Constant.MySavedBaani);

        return myDataBase;
    }

    private SQLiteDatabase getExistDataBaseFile() {

        SQLiteDatabaseHook hook = new SQLiteDatabaseHook() {
            public void preKey(SQLiteDatabase database) {

            }
            // Runs after the key is applied: cipher_migrate upgrades a file written in an older
            // SQLCipher format so the current library can read it.
            public void postKey(SQLiteDatabase database) {
                database.rawExecSQL("PRAGMA cipher_migrate;");
            }
        };

        return SQLiteDatabase.openOrCreateDatabase(FULL_DB_Path, Constant.MySavedBaani, null, hook);
    }

    /**
     * Checks existence only; a truncated or wrongly keyed file still counts as present.
     */
    private boolean checkDataBase() {

        boolean isExist = false;
        try {
            File file = new File(FULL_DB_Path);
            if (!file.exists())
                isExist = false;
            else {
                isExist = true;
            }
        } catch (SQLiteException e) {
            //database doesn't exist yet
        }
        return isExist;
    }

    /**
     * Removes the file so that the next open() copies the asset again.
     */
    public void db_delete() {
        File file = new File(FULL_DB_Path);
        if (file.exists()) {
            file.delete();
            System.out.println("delete database file.");
        }
    }


    private void copyDataBase() {

        try {
            File dir = new File(DATABASE_PATH);
            // The databases directory may not exist yet on a fresh install, and FileOutputStream
            // cannot create it.
            dir.mkdirs();
            extractAssetToDatabaseDirectory(DB_NAME_PATH);
        } catch (IOException e) {
            e.printStackTrace();
            // Turns a copy failure into an unchecked exception, so open() fails instead of going
            // on to openOrCreateDatabase, which would make an empty file.
            throw new IllegalStateException("copy of " + DB_NAME_PATH + " failed", e);
        }

    }

    public synchronized void closeDataBase() throws SQLException {
        if (myDataBase != null)
            myDataBase.close();

        super.close();
    }


    public void extractAssetToDatabaseDirectory(String assetName) throws IOException {
        InputStream myinput = context.getAssets().open(assetName);
        // Writes to a .tmp file beside the target and renames it at the end, so an interrupted
        // copy never leaves a partial file at FULL_DB_Path for checkDataBase to accept. assetName
        // picks the source; the destination is always FULL_DB_Path.
        File outFile = new File(FULL_DB_Path + ".tmp");
        try {
            OutputStream myoutput = new FileOutputStream(outFile);
            try {
                byte[] buffer = new byte[4096];
                int length;

                while ((length = myinput.read(buffer)) > 0) {
                    myoutput.write(buffer, 0, length);
                }
                myoutput.flush();
            } finally {
                myoutput.close();
            }
        } finally {
            myinput.close();
        }
        // If the rename fails, the temp file is removed and an IOException is thrown, which
        // copyDataBase wraps.
        if (!outFile.renameTo(new File(FULL_DB_Path))) {
            outFile.delete();
            throw new IOException("rename of " + outFile + " failed");
        }
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.e("Dtabse helper cal;;", "calling on upgrade...");
        // Runs from the getWritableDatabase call in open() when the stored version is below
        // DATABASE_VERSION. A version 1 file gains a roll_no text column in table test.
        if (oldVersion < 2) {
            db.execSQL("ALTER TABLE test ADD Column roll_no TEXT");
            Log.e("UPGRADE", "ALtering table adding roll_no");
        }
    }


    public boolean changePassword(String password){
        boolean result = false;
        try {
            if(myDataBase!=null && myDataBase.isOpen()) {
                // Takes the write lock before re-keying so that no other connection writes while
                // the file is re-encrypted.
                myDataBase.rawExecSQL("BEGIN IMMEDIATE TRANSACTION;");
                // quotes are doubled so the key stays a single SQL string literal
                myDataBase.rawExecSQL("PRAGMA rekey = '" + String.valueOf(password).replace("'", "''") + "';");
                result = true;
                close();
                myDataBase.close();
            }else{
                Log.e("changePassword()","Change Password Error : DataBase is null or not opened  !!");
            }
        }catch (Exception e){
            Log.e("changePassword()","Change Password Error :ExecSQL Error !!");
            result = false;
        }
        return result;
    }

}
