/*
 * Reads and updates the line records of one SQLCipher table, bhaigurdasjivaar, where each row
 * carries a line id, page number, shabad id, Gurmukhi text, translations, transliteration, raag
 * and writer columns plus isFav and isBookmark flags. Construction publishes a preference-based
 * string to Constant.MyBAANI and then takes a handle from DatabaseManager, which every later query
 * and update shares. Lookups go by page, shabad, line or line range and map each row into an
 * Ang_Details stamped with granth id 3. The search methods build a WHERE clause from a LIKE test
 * on one text column, optionally ANDed with an OR-group of raag ids and an OR-group of writer ids,
 * and map their rows the same way. Update methods set flags or list ids on matching rows,
 * DeleteData empties the table, and CloseDb closes the handle that the instance never reopens.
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
 * One instance holds one database handle for its whole life: mDb is assigned only in the
 * constructor, so every method below reads from and writes to that same handle until CloseDb is
 * called.
 */
public class BhaiGurdaasDao {
    List<Raag_Writer_Details> rag_writer_list;
    /**
     * Shared handle for every query and update in the class; it is set once by the constructor and
     * closed by CloseDb.
     */
    private SQLiteDatabase mDb;
    /**
     * Kept so GEtMYBaniPref can reach the preference store and the string resources.
     */
    Context context;
    /**
     * The order of steps matters: the context is stored first because GEtMYBaniPref reads
     * this.context, and only then is the database handle fetched.
     */
    public BhaiGurdaasDao(Context context) {

        this.context = context;
        // Runs on every construction, so each new instance overwrites the static Constant.MyBAANI
        // with a freshly built value.
        GEtMYBaniPref();
        // After this line mDb is ready. Methods called on this instance rely on it being open, so
        // the handle must not be closed elsewhere while the instance is still in use.
        mDb = DatabaseManager.getInstance(context).openDatabase();
    }

    /**
     * Field initializers run before the constructor body in Java, so TABLE already holds the table
     * name when the constructor and any method use it, even though it is declared below the
     * constructor. Every query in the class splices this name into its SQL text.
     */
    private final String TABLE = "bhaigurdasjivaar";
   /**
    * Reports whether at least one row has the given path_id. moveToFirst returns false on an empty
    * cursor, so no match gives false and one or more matches give true.
    */
   public boolean exist(String pathId) {
        boolean exists = false;

        // Fetches whole rows only to test whether any exist; the row data itself is never read.
        String query = "select * from " + TABLE + " where path_id=?";
        Cursor cursor = mDb.rawQuery(query, new String[]{pathId});
        if (cursor.moveToFirst()) {
            exists = true;
        }
        // The cursor is closed on both the found and not-found paths before the result is
        // returned.
        cursor.close();
        return exists;
    }
    /**
     * Returns every line whose pageno equals the argument, mapped to Ang_Details in the order the
     * cursor yields them; there is no ORDER BY. A page with no lines gives an empty list, not
     * null.
     */
    public List<Ang_Details> GetdataByPage(String pageNo) {
        // Get Data By Page No
        String query = "select * from " + TABLE + " " +
                "" +
                "where pageno=?";

        // The page number is bound as a parameter, so the caller's string is never spliced into
        // the SQL text.
        Cursor cursor = mDb.rawQuery(query, new String[]{pageNo});
        List<Ang_Details> mdata = new ArrayList<>();
        // When the count is zero the loop is skipped and the empty list is returned. Otherwise the
        // count is logged at error level under a fixed tag.
        if (cursor.getCount() > 0) {
            Log.e("Bhai GUrdaas G Dao", cursor.getCount() + "");

            // A new cursor sits before its first row, so moveToNext visits every row from the
            // first, and it returns false after the last.
            while (cursor.moveToNext()) {
                Ang_Details data = new Ang_Details();
                // Columns are looked up by name, so the mapping works whatever the column order in
                // the table is. A missing column name would make getColumnIndex return -1, and the
                // getter would then fail.
                data.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
                data.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
                data.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
                data.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
                data.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
                data.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
                // The writer id and the Punjabi writer name are both filled from the writer_akhar
                // column, while the English writer name comes from writer_english on the next line
                // but one.
                data.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
                data.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
                data.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
                data.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
               data.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
                data.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
                data.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
                // isFav and isBookmark are read as ints. Their values are whatever setLineFav and
                // setPageBookMark last stored for this row.
                data.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
                data.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
                data.SetEngTransliteration(cursor.getString(cursor.getColumnIndex("transliteration_english")));
                // Every mapper in the class stamps 3 here, so callers can tell these records apart
                // from records built from other tables.
                data.SetGranthId(3);
                mdata.add(data);


            }
        }
        cursor.close();
        return mdata;
    }

    /**
     * Returns all lines of one shabad in cursor order, with the same field mapping as
     * GetdataByPage. An unknown shabad id gives an empty list.
     */
    public List<Ang_Details> GetdataByShabad(String shabadid) {
        // Get Data By Shabad Id
        String query = "select * from " + TABLE + " " +
                "" +
                "where shabadid=?";

        Cursor cursor = mDb.rawQuery(query, new String[]{shabadid});
        List<Ang_Details> mdata = new ArrayList<>();

            // No count check is made here. An empty cursor makes moveToNext return false at once,
            // which gives the same empty result.
            while (cursor.moveToNext()) {
                Ang_Details data = new Ang_Details();
                data.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
                data.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
                data.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
                data.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
                data.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
                data.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
                data.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
                data.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
                data.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
                data.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
                data.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
                data.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
                data.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
                data.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
                data.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
                data.SetEngTransliteration(cursor.getString(cursor.getColumnIndex("transliteration_english")));
                data.SetGranthId(3);
                mdata.add(data);


            }


        cursor.close();
        return mdata;
    }

    /**
     * Writes the flag to every row whose line id matches; a line id with no row changes nothing
     * and raises no error. SQLite matches column names without regard to case, so lineId here
     * refers to the lineid column used in the queries.
     */
    public void setLineFav(int fav, String line_id) {
        ContentValues values = new ContentValues();
        values.put("isFav", fav);
        // The line id is bound as a where-argument. The return value of update, which is the
        // number of changed rows, is discarded.
        mDb.update(TABLE, values, "lineId=?", new String[]{String.valueOf(line_id)});
    }

    /**
     * The where clause matches shabadid, so the list id is written to every line of the shabad
     * whose id is passed as line_id, not to a single line.
     */
    public void setMyListId(int listId, String line_id) {
        ContentValues values = new ContentValues();
        values.put("myListId", listId);
        // One call can change many rows: a shabad of five lines gets myListId set on all five.
        mDb.update(TABLE, values, "shabadid=?", new String[]{String.valueOf(line_id)});
    }
    /**
     * Returns the first row with the given line id, or null when none exists, so callers must
     * check for null before using the result.
     */
    public Ang_Details GetByLineId(String lineId) {
        // Get Line By Line Id
        String query = "select * from " + TABLE + " " +
                "" +
                "where lineid= ?";
        Ang_Details data = null;
        Cursor   cursor = mDb.rawQuery(query, new String[]{String.valueOf(lineId)});
        List<Ang_Details> mdata = new ArrayList<>();
        // Only the first row is mapped; any further rows with the same line id are ignored.
        if (cursor.moveToFirst()) {
            data = new Ang_Details();
            data.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            data.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            data.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            data.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            data.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            data.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            data.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            data.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            data.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            data.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            data.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            data.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            data.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            data.SetEngTransliteration(cursor.getString(cursor.getColumnIndex("transliteration_english")));
            data.SetGranthId(3);


        }
        cursor.close();
        // data is still null here if moveToFirst found no row.
        return data;
    }
    /**
     * Sets isBookmark on every line of the given page, so a page bookmark is stored as a flag on
     * each of its lines. GetdataByPage later reports this flag separately on every line it
     * returns.
     */
    public void setPageBookMark(int isBookMark, String page_id) {
        ContentValues values = new ContentValues();
        values.put("isBookmark", isBookMark);
        mDb.update(TABLE, values, "pageno=?", new String[]{String.valueOf(page_id)});

    }

