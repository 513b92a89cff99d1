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
 * Runs prefix searches across the ten Dasam Granth tables dasham1 to dasham10 and maps each
 * matching line to an Ang_Details. Both search methods build one UNION ALL query whose WHERE
 * clauses differ only by the prefix column they match on.
 */
public class DasamGranthDao {

    /**
     * Replaced with a new list on every search, so a list returned by an earlier call is not
     * cleared or changed by a later one.
     */
    ArrayList<Ang_Details> list;

    /**
     * Must refer to an open database before either search is called; both methods use it directly
     * with no null or open check.
     */
    private SQLiteDatabase mDb;

    /**
     * Advanced search over the Dasam Granth tables by the first letters in the Akhar font,
     * optionally limited to the given raags and writers.
     */
    public ArrayList<Ang_Details> SearchAdvaEngStart(String charecters, List<Raag_Details> raagList, List<Writer_Details> writerList) {
        // Escape single quotes so the search text cannot break out of the LIKE literal
        charecters = charecters == null ? null : charecters.replace("'", "''");

        // An OR chain of raag ids. For raag ids 3 and 7 it becomes " ragid= 3 or ragid= 7". Empty
        // means no raag filter.
        String raagQuery = "";
        // A null list and an empty list are treated the same: no raag filter is applied.
        if (raagList != null && raagList.size() > 0) {

            for (int i = 0; i < raagList.size(); i++) {
                // Only the last id gets no trailing "or", so the chain never ends in a dangling
                // operator.
                if (i == raagList.size() - 1) {
                    raagQuery += " ragid= " + raagList.get(i).raag_id;
                } else {
                    raagQuery += " ragid= " + raagList.get(i).raag_id + " or";
                }
            }

            Log.e("DasamGranth", "Raag Query === " + raagQuery);
        }

        // Built the same way as the raag chain. For writer ids 1 and 4 it becomes " writer_id= 1
        // or writer_id= 4".
        String writerQuery = "";
        if (writerList != null && writerList.size() > 0) {

            for (int i = 0; i < writerList.size(); i++) {
                if (i == writerList.size() - 1) {
                    writerQuery += " writer_id= " + writerList.get(i).writer_id;
                } else {
                    writerQuery += " writer_id= " + writerList.get(i).writer_id + " or";
                }
            }

            Log.e("DasamGranth", "Writer Query === " + writerQuery);
        }

        // A fresh list is created before the query runs, so no rows from a previous search are
        // carried over.
        list = new ArrayList<>();

        String sql = "";
        // There are four branches, one for each combination of empty and non-empty raag and writer
        // chains. Each branch adds only the filters that are present, so no empty "and ( )" clause
        // is ever produced.
        if ((raagQuery.length() == 0) && (writerQuery.length() == 0)) {
            // A null search text is concatenated as the literal word null, giving the pattern
            // 'null%'. An empty search text gives '%', which matches every row. Any % or _ typed
            // by the user also acts as a LIKE wildcard. dasham5 is selected by an explicit column
            // list instead of *. UNION ALL pairs columns by position and needs the same column
            // count in every arm, so this list must stay in step with the other nine tables.
            sql = " select * from dasham1 where dasham1.firstletters_akhar like '" + charecters + "%' "
                    + "   union all " +
                    "   select * from dasham2 where dasham2.firstletters_akhar like '" + charecters + "%' "
                    + "   union all " +
                    "   select * from dasham3 where dasham3.firstletters_akhar like '" + charecters + "%' "
                    + "   union all " +
                    "   select * from dasham4 where dasham4.firstletters_akhar like '" + charecters + "%' "
                    + "   union all " +
                    "   select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where dasham5.firstletters_akhar like '" + charecters + "%' "
                    + "   union all " +
                    "   select * from dasham6 where dasham6.firstletters_akhar like '" + charecters + "%' "
                    + "   union all " +
                    "   select * from dasham7 where dasham7.firstletters_akhar like '" + charecters + "%' "
                    + "   union all " +
                    "   select * from dasham8 where dasham8.firstletters_akhar like '" + charecters + "%' "
                    + "   union all " +
                    "   select * from dasham9 where dasham9.firstletters_akhar like '" + charecters + "%' "
                    + "   union all " +
                    "   select * from dasham10 where dasham10.firstletters_akhar like '" + charecters + "%'";
        } else if ((raagQuery.length() == 0) && (writerQuery.length() > 0)) {
            // The OR chain is wrapped in parentheses because AND binds tighter than OR. Without
            // them, "like 'x%' and writer_id= 1 or writer_id= 4" would return every writer 4 row
            // regardless of prefix.
            sql = " select * from dasham1 where dasham1.firstletters_akhar like '" + charecters + "%' and ( "
                    + writerQuery + " )   union all " +
                    "   select * from dasham2 where dasham2.firstletters_akhar like '" + charecters + "%' and ( "
                    + writerQuery + " ) union all " +
                    "   select * from dasham3 where dasham3.firstletters_akhar like '" + charecters + "%' and ( "
                    + writerQuery + " )   union all " +
                    "   select * from dasham4 where dasham4.firstletters_akhar like '" + charecters + "%' and ("
                    + writerQuery + " )   union all " +
                    "   select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where dasham5.firstletters_akhar like '" + charecters + "%' and (" + writerQuery
                    + "  )  union all " +
                    "   select * from dasham6 where dasham6.firstletters_akhar like '" + charecters + "%' and ( "
                    + writerQuery + " )   union all " +
                    "   select * from dasham7 where dasham7.firstletters_akhar like '" + charecters + "%' and ( "
                    + writerQuery + " )   union all " +
                    "   select * from dasham8 where dasham8.firstletters_akhar like '" + charecters + "%' and ( "
                    + writerQuery + "  )  union all " +
                    "   select * from dasham9 where dasham9.firstletters_akhar like '" + charecters + "%' and ( "
                    + writerQuery + "   ) union all " +
                    "   select * from dasham10 where dasham10.firstletters_akhar like '" + charecters + "%' and ( "
                    + writerQuery + " )";

        } else if ((raagQuery.length() > 0) && (writerQuery.length() == 0)) {
            // Same structure as the writer-only branch, with the raag chain in the parentheses
            // instead.
            sql = " select * from dasham1 where dasham1.firstletters_akhar like '" + charecters + "%' and ( "
                    + raagQuery + " )   union all " +
                    "   select * from dasham2 where dasham2.firstletters_akhar like '" + charecters + "%' and ( "
                    + raagQuery + " ) union all " +
                    "   select * from dasham3 where dasham3.firstletters_akhar like '" + charecters + "%' and ( "
                    + raagQuery + " )   union all " +
                    "   select * from dasham4 where dasham4.firstletters_akhar like '" + charecters + "%' and ("
                    + raagQuery + " )   union all " +
                    "   select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where dasham5.firstletters_akhar like '" + charecters + "%' and (" + raagQuery
                    + "  )  union all " +
                    "   select * from dasham6 where dasham6.firstletters_akhar like '" + charecters + "%' and ( "
                    + raagQuery + " )   union all " +
                    "   select * from dasham7 where dasham7.firstletters_akhar like '" + charecters + "%' and ( "
                    + raagQuery + " )   union all " +
                    "   select * from dasham8 where dasham8.firstletters_akhar like '" + charecters + "%' and ( "
                    + raagQuery + "  )  union all " +
                    "   select * from dasham9 where dasham9.firstletters_akhar like '" + charecters + "%' and ( "
                    + raagQuery + "   ) union all " +
                    "   select * from dasham10 where dasham10.firstletters_akhar like '" + charecters + "%' and ( "
                    + raagQuery + " )";
        } else {
            // Both chains are parenthesised separately, so a row must match the prefix, one of the
            // raags and one of the writers.
            sql = " select * from dasham1 where dasham1.firstletters_akhar like '" + charecters + "%' and ( "
                    + raagQuery + " ) and (" + writerQuery + ")   union all " +
                    "   select * from dasham2 where dasham2.firstletters_akhar like '" + charecters + "%' and ( "
                    + raagQuery + " ) and (" + writerQuery + ") union all " +
                    "   select * from dasham3 where dasham3.firstletters_akhar like '" + charecters + "%' and ( "
                    + raagQuery + " )  and (" + writerQuery + ")  union all " +
                    "   select * from dasham4 where dasham4.firstletters_akhar like '" + charecters + "%' and ("
                    + raagQuery + " ) and (" + writerQuery + ")   union all " +
                    "   select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where dasham5.firstletters_akhar like '" + charecters + "%' and (" + raagQuery
                    + "  )   and (" + writerQuery + " ) union all " +
                    "   select * from dasham6 where dasham6.firstletters_akhar like '" + charecters + "%' and ( "
                    + raagQuery + " )  and (" + writerQuery + ")  union all " +
                    "   select * from dasham7 where dasham7.firstletters_akhar like '" + charecters + "%' and ( "
                    + raagQuery + " )  and (" + writerQuery + ")  union all " +
                    "   select * from dasham8 where dasham8.firstletters_akhar like '" + charecters + "%' and ( "
                    + raagQuery + "  )  and (" + writerQuery + ") union all " +
                    "   select * from dasham9 where dasham9.firstletters_akhar like '" + charecters + "%' and ( "
                    + raagQuery + "   )  and (" + writerQuery + ") union all " +
                    "   select * from dasham10 where dasham10.firstletters_akhar like '" + charecters + "%' and ( "
                    + raagQuery + " ) and ( " + writerQuery + ")";
        }


        Log.e("DasamGranth", sql);

        // There is no ORDER BY, so the row order is whatever SQLite returns. UNION ALL keeps
        // duplicates if the same line appears in more than one table.
        Cursor c = mDb.rawQuery(sql, null);
        while (c.moveToNext()) {
            // Column names in the result come from the first SELECT (dasham1). The getColumnIndex
            // lookups therefore depend on dasham1's column names.
            Ang_Details fragment_model = new Ang_Details();
            fragment_model.SetLIneID(c.getInt(c.getColumnIndex("lineid")));
            fragment_model.SetPAgeNo(c.getInt(c.getColumnIndex("pageno")));
            fragment_model.SetShabadID(c.getInt(c.getColumnIndex("shabadid")));
            fragment_model.SetGurmukhi(c.getString(c.getColumnIndex("gurmukhi_akhar")));
            fragment_model.SetEngTrans(c.getString(c.getColumnIndex("translation_english")));
            fragment_model.SetPunTrans(c.getString(c.getColumnIndex("translation_punjabi_akhar")));
            // Both the writer id and the Punjabi writer name are filled from writer_akhar.
            fragment_model.SetWriterID(c.getString(c.getColumnIndex("writer_akhar")));
            fragment_model.SetWriterPun(c.getString(c.getColumnIndex("writer_akhar")));
            fragment_model.SetWriter(c.getString(c.getColumnIndex("writer_english")));
            fragment_model.SetRaag(c.getString(c.getColumnIndex("raag_akhar")));
            fragment_model.SetRaagEng(c.getString(c.getColumnIndex("raag_english")));
            fragment_model.SetRaagId(c.getString(c.getColumnIndex("ragid")));
            fragment_model.SetLetter(c.getString(c.getColumnIndex("firstletters_akhar")));
            fragment_model.SetFav(c.getInt(c.getColumnIndex("isFav")));
            fragment_model.SetBookmark(c.getInt(c.getColumnIndex("isBookmark")));
            // The same value is set on every row, whichever of the ten tables it came from.
            fragment_model.SetGranthId(2);
            list.add(fragment_model);
        }
        // The cursor is closed only after every row has been copied into the list.
        c.close();
        return list;
    }

