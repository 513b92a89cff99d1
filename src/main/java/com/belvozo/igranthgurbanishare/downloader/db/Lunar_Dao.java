/*
 * Reads moon-date and festival data from an SQLCipher calendar database and turns each result row
 * into a Lunar_Events_Detail object for callers. One database handle is obtained when the DAO is
 * built, and every method runs a raw SQL string against the lunner_event table through it. Many
 * queries inner-join the month table to get Punjabi and English month names, and a few also look
 * up a nanakshahi month through the days table. Methods come in two parallel families, one reading
 * the pooranmashi columns and one reading the masia columns, plus event methods that take a column
 * name as text. Each method opens a cursor, copies selected columns into new detail objects,
 * closes the cursor, and returns a list (empty when nothing matches), one object, or an id.
 */
package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.belvozo.igranthgurbanishare.Model.Lunar_Events_Detail;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Holds no state apart from the shared database handle, so one instance can serve repeated
 * queries. Every statement it builds is a SELECT, so nothing here modifies the database.
 */
public class Lunar_Dao {

    /**
     * This table name is spliced into every query string; the month and days tables that it joins
     * are named literally in the SQL.
     */
    private final String TABLE = "lunner_event";
    /**
     * Set once in the constructor and reused by every query; no method here closes it.
     */
    private SQLiteDatabase mDb;


    /**
     * A Context is required because the handle is obtained from DatabaseManager_Calendar at
     * construction time; every query method depends on mDb being set here.
     */
    public Lunar_Dao(Context context) {
        mDb = DatabaseManager_Calendar.getInstance(context).openDatabase();
    }


    /**
     * Returns one entry per row whose pooranmashi month and year match, carrying only the
     * pooranmashi date, the pooranmashi month and the row id. For month 4 and year 2021 the WHERE
     * clause reads month_pooranmashi= 4 and year_pooranmashi= 2021.
     */
    public List<Lunar_Events_Detail> getDate(int month, int year) {
        String sql = "select * from " + TABLE + " where month_pooranmashi= " + month + " and " +
                "year_" +
                "pooranmashi=" +
                " " + year;
        List<Lunar_Events_Detail> list = new ArrayList<>();
        // No bound arguments are passed because the month and year are already written into the
        // SQL text.
        Cursor cursor = mDb.rawQuery(sql, null);

        // moveToNext returns false at once on an empty result, so a month with no rows yields an
        // empty list, not null.
        while (cursor.moveToNext()) {
            Lunar_Events_Detail lunar = new Lunar_Events_Detail();
            lunar.setPooranmashidate(cursor.getInt(cursor.getColumnIndex("date_pooranmashi")));
            lunar.setPooneyaMonth(cursor.getInt(cursor.getColumnIndex("month_pooranmashi")));
            lunar.setEvent(cursor.getInt(cursor.getColumnIndex("id")));
            list.add(lunar);
        }
        // The cursor is closed only after the loop has copied every value it needs, so the
        // returned list does not depend on the cursor.
        cursor.close();
        return list;
    }

    /**
     * Works like getDate but for masia: it filters on month_masia and year_masia and fills the
     * masia date, the masia month and the id.
     */
    public List<Lunar_Events_Detail> getMaseyaDate(int month, int year) {
        String sql = "select * from " + TABLE + " where month_masia= " + month + " and" +
                " " + "year_masia=" + " " + year;
        List<Lunar_Events_Detail> list = new ArrayList<>();
        Cursor cursor = mDb.rawQuery(sql, null);

        while (cursor.moveToNext()) {
            Lunar_Events_Detail lunar = new Lunar_Events_Detail();
            lunar.setMaseyadate(cursor.getInt(cursor.getColumnIndex("date_masia")));
            lunar.setMaseyaMonth(cursor.getInt(cursor.getColumnIndex("month_masia")));
            lunar.setEvent(cursor.getInt(cursor.getColumnIndex("id")));
            list.add(lunar);
        }
        cursor.close();
        return list;
    }