    /**
     * Contains-search on firstletters_unicode: a query of abc becomes the pattern %abc%, which
     * matches any row whose column holds abc anywhere. The raag and writer lists narrow the result
     * when they are non-empty. A null or empty list applies no filter for that dimension.
     */
    public ArrayList<Ang_Details> Search(String query, List<Raag_Details> raag_list, List<Writer_Details> writer_list) {

        // These strings stay empty unless a non-empty list fills them, and their emptiness chooses
        // which of the four query shapes below is used.
        String raag_ids = "";
        String writer_ids = "";
        if (raag_list != null && raag_list.size() > 0) {
            for (int i = 0; i < raag_list.size(); i++) {
                // The last id gets no trailing or, so the clause is well formed. For raag ids 2
                // and 5 the loop builds " ragid= 2 or ragid= 5".
                if (i == raag_list.size() - 1) {
                    // The id is spliced into the SQL text, not bound, so raag_id must render as a
                    // value SQLite can compare with ragid.
                    raag_ids += " ragid= " + raag_list.get(i).raag_id;
                } else {
                    raag_ids += " ragid= " + raag_list.get(i).raag_id + " or";
                }
            }
            Log.e("GranthDao","Raag Query === "+raag_ids);
        }

        // Same construction as the raag group, on the writer_id column; writer ids 7 and 9 give "
        // writer_id= 7 or writer_id= 9".
        if (writer_list != null && writer_list.size() > 0) {
            for (int i = 0; i < writer_list.size(); i++) {
                if (i == writer_list.size() - 1) {
                    writer_ids += " writer_id= " + writer_list.get(i).writer_id;
                } else {
                    writer_ids += " writer_id= " + writer_list.get(i).writer_id + " or";
                }
            }
            Log.e("GranthDao","Writer Query === "+writer_ids);
        }
        String raw_query = "";
        // Four shapes: text match only, text plus raag, text plus writer, or text plus both. Each
        // group is wrapped in parentheses.
        if (raag_ids.length() == 0 && writer_ids.length() == 0) {
            raw_query = "SELECT * FROM " + TABLE + " WHERE firstletters_unicode LIKE ?";
        } else if (raag_ids.length() > 0 && writer_ids.length() == 0) {
            raw_query = " select * from " + TABLE + " where firstletters_unicode like ? and ( " + raag_ids + ")";
        } else if (raag_ids.length() == 0 && writer_ids.length() > 0) {
            raw_query = " select * from " + TABLE + " where firstletters_unicode like ? and ( " + writer_ids + ")";
        } else {
            // The parentheses matter because AND binds tighter than OR in SQL. Without them, text
            // like ? and ragid= 2 or ragid= 5 would also return every ragid 5 row whatever its
            // text. With them, a row must match the text, one of the raag ids and one of the
            // writer ids.
            raw_query = " select * from " + TABLE + " where firstletters_unicode like ? and ( " + raag_ids + ") and (" + writer_ids + " )";
        }
        // Only the search text is bound. Any % or _ the user types still acts as a LIKE wildcard
        // inside the pattern, and SQLite's LIKE ignores case for ASCII letters by default.
        Cursor cursor = mDb.rawQuery(raw_query, new String[]{"%" + query + "%"});
        ArrayList<Ang_Details> mdata = new ArrayList<>();
        while (cursor.moveToNext()) {
            Ang_Details data = new Ang_Details();
            data.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            data.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            data.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            data.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            data.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            data.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            data.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            data.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            data.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            data.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            data.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            data.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            data.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            // Search results do not set the English transliteration, unlike the page, shabad and
            // line lookups.
            data.SetGranthId(3);
            mdata.add(data);
        }
        cursor.close();
        return mdata;
    }


    /**
     * Same contains-search and filters as Search, but the pattern is tested against
     * firstletters_akhar instead of firstletters_unicode.
     */
    public ArrayList<Ang_Details> SearchEng(String query, List<Raag_Details> raag_list, List<Writer_Details> writer_list) {

        String raag_ids = "";
        String writer_ids = "";
        if (raag_list != null && raag_list.size() > 0) {
            for (int i = 0; i < raag_list.size(); i++) {
                if (i == raag_list.size() - 1) {
                    raag_ids += " ragid= " + raag_list.get(i).raag_id;
                } else {
                    raag_ids += " ragid= " + raag_list.get(i).raag_id + " or";
                }
            }
            Log.e("GranthDao","Raag Query === "+raag_ids);
        }

        if (writer_list != null && writer_list.size() > 0) {
            for (int i = 0; i < writer_list.size(); i++) {
                if (i == writer_list.size() - 1) {
                    writer_ids += " writer_id= " + writer_list.get(i).writer_id;
                } else {
                    writer_ids += " writer_id= " + writer_list.get(i).writer_id + " or";
                }
            }
            Log.e("GranthDao","Writer Query === "+writer_ids);
        }
        String raw_query = "";
        if (raag_ids.length() == 0 && writer_ids.length() == 0) {
            // Each of the four shapes here uses firstletters_akhar; that column is the only
            // difference from Search.
            raw_query = "SELECT * FROM " + TABLE + " WHERE firstletters_akhar LIKE ?";
        } else if (raag_ids.length() > 0 && writer_ids.length() == 0) {
            raw_query = " select * from " + TABLE + " where firstletters_akhar like ? and ( " + raag_ids + ")";
        } else if (raag_ids.length() == 0 && writer_ids.length() > 0) {
            raw_query = " select * from " + TABLE + " where firstletters_akhar like ? and ( " + writer_ids + ")";
        } else {
            raw_query = " select * from " + TABLE + " where firstletters_akhar like ? and ( " + raag_ids + ") and (" + writer_ids + " )";
        }
        Cursor cursor = mDb.rawQuery(raw_query, new String[]{"%" + query + "%"});
        ArrayList<Ang_Details> mdata = new ArrayList<>();
        while (cursor.moveToNext()) {
            Ang_Details data = new Ang_Details();
            data.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            data.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            data.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            data.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            data.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            data.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            data.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            data.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            data.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            data.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            data.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            data.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            data.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            data.SetGranthId(3);
            mdata.add(data);
        }
        cursor.close();
        return mdata;
    }

