/*
 * Reads calendar events from a SQLCipher database held by DatabaseManager_Calendar and turns each
 * result row into an Event_Details object. Event rows in fix_event carry numeric keys into a
 * translate table, which is joined once for each text field so that one query returns the event
 * with its name, title, type, detail, category and prefix text plus its image blob. Public methods
 * pick events by month and day, by lunar event id, by a two-month date window, or by a text
 * search, and most of them choose the Punjabi or English columns from a flag. All of them share
 * the one database handle opened in the constructor, so an instance must be built before any query
 * runs.
 */
package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Event_Details;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Every row-building loop here reads columns by alias through getColumnIndex, which gives -1 for a
 * missing name, so each alias read in a loop must also appear in that method's select list.
 */
public class EventDao {
    /**
     * Opened once in the constructor and reused by every query method; nothing in this class
     * closes it.
     */
    private SQLiteDatabase mDb;
    /**
     * Used only as the log tag; no query reads this value, and each query names fix_event itself.
     */
    private final String TABLE = "fix_event";

    /**
     * Construction opens the database, so building an EventDao has a side effect on the shared
     * DatabaseManager_Calendar instance.
     */
    public EventDao(Context con) {
        mDb = DatabaseManager_Calendar.getInstance(con).openDatabase();
    }

    /**
     * Returns the events stored for one fixed calendar day, ordered by event_type_id, with the
     * text in Punjabi when isPunjabi is true and in English otherwise. For example, month 4 and
     * date 13 match only rows whose event_month_colmun is 4 and whose event_date_colmun is 13.
     * Because every join is an inner join, an event that lacks any one of its eight translate rows
     * is left out of the result, and no matching rows gives an empty list rather than null.
     */
    public List<Event_Details> getDate(int month, int date, boolean isPunjabi) {
        String query;
        // Both branches build the same query and differ only in which language column of translate
        // is aliased. The image always comes from the image column of the t4 join, whatever the
        // language.
        if (isPunjabi) {
            query = "select fix_event.event_month_colmun, fix_event.luner_event_id,fix_event.link,fix_event.event_start_year,fix_event.event_date_colmun,fix_event.event_id,fix_event.event_type_id,t.punjabi as event_name ,t1.punjabi as event_title , t2.punjabi as event_type, t3.punjabi as detail ,t4.image as image,t6.punjabi  as event_cat, t5.punjabi as cat_title , t7.punjabi as last_prefix from fix_event" +
                    " inner join translate as t on fix_event.event_tr_id=t.tr_id " +
                    " inner join translate as t1 on fix_event.event_title_tr_id = t1.tr_id" +
                    " inner join translate as t2 on fix_event.event_type_tr_id = t2.tr_id" +
                    " inner join translate as t3 on fix_event.detail_tr_id = t3.tr_id" +
                    " inner join translate as t4 on fix_event.image_id = t4.tr_id" +
                    " inner join translate as t5 on fix_event.event_category_title_tr_id = t5.tr_id" +
                    " inner join translate as t6 on fix_event.event_category_tr_id = t6.tr_id" +
                    " inner join translate as t7 on fix_event.last_letter_tr_id = t7.tr_id" +
                    " where event_month_colmun = " + month + " and event_date_colmun = " + date +
                    " order by fix_event.event_type_id";
        } else {
            // The aliases match the Punjabi branch exactly, so the shared loop below can read both
            // results the same way.
            query = "select fix_event.event_month_colmun, fix_event.luner_event_id,fix_event.link,fix_event.event_start_year,fix_event.event_date_colmun,fix_event.event_id,fix_event.event_type_id,t.english as event_name ,t1.english as event_title , t2.english as event_type, t3.english as detail ,t4.image as image,t6.english  as event_cat, t5.english as cat_title , t7.english as last_prefix from fix_event" +
                    " inner join translate as t on fix_event.event_tr_id=t.tr_id " +
                    " inner join translate as t1 on fix_event.event_title_tr_id = t1.tr_id" +
                    " inner join translate as t2 on fix_event.event_type_tr_id = t2.tr_id" +
                    " inner join translate as t3 on fix_event.detail_tr_id = t3.tr_id" +
                    " inner join translate as t4 on fix_event.image_id = t4.tr_id" +
                    " inner join translate as t5 on fix_event.event_category_title_tr_id = t5.tr_id" +
                    " inner join translate as t6 on fix_event.event_category_tr_id = t6.tr_id" +
                    " inner join translate as t7 on fix_event.last_letter_tr_id = t7.tr_id" +
                    " where event_month_colmun = " + month + " and event_date_colmun = " + date +
                    " order by fix_event.event_type_id";
        }
        // The month and date are ints concatenated into the SQL text, so no bind arguments are
        // passed.
        Cursor c = mDb.rawQuery(query, null);
        List<Event_Details> event = new ArrayList<>();
        // moveToNext starts before the first row, so an empty result skips the loop and the method
        // returns an empty list.
        while (c.moveToNext()) {
            Event_Details event_details = new Event_Details();
            event_details.setDate(c.getInt(c.getColumnIndex("event_date_colmun")));
            event_details.setMonth(c.getInt(c.getColumnIndex("event_month_colmun")));
            event_details.setTitleP(c.getString(c.getColumnIndex("event_title")));
            event_details.setTypeId(c.getInt(c.getColumnIndex("event_type_id")));
            event_details.setTypeP(c.getString(c.getColumnIndex("event_type")));
            // The setter is named for Punjabi, but in the English branch event_name holds the
            // English text, so it stores whichever language was chosen.
            event_details.setPunjabiName(c.getString(c.getColumnIndex("event_name")));
            event_details.setId(c.getInt(c.getColumnIndex("event_id")));
            event_details.setStartYear(c.getInt(c.getColumnIndex("event_start_year")));
            event_details.setDetail(c.getString(c.getColumnIndex("detail")));
            event_details.setImage(c.getBlob(c.getColumnIndex("image")));
            event_details.setCat(c.getString(c.getColumnIndex("event_cat")));
            event_details.setCatTitle(c.getString(c.getColumnIndex("cat_title")));
            event_details.setPrefix(c.getString(c.getColumnIndex("last_prefix")));
            event_details.setLunarEventId(c.getString(c.getColumnIndex("luner_event_id")));
            event_details.setLink(c.getString(c.getColumnIndex("link")));
            // Events found by a fixed day are always marked as not moveable, unlike those returned
            // by getDateforId and getLunarEventsList.
            event_details.setMoveable(false);
            event.add(event_details);

        }
        // The cursor is closed once the rows have been copied into objects that no longer depend
        // on it.
        c.close();
        Log.e(TABLE, "Size of events== " + event.size() + "for date== " + date);
        return event;
    }
    /**
     * Returns the events whose luner_event_id equals id, with the same columns and language choice
     * as getDate but no ordering clause. The id is placed inside single quotes in the SQL text
     * rather than bound as an argument.
     */
    public List<Event_Details> getDateforId(String id, boolean isPunjabi) {
        String query;
        if (isPunjabi) {
            query = "select fix_event.event_month_colmun,fix_event.luner_event_id,fix_event.link,fix_event.event_start_year,fix_event.event_date_colmun,fix_event.event_id,fix_event.event_type_id,t.punjabi as event_name ,t1.punjabi as event_title , t2.punjabi as event_type,t3.punjabi as detail  ,t4.image as image,t6.punjabi  as event_cat, t5.punjabi as cat_title , t7.punjabi as last_prefix from fix_event" +
                    " inner join translate as t on fix_event.event_tr_id=t.tr_id " +
                    " inner join translate as t1 on fix_event.event_title_tr_id = t1.tr_id" +
                    " inner join translate as t2 on fix_event.event_type_tr_id = t2.tr_id" +
                    " inner join translate as t3 on fix_event.detail_tr_id = t3.tr_id" +
                    " inner join translate as t4 on fix_event.image_id = t4.tr_id" +
                    " inner join translate as t5 on fix_event.event_category_title_tr_id = t5.tr_id" +
                    " inner join translate as t6 on fix_event.event_category_tr_id = t6.tr_id" +
                    " inner join translate as t7 on fix_event.last_letter_tr_id = t7.tr_id" +
                    " where luner_event_id = '" + id + "'";
        } else {
            // Same aliases as the Punjabi query above, with English columns in place of Punjabi
            // ones.
            query = "select fix_event.event_month_colmun,fix_event.luner_event_id,fix_event.link,fix_event.event_start_year,fix_event.event_date_colmun,fix_event.event_id,fix_event.event_type_id,t.english as event_name ,t1.english as event_title , t2.english as event_type,t3.english as detail  ,t4.image as image,t6.english  as event_cat, t5.english as cat_title , t7.english as last_prefix from fix_event" +
                    " inner join translate as t on fix_event.event_tr_id=t.tr_id " +
                    " inner join translate as t1 on fix_event.event_title_tr_id = t1.tr_id" +
                    " inner join translate as t2 on fix_event.event_type_tr_id = t2.tr_id" +
                    " inner join translate as t3 on fix_event.detail_tr_id = t3.tr_id" +
                    " inner join translate as t4 on fix_event.image_id = t4.tr_id" +
                    " inner join translate as t5 on fix_event.event_category_title_tr_id = t5.tr_id" +
                    " inner join translate as t6 on fix_event.event_category_tr_id = t6.tr_id" +
                    " inner join translate as t7 on fix_event.last_letter_tr_id = t7.tr_id" +
                    " where luner_event_id = '" + id + "'";
        }
        Cursor c = mDb.rawQuery(query, null);
        List<Event_Details> event = new ArrayList<>();
        while (c.moveToNext()) {
            Event_Details event_details = new Event_Details();
            event_details.setDate(c.getInt(c.getColumnIndex("event_date_colmun")));
            event_details.setMonth(c.getInt(c.getColumnIndex("event_month_colmun")));
            event_details.setTitleP(c.getString(c.getColumnIndex("event_title")));
            event_details.setTypeId(c.getInt(c.getColumnIndex("event_type_id")));
            event_details.setTypeP(c.getString(c.getColumnIndex("event_type")));
            event_details.setPunjabiName(c.getString(c.getColumnIndex("event_name")));
            event_details.setId(c.getInt(c.getColumnIndex("event_id")));
            event_details.setStartYear(c.getInt(c.getColumnIndex("event_start_year")));
            event_details.setDetail(c.getString(c.getColumnIndex("detail")));
            event_details.setImage(c.getBlob(c.getColumnIndex("image")));
            event_details.setCat(c.getString(c.getColumnIndex("event_cat")));
            event_details.setCatTitle(c.getString(c.getColumnIndex("cat_title")));
            event_details.setLunarEventId(c.getString(c.getColumnIndex("luner_event_id")));
            event_details.setPrefix(c.getString(c.getColumnIndex("last_prefix")));
            event_details.setLink(c.getString(c.getColumnIndex("link")));
            // Sets the lunar id from the argument, replacing the column value stored on the line
            // above; the two agree here because the query filters on that same id.
            event_details.setLunarEventId(id);
            // The comparison ignores case, so only an id equal to Constant.sangrand apart from
            // letter case gives events marked not moveable; every other id marks its events
            // moveable.
            if (id.equalsIgnoreCase(Constant.sangrand)) {
                event_details.setMoveable(false);
            } else
                event_details.setMoveable(true);
            event.add(event_details);

        }
        c.close();

        return event;
    }
    /**
     * Returns events in a window that runs from startdate to the end of month, then from the start
     * of nxtmonth up to enddate. For example, month 3, nxtmonth 4, startdate 14 and enddate 13
     * give date greater than 13 in month 3, or date less than 14 in month 4, which is 14 March
     * onward plus 1 to 13 April. Rows are ordered only by event_type_id, so days from both months
     * come back mixed rather than in date order.
     */
    public List<Event_Details> getDataforMonth(int month, int nxtmonth, int startdate, int enddate, boolean isPunjabi) {
        String query;
        if (isPunjabi) {
            // The extra inner join on month drops any event whose event_month_colmun has no row in
            // month, and adds that month's start_punjabi and start_english columns.
            query = "select fix_event.event_month_colmun, fix_event.luner_event_id,fix_event.link,fix_event.event_start_year,fix_event.event_date_colmun,fix_event.event_id,fix_event.event_type_id,t.punjabi as event_name ,t1.punjabi as event_title , t2.punjabi as event_type, t3.punjabi as detail ,t4.image as image,t6.punjabi  as event_cat, t5.punjabi as cat_title , t7.punjabi as last_prefix , m.start_punjabi as month_name,m.start_english from fix_event" +
                    " inner join translate as t on fix_event.event_tr_id=t.tr_id " +
                    " inner join translate as t1 on fix_event.event_title_tr_id = t1.tr_id" +
                    " inner join translate as t2 on fix_event.event_type_tr_id = t2.tr_id" +
                    " inner join translate as t3 on fix_event.detail_tr_id = t3.tr_id" +
                    " inner join translate as t4 on fix_event.image_id = t4.tr_id" +
                    " inner join translate as t5 on fix_event.event_category_title_tr_id = t5.tr_id" +
                    " inner join translate as t6 on fix_event.event_category_tr_id = t6.tr_id" +
                    " inner join translate as t7 on fix_event.last_letter_tr_id = t7.tr_id  " +
                    " inner join month as m on m.month_number=fix_event.event_month_colmun " +
                    "where (fix_event.event_date_colmun> " + (startdate - 1) + " and fix_event.event_month_colmun= " + month + ") or (fix_event.event_date_colmun< " + (enddate + 1) + " and fix_event.event_month_colmun = " + nxtmonth + ")" +
                    " order by fix_event.event_type_id";
        } else {
            // This English branch still selects m.start_punjabi as month_name, so the month_name
            // alias carries the start_punjabi column in both languages.
            query = "select fix_event.event_month_colmun, fix_event.luner_event_id,fix_event.link,fix_event.event_start_year,fix_event.event_date_colmun,fix_event.event_id,fix_event.event_type_id,t.english as event_name ,t1.english as event_title , t2.english as event_type, t3.english as detail ,t4.image as image,t6.english  as event_cat, t5.english as cat_title , t7.english as last_prefix , m.start_punjabi as month_name,m.start_english from fix_event" +
                    " inner join translate as t on fix_event.event_tr_id=t.tr_id " +
                    " inner join translate as t1 on fix_event.event_title_tr_id = t1.tr_id" +
                    " inner join translate as t2 on fix_event.event_type_tr_id = t2.tr_id" +
                    " inner join translate as t3 on fix_event.detail_tr_id = t3.tr_id" +
                    " inner join translate as t4 on fix_event.image_id = t4.tr_id" +
                    " inner join translate as t5 on fix_event.event_category_title_tr_id = t5.tr_id" +
                    " inner join translate as t6 on fix_event.event_category_tr_id = t6.tr_id" +
                    " inner join translate as t7 on fix_event.last_letter_tr_id = t7.tr_id  " +
                    " inner join month as m on m.month_number=fix_event.event_month_colmun " +
                    "where (fix_event.event_date_colmun> " + (startdate - 1) + " and fix_event.event_month_colmun= " + month + ") or (fix_event.event_date_colmun< " + (enddate + 1) + " and fix_event.event_month_colmun = " + nxtmonth + ")" +
                    " order by fix_event.event_type_id";
        }
        // Logs the complete query text, which includes the window bounds, before it runs.
        Log.e(TABLE, "Getting data for events== " + query);
        Cursor c = mDb.rawQuery(query, null);
        List<Event_Details> event = new ArrayList<>();
        // The loop reads the same fields as getDate and adds the two month columns that only this
        // query selects.
        while (c.moveToNext()) {
            Event_Details event_details = new Event_Details();
            event_details.setDate(c.getInt(c.getColumnIndex("event_date_colmun")));
            event_details.setMonth(c.getInt(c.getColumnIndex("event_month_colmun")));
            event_details.setTitleP(c.getString(c.getColumnIndex("event_title")));
            event_details.setTypeId(c.getInt(c.getColumnIndex("event_type_id")));
            event_details.setTypeP(c.getString(c.getColumnIndex("event_type")));
            event_details.setPunjabiName(c.getString(c.getColumnIndex("event_name")));
            event_details.setId(c.getInt(c.getColumnIndex("event_id")));
            event_details.setStartYear(c.getInt(c.getColumnIndex("event_start_year")));
            event_details.setDetail(c.getString(c.getColumnIndex("detail")));
            event_details.setImage(c.getBlob(c.getColumnIndex("image")));
            event_details.setCat(c.getString(c.getColumnIndex("event_cat")));
            event_details.setCatTitle(c.getString(c.getColumnIndex("cat_title")));
            event_details.setPrefix(c.getString(c.getColumnIndex("last_prefix")));
            event_details.setLunarEventId(c.getString(c.getColumnIndex("luner_event_id")));
            event_details.setLink(c.getString(c.getColumnIndex("link")));
            // month_name holds start_punjabi in both branches, so this field is filled from that
            // column whatever isPunjabi is.
            event_details.setEngMonthAkhar(c.getString(c.getColumnIndex("month_name")));
            // start_english is selected without an alias, so it is read back under its own column
            // name.
            event_details.setEngMonthName(c.getString(c.getColumnIndex("start_english")));
            // Events in the date window are always marked not moveable.
            event_details.setMoveable(false);
            event.add(event_details);

        }
        c.close();
        return event;
    }

