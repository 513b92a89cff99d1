package com.belvozo.igranthgurbanishare.downloader.db;
import android.database.Cursor;
import android.util.Log;

import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Raag_Details;
import com.belvozo.igranthgurbanishare.Model.Writer_Details;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Data access for the dasham1 to dasham10 tables. Each search method runs one UNION ALL query over
 * all ten tables and maps every row to an Ang_Details.
 */
public class DasamGranthDao {
    /**
     * Every query runs on this handle, so it must be set and open before either search method is
     * called.
     */
    private SQLiteDatabase mDb;

    /**
     * Each search replaces this with a new list, so a list returned earlier is not changed by a
     * later call.
     */
    ArrayList<Ang_Details> list;

    /**
     * Searches by the firstletters_akhar column, with optional raag and writer filters. Unlike
     * SearchAdva, nothing here catches exceptions, so query or cursor errors reach the caller.
     */
    public ArrayList<Ang_Details> SearchAdvaEng(String Alakar, List<Raag_Details> raag, List<Writer_Details> writer) {
        // Builds an OR chain of raag ids. For ids 5 and 7 the result is " ragid= 5 or ragid= 7". A
        // null or empty list leaves it empty, which selects the query branch without a raag
        // filter.
        String raag_id = "";
        if (raag != null && raag.size() > 0) {
            for (int ab = 0; ab < raag.size(); ab++) {

                // Only the last id gets no trailing "or", so the chain never ends in a dangling
                // operator.
                if (ab == raag.size() - 1) {

                    raag_id = raag_id + " ragid= " + raag.get(ab).raag_id + "";

                } else {
                    raag_id = raag_id + " ragid= " + raag.get(ab).raag_id + " or";

                }

            }

            Log.e("DasamGranth", "Raag Query === " + raag_id);
        }
        // Builds the writer_id OR chain the same way as the raag chain. A null or empty list
        // leaves it empty.
        String writ_id = "";
        if (writer != null && writer.size() > 0) {
            for (int ab = 0; ab < writer.size(); ab++) {

                if (ab == writer.size() - 1) {

                    writ_id = writ_id + " writer_id= " + writer.get(ab).writer_id + "";

                } else {
                    writ_id = writ_id + " writer_id= " + writer.get(ab).writer_id + " or";

                }


            }

            Log.e("DasamGranth", "Writer Query === " + writ_id);
        }
        // A new list per call, so results from an earlier search never mix in.
        list = new ArrayList<Ang_Details>();

        // Double single quotes so the search text stays inside the LIKE literal
        if (Alakar != null) {
            // A null Alakar is not rejected. It is concatenated as the text null, so lines are
            // matched against '%null%'. An empty Alakar gives '%%', which matches every non-null
            // value. % and _ typed by the user are not escaped and keep their LIKE meaning.
            Alakar = Alakar.replace("'", "''");
        }

        String query = "";

        // Four branches cover every mix of empty and non-empty filters, so an empty chain never
        // yields "and ( )", which is invalid SQL.
        if (raag_id.length() == 0 && writ_id.length() == 0) {
            // UNION ALL needs every SELECT to return the same number of columns, matched by
            // position. dasham5 is read through an explicit list of 23 columns, so the select * of
            // every other table must return those same 23 columns in this order. UNION ALL keeps
            // duplicate rows. With no ORDER BY, callers should not rely on row order.
            query = " select * from dasham1 " +
                    "where dasham1.firstletters_akhar like '%" + Alakar + "%' " +
                    "union all " +
                    "select * from dasham2 where dasham2.firstletters_akhar like '%" + Alakar + "%' " +
                    "union all " +
                    "select * from dasham3 where dasham3.firstletters_akhar like '%" + Alakar + "%' " +
                    "union all " +
                    "select * from dasham4 where dasham4.firstletters_akhar like '%" + Alakar + "%' " +
                    "union all " +
                    "select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar," +
                    "writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 " +
                    "where dasham5.firstletters_akhar like '%" + Alakar + "%' " +
                    "union all " +
                    "select * from dasham6 where dasham6.firstletters_akhar like '%" + Alakar + "%' " +
                    "union all " +
                    "select * from dasham7 where dasham7.firstletters_akhar like '%" + Alakar + "%' " +
                    "union all " +
                    "select * from dasham8 where dasham8.firstletters_akhar like '%" + Alakar + "%' " +
                    "union all " +
                    "select * from dasham9 where dasham9.firstletters_akhar like '%" + Alakar + "%' " +
                    "union all " +
                    "select * from dasham10 where dasham10.firstletters_akhar like '%" + Alakar + "%'";
        } else if (raag_id.length() == 0 && writ_id.length() > 0) {
            // The writer chain is wrapped in parentheses so its ORs stay grouped and do not bind
            // with the LIKE condition through AND.
            query = " select * from dasham1 where dasham1.firstletters_akhar like '%" + Alakar + "%' and ( " + writ_id + " )  " +
                    " union all    select * from dasham2 where dasham2.firstletters_akhar like '%" + Alakar + "%' and ( " + writ_id + " )" +
                    " union all    select * from dasham3 where dasham3.firstletters_akhar like '%" + Alakar + "%' and ( " + writ_id + " )  " +
                    " union all    select * from dasham4 where dasham4.firstletters_akhar like '%" + Alakar + "%' and (" + writ_id + " )  " +
                    " union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar," +
                    "writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where dasham5.firstletters_akhar like '%" + Alakar + "%' and (" + writ_id + "  ) " +
                    " union all    select * from dasham6 where dasham6.firstletters_akhar like '%" + Alakar + "%' and ( " + writ_id + " )  " +
                    " union all    select * from dasham7 where dasham7.firstletters_akhar like '%" + Alakar + "%' and ( " + writ_id + " )  " +
                    " union all    select * from dasham8 where dasham8.firstletters_akhar like '%" + Alakar + "%' and ( " + writ_id + "  ) " +
                    " union all    select * from dasham9 where dasham9.firstletters_akhar like '%" + Alakar + "%' and ( " + writ_id + "   )" +
                    " union all    select * from dasham10 where dasham10.firstletters_akhar like '%" + Alakar + "%' and ( " + writ_id + " )";
        } else if (raag_id.length() > 0 && writ_id.length() == 0) {
            query = " select * from dasham1 where dasham1.firstletters_akhar like '%" + Alakar + "%' and ( " + raag_id + " )  " +
                    " union all    select * from dasham2 where dasham2.firstletters_akhar like '%" + Alakar + "%' and ( " + raag_id + " )" +
                    " union all    select * from dasham3 where dasham3.firstletters_akhar like '%" + Alakar + "%' and ( " + raag_id + " )  " +
                    " union all    select * from dasham4 where dasham4.firstletters_akhar like '%" + Alakar + "%' and (" + raag_id + " )  " +
                    " union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar," +
                    "writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where dasham5.firstletters_akhar like '%" + Alakar + "%' and (" + raag_id + "  ) " +
                    " union all    select * from dasham6 where dasham6.firstletters_akhar like '%" + Alakar + "%' and ( " + raag_id + " )  " +
                    " union all    select * from dasham7 where dasham7.firstletters_akhar like '%" + Alakar + "%' and ( " + raag_id + " )  " +
                    " union all    select * from dasham8 where dasham8.firstletters_akhar like '%" + Alakar + "%' and ( " + raag_id + "  ) " +
                    " union all    select * from dasham9 where dasham9.firstletters_akhar like '%" + Alakar + "%' and ( " + raag_id + "   )" +
                    " union all    select * from dasham10 where dasham10.firstletters_akhar like '%" + Alakar + "%' and ( " + raag_id + " )";
        } else {
            // A line must match one of the chosen raags and also one of the chosen writers. Each
            // chain is parenthesised on its own before the two are joined with AND.
            query = " select * from dasham1 where dasham1.firstletters_akhar like '%" + Alakar + "%' and ( " + raag_id + " ) and (" + writ_id + ")  " +
                    " union all    select * from dasham2 where dasham2.firstletters_akhar like '%" + Alakar + "%' and ( " + raag_id + " ) and (" + writ_id + ")" +
                    " union all    select * from dasham3 where dasham3.firstletters_akhar like '%" + Alakar + "%' and ( " + raag_id + " )  and (" + writ_id + ") " +
                    " union all    select * from dasham4 where dasham4.firstletters_akhar like '%" + Alakar + "%' and (" + raag_id + " ) and (" + writ_id + ")  " +
                    " union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar," +
                    "writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where dasham5.firstletters_akhar like '%" + Alakar + "%' and (" + raag_id + "  )  and (" + writ_id + " )" +
                    " union all    select * from dasham6 where dasham6.firstletters_akhar like '%" + Alakar + "%' and ( " + raag_id + " )  and (" + writ_id + ") " +
                    " union all    select * from dasham7 where dasham7.firstletters_akhar like '%" + Alakar + "%' and ( " + raag_id + " )  and (" + writ_id + ") " +
                    " union all    select * from dasham8 where dasham8.firstletters_akhar like '%" + Alakar + "%' and ( " + raag_id + "  )  and (" + writ_id + ")" +
                    " union all    select * from dasham9 where dasham9.firstletters_akhar like '%" + Alakar + "%' and ( " + raag_id + "   )  and (" + writ_id + ")" +
                    " union all    select * from dasham10 where dasham10.firstletters_akhar like '%" + Alakar + "%' and ( " + raag_id + " )" +
                    " and ( " + writ_id + ")";
        }
        Log.e("DasamGranth", query);

        // In a compound SELECT, SQLite takes result column names from the first SELECT, dasham1.
        // The getColumnIndex lookups below therefore depend on dasham1's column names.
        Cursor mCurser = mDb.rawQuery(query, null);

        // getColumnIndex returns -1 for a missing name, and the getters then fail. Every name read
        // below must exist in the result.
        while (mCurser.moveToNext()) {
            Ang_Details obj = new Ang_Details();
            obj.SetLIneID(mCurser.getInt(mCurser
                    .getColumnIndex("lineid")));
            obj.SetPAgeNo(mCurser.getInt(mCurser
                    .getColumnIndex("pageno")));
            obj.SetShabadID(mCurser.getInt(mCurser
                    .getColumnIndex("shabadid")));
            obj.SetGurmukhi(mCurser.getString(mCurser.getColumnIndex("gurmukhi_akhar")));
            obj.SetEngTrans(mCurser.getString(mCurser.getColumnIndex("translation_english")));
            obj.SetPunTrans(mCurser.getString(mCurser.getColumnIndex("translation_punjabi_akhar")));
            // Writer ID and WriterPun are both filled from writer_akhar here.
            obj.SetWriterID(mCurser.getString(mCurser.getColumnIndex("writer_akhar")));

            obj.SetWriterPun(mCurser.getString(mCurser
                    .getColumnIndex("writer_akhar")));

            obj.SetWriter(mCurser.getString(mCurser
                    .getColumnIndex("writer_english")));

            obj.SetRaag(mCurser.getString(mCurser
                    .getColumnIndex("raag_akhar")));


            obj.SetRaagEng(mCurser.getString(mCurser
                    .getColumnIndex("raag_english")));

            obj.SetRaagId(mCurser.getString(mCurser
                    .getColumnIndex("ragid")));
            // The letter field always takes firstletters_akhar, even though this method searches
            // that column and SearchAdva searches firstletters_unicode.
            obj.SetLetter(mCurser.getString(mCurser.getColumnIndex("firstletters_akhar")));

            obj.SetFav(mCurser.getInt(mCurser
                    .getColumnIndex("isFav")));
            obj.SetBookmark(mCurser.getInt(mCurser
                    .getColumnIndex("isBookmark")));
            // Every row is tagged with the same granth id, whichever of the ten tables it came
            // from.
            obj.SetGranthId(2);

            list.add(obj);
        }
        // Closed only after the loop has run normally. An exception thrown inside the loop leaves
        // the method before this line.
        mCurser.close();

        return list;
    }

