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

/**
 * Dasam Granth rows are split over ten tables, dasham1 to dasham10. Reads and writes pick a table
 * either by page number (300 pages per table) or by lineid range, so a row's page and its lineid
 * must fall in the ranges of the same table.
 */
public class DasamGranthDao {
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
   private SQLiteDatabase mDb;
   Context context;
  List<Raag_Writer_Details> rag_writer_list;
    ArrayList<Ang_Details> list;
  int Page;
    /**
     * Holds the database opened through DatabaseManager for the life of this object.
     */
    public DasamGranthDao(Context context){
        this.context=context;
        mDb= DatabaseManager.getInstance(context).openDatabase();
     }
    /**
     * A shabad is looked up in all ten tables at once, so the caller needs no page or line range.
     * Returns null rather than an empty list when the id is not a number or the query fails.
     */
    public List<Ang_Details> GetdataByShabad(final String shabadID) {
        try{
            // Parsing first means only an integer is concatenated into the SQL below. A
            // non-numeric id throws here and ends in the null return.
            int shabadid = Integer.parseInt(shabadID);
            List<Ang_Details> list = new ArrayList<Ang_Details>();
            // UNION ALL keeps every matching row from every table without removing duplicates.
            // With no ORDER BY, SQL gives no guaranteed row order across the ten tables.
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
            // Logs the whole query at error level on every call.
            Log.e("Dsam granthDao",query);
            Cursor cursor = mDb.rawQuery(query, null);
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
                // Every mapper in this class stamps granth id 2 on its rows.
                ang_details.SetGranthId(2);
                list.add(ang_details);
            }
            cursor.close();
            return list;
        }catch (Exception ex){
            // Callers must check for null here, since a numeric shabad with no rows gives an empty
            // list instead.
            return null;
        }
    }
    /**
     * Loads one page's lines from the table that holds that page. Integer.valueOf is not caught,
     * so a non-numeric pageID throws to the caller. As a side effect it stores the page in Page,
     * which setPageBookMark later uses to choose its table.
     */
    public List<Ang_Details> GetdataByPage(final String pageID) {
        Page =Integer.valueOf(pageID);
        String Querychange="";
        // Pages are split over ten tables by page range
        if(Page >0 && Page <=300){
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
            // The last table covers only 120 pages, 2701 to 2820.
            Querychange="select * from "+TABLE10+" where pageno=?";
        }

        // For a page outside 1..2820 no branch matches, and the query string stays empty.
        String query = Querychange;
        // The table is chosen from the parsed int, but the original pageID string is what gets
        // bound to pageno.
        Cursor cursor = mDb.rawQuery(query, new String[]{pageID});
        List<Ang_Details> list = new ArrayList<Ang_Details>();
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
        return list;
    }

    /**
     * Writes id into isFav for one line. The table is chosen from pageIds, not from lineid, so
     * pageIds must be the page that holds the line. If pageIds is outside 1..2820, nothing is
     * written.
     */
    public void setLineFav(int id, String lineid, int pageIds) {
        ContentValues values = new ContentValues();
        values.put("isFav", id);
        if (pageIds > 0 && pageIds <= 300) {
            // SQLite column names are case-insensitive, so "lineId" matches the lineid column. The
            // lineid text is concatenated into the where clause as passed.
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
     * Returns the single line with this id, or null when no row matches. The table is chosen from
     * the lineid ranges below.
     */
    public Ang_Details GetByLineId(String lineid) {
        String query = "";
        // Throws NumberFormatException for a non-numeric id, before any SQL is built.
        int lineId=Integer.parseInt(lineid);
        // Example: lineId 100000 falls in 95780..103021 and is read from dasham4. Ids outside
        // 74215..141908 match no branch and leave the query empty.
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
        Cursor cursor = mDb.rawQuery(query, null);
        Ang_Details ang_details = null;
        List<Ang_Details> list = new ArrayList<Ang_Details>();
        // Only the first row is read. Any further rows with the same lineid are ignored.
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
        return ang_details;
    }


    /**
     * Writes id into isBookmark for every line on page pgno. The table is chosen from Page, the
     * page last passed to GetdataByPage, and not from pgno. The two must match for the update to
     * reach the right table.
     */
    public void setPageBookMark(int id, String pgno) {
        ContentValues values = new ContentValues();
        values.put("isBookmark", id);

        // Before any GetdataByPage call, Page is 0, no branch matches, and nothing is written.
        if(Page >0 && Page <=300){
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
     * Substring search on firstletters_unicode across all ten tables, in table order. Results are
     * gathered into the list field.
     */
    public ArrayList<Ang_Details> Search(String word) {
        String query="";
        for(int i=1;i<=10;i++) {
            if (i == 1) {
                // The field gets a new list at the start of each call. A list returned by an
                // earlier call is replaced, not cleared.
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
            // The word is bound as a parameter and wrapped in % for a contains match. Any % or _
            // inside the word still act as LIKE wildcards.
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
                // Rows from Search carry no English transliteration, unlike the other three
                // mappers.
                ang_details.SetGranthId(2);
                list.add(ang_details);
            }
            cursor.close();
        }
        return list;
    }
  }