    /**
     * Advanced search over the Dasam Granth tables by the first letters in Unicode,
     * optionally limited to the given raags and writers.
     */
    public ArrayList<Ang_Details> SearchAdvaStart(String charecters, List<Raag_Details> raagList, List<Writer_Details> writerList) {
        // Escape single quotes so the search text cannot break out of the LIKE literal
        charecters = charecters == null ? null : charecters.replace("'", "''");

        // Built the same way as in SearchAdvaEngStart. For raag ids 3 and 7 it becomes " ragid= 3
        // or ragid= 7".
        String raagQuery = "";
        // A null list and an empty list both leave the chain empty, which means no raag filter.
        if (raagList != null && raagList.size() > 0) {

            for (int i = 0; i < raagList.size(); i++) {
                if (i == raagList.size() - 1) {
                    raagQuery += " ragid= " + raagList.get(i).raag_id;
                } else {
                    raagQuery += " ragid= " + raagList.get(i).raag_id + " or";
                }
            }

            Log.e("GranthDao", "Raag Query === " + raagQuery);
        }

        // Built the same way as the raag chain. For writer ids 1 and 4 it becomes " writer_id= 1
        // or writer_id= 4".
        String writerQuery = "";
        if (writerList != null && writerList.size() > 0) {

            for (int i = 0; i < writerList.size(); i++) {
                if (i == writerList.size() - 1) {
                    writerQuery += " writer_id= " + writerList.get(i).writer_id;
                } else {
                    writerQuery += " writer_id= " + writerList.get(i).writer_id + " or";
                }
            }

            Log.e("GranthDao", "Writer Query === " + writerQuery);
        }

        // A fresh list is created per call, so earlier returned lists are left as they were.
        list = new ArrayList<>();

        String sql = "";
        // The four branches mirror those in SearchAdvaEngStart, but the prefix is matched against
        // firstletters_unicode instead of firstletters_akhar.
        if ((raagQuery.length() == 0) && (writerQuery.length() == 0)) {
            // A null search text becomes the pattern 'null%', and an empty one becomes '%', which
            // matches every row. dasham5 keeps an explicit column list, which must match the
            // column count and order that select * yields from the other tables.
            sql = " select * from dasham1 where dasham1.firstletters_unicode like '" + charecters + "%' "
                    + "   union all " +
                    "   select * from dasham2 where dasham2.firstletters_unicode like '" + charecters + "%' "
                    + "   union all " +
                    "   select * from dasham3 where dasham3.firstletters_unicode like '" + charecters + "%' "
                    + "   union all " +
                    "   select * from dasham4 where dasham4.firstletters_unicode like '" + charecters + "%' "
                    + "   union all " +
                    "   select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where dasham5.firstletters_unicode like '" + charecters + "%' "
                    + "   union all " +
                    "   select * from dasham6 where dasham6.firstletters_unicode like '" + charecters + "%' "
                    + "   union all " +
                    "   select * from dasham7 where dasham7.firstletters_unicode like '" + charecters + "%' "
                    + "   union all " +
                    "   select * from dasham8 where dasham8.firstletters_unicode like '" + charecters + "%' "
                    + "   union all " +
                    "   select * from dasham9 where dasham9.firstletters_unicode like '" + charecters + "%' "
                    + "   union all " +
                    "   select * from dasham10 where dasham10.firstletters_unicode like '" + charecters + "%'";
        } else if ((raagQuery.length() == 0) && (writerQuery.length() > 0)) {
            // Parentheses keep the OR chain from escaping the AND with the prefix test.
            sql = " select * from dasham1 where dasham1.firstletters_unicode like '" + charecters + "%' and ( "
                    + writerQuery + " )   union all " +
                    "   select * from dasham2 where dasham2.firstletters_unicode like '" + charecters + "%' and ( "
                    + writerQuery + " ) union all " +
                    "   select * from dasham3 where dasham3.firstletters_unicode like '" + charecters + "%' and ( "
                    + writerQuery + " )   union all " +
                    "   select * from dasham4 where dasham4.firstletters_unicode like '" + charecters + "%' and ("
                    + writerQuery + " )   union all " +
                    "   select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where dasham5.firstletters_unicode like '" + charecters + "%' and (" + writerQuery
                    + "  )  union all " +
                    "   select * from dasham6 where dasham6.firstletters_unicode like '" + charecters + "%' and ( "
                    + writerQuery + " )   union all " +
                    "   select * from dasham7 where dasham7.firstletters_unicode like '" + charecters + "%' and ( "
                    + writerQuery + " )   union all " +
                    "   select * from dasham8 where dasham8.firstletters_unicode like '" + charecters + "%' and ( "
                    + writerQuery + "  )  union all " +
                    "   select * from dasham9 where dasham9.firstletters_unicode like '" + charecters + "%' and ( "
                    + writerQuery + "   ) union all " +
                    "   select * from dasham10 where dasham10.firstletters_unicode like '" + charecters + "%' and ( "
                    + writerQuery + " )";

        } else if ((raagQuery.length() > 0) && (writerQuery.length() == 0)) {
            sql = " select * from dasham1 where dasham1.firstletters_unicode like '" + charecters + "%' and ( "
                    + raagQuery + " )   union all " +
                    "   select * from dasham2 where dasham2.firstletters_unicode like '" + charecters + "%' and ( "
                    + raagQuery + " ) union all " +
                    "   select * from dasham3 where dasham3.firstletters_unicode like '" + charecters + "%' and ( "
                    + raagQuery + " )   union all " +
                    "   select * from dasham4 where dasham4.firstletters_unicode like '" + charecters + "%' and ("
                    + raagQuery + " )   union all " +
                    "   select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where dasham5.firstletters_unicode like '" + charecters + "%' and (" + raagQuery
                    + "  )  union all " +
                    "   select * from dasham6 where dasham6.firstletters_unicode like '" + charecters + "%' and ( "
                    + raagQuery + " )   union all " +
                    "   select * from dasham7 where dasham7.firstletters_unicode like '" + charecters + "%' and ( "
                    + raagQuery + " )   union all " +
                    "   select * from dasham8 where dasham8.firstletters_unicode like '" + charecters + "%' and ( "
                    + raagQuery + "  )  union all " +
                    "   select * from dasham9 where dasham9.firstletters_unicode like '" + charecters + "%' and ( "
                    + raagQuery + "   ) union all " +
                    "   select * from dasham10 where dasham10.firstletters_unicode like '" + charecters + "%' and ( "
                    + raagQuery + " )";
        } else {
            // The raag and writer chains are each parenthesised, so all three conditions must hold
            // for every table.
            sql = " select * from dasham1 where dasham1.firstletters_unicode like '" + charecters + "%' and ( "
                    + raagQuery + " ) and (" + writerQuery + ")   union all " +
                    "   select * from dasham2 where dasham2.firstletters_unicode like '" + charecters + "%' and ( "
                    + raagQuery + " ) and (" + writerQuery + ") union all " +
                    "   select * from dasham3 where dasham3.firstletters_unicode like '" + charecters + "%' and ( "
                    + raagQuery + " )  and (" + writerQuery + ")  union all " +
                    "   select * from dasham4 where dasham4.firstletters_unicode like '" + charecters + "%' and ("
                    + raagQuery + " ) and (" + writerQuery + ")   union all " +
                    "   select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where dasham5.firstletters_unicode like '" + charecters + "%' and (" + raagQuery
                    + "  )   and (" + writerQuery + " ) union all " +
                    "   select * from dasham6 where dasham6.firstletters_unicode like '" + charecters + "%' and ( "
                    + raagQuery + " )  and (" + writerQuery + ")  union all " +
                    "   select * from dasham7 where dasham7.firstletters_unicode like '" + charecters + "%' and ( "
                    + raagQuery + " )  and (" + writerQuery + ")  union all " +
                    "   select * from dasham8 where dasham8.firstletters_unicode like '" + charecters + "%' and ( "
                    + raagQuery + "  )  and (" + writerQuery + ") union all " +
                    "   select * from dasham9 where dasham9.firstletters_unicode like '" + charecters + "%' and ( "
                    + raagQuery + "   )  and (" + writerQuery + ") union all " +
                    "   select * from dasham10 where dasham10.firstletters_unicode like '" + charecters + "%' and ( "
                    + raagQuery + " ) and ( " + writerQuery + ")";
        }

        // Unlike SearchAdvaEngStart, the generated SQL is not logged here. Rows come back in
        // SQLite's order, with duplicates kept by UNION ALL.
        Cursor c = mDb.rawQuery(sql, null);
        while (c.moveToNext()) {
            Ang_Details fragment_model = new Ang_Details();
            fragment_model.SetLIneID(c.getInt(c.getColumnIndex("lineid")));
            fragment_model.SetPAgeNo(c.getInt(c.getColumnIndex("pageno")));
            fragment_model.SetShabadID(c.getInt(c.getColumnIndex("shabadid")));

            fragment_model.SetGurmukhi(c.getString(c.getColumnIndex("gurmukhi_akhar")));
            fragment_model.SetEngTrans(c.getString(c.getColumnIndex("translation_english")));
            fragment_model.SetPunTrans(c.getString(c.getColumnIndex("translation_punjabi_akhar")));
            fragment_model.SetWriterID(c.getString(c.getColumnIndex("writer_akhar")));
            fragment_model.SetWriterPun(c.getString(c.getColumnIndex("writer_akhar")));
            fragment_model.SetWriter(c.getString(c.getColumnIndex("writer_english")));
            fragment_model.SetRaag(c.getString(c.getColumnIndex("raag_akhar")));
            fragment_model.SetRaagEng(c.getString(c.getColumnIndex("raag_english")));
            fragment_model.SetRaagId(c.getString(c.getColumnIndex("ragid")));
            // Matching used firstletters_unicode, but the letter stored on each row is still
            // firstletters_akhar.
            fragment_model.SetLetter(c.getString(c.getColumnIndex("firstletters_akhar")));
            fragment_model.SetFav(c.getInt(c.getColumnIndex("isFav")));
            fragment_model.SetBookmark(c.getInt(c.getColumnIndex("isBookmark")));
            // Every row gets the same granth id, whichever dasham table it came from.
            fragment_model.SetGranthId(2);
            list.add(fragment_model);
        }
        c.close();
        return list;
    }

}