    /**
     * Filters on the plain month and year columns, not on the pooranmashi or masia ones. It copies
     * the ten festival columns as ints plus the row id, and joins no month names.
     */
    public List<Lunar_Events_Detail> getEvents(int month, int year) {
        String sql = "select * from " + TABLE + " where month= " + month + " and year= " +
                year;
        List<Lunar_Events_Detail> list = new ArrayList<>();
        Cursor cursor = mDb.rawQuery(sql, null);

        while (cursor.moveToNext()) {
            Lunar_Events_Detail lunar = new Lunar_Events_Detail();
            lunar.setDiwali(cursor.getInt(cursor.getColumnIndex("diwali")));
            lunar.setNankPurav(cursor.getInt(cursor.getColumnIndex("nanak")));
            lunar.setKabir(cursor.getInt(cursor.getColumnIndex("kabir")));
            lunar.setRAVIDAS(cursor.getInt(cursor.getColumnIndex("ravidas")));
            lunar.setMahavir(cursor.getInt(cursor.getColumnIndex("mahavir")));
            lunar.setBudha(cursor.getInt(cursor.getColumnIndex("budha")));
            lunar.setValmiki(cursor.getInt(cursor.getColumnIndex("valmiki")));
            lunar.setHolastart(cursor.getInt(cursor.getColumnIndex("holastart")));
            lunar.setNavdev(cursor.getInt(cursor.getColumnIndex("namdev")));
            lunar.setGobind(cursor.getInt(cursor.getColumnIndex("gobind")));
            lunar.setEvent(cursor.getInt(cursor.getColumnIndex("id")));
            list.add(lunar);
        }
        cursor.close();
        return list;
    }

    /**
     * evetName is spliced in as a column name, and a row qualifies only when that column is not a
     * single space. The query is chosen in order, so eventToday takes precedence over backword.
     * With position 40: eventToday gives the row with id 40, backword true gives the smallest id
     * above 40, and otherwise the largest id below 40. Because of limit 1 the list never holds
     * more than one element.
     */
    public List<Lunar_Events_Detail> getNextPrevEvent(String evetName, int position, boolean
            backword, boolean eventToday) {

        String sql = "";
        if (eventToday) {
            // The inner join on month drops any row whose month has no month_number match, so such
            // an id is skipped even when its event column is filled.
            sql = "SELECT " + TABLE + ".* ,month.start_punjabi as month_name," +
                    "month.start_english " +
                    "FROM " + TABLE + "  inner join month on " + TABLE + ".month=month.month_number" +
                    " " + "WHERE " + evetName + "!=' ' and id = " + position + "  limit 1";

        } else if (backword) {
            sql = "SELECT " + TABLE + ".* ,month.start_punjabi as month_name," +
                    "month.start_english " +
                    "FROM " + TABLE + "  inner join month on " + TABLE + ".month=month.month_number" +
                    " " + "WHERE " + evetName + "!=' ' and id > " + position + " order by id asc limit 1";
        } else {
            sql = "SELECT " + TABLE + ".* ,month.start_punjabi as month_name," +
                    "month.start_english " +
                    "FROM " + TABLE + "  inner join month on " + TABLE + ".month=month.month_number" +
                    " " + "WHERE " + evetName + "!=' ' and  id < " + position + " order by id desc limit 1";
        }

        // Writes the final SQL to the log at error level on every call.
        Log.e("Lunar Dao", sql);
        List<Lunar_Events_Detail> list = new ArrayList<>();
        Cursor cursor = mDb.rawQuery(sql, null);

        // Besides the festival ints, each row supplies the plain month and year and the joined
        // month_name and start_english strings, which exist only because of the join above.
        while (cursor.moveToNext()) {
            Lunar_Events_Detail events = new Lunar_Events_Detail();
            events.setDiwali(cursor.getInt(cursor.getColumnIndex("diwali")));
            events.setNankPurav(cursor.getInt(cursor.getColumnIndex("nanak")));
            events.setKabir(cursor.getInt(cursor.getColumnIndex("kabir")));
            events.setRAVIDAS(cursor.getInt(cursor.getColumnIndex("ravidas")));
            events.setMahavir(cursor.getInt(cursor.getColumnIndex("mahavir")));
            events.setBudha(cursor.getInt(cursor.getColumnIndex("budha")));
            events.setValmiki(cursor.getInt(cursor.getColumnIndex("valmiki")));
            events.setHolastart(cursor.getInt(cursor.getColumnIndex("holastart")));
            events.setNavdev(cursor.getInt(cursor.getColumnIndex("namdev")));
            events.setGobind(cursor.getInt(cursor.getColumnIndex("gobind")));
            events.setFMonth(cursor.getInt(cursor.getColumnIndex("month")));
            events.setFYear(cursor.getInt(cursor.getColumnIndex("year")));
            events.setEvent(cursor.getInt(cursor.getColumnIndex("id")));
            events.setPunjabiMonth(cursor.getString(cursor.getColumnIndex("month_name")));
            events.setEnglishMonth(cursor.getString(cursor.getColumnIndex("start_english")));
            list.add(events);
        }
        cursor.close();
        return list;
    }

