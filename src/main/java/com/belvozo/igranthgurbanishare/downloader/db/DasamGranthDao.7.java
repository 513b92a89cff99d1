package com.belvozo.igranthgurbanishare.downloader.db;
import android.database.Cursor;
import android.util.Log;

import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Raag_Details;
import com.belvozo.igranthgurbanishare.Model.Writer_Details;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Searches the ten dasham tables as one result through union all, and turns each matching row into
 * an Ang_Details.
 */
public class DasamGranthDao {

    /**
     * Both searches read through mDb, so it must be an open database before either one is called.
     */
    private SQLiteDatabase mDb;
    /**
     * Holds the result of the most recent search and is replaced on every call.
     */
    ArrayList<Ang_Details> list;

    /**
     * Finds lines whose English translation contains newText, across all ten dasham tables.
     * Optional raag and writer lists narrow the search further.
     */
    public ArrayList<Ang_Details> SearchMode5Eng(String newText, List<Raag_Details> raage, List<Writer_Details> writers) {
        String query;
        String g_raag_search = "";
        String g_writer_search = "";

        // A null or empty raag list leaves g_raag_search empty, and that selects a query branch
        // with no raag clause.
        if (raage != null && raage.size() > 0) {

            for (int i = 0; i < raage.size(); i++) {

                // Only the last id is left without a trailing " or". For ids 3 and 7 this builds "
                // ragid= 3 or ragid= 7".
                if (i == raage.size() - 1) {
                    g_raag_search = g_raag_search + " ragid= " + raage.get(i).raag_id;
                } else {
                    g_raag_search = g_raag_search + " ragid= " + raage.get(i).raag_id + " or";
                }
            }
            Log.e("DasamGranth", "Raag Query === " + g_raag_search);
        }

        // Same rule as for raag: a null or empty list adds no writer clause. For ids 2 and 5 this
        // builds " writer_id= 2 or writer_id= 5".
        if (writers != null && writers.size() > 0) {

            for (int i = 0; i < writers.size(); i++) {
                if (i == writers.size() - 1) {
                    g_writer_search = g_writer_search + " writer_id= " + writers.get(i).writer_id;
                } else {
                    g_writer_search = g_writer_search + " writer_id= " + writers.get(i).writer_id + " or";
                }
            }
            Log.e("DasamGranth", "Writer Query === " + g_writer_search);
        }

        // A fresh list is made on each call, so a list returned by an earlier search is not
        // changed by a later one.
        list = new ArrayList<>();

        // The four branches cover every mix of empty and non-empty filters. The empty case must
        // not emit "and ( )", because that is not valid SQL.
        if (g_raag_search.length() == 0 && g_writer_search.length() == 0) {
            // union all requires every branch to return the same number of columns. dasham5 is
            // listed column by column so its rows line up with the select * of the other tables,
            // and this list has to stay in step with them. Rows are not de-duplicated.
            query = " select * from dasham1 where dasham1.translation_english like ?" +
                    "    union all    select * from dasham2 where dasham2.translation_english like ?" +
                    "    union all    select * from dasham3 where dasham3.translation_english like ?" +
                    "    union all    select * from dasham4 where dasham4.translation_english like ?" +
                    "    union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english," +
                    "transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english," +
                    "raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra," +
                    "tukid,msId from dasham5 where dasham5.translation_english like ?" +
                    "    union all    select * from dasham6 where dasham6.translation_english like ?" +
                    "    union all    select * from dasham7 where dasham7.translation_english like ?" +
                    "    union all    select * from dasham8 where dasham8.translation_english like ?" +
                    "    union all    select * from dasham9 where dasham9.translation_english like ?" +
                    "    union all    select * from dasham10 where dasham10.translation_english like ?";
        } else if (g_raag_search.length() == 0 && g_writer_search.length() > 0) {
            // The or-chain is wrapped in parentheses because AND binds tighter than OR. Without
            // them only the first writer_id would be tied to the like test, and the rest would
            // match regardless of the text.
            query = " select * from dasham1 where dasham1.translation_english like ?" + " and ( " + g_writer_search + " )" +
                    "   union all    select * from dasham2 where dasham2.translation_english like ?" + " and ( " + g_writer_search + " )" + " union all    select * from dasham3 where dasham3.translation_english like ?" + " and ( " + g_writer_search + " )" +
                    "   union all    select * from dasham4 where dasham4.translation_english like ?" + " and (" + g_writer_search + " )" +
                    "   union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english," +
                    "transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english," +
                    "raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra," +
                    "tukid,msId from dasham5 where dasham5.translation_english like ?" + " and (" + g_writer_search + "  )" +
                    "  union all    select * from dasham6 where dasham6.translation_english like ?" + " and ( " + g_writer_search + " )" +
                    "   union all    select * from dasham7 where dasham7.translation_english like ?" + " and ( " + g_writer_search + " )" +
                    "   union all    select * from dasham8 where dasham8.translation_english like ?" + " and ( " + g_writer_search + "  )" +
                    "  union all    select * from dasham9 where dasham9.translation_english like ?" + " and ( " + g_writer_search + "   )" +
                    " union all    select * from dasham10 where dasham10.translation_english like ?" + " and ( " + g_writer_search + " )";
        } else if (g_raag_search.length() > 0 && g_writer_search.length() == 0) {
            // Raag-only case. The parentheses keep the whole ragid or-chain under the like test,
            // for the same reason as the writer case.
            query = " select * from dasham1 where dasham1.translation_english like ?" + " and ( " + g_raag_search + " )" +
                    "   union all    select * from dasham2 where dasham2.translation_english like ?" + " and ( " + g_raag_search + " )" + " union all    select * from dasham3 where dasham3.translation_english like ?" + " and ( " + g_raag_search + " )" +
                    "   union all    select * from dasham4 where dasham4.translation_english like ?" + " and (" + g_raag_search + " )" +
                    "   union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english," +
                    "transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english," +
                    "raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra," +
                    "tukid,msId from dasham5 where dasham5.translation_english like ?" + " and (" + g_raag_search + "  )" +
                    "  union all    select * from dasham6 where dasham6.translation_english like ?" + " and ( " + g_raag_search + " )" +
                    "   union all    select * from dasham7 where dasham7.translation_english like ?" + " and ( " + g_raag_search + " )" +
                    "   union all    select * from dasham8 where dasham8.translation_english like ?" + " and ( " + g_raag_search + "  )" +
                    "  union all    select * from dasham9 where dasham9.translation_english like ?" + " and ( " + g_raag_search + "   )" +
                    " union all    select * from dasham10 where dasham10.translation_english like ?" + " and ( " + g_raag_search + " )";
        } else {
            // With both filters, a row must match one chosen raag and also one chosen writer. The
            // two groups are joined by AND.
            query = " select * from dasham1 where dasham1.translation_english like ?" + " and ( " + g_raag_search + " ) and (" + g_writer_search + ")" +
                    "   union all    select * from dasham2 where dasham2.translation_english like ?" + " and ( " + g_raag_search + " ) and (" + g_writer_search + ")" + " union all    select * from dasham3 where dasham3.translation_english like ?" + " and ( " + g_raag_search + " )" +
                    "  and (" + g_writer_search + ")" + "  union all    select * from dasham4 where dasham4.translation_english like ?" + " and (" + g_raag_search + " ) and (" + g_writer_search + ")" +
                    "   union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english," +
                    "transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english," +
                    "raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra," +
                    "tukid,msId from dasham5 where dasham5.translation_english like ?" + " and (" + g_raag_search + "  )" + "   and (" + g_writer_search + " )" +
                    " union all    select * from dasham6 where dasham6.translation_english like ?" + " and ( " + g_raag_search + " )" + "  and (" + g_writer_search + ")" +
                    "  union all    select * from dasham7 where dasham7.translation_english like ?" + " and ( " + g_raag_search + " )" + "  and (" + g_writer_search + ")" +
                    "  union all    select * from dasham8 where dasham8.translation_english like ?" + " and ( " + g_raag_search + "  )" + "  and (" + g_writer_search + ")" +
                    " union all    select * from dasham9 where dasham9.translation_english like ?" + " and ( " + g_raag_search + "   )" + "  and (" + g_writer_search + ")" +
                    " union all    select * from dasham10 where dasham10.translation_english like ?" + " and ( " + g_raag_search + " ) and ( " + g_writer_search + ")";
        }

        // Logs the full SQL, including the inlined raag and writer ids.
        Log.e("DasamGranth", query);
        // the search text is bound once for each of the ten tables
        String[] args = new String[10];
        // The text is matched as a substring. A % or _ inside newText acts as a wildcard. An empty
        // newText matches every non-null translation, and a null newText becomes the literal
        // pattern %null%.
        Arrays.fill(args, "%" + newText + "%");
        // The array length must equal the number of ? placeholders, which is one per table. Adding
        // or removing a table means changing the 10.
        Cursor cursor = mDb.rawQuery(query, args);

        // In a compound select, column names come from the leftmost select, which is dasham1. So
        // each lookup by name must match dasham1's column names.
        while (cursor.moveToNext()) {
            Ang_Details temp = new Ang_Details();
            temp.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            temp.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            temp.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            temp.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            temp.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            temp.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            temp.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            temp.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            temp.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            temp.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            temp.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            temp.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            temp.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            temp.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            temp.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            // Every row from these tables is tagged with granth id 2, whatever table it came from.
            temp.SetGranthId(2);
            list.add(temp);
        }

        // The cursor is closed before returning. The rows are already copied into list.
        cursor.close();
        return list;

    }

