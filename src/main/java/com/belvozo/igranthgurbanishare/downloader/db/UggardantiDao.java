/*
 * Reads and updates rows of the uggardanti table through a SQLCipher database handle, turning each
 * row into an Ang_Details record. Lookups by page, shabad, line or line range bind their values as
 * query parameters. The search methods instead build SQL text by hand: the search text is matched
 * with LIKE against one column, optionally narrowed by OR groups of raag ids and writer ids, and
 * single quotes are doubled first by escapeQuotes and quoteLiteral. A few methods change flags or
 * columns in place, and CloseDb ends the use of the handle that the constructor opened.
 */
package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Raag_Details;
import com.belvozo.igranthgurbanishare.Model.Raag_Writer_Details;
import com.belvozo.igranthgurbanishare.Model.Writer_Details;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.Utility.MyPreference;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Each instance holds its own reference to the handle from DatabaseManager, so every method here
 * needs the constructor to have run and CloseDb not yet to have been called. Nearly every read
 * method repeats the same column-to-setter mapping, so a new column must be added to each copy
 * where it is needed.
 */
public class UggardantiDao {

    /**
     * Most queries build their SQL from this name, but several read queries write the table name
     * out in full, so renaming the table means changing both kinds.
     */
    private final String TABLE = "uggardanti";
    /**
     * Set once in the constructor and used by every query and update; CloseDb closes it, after
     * which this object should not be used for further queries.
     */
    private SQLiteDatabase mDb;
    Context context;
    /**
     * Filled by GEtMYBaniPref from the stored preference followed by a string resource; the same
     * value is also copied into the static Constant.MyBAANI.
     */
    String MYBANi="";
    List<Raag_Writer_Details> rag_writer_list;

    /**
     * Builds the preference value before opening the database because GEtMYBaniPref needs only the
     * context, not mDb; the database is then fetched from the DatabaseManager instance for this
     * context.
     */
    public UggardantiDao(Context context) {
        this.context = context;
        GEtMYBaniPref();
        mDb = DatabaseManager.getInstance(context).openDatabase();
    }

    // Doubles single quotes so the text stays inside its SQL string literal.
    private static String escapeQuotes(String value) {
        // A null value stays null, and when it is later joined into a query string Java writes it
        // as the four letters null. Only the quote character changes: for example it's becomes
        // it''s, while % and _ in the text keep their LIKE wildcard meaning.
        return value == null ? null : value.replace("'", "''");
    }

    // Writes the value as a single-quoted SQL string literal.
    private static String quoteLiteral(Object value) {
        // String.valueOf accepts any id type, so a numeric raag id 12 becomes '12' and a null id
        // becomes 'null'; the comparison in SQL is then against text.
        return "'" + escapeQuotes(String.valueOf(value)) + "'";
    }

    /**
     * Returns every line whose pageno equals the given value, in whatever order SQLite yields
     * them, with one Ang_Details per row; a page with no rows gives an empty list, never null.
     */
    public List<Ang_Details> GetdataByPage(String pageno) {
        // The page number is passed as a bound argument, so it needs no quote escaping, unlike the
        // search methods below.
        Cursor cursor = mDb.rawQuery("select * from uggardanti where pageno=?", new String[]{pageno});
        List<Ang_Details> list = new ArrayList<Ang_Details>();
        // The count check only guards the log call; without it the while loop would still produce
        // an empty list for an empty cursor.
        if (cursor.getCount() > 0) {
            Log.e("Bhai GUrdaas G Dao", "" + cursor.getCount());
            while (cursor.moveToNext()) {
                Ang_Details ang = new Ang_Details();
                ang.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
                ang.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
                ang.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
                ang.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
                ang.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
                ang.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
                ang.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
                ang.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
                ang.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
                ang.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
                ang.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
                ang.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
                ang.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
                ang.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
                ang.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
                ang.SetEngTransliteration(cursor.getString(cursor.getColumnIndex("transliteration_english")));
                // Every record built in this class receives the same constant 5 here, whichever
                // query produced it.
                ang.SetGranthId(5);
                list.add(ang);
            }
        }
        // Closing the cursor after the loop releases its resources; the list already holds copies
        // of the column values, so it stays usable afterwards.
        cursor.close();
        return list;
    }

    /**
     * Same mapping as GetdataByPage, but filtered on shabadid, so the list holds all lines of one
     * shabad; an unknown id yields an empty list.
     */
    public List<Ang_Details> GetdataByShabad(String Shabad) {
        Cursor cursor = mDb.rawQuery("select * from uggardanti where shabadid=?", new String[]{Shabad});
        List<Ang_Details> list = new ArrayList<Ang_Details>();
        while (cursor.moveToNext()) {
            Ang_Details ang = new Ang_Details();
            ang.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            ang.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            ang.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            ang.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            ang.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            ang.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            ang.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            ang.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            ang.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            ang.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            ang.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            ang.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            ang.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            ang.SetEngTransliteration(cursor.getString(cursor.getColumnIndex("transliteration_english")));
            ang.SetGranthId(5);
            list.add(ang);
        }
        cursor.close();
        return list;
    }

    /**
     * Sets isFav to the given number on every row whose line id matches. SQLite treats column
     * names case-insensitively, so lineId here refers to the same column as lineid in the queries.
     */
    public void setLineFav(int isFav, String LineID) {
        ContentValues val = new ContentValues();
        val.put("isFav", isFav);
        // No check is made on the number of rows changed, so an unknown line id simply updates
        // nothing and raises no error.
        mDb.update(TABLE, val, "lineId=?", new String[]{LineID});
    }

    /**
     * Looks up one line by id and returns null when no row matches, so callers must handle null
     * rather than an empty record.
     */
    public Ang_Details GetByLineId(String LineId) {
        String query = "select * from uggardanti where lineid=?";
        Cursor cursor = mDb.rawQuery(query, new String[]{LineId});
        // This list is never filled; the method returns the single record built below.
        List<Ang_Details> list = new ArrayList<Ang_Details>();
        Ang_Details ang = null;
        // moveToFirst reads only the first matching row; if several rows shared a line id, the
        // rest would be ignored.
        if (cursor.moveToFirst()) {
            ang = new Ang_Details();
            ang.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            ang.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            ang.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            ang.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            ang.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            ang.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            ang.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            ang.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            ang.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            ang.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            ang.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            ang.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            ang.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            ang.SetEngTransliteration(cursor.getString(cursor.getColumnIndex("transliteration_english")));
            ang.SetGranthId(5);
        }
        cursor.close();
        return ang;
    }

    /**
     * Writes the bookmark flag onto every row of the page, not onto a single line, so reading any
     * line of that page afterwards reports the same isBookmark value.
     */
    public void setPageBookMark(int isBookmarked, String pageno) {
        ContentValues val = new ContentValues();
        val.put("isBookmark", isBookmarked);
        mDb.update(TABLE, val, "pageno=?", new String[]{pageno});
    }

    /**
     * Stores the given text in the writer_unicode column of the matching line; none of the read
     * methods in this class load that column back into Ang_Details.
     */
    public void setWriter(String LineId, String writer) {
        ContentValues val = new ContentValues();
        val.put("writer_unicode", writer);
        mDb.update(TABLE, val, "lineid=?", new String[]{LineId});
    }

