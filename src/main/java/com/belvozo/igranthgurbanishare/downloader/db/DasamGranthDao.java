/*
 * Reads and updates Dasam Granth lines kept in an SQLCipher database, where the text is split
 * across ten tables, dasham1 to dasham10, each covering a consecutive band of pages, line ids and
 * shabad ids. Single-table methods first map a page, line id or shabad id to its table through
 * fixed numeric ranges. The search methods instead build one UNION ALL over all ten tables and
 * turn each row into an Ang_Details tagged with granth id 2. Raag and writer filters arrive as
 * lists and become OR groups of ragid or writer_id tests inside parentheses. State carries between
 * calls: the page read by GetdataByPage steers setPageBookMark, getPageList fills in the list
 * built by getRaagWriterList, and most searches write into one shared result list.
 */
package com.belvozo.igranthgurbanishare.downloader.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Raag_Writer_Details;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;
import com.belvozo.igranthgurbanishare.Model.Raag_Details;
import com.belvozo.igranthgurbanishare.Model.Writer_Details;
import java.util.Arrays;

/**
 * One instance keeps a single database handle for its whole life, obtained in the constructor, and
 * every method reads or writes through it; no method of this class closes that handle. Most
 * methods rebuild their SQL on each call and map rows to model objects by column name, so adding
 * columns to a table does not disturb the mapping.
 */
public class DasamGranthDao {
  /**
   * Table name constants for the ten slices, used by the page, line and shabad methods. Going by
   * the ranges those methods test, dasham1 holds pages 1–300 and each later table the next 300
   * pages, up to dasham10 with pages 2701–2820. Many other queries write the names as literals
   * rather than using these constants, so a rename has to be made in both places.
   */
  private final String TABLE1  ="dasham1";
    private final String TABLE2  ="dasham2";
    private final String TABLE3  ="dasham3";
    private final String TABLE4  ="dasham4";
    private final String TABLE5  ="dasham5";
    private final String TABLE6  ="dasham6";
    private final String TABLE7  ="dasham7";
    private final String TABLE8  ="dasham8";
    private final String TABLE9  ="dasham9";
    private final String TABLE10 ="dasham10";
   /**
    * Handle opened once by the constructor and used by every method. Reads go through rawQuery and
    * writes through update, and both run on whatever thread calls the method.
    */
   private SQLiteDatabase mDb;
   /**
    * Kept from the constructor; within this class it is only used there, to reach DatabaseManager.
    */
   Context context;
  /**
   * Written by getRaagWriterList and then changed in place by getPageList, which rebuilds it first
   * on each call. Both methods return this same object, so a list held from an earlier call is
   * replaced in the field but not cleared.
   */
  List<Raag_Writer_Details> rag_writer_list;
    /**
     * Shared result list for Search, SearchEng and the advanced searches. Each of those methods
     * points the field at a new ArrayList before adding rows and returns that object, so a list
     * returned earlier keeps its contents. Two such calls running at once on one instance would
     * add into whichever list the field last pointed at.
     */
    ArrayList<Ang_Details> list;
  /**
   * Page number parsed by the most recent GetdataByPage call. setPageBookMark reads it to choose a
   * table, so it stays 0 until GetdataByPage has run at least once on this instance.
   */
  int Page;
    /**
     * Opens the database right away, so creating this object needs DatabaseManager to be usable
     * with the given context. Every method afterwards assumes mDb is open.
     */
    public DasamGranthDao(Context context){
        this.context=context;
        mDb= DatabaseManager.getInstance(context).openDatabase();
     }
    /**
     * Collects every line of one shabad by running the same shabadid filter against all ten
     * tables, so a shabad whose lines cross a table boundary comes back whole. Rows follow the
     * UNION ALL order, dasham1 first, and within a table the order the engine returns, since there
     * is no ORDER BY. A non-numeric id or any other failure is caught below and gives null rather
     * than an empty list, so callers must check for null.
     */
    public List<Ang_Details> GetdataByShabad(final String shabadID) {
        try{
            // Parsing first means only an integer ends up in the SQL text. For example "12a"
            // throws NumberFormatException here, and the catch below turns that into a null
            // return.
            int shabadid = Integer.parseInt(shabadID);
            // This local list hides the field of the same name, so reading a shabad never disturbs
            // the shared search results.
            List<Ang_Details> list = new ArrayList<Ang_Details>();
            // Every branch names its columns explicitly and in the same order. This matters
            // because UNION ALL pairs columns by position, not by name, so a reordered list in one
            // branch would put values under the wrong names.
            String query ="\n" +
                    "  Select id, lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english\n" +
                    " "+
                    ",raag_akhar,raag_english,firstletters_akhar, ragid,firstletters_unicode,isFav,isBookmark  from "+TABLE1+" where shabadid= "+shabadid+
                    " union all  Select id, lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english\n" +
                    " "+
                    ",raag_akhar,raag_english,firstletters_akhar, ragid,firstletters_unicode,isFav,isBookmark  from "+TABLE2+" where shabadid= "+shabadid+
                    " union all  Select id, lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english\n" +
                    " "+
                    ",raag_akhar,raag_english,firstletters_akhar, ragid,firstletters_unicode,isFav,isBookmark  from "+TABLE3+" where shabadid= "+shabadid+
                    " union all  Select id, lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english\n" +
                    " "+
                    ",raag_akhar,raag_english,firstletters_akhar, ragid,firstletters_unicode,isFav,isBookmark  from "+TABLE4+" where shabadid= "+shabadid+
                    " union all  Select id, lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english\n" +
                    " "+
                    ",raag_akhar,raag_english,firstletters_akhar, ragid,firstletters_unicode,isFav,isBookmark  from "+TABLE5+" where shabadid= "+shabadid+
                    " union all  Select id, lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english\n" +
                    " "+
                    ",raag_akhar,raag_english,firstletters_akhar, ragid,firstletters_unicode,isFav,isBookmark  from "+TABLE6+" where shabadid= "+shabadid+
                    " union all   Select id, lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english\n" +
                    " "+
                    ",raag_akhar,raag_english,firstletters_akhar, ragid,firstletters_unicode,isFav,isBookmark  from "+TABLE7+" where shabadid= "+shabadid+
                    " union all  Select id, lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english\n" +
                    " "+
                    ",raag_akhar,raag_english,firstletters_akhar, ragid,firstletters_unicode,isFav,isBookmark  from "+TABLE8+" where shabadid= "+shabadid+
                    " union all  Select id, lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english\n" +
                    " "+
                    ",raag_akhar,raag_english,firstletters_akhar, ragid,firstletters_unicode,isFav,isBookmark  from "+TABLE9+" where shabadid= "+shabadid+
                    " union all  Select id, lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english\n" +
                    " "+
                    ",raag_akhar,raag_english,firstletters_akhar, ragid,firstletters_unicode,isFav,isBookmark  from "+TABLE10+" where shabadid= "+shabadid;
            // Logs the complete query text at error level on every call.
            Log.e("Dsam granthDao",query);
            // No bind arguments are passed because the shabad id is already part of the SQL text.
            Cursor cursor = mDb.rawQuery(query, null);
            // Each row becomes one Ang_Details. Columns are found by name through getColumnIndex,
            // so the order of the select list has no effect on this mapping.
            while (cursor.moveToNext()) {
                Ang_Details ang_details = new Ang_Details();
                ang_details.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
                ang_details.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
                ang_details.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
                ang_details.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
                ang_details.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
                ang_details.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
                ang_details.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
                ang_details.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
                ang_details.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
                ang_details.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
                ang_details.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
                ang_details.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
                ang_details.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
                ang_details.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
                ang_details.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
                ang_details.SetEngTransliteration(cursor.getString(cursor.getColumnIndex("transliteration_english")));
                // Every row built in this class gets granth id 2, whichever of the ten tables it
                // came from; the source table itself is not recorded on the object.
                ang_details.SetGranthId(2);
                list.add(ang_details);
            }
            // The cursor is closed before the list is handed back, so the returned objects carry
            // only copied values and no open cursor.
            cursor.close();
            return list;
        }catch (Exception ex){
            // Any exception in the try block ends here and produces null, including the
            // NumberFormatException from the parse. Nothing is logged, so a null result gives no
            // hint of its cause.
            return null;
        }
    }
    /**
     * Reads one page from the single table that covers it, using fixed 300-page bands: page 450
     * falls in 301–600 and is read from dasham2. The parsed page number is also stored in the Page
     * field, which setPageBookMark depends on. The page string is bound to the placeholder rather
     * than pasted into the SQL.
     */
    public List<Ang_Details> GetdataByPage(final String pageID) {
        // Integer.valueOf throws NumberFormatException for non-numeric text. Unlike
        // GetdataByShabad, this method has no catch, so the exception reaches the caller, and in
        // that case Page keeps its previous value.
        Page =Integer.valueOf(pageID);
        // Only the table name differs between branches; the query shape and its single placeholder
        // are the same in all of them.
        String Querychange="";
        // Pages are split over ten tables by page range
        if(Page >0 && Page <=300){
            // The first band begins above 0, and every later band starts one page after the
            // previous band ends, so bands 1–300, 301–600 and so on never overlap.
            Querychange="select * from "+TABLE1+" where pageno=?";
        }
        else if(Page >=301 && Page <=600) {
            Querychange="select * from "+TABLE2+" where pageno=?";
        }

        else if(Page >=601 && Page <=900) {
            Querychange="select * from "+TABLE3+" where pageno=?";
        }

        else if(Page >=901 && Page <=1200) {
            Querychange="select * from "+TABLE4+" where pageno=?";
        }

        else if(Page >=1201 && Page <=1500) {
            Querychange="select * from "+TABLE5+" where pageno=?";
        }

        else if(Page >=1501 && Page <=1800) {
            Querychange="select * from "+TABLE6+" where pageno=?";
        }

        else if(Page >=1801 && Page <=2100) {
            Querychange="select * from "+TABLE7+" where pageno=?";
        }
        else if(Page >=2101 && Page <=2400) {
            Querychange="select * from "+TABLE8+" where pageno=?";
        }
        else if(Page >=2401 && Page <=2700) {
            Querychange="select * from "+TABLE9+" where pageno=?";
        }

        else if(Page >=2701 && Page <=2820) {
            // The last band is shorter than the others, 120 pages from 2701 to 2820, because
            // dasham10 only covers that many pages.
            Querychange="select * from "+TABLE10+" where pageno=?";
        }

        String query = Querychange;
        // The original pageID string, not the parsed Page, is what gets bound to the placeholder.
        Cursor cursor = mDb.rawQuery(query, new String[]{pageID});
        // A fresh local list that hides the shared field, so page reads leave earlier search
        // results untouched.
        List<Ang_Details> list = new ArrayList<Ang_Details>();
        // Every line of the page is read, in the order the table returns them, since this query
        // has no ORDER BY.
        while (cursor.moveToNext()) {
            Ang_Details ang_details = new Ang_Details();
            ang_details.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            ang_details.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            ang_details.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            ang_details.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            ang_details.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            ang_details.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            ang_details.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang_details.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang_details.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            ang_details.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            ang_details.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            ang_details.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            ang_details.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            ang_details.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            ang_details.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            ang_details.SetEngTransliteration(cursor.getString(cursor.getColumnIndex("transliteration_english")));
            ang_details.SetGranthId(2);
            list.add(ang_details);
        }
        cursor.close();
        // A page with no rows gives an empty list, not null.
        return list;
    }

    /**
     * Writes the favourite flag for one line. The first argument is the value stored in isFav, and
     * the page number picks the table using the same 300-page bands as GetdataByPage. For example,
     * setLineFav(1, "81500", 320) updates the row with lineid 81500 in dasham2. A page outside
     * 1–2820 matches no branch, and nothing is written.
     */
    public void setLineFav(int id, String lineid, int pageIds) {
        ContentValues values = new ContentValues();
        // The first parameter is the value written to isFav, not a row id; it is stored exactly as
        // passed.
        values.put("isFav", id);
        // The table comes from the page number alone. The line id plays no part in the choice, so
        // the two have to belong to the same table for the update to find the row.
        if (pageIds > 0 && pageIds <= 300) {
            // The column is written lineId here and lineid elsewhere; SQLite column names are
            // case-insensitive, so both spellings name the same column. The lineid string is
            // pasted into the WHERE text, and no bind arguments are passed.
            mDb.update(TABLE1, values, "lineId=" + lineid, null);
        } else if (pageIds >= 301 && pageIds <= 600) {
            mDb.update(TABLE2, values, "lineId=" + lineid, null);
        } else if (pageIds >= 601 && pageIds <= 900) {
            mDb.update(TABLE3, values, "lineId=" + lineid, null);
        } else if (pageIds >= 901 && pageIds <= 1200) {
            mDb.update(TABLE4, values, "lineId=" + lineid, null);
        } else if (pageIds >= 1201 && pageIds <= 1500) {
            mDb.update(TABLE5, values, "lineId=" + lineid, null);
        } else if (pageIds >= 1501 && pageIds <= 1800) {
            mDb.update(TABLE6, values, "lineId=" + lineid, null);
        } else if (pageIds >= 1801 && pageIds <= 2100) {
            mDb.update(TABLE7, values, "lineId=" + lineid, null);
        } else if (pageIds >= 2101 && pageIds <= 2400) {
            mDb.update(TABLE8, values, "lineId=" + lineid, null);
        } else if (pageIds >= 2401 && pageIds <= 2700) {
            mDb.update(TABLE9, values, "lineId=" + lineid, null);
        } else if (pageIds >= 2701 && pageIds <= 2820) {
            mDb.update(TABLE10, values, "lineId=" + lineid, null);
        }
    }

