/*
 * Launch screen that hides the system bars and then opens HomeActivity. When the MyPreference
 * boolean is true, it waits 3 s, opens DataGuruGranthHelper's database and then
 * DataIndex_newGranthHelper's in background tasks under one progress dialog, and clears the flag
 * only after both have opened. When the flag is false, it simply waits SPLASH_TIME_OUT
 * milliseconds.
 */
package com.belvozo.igranthgurbanishare.Activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvozo.igranthgurbanishare.Utility.MyPreference;
import com.belvozo.igranthgurbanishare.downloader.db.DataGuruGranthHelper;
import com.belvozo.igranthgurbanishare.downloader.db.DataIndex_newGranthHelper;
import com.belvozo.igranthgurbanishare.util.Common;

import net.sqlcipher.database.SQLiteDatabase;

public class SplashActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds used only when no database setup is needed.
     */
    private static int SPLASH_TIME_OUT = 1000;
    TextView txtGranth , txtName , txtShare , txtRead;
    ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        /** for Hide Navigation bar **/
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        // Immersive sticky mode hides the navigation and status bars and brings them back only
        // briefly after a swipe.
        getWindow().getDecorView().setSystemUiVisibility(flags);

        // The flag is cleared only in LoadIndexDb.onPostExecute, so if setup is interrupted it
        // runs again on the next launch.
        if(MyPreference.getInstance(this).getBoolean() == true) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new SplashActivity.LoadDb().execute();
                }
            }, 3000);
        }
        else
        {
            new Handler().postDelayed(new Runnable() {

            /*
             * Showing splash screen with a timer.
             */

                @Override
                public void run() {
                    // This method will be executed once the timer is over
                    // Start your app main activity
                    Intent i = new Intent(SplashActivity.this, HomeActivity.class);
                    startActivity(i);
                    // close this activity
                    finish();
                }
            }, SPLASH_TIME_OUT);
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the setup dialog if the activity is destroyed while it is still showing.
        if(progressDialog != null)
        {
            progressDialog.cancel();
        }
    }

    /**
     * Second setup step, started only by LoadDb.onPostExecute. It opens the index database, closes
     * the dialog, clears the setup flag and moves on to HomeActivity.
     */
    private class LoadIndexDb extends AsyncTask<Void,Void,SQLiteDatabase> {

        @Override
        protected SQLiteDatabase doInBackground(Void... params) {
            return new DataIndex_newGranthHelper(SplashActivity.this).open();
        }

        @Override
        protected void onPostExecute(SQLiteDatabase sqLiteDatabase) {
            super.onPostExecute(sqLiteDatabase);
            Log.e("test","onPost Execute in LoadIndexDB");

            if(progressDialog != null)
            {
                progressDialog.cancel();
            }

            MyPreference.getInstance(SplashActivity.this).setBoolean(false);

            Intent i = new Intent(SplashActivity.this, HomeActivity.class);
            startActivity(i);
            // close this activity
            finish();
        }

        @Override
        protected void onPreExecute() {
            Log.e("test","pre Execute in LoadIndexDB");

            super.onPreExecute();
        }
    }

    /**
     * First setup step. It shows the dialog, opens the main database off the main thread, and then
     * starts LoadIndexDb, so the two databases open one after the other.
     */
    private class LoadDb extends AsyncTask<Void,Void,SQLiteDatabase>
    {

        @Override
        protected SQLiteDatabase doInBackground(Void... params) {
            return new DataGuruGranthHelper(SplashActivity.this).open();
        }

        @Override
        protected void onPostExecute(SQLiteDatabase sqLiteDatabase) {
            super.onPostExecute(sqLiteDatabase);
            Log.e("test","onPost Execute in LoadDB");

            new SplashActivity.LoadIndexDb().execute();
        }

        @Override
        protected void onPreExecute() {
            Log.e("test","pre Execute in LoadDB");

            // The dialog is built in onPreExecute, which runs on the main thread, and uses the
            // theme resource returned by Common.getTheme().
            progressDialog = new ProgressDialog(SplashActivity.this,new Common(SplashActivity.this).getTheme());
            progressDialog.setMessage("Please Wait.. Database Setup Ongoing..");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            super.onPreExecute();
        }
    }
}