    /**
     * The int named id is compared with the year column. The method therefore returns every row of
     * that year whose column named by event is not a single space. No month join is made, so month
     * names are not set here.
     */
    public List<Lunar_Events_Detail> getEventId(int id, String event) {

        String sql = "select * from " + TABLE + " " + "where year= " + id + " and " + event + "!=' '";
        List<Lunar_Events_Detail> list = new ArrayList<>();
        Cursor cursor = mDb.rawQuery(sql, null);

        while (cursor.moveToNext()) {
            Lunar_Events_Detail events = new Lunar_Events_Detail();
            events.setDiwali(cursor.getInt(cursor.getColumnIndex("diwali")));
            events.setNankPurav(cursor.getInt(cursor.getColumnIndex("nanak")));
            events.setKabir(cursor.getInt(cursor.getColumnIndex("kabir")));
            events.setRAVIDAS(cursor.getInt(cursor.getColumnIndex("ravidas")));
            events.setMahavir(cursor.getInt(cursor.getColumnIndex("mahavir")));
            events.setBudha(cursor.getInt(cursor.getColumnIndex("budha")));
            events.setValmiki(cursor.getInt(cursor.getColumnIndex("valmiki")));
            events.setHolastart(cursor.getInt(cursor.getColumnIndex("holastart")));
            events.setNavdev(cursor.getInt(cursor.getColumnIndex("namdev")));
            events.setGobind(cursor.getInt(cursor.getColumnIndex("gobind")));
            events.setFMonth(cursor.getInt(cursor.getColumnIndex("month")));
            events.setFYear(cursor.getInt(cursor.getColumnIndex("year")));
            events.setEvent(cursor.getInt(cursor.getColumnIndex("id")));
            list.add(events);
        }
        cursor.close();
        return list;
    }

