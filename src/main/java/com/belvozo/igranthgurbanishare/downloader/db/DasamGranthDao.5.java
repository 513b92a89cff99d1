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
 * Runs line searches over the ten tables dasham1 to dasham10 of the database held in mDb and maps
 * each hit to an Ang_Details row. Both search methods build the same kind of query and differ only
 * in the searched column and the match pattern.
 */
public class DasamGranthDao {

    /**
     * Must be set and open before either search runs; rawQuery is called on it directly, so a null
     * here ends in a NullPointerException.
     */
    private SQLiteDatabase mDb;
    /**
     * Replaced by a new list on every search, so a list returned earlier is never changed by a
     * later call.
     */
    ArrayList<Ang_Details> list;


    /**
     * Prefix search on transliteration_english, optionally narrowed to the given raags and
     * writers. Null or empty filter lists mean no filter on that field. Returns an empty list,
     * never null, when nothing matches.
     */
    public ArrayList<Ang_Details> SearchMode3Eng(String line, List<Raag_Details> mRaagList, List<Writer_Details> mWriterList) {
        String RaagQuery = "";
        String WriterQuery = "";

        // escape quotes so the search text stays inside the SQL string literal
        if (line != null) {
            line = line.replace("'", "''");
        }

        // Builds an OR chain of raag ids. For raag ids 3 and 7 this gives " ragid= 3 or ragid= 7".
        // A null or empty list leaves RaagQuery empty, which later selects a branch without the
        // raag condition.
        if (mRaagList != null) {
            if (mRaagList.size() > 0) {
                for (int i = 0; i < mRaagList.size(); i++) {
                    if (i == mRaagList.size() - 1) {
                        RaagQuery = RaagQuery + " ragid= " + mRaagList.get(i).raag_id;
                    } else {
                        RaagQuery = RaagQuery + " ragid= " + mRaagList.get(i).raag_id + " or";
                    }
                }
                Log.e("DasamGranth", "Raag Query === " + RaagQuery);
            }
        }
        // Same OR chain for writers. For writer ids 1 and 4 this gives " writer_id= 1 or
        // writer_id= 4".
        if (mWriterList != null) {
            if (mWriterList.size() > 0) {
                for (int i = 0; i < mWriterList.size(); i++) {
                    if (i == mWriterList.size() - 1) {
                        WriterQuery = WriterQuery + " writer_id= " + mWriterList.get(i).writer_id;

                    } else {
                        WriterQuery = WriterQuery + " writer_id= " + mWriterList.get(i).writer_id + " or";

                    }
                }
                Log.e("DasamGranth", "Writer Query === " + WriterQuery);

            }
        }


        // Fresh list per call; see the note on the field.
        list = new ArrayList<>();
        String queryString = "";
        // Exactly one of four query shapes is chosen by which filter strings are non-empty. Every
        // branch must repeat the same ten tables, so a table added in one branch has to be added
        // to all four here and in SearchMode3.
        if (RaagQuery.length() == 0 && WriterQuery.length() == 0) {
            // The pattern is the escaped text followed by %, so only lines starting with it match.
            // SQLite LIKE ignores case for ASCII letters by default, so "sat" also finds "Sat".
            // Only quotes are escaped; a % or _ typed by the user still acts as a wildcard. An
            // empty line gives like '%' and returns every row with a non-null value. A null line
            // was not escaped and is concatenated as the text null, giving like 'null%'. union all
            // keeps every row from every table, duplicates included. The dasham5 branch names its
            // columns one by one so that it has the same column count and order as the select * of
            // the other tables. union all requires that, so those names must follow any change to
            // the other tables' columns.
            queryString = " select * from dasham1 where dasham1.transliteration_english like '" + line + "%'"
                    + "    union all    select * from dasham2 where dasham2.transliteration_english like '" + line + "%'"
                    + "    union all    select * from dasham3 where dasham3.transliteration_english like '" + line + "%'"
                    + "    union all    select * from dasham4 where dasham4.transliteration_english like '" + line + "%'"
                    + "    union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where dasham5.transliteration_english like '" + line + "%'"
                    + "    union all    select * from dasham6 where dasham6.transliteration_english like '" + line + "%'"
                    + "    union all    select * from dasham7 where dasham7.transliteration_english like '" + line + "%'"
                    + "    union all    select * from dasham8 where dasham8.transliteration_english like '" + line + "%'"
                    + "    union all    select * from dasham9 where dasham9.transliteration_english like '" + line + "%'"
                    + "    union all    select * from dasham10 where dasham10.transliteration_english like '" + line + "%'";
        }
        /*second case: raag not selected, writer selected*/
        else if (RaagQuery.length() == 0 && WriterQuery.length() > 0) {
            // Each OR chain is wrapped in parentheses because AND binds tighter than OR. Without
            // them, "like ... and writer_id= 1 or writer_id= 4" would return every writer 4 row
            // whatever its text.
            queryString = " select * from dasham1 where dasham1.transliteration_english like '" + line + "%' "
                    + "and ( " + WriterQuery + " ) "
                    + "  union all    select * from dasham2 where dasham2.transliteration_english like '" + line + "%' "
                    + "and ( " + WriterQuery + " )"
                    + " union all    select * from dasham3 where dasham3.transliteration_english like '" + line + "%' "
                    + "and ( " + WriterQuery + " )"
                    + "   union all    select * from dasham4 where dasham4.transliteration_english like '" + line + "%' "
                    + "and (" + WriterQuery + " )"
                    + "   union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where dasham5.transliteration_english like '" + line + "%' "
                    + "and (" + WriterQuery + "  )"
                    + "  union all    select * from dasham6 where dasham6.transliteration_english like '" + line + "%' "
                    + "and ( " + WriterQuery + " )"
                    + "   union all    select * from dasham7 where dasham7.transliteration_english like '" + line + "%' "
                    + "and ( " + WriterQuery + " )"
                    + "   union all    select * from dasham8 where dasham8.transliteration_english like '" + line + "%' "
                    + "and ( " + WriterQuery + "  )"
                    + "  union all    select * from dasham9 where dasham9.transliteration_english like '" + line + "%' "
                    + "and ( " + WriterQuery + "   )"
                    + " union all    select * from dasham10 where dasham10.transliteration_english like '" + line + "%' "
                    + "and ( " + WriterQuery + " )";
        }
        /*third case: raag selected, writer not selected*/
        else if (RaagQuery.length() > 0 && WriterQuery.length() == 0) {
            // Same shape as the writer-only branch, with the raag chain in the parentheses.
            queryString = " select * from dasham1 where dasham1.transliteration_english like '" + line + "%' and ( "
                    + RaagQuery + " )"
                    + "   union all    select * from dasham2 where dasham2.transliteration_english like '" + line + "%' and ( "
                    + RaagQuery + " )"
                    + " union all    select * from dasham3 where dasham3.transliteration_english like '" + line + "%' and ( "
                    + RaagQuery + " )"
                    + "   union all    select * from dasham4 where dasham4.transliteration_english like '" + line + "%' and ("
                    + RaagQuery + " )"
                    + "   union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where dasham5.transliteration_english like '" + line + "%' and ("
                    + RaagQuery + "  )"
                    + "  union all    select * from dasham6 where dasham6.transliteration_english like '" + line + "%' and ( "
                    + RaagQuery + " )"
                    + "   union all    select * from dasham7 where dasham7.transliteration_english like '" + line + "%' and ( "
                    + RaagQuery + " )"
                    + "   union all    select * from dasham8 where dasham8.transliteration_english like '" + line + "%' and ( "
                    + RaagQuery + "  )"
                    + "  union all    select * from dasham9 where dasham9.transliteration_english like '" + line + "%' and ( "
                    + RaagQuery + "   )"
                    + " union all    select * from dasham10 where dasham10.transliteration_english like '" + line + "%' and ( "
                    + RaagQuery + " )";
        }

        /*fourth case: both raag & writer selected*/
        else {
            // A row must match one of the selected raags and also one of the selected writers.
            // Each chain keeps its own parentheses so the two ORs do not merge.
            queryString = " select * from dasham1 where dasham1.transliteration_english like '" + line + "%' and ( "
                    + RaagQuery + " ) and (" + WriterQuery + ")"
                    + "   union all    select * from dasham2 where dasham2.transliteration_english like '" + line + "%' and ( "
                    + RaagQuery + " ) and (" + WriterQuery + ")"
                    + " union all    select * from dasham3 where dasham3.transliteration_english like '" + line + "%' and ( "
                    + RaagQuery + " ) " + " and (" + WriterQuery + ")"
                    + "  union all    select * from dasham4 where dasham4.transliteration_english like '" + line + "%' and ("
                    + RaagQuery + " ) and (" + WriterQuery + ")"
                    + "   union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where dasham5.transliteration_english like '" + line + "%' and ("
                    + RaagQuery + "  )"
                    + "   and (" + WriterQuery + " )"
                    + " union all    select * from dasham6 where dasham6.transliteration_english like '" + line + "%' and ( "
                    + RaagQuery + " )" + "  and (" + WriterQuery + ")"
                    + "  union all    select * from dasham7 where dasham7.transliteration_english like '" + line + "%' and ( "
                    + RaagQuery + " )" + "  and (" + WriterQuery + ")"
                    + "  union all    select * from dasham8 where dasham8.transliteration_english like '" + line + "%' and ( "
                    + RaagQuery + "  ) " + " and (" + WriterQuery + ")"
                    + " union all    select * from dasham9 where dasham9.transliteration_english like '" + line + "%' and ( "
                    + RaagQuery + "   ) " + " and (" + WriterQuery + ")"
                    + " union all    select * from dasham10 where dasham10.transliteration_english like '" + line + "%' and ( "
                    + RaagQuery + " )" + " and ( " + WriterQuery + ")";
        }

        Cursor cursor;
        Log.e("DasamGranth", queryString);
        // The result column names come from the first branch, dasham1, so the names read below
        // must exist there.
        cursor = mDb.rawQuery(queryString, null);
        // Each row is read by column name, not position, so the mapping does not depend on the
        // order of columns in the select.
        while (cursor.moveToNext()) {
            Ang_Details Cat = new Ang_Details();
            Cat.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            Cat.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            Cat.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            Cat.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            Cat.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            Cat.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            Cat.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            Cat.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            Cat.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            Cat.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            Cat.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            Cat.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            Cat.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            Cat.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            Cat.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            // Every row from this DAO gets granth id 2, whichever of the ten tables it came from.
            Cat.SetGranthId(2);
            list.add(Cat);
        }
        cursor.close();
        // Same object as the field list until the next search replaces it.
        return list;
    }


