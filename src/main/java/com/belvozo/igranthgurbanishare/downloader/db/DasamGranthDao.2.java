package com.belvozo.igranthgurbanishare.downloader.db;
import android.database.Cursor;
import android.util.Log;

import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.Model.Raag_Details;
import com.belvozo.igranthgurbanishare.Model.Raag_Writer_Details;
import com.belvozo.igranthgurbanishare.Model.Writer_Details;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * Search and list queries that read Dasam Granth lines, raags, writers and page ranges
 * from the tables dasham1 to dasham10.
 */
public class DasamGranthDao {
    private SQLiteDatabase mDb;
    List<Raag_Writer_Details> rag_writer_list;
    ArrayList<Ang_Details> list;

    public List<Raag_Details> getRaagList() {
        List<Raag_Details> list = new ArrayList<Raag_Details>();
        int i = 0;
        String sql = "";
        Cursor cursor = null;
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
            // Tables are read in order from dasham1 to dasham10. The duplicate check below
            // compares each row only with the last entry kept, so a ragid seen in an earlier table
            // is added again unless it directly follows the same id.
            cursor = mDb.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                Raag_Details raag_details = new Raag_Details();
                // A null or non-numeric ragid makes parseInt throw, which aborts the whole list.
                raag_details.setRaag_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ragid"))));
                raag_details.setRaag_Akhar(cursor.getString(cursor.getColumnIndex("raag_akhar")));
                raag_details.setRaag_English(cursor.getString(cursor.getColumnIndex("raag_english")));
                // Only consecutive duplicates of the raag id are skipped
                if (list.size() == 0) {
                    list.add(raag_details);
                } else {
                    if (raag_details.getRaag_Id() != list.get(list.size() - 1).getRaag_Id()) {
                        list.add(raag_details);
                        Log.e("GranthDAo i==" + sql, "Raag id== " + raag_details.getRaag_Id());
                    }
                }

            }
            cursor.close();