    /**
     * Subsequence search on firstletters_unicode: the query's characters must appear in order,
     * with anything or nothing between them. The pattern has no leading %, so the match has to
     * start at the beginning of the column value.
     */
    public ArrayList<Ang_Details> SearchMode2(String query, List<Raag_Details> raag_list, List<Writer_Details> writer_list) {

        String raag_ids = "";
        String writer_ids = "";
        // Worked example: a query of abc builds a%b%c%, which matches abc, axbyc and abcz but not
        // xabc. An empty query leaves the pattern empty, and an empty pattern matches only empty
        // column values.
        String search_param = "";
        // Matches the query's characters in order with anything in between
        for (int i = 0; i < query.length(); i++) {
            // The char is joined to the String "%", so this is string concatenation, not char
            // arithmetic.
            search_param += query.charAt(i) + "%";
        }
        if (raag_list != null && raag_list.size() > 0) {
            for (int i = 0; i < raag_list.size(); i++) {
                if (i == raag_list.size() - 1) {
                    raag_ids += " ragid= " + raag_list.get(i).raag_id;
                } else {
                    raag_ids += " ragid= " + raag_list.get(i).raag_id + " or";
                }
            }
            Log.e("GranthDao","Raag Query === "+raag_ids);
        }

        if (writer_list != null && writer_list.size() > 0) {
            for (int i = 0; i < writer_list.size(); i++) {
                if (i == writer_list.size() - 1) {
                    writer_ids += " writer_id= " + writer_list.get(i).writer_id;
                } else {
                    writer_ids += " writer_id= " + writer_list.get(i).writer_id + " or";
                }
            }
            Log.e("GranthDao","Writer Query === "+writer_ids);
        }
        String raw_query = "";
        if (raag_ids.length() == 0 && writer_ids.length() == 0) {
            raw_query = "SELECT * FROM " + TABLE + " WHERE firstletters_unicode LIKE ?";
        } else if (raag_ids.length() > 0 && writer_ids.length() == 0) {
            raw_query = " select * from " + TABLE + " where firstletters_unicode like ? and ( " + raag_ids + ")";
        } else if (raag_ids.length() == 0 && writer_ids.length() > 0) {
            raw_query = " select * from " + TABLE + " where firstletters_unicode like ? and ( " + writer_ids + ")";
        } else {
            raw_query = " select * from " + TABLE + " where firstletters_unicode like ? and ( " + raag_ids + ") and (" + writer_ids + " )";
        }
        // The built pattern is bound as-is, without the surrounding % used by the
        // contains-searches.
        Cursor cursor = mDb.rawQuery(raw_query, new String[]{search_param});
        ArrayList<Ang_Details> mdata = new ArrayList<>();
        while (cursor.moveToNext()) {
            Ang_Details data = new Ang_Details();
            data.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            data.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            data.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            data.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            data.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            data.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            data.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            data.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            data.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            data.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            data.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            data.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            data.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            data.SetGranthId(3);
            mdata.add(data);
        }
        cursor.close();
        return mdata;
    }
    /**
     * Same subsequence pattern and filters as SearchMode2, applied to firstletters_akhar instead
     * of firstletters_unicode.
     */
    public ArrayList<Ang_Details> SearchEngMode2(String query, List<Raag_Details> raag_list, List<Writer_Details> writer_list) {

        String raag_ids = "";
        String writer_ids = "";
        String search_param = "";
        // Matches the query's characters in order with anything in between
        for (int i = 0; i < query.length(); i++) {
            // For a query of xyz the pattern becomes x%y%z%.
            search_param += query.charAt(i) + "%";
        }
        if (raag_list != null && raag_list.size() > 0) {
            for (int i = 0; i < raag_list.size(); i++) {
                if (i == raag_list.size() - 1) {
                    raag_ids += " ragid= " + raag_list.get(i).raag_id;
                } else {
                    raag_ids += " ragid= " + raag_list.get(i).raag_id + " or";
                }
            }
            Log.e("GranthDao","Raag Query === "+raag_ids);
        }

        if (writer_list != null && writer_list.size() > 0) {
            for (int i = 0; i < writer_list.size(); i++) {
                if (i == writer_list.size() - 1) {
                    writer_ids += " writer_id= " + writer_list.get(i).writer_id;
                } else {
                    writer_ids += " writer_id= " + writer_list.get(i).writer_id + " or";
                }
            }
            Log.e("GranthDao","Writer Query === "+writer_ids);
        }
        String raw_query = "";
        if (raag_ids.length() == 0 && writer_ids.length() == 0) {
            raw_query = "SELECT * FROM " + TABLE + " WHERE firstletters_akhar LIKE ?";
        } else if (raag_ids.length() > 0 && writer_ids.length() == 0) {
            raw_query = " select * from " + TABLE + " where firstletters_akhar like ? and ( " + raag_ids + ")";
        } else if (raag_ids.length() == 0 && writer_ids.length() > 0) {
            raw_query = " select * from " + TABLE + " where firstletters_akhar like ? and ( " + writer_ids + ")";
        } else {
            raw_query = " select * from " + TABLE + " where firstletters_akhar like ? and ( " + raag_ids + ") and (" + writer_ids + " )";
        }
        // The pattern is bound unchanged, so the match is anchored at the start of
        // firstletters_akhar.
        Cursor cursor = mDb.rawQuery(raw_query, new String[]{search_param});
        ArrayList<Ang_Details> mdata = new ArrayList<>();
        while (cursor.moveToNext()) {
            Ang_Details data = new Ang_Details();
            data.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            data.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            data.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            data.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            data.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            data.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            data.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            data.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            data.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            data.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            data.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            data.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            data.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            data.SetGranthId(3);
            mdata.add(data);
        }
        cursor.close();
        return mdata;
    }

    /**
     * Returns the isFav value of the matching line, or 0 when no row matches. The loop overwrites
     * fav for every row, so if several rows shared a line id the last one read would win.
     */
    public int isFav(String lineId) {
        int fav = 0;
        String query = "select * from " + TABLE + " " +
                "" +
                "where lineid= ?";

        // The lookup goes by lineid, the same column that setLineFav updates.
        Cursor    cursor = mDb.rawQuery(query, new String[]{String.valueOf(lineId)});

        while (cursor.moveToNext()) {
              fav =  cursor.getInt(cursor.getColumnIndex("isFav"));
        }
        cursor.close();

        return fav;
    }
    public List<Ang_Details> GetMostREad(String start_line_id, String end_line_id) {

       // BETWEEN includes both ends, and the ORDER BY gives ascending line order regardless of
       // storage order.
       String line_query = "select * from " + TABLE + " where lineid between ? AND ? ORDER BY lineid";


        Cursor    cursor = mDb.rawQuery(line_query, new String[]{String.valueOf(start_line_id), String.valueOf(end_line_id)});

        ArrayList<Ang_Details> mdata = new ArrayList<>();

        while (cursor.moveToNext()) {
            Ang_Details data = new Ang_Details();
            data.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            data.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            data.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            data.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            data.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            data.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            data.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            data.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            data.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            data.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            data.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            data.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            data.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            data.SetEngTransliteration(cursor.getString(cursor.getColumnIndex("transliteration_english")));

            // Only this method sets this flag, so records from it can be told apart from those
            // returned by the other lookups.
            data.setMostREad(true);
            data.SetGranthId(3);
            mdata.add(data);


        }
        cursor.close();

        return mdata;
    }

    /**
     * Removes every row of the table with no condition. Favourite, bookmark and list-id flags
     * stored in those rows are lost along with them.
     */
    public void DeleteData() {
        mDb.execSQL("delete from " + this.TABLE);
    }