    /**
     * Same search as SearchAdvaEng, but it matches firstletters_unicode instead of
     * firstletters_akhar. Any exception is logged and turned into a null return, so callers must
     * handle null as well as an empty list.
     */
    public ArrayList<Ang_Details> SearchAdva(String Alakar, List<Raag_Details> raag, List<Writer_Details> writer) {
        try {
            // Raag OR chain, for example " ragid= 5 or ragid= 7". A null or empty list leaves it
            // empty, which skips the raag filter.
            String raag_id = "";
            if (raag != null && raag.size() > 0) {
                for (int ab = 0; ab < raag.size(); ab++) {

                    // The last id gets no trailing "or", so the chain never ends in a dangling
                    // operator.
                    if (ab == raag.size() - 1) {

                        raag_id = raag_id + " ragid= " + raag.get(ab).raag_id + "";

                    } else {
                        raag_id = raag_id + " ragid= " + raag.get(ab).raag_id + " or";

                    }

                }

                Log.e("GranthDao", "Raag Query === " + raag_id);
            }
            // Writer OR chain built like the raag chain. A null or empty list leaves it empty.
            String writ_id = "";
            if (writer != null && writer.size() > 0) {
                for (int ab = 0; ab < writer.size(); ab++) {

                    if (ab == writer.size() - 1) {

                        writ_id = writ_id + " writer_id= " + writer.get(ab).writer_id + "";

                    } else {
                        writ_id = writ_id + " writer_id= " + writer.get(ab).writer_id + " or";

                    }


                }

                Log.e("GranthDao", "Writer Query === " + writ_id);
            }
            // Replaced on every call, so an earlier result is not extended.
            list = new ArrayList<Ang_Details>();

            // Double single quotes so the search text stays inside the LIKE literal
            if (Alakar != null) {
                // A null Alakar is concatenated as the text null, and an empty one gives '%%',
                // which matches every non-null value. % and _ are not escaped.
                Alakar = Alakar.replace("'", "''");
            }

            String query = "";

            // Branches on which filters are present, so an empty chain never produces "and ( )".
            if (raag_id.length() == 0 && writ_id.length() == 0) {
                // dasham5 lists its 23 columns explicitly, and every other table's select * must
                // match them in count and order for UNION ALL to succeed.
                query = " select * from dasham1 " +
                        "where dasham1.firstletters_unicode like '%" + Alakar + "%' " +
                        "union all " +
                        "select * from dasham2 where dasham2.firstletters_unicode like '%" + Alakar + "%' " +
                        "union all " +
                        "select * from dasham3 where dasham3.firstletters_unicode like '%" + Alakar + "%' " +
                        "union all " +
                        "select * from dasham4 where dasham4.firstletters_unicode like '%" + Alakar + "%' " +
                        "union all " +
                        "select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar," +
                        "writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 " +
                        "where dasham5.firstletters_unicode like '%" + Alakar + "%' " +
                        "union all " +
                        "select * from dasham6 where dasham6.firstletters_unicode like '%" + Alakar + "%' " +
                        "union all " +
                        "select * from dasham7 where dasham7.firstletters_unicode like '%" + Alakar + "%' " +
                        "union all " +
                        "select * from dasham8 where dasham8.firstletters_unicode like '%" + Alakar + "%' " +
                        "union all " +
                        "select * from dasham9 where dasham9.firstletters_unicode like '%" + Alakar + "%' " +
                        "union all " +
                        "select * from dasham10 where dasham10.firstletters_unicode like '%" + Alakar + "%'";
            } else if (raag_id.length() == 0 && writ_id.length() > 0) {
                // Parentheses keep the writer ORs grouped apart from the AND with the LIKE
                // condition.
                query = " select * from dasham1 where dasham1.firstletters_unicode like '%" + Alakar + "%' and ( " + writ_id + " )  " +
                        " union all    select * from dasham2 where dasham2.firstletters_unicode like '%" + Alakar + "%' and ( " + writ_id + " )" +
                        " union all    select * from dasham3 where dasham3.firstletters_unicode like '%" + Alakar + "%' and ( " + writ_id + " )  " +
                        " union all    select * from dasham4 where dasham4.firstletters_unicode like '%" + Alakar + "%' and (" + writ_id + " )  " +
                        " union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar," +
                        "writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where dasham5.firstletters_unicode like '%" + Alakar + "%' and (" + writ_id + "  ) " +
                        " union all    select * from dasham6 where dasham6.firstletters_unicode like '%" + Alakar + "%' and ( " + writ_id + " )  " +
                        " union all    select * from dasham7 where dasham7.firstletters_unicode like '%" + Alakar + "%' and ( " + writ_id + " )  " +
                        " union all    select * from dasham8 where dasham8.firstletters_unicode like '%" + Alakar + "%' and ( " + writ_id + "  ) " +
                        " union all    select * from dasham9 where dasham9.firstletters_unicode like '%" + Alakar + "%' and ( " + writ_id + "   )" +
                        " union all    select * from dasham10 where dasham10.firstletters_unicode like '%" + Alakar + "%' and ( " + writ_id + " )";
            } else if (raag_id.length() > 0 && writ_id.length() == 0) {
                query = " select * from dasham1 where dasham1.firstletters_unicode like '%" + Alakar + "%' and ( " + raag_id + " )  " +
                        " union all    select * from dasham2 where dasham2.firstletters_unicode like '%" + Alakar + "%' and ( " + raag_id + " )" +
                        " union all    select * from dasham3 where dasham3.firstletters_unicode like '%" + Alakar + "%' and ( " + raag_id + " )  " +
                        " union all    select * from dasham4 where dasham4.firstletters_unicode like '%" + Alakar + "%' and (" + raag_id + " )  " +
                        " union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar," +
                        "writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where dasham5.firstletters_unicode like '%" + Alakar + "%' and (" + raag_id + "  ) " +
                        " union all    select * from dasham6 where dasham6.firstletters_unicode like '%" + Alakar + "%' and ( " + raag_id + " )  " +
                        " union all    select * from dasham7 where dasham7.firstletters_unicode like '%" + Alakar + "%' and ( " + raag_id + " )  " +
                        " union all    select * from dasham8 where dasham8.firstletters_unicode like '%" + Alakar + "%' and ( " + raag_id + "  ) " +
                        " union all    select * from dasham9 where dasham9.firstletters_unicode like '%" + Alakar + "%' and ( " + raag_id + "   )" +
                        " union all    select * from dasham10 where dasham10.firstletters_unicode like '%" + Alakar + "%' and ( " + raag_id + " )";
            } else {
                // A row must match one selected raag and also one selected writer.
                query = " select * from dasham1 where dasham1.firstletters_unicode like '%" + Alakar + "%' and ( " + raag_id + " ) and (" + writ_id + ")  " +
                        " union all    select * from dasham2 where dasham2.firstletters_unicode like '%" + Alakar + "%' and ( " + raag_id + " ) and (" + writ_id + ")" +
                        " union all    select * from dasham3 where dasham3.firstletters_unicode like '%" + Alakar + "%' and ( " + raag_id + " )  and (" + writ_id + ") " +
                        " union all    select * from dasham4 where dasham4.firstletters_unicode like '%" + Alakar + "%' and (" + raag_id + " ) and (" + writ_id + ")  " +
                        " union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar," +
                        "writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where dasham5.firstletters_unicode like '%" + Alakar + "%' and (" + raag_id + "  )  and (" + writ_id + " )" +
                        " union all    select * from dasham6 where dasham6.firstletters_unicode like '%" + Alakar + "%' and ( " + raag_id + " )  and (" + writ_id + ") " +
                        " union all    select * from dasham7 where dasham7.firstletters_unicode like '%" + Alakar + "%' and ( " + raag_id + " )  and (" + writ_id + ") " +
                        " union all    select * from dasham8 where dasham8.firstletters_unicode like '%" + Alakar + "%' and ( " + raag_id + "  )  and (" + writ_id + ")" +
                        " union all    select * from dasham9 where dasham9.firstletters_unicode like '%" + Alakar + "%' and ( " + raag_id + "   )  and (" + writ_id + ")" +
                        " union all    select * from dasham10 where dasham10.firstletters_unicode like '%" + Alakar + "%' and ( " + raag_id + " )" +
                        " and ( " + writ_id + ")";
            }

            // Column names come from the first SELECT, dasham1, and the name lookups below rely on
            // them.
            Cursor mCurser = mDb.rawQuery(query, null);

            // getColumnIndex gives -1 for an absent name, and the getter then throws. The catch
            // below turns that into a null result.
            while (mCurser.moveToNext()) {
                Ang_Details obj = new Ang_Details();
                obj.SetLIneID(mCurser.getInt(mCurser
                        .getColumnIndex("lineid")));
                obj.SetPAgeNo(mCurser.getInt(mCurser
                        .getColumnIndex("pageno")));
                obj.SetShabadID(mCurser.getInt(mCurser
                        .getColumnIndex("shabadid")));
                obj.SetGurmukhi(mCurser.getString(mCurser.getColumnIndex("gurmukhi_akhar")));
                obj.SetEngTrans(mCurser.getString(mCurser.getColumnIndex("translation_english")));
                obj.SetPunTrans(mCurser.getString(mCurser.getColumnIndex("translation_punjabi_akhar")));
                obj.SetWriterID(mCurser.getString(mCurser.getColumnIndex("writer_akhar")));

                obj.SetWriterPun(mCurser.getString(mCurser
                        .getColumnIndex("writer_akhar")));

                obj.SetWriter(mCurser.getString(mCurser
                        .getColumnIndex("writer_english")));

                obj.SetRaag(mCurser.getString(mCurser
                        .getColumnIndex("raag_akhar")));


                obj.SetRaagEng(mCurser.getString(mCurser
                        .getColumnIndex("raag_english")));

                obj.SetRaagId(mCurser.getString(mCurser
                        .getColumnIndex("ragid")));
                obj.SetLetter(mCurser.getString(mCurser.getColumnIndex("firstletters_akhar")));

                obj.SetFav(mCurser.getInt(mCurser
                        .getColumnIndex("isFav")));
                obj.SetBookmark(mCurser.getInt(mCurser
                        .getColumnIndex("isBookmark")));
                // The granth id is the same for all rows from the ten dasham tables.
                obj.SetGranthId(2);

                list.add(obj);
            }
            mCurser.close();

            return list;

        } catch (Exception e) {
            // Any failure while building, querying or reading ends up here. The caller gets null
            // rather than a partial list.
            Log.e("dasham1", e.toString());
            return null;
        }
    }
}
