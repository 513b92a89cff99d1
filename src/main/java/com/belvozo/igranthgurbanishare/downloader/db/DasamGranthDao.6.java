package com.belvozo.igranthgurbanishare.downloader.db;
import android.database.Cursor;
import android.util.Log;

import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Raag_Details;
import com.belvozo.igranthgurbanishare.Model.Writer_Details;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class DasamGranthDao {
    ArrayList<Ang_Details> list;
    private SQLiteDatabase mDb;

    // Searches all Dasam Granth tables by Gurmukhi text, optionally filtered by raag and writer.
    public ArrayList<Ang_Details> SearchMode4(String sequence, List<Raag_Details> raag, List<Writer_Details> writer, boolean iscontaining) {
        // quotes in the search text would otherwise end the SQL string literals
        sequence = sequence.replace("'", "''");
        String RaagQuery = "";
        // Splitting on runs of whitespace means several spaces between words don't create empty
        // terms. Leading whitespace does: " ab" gives ["", "ab"], and the empty first term becomes
        // '%', which matches every non-null line. An empty search gives one empty term with the
        // same effect.
        String arr[] = sequence.split("\\s+");
        String msg = "";
        String first_letter = "";
        String first_Word = "";

        String second_Word = "";

        String msgWriter = "";
        int i = 0;
        // Terms are ORed, so a line matches if it contains any word of the search. Example with
        // iscontaining false and "ab cd": msg = 'ab%' or gurmukhi_akhar like  'cd%', first_letter
        // = "ab cd", first_Word = "ab", second_Word = "cd".
        for (i = 0; i < arr.length; i++) {
            if (i == 0) {
                if (iscontaining) {
                    // msg starts as a bare pattern literal because each query writes the first
                    // "gurmukhi_akhar like" itself. With iscontaining the word may occur anywhere;
                    // otherwise the text must start with it.
                    msg = "'%" + arr[i] + "%'";
                } else {
                    msg = "'" + arr[i] + "%'";

                }
                first_letter = arr[i];
                first_Word = arr[i];


            } else {
                if (iscontaining) {
                    // Later words carry their own column test. Doubling quotes does not escape %
                    // or _, so those characters in the search still act as LIKE wildcards.
                    msg = msg + " or gurmukhi_akhar like  '%" + arr[i] + "%'";
                } else {
                    msg = msg + " or gurmukhi_akhar like  '" + arr[i] + "%'";
                }
                if (i == 1) {

                    // Only the first two words feed the ranking; any words after the second only
                    // widen the match.
                    first_letter = first_letter + " " + arr[1];

                    second_Word = arr[1];
                }

            }
        }

        // Query for Raag
        if (raag != null && raag.size() > 0) {
            // Builds " ragid= 1 or ragid= 2", with no trailing or after the last id. The queries
            // wrap it in parentheses so its ORs stay inside the raag test when it is ANDed with
            // the text and writer tests.
            for (i = 0; i < raag.size(); i++) {

                if (i == raag.size() - 1) {
                    RaagQuery = RaagQuery + " ragid= " + raag.get(i).raag_id;
                } else {
                    RaagQuery = RaagQuery + " ragid= " + raag.get(i).raag_id + " or";
                }
            }
            Log.e("DasamGranth", "Raag Query === " + RaagQuery);
        }

        // Query for Writer
        if (writer != null && writer.size() > 0) {
            // Same pattern as the raag ids. A null or empty writer list leaves msgWriter empty,
            // which later picks a query shape with no writer test at all.
            for (i = 0; i < writer.size(); i++) {
                if (i == writer.size() - 1) {
                    msgWriter = msgWriter + " writer_id= " + writer.get(i).writer_id;
                } else {
                    msgWriter = msgWriter + " writer_id= " + writer.get(i).writer_id + " or";
                }
            }
            Log.e("DasamGranth", "Writer Query === " + msgWriter);
        }
        // A new list is made per call and the field holds only the latest result. A search with no
        // matches returns it empty, not null.
        list = new ArrayList<Ang_Details>();
        // Every query shape ends in the same ranking. Rank 1 is text that starts with the whole
        // search string, 2 is text that starts with the first two words, and 3 is text that starts
        // with the first word. Rank 4 is text equal to the second word exactly, with no wildcard,
        // and 5 is everything else. For a one-word search, ranks 2 and 3 repeat rank 1 and the
        // rank 4 pattern is empty, so only 1 and 5 apply. There is no tiebreak, so rows within a
        // rank come in no set order.
        String query = "";

        // The branch depends only on whether each filter string is empty, so a missing filter
        // means no test on that field, never a test that matches nothing. The text test is
        // parenthesised in every branch because msg itself contains ORs.
        if (RaagQuery.length() == 0 && msgWriter.length() == 0) {
            // UNION ALL pairs columns by position, not by name. The cursor below looks columns up
            // by the names from dasham1's select. So dasham5 is read through an explicit 23-column
            // list in this order, and every table must yield the same columns in the same order,
            // or values land under the wrong names. UNION ALL keeps duplicates, so a line present
            // in two tables comes back twice.
            query = "select * from ( " +
                    "select * from dasham1 where ( gurmukhi_akhar like " + msg + ")  " +
                    "   union all  " +
                    "  select * from dasham2 where ( gurmukhi_akhar like " + msg + ")  " +
                    "   union all  " +
                    "  select * from dasham3 where ( gurmukhi_akhar like " + msg + ")  " +
                    "  union all  " +
                    "  select * from dasham4 where ( gurmukhi_akhar like " + msg + ")  " +
                    "  union all  " +
                    "  select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where ( gurmukhi_akhar like " + msg + ")  " +
                    "  union all  " +
                    "  select * from dasham6 where ( gurmukhi_akhar like " + msg + ")  " +
                    "  union all  " +
                    "  select * from dasham7 where ( gurmukhi_akhar like " + msg + ")  " +
                    "  union all  " +
                    "  select * from dasham8 where ( gurmukhi_akhar like " + msg + ")  " +
                    "  union all  " +
                    "  select * from dasham9 where ( gurmukhi_akhar like " + msg + ")  " +
                    "  union all  " +

                    "  select * from dasham10 where (gurmukhi_akhar like " + msg + ") " +
                    ")" +

                    "ORDER BY  (CASE" +
                    " WHEN gurmukhi_akhar like '" + sequence + "%'" +
                    " THEN 1" +
                    " WHEN gurmukhi_akhar like '" + first_letter + "%' " +
                    " THEN 2 " +
                    " WHEN gurmukhi_akhar like '" + first_Word + "%'" +
                    " THEN 3 " +
                    " WHEN gurmukhi_akhar LIKE '" + second_Word + "' THEN 4" +
                    " ELSE 5" +
                    " END)";
        } else if (RaagQuery.length() == 0 && msgWriter.length() > 0) {
            // Writer filter only: each table row must pass the text test and the writer test.
            query = "" +
                    "select * from( " +
                    "select * from dasham1 where ( gurmukhi_akhar like " + msg + " ) and ( " + msgWriter + " )  " +
                    " union all   " +
                    " select * from dasham2 where ( gurmukhi_akhar like " + msg + " ) and ( " + msgWriter + " )" +
                    " union all   " +
                    " select * from dasham3 where ( gurmukhi_akhar like " + msg + " ) and ( " + msgWriter + " )  " +
                    " union all   " +
                    " select * from dasham4 where ( gurmukhi_akhar like " + msg + " ) and (" + msgWriter + " )  " +
                    " union all   " +
                    " select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where ( gurmukhi_akhar like " + msg + " ) and (" + msgWriter + "  ) " +
                    " union all   " +
                    " select * from dasham6 where  ( gurmukhi_akhar like " + msg + " ) and ( " + msgWriter + " )  " +
                    " union all   " +
                    " select * from dasham7 where  ( gurmukhi_akhar like " + msg + " ) and ( " + msgWriter + " )  " +
                    " union all   " +
                    " select * from dasham8 where  ( gurmukhi_akhar like " + msg + ") and ( " + msgWriter + "  ) " +
                    " union all   " +
                    " select * from dasham9 where ( gurmukhi_akhar like " + msg + " ) and ( " + msgWriter + "   )" +
                    " union all   " +

                    " select * from dasham10 where ( gurmukhi_akhar like " + msg + " ) and ( " + msgWriter + ") " +

                    ")" +
                    "ORDER BY  (CASE" +
                    " WHEN gurmukhi_akhar like '" + sequence + "%'" +
                    " THEN 1" +
                    " WHEN gurmukhi_akhar like '" + first_letter + "%' " +
                    " THEN 2 " +
                    " WHEN gurmukhi_akhar like '" + first_Word + "%'" +
                    " THEN 3 " +
                    " WHEN gurmukhi_akhar LIKE '" + second_Word + "' THEN 4" +
                    " ELSE 5" +
                    " END)";
        } else if (RaagQuery.length() > 0 && msgWriter.length() == 0) {
            // Raag filter only: each table row must pass the text test and the raag test.
            query = "" +
                    "select * from ( " +
                    "select * from dasham1 where ( gurmukhi_akhar like " + msg + " ) and ( " + RaagQuery + " )  " +
                    " union all   " +
                    " select * from dasham2 where ( gurmukhi_akhar like " + msg + " ) and ( " + RaagQuery + " )" +
                    " union all   " +
                    " select * from dasham3 where ( gurmukhi_akhar like " + msg + " ) and ( " + RaagQuery + " )  " +
                    " union all   " +
                    " select * from dasham4 where ( gurmukhi_akhar like " + msg + " ) and (" + RaagQuery + " )  " +
                    " union all   " +
                    " select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where ( gurmukhi_akhar like " + msg + " ) and (" + RaagQuery + "  ) " +
                    " union all   " +
                    " select * from dasham6 where ( gurmukhi_akhar like " + msg + " ) and ( " + RaagQuery + " )  " +
                    " union all   " +
                    " select * from dasham7 where ( gurmukhi_akhar like " + msg + " ) and ( " + RaagQuery + " )  " +
                    " union all   " +
                    " select * from dasham8 where ( gurmukhi_akhar like " + msg + " ) and ( " + RaagQuery + "  ) " +
                    " union all   " +
                    " select * from dasham9 where ( gurmukhi_akhar like " + msg + " ) and ( " + RaagQuery + "   )" +
                    " union all   " +

                    " select * from dasham10 where ( gurmukhi_akhar like " + msg + " ) and ( " + RaagQuery + ") " +

                    ")" +
                    "ORDER BY  (CASE" +
                    " WHEN gurmukhi_akhar like '" + sequence + "%'" +
                    " THEN 1" +
                    " WHEN gurmukhi_akhar like '" + first_letter + "%' " +
                    " THEN 2 " +
                    " WHEN gurmukhi_akhar like '" + first_Word + "%'" +
                    " THEN 3 " +
                    " WHEN gurmukhi_akhar LIKE '" + second_Word + "' THEN 4" +
                    " ELSE 5" +
                    " END)";
        } else {
            // Both filters apply, so a row must pass the text, raag and writer tests together.
            // Within each filter, any one listed id is enough.
            query = " " +
                    "select * from (select * from dasham1 where ( gurmukhi_akhar like " + msg + " ) and ( " + RaagQuery + " ) and (" + msgWriter + ")  " +
                    " union all   " +
                    " select * from dasham2 where ( gurmukhi_akhar like " + msg + " ) and ( " + RaagQuery + " ) and (" + msgWriter + ")" +
                    " union all   " +
                    " select * from dasham3 where ( gurmukhi_akhar like " + msg + " ) and ( " + RaagQuery + " )  and (" + msgWriter + ") " +
                    " union all   " +
                    " select * from dasham4 where (  gurmukhi_akhar like " + msg + " ) and (" + RaagQuery + " ) and (" + msgWriter + ")  " +
                    " union all   " +
                    " select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where ( gurmukhi_akhar like " + msg + " ) and (" + RaagQuery + "  )   and (" + msgWriter + " )" +
                    " union all   " +
                    " select * from dasham6 where (gurmukhi_akhar like " + msg + " ) and ( " + RaagQuery + " )  and (" + msgWriter + ") " +
                    " union all   " +
                    " select * from dasham7 where ( gurmukhi_akhar like " + msg + " ) and ( " + RaagQuery + " )  and (" + msgWriter + ") " +
                    " union all   " +
                    " select * from dasham8 where ( gurmukhi_akhar like " + msg + " ) and ( " + RaagQuery + "  )  and (" + msgWriter + ")" +
                    " union all   " +
                    " select * from dasham9 where ( gurmukhi_akhar like " + msg + " ) and ( " + RaagQuery + "   )  and (" + msgWriter + ")" +
                    " union all   " +

                    " select * from dasham10 where ( gurmukhi_akhar like " + msg + " ) and ( " + RaagQuery + " ) and ( " + msgWriter + ") " +

                    ")" +
                    "ORDER BY  (CASE" +
                    " WHEN gurmukhi_akhar like '" + sequence + "%'" +
                    " THEN 1" +
                    " WHEN gurmukhi_akhar like '" + first_letter + "%' " +
                    " THEN 2 " +
                    " WHEN gurmukhi_akhar like '" + first_Word + "%'" +
                    " THEN 3 " +
                    " WHEN gurmukhi_akhar LIKE '" + second_Word + "' THEN 4" +
                    " ELSE 5" +
                    " END)";

        }
        Log.e("DasamGranth", query);
        // No bind arguments are passed; every value is already inlined into the SQL text, which is
        // why the quote doubling above must happen first.
        Cursor cursor = mDb.rawQuery(query, null);
        while (cursor.moveToNext()) {
            Ang_Details ads = new Ang_Details();
            // Lookups are by column name in the union result, so they depend on dasham1's column
            // names and on every other table matching its column positions.
            ads.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            ads.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            ads.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            ads.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            ads.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            ads.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            ads.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ads.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ads.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            ads.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            ads.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            ads.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            ads.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            ads.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            ads.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            // Every row is tagged with granth id 2, whichever of the ten tables it came from.
            ads.SetGranthId(2);
            list.add(ads);
        }
        cursor.close();
        return list;
    }

    // Searches all Dasam Granth tables by English transliteration, optionally filtered by raag and writer.
    public ArrayList<Ang_Details> SearchMode4Eng(String sequence, List<Raag_Details> raag, List<Writer_Details> writer, boolean iscontaining) {
        // quotes in the search text would otherwise end the SQL string literals
        sequence = sequence.replace("'", "''");
        // Built the same way as SearchMode4, but every pattern is matched against
        // transliteration_english instead of gurmukhi_akhar.
        String RaagQuery = "";

        // Leading whitespace or an empty search yields an empty first term whose pattern '%'
        // matches every non-null line. Words are split on runs of whitespace.
        String arr[] = sequence.split("\\s+");
        String msg = "";
        String msgWriter = "";
        int i = 0;
        String first_letter = "";
        String first_Word = "";
        String second_Word = "";
        for (i = 0; i < arr.length; i++) {
            if (i == 0) {

                if (iscontaining) {
                    // A bare pattern literal, because each query writes the first
                    // "transliteration_english like" itself.
                    msg = "'%" + arr[i] + "%'";
                } else {
                    msg = "'" + arr[i] + "%'";

                }
                first_letter = arr[i];
                first_Word = arr[i];
            } else {
                if (iscontaining) {
                    // Terms are ORed, so a line matches if it contains any word. SQLite's LIKE
                    // ignores case only for ASCII letters by default, so "Ab" and "ab" find the
                    // same lines. % and _ in the input still act as wildcards.
                    msg = msg + " or transliteration_english like  '%" + arr[i] + "%'";
                } else {
                    msg = msg + " or transliteration_english like  '" + arr[i] + "%'";

                }
                if (i == 1) {

                    // Only the first two words feed the ranking; later words only widen the match.
                    first_letter = first_letter + " " + arr[1];

                    second_Word = arr[1];
                }
            }

        }

        // Query for Raag
        if (raag != null && raag.size() > 0) {
            // Produces " ragid= 1 or ragid= 2", with no trailing or, and is parenthesised in the
            // queries so the ORs stay inside the raag test.
            for (i = 0; i < raag.size(); i++) {

                if (i == raag.size() - 1) {
                    RaagQuery = RaagQuery + " ragid= " + raag.get(i).raag_id;
                } else {
                    RaagQuery = RaagQuery + " ragid= " + raag.get(i).raag_id + " or";
                }
            }
            Log.e("DasamGranth", "Raag Query === " + RaagQuery);
        }

        // Query for Writer
        if (writer != null && writer.size() > 0) {
            // A null or empty writer list leaves msgWriter empty, so no writer test is applied.
            for (i = 0; i < writer.size(); i++) {
                if (i == writer.size() - 1) {
                    msgWriter = msgWriter + " writer_id= " + writer.get(i).writer_id;
                } else {
                    msgWriter = msgWriter + " writer_id= " + writer.get(i).writer_id + " or";
                }
            }
            Log.e("DasamGranth", "Writer Query === " + msgWriter);
        }
        list = new ArrayList<Ang_Details>();
        // The ranking matches SearchMode4's: 1 is the whole phrase as a prefix, 2 the first two
        // words, 3 the first word, 4 exact equality with the second word, and 5 the rest. There is
        // no order within a rank.
        String query = "";

        // The branch is chosen only by which filter strings are empty. The text test stays
        // parenthesised because msg contains ORs.
        if (RaagQuery.length() == 0 && msgWriter.length() == 0) {
            // UNION ALL matches columns by position, and result names come from dasham1's select.
            // dasham5's explicit 23-column list must keep the same count and order as the other
            // tables. Duplicates across tables are kept.
            query = "select * from ( " +
                    "select * from dasham1 where ( transliteration_english like " + msg + ")  " +
                    "   union all  " +
                    "  select * from dasham2 where ( transliteration_english like " + msg + ")  " +
                    "   union all  " +
                    "  select * from dasham3 where ( transliteration_english like " + msg + ")  " +
                    "  union all  " +
                    "  select * from dasham4 where ( transliteration_english like " + msg + ")  " +
                    "  union all  " +
                    "  select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,transliteration_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where ( transliteration_english like " + msg + ")  " +
                    "  union all  " +
                    "  select * from dasham6 where ( transliteration_english like " + msg + ")  " +
                    "  union all  " +
                    "  select * from dasham7 where ( transliteration_english like " + msg + ")  " +
                    "  union all  " +
                    "  select * from dasham8 where ( transliteration_english like " + msg + ")  " +
                    "  union all  " +
                    "  select * from dasham9 where ( transliteration_english like " + msg + ")  " +
                    "  union all  " +

                    "  select * from dasham10 where (transliteration_english like " + msg + ") " +
                    ")" +

                    "ORDER BY  (CASE" +
                    " WHEN transliteration_english like '" + sequence + "%'" +
                    " THEN 1" +
                    " WHEN transliteration_english like '" + first_letter + "%' " +
                    " THEN 2 " +
                    " WHEN transliteration_english like '" + first_Word + "%'" +
                    " THEN 3 " +
                    " WHEN transliteration_english LIKE '" + second_Word + "' THEN 4" +
                    " ELSE 5" +
                    " END)";
        } else if (RaagQuery.length() == 0 && msgWriter.length() > 0) {
            // Writer filter only: the text test and the writer test must both pass.
            query = "" +
                    "select * from( " +
                    "select * from dasham1 where ( transliteration_english like " + msg + " ) and ( " + msgWriter + " )  " +
                    " union all   " +
                    " select * from dasham2 where ( transliteration_english like " + msg + " ) and ( " + msgWriter + " )" +
                    " union all   " +
                    " select * from dasham3 where ( transliteration_english like " + msg + " ) and ( " + msgWriter + " )  " +
                    " union all   " +
                    " select * from dasham4 where ( transliteration_english like " + msg + " ) and (" + msgWriter + " )  " +
                    " union all   " +
                    " select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,transliteration_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where ( transliteration_english like " + msg + " ) and (" + msgWriter + "  ) " +
                    " union all   " +
                    " select * from dasham6 where  ( transliteration_english like " + msg + " ) and ( " + msgWriter + " )  " +
                    " union all   " +
                    " select * from dasham7 where  ( transliteration_english like " + msg + " ) and ( " + msgWriter + " )  " +
                    " union all   " +
                    " select * from dasham8 where  ( transliteration_english like " + msg + ") and ( " + msgWriter + "  ) " +
                    " union all   " +
                    " select * from dasham9 where ( transliteration_english like " + msg + " ) and ( " + msgWriter + "   )" +
                    " union all   " +

                    " select * from dasham10 where ( transliteration_english like " + msg + " ) and ( " + msgWriter + ") " +

                    ")" +
                    "ORDER BY  (CASE" +
                    " WHEN transliteration_english like '" + sequence + "%'" +
                    " THEN 1" +
                    " WHEN transliteration_english like '" + first_letter + "%' " +
                    " THEN 2 " +
                    " WHEN transliteration_english like '" + first_Word + "%'" +
                    " THEN 3 " +
                    " WHEN transliteration_english LIKE '" + second_Word + "' THEN 4" +
                    " ELSE 5" +
                    " END)";
        } else if (RaagQuery.length() > 0 && msgWriter.length() == 0) {
            // Raag filter only: the text test and the raag test must both pass.
            query = "" +
                    "select * from ( " +
                    "select * from dasham1 where ( transliteration_english like " + msg + " ) and ( " + RaagQuery + " )  " +
                    " union all   " +
                    " select * from dasham2 where ( transliteration_english like " + msg + " ) and ( " + RaagQuery + " )" +
                    " union all   " +
                    " select * from dasham3 where ( transliteration_english like " + msg + " ) and ( " + RaagQuery + " )  " +
                    " union all   " +
                    " select * from dasham4 where ( transliteration_english like " + msg + " ) and (" + RaagQuery + " )  " +
                    " union all   " +
                    " select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,transliteration_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where ( transliteration_english like " + msg + " ) and (" + RaagQuery + "  ) " +
                    " union all   " +
                    " select * from dasham6 where ( transliteration_english like " + msg + " ) and ( " + RaagQuery + " )  " +
                    " union all   " +
                    " select * from dasham7 where ( transliteration_english like " + msg + " ) and ( " + RaagQuery + " )  " +
                    " union all   " +
                    " select * from dasham8 where ( transliteration_english like " + msg + " ) and ( " + RaagQuery + "  ) " +
                    " union all   " +
                    " select * from dasham9 where ( transliteration_english like " + msg + " ) and ( " + RaagQuery + "   )" +
                    " union all   " +

                    " select * from dasham10 where ( transliteration_english like " + msg + " ) and ( " + RaagQuery + ") " +

                    ")" +
                    "ORDER BY  (CASE" +
                    " WHEN transliteration_english like '" + sequence + "%'" +
                    " THEN 1" +
                    " WHEN transliteration_english like '" + first_letter + "%' " +
                    " THEN 2 " +
                    " WHEN transliteration_english like '" + first_Word + "%'" +
                    " THEN 3 " +
                    " WHEN transliteration_english LIKE '" + second_Word + "' THEN 4" +
                    " ELSE 5" +
                    " END)";
        } else {
            // Both filters apply: text, raag and writer tests must all pass.
            query = " " +
                    "select * from (select * from dasham1 where ( transliteration_english like " + msg + " ) and ( " + RaagQuery + " ) and (" + msgWriter + ")  " +
                    " union all   " +
                    " select * from dasham2 where ( transliteration_english like " + msg + " ) and ( " + RaagQuery + " ) and (" + msgWriter + ")" +
                    " union all   " +
                    " select * from dasham3 where ( transliteration_english like " + msg + " ) and ( " + RaagQuery + " )  and (" + msgWriter + ") " +
                    " union all   " +
                    " select * from dasham4 where (  transliteration_english like " + msg + " ) and (" + RaagQuery + " ) and (" + msgWriter + ")  " +
                    " union all   " +
                    " select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,transliteration_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where ( transliteration_english like " + msg + " ) and (" + RaagQuery + "  )   and (" + msgWriter + " )" +
                    " union all   " +
                    " select * from dasham6 where (transliteration_english like " + msg + " ) and ( " + RaagQuery + " )  and (" + msgWriter + ") " +
                    " union all   " +
                    " select * from dasham7 where ( transliteration_english like " + msg + " ) and ( " + RaagQuery + " )  and (" + msgWriter + ") " +
                    " union all   " +
                    " select * from dasham8 where ( transliteration_english like " + msg + " ) and ( " + RaagQuery + "  )  and (" + msgWriter + ")" +
                    " union all   " +
                    " select * from dasham9 where ( transliteration_english like " + msg + " ) and ( " + RaagQuery + "   )  and (" + msgWriter + ")" +
                    " union all   " +

                    " select * from dasham10 where ( transliteration_english like " + msg + " ) and ( " + RaagQuery + " ) and ( " + msgWriter + ") " +

                    ")" +
                    "ORDER BY  (CASE" +
                    " WHEN transliteration_english like '" + sequence + "%'" +
                    " THEN 1" +
                    " WHEN transliteration_english like '" + first_letter + "%' " +
                    " THEN 2 " +
                    " WHEN transliteration_english like '" + first_Word + "%'" +
                    " THEN 3 " +
                    " WHEN transliteration_english LIKE '" + second_Word + "' THEN 4" +
                    " ELSE 5" +
                    " END)";

        }
        Log.e("DasamGranth", query);
        // Every value is inlined into the SQL text, so no bind arguments are passed.
        Cursor cursor = mDb.rawQuery(query, null);
        while (cursor.moveToNext()) {
            Ang_Details ads = new Ang_Details();
            // Fields are read by name, so they depend on dasham1's column names and on the
            // positional match of the other tables.
            ads.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            ads.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            ads.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            ads.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            ads.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            ads.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            ads.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ads.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ads.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            ads.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            ads.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            ads.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            ads.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            ads.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            ads.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            // Every row gets granth id 2, whichever table it came from.
            ads.SetGranthId(2);
            list.add(ads);
        }
        cursor.close();
        return list;
    }



}