    /**
     * mDb is assigned only in the constructor, so after this call the instance keeps a closed
     * handle, and further queries need a new BhaiGurdaasDao.
     */
    public void CloseDb() {
        mDb.close();
    }
    /**
     * Holds the string built by GEtMYBaniPref; the same value is copied into the static
     * Constant.MyBAANI.
     */
    String MYBANi="";
    /**
     * Joins the stored preference value from MyPreference with the MYFAVBAANi string resource and
     * publishes the result both here and in Constant.MyBAANI. Because that target is static, the
     * latest construction of any instance decides its value.
     */
    void GEtMYBaniPref()
    {
        MYBANi= MyPreference.getInstance(context).GetMyBani()+context.getResources().getString(R.string.MYFAVBAANi);
        Constant.MyBAANI=MYBANi;
    }


    /**
     * Contains-search on transliteration_english with the same optional raag and writer groups as
     * Search. A query of sat becomes %sat%.
     */
    public ArrayList<Ang_Details> SearchMode3Eng(String query, List<Raag_Details> raag_list, List<Writer_Details> writer_list) {

        String raag_ids = "";
        String writer_ids = "";
        if (raag_list != null && raag_list.size() > 0) {
            for (int i = 0; i < raag_list.size(); i++) {
                if (i == raag_list.size() - 1) {
                    raag_ids += " ragid= " + raag_list.get(i).raag_id;
                } else {
                    raag_ids += " ragid= " + raag_list.get(i).raag_id + " or";
                }
            }
            Log.e("GranthDao","Raag Query === "+raag_ids);
        }

        if (writer_list != null && writer_list.size() > 0) {
            for (int i = 0; i < writer_list.size(); i++) {
                if (i == writer_list.size() - 1) {
                    writer_ids += " writer_id= " + writer_list.get(i).writer_id;
                } else {
                    writer_ids += " writer_id= " + writer_list.get(i).writer_id + " or";
                }
            }
            Log.e("GranthDao","Writer Query === "+writer_ids);
        }
        String raw_query = "";
        if (raag_ids.length() == 0 && writer_ids.length() == 0) {
            // The text test is on transliteration_english, although the mapped records below do
            // not carry the transliteration field.
            raw_query = "SELECT * FROM " + TABLE + " WHERE transliteration_english LIKE ?";
        } else if (raag_ids.length() > 0 && writer_ids.length() == 0) {
            raw_query = " select * from " + TABLE + " where transliteration_english like ? and ( " + raag_ids + ")";
        } else if (raag_ids.length() == 0 && writer_ids.length() > 0) {
            raw_query = " select * from " + TABLE + " where transliteration_english like ? and ( " + writer_ids + ")";
        } else {
            raw_query = " select * from " + TABLE + " where transliteration_english like ? and ( " + raag_ids + ") and (" + writer_ids + " )";
        }
        // The pattern wraps the whole query, spaces included, so multi-word input must occur as
        // that exact sequence inside the column.
        Cursor cursor = mDb.rawQuery(raw_query, new String[]{"%" + query + "%"});
        ArrayList<Ang_Details> mdata = new ArrayList<>();
        while (cursor.moveToNext()) {
            Ang_Details data = new Ang_Details();
            data.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            data.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            data.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            data.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            data.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            data.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            data.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            data.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            data.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            data.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            data.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            data.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            data.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));

            data.SetGranthId(3);