    /**
     * Looks up the row whose id matches. The month table is joined on month_pooranmashi when
     * eventList is true and on month_masia when it is false, so the month names belong to the
     * chosen family's month.
     */
    public List<Lunar_Events_Detail> getEventById(int id, boolean eventList) {
        String sql = "";
        if (eventList) {
            sql = " select " + TABLE + ".*, month.start_punjabi as month_name," +
                    "month.start_english from " +
                    "" + TABLE + " inner join month on " + TABLE + ".month_pooranmashi=month" +
                    ".month_number where id= " + id;

        } else {
            sql = " select " + TABLE + ".*, month.start_punjabi as month_name," +
                    "month.start_english from " +
                    "" + TABLE + " inner join month on " + TABLE + ".month_masia=month" +
                    ".month_number where id= " + id;
        }

        List<Lunar_Events_Detail> list = new ArrayList<>();
        Cursor cursor = mDb.rawQuery(sql, null);
        Log.e(TABLE, "Sql is== " + sql);
        while (cursor.moveToNext()) {
            Lunar_Events_Detail events = new Lunar_Events_Detail();
            // Only the chosen family's month, year and date are copied, together with the month
            // names; the other family's fields and the festival columns stay unset.
            if (eventList) {
                events.setPooneyaMonth(cursor.getInt(cursor.getColumnIndex("month_pooranmashi")));
                events.setPYear(cursor.getInt(cursor.getColumnIndex("year_pooranmashi")));
                events.setPooranmashidate(cursor.getInt(cursor.getColumnIndex("date_pooranmashi")));
                events.setPunjabiMonth(cursor.getString(cursor.getColumnIndex("month_name")));
                events.setEnglishMonth(cursor.getString(cursor.getColumnIndex("start_english")));

            } else {
                events.setMaseyaMonth(cursor.getInt(cursor.getColumnIndex("month_masia")));
                events.setMYear(cursor.getInt(cursor.getColumnIndex("year_masia")));
                events.setMaseyadate(cursor.getInt(cursor.getColumnIndex("date_masia")));
                events.setPunjabiMonth(cursor.getString(cursor.getColumnIndex("month_name")));
                events.setEnglishMonth(cursor.getString(cursor.getColumnIndex("start_english")));
            }

            list.add(events);
        }
        cursor.close();
        return list;
    }

    /**
     * Finds the id of the row whose year, month and date match, using the pooranmashi columns when
     * eventList is true and the masia columns when it is false. For example, eventList true with
     * 2022, 11, 8 builds year_pooranmashi= 2022 and month_pooranmashi= 11 and date_pooranmashi= 8.
     */
    public int getid(int year, int month, int date,
                     boolean eventList) {
        String sql = "";
        if (eventList) {
            sql = "select * from " + TABLE + " where year_pooranmashi= " + year + " and " +
                    "month_pooranmashi= " + month + " and date_pooranmashi= " + date;
        } else {
            sql = "select * from " + TABLE + " where year_masia= " + year + " and " +
                    "month_masia= " + month + " and date_masia= " + date;
        }
        Cursor cursor = mDb.rawQuery(sql, null);
        // 0 stays as the result when the query returns no row. When several rows match, only the
        // id of the first row returned is used.
        int id = 0;
        if (cursor.moveToFirst()) {
            id = cursor.getInt(cursor.getColumnIndex("id"));
        }
        cursor.close();
        return id;
    }

    /**
     * Collects the id of every row whose column named by event is not a single space. There is no
     * ORDER BY, so the ids come in whatever order the database returns them.
     */
    public List<Integer> getIdList(String event) {
        List<Integer> list = new ArrayList<>();
        String sql = "select id from " + TABLE + " where " + event + "!=' '";
        Cursor cursor = mDb.rawQuery(sql, null);

        while (cursor.moveToNext()) {
            list.add(cursor.getInt(cursor.getColumnIndex("id")));
        }
        // Writes the count to the log at error level before the cursor is closed.
        Log.e(TABLE, "Size of Id list is===" + " " + list.size());
        cursor.close();
        return list;
    }

