/*
 * Reads and updates the bhainandlalji table through a SQLCipher database handle that the
 * constructor takes from DatabaseManager, after first copying a preference value plus a string
 * resource into Constant.MyBAANI. Most read methods run one query, walk the Cursor once, copy each
 * row into a new Ang_Details tagged with granth id 4, and close the cursor before returning. The
 * search methods share one shape: optional raag ids are joined with OR, optional writer ids are
 * joined with OR, and the two groups are ANDed with a LIKE test on one text column after quotes in
 * the user text are doubled. Flags written by setLineFav and setPageBookMark are what GetFavs,
 * GetBookMarks, isFav and isBookmark later read back. getPageList relies on getRaagWriterList
 * filling the shared rag_writer_list field, and CloseDb ends use of the handle because mDb is
 * assigned only in the constructor.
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

public class BhaiNandDao {
    /**
     * Holds the preference value joined with a string resource, built by GEtMYBaniPref during
     * construction; it starts empty and is also copied into the static Constant.MyBAANI.
     */
    String MYBANi="";
    /**
     * Kept so GEtMYBaniPref can reach the preferences and resources; it must be assigned before
     * that call in the constructor.
     */
    Context context;

    /**
     * Construction does two side effects in a fixed order: it publishes the preference string to
     * Constant.MyBAANI, then opens the database through DatabaseManager.
     */
    public BhaiNandDao(Context context)
    {
        // Must come first, because GEtMYBaniPref on the next line reads this field; reversing the
        // two lines would hand a null context to MyPreference.getInstance.
        this.context=context;
        // Runs on every construction, so each new DAO overwrites the static Constant.MyBAANI with
        // a freshly read preference value.
        GEtMYBaniPref();
        // The only place mDb is assigned; no method in this class reopens it, so after CloseDb
        // every query method works on a closed handle.
        mDb = DatabaseManager.getInstance(context).openDatabase();
    }

    // the DAO needs a reference to the database
    private SQLiteDatabase mDb;
    /**
     * A field initializer, so it is set before the constructor body runs even though it is
     * declared below the constructor; several search branches spell the table name out literally
     * instead of using this field.
     */
    private final String TABLE = "bhainandlalji";

    /**
     * Reports whether at least one row has the given path_id; the value is bound as a query
     * argument, so it needs no quote escaping.
     */
    public boolean exist(String path_id) {
        String query = "select * from " + TABLE + " where path_id=?";
        boolean result = false;
        Cursor cursor = mDb.rawQuery(query, new String[]{
                path_id
        });
        // moveToFirst is false on an empty result, leaving result false; duplicates still give
        // true since only the first row is checked.
        if (cursor.moveToFirst()) {
            result = true;
        }
        cursor.close();
        return result;
    }



    /**
     * Returns every row of the table with only four fields filled (gurmukhi, line id, line number,
     * page number); it does not set the granth id, translations or flags.
     */
    public List<Ang_Details> Getdata() {
        String query = "select * from " + TABLE ;
        Cursor cursor = mDb.rawQuery(query, null);
        List<Ang_Details> list = new ArrayList<>();
        // moveToNext starts before the first row, so the loop visits each row once and does
        // nothing on an empty table, returning an empty list.
        while (cursor.moveToNext()) {
            Ang_Details model=new Ang_Details();
            model.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            model.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            // lineno is read only here; the other readers in this class do not copy it.
            model.SetLineNo(cursor.getInt(cursor.getColumnIndex("lineno")));
            model.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            list.add(model);
        }
        cursor.close();
        return list;

    }

    /**
     * Loads every line on one page, with the page number bound as a query argument; an unknown
     * page gives an empty list rather than null.
     */
    public List<Ang_Details> GetdataByPage(String id) {
        String query = "select * from " + TABLE +" where pageno=?";
        Cursor cursor = mDb.rawQuery(query, new String[]{
                id
        });
        List<Ang_Details> list = new ArrayList<>();
        // The count check only gates the log call; without it the while loop would still skip an
        // empty cursor and the result would be the same.
        if (cursor.getCount()>0) {
            Log.e("Bhai GUrdaas G Dao", "" + cursor.getCount());
            while (cursor.moveToNext()) {
                Ang_Details model = new Ang_Details();

                model.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
                model.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
                model.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
                model.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
                model.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
                model.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
                // Both the writer id and the Punjabi writer name are filled from the writer_akhar
                // column here and in the other full readers, so SetWriterID never receives the
                // numeric writer_id column that the search filters use.
                model.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
                model.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
                model.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
                model.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
                model.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
                model.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
                model.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
                model.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
                model.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
                model.SetEngTransliteration(cursor.getString(cursor.getColumnIndex("transliteration_english")));
                // Tags the model with granth id 4, the same fixed value used by most readers in
                // this class.
                model.SetGranthId(4);
                list.add(model);
            }
        }
        cursor.close();
        return list;

    }
    /**
     * Loads all lines of one shabad with the id bound as a query argument, in whatever order the
     * table returns them since no ORDER BY is given.
     */
    public List<Ang_Details> GetdataByShabad(String id) {
        String query = "select * from " + TABLE +" where shabadid=?";
        Cursor cursor = mDb.rawQuery(query, new String[]{
                id
        });
        List<Ang_Details> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            Ang_Details model=new Ang_Details();
            model.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            model.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            model.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            model.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            model.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            model.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            model.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            model.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            model.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            model.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            model.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            model.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            model.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            model.SetEngTransliteration(cursor.getString(cursor.getColumnIndex("transliteration_english")));
            model.SetGranthId(4);
            list.add(model);
        }
        cursor.close();
        return list;

    }

    /**
     * Returns each line whose isFav column is exactly 1, as set by setLineFav; transliteration is
     * not copied into these models.
     */
    public ArrayList<Ang_Details> GetFavs() {
        // Matches only the value 1, so any other non-zero value passed to setLineFav would not
        // show up as a favourite here.
        String query = "select * from " +TABLE  + " where isFav= 1";
        Cursor cursor = mDb.rawQuery(query, null);
        ArrayList<Ang_Details> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            Ang_Details model=new Ang_Details();
            model.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            model.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            model.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            model.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            model.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            model.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            model.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            model.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            model.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            model.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            model.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            model.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            model.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            model.SetGranthId(4);
            list.add(model);
        }
        cursor.close();
        return list;

    }

    /**
     * Sets isFav on the lines with the given id; SQLite column names are case-insensitive, so
     * lineId in the where clause matches the lineid column used elsewhere.
     */
    public void setLineFav(int isfav, String id) {
        ContentValues values = new ContentValues();
        values.put("isFav",isfav);

        // The id is joined into the where clause as raw text, so it must be a plain number;
        // passing it with whereArgs null means no binding takes place.
        mDb.update(TABLE, values, "lineId="
                + id, null);
    }

    /**
     * Returns the first row with the given line id as a fully filled model, or null when no row
     * matches; the local list is never filled.
     */
    public  Ang_Details GetByLineId(String lineId ) {
        // The line id is concatenated rather than bound, so it must be a numeric string for the
        // query to parse.
        String query = "select * from " + TABLE +" where lineid= " +lineId;
        Cursor cursor = mDb.rawQuery(query,null);
        List<Ang_Details> list = new ArrayList<>();
        // Stays null unless a row is found, which is how callers tell a missing line apart.
        Ang_Details model=null;
        if (cursor.moveToFirst()) {
             model=new Ang_Details();
            model.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            model.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            model.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            model.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            model.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            model.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            model.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            model.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            model.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            model.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            model.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            model.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            model.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            model.SetEngTransliteration(cursor.getString(cursor.getColumnIndex("transliteration_english")));
            model.SetGranthId(4);
        }
        cursor.close();
        return model;

    }

    /**
     * Writes the bookmark flag onto every line of the page, so bookmarks are page-level;
     * GetBookMarks then collapses those lines back to one entry per page.
     */
    public void setPageBookMark(int isBookMark, String id) {
        ContentValues values = new ContentValues();
        values.put("isBookmark",isBookMark);

        // The page number is concatenated into the where clause, so it must be numeric; an unknown
        // page updates no rows without error.
        mDb.update(TABLE, values, "pageno="
                + id, null);
    }
    /**
     * Returns the isBookmark value for a page, or 0 when the page has no rows.
     */
    public int isBookmark(String page_id)
    {

        String query = "select * from " + TABLE  + " where pageno= " + page_id;
        Cursor cursor = mDb.rawQuery(query,null);
        int isBookmark=0;
        // The loop keeps overwriting the value, so the result is the last row's flag;
        // setPageBookMark writes the same flag to all lines of a page, so any row gives the same
        // answer.
        while (cursor.moveToNext()) {
          isBookmark= cursor.getInt(cursor.getColumnIndex("isBookmark"));
        }
        cursor.close();
        return isBookmark;
    }

    /**
     * Lists bookmarked pages, each represented by the first bookmarked line encountered on it when
     * rows are read in lineid order.
     */
    public ArrayList<Ang_Details> GetBookMarks() {
        // Ordering by lineid is what lets the loop detect page changes by comparing with the
        // previous row's page.
        String query = "select * from " +TABLE + " where isBookmark= 1 ORDER BY lineid";
        Cursor cursor = mDb.rawQuery(query, null);
        ArrayList<Ang_Details> list = new ArrayList<>();
        // Starts at -1 so the first row always differs and is taken; a real page number is
        // expected to be non-negative.
        int pageNo=-1;
        // one entry per bookmarked page
        while (cursor.moveToNext())
        {
            // Only a change from the previous row's page creates an entry, so rows of pages 5, 5,
            // 6 yield two models; this assumes a page's lines are consecutive in lineid order,
            // otherwise a page would appear more than once.
            if(pageNo!=cursor.getInt(cursor.getColumnIndex("pageno"))){
                Ang_Details model=new Ang_Details();
                pageNo=cursor.getInt(cursor.getColumnIndex("pageno"));
                model.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
                model.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
                model.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
                model.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
                model.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
                model.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
                model.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
                model.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
                model.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
                model.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
                model.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
                model.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
                model.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
                model.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
                model.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
                list.add(model);

            }

        }
        cursor.close();
        return list;

    }

    /**
     * Inserts all items inside one transaction, so either every insert commits together or, if an
     * exception escapes the loop, none of them do.
     */
    public void add_data(List<Ang_Details> items) {
        // Starting the transaction before the loop also avoids a separate commit for each insert.
        mDb.beginTransaction();
        try {
            // One ContentValues is reused for all items; every put below writes the same set of
            // keys, so each item fully overwrites the previous item's values before insert.
            ContentValues cv = new ContentValues();
            for (Ang_Details item : items) {
                // The keys written here (line_id, line_no, pun_trans, writer_name, raag_name,
                // first_letter and the rest) are the column names the insert targets, which differ
                // from the names the readers in this class query.
                cv.put("line_id", item.getLineID());
                cv.put("pageno", item.getPage_no());
                cv.put("shabadid", item.getShabad_Id());
                cv.put("gurmukhi_akhar", item.getGurmukhi());
                cv.put("pun_trans", item.getPunTrans());
                cv.put("line_no", item.getLine_no());

                cv.put("writer_name", item.getWriter());
                cv.put("writer_id", item.getWriterID());

                cv.put("raag_name", item.getRaag());
                cv.put("raag_id", item.getRaag_Id());

                cv.put("first_letter", item.getFirstLetter());
                mDb.insert(TABLE, null, cv);
                Log.e("GranthDao", "Adding data");

            }
            // Marks the transaction for commit; reaching this line requires the loop to finish
            // without throwing.
            mDb.setTransactionSuccessful();
        } finally {
            // In finally so the transaction always ends: committed when setTransactionSuccessful
            // ran, rolled back otherwise, and the exception still propagates.
            mDb.endTransaction();
            Log.e("GranthDao", "End Adding data");
        }
    }


    /**
     * Returns the first row with the given line id, or null if none, filling a smaller set of
     * fields than GetByLineId: no favourite, bookmark, English raag, transliteration or granth id.
     */
    public Ang_Details GetdataByLine(String lineId) {
        // The line id is concatenated into the SQL, so it must be numeric; the query is also
        // logged.
        String query = "select * from " + TABLE + " where lineid= " + lineId;
        Log.e("GranthDao==== ",query);
        Cursor cursor = mDb.rawQuery(query, null);
        Ang_Details ang_details = null;
        if (cursor.moveToFirst()) {
            ang_details = new Ang_Details();
            ang_details.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            ang_details.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            ang_details.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            ang_details.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            ang_details.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            ang_details.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            ang_details.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang_details.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            ang_details.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            ang_details.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            ang_details.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));


        }
        cursor.close();
        return ang_details;
    }

    /**
     * Contains-search on firstletters_unicode, optionally limited to the given raags and writers;
     * returns a possibly empty list of fully filled models.
     */
    public ArrayList<Ang_Details> Search(String text, List<Raag_Details> raagList, List<Writer_Details> writerDetails) {
        // escape quotes so the search text stays inside the SQL literal
        if(text!=null)
        {
            // Doubling each quote keeps the text inside the SQL string literal, e.g. O'k becomes
            // O''k; % and _ are not escaped, so they still act as LIKE wildcards, and a null text
            // becomes the word null once concatenated below.
            text=text.replace("'", "''");
        }
        String raagQuery="";
        String writerquery="";
        // An empty or null list adds no raag condition at all rather than matching nothing.
        if(raagList!=null && raagList.size()>0)
        {

            // Builds an OR chain over the raag ids: ids 3 and 7 give " ragid= 3 or ragid= 7"; the
            // last element skips the trailing or so the chain stays valid SQL.
            for(int i=0;i<raagList.size();i++)
            {
                if(i==raagList.size()-1){
                    raagQuery=raagQuery+" ragid= "+ raagList.get(i).raag_id ;
                }
                else
                {
                    raagQuery=raagQuery+" ragid= "+ raagList.get(i).raag_id +" or";
                }

            }
            Log.e("GranthDao","Raag Query === "+ raagQuery);

        }
        // Same OR chain for writers, using the numeric writer_id column; ids 2 and 9 give "
        // writer_id= 2 or writer_id= 9".
        if(writerDetails!=null && writerDetails.size()>0)
        {
            for(int i=0;i<writerDetails.size();i++)
            {
                if(i==writerDetails.size()-1){
                    writerquery=writerquery+" writer_id= "+ writerDetails.get(i).writer_id ;
                }
                else
                {
                    writerquery=writerquery+" writer_id= "+ writerDetails.get(i).writer_id +" or";
                }

            }
            Log.e("GranthDao","Writer Query === "+ writerquery);

        }
        String query="";
        // Four cases by which filters are present; the chains are wrapped in parentheses so their
        // ORs do not bind to the LIKE test, giving like AND (raags) AND (writers).
        if(raagQuery.length()==0 && writerquery.length()==0)
        {
            // Both % signs make this a contains match: the text may appear anywhere in the column.
            query="SELECT * FROM "+TABLE+" WHERE firstletters_unicode LIKE '%" + text + "%'";

        }
        else if(raagQuery.length()>0 && writerquery.length()==0)
        {
             query=" select * from bhainandlalji where firstletters_unicode like '%" + text + "%' and ( "+ raagQuery +")";
        }
        else if(raagQuery.length()==0 && writerquery.length()>0)
        {
            query=" select * from bhainandlalji where firstletters_unicode like '%" + text + "%' and ( "+ writerquery +")";
        }
        else
        {
            // With raag ids 3,7 and writer 2 the where clause reads like '%x%' and ( ragid= 3 or
            // ragid= 7) and ( writer_id= 2 ).
            query=" select * from bhainandlalji where firstletters_unicode like '%" + text + "%' and ( "+ raagQuery +") and ("+ writerquery +" )";

        }
        Log.e("bhainandlalji","Query is== "+ query);
        // No arguments are bound because all values are already inside the SQL text.
        Cursor cursor = mDb.rawQuery(query,null);
        ArrayList<Ang_Details> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            Ang_Details model=new Ang_Details();
            model.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            model.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            model.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            model.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            model.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            model.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            model.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            model.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            model.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            model.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            model.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            model.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            model.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            model.SetGranthId(4);
            list.add(model);
        }
        cursor.close();
        return list;

    }

    /**
     * Same contains-search and filter logic as Search, but tested against the firstletters_akhar
     * column instead of firstletters_unicode.
     */
    public ArrayList<Ang_Details> SearchEng(String text, List<Raag_Details> raagList, List<Writer_Details> writerDetails) {
        // escape quotes so the search text stays inside the SQL literal
        if(text!=null)
        {
            text=text.replace("'", "''");
        }
        String raagQuery="";
        String writerquery="";
        if(raagList!=null && raagList.size()>0)
        {

            for(int i=0;i<raagList.size();i++)
            {
                if(i==raagList.size()-1){
                    raagQuery=raagQuery+" ragid= "+ raagList.get(i).raag_id ;
                }
                else
                {
                    raagQuery=raagQuery+" ragid= "+ raagList.get(i).raag_id +" or";
                }

            }
            Log.e("GranthDao","Raag Query === "+ raagQuery);

        }
        if(writerDetails!=null && writerDetails.size()>0)
        {
            for(int i=0;i<writerDetails.size();i++)
            {
                if(i==writerDetails.size()-1){
                    writerquery=writerquery+" writer_id= "+ writerDetails.get(i).writer_id ;
                }
                else
                {
                    writerquery=writerquery+" writer_id= "+ writerDetails.get(i).writer_id +" or";
                }

            }
            Log.e("GranthDao","Writer Query === "+ writerquery);

        }
        String query="";
        if(raagQuery.length()==0 && writerquery.length()==0)
        {
            // firstletters_akhar is also the column every reader copies into SetLetter, so a match
            // here is visible in the returned model.
            query="SELECT * FROM "+TABLE+" WHERE firstletters_akhar LIKE '%" + text + "%'";

        }
        else if(raagQuery.length()>0 && writerquery.length()==0)
        {
            query=" select * from bhainandlalji where firstletters_akhar like '%" + text + "%' and ( "+ raagQuery +")";
        }
        else if(raagQuery.length()==0 && writerquery.length()>0)
        {
            query=" select * from bhainandlalji where firstletters_akhar like '%" + text + "%' and ( "+ writerquery +")";
        }
        else
        {
            query=" select * from bhainandlalji where firstletters_akhar like '%" + text + "%' and ( "+ raagQuery +") and ("+ writerquery +" )";

        }

        Cursor cursor = mDb.rawQuery(query,null);
        ArrayList<Ang_Details> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            Ang_Details model=new Ang_Details();
            model.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            model.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            model.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            model.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            model.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            model.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            model.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            model.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            model.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            model.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            model.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            model.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            model.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            model.SetGranthId(4);
            list.add(model);
        }
        cursor.close();
        return list;

    }

    /**
     * Returns the isFav value of the given line, or 0 when no row matches; with several rows the
     * last one read wins.
     */
    public int isFav(String lineID) {
        String query = "select * from " +TABLE  + " where lineid= " + lineID;
        Cursor cursor = mDb.rawQuery(query, null);
        int isFav=0;
        while (cursor.moveToNext()) {
            isFav= cursor.getInt(cursor.getColumnIndex("isFav"));
        }
        cursor.close();
        return isFav;

    }
    /**
     * Queries the sggsahib table rather than this class's TABLE, returning the smallest shabadid
     * on the given page, or an empty string when nothing matches.
     */
    public String getHukamnamaId(String pagid) {
        // ORDER BY shabadid with LIMIT 1 means the loop below runs at most once.
        String query = "Select shabadid from sggsahib where pageno="+pagid+" Order by shabadid LIMIT 1";
        Cursor cursor = mDb.rawQuery(query, null);
        String shabadid="";
        while (cursor.moveToNext()) {
            shabadid= cursor.getString(cursor.getColumnIndex("shabadid"));
        }
        cursor.close();
        return shabadid;
    }

    /**
     * Returns lines whose lineid lies in the inclusive range, ordered by lineid, each flagged as
     * most read; from 100 to 105 yields up to six lines.
     */
    public List<Ang_Details> GetMostREad(String fromid,String toid) {

        // BETWEEN needs fromid not greater than toid; reversed bounds give an empty list, and both
        // values are concatenated so they must be numeric.
        String query= "select * from "+TABLE + " where lineid between "+ fromid +" AND "+toid +" ORDER BY lineid";
        Cursor cursor = mDb.rawQuery(query,null);
        ArrayList<Ang_Details> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            Ang_Details model=new Ang_Details();
            model.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            model.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            model.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            model.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            model.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            model.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            model.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            model.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            model.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            model.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            model.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            model.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            model.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            model.SetEngTransliteration(cursor.getString(cursor.getColumnIndex("transliteration_english")));
            // Marks each model so callers can tell these rows came from this range query.
            model.setMostREad(true);

            model.SetGranthId(4);
            list.add(model);
        }
        cursor.close();
        return list;


    }

    /**
     * Removes every row of the table without a transaction or confirmation; favourites and
     * bookmarks are lost with them.
     */
    public void DeleteData() {

        mDb.execSQL("delete from "+ TABLE);

    }

    /**
     * Closes the handle obtained in the constructor; the object cannot be reused afterwards
     * because mDb is never reassigned.
     */
    public void CloseDb()
    {
        mDb.close();
    }

    /**
     * Builds the MYBANi string from the stored preference followed by a string resource, and
     * publishes it to a static field shared across the app.
     */
    void GEtMYBaniPref()
    {
        // The preference value comes first and the resource text is appended to it; if the
        // preference returns null, concatenation yields the word null in front.
        MYBANi = MyPreference.getInstance(context).GetMyBani() + context.getResources().getString(R.string.MYFAVBAANi);
        // Writes static state, so the last DAO constructed determines the value every reader of
        // Constant.MyBAANI sees.
        Constant.MyBAANI=MYBANi;
    }

    /**
     * Builds the list of raags present in the table, one entry per distinct ragid as long as equal
     * ids arrive next to each other.
     */
    public List<Raag_Details> getRaagList() {
        List<Raag_Details> raagDetailsList = new ArrayList<>();


        // DISTINCT applies to the whole triple, so a ragid with two spellings of its names would
        // come back twice; the loop below removes such repeats only when adjacent.
        Cursor cursor = mDb.rawQuery("SELECT DISTINCT ragid,raag_akhar,raag_english" +
                " " +
                " FROM "+TABLE+"",null);
        while (cursor.moveToNext()) {
            Raag_Details raag_Details=new Raag_Details();
            // ragid is read as text and parsed; a null or non-numeric value makes parseInt throw
            // and aborts the whole call.
            raag_Details.setRaag_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ragid"))));
            raag_Details.setRaag_Akhar(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            raag_Details.setRaag_English(cursor.getString(cursor.getColumnIndex("raag_english")));
            // The first row is always kept; later rows are compared only with the last kept entry.
            if (raagDetailsList.size() == 0) {
                raagDetailsList.add(raag_Details);
            } else {
                // Rows with ids 3, 3, 5 keep 3 and 5, but 3, 5, 3 keeps all three, because only
                // consecutive repeats are skipped.
                if(raag_Details.getRaag_Id()!=raagDetailsList.get((raagDetailsList.size()-1)).getRaag_Id())

                {
                    raagDetailsList.add(raag_Details);
                }
            }


        }
        cursor.close();
        return raagDetailsList;
    }
    /**
     * Builds the list of writers present in the table, skipping writer id 0 and collapsing
     * consecutive repeats of the same id.
     */
    public List<Writer_Details> getWriterList() {
        List<Writer_Details> writerDetailsList = new ArrayList<>();


        Cursor cursor = mDb.rawQuery("SELECT DISTINCT writer_id,writer_akhar,writer_english" +
                " " +
                " FROM "+TABLE+"",null);
        while (cursor.moveToNext()) {



            Writer_Details writer_Details=new Writer_Details();
            // Parsing throws on a null or non-numeric writer_id, which stops the whole listing.
            writer_Details.setwriter_id(Integer.parseInt((cursor.getString(cursor.getColumnIndex("writer_id")))));
            writer_Details.setwriter_Akhar(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            writer_Details.setwriter_English(cursor.getString(cursor.getColumnIndex("writer_english")));
            // Rows with writer id 0 are left out entirely, the same rule getRaagWriterList applies
            // in SQL.
            if(writer_Details.getwriter_Id()!=0)
            {
                if (writerDetailsList.size() == 0) {
                    writerDetailsList.add(writer_Details);
                } else {
                    // As with raags, only a repeat of the last kept id is dropped, so ids 2, 2, 4
                    // give 2 and 4.
                    if(writer_Details.getwriter_Id()!=writerDetailsList.get((writerDetailsList.size()-1)).getwriter_Id())

                    {
                        writerDetailsList.add(writer_Details);
                    }
                }

            }




        }
        cursor.close();
        return writerDetailsList;
    }

    /**
     * Shared between getRaagWriterList, which replaces it with a new list, and getPageList, which
     * fills page ranges into the same objects.
     */
    List<Raag_Writer_Details> rag_writer_list;
    /**
     * Returns every distinct raag and writer pairing with writer id not 0 and stores that list in
     * rag_writer_list before returning it.
     */
    public List<Raag_Writer_Details> getRaagWriterList() {
        rag_writer_list = new ArrayList<>();


        // The IN sub-select reads from the same table, so it keeps every row with a non-null
        // ragid; the filter that narrows rows is writer_id!=0.
        Cursor cursor = mDb.rawQuery("select  distinct ragid,writer_id,writer_akhar,writer_english,raag_akhar,raag_english " +
                " from "+TABLE+" where ragid in(select distinct ragid from "+ TABLE + " ) and writer_id!=0",null);
        while (cursor.moveToNext()) {

            Raag_Writer_Details raag_writer_details=new Raag_Writer_Details();
            raag_writer_details.setRaag_id(Integer.parseInt((cursor.getString(cursor.getColumnIndex("ragid")))));
            raag_writer_details.setRaag_Akhar(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            raag_writer_details.setwriter_Akhar(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            raag_writer_details.setRaag_English(cursor.getString(cursor.getColumnIndex("raag_english")));
            raag_writer_details.setwriter_English(cursor.getString(cursor.getColumnIndex("writer_english")));
            // Both ids are parsed from text, so a null or non-numeric value throws and ends the
            // listing.
            raag_writer_details.setwriter_id(Integer.parseInt((cursor.getString(cursor.getColumnIndex("writer_id")))));
            rag_writer_list.add(raag_writer_details);
            Log.e("BhaiGurdas","select  distinct ragid,writer_id,writer_akhar,writer_english,raag_akhar,raag_english " +
                    " from "+TABLE+" where ragid in(select distinct ragid from "+ TABLE + " ) & writer_id!=0");
            Log.e("BhaiGurdas","Id R="+raag_writer_details.getRaag_Id()+ " WId== "+raag_writer_details.getwriter_Id());


        }
        cursor.close();
        return rag_writer_list;
    }
    /**
     * Adds the first and last page number to each raag and writer pairing, issuing one query per
     * pair.
     */
    public List<Raag_Writer_Details> getPageList()
    {
        // Refreshes the shared field first, so the page ranges are written onto a freshly built
        // list rather than an older one.
        rag_writer_list=getRaagWriterList();
        // first and last page for every raag/writer pair
        for(int i=0;i<rag_writer_list.size();i++)
        {
            // Ascending page order is what makes the first cursor row the start page and the last
            // row the end page.
            String query="select pageno from "+TABLE+" where writer_id= "+ rag_writer_list.get(i).getwriter_Id()+
            " and ragid= "+ rag_writer_list.get(i).getRaag_Id() +" order by pageno asc";

            Cursor cursor = mDb.rawQuery(query,null);

            Raag_Writer_Details method=rag_writer_list.get(i);

            // For pages 12, 13, 15 the start is 12; with no rows both moveToFirst and moveToLast
            // fail and the pair keeps whatever page values the model held before.
            if(cursor.moveToFirst())
            {
                method.setSPage_id(Integer.parseInt((cursor.getString(cursor.getColumnIndex("pageno")))));


            }
            // moveToLast gives the end page, 15 in the same example; when a pair has a single row
            // the start and end are equal.
            if(cursor.moveToLast())
            {
                method.setEPage_id(Integer.parseInt((cursor.getString(cursor.getColumnIndex("pageno")))));

            }

            Log.e("BhaiGurdas","End Page="+method.getEPage_Id()+ " StartId== "+method.getSPage_Id());
            Log.e("BhaiGurdas","Id R="+method.getRaag_Id()+ " WId== "+method.getwriter_Id());
            // Closed inside the loop so each pair's cursor is released before the next query opens
            // another.
            cursor.close();
        }
        return rag_writer_list;
    }


    /**
     * Letter-sequence search on firstletters_unicode: the typed characters must appear in order,
     * with anything between them, starting at the first character of the column.
     */
    public ArrayList<Ang_Details> SearchMode2(String text, List<Raag_Details> raagList, List<Writer_Details> writerDetails) {
        String raagQuery="";
        String writerquery="";
        String searchText="";
        // text must not be null, since length() is called without a check; an empty text leaves
        // searchText empty, so LIKE '' only matches an empty column.
        for(int i=0;i<text.length();i++)
        {
            // Appends % after every character: abc becomes a%b%c%, which matches columns beginning
            // with a, then a later b, then a later c.
            searchText=searchText+ text.charAt(i) + "%" ;
        }
        // escape quotes so the search text stays inside the SQL literal
        searchText=searchText.replace("'", "''");

        // The raag and writer OR chains follow the same rules as in Search.
        if(raagList!=null && raagList.size()>0)
        {

            for(int i=0;i<raagList.size();i++)
            {
                if(i==raagList.size()-1){
                    raagQuery=raagQuery+" ragid= "+ raagList.get(i).raag_id ;
                }
                else
                {
                    raagQuery=raagQuery+" ragid= "+ raagList.get(i).raag_id +" or";
                }

            }
            Log.e("GranthDao","Raag Query === "+ raagQuery);

        }
        if(writerDetails!=null && writerDetails.size()>0)
        {
            for(int i=0;i<writerDetails.size();i++)
            {
                if(i==writerDetails.size()-1){
                    writerquery=writerquery+" writer_id= "+ writerDetails.get(i).writer_id ;
                }
                else
                {
                    writerquery=writerquery+" writer_id= "+ writerDetails.get(i).writer_id +" or";
                }

            }
            Log.e("GranthDao","Writer Query === "+ writerquery);

        }
        String query="";
        if(raagQuery.length()==0 && writerquery.length()==0)
        {
            // No leading % is added, so the first typed character must be the first character of
            // the column.
            query="SELECT * FROM "+TABLE+" WHERE firstletters_unicode LIKE '"+ searchText +"'";

        }
        else if(raagQuery.length()>0 && writerquery.length()==0)
        {
            query=" select * from bhainandlalji where firstletters_unicode like '" +searchText + "' and ( "+ raagQuery +")";
        }
        else if(raagQuery.length()==0 && writerquery.length()>0)
        {
            query=" select * from bhainandlalji where firstletters_unicode like '"+searchText + "' and ( "+ writerquery +")";
        }
        else
        {
            query=" select * from bhainandlalji where firstletters_unicode like '" +searchText + "' and ( "+ raagQuery +") and ("+ writerquery +" )";

        }
        Cursor cursor = mDb.rawQuery(query,null);
        ArrayList<Ang_Details> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            Ang_Details model=new Ang_Details();
            model.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            model.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            model.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            model.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            model.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            model.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            model.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            model.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            model.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            model.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            model.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            model.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            model.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            model.SetGranthId(4);
            list.add(model);
        }
        cursor.close();
        return list;

    }

    /**
     * Same ordered letter-sequence search as SearchMode2, tested against firstletters_akhar; text
     * must be non-null.
     */
    public ArrayList<Ang_Details> SearchEngMode2(String text, List<Raag_Details> raagList, List<Writer_Details> writerDetails) {
        String raagQuery="";
        String writerquery="";
        String searchText="";
        for(int i=0;i<text.length();i++)
        {
            searchText=searchText+ text.charAt(i) + "%" ;
        }
        // escape quotes so the search text stays inside the SQL literal
        searchText=searchText.replace("'", "''");

        if(raagList!=null && raagList.size()>0)
        {

            for(int i=0;i<raagList.size();i++)
            {
                if(i==raagList.size()-1){
                    raagQuery=raagQuery+" ragid= "+ raagList.get(i).raag_id ;
                }
                else
                {
                    raagQuery=raagQuery+" ragid= "+ raagList.get(i).raag_id +" or";
                }

            }
            Log.e("GranthDao","Raag Query === "+ raagQuery);

        }
        if(writerDetails!=null && writerDetails.size()>0)
        {
            for(int i=0;i<writerDetails.size();i++)
            {
                if(i==writerDetails.size()-1){
                    writerquery=writerquery+" writer_id= "+ writerDetails.get(i).writer_id ;
                }
                else
                {
                    writerquery=writerquery+" writer_id= "+ writerDetails.get(i).writer_id +" or";
                }

            }
            Log.e("GranthDao","Writer Query === "+ writerquery);

        }
        String query="";
        if(raagQuery.length()==0 && writerquery.length()==0)
        {
            // abc becomes a%b%c% here too, anchored at the start of firstletters_akhar.
            query="SELECT * FROM "+TABLE+" WHERE firstletters_akhar LIKE '"+ searchText +"'";

        }
        else if(raagQuery.length()>0 && writerquery.length()==0)
        {
            query=" select * from bhainandlalji where firstletters_akhar like '" +searchText + "' and ( "+ raagQuery +")";
        }
        else if(raagQuery.length()==0 && writerquery.length()>0)
        {
            query=" select * from bhainandlalji where firstletters_akhar like '"+searchText + "' and ( "+ writerquery +")";
        }
        else
        {
            query=" select * from bhainandlalji where firstletters_akhar like '" +searchText + "' and ( "+ raagQuery +") and ("+ writerquery +" )";

        }
        Cursor cursor = mDb.rawQuery(query,null);
        ArrayList<Ang_Details> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            Ang_Details model=new Ang_Details();
            model.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            model.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            model.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            model.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            model.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            model.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            model.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            model.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            model.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            model.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            model.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            model.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            model.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            model.SetGranthId(4);
            list.add(model);
        }
        cursor.close();
        return list;

    }


    /**
     * Contains-search on transliteration_english with the shared raag and writer filters;
     * transliteration itself is not copied into the returned models.
     */
    public ArrayList<Ang_Details> SearchMode3Eng(String text, List<Raag_Details> raagList, List<Writer_Details> writerDetails) {
        // escape quotes so the search text stays inside the SQL literal
        if(text!=null)
        {
            text=text.replace("'", "''");
        }
        String raagQuery="";
        String writerquery="";
        if(raagList!=null && raagList.size()>0)
        {

            for(int i=0;i<raagList.size();i++)
            {
                if(i==raagList.size()-1){
                    raagQuery=raagQuery+" ragid= "+ raagList.get(i).raag_id ;
                }
                else
                {
                    raagQuery=raagQuery+" ragid= "+ raagList.get(i).raag_id +" or";
                }

            }
            Log.e("GranthDao","Raag Query === "+ raagQuery);

        }
        if(writerDetails!=null && writerDetails.size()>0)
        {
            for(int i=0;i<writerDetails.size();i++)
            {
                if(i==writerDetails.size()-1){
                    writerquery=writerquery+" writer_id= "+ writerDetails.get(i).writer_id ;
                }
                else
                {
                    writerquery=writerquery+" writer_id= "+ writerDetails.get(i).writer_id +" or";
                }

            }
            Log.e("GranthDao","Writer Query === "+ writerquery);

        }
        String query="";
        if(raagQuery.length()==0 && writerquery.length()==0)
        {
            // LIKE in SQLite is case-insensitive for ASCII letters by default, so typing Sat or
            // sat finds the same rows here.
            query="SELECT * FROM "+TABLE+" WHERE transliteration_english LIKE '%" + text + "%'";

        }
        else if(raagQuery.length()>0 && writerquery.length()==0)
        {
            query=" select * from bhainandlalji where transliteration_english like '%" + text + "%' and ( "+ raagQuery +")";
        }
        else if(raagQuery.length()==0 && writerquery.length()>0)
        {
            query=" select * from bhainandlalji where transliteration_english like '%" + text + "%' and ( "+ writerquery +")";
        }
        else
        {
            query=" select * from bhainandlalji where transliteration_english like '%" + text + "%' and ( "+ raagQuery +") and ("+ writerquery +" )";

        }
        Cursor cursor = mDb.rawQuery(query,null);
        ArrayList<Ang_Details> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            Ang_Details model=new Ang_Details();
            model.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            model.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            model.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            model.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            model.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            model.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            model.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            model.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            model.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            model.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            model.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            model.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            model.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            model.SetGranthId(4);
            list.add(model);
        }
        cursor.close();
        return list;

    }

    /**
     * Contains-search on gurmukhi_akhar with the shared raag and writer filters.
     */
    public ArrayList<Ang_Details> SearchMode3(String text, List<Raag_Details> raagList, List<Writer_Details> writerDetails) {
        // escape quotes so the search text stays inside the SQL literal
        if(text!=null)
        {
            text=text.replace("'", "''");
        }
        String raagQuery="";
        String writerquery="";
        if(raagList!=null && raagList.size()>0)
        {

            for(int i=0;i<raagList.size();i++)
            {
                if(i==raagList.size()-1){
                    raagQuery=raagQuery+" ragid= "+ raagList.get(i).raag_id ;
                }
                else
                {
                    raagQuery=raagQuery+" ragid= "+ raagList.get(i).raag_id +" or";
                }

            }
            Log.e("GranthDao","Raag Query === "+ raagQuery);

        }
        if(writerDetails!=null && writerDetails.size()>0)
        {
            for(int i=0;i<writerDetails.size();i++)
            {
                if(i==writerDetails.size()-1){
                    writerquery=writerquery+" writer_id= "+ writerDetails.get(i).writer_id ;
                }
                else
                {
                    writerquery=writerquery+" writer_id= "+ writerDetails.get(i).writer_id +" or";
                }

            }
            Log.e("GranthDao","Writer Query === "+ writerquery);

        }
        String query="";
        if(raagQuery.length()==0 && writerquery.length()==0)
        {
            // The whole text, spaces included, must appear as one contiguous run in
            // gurmukhi_akhar; SearchMode4 is the variant that splits it into words.
            query="SELECT * FROM "+TABLE+" WHERE gurmukhi_akhar LIKE '%" + text + "%'";

        }
        else if(raagQuery.length()>0 && writerquery.length()==0)
        {
            query=" select * from bhainandlalji where gurmukhi_akhar like '%" + text + "%' and ( "+ raagQuery +")";
        }
        else if(raagQuery.length()==0 && writerquery.length()>0)
        {
            query=" select * from bhainandlalji where gurmukhi_akhar like '%" + text + "%' and ( "+ writerquery +")";
        }
        else
        {
            query=" select * from bhainandlalji where gurmukhi_akhar like '%" + text + "%' and ( "+ raagQuery +") and ("+ writerquery +" )";

        }
        Cursor cursor = mDb.rawQuery(query,null);
        ArrayList<Ang_Details> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            Ang_Details model=new Ang_Details();
            model.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            model.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            model.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            model.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            model.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            model.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            model.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            model.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            model.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            model.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            model.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            model.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            model.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            model.SetGranthId(4);
            list.add(model);
        }
        cursor.close();
        return list;

    }

    /**
     * Word search on transliteration_english: any word may match, and results are ranked so rows
     * starting with the whole text come first; query must be non-null.
     */
    public ArrayList<Ang_Details> SearchMode4Eng(String query, List<Raag_Details> raag_detailsList, List<Writer_Details> writer_detailsList, boolean isAnywhere) {
        // escape quotes so the search text stays inside the SQL literals
        query=query.replace("'", "''");
        // Splitting on runs of whitespace: sat nam gives sat and nam; a leading space yields an
        // empty first word, whose pattern '%%' or '%' matches every non-null row.
        String[] keyWords = query.split("\\s+");
        String sql1="";
        String first_second="";
        String first="";
        String second="";
        // Builds sql1 as an OR of patterns over the words, and records the first word, the second
        // word and the first two words joined by one space for the ranking below.
        for(int i=0; i<keyWords.length; i++){
            if(i==0){
                if(isAnywhere) {
                    // Anywhere mode puts % on both sides, so the first word may occur inside the
                    // column.
                    sql1 =  "'%" + keyWords[i] + "%'";
                    first_second=keyWords[i];
                    first=keyWords[i];
                }else{
                    // Prefix mode puts % only at the end, so the word must start the column; with
                    // sat nam the whole sql1 becomes 'sat%' or transliteration_english like
                    // 'nam%'.
                    sql1 =  "'" + keyWords[i] + "%'";
                    first_second=keyWords[i];
                    first=keyWords[i];
                }
            }else{
                if(isAnywhere){
                    // Later words add their own LIKE test joined by or, so a row matching any
                    // single word is returned.
                    sql1 =  sql1 + " or transliteration_english like " + " '%" + keyWords[i] + "%'";

                }else{
                    sql1 =  sql1 + " or transliteration_english like " + " '" + keyWords[i] + "%'";

                }
                // Only the second word is kept for ranking; words after it widen the match but
                // never affect the order.
                if(i==1)
                {
                    first_second=first_second +" " + keyWords[1];
                    second=keyWords[1];
                }
            }
        }

        String raagQuery="";
        String writerquery="";
        if(raag_detailsList!=null && raag_detailsList.size()>0)
        {
            for(int i=0;i<raag_detailsList.size();i++)
            {
                if(i==raag_detailsList.size()-1){
                    raagQuery=raagQuery+" ragid= "+ raag_detailsList.get(i).raag_id ;
                }
                else
                {
                    raagQuery=raagQuery+" ragid= "+ raag_detailsList.get(i).raag_id +" or";
                }

            }
            Log.e("GranthDao","Raag Query === "+ raagQuery);

        }
        if(writer_detailsList!=null && writer_detailsList.size()>0)
        {
            for(int i=0;i<writer_detailsList.size();i++)
            {
                if(i==writer_detailsList.size()-1){
                    writerquery=writerquery+" writer_id= "+ writer_detailsList.get(i).writer_id ;
                }
                else
                {
                    writerquery=writerquery+" writer_id= "+ writer_detailsList.get(i).writer_id +" or";
                }

            }
            Log.e("GranthDao","Writer Query === "+ writerquery);

        }
        // rank: whole text, first two words, first word, second word, rest
        String queryText="";
        // The inner select filters, and the outer ORDER BY ranks: 1 when the column starts with
        // the whole text, 2 with the first two words, 3 with the first word, 4 when it equals the
        // second word, 5 otherwise.
        if(raagQuery.length()==0 && writerquery.length()==0)
        {
            // The rank-4 test has no wildcard, so it only fires when the column is exactly the
            // second word; for a one-word query second is empty and first_second equals first, so
            // ranks 2 and 3 coincide. Rows with equal rank have no defined order.
            queryText="select * from (SELECT * FROM "+TABLE+" WHERE ( transliteration_english LIKE " + sql1 +") )ORDER BY  " +
                    "(CASE WHEN transliteration_english like '"+ query +"%' THEN 1 WHEN transliteration_english like '"+
                    first_second +"%'  THEN 2  WHEN transliteration_english like '"
            + first +"%' THEN 3" +
                    "  WHEN transliteration_english LIKE '"  +second  +  "' THEN 4 ELSE 5 END)" ;

        }
        else if(raagQuery.length()>0 && writerquery.length()==0)
        {
            queryText=" select * from (select * from bhainandlalji where ( transliteration_english like " + sql1 +" ) " +
                    "and ( "+ raagQuery +") )" +
                    "ORDER BY  " +
                    "(CASE WHEN transliteration_english like '"+ query +"%' THEN 1 WHEN transliteration_english like '"+
                    first_second +"%'  THEN 2  WHEN transliteration_english like '"
                    + first +"%' THEN 3  WHEN transliteration_english LIKE '"  +second  +  "' THEN 4 ELSE 5 END)" ;
        }
        else if(raagQuery.length()==0 && writerquery.length()>0)
        {
            queryText=" select * from (select * from bhainandlalji where ( transliteration_english like " + sql1 +" ) " +
                    "and ( "+ writerquery +") )" +
                    "ORDER BY  " +
                    "(CASE WHEN transliteration_english like '"+ query +"%' THEN 1 WHEN transliteration_english like '"+
                    first_second +"%'  THEN 2  WHEN transliteration_english like '"
                    + first +"%' THEN 3  WHEN transliteration_english LIKE '"  +second  +  "' THEN 4 ELSE 5 END)" ;
        }
        else
        {

            queryText=" select * from (select * from bhainandlalji where ( transliteration_english like " + sql1 +") " +
                    "and ( "+ raagQuery +") " +
                    "and ("+ writerquery +") )" +
                    "ORDER BY  " +
                    "(CASE WHEN transliteration_english like '"+ query +"%' THEN 1 WHEN transliteration_english like '"+
                    first_second +"%'  THEN 2  WHEN transliteration_english like '"
                    + first +"%' THEN 3  WHEN transliteration_english LIKE '"  +second  +  "' THEN 4 ELSE 5 END)" ;

        }


        Cursor cursor = mDb.rawQuery(queryText,null);
        ArrayList<Ang_Details> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            Ang_Details model=new Ang_Details();
            model.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            model.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            model.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            model.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            model.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            model.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            model.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            model.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            model.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            model.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            model.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            model.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            model.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            model.SetGranthId(4);
            list.add(model);
        }
        cursor.close();
        return list;

    }

    /**
     * Same ranked word search as SearchMode4Eng, applied to gurmukhi_akhar; query must be
     * non-null.
     */
    public ArrayList<Ang_Details> SearchMode4(String query, List<Raag_Details> raag_detailsList, List<Writer_Details> writer_detailsList, boolean isAnywhere) {
        // escape quotes so the search text stays inside the SQL literals
        query=query.replace("'", "''");
        // Words are split on whitespace after quote doubling, so a quote inside a word stays
        // doubled in every pattern and ranking literal built from it.
        String[] keyWords = query.split("\\s+");
        String sql1="";
        String first_second="";
        String first="";
        String second="";
        // With isAnywhere false and input A B C, sql1 becomes 'A%' or gurmukhi_akhar like  'B%' or
        // gurmukhi_akhar like  'C%', first_second is A B, first is A, second is B.
        for(int i=0; i<keyWords.length; i++){
            if(i==0){
                if(isAnywhere) {
                    sql1 =  "'%" + keyWords[i] + "%'";
                    first_second=keyWords[i];
                    first=keyWords[i];
                }else{
                    sql1 =  "'" + keyWords[i] + "%'";
                    first_second=keyWords[i];
                    first=keyWords[i];
                }
            }else{
                if(isAnywhere){
                    // Each extra word widens the result with another OR; there is no limit on how
                    // many words are added.
                    sql1 =  sql1 + " or gurmukhi_akhar like " + " '%" + keyWords[i] + "%'";

                }else{
                    sql1 =  sql1 + " or gurmukhi_akhar like " + " '" + keyWords[i] + "%'";

                }
                if(i==1)
                {
                    first_second=first_second +" " + keyWords[1];
                    second=keyWords[1];
                }
            }
        }

        String raagQuery="";
        String writerquery="";
        if(raag_detailsList!=null && raag_detailsList.size()>0)
        {
            for(int i=0;i<raag_detailsList.size();i++)
            {
                if(i==raag_detailsList.size()-1){
                    raagQuery=raagQuery+" ragid= "+ raag_detailsList.get(i).raag_id ;
                }
                else
                {
                    raagQuery=raagQuery+" ragid= "+ raag_detailsList.get(i).raag_id +" or";
                }

            }
            Log.e("GranthDao","Raag Query === "+ raagQuery);

        }
        if(writer_detailsList!=null && writer_detailsList.size()>0)
        {
            for(int i=0;i<writer_detailsList.size();i++)
            {
                if(i==writer_detailsList.size()-1){
                    writerquery=writerquery+" writer_id= "+ writer_detailsList.get(i).writer_id ;
                }
                else
                {
                    writerquery=writerquery+" writer_id= "+ writer_detailsList.get(i).writer_id +" or";
                }

            }
            Log.e("GranthDao","Writer Query === "+ writerquery);

        }
        // rank: whole text, first two words, first word, second word, rest
        String queryText="";
        // Filters are ANDed inside the subquery, so the OR chain of words is fully parenthesised
        // before any raag or writer test applies.
        if(raagQuery.length()==0 && writerquery.length()==0)
        {
            // Ranking uses the escaped query exactly as typed, so a double space between words
            // only ranks 1 when the column has the same double space.
            queryText="select * from (SELECT * FROM "+TABLE+" WHERE ( gurmukhi_akhar LIKE " + sql1 +") )ORDER BY  " +
                    "(CASE WHEN gurmukhi_akhar like '"+ query +"%' THEN 1 WHEN gurmukhi_akhar like '"+
                    first_second +"%'  THEN 2  WHEN gurmukhi_akhar like '"
                    + first +"%' THEN 3" +
                    "  WHEN gurmukhi_akhar LIKE '"  +second  +  "' THEN 4 ELSE 5 END)" ;

        }
        else if(raagQuery.length()>0 && writerquery.length()==0)
        {
            queryText="select * from ( select * from bhainandlalji where ( gurmukhi_akhar like " + sql1 +" ) " +
                    "and ( "+ raagQuery +") )" +
                    "ORDER BY  " +
                    "(CASE WHEN gurmukhi_akhar like '"+ query +"%' THEN 1 WHEN gurmukhi_akhar like '"+
                    first_second +"%'  THEN 2  WHEN gurmukhi_akhar like '"
                    + first +"%' THEN 3  WHEN gurmukhi_akhar LIKE '"  +second  +  "' THEN 4 ELSE 5 END)" ;
        }
        else if(raagQuery.length()==0 && writerquery.length()>0)
        {
            queryText=" select * from (select * from bhainandlalji where ( gurmukhi_akhar like " + sql1 +" ) " +
                    "and ( "+ writerquery +") )" +
                    "ORDER BY  " +
                    "(CASE WHEN gurmukhi_akhar like '"+ query +"%' THEN 1 WHEN gurmukhi_akhar like '"+
                    first_second +"%'  THEN 2  WHEN gurmukhi_akhar like '"
                    + first +"%' THEN 3  WHEN gurmukhi_akhar LIKE '"  +second  +  "' THEN 4 ELSE 5 END)" ;
        }
        else
        {

            queryText="select * from ( select * from bhainandlalji where ( gurmukhi_akhar like " + sql1 +" ) " +
                    "and ( "+ raagQuery +") " +
                    "and ("+ writerquery +") )" +
                    "ORDER BY  " +
                    "(CASE WHEN gurmukhi_akhar like '"+ query +"%' THEN 1 WHEN gurmukhi_akhar like '"+
                    first_second +"%'  THEN 2  WHEN gurmukhi_akhar like '"
                    + first +"%' THEN 3  WHEN gurmukhi_akhar LIKE '"  +second  +  "' THEN 4 ELSE 5 END)" ;

        }
        Cursor cursor = mDb.rawQuery(queryText,null);
        ArrayList<Ang_Details> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            Ang_Details model=new Ang_Details();
            model.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            model.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            model.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            model.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            model.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            model.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            model.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            model.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            model.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            model.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            model.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            model.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            model.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            model.SetGranthId(4);
            list.add(model);
        }
        cursor.close();
        return list;

    }


    /**
     * Contains-search on translation_punjabi_akhar with the shared raag and writer filters.
     */
    public ArrayList<Ang_Details> SearchMode5(String text, List<Raag_Details> raagList, List<Writer_Details> writerDetails) {
        // escape quotes so the search text stays inside the SQL literal
        if(text!=null)
        {
            text=text.replace("'", "''");
        }
        String raagQuery="";
        String writerquery="";
        if(raagList!=null && raagList.size()>0)
        {

            for(int i=0;i<raagList.size();i++)
            {
                if(i==raagList.size()-1){
                    raagQuery=raagQuery+" ragid= "+ raagList.get(i).raag_id ;
                }
                else
                {
                    raagQuery=raagQuery+" ragid= "+ raagList.get(i).raag_id +" or";
                }

            }
            Log.e("GranthDao","Raag Query === "+ raagQuery);

        }
        if(writerDetails!=null && writerDetails.size()>0)
        {
            for(int i=0;i<writerDetails.size();i++)
            {
                if(i==writerDetails.size()-1){
                    writerquery=writerquery+" writer_id= "+ writerDetails.get(i).writer_id ;
                }
                else
                {
                    writerquery=writerquery+" writer_id= "+ writerDetails.get(i).writer_id +" or";
                }

            }
            Log.e("GranthDao","Writer Query === "+ writerquery);

        }
        String query="";
        if(raagQuery.length()==0 && writerquery.length()==0)
        {
            // Matches the text anywhere in the Punjabi translation; a null text is not escaped and
            // becomes the literal word null in the pattern.
            query="SELECT * FROM "+TABLE+" WHERE translation_punjabi_akhar LIKE '%" + text + "%'";

        }
        else if(raagQuery.length()>0 && writerquery.length()==0)
        {
            query=" select * from bhainandlalji where translation_punjabi_akhar like '%" + text + "%' and ( "+ raagQuery +")";
        }
        else if(raagQuery.length()==0 && writerquery.length()>0)
        {
            query=" select * from bhainandlalji where translation_punjabi_akhar like '%" + text + "%' and ( "+ writerquery +")";
        }
        else
        {
            query=" select * from bhainandlalji where translation_punjabi_akhar like '%" + text + "%' and ( "+ raagQuery +") and ("+ writerquery +" )";

        }
        Cursor cursor = mDb.rawQuery(query,null);
        ArrayList<Ang_Details> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            Ang_Details model=new Ang_Details();
            model.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            model.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            model.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            model.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            model.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            model.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            model.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            model.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            model.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            model.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            model.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            model.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            model.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            model.SetGranthId(4);
            list.add(model);
        }
        cursor.close();
        return list;

    }

    /**
     * Contains-search on translation_english with the shared raag and writer filters.
     */
    public ArrayList<Ang_Details> SearchMode5Eng(String text, List<Raag_Details> raagList, List<Writer_Details> writerDetails) {
        // escape quotes so the search text stays inside the SQL literal
        if(text!=null)
        {
            text=text.replace("'", "''");
        }
        String raagQuery="";
        String writerquery="";
        if(raagList!=null && raagList.size()>0)
        {

            for(int i=0;i<raagList.size();i++)
            {
                if(i==raagList.size()-1){
                    raagQuery=raagQuery+" ragid= "+ raagList.get(i).raag_id ;
                }
                else
                {
                    raagQuery=raagQuery+" ragid= "+ raagList.get(i).raag_id +" or";
                }

            }
            Log.e("GranthDao","Raag Query === "+ raagQuery);

        }
        if(writerDetails!=null && writerDetails.size()>0)
        {
            for(int i=0;i<writerDetails.size();i++)
            {
                if(i==writerDetails.size()-1){
                    writerquery=writerquery+" writer_id= "+ writerDetails.get(i).writer_id ;
                }
                else
                {
                    writerquery=writerquery+" writer_id= "+ writerDetails.get(i).writer_id +" or";
                }

            }
            Log.e("GranthDao","Writer Query === "+ writerquery);

        }
        String query="";
        if(raagQuery.length()==0 && writerquery.length()==0)
        {
            // SQLite's default LIKE ignores ASCII case, so English words match regardless of
            // capitalisation.
            query="SELECT * FROM "+TABLE+" WHERE translation_english LIKE '%" + text + "%'";

        }
        else if(raagQuery.length()>0 && writerquery.length()==0)
        {
            query=" select * from bhainandlalji where translation_english like '%" + text + "%' and ( "+ raagQuery +")";
        }
        else if(raagQuery.length()==0 && writerquery.length()>0)
        {
            query=" select * from bhainandlalji where translation_english like '%" + text + "%' and ( "+ writerquery +")";
        }
        else
        {
            query=" select * from bhainandlalji where translation_english like '%" + text + "%' and ( "+ raagQuery +") and ("+ writerquery +" )";

        }
        Cursor cursor = mDb.rawQuery(query,null);
        ArrayList<Ang_Details> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            Ang_Details model=new Ang_Details();
            model.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            model.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            model.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            model.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            model.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            model.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            model.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            model.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            model.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            model.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            model.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            model.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            model.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            model.SetGranthId(4);
            list.add(model);
        }
        cursor.close();
        return list;

    }      //search for only eng trans


    /**
     * Prefix search on firstletters_unicode: the column must start with the text; the filters
     * follow the same rules as Search.
     */
    public ArrayList<Ang_Details> SearchStrat(String text, List<Raag_Details> raagList, List<Writer_Details> writerDetails) {
        // escape quotes so the search text stays inside the SQL literal
        if(text!=null)
        {
            text=text.replace("'", "''");
        }
        String raagQuery="";
        String writerquery="";
        if(raagList!=null && raagList.size()>0)
        {

            for(int i=0;i<raagList.size();i++)
            {
                if(i==raagList.size()-1){
                    raagQuery=raagQuery+" ragid= "+ raagList.get(i).raag_id ;
                }
                else
                {
                    raagQuery=raagQuery+" ragid= "+ raagList.get(i).raag_id +" or";
                }

            }
            Log.e("GranthDao","Raag Query === "+ raagQuery);

        }
        if(writerDetails!=null && writerDetails.size()>0)
        {
            for(int i=0;i<writerDetails.size();i++)
            {
                if(i==writerDetails.size()-1){
                    writerquery=writerquery+" writer_id= "+ writerDetails.get(i).writer_id ;
                }
                else
                {
                    writerquery=writerquery+" writer_id= "+ writerDetails.get(i).writer_id +" or";
                }

            }
            Log.e("GranthDao","Writer Query === "+ writerquery);

        }
        String query="";
        if(raagQuery.length()==0 && writerquery.length()==0)
        {
            // Only a trailing % is added, so text ab matches abc but not cab, unlike the contains
            // match in Search.
            query="SELECT * FROM "+TABLE+" WHERE firstletters_unicode LIKE '"+ text +"%'";

        }
        else if(raagQuery.length()>0 && writerquery.length()==0)
        {
            query=" select * from bhainandlalji where firstletters_unicode like '" +text + "%' and ( "+ raagQuery +")";
        }
        else if(raagQuery.length()==0 && writerquery.length()>0)
        {
            query=" select * from bhainandlalji where firstletters_unicode like '"+text + "%' and ( "+ writerquery +")";
        }
        else
        {
            query=" select * from bhainandlalji where firstletters_unicode like '" +text + "%' and ( "+ raagQuery +") and ("+ writerquery +" )";

        }
        Cursor cursor = mDb.rawQuery(query,null);
        ArrayList<Ang_Details> list = new ArrayList<>();
        Log.e("bhainandlalji",query);
        while (cursor.moveToNext()) {
            Ang_Details model=new Ang_Details();
            model.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            model.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            model.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            model.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            model.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            model.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            model.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            model.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            model.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            model.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            model.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            model.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            model.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            model.SetGranthId(4);
            list.add(model);
        }
        cursor.close();
        return list;

    }

    /**
     * Prefix search on firstletters_akhar with the shared raag and writer filters.
     */
    public ArrayList<Ang_Details> SearchEngStart(String text, List<Raag_Details> raagList, List<Writer_Details> writerDetails) {
        // escape quotes so the search text stays inside the SQL literal
        if(text!=null)
        {
            text=text.replace("'", "''");
        }
        String raagQuery="";
        String writerquery="";
        if(raagList!=null && raagList.size()>0)
        {

            for(int i=0;i<raagList.size();i++)
            {
                if(i==raagList.size()-1){
                    raagQuery=raagQuery+" ragid= "+ raagList.get(i).raag_id ;
                }
                else
                {
                    raagQuery=raagQuery+" ragid= "+ raagList.get(i).raag_id +" or";
                }

            }
            Log.e("GranthDao","Raag Query === "+ raagQuery);

        }
        if(writerDetails!=null && writerDetails.size()>0)
        {
            for(int i=0;i<writerDetails.size();i++)
            {
                if(i==writerDetails.size()-1){
                    writerquery=writerquery+" writer_id= "+ writerDetails.get(i).writer_id ;
                }
                else
                {
                    writerquery=writerquery+" writer_id= "+ writerDetails.get(i).writer_id +" or";
                }

            }
            Log.e("GranthDao","Writer Query === "+ writerquery);

        }
        String query="";
        if(raagQuery.length()==0 && writerquery.length()==0)
        {
            // The column must begin with the text; an empty text gives the pattern % and matches
            // every non-null row.
            query="SELECT * FROM "+TABLE+" WHERE firstletters_akhar LIKE '"+ text +"%'";

        }
        else if(raagQuery.length()>0 && writerquery.length()==0)
        {
            query=" select * from bhainandlalji where firstletters_akhar like '" +text + "%' and ( "+ raagQuery +")";
        }
        else if(raagQuery.length()==0 && writerquery.length()>0)
        {
            query=" select * from bhainandlalji where firstletters_akhar like '"+text + "%' and ( "+ writerquery +")";
        }
        else
        {
            query=" select * from bhainandlalji where firstletters_akhar like '" +text + "%' and ( "+ raagQuery +") and ("+ writerquery +" )";

        }
        Cursor cursor = mDb.rawQuery(query,null);
        ArrayList<Ang_Details> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            Ang_Details model=new Ang_Details();
            model.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            model.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            model.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            model.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            model.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            model.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            model.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            model.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            model.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            model.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            model.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            model.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            model.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            model.SetGranthId(4);
            list.add(model);
        }
        cursor.close();
        return list;

    }

    /**
     * Builds and returns the SQL of the word search over gurmukhi_akhar without running it and
     * without the ranking ORDER BY that SearchMode4 adds.
     */
    public String SearchMode4Query(String query, List<Raag_Details> raag_detailsList, List<Writer_Details> writer_detailsList, boolean isAnywhere) {
        // escape quotes so the search text stays inside the SQL literals
        query=query.replace("'", "''");
        String[] keyWords = query.split("\\s+");
        String sql1="";

        // Same word patterns as SearchMode4: input A B in prefix mode gives 'A%' or gurmukhi_akhar
        // like  'B%'.
        for(int i=0; i<keyWords.length; i++){
            if(i==0){
                if(isAnywhere) {
                    sql1 =  "'%" + keyWords[i] + "%'";
                }else{
                    sql1 =  "'" + keyWords[i] + "%'";
                }
            }else{
                if(isAnywhere){
                    sql1 =  sql1 + " or gurmukhi_akhar like " + " '%" + keyWords[i] + "%'";

                }else{
                    sql1 =  sql1 + " or gurmukhi_akhar like " + " '" + keyWords[i] + "%'";

                }
            }
        }

        String raagQuery="";
        String writerquery="";
        if(raag_detailsList!=null && raag_detailsList.size()>0)
        {
            for(int i=0;i<raag_detailsList.size();i++)
            {
                if(i==raag_detailsList.size()-1){
                    raagQuery=raagQuery+" ragid= "+ raag_detailsList.get(i).raag_id ;
                }
                else
                {
                    raagQuery=raagQuery+" ragid= "+ raag_detailsList.get(i).raag_id +" or";
                }

            }
            Log.e("GranthDao","Raag Query === "+ raagQuery);

        }
        if(writer_detailsList!=null && writer_detailsList.size()>0)
        {
            for(int i=0;i<writer_detailsList.size();i++)
            {
                if(i==writer_detailsList.size()-1){
                    writerquery=writerquery+" writer_id= "+ writer_detailsList.get(i).writer_id ;
                }
                else
                {
                    writerquery=writerquery+" writer_id= "+ writer_detailsList.get(i).writer_id +" or";
                }

            }
            Log.e("GranthDao","Writer Query === "+ writerquery);

        }
        String queryText="";
        if(raagQuery.length()==0 && writerquery.length()==0)
        {
            // The word OR chain is parenthesised so the raag and writer conditions in the other
            // branches apply to all words.
            queryText="SELECT * FROM "+TABLE+" WHERE ( gurmukhi_akhar LIKE " + sql1 +") ";

        }
        else if(raagQuery.length()>0 && writerquery.length()==0)
        {
            queryText=" select * from bhainandlalji where ( gurmukhi_akhar like " + sql1 +" ) and ( "+ raagQuery +")";
        }
        else if(raagQuery.length()==0 && writerquery.length()>0)
        {
            queryText=" select * from bhainandlalji where ( gurmukhi_akhar like " + sql1 +" ) and ( "+ writerquery +") ";
        }
        else
        {
            queryText=" select * from bhainandlalji where ( gurmukhi_akhar like " + sql1 +" ) and ( "+ raagQuery +") and ("+ writerquery +") ";

        }
        // The caller receives plain SQL text with all values already embedded, ready for rawQuery
        // with no arguments.
        return  queryText;
    }

    /**
     * Returns the distinct shabad ids for one raag as strings, in the order the table yields them;
     * an unknown raag gives an empty list.
     */
    public List<String> getShabadsBy_Raag(String ragId) {
         List<String> shabadIdList=new ArrayList<>();
        // ragId is concatenated, so it must be a numeric string; the local list declared just
        // below is never used.
        String query="Select distinct shabadid from "+ TABLE + " where ragid= "+ ragId;
        Cursor cursor = mDb.rawQuery(query,null);
        ArrayList<String> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            shabadIdList.add(cursor.getString(cursor.getColumnIndex("shabadid")));
        }

        cursor.close();
        return  shabadIdList;
    }



    /**
     * Returns distinct shabad ids of lines whose lineid lies in the inclusive range from fromID to
     * toID; it does not test raag or writer columns.
     */
    public List<String> getShabadsBy_RaagWriter(String fromID, String toID) {
        List<String> shabadIdList=new ArrayList<>();
        // Reversed bounds make BETWEEN match nothing, giving an empty list.
        String query="Select distinct shabadid from "+ TABLE + " where lineid between "+ fromID +" and " + toID;
        Cursor cursor = mDb.rawQuery(query,null);
        ArrayList<String> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            shabadIdList.add(cursor.getString(cursor.getColumnIndex("shabadid")));

        }
        Log.e("GrabthDao",query);
        cursor.close();
        return  shabadIdList;
    }

    /**
     * Returns the gurmukhi of a shabad's first lines joined without separators, or an empty string
     * when the shabad has no rows.
     */
    public String GetAkharByShabad(String ShabadId) {
        // The shabad id is bound as an argument; with no ORDER BY, which lines count as the first
        // ones depends on the table's row order.
        String query = "select * from " + TABLE + " where shabadid=?";
        Cursor cursor = mDb.rawQuery(query, new String[]{
                ShabadId
        });
        List<Ang_Details> list = new ArrayList<>();
        String pudaoAkar="";
        // joins the gurmukhi of at most the first three lines
        while (cursor.moveToNext()) {

            Ang_Details model=new Ang_Details();
            model.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            model.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            model.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            model.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            model.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            model.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            model.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            model.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            model.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            model.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            model.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            model.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            model.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            model.SetEngTransliteration(cursor.getString(cursor.getColumnIndex("transliteration_english")));
            model.SetGranthId(4);

            // Concatenation has no separator, so lines A, B, C give ABC; a null gurmukhi value
            // would add the word null.
            pudaoAkar=pudaoAkar+model.getGurmukhi();

            list.add(model);
           // Stops after three models, so a shabad of lines A, B, C, D returns ABC and the fourth
           // row is never read.
           if(list.size()>=3)
               break;
        }
        cursor.close();
        return pudaoAkar;

    }

    /**
     * Returns one row per shabad id in the list, ordered by lineid.
     */
    public List<Ang_Details> GetAkharByShabadList(List<String> shabadIdList) {

        String shabadIDS="";
        // Joins the ids with commas and no trailing comma: 10, 11, 12 become 10,11,12; ids are
        // inserted raw, so each must be numeric.
        for (int  i = 0; i < shabadIdList.size(); i++){

          if(i==shabadIdList.size()-1)
          {
              shabadIDS=shabadIDS+shabadIdList.get(i);
          }
          else {
              shabadIDS=shabadIDS+shabadIdList.get(i)+",";
          }

        }
        // group by shabadid collapses each shabad to one row; the having clause drops groups whose
        // smallest lineid is 0 or null, since that value counts as false.
        String query= "select * from "+ TABLE  +
        " where shabadid in( "+shabadIDS+" ) " +
                "group by shabadid" +
                " having min(lineid) order by lineid";

        // An empty input list leaves the IN list empty, so no rows come back.
        Cursor cursor = mDb.rawQuery(query,null);
        List<Ang_Details> list = new ArrayList<>();
        while (cursor.moveToNext()) {

            Ang_Details model=new Ang_Details();
            model.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            model.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            model.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            model.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            model.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            model.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            model.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            model.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            model.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            model.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            model.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            model.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            model.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            model.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            model.SetEngTransliteration(cursor.getString(cursor.getColumnIndex("transliteration_english")));
            model.SetGranthId(4);
            list.add(model);
        }
        cursor.close();
        return list;
    }

    /**
     * Returns the distinct shabad ids written by one writer, matched on the numeric writer_id
     * column; writerId must be a numeric string.
     */
    public List<String> getShabadsByWriter(String writerId) {
        List<String> shabadIdList=new ArrayList<>();
        // Unlike the readers, which fill WriterID from writer_akhar, this filter uses writer_id,
        // the same column getWriterList parses into its ids.
        String query="Select distinct shabadid from "+ TABLE + " where writer_id= "+ writerId;
        Cursor cursor = mDb.rawQuery(query,null);
        ArrayList<String> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            shabadIdList.add(cursor.getString(cursor.getColumnIndex("shabadid")));

        }
        Log.e("GrabthDao",query);
        cursor.close();
        return  shabadIdList;
    }
}