    //Search db
    public List<Event_Details> searchEvent(String search) {

        // Searches English text with a UNION of two selects: the first matches the search against
        // each event's name and the second against its title. Both selects give the same columns
        // in the same order, so an event whose name and title both match yields identical rows
        // that UNION collapses into one. The m1 join takes nanakshahi_month_number from days for
        // the event's month and date; when days has no such row the subquery gives NULL, the join
        // fails and that event is left out.
        String query = "Select * from (select f1.*,translate.english as eventname ,t1.english as event_title," +
                "t2.english as event_type, t3.english as event_cat, t4.english as last_letter, " +
                "t5.english as detail ,t6.image,t7.english as cat_title,m.start_punjabi as month_name" +
                ",m.start_english,m1.nanakshahi_month_english as desi_month from translate inner join fix_event  as f1 on f1.event_tr_id =translate.tr_id" +
                " inner join translate t1 on t1.tr_id = f1.event_title_tr_id" +
                " inner join translate t2 on t2.tr_id = f1.event_type_tr_id " +
                "inner join translate t3 on t3.tr_id = f1.event_category_tr_id " +
                "inner join translate t4 on t4.tr_id = f1.last_letter_tr_id " +
                "inner join translate t5 on t5.tr_id = f1.detail_tr_id " +
                "inner join translate t6 on t6.tr_id=f1.image_id " +
                "inner join translate t7 on f1.event_category_title_tr_id = t7.tr_id " +
                "inner join month m on m.month_number=f1.event_month_colmun " +
                "inner join month m1 on m1.nanakshahi_month=(select nanakshahi_month_number from days where month=f1.event_month_colmun and date=f1.event_date_colmun) " +
                "where translate.english like  '%' || ? || '%' Union  " +
                "select f1.*,t1.english as eventname ,translate.english as event_title," +
                "t2.english as event_type, t3.english as event_cat, t4.english as last_letter, " +
                "t5.english as detail ,t6.image,t7.english as cat_title,m.start_punjabi as month_name" +
                ",m.start_english,m1.nanakshahi_month_english as desi_month from translate inner join fix_event  as f1 on f1.event_title_tr_id =translate.tr_id" +
                " inner join translate t1 on t1.tr_id = f1.event_tr_id " +
                "inner join translate t2 on t2.tr_id = f1.event_type_tr_id" +
                " inner join translate t3 on t3.tr_id = f1.event_category_tr_id" +
                " inner join translate t4 on t4.tr_id = f1.last_letter_tr_id " +
                "inner join translate t5 on t5.tr_id = f1.detail_tr_id" +
                " inner join translate t6 on t6.tr_id=f1.image_id" +
                " inner join translate t7 on f1.event_category_title_tr_id = t7.tr_id" +
                " inner join month m on m.month_number=f1.event_month_colmun" +
                " inner join month m1 on m1.nanakshahi_month=(select nanakshahi_month_number from days where month=f1.event_month_colmun and date=f1.event_date_colmun) where translate.english like  '%' || ? || '%' )";

        // Logs only the SQL with its placeholders; the search text is bound separately and does
        // not appear here.
        Log.e(TABLE, "Search query is== " + query);
        // The search text is bound twice, once for each question mark in the two halves of the
        // UNION. In LIKE '%' || ? || '%' it becomes a substring match, which SQLite compares
        // without regard to ASCII case, and an empty search matches every row whose text is not
        // NULL.
        Cursor c = mDb.rawQuery(query, new String[]{search, search});
        List<Event_Details> event = new ArrayList<>();
        while (c.moveToNext()) {
            Event_Details event_details = new Event_Details();
            // Date, month, type id, event id, start year, lunar id and link come from f1.* in the
            // subquery, so they keep their fix_event column names.
            event_details.setDate(c.getInt(c.getColumnIndex("event_date_colmun")));
            event_details.setMonth(c.getInt(c.getColumnIndex("event_month_colmun")));
            event_details.setTitleP(c.getString(c.getColumnIndex("event_title")));
            event_details.setTypeId(c.getInt(c.getColumnIndex("event_type_id")));
            event_details.setTypeP(c.getString(c.getColumnIndex("event_type")));
            // eventname holds the event's name text in both halves of the UNION, taken from
            // translate in the first half and from t1 in the second.
            event_details.setPunjabiName(c.getString(c.getColumnIndex("eventname")));
            event_details.setId(c.getInt(c.getColumnIndex("event_id")));
            event_details.setStartYear(c.getInt(c.getColumnIndex("event_start_year")));
            event_details.setDetail(c.getString(c.getColumnIndex("detail")));
            event_details.setCat(c.getString(c.getColumnIndex("event_cat")));
            event_details.setCatTitle(c.getString(c.getColumnIndex("cat_title")));
            event_details.setLunarEventId(c.getString(c.getColumnIndex("luner_event_id")));
            event_details.setPrefix(c.getString(c.getColumnIndex("last_letter")));
            event_details.setLink(c.getString(c.getColumnIndex("link")));
            // Both month fields are filled from start_english here, so the start_punjabi value
            // selected as month_name is not read by this loop.
            event_details.setEngMonthAkhar(c.getString(c.getColumnIndex("start_english")));
            event_details.setEngMonthName(c.getString(c.getColumnIndex("start_english")));
            // desi_month is the English Nanakshahi month name found through the days lookup in the
            // m1 join.
            event_details.setDesiMonthAkhar(c.getString(c.getColumnIndex("desi_month")));
            // The t6.image column has no alias, so the outer select * exposes it under the name
            // image.
            event_details.setImage(c.getBlob(c.getColumnIndex("image")));
            event.add(event_details);

        }
        c.close();
        return event;
    }
    /**
     * Punjabi form of searchEvent: the same UNION of a name match and a title match, with Punjabi
     * text columns, the search bound to both placeholders, and the same days lookup that can drop
     * an event. Unlike searchEvent it selects no start_english column, so the month text comes
     * only from month_name.
     */
    public List<Event_Details> searchEventPun(String search) {

        // The aliases match those in searchEvent except that start_english is not selected and
        // desi_month comes from nanakshahi_month_punjabi.
        String query = "Select * from (select f1.*,translate.punjabi as eventname ,t1.punjabi as event_title," +
                "t2.punjabi as event_type, t3.punjabi as event_cat, t4.punjabi as last_letter, " +
                "t5.punjabi as detail ,t6.image,t7.punjabi as cat_title,m.start_punjabi as month_name" +
                ",m1.nanakshahi_month_punjabi as desi_month from translate inner join fix_event  as f1 on f1.event_tr_id =translate.tr_id" +
                " inner join translate t1 on t1.tr_id = f1.event_title_tr_id " +
                "inner join translate t2 on t2.tr_id = f1.event_type_tr_id " +
                "inner join translate t3 on t3.tr_id = f1.event_category_tr_id " +
                "inner join translate t4 on t4.tr_id = f1.last_letter_tr_id" +
                " inner join translate t5 on t5.tr_id = f1.detail_tr_id " +
                "inner join translate t6 on t6.tr_id=f1.image_id " +
                "inner join translate t7 on f1.event_category_title_tr_id = t7.tr_id " +
                "inner join month m on m.month_number=f1.event_month_colmun " +
                "inner join month m1 on m1.nanakshahi_month=(select nanakshahi_month_number from days where month=f1.event_month_colmun and date=f1.event_date_colmun) where translate.punjabi like  '%' || ? || '%' Union  " +
                "select f1.*,t1.punjabi as eventname ,translate.punjabi as event_title," +
                "t2.punjabi as event_type, t3.punjabi as event_cat, t4.punjabi as last_letter, " +
                "t5.punjabi as detail ,t6.image,t7.punjabi as cat_title,m.start_punjabi as month_name" +
                ",m1.nanakshahi_month_punjabi as desi_month from translate inner join fix_event  as f1 on f1.event_title_tr_id =translate.tr_id" +
                " inner join translate t1 on t1.tr_id = f1.event_tr_id " +
                "inner join translate t2 on t2.tr_id = f1.event_type_tr_id" +
                " inner join translate t3 on t3.tr_id = f1.event_category_tr_id" +
                " inner join translate t4 on t4.tr_id = f1.last_letter_tr_id " +
                "inner join translate t5 on t5.tr_id = f1.detail_tr_id " +
                "inner join translate t6 on t6.tr_id=f1.image_id " +
                "inner join translate t7 on f1.event_category_title_tr_id = t7.tr_id " +
                "inner join month m on m.month_number=f1.event_month_colmun " +
                "inner join month m1 on m1.nanakshahi_month=(select nanakshahi_month_number from days where month=f1.event_month_colmun and date=f1.event_date_colmun) where translate.punjabi like  '%' || ? || '%' )";

        Log.e(TABLE, "Search query is== " + query);
        // As in searchEvent, the search text fills both placeholders, so every event whose Punjabi
        // name or title contains it is returned once.
        Cursor c = mDb.rawQuery(query, new String[]{search, search});
        List<Event_Details> event = new ArrayList<>();
        while (c.moveToNext()) {
            Event_Details event_details = new Event_Details();
            event_details.setDate(c.getInt(c.getColumnIndex("event_date_colmun")));
            event_details.setMonth(c.getInt(c.getColumnIndex("event_month_colmun")));
            event_details.setTitleP(c.getString(c.getColumnIndex("event_title")));
            event_details.setTypeId(c.getInt(c.getColumnIndex("event_type_id")));
            event_details.setTypeP(c.getString(c.getColumnIndex("event_type")));
            event_details.setPunjabiName(c.getString(c.getColumnIndex("eventname")));
            event_details.setId(c.getInt(c.getColumnIndex("event_id")));
            event_details.setStartYear(c.getInt(c.getColumnIndex("event_start_year")));
            event_details.setDetail(c.getString(c.getColumnIndex("detail")));
            event_details.setCat(c.getString(c.getColumnIndex("event_cat")));
            event_details.setCatTitle(c.getString(c.getColumnIndex("cat_title")));
            event_details.setLunarEventId(c.getString(c.getColumnIndex("luner_event_id")));
            event_details.setPrefix(c.getString(c.getColumnIndex("last_letter")));
            event_details.setLink(c.getString(c.getColumnIndex("link")));
            // month_name is the start_punjabi column of the month join, which here sits in the
            // same field that searchEvent fills from start_english.
            event_details.setEngMonthAkhar(c.getString(c.getColumnIndex("month_name")));
            event_details.setDesiMonthAkhar(c.getString(c.getColumnIndex("desi_month")));
            event_details.setImage(c.getBlob(c.getColumnIndex("image")));
            event.add(event_details);

        }
        c.close();
        return event;
    }