    /**
     * Returns the pooranmashi rows from a start day to an end day spread over two months. The
     * strict comparisons are shifted by one so that both ends are inclusive: date > startDate-1
     * means date >= startDate, and date < endDate+1 means date <= endDate. Only rows in startMonth
     * or endMonth can match; months between them are not queried.
     */
    public List<Lunar_Events_Detail> getPooranmashi(int endDate, int endMonth, int startDate, int startMonth, int
            year, boolean
                                                            endCrossYear) {
        List<Lunar_Events_Detail> pooranmashi = new ArrayList<>();
        String sql = "";
        // When the span crosses a year end, the start month is tied to year and the end month to
        // year+1. For example, startDate 20, startMonth 12, endDate 10, endMonth 1 and year 2023
        // give month 12 from day 20 in 2023, or month 1 up to day 10 in 2024. Otherwise a single
        // year condition applies to both halves, outside the OR.
        if (endCrossYear) {
            sql = " select " + TABLE + ".*, month.start_punjabi as month_name," +
                    "month.start_english" +
                    " " + "from " + TABLE + "  inner join month on " + TABLE + ".month_pooranmashi" +
                    "=month.month_number " + " "

                    /* dates from the start date onward in the start month */
                    + " where ((" + TABLE + ".date_pooranmashi> " + (startDate - 1) + " and " + TABLE +
                    ".month_pooranmashi= " + startMonth + " and " + TABLE + ".year_pooranmashi= " + year + ") " +
                    "or "


                    /* dates up to the end date in the end month of the next year */
                    + " (" + TABLE + ".date_pooranmashi< " + (endDate + 1) + " and " + TABLE + ".month_pooranmashi=" +
                    " " + endMonth + " and " + " " + TABLE + ".year_pooranmashi= " + (year + 1) + ")) ";
        } else {

            /* NO Year Changes happened between dates */

            sql = " select " + TABLE + ".*, month.start_punjabi as month_name ," +
                    "month.start_english" +
                    " " + "from " + TABLE + "  inner join month on " + TABLE + ".month_pooranmashi" +
                    "=month.month_number " + " "

                    /* dates from the start date onward in the start month */
                    + " where ((" + TABLE + ".date_pooranmashi> " + (startDate - 1) + " and " + TABLE +
                    ".month_pooranmashi= " + startMonth + " ) " +
                    "or "


                    /* dates up to the end date in the end month */
                    + " (" + TABLE + ".date_pooranmashi< " + (endDate + 1) + " and " + TABLE + ".month_pooranmashi=" +
                    " " + endMonth + "))" +

                    " "

                    /*===== Return the dates  for given year===*/
                    + " and " + TABLE + ".year_pooranmashi= " + year;
        }

        Cursor cursor = mDb.rawQuery(sql, null);

        // The join was made on month_pooranmashi, so month_name and start_english name the
        // pooranmashi month; festival columns are not copied.
        while (cursor.moveToNext()) {
            Lunar_Events_Detail lunar = new Lunar_Events_Detail();
            lunar.setPooneyaMonth(cursor.getInt(cursor.getColumnIndex("month_pooranmashi")));
            lunar.setPYear(cursor.getInt(cursor.getColumnIndex("year_pooranmashi")));
            lunar.setPooranmashidate(cursor.getInt(cursor.getColumnIndex("date_pooranmashi")));
            lunar.setPunjabiMonth(cursor.getString(cursor.getColumnIndex("month_name")));
            lunar.setEnglishMonth(cursor.getString(cursor.getColumnIndex("start_english")));
            pooranmashi.add(lunar);
        }

        cursor.close();
        return pooranmashi;
    }

