/*
 * Reads the calendar tables from an SQLCipher database and turns their rows into
 * Calendar_Day_Details objects. Each row of days pairs a Nanakshahi month number and day with a
 * Gregorian month and date. Most queries join the month table twice: once as m1 on the Nanakshahi
 * month, for its names and season, and once as m2 on the Gregorian month number, for that month's
 * names. One handle is fetched in the constructor and shared by every query. Each method opens its
 * own cursor, copies the columns it needs, closes the cursor, and returns a list, one object, or 0
 * or null when nothing matches.
 */
package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.belvozo.igranthgurbanishare.Model.Calendar_Day_Details;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class Calendar_Day_Dao {

    /**
     * Handle shared by all the query methods; no method in this class closes it.
     */
    private SQLiteDatabase mDb;
    /**
     * Used only as the log tag in Getdata; every SQL string names the table directly.
     */
    private final String TABLE = "days";

    public Calendar_Day_Dao(Context context){
        mDb = DatabaseManager_Calendar.getInstance(context).openDatabase();
    }

    /**
     * Finds the Nanakshahi month that contains a given Gregorian day and returns every day of that
     * month. desi_date and desi_month are matched against the Gregorian date and month columns.
     * The scalar subquery yields that day's nanakshahi_month_number (the first one, if several
     * rows match). If no day matches, it yields NULL, the outer comparison is never true and the
     * list is empty. Example: Getdata(14, 3) finds the row with date 14 and month 3, takes its
     * Nanakshahi month number and lists every row carrying that number.
     */
    public List<Calendar_Day_Details> Getdata(int desi_date,int desi_month) {

        List<Calendar_Day_Details> details = new ArrayList<>();

        String sql = "select d.nanakshahi_month_date,d.nanakshahi_month_number,d.date,d.month,m1.nanakshahi_month_punjabi,m2.start_punjabi from days as d inner join month as m1 on d.nanakshahi_month_number = m1.nanakshahi_month inner join month as m2 on d.month = m2.month_number where d.nanakshahi_month_number = (select nanakshahi_month_number from days where date = "+desi_date+" and month = "+desi_month+")";

        Cursor c = mDb.rawQuery(sql, null);
        Log.e(TABLE, "Sql is=== "+ sql);

        // The inner joins drop any day whose month numbers have no row in month, so such days
        // never appear in the result.
        while (c.moveToNext()) {

            Calendar_Day_Details day_detail = new Calendar_Day_Details();

            day_detail.setDesi_Date(c.getInt(c.getColumnIndex("nanakshahi_month_date")));
            day_detail.setEng_Date(c.getInt(c.getColumnIndex("date")));
            day_detail.setEng_Month(c.getInt(c.getColumnIndex("month")));
            day_detail.setDesi_Month(c.getInt(c.getColumnIndex("nanakshahi_month_number")));
            day_detail.setDesi_Month_Akhar(c.getString(c.getColumnIndex("nanakshahi_month_punjabi")));
            day_detail.setMonth_Akhar(c.getString(c.getColumnIndex("start_punjabi")));
            // Every row read here sets the empty flag to false.
            day_detail.setIfEmpty(false);
            details.add(day_detail);

        }
        c.close();
        return details;
    }


    /**
     * Returns every day of one Nanakshahi month, with Punjabi and English month names and the
     * season fields. The subquery returns desi_month itself when some day carries that number and
     * NULL otherwise. An unknown month therefore gives an empty list, not an error.
     */
    public List<Calendar_Day_Details> GetdatabyDesiMonth(int desi_month) {

        List<Calendar_Day_Details> details = new ArrayList<>();

        String sql = "select d.nanakshahi_month_date,d.nanakshahi_month_number,d.date,d.month,m1.nanakshahi_month_punjabi,m1.nanakshahi_month_english,m2.start_punjabi,m2.start_english,m1.Season,m1.Season_english from days as d inner join month as m1 on d.nanakshahi_month_number = m1.nanakshahi_month inner join month as m2 on d.month = m2.month_number where d.nanakshahi_month_number = (select nanakshahi_month_number from days where nanakshahi_month_number = " + desi_month + ")";

        Cursor c = mDb.rawQuery(sql, null);

        while (c.moveToNext()) {

            Calendar_Day_Details day_detail = new Calendar_Day_Details();

            day_detail.setDesi_Date(c.getInt(c.getColumnIndex("nanakshahi_month_date")));
            day_detail.setEng_Date(c.getInt(c.getColumnIndex("date")));
            day_detail.setEng_Month(c.getInt(c.getColumnIndex("month")));
            day_detail.setDesi_Month(c.getInt(c.getColumnIndex("nanakshahi_month_number")));
            day_detail.setDesi_Month_Akhar(c.getString(c.getColumnIndex("nanakshahi_month_punjabi")));
            day_detail.setDesi_Month_English(c.getString(c.getColumnIndex("nanakshahi_month_english")));
            day_detail.setMonth_Akhar(c.getString(c.getColumnIndex("start_punjabi")));
            day_detail.setEngMonthName(c.getString(c.getColumnIndex("start_english")));
            day_detail.setSeason(c.getString(c.getColumnIndex("Season")));
            day_detail.setSeasonEng(c.getString(c.getColumnIndex("Season_english")));
            day_detail.setIfEmpty(false);
            details.add(day_detail);

        }
        c.close();
        return details;
    }

    /**
     * Returns the rows for one Gregorian month and date, with both months' names, season, row id,
     * and the sunrise and sunset strings. The subquery returns month when some day has it and NULL
     * otherwise, so the filter comes down to equality on month and on the date column. A date that
     * does not occur in that month gives an empty list.
     */
    public List<Calendar_Day_Details> GetdataByEng(int date,int month) {

        List<Calendar_Day_Details> details = new ArrayList<>();

        String sql = "select d.id,d.nanakshahi_month_date,d.nanakshahi_month_number,d.date,d.month,d.sunrise,d.sunset,m1.nanakshahi_month_punjabi,m1.nanakshahi_month_english,m1.Season,m1.Season_english,m2.start_punjabi,m2.start_english from days as d inner join month as m1 on d.nanakshahi_month_number = m1.nanakshahi_month inner join month as m2 on d.month = m2.month_number where d.month = (select month from days where month = "+month+" )and  date = "+date;

        Cursor c = mDb.rawQuery(sql, null);

        while (c.moveToNext()) {

            Calendar_Day_Details day_detail = new Calendar_Day_Details();

            day_detail.setDesi_Date(c.getInt(c.getColumnIndex("nanakshahi_month_date")));
            day_detail.setEng_Date(c.getInt(c.getColumnIndex("date")));
            day_detail.setEng_Month(c.getInt(c.getColumnIndex("month")));
            day_detail.setDesi_Month(c.getInt(c.getColumnIndex("nanakshahi_month_number")));
            day_detail.setDesi_Month_Akhar(c.getString(c.getColumnIndex("nanakshahi_month_punjabi")));
            day_detail.setMonth_Akhar(c.getString(c.getColumnIndex("start_punjabi")));
            day_detail.setEngMonthName(c.getString(c.getColumnIndex("start_english")));
            day_detail.setDesi_Month_English(c.getString(c.getColumnIndex("nanakshahi_month_english")));
            day_detail.setSeason(c.getString(c.getColumnIndex("Season")));
            day_detail.setSeasonEng(c.getString(c.getColumnIndex("Season_english")));
            day_detail.setID(c.getInt(c.getColumnIndex("id")));
            day_detail.setSunrise(c.getString(c.getColumnIndex("sunrise")));
            day_detail.setSunset(c.getString(c.getColumnIndex("sunset")));
            day_detail.setIfEmpty(false);
            details.add(day_detail);

        }
        c.close();
        return details;
    }

    /**
     * Loads one day by id, with fewer fields than GetdataByEng: no season, no English Gregorian
     * month name, no sunrise or sunset. Returns null when no row has that id, so callers have to
     * check before use.
     */
    public Calendar_Day_Details getDAyById(int id){
        Calendar_Day_Details day_detail = null;

        String sql = "select d.id,d.nanakshahi_month_date,d.nanakshahi_month_number,d.date,d.month,m1.nanakshahi_month_punjabi,m1.nanakshahi_month_english,m2.start_punjabi from days as d inner join month as m1 on d.nanakshahi_month_number = m1.nanakshahi_month inner join month as m2 on d.month = m2.month_number  where d.id = " + id;
        Cursor c = mDb.rawQuery(sql, null);
        if (c.moveToFirst()) {

            day_detail = new Calendar_Day_Details();

            day_detail.setDesi_Date(c.getInt(c.getColumnIndex("nanakshahi_month_date")));
            day_detail.setEng_Date(c.getInt(c.getColumnIndex("date")));
            day_detail.setEng_Month(c.getInt(c.getColumnIndex("month")));
            day_detail.setDesi_Month(c.getInt(c.getColumnIndex("nanakshahi_month_number")));
            day_detail.setDesi_Month_Akhar(c.getString(c.getColumnIndex("nanakshahi_month_punjabi")));
            day_detail.setDesi_Month_English(c.getString(c.getColumnIndex("nanakshahi_month_english")));
            day_detail.setMonth_Akhar(c.getString(c.getColumnIndex("start_punjabi")));
            day_detail.setID(c.getInt(c.getColumnIndex("id")));
            day_detail.setIfEmpty(false);

        }
        c.close();
        return day_detail;
    }

    /**
     * Highest id in days, or 0 when the table is empty; together with getfirstId it gives the
     * bounds of the stored ids.
     */
    public int getLastId() {

        int c_id = 0;

        String sql = "select id from days order by id desc limit 1";
        Cursor c = mDb.rawQuery(sql, null);
        if (c.moveToFirst()) {
            c_id = c.getInt(c.getColumnIndex("id"));
        }

        c.close();
        return c_id;
    }

    /**
     * Lowest id in days, or 0 for an empty table.
     */
    public int getfirstId() {

        int c_id = 0;

        String sql = "select id from days order by id asc limit 1";
        Cursor c = mDb.rawQuery(sql, null);
        if (c.moveToFirst()) {
            c_id = c.getInt(c.getColumnIndex("id"));
        }

        c.close();
        return c_id;
    }

    /**
     * Converts a Nanakshahi month and day (month first, then day) into its Gregorian date and the
     * names of both months. Only the first matching row is read, so the list holds one element or
     * none. Desi_Date and the empty flag are left unset here.
     */
    public List<Calendar_Day_Details> getENgData(int desi_month, int desi_date) {

        List<Calendar_Day_Details> details = new ArrayList<>();
        String sql = "     select days.* , m.start_punjabi,m.start_english ,m1.nanakshahi_month_punjabi,m1.nanakshahi_month_english from days  inner join month as m on m.month_number = days.month inner join month as m1 on m1.nanakshahi_month = days.nanakshahi_month_number where days.nanakshahi_month_date = "+desi_date+" and days.nanakshahi_month_number =  "+desi_month;
        Cursor c = mDb.rawQuery(sql, null);

        if (c.moveToFirst()) {

            Calendar_Day_Details detail = new Calendar_Day_Details();

            detail.setEng_Date(c.getInt(c.getColumnIndex("date")));
            detail.setEng_Month(c.getInt(c.getColumnIndex("month")));
            detail.setDesi_Month(c.getInt(c.getColumnIndex("nanakshahi_month_number")));
            detail.setMonth_Akhar(c.getString(c.getColumnIndex("start_punjabi")));
            detail.setEngMonthName(c.getString(c.getColumnIndex("start_english")));
            detail.setDesi_Month_Akhar(c.getString(c.getColumnIndex("nanakshahi_month_punjabi")));
            detail.setDesi_Month_English(c.getString(c.getColumnIndex("nanakshahi_month_english")));
            details.add(detail);

        }

        c.close();
        return details;
    }

    /**
     * Gregorian date and month of the row with the highest id in a Nanakshahi month. Only those
     * two fields are filled. Returns null when the month has no rows.
     */
    public Calendar_Day_Details getLastIdByMonth(int desi_month) {

        Calendar_Day_Details details = null;
        String sql = "select * from days where nanakshahi_month_number= " + desi_month + " order by id desc limit 1";

        Cursor c = mDb.rawQuery(sql, null);
        if (c.moveToFirst()) {
            details = new Calendar_Day_Details();
            details.setEng_Date(c.getInt(c.getColumnIndex("date")));
            details.setEng_Month(c.getInt(c.getColumnIndex("month")));
        }

        c.close();
        return details;
    }

    /**
     * Same as getLastIdByMonth but takes the lowest id, giving the month's first stored day.
     */
    public Calendar_Day_Details getfirstIdByMonth(int desi_month) {

        Calendar_Day_Details details = null;
        String sql = "select * from days where nanakshahi_month_number= " + desi_month + " order by id asc limit 1";

        Cursor c = mDb.rawQuery(sql, null);
        if (c.moveToFirst()) {
            details = new Calendar_Day_Details();
            details.setEng_Date(c.getInt(c.getColumnIndex("date")));
            details.setEng_Month(c.getInt(c.getColumnIndex("month")));
        }
        c.close();
        return details;
    }
    /**
     * Nanakshahi day of the month for a Gregorian month and date, with the month argument first.
     * Returns 0 when no row matches.
     */
    public int getDesiDate(int eng_month, int eng_date) {

        int desi_date = 0;
        String sql = "select * from days where month= " + eng_month + " and date= " + eng_date;

        Cursor c = mDb.rawQuery(sql, null);
        if (c.moveToFirst()) {
           desi_date = c.getInt(c.getColumnIndex("nanakshahi_month_date"));
        }

        c.close();
        return desi_date;
    }

    /**
     * Finds the Gregorian date on which a Nanakshahi month begins by selecting its row with day
     * number 1. It also adds the Punjabi and English names of that Gregorian month. Returns null
     * when the month has no day 1.
     */
    public Calendar_Day_Details getEngDate(int desi_month) {

        Calendar_Day_Details details = null;
        String sql = "select days.* ,month.start_punjabi,month.start_english from days inner join month on days.month=month.month_number where days.nanakshahi_month_date= 1 and days.nanakshahi_month_number= " + desi_month;

        Cursor c = mDb.rawQuery(sql, null);
        if (c.moveToFirst()) {
            details = new Calendar_Day_Details();
            details.setEng_Date(c.getInt(c.getColumnIndex("date")));
            details.setEng_Month(c.getInt(c.getColumnIndex("month")));
            details.setMonth_Akhar(c.getString(c.getColumnIndex("start_punjabi")));
            details.setEngMonthName(c.getString(c.getColumnIndex("start_english")));
        }
        c.close();
        return details;
    }
}
