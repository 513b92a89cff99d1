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
 * Data access for the dasham1 to dasham10 tables, which are searched together as one result set
 * through an encrypted SQLCipher database held in mDb.
 */
public class DasamGranthDao {

    /**
     * Replaced by a new list on every search, so it always holds the most recent result and is the
     * same object that search returned.
     */
    ArrayList<Ang_Details> list;

    /**
     * Must be open before either search runs, because both call rawQuery on it directly.
     */
    private SQLiteDatabase mDb;


    /**
     * Searches all dasham tables by the first letters (unicode) of each line,
     * optionally limited to the given raags and writers.
     *
     * @return advance Search Results 2
     */
    public ArrayList<Ang_Details> SearchAdvaMode2(String keyword, List<Raag_Details> raag_list, List<Writer_Details> writer_list) {

        // Holds the raag filter as "ragid= a or ragid= b"; it stays empty when no raag is chosen.
        String last = "";
        // Holds the LIKE pattern; for the keyword "abc" it becomes "a%b%c%", so a row matches when
        // its first letters start with a and contain b and then c later, with anything in between.
        String cond = "";

        // each typed letter may be followed by any other letters
        for (int i = 0; i < keyword.length(); i++) {
            char word = keyword.charAt(i);
            cond = cond + word + "%";
        }
        // A typed apostrophe is doubled so that it stays inside the quoted SQL literal instead of
        // ending it, for example "a'" becomes "a''%".
        cond = cond.replace("'", "''");

        // A null or empty raag list means no raag filter at all, not a filter that matches
        // nothing.
        if (raag_list != null && raag_list.size() > 0) {

            // Only the last id is left without a trailing "or"; for ids 3 and 7 this gives "
            // ragid= 3 or ragid= 7".
            for (int j = 0; j < raag_list.size(); j++) {
                if (j == raag_list.size() - 1) {
                    last = last + " ragid= " + raag_list.get(j).raag_id;
                } else {
                    last = last + " ragid= " + raag_list.get(j).raag_id + " or";
                }

            }
            Log.e("GranthDao", "Raag Query === " + last);


        }
        String lastone = "";
        // Same rule as the raag list; a null or empty writer list leaves lastone empty and applies
        // no writer filter.
        if (writer_list != null && writer_list.size() > 0) {

            for (int k = 0; k < writer_list.size(); k++) {
                if (k == writer_list.size() - 1) {
                    lastone = lastone + " writer_id= " + writer_list.get(k).writer_id;
                } else {
                    lastone = lastone + " writer_id= " + writer_list.get(k).writer_id + " or";
                }
            }
            Log.e("GranthDao", "Writer Query === " + lastone);
        }
        // A new list is made before the query, so an earlier caller's list is never changed by
        // this search.
        list = new ArrayList<>();
        String Query = "";

        // Exactly one of four query shapes is picked, depending on which filters are non-empty, so
        // no "and ()" with an empty group is ever produced.
        if (last.length() == 0 && lastone.length() == 0)
            Query = Query + " select * from dasham1 where dasham1.firstletters_unicode like '" + cond + "'    union all    select * from dasham2 where dasham2.firstletters_unicode like '" + cond + "'    union all    select * from dasham3 where dasham3.firstletters_unicode like '" + cond + "'    union all    select * from dasham4 where dasham4.firstletters_unicode like '" + cond + "'    union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5" + " where dasham5.firstletters_unicode like '" + cond + "'    union all    select * from dasham6 where dasham6.firstletters_unicode like '" + cond + "'    union all    select * from dasham7 where dasham7.firstletters_unicode like '" + cond + "'    union all    select * from dasham8 where dasham8.firstletters_unicode like '" + cond + "'    union all    select * from dasham9 where dasham9.firstletters_unicode like '" + cond + "'    union all    select * from dasham10 where dasham10.firstletters_unicode like '" + cond + "'";
        else if (last.length() == 0 && lastone.length() > 0) {
            // Each filter is wrapped in parentheses because AND binds tighter than OR; without
            // them, "like ... and ragid= 3 or ragid= 7" would return every row with ragid 7
            // whatever its letters.
            Query = Query + " select * from dasham1 where dasham1.firstletters_unicode like '" + cond + "' and ( " + lastone + " )   union all    select * from dasham2 where dasham2.firstletters_unicode like '" + cond + "' and ( " + lastone + " ) union all    select * from dasham3 where dasham3.firstletters_unicode like '" + cond + "' and ( " + lastone + " )   union all    select * from dasham4 where dasham4.firstletters_unicode like '" + cond + "' and (" + lastone + " )   union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5" + " where dasham5.firstletters_unicode like '" + cond + "' and (" + lastone + "  )  union all    select * from dasham6 where dasham6.firstletters_unicode like '" + cond + "' and ( " + lastone + " )   union all    select * from dasham7 where dasham7.firstletters_unicode like '" + cond + "' and ( " + lastone + " )   union all    select * from dasham8 where dasham8.firstletters_unicode like '" + cond + "' and ( " + lastone + "  )  union all    select * from dasham9 where dasham9.firstletters_unicode like '" + cond + "' and ( " + lastone + "   ) union all    select * from dasham10 where dasham10.firstletters_unicode like '" + cond + "' and ( " + lastone + " )";
        } else if (last.length() > 0 && lastone.length() == 0) {
            // UNION ALL requires every select to give the same number of columns in the same
            // order, and dasham5 is listed by column name so that its columns line up with the
            // select * of the other tables.
            Query = Query + " select * from dasham1 where dasham1.firstletters_unicode like '" + cond + "' and ( " + last + " )   union all    select * from dasham2 where dasham2.firstletters_unicode like '" + cond + "' and ( " + last + " ) union all    select * from dasham3 where dasham3.firstletters_unicode like '" + cond + "' and ( " + last + " )   union all    select * from dasham4 where dasham4.firstletters_unicode like '" + cond + "' and (" + last + " )   union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5" + " where dasham5.firstletters_unicode like '" + cond + "' and (" + last + "  )  union all    select * from dasham6 where dasham6.firstletters_unicode like '" + cond + "' and ( " + last + " )   union all    select * from dasham7 where dasham7.firstletters_unicode like '" + cond + "' and ( " + last + " )   union all    select * from dasham8 where dasham8.firstletters_unicode like '" + cond + "' and ( " + last + "  )  union all    select * from dasham9 where dasham9.firstletters_unicode like '" + cond + "' and ( " + last + "   ) union all    select * from dasham10 where dasham10.firstletters_unicode like '" + cond + "' and ( " + last + " )";
        } else {
            // When both filters are present, a row must match at least one chosen raag and also at
            // least one chosen writer.
            Query = Query + " select * from dasham1 where dasham1.firstletters_unicode like '" + cond + "' and ( " + last + " ) and (" + lastone + ")   union all    select * from dasham2 where dasham2.firstletters_unicode like '" + cond + "' and ( " + last + " ) and (" + lastone + ") union all    select * from dasham3 where dasham3.firstletters_unicode like '" + cond + "' and ( " + last + " )  and (" + lastone + ")  union all    select * from dasham4 where dasham4.firstletters_unicode like '" + cond + "' and (" + last + " ) and (" + lastone + ")   union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where dasham5.firstletters_unicode like '" + cond + "' and (" + last + "  )   and (" + lastone + " ) union all    select * from dasham6 where dasham6.firstletters_unicode like '" + cond + "' and ( " + last + " )  and (" + lastone + ")  union all    select * from dasham7 where dasham7.firstletters_unicode like '" + cond + "' and ( " + last + " )  and (" + lastone + ")  union all    select * from dasham8 where dasham8.firstletters_unicode like '" + cond + "' and ( " + last + "  )  and (" + lastone + ") union all    select * from dasham9 where dasham9.firstletters_unicode like '" + cond + "' and ( " + last + "   )  and (" + lastone + ") union all    select * from dasham10 where dasham10.firstletters_unicode like '" + cond + "' and ( " + last + " ) and ( " + lastone + ")";
        }
        // The result columns take their names from the first select on dasham1, and the
        // getColumnIndex calls below depend on those names. There is no ORDER BY, so the order of
        // rows across tables is not guaranteed, and UNION ALL keeps duplicates.
        Cursor cursor = mDb.rawQuery(Query, null);
        while (cursor.moveToNext()) {
            Ang_Details d = new Ang_Details();
            d.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            d.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            d.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            d.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            d.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            d.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            d.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            d.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            d.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            d.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            d.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            d.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            d.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            d.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            d.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            // Every row is tagged with granth id 2, whichever dasham table it came from.
            d.SetGranthId(2);
            list.add(d);
        }
        // The cursor is closed only after every row has been copied into the list.
        cursor.close();
        return list;
    }