    /**
     * Looks up one line by its line id. The table is chosen from fixed, non-overlapping bands that
     * begin at 74215 in dasham1 and end at 141908 in dasham10: 100000 lies in 95780–103021 and is
     * read from dasham4. Only the first row is mapped, and null comes back when the table has no
     * such line, so callers must handle null.
     */
    public Ang_Details GetByLineId(String lineid) {
        String query = "";
        // parseInt throws NumberFormatException for non-numeric text and is not caught. Once
        // parsing succeeds, the original string, not the number, is pasted into the SQL.
        int lineId=Integer.parseInt(lineid);
        // These bands match the ranges GetMostREad uses, so both have to change together if the
        // tables are ever split differently.
        if (lineId >= 74215 && lineId <= 81421) {
            query = "select * from " + TABLE1 + " where lineid= " + lineid;
        } else if (lineId >= 81422 && lineId <= 88579) {
            query = "select * from " + TABLE2 + " where lineid= " + lineid;
        } else if (lineId >= 88580 && lineId <= 95779) {
            query = "select * from " + TABLE3 + " where lineid= " + lineid;
        } else if (lineId >= 95780 && lineId <= 103021) {
            query = "select * from " + TABLE4 + " where lineid= " + lineid;
        } else if (lineId >= 103022 && lineId <= 110221) {
            query = "select * from " + TABLE5 + " where lineid= " + lineid;
        } else if (lineId >= 110222 && lineId <= 117421) {
            query = "select * from " + TABLE6 + " where lineid= " + lineid;
        } else if (lineId >= 117422 && lineId <= 124621) {
            query = "select * from " + TABLE7 + " where lineid= " + lineid;
        }else if (lineId >= 124622 && lineId <= 131822) {
            query = "select * from " + TABLE8 + " where lineid= " + lineid;
        }else if (lineId >= 131823 && lineId <= 139021) {
            query = "select * from " + TABLE9 + " where lineid= " + lineid;
        }else if (lineId >= 139022 && lineId <= 141908) {
            query = "select * from " + TABLE10 + " where lineid= " + lineid;
        }
        // No bind arguments; the line id is already in the query text.
        Cursor cursor = mDb.rawQuery(query, null);
        // Stays null unless the cursor has a first row, and that null is what the method returns
        // for an unknown line.
        Ang_Details ang_details = null;
        List<Ang_Details> list = new ArrayList<Ang_Details>();
        // moveToFirst instead of a loop, so if several rows shared the line id, only the first one
        // the engine returned would be used.
        if (cursor.moveToFirst()) {
            ang_details = new Ang_Details();
            ang_details.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            ang_details.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            ang_details.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            ang_details.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            ang_details.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            ang_details.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            ang_details.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang_details.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            ang_details.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            ang_details.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            ang_details.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            ang_details.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            ang_details.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            ang_details.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            ang_details.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            ang_details.SetEngTransliteration(cursor.getString(cursor.getColumnIndex("transliteration_english")));
            ang_details.SetGranthId(2);

        }
        cursor.close();
        // Either the filled object or null; the cursor has already been closed in both cases.
        return ang_details;
    }


    /**
     * Sets isBookmark on every line of a page. The table is chosen from the Page field left by the
     * last GetdataByPage call, not from pgno, so GetdataByPage must have been called for the same
     * page first: after GetdataByPage("450"), setPageBookMark(1, "450") updates dasham2. Before
     * any GetdataByPage call Page is 0, no branch matches, and nothing is written.
     */
    public void setPageBookMark(int id, String pgno) {
        ContentValues values = new ContentValues();
        // The first parameter is the flag value stored, not a row id.
        values.put("isBookmark", id);

        // Same 300-page bands as GetdataByPage, tested against the stored Page field.
        if(Page >0 && Page <=300){
            // pgno is concatenated into the WHERE clause unchanged, so every row with that page
            // number in the chosen table gets the new value.
            mDb.update(TABLE1, values, "pageno=" + pgno, null);
        }
        else if(Page >=301 && Page <=600) {
            mDb.update(TABLE2, values, "pageno=" + pgno, null);
        }

        else if(Page >=601 && Page <=900) {
            mDb.update(TABLE3, values, "pageno=" + pgno, null);
        }

        else if(Page >=901 && Page <=1200) {
            mDb.update(TABLE4, values, "pageno=" + pgno, null);
        }

        else if(Page >=1201 && Page <=1500) {
            mDb.update(TABLE5, values, "pageno=" + pgno, null);
        }

        else if(Page >=1501 && Page <=1800) {
            mDb.update(TABLE6, values, "pageno=" + pgno, null);
        }

        else if(Page >=1801 && Page <=2100) {
            mDb.update(TABLE7, values, "pageno=" + pgno, null);
        }
        else if(Page >=2101 && Page <=2400) {
            mDb.update(TABLE8, values, "pageno=" + pgno, null);
        }
        else if(Page >=2401 && Page <=2700) {
            mDb.update(TABLE9, values, "pageno=" + pgno, null);
        }

        else if(Page >=2701 && Page <=2820) {
            mDb.update(TABLE10, values, "pageno=" + pgno, null);
        }


    }

    /**
     * Runs the same contains-match on firstletters_unicode against each of the ten tables in turn,
     * one query per table, and appends the hits in table order. The word is wrapped as %word% and
     * bound as an argument, so quotes in it need no escaping, but a % or _ in the word still acts
     * as a LIKE wildcard. The result is the shared list field.
     */
    public ArrayList<Ang_Details> Search(String word) {
        String query="";
        // i runs from 1 to 10 and selects the table for each pass; the list is reset only on the
        // first pass, so later tables add to it.
        for(int i=1;i<=10;i++) {
            if (i == 1) {
                // Pointing the shared field at a new list starts this search's results; lists
                // returned by earlier calls keep their contents.
                list = new ArrayList<>();
                query = "SELECT * FROM " + TABLE1 + " WHERE firstletters_unicode LIKE ?";
            }else if (i == 2) {
                query = "SELECT * FROM " + TABLE2 + " WHERE firstletters_unicode LIKE ?";
            }else if (i == 3) {
                query = "SELECT * FROM " + TABLE3 + " WHERE firstletters_unicode LIKE ?";
            }
            else if (i == 4) {
                query = "SELECT * FROM " + TABLE4 + " WHERE firstletters_unicode LIKE ?";
            }
            else if (i == 5) {
                query = "SELECT * FROM " + TABLE5 + " WHERE firstletters_unicode LIKE ?";
            }
            else if (i == 6) {
                query = "SELECT * FROM " + TABLE6 + " WHERE firstletters_unicode LIKE ?";
            }
            else if (i == 7) {
                query = "SELECT * FROM " + TABLE7 + " WHERE firstletters_unicode LIKE ?";
            }
            else if (i == 8) {
                query = "SELECT * FROM " + TABLE8 + " WHERE firstletters_unicode LIKE ?";
            }
            else if (i == 9) {
                query = "SELECT * FROM " + TABLE9 + " WHERE firstletters_unicode LIKE ?";
            }
            else if (i == 10) {
                query = "SELECT * FROM " + TABLE10 + " WHERE firstletters_unicode LIKE ?";
            }
            // Each table gets its own cursor, which is closed at the end of the pass before the
            // next table is queried, so only one cursor is open at a time.
            Cursor cursor = mDb.rawQuery(query, new String[]{"%" + word + "%"});
            while (cursor.moveToNext()) {
                Ang_Details ang_details = new Ang_Details();
                ang_details.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
                ang_details.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
                ang_details.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
                ang_details.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
                ang_details.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
                ang_details.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
                ang_details.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
                ang_details.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
                ang_details.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
                ang_details.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
                ang_details.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
                ang_details.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
                ang_details.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
                ang_details.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
                ang_details.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
                ang_details.SetGranthId(2);
                list.add(ang_details);
            }
            cursor.close();
        }
        // Returns the shared field, which now refers to this search's results in
        // dasham1-to-dasham10 order.
        return list;
    }

/**
 * Search and list queries that read Dasam Granth lines, raags, writers and page ranges
 * from the tables dasham1 to dasham10.
 */

    public List<Raag_Details> getRaagList() {
        // Builds the raag choices by reading DISTINCT (ragid, raag_akhar, raag_english) from each
        // table in order, dasham1 through dasham10, and appending them to one local list. DISTINCT
        // only works within one table, so a raag found in several tables can be listed more than
        // once. For example, ids 4, 4 and 7 from one table followed by 4 from the next give 4, 7,
        // 4.
        List<Raag_Details> list = new ArrayList<Raag_Details>();
        int i = 0;
        String sql = "";
        Cursor cursor = null;
        // i picks the table for each pass: 0 is dasham1 and 9 is dasham10; the loop ends after ten
        // passes.
        while (i < 10) {
            if (i == 0) {
                sql = "SELECT DISTINCT ragid,raag_akhar,raag_english  FROM dasham1";

            } else if (i == 1) {
                sql = "SELECT DISTINCT ragid,raag_akhar,raag_english  FROM dasham2";

            } else if (i == 2) {
                sql = "SELECT DISTINCT ragid ,raag_akhar,raag_english  FROM dasham3";

            } else if (i == 3) {
                sql = "SELECT DISTINCT ragid,raag_akhar,raag_english  FROM dasham4";

            } else if (i == 4) {
                sql = "SELECT DISTINCT ragid  , raag_akhar , raag_english  FROM dasham5";

            } else if (i == 5) {
                sql = "SELECT DISTINCT ragid  , raag_akhar , raag_english  FROM dasham6";

            } else if (i == 6) {
                sql = "SELECT DISTINCT ragid  , raag_akhar , raag_english  FROM dasham7";

            } else if (i == 7) {
                sql = "SELECT DISTINCT ragid  , raag_akhar , raag_english  FROM dasham8";

            } else if (i == 8) {
                sql = "SELECT DISTINCT ragid  , raag_akhar , raag_english  FROM dasham9";

            } else if (i == 9) {
                sql = "SELECT DISTINCT ragid  , raag_akhar , raag_english  FROM dasham10";

            }
            // The cursor variable is reused for every pass, and each cursor is closed before i
            // advances.
            cursor = mDb.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                Raag_Details raag_details = new Raag_Details();
                // ragid is read as text and parsed, so a non-numeric or null value throws
                // NumberFormatException and ends the whole call without a list.
                raag_details.setRaag_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ragid"))));
                raag_details.setRaag_Akhar(cursor.getString(cursor.getColumnIndex("raag_akhar")));
                raag_details.setRaag_English(cursor.getString(cursor.getColumnIndex("raag_english")));
                // Only consecutive duplicates of the raag id are skipped
                if (list.size() == 0) {
                    list.add(raag_details);
                } else {
                    // Compares only against the last entry kept, which is why only back-to-back
                    // repeats are dropped.
                    if (raag_details.getRaag_Id() != list.get(list.size() - 1).getRaag_Id()) {
                        list.add(raag_details);
                        // Logs each raag kept, with the SQL of the table it came from as the tag.
                        Log.e("GranthDAo i==" + sql, "Raag id== " + raag_details.getRaag_Id());
                    }
                }

            }
            cursor.close();

            i++;
        }