    /**
     * Works like getPooranmashi for masia, with the same inclusive bounds and year handling,
     * reading date_masia, month_masia and year_masia. For example, the non-crossing case with
     * startDate 5, startMonth 3, endDate 2, endMonth 4 and year 2024 gives (date_masia > 4 and
     * month 3) or (date_masia < 3 and month 4), both with year_masia= 2024.
     */
    public List<Lunar_Events_Detail> getMasseya(int endDate, int endMonth, int startDate, int startMonth, int
            year, boolean endCrossYear) {
        List<Lunar_Events_Detail> masseya = new ArrayList<>();

        String sql = "";
        if (endCrossYear) {
            sql = " select " + TABLE + ".*, month.start_punjabi as month_name ," +
                    "month.start_english" +
                    " " + "from " + TABLE + "  inner join month on " + TABLE + ".month_masia" +
                    "=month.month_number " + " "

                    /* dates from the start date onward in the start month */
                    + " where ((" + TABLE + ".date_masia > " + (startDate - 1) + " and " + TABLE +
                    ".month_masia= " + startMonth + " and " + "  " + TABLE + ".year_masia= " + year + " ) " +
                    "or "


                    /* dates up to the end date in the end month of the next year */
                    + " (" + TABLE + ".date_masia< " + (endDate + 1) + " and " + TABLE + ".month_masia=" +
                    " " + endMonth + " " + " " + " and " + "  " + TABLE + ".year_masia= " + (year + 1) + "))";
        } else {

            /* NO Year Changes happened between dates */

            sql = " select " + TABLE + ".*, month.start_punjabi as month_name," +
                    "month.start_english" +
                    " " + "from " + TABLE + "  inner join month on " + TABLE + ".month_masia" +
                    "=month.month_number " + " "

                    /* dates from the start date onward in the start month */
                    + " where ((" + TABLE + ".date_masia > " + (startDate - 1) + " and " + TABLE +
                    ".month_masia= " + startMonth + " ) " +
                    "or "


                    /* dates up to the end date in the end month */
                    + " (" + TABLE + ".date_masia< " + (endDate + 1) + " and " + TABLE + ".month_masia=" +
                    " " + endMonth + "))" +

                    /*===== Return the dates  for given year===*/
                    " " + "and " + TABLE + ".year_masia= " + year;
        }

        // Each row carries the masia month, year and date plus the month names joined on
        // month_masia.
        Cursor cursor = mDb.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            Lunar_Events_Detail lunar = new Lunar_Events_Detail();
            lunar.setMaseyaMonth(cursor.getInt(cursor.getColumnIndex("month_masia")));
            lunar.setMYear(cursor.getInt(cursor.getColumnIndex("year_masia")));
            lunar.setMaseyadate(cursor.getInt(cursor.getColumnIndex("date_masia")));
            lunar.setPunjabiMonth(cursor.getString(cursor.getColumnIndex("month_name")));
            lunar.setEnglishMonth(cursor.getString(cursor.getColumnIndex("start_english")));
            masseya.add(lunar);
        }
        cursor.close();
        return masseya;
    }

    /**
     * Returns whole months by the plain month and year columns, with no day bounds. If the span
     * crosses a year end, startMonth is read in year and endMonth in year+1; otherwise either
     * month is read in year. When startMonth equals endMonth in the non-crossing case, only that
     * one month comes back.
     */
    public List<Lunar_Events_Detail> getEventsByMonth(int startMonth,
                                                      int
                                                              endMonth, int year, boolean endCrossYear) {
        List<Lunar_Events_Detail> list = new ArrayList<>();
        String sql = "";
        if (endCrossYear) {
            sql = " select " + TABLE + ".*,month.start_punjabi ,month.start_english from " + TABLE
                    + " " + " " + " " + "inner join month on " + TABLE + ".month=month.month_number " +
                    " " + "where ( (" +
                    TABLE + ".month= " + startMonth + " and year= " + year + ") " +
                    "or (" + TABLE + ".month= " + endMonth + " and year= " + (year + 1) + "))";
        } else {
            sql = " select " + TABLE + ".*,month.start_punjabi ,month.start_english from " + TABLE
                    + " " + " " + " " + "inner join month on " + TABLE + ".month=month.month_number " +
                    " " + "where ( " + TABLE + ".month= " + startMonth + " or " + TABLE + ".month=" +
                    " " + endMonth + ")" + " " + "and year= " + year;
        }
        Cursor cursor = mDb.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            Lunar_Events_Detail lunar = new Lunar_Events_Detail();
            lunar.setDiwali(cursor.getInt(cursor.getColumnIndex("diwali")));
            lunar.setNankPurav(cursor.getInt(cursor.getColumnIndex("nanak")));
            lunar.setKabir(cursor.getInt(cursor.getColumnIndex("kabir")));
            lunar.setRAVIDAS(cursor.getInt(cursor.getColumnIndex("ravidas")));
            lunar.setMahavir(cursor.getInt(cursor.getColumnIndex("mahavir")));
            lunar.setBudha(cursor.getInt(cursor.getColumnIndex("budha")));
            lunar.setValmiki(cursor.getInt(cursor.getColumnIndex("valmiki")));
            lunar.setHolastart(cursor.getInt(cursor.getColumnIndex("holastart")));
            lunar.setNavdev(cursor.getInt(cursor.getColumnIndex("namdev")));
            lunar.setGobind(cursor.getInt(cursor.getColumnIndex("gobind")));
            lunar.setEvent(cursor.getInt(cursor.getColumnIndex("id")));
            lunar.setFMonth(cursor.getInt(cursor.getColumnIndex("month")));
            // The Punjabi name is read from start_punjabi directly because this query does not
            // alias it as month_name, unlike the other joins.
            lunar.setPunjabiMonth(cursor.getString(cursor.getColumnIndex("start_punjabi")));
            lunar.setEnglishMonth(cursor.getString(cursor.getColumnIndex("start_english")));
            list.add(lunar);
        }
        cursor.close();
        return list;
    }

    /**
     * The date string is spliced in as raw text twice. It is the value compared with date in the
     * subquery that picks the nanakshahi month for this row's month, and it is an expression that
     * must be nonzero in WHERE. The second copy of month, aliased m1, supplies desi_month. If the
     * subquery finds no days row, that comparison is NULL and the row is dropped.
     */
    public Lunar_Events_Detail getLunarData(int year, String date) {
        String sql = "select " + TABLE + ".*,m.start_punjabi as " +
                " month_name ," + "m1.nanakshahi_month_punjabi as desi_month from " +
                "" + TABLE + " inner join month m on m.month_number=" + TABLE + ".month" + " " + "inner join " +
                "month m1 on m1.nanakshahi_month=(select nanakshahi_month_number from days where " +
                "days.month= " + TABLE + ".month and date= " + date + ")" +

                "where year= " + year + " and " + date + "!=0";

        // The object is created before the query runs, so the caller always gets a non-null
        // result. When no row matches, its fields are left as Lunar_Events_Detail starts them;
        // when several rows match, only the first is read.
        Lunar_Events_Detail lunar = new Lunar_Events_Detail();
        Cursor cursor = mDb.rawQuery(sql, null);
        if (cursor.moveToFirst()) {
            lunar.setFMonth(cursor.getInt(cursor.getColumnIndex("month")));
            lunar.setDiwali(cursor.getInt(cursor.getColumnIndex("diwali")));
            lunar.setNankPurav(cursor.getInt(cursor.getColumnIndex("nanak")));
            lunar.setKabir(cursor.getInt(cursor.getColumnIndex("kabir")));
            lunar.setRAVIDAS(cursor.getInt(cursor.getColumnIndex("ravidas")));
            lunar.setMahavir(cursor.getInt(cursor.getColumnIndex("mahavir")));
            lunar.setBudha(cursor.getInt(cursor.getColumnIndex("budha")));
            lunar.setValmiki(cursor.getInt(cursor.getColumnIndex("valmiki")));
            lunar.setHolastart(cursor.getInt(cursor.getColumnIndex("holastart")));
            lunar.setNavdev(cursor.getInt(cursor.getColumnIndex("namdev")));
            lunar.setGobind(cursor.getInt(cursor.getColumnIndex("gobind")));
            lunar.setPunjabiMonth(cursor.getString(cursor.getColumnIndex("month_name")));
            lunar.setDesiPunjabiMonth(cursor.getString(cursor.getColumnIndex("desi_month")));
            lunar.setEvent(cursor.getInt(cursor.getColumnIndex("id")));
        }
        cursor.close();
        return lunar;
    }

    /**
     * Lists the pooranmashi rows of one month and year, each joined twice with month. The first
     * join uses month_pooranmashi to get month_name. The second uses the nanakshahi month that
     * days gives for that exact pooranmashi month and date. A row with no matching days or month
     * entry is left out by the inner joins.
     */
    public List<Lunar_Events_Detail> getPooranmashiByMonth(int month, int year) {
        String sql = "select " + TABLE + ".*,month.start_punjabi as month_name," +
                "m.nanakshahi_month_punjabi , m.nanakshahi_month_english" +
                " " + "from " + TABLE + " inner join month on month.month_number=" +
                "" + TABLE + ".month_pooranmashi " + "inner join month m on m.nanakshahi_month=" +
                "(select nanakshahi_month_number" +
                " " + "from days where days.month=" + TABLE + ".month_pooranmashi " +
                "and days.date=" + TABLE + ".date_pooranmashi) " + " where month_pooranmashi= " + month + " " +
                "and year_pooranmashi= " + year;

        List<Lunar_Events_Detail> list = new ArrayList<>();
        Cursor cursor = mDb.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            Lunar_Events_Detail lunar = new Lunar_Events_Detail();
            lunar.setPooranmashidate(cursor.getInt(cursor.getColumnIndex("date_pooranmashi")));
            lunar.setPooneyaMonth(cursor.getInt(cursor.getColumnIndex("month_pooranmashi")));
            lunar.setEvent(cursor.getInt(cursor.getColumnIndex("id")));
            // These two names come from the second join, aliased m, so they describe the
            // nanakshahi month for this pooranmashi day rather than its calendar month.
            lunar.setDesiPunjabiMonth(cursor.getString(cursor.getColumnIndex("nanakshahi_month_punjabi")));
            lunar.setDesiEnglishMonth(cursor.getString(cursor.getColumnIndex("nanakshahi_month_english")));
            lunar.setPunjabiMonth(cursor.getString(cursor.getColumnIndex("month_name")));
            list.add(lunar);
        }
        cursor.close();
        return list;
    }

    /**
     * Works like getPooranmashiByMonth for masia: both joins and the days lookup use month_masia
     * and date_masia, and year_masia is copied as well.
     */
    public List<Lunar_Events_Detail> getMasseyaByMonth(int month, int year) {
        String sql = "select " + TABLE + ".*,month.start_punjabi as month_name," +
                "m.nanakshahi_month_punjabi ,m.nanakshahi_month_english" +
                " " + "from " + TABLE + " inner join month on month.month_number=" +
                "" + TABLE + ".month_masia " + "inner join month m on m.nanakshahi_month=" +
                "(select nanakshahi_month_number" +
                " " + "from days where days.month=" + TABLE + ".month_masia " +
                "and days.date=" + TABLE + ".date_masia) " + " where month_masia= " + month + " " +
                "and year_masia= " + year;

        List<Lunar_Events_Detail> list = new ArrayList<>();
        Cursor cursor = mDb.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            Lunar_Events_Detail lunar = new Lunar_Events_Detail();
            lunar.setMaseyaMonth(cursor.getInt(cursor.getColumnIndex("month_masia")));
            lunar.setMYear(cursor.getInt(cursor.getColumnIndex("year_masia")));
            lunar.setMaseyadate(cursor.getInt(cursor.getColumnIndex("date_masia")));
            lunar.setEvent(cursor.getInt(cursor.getColumnIndex("id")));
            lunar.setDesiPunjabiMonth(cursor.getString(cursor.getColumnIndex("nanakshahi_month_punjabi")));
            lunar.setDesiEnglishMonth(cursor.getString(cursor.getColumnIndex("nanakshahi_month_english")));
            lunar.setPunjabiMonth(cursor.getString(cursor.getColumnIndex("month_name")));
            list.add(lunar);
        }
        // The cursor is closed after every row has been copied, matching the other queries.
        cursor.close();
        return list;
    }

}