    /**
     * Same as {@link #SearchAdvaMode2} but matches the first letters in akhar form.
     */
    public ArrayList<Ang_Details> SearchAdvaMode2Eng(String keyword, List<Raag_Details> raag_list, List<Writer_Details> writer_list) {

        String last = "";
        String cond = "";

        // each typed letter may be followed by any other letters
        for (int i = 0; i < keyword.length(); i++) {
            char word = keyword.charAt(i);
            cond = cond + word + "%";
        }
        // Doubles apostrophes for the same reason as the unicode search, so the pattern stays
        // inside its quotes.
        cond = cond.replace("'", "''");

        // Builds the raag filter the same way as the unicode search; a null or empty list means no
        // raag filter.
        if (raag_list != null && raag_list.size() > 0) {

            for (int j = 0; j < raag_list.size(); j++) {
                if (j == raag_list.size() - 1) {
                    last = last + " ragid= " + raag_list.get(j).raag_id;
                } else {
                    last = last + " ragid= " + raag_list.get(j).raag_id + " or";
                }

            }
            Log.e("GranthDao", "Raag Query === " + last);


        }
        String lastone = "";
        // Builds the writer filter the same way; a null or empty list means no writer filter.
        if (writer_list != null && writer_list.size() > 0) {

            for (int k = 0; k < writer_list.size(); k++) {
                if (k == writer_list.size() - 1) {
                    lastone = lastone + " writer_id= " + writer_list.get(k).writer_id;
                } else {
                    lastone = lastone + " writer_id= " + writer_list.get(k).writer_id + " or";
                }
            }
            Log.e("GranthDao", "Writer Query === " + lastone);
        }
        list = new ArrayList<>();
        String Query = "";

        // Same four query shapes as the unicode search, but every table is matched on
        // firstletters_akhar.
        if (last.length() == 0 && lastone.length() == 0)
            Query = Query + " select * from dasham1 where dasham1.firstletters_akhar like '" + cond + "'    union all    select * from dasham2 where dasham2.firstletters_akhar like '" + cond + "'    union all    select * from dasham3 where dasham3.firstletters_akhar like '" + cond + "'    union all    select * from dasham4 where dasham4.firstletters_akhar like '" + cond + "'    union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5" + " where dasham5.firstletters_akhar like '" + cond + "'    union all    select * from dasham6 where dasham6.firstletters_akhar like '" + cond + "'    union all    select * from dasham7 where dasham7.firstletters_akhar like '" + cond + "'    union all    select * from dasham8 where dasham8.firstletters_akhar like '" + cond + "'    union all    select * from dasham9 where dasham9.firstletters_akhar like '" + cond + "'    union all    select * from dasham10 where dasham10.firstletters_akhar like '" + cond + "'";
        else if (last.length() == 0 && lastone.length() > 0) {
            // The parentheses around the writer filter keep its ORs from escaping the AND with the
            // letter match.
            Query = Query + " select * from dasham1 where dasham1.firstletters_akhar like '" + cond + "' and ( " + lastone + " )   union all    select * from dasham2 where dasham2.firstletters_akhar like '" + cond + "' and ( " + lastone + " ) union all    select * from dasham3 where dasham3.firstletters_akhar like '" + cond + "' and ( " + lastone + " )   union all    select * from dasham4 where dasham4.firstletters_akhar like '" + cond + "' and (" + lastone + " )   union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5" + " where dasham5.firstletters_akhar like '" + cond + "' and (" + lastone + "  )  union all    select * from dasham6 where dasham6.firstletters_akhar like '" + cond + "' and ( " + lastone + " )   union all    select * from dasham7 where dasham7.firstletters_akhar like '" + cond + "' and ( " + lastone + " )   union all    select * from dasham8 where dasham8.firstletters_akhar like '" + cond + "' and ( " + lastone + "  )  union all    select * from dasham9 where dasham9.firstletters_akhar like '" + cond + "' and ( " + lastone + "   ) union all    select * from dasham10 where dasham10.firstletters_akhar like '" + cond + "' and ( " + lastone + " )";
        } else if (last.length() > 0 && lastone.length() == 0) {
            // dasham5 keeps its explicit column list so that its column count and order match the
            // select * of the other tables under UNION ALL.
            Query = Query + " select * from dasham1 where dasham1.firstletters_akhar like '" + cond + "' and ( " + last + " )   union all    select * from dasham2 where dasham2.firstletters_akhar like '" + cond + "' and ( " + last + " ) union all    select * from dasham3 where dasham3.firstletters_akhar like '" + cond + "' and ( " + last + " )   union all    select * from dasham4 where dasham4.firstletters_akhar like '" + cond + "' and (" + last + " )   union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5" + " where dasham5.firstletters_akhar like '" + cond + "' and (" + last + "  )  union all    select * from dasham6 where dasham6.firstletters_akhar like '" + cond + "' and ( " + last + " )   union all    select * from dasham7 where dasham7.firstletters_akhar like '" + cond + "' and ( " + last + " )   union all    select * from dasham8 where dasham8.firstletters_akhar like '" + cond + "' and ( " + last + "  )  union all    select * from dasham9 where dasham9.firstletters_akhar like '" + cond + "' and ( " + last + "   ) union all    select * from dasham10 where dasham10.firstletters_akhar like '" + cond + "' and ( " + last + " )";
        } else {
            Query = Query + " select * from dasham1 where dasham1.firstletters_akhar like '" + cond + "' and ( " + last + " ) and (" + lastone + ")   union all    select * from dasham2 where dasham2.firstletters_akhar like '" + cond + "' and ( " + last + " ) and (" + lastone + ") union all    select * from dasham3 where dasham3.firstletters_akhar like '" + cond + "' and ( " + last + " )  and (" + lastone + ")  union all    select * from dasham4 where dasham4.firstletters_akhar like '" + cond + "' and (" + last + " ) and (" + lastone + ")   union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_akhar,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where dasham5.firstletters_akhar like '" + cond + "' and (" + last + "  )   and (" + lastone + " ) union all    select * from dasham6 where dasham6.firstletters_akhar like '" + cond + "' and ( " + last + " )  and (" + lastone + ")  union all    select * from dasham7 where dasham7.firstletters_akhar like '" + cond + "' and ( " + last + " )  and (" + lastone + ")  union all    select * from dasham8 where dasham8.firstletters_akhar like '" + cond + "' and ( " + last + "  )  and (" + lastone + ") union all    select * from dasham9 where dasham9.firstletters_akhar like '" + cond + "' and ( " + last + "   )  and (" + lastone + ") union all    select * from dasham10 where dasham10.firstletters_akhar like '" + cond + "' and ( " + last + " ) and ( " + lastone + ")";
        }

        // Columns are read by the names from the dasham1 select, as in the unicode search.
        Cursor cursor = mDb.rawQuery(Query, null);
        while (cursor.moveToNext()) {
            Ang_Details d = new Ang_Details();
            d.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            d.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            d.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            d.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            d.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            d.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            d.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            d.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            d.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            d.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            d.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            d.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            d.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            d.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            d.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            // Every row is tagged with granth id 2, as in the unicode search.
            d.SetGranthId(2);
            list.add(d);
        }
        cursor.close();
        return list;
    }
}