    /**
     * Substring search on firstletters_unicode: rows match when that column contains the escaped
     * text anywhere, optionally limited to the given raags and writers. Null or empty raag and
     * writer lists add no filter. A null search text becomes the word null inside the pattern, as
     * described at escapeQuotes.
     */
    public ArrayList<Ang_Details> Search(String start, List<Raag_Details> raags, List<Writer_Details> writers) {
        // Escaping must happen before the text is joined into the quoted LIKE pattern below;
        // otherwise a quote in the input would end the SQL string early.
        start = escapeQuotes(start);
        String raagQuery = "";
        String writerQuery = "";
        // Builds an OR chain of raag ids. For two raags with ids 3 and 7 the loop produces "
        // ragid= '3' or ragid= '7'", with the trailing " or" left off only after the last element.
        if (raags != null && raags.size() > 0) {
            for (int i = 0; i < raags.size(); i++) {
                // Checking for the last index keeps the chain from ending in a dangling or, which
                // would be a syntax error.
                if (i == raags.size() - 1) {
                    raagQuery += " ragid= " + quoteLiteral(raags.get(i).raag_id);
                } else {
                    raagQuery += " ragid= " + quoteLiteral(raags.get(i).raag_id) + " or";
                }
            }
            // Logs the built raag filter at error level on every search that has raags.
            Log.e("GranthDao", "Raag Query === " + raagQuery);
        }
        // Same construction for writers, matched against the writer_id column; for ids 2 and 9 it
        // yields " writer_id= '2' or writer_id= '9'".
        if (writers != null && writers.size() > 0) {
            for (int i = 0; i < writers.size(); i++) {
                if (i == writers.size() - 1) {
                    writerQuery += " writer_id= " + quoteLiteral(writers.get(i).writer_id);
                } else {
                    writerQuery += " writer_id= " + quoteLiteral(writers.get(i).writer_id) + " or";
                }
            }
            Log.e("GranthDao", "Writer Query === " + writerQuery);
        }
        String query = "";
        // Four branches cover every combination of filter presence, so no AND joins an empty
        // group. Each non-empty OR chain is wrapped in parentheses because AND binds tighter than
        // OR; without them, ragid= '3' or ragid= '7' would escape the LIKE condition.
        if (raagQuery.length() == 0 && writerQuery.length() == 0) {
            query = "SELECT * FROM " + TABLE + " WHERE " + "firstletters_unicode" + " LIKE '%" + start + "%'";
        } else if (raagQuery.length() > 0 && writerQuery.length() == 0) {
            query = " select * from " + TABLE + " where " + "firstletters_unicode" + " like '%" + start + "%' and ( " + raagQuery + ")";
        } else if (raagQuery.length() == 0 && writerQuery.length() > 0) {
            query = " select * from " + TABLE + " where " + "firstletters_unicode" + " like '%" + start + "%' and ( " + writerQuery + ")";
        } else {
            // With raag 4 and writers 2 and 9 the WHERE clause reads like '%x%' and ( ragid= '4')
            // and ( writer_id= '2' or writer_id= '9' ), so a row must match the text, one listed
            // raag and one listed writer.
            query = " select * from " + TABLE + " where " + "firstletters_unicode" + " like '%" + start + "%' and ( " + raagQuery + ") and (" + writerQuery + " )";
        }
        // All values are already written into the SQL text, so no selection arguments are passed.
        Cursor cursor = mDb.rawQuery(query, null);
        ArrayList<Ang_Details> finalList = new ArrayList<Ang_Details>();
        // The search methods fill the same fields as GetdataByPage except the English
        // transliteration, which is left unset on these results.
        while (cursor.moveToNext()) {
            Ang_Details ang = new Ang_Details();
            ang.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            ang.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            ang.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            ang.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            ang.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            ang.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            ang.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            ang.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            ang.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            ang.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            ang.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            ang.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            ang.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            ang.SetGranthId(5);
            finalList.add(ang);
        }
        cursor.close();
        return finalList;
    }

    /**
     * Same flow as Search but matches the text anywhere inside firstletters_akhar instead of
     * firstletters_unicode; the raag and writer filters are built the same way.
     */
    public ArrayList<Ang_Details> SearchEng(String start, List<Raag_Details> raags, List<Writer_Details> writers) {
        start = escapeQuotes(start);
        String raagQuery = "";
        String writerQuery = "";
        if (raags != null && raags.size() > 0) {
            for (int i = 0; i < raags.size(); i++) {
                if (i == raags.size() - 1) {
                    raagQuery += " ragid= " + quoteLiteral(raags.get(i).raag_id);
                } else {
                    raagQuery += " ragid= " + quoteLiteral(raags.get(i).raag_id) + " or";
                }
            }
            Log.e("GranthDao", "Raag Query === " + raagQuery);
        }
        if (writers != null && writers.size() > 0) {
            for (int i = 0; i < writers.size(); i++) {
                if (i == writers.size() - 1) {
                    writerQuery += " writer_id= " + quoteLiteral(writers.get(i).writer_id);
                } else {
                    writerQuery += " writer_id= " + quoteLiteral(writers.get(i).writer_id) + " or";
                }
            }
            Log.e("GranthDao", "Writer Query === " + writerQuery);
        }
        String query = "";
        if (raagQuery.length() == 0 && writerQuery.length() == 0) {
            // The only difference from Search is the column tested here and in the three other
            // branches.
            query = "SELECT * FROM " + TABLE + " WHERE " + "firstletters_akhar" + " LIKE '%" + start + "%'";
        } else if (raagQuery.length() > 0 && writerQuery.length() == 0) {
            query = " select * from " + TABLE + " where " + "firstletters_akhar" + " like '%" + start + "%' and ( " + raagQuery + ")";
        } else if (raagQuery.length() == 0 && writerQuery.length() > 0) {
            query = " select * from " + TABLE + " where " + "firstletters_akhar" + " like '%" + start + "%' and ( " + writerQuery + ")";
        } else {
            query = " select * from " + TABLE + " where " + "firstletters_akhar" + " like '%" + start + "%' and ( " + raagQuery + ") and (" + writerQuery + " )";
        }
        Cursor cursor = mDb.rawQuery(query, null);
        ArrayList<Ang_Details> finalList = new ArrayList<Ang_Details>();
        while (cursor.moveToNext()) {
            Ang_Details ang = new Ang_Details();
            ang.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            ang.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            ang.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            ang.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            ang.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            ang.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            ang.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            ang.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            ang.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            ang.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            ang.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            ang.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            ang.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            ang.SetGranthId(5);
            finalList.add(ang);
        }
        cursor.close();
        return finalList;
    }

    /**
     * Returns the isFav value of the given line, or 0 when no row matches, so a missing line and
     * an unmarked line look the same to the caller.
     */
    public int isFav(String LineId) {
        String query = "select * from uggardanti where lineid=?";
        Cursor cursor = mDb.rawQuery(query, new String[]{LineId});
        int isFav = 0;
        // Looping to the end means that if several rows matched, the value of the last one read
        // would be returned.
        while (cursor.moveToNext()) {
            isFav = cursor.getInt(cursor.getColumnIndex("isFav"));
        }
        cursor.close();
        return isFav;
    }

    /**
     * Returns the smallest shabadid found on the given page, as text, or an empty string when the
     * page has no rows.
     */
    public String getHukamnamaId(String pageno) {
        // This query reads the sggsahib table, not TABLE; ORDER BY with LIMIT 1 makes the loop
        // below run at most once.
        String query = "Select shabadid from sggsahib where pageno=? Order by shabadid LIMIT 1";
        Cursor cursor = mDb.rawQuery(query, new String[]{pageno});
        String shabadId = "";
        while (cursor.moveToNext()) {
            shabadId = cursor.getString(cursor.getColumnIndex("shabadid"));
        }
        cursor.close();
        return shabadId;
    }