    /**
     * Returns the events for one lunar id with both Punjabi and English name, title and type text
     * in each object, and no language flag. Date, month, image and detail are neither selected nor
     * set, so those fields keep whatever default Event_Details gives them. The inner joins on t3,
     * t4 and t5 still require those translate rows to exist, even though nothing from them is
     * selected.
     */
    public List<Event_Details> getLunarEventsList(String id) {

        // The id is quoted into the SQL text; a quote character inside id would end the string
        // literal early.
        String query = "select fix_event.event_month_colmun," +
                "fix_event.luner_event_id," +
                "fix_event.event_id," +
                "fix_event.event_type_id," +
                "t.punjabi as event_name," +
                "t.english as event_name_eng ," +
                "t1.punjabi as event_title ," +
                "t1.english as event_title_eng, " +
                "t2.punjabi as event_type," +
                "t2.english as event_type_eng ," +
                "t6.punjabi  as event_cat, " +
                " t7.punjabi as last_prefix " +
                "  from fix_event  inner join translate as t on fix_event.event_tr_id=t.tr_id " +
                "  inner join translate as t1 on " +
                "   fix_event.event_title_tr_id = t1.tr_id " +
                "  inner join translate as t2 on " +
                " fix_event.event_type_tr_id = t2.tr_id " +
                " inner join translate as t3 on " +
                " fix_event.detail_tr_id = t3.tr_id " +
                " inner join translate as t4 on " +
                " fix_event.image_id = t4.tr_id " +
                " inner join translate as t5 on " +
                " fix_event.event_category_title_tr_id = t5.tr_id " +
                " inner join translate as t6 on " +
                " fix_event.event_category_tr_id = t6.tr_id " +
                " inner join translate as t7 on   " +
                "fix_event.last_letter_tr_id = t7.tr_id  " +
                " where luner_event_id = '" + id + "'";

        // Runs with no bind arguments because the id is already part of the query text.
        Cursor c = mDb.rawQuery(query, null);
        List<Event_Details> event = new ArrayList<>();
        while (c.moveToNext()) {
            Event_Details event_details = new Event_Details();
            event_details.setTitleP(c.getString(c.getColumnIndex("event_title")));
            event_details.setTitleE(c.getString(c.getColumnIndex("event_title_eng")));
            event_details.setTypeId(c.getInt(c.getColumnIndex("event_type_id")));
            event_details.setTypeP(c.getString(c.getColumnIndex("event_type")));
            event_details.setPunjabiName(c.getString(c.getColumnIndex("event_name")));
            event_details.setEngName(c.getString(c.getColumnIndex("event_name_eng")));
            event_details.setId(c.getInt(c.getColumnIndex("event_id")));
            event_details.setLunarEventId(c.getString(c.getColumnIndex("luner_event_id")));
            // The argument replaces the lunar id read from the column, as in getDateforId, and
            // decides the moveable flag below.
            event_details.setLunarEventId(id);
            if (id.equalsIgnoreCase(Constant.sangrand)) {
                event_details.setMoveable(false);
            } else
                event_details.setMoveable(true);
            event.add(event_details);

        }
        c.close();
        return event;
    }
    /**
     * Returns the image blob stored in translate under tr_id trid, or null when no row has that
     * id.
     */
    public byte[] getMoonImage(int trid) {
        // trid is an int, so joining it into the SQL text can only produce a number there.
        String query = "select image from translate where tr_id="+trid;
        Log.e("Gettimg moon", "Image Id=== " + query);
        Cursor c = mDb.rawQuery(query, null);
        byte[] b=null;
        // Only the first matching row is read; any further rows with the same tr_id are ignored.
        if (c.moveToFirst())
            b=c.getBlob(c.getColumnIndex("image"));
        c.close();
        // b stays null when the cursor is empty, so callers must handle a null result.
        return b;
    }


}
