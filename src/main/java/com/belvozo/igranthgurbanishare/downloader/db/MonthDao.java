/*
 * Reads calendar lookups from the month table, and also from the days and translate tables,
 * through the database handle that DatabaseManager_Calendar opens in the constructor. Each method
 * builds a SQL string with its integer arguments spliced in, reads only the first matching row and
 * closes the cursor before returning. The lookups map between month_number and nanakshahi_month,
 * and from a weekday serial to its name, and a boolean picks the Punjabi or the English column.
 * The first four methods catch any exception, log it under the tag "month" and return "" or 0,
 * while the rest let exceptions reach the caller.
 */
package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.belvozo.igranthgurbanishare.Model.Month_Details;

import net.sqlcipher.database.SQLiteDatabase;

public class MonthDao {
    /**
     * Handle opened once in the constructor; every query in this class runs on it.
     */
    private SQLiteDatabase mDb;
    private final String TABLE = "month";

    public MonthDao(Context context) {
        mDb = DatabaseManager_Calendar.getInstance(context).openDatabase();
    }

    /**
     * Returns the name of a nanakshahi month: okay true reads nanakshahi_month_punjabi and false
     * reads nanakshahi_month_english. A missing row gives "", and so does any exception.
     */
    public String getPunjabiName(int nanakshahi_month,boolean okay){
        try {
            String query = "select * from " + TABLE + " where nanakshahi_month= " + nanakshahi_month;
            Cursor cursor = mDb.rawQuery(query, null);
            String data = "";
            // If several rows share the month number, only the first is read.
            if (cursor.moveToFirst()) {
                if (okay) {
                    data = cursor.getString(cursor.getColumnIndex("nanakshahi_month_punjabi"));
                } else {
                    data = cursor.getString(cursor.getColumnIndex("nanakshahi_month_english"));
                }
            }

            cursor.close();
            return data;
        }
        catch (Exception e)
        {
            Log.e("month",e.toString());
            return "";
        }
    }
    /**
     * Same lookup as getPunjabiName but returns the month's start text, start_punjabi when okay is
     * true and start_english otherwise.
     */
    public String getPunjabiNameEngMonth(int nanakshahi_month,boolean okay){
        try {
            String query = "select * from " + TABLE + " where nanakshahi_month= " + nanakshahi_month;
            Cursor cursor = mDb.rawQuery(query, null);
            String data = "";
            if (cursor.moveToFirst()) {
                if (okay) {
                    data = cursor.getString(cursor.getColumnIndex("start_punjabi"));
                } else {
                    data = cursor.getString(cursor.getColumnIndex("start_english"));
                }
            }

            cursor.close();
            return data;
        }
        catch (Exception e)
        {
            Log.e("month",e.toString());
            return "";
        }
    }

    /**
     * Maps a month_number to its nanakshahi_month. It returns 0 both when no row matches and when
     * the query fails, so callers cannot tell these cases from a stored 0.
     */
    public int getDesiMonth(int english_month){
        try {
            String query = "select * from " + TABLE + " where month_number = " + english_month;
            Cursor cursor = mDb.rawQuery(query, null);
            int data = 0;
            if (cursor.moveToFirst()) {

                data = cursor.getInt(cursor.getColumnIndex("nanakshahi_month"));

            }

            cursor.close();
            return data;
        }
        catch (Exception e)
        {
            Log.e("month",e.toString());
            return 0;
        }
    }
    /**
     * Inverse of getDesiMonth: takes a nanakshahi_month and returns its month_number, with 0 for
     * no match or failure.
     */
    public int getEngMonth(int desi_month)
    {
        try {
            String query = "select * from " + TABLE + " where nanakshahi_month = " + desi_month;
            Cursor cursor = mDb.rawQuery(query, null);
            int data = 0;
            if (cursor.moveToFirst()) {

                data = cursor.getInt(cursor.getColumnIndex("month_number"));

            }

            cursor.close();
            return data;
        }
        catch (Exception e)
        {
            Log.e("month",e.toString());
            return 0;
        }
    }
    /**
     * Weekday name for a week_nubmer_sr serial with no try/catch, so database errors propagate.
     * The query selects only one column, so the branch below must read the same column that okay
     * chose for the query.
     */
    public String getDAyPunjabi(int day_sr,boolean okay)
    {

            String query = "select week_punjabi from " + TABLE + " where week_nubmer_sr= " + day_sr;
            if (okay == false) {
                query = "select week_english from " + TABLE + " where week_nubmer_sr= " + day_sr;
            }
            Cursor cursor = mDb.rawQuery(query, null);
            String data = "";
            if (cursor.moveToFirst()) {
                if (okay)
                {
                    data = cursor.getString(cursor.getColumnIndex("week_punjabi"));
                }
                else
                {
                    data = cursor.getString(cursor.getColumnIndex("week_english"));
                }
            }

        cursor.close();
        return data;
    }
    /**
     * English-only form of getDAyPunjabi with okay false; returns "" when no row has that serial.
     */
    public String getDAyEnglish(int day_sr)
    {

        String query = "select week_english from " + TABLE + " where week_nubmer_sr= " + day_sr;

        Cursor cursor = mDb.rawQuery(query, null);
        String data = "";
        if (cursor.moveToFirst()) {

                data = cursor.getString(cursor.getColumnIndex("week_english"));

        }

        cursor.close();
        return data;
    }