            i++;
        }

        return list;
    }

    public List<Writer_Details> getWriterList() {
        List<Writer_Details> list = new ArrayList<Writer_Details>();
        int i = 0;
        String sql = "";
        Cursor cursor = null;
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
            // Tables are read from dasham1 to dasham10, and each row is compared only with the
            // last writer kept. Rows with id 0 are never kept, so they do not break a run: ids 3,
            // 0, 3 in a row yield a single 3.
            cursor = mDb.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                Writer_Details writer_details = new Writer_Details();
                // A null or non-numeric writer_id makes parseInt throw, which aborts the whole
                // list.
                writer_details.setwriter_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("writer_id"))));
                writer_details.setwriter_Akhar(cursor.getString(cursor.getColumnIndex("writer_akhar")));
                writer_details.setwriter_English(cursor.getString(cursor.getColumnIndex("writer_english")));
                // Writer id 0 is skipped, as are consecutive duplicates
                if (writer_details.getwriter_Id() != 0) {
                    if (list.size() == 0) {
                        list.add(writer_details);
                    } else {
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

        return list;
    }


    public List<Raag_Writer_Details> getRaagWriterList() {
        // Each call replaces the field with a new list, so a list returned by an earlier call
        // keeps its own rows.
        rag_writer_list = new ArrayList<Raag_Writer_Details>();
        int i = 0;
        String sql = "";

        Cursor cursor = null;
        while (i < 10) {
            if (i == 0) {
                sql = "select  distinct ragid,writer_id,writer_akhar,writer_english,raag_akhar,raag_english  from dasham1 where ragid in(select distinct ragid from dasham1 ) & writer_id!=0";

            } else if (i == 1) {
                sql = "select  distinct ragid,writer_id,writer_akhar,writer_english,raag_akhar,raag_english  from dasham2 where ragid in(select distinct ragid from dasham2 ) & writer_id!=0";

            } else if (i == 2) {
                sql = "select  distinct ragid,writer_id,writer_akhar,writer_english,raag_akhar,raag_english  from dasham3 where ragid in(select distinct ragid from dasham3 ) & writer_id!=0";

            } else if (i == 3) {
                sql = "select  distinct ragid,writer_id,writer_akhar,writer_english,raag_akhar,raag_english  from dasham4 where ragid in(select distinct ragid from dasham4 ) & writer_id!=0";

            } else if (i == 4) {
                sql = "select  distinct ragid,writer_id,writer_akhar,writer_english,raag_akhar,raag_english  from dasham5 where ragid in(select distinct ragid from dasham5 ) & writer_id!=0";

            } else if (i == 5) {
                sql = "select  distinct ragid,writer_id,writer_akhar,writer_english,raag_akhar,raag_english  from dasham6 where ragid in(select distinct ragid from dasham6 ) & writer_id!=0";

            } else if (i == 6) {
                sql = "select  distinct ragid,writer_id,writer_akhar,writer_english,raag_akhar,raag_english  from dasham7 where ragid in(select distinct ragid from dasham7 ) & writer_id!=0";

            } else if (i == 7) {
                sql = "select  distinct ragid,writer_id,writer_akhar,writer_english,raag_akhar,raag_english  from dasham8 where ragid in(select distinct ragid from dasham8 ) & writer_id!=0";

            } else if (i == 8) {
                sql = "select  distinct ragid,writer_id,writer_akhar,writer_english,raag_akhar,raag_english  from dasham9 where ragid in(select distinct ragid from dasham9 ) & writer_id!=0";

            } else if (i == 9) {
                sql = "select  distinct ragid,writer_id,writer_akhar,writer_english,raag_akhar,raag_english  from dasham10 where ragid in(select distinct ragid from dasham10 ) & writer_id!=0";

            }
            cursor = mDb.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                Raag_Writer_Details raag_writer_details = new Raag_Writer_Details();
                // getString reads the id as text and parseInt converts it. A null or non-numeric
                // ragid or writer_id throws NumberFormatException and ends the whole call.
                raag_writer_details.setRaag_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("ragid"))));
                raag_writer_details.setRaag_Akhar(cursor.getString(cursor.getColumnIndex("raag_akhar")));
                raag_writer_details.setwriter_Akhar(cursor.getString(cursor.getColumnIndex("writer_akhar")));
                raag_writer_details.setRaag_English(cursor.getString(cursor.getColumnIndex("raag_english")));
                raag_writer_details.setwriter_English(cursor.getString(cursor.getColumnIndex("writer_english")));
                raag_writer_details.setwriter_id(Integer.parseInt(cursor.getString(cursor.getColumnIndex("writer_id"))));
                // Remembers which dasham table the row came from
                raag_writer_details.setIndex(i);

                // Rows are added with no duplicate check beyond the query's DISTINCT over all six
                // columns. The same raag and writer pair can therefore appear once for each table
                // that holds it.
                rag_writer_list.add(raag_writer_details);
                Log.e("DasamGrantDao", sql);
                Log.e("DasamGrannthDao", "Id R=" + raag_writer_details.getRaag_Id() + " WId== " + raag_writer_details.getwriter_Id());

            }
            cursor.close();

            i++;
        }

        return rag_writer_list;
    }

    public List<Raag_Writer_Details> getPageList() {

        // The raag and writer list is rebuilt first, so every row and its index reflect the
        // current tables. The page numbers are then written into those same objects, and the list
        // returned is the one also held in rag_writer_list.
        rag_writer_list = getRaagWriterList();
        String sql = "";
        for (int i = 0; i < rag_writer_list.size(); i++) {
            // getRaagWriterList set index to its loop counter 0 to 9, so 0 maps to dasham1 and 9
            // to dasham10. The two mappings must stay in step, or rows are looked up in the wrong
            // table.
            int index = rag_writer_list.get(i).getIndex();
            if (index == 0) {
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

            Raag_Writer_Details raag_writer_details;
            // One query runs per raag and writer row. Each query filters on that row's writer id
            // and raag id in the table it came from.
            Cursor cursor1 = mDb.rawQuery(sql, null);
            raag_writer_details = rag_writer_list.get(i);
            // First and last rows give the start and end page
            if (cursor1.moveToFirst()) {
                // With ORDER BY pageno ascending, the first row holds the lowest page and the last
                // row the highest. For example, pages 12, 12, 15 give start 12 and end 15. When
                // nothing matches, neither setter runs and the object keeps its earlier page
                // values.
                int sPage = Integer.parseInt(cursor1.getString(cursor1.getColumnIndex("pageno")));

                raag_writer_details.setSPage_id(sPage);


            }
            if (cursor1.moveToLast()) {
                int ePage = Integer.parseInt(cursor1.getString(cursor1.getColumnIndex("pageno")));

                raag_writer_details.setEPage_id(ePage);


            }


            Log.e("DssamGrannthDao", "End Page=" + raag_writer_details.getEPage_Id() + " StartId== " + raag_writer_details.getSPage_Id());

            Log.e("DasamGrannthDao", "Id R=" + raag_writer_details.getRaag_Id() + " WId== " + raag_writer_details.getwriter_Id());
            cursor1.close();
        }
        return rag_writer_list;


    }

    public ArrayList<Ang_Details> SearchEng(String kw) {
        String sql = "";
        for (int i = 1; i <= 10; i++) {

            if (i == 1) {
                // The result list is recreated only for the first table. Matches from all ten
                // tables then accumulate in table order, and a new call leaves a list returned
                // earlier untouched.
                list = new ArrayList<>();
                // The keyword is bound as a parameter and wrapped in % wildcards, which makes this
                // a substring match on firstletters_akhar. A % or _ inside kw also acts as a LIKE
                // wildcard. SQLite's LIKE ignores case only for ASCII letters.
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

            // The same single argument fills the one placeholder that every table's statement has.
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
                // Every row is tagged with granth id 2, as in GetMostREad. Unlike GetMostREad,
                // this method does not set the transliteration or the most-read flag.
                details.SetGranthId(2);
                list.add(details);


            }

            cursor.close();
        }

        return list;
    }

    public List<Ang_Details> GetMostREad(String lineidFrom, String lineidTo) {
        String sql = "";
        // Integer.parseInt throws NumberFormatException on a non-numeric bound, before any query
        // runs. The ten ranges below are ascending and back to back, each table starting one past
        // the previous end: dasham1 ends at 81421 and dasham2 starts at 81422.
        int from = Integer.parseInt(lineidFrom);
        int to = Integer.parseInt(lineidTo);
        // Both line ids must fall in the lineid range of the same dasham table
        if (from >= 74215 && from <= 81421 && to >= 74215 && to <= 81421) {
            // BETWEEN includes both ends, so 74215 to 74217 returns at most three lines. A from
            // greater than to returns no rows.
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
            sql = "select * from dasham10 where lineid between " + lineidFrom + " AND " + lineidTo + " ORDER BY lineid";
        }

        Cursor cursor = null;

        cursor = mDb.rawQuery(sql, null);
        // Each call builds a new list. Rows arrive in ascending lineid and are all flagged as most
        // read.
        ArrayList<Ang_Details> liste = new ArrayList<>();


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
            // Only this method fills the English transliteration. The search results from
            // SearchEng leave it unset.
            details.SetEngTransliteration(cursor.getString(cursor.getColumnIndex("transliteration_english")));

            details.setMostREad(true);
            details.SetGranthId(2);
            liste.add(details);


        }

        cursor.close();

        return liste;

    }
}