    /**
     * Same search as SearchMode5Eng, but matched against the Punjabi translation column instead of
     * the English one.
     */
    public ArrayList<Ang_Details> SearchMode5(String newText, List<Raag_Details> raage, List<Writer_Details> writers) {
        String g_raag_search = "";
        String g_writer_search = "";
        // A null or empty raag list adds no raag clause. Otherwise the ids are joined with " or",
        // as in " ragid= 3 or ragid= 7".
        if (raage != null && raage.size() > 0) {
            for (int i = 0; i < raage.size(); i++) {
                if (i == raage.size() - 1) {
                    g_raag_search = g_raag_search + " ragid= " + raage.get(i).raag_id;
                } else {
                    g_raag_search = g_raag_search + " ragid= " + raage.get(i).raag_id + " or";
                }
            }
            Log.e("DasamGranth", "Raag Query === " + g_raag_search);
        }

        // A null or empty writer list adds no writer clause. Otherwise the ids are joined the same
        // way.
        if (writers != null && writers.size() > 0) {

            for (int i = 0; i < writers.size(); i++) {
                if (i == writers.size() - 1) {
                    g_writer_search = g_writer_search + " writer_id= " + writers.get(i).writer_id;
                } else {
                    g_writer_search = g_writer_search + " writer_id= " + writers.get(i).writer_id + " or";
                }
            }
            Log.e("DasamGranth", "Writer Query === " + g_writer_search);
        }
        // Replaces the previous result, so the caller keeps its own list from an earlier search.
        list = new ArrayList<>();
        String query;

        // translation_punjabi_akhar is left unqualified. Each branch reads a single table, so the
        // name is not ambiguous.
        if (g_raag_search.length() == 0 && g_writer_search.length() == 0) {
            query = " select * from dasham1 where translation_punjabi_akhar like ?" +
                    "    union all    select * from dasham2 where translation_punjabi_akhar like ?" +
                    "    union all    select * from dasham3 where translation_punjabi_akhar like ?" +
                    "    union all    select * from dasham4 where translation_punjabi_akhar like ?" +
                    "    union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english," +
                    "transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english," +
                    "raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra," +
                    "tukid,msId from dasham5 where translation_punjabi_akhar like ?" +
                    "    union all    select * from dasham6 where translation_punjabi_akhar like ?" +
                    "    union all    select * from dasham7 where translation_punjabi_akhar like ?" +
                    "    union all    select * from dasham8 where translation_punjabi_akhar like ?" +
                    "    union all    select * from dasham9 where translation_punjabi_akhar like ?" +
                    "    union all    select * from dasham10 where translation_punjabi_akhar like ?";
        } else if (g_raag_search.length() == 0 && g_writer_search.length() > 0) {
            // The parentheses keep the writer or-chain grouped under the like test, because AND
            // binds tighter than OR.
            query = " select * from dasham1 where translation_punjabi_akhar like ?" + " and ( " + g_writer_search + " )" +
                    "   union all    select * from dasham2 where translation_punjabi_akhar like ?" + " and ( " + g_writer_search + " )" + " union all    select * from dasham3 where translation_punjabi_akhar like ?" + " and ( " + g_writer_search + " )" +
                    "   union all    select * from dasham4 where translation_punjabi_akhar like ?" + " and (" + g_writer_search + " )" +
                    "   union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english," +
                    "transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english," +
                    "raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra," +
                    "tukid,msId from dasham5 where translation_punjabi_akhar like ?" + " and (" + g_writer_search + "  )" +
                    "  union all    select * from dasham6 where translation_punjabi_akhar like ?" + " and ( " + g_writer_search + " )" +
                    "   union all    select * from dasham7 where translation_punjabi_akhar like ?" + " and ( " + g_writer_search + " )" +
                    "   union all    select * from dasham8 where translation_punjabi_akhar like ?" + " and ( " + g_writer_search + "  )" +
                    "  union all    select * from dasham9 where translation_punjabi_akhar like ?" + " and ( " + g_writer_search + "   )" +
                    " union all    select * from dasham10 where translation_punjabi_akhar like ?" + " and ( " + g_writer_search + " )";
        } else if (g_raag_search.length() > 0 && g_writer_search.length() == 0) {
            // Raag-only case, grouped in parentheses for the same precedence reason.
            query = " select * from dasham1 where translation_punjabi_akhar like ?" + " and ( " + g_raag_search + " )" +
                    "   union all    select * from dasham2 where translation_punjabi_akhar like ?" + " and ( " + g_raag_search + " )" + " union all    select * from dasham3 where translation_punjabi_akhar like ?" + " and ( " + g_raag_search + " )" +
                    "   union all    select * from dasham4 where translation_punjabi_akhar like ?" + " and (" + g_raag_search + " )" +
                    "   union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english," +
                    "transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english," +
                    "raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra," +
                    "tukid,msId from dasham5 where translation_punjabi_akhar like ?" + " and (" + g_raag_search + "  )" +
                    "  union all    select * from dasham6 where translation_punjabi_akhar like ?" + " and ( " + g_raag_search + " )" +
                    "   union all    select * from dasham7 where translation_punjabi_akhar like ?" + " and ( " + g_raag_search + " )" +
                    "   union all    select * from dasham8 where translation_punjabi_akhar like ?" + " and ( " + g_raag_search + "  )" +
                    "  union all    select * from dasham9 where translation_punjabi_akhar like ?" + " and ( " + g_raag_search + "   )" +
                    " union all    select * from dasham10 where translation_punjabi_akhar like ?" + " and ( " + g_raag_search + " )";
        } else {
            // A row must satisfy the text match, one of the raags and one of the writers.
            query = " select * from dasham1 where translation_punjabi_akhar like ?" + " and ( " + g_raag_search + " ) and (" + g_writer_search + ")" +
                    "   union all    select * from dasham2 where translation_punjabi_akhar like ?" + " and ( " + g_raag_search + " ) and (" + g_writer_search + ")" + " union all    select * from dasham3 where translation_punjabi_akhar like ?" + " and ( " + g_raag_search + " )" +
                    "  and (" + g_writer_search + ")" + "  union all    select * from dasham4 where translation_punjabi_akhar like ?" + " and (" + g_raag_search + " ) and (" + g_writer_search + ")" +
                    "   union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english," +
                    "transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english," +
                    "raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra," +
                    "tukid,msId from dasham5 where translation_punjabi_akhar like ?" + " and (" + g_raag_search + "  )" + "   and (" + g_writer_search + " )" +
                    " union all    select * from dasham6 where translation_punjabi_akhar like ?" + " and ( " + g_raag_search + " )" + "  and (" + g_writer_search + ")" +
                    "  union all    select * from dasham7 where translation_punjabi_akhar like ?" + " and ( " + g_raag_search + " )" + "  and (" + g_writer_search + ")" +
                    "  union all    select * from dasham8 where translation_punjabi_akhar like ?" + " and ( " + g_raag_search + "  )" + "  and (" + g_writer_search + ")" +
                    " union all    select * from dasham9 where translation_punjabi_akhar like ?" + " and ( " + g_raag_search + "   )" + "  and (" + g_writer_search + ")" +
                    " union all    select * from dasham10 where translation_punjabi_akhar like ?" + " and ( " + g_raag_search + " ) and ( " + g_writer_search + ")";
        }

        Log.e("DasamGranth", query);
        // the search text is bound once for each of the ten tables
        String[] args = new String[10];
        // The ten copies of the pattern line up with the ten placeholders. % and _ in newText act
        // as wildcards.
        Arrays.fill(args, "%" + newText + "%");
        Cursor cursor = mDb.rawQuery(query, args);

        // Result column names come from the dasham1 select, so these lookups depend on dasham1's
        // column names.
        while (cursor.moveToNext()) {
            Ang_Details temp = new Ang_Details();
            temp.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            temp.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            temp.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            temp.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            temp.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            temp.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            temp.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            temp.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            temp.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            temp.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            temp.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            temp.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            temp.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            temp.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            temp.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            // Rows are always tagged with granth id 2.
            temp.SetGranthId(2);
            list.add(temp);
        }

        cursor.close();
        return list;

    }

}