    /**
     * Loads the two hukamnama texts for a nanakshahi month by joining translate twice: t1 through
     * hukamnama_tukhari_tr_id gives tukhari, and t2 through hukamnama_manjh_tr_id gives barah. If
     * either tr_id has no translate row, the inner joins drop the month and the returned
     * Month_Details has no fields set.
     */
    public Month_Details getHukamByDesiMonth(int desimonth){
        String query =" select "+TABLE+
                ".*,t1.punjabi as tukhari,t2.punjabi as barah from month " +
                " inner join translate as t1 on month.hukamnama_tukhari_tr_id=t1.tr_id " +
                "  inner join translate as t2 on month.hukamnama_manjh_tr_id=t2.tr_id "+
                " where "+TABLE+".nanakshahi_month= "+desimonth;
        Cursor cursor = mDb.rawQuery(query, null);
        Month_Details details = new Month_Details();
        // The reads look up the aliases tukhari and barah by name, so renaming them in the query
        // would break these reads; the start and end ids of both passages are copied as ints.
        if (cursor.moveToFirst()) {
            details.setHukam_Tukhari(cursor.getString(cursor.getColumnIndex("tukhari")));
            details.sethukamBarah(cursor.getString(cursor.getColumnIndex("barah")));
            details.setTend(cursor.getInt(cursor.getColumnIndex("hukamnama_tukhari_end_id")));
            details.setTstart(cursor.getInt(cursor.getColumnIndex("hukamnama_tukhari_start_id")));
            details.setBstart(cursor.getInt(cursor.getColumnIndex("hukamnama_line_start")));
            details.setBend(cursor.getInt(cursor.getColumnIndex("hukamnama_line_end")));

        }
        cursor.close();
        return details;
    }
    /**
     * Finds the nanakshahi month that contains a calendar day. The subquery reads
     * nanakshahi_month_number from days for this date and month, and the outer query loads that
     * month's row. If no day matches, the subquery yields NULL, nothing compares equal to it, and
     * an empty Month_Details is returned.
     */
    public Month_Details getSangrandData(int month,int date)
    {
        String query = "select * from month where nanakshahi_month=(select nanakshahi_month_number from days where date= "+date+" and month= "+month+" )";
        Cursor cursor = mDb.rawQuery(query, null);
        Month_Details details = new Month_Details();
        if (cursor.moveToFirst()) {
            details.setNameP(cursor.getString(cursor.getColumnIndex("nanakshahi_month_punjabi")));
            details.setNameDesiE(cursor.getString(cursor.getColumnIndex("nanakshahi_month_english")));
            details.setNameP(cursor.getString(cursor.getColumnIndex("nanakshahi_month_punjabi")));
            details.setNameE(cursor.getString(cursor.getColumnIndex("start_punjabi")));
            details.setSDate(cursor.getInt(cursor.getColumnIndex("sangrand_date")));
            details.setDesi_month(cursor.getInt(cursor.getColumnIndex("nanakshahi_month")));
            details.setEng_month(cursor.getInt(cursor.getColumnIndex("month_number")));
        }
        cursor.close();
        return details;
    }
    /**
     * Goes from a nanakshahi month and day to the calendar day, using Month_Details only as a
     * carrier: the calendar month goes in Eng_month and the day of the month in SDate. Both stay
     * unset when no days row matches.
     */
    public Month_Details getDesiData(int desi_month,int desi_date)
    {
        String query = "select date,month from days where nanakshahi_month_date="+desi_date+" and nanakshahi_month_number="+desi_month;
        Cursor cursor = mDb.rawQuery(query, null);
        Month_Details details = new Month_Details();
        if (cursor.moveToFirst()) {

            details.setEng_month(cursor.getInt(cursor.getColumnIndex("month")));
            details.setSDate(cursor.getInt(cursor.getColumnIndex("date")));

        }
        cursor.close();
        return details;
    }
}
