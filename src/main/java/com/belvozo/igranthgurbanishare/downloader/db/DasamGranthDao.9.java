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
 * Builds the search queries and reads shabad, raag and writer rows from the Dasam Granth tables.
 */
public class DasamGranthDao {

    private SQLiteDatabase mDb;
    ArrayList<Ang_Details> list;

    /*
     * Function For preparing query to search in Dasam Granth
     * Searching based on AKhar , Raag and Writer
     * */

    public String SearchMode4Query(String Akhara, List<Raag_Details> RagList, List<Writer_Details> WriterList, boolean isFullwordSearch) {
        // Splits the search text on runs of whitespace. An empty string still yields one empty
        // word, whose pattern ('%%' or '%') matches every line. Leading whitespace does the same
        // for the first word.
        String[] arry = Akhara.split("\\s+");
        String AKhar = "";
        String WriterQuery = "";
        String RaagQuery = "";
        for (int i = 0; i < arry.length; i++) {
            // Single quotes are doubled so the search text stays inside the SQL string literal
            String word = arry[i].replace("'", "''");

            // The first word gives the bare pattern because the query text already puts
            // "gurmukhi_akhar like" before AKhar. Each later word adds its own "or gurmukhi_akhar
            // like" clause, so a line matches when any one word matches. Example: "ab cd" with
            // isFullwordSearch false becomes 'ab%' or gurmukhi_akhar like 'cd%'.
            if (i == 0) {   // For FIrst Time
                // When isFullwordSearch is true the word may sit anywhere in the line ('%word%');
                // when false the line must start with it ('word%').
                if (isFullwordSearch)
                    AKhar = "'%" + word + "%'";
                else
                    AKhar = "'" + word + "%'";
            } else {
                if (isFullwordSearch)
                    AKhar += " or gurmukhi_akhar like " + "  '%" + word + "%'";
                else
                    AKhar += " or gurmukhi_akhar like " + "  '" + word + "%'";
            }
        }
        //Checking Raag
        if (RagList != null && RagList.size() > 0) {
            // Raag ids are joined with "or", with no trailing "or" after the last one; ids 3 and 5
            // give " ragid= 3 or ragid= 5". The writer loop below follows the same rule. Each
            // group gets its own parentheses in the query, so the "or" stays inside it and the
            // raag and writer filters combine with "and".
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
            for (int k = 0; k < WriterList.size(); k++) {

                if (k == WriterList.size() - 1)
                    WriterQuery += " writer_id= " + WriterList.get(k).writer_id;
                else
                    WriterQuery += " writer_id= " + WriterList.get(k).writer_id + " or";
            }

            Log.e("DasamGranth", "Writer Query === " + WriterQuery);
        }
        String query = "";
        list = new ArrayList<>();
        //If Nothing PAssed for Filter
        if (RaagQuery.length() == 0 && WriterQuery.length() == 0) {

            // All ten tables are read with union all, so every select must return the same number
            // of columns in the same order. dasham5 is read through an explicit column list so
            // that it lines up with the select * of the other tables. A column added to any one
            // table has to be reflected here and in the three branches below.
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
            // Only the writer filter applies here. The raag clause is left out entirely rather
            // than passed empty, since "and ( )" would not parse.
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

            // Both filters apply: a line must match the text, one of the chosen raags and one of
            // the chosen writers.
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
        // The SQL is returned, not run here. The search words are embedded as literals, not bound
        // as arguments.
        return query;
    }


    /**
     * Distinct applies within each table only, so a shabad whose lines lie in two tables appears
     * once for each of them.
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

        // One copy of id per table, bound in table order.
        Cursor cursor = mDb.rawQuery(sql, repeatArgs(10, id));
        List<String> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(cursor.getString(cursor.getColumnIndex("shabadid")));
        }
        cursor.close();
        return list;
    }


    /**
     * Filters only on lineid, with both bounds inclusive (between); raag and writer are not read
     * here.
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


        // repeatArgs interleaves the pair as startid, Endid, startid, Endid and so on, matching
        // the two placeholders of each table in order.
        Cursor cursor = mDb.rawQuery(sql, repeatArgs(10, startid, Endid));
        List<String> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(cursor.getString(cursor.getColumnIndex("shabadid")));
        }
        Log.e("GrabthDao",sql);
        cursor.close();
        return list;


    }

    //Joins the Gurmukhi text of up to the first three lines of a shabad
    public String GetAkharByShabad(String id) {
        String query = "";
        // id must be a decimal integer, otherwise parseInt throws NumberFormatException.
        int paseed_id = Integer.parseInt(id);
        List<Ang_Details> list = new ArrayList<>();
        Ang_Details novalue = null;
        String AkharGurbani = "";
        // The loop runs at most twice. A branch that sets a to 3 ends it after one table. For the
        // boundary ids handled below, the second pass reads the next table, so a shabad at a table
        // boundary gathers lines from both tables.
        for (int a = 1; a <= 2; a++) {

            // The ranges map shabad ids to tables and share their end points (9357, 9669, 11639,
            // 12480, 12780). The first matching branch wins, so each boundary id is handled by the
            // lower range, which reads the lower table first and the next table second. Keep the
            // branches in this order.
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

                if (a == 1)
                    query = "select * from dasham4 where shabadid= ?";

                if (paseed_id == 9357 && a == 2)
                    query = "select * from dasham5 where shabadid= ?";

            }
            else if (paseed_id >= 9357 && paseed_id <= 9669) {


                if (a == 1)
                    query = "select * from dasham5 where shabadid= ?";

                // For every id but 9669 the loop ends after dasham5; 9669 goes on to read dasham6.
                if (paseed_id == 9669 && a == 2)
                    query = "select * from dasham6 where shabadid= ?";

                else if (paseed_id != 9669)
                    a = 3;
            }


            else if (paseed_id >= 9669 && paseed_id <= 10747) {
                query = "select * from dasham6 where shabadid= ?";
                a = 3;
            }
            else if (paseed_id >= 10748 && paseed_id <= 11639) {

                if (a == 1)
                    query = "select * from dasham7 where shabadid= ?";

                if (paseed_id == 11639 && a == 2)
                    query = "select * from dasham8 where shabadid= ?";

                else if (paseed_id != 11639)
                    a = 3;
            }
            else if (paseed_id >= 11639 && paseed_id <= 12480) {

                if (a == 1)
                    query = "select * from dasham8 where shabadid= ?";
                if (a == 2 && paseed_id == 12480)
                    query = "select * from dasham9 where shabadid= ?";

                else if (paseed_id != 12480)
                    a = 3;
            }
            else if (paseed_id >= 12480 && paseed_id <= 12780) {

                if (a == 1)
                    query = "select * from dasham9 where shabadid= ?";
                if (a == 2 && paseed_id == 12780)
                    query = "select * from dasham10 where shabadid= ?";

                else if (paseed_id != 12780)
                    a = 3;
            }
            else if (paseed_id >= 12780 && paseed_id <= 12809) {

                query = "select * from dasham10 where shabadid= ?";
                a = 3;
            }

            Log.e("Dsam granthDao",query);

            // The same id is bound whichever table is chosen.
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
                // Line texts are joined with no separator between them.
                AkharGurbani += novalue.getGurmukhi();
                list.add(novalue);
                // Stops at three lines in total across both passes, and the cursor is closed
                // before the early return. Example: for 9357, two lines found in dasham4 are
                // followed by the first line read from dasham5.
                if (list.size() >= 3) {
                    cur_pages.close();
                    return AkharGurbani;
                }
            }
            cur_pages.close();
        }


        return AkharGurbani;
    }


    /**
     * Returns one row per shabadid per table for the given ids, sorted by lineid.
     */
    public List<Ang_Details> GetAkharByShabadList(List<String> ShabadList) {
        List<Ang_Details> list = new ArrayList<>();
        Ang_Details novalue = null;
        String shabadQuery = "";
        String Shabads = "";
        // Builds one "?" per id, comma separated; an empty list gives no placeholders.
        for (int i = 0; i < ShabadList.size(); i++) {
            if (i == ShabadList.size() - 1) {
                Shabads += "?";
            } else {
                Shabads += "?,";
            }

        }
        // Every table's IN list binds the same ids, so the list is repeated ten times. Because all
        // copies are identical, the order of the union parts (dasham4 before dasham3) does not
        // affect binding.
        String[] shabadArgs = repeatArgs(10, ShabadList.toArray(new String[0]));

        // The outer select with order by lineid fixes the row order, so the order of the union
        // parts does not affect the result order.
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

        Log.e("DsamGranthDao",shabadQuery);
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
            novalue.setMostREad(false);
            novalue.SetGranthId(1);

            list.add(novalue);

        }
        cur_pages.close();


        return list;
    }

    /**
     * The outer DISTINCT removes a shabadid that occurs in more than one table.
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


        Cursor cursor = mDb.rawQuery(sql, repeatArgs(10, id));
        List<String> list = new ArrayList<>();
        while (cursor.moveToNext()) {
            list.add(cursor.getString(cursor.getColumnIndex("shabadid")));
        }
        Log.e("GrabthDao",sql);
        cursor.close();
        return list;


    }

    /**
     * Returns values repeated times times, in order. For example, repeatArgs(3, "x") gives
     * {"x","x","x"} and repeatArgs(2, "a", "b") gives {"a","b","a","b"}. The length is times *
     * values.length, and no values gives an empty array.
     */
    private static String[] repeatArgs(int times, String... values) {
        String[] args = new String[times * values.length];
        for (int i = 0; i < times; i++) {
            System.arraycopy(values, 0, args, i * values.length, values.length);
        }
        return args;
    }

}