    /**
     * Returns the lines whose ids fall in the given range, sorted by lineid, each flagged with
     * setMostREad(true) so callers can tell these records apart from those of other queries.
     */
    public List<Ang_Details> GetMostREad(String fromLineNo, String toLineNO) {
        String query = "select * from " + TABLE + " where lineid between ? AND ? ORDER BY lineid";
        Cursor cursor = mDb.rawQuery(query, new String[]{fromLineNo, toLineNO});
        List<Ang_Details> list = new ArrayList<Ang_Details>();
        while (cursor.moveToNext()) {
            Ang_Details ang = new Ang_Details();
            ang.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            ang.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            ang.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            ang.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            ang.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            ang.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            ang.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            ang.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            ang.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            ang.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            ang.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            ang.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            ang.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));

            ang.SetEngTransliteration(cursor.getString(cursor.getColumnIndex("transliteration_english")));
            // Only this method sets the most-read flag; records from every other query here keep
            // whatever default Ang_Details gives.
            ang.setMostREad(true);
            ang.SetGranthId(5);
            list.add(ang);
        }
        cursor.close();
        return list;
    }

    /**
     * Removes every row from the table without a condition; later reads return empty lists,
     * GetByLineId returns null and isFav returns 0 until new rows are added.
     */
    public void DeleteData() {
        mDb.execSQL("delete from " + TABLE);
    }

    /**
     * Closes the handle held by this object; call it only after the last query, since every method
     * uses mDb without reopening it.
     */
    public void CloseDb() {
        mDb.close();
    }
     /**
      * Joins the stored preference value with a string resource and keeps the result both in this
      * object and in the static Constant.MyBAANI, so every later reader of that constant sees the
      * value from the most recently built instance.
      */
     void GEtMYBaniPref() {
            MYBANi = MyPreference.getInstance(context).GetMyBani() + context.getResources().getString(R.string.MYFAVBAANi);
            Constant.MyBAANI = MYBANi;
    }

    /**
     * Matches rows whose firstletters_unicode starts with the first input character and contains
     * the remaining characters in the same order, with any characters in between. The input must
     * not be null, because its length is read directly.
     */
    public ArrayList<Ang_Details> SearchMode2(String start, List<Raag_Details> raags, List<Writer_Details> writers) {
        String raagQuery = "";
        String writerQuery = "";
        String startSearch_Mode3 = "";
        // Adds a % after each character: the input abc becomes a%b%c%. An empty input leaves the
        // pattern empty, and LIKE '' then matches only empty values.
        for (int i = 0; i < start.length(); i++) {
            startSearch_Mode3 = startSearch_Mode3 + start.charAt(i) + "%";
        }
        // Escaping runs after the wildcards are added, so a quote is doubled once: a'b becomes
        // a%'%b% and then a%''%b%.
        startSearch_Mode3 = escapeQuotes(startSearch_Mode3);
        if (raags != null && raags.size() > 0) {
            for (int i = 0; i < raags.size(); i++) {
                if (i == raags.size() - 1) {
                    raagQuery += " ragid= " + quoteLiteral(raags.get(i).raag_id);
                } else {
                    raagQuery += " ragid= " + quoteLiteral(raags.get(i).raag_id) + " or";
                }
            }
            Log.e("GranthDao", "Raag Query === " + raagQuery);
        }
        if (writers != null && writers.size() > 0) {
            for (int i = 0; i < writers.size(); i++) {
                if (i == writers.size() - 1) {
                    writerQuery += " writer_id= " + quoteLiteral(writers.get(i).writer_id);
                } else {
                    writerQuery += " writer_id= " + quoteLiteral(writers.get(i).writer_id) + " or";
                }
            }
            Log.e("GranthDao", "Writer Query === " + writerQuery);
        }
        String query = "";
        // The pattern has no leading %, so the first character must be at the very start of the
        // column; a%b%c% accepts axbyc but not xabc.
        if (raagQuery.length() == 0 && writerQuery.length() == 0) {
            query = "SELECT * FROM " + TABLE + " WHERE " + "firstletters_unicode" + " LIKE '" + startSearch_Mode3 + "'";
        } else if (raagQuery.length() > 0 && writerQuery.length() == 0) {
            query = " select * from " + TABLE + " where " + "firstletters_unicode" + " like '" + startSearch_Mode3 + "' and ( " + raagQuery + ")";
        } else if (raagQuery.length() == 0 && writerQuery.length() > 0) {
            query = " select * from " + TABLE + " where " + "firstletters_unicode" + " like '" + startSearch_Mode3 + "' and ( " + writerQuery + ")";
        } else {
            query = " select * from " + TABLE + " where " + "firstletters_unicode" + " like '" + startSearch_Mode3 + "' and ( " + raagQuery + ") and (" + writerQuery + " )";
        }

        Cursor cursor = mDb.rawQuery(query, null);
        ArrayList<Ang_Details> finalList = new ArrayList<Ang_Details>();
        while (cursor.moveToNext()) {
            Ang_Details ang = new Ang_Details();
            ang.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            ang.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            ang.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            ang.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            ang.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            ang.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            ang.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            ang.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            ang.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            ang.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            ang.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            ang.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            ang.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            ang.SetGranthId(5);
            finalList.add(ang);
        }
        cursor.close();
        return finalList;
    }

    /**
     * Same in-order character matching as SearchMode2, applied to firstletters_akhar; the filter
     * groups and result mapping are unchanged.
     */
    public ArrayList<Ang_Details> SearchEngMode2(String start, List<Raag_Details> raags, List<Writer_Details> writers) {
        String raagQuery = "";
        String writerQuery = "";
        String startSearch_Mode3 = "";
        // Same pattern building: the input ek becomes e%k%, so any value starting with e and later
        // containing k matches.
        for (int i = 0; i < start.length(); i++) {
            startSearch_Mode3 = startSearch_Mode3 + start.charAt(i) + "%";
        }
        startSearch_Mode3 = escapeQuotes(startSearch_Mode3);
        if (raags != null && raags.size() > 0) {
            for (int i = 0; i < raags.size(); i++) {
                if (i == raags.size() - 1) {
                    raagQuery += " ragid= " + quoteLiteral(raags.get(i).raag_id);
                } else {
                    raagQuery += " ragid= " + quoteLiteral(raags.get(i).raag_id) + " or";
                }
            }
            Log.e("GranthDao", "Raag Query === " + raagQuery);
        }
        if (writers != null && writers.size() > 0) {
            for (int i = 0; i < writers.size(); i++) {
                if (i == writers.size() - 1) {
                    writerQuery += " writer_id= " + quoteLiteral(writers.get(i).writer_id);
                } else {
                    writerQuery += " writer_id= " + quoteLiteral(writers.get(i).writer_id) + " or";
                }
            }
            Log.e("GranthDao", "Writer Query === " + writerQuery);
        }
        String query = "";
        if (raagQuery.length() == 0 && writerQuery.length() == 0) {
            // Only the column tested here and in the three other branches differs from
            // SearchMode2.
            query = "SELECT * FROM " + TABLE + " WHERE " + "firstletters_akhar" + " LIKE '" + startSearch_Mode3 + "'";
        } else if (raagQuery.length() > 0 && writerQuery.length() == 0) {
            query = " select * from " + TABLE + " where " + "firstletters_akhar" + " like '" + startSearch_Mode3 + "' and ( " + raagQuery + ")";
        } else if (raagQuery.length() == 0 && writerQuery.length() > 0) {
            query = " select * from " + TABLE + " where " + "firstletters_akhar" + " like '" + startSearch_Mode3 + "' and ( " + writerQuery + ")";
        } else {
            query = " select * from " + TABLE + " where " + "firstletters_akhar" + " like '" + startSearch_Mode3 + "' and ( " + raagQuery + ") and (" + writerQuery + " )";
        }

        Cursor cursor = mDb.rawQuery(query, null);
        ArrayList<Ang_Details> finalList = new ArrayList<Ang_Details>();
        while (cursor.moveToNext()) {
            Ang_Details ang = new Ang_Details();
            ang.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            ang.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            ang.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            ang.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            ang.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            ang.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            ang.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            ang.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            ang.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            ang.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            ang.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            ang.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            ang.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            ang.SetGranthId(5);
            finalList.add(ang);
        }
        cursor.close();
        return finalList;
    }

    /**
     * Substring search against transliteration_english, so typed Latin text can find lines
     * anywhere in that column. SQLite LIKE ignores case for ASCII letters by default, so Sat and
     * sat match the same rows.
     */
    public ArrayList<Ang_Details> SearchMode3Eng(String start, List<Raag_Details> raags, List<Writer_Details> writers) {
        start = escapeQuotes(start);
        String raagQuery = "";
        String writerQuery = "";
        if (raags != null && raags.size() > 0) {
            for (int i = 0; i < raags.size(); i++) {
                if (i == raags.size() - 1) {
                    raagQuery += " ragid= " + quoteLiteral(raags.get(i).raag_id);
                } else {
                    raagQuery += " ragid= " + quoteLiteral(raags.get(i).raag_id) + " or";
                }
            }
            Log.e("GranthDao", "Raag Query === " + raagQuery);
        }
        if (writers != null && writers.size() > 0) {
            for (int i = 0; i < writers.size(); i++) {
                if (i == writers.size() - 1) {
                    writerQuery += " writer_id= " + quoteLiteral(writers.get(i).writer_id);
                } else {
                    writerQuery += " writer_id= " + quoteLiteral(writers.get(i).writer_id) + " or";
                }
            }
            Log.e("GranthDao", "Writer Query === " + writerQuery);
        }
        String query = "";
        if (raagQuery.length() == 0 && writerQuery.length() == 0) {
            // The %…% pattern finds the text anywhere in the column; the raag and writer groups
            // are added in the same four-way pattern as Search.
            query = "SELECT * FROM " + TABLE + " WHERE " + "transliteration_english" + " LIKE '%" + start + "%'";
        } else if (raagQuery.length() > 0 && writerQuery.length() == 0) {
            query = " select * from " + TABLE + " where " + "transliteration_english" + " like '%" + start + "%' and ( " + raagQuery + ")";
        } else if (raagQuery.length() == 0 && writerQuery.length() > 0) {
            query = " select * from " + TABLE + " where " + "transliteration_english" + " like '%" + start + "%' and ( " + writerQuery + ")";
        } else {
            query = " select * from " + TABLE + " where " + "transliteration_english" + " like '%" + start + "%' and ( " + raagQuery + ") and (" + writerQuery + " )";
        }


        Cursor cursor = mDb.rawQuery(query, null);
        ArrayList<Ang_Details> finalList = new ArrayList<Ang_Details>();
        while (cursor.moveToNext()) {
            Ang_Details ang = new Ang_Details();
            ang.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            ang.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            ang.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            ang.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            ang.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            ang.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            ang.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            ang.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            ang.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            ang.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            ang.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            ang.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            ang.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            ang.SetGranthId(5);
            finalList.add(ang);
        }
        cursor.close();
        return finalList;
    }

    /**
     * Substring search against gurmukhi_akhar, otherwise identical to SearchMode3Eng in filters
     * and result mapping.
     */
    public ArrayList<Ang_Details> SearchMode3(String start, List<Raag_Details> raags, List<Writer_Details> writers) {
        start = escapeQuotes(start);
        String raagQuery = "";
        String writerQuery = "";
        if (raags != null && raags.size() > 0) {
            for (int i = 0; i < raags.size(); i++) {
                if (i == raags.size() - 1) {
                    raagQuery += " ragid= " + quoteLiteral(raags.get(i).raag_id);
                } else {
                    raagQuery += " ragid= " + quoteLiteral(raags.get(i).raag_id) + " or";
                }
            }
            Log.e("GranthDao", "Raag Query === " + raagQuery);
        }
        if (writers != null && writers.size() > 0) {
            for (int i = 0; i < writers.size(); i++) {
                if (i == writers.size() - 1) {
                    writerQuery += " writer_id= " + quoteLiteral(writers.get(i).writer_id);
                } else {
                    writerQuery += " writer_id= " + quoteLiteral(writers.get(i).writer_id) + " or";
                }
            }
            Log.e("GranthDao", "Writer Query === " + writerQuery);
        }
        String query = "";
        if (raagQuery.length() == 0 && writerQuery.length() == 0) {
            // The whole escaped input is one substring here; words are not split, so the spaces
            // inside it must appear in the column exactly.
            query = "SELECT * FROM " + TABLE + " WHERE " + "gurmukhi_akhar" + " LIKE '%" + start + "%'";
        } else if (raagQuery.length() > 0 && writerQuery.length() == 0) {
            query = " select * from " + TABLE + " where " + "gurmukhi_akhar" + " like '%" + start + "%' and ( " + raagQuery + ")";
        } else if (raagQuery.length() == 0 && writerQuery.length() > 0) {
            query = " select * from " + TABLE + " where " + "gurmukhi_akhar" + " like '%" + start + "%' and ( " + writerQuery + ")";
        } else {
            query = " select * from " + TABLE + " where " + "gurmukhi_akhar" + " like '%" + start + "%' and ( " + raagQuery + ") and (" + writerQuery + " )";
        }


        Cursor cursor = mDb.rawQuery(query, null);
        ArrayList<Ang_Details> finalList = new ArrayList<Ang_Details>();
        while (cursor.moveToNext()) {
            Ang_Details ang = new Ang_Details();
            ang.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            ang.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            ang.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            ang.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            ang.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            ang.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            ang.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            ang.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            ang.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            ang.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            ang.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            ang.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            ang.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            ang.SetGranthId(5);
            finalList.add(ang);
        }
        cursor.close();
        return finalList;
    }

    /**
     * Matches rows whose transliteration_english contains any one of the whitespace-separated
     * words (or starts with one, when isContains is false), then ranks the results by how closely
     * the start of the column matches the input.
     */
    public ArrayList<Ang_Details> SearchMode4Eng(String start, List<Raag_Details> raags, List<Writer_Details> writers, boolean isContains) {
        // Splitting on runs of whitespace means sat  nam gives two words. A leading space gives an
        // empty first word, which turns its pattern into '%%' or '%' and so matches every non-null
        // value; an empty input gives one empty word with the same effect.
        String[] arr = start.split("\\s+");
        // The full input is escaped separately because it is used whole in the first ORDER BY
        // case, while the split words are escaped one by one in the loop that follows.
        start = escapeQuotes(start);
        for (int i = 0; i < arr.length; i++) {
            arr[i] = escapeQuotes(arr[i]);
        }
        String raagQuery = "";
        String writerQuery = "";
        String queryValues = "";
        String wholephrase = "";
        String firstWord = "";
        String secondWord = "";
        // Joins one LIKE test per word with OR. With isContains true, sat nam gives '%sat%' or
        // transliteration_english like  '%nam%'; the first pattern has no column name because the
        // query template supplies transliteration_english LIKE in front of it.
        for (int i = 0; i < arr.length; i++) {
            if (i == 0) {
                // isContains chooses between matching a word anywhere (%word%) and matching only
                // at the start of the column (word%).
                if (isContains) {
                    queryValues = "'%" + arr[i] + "%'";
                } else {
                    queryValues = "'" + arr[i] + "%'";
                }
                // The first word starts both the two-word phrase and the third ranking case.
                wholephrase = arr[i];
                firstWord = arr[i];
            } else {
                if (isContains) {
                    queryValues += " or transliteration_english like  '%" + arr[i] + "%'";
                } else {
                    queryValues += " or transliteration_english like  '" + arr[i] + "%'";
                }
                // Only the second word is added to the phrase, so wholephrase never holds more
                // than two words even when the input has more.
                if (i == 1) {
                    wholephrase += " " + arr[1];
                    secondWord = arr[1];
                }
            }
        }
        if (raags != null && raags.size() > 0) {
            for (int i = 0; i < raags.size(); i++) {
                if (i == raags.size() - 1) {
                    raagQuery += " ragid= " + quoteLiteral(raags.get(i).raag_id);
                } else {
                    raagQuery += " ragid= " + quoteLiteral(raags.get(i).raag_id) + " or";
                }
            }
            Log.e("GranthDao", "Raag Query === " + raagQuery);
        }
        if (writers != null && writers.size() > 0) {
            for (int i = 0; i < writers.size(); i++) {
                if (i == writers.size() - 1) {
                    writerQuery += " writer_id= " + quoteLiteral(writers.get(i).writer_id);
                } else {
                    writerQuery += " writer_id= " + quoteLiteral(writers.get(i).writer_id) + " or";
                }
            }
            Log.e("GranthDao", "Writer Query === " + writerQuery);
        }
        String query = "";
        if (raagQuery.length() == 0 && writerQuery.length() == 0) {
            // Rows are ranked 1 when the column starts with the whole input, 2 when it starts with
            // the first two words joined by one space, 3 when it starts with the first word, 4
            // when it equals the second word with no wildcards, and 5 otherwise. For the input sat
            // nam karta, a line beginning sat nam ranks 2 and one beginning sat ranks 3; with a
            // single word, secondWord is empty and case 4 matches only empty values.
            query = "select * from (SELECT * FROM " + TABLE + " WHERE " + "( " + "transliteration_english" + " LIKE " + queryValues + ") )" +
                    "ORDER BY  (CASE WHEN transliteration_english like '" + start + "%'" +
                    " THEN 1 " +
                    "WHEN transliteration_english like '" + wholephrase + "%'  THEN 2 " +
                    " WHEN transliteration_english like '" + firstWord + "%' THEN 3 " +
                    " WHEN transliteration_english LIKE '" + secondWord + "' THEN 4" +
                    " ELSE 5 END)";
        } else if (raagQuery.length() > 0 && writerQuery.length() == 0) {
            // The OR chain of word tests is wrapped in parentheses before the AND with the raag
            // group, so every row still has to satisfy the raag filter whichever word matched.
            query = " select * from " + "(select * from " + TABLE + " where " + "( " + "transliteration_english" + " like " + queryValues + " ) and ( " + raagQuery + ") )" +
                    "ORDER BY  (CASE WHEN transliteration_english like '" + start + "%'" +
                    " THEN 1 " +
                    "WHEN transliteration_english like '" + wholephrase + "%'  THEN 2 " +
                    " WHEN transliteration_english like '" + firstWord + "%' THEN 3 " +
                    " WHEN transliteration_english LIKE '" + secondWord + "' THEN 4" +
                    " ELSE 5 END)";
        } else if (raagQuery.length() == 0 && writerQuery.length() > 0) {
            query = " select * from " + "(select * from " + TABLE + " where " + "( " + "transliteration_english" + " like " + queryValues + " ) and ( " + writerQuery + ") )" +
                    "ORDER BY  (CASE WHEN transliteration_english like '" + start + "%'" +
                    " THEN 1 " +
                    "WHEN transliteration_english like '" + wholephrase + "%'  THEN 2 " +
                    " WHEN transliteration_english like '" + firstWord + "%' THEN 3 " +
                    " WHEN transliteration_english LIKE '" + secondWord + "' THEN 4" +
                    " ELSE 5 END)";
        } else {
            query = " select * from " + "(select * from " + TABLE + " where " + "( " + "transliteration_english" + " like " + queryValues + ") and ( " + raagQuery + ") and (" + writerQuery + ") )" +
                    "ORDER BY  (CASE WHEN transliteration_english like '" + start + "%'" +
                    " THEN 1 " +
                    "WHEN transliteration_english like '" + wholephrase + "%'  THEN 2 " +
                    " WHEN transliteration_english like '" + firstWord + "%' THEN 3 " +
                    " WHEN transliteration_english LIKE '" + secondWord + "' THEN 4" +
                    " ELSE 5 END)";

        }
        // Rows come back in rank order; within one rank SQLite is free to return them in any
        // order, because no second sort key is given.
        Cursor cursor = mDb.rawQuery(query, null);
        ArrayList<Ang_Details> finalList = new ArrayList<Ang_Details>();

        while (cursor.moveToNext()) {
            Ang_Details ang = new Ang_Details();
            ang.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            ang.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            ang.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            ang.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            ang.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            ang.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            ang.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            ang.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            ang.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            ang.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            ang.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            ang.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            ang.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            ang.SetGranthId(5);
            finalList.add(ang);
        }
        cursor.close();

        return finalList;
    }

    /**
     * Word-based search over gurmukhi_akhar with the same construction and ranking as
     * SearchMode4Eng; isIncludes plays the role of isContains, choosing %word% over word%.
     */
    public ArrayList<Ang_Details> SearchMode4(String start, List<Raag_Details> raags, List<Writer_Details> writers, boolean isIncludes) {
        String[] arr = start.split("\\s+");
        start = escapeQuotes(start);
        for (int i = 0; i < arr.length; i++) {
            arr[i] = escapeQuotes(arr[i]);
        }
        String raagQuery = "";
        String writerQuery = "";
        String queryValues = "";
        String wholephrase = "";
        String firstWord = "";
        String secondWord = "";
        // For the words a b with isIncludes false, queryValues becomes 'a%' or gurmukhi_akhar like
        // 'b%', so a row whose gurmukhi_akhar starts with either word is kept.
        for (int i = 0; i < arr.length; i++) {
            if (i == 0) {
                if (isIncludes) {
                    queryValues = "'%" + arr[i] + "%'";
                } else {
                    queryValues = "'" + arr[i] + "%'";
                }
                wholephrase = arr[i];
                firstWord = arr[i];
            } else {
                if (isIncludes) {
                    queryValues += " or gurmukhi_akhar like  '%" + arr[i] + "%'";
                } else {
                    queryValues += " or gurmukhi_akhar like  '" + arr[i] + "%'";
                }
                if (i == 1) {
                    wholephrase += " " + arr[1];
                    secondWord = arr[1];
                }
            }
        }
        if (raags != null && raags.size() > 0) {
            for (int i = 0; i < raags.size(); i++) {
                if (i == raags.size() - 1) {
                    raagQuery += " ragid= " + quoteLiteral(raags.get(i).raag_id);
                } else {
                    raagQuery += " ragid= " + quoteLiteral(raags.get(i).raag_id) + " or";
                }
            }
            Log.e("GranthDao", "Raag Query === " + raagQuery);
        }
        if (writers != null && writers.size() > 0) {
            for (int i = 0; i < writers.size(); i++) {
                if (i == writers.size() - 1) {
                    writerQuery += " writer_id= " + quoteLiteral(writers.get(i).writer_id);
                } else {
                    writerQuery += " writer_id= " + quoteLiteral(writers.get(i).writer_id) + " or";
                }
            }
            Log.e("GranthDao", "Writer Query === " + writerQuery);
        }
        String query = "";
        if (raagQuery.length() == 0 && writerQuery.length() == 0) {
            // The CASE ranking is the same as in SearchMode4Eng but tests gurmukhi_akhar, so rows
            // that begin with the exact typed text come first.
            query = "select * from (SELECT * FROM " + TABLE + " WHERE " + "( " + "gurmukhi_akhar" + " LIKE " + queryValues + ") )" +
                    "ORDER BY  (CASE WHEN gurmukhi_akhar like '" + start + "%'" +
                    " THEN 1 " +
                    "WHEN gurmukhi_akhar like '" + wholephrase + "%'  THEN 2 " +
                    " WHEN gurmukhi_akhar like '" + firstWord + "%' THEN 3 " +
                    " WHEN gurmukhi_akhar LIKE '" + secondWord + "' THEN 4" +
                    " ELSE 5 END)";
        } else if (raagQuery.length() > 0 && writerQuery.length() == 0) {
            query = "select * from " + "( select * from " + TABLE + " where " + "( " + "gurmukhi_akhar" + " like " + queryValues + " ) and ( " + raagQuery + ") )" +
                    "ORDER BY  (CASE WHEN gurmukhi_akhar like '" + start + "%'" +
                    " THEN 1 " +
                    "WHEN gurmukhi_akhar like '" + wholephrase + "%'  THEN 2 " +
                    " WHEN gurmukhi_akhar like '" + firstWord + "%' THEN 3 " +
                    " WHEN gurmukhi_akhar LIKE '" + secondWord + "' THEN 4" +
                    " ELSE 5 END)";
        } else if (raagQuery.length() == 0 && writerQuery.length() > 0) {
            query = " select * from " + "(select * from " + TABLE + " where " + "( " + "gurmukhi_akhar" + " like " + queryValues + " ) and ( " + writerQuery + ") )" +
                    "ORDER BY  (CASE WHEN gurmukhi_akhar like '" + start + "%'" +
                    " THEN 1 " +
                    "WHEN gurmukhi_akhar like '" + wholephrase + "%'  THEN 2 " +
                    " WHEN gurmukhi_akhar like '" + firstWord + "%' THEN 3 " +
                    " WHEN gurmukhi_akhar LIKE '" + secondWord + "' THEN 4" +
                    " ELSE 5 END)";
        } else {
            query = "select * from " + "( select * from " + TABLE + " where " + "( " + "gurmukhi_akhar" + " like " + queryValues + " ) and ( " + raagQuery + ") and (" + writerQuery + ") )" +
                    "ORDER BY  (CASE WHEN gurmukhi_akhar like '" + start + "%'" +
                    " THEN 1 " +
                    "WHEN gurmukhi_akhar like '" + wholephrase + "%'  THEN 2 " +
                    " WHEN gurmukhi_akhar like '" + firstWord + "%' THEN 3 " +
                    " WHEN gurmukhi_akhar LIKE '" + secondWord + "' THEN 4" +
                    " ELSE 5 END)";

        }
        Cursor cursor = mDb.rawQuery(query, null);
        ArrayList<Ang_Details> finalList = new ArrayList<Ang_Details>();

        while (cursor.moveToNext()) {
            Ang_Details ang = new Ang_Details();
            ang.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            ang.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            ang.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            ang.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            ang.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            ang.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            ang.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            ang.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            ang.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            ang.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            ang.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            ang.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            ang.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            ang.SetGranthId(5);
            finalList.add(ang);
        }
        cursor.close();
        return finalList;
    }


    /**
     * Substring search against translation_punjabi_akhar, combined with the raag and writer groups
     * in the same four-way pattern.
     */
    public ArrayList<Ang_Details> SearchMode5(String start, List<Raag_Details> raags, List<Writer_Details> writers) {
        start = escapeQuotes(start);
        String raagQuery = "";
        String writerQuery = "";
        if (raags != null && raags.size() > 0) {
            for (int i = 0; i < raags.size(); i++) {
                if (i == raags.size() - 1) {
                    raagQuery += " ragid= " + quoteLiteral(raags.get(i).raag_id);
                } else {
                    raagQuery += " ragid= " + quoteLiteral(raags.get(i).raag_id) + " or";
                }
            }
            Log.e("GranthDao", "Raag Query === " + raagQuery);
        }
        if (writers != null && writers.size() > 0) {
            for (int i = 0; i < writers.size(); i++) {
                if (i == writers.size() - 1) {
                    writerQuery += " writer_id= " + quoteLiteral(writers.get(i).writer_id);
                } else {
                    writerQuery += " writer_id= " + quoteLiteral(writers.get(i).writer_id) + " or";
                }
            }
            Log.e("GranthDao", "Writer Query === " + writerQuery);
        }
        String query = "";
        if (raagQuery.length() == 0 && writerQuery.length() == 0) {
            // The input is one substring; several words must appear together with the same spacing
            // for a row to match.
            query = "SELECT * FROM " + TABLE + " WHERE " + "translation_punjabi_akhar" + " LIKE '%" + start + "%'";
        } else if (raagQuery.length() > 0 && writerQuery.length() == 0) {
            query = " select * from " + TABLE + " where " + "translation_punjabi_akhar" + " like '%" + start + "%' and ( " + raagQuery + ")";
        } else if (raagQuery.length() == 0 && writerQuery.length() > 0) {
            query = " select * from " + TABLE + " where " + "translation_punjabi_akhar" + " like '%" + start + "%' and ( " + writerQuery + ")";
        } else {
            query = " select * from " + TABLE + " where " + "translation_punjabi_akhar" + " like '%" + start + "%' and ( " + raagQuery + ") and (" + writerQuery + " )";
        }
        Cursor cursor = mDb.rawQuery(query, null);
        ArrayList<Ang_Details> finalList = new ArrayList<Ang_Details>();
        while (cursor.moveToNext()) {
            Ang_Details ang = new Ang_Details();
            ang.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            ang.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            ang.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            ang.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            ang.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            ang.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            ang.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            ang.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            ang.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            ang.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            ang.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            ang.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            ang.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            ang.SetGranthId(5);
            finalList.add(ang);
        }
        cursor.close();
        return finalList;
    }

    /**
     * Substring search against translation_english; ASCII letters compare without regard to case
     * under SQLite's default LIKE.
     */
    public ArrayList<Ang_Details> SearchMode5Eng(String start, List<Raag_Details> raags, List<Writer_Details> writers) {
        start = escapeQuotes(start);
        String raagQuery = "";
        String writerQuery = "";
        if (raags != null && raags.size() > 0) {
            for (int i = 0; i < raags.size(); i++) {
                if (i == raags.size() - 1) {
                    raagQuery += " ragid= " + quoteLiteral(raags.get(i).raag_id);
                } else {
                    raagQuery += " ragid= " + quoteLiteral(raags.get(i).raag_id) + " or";
                }
            }
            Log.e("GranthDao", "Raag Query === " + raagQuery);
        }
        if (writers != null && writers.size() > 0) {
            for (int i = 0; i < writers.size(); i++) {
                if (i == writers.size() - 1) {
                    writerQuery += " writer_id= " + quoteLiteral(writers.get(i).writer_id);
                } else {
                    writerQuery += " writer_id= " + quoteLiteral(writers.get(i).writer_id) + " or";
                }
            }
            Log.e("GranthDao", "Writer Query === " + writerQuery);
        }
        String query = "";
        if (raagQuery.length() == 0 && writerQuery.length() == 0) {
            // Only the tested column differs from SearchMode5.
            query = "SELECT * FROM " + TABLE + " WHERE " + "translation_english" + " LIKE '%" + start + "%'";
        } else if (raagQuery.length() > 0 && writerQuery.length() == 0) {
            query = " select * from " + TABLE + " where " + "translation_english" + " like '%" + start + "%' and ( " + raagQuery + ")";
        } else if (raagQuery.length() == 0 && writerQuery.length() > 0) {
            query = " select * from " + TABLE + " where " + "translation_english" + " like '%" + start + "%' and ( " + writerQuery + ")";
        } else {
            query = " select * from " + TABLE + " where " + "translation_english" + " like '%" + start + "%' and ( " + raagQuery + ") and (" + writerQuery + " )";
        }
        Cursor cursor = mDb.rawQuery(query, null);
        ArrayList<Ang_Details> finalList = new ArrayList<Ang_Details>();
        while (cursor.moveToNext()) {
            Ang_Details ang = new Ang_Details();
            ang.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            ang.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            ang.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            ang.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            ang.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            ang.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            ang.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            ang.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            ang.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            ang.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            ang.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            ang.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            ang.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            ang.SetGranthId(5);
            finalList.add(ang);
        }
        cursor.close();
        return finalList;
    }

    /**
     * Prefix search on firstletters_unicode: the pattern is the escaped input followed by %, so
     * the input kh matches khab but not akh. An empty input becomes %, matching every non-null
     * value.
     */
    public ArrayList<Ang_Details> SearchStrat(String start, List<Raag_Details> raags, List<Writer_Details> writers) {
        start = escapeQuotes(start);
        String raagQuery = "";
        String writerQuery = "";
        if (raags != null && raags.size() > 0) {
            for (int i = 0; i < raags.size(); i++) {
                if (i == raags.size() - 1) {
                    raagQuery += " ragid= " + quoteLiteral(raags.get(i).raag_id);
                } else {
                    raagQuery += " ragid= " + quoteLiteral(raags.get(i).raag_id) + " or";
                }
            }
            Log.e("GranthDao", "Raag Query === " + raagQuery);
        }
        if (writers != null && writers.size() > 0) {
            for (int i = 0; i < writers.size(); i++) {
                if (i == writers.size() - 1) {
                    writerQuery += " writer_id= " + quoteLiteral(writers.get(i).writer_id);
                } else {
                    writerQuery += " writer_id= " + quoteLiteral(writers.get(i).writer_id) + " or";
                }
            }
            Log.e("GranthDao", "Writer Query === " + writerQuery);
        }
        String query = "";
        if (raagQuery.length() == 0 && writerQuery.length() == 0) {
            // Unlike Search, there is no leading %, which anchors the match to the start of the
            // column.
            query = "SELECT * FROM " + TABLE + " WHERE " + "firstletters_unicode" + " LIKE '" + start + "%'";
        } else if (raagQuery.length() > 0 && writerQuery.length() == 0) {
            query = " select * from " + TABLE + " where " + "firstletters_unicode" + " like '" + start + "%' and ( " + raagQuery + ")";
        } else if (raagQuery.length() == 0 && writerQuery.length() > 0) {
            query = " select * from " + TABLE + " where " + "firstletters_unicode" + " like '" + start + "%' and ( " + writerQuery + ")";
        } else {
            query = " select * from " + TABLE + " where " + "firstletters_unicode" + " like '" + start + "%' and ( " + raagQuery + ") and (" + writerQuery + " )";
        }

        Cursor cursor = mDb.rawQuery(query, null);
        ArrayList<Ang_Details> finalList = new ArrayList<Ang_Details>();
        while (cursor.moveToNext()) {
            Ang_Details ang = new Ang_Details();
            ang.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            ang.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            ang.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            ang.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            ang.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            ang.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            ang.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            ang.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            ang.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            ang.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            ang.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            ang.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            ang.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            ang.SetGranthId(5);
            finalList.add(ang);
        }
        cursor.close();
        return finalList;
    }

    /**
     * Prefix search on firstletters_akhar, the anchored counterpart of SearchEng; the filters and
     * result fields match the other search methods.
     */
    public ArrayList<Ang_Details> SearchEngStart(String start, List<Raag_Details> raags, List<Writer_Details> writers) {
        start = escapeQuotes(start);
        String raagQuery = "";
        String writerQuery = "";
        if (raags != null && raags.size() > 0) {
            for (int i = 0; i < raags.size(); i++) {
                if (i == raags.size() - 1) {
                    raagQuery += " ragid= " + quoteLiteral(raags.get(i).raag_id);
                } else {
                    raagQuery += " ragid= " + quoteLiteral(raags.get(i).raag_id) + " or";
                }
            }
            Log.e("GranthDao", "Raag Query === " + raagQuery);
        }
        if (writers != null && writers.size() > 0) {
            for (int i = 0; i < writers.size(); i++) {
                if (i == writers.size() - 1) {
                    writerQuery += " writer_id= " + quoteLiteral(writers.get(i).writer_id);
                } else {
                    writerQuery += " writer_id= " + quoteLiteral(writers.get(i).writer_id) + " or";
                }
            }
            Log.e("GranthDao", "Writer Query === " + writerQuery);
        }
        String query = "";
        if (raagQuery.length() == 0 && writerQuery.length() == 0) {
            // The pattern is the escaped input plus %, so only rows whose firstletters_akhar
            // begins with the input are kept.
            query = "SELECT * FROM " + TABLE + " WHERE " + "firstletters_akhar" + " LIKE '" + start + "%'";
        } else if (raagQuery.length() > 0 && writerQuery.length() == 0) {
            query = " select * from " + TABLE + " where " + "firstletters_akhar" + " like '" + start + "%' and ( " + raagQuery + ")";
        } else if (raagQuery.length() == 0 && writerQuery.length() > 0) {
            query = " select * from " + TABLE + " where " + "firstletters_akhar" + " like '" + start + "%' and ( " + writerQuery + ")";
        } else {
            query = " select * from " + TABLE + " where " + "firstletters_akhar" + " like '" + start + "%' and ( " + raagQuery + ") and (" + writerQuery + " )";
        }
        Cursor cursor = mDb.rawQuery(query, null);
        ArrayList<Ang_Details> finalList = new ArrayList<Ang_Details>();
        while (cursor.moveToNext()) {
            Ang_Details ang = new Ang_Details();
            ang.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            ang.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            ang.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            ang.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            ang.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            ang.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            ang.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            ang.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            ang.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            ang.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            ang.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            ang.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            ang.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            ang.SetGranthId(5);
            finalList.add(ang);
        }
        cursor.close();
        return finalList;
    }

    /**
     * Builds and returns, without running it, the same word-matching SQL as SearchMode4 over
     * gurmukhi_akhar, but without the ORDER BY ranking. Callers receive SQL text with every value
     * already escaped and inlined.
     */
    public String SearchMode4Query(String start, List<Raag_Details> raags, List<Writer_Details> writers, boolean isContains) {
        // Only the split words are escaped here; the full input is not used again after the split,
        // so it needs no escaping.
        String[] arr = start.split("\\s+");
        for (int i = 0; i < arr.length; i++) {
            arr[i] = escapeQuotes(arr[i]);
        }
        String raagQuery = "";
        String writerQuery = "";
        String queryValues = "";
        // Same OR chain as SearchMode4: for one word w with isContains true the result is the
        // single pattern '%w%'.
        for (int i = 0; i < arr.length; i++) {
            if (i == 0) {
                if (isContains) {
                    queryValues = "'%" + arr[i] + "%'";
                } else {
                    queryValues = "'" + arr[i] + "%'";
                }
            } else {
                if (isContains) {
                    queryValues += " or gurmukhi_akhar like  '%" + arr[i] + "%'";
                } else {
                    queryValues += " or gurmukhi_akhar like  '" + arr[i] + "%'";
                }
            }
        }
        if (raags != null && raags.size() > 0) {
            for (int i = 0; i < raags.size(); i++) {
                if (i == raags.size() - 1) {
                    raagQuery += " ragid= " + quoteLiteral(raags.get(i).raag_id);
                } else {
                    raagQuery += " ragid= " + quoteLiteral(raags.get(i).raag_id) + " or";
                }
            }
            Log.e("GranthDao", "Raag Query === " + raagQuery);
        }
        if (writers != null && writers.size() > 0) {
            for (int i = 0; i < writers.size(); i++) {
                if (i == writers.size() - 1) {
                    writerQuery += " writer_id= " + quoteLiteral(writers.get(i).writer_id);
                } else {
                    writerQuery += " writer_id= " + quoteLiteral(writers.get(i).writer_id) + " or";
                }
            }
            Log.e("GranthDao", "Writer Query === " + writerQuery);
        }
        String query = "";
        // The four branches mirror the search methods, so the returned text always starts with a
        // select over TABLE and never ends in a dangling AND.
        if (raagQuery.length() == 0 && writerQuery.length() == 0) {
            query = "SELECT * FROM " + TABLE + " WHERE " + "( " + "gurmukhi_akhar" + " LIKE " + queryValues + ") ";
        } else if (raagQuery.length() > 0 && writerQuery.length() == 0) {
            query = " select * from " + TABLE + " where " + "( " + "gurmukhi_akhar" + " like " + queryValues + " ) and ( " + raagQuery + ")";
        } else if (raagQuery.length() == 0 && writerQuery.length() > 0) {
            query = " select * from " + TABLE + " where " + "( " + "gurmukhi_akhar" + " like " + queryValues + " ) and ( " + writerQuery + ") ";
        } else {
            query = " select * from " + TABLE + " where " + "( " + "gurmukhi_akhar" + " like " + queryValues + " ) and ( " + raagQuery + ") and (" + writerQuery + ") ";
        }
        return query;
    }

    /**
     * Returns each distinct shabadid found under the given raag id, as text, in the order SQLite
     * returns them; an unknown raag id gives an empty list.
     */
    public List<String> getShabadsBy_Raag(String ragId) {
        List<String> list = new ArrayList<String>();
        String query = "Select distinct shabadid from " + TABLE + " where ragid=?";
        Cursor cursor = mDb.rawQuery(query, new String[]{ragId});
        List<Raag_Writer_Details> list2 = new ArrayList<Raag_Writer_Details>();

        while (cursor.moveToNext()) {
            list.add(cursor.getString(cursor.getColumnIndex("shabadid")));
        }
        cursor.close();
        return list;
    }

    /**
     * Despite its parameter names, this filters on lineid: it returns the distinct shabadid values
     * for all lines whose ids fall in the inclusive range between the two arguments.
     */
    public List<String> getShabadsBy_RaagWriter(String fromRagID, String toRagID) {
        List<String> list = new ArrayList<String>();
        String query = "";

        query = "Select distinct shabadid from " + TABLE + " where lineid between ? and ?";

        Cursor cursor = mDb.rawQuery(query, new String[]{fromRagID, toRagID});
        List<Raag_Writer_Details> list2 = new ArrayList<Raag_Writer_Details>();
        while (cursor.moveToNext()) {
            list.add(cursor.getString(cursor.getColumnIndex("shabadid")));
        }
        // Logs the SQL template with its placeholders, not the bound values, at error level.
        Log.e("GrabthDao", query);
        cursor.close();
        return list;
    }

    /**
     * Returns the distinct shabadid values for rows with the given writer_id, using a bound
     * parameter, so the id needs no quoting.
     */
    public List<String> getShabadsByWriter(String writerId) {
        List<String> list = new ArrayList<String>();
        String query = "Select distinct shabadid from " + TABLE + " where writer_id=?";
        Cursor cursor = mDb.rawQuery(query, new String[]{writerId});
        List<Raag_Writer_Details> list2 = new ArrayList<Raag_Writer_Details>();
        while (cursor.moveToNext()) {
            list.add(cursor.getString(cursor.getColumnIndex("shabadid")));
        }
        Log.e("GrabthDao", query);
        cursor.close();
        return list;
    }

    /**
     * Returns the gurmukhi_akhar text of up to the first three rows of a shabad, joined with no
     * separator, in the cursor's order, since the query has no ORDER BY. An unknown shabad gives
     * an empty string.
     */
    public String GetAkharByShabad(String shabad) {
        Cursor cursor = mDb.rawQuery("select * from " + TABLE + " where shabadid=?", new String[]{shabad});
        List<Ang_Details> list = new ArrayList<Ang_Details>();
        String gurmukhi = "";
        while (cursor.moveToNext()) {
            Ang_Details ang = new Ang_Details();
            ang.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            ang.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            ang.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            ang.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            ang.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            ang.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            ang.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            ang.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            ang.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            ang.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            ang.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            ang.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            ang.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            ang.SetEngTransliteration(cursor.getString(cursor.getColumnIndex("transliteration_english")));
            ang.SetGranthId(5);
            // Joining before the size check means the third row's text is included before the loop
            // stops; a row whose gurmukhi is null adds the word null to the result.
            gurmukhi = gurmukhi + ang.getGurmukhi();
            list.add(ang);
            // Stopping at three rows keeps long shabads from being read in full when only their
            // opening text is wanted.
            if (list.size() >= 3) {
                break;
            }
        }
        cursor.close();
        return gurmukhi;
    }

    /**
     * Returns one record for each listed shabad id that has rows, sorted by lineid. The ids are
     * bound as parameters rather than written into the SQL.
     */
    public List<Ang_Details> GetAkharByShabadList(List<String> shabad) {
        String shabadID = "";
        String[] shabadArgs = new String[shabad.size()];
        // Builds one placeholder per id: three ids give ?,?,? and the matching argument array, so
        // the counts always line up.
        for (int i = 0; i < shabad.size(); i++) {
            shabadArgs[i] = shabad.get(i);
            if (i == shabad.size() - 1) {
                shabadID += "?";
            } else {
                shabadID += "?,";
            }
        }
        // GROUP BY shabadid collapses each shabad to a single result row, and the outer ORDER BY
        // lineid sorts those rows by the lineid value that each group returns.
        String query = "select * from " + TABLE + " where shabadid in( " + shabadID + " ) group by shabadid having min(lineid) order by lineid";
        Cursor cursor = mDb.rawQuery(query, shabadArgs);
        List<Ang_Details> list = new ArrayList<Ang_Details>();
        while (cursor.moveToNext()) {
            Ang_Details ang = new Ang_Details();
            ang.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            ang.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            ang.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            ang.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            ang.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            ang.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            ang.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            ang.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            ang.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            ang.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            ang.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            ang.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            ang.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            // Unlike the search methods, this mapping also fills the English transliteration, so
            // these records carry the same fields as those from GetdataByPage.
            ang.SetEngTransliteration(cursor.getString(cursor.getColumnIndex("transliteration_english")));
            ang.SetGranthId(5);
            list.add(ang);
        }
        cursor.close();
        return list;
    }
}