            mdata.add(data);
        }
        cursor.close();
        return mdata;
    }
    /**
     * Contains-search on gurmukhi_akhar, the same column that fills the Gurmukhi text of each
     * result, with the usual optional raag and writer filters.
     */
    public ArrayList<Ang_Details> SearchMode3(String query, List<Raag_Details> raag_list, List<Writer_Details> writer_list) {

        String raag_ids = "";
        String writer_ids = "";
        if (raag_list != null && raag_list.size() > 0) {
            for (int i = 0; i < raag_list.size(); i++) {
                if (i == raag_list.size() - 1) {
                    raag_ids += " ragid= " + raag_list.get(i).raag_id;
                } else {
                    raag_ids += " ragid= " + raag_list.get(i).raag_id + " or";
                }
            }
            Log.e("GranthDao","Raag Query === "+raag_ids);
        }

        if (writer_list != null && writer_list.size() > 0) {
            for (int i = 0; i < writer_list.size(); i++) {
                if (i == writer_list.size() - 1) {
                    writer_ids += " writer_id= " + writer_list.get(i).writer_id;
                } else {
                    writer_ids += " writer_id= " + writer_list.get(i).writer_id + " or";
                }
            }
            Log.e("GranthDao","Writer Query === "+writer_ids);
        }
        String raw_query = "";
        if (raag_ids.length() == 0 && writer_ids.length() == 0) {
            raw_query = "SELECT * FROM " + TABLE + " WHERE gurmukhi_akhar LIKE ?";
        } else if (raag_ids.length() > 0 && writer_ids.length() == 0) {
            raw_query = " select * from " + TABLE + " where gurmukhi_akhar like ? and ( " + raag_ids + ")";
        } else if (raag_ids.length() == 0 && writer_ids.length() > 0) {
            raw_query = " select * from " + TABLE + " where gurmukhi_akhar like ? and ( " + writer_ids + ")";
        } else {
            raw_query = " select * from " + TABLE + " where gurmukhi_akhar like ? and ( " + raag_ids + ") and (" + writer_ids + " )";
        }
        // Wrapping the query in % on both sides gives a substring match anywhere in the line's
        // Gurmukhi text.
        Cursor cursor = mDb.rawQuery(raw_query, new String[]{"%" + query + "%"});
        ArrayList<Ang_Details> mdata = new ArrayList<>();
        while (cursor.moveToNext()) {
            Ang_Details data = new Ang_Details();
            data.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            data.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            data.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            data.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            data.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            data.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            data.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            data.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            data.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            data.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            data.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            data.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            data.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));

            data.SetGranthId(3);

            mdata.add(data);
        }
        cursor.close();
        return mdata;
    }

    /**
     * Word-based search on transliteration_english with ranked results. A row matches if any word
     * of the query matches. When queat is true each word may occur anywhere in the column, and
     * when it is false each word must start the column. Rows are then ordered by how well the
     * start of the column matches the query.
     */
    public ArrayList<Ang_Details> SearchMode4Eng(String query, List<Raag_Details> raag_list, List<Writer_Details> writer_list,boolean queat) {
        // Quotes are doubled so the text stays inside the SQL literals below
        query = query.replace("'", "''");
        // Splits on runs of whitespace. Leading whitespace yields an empty first element, so "
        // sat" gives ["", "sat"]. An empty query gives [""], whose pattern becomes '%' or '%%' and
        // matches every non-null value.
        String[] array=query.split("\\s+");

        String first_two_word = "";
        String something = "";
        String first_word = "";
        String only_second_word = "";

        // Worked example with queat false and query "sat nam karta": something becomes 'sat%' or
        // transliteration_english like 'nam%' or transliteration_english like 'karta%', first_word
        // is sat, first_two_word is "sat nam" and only_second_word is nam.
        for (int i = 0; i < array.length; i++) {
            if (i ==0) {
                if (queat) {
                    // The first term carries no column name because the SQL templates below
                    // already write transliteration_english LIKE in front of something.
                    something = "'%" + array[i] + "%'";
                }else {
                    something = "'" + array[i] + "%'";
                }
                first_two_word = array[i];
                first_word = array[i] ;
            } else {
                if (queat) {
                    something += " or transliteration_english like  '%"+array[i]+"%'";
                }else {
                    something += " or transliteration_english like  '"+array[i]+"%'";
                }
                // Only the word at index 1 adds to first_two_word and sets only_second_word. For a
                // one-word query these stay the first word and empty, so rank 4 tests LIKE '',
                // which matches only empty values.
                if (i == 1) {
                    first_two_word +=  " "+array[i];
                    only_second_word =  array[i];
                }
            }
        }

        String raag_ids = "";
        String writer_ids = "";
        if (raag_list != null && raag_list.size() > 0) {
            for (int i = 0; i < raag_list.size(); i++) {
                if (i == raag_list.size() - 1) {
                    raag_ids += " ragid= " + raag_list.get(i).raag_id;
                } else {
                    raag_ids += " ragid= " + raag_list.get(i).raag_id + " or";
                }
            }
            Log.e("GranthDao","Raag Query === "+raag_ids);
        }

        if (writer_list != null && writer_list.size() > 0) {
            for (int i = 0; i < writer_list.size(); i++) {
                if (i == writer_list.size() - 1) {
                    writer_ids += " writer_id= " + writer_list.get(i).writer_id;
                } else {
                    writer_ids += " writer_id= " + writer_list.get(i).writer_id + " or";
                }
            }
            Log.e("GranthDao","Writer Query === "+writer_ids);
        }
        // Results are ranked: whole query first, then first two words, first word, second word
        String raw_query = "";
        // The inner select filters and the outer ORDER BY ranks. Rank 1 means the column starts
        // with the whole query, 2 with the first two words, 3 with the first word, and 4 means the
        // column equals the second word exactly, since there is no wildcard. Everything else gets
        // 5, and rows of equal rank have no order fixed by the query.
        if (raag_ids.length() == 0 && writer_ids.length() == 0) {
             raw_query = "select * from (SELECT * FROM "+TABLE+" WHERE ( transliteration_english LIKE "+something+") )"+
                    "ORDER BY" +
                    "  (CASE WHEN transliteration_english like '"+query+"%' THEN 1 WHEN transliteration_english like '"+first_two_word+"%'  THEN 2" +
                    "  WHEN transliteration_english like '"+first_word+"%' THEN 3" +
                    "  WHEN transliteration_english LIKE '"+only_second_word+"' THEN 4 ELSE 5 END)";

        } else if (raag_ids.length() > 0 && writer_ids.length() == 0) {

           // Raag filter case: the OR-chain of words sits in its own parentheses, so the ANDed
           // raag group applies to every word alternative, not just the last.
           raw_query = " select * from (select * from "+TABLE+" where ( transliteration_english like "+something+" ) and ( "+raag_ids+") )"+
                   "ORDER BY" +
                   "  (CASE WHEN transliteration_english like '"+query+"%' THEN 1 WHEN transliteration_english like '"+first_two_word+"%'  THEN 2" +
                   "  WHEN transliteration_english like '"+first_word+"%' THEN 3" +
                   "  WHEN transliteration_english LIKE '"+only_second_word+"' THEN 4 ELSE 5 END)";




        } else if (raag_ids.length() == 0 && writer_ids.length() > 0) {



            // Writer filter case, with the same bracketing reason as the raag case: each OR-chain
            // stays grouped before the AND.
            raw_query = " select * from (select * from "+TABLE+" where ( transliteration_english like "+something+" ) and ( "+writer_ids+") )"+
                    "ORDER BY" +
                    "  (CASE WHEN transliteration_english like '"+query+"%' THEN 1 WHEN transliteration_english like '"+first_two_word+"%'  THEN 2" +
                    "  WHEN transliteration_english like '"+first_word+"%' THEN 3" +
                    "  WHEN transliteration_english LIKE '"+only_second_word+"' THEN 4 ELSE 5 END)";
        } else {

            // Both filters: a row must match a word, one raag id and one writer id.
            raw_query = " select * from (select * from "+TABLE+" where ( transliteration_english like "+something+") and ( "+raag_ids+") and ("+writer_ids+") )"+
                    "ORDER BY" +
                    "  (CASE WHEN transliteration_english like '"+query+"%' THEN 1 WHEN transliteration_english like '"+first_two_word+"%'  THEN 2" +
                    "  WHEN transliteration_english like '"+first_word+"%' THEN 3" +
                    "  WHEN transliteration_english LIKE '"+only_second_word+"' THEN 4 ELSE 5 END)";
        }
        // All values are already inlined in the SQL text, so no bind arguments are passed.
        Cursor cursor = mDb.rawQuery(raw_query, null);
        ArrayList<Ang_Details> mdata = new ArrayList<>();
        while (cursor.moveToNext()) {
            Ang_Details data = new Ang_Details();
            data.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            data.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            data.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            data.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            data.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            data.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            data.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            data.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            data.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            data.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            data.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            data.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            data.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            data.SetGranthId(3);
            mdata.add(data);
        }
        cursor.close();
        return mdata;
    }
    /**
     * Same ranked word search as SearchMode4Eng but on gurmukhi_akhar. queat again chooses between
     * anywhere-in-column and start-of-column matching for each word.
     */
    public ArrayList<Ang_Details> SearchMode4(String query, List<Raag_Details> raag_list, List<Writer_Details> writer_list,boolean queat) {

        // Quotes are doubled so the text stays inside the SQL literals below
        query = query.replace("'", "''");
        // Same whitespace split as SearchMode4Eng, including the empty first element produced by
        // leading spaces.
        String[] array=query.split("\\s+");

        String first_two_word = "";
        String something = "";
        String first_word = "";
        String only_second_word = "";

        // With queat true and the words a b, something becomes '%a%' or gurmukhi_akhar like '%b%'.
        for (int i = 0; i < array.length; i++) {
        if (i ==0) {
            if (queat) {
                something = "'%" + array[i] + "%'";
            }else {
                something = "'" + array[i] + "%'";
            }
            first_two_word = array[i];
            first_word = array[i] ;
        } else {
            if (queat) {
                something += " or gurmukhi_akhar like  '%"+array[i]+"%'";
            }else {
                something += " or gurmukhi_akhar like  '"+array[i]+"%'";
            }
            if (i == 1) {
                first_two_word +=  " "+array[i];
                only_second_word =  array[i];
            }
        }
        }

        String raag_ids = "";
        String writer_ids = "";
        if (raag_list != null && raag_list.size() > 0) {
            for (int i = 0; i < raag_list.size(); i++) {
                if (i == raag_list.size() - 1) {
                    raag_ids += " ragid= " + raag_list.get(i).raag_id;
                } else {
                    raag_ids += " ragid= " + raag_list.get(i).raag_id + " or";
                }
            }
            Log.e("GranthDao","Raag Query === "+raag_ids);
        }

        if (writer_list != null && writer_list.size() > 0) {
            for (int i = 0; i < writer_list.size(); i++) {
                if (i == writer_list.size() - 1) {
                    writer_ids += " writer_id= " + writer_list.get(i).writer_id;
                } else {
                    writer_ids += " writer_id= " + writer_list.get(i).writer_id + " or";
                }
            }
            Log.e("GranthDao","Writer Query === "+writer_ids);
        }
        // Results are ranked: whole query first, then first two words, first word, second word
        String raw_query = "";
        // Rank order: the column starts with the whole query, then the first two words, then the
        // first word, then the column equals the second word exactly, then everything else.
        if (raag_ids.length() == 0 && writer_ids.length() == 0) {
             raw_query = "select * from (SELECT * FROM "+TABLE+" WHERE ( gurmukhi_akhar LIKE "+something+") )"+
                    "ORDER BY" +
                    "  (CASE WHEN gurmukhi_akhar like '"+query+"%' THEN 1 WHEN gurmukhi_akhar like '"+first_two_word+"%'  THEN 2" +
                    "  WHEN gurmukhi_akhar like '"+first_word+"%' THEN 3" +
                    "  WHEN gurmukhi_akhar LIKE '"+only_second_word+"' THEN 4 ELSE 5 END)";

        } else if (raag_ids.length() > 0 && writer_ids.length() == 0) {

           // The word alternatives are bracketed before the AND so the raag filter limits all of
           // them.
           raw_query = "select * from ( select * from "+TABLE+" where ( gurmukhi_akhar like "+something+" ) and ( "+raag_ids+") )"+
                   "ORDER BY" +
                   "  (CASE WHEN gurmukhi_akhar like '"+query+"%' THEN 1 WHEN gurmukhi_akhar like '"+first_two_word+"%'  THEN 2" +
                   "  WHEN gurmukhi_akhar like '"+first_word+"%' THEN 3" +
                   "  WHEN gurmukhi_akhar LIKE '"+only_second_word+"' THEN 4 ELSE 5 END)";




        } else if (raag_ids.length() == 0 && writer_ids.length() > 0) {



            raw_query = " select * from (select * from "+TABLE+" where ( gurmukhi_akhar like "+something+" ) and ( "+writer_ids+") )"+
                    "ORDER BY" +
                    "  (CASE WHEN gurmukhi_akhar like '"+query+"%' THEN 1 WHEN gurmukhi_akhar like '"+first_two_word+"%'  THEN 2" +
                    "  WHEN gurmukhi_akhar like '"+first_word+"%' THEN 3" +
                    "  WHEN gurmukhi_akhar LIKE '"+only_second_word+"' THEN 4 ELSE 5 END)";
        } else {

            // Both groups are ANDed after the bracketed word alternatives.
            raw_query = "select * from ( select * from "+TABLE+" where ( gurmukhi_akhar like "+something+" ) and ( "+raag_ids+") and ("+writer_ids+") )"+
                    "ORDER BY" +
                    "  (CASE WHEN gurmukhi_akhar like '"+query+"%' THEN 1 WHEN gurmukhi_akhar like '"+first_two_word+"%'  THEN 2" +
                    "  WHEN gurmukhi_akhar like '"+first_word+"%' THEN 3" +
                    "  WHEN gurmukhi_akhar LIKE '"+only_second_word+"' THEN 4 ELSE 5 END)";
        }
        // The SQL is complete text, so no selection arguments are bound.
        Cursor cursor = mDb.rawQuery(raw_query, null);
        ArrayList<Ang_Details> mdata = new ArrayList<>();
        while (cursor.moveToNext()) {
            Ang_Details data = new Ang_Details();
            data.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            data.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            data.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            data.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            data.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            data.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            data.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            data.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            data.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            data.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            data.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            data.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            data.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            data.SetGranthId(3);
            mdata.add(data);
        }
        cursor.close();
        return mdata;
    }

    /**
     * Contains-search on translation_punjabi_akhar with the optional raag and writer groups; a
     * query of ab becomes %ab%.
     */
    public ArrayList<Ang_Details> SearchMode5(String query, List<Raag_Details> raag_list, List<Writer_Details> writer_list) {

        String raag_ids = "";
        String writer_ids = "";
        if (raag_list != null && raag_list.size() > 0) {
            for (int i = 0; i < raag_list.size(); i++) {
                if (i == raag_list.size() - 1) {
                    raag_ids += " ragid= " + raag_list.get(i).raag_id;
                } else {
                    raag_ids += " ragid= " + raag_list.get(i).raag_id + " or";
                }
            }
            Log.e("GranthDao","Raag Query === "+raag_ids);
        }

        if (writer_list != null && writer_list.size() > 0) {
            for (int i = 0; i < writer_list.size(); i++) {
                if (i == writer_list.size() - 1) {
                    writer_ids += " writer_id= " + writer_list.get(i).writer_id;
                } else {
                    writer_ids += " writer_id= " + writer_list.get(i).writer_id + " or";
                }
            }
            Log.e("GranthDao","Writer Query === "+writer_ids);
        }
        String raw_query = "";
        if (raag_ids.length() == 0 && writer_ids.length() == 0) {
            raw_query = "SELECT * FROM " + TABLE + " WHERE translation_punjabi_akhar LIKE ?";
        } else if (raag_ids.length() > 0 && writer_ids.length() == 0) {
            raw_query = " select * from " + TABLE + " where translation_punjabi_akhar like ? and ( " + raag_ids + ")";
        } else if (raag_ids.length() == 0 && writer_ids.length() > 0) {
            raw_query = " select * from " + TABLE + " where translation_punjabi_akhar like ? and ( " + writer_ids + ")";
        } else {
            raw_query = " select * from " + TABLE + " where translation_punjabi_akhar like ? and ( " + raag_ids + ") and (" + writer_ids + " )";
        }
        Cursor cursor = mDb.rawQuery(raw_query, new String[]{"%" + query + "%"});
        ArrayList<Ang_Details> mdata = new ArrayList<>();
        while (cursor.moveToNext()) {
            Ang_Details data = new Ang_Details();
            data.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            data.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            data.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            data.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            data.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            data.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            data.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            data.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            data.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            data.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            data.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            data.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            data.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));

            data.SetGranthId(3);

            mdata.add(data);
        }
        cursor.close();
        return mdata;
    }

    /**
     * Contains-search on translation_english with the same optional filters. Because SQLite's LIKE
     * ignores ASCII case by default, Light and light match the same rows.
     */
    public ArrayList<Ang_Details> SearchMode5Eng(String query, List<Raag_Details> raag_list, List<Writer_Details> writer_list) {

        String raag_ids = "";
        String writer_ids = "";
        if (raag_list != null && raag_list.size() > 0) {
            for (int i = 0; i < raag_list.size(); i++) {
                if (i == raag_list.size() - 1) {
                    raag_ids += " ragid= " + raag_list.get(i).raag_id;
                } else {
                    raag_ids += " ragid= " + raag_list.get(i).raag_id + " or";
                }
            }
            Log.e("GranthDao","Raag Query === "+raag_ids);
        }

        if (writer_list != null && writer_list.size() > 0) {
            for (int i = 0; i < writer_list.size(); i++) {
                if (i == writer_list.size() - 1) {
                    writer_ids += " writer_id= " + writer_list.get(i).writer_id;
                } else {
                    writer_ids += " writer_id= " + writer_list.get(i).writer_id + " or";
                }
            }
            Log.e("GranthDao","Writer Query === "+writer_ids);
        }
        String raw_query = "";
        if (raag_ids.length() == 0 && writer_ids.length() == 0) {
            raw_query = "SELECT * FROM " + TABLE + " WHERE translation_english LIKE ?";
        } else if (raag_ids.length() > 0 && writer_ids.length() == 0) {
            raw_query = " select * from " + TABLE + " where translation_english like ? and ( " + raag_ids + ")";
        } else if (raag_ids.length() == 0 && writer_ids.length() > 0) {
            raw_query = " select * from " + TABLE + " where translation_english like ? and ( " + writer_ids + ")";
        } else {
            raw_query = " select * from " + TABLE + " where translation_english like ? and ( " + raag_ids + ") and (" + writer_ids + " )";
        }
        Cursor cursor = mDb.rawQuery(raw_query, new String[]{"%" + query + "%"});
        ArrayList<Ang_Details> mdata = new ArrayList<>();
        while (cursor.moveToNext()) {
            Ang_Details data = new Ang_Details();
            data.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            data.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            data.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            data.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            data.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            data.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            data.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            data.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            data.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            data.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            data.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            data.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            data.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));

            data.SetGranthId(3);

            mdata.add(data);
        }
        cursor.close();
        return mdata;
    }

    /**
     * Prefix search on firstletters_unicode: a query of abc becomes abc%, so only values that
     * begin with abc match. This is the anchored counterpart of Search's substring match.
     */
    public ArrayList<Ang_Details> SearchStrat(String query, List<Raag_Details> raag_list, List<Writer_Details> writer_list) {

        String raag_ids = "";
        String writer_ids = "";
        if (raag_list != null && raag_list.size() > 0) {
            for (int i = 0; i < raag_list.size(); i++) {
                if (i == raag_list.size() - 1) {
                    raag_ids += " ragid= " + raag_list.get(i).raag_id;
                } else {
                    raag_ids += " ragid= " + raag_list.get(i).raag_id + " or";
                }
            }
            Log.e("GranthDao","Raag Query === "+raag_ids);
        }

        if (writer_list != null && writer_list.size() > 0) {
            for (int i = 0; i < writer_list.size(); i++) {
                if (i == writer_list.size() - 1) {
                    writer_ids += " writer_id= " + writer_list.get(i).writer_id;
                } else {
                    writer_ids += " writer_id= " + writer_list.get(i).writer_id + " or";
                }
            }
            Log.e("GranthDao","Writer Query === "+writer_ids);
        }
        String raw_query = "";
        if (raag_ids.length() == 0 && writer_ids.length() == 0) {
            raw_query = "SELECT * FROM " + TABLE + " WHERE firstletters_unicode LIKE ?";
        } else if (raag_ids.length() > 0 && writer_ids.length() == 0) {
            raw_query = " select * from " + TABLE + " where firstletters_unicode like ? and ( " + raag_ids + ")";
        } else if (raag_ids.length() == 0 && writer_ids.length() > 0) {
            raw_query = " select * from " + TABLE + " where firstletters_unicode like ? and ( " + writer_ids + ")";
        } else {
            raw_query = " select * from " + TABLE + " where firstletters_unicode like ? and ( " + raag_ids + ") and (" + writer_ids + " )";
        }
        // Only a trailing % is added, which anchors the match at the start of the column.
        Cursor cursor = mDb.rawQuery(raw_query, new String[]{query + "%"});
        ArrayList<Ang_Details> mdata = new ArrayList<>();
        while (cursor.moveToNext()) {
            Ang_Details data = new Ang_Details();
            data.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            data.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            data.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            data.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            data.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            data.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            data.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            data.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            data.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            data.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            data.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            data.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            data.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));

            data.SetGranthId(3);

            mdata.add(data);
        }
        cursor.close();
        return mdata;
    }

    /**
     * Prefix search on firstletters_akhar, the anchored counterpart of SearchEng; a query of xy
     * becomes xy%.
     */
    public ArrayList<Ang_Details> SearchEngStart(String query, List<Raag_Details> raag_list, List<Writer_Details> writer_list) {

        String raag_ids = "";
        String writer_ids = "";
        if (raag_list != null && raag_list.size() > 0) {
            for (int i = 0; i < raag_list.size(); i++) {
                if (i == raag_list.size() - 1) {
                    raag_ids += " ragid= " + raag_list.get(i).raag_id;
                } else {
                    raag_ids += " ragid= " + raag_list.get(i).raag_id + " or";
                }
            }
            Log.e("GranthDao","Raag Query === "+raag_ids);
        }

        if (writer_list != null && writer_list.size() > 0) {
            for (int i = 0; i < writer_list.size(); i++) {
                if (i == writer_list.size() - 1) {
                    writer_ids += " writer_id= " + writer_list.get(i).writer_id;
                } else {
                    writer_ids += " writer_id= " + writer_list.get(i).writer_id + " or";
                }
            }
            Log.e("GranthDao","Writer Query === "+writer_ids);
        }
        String raw_query = "";
        if (raag_ids.length() == 0 && writer_ids.length() == 0) {
            raw_query = "SELECT * FROM " + TABLE + " WHERE firstletters_akhar LIKE ?";
        } else if (raag_ids.length() > 0 && writer_ids.length() == 0) {
            raw_query = " select * from " + TABLE + " where firstletters_akhar like ? and ( " + raag_ids + ")";
        } else if (raag_ids.length() == 0 && writer_ids.length() > 0) {
            raw_query = " select * from " + TABLE + " where firstletters_akhar like ? and ( " + writer_ids + ")";
        } else {
            raw_query = " select * from " + TABLE + " where firstletters_akhar like ? and ( " + raag_ids + ") and (" + writer_ids + " )";
        }
        // The pattern is bound, so the query text itself cannot change the SQL; only wildcard
        // characters typed by the user affect the match.
        Cursor cursor = mDb.rawQuery(raw_query, new String[]{query + "%"});
        ArrayList<Ang_Details> mdata = new ArrayList<>();
        while (cursor.moveToNext()) {
            Ang_Details data = new Ang_Details();
            data.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            data.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            data.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            data.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            data.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            data.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            data.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            data.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            data.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            data.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            data.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            data.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            data.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));

            data.SetGranthId(3);

            mdata.add(data);
        }
        cursor.close();
        return mdata;
    }

    /**
     * Builds the same WHERE clause as SearchMode4 on gurmukhi_akhar, but returns the SQL text
     * without running it and without the ranking ORDER BY. The caller is responsible for executing
     * the string.
     */
    public String SearchMode4Query(String query, List<Raag_Details> raag_list, List<Writer_Details> writer_list,boolean queat) {

        // Quotes are doubled so the text stays inside the SQL literals below
        query = query.replace("'", "''");
        // Same split as SearchMode4, so leading whitespace produces an empty first word whose
        // pattern matches broadly.
        String[] array=query.split("\\s+");

        String something = "";

        // The resulting OR-chain of LIKE terms is exactly the one SearchMode4 builds for the same
        // query and queat value.
        for (int i = 0; i < array.length; i++) {
            if (i ==0) {
                if (queat) {
                    something = "'%" + array[i] + "%'";
                }else {
                    something = "'" + array[i] + "%'";
                }
            } else {
                if (queat) {
                    something += " or gurmukhi_akhar like  '%"+array[i]+"%'";
                }else {
                    something += " or gurmukhi_akhar like  '"+array[i]+"%'";
                }
            }
        }

        String raag_ids = "";
        String writer_ids = "";
        if (raag_list != null && raag_list.size() > 0) {
            for (int i = 0; i < raag_list.size(); i++) {
                if (i == raag_list.size() - 1) {
                    raag_ids += " ragid= " + raag_list.get(i).raag_id;
                } else {
                    raag_ids += " ragid= " + raag_list.get(i).raag_id + " or";
                }
            }
            Log.e("GranthDao","Raag Query === "+raag_ids);
        }

        if (writer_list != null && writer_list.size() > 0) {
            for (int i = 0; i < writer_list.size(); i++) {
                if (i == writer_list.size() - 1) {
                    writer_ids += " writer_id= " + writer_list.get(i).writer_id;
                } else {
                    writer_ids += " writer_id= " + writer_list.get(i).writer_id + " or";
                }
            }
            Log.e("GranthDao","Writer Query === "+writer_ids);
        }
        String raw_query = "";
        // The four shapes mirror SearchMode4's inner selects: bracketed word alternatives, then
        // optional raag and writer groups.
        if (raag_ids.length() == 0 && writer_ids.length() == 0) {
            raw_query = "SELECT * FROM "+TABLE+" WHERE ( gurmukhi_akhar LIKE "+something+") ";

        } else if (raag_ids.length() > 0 && writer_ids.length() == 0) {

            raw_query = " select * from "+TABLE+" where ( gurmukhi_akhar like "+something+" ) and ( "+raag_ids+")";




        } else if (raag_ids.length() == 0 && writer_ids.length() > 0) {



            raw_query = " select * from "+TABLE+" where ( gurmukhi_akhar like "+something+" ) and ( "+writer_ids+") ";
        } else {

            raw_query = " select * from "+TABLE+" where ( gurmukhi_akhar like "+something+" ) and ( "+raag_ids+") and ("+writer_ids+") ";
        }
        // The returned string embeds the quote-doubled words and the unbound raag and writer ids,
        // so it can run without bind arguments.
        return raw_query;
    }

    /**
     * Returns the distinct shabad ids that have at least one line in the given raag, as strings in
     * cursor order. An unknown raag gives an empty list.
     */
    public List<String> getShabadsBy_Raag(String raagId) {
        List<String> shabads = new ArrayList<>();
        // DISTINCT collapses a shabad's many lines into one id.
        String query = "Select distinct shabadid from "+TABLE+" where ragid= ?";
        Cursor c = mDb.rawQuery(query, new String[]{String.valueOf(raagId)});
        List<Ang_Details> allShabads = new ArrayList<>();
        while (c.moveToNext()) {
            shabads.add(c.getString(c.getColumnIndex("shabadid")));
        }
        c.close();
        return shabads;
    }

    /**
     * Returns the distinct shabad ids touched by the inclusive line range. A shabad counts even if
     * only one of its lines falls inside the range, and a start above the end matches nothing.
     */
    public List<String> getShabadsBy_RaagWriter(String rag_first_lineid,String rag_next_lineid) {
        List<String> shabads = new ArrayList<>();
        String query = "Select distinct shabadid from "+TABLE+" where lineid between ? and ?";
        Cursor c = mDb.rawQuery(query, new String[]{String.valueOf(rag_first_lineid), String.valueOf(rag_next_lineid)});
        List<Ang_Details> allShabads = new ArrayList<>();
        while (c.moveToNext()) {
            shabads.add(c.getString(c.getColumnIndex("shabadid")));
        }
        // Logs the SQL text with placeholders, not the bound line ids.
        Log.e("GrabthDao",query);
        c.close();
        return shabads;
    }

    /**
     * Returns the Gurmukhi text of at most three lines of the shabad, joined with no separator.
     * Rows "a", "b", "c", "d" give "abc", a shabad with two lines gives both joined, and no rows
     * give "". With no ORDER BY, first means the cursor's order.
     */
    public String GetAkharByShabad(String shabadid) {

        // Get Data By Shabad Id
        String query = "select * from " + TABLE + " " +
                "" +
                "where shabadid=?";

        Cursor cursor = mDb.rawQuery(query, new String[]{shabadid});
        List<Ang_Details> mdata = new ArrayList<>();
        String akhar = "";

        while (cursor.moveToNext()) {
            Ang_Details data = new Ang_Details();
            data.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            data.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            data.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            data.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            data.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            data.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            data.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            data.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            data.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            data.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            data.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            data.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            data.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            data.SetEngTransliteration(cursor.getString(cursor.getColumnIndex("transliteration_english")));
            data.SetGranthId(3);


            // Text is appended before the size check below, so the third line is included before
            // the loop stops.
            akhar+=data.getGurmukhi();


            mdata.add(data);
            // Only the first three lines are joined
            if (mdata.size()>=3) {
                break;
            }
        }

        // The cursor is closed even when the loop ended early on the break.
        cursor.close();
        return akhar;
    }

    /**
     * Returns one record per shabad id in the list, ordered by lineid, with the usual field
     * mapping.
     */
    public List<Ang_Details> GetAkharByShabadList(List<String> shabads) {

        // First line of each shabad in the list

        String list_shabad = "";
                // Builds a comma list with no trailing comma: ids 12, 15 and 20 give "12,15,20".
                // The ids are spliced unquoted, so each one must already be valid SQL on its own.
                for (int i = 0;i<shabads.size();i++) {
                    if (i==shabads.size()-1) {
                        list_shabad = list_shabad+shabads.get(i);
                    }else {
                        list_shabad = list_shabad+shabads.get(i)+",";
                    }
                }


        // GROUP BY shabadid yields one row per shabad. Which row of a group supplies the other
        // columns is left to SQLite's handling of bare columns in a grouped query. An empty id
        // list produces in( ), which SQLite accepts and which matches no row.
        String query = "select * from " + TABLE + " " +
                "" +
                "where shabadid in( "+list_shabad+" ) group by shabadid having min(lineid) order by lineid";

        // Everything is inlined into the SQL, so no bind arguments are passed.
        Cursor cursor = mDb.rawQuery(query, null);
        List<Ang_Details> top_words = new ArrayList<>();

        while (cursor.moveToNext()) {
            Ang_Details data = new Ang_Details();
            data.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            data.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            data.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            data.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            data.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            data.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            data.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            data.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            data.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            data.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            data.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            data.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            data.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            data.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            data.SetEngTransliteration(cursor.getString(cursor.getColumnIndex("transliteration_english")));
            data.SetGranthId(3);
            top_words.add(data);


        }

        cursor.close();
        return top_words;
    }

    /**
     * Returns the distinct shabad ids having at least one line with the given writer_id, as
     * strings in cursor order; an unknown writer gives an empty list.
     */
    public List<String> getShabadsByWriter(String writer_id) {

        List<String> shabads = new ArrayList<>();
        // This filters on writer_id, the same column the search methods use for their writer
        // groups, not on writer_akhar, which fills the mapped writer fields.
        String query = "Select distinct shabadid from "+TABLE+" where writer_id= ?";
        Cursor c = mDb.rawQuery(query, new String[]{String.valueOf(writer_id)});
        List<Ang_Details> allShabads = new ArrayList<>();
        while (c.moveToNext()) {
            shabads.add(c.getString(c.getColumnIndex("shabadid")));
        }
        Log.e("GrabthDao",query);
        c.close();
        return shabads;
    }
}