        // Returns the local list; the shared list field is not touched by this method.
        return list;
    }

    /**
     * Builds the writer choices the way getRaagList builds raags: one DISTINCT read per table in
     * order, with only back-to-back repeats of an id dropped. In addition, writer id 0 is left
     * out. For example, ids 0, 3, 3, 5 read in that order give 3, 5.
     */
    public List<Writer_Details> getWriterList() {
        List<Writer_Details> list = new ArrayList<Writer_Details>();
        int i = 0;
        String sql = "";
        Cursor cursor = null;
        // Ten passes, from dasham1 to dasham10, one per value of i.
        while (i < 10) {
            if (i == 0) {
                sql = "SELECT DISTINCT writer_id,writer_akhar,writer_english  FROM dasham1";

            } else if (i == 1) {
                sql = "SELECT DISTINCT writer_id,writer_akhar,writer_english  FROM dasham2";

            } else if (i == 2) {
                sql = "SELECT DISTINCT writer_id ,writer_akhar,writer_english  FROM dasham3";

            } else if (i == 3) {
                sql = "SELECT DISTINCT writer_id,writer_akhar,writer_english  FROM dasham4";

            } else if (i == 4) {
                sql = "SELECT DISTINCT writer_id  , writer_akhar , writer_english  FROM dasham5";

            } else if (i == 5) {
                sql = "SELECT DISTINCT writer_id  , writer_akhar , writer_english  FROM dasham6";

            } else if (i == 6) {
                sql = "SELECT DISTINCT writer_id  , writer_akhar , writer_english  FROM dasham7";

            } else if (i == 7) {
                sql = "SELECT DISTINCT writer_id  , writer_akhar , writer_english  FROM dasham8";

            } else if (i == 8) {
                sql = "SELECT DISTINCT writer_id  , writer_akhar , writer_english  FROM dasham9";

            } else if (i == 9) {
                sql = "SELECT DISTINCT writer_id  , writer_akhar , writer_english  FROM dasham10";

            }
            // Each pass opens a new cursor, which is closed before the next table is read.
            cursor = mDb.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                Writer_Details writer_details = new Writer_Details();
                // writer_id is read as text and parsed; non-numeric or null text throws
                // NumberFormatException, and the exception leaves the method.
                writer_details.setwriter_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("writer_id"))));
                writer_details.setwriter_Akhar(cursor.getString(cursor.getColumnIndex("writer_akhar")));
                writer_details.setwriter_English(cursor.getString(cursor.getColumnIndex("writer_english")));
                // Writer id 0 is skipped, as are consecutive duplicates
                if (writer_details.getwriter_Id() != 0) {
                    // The first writer with a non-zero id always goes in, because there is no
                    // earlier entry to compare against.
                    if (list.size() == 0) {
                        list.add(writer_details);
                    } else {
                        // Compares only with the last kept writer, so a writer that reappears
                        // after a different one is added again.
                        if (writer_details.getwriter_Id() != list.get(list.size() - 1).getwriter_Id()) {
                            list.add(writer_details);
                            Log.e("GranthDAo i==" + sql, "witer id== " + writer_details.getwriter_Id());
                        }
                    }
                }
            }
            cursor.close();

            i++;
        }

        // Returns the local list, separate from the shared search list.
        return list;
    }


    /**
     * Lists every distinct pairing of raag and writer in each table, with both names, and records
     * which table each pairing came from. The result is stored in the rag_writer_list field as
     * well as returned, and getPageList relies on the table index saved on each entry. Pairings
     * are not merged across tables, so one present in two tables appears twice, each with its own
     * index.
     */
    public List<Raag_Writer_Details> getRaagWriterList() {
        // The field is replaced on every call, so a list returned by an earlier call is left as it
        // was.
        rag_writer_list = new ArrayList<Raag_Writer_Details>();
        int i = 0;
        String sql = "";

        Cursor cursor = null;
        while (i < 10) {
            if (i == 0) {
                // The IN subquery reads the same table, so it accepts any row whose ragid is not
                // null. The test that actually narrows rows is writer_id!=0, and DISTINCT over all
                // six columns keeps one row per pairing and spelling of the names.
                sql = "select  distinct ragid,writer_id,writer_akhar,writer_english,raag_akhar,raag_english  from dasham1 where ragid in(select distinct ragid from dasham1 ) and writer_id!=0";

            } else if (i == 1) {
                sql = "select  distinct ragid,writer_id,writer_akhar,writer_english,raag_akhar,raag_english  from dasham2 where ragid in(select distinct ragid from dasham2 ) and writer_id!=0";

            } else if (i == 2) {
                sql = "select  distinct ragid,writer_id,writer_akhar,writer_english,raag_akhar,raag_english  from dasham3 where ragid in(select distinct ragid from dasham3 ) and writer_id!=0";

            } else if (i == 3) {
                sql = "select  distinct ragid,writer_id,writer_akhar,writer_english,raag_akhar,raag_english  from dasham4 where ragid in(select distinct ragid from dasham4 ) and writer_id!=0";

            } else if (i == 4) {
                sql = "select  distinct ragid,writer_id,writer_akhar,writer_english,raag_akhar,raag_english  from dasham5 where ragid in(select distinct ragid from dasham5 ) and writer_id!=0";

            } else if (i == 5) {
                sql = "select  distinct ragid,writer_id,writer_akhar,writer_english,raag_akhar,raag_english  from dasham6 where ragid in(select distinct ragid from dasham6 ) and writer_id!=0";

            } else if (i == 6) {
                sql = "select  distinct ragid,writer_id,writer_akhar,writer_english,raag_akhar,raag_english  from dasham7 where ragid in(select distinct ragid from dasham7 ) and writer_id!=0";

            } else if (i == 7) {
                sql = "select  distinct ragid,writer_id,writer_akhar,writer_english,raag_akhar,raag_english  from dasham8 where ragid in(select distinct ragid from dasham8 ) and writer_id!=0";

            } else if (i == 8) {
                sql = "select  distinct ragid,writer_id,writer_akhar,writer_english,raag_akhar,raag_english  from dasham9 where ragid in(select distinct ragid from dasham9 ) and writer_id!=0";

            } else if (i == 9) {
                sql = "select  distinct ragid,writer_id,writer_akhar,writer_english,raag_akhar,raag_english  from dasham10 where ragid in(select distinct ragid from dasham10 ) and writer_id!=0";

            }
            // One cursor per table, closed before i advances.
            cursor = mDb.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                Raag_Writer_Details raag_writer_details = new Raag_Writer_Details();
                // Both ids are read as text and parsed to int, so a null or non-numeric value in
                // either column throws NumberFormatException.
                raag_writer_details.setRaag_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ragid"))));
                raag_writer_details.setRaag_Akhar(cursor.getString(cursor.getColumnIndex("raag_akhar")));
                raag_writer_details.setwriter_Akhar(cursor.getString(cursor.getColumnIndex("writer_akhar")));
                raag_writer_details.setRaag_English(cursor.getString(cursor.getColumnIndex("raag_english")));
                raag_writer_details.setwriter_English(cursor.getString(cursor.getColumnIndex("writer_english")));
                raag_writer_details.setwriter_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("writer_id"))));
                // Remembers which dasham table the row came from
                raag_writer_details.setIndex(i);

                // Every row is added; unlike getRaagList and getWriterList, no de-duplication
                // happens here beyond the DISTINCT in the SQL.
                rag_writer_list.add(raag_writer_details);
                // Two log lines per row, the first with the full SQL, so a large table writes many
                // log entries.
                Log.e("DasamGrantDao", sql);
                Log.e("DasamGrannthDao", "Id R=" + raag_writer_details.getRaag_Id() + " WId== " + raag_writer_details.getwriter_Id());

            }
            cursor.close();

            i++;
        }

        // The same object now held in rag_writer_list.
        return rag_writer_list;
    }

    /**
     * Adds a start and end page to each pairing of raag and writer. It first rebuilds the pairing
     * list through getRaagWriterList, then, for each entry, queries only the table recorded in its
     * index for that writer and raag, sorted by page. The first row gives the start page and the
     * last row the end page, and the entries are changed in place before the same list is
     * returned.
     */
    public List<Raag_Writer_Details> getPageList() {

        // Calling getRaagWriterList here means every call rereads all ten tables before the
        // per-pairing queries start: one query per table plus one per pairing.
        rag_writer_list = getRaagWriterList();
        String sql = "";
        // One query per entry, run in list order; entries are updated where they are, not copied.
        for (int i = 0; i < rag_writer_list.size(); i++) {
            // The index is the loop counter from getRaagWriterList, 0 for dasham1 through 9 for
            // dasham10, so the page lookup stays in the table where the pairing was found.
            int index = rag_writer_list.get(i).getIndex();
            if (index == 0) {
                // The ids are concatenated as numbers taken from the entry, not bound. Sorting by
                // pageno ascending is what lets the first and last rows stand for the start and
                // end of the range.
                sql = "select pageno from dasham1 where writer_id= " + rag_writer_list.get(i).getwriter_Id() + " and ragid= " + rag_writer_list.get(i).getRaag_Id() + " order by pageno asc";
            } else if (index == 1) {
                sql = "select pageno from dasham2 where writer_id= " + rag_writer_list.get(i).getwriter_Id() + " and ragid= " + rag_writer_list.get(i).getRaag_Id() + " order by pageno asc";
            } else if (index == 2) {
                sql = "select pageno from dasham3 where writer_id= " + rag_writer_list.get(i).getwriter_Id() + " and ragid= " + rag_writer_list.get(i).getRaag_Id() + " order by pageno asc";
            } else if (index == 3) {
                sql = "select pageno from dasham4 where writer_id= " + rag_writer_list.get(i).getwriter_Id() + " and ragid= " + rag_writer_list.get(i).getRaag_Id() + " order by pageno asc";
            } else if (index == 4) {
                sql = "select pageno from dasham5 where writer_id= " + rag_writer_list.get(i).getwriter_Id() + " and ragid= " + rag_writer_list.get(i).getRaag_Id() + " order by pageno asc";
            } else if (index == 5) {
                sql = "select pageno from dasham6 where writer_id= " + rag_writer_list.get(i).getwriter_Id() + " and ragid= " + rag_writer_list.get(i).getRaag_Id() + " order by pageno asc";
            } else if (index == 6) {
                sql = "select pageno from dasham7 where writer_id= " + rag_writer_list.get(i).getwriter_Id() + " and ragid= " + rag_writer_list.get(i).getRaag_Id() + " order by pageno asc";
            } else if (index == 7) {
                sql = "select pageno from dasham8 where writer_id= " + rag_writer_list.get(i).getwriter_Id() + " and ragid= " + rag_writer_list.get(i).getRaag_Id() + " order by pageno asc";
            } else if (index == 8) {
                sql = "select pageno from dasham9 where writer_id= " + rag_writer_list.get(i).getwriter_Id() + " and ragid= " + rag_writer_list.get(i).getRaag_Id() + " order by pageno asc";
            } else if (index == 9) {
                sql = "select pageno from dasham10 where writer_id= " + rag_writer_list.get(i).getwriter_Id() + " and ragid= " + rag_writer_list.get(i).getRaag_Id() + " order by pageno asc";
            }

            // Holds a reference to the entry in the list, so the setters below change the list's
            // own objects.
            Raag_Writer_Details raag_writer_details;
            Cursor cursor1 = mDb.rawQuery(sql, null);
            raag_writer_details = rag_writer_list.get(i);
            // First and last rows give the start and end page
            if (cursor1.moveToFirst()) {
                // Example: rows with pages 12, 12 and 15 give a start of 12 here and an end of 15
                // below; a pairing found on a single page gets the same value for both.
                int sPage = Integer.parseInt(cursor1.getString(cursor1.getColumnIndex("pageno")));

                raag_writer_details.setSPage_id(sPage);


            }
            // The pairing was read from this same table with writer_id!=0, so at least one row is
            // expected; with none, neither page setter would run and the entry would keep its
            // earlier values.
            if (cursor1.moveToLast()) {
                int ePage = Integer.parseInt(cursor1.getString(cursor1.getColumnIndex("pageno")));

                raag_writer_details.setEPage_id(ePage);


            }


            Log.e("DssamGrannthDao", "End Page=" + raag_writer_details.getEPage_Id() + " StartId== " + raag_writer_details.getSPage_Id());

            Log.e("DasamGrannthDao", "Id R=" + raag_writer_details.getRaag_Id() + " WId== " + raag_writer_details.getwriter_Id());
            // Each pairing's cursor is closed before the next query opens.
            cursor1.close();
        }
        // Same object as the field, now carrying page ranges.
        return rag_writer_list;


    }

    /**
     * Same per-table loop as Search, but it matches firstletters_akhar and builds the wildcard
     * pattern inside SQL. The expression '%' || ? || '%' joins the bound keyword with percent
     * signs, so passing "abc" searches for %abc%. Because the keyword is bound, quotes in it need
     * no escaping.
     */
    public ArrayList<Ang_Details> SearchEng(String kw) {
        String sql = "";
        // Ten passes, one per table, from dasham1 to dasham10.
        for (int i = 1; i <= 10; i++) {

            if (i == 1) {
                // Resets the shared list on the first pass only, so all ten tables append to one
                // result.
                list = new ArrayList<>();
                sql = "SELECT * FROM dasham1 WHERE firstletters_akhar LIKE '%' || ? || '%'";
            } else if (i == 2) {
                sql = "SELECT * FROM dasham2 WHERE firstletters_akhar LIKE '%' || ? || '%'";
            } else if (i == 3) {
                sql = "SELECT * FROM dasham3 WHERE firstletters_akhar LIKE '%' || ? || '%'";

            } else if (i == 4) {
                sql = "SELECT * FROM dasham4 WHERE firstletters_akhar LIKE '%' || ? || '%'";

            } else if (i == 5) {
                sql = "SELECT * FROM dasham5 WHERE firstletters_akhar LIKE '%' || ? || '%'";

            } else if (i == 6) {
                sql = "SELECT * FROM dasham6 WHERE firstletters_akhar LIKE '%' || ? || '%'";

            } else if (i == 7) {
                sql = "SELECT * FROM dasham7 WHERE firstletters_akhar LIKE '%' || ? || '%'";

            } else if (i == 8) {
                sql = "SELECT * FROM dasham8 WHERE firstletters_akhar LIKE '%' || ? || '%'";
            } else if (i == 9) {
                sql = "SELECT * FROM dasham9 WHERE firstletters_akhar LIKE '%' || ? || '%'";
            } else if (i == 10) {
                sql = "SELECT * FROM dasham10 WHERE firstletters_akhar LIKE '%' || ? || '%'";
            }
            Cursor cursor = null;

            // kw is the only bind argument; the same single placeholder appears in every table's
            // query.
            cursor = mDb.rawQuery(sql, new String[]{kw});

            while (cursor.moveToNext()) {

                Ang_Details details = new Ang_Details();
                details.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
                details.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
                details.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
                details.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
                details.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
                details.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
                details.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
                details.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
                details.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
                details.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
                details.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
                details.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
                details.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
                details.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
                details.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
                details.SetGranthId(2);
                list.add(details);


            }

            // Closed before the next table's query runs.
            cursor.close();
        }

        // Rows in table order from dasham1 to dasham10, held in the shared field.
        return list;
    }

    /**
     * Returns the lines between two line ids, inclusive, and marks each one as most-read. When
     * both ends fall in the same table's band, only that table is read, with the ids pasted into
     * the SQL. Otherwise, if the range stays within 74215–141908, all ten tables are queried with
     * the two ends bound twenty times. For example, 80000 to 80100 reads only dasham1, while 81000
     * to 82000 crosses into dasham2 and takes the union branch.
     */
    public List<Ang_Details> GetMostREad(String lineidFrom, String lineidTo) {
        String sql = "";
        // Both ends are parsed only to choose the table; the SQL uses the original strings. A
        // non-numeric end throws NumberFormatException, which is not caught.
        int from = Integer.parseInt(lineidFrom);
        int to = Integer.parseInt(lineidTo);
        // Stays null in the single-table branches because those queries have no placeholders;
        // rawQuery accepts null when there is nothing to bind.
        String[] args = null;
        // When both line ids fall in the lineid range of the same dasham table, that table alone is read
        if (from >= 74215 && from <= 81421 && to >= 74215 && to <= 81421) {
            // BETWEEN includes both ends and expects from to be no greater than to; with the ends
            // reversed, nothing matches.
            sql = "select * from dasham1 where lineid between " + lineidFrom + " AND " + lineidTo + " ORDER BY lineid";
        } else if (from >= 81422 && from <= 88579 && to >= 81422 && to <= 88579) {
            sql = "select * from dasham2 where lineid between " + lineidFrom + " AND " + lineidTo + " ORDER BY lineid";
        } else if (from >= 88580 && from <= 95779 && to >= 88580 && to <= 95779) {
            sql = "select * from dasham3 where lineid between " + lineidFrom + " AND " + lineidTo + " ORDER BY lineid";
        } else if (from >= 95780 && from <= 103021 && to >= 95780 && to <= 103021) {
            sql = "select * from dasham4 where lineid between " + lineidFrom + " AND " + lineidTo + " ORDER BY lineid";
        } else if (from >= 103022 && from <= 110221 && to >= 103022 && to <= 110221) {
            sql = "select * from dasham5 where lineid between " + lineidFrom + " AND " + lineidTo + " ORDER BY lineid";
        } else if (from >= 110222 && from <= 117421 && to >= 110222 && to <= 117421) {
            sql = "select * from dasham6 where lineid between " + lineidFrom + " AND " + lineidTo + " ORDER BY lineid";
        } else if (from >= 117422 && from <= 124621 && to >= 117422 && to <= 124621) {
            sql = "select * from dasham7 where lineid between " + lineidFrom + " AND " + lineidTo + " ORDER BY lineid";
        } else if (from >= 124622 && from <= 131822 && to >= 124622 && to <= 131822) {
            sql = "select * from dasham8 where lineid between " + lineidFrom + " AND " + lineidTo + " ORDER BY lineid";
        } else if (from >= 131823 && from <= 139021 && to >= 131823 && to <= 139021) {
            sql = "select * from dasham9 where lineid between " + lineidFrom + " AND " + lineidTo + " ORDER BY lineid";
        } else if (from >= 139022 && from <= 141908 && to >= 139022 && to <= 141908) {
            // The last band ends at 141908, which is also the upper limit checked by the union
            // branch below.
            sql = "select * from dasham10 where lineid between " + lineidFrom + " AND " + lineidTo + " ORDER BY lineid";
        } else if (from >= 74215 && to <= 141908) {
            // The two ends lie in different tables (a range that runs over a table's end): every
            // table is read, as in getShabadsBy_RaagWriter, with dasham5's columns listed as in
            // the searches, and the union is sorted by lineid.
            sql = "select * from dasham1 where lineid between ? and ? union all select * from dasham2 where lineid between ? and ? "
                    + "union all select * from dasham3 where lineid between ? and ? union all select * from dasham4 where lineid between ? and ? "
                    + "union all select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,"
                    + "firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where lineid between ? and ? "
                    + "union all select * from dasham6 where lineid between ? and ? union all select * from dasham7 where lineid between ? and ? "
                    + "union all select * from dasham8 where lineid between ? and ? union all select * from dasham9 where lineid between ? and ? "
                    + "union all select * from dasham10 where lineid between ? and ? ORDER BY lineid";
            // repeatArgs(10, from, to) produces from, to, from, to and so on, twenty values, one
            // pair for each BETWEEN in table order.
            args = repeatArgs(10, lineidFrom, lineidTo);
        }

        Cursor cursor = null;

        // One cursor serves either branch, since both queries return the same columns.
        cursor = mDb.rawQuery(sql, args);
        // A local list, so the shared search results are not affected.
        ArrayList<Ang_Details> liste = new ArrayList<>();


        // Rows arrive sorted by lineid, so the list follows text order across tables.
        while (cursor.moveToNext()) {

            Ang_Details details = new Ang_Details();
            details.SetLIneID(cursor.getInt(cursor.getColumnIndex("lineid")));
            details.SetPAgeNo(cursor.getInt(cursor.getColumnIndex("pageno")));
            details.SetShabadID(cursor.getInt(cursor.getColumnIndex("shabadid")));
            details.SetGurmukhi(cursor.getString(cursor.getColumnIndex("gurmukhi_akhar")));
            details.SetEngTrans(cursor.getString(cursor.getColumnIndex("translation_english")));
            details.SetPunTrans(cursor.getString(cursor.getColumnIndex("translation_punjabi_akhar")));
            details.SetWriterID(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            details.SetWriterPun(cursor.getString(cursor.getColumnIndex("writer_akhar")));
            details.SetWriter(cursor.getString(cursor.getColumnIndex("writer_english")));
            details.SetRaag(cursor.getString(cursor.getColumnIndex("raag_akhar")));
            details.SetRaagEng(cursor.getString(cursor.getColumnIndex("raag_english")));
            details.SetRaagId(cursor.getString(cursor.getColumnIndex("ragid")));
            details.SetLetter(cursor.getString(cursor.getColumnIndex("firstletters_akhar")));
            details.SetFav(cursor.getInt(cursor.getColumnIndex("isFav")));
            details.SetBookmark(cursor.getInt(cursor.getColumnIndex("isBookmark")));
            details.SetEngTransliteration(cursor.getString(cursor.getColumnIndex("transliteration_english")));

            // The flag is set true here and false in GetAkharByShabadList, so the two sources of
            // Ang_Details can be told apart by it.
            details.setMostREad(true);
            details.SetGranthId(2);
            liste.add(details);


        }

        cursor.close();

        // Returns the local list built above.
        return liste;

    }


    /**
     * Advanced contains-search on firstletters_akhar across all ten tables, optionally narrowed by
     * raags, writers or both. Each filter list becomes text such as " ragid= 3 or ragid= 7", and
     * the four branches below differ only in which of those groups they add. The search text and
     * ids are written into the SQL rather than bound, so the quote doubling below is what keeps
     * the text inside its literal. Results go into the shared list field.
     */
    public ArrayList<Ang_Details> SearchAdvaEng(String Alakar, List<Raag_Details> raag, List<Writer_Details> writer) {
        String raag_id = "";
        // A null list and an empty list both leave raag_id empty, which selects a branch without a
        // raag test.
        if (raag != null && raag.size() > 0) {
            // The last element gets no trailing or, so raags with ids 3 and 7 give " ragid= 3 or
            // ragid= 7".
            for (int ab = 0; ab < raag.size(); ab++) {

                if (ab == raag.size() - 1) {

                    raag_id = raag_id + " ragid= " + raag.get(ab).raag_id + "";

                } else {
                    raag_id = raag_id + " ragid= " + raag.get(ab).raag_id + " or";

                }

            }

            // Logs the raag group once it is complete.
            Log.e("DasamGranth", "Raag Query === " + raag_id);
        }
        String writ_id = "";
        // Same handling for writers: null and empty lists both leave writ_id empty.
        if (writer != null && writer.size() > 0) {
            // Writers 2 and 5 give " writer_id= 2 or writer_id= 5".
            for (int ab = 0; ab < writer.size(); ab++) {

                if (ab == writer.size() - 1) {

                    writ_id = writ_id + " writer_id= " + writer.get(ab).writer_id + "";

                } else {
                    writ_id = writ_id + " writer_id= " + writer.get(ab).writer_id + " or";

                }


            }

            Log.e("DasamGranth", "Writer Query === " + writ_id);
        }
        // Starts a new shared result list before the query runs.
        list = new ArrayList<Ang_Details>();

        // Double single quotes so the search text stays inside the LIKE literal
        if (Alakar != null) {
            Alakar = Alakar.replace("'", "''");
        }

        String query = "";

        // Empty strings are how the branches tell that no filter was chosen; exactly one of the
        // four branches runs.
        if (raag_id.length() == 0 && writ_id.length() == 0) {
            // dasham5 is read with an explicit column list. UNION ALL pairs columns by position,
            // so this list must give the same count and order as the select * of the other tables.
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
            // Each OR group sits in its own parentheses. Without them AND would bind tighter, and
            // "like X and writer_id= 2 or writer_id= 5" would return every line by writer 5,
            // whatever its text.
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
            // Raag-only branch: the same shape as the writer-only branch, with the raag group in
            // its place.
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
            // With both filters, a row must match the text, one of the chosen raags and one of the
            // chosen writers.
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
        // Logs the complete SQL before it runs.
        Log.e("DasamGranth", query);

        // No bind arguments, because the text and ids are already in the SQL.
        Cursor mCurser = mDb.rawQuery(query, null);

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
            obj.SetGranthId(2);

            list.add(obj);
        }
        mCurser.close();

        // Rows in table order, dasham1 first, held in the shared field.
        return list;
    }

    /**
     * Same four-branch advanced search as SearchAdvaEng, but on the firstletters_unicode column,
     * and wrapped in a try block. Any failure is logged under the tag dasham1 and returns null
     * instead of a list, so callers need a null check here that SearchAdvaEng does not require.
     */
    public ArrayList<Ang_Details> SearchAdva(String Alakar, List<Raag_Details> raag, List<Writer_Details> writer) {
        try {
            String raag_id = "";
            // Null or empty raag lists leave raag_id empty, and that empty string selects a branch
            // without a raag test.
            if (raag != null && raag.size() > 0) {
                for (int ab = 0; ab < raag.size(); ab++) {

                    if (ab == raag.size() - 1) {

                        raag_id = raag_id + " ragid= " + raag.get(ab).raag_id + "";

                    } else {
                        raag_id = raag_id + " ragid= " + raag.get(ab).raag_id + " or";

                    }

                }

                Log.e("GranthDao", "Raag Query === " + raag_id);
            }
            String writ_id = "";
            // Writers are handled like raags, with or between ids and no trailing or after the
            // last one.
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
            // The shared field is reset inside the try, so on failure it is left holding an empty
            // or partly filled list while the method returns null.
            list = new ArrayList<Ang_Details>();

            // Double single quotes so the search text stays inside the LIKE literal
            if (Alakar != null) {
                Alakar = Alakar.replace("'", "''");
            }

            String query = "";

            // Exactly one of the four branches runs, chosen by which filter strings are non-empty.
            if (raag_id.length() == 0 && writ_id.length() == 0) {
                // dasham5 again uses an explicit column list so its columns line up by position
                // with the select * of the other tables.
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

            // No bind arguments; everything is already in the SQL text.
            Cursor mCurser = mDb.rawQuery(query, null);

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
                obj.SetGranthId(2);

                list.add(obj);
            }
            mCurser.close();

            // Returned only when the whole read succeeds.
            return list;

        } catch (Exception e) {
            // Only the exception's toString is logged, not its stack trace.
            Log.e("dasham1", e.toString());
            return null;
        }
    }



    /**
     * Searches all dasham tables by the first letters (unicode) of each line,
     * optionally limited to the given raags and writers.
     *
     * @return advance Search Results 2
     */
    public ArrayList<Ang_Details> SearchAdvaMode2(String keyword, List<Raag_Details> raag_list, List<Writer_Details> writer_list) {

        // last collects the raag condition and lastone the writer condition; empty strings mean no
        // filter of that kind.
        String last = "";
        String cond = "";

        // each typed letter may be followed by any other letters
        for (int i = 0; i < keyword.length(); i++) {
            char word = keyword.charAt(i);
            // Example: keyword "abc" becomes "a%b%c%". With no leading %, the pattern is anchored
            // at the start, so it matches first letters that begin with a and later contain b and
            // then c, with anything in between.
            cond = cond + word + "%";
        }
        // Escaping runs after the pattern is built, so a typed quote becomes '' inside the
        // literal; the added % signs are not affected.
        cond = cond.replace("'", "''");

        if (raag_list != null && raag_list.size() > 0) {

            // The last raag gets no trailing or; ids 3 and 7 give " ragid= 3 or ragid= 7".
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
        // Null and empty writer lists both leave lastone empty.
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
        // New shared result list for this search.
        list = new ArrayList<>();
        String Query = "";

        // cond already carries its own wildcards, so it is quoted as is, without the extra % signs
        // the other advanced searches add.
        if (last.length() == 0 && lastone.length() == 0)
            Query = Query + " select * from dasham1 where dasham1.firstletters_unicode like '" + cond + "'    union all    select * from dasham2 where dasham2.firstletters_unicode like '" + cond + "'    union all    select * from dasham3 where dasham3.firstletters_unicode like '" + cond + "'    union all    select * from dasham4 where dasham4.firstletters_unicode like '" + cond + "'    union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5" + " where dasham5.firstletters_unicode like '" + cond + "'    union all    select * from dasham6 where dasham6.firstletters_unicode like '" + cond + "'    union all    select * from dasham7 where dasham7.firstletters_unicode like '" + cond + "'    union all    select * from dasham8 where dasham8.firstletters_unicode like '" + cond + "'    union all    select * from dasham9 where dasham9.firstletters_unicode like '" + cond + "'    union all    select * from dasham10 where dasham10.firstletters_unicode like '" + cond + "'";
        else if (last.length() == 0 && lastone.length() > 0) {
            // The writer group is parenthesised so that AND with the pattern applies to the whole
            // OR list.
            Query = Query + " select * from dasham1 where dasham1.firstletters_unicode like '" + cond + "' and ( " + lastone + " )   union all    select * from dasham2 where dasham2.firstletters_unicode like '" + cond + "' and ( " + lastone + " ) union all    select * from dasham3 where dasham3.firstletters_unicode like '" + cond + "' and ( " + lastone + " )   union all    select * from dasham4 where dasham4.firstletters_unicode like '" + cond + "' and (" + lastone + " )   union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5" + " where dasham5.firstletters_unicode like '" + cond + "' and (" + lastone + "  )  union all    select * from dasham6 where dasham6.firstletters_unicode like '" + cond + "' and ( " + lastone + " )   union all    select * from dasham7 where dasham7.firstletters_unicode like '" + cond + "' and ( " + lastone + " )   union all    select * from dasham8 where dasham8.firstletters_unicode like '" + cond + "' and ( " + lastone + "  )  union all    select * from dasham9 where dasham9.firstletters_unicode like '" + cond + "' and ( " + lastone + "   ) union all    select * from dasham10 where dasham10.firstletters_unicode like '" + cond + "' and ( " + lastone + " )";
        } else if (last.length() > 0 && lastone.length() == 0) {
            Query = Query + " select * from dasham1 where dasham1.firstletters_unicode like '" + cond + "' and ( " + last + " )   union all    select * from dasham2 where dasham2.firstletters_unicode like '" + cond + "' and ( " + last + " ) union all    select * from dasham3 where dasham3.firstletters_unicode like '" + cond + "' and ( " + last + " )   union all    select * from dasham4 where dasham4.firstletters_unicode like '" + cond + "' and (" + last + " )   union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5" + " where dasham5.firstletters_unicode like '" + cond + "' and (" + last + "  )  union all    select * from dasham6 where dasham6.firstletters_unicode like '" + cond + "' and ( " + last + " )   union all    select * from dasham7 where dasham7.firstletters_unicode like '" + cond + "' and ( " + last + " )   union all    select * from dasham8 where dasham8.firstletters_unicode like '" + cond + "' and ( " + last + "  )  union all    select * from dasham9 where dasham9.firstletters_unicode like '" + cond + "' and ( " + last + "   ) union all    select * from dasham10 where dasham10.firstletters_unicode like '" + cond + "' and ( " + last + " )";
        } else {
            // Both groups are parenthesised and joined with AND, so a row needs a matching raag
            // and a matching writer as well as the pattern.
            Query = Query + " select * from dasham1 where dasham1.firstletters_unicode like '" + cond + "' and ( " + last + " ) and (" + lastone + ")   union all    select * from dasham2 where dasham2.firstletters_unicode like '" + cond + "' and ( " + last + " ) and (" + lastone + ") union all    select * from dasham3 where dasham3.firstletters_unicode like '" + cond + "' and ( " + last + " )  and (" + lastone + ")  union all    select * from dasham4 where dasham4.firstletters_unicode like '" + cond + "' and (" + last + " ) and (" + lastone + ")   union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where dasham5.firstletters_unicode like '" + cond + "' and (" + last + "  )   and (" + lastone + " ) union all    select * from dasham6 where dasham6.firstletters_unicode like '" + cond + "' and ( " + last + " )  and (" + lastone + ")  union all    select * from dasham7 where dasham7.firstletters_unicode like '" + cond + "' and ( " + last + " )  and (" + lastone + ")  union all    select * from dasham8 where dasham8.firstletters_unicode like '" + cond + "' and ( " + last + "  )  and (" + lastone + ") union all    select * from dasham9 where dasham9.firstletters_unicode like '" + cond + "' and ( " + last + "   )  and (" + lastone + ") union all    select * from dasham10 where dasham10.firstletters_unicode like '" + cond + "' and ( " + last + " ) and ( " + lastone + ")";
        }
        // No bind arguments; the pattern and ids are in the text.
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
            d.SetGranthId(2);
            list.add(d);
        }
        cursor.close();
        // The shared field, filled in table order.
        return list;
    }

    /**
     * Same as {@link #SearchAdvaMode2} but matches the first letters in akhar form.
     */
    public ArrayList<Ang_Details> SearchAdvaMode2Eng(String keyword, List<Raag_Details> raag_list, List<Writer_Details> writer_list) {

        // Same letter-sequence pattern as SearchAdvaMode2, applied to firstletters_akhar: keyword
        // "kmr" becomes 'k%m%r%', and each branch adds the same raag and writer groups.
        String last = "";
        String cond = "";

        // each typed letter may be followed by any other letters
        for (int i = 0; i < keyword.length(); i++) {
            char word = keyword.charAt(i);
            // Each character is followed by %, so the pattern always ends with %, and an empty
            // keyword leaves cond empty.
            cond = cond + word + "%";
        }
        cond = cond.replace("'", "''");

        if (raag_list != null && raag_list.size() > 0) {

            // Raag ids joined with or, with none after the last.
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
        if (writer_list != null && writer_list.size() > 0) {

            // Writer ids joined the same way.
            for (int k = 0; k < writer_list.size(); k++) {
                if (k == writer_list.size() - 1) {
                    lastone = lastone + " writer_id= " + writer_list.get(k).writer_id;
                } else {
                    lastone = lastone + " writer_id= " + writer_list.get(k).writer_id + " or";
                }
            }
            Log.e("GranthDao", "Writer Query === " + lastone);
        }
        // Resets the shared list before the query runs.
        list = new ArrayList<>();
        String Query = "";

        // No filters: ten selects joined by UNION ALL, with dasham5 listed by column so positions
        // match the others.
        if (last.length() == 0 && lastone.length() == 0)
            Query = Query + " select * from dasham1 where dasham1.firstletters_akhar like '" + cond + "'    union all    select * from dasham2 where dasham2.firstletters_akhar like '" + cond + "'    union all    select * from dasham3 where dasham3.firstletters_akhar like '" + cond + "'    union all    select * from dasham4 where dasham4.firstletters_akhar like '" + cond + "'    union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5" + " where dasham5.firstletters_akhar like '" + cond + "'    union all    select * from dasham6 where dasham6.firstletters_akhar like '" + cond + "'    union all    select * from dasham7 where dasham7.firstletters_akhar like '" + cond + "'    union all    select * from dasham8 where dasham8.firstletters_akhar like '" + cond + "'    union all    select * from dasham9 where dasham9.firstletters_akhar like '" + cond + "'    union all    select * from dasham10 where dasham10.firstletters_akhar like '" + cond + "'";
        else if (last.length() == 0 && lastone.length() > 0) {
            Query = Query + " select * from dasham1 where dasham1.firstletters_akhar like '" + cond + "' and ( " + lastone + " )   union all    select * from dasham2 where dasham2.firstletters_akhar like '" + cond + "' and ( " + lastone + " ) union all    select * from dasham3 where dasham3.firstletters_akhar like '" + cond + "' and ( " + lastone + " )   union all    select * from dasham4 where dasham4.firstletters_akhar like '" + cond + "' and (" + lastone + " )   union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5" + " where dasham5.firstletters_akhar like '" + cond + "' and (" + lastone + "  )  union all    select * from dasham6 where dasham6.firstletters_akhar like '" + cond + "' and ( " + lastone + " )   union all    select * from dasham7 where dasham7.firstletters_akhar like '" + cond + "' and ( " + lastone + " )   union all    select * from dasham8 where dasham8.firstletters_akhar like '" + cond + "' and ( " + lastone + "  )  union all    select * from dasham9 where dasham9.firstletters_akhar like '" + cond + "' and ( " + lastone + "   ) union all    select * from dasham10 where dasham10.firstletters_akhar like '" + cond + "' and ( " + lastone + " )";
        } else if (last.length() > 0 && lastone.length() == 0) {
            Query = Query + " select * from dasham1 where dasham1.firstletters_akhar like '" + cond + "' and ( " + last + " )   union all    select * from dasham2 where dasham2.firstletters_akhar like '" + cond + "' and ( " + last + " ) union all    select * from dasham3 where dasham3.firstletters_akhar like '" + cond + "' and ( " + last + " )   union all    select * from dasham4 where dasham4.firstletters_akhar like '" + cond + "' and (" + last + " )   union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5" + " where dasham5.firstletters_akhar like '" + cond + "' and (" + last + "  )  union all    select * from dasham6 where dasham6.firstletters_akhar like '" + cond + "' and ( " + last + " )   union all    select * from dasham7 where dasham7.firstletters_akhar like '" + cond + "' and ( " + last + " )   union all    select * from dasham8 where dasham8.firstletters_akhar like '" + cond + "' and ( " + last + "  )  union all    select * from dasham9 where dasham9.firstletters_akhar like '" + cond + "' and ( " + last + "   ) union all    select * from dasham10 where dasham10.firstletters_akhar like '" + cond + "' and ( " + last + " )";
        } else {
            Query = Query + " select * from dasham1 where dasham1.firstletters_akhar like '" + cond + "' and ( " + last + " ) and (" + lastone + ")   union all    select * from dasham2 where dasham2.firstletters_akhar like '" + cond + "' and ( " + last + " ) and (" + lastone + ") union all    select * from dasham3 where dasham3.firstletters_akhar like '" + cond + "' and ( " + last + " )  and (" + lastone + ")  union all    select * from dasham4 where dasham4.firstletters_akhar like '" + cond + "' and (" + last + " ) and (" + lastone + ")   union all    select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_akhar,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where dasham5.firstletters_akhar like '" + cond + "' and (" + last + "  )   and (" + lastone + " ) union all    select * from dasham6 where dasham6.firstletters_akhar like '" + cond + "' and ( " + last + " )  and (" + lastone + ")  union all    select * from dasham7 where dasham7.firstletters_akhar like '" + cond + "' and ( " + last + " )  and (" + lastone + ")  union all    select * from dasham8 where dasham8.firstletters_akhar like '" + cond + "' and ( " + last + "  )  and (" + lastone + ") union all    select * from dasham9 where dasham9.firstletters_akhar like '" + cond + "' and ( " + last + "   )  and (" + lastone + ") union all    select * from dasham10 where dasham10.firstletters_akhar like '" + cond + "' and ( " + last + " ) and ( " + lastone + ")";
        }

        // The SQL carries its values inline, so no bind arguments are passed.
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
            d.SetGranthId(2);
            list.add(d);
        }
        cursor.close();
        // Results in table order, in the shared field.
        return list;
    }



    /**
     * Prefix search on transliteration_english: each table keeps rows whose transliteration starts
     * with the given text, so "ham" becomes LIKE 'ham%'. Raag and writer lists become
     * parenthesised OR groups as in the other advanced searches, and results go into the shared
     * list field.
     */
    public ArrayList<Ang_Details> SearchMode3Eng(String line, List<Raag_Details> mRaagList, List<Writer_Details> mWriterList) {
        String RaagQuery = "";
        String WriterQuery = "";

        // escape quotes so the search text stays inside the SQL string literal
        if (line != null) {
            line = line.replace("'", "''");
        }

        // A null list and an empty list both leave the group empty, which selects an unfiltered
        // branch.
        if (mRaagList != null) {
            if (mRaagList.size() > 0) {
                // The last raag gets no trailing or.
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
        if (mWriterList != null) {
            if (mWriterList.size() > 0) {
                // Writer ids joined with or, with none after the last.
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


        // New shared result list.
        list = new ArrayList<>();
        String queryString = "";
        // SQLite's LIKE ignores ASCII letter case by default, so "Ham" and "ham" match the same
        // transliterations.
        if (RaagQuery.length() == 0 && WriterQuery.length() == 0) {
            // Only a trailing % is added, so matches must begin at the start of the
            // transliteration.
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
        // Logs the final SQL before it runs.
        Log.e("DasamGranth", queryString);
        // No bind arguments; the text and ids are inline.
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
            Cat.SetGranthId(2);
            list.add(Cat);
        }
        cursor.close();
        // The shared field, rows in table order.
        return list;
    }


    /**
     * Contains search on gurmukhi_akhar: the text is wrapped as %line%, so a match can start
     * anywhere in the Gurmukhi. Apart from the column and the leading wildcard, it builds the same
     * four query shapes as SearchMode3Eng.
     */
    public ArrayList<Ang_Details> SearchMode3(String line, List<Raag_Details> mRaagList, List<Writer_Details> mWriterList) {
        String RaagQuery = "";
        String WriterQuery = "";

        // escape quotes so the search text stays inside the SQL string literal
        if (line != null) {
            line = line.replace("'", "''");
        }

        // Null and empty raag lists both count as no raag filter.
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


        // New shared result list.
        list = new ArrayList<>();
        String queryString = "";
        if (RaagQuery.length() == 0 && WriterQuery.length() == 0) {
            // The column is not qualified with a table name here; each select reads a single
            // table, so the name is unambiguous.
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
            // Writer group in parentheses so AND with the text test covers the whole OR list.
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
        // Values are inline, so no bind arguments are passed.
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
            Cat.SetGranthId(2);
            list.add(Cat);
        }
        cursor.close();
        // Rows in table order, dasham1 first.
        return list;
    }


    // Searches all Dasam Granth tables by Gurmukhi text, optionally filtered by raag and writer.
    public ArrayList<Ang_Details> SearchMode4(String sequence, List<Raag_Details> raag, List<Writer_Details> writer, boolean iscontaining) {
        // quotes in the search text would otherwise end the SQL string literals
        sequence = sequence.replace("'", "''");
        // Word search on gurmukhi_akhar. Each whitespace-separated word becomes its own LIKE test,
        // joined with or, and the union over all tables is ranked by how closely the start of a
        // line matches the typed words. iscontaining chooses %word% (anywhere in the line) or
        // word% (the line starts with it) for every word.
        String RaagQuery = "";
        // Splitting after the quote escaping means every word is already escaped. One or more
        // spaces, tabs or newlines separate words, so "ab  cd" gives two words.
        String arr[] = sequence.split("\\s+");
        String msg = "";
        // first_letter ends up with the first two words joined by a single space, first_Word with
        // the first word and second_Word with the second; with only one word, second_Word stays
        // empty.
        String first_letter = "";
        String first_Word = "";

        String second_Word = "";

        String msgWriter = "";
        int i = 0;
        for (i = 0; i < arr.length; i++) {
            if (i == 0) {
                if (iscontaining) {
                    // The quote and pattern are written without a column name, because the query
                    // text puts "gurmukhi_akhar like " in front of msg; later words carry their
                    // own column name.
                    msg = "'%" + arr[i] + "%'";
                } else {
                    msg = "'" + arr[i] + "%'";

                }
                first_letter = arr[i];
                first_Word = arr[i];


            } else {
                if (iscontaining) {
                    // Example: "ab cd" with iscontaining false gives 'ab%' or gurmukhi_akhar like
                    // 'cd%', so a line matches when it starts with either word.
                    msg = msg + " or gurmukhi_akhar like  '%" + arr[i] + "%'";
                } else {
                    msg = msg + " or gurmukhi_akhar like  '" + arr[i] + "%'";
                }
                // Only the second word is kept for ranking; third and later words add tests to msg
                // but change neither first_letter nor second_Word.
                if (i == 1) {

                    first_letter = first_letter + " " + arr[1];

                    second_Word = arr[1];
                }

            }
        }

        // Query for Raag
        if (raag != null && raag.size() > 0) {
            // The loop counter i is reused for the raag list; last id gets no trailing or.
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
            // Writer ids joined the same way, reusing i.
            for (i = 0; i < writer.size(); i++) {
                if (i == writer.size() - 1) {
                    msgWriter = msgWriter + " writer_id= " + writer.get(i).writer_id;
                } else {
                    msgWriter = msgWriter + " writer_id= " + writer.get(i).writer_id + " or";
                }
            }
            Log.e("DasamGranth", "Writer Query === " + msgWriter);
        }
        // New shared result list.
        list = new ArrayList<Ang_Details>();
        String query = "";

        // Ranking used by all four branches: for "ab cd ef", a line starting with "ab cd ef" ranks
        // 1, one starting with "ab cd" ranks 2, one starting with "ab" ranks 3, a line equal to
        // "cd" exactly ranks 4, since that test has no wildcard, and all others rank 5. Lines with
        // the same rank have no set order among themselves.
        if (RaagQuery.length() == 0 && msgWriter.length() == 0) {
            // The union is wrapped in an outer select so ORDER BY can use a CASE expression; a
            // compound select's own ORDER BY only accepts its result columns.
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
            // Writer-only branch: same ranking, with the writer group ANDed to the word tests in
            // each table.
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
            // Raag-only branch: same ranking, with the raag group in place of the writer group.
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
            // Both filters: each table's rows must pass the word tests, the raag group and the
            // writer group.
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
        // Values are inline, so no bind arguments are passed.
        Cursor cursor = mDb.rawQuery(query, null);
        while (cursor.moveToNext()) {
            Ang_Details ads = new Ang_Details();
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
            ads.SetGranthId(2);
            list.add(ads);
        }
        cursor.close();
        // The shared field, in ranked order.
        return list;
    }

    // Searches all Dasam Granth tables by English transliteration, optionally filtered by raag and writer.
    public ArrayList<Ang_Details> SearchMode4Eng(String sequence, List<Raag_Details> raag, List<Writer_Details> writer, boolean iscontaining) {
        // quotes in the search text would otherwise end the SQL string literals
        sequence = sequence.replace("'", "''");
        // Same word-by-word search and ranking as SearchMode4, applied to transliteration_english.
        // Because SQLite's LIKE ignores ASCII case, both the matching and the ranking tests treat
        // "Ab" and "ab" alike.
        String RaagQuery = "";

        // Split after escaping, on any run of whitespace.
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
                    // The first word's pattern goes directly after "transliteration_english like "
                    // in the query text.
                    msg = "'%" + arr[i] + "%'";
                } else {
                    msg = "'" + arr[i] + "%'";

                }
                first_letter = arr[i];
                first_Word = arr[i];
            } else {
                if (iscontaining) {
                    // Later words each bring their own column name and are joined with or.
                    msg = msg + " or transliteration_english like  '%" + arr[i] + "%'";
                } else {
                    msg = msg + " or transliteration_english like  '" + arr[i] + "%'";

                }
                // Only the second word feeds first_letter and second_Word; later words only add
                // tests.
                if (i == 1) {

                    first_letter = first_letter + " " + arr[1];

                    second_Word = arr[1];
                }
            }

        }

        // Query for Raag
        if (raag != null && raag.size() > 0) {
            // Raag ids joined with or, last without a trailing or.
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
            for (i = 0; i < writer.size(); i++) {
                if (i == writer.size() - 1) {
                    msgWriter = msgWriter + " writer_id= " + writer.get(i).writer_id;
                } else {
                    msgWriter = msgWriter + " writer_id= " + writer.get(i).writer_id + " or";
                }
            }
            Log.e("DasamGranth", "Writer Query === " + msgWriter);
        }
        // New shared result list.
        list = new ArrayList<Ang_Details>();
        String query = "";

        // Ranking order is 1 for a line starting with the whole text, 2 for one starting with the
        // first two words, 3 for one starting with the first word, 4 for one equal to the second
        // word, and 5 for the rest.
        if (RaagQuery.length() == 0 && msgWriter.length() == 0) {
            // Outer select around the union so the CASE ranking can be used in ORDER BY.
            query = "select * from ( " +
                    "select * from dasham1 where ( transliteration_english like " + msg + ")  " +
                    "   union all  " +
                    "  select * from dasham2 where ( transliteration_english like " + msg + ")  " +
                    "   union all  " +
                    "  select * from dasham3 where ( transliteration_english like " + msg + ")  " +
                    "  union all  " +
                    "  select * from dasham4 where ( transliteration_english like " + msg + ")  " +
                    "  union all  " +
                    "  select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where ( transliteration_english like " + msg + ")  " +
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
                    " select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where ( transliteration_english like " + msg + " ) and (" + msgWriter + "  ) " +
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
                    " select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where ( transliteration_english like " + msg + " ) and (" + RaagQuery + "  ) " +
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
            query = " " +
                    "select * from (select * from dasham1 where ( transliteration_english like " + msg + " ) and ( " + RaagQuery + " ) and (" + msgWriter + ")  " +
                    " union all   " +
                    " select * from dasham2 where ( transliteration_english like " + msg + " ) and ( " + RaagQuery + " ) and (" + msgWriter + ")" +
                    " union all   " +
                    " select * from dasham3 where ( transliteration_english like " + msg + " ) and ( " + RaagQuery + " )  and (" + msgWriter + ") " +
                    " union all   " +
                    " select * from dasham4 where (  transliteration_english like " + msg + " ) and (" + RaagQuery + " ) and (" + msgWriter + ")  " +
                    " union all   " +
                    " select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where ( transliteration_english like " + msg + " ) and (" + RaagQuery + "  )   and (" + msgWriter + " )" +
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
        // No bind arguments; all values are inline.
        Cursor cursor = mDb.rawQuery(query, null);
        while (cursor.moveToNext()) {
            Ang_Details ads = new Ang_Details();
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
            ads.SetGranthId(2);
            list.add(ads);
        }
        cursor.close();
        return list;
    }





    /**
     * Contains search on translation_english across all ten tables. Unlike most searches here, the
     * text is bound rather than pasted: every query holds exactly ten ? placeholders, one per
     * table, and the same %text% value fills all of them. Raag and writer ids are still pasted
     * into the text as parenthesised OR groups.
     */
    public ArrayList<Ang_Details> SearchMode5Eng(String newText, List<Raag_Details> raage, List<Writer_Details> writers) {
        String query;
        String g_raag_search = "";
        String g_writer_search = "";

        // Null and empty raag lists both leave the group empty.
        if (raage != null && raage.size() > 0) {

            for (int i = 0; i < raage.size(); i++) {

                // The last raag gets no trailing or, so ids 3 and 7 give " ragid= 3 or ragid= 7".
                if (i == raage.size() - 1) {
                    g_raag_search = g_raag_search + " ragid= " + raage.get(i).raag_id;
                } else {
                    g_raag_search = g_raag_search + " ragid= " + raage.get(i).raag_id + " or";
                }
            }
            Log.e("DasamGranth", "Raag Query === " + g_raag_search);
        }

        // Writers are handled the same way.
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

        // New shared result list.
        list = new ArrayList<>();

        // Every branch keeps exactly one placeholder per table, so the ten-element args array
        // below fits each of them; adding a placeholder to any branch would require changing the
        // array size.
        if (g_raag_search.length() == 0 && g_writer_search.length() == 0) {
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
            // Writer group in parentheses after each placeholder test.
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

        // Logs the SQL, which still shows ? where the text will be bound.
        Log.e("DasamGranth", query);
        // the search text is bound once for each of the ten tables
        String[] args = new String[10];
        // For newText "light", every slot holds %light%. Quotes need no escaping because the value
        // is bound, but % and _ in the text still act as wildcards. A null newText is turned into
        // the text "null" by the concatenation.
        Arrays.fill(args, "%" + newText + "%");
        // The ten arguments fill the ten placeholders in table order.
        Cursor cursor = mDb.rawQuery(query, args);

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
            temp.SetGranthId(2);
            list.add(temp);
        }

        cursor.close();
        // The shared field, rows in table order.
        return list;

    }

    /**
     * Same bound contains-search as SearchMode5Eng, on translation_punjabi_akhar instead of
     * translation_english, with the same ten placeholders filled from one array.
     */
    public ArrayList<Ang_Details> SearchMode5(String newText, List<Raag_Details> raage, List<Writer_Details> writers) {
        String g_raag_search = "";
        String g_writer_search = "";
        // Null and empty raag lists both count as no raag filter.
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
        // New shared result list.
        list = new ArrayList<>();
        String query;

        if (g_raag_search.length() == 0 && g_writer_search.length() == 0) {
            // The column is unqualified; each select reads one table, so the name is unambiguous.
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
        // One %text% value per table; the array length has to match the number of placeholders in
        // the chosen query.
        Arrays.fill(args, "%" + newText + "%");
        Cursor cursor = mDb.rawQuery(query, args);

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
            temp.SetGranthId(2);
            list.add(temp);
        }

        cursor.close();
        // The shared field, rows in table order.
        return list;

    }



    /**
     * Advanced search over the Dasam Granth tables by the first letters in the Akhar font,
     * optionally limited to the given raags and writers.
     */
    public ArrayList<Ang_Details> SearchAdvaEngStart(String charecters, List<Raag_Details> raagList, List<Writer_Details> writerList) {
        // Escape single quotes so the search text cannot break out of the LIKE literal
        charecters = charecters == null ? null : charecters.replace("'", "''");

        // Prefix search on firstletters_akhar: the text plus % means the stored first letters must
        // begin with the typed letters, so "abc" matches first letters abcxyz but not xabc. The
        // raag and writer groups and the four branches follow the layout of the other advanced
        // searches, with the text pasted into the SQL after quote doubling.
        String raagQuery = "";
        // Null and empty raag lists both leave raagQuery empty.
        if (raagList != null && raagList.size() > 0) {

            for (int i = 0; i < raagList.size(); i++) {
                if (i == raagList.size() - 1) {
                    raagQuery += " ragid= " + raagList.get(i).raag_id;
                } else {
                    raagQuery += " ragid= " + raagList.get(i).raag_id + " or";
                }
            }

            Log.e("DasamGranth", "Raag Query === " + raagQuery);
        }

        String writerQuery = "";
        // Writer ids joined with or, last without a trailing or.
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

        // New shared result list.
        list = new ArrayList<>();

        String sql = "";
        if ((raagQuery.length() == 0) && (writerQuery.length() == 0)) {
            // dasham5 again lists its columns so their positions match the other tables' select *.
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
            // Writer group in parentheses, so AND applies to the whole OR list.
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
            // Both groups are required, each in its own parentheses.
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


        // Logs the final SQL before it runs.
        Log.e("DasamGranth", sql);

        // No bind arguments; the text and ids are inline.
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
            fragment_model.SetLetter(c.getString(c.getColumnIndex("firstletters_akhar")));
            fragment_model.SetFav(c.getInt(c.getColumnIndex("isFav")));
            fragment_model.SetBookmark(c.getInt(c.getColumnIndex("isBookmark")));
            fragment_model.SetGranthId(2);
            list.add(fragment_model);
        }
        c.close();
        // The shared field, rows in table order.
        return list;
    }

    /**
     * Advanced search over the Dasam Granth tables by the first letters in Unicode,
     * optionally limited to the given raags and writers.
     */
    public ArrayList<Ang_Details> SearchAdvaStart(String charecters, List<Raag_Details> raagList, List<Writer_Details> writerList) {
        // Escape single quotes so the search text cannot break out of the LIKE literal
        charecters = charecters == null ? null : charecters.replace("'", "''");

        // Same prefix search as SearchAdvaEngStart on firstletters_unicode. This version logs only
        // the raag and writer groups, not the final SQL.
        String raagQuery = "";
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

        String writerQuery = "";
        // Null and empty writer lists both leave writerQuery empty.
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

        // New shared result list.
        list = new ArrayList<>();

        String sql = "";
        if ((raagQuery.length() == 0) && (writerQuery.length() == 0)) {
            // The text is quoted as a prefix pattern, with only a trailing %.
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

        // No bind arguments; the values are inline.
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
            fragment_model.SetLetter(c.getString(c.getColumnIndex("firstletters_akhar")));
            fragment_model.SetFav(c.getInt(c.getColumnIndex("isFav")));
            fragment_model.SetBookmark(c.getInt(c.getColumnIndex("isBookmark")));
            fragment_model.SetGranthId(2);
            list.add(fragment_model);
        }
        c.close();
        // The shared field, rows in table order.
        return list;
    }


/**
 * Builds the search queries and reads shabad, raag and writer rows from the Dasam Granth tables.
 */

    /*
     * Function For preparing query to search in Dasam Granth
     * Searching based on AKhar , Raag and Writer
     * */

    public String SearchMode4Query(String Akhara, List<Raag_Details> RagList, List<Writer_Details> WriterList, boolean isFullwordSearch) {
        // Builds, but does not run, a word-search SQL string on gurmukhi_akhar:
        // whitespace-separated words joined with or, plus the same raag and writer groups as the
        // other searches, with no ranking ORDER BY. The caller executes the returned string. As a
        // side effect, the shared list field is replaced with a new empty list.
        String[] arry = Akhara.split("\\s+");
        String AKhar = "";
        String WriterQuery = "";
        String RaagQuery = "";
        for (int i = 0; i < arry.length; i++) {
            // Single quotes are doubled so the search text stays inside the SQL string literal
            String word = arry[i].replace("'", "''");

            // Quotes are doubled word by word here, unlike SearchMode4, which escapes the whole
            // text before splitting; both leave every word escaped.
            if (i == 0) {   // For FIrst Time
                // isFullwordSearch chooses %word% (anywhere in the line) or word% (the line starts
                // with it).
                if (isFullwordSearch)
                    AKhar = "'%" + word + "%'";
                else
                    AKhar = "'" + word + "%'";
            } else {
                // Later words bring their own column name, because the query text only supplies it
                // before the first pattern.
                if (isFullwordSearch)
                    AKhar += " or gurmukhi_akhar like " + "  '%" + word + "%'";
                else
                    AKhar += " or gurmukhi_akhar like " + "  '" + word + "%'";
            }
        }
        //Checking Raag
        if (RagList != null && RagList.size() > 0) {
            // Raag ids joined with or, last without a trailing or.
            for (int k = 0; k < RagList.size(); k++) {

                if (k == RagList.size() - 1) {
                    RaagQuery += " ragid= " + RagList.get(k).raag_id;
                } else {
                    RaagQuery += " ragid= " + RagList.get(k).raag_id + " or";
                }
            }
            Log.e("DasamGranth", "Raag Query === " + RaagQuery);
        }

        //Checking for Writer
        if (WriterList != null && WriterList.size() > 0) {
            // Writer ids joined the same way.
            for (int k = 0; k < WriterList.size(); k++) {

                if (k == WriterList.size() - 1)
                    WriterQuery += " writer_id= " + WriterList.get(k).writer_id;
                else
                    WriterQuery += " writer_id= " + WriterList.get(k).writer_id + " or";
            }

            Log.e("DasamGranth", "Writer Query === " + WriterQuery);
        }
        String query = "";
        // Nothing is added to this list here; resetting it only means a caller reading the field
        // afterwards finds it empty.
        list = new ArrayList<>();
        //If Nothing PAssed for Filter
        if (RaagQuery.length() == 0 && WriterQuery.length() == 0) {

            // No filters: each of the ten selects tests the word patterns alone, and dasham5 lists
            // its columns so they line up by position.
            query = " select * from dasham1 where ( gurmukhi_akhar like " + AKhar + ")     "
                    + "union all "
                    + "   select * from dasham2 where ( gurmukhi_akhar like " + AKhar + ")"

                    + "     union all "
                    + "   select * from dasham3 where ( gurmukhi_akhar like " + AKhar + ")"

                    + "    union all "
                    + "   select * from dasham4 where ( gurmukhi_akhar like " + AKhar + ")"
                    + "    union all "
                    + "   select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english," +
                    "firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where ( gurmukhi_akhar like " + AKhar + ")"
                    + "    union all "
                    + "   select * from dasham6 where ( gurmukhi_akhar like " + AKhar + ")"
                    + "    union all "
                    + "   select * from dasham7 where ( gurmukhi_akhar like " + AKhar + ")"
                    + "    union all "
                    + "   select * from dasham8 where ( gurmukhi_akhar like " + AKhar + ")"
                    + "    union all "
                    + "   select * from dasham9 where ( gurmukhi_akhar like " + AKhar + ")"
                    + "    union all "
                    + "   select * from dasham10 where (gurmukhi_akhar like " + AKhar + ")";
        }

        //For Case When BY Default Raag is not passed and some writer is passed
        else if (RaagQuery.length() == 0 && WriterQuery.length() > 0) {
            // Writer-only: each table's word tests are ANDed with the parenthesised writer group.
            query = " select * from dasham1 where ( gurmukhi_akhar like " + AKhar + " ) and ( " + WriterQuery + " )"
                    + "   union all "
                    + "   select * from dasham2 where ( gurmukhi_akhar like " + AKhar + " ) and ( " + WriterQuery + " )"

                    + " union all "
                    + "   select * from dasham3 where ( gurmukhi_akhar like " + AKhar + " ) and ( " + WriterQuery + " )"

                    + "   union all "
                    + "   select * from dasham4 where ( gurmukhi_akhar like " + AKhar + " ) and (" + WriterQuery + " )"
                    + "   union all "
                    + "   select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english," +
                    "firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where ( gurmukhi_akhar like " + AKhar + " ) and (" + WriterQuery + "  ) "
                    + " union all "
                    + "   select * from dasham6 where  ( gurmukhi_akhar like " + AKhar + " ) and ( " + WriterQuery + " )"
                    + "   union all "
                    + "   select * from dasham7 where  ( gurmukhi_akhar like " + AKhar + " ) and ( " + WriterQuery + " )"
                    + "   union all "
                    + "   select * from dasham8 where  ( gurmukhi_akhar like " + AKhar + ") and ( " + WriterQuery + "  ) "
                    + " union all "
                    + "   select * from dasham9 where ( gurmukhi_akhar like " + AKhar + " ) and ( " + WriterQuery + "   )"
                    + " union all "
                    + "   select * from dasham10 where ( gurmukhi_akhar like " + AKhar + " ) and ( " + WriterQuery + ")";
        }

        //For Case When  Raag is  passed and writer is not Passed
        else if (RaagQuery.length() > 0 && WriterQuery.length() == 0) {
            // Raag-only: the raag group takes the writer group's place.
            query = "select * from dasham1 where ( gurmukhi_akhar like " + AKhar + " ) and ( " + RaagQuery + " )"
                    + "   union all "
                    + "   select * from dasham2 where ( gurmukhi_akhar like " + AKhar + " ) and ( " + RaagQuery + " )" +
                    " union all "
                    + "   select * from dasham3 where ( gurmukhi_akhar like " + AKhar + " ) and ( " + RaagQuery + " )"

                    + "   union all "
                    + "   select * from dasham4 where ( gurmukhi_akhar like " + AKhar + " ) and (" + RaagQuery + " )"
                    + "   union all "
                    + "   select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english," +
                    "firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where ( gurmukhi_akhar like " + AKhar + " ) and (" + RaagQuery + "  ) "
                    + " union all "
                    + "   select * from dasham6 where ( gurmukhi_akhar like " + AKhar + " ) and ( " + RaagQuery + " )"
                    + "   union all "
                    + "   select * from dasham7 where ( gurmukhi_akhar like " + AKhar + " ) and ( " + RaagQuery + " )"
                    + "   union all "
                    + "   select * from dasham8 where ( gurmukhi_akhar like " + AKhar + " ) and ( " + RaagQuery + "  ) "
                    + " union all "
                    + "   select * from dasham9 where ( gurmukhi_akhar like " + AKhar + " ) and ( " + RaagQuery + "   )"
                    + " union all "
                    + "   select * from dasham10 where ( gurmukhi_akhar like " + AKhar + " ) and ( " + RaagQuery + ") ";
        }
        //For Case When  Raag is  passed and writer is  Passed
        else {

            // Both filters: a row needs a word match, one of the raags and one of the writers.
            query = "select * from dasham1 where ( gurmukhi_akhar like " + AKhar + " ) and ( " + RaagQuery + " ) and (" + WriterQuery + ")"
                    + "   union all "
                    + "   select * from dasham2 where ( gurmukhi_akhar like " + AKhar + " ) and ( " + RaagQuery + " ) and (" + WriterQuery + ")"

                    + " union all "
                    + "   select * from dasham3 where ( gurmukhi_akhar like " + AKhar + " ) and ( " + RaagQuery + " )  and (" + WriterQuery + ")"

                    + "  union all "
                    + "   select * from dasham4 where (  gurmukhi_akhar like " + AKhar + " ) and (" + RaagQuery + " ) and (" + WriterQuery + ")"
                    + "   union all "
                    + "   select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english,raag_akhar,raag_english," +
                    "firstletters_akhar,ragid,firstletters_unicode,isFav,isBookmark,tikka,extra,tukid,msId from dasham5 where ( gurmukhi_akhar like " + AKhar + " ) and (" + RaagQuery + "  )  "
                    + " and (" + WriterQuery + " )"
                    + " union all "
                    + "   select * from dasham6 where (gurmukhi_akhar like " + AKhar + " ) and ( " + RaagQuery + " )  and (" + WriterQuery + ")"
                    + "  union all "
                    + "   select * from dasham7 where ( gurmukhi_akhar like " + AKhar + " ) and ( " + RaagQuery + " )  and (" + WriterQuery + ")"
                    + "  union all "
                    + "   select * from dasham8 where ( gurmukhi_akhar like " + AKhar + " ) and ( " + RaagQuery + "  )  and (" + WriterQuery + ")"
                    + " union all "
                    + "   select * from dasham9 where ( gurmukhi_akhar like " + AKhar + " ) and ( " + RaagQuery + "   )  and (" + WriterQuery + ")"
                    + " union all "
                    + "   select * from dasham10 where ( gurmukhi_akhar like " + AKhar + " ) and ( " + RaagQuery + " ) and ( " + WriterQuery + ")";

        }
        // Example: "ab cd" with no filters and isFullwordSearch false gives ten selects, each with
        // ( gurmukhi_akhar like 'ab%' or gurmukhi_akhar like  'cd%').
        return query;
    }


    /**
     * Returns the shabad ids of one raag as strings, reading all ten tables with the raag id bound
     * ten times. DISTINCT applies within each table while UNION ALL keeps repeats, so a shabad
     * with lines in two tables, such as one crossing the dasham4 and dasham5 boundary, can appear
     * twice; getShabadsByWriter adds an outer DISTINCT for this reason.
     */
    public List<String> getShabadsBy_Raag(String id) {
        List<String> shabadList = new ArrayList<>();
        String sql = "Select distinct shabadid from dasham1 where ragid= ? Union All " +
                "Select distinct shabadid from dasham2 where ragid= ? Union All " +
                "Select distinct shabadid from dasham3 where ragid= ? Union All " +
                "Select distinct shabadid from dasham4 where ragid= ? Union All " +
                "Select distinct shabadid from dasham5 where ragid= ? Union All " +
                "Select distinct shabadid from dasham6 where ragid= ? Union All " +
                "Select distinct shabadid from dasham7 where ragid= ? Union All " +
                "Select distinct shabadid from dasham8 where ragid= ? Union All " +
                "Select distinct shabadid from dasham9 where ragid= ? Union All " +
                "Select distinct shabadid from dasham10 where ragid= ?";

        // repeatArgs(10, id) gives ten copies of id, one per placeholder, in table order.
        Cursor cursor = mDb.rawQuery(sql, repeatArgs(10, id));
        List<String> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(cursor.getString(cursor.getColumnIndex("shabadid")));
        }
        cursor.close();
        // Ids in table order; no sorting is applied.
        return list;
    }


    /**
     * Returns the shabad ids whose lines fall between two line ids, inclusive, from every table.
     * Despite the name, the only filter is the lineid range, so any raag or writer narrowing has
     * to come from the ids the caller passes. As in getShabadsBy_Raag, a shabad found in two
     * tables can appear twice.
     */
    public List<String> getShabadsBy_RaagWriter(String startid, String Endid) {
        List<String> shabadList = new ArrayList<>();
        String sql = "Select distinct shabadid from dasham1 where lineid between ? and ? Union All " +
                "Select distinct shabadid from dasham2 where lineid between ? and ? Union All " +
                "Select distinct shabadid from dasham3 where lineid between ? and ? Union All " +
                "Select distinct shabadid from dasham4 where lineid between ? and ? Union All " +
                "Select distinct shabadid from dasham5 where lineid between ? and ? Union All " +
                "Select distinct shabadid from dasham6 where lineid between ? and ? Union All " +
                "Select distinct shabadid from dasham7 where lineid between ? and ? Union All " +
                "Select distinct shabadid from dasham8 where lineid between ? and ? Union All " +
                "Select distinct shabadid from dasham9 where lineid between ? and ? Union All " +
                "Select distinct shabadid from dasham10 where lineid between ? and ?";


        // Twenty arguments, with start and end alternating, one pair per BETWEEN in table order.
        Cursor cursor = mDb.rawQuery(sql, repeatArgs(10, startid, Endid));
        List<String> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(cursor.getString(cursor.getColumnIndex("shabadid")));
        }
        // Logs the SQL after the rows have been read.
        Log.e("GrabthDao",sql);
        cursor.close();
        return list;


    }

    //Joins the Gurmukhi text of up to the first three lines of a shabad
    public String GetAkharByShabad(String id) {
        // Builds a short text for a shabad by joining the Gurmukhi of its first lines, stopping
        // after three. The shabad id picks the table from fixed bands of shabad ids, and for an id
        // at a boundary shared by two tables the loop runs twice and reads both tables in order.
        // The loop counter a doubles as a stop flag: setting it to 3 makes the current pass the
        // last one.
        String query = "";
        // parseInt throws NumberFormatException for non-numeric text, and it is not caught; the
        // original string is what gets bound later.
        int paseed_id = Integer.parseInt(id);
        List<Ang_Details> list = new ArrayList<>();
        Ang_Details novalue = null;
        String AkharGurbani = "";
        // a counts passes 1 and 2. Setting it to 3 inside a branch makes this the last pass, while
        // leaving it alone lets a second pass run for a boundary id.
        for (int a = 1; a <= 2; a++) {

            // Example: id 7500 lies in 7403–7771, reads dasham1 only and sets a to 3.
            if (paseed_id >= 7403 && paseed_id <= 7771) {
                query = "select * from dasham1 where shabadid= ?";
                a = 3;
            }
            else if (paseed_id >= 7772 && paseed_id <= 8271) {
                query = "select * from dasham2 where shabadid= ?";
                a = 3;
            }


            else if (paseed_id >= 8272 && paseed_id <= 8930) {
                query = "select * from dasham3 where shabadid= ?";
                a = 3;
            }
            else if (paseed_id >= 8931 && paseed_id <= 9357) {

                // Trace for id 9357: pass 1 sets the dasham4 query and leaves a at 1 because the
                // id is the boundary; pass 2 enters this same branch first, skips the a == 1 query
                // and chooses dasham5, and the loop then ends when a reaches 3. Any other id in
                // this band sets a to 3 on the first pass.
                if (a == 1)
                    query = "select * from dasham4 where shabadid= ?";

                if (paseed_id == 9357 && a == 2)
                    query = "select * from dasham5 where shabadid= ?";

                else if (paseed_id != 9357)
                    a = 3;

            }
            else if (paseed_id >= 9357 && paseed_id <= 9669) {


                // This band also starts at 9357, but the branch above catches that id first, so
                // 9358–9669 land here; 9669 itself reads dasham5 and then dasham6.
                if (a == 1)
                    query = "select * from dasham5 where shabadid= ?";

                if (paseed_id == 9669 && a == 2)
                    query = "select * from dasham6 where shabadid= ?";

                else if (paseed_id != 9669)
                    a = 3;
            }


            else if (paseed_id >= 9669 && paseed_id <= 10747) {
                // 9669 is taken by the branch above, so only 9670–10747 reach this branch, and
                // they read dasham6 alone.
                query = "select * from dasham6 where shabadid= ?";
                a = 3;
            }
            else if (paseed_id >= 10748 && paseed_id <= 11639) {

                // For 11639 the first pass reads dasham7 and the second dasham8; other ids in
                // 10748–11638 read dasham7 once.
                if (a == 1)
                    query = "select * from dasham7 where shabadid= ?";

                if (paseed_id == 11639 && a == 2)
                    query = "select * from dasham8 where shabadid= ?";

                else if (paseed_id != 11639)
                    a = 3;
            }
            else if (paseed_id >= 11639 && paseed_id <= 12480) {

                // This band shares 11639 with the one above, which wins, so ids 11640–12480 land
                // here; 12480 goes on to dasham9 in a second pass.
                if (a == 1)
                    query = "select * from dasham8 where shabadid= ?";
                if (a == 2 && paseed_id == 12480)
                    query = "select * from dasham9 where shabadid= ?";

                else if (paseed_id != 12480)
                    a = 3;
            }
            else if (paseed_id >= 12480 && paseed_id <= 12780) {

                // 12481–12780 read dasham9, and 12780 continues into dasham10 on the second pass.
                if (a == 1)
                    query = "select * from dasham9 where shabadid= ?";
                if (a == 2 && paseed_id == 12780)
                    query = "select * from dasham10 where shabadid= ?";

                else if (paseed_id != 12780)
                    a = 3;
            }
            else if (paseed_id >= 12780 && paseed_id <= 12809) {

                // Only 12781–12809 reach this branch, since 12780 is handled above; they read
                // dasham10 alone.
                query = "select * from dasham10 where shabadid= ?";
                a = 3;
            }

            // Logs the chosen query on each pass.
            Log.e("Dsam granthDao",query);

            // The original id string is bound. On the second pass of a boundary id, query has just
            // been switched to the next table.
            Cursor cur_pages = mDb.rawQuery(query, new String[]{id});
            while (cur_pages.moveToNext()) {
                novalue = new Ang_Details();
                novalue.SetLIneID(cur_pages.getInt(cur_pages.getColumnIndex("lineid")));
                novalue.SetPAgeNo(cur_pages.getInt(cur_pages.getColumnIndex("pageno")));
                novalue.SetShabadID(cur_pages.getInt(cur_pages.getColumnIndex("shabadid")));

                novalue.SetGurmukhi(cur_pages.getString(cur_pages.getColumnIndex("gurmukhi_akhar")));
                novalue.SetEngTrans(cur_pages.getString(cur_pages.getColumnIndex("translation_english")));
                novalue.SetPunTrans(cur_pages.getString(cur_pages.getColumnIndex("translation_punjabi_akhar")));
                novalue.SetWriterID(cur_pages.getString(cur_pages.getColumnIndex("writer_akhar")));
                novalue.SetWriterPun(cur_pages.getString(cur_pages.getColumnIndex("writer_akhar")));
                novalue.SetWriter(cur_pages.getString(cur_pages.getColumnIndex("writer_english")));

                novalue.SetRaag(cur_pages.getString(cur_pages.getColumnIndex("raag_akhar")));
                novalue.SetRaagEng(cur_pages.getString(cur_pages.getColumnIndex("raag_english")));

                novalue.SetRaagId(cur_pages.getString(cur_pages.getColumnIndex("ragid")));
                novalue.SetLetter(cur_pages.getString(cur_pages.getColumnIndex("firstletters_akhar")));

                novalue.SetFav(cur_pages.getInt(cur_pages.getColumnIndex("isFav")));
                novalue.SetBookmark(cur_pages.getInt(cur_pages.getColumnIndex("isBookmark")));
                novalue.SetEngTransliteration(cur_pages.getString(cur_pages.getColumnIndex("transliteration_english")));
                novalue.SetGranthId(2);
                // Lines are joined with no separator, so lines "A", "B" and "C" give "ABC".
                AkharGurbani += novalue.getGurmukhi();
                list.add(novalue);
                // Stops once three lines have been gathered across both passes, closing the cursor
                // first; a boundary shabad with two lines in the first table takes only one from
                // the second.
                if (list.size() >= 3) {
                    cur_pages.close();
                    return AkharGurbani;
                }
            }
            // Closes each pass's cursor when its rows run out before three lines are reached.
            cur_pages.close();
        }


        // Reached with fewer than three lines, or with an empty string when no table held the
        // shabad.
        return AkharGurbani;
    }


    /**
     * Fetches one row per shabad id for a list of ids from all ten tables, sorted by line id. A
     * run of ? placeholders, one per id, is built once and repeated in each of the ten IN lists,
     * and repeatArgs supplies the ids ten times in matching order. Each object is marked as not
     * most-read, the opposite of GetMostREad.
     */
    public List<Ang_Details> GetAkharByShabadList(List<String> ShabadList) {
        // Local list, separate from the shared search results.
        List<Ang_Details> list = new ArrayList<>();
        Ang_Details novalue = null;
        String shabadQuery = "";
        String Shabads = "";
        // Example: three ids give "?,?,?".
        for (int i = 0; i < ShabadList.size(); i++) {
            if (i == ShabadList.size() - 1) {
                Shabads += "?";
            } else {
                Shabads += "?,";
            }

        }
        // With ids 7500 and 9000 the array holds 7500, 9000 repeated ten times, twenty values in
        // all. The tables appear in the SQL as dasham1, dasham2, dasham4, dasham3 and so on, which
        // does not matter because every IN list receives the same ids.
        String[] shabadArgs = repeatArgs(10, ShabadList.toArray(new String[0]));

        // GROUP BY shabadid gives one row per shabad from each table, and HAVING min(lineid) keeps
        // a group only when that minimum is non-zero. The union is wrapped in an outer select so
        // that order by lineid sorts the combined rows across all tables.
        shabadQuery = "select * from ( select * from dasham1 where shabadid in( " + Shabads + " ) group by shabadid having min(lineid) " +
                " UNION ALL " +

                "select * from dasham2 where shabadid in( " + Shabads + " ) group by shabadid having min(lineid) " +
                " UNION ALL " +
                "select * from dasham4 where shabadid in( " + Shabads + " ) group by shabadid having min(lineid) " +
                " UNION ALL " +
                "select * from dasham3 where shabadid in( " + Shabads + " ) group by shabadid having min(lineid)" +

                " UNION ALL " +

                "select id,lineid,shabadid,pageno,lineno,writer_id,gurmukhi_akhar,translation_english,  transliteration_english,translation_punjabi_akhar,writer_akhar,writer_english, raag_akhar,raag_english,firstletters_akhar,ragid,firstletters_unicode,isFav, isBookmark,tikka,extra,tukid,msId from dasham5  where shabadid in( " + Shabads + " )" +
                " group by shabadid having min(lineid) " +
                " UNION ALL " +

                "select * from dasham6 where shabadid in( " + Shabads + " ) group by shabadid having min(lineid) " +
                " UNION ALL " +

                "select * from dasham7 where shabadid in( " + Shabads + " ) group by shabadid having min(lineid) " +
                " UNION ALL " +

                "select * from dasham8 where shabadid in( " + Shabads + " ) group by shabadid having min(lineid) " +
                " UNION ALL " +

                "select * from dasham9 where shabadid in( " + Shabads + " ) group by shabadid having min(lineid) " +
                " UNION ALL " +

                "select * from dasham10 where shabadid in( " + Shabads + " ) group by shabadid having min(lineid " +
                " )" +
                " ) " +
                " order by lineid";

        // Logs the SQL, which still shows ? where the ids will be bound.
        Log.e("DsamGranthDao",shabadQuery);
        // The twenty or more arguments fill the IN lists in the order the placeholders appear.
        Cursor cur_pages = mDb.rawQuery(shabadQuery, shabadArgs);

        while (cur_pages.moveToNext()) {
            novalue = new Ang_Details();
            novalue.SetLIneID(cur_pages.getInt(cur_pages.getColumnIndex("lineid")));
            novalue.SetPAgeNo(cur_pages.getInt(cur_pages.getColumnIndex("pageno")));
            novalue.SetShabadID(cur_pages.getInt(cur_pages.getColumnIndex("shabadid")));

            novalue.SetGurmukhi(cur_pages.getString(cur_pages.getColumnIndex("gurmukhi_akhar")));
            novalue.SetEngTrans(cur_pages.getString(cur_pages.getColumnIndex("translation_english")));
            novalue.SetPunTrans(cur_pages.getString(cur_pages.getColumnIndex("translation_punjabi_akhar")));
            novalue.SetWriterID(cur_pages.getString(cur_pages.getColumnIndex("writer_akhar")));
            novalue.SetWriterPun(cur_pages.getString(cur_pages.getColumnIndex("writer_akhar")));
            novalue.SetWriter(cur_pages.getString(cur_pages.getColumnIndex("writer_english")));

            novalue.SetRaag(cur_pages.getString(cur_pages.getColumnIndex("raag_akhar")));
            novalue.SetRaagEng(cur_pages.getString(cur_pages.getColumnIndex("raag_english")));

            novalue.SetRaagId(cur_pages.getString(cur_pages.getColumnIndex("ragid")));
            novalue.SetLetter(cur_pages.getString(cur_pages.getColumnIndex("firstletters_akhar")));

            novalue.SetFav(cur_pages.getInt(cur_pages.getColumnIndex("isFav")));
            novalue.SetBookmark(cur_pages.getInt(cur_pages.getColumnIndex("isBookmark")));
            novalue.SetEngTransliteration(cur_pages.getString(cur_pages.getColumnIndex("transliteration_english")));
            // false here versus true in GetMostREad lets callers tell these rows from most-read
            // results.
            novalue.setMostREad(false);
            novalue.SetGranthId(2);

            list.add(novalue);

        }
        cur_pages.close();


        // Rows sorted by line id across all tables.
        return list;
    }

    /**
     * Returns each shabad id that has a line by the given writer, once, reading all ten tables
     * with the id bound ten times. The outer SELECT DISTINCT removes the repeats that UNION ALL
     * keeps, so a shabad found in two tables appears once. There is no ORDER BY, so the order is
     * whatever SQLite produces.
     */
    public List<String> getShabadsByWriter(String id) {
        String sql =  "SELECT DISTINCT shabadid FROM (Select distinct shabadid from dasham1 where writer_id= ? UNION ALL " +
                "Select distinct shabadid from dasham2 where writer_id= ? UNION ALL " +
                "Select distinct shabadid from dasham3 where writer_id= ? UNION ALL " +
                "Select distinct shabadid from dasham4 where writer_id= ? UNION ALL " +
                "Select distinct shabadid from dasham5 where writer_id= ? UNION ALL " +
                "Select distinct shabadid from dasham6 where writer_id= ? UNION ALL " +
                "Select distinct shabadid from dasham7 where writer_id= ? UNION ALL " +
                "Select distinct shabadid from dasham8 where writer_id= ? UNION ALL " +
                "Select distinct shabadid from dasham9 where writer_id= ? UNION ALL " +
                "Select distinct shabadid from dasham10 where writer_id= ?" +
                ")";


        // Ten copies of the writer id, one per placeholder.
        Cursor cursor = mDb.rawQuery(sql, repeatArgs(10, id));
        List<String> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(cursor.getString(cursor.getColumnIndex("shabadid")));
        }
        // Logs the SQL after the rows have been read.
        Log.e("GrabthDao",sql);
        cursor.close();
        return list;


    }

    /**
     * Builds a bind-argument array by repeating the given values in sequence the given number of
     * times: for times 3 and values a, b, the result is a, b, a, b, a, b. The length is times
     * multiplied by the number of values, so it has to equal the number of ? in the query, which
     * is why callers pass 10 for the ten tables. With no values, it returns an empty array.
     */
    private static String[] repeatArgs(int times, String... values) {
        String[] args = new String[times * values.length];
        for (int i = 0; i < times; i++) {
            // Each pass copies the whole values array into the slot that starts at i times its
            // length, so the groups never overlap.
            System.arraycopy(values, 0, args, i * values.length, values.length);
        }
        return args;
    }

  }