    /**
     * Substring search on gurmukhi_akhar with the same raag and writer filters as SearchMode3Eng.
     * Null or empty filter lists mean no filter. Returns an empty list, never null, when nothing
     * matches.
     */
    public ArrayList<Ang_Details> SearchMode3(String line, List<Raag_Details> mRaagList, List<Writer_Details> mWriterList) {
        String RaagQuery = "";
        String WriterQuery = "";

        // escape quotes so the search text stays inside the SQL string literal
        if (line != null) {
            line = line.replace("'", "''");
        }

        // OR chain of raag ids, built as in SearchMode3Eng. For raag ids 3 and 7 this gives "
        // ragid= 3 or ragid= 7".
        if (mRaagList != null) {
            if (mRaagList.size() > 0) {
                for (int i = 0; i < mRaagList.size(); i++) {
                    if (i == mRaagList.size() - 1) {
                        RaagQuery = RaagQuery + " ragid= " + mRaagList.get(i).raag_id;
                    } else {
                        RaagQuery = RaagQuery + " ragid= " + mRaagList.get(i).raag_id + " or";
                    }
                }
                Log.e("DasamGranth", "Raag Query === " + RaagQuery);
            }
        }
        // OR chain of writer ids, built the same way.
        if (mWriterList != null) {
            if (mWriterList.size() > 0) {
                for (int i = 0; i < mWriterList.size(); i++) {
                    if (i == mWriterList.size() - 1) {
                        WriterQuery = WriterQuery + " writer_id= " + mWriterList.get(i).writer_id;

                    } else {
                        WriterQuery = WriterQuery + " writer_id= " + mWriterList.get(i).writer_id + " or";

                    }
                }
                Log.e("DasamGranth", "Writer Query === " + WriterQuery);

            }
        }


        list = new ArrayList<>();
        String queryString = "";
        // The four branches mirror SearchMode3Eng. Keep both methods' table lists and the dasham5
        // column list in step.
        if (RaagQuery.length() == 0 && WriterQuery.length() == 0) {
            // The text is wrapped in % on both sides, so it matches anywhere in the line.
            // Searching "ab" finds "xaby" as well as "abx", unlike the prefix search on
            // transliteration. An empty line gives '%%' and returns every row with a non-null
            // value.
            queryString = " select * from dasham1 where gurmukhi_akhar like '%" + line + "%'"
                    + "    union all    select * from dasham2 where gurmukhi_akhar like '%" + line + "%'"
                    + "    union all    select * from dasham3 where gurmukhi_akhar like '%" + line + "%'"
                    + "    union all    select * from dasham4 where gurmukhi_akhar like '%" + line + "%'"
                    + "    union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where gurmukhi_akhar like '%" + line + "%'"
                    + "    union all    select * from dasham6 where gurmukhi_akhar like '%" + line + "%'"
                    + "    union all    select * from dasham7 where gurmukhi_akhar like '%" + line + "%'"
                    + "    union all    select * from dasham8 where gurmukhi_akhar like '%" + line + "%'"
                    + "    union all    select * from dasham9 where gurmukhi_akhar like '%" + line + "%'"
                    + "    union all    select * from dasham10 where gurmukhi_akhar like '%" + line + "%'";
        }
        /*second case: raag not selected, writer selected*/
        else if (RaagQuery.length() == 0 && WriterQuery.length() > 0) {
            // The parentheses keep the writer OR chain from escaping the AND with the LIKE
            // condition.
            queryString = " select * from dasham1 where gurmukhi_akhar like '%" + line + "%' "
                    + "and ( " + WriterQuery + " ) "
                    + "  union all    select * from dasham2 where gurmukhi_akhar like '%" + line + "%' "
                    + "and ( " + WriterQuery + " )"
                    + " union all    select * from dasham3 where gurmukhi_akhar like '%" + line + "%' "
                    + "and ( " + WriterQuery + " )"
                    + "   union all    select * from dasham4 where gurmukhi_akhar like '%" + line + "%' "
                    + "and (" + WriterQuery + " )"
                    + "   union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where gurmukhi_akhar like '%" + line + "%' "
                    + "and (" + WriterQuery + "  )"
                    + "  union all    select * from dasham6 where gurmukhi_akhar like '%" + line + "%' "
                    + "and ( " + WriterQuery + " )"
                    + "   union all    select * from dasham7 where gurmukhi_akhar like '%" + line + "%' "
                    + "and ( " + WriterQuery + " )"
                    + "   union all    select * from dasham8 where gurmukhi_akhar like '%" + line + "%' "
                    + "and ( " + WriterQuery + "  )"
                    + "  union all    select * from dasham9 where gurmukhi_akhar like '%" + line + "%' "
                    + "and ( " + WriterQuery + "   )"
                    + " union all    select * from dasham10 where gurmukhi_akhar like '%" + line + "%' "
                    + "and ( " + WriterQuery + " )";
        }
        /*third case: raag selected, writer not selected*/
        else if (RaagQuery.length() > 0 && WriterQuery.length() == 0) {
            // Raag-only branch; the parentheses play the same role as in the writer branch.
            queryString = " select * from dasham1 where gurmukhi_akhar like '%" + line + "%' and ( "
                    + RaagQuery + " )"
                    + "   union all    select * from dasham2 where gurmukhi_akhar like '%" + line + "%' and ( "
                    + RaagQuery + " )"
                    + " union all    select * from dasham3 where gurmukhi_akhar like '%" + line + "%' and ( "
                    + RaagQuery + " )"
                    + "   union all    select * from dasham4 where gurmukhi_akhar like '%" + line + "%' and ("
                    + RaagQuery + " )"
                    + "   union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where gurmukhi_akhar like '%" + line + "%' and ("
                    + RaagQuery + "  )"
                    + "  union all    select * from dasham6 where gurmukhi_akhar like '%" + line + "%' and ( "
                    + RaagQuery + " )"
                    + "   union all    select * from dasham7 where gurmukhi_akhar like '%" + line + "%' and ( "
                    + RaagQuery + " )"
                    + "   union all    select * from dasham8 where gurmukhi_akhar like '%" + line + "%' and ( "
                    + RaagQuery + "  )"
                    + "  union all    select * from dasham9 where gurmukhi_akhar like '%" + line + "%' and ( "
                    + RaagQuery + "   )"
                    + " union all    select * from dasham10 where gurmukhi_akhar like '%" + line + "%' and ( "
                    + RaagQuery + " )";
        }

        /*fourth case: both raag & writer selected*/
        else {
            // Both chains must match, each kept inside its own parentheses.
            queryString = " select * from dasham1 where gurmukhi_akhar like '%" + line + "%' and ( "
                    + RaagQuery + " ) and (" + WriterQuery + ")"
                    + "   union all    select * from dasham2 where gurmukhi_akhar like '%" + line + "%' and ( "
                    + RaagQuery + " ) and (" + WriterQuery + ")"
                    + " union all    select * from dasham3 where gurmukhi_akhar like '%" + line + "%' and ( "
                    + RaagQuery + " ) " + " and (" + WriterQuery + ")"
                    + "  union all    select * from dasham4 where gurmukhi_akhar like '%" + line + "%' and ("
                    + RaagQuery + " ) and (" + WriterQuery + ")"
                    + "   union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where gurmukhi_akhar like '%" + line + "%' and ("
                    + RaagQuery + "  )"
                    + "   and (" + WriterQuery + " )"
                    + " union all    select * from dasham6 where gurmukhi_akhar like '%" + line + "%' and ( "
                    + RaagQuery + " )" + "  and (" + WriterQuery + ")"
                    + "  union all    select * from dasham7 where gurmukhi_akhar like '%" + line + "%' and ( "
                    + RaagQuery + " )" + "  and (" + WriterQuery + ")"
                    + "  union all    select * from dasham8 where gurmukhi_akhar like '%" + line + "%' and ( "
                    + RaagQuery + "  ) " + " and (" + WriterQuery + ")"
                    + " union all    select * from dasham9 where gurmukhi_akhar like '%" + line + "%' and ( "
                    + RaagQuery + "   ) " + " and (" + WriterQuery + ")"
                    + " union all    select * from dasham10 where gurmukhi_akhar like '%" + line + "%' and ( "
                    + RaagQuery + " )" + " and ( " + WriterQuery + ")";
        }

        Cursor cursor;
        Log.e("DasamGranth", queryString);
        // Column names are taken from the dasham1 branch, as in SearchMode3Eng.
        cursor = mDb.rawQuery(queryString, null);
        while (cursor.moveToNext()) {
            Ang_Details Cat = new Ang_Details();
            Cat.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            Cat.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            Cat.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            Cat.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            Cat.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            Cat.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            Cat.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            Cat.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            Cat.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            Cat.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            Cat.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            Cat.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            Cat.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            Cat.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            Cat.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            // Same granth id 2 as in SearchMode3Eng for every returned row.
            Cat.SetGranthId(2);
            list.add(Cat);
        }
        cursor.close();
        return list;
    }
}
